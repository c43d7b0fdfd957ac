/*
 * Client facade for the remote hospital API. Nearly every public method builds one request object
 * and copies in only the arguments that pass a guard, such as ids above zero, non-empty strings or
 * small ranges. It then attaches a header from the inherited createReqHeader and passes the
 * request plus a remote method name to the inherited requestService or requestSslService, casting
 * the reply to the matching response type. Guarded-out arguments stay unset rather than being sent
 * as zero or empty. After a reply whose header status is 0, a few calls also write local state
 * through the static cxt set by getInstance: session and head-image preferences, a cleared cache,
 * the default patient id, or per-hospital service codes in the local database.
 */
package com.neusoft.dxhospital.patient.netconfig;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telralor.api1.tf.base.Page;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.req.AddEvaluateReq;
import com.telralor.api1.tf.req.AddEvaluationReq;
import com.telralor.api1.tf.req.AddPatientReq;
import com.telralor.api1.tf.req.AddReadAmountReq;
import com.telralor.api1.tf.req.AddReceivingAddressReq;
import com.telralor.api1.tf.req.AppointTCReq;
import com.telralor.api1.tf.req.AppointTcDto;
import com.telralor.api1.tf.req.BindInpatientNoReq;
import com.telralor.api1.tf.req.BindMedCardReq;
import com.telralor.api1.tf.req.CancelPhysicalReq;
import com.telralor.api1.tf.req.CancelRegReq;
import com.telralor.api1.tf.req.CancelTCPointReq;
import com.telralor.api1.tf.req.ChangePwdReq;
import com.telralor.api1.tf.req.ChargeHistoryReq;
import com.telralor.api1.tf.req.CheckAuthcodeReq;
import com.telralor.api1.tf.req.CheckInReq;
import com.telralor.api1.tf.req.ClientPaidReq;
import com.telralor.api1.tf.req.ComplaintReq;
import com.telralor.api1.tf.req.DelReceivingAddressReq;
import com.telralor.api1.tf.req.DeleteEvaluationReq;
import com.telralor.api1.tf.req.FavorDrReq;
import com.telralor.api1.tf.req.FeedbackReq;
import com.telralor.api1.tf.req.FindSymptomReq;
import com.telralor.api1.tf.req.GDSearchReq;
import com.telralor.api1.tf.req.GetAppVerInfoReq;
import com.telralor.api1.tf.req.GetAvailableCloudDoctorsReq;
import com.telralor.api1.tf.req.GetBannersReq;
import com.telralor.api1.tf.req.GetBillDetailReq;
import com.telralor.api1.tf.req.GetBillsReq;
import com.telralor.api1.tf.req.GetBodyReq;
import com.telralor.api1.tf.req.GetChargeBalanceReq;
import com.telralor.api1.tf.req.GetCloudDoctorSchedulesReq;
import com.telralor.api1.tf.req.GetDeptsBySymptomReq;
import com.telralor.api1.tf.req.GetDeptsReq;
import com.telralor.api1.tf.req.GetDiagnosisReq;
import com.telralor.api1.tf.req.GetDictDataReq;
import com.telralor.api1.tf.req.GetDoctorEvaluationsReq;
import com.telralor.api1.tf.req.GetDrReq;
import com.telralor.api1.tf.req.GetEaccountManageURLReq;
import com.telralor.api1.tf.req.GetEvaluatesReq;
import com.telralor.api1.tf.req.GetEvaluationReq;
import com.telralor.api1.tf.req.GetEvaluationsReq;
import com.telralor.api1.tf.req.GetFavorDrsReq;
import com.telralor.api1.tf.req.GetFeedBacksReq;
import com.telralor.api1.tf.req.GetGuideReq;
import com.telralor.api1.tf.req.GetHospAnnReq;
import com.telralor.api1.tf.req.GetHospMapsReq;
import com.telralor.api1.tf.req.GetHospReq;
import com.telralor.api1.tf.req.GetInfoClassifyReq;
import com.telralor.api1.tf.req.GetInpatientFeeDetailReq;
import com.telralor.api1.tf.req.GetInpatientFeeListReq;
import com.telralor.api1.tf.req.GetInpatientInfoReq;
import com.telralor.api1.tf.req.GetInpatientInfosReq;
import com.telralor.api1.tf.req.GetLatestVerReq;
import com.telralor.api1.tf.req.GetLogisticsMsgReq;
import com.telralor.api1.tf.req.GetMedCardsReq;
import com.telralor.api1.tf.req.GetMedGuideInfosReq;
import com.telralor.api1.tf.req.GetMedInfosReq;
import com.telralor.api1.tf.req.GetNewsReq;
import com.telralor.api1.tf.req.GetNoticeReq;
import com.telralor.api1.tf.req.GetOperationInfoReq;
import com.telralor.api1.tf.req.GetOperationsReq;
import com.telralor.api1.tf.req.GetPacsImgReq;
import com.telralor.api1.tf.req.GetPatientsReq;
import com.telralor.api1.tf.req.GetPayInfoReq;
import com.telralor.api1.tf.req.GetPayWaysReq;
import com.telralor.api1.tf.req.GetPhysicalDateListReq;
import com.telralor.api1.tf.req.GetPhysicalInstituteListReq;
import com.telralor.api1.tf.req.GetPhysicalPackageDetailReq;
import com.telralor.api1.tf.req.GetPhysicalPackagesReq;
import com.telralor.api1.tf.req.GetPhysicalReportDetailsReq;
import com.telralor.api1.tf.req.GetPhysicalReportListReq;
import com.telralor.api1.tf.req.GetPhysicalReq;
import com.telralor.api1.tf.req.GetPrePaymentDetailReq;
import com.telralor.api1.tf.req.GetPrefReq;
import com.telralor.api1.tf.req.GetQAListReq;
import com.telralor.api1.tf.req.GetQueInfosReq;
import com.telralor.api1.tf.req.GetQueReq;
import com.telralor.api1.tf.req.GetReceivingAddressListReq;
import com.telralor.api1.tf.req.GetRecipesReq;
import com.telralor.api1.tf.req.GetRegDatesReq;
import com.telralor.api1.tf.req.GetRegReq;
import com.telralor.api1.tf.req.GetReportReq;
import com.telralor.api1.tf.req.GetReportsReq;
import com.telralor.api1.tf.req.GetStartPicsReq;
import com.telralor.api1.tf.req.GetSymptomReq;
import com.telralor.api1.tf.req.GetSysDictDataReq;
import com.telralor.api1.tf.req.GetTCDatesReq;
import com.telralor.api1.tf.req.GetTCPointsReq;
import com.telralor.api1.tf.req.GetTCRecordReq;
import com.telralor.api1.tf.req.GetTCTargetsReq;
import com.telralor.api1.tf.req.GetVisitsReq;
import com.telralor.api1.tf.req.HospitalGuideReq;
import com.telralor.api1.tf.req.InpatientPrePaymentReq;
import com.telralor.api1.tf.req.ModifyPatientReq;
import com.telralor.api1.tf.req.ModifyReceivingAddressReq;
import com.telralor.api1.tf.req.OrderChargeReq;
import com.telralor.api1.tf.req.OrderPhysicalReq;
import com.telralor.api1.tf.req.OrderRecipeReq;
import com.telralor.api1.tf.req.OrderTCPointReq;
import com.telralor.api1.tf.req.PatientHeadReq;
import com.telralor.api1.tf.req.PhysicalRptInfoReq;
import com.telralor.api1.tf.req.PingReq;
import com.telralor.api1.tf.req.PullMsgsReq;
import com.telralor.api1.tf.req.RegCardNoReq;
import com.telralor.api1.tf.req.RegPointReq;
import com.telralor.api1.tf.req.RegPointsReq;
import com.telralor.api1.tf.req.RegSignInReq;
import com.telralor.api1.tf.req.RegTargetsReq;
import com.telralor.api1.tf.req.RemoveInpatientNoReq;
import com.telralor.api1.tf.req.RemoveMedCardReq;
import com.telralor.api1.tf.req.RemovePatientReq;
import com.telralor.api1.tf.req.ReqAuthCodeReq;
import com.telralor.api1.tf.req.SignInReq;
import com.telralor.api1.tf.req.SignOutReq;
import com.telralor.api1.tf.req.SignUpReq;
import com.telralor.api1.tf.req.UpdateUserReq;
import com.telralor.api1.tf.req.UploadUserHeadReq;
import com.telralor.api1.tf.resp.AddEvaluateResp;
import com.telralor.api1.tf.resp.AddEvaluationResp;
import com.telralor.api1.tf.resp.AddPatientResp;
import com.telralor.api1.tf.resp.AddReadAmountResp;
import com.telralor.api1.tf.resp.AddReceivingAddressResp;
import com.telralor.api1.tf.resp.AppointTCResp;
import com.telralor.api1.tf.resp.BindInpatientNoResp;
import com.telralor.api1.tf.resp.BindMedCardResp;
import com.telralor.api1.tf.resp.CancelPhysicalResp;
import com.telralor.api1.tf.resp.CancelRegResp;
import com.telralor.api1.tf.resp.CancelTCPointResp;
import com.telralor.api1.tf.resp.ChangePwdResp;
import com.telralor.api1.tf.resp.ChargeHistoryResp;
import com.telralor.api1.tf.resp.CheckAuthcodeResp;
import com.telralor.api1.tf.resp.CheckInResp;
import com.telralor.api1.tf.resp.ClientPaidResp;
import com.telralor.api1.tf.resp.ComplaintResp;
import com.telralor.api1.tf.resp.DelReceivingAddressResp;
import com.telralor.api1.tf.resp.DeleteEvaluationResp;
import com.telralor.api1.tf.resp.FavorDrResp;
import com.telralor.api1.tf.resp.FeedbackResp;
import com.telralor.api1.tf.resp.FindSymptomResp;
import com.telralor.api1.tf.resp.GDSearchResp;
import com.telralor.api1.tf.resp.GetAppVerInfoResp;
import com.telralor.api1.tf.resp.GetAvailableCloudDoctorsResp;
import com.telralor.api1.tf.resp.GetBannersResp;
import com.telralor.api1.tf.resp.GetBillDetailResp;
import com.telralor.api1.tf.resp.GetBillsResp;
import com.telralor.api1.tf.resp.GetBodyResp;
import com.telralor.api1.tf.resp.GetChargeBalanceResp;
import com.telralor.api1.tf.resp.GetCloudDoctorSchedulesResp;
import com.telralor.api1.tf.resp.GetDeptsBySymptomResp;
import com.telralor.api1.tf.resp.GetDeptsResp;
import com.telralor.api1.tf.resp.GetDiagnosisResp;
import com.telralor.api1.tf.resp.GetDictDataResp;
import com.telralor.api1.tf.resp.GetDoctorEvaluationsResp;
import com.telralor.api1.tf.resp.GetDrResp;
import com.telralor.api1.tf.resp.GetEaccountManageURLResp;
import com.telralor.api1.tf.resp.GetEvaluatesResp;
import com.telralor.api1.tf.resp.GetEvaluationResp;
import com.telralor.api1.tf.resp.GetEvaluationsResp;
import com.telralor.api1.tf.resp.GetFavorDrsResp;
import com.telralor.api1.tf.resp.GetFeedBacksResp;
import com.telralor.api1.tf.resp.GetGuideResp;
import com.telralor.api1.tf.resp.GetHospAnnResp;
import com.telralor.api1.tf.resp.GetHospMapsResp;
import com.telralor.api1.tf.resp.GetHospResp;
import com.telralor.api1.tf.resp.GetInfoClassifyResp;
import com.telralor.api1.tf.resp.GetInpatientFeeDetailResp;
import com.telralor.api1.tf.resp.GetInpatientFeeListResp;
import com.telralor.api1.tf.resp.GetInpatientInfoResp;
import com.telralor.api1.tf.resp.GetInpatientInfosResp;
import com.telralor.api1.tf.resp.GetLatestVerResp;
import com.telralor.api1.tf.resp.GetLogisticsMsgResp;
import com.telralor.api1.tf.resp.GetMedCardsResp;
import com.telralor.api1.tf.resp.GetMedGuideInfosResp;
import com.telralor.api1.tf.resp.GetMedInfosResp;
import com.telralor.api1.tf.resp.GetNewsResp;
import com.telralor.api1.tf.resp.GetNoticeResp;
import com.telralor.api1.tf.resp.GetOperationInfoResp;
import com.telralor.api1.tf.resp.GetOperationsResp;
import com.telralor.api1.tf.resp.GetPacsImgResp;
import com.telralor.api1.tf.resp.GetPatientsResp;
import com.telralor.api1.tf.resp.GetPayInfoResp;
import com.telralor.api1.tf.resp.GetPayWaysResp;
import com.telralor.api1.tf.resp.GetPhysicalDateListResp;
import com.telralor.api1.tf.resp.GetPhysicalInstituteListResp;
import com.telralor.api1.tf.resp.GetPhysicalPackageDetailResp;
import com.telralor.api1.tf.resp.GetPhysicalPackagesResp;
import com.telralor.api1.tf.resp.GetPhysicalReportDetailsResp;
import com.telralor.api1.tf.resp.GetPhysicalReportListResp;
import com.telralor.api1.tf.resp.GetPhysicalResp;
import com.telralor.api1.tf.resp.GetPrePaymentDetailResp;
import com.telralor.api1.tf.resp.GetPrefResp;
import com.telralor.api1.tf.resp.GetQAListResp;
import com.telralor.api1.tf.resp.GetQueInfosResp;
import com.telralor.api1.tf.resp.GetQueResp;
import com.telralor.api1.tf.resp.GetReceivingAddressListResp;
import com.telralor.api1.tf.resp.GetRecipesResp;
import com.telralor.api1.tf.resp.GetRegDatesResp;
import com.telralor.api1.tf.resp.GetRegResp;
import com.telralor.api1.tf.resp.GetReportResp;
import com.telralor.api1.tf.resp.GetReportsResp;
import com.telralor.api1.tf.resp.GetStartPicsResp;
import com.telralor.api1.tf.resp.GetSymptomResp;
import com.telralor.api1.tf.resp.GetSysDictDataResp;
import com.telralor.api1.tf.resp.GetTCDatesResp;
import com.telralor.api1.tf.resp.GetTCPointsResp;
import com.telralor.api1.tf.resp.GetTCRecordResp;
import com.telralor.api1.tf.resp.GetTCTargetsResp;
import com.telralor.api1.tf.resp.GetVisitsResp;
import com.telralor.api1.tf.resp.HospitalGuideResp;
import com.telralor.api1.tf.resp.InpatientPrePaymentResp;
import com.telralor.api1.tf.resp.ModifyPatientResp;
import com.telralor.api1.tf.resp.ModifyReceivingAddressResp;
import com.telralor.api1.tf.resp.OrderChargeResp;
import com.telralor.api1.tf.resp.OrderPhysicalResp;
import com.telralor.api1.tf.resp.OrderRecipeResp;
import com.telralor.api1.tf.resp.OrderTCPointResp;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.api1.tf.resp.PatientHeadResp;
import com.telralor.api1.tf.resp.PhysicalRptInfoResp;
import com.telralor.api1.tf.resp.PingResp;
import com.telralor.api1.tf.resp.PullMsgsResp;
import com.telralor.api1.tf.resp.RegCardNoResp;
import com.telralor.api1.tf.resp.RegPointResp;
import com.telralor.api1.tf.resp.RegPointsResp;
import com.telralor.api1.tf.resp.RegSignInResp;
import com.telralor.api1.tf.resp.RegTargetsResp;
import com.telralor.api1.tf.resp.RemoveInpatientNoResp;
import com.telralor.api1.tf.resp.RemoveMedCardResp;
import com.telralor.api1.tf.resp.RemovePatientResp;
import com.telralor.api1.tf.resp.ReqAuthCodeResp;
import com.telralor.api1.tf.resp.SignInResp;
import com.telralor.api1.tf.resp.SignOutResp;
import com.telralor.api1.tf.resp.SignUpResp;
import com.telralor.api1.tf.resp.UpdateUserResp;
import com.telralor.api1.tf.resp.UploadUserHeadResp;
import com.telralor.db.NXDbManager;
import com.telralor.db.models.NXServiceCode;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.net.NetServiceImplByThrift;
import com.telralor.logic.utils.NXThriftUtils;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Set;

/**
 * Singleton subclass that adds the app's concrete API calls on top of plumbing inherited from
 * NetServiceImplByThrift: createReqHeader, requestService, requestSslService, updatePref, logUtil
 * and the static cxt. Each method returns the reply object as the base call produced it. The only
 * extra work is local bookkeeping after certain successful calls, so changing a guard here changes
 * what the server receives.
 */
public class NetServiceImplByThrift_App extends NetServiceImplByThrift {

    /**
     * Log tag for most of the debug lines in this class. getHosp's first log line uses its own tag
     * instead.
     */
    private static final String TAG = "patient_base";

    /**
     * Returns the one shared instance and creates it on the first call. Any non-null Context
     * replaces the static cxt used for preferences and broadcasts, while null keeps the previous
     * one. For example, getInstance(activity) followed by getInstance(null) still leaves cxt
     * pointing at activity, so a null-context call is only valid after some earlier call supplied
     * one.
     */
    public static NetServiceImplByThrift_App getInstance(Context context){
        if (null == instance) {
            instance = new NetServiceImplByThrift_App();
        }
        // Replacing cxt on every non-null call means the most recent caller's Context is the one
        // all later preference writes and broadcasts go through.
        if ((null != context)) {
            cxt = context;
        }
        return instance;
    }

    /**
     * Static and lazily filled by getInstance, so every caller in the process shares one object
     * and, through cxt, one Context.
     */
    static NetServiceImplByThrift_App instance;



    /**
     * 获取三方后台
     */
    public GetEaccountManageURLResp getEaccountManageURL(int hospitalId,long patientId){
        // Each id is attached only when positive. For example, patientId 0 sends a request that
        // carries only hospitalId, and two non-positive ids send a bare header.
        GetEaccountManageURLReq reqDto = new GetEaccountManageURLReq();
        reqDto.setHeader(createReqHeader(true));
        if(hospitalId > 0){
            reqDto.setHospitalId(hospitalId);
        }
        if(patientId > 0){
            reqDto.setPatientId(patientId);
        }
        GetEaccountManageURLResp resp = (GetEaccountManageURLResp)requestService(reqDto,"getEaccountManageURL");

        return resp;
    }

    /**
     * 登录
     * @param signInMode 2:authCode登录
     */
    public SignInResp signIn(String phoneNo, String pwd, int signInMode,String authCode,
                             int hospId) {
        // Sign-in goes over requestSslService with a header from createReqHeader(false). Phone and
        // password are set only when non-empty, hospId only when positive, and authCode only when
        // signInMode is 2. In mode 2 an empty pwd therefore still yields a request with phone and
        // code, while any other mode never carries the auth code even if one is passed.
        SignInReq reqDto = new SignInReq();
        reqDto.setHeader(createReqHeader(false));

        if (null != phoneNo && phoneNo.length() > 0) {
            reqDto.setPhoneNo(phoneNo);
        }
        if (null != pwd && pwd.length() > 0) {
            reqDto.setPassword(pwd);
        }

        if (hospId > 0) {
            reqDto.setHospId(hospId);

        }
        reqDto.setSignInMode(signInMode);
        // The check is an exact match on 2; every other mode value is still sent through
        // setSignInMode above, but without an auth code.
        if(signInMode == 2){
            reqDto.setAuthCode(authCode);
        }
        SignInResp loginReq = (SignInResp) requestSslService(reqDto,
                "signIn");
        RespHeader respHeader = loginReq.getHeader();
        if(null != respHeader){
            // Local state is touched only when the reply has a header and its status is 0. A
            // missing header or non-zero status just logs and returns the reply, leaving
            // preferences and the IM side alone.
            if(respHeader.getStatus() == 0){
               /*业务类参数*/
                updatePref(loginReq.getToken(),loginReq.getSigningKey(),loginReq.getUserId(),loginReq.getPhoneNo(),loginReq.getAccountName(),
                        loginReq.getPatientId(),loginReq.getPatientHead(),loginReq.getGender());


                /*IM参数*/
                String imUserId =  NXThriftPrefUtils.getTImId(cxt);
                // The IM id and token are read from preferences after updatePref has run with the
                // reply's session fields, so this read happens only on the success path.
                String imToken = NXThriftPrefUtils.getTImToken(cxt);
                // The IM values travel as the "userId" and "user_sig" extras. setPackage restricts
                // delivery of the broadcast to receivers inside this app's own package.
                Intent intent = new Intent("com.neusoft.dxhospital.patient.INITIALIZE");
                intent.putExtra("userId", imUserId);
                intent.putExtra("user_sig", imToken);
                intent.setPackage(cxt.getPackageName());
                cxt.sendBroadcast(intent);
                /*保存头像*/
                String patientHead = NXThriftUtils.getTypedValue(loginReq, "patientHead", "");
                logUtil.d(TAG,"in signIn(), headImg=" + patientHead + ", resp=" + loginReq.getHeader());
                NXThriftPrefUtils.putHeadImg(cxt,patientHead);
            }

        }
        logUtil.d(TAG,"loginReq = " + loginReq.getHeader());
        return loginReq;
    }
    /**
     * 注册
     */
    public SignUpResp signUp(String phoneNo, String name, String authCode, String pwd,
                             String papersNo, int papersTypeId, int hospId) {
        // Phone, auth code and password are copied only when non-empty and hospId only when
        // positive. The header is attached after the fields, and the request goes over
        // requestSslService like signIn.
        SignUpReq signUpReq = new SignUpReq();
        if (!TextUtils.isEmpty(phoneNo)) {
            signUpReq.setPhoneNo(phoneNo);
        }
        if (!TextUtils.isEmpty(authCode)) {
            signUpReq.setAuthCode(authCode);
        }
        if (!TextUtils.isEmpty(pwd)) {
            signUpReq.setPassword(pwd);
        }
        if (hospId > 0) {
            signUpReq.setHospId(hospId);
        }
        signUpReq.setHeader(createReqHeader(false));
        SignUpResp resp = (SignUpResp) requestSslService(signUpReq, "signUp");
        RespHeader respHeader = resp.getHeader();
        if(null != respHeader){
            // Only a reply with a header and status 0 updates local state; otherwise the reply is
            // returned untouched.
            if(respHeader.getStatus() == 0){
               /*业务类参数*/
                updatePref(resp.getToken(),resp.getSigningKey(),resp.getUserId(),resp.getPhoneNo(),null,
                        null,null,-1);

                /*IM参数*/
                String imUserId =  NXThriftPrefUtils.getTImId(cxt);
                String imToken = NXThriftPrefUtils.getTImToken(cxt);
                // This is the same package-restricted IM broadcast that signIn sends, with the
                // stored id and token. Unlike signIn, no head image is saved after sign-up.
                Intent intent = new Intent("com.neusoft.dxhospital.patient.INITIALIZE");
                intent.putExtra("userId", imUserId);
                intent.putExtra("user_sig", imToken);
                intent.setPackage(cxt.getPackageName());
                cxt.sendBroadcast(intent);

            }

        }

        logUtil.d(TAG,"signUp = " + resp.getHeader());
        return resp;
    }

    /**
     * Each string field is sent only when non-empty and hospId only when positive, so the caller
     * decides through empty values which of pwd, newPwd and authCode reach the server. The call
     * goes over requestSslService, and no local state changes whatever the reply says.
     */
    public ChangePwdResp changePwd(String phoneNo, String pwd,String newPwd,
                                   String authCode, int hospId) {
        ChangePwdReq changePwdReq = new ChangePwdReq();
        if (!TextUtils.isEmpty(phoneNo)) {
            changePwdReq.setPhoneNo(phoneNo);
        }
        if (!TextUtils.isEmpty(pwd)) {
            changePwdReq.setPwd(pwd);
        }
        if(!TextUtils.isEmpty(newPwd)){
            changePwdReq.setNewPwd(newPwd);
        }
        if (!TextUtils.isEmpty(authCode)) {
            changePwdReq.setAuthCode(authCode);
        }
        if (hospId > 0) {
            changePwdReq.setHospId(hospId);
        }
        changePwdReq.setHeader(createReqHeader(false));
        ChangePwdResp changePwdResp = (ChangePwdResp) requestSslService(changePwdReq, "changePwd");
        logUtil.d(TAG,"ChangePwdResp = " + changePwdResp.toString());
        return changePwdResp;
    }

    /**
     * Sign-out goes over the plain requestService with a header from createReqHeader(true).
     */
    public SignOutResp signOut(){
        SignOutReq signOutReq = new SignOutReq();
        signOutReq.setHeader(createReqHeader(true));
        SignOutResp resp = (SignOutResp) requestService(signOutReq, "signOut");

        //clear cache
        RespHeader header = resp.getHeader();
        // The local cache is cleared only when the reply has a header with status 0. A failed
        // sign-out therefore keeps the stored session in place, and a later call still builds
        // headers from it.
        if(null != header && header.getStatus() == 0){
            NXThriftPrefUtils.clearCache(cxt);
        }
        logUtil.d(TAG,"SignOutResp = " + resp.toString());
        return resp;
    }

    /**
     * Phone and code are sent only when non-empty and the hospital id only when positive. The
     * reply is returned and logged, with no local write.
     */
    public CheckAuthcodeResp checkAuthcode(String PhoneNo,String Authcode,int hospitalId){
        CheckAuthcodeReq checkAuthcodeReq = new CheckAuthcodeReq();
        checkAuthcodeReq.setHeader(createReqHeader(false));
        if(null != PhoneNo && PhoneNo.length() > 0){
            checkAuthcodeReq.setPhoneNo(PhoneNo);
        }
        if(null != Authcode && Authcode.length() > 0){
            checkAuthcodeReq.setAuthcode(Authcode);
        }
        if(hospitalId > 0){
            checkAuthcodeReq.setHospId(hospitalId);
        }
        CheckAuthcodeResp checkAuthcodeResp = (CheckAuthcodeResp) requestService(checkAuthcodeReq,"checkAuthcode");

        logUtil.d(TAG,"CheckAuthcodeResp = " + checkAuthcodeResp.toString());
        return checkAuthcodeResp;
    }

    /**
     * reqMode is always sent. sendType passes the range check -1 < sendType && 2 > sendType only
     * for 0 or 1, so -1 or 2 leaves it unset and the server sees no send type.
     */
    public ReqAuthCodeResp reqAuthCode(String PhoneNo,int reqMode,int sendType,int hospitalId){
        ReqAuthCodeReq   reqAuthCodeReq     = new ReqAuthCodeReq();
        reqAuthCodeReq.setHeader(createReqHeader(false));

        if(null != PhoneNo && PhoneNo.length() > 0){
            reqAuthCodeReq.setPhoneNo(PhoneNo);
        }
        if(-1 < sendType && 2 > sendType){
            reqAuthCodeReq.setSendType(sendType);
        }
        if(hospitalId > 0){
            reqAuthCodeReq.setHospId(hospitalId);
        }
        reqAuthCodeReq.setReqMode(reqMode);

        ReqAuthCodeResp reqAuthCodeResp = (ReqAuthCodeResp) requestService(reqAuthCodeReq,"reqAuthCode");

        logUtil.d(TAG,"ReqAuthCodeResp = " + reqAuthCodeResp.toString());
        return reqAuthCodeResp;
    }



    /**
     * Fetches hospital data and then records the hospital's service code locally, so later code
     * can read the code without another round trip.
     */
    public GetHospResp getHosp(int hospitalId){
        logUtil.d("synchronized test", "start getHosp");
        GetHospReq getHospReq = new GetHospReq();
        getHospReq.setHeader(createReqHeader(false));
        if(hospitalId > 0){
            getHospReq.setHospId(hospitalId);
        }
        GetHospResp getHospResp = (GetHospResp) requestService(getHospReq,"getHosp");
        logUtil.d(TAG,"GetHospResp = " + getHospResp.toString());

        // The NXServiceCode row is keyed by the caller's hospitalId turned into text, not by
        // anything in the reply. For example, getHosp(0) stores hospId "0".
        if(null != getHospResp){
            NXServiceCode serviceCode = new NXServiceCode();
            serviceCode.setHospId(String.valueOf(hospitalId));
            // An empty or missing service code in the reply is stored as "0" rather than left
            // empty.
            if(!TextUtils.isEmpty(getHospResp.getServiceCode())){
                serviceCode.setServiceCode(getHospResp.getServiceCode());
            }else{
                serviceCode.setServiceCode("0");
            }
            // This is the same local store that regTargets and getReg write to through
            // saveServiceCode.
            NXDbManager.getInstance().saveServiceCode(serviceCode);
        }

        return getHospResp;
    }

    /**
     * Pass-through calls like this take a caller-built request, overwrite its header with a fresh
     * createReqHeader result and send it unchanged. Any header the caller set is replaced, while
     * every other field the caller filled is sent exactly as given.
     */
    public GetNewsResp getNews(GetNewsReq getNewsReq){
        getNewsReq.setHeader(createReqHeader(false));
        GetNewsResp getNewsResp = (GetNewsResp) requestService(getNewsReq,"getNews");
        return getNewsResp;
    }

    /**
     * Same pass-through pattern with a createReqHeader(false) header; no fields are checked or
     * defaulted here.
     */
    public GetInfoClassifyResp getInfoClassify(GetInfoClassifyReq getInfoClassifyReq){
        getInfoClassifyReq.setHeader(createReqHeader(false));
        GetInfoClassifyResp getInfoClassifyResp = (GetInfoClassifyResp) requestService(getInfoClassifyReq,"getInfoClassify");
        return getInfoClassifyResp;
    }

    /**
     * Pass-through with a false-flag header; the reply is returned without logging or local
     * writes.
     */
    public AddReadAmountResp addReadAmount(AddReadAmountReq addReadAmountReq){
        addReadAmountReq.setHeader(createReqHeader(false));
        AddReadAmountResp addReadAmountResp = (AddReadAmountResp) requestService(addReadAmountReq,"addReadAmount");
        return addReadAmountResp;
    }


    /**
     * The remote name here starts with a capital letter, as do the names used by getBody,
     * getSymptom, findSymptom, getDeptsBySymptom and getPhysicalRptInfos. Each string goes to
     * requestService exactly as written.
     */
    public GetQueInfosResp getQueInfosResp(GetQueInfosReq getQueInfosReq){
        getQueInfosReq.setHeader(createReqHeader(true));
        GetQueInfosResp getQueInfosResp = (GetQueInfosResp) requestService(getQueInfosReq,"GetQueInfos");
        return getQueInfosResp;
    }
    //register sign in
    public RegSignInResp regSignInResp(RegSignInReq regSignInReq){
        // Unlike the symptom and body lookups around it, this pass-through builds its header with
        // createReqHeader(true).
        regSignInReq.setHeader(createReqHeader(true));
        RegSignInResp regSignInResp = (RegSignInResp) requestService(regSignInReq,"regSignIn");
        return regSignInResp;
    }
    //get body
    public GetBodyResp getBody(GetBodyReq getBodyReq){
        // Pass-through with a false-flag header and a capitalised remote name; no fields are
        // validated.
        getBodyReq.setHeader(createReqHeader(false));
        GetBodyResp getBodyResp = (GetBodyResp)requestService(getBodyReq,"GetBody");
        return getBodyResp;
    }
    //get symptom
    public GetSymptomResp getSymptom(GetSymptomReq getSymptomReq){
        // Pass-through using the capitalised "GetSymptom" name and a false-flag header.
        getSymptomReq.setHeader(createReqHeader(false));
        GetSymptomResp getSymptomResp   = (GetSymptomResp) requestService(getSymptomReq,"GetSymptom");
        return getSymptomResp;
    }
    //find symptom
    public FindSymptomResp findSymptom(FindSymptomReq findSymptomReq){
        // Pass-through using the capitalised "FindSymptom" name; the caller owns every field
        // except the header.
        findSymptomReq.setHeader(createReqHeader(false));
        FindSymptomResp  findSymptomResp  = (FindSymptomResp)requestService(findSymptomReq,"FindSymptom");
        return findSymptomResp;
    }

    //get depts by symptom
    public GetDeptsBySymptomResp getDeptsBySymptom(GetDeptsBySymptomReq getDeptsBySymptomReq){
        // Pass-through using the capitalised "GetDeptsBySymptom" name and a false-flag header.
        getDeptsBySymptomReq.setHeader(createReqHeader(false));
        GetDeptsBySymptomResp getDeptsBySymptomResp    = (GetDeptsBySymptomResp) requestService(getDeptsBySymptomReq,"GetDeptsBySymptom");
       return getDeptsBySymptomResp;
    }

    /**
     * Department list for one hospital. A hospitalId of 0 or below sends the request without a
     * hospital id, and the full reply is logged.
     */
    public GetDeptsResp getDepts(int hospitalId){

        GetDeptsReq getDeptsReq = new GetDeptsReq();
        getDeptsReq.setHeader(createReqHeader(false));

        if(hospitalId > 0){
            getDeptsReq.setHospId(hospitalId);
        }

        GetDeptsResp  getDeptsResp = (GetDeptsResp) requestService(getDeptsReq,"getDepts");
        logUtil.d(TAG,"getDepts = " + getDeptsResp.toString());
        return getDeptsResp;
    }

    /**
     * Loads the user's profile over requestSslService with a createReqHeader(true) header.
     */
    public GetPrefResp getPref() {
        GetPrefReq req = new GetPrefReq();
        req.setHeader(createReqHeader(true));
        GetPrefResp resp = (GetPrefResp)requestSslService(req,"getPref");
        // Local preferences are written only when a reply exists and its header status is 0.
        if (resp != null && resp.getHeader().getStatus() == 0) {
            logUtil.d(TAG,"GetPrefResp = " + resp.toString());
            // 保存信息
            int gender = NXThriftUtils.getTypedValue(resp, "gender", 1);
            NXThriftPrefUtils.putGender(cxt,gender);
            String patientHead = NXThriftUtils.getTypedValue(resp, "patientHead", "");
            NXThriftPrefUtils.putHeadImg(cxt,patientHead);

        }
        return resp;
    }


    /**
     * Hospital map lookup with the usual positive-id guard. Unlike getHosp, nothing from the reply
     * is cached locally.
     */
    public GetHospMapsResp getHospMaps(int hospitalId){

        GetHospMapsReq getHospMapsReq = new GetHospMapsReq();
        getHospMapsReq.setHeader(createReqHeader(false));
        if(hospitalId > 0){
            getHospMapsReq.setHospId(hospitalId);
        }
        GetHospMapsResp getHospMapsResp = (GetHospMapsResp) requestService(getHospMapsReq, "getHospMaps");
        logUtil.d(TAG,"GetHospMapsResp = " + getHospMapsResp.toString());
        return getHospMapsResp;
    }

    public AddPatientResp addPatient(String name, int gender, String phoneNo, String papersNo,
                                     int papersTypeId, String bornDate, String address,
                                     int isChild) {
        // Optional fields follow different guards. gender is sent only for 0 or 1 and papersTypeId
        // for any value of 0 or above. isChild is sent only when exactly 1, as the value 1, so 0
        // or 2 leave it unset. name, phone, bornDate and address are sent whenever non-null, so an
        // empty string still reaches the server. papersNo must be non-empty.
        AddPatientReq addPatientReq = new AddPatientReq();

        if (null != name) {
            addPatientReq.setName(name);
        }
        if (0 <= gender && 1 >= gender) {
            addPatientReq.setGender(gender);
        }
        if (null != phoneNo) {
            addPatientReq.setPhoneNo(phoneNo);
        }
        if (!TextUtils.isEmpty(papersNo)) {
            addPatientReq.setPapersNo(papersNo);
        }
        if (0 <= papersTypeId) {
            addPatientReq.setPapersTypeId(papersTypeId);
        }
        if (null != bornDate) {
            addPatientReq.setBornDate(bornDate);
        }
        if (null != address) {
            addPatientReq.setAddress(address);
        }
        if (1 == isChild) {
            addPatientReq.setIsChild(1);
        }

        // The header is attached last, after all optional fields, and built with
        // createReqHeader(true).
        addPatientReq.setHeader(createReqHeader(true));

        AddPatientResp addPatientResp = (AddPatientResp) requestService(addPatientReq, "addPatient");
        logUtil.d(TAG, "in addPatient(), resp=" + addPatientResp);
        return addPatientResp;
    }

    /**
     * A patientId of 0 or below leaves the id unset, so the request carries only the header.
     */
    public RemovePatientResp removePatient(long patientId) {
        RemovePatientReq removePatientReq = new RemovePatientReq();

        if (0 < patientId) {
            removePatientReq.setPatientId(patientId);
        }

        removePatientReq.setHeader(createReqHeader(true));

        RemovePatientResp removePatientResp = (RemovePatientResp) requestService(removePatientReq, "removePatient");
        logUtil.d(TAG, "in removePatient(), resp=" + removePatientResp);
        return removePatientResp;


    }

    public ModifyPatientResp modifyPatient(long patientId, String name, int gender, String phoneNo,
                                           String papersNo, int papersTypeId, String bornDate,
                                           String address, int isChild) {

         // The guards differ from addPatient. papersTypeId must be above 0, so 0 is dropped here
         // but kept by addPatient. papersNo is sent whenever non-null, even if empty. isChild is
         // sent for any positive value. This overload uses requestService, while the
         // twelve-argument overload further down uses requestSslService.
         ModifyPatientReq modifyPatientReq = new ModifyPatientReq();
         modifyPatientReq.setHeader(createReqHeader(true));
         if (0 < patientId) {
             modifyPatientReq.setPatientId(patientId);
         }
         if (null != name) {
             modifyPatientReq.setName(name);
         }
         // Same 0-or-1 rule for gender as addPatient; any other value leaves the patient's gender
         // field unset on the request.
         if (0 == gender || 1 == gender) {
             modifyPatientReq.setGender(gender);
         }
         if (null != phoneNo) {
             modifyPatientReq.setPhoneNo(phoneNo);
         }
         if (null != papersNo) {
             modifyPatientReq.setPapersNo(papersNo);
         }
         if (0 < papersTypeId) {
             modifyPatientReq.setPapersTypeId(papersTypeId);
         }
         if (null != bornDate) {
             modifyPatientReq.setBornDate(bornDate);
         }
         if (null != address) {
             modifyPatientReq.setAddress(address);
         }
         if (0 < isChild) {
             modifyPatientReq.setIsChild(isChild);
         }
        ModifyPatientResp modifyPatientResp
                = (ModifyPatientResp) requestService(modifyPatientReq, "modifyPatient");
        logUtil.d(TAG,"modifyPatient = " + modifyPatientResp.toString());
        return modifyPatientResp;

    }

    /**
     * Lists the user's patients, filtered by whichever of id, name, phone and hospital pass their
     * guards. On success it reconciles the stored default patient id against the returned list.
     */
    public GetPatientsResp queryPatients(long patientId,String name,String phoneNo,int hospid){

        GetPatientsReq getPatientsReq = new GetPatientsReq();
        if(0 < patientId){
            getPatientsReq.setPatientId(patientId);
        }
        if(!TextUtils.isEmpty(name)){
            getPatientsReq.setName(name);
        }
        if (!TextUtils.isEmpty(phoneNo)) {
            getPatientsReq.setPhoneNo(phoneNo);
        }
        if(hospid > 0){
            getPatientsReq.setHospId(hospid);
        }

        getPatientsReq.setHeader(createReqHeader(true));
        GetPatientsResp getPatientsResp = (GetPatientsResp) requestService(getPatientsReq, "getPatients");
        if(null != getPatientsResp) {
            logUtil.d(TAG, "in queryPatients(), resp = " + getPatientsResp);
        }

        // Reconciliation runs only when a reply exists with status 0. A null patient list leaves
        // the stored default untouched.
        if (null != getPatientsResp && 0 == getPatientsResp.getHeader().getStatus()) {
            // Example: stored default "42" and returned ids "7" and "42" keep "42", while a list
            // holding only "7" writes an empty string. A null stored default also ends with an
            // empty string being written, because the loop is skipped and tempDefaultPatientId
            // keeps its initial value.
            final String defaultPatientId = NXThriftPrefUtils.getPatientId(cxt);
            String tempDefaultPatientId = "";
            List<PatientDto> dtoList = getPatientsResp.getPatients();
            if (null != dtoList) {
                boolean isExistDefault = false;
                if (null != defaultPatientId) {
                    for (PatientDto dto : dtoList) {
                        // Entries with an empty patient id never match, so a stored default can
                        // only survive through a real non-empty id.
                        if (!TextUtils.isEmpty(dto.getPatientId()) && dto.getPatientId().equals(defaultPatientId)) {
                            isExistDefault = true;
                            break;
                        }
                    }
                    // keep the stored default only if it is still in the list
                    if (isExistDefault) {
                        tempDefaultPatientId = defaultPatientId;
                    }
                }
                //更新保存validPatientId
                NXThriftPrefUtils.putPatientId(cxt,tempDefaultPatientId);
            }
        }

        return getPatientsResp;
    }

    /**
     * Medical-guide lookup for one hospital, sent only with a positive hospid and a
     * createReqHeader(true) header.
     */
    public GetMedGuideInfosResp getMedGuideInfos(int hospid){

        GetMedGuideInfosReq getMedGuideInfosReq = new GetMedGuideInfosReq();
        if(hospid > 0){
            getMedGuideInfosReq.setHospId(hospid);
        }

        getMedGuideInfosReq.setHeader(createReqHeader(true));
        GetMedGuideInfosResp getMedGuideInfosResp = (GetMedGuideInfosResp) requestService(getMedGuideInfosReq,"getMedGuideInfos");
        if(null != getMedGuideInfosResp) {
            logUtil.d(TAG, "in queryPatients(), resp = " + getMedGuideInfosResp);
        }
        return getMedGuideInfosResp;
    }

    /**
     * Each of hospid, patientId and regId is attached only when positive. For example, regId 0
     * leaves the registration id off the request while still sending the patient and hospital.
     */
    public HospitalGuideResp HospitalGuide(long patientId,long regId,int hospid){

        HospitalGuideReq hospitalGuideReq = new HospitalGuideReq();
        if(hospid > 0){
            hospitalGuideReq.setHospId(hospid);
        }

        if(0 < patientId){
            hospitalGuideReq.setPatientId(patientId);
        }

        if( 0 < regId){
            hospitalGuideReq.setRegId(regId);
        }

        hospitalGuideReq.setHeader(createReqHeader(true));
        HospitalGuideResp hospitalGuideResp = (HospitalGuideResp)requestService(hospitalGuideReq,"hospitalGuide");
        if(null != hospitalGuideResp){
            logUtil.d(TAG, "in HospitalGuideReq(), resp = " + hospitalGuideResp);
        }
        return hospitalGuideResp;
    }


    /**
     * markType and markNo are sent whenever non-null, including empty strings, while both ids must
     * be positive.
     */
    public BindMedCardResp bindMedCard(int hospitalId, long patientId, String markType, String markNo){

        BindMedCardReq bindMedCardReq = new BindMedCardReq();

        bindMedCardReq.setHeader(createReqHeader(true));

        if(hospitalId > 0){
            bindMedCardReq.setHospId(hospitalId);
        }

        if(patientId > 0){
            bindMedCardReq.setPatientId(patientId);
        }

        if(null != markType){
            bindMedCardReq.setMarkType(markType);
        }

        if(null != markNo){
            bindMedCardReq.setMarkNo(markNo);
        }

        BindMedCardResp bindMedCardResp = (BindMedCardResp)requestService(bindMedCardReq,"bindMedCard");

        logUtil.d(TAG,"bindMedCard = " + bindMedCardResp.toString());
        return bindMedCardResp;
    }


    /**
     * Dictionary lookup with a createReqHeader(false) header. An empty dictType is omitted rather
     * than sent as "".
     */
    public GetDictDataResp getDictData(int hospitalId, String dictType){

        GetDictDataReq getDictDataReq = new GetDictDataReq();

        getDictDataReq.setHeader(createReqHeader(false));

        if(hospitalId > 0){
            getDictDataReq.setHospId(hospitalId);
        }

        if(!TextUtils.isEmpty(dictType)){
            getDictDataReq.setDictType(dictType);
        }

        GetDictDataResp getDictDataResp = (GetDictDataResp)requestService(getDictDataReq,"getDictData");

        return getDictDataResp;
    }

    /**
     * patientId is an int in this call, while most other calls here take a long. Both ids are
     * attached only when positive.
     */
    public RegCardNoResp regCardNo(int hospitalId, int patientId){

        RegCardNoReq regCardNoReq = new RegCardNoReq();

        regCardNoReq.setHeader(createReqHeader(true));

        if(hospitalId > 0){
            regCardNoReq.setHospId(hospitalId);
        }

        if(patientId > 0){
            regCardNoReq.setPatientId(patientId);
        }

        RegCardNoResp regCardNoResp = (RegCardNoResp)requestService(regCardNoReq,"regCardNo");

        return regCardNoResp;
    }

    /**
     * mode is sent only for 1 or 2; 0 or 3 leaves it unset. The ids are attached only when
     * positive.
     */
    public GetMedCardsResp getMedCards(long patientId, int hospitalId,int mode){

        GetMedCardsReq getMedCardsReq = new GetMedCardsReq();

        if(patientId > 0){
            getMedCardsReq.setPatientId(patientId);
        }

        if(hospitalId > 0){
            getMedCardsReq.setHospId(hospitalId);
        }

        if(1 <= mode && 2 >= mode){
            getMedCardsReq.setMode(mode);
        }

        getMedCardsReq.setHeader(createReqHeader(true));

        GetMedCardsResp getMedCardsResp = (GetMedCardsResp)requestService(getMedCardsReq,"getMedCards");


        return getMedCardsResp;

    }

    /**
     * Same id and mode guards as the three-argument form. CardTarget and markSubType are each sent
     * only for 0 or 1, so passing -1 omits them from the request.
     */
    public GetMedCardsResp getMedCards(long patientId, int hospitalId,int mode,int CardTarget,int markSubType){

        GetMedCardsReq getMedCardsReq = new GetMedCardsReq();

        if(patientId > 0){
            getMedCardsReq.setPatientId(patientId);
        }

        if(hospitalId > 0){
            getMedCardsReq.setHospId(hospitalId);
        }

        if(1 <= mode && 2 >= mode){
            getMedCardsReq.setMode(mode);
        }

        if(0 <= CardTarget && 1 >= CardTarget){
            getMedCardsReq.setCardTarget(CardTarget);
        }

        if(0 <= markSubType && 1 >= markSubType){
            getMedCardsReq.setMarkSubType(markSubType);
        }

        getMedCardsReq.setHeader(createReqHeader(true));

        GetMedCardsResp getMedCardsResp = (GetMedCardsResp)requestService(getMedCardsReq,"getMedCards");

        return getMedCardsResp;

    }


    /**
     * Favourite-doctor list for one hospital, with the hospital id sent only when positive.
     */
    public GetFavorDrsResp getFavorDrsResp(int hospitalId){

        GetFavorDrsReq getFavorDrsReq = new GetFavorDrsReq();

        if(hospitalId > 0){
            getFavorDrsReq.setHospId(hospitalId);
        }
        getFavorDrsReq.setHeader(createReqHeader(true));

        GetFavorDrsResp getFavorDrsResp = (GetFavorDrsResp)requestService(getFavorDrsReq,"getFavorDrs");
        return getFavorDrsResp;
    }


    /**
     * Binds an inpatient number to a patient. An empty number is omitted, and both ids must be
     * positive.
     */
    public BindInpatientNoResp bindInpatientNo(int hospitalId, long patientId, String inpatientNo){

        BindInpatientNoReq bindInpatientNoReq = new BindInpatientNoReq();
        bindInpatientNoReq.setHeader(createReqHeader(true));

        if(hospitalId > 0){
            bindInpatientNoReq.setHospId(hospitalId);
        }

        if(patientId > 0){
            bindInpatientNoReq.setPatientId(patientId);
        }

        if(!TextUtils.isEmpty(inpatientNo)){
            bindInpatientNoReq.setInpatientNo(inpatientNo);
        }

        BindInpatientNoResp bindInpatientNoResp = (BindInpatientNoResp)requestService(bindInpatientNoReq,"bindInpatientNo");

        return bindInpatientNoResp;
    }

    /**
     * searchText, searchType and the page are set with no guard. A null search name or a page
     * number of 0 therefore goes to the server as given.
     */
    public GDSearchResp gdSearch(String searchName, int searchType, int pageNo, int pageSize){

        GDSearchReq gdSearchReq = new GDSearchReq();
        gdSearchReq.setSearchText(searchName);
        gdSearchReq.setSearchType(searchType);
        gdSearchReq.setHeader(createReqHeader(false));

        Page page = new Page();
        page.setPageNo(pageNo);
        page.setPageSize(pageSize);
        gdSearchReq.setPage(page);
        GDSearchResp gdSearchResp = (GDSearchResp) requestService(gdSearchReq,"gdSearch");

        return gdSearchResp;

    }

    /**
     * Only a positive orderId is attached, with a createReqHeader(true) header.
     */
    public CancelRegResp cancelReg(long orderId) {
        CancelRegReq cancelRegReq = new CancelRegReq();
        cancelRegReq.setHeader(createReqHeader(true));

        if (0 < orderId) {
            cancelRegReq.setOrderId(orderId);
        }

        CancelRegResp cancelRegResp =
                (CancelRegResp) requestService(cancelRegReq, "cancelReg");
        logUtil.d(TAG,"cancelReg = " + cancelRegResp.toString());
        return cancelRegResp;
    }

    /**
     * Guide lookup whose hospital id is sent only when positive; the full reply is logged.
     */
    public GetGuideResp getGuide(int hospId) {
        GetGuideReq getGuideReq = new GetGuideReq();
        getGuideReq.setHeader(createReqHeader(false));
        if (hospId > 0) {
            getGuideReq.setHospId(hospId);
        }
        GetGuideResp getGuideResp =
                (GetGuideResp) requestService(getGuideReq, "getGuide");
        logUtil.d(TAG,"GetGuideResp = " + getGuideResp.toString());

        return getGuideResp;
    }

    /**
     * Looks a doctor up by drId, hisDrId or both. drId is sent only when positive and hisDrId only
     * when non-empty, along with a positive hospId.
     */
    public GetDrResp getDr(long drId, int hospId, String hisDrId) {
        GetDrReq getDrReq = new GetDrReq();
        getDrReq.setHeader(createReqHeader(false));

        if (0 < drId) {
            getDrReq.setDrId(drId);
        }

        if (hospId > 0) {
            getDrReq.setHospId(hospId);
        }

        if (!TextUtils.isEmpty(hisDrId)) {
            getDrReq.setHisDrId(hisDrId);
        }

        GetDrResp getDrResp =
                (GetDrResp) requestService(getDrReq, "getDr");


        if (null != getDrResp) {
            logUtil.d(TAG,"GetDrResp = " + getDrResp.toString());

            NXServiceCode serviceCode = new NXServiceCode();
            if(getDrResp.isSetHospId()){
                serviceCode.setHospId(String.valueOf(getDrResp.getHospId()));
            }else{
                serviceCode.setHospId("0");
            }
        }

        return getDrResp;
    }

    /**
     * operType must be non-null, because equals is called on it directly. Only the exact strings
     * "0" and "1" are attached; any other value leaves the operation type unset.
     */
    public FavorDrResp favorDr(long drId, String operType) {

        FavorDrReq favorDrReq = new FavorDrReq();
        favorDrReq.setHeader(createReqHeader(true));
        if (0 < drId) {
            favorDrReq.setDrId(drId);
        }
        if (operType.equals("0") || operType.equals("1")) {
            favorDrReq.setOperType(operType);
        }
        FavorDrResp favorDrResp =
                (FavorDrResp) requestService(favorDrReq, "favorDr");

        logUtil.d(TAG,"FavorDrResp = " + favorDrResp.toString());

        return favorDrResp;
    }


    /**
     * Most general medical-info query. The page is sent only when non-null, the ids and medType
     * only when positive, and the dates whenever non-null, including empty strings.
     */
    public GetMedInfosResp getMedInfos(Page page, long patientId, long regId, int hospId, int medType, String startDate, String endDate){

        GetMedInfosReq getMedInfosReq = new GetMedInfosReq();
        getMedInfosReq.setHeader(createReqHeader(true));

        if(null != page){
            getMedInfosReq.setPage(page);
        }

        if(0 < patientId){
            getMedInfosReq.setPatientId(patientId);
        }

        if(0 < regId){
            getMedInfosReq.setRegId(regId);
        }

        if(0 < hospId){
            getMedInfosReq.setHospId(hospId);
        }

        if(0 < medType){
            getMedInfosReq.setMedType(medType);
        }

        if(null != startDate){
            getMedInfosReq.setStartDate(startDate);
        }

        if(null != endDate){
            getMedInfosReq.setEndDate(endDate);
        }

        GetMedInfosResp getMedInfosResp = (GetMedInfosResp) requestService(getMedInfosReq,"getMedInfos");
        if(null != getMedInfosResp) {
            logUtil.d(TAG, "getMedInfos = " + getMedInfosResp.toString());
        }

        return getMedInfosResp;
    }

    /**
     * Uses a fixed page size of 10 and sends hospId even when it is 0. pageNo goes through
     * unchecked, so the caller owns its range.
     */
    public GetMedInfosResp getMedInfos(long patientId, int pageNo, int hospId) {
        GetMedInfosReq getMedInfosReq = new GetMedInfosReq();
        getMedInfosReq.setHeader(createReqHeader(true));

        if (0 < patientId) {
            getMedInfosReq.setPatientId(patientId);
        }
        getMedInfosReq.setHospId(hospId);
        Page page = new Page();
        page.setPageNo(pageNo);
        page.setPageSize(10);
        getMedInfosReq.setPage(page);
        GetMedInfosResp getMedInfosResp =
                (GetMedInfosResp) requestService(getMedInfosReq, "getMedInfos");
        if(null != getMedInfosResp) {
            logUtil.d(TAG, "GetInfos = " + getMedInfosResp.toString());
        }
        return getMedInfosResp;
    }

    /**
     * medType, cloudStatus and hospId are set unconditionally, while patientId is sent only when
     * positive. The caller's paySize becomes the page size.
     */
    public GetMedInfosResp getMedInfos(long patientId,int hospId, int medType,int cloudStatus,int pageNo, int paySize){
        GetMedInfosReq getMedInfosReq = new GetMedInfosReq();
        getMedInfosReq.setHeader(createReqHeader(true));

        if (0 < patientId) {
            getMedInfosReq.setPatientId(patientId);
        }
        getMedInfosReq.setMedType(medType);
        getMedInfosReq.setCloudStatus(cloudStatus);
        getMedInfosReq.setHospId(hospId);

        Page page = new Page();
        page.setPageNo(pageNo);
        page.setPageSize(paySize);
        getMedInfosReq.setPage(page);
        GetMedInfosResp getMedInfosResp =
                (GetMedInfosResp) requestService(getMedInfosReq, "getMedInfos");
        if(null != getMedInfosResp) {
            logUtil.d(TAG, "GetInfos = " + getMedInfosResp.toString());
        }

        return getMedInfosResp;
    }


    /**
     * Feedback text and question type are each sent whenever non-null, so empty strings still go
     * through.
     */
    public FeedbackResp feedback(String feedback, String questionType) {
        FeedbackReq feedbackReq = new FeedbackReq();
        feedbackReq.setHeader(createReqHeader(true));
        if (null != feedback) {
            String feedbackText = feedback;
            feedbackReq.setFeedback(feedbackText);
        }
        if (null != questionType) {
            feedbackReq.setQuestionType(questionType);
        }

        FeedbackResp feedbackResp =
                (FeedbackResp) requestService(feedbackReq, "feedback");
        logUtil.d(TAG,"FeedbackResp = " + feedbackResp.toString());
        return feedbackResp;
    }

    /**
     * Version check with a createReqHeader(false) header; the reply is logged only when non-null.
     */
    public GetLatestVerResp getLatestVer() {
        GetLatestVerReq getLatestVerReq = new GetLatestVerReq();
        getLatestVerReq.setHeader(createReqHeader(false));
        GetLatestVerResp getLatestVerResp =
                (GetLatestVerResp) requestService(getLatestVerReq, "getLatestVer");

        if (null != getLatestVerResp) {
            logUtil.d(TAG,"GetLatestVerResp = " + getLatestVerResp.toString());
        }

        return getLatestVerResp;
    }

    /**
     * 升级
     */
    public GetAppVerInfoResp getAppVerInfo(int hospitalId,int verCode){

        // hospitalId and verCode are set before the header with no guard, so values of 0 are sent
        // as given.
        GetAppVerInfoReq getAppVerInfoReq = new GetAppVerInfoReq();
        getAppVerInfoReq.setHospitalId(hospitalId);
        getAppVerInfoReq.setVersionCode(verCode);
        getAppVerInfoReq.setHeader(createReqHeader(false));

        GetAppVerInfoResp getAppVerInfoResp = (GetAppVerInfoResp) requestService(getAppVerInfoReq, "getAppVerInfo");

        if(null != getAppVerInfoResp){
            logUtil.d(TAG,"GetAppVerInfoResp  = " + getAppVerInfoResp.toString());
        }

        return getAppVerInfoResp;

    }

    public RegTargetsResp regTargets(int deptId, int hospitalId,
                                     String hisDeptId, String scheduleDate, int targetType,
                                     String searchKey, Page page, List<String> docLevels) {
        // Registration-target search. targetType is sent for 0 and above, docLevels only when the
        // list has entries, ids only when positive and strings only when non-empty.
        RegTargetsReq regTargetsReq = new RegTargetsReq();
        regTargetsReq.setHeader(createReqHeader(false));
        if (targetType > -1) {
            regTargetsReq.setTargetType(targetType);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            regTargetsReq.setSearchKey(searchKey);
        }
        if (null != page) {
            regTargetsReq.setPage(page);
        }
        if(null != docLevels && !docLevels.isEmpty()){
            regTargetsReq.setDocLevels(docLevels);
        }

        if (deptId > 0) {
            regTargetsReq.setDeptId(deptId);
        }
        if (hospitalId > 0) {
            regTargetsReq.setHospitalId(hospitalId);
        }
        if (!TextUtils.isEmpty(hisDeptId)) {
            regTargetsReq.setHisDeptId(hisDeptId);
        }

        if (!TextUtils.isEmpty(scheduleDate)) {
            regTargetsReq.setScheduleDate(scheduleDate);
        }

        RegTargetsResp regTargetsResp =
                (RegTargetsResp) requestService(regTargetsReq, "regTargets");

        // Caches the reply's hospital id and service code locally. A missing hospId or an empty
        // service code is stored as "0". Unlike getHosp, the key comes from the reply rather than
        // the argument.
        if(null != regTargetsResp){
            NXServiceCode serviceCode = new NXServiceCode();
            if(regTargetsResp.isSetHospId()){
                serviceCode.setHospId(regTargetsResp.getHospId());
            }else{
                serviceCode.setHospId("0");
            }

            if(!TextUtils.isEmpty(regTargetsResp.getServiceCode())){
                serviceCode.setServiceCode(regTargetsResp.getServiceCode());
            }else{
                serviceCode.setServiceCode("0");
            }

            NXDbManager.getInstance().saveServiceCode(serviceCode);
        }
        logUtil.d(TAG,"RegTargetsResp = " + regTargetsResp.toString());

        return regTargetsResp;
    }

    public GetRegResp getReg(long regId) {
        // When regId is positive, the id is set and its presence flag is also raised explicitly. A
        // non-positive regId leaves both untouched.
        GetRegReq getRegReq = new GetRegReq();
       if (regId > 0) {
            getRegReq.setRegId(regId);
            getRegReq.setRegIdIsSet(true);
        }
            getRegReq.setHeader(createReqHeader(true));

        GetRegResp getRegRespResp =
                (GetRegResp) requestService(getRegReq, "getReg");

        logUtil.d(TAG,"getReg = " + getRegRespResp.toString());

        // Same service-code caching as regTargets: the reply's hospId (or "0") and its service
        // code (or "0") are saved to the local database.
        if(null != getRegRespResp){
            NXServiceCode serviceCode = new NXServiceCode();
            if(getRegRespResp.isSetHospId()){
                serviceCode.setHospId(getRegRespResp.getHospId());
            }else{
                serviceCode.setHospId("0");
            }

             if(!TextUtils.isEmpty(getRegRespResp.getServiceCode())){
                serviceCode.setServiceCode(getRegRespResp.getServiceCode());
             }else{
                serviceCode.setServiceCode("0");
             }
            NXDbManager.getInstance().saveServiceCode(serviceCode);
        }

        return getRegRespResp;
    }

    /**
     * 获取药品信息
     */
    public GetRecipesResp getRecipes(long regId, long patientId, int hospId,
                                     int payStatus, String fromdate, String todate,int recipeType) {
        // payStatus and recipeType pass at 0 and above, so -1 leaves them off. regId also gets its
        // presence flag raised explicitly when positive.
        GetRecipesReq getRecipesReq = new GetRecipesReq();

        if (regId > 0) {
            getRecipesReq.setRegId(regId);
            getRecipesReq.setRegIdIsSet(true);
        }

        if (patientId > 0) {
            getRecipesReq.setPatientId(patientId);
        }

        if (hospId > 0) {
            getRecipesReq.setHospId(hospId);
        }
        if (0 <= payStatus) {
            getRecipesReq.setPayStatus(payStatus);
        }

        if (!TextUtils.isEmpty(fromdate)) {
            getRecipesReq.setFromDate(fromdate);
        }

        if (!TextUtils.isEmpty(todate)) {
            getRecipesReq.setToDate(todate);
        }

        if (0 <= recipeType) {
            getRecipesReq.setRecipeType(recipeType);
        }

        getRecipesReq.setHeader(createReqHeader(true));

        GetRecipesResp getRecipesResp = (GetRecipesResp) requestService(getRecipesReq, "getRecipes");
        logUtil.d(TAG,"getRecipesResp = " + getRecipesResp.toString());

        return getRecipesResp;
    }

    public OrderRecipeResp orderRecipe(int hospId, long patientId, String regNo,
                                       Set<Long> recipeIds, long regId) {
        // recipeIds is attached only when non-null and non-empty. Ids must be positive and regNo
        // non-empty.
        OrderRecipeReq orderRecipeReq = new OrderRecipeReq();

        if (hospId > 0) {
            orderRecipeReq.setHospId(hospId);
        }

        if (patientId > 0) {
            orderRecipeReq.setPatientId(patientId);
        }

        if (regId > 0) {
            orderRecipeReq.setRegId(regId);
        }


        if (!TextUtils.isEmpty(regNo)) {
            orderRecipeReq.setRegNo(regNo);
        }

        if (recipeIds != null && recipeIds.size() > 0) {
            orderRecipeReq.setRecipeIds(recipeIds);
        }

        orderRecipeReq.setHeader(createReqHeader(true));

        OrderRecipeResp orderRecipeResp = (OrderRecipeResp) requestService(orderRecipeReq, "orderRecipe");
        return orderRecipeResp;
    }


    public GetReportsResp getReports(Page page, long regId, int hospId, long patientId, String reportType, String fromdate, String todate,int status) {
        // The page is sent when non-null, status for 0 and above, and dates and reportType only
        // when non-empty. A positive regId also gets its presence flag raised explicitly.
        GetReportsReq getReportsReq = new GetReportsReq();

        if (null != page) {
            getReportsReq.setPage(page);
        }
        if (regId > 0) {
            getReportsReq.setRegId(regId);
            getReportsReq.setRegIdIsSet(true);
        }

        if (patientId > 0) {
            getReportsReq.setPatientId(patientId);
        }

        if(hospId > 0){
            getReportsReq.setHospId(hospId);
        }
        if(status >= 0){
            getReportsReq.setStatus(status);
        }
        if (!TextUtils.isEmpty(fromdate)) {
            getReportsReq.setFromDate(fromdate);
        }
        if (!TextUtils.isEmpty(todate)) {
            getReportsReq.setToDate(todate);
        }

        if (!TextUtils.isEmpty(reportType)) {
            getReportsReq.setReportType(reportType);
        }

        getReportsReq.setHeader(createReqHeader(true));
        GetReportsResp getReportsResp = (GetReportsResp) requestService(getReportsReq, "getReports");

        logUtil.d(TAG,"getReportsResp = " + getReportsResp.toString());

        return getReportsResp;
    }

    public GetReportResp getReport(long patientId, String reportId,String reportType,int hospId){

        // A single report lookup goes over requestSslService, unlike the report-list calls, and
        // its header is built with createReqHeader(true).
        GetReportReq getReportReq = new GetReportReq();
        if(0 < patientId){
            getReportReq.setPatientId(patientId);
        }
        if(!TextUtils.isEmpty(reportId)){
            getReportReq.setReportId(reportId);
        }

        if(!TextUtils.isEmpty(reportType)){
            getReportReq.setReportType(reportType);
        }

        if(hospId > 0){
            getReportReq.setHospId(hospId);
        }

        getReportReq.setHeader(createReqHeader(true));
        GetReportResp getReportResp = (GetReportResp)requestSslService(getReportReq,"getReport");

        logUtil.d(TAG,"in getReport(), resp=" + getReportResp);
        return getReportResp;
    }



    public RegPointsResp regPoints(Page page, long targetId, int targetType, String regLevelId, long deptId,
                                   String startDate, String endDate) {
        // Registration slots for a target. targetType is sent for 0 and above, ids only when
        // positive and strings only when non-empty.
        RegPointsReq regPointsReq = new RegPointsReq();
        regPointsReq.setHeader(createReqHeader(false));

        if (null != page) {
            regPointsReq.setPage(page);
        }
        if (targetId > 0) {
            regPointsReq.setTargetId(targetId);
        }
        if (targetType >= 0) {
            regPointsReq.setTargetType(targetType);
        }

        if (!TextUtils.isEmpty(startDate)) {
            regPointsReq.setStartDate(startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            regPointsReq.setEndDate(endDate);
        }

        if (!TextUtils.isEmpty(regLevelId)) {
            regPointsReq.setRegLevelId(regLevelId);
        }

        if(deptId > 0){
            regPointsReq.setDeptId(deptId);
        }

        RegPointsResp regPointsResp = (RegPointsResp) requestService(regPointsReq, "regPoints");
        logUtil.d(TAG,"regPoints = " + regPointsResp.toString());
        return regPointsResp;
    }

    public RegPointResp regPoint(long patientId, long deptId, long drId,
                                 String visitTime, String pointId, String pointName, String pointDate,
                                 String regLevelId, String regLevelName, int regType,
                                 String hisDocId, String hisDeptId, int hospitalId) {
        // Books a registration slot. Every string is sent only when non-empty, ids and hospitalId
        // only when positive, and regType for 0 and above.
        RegPointReq regPointReq = new RegPointReq();
        regPointReq.setHeader(createReqHeader(true));

        if (patientId > 0) {
            regPointReq.setPatientId(patientId);
        }
        if (deptId > 0) {
            regPointReq.setDeptId(deptId);
        }
        if (drId > 0) {
            regPointReq.setDrId(drId);
        }
        if (!TextUtils.isEmpty(visitTime)) {
            regPointReq.setVisitTime(visitTime);
        }
        if (!TextUtils.isEmpty(pointId)) {
            regPointReq.setPointId(pointId);
        }
        if (!TextUtils.isEmpty(pointName)) {
            regPointReq.setPointName(pointName);
        }
        if (!TextUtils.isEmpty(pointDate)) {
            regPointReq.setPointDate(pointDate);
        }
        if (!TextUtils.isEmpty(regLevelId)) {
            regPointReq.setRegLevelId(regLevelId);
        }
        if (!TextUtils.isEmpty(regLevelName)) {
            regPointReq.setRegLevelName(regLevelName);
        }
        if (regType >= 0) {
            regPointReq.setRegType(regType);
        }
        if (!TextUtils.isEmpty(hisDocId)) {
            regPointReq.setHisDoctorId(hisDocId);
        }
        if (!TextUtils.isEmpty(hisDeptId)) {
            regPointReq.setHisDepartmentId(hisDeptId);
        }
        if (hospitalId > 0) {
            regPointReq.setHospitalId(hospitalId);
        }

        RegPointResp regPointResp = (RegPointResp) requestService(regPointReq, "regPoint");
        logUtil.d(TAG,"regPoint = " + regPointResp.toString());

        return regPointResp;
    }
    /**
     * 获取支付方式
     */
    public GetPayWaysResp getPayWays(int hospId, int clientType, int orderType,int appType) {
        // clientType is always sent, while orderType and appType are attached only when positive.
        GetPayWaysReq getPayWaysReq = new GetPayWaysReq();
        getPayWaysReq.setHeader(createReqHeader(true));
        if (hospId > 0) {
            getPayWaysReq.setHospId(hospId);
        }
        if (orderType > 0) {
            getPayWaysReq.setOrderType(orderType);
        }
        if(appType > 0){
            getPayWaysReq.setAppType(appType);
        }

        getPayWaysReq.setClientType(clientType);
        GetPayWaysResp getPayWaysResp = (GetPayWaysResp) requestService(getPayWaysReq, "getPayWays");
        logUtil.d(TAG,"getPayWays = " + getPayWaysResp.toString());
        return getPayWaysResp;
    }

    /**
     * 获取支付信息
     */
    public GetPayInfoResp getPayInfo(long orderId, int payWayTypeId, List<String> extras) {
        // payWayTypeId passes at 0 and above and extras only when the list has entries. The call
        // goes over requestSslService.
        GetPayInfoReq getPayInfoReq = new GetPayInfoReq();
        getPayInfoReq.setHeader(createReqHeader(true));

        if (orderId > 0) {
            getPayInfoReq.setOrderId(orderId);
        }
        if (payWayTypeId >= 0) {
            getPayInfoReq.setPayWayTypeId(payWayTypeId);
        }
        if (null != extras && extras.size() > 0) {
            getPayInfoReq.setExtras(extras);
        }

        GetPayInfoResp getPayInfoResp = (GetPayInfoResp) requestSslService(getPayInfoReq, "getPayInfo");
        logUtil.d(TAG,"getPayWays = " + getPayInfoResp.toString());

        return getPayInfoResp;
    }

    public GetPayInfoResp getPayInfo(long orderId, int payWayTypeId, List<String> extras,String address) {
        // Same as the three-argument form, plus a receiving address that is set with no check, so
        // null reaches setRecivingAddress as given.
        GetPayInfoReq getPayInfoReq = new GetPayInfoReq();
        getPayInfoReq.setHeader(createReqHeader(true));

        if (orderId > 0) {
            getPayInfoReq.setOrderId(orderId);
        }
        if (payWayTypeId >= 0) {
            getPayInfoReq.setPayWayTypeId(payWayTypeId);
        }
        if (null != extras && extras.size() > 0) {
            getPayInfoReq.setExtras(extras);
        }
        getPayInfoReq.setRecivingAddress(address);

        GetPayInfoResp getPayInfoResp = (GetPayInfoResp) requestSslService(getPayInfoReq, "getPayInfo");
        logUtil.d(TAG,"getPayWays = " + getPayInfoResp.toString());

        return getPayInfoResp;
    }


    /**
     * 确认支付
     */
    public ClientPaidResp clientPaid(long orderId) {
        // Confirms payment for an order, attaching orderId only when positive.
        ClientPaidReq clientPaidReq = new ClientPaidReq();
        clientPaidReq.setHeader(createReqHeader(true));

        if (orderId > 0) {
            clientPaidReq.setOrderId(orderId);
        }

        ClientPaidResp clientPaidResp = (ClientPaidResp) requestService(clientPaidReq, "clientPaid");
        logUtil.d(TAG,"clientPaid = " + clientPaidResp.toString());

        return clientPaidResp;
    }

    public GetReportsResp getReportsResp(Page page, long regId,
                                         int hospId, long patientId,

                                         String reportType,
                                         String fromdate, String endDate,
                                         int status) {
        // status > -1 means status 0 and above pass, as in getReports. Unlike getReports, regId is
        // set here without raising its presence flag explicitly.
        GetReportsReq getReportsReq = new GetReportsReq();
        getReportsReq.setHeader(createReqHeader(true));
        if (null != page) {
            getReportsReq.setPage(page);
        }
        if (regId > 0) {
            getReportsReq.setRegId(regId);
        }
        if (hospId > 0) {
            getReportsReq.setHospId(hospId);
        }

        if (patientId > 0) {
            getReportsReq.setPatientId(patientId);
        }
        if (!TextUtils.isEmpty(reportType)) {
            getReportsReq.setReportType(reportType);
        }

        if (!TextUtils.isEmpty(fromdate)) {
            getReportsReq.setFromDate(fromdate);
        }

        if (!TextUtils.isEmpty(endDate)) {
            getReportsReq.setToDate(endDate);
        }

        if (status > -1) {
            getReportsReq.setStatus(status);
        }
        GetReportsResp getReportsResp =
                (GetReportsResp) requestService(getReportsReq, "getReportsResp");

        logUtil.d(TAG,"getReportsResp = " + getReportsResp.toString());
        return getReportsResp;
    }

    /**
     * Notice lookup with a createReqHeader(false) header. deptId is a string here and is sent only
     * when non-empty.
     */
    public GetNoticeResp getNotice(int hospId, String deptId) {
        GetNoticeReq getNoticeReq = new GetNoticeReq();
        getNoticeReq.setHeader(createReqHeader(false));
        if (hospId > 0) {
            getNoticeReq.setHospId(hospId);
        }
        if (!TextUtils.isEmpty(deptId)) {
            getNoticeReq.setDeptId(deptId);
        }

        GetNoticeResp getNoticeResp =
                (GetNoticeResp) requestService(getNoticeReq, "getNotice");
        logUtil.d(TAG,"GetNoticeResp = " + getNoticeResp.toString());
        return getNoticeResp;
    }

    /**
     * Adds noticeType, sent for 0 and above, and ccrnoticetype, sent only when non-empty, to the
     * two-argument form's filters.
     */
    public GetNoticeResp getNotice(int hospId, String deptId, String ccrnoticetype, int noticeType) {
        GetNoticeReq getNoticeReq = new GetNoticeReq();
        getNoticeReq.setHeader(createReqHeader(false));
        if (hospId > 0) {
            getNoticeReq.setHospId(hospId);
        }
        if (!TextUtils.isEmpty(deptId)) {
            getNoticeReq.setDeptId(deptId);
        }
        if (noticeType >= 0) {
            getNoticeReq.setNoticeType(noticeType);
        }
        if (!TextUtils.isEmpty(ccrnoticetype)) {
            getNoticeReq.setCcrnoticetype(ccrnoticetype);
        }

        GetNoticeResp getNoticeResp =
                (GetNoticeResp) requestService(getNoticeReq, "getNotice");
        logUtil.d(TAG,"GetNoticeResp = " + getNoticeResp.toString());
        return getNoticeResp;
    }

    public GetInpatientInfosResp getInpatientInfos(long patiendId, int hospId, String inpatientNo) {
        // Inpatient record lookup. The id, hospital and inpatient number are each optional, and
        // the parameter name patiendId is used as it stands.
        GetInpatientInfosReq getInpatientInfosReq = new GetInpatientInfosReq();
        if (0 < patiendId) {
            getInpatientInfosReq.setPatientId(patiendId);
        }
        if (hospId > 0) {
            getInpatientInfosReq.setHospId(hospId);
        }
        if (!TextUtils.isEmpty(inpatientNo)) {
            getInpatientInfosReq.setInpatientNo(inpatientNo);
        }
        getInpatientInfosReq.setHeader(createReqHeader(true));

        GetInpatientInfosResp getInpatientInfosResp =
                (GetInpatientInfosResp) requestService(getInpatientInfosReq, "getInpatientInfos");
        logUtil.d(TAG,"GetInpatientInfosResp = " + getInpatientInfosResp.toString());

        return getInpatientInfosResp;
    }

    public GetInpatientFeeListResp getInpatientFeeList(long patiendId, int hospId, long recordId) {
        // Fee list for one inpatient record. Each id is attached only when positive.
        GetInpatientFeeListReq getInpatientFeeListReq = new GetInpatientFeeListReq();
        if (0 < patiendId) {
            getInpatientFeeListReq.setPatientId(patiendId);
        }
        if (hospId > 0) {
            getInpatientFeeListReq.setHospId(hospId);
        }
        if (0 < recordId) {
            getInpatientFeeListReq.setRecordId(recordId);
        }
        getInpatientFeeListReq.setHeader(createReqHeader(true));

        GetInpatientFeeListResp getInpatientFeeListResp =
                (GetInpatientFeeListResp) requestService(getInpatientFeeListReq, "getInpatientFeeList");

        logUtil.d(TAG,"GetInpatientFeeListResp = " + getInpatientFeeListResp.toString());
        return getInpatientFeeListResp;
    }

    public GetPrePaymentDetailResp getPrePaymentDetail(Page page, long patiendId, int hospId, long recordId) {
        // Paged pre-payment detail. The page is sent when non-null and each id only when positive.
        GetPrePaymentDetailReq getPrePaymentDetailReq = new GetPrePaymentDetailReq();
        if (null != page) {
            getPrePaymentDetailReq.setPage(page);
        }
        if (0 < patiendId) {
            getPrePaymentDetailReq.setPatientId(patiendId);
        }
        if (hospId > 0) {
            getPrePaymentDetailReq.setHospId(hospId);
        }
        if (0 < recordId) {
            getPrePaymentDetailReq.setRecordId(recordId);
        }
        getPrePaymentDetailReq.setHeader(createReqHeader(true));
        GetPrePaymentDetailResp getPrePaymentDetailResp =
                (GetPrePaymentDetailResp) requestService(getPrePaymentDetailReq, "getPrePaymentDetail");
        logUtil.d(TAG,"getPrePaymentDetail = " + getPrePaymentDetailResp.toString());
        return getPrePaymentDetailResp;
    }

    public GetInpatientFeeDetailResp getInpatientFeeDetail(long patientId, int hospId, long recordId, String feeDate) {

        // Fee detail for one record and day. feeDate is sent only when non-empty and the ids only
        // when positive.
        GetInpatientFeeDetailReq getInpatientFeeDetailReq = new GetInpatientFeeDetailReq();
        if (patientId > 0) {
            getInpatientFeeDetailReq.setPatientId(patientId);
        }
        if (hospId > 0) {
            getInpatientFeeDetailReq.setHospId(hospId);
        }
        if (recordId > 0) {
            getInpatientFeeDetailReq.setRecordId(recordId);
        }
        if (!TextUtils.isEmpty(feeDate)) {
            getInpatientFeeDetailReq.setFeeDate(feeDate);
        }
        getInpatientFeeDetailReq.setHeader(createReqHeader(true));

        GetInpatientFeeDetailResp getInpatientFeeDetailResp =
                (GetInpatientFeeDetailResp) requestService(getInpatientFeeDetailReq, "getInpatientFeeDetail");
        return getInpatientFeeDetailResp;
    }

    public InpatientPrePaymentResp inpatientPrePayment(InpatientPrePaymentReq inpatientPrePaymentReq) {
        // Pass-through with a createReqHeader(true) header; the caller fills every other field.
        inpatientPrePaymentReq.setHeader(createReqHeader(true));
        InpatientPrePaymentResp inpatientPrePaymentResp =
                (InpatientPrePaymentResp) requestService(inpatientPrePaymentReq, "inpatientPrePayment");
        logUtil.d(TAG,"inpatientPrePayment = " + inpatientPrePaymentResp.toString());
        return inpatientPrePaymentResp;
    }

    public GetInpatientInfoResp getInpatientInfo(long patientId, int hospId, long recordId) {
        // Single inpatient record, with each id attached only when positive. The reply is returned
        // without logging.
        GetInpatientInfoReq getInpatientInfoReq = new GetInpatientInfoReq();
        if (0 < patientId) {
            getInpatientInfoReq.setPatientId(patientId);
        }
        if (hospId > 0) {
            getInpatientInfoReq.setHospId(hospId);
        }
        if (recordId > 0) {
            getInpatientInfoReq.setRecordId(recordId);
        }
        getInpatientInfoReq.setHeader(createReqHeader(true));


        GetInpatientInfoResp getInpatientInfoResp =
                (GetInpatientInfoResp) requestService(getInpatientInfoReq, "getInpatientInfo");
        return getInpatientInfoResp;
    }

    public GetQueResp getQue(long patientId, int hospId) {
        // Queue status for a patient at a hospital, with positive-only ids.
        GetQueReq getQueReq = new GetQueReq();
        getQueReq.setHeader(createReqHeader(true));
        if (0 < patientId) {
            getQueReq.setPatientId(patientId);
        }
        if (hospId > 0) {
            getQueReq.setHospId(hospId);
        }

        GetQueResp getQueResp =
                (GetQueResp) requestService(getQueReq, "getQue");
        return getQueResp;
    }

    public UpdateUserResp updateUser(int updMode, String accountName, String newPhoneNo,
                                     String password, String authCode, String signTypeName, int sendType, String nickname) {
        // updMode picks which fields go out: 1 sends the account name, 2 the new phone and
        // password, 3 the new phone, auth code and password, and 4 the nickname. Every listed mode
        // also sends signTypeName and sendType. Any other mode sets none of these, so only the
        // header is sent.
        UpdateUserReq updateUserReq = new UpdateUserReq();

        // 更新相应的属性
        if(1 == updMode){
            updateUserReq.setUpdMode(updMode);
            updateUserReq.setAccountName(accountName);
            updateUserReq.setSignTypeName(signTypeName);
            updateUserReq.setSendType(sendType);
        }
        if(2 == updMode){
            updateUserReq.setUpdMode(updMode);
            updateUserReq.setNewPhoneNo(newPhoneNo);
            updateUserReq.setPwd(password);
            updateUserReq.setSignTypeName(signTypeName);
            updateUserReq.setSendType(sendType);
        }
        if(3 == updMode){
            updateUserReq.setUpdMode(updMode);
            updateUserReq.setNewPhoneNo(newPhoneNo);
            updateUserReq.setAuthCode(authCode);
            updateUserReq.setPwd(password);
            updateUserReq.setSignTypeName(signTypeName);
            updateUserReq.setSendType(sendType);
        }
        if(4 == updMode){
            updateUserReq.setUpdMode(updMode);
            updateUserReq.setNickName(nickname);
            updateUserReq.setSignTypeName(signTypeName);
            updateUserReq.setSendType(sendType);
        }
        // The header is attached after the mode-specific fields, and the request goes over
        // requestSslService.
        updateUserReq.setHeader(createReqHeader(true));

        //发送sslService
        UpdateUserResp updateUserResp =
                (UpdateUserResp) requestSslService(updateUserReq, "updateUser");
        // Only a successful mode-1 update copies accountName into preferences. Other modes, and
        // failed replies, change nothing locally.
        if (1 == updMode && null != updateUserResp.getHeader() && 0 == updateUserResp.getHeader().getStatus()) {
            //保存账户名到本地
            NXThriftPrefUtils.putAccountName(cxt,accountName);
        }
        return updateUserResp;
    }

    public GetHospAnnResp getHospAnn(int hospId, int pageNo, int pageSize) {
        // Hospital announcements. The page is attached only when both pageNo and pageSize are at
        // least 1, so (0, 20) sends no page at all.
        GetHospAnnReq getHospAnnReq = new GetHospAnnReq();
        getHospAnnReq.setHeader(createReqHeader(false));

        if (hospId > 0) {
            getHospAnnReq.setHospId(hospId);
        }
        if (pageNo >= 1 && pageSize >= 1) {
            Page page = new Page();
            page.setPageNo(pageNo);
            page.setPageSize(pageSize);
            getHospAnnReq.setPage(page);
        }
        GetHospAnnResp getHospAnnResp =
                (GetHospAnnResp) requestService(getHospAnnReq, "getHospAnn");
        return getHospAnnResp;
    }

    public PullMsgsResp pullMsgs(long msgStartTime) {
        logUtil.d(TAG,msgStartTime + " : msgStartTime in pullMsgsResp");
        // A msgStartTime of 0 or below is left off the request, while the value is still logged
        // before the request is built.
        PullMsgsReq pullMsgsReq = new PullMsgsReq();
        pullMsgsReq.setHeader(createReqHeader(true));

        if (msgStartTime > 0) {
            pullMsgsReq.setMsgStartTime(msgStartTime);
        }
        PullMsgsResp pullMsgsResp =
                (PullMsgsResp) requestService(pullMsgsReq, "pullMsgs");
        return pullMsgsResp;
    }

    public AddEvaluateResp addEvaluate(int evalType, String bizId, String patientName,
                                       long docId, String docName, String disease, String message, int attitude,
                                       int effect, int hospSrv, int waiting, int consult, int visit, int hospId) {
        // The score fields, evalType and docId are sent for 0 and above (the > -1 checks), so
        // docId 0 is sent. hospId must be positive and strings non-empty. The argument order
        // differs from the other fourteen-argument addEvaluate below, which has no guards.
        AddEvaluateReq addEvaluateReq = new AddEvaluateReq();
        addEvaluateReq.setHeader(createReqHeader(true));
        if (visit > -1) {
            addEvaluateReq.setVisit(visit);
        }
        if (hospId > 0) {
            addEvaluateReq.setHospId(hospId);
        }
        if (evalType > -1) {
            addEvaluateReq.setEvalType(evalType);
        }
        if (!TextUtils.isEmpty(bizId)) {
            addEvaluateReq.setBizId(bizId);
        }
        if(!TextUtils.isEmpty(patientName)){
            addEvaluateReq.setPatientName(patientName);
        }
        if(docId >-1){
            addEvaluateReq.setDocId(docId);
        }
        if (!TextUtils.isEmpty(docName)) {
            addEvaluateReq.setDocName(docName);
        }
        if(!TextUtils.isEmpty(disease)){
            addEvaluateReq.setDisease(disease);
        }
        if(!TextUtils.isEmpty(message)){
            addEvaluateReq.setMessage(message);
        }
        if (attitude > -1) {
            addEvaluateReq.setAttitude(attitude);
        }
        if(effect > -1){
            addEvaluateReq.setEffect(effect);
        }
        if (hospSrv > -1) {
            addEvaluateReq.setHospSrv(hospSrv);
        }
        if(waiting > -1){
            addEvaluateReq.setWaiting(waiting);
        }
        if (consult > -1) {
            addEvaluateReq.setConsult(consult);
        }

        AddEvaluateResp addEvalauteResp =
                (AddEvaluateResp) requestService(addEvaluateReq, "addEvaluate");

        return addEvalauteResp;
    }

    public PatientHeadResp uploadPatientHead(String patientID, byte[] patientHead) {
        // Uploads raw head-image bytes for a patient, attaching the id only when non-empty and the
        // bytes only when non-null.
        PatientHeadReq patientHeadReq = new PatientHeadReq();
        patientHeadReq.setHeader(createReqHeader(true));
        if (!TextUtils.isEmpty(patientID)) {
            patientHeadReq.setPatientId(patientID);
        }
        if (patientHead != null) {
            patientHeadReq.setPatientHead(patientHead);
        }
        PatientHeadResp patientHeadResp =
                (PatientHeadResp) requestService(patientHeadReq, "uploadPatientHead");
        //保存病人头像Url
        if (patientHeadResp != null && !TextUtils.isEmpty(patientHeadResp.getPatientHead())) {
            // 保存信息
            NXThriftPrefUtils.putHeadImg(cxt,patientHeadResp.getPatientHead());

        }
        return patientHeadResp;
    }

    /**
     * 上传用户头像
     */
    public UploadUserHeadResp uploadUserHead(byte[] userHead) {
        // Uploads the user's own head image. A non-empty returned value replaces the stored head
        // image, just as uploadPatientHead does.
        UploadUserHeadReq uploadUserHeadReq = new UploadUserHeadReq();
        uploadUserHeadReq.setHeader(createReqHeader(true));

        if (userHead != null) {
            uploadUserHeadReq.setUserHead(userHead);//用户头像
        }

        UploadUserHeadResp uploadUserHeadResp =
                (UploadUserHeadResp) requestService(uploadUserHeadReq, "uploadUserHead");

        if (uploadUserHeadResp != null && !TextUtils.isEmpty(uploadUserHeadResp.getUserHead())) {
            // 保存信息
            NXThriftPrefUtils.putHeadImg(cxt,uploadUserHeadResp.getUserHead());

        }
        return uploadUserHeadResp;
    }

    /**
     * Removes a medical card by id; a non-positive cardId leaves the id unset.
     */
    public RemoveMedCardResp removeMedCard(long cardId) {
        RemoveMedCardReq removeMedCardReq = new RemoveMedCardReq();
        if (cardId > 0) {
            removeMedCardReq.setCardId(cardId);
        }
        removeMedCardReq.setHeader(createReqHeader(true));
        RemoveMedCardResp removeMedCardResp =
                (RemoveMedCardResp) requestService(removeMedCardReq, "removeMedCard");
        return removeMedCardResp;
    }

    /**
     * 解绑 住院号
     */
    public RemoveInpatientNoResp removeInHospitalCard(int hospId, long patientId, String inpatientNo) {
        // Sent under the remote name removeInpatientNo, with the number placed in the
        // hisInpatientNo field only when non-empty.
        RemoveInpatientNoReq removeInpatientNoReq = new RemoveInpatientNoReq();
        if (hospId > 0) {
            removeInpatientNoReq.setHospId(hospId);
        }
        if (patientId > 0) {
            removeInpatientNoReq.setPatientId(patientId);
        }
        if (!TextUtils.isEmpty(inpatientNo)) {
            removeInpatientNoReq.setHisInpatientNo(inpatientNo);
        }
        removeInpatientNoReq.setHeader(createReqHeader(true));
        RemoveInpatientNoResp removeInpatientNoResp =
                (RemoveInpatientNoResp) requestService(removeInpatientNoReq, "removeInpatientNo");
        return removeInpatientNoResp;
    }

    public GetPacsImgResp getPacsImgResp(long patientId, String reportId, int hospId) {
        // Image lookup for a report, using a createReqHeader(false) header even though it carries
        // a patient id.
        GetPacsImgReq getPacsImgReq = new GetPacsImgReq();
        if (0 < patientId) {
            getPacsImgReq.setPatientId(patientId);
        }

        if (!TextUtils.isEmpty(reportId)) {
            getPacsImgReq.setReportId(reportId);
        }

        if (hospId > 0) {
            getPacsImgReq.setHospId(hospId);
        }

        getPacsImgReq.setHeader(createReqHeader(false));


        GetPacsImgResp getPacsImgResp =
                (GetPacsImgResp) requestService(getPacsImgReq, "getPacsImg");
        return getPacsImgResp;
    }

    public CheckInResp checkIn(long regId){
        // Check-in for a registration; only a positive regId is attached.
        CheckInReq checkInReq = new CheckInReq();
        if(0 < regId){
            checkInReq.setRegId(regId);
        }
        checkInReq.setHeader(createReqHeader(true));

        CheckInResp checkInResp =
                (CheckInResp) requestService(checkInReq, "checkIn");
        return checkInResp;
    }

    public GetStartPicsResp getStartPics(int weight, int height, String prevPicVer){

        // weight and height are sent only when positive and prevPicVer only when non-empty, with a
        // createReqHeader(false) header.
        GetStartPicsReq getStartPicsReq = new GetStartPicsReq();
        if(0 < weight){
            getStartPicsReq.setWeight(weight);
        }
        if(0 < height){
            getStartPicsReq.setHeight(height);
        }

        if(!TextUtils.isEmpty(prevPicVer)){
            getStartPicsReq.setPrevPicVer(prevPicVer);
        }

        getStartPicsReq.setHeader(createReqHeader(false));

        GetStartPicsResp getStartPicsResp =(GetStartPicsResp) requestService(getStartPicsReq,"getStartPics");

        return getStartPicsResp;
    }

    public GetVisitsResp getVisits(int hospId, long deptId,String startDate, String endDate){

        // Visit schedule for a hospital and department, with dates sent only when non-empty.
        GetVisitsReq getVisitsReq = new GetVisitsReq();
        if(hospId > 0){
            getVisitsReq.setHospId(hospId);
        }
        if(!TextUtils.isEmpty(startDate)){
            getVisitsReq.setStartDate(startDate);
        }
        if(!TextUtils.isEmpty(endDate)){
            getVisitsReq.setEndDate(endDate);
        }
        if(0 < deptId){
            getVisitsReq.setDeptId(deptId);
        }

        getVisitsReq.setHeader(createReqHeader(false));

        GetVisitsResp getVisitsResp = (GetVisitsResp) requestService(getVisitsReq,"getVisits");

        return getVisitsResp;
    }

    public GetRegDatesResp getRegDates(int hospId,int targetType, long docId, long deptId, String startDate, String endDate){
        // targetType is sent only for 0 or 1, the ids only when positive and dates only when
        // non-empty.
        GetRegDatesReq getRegDatesReq = new GetRegDatesReq();
        if(hospId > 0){
            getRegDatesReq.setHospId(hospId);
        }
        if(targetType >= 0 && 2 > targetType){
            getRegDatesReq.setTargetType(targetType);
        }

        if(0 < docId){
            getRegDatesReq.setDocId(docId);
        }

        if(0 < deptId){
            getRegDatesReq.setDeptId(deptId);
        }

        if(!TextUtils.isEmpty(startDate)){
            getRegDatesReq.setStartDate(startDate);
        }

        if(!TextUtils.isEmpty(endDate)){
            getRegDatesReq.setEndDate(endDate);
        }

        getRegDatesReq.setHeader(createReqHeader(false));

        GetRegDatesResp getRegDatesResp = (GetRegDatesResp)requestService(getRegDatesReq,"getRegDates");
        return getRegDatesResp;

    }


    public GetEvaluatesResp getEvaluatesResp(long docId,int pageNo,int pageSize,int mode,String bizId) {
        // mode is always sent. The page is attached only when both pageNo and pageSize are at
        // least 1, and bizId only when non-empty.
        GetEvaluatesReq getEvaluatesReq = new GetEvaluatesReq();
        getEvaluatesReq.setHeader(createReqHeader(false));
        getEvaluatesReq.setMode(mode);
        if(!TextUtils.isEmpty(bizId)){
            getEvaluatesReq.setBizId(bizId);
        }
        if (docId > 0) {
            getEvaluatesReq.setDocId(docId);
        }
        if (pageNo >= 1 && pageSize >= 1) {
            Page page = new Page();
            page.setPageNo(pageNo);
            page.setPageSize(pageSize);
            getEvaluatesReq.setPage(page);
        }

        GetEvaluatesResp getEvaluatesResp =
                (GetEvaluatesResp) requestService(getEvaluatesReq, "getEvaluates");

        return getEvaluatesResp;
    }

    public GetDoctorEvaluationsResp getDoctorEvaluations(long docId, int pageNo, int pageSize) {

        // Paged doctor evaluations. The doctor id must be positive, and the page follows the same
        // both-at-least-1 rule.
        GetDoctorEvaluationsReq getDoctorEvaluationsReq = new GetDoctorEvaluationsReq();
        getDoctorEvaluationsReq.setHeader(createReqHeader(false));

        if(0 < docId){
            getDoctorEvaluationsReq.setDoctorId(docId);
        }
        if (pageNo >= 1 && pageSize >= 1) {
            Page page = new Page();
            page.setPageNo(pageNo);
            page.setPageSize(pageSize);
            getDoctorEvaluationsReq.setPage(page);
        }

        GetDoctorEvaluationsResp getDoctorEvaluationsResp =
                (GetDoctorEvaluationsResp) requestService(getDoctorEvaluationsReq, "getDoctorEvaluations");

        return getDoctorEvaluationsResp;

    }

    public GetEvaluationsResp getEvaluations(int hospitalId, long departmentId, long doctorId, long patientId, int evaluationStatus) {

        // evaluationStatus must be positive, so status 0 is not sent. Every id is attached only
        // when positive.
        GetEvaluationsReq getEvaluationsReq = new GetEvaluationsReq();
        getEvaluationsReq.setHeader(createReqHeader(true));

        if (hospitalId > 0) {
            getEvaluationsReq.setHospitalId(hospitalId);
        }
        if (departmentId > 0) {
            getEvaluationsReq.setDepartmentId(departmentId);
        }
        if (doctorId > 0) {
            getEvaluationsReq.setDoctorId(doctorId);
        }
        if (patientId > 0) {
            getEvaluationsReq.setPatientId(patientId);
        }
        if (evaluationStatus > 0) {
            getEvaluationsReq.setEvaluationStatus(evaluationStatus);
        }

        GetEvaluationsResp getEvaluationsResp =
                (GetEvaluationsResp) requestService(getEvaluationsReq, "getEvaluations");

        return getEvaluationsResp;

    }

    public GetEvaluationResp getEvaluation(long evaId) {

        // Single evaluation by id; a non-positive evaId leaves it unset.
        GetEvaluationReq getEvaluationReq = new GetEvaluationReq();
        getEvaluationReq.setHeader(createReqHeader(true));

        if (evaId > 0) {
            getEvaluationReq.setEvaluationId(evaId);
        }

        GetEvaluationResp getEvaluationResp =
                (GetEvaluationResp) requestService(getEvaluationReq, "getEvaluation");
        return getEvaluationResp;

    }

    public DeleteEvaluationResp deleteEvaluation(long evaId) {
        // Deletes an evaluation by id with the same positive-id guard as getEvaluation.
        DeleteEvaluationReq deleteEvaluationReq = new DeleteEvaluationReq();
        deleteEvaluationReq.setHeader(createReqHeader(true));

        if (evaId > 0) {
            deleteEvaluationReq.setEvaluationId(evaId);
        }

        DeleteEvaluationResp deleteEvaluationResp =
                (DeleteEvaluationResp) requestService(deleteEvaluationReq, "deleteEvaluation");

        return deleteEvaluationResp;

    }

    public AddEvaluationResp addEvaluation(long evaId, int environment, int durationMinute, String hospitalEvaluation, int attitude,
                                           int skills,String doctorEvaluation) {
        // Each score must be above 0, so for example attitude 0 is dropped. The two evaluation
        // texts are sent only when non-empty.
        AddEvaluationReq addEvaluationReq = new AddEvaluationReq();
        addEvaluationReq.setHeader(createReqHeader(true));

        if (evaId > 0) {
            addEvaluationReq.setEvaluationId(evaId);
        }
        if (environment > 0) {
            addEvaluationReq.setEnvironment(environment);
        }
        if (durationMinute > 0) {
            addEvaluationReq.setDurationMinute(durationMinute);
        }
        if (attitude > 0) {
            addEvaluationReq.setAttitude(attitude);

        }
        if (skills > 0) {
            addEvaluationReq.setSkills(skills);
        }
        if (!TextUtils.isEmpty(hospitalEvaluation)) {
            addEvaluationReq.setHospitalEvaluation(hospitalEvaluation);
        }
        if(!TextUtils.isEmpty(doctorEvaluation)){
            addEvaluationReq.setDoctorEvaluation(doctorEvaluation);
        }

        AddEvaluationResp addEvaluationResp =
                (AddEvaluationResp) requestService(addEvaluationReq, "addEvaluation");
        return addEvaluationResp;

    }

    public GetBannersResp getBanners(int hospId){
        // hospId is set without a guard, so 0 is sent, and the full reply is logged.
        GetBannersReq getBannersReq = new GetBannersReq();
        getBannersReq.setHospId(hospId);

        getBannersReq.setHeader(createReqHeader(false));

        GetBannersResp getBannersResp = (GetBannersResp) requestService(getBannersReq,"getBanners");
        logUtil.d(TAG,"getBanners = " + getBannersResp.toString());
        return getBannersResp;



    }


    public AddEvaluateResp addEvaluate(int evalType, String bizId, String docName,
                                       String disease, String message,  int hospSrv, int waiting,
                                       int consult, int visit, int hospId, int attitude, int effect,
                                       long docId, String patientName) {
        // Every field is set unconditionally, so -1 scores, null strings and hospId 0 all reach
        // the setters as given. The reply is returned directly from the cast.
        AddEvaluateReq addEvaluateReq = new AddEvaluateReq();
        addEvaluateReq.setHeader(createReqHeader(true));
        addEvaluateReq.setEvalType(evalType);
        addEvaluateReq.setBizId(bizId);
        addEvaluateReq.setAttitude(attitude);
        addEvaluateReq.setEffect(effect);
        addEvaluateReq.setDocId(docId);
        addEvaluateReq.setPatientName(patientName);
        addEvaluateReq.setDocName(docName);
        addEvaluateReq.setDisease(disease);
        addEvaluateReq.setMessage(message);
        addEvaluateReq.setHospSrv(hospSrv);
        addEvaluateReq.setWaiting(waiting);
        addEvaluateReq.setConsult(consult);
        addEvaluateReq.setVisit(visit);
        addEvaluateReq.setHospId(hospId);

        return (AddEvaluateResp) requestService(addEvaluateReq, "addEvaluate");
    }
    public ModifyPatientResp modifyPatient(long patientId, String papersNo, String phoneNo, int reId, String name,
                                           int relationId, int gender, String bornDate, String address,
                                           int isChild,int isUnBindCards, int papersTypeId) {
        // Every field, including isUnBindCards, is set with no guard, and the request goes over
        // requestSslService.
        ModifyPatientReq modifyPatientReq = new ModifyPatientReq();
        modifyPatientReq.setHeader(createReqHeader(true));

        modifyPatientReq.setPapersTypeId(papersTypeId);
        modifyPatientReq.setPapersNo( papersNo);
        modifyPatientReq.setPatientId(patientId);
        modifyPatientReq.setPhoneNo(phoneNo);
        modifyPatientReq.setName(name);
        modifyPatientReq.setGender(gender);
        modifyPatientReq.setBornDate(bornDate);
        modifyPatientReq.setAddress(address);
        modifyPatientReq.setIsChild(isChild);
        modifyPatientReq.setIsUnBindCards(isUnBindCards);
        return (ModifyPatientResp) requestSslService(modifyPatientReq, "modifyPatient");
    }

    public GetQAListResp getQAList(String question) {

        // Q&A lookup with a createReqHeader(false) header; an empty question is left unset.
        GetQAListReq getQAListReq = new GetQAListReq();
        getQAListReq.setHeader(createReqHeader(false));

        if(!TextUtils.isEmpty(question)){
            getQAListReq.setQuestion(question);
        }
        return (GetQAListResp) requestService(getQAListReq, "getQAList");

    }

    public GetFeedBacksResp getFeedBacks(int pageNo, int pageSize) {
        // The page is built and attached with no guard, so any pageNo and pageSize, including 0,
        // are sent.
        GetFeedBacksReq feedBacksReq = new GetFeedBacksReq();
        feedBacksReq.setHeader(createReqHeader(true));

        Page page = new Page();
        page.setPageSize(pageSize);
        page.setPageNo(pageNo);
        feedBacksReq.setPage(page);

        return (GetFeedBacksResp) requestService(feedBacksReq,"getFeedBacks");

    }

    public FeedbackResp personalFeedback(String feedback, int type) {
        // The int type is turned into text with type + "", so for example 3 becomes "3". Both
        // fields are set without null checks.
        FeedbackReq feedbackReq = new FeedbackReq();
        feedbackReq.setHeader(createReqHeader(true));
        feedbackReq.setFeedback(feedback);
        feedbackReq.setQuestionType(type + "");
        FeedbackResp feedbackResp =
                (FeedbackResp) requestService(feedbackReq, "feedback");
        return feedbackResp;

    }

    public FeedbackResp personalFeedback(String feedback, String type) {
        // Same as the int form, except type is passed as a string without conversion or checks.
        FeedbackReq feedbackReq = new FeedbackReq();
        feedbackReq.setHeader(createReqHeader(true));
        feedbackReq.setFeedback(feedback);
        feedbackReq.setQuestionType(type);
        FeedbackResp feedbackResp =
                (FeedbackResp) requestService(feedbackReq, "feedback");
        return feedbackResp;

    }


    /**
     * 获取服务端字典数据
     */
    public GetSysDictDataResp getSysDictData(boolean requireHeader, boolean useSslService) {
        // The caller chooses both the header flag and the channel. Both branches send the same
        // remote name, getSysDictData.
        GetSysDictDataResp getSysDictDataResp = null;
        // 获取配置信息
        GetSysDictDataReq getSysDictDataReq = new GetSysDictDataReq();
        getSysDictDataReq.setHeader(createReqHeader(requireHeader));

        if (useSslService) {
            getSysDictDataResp = (GetSysDictDataResp) requestSslService(getSysDictDataReq, "getSysDictData");
        } else {
            getSysDictDataResp = (GetSysDictDataResp) requestService(getSysDictDataReq, "getSysDictData");
        }
        return getSysDictDataResp;

    }

    public GetBillsResp getBills(long patientId, int hospitalId, String startTime, String endTime,int orderType) {
        // hospitalId and both times are always set, while patientId and orderType are attached
        // only when positive.
        GetBillsReq getBillsReq = new GetBillsReq();
        getBillsReq.setHeader(createReqHeader(true));
        if(patientId > 0){
            getBillsReq.setPatientId(patientId);
        }
        if(orderType > 0){
            getBillsReq.setOrderType(orderType);
        }
        getBillsReq.setHospitalId(hospitalId);
        getBillsReq.setStartTime(startTime);
        getBillsReq.setEndTime(endTime);

        GetBillsResp getBillsResp = (GetBillsResp) requestService(getBillsReq, "getBills");

        return getBillsResp;

    }

    public GetBillDetailResp getBillDetail(String orderNo, int tradeType) {

        // orderNo and tradeType are set with no checks, with a createReqHeader(true) header.
        GetBillDetailReq getBillDetailReq = new GetBillDetailReq();
        getBillDetailReq.setHeader(createReqHeader(true));
        getBillDetailReq.setOrderNo(orderNo);
        getBillDetailReq.setTradeType(tradeType);
        GetBillDetailResp getBillDetailResp = (GetBillDetailResp) requestService(getBillDetailReq, "getBillDetail");

        return getBillDetailResp;
    }

    public PingResp ping() {
        // Sends an empty request apart from a createReqHeader(true) header and returns the reply
        // as is.
        PingReq pingReq = new PingReq();
        pingReq.setHeader(createReqHeader(true));

        PingResp pingResp = (PingResp) requestService(pingReq, "ping");

        return pingResp;
    }

    public GetAvailableCloudDoctorsResp getAvailableCloudDoctors(int hospitalId,String hisPatientId,String doctorName,int pageNo,int pageSize){

        // The page is attached only when both pageNo and pageSize are at least 1. The strings are
        // sent only when non-empty.
        GetAvailableCloudDoctorsReq getAvailableCloudDoctorsReq = new GetAvailableCloudDoctorsReq();
        getAvailableCloudDoctorsReq.setHeader(createReqHeader(true));

        if(hospitalId > 0){
            getAvailableCloudDoctorsReq.setHospitalId(hospitalId);
        }

        if(!TextUtils.isEmpty(hisPatientId)){
            getAvailableCloudDoctorsReq.setHisPatientId(hisPatientId);
        }

        if(!TextUtils.isEmpty(doctorName)){
            getAvailableCloudDoctorsReq.setDoctorName(doctorName);
        }

        if (pageNo >= 1 && pageSize >= 1) {
            Page page = new Page();
            page.setPageNo(pageNo);
            page.setPageSize(pageSize);
            getAvailableCloudDoctorsReq.setPage(page);
        }
        GetAvailableCloudDoctorsResp getAvailableCloudDoctorsResp = (GetAvailableCloudDoctorsResp)requestService(getAvailableCloudDoctorsReq,"getAvailableCloudDoctors");

        return getAvailableCloudDoctorsResp;
    }

    public GetCloudDoctorSchedulesResp getCloudDoctorSchedules(int hospitalId,String hisDoctorId,int daysBefore,int daysAfter){

        // The day offsets are sent only when positive, so 0 leaves them unset. The header is built
        // with createReqHeader(false).
        GetCloudDoctorSchedulesReq getCloudDoctorSchedulesReq = new GetCloudDoctorSchedulesReq();
        getCloudDoctorSchedulesReq.setHeader(createReqHeader(false));
        if(hospitalId > 0){
            getCloudDoctorSchedulesReq.setHospitalId(hospitalId);
        }
        if(!TextUtils.isEmpty(hisDoctorId)){
            getCloudDoctorSchedulesReq.setHisDoctorId(hisDoctorId);
        }
        if(daysBefore > 0){
            getCloudDoctorSchedulesReq.setDaysBefore(daysBefore);
        }
        if(daysAfter > 0){
            getCloudDoctorSchedulesReq.setDaysAfter(daysAfter);
        }
        GetCloudDoctorSchedulesResp getCloudDoctorSchedulesResp = (GetCloudDoctorSchedulesResp)requestService(getCloudDoctorSchedulesReq,"getCloudDoctorSchedules");
        return getCloudDoctorSchedulesResp;

    }

    public ComplaintResp complaint(int hospitalId,int patientId,String complaints,String cardNo,String patientName,int regId,List<ByteBuffer> img){
        // The image list is attached only when non-empty. patientId and regId are ints in this
        // call, and both are sent only when positive.
        ComplaintReq complaintReq = new ComplaintReq();
        complaintReq.setHeader(createReqHeader(true));

        if(hospitalId > 0){
            complaintReq.setHospitalId(hospitalId);
        }

        if(patientId > 0){
            complaintReq.setPatientId(patientId);
        }
        if(!TextUtils.isEmpty(complaints)){
            complaintReq.setComplaints(complaints);
        }

        if(!TextUtils.isEmpty(cardNo)){
            complaintReq.setCardNo(cardNo);
        }
        if(!TextUtils.isEmpty(patientName)){
            complaintReq.setPatientName(patientName);
        }

        if(regId > 0){
            complaintReq.setRegId(regId);
        }
        if(null != img && img.size() > 0){
            complaintReq.setImg(img);
        }

        ComplaintResp complaintResp = (ComplaintResp)requestService(complaintReq,"complaint");

        return complaintResp;

    }

    public GetPhysicalPackagesResp getPhysicalPackages(int hospitalId,String instituteCode,int searchType,int topN){

        // searchType is sent for 0 and above and topN only when positive.
        GetPhysicalPackagesReq getPhysicalPackagesReq = new GetPhysicalPackagesReq();
        if(hospitalId > 0){
            getPhysicalPackagesReq.setHospitalId(hospitalId);
        }
        if(!TextUtils.isEmpty(instituteCode)){
            getPhysicalPackagesReq.setInstituteCode(instituteCode);
        }
        if(-1 < searchType){
            getPhysicalPackagesReq.setSearchType(searchType);
        }

        if(0 < topN){
            getPhysicalPackagesReq.setTopN(topN);
        }

        getPhysicalPackagesReq.setHeader(createReqHeader(false));

        GetPhysicalPackagesResp getPhysicalPackagesResp = (GetPhysicalPackagesResp)requestService(getPhysicalPackagesReq,"getPhysicalPackages");

        return getPhysicalPackagesResp;
    }

    public GetPhysicalInstituteListResp getPhysicalInstitute(int hospitalId){
        // Institute list for one hospital, with the id attached only when positive.
        GetPhysicalInstituteListReq getPhysicalInstituteListReq = new GetPhysicalInstituteListReq();

        if(hospitalId > 0){
            getPhysicalInstituteListReq.setHospitalId(hospitalId);
        }

        getPhysicalInstituteListReq.setHeader(createReqHeader(false));
        GetPhysicalInstituteListResp getPhysicalInstituteListResp = (GetPhysicalInstituteListResp)requestService(getPhysicalInstituteListReq,"getPhysicalInstituteList");


        return getPhysicalInstituteListResp;

    }

    public GetPhysicalPackageDetailResp getPhysicalPackageDetail(int hospitalId,String packageId){
        // Package detail lookup; an empty packageId is omitted.
        GetPhysicalPackageDetailReq getPhysicalPackageDetailReq = new GetPhysicalPackageDetailReq();
        if(hospitalId > 0){
            getPhysicalPackageDetailReq.setHospitalId(hospitalId);
        }
        if(!TextUtils.isEmpty(packageId)){
            getPhysicalPackageDetailReq.setPackageId(packageId);
        }
        getPhysicalPackageDetailReq.setHeader(createReqHeader(false));

        GetPhysicalPackageDetailResp getPhysicalPackageDetailResp = (GetPhysicalPackageDetailResp)requestService(getPhysicalPackageDetailReq,"getPhysicalPackageDetail");
        return getPhysicalPackageDetailResp;
    }

    public GetPhysicalDateListResp getPhysicalDateList(int hospitalId,String instituteCode,String startDate, String endDate){
        // Available dates for one institute, with strings sent only when non-empty.
        GetPhysicalDateListReq getPhysicalDateListReq = new GetPhysicalDateListReq();
        if(hospitalId > 0){
            getPhysicalDateListReq.setHospitalId(hospitalId);
        }
        if(!TextUtils.isEmpty(instituteCode)){
            getPhysicalDateListReq.setInstituteCode(instituteCode);
        }
        if(!TextUtils.isEmpty(startDate)){
            getPhysicalDateListReq.setStartDate(startDate);
        }
        if(!TextUtils.isEmpty(endDate)){
            getPhysicalDateListReq.setEndDate(endDate);
        }


        getPhysicalDateListReq.setHeader(createReqHeader(false));
        GetPhysicalDateListResp getPhysicalDateListResp = (GetPhysicalDateListResp)requestService(getPhysicalDateListReq,"getPhysicalDateList");

        return getPhysicalDateListResp;
    }

    public OrderPhysicalResp orderPhysical(int hospitalId,long patientId,long instituteId,String packageId,String packageName,String timeAppointed,double totalFee){
        // patientId and instituteId pass at 0 and above (> -1), so 0 is sent. totalFee is attached
        // only when above 0, so a fee of 0.0 is left unset.
        OrderPhysicalReq orderPhysicalReq = new OrderPhysicalReq();
        if(hospitalId > 0){
            orderPhysicalReq.setHospitalId(hospitalId);
        }

        if(patientId > -1){
            orderPhysicalReq.setPatientId(patientId);
        }

        if(instituteId > -1){
            orderPhysicalReq.setInstituteId(instituteId);
        }

        if(!TextUtils.isEmpty(packageId)){
            orderPhysicalReq.setPackageId(packageId);
        }

        if(!TextUtils.isEmpty(packageName)){
            orderPhysicalReq.setPackageName(packageName);
        }

        if(!TextUtils.isEmpty(timeAppointed)){
            orderPhysicalReq.setTimeAppointed(timeAppointed);
        }
        if(0 < totalFee){
            orderPhysicalReq.setTotalFee(totalFee);
        }

        orderPhysicalReq.setHeader(createReqHeader(true));

        OrderPhysicalResp orderPhysicalResp = (OrderPhysicalResp)requestService(orderPhysicalReq,"orderPhysical");

        return orderPhysicalResp;
    }

    public GetPhysicalResp getPhysical(long physicalId){

        // Single booking by id, with a positive-only guard and a createReqHeader(true) header.
        GetPhysicalReq getPhysicalReq = new GetPhysicalReq();

        if(physicalId > 0){
            getPhysicalReq.setPhysicalId(physicalId);
        }
        getPhysicalReq.setHeader(createReqHeader(true));

        GetPhysicalResp getPhysicalResp = (GetPhysicalResp)requestService(getPhysicalReq,"getPhysical");

        return getPhysicalResp;
    }

    public CancelPhysicalResp cancelPhysical(long orderId,String reason){

        // orderId passes at 0 and above, so 0 is sent. An empty reason is omitted.
        CancelPhysicalReq cancelPhysicalReq = new CancelPhysicalReq();
        if(orderId > -1){
            cancelPhysicalReq.setOrderId(orderId);
        }

        if(!TextUtils.isEmpty(reason)){
            cancelPhysicalReq.setReason(reason);
        }

        cancelPhysicalReq.setHeader(createReqHeader(true));

        CancelPhysicalResp cancelPhysicalResp = (CancelPhysicalResp)requestService(cancelPhysicalReq,"cancelPhysical");

        return cancelPhysicalResp;
    }

    public GetReportsResp getReports(GetReportsReq getReportsReq){
        // Pass-through overload that takes a caller-built GetReportsReq and only replaces its
        // header.
        getReportsReq.setHeader(createReqHeader(true));

        GetReportsResp getReportsResp = (GetReportsResp)requestService(getReportsReq,"getReports");

        return getReportsResp;
    }

    public PhysicalRptInfoResp getPhysicalRptInfos(PhysicalRptInfoReq physicalRptInfoReq){
        // Pass-through sent under the capitalised remote name "GetPhysicalRptInfos".
        physicalRptInfoReq.setHeader(createReqHeader(true));

        PhysicalRptInfoResp physicalRptInfoResp = (PhysicalRptInfoResp)requestService(physicalRptInfoReq,"GetPhysicalRptInfos");

        return physicalRptInfoResp;
    }

    public GetPhysicalReportListResp getPhysicalReportList(GetPhysicalReportListReq getPhysicalReportListReq){
        // Pass-through with a createReqHeader(true) header; the caller fills every other field.
        getPhysicalReportListReq.setHeader(createReqHeader(true));

        GetPhysicalReportListResp getPhysicalReportListResp = (GetPhysicalReportListResp)requestService(getPhysicalReportListReq,"getPhysicalReportList");

        return getPhysicalReportListResp;
    }

    public GetPhysicalReportDetailsResp getPhysicalReportDetails(GetPhysicalReportDetailsReq getPhysicalReportDetailsReq){
        // Pass-through with a createReqHeader(true) header; the reply is returned without logging.
        getPhysicalReportDetailsReq.setHeader(createReqHeader(true));

        GetPhysicalReportDetailsResp getPhysicalReportDetailsResp = (GetPhysicalReportDetailsResp)requestService(getPhysicalReportDetailsReq,"getPhysicalReportDetails");

        return getPhysicalReportDetailsResp;
    }

    public GetTCPointsResp getTCPoints(List<String> liApplyId, String StartDate, String EndDate, int HospId, int type, long patientId,
                                     String deptId, String branchId) {
        // applyIds, dates, HospId, type and branchId are set unconditionally. deptId is sent only
        // when non-empty and patientId only when positive.
        GetTCPointsReq getTCPointsReq = new GetTCPointsReq();
        getTCPointsReq.setHeader(createReqHeader(false));
        getTCPointsReq.setApplyIds(liApplyId);
        getTCPointsReq.setStartDate(StartDate);
        getTCPointsReq.setEndDate(EndDate);
        getTCPointsReq.setHospId(HospId);
        getTCPointsReq.setType(type);
        if(!TextUtils.isEmpty(deptId)){
            getTCPointsReq.setDeptId(deptId);
        }
        if(0 < patientId){
            getTCPointsReq.setPatientId(patientId);
        }
        getTCPointsReq.setBranchId(branchId);
        GetTCPointsResp getTCPointsResp = (GetTCPointsResp) requestService(getTCPointsReq, "getTCPoints");
        logUtil.d(TAG,"getTCPoints = " + getTCPointsResp.toString());
        return getTCPointsResp;
    }


    public GetTCDatesResp getTCDates(List<String> liApplyId, String StartDate, String EndDate, int HospId) {
        GetTCDatesReq getTCDatesReq = new GetTCDatesReq();
        getTCDatesReq.setHeader(createReqHeader(true));
        // Six '0' characters are appended to each date string before sending, so an 8-character
        // day string becomes 14 characters. A null date turns into the text "null000000" by Java
        // string concatenation.
        getTCDatesReq.setApplyIds(liApplyId);
        getTCDatesReq.setStartDate(StartDate+"000000");
        getTCDatesReq.setEndDate(EndDate+"000000");
        getTCDatesReq.setHospId(HospId);
        GetTCDatesResp getTCDatesResp = (GetTCDatesResp) requestService(getTCDatesReq, "getTCDates");
        logUtil.d(TAG,"getTCDates = " + getTCDatesResp.toString());
        return getTCDatesResp;
    }

    public AppointTCResp appointTC(List<AppointTcDto> liAppointTcDto, int AppointType, int HospId, long patientId) {
        // All four arguments are set with no checks, including the caller's list of appointment
        // entries.
        AppointTCReq appointTCReq = new AppointTCReq();
        appointTCReq.setHeader(createReqHeader(true));
        appointTCReq.setAppointTcDtos(liAppointTcDto);
        appointTCReq.setAppointType(AppointType);
        appointTCReq.setHospId(HospId);
        appointTCReq.setPatientId(patientId);
        AppointTCResp appointTCResp = (AppointTCResp) requestService(appointTCReq, "appointTC");
        logUtil.d(TAG,"appointTC = " + appointTCResp.toString());
        return appointTCResp;
    }

    public CancelTCPointResp cancelTCPoint(String applyId,int hospitalId){
        // applyId and hospitalId are set unconditionally.
        CancelTCPointReq cancelTCPointReq = new CancelTCPointReq();
        cancelTCPointReq.setHeader(createReqHeader(true));
        cancelTCPointReq.setApplyId(applyId);
        cancelTCPointReq.setHospId(hospitalId);

        CancelTCPointResp cancelTCPointResp = (CancelTCPointResp) requestService(cancelTCPointReq, "cancelTCPoint");
        logUtil.d(TAG,"CancelTCPoint = " + cancelTCPointResp.toString());
        return cancelTCPointResp;
    }

    public GetLogisticsMsgResp getLogisticsMsg(int hospitalId,String regNo,String recipeNo,String outpatientId,String orderNo){

        // Each identifier is optional: hospitalId is sent only when positive and the strings only
        // when non-empty.
        GetLogisticsMsgReq getLogisticsMsgReq = new GetLogisticsMsgReq();

        if(hospitalId > 0){
            getLogisticsMsgReq.setHospId(hospitalId);
        }

        if(!TextUtils.isEmpty(regNo)){
            getLogisticsMsgReq.setRegNo(regNo);
        }

        if(!TextUtils.isEmpty(recipeNo)){
            getLogisticsMsgReq.setRecipeNo(recipeNo);
        }

        if(!TextUtils.isEmpty(outpatientId)){
            getLogisticsMsgReq.setOutpatientId(outpatientId);
        }

        if(!TextUtils.isEmpty(orderNo)){
            getLogisticsMsgReq.setOrderNo(orderNo);
        }

        getLogisticsMsgReq.setHeader(createReqHeader(true));

        GetLogisticsMsgResp getLogisticsMsgResp = (GetLogisticsMsgResp) requestService(getLogisticsMsgReq, "getLogisticsMsg");

        return getLogisticsMsgResp;
    }
    public GetDiagnosisResp getDiagnosis(int hospitalId,String regNo,String hisPatientId){

        // The hospital id is sent only when positive and the string ids only when non-empty.
        GetDiagnosisReq getDiagnosisReq = new GetDiagnosisReq();

        if(hospitalId > 0){
            getDiagnosisReq.setHospId(hospitalId);
        }

        if(!TextUtils.isEmpty(regNo)){
            getDiagnosisReq.setRegNo(regNo);
        }

        if(!TextUtils.isEmpty(hisPatientId)){
            getDiagnosisReq.setHisPatientId(hisPatientId);
        }

        getDiagnosisReq.setHeader(createReqHeader(true));
        GetDiagnosisResp getDiagnosisResp = (GetDiagnosisResp) requestService(getDiagnosisReq, "getDiagnosis");

        return getDiagnosisResp;

    }

    public GetReceivingAddressListResp getReceivingAddressList(GetReceivingAddressListReq getReceivingAddressListReq) {
        // Pass-through that replaces only the header and logs the full reply.
        getReceivingAddressListReq.setHeader(createReqHeader(true));

        GetReceivingAddressListResp getReceivingAddressListResp = (GetReceivingAddressListResp)requestService(getReceivingAddressListReq,"getReceivingAddressList");

        logUtil.d(TAG,"getReceivingAddressList = " + getReceivingAddressListResp.toString());

        return getReceivingAddressListResp;

    }
    public AddReceivingAddressResp addReceivingAddress(AddReceivingAddressReq addReceivingAddressReq) {
        // Pass-through that replaces only the header and logs the full reply.
        addReceivingAddressReq.setHeader(createReqHeader(true));
        AddReceivingAddressResp addReceivingAddressResp = (AddReceivingAddressResp)requestService(addReceivingAddressReq,"addReceivingAddress");

        logUtil.d(TAG,"addReceivingAddress = " + addReceivingAddressResp.toString());

        return addReceivingAddressResp;

    }

    public ModifyReceivingAddressResp modifyReceivingAddress(ModifyReceivingAddressReq modifyReceivingAddressReq) {
        // Pass-through that replaces only the header and logs the full reply.
        modifyReceivingAddressReq.setHeader(createReqHeader(true));
        ModifyReceivingAddressResp modifyReceivingAddressResp = (ModifyReceivingAddressResp)requestService(modifyReceivingAddressReq,"modifyReceivingAddress");

        logUtil.d(TAG,"modifyReceivingAddress = " + modifyReceivingAddressResp.toString());

        return modifyReceivingAddressResp;

    }


    public DelReceivingAddressResp delReceivingAddress(DelReceivingAddressReq delReceivingAddressReq) {
        // Pass-through that replaces only the header and logs the full reply.
        delReceivingAddressReq.setHeader(createReqHeader(true));
        DelReceivingAddressResp delReceivingAddressResp = (DelReceivingAddressResp)requestService(delReceivingAddressReq,"delReceivingAddress");
        logUtil.d(TAG,"delReceivingAddress = " + delReceivingAddressResp.toString());

        return delReceivingAddressResp;

    }
    /**
     * 获取处方药品内容
     */
    public GetRecipesResp getRecipes(GetRecipesReq getRecipesReq) {
        // Pass-through form of getRecipes; the caller's request keeps all its fields except the
        // header.
        getRecipesReq.setHeader(createReqHeader(true));
        GetRecipesResp getRecipesResp = (GetRecipesResp) requestService(getRecipesReq, "getRecipes");
        logUtil.d(TAG,"getRecipes = " + getRecipesResp.toString());

        return getRecipesResp;
    }

    public GetPatientsResp getPatients(GetPatientsReq getPatientsReq){
        // Pass-through patient list. Unlike queryPatients, it does not reconcile the stored
        // default patient id.
        getPatientsReq.setHeader(createReqHeader(true));
        GetPatientsResp getPatientsResp = (GetPatientsResp)requestService(getPatientsReq,"getPatients");
        logUtil.d(TAG,"getPatients = " + getPatientsResp.toString());
        return getPatientsResp;

    }
    /**
     * 下单支付处方
     */
    public OrderRecipeResp orderRecipe(OrderRecipeReq orderRecipeReq) {
        // Pass-through form of orderRecipe; the caller supplies recipe ids and all other fields.
        orderRecipeReq.setHeader(createReqHeader(true));
        OrderRecipeResp orderRecipeResp = (OrderRecipeResp) requestService(orderRecipeReq, "orderRecipe");
        logUtil.d(TAG,"orderRecipe = " + orderRecipeResp.toString());
        return orderRecipeResp;
    }
    /**
     * 查询充值账户信息
     */
    public ChargeHistoryResp ChargeHistory(ChargeHistoryReq chargeHistoryReq){
        // Sent under the remote name "chargeHistory", and the reply is returned straight from the
        // cast.
        chargeHistoryReq.setHeader(createReqHeader(true));
        return (ChargeHistoryResp) requestService(chargeHistoryReq, "chargeHistory");

    }
    /**
     * 账户充值下单
     */
    public OrderChargeResp orderChargeResp(OrderChargeReq orderChargeReq){
        // Pass-through sent under the remote name "orderCharge" with a createReqHeader(true)
        // header.
        orderChargeReq.setHeader(createReqHeader(true));
        OrderChargeResp orderChargeResp = (OrderChargeResp) requestService(orderChargeReq, "orderCharge");
        return orderChargeResp;

    }

    public GetChargeBalanceResp getChargeBalanceResp(GetChargeBalanceReq getChargeBalanceReq){

        // The balance query goes over requestSslService, unlike the other charge calls.
        getChargeBalanceReq.setHeader(createReqHeader(true));
        GetChargeBalanceResp getChargeBalanceResp = (GetChargeBalanceResp) requestSslService(getChargeBalanceReq,"getChargeBalance");

        return getChargeBalanceResp;
    }

    public GetOperationsResp getOperations(int hospitalId, long patientId, int pageNo) {
        GetOperationsReq getOperationsReq = new GetOperationsReq();
        // hospitalId and patientId are set with no guard before the header is attached.
        getOperationsReq.setHospitalId(hospitalId);
        getOperationsReq.setPatientId(patientId);
        Page page=new Page();
        page.setPageNo(pageNo);
        page.setPageSize(10);
        getOperationsReq.setHeader(createReqHeader(true));
        GetOperationsResp getOperationsResp = (GetOperationsResp) requestService(getOperationsReq, "getOperations");
        logUtil.d(TAG,"getOperations = " + getOperationsResp.toString());
        return getOperationsResp;
    }

    public GetOperationInfoResp getOperationInfo(int hospitalId,String operationApplyId){
        GetOperationInfoReq getOperationInfoReq=new GetOperationInfoReq();
        // Both arguments are set unconditionally, and the reply is logged.
        getOperationInfoReq.setHospitalId(hospitalId);
        getOperationInfoReq.setOperationApplyId(operationApplyId);
        getOperationInfoReq.setHeader(createReqHeader(true));
        GetOperationInfoResp getOperationInfoResp = (GetOperationInfoResp) requestService(getOperationInfoReq, "getOperationInfo");
        logUtil.d(TAG,"getOperationInfo = " + getOperationInfoResp.toString());
        return getOperationInfoResp;
    }

    public GetTCTargetsResp getTCTargets(int hospitalId, long patientId){
        GetTCTargetsReq getTCTargetsReq=new GetTCTargetsReq();
        // Both ids are set without checks, so 0 values are sent.
        getTCTargetsReq.setHospId(hospitalId);
        getTCTargetsReq.setPatientId(patientId);
        getTCTargetsReq.setHeader(createReqHeader(true));
        GetTCTargetsResp getTCTargetsResp = (GetTCTargetsResp) requestService(getTCTargetsReq, "getTCTargets");
        logUtil.d(TAG,"getTCTargets = " + getTCTargetsResp.toString());
        return getTCTargetsResp;
    }

    public GetTCPointsResp getTCPoints(int HospId,long patientId, String StartDate, String EndDate,
                                       int type,String deptId,String equipmentId,String branchId) {
        // Compared with the list-based overload, this form has no applyIds. It also sets
        // equipmentId and branchId unconditionally.
        GetTCPointsReq getTCPointsReq = new GetTCPointsReq();
        getTCPointsReq.setHeader(createReqHeader(false));
        getTCPointsReq.setStartDate(StartDate);
        getTCPointsReq.setEndDate(EndDate);
        getTCPointsReq.setHospId(HospId);
        getTCPointsReq.setType(type);
        if(!TextUtils.isEmpty(deptId)){
            getTCPointsReq.setDeptId(deptId);
        }
        if(0 < patientId){
            getTCPointsReq.setPatientId(patientId);
        }
        getTCPointsReq.setBranchId(branchId);
        getTCPointsReq.setEquipmentId(equipmentId);
        GetTCPointsResp getTCPointsResp = (GetTCPointsResp) requestService(getTCPointsReq, "getTCPoints");
        logUtil.d(TAG,"getTCPoints = " + getTCPointsResp.toString());
        return getTCPointsResp;
    }


    public OrderTCPointResp orderTCPoint(int HospId,long patientId, String itemName, String appointTime, String scheduleId,
                                         String groupId,double groupPrice,String groupName,String pointName,String equipmentId) {

        OrderTCPointReq orderTCPointReq = new OrderTCPointReq();
        // The item, time, schedule, group and point fields are set unconditionally. patientId and
        // HospId are attached only when positive.
        orderTCPointReq.setHeader(createReqHeader(true));
        orderTCPointReq.setItemName(itemName);
        orderTCPointReq.setAppointTime(appointTime);
        orderTCPointReq.setScheduleId(scheduleId);
        orderTCPointReq.setGroupId(groupId);
        orderTCPointReq.setGroupName(groupName);
        orderTCPointReq.setGroupPrice(groupPrice);
        orderTCPointReq.setPointName(pointName);

        if(0 < patientId){
            orderTCPointReq.setPatientId(patientId);
        }

        if(0 < HospId){
            orderTCPointReq.setHospId(HospId);
        }

        if(!TextUtils.isEmpty(equipmentId)){
        }


        OrderTCPointResp orderTCPointResp = (OrderTCPointResp) requestService(orderTCPointReq, "orderTCPoint");
        logUtil.d(TAG,"getTCPoints = " + orderTCPointResp.toString());
        return orderTCPointResp;
    }


    public GetTCRecordResp getTCRecord(long recordId) {
        GetTCRecordReq getTCRecordReq = new GetTCRecordReq();
        // recordId is set with no check, so 0 or negative values are sent as given.
        getTCRecordReq.setHeader(createReqHeader(true));
        getTCRecordReq.setRecordId(recordId);

        GetTCRecordResp getTCRecordResp = (GetTCRecordResp) requestService(getTCRecordReq, "getTCRecord");
        logUtil.d(TAG,"getTCRecord = " + getTCRecordResp.toString());
        return getTCRecordResp;
    }

}

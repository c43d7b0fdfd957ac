/*
 * Base activity for the app's screens. It connects to the network services, registers two
 * broadcast receivers and drives one shared bind-card dialog through the NXBindCardListener
 * callbacks. The bind flow starts when a subclass calls callGetDictDataApi or
 * callGetDictDataWithBarApi. That stores the hospital, patient and bind type in mDialog, fetches
 * any dictionary lists not yet cached, and shows the dialog. Button presses come back through
 * onBinding, onApplication or onScanf. Each request runs on an io thread, bound to the activity
 * lifecycle, and its result is handled on the main thread, where status 0 closes the dialog. Every
 * request shows and hides the single progressDialog, which is only touched on the UI thread. The
 * class also carries navigation, empty-list, phone, website, image and click-throttle helpers and
 * several holders of shared constants.
 */
package com.neusoft.dxhospital.patient.main.base;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.bind.NXBindCardDialog;
import com.neusoft.dxhospital.patient.main.base.bind.NXBindCardListener;
import com.neusoft.dxhospital.patient.main.user.login.NXLoginActivity;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.neusoft.dxhospital.patient.ui.widget.ActionSheet;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.neusoft.dxhospital.patient.ui.widget.OnWheelViewClickListener;
import com.neusoft.dxhospital.patient.utils.zxing.CaptureActivity;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.BindInpatientNoResp;
import com.telralor.api1.tf.resp.BindMedCardResp;
import com.telralor.api1.tf.resp.DictData;
import com.telralor.api1.tf.resp.GetDictDataResp;
import com.telralor.api1.tf.resp.ModifyPatientResp;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.api1.tf.resp.RegCardNoResp;
import com.telralor.db.NXDbManager;
import com.telralor.logic.net.NetServiceImplByThriftEmark;
import com.telralor.logic.utils.JPushUtil;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.ValidateIdentification;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Subclasses get the bind dialog, the waiting dialog and the login broadcast handling by extending
 * this class. The dialog reports its buttons back here because onCreate registers this activity as
 * its listener, so onCreate must have run before any bind method is used.
 */
public class NXBaseActivity extends RxFragmentActivity implements NXBindCardListener {
    private static final String TAG = "NXBaseActivity";
    /**
     * Shared by every instance; used only for debug lines about the progress dialog and the login
     * navigation.
     */
    private static LogUtils logUtil = LogUtils.getLog();
    /**
     * Carries every bind, register and dictionary request in this class. It is assigned in
     * onCreate, so it is null before that.
     */
    protected NetServiceImplByThrift_App nioxApi;
    protected NetServiceImplByThriftEmark emart;

    //  节流 500 毫秒。
    private static final int THROTTLE_TIME = 500;
    /**
     * At most one waiting dialog exists at a time. A new show first dismisses the old one, and a
     * dismiss sets this field back to null. All reads and writes happen on the UI thread.
     */
    private ProgressDialog progressDialog;
    /**
     * A new instance is registered in each onResume and unregistered in the matching onPause, so
     * only a resumed activity reacts to the login broadcast.
     */
    private ShowLoginBroadcastReceiver showLoginBroadcastReceiver;
    /**
     * Registered in onCreate and unregistered in onDestroy. The hide broadcast therefore reaches
     * this activity for its whole life, paused or not.
     */
    private HideWaitingDialogBroadcastReceiver hideWaitingDialogBroadcastReceiver;

    //绑定、申请卡号接口回调
    private NXBindSuccessListener mListener;
    public static final int ACTIVITY_RESULT_SUCCESS = 1966;
    public static final int ACTIVITY_RESULT_ERROR = 1949;
    //回调
    public void setNXBindSuccessListener(NXBindSuccessListener listener) {
        // Only one listener is held; a later call replaces the earlier one. It is called from
        // onSucceeding.
        mListener = listener;
    }
    /**
     * Lets a subclass learn that the bind dialog reported success, without handling the dialog
     * callbacks itself.
     */
    public interface NXBindSuccessListener {
        void onSuccessfull();
    }
    //  绑定弹出框中有”绑定“按钮
    private NXBindCardDialog mDialog = null;

    /**
     * Cancelling the bind dialog needs no work in the activity; any closing is left to the dialog.
     */
    @Override
    public void onCancellation() {
    }

    /**
     * The bind type is one of five: 1 updates the ID only, 2 binds a medical card, 3 updates the
     * ID and then binds a card, 4 binds an inpatient number, and 5 updates the ID and then binds
     * an inpatient number. Any other value matches no case and nothing happens.
     */
    @Override
    public void onBinding(int type) {
        switch (type) {
            case 1://绑定证件号
                // The number is checked only when the chosen ID type's label equals the
                // identity-certificate string. Any other document type goes to the server
                // unchecked.
                if (mDialog.getIdTypeText().equals(getResources().getString(R.string.certificate_identity))) {
                    if (!ValidateIdentification.validate(mDialog.getIDNo())) {
                        // An invalid number stops here, before any waiting dialog or network call,
                        // so the user can correct it in the still-open dialog.
                        Toast.makeText(this, R.string.invalid_id, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                callBindId(type);
                break;

            case 2://绑定就诊卡号
                String cardNo = mDialog.getCardNo();
                // Shorter card numbers are left-padded with zeros to ten characters. For example,
                // "12345" has length 5, so tmp is 5 and the result is "0000012345". Numbers of ten
                // or more characters are passed on unchanged and never cut.
                if (cardNo.length() < 10) {
                    //判断是否少于10位
                    int tmp = 10 - cardNo.length();
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < tmp; i++) {
                        sb.append("0");
                    }
                    sb.append(cardNo);
                    cardNo = sb.toString();
                    // The padded value has to go back into the dialog, because callBindMedCArdApi
                    // reads the card number from mDialog and takes no parameter.
                    mDialog.setCardNo(cardNo);
                }
                callBindMedCArdApi();
                break;

            case 3://更新证件号后绑定就诊卡号
                //第一步更新证件号接口

                if (mDialog.getIdTypeText().equals(getResources().getString(R.string.certificate_identity))) {
                    if (!ValidateIdentification.validate(mDialog.getIDNo())) {
                        Toast.makeText(this, R.string.invalid_id, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The type is passed on so that the success handler of callBindId knows which
                // follow-up bind to start.
                callBindId(type);
                break;

            case 4://绑定住院号
                String inpatientNo = mDialog.getCaseNo();
                // Same zero padding as for the card number. For example, "987654321" (9
                // characters) gets one zero and becomes "0987654321".
                if (inpatientNo.length() < 10) {
                    //判断是否少于10位
                    int tmp = 10 - inpatientNo.length();
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < tmp; i++) {
                        sb.append("0");
                    }
                    sb.append(inpatientNo);
                    inpatientNo = sb.toString();
                    // Written back because callReqBindInpatientNoApi reads the number through
                    // mDialog.getCaseNo().
                    mDialog.setCaseNo(inpatientNo);
                }
                callReqBindInpatientNoApi();
                break;

            case 5://更新证件号后绑定住院号
                if (mDialog.getIdTypeText().equals(getResources().getString(R.string.certificate_identity))) {
                    if (!ValidateIdentification.validate(mDialog.getIDNo())) {
                        Toast.makeText(this, R.string.invalid_id, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Only after the ID update succeeds does callBindId call onBinding(4). That call
                // pads the inpatient number and sends it.
                callBindId(type);
                break;
        }
    }

    @Override
    public void onApplication() {
        // Asks the server to issue a new card number for the patient already set on the dialog.
        callRegCardNo();
    }

    @Override
    public void onSucceeding() {
        // If no listener has been set, the success is only seen by the dialog itself.
        if (null != mListener) {
            mListener.onSuccessfull();
        }
    }

    @Override
    public void onScanf() {
        Log.e("devuser", "-------------onScanf");
        //动态申请权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Without camera permission, the code asks for it and stops. Scanning starts again
            // from onRequestPermissionsResult if the user grants it. With permission, the capture
            // screen opens straight away.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CODE_CAMERA);
        } else {
            // The scanned value comes back in onActivityResult under SCAN_QR_CODE_REQUEST.
            Intent intent = new Intent(this, CaptureActivity.class);
            //扫描二维码
            startActivityForResult(intent, SCAN_QR_CODE_REQUEST);
        }
    }

    /**
     * A permission request code, kept apart from the activity request codes. It is matched only in
     * onRequestPermissionsResult.
     */
    private final int REQUEST_CODE_CAMERA = 10;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The call to super lets the framework forward permission results to fragments before this
        // activity handles its own code.
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        Log.e("devuser", "-------------onRequestPermissionsResult-------" + requestCode );
        switch (requestCode) {
            case REQUEST_CODE_CAMERA: {
                // The result arrays are empty when the permission request is interrupted. Calling
                // onScanf again re-checks the permission, which is now granted, and launches the
                // capture screen. A denial ends silently.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onScanf();
                }
                return;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is taken as a scan only when both the request code (4) and the result code (8)
        // match. Cancelled or other results are ignored here, though super has already seen them.
        if (SCAN_QR_CODE_REQUEST == requestCode && SCAN_QR_CODE_SUCCESSFUL == resultCode) {
            try {
                // A null data intent throws inside the try and is swallowed, leaving the dialog
                // unchanged. A missing extra shows the text "null" in the toast, because a null
                // string joined to "" becomes "null".
                Toast.makeText(this, data.getStringExtra(MED_CARD_NO) + "", Toast.LENGTH_SHORT).show();
                mDialog.setScanfCardNo(data.getStringExtra(MED_CARD_NO));
            } catch (NullPointerException e) {
            } catch (Exception e) {
            }
        }

    }

    //  scan  二维码扫描
    public static final int SCAN_QR_CODE_REQUEST = 4;
    /**
     * Result code the capture screen must return for onActivityResult to accept the scanned
     * number.
     */
    public static final int SCAN_QR_CODE_SUCCESSFUL = 8;
    /**
     * Intent extra key under which the scanned card number is read from the capture result.
     */
    public static final String MED_CARD_NO = "medCardNo";

    /**
     * Reads the hospital id, patient id and inpatient number from mDialog, so the dialog must be
     * set up first. onBinding(4) pads the number before calling this. bindToLifecycle unsubscribes
     * when the activity's lifecycle ends, so no late result touches a destroyed screen.
     */
    public void callReqBindInpatientNoApi() {
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<BindInpatientNoResp>() {
            @Override
            public void call(Subscriber<? super BindInpatientNoResp> subscriber) {
                // The request is skipped if the subscriber has already gone, for example after the
                // lifecycle binding has ended.
                if (!subscriber.isUnsubscribed()) {
                    try {
                        // This is a blocking call on the io thread. Any exception it throws is
                        // turned into onError below.
                        subscriber.onNext(nioxApi.bindInpatientNo(mDialog.getHospId(), mDialog.getPatientId(), mDialog.getCaseNo()));
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).compose(this.<BindInpatientNoResp>bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BindInpatientNoResp>() {
                    @Override
                    public void onCompleted() {
                        System.out.println();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the waiting dialog is hidden and the bind dialog is left
                        // open, with no message to the user.
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(BindInpatientNoResp resp) {
                        hideWaitingDialog();
                        // A null response, a null header or a non-zero status also leaves the bind
                        // dialog open. Only status 0 closes it.
                        if (null != resp) {
                            RespHeader header = resp.getHeader();
                            if (null != header) {
                                int status = header.getStatus();
                                if (status == 0) {
                                    mDialog.disappearOnSucceeding();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Same pattern as callReqBindInpatientNoApi. It also sends the card type the user picked from
     * the list that getCardTypeApi fetched, and the card number already zero-padded by
     * onBinding(2).
     */
    private void callBindMedCArdApi() {
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<BindMedCardResp>() {
            @Override
            public void call(Subscriber<? super BindMedCardResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        // All four values come from mDialog at the moment the io thread runs, not
                        // at the moment the button was pressed.
                        subscriber.onNext(nioxApi.bindMedCard(mDialog.getHospId(), mDialog.getPatientId(), mDialog.getCardType(), mDialog.getCardNo()));
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).compose(this.<BindMedCardResp>bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BindMedCardResp>() {
                    @Override
                    public void onCompleted() {
                        System.out.println();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(BindMedCardResp resp) {
                        hideWaitingDialog();
                        if (null != resp) {
                            RespHeader header = resp.getHeader();
                            if (null != header) {
                                int status = header.getStatus();
                                if (status == 0) {
                                    mDialog.disappearOnSucceeding();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Updates the patient record with the new ID number and ID type from the dialog. Every other
     * field is copied from the PatientDto given in callGetDictData*Api. The type is final so the
     * main-thread handler can pick the follow-up step.
     */
    private void callBindId(final int type) {
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<ModifyPatientResp>() {
            @Override
            public void call(Subscriber<? super ModifyPatientResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        // The ID type and child flag go through Integer.parseInt. A non-numeric or
                        // null value throws inside the try and ends in onError, as does a null
                        // PatientDto. In each case the waiting dialog is hidden and nothing else
                        // happens.
                        subscriber.onNext(nioxApi.modifyPatient(mDialog.getPatientId(), mDialog.getmPatientDto().getName(), Integer.valueOf(mDialog.getmPatientDto().getGender()), mDialog.getmPatientDto().getPhoneNo(), mDialog.getIDNo(), Integer.parseInt(mDialog.getIdType()), mDialog.getmPatientDto().getBornDate(), mDialog.getmPatientDto().getAddress(), Integer.parseInt(mDialog.getmPatientDto().getIsChild())));
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).compose(this.<ModifyPatientResp>bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ModifyPatientResp>() {
                    @Override
                    public void onCompleted() {
                        System.out.println();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(ModifyPatientResp resp) {
                        // The waiting dialog is hidden before any follow-up. The chained bind for
                        // types 3 and 5 shows its own dialog again.
                        hideWaitingDialog();
                        if (null != resp) {
                            RespHeader header = resp.getHeader();
                            if (null != header) {
                                int status = header.getStatus();
                                if (status == 0) {
                                    // Types 3 and 5 run two calls in a row: the patient's id is
                                    // updated first, and only on status 0 does the card or
                                    // inpatient-number bind start, as types 2 and 4 do it (number
                                    // padded to ten characters). That second call shows its own
                                    // waiting dialog. Any other type closes nothing here.
                                    if (type==3){
                                        onBinding(2);
                                    }
                                    if (type==5){
                                        onBinding(4);
                                    }
                                    // Type 1 is an ID-only update, so it is complete here and the
                                    // dialog closes.
                                    if (type==1){
                                        mDialog.disappearOnSucceeding();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The cast narrows the long patient id to an int, so only its low 32 bits reach regCardNo. The
     * other bind calls send the full long.
     */
    private void callRegCardNo() {
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<RegCardNoResp>() {
            @Override
            public void call(Subscriber<? super RegCardNoResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        // The hospital id and patient id are the ones stored on the dialog by
                        // callGetDictData*Api.
                        subscriber.onNext(nioxApi.regCardNo(mDialog.getHospId(), (int) mDialog.getPatientId()));
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).compose(this.<RegCardNoResp>bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegCardNoResp>() {
                    @Override
                    public void onCompleted() {
                        System.out.println();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(RegCardNoResp resp) {
                        hideWaitingDialog();
                        if (null != resp) {
                            RespHeader header = resp.getHeader();
                            if (null != header) {
                                int  status = header.getStatus();
                                if (status == 0) {
                                    mDialog.disappearOnSucceeding();
                                }
                            }
                        }
                    }
                });
    }



    /**
     * Card-type dictionary, cached for the life of this activity instance. It stays null until a
     * fetch returns status 0 with at least one entry. Once set, it is never fetched again, even if
     * a later call names a different hospital.
     */
    protected List<DictData> dictDataList = null;
    /**
     * ID-type dictionary, cached the same way as dictDataList. Both lists are also handed to the
     * same mDialog, so a cached list is already present there.
     */
    protected List<DictData> idTypeDataList = null;

    /**
     * Same as callGetDictDataApi, except that it marks the dialog with setBar(true). The dialog is
     * configured and shown at once, and any missing lists arrive in it asynchronously.
     */
    public final void callGetDictDataWithBarApi(int hospId, String hostName, long patientId, String patientName, int type, PatientDto mPatientDto) {
        mDialog.setHint(hostName,patientName);
        mDialog.setHospId(hospId);
        mDialog.setPatientId(patientId);
        mDialog.setType(type);
        mDialog.setBar(true);
        mDialog.setmPatientDto(mPatientDto);
        // Types 1 and 5 need only ID types, type 2 needs only card types, and type 3 needs both.
        // Type 4 (inpatient number) fetches nothing.
        if (type == 1 || type == 5) {
            if (null == idTypeDataList) {
                getIdTypeApi(hospId);
            }
        } else if (type == 2) {
            if (null == dictDataList) {
                getCardTypeApi(hospId);
            }
        } else if (type == 3) {
            if (null == idTypeDataList) {
                getIdTypeApi(hospId);
            }
            if (null == dictDataList) {
                getCardTypeApi(hospId);
            }
        }
        // The dialog appears before the fetches finish. The waiting dialog sits on top until a
        // fetch ends.
        mDialog.appear(false);
    }

    /**
     * The entry point without the bar flag. It stores the hospital, patient, bind type and patient
     * record on the dialog, which the later bind calls all read back from mDialog.
     */
    public final void callGetDictDataApi(int hospId, String hostName, long patientId, String patientName, int type, PatientDto mPatientDto) {
        mDialog.setHint(hostName,patientName);
        mDialog.setHospId(hospId);
        mDialog.setPatientId(patientId);
        mDialog.setType(type);
        mDialog.setBar(false);
        mDialog.setmPatientDto(mPatientDto);
        if (type == 1 || type == 5) {
            if (null == idTypeDataList) {
                getIdTypeApi(hospId);
            }
        } else if (type == 2) {
            if (null == dictDataList) {
                // For type 3 both fetches can run at once. Since there is only one waiting dialog,
                // the second show replaces the first, and whichever fetch ends first hides it.
                getCardTypeApi(hospId);
            }
        } else if (type == 3) {
            if (null == idTypeDataList) {
                getIdTypeApi(hospId);
            }
            if (null == dictDataList) {
                getCardTypeApi(hospId);
            }
        }
        mDialog.appear(false);
    }

    //  获取卡类型
    private void getCardTypeApi(final int hospId) {
        // Fetches the "MARK_TYPE" dictionary for the given hospital and caches it as the card-type
        // list.
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<GetDictDataResp>() {
            @Override
            public void call(Subscriber<? super GetDictDataResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        subscriber.onNext(nioxApi.getDictData(hospId, "MARK_TYPE"));
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).compose(this.<GetDictDataResp>bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetDictDataResp>() {
                    @Override
                    public void onCompleted() {
                        System.out.println();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetDictDataResp resp) {
                        hideWaitingDialog();
                        hideWaitingDialog();
                        if (null != resp) {
                            RespHeader header = resp.getHeader();
                            if (null != header) {
                                int status = header.getStatus();
                                // An empty list or a non-zero status leaves the cache null, so the
                                // next callGetDictData*Api for a type that needs it fetches again.
                                if (status == 0 && resp.getDictDatasSize() != 0) {
                                    dictDataList = resp.getDictDatas();
                                    // The dialog gets the list only here, so a failed fetch leaves
                                    // its card-type choices as they were.
                                    mDialog.setDictDatas(resp.getDictDatas());

                                }
                            }
                        }
                    }
                });
    }

    //  获取证件类型
    private void getIdTypeApi(final int hospId) {
        // Fetches the "PAPERS_TYPE" dictionary for the given hospital and caches it as the ID-type
        // list.
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<GetDictDataResp>() {
            @Override
            public void call(Subscriber<? super GetDictDataResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        subscriber.onNext(nioxApi.getDictData(hospId, "PAPERS_TYPE"));
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).compose(this.<GetDictDataResp>bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetDictDataResp>() {
                    @Override
                    public void onCompleted() {
                        System.out.println();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetDictDataResp resp) {
                        hideWaitingDialog();
                        hideWaitingDialog();
                        if (null != resp) {
                            RespHeader header = resp.getHeader();
                            if (null != header) {
                                int status = header.getStatus();
                                // The same rule as for card types: only status 0 with at least one
                                // entry fills the cache and the dialog.
                                if (status == 0 && resp.getDictDatasSize() != 0) {
                                    idTypeDataList = resp.getDictDatas();
                                    mDialog.setIdTypeDataList(resp.getDictDatas());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The order matters: the dialog and its listener are set up right after super, before the
     * services and receivers, so everything the bind methods need exists once onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is created once per activity and reused for every bind type. Its stored
        // hospital, patient and type are overwritten by each callGetDictData*Api call.
        mDialog = new NXBindCardDialog(this);
        mDialog.setDialogListener(this);
        NXDbManager.initialize(this);
        LogUtils.getLog().d(TAG, this.getClass().getSimpleName());
        // Both services are fetched through getInstance with the application context.
        this.nioxApi = NetServiceImplByThrift_App.getInstance(getApplicationContext());
        this.emart = NetServiceImplByThriftEmark.getInstance(getApplicationContext());
        hideWaitingDialogBroadcastReceiver = new HideWaitingDialogBroadcastReceiver();
        IntentFilter hideWaitingDialogFilter = new IntentFilter();
        hideWaitingDialogFilter.addAction(BroadcastAction.HIDE_WAITING_DIALOG);
        // The receiver is paired with the unregister in onDestroy, not onPause, so a hide
        // broadcast still clears the waiting dialog of a paused activity.
        registerReceiver(hideWaitingDialogBroadcastReceiver, hideWaitingDialogFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new receiver object is created on every resume. The one from the previous resume was
        // already unregistered in onPause.
        this.showLoginBroadcastReceiver = new ShowLoginBroadcastReceiver();
        IntentFilter showLoginFilter = new IntentFilter();
        showLoginFilter.addAction(BroadcastAction.SHOW_LOGIN);
        registerReceiver(showLoginBroadcastReceiver, showLoginFilter);


    }

    @Override
    protected void onPause() {
        super.onPause();

        // This must stay paired with the registration in onResume. Android throws
        // IllegalArgumentException when asked to unregister a receiver that is not registered.
        unregisterReceiver(showLoginBroadcastReceiver);

        // Leaving the foreground always clears any waiting dialog, even if a request is still
        // running.
        hideWaitingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate.
        unregisterReceiver(hideWaitingDialogBroadcastReceiver);
        // onDestroy already runs on the main thread, so the dialog is dismissed directly rather
        // than through runOnUiThread.
        if (null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Cancelable variant: touching outside the dialog or pressing back closes it.
     */
    public void showWaitingDialog() {
        showWaitingDialog(getResources().getString(R.string.please_wait), true);
    }

    /**
     * Non-cancelable variant: neither touch nor the back key closes it. Only hideWaitingDialog,
     * the hide broadcast, onPause or onDestroy can.
     */
    public void showWaitingDialogCannotCancel() {
        showWaitingDialog(getResources().getString(R.string.please_wait), false);
    }

    /**
     * The work is posted with runOnUiThread, so this may be called from any thread. Any dialog
     * already showing is dismissed first. When flag is true, touch-outside and the back key close
     * it; when false, they do not.
     */
    public void showWaitingDialog(final String message, final boolean flag) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                try {
                    progressDialog = new ProgressDialog(NXBaseActivity.this);
                    progressDialog.setMessage(message);
                    progressDialog.setIndeterminate(true);
                    if (flag) {
                        progressDialog.setCanceledOnTouchOutside(true);

                        // Returning false lets the back key go on to the dialog's normal cancel
                        // handling. The listener only makes sure the field is cleared as well.
                        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dismissProgressDialog();
                                }

                                return false;
                            }
                        });
                    }
                    // This single flag sets both the back-key cancel and, through the branch
                    // above, the touch-outside close.
                    progressDialog.setCancelable(flag);
                    progressDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Posted to the UI thread so that io-thread or receiver callers can use it. It does nothing
     * when no dialog is showing.
     */
    public void hideWaitingDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Must run on the UI thread. Its callers are the runOnUiThread blocks, the back-key listener
     * and, through them, onPause. The field is cleared even when dismiss throws, so the next show
     * starts fresh.
     */
    private void dismissProgressDialog() {
        logUtil.d(TAG, "progressDialog == null :" + (progressDialog == null));
        if (null != progressDialog) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressDialog = null;
        }
    }


    /**
     * Builds an ActionSheet from the given strings with a cancel button, and sends wheel changes
     * to onOkClickListener. Touching outside the menu closes it.
     */
    public void showWheelView(String[] array, OnWheelViewClickListener onOkClickListener, OnWheelViewClickListener onDisClickedListener) {
        ActionSheet menuView = new ActionSheet(NXBaseActivity.this);
        menuView.setCancelButtonTitle(getString(R.string.cancle));
        menuView.addItems(array);
        menuView.setWheelChangedListener(onOkClickListener);
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    public int resultCode = -1;


    int position = 0;

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a login screen already in the task and removes the
     * activities above it, instead of stacking a second one. It is started for a result with
     * request code 0, the same value as REQUEST_DEFAULT_CODE.
     */
    protected void toLoginAction() {
        Intent intent = new Intent(this, NXLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        startActivityForResult(intent, 0);
        logUtil.d(TAG, "toLoginAction");
    }


    /**
     * Passes HomeTabIndex.TREATMENT (3) under HOME_TAB_INDEX so the home screen is asked to open
     * that tab. Only CLEAR_TOP is set here, while backToHome adds SINGLE_TOP.
     */
    protected void toHomeTreatmentAction() {
        Intent intent = new Intent(this, NXHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(IntentExtraKey.HOME_TAB_INDEX, HomeTabIndex.TREATMENT);
        startActivity(intent);
    }

    /**
     * Clears the activities above the home screen and reuses it, sending no tab extra.
     */
    protected void backToHome() {
        Intent intent = new Intent(this, NXHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * The login state lives in the application object, so every activity sees the same answer.
     */
    protected boolean isLogin() {
        NioxApplication app = NioxApplication.getInstance(this);
        return app.isLogin();
    }

    /**
     * Inflated with no parent, so the layout parameters are set here to fill the parent. A null or
     * empty message keeps the text defined in the layout.
     */
    protected View noDataBackgroundView(String noDataMessage) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(this).inflate(R.layout.no_data_background_content, null);
        view.setLayoutParams(lp);
        if (!TextUtils.isEmpty(noDataMessage)) {
            TextView tvNoDataMessage = (TextView) view.findViewById(R.id.tv_no_data_message);
            tvNoDataMessage.setText(noDataMessage);
        }
        return view;
    }

    /**
     * The view is added to the list's direct parent, which must be a ViewGroup, and then set as
     * the list's empty view so it shows only while the adapter has no items. Each call adds
     * another view.
     */
    protected void setNoDataBackgroundView(ListView listView, String noDataMessage) {
        View noDataBackgroundView = noDataBackgroundView(noDataMessage);
        ViewGroup parentView = (ViewGroup) listView.getParent();
        parentView.addView(noDataBackgroundView);
        listView.setEmptyView(noDataBackgroundView);
    }

    /**
     * Same as the ListView version, for NXRecyclerView and its own setEmptyView.
     */
    protected void setNoDataBackgroundView(NXRecyclerView recyclerView, String noDataMessage) {
        View noDataBackgroundView = noDataBackgroundView(noDataMessage);
        ViewGroup parentView = (ViewGroup) recyclerView.getParent();
        parentView.addView(noDataBackgroundView);
        recyclerView.setEmptyView(noDataBackgroundView);
    }

    //拨打电话的方法
    public void callTel(final String telNo, final String alertMessage) {

        // Asks for confirmation before dialing. Confirming opens the dialer with the number filled
        // in through ACTION_DIAL, which does not place the call itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.alert_dialog_title));
        builder.setMessage(alertMessage);
        builder.setPositiveButton(getString(R.string.certify), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // If no app can handle the dial intent, startActivity throws. The error is printed
                // and a toast tells the user the call cannot be made.
                try {
                    // 拨打电话
                    Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + telNo));
                    startActivity(phoneIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    JPushUtil.showToast(getString(R.string.cant_call_tel), getApplicationContext());
                }
            }
        });
        // Cancel only closes the prompt; nothing is dialed.
        builder.setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Opens the URL stored in the share_title_url string resource in whatever app handles
     * ACTION_VIEW for it.
     */
    public void toWebsite() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(getString(R.string.share_title_url));
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * True only when external storage is in the mounted (read-write) state. The read-only state
     * counts as false.
     */
    public boolean hasSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * ".png" is added when the URL lacks it. For example, "img/a" becomes "img/a.png", "img/a.png"
     * is kept, and "img/a.jpg" becomes "img/a.jpg.png". A null or empty URL loads nothing and
     * leaves the ImageView as it was. id is the drawable Glide shows if loading fails.
     */
    public void load(String url, ImageView iv, int id) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.endsWith(".png")) {
                url += ".png";
            }
            Glide.with(this)
                    .load(url)
                    .error(id)
                    .into(iv);
        }
    }

    /**
     * throttleFirst lets the first click in each 500 ms window through and drops the rest, so a
     * quick double tap runs action1 once. bindToLifecycle ends the subscription with the activity.
     */
    public final void initClick(View view, Action1<Void> action1) {
        RxView.clicks(view).throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS).compose(this.<Void>bindToLifecycle()).subscribe(action1);
    }

    /********************
     * --------------------------
     * 常用变量
     * ------------------------
     *******************/
    public final class IntentExtraKey {
        /**
         * Intent extra keys shared across activities. The sender and the receiver must use the
         * same string, so changing a value here changes it for both sides at once.
         */
        public static final String BRANCH_ID = "branchId";
        public static final String IS_SUPPORT_ST_INS = "isSupportStIns";
        public static final String DOC_ID = "docId";
        public static final String DOC_IMG = "docImg";
        public static final String IS_EXPERT = "isExpert";
        public static final String IS_RECOMMEND = "isRecommend";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String ADDRESS = "address";
        public static final String SHOW_DESC = "showDesc";
        public static final String DOC_REMARK = "docRemark";
        public static final String COMDEPT_ID = "comDeptId";
        public static final String TARGET_TYPE = "targetType";
        public static final String REGED_COUNT = "reged_count";
        public static final String TOTAL_VISITED = "total_visited";
        public static final String TARGET_ID = "targetId";
        public static final String REG_ID = "regId";
        public static final String PATIENT_IMG = "patientImg";
        public static final String PATIENT_NAME = "patientName";
        public static final String DEPT_NAME = "deptName";
        public static final String DEPT_ID = "deptId";
        public static final String HOSP_NAME = "hospName";
        public static final String EVALUATE = "evaluate";
        public static final String IS_SYMPTOM_COMMIT = "is_symptom_commit";
        public static final String CALENDAR_DATE_SELECTED = "calendarDateSelected";
        public static final String SCHEDULE_DATE = "scheduleDate";
        public static final String LOCATION = "location";
        public static final String HOSP_ID = "hospId";
        public static final String DEPT_CODE = "deptCode";
        public static final String HIS_DEPT_ID = "hisDeptId";
        public static final String HIS_DOC_ID = "hisDocId";
        public static final String IS_NEED_FINISH_SELF = "isNeedFinishSelf";
        public static final String DESC = "desc";
        public static final String HOSP_COMPOUND = "hospCompound";
        public static final String HEALTH_NEWS_URL = "health_news_url";
        public static final String HOME_TAB_INDEX = "homeTabIndex";
        public static final String MODIFY_PHONE_NO = "modify_phone_no";
        public static final String PHONE_NO = "phone_no";
        public static final String MODIFY_PWD = "modify_pwd";
        public static final String TIME_STR = "timeStr";
        public static final String POINT_ID = "pointId";
        public static final String POINT_NAME = "pointName";
        public static final String TOTAL_FEE = "totalFee";
        public static final String SUM_FEE = "sumFee";
        public static final String PUB_FEE = "pubFee";
        public static final String CCR_REG_FEE = "ccr_reg_fee";
        public static final String POINT_TYPE = "pointType";
        public static final String POINT_DATE = "pointDate";
        public static final String IS_CHILD = "isChild";
        public static final String MARK_NO = "mark_no";
        public static final String CARD_NO = "card_no";
        public static final String PATIENT_ID = "patientId";
        public static final String PAPERS_NO = "papersNo";
        public static final String LOCAL_FOLDER_NAME = "local_folder_name";
        public static final String TOTAL_RECIPE = "totalRecipe";
        public static final String REPORT_ID = "report_id";
        public static final String REPORT_NAME = "report_name";
        public static final String REPORT_TYPE = "report_type";
        public static final String AD_CODE = "adCode";
        public static final String IS_FROM_DOC_MAIN_PAGE = "isFromDocMainPage";
        public static final String IS_FROM_SCHEDULE = "isFromSchedule";
        public static final String REG_LEVEL_ID = "regLevelId";
        public static final String REG_LEVEL_NAME = "regLevelName";
        public static final String HOSP_AREA = "hospArea";
        public static final String HOSP_ADDRESS_URL = "hospAddressUrl";
        public static final String HOSP_IMG_URL = "hospImgUrl";
        public static final String DISCOUNT = "disount";
        public static final String OUT_TIME = "outTime";
        public static final String PAY_INFO = "payInfo";
        public static final String PAY_TYPE = "payType";
        public static final String ORDER_ID = "orderId";
        public static final String IS_NEED_PAY = "isNeedPay";
        public static final String SYMPTOM = "symptom";
        public static final String SUCEDULE_TYPE = "sucedule_type";
        public static final String CONSULT_ID = "consult_id";
        public static final String PICS = "pics";
        public static final String BAR_CODE = "barCode";
        public static final String CHECK_NAME = "checkName";
        public static final String CHECK_PRICE = "checkPrice";
        public static final String DISEASE = "disease";
        public static final String DISTRICT = "district";
        public static final String INPATIENTNO = "inpatientNo";
        public static final String HEADURL = "headUrl";
        public static final String GENDER = "gender";
        public static final String SUBCATEGORY = "subCategory";
        public static final String CATEGORY = "Category";
        public static final String TEL = "tel";
        public static final String FROM_HOSP = "fromHosp";
        public static final String FROM_HOSP_TITLE = "fromHospTitle";
        public static final String FROM_TYPE = "from_type";
        public static final String EQUIPMENT_ID = "equipmentId";
        public static final String FROM_MED = "from_med";
        public static final String RELATION_ID = "relationID";
        public static final String RELATION_NAME = "relationName";
        public static final String CAME_FROM = "cameFrom";
        public static final String DOC_NAME = "docName";
        public static final String MARK_TYPE_NAME = "mark_type_name";
        public static final String MARK_TYPE_ID = "mark_type_id";
        public static final String INPATIENT_RECORD_ID = "inpatientRecordId";
        public static final String KEY_INPATIENT_INFO = "keyInpatientInfo";
        public static final String START_TIME = "startTime";
        public static final String END_TIME = "endTime";
        public static final String KEY_DISPLAY_DAY = "keyDisplayDay";
        public static final String GROUP_ID = "groupId";
        public static final String MESSAGE_ID = "messageId";
        public static final String TEL_LIST = "telList";
    }
    /**
     * Actions the two receivers below listen for. HIDE_WAITING_DIALOG reaches every created
     * activity of this type, while SHOW_LOGIN reaches only resumed ones.
     */
    public final class BroadcastAction {
        public static final String SHOW_LOGIN = "android.intent.action.ShowLogin.BroadcastReceiver";
        public static final String HIDE_WAITING_DIALOG = "android.intent.action.HideWaitingDialog.BroadcastReceiver";
    }
    /**
     * Values sent under IntentExtraKey.HOME_TAB_INDEX. They run 0 to 4 in the same order as the
     * names in HomeTabTag.
     */
    public final class HomeTabIndex {
        public static final int GUIDE = 0;
        public static final int HOSPITAL = 1;
        public static final int MESSAGE = 2;
        public static final int TREATMENT = 3;
        public static final int USER = 4;
    }
    /**
     * Result codes passed back through setResult. LOGIN_FAILED_RESULT_CODE (-1) has the same value
     * as Activity.RESULT_OK, and DEFAULT_RESULT_CODE_FAILED (0) the same as RESULT_CANCELED, so a
     * receiver comparing against either gets both.
     */
    public final class ActivityResultCode {
        public static final int LOGIN_FAILED_RESULT_CODE = -1;
        public static final int DEFAULT_RESULT_CODE_FAILED = 0;
        public static final int BIND_CARD_RESULT_CODE_SUCCESS = 1;
        public static final int LOGIN_SUCCESS_RESULT_CODE = 2;
        public static final int SELECT_PATIENT_RESULT_CODE = 3;
        public static final int PERSON_INFO_RESULT_CODE_SUCCESS = 4;
        public static final int SELECT_HOSP_RESULT_CODE = 5;
        public static final int PAY_SUCCESS_RESULT_CODE = 6;
        public static final int CERTAIN_DATE_SELECTED_ON_CALENDAR = 7;
        public static final int FILTRATE_DOCTOR_RESULT_CODE = 8;
        public static final int SIGN_UP_SUCCESS_RESULT_CODE = 9;
        public static final int FIND_PWD_SUCCESS_RESULT_CODE = 10;
        public static final int BACK_FROM_TREATMENT_DETAIL_CODE = 11;
        public static final int BACK_FROM_BIND_CARD_HOSP_CODE = 12;
        public static final int BACK_FROM_MODIFY_USER_NAME = 13;
        public static final int BACK_FROM_MODIFY_PHONE_NUM = 14;
        public static final int BACK_FROM_IN_PATIENT = 15;
        public static final int BACK_FROM_ADD_FAMILY = 16;
        public static final int BACK_FROM_EVALUATION = 17;
        public static final int BACK_FROM_PAY = 18;
        public static final int BACK_FROM_INSURANCE_MESSAGE_INFO = 19;
        public static final int BACK_FROM_HEALTH_CARD = 20;
        public static final int BACK_FROM_SYMPTOM = 21;
        public static final int BACK_FROM_PHOTOGRAPH = 22;
        public static final int BACK_FROM_MESSAGE_SETTING = 23;
        public static final int BACK_FROM_MODIFY_NICK_NAME = 24;
        public static final int BACK_FROM_ZHONGJIN_CHOOSE_CARD = 25;
        public static final int BACK_FROM_ZHONGJIN_ADD_CARD = 26;
        public static final int BACK_FROM_CICC_PAY_RESULT = 27;
        public static final int BACK_FROM_CICC_PAY_DETAIL = 28;
        public static final int RESULT_CODE_FROM_SUCCESS = 29;
        public static final int MODIFY_CARDS_SUCCESS = 30;
        public static final int BIND_INPATIANT_NO_RESULT_CODE_SUCCESS = 31;
        public static final int ADD_FIRST_PATIENT_CODE_SUCCESS=32;
        public static final int ADD_FIRST_PATIENT_CODE_FAILED=33;
        public static final int MODIFY_INPATIENTNO_SUCCESS=34;
        public static final int ADVANCE_HOSPITALIZATION_SUCCESS=35;
    }
    /**
     * Request codes for startActivityForResult. DISCHARGED_CALENDAR_CODE shares the value 4 with
     * SCAN_QR_CODE_REQUEST, and onActivityResult here tells them apart only by result code 8.
     */
    public final class ActivityRequestCode {
        public static final int REQUEST_DEFAULT_CODE = 0;
        public static final int SELECT_PATIENT_REQUEST_CODE = 1;
        public static final int PAY_REQUEST_CODE = 3;

        /**
         * 完善个人资料返回码
         */
        public static final int COMPLETE_PERSONAL_INFO_CODE = 2;
        public static final int DISCHARGED_CALENDAR_CODE = 4;
        public static final int USER_MODIFY_CODE = 5;
        public static final int IN_PATIENT_REQUEST_CODE = 6;
        public static final int START_ALBUM_REQUESTCODE = 7;
        public static final int CAMERA_WITH_DATA_REQUESTCODE = 8;
        public static final int CROP_RESULT_CODE = 9;

        public static final int REQUEST_CODE_ADD_FAMILY = 10;
        public static final int REQUEST_CODE_INSURANCE_MESSAGE_INFO = 11;
        public static final int REQUEST_CODE_SYMPTOM_CONSULT = 12;
        public static final int REQUEST_CODE_GETIMAGE_BYCROP = 13;
        public static final int REQUEST_CODE_ALBUM = 14;
        public static final int REQUEST_CODE_PREGNENT = 15;
        public static final int REQUEST_CODE_ZHONGJIN_ADD_CARD = 16;
        public static final int REQUEST_CODE_ADD_FIRST_PATIENT = 17;
    }
    /**
     * Bundle key for saving the selected home tab across recreation.
     */
    public final class OnSaveInstanceKey {
        public static final String TAB_INDEX = "tabIndex";
    }
    /**
     * Tab tags listed in the same order as the HomeTabIndex values, from GUIDE (0) to USER (4).
     */
    public final class HomeTabTag {
        public static final String GUIDE = "Guide";
        public static final String HOSPITAL = "Hospital";
        public static final String MESSAGE = "Message";
        public static final String TREATMENT = "Treatment";
        public static final String USER = "User";
    }


    /********************
     * --------------------------
     * 广播
     * ------------------------
     *******************/
    private class HideWaitingDialogBroadcastReceiver extends BroadcastReceiver {
        /**
         * Runs on the main thread. hideWaitingDialog still posts through runOnUiThread, which then
         * runs at once.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            hideWaitingDialog();
        }
    }

    /*********
     * --------------------------
     * 广播接收者
     * ------------------------
     ********/
    private class ShowLoginBroadcastReceiver extends BroadcastReceiver {
        /**
         * Each resumed activity that receives the broadcast opens the login screen, and CLEAR_TOP
         * with SINGLE_TOP keeps that to one instance in the task.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("devuser", "------------toLoginAction" );
            toLoginAction();
        }
    }
}

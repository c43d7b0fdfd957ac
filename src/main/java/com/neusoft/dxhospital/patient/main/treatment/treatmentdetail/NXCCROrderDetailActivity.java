/*
 * Shows one registration order. On every resume it reads the hospital, registration and doctor ids
 * from the launching intent, fetches the registration on an IO thread and, when the header reports
 * success, stores the response in getRegResp and fills the views from it. The order, complaint and
 * cloud statuses copied from that response decide which of the confirm, cancel, pay-prompt and
 * ask-record views are visible. Status 0 also starts a background thread that counts the payment
 * deadline down on screen. The confirm button opens the complaint or payment screen or asks to
 * cancel, and a cancel the server accepts shows a toast, sets result 11 and closes the screen.
 */
package com.neusoft.dxhospital.patient.main.treatment.treatmentdetail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.cloudconsultroom.register.NXAddChiefComplaintActivity;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.CancelRegResp;
import com.telralor.api1.tf.resp.GetRegResp;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NXCCROrderDetailActivity extends NXBaseActivity{
    public static final String TAG = "NXCCROrderDetailActivity";
    private static LogUtils logUtil = LogUtils.getLog();
    private static final int REQUEST_CODE_TREATMENT = 0x1000;

    private Context mContext;

    @ViewInject(R.id.img_header)
    private ImageView img_header;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_card_num)
    private TextView tv_card_num;
    @ViewInject(R.id.tv_department)
    private TextView tv_department;
    @ViewInject(R.id.tv_doc_name)
    private TextView tv_doc_name;
    @ViewInject(R.id.tv_register_time)
    private TextView tv_register_time;
    @ViewInject(R.id.tv_queue_num)
    private TextView tv_queue_num;
    @ViewInject(R.id.tv_consult_fee)
    private TextView tv_consult_fee;
    @ViewInject(R.id.btn_cancel)
    private Button btn_cancel;
    @ViewInject(R.id.btn_confirm)
    private Button btn_confirm;
    @ViewInject(R.id.tv_pay_prompt)
    private TextView tvPayPrompt;
    @ViewInject(R.id.tv_pay_time_dead_line)
    private TextView tvPayTimeDeadLine;
    @ViewInject(R.id.iv_msg_read)
    private ImageView iv_msg_read;
    @ViewInject(R.id.rl_ccr_ask_record)
    private RelativeLayout rlCCRAskRecord;
    @ViewInject(R.id.line_ccr_ask_record)
    private View line_ccr_ask_record;

    /**
     * hisReqNo and regNo are both filled from the response's registration number.
     */
    private String hisReqNo;
    private String patientId;
    private String barCode;
    private String outPatientCardNo;
    private String regNo;
    private String orderNo;
    private int statusId;
    private long outTime;
    private int hospId;
    private String orderId;
    /**
     * Stays -1 until the intent or the response supplies a registration id; callGetReg sends
     * whatever value this holds.
     */
    private long regId = -1;
    private String fee;
    private String targetId;
    private String docId;
    /**
     * Seconds left to pay; the countdown thread decrements it and updateRemainTime reads it on the
     * UI thread.
     */
    private long remainSeconds;
    /**
     * Thread for the current countdown; it is interrupted on destroy and before each new page
     * state, so an old thread stops at its next sleep.
     */
    private Thread countdown;
    private int complaintStatus;
    private int cloudStatus;
    private int cloudVisit;
    /**
     * Replaced on every cancel request.
     */
    TaskScheduler.Builder builder ;
    /**
     * Last response with a success header; it is null until the first success and keeps its old
     * value when a fetch fails or returns another status.
     */
    private GetRegResp getRegResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_ccrorder);
        // Binds the @ViewInject fields and the @OnClick handler; it must follow setContentView so
        // the ids can be found.
        ViewUtils.inject(this);
        mContext = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer posts UI updates after the screen is gone.
        if (countdown != null) countdown.interrupt();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Result code 11 is also set by the back arrow and after a successful cancel, so the
        // caller gets the same code on each of these exits.
        setResult(11);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.ccr_record_detail));
        // Runs on every resume, so coming back from the complaint or payment screen fetches the
        // registration again.
        init();
    }

    public void init(){
        Intent intent = getIntent();
        // hospId and regId fall back to -1 when absent; refurbishUI later replaces both with the
        // response's values.
        hospId = intent.getIntExtra("hospId",-1);
        regId = intent.getLongExtra("regId",-1);
        docId = intent.getStringExtra("docId");
        if(!TextUtils.isEmpty(docId)){
            // For example, doctor id "123" becomes "Doctor0000000123".
            targetId = generateTargetId(docId);
        }
        callGetReg();
    }

    /**
     * Copies getRegResp into the views and fields, then derives the button state. All steps share
     * one try, so an exception such as a null or non-numeric hospital id is only logged, and every
     * step after it, setBasicPageState included, is skipped.
     */
    private void refurbishUI(){
        try{
            if(!TextUtils.isEmpty(getRegResp.getPatientHead())){

                // Loads the head picture asynchronously. Success shows it cropped round; failure
                // falls back to the gender picture and leaves the background unchanged when gender
                // is empty.
                new BitmapUtils(this).display(img_header, getRegResp.getPatientHead(),new BitmapLoadCallBack<ImageView>() {
                    @Override
                    public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                        imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
                    }

                    @Override
                    public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {
                        if(!TextUtils.isEmpty(getRegResp.getGender())){
                            if(getRegResp.getGender().equals("0")){
                                img_header.setBackgroundResource(R.drawable.pic_female_me);
                            }else{
                                img_header.setBackgroundResource(R.drawable.pic_male_me);
                            }
                        }
                    }
                });
            }else{
                // With no picture URL, gender "0" picks the female picture and anything else, null
                // included, the male one.
                if("0".equals(getRegResp.getGender())){
                    img_header.setBackgroundResource(R.drawable.pic_female_me);
                }else{
                    img_header.setBackgroundResource(R.drawable.pic_male_me);
                }
            }

            tv_name.setText(getRegResp.getPatientName());
            tv_card_num.setText(getRegResp.getCardNo());
            tv_department.setText(getRegResp.getDeptName());
            tv_doc_name.setText(getRegResp.getDrName());

            // An empty or null out time means no deadline and gives 0.
            outTime = TextUtils.isEmpty(getRegResp.getOutTime()) ? 0 : (long)Long.valueOf(getRegResp.getOutTime());

            Date tmp = DateUtils.getInstance(mContext).getDateByYYYYMMDDHHMMSSString(getRegResp.getMedDate());
            String seeDate = DateUtils.getInstance(mContext).getYYYY_MM_DDString(tmp);
            tv_register_time.setText(seeDate+ " " + getRegResp.getPointName());
            // Concatenating with "" turns the queue number into text.
            tv_queue_num.setText(""+getRegResp.getQueueNo());
            tv_consult_fee.setText(getRegResp.getFee());
            hisReqNo = getRegResp.getRegNo();
            patientId = getRegResp.getPatientId();
            barCode = getRegResp.getBarCode();
            outPatientCardNo = getRegResp.getCardNo();
            regNo = getRegResp.getRegNo();
            orderNo = getRegResp.getOrderNo();

            // A non-empty out time is read again as yyyyMMddHHmmss in the China locale, which
            // replaces the raw numeric value above with epoch milliseconds; a string in another
            // form throws and ends the update.
            if(!TextUtils.isEmpty(getRegResp.getOutTime())){
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                 Date d1 = sdf.parse(getRegResp.getOutTime());
                outTime = d1.getTime();
            }

            // prompt must run before setBasicPageState, because a visible pay prompt is what stops
            // status 0 from showing the buttons and starting the countdown.
            prompt();

            String payStatus = getRegResp.getOrderStatus();
            if(!TextUtils.isEmpty(payStatus)){
                // An empty order status keeps the previous statusId, which is 0 on the first load.
                statusId = Integer.parseInt(payStatus);
            }
            fee = getRegResp.getFee();

            hospId = Integer.parseInt(getRegResp.getHospId());
            if(!TextUtils.isEmpty(getRegResp.getOrderId())){
                orderId = getRegResp.getOrderId();
            }
            if(!TextUtils.isEmpty(getRegResp.getRegId())){
                regId = Long.parseLong(getRegResp.getRegId());
            }
            complaintStatus = getRegResp.getComplaintStatus();
            cloudStatus = getRegResp.getCloudStatus();
            cloudVisit = getRegResp.getIsCloudVisit();
            setBasicPageState();

        }catch (Exception e){
            logUtil.d(TAG, "" + Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * Compares outTime with the device clock; only a deadline that is set and has passed shows the
     * pay prompt and hides both buttons. Example: outTime 1000 ms before now gives -1000, so the
     * prompt shows. outTime 0 never counts as expired here.
     */
    private  void  prompt(){
        Date date;
        long downServerTime;
        date=new Date();
        downServerTime = date.getTime();
        if(outTime > 0 && ( outTime - downServerTime) <= 0 ){
            tvPayPrompt.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.GONE);
            btn_confirm.setVisibility(View.GONE);
        }
    }

    public void setBasicPageState(){
        // Each reload ends the running countdown; status 0 below starts a new one.
        if (countdown != null) countdown.interrupt();
        tvPayTimeDeadLine.setVisibility(View.GONE);
        // Statuses 103, 104 and 105 show no action buttons, and setCCRPageState then decides the
        // ask-record row.
        if(statusId==104 || statusId== 103 || statusId == 105){
            btn_cancel.setVisibility(View.GONE);
            btn_confirm.setVisibility(View.GONE);
            tvPayPrompt.setVisibility(View.GONE);
            setCCRPageState(getRegResp.getCloudStatus());
        }else if(statusId == 2 || statusId == 102){
            btn_cancel.setVisibility(View.GONE);
            btn_confirm.setText(getString(R.string.pay_button));
            btn_confirm.setVisibility(View.VISIBLE);
            tvPayPrompt.setVisibility(View.GONE);
            setCCRPageState(getRegResp.getCloudStatus());

        }else if(statusId == 0){

            // Status 0 only acts when prompt has not already shown the expired state.
            if(tvPayPrompt.getVisibility() != View.VISIBLE){
                // The label matches the click handler: complaint status 0 leads to adding a
                // complaint, and any other value leads to payment.
                if(complaintStatus == 0){
                    btn_confirm.setText(getString(R.string.add_complaint));
                }else{
                    btn_confirm.setText(getString(R.string.pay_button));
                }

                btn_confirm.setVisibility(View.VISIBLE);
                btn_cancel.setVisibility(View.VISIBLE);
                btn_cancel.setText(getString(R.string.cancel));

                Date date;
                long downServerTime;
                date=new Date();
                downServerTime = date.getTime();
                // Example: a deadline 125000 ms ahead gives 125 seconds, shown as 2 minutes 5
                // seconds. With outTime 0 the value is negative, so the first update shows zero
                // and switches straight to the expired state, and the thread loop never runs.
                remainSeconds = (outTime-downServerTime)/1000;
                tvPayTimeDeadLine.setVisibility(View.VISIBLE);
                // Draws the first value at once instead of waiting one second for the thread.
                updateRemainTime();

                // counts the payment deadline down once per second, until interrupted
                countdown = new Thread() {
                    public void run() {
                        // Ends on its own when the count reaches 0, or when interrupted during
                        // sleep.
                        while (remainSeconds > 0) {
                            try {
                                sleep(1000);
                                remainSeconds--;
                                updateRemainTime();
                            } catch (InterruptedException e) {
                                return;
                            }
                        }
                    }
                };
                countdown.start();
            }
        }else if(statusId == 1  || statusId == 3 || statusId == 4 ||
                        statusId == 5  || statusId == 6 || statusId == 7 ||
                        statusId == 8  || statusId == 9 ||statusId == 10 ||
                        statusId == 11 || statusId == 12){
            // Statuses 1 and 3 to 12 hide every action. The ask-record row and its divider appear
            // only for cloud visit 1, and the unread mark stays hidden either way.
            btn_confirm.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
            tvPayPrompt.setVisibility(View.GONE);
            if(cloudVisit == 1){
                rlCCRAskRecord.setVisibility(View.VISIBLE);
                line_ccr_ask_record.setVisibility(View.VISIBLE);
                iv_msg_read.setVisibility(View.GONE);
            }else{
                rlCCRAskRecord.setVisibility(View.GONE);
                line_ccr_ask_record.setVisibility(View.GONE);
                iv_msg_read.setVisibility(View.GONE);
            }


        }else if(statusId == 13){
            // Status 13 only hides the pay prompt. Any status not listed leaves the buttons as
            // they were and only hides the deadline.
            tvPayPrompt.setVisibility(View.GONE);
        }

    }

    /**
     * Two separate checks over values that do not overlap; a cloud status outside 0 to 4 changes
     * nothing.
     */
    private void setCCRPageState(int cloudStatus){
        if(cloudStatus == 0 || cloudStatus == 1 || cloudStatus == 2 ){
            rlCCRAskRecord.setVisibility(View.GONE);
            line_ccr_ask_record.setVisibility(View.GONE);
            iv_msg_read.setVisibility(View.GONE);
            btn_confirm.setText(getString(R.string.cancel_button));
        }
        if(cloudStatus == 3 || cloudStatus == 4){
            rlCCRAskRecord.setVisibility(View.VISIBLE);
            line_ccr_ask_record.setVisibility(View.VISIBLE);
            btn_confirm.setVisibility(View.GONE);
        }

    }

    /**
     * Posts to the UI thread because the countdown thread also calls this. Java division truncates
     * toward zero, so -70 seconds gives minute -1 and second -10, and both are clamped to 0.
     */
    private void updateRemainTime() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                long minute = remainSeconds / 60;
                long second = remainSeconds % 60;
                if (minute < 0) {
                    minute = 0;
                }

                if (second < 0) {
                    second = 0;
                }

                String tipStr = getResources().getString(R.string.pay_time_dead_line);
                String deadLineTime = String.format(tipStr, (int)minute, (int)second);
                try {
                    tvPayTimeDeadLine.setText(Html.fromHtml(deadLineTime));
                    // Reaching zero hides the buttons and the deadline and shows the pay prompt,
                    // the same end state that prompt uses for an expired order.
                    if(minute == 0 && second == 0) {
                        btn_confirm.setVisibility(View.GONE);
                        btn_cancel.setVisibility(View.GONE);
                        tvPayTimeDeadLine.setVisibility(View.GONE);
                        tvPayPrompt.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Left-pads the doctor id with zeros to ten characters and prefixes "Doctor"; ids of ten or
     * more characters are kept whole. Example: "123" needs 10 - 3 = 7 zeros.
     */
    private String generateTargetId(String docId){
        if(docId.length() < 10){
            int tmp = 10-docId.length();
            StringBuffer sb = new StringBuffer();
            for(int i = 0; i < tmp; i++){
                sb.append("0");
            }
            sb.append(docId);
            docId = sb.toString();
        }
        return "Doctor" + docId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 6, 18 and 21 reload the registration, and 18 also hides the confirm button
        // until the reload resets the state. Any other code only re-enables the confirm button.
        if(resultCode==6){
            callGetReg();
        }else if(resultCode == 18){
            btn_confirm.setVisibility(View.GONE);
            callGetReg();
        }else if(resultCode == 21){
            callGetReg();
        }else{
            btn_confirm.setEnabled(true);
        }
    }

    /**
     * All five clickable views share this handler; each case ends in break or return, so none
     * falls through into the next.
     */
    @OnClick({R.id.layout_previous,R.id.btn_confirm,R.id.call,R.id.btn_cancel,R.id.rl_ccr_ask_record})
    public void onLoadAgain(View v){
        switch (v.getId()){
            case R.id.layout_previous:
                setResult(11);
                finish();
                break;
            case R.id.btn_confirm:
                // For status 0 the button moves forward: complaint status 0 first opens the
                // complaint screen, and any other value opens payment.
                if(statusId == 0){ //pay
                    if(complaintStatus == 0){
                        Intent intent1 = new Intent(NXCCROrderDetailActivity.this,NXAddChiefComplaintActivity.class);
                        intent1.putExtra("patientName",getRegResp.getPatientName());
                        intent1.putExtra("card_no", getRegResp.getCardNo());
                        intent1.putExtra("patientId",getRegResp.getPatientId());
                        intent1.putExtra("regId",getRegResp.getRegId());
                        intent1.putExtra("orderId",getRegResp.getOrderId());
                        intent1.putExtra("ccr_reg_fee",getRegResp.getFee());
                        intent1.putExtra("outTime",getRegResp.getOutTime());
                        intent1.putExtra("patientImg",getRegResp.getPatientHead());
                        intent1.putExtra("gender",getRegResp.getGender());
                        startActivity(intent1);
                        return;
                    }else{
                        // Started for a result with request code 0, so the payment screen's result
                        // code reaches onActivityResult. It gets outTime in epoch milliseconds and
                        // the orderId and regId parsed from the response.
                        Intent intent2 = new Intent(NXCCROrderDetailActivity.this,WXPayEntryActivity.class);
                        intent2.putExtra("patientName",getRegResp.getPatientName());
                        intent2.putExtra("patientId",getRegResp.getPatientId());
                        intent2.putExtra("outTime",outTime);
                        intent2.putExtra("totalFee",getRegResp.getFee());
                        intent2.putExtra("orderId",orderId);
                        intent2.putExtra("hospId",NioxApplication.HOSPITAL_ID);
                        intent2.putExtra("payType",9);
                        intent2.putExtra("regId",regId);
                        intent2.putExtra("appointment_confirm",1);
                        startActivityForResult(intent2, 0);
                        return;
                    }
                }else{ //cancel
                    // For any other status the confirm button acts as cancel, behind a
                    // confirmation dialog.
                    AlertDialog.Builder builderReg = new AlertDialog.Builder(this);
                    builderReg.setMessage(R.string.cancel_reg_confirm);
                    builderReg.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            callCancelRegApi();
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builderReg.show();

                    return;
                }
            case R.id.call:
                callTel("02400000000",getString(R.string.custom_tel_tip));
                break;
            case R.id.btn_cancel:
            {
                // Uses a different message from the confirm path but ends in the same cancel
                // request.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.cancel_confirm);
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callCancelRegApi();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                return;
            }
            default:
                return;
        }
    }

    /**
     * 获取挂号详情
     */
    private void callGetReg() {
        // Shows the waiting dialog, calls getReg with the current regId on an IO thread, and
        // handles the result on the main thread.
        showWaitingDialog();
        Observable
                .create(new Observable.OnSubscribe<GetRegResp>() {
                    @Override
                    public void call(Subscriber<? super GetRegResp> subscriber) {
                        try {
                            // Emits nothing once unsubscribed, so a subscriber that is gone gets
                            // no callback.
                            if (subscriber.isUnsubscribed()) {
                                return;
                            }
                            GetRegResp resp = nioxApi.getReg(regId);
                            subscriber.onNext(resp);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            if (subscriber.isUnsubscribed()) {
                                return;
                            }
                            subscriber.onError(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<GetRegResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetRegResp resp) {
                        // A non-zero header status only closes the dialog through onCompleted and
                        // leaves the screen as it was.
                        if (resp != null && resp.getHeader() != null && resp.getHeader().getStatus() == 0) {
                            //成功
                            getRegResp = resp;
                            refurbishUI();
                        }
                    }
                });

    }

    /**
     * Only a CancelRegResp with a success header leads to cancel, which runs on the UI thread with
     * its exceptions dropped. A non-null result of another type or status shows nothing.
     */
    public void callCancelRegApi() {
        showWaitingDialog();
        builder = new TaskScheduler.Builder(this, "cancelReg",
                new TaskScheduler.OnResultListener() {
                    @Override
                    public void onResultCreated(TaskScheduler scheduler) {
                        Object object = scheduler.getResult();
                        // Closed on every result; none at all (the request failed or the order id
                        // was missing) also says so.
                        hideWaitingDialog();
                        if (object == null) {
                            Toast.makeText(getApplicationContext(), R.string.neterr, Toast.LENGTH_SHORT).show();
                        }
                        if (object instanceof CancelRegResp) {
                            final CancelRegResp result = (CancelRegResp) object;
                            if (result.getHeader() != null && result.getHeader().getStatus() == 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            cancel(result);
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                            }
                        }

                    }
                });
        builder.execute();
    }

    /**
     * Picks the toast from the current text of the cancel button, then sets result 11 and
     * finishes. The status is checked again here, so a non-zero status does nothing.
     */
    public void cancel(CancelRegResp result) {
        RespHeader header = result.getHeader();
        if (header.getStatus() == 0){
            int toastStringId;
            if(btn_cancel.getText().toString().contains(getString(R.string.cancel))){
                toastStringId = R.string.cancel_reg__success;
            }else{
                toastStringId = R.string.registration_success;
            }
            Toast.makeText(this,getString(toastStringId),Toast.LENGTH_SHORT).show();
            btn_cancel.setVisibility(View.GONE);
            hideWaitingDialog();
            setResult(11);
            finish();
        }
    }


    public CancelRegResp cancelReg(){
        // Long.parseLong throws NumberFormatException when orderId is null or not numeric, which
        // is the case when the response had no order id.
        return nioxApi.cancelReg(Long.parseLong(orderId));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page opened in onResume under the same page name.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.ccr_record_detail));
    }
}

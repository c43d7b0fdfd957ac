/*
 * Shows a chosen examination slot and books it for one registered patient. initView reads the
 * slot, check group and price from the launching Intent, fills the summary views, then starts
 * callQueryPatientsApi. That call loads the patient list and keeps the patient whose id matches
 * the stored one in selectedPatientDto. The confirm button runs orderCheck, which uses that
 * selection to call callGetDictDataApi with mode 3, 2 or 1, to open the add-patient screen, or to
 * book through callOrderTCPointApi; a successful booking goes to the payment screen in
 * toPayAction. Results from screens started here come back through onActivityResult, which reloads
 * the patients when needed.
 */
package com.neusoft.dxhospital.patient.main.hospital.check;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.NXHospServiceCode;
import com.neusoft.dxhospital.patient.main.treatment.selectpatient.NXSelectPatientActivity;
import com.neusoft.dxhospital.patient.main.user.myappointment.NXMyAppointmentActivity;
import com.neusoft.dxhospital.patient.main.user.register.NXAddPatientActivity;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.neusoft.dxhospital.patient.utils.NXPatientHedaImageUtils;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetPatientsResp;
import com.telralor.api1.tf.resp.OrderTCPointResp;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.TaskScheduler;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NXConfirmCheckActivity extends NXBaseActivity {

    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.rl_doctor_name)
    RelativeLayout rlDoctorName;
    @BindView(R.id.tv_change_member)
    TextView tvChangeMember;
    @BindView(R.id.rl_change_member)
    RelativeLayout rlChangeMember;
    @BindView(R.id.tv_check_project)
    TextView tvCheckProject;
    @BindView(R.id.tv_register_time)
    TextView tvRegisterTime;
    @BindView(R.id.tv_fee_order)
    TextView tvFeeOrder;
    /**
     * Booking values taken from the Intent in initView and sent back unchanged by orderTCPoint;
     * pointDate is read as yyyyMMdd text.
     */
    private String deptId;
    private String equipmentId;
    /**
     * Set from the Intent first, then replaced in callQueryPatientsApi by the stored patient id or
     * the first patient's id; orderTCPoint parses it as a long.
     */
    private String patientId;
    private String hospId;
    private String hospName;
    private String patientName;
    private String groupId;
    private String groupName;
    /**
     * Defaults to 0 when the Intent has no checkPrice extra; it is shown in tvFeeOrder and sent
     * with the order.
     */
    private double groupPrice;
    private String pointId;
    private String pointName;
    private String pointDate;
    private String cardNo;

    private Context mContext;
    @BindView(R.id.text_title)
    TextView textTitle;

    /**
     * The patient to book for; null until a list entry matches patientId or after an empty list,
     * and while null orderCheck opens the add-patient screen instead of booking.
     */
    private PatientDto selectedPatientDto;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_check);
        ButterKnife.bind(this);
        // Kept so the listeners and runnables created later can build Intents, dialogs and bitmap
        // loaders against this activity.
        mContext = this;

        initView();
    }


    private void initView() {
        textTitle.setText("确认预约信息");
        equipmentId = getIntent().getStringExtra("equipmentId");
        patientId = getIntent().getStringExtra("patientId");
        deptId = getIntent().getStringExtra("deptId");
        groupName = getIntent().getStringExtra("checkName");

        groupId = getIntent().getStringExtra("groupId");
        groupPrice = getIntent().getDoubleExtra("checkPrice", 0);
        pointName = getIntent().getStringExtra("pointName");
        pointId = getIntent().getStringExtra("pointId");
        pointDate = getIntent().getStringExtra("pointDate");
        // Hospital id and name come from application-wide values, not the Intent; hospId is parsed
        // as an int in several calls, so it must hold digits only.
        hospId = NioxApplication.HOSPITAL_ID;
        hospName = NioxApplication.HOSPITAL_NAME;

        equipmentId = getIntent().getStringExtra("equipmentId");

        tvCheckProject.setText(groupName);

        if (!TextUtils.isEmpty(pointDate)) {
            // pointDate is cut as yyyyMMdd, so it needs at least eight characters; for example the
            // digits 12345678 with pointName AM display as 1234-56-78 AM.
            String medDate = pointDate.substring(0, 4) + "-" + pointDate.substring(4, 6) + "-"
                    + pointDate.substring(6, 8);
            tvRegisterTime.setText(medDate + " " + pointName);
        } else {
            // With no slot date, the text says the check is queued on site after arriving at the
            // hospital.
            tvRegisterTime.setText("到院后现场排号检查");
        }
        // The double is joined as text, so a price of 50 displays as ¥50.0.
        tvFeeOrder.setText("¥" + groupPrice);
        // Loaded last, after the slot views are filled, so the waiting dialog only covers the
        // patient lookup.
        callQueryPatientsApi();
    }

    @OnClick({R.id.img_change_member, R.id.tv_confirm_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_change_member:

                //切换患者
                toSelectPatientAction();
                break;
            case R.id.tv_confirm_register:
                //确认预约
                orderCheck();
                break;
        }
    }

    private void toSelectPatientAction() {
        Intent intent = new Intent(mContext, NXSelectPatientActivity.class);
        // Request code 0 is not checked by itself in onActivityResult; only the returned result
        // codes 1 to 4 cause a reload.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stored for callQueryPatientsApi: only a value of -1, which equals RESULT_OK, lets an
        // empty patient list open the add-patient screen automatically.
        this.resultCode = resultCode;
        // Request 17 is the add-patient screen opened from this activity; result 33 shows the
        // add-patient label in place of a name, and result 32 reloads the list.
        if (requestCode == 17 && resultCode == 33) {
            tvPatientName.setText(getString(R.string.add_patient));
        }
        if (requestCode == 17 && resultCode == 32){
            callQueryPatientsApi();
        }
        // Any request ending with result 1 to 4 also reloads; the cases fall through to one call,
        // and no break is needed because nothing follows.
        switch (resultCode) {
            case 1:
            case 2:
            case 3:
            case 4:
                callQueryPatientsApi();
        }
    }

    public void callQueryPatientsApi() {
        // The waiting dialog is hidden again inside the listener, so it stays visible for the
        // whole background query.
        showWaitingDialog();
        TaskScheduler.OnResultListener onResultListener = new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler taskScheduler) {
                // Hidden before any checks, so the dialog also closes when the result has another
                // type or the header status is non-zero.
                hideWaitingDialog();

                Object obj = taskScheduler.getResult();
                if (obj instanceof GetPatientsResp) {

                    GetPatientsResp resp = (GetPatientsResp) taskScheduler.getResult();

                    RespHeader header = resp.getHeader();
                    // Status 0 means success; any other status, or a missing header, leaves the
                    // views and the selection as they were.
                    if (header != null && header.getStatus() == 0) {

                        List<PatientDto> patientDtoList = resp.getPatients();
                        if (patientDtoList == null || patientDtoList.size() == 0) {
                            // An empty list clears the selection, so a later confirm leads to the
                            // add-patient screen.
                            selectedPatientDto = null;

                            // View changes are posted to the main thread, whichever thread
                            // delivers the task result.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    tvCardNo.setText("");
                                    tvPatientName.setText("暂无就诊人");
                                    imgHeader.setImageResource(R.drawable.pic_male_me);
                                }
                            });


                            if (resultCode == -1){
                                Intent intent = new Intent();
                                intent.setClass(mContext, NXAddPatientActivity.class);
                                // Opened with request 17 so the add-patient result goes to the
                                // request-17 branches of onActivityResult.
                                startActivityForResult(intent, 17);
                            }
                            return;
                        }

                        // A stored patient id wins; when none is stored, the first patient becomes
                        // the default and is saved, e.g. a list [A, B] with nothing stored selects
                        // A.
                        patientId = NXThriftPrefUtils.getPatientId(mContext);
                        if (TextUtils.isEmpty(patientId)) {
                            patientId = patientDtoList.get(0).getPatientId();
                            NXThriftPrefUtils.putPatientId(mContext, patientId);
                        }

                        // Stops at the first matching patient. If no entry matches patientId,
                        // selectedPatientDto keeps whatever value it had before.
                        for (PatientDto patientDto : patientDtoList) {
                            // A final copy so the Runnable below can read this patient after the
                            // loop moves on.
                            final PatientDto tempDto = patientDto;

                            if (patientDto.isSetPatientId() && patientDto.getPatientId().equals(patientId)) {
                                selectedPatientDto = patientDto;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {

                                            if (tempDto != null) {
                                                // A patient with no name set shows an empty name,
                                                // and that empty name is passed on to payment.
                                                patientName = tempDto.isSetName() ? tempDto.getName() : "";
                                                tvPatientName.setText(patientName);

                                                cardNo = tempDto.getCardNo();
                                                tvCardNo.setText("门诊号：" + cardNo);

                                                // The default head goes in first, then a
                                                // gender-specific one; gender is parsed as an int,
                                                // and a non-numeric value is caught by the
                                                // surrounding try.
                                                imgHeader.setImageResource(R.drawable.pic_male_me);
                                                final String gender = tempDto.getGender();
                                                if (!TextUtils.isEmpty(gender)) {
                                                    int imageRedID = NXPatientHedaImageUtils.patientHeadImageResId(Integer.parseInt(gender), 0);
                                                    imgHeader.setImageResource(imageRedID);
                                                }

                                                // Loads the patient's head image in the background;
                                                // a loaded bitmap is shown rounded, and a failed
                                                // load falls back to the gender image.
                                                BitmapUtils bitmapUtils = new BitmapUtils(mContext);
                                                bitmapUtils.display(imgHeader, tempDto.getPatientHead(), new BitmapLoadCallBack<ImageView>() {

                                                    @Override
                                                    public void onLoadCompleted(ImageView container, String uri, Bitmap
                                                            bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {

                                                        container.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));

                                                    }

                                                    @Override
                                                    public void onLoadFailed(ImageView container, String uri, Drawable drawable) {
                                                        // Falls back only when a gender is known; otherwise
                                                        // the default head set earlier stays in place.
                                                        if (!TextUtils.isEmpty(gender)) {
                                                            int imageRedID = NXPatientHedaImageUtils.patientHeadImageResId(Integer.parseInt(gender), 0);
                                                            imgHeader.setImageResource(imageRedID);
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                break;
                            }
                        }
                    }
                }
            }
        };
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "queryPatients", onResultListener);
        builder.execute();

    }



    /**
     * 判断就诊人是否为儿童
     */
    private boolean isAChild(PatientDto tempDto) {
        // True only when isChild is exactly "1"; a null or empty value counts as not a child.
        return !TextUtils.isEmpty(tempDto.getIsChild()) && tempDto.getIsChild().equals("1");
    }

    private boolean isNeedCompletePersonInfo(PatientDto tempDto) {
        //没有同时绑定就诊卡号，证件号
        return TextUtils.isEmpty(tempDto.getCardNo()) && TextUtils.isEmpty(tempDto.getPapersNo());
    }

    private boolean isNeedBindCard(PatientDto tempDto) {
        return TextUtils.isEmpty(tempDto.getCardNo());
    }

    private boolean isNeedBindId(PatientDto tempDto) {
        return TextUtils.isEmpty(tempDto.getPapersNo());
    }

    private boolean isChildAndHospSuppRegWithoutPaperNo() {
        // Checks only whether this hospital supports BIND_MED_CARD_WITHOUT_PAPER_NO and does not
        // look at the patient; hospId must be numeric or Integer.valueOf throws.
        return NXHospServiceCode.BIND_MED_CARD_WITHOUT_PAPER_NO.isSupport(Integer.valueOf(hospId));
    }


    /**
     * 预约检查
     */

    private void orderCheck() {
        // Checks run in a fixed order and stop at the first that applies. Without hospital
        // support, missing both numbers gives mode 3, then a missing card gives 2, then missing
        // papers gives 1. With support, a child needs only a card (mode 2), and others go through
        // the same three checks. For example, an adult with a card but no papers number gets mode
        // 1. Only a patient who passes every check is booked.
        if (selectedPatientDto != null) {

            //医院需要验证患者的信息
            //医院不支持免证件号绑卡
            if (!this.isChildAndHospSuppRegWithoutPaperNo()) {


                if (this.isNeedCompletePersonInfo(selectedPatientDto)) {
                    try {
                        // If hospId or the patient id fails to parse, the exception is caught and
                        // the method still returns, so nothing is booked.
                        callGetDictDataApi(Integer.parseInt(hospId), hospName, Long.parseLong(selectedPatientDto.getPatientId()), selectedPatientDto.getName(), 3, selectedPatientDto);
                    } catch (Exception e) {
                        System.out.println();
                    }
                    return;
                }

                //需要绑定就诊关联卡号
                if (isNeedBindCard(selectedPatientDto)) {
                    try {
                        callGetDictDataApi(Integer.parseInt(hospId), hospName, Long.parseLong(selectedPatientDto.getPatientId()), selectedPatientDto.getName(), 2, selectedPatientDto);
                    } catch (Exception e) {
                        System.out.println();
                    }
                    return;
                }

                if (isNeedBindId(selectedPatientDto)) {
                    //需要绑定证件号
                    try {
                        callGetDictDataApi(Integer.parseInt(hospId), hospName, Long.parseLong(selectedPatientDto.getPatientId()), selectedPatientDto.getName(), 1, selectedPatientDto);
                    } catch (Exception e) {
                        System.out.println();
                    }
                    return;
                }
            } else {

                // With hospital support, a child may book with a card number and no papers number.
                if (this.isAChild(selectedPatientDto)) {

					/*
                     * 必须输入就诊卡号
					 */
                    if (this.isNeedBindCard(selectedPatientDto)) {
                        try {
                            callGetDictDataApi(
                                    Integer.parseInt(hospId), hospName, Long.parseLong(selectedPatientDto.getPatientId()),
                                    selectedPatientDto.getName(), 2,
                                    selectedPatientDto);
                        } catch (Exception e) {
                            System.out.println();
                        }
                        return;
                    }
                } else {

					/*
                     * 需要完善个人信息
					 */
                    if (this.isNeedCompletePersonInfo(selectedPatientDto)) {
                        try {
                            callGetDictDataApi(Integer.parseInt(hospId), hospName, Long.parseLong(selectedPatientDto.getPatientId()), selectedPatientDto.getName(), 3, selectedPatientDto);
                        } catch (Exception e) {
                            System.out.println();
                        }
                        return;
                    }

                    //需要绑定就诊关联卡号
                    if (isNeedBindCard(selectedPatientDto)) {
                        try {
                            callGetDictDataApi(Integer.parseInt(hospId), hospName, Long.parseLong(selectedPatientDto.getPatientId()), selectedPatientDto.getName(), 2, selectedPatientDto);
                        } catch (Exception e) {
                            System.out.println();
                        }
                        return;
                    }

                    if (isNeedBindId(selectedPatientDto)) {
                        //需要绑定证件号
                        try {
                            callGetDictDataApi(Integer.parseInt(hospId), hospName, Long.parseLong(selectedPatientDto.getPatientId()), selectedPatientDto.getName(), 1, selectedPatientDto);
                        } catch (Exception e) {
                            System.out.println();
                        }
                        return;
                    }


                }


            }

            // Records the confirm_order click event, then books the slot.
            UmengClickAgentUtil.onEvent(mContext, R.string.confirm_order);
            callOrderTCPointApi();
        } else {
            Intent intent = new Intent();
            intent.setClass(mContext, NXAddPatientActivity.class);
            // Request 17 matches the add-patient handling in onActivityResult, where result 32
            // reloads the list.
            startActivityForResult(intent, 17);
        }
    }

    /**
     * Runs as the queryPatients task started in callQueryPatientsApi; it passes -1 and two empty
     * strings as they are, together with the numeric hospital id.
     */
    public GetPatientsResp queryPatients() {

        return nioxApi.queryPatients(-1, "", "", Integer.parseInt(hospId));
    }

    /**
     * 预约检查接口服务
     */
    private void callOrderTCPointApi() {
        // Runs orderTCPoint on the io scheduler and handles the reply on the main thread, through
        // a subscription composed with this activity's bindToLifecycle.
        showWaitingDialog();
        Observable observable = Observable.create(new Observable.OnSubscribe<OrderTCPointResp>() {
            @Override
            public void call(Subscriber<? super OrderTCPointResp> subscriber) {
                // Skips the network call entirely when the subscriber has already unsubscribed.
                if (!subscriber.isUnsubscribed()) {
                    try {
                        OrderTCPointResp orderPointResp = orderTCPoint();
                        if (orderPointResp != null) {
                            subscriber.onNext(orderPointResp);
                        } else {
                            // A null reply is still passed on; onNext ignores it, so the user sees
                            // only the dialog close.
                            subscriber.onNext(null);
                        }
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        // Any exception, including a parse failure in orderTCPoint, goes to
                        // onError, which only hides the dialog and shows no message.
                        subscriber.onError(e);
                    }
                }
            }


        });

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<OrderTCPointResp>bindToLifecycle())
                .subscribe(new Subscriber<OrderTCPointResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(OrderTCPointResp orderTCPointResp) {

                        if (orderTCPointResp != null) {
                            RespHeader header = orderTCPointResp.getHeader();
                            // Status 0 goes to payment, 102 shows the server's unpaid-order
                            // message, and 4 shows the failure dialog; other statuses only close
                            // the waiting dialog in onCompleted.
                            if (header != null && header.getStatus() == 0) {

                                toPayAction(orderTCPointResp);

                            } else if (header != null && 102 == header.getStatus()) {
                                showHaveNotPaidOrderDialog(header.getMsg());
                            } else if (header != null && 4 == header.getStatus()) {

                                showAppointmentFailureDialog();
                            }


                        }
                    }
                });
    }

    private OrderTCPointResp orderTCPoint() {
        // Sends the Intent values, the parsed hospital and patient ids, and an empty third
        // argument; a non-numeric patientId throws here, and the error reaches onError.
        return nioxApi.orderTCPoint(Integer.parseInt(hospId), Long.parseLong(patientId),
                "", pointDate, pointId, groupId, groupPrice, groupName, pointName, equipmentId);
    }

    /**
     * 预约支付
     */
    private void toPayAction(OrderTCPointResp obj) {

        // Starts the payment screen with request 0, so a returning result code from 1 to 4 reloads
        // the patients in onActivityResult.
        if (obj != null) {
            Intent intent = new Intent(mContext, WXPayEntryActivity.class);
            intent.putExtra("patientName", patientName);
            intent.putExtra("patientId", patientId);
            intent.putExtra("totalFee", obj.getSumFee());
            // The order id is joined to an empty string so it is sent as text.
            intent.putExtra("orderId", "" + obj.getOrderId());
            // Read again from the application value rather than from the hospId field; both are
            // set from the same source in initView.
            intent.putExtra("hospId", NioxApplication.HOSPITAL_ID);
            // The fixed values payType 11 and appointment_confirm 1 are passed to the payment
            // screen as they are.
            intent.putExtra("payType", 11);
            intent.putExtra("appointment_confirm", 1);
            startActivityForResult(intent, 0);
        }


    }


    /**
     * 预约失败消息框
     */
    void showAppointmentFailureDialog() {

        // Both buttons finish this screen. Change time returns result 0, and change doctor returns
        // RESULT_OK, so the caller can tell which one was chosen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                new AlertDialog.Builder(mContext)
                        .setTitle(getResources().getString(R.string.appointment_failure))
                        .setMessage(getResources().getString(R.string.exam_failure_msg))
                        .setNegativeButton(getResources().getString(R.string.appointment_change_time), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                setResult(0);
                                finish();
                            }
                        })
                        .setPositiveButton(getResources().getString(R.string.appointment_change_doctor), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                setResult(RESULT_OK);
                                finish();
                            }
                        }).show();
            }
        });
    }


    /**
     * 表示有未支付的预约订单
     */
    void showHaveNotPaidOrderDialog(final String msg) {


        // An empty server message shows no dialog at all. The check button opens the appointment
        // list but does not finish this screen.
        if (!TextUtils.isEmpty(msg)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    new AlertDialog.Builder(mContext)
                            .setTitle(getResources().getString(R.string.alert_dialog_title))
                            .setMessage(msg)
                            .setNegativeButton(getResources().getString(R.string.got_it), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(getResources().getString(R.string.check), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(mContext, NXMyAppointmentActivity.class);
                                    startActivity(intent);
                                }
                            }).show();
                }
            });
        }
    }
}

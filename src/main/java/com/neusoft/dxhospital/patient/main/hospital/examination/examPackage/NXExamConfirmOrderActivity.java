/*
 * Shows a confirmation screen for booking a physical-exam package and submits the order before
 * handing off to payment. onCreate fills the package name, institute, price and appointment date
 * from the Intent, then loads the patient list and picks the stored or first patient. The confirm
 * button orders for that patient or routes to adding or binding one, and a successful order opens
 * the payment screen with the order details. Results from the add-patient, select-patient and
 * payment screens come back through onActivityResult, which reloads patients or closes this
 * screen. The fields patientId, patientName, appointDate and selectedPatientDto are shared between
 * the loading, ordering and payment steps.
 */
package com.neusoft.dxhospital.patient.main.hospital.examination.examPackage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.neusoft.dxhospital.patient.main.treatment.selectpatient.NXSelectPatientActivity;
import com.neusoft.dxhospital.patient.main.user.myappointment.NXMyAppointmentActivity;
import com.neusoft.dxhospital.patient.main.user.register.NXAddPatientActivity;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.neusoft.dxhospital.patient.utils.NXPatientHedaImageUtils;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetPatientsResp;
import com.telralor.api1.tf.resp.OrderPhysicalResp;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.api1.tf.resp.PhysicalPackageDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单确认详情页
 */
public class NXExamConfirmOrderActivity extends NXBaseActivity {
    private static final String TAG = "NXExamConfirmOrderActivity";
    private static LogUtils logUtil = LogUtils.getLog();
    /**
     * Request code that makes onActivityResult return RESULT_OK and finish; no
     * startActivityForResult call here uses it, since the add-patient, select-patient and payment
     * screens use 17 and 0.
     */
    private static final int REQUEST_CODE_TREATMENT = 4096;

    @ViewInject(R.id.img_header)
    private ImageView img_header;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_exam_name)
    private TextView tv_exam_name;
    @ViewInject(R.id.tv_exam_group)
    private TextView tv_exam_group;
    @ViewInject(R.id.tv_exam_time)
    private TextView tv_exam_time;
    @ViewInject(R.id.tv_exam_payfee)
    private TextView tv_exam_payfee;
    @ViewInject(R.id.btn_confirm)
    private Button btn_confirm;

    private Context mContext;
    /**
     * Holds the reformatted date set in initView, which is both shown on screen and sent unchanged
     * to orderPhysical.
     */
    private String appointDate;

    private String patientName;
    private String hospId;
    private String hospName;
    /**
     * Filled by callQueryPatientsApi from preferences or the first patient in the list, and later
     * parsed as a long by orderPhysical, so it must hold a numeric id before an order is placed.
     */
    private String patientId;// 选择的就诊人的id
    private PhysicalPackageDto mPhysicalPackageDto;// 套餐

    /**
     * Stays null when the patient list is empty, which makes payAction open the add-patient screen
     * instead of ordering.
     */
    private PatientDto selectedPatientDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_confirm_order);
        ViewUtils.inject(this);
        mContext = this;

        // initView must run before the patient query so that hospId is set when queryPatients
        // reads it.
        initView();

        callQueryPatientsApi();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        hospId = NioxApplication.HOSPITAL_ID;
        hospName = NioxApplication.HOSPITAL_NAME;

        mPhysicalPackageDto = (PhysicalPackageDto) getIntent().getSerializableExtra("dto");
        appointDate = getIntent().getStringExtra("appointDate");
        // Reformats the incoming date string through DateUtils and overwrites appointDate, so the
        // text displayed and the value later sent to the server are the same string.
        Date tmp = DateUtils.getInstance(mContext).getDateByYYYYMMDDString(appointDate);
        String seeDate = DateUtils.getInstance(mContext).getYYYY_MM_DDString(tmp);
        appointDate = seeDate;
        tv_exam_time.setText(seeDate);
        // Without a package DTO the three package fields stay blank, but orderPhysical still reads
        // the DTO, so ordering needs it.
        if (mPhysicalPackageDto != null) {
            tv_exam_name.setText(mPhysicalPackageDto.getPackageName());

            tv_exam_group.setText(mPhysicalPackageDto.getPhysicalInstituteDto().getInstituteName());

            // The price is a string, so a value "300" shows as "¥ 300"; orderPhysical later parses
            // the same string as a double.
            tv_exam_payfee.setText("¥ " + mPhysicalPackageDto.getPrice());
        }
    }

    /**
     * 设置回调,处理各种resultCode
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Stores the code in the inherited field that callQueryPatientsApi checks to decide
        // whether to open the add-patient screen when no patients exist.
        this.resultCode = resultCode;

        // Request 17 is the add-patient screen started by payAction or the empty-list branch, and
        // 32 is its success code; 32 matches no switch case below, so the list reloads only once.
        if (requestCode == 17 && resultCode == 32) {
            // 添加就诊人
            callQueryPatientsApi();
        }

        // Result codes 1 to 4 from any child screen, including the select-patient and payment
        // screens started with request code 0, also reload the patient list so a changed selection
        // shows.
        switch (resultCode) {
            case 1:
            case 2:
            case 3:
            case 4:
                callQueryPatientsApi();
                break;
        }

        if (REQUEST_CODE_TREATMENT == requestCode) {
            setResult(RESULT_OK);
            this.finish();
        }
    }

    /**
     * 获取就诊人列表
     */
    public void callQueryPatientsApi() {
        // The waiting dialog is hidden at the start of the result listener, before the response is
        // checked, so it closes even when the status is non-zero.
        showWaitingDialog();
        TaskScheduler.OnResultListener listener = new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(final TaskScheduler scheduler) {
                logUtil.d(TAG, "in onResultCreated(), for callQueryPatientsApi");
                hideWaitingDialog();

                if (scheduler.getResult() instanceof GetPatientsResp) {
                    GetPatientsResp resp = (GetPatientsResp) scheduler.getResult();
                    RespHeader header = resp.getHeader();
                    if (header != null && header.getStatus() == 0) {
                        List<PatientDto> patients = resp.getPatients();
                        if (patients != null && patients.size() != 0) {
                            // 1. 如果存储过 patientID
                            patientId = NXThriftPrefUtils.getPatientId(getApplicationContext());

                            // A stored id wins over the list order; only when none is stored is
                            // the first patient saved as the default, so later screens see the
                            // same choice.
                            if (TextUtils.isEmpty(patientId)) {
                                // 2. 没有存储过patientId，关于查询到的就诊人列表，选择默认的第0项
                                patientId = patients.get(0).getPatientId();
                                NXThriftPrefUtils.putPatientId(getApplicationContext(), patientId);
                            }

                            // Stops at the first patient whose id matches; if the stored id
                            // matches none of them, selectedPatientDto and the displayed name keep
                            // their previous values.
                            for (final PatientDto tempDto : patients) {
                                if (tempDto.isSetPatientId() && tempDto.getPatientId().equals(patientId)) {
                                    selectedPatientDto = tempDto;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tempDto != null) {
                                                try {
                                                    patientName = tempDto != null ? (tempDto.isSetName() ? tempDto.getName() : "") : "";
                                                    tv_name.setText(patientName);
                                                    // The default image is set first, replaced by a
                                                    // gender-based image when a gender exists, and
                                                    // finally by the rounded network head image if it
                                                    // loads; a non-numeric gender throws in parseInt and
                                                    // is caught below, leaving the default.
                                                    img_header.setImageResource(R.drawable.pic_male_me);
                                                    final String gender = tempDto.getGender();
                                                    if (!TextUtils.isEmpty(gender)) {
                                                        int resId = NXPatientHedaImageUtils.patientHeadImageResId(Integer.parseInt(gender), 0);
                                                        img_header.setImageResource(resId);
                                                    }
                                                    BitmapUtils bitmapUtils = new BitmapUtils(mContext);
                                                    bitmapUtils.display(img_header, tempDto.getPatientHead(), new BitmapLoadCallBack<ImageView>() {
                                                        @Override
                                                        public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                                                            imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
                                                        }

                                                        @Override
                                                        public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {
                                                            if (!TextUtils.isEmpty(gender)) {
                                                                int resId = NXPatientHedaImageUtils.patientHeadImageResId(Integer.parseInt(gender), 0);
                                                                img_header.setImageResource(resId);
                                                            }
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });
                                    break;
                                }
                            }
                        } else {// 还没有就诊人
                            selectedPatientDto = null;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_name.setText(getString(R.string.have_no_patient));
                                    img_header.setImageResource(R.drawable.pic_male_me);
                                }
                            });

                            // The empty-list case opens the add-patient screen only when the last
                            // stored result code is -1; its result returns with request code 17.
                            if (resultCode == -1) {
                                // 添加就诊人，无就诊人时自动跳到添加就诊人页面
                                Intent intent = new Intent();
                                intent.setClass(mContext, NXAddPatientActivity.class);
                                startActivityForResult(intent, 17);
                            }
                        }
                    }
                }
            }
        };

        // The task is named "queryPatients", the same name as the public method below that
        // performs the request.
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "queryPatients", listener);
        builder.execute();
    }

    /**
     * 提交查询就诊人的请求
     *
     * @return
     */
    public GetPatientsResp queryPatients() {

        // An empty hospital id becomes "-1" so parseInt gets a number; a non-numeric id still
        // throws NumberFormatException.
        if (TextUtils.isEmpty(this.hospId)) {
            hospId = "-1";
        }
        // Passes -1L and two empty strings with the hospital id, so the query is limited by
        // hospital only as far as these arguments show.
        GetPatientsResp resp = nioxApi.queryPatients(-1L, "", "", Integer.parseInt(hospId));
        return resp;
    }

    /**
     * 判断就诊人是否需要绑定
     *
     * @param tempDto
     * @return
     */
    private boolean isNeedBindId(PatientDto tempDto) {
        // A patient without a papers number counts as unbound, which sends payAction to the
        // binding path instead of ordering.
        if (TextUtils.isEmpty(tempDto.getPapersNo()))
            return true;
        else
            return false;
    }

    /**
     * 切换就诊人时做出对应动作
     */
    private void toSelectPatientAction() {
        Intent intent = new Intent(mContext, NXSelectPatientActivity.class);
        // Uses request code 0, the same as the payment screen, so the returned resultCode alone
        // decides whether onActivityResult reloads the list.
        startActivityForResult(intent, 0);
    }

    // 订单支付
    private void payAction() {
        // Three outcomes: no selected patient opens add-patient, an unbound patient goes to
        // callGetDictDataApi with hospital, patient details and flag 1, and a bound patient places
        // the order.
        if (selectedPatientDto != null) {

            if (isNeedBindId(selectedPatientDto)) {
                try {
                    // hospId and the patient id are parsed here, so non-numeric values throw
                    // before the call and reach the catch block.
                    callGetDictDataApi(Integer.parseInt(hospId), hospName, Long.parseLong(selectedPatientDto.getPatientId()), selectedPatientDto.getName(), 1, selectedPatientDto);
                } catch (Exception e) {
                    System.out.println();
                }
            } else {
                UmengClickAgentUtil.onEvent(mContext, R.string.confirm_order);
                callOrderPhysicalApi();

            }
        } else {
            // 添加就诊人
            Intent intent = new Intent();
            intent.setClass(mContext, NXAddPatientActivity.class);
            startActivityForResult(intent, 17);
        }
    }

    /**
     * 提交订单体检套餐
     */
    private void callOrderPhysicalApi() {
        showWaitingDialog();
        // orderPhysical runs on an IO thread and the result is delivered on the main thread; an
        // exception there, such as a failed number parse, reaches onError, which only hides the
        // dialog.
        Observable.create(new Observable.OnSubscribe<OrderPhysicalResp>() {
            @Override
            public void call(Subscriber<? super OrderPhysicalResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        Object obj = orderPhysical();
                        subscriber.onNext(obj != null ? (OrderPhysicalResp) obj : null);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<OrderPhysicalResp>bindToLifecycle())
                .subscribe(new Subscriber<OrderPhysicalResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(OrderPhysicalResp resp) {
                        // Status 0 opens payment, 102 shows the unpaid-order dialog with the
                        // server message, 4 shows the booking-failure dialog, and other non-zero
                        // statuses change nothing but the hidden dialog.
                        if (resp != null) {
                            RespHeader header = resp.getHeader();
                            if (header != null && header.getStatus() == 0)//订单提交成功
                            {
                                goToPayExam(resp);
                            } else {
                                if (102 == header.getStatus()) {//用户有未完成订单
                                    showHaveNotPaidOrderDialog(header.getMsg());
                                } else if (4 == header.getStatus()) {// 预约失败
                                    showAppointmentFailureDialog();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Both buttons close this screen; "change time" returns RESULT_CANCELED and "change doctor"
     * returns RESULT_OK, so the caller can tell which one was chosen.
     */
    void showAppointmentFailureDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(mContext)
                        .setTitle(getResources().getString(R.string.appointment_failure))
                        .setMessage(getResources().getString(R.string.exam_failure_msg))
                        .setNegativeButton(getResources().getString(R.string.appointment_change_time), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                setResult(RESULT_CANCELED);
                                finish();
                            }
                        })
                        .setPositiveButton(getResources().getString(R.string.appointment_change_doctor), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                setResult(RESULT_OK);
                                finish();
                            }
                        }).show();
            }
        });
    }

    void showHaveNotPaidOrderDialog(final String message) {
        // An empty server message shows no dialog at all, leaving the user on this screen without
        // notice.
        if (!TextUtils.isEmpty(message)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(mContext)
                            .setTitle(getResources().getString(R.string.alert_dialog_title))
                            .setMessage(message)
                            .setNegativeButton(getResources().getString(R.string.got_it), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton(getResources().getString(R.string.check), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Opens the appointment list with startActivity, so no result comes
                            // back and this screen stays open underneath.
                            Intent intent = new Intent(mContext, NXMyAppointmentActivity.class);
                            startActivity(intent);
                        }
                    }).show();
                }
            });
        }
    }

    /**
     * 提交订单体检套餐成功时跳转到支付页面
     *
     * @param resp
     */
    private void goToPayExam(OrderPhysicalResp resp) {
        if (null != resp) {

            // The expiry string is parsed into a Date so the payment screen receives it as epoch
            // milliseconds in outTime.
            Date remainDate = DateUtils.getInstance(mContext).getDateByYYYYMMDDHHMMSSString(resp.getExpireTime());

            Intent intent = new Intent(mContext, WXPayEntryActivity.class);
            intent.putExtra("patientName", patientName);
            intent.putExtra("patientId", patientId);
            intent.putExtra("outTime", remainDate.getTime());
            intent.putExtra("totalFee", resp.getTotalFee());
            // The order id is converted to a string by concatenating it with an empty string.
            intent.putExtra("orderId", resp.getOrderId() + "");
            intent.putExtra("hospId", NioxApplication.HOSPITAL_ID);
            // Payment type 10 is the exam type, as the inline comment marks, and
            // appointment_confirm 1 is passed with it; the payment screen's result returns here
            // under request code 0.
            intent.putExtra("payType", 10);//体检
            intent.putExtra("appointment_confirm", 1);
            startActivityForResult(intent, 0);
        }
    }


    /**
     * 提交订单体检套餐
     *
     * @return
     */
    private OrderPhysicalResp orderPhysical() {
        // Every field is parsed before the call, so a non-numeric hospital id, price or patient id
        // throws and the order is never sent.
        int hospitalId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
        double price = Double.parseDouble(mPhysicalPackageDto.getPrice());
        long patiId = Long.parseLong(patientId);

        // Sends the institute id, package id and name, the reformatted appointDate and the parsed
        // price for the currently selected patient id.
        OrderPhysicalResp resp = nioxApi.orderPhysical(hospitalId,
                patiId, mPhysicalPackageDto.getPhysicalInstituteDto().getInstituteId(),
                mPhysicalPackageDto.getPackageId(), mPhysicalPackageDto.getPackageName(),
                appointDate, price);
        return resp;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
        // Page start and end use the same string resource so the analytics service pairs them as
        // one page visit.
        MobclickAgent.onPageStart(getString(R.string.nx_exam_confirm_order_activity));
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
        // onPause closes the page timing that onResume opened; the two calls must stay paired.
        MobclickAgent.onPageEnd(getString(R.string.nx_exam_confirm_order_activity));
    }

    @OnClick({R.id.img_change_member, R.id.btn_confirm, R.id.layout_previous})
    public void onClick(View view) {
        // layout_previous acts as back, img_change_member opens patient selection, and btn_confirm
        // starts the ordering path in payAction.
        switch (view.getId()) {
            case R.id.layout_previous:
                onBackPressed();
                break;
            case R.id.img_change_member:
                toSelectPatientAction();
                break;
            case R.id.btn_confirm:
                payAction();
                break;
        }
    }
}

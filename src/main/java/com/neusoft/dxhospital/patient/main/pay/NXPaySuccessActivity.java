/*
 * Shows the outcome of a payment. init reads a pay source type and a status from the launching
 * Intent and uses them to set which panels, texts and icons are visible. initClick then wires
 * throttled click streams that go to appointments, payment records, a check order screen, a guide
 * screen or back to the caller. The type and status read in init stay in fields that the click
 * handlers branch on each time they fire. Back and the previous button return result code 18, and
 * closing a failed consult payment returns 27. Umeng page timing covers the period between
 * onResume and onPause.
 */
package com.neusoft.dxhospital.patient.main.pay;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.check.checkorder.NXCheckOrderActivity;
import com.neusoft.dxhospital.patient.main.hospital.guide.GuideActivity;
import com.neusoft.dxhospital.patient.main.hospital.reservation.model.ProjectItemDto;
import com.neusoft.dxhospital.patient.main.user.myappointment.NXMyAppointmentActivity;
import com.neusoft.dxhospital.patient.main.user.paymentrecord.NXPaymentRecordsActivity;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.telralor.logic.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Callers pass an int pay source under IS_PAY_FROM, one of the PayType values, and an int status
 * under PAY_STATUS, one of the PayResultActionType values. Other extras depend on the source:
 * patient and booking details for registration, and the ProjectItemDtos list for PAY_RECIPEL2.
 */
public class NXPaySuccessActivity extends NXBaseActivity {

    public static final String         TAG                        = "NXPaySuccessActivity";
    private static LogUtils            logUtil                    = LogUtils.getLog();

    /**
     * Intent extra keys. Both are read with getIntExtra and default to 0, so an absent key means
     * PAY_NORMAL or success.
     */
    public final static String         IS_PAY_FROM                = "isPayFrom";
    public final static String         PAY_STATUS                 = "payStatus";

    @ViewInject(R.id.pay_area_lyout)
    private LinearLayout               pay_area_lyout;
    @ViewInject(R.id.pay_area_txt)
    private TextView                   pay_area_txt;
    @ViewInject(R.id.tv_title)
    private TextView                   tvTitle;
    @ViewInject(R.id.iv_pay_result)
    private ImageView                  ivPayResult;
    @ViewInject(R.id.tv_pay_result)
    private TextView                   tvPayResult;
    @ViewInject(R.id.rl_to_patient)
    private RelativeLayout             rlToPatient;
    @ViewInject(R.id.tv_pay)
    private Button                     tvPay;
    @ViewInject(R.id.tv_repay_to_patient)
    private TextView                   tvRepayToPatient;
    @ViewInject(R.id.rl_to_insurance)
    private RelativeLayout             rlToInsurance;
    @ViewInject(R.id.layout_previous)
    private LinearLayout               llPrevious;
    @ViewInject(R.id.code_txt)
    private TextView                   code_txt;
    @ViewInject(R.id.appointment_txt)
    private TextView                   appointment_txt;
    @ViewInject(R.id.appointment_txt_two)
    private TextView                   appointment_txt_two;
    @ViewInject(R.id.line_dot)
    private View                       line_dot;
    @ViewInject(R.id.ll_code)
    private LinearLayout               ll_code;
    @ViewInject(R.id.ll_pay_normal)
    private LinearLayout               llPayNormal;
    @ViewInject(R.id.ll_pay_back)
    private LinearLayout               llPayBack;
    @ViewInject(R.id.reg_info_lyout)
    private LinearLayout               reg_info_lyout;
    @ViewInject(R.id.pay_name_txt)
    private TextView                   pay_name_txt;
    @ViewInject(R.id.pay_cardno_txt)
    private TextView                   pay_cardno_txt;
    @ViewInject(R.id.pay_dept_txt)
    private TextView                   pay_dept_txt;
    @ViewInject(R.id.pay_doc_txt)
    private TextView                   pay_doc_txt;
    @ViewInject(R.id.pay_time_txt)
    private TextView                   pay_time_txt;
    @ViewInject(R.id.pay_fee_txt)
    private TextView                   pay_fee_txt;
    @ViewInject(R.id.ll_reg_info)
    private LinearLayout               ll_reg_info;

    /**
     * Overwritten in init from the Intent. Every click handler reads it when a click arrives.
     */
    private int                        isPayFrom                  = PayType.PAY_NORMAL;
    /**
     * 0 means success, 1 failure and 2 cancel, as in PayResultActionType. init shows any other
     * nonzero value as a failure, but the tvPay handler takes no action for it.
     */
    private int                        payStatus                  = 0;
    private String                     barCode;
    /**
     * Read as a long extra. Only exactly 1 shows the insurance entry; 0, an absent extra or any
     * other value hides it.
     */
    private long                       isSupportStIns             = 0;

    /**
     * Ids are kept as strings and parsed to long only when a click needs them. Each is null if the
     * Intent lacks the extra, because getStringExtra returns null for a missing key.
     */
    private String                     regId                      = "";
    private String                     patientId                  = "";
    private String                     pId                        = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        // Injection has to follow setContentView, since ViewUtils looks up each @ViewInject
        // field's view in the layout just set. init uses these fields right away.
        ViewUtils.inject(this);
        init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // The back key is consumed here rather than by the default handling, so pressing back
        // returns result code 18, the same code the previous button sends.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // setResult has to come before finish for the code to reach the caller.
            setResult(18);
            finish();
            flag = true;

        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    private void init() {
        // Missing extras default to 0. An Intent with neither key is therefore a successful
        // PAY_NORMAL payment: it matches no branch in the first chain or among the type branches
        // of the success block, so it gets only the generic success view.
        isPayFrom = getIntent().getIntExtra(IS_PAY_FROM, 0);
        payStatus = getIntent().getIntExtra(PAY_STATUS, 0);
        barCode = getIntent().getStringExtra("barCode");
        logUtil.d(TAG, "isPayFrom = " + isPayFrom);

        // init runs from onCreate on the main thread, where runOnUiThread runs its Runnable at
        // once, so the blocks below apply in source order. The payStatus block after this chain
        // runs for every type and overwrites any view both set. For example, PAY_STOP with status
        // 0 hides llPayNormal here, and the success block shows it again. Views set only in this
        // chain, such as tvRepayToPatient or rlToPatient, keep their values.
        if (PayType.PAY_STOP == isPayFrom && payStatus == 0) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    llPayNormal.setVisibility(View.GONE);
                    llPayBack.setVisibility(View.VISIBLE);
                    tvRepayToPatient.setVisibility(View.GONE);
                    tvPay.setText(getResources().getString(R.string.pay_to_patient_page));
                    tvPayResult.setText(getResources().getString(R.string.pay_success));
                    tvTitle.setText(getResources().getString(R.string.pay_success));
                    ivPayResult.setBackgroundResource(R.drawable.insurance_success_icon);
                }
            });

        } else if (PayType.PAY_STOP == isPayFrom && (payStatus == 1 || payStatus == 2)) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    llPayNormal.setVisibility(View.GONE);
                    llPayBack.setVisibility(View.VISIBLE);
                    tvPay.setText(getResources().getString(R.string.re_pay));
                    tvPayResult.setText(getResources().getString(R.string.pay_fail));
                    ivPayResult.setBackgroundResource(R.drawable.insurance_fail_icon);
                    tvTitle.setText(getResources().getString(R.string.pay_fail));
                }
            });

        }
        // 充值缴费
        else if (PayType.PAY_MED_CARD_RECHARGE == isPayFrom && payStatus == 0) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    llPayNormal.setVisibility(View.GONE);
                    llPayBack.setVisibility(View.GONE);
                    tvPayResult.setText(getResources().getString(R.string.pay_success));
                    ivPayResult.setBackgroundResource(R.drawable.insurance_success_icon);
                    tvTitle.setText(getResources().getString(R.string.pay_success));
                }
            });
        } else if (isPayFrom == PayType.PAY_CONSULT) {
            // Consult payments branch on status alone. Status 0 hides rlToPatient, and any other
            // status hides tvRepayToPatient; the later blocks touch neither view for this type.
            if (payStatus == 0) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        rlToPatient.setVisibility(View.GONE);
                        llPayNormal.setVisibility(View.VISIBLE);
                        llPayBack.setVisibility(View.GONE);
                        tvPayResult.setText(getResources().getString(R.string.pay_success));
                        ivPayResult.setBackgroundResource(R.drawable.insurance_success_icon);
                        tvTitle.setText(getResources().getString(R.string.pay_success));
                    }
                });
            } else {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        llPayNormal.setVisibility(View.GONE);
                        llPayBack.setVisibility(View.VISIBLE);
                        tvRepayToPatient.setVisibility(View.GONE);
                        tvPay.setText(getResources().getString(R.string.re_pay));
                        tvPayResult.setText(getResources().getString(R.string.pay_fail));
                        ivPayResult.setBackgroundResource(R.drawable.insurance_fail_icon);
                        tvTitle.setText(getResources().getString(R.string.pay_fail));
                    }
                });
            }

        }

        // Runs for every pay type after the chain above. Status 0 shows the success state and, per
        // type, which of the registration details, the tip row and up to two links appear. Any
        // nonzero status shows the failure state with the retry text on tvPay.
        if (payStatus == 0) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    llPayNormal.setVisibility(View.VISIBLE);
                    llPayBack.setVisibility(View.GONE);
                    tvPayResult.setText(getResources().getString(R.string.pay_success));
                    ivPayResult.setBackgroundResource(R.drawable.insurance_success_icon);
                    tvTitle.setText(getResources().getString(R.string.pay_success));

                    // Only registration fills the patient and booking rows through setRegData. Its
                    // tip text gets the prompt icon, and a tap on it opens GuideActivity through
                    // initClick.
                    if (PayType.PAY_REG == isPayFrom) {
                        // 预约缴费
                        reg_info_lyout.setVisibility(View.VISIBLE);
                        ll_reg_info.setVisibility(View.VISIBLE);
                        ll_code.setVisibility(View.VISIBLE);
                        appointment_txt.setVisibility(View.VISIBLE);
                        appointment_txt_two.setVisibility(View.GONE);
                        line_dot.setVisibility(View.GONE);
                        code_txt.setText(Html.fromHtml(getResources().getString(R.string.reg_pay_success)));
                        appointment_txt.setText(getResources().getString(R.string.go_to_myappoitment));
                        setRegData();
                        Drawable drawable = getResources().getDrawable(R.drawable.ccr_prompt);
                        // setCompoundDrawables draws a drawable only once its bounds are set, so
                        // they are set here to its minimum width and height first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        code_txt.setCompoundDrawables(drawable, null, null, null);
                        code_txt.setClickable(true);
                    } else if (PayType.PAY_RECIPEL == isPayFrom) {
                        // 缴费
                        reg_info_lyout.setVisibility(View.VISIBLE);
                        ll_reg_info.setVisibility(View.GONE);
                        ll_code.setVisibility(View.VISIBLE);
                        appointment_txt.setVisibility(View.VISIBLE);
                        appointment_txt_two.setVisibility(View.VISIBLE);
                        line_dot.setVisibility(View.VISIBLE);
                        appointment_txt.setText(getResources().getString(R.string.go_to_paymentlist));
                        appointment_txt_two.setText(getResources().getString(R.string.reservation));
                        code_txt.setText(Html.fromHtml(getResources().getString(R.string.reg_pay_success)));

                        Drawable drawable = getResources().getDrawable(R.drawable.qr);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        code_txt.setCompoundDrawables(drawable, null, null, null);
                        code_txt.setClickable(true);

                    } else if (PayType.PAY_INPATIENT == isPayFrom) {
                        // 住院缴费
                        reg_info_lyout.setVisibility(View.VISIBLE);
                        ll_reg_info.setVisibility(View.GONE);
                        ll_code.setVisibility(View.GONE);
                        appointment_txt.setVisibility(View.VISIBLE);
                        appointment_txt_two.setVisibility(View.GONE);
                        line_dot.setVisibility(View.VISIBLE);
                        line_dot.setVisibility(View.VISIBLE);
                        appointment_txt.setText(getResources().getString(R.string.go_to_paymentlist));

                    } else if (PayType.CCR_PAY_REG == isPayFrom) {
                        // 院前支付
                        reg_info_lyout.setVisibility(View.VISIBLE);
                        ll_reg_info.setVisibility(View.GONE);
                        ll_code.setVisibility(View.GONE);
                        appointment_txt.setVisibility(View.VISIBLE);
                        appointment_txt_two.setVisibility(View.GONE);
                        line_dot.setVisibility(View.VISIBLE);
                        appointment_txt.setText(getResources().getString(R.string.go_to_myappoitment));
                    } else if (PayType.PAY_EXAM == isPayFrom) {
                        // 检查
                        reg_info_lyout.setVisibility(View.VISIBLE);
                        ll_reg_info.setVisibility(View.GONE);
                        ll_code.setVisibility(View.GONE);
                        line_dot.setVisibility(View.VISIBLE);
                        appointment_txt.setVisibility(View.VISIBLE);
                        appointment_txt_two.setVisibility(View.GONE);
                        appointment_txt.setText(getResources().getString(R.string.go_to_myappoitment));

                    } else if (PayType.PAY_MED_CARD_RECHARGE == isPayFrom) {
                        // 充值缴费
                        reg_info_lyout.setVisibility(View.VISIBLE);
                        ll_reg_info.setVisibility(View.GONE);
                        ll_code.setVisibility(View.GONE);
                        line_dot.setVisibility(View.VISIBLE);
                        appointment_txt.setVisibility(View.VISIBLE);
                        appointment_txt_two.setVisibility(View.GONE);
                        appointment_txt.setText(getResources().getString(R.string.go_to_paymentlist));

                    } else if (PayType.PAY_CHECK_OWN == isPayFrom) {
                        // Self-paid check shows the tip row with the check_pay_success text and
                        // the prompt icon, plus a link to appointments. The code_txt handler in
                        // initClick takes no action for this type.
                        reg_info_lyout.setVisibility(View.VISIBLE);
                        ll_reg_info.setVisibility(View.GONE);
                        ll_code.setVisibility(View.VISIBLE);
                        appointment_txt.setVisibility(View.VISIBLE);
                        appointment_txt_two.setVisibility(View.GONE);
                        line_dot.setVisibility(View.VISIBLE);
                        appointment_txt.setText(getResources().getString(R.string.go_to_myappoitment));
                        code_txt.setText(getResources().getString(R.string.check_pay_success));
                        Drawable drawable = getResources().getDrawable(R.drawable.ccr_prompt);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        code_txt.setCompoundDrawables(drawable, null, null, null);
                        code_txt.setClickable(false);
                    } else if (PayType.PAY_RECIPEL2 == isPayFrom) {
                        // 处方
                        reg_info_lyout.setVisibility(View.VISIBLE);
                        ll_reg_info.setVisibility(View.GONE);
                        ll_code.setVisibility(View.GONE);
                        appointment_txt_two.setVisibility(View.GONE);
                        line_dot.setVisibility(View.VISIBLE);
                        appointment_txt.setVisibility(View.VISIBLE);
                        appointment_txt_two.setVisibility(View.GONE);
                        // This type needs the ProjectItemDtos extra, because the loop below
                        // iterates the list directly.
                        ArrayList<ProjectItemDto> orderDatas = (ArrayList<ProjectItemDto>) getIntent().getSerializableExtra("ProjectItemDtos");
                        boolean isOrder = false;
                        for (ProjectItemDto dto : orderDatas) {
                            // An empty applyId and the literal text "null" both count as no
                            // applyId. For applyIds "", "null" and "A7", the loop stops at the
                            // third item with isOrder set to true.
                            if (!TextUtils.isEmpty(dto.getApplyId()) && !"null".equals(dto.getApplyId())) {
                                isOrder = true;
                                break;
                            }
                        }
                        if (isOrder) {
                            appointment_txt.setText(getResources().getString(R.string.go_to_check_order));
                        } else {
                            appointment_txt.setText(getResources().getString(R.string.go_to_myappoitment));
                        }
                        code_txt.setText(getResources().getString(R.string.check_pay_success));
                        Drawable drawable = getResources().getDrawable(R.drawable.ccr_prompt);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        code_txt.setCompoundDrawables(drawable, null, null, null);
                        code_txt.setClickable(false);
                    }
                }
            });
        } else {
            // Failure view shared by all types. It sets the retry text on tvPay, whose handler
            // closes the page for statuses 1 and 2.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    llPayNormal.setVisibility(View.GONE);
                    llPayBack.setVisibility(View.VISIBLE);
                    tvPay.setText(getResources().getString(R.string.re_pay));
                    tvPayResult.setText(getResources().getString(R.string.pay_fail));
                    tvTitle.setText(getResources().getString(R.string.pay_fail));
                    ivPayResult.setBackgroundResource(R.drawable.insurance_fail_icon);
                    // A failed recharge also hides tvRepayToPatient, which the generic failure
                    // view leaves as the layout set it.
                    if (isPayFrom == PayType.PAY_MED_CARD_RECHARGE) {
                        llPayNormal.setVisibility(View.GONE);
                        tvRepayToPatient.setVisibility(View.GONE);
                    }

                    // The details area is hidden for every failure, whatever the type.
                    reg_info_lyout.setVisibility(View.GONE);

                }
            });
        }

        // These fields are read only by click handlers. setRegData reads its own values straight
        // from the Intent, so it does not depend on them.
        isSupportStIns = getIntent().getLongExtra("isSupportStIns", 0L);
        regId = getIntent().getStringExtra("regId");
        patientId = getIntent().getStringExtra("patientId");
        pId = getIntent().getStringExtra("pId");
        if (1l == isSupportStIns) {
            rlToInsurance.setVisibility(View.VISIBLE);
        } else {
            rlToInsurance.setVisibility(View.GONE);
        }
        initClick();
    }

    /**
     * Fills the registration detail rows, taking every value from Intent extras. init calls it
     * only for a successful PAY_REG.
     */
    private void setRegData() {
        pay_name_txt.setText(getIntent().getStringExtra("patientName"));
        // The card number row shows the patientId extra as it was sent.
        pay_cardno_txt.setText(getIntent().getStringExtra("patientId"));
        String area = getIntent().getStringExtra("hospArea");
        // Without an area, the row shows only the hospital name. With one, the name and the area
        // are joined by a single space.
        if (TextUtils.isEmpty(area)) {
            pay_area_txt.setText(NioxApplication.HOSPITAL_NAME);

        } else {
            pay_area_txt.setText(NioxApplication.HOSPITAL_NAME + " " + area);

        }
        pay_dept_txt.setText(getIntent().getStringExtra("deptName"));
        pay_doc_txt.setText(getIntent().getStringExtra("docName"));
        String time = getIntent().getStringExtra("pointDate");
        String _time = getIntent().getStringExtra("startTime");
        // pointDate is parsed according to its length: 8 characters as yyyyMMdd and 14 as
        // yyyyMMddHHmmss. The parsed date is reformatted by getYYYY_MM_DDString and followed by a
        // space and the startTime extra. An empty or missing pointDate leaves the time row blank.
        if (!TextUtils.isEmpty(time)) {
            Date date = null;
            if (time.length() == 8) {
                date = DateUtils.getInstance(this).getDateByYYYYMMDDString(time);
            }
            if (time.length() == 14) {
                date = DateUtils.getInstance(this).getDateByYYYYMMDDHHMMSSString(time);
            }
            String dateTmp = DateUtils.getInstance(this).getYYYY_MM_DDString(date);
            pay_time_txt.setText(dateTmp + " " + _time);
        } else {
            pay_time_txt.setText("");
        }
        // The fee is shown exactly as sent, after the yuan sign and a space, with no number
        // formatting: "25.00" shows as "¥ 25.00".
        pay_fee_txt.setText("¥ " + getIntent().getStringExtra("totalFee"));

    }

    /**
     * Subscribes a click stream for each interactive view. Each handler reads isPayFrom,
     * payStatus, pId and regId when a click arrives, not when it subscribes.
     */
    private void initClick() {
        // throttleFirst passes only the first click in each one-second window, so a double tap
        // opens one screen. Every stream below uses the same throttle and the base activity's
        // bindToLifecycle().
        RxView.clicks(code_txt).throttleFirst(1000, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                // Attaching the click stream makes code_txt clickable again, so only the pay types
                // that enable the tip in init act on it.
                if (PayType.PAY_REG != isPayFrom && PayType.PAY_RECIPEL != isPayFrom) {
                    return;
                }
                Intent intent = new Intent(NXPaySuccessActivity.this, GuideActivity.class);
                // Both extras are sent on as longs; a missing one (prescription pay) is left out,
                // and GuideActivity reads it as 0.
                if (!TextUtils.isEmpty(pId)) {
                    // pId and regId must hold decimal digits when present, because Long.parseLong
                    // parses them as they stand.
                    intent.putExtra("pId", Long.parseLong(pId));
                }
                if (!TextUtils.isEmpty(regId)) {
                    intent.putExtra("regId", Long.parseLong(regId));
                }
                startActivity(intent);
            }
        });
        // The previous button returns the same code 18 as the back key.
        RxView.clicks(llPrevious).throttleFirst(1000, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                setResult(18);
                finish();
            }
        });

        // rlToPatient, shown on success, and tvRepayToPatient, shown on failure, log the same
        // Umeng event and both call toHomeTreatmentAction.
        RxView.clicks(rlToPatient).throttleFirst(1000, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                UmengClickAgentUtil.onEvent(NXPaySuccessActivity.this, R.string.pay_success_to_medical_history);
                toHomeTreatmentAction();
            }
        });

        RxView.clicks(tvRepayToPatient).throttleFirst(1000, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                UmengClickAgentUtil.onEvent(NXPaySuccessActivity.this, R.string.pay_success_to_medical_history);
                toHomeTreatmentAction();
            }
        });

        RxView.clicks(tvPay).throttleFirst(1000, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                // The button's action follows payStatus. On success it continues through
                // toHomeTreatmentAction. On failure or cancel it closes the page; consult payments
                // first set result code 27, while other types finish without setting one here. Any
                // other status gives the tap no effect.
                if (payStatus == PayResultActionType.PAY_SUCCESS) {
                    UmengClickAgentUtil.onEvent(NXPaySuccessActivity.this, R.string.pay_success_to_medical_history);
                    toHomeTreatmentAction();
                } else if (payStatus == PayResultActionType.PAY_FAIL || payStatus == PayResultActionType.PAY_CANCEL) {
                    // 关闭页面
                    if (isPayFrom == PayType.PAY_CONSULT) {
                        setResult(27);
                        finish();
                    } else {
                        finish();
                    }

                }
            }
        });

        RxView.clicks(appointment_txt).throttleFirst(1000, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                UmengClickAgentUtil.onEvent(NXPaySuccessActivity.this, R.string.mine_my_appointment);
                // The three checks cover disjoint types, so at most one navigation runs per tap.
                // Types in none of them, such as PAY_NORMAL, PAY_STOP or PAY_CONSULT, only log the
                // event.
                if (PayType.PAY_RECIPEL == isPayFrom || PayType.PAY_INPATIENT == isPayFrom || PayType.PAY_MED_CARD_RECHARGE == isPayFrom) {
                    // goToPaymentListAction logs its own payment-records event, so these types
                    // record two events per tap.
                    goToPaymentListAction();
                }
                if (PayType.PAY_REG == isPayFrom || PayType.CCR_PAY_REG == isPayFrom || PayType.PAY_EXAM == isPayFrom || PayType.PAY_CHECK_OWN == isPayFrom) {
                    goToAppointmentsAction();
                }
                if (PayType.PAY_RECIPEL2 == isPayFrom) {
                    // Repeats the applyId scan from init, so the screen opened matches the label
                    // shown, and it needs the same ProjectItemDtos extra.
                    ArrayList<ProjectItemDto> orderDatas = (ArrayList<ProjectItemDto>) getIntent().getSerializableExtra("ProjectItemDtos");
                    boolean isOrder = false;
                    for (ProjectItemDto dto : orderDatas) {
                        if (!TextUtils.isEmpty(dto.getApplyId()) && !"null".equals(dto.getApplyId())) {
                            isOrder = true;
                            break;
                        }
                    }
                    if (isOrder) {
                        goToCheckOrder();
                    } else {
                        goToAppointmentsAction();
                    }
                }
            }
        });

        RxView.clicks(appointment_txt_two).throttleFirst(1000, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
            }
        });
    }

    /**
     * Pay source codes carried in the IS_PAY_FROM extra. init and the click handlers compare
     * isPayFrom against them.
     */
    public final class PayType {
        public final static int PAY_NORMAL             = 0;
        public final static int PAY_REG                = 1;
        public final static int PAY_INPATIENT          = 2;
        public final static int PAY_RECIPEL            = 3;
        public final static int PAY_STOP               = 4;
        public final static int PAY_OFFLINE            = 5;
        public final static int PAY_MED_CARD_RECHARGE  = 6;
        public final static int PAY_CONSULT            = 7;
        public final static int CCR_PAY_REG            = 9;
        public final static int PAY_EXAM               = 10;
        public final static int PAY_CHECK_OWN          = 11;
        public final static int PAY_RECIPEL2           = 13;

    }

    /**
     * Status codes carried in the PAY_STATUS extra. init compares payStatus with the same values
     * written as the literals 0, 1 and 2.
     */
    public final class PayResultActionType {
        public final static int PAY_SUCCESS = 0;
        public final static int PAY_FAIL    = 1;
        public final static int PAY_CANCEL  = 2;
    }

    /**
     * Opens the appointment list with no extras.
     */
    protected void goToAppointmentsAction() {
        Intent intent = new Intent(this, NXMyAppointmentActivity.class);
        startActivity(intent);
    }

    /**
     * Logs the payment-records event before opening the list, on top of any event the caller has
     * already logged.
     */
    protected void goToPaymentListAction() {
        UmengClickAgentUtil.onEvent(this, R.string.mine_my_payment_records);
        Intent intent = new Intent(this, NXPaymentRecordsActivity.class);
        startActivity(intent);
    }

    protected void goToCheckOrder() {
        Intent intent = new Intent(this, NXCheckOrderActivity.class);
        // The paid items are forwarded only when the extra is present. The patientId field must
        // hold decimal digits, because it is parsed to a long for the check order screen.
        ArrayList<ProjectItemDto> orderDatas = (ArrayList<ProjectItemDto>) getIntent().getSerializableExtra("ProjectItemDtos");
        if (orderDatas != null) {
            intent.putExtra("ProjectItemDtos", orderDatas);
        }
        intent.putExtra("patientId", Long.parseLong(patientId));
        startActivity(intent);
    }

    /**
     * Umeng session and page timing. onResume starts the page and onPause ends it, so each visible
     * period is counted once.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.page_pay_success));
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.page_pay_success));

    }
}

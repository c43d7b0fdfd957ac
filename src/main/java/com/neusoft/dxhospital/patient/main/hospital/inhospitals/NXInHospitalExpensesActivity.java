/*
 * Fills a header (department, ward and bed, total cost, prepayment and balance) from the passed
 * InpatientInfo, then loads the fees of one day. feeDate is the shared state: it comes from the
 * intent, from the latest day in the fee list, or from the calendar result, and both the detail
 * request and the back result read it. The detail call needs feeDate set first, so a missing day
 * goes through the list call before it. Each detail response rebuilds the fee-type rows, and a tap
 * on a row opens or closes its item list.
 */
package com.neusoft.dxhospital.patient.main.hospital.inhospitals;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.neusoft.dxhospital.patient.utils.DisplayUtils;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetInpatientFeeDetailResp;
import com.telralor.api1.tf.resp.GetInpatientFeeListResp;
import com.telralor.api1.tf.resp.InpatientDailyFee;
import com.telralor.api1.tf.resp.InpatientDetailFee;
import com.telralor.api1.tf.resp.InpatientInfo;
import com.telralor.api1.tf.resp.InpatientItemFee;
import com.telralor.api1.tf.resp.InpatientTypeFee;
import com.telralor.logic.utils.NXThriftUtils;
import com.telralor.logic.utils.TaskScheduler;

import java.util.Date;
import java.util.List;

/**
 * Fees of a current stay, one day at a time. Extras in: "keyPatientId" (long), "keyHospId" (int),
 * "keyInpatientInfo" (InpatientInfo), optional "patientName" and "keyDisplayDay" (yyyyMMdd; without
 * it the latest fee day is shown). The day row opens NXCalendarActivity to pick another day. Back
 * returns 15 with the shown day under "keyDisplayDay".
 */
public class NXInHospitalExpensesActivity extends NXBaseActivity implements View.OnClickListener {

    @ViewInject(R.id.normal_action_bar_title)
    private TextView tvTitle;
    @ViewInject(R.id.tv_dept_name)
    private TextView tvDeptName;
    @ViewInject(R.id.tv_zone_bed)
    private TextView tvZoneBed;
    @ViewInject(R.id.tv_total_fee)
    private TextView tvTotalFee;
    @ViewInject(R.id.tv_pre_payment)
    private TextView tvPrePayment;
    @ViewInject(R.id.tv_fee_date)
    private TextView tvFeeDate;
    @ViewInject(R.id.tv_day_total)
    private TextView tvDayTotal;
    @ViewInject(R.id.layout_fee_types)
    private LinearLayout layoutFeeTypes;

    private long patientId;
    private int hospId;
    /**
     * Parsed from the stay's record id string, or -1 when that fails.
     */
    private long recordId;
    private InpatientInfo info;
    /**
     * Shown day as yyyyMMdd; it stays null until the intent, the fee list or the calendar supplies
     * one.
     */
    private String feeDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inhospital_expenses);
        ViewUtils.inject(this);
        Intent data = getIntent();
        // A missing id extra becomes -1 and is sent as it is with both requests.
        patientId = data.getLongExtra("keyPatientId", -1);
        hospId = data.getIntExtra("keyHospId", -1);
        info = (InpatientInfo) data.getSerializableExtra("keyInpatientInfo");
        feeDate = data.getStringExtra("keyDisplayDay");
        String name = data.getStringExtra("patientName");
        // Without a patient name, the fixed page title is used.
        tvTitle.setText(TextUtils.isEmpty(name) ? getString(R.string.inhospital_expenses_title) : name);
        // If info is null or its record id is not a decimal long, the exception is caught and
        // recordId becomes -1, so the page still loads.
        try {
            recordId = Long.parseLong(info.getRecordId());
        } catch (Exception e) {
            recordId = -1;
        }
        // Without info, the header views keep their layout text.
        if (info != null) {
            tvDeptName.setText(info.getDeptName());
            String wardNo = info.getWardNo();
            String bedNo = info.getBedNo();
            // Ward and bed choose one of three strings. When both are empty, the view is left
            // unchanged.
            if (!TextUtils.isEmpty(wardNo) && !TextUtils.isEmpty(bedNo)) {
                tvZoneBed.setText(getString(R.string.zone_and_bed, wardNo, bedNo));
            } else if (!TextUtils.isEmpty(wardNo)) {
                tvZoneBed.setText(getString(R.string.zone_only, wardNo));
            } else if (!TextUtils.isEmpty(bedNo)) {
                tvZoneBed.setText(getString(R.string.bed_only, bedNo));
            }
            tvTotalFee.setText(String.format(getString(R.string.inhospitals_day_fee), info.getTotalCost()));
            // Prepayment and balance are read by field name through NXThriftUtils.getTypedValue,
            // with an empty string passed as the default.
            tvPrePayment.setText(getString(R.string.inhospital_expenses_prepay,
                    NXThriftUtils.getTypedValue(info, "prePayment", ""), NXThriftUtils.getTypedValue(info, "balance", "")));
        }
        // A given day is loaded directly. Otherwise the list call first finds the latest day and
        // then loads it.
        if (TextUtils.isEmpty(feeDate)) {
            callGetInpatientFeeListApi();
        } else {
            callGetInpatientFeeDetailApi();
        }
    }

    @OnClick({R.id.layout_previous, R.id.tv_fee_date})
    public void expensesOnClick(View view) {
        // The back row goes through onBackPressed, so the shown day is returned just as with the
        // system back key.
        if (view.getId() == R.id.layout_previous) {
            onBackPressed();
            return;
        }
        // The calendar gets the current day so it can open on it. The picked day arrives in
        // onActivityResult.
        Intent intent = new Intent(this, NXCalendarActivity.class);
        intent.putExtra("keyPatientId", patientId);
        intent.putExtra("keyHospId", hospId);
        intent.putExtra("keyInpatientInfo", info);
        intent.putExtra("keyDisplayDay", feeDate);
        startActivityForResult(intent, ActivityRequestCode.DISCHARGED_CALENDAR_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, or a null intent, keeps the day as it is.
        if (resultCode == ActivityResultCode.CERTAIN_DATE_SELECTED_ON_CALENDAR && data != null) {
            feeDate = data.getStringExtra("keyDisplayDay");
            callGetInpatientFeeDetailApi();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller gets
        // the day last shown, even one picked on the calendar.
        setResult(ActivityResultCode.BACK_FROM_IN_PATIENT, new Intent().putExtra("keyDisplayDay", feeDate));
        super.onBackPressed();
    }

    /** Shows one day: its total and the fee types, each opening to its items on a tap. */
    private void showDay(List<InpatientDetailFee> detailFees) {
        // If feeDate doesn't parse, the raw string is shown instead of the formatted date.
        Date date = DateUtils.getInstance(this).getDateByYYYYMMDDString(feeDate);
        tvFeeDate.setText(date == null ? feeDate : DateUtils.getInstance(this).getYYYY_MM_DDString(date));
        // Clearing first means a reload never stacks rows from the previous day, and a null list
        // leaves the day empty.
        layoutFeeTypes.removeAllViews();
        tvDayTotal.setText("");
        if (detailFees == null) {
            return;
        }
        DisplayUtils displayUtils = DisplayUtils.getInstance(this);
        for (InpatientDetailFee dayFee : detailFees) {
            // This is set on every pass, so with several day entries the last one's total is what
            // stays.
            tvDayTotal.setText(String.format(getString(R.string.inhospitals_day_fee), dayFee.getTotalPrice()));
            if (dayFee.getTypeFees() == null) {
                continue;
            }
            for (InpatientTypeFee typeFee : dayFee.getTypeFees()) {
                View typeView = getLayoutInflater().inflate(R.layout.item_fee_types_group, layoutFeeTypes, false);
                ((TextView) typeView.findViewById(R.id.tv_fee_type)).setText(typeFee.getFeeType());
                String[] fee;
                // getDisplayedFee gives the integer and decimal parts for the two text views. A
                // price that is null or not a number shows the zero strings instead.
                try {
                    fee = displayUtils.getDisplayedFee(Double.parseDouble(typeFee.getTotalPrice()));
                } catch (Exception e) {
                    fee = new String[]{getString(R.string.zero_integer), getString(R.string.zero_decimal)};
                }
                ((TextView) typeView.findViewById(R.id.tv_total_fee_integer)).setText(fee[0]);
                ((TextView) typeView.findViewById(R.id.tv_total_fee_decimal)).setText(fee[1]);
                // Rows start collapsed, with the right-pointing arrow.
                typeView.findViewById(R.id.iv_indicator_left).setBackgroundResource(R.drawable.triangle_right);
                LinearLayout items = (LinearLayout) typeView.findViewById(R.id.layout_item_fees);
                if (typeFee.getItemFees() != null) {
                    for (InpatientItemFee itemFee : typeFee.getItemFees()) {
                        View itemView = getLayoutInflater().inflate(R.layout.item_fee_types_children, items, false);
                        ((TextView) itemView.findViewById(R.id.tv_item_name)).setText(itemFee.getItemName());
                        ((TextView) itemView.findViewById(R.id.tv_item_unit_price_number)).setText("\u00a5 "
                                + itemFee.getUnitPrice() + " x " + itemFee.getItemCount());
                        items.addView(itemView);
                    }
                }
                // Items are inflated now but hidden; onClick only toggles their visibility.
                items.setVisibility(View.GONE);
                // The activity is the listener, and onClick relies on finding layout_item_fees
                // inside the tapped row.
                typeView.setOnClickListener(this);
                layoutFeeTypes.addView(typeView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the fee type rows have this listener: a tap opens or closes their item list.
        View items = v.findViewById(R.id.layout_item_fees);
        // Anything not visible, GONE or INVISIBLE, counts as closed, so the first tap opens the
        // list.
        boolean open = items.getVisibility() != View.VISIBLE;
        items.setVisibility(open ? View.VISIBLE : View.GONE);
        ((ImageView) v.findViewById(R.id.iv_indicator_left))
                .setBackgroundResource(open ? R.drawable.triangle_bottom : R.drawable.triangle_right);
    }

    /**
     * Runs the fee-list task and keeps the largest fee date. feeDate is only ever replaced by a
     * later day, so a day it already holds wins over earlier list days.
     */
    public void callGetInpatientFeeListApi() {
        showWaitingDialog();
        new TaskScheduler.Builder(this, "getInpatientFeeList", new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                hideWaitingDialog();
                Object result = scheduler.getResult();
                if (result instanceof GetInpatientFeeListResp) {
                    GetInpatientFeeListResp resp = (GetInpatientFeeListResp) result;
                    RespHeader header = resp.getHeader();
                    // A failed status or a null list ends here, leaving the page as it is.
                    if (header != null && header.getStatus() == 0 && resp.getDailyFees() != null) {
                        // The latest day (yyyyMMdd strings sort by date) is shown first.
                        for (InpatientDailyFee daily : resp.getDailyFees()) {
                            // Entries with a null date are skipped.
                            if (daily.getFeeDate() != null && (feeDate == null || daily.getFeeDate().compareTo(feeDate) > 0)) {
                                feeDate = daily.getFeeDate();
                            }
                        }
                        // With no usable date in the list, nothing more is requested and the
                        // dialog is already hidden.
                        if (feeDate != null) {
                            callGetInpatientFeeDetailApi();
                        }
                    }
                }
            }
        }).execute();
    }

    /**
     * Sends the ids set in onCreate; recordId may be -1.
     */
    public GetInpatientFeeListResp getInpatientFeeList() {
        return nioxApi.getInpatientFeeList(patientId, hospId, recordId);
    }

    /**
     * Loads the day in feeDate and hands its entries to showDay on the UI thread.
     */
    public void callGetInpatientFeeDetailApi() {
        showWaitingDialog();
        new TaskScheduler.Builder(this, "getInpatientFeeDetail", new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                hideWaitingDialog();
                Object result = scheduler.getResult();
                if (result instanceof GetInpatientFeeDetailResp) {
                    final GetInpatientFeeDetailResp resp = (GetInpatientFeeDetailResp) result;
                    RespHeader header = resp.getHeader();
                    // Only a zero status reaches showDay. Otherwise the previous day's rows stay.
                    if (header != null && header.getStatus() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showDay(resp.getDetailFees());
                            }
                        });
                    }
                }
            }
        }).execute();
    }

    /**
     * The request carries whatever feeDate holds when this method runs.
     */
    public GetInpatientFeeDetailResp getInpatientFeeDetail() {
        return nioxApi.getInpatientFeeDetail(patientId, hospId, recordId, feeDate);
    }
}

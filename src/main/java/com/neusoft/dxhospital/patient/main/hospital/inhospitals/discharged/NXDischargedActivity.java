/*
 * Shows the fee totals and stay details of one finished hospital stay, then builds a grouped list
 * of itemized fees. onCreate fills the header views from the InpatientInfo extra and then starts
 * the fee detail request. When that request succeeds, the UI thread stores detailFees, merges them
 * into one group per fee type with prepareFeeTypeList, and only then starts the daily fee request,
 * which sets dailyFees. Tapping a group row toggles its item rows through onClick. The check-list
 * button sends the first daily fee date, so it needs the second request to have finished.
 */
package com.neusoft.dxhospital.patient.main.hospital.inhospitals.discharged;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.inhospitals.NXCalendarActivity;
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
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NXDischargedActivity extends NXBaseActivity implements View.OnClickListener {

    private static final String TAG = "NXDischargedActivity";
    private static LogUtils logUtil = LogUtils.getLog();

    //就诊人ID
    private long patientId = 0;
    //医院ID
    private int hospId = 0;
    //住院号
    private long recordId = 0;

    //住院总费用
    @ViewInject(R.id.tv_total_fee)
    private TextView tvTotalFee;
    //本次住院至今余额
    @ViewInject(R.id.tv_account_balance)
    private TextView tvAccountBalance;
    //本次已报销
    @ViewInject(R.id.tv_reimbursement)
    private TextView tvReimbursement;
    //个人自付的“元”
    @ViewInject(R.id.tv_individual_payment_integer)
    private TextView tvIndividualPaymentInteger;
    //个人自付的“角，分”
    @ViewInject(R.id.tv_individual_payment_decimal)
    private TextView tvIndividualPaymentDecimal;
    //科室
    @ViewInject(R.id.tv_dept_name)
    private TextView tvDeptName;
    //所在病区、病床
    @ViewInject(R.id.tv_zone_bed)
    private TextView tvZoneBed;
    //住院起止时间
    @ViewInject(R.id.tv_hospitalization_time_range)
    private TextView tvHospitalizationTimeRange;
    //出院结论
    @ViewInject(R.id.tv_discharging_conclusion)
    private TextView tvDischargingConclusion;
    //费用列表
    @ViewInject(R.id.layout_fee_types)
    private LinearLayout layoutFeeTypes;

    //住院信息
    private InpatientInfo info = null;
    //住院缴费明细列表
    private List<InpatientDetailFee> detailFees = null;
    //住院每日费用列表
    private List<InpatientDailyFee> dailyFees = null;
    //日期工具类
    private DateUtils dateUtils = DateUtils.getInstance(this);
    //显示工具类
    private DisplayUtils displayUtils = null;
    //布局器
    private LayoutInflater inflater = null;

    /**
     * All header views are filled at once from the passed InpatientInfo before any network call.
     * The fee list stays empty until the detail request returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discharged);
        // Must run after setContentView so that each @ViewInject field finds its view. Before this
        // call those fields are still null.
        ViewUtils.inject(this);

        //（1）初始化
        inflater = getLayoutInflater();
        displayUtils = DisplayUtils.getInstance(this);

        //（2）获取上一个页面的传值
        Intent data = getIntent();
        // A missing extra gives -1 for either id, and that value goes unchanged into both fee
        // requests.
        patientId = data.getLongExtra("keyPatientId", -1);
        hospId = data.getIntExtra("keyHospId", -1);
        info = (InpatientInfo) data.getSerializableExtra("keyInpatientInfo");

        try {
            // The record id arrives as a string. If it is missing or not numeric, the empty catch
            // leaves recordId at its initial 0, and the requests still use that value.
            recordId = Long.parseLong(info.getRecordId());
        } catch (Exception e) {

        }

        // rawData gets totalCost inserted as the raw string, while rawDataNegative only ever gets
        // an amount already formatted to two decimals.
        String rawData = getString(R.string.inhospitals_day_fee);
        String rawDataNegative = getString(R.string.inhospitals_day_fee_negative);
        tvTotalFee.setText(String.format(rawData, info.getTotalCost()));

        try {
            logUtil.d(TAG, "in onCreate(), INPATIENT_INFO=" + info);
            double balance = Double.parseDouble(info.getPayCost());
            // Math.abs drops the sign, so a payCost of "-1234.5" is shown as "1234.50" in the
            // negative-style template. Any parse failure, including a null payCost, shows the
            // free-of-charge text instead.
            String balanceText = new DecimalFormat("0.00").format(Math.abs(balance));
            tvAccountBalance.setText(String.format(rawDataNegative, balanceText));
        } catch (Exception e) {
            tvAccountBalance.setText(getString(R.string.free_of_charge));
        }

        try {
            // The reimbursed amount is public cost plus other cost: "100.5" and "20" give 120.5,
            // shown as "120.50". If either part fails to parse, the whole line falls back to the
            // free-of-charge text.
            double totalReimbursement = Double.parseDouble(info.getPubCost()) + Double.parseDouble(info.getOthCost());
            String reimbursement = new DecimalFormat("0.00").format(Math.abs(totalReimbursement));
            tvReimbursement.setText(String.format(rawDataNegative, reimbursement));
        } catch (Exception e) {
            tvReimbursement.setText(getString(R.string.free_of_charge));
        }

        // Stays 0.0 when ownCost is missing or not numeric, so the split display shows zero
        // instead of a fallback text.
        double individualPayment = 0.0;

        try {
            individualPayment = Double.parseDouble(info.getOwnCost());
        } catch (Exception e) {

        }

        // The first element of the returned array goes to the whole-amount view and the second to
        // the fraction view.
        String[] displayedFee = displayUtils.getDisplayedFee(individualPayment);
        tvIndividualPaymentInteger.setText(displayedFee[0]);
        tvIndividualPaymentDecimal.setText(displayedFee[1]);
        tvDeptName.setText(info.getDeptName());

        String wardNo = info.getWardNo();
        String bedNo = info.getBedNo();

        // The template is chosen by which of ward and bed are non-empty. Both present uses the
        // combined form, and both empty clears the text.
        if (!TextUtils.isEmpty(wardNo) && !TextUtils.isEmpty(bedNo)) {
            tvZoneBed.setText(getString(R.string.zone_and_bed, wardNo, bedNo));
        } else if (!TextUtils.isEmpty(wardNo)) {
            tvZoneBed.setText(getString(R.string.zone_only, wardNo));
        } else if (!TextUtils.isEmpty(bedNo)) {
            tvZoneBed.setText(getString(R.string.bed_only, bedNo));
        } else {
            tvZoneBed.setText("");
        }

        // Both times are parsed by the same DateUtils call. The Calendar copies are only needed as
        // inputs for getDaysBetween.
        Date startDate = dateUtils.getDateByYYYYMMDDHHMMSSString(info.getStartTime());
        Date endDate = dateUtils.getDateByYYYYMMDDHHMMSSString(info.getEndTime());
        Calendar cStart = Calendar.getInstance();
        cStart.setTime(startDate);
        Calendar cEnd = Calendar.getInstance();
        cEnd.setTime(endDate);

        // The day count adds 1 to getDaysBetween's result, so a result of 2 is shown as 3. A stay
        // that starts and ends on the same day is shown as 1 day.
        tvHospitalizationTimeRange.setText(
                String.format(getString(R.string.hospitalization_time_range),
                        dateUtils.getChineseDateFormat(startDate, getApplicationContext()),
                        dateUtils.getChineseDateFormat(endDate, getApplicationContext()),
                        String.valueOf(dateUtils.getDaysBetween(cStart, cEnd) + 1)
                )
        );

        String conclusion = info.getOutDiagnose();

        // Only an empty or null diagnosis is replaced by the none-till-now text. Both branches
        // then format the same template.
        if (TextUtils.isEmpty(conclusion)) {
            conclusion = getString(R.string.none_till_now);
            tvDischargingConclusion.setText(
                    getString(R.string.discharging_conclusion, conclusion)
            );
        } else {
            tvDischargingConclusion.setText(
                    getString(R.string.discharging_conclusion, conclusion)
            );
        }

        // Started last, after every header view is set. Its callback chains the daily fee request.
        callGetInpatientFeeDetailApi();
    }

    /**
     * Starts the analytics session and page. onPause ends the same page name, so the two strings
     * must stay the same.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.nx_discharged_activity));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_discharged_activity));
    }

    /**
     * 事件委托处理
     */
    @OnClick({R.id.layout_previous, R.id.iv_previous,
            R.id.btn_discharging_conclusion,
            R.id.tv_check_list})
    public void dischargedOnClick(View v) {
        // Both back controls finish the screen. The summary button forwards the same
        // InpatientInfo. The check-list button opens the calendar with the ids and the stay info.
        switch (v.getId()) {
            case R.id.layout_previous:
            case R.id.iv_previous:
                finish();
                break;
            case R.id.btn_discharging_conclusion:

                Intent intent1 = new Intent(this, NXSummaryActivity.class);
                intent1.putExtra("keyInpatientInfo", info);
                startActivity(intent1);

                break;
            case R.id.tv_check_list:

                Intent intent2 = new Intent(this, NXCalendarActivity.class);
                intent2.putExtra("keyPatientId", patientId);
                intent2.putExtra("keyHospId", hospId);
                intent2.putExtra("keyInpatientInfo", info);

                try {
                    // dailyFees is set only after the second request succeeds. Until then, or when
                    // the list is empty, get(0) throws and an empty display day is sent.
                    intent2.putExtra("keyDisplayDay", dailyFees.get(0).getFeeDate());
                } catch (Exception e) {
                    intent2.putExtra("keyDisplayDay", "");
                }

                intent2.putExtra("cameFrom", true);

                startActivity(intent2);

                break;
            default:
                break;
        }
    }

    /**
     * 准备费用列表
     */
    @SuppressLint("InflateParams")
    private void prepareFeeTypeList() {
        // feeTypes keeps type names in first-seen order, and typeToItems keeps each type's item
        // names in first-seen order. typeToTypeFee and nameToItemFee hold the first object seen
        // for a name. These objects act as accumulators and are changed in place.
        List<String> feeTypes = new ArrayList<>();
        Map<String, List<String>> typeToItems = new HashMap<>();
        Map<String, InpatientTypeFee> typeToTypeFee = new HashMap<>();
        Map<String, InpatientItemFee> nameToItemFee = new HashMap<>();

        {
            /** 拉平列表的思路：
             * 1. 先提取所有的费用类型名称，并且将名称和相应的类型费用建立映射关系
             * 2. 依次处理各个类型费用中的子费用全称，将名称和相应的子费用建立映射关系
             * 3. 建立类型费用名称与子费用名称列表的映射关系
             */
            int initialSize = detailFees.size();
            // Walks every detail entry and each of its type fees in order, so the merged totals
            // depend on all entries. An earlier entry wins only as the object that holds the sums.
            for (int i = 0; i < initialSize; i++) {
                List<InpatientTypeFee> typeFees = detailFees.get(i).getTypeFees();
                int typeSize = typeFees.size();
                for (int j = 0; j < typeSize; j++) {
                    InpatientTypeFee typeFee = typeFees.get(j);

                    String feeType = typeFee.getFeeType();

                    // On the first sighting of a type, its item list is taken as is and its own
                    // totalPrice is the starting sum; the items already inside it are not added
                    // again. Example: Drugs total "30" with item A "30", then a later Drugs total
                    // "20" with item A "20", gives A total 50 and Drugs total 50.
                    if (!feeTypes.contains(feeType)) {
                        feeTypes.add(feeType);
                        //建立类型费用名称到具体类型费用的映射
                        typeToTypeFee.put(feeType, typeFee);

                        //准备当前费用类型的子费用列表
                        List<InpatientItemFee> itemFees = typeFee.getItemFees();
                        List<String> itemNames = new ArrayList<>();
                        int itemSize = itemFees.size();

                        for (int k = 0; k < itemSize; k++) {
                            InpatientItemFee itemFee = itemFees.get(k);
                            String itemName = itemFee.getItemName();
                            itemNames.add(itemName);
                            //建立子费用全称到单个子费用的映射
                            nameToItemFee.put(itemName, itemFee);
                        }
                        //添加当前费用类型下的子费用列表，并建立映射关系

                        typeToItems.put(feeType, itemNames);
                    } else {
                        // A type already seen: each of its items is folded into the first-seen
                        // type object, whose totalPrice grows by each item's totalPrice.
                        List<String> itemNames = typeToItems.get(feeType);
                        List<InpatientItemFee> itemFees = typeFee.getItemFees();
                        InpatientTypeFee encounteredTypeFee = typeToTypeFee.get(feeType);

                        int itemSize = itemFees.size();

                        for (int k = 0; k < itemSize; k++) {
                            InpatientItemFee itemFee = itemFees.get(k);
                            String itemName = itemFee.getItemName();

                            // An item name new to this type is appended and mapped. Its count
                            // stays as received, and only the type total is increased.
                            if (!itemNames.contains(itemName)) {
                                itemNames.add(itemName);
                                //建立子费用全称到单个子费用的映射
                                nameToItemFee.put(itemName, itemFee);
                                //更新类型费用：类型费用总价 = 类型费用总价 + 子费用总价
                                encounteredTypeFee.setTotalPrice(
                                        displayUtils.sumDoubleString(
                                                encounteredTypeFee.getTotalPrice(),
                                                itemFee.getTotalPrice()
                                        )
                                );
                            } else {
                                // A repeated item has its count and total summed through the
                                // string helpers, and the type total grows by the same item total.
                                // Example: counts "2" and "3" become 5.
                                InpatientItemFee encounteredItemFee = nameToItemFee.get(itemName);

                                //更新子费用：子费用个数 = 子费用个数 + 子费用个数
                                encounteredItemFee.setItemCount(
                                        displayUtils.sumIntegerString(
                                                encounteredItemFee.getItemCount(),
                                                itemFee.getItemCount()
                                        )
                                );
                                //更新子费用：子费用总价 = 子费用总价 + 子费用总价
                                encounteredItemFee.setTotalPrice(
                                        displayUtils.sumDoubleString(
                                                encounteredItemFee.getTotalPrice(),
                                                itemFee.getTotalPrice()
                                        )
                                );
                                //更新类型费用：类型费用总价 = 类型费用总价 + 子费用总价
                                encounteredTypeFee.setTotalPrice(
                                        displayUtils.sumDoubleString(
                                                encounteredTypeFee.getTotalPrice(),
                                                itemFee.getTotalPrice()
                                        )
                                );
                            }
                        }
                    }
                }
            }
        }

        // Second phase: one group view per fee type, in first-seen order, with its item rows
        // nested inside.
        int typeSize = feeTypes.size();

        for (int i = 0; i < typeSize; i++) {
            String feeType = feeTypes.get(i);
            //（1）先添加费用类型组的布局
            View typeView = inflater.inflate(R.layout.item_fee_types_group, null);
            GroupViewHolder gHolder = new GroupViewHolder();
            ViewUtils.inject(gHolder, typeView);
            typeView.setTag(gHolder);

            InpatientTypeFee typeFee = typeToTypeFee.get(feeType);
            gHolder.tvFeeType.setText(feeType);
            // The merged type total is shown split into whole and fraction parts. A total that
            // does not parse shows the zero strings instead.
            try {
                String[] displayedFee = displayUtils.getDisplayedFee(
                        Double.parseDouble(typeFee.getTotalPrice())
                );

                gHolder.tvTotalFeeInteger.setText(displayedFee[0]);
                gHolder.tvTotalFeeDecimal.setText(displayedFee[1]);
            } catch (Exception e) {
                gHolder.tvTotalFeeInteger.setText(getString(R.string.zero_integer));
                gHolder.tvTotalFeeDecimal.setText(getString(R.string.zero_decimal));
            }
            // Groups start collapsed: the right-pointing triangle is set here, and the item
            // container is hidden in the loop below.
            gHolder.ivIndicatorLeft.setBackgroundResource(R.drawable.triangle_right);

            //（2）然后依次添加当前费用类型组下的子费用
            List<String> itemNames = typeToItems.get(feeType);
            int itemSize = itemNames.size();

            for (int j = 0; j < itemSize; j++) {
                String itemName = itemNames.get(j);
                InpatientItemFee itemFee = nameToItemFee.get(itemName);

                View itemView = inflater.inflate(R.layout.item_fee_types_children, null);
                ChildViewHolder cHolder = new ChildViewHolder();
                ViewUtils.inject(cHolder, itemView);
                itemView.setTag(cHolder);

                cHolder.tvItemName.setText(itemFee.getItemName());
                // Shown as "¥ price x count". The unit price comes from the first item object
                // seen, while the count is the merged sum.
                cHolder.tvItemUnitPriceNumber.setText("\u00a5 "
                        + itemFee.getUnitPrice() + " x " + itemFee.getItemCount());

                gHolder.layoutItemFees.addView(itemView);
                gHolder.layoutItemFees.setVisibility(View.GONE);
            }
            // Only group rows get the activity as their listener. This is what lets onClick cast
            // every tag to GroupViewHolder.
            typeView.setOnClickListener(this);

            layoutFeeTypes.addView(typeView);
        }
    }

    /**
     * Toggles one group. A visible item list is hidden and the triangle points right; a gone one
     * is shown and the triangle points down. INVISIBLE is never set, so it falls to default.
     */
    @Override
    public void onClick(View v) {
        GroupViewHolder gHolder = (GroupViewHolder) v.getTag();

        switch (gHolder.layoutItemFees.getVisibility()) {
            case View.VISIBLE:
                gHolder.ivIndicatorLeft.setBackgroundResource(R.drawable.triangle_right);
                gHolder.layoutItemFees.setVisibility(View.GONE);
                break;
            case View.GONE:
                gHolder.ivIndicatorLeft.setBackgroundResource(R.drawable.triangle_bottom);
                gHolder.layoutItemFees.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /*************************************************************************************
     * API 处理：getInpatientFeeDetail 开始
     *************************************************************************************/

    public void callGetInpatientFeeDetailApi() {
        // The dialog shown here is hidden at the top of the callback whatever the result,
        // including a null result or a non-zero status.
        showWaitingDialog();

        // The task name matches the public getInpatientFeeDetail method below, which performs the
        // request with this screen's ids.
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this,
                "getInpatientFeeDetail",
                new TaskScheduler.OnResultListener() {
                    @Override
                    public void onResultCreated(TaskScheduler scheduler) {
                        hideWaitingDialog();
                        Object result = scheduler.getResult();
                        // Only a GetInpatientFeeDetailResp whose header status is 0 is used.
                        // Anything else leaves the fee list empty and never starts the daily
                        // request.
                        if (result != null && result instanceof GetInpatientFeeDetailResp) {
                            final GetInpatientFeeDetailResp resp =
                                    (GetInpatientFeeDetailResp) result;
                            RespHeader header = resp.getHeader();

                            if (header != null && header.getStatus() == 0) {

                                // prepareFeeTypeList inflates and adds views, so the work is
                                // posted to the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Stored before prepareFeeTypeList runs, because that
                                        // method reads detailFees directly. The daily request
                                        // therefore starts only after a successful detail request.
                                        detailFees = resp.getDetailFees();
                                        prepareFeeTypeList();
                                        //准备日账单的数据
                                        callGetInpatientFeeListApi();
                                    }
                                });
                            }
                        }
                    }
                });
        builder.execute();
    }

    public GetInpatientFeeDetailResp getInpatientFeeDetail() {
        // Uses the ids read in onCreate. recordId is 0 if the record id did not parse.
        return nioxApi.getInpatientFeeDetail(patientId, hospId, recordId, "");
    }

    /*************************************************************************************
     * API 处理：getInpatientFeeDetail 结束
     *************************************************************************************/


    /*************************************************************************************
     * API 处理：getInpatientFeeListApi 开始
     *************************************************************************************/

    public void callGetInpatientFeeListApi() {
        // No waiting dialog here. A null result or a non-zero status simply leaves dailyFees
        // unset.
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this,
                "getInpatientFeeList",
                new TaskScheduler.OnResultListener() {
                    @Override
                    public void onResultCreated(TaskScheduler scheduler) {
                        Object result = scheduler.getResult();
                        if (result != null && result instanceof GetInpatientFeeListResp) {
                            final GetInpatientFeeListResp resp = (GetInpatientFeeListResp) result;
                            RespHeader header = resp.getHeader();

                            if (header != null && header.getStatus() == 0) {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Assigned on the UI thread, the same thread where the
                                        // check-list click reads dailyFees.
                                        dailyFees = resp.getDailyFees();
                                    }
                                });
                            }
                        }
                    }
                });
        builder.execute();
    }

    /**
     * Same patient, hospital and record ids as the detail request, without the extra string
     * argument.
     */
    public GetInpatientFeeListResp getInpatientFeeList() {
        return nioxApi.getInpatientFeeList(patientId, hospId, recordId);
    }

    /*************************************************************************************
     * API 处理：getInpatientFeeListApi 结束
     *************************************************************************************/

    /**
     * 费用类型组的视图持有者
     */
    private static class GroupViewHolder {
        /**
         * Bound by ViewUtils.inject(gHolder, typeView) to views inside one inflated group layout.
         * layoutItemFees holds that group's item rows and is the part onClick shows or hides.
         */
        @ViewInject(R.id.tv_fee_type)
        private TextView tvFeeType;

        @ViewInject(R.id.tv_total_fee_integer)
        private TextView tvTotalFeeInteger;

        @ViewInject(R.id.tv_total_fee_decimal)
        private TextView tvTotalFeeDecimal;

        @ViewInject(R.id.iv_indicator_left)
        private ImageView ivIndicatorLeft;

        @ViewInject(R.id.layout_item_fees)
        private LinearLayout layoutItemFees;
    }

    /**
     * 费用类型组下子费用的视图持有者
     */
    private static class ChildViewHolder {
        /**
         * One holder per item row, bound to that row's inflated layout and kept only as the row's
         * tag.
         */
        @ViewInject(R.id.tv_item_name)
        private TextView tvItemName;

        @ViewInject(R.id.tv_item_unit_price_number)
        private TextView tvItemUnitPriceNumber;
    }
}

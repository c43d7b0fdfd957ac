/*
 * Shows the detail of one bill passed in the launching Intent under the key "item". onCreate
 * injects the annotated views and wires the back control. If a bill arrived, getBill fetches its
 * detail on an IO thread and delivers it on the main thread. A response whose header status is 0
 * goes to setUIForPaymenType, which fills the common fields through setData and then shows or
 * hides sections by the list item's order type. For outpatient bills, initOutPatient builds one
 * collapsible group per recipe, and onClick expands or collapses a group's fee rows.
 */
package com.neusoft.dxhospital.patient.main.user.paymentrecord;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.neusoft.dxhospital.patient.utils.DisplayUtils;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.BillDto;
import com.telralor.api1.tf.resp.GetBillDetailResp;
import com.telralor.api1.tf.resp.RecipeDto;
import com.telralor.api1.tf.resp.RecipeItemDto;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NXPaymentRecordDetailActivity extends NXBaseActivity implements View.OnClickListener {
    private static final String TAG = "NXPaymentRecordDetailActivity";
    /**
     * Order-type codes compared with BillDto.getOrderType(); they are the same values the list
     * adapter maps to row titles.
     */
    public static final int TYPE_CARD_RECHARGE = 40;
    public static final int TYPE_INPATIENT = 30;
    public static final int TYPE_OUTPATIENT = 20;
    public static final int TYPE_REGISTER = 10;
    public static final int TYPE_EXAM = 60;
    public static final int TYPE_CHECK = 80;
    @ViewInject(R.id.rl_card_no)
    private RelativeLayout rlCardNo;//就诊卡号
    @ViewInject(R.id.rl_outpatient_no)
    private RelativeLayout rlOutpatientNo;//门诊号
    @ViewInject(R.id.ll_prescription_list)
    private LinearLayout llPrescriptionList;//处方列表
    @ViewInject(R.id.rl_inhospital_no)
    private RelativeLayout rlInhospitalNo;//住院号

    /**
     * 上一页
     */
    @ViewInject(R.id.ll_previous)
    private LinearLayout llPrevious;

    /**
     * 交易金额
     */
    @ViewInject(R.id.tv_trade_money)
    private TextView tvTradeMoney;



    /**
     * 就诊人姓名
     */
    @ViewInject(R.id.tv_patient_name)
    private TextView tvPatientName;

    /**
     * 就诊医院
     */
    @ViewInject(R.id.tv_hospital_name)
    private TextView tvHospitalName;

    /**
     * 订单号
     */
    @ViewInject(R.id.tv_order_no)
    private TextView tvOrderNo;

    /**
     * 就诊卡号
     */
    @ViewInject(R.id.tv_inhospital_card_no)
    private TextView tvInhospitalCardNo;

    /**
     * 门诊号
     */
    @ViewInject(R.id.tv_outpatient_no)
    private TextView tvOutpatientNo;

    /**
     * 住院流水号
     */
    @ViewInject(R.id.tv_inhospital_order_no)
    private TextView tvInhospitalOrderNo;


    /**
     * 交易时间
     */
    @ViewInject(R.id.tv_trade_time)
    private TextView tvTradeTime;
    /**
     * 交易单号
     */
    @ViewInject(R.id.tv_trade_order_no)
    private TextView tvTradeOrderNo;

    /**
     * 缴费方式
     */
    @ViewInject(R.id.tv_pay_way)
    private TextView tvPayWay;
    /**
     * 交易类型 缴费或退款
     */
    @ViewInject(R.id.tv_trade_type)
    private TextView tvTradeType;

    /**
     * 支付类型
     */
    @ViewInject(R.id.tv_order_type)
    private TextView tvOrderType;
    @ViewInject(R.id.tv_inhospital_desc)
    private TextView tvInhospitalDesc;
    @ViewInject(R.id.payment_record_line1)
    private View paymentRecordLine1;
    @ViewInject(R.id.payment_record_line2)
    private View paymentRecordLine2;
    @ViewInject(R.id.rcl_recipes)
    private RecyclerView rcl_recipes;

    /**
     * Set in onCreate and used by initOutPatient to inflate recipe rows; it is assigned before the
     * request starts, so it is ready when results arrive.
     */
    private LayoutInflater inflater = null;
    private DisplayUtils displayUtils = null;

    /**
     * Bill taken from the Intent. Its order number and trade type form the detail request, and its
     * order type picks which sections are shown.
     */
    private BillDto mBillDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_record_detail);
        // Must follow setContentView so the @ViewInject fields can be found, and must come before
        // init, which uses llPrevious.
        ViewUtils.inject(this);
        init();
        inflater = getLayoutInflater();
        displayUtils = DisplayUtils.getInstance(this);
        // Without an "item" extra no request is made and the page keeps its layout defaults.
        mBillDto = (BillDto) getIntent().getSerializableExtra("item");
        if (mBillDto != null) {
            getBill();
        }


    }

    private void init() {
        // The back control closes the page.
        initClick(llPrevious, new Action1<Void>() {
            @Override
            public void call(Void pVoid) {
                finish();
            }
        });

    }


    /**
     * Fills the fields shared by every order type; setUIForPaymenType calls it before adjusting
     * sections. Both trade types use the same color and differ only in their label; any other
     * trade type leaves the label unset.
     */
    private void setData(GetBillDetailResp mGetBillDetailResp) {
        tvPatientName.setText(mGetBillDetailResp.getPatientName());
        tvHospitalName.setText(mGetBillDetailResp.getHospitalName());
        tvOrderNo.setText(mGetBillDetailResp.getOrderNo() + "");

        switch (mGetBillDetailResp.getTradeType()) {
            case 1:
                //支付
                tvTradeType.setTextColor(getResources().getColor(R.color.blue_bar));
                tvTradeType.setText(getResources().getString(R.string.pay));
                break;
            case 2:
                //退款
                tvTradeType.setTextColor(getResources().getColor(R.color.blue_bar));
                tvTradeType.setText(getResources().getString(R.string.return_pay));
                break;
            default:
                break;
        }


        // Left empty when the response has no time; otherwise the time is parsed and formatted
        // again the same way as in the list rows.
        String tradeTime = "";
        if (!TextUtils.isEmpty(mGetBillDetailResp.getTradeTime())) {
            Date tmp = DateUtils.getInstance(this).getDateByYYYYMMDDHHMMSSString(mGetBillDetailResp.getTradeTime());
            tradeTime = DateUtils.getInstance(this).getYYYY_MM_DD_HHMMSSString(tmp);
        }
        tvTradeTime.setText(tradeTime);
        tvPayWay.setText(mGetBillDetailResp.getPayWayType());
        tvTradeOrderNo.setText(mGetBillDetailResp.getTradeNo());
        tvInhospitalDesc.setText(mGetBillDetailResp.getTradeDesc());
        // The fee is prefixed with the yuan sign; for example, a fee that prints as 30.0 shows
        // "¥30.0".
        tvTradeMoney.setText("¥" + mGetBillDetailResp.getTradeFee());


    }

    /**
     * Each listed case sets the visibility of all four optional sections and both divider lines.
     * Only card recharge, inpatient and outpatient show a section of their own, namely the card
     * number, the inpatient number and the recipe list. An unknown type keeps the layout's
     * defaults, with only setData's fields filled.
     */
    private void setUIForPaymenType(int type, GetBillDetailResp mGetBillDetailResp) {
        setData(mGetBillDetailResp);

        switch (type) {
            case TYPE_REGISTER:
                //挂号支付
                rlCardNo.setVisibility(View.GONE);
                rlOutpatientNo.setVisibility(View.GONE);
                llPrescriptionList.setVisibility(View.GONE);
                rlInhospitalNo.setVisibility(View.GONE);
                paymentRecordLine1.setVisibility(View.GONE);
                paymentRecordLine2.setVisibility(View.VISIBLE);
                tvOrderType.setText(getString(R.string.reg_payment));
                break;
            case TYPE_OUTPATIENT:
                //门诊
                tvOrderType.setText(getString(R.string.between_diagnosis_payment));
                rlCardNo.setVisibility(View.GONE);
                rlOutpatientNo.setVisibility(View.VISIBLE);
                llPrescriptionList.setVisibility(View.VISIBLE);
                rlInhospitalNo.setVisibility(View.GONE);
                paymentRecordLine1.setVisibility(View.VISIBLE);
                paymentRecordLine2.setVisibility(View.GONE);

                // Recipe groups are built only when at least one recipe exists. The outpatient
                // number is set inside initOutPatient, so it stays blank when there are no
                // recipes.
                if (mGetBillDetailResp.getRecipes() != null && mGetBillDetailResp.getRecipes().size() > 0) {
                    initOutPatient(mGetBillDetailResp.getRecipes(), mGetBillDetailResp.getHisRegNo());
                }
                break;
            case TYPE_INPATIENT:
                tvOrderType.setText(getString(R.string.inpatient_payment));
                rlCardNo.setVisibility(View.GONE);
                rlOutpatientNo.setVisibility(View.GONE);
                llPrescriptionList.setVisibility(View.GONE);
                rlInhospitalNo.setVisibility(View.VISIBLE);
                paymentRecordLine1.setVisibility(View.VISIBLE);
                paymentRecordLine2.setVisibility(View.VISIBLE);
                tvInhospitalOrderNo.setText(mGetBillDetailResp.getInpatientNoSeri());
                break;
            case TYPE_CARD_RECHARGE:
                //就诊卡充值
                tvOrderType.setText(getString(R.string.med_cards_recharge));
                rlCardNo.setVisibility(View.VISIBLE);
                rlOutpatientNo.setVisibility(View.GONE);
                llPrescriptionList.setVisibility(View.GONE);
                rlInhospitalNo.setVisibility(View.GONE);
                paymentRecordLine1.setVisibility(View.VISIBLE);
                paymentRecordLine2.setVisibility(View.VISIBLE);
                tvInhospitalCardNo.setText(mGetBillDetailResp.getMedCardNo());
                break;
            case TYPE_EXAM:
                //检查支付  没有特有的config
                rlCardNo.setVisibility(View.GONE);
                rlOutpatientNo.setVisibility(View.GONE);
                llPrescriptionList.setVisibility(View.GONE);
                rlInhospitalNo.setVisibility(View.GONE);
                paymentRecordLine1.setVisibility(View.GONE);
                paymentRecordLine2.setVisibility(View.VISIBLE);
                tvOrderType.setText(getString(R.string.exam_payment));
                break;
            case TYPE_CHECK:
                //预约
                rlCardNo.setVisibility(View.GONE);
                rlOutpatientNo.setVisibility(View.GONE);
                llPrescriptionList.setVisibility(View.GONE);
                rlInhospitalNo.setVisibility(View.GONE);
                paymentRecordLine1.setVisibility(View.GONE);
                paymentRecordLine2.setVisibility(View.VISIBLE);
                tvOrderType.setText(getString(R.string.appointment_str));
                break;
            default:
                break;
        }

    }


    /**
     * Shows the waiting dialog and calls getBillDetail with the order number as a string and the
     * trade type. A null response completes without onNext, which only hides the dialog. In onNext
     * the dialog is hidden first, and any exception thrown while rendering is caught and dropped,
     * so a bad response leaves the page unfilled instead of crashing it.
     */
    private void getBill() {
        showWaitingDialog();
        Observable<GetBillDetailResp> observable = Observable.create(new Observable.OnSubscribe<GetBillDetailResp>() {
            @Override
            public void call(Subscriber<? super GetBillDetailResp> subscriber) {
                GetBillDetailResp resp = nioxApi.getBillDetail(mBillDto.getOrderNo() + "", mBillDto.getTradeType());
                // Nothing is emitted if the subscriber has already unsubscribed while the call was
                // running.
                if (resp != null && !subscriber.isUnsubscribed()) {
                    subscriber.onNext(resp);
                    subscriber.onCompleted();
                } else {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onCompleted();
                    }
                }
            }
        });
        // The network call runs on the IO scheduler, and all callbacks touch views on the main
        // thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetBillDetailResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();

                    }

                    @Override
                    public void onNext(GetBillDetailResp mGetBillsResp) {
                        try {
                            hideWaitingDialog();
                            RespHeader header = mGetBillsResp.getHeader();
                            if (header != null) {
                                if (header.getStatus() == 0) {
                                    // The sections are chosen from the list item's order type, not
                                    // from any field of the response.
                                    setUIForPaymenType(mBillDto.getOrderType(), mGetBillsResp);
                                }
                            }
                        } catch (Exception ex) {

                        }
                    }
                });
    }


    /**
     * Appends one group view per recipe to llPrescriptionList, each holding its items as rows of
     * price × quantity that start collapsed. For example, an item priced 5.0 with quantity 2 shows
     * "¥ 5.0 x 2".
     */
    private void initOutPatient(List<RecipeDto> list, String hisRegNo) {
        RecipeDto mRecipeDto;
        int typeSize = list.size();
        tvOutpatientNo.setText(hisRegNo);

        for (int m = 0; m < typeSize; m++) {
            mRecipeDto = list.get(m);
            String recipeNo = mRecipeDto.getRecipeNo();
            View typeView = inflater.inflate(R.layout.item_recipe_group, null);
            GroupViewHolder gHolder = new GroupViewHolder();
            ViewUtils.inject(gHolder, typeView);
            // The tag carries the holder so that onClick can reach this group's arrow and fee
            // list.
            typeView.setTag(gHolder);

            gHolder.tvRecipeNo.setText(recipeNo);
            gHolder.ivIndicatorLeft.setBackgroundResource(R.drawable.triangle_right);

            final List<RecipeItemDto> recipeItems = mRecipeDto.getRecipeItems();
            // getRecipeItems() is read without a null check, so each recipe must carry an item
            // list, which may be empty.
            int itemSize = recipeItems.size();
            for (int n = 0; n < itemSize; n++) {
                RecipeItemDto mRecipeItemDto = recipeItems.get(n);
                String itemName = mRecipeItemDto.getItemName();
                View itemView = inflater.inflate(R.layout.item_fee_types_children, null);
                ChildViewHolder cHolder = new ChildViewHolder();
                ViewUtils.inject(cHolder, itemView);
                itemView.setTag(cHolder);

                cHolder.tvItemName.setText(itemName);
                cHolder.tvItemUnitPriceNumber.setText("¥ " + mRecipeItemDto.getItemPrice() + " x " + mRecipeItemDto.getItemNum());
                gHolder.layoutItemFees.addView(itemView);
                // Keeps the fee rows hidden to match the right-pointing arrow set above; a recipe
                // with no items still gets a group.
                gHolder.layoutItemFees.setVisibility(View.GONE);
            }

            // The activity handles the taps for every group view.
            typeView.setOnClickListener(this);
            llPrescriptionList.addView(typeView);
        }
    }

    private static class ChildViewHolder {
        @ViewInject(R.id.tv_item_name)
        private TextView tvItemName;

        @ViewInject(R.id.tv_item_unit_price_number)
        private TextView tvItemUnitPriceNumber;

    }

    /**
     * View references for one recipe group: the arrow, the recipe number and the container for its
     * item rows.
     */
    private static class GroupViewHolder {
        @ViewInject(R.id.iv_indicator_left)
        private ImageView ivIndicatorLeft;

        @ViewInject(R.id.recipe_no)
        private TextView tvRecipeNo;

        @ViewInject(R.id.layout_item_fees)
        private LinearLayout layoutItemFees;
    }


    /**
     * In this class, only recipe group views get this listener, so the tag is a GroupViewHolder. A
     * visible fee list collapses and its arrow turns right; a gone list expands and its arrow
     * points down; INVISIBLE is left as is.
     */
    @Override
    public void onClick(View view) {
        GroupViewHolder gHolder = (GroupViewHolder) view.getTag();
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
}

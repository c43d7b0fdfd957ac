/*
 * Runs the checkout screen for a hospital order and takes it through one of several payment
 * channels. init reads the order from the launching intent (amounts, order id, payType, deadline)
 * and derives orderType. onResume then loads the server's pay ways, filters and sorts them into
 * payWays, and preselects the first. Pressing pay copies the chosen way's type into payWayTypeId,
 * creates a deposit order first for inpatient payments, and requests payInfo for orderId; payInfo
 * then goes to the UnionPay, Alipay, WeChat or e-pay (PayResultHandler) launcher chosen by that
 * type. Results return through onActivityResult, the Alipay task result or WeChat's onResp, and
 * all end in payResultAction. Server calls run as TaskScheduler tasks whose names match this
 * class's public request methods, and their listeners hand data on through shared fields.
 */
package com.neusoft.pzhzxyy.patient.wxapi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.jakewharton.rxbinding.view.RxView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LA;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LAI;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.VH;
import com.neusoft.dxhospital.patient.main.hospital.NXHospServiceCode;
import com.neusoft.dxhospital.patient.main.hospital.paylist.adapters.NXStreamPayAdapter;
import com.neusoft.dxhospital.patient.main.hospital.reservation.model.ProjectItemDto;
import com.neusoft.dxhospital.patient.main.pay.NXPayAdapter;
import com.neusoft.dxhospital.patient.main.pay.NXPayDataModel;
import com.neusoft.dxhospital.patient.main.pay.NXPaySuccessActivity;
import com.neusoft.dxhospital.patient.main.treatment.treatmentdetail.NXTreatmentDetailActivity;
import com.neusoft.dxhospital.patient.main.user.address.AddressListActivity;
import com.neusoft.dxhospital.patient.main.user.epay.ICBCEPayRecordActivity;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.neusoft.dxhospital.patient.ui.widget.NXClearEditText;
import com.neusoft.dxhospital.patient.utils.AutoLinearLayoutManager;
import com.neusoft.dxhospital.patient.utils.ListUtil;
import com.neusoft.dxhospital.patient.utils.NXShowFeeUtils;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.neusoft.dxhospital.patient.utils.ValueShowUtil;
import com.neusoft.pzhzxyy.patient.R;
import com.neusoft.pzhzxyy.patient.icbcPay.PayResultHandler;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.req.GetReceivingAddressListReq;
import com.telralor.api1.tf.resp.ClientPaidResp;
import com.telralor.api1.tf.resp.GetInpatientInfoResp;
import com.telralor.api1.tf.resp.GetPayInfoResp;
import com.telralor.api1.tf.resp.GetPayWaysResp;
import com.telralor.api1.tf.resp.GetPrePaymentDetailResp;
import com.telralor.api1.tf.resp.GetReceivingAddressListResp;
import com.telralor.api1.tf.resp.InpatientInfo;
import com.telralor.api1.tf.resp.InpatientPrePayment;
import com.telralor.api1.tf.resp.InpatientPrePaymentResp;
import com.telralor.api1.tf.resp.PayWayDto;
import com.telralor.api1.tf.resp.PrePaymentInfo;
import com.telralor.api1.tf.resp.ReceivingAddressDto;
import com.telralor.api1.tf.resp.RecipeDto;
import com.telralor.api1.tf.resp.RecipeItemDto;
import com.telralor.db.utils.ToastUtils;
import com.telralor.logic.utils.JPushUtil;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.NXThriftUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 微信支付入口
 * 银联支付入口
 */
@SuppressLint("SetJavaScriptEnabled")
public class WXPayEntryActivity extends NXBaseActivity implements
        IWXAPIEventHandler {

    public static final String TAG = "WXPayEntryActivity";

    private static final int FROM_CMB_PAY = 134;

    /**
     * Intent extra key for isNetAppoint; when the flag is true, toPayAction requests pay info
     * without checking the hospital's service support.
     */
    public static final String KEY_ISNETAPPOINT = "isNetAppoint";

    /**
     * Intent extra key whose int value goes into isNeedPay; it is compared with PayType constants,
     * and -1 is the default when the extra is absent.
     */
    public static final String IS_NEED_PAY = "appointment_confirm";

    public static final String MERCHANT_NO = "merchantNo";
    public static final String ORDER_MER_DTO = "order_mer_dto";
    public static final String SRV_TYPE = "srvType";
    public static final String ORDER_NO = "orderNo";

    /**
     * When true, recipe and non-inpatient payments call callGetPayInfoApi directly, skipping the
     * NXHospServiceCode support checks in toPayAction.
     */
    private boolean isNetAppoint = false;

    private static LogUtils logUtil = LogUtils.getLog();

    private String from;

    /**
     * Extra key and values read in onActivityResult; the "pay_result" string is compared ignoring
     * case, and success, fail and cancel map to payResultAction 0, 1 and 2.
     */
    private static final String UNION_PAY_RESULT = "pay_result";
    private static final String UNION_PAY_SUCCESS = "success";
    private static final String UNION_PAY_FAIL = "fail";
    private static final String UNION_PAY_CANCEL = "cancel";

    /**
     * Keys searched by AliPayResult in the semicolon-separated Alipay result, where each segment
     * has the form key={value}.
     */
    private static final String ALIPAY_RESULT = "result";
    private static final String ALIPAY_RESULT_CODE = "resultCode";
    private static final String ALIPAY_RESULT_STATUS = "resultStatus";
    private static final String ALIPAY_MEMO = "memo";

    /**
     * Alipay status strings; callAlipayApi compares against the succeed and cancel values, and any
     * other status counts as a failure.
     */
    private static final String ALIPAY_ORDER_SUCCEED = "9000";
    private static final String ALIPAY_ORDER_FAILED = "4000";
    private static final String ALIPAY_ORDER_CANCEL = "6001";
    private static final String ALIPAY_ORDER_NETWORK_ERROR = "6002";
    private static final String ALIPAY_ORDER_ONGOING = "8000";

    /**
     * WeChat errCode values matched in onResp: 0 leads to PAY_SUCCESS, -2 to PAY_CANCEL and -1 to
     * PAY_FAIL; any other code is ignored.
     */
    private static final int WEPAY_ORDER_SUCCEED = 0;
    private static final int WEPAY_ORDER_FAILED = -2;
    private static final int WEPAY_ORDER_ONGOING = -1;
    @ViewInject(R.id.normal_action_bar_title)
    private TextView tvTitle;
    @ViewInject(R.id.tv_amount)
    private TextView tvAmount;
    @ViewInject(R.id.ll_total_fee)
    private LinearLayout llTotalFee;
    @ViewInject(R.id.tv_total_fee)
    private TextView tvTotalFee;
    @ViewInject(R.id.tv_pay_time_dead_line)
    private TextView tvPayTimeDeadLine;
    /**
     * Pay-way list; callGetPayWaysApi sets its height explicitly to the sum of its measured rows
     * after every load.
     */
    @ViewInject(R.id.lst_pay_ways)
    private ListView lstPayWays;
    /**
     * Pay button; it is disabled while a payment request is in progress and re-enabled on failure,
     * cancel and return paths.
     */
    @ViewInject(R.id.tv_pay)
    private TextView tvPay;
    /**
     * Delivery-address block, hidden for recipe payments in init.
     */
    @ViewInject(R.id.ps_lyout)
    private View ps_lyout;

    @ViewInject(R.id.epay_lyout)
    private RelativeLayout epay_lyout;

    /**
     * Read from the "srv_type" extra with default 0 (SrvType.Normal); only Normal orders read the
     * order extras, and Store or Consult orders keep only pay way type 10.
     */
    private int srvType;
    /**
     * Created and registered in onCreate; used to route WeChat intents to onResp, to send pay
     * requests and to check that WeChat is installed.
     */
    IWXAPI msgApi = null;
    /**
     * 是否需要支付
     */
    private int isNeedPay = -1;

    /**
     * Models built from the filtered, sorted server list; item clicks clear every entry before
     * selecting one, and choosing offline payment deselects the first selected entry.
     */
    private List<NXPayDataModel> payWays = new ArrayList<>();

    /**
     * Filled from the "isSupportStIns" extra only for PAY_REG, and forwarded to the result and
     * e-pay screens.
     */
    private Long isSupportStIns;
    /**
     * Deposit amount input, shown only for PAY_INPATIENT; its text becomes totalFee when pay is
     * pressed.
     */
    @ViewInject(R.id.et_inpatient_money)
    private NXClearEditText etInpatientMoney;
    /**
     * Offline-payment row and its check icon; the row is shown only when isNeedPay is neither
     * PAY_REG nor -1.
     */
    @ViewInject(R.id.ll_offline_pay_container)
    private LinearLayout llOfflinePayContainer;
    @ViewInject(R.id.rl_offline_pay)
    private RelativeLayout rlOfflinePay;
    @ViewInject(R.id.img_offline_check_status)
    private ImageView imgOfflineCheckStatus;

    /**
     * Recipe list used only for PAY_RECIPEL2, bound through an LA adapter in init.
     */
    @ViewInject(R.id.lv)
    private ListView lv;
    /**
     * Replaced on every pay-way load and null before the first one, which is why the click
     * handlers check it for null before notifying.
     */
    private NXPayAdapter payAdapter;

    /**
     * 快递
     */
    @ViewInject(R.id.ps_name_txt)
    private TextView psName;
    @ViewInject(R.id.ps_phone_txt)
    private TextView psPhone;
    @ViewInject(R.id.ps_address_txt)
    private TextView psAddress;
    @ViewInject(R.id.ps_moren_txt)
    private View psMoren;

    /**
     * Chosen delivery address as district and detail joined by a space, or an empty string when no
     * address is available.
     */
    private String address = "";

    /**
     * xUtils routes clicks on the four ids in the annotation here during ViewUtils.inject; the pay
     * button records an analytics event before starting toPayAction.
     */
    @OnClick({R.id.layout_previous, R.id.tv_pay, R.id.ps_detail_layout, R.id.epay_lyout})
    public void OnClickListener(View v) {
        switch (v.getId()) {
            case R.id.layout_previous:
                onBackPressed();
                break;
            case R.id.tv_pay:
                UmengClickAgentUtil.onEvent(this, R.string.click_pay);
                toPayAction();
                break;
            case R.id.ps_detail_layout:
                // 添加地址
                AddressListActivity.start(this,  1);
                break;
            case R.id.epay_lyout:
                Intent in = new Intent(this, ICBCEPayRecordActivity.class);
                startActivity(in);
                break;

        }

    }

    /**
     * Set when the user taps the offline row; toPayAction then skips the online flow, and tapping
     * any online pay way sets it back to false.
     */
    private boolean isOfflinePayEnabled = false;

    /**
     * Order matters: the layout must exist before injection, and the WeChat API must be registered
     * before handleIntent so that a response intent that launched this screen reaches onResp; init
     * runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_new);

        ViewUtils.inject(this);
        logUtil.d(TAG, "onCreate");
        msgApi = WXAPIFactory.createWXAPI(this, NioxApplication.APP_ID);
        msgApi.registerApp(NioxApplication.APP_ID);
        msgApi.handleIntent(getIntent(), this);


        init();


    }

    // 微信发送请求到第三方应用时，会回调到该方法Intebt调起此方法
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() reads, such as the regId and ProjectItemDtos extras,
        // see this new intent; handleIntent then delivers any WeChat response to onResp.
        setIntent(intent);
        msgApi.handleIntent(intent, this);
    }

    /**
     * Pay ways are reloaded on every resume: always for non-Normal service types, and for Normal
     * orders only when isNeedPay is PAY_REG, PAY_RECIPEL or -1. init has already run in onCreate,
     * so orderType is set before getPayWays parses it.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getResources().getString(
                R.string.nx_pay_activity));
        MobclickAgent.onResume(this);


        if (srvType == SrvType.Normal) {
            if (PayType.PAY_REG == isNeedPay || PayType.PAY_RECIPEL == isNeedPay
                    || -1 == isNeedPay) {
                callGetPayWaysApi();
            }
        } else {
            callGetPayWaysApi();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getResources().getString(
                R.string.nx_pay_activity));
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Address selection result: with resultCode 1966 the data extras fill the name, masked
        // phone and address views; any other code shows a prompt chosen by the hasAddress extra
        // and clears address. This branch reads data without a null check.
        if (requestCode == 1991) {
            //新增地址成功
            if (resultCode == 1966) {
                //可用地址
                psName.setText(data.getStringExtra("name"));
                if (data.getIntExtra("isDefault", -1) == 1) {

                    psMoren.setVisibility(View.VISIBLE);
                } else {
                    psMoren.setVisibility(View.GONE);
                }
                psPhone.setText(ValueShowUtil.showPrivatePhone(data.getStringExtra("phone")));

                address = data.getStringExtra("district") + " " + data.getStringExtra("detail");
                psAddress.setText(address);
                psName.setVisibility(View.VISIBLE);
                psPhone.setVisibility(View.VISIBLE);
                psAddress.setVisibility(View.VISIBLE);


            } else {
                psName.setText(data.getBooleanExtra("hasAddress", false) ? "选择收货地址" : "新建收货地址");
                psName.setVisibility(View.VISIBLE);
                psMoren.setVisibility(View.GONE);
                psPhone.setVisibility(View.GONE);
                psAddress.setVisibility(View.GONE);

                address = "";
            }


        }

        // Runs for every result, so returning from any launched screen (UnionPay, e-pay handler,
        // result screen) makes the pay button usable again.
        tvPay.setEnabled(true);

        if (resultCode == 28) {
            tvPay.setEnabled(true);
        }
        // Result code 18 is passed straight on to the caller and this screen closes.
        if (resultCode == 18) {
            setResult(18);
            finish();
        }

        // 4096 equals REQUEST_CODE_TREATMENT (0x1000); that result finishes with RESULT_OK. Any
        // other result that carries data is checked for the UnionPay "pay_result" extra.
        if (4096 == requestCode) {
            setResult(RESULT_OK);
            finish();
        } else if (data != null) {
            String unionPayResultString = data.getExtras().getString(
                    UNION_PAY_RESULT);


            // On UnionPay success the server is told the order is paid before the success screen
            // opens; the clientPaid request runs in the background while payResultAction finishes
            // this activity.
            if (UNION_PAY_SUCCESS.equalsIgnoreCase(unionPayResultString)) {

                callClientPaidApi();
                payResultAction(0);
            } else if (UNION_PAY_FAIL.equalsIgnoreCase(unionPayResultString)) {
                payResultAction(1);
            } else if (UNION_PAY_CANCEL.equalsIgnoreCase(unionPayResultString)) {
                payResultAction(2);
            }
        }

    }

    /**
     * Appointment details read only for PAY_REG and copied unchanged onto the e-pay and success
     * intents.
     */
    private String startTime;
    private String deptName;
    private String docName;
    private String pointDate;
    private String hospArea;
    private String patientName;
    private String pId;

    /**
     * 住院押金属性
     */
    @ViewInject(R.id.rl_inpatient_fee_input)
    private LinearLayout rlInpatientFeeInput;
    /**
     * Inpatient balance and total prepayment split into an integer part (…Fee1) and a fraction
     * part (…Fee2) by initTop.
     */
    @ViewInject(R.id.tv_inHospitals_pay_balance_fee1)
    private TextView tvInHospitalsPayBalanceFee1;
    @ViewInject(R.id.tv_inHospitals_pay_balance_fee2)
    private TextView tvInHospitalsPayBalanceFee2;
    @ViewInject(R.id.tv_inHospitals_pay_summer_fee1)
    private TextView tvInHospitalsPaySummerFee1;
    @ViewInject(R.id.tv_inHospitals_pay_summer_fee2)
    private TextView tvInHospitalsPaySummerFee2;
    @ViewInject(R.id.tv_inHospitals_pay_times)
    private TextView tvInHospitalsPayTimes;

    /**
     * Order amount from the intent, or for PAY_INPATIENT the typed deposit with all whitespace
     * removed, set in toPayAction.
     */
    private String totalFee;

    @ViewInject(R.id.ll_pub)
    private LinearLayout llPub;
    @ViewInject(R.id.ll_sum)
    private LinearLayout llSum;
    @ViewInject(R.id.tv_sum_fee)
    private TextView tvSumFee;
    @ViewInject(R.id.tv_pub_fee)
    private TextView tvPubFee;
    @ViewInject(R.id.tv_minus)
    private TextView tvMinus;
    @ViewInject(R.id.tv_discount)
    private TextView tvDiscount;
    /**
     * Optional fee breakdown; a non-empty pubFee switches the screen to the breakdown layout. The
     * discount comes from the extra spelled "disount".
     */
    private String sumFee;
    private String pubFee;
    private String disCount;//优惠
    @ViewInject(R.id.view_line)
    private View viewLine;

    @ViewInject(R.id.rcl_recipes)
    private RecyclerView rclRecipes;

    private boolean hasYao = false;

    /**
     * 住院记录id
     */
    private String inpatientRecordId;
    /**
     * Set on the UI thread once getInpatientInfo succeeds; initTop and initPayItems read it, so
     * they run only after this assignment.
     */
    private InpatientInfo inpatientInfo = null;
    /**
     * Payment deadline in epoch milliseconds, compared with Date.getTime(); 0, the default, means
     * no deadline and hides the countdown.
     */
    private long outTime;

    /**
     * 支付来源，取值见 PayType
     */
    private int payType;
    /**
     * String sent to getPayWays and parsed there with Integer.parseInt, so it must hold a number
     * by then. init sets "1" for registration, "2" for recipes, "0" for exam, own-check and
     * inpatient, and "40" for card recharge.
     */
    private String orderType;

    /**
     * Registration id from the intent for PAY_REG and CCR_PAY_REG, read again in the offline
     * branch of toPayAction, and forwarded to the result screens.
     */
    private String regId;
    // 订单id
    private String orderId;
    private String orderNo;
    // 医院id
    private String hospId;
    /**
     * Channel-specific payment string from getPayInfo: parsed as JSON for WeChat and passed
     * unchanged to UnionPay, Alipay's PayTask and PayResultHandler.
     */
    private String payInfo;
    /**
     * Pay way type of the entry selected when pay was pressed; callGetPayInfoApi switches on it
     * (11, 2, 20, 3, 1001) and getPayInfo sends it as an int.
     */
    private String payWayTypeId;
    private String patientId;
    /**
     * patientId extra kept for PAY_REG; on the result intents it replaces the earlier "patientId"
     * value because it is put later under the same key.
     */
    private String patientIdTmp;
    /**
     * Parcel number from the "barCode" extra, forwarded unchanged to the e-pay and success
     * screens.
     */
    private String barCode;//邮包号

    private List<String> merchantNo;

    /**
     * Called once from onCreate. Reads the order extras, sets up the fee display and deadline
     * countdown, the pay-way selection, the offline option and the deposit input filter.
     */
    private void init() {

        tvTitle.setText(getResources().getString(R.string.pay_title));

        tvPay.setEnabled(true);
        Intent intent = getIntent();
        // An exception while reading extras stops the reading at that point, but the setup below
        // still runs with whatever fields were already filled.
        try {

            srvType = intent.getIntExtra("srv_type", 0);
            barCode = intent.getStringExtra("barCode");
            if (srvType == SrvType.Normal) {
                totalFee = intent.getStringExtra("totalFee");
                orderId = intent.getStringExtra("orderId");
                hospId = intent.getStringExtra("hospId");
                outTime = intent.getLongExtra("outTime", 0);
                payType = intent.getIntExtra("payType", 0);


                // Recipe payments: PAY_RECIPEL shows recipes in a RecyclerView whose layout
                // manager has scrolling turned off, while PAY_RECIPEL2 shows one row per recipe in
                // lv.
                if (payType == PayType.PAY_RECIPEL || payType == PayType.PAY_RECIPEL2) {
                    orderType = "2";

                    List<RecipeDto> datas = (List<RecipeDto>) intent.getSerializableExtra("totalRecipe");

                    if (datas != null && datas.size() > 0) {
                        // 显示出处方信息
                        if (payType == PayType.PAY_RECIPEL) {
                            rclRecipes.setVisibility(View.VISIBLE);
                            NXStreamPayAdapter adapter = new NXStreamPayAdapter(WXPayEntryActivity.this, datas);
                            rclRecipes.setAdapter(adapter);
                            AutoLinearLayoutManager mAutoLinearLayoutManager = new AutoLinearLayoutManager(WXPayEntryActivity.this);
                            mAutoLinearLayoutManager.setScrollEnabled(false);
                            rclRecipes.setLayoutManager(mAutoLinearLayoutManager);

                        } else if (payType == PayType.PAY_RECIPEL2) {
                            lv.setVisibility(View.VISIBLE);
                            // 初始化
                            LA<RecipeDto> la = new LA<RecipeDto>(new LAI<RecipeDto>() {

                                @Override
                                public View getView(VH vh, List<RecipeDto> list, RecipeDto vo, final Context context,
                                                    final int position, final View view, LayoutInflater inflater, final ViewGroup parent) {

                                    TextView itemTitle = (TextView) vh.get(R.id.item_title);
                                    // An empty apply id, or the literal text "null", shows the
                                    // label with no id after it.
                                    if (TextUtils.isEmpty(vo.getApplyId()) || "null".equals(vo.getApplyId())) {
                                        itemTitle.setText("申请单ID：");
                                    } else {
                                        itemTitle.setText("申请单ID：" + vo.getApplyId());
                                    }

                                    TextView itemName = (TextView) vh.get(R.id.tv_item_name);
                                    TextView itemCoast = (TextView) vh.get(R.id.tv_item_cost);

                                    List<RecipeItemDto> l = vo.getRecipeItems();
                                    if (ListUtil.isNullOrEmpty(l)) {
                                        itemName.setText("");
                                    } else {
                                        // Item names are joined with "、" and no separator after
                                        // the last, so items A, B, C give "A、B、C".
                                        String s = "";
                                        for (int i = 0; i < l.size(); i++) {
                                            RecipeItemDto d = l.get(i);
                                            s += d.getItemName();
                                            if (i != l.size() - 1) {
                                                s += "、";
                                            }
                                        }
                                        itemName.setText(s);
                                    }

                                    itemCoast.setText("\u00A5 " + vo.getRecipeFee());

                                    return view;
                                }

                            }, datas, this, R.layout.lv_recipe_items_pay2);
                            lv.setAdapter(la);

                        }

                    }
                    hasYao = false;

                    // 是否有药品
                    if (datas != null) {
                        for (RecipeDto ri : datas) {
                            if (ri.getMedicalCount() > 0) {
                                hasYao = true;
                                break;
                            }
                        }
                    }

                    // Recipe orders never show the delivery block, whatever the recipes contain.
                    ps_lyout.setVisibility(View.GONE);
                }


                sumFee = intent.getStringExtra("sumFee");
                pubFee = intent.getStringExtra("pubFee");
                disCount = intent.getStringExtra("disount");

                isNetAppoint = intent.getBooleanExtra(KEY_ISNETAPPOINT, false);
                // Stays -1 when the extra is absent; that value, like PAY_REG, hides the offline
                // row below and lets onResume reload pay ways.
                isNeedPay = intent.getIntExtra(IS_NEED_PAY, -1);

                from = intent.getStringExtra("NXTreatmentDetailActivity");

                patientId = intent.getStringExtra("patientId");
                inpatientRecordId = intent.getStringExtra("inpatientRecordId");
            } else {
                // Non-Normal service types skip every order extra, so payType keeps 0 and only the
                // hospital id is fixed, to "-1".
                hospId = "-1";
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        // Card recharge hides the deposit input, the offline option and the fee breakdown.
        if (payType == PayType.PAY_MED_CARD_RECHARGE) {
            rlInpatientFeeInput.setVisibility(View.GONE);
            llOfflinePayContainer.setVisibility(View.GONE);

            llSum.setVisibility(View.GONE);
            llPub.setVisibility(View.GONE);
            orderType = "40";
        }

        // Registration copies the appointment details that PayResultHandler and
        // NXPaySuccessActivity later receive.
        if (payType == PayType.PAY_REG) {
            orderType = "1";
            patientName = intent.getStringExtra("patientName");
            patientIdTmp = intent.getStringExtra("patientId");
            pId = intent.getStringExtra("pId");
            hospArea = intent.getStringExtra("hospArea");
            deptName = intent.getStringExtra("deptName");
            docName = intent.getStringExtra("docName");
            pointDate = intent.getStringExtra("pointDate");
            startTime = intent.getStringExtra("startTime");
            isSupportStIns = intent.getLongExtra("isSupportStIns", 0);
            regId = intent.getStringExtra("regId");
        }

        if (payType == PayType.CCR_PAY_REG) {
            orderType = "1";
            regId = intent.getStringExtra("regId");
        }
        if (payType == PayType.PAY_EXAM) {
            orderType = "0";
        }
        if (payType == PayType.PAY_CHECK_OWN) {
            orderType = "0";
        }

        // Inpatient deposits hide the fixed total, show the amount input and keep pay disabled
        // until text is typed, then load the balance through callGetInpatientInfoApi.
        if (payType == PayType.PAY_INPATIENT) {
            orderType = "0";

            llTotalFee.setVisibility(View.GONE);
            rlInpatientFeeInput.setVisibility(View.VISIBLE);
            tvPay.setEnabled(false);

            callGetInpatientInfoApi();

        } else {
            if (!TextUtils.isEmpty(totalFee)) {

                // NXShowFeeUtils formats the amount for tvTotalFee; the raw totalFee string is
                // left unchanged.
                SpannableString sStr = NXShowFeeUtils.format(totalFee, tvTotalFee);
                tvTotalFee.setText(sStr);

                logUtil.d(TAG, "toTalFeeeee = " + totalFee);
            }

            llTotalFee.setVisibility(View.VISIBLE);
            rlInpatientFeeInput.setVisibility(View.GONE);

            // The breakdown appears only when pubFee is non-empty, and its sum row only when
            // sumFee is also non-empty; otherwise the plain amount label is used.
            if (!TextUtils.isEmpty(pubFee)) {
                logUtil.d(TAG, "pubFee = " + pubFee + "   disCount = " + disCount);
                tvAmount.setText(getResources().getString(R.string.pay_total));

                llPub.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(sumFee)) {
                    llSum.setVisibility(View.VISIBLE);
                    tvSumFee.setText(sumFee);
                } else {
                    llSum.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(pubFee)) {
                    tvPubFee.setText(pubFee);
                    tvMinus.setText(getResources().getString(R.string.pay_minius));
                }

                if (!TextUtils.isEmpty(disCount)) {
                    tvDiscount.setText(disCount);
                }

            } else {
                llPub.setVisibility(View.GONE);
                tvAmount.setText(getResources().getString(R.string.amount));
            }
        }

        Date date = new Date();
        long downServerTime = date.getTime();
        logUtil.d(TAG, "outTime == " + outTime);
        if (outTime > 0) {
            // Whole seconds left, truncated: a deadline 90,500 ms away gives 90. A past deadline
            // gives a value of zero or less, so the loop below never runs.
            remainSeconds = (outTime - downServerTime) / 1000;

            tvPayTimeDeadLine.setVisibility(View.VISIBLE);

            updateRemainTime();

            // 更新剩余时间
            new Thread() {

                @Override
                public void run() {
                    // Background countdown: once per second it decrements the shared counter and
                    // posts a redraw through updateRemainTime, stopping when the counter reaches
                    // 0.
                    while (remainSeconds > 0) {
                        try {
                            sleep(1000);
                            remainSeconds--;

                            updateRemainTime();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.start();
        } else {
            // Without a deadline the text stays INVISIBLE, so it keeps its space, while the
            // separator line is removed entirely.
            tvPayTimeDeadLine.setVisibility(View.INVISIBLE);
            viewLine.setVisibility(View.GONE);//没有支付时限时隐藏分隔线
        }

        // 列表点击监听, 只能选择一种支付方式
        lstPayWays.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

            // Only positions inside payWays are handled. Choosing an online way always clears the
            // offline choice; if the way was already selected, nothing else changes.
            @Override
            public void onItemClick(
                    android.widget.AdapterView<?> parent, View view,
                    int position, long id) {
                if (position < payWays.size()) {
                    // 更新离线支付选中状态
                    isOfflinePayEnabled = false;
                    imgOfflineCheckStatus
                            .setVisibility(View.GONE);

                    NXPayDataModel payDataModel = payWays.get(position);
                    if (payDataModel != null && !payDataModel.isSelected()) {
                        for (NXPayDataModel data : payWays) {
                            data.setIsSelected(false);
                        }
                        payDataModel.setIsSelected(true);

                        if (payAdapter != null) {
                            payAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

        // Offline payment is offered only when isNeedPay is set and is not PAY_REG; its row uses a
        // throttled click so rapid taps fire once.
        if (PayType.PAY_REG == isNeedPay || -1 == isNeedPay) {
            // 离线支付
            llOfflinePayContainer.setVisibility(View.GONE);
        } else {
            llOfflinePayContainer.setVisibility(View.VISIBLE);
            initRxClick(rlOfflinePay, new Action1<Void>() {

                @Override
                public void call(Void aVoid) {
                    try {
                        if (llOfflinePayContainer.isShown()) {
                            // Turning offline mode on deselects the first selected online way and
                            // redraws the list; tapping again while offline changes nothing.
                            if (!isOfflinePayEnabled) {
                                isOfflinePayEnabled = true;
                                imgOfflineCheckStatus
                                        .setVisibility(View.VISIBLE);
                                for (NXPayDataModel dataModel : payWays) {
                                    if (dataModel.isSelected()) {
                                        dataModel.setIsSelected(false);
                                        if (payAdapter != null) {
                                            payAdapter.notifyDataSetChanged();
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        logUtil.e(TAG,
                                "rlOfflinePay clicks, ERROR !!", e);
                    }
                }
            });
        }

        // 住院押金金额输入监听
        etInpatientMoney.addTextChangedListener(new TextWatcher() {

            // Empty text disables pay. With a decimal point, anything beyond two decimal places is
            // cut: "12.345" has its point at index 2, 2 + 3 = 5 < 6, so "12.34" is written back
            // with the cursor at the end.
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String text = s.toString();

                if (text.length() > 0) {
                    tvPay.setEnabled(true);

                    // 小数处理
                    if (text.contains(".")) {
                        int index = text.indexOf(".");
                        if (index + 3 < text.length()) {
                            text = text.substring(0, index + 3);
                            // setText calls this listener again with the trimmed text, which then
                            // passes the length check unchanged.
                            etInpatientMoney.setText(text);
                            etInpatientMoney.setSelection(text.length());
                        }
                    }

                    // The change is also passed on to the field's own onTextChanged.
                    etInpatientMoney.onTextChanged(s, start, before, count);
                } else {
                    // 控制支付按钮
                    tvPay.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 获取收货地址列表
     */
    private void getReceivingAddressList() {
        showWaitingDialog();
        Observable
                .create(new Observable.OnSubscribe<GetReceivingAddressListResp>() {

                    @Override
                    public void call(
                            Subscriber<? super GetReceivingAddressListResp> subscriber) {
                        if (!subscriber.isUnsubscribed()) {

                            try {
                                GetReceivingAddressListReq req = new GetReceivingAddressListReq();
                                GetReceivingAddressListResp resp = nioxApi
                                        .getReceivingAddressList(req);
                                if (resp == null
                                        || resp.getHeader() == null
                                        || resp.getHeader()
                                        .getStatus() != 0) {
                                    subscriber.onError(null);

                                    return;
                                }
                                subscriber.onNext(resp);
                            } catch (Exception e) {
                                subscriber.onError(e);
                            } finally {
                                subscriber.onCompleted();
                            }
                        }
                    }
                }).compose(this.<GetReceivingAddressListResp>bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetReceivingAddressListResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetReceivingAddressListResp resp) {

                        ReceivingAddressDto dto = null;
                        List<ReceivingAddressDto> l = resp.getReceivingAddressList();
                        if (l != null && l.size() > 0) {
                            for (ReceivingAddressDto dd : l) {
                                if (dd.getIsDefault() == 1) {
                                    dto = dd;
                                    break;
                                }
                            }
                        }

                        if (dto == null && l != null && l.size() > 0) {
                            dto = l.get(0);
                        }
                        if (dto == null) {
                            //新建收货地址
                            psName.setText("新建收货地址");
                            psName.setVisibility(View.VISIBLE);
                            psMoren.setVisibility(View.GONE);
                            psPhone.setVisibility(View.GONE);
                            psAddress.setVisibility(View.GONE);

                            address = "";
                        }
                        doDto(dto);

                    }
                });
    }


    private void doDto(ReceivingAddressDto dto) {

        if (dto == null) {
            //新建收货地址
            psName.setText("新建收货地址");
            psName.setVisibility(View.VISIBLE);
            psMoren.setVisibility(View.GONE);
            psPhone.setVisibility(View.GONE);
            psAddress.setVisibility(View.GONE);
            address = "";
        } else {

            psName.setText(dto.getConsignee());
            if (dto.getIsDefault() == 1) {

                psMoren.setVisibility(View.VISIBLE);
            } else {
                psMoren.setVisibility(View.GONE);
            }
            psPhone.setText(ValueShowUtil.showPrivatePhone(dto.getTelephone()));

            address = dto.getDistrict() + " " + dto.getDetail();
            psAddress.setText(address);
            psName.setVisibility(View.VISIBLE);
            psPhone.setVisibility(View.VISIBLE);
            psAddress.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Written by the countdown thread and read on the UI thread in updateRemainTime.
     */
    private long remainSeconds;

    // 更新剩余支付时间
    private void updateRemainTime() {
        // Runs on the UI thread because the countdown thread calls it. It splits the seconds into
        // minutes and seconds (125 s gives 2 and 5) for the pay_time_dead_line template, then
        // renders the result as HTML.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                long minute = remainSeconds / 60;
                long second = remainSeconds % 60;

                // Negative remainders are clamped: -65 s gives -1 minute and -5 seconds, both
                // shown as 0, which also disables pay below.
                if (minute < 0) {
                    minute = 0;
                }
                if (second < 0) {
                    second = 0;
                }

                String tipStr = getResources().getString(R.string.pay_time_dead_line);
                String deadLineTime = String.format(tipStr, (int) minute, (int) second);

                try {
                    tvPayTimeDeadLine.setText(Html.fromHtml(deadLineTime));

                    if (minute == 0 && second == 0) {
                        // 控制支付按钮
                        tvPay.setEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }



    /* 以下是支付流程 分为支付金额获取支付平台 通知支付 及最后的 组装支付页面**/
    //////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 获取支持一钱支付的平台
     */
    public void callGetPayWaysApi() {
        // Starts the "getPayWays" task, named like the getPayWays method below, then shows the
        // waiting dialog; the listener hides it and, on status 0, rebuilds the list on the UI
        // thread. On any other result the current list stays as it is.
        @SuppressWarnings("rawtypes")
        TaskScheduler.OnResultListener listener = new TaskScheduler.OnResultListener() {

            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                logUtil.d(TAG, "in onResultCreated(), for callGetPayWaysApi");

                hideWaitingDialog();

                Object result = scheduler.getResult();
                if (result instanceof GetPayWaysResp) {
                    GetPayWaysResp getPayWaysResp = (GetPayWaysResp) result;

                    RespHeader header = getPayWaysResp.getHeader();
                    if (header != null && header.getStatus() == 0) {
                        // Unsupported or non-numeric pay way ids are dropped before any model is
                        // built; a null server list gives an empty list.
                        final List<PayWayDto> payWaysDtos = getSupportPayWay(getPayWaysResp.getPayWays());
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                lstPayWays.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        // The list is rebuilt inside lstPayWays.post so the
                                        // rebuild and the height change below run after any
                                        // pending layout of the list.
                                        payWays.clear();
                                        if (payWaysDtos != null) {
                                            for (PayWayDto dto : payWaysDtos) {
                                                NXPayDataModel payDataModel = new NXPayDataModel(dto);
                                                payWays.add(payDataModel);
                                            }
                                        }
                                        // 按支付方式类型排序
                                        Collections.sort(payWays, new Comparator<NXPayDataModel>() {
                                            // Ids are compared as strings, not numbers, so the
                                            // order is 1001, 11, 2, 20, 3, and the first of these
                                            // present becomes the default choice.
                                            public int compare(NXPayDataModel o1, NXPayDataModel o2) {
                                                return o1.getPayWayDto().getPayWayTypeId().compareTo(o2.getPayWayDto().getPayWayTypeId());
                                            }
                                        });


                                        if (payWays != null && payWays.size() > 0) {
                                            payWays.get(0).setIsSelected(true);

                                        }
                                        payAdapter = new NXPayAdapter(
                                                WXPayEntryActivity.this, payWays, 0);

                                        lstPayWays.setAdapter(payAdapter);

                                        // Each row is measured with an unspecified size and the
                                        // heights are summed, so the list is given exactly enough
                                        // height to show every row; rows without layout params get
                                        // a placeholder first.
                                        int size = payAdapter.getCount();
                                        int totalHeight = 0;
                                        for (int i = 0; i < size; i++) {
                                            View item = payAdapter.getView(i, null, lstPayWays);
                                            if (item.getLayoutParams() == null) {
                                                item.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                                            }
                                            item.measure(View.MeasureSpec.makeMeasureSpec(0,
                                                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                                                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                            totalHeight += item.getMeasuredHeight();
                                        }

                                        // 重新确定lv的总高度
                                        lstPayWays.setLayoutParams(new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT, totalHeight));
                                    }
                                });
                            }
                        });
                    }
                }
            }
        };

        TaskScheduler.Builder builder = new TaskScheduler.Builder(this,
                "getPayWays", listener);
        builder.execute();

        showWaitingDialog();
    }

    /**
     * Server call for the "getPayWays" task, run off the UI listener. The hospital id comes from
     * NioxApplication.HOSPITAL_ID, and orderType must parse as an int.
     */
    public GetPayWaysResp getPayWays() {
        int hispId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
        GetPayWaysResp response = nioxApi.getPayWays(hispId, 1,
                Integer.parseInt(orderType), 1);
        return response;
    }

    /**
     * 公用的支付按钮事件，所有的订单都支持设置查询到的可用支付方式 点击支付 需要更新服务器信息
     */
    private void toPayAction() {
        // Called from the pay button. In online mode the selected way's type is stored and the
        // button disabled, then the request path depends on payType; in offline mode no request is
        // made.
        try {
            if (!isOfflinePayEnabled) {
                for (NXPayDataModel dataModel : payWays) {
                    if (dataModel.isSelected()) {
                        payWayTypeId = dataModel.getPayWayDto() .getPayWayTypeId();
                        tvPay.setEnabled(false);
                        break;
                    }
                }

                if (payType == PayType.PAY_INPATIENT) {
                    totalFee = etInpatientMoney.getText().toString()
                            .trim().replaceAll("\\s*", "");
                    if (TextUtils.isEmpty(totalFee) | ".".equals(totalFee)) {

                        JPushUtil.showToast(
                                getResources().getString(R.string.input_empty_hint),
                                this);
                        tvPay.setEnabled(true);
                        return;
                    } else {
                        // 调用接口更新信息
                        callInpatientPrePaymentApi();
                    }
                } else if (payType == PayType.PAY_RECIPEL || payType == PayType.PAY_RECIPEL2) {
                    // Recipe payments need either a network appointment or the hospital's
                    // RECIPE_PAY support, checked against hospId parsed as an int; card recharge
                    // always proceeds.
                    boolean recipePay = NXHospServiceCode.RECIPE_PAY
                            .isSupport(Integer.parseInt(hospId));
                    if (isNetAppoint || recipePay) {
                        callGetPayInfoApi();
                    }
                } else if (payType == PayType.PAY_MED_CARD_RECHARGE) {
                    callGetPayInfoApi();
                } else {
                    // Every other payType proceeds for network appointments, or else only when the
                    // hospital supports REG_PAY.
                    if (isNetAppoint) {
                        callGetPayInfoApi();
                    } else {
                        boolean regPay = NXHospServiceCode.REG_PAY
                                .isSupport(Integer.parseInt(hospId));
                        if (regPay) {
                            callGetPayInfoApi();
                        }
                    }
                }
            } else {
                // Offline mode only reloads regId from the current intent and keeps the button
                // disabled.
                regId = getIntent().getStringExtra("regId");
                tvPay.setEnabled(false);
            }
        } catch (Exception e) {
            logUtil.e(TAG, "in toPayAction(), ERROR !!", e);

        }
    }

    void showAppointmentSuccessDialog() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
                        WXPayEntryActivity.this);
                builder.setTitle(
                        getResources().getString(R.string.alert_dialog_title))
                        .setMessage(
                                getResources().getString(
                                        R.string.appointment_success))
                        .setPositiveButton(
                                getResources().getString(
                                        R.string.to_treamtment),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                        if (!TextUtils.isEmpty(from)&& "1".equals(from)) {
                                            setResult(18);
                                            WXPayEntryActivity.this.finish();
                                        } else {
                                            toTreatmentAction(regId, hospId);
                                        }

                                        dialog.dismiss();

                                    }
                                });
                Dialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.show();
            }
        });
    }

    void showAppointmentFailDialog() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
                        WXPayEntryActivity.this);
                builder.setTitle(
                        getResources().getString(R.string.alert_dialog_title))
                        .setMessage(
                                getResources()
                                        .getString(
                                                R.string.appointment_offline_fail))
                        .setPositiveButton(
                                getResources().getString(
                                        R.string.to_treamtment),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                        if (!TextUtils.isEmpty(from) && "1".equals(from)) {
                                            setResult(18);
                                            WXPayEntryActivity.this.finish();
                                        } else {
                                            toTreatmentAction(regId, hospId);
                                        }

                                        dialog.dismiss();

                                    }
                                });
                Dialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.show();
            }
        });
    }

    private void toTreatmentAction(String regId, String hospId) {
        try {
            Intent intent = new Intent(this, NXTreatmentDetailActivity.class);
            if (!TextUtils.isEmpty(regId)) {
                intent.putExtra("regId", Long.parseLong(regId));
            }
            if (!TextUtils.isEmpty(hospId)) {
                intent.putExtra("hospId", Integer.parseInt(hospId));
            }
            // 区分是否预约之后来的
            intent.putExtra("fromAppoint", true);
            startActivityForResult(intent, REQUEST_CODE_TREATMENT);
        } catch (Exception e) {
            logUtil.e(TAG, "in toTreatmentAction(), ERROR !!", e);
        }
    }

    /**
     * 0x1000 is 4096, the request code that onActivityResult answers with RESULT_OK and finish.
     */
    private static final int REQUEST_CODE_TREATMENT = 0x1000;

    /**
     * 住院押金支付操作 需要通知服务器接口 成功之后 继续操作
     */
    public void callInpatientPrePaymentApi() {
        // Inpatient deposits first create a server order through the "inpatientPrePayment" task
        // behind a dialog the user cannot cancel. Only a status-0 reply with a non-empty order id
        // replaces orderId and continues to callGetPayInfoApi.
        @SuppressWarnings("rawtypes")
        TaskScheduler.OnResultListener listener = new TaskScheduler.OnResultListener() {

            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                logUtil.d(TAG,
                        "in onResultCreated(), for callInpatientPrePaymentApi");

                hideWaitingDialog();

                Object result = scheduler.getResult();
                if (result instanceof InpatientPrePaymentResp) {
                    InpatientPrePaymentResp inpatientPrePaymentResp = (InpatientPrePaymentResp) result;

                    RespHeader header = inpatientPrePaymentResp.getHeader();
                    if (header != null && header.getStatus() == 0) {
                        InpatientPrePayment inpatientPrePayment = inpatientPrePaymentResp
                                .getInpatientPrePayment();
                        if (inpatientPrePayment != null) {
                            orderId = inpatientPrePayment.getOrderId();
                            if (!TextUtils.isEmpty(orderId)) {
                                // 调用支付
                                callGetPayInfoApi();
                            }
                        }
                    }
                }
            }
        };

        TaskScheduler.Builder builder = new TaskScheduler.Builder(this,
                "inpatientPrePayment", listener);
        builder.execute();

        showWaitingDialogCannotCancel();
    }

    /**
     * 开始支付 （获取支付信息）
     */
    public void callGetPayInfoApi() {
        // Runs the "getPayInfo" task for the current orderId and payWayTypeId behind a dialog the
        // user cannot cancel; the result is handled on the UI thread.
        @SuppressWarnings("rawtypes")
        TaskScheduler.OnResultListener listener = new TaskScheduler.OnResultListener() {

            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                logUtil.d(TAG, "in onResultCreated(), for callGetPayInfoApi");

                hideWaitingDialog();

                final Object result = scheduler.getResult();
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (result instanceof GetPayInfoResp) {
                            GetPayInfoResp getPayInfoResp = (GetPayInfoResp) result;

                            RespHeader header = getPayInfoResp.getHeader();
                            if (header != null) {
                                // Status 0 with an empty payInfo, a non-zero status (server
                                // message shown), a missing header and a non-response result each
                                // show a toast and re-enable pay.
                                if (header.getStatus() == 0) {
                                    payInfo = getPayInfoResp.getPayInfo();
                                    if (TextUtils.isEmpty(payInfo)) {
                                        ToastUtils
                                                .showToast(
                                                        WXPayEntryActivity.this,
                                                        "很抱歉，平台暂时无法提供支付服务，请稍后再试！");
                                        tvPay.setEnabled(true);
                                    } else {
                                        logUtil.d(TAG, "payInfo inNXPay = "
                                                + payInfo);
                                        // This local payType holds the pay way type, not the field
                                        // of the same name. 11 goes to UnionPay, 2 and 20 to
                                        // Alipay, 3 to WeChat and 1001 to e-pay; any other id
                                        // starts nothing.
                                        int payType = Integer.parseInt(payWayTypeId);

                                        switch (payType) {

                                            case 11://银联
                                                toUnionPayAction();
                                                break;
                                            case 2://支付宝
                                                callAlipayApi();
                                                break;
                                            case 3://微信
                                                toWePay(payInfo);
                                                break;
                                            case 20://支付宝
                                                callAlipayApi();
                                                break;
                                            case 1001://工行e支付
                                                toICBCEPay(payInfo);
                                                break;
                                            default:
                                                break;

                                        }
                                    }
                                } else {
                                    Toast.makeText(
                                            WXPayEntryActivity.this,
                                            getPayInfoResp.getHeader()
                                                    .getMsg(), Toast.LENGTH_LONG)
                                            .show();
                                    tvPay.setEnabled(true);
                                }
                            } else {
                                Toast.makeText(WXPayEntryActivity.this,
                                        "支付失败，请稍后再试！", Toast.LENGTH_LONG).show();
                                tvPay.setEnabled(true);
                            }
                        } else {
                            Toast.makeText(WXPayEntryActivity.this,
                                    "支付失败，请稍后再试！", Toast.LENGTH_LONG).show();
                            tvPay.setEnabled(true);
                        }
                    }
                });
            }
        };

        TaskScheduler.Builder builder = new TaskScheduler.Builder(this,
                "getPayInfo", listener);
        builder.execute();

        showWaitingDialogCannotCancel();
    }

    /**
     * Server call for the "getPayInfo" task; orderId must parse as a long and payWayTypeId as an
     * int.
     */
    public GetPayInfoResp getPayInfo() {
        GetPayInfoResp response = nioxApi
                .getPayInfo(Long.parseLong(orderId), Integer.parseInt(payWayTypeId), null);
        return response;
    }

    /* 以下是支付属性和支付操作 */
    //////////////////////////////////////////////////////////////////////////////////////////////////
    //权限申请结果处理
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:
                // Request code 1 starts the UnionPay launch once the first permission is granted;
                // a denial does nothing.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // Permission Denied
                } else {
                    toPay();
                }
                break;
            default:
                break;
        }

    }

    // 银联支付
    private void toUnionPayAction() {
        // UnionPay starts directly here, with no permission check on this path.
        toPay();
    }

    /**
     * 微信是否安装
     *
     * @return
     */
    private boolean isWXAppInstalledAndSupported() {
        // WeChat pay needs the app both installed and supporting the API; either check failing
        // blocks the payment.
        return msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI();
    }

    /**
     * 工行e支付入口
     */
    private void toICBCEPay(String payInfo) {
        // Starts PayResultHandler with payInfo and the order context using request code 0, so its
        // result comes back through onActivityResult.
        Intent intent = new Intent(this, PayResultHandler.class);
        intent.putExtra("payInfo", payInfo);
        intent.putExtra("payType", payType);
        intent.putExtra("regId", regId);
        intent.putExtra("isSupportStIns", isSupportStIns);
        intent.putExtra("patientId", patientId);
        intent.putExtra("isPayFrom", payType);
        intent.putExtra("barCode", barCode);

        intent.putExtra("payStatus", 0);
        // ProjectItemDtos from the launching intent is copied as a string list; for PAY_RECIPEL2
        // the put below replaces it under the same key with the ProjectItemDto list.
        if (getIntent().getSerializableExtra("ProjectItemDtos") != null) {
            intent.putStringArrayListExtra(
                    "ProjectItemDtos",
                    (ArrayList<String>) getIntent().getSerializableExtra(
                            "ProjectItemDtos"));
        }

        // Later puts replace earlier values with the same key, so for PAY_REG the "patientId"
        // extra carries patientIdTmp.
        if (payType == PayType.PAY_REG) {
            intent.putExtra("patientName", patientName);
            intent.putExtra("patientId", patientIdTmp);
            intent.putExtra("hospArea", hospArea);
            intent.putExtra("deptName", deptName);
            intent.putExtra("docName", docName);
            intent.putExtra("pointDate", pointDate);
            intent.putExtra("startTime", startTime);
            intent.putExtra("totalFee", totalFee);
            intent.putExtra("pId", pId);
        }
        if (payType == PayType.PAY_RECIPEL2) {
            List<ProjectItemDto> orderDatas = (List<ProjectItemDto>) getIntent().getSerializableExtra("ProjectItemDtos");

            if (orderDatas != null) {
                intent.putExtra("ProjectItemDtos", (ArrayList<ProjectItemDto>) orderDatas);
            }
        }
        startActivityForResult(intent, 0);
    }

    /**
     * 调起微信支付入口
     */
    private void toWePay(String payInfo) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Without a usable WeChat install, pay is re-enabled and no request is sent.
                boolean isHaveWeChat = isWXAppInstalledAndSupported();
                if (!isHaveWeChat) {
                    Toast.makeText(WXPayEntryActivity.this,
                            getString(R.string.not_install_wechat), Toast.LENGTH_LONG).show();
                    tvPay.setEnabled(true);
                } else {
                    try {
                        JSONObject json = new JSONObject(payInfo);
                        // payInfo must be a JSON object; a "retcode" key marks a server error and
                        // its "retmsg" is shown instead of paying.
                        if (null != json && !json.has("retcode")) {
                            // Each PayReq field comes from the JSON key of the same meaning; a
                            // missing key throws and the exception toast is shown. The WeChat
                            // result arrives later in onResp.
                            PayReq req = new PayReq();
                            req.appId = json.getString("appid");
                            req.partnerId = json.getString("partnerid");
                            req.prepayId = json.getString("prepayid");
                            req.nonceStr = json.getString("noncestr");
                            req.timeStamp = json.getString("timestamp");
                            req.packageValue = json.getString("package");
                            req.sign = json.getString("sign");
                            req.extData = "app data"; // optional
                            // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
                            msgApi.sendReq(req);
                        } else {
                            Log.d("PAY_GET", "返回错误" + json.getString("retmsg"));
                            Toast.makeText(WXPayEntryActivity.this, getString(R.string.back_error) + json.getString("retmsg"),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.e("PAY_GET", "异常：" + e.getMessage());
                        Toast.makeText(WXPayEntryActivity.this, getString(R.string.exception) + e.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Launches UnionPay's PayActivity with payInfo on the UI thread; the mode string is chosen by
     * NetServiceImplByThrift_App.isOfficialUnionPay. A launch exception shows pay_failed and
     * re-enables pay.
     */
    private void toPay() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    if (NetServiceImplByThrift_App.isOfficialUnionPay) {
                        UPPayAssistEx.startPayByJAR(WXPayEntryActivity.this,
                                PayActivity.class, null, null, payInfo, "00");
                    } else {
                        UPPayAssistEx.startPayByJAR(WXPayEntryActivity.this,
                                PayActivity.class, null, null, payInfo, "01");
                    }


                } catch (Exception e) {
                    Toast.makeText(WXPayEntryActivity.this,
                            getString(R.string.pay_failed), Toast.LENGTH_LONG)
                            .show();
                    tvPay.setEnabled(true);
                }
            }
        });

    }

    /**
     * The "alipay" task runs the alipay method below, and its raw string result is parsed here;
     * any non-string result only re-enables pay.
     */
    public void callAlipayApi() {
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this,
                "alipay", new TaskScheduler.OnResultListener() {

            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                logUtil.d(TAG, "in onResultCreated(), for callAlipayApi");
                hideWaitingDialog();

                Object schedulerResult = scheduler.getResult();
                if (schedulerResult instanceof String) {
                    String resultString = (String) schedulerResult;

                    AliPayResult result = new AliPayResult(resultString);
                    int isSuccess = 0;

                    // resultStatus takes precedence and resultCode is used only when resultStatus
                    // is empty. "resultStatus={9000}" gives success, "6001" cancel, and anything
                    // else, including "4000" or "8000", failure.
                    if (!TextUtils.isEmpty(result.resultStatus())) {
                        if (ALIPAY_ORDER_SUCCEED.equalsIgnoreCase(result.resultStatus())) {
                            isSuccess = 1;
                        } else if(ALIPAY_ORDER_CANCEL.equalsIgnoreCase(result.resultStatus())){
                            isSuccess = 2;
                        }
                    } else if (!TextUtils.isEmpty(result.resultCode())) {
                        if (ALIPAY_ORDER_SUCCEED.equalsIgnoreCase(result.resultCode())) {
                            isSuccess = 1;
                        } else if(ALIPAY_ORDER_CANCEL.equalsIgnoreCase(result.resultCode())){
                            isSuccess = 2;
                        }
                    }

                    // Success reports the payment to the server before opening the success screen;
                    // cancel and failure keep the user here with pay re-enabled.
                    if (1 == isSuccess) { // 调用后台成功接口
                        callClientPaidApi();
                        payResultAction(0);
                    }else if(2 == isSuccess){
                        // 用户取消
                        payResultAction(2);
                        tvPay.setEnabled(true);
                    } else {
                        // 支付失败
                        payResultAction(1);
                        tvPay.setEnabled(true);
                    }
                } else {
                    tvPay.setEnabled(true);
                }
            }
        });
        builder.execute();
    }

    /**
     * PayTask.pay returns only when the Alipay flow ends, with the raw result string that
     * callAlipayApi parses.
     */
    public String alipay() {
        PayTask alipay = new PayTask(this);
        String result = alipay.pay(payInfo, true);
        return result;
    }

    /**
     * Reports the order as paid through the "clientPaid" task. Callers go straight on to
     * payResultAction(PAY_SUCCESS), so the success screen does not wait for this reply, and the
     * reply changes nothing on screen.
     */
    public void callClientPaidApi() {
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this,
                "clientPaid", new TaskScheduler.OnResultListener() {

            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                logUtil.d(TAG, "in onResultCreated(), for callclientPaidApi");
                hideWaitingDialog();

                Object schedulerResult = scheduler.getResult();
                if (!(schedulerResult instanceof ClientPaidResp)) {
                    logUtil.d(TAG, "clientPaid returned no valid response");
                    return;
                }
                ClientPaidResp resp = (ClientPaidResp) schedulerResult;
                RespHeader header = resp.getHeader();
                if (header != null && header.getStatus() == 0) {
                }

            }
        });
        builder.execute();
    }

    /**
     * orderId must parse as a long here; it is the order created from the intent or by the
     * inpatient prepayment.
     */
    public ClientPaidResp clientPaid() {
        ClientPaidResp response = nioxApi.clientPaid(Long.parseLong(orderId));
        return response;
    }

    /**
     * Single exit for every channel's result; UnionPay and Alipay pass the literal values 0, 1 and
     * 2 of PayResultActionType.
     */
    private void payResultAction(int actionType) {
        switch (actionType) {
            // Success opens NXPaySuccessActivity, sets result code 6 for the caller and closes
            // this screen.
            case PayResultActionType.PAY_SUCCESS:
                showPayResultSuccessDialog();
                setResult(6);
                finish();
                break;
            // Failure opens the same result screen with payStatus 1 and keeps this screen for
            // another attempt.
            case PayResultActionType.PAY_FAIL:
                int failStatus = 1;
                showPayResultCancelOrFailedDialog(failStatus);
                tvPay.setEnabled(true);
                break;
            case PayResultActionType.PAY_CANCEL:
                showPayResultCancelFailedDialog(getResources().getString(
                        R.string.pay_cancel));
                tvPay.setEnabled(true);
                break;
            default:
                break;
        }
    }

    /**
     * Starts NXPaySuccessActivity rather than showing a dialog, passing only the pay source and
     * the given status.
     */
    void showPayResultCancelOrFailedDialog(int status) {
        Intent intent = new Intent(this, NXPaySuccessActivity.class);
        intent.putExtra("isPayFrom", payType);
        intent.putExtra("payStatus", status);
        startActivity(intent);
    }

    /**
     * Builds the success intent with payStatus 0 and the same extras as toICBCEPay, including the
     * rule that later puts replace patientId and ProjectItemDtos.
     */
    void showPayResultSuccessDialog() {
        Intent intent = new Intent(this, NXPaySuccessActivity.class);
        intent.putExtra("regId", regId);
        intent.putExtra("isSupportStIns", isSupportStIns);
        intent.putExtra("patientId", patientId);
        intent.putExtra("isPayFrom", payType);
        intent.putExtra("barCode", barCode);
        intent.putExtra("payStatus", 0);
        if (getIntent().getSerializableExtra("ProjectItemDtos") != null) {
            intent.putStringArrayListExtra(
                    "ProjectItemDtos",
                    (ArrayList<String>) getIntent().getSerializableExtra(
                            "ProjectItemDtos"));
        }

        if (payType == PayType.PAY_REG) {
            intent.putExtra("patientName", patientName);
            intent.putExtra("patientId", patientIdTmp);
            intent.putExtra("hospArea", hospArea);
            intent.putExtra("deptName", deptName);
            intent.putExtra("docName", docName);
            intent.putExtra("pointDate", pointDate);
            intent.putExtra("startTime", startTime);
            intent.putExtra("totalFee", totalFee);
            intent.putExtra("pId", pId);
        }
        if (payType == PayType.PAY_RECIPEL2) {
            List<ProjectItemDto> orderDatas = (List<ProjectItemDto>) getIntent().getSerializableExtra("ProjectItemDtos");

            if (orderDatas != null) {
                intent.putExtra("ProjectItemDtos", (ArrayList<ProjectItemDto>) orderDatas);
            }
        }
        startActivityForResult(intent, 0);

    }

    /**
     * An empty message shows no dialog; otherwise a dismiss-only alert is posted to the UI thread.
     */
    void showPayResultCancelFailedDialog(final String message) {
        if (!TextUtils.isEmpty(message)) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    new AlertDialog.Builder(WXPayEntryActivity.this)
                            .setTitle(
                                    getResources().getString(
                                            R.string.alert_dialog_title))
                            .setMessage(message)
                            .setPositiveButton(
                                    getResources().getString(R.string.got_it),
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                }
            });
        }
    }

    /**
     * Action codes taken by payResultAction: 0 success, 1 failure, 2 cancel.
     */
    private final class PayResultActionType {
        /**
         * 支付成功
         */
        public static final int PAY_SUCCESS = 0;
        /**
         * 支付失败
         */
        public static final int PAY_FAIL = 1;

        /**
         * 支付取消
         */
        public static final int PAY_CANCEL = 2;
    }

    /**
     * 防抖时间 500毫秒
     */
    private static final int THROTTLE_TIME = 500;

    /**
     * 避免多个相同按钮setOnClickListener抖动重复导致同一事件被同时触发,使用rx方法进行防抖
     */
    private void initRxClick(View view, Action1<Void> action) {

        // throttleFirst keeps the first click and drops further clicks within 500 ms;
        // bindToLifecycle ends the subscription with the activity's lifecycle.
        RxView.clicks(view)
                .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(action);
    }

    /**
     * Values of the "srv_type" extra: only Normal reads the order extras, while Store and Consult
     * restrict pay ways to type 10.
     */
    public final class SrvType {
        /**
         * 正常订单类型
         */
        public static final int Normal = 0;
        /**
         * 问一问专用
         */
        public static final int Consult = 1;
        /**
         * 商城
         */
        public static final int Store = 2;
    }

    /**
     * 支付来源
     */
    public final class PayType {

        /**
         * 一钱支付
         */
        public static final int PAY_NORMAL = 0;

        /**
         * 门诊挂号
         */
        public static final int PAY_REG = 1;

        /**
         * 住院押金
         */
        public static final int PAY_INPATIENT = 2;

        /**
         * 门诊收费
         */
        public static final int PAY_RECIPEL = 3;

        /**
         * 离线支付
         */
        public static final int PAY_OFFLINE = 5;

        /**
         * Handled like PAY_RECIPEL for orderType, pay checks and service support, but shown in lv
         * and forwarded with its ProjectItemDtos list.
         */
        public static final int PAY_RECIPEL2 = 13;
        /**
         * 充值
         */
        public static final int PAY_MED_CARD_RECHARGE = 6;

        /**
         * 门诊自费
         */
        public static final int PAY_EXAM = 10;

        /**
         * 自带检验单
         */
        public static final int PAY_CHECK_OWN = 11;

        /**
         * 问问挂号
         */
        public static final int CCR_PAY_REG = 9;
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Toast.makeText(this, "openid = " + baseReq.openId, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Only responses of type 5 are acted on; success also reports the order paid before
     * payResultAction runs.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // 5: 微信支付结果
        if (baseResp.getType() == 5) {
            int errCode = baseResp.errCode;
            switch (errCode) {
                case WEPAY_ORDER_SUCCEED: {
                    // 调用后台成功接口
                    callClientPaidApi();
                    payResultAction(PayResultActionType.PAY_SUCCESS);
                    break;
                }
                case WEPAY_ORDER_FAILED: {
                    payResultAction(PayResultActionType.PAY_CANCEL);
                    break;
                }
                case WEPAY_ORDER_ONGOING: {
                    payResultAction(PayResultActionType.PAY_FAIL);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Parses Alipay's raw result by splitting on ";" and reading each known key's braced value. A
     * malformed segment throws inside gatValue, which ends parsing and leaves the later fields
     * null.
     */
    public class AliPayResult {
        String resultStatus;
        String resultCode;
        String result;
        String memo;

        public AliPayResult(String rawResult) {
            try {
                String[] resultParams = rawResult.split(";");
                for (String resultParam : resultParams) {
                    if (resultParam.startsWith(ALIPAY_RESULT_STATUS)) {
                        resultStatus = gatValue(resultParam, ALIPAY_RESULT_STATUS);
                    }

                    if (resultParam.startsWith(ALIPAY_RESULT_CODE)) {
                        resultCode = gatValue(resultParam, ALIPAY_RESULT_CODE);
                    }

                    if (resultParam.startsWith(ALIPAY_RESULT)) {
                        result = gatValue(resultParam, ALIPAY_RESULT);
                    }

                    if (resultParam.startsWith(ALIPAY_MEMO)) {
                        memo = gatValue(resultParam, ALIPAY_MEMO);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String toString() {
            return "resultStatus : " + resultStatus
                    + ", result = " + result
                    + ", memo = " + memo;
        }

        public String resultStatus() {
            return resultStatus;
        }

        public String resultCode() {
            return resultCode;
        }

        public String gatValue(String content, String key) {
            String prefix = key + "={";
            // Takes the text after the first "key={" up to the last "}", so "memo={ok}" with key
            // memo gives substring(6, 8), which is "ok".
            return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
        }
    }

    // 获取支持的支付类型
    private List<PayWayDto> getSupportPayWay(List<PayWayDto> payWaysDtos) {
        // Normal orders keep types 11, 2, 20, 3 and 1001; Store and Consult keep only type 10. Ids
        // that fail to parse are skipped, and a null list returns an empty one.
        List<PayWayDto> result = new ArrayList<>();
        if (payWaysDtos != null) {
            for (PayWayDto payWayDto : payWaysDtos) {
                try {
                    int type = Integer.parseInt(payWayDto.getPayWayTypeId());
                    if (SrvType.Store != srvType && SrvType.Consult != srvType) {
                        // 银联、支付宝、微信、工行e支付
                        if (type == 11 || type == 2 || type == 20 ||
                                type == 3 || type == 1001) {
                            result.add(payWayDto);
                        }
                    } else if (type == 10) {
                        result.add(payWayDto);
                    }

                } catch (Exception e) {

                }
            }
        }
        return result;
    }

    /**
     * Splits each amount at its first "." into integer and fraction, so "1234.56" shows as the
     * formatted "1234" plus ".56"; a dot at index 0 counts as no dot.
     */
    private void initTop() {
        String fee1 = "";
        String fee2 = "";
        //结余
        String balance = NXThriftUtils.getTypedValue(inpatientInfo, "balance", "");
        int index = balance.indexOf(".");
        if (index > 0) {
            fee1 = balance.substring(0, index);
            fee2 = balance.substring(index);
        } else {
            fee1 = balance;
        }
        tvInHospitalsPayBalanceFee1.setText(formatFeeWithSign(fee1));
        tvInHospitalsPayBalanceFee2.setVisibility(View.VISIBLE);
        tvInHospitalsPayBalanceFee2.setText(fee2);
        //累计金额
        String prePayment = NXThriftUtils.getTypedValue(
                inpatientInfo, "prePayment", "");
        index = prePayment.indexOf(".");
        if (index > 0) {
            fee1 = prePayment.substring(0, index);
            fee2 = prePayment.substring(index);
        } else {
            fee1 = prePayment;
            // fee2 is reset here because it may still hold the balance's fraction from above.
            fee2 = "";
        }
        tvInHospitalsPaySummerFee1.setText(formatFeeWithSign(fee1));
        tvInHospitalsPaySummerFee2.setVisibility(View.VISIBLE);
        tvInHospitalsPaySummerFee2.setText(fee2);
    }

    // 初始化缴费历史
    private void initPayItems() {
        // Payment history needs patientId, hospId and inpatientInfo, plus a record id that parses
        // as a long; otherwise nothing is requested.
        if (!TextUtils.isEmpty(patientId)
                && !TextUtils.isEmpty(hospId)
                && inpatientInfo != null) {
            String strRecordId = inpatientInfo.getRecordId();
            if (!TextUtils.isEmpty(strRecordId)) {
                long recordId = Long.parseLong(strRecordId);
                // 获取信息
                getPrePaymentDetailFromServer(Long.valueOf(patientId),
                        Integer.valueOf(hospId), recordId);
            }
        }

    }

    public void getPrePaymentDetailFromServer(long patientId, int hospId,
                                              long recordId) {
        showWaitingDialog();

        NXThriftUtils.OnResultListener4Thrift<GetPrePaymentDetailResp> listener = new NXThriftUtils.OnResultListener4Thrift<GetPrePaymentDetailResp>() {
            @Override
            public void refreshUiOnError(RespHeader header) {
            }

            @Override
            public void refreshUIOnSuccess(GetPrePaymentDetailResp value) {
                hideWaitingDialog();
                refreshPayItem(value.getPrePaymentInfos());
            }
        };

        // Arguments go in the order of getPrePaymentDetail(long, int, long) below, the method
        // matching the task name; on success the number of prepayment entries is shown.
        Object[] args = new Object[]{patientId, hospId, recordId};
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this,
                "getPrePaymentDetail", args, listener);
        builder.execute();

    }

    /**
     * 更新缴费历史次数
     *
     * @param itemDatas
     */
    private void refreshPayItem(List<PrePaymentInfo> itemDatas) {
        // Shows only how many prepayment entries were returned, for example 3 entries give "3".
        tvInHospitalsPayTimes.setText(String.valueOf(itemDatas.size()));

    }

    public GetPrePaymentDetailResp getPrePaymentDetail(long patientId,
                                                       int hospId, long recordId) {
        logUtil.d(TAG, "in getPrePaymentDetail(), patientId=" + patientId
                + ", hospId=" + hospId + ", recordId=" + recordId);
        GetPrePaymentDetailResp resp = nioxApi.getPrePaymentDetail(null, patientId,
                hospId, recordId);
        return resp;
    }

    /**
     * Floors the value and drops its sign from the number, then prefixes "- " for negatives:
     * "12.9" gives 12 and "-12.5" gives "- " plus 13. Unparseable input gives an empty string.
     */
    private String formatFeeWithSign(String fee) {
        String feeWithSign = "";

        try {
            String moneySign = getString(R.string.money_sign);

            double dFee = Double.valueOf(fee);
            int iFee = (int) Math.abs(Math.floor(dFee));
            if (0 <= dFee) {
                feeWithSign = moneySign + " " + iFee;
            } else {
                feeWithSign = "- " + moneySign + " " + iFee;
            }
        } catch (Exception e) {
            logUtil.e(TAG, "formatFeeWithSign ERROR !! ", e);
        }
        return feeWithSign;
    }

    private String formatDoubleFeeWithSign(String fee) {
        String feeWithSign = "";

        try {
            String moneySign = getString(R.string.money_sign);

            double dFee = Double.valueOf(fee);
            feeWithSign = moneySign + " " + dFee;
        } catch (Exception e) {
            logUtil.e(TAG, "formatFeeWithSign ERROR !! ", e);
        }
        return feeWithSign;
    }

    /**
     * Loads inpatient balance data through the "getInpatientInfo" task; on status 0 it stores
     * inpatientInfo on the UI thread before initTop and initPayItems read it.
     */
    public void callGetInpatientInfoApi() {
        showWaitingDialog();
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this,
                "getInpatientInfo", new TaskScheduler.OnResultListener() {

            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                hideWaitingDialog();

                Object result = scheduler.getResult();
                if (result != null && result instanceof GetInpatientInfoResp) {
                    final GetInpatientInfoResp resp = (GetInpatientInfoResp) result;
                    RespHeader header = resp.getHeader();
                    if (header != null && header.getStatus() == 0) {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                inpatientInfo = resp.getInpatientInfo();
                                // 更新数据
                                initTop();
                                initPayItems();

                            }
                        });
                    }
                }
            }
        });
        builder.execute();
    }

    public GetInpatientInfoResp getInpatientInfo() {
        long recordId = -1;
        // A null or non-numeric inpatientRecordId falls back to the long "inpatientRecordId"
        // extra, defaulting to -1; patientId must parse as a long.
        try {
            recordId = Long.parseLong(inpatientRecordId);
        } catch (NullPointerException e) {
            recordId = getIntent().getLongExtra("inpatientRecordId", -1);
        } catch (NumberFormatException e) {
            recordId = getIntent().getLongExtra("inpatientRecordId", -1);
        } catch (Exception e) {
            recordId = getIntent().getLongExtra("inpatientRecordId", -1);
        }

        GetInpatientInfoResp response = nioxApi.getInpatientInfo(
                Long.valueOf(patientId), Integer.parseInt(NioxApplication.HOSPITAL_ID), recordId);

        return response;
    }
}

/*
 * Lets a patient pay an inpatient prepayment. onCreate reads the intent extras and starts two
 * server calls. A PRE_PAYMENT dictionary lookup sets minPayment, maxPayment and the amount hint.
 * An inpatient-info call fills the balance and prepaid totals and then starts a detail call that
 * shows how many prepayments exist. The amount field's watcher compares the typed value with the
 * two limits to enable the recharge button, and a status-0 reply to the prepayment request opens
 * WXPayEntryActivity and closes this screen.
 */
package com.neusoft.dxhospital.patient.main.hospital.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.req.InpatientPrePaymentReq;
import com.telralor.api1.tf.resp.GetDictDataResp;
import com.telralor.api1.tf.resp.GetInpatientInfoResp;
import com.telralor.api1.tf.resp.GetPrePaymentDetailResp;
import com.telralor.api1.tf.resp.InpatientInfo;
import com.telralor.api1.tf.resp.InpatientPrePaymentResp;
import com.telralor.api1.tf.resp.PrePaymentInfo;
import com.telralor.logic.utils.NXThriftUtils;
import com.telralor.logic.utils.TaskScheduler;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NXInpayientRechargeSelfActivity extends NXBaseActivity{

    /**
     * Each ViewInject field is filled by ViewUtils.inject in onCreate, so all of them are null
     * until that call.
     */
    @ViewInject(R.id.normal_action_bar_title)
    TextView title;
    @ViewInject(R.id.layout_previous)
    LinearLayout llPrevious;
    @ViewInject(R.id.btn_sum_1000)
    Button btnSum1000;
    @ViewInject(R.id.btn_sum_2000)
    Button btnSum2000;
    @ViewInject(R.id.btn_sum_5000)
    Button btnSum5000;
    @ViewInject(R.id.et_sum)
    EditText tvFee;
    @ViewInject(R.id.btn_recharge)
    private Button btnRecharge;
    @ViewInject(R.id.tv_inHospitals_pay_times)
    private TextView tvInHospitalsPayTimes;
    @ViewInject(R.id.tv_inHospitals_pay_balance_fee1)
    private TextView tvInHospitalsPayBalanceFee1;
    @ViewInject(R.id.tv_inHospitals_pay_balance_fee2)
    private TextView tvInHospitalsPayBalanceFee2;
    @ViewInject(R.id.tv_inHospitals_pay_summer_fee1)
    private TextView tvInHospitalsPaySummerFee1;
    @ViewInject(R.id.tv_inHospitals_pay_summer_fee2)
    private TextView tvInHospitalsPaySummerFee2;

    /**
     * Stays null until the inpatient-info call succeeds; initTop and initPayItems both read it,
     * and initPayItems returns early while it is null.
     */
    private InpatientInfo inpatientInfo = null;
    /**
     * Payment limits from the first PRE_PAYMENT dictionary entry; 0 means none was received. The
     * text watcher checks the minimum only when maxPayment is above 0, so with max 0 and min 100
     * an amount of 50 still enables the button.
     */
    private double maxPayment = 0;
    private double minPayment = 0;
    /**
     * Intent extras read as strings; hospId is used only by initPayItems, while the other requests
     * use NioxApplication.HOSPITAL_ID.
     */
    private String hospId;
    private String patientId;
    private String inpatientRecordId;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpatient_recharge_self);
        // Must come before init, which sets listeners and text on the injected views.
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        // getData uses only NioxApplication.HOSPITAL_ID, so starting it before the extras are read
        // does not matter.
        getData();
        patientId = intent.getStringExtra("patientId");
        inpatientRecordId = intent.getStringExtra("inpatientRecordId");
        hospId = intent.getStringExtra("hospId");
        name = intent.getStringExtra("patientName");
        // Its success handler sets inpatientInfo and only then starts the prepayment-detail
        // request, so that second request is never sent if this one fails.
        callGetInpatientInfoApi();
        title.setText("预交住院费");
        initClick(llPrevious, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                finish();
            }
        });
        // The preset buttons only write the amount; the text watcher below then decides whether
        // the recharge button is enabled.
        initClick(btnSum1000, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                tvFee.setText("1000");
            }
        });
        initClick(btnSum2000, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                tvFee.setText("2000");
            }
        });
        initClick(btnSum5000, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                tvFee.setText("5000");
            }
        });
        initClick(btnRecharge, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                callInpatientPrePayment();
            }
        });

        tvFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field or a lone "." is skipped because parseDouble would throw; the
                // button is then disabled.
                if (!TextUtils.isEmpty(s) && !s.toString().equals(".")) {
                    // With min 100 and max 5000, "50" and "6000" disable the button and "2000"
                    // enables it; with both limits 0, any amount above 0 enables it.
                    double mount = Double.parseDouble(s.toString());
                    // Keeps the cursor after the last character, also when a preset button has
                    // just replaced the text.
                    tvFee.setSelection(s.toString().length());
                    if(mount <= 0) {
                        btnRecharge.setEnabled(false);
                    } else if(maxPayment > 0) {
                        if(mount <= maxPayment && mount >= minPayment) {
                            btnRecharge.setEnabled(true);
                        } else {
                            btnRecharge.setEnabled(false);
                        }
                    } else if(mount > 0) {
                        btnRecharge.setEnabled(true);
                    }else {
                        btnRecharge.setEnabled(false);
                    }
                } else {
                    btnRecharge.setEnabled(false);
                }
            }
        });
    }

    /**
     * Splits each amount string at its first "." into an integer part, shown with the money sign,
     * and a fraction part shown as is. A balance of "1234.56" shows the sign with 1234 and then
     * ".56"; a value with no dot, or with the dot at index 0, goes whole into the first part.
     */
    private void initTop() {
        String fee1;
        String fee2 = "";
        // If this yields "", formatFeeWithSign fails to parse it and the first balance view shows
        // an empty string.
        String fee = NXThriftUtils.getTypedValue(inpatientInfo , "balance", "");
        int idx = fee.indexOf(".");
        if(idx > 0) {
            fee1 = fee.substring(0, idx);
            fee2 = fee.substring(idx);
        } else {
            fee1 = fee;
        }
        tvInHospitalsPayBalanceFee1.setText(formatFeeWithSign(fee1));
        tvInHospitalsPayBalanceFee2.setVisibility(View.VISIBLE);
        tvInHospitalsPayBalanceFee2.setText(fee2);

        fee = NXThriftUtils.getTypedValue(inpatientInfo , "prePayment", "");
        idx = fee.indexOf(".");
        if(idx > 0) {
            fee1 = fee.substring(0, idx);
            fee2 = fee.substring(idx);
        } else {
            // fee2 still holds the balance's fraction at this point, so it is reset; otherwise a
            // prepayment with no dot would show the balance's decimals.
            fee2 = "";
            fee1 = fee;
        }

        tvInHospitalsPaySummerFee1.setText(formatFeeWithSign(fee1));
        tvInHospitalsPaySummerFee2.setVisibility(View.VISIBLE);
        tvInHospitalsPaySummerFee2.setText(fee2);

    }

    /**
     * Returns the money sign, a space and the whole-unit value, with "- " in front for negatives,
     * so "-12" becomes "- ", the sign, " 12". Text that does not parse, such as "", ends in the
     * catch and yields "".
     */
    private String formatFeeWithSign(String fee) {
        String strFee = "";
        try {
            String moneyStr = getString(R.string.money_sign);
            double d = Double.valueOf(fee);
            int i = (int)Math.abs(Math.floor(d));
            if (0 <= d) {
                strFee = moneyStr + " " + i;
            } else {
                strFee = "- " + moneyStr + " " + i;
            }
        }catch (Exception e){
        }
        return strFee;
    }

    // 获取住院信息
    public void callGetInpatientInfoApi() {
        // The dialog is hidden as soon as a result arrives, before the type and status checks; a
        // wrong type or a non-zero status leaves the views unchanged.
        showWaitingDialog();
        // The task name matches the public method getInpatientInfo below, which builds the request
        // from the intent data.
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "getInpatientInfo", new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                hideWaitingDialog();
                Object obj = scheduler.getResult();
                if (obj!=null && obj instanceof GetInpatientInfoResp){
                    final GetInpatientInfoResp resp = (GetInpatientInfoResp)obj;
                    RespHeader header = resp.getHeader();
                    if (header!=null && header.getStatus()== 0){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Set before initTop and initPayItems because both read it; these
                                // view updates are posted with runOnUiThread.
                                inpatientInfo = resp.getInpatientInfo();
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

    /**
     * The record id comes from the string extra if it parses; if that extra is absent or not a
     * number, the long extra with the same key is read instead, giving -1 when that is absent too.
     * The hospital comes from NioxApplication.HOSPITAL_ID, not the hospId extra.
     */
    public GetInpatientInfoResp getInpatientInfo(){
        long recordId;
        try {
            recordId = Long.parseLong(inpatientRecordId);
        } catch (NullPointerException | NumberFormatException e) {
            recordId = getIntent().getLongExtra("inpatientRecordId", -1L);
        } catch (Exception e) {
            recordId = getIntent().getLongExtra("inpatientRecordId", -1L);
        }
        return nioxApi.getInpatientInfo(Long.valueOf(patientId), Integer.parseInt(NioxApplication.HOSPITAL_ID), recordId);
    }

    /**
     * Sends the detail request only when patientId, hospId and inpatientInfo with a non-empty
     * record id are present; otherwise the count view is left as it is. This record id comes from
     * the server reply, not from the intent.
     */
    private void initPayItems() {
        if(TextUtils.isEmpty(patientId) || TextUtils.isEmpty(hospId) || inpatientInfo == null) {
            return;
        }

        String str = inpatientInfo.getRecordId();
        if(TextUtils.isEmpty(str)) {
            return;
        }

        long recordId = Long.parseLong(str);
        getPrePaymentDetailFromServer(Long.valueOf(patientId), Integer.valueOf(hospId), recordId);
    }

    public void getPrePaymentDetailFromServer(long patientId, int hospId, long recordId) {
        showWaitingDialog();
        // On error the waiting dialog opened just above is closed and the views stay as they are.
        NXThriftUtils.OnResultListener4Thrift<GetPrePaymentDetailResp> onResultListener
                = new NXThriftUtils.OnResultListener4Thrift<GetPrePaymentDetailResp>() {
            @Override
            public void refreshUiOnError(RespHeader header) {
                hideWaitingDialog();
            }

            @Override
            public void refreshUIOnSuccess(GetPrePaymentDetailResp value) {
                hideWaitingDialog();
                refreshPayItem(value.getPrePaymentInfos());
            }
        };
        // The order matches the parameters of getPrePaymentDetail below, whose name is passed as
        // the task name.
        Object[] paramObjects = new Object[] { patientId, hospId, recordId };
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "getPrePaymentDetail",
                paramObjects, onResultListener);
        builder.execute();
    }

    //    获取预交详情
    public GetPrePaymentDetailResp getPrePaymentDetail(long patientId, int hospId, long recordId){
        return nioxApi.getPrePaymentDetail(null, patientId, hospId, recordId);
    }



    /**
     * Shows the number of prepayment records, so a list of three entries shows "3"; the list must
     * not be null.
     */
    private void refreshPayItem(List<PrePaymentInfo> list) {
        tvInHospitalsPayTimes.setText(String.valueOf(list.size()));
    }

    /**
     * Fetches the PRE_PAYMENT dictionary on an io thread and handles the reply on the main thread.
     * On a non-zero status or an empty list the limits stay as they were, but the hint is still
     * rebuilt from them; an error goes to the empty onError and sets no hint.
     */
    private void getData(){
        Observable.create(new Observable.OnSubscribe<GetDictDataResp>() {
            @Override
            public void call(Subscriber<? super GetDictDataResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(nioxApi.getDictData(Integer.parseInt(NioxApplication.HOSPITAL_ID),
                            "PRE_PAYMENT"));
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io())
                .compose(this.<GetDictDataResp>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetDictDataResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetDictDataResp getDictDataResp) {
                        if (getDictDataResp != null && getDictDataResp.getHeader() != null
                                && getDictDataResp.getHeader().getStatus() == 0) {
                            if(getDictDataResp.getDictDatas().size() > 0) {
                                maxPayment = getDictDataResp.getDictDatas().get(0).getMaxPayment();
                                minPayment = getDictDataResp.getDictDatas().get(0).getMinPayment();
                            }
                        }
                        tvFee.setHint((getChargePlaceholder(minPayment, maxPayment, "请输入预交金额")));
                    }
                });
    }

    /**
     * Builds the hint from the positive limits only. With min 100.0 and max 5000.0 it returns
     * "最低100.0元，最高5000.0元"; with only max 5000.0 it returns "最高5000.0元"; with only a minimum the
     * text keeps its trailing "，"; with neither it returns defaultS.
     */
    public static String  getChargePlaceholder(Double min, Double max, String defaultS) {
        String minS = "";
        String maxS = "";
        if(min != null && min > 0) {
            minS = "最低" + min + "元，";
        }
        if(max != null && max > 0) {
            maxS = "最高" + max + "元";
        }
        String placeholder = minS + maxS;
        if (TextUtils.isEmpty(placeholder)) {
            placeholder = defaultS;
        }

        return placeholder;
    }

    /**
     * Builds the request on an io thread from the typed amount, the patient name extra,
     * NioxApplication.HOSPITAL_ID and the patient and record id strings, parsed here with no
     * fallback. Only a status-0 reply leads anywhere; any other reply or an error leaves the user
     * on this screen with no message.
     */
    private void callInpatientPrePayment(){
        Observable.create(new Observable.OnSubscribe<InpatientPrePaymentResp>() {
            @Override
            public void call(Subscriber<? super InpatientPrePaymentResp> subscriber) {
                InpatientPrePaymentReq inpatientPrePaymentReq = new InpatientPrePaymentReq();
                // Reads the field on the io thread; the button is only enabled while the text
                // parses to a positive amount.
                inpatientPrePaymentReq.setTotalFee(Double.parseDouble(tvFee.getText().toString()));
                inpatientPrePaymentReq.setName(name);
                inpatientPrePaymentReq.setHospId(Integer.parseInt(NioxApplication.HOSPITAL_ID));
                inpatientPrePaymentReq.setPatientId(Long.parseLong(patientId));
                inpatientPrePaymentReq.setRecordId(Long.parseLong(inpatientRecordId));

                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(nioxApi.inpatientPrePayment(inpatientPrePaymentReq));
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<InpatientPrePaymentResp>bindToLifecycle())
                .subscribe(new Subscriber<InpatientPrePaymentResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(InpatientPrePaymentResp inpatientPrePaymentResp) {
                        if (inpatientPrePaymentResp != null && inpatientPrePaymentResp.getHeader() != null
                                && inpatientPrePaymentResp.getHeader().getStatus() == 0) {
                            Intent intent = new Intent(NXInpayientRechargeSelfActivity.this,WXPayEntryActivity.class);
                            // The fee passed on is the one in the reply, not the typed amount.
                            intent.putExtra("totalFee",inpatientPrePaymentResp.getInpatientPrePayment().getFee());
                            intent.putExtra("hospId",NioxApplication.HOSPITAL_ID);
                            intent.putExtra("orderId",inpatientPrePaymentResp.getInpatientPrePayment().getOrderId());
                            intent.putExtra("payType",6);
                            startActivityForResult(intent, 0);
                            // Finishing right after startActivityForResult removes this screen,
                            // leaving the pay screen in front.
                            finish();
                        }
                    }
                });

    }
}

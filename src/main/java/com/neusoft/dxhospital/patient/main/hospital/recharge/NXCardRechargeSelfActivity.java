/*
 * Lets a patient top up a medical card and then hands the order to the WeChat payment screen. The
 * card and patient id come from the launching intent, and onCreate starts two background requests,
 * one for the current balance and one for the recharge limits. Both run on the io scheduler,
 * deliver on the main thread and are bound to the activity lifecycle. The limits feed a text
 * watcher that enables the recharge button only for an allowed amount. Pressing it places a charge
 * order, and on success the payment activity is opened and this one finishes.
 */
package com.neusoft.dxhospital.patient.main.hospital.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.req.GetChargeBalanceReq;
import com.telralor.api1.tf.req.OrderChargeReq;
import com.telralor.api1.tf.resp.GetChargeBalanceResp;
import com.telralor.api1.tf.resp.GetDictDataResp;
import com.telralor.api1.tf.resp.MedCardDto;
import com.telralor.api1.tf.resp.OrderChargeResp;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@ContentView(R.layout.activity_card_recharge_self)
public class NXCardRechargeSelfActivity extends NXBaseActivity {

    @ViewInject(R.id.normal_action_bar_title)
    TextView title;
    @ViewInject(R.id.layout_previous)
    LinearLayout llPrevious;
    @ViewInject(R.id.btn_sum_100)
    Button btnSum100;
    @ViewInject(R.id.btn_sum_200)
    Button btnSum200;
    @ViewInject(R.id.btn_sum_500)
    Button btnSum500;
    @ViewInject(R.id.et_sum)
    EditText etSum;
    @ViewInject(R.id.btn_recharge)
    Button btnRecharge;
    @ViewInject(R.id.tv_balance)
    TextView tvBalance; //账户余额

    /**
     * Card passed in under the "MedCardDto" extra; getBalance and orderCharge both read its mark
     * number and type, so it must be present when the activity starts.
     */
    private MedCardDto dto;
    /**
     * Stays 0 until the dictionary reply arrives, or for good if it fails; the watcher treats a
     * maxPayment of 0 as no limit and then ignores minPayment too.
     */
    private double maxPayment = 0; //最高充值金额
    private double minPayment = 0; //最低充值金额
    /**
     * Defaults to 0 when the intent carries no "patientId" extra; only the balance request uses
     * it.
     */
    private int patientId;
    /**
     * Written on the io thread in orderCharge and read again in its onNext, so the amount sent to
     * payment is the one that was ordered.
     */
    double fee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout and the @ViewInject fields; init must come after it because every
        // listener below touches those views.
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        // Preset amounts only fill the field, and the text watcher added below then decides
        // whether the button is enabled, as for typed input.
        initClick(btnSum100, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                etSum.setText("100");
            }
        });

        initClick(btnSum200, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                etSum.setText("200");
            }
        });

        initClick(btnSum500, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                etSum.setText("500");
            }
        });

        dto = (MedCardDto) getIntent().getSerializableExtra("MedCardDto");
        patientId = getIntent().getIntExtra("patientId", 0);
        // Both requests start at once and neither waits for the other, so the balance and the hint
        // may appear in either order.
        getBalance();
        getData();
        initClick(llPrevious, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        title.setText("就诊卡充值");

        initClick(btnRecharge, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                orderCharge();
            }
        });

        etSum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // A lone "." is skipped because Double.parseDouble would throw on it. The
                    // button is disabled.
                    if (s.toString().equals(".")) {
                        btnRecharge.setEnabled(false);
                    } else {
                        // Keeps the caret at the end, which matters when a preset button replaces
                        // the whole text.
                        etSum.setSelection(s.toString().length());
                        // Clearing the field is caught by the isEmpty check above, so it never
                        // reaches here. The button is then disabled.
                        double payMent = Double.parseDouble(s.toString());
                        if (payMent <= 0) {
                            btnRecharge.setEnabled(false);
                        } else {
                            // With limits min 10 and max 5000, "5" and "6000" disable the button
                            // while "100" enables it; before the limits load, any positive amount
                            // enables it.
                            if (maxPayment > 0) {
                                if (payMent <= maxPayment && payMent >= minPayment) {
                                    btnRecharge.setEnabled(true);
                                } else {
                                    btnRecharge.setEnabled(false);
                                }
                            } else {
                                if (payMent > 0) {
                                    btnRecharge.setEnabled(true);
                                } else {
                                    btnRecharge.setEnabled(false);
                                }
                            }
                        }
                    }

                } else {
                    btnRecharge.setEnabled(false);
                }

            }
        });
    }

    private void getData() {
        Observable.create(new Observable.OnSubscribe<GetDictDataResp>() {
            @Override
            public void call(Subscriber<? super GetDictDataResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    // Asks for the "MARK_TYPE" dictionary of the configured hospital; the call
                    // blocks, which is why it runs on the io scheduler.
                    GetDictDataResp getDictDataResp = nioxApi.getDictData(Integer.parseInt(NioxApplication.HOSPITAL_ID), "MARK_TYPE");
                    subscriber.onNext(getDictDataResp);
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

                    // Errors are dropped, leaving both limits at 0 and the field's hint as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetDictDataResp getDictDataResp) {
                        if (getDictDataResp != null
                                && getDictDataResp.getHeader() != null
                                && getDictDataResp.getHeader().getStatus() == 0) {

                            // Only the first dictionary entry supplies the limits.
                            maxPayment = getDictDataResp.getDictDatas().get(0).getMaxPayment();
                            minPayment = getDictDataResp.getDictDatas().get(0).getMinPayment();
                        }
                        // Runs even when the status is not 0; with limits still 0 this gives the
                        // default prompt text.
                        etSum.setHint(getChargePlaceholder(minPayment,maxPayment,"请输入预交金额"));
                    }
                });
    }

    private void getBalance() {
        // Builds the balance query from the hospital id, the card's mark number and type, and the
        // patient id.
        Observable.create(new Observable.OnSubscribe<GetChargeBalanceResp>() {
            @Override
            public void call(Subscriber<? super GetChargeBalanceResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    GetChargeBalanceReq req = new GetChargeBalanceReq();
                    req.setHospId(Integer.parseInt(NioxApplication.HOSPITAL_ID));
                    req.setMarkNo(dto.getMarkNo());
                    req.setMarkType(dto.getMarkTypeId());
                    req.setPatientId(patientId);
                    GetChargeBalanceResp getChargeBalanceResp = nioxApi.getChargeBalanceResp(req);
                    subscriber.onNext(getChargeBalanceResp);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<GetChargeBalanceResp>bindToLifecycle())
                .subscribe(new Subscriber<GetChargeBalanceResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetChargeBalanceResp resp) {
                        if (resp != null && resp.getHeader() != null && resp.getHeader().getStatus() == 0) {
                            // The balance is shown as returned, with a "¥" sign in front; any
                            // failed or empty reply shows "¥0.00" instead.
                            tvBalance.setText("¥" + resp.getBalance());
                        } else {
                            tvBalance.setText("¥0.00");
                        }
                    }
                });
    }

    /**
     * 获取充值占位文字
     * @return 返回充值占位文字
     */
    public static String getChargePlaceholder(Double minPayment, Double maxPayment, String defaultS) {
        // Each bound is added only if it is positive; for example min 10.0 and max 5000.0 give
        // "最低10.0元，最高5000.0元", min alone gives "最低10.0元，" with its trailing comma, and neither
        // gives defaultS.
        String min = "";
        String max = "";
        // getData passes primitive doubles that are boxed here, so the null checks only matter for
        // other callers of this public method.
        if (minPayment != null && minPayment > 0) {
            min = "最低" + minPayment + "元，";
        }
        if (maxPayment != null && maxPayment > 0) {
            max = "最高" + maxPayment + "元";
        }
        String hint = min + max;
        if (TextUtils.isEmpty(hint)) {
            hint = defaultS;
        }
        return hint;
    }

    private void orderCharge() {
        Observable.create(new Observable.OnSubscribe<OrderChargeResp>() {
            @Override
            public void call(Subscriber<? super OrderChargeResp> subscriber) {
                // The amount is parsed when the request is subscribed, which happens on the io
                // thread because of subscribeOn.
                fee = Double.parseDouble(etSum.getText().toString());
                if (!subscriber.isUnsubscribed()) {
                    // The order carries the card's mark number, card id, mark type and patient
                    // name with the fee; unlike the balance query it sends no hospital id or
                    // patient id.
                    OrderChargeReq req = new OrderChargeReq();
                    req.setMarkNo(dto.getMarkNo());
                    req.setPaymentFee(fee);
                    req.setCardId(dto.getCardId());
                    req.setMarkType(dto.getMarkTypeId());
                    req.setPatientName(dto.getPatientName());
                    OrderChargeResp resp = nioxApi.orderChargeResp(req);
                    subscriber.onNext(resp);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<OrderChargeResp>bindToLifecycle())
                .subscribe(new Subscriber<OrderChargeResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed order is dropped, so the user stays on this screen with the button
                    // still enabled.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OrderChargeResp orderChargeResp) {
                        // Only a reply with status 0 moves on to payment; any other reply leaves
                        // the screen as it is.
                        if (orderChargeResp != null && orderChargeResp.getHeader() != null && orderChargeResp.getHeader().getStatus() == 0) {
                            Intent intent = new Intent(NXCardRechargeSelfActivity.this, WXPayEntryActivity.class);
                            // The fee is passed as text built from the double, so a typed "100"
                            // becomes "100.0".
                            intent.putExtra("totalFee", fee + "");
                            intent.putExtra("hospId", NioxApplication.HOSPITAL_ID);
                            intent.putExtra("orderId", orderChargeResp.getOrderId());
                            // Payment type 6 is handed to the payment screen as an int alongside
                            // the order id.
                            intent.putExtra("payType", 6);
                            startActivityForResult(intent, 0);
                            // Finishing right after launching the payment means the user does not
                            // come back to this screen from there.
                            finish();
                        }
                    }
                });
    }
}

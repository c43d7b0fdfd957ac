/*
 * Lets a user prepay an inpatient's hospital fees. The patient name and inpatient number are
 * filled from the server or from a record picked on another screen. The amount is typed or chosen
 * from three preset buttons, and a confirm dialog appears before a prepayment order is requested.
 * On creation it injects the views, builds the dialog, then starts two background requests that do
 * not wait on each other: one for the allowed amount range and one for the charge history used to
 * prefill the form. Three text watchers share the fields and the maxPayment/minPayment limits, and
 * each recomputes whether the recharge button is enabled. A successful order hands its fee and
 * order id to the payment activity and closes this screen.
 */
package com.neusoft.dxhospital.patient.main.hospital.recharge;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.req.ChargeHistoryReq;
import com.telralor.api1.tf.req.InpatientPrePaymentReq;
import com.telralor.api1.tf.resp.BizInpatientMapping;
import com.telralor.api1.tf.resp.ChargeHistoryResp;
import com.telralor.api1.tf.resp.GetDictDataResp;
import com.telralor.api1.tf.resp.InpatientPrePaymentDto;
import com.telralor.api1.tf.resp.InpatientPrePaymentResp;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import java.util.Iterator;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Holds both the form and a confirmation dialog; fields marked with ViewInject are bound by
 * xUtils, from the activity layout in onCreate and from the dialog's inflated view in
 * createDialog.
 */
public class NXInpatientRechargeActivity extends NXBaseActivity {
    @ViewInject(R.id.iv_change_patient)
    private ImageView ivChangePatient;
    @ViewInject(R.id.btn_recharge)
    private Button btnRecharge;
    @ViewInject(R.id.normal_action_bar_title)
    TextView title;
    @ViewInject(R.id.tv_total_fee)
    private TextView tvTotalFee;
    @ViewInject(R.id.layout_previous)
    LinearLayout llPrevious;

    @ViewInject(R.id.btn_recharge_dialog)
    private Button btnRechargeDialog;
    @ViewInject(R.id.tv_patient_name)
    private TextView tvPatientName;
    @ViewInject(R.id.tv_mark_no)
    private TextView tvMarkNo;
    @ViewInject(R.id.iv_close)
    private ImageView ivClose;
    @ViewInject(R.id.tv_fee)
    EditText tvFee;
    @ViewInject(R.id.ev_patient_name)
    EditText evPatientName;
    @ViewInject(R.id.tv_inpatient_no)
    EditText evInpatientNo;
    @ViewInject(R.id.tv_title)
    private TextView tvDialogTitle;
    @ViewInject(R.id.tv_type)
    private TextView tvType;
    /**
     * Built once by createDialog and reused: the recharge button shows it, and the confirm button
     * and close icon dismiss it.
     */
    private AlertDialog dialog;

    @ViewInject(R.id.btn_sum_1000)
    Button btnSum1000;
    @ViewInject(R.id.btn_sum_2000)
    Button btnSum2000;
    @ViewInject(R.id.btn_sum_5000)
    Button btnSum5000;

    /**
     * Upper limit of one prepayment from the PRE_PAYMENT dictionary; it stays 0 until getData
     * succeeds. While it is 0 the watchers only check that the amount is above zero and ignore
     * minPayment as well.
     */
    private double maxPayment = 0d;
    /**
     * Lower limit from the same dictionary entry; it is enforced only when maxPayment is positive.
     */
    private double minPayment = 0d;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpatient_recharge);
        // Binds the annotated fields from the activity layout; this must come before init, which
        // uses them straight away.
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        // Runs first so the dialog's inflated view is injected before the setText calls below
        // write to the dialog's title, type label and confirm button.
        createDialog();
        getData();
        title.setText("住院费预交");
        tvDialogTitle.setText("确认缴费信息");
        tvType.setText("住院号");
        btnRechargeDialog.setText("确认缴费");
        initClick(llPrevious, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        initClick(btnRecharge, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Copies the current form values into the dialog labels at the moment of tapping,
                // so the dialog shows what the request will read.
                tvTotalFee.setText("¥ " + tvFee.getText().toString());
                tvPatientName.setText(evPatientName.getText().toString());
                tvMarkNo.setText(evInpatientNo.getText().toString());
                dialog.show();
            }
        });
        initClick(btnRechargeDialog, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Starts the prepayment request, whose body is built from the form fields on a
                // background thread; the dialog is dismissed right away rather than after the
                // reply.
                callInpatientPrePayment();
                dialog.dismiss();
            }
        });
        initClick(ivClose, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dialog.dismiss();
            }
        });
        initClick(ivChangePatient, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the history screen with from=1; the picked record comes back through
                // onActivityResult, keyed on result code 2 or 4.
                Intent intent = new Intent(NXInpatientRechargeActivity.this, NXRechargeHistory.class);
                intent.putExtra("from", 1);
                startActivityForResult(intent, 0);
            }
        });

        initClick(btnSum1000, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Preset amounts replace the field text, which fires the amount watcher below and
                // so re-evaluates the button.
                tvFee.setText("1000");
            }
        });
        initClick(btnSum2000, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                tvFee.setText("2000");
            }
        });
        initClick(btnSum5000, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                tvFee.setText("5000");
            }
        });
        // Amount watcher. Together with the name and number watchers it keeps one rule: the button
        // is enabled only when the inpatient number and name are non-empty and the amount parses
        // above zero. When maxPayment is positive, the amount must also lie between minPayment and
        // maxPayment inclusive.
        tvFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    // Keeps the cursor after the last character, for example after a preset button
                    // sets 2000.
                    tvFee.setSelection(editable.toString().length());
                }

                // Name and inpatient number must both be filled before the amount is checked; when
                // the amount is empty or ".", this branch chain disables the button.
                if (TextUtils.isEmpty(evInpatientNo.getText().toString())) {
                    btnRecharge.setEnabled(false);
                } else if (TextUtils.isEmpty(evPatientName.getText().toString())) {
                    btnRecharge.setEnabled(false);
                } else if (!TextUtils.isEmpty(editable) && !editable.toString().equals(".")) {
                    // The guard above lets only non-empty text other than a lone "." reach
                    // parseDouble.
                    double sum = Double.parseDouble(editable.toString());
                    if (sum <= 0d) {
                        btnRecharge.setEnabled(false);
                    } else if (maxPayment > 0) {
                        // Worked example with minPayment 100 and maxPayment 5000: "50" disables
                        // the button, "100" and "5000" enable it, and "5000.5" disables it.
                        if (sum <= maxPayment && sum >= minPayment) {
                            btnRecharge.setEnabled(true);
                        } else {
                            btnRecharge.setEnabled(false);
                        }
                    } else {
                        // No upper limit is known, so any positive amount enables the button, for
                        // example "0.01", even if minPayment is higher.
                        if (sum > 0d) {
                            btnRecharge.setEnabled(true);
                        } else {
                            btnRecharge.setEnabled(false);
                        }
                    }
                } else {
                    btnRecharge.setEnabled(false);
                }
            }
        });

        // Name watcher that applies the same rule, with the edited name as the last check. The
        // empty if-branches mean the amount is in range, and control falls through to the name
        // test.
        evPatientName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(evInpatientNo.getText().toString())) {
                    btnRecharge.setEnabled(false);
                } else {// 住院号不为null
                    if (!TextUtils.isEmpty(tvFee.getText().toString())
                            && !tvFee.getText().toString().equals(".")) {
                        double sum = Double.parseDouble(tvFee.getText().toString());
                        if (sum <= 0d) {
                            btnRecharge.setEnabled(false);
                        } else {
                            if (maxPayment > 0) {
                                if (sum <= maxPayment && sum >= minPayment) {
                                } else {
                                    btnRecharge.setEnabled(false);
                                    // Returning here leaves the button disabled whatever the name
                                    // holds.
                                    return;
                                }
                            } else {
                                if (sum > 0d) {
                                } else {
                                    btnRecharge.setEnabled(false);
                                    return;
                                }
                            }

                            // Here editable is the name itself, so clearing the name disables the
                            // button even when the number and amount are valid.
                            if (TextUtils.isEmpty(editable)) {// 姓名为null
                                btnRecharge.setEnabled(false);
                            } else {
                                btnRecharge.setEnabled(true);
                            }
                        }
                    } else {
                        btnRecharge.setEnabled(false);
                    }

                }
            }
        });

        // Number watcher that checks the amount first, then the name, and the edited inpatient
        // number last.
        evInpatientNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(tvFee.getText().toString())
                        && !tvFee.getText().toString().equals(".")) {
                    double sum = Double.parseDouble(tvFee.getText().toString());
                    if (sum <= 0d) {
                        btnRecharge.setEnabled(false);
                    } else {
                        if (maxPayment > 0) {// 上限不为0
                            if (sum <= maxPayment && sum >= minPayment) {
                            } else {
                                btnRecharge.setEnabled(false);
                                return;
                            }
                        } else {
                            if (sum > 0d) {
                            } else {
                                btnRecharge.setEnabled(false);
                                return;
                            }
                        }

                        if (TextUtils.isEmpty(evPatientName.getText().toString())) {// 姓名为null
                            btnRecharge.setEnabled(false);
                        } else {
                            // Here editable is the inpatient number; an emptied number disables
                            // the button even when the amount and name are valid.
                            if (!TextUtils.isEmpty(editable)) {
                                btnRecharge.setEnabled(true);
                            } else {
                                btnRecharge.setEnabled(false);
                            }
                        }
                    }
                } else {// 预交金为null
                    btnRecharge.setEnabled(false);
                }
            }
        });

        // Prefill request. Its setText calls fire the name and number watchers, so the button
        // state is refreshed once the data arrives.
        getChargeHistoryApi();
    }

    /**
     * Fetches the PRE_PAYMENT dictionary for this hospital on an io thread. On the main thread it
     * stores the first entry's max and min; the lifecycle binding drops the result once the
     * activity's lifecycle ends.
     */
    private void getData() {
        Observable.create(new Observable.OnSubscribe<GetDictDataResp>() {
            @Override
            public void call(Subscriber<? super GetDictDataResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(nioxApi.getDictData(Integer.parseInt(NioxApplication.HOSPITAL_ID)
                            , "PRE_PAYMENT"));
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

                    // Errors are swallowed: the limits stay 0 and the hint keeps whatever the
                    // layout set.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(GetDictDataResp getDictDataResp) {
                        if (getDictDataResp != null) {
                            if (getDictDataResp.getHeader() != null && getDictDataResp.getHeader().getStatus() == 0) {
                                maxPayment = getDictDataResp.getDictDatas().get(0).getMaxPayment();
                                minPayment = getDictDataResp.getDictDatas().get(0).getMinPayment();
                            }
                        }
                        // Runs even when the response is null or failed, so with both limits at 0
                        // the hint falls back to the default prompt.
                        tvFee.setHint(getChargePlaceholder(minPayment, maxPayment, "请输入预交金额"));
                    }
                });
    }

    /**
     * Builds the amount hint from up to two parts, one for a positive minimum and one for a
     * positive maximum. Each part prints the Double in Java's default form, so 100 appears as
     * 100.0. If both values are null or not positive, the joined text is empty and defaultS is
     * returned.
     */
    public static String getChargePlaceholder(Double minSingle, Double maxSingle,
                                              String defaultS) {
        String s1 = "";
        String s2 = "";
        if (minSingle != null) {
            if (minSingle.doubleValue() > 0) {
                s1 = "最低" + minSingle + "元，";
            }
        }
        if (maxSingle != null) {
            if (maxSingle.doubleValue() > 0) {
                s2 = "最高" + maxSingle + "元";
            }
        }
        String placeholder = s1 + s2;
        if (TextUtils.isEmpty(placeholder)) {
            placeholder = defaultS;
        }
        return placeholder;
    }

    /**
     * Loads the charge history for type "1" and prefills the name and inpatient number. The first
     * inpatient record wins. If there is none, the first mapping whose patient id equals the
     * patient id stored in preferences is used.
     */
    private void getChargeHistoryApi() {
        Observable.create(new Observable.OnSubscribe<ChargeHistoryResp>() {
            @Override
            public void call(Subscriber<? super ChargeHistoryResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    ChargeHistoryReq req = new ChargeHistoryReq();
                    req.setHospId(Integer.parseInt(NioxApplication.HOSPITAL_ID));
                    req.setType("1");
                    subscriber.onNext(nioxApi.ChargeHistory(req));
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ChargeHistoryResp>bindToLifecycle())
                .subscribe(new Subscriber<ChargeHistoryResp>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable throwable) {}

                    @Override
                    public void onNext(ChargeHistoryResp resp) {
                        // Stored patient id, read with an empty-string default.
                        String id = NXThriftPrefUtils.getPatientId(getApplicationContext(), "");
                        if (resp != null) {
                            if (resp.getHeader() != null && resp.getHeader().getStatus() == 0) {
                                if ((resp.getInpatient() != null) &&
                                        (resp.getInpatient().size() > 0)) {
                                    evPatientName.setText(resp.getInpatient().get(0).getName());
                                    evInpatientNo.setText(resp.getInpatient().get(0).getHisInpatientNo());
                                } else {
                                    if (resp.getBizInpatientMapping() != null) {
                                        Iterator<BizInpatientMapping> iterator = resp.getBizInpatientMapping().iterator();
                                        while (iterator.hasNext()) {
                                            BizInpatientMapping dto = iterator.next();
                                            // Compares text forms, so the stored id must equal
                                            // String.valueOf of the mapping's id exactly; for
                                            // example, 123 matches "123" but not "0123".
                                            if (String.valueOf(dto.getPatientId()).equals(id)) {
                                                evInpatientNo.setText(dto.getHisInpatientNo());
                                                evPatientName.setText(dto.getPatientName());
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Inflates the dialog layout without a parent and injects it into this activity, binding the
     * dialog's fields. The dialog is only created here and is shown later by the recharge button.
     */
    private void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.item_recharge_dialog, null, false);
        ViewUtils.inject(this, view);
        builder.setView(view);
        dialog = builder.create();
    }

    //住院费预缴
    private void callInpatientPrePayment() {
        // Builds the request inside the subscription, on the io thread, from the amount, name and
        // number fields as they stand when it runs. The amount is parsed with parseDouble, so it
        // relies on the text the watchers accepted.
        Observable.create(new Observable.OnSubscribe<InpatientPrePaymentResp>() {
            @Override
            public void call(Subscriber<? super InpatientPrePaymentResp> subscriber) {
                InpatientPrePaymentReq req = new InpatientPrePaymentReq();
                req.setTotalFee(Double.parseDouble(tvFee.getText().toString()));
                req.setName(evPatientName.getText().toString());
                req.setHospId(Integer.parseInt(NioxApplication.HOSPITAL_ID));
                req.setHisInpatientNo(evInpatientNo.getText().toString());
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(nioxApi.inpatientPrePayment(req));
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
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(InpatientPrePaymentResp resp) {
                        // Only a header with status 0 opens payment; any other reply, or an error,
                        // leaves the user on this screen with the dialog already closed.
                        if (resp != null && resp.getHeader() != null &&
                                resp.getHeader().getStatus() == 0) {
                            Intent intent = new Intent(NXInpatientRechargeActivity.this, WXPayEntryActivity.class);
                            intent.putExtra("totalFee", resp.getInpatientPrePayment().getFee());
                            intent.putExtra("hospId", NioxApplication.HOSPITAL_ID);
                            intent.putExtra("orderId", resp.getInpatientPrePayment().getOrderId());
                            // Pay type 6 and the hospital id are sent to the payment screen along
                            // with the order id and fee.
                            intent.putExtra("payType", 6);
                            startActivityForResult(intent, 0);
                            // Closes this screen once payment is launched, so going back from
                            // payment does not return to this form.
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode rather than requestCode. Codes 2 and 4 carry different record
        // types under the same "dto" key, and any other code changes nothing.
        switch (resultCode) {
            case 2:
                InpatientPrePaymentDto dto = (InpatientPrePaymentDto) data.getSerializableExtra("dto");
                // A known value fills the field and locks it against editing, while an empty one
                // clears and unlocks it so the user can type. Each setText fires that field's
                // watcher and re-evaluates the button.
                if (!TextUtils.isEmpty(dto.getName())) {
                    evPatientName.setText(dto.getName());
                    evPatientName.setEnabled(false);
                } else {
                    evPatientName.setText("");
                    evPatientName.setEnabled(true);
                }
                if (!TextUtils.isEmpty(dto.getHisInpatientNo())) {
                    evInpatientNo.setText(dto.getHisInpatientNo());
                    evInpatientNo.setEnabled(false);
                } else {
                    evInpatientNo.setText("");
                    evInpatientNo.setEnabled(true);
                }
                break;
            case 4:
                // Applies the same fill-and-lock handling to a mapping record, taking the name
                // from its patient name.
                BizInpatientMapping mappingDto = (BizInpatientMapping) data.getSerializableExtra("dto");
                if (!TextUtils.isEmpty(mappingDto.getPatientName())) {
                    evPatientName.setText(mappingDto.getPatientName());
                    evPatientName.setEnabled(false);
                } else {
                    evPatientName.setText("");
                    evPatientName.setEnabled(true);
                }
                if (!TextUtils.isEmpty(mappingDto.getHisInpatientNo())) {
                    evInpatientNo.setText(mappingDto.getHisInpatientNo());
                    evInpatientNo.setEnabled(false);
                } else {
                    evInpatientNo.setText("");
                    evInpatientNo.setEnabled(true);
                }
                break;
        }
    }
}

/*
 * Lets a user top up a medical card. On start it loads the card-type dictionary entries from the
 * server and then the charge history, which prefills the patient name, card number and card type.
 * The recharge button is enabled only while the card number, the name and an amount within the
 * selected type's limits are all present. On confirmation it submits an order and hands the
 * returned order id to the payment screen. The fields markType, minPayment, maxPayment and
 * exampleUrl describe the selected card type and are rewritten from the matching dictionary entry
 * whenever the selection changes, whether from the action sheet, the history response or a record
 * returned by the history screen.
 */
package com.neusoft.dxhospital.patient.main.hospital.recharge;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.ui.widget.ActionSheet;
import com.neusoft.dxhospital.patient.ui.widget.ShowPicView;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.req.ChargeHistoryReq;
import com.telralor.api1.tf.req.OrderChargeReq;
import com.telralor.api1.tf.resp.BizPatientMedMapping;
import com.telralor.api1.tf.resp.ChargeHistoryResp;
import com.telralor.api1.tf.resp.DictData;
import com.telralor.api1.tf.resp.GetDictDataResp;
import com.telralor.api1.tf.resp.OrderChargeDto;
import com.telralor.api1.tf.resp.OrderChargeResp;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NXCardRechargeActivity extends NXBaseActivity implements ActionSheet.MenuItemClickListener {
    @ViewInject(R.id.tv_type)
    private TextView tvType;
    @ViewInject(R.id.tv_mark_no)
    private TextView tvMarkNo;
    @ViewInject(R.id.tv_patient_name)
    private TextView tvPatientName;
    @ViewInject(R.id.tv_total_fee)
    private TextView tvTotalFee;
    @ViewInject(R.id.btn_recharge_dialog)
    private Button btnRechargeDialog;
    @ViewInject(R.id.btn_sum_100)
    private Button btnSum100;
    @ViewInject(R.id.btn_sum_500)
    private Button btnSum500;
    @ViewInject(R.id.btn_sum_200)
    private Button btnSum200;
    @ViewInject(R.id.normal_action_bar_title)
    private TextView title;
    @ViewInject(R.id.tv_card_type)
    private TextView tvCardType;
    @ViewInject(R.id.layout_previous)
    private LinearLayout llPrevious;
    @ViewInject(R.id.btn_recharge)
    private Button btnRecharge;
    @ViewInject(R.id.tv_fee)
    private EditText tvFee;
    @ViewInject(R.id.iv_arrow)
    private ImageView ivArrow;
    @ViewInject(R.id.tv_title)
    private TextView tvDialogTitle;
    @ViewInject(R.id.iv_example)
    private ImageView ivExample;
    @ViewInject(R.id.ev_card_no)
    private EditText evCardNo;
    @ViewInject(R.id.ev_patient_name)
    private EditText evPatientName;
    @ViewInject(R.id.iv_close)
    private ImageView ivClose;
    @ViewInject(R.id.iv_change_patient)
    private ImageView ivChangePatient;

    /**
     * Inflated content view, kept so ShowPicView can be anchored to it.
     */
    private View rootView;

    /**
     * Dict id of the selected card type, sent as the mark type of the order.
     */
    private String markType;
    /**
     * Confirmation dialog built once in createDialog and reused by every show and dismiss.
     */
    private AlertDialog dialog;
    /**
     * Upper amount limit of the selected type; while it is 0 the text watchers skip the range
     * check and accept any positive amount.
     */
    private double maxPayment = 0;
    /**
     * Lower amount limit, checked only when maxPayment is greater than 0.
     */
    private double minPayment = 0;
    /**
     * Dictionary entries in the same order as the action sheet items, so a clicked item position
     * indexes straight into this list.
     */
    private List<DictData> medCardTypesList = null;
    /**
     * Example image of the selected card type; when it is empty, showPic shows a toast instead of
     * the image.
     */
    private String exampleUrl;
    private ShowPicView showPicView;
    private ActionSheet cardTypeMenu;
    /**
     * Amount parsed when the order request is built, reused afterwards as the totalFee extra for
     * the payment screen.
     */
    private double fee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and kept in a field so the picture viewer can use it as its
        // anchor.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_card_recharge, null, false);
        setContentView(rootView);
        // Injection runs after setContentView so the @ViewInject lookups find views in the
        // activity layout; fields from the dialog layout are injected separately in createDialog.
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        // createDialog injects fields from the dialog layout, so it runs before any dialog view,
        // such as the title below, is used.
        createDialog();
        tvDialogTitle.setText("确认充值信息");
        tvType.setText("卡号");
        btnRechargeDialog.setText("确认充值");

        // The sheet starts with no items; getData adds the card type names later, and clicks
        // arrive in onItemClick.
        cardTypeMenu = new ActionSheet(this);
        cardTypeMenu.setCancelButtonTitle(getString(R.string.cancel));
        cardTypeMenu.setItemClickListener(this);
        cardTypeMenu.setCancelableOnTouchMenuOutside(true);
        // The history handler loops over medCardTypesList, so the charge history is asked for once
        // the card types have arrived (in getData).
        getData();
        title.setText("就诊卡充值");


        // Preset amount buttons only write into tvFee; that fires its watcher, which decides
        // whether the recharge button is enabled.
        initClick(btnSum100, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                tvFee.setText("100");
            }
        });

        initClick(btnSum200, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                tvFee.setText("200");
            }
        });

        initClick(btnSum500, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                tvFee.setText("500");
            }
        });

        initClick(llPrevious, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        initClick(ivExample, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showPic();
            }
        });

        // Copies the current amount, name and card number into the dialog summary and shows it;
        // nothing is submitted until the dialog's own button is pressed.
        initClick(btnRecharge, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                tvTotalFee.setText("¥ " + tvFee.getText().toString());
                tvPatientName.setText(evPatientName.getText().toString());
                tvMarkNo.setText(evCardNo.getText().toString());
                dialog.show();
            }
        });

        // orderCharge reads the edit texts when its observable is subscribed, which happens inside
        // this call, so dismissing the dialog afterwards does not affect the request.
        initClick(btnRechargeDialog, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                orderCharge();
                dialog.dismiss();
            }
        });

        initClick(ivClose, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dialog.dismiss();
            }
        });
        initClick(tvCardType, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                cardTypeMenu.showMenu();
            }
        });
        initClick(ivArrow, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                cardTypeMenu.showMenu();
            }
        });
        // Opens the history screen with from=0; onActivityResult branches on result codes 2 and 4,
        // not on this request code.
        initClick(ivChangePatient, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(NXCardRechargeActivity.this, NXRechargeHistory.class);
                intent.putExtra("from", 0);
                startActivityForResult(intent, 0);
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
            public void afterTextChanged(Editable editable) {

                // Keeps the cursor at the end after programmatic text changes, such as the preset
                // buttons or the same-text resets in onItemClick and onActivityResult.
                if (!TextUtils.isEmpty(editable)) {
                    tvFee.setSelection(editable.toString().length());
                }

                // The button needs a card number, a name and a parsable amount; a lone "." is
                // rejected here because Double.parseDouble(".") would throw.
                if (TextUtils.isEmpty(evCardNo.getText().toString())) {
                    btnRecharge.setEnabled(false);
                } else if (TextUtils.isEmpty(evPatientName.getText().toString())) {
                    btnRecharge.setEnabled(false);
                } else if (TextUtils.isEmpty(editable) || editable.toString().equals(".")) {
                    btnRecharge.setEnabled(false);
                } else {
                    double sum = Double.parseDouble(editable.toString());
                    if (sum <= 0) {
                        btnRecharge.setEnabled(false);
                    } else {
                        // Example with min 10 and max 5000: 5 disables the button, 10 and 5000
                        // enable it, 5000.01 disables it; with max 0 the minimum is ignored and
                        // any positive amount enables it.
                        if (maxPayment > 0) {
                            if (sum <= maxPayment && sum >= minPayment) {
                                btnRecharge.setEnabled(true);
                            } else {
                                btnRecharge.setEnabled(false);
                            }
                        } else {
                            if (sum > 0) {
                                btnRecharge.setEnabled(true);
                            } else {
                                btnRecharge.setEnabled(false);
                            }
                        }
                    }
                }
            }
        });

        // Repeats the amount check from the fee watcher. The empty if-bodies let an in-range
        // amount fall through to the final check on the edited name, and the early returns keep
        // the button disabled when the amount is out of range.
        evPatientName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A missing card number disables the button before the amount is looked at.
                if (TextUtils.isEmpty(evCardNo.getText().toString())) {
                    btnRecharge.setEnabled(false);
                } else {
                    if (!TextUtils.isEmpty(tvFee.getText().toString()) && !tvFee.getText().toString().equals(".")) {
                        double sum = Double.parseDouble(tvFee.getText().toString());
                        if (sum <= 0) {
                            btnRecharge.setEnabled(false);
                        } else {
                            if (maxPayment > 0) {
                                if (sum <= maxPayment && sum >= minPayment) {
                                } else {
                                    btnRecharge.setEnabled(false);
                                    return;
                                }
                            } else {
                                if (sum > 0) {
                                } else {
                                    btnRecharge.setEnabled(false);
                                    return;
                                }
                            }
                            if (!TextUtils.isEmpty(editable)) {
                                btnRecharge.setEnabled(true);
                            } else {
                                btnRecharge.setEnabled(false);
                            }
                        }
                    } else {
                        // An empty amount or a lone "." disables the button and skips parsing.
                        btnRecharge.setEnabled(false);
                    }
                }
            }
        });

        // Same amount check again. After it passes, the button is enabled only if both the name
        // and the edited card number are non-empty.
        evCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (!TextUtils.isEmpty(tvFee.getText().toString()) && !tvFee.getText().toString().equals(".")) {
                    double sum = Double.parseDouble(tvFee.getText().toString());
                    if (sum <= 0) {
                        btnRecharge.setEnabled(false);
                    } else {
                        if (maxPayment > 0) {
                            if (sum <= maxPayment && sum >= minPayment) {
                            } else {
                                btnRecharge.setEnabled(false);
                                return;
                            }
                        } else {
                            if (sum > 0) {
                            } else {
                                btnRecharge.setEnabled(false);
                                return;
                            }
                        }
                        if (TextUtils.isEmpty(evPatientName.getText().toString())) {
                            btnRecharge.setEnabled(false);
                        } else if (!TextUtils.isEmpty(editable)) {
                            btnRecharge.setEnabled(true);
                        } else {
                            btnRecharge.setEnabled(false);
                        }
                    }
                } else {
                    // An empty amount or a lone "." disables the button whatever the card number
                    // holds.
                    btnRecharge.setEnabled(false);
                }
            }
        });
    }


    /**
     * Fetches the card type dictionary for the hospital on an io thread and handles it on the main
     * thread, where it sets the default type and then starts the history request.
     */
    private void getData() {
        Observable.create(new Observable.OnSubscribe<GetDictDataResp>() {
            @Override
            public void call(Subscriber<? super GetDictDataResp> subscriber) {

                if (!subscriber.isUnsubscribed()) {

                    // The hospital id is kept as a string and parsed here; exactly one response is
                    // emitted, followed by completion.
                    subscriber.onNext(nioxApi.getDictData(Integer.parseInt(NioxApplication.HOSPITAL_ID), "MARK_TYPE"));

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

                    // Errors are ignored, so after a failed dictionary request the history request
                    // is never issued and the card type stays unset.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(GetDictDataResp resp) {
                        if (resp != null) {
                            if (resp.getHeader() != null) {
                                int status = resp.getHeader().getStatus();
                                switch (status) {
                                    case 0:
                                        // Limits come from the first entry, which also becomes the
                                        // default selection below.
                                        maxPayment = resp.getDictDatas().get(0).getMaxPayment();
                                        minPayment = resp.getDictDatas().get(0).getMinPayment();

                                        medCardTypesList = resp.getDictDatas();
                                        // The first entry supplies the default type id, example
                                        // image, label and card number hint; the menu items are
                                        // the names in list order.
                                        if (medCardTypesList != null && medCardTypesList.size() > 0) {

                                            cardTypeMenu.addItems(formatDicData(medCardTypesList));
                                            markType = medCardTypesList.get(0).getDictId();
                                            exampleUrl = medCardTypesList.get(0).getMedCardImage();
                                            tvCardType.setText(medCardTypesList.get(0).getName());
                                            setHint(medCardTypesList.get(0));

                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }


                        }
                        // Runs for any response, whatever its status, so the placeholder is
                        // refreshed and history is always requested; with a non-zero status the
                        // limits stay 0 and the placeholder falls back to the default text.
                        tvFee.setHint(getChargePlaceholder(minPayment,maxPayment,"请输入预交金额"));
                        getChargeHistoryApi();
                    }
                });
    }

    /**
     * Builds the amount placeholder from the positive limits only. Example: min 10.0 and max
     * 5000.0 give the minimum part (showing "10.0") followed by the maximum part (showing
     * "5000.0"); min 0 and max 500.0 give only the maximum part; null or non-positive values on
     * both sides return defaultS.
     */
    public static String getChargePlaceholder(Double min,Double max,String defaultS){
        String str = "";
        String minS = "";
        String maxS = "";
        if (min != null && min > 0) {
            minS = "最低" + min + "元，";
        }

        if (max != null && max > 0) {
            maxS = "最高" + max + "元";
        }
        str = minS + maxS;
        // The default is used only when neither limit produced any text.
        if (TextUtils.isEmpty(str)) {
            str = defaultS;
        }
        return str;
    }

    /**
     * 展示markNo就诊卡示例图
     */
    public void showPic() {
        // Without an example image URL, a short toast is shown and no viewer is opened.
        if (TextUtils.isEmpty(exampleUrl)) {
            Toast.makeText(this, R.string.no_card_exp, Toast.LENGTH_SHORT).show();
            return;
        }

        // Exceptions from building or showing the viewer are swallowed, leaving the screen as it
        // was.
        try {
            showPicView = new ShowPicView(this, rootView, exampleUrl);
            showPicView.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemClick(ActionSheet actionSheet, int itemPosition) {
        // Position maps directly to the list because formatDicData built the menu items from it in
        // the same order.
        DictData dictData = medCardTypesList.get(itemPosition);
        tvCardType.setText(dictData.getName());
        markType = dictData.getDictId();
        maxPayment = dictData.getMaxPayment();
        minPayment = dictData.getMinPayment();
        exampleUrl = dictData.getMedCardImage();
        // The placeholder and card number hint follow the newly chosen type.
        tvFee.setHint(getChargePlaceholder(minPayment,maxPayment,"请输入预交金额"));
        setHint(dictData);
        // Setting the same text fires tvFee's watcher, so the button is re-checked against the new
        // type's limits.
        tvFee.setText(tvFee.getText().toString());
    }

    // 格式化数据
    public String[] formatDicData(List<DictData> medCardTypesList) {
        // Collects only the names, in list order, so action sheet item i corresponds to list entry
        // i.
        List<String> dicList = new ArrayList<>();

        for (int i = 0; i < medCardTypesList.size(); i++) {
            DictData dictData = medCardTypesList.get(i);

            dicList.add(dictData.getName());
        }

        return dicList.toArray(new String[dicList.size()]);
    }

    private void setHint(DictData dictData) {
        // A non-empty input rule from the dictionary becomes the card number hint as is; otherwise
        // the hint is built from the type name.
        if (TextUtils.isEmpty(dictData.getCardNoInputRule())) {
            // The suffix character is added only when the name does not already end with it, so it
            // is never doubled.
            if (dictData.getName().endsWith("号")) {
                evCardNo.setHint("请输入" + dictData.getName());
            } else {
                evCardNo.setHint("请输入" + dictData.getName() + "号");
            }
        } else {
            evCardNo.setHint(dictData.getCardNoInputRule());
        }
    }

    /**
     * Requests charge history of type "2" for the hospital and uses it to prefill the form;
     * getData calls it only after the card type list has been set.
     */
    private void getChargeHistoryApi() {
        Observable.create(new Observable.OnSubscribe<ChargeHistoryResp>() {
            @Override
            public void call(Subscriber<? super ChargeHistoryResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    ChargeHistoryReq req = new ChargeHistoryReq();
                    req.setHospId(Integer.parseInt(NioxApplication.HOSPITAL_ID));
                    req.setType("2");
                    subscriber.onNext(nioxApi.ChargeHistory(req));
                    subscriber.onCompleted();
                }
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ChargeHistoryResp>bindToLifecycle())
                .subscribe(new Subscriber<ChargeHistoryResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ChargeHistoryResp resp) {
                        // Patient id stored in preferences, with "" when absent; it is used only
                        // to match entries in the patient mapping branch.
                        String defaultPatientId = NXThriftPrefUtils.getPatientId(getApplicationContext(), "");
                        if (resp != null) {
                            if (resp.getHeader() != null) {
                                int status = resp.getHeader().getStatus();
                                switch (status) {
                                    case 0:
                                        // Entries are applied from last to first, each overwriting
                                        // the fields, so the entry at index 0 is what remains
                                        // shown. A non-null but empty list changes nothing and
                                        // does not fall back to the mapping branch.
                                        if (resp.getOrderChargel() != null) {
                                            for (int i = resp.getOrderChargel().size() - 1; i >= 0; i--) {
                                                OrderChargeDto mOrderChargeDto = resp.getOrderChargel().get(i);
                                                evPatientName.setText(mOrderChargeDto.getName());
                                                evCardNo.setText(mOrderChargeDto.getMarkNo());
                                                markType = mOrderChargeDto.getMarkType();
                                                // The type label, limits, image and hints change
                                                // only when a dictionary entry matches; if none
                                                // matches, markType still takes the history value
                                                // while the rest keep the previous type.
                                                for (DictData dictData : medCardTypesList) {
                                                    if (dictData.getDictId().equals(mOrderChargeDto.getMarkType())) {
                                                        tvCardType.setText(dictData.getName());
                                                        exampleUrl = dictData.getMedCardImage();
                                                        markType = dictData.getDictId();
                                                        maxPayment = dictData.getMaxPayment();
                                                        minPayment = dictData.getMinPayment();
                                                        tvFee.setHint(getChargePlaceholder(minPayment,maxPayment,"请输入预交金额"));
                                                        setHint(dictData);
                                                    }
                                                }
                                            }

                                        } else if (resp.getBizPatientMedMapping() != null) {
                                            // Takes the first mapping whose patient id, compared
                                            // as a string, equals the stored patient id, then
                                            // stops; if none matches, the form is left as it is.
                                            for (BizPatientMedMapping dto : resp.getBizPatientMedMapping()) {
                                                if (String.valueOf(dto.getPatientId()).equals(defaultPatientId)) {
                                                    evCardNo.setText(dto.getMarkNo());
                                                    markType = dto.getMarkType();
                                                    for (DictData dictData : medCardTypesList) {
                                                        if (dictData.getDictId().equals(dto.getMarkType())) {
                                                            tvCardType.setText(dictData.getName());
                                                            exampleUrl = dictData.getMedCardImage();
                                                            markType = dictData.getDictId();
                                                            maxPayment = dictData.getMaxPayment();
                                                            minPayment = dictData.getMinPayment();
                                                            tvFee.setHint(getChargePlaceholder(minPayment,maxPayment,"请输入预交金额"));
                                                            setHint(dictData);
                                                        }
                                                    }
                                                    // The name is set after the card type fields, and
                                                    // the break ends the search at this match.
                                                    evPatientName.setText(dto.getPatientName());
                                                    break;
                                                }
                                            }
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }


                        }
                    }
                });
    }

    /**
     * Builds the order from the current name, card type, card number and amount, sends it on an io
     * thread, and on success moves to payment.
     */
    private void orderCharge() {
        Observable.create(new Observable.OnSubscribe<OrderChargeResp>() {
            @Override
            public void call(Subscriber<? super OrderChargeResp> subscriber) {
                OrderChargeReq req = new OrderChargeReq();
                req.setHospId(Integer.parseInt(NioxApplication.HOSPITAL_ID));
                req.setPatientName(evPatientName.getText().toString());
                req.setMarkType(markType);
                req.setMarkNo(evCardNo.getText().toString());
                // Parsing happens inside the subscription and stores the value in the field, so
                // the success handler reports the same amount that was sent.
                fee = Double.parseDouble(tvFee.getText().toString());
                req.setPaymentFee(fee);
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(nioxApi.orderChargeResp(req));
                    subscriber.onCompleted();
                }

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<OrderChargeResp>bindToLifecycle())
                .subscribe(new Subscriber<OrderChargeResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are ignored; the confirmation dialog has already been dismissed, so
                    // the user stays on the form.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OrderChargeResp resp) {
                        if (resp != null) {
                            if (resp.getHeader() != null) {
                                int status = resp.getHeader().getStatus();
                                switch (status) {
                                    case 0:
                                        // On status 0 the payment screen receives the amount as a
                                        // string, the hospital id, the new order id and pay type
                                        // 6. This activity then finishes, so going back does not
                                        // return to the form.
                                        Intent intent = new Intent(NXCardRechargeActivity.this, WXPayEntryActivity.class);
                                        intent.putExtra("totalFee", fee + "");
                                        intent.putExtra("hospId", NioxApplication.HOSPITAL_ID);
                                        intent.putExtra("orderId", resp.getOrderId());
                                        intent.putExtra("payType", 6);
                                        startActivityForResult(intent, 0);
                                        finish();
                                        break;
                                    // Any other status leaves the form unchanged with no message.
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code: 2 returns an OrderChargeDto and 4 returns a
        // BizPatientMedMapping, both under the "dto" extra.
        switch (resultCode) {
            case 2:
                OrderChargeDto dto = (OrderChargeDto) data.getSerializableExtra("dto");
                // A non-empty name fills and locks the field; an empty one clears and unlocks it
                // for typing. The card number below follows the same rule.
                if (!TextUtils.isEmpty(dto.getName())) {
                    evPatientName.setText(dto.getName());
                    evPatientName.setEnabled(false);
                } else {
                    evPatientName.setText("");
                    evPatientName.setEnabled(true);
                }
                if (!TextUtils.isEmpty(dto.getMarkNo())) {
                    evCardNo.setText(dto.getMarkNo());
                    evCardNo.setEnabled(false);
                } else {
                    evCardNo.setText("");
                    evCardNo.setEnabled(true);
                }
                // A null type list is treated as empty, so the type fields stay unchanged when no
                // dictionary has loaded.
                for (DictData dictData : medCardTypesList != null ? medCardTypesList : new ArrayList<DictData>()) {
                    if (dictData.getDictId().equals(dto.getMarkType())) {
                        tvCardType.setText(dictData.getName());
                        exampleUrl = dictData.getMedCardImage();
                        markType = dictData.getDictId();
                        maxPayment = dictData.getMaxPayment();
                        minPayment = dictData.getMinPayment();
                        tvFee.setHint(getChargePlaceholder(minPayment,maxPayment,"请输入预交金额"));
                        setHint(dictData);
                    }
                }
                break;
            case 4:
                BizPatientMedMapping dto1 = (BizPatientMedMapping) data.getSerializableExtra("dto");
                // Same rule as result code 2, but the name comes from the mapping's patient name.
                if (!TextUtils.isEmpty(dto1.getPatientName())) {
                    evPatientName.setText(dto1.getPatientName());
                    evPatientName.setEnabled(false);
                } else {
                    evPatientName.setText("");
                    evPatientName.setEnabled(true);
                }

                if (!TextUtils.isEmpty(dto1.getMarkNo())) {
                    evCardNo.setText(dto1.getMarkNo());
                    evCardNo.setEnabled(false);
                } else {
                    evCardNo.setText("");
                    evCardNo.setEnabled(true);
                }
                // Matches the mapping's mark type against the dictionary, as above, to switch the
                // type, limits, example image and hints.
                for (DictData dictData : medCardTypesList != null ? medCardTypesList : new ArrayList<DictData>()) {
                    if (dictData.getDictId().equals(dto1.getMarkType())) {
                        tvCardType.setText(dictData.getName());
                        exampleUrl = dictData.getMedCardImage();
                        markType = dictData.getDictId();
                        maxPayment = dictData.getMaxPayment();
                        minPayment = dictData.getMinPayment();
                        tvFee.setHint(getChargePlaceholder(minPayment,maxPayment,"请输入预交金额"));
                        setHint(dictData);
                    }
                }
                break;
            default:
                break;
        }
        // Runs for every result code and fires the amount watcher, so the button is re-checked
        // against the possibly new limits and prefilled fields.
        tvFee.setText(tvFee.getText().toString());
    }

    /**
     * Inflates the dialog layout and injects its views into this activity's fields, so the dialog
     * summary views and buttons can be used like the activity's own.
     */
    private void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.item_recharge_dialog, null, false);
        ViewUtils.inject(this, layout);
        builder.setView(layout);

        // Created once here and only shown or dismissed afterwards, so its injected views keep
        // their references.
        dialog = builder.create();

    }
}

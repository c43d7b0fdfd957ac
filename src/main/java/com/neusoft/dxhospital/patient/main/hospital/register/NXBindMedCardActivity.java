/*
 * Shows one patient's medical card for one hospital. If the patient has no card, it offers a form
 * to pick a card type and then either bind a typed or scanned number or request a new number.
 * onCreate reads the intent: the hospital route resolves the patient through callQueryPatientsApi,
 * and the other routes take the patient from extras and go straight to callMedCardApi. The card
 * list feeds initUI, which draws the first card with one-dimensional and QR codes, or builds the
 * card-type ActionSheet and loads types if none are cached. Bind, register and delete run off the
 * main thread and reload the list on success. They share fields such as patientId, hospId,
 * spinnerId, medCardNo and resultCode, and finishActivity turns resultCode into the caller's
 * result.
 */
package com.neusoft.dxhospital.patient.main.hospital.register;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.WriterException;
import com.jakewharton.rxbinding.view.RxView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.qrCode.NXQRCodeScanActivity;
import com.neusoft.dxhospital.patient.main.hospital.NXHospServiceCode;
import com.neusoft.dxhospital.patient.main.hospital.recharge.NXCardRechargeSelfActivity;
import com.neusoft.dxhospital.patient.main.treatment.selectpatient.NXSelectPatientActivity;
import com.neusoft.dxhospital.patient.main.user.register.NXAddPatientActivity;
import com.neusoft.dxhospital.patient.ui.widget.ActionSheet;
import com.neusoft.dxhospital.patient.ui.widget.NXClearEditText;
import com.neusoft.dxhospital.patient.ui.widget.ShowPicView;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.neusoft.dxhospital.patient.utils.ZXingCodeUtil;
import com.neusoft.dxhospital.patient.utils.zxing.CaptureActivity;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.BindMedCardResp;
import com.telralor.api1.tf.resp.DictData;
import com.telralor.api1.tf.resp.GetDictDataResp;
import com.telralor.api1.tf.resp.GetHospResp;
import com.telralor.api1.tf.resp.GetMedCardsResp;
import com.telralor.api1.tf.resp.GetPatientsResp;
import com.telralor.api1.tf.resp.MedCardDto;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.api1.tf.resp.RegCardNoResp;
import com.telralor.api1.tf.resp.RemoveMedCardResp;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.EllipsizeUtils;
import com.telralor.logic.utils.JPushUtil;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 绑定就诊卡
 */
public class NXBindMedCardActivity extends NXBaseActivity implements ActionSheet.MenuItemClickListener {

    /**
     * Window in milliseconds for throttleFirst: after one click, further clicks within 500 ms are
     * dropped, so a double tap cannot open the patient picker or save the card image twice.
     */
    private static final int THROTTLE_TIME = 500;

    @ViewInject(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @ViewInject(R.id.normal_action_bar_title)
    TextView title;
    @ViewInject(R.id.et_input_card_number)
    NXClearEditText editMarkNo;
    @ViewInject(R.id.btn_bind)
    Button btnBind;

    @ViewInject(R.id.tx_card_no_have_card)
    private TextView tvCardNoWithCard;
    // 一维条形码
    @ViewInject(R.id.iv_bar_code)
    private ImageView oneNumber;
    // 二维码
    @ViewInject(R.id.iv_bar_code2)
    private ImageView twoNumber;
    // 条形码下的文字
    @ViewInject(R.id.tv_bar_code)
    private TextView barCodeOne;
    @ViewInject(R.id.btn_recharge)
    private Button btnRecharge;
    private AlertDialog dialog;
    /**
     * First card of the most recent non-empty card list; it is passed whole to the recharge screen
     * as the "MedCardDto" extra.
     */
    private MedCardDto dto;
    // 有无卡片时的布局，+卡号，和 没有 卡
    @ViewInject(R.id.ll_no_card)
    private LinearLayout llNoCard;
    @ViewInject(R.id.card_new_ll)
    private View newLayout;
    @ViewInject(R.id.ll_medical_card)
    private LinearLayout llMedicalCard;
    @ViewInject(R.id.tv_medical_card)
    private TextView tvMedicalCard;
    @ViewInject(R.id.hospital_name)
    private TextView tvHospitalName;
    @ViewInject(R.id.patient_name)
    private TextView tvPatientName;

    private boolean isFromMedCards;//是否从"我的就诊卡"跳转过来

    /**
     * Compared with the "is_from" extra. TYPE_HOSP makes the activity find the patient itself.
     * TYPE_PER and TYPE_CHAN take the patient from extras and lock the picker. TYPE_CHAN also
     * finishes at once with result 1 after a successful bind or register.
     */
    public static final int TYPE_HOSP = 0;
    public static final int TYPE_PER = 1;
    public static final int TYPE_CHAN = 2;
    // 申请新卡布局
    @ViewInject(R.id.tx_card_type)
    private TextView txCardType;
    @ViewInject(R.id.scanf)
    private ImageView ivScanf;
    @ViewInject(R.id.exp_layout)
    LinearLayout expLayout;
    @ViewInject(R.id.guide_layout)
    RelativeLayout guideLayout;
    @ViewInject(R.id.guide_text)
    TextView guideText;
    @ViewInject(R.id.tx_card_type_have_card)
    private TextView tvCardTypeWithCard;
    @ViewInject(R.id.tv_apply)
    private TextView tvApply;
    private TextView tvGoToPerfect, tvCancle;
    /**
     * Permission request code for the camera, matched in onRequestPermissionsResult; it is
     * unrelated to the result code 1 that a bind produces.
     */
    private final int REQUEST_CODE_CAMERA = 1;
    /**
     * Extra key under which the scan screen returns the scanned card number.
     */
    public static final String MED_CARD_NO = "medCardNo";
    public static final int CARD_DETAILS = 8888;
    private static final String PWD_SUCCESS = "0";
    /**
     * Set from the first card each time a non-empty card list arrives, and sent to removeMedCard;
     * -1 until then.
     */
    private long cardId = -1;

    private boolean firstRun = true;

    private PatientDto patientdto = null;//病人基本信息

    /**
     * patientId -1 means no patient is known, and the bind click then does nothing. mode and
     * markSubType are passed to getMedCards. resultCode starts at -1, becomes 1 after bind or
     * register and 30 after delete, and otherwise takes the last child activity's result;
     * callQueryPatientsApi uses -1 to decide whether to open the add-patient screen.
     */
    private int isFrom, patientId = -1, hospId = -1, mode = 1, markSubType = 0, resultCode = -1;
    private int type;
    /**
     * spinnerId is the dictId of the chosen card type and is required for binding. medCardNo is
     * the zero-padded number sent to bindMedCard. cardNo is the number returned by bind or
     * register and reported back as "card_no". picUrl is the sample image for showPic, and
     * medCardGuide is the guide text for the selected hospital's cards.
     */
    private String spinnerId, spinnerName, patientName, hospName, cardNo, medCardGuide, picUrl, medCardNo, markNo;

    private Context context;
    /**
     * SCAN_QR_CODE_REQUEST and SCAN_QR_CODE_SUCCESSFUL are the request and result codes that
     * onActivityResult pairs to accept a scanned number.
     */
    public static final int SCAN_QR_CODE_REQUEST = 4;
    public static final int SCAN_QR_CODE_SUCCESSFUL = 8;
    public static final int CODE_FOR_WRITE_PERMISSION = 1001;
    private boolean fromH = false;
    private LinearLayout llyMcard;
    /**
     * Cached card types. cardTypeMenu items are built from this list in the same order, so a menu
     * position indexes straight into it.
     */
    private List<DictData> medCardTypesList = null;
    /**
     * Created only in initUI's no-card branch; while it is null, tapping the card-type field does
     * nothing.
     */
    private ActionSheet cardTypeMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root is kept in a field because showPic anchors its ShowPicView to it.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_bind_entitycards, null, false);
        setContentView(rootView);
        // Injection has to follow setContentView and come before initGetIntent, which uses the
        // injected views straight away.
        ViewUtils.inject(this);
        llyMcard = (LinearLayout) findViewById(R.id.lly_mcard);
        context = this;
        initGetIntent(); // 获取传递过来的参数

        initClick(); // 点击

    }


    /**
     * 获取传递过来的参数
     */
    private void initGetIntent() {
        try {
            // Binding stays disabled until cardTextWatcher sees at least one character.
            btnBind.setEnabled(false);
            editMarkNo.addTextChangedListener(cardTextWatcher);
            Intent intent = getIntent();
            // A missing or non-numeric "hospId" extra throws NumberFormatException here, so the
            // catch below skips the routing and no patient or card query starts.
            hospId = Integer.valueOf(intent.getStringExtra("hospId"));
            isFrom = intent.getIntExtra("is_from", -1);//0 表自己，1表家人  2爱家人
            fromH = intent.getBooleanExtra("fromH", false);
            if (isFrom == TYPE_HOSP) {
                markSubType = 0;
                callQueryPatientsApi();
            } else if (TYPE_PER == isFrom | TYPE_CHAN == isFrom) {
                String titleName = getString(R.string.med_cards);
                // Defaults to -1 when the extra is absent, which leaves the bind click inert.
                patientId = intent.getIntExtra("patientId", -1);
                patientName = intent.getStringExtra("patientName");
                // The caller fixed the patient, so the picker icon is hidden and the patient row
                // is disabled.
                ivMedCards.setVisibility(View.GONE);
                llMedicalCard.setEnabled(false);
                callMedCardApi();
                tvMedicalCard.setText(patientName + getString(R.string.of) + titleName);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public static final String PATIENT_ID = "patientId";
    public static final String PWD = "pwd";
    public static final String IS_FROM = "is_from";
    public static final String IS_DEFAULT = "is_default";
    public static final String MODE = "mode";
    public static final String CARD_ID = "card_id";
    public static final String MARK_TYPE = "mark_type";
    public static final String BAR_CODE = "bar_code";

    /**
     * 初始点击
     */
    private void initClick() {
        // Opens the patient picker with is_from 6666 under request code 0; onActivityResult
        // accepts the choice only when result 6666 comes back for request 0.
        RxView.clicks(llMedicalCard).throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(context, NXSelectPatientActivity.class);
                intent.putExtra("is_from", 6666);
                startActivityForResult(intent, 0);
                }
            });

        // A long press on the card area saves a screenshot of it to external storage.
        RxView.longClicks(llyMcard)
                .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The save only proceeds once write permission is held; otherwise a
                        // request is made and the save is attempted again in
                        // onRequestPermissionsResult under CODE_FOR_WRITE_PERMISSION.
                        int hasWriteStoragePermission = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED) {
                            if (saveBitmap(loadBitmapFromView(llyMcard))) {
                                Toast.makeText(NXBindMedCardActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(NXBindMedCardActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                            }
                            return;
                        } else {
                            //选择是否获取权限
                            ActivityCompat.requestPermissions(NXBindMedCardActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CODE_FOR_WRITE_PERMISSION);
                        }
                    }
                });

    }

    /**
     * 获取卡信息的回调
     *
     */
    private void initUI(GetMedCardsResp respList) {
        if (respList != null) {
            // Only the first card in the list is displayed, and it is also the one that delete and
            // recharge act on.
            if (respList != null && respList.getMedCards() != null && respList.getMedCards().size() != 0) {// 如果有卡的情况
                llNoCard.setVisibility(View.GONE);
                newLayout.setVisibility(View.VISIBLE);
                expLayout.setVisibility(View.INVISIBLE);
                expLayout.setClickable(false);
                tvHospitalName.setText("" + NioxApplication.HOSPITAL_NAME);
                tvPatientName.setText("" + patientName);
                String cardNoText = respList.getMedCards().get(0).getCardNo();
                cardId = respList.getMedCards().get(0).getCardId();
                tvCardTypeWithCard.setText(respList.getMedCards().get(0).getMarkTypeName());//"门诊就诊卡"
                tvCardNoWithCard.setText(cardNoText);
                dto = respList.getMedCards().get(0);
                String barCode = respList.getMedCards().get(0).getBarCode();//获取条形码
                // Falls back to the card number when the server sends no barcode, so both codes
                // and the caption encode the same string.
                if (TextUtils.isEmpty(barCode)) {
                    barCode = cardNoText;
                }
                barCodeOne.setText(barCode);
                // If encoding throws WriterException, the image views keep whatever they held
                // before.
                try {
                    Bitmap barCode13OneTime = ZXingCodeUtil.CreateOneDCode3(barCode);//一维条形码
                    oneNumber.setImageBitmap(barCode13OneTime);
                    Bitmap barCode13TwoTime = ZXingCodeUtil.CreateTwoDCode3(barCode);//二维码
                    twoNumber.setImageBitmap(barCode13TwoTime);

                } catch (WriterException e) {
                    e.printStackTrace();
                }
                // Recharge needs two things: the hospital supports the recharge service and the
                // card's canCharge is 1. Either one missing hides the button.
                if (NXHospServiceCode.MED_CARD_RECHARGE.isSupport(hospId) && 1 == respList.getMedCards().get(0).getCanCharge()) {
                    btnRecharge.setVisibility(View.VISIBLE);
                } else {
                    btnRecharge.setVisibility(View.GONE);
                }
            } else {// 如果没有卡的情况
                // The apply-for-number link is hidden when the hospital disables automatic number
                // generation.
                if (NXHospServiceCode.DISABLE_AUTO_GEN_MARK_NO.isSupport(hospId)) {//该医院禁用自动申请卡号
                    tvApply.setVisibility(View.GONE);
                } else {
                    tvApply.setVisibility(View.VISIBLE);
                }
                newLayout.setVisibility(View.GONE);
                llNoCard.setVisibility(View.VISIBLE);
                expLayout.setVisibility(View.VISIBLE);
                expLayout.setClickable(true);
                // A fresh ActionSheet is built on every no-card refresh; its items are added later
                // in setDictDataUI.
                cardTypeMenu = new ActionSheet(context);
                cardTypeMenu.setCancelButtonTitle(context.getString(R.string.cancel));
                cardTypeMenu.setItemClickListener(this);
                cardTypeMenu.setCancelableOnTouchMenuOutside(true);
                // Card types already loaded are reused; otherwise they are fetched and
                // setDictDataUI runs when they arrive.
                if (medCardTypesList != null && medCardTypesList.size() > 0) {
                    setDictDataUI();
                } else {
                    //请求卡类型接口
                    callGetDictDataApi();
                }
            }
        }
    }

    @OnClick({R.id.ll_previous, R.id.btn_bind, R.id.btn_recharge, R.id.exp_layout, R.id.tx_card_type, R.id.scanf, R.id.tv_apply, R.id.btn_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_previous:
                finishActivity();
                break;
            case R.id.exp_layout:// 就诊卡说明
                showPic();
                break;
            case R.id.tx_card_type:// 选择卡类型
                // The menu opens only once types exist; an empty list gives a toast instead.
                if(cardTypeMenu!=null){
                    if(medCardTypesList!=null&&medCardTypesList.size()>0){
                        cardTypeMenu.showMenu();
                    }else {
                        JPushUtil.showToast(getString(R.string.no_card_types),this);
                    }
                }
                break;
            case R.id.scanf:// 扫描
                //先判断是否有相机权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            REQUEST_CODE_CAMERA);
                } else {
                    Intent intent2 = new Intent(this, CaptureActivity.class);
                    startActivityForResult(intent2, SCAN_QR_CODE_REQUEST);
                }
                break;
            case R.id.btn_bind:// 绑定
                // Both a number and a card type are required; each check stops with its own toast.
                if (TextUtils.isEmpty(editMarkNo.getText().toString())) {
                    JPushUtil.showToast(getString(R.string.no_card_no), this);
                    return;
                }
                if (TextUtils.isEmpty(spinnerId)) {
                    JPushUtil.showToast(getString(R.string.no_card_type), this);
                    return;
                }
                // A negative patientId means no patient has been resolved, so the click falls
                // through without any message.
                if (patientId >= 0) {// 病人ID如果有-1的情况，需处理
                    //卡号不足十位补零
                    medCardNo = editMarkNo.getText().toString();
                    // Left-pads to ten digits: "12345" needs 10 - 5 = 5 zeros and becomes
                    // "0000012345". Numbers of ten or more characters are sent unchanged. The edit
                    // field keeps showing what was typed.
                    if (medCardNo.length() < 10) {
                        int tmp = 10 - medCardNo.length();
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < tmp; i++) {
                            sb.append("0");
                        }
                        sb.append(medCardNo);
                        medCardNo = sb.toString();
                    }
                    //对键盘操作
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editMarkNo.getWindowToken(), 0);
                    UmengClickAgentUtil.onEvent(NXBindMedCardActivity.this, R.string.bind_card);
                    // callBindMedCardApi reads medCardNo, spinnerId, patientId and hospId from
                    // fields, so they must be set before this call.
                    callBindMedCardApi();
                }
                break;
            case R.id.tv_apply:// 申办
                //对键盘操作
                InputMethodManager imms = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imms.hideSoftInputFromWindow(editMarkNo.getWindowToken(), 0);
                UmengClickAgentUtil.onEvent(NXBindMedCardActivity.this, R.string.auto_card);
                // Asks the server to issue a new card number for the current patient and hospital;
                // on success the card list reloads.
                callRegCardNoApi();
                break;
            case R.id.btn_recharge:// 充值
                Intent intent1 = new Intent(context, NXCardRechargeSelfActivity.class);
                intent1.putExtra("patientId", patientId);
                intent1.putExtra("MedCardDto", dto);
                startActivity(intent1);
                break;
            case R.id.btn_delete:// 删除就诊卡
                AlertDialog dialog = new AlertDialog.Builder(this).setMessage(getString(R.string.determine_to_delete_card)).setPositiveButton(getString(R.string.delete_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callRemoveMedCardApi();
                    }
                }).setNegativeButton(getString(R.string.delete_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
                // Not cancelable, so only the two buttons can close the dialog.
                dialog.setCancelable(false);
                dialog.show();
                break;
        }
    }

    /**
     * 删除就诊卡
     */
    private void callRemoveMedCardApi() {
        // The request runs on a new thread and the callbacks on the main thread; the waiting
        // dialog is hidden on both completion and error.
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<RemoveMedCardResp>() {
            @Override
            public void call(Subscriber<? super RemoveMedCardResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(nioxApi.removeMedCard(cardId));
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<RemoveMedCardResp>() {
            @Override
            public void onCompleted() {
                hideWaitingDialog();
            }

            @Override
            public void onError(Throwable t) {
                hideWaitingDialog();
            }

            @Override
            public void onNext(RemoveMedCardResp removeMedCardResp) {
                // Only status 0 counts as success. resultCode 30 makes finishActivity report the
                // deletion, and the reload then shows whatever cards remain, or the no-card form.
                if (removeMedCardResp.getHeader().getStatus() == 0) {
                    resultCode = 30;
                    JPushUtil.showToast(getString(R.string.delete_ok), NXBindMedCardActivity.this);
                    callMedCardApi();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned result code overwrites the field unless it holds the 1 or 30 set after bind
        // or delete, so finishActivity still reports that outcome.
        if (this.resultCode != 1 && this.resultCode != 30) {
            this.resultCode = resultCode;
        }
        // The picker returns patientId as a string; a non-numeric value throws
        // NumberFormatException, which is caught and leaves the screen unchanged.
        if (requestCode == 0 && resultCode == 6666) {//选择就诊人后返回
            try {
                patientName = data.getStringExtra("patientName");
                patientId = Integer.valueOf(data.getStringExtra("patientId"));
                if (!TextUtils.isEmpty(patientName)) {
                    tvMedicalCard.setText(patientName + getString(R.string.of) + getString(R.string.med_cards));
                    callMedCardApi();
                } else {
                    tvMedicalCard.setText(getString(R.string.add_patient));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Any request returning result 3 re-runs the patient lookup from stored preferences.
        if (resultCode == 3) {
            callQueryPatientsApi();
        }

        //取消添加就诊人
        if (requestCode == 17 && resultCode == 33) {
            tvMedicalCard.setText(getString(R.string.add_patient));
        }
        //添加就诊人之后，直接请求就诊卡
        if (requestCode == 17 && resultCode == 32) {
            try {
                patientName = data.getStringExtra("patientName");
                patientId = (int) (data.getLongExtra("patientId", -1));
                if (!TextUtils.isEmpty(patientName)) {
                    tvMedicalCard.setText(patientName + getString(R.string.of) + getString(R.string.med_cards));

                    callMedCardApi();
                } else {
                    tvMedicalCard.setText(getString(R.string.add_patient));
                }
                callMedCardApi();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        //扫描回来
        if (SCAN_QR_CODE_REQUEST == requestCode && SCAN_QR_CODE_SUCCESSFUL == resultCode) {
            try {
                editMarkNo.setText(data.getStringExtra(MED_CARD_NO));
            } catch (NullPointerException e) {

            } catch (Exception e) {

            }

        }
        // This branch runs on activity results whose requestCode is 1001; the runtime permission
        // answer itself arrives in onRequestPermissionsResult, which handles the camera and write codes.
        if (CODE_FOR_WRITE_PERMISSION == requestCode) {
            int hasWriteStoragePermission = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED) {
                if (saveBitmap(loadBitmapFromView(llyMcard))) {
                    Toast.makeText(NXBindMedCardActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(NXBindMedCardActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                //选择是否获取权限
                ActivityCompat.requestPermissions(NXBindMedCardActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CODE_FOR_WRITE_PERMISSION);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial here does nothing and leaves no message.
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toScan();
            }
        } else if (requestCode == CODE_FOR_WRITE_PERMISSION) {
            // Repeats the long-press save once write permission is granted; a denial is ignored.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (saveBitmap(loadBitmapFromView(llyMcard))) {
                    Toast.makeText(NXBindMedCardActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(NXBindMedCardActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Called after a camera grant; if the scan screen fails to start, a long toast is shown
     * instead.
     */
    private void toScan() {
        try {
            Intent intent = new Intent(NXBindMedCardActivity.this, NXQRCodeScanActivity.class);
            startActivityForResult(intent, SCAN_QR_CODE_REQUEST);
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.camera_fail_msg), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs on an io thread from callMedCardApi and reads patientId, hospId, mode and markSubType
     * as they stand at that moment.
     */
    private GetMedCardsResp getMedCardsResp() {
        return nioxApi.getMedCards(patientId, hospId, mode, 1, markSubType);
    }


    /**
     * 获取就诊人
     */
    private void callQueryPatientsApi() {

        // Starts from the stored patient id, with "0" as the preference default, so the lookup
        // below can select the same patient again.
        String patId = NXThriftPrefUtils.getPatientId(NXBindMedCardActivity.this, "0");
        if (!TextUtils.isEmpty(patId)) {
            patientId = Integer.valueOf(patId);
        }
        Observable.create(new Observable.OnSubscribe<GetPatientsResp>() {
            @Override
            public void call(Subscriber<? super GetPatientsResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        // Patients are queried with the application-wide HOSPITAL_ID rather than
                        // the hospId extra.
                        subscriber.onNext(nioxApi.queryPatients(-1, null, null, Integer
                                .parseInt(NioxApplication.HOSPITAL_ID)));
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }

                }
            }
        }).compose(NXBindMedCardActivity.this.<GetPatientsResp>bindToLifecycle()).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetPatientsResp>() {
            @Override
            public void onCompleted() {
                System.out.println();
            }

            @Override
            public void onError(Throwable e) {
                hideWaitingDialog();
            }

            @Override
            public void onNext(GetPatientsResp getPatientsResp) {
                hideWaitingDialog();
                if (getPatientsResp == null) {
                } else {
                    RespHeader header = getPatientsResp.getHeader();
                    if (header != null) {
                        int status = header.getStatus();
                        if (status == 0) {
                            if (getPatientsResp.getPatients() != null && getPatientsResp.getPatients().size() != 0) {
                                List<PatientDto> patients = getPatientsResp.getPatients();
                                //获取就诊人ID
                                int index = 0;
                                for (int m = 0; m < getPatientsResp.getPatients().size(); m++) {
                                    PatientDto patient = patients.get(m);
                                    if (String.valueOf(patientId).equals(patient.getPatientId())) {
                                        index = m;
                                        break;
                                    } else {
                                        index = 0;
                                    }
                                }
                                // A usable id is written back to preferences so the next visit
                                // selects the same patient; a blank or non-numeric id sets
                                // patientId to -1, which blocks binding.
                                try {
                                    if (!TextUtils.isEmpty(patients.get(index).getPatientId())) {
                                        patientId = Integer.parseInt(patients.get(index).getPatientId());
                                        NXThriftPrefUtils.putPatientId(NXBindMedCardActivity.this, patientId + "");
                                    } else {
                                        patientId = -1;
                                    }
                                } catch (Exception e) {
                                    patientId = -1;
                                }
                                PatientDto pDto = patients.get(index);
                                patientName = pDto.getName();
                                if (!TextUtils.isEmpty(patientName)) {
                                    tvMedicalCard.setText(getString(R.string.medical_card_of, patientName));
                                } else {
                                    tvMedicalCard.setText(R.string.my_med_cards);
                                }
                                patientdto = pDto;
                                // Unless the hospital allows binding without papers, a patient
                                // with no papers number skips the card query and the other
                                // callGetDictDataApi overload is used instead. With the exemption,
                                // only a patient with isChild "0" and no papers number takes that
                                // path.
                                if (!isChildAndHospSuppRegWithoutPaperNo()) {
                                    if (TextUtils.isEmpty(pDto.getPapersNo())) {
                                        try {
                                            callGetDictDataApi(hospId, hospName, Long.parseLong(pDto.getPatientId()), pDto.getName(), 2, pDto);
                                        } catch (Exception e) {
                                            System.out.println();
                                        }
                                        return;
                                    }

                                } else {
                                    //是儿童，判断身份证件号码
                                    if ("0".equals(pDto.getIsChild()) && TextUtils.isEmpty(pDto.getPapersNo())) {
                                        try {
                                            callGetDictDataApi(hospId, hospName, Long.parseLong(pDto.getPatientId()), pDto.getName(), 2, pDto);
                                        } catch (Exception e) {
                                            System.out.println();
                                        }
                                        return;
                                    }
                                }
                                // Reached only when the patient passed the papers-number rules
                                // above.
                                callMedCardApi();
                            } else {
                                // With no patients, the add-patient screen opens only while
                                // resultCode is still -1. Once a child result has overwritten it,
                                // the screen hides both card layouts and shows the add-patient
                                // prompt instead.
                                if (resultCode == -1) {
                                    Intent intent = new Intent();
                                    intent.setClass(NXBindMedCardActivity
                                            .this, NXAddPatientActivity.class);
                                    startActivityForResult(intent, 17);

                                } else {
                                    llNoCard.setVisibility(View.GONE);
                                    newLayout.setVisibility(View.GONE);
                                    tvMedicalCard.setText(getString(R.string.add_patient));
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 医院是否支持无证件号绑卡
     */
    private boolean isChildAndHospSuppRegWithoutPaperNo() {
        // The answer depends only on whether the hospital supports binding without a papers
        // number; the patient's child flag is checked at the call site.
        return NXHospServiceCode.BIND_MED_CARD_WITHOUT_PAPER_NO.isSupport(hospId);
    }


    /**
     * 获取卡信息列表
     */
    private void callMedCardApi() {
        showWaitingDialog();
        rx.Observable.create(new rx.Observable.OnSubscribe<GetMedCardsResp>() {
            @Override
            public void call(Subscriber<? super GetMedCardsResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        // A null response is passed on as null and ignored in onNext. Exceptions
                        // go to onError, which only hides the dialog and leaves the previous
                        // layout in place.
                        Object obj = getMedCardsResp();
                        subscriber.onNext(obj == null ? null : (GetMedCardsResp) obj);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<GetMedCardsResp>bindToLifecycle()).subscribe(new Subscriber<GetMedCardsResp>() {
            @Override
            public void onCompleted() {
                hideWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideWaitingDialog();
            }

            @Override
            public void onNext(GetMedCardsResp obj) {

                if (obj != null) {
                    initUI(obj);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics resume and page start here pair with pause and page end in onPause under the
        // same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getResources().getString(R.string.nx_bind_med_card_activity));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getResources().getString(R.string.nx_bind_med_card_activity));
    }

    /**
     * 高亮提示文字中的就诊人姓名和医院名称
     *
     * @param patientName
     * @param hospName
     * @return
     */

    private SpannableStringBuilder setTextViewColor(String patientName, String hospName) {
        // Highlighting assumes the bind_about template puts three characters before the patient
        // name and one between the names. Example: name length 2 and hospital length 5 give spans
        // [3,5) and [6,11). Null names throw.
        int patientNameLength = patientName.length();
        int hospNameLength = hospName.length();
        String str = getString(R.string.bind_about);
        str = String.format(str, patientName, hospName);
        SpannableStringBuilder spannable = new SpannableStringBuilder(str);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_color)), 3, 3 + patientNameLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_color)), 4 + patientNameLength, 4 + patientNameLength + hospNameLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannable;
    }

    // 卡类型数据适配
    public String[] formatDicData(List<DictData> medCardTypesList) {
        // Names keep list order, which is what lets onItemClick map a menu position back into
        // medCardTypesList.
        List<String> dicList = new ArrayList<>();
        for (int i = 0; i < medCardTypesList.size(); i++) {
            DictData dictData = medCardTypesList.get(i);
            dicList.add(dictData.getName());
        }
        return dicList.toArray(new String[dicList.size()]);

    }

    /**
     * 获取字典数据列表
     */
    public void callGetDictDataApi() {
        // The function name "getDictData" with null args matches the public no-argument
        // getDictData below; this activity is set as the target.
        TaskScheduler scheduler = new TaskScheduler();
        scheduler.setTarget(this);
        showWaitingDialog();
        scheduler.setFunc("getDictData");
        scheduler.setArgs(null);
        scheduler.setOnResultListener(new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                hideWaitingDialog();
                final GetDictDataResp dateresp = (GetDictDataResp) scheduler.getResult();
                // A null result hides the dialog and leaves the menu empty, so the card-type click
                // then shows the no-types toast.
                if (dateresp == null || !(dateresp instanceof GetDictDataResp)) {
                    return;
                }
                // View and field updates are posted to the UI thread because they touch widgets.
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (dateresp != null) {
                            medCardTypesList = dateresp.getDictDatas();
                            // The list is replaced even when empty, but the guide text and menu
                            // change only when at least one type came back.
                            if (medCardTypesList != null && medCardTypesList.size() > 0) {
                                medCardGuide = dateresp.getMedCardGuide();
                                //设置数据列表ui
                                setDictDataUI();
                            }
                        }

                    }
                });
            }
        });
        //用TaskScheduler开启子线程任务,将当前信息提交
        scheduler.execute();

    }

    private void setDictDataUI() {
        // Items are added to the menu created in initUI just before this call.
        cardTypeMenu.addItems(formatDicData(medCardTypesList));
        // 已选过卡类型则按所选显示，否则默认第一个
        if (!TextUtils.isEmpty(spinnerName) && !TextUtils.isEmpty(spinnerId)) {
            txCardType.setText(spinnerName);
            for (int i = 0; i < medCardTypesList.size(); i++) {
                if (spinnerName.equals(medCardTypesList.get(i).getName())) {
                    setExpLayout(medCardTypesList.get(i));
                    break;
                }
            }
        } else {
            DictData dictData = medCardTypesList.get(0);
            setExpLayout(dictData);
            txCardType.setText(dictData.getName());
            spinnerId = dictData.getDictId();
        }
        // The guide banner is shown only for non-empty guide text.
        if (!TextUtils.isEmpty(medCardGuide)) {
            guideLayout.setVisibility(View.VISIBLE);
            guideText.setText(medCardGuide);
        } else {
            guideLayout.setVisibility(View.GONE);
        }
    }

    private void setExpLayout(DictData dictData) {
        // The sample link shows only when the sample field is present and equals 1; picUrl is
        // assigned only in that case.
        if (dictData.isSetSample()) {
            if (dictData.getSample() == 1) {
                expLayout.setVisibility(View.VISIBLE);
                picUrl = dictData.getMedCardImage();
            } else {
                expLayout.setVisibility(View.GONE);
            }
        } else {
            expLayout.setVisibility(View.GONE);
        }
    }

    public void callBindMedCardApi() {
        // The function name "bindMedCard" with null args matches the public no-argument
        // bindMedCard below, which reads hospId, patientId, spinnerId and medCardNo.
        TaskScheduler scheduler = new TaskScheduler();
        scheduler.setTarget(this);
        showWaitingDialog();
        scheduler.setFunc("bindMedCard");
        scheduler.setArgs(null);
        scheduler.setOnResultListener(new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                hideWaitingDialog();
                final BindMedCardResp bindMedCartResq = (BindMedCardResp) scheduler.getResult();
                if (bindMedCartResq == null || !(bindMedCartResq instanceof BindMedCardResp)) {
                    return;
                }

                RespHeader mRespHeader = bindMedCartResq.getHeader();
                // A null header or a non-zero status ends silently, with no toast and no reload.
                if (mRespHeader == null || mRespHeader.getStatus() != 0) {
                    return;
                }
                //这里需要在主程中处理UI事件
                runOnUiThread(new Runnable() {
                    public void run() {
                        JPushUtil.showToast(getString(R.string.bind_ok), NXBindMedCardActivity.this);
                        cardNo = bindMedCartResq.getCardNo();
                        // For TYPE_CHAN the caller gets result 1 at once, without a card_no extra.
                        // Other routes record resultCode 1 and reload, and finishActivity later
                        // returns cardNo.
                        if (isFrom == TYPE_CHAN) {
                            setResult(1);
                            finish();
                        } else {
                            resultCode = 1;
                            callMedCardApi();
                        }
                    }
                });
            }
        });
        //用TaskScheduler开启子线程任务,将当前信息提交
        scheduler.execute();

    }


    /**
     * Same flow as binding, but the server issues the number and there is no success toast;
     * "regCardNo" matches the public regCardNo below.
     */
    public void callRegCardNoApi() {
        TaskScheduler scheduler = new TaskScheduler();
        scheduler.setTarget(this);
        showWaitingDialog();
        scheduler.setFunc("regCardNo");
        scheduler.setArgs(null);
        scheduler.setOnResultListener(new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                hideWaitingDialog();
                final RegCardNoResp resp = (RegCardNoResp) scheduler.getResult();
                if (resp == null || !(resp instanceof RegCardNoResp)) {
                    return;
                }

                RespHeader mRespHeader = resp.getHeader();
                if (mRespHeader == null || mRespHeader.getStatus() != 0) {
                    return;
                }
                //这里需要在主程中处理UI事件
                runOnUiThread(new Runnable() {
                    public void run() {
                        // The issued number comes from the response's data field.
                        cardNo = resp.getData();
                        if (isFrom == TYPE_CHAN) {
                            setResult(1);
                            finish();
                        } else {
                            resultCode = 1;
                            callMedCardApi();
                        }
                    }
                });
            }
        });
        //用TaskScheduler开启子线程任务,将当前信息提交
        scheduler.execute();

    }

    private ShowPicView showPicView;
    private View rootView;
    @ViewInject(R.id.iv_med_cards)
    private ImageView ivMedCards;

    public void showPic() {
        // An empty picUrl means no sample was set for the chosen type. Errors while building the
        // preview are swallowed.
        if (TextUtils.isEmpty(picUrl)) {
            Toast.makeText(this, R.string.no_card_exp,
                    Toast.LENGTH_SHORT).show();
        } else {
            try {
                showPicView = new ShowPicView(this, rootView, picUrl);
                showPicView.show();
            } catch (Exception e) {

            }
        }

    }

    /**
     * Runs on the scheduler's worker thread, reading fields last written on the main thread.
     */
    public BindMedCardResp bindMedCard() {

        return nioxApi.bindMedCard(hospId, patientId, spinnerId, medCardNo);

    }

    /**
     * 卡类型列表
     *
     * @return
     */
    public GetDictDataResp getDictData() {

        // Card types are the hospital's "MARK_TYPE" dictionary entries.
        return nioxApi.getDictData(hospId, "MARK_TYPE");

    }

    public RegCardNoResp regCardNo() {

        return nioxApi.regCardNo(hospId, patientId);

    }

    /**
     * 获取医院信息
     */

    public void callGetHospApi() {
        // The builder names the public getHosp method below; the title changes only when
        // isFromMedCards is true and the hospital name is not empty.
        showWaitingDialog();
        TaskScheduler.Builder builder = new TaskScheduler.Builder(
                NXBindMedCardActivity.this, "getHosp",
                new TaskScheduler.OnResultListener() {
                    @Override
                    public void onResultCreated(TaskScheduler scheduler) {
                        hideWaitingDialog();
                        Object result = scheduler.getResult();
                        if (result == null || !(result instanceof GetHospResp)) {
                            return;
                        }
                        final GetHospResp resp = (GetHospResp) result;

                        RespHeader mRespHeader = resp.getHeader();
                        if (mRespHeader == null || mRespHeader.getStatus() != 0) {
                            return;
                        }
                        NXBindMedCardActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hospName = resp.getName();

                                if (null != hospName && !TextUtils.isEmpty(hospName) && isFromMedCards) {
                                    // The title is shortened with EllipsizeUtils, using 7 as its
                                    // limit argument.
                                    title.setText(EllipsizeUtils.getEllipsizeString(hospName, 7));
                                }
                            }
                        });
                    }
                });
        builder.execute();
    }

    public GetHospResp getHosp() {

        return nioxApi.getHosp(hospId);

    }

    @Override
    public void onItemClick(ActionSheet actionSheet, int itemPosition) {
        // The position indexes medCardTypesList directly, because formatDicData built the menu
        // items in list order.
        DictData dictData = medCardTypesList.get(itemPosition);
        txCardType.setText(dictData.getName());
        spinnerId = dictData.getDictId();
        setExpLayout(dictData);
    }

    @Override
    public void onBackPressed() {
        // finishActivity sets the result before finishing; super then runs on an activity that is
        // already finishing.
        finishActivity();
        super.onBackPressed();

    }

    /**
     * 统一finish方法
     */
    private void finishActivity() {
        // Result 1 carries "card_no" except on the TYPE_CHAN route, and result 30 reports a
        // deletion. In any other case nothing is set here, so the caller sees whatever result was
        // set earlier, or none.
        if (resultCode == 1) {
            if (TYPE_CHAN != isFrom) {
                Intent intent = new Intent();
                intent.putExtra("card_no", cardNo);
                setResult(resultCode, intent);
            } else {
                setResult(resultCode);
            }
            finish();
        } else if (resultCode == 30) {
            setResult(30);
            finish();
        } else {
            finish();
        }
        // Closes the sample preview if it is still showing as the screen finishes.
        if (showPicView != null) {
            if (showPicView.isShown()) {
                showPicView.dismiss();
            }
        }
    }


    /**
     * 获取控件bitmap
     *
     * @param v
     * @return bitmap
     */
    public static Bitmap loadBitmapFromView(View v) {
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        if (v == null) {
            return null;
        }
        Bitmap screenshot;
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        // Shifting by the negative scroll offset draws the scrolled-to content at the bitmap's
        // origin.
        c.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(c);
        return screenshot;
    }

    public boolean saveBitmap(Bitmap bm) {
        boolean b = false;
        // Saves under a fixed folder on external storage; the file name starts with the current
        // time in milliseconds, so each save writes a new file.
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/base/MicroMsg/";
        Log.e("saveCard", "保存图片");
        try {
            File file = new File(dir + System.currentTimeMillis() + "basehosp.jpg");
            // Missing parent folders are created before the file itself.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(file);
            // The return value is compress's result at quality 100. An exception, including a null
            // bitmap, is logged and leaves false unless compress had already succeeded.
            b = bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            Uri uri = Uri.fromFile(file);
            // The media-scanner broadcast makes the saved image appear in gallery apps.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return b;

    }


    /**
     * Spinner适配器
     */
    class SpinnerAdapter extends BaseAdapter {

        /**
         * Adapter that shows each DictData's name in a row of activity_showcardlist, reusing
         * convertView when one is passed in.
         */
        List<DictData> list;

        public SpinnerAdapter(List<DictData> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DictData dictData = list.get(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_showcardlist, parent, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.tv_showcardname);
            textView.setText(dictData.getName());//"门诊就诊卡"


            return convertView;
        }


    }

    /**
     * Registered in initGetIntent, so typed and scanned numbers alike pass through it.
     */
    private TextWatcher cardTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Passes the field's current text on to NXClearEditText's own onTextChanged.
            editMarkNo.onTextChanged(editMarkNo.getText().toString(), start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty text enables binding, and clearing the field disables it again.
            if (s != null) {
                String inputStr = s.toString();
                if (inputStr.length() > 0) {
                    btnBind.setEnabled(true);
                } else {
                    btnBind.setEnabled(false);
                }
            }
        }
    };

}

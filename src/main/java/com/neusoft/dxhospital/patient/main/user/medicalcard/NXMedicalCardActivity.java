/*
 * Lists one patient's hospital cards: outpatient cards when mode is 1, inpatient cards when mode
 * is 2. onCreate reads the logged-in patient id from preferences and the launch extras, wires the
 * click handlers, then queries the patient list. That reply fixes patientId and the title, then
 * calls callMedCardApi, which fetches cards on an io thread and redraws the list on the main
 * thread. The fields patientId, hospId, patientName, hospName, mode and isFrom are shared: list
 * clicks, the patient picker and onActivityResult overwrite them, and later requests read them.
 * When fromH is set, the default card's number is also drawn as a one- and two-dimensional code.
 */
package com.neusoft.dxhospital.patient.main.user.medicalcard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.jakewharton.rxbinding.view.RxView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LA;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LAI;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.VH;
import com.neusoft.dxhospital.patient.main.hospital.inhospitals.NXInHospitalCardActivity;
import com.neusoft.dxhospital.patient.main.hospital.register.NXBindMedCardActivity;
import com.neusoft.dxhospital.patient.main.treatment.selectpatient.NXSelectPatientActivity;
import com.neusoft.dxhospital.patient.main.user.editentitycard.NXEditEntityMedCardActivity;
import com.neusoft.dxhospital.patient.utils.ZXingCodeUtil;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetMedCardsResp;
import com.telralor.api1.tf.resp.GetPatientsResp;
import com.telralor.api1.tf.resp.InpatientCardDto;
import com.telralor.api1.tf.resp.MedCardDto;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.ui.layout.AutoScaleLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 我的医疗卡.
 */
public class NXMedicalCardActivity extends NXBaseActivity {
    /**
     * ViewUtils.inject(this) in onCreate fills every view field from its annotation id, so they
     * are null until then, and no code that touches a view may run before that call.
     */
    @ViewInject(R.id.ll_previous)
    private AutoScaleLinearLayout llPrevious;
    /**
     * Opens the patient picker; initGetIntent disables it when the screen is opened from personal
     * info.
     */
    @ViewInject(R.id.ll_medical_card)
    private AutoScaleLinearLayout llMedicalCard;//选择医疗卡人员
    @ViewInject(R.id.lv_medical_card_list)
    private ListView lvMedicalCardList;
    @ViewInject(R.id.tv_medical_card)
    private TextView tvMedicalCard;
    @ViewInject(R.id.tv_add_cards)
    private TextView tvAddCards;
    /**
     * Hidden in the personal-info case together with disabling llMedicalCard, so the patient
     * cannot be changed there.
     */
    @ViewInject(R.id.iv_med_cards)
    private ImageView ivMedCards;
    @ViewInject(R.id.ll_add_cards)
    private AutoScaleLinearLayout llAddCards;//添加就诊卡
    /**
     * Shown by refreshMedCardsUi and refreshInHospUi when the reply holds no cards for the current
     * mode.
     */
    @ViewInject(R.id.ll_no_card)
    private AutoScaleLinearLayout llNoCard;//该患者已解绑定所有卡

    /**
     * Gets a click listener only in initUI, and only for a default card, so it opens showDialog
     * only after such a card has loaded.
     */
    @ViewInject(R.id.layout_card_change)
    private View change;

    /**
     * Shows the same string that initUI encodes into oneNumber and twoNumber: the bar code if set,
     * else the card number.
     */
    @ViewInject(R.id.tv_bar_code)
    private TextView barCodeOne;

    @ViewInject(R.id.iv_bar_code)
    private ImageView oneNumber;

    @ViewInject(R.id.iv_bar_code2)
    private ImageView twoNumber;
    /**
     * Made visible in initUI only when the default card's canCharge is 1; it is never hidden again
     * here.
     */
    @ViewInject(R.id.btn)
    private View btn;
    /**
     * The barcode panel; visible only when fromH is true and the outpatient list is non-empty.
     */
    @ViewInject(R.id.card_new_ll)
    private View newLayout;
    /**
     * Replaced on each PassWordDialog call; its OK and Cancel listeners dismiss whichever dialog
     * is stored last.
     */
    private AlertDialog dialog;//密码验证的的弹出框
    private EditText etPassword;//密码
    /**
     * Set in PassWordDialog and used by its buttons to hide the keyboard again.
     */
    InputMethodManager imm;//键盘的管理类
    NXMedicalCardAdapter medicalCardAdapter;
    NXInpatientCardAdapter inpatientCardAdapter;
    /**
     * Replaced by each outpatient reply; the item click listener and showDialog read whatever list
     * this field holds when they run.
     */
    List<MedCardDto> medCardList = new ArrayList<>();
    List<InpatientCardDto> inpatientCardList = new ArrayList<>();

    /**
     * Reference screen height for adapterHeight; a float so the division there keeps its fraction.
     */
    private static final float HEIGHT = 1280;
    /**
     * throttleFirst window: after a click passes, further clicks on the same view within 500 ms
     * are dropped.
     */
    private static final int THROTTLE_TIME = 500;

    private static final String PWD_SUCCESS = "0";

    private int dialogWidth;

    private static final int IS_NEED_PASS_WORD = 1;

    /**
     * 医疗卡点击
     */
    public static final int CARD_DETAILS = 8888;

    private String patientName = "";
    /**
     * -1 until onCreate reads the preference; initGetIntent, the patient query, the picker result
     * and list clicks can each replace it.
     */
    private long patientId = -1;
    /**
     * Parsed from the string extra "hospId"; list clicks overwrite it with the clicked card's
     * hospital.
     */
    private int hospId = -1;// 医院ID
    private String hospName;//医院的名字
    private String inPatientNo;
    /**
     * 1 selects outpatient cards and 2 inpatient cards in callMedCardApi; initGetIntent sets -1
     * when the extra is missing, and then a reply updates neither list.
     */
    private int mode = 1;
    private String cardNo;
    private String barCode;

    /**
     * Passed as the last argument of getMedCards; initGetIntent only ever sets it to 0.
     */
    private int markSubType = 0;
    /**
     * 就诊卡ID.
     */
    public static final String CARD_ID = "card_id";
    /**
     * 得到卡ID.
     */
    private long cardId = -1;

    /**
     * 是否获取默认卡号
     */
    public static final String IS_DEFAULT = "is_default";
    /**
     * 是否默认卡.
     */
    private int isDefault = -1;
    /**
     * 获取卡的类型名称.
     */
    public static final String MARK_TYPE = "mark_type";
    /**
     * 得到卡的类型名称.
     */
    private String markType = "";
    /**
     * 密码.
     */
    public static final String PWD = "pwd";
    /**
     * 卡号名称.
     */
    private String markNo = "";
    /**
     * 充值密码.
     */
    private String pwd = "";

    public static final String IS_FROM = "is_from";
    /**
     * Compared with the initIsFrom values. The field starts at 0 (HOME_HOSP), and initGetIntent
     * sets -1 when the extra is absent.
     */
    private int isFrom;

    /**
     * intent 的取得key
     */
    public static final String MODE = "mode";

    public static final String BAR_CODE = "bar_code";

    /**
     * Read from the "fromH" extra; only when true does initUI show the barcode panel.
     */
    private boolean fromH = false;

    /**
     * Values of the IS_FROM extra. Other code here also tests isFrom against a literal 0, which is
     * HOME_HOSP.
     */
    public class initIsFrom {
        // 首页医院就诊卡
        public static final int HOME_HOSP = 0;
        // 从个人信息跳转过来的
        public static final int PERSONAL_INFO = 1;
        // 初次添加个人信息跳转
        public static final int FIRST_ADD_INFO = 2;
    }

    /**
     * Scales a 650 px dialog width by screen height over 1280, e.g. 1920 px high gives 1.5 and 975
     * px, 720 px high gives 0.5625 and 366 px (rounded); PassWordDialog uses the result.
     */
    private void adapterHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;//手机屏幕的高度
        float variable = screenHeight / HEIGHT;//手机屏幕高度/设定的高度
        dialogWidth = Math.round(650 * variable);

    }

    /**
     * The order matters: inject before initGetIntent, which sets views; the preference id before
     * initGetIntent, so personal-info launches can override it; the patient query last, since it
     * reads patientId and then starts the card fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_card);
        ViewUtils.inject(this);
        // 得到登录的患者id
        try {
            // If the stored id is not numeric, the exception is only logged and patientId stays
            // -1.
            patientId = Long.valueOf(NXThriftPrefUtils.getPatientId(this, "0"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        adapterHeight();
        initGetIntent();
        initClick();
        callQueryPatientsApi();
    }

    /**
     * Request code 0 comes from the patient picker and toBindMedCard, CARD_DETAILS from the
     * card-detail screens; every handled case ends in callMedCardApi.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2 << 10 equals 2048, the result code the detail screens must return to trigger a
        // refresh.
        if (requestCode == CARD_DETAILS && 2 << 10 == resultCode) {
            callMedCardApi();
        }
        // Under request code 0, result codes 2 and 1 both refetch; code 2 does not match the
        // else-if chain below, so it fetches once.
        if (requestCode == 0 && 2 == resultCode) {
            callMedCardApi();
        }
        // 加号添加就诊卡 完成之后刷新页面
        if (requestCode == 0 && 1 == resultCode) {
            callMedCardApi();
        } else if (requestCode == 0 && 6666 == resultCode) {// 选择医疗卡的人员
            try {
                patientName = data.getStringExtra("patientName");
                // A non-numeric id jumps to the catch after patientName has already been replaced,
                // so the title and list stay as they were.
                patientId = Long.valueOf(data.getStringExtra("patientId"));
                if (!TextUtils.isEmpty(patientName)) {
                    // 得到登录的患者id
                    if (NXThriftPrefUtils.getOwnerPatientId(this, " ").equals(patientId + "")) {
                        tvMedicalCard.setText(getString(R.string.my_med_cards));
                    } else {
                        tvMedicalCard.setText(patientName + getString(R.string.of) + getString(R.string.med_cards));
                    }
                }
                // Cleared before the fetch so stale cards of the previous patient are not used by
                // the click handlers meanwhile.
                medCardList.clear();
                // 请求Api,刷新页面
                callMedCardApi();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Each handler passes clicks through throttleFirst, so double taps within THROTTLE_TIME start
     * only one screen, and through bindToLifecycle from the base activity.
     */
    private void initClick() {
        // 点击切换医疗卡的患者人员
        RxView.clicks(llMedicalCard).throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS).compose(this.<Void> bindToLifecycle())
		.subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				// 点击后 跳转到选择处理人画面
				Intent intent = new Intent(NXMedicalCardActivity.this, NXSelectPatientActivity.class);
				// The picker is started with request code 0; its 6666 result is handled in
				// onActivityResult.
				intent.putExtra("is_from", 6666);
				startActivityForResult(intent, 0);
			}
        });

        // 返回
        RxView.clicks(llPrevious).throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS).compose(this.<Void> bindToLifecycle()).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                // The personal-info caller gets result code 0x1000 (4096); any other caller gets
                // no result code set. onKeyDown repeats this for the Back key.
                if (isFrom == initIsFrom.PERSONAL_INFO) {
                    setResult(0x1000);
                    finish();
                } else {
                    finish();
                }

            }
        });

        // 点击添加就诊卡
        RxView.clicks(tvAddCards).throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS).compose(this.<Void> bindToLifecycle()).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                // Any isFrom other than 0, including -1, uses selectBindCardHosp, which uses
                // startActivity, so returning from it does not refresh the list. Only HOME_HOSP
                // goes through toBindMedCard and request code 0.
                if (isFrom != 0) {// 1,2
                    selectBindCardHosp();
                } else {// 0本地卡
                    toBindMedCard();
                }
            }
        });

        // 添加就诊卡和无内容的添加就诊卡 同一届面
        // 点击添加就诊卡
        RxView.clicks(llAddCards).throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS).compose(this.<Void> bindToLifecycle()).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                if (isFrom != 0) {// 1,2
                    selectBindCardHosp();
                } else {// 0本地卡
                    toBindMedCard();
                }
            }
        });
    }

    /**
     * 绑定其他医院的就诊卡.
     */
    public void selectBindCardHosp() {
        Intent intent = new Intent();
        intent.putExtra("MODE", mode);
        intent.setClass(NXMedicalCardActivity.this, NXBindMedCardActivity.class);
        intent.putExtra("hospId", hospId);
        // The receiver gets the id as an int; the cast keeps only the low 32 bits of the long.
        intent.putExtra("patientId", (int) patientId);
        intent.putExtra("patientName", patientName);
        intent.putExtra("hospName", hospName);
        startActivity(intent);
    }

    /**
     * 进入添加就诊卡画面.
     */
    private void toBindMedCard() {
        Intent intent = new Intent(NXMedicalCardActivity.this, NXBindMedCardActivity.class);
        intent.putExtra("hospId", hospId);
        intent.putExtra("patientId", (int) patientId);
        intent.putExtra("patientName", patientName);
        intent.putExtra("hospName", hospName);
        // 选择卡画面返回 重新启动调用接口
        startActivityForResult(intent, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back closes this screen and consumes the event. Other keys get the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Same exit rule as the back button in initClick: result 0x1000 only for the personal-info
        // caller.
        if (isFrom == initIsFrom.PERSONAL_INFO) {
            setResult(0x1000);
            finish();
        } else {
            finish();
        }
        return true;
    }

    /**
     * 得到上个页传过来的数据.
     */
    private void initGetIntent() {
        try {
            Intent intent = getIntent();
            // Integer.valueOf throws NumberFormatException for a missing (null) or non-numeric
            // extra. Then mode stays 1, isFrom stays 0 and the title text is not set.
            hospId = Integer.valueOf(intent.getStringExtra("hospId"));
            mode = intent.getIntExtra(MODE, -1);
            isFrom = intent.getIntExtra(IS_FROM, -1);
            // fromH comes from a boolean extra and defaults to false, which keeps the barcode
            // panel hidden.
            fromH = intent.getBooleanExtra("fromH", false);
            // 首页医院就诊卡
            String string;
            if (isFrom == initIsFrom.HOME_HOSP) {
                markSubType = 0;
                string = getString(R.string.my_med_cards);
            } else if (initIsFrom.PERSONAL_INFO == isFrom) {
                string = getString(R.string.med_cards);
                // 得到患者id
                patientId = intent.getLongExtra("patientId", -1);
                // 隐藏更改就诊人按钮
                ivMedCards.setVisibility(View.GONE);
                llMedicalCard.setEnabled(false);
                // With mode 2 the title switches to the inpatient-card string.
                if (2 == mode) {
                    markSubType = 0;
                    string = getString(R.string.inp_cards);
                }
            } else {
                string = getString(R.string.med_cards);
            }
            tvMedicalCard.setText(string);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化UI.
     */
    private void initUI(List<MedCardDto> medCardList) {
        // 是否加载新就诊卡界面
        if (fromH && medCardList != null && medCardList.size() != 0) {
            newLayout.setVisibility(View.VISIBLE);
            for (final MedCardDto dto : medCardList) {

                // 取得IsDefault
                int isDefault = dto.getIsDefault();
                if (isDefault == 1) {
                    String num = dto.getCardNo();
                    // A non-empty bar code takes precedence over the card number, e.g. card number
                    // 123 with bar code B456 shows and encodes B456.
                    if (!TextUtils.isEmpty(dto.getBarCode())) {
                        num = dto.getBarCode();
                    }
                    // With neither a bar code nor a card number the activity is finished.
                    if (TextUtils.isEmpty(num)) {
                        finish();
                    }
                    barCodeOne.setText(num);
                    try {
                        // Both images come from the same num. A WriterException is only logged,
                        // and the image views keep what they showed before.
                        Bitmap bitmap = ZXingCodeUtil.CreateOneDCode3(num);
                        oneNumber.setImageBitmap(bitmap);
                        Bitmap bitmap2 = ZXingCodeUtil.CreateTwoDCode3(num);
                        twoNumber.setImageBitmap(bitmap2);
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                    change.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog();
                        }
                    });
                    // 是否充值 (1是,-1不是)
                    int canCharge = dto.getCanCharge();
                    // Per the field comment, 1 means the card can be recharged and -1 that it
                    // cannot; only 1 shows btn.
                    if (canCharge == 1) {
                        btn.setVisibility(View.VISIBLE);
                        btn.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 卡ID
                                long cardId = -1;
                                if (dto.isSetCardId()) {
                                    cardId = dto.getCardId();
                                }
                                // 获取卡的类型名称
                                String markTypeId = "";
                                if (!TextUtils.isEmpty(dto.getMarkTypeId())) {
                                    markTypeId = dto.getMarkTypeId();
                                }
                                // 卡号名称
                                String markNo = "";
                                if (!TextUtils.isEmpty(dto.getMarkNo())) {
                                    markNo = dto.getMarkNo();
                                }

                            }
                        });
                    }
                }
            }
        } else {
            // Hidden for inpatient-free replies without fromH, or when the list is empty.
            newLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Blocking network call, run on the io scheduler from callMedCardApi. markTarget is fixed at
     * 1; HOME_HOSP sends hospId, and every other origin sends -1 in its place.
     */
    private GetMedCardsResp getMedCardsResp() {
        int markTargetStr = 1;
        if (isFrom == 0) {
            // isFrom=0，首页医院就诊卡管理
            return nioxApi.getMedCards(patientId, hospId, mode, markTargetStr, markSubType);
        } else {
            return nioxApi.getMedCards(patientId, -1, mode, markTargetStr, markSubType);
        }
    }

    /**
     * Calls queryPatients on an io thread with the app's HOSPITAL_ID, and handles the reply on the
     * main thread. Every early return and every error ends the chain here, so callMedCardApi is
     * never reached from this method and the list stays empty until onActivityResult refetches.
     */
    private void callQueryPatientsApi() {

        Observable.create(new Observable.OnSubscribe<GetPatientsResp>() {

            @Override
            public void call(Subscriber<? super GetPatientsResp> subscriber) {
                // Skips the network call if the subscriber has already gone, e.g. after the
                // lifecycle binding ended the subscription.
                if (!subscriber.isUnsubscribed()) {
                    try {
                        // A non-numeric HOSPITAL_ID makes parseInt throw inside the try, so it
                        // reaches onError like a network failure.
                        GetPatientsResp resp = nioxApi.queryPatients(-1, null, null, Integer.parseInt(NioxApplication.HOSPITAL_ID));
                        subscriber.onNext(resp);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).compose(this.<GetPatientsResp> bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetPatientsResp>() {

                    @Override
                    public void onCompleted() {
                        System.out.println();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetPatientsResp resp) {
                        hideWaitingDialog();
                        if (resp == null) {
                            return;
                        }

                        RespHeader header = resp.getHeader();
                        if (header == null) {
                            return;
                        }
                        int status = header.getStatus();
                        // Only header status 0 is treated as success; any other status stops
                        // without fetching cards.
                        boolean success = (status == 0);
                        if (!success) {
                            return;
                        }
                        int size = resp.getPatientsSize();
                        if (size == 0) {
                            return;
                        }
                        List<PatientDto> patients = resp.getPatients();
                        int index = 0;
                        for (int i = 0; i < size; i++) {
                            PatientDto patient = patients.get(i);
                            // Patient ids are strings, so the long is compared as text, e.g. 1234
                            // matches "1234". With no match, including patientId -1, index stays 0
                            // and the first patient is used.
                            if (String.valueOf(patientId).equals(patient.getPatientId())) {
                                index = i;
                                break;
                            }
                        }

                        try {
                            // An unparsable id from the server becomes -1, which is then sent to
                            // getMedCards.
                            patientId = Long.parseLong(patients.get(index).getPatientId());
                        } catch (Exception e) {
                            patientId = -1;
                        }

                        patientName = patients.get(index).getName();
                        // A non-empty name gives the medical_card_of string formatted with the
                        // name; an empty name falls back to "my cards".
                        if (!TextUtils.isEmpty(patientName)) {
                            // 第二个医疗卡
                            tvMedicalCard.setText(NXMedicalCardActivity.this.getString(R.string.medical_card_of, patientName));
                        } else {
                            // 第一个我的医疗卡
                            tvMedicalCard.setText(R.string.my_med_cards);
                        }

                        // Card loading is chained here, so it always runs with the patientId just
                        // resolved.
                        callMedCardApi();
                    }
                });

    }
    /**
     * Shows the waiting dialog and hides it in onCompleted or onError. Because onNext comes before
     * onCompleted, the list is redrawn before the dialog closes.
     */
    private void callMedCardApi() {
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<GetMedCardsResp>() {
            @Override
            public void call(Subscriber<? super GetMedCardsResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        Object resp = getMedCardsResp();
                        // A null reply is passed on as null, and onNext then changes nothing.
                        subscriber.onNext(resp == null ? null : (GetMedCardsResp) resp);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<GetMedCardsResp> bindToLifecycle())
                .subscribe(new Subscriber<GetMedCardsResp>() {

                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetMedCardsResp resp) {
                        if (resp != null) {
                            // 门诊卡
                            if (mode == 1) {
                                refreshMedCardsUi(resp);
                            }
                            // 住院卡
                            if (mode == 2) {
                                refreshInHospUi(resp);
                            }
                        }
                    }
                });
    }

    /**
     * 用来化住院卡页面.
     * 
     * @param resp GetMedCardsResp
     */
    private void refreshInHospUi(GetMedCardsResp resp) {
        if (resp != null) {
            // An empty inpatient list shows llNoCard and an empty adapter, like the outpatient
            // path.
            if (resp.getInpatientCards() != null && resp.getInpatientCards().size() != 0) {
                llNoCard.setVisibility(View.GONE);
                inpatientCardList = resp.getInpatientCards();
                inpatientCardAdapter = new NXInpatientCardAdapter(this, inpatientCardList);
                lvMedicalCardList.setAdapter(inpatientCardAdapter);

                // Setting a null divider removes the lines between rows.
                lvMedicalCardList.setDivider(null);
                // 住院卡listview点击
                lvMedicalCardList.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (!TextUtils.isEmpty(inpatientCardList.get(position).getPatientId())) {
                            patientId = Long.valueOf(inpatientCardList.get(position).getPatientId());
                        }
                        if (!TextUtils.isEmpty(inpatientCardList.get(position).getHospId())) {
                            hospId = Integer.valueOf(inpatientCardList.get(position).getHospId());
                        }
                        if (!TextUtils.isEmpty(inpatientCardList.get(position).getPatientName())) {
                            patientName = inpatientCardList.get(position).getPatientName();
                        }
                        if (!TextUtils.isEmpty(inpatientCardList.get(position).getHospName())) {
                            hospName = inpatientCardList.get(position).getHospName();
                        }
                        if (!TextUtils.isEmpty(inpatientCardList.get(position).getInpatientNo())) {
                            inPatientNo = inpatientCardList.get(position).getInpatientNo();
                        }
                        // 跳转到住院选择患者画面
                        Intent intent = new Intent(NXMedicalCardActivity.this, NXInHospitalCardActivity.class);
                        intent.putExtra("keyPatientId", patientId);
                        intent.putExtra("keyHospId", hospId);
                        // The detail screen always gets MODE 3 here, whatever this screen's mode
                        // is.
                        intent.putExtra("MODE", 3);
                        intent.putExtra("keyPatientName", patientName);
                        intent.putExtra("keyHospName", hospName);
                        intent.putExtra("inpatientNo", inPatientNo);
                        // Returning with result 2048 reloads the inpatient list.
                        startActivityForResult(intent, CARD_DETAILS);
                    }
                });

            } else {
                llNoCard.setVisibility(View.VISIBLE);
                inpatientCardList = new ArrayList<>();
                inpatientCardAdapter = new NXInpatientCardAdapter(this, inpatientCardList);
                lvMedicalCardList.setAdapter(inpatientCardAdapter);
            }
        }
    }

    /**
     * An empty reply shows llNoCard and hides the barcode panel; unlike refreshInHospUi, the list
     * adapter is left as it was.
     */
    private void refreshMedCardsUi(GetMedCardsResp resp) {
        if (resp != null) {

            if (resp.getMedCards() == null || resp.getMedCards().size() == 0) {
                llNoCard.setVisibility(View.VISIBLE);
                newLayout.setVisibility(View.GONE);
            } else {
                llNoCard.setVisibility(View.GONE);

                // medCardList is replaced before initUI, the adapter and the listeners are set up,
                // so all of them and showDialog read the new cards.
                medCardList = resp.getMedCards();

                initUI(medCardList);
                medicalCardAdapter = new NXMedicalCardAdapter(this, medCardList);
                lvMedicalCardList.setAdapter(medicalCardAdapter);

                lvMedicalCardList.setDivider(null);

                // A recharge tap in a row stores the card's id, mark type id and mark number in
                // the activity fields. Empty values keep the earlier ones.
                medicalCardAdapter.setRechargeListener(new NXMedicalCardAdapter.RechargeListener() {

                    @Override
                    public void onCharge(MedCardDto dto) {
                        if (dto != null) {
                            // 卡ID
                            if (dto.isSetCardId()) {
                                cardId = dto.getCardId();
                            }
                            // 获取卡的类型名称
                            if (!TextUtils.isEmpty(dto.getMarkTypeId())) {
                                markType = dto.getMarkTypeId();
                            }
                            // 卡号名称
                            if (!TextUtils.isEmpty(dto.getMarkNo())) {
                                markNo = dto.getMarkNo();
                            }

                        }
                    }
                });

                // Copies the clicked card into the shared fields, skipping empty or unset values,
                // so cardNo and barCode can carry over from an earlier click. hospId and patientId
                // are sent as strings, and the result comes back under CARD_DETAILS.
                lvMedicalCardList.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (!TextUtils.isEmpty(medCardList.get(position).getHospId())) {
                            hospId = Integer.valueOf(medCardList.get(position).getHospId());
                        }
                        if (!TextUtils.isEmpty(medCardList.get(position).getPatientId())) {
                            patientId = Long.valueOf(medCardList.get(position).getPatientId());
                        }
                        if (!TextUtils.isEmpty(medCardList.get(position).getPatientName())) {
                            patientName = medCardList.get(position).getPatientName();
                        }
                        if (medCardList.get(position).isSetCardId()) {
                            cardId = medCardList.get(position).getCardId();
                        }
                        if (medCardList.get(position).isSetIsDefault()) {
                            isDefault = medCardList.get(position).getIsDefault();
                        }
                        if (!TextUtils.isEmpty(medCardList.get(position).getHospName())) {
                            hospName = medCardList.get(position).getHospName();
                        }
                        if (!TextUtils.isEmpty(medCardList.get(position).getCardNo())) {
                            cardNo = medCardList.get(position).getCardNo();
                        }
                        if (!TextUtils.isEmpty(medCardList.get(position).getBarCode())) {
                            barCode = medCardList.get(position).getBarCode();
                        }
                        Intent intent = new Intent(NXMedicalCardActivity.this, NXEditEntityMedCardActivity.class);
                        intent.putExtra("hospId", String.valueOf(hospId));
                        intent.putExtra("patientId", String.valueOf(patientId));
                        intent.putExtra("patientName", patientName);
                        intent.putExtra(CARD_ID, cardId);
                        intent.putExtra(IS_DEFAULT, isDefault);
                        intent.putExtra(MODE, mode);
                        intent.putExtra("hospName", hospName);
                        intent.putExtra("card_no", cardNo);
                        intent.putExtra(BAR_CODE, barCode);
                        startActivityForResult(intent, CARD_DETAILS);
                    }
                });
            }
        }
    }

    /**
     * Builds the password dialog from dialog_pass_word and sizes it to dialogWidth from
     * adapterHeight. The soft keyboard is forced open, and both buttons close it again through
     * imm.
     */
    private void PassWordDialog() {
        // 获取自定义布局
        final View view = getLayoutInflater().inflate(R.layout.dialog_pass_word, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 设置自定义布局
        builder.setView(view);
        // 创建窗口
        builder.create();
        // 显示
        dialog = builder.show();
        // 设置参数,不设置弹窗和键盘都小
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is applied after show(), when the window and its attributes exist; without it
        // the dialog and keyboard appear small, as the comment above notes.
        params.width = dialogWidth;
        dialog.getWindow().setAttributes(params);
        // 设置取消无效果
        dialog.setCanceledOnTouchOutside(false);
        etPassword = (EditText) view.findViewById(R.id.et_password);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancel);
        // 设置EditText默认获取焦点
        etPassword.setFocusable(true);
        // 设置虚拟键盘
        imm = (InputMethodManager) etPassword.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 强制弹出
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        // 确定按钮
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 得到密码
                pwd = etPassword.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    // 清空密码
                    etPassword.setText(null);
                    // 取消键盘
                    imm.hideSoftInputFromWindow(etPassword.getWindowToken(), 0);
                    dialog.dismiss();
                }

            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消键盘
                imm.hideSoftInputFromWindow(etPassword.getWindowToken(), 0);
                dialog.dismiss();
            }
        });
    }

    /**
     * A bottom-anchored dialog that lists medCardList as it is when opened, with a button that
     * dismisses it.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_card, null);
        TextView cancel = (TextView) view.findViewById(R.id.btn);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);

        Window mWindow = dialog.getWindow();
        if (mWindow != null) {
            mWindow.setGravity(Gravity.BOTTOM);
            // A ColorDrawable built without a color is transparent, so the layout's own background
            // shows at the window edges.
            mWindow.setBackgroundDrawable(new ColorDrawable());
        }

        ListView lv = (ListView) view.findViewById(R.id.listview);
        lv.setAdapter(new LA<MedCardDto>(new LAI<MedCardDto>() {
            @Override
            public View getView(VH vh, List<MedCardDto> data, final MedCardDto vo, Context context, int position, View convertView, LayoutInflater inflater,
                    ViewGroup parent) {
                TextView title = vh.get(R.id.title);
                // Same choice as in initUI: a non-empty bar code replaces the card number, and
                // with neither the activity is finished.
                String num = vo.getCardNo();
                if (!TextUtils.isEmpty(vo.getBarCode())) {
                    num = vo.getBarCode();
                }
                if (TextUtils.isEmpty(num)) {
                    finish();
                }
                title.setText(String.format(getString(R.string.inpatient_no), num));
                TextView content = vh.get(R.id.content);
                String money = "";
                if (TextUtils.isEmpty(money)) {
                    money = getString(R.string.none_till_now);
                }
                content.setText(String.format(getString(R.string.record_no), money));
                View image = vh.get(R.id.image);

                int isDefault = vo.getIsDefault();
                // INVISIBLE rather than GONE keeps the marker's space, so default and other rows
                // stay aligned.
                if (isDefault == 1) {
                    image.setVisibility(View.VISIBLE);
                } else {
                    image.setVisibility(View.INVISIBLE);
                }

                return convertView;
            }
        }, medCardList, this, R.layout.item_dialog_card));

        // Unlike the password dialog, this one closes on a touch outside.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}

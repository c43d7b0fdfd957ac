/*
 * Shows and edits one patient's personal details in one of two modes: editing an existing patient
 * passed in the intent (HEALTHY_CARD) or adding a family member for a chosen relation
 * (ADD_MEMBER). onCreate first loads the list of paper (identity document) types, and only once a
 * default type is known does init pick the mode, fill the views and wire RxBinding listeners that
 * copy every edit into the shared patientDto. A ValueHolder snapshot taken when the screen is
 * filled lets the back arrow and the card rows detect unsaved edits and offer to save or discard
 * them. Saving validates through getStrId, then calls modifyPatient or addPatient on an IO thread.
 * On a zero status it may go on to upload an avatar, open card binding, or finish. Results from
 * the avatar, crop, contact, relation and card screens come back through onActivityResult and
 * update patientDto and the views.
 */
package com.neusoft.dxhospital.patient.main.user.member;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.NXHospServiceCode;
import com.neusoft.dxhospital.patient.main.hospital.inhospitals.NXInHospitalCardActivity;
import com.neusoft.dxhospital.patient.main.hospital.register.NXBindMedCardActivity;
import com.neusoft.dxhospital.patient.main.treatment.selectpatient.NXSelectPatientAdapter;
import com.neusoft.dxhospital.patient.main.user.imageselection.NXImageSelectorActivity;
import com.neusoft.dxhospital.patient.main.user.login.NXLoginActivity;
import com.neusoft.dxhospital.patient.main.user.modify.NXSelectAvatarActivity;
import com.neusoft.dxhospital.patient.main.user.modify.clipimage.ClipImageActivity;
import com.neusoft.dxhospital.patient.net.NXNetImplementation;
import com.neusoft.dxhospital.patient.net.interfaces.NXAPIErrorListener;
import com.neusoft.dxhospital.patient.net.models.NXModifyPatientReq;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.neusoft.dxhospital.patient.ui.widget.ActionSheet;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.neusoft.dxhospital.patient.utils.InputMethodUtils;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.neusoft.dxhospital.patient.utils.NXStartCameraUtils;
import com.neusoft.dxhospital.patient.utils.ValidateUtils;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.AddPatientResp;
import com.telralor.api1.tf.resp.DictData;
import com.telralor.api1.tf.resp.GetDictDataResp;
import com.telralor.api1.tf.resp.GetPatientsResp;
import com.telralor.api1.tf.resp.ModifyPatientResp;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.api1.tf.resp.PatientHeadResp;
import com.telralor.api1.tf.resp.RemovePatientResp;
import com.telralor.db.utils.FileUtils;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.JPushUtil;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.NXCacheUtils;
import com.telralor.logic.utils.NXPermissionUtil;
import com.telralor.logic.utils.NXThriftUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.telralor.logic.utils.ValidateIdentification;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Registered with the router under this path. Callers must pass either a PatientDto under
 * KEY_PATIENT_DTO or one of the Relation objects under KEY_RELATION, because init chooses the mode
 * and the starting model from exactly those extras.
 */
@Route(path = "/main/NXPersonalInfoActivity")
public class NXPersonalInfoActivity extends NXBaseActivity {

    private static final String TAG = "NXPersonalInfoActivity";

    /**
     * Value of isChildren, copied from the patient's isChild, that marks a child record. When it
     * matches and no paper number is set, the save paths take birth date and gender from the
     * on-screen labels instead of from the ID.
     */
    private static final String IS_CHILDREN = "1";
    /**
     * Window in milliseconds for throttleFirst on every click stream here. Only the first tap in
     * each 500 ms window passes, so a quick double tap cannot start two saves, two removals or
     * open the same screen twice.
     */
    private final static int THROTTLE_TIME = 500;

    public static final String AUTHORIZE = "2";//授权
    public static final String AUTHORIZING = "1";//授权中
    /**
     * Intent-extra and cache keys. KEY_PATIENT_DTO carries an existing patient in, KEY_RELATION a
     * relation object for adding a member, and KEY_CACHE_PATIENT_DTO is the NXCacheUtils key under
     * which the working patientDto is kept, so init and onResume can pick up the same object after
     * other screens return.
     */
    public final static String KEY_PATIENT_DTO = "keyPatientDto";
    public final static String KEY_CACHE_PATIENT_DTO = "personalInfoCachePatientDto";
    public final static String KEY_RELATION = "keyRelation";
    /**
     * Extras read back from the relation chooser in onActivityResult: RELATION_ID is the chosen
     * relation id and PIC_RES_ID a drawable resource id that updateClientRelation4HealthyCard then
     * shows as the avatar.
     */
    public final static String RELATION_ID = "relationId";
    public final static String PIC_RES_ID = "relationPicResId";
    public final static String REL_DESC_RES_ID = "relDescResId";
    public final static String KEY_FROM_CONSULT = "keyFromConsult";
    /**
     * Boolean extra sent with every launch of the relation chooser from this screen.
     */
    public final static String IS_FROM_PATIENT_INFO = "isFromPatientInfo";

    /**
     * Request codes. Both card screens (medical card and in-patient number) share
     * REQUEST_CODE_BIND_MEDCARD, so onActivityResult tells their outcomes apart only by
     * resultCode: 1 card bound, 31 in-patient number bound, 30 unbound. The permission codes are
     * matched in onRequestPermissionsResult to resume the action that asked.
     */
    static final int REQUEST_CODE_BIND_MEDCARD = 0x104;
    static final int REQUEST_CODE_PICK_CONTACT = 0x103;
    private static final int REQUEST_CODE_READ = 2;
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int REQUEST_CODE_SELECT_AVATAR = 27;
    private static final int REQUEST_CODE_READ_PHONE_STATE = 3;

    /*
     * 就诊卡
     */
    private static final int HEALTHY_CARD = 0;

    /*
     * 添加家庭成员
     */
    private static final int ADD_MEMBER = 1;

    //默认头像
    private int picResId = -1;

    private static LogUtils logUtil = LogUtils.getLog();

    /**
     * Every view field below is bound by id through ViewUtils.inject in onCreate and stays null
     * until that call, so nothing may touch them earlier.
     */
    @ViewInject(R.id.tv_title)
    private TextView tvTitle;
    @ViewInject(R.id.layout_previous)
    private LinearLayout layoutPrevious;
    @ViewInject(R.id.iv_id_type_arrow)
    private ImageView ivIDTypeArrow;//身份证右箭头
    @ViewInject(R.id.et_name_input)
    private EditText etNameInput;//姓名
    @ViewInject(R.id.et_phone_input)
    private EditText etPhoneInput;//手机号码
    @ViewInject(R.id.et_id_input)
    private EditText etIdInput;//身份证
    @ViewInject(R.id.tv_card_cnt)
    private TextView tvCardCnt;//就诊卡
    @ViewInject(R.id.ll_card_cnt)
    private RelativeLayout llCardCnt;
    @ViewInject(R.id.ll_gender)
    private LinearLayout llGender;//性别
    @ViewInject(R.id.ll_id_type)
    private LinearLayout llIDType;//证件类型
    @ViewInject(R.id.tv_id_type)
    private TextView tvIdType;//证件类型
    @ViewInject(R.id.tv_gender)
    private TextView tvGender;//性别
    @ViewInject(R.id.dp_born_date)
    private DatePicker dpBornDate;
    @ViewInject(R.id.ll_relation)
    private LinearLayout llRelation;//与就诊人关系
    @ViewInject(R.id.tv_relation)
    private TextView tvRelation;
    @ViewInject(R.id.ll_born_date)
    private LinearLayout llBornDate;
    @ViewInject(R.id.ll_born_date_item)
    private LinearLayout llBornDateItem;
    @ViewInject(R.id.tv_born_date)
    private TextView tvBornDate;
    @ViewInject(R.id.cb_age_leq_14)
    private CheckBox cbAgeLeq14;
    @ViewInject(R.id.ll_add_age_leq_14)
    private LinearLayout llAddAgeLeq14;
    @ViewInject(R.id.iv_avatar)
    private ImageView ivAvatar;
    @ViewInject(R.id.iv_avatar_arrow)
    private ImageView ivAvatarArrow;

    @ViewInject(R.id.ll_inhospital_num)
    private RelativeLayout llInhospitalNum;
    @ViewInject(R.id.tv_inhospital_num)
    private TextView tvInhospitalNum;
    @ViewInject(R.id.line_inhospital_num)
    private View line_inhospital_num;
    @ViewInject(R.id.btn_add)
    private TextView btnAdd;
    @ViewInject(R.id.btn_delete_member)
    private Button btnDeleteMember;
    @ViewInject(R.id.ll_add)
    private LinearLayout llAdd;
    @ViewInject(R.id.iv_phone_cancel)
    private ImageView ivPhoneCancel;
    @ViewInject(R.id.iv_id_cancel)
    private ImageView ivIdCancel;
    @ViewInject(R.id.iv_name_cancel)
    private ImageView ivNameCancel;
    @ViewInject(R.id.iv_relation)
    private ImageView ivRelation;
    @ViewInject(R.id.iv_name)
    private ImageView ivName;
    @ViewInject(R.id.et_address_input)
    private EditText etAddress;
    @ViewInject(R.id.line_card_cnt)
    private View line_card_cnt;
    @ViewInject(R.id.ll_avatar)
    private LinearLayout llAvatar;


    /**
     * The activity itself, kept so listeners and anonymous classes can build intents, dialogs and
     * preference calls without qualifying this.
     */
    private Context context;
    /*
     * 证件号码
     */
    private String idNoResult;
    /**
     * The unmasked paper number, stored when init4HealthyCard shows the masked form, so the real
     * value is still available while the field shows stars.
     */
    private String etIdInputTxt;
    /**
     * Relation id most recently returned by the relation chooser; passed straight to
     * updateClientRelation4HealthyCard.
     */
    private int relation;//关系
    /**
     * Set when the result with request code 159 and result code 951 arrives; onResume then puts
     * editResult into the ID field, makes it non-focusable and reloads patientDto from the cache.
     */
    private boolean updateUI = false;//更新UI
    private String editResult;//修改后的证件号码
    /**
     * Relation of the member being added, copied from the intent's Relation object in init.
     * init4HealthyCard treats the value 11 specially: the avatar gender then follows
     * NXFamilyMemberActivity.spouseGender.
     */
    private int relationId = -1;//关系ID
    /**
     * Set after a relation is chosen, so updateClientRelation4HealthyCard also replaces the avatar
     * with picResId; before that the avatar is left to the gender defaults.
     */
    private boolean updateRelation = false;//更新关系
    private String pId;
    /**
     * Paper types from the dictionary, in the same order as the items of cardTypeMenu, so a menu
     * position can index straight into this list.
     */
    protected List<DictData> idTypeList = null;
    private ActionSheet cardTypeMenu = null;
    /**
     * Pending card action: 1 bind a medical card, 2 bind an in-patient number, -1 none, 0 reset to
     * -1 by the edit save. It is set before verifyNP so that, if the user chooses to save first,
     * the save's success handler can still call bindMedCard; bindMedCard clears it back to -1.
     */
    private int medCardMode = -1;
    /**
     * Snapshot of patientDto taken when the screen is filled. It is compared with the live object
     * to detect unsaved edits, and copied back into it when the user discards them.
     */
    private ValueHolder valueHolder = null;//初始值
    private String nState;//2:授权 1:授权中
    private String baseName;
    /**
     * Working copy of the patient that every field listener writes into and that validation and
     * saving read. It is also stored in NXCacheUtils under KEY_CACHE_PATIENT_DTO so init and
     * onResume reuse the same object.
     */
    private PatientDto patientDto = null;
    long patientId;
    private String hospId = "";
    private int cardModeToAdd = -1;
    /**
     * Becomes true once the patient has a bound card or in-patient number; the name and ID
     * listeners then keep their clear buttons hidden so the locked fields cannot be emptied.
     */
    private boolean toGray = false;//卡已存在变灰
    /**
     * Dictionary id of the selected paper type. It starts as the first dictionary entry, is
     * stamped onto new patients in init, and is parsed with Integer.valueOf when
     * callModifyPatientApi and addPatient build requests.
     */
    private String type;//证件类型
    /**
     * Child flag as text, "0" by default; "1" (IS_CHILDREN) means a child record. init4HealthyCard
     * copies it from patientDto when the patient has one.
     */
    private String isChildren = "0";
    /**
     * Current mode, HEALTHY_CARD or ADD_MEMBER. Being static, it is shared by every instance and
     * keeps its value after this activity finishes. init only consults it when a cached patientDto
     * is found; otherwise it is set from the intent.
     */
    private static int actionType = 0;

    /**
     * Name picked from contacts. onResume sees it non-empty right after the picker returns, clears
     * it and skips rewiring listeners that one time.
     */
    private String displayName = null;
    /**
     * Digits of the picked contact's phone number. Once set, init4HealthyCard shows it in the
     * phone field instead of the stored or masked number.
     */
    private String phoneNo = null;


    /**
     * Picture and Profile * begin
     */
    public static final String TMP_PATH = "clip_temp.png";
    /**
     * Result code the relation chooser must return, together with request code
     * REQUSET_CODE_RELATION, for its RELATION_ID and PIC_RES_ID extras to be read.
     */
    public static final int RESULT_CODE_RELATION = 9966;
    public static final int REQUSET_CODE_RELATION = 6699;
    /**
     * Front and back image values returned with the 159/951 result; kept in these fields alongside
     * editResult and idNoResult.
     */
    private String picFront;
    private String picBack;
    /**
     * Picture and Profile * end
     */

    private ActionSheet.MenuItemClickListener itemClickListener = new ActionSheet.MenuItemClickListener() {
        @Override
        public void onItemClick(ActionSheet actionSheet, int itemPosition) {
            // Positions follow the order of the items added in showActionSheet: 0 default avatars,
            // 1 camera, 2 album. Changing that order without changing this switch sends taps to
            // the wrong action.
            switch (itemPosition) {
                case 0:
                    Intent intent = new Intent(NXPersonalInfoActivity.this, NXSelectAvatarActivity.class);
                    // The avatar chooser returns an image path under result_byte, which
                    // onActivityResult handles exactly like a crop result.
                    startActivityForResult(intent, REQUEST_CODE_SELECT_AVATAR);
                    break;
                case 1:
                    startCapture();
                    break;
                case 2:
                    startAlbum();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Applies a choice from the paper-type menu. The position indexes idTypeList because
     * formatDicData built the menu items from that list in order. Only the label and the type
     * field change here; patientDto receives the new type the next time the ID text changes, and
     * the add and modify requests read type directly.
     */
    private ActionSheet.MenuItemClickListener idTypeItemClickListener = new ActionSheet.MenuItemClickListener() {
        @Override
        public void onItemClick(ActionSheet actionSheet, int itemPosition) {
            DictData dictData = idTypeList.get(itemPosition);
            tvIdType.setText(dictData.getName());
            type = dictData.getDictId();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The menu for paper types is built before getIdTypeList because that method adds items to
        // cardTypeMenu and then calls init, which also needs the views injected just above.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ViewUtils.inject(this);
        context = this;
        cardTypeMenu = new ActionSheet(context);
        cardTypeMenu.setCancelButtonTitle(getString(R.string.cancle));
        cardTypeMenu.setItemClickListener(idTypeItemClickListener);
        cardTypeMenu.setCancelableOnTouchMenuOutside(true);
        // A failure while loading the type list is only logged; if it happens before init runs,
        // the fields stay empty and no listeners are wired by this path.
        try {
            getIdTypeList();
        } catch (Exception e) {
            logUtil.e(TAG, "init ERROR !!!", e);
        }
    }

    /**
     * 修改时返回提示对话框
     */
    private void showHintDialog() {
        // Save-or-discard prompt. Confirm re-runs the save by clicking btnAdd; give up copies the
        // snapshot back into patientDto and calls init, which redraws every field from the
        // restored values.
        AlertDialog dialog = new AlertDialog.Builder(NXPersonalInfoActivity.this)
                .setTitle(R.string.personal_dialog_title)
                .setMessage(R.string.personal_save_or_not)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        btnAdd.performClick();
                    }
                }).setNegativeButton(R.string.personal_give_up, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        valueHolder.reset(patientDto);
                        init();
                    }
                }).create();
        dialog.show();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts analytics session and page tracking for this screen; onPause ends both with the
        // same page name.
        MobclickAgent.onResume(NXPersonalInfoActivity.this);
        MobclickAgent.onPageStart(getString(R.string.nx_healthy_card_activity));
        // A non-empty displayName means this resume follows the contact picker, whose result
        // already filled the name and phone. The name is cleared and the listeners are not wired
        // again this time.
        if (!TextUtils.isEmpty(displayName)) {
            displayName = null;
        } else {
            // updateUI comes from the 159/951 result: the edited ID is shown read-only with its
            // clear button hidden, and patientDto is reloaded from the cache so it is the same
            // object init stored.
            if (updateUI) {
                etIdInput.setText(editResult);
                etIdInput.setFocusable(false);
                ivIdCancel.setVisibility(View.GONE);
                patientDto = (PatientDto) NXCacheUtils.getValue(KEY_CACHE_PATIENT_DTO);
            }
            // Wires all view listeners again on each resume that reaches this branch.
            setupObserver();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(NXPersonalInfoActivity.this);
        MobclickAgent.onPageEnd(getString(R.string.nx_healthy_card_activity));
    }

    @Override
    public void onBackPressed() {
        // Routes the hardware back key through the back arrow's handler, so unsaved edits are
        // checked and prompted for in the same way.
        layoutPrevious.performClick();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        logUtil.d(TAG, "in onActivityResult(), requestCode=" + requestCode + ", resultCode=" + resultCode);
        try {
            // Only RESULT_OK outcomes go through this switch. The relation and card screens answer
            // with their own result codes, which are checked separately below regardless of
            // RESULT_OK.
            if (RESULT_OK == resultCode) {
                switch (requestCode) {
                    // 7 is the album picker started by startAlbum; its outputList holds the chosen
                    // paths and only the first one is sent to cropping.
                    case 7:
                        List<String> pathList = data.getStringArrayListExtra("outputList");
                        startCropImageActivity(pathList.get(0));
                        break;
                    // 8 is the camera started by startCapture, which writes to TMP_PATH in
                    // external storage; the path built here must name that same file.
                    case 8:
                        startCropImageActivity(Environment.getExternalStorageDirectory() + "/clip_temp.png");
                        break;
                    // 27 (avatar chooser) and 9 (crop screen from startCropImageActivity) both
                    // return a file path under result_byte, which handleCropResult reads and
                    // uploads.
                    case REQUEST_CODE_SELECT_AVATAR:
                    case 9:
                        handleCropResult(data.getStringExtra("result_byte"));
                        break;
                    // Contact picker result from startContact; getContactInfo copies the name and
                    // a mobile number into the fields and patientDto.
                    case REQUEST_CODE_PICK_CONTACT:
                        getContactInfo(data);
                        break;
                }
            }

            // Relation chooser result: stores the relation and avatar resource, caches patientDto
            // so a later init finds it, then updates the relation label and avatar.
            if (requestCode == REQUSET_CODE_RELATION && resultCode == RESULT_CODE_RELATION) {
                try {
                    relation = data.getIntExtra(RELATION_ID, -1);
                    picResId = data.getIntExtra(PIC_RES_ID, -1);
                    // Caching the current patientDto lets init keep the same object and the static
                    // mode if the screen is rebuilt afterwards.
                    NXCacheUtils.setValue(KEY_CACHE_PATIENT_DTO, patientDto);
                    updateRelation = true;
                    updateClientRelation4HealthyCard(relation);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Result code 1 from a card screen means a medical card was bound: the number is
            // shown, cardCount becomes "1", and the identity fields are locked, because name, ID,
            // gender and birth date cannot be changed once a card is bound.
            if (REQUEST_CODE_BIND_MEDCARD == requestCode && 1 == resultCode) {
                String cardNo = data.getStringExtra("card_no");
                if (!TextUtils.isEmpty(cardNo)) {
                    tvCardCnt.setText(cardNo);
                    patientDto.setCardNo(cardNo);
                    patientDto.setCardCount("1");
                    etIdInput.setEnabled(false);
                    etNameInput.setEnabled(false);
                    tvIdType.setEnabled(false);
                    tvIdType.setClickable(false);
                    llGender.setClickable(false);
                    llBornDate.setClickable(false);
                    llBornDate.setEnabled(false);
                    llIDType.setClickable(false);
                    llIDType.setEnabled(false);
                    cbAgeLeq14.setEnabled(false);
                    cbAgeLeq14.setClickable(false);
                }
            }


            // Result code 31 means an in-patient number was bound; the number and count are stored
            // and the same identity fields are locked as for a card.
            if (REQUEST_CODE_BIND_MEDCARD == requestCode && 31 == resultCode) {
                String inpatientNo = data.getStringExtra("inpatientNo");
                if (!TextUtils.isEmpty(inpatientNo)) {
                    tvInhospitalNum.setText(inpatientNo);
                    patientDto.setInpatientNo(inpatientNo);
                    patientDto.setInpatientCount("1");
                    etIdInput.setEnabled(false);
                    etNameInput.setEnabled(false);
                    tvIdType.setEnabled(false);
                    tvIdType.setClickable(false);
                    llGender.setClickable(false);
                    llBornDate.setClickable(false);
                    llBornDate.setEnabled(false);
                    llIDType.setClickable(false);
                    llIDType.setEnabled(false);
                    cbAgeLeq14.setEnabled(false);
                    cbAgeLeq14.setClickable(false);
                }
            }

            //解绑卡
            if (REQUEST_CODE_BIND_MEDCARD == requestCode && 30 == resultCode) {
                tvCardCnt.setText("\u6682\u65e0");
                patientDto.setCardCount("0");
                etIdInput.setEnabled(true);
                etNameInput.setEnabled(true);
                tvIdType.setEnabled(true);
                tvIdType.setClickable(true);
                llGender.setClickable(true);
                llBornDate.setClickable(true);
                llBornDate.setEnabled(true);
                llIDType.setClickable(true);
                llIDType.setEnabled(true);
                cbAgeLeq14.setEnabled(true);
                cbAgeLeq14.setClickable(true);
            }

            // Result of a screen answering request code 159 with result code 951: the edited ID
            // text, two image values and idNoResult are kept, and onResume applies editResult to
            // the ID field.
            if (requestCode == 159 && resultCode == 951) {
                updateUI = true;
                editResult = data.getStringExtra("txt");
                picFront = data.getStringExtra("front");
                picBack = data.getStringExtra("back");
                idNoResult = data.getStringExtra("idNoResult");

            }
        } catch (Exception e) {
            logUtil.e(TAG, "in onActivityResult(), ERROR !!", e);
        }
        // Passed on to the base class after the local handling, whether or not that handling
        // threw.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each branch resumes the action whose permission request used that code, and only when
        // the first requested permission was granted; for the contact picker that first permission
        // is READ_PHONE_STATE.
        if (requestCode == REQUEST_CODE_CAMERA
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCapture();
        }

        if (requestCode == REQUEST_CODE_READ
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startAlbum();
        }

        if (requestCode == REQUEST_CODE_READ_PHONE_STATE
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startContact();
        }
    }

    private void init() {

        logUtil.d(TAG, "in init()");

        // A patient already in the cache means the screen is being rebuilt, for example after
        // discarding edits through showHintDialog, so the mode comes from the static actionType
        // instead of the intent.
        patientDto = (PatientDto) NXCacheUtils.getValue(KEY_CACHE_PATIENT_DTO);
        if (null == patientDto) {
            logUtil.d(TAG, "null == patientDto");
            // An incoming PatientDto means edit mode. The snapshot is taken from it before any
            // edits and the object is cached for later rebuilds.
            Serializable tmp = getIntent().getSerializableExtra(KEY_PATIENT_DTO);
            if (tmp instanceof PatientDto) {
                patientDto = (PatientDto) tmp;
                pId = patientDto.getPatientId();
                valueHolder = new ValueHolder(patientDto);
                NXCacheUtils.setValue(KEY_CACHE_PATIENT_DTO, patientDto);
                actionType = HEALTHY_CARD;
                init4HealthyCard(patientDto, false);
            } else {

                // Otherwise the intent must hold one of four Relation types. Each starts a blank
                // patient stamped with the selected paper type, takes relationId from the relation
                // and enters add mode. Only the NXFamilyMemberActivity variant also presets gender
                // to "1". If none matches, patientDto stays null.
                tmp = getIntent().getSerializableExtra(KEY_RELATION);
                if (tmp instanceof ChooseRelationAdapter.Relation) {
                    ChooseRelationAdapter.Relation relation = (ChooseRelationAdapter.Relation) tmp;
                    patientDto = new PatientDto();
                    patientDto.setPapersTypeId(type);
                    valueHolder = new ValueHolder(patientDto);
                    NXCacheUtils.setValue(KEY_CACHE_PATIENT_DTO, patientDto);
                    actionType = ADD_MEMBER;
                    relationId = relation.relationId;
                    init4AddFamilyMember(relation.relationId);
                } else if (tmp instanceof NXFamilyMemberActivity.Relation) {
                    NXFamilyMemberActivity.Relation relation = (NXFamilyMemberActivity.Relation) tmp;
                    patientDto = new PatientDto();
                    patientDto.setPapersTypeId(type);
                    patientDto.setGender("1");
                    valueHolder = new ValueHolder(patientDto);
                    NXCacheUtils.setValue(KEY_CACHE_PATIENT_DTO, patientDto);
                    actionType = ADD_MEMBER;
                    relationId = relation.relationId;
                    init4AddFamilyMember(relation.relationId);
                } else if (tmp instanceof NXSelectPatientAdapter.Relation) {
                    NXSelectPatientAdapter.Relation relation = (NXSelectPatientAdapter.Relation) tmp;
                    patientDto = new PatientDto();
                    patientDto.setPapersTypeId(type);
                    valueHolder = new ValueHolder(patientDto);
                    NXCacheUtils.setValue(KEY_CACHE_PATIENT_DTO, patientDto);
                    actionType = ADD_MEMBER;
                    relationId = relation.relationId;
                    init4AddFamilyMember(relation.relationId);
                } else if (tmp instanceof NXHealthyCardActivity.Relation) {
                    NXHealthyCardActivity.Relation relation = (NXHealthyCardActivity.Relation) tmp;
                    patientDto = new PatientDto();
                    patientDto.setPapersTypeId(type);
                    valueHolder = new ValueHolder(patientDto);
                    NXCacheUtils.setValue(KEY_CACHE_PATIENT_DTO, patientDto);
                    actionType = ADD_MEMBER;
                    relationId = relation.relationId;
                    init4AddFamilyMember(relation.relationId);
                }
            }
        } else {
            // On a rebuild the existing snapshot is kept when present, so unsaved-change detection
            // still compares with the values from the first fill rather than the edited ones.
            logUtil.d(TAG, "null != patientDto");
            if (actionType == HEALTHY_CARD) {
                init4HealthyCard(patientDto, false);
            }
            else if (ADD_MEMBER == actionType) {
                Serializable tmp = getIntent().getSerializableExtra(KEY_RELATION);
                if (tmp instanceof ChooseRelationAdapter.Relation) {
                    ChooseRelationAdapter.Relation relation = (ChooseRelationAdapter.Relation) tmp;
                    if (null == valueHolder) {
                        valueHolder = new ValueHolder(patientDto);
                    }
                    init4AddFamilyMember(relation.relationId);
                } else if (tmp instanceof NXFamilyMemberActivity.Relation) {
                    NXFamilyMemberActivity.Relation relation = (NXFamilyMemberActivity.Relation) tmp;
                    if (null == valueHolder) {
                        valueHolder = new ValueHolder(patientDto);
                    }
                    init4AddFamilyMember(relation.relationId);
                } else if (tmp instanceof NXSelectPatientAdapter.Relation) {
                    NXSelectPatientAdapter.Relation relation = (NXSelectPatientAdapter.Relation) tmp;
                    if (null == valueHolder) {
                        valueHolder = new ValueHolder(patientDto);
                    }
                    init4AddFamilyMember(relation.relationId);
                } else if (tmp instanceof NXHealthyCardActivity.Relation) {
                    NXHealthyCardActivity.Relation relation = (NXHealthyCardActivity.Relation) tmp;
                    if (null == valueHolder) {
                        valueHolder = new ValueHolder(patientDto);
                    }
                    init4AddFamilyMember(relation.relationId);
                }
            }
        }
        setupObserver();
    }

    private void setupObserver() {
        // All subscriptions are made in this fixed order inside one try; an exception in one of
        // them stops every later one from being made, and is only logged.
        try {
            setObserver4Add();
            setObserver4Previous();
            setupObserver4Name();
            setupObserver4Id();
            setupObserver4Phone();
            setObserver4CardCnt();
            setObserver4InhospitalNum();
            setObserver4Avatar();
            setObserver4Relation();
            setupObserver4Address();
            setObserver4DeleteMember();
            setObserver4IDType();
        } catch (Exception e) {
            logUtil.e(TAG, "in setupObserver(), !! ERROR !!", e);
        }
    }

    private void setObserver4Previous() {

        // Back arrow. The filter decides whether to finish at once. In edit mode it first stores
        // the patient's id as the current patient in preferences, then lets the click through only
        // if patientDto still matches the snapshot; otherwise it shows a dialog and returns false.
        RxView.clicks(layoutPrevious)
                .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .filter(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        Boolean b = false;
                        try {
                            if (HEALTHY_CARD == actionType) {
                                long patientId = (long) NXThriftUtils.getTypedValue(patientDto, "patientId", -1L);
                                if (patientId > 0L) {
                                    logUtil.d(TAG, "in setObserver4Previous(), patientId=" + patientId);
                                    NXThriftPrefUtils.putPatientId(context, "" + patientId);
                                }
                            }
                            boolean isSame = valueHolder.isSame(patientDto);
                            logUtil.d(TAG, "in setObserver4Previous(), isSame=" + isSame);
                            if (isSame) {
                                b = true;
                            } else {
                                // Discard copies the snapshot back and finishes; save clicks
                                // btnAdd, which runs the normal validate-and-save pipeline for the
                                // current mode.
                                AlertDialog dialog = new AlertDialog.Builder(NXPersonalInfoActivity.this)
                                        .setTitle(R.string.personal_dialog_title)
                                        .setMessage(R.string.personal_save_or_not)
                                        .setNegativeButton(R.string.delete_cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                valueHolder.reset(patientDto);
                                                dialog.dismiss();
                                                finish();
                                            }
                                        }).setPositiveButton(R.string.delete_confirm, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                btnAdd.performClick();
                                            }
                                        }).create();
                                dialog.show();
                            }
                        } catch (Exception e) {
                            logUtil.e(TAG, "in setObserver4Previous(), ERROR !!", e);
                        }
                        return b;
                    }
                }).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

    }

    private void setupObserver4Name() {
        RxTextView.afterTextChangeEvents(etNameInput)
                .compose(NXPersonalInfoActivity.this.<TextViewAfterTextChangeEvent>bindToLifecycle())
                .subscribe(new Action1<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void call(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                        try {

                            Editable s = textViewAfterTextChangeEvent.editable();
                            s.toString();
                            String inputStr = s.toString();

                            // Every edit goes straight into patientDto, so validation and saving
                            // read the model, not the view.
                            if (patientDto != null) {
                                patientDto.setName(inputStr);
                            }

                            // The clear icon is hidden for empty text and whenever the identity
                            // fields are locked (toGray).
                            if (TextUtils.isEmpty(inputStr) || inputStr.length() <= 0 || toGray) {
                                ivNameCancel.setVisibility(View.GONE);
                            } else {
                                ivNameCancel.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            logUtil.e(TAG, "in setupObserver4Name(), ERROR", e);
                        }
                    }
                });

        RxTextView.editorActionEvents(etNameInput)
                .compose(NXPersonalInfoActivity.this.<TextViewEditorActionEvent>bindToLifecycle())
                .subscribe(new Action1<TextViewEditorActionEvent>() {
                    @Override
                    public void call(TextViewEditorActionEvent textViewEditorActionEvent) {
                        // The keyboard's Next action moves focus to the phone field.
                        if (EditorInfo.IME_ACTION_NEXT == textViewEditorActionEvent.actionId()) {
                            etPhoneInput.requestFocus();
                        }
                    }
                });

        // Shows the soft keyboard when the field gains focus and hides it when the field loses
        // focus.
        RxView.focusChanges(etNameInput)
                .compose(NXPersonalInfoActivity.this.<Boolean>bindToLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        try {
                            if (aBoolean) {
                                InputMethodUtils.show(etNameInput);
                            } else {
                                InputMethodUtils.hide(etNameInput);
                            }
                        } catch (Exception e) {
                            logUtil.e(TAG, "in focusChanges(), ERROR !!", e);
                        }
                    }
                });

        setObservable4Cancel(ivNameCancel, etNameInput);
        //姓名右箭头
        RxView.clicks(ivName)
                .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        try {

                            // On Android 6.0 and later the contact picker opens only after both
                            // permissions are requested under REQUEST_CODE_READ_PHONE_STATE;
                            // onRequestPermissionsResult calls startContact when the first one is
                            // granted. Older versions open it directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                String[] PERMISSIONS_CAMERA = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS};
                                NXPermissionUtil.requestPermission(NXPersonalInfoActivity.this, PERMISSIONS_CAMERA, REQUEST_CODE_READ_PHONE_STATE);
                            } else {

                                startContact();
                            }

                        } catch (Exception e) {
                            logUtil.e(TAG, "onClickName ERROR !!!", e);
                        }
                    }
                });
    }

    private void startContact() {
        // Opens the system contact picker; the selected contact's URI returns under
        // REQUEST_CODE_PICK_CONTACT and getContactInfo reads its phone rows.
        Intent pickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        pickerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(pickerIntent, REQUEST_CODE_PICK_CONTACT);
    }

    private void setupObserver4Id() {
        RxTextView.afterTextChangeEvents(etIdInput)
                .compose(NXPersonalInfoActivity.this.<TextViewAfterTextChangeEvent>bindToLifecycle())
                .subscribe(new Action1<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void call(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                        Editable s = null;
                        try {
                            s = textViewAfterTextChangeEvent.editable();
                            String inputStr = s.toString();

                            // A '*' means the masked ID from maskIdBirth is on screen. Masking
                            // keeps the snapshot's length, so any edit changes that length and the
                            // whole text is deleted, forcing the user to type the full number: an
                            // 18-character masked ID shortened to 17 is cleared. Deleting re-fires
                            // this listener with empty text.
                            if (!TextUtils.isEmpty(inputStr) && inputStr.contains("*") && (TextUtils.isEmpty(valueHolder.papersNo) ? 0 : valueHolder.papersNo.length()) != inputStr.length()) {
                                s.delete(0, inputStr.length());
                            }
                            logUtil.d(TAG, "etIdInput! inputStr=" + inputStr + ", s=" + s.toString());

                            // Re-read because the delete above may have emptied the text.
                            inputStr = s.toString();

                            if (TextUtils.isEmpty(inputStr) || toGray) {
                                ivIdCancel.setVisibility(View.GONE);
                            } else {
                                ivIdCancel.setVisibility(View.VISIBLE);
                            }

                            // Masked text is never written into patientDto, so the real paper
                            // number from the snapshot stays in the model until a complete new
                            // number is typed.
                            if (patientDto != null && !inputStr.contains("*")) {
                                patientDto.setPapersTypeId(type);
                                patientDto.setPapersNo(inputStr);
                            }

                            boolean isValidId = false;
                            // Masked text counts as valid here because it stands for the number
                            // already stored.
                            if (inputStr != null && (inputStr.toString().contains("*") || ValidateIdentification.validate(inputStr))) {
                                isValidId = true;
                            }
                            if (isValidId) {
                                // Birth date and gender are derived only while adding a member and
                                // only when no card is bound (card count empty or zero or less);
                                // with a bound card the ID change alters nothing else.
                                if (TextUtils.isEmpty(patientDto.getCardCount())) {
                                    if (ADD_MEMBER == actionType) {
                                        //设置出生日期
                                        String birth = inputStr.length() == 18 ? inputStr.substring(6, 14) : "19" + inputStr.substring(6, 12);
                                        // The birth text came from the ID: characters 6-13 of an
                                        // 18-digit number, or "19" plus characters 6-11 of a
                                        // 15-digit one. It is parsed as yyyyMMdd and shown as
                                        // yyyy-MM-dd.
                                        final Date date = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(birth);
                                        final String dateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);

                                        tvBornDate.setText(dateStr);
                                        // In an 18-digit ID the character at index 16 decides
                                        // gender: odd gives male ("1"), even female ("0"). A 7
                                        // gives 7 % 2 = 1, male; a 4 gives 0, female.
                                        if (inputStr.length() == 18) {
                                            // 获取性别
                                            String num = inputStr.substring(16, 17);
                                            Integer number = Integer.parseInt(num);
                                            boolean gender = number % 2 == 1;
                                            tvGender.setText(gender ? getString(R.string.man)
                                                    : getString(R.string.woman));

                                            if (gender) {
                                                patientDto.setGender("1");
                                            } else {
                                                patientDto.setGender("0");
                                            }

                                        } else {
                                            // 获取性别: a 15-digit number's last digit (index 14) gives the sex
                                            String num = inputStr.substring(14, 15);
                                            Integer number = Integer.parseInt(num);
                                            boolean gender = number % 2 == 1;
                                            tvGender.setText(gender ? getString(R.string.man)
                                                    : getString(R.string.woman));

                                            if (gender) {
                                                patientDto.setGender("1");
                                            } else {
                                                patientDto.setGender("0");
                                            }
                                        }
                                        // The date picker is hidden because the birth date now
                                        // comes from the ID.
                                        dpBornDate.setVisibility(View.GONE);

                                    }
                                } else if (Integer.valueOf(patientDto.getCardCount()) > 0) {
                                } else {
                                    // A card count of zero or less is treated exactly like an
                                    // empty one.
                                    if (ADD_MEMBER == actionType) {
                                        //设置出生日期
                                        String birth = inputStr.length() == 18 ? inputStr.substring(6, 14) : "19" + inputStr.substring(6, 12);
                                        final Date date = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(birth);
                                        final String dateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);

                                        tvBornDate.setText(dateStr);
                                        if (inputStr.length() == 18) {
                                            // 获取性别
                                            String num = inputStr.substring(16, 17);

                                            Integer number = Integer.parseInt(num);
                                            boolean gender = number % 2 == 1;
                                            tvGender.setText(gender ? getString(R.string.man)
                                                    : getString(R.string.woman));

                                            if (gender) {
                                                patientDto.setGender("1");
                                            } else {
                                                patientDto.setGender("0");
                                            }

                                        } else {
                                            // 获取性别: a 15-digit number's last digit (index 14) gives the sex
                                            String num = inputStr.substring(14, 15);
                                            Integer number = Integer.parseInt(num);
                                            boolean gender = number % 2 == 1;
                                            tvGender.setText(gender ? getString(R.string.man)
                                                    : getString(R.string.woman));

                                            if (gender) {
                                                patientDto.setGender("1");
                                            } else {
                                                patientDto.setGender("0");
                                            }
                                        }
                                        dpBornDate.setVisibility(View.GONE);

                                    }
                                }
                            }

                        } catch (Exception e) {
                            logUtil.e(TAG, "in setupObserver4Id(), ERROR", e);
                        }

                    }

                });

        RxView.focusChanges(etIdInput)
                .compose(NXPersonalInfoActivity.this.<Boolean>bindToLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        logUtil.d(TAG, "etIdInput focusChanges, aBoolean=" + aBoolean);
                        try {
                            if (aBoolean) {
                                InputMethodUtils.show(etIdInput);
                            } else {
                                InputMethodUtils.hide(etIdInput);
                            }
                        } catch (Exception e) {
                            logUtil.e(TAG, "etIdInput focusChanges, ERROR !!", e);
                        }
                    }
                });

        // The clear icon empties the field, which re-fires the text listener above and so also
        // sets papersNo in patientDto to the empty string.
        setObservable4Cancel(ivIdCancel, etIdInput);

    }

    private void setupObserver4Address() {

        RxTextView.afterTextChangeEvents(etAddress)
                .compose(NXPersonalInfoActivity.this.<TextViewAfterTextChangeEvent>bindToLifecycle())
                .subscribe(new Action1<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void call(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                        try {
                            Editable s = textViewAfterTextChangeEvent.editable();
                            String inputStr = s.toString();
                            // Writes the address into patientDto on each change; if patientDto is
                            // null the exception is caught and logged.
                            patientDto.setAddress(inputStr);
                        } catch (Exception e) {
                            logUtil.e(TAG, "in setupObserver4Phone() ERROR", e);
                        }
                    }
                });

        // The keyboard show/hide and clear-button handling registered here are for the phone
        // field, not for the address field.
        RxView.focusChanges(etPhoneInput)
                .compose(NXPersonalInfoActivity.this.<Boolean>bindToLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        try {
                            if (aBoolean) {
                                InputMethodUtils.show(etPhoneInput);
                            } else {
                                InputMethodUtils.hide(etPhoneInput);
                            }
                        } catch (Exception e) {
                            logUtil.e(TAG, "etPhoneInput focusChanges, ERROR !!", e);
                        }
                    }
                });
        setObservable4Cancel(ivPhoneCancel, etPhoneInput);
    }

    private void setupObserver4Phone() {
        RxTextView.afterTextChangeEvents(etPhoneInput)
                .compose(NXPersonalInfoActivity.this.<TextViewAfterTextChangeEvent>bindToLifecycle())
                .subscribe(new Action1<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void call(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                        try {
                            Editable s = textViewAfterTextChangeEvent.editable();
                            String inputStr = s.toString();

                            // Same masking rule as the ID field: the masked phone from maskPhoneNo
                            // keeps the snapshot's length, so any edit to it clears the whole
                            // number and the user must type a new one.
                            if (!TextUtils.isEmpty(inputStr) && inputStr.contains("*") && (TextUtils.isEmpty(valueHolder.phoneNo) ? 0 : valueHolder.phoneNo.length()) != inputStr.length()) {
                                s.delete(0, inputStr.length());
                            }

                            logUtil.d(TAG, "etPhoneInput! inputStr=" + inputStr + ", s=" + s.toString());

                            inputStr = s.toString();

                            if (TextUtils.isEmpty(inputStr)) {
                                ivPhoneCancel.setVisibility(View.GONE);
                            } else {
                                ivPhoneCancel.setVisibility(View.VISIBLE);
                            }

                            // Masked text is not copied into patientDto, which therefore keeps the
                            // real stored number.
                            if (patientDto != null && !inputStr.contains("*")) {
                                patientDto.setPhoneNo(inputStr);
                            }
                        } catch (Exception e) {
                            logUtil.e(TAG, "in setupObserver4Phone() ERROR", e);
                        }
                    }
                });

        RxView.focusChanges(etPhoneInput)
                .compose(NXPersonalInfoActivity.this.<Boolean>bindToLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        try {
                            if (aBoolean) {
                                InputMethodUtils.show(etPhoneInput);
                            } else {
                                InputMethodUtils.hide(etPhoneInput);
                            }
                        } catch (Exception e) {
                            logUtil.e(TAG, "etPhoneInput focusChanges, ERROR !!", e);
                        }
                    }
                });
        setObservable4Cancel(ivPhoneCancel, etPhoneInput);
    }

    private void setObservable4Cancel(ImageView iv, final EditText ev) {
        // With either view missing no listener is made. The clear button only empties the field
        // and leaves updating patientDto to that field's text listener.
        if (iv != null && ev != null) {
            try {
                RxView.clicks(iv)
                        .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                ev.setText("");
                            }
                        });
            } catch (Exception e) {
                logUtil.e(TAG, "in setObservable4Cancel(), ERROR !!", e);
            }
        }
    }

    private void showWarnings() {
        // A card count that is missing or not a number stays 0 and is treated as no card bound.
        int cardCount = 0;
        try {
            cardCount = Integer.parseInt(patientDto.getCardCount());
        } catch (Exception e) {

        }

        //姓名或身份证号码修改后,患者已经享有服务,则提示用户
        if (valueHolder.isSame(patientDto.getName(), patientDto.getPapersNo()) || cardCount <= 0) {
            btnAdd.performClick();
        } else {
            AlertDialog dialog = new AlertDialog.Builder(NXPersonalInfoActivity.this)
                    .setMessage(getString(R.string.modify_personal_info_warnings))
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).setPositiveButton(R.string.summary_agree, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            callModifyPatientApi(1);
                        }
                    }).create();
            dialog.show();
        }
    }

    private void callModifyPatientApi(int removeMedCard) {
        // Builds a modify request from patientDto and sends it over the SSL service. Values still
        // holding their sentinel (-1, 0 or empty) are left unset in the request, and removeMedCard
        // is passed as isUnBindCards when it is zero or more.
        NXModifyPatientReq req = new NXModifyPatientReq();


        // The defaults below are sentinels; an exception while reading patientDto leaves the
        // remaining ones in place and the request is still sent.
        long patientId = 0;
        int relationId = 0;
        String name = null;
        int gender = -1;
        String phoneNo = null;
        String papersNo = null;
        int papersTypeId = -1;
        double stature = -1;
        double weight = -1;
        String bornDate = null;
        String address = null;
        String criticalIllness = null;
        String allergicHistory = null;
        String familyHistory = null;
        int bloodType = -1;
        int isChild = 0;
        try {
            showWaitingDialog();

            // Values come from patientDto through NXThriftUtils.getTypedValue with the last
            // argument as fallback; the id fallback "-1" parses to -1 and is then left out of the
            // request.
            String strPatiendId = NXThriftUtils.getTypedValue(patientDto, "patientId", "-1");
            patientId = Long.parseLong(strPatiendId);
            String strRelationId = NXThriftUtils.getTypedValue(patientDto, "relationId", "-1");
            relationId = Integer.parseInt(strRelationId);
            name = NXThriftUtils.getTypedValue(patientDto, "name", "");
            String strGender = NXThriftUtils.getTypedValue(patientDto, "gender", "-1");
            if (!TextUtils.isEmpty(strGender)) {
                gender = Integer.parseInt(strGender);
            }
            phoneNo = NXThriftUtils.getTypedValue(patientDto, "phoneNo", "");
            papersNo = NXThriftUtils.getTypedValue(patientDto, "papersNo", "");

            // Gender -1 means none was stored; it is then taken from the ID: female when getGender
            // returns the woman string, male in every other case.
            if (-1 == gender) {
                String idGender = ValidateIdentification.getGender(papersNo);
                if (getString(R.string.woman).equals(idGender)) {
                    gender = 0;
                } else {
                    gender = 1;
                }
            }

            String strStature = NXThriftUtils.getTypedValue(patientDto, "stature", "0");
            if (!TextUtils.isEmpty(strStature)) {
                stature = Double.parseDouble(strStature);
            }
            String strWeight = NXThriftUtils.getTypedValue(patientDto, "weight", "0");
            if (!TextUtils.isEmpty(strWeight)) {
                weight = Double.parseDouble(strWeight);
            }
            bornDate = NXThriftUtils.getTypedValue(patientDto, "bornDate", "");
            criticalIllness = NXThriftUtils.getTypedValue(patientDto, "criticalIllness", "");
            allergicHistory = NXThriftUtils.getTypedValue(patientDto, "allergicHistory", "");
            familyHistory = NXThriftUtils.getTypedValue(patientDto, "familyHistory", "");
            String strBloodType = NXThriftUtils.getTypedValue(patientDto, "bloodType", "-1");
            bloodType = Integer.parseInt(strBloodType);

            // For a child without a paper number the birth-date label, if a date was chosen (not
            // the health_card_must placeholder), is sent after conversion from yyyy-MM-dd to
            // yyyyMMdd.
            if (IS_CHILDREN.equals(isChildren) && !tvBornDate.getText().toString().equals(getString(R.string.health_card_must)) && TextUtils.isEmpty(papersNo)) {
                try {
                    bornDate = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(tvBornDate.getText().toString()));
                } catch (ParseException e) {
                    logUtil.e(TAG, e.getMessage());
                }
            }

            // Likewise gender for such a child comes from the gender label: the man string gives
            // 1, any other chosen label gives 0.
            if (IS_CHILDREN.equals(isChildren) && !tvGender.getText().toString().equals(getString(R.string.health_card_must)) && TextUtils.isEmpty(papersNo)) {
                if (tvGender.getText().toString().equals(getString(R.string.man))) {
                    gender = 1;
                } else {
                    gender = 0;
                }
            }

            if (IS_CHILDREN.equals(isChildren) && TextUtils.isEmpty(papersNo)) {
                if (!tvGender.getText().toString().equals(getString(R.string.health_card_must))) {
                    if (tvGender.getText().toString().equals(getString(R.string.man))) {
                        gender = 1;
                    } else {
                        gender = 0;
                    }
                }
            }

            // isChild comes from the patient when set. Otherwise, for an 18-digit ID, it is 1 when
            // the birth date in characters 6-13 is later than this same day 14 years ago, else 0:
            // someone born 13 years ago counts as a child, 15 years ago as an adult.
            if (patientDto.isSetIsChild()) {
                isChild = Integer.parseInt(patientDto.getIsChild());
            } else if (papersNo.length() == 18) {
                Calendar cal = Calendar.getInstance();
                Calendar temp = Calendar.getInstance();
                temp.set(cal.get(Calendar.YEAR) - 14, cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                long fourteenYearsAgo = temp.getTimeInMillis();
                // The ID's month is reduced by 1 because Calendar months start at 0.
                temp.set(Integer.parseInt(papersNo.substring(6, 10)), Integer.parseInt(papersNo.substring(10, 12)) - 1, Integer.parseInt(papersNo.substring(12, 14)));
                if (temp.getTimeInMillis() > fourteenYearsAgo) {
                    isChild = 1;//isChild 为0:添加成人 1:添加未成年人
                } else {
                    isChild = 0;
                }
            }
        } catch (Exception e) {
            System.out.println();
        }
        // A child is sent without a paper type (-1 is skipped below); everyone else gets the
        // selected dictionary type.
        if (isChild == 1) {
            papersTypeId = -1;
        } else {
            papersTypeId = Integer.valueOf(type);
        }

        // Each field is set only when it holds a real value, so unset values are left out of the
        // request instead of being sent as sentinels.
        if (patientId > 0L) {
            req.setPatientId(patientId);
        }
        if (!TextUtils.isEmpty(name)) {
            req.setName(name);
        }
        if (gender >= 0) {
            req.setGender(gender);
        }
        if (!TextUtils.isEmpty(phoneNo)) {
            req.setPhoneNo(phoneNo);
        }
        if (papersTypeId >= 0) {
            req.setPapersTypeId(papersTypeId);
        }
        if (!TextUtils.isEmpty(bornDate)) {
            req.setBornDate(bornDate);
        }
        if (!TextUtils.isEmpty(address)) {
            req.setAddress(address);
        }
        if (isChild >= 0) {
            req.setIsChild(isChild);
        }

        if (!TextUtils.isEmpty(papersNo)) {
            req.setPapersNo(papersNo);
        }

        // removeMedCard becomes the request's isUnBindCards value; showWarnings passes 1 after the
        // user agrees.
        if (removeMedCard >= 0) {
            req.setIsUnBindCards(removeMedCard);
        }

        // Attaches the network layer to this activity and initialises it with the configured host
        // and SSL port before the request is sent.
        NXNetImplementation.attachTo(context);
        NXNetImplementation.getNetwork().initialize(getString(R.string.host),getResources().getInteger(R.integer.ssl_port));

        // Only showLogin acts, opening the login screen; the other error callbacks do nothing
        // here.
        NXNetImplementation.getNetwork().setAPIErrorListener(new NXAPIErrorListener() {
            @Override
            public void onException(Exception e) {
            }

            @Override
            public void stopPushing() {

            }

            @Override
            public void showLogin() {
                Intent intent = new Intent(NXPersonalInfoActivity.this, NXLoginActivity.class);
                startActivity(intent);
            }

            @Override
            public void showHeaderMessage(String message) {
            }
        });
        showWaitingDialog();
        // The blocking request runs on an IO thread; the result is handled on the main thread, and
        // the subscription ends with the activity lifecycle.
        Observable<ModifyPatientResp> observable = Observable.create(new Observable.OnSubscribe<ModifyPatientResp>() {
            @Override
            public void call(Subscriber<? super ModifyPatientResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        ModifyPatientResp resp = NXNetImplementation.getNetwork().requestSslService(req);
                        subscriber.onNext(resp);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        });

        observable.compose(NXPersonalInfoActivity.this.<ModifyPatientResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ModifyPatientResp>() {
                    @Override
                    public void onCompleted() {
                        System.out.println();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(ModifyPatientResp resp) {

                        hideWaitingDialog();
                        if (resp != null) {
                            RespHeader header = resp.getHeader();
                            if (header != null) {
                                int status = header.getStatus();
                                // Status 0 is success: a toast and finish. Any other status, or an
                                // error, only hides the waiting dialog.
                                if (status == 0) {
                                    Toast.makeText(NXPersonalInfoActivity.this, R.string.health_card_modify_success, Toast.LENGTH_SHORT).show();
                                    finish();
                                }

                            }
                        }
                    }
                });
    }

    private void setObserver4Add() {
        // The extra save row llAdd exists only in edit mode, where it runs showWarnings instead of
        // a plain save.
        if (HEALTHY_CARD == actionType) {
            llAdd.setVisibility(View.VISIBLE);
            RxView.clicks(llAdd)
                    .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {

                            showWarnings();
                        }
                    });

        } else {
            llAdd.setVisibility(View.GONE);
        }

        btnAdd.requestFocus();
        // Edit-mode save pipeline: validate on the main thread, call modifyPatient on an IO
        // thread, then handle the response on the main thread, bound to the activity lifecycle.
        if (HEALTHY_CARD == actionType) {
            RxView.clicks(btnAdd)
                    .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .filter(new Func1<Void, Boolean>() {
                        @Override
                        public Boolean call(Void aVoid) {
                            logUtil.d(TAG, "in setObserver4Add(), filter thread= " + Thread.currentThread().getName());
                            int strId = getStrId();

                            // For a child record a missing paper number is allowed through. Any
                            // other message is shown as a toast and the click is dropped; -1 means
                            // every check passed.
                            if (R.string.invalid_id_enter == strId && IS_CHILDREN.equals(isChildren)) {
                                return true;
                            } else if (strId > 0) {
                                JPushUtil.showToast(getString(strId), context);
                                return false;
                            } else {
                                return true;
                            }
                        }

                    })
                    .observeOn(Schedulers.io())
                    .map(new Func1<Void, ModifyPatientResp>() {
                        @Override
                        public ModifyPatientResp call(Void aVoid) {
                            logUtil.d(TAG, "in setObserver4Add(), map thread= " + Thread.currentThread().getName());
                            try {
                                // A failure becomes null so the stream continues; onNext then only
                                // hides the waiting dialog.
                                return modifyPatient();
                            } catch (Exception e) {
                                logUtil.e(TAG, "in setObserver4Add(), modifyPatient ERROR !!", e);
                                return null;
                            }
                        }

                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(NXPersonalInfoActivity.this.<ModifyPatientResp>bindToLifecycle())
                    .subscribe(new Subscriber<ModifyPatientResp>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(ModifyPatientResp modifyPatientResp) {
                            try {
                                hideWaitingDialog();
                                if (null != modifyPatientResp) {
                                    RespHeader header = modifyPatientResp.getHeader();
                                    logUtil.d(TAG, "in setObserver4Add(), HEALTHY_CARD, subscribe thread= " + Thread.currentThread().getName() + ", header=" + header);
                                    if (null != header) {
                                        int status = header.getStatus();
                                        if (0 == status) {
                                            logUtil.d(TAG, "in setObserver4Add(), HEALTHY_CARD, subscribe thread= " + Thread.currentThread().getName() + ", header=" + header);
                                            // On success the edited patient becomes the current
                                            // patient in preferences.
                                            long patientId = (long) NXThriftUtils.getTypedValue(patientDto, "patientId", -1L);
                                            if (patientId > 0L) {
                                                logUtil.d(TAG, "in setObserver4Add(), patientId=" + patientId);
                                                NXThriftPrefUtils.putPatientId(context, "" + patientId);
                                            }

                                            // medCardMode above 0 means the save was started from
                                            // verifyNP's prompt before binding, so binding
                                            // continues now. 0 is reset to -1. -1, no pending
                                            // action, shows success and finishes.
                                            if (medCardMode > 0) {
                                                bindMedCard();
                                            } else if (0 == medCardMode) {
                                                medCardMode = -1;
                                            } else {

                                                JPushUtil.showToast(getString(R.string.health_card_modify_success), context);
                                                finish();
                                            }
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                logUtil.e(TAG, "in setObserver4Add(), ERROR !!", e);
                            }

                        }
                    });
        } else if (ADD_MEMBER == actionType) {

            // Add-member save pipeline, with the same threading as the edit one but calling
            // addPatient.
            RxView.clicks(btnAdd)
                    .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .filter(new Func1<Void, Boolean>() {
                        @Override
                        public Boolean call(Void aVoid) {
                            logUtil.d(TAG, "in setObserver4Add(), filter thread= " + Thread.currentThread().getName());
                            int strId = getStrId();

                            // With the under-14 box ticked, a missing paper number
                            // (invalid_id_enter) is accepted; every other message still blocks the
                            // save.
                            if (cbAgeLeq14.isChecked()) {
                                if (R.string.invalid_id_enter == strId) {
                                    return true;
                                } else if (strId > 0) {
                                    JPushUtil.showToast(getString(strId), context);
                                    return false;
                                } else {
                                    return true;
                                }
                            } else if (strId > 0) {
                                JPushUtil.showToast(getString(strId), context);
                                return false;
                            } else {
                                return true;
                            }
                        }
                    })
                    .observeOn(Schedulers.io())
                    .map(new Func1<Void, AddPatientResp>() {
                        @Override
                        public AddPatientResp call(Void aVoid) {
                            try {
                                return addPatient();//添加家庭成员
                            } catch (Exception e) {
                                logUtil.e(TAG, "in setObserver4Add(), addPatient ERROR !!", e);
                                return null;
                            }
                        }

                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(NXPersonalInfoActivity.this.<AddPatientResp>bindToLifecycle())
                    .subscribe(new Subscriber<AddPatientResp>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(AddPatientResp addPatientResp) {
                            try {
                                // The waiting dialog opened inside addPatient is hidden before the
                                // response is examined.
                                hideWaitingDialog();
                                RespHeader header = addPatientResp.getHeader();
                                logUtil.d(TAG, "in setObserver4Add(), ADD_MEMBER, subscribe thread= " + Thread.currentThread().getName() + ", header=" + header);
                                if (null != header) {
                                    if (0 == header.getStatus()) {
                                        try {
                                            // The new id from the response is stored in patientDto
                                            // and made the current patient, so the avatar upload
                                            // and card binding below can use it.
                                            String strPatientId = addPatientResp.getPatient().getPatientId();
                                            logUtil.d(TAG, "in setObserver4Add(), ADD_MEMBER, strPatientId=" + strPatientId);
                                            if (!TextUtils.isEmpty(strPatientId)) {
                                                long patientId = Long.parseLong(strPatientId);
                                                if (patientId > 0L) {
                                                    logUtil.d(TAG, "in setObserver4Add(), ADD_MEMBER, patientId=" + patientId);
                                                    patientDto.setPatientId(strPatientId);//设置就诊人ID
                                                    NXThriftPrefUtils.putPatientId(getApplicationContext(), "" + patientId);
                                                }
                                            }

                                            // Next step after creation: upload a chosen avatar
                                            // first (uploadAvater4AddMember then binds or
                                            // finishes), else continue a pending card bind, else
                                            // ask whether to bind a card now.
                                            if (null != headAvatarBytes) {
                                                uploadAvater4AddMember(strPatientId);
                                            } else if (medCardMode > 0) {
                                                bindMedCard();
                                            } else {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(NXPersonalInfoActivity.this);
                                                builder.setTitle(getString(R.string.dialog_title));
                                                builder.setMessage(NXPersonalInfoActivity.this.getString(R.string.dialog_bind_card));
                                                builder.setPositiveButton(getString(R.string.appointment_confirm), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        finish();
                                                        // is_from 2 marks this add-member launch of the bind
                                                        // screen; bindMedCard uses 1. The new id is passed
                                                        // as an int.
                                                        if (!TextUtils.isEmpty(strPatientId)) {
                                                            Intent intent = new Intent(NXPersonalInfoActivity.this, NXBindMedCardActivity.class);
                                                            intent.putExtra("hospId", NioxApplication.HOSPITAL_ID);
                                                            intent.putExtra("is_from", 2);
                                                            intent.putExtra("patientId", Integer.parseInt(strPatientId));
                                                            intent.putExtra("patientName", etNameInput.getText().toString());
                                                            intent.putExtra("hospName", NioxApplication.HOSPITAL_NAME);
                                                            startActivityForResult(intent, REQUEST_CODE_BIND_MEDCARD);
                                                        }
                                                    }
                                                });
                                                builder.setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        // Declining finishes with RESULT_OK for the caller.
                                                        setResult(RESULT_OK);
                                                        finish();
                                                    }
                                                });
                                                AlertDialog cardDialog = builder.create();
                                                cardDialog.show();
                                            }
                                        } catch (Exception e) {
                                            logUtil.e(TAG, "addPatient ERROR!!!", e);
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                logUtil.e(TAG, "addPatient ERROR !!", e);

                            }
                        }
                    });
        }
    }

    private int getStrId() {
        // Returns the string resource of the failed check, or -1 when all pass. Checks run in
        // order: name present and at most 20 characters, phone present and a valid cellphone, then
        // the paper number. Later steps may overwrite strId, so under_fourteen and
        // invalid_age_enter can replace earlier values.
        int strId = -1;
        try {
            String name = patientDto.getName();
            if (TextUtils.isEmpty(name)) {
                strId = R.string.invalid_name;
            } else if (20 < name.length()) {
                strId = R.string.invalid_name_long;
            } else {
                String phoneNo = patientDto.getPhoneNo();
                if (TextUtils.isEmpty(phoneNo)) {
                    strId = R.string.invalid_phone_enter;
                }
                else if (!ValidateUtils.checkCellphone(phoneNo)){
                    strId = R.string.telephone_error_hint;//手机号校验
                }
                else {
                    String id = patientDto.getPapersNo();
                    if (TextUtils.isEmpty(id)) {
                        // Without a paper number, a ticked under-14 box needs a birth date and a
                        // gender chosen (labels not the health_card_must placeholder); otherwise
                        // the result is invalid_id_enter, which the save filters let through for
                        // children.
                        if (cbAgeLeq14.isChecked()) {
                            if (tvBornDate.getText().toString().equals(getString(R.string.health_card_must))) {
                                strId = R.string.born_date_isempty;
                            } else if (tvGender.getText().toString().equals(getString(R.string.health_card_must))) {
                                strId = R.string.sex_isempty;
                            }
                        } else {
                            strId = R.string.invalid_id_enter;
                        }
                    } else if (!ValidateIdentification.validate(id)) {
                        strId = R.string.invalid_id;
                    } else {
                        // The gender implied by the ID is compared with the chosen one as display
                        // strings; an unset gender stays "-1" and never matches.
                        String idGender = ValidateIdentification.getGender(id);
                        String gender = patientDto.getGender();
                        String strSex = "-1";
                        if (!TextUtils.isEmpty(gender)) {
                            if ("0".equals(gender)) {
                                strSex = getString(R.string.woman);
                            } else {
                                strSex = getString(R.string.man);
                            }
                        }
                        int relationId = NXThriftUtils.getTypedValue(patientDto, "relationId", -1);
                        logUtil.d(TAG, "in setObserver4Add(), filter, gender=" + gender + ", idGender=" + idGender + ", relationId=" + relationId);
                        // A gender mismatch is ignored for relation ids 1, 8, 9 and 10.
                        if (!idGender.equals(strSex) && 1 != relationId && 8 != relationId&& 9 != relationId&& 10 != relationId) {
                            strId = R.string.invalid_sex;
                        } else {
                            // age stays -1, and the save is refused, unless a stored birth date
                            // or, failing that, a type "1" ID of 15 or 18 digits yields one.
                            int age = -1;
                            String bornDate = NXThriftUtils.getTypedValue(patientDto, "bornDate", "");
                            if (!TextUtils.isEmpty(bornDate)) {
                                DateUtils dateUtils = DateUtils.getInstance(NXPersonalInfoActivity.this);
                                Date date = dateUtils.getDateByYYYYMMDDString(bornDate);
                                age = DateUtils.getAge(date);
                                // For a stored child with a paper number, a stored birth date that
                                // differs from the ID's characters 6-13 is reported as a conflict
                                // between ID and birth date.
                                if (patientDto.isSetIsChild() && patientDto.getIsChild().equals("1") && !TextUtils.isEmpty(patientDto.getPapersNo())) {
                                    String birthday = patientDto.getPapersNo().substring(6, 14);
                                    if (!TextUtils.isEmpty(patientDto.getBornDate()) && !bornDate.equals(birthday)) {
                                        strId = R.string.id_conflict_with_gender_or_born_date;//身份证与性别或生日冲突
                                    }
                                }
                            } else if (patientDto.isSetPapersTypeId()) {
                                String paperTypeId = patientDto.getPapersTypeId();
                                if ("1".equals(paperTypeId) && !TextUtils.isEmpty(patientDto.getPapersNo())) {
                                    String papersNo = patientDto.getPapersNo();
                                    Date birth = getBirth(papersNo);
                                    if (null != birth) {
                                        DateUtils.getInstance(NXPersonalInfoActivity.this);
                                        age = DateUtils.getAge(birth);
                                    }
                                }
                            }
                            // checkID gives the current year minus the ID's birth year; more than
                            // 14 with the under-14 box ticked rejects the entry.
                            if (checkID(patientDto.getPapersNo()) > 14 && cbAgeLeq14.isChecked()) {
                                strId = R.string.under_fourteen;
                            }
                            if (age < 0) {
                                strId = R.string.invalid_age_enter;
                            }
                            logUtil.d(TAG, "in setObserver4Add(), filter, age=" + age);
                        }
                    }
                }
            }
        } catch (Exception e) {
            logUtil.e(TAG, "in getStrId(), ERROR !!", e);
        }
        return strId;
    }

    private void setObserver4CardCnt() {
        //就诊卡右箭头
        RxView.clicks(llCardCnt)
                .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .filter(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        // The mode is set before verifyNP so that a save chosen in its prompt
                        // still ends in bindMedCard.
                        medCardMode = 1; //绑卡模式
                        return verifyNP();
                    }
                })
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        bindMedCard();
                    }
                });
    }


    private void bindMedCard() {
        try {
            // Mode 1 opens medical-card binding, mode 2 the in-patient number screen. Both need a
            // saved patient (id above 0) and share REQUEST_CODE_BIND_MEDCARD, so their outcomes
            // are told apart by result code.
            if (1 == medCardMode) {
                //绑卡模式
                String strPatiendId = NXThriftUtils.getTypedValue(patientDto, "patientId", "-1");
                long patientId = Long.parseLong(strPatiendId);
                logUtil.d(TAG, "in bindMedCard(), patientId=" + patientId);
                if (patientId > 0L) {
                    Intent intent = new Intent(context, NXBindMedCardActivity.class);
                    intent.putExtra("hospId", NioxApplication.HOSPITAL_ID);
                    intent.putExtra("is_from", 1);
                    // The patient id is narrowed to int for this screen, while the in-patient
                    // screen receives it as a long.
                    intent.putExtra("patientId", (int) patientId);
                    intent.putExtra("patientName", etNameInput.getText().toString());
                    intent.putExtra("hospName", NioxApplication.HOSPITAL_NAME);
                    startActivityForResult(intent, REQUEST_CODE_BIND_MEDCARD);
                }
            } else if (2 == medCardMode) {
                String strPatiendId = NXThriftUtils.getTypedValue(patientDto, "patientId", "-1");
                long patientId = Long.parseLong(strPatiendId);
                logUtil.d(TAG, "in setObserver4InhospitalNum(), patientId=" + patientId);
                if (patientId > 0L) {
                    Intent intent = new Intent(context, NXInHospitalCardActivity.class);
                    intent.putExtra("keyPatientId", patientId);
                    intent.putExtra("keyHospId", NioxApplication.HOSPITAL_ID);
                    intent.putExtra("keyPatientName", etNameInput.getText().toString());
                    intent.putExtra("keyHospName", NioxApplication.HOSPITAL_NAME);
                    startActivityForResult(intent, REQUEST_CODE_BIND_MEDCARD);
                }
            }
            // The pending action is cleared whether or not a screen was opened, so a later save
            // will not reopen it.
            medCardMode = -1;
        } catch (Exception e) {
            logUtil.e(TAG, "in bindMedCard(), ERROR !!", e);
        }
    }

    @NonNull
    private Boolean verifyNP() {
        // Returns true only when patientDto still matches the snapshot. Otherwise it returns false
        // at once and shows a prompt: give up restores the snapshot; confirm saves via btnAdd,
        // whose success handler then continues with the pending medCardMode. Errors also return
        // false.
        Boolean b = false;
        try {
            boolean isSame = valueHolder.isSame(patientDto);
            logUtil.d(TAG, "in setObserver4Previous(), isSame=" + isSame);
            if (!isSame) {
                new AlertDialog.Builder(NXPersonalInfoActivity.this)
                        .setTitle(R.string.personal_dialog_title)
                        .setMessage(R.string.personal_save_or_not)
                        .setNegativeButton(R.string.personal_give_up, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                valueHolder.reset(patientDto);
                                dialog.dismiss();
                            }
                        }).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                btnAdd.performClick();
                            }
                        }).show();
            } else {
                b = true;
            }
        } catch (Exception e) {
            logUtil.e(TAG, "in verifyNP(), ERROR !!", e);
        }
        return b;
    }

    private void setObserver4InhospitalNum() {
        RxView.clicks(llInhospitalNum)
                .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .filter(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        // Mode 2 means the in-patient number; it is set first for the same reason
                        // as in setObserver4CardCnt.
                        medCardMode = 2; //住院号模式
                        return verifyNP();
                    }
                })
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        bindMedCard();
                    }
                });
    }

    private void setObserver4IDType() {
        RxView.clicks(llIDType)
                .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Shows the paper-type menu built in onCreate and filled by getIdTypeList;
                        // a choice is applied by idTypeItemClickListener.
                        NXPersonalInfoActivity.this.setTheme(R.style.ActionSheet);
                        showActionSheetForIDType();
                    }
                });
    }

    private void setObserver4Avatar() {
        //点击修改头像
        RxView.clicks(llAvatar)
                .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Three-item avatar menu; itemClickListener maps the positions to actions.
                        NXPersonalInfoActivity.this.setTheme(R.style.ActionSheet);
                        showActionSheet();
                    }

                });
    }

    private void setObserver4Relation() {
        // In add mode the relation can always be changed. In edit mode the row is disabled once a
        // card or in-patient number is bound. Both open the chooser with the spouse gender, and
        // its answer arrives under REQUSET_CODE_RELATION.
        if (ADD_MEMBER == actionType) {
            RxView.clicks(llRelation)
                    .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {

                            Intent intent = new Intent(context, NXChooseRelationActivity.class);
                            intent.putExtra("keySpouseGender", NXFamilyMemberActivity.spouseGender);
                            intent.putExtra(IS_FROM_PATIENT_INFO, true);

                            startActivityForResult(intent, REQUSET_CODE_RELATION);


                        }
                    });
        } else {
            if (HEALTHY_CARD == actionType) {

                // Integer.valueOf needs both counts to be numeric strings here.
                if (Integer.valueOf(patientDto.getCardCount()) > 0 || Integer.valueOf(patientDto.getInpatientCount()) > 0) {
                    llRelation.setEnabled(false);
                } else {
                    llRelation.setEnabled(true);
                }

                RxView.clicks(llRelation)
                        .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                        .compose(NXPersonalInfoActivity.this.<Void>bindToLifecycle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                Intent intent = new Intent(context, NXChooseRelationActivity.class);
                                intent.putExtra("keySpouseGender", NXFamilyMemberActivity.spouseGender);
                                intent.putExtra(IS_FROM_PATIENT_INFO, true);

                                startActivityForResult(intent, REQUSET_CODE_RELATION);

                            }
                        });
            }
        }
    }

    private void setObserver4DeleteMember() {

        RxView.clicks(btnDeleteMember)
                .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        new AlertDialog.Builder(NXPersonalInfoActivity.this)
                                .setTitle(R.string.personal_dialog_title)
                                .setMessage(R.string.delete_tip)
                                .setNegativeButton(R.string.delete_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton(R.string.delete_confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, int which) {

                                        // Removal runs on an IO thread; removePatient shows the
                                        // waiting dialog first.
                                        Observable<RemovePatientResp> observable = Observable.create(new Observable.OnSubscribe<RemovePatientResp>() {
                                            @Override
                                            public void call(Subscriber<? super RemovePatientResp> subscriber) {
                                                try {
                                                    String strPatientId = NXThriftUtils.getTypedValue(patientDto, "patientId", "-1");
                                                    long patientId = Long.parseLong(strPatientId);
                                                    RemovePatientResp resp = removePatient(patientId);
                                                    // A null response completes without onNext, so the
                                                    // screen stays open.
                                                    if (resp != null && !subscriber.isUnsubscribed()) {
                                                        subscriber.onNext(resp);
                                                        subscriber.onCompleted();
                                                    } else if (!subscriber.isUnsubscribed()) {
                                                        subscriber.onCompleted();
                                                    }
                                                } catch (Exception e) {
                                                    logUtil.e(TAG, "in setObserver4DeleteMember(), ERROR !!", e);
                                                    if (!subscriber.isUnsubscribed()) {
                                                        subscriber.onError(e);
                                                    }
                                                }
                                            }
                                        });

                                        observable.subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Subscriber<RemovePatientResp>() {
                                                    @Override
                                                    public void onCompleted() {
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        hideWaitingDialog();
                                                    }

                                                    @Override
                                                    public void onNext(RemovePatientResp removePatientResp) {
                                                        try {
                                                            hideWaitingDialog();
                                                            RespHeader header = removePatientResp.getHeader();
                                                            if (null != header) {
                                                                if (0 == header.getStatus()) {

                                                                    // If the removed patient was the current one in
                                                                    // preferences, the current patient is reset to "-1".
                                                                    String strPatientId = NXThriftPrefUtils.getPatientId(context);
                                                                    long currentPatientId = Long.parseLong(strPatientId);

                                                                    String strPatientId2 = NXThriftUtils.getTypedValue(patientDto, "patientId", "-1");
                                                                    long patientId = Long.parseLong(strPatientId2);

                                                                    if (currentPatientId > 0L && (currentPatientId == patientId)) {
                                                                        NXThriftPrefUtils.putPatientId(context, "-1");
                                                                    }
                                                                    dialog.dismiss();
                                                                    finish();
                                                                }
                                                            }

                                                        } catch (Exception e) {
                                                            logUtil.e(TAG, "in setObserver4DeleteMember(), ERROR !!", e);
                                                        }

                                                    }
                                                });
                                    }
                                }).show();
                    }
                });


    }

    private void init4HealthyCard(PatientDto patientDto, boolean isAdd) {
        // Fills every field from the given patient and, when no card or in-patient number is
        // bound, makes birth date and gender editable. isAdd true skips the avatar.
        // init4AddFamilyMember also calls this and then overrides parts of the result.
        logUtil.d(TAG, "in init4HealthyCard(), patientDto=" + patientDto);
        try {
            tvTitle.setText(R.string.personal_info);
            llCardCnt.setVisibility(View.VISIBLE);
            llInhospitalNum.setVisibility(View.VISIBLE);
            line_inhospital_num.setVisibility(View.VISIBLE);
            line_card_cnt.setVisibility(View.VISIBLE);

            ivRelation.setVisibility(View.GONE);

            // Gender defaults to male (1) for the default avatar; for relation 11 it follows
            // NXFamilyMemberActivity.spouseGender instead.
            String gender = NXThriftUtils.getTypedValue(patientDto, "gender", "1");
            int iGender = 1;
            try {
                iGender = Integer.parseInt(gender);
            } catch (Exception e) {
                logUtil.e(TAG, "in init4HealthyCard(), gender", e);
            }
            String headUrl = NXThriftUtils.getTypedValue(patientDto, "patientHead", "");
            if(11 == relationId){
                if(NXFamilyMemberActivity.spouseGender == 0){
                    iGender = 0;
                }else {
                    iGender = 1;
                }
            }
            if (!isAdd) {

                // relationId - 1 is passed as the relation index, which
                // updateClientPic4HealthyCard only logs.
                updateClientPic4HealthyCard(ivAvatar, headUrl, relationId - 1, iGender);

            }

            String name = NXThriftUtils.getTypedValue(patientDto, "name", "");
            baseName = name;
            if (!TextUtils.isEmpty(name)) {

                etNameInput.setText(name);

            } else {
                etNameInput.setText("");
            }

            String phoneNo = NXThriftUtils.getTypedValue(patientDto, "phoneNo", "");
            // An unchanged phone number is shown masked, a changed one in full, so the user sees
            // what they typed.
            if (!phoneNo.equals(valueHolder.phoneNo)) {
                etPhoneInput.setText(phoneNo);

            } else {
                etPhoneInput.setText(maskPhoneNo(valueHolder.phoneNo));
            }

            // A number taken from the contact picker overrides both.
            if (!TextUtils.isEmpty(this.phoneNo)) {
                etPhoneInput.setText(this.phoneNo);
            }

            // isChildren follows the patient's stored child flag when there is one; otherwise it
            // keeps its previous value.
            if (!TextUtils.isEmpty(patientDto.getIsChild())) {
                isChildren = patientDto.getIsChild();
            }

            boolean isNameSet = false;
            // Only paper type "1" with a number is shown. An unchanged number is masked by
            // maskIdBirth, with the real one kept in etIdInputTxt; other types leave the field
            // empty.
            if (patientDto.isSetPapersTypeId()) {
                String paperTypeId = patientDto.getPapersTypeId();
                if ("1".equals(paperTypeId) && !TextUtils.isEmpty(patientDto.getPapersNo())) {
                    String papersNo = patientDto.getPapersNo();
                    if (!papersNo.equals(valueHolder.papersNo)) {
                        etIdInput.setText(papersNo);
                    } else {
                        pId = patientDto.getPatientId();
                        etIdInputTxt = valueHolder.papersNo;
                        etIdInput.setText(maskIdBirth(valueHolder.papersNo));
                    }
                    isNameSet = true;
                }
            }
            if (!isNameSet) {
                etIdInput.setText("");
            }


            // The card and in-patient rows start with the none_till_now text; the real numbers
            // replace it below only when the counts are above 0.
            String none = getResources().getString(R.string.none_till_now);
            String cardCnt = NXThriftUtils.getTypedValue(patientDto, "cardCount", none);
            String cardNo = NXThriftUtils.getTypedValue(patientDto, "cardNo", none);
            tvCardCnt.setText(none);


            String inpatientNo = NXThriftUtils.getTypedValue(patientDto, "inpatientNo", none);
            String inhospitalNum = NXThriftUtils.getTypedValue(patientDto, "inpatientCount", none);
            tvInhospitalNum.setText(none);


            // bornDate is stored as yyyyMMdd and displayed as yyyy-MM-dd.
            tvBornDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(patientDto.getBornDate())));

            if (patientDto.isSetGender()) {
                tvGender.setText(patientDto.getGender().equals("1") ? getString(R.string.man)
                        : getString(R.string.woman));
            }

            String addressTmp = NXThriftUtils.getTypedValue(patientDto, "address", none);
            if (patientDto.isSetAddress()) {
                etAddress.setText(addressTmp);
            }

            // Birth date and gender are editable only when the card count is zero or less, or when
            // it is missing and the in-patient count is zero or less.
            if (!TextUtils.isEmpty(patientDto.getCardCount())) {
                if (Integer.valueOf(patientDto.getCardCount()) <= 0) {
                    // Tapping the birth-date row hides the keyboard and toggles the date picker.
                    RxView.clicks(llBornDateItem).throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(NXPersonalInfoActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            if (dpBornDate.getVisibility() == View.VISIBLE) {
                                dpBornDate.setVisibility(View.GONE);
                            } else {
                                dpBornDate.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    // With a date already shown, the picker opens on it. Its range runs from 14
                    // years ago (box ticked) or 150 years ago up to now.
                    if(!tvBornDate.getText().toString().equals(getString(R.string.health_card_must))){
                        Calendar cal = Calendar.getInstance();
                        Calendar temp = Calendar.getInstance();
                        if (cbAgeLeq14.isChecked()) {
                            temp.set(cal.get(Calendar.YEAR) - 14, cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                        } else {
                            temp.set(cal.get(Calendar.YEAR) - 150, cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                        }
                        dpBornDate.setMinDate(temp.getTimeInMillis());
                        dpBornDate.setMaxDate(System.currentTimeMillis());
                        // The year is the first four characters; the month sits between index 5
                        // and the last '-', the day after it. For text ending -03-07 the picker
                        // gets month 2, since its months are zero-based, and day 7.
                        int year = Integer.valueOf(tvBornDate.getText().toString().substring(0, 4));
                        int month = Integer.valueOf(tvBornDate.getText().toString().substring(5, tvBornDate.getText().toString().lastIndexOf("-")));
                        int day = Integer.valueOf(tvBornDate.getText().toString().substring(tvBornDate.getText().toString().lastIndexOf("-") + 1));
                        dpBornDate.init(year, month - 1, day, new DatePicker.OnDateChangedListener() {
                            @Override
                            public void onDateChanged(DatePicker datePicker, int year, int monthOfYear,
                                                      int dayOfMonth) {
                                // Picked dates are written back as year-month-day with month and
                                // day padded by format: month index 2 becomes "03".
                                tvBornDate.setText(String.format("%1$s-%2$s-%3$s",
                                        year, format(monthOfYear + 1), format(dayOfMonth)));
                            }
                        });
                        // patientDto keeps the date without dashes, i.e. yyyyMMdd; the placeholder
                        // case falls back to characters 6-13 of the paper number.
                        if(!tvBornDate.getText().toString().equals(getString(R.string.health_card_must))) {
                            patientDto.setBornDate(tvBornDate.getText().toString().replace("-", "").trim());
                        }else{
                            patientDto.setBornDate(patientDto.getPapersNo().substring(6,14));
                        }
                    }else{
                        Calendar cal = Calendar.getInstance();
                        Calendar temp = Calendar.getInstance();
                        if (cbAgeLeq14.isChecked()) {
                            temp.set(cal.get(Calendar.YEAR) - 14, cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                        } else {
                            temp.set(cal.get(Calendar.YEAR) - 150, cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                        }
                        dpBornDate.setMinDate(temp.getTimeInMillis());
                        dpBornDate.setMaxDate(System.currentTimeMillis());
                        // With no date chosen yet, the picker starts at today.
                        dpBornDate.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), new DatePicker.OnDateChangedListener() {
                            @Override
                            public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                                      int dayOfMonth) {
                                tvBornDate.setText(String.format("%1$s-%2$s-%3$s",
                                        year, format(monthOfYear + 1), format(dayOfMonth)));
                            }
                        });
                        if(!tvBornDate.getText().toString().equals(getString(R.string.health_card_must))) {
                            patientDto.setBornDate(tvBornDate.getText().toString().replace("-", "").trim());
                        }else{
                            patientDto.setBornDate(patientDto.getPapersNo().substring(6,14));
                        }
                    }
                    // The gender row opens the male/female sheet.
                    RxView.clicks(llGender).throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {

                            showChooseSexPage();
                        }
                    });
                }
            } else if (!TextUtils.isEmpty(patientDto.getInpatientCount()) && Integer.valueOf(patientDto.getInpatientCount()) <= 0) {
                // The same date and gender editing as above, for a patient whose card count is
                // missing but whose in-patient count is zero or less.
                RxView.clicks(llBornDateItem).throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(NXPersonalInfoActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        if (dpBornDate.getVisibility() == View.VISIBLE) {
                            dpBornDate.setVisibility(View.GONE);
                        } else {
                            dpBornDate.setVisibility(View.VISIBLE);
                        }
                    }
                });
                if(!tvBornDate.getText().toString().equals(getString(R.string.health_card_must))){
                        Calendar cal = Calendar.getInstance();
                        Calendar temp = Calendar.getInstance();
                        if (cbAgeLeq14.isChecked()) {
                            temp.set(cal.get(Calendar.YEAR) - 14, cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                        } else {
                            temp.set(cal.get(Calendar.YEAR) - 150, cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                        }
                        dpBornDate.setMinDate(temp.getTimeInMillis());
                        dpBornDate.setMaxDate(System.currentTimeMillis());
                        int year = Integer.valueOf(tvBornDate.getText().toString().substring(0, 4));
                        int month = Integer.valueOf(tvBornDate.getText().toString().substring(5, tvBornDate.getText().toString().lastIndexOf("-")));
                        int day = Integer.valueOf(tvBornDate.getText().toString().substring(tvBornDate.getText().toString().lastIndexOf("-") + 1));
                        dpBornDate.init(year, month - 1, day, new DatePicker.OnDateChangedListener() {
                            @Override
                            public void onDateChanged(DatePicker datePicker, int year, int monthOfYear,
                                                      int dayOfMonth) {
                                tvBornDate.setText(String.format("%1$s-%2$s-%3$s",
                                        year, format(monthOfYear + 1), format(dayOfMonth)));
                            }
                        });
                        if(!tvBornDate.getText().toString().equals(getString(R.string.health_card_must))) {
                            patientDto.setBornDate(tvBornDate.getText().toString().replace("-", "").trim());
                        }else{
                            patientDto.setBornDate(patientDto.getPapersNo().substring(6,14));
                        }
                    }else{
                        Calendar cal = Calendar.getInstance();
                        Calendar temp = Calendar.getInstance();
                        if (cbAgeLeq14.isChecked()) {
                            temp.set(cal.get(Calendar.YEAR) - 14, cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                        } else {
                            temp.set(cal.get(Calendar.YEAR) - 150, cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                        }
                        dpBornDate.setMinDate(temp.getTimeInMillis());
                        dpBornDate.setMaxDate(System.currentTimeMillis());
                        dpBornDate.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), new DatePicker.OnDateChangedListener() {
                            @Override
                            public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                                      int dayOfMonth) {
                                tvBornDate.setText(String.format("%1$s-%2$s-%3$s",
                                        year, format(monthOfYear + 1), format(dayOfMonth)));
                            }
                        });
                        if(!tvBornDate.getText().toString().equals(getString(R.string.health_card_must))) {
                            patientDto.setBornDate(tvBornDate.getText().toString().replace("-", "").trim());
                        }else{
                            patientDto.setBornDate(patientDto.getPapersNo().substring(6,14));
                        }
                    }
                RxView.clicks(llGender).throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showChooseSexPage();
                    }
                });
            }
            // 已绑定就诊卡或住院号时, 基本信息不可修改
            boolean isCanUpdateInfor = true;
            try {


                // A card count above 0 shows the card number, sets toGray and locks the identity
                // fields; the in-patient count below does the same with its number.
                if (!cardCnt.equals(none)) {
                    if (Integer.parseInt(cardCnt) > 0) {
                        toGray = true;
                        tvCardCnt.setText(cardNo);
                        isCanUpdateInfor = false;
                    }

                }

                if (!inhospitalNum.equals(none)) {
                    if (Integer.parseInt(inhospitalNum) > 0) {
                        toGray = true;
                        tvInhospitalNum.setText(inpatientNo);
                        isCanUpdateInfor = false;
                    }

                }
                // Locks or unlocks name, ID, paper type, gender and birth-date rows; the under-14
                // box is not touched here.
                if (!isCanUpdateInfor) {


                    etIdInput.setEnabled(false);
                    etNameInput.setEnabled(false);
                    tvIdType.setEnabled(false);
                    tvIdType.setClickable(false);
                    llGender.setClickable(false);
                    llBornDate.setClickable(false);
                    llBornDate.setEnabled(false);
                    llIDType.setClickable(false);
                    llIDType.setEnabled(false);
                } else {
                    etIdInput.setEnabled(true);
                    etNameInput.setEnabled(true);
                    tvIdType.setEnabled(true);
                    tvIdType.setClickable(true);
                    llGender.setClickable(true);
                    llBornDate.setClickable(true);
                    llBornDate.setEnabled(true);
                    llIDType.setClickable(true);
                    llIDType.setEnabled(true);
                }
            } catch (Exception e) {
                logUtil.e(TAG, "in init4HealthyCard(), ERROR !!", e);
            }

        } catch (Exception e) {
            logUtil.e(TAG, "in init4HealthyCard(), ERROR !!", e);
        }
    }

    private String format(int length) {
        // Left-pads one-digit numbers with a zero: 7 gives "07", while 12 stays "12".
        String len = "" + length;
        if (len.length() == 1) {
            len = "0" + len;
        }
        return len;
    }

    private void disable(EditText et, ImageView iv) {
        // Makes the field non-focusable, greys its text and hides its clear icon.
        et.setFocusable(false);
        et.setTextColor(ContextCompat.getColor(NXPersonalInfoActivity.this, R.color.text_gray_color));
        iv.setVisibility(View.GONE);
    }

    private boolean isChildAndHospSuppRegWithoutPaperNo() {
        // True when the current hospital supports binding a card without a paper number;
        // HOSPITAL_ID must parse as an int.
        return NXHospServiceCode.BIND_MED_CARD_WITHOUT_PAPER_NO.isSupport(Integer.parseInt(NioxApplication.HOSPITAL_ID));
    }

    private void init4AddFamilyMember(int relationId) {
        try {
            logUtil.d(TAG, "in init4AddFamilyMember(), patientDto=" + patientDto + ", relationId=" + relationId);

            // Reuses the edit-mode fill, then overrides the parts that differ for a new member.
            init4HealthyCard(patientDto, true);

            // The under-14 option appears only if the hospital allows it. Ticking it disables the
            // ID field and moves the picker's earliest date to 14 years ago; unticking enables the
            // field and restores 150 years.
            if (!isChildAndHospSuppRegWithoutPaperNo()) {
                llAddAgeLeq14.setVisibility(View.GONE);
            } else {
                llAddAgeLeq14.setVisibility(View.VISIBLE);
                cbAgeLeq14.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        Calendar cal = Calendar.getInstance();
                        Calendar temp = Calendar.getInstance();
                        if (cbAgeLeq14.isChecked()) {
                            etIdInput.setEnabled(false);
                            temp.set(cal.get(Calendar.YEAR) - 14, cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                        } else {
                            etIdInput.setEnabled(true);
                            temp.set(cal.get(Calendar.YEAR) - 150, cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                        }
                        dpBornDate.setMinDate(temp.getTimeInMillis());

                    }
                });
            }
            tvTitle.setText(R.string.add_family_member);

            // A new member has no cards yet, so those rows and their divider lines are hidden.
            llCardCnt.setVisibility(View.GONE);
            llInhospitalNum.setVisibility(View.GONE);
            line_inhospital_num.setVisibility(View.GONE);
            line_card_cnt.setVisibility(View.GONE);

            String phoneNo = NXThriftUtils.getTypedValue(patientDto, "phoneNo", "");
            // Unlike edit mode, the phone and paper numbers are shown unmasked.
            etPhoneInput.setText(phoneNo);

            if (patientDto.isSetPapersTypeId()) {
                String paperTypeId = patientDto.getPapersTypeId();
                if ("1".equals(paperTypeId) && !TextUtils.isEmpty(patientDto.getPapersNo())) {
                    String papersNo = patientDto.getPapersNo();
                    etIdInput.setText(papersNo);
                }
            }

            // Gender starts as male in both the label and patientDto.
            tvGender.setText(getString(R.string.man));
            patientDto.setGender("1");
            btnDeleteMember.setVisibility(View.GONE);

            RxView.clicks(llBornDateItem).throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(NXPersonalInfoActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (dpBornDate.getVisibility() == View.VISIBLE) {
                        dpBornDate.setVisibility(View.GONE);
                    } else {
                        dpBornDate.setVisibility(View.VISIBLE);
                    }
                }
            });

            Calendar cal = Calendar.getInstance();
            Calendar temp = Calendar.getInstance();
            if (cbAgeLeq14.isChecked()) {
                temp.set(cal.get(Calendar.YEAR) - 14, cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
            } else {
                temp.set(cal.get(Calendar.YEAR) - 150, cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
            }
            dpBornDate.setMinDate(temp.getTimeInMillis());
            dpBornDate.setMaxDate(System.currentTimeMillis());
            // The picker opens on today; each change updates the label and stores yyyyMMdd in
            // patientDto.
            dpBornDate.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                    tvBornDate.setText(String.format("%1$s-%2$s-%3$s",
                            year, format(monthOfYear + 1), format(dayOfMonth)));
                    if(!tvBornDate.getText().toString().equals(getString(R.string.health_card_must))) {
                        patientDto.setBornDate(tvBornDate.getText().toString().replace("-", "").trim());
                    }else{
                        patientDto.setBornDate(patientDto.getPapersNo().substring(6,14));
                    }
                }
            });

            RxView.clicks(llGender).throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    showChooseSexPage();
                }
            });
        } catch (Exception e) {
            logUtil.e(TAG, "in init4AddFamilyMember(), ERROR !!", e);
        }
    }

    private void showChooseSexPage() {
        NXPersonalInfoActivity.this.setTheme(R.style.ActionSheet);
        ActionSheet menuView = new ActionSheet(NXPersonalInfoActivity.this);
        menuView.setCancelButtonTitle(getString(R.string.cancle));
        menuView.addItems(getString(R.string.man), getString(R.string.woman));
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {

            @Override
            public void onItemClick(ActionSheet actionSheet, int itemPosition) {
                // Position 0 is male ("1") and 1 female ("0"), matching the addItems order above.
                switch (itemPosition) {
                    case 0:
                        tvGender.setText(getString(R.string.man));
                        patientDto.setGender("1");
                        break;
                    case 1:
                        tvGender.setText(getString(R.string.woman));
                        patientDto.setGender("0");
                        break;
                    default:
                        break;
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    private void updateClientRelation4HealthyCard(int relationId) {
        try {
            if (relationId > 0) {
                if (1 == relationId) {
                    btnDeleteMember.setVisibility(View.GONE);
                }
                // Relation ids start at 1 and index the family_member_relation array from 0, so id
                // 3 reads element 2. Relation 1 also hides the delete button.
                int index = relationId - 1;
                String[] relationArr = getResources().getStringArray(R.array.family_member_relation);
                String relation = relationArr[index];
                logUtil.d(TAG, "in updateClientRelation4HealthyCard(), index=" + index + ", relation=" + relation);
                tvRelation.setText(relation);
            }
            // After a choice from the relation chooser the avatar switches to that relation's
            // picture.
            if (updateRelation) {
                ivAvatar.setImageResource(picResId);
            }
        } catch (Exception e) {
            logUtil.e(TAG, "in updateClientRelation4HealthyCard(), ERROR !!", e);
        }
    }

    private void updateClientPic4HealthyCard(ImageView iv, String headUrl, int relationIndex, int gender) {
        try {
            logUtil.d(TAG, "in updateClientPic4HealthyCard(), headUrl=" + headUrl + ", relationIndex=" + relationIndex + ", gender=" + gender);

            // Starts from a gender default picture; a local avatar or a remote headUrl replaces it
            // below.
            if (gender == 0) {
                iv.setImageResource(R.drawable.pic_female_me);
            } else if (1 == gender) {
                iv.setImageResource(R.drawable.pic_male_me);
            }

            logUtil.d(TAG, "in updateClientPic4HealthyCard(), actionType=" + ADD_MEMBER);
            // In add mode the gender is written into patientDto and the snapshot alike, so it does
            // not count as an unsaved change.
            if (ADD_MEMBER == actionType) {
                logUtil.d(TAG, "in updateClientPic4HealthyCard(), gender=" + gender);
                patientDto.setGender("" + gender);
                valueHolder.gender = NXThriftUtils.getTypedValue(patientDto, "gender", "");
            }

            // Locally chosen avatar bytes take priority over the URL.
            if (null != headAvatarBytes) {
                Bitmap photo = getBitmapFromBytes(headAvatarBytes);
                if (photo != null) {
                    iv.setImageBitmap(NXBitmapUtils.toRoundBitmap(photo));
                }
            } else if (!TextUtils.isEmpty(headUrl)) {
                loadImage(headUrl, iv);
            }

        } catch (Exception e) {
            logUtil.e(TAG, "in updateClientPic4HealthyCard(), ERROR !!", e);
        }
    }

    private void loadImage(String Url, ImageView iv) {
        BitmapUtils bitmapUtils = new BitmapUtils(this);
        // Loads the URL asynchronously and shows it as a round bitmap; on failure the current
        // image stays.
        bitmapUtils.display(iv, Url, new BitmapLoadCallBack<ImageView>() {
            @Override
            public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
            }

            @Override
            public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {

            }
        });
    }

    private static String maskPhoneNo(final String phoneNo) {
        String maskStr = phoneNo;
        if (phoneNo != null) {
            try {
                // Only an 11-digit number starting with 1 is masked: the first 3 and last 4 are
                // kept with 4 stars between, so the length stays 11, which the phone text listener
                // relies on. Other values come back unchanged.
                if (isMobile(phoneNo)) {
                    maskStr = phoneNo.substring(0, 3) + "****" + phoneNo.substring(7, phoneNo.length());
                }
            } catch (Exception e) {
                logUtil.e(TAG, "in maskPhoneNo(), ERROR !!", e);
            }
        }
        logUtil.d(TAG, "in maskPhoneNo(), phoneNo=" + phoneNo + ", maskStr=" + maskStr);
        return maskStr;
    }

    private static String maskIdBirth(final String id) {
        String maskStr = id;
        if (id != null) {
            try {
                if (ValidateIdentification.validate(id)) {
                    // Masking keeps the length: a 15-digit ID keeps 6 characters, 6 stars and the
                    // last 3; an 18-digit one keeps 3, 12 stars and the last 3. Invalid IDs come
                    // back unchanged.
                    if (15 == id.length()) {
                        maskStr = id.substring(0, 6) + "******" + id.substring(12);
                    } else if (18 == id.length()) {
                        maskStr = id.substring(0, 3) + "************" + id.substring(15);
                    }
                }
            } catch (Exception e) {
                logUtil.e(TAG, "in maskIdBirth(), ERROR !!", e);
            }
        }
        logUtil.d(TAG, "in maskIdBirth(), id=" + id + ", maskStr=" + maskStr);
        return maskStr;
    }

    /**
     * 验证手机号码
     *
     * @param mobile 手机号码
     * @return 验证成功返回true，验证失败返回false
     */
    private static boolean isMobile(String mobile) {
        boolean flag = false;
        try {
            // Whitespace is removed before matching ^1\d{10}$, that is a 1 followed by ten more
            // digits; any exception yields false.
            Pattern p = Pattern
                    .compile("^1([\\d]{10})$");
            Matcher m = p.matcher(mobile.replaceAll("\\s*", ""));
            flag = m.matches();
        } catch (Exception e) {
            logUtil.e(TAG, "in isMobile() ERROR !!!", e);
        }
        return flag;
    }

    private static int getAge(Date dateOfBirth) {

        // Returns 0 for a null date and -1 for a date in the future. Otherwise it is the year
        // difference, less 1 when today's day of the year comes before the birthday's: born on day
        // 200 with today on day 100 thirty years later gives 29.
        int age = 0;
        try {
            Calendar born = Calendar.getInstance();

            Calendar now = Calendar.getInstance();

            if (dateOfBirth != null) {
                now.setTime(new Date());

                born.setTime(dateOfBirth);

                if (born.after(now)) {
                    return -1;
                }

                age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);

                if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
                    age -= 1;
                }
            }
        } catch (Exception e) {
            logUtil.e(TAG, "", e);
        }
        logUtil.d(TAG, "in getAge(), age=" + age);
        return age;
    }

    private ModifyPatientResp modifyPatient() {
        // Runs on the IO thread in the edit save. It reads patientDto much as callModifyPatientApi
        // does, but also sends the address, uses paper type 1 for adults and passes every value,
        // sentinels included, straight to nioxApi.modifyPatient.
        long patientId = 0;
        int relationId = 0;
        String name = null;
        int gender = -1;
        String phoneNo = null;
        String papersNo = null;
        int papersTypeId = -1;
        String medInsureance = null;
        double stature = -1;
        double weight = -1;
        String bornDate = null;
        String address = null;
        String criticalIllness = null;
        String allergicHistory = null;
        String familyHistory = null;
        int bloodType = -1;
        int isChild = 0;
        try {
            // Opens the waiting dialog; the response handler hides it.
            showWaitingDialog();

            String strPatiendId = NXThriftUtils.getTypedValue(patientDto, "patientId", "-1");
            patientId = Long.parseLong(strPatiendId);
            String strRelationId = NXThriftUtils.getTypedValue(patientDto, "relationId", "-1");
            relationId = Integer.parseInt(strRelationId);
            name = NXThriftUtils.getTypedValue(patientDto, "name", "");
            String strGender = NXThriftUtils.getTypedValue(patientDto, "gender", "-1");
            if (!TextUtils.isEmpty(strGender)) {
                gender = Integer.parseInt(strGender);
            }
            phoneNo = NXThriftUtils.getTypedValue(patientDto, "phoneNo", "");
            papersNo = NXThriftUtils.getTypedValue(patientDto, "papersNo", "");

            if (-1 == gender) {
                String idGender = ValidateIdentification.getGender(papersNo);
                if (getString(R.string.woman).equals(idGender)) {
                    gender = 0;
                } else {
                    gender = 1;
                }
            }

            // Empty stature or weight becomes 0.
            String strStature = NXThriftUtils.getTypedValue(patientDto, "stature", "0");
            if (!TextUtils.isEmpty(strStature)) {
                stature = Double.parseDouble(strStature);
            } else {
                stature = 0;
            }
            String strWeight = NXThriftUtils.getTypedValue(patientDto, "weight", "0");
            if (!TextUtils.isEmpty(strWeight)) {
                weight = Double.parseDouble(strWeight);
            } else {
                weight = 0;
            }
            bornDate = NXThriftUtils.getTypedValue(patientDto, "bornDate", "");
            criticalIllness = NXThriftUtils.getTypedValue(patientDto, "criticalIllness", "");
            allergicHistory = NXThriftUtils.getTypedValue(patientDto, "allergicHistory", "");
            familyHistory = NXThriftUtils.getTypedValue(patientDto, "familyHistory", "");
            String strBloodType = NXThriftUtils.getTypedValue(patientDto, "bloodType", "-1");
            bloodType = Integer.parseInt(strBloodType);

            // Unlike callModifyPatientApi, the address is read and sent here.
            address = NXThriftUtils.getTypedValue(patientDto, "address", "");


            // Child without a paper number: birth date and gender come from the on-screen labels,
            // as in callModifyPatientApi.
            if (IS_CHILDREN.equals(isChildren) && !tvBornDate.getText().toString().equals(getString(R.string.health_card_must)) && TextUtils.isEmpty(papersNo)) {
                try {
                    bornDate = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(tvBornDate.getText().toString()));
                } catch (ParseException e) {
                    logUtil.e(TAG, e.getMessage());
                }
            }

            if (IS_CHILDREN.equals(isChildren) && !tvGender.getText().toString().equals(getString(R.string.health_card_must)) && TextUtils.isEmpty(papersNo)) {
                if (tvGender.getText().toString().equals(getString(R.string.man))) {
                    gender = 1;
                } else {
                    gender = 0;
                }
            }

            if (IS_CHILDREN.equals(isChildren) && TextUtils.isEmpty(papersNo)) {
                if (!tvGender.getText().toString().equals(getString(R.string.health_card_must))) {
                    if (tvGender.getText().toString().equals(getString(R.string.man))) {
                        gender = 1;
                    } else {
                        gender = 0;
                    }
                }
            }

            // Same 14-year rule as in callModifyPatientApi for deciding isChild.
            if (patientDto.isSetIsChild()) {
                isChild = Integer.parseInt(patientDto.getIsChild());
            } else if (papersNo.length() == 18) {
                Calendar cal = Calendar.getInstance();
                Calendar temp = Calendar.getInstance();
                temp.set(cal.get(Calendar.YEAR) - 14, cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                long fourteenYearsAgo = temp.getTimeInMillis();
                temp.set(Integer.parseInt(papersNo.substring(6, 10)), Integer.parseInt(papersNo.substring(10, 12)) - 1, Integer.parseInt(papersNo.substring(12, 14)));
                if (temp.getTimeInMillis() > fourteenYearsAgo) {
                    isChild = 1;//isChild 为0:添加成人 1:添加未成年人
                } else {
                    isChild = 0;
                }
            }

        } catch (Exception e) {
            logUtil.e(TAG, "in modifyPatient() ERROR !!", e);
        }
        // Children are sent with paper type -1, adults with 1, whatever type is selected in the
        // menu.
        if (isChild == 1) {
            papersTypeId = -1;
        } else {
            papersTypeId = 1;
        }

        logUtil.d(TAG, "in modifyPatient(), patientId=" + patientId + ", relationId=" + relationId + ", name=" + name + ", gender=" + gender + ", phoneNo=" + phoneNo + ", papersNo=" + papersNo + ", papersTypeId=" + papersTypeId + ", medInsureance=" + medInsureance + ", stature=" + stature + ", weight=" + weight + ", bornDate=" + bornDate + ", address=" + address + ", criticalIllness=" + criticalIllness + ", allergicHistory=" + allergicHistory + ", familyHistory=" + familyHistory + ", bloodType=" + bloodType + ",isChild" + isChild);
        return nioxApi.modifyPatient(patientId, name, gender, phoneNo, papersNo, papersTypeId, bornDate, address, isChild);
    }

    private boolean isAgainst(String papersNo, String birth, int gender) {
        // Returns true when the ID conflicts with the given data: for an 18-digit ID when the
        // parity of the character at index 16 differs from gender (1 male, 0 female), or when
        // birth (yyyy-MM-dd) differs from characters 6-13 once reformatted. An unparseable birth
        // also counts as a conflict.
        try {
            if (!TextUtils.isEmpty(papersNo) && papersNo.length() == 18) {
                if (Integer.parseInt(papersNo.substring(16, 17)) % 2 != gender) {
                    return true;
                }
            }
            if (!TextUtils.isEmpty(papersNo) && !TextUtils.isEmpty(birth)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                if (!sdf1.format(sdf.parse(birth)).equals(papersNo.substring(6, 14))) {
                    return true;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    private AddPatientResp addPatient() {
        // Runs on the IO thread for the add-member save and returns the server response describing
        // the new patient.
        int relationId = 0;
        String name = null;
        int gender = 0;
        String phoneNo = null;
        String papersNo = null;
        int papersTypeId = -1;
        String medInsureance = null;
        double stature = -1;
        double weight = -1;
        String bornDate = null;
        String criticalIllness = null;
        String allergicHistory = null;
        String familyHistory = null;
        int bloodType = -1;
        int isChild = 0;
        try {
            showWaitingDialog();

            String strRelationId = NXThriftUtils.getTypedValue(patientDto, "relationId", "-1");
            relationId = Integer.parseInt(strRelationId);
            name = NXThriftUtils.getTypedValue(patientDto, "name", "");
            String strGender = NXThriftUtils.getTypedValue(patientDto, "gender", "-1");
            gender = Integer.parseInt(strGender);
            phoneNo = NXThriftUtils.getTypedValue(patientDto, "phoneNo", "");
            papersNo = NXThriftUtils.getTypedValue(patientDto, "papersNo", "");
            String strStature = NXThriftUtils.getTypedValue(patientDto, "stature", "0");
            if (!TextUtils.isEmpty(strStature)) {
                stature = Double.parseDouble(strStature);
            } else {
                stature = 0;
            }
            String strWeight = NXThriftUtils.getTypedValue(patientDto, "weight", "0");
            if (!TextUtils.isEmpty(strWeight)) {
                weight = Double.parseDouble(strWeight);
            } else {
                weight = 0;
            }
            bornDate = NXThriftUtils.getTypedValue(patientDto, "bornDate", "");
            criticalIllness = NXThriftUtils.getTypedValue(patientDto, "criticalIllness", "");
            allergicHistory = NXThriftUtils.getTypedValue(patientDto, "allergicHistory", "");
            familyHistory = NXThriftUtils.getTypedValue(patientDto, "familyHistory", "");
            String strBloodType = NXThriftUtils.getTypedValue(patientDto, "bloodType", "-1");
            bloodType = Integer.parseInt(strBloodType);


            // Birth date comes from the picker for a ticked under-14 box with no paper number;
            // otherwise from the ID: characters 6-13 for 18 digits, "19" plus 6-11 for 15.
            if (cbAgeLeq14.isChecked() && TextUtils.isEmpty(papersNo) && !tvBornDate.getText().toString().equals(getString(R.string.health_card_must))) {
                try {
                    bornDate = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(tvBornDate.getText().toString()));
                } catch (ParseException e) {
                    logUtil.e(TAG, e.getMessage());
                }
            } else if (!TextUtils.isEmpty(papersNo)) {
                if (papersNo.length() == 18) {
                    // 获取年月日
                    bornDate = papersNo.substring(6, 14);
                } else if (papersNo.length() == 15) {
                    // 获取年月日
                    bornDate = "19" + papersNo.substring(6, 12);
                }
            }

            if (cbAgeLeq14.isChecked() && TextUtils.isEmpty(papersNo)) {
                if (!tvGender.getText().toString().equals(getString(R.string.health_card_must))) {
                    if (tvGender.getText().toString().equals(getString(R.string.man))) {
                        gender = 1;
                    } else {
                        gender = 0;
                    }
                }
            }

            // 判断是否添加未成年人
            if (cbAgeLeq14.isChecked() && !tvBornDate.getText().toString().equals(getString(R.string.health_card_must)) && TextUtils.isEmpty(papersNo)) {
                isChild = 1;
            } else if (!TextUtils.isEmpty(papersNo)) {
                if (!TextUtils.isEmpty(papersNo) && papersNo.length() == 18) {
                    Calendar cal = Calendar.getInstance();
                    Calendar temp = Calendar.getInstance();
                    temp.set(cal.get(Calendar.YEAR) - 14, cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                    long fourteenYearsAgo = temp.getTimeInMillis();
                    temp.set(Integer.parseInt(papersNo.substring(6, 10)), Integer.parseInt(papersNo.substring(10, 12)) - 1, Integer.parseInt(papersNo.substring(12, 14)));
                    if (temp.getTimeInMillis() > fourteenYearsAgo) {
                        isChild = 1;//isChild 为0:添加成人 1:添加未成年人
                    } else {
                        isChild = 0;
                    }
                }
            }

        } catch (Exception e) {
            logUtil.e(TAG, "in addPatient(), ERROR !!", e);
        }
        // Only a child without a paper number is sent with type -1; everyone else gets the
        // selected type.
        if (isChild == 1) {
            if (!TextUtils.isEmpty(papersNo)) {
                papersTypeId = Integer.valueOf(type);
            } else {
                papersTypeId = -1;
            }
        } else {
            papersTypeId = Integer.valueOf(type);
        }
        // Address is read outside the try, so it is sent even when an earlier read failed.
        String address = NXThriftUtils.getTypedValue(patientDto, "address", "");
        logUtil.d(TAG, "in addPatient(), relationId=" + relationId + ", name=" + name + ", gender=" + gender + ", phoneNo=" + phoneNo + ", papersNo=" + papersNo + ", papersTypeId=" + papersTypeId + ", medInsureance=" + medInsureance + ", stature=" + stature + ", weight=" + weight + ", bornDate=" + bornDate + ", address=" + address + ", criticalIllness=" + criticalIllness + ", allergicHistory=" + allergicHistory + ", familyHistory=" + familyHistory + ", bloodType=" + bloodType + ",isChild=" + isChild);
        return nioxApi.addPatient(name, gender, phoneNo, papersNo, papersTypeId, bornDate, address, isChild);
    }


    private void getContactInfo(final Intent data) {

        Cursor cursor = null;
        try {
            // Reset first, so onResume only skips rewiring when this call actually finds a name.
            displayName = null;

            Uri contactUri = data.getData();
            long contactId = ContentUris.parseId(contactUri);

            // Queries the phone rows of the picked contact: column 1 is the display name, 2 the
            // number, 3 the number type.
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{"contact_id", "display_name", "data1", "data2"},
                    "contact_id=" + contactId, null, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    displayName = cursor.getString(1);
                    if (!TextUtils.isEmpty(displayName)) {
                        etNameInput.setText(displayName);
                    }

                    // Non-digits are stripped, so "12-34 5" becomes "12345".
                    phoneNo = cursor.getString(2);
                    StringBuilder buffer = new StringBuilder();
                    for (int i = 0; i < phoneNo.length(); i++) {
                        if (Character.isDigit(phoneNo.charAt(i))) {
                            buffer.append(phoneNo.charAt(i));
                        }
                    }
                    phoneNo=buffer.toString();
                    int type = cursor.getInt(3);
                    // The first mobile number ends the loop. If no row is mobile, the phone field
                    // is left as it was while the phoneNo field keeps the last row's digits.
                    if (!TextUtils.isEmpty(phoneNo) && ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE == type) {
                        etPhoneInput.setText(phoneNo);
                        break;
                    }
                }
            }

            // The name and number also go into patientDto, so validation sees them without another
            // text event.
            if (!TextUtils.isEmpty(displayName) && null != patientDto) {
                patientDto.setName(displayName);
            }

            if (!TextUtils.isEmpty(phoneNo) && null != patientDto) {
                patientDto.setPhoneNo(phoneNo);
            }

        } catch (Exception e) {
            logUtil.e(TAG, "getContactInfo ERROR!!", e);
        } finally {
            // The cursor is closed in every case, including after an exception.
            try {
                if (null != cursor) {
                    cursor.close();
                }
            } catch (Exception e) {
                logUtil.e(TAG, "getContactInfo ERROR!!", e);
            }
        }
    }

    private void updateMedCard() {
        logUtil.d(TAG, "in updateMedCard()");

        // Reloads all patients on an IO thread, replaces patientDto with the one of the same id,
        // then refills the screen and takes a new snapshot so the refreshed data counts as
        // unchanged.
        Observable<GetPatientsResp> observable = Observable.create(new Observable.OnSubscribe<GetPatientsResp>() {
            @Override
            public void call(Subscriber<? super GetPatientsResp> subscriber) {
                GetPatientsResp resp = queryPatients();
                if (resp != null && !subscriber.isUnsubscribed()) {
                    subscriber.onNext(resp);
                    subscriber.onCompleted();
                } else if (!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }
            }
        });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetPatientsResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(GetPatientsResp queryPatientsResp) {
                        try {
                            RespHeader header = queryPatientsResp.getHeader();
                            logUtil.d(TAG, "in updateMedCard(), subscribe thread= " + Thread.currentThread().getName() + ", header=" + header);

                            if (null != header) {
                                if (0 == header.getStatus()) {

                                    try {
                                        List<PatientDto> patientDtoList = queryPatientsResp.getPatients();
                                        for (PatientDto dto : patientDtoList) {
                                            if (null != patientDto) {
                                                logUtil.d(TAG, "in updateMedCard(), patientId=" + patientDto.getPatientId() + ", dto.getPatientId()=" + dto.getPatientId());
                                                if (patientDto.getPatientId().equals(dto.getPatientId())) {
                                                    patientDto = dto;
                                                    NXCacheUtils.setValue(KEY_CACHE_PATIENT_DTO, patientDto);

                                                    if (HEALTHY_CARD == actionType) {
                                                        init4HealthyCard(patientDto, false);
                                                        valueHolder = new NXPersonalInfoActivity.ValueHolder(patientDto);
                                                    } else if (ADD_MEMBER == actionType) {
                                                        Serializable tmp = getIntent().getSerializableExtra(KEY_RELATION);
                                                        // In add mode only the ChooseRelationAdapter
                                                        // relation refills the screen.
                                                        if (tmp instanceof ChooseRelationAdapter.Relation) {
                                                            ChooseRelationAdapter.Relation relation = (ChooseRelationAdapter.Relation) tmp;
                                                            valueHolder = new NXPersonalInfoActivity.ValueHolder(patientDto);
                                                            init4AddFamilyMember(relation.relationId);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        logUtil.e(TAG, "in updateMedCard(), ERROR !!", e);
                                    }
                                }
                            }

                        } catch (Exception e) {
                            logUtil.e(TAG, "in updateMedCard(), ERROR !!", e);


                        }
                    }
                });
    }

    private GetPatientsResp queryPatients() {
        return nioxApi.queryPatients(-1L, "", "", -1);
    }

    private void startAlbum() {
        Intent intent = new Intent(NXPersonalInfoActivity.this, NXImageSelectorActivity.class);
        // Request code 7 matches the album case in onActivityResult.
        startActivityForResult(intent, 7);
    }

    private void startCapture() {
        // Code 8 and TMP_PATH in external storage must match the camera case in onActivityResult.
        NXStartCameraUtils.startCameraByPath(this, 8, new File(Environment.getExternalStorageDirectory(), TMP_PATH));
    }

    private void showActionSheetForIDType() {
        if (null != cardTypeMenu) {
            cardTypeMenu.showMenu();
        }
    }

    private void showActionSheet() {
        ActionSheet menuView = new ActionSheet(context);
        menuView.setCancelButtonTitle(getString(R.string.cancle));
        menuView.addItems(getString(R.string.default_avatars), getString(R.string.camera), getString(R.string.select_from_photo));

        menuView.setItemClickListener(itemClickListener);
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    private void startCropImageActivity(String path) {
        // Request code 9 brings the cropped image's path back to handleCropResult.
        ClipImageActivity.startActivity(NXPersonalInfoActivity.this, path, 9);
    }

    public String getFilePath(Uri mUri) {
        String s = null;
        try {
            // file: URIs give their path directly; others are resolved through the _data column by
            // getFilePathByUri.
            s = mUri.getScheme().equals("file") ? mUri.getPath() : getFilePathByUri(mUri);
        } catch (FileNotFoundException e) {
        }
        return s;
    }

    private String getFilePathByUri(Uri mUri) throws FileNotFoundException {
        String url;

        String[] proj = {"_data"};
        Cursor cursor = null;
        try {
            cursor = this.getContentResolver().query(mUri, proj, null, null, null);
            // A missing column or empty cursor ends in the catch, which returns an empty string;
            // the cursor is closed either way.
            int column_index = cursor.getColumnIndexOrThrow("_data");
            cursor.moveToFirst();
            logUtil.d(TAG, cursor.getString(column_index) + " : in getFilePathByUri");
            url = cursor.getString(column_index);
        } catch (Exception e) {
            logUtil.e(TAG, "in getFilePathByUri(), ERROR !!", e);
            url = "";
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return url;
    }

    private void handleCropResult(String imagePath) {
        // The image bytes are kept in headAvatarBytes: in edit mode they are uploaded now, in add
        // mode after the patient is created.
        headAvatarBytes = FileUtils.getByteArray(imagePath);
        uploadAvater4ModifyMember(patientDto.getPatientId());//这里要上传头像
        if (null != headAvatarBytes) {
            Bitmap photo = getBitmapFromBytes(headAvatarBytes);
            if (photo != null) {
                ivAvatar.setImageBitmap(NXBitmapUtils.toRoundBitmap(photo));
            }
        }

    }

    /**
     * Cropped avatar image, or null when none was chosen; read by both upload methods and by the
     * avatar display.
     */
    private byte[] headAvatarBytes = null;

    private void uploadAvater4ModifyMember(final String patientId) {
        // Uploads only in edit mode; success and error both just hide the waiting dialog.
        if (actionType == HEALTHY_CARD) {
            Observable<PatientHeadResp> observable = Observable.create(new Observable.OnSubscribe<PatientHeadResp>() {
                @Override
                public void call(Subscriber<? super PatientHeadResp> subscriber) {
                    try {
                        if (null != headAvatarBytes) {
                            PatientHeadResp resp = UploadPatientAvater(patientId, headAvatarBytes);
                            if (resp != null && !subscriber.isUnsubscribed()) {
                                subscriber.onNext(resp);
                                subscriber.onCompleted();
                            } else if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        } else if (!subscriber.isUnsubscribed()) {
                            subscriber.onCompleted();
                        }
                    } catch (Exception e) {
                        logUtil.e(TAG, "in uploadAvater4AddMember(), ERROR !!", e);
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onError(e);
                        }
                    }
                }
            });

            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<PatientHeadResp>() {
                        @Override
                        public void call(PatientHeadResp o) {
                            hideWaitingDialog();

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            logUtil.e(TAG, "in uploadAvater4ModifyMember(), ERROR !!", throwable);
                            hideWaitingDialog();
                        }
                    });
        }

    }

    private void uploadAvater4AddMember(final String patientId) {
        // Uploads the avatar for a newly created patient; on status 0 it continues a pending card
        // bind or finishes with RESULT_OK.
        Observable<PatientHeadResp> observable = Observable.create(new Observable.OnSubscribe<PatientHeadResp>() {
            @Override
            public void call(Subscriber<? super PatientHeadResp> subscriber) {
                try {
                    if (null != headAvatarBytes) {
                        PatientHeadResp resp = UploadPatientAvater(patientId, headAvatarBytes);
                        if (resp != null && !subscriber.isUnsubscribed()) {
                            subscriber.onNext(resp);
                            subscriber.onCompleted();
                        } else if (!subscriber.isUnsubscribed()) {
                            subscriber.onCompleted();
                        }
                    } else if (!subscriber.isUnsubscribed()) {
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    logUtil.e(TAG, "in uploadAvater4AddMember(), ERROR !!", e);
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }
            }
        });

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PatientHeadResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(PatientHeadResp patientHeadResp) {
                        try {
                            hideWaitingDialog();
                            RespHeader header = patientHeadResp.getHeader();
                            logUtil.d(TAG, "in uploadAvater4AddMember(), subscribe thread= " + Thread.currentThread().getName() + ", header=" + header);
                            if (null != header) {
                                if (0 == header.getStatus()) {
                                    if (medCardMode > 0) {
                                        bindMedCard();
                                    } else {
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }
                            }

                        } catch (Exception e) {
                            logUtil.e(TAG, "in uploadAvater4AddMember(), ERROR !!", e);
                        }

                    }
                });
    }

    private PatientHeadResp UploadPatientAvater(String patientId, byte[] bytes) {
        // Opens the waiting dialog, then makes the blocking upload; it is called from the IO
        // thread inside the observables above.
        showWaitingDialog();
        return nioxApi.uploadPatientHead(patientId, bytes);
    }

    public Bitmap getBitmapFromBytes(byte[] bytes) {
        // Decodes the whole array; null input gives null, and data BitmapFactory cannot decode
        // also gives null.
        return null != bytes ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
    }

    private static Date getBirth(String id) {
        // Birth date from a 15-digit ID (characters 6-11 as yyMMdd) or an 18-digit one (6-13 as
        // yyyyMMdd); other lengths or parse errors give null. With yy, SimpleDateFormat picks the
        // century that puts the year within 80 years before and 20 after now.
        Date date = null;
        if (id != null) {
            try {
                if (15 == id.length()) {
                    String birthday = id.substring(6, 12);
                    date = new SimpleDateFormat("yyMMdd", Locale.CHINA).parse(birthday);
                } else if (18 == id.length()) {
                    String birthday = id.substring(6, 14);
                    date = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(birthday);
                }
            } catch (Exception e) {
                logUtil.e(TAG, "in getBirth() ERROR !!", e);
            }
        }
        return date;
    }


    private RemovePatientResp removePatient(long patientId) {
        // Opens the waiting dialog, then makes the blocking removal call.
        showWaitingDialog();
        return nioxApi.removePatient(patientId);
    }

    private int checkID(String id) {
        // Returns the current year minus the year in characters 6-9, ignoring month and day: a
        // birth year ten before the current one gives 10 even before that birthday.
        Calendar cal = Calendar.getInstance();//获取日期
        String year = id.substring(6, 10);//截取身份证号中出生的年份
        int iCurrYear = cal.get(Calendar.YEAR);//获取当前年份
        int DValue = iCurrYear - Integer.valueOf(year).intValue();//使用当前年份减去身份证中出生的年份就是用户的年龄
        return DValue;
    }

    private void getIdTypeList() {
        // 如果成功获取到证件类型列表
        if (idTypeDataList != null && idTypeDataList.size() > 0) {
            idTypeList = idTypeDataList;
            cardTypeMenu.addItems(formatDicData(idTypeList));
            DictData dictData = idTypeList.get(0);
            tvIdType.setText(dictData.getName());
            type = dictData.getDictId();
            NXPersonalInfoActivity.this.init();
        } else {
            callGetDictDataApi();
        }
    }

    public void callGetDictDataApi() {
        TaskScheduler scheduler = new TaskScheduler();
        scheduler.setTarget(NXPersonalInfoActivity.this);
        // The scheduler is given this method name as a string, so getDictData must keep that name.
        // The result is applied on the UI thread; a null response or empty list leaves init
        // uncalled.
        scheduler.setFunc("getDictData");
        scheduler.setArgs(null);
        scheduler.setOnResultListener(new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                final GetDictDataResp dateresp = (GetDictDataResp) scheduler.getResult();
                if (dateresp != null
                        && dateresp instanceof GetDictDataResp) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            idTypeList = dateresp.getDictDatas();
                            // 如果成功获取到证件类型列表
                            if (idTypeList != null && idTypeList.size() > 0) {
                                cardTypeMenu.addItems(formatDicData(idTypeList));
                                DictData dictData = idTypeList.get(0);
                                tvIdType.setText(dictData.getName());
                                type = dictData.getDictId();
                                NXPersonalInfoActivity.this.init();
                            }
                        }
                    });
                }

            }
        });
        scheduler.execute();
    }

    public GetDictDataResp getDictData() {
        NetServiceImplByThrift_App netImpl = NetServiceImplByThrift_App.getInstance(this);
        // Fetches the PAPERS_TYPE dictionary for the current hospital; HOSPITAL_ID must parse as
        // an int.
        return netImpl.getDictData(Integer.valueOf(NioxApplication.HOSPITAL_ID), "PAPERS_TYPE");
    }

    //获取数据字典信息后格式化
    public String[] formatDicData(List<DictData> medCardTypesList) {
        // Returns the names in list order, which is what lets a menu position index idTypeList.
        List<String> dicList = new ArrayList<String>();
        DictData dictData;
        for (int i = 0; i < medCardTypesList.size(); i++) {
            dictData = medCardTypesList.get(i);
            dicList.add(dictData.getName());
        }

        return dicList.toArray(new String[dicList.size()]);
    }

    /**
     * Snapshot of the patient's editable values as strings, taken when the screen is filled; outer
     * methods compare against it and restore from it.
     */
    public class ValueHolder {
        String name;
        String phoneNo;
        String papersNo;
        String patientHead;
        String cardNo;
        String inpatientNo;
        String gender;
        String bornDate;
        String stature;
        String weight;
        String allergy;
        String criticalIll;
        String familyHistory;
        String bloodType;
        String address;


        /**
         * Reads each field with "" as the fallback value.
         */
        ValueHolder(PatientDto dto) {
            this.name = NXThriftUtils.getTypedValue(dto, "name", "");
            this.phoneNo = NXThriftUtils.getTypedValue(dto, "phoneNo", "");
            this.papersNo = NXThriftUtils.getTypedValue(dto, "papersNo", "");
            this.patientHead = NXThriftUtils.getTypedValue(dto, "patientHead", "");
            this.cardNo = NXThriftUtils.getTypedValue(dto, "cardNo", "");
            this.inpatientNo = NXThriftUtils.getTypedValue(dto, "inpatientNo", "");
            this.gender = NXThriftUtils.getTypedValue(dto, "gender", "");
            this.bornDate = NXThriftUtils.getTypedValue(dto, "bornDate", "");
            this.stature = NXThriftUtils.getTypedValue(dto, "stature", "");
            this.weight = NXThriftUtils.getTypedValue(dto, "weight", "");
            this.allergy = NXThriftUtils.getTypedValue(dto, "allergicHistory", "");
            this.criticalIll = NXThriftUtils.getTypedValue(dto, "criticalIllness", "");
            this.familyHistory = NXThriftUtils.getTypedValue(dto, "familyHistory", "");
            this.bloodType = NXThriftUtils.getTypedValue(dto, "bloodType", "");
            this.address = NXThriftUtils.getTypedValue(dto, "address", "");
        }

        /**
         * Copies back only name, phone, paper number, head, card and in-patient numbers, gender,
         * birth date and address; stature, weight, histories and blood type are not restored.
         */
        public void reset(PatientDto dto) {
            dto.setName(this.name);
            dto.setPhoneNo(this.phoneNo);
            dto.setPapersNo(this.papersNo);
            dto.setPatientHead(this.patientHead);
            dto.setCardNo(this.cardNo);
            dto.setInpatientNo(this.inpatientNo);
            dto.setGender(this.gender);
            dto.setBornDate(this.bornDate);
            dto.setAddress(this.address);
        }

        /**
         * True when all 13 compared fields equal the snapshot; card and in-patient numbers are not
         * compared, so binding a card alone is not an unsaved change.
         */
        boolean isSame(PatientDto dto) {
            logUtil.d(TAG, "in isSame(), dto=" + dto);

            return this.name.equals(NXThriftUtils.getTypedValue(dto, "name", ""))
                    && this.phoneNo.equals(NXThriftUtils.getTypedValue(dto, "phoneNo", ""))
                    && this.papersNo.equals(NXThriftUtils.getTypedValue(dto, "papersNo", ""))
                    && this.patientHead.equals(NXThriftUtils.getTypedValue(dto, "patientHead", ""))
                    && this.gender.equals(NXThriftUtils.getTypedValue(dto, "gender", ""))
                    && this.bornDate.equals(NXThriftUtils.getTypedValue(dto, "bornDate", ""))
                    && this.stature.equals(NXThriftUtils.getTypedValue(dto, "stature", ""))
                    && this.weight.equals(NXThriftUtils.getTypedValue(dto, "weight", ""))
                    && this.allergy.equals(NXThriftUtils.getTypedValue(dto, "allergicHistory", ""))
                    && this.criticalIll.equals(NXThriftUtils.getTypedValue(dto, "criticalIllness", ""))
                    && this.familyHistory.equals(NXThriftUtils.getTypedValue(dto, "familyHistory", ""))
                    && this.address.equals(NXThriftUtils.getTypedValue(dto, "address", ""))
                    && this.bloodType.equals(NXThriftUtils.getTypedValue(dto, "bloodType", ""));
        }


        /**
         * Narrow check used by showWarnings that compares only name and paper number.
         */
        private boolean isSame(String name, String papersNo) {
            return this.name.equals(name) && this.papersNo.equals(papersNo);
        }
    }
}

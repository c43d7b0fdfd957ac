/*
 * Shows a form for editing an existing patient's health card or adding a new family member, and
 * init() picks the mode from which intent extra is present (a PatientDto or a relation). Every
 * onStart reruns init(), which fills the form from the extras and from instance fields holding
 * values gathered earlier (contact picker name and phone, saved age, height, weight, papers
 * number) and wires keyboard navigation and ID checks. Watchers and focus listeners keep papersNo
 * and strPhoneNo in step with the ID and phone fields and derive sex and age from a valid ID
 * number. On submit, validateRequiredItem() checks the form and computes boreDate. onClickAdd()
 * then hands a modifyPatient or addPatient task to TaskScheduler with an argument array that
 * matches the public method of that name, and deletion and the patient re-query go through the
 * same scheduler.
 */
package com.neusoft.dxhospital.patient.main.user.member;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.ui.widget.NXClearEditText;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.neusoft.dxhospital.patient.utils.InputMethodUtils;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.AddPatientResp;
import com.telralor.api1.tf.resp.GetPatientsResp;
import com.telralor.api1.tf.resp.ModifyPatientResp;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.api1.tf.resp.RemovePatientResp;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.JPushUtil;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.NXCacheUtils;
import com.telralor.logic.utils.NXThriftUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.telralor.logic.utils.ValidateIdentification;
import com.telralor.ui.layout.AutoScaleFrameLayout;
import com.telralor.ui.layout.AutoScaleLinearLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * nioxApi, showWaitingDialog and hideWaitingDialog are not declared here, so they are inherited
 * through NXBaseActivity. Results from the history editor, the contacts picker and card binding
 * all arrive in onActivityResult.
 */
public class NXHealthyCardActivity extends NXBaseActivity {
    private static final String TAG = "NXHealthyCardActivity";
    private static LogUtils logUtil = LogUtils.getLog();

    /**
     * Intent extra keys read in init(). KEY_PATIENT_DTO selects edit mode, KEY_RELATION selects
     * add mode, and KEY_FROM_CONSULT swaps the form for the compact patient summary.
     */
    public static final String KEY_PATIENT_DTO = "keyPatientDto";
    public static final String KEY_RELATION = "keyRelation";
    public static final String KEY_FROM_CONSULT = "keyFromConsult";

    /**
     * Static so that the add-member form contents outlive this instance while
     * NXPersonalInfoActivity is open. The relation row's click handler fills it, and the end of
     * init4AddFamilyMember copies it back into the fields and then sets it to null.
     */
    private static ValueHolder valueHolder;
    /**
     * Extra key under which NXHealthyCardEditActivity is expected to return the edited text;
     * onActivityResult reads it for the three history request codes.
     */
    static final String KEY_RESULT_CONTENT = "keyResultContent";

    private static final int DEFAULT_CHECKED_ITEM = 0;

    /**
     * Serializable so that an instance can travel as the KEY_RELATION extra. The relation row's
     * click handler builds one and sends it to NXPersonalInfoActivity. It is a different type from
     * ChooseRelationAdapter.Relation, which is the only relation type init() accepts.
     */
    public static class Relation implements Serializable {
        /**
         * 关系id
         */
        public int relationId;
        /**
         * 身份头像
         */
        public int picResId;
        /**
         * 关系描述
         */
        public int relDescResId;

        public Relation() {
        }

        public int getRelationId() {
            return relationId;
        }

        public void setRelationId(int relationId) {
            this.relationId = relationId;
        }

        public int getPicResId() {
            return picResId;
        }

        public void setPicResId(int picResId) {
            this.picResId = picResId;
        }

        public int getRelDescResId() {
            return relDescResId;
        }

        public void setRelDescResId(int relDescResId) {
            this.relDescResId = relDescResId;
        }

        @Override
        public String toString() {
            return "Relation{" +
                    "picResId=" + picResId +
                    ", relDescResId=" + relDescResId +
                    '}';
        }
    }

    @ViewInject(R.id.fl_relation)
    private AutoScaleFrameLayout flRelation;    // 亲属关系占用的屏幕区域
    @ViewInject(R.id.iv_relation_pic)
    private ImageView ivRelationPic;    // 亲属关系图案
    @ViewInject(R.id.iv_relation_arrow)
    private ImageView ivRelationRrrow;  // 亲属关系右箭头
    @ViewInject(R.id.iv_name)
    private ImageView ivName;   // 输入姓名的删除按钮
    @ViewInject(R.id.iv_sex_select)
    private ImageView ivSexSelect;  // 性别的右箭头
    /**
     * The card-count and in-hospital-number rows are hidden by init4AddFamilyMember; edit mode
     * leaves them as the layout defines them.
     */
    @ViewInject(R.id.ll_card_cnt)
    private AutoScaleLinearLayout llCardCnt;
    @ViewInject(R.id.ll_inhospital_num)
    private AutoScaleLinearLayout llInhospitalNum;

    @ViewInject(R.id.tv_title)
    private TextView tvTitle;   // 标题
    @ViewInject(R.id.tv_relation_desc)
    private TextView tvRelationDesc;    // 亲属关系描述
    @ViewInject(R.id.tv_card_cnt)
    private TextView tvCardCnt;
    @ViewInject(R.id.tv_inhospital_num)
    private TextView tvInhospitalNum;
    @ViewInject(R.id.tv_medical_history_input)
    private TextView tvMedicalHistoryInput; // 既往史
    @ViewInject(R.id.tv_allergy_input)
    private TextView tvAllergyInput;    // 过敏史
    @ViewInject(R.id.tv_family_medical_history_input)
    private TextView tvFamilyMedicalHistoryInput;   // 家族史
    @ViewInject(R.id.tv_blood_input)
    private TextView tvBloodInput;  // 血型
    @ViewInject(R.id.tv_sex_input)
    private TextView tvSexInput;  // 性别


    @ViewInject(R.id.et_name_input)
    private EditText etNameInput;
    @ViewInject(R.id.et_id_input)
    private EditText etIdInput;
    @ViewInject(R.id.et_age_input)
    private EditText etAgeInput;
    @ViewInject(R.id.et_phone_input)
    private EditText etPhoneInput;
    /**
     * Height and weight share the single textWatcher instance, which caps the parsed value at
     * 1000.
     */
    @ViewInject(R.id.et_height_input)
    private NXClearEditText etHeightInput;
    @ViewInject(R.id.et_weight_input)
    private NXClearEditText etWeightInput;
    @ViewInject(R.id.ll_sex)
    private AutoScaleLinearLayout llSex;
    @ViewInject(R.id.ll_allergy)
    private AutoScaleLinearLayout llAllergy;
    @ViewInject(R.id.ll_criticalIllness)
    private AutoScaleLinearLayout llCriticalIllness;
    @ViewInject(R.id.ll_family_history)
    private AutoScaleLinearLayout llFamilyHistory;
    @ViewInject(R.id.ll_blood)
    private AutoScaleLinearLayout llBlood;

    /**
     * When KEY_FROM_CONSULT is set, init() hides baseInfo and shows patientInfo, which holds the
     * sex icon, name and age summary.
     */
    @ViewInject(R.id.base_info)
    private AutoScaleLinearLayout baseInfo;
    @ViewInject(R.id.patient_info)
    private AutoScaleLinearLayout patientInfo;
    @ViewInject(R.id.patient_sex)
    private ImageView patientSex;
    @ViewInject(R.id.patient_name)
    private TextView patientName;
    @ViewInject(R.id.patient_age)
    private TextView patientAge;
    @ViewInject(R.id.btn_delete_member)
    private Button btnDeleteMember;

    /**
     * Text cached by onSaveInstanceState and written back by onRestoreInstanceState; the init
     * methods also reuse inputAge, inputHeight and inputWeight on later starts.
     */
    private String inputAge = "";
    private String inputHeight = "";
    private String inputWeight = "";
    /**
     * selectedBloodTypeIndex indexes R.array.bloodTypes. selectedSexIndex is 1 when the sex field
     * shows the woman string and 0 otherwise. Both travel through the saved-state bundle.
     */
    private int selectedBloodTypeIndex = 0;
    private int selectedSexIndex = 0;
    /**
     * Values for actionType: HEALTHY_CARD submits modifyPatient for an existing patient, and
     * ADD_MEMBER submits addPatient.
     */
    private static final int HEALTHY_CARD = 0;
    private static final int ADD_MEMBER = 1;

    /**
     * Shared by every field wired through initializeEditText: it shows the soft keyboard when a
     * field gains focus and hides it when focus leaves.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            logUtil.d(TAG, "in onFocusChange(), hasFocus=" + hasFocus);
            if (hasFocus) {
                InputMethodUtils.show((EditText) v);
            } else {
                InputMethodUtils.hide((EditText) v);
            }
        }
    };

    private TextWatcher nameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * ID number that validateRequiredItem and the modify branch of onClickAdd prefer over the
     * field text. idTextWatcher, validateId, onClickName, onSaveInstanceState and init4HealthyCard
     * all write it.
     */
    private String papersNo = "";

    private TextWatcher idTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The whole body sits in a try, so a malformed ID never interrupts typing; any
            // exception is only logged.
            try {
                if (s != null) {
                    String id = s.toString();
                    String maskId = maskIdBirth(id);
                    // Both mask helpers return their input unchanged or null. The condition is
                    // therefore false only when the text already equals papersNo, so papersNo
                    // always ends up equal to the field text, empty text included.
                    if (maskId == null || !maskId.equals(maskIdBirth(papersNo))) {
                        papersNo = id;
                    }
                    logUtil.d(TAG, "in idTextWatcher.afterTextChanged(), papersNo=" + papersNo + ", id=" + id);
                    // Only text of 15 or 18 characters goes on to ValidateIdentification. Any
                    // other length, including empty, stops here with no change to sex or age.
                    boolean isId = !TextUtils.isEmpty(id);
                    int length = 0;
                    if (isId) {
                        length = id.length();
                        if (15 == length || 18 == length) {
                            isId = true;
                        } else {
                            isId = false;
                        }
                    }
                    if (isId && ValidateIdentification.validate(id)) {
                        // Sex is copied from the ID only for relationId 8, 9 and 10, the values
                        // init4AddFamilyMember assigns to the relative, friend and other rows,
                        // whose sex is otherwise chosen by hand. In edit mode init() leaves
                        // relationId at -1, so this branch never runs there.
                        if (8 == relationId || 9 == relationId || 10 == relationId) {
                            String sex = ValidateIdentification.getGender(id);
                            tvSexInput.setText(sex);
                            if (getString(R.string.man).equals(sex)) {
                                gender = 1;
                                ivRelationPic.setImageResource(R.drawable.pic_male_me);
                            } else {
                                gender = 0;
                                ivRelationPic.setImageResource(R.drawable.pic_female_me);
                            }
                        }

                        // Age follows from the birth date encoded in the ID. Any age below 0 from
                        // DateUtils.getAge leaves the age field as it was.
                        Date birth = getBirth(id);
                        if (birth != null) {
                            DateUtils.getInstance(NXHealthyCardActivity.this);
                            int age = DateUtils.getAge(birth);
                            logUtil.d(TAG, "in idTextWatcher.afterTextChanged(), age=" + age + ", birth=" + birth + ", length=" + length);
                            if (-1 < age) {
                                etAgeInput.setText(String.valueOf(age));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                logUtil.d(TAG, "", e);
            }
        }
    };

    /**
     * Phone number used in edit mode. phoneTextWatcher and the phone focus and editor listeners
     * keep it in step with the field, and onClickAdd and validateRequiredItem prefer it over the
     * field text when it is non-empty.
     */
    private String strPhoneNo = "";
    /**
     * Last argument sent with modifyPatient. onClickAdd sets it to 0 when papersNo is not 18
     * characters or the isChild extra is false; otherwise it only ever moves to 1, and it keeps
     * its value between clicks.
     */
    private int isChild = 0;

    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Empty text is skipped, so clearing the field leaves strPhoneNo at its last value.
            // Any other text ends up in strPhoneNo, because the mask test fails only when the two
            // strings are already equal.
            if (s != null) {
                try {
                    String inputStr = s.toString();
                    if (!TextUtils.isEmpty(inputStr)) {
                        String maskInputStr = maskPhoneNo(inputStr);
                        if (maskInputStr == null || !maskInputStr.equals(maskPhoneNo(strPhoneNo))) {
                            strPhoneNo = inputStr;
                            logUtil.d(TAG, "in afterTextChanged(), strPhoneNo=" + strPhoneNo);
                        }
                    }

                } catch (Exception e) {
                    logUtil.e(TAG, "", e);
                }
            }
        }
    };

    /**
     * One instance serves both the height and the weight field, because init() adds it to each of
     * them.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        // When the parsed value exceeds 1000, the last character is deleted. Typing 1, 2, 0, 0
        // therefore leaves 120, and 1000 itself is kept. The delete edits the Editable, which
        // fires this watcher again and stops once the value is 1000 or less.
        private final double MAX_VALUE = 1000.0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            etHeightInput.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                String inputStr = s.toString();
                if (!TextUtils.isEmpty(inputStr)) {
                    try {
                        double value = Double.parseDouble(inputStr);
                        if (MAX_VALUE < value) {
                            int length = inputStr.length();
                            s.delete(length - 1, length);
                        }
                    } catch (Exception e) {
                        logUtil.e(TAG, "in afterTextChanged() ERROR!!", e);
                    }
                }
            }
        }
    };

    /**
     * Set only in edit mode. The KEY_FROM_CONSULT branch of init() and queryPatientsFromServer
     * read it.
     */
    private PatientDto patientDto = null;
    private BitmapUtils bitmapUtils;
    /**
     * init() assigns this only in its two extra branches, so it stays HEALTHY_CARD when neither
     * extra is present.
     */
    private int actionType = HEALTHY_CARD;

    /**
     * Server id of the edited patient, parsed from the DTO. It stays -1 when the DTO carries no
     * id, and both the delete and the modify tasks send it.
     */
    private long patientId = -1;
    /**
     * Request codes for startActivityForResult: three history editors and the contacts picker.
     * REQUEST_CODE_BIND_MEDCARD is acted on in onActivityResult whatever the result code.
     */
    static final int REQUEST_CODE_ALLERGY = 256;
    static final int REQUEST_CODE_CRITICAL = 257;
    static final int REQUEST_CODE_FAMILY = 258;
    static final int REQUEST_CODE_PICK_CONTACT = 259;
    static final int REQUEST_CODE_BIND_MEDCARD = 260;
    /**
     * -1 means no relation has been chosen. init() resets it on every start so that the
     * negative-guarded switch in init4AddFamilyMember can assign it again.
     */
    private int relationId = -1;
    /**
     * 1 for man, 0 for woman, -1 unknown. validateRequiredItem accepts -1 with any sex derived
     * from the ID.
     */
    private int gender = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        // Created here because loadImage, which init4HealthyCard reaches from onStart, needs it,
        // and onCreate always runs before onStart.
        bitmapUtils = new BitmapUtils(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics page-start and page-end calls in onResume and onPause bracket the time
        // this screen is in the foreground.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.nx_healthy_card_activity));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_healthy_card_activity));
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // onStart runs on every return to this screen, including after the history editor, the
            // contacts picker and NXPersonalInfoActivity. init() therefore refills the form each
            // time from the extras and the cached fields. Anything it throws is logged, and the
            // rest of init is skipped.
            init();
        } catch (Exception e) {
            logUtil.e(TAG, "init ERROR !!!", e);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These copies are kept in instance fields; the blood type and sex indexes also go into
        // outState so a recreated instance gets them back in onRestoreInstanceState.
        try {
            selectedBloodTypeIndex = bloodTypeIndex;
            // Sex is stored as an index: 1 when the field shows the woman string and 0 for
            // anything else. onRestoreInstanceState reads it back the same way.
            selectedSexIndex = getString(R.string.woman).equals(tvSexInput.getText().toString()) ? 1 : 0;
            outState.putInt("selectedBloodTypeIndex", selectedBloodTypeIndex);
            outState.putInt("selectedSexIndex", selectedSexIndex);
            displayName = etNameInput.getText().toString();
            papersNo = etIdInput.getText().toString();
            inputAge = etAgeInput.getText().toString();
            if (HEALTHY_CARD == actionType) {
                // Edit mode saves the tracked strPhoneNo, and add mode saves the raw field text,
                // because phoneTextWatcher is attached only by init4HealthyCard.
                phoneNo = strPhoneNo;
            } else {
                phoneNo = etPhoneInput.getText().toString();
            }
            inputHeight = etHeightInput.getText().toString();
            inputWeight = etWeightInput.getText().toString();
            logUtil.d(TAG, "in onSaveInstanceState(), displayName=" + displayName + ", papersNo=" + papersNo
                    + ", inputAge=" + inputAge + ", phoneNo=" + phoneNo + ", inputHeight=" + inputHeight + ", inputWeight=" + inputWeight);
        } catch (Exception e) {
            logUtil.e(TAG, "in onSaveInstanceState(), ERROR !! ", e);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            logUtil.d(TAG, "in onRestoreInstanceState(), displayName=" + displayName + ", papersNo=" + papersNo
                    + ", inputAge=" + inputAge + ", phoneNo=" + phoneNo + ", inputHeight=" + inputHeight + ", inputWeight=" + inputWeight);

            if (savedInstanceState != null) {
                // getInt falls back to the current field value when a key is missing from the
                // bundle.
                selectedBloodTypeIndex = savedInstanceState.getInt("selectedBloodTypeIndex", selectedBloodTypeIndex);
                selectedSexIndex = savedInstanceState.getInt("selectedSexIndex", selectedSexIndex);
            }
            // The framework calls this after onStart, so the values below overwrite what init()
            // has just put into the fields. Any exception is logged, and the remaining fields keep
            // their text.
            bloodTypeIndex = selectedBloodTypeIndex;

            String[] arr = getResources().getStringArray(R.array.bloodTypes);
            String strBloodType = arr[bloodTypeIndex];
            tvBloodInput.setText(strBloodType);

            sexWhich = selectedSexIndex;
            // sexWhich is also the preselected item of showSexDialog, so the dialog reopens on the
            // restored choice.
            if (1 == sexWhich) {
                tvSexInput.setText(R.string.woman);
                gender = 0;
            } else {
                tvSexInput.setText(R.string.man);
                gender = 1;
            }

            etNameInput.setText(displayName);
            etIdInput.setText(papersNo);
            etAgeInput.setText(inputAge);
            etPhoneInput.setText(phoneNo);
            etHeightInput.setText(inputHeight);
            etWeightInput.setText(inputWeight);
        } catch (Exception e) {
            logUtil.e(TAG, "in onRestoreInstanceState(), ERROR !! ", e);
        }

        super.onRestoreInstanceState(savedInstanceState);
    }

    @OnClick(R.id.previous)
    public void onClickPrevious(View view) {
        logUtil.d(TAG, "in onClickPrevious()");
        finish();
    }

    @OnClick(R.id.flContainer)
    public void onClickName(View v) {
        try {
            // The ID is saved first, without whitespace, because returning from the picker runs
            // onStart and therefore init() again, which refills the ID field from papersNo.
            papersNo = etIdInput.getText().toString().trim().replaceAll("\\s*", "");
            Intent pickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            pickerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(pickerIntent, REQUEST_CODE_PICK_CONTACT);
        } catch (Exception e) {
            logUtil.e(TAG, "onClickName ERROR !!!", e);
        }
    }

    @OnClick(R.id.btn_delete_member)
    public void onDeleteMember(View v) {

        // Cancel only dismisses the dialog. Confirm schedules the delete task, and the dialog
        // stays up until the server answers with status 0.
        new AlertDialog.Builder(this)
                .setTitle(R.string.health_card_delete)
                .setMessage(R.string.delete_tip)
                .setNegativeButton(R.string.delete_cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }

                        }).setPositiveButton(R.string.delete_confirm,
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog,
                                        int which) {
                        TaskScheduler.OnResultListener listener = new TaskScheduler.OnResultListener() {
                            @Override
                            public void onResultCreated(TaskScheduler scheduler) {
                                RemovePatientResp resp = (RemovePatientResp) scheduler.getResult();
                                try {
                                    RespHeader header = resp.getHeader();
                                    // A non-zero status is only logged, and the dialog and the
                                    // screen stay open.
                                    if (header.getStatus() != 0) {
                                        logUtil.d(TAG, "NetServiceImplByThrift_App Status ERROR !!");
                                    } else {
                                        // If the deleted patient is the one stored as current, the
                                        // stored id becomes "-1"; stored ids of 0 or below never
                                        // match. A non-numeric stored id makes parseLong throw,
                                        // which is logged and leaves the screen open.
                                        String strPatientId = NXThriftPrefUtils.getPatientId(getApplicationContext());
                                        long currentPatientId = Long.parseLong(strPatientId);
                                        if (0 < currentPatientId && currentPatientId == patientId) {
                                            NXThriftPrefUtils.putPatientId(getApplicationContext(), "-1");
                                        }
                                        // Dismiss and finish go through runOnUiThread, so this
                                        // callback does not have to arrive on the main thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dialog.dismiss();
                                                finish();
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    logUtil.e(TAG, "delete member ERROR!!!", e);
                                }
                            }
                        };
                        // The task name and the single boxed Long match the public
                        // removePatient(long) method below.
                        Object[] args = new Object[]{patientId};
                        TaskScheduler.Builder builder =
                                new TaskScheduler.Builder(NXHealthyCardActivity.this, "removePatient", args, listener);
                        builder.execute();
                    }
                }).show();
    }

    /**
     * Method named by the "removePatient" task. It returns the server response as it comes back.
     */
    public RemovePatientResp removePatient(long patientId) {
        RemovePatientResp resp = nioxApi.removePatient(patientId);
        return resp;
    }

    @OnClick(R.id.btn_add)
    public void onClickAdd(View v) {
        try {
            // validateRequiredItem also sets boreDate, so it must run before either argument array
            // below is built. When it returns false, nothing is sent.
            if (validateRequiredItem()) {
                if (HEALTHY_CARD == actionType) { // for modification
                    TaskScheduler.OnResultListener listener = new TaskScheduler.OnResultListener() {
                        @Override
                        public void onResultCreated(TaskScheduler scheduler) {
                            logUtil.d(TAG, "in onResultCreated(), for modifyPatient");
                            ModifyPatientResp resp = (ModifyPatientResp) scheduler.getResult();
                            // A null response or a non-zero status leaves the screen open with
                            // only a log line. Success shows a toast and finishes.
                            if (resp != null) {
                                RespHeader header = resp.getHeader();
                                if (header.getStatus() != 0) {
                                    logUtil.d(TAG, "NetServiceImplByThrift_App Status ERROR !!");
                                } else {
                                    JPushUtil.showToast(getString(R.string.health_card_modify_success), NXHealthyCardActivity.this);
                                    finish();
                                }
                            }
                        }
                    };

                    String name = etNameInput.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        name = "";
                    }

                    // An empty height is sent as -1, and text that still fails to parse also
                    // leaves -1; for example, "170" becomes 170.0. Weight below follows the same
                    // rule.
                    String stature = etHeightInput.getText().toString().trim().replaceAll("\\s*", "");
                    double dStatue = -1;
                    try {
                        if (TextUtils.isEmpty(stature)) {
                            stature = "-1";
                        }
                        dStatue = Double.parseDouble(stature);
                    } catch (Exception e) {
                    }

                    String weight = etWeightInput.getText().toString().trim().replaceAll("\\s*", "");
                    double dWeight = -1;
                    try {
                        if (TextUtils.isEmpty(weight)) {
                            weight = "-1";
                        }
                        dWeight = Double.parseDouble(weight);
                    } catch (Exception e) {
                    }

                    // Rows still showing the register_opt placeholder text are sent as empty
                    // strings in the argument array.
                    String criticalIllness = tvMedicalHistoryInput.getText().toString().trim();
                    String allergicHistory = tvAllergyInput.getText().toString().trim();
                    String familyHistory = tvFamilyMedicalHistoryInput.getText().toString().trim();

                    // Each tracked value falls back to the whitespace-stripped field text only
                    // when it is empty.
                    strPhoneNo = TextUtils.isEmpty(strPhoneNo) ? etPhoneInput.getText().toString().trim().replaceAll("\\s*", "") : strPhoneNo;
                    papersNo = TextUtils.isEmpty(papersNo) ? etIdInput.getText().toString().trim().replaceAll("\\s*", "") : papersNo;

                    if (!TextUtils.isEmpty(papersNo)) {
                        // For an 18-character ID with the isChild extra, characters 6–13 give the
                        // birth year, month and day, and the month is reduced by 1 because
                        // Calendar months start at 0. If this year is Y and the ID year is Y-10,
                        // the birth moment lies after the same day in Y-14, so isChild becomes 1.
                        // Both instants use temp's time of day, so only the date decides.
                        if (papersNo.length() == 18 && getIntent().getBooleanExtra("isChild",false)){
                            Calendar cal = Calendar.getInstance();
                            Calendar temp = Calendar.getInstance();
                            temp.set(cal.get(Calendar.YEAR) - 14, cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                            long fourteenYearsAgo = temp.getTimeInMillis();
                            temp.set(Integer.parseInt(papersNo.substring(6, 10)),
                                    Integer.parseInt(papersNo.substring(10, 12)) - 1, Integer.parseInt(papersNo.substring(12, 14)));
                            if (temp.getTimeInMillis() > fourteenYearsAgo) {
                                this.isChild = 1;
                            }
                        }else {
                            this.isChild = 0;
                        }
                    }

                    // Seventeen entries in the parameter order of modifyPatient. Gender is 1 when
                    // the sex field shows the man string and 0 otherwise, and the ints and doubles
                    // are boxed.
                    Object[] args = new Object[]{
                            patientId,  // patientId
                            relationId, // relation id
                            name,   // name
                            (getString(R.string.man).equals(tvSexInput.getText().toString()) ? 1 : 0),  // gender
                            strPhoneNo, // phone
                            papersNo, // papers no
                            1,  // papers type id
                            "", // medical insurance
                            dStatue,    // stature
                            dWeight,    // weight
                            boreDate,
                            "", // address
                            (getString(R.string.register_opt).equals(criticalIllness)) ? "" : criticalIllness,  // criticalIllness
                            (getString(R.string.register_opt).equals(allergicHistory)) ? "" : allergicHistory,  // allergicHistory
                            (getString(R.string.register_opt).equals(familyHistory)) ? "" : familyHistory,  // familyHistory
                            bloodTypeIndex,    // bloodType
                            isChild
                    };
                    new TaskScheduler.Builder(NXHealthyCardActivity.this,
                            "modifyPatient", args, listener).execute();
                } else if (ADD_MEMBER == actionType) {    // for new member
                    // On success, setResult(RESULT_OK) reports the new member to the calling
                    // screen before this one finishes. Other outcomes only log, and the screen
                    // stays open.
                    TaskScheduler.OnResultListener listener = new TaskScheduler.OnResultListener() {
                        @Override
                        public void onResultCreated(TaskScheduler scheduler) {
                            logUtil.d(TAG, "in onResultCreated(), for addPatient");
                            AddPatientResp resp = (AddPatientResp) scheduler.getResult();
                            if (resp != null) {
                                RespHeader header = resp.getHeader();
                                if (header.getStatus() != 0) {
                                    logUtil.d(TAG, "NetServiceImplByThrift_App Status ERROR !!");
                                } else {
                                    try {
                                        resp.getPatient().getPatientId();
                                    } catch (Exception e) {
                                        logUtil.e(TAG, "addPatient ERROR!!!", e);
                                    }
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                            }
                        }
                    };
                    // Add mode reads name, phone and ID straight from the fields rather than from
                    // strPhoneNo and papersNo, and empty values go out as empty strings.
                    String name = etNameInput.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        name = "";
                    }

                    String phone = etPhoneInput.getText().toString().trim().replaceAll("\\s*", "");
                    if (TextUtils.isEmpty(phone)) {
                        phone = "";
                    }

                    String id = etIdInput.getText().toString().trim().replaceAll("\\s*", "");
                    if (TextUtils.isEmpty(id)) {
                        id = "";
                    }

                    String stature = etHeightInput.getText().toString().trim().replaceAll("\\s*", "");
                    double dStatue = -1;
                    try {
                        if (TextUtils.isEmpty(stature)) {
                            stature = "-1";
                        }
                        dStatue = Double.parseDouble(stature);
                    } catch (Exception e) {
                    }

                    String weight = etWeightInput.getText().toString().trim().replaceAll("\\s*", "");
                    double dWeight = -1;
                    try {
                        if (TextUtils.isEmpty(weight)) {
                            weight = "-1";
                        }
                        dWeight = Double.parseDouble(weight);
                    } catch (Exception e) {
                    }

                    String criticalIllness = tvMedicalHistoryInput.getText().toString().trim();
                    String allergicHistory = tvAllergyInput.getText().toString().trim();
                    String familyHistory = tvFamilyMedicalHistoryInput.getText().toString().trim();

                    // This local shadows the isChild field, so a new member is always sent with 0.
                    int isChild = 0;
                    // Sixteen entries in the parameter order of addPatient; unlike the modify
                    // array, it has no leading patientId.
                    Object[] args = new Object[]{
                            relationId, // relation id
                            name,   // name
                            (getString(R.string.man).equals(tvSexInput.getText().toString()) ? 1 : 0),  // gender
                            phone, // phone
                            id, // papers no
                            1,  // papers type id
                            "", // medical insurance
                            dStatue,    // stature
                            dWeight,    // weight
                            boreDate,
                            "", // address
                            (getString(R.string.register_opt).equals(criticalIllness)) ? "" : criticalIllness,  // criticalIllness
                            (getString(R.string.register_opt).equals(allergicHistory)) ? "" : allergicHistory,  // allergicHistory
                            (getString(R.string.register_opt).equals(familyHistory)) ? "" : familyHistory,  // familyHistory
                            bloodTypeIndex,    // bloodType
                            isChild
                    };
                    new TaskScheduler.Builder(NXHealthyCardActivity.this,
                            "addPatient", args, listener).execute();
                } else {
                    logUtil.e(TAG, "in onClickAdd(), ERROR!! actionType=" + actionType);
                }
            }
        } catch (Exception e) {
            logUtil.e(TAG, "in onClickAdd(), ERROR!! actionType=" + actionType, e);
        }
    }

    /**
     * Method named by the "modifyPatient" task. Every parameter is logged, but only patientId,
     * name, gender, phoneNo, papersNo, papersTypeId, bornDate, address and isChild are passed on
     * to nioxApi.modifyPatient.
     */
    public ModifyPatientResp modifyPatient(long patientId, int relationId,
                                           String name, int gender, String phoneNo, String papersNo,
                                           int papersTypeId, String medInsureance, double stature, double weight,
                                           String bornDate, String address, String criticalIllness,
                                           String allergicHistory, String familyHistory, int bloodType, int isChild) {
        logUtil.d(TAG, "in modifyPatient(), patientId=" + patientId + ", relationId=" + relationId + ", name=" + name
                + ", gender=" + gender + ", phoneNo=" + phoneNo + ", papersNo=" + papersNo + ", papersTypeId=" + papersTypeId
                + ", medInsureance=" + medInsureance + ", stature=" + stature + ", weight=" + weight + ", bornDate=" + bornDate
                + ", address=" + address + ", criticalIllness=" + criticalIllness + ", allergicHistory=" + allergicHistory
                + ", familyHistory=" + familyHistory + ", bloodType=" + bloodType + ",isChild=" + isChild);
        ModifyPatientResp resp = nioxApi.modifyPatient(patientId,
                name, gender, phoneNo, papersNo,
                papersTypeId, bornDate, address, isChild);
        return resp;
    }

    /**
     * Method named by the "addPatient" task. Only name, gender, phoneNo, papersNo, papersTypeId,
     * bornDate, address and isChild reach nioxApi.addPatient; the other parameters appear only in
     * the log line.
     */
    public AddPatientResp addPatient(int relationId,
                                     String name, int gender, String phoneNo, String papersNo,
                                     int papersTypeId, String medInsureance, double stature, double weight,
                                     String bornDate, String address, String criticalIllness,
                                     String allergicHistory, String familyHistory, int bloodType, int isChild) {
        logUtil.d(TAG, "in addPatient(), relationId=" + relationId + ", name=" + name
                + ", gender=" + gender + ", phoneNo=" + phoneNo + ", papersNo=" + papersNo + ", papersTypeId=" + papersTypeId
                + ", medInsureance=" + medInsureance + ", stature=" + stature + ", weight=" + weight + ", bornDate=" + bornDate
                + ", address=" + address + ", criticalIllness=" + criticalIllness + ", allergicHistory=" + allergicHistory
                + ", familyHistory=" + familyHistory + ", bloodType=" + bloodType);
        AddPatientResp resp = nioxApi.addPatient(name, gender, phoneNo, papersNo,
                papersTypeId, bornDate, address, isChild);
        return resp;
    }

    private void init() {
        logUtil.d(TAG, "in init()");

        // Reset on each start so that the relation switch in init4AddFamilyMember, which assigns
        // only while relationId is negative, picks the id again.
        relationId = -1;
        Serializable serializableExtra = getIntent().getSerializableExtra(KEY_PATIENT_DTO);
        // A PatientDto extra selects edit mode; failing that, a ChooseRelationAdapter.Relation
        // extra selects add mode. With neither, only the watchers below are attached.
        if (serializableExtra instanceof PatientDto) {
            patientDto = (PatientDto) serializableExtra;
            init4HealthyCard(patientDto);

            actionType = HEALTHY_CARD;
        } else {
            serializableExtra = getIntent().getSerializableExtra(KEY_RELATION);
            if (serializableExtra instanceof ChooseRelationAdapter.Relation) {
                ChooseRelationAdapter.Relation relation = (ChooseRelationAdapter.Relation) serializableExtra;
                init4AddFamilyMember(relation);

                actionType = ADD_MEMBER;
            }
        }

        // init() runs on every start, so these watchers are added again on each one.
        etNameInput.addTextChangedListener(nameTextWatcher);
        etIdInput.addTextChangedListener(idTextWatcher);
        etHeightInput.addTextChangedListener(textWatcher);
        etWeightInput.addTextChangedListener(textWatcher);

        // The summary branch reads patientDto and so relies on the edit-mode extra. Without it,
        // the resulting exception ends init() and is logged by onStart.
        boolean from = getIntent().getBooleanExtra(KEY_FROM_CONSULT, false);
        if (from) {
            btnDeleteMember.setVisibility(View.GONE);
            tvTitle.setText(R.string.patient_card);
            baseInfo.setVisibility(View.GONE);
            patientInfo.setVisibility(View.VISIBLE);
            patientName.setText(patientDto.getName());
            // Gender "0" shows the woman icon, and any other value shows the man icon.
            if (patientDto.getGender().equals("0")) {
                patientSex.setBackgroundResource(R.drawable.woman);
            } else {
                patientSex.setBackgroundResource(R.drawable.man);
            }

            String bornDate = patientDto.getBornDate();
            if (!TextUtils.isEmpty(bornDate)) {
                DateUtils dateUtils = DateUtils.getInstance(this);
                // The age is worked out from the DTO's born date and placed into the R.string.age
                // format.
                Date date = dateUtils.getDateByYYYYMMDDString(bornDate);
                int age = DateUtils.getAge(date);

                patientAge.setText(String.format(getString(R.string.age), String.valueOf(age)));
            }
        }
    }

    private void init4HealthyCard(final PatientDto patientDto) {
        logUtil.d(TAG, "in init4HealthyCard(), patientDto=" + patientDto);

        tvTitle.setText(R.string.health_card);
        // patientId is parsed only when the DTO has an id; otherwise it stays -1.
        if (!TextUtils.isEmpty(patientDto.getPatientId())) {
            patientId = Long.parseLong(patientDto.getPatientId());
        }

        ivRelationRrrow.setVisibility(View.INVISIBLE);

        // updateClientRelation4HealthyCard returns -1, so updateClientPic4HealthyCard reaches its
        // default case and only loads the head image.
        int relationIndex = updateClientRelation4HealthyCard(patientDto);
        int gender = updateClientSex4HealthyCard(patientDto);


        String url = patientDto.getPatientHead();
        updateClientPic4HealthyCard(url, relationIndex, gender);

        // A name taken from the contacts picker, held in displayName, wins over the DTO name.
        // isSet is reused below for height and weight.
        boolean isSet = (!TextUtils.isEmpty(displayName)) || (!TextUtils.isEmpty(patientDto.getName()));
        String strName = (!TextUtils.isEmpty(displayName)) ? displayName : patientDto.getName();
        etNameInput.setText("");
        updateTextView4HealthyCard(etNameInput, null, isSet, strName);
        ivName.setVisibility(View.VISIBLE);

        logUtil.d(TAG, "in init4HealthyCard(), papersNo=" + papersNo + ", inputAge=" + inputAge);
        // A cached papersNo wins and brings the cached age with it. Otherwise an ID of papers type
        // "1" from the DTO is shown and its age derived. maskIdBirth yields the number itself for
        // 15 or 18 characters and null otherwise, and null content leaves the field text
        // untouched.
        if (!TextUtils.isEmpty(papersNo)) {
            etIdInput.setText(papersNo);
            updateTextView4HealthyCard(etAgeInput, null, true, inputAge);
        } else if (patientDto.isSetPapersTypeId()) {
            String paperTypeId = patientDto.getPapersTypeId();
            if ("1".equals(paperTypeId) && !TextUtils.isEmpty(patientDto.getPapersNo())) {
                papersNo = patientDto.getPapersNo();
                updateTextView4HealthyCard(etIdInput, null, patientDto.isSetPapersTypeId(), maskIdBirth(papersNo));

                Date birth = getBirth(papersNo);
                if (birth != null) {
                    DateUtils.getInstance(this);
                    int age = DateUtils.getAge(birth);
                    if (-1 < age) {
                        updateTextView4HealthyCard(etAgeInput, null, true, String.valueOf(age));
                    }
                }
            }
        } else {
            etIdInput.setText("");
        }

        // Leaving the ID field runs validateId, which can fill sex and age from a valid number;
        // errors are logged.
        etIdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    if (hasFocus) {
                        InputMethodUtils.show((EditText) v);
                    } else {
                        InputMethodUtils.hide((EditText) v);
                        validateId();
                    }
                } catch (Exception e) {
                    logUtil.e(TAG, "id Input ERROR !!", e);
                }
            }
        });
        // The Next key validates the ID and moves focus to age. Returning true consumes the
        // action, and any other action falls through to the default handling.
        etIdInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    try {
                        validateId();
                        etAgeInput.requestFocus();
                        return true;
                    } catch (Exception e) {
                        logUtil.e(TAG, "id Input ERROR !!", e);
                    }
                }
                return false;
            }
        });

        // A non-empty bornDate on the DTO recomputes the age and overrides the one derived from
        // the ID above.
        String bornDate = NXThriftUtils.getTypedValue(patientDto, "bornDate", "");
        if (!TextUtils.isEmpty(bornDate)) {
            int age = DateUtils.getAge(DateUtils.getInstance(this).getDateByYYYYMMDDString(bornDate));
            etAgeInput.setText(String.valueOf(age));
        }

        // A phone number from the contacts picker or saved state wins over the DTO's number.
        strPhoneNo = !TextUtils.isEmpty(phoneNo) ? phoneNo : patientDto.getPhoneNo();
        logUtil.d(TAG, "in init4HealthyCard(), strPhoneNo=" + strPhoneNo + ", phoneNo=" + phoneNo);
        etPhoneInput.setText(strPhoneNo);
        // The watcher is added after setText, so on the first start the initial number does not
        // pass through it.
        etPhoneInput.addTextChangedListener(phoneTextWatcher);
        etPhoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    if (hasFocus) {
                        InputMethodUtils.show((EditText) v);
                    } else {
                        InputMethodUtils.hide((EditText) v);
                        String inputStr = ((EditText) v).getText().toString().trim();

                        logUtil.d(TAG, "inputStr=" + inputStr + ", strPhoneNo=" + strPhoneNo);
                        // On focus loss strPhoneNo takes the trimmed text, including empty text,
                        // which phoneTextWatcher skips, because the mask test fails only when the
                        // two strings differ.
                        String maskInputStr = maskPhoneNo(inputStr);
                        if (maskInputStr == null || !maskInputStr.equals(maskPhoneNo(strPhoneNo))) {
                            strPhoneNo = inputStr;
                        }
                    }
                } catch (Exception e) {
                    logUtil.e(TAG, "phoneInput ERROR !!", e);
                }
            }
        });
        etPhoneInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    try {
                        String inputStr = ((EditText) v).getText().toString().trim();

                        logUtil.d(TAG, "inputStr=" + inputStr + ", strPhoneNo=" + strPhoneNo);
                        String maskInputStr = maskPhoneNo(inputStr);
                        // Same sync as on focus loss, after which Next moves focus to height.
                        if (maskInputStr == null || !maskInputStr.equals(maskPhoneNo(strPhoneNo))) {
                            strPhoneNo = inputStr;
                        }

                        etHeightInput.requestFocus();
                        return true;
                    } catch (Exception e) {
                        logUtil.e(TAG, "phoneInput ERROR !!", e);
                    }
                }
                return false;
            }
        });

        // Height and weight are cleared, then refilled only from the values cached by
        // onSaveInstanceState.
        etHeightInput.setText("");
        updateTextView4HealthyCard(etHeightInput, null, isSet, inputHeight);

        etWeightInput.setText("");
        updateTextView4HealthyCard(etWeightInput, null, isSet, inputWeight);

        llBlood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBloodTypeDialog();
            }
        });

        // Shows the last confirmed blood type. It is null until one is chosen, and TextView shows
        // null as empty text.
        tvBloodInput.setText(bloodType);

        long currentPatientId = Long.parseLong(NXThriftPrefUtils.getPatientId(getApplicationContext()));
        if (-1 != currentPatientId && currentPatientId == patientId) {
        }
    }

    private void init4AddFamilyMember(final ChooseRelationAdapter.Relation relation) {
        logUtil.d(TAG, "in init4AddFamilyMember()");

        tvTitle.setText(R.string.add_family_member);

        tvRelationDesc.setText(relation.relDescResId);
        ivRelationPic.setImageResource(relation.picResId);
        // Tapping the relation row snapshots the form into the static valueHolder and opens
        // NXPersonalInfoActivity. If the snapshot throws, the activity is not opened.
        flRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (null == valueHolder) {
                        valueHolder = new ValueHolder();
                    }
                    valueHolder.name = etNameInput.getText().toString();
                    valueHolder.papersNo = etIdInput.getText().toString();
                    valueHolder.age = etAgeInput.getText().toString();
                    valueHolder.phoneNo = etPhoneInput.getText().toString();
                    valueHolder.stature = etHeightInput.getText().toString();
                    valueHolder.weight = etWeightInput.getText().toString();
                    String criticalIllness = tvMedicalHistoryInput.getText().toString().trim();
                    String allergicHistory = tvAllergyInput.getText().toString().trim();
                    String familyHistory = tvFamilyMedicalHistoryInput.getText().toString().trim();
                    // History rows still showing the register_opt placeholder are saved as empty
                    // strings, just as onClickAdd sends them.
                    valueHolder.criticalIll = (getString(R.string.register_opt).equals(criticalIllness)) ? "" : criticalIllness;
                    valueHolder.allergy = (getString(R.string.register_opt).equals(allergicHistory)) ? "" : allergicHistory;
                    valueHolder.familyHistory = (getString(R.string.register_opt).equals(familyHistory)) ? "" : familyHistory;
                    valueHolder.bloodType = tvBloodInput.getText().toString();

                    logUtil.d(TAG, "in flRelation(), displayName=" + displayName + ", papersNo=" + papersNo
                            + ", inputAge=" + inputAge + ", phoneNo=" + phoneNo + ", inputHeight=" + inputHeight + ", inputWeight=" + inputWeight);
                } catch (Exception e) {
                    logUtil.e(TAG, "in onSaveInstanceState(), ERROR !! ", e);
                    return;
                }

                try {
                    Intent intent = new Intent(NXHealthyCardActivity.this, NXPersonalInfoActivity.class);
                    Relation relation = new Relation();
                    // The relation extra sent to NXPersonalInfoActivity is this class's Relation,
                    // with relationId 8 and the male picture.
                    relation.setRelationId(8);
                    relation.setRelDescResId(8);
                    relation.setPicResId(R.drawable.pic_male_me);

                    intent.putExtra(NXHealthyCardActivity.KEY_RELATION, relation);

                    // The cached DTO under that key is removed before NXPersonalInfoActivity
                    // opens, and any failure in this block is swallowed.
                    NXCacheUtils.remove("personalInfoCachePatientDto");
                    NXHealthyCardActivity.this.startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
        ivName.setVisibility(View.VISIBLE);
        // A name from the contacts picker, held in displayName, is shown here. valueHolder can
        // still override it further down.
        etNameInput.setText(displayName);

        // 未设置关系id时，按所选关系赋值，并向下贯穿到同性别的处理
        switch (relation.relDescResId) {
            case R.string.relation_brother:
                if (relationId < 0) {
                    relationId = 4;
                }
            // For the son row, relationId is -1 from init() and becomes 6 here. The dad case below
            // keeps 6 because it is no longer negative, then fixes sex to man.
            case R.string.relation_son:   // 儿子
                if (relationId < 0) {
                    relationId = 6;
                }
            case R.string.relation_dad:   // 父亲
                if (relationId < 0) {
                    relationId = 3;
                }

                // 性别固定为男
                tvSexInput.setText(R.string.man);
                gender = 1;
                initializeEditText(etNameInput, etIdInput, focusChangeListener);
                break;
            case R.string.relation_sister:
                if (relationId < 0) {
                    relationId = 5;
                }
            case R.string.relation_daughter:   // 女儿
                if (relationId < 0) {
                    relationId = 7;
                }
            case R.string.relation_mom:   // 母亲
                if (relationId < 0) {
                    relationId = 2;
                }

                // 性别固定为女
                tvSexInput.setText(R.string.woman);
                gender = 0;
                initializeEditText(etNameInput, etIdInput, focusChangeListener);
                break;
            // Friend gives 9, other gives 10 and relative gives 8, and all three end with a sex
            // the user can pick.
            case R.string.reletion_friend:    // 朋友
                if (relationId < 0) {
                    relationId = 9;
                }
            case R.string.relation_other:    // 其他
                if (relationId < 0) {
                    relationId = 10;
                }
            case R.string.relation_rel:   // 亲戚
                if (relationId < 0) {
                    relationId = 8;
                }

                // 性别可以点击选择
                ivSexSelect.setVisibility(View.VISIBLE);
                llSex.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSexDialog();
                    }
                });
                initializeEditText(etNameInput, etIdInput, focusChangeListener);
                break;
            // The spouse's sex comes from NXFamilyMemberActivity.spouseGender: 0 gives woman and
            // any other value gives man. relationId is set to 11 without the negative guard.
            case R.string.relation_spouse:
                // 男和女是相对的
                if (NXFamilyMemberActivity.spouseGender == 0) {
                    tvSexInput.setText(R.string.woman);
                    gender = 0;
                } else {
                    tvSexInput.setText(R.string.man);
                    gender = 1;
                }
                initializeEditText(etNameInput, etIdInput, focusChangeListener);
                relationId = 11;
                break;
            // An unknown row leaves relationId at -1, leaves the sex field unset and installs no
            // Next handling on the name field.
            default:
                logUtil.e(TAG, "INVALID relation!!! relDescResId=" + relation.relDescResId);
                break;
        }

        // The ID field gets its own focus and editor listeners, so validateId runs when it loses
        // focus or on Next, as in edit mode.
        etIdInput.setText(papersNo);
        etIdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodUtils.show((EditText) v);
                } else {
                    InputMethodUtils.hide((EditText) v);
                    validateId();
                }
            }
        });
        etIdInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean res = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    validateId();

                    etAgeInput.requestFocus();

                    res = true;
                }
                return res;
            }
        });

        etAgeInput.setText(inputAge);
        // Next then moves from age to phone, height and weight, and Next or Done on weight hides
        // the keyboard.
        initializeEditText(etAgeInput, etPhoneInput, focusChangeListener);

        initializeEditText(etPhoneInput, etHeightInput, focusChangeListener);
        etPhoneInput.setText(phoneNo);

        llCardCnt.setVisibility(View.GONE);

        llInhospitalNum.setVisibility(View.GONE);
        initializeEditText(etHeightInput, etWeightInput, focusChangeListener);
        initializeEditText(etWeightInput, null, focusChangeListener);
        llBlood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBloodTypeDialog();
            }
        });

        // Values saved before opening NXPersonalInfoActivity override everything above and are
        // then dropped, so they apply only to the first start after that round trip. allergy,
        // criticalHistory and familyHistory are set too, because the history rows below open their
        // editors with them.
        if (null != valueHolder) {
            etNameInput.setText(valueHolder.name);
            etAgeInput.setText(valueHolder.age);
            etIdInput.setText(valueHolder.papersNo);
            etPhoneInput.setText(valueHolder.phoneNo);
            etHeightInput.setText(valueHolder.stature);
            etWeightInput.setText(valueHolder.weight);
            tvAllergyInput.setText(valueHolder.allergy);
            allergy = valueHolder.allergy;
            tvMedicalHistoryInput.setText(valueHolder.criticalIll);
            criticalHistory = valueHolder.criticalIll;
            tvFamilyMedicalHistoryInput.setText(valueHolder.familyHistory);
            familyHistory = valueHolder.familyHistory;
            tvBloodInput.setText(valueHolder.bloodType);
            valueHolder = null;
        }

        // Each row opens NXHealthyCardEditActivity with its title and the text held at this
        // moment. The result returns through onActivityResult under the same request code.
        initOnClickListener4View(llAllergy, R.string.health_card_allergy, allergy, REQUEST_CODE_ALLERGY);
        initOnClickListener4View(llCriticalIllness, R.string.health_card_medical_history, criticalHistory, REQUEST_CODE_CRITICAL);
        initOnClickListener4View(llFamilyHistory, R.string.health_card_family_medical_history, familyHistory, REQUEST_CODE_FAMILY);

        // Add mode has no patient to delete, so the delete button is hidden.
        btnDeleteMember.setVisibility(View.GONE);
    }

    private void validateId() {
        // The ID comes from the field with all whitespace removed.
        String id = etIdInput.getText().toString().trim().replaceAll("\\s*", "");
        if (id != null) {
            if (ValidateIdentification.validate(id)) {
                // Unlike idTextWatcher, this also copies sex from the ID for relationId 1, besides
                // 8, 9 and 10.
                if (1 == relationId || 8 == relationId || 9 == relationId || 10 == relationId) {
                    String sex = ValidateIdentification.getGender(id);
                    tvSexInput.setText(sex);
                    if (getString(R.string.man).equals(sex)) {
                        gender = 1;
                        ivRelationPic.setImageResource(R.drawable.pic_male_me);
                    } else {
                        gender = 0;
                        ivRelationPic.setImageResource(R.drawable.pic_female_me);
                    }
                }
                Date birth = getBirth(id);
                if (birth != null) {
                    DateUtils.getInstance(this);
                    int age = DateUtils.getAge(birth);
                    if (-1 < age) {
                        etAgeInput.setText(String.valueOf(age));
                    }
                }
            } else {
                // 证件号并非身份证，直接填充到[证件号]项目中
                if (!id.equals(maskIdBirth(id))) {
                    papersNo = id;
                }
            }
        }
    }

    /**
     * Wires keyboard navigation: Next moves focus to next, or hides the keyboard when next is
     * null, and Done hides it. Both return true so the editor does not also handle the action,
     * while other actions return false.
     */
    private void initializeEditText(EditText current, final EditText next, View.OnFocusChangeListener focusChangeListener) {
        current.setOnFocusChangeListener(focusChangeListener);
        current.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean res = false;
                if (EditorInfo.IME_ACTION_NEXT == actionId) {
                    if (next != null) {
                        next.requestFocus();
                    } else {
                        InputMethodUtils.hide((EditText) v);
                    }
                    res = true;
                } else if (EditorInfo.IME_ACTION_DONE == actionId) {
                    InputMethodUtils.hide((EditText) v);
                    res = true;
                }
                return res;
            }
        });
    }

    private int updateClientRelation4HealthyCard(PatientDto patientDto) {
        return -1;
    }

    /**
     * sexuality is the last item confirmed in showSexDialog and takes priority over the DTO gender
     * in updateClientSex4HealthyCard. sexWhich is its index and the dialog's preselected item.
     */
    private String sexuality = null;
    private int sexWhich = 0;

    /**
     * Resolution order: a sexuality already chosen in the dialog (keeping this.gender), then the
     * DTO gender, then man with gender 1. DTO gender 0 also preselects item 1 in the sex dialog.
     */
    private int updateClientSex4HealthyCard(PatientDto patientDto) {
        final int defaultGender = 1;

        logUtil.d(TAG, "in updateClientSex4HealthyCard(), sexuality=" + sexuality);

        int gender = defaultGender;
        if (!TextUtils.isEmpty(sexuality)) {
            tvSexInput.setText(sexuality);
            gender = this.gender;
        } else if (!TextUtils.isEmpty(patientDto.getGender())) {
            String genderStr = patientDto.getGender();
            // parseInt throws on a non-numeric gender string, which ends init() early and is
            // logged by onStart.
            gender = Integer.parseInt(genderStr);
            if (gender == 0) {
                sexWhich = 1;
                tvSexInput.setText(R.string.woman);
            } else {
                tvSexInput.setText(R.string.man);
            }
        } else {
            tvSexInput.setText(R.string.man);
        }

        this.gender = gender;

        return gender;
    }

    private void updateClientPic4HealthyCard(String patientHead, int relationIndex, int gender) {
        // Cases 0 and 7–10 set the picture from gender and enable the sex dialog. The other listed
        // cases show a fixed picture, and the default case leaves the picture unchanged.
        switch (relationIndex) {
            case 0: // 本人
                if (gender == 0) {
                    ivRelationPic.setImageResource(R.drawable.pic_female_me);
                } else if (1 == gender) {
                    ivRelationPic.setImageResource(R.drawable.pic_male_me);
                }
                ivSexSelect.setVisibility(View.VISIBLE);
                llSex.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSexDialog();
                    }
                });
                break;
            case 1: // 奶奶、外婆
                ivRelationPic.setImageResource(R.drawable.pic_grandma);
                break;
            case 2: // 爷爷、外公
                ivRelationPic.setImageResource(R.drawable.pic_grandpa);
                break;
            case 3: // 父亲
                ivRelationPic.setImageResource(R.drawable.pic_male_me);
                break;
            case 4: // 母亲
                ivRelationPic.setImageResource(R.drawable.pic_female_me);
                break;
            case 5: // 儿
                ivRelationPic.setImageResource(R.drawable.pic_boy);
                break;
            case 6: // 女
                ivRelationPic.setImageResource(R.drawable.pic_girl);
                break;
            case 7: // 配偶
            case 8: // 亲戚
            case 9: // 朋友
            case 10:    // 其他
                if (gender == 0) {
                    ivRelationPic.setImageResource(R.drawable.pic_female_me);
                } else if (1 == gender) {
                    ivRelationPic.setImageResource(R.drawable.pic_male_me);
                }
                ivSexSelect.setVisibility(View.VISIBLE);
                llSex.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSexDialog();
                    }
                });
                break;
            default:
                break;
        }

        // The head image load follows every case; when it succeeds, the rounded picture replaces
        // whatever the switch set.
        loadImage(patientHead, ivRelationPic);
    }

    private void loadImage(String url, ImageView imgHeader) {
        // BitmapUtils loads the URL; a completed load is shown cropped round by
        // NXBitmapUtils.toRoundBitmap. The failure callback does nothing itself.
        bitmapUtils.display(imgHeader, url, new BitmapLoadCallBack<ImageView>() {
            @Override
            public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {

                imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
            }

            @Override
            public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {

            }
        });
    }

    /**
     * ivView is hidden when given. With isSet, non-empty content is written in the dark text
     * color, and an EditText with empty content gets Next/Done handling with no next field.
     * Without isSet, only that EditText wiring happens, and a plain TextView is left as it is.
     */
    private void updateTextView4HealthyCard(TextView tvView, ImageView ivView, boolean isSet, String content) {
        if (ivView != null) {
            ivView.setVisibility(View.INVISIBLE);
        }

        if (isSet && tvView != null) {
            logUtil.d(TAG, "in updateTextView4HealthyCard(), content=" + content);
            if (!TextUtils.isEmpty(content)) {
                tvView.setText(content);
                tvView.setTextColor(ContextCompat.getColor(this, R.color.text_dark_color));
            }

            if (tvView instanceof EditText) {
                EditText et = (EditText) tvView;
                if (TextUtils.isEmpty(content)) {
                    initializeEditText(et, null, focusChangeListener);
                }
            }
        } else {
            if (tvView instanceof EditText) {
                EditText et = (EditText) tvView;
                initializeEditText(et, null, focusChangeListener);
            }
        }
    }

    /**
     * Snapshot of the add-member form. The three histories are stored with the placeholder already
     * replaced by an empty string, and bloodType is the row text.
     */
    private static class ValueHolder {
        String name;
        String papersNo;
        String age;
        String phoneNo;
        String stature;
        String weight;
        String allergy;
        String criticalIll;
        String familyHistory;
        String bloodType;
    }

    /**
     * Characters 6–11 of a 15-character ID parse as yyMMdd, and characters 6–13 of an 18-character
     * one as yyyyMMdd; other lengths give null. Two-digit years resolve within 80 years before and
     * 20 after now, and lenient parsing rolls out-of-range months or days over. A parse failure is
     * logged and returns null.
     */
    private static Date getBirth(String id) {
        Date date = null;
        if (id != null) {
            try {
                String birthday = null;
                if (15 == id.length()) {
                    birthday = id.substring(6, 12);
                    date = new SimpleDateFormat("yyMMdd", Locale.CHINA).parse(birthday);
                } else if (18 == id.length()) {
                    birthday = id.substring(6, 14);
                    date = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(birthday);
                }
            } catch (Exception e) {
                logUtil.e(TAG, "in getBirth() ERROR !!", e);
            }
        }
        return date;
    }

    /**
     * Returns the number unchanged when it is exactly 11 characters and null otherwise, so callers
     * compare only 11-character values.
     */
    private static String maskPhoneNo(String phoneNo) {
        String maskStr = null;
        if (phoneNo != null) {
            if (11 == phoneNo.length()) {
                maskStr = phoneNo;
            }
        }
        return maskStr;
    }

    /**
     * Returns the ID unchanged for 15 or 18 characters and null for any other length or for null.
     */
    private static String maskIdBirth(String id) {
        String maskStr = null;
        if (id != null) {
            if (15 == id.length()) {
                maskStr = id;
            } else if (18 == id.length()) {
                maskStr = id;
            }
        }
        return maskStr;
    }

    /**
     * A null view or a non-positive string id gets no listener. The title and content are captured
     * when the listener is built, which init() does again on every start.
     */
    private void initOnClickListener4View(View view, int stringId, final String content, final int requestCode) {
        logUtil.d(TAG, "in initOnClickListener4View(), title=" + getString(stringId) + ", content=" + content);
        if (view != null && stringId > 0) {
            final String editContent = content;
            final String editTitle = getString(stringId);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logUtil.d(TAG, "in onClickListener.onClick(), editTitle=" + editTitle + ", editContent=" + editContent);
                    Intent intent = new Intent(NXHealthyCardActivity.this, NXHealthyCardEditActivity.class);
                    intent.putExtra("keyEditTitle", editTitle);
                    intent.putExtra("keyEditContent", editContent);
                    startActivityForResult(intent, requestCode);
                }

            };
            view.setOnClickListener(onClickListener);
        }
    }

    private String allergy = null;
    private String criticalHistory = null;
    private String familyHistory = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        logUtil.d(TAG, "in onActivityResult(), requestCode=" + requestCode + ", resultCode=" + resultCode);
        // Only RESULT_OK results are applied. With a null data intent, content stays null and the
        // history row text is left unchanged, because updateTextView4HealthyCard ignores empty
        // content.
        if (Activity.RESULT_OK == resultCode) {
            String content = null;
            if (data != null) {
                content = data.getStringExtra(KEY_RESULT_CONTENT);
                logUtil.d(TAG, "in onActivityResult(), content=" + content);
            }

            // Each history result is stored in its field, so the next start passes it to the
            // editor again, and shown in its row. A picked contact goes to getContactInfo.
            switch (requestCode) {
                case REQUEST_CODE_ALLERGY:  // 过敏史
                    allergy = content;

                    updateTextView4HealthyCard(tvAllergyInput, null, true, allergy);
                    break;
                case REQUEST_CODE_CRITICAL: // 重大疾病史
                    criticalHistory = content;

                    updateTextView4HealthyCard(tvMedicalHistoryInput, null, true, criticalHistory);
                    break;
                case REQUEST_CODE_FAMILY:   // 家族史
                    familyHistory = content;

                    updateTextView4HealthyCard(tvFamilyMedicalHistoryInput, null, true, familyHistory);
                    break;
                case REQUEST_CODE_PICK_CONTACT:   // 通讯录
                    getContactInfo(data);
                    break;
            }
        }

        // Card binding triggers a fresh patient query whatever the result code, so the form is
        // rebuilt from the server copy.
        if(REQUEST_CODE_BIND_MEDCARD == requestCode){
            queryPatientsFromServer();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 功能：获取联系人的信息：姓名和电话
    private String displayName = "";
    /**
     * phoneNo holds a picked contact's digits-only number, or the field text saved in
     * onSaveInstanceState. The init methods prefer it over the DTO's number.
     */
    private String phoneNo = "";
    /**
     * bloodType is the last chosen name from R.array.bloodTypes, and bloodTypeIndex its index,
     * which onClickAdd sends as the blood type argument.
     */
    private String bloodType = null;
    private int bloodTypeIndex = 0;

    /**
     * Reads the picked contact's id from the result URI and queries its phone rows. A null data
     * intent or URI throws, and the exception is only logged.
     */
    private void getContactInfo(Intent data) {
        Cursor c = null;
        try {
            Uri contactUri = data.getData();
            // 查找联系人ID
            long phoneContactID = ContentUris.parseId(contactUri);

            // 查找联系人字段
            c = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.CommonDataKinds.Phone.TYPE
                    },
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + phoneContactID,
                    null,
                    null);

            // 循环查找联系人电话号码字段
            while (c != null && c.moveToNext()) {
                // Every row overwrites displayName and phoneNo, so when no row is a non-empty
                // mobile number, the last row's values remain.
                displayName = c.getString(1);   // 名字
                phoneNo = c.getString(2);   // 电话

                // Only digits are kept, so spaces, dashes and a plus sign disappear. A leading
                // country code stays as digits, which makes the number longer than the 11
                // characters isMobile accepts.
                StringBuilder buffer = new StringBuilder();
                for (int i = 0; i < phoneNo.length(); i++) {
                    if (Character.isDigit(phoneNo.charAt(i))) {
                        buffer.append(phoneNo.charAt(i));
                    }
                }
                phoneNo = buffer.toString();

                int type = c.getInt(3);
                // The loop stops at the first row whose type is mobile and whose digit string is
                // non-empty.
                if (!TextUtils.isEmpty(phoneNo)) {
                    if (ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE == type) {
                        logUtil.d(TAG, "in getContactInfo(), displayName=" + displayName + ", phoneNo=" + phoneNo);
                        break;
                    }
                }
            }

            // Fields are filled only with non-empty values. Both values also stay in displayName
            // and phoneNo, which the init methods reuse on later starts.
            if (!TextUtils.isEmpty(displayName)) {
                etNameInput.setText(displayName);
            }
            if (!TextUtils.isEmpty(phoneNo)) {
                etPhoneInput.setText(phoneNo);
            }
        } catch (Exception e) {
            logUtil.e(TAG, "getContactInfo ERROR!!", e);
        } finally {
            // The cursor is closed whether or not the query or the reads failed.
            try {
                if (c != null) {
                    c.close();
                }
            } catch (Exception e) {
                logUtil.e(TAG, "getContactInfo ERROR!!", e);
            }
        }

    }

    /**
     * Opens the blood type list with the current index preselected.
     */
    private void showBloodTypeDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.health_card_blood)
                .setSingleChoiceItems(R.array.bloodTypes, bloodTypeIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picking an item updates bloodType and bloodTypeIndex at once; the row
                        // text changes only when confirm is pressed.
                        String[] arr = getResources().getStringArray(R.array.bloodTypes);
                        bloodType = arr[which];
                        bloodTypeIndex = which;
                        logUtil.d(TAG, "in onClickSexuality(), which=" + which + ", bloodType=" + bloodType);
                    }
                })
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String[] arr = getResources().getStringArray(R.array.bloodTypes);
                        // bloodType is still null only when no item was ever picked, so confirm
                        // shows the preselected entry, such as an index restored from saved state.
                        if (bloodType == null) {
                            bloodType = arr[bloodTypeIndex];
                        }
                        logUtil.d(TAG, "in onClickHosp(), which=" + which + ", bloodType=" + bloodType);
                        dialog.dismiss();
                        updateTextView4HealthyCard(tvBloodInput, null, true, bloodType);
                    }
                })
                .show();
    }

    /**
     * Opens the sex list with sexWhich preselected, and updates sexuality and sexWhich as soon as
     * an item is tapped.
     */
    private void showSexDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.health_card_sex)
                .setSingleChoiceItems(R.array.sexuality, sexWhich, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String[] arr = getResources().getStringArray(R.array.sexuality);
                        sexuality = arr[which];
                        sexWhich = which;
                        logUtil.d(TAG, "in onClickSexuality(), which=" + which + ", ChoiceItem=" + sexuality);
                    }
                })
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String[] arr = getResources().getStringArray(R.array.sexuality);
                        // With no tap since sexuality was last set, confirm uses the preselected
                        // item.
                        if (sexuality == null) {
                            sexuality = arr[sexWhich];
                        }
                        logUtil.d(TAG, "in onClickSexuality() P, which=" + which + ", sexuality=" + sexuality);
                        dialog.dismiss();

                        // The man string gives the male picture and gender 1; any other choice
                        // gives the female picture and gender 0.
                        if (getString(R.string.man).equals(sexuality)) {
                            ivRelationPic.setImageResource(R.drawable.pic_male_me);
                            gender = 1;
                        } else {
                            ivRelationPic.setImageResource(R.drawable.pic_female_me);
                            gender = 0;
                        }
                        updateTextView4HealthyCard(tvSexInput, null, true, sexuality);
                    }
                })
                .show();

    }

    /**
     * Eight-digit year-month-day string set by validateRequiredItem through getBornDate. It keeps
     * its earlier value, null at first, when the age field is empty, and it is sent unchanged in
     * both argument arrays.
     */
    private String boreDate = null;

    /**
     * Returns false and shows a toast for the first failed check. If anything here throws, the
     * exception is logged and the method still returns true.
     */
    private boolean validateRequiredItem() {
        boolean res = true;

        final int INVALID_NAME_ID = R.string.invalid_name;
        final int INVALID_ID_ENTER_ID = R.string.invalid_id_enter;
        final int INVALID_ID_ID = R.string.invalid_id;
        final int INVALID_SEX_ID = R.string.invalid_sex;
        final int INVALID_AGE_ENTER_ID = R.string.invalid_age_enter;
        final int INVALID_PHONE_ENTER_ID = R.string.invalid_phone_enter;
        final int INVALID_PHONE_ID = R.string.telephone_error_hint;

        try {
            String id = null;
            // papersNo wins over the field text, matching what the modify branch of onClickAdd
            // sends.
            if (!TextUtils.isEmpty(papersNo)) {
                id = papersNo;
            } else {
                id = etIdInput.getText().toString().trim().replaceAll("\\s*", "");
            }

            // Only a non-empty age updates boreDate. A non-numeric age throws in parseInt, is
            // logged, and keeps the old boreDate.
            String age = etAgeInput.getText().toString().trim().replaceAll("\\s*", "");
            try {
                if (!TextUtils.isEmpty(age)) {
                    boreDate = getBornDate(Integer.parseInt(age), id);
                }
            } catch (Exception e) {
                logUtil.e(TAG, "in validateRequiredItem(), age=" + age, e);
            }

            String phoneNo = null;
            if (!TextUtils.isEmpty(strPhoneNo)) {
                phoneNo = strPhoneNo;
            } else {
                phoneNo = etPhoneInput.getText().toString().trim().replaceAll("\\s*", "");
            }

            String sex = null;
            // sex is the sex derived from the ID, or an empty string when there is no ID or it
            // fails validation.
            if (!TextUtils.isEmpty(id) && ValidateIdentification.validate(id)) {
                sex = ValidateIdentification.getGender(id);
            } else {
                sex = "";
            }

            boolean isMatchedGender = false;
            // gender 1 must match the man string and gender 0 the woman string. -1 passes whatever
            // the ID says, and any other value fails.
            if (gender >= 0 && gender <= 1) {
                isMatchedGender = sex.equals(gender == 0 ? getString(R.string.woman) : getString(R.string.man)) ? true : false;
            } else if (-1 == gender) {
                isMatchedGender = true;
            }

            String name = etNameInput.getText().toString().trim();
            logUtil.d(TAG, "in validateRequiredItem(), id=" + id + ", age=" + age + ", phoneNo=" + phoneNo + ", paperNo=" + papersNo
                    + ", strPhoneNo=" + strPhoneNo + ", sex=" + sex + ", name=" + name + ", gender" + gender);

            int strId = -1;
            // Checks run in this order: name, ID present, ID valid, sex text against the ID,
            // gender against the ID, age present, phone present, phone format. For example, an
            // empty name hides every later problem.
            if (TextUtils.isEmpty(name)) {  // 姓名不能为空
                strId = INVALID_NAME_ID;
            } else if (TextUtils.isEmpty(id)) { // 证件号不能为空
                strId = INVALID_ID_ENTER_ID;
            } else if (!ValidateIdentification.validate(id)) {   // 不是有效的身份证号
                strId = INVALID_ID_ID;
            } else if (!tvSexInput.getText().equals(sex)) { // 性别和证件号对应不上
                strId = INVALID_SEX_ID;
            } else if (!isMatchedGender) {  // 性别不匹配
                strId = INVALID_SEX_ID;
            } else if (TextUtils.isEmpty(age)) {    // 年龄不能为空
                strId = INVALID_AGE_ENTER_ID;
            } else if (TextUtils.isEmpty(phoneNo)) {  // 手机号不能为空
                strId = INVALID_PHONE_ENTER_ID;
            } else if (!isMobile(phoneNo)) {    // 不是有效的手机号
                strId = INVALID_PHONE_ID;
            }

            if (strId > 0) {
                JPushUtil.showToast(getString(strId), this);
                res = false;
            }
        } catch (Exception e) {
            logUtil.e(TAG, "in validateRequiredItem(), ERROR !!", e);
        }


        return res;
    }

    /**
     * True only for 1 followed by exactly ten digits once whitespace is removed, so ten digits or
     * a leading 0 fail. A null argument throws inside the try, is logged, and returns false.
     */
    private static boolean isMobile(String mobile) {
        boolean flag = false;
        try {
            Pattern p = Pattern.compile("^1([\\d]{10})$");
            Matcher m = p.matcher(mobile.replaceAll("\\s*", ""));

            flag = m.matches();

        } catch (Exception e) {
            logUtil.e(TAG, "in isMobile() ERROR !!!", e);
        }
        return flag;

    }

    /**
     * Returns "" when the ID is empty, invalid or gives no birth date. When the entered age equals
     * the age derived from the ID, the card's own birth date is returned. Otherwise the year is
     * rebuilt from the entered age and joined to the card's month and day.
     */
    private String getBornDate(int age, String id) {
        String bornDate = "";
        try {
            if (!TextUtils.isEmpty(id) && ValidateIdentification.validate(id)) {
                Date birth = getBirth(id);
                if (birth != null) {
                    DateUtils.getInstance(this);
                    int t = DateUtils.getAge(birth);
                    if (age == t) {   // 两个对象的年龄相同
                        bornDate = getBirthDateFromCard(id);
                        logUtil.d(TAG, "in getBornDate(), age=" + age + ", t=" + t + ", bornDate=" + bornDate);
                    } else {
                        // The month and day come from characters 8–11 of a 15-character ID or
                        // 10–13 of an 18-character one; "0101" remains only for other lengths.
                        String birthday = "0101";
                        if (15 == id.length()) {
                            birthday = id.substring(8, 12);
                        } else if (18 == id.length()) {
                            birthday = id.substring(10, 14);
                        }

                        Calendar born = Calendar.getInstance();
                        born.setTime(birth);
                        Calendar now = Calendar.getInstance();
                        now.setTime(new Date());
                        // If the birthday has not yet come this year, a person of the entered age
                        // was born one year earlier. With an entered age of 30, the year is the
                        // current year minus 31 before the birthday and minus 30 after it.
                        if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
                            ++age;
                        }

                        int year = now.get(Calendar.YEAR) - age;
                        // The year is zero-padded to four digits, so the result always has eight
                        // characters for a 15- or 18-character ID.
                        String strYear = String.format("%04d", year);

                        bornDate = strYear + birthday;

                        logUtil.d(TAG, "in getBornDate(), age=" + age + ", t=" + t + ", bornDate=" + bornDate);
                    }
                }
            }
        } catch (Exception e) {
            logUtil.e(TAG, "in getBornDate()", e);
        }
        return bornDate;
    }

    /**
     * 通过身份证获得到当前生日
     */
    public static String getBirthDateFromCard(String cardNumber) {
        // An 18-character number yields characters 6–13 as year, month and day. Any other length
        // is read as the 15-character layout, with a two-digit year NN becoming 19NN, and a
        // shorter string throws StringIndexOutOfBoundsException.
        String card = cardNumber.trim();
        String year;
        String month;
        String day;
        if (card.length() == 18) {
            year = card.substring(6, 10);
            month = card.substring(10, 12);
            day = card.substring(12, 14);
        } else {
            year = card.substring(6, 8);
            month = card.substring(8, 10);
            day = card.substring(10, 12);
            year = "19" + year;
        }

        if (month.length() == 1) {
            month = "0" + month;
        }
        if (day.length() == 1) {
            day = "0" + day;
        }
        return year + month + day;
    }

    /**
     * Shows the waiting dialog and runs the "queryPatients" task, which names the public
     * queryPatients() below. On success, the dialog is hidden and the form is rebuilt from the
     * server's copy of the edited patient.
     */
    private void queryPatientsFromServer() {
        showWaitingDialog();

        NXThriftUtils.OnResultListener4Thrift<GetPatientsResp> listener =
                new NXThriftUtils.OnResultListener4Thrift<GetPatientsResp>() {
                    @Override
                    public void refreshUiOnError(RespHeader respHeader) {

                    }

                    @Override
                    public void refreshUIOnSuccess(GetPatientsResp value) {
                        hideWaitingDialog();
                        List<PatientDto> patientDtoList = value.getPatients();
                        // Only the entry whose patient id equals patientDto's is passed to
                        // init4HealthyCard. When patientDto is null, nothing is refreshed.
                        for (PatientDto dto : patientDtoList) {
                            if (patientDto != null) {
                                logUtil.d(TAG, "in queryPatientsFromServer(), patientId=" + patientDto.getPatientId());
                                if (patientDto.getPatientId().equals(dto.getPatientId())) {
                                    init4HealthyCard(dto);
                                }
                            }
                        }
                    }
                };

        TaskScheduler.Builder builder = new TaskScheduler.Builder(this,
                "queryPatients", listener);
        builder.execute();
    }

    /**
     * Method named by the "queryPatients" task; it returns the server response as it comes back.
     */
    public GetPatientsResp queryPatients() {

        GetPatientsResp resp = nioxApi.queryPatients(-1, "", "", -1);
        return resp;
    }
}

/*
 * Collects a new patient's details, enables the confirm button once the fields required by the
 * chosen mode are filled, and submits them to the server off the main thread. initView injects the
 * views and runs init, which registers the text watchers and fetches the paper-type list that
 * fills the type menu and sets the default type. The avatar goes from an action sheet through
 * permission checks, camera or album, and cropping into headAvatarBytes. On confirm, input is
 * validated and addPatient runs on an IO thread. On success, addFinish hands the new id and name
 * back to the host, possibly after card binding, while the avatar uploads separately.
 */
package com.neusoft.dxhospital.patient.main.user.register;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseV4Fragment;
import com.neusoft.dxhospital.patient.main.hospital.NXHospServiceCode;
import com.neusoft.dxhospital.patient.main.hospital.register.NXBindMedCardActivity;
import com.neusoft.dxhospital.patient.main.user.imageselection.NXImageSelectorActivity;
import com.neusoft.dxhospital.patient.main.user.modify.NXSelectAvatarActivity;
import com.neusoft.dxhospital.patient.main.user.modify.clipimage.ClipImageActivity;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.neusoft.dxhospital.patient.ui.widget.ActionSheet;
import com.neusoft.dxhospital.patient.ui.widget.NXClearEditText;
import com.neusoft.dxhospital.patient.ui.widget.NXTimePicker;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.neusoft.dxhospital.patient.utils.DisplayUtils;
import com.neusoft.dxhospital.patient.utils.InputMethodUtils;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.neusoft.dxhospital.patient.utils.NXStartCameraUtils;
import com.neusoft.dxhospital.patient.utils.ValidateUtils;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.AddPatientResp;
import com.telralor.api1.tf.resp.DictData;
import com.telralor.api1.tf.resp.GetDictDataResp;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.api1.tf.resp.PatientHeadResp;
import com.telralor.db.utils.FileUtils;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.JPushUtil;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.NXPermissionUtil;
import com.telralor.logic.utils.TaskScheduler;
import com.telralor.logic.utils.ValidateIdentification;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the menu listener for the paper-type sheet only; the avatar and sex sheets use their
 * own listener fields. is14age switches between two sets of required fields. Under-14 mode needs a
 * name, an 11-character phone and a birthday. The other mode needs a name, a phone, a paper type,
 * a paper number and a birthday.
 */
public class NXFragmentAddPatient extends NXBaseV4Fragment implements ActionSheet.MenuItemClickListener {


    private static LogUtils logUtil = LogUtils.getLog();
    static final String TAG = "NXFragmentAddPatient";
    static final int REQUEST_CODE_PICK_CONTACT = 0x103;
    /**
     * Permission request codes; onRequestPermissionsResult maps 1 to the camera, 2 to the album
     * and 3 to the contact picker.
     */
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int REQUEST_CODE_READ = 2;
    private static final int REQUEST_CODE_READ_PHONE_STATE = 3;

    /**
     * Request code for NXBindMedCardActivity; when that screen returns, onActivityResult finishes
     * the host with result 32 whatever result the binding screen set.
     */
    static final int REQUEST_CODE_BIND_MEDCARD = 0x104;

    /**
     * File name under external storage shared by startCapture, which has the camera write there,
     * and by the camera case of onActivityResult, which crops the same path.
     */
    public static final String TMP_PATH = "clip_temp.png";

    private static final int THROTTLE_TIME = 500;

    @ViewInject(R.id.register_title)
    private TextView title;

    @ViewInject(R.id.ll_add_age_leq_14)
    private LinearLayout llAddAge14;
    @ViewInject(R.id.cb_age_leq_14)
    private CheckBox cbAgeLeq14;//14岁以下

    @ViewInject(R.id.et_name_input)
    private NXClearEditText etNameInput;

    @ViewInject(R.id.et_phone_input)
    private NXClearEditText etphoneInput;

    @ViewInject(R.id.iv_select_user_icon)
    private ImageView iv;

    @ViewInject(R.id.tv_id_type)
    private TextView tvIdType;

    @ViewInject(R.id.et_id_input)
    private NXClearEditText etIdInput;

    @ViewInject(R.id.tv_sex)
    private TextView tvSex;

    @ViewInject(R.id.tv_birthday)
    private TextView tvBirthday;

    @ViewInject(R.id.et_address_input)
    private NXClearEditText etAddressInput;

    @ViewInject(R.id.btn_confirm_add)
    private Button btnConfirmAdd;

    private int sexWhich = DEFAULT_CHECKED_ITEM;
    private static final int DEFAULT_CHECKED_ITEM = 0;
    //手机号
    private String phoneNumber = null;
    // 性别
    private String sexuality = null;
    /**
     * Sent as-is by addPatient. init sets it to 1, the sex sheet sets 0 or 1, and an 18-character
     * identity number overwrites it with the value DisplayUtils derives, so the last of these
     * actions wins.
     */
    private int gender = -1;
    /**
     * Birthday used to position the date picker; the identity-number watcher sets it, and
     * showTimePickerDialog reloads it from the birthday text whenever that text is not empty.
     */
    private Date birthDate = null;
    /**
     * Paper-type dict id that addPatient sends through Integer.valueOf. It holds "1" until the
     * dict list arrives, then the first entry's id, then whatever onItemClick picks.
     */
    private String type = "1";
    // 14岁以下
    private boolean is14age = false;

    /**
     * Filled from the dict response; its order matches the type menu's item order, which
     * onItemClick relies on to map a menu position back to an entry.
     */
    private List<DictData> medCardTypesList = null;
    /**
     * Host activity captured in initView; the cast throws ClassCastException if this fragment is
     * hosted by any other activity type.
     */
    private NXAddPatientActivity mActivity = null;
    private ActionSheet cardTypeMenu = null;//证件类型接口

    /**
     * Set to 1 when addFinish starts and to 32 just before the host is finished with the new
     * patient.
     */
    private int resultCode = 0;
    /**
     * Stays -1 until a positive id comes back from the add call; the bind-card dialog only
     * proceeds when it is above 0.
     */
    private long patientId = -1;
    private String patientName = "";
    /**
     * The patient returned by a successful add; addFinish reads its card number to decide whether
     * to offer card binding.
     */
    private PatientDto patientDto = null;
    /**
     * Recomputes the confirm button after each name edit. Example: with the under-14 box checked,
     * a birthday set, name "Li" and phone "1380013800" (10 characters), the button stays disabled;
     * one more digit enables it. In the other mode any non-empty phone is enough here, and its
     * format is only checked later by callAddPatientAPI.
     */
    private TextWatcher nameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Forwards the change to the field's own handler, passing the whole current text of
            // the field rather than s.
            etNameInput.onTextChanged(etNameInput.getText().toString(), start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                String phone = etphoneInput.getText().toString();
                String inputStr = s.toString();

                if (is14age) {
                    //14岁以下
                    if (tvBirthday.getText().length() > 0 && inputStr.length() > 0 && phone.length() == 11) {
                        btnConfirmAdd.setEnabled(true);

                    } else {
                        btnConfirmAdd.setEnabled(false);
                    }
                } else {
                    //14岁以上
                    String idCardNo = etIdInput.getText().toString();
                    String idType = tvIdType.getText().toString();
                    String birthDay = tvBirthday.getText().toString();
                    if (inputStr.length() > 0 && idType.length() > 0 && birthDay.length() > 0 && idCardNo.length() > 0 && phone.length() > 0) {
                        btnConfirmAdd.setEnabled(true);
                    } else {
                        btnConfirmAdd.setEnabled(false);
                    }
                }
            }
        }
    };
    /**
     * Mirror of nameTextWatcher with the phone as the edited field, so editing either field
     * applies the same rules: exactly 11 characters under 14, any non-empty value otherwise.
     */
    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            etphoneInput.onTextChanged(etphoneInput.getText().toString(), start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {

            if (s != null) {
                String name = etNameInput.getText().toString();
                String inputStr = s.toString();
                if (is14age) {
                    //14岁以下
                    if (tvBirthday.getText().length() > 0 && inputStr.length() == 11 && name.length() > 0) {
                        btnConfirmAdd.setEnabled(true);

                    } else {
                        btnConfirmAdd.setEnabled(false);
                    }
                } else {
                    //14岁以上
                    String idCardNo = etIdInput.getText().toString();
                    String idType = tvIdType.getText().toString();
                    String birthDay = tvBirthday.getText().toString();
                    if (inputStr.length() > 0 && idType.length() > 0 && birthDay.length() > 0 && idCardNo.length() > 0 && name.length() > 0) {
                        btnConfirmAdd.setEnabled(true);
                    } else {
                        btnConfirmAdd.setEnabled(false);
                    }
                }
            }
        }
    };
    /**
     * Acts only outside under-14 mode, where the number field is enabled. For the identity type,
     * the button needs exactly 18 characters plus a name and a phone. Birthday is not checked in
     * that case because it is derived here. For other types, the button needs a non-empty number,
     * type, birthday, name and phone.
     */
    private TextWatcher cardTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            etIdInput.onTextChanged(etIdInput.getText().toString(), start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {

            if (s != null) {
                String inputStr = s.toString();
                String name = etNameInput.getText().toString();
                String phone = etphoneInput.getText().toString();
                if (!is14age) {
                    String idType = tvIdType.getText().toString();
                    if (idType.equals(getString(R.string.certificate_identity))) {
                        if (inputStr.length() == 18 && idType.length() > 0 && name.length() > 0 && phone.length() > 0) {
                            btnConfirmAdd.setEnabled(true);
                            // Derives sex and birthday from the 18-character number and writes
                            // them into tvSex and tvBirthday, replacing earlier sheet or picker
                            // choices. At 17 characters nothing is derived and the previously
                            // shown values stay.
                            gender = DisplayUtils.getInstance(getActivity()).displaySexById(inputStr);
                            // sexWhich ends up as the opposite value of gender: a derived gender
                            // of 0 gives 1, anything else gives 0.
                            sexWhich = gender;
                            if (gender == 0) {
                                sexWhich = 1;
                            } else {
                                sexWhich = 0;
                            }
                            tvSex.setText(DisplayUtils.getInstance(getActivity()).displaySexByNO(gender));
                            birthDate = DateUtils.getInstance(getActivity()).getBirth(inputStr);
                            tvBirthday.setText(DateUtils.getInstance(getActivity()).getYYYY_MM_DDString(birthDate));
                        } else {
                            btnConfirmAdd.setEnabled(false);
                        }
                    } else {
                        String birthDay = tvBirthday.getText().toString();
                        if (inputStr.length() > 0 && idType.length() > 0 && birthDay.length() > 0 && name.length() > 0 && phone.length() > 0) {
                            btnConfirmAdd.setEnabled(true);
                        } else {
                            btnConfirmAdd.setEnabled(false);
                        }
                    }
                }
            }
        }
    };
    /**
     * Avatar image bytes from the crop step; null means no avatar. They are kept until a patient
     * is created, then read by the upload task.
     */
    private byte[] headAvatarBytes = null;
    /**
     * Positions follow the item order in showSexActionSheet: 0 is woman and 1 is man; any other
     * position leaves gender unchanged.
     */
    private ActionSheet.MenuItemClickListener sexItemClickListener = new ActionSheet.MenuItemClickListener() {

        @Override
        public void onItemClick(ActionSheet actionSheet, int itemPosition) {
            switch (itemPosition) {
                case 0:

                    gender = 0;
                    tvSex.setText(getString(R.string.woman));
                    break;
                case 1:
                    gender = 1;
                    tvSex.setText(getString(R.string.man));
                    break;
            }
        }
    };

    /**
     * Asks whether the current hospital supports binding a card without a paper number; init shows
     * the under-14 option only when it does. The hospital id string is parsed as an int, so a
     * non-numeric id throws NumberFormatException.
     */
    private boolean isChildAndHospSuppRegWithoutPaperNo() {
        boolean isSupport = NXHospServiceCode.BIND_MED_CARD_WITHOUT_PAPER_NO.isSupport(Integer.parseInt(NioxApplication.HOSPITAL_ID));
        return isSupport;
    }

    /**
     * Resumes the flow that asked for the permission, using the same codes as itemClickListener.
     * Only the first grant result is checked. For the camera request, which asks for three
     * permissions, capture starts when the first one in that array is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_CAMERA && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //caremar
            startCapture();
        }

        if (requestCode == REQUEST_CODE_READ && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //album
            startAlbum();
        }

        if (requestCode == REQUEST_CODE_READ_PHONE_STATE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //contact
            startContact();
        }
    }

    /**
     * Reached from onRequestPermissionsResult once the phone-state request code comes back
     * granted.
     */
    private void startContact() {
        Intent pickerIntent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        pickerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(pickerIntent, REQUEST_CODE_PICK_CONTACT);
    }

    /**
     * Request code 7 must match the album case in onActivityResult, which reads the chosen paths
     * from the outputList extra.
     */
    private void startAlbum() {
        Intent intent = new Intent(mActivity, NXImageSelectorActivity.class);
        startActivityForResult(intent, 7);// album
    }

    /**
     * The camera writes its image to TMP_PATH under external storage with request code 8, which
     * onActivityResult sends on to cropping; a failure to start the camera only shows a toast.
     */
    private void startCapture() {
        try {
            NXStartCameraUtils.startCameraByPath(mActivity, 8, new File(Environment.getExternalStorageDirectory(), TMP_PATH));
        } catch (Exception e) {
            Toast.makeText(mActivity, getString(R.string.camera_fail_msg), Toast.LENGTH_LONG).show();
        }
    }

    private static final int REQUEST_CODE_SELECT_AVATAR = 0x1b;

    /**
     * Views are injected into the fields before init runs, because init and every watcher read
     * those fields; the layout is inflated without a parent.
     */
    @Override
    protected View initView(View view, LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_add_patient, null);
        ViewUtils.inject(this, rootView);
        mActivity = (NXAddPatientActivity) getActivity();
        init();

        logUtil.d(TAG, "in onCreateView()");

        return rootView;
    }

    /**
     * Sets the initial state and wiring. The type menu must exist before callGetDictDataApi runs,
     * because the dict callback adds its items to it. Any exception is logged and the remaining
     * steps are skipped, which can leave the watchers, the menu or the dict fetch unset.
     */
    private void init() {
        try {
            title.setText(getResources().getString(R.string.add_patient));

            // Default sex is 1, the value the sex sheet uses for man, until the user or an
            // identity number changes it.
            gender = 1;
            cbAgeLeq14.setChecked(false);

            is14age = false;

            btnConfirmAdd.setEnabled(false);
            etNameInput.addTextChangedListener(nameTextWatcher);
            etphoneInput.addTextChangedListener(phoneTextWatcher);
            etIdInput.addTextChangedListener(cardTextWatcher);

            if (isChildAndHospSuppRegWithoutPaperNo() == false) {
                llAddAge14.setVisibility(View.GONE);
            } else {
                llAddAge14.setVisibility(View.VISIBLE);
                // Switching modes disables or re-enables the number field without clearing it, and
                // recomputes the button with the new mode's required fields. The number text is
                // still read and sent by addPatient in under-14 mode.
                cbAgeLeq14.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        String name = etNameInput.getText().toString();
                        String phone = etphoneInput.getText().toString();
                        String birthDay = tvBirthday.getText().toString();
                        if (cbAgeLeq14.isChecked()) {
                            is14age = true;
                            etIdInput.setEnabled(false);
                            if (name.length() > 0 && phone.length() > 0 && birthDay.length() > 0) {
                                btnConfirmAdd.setEnabled(true);
                            } else {
                                btnConfirmAdd.setEnabled(false);
                            }

                        } else {
                            is14age = false;
                            etIdInput.setEnabled(true);
                            String idType = tvIdType.getText().toString();
                            String idCardNo = etIdInput.getText().toString();
                            if (name.length() > 0 && phone.length() > 0 && birthDay.length() > 0 && idType.length() > 0 && idCardNo.length() > 0) {
                                btnConfirmAdd.setEnabled(true);
                            } else {
                                btnConfirmAdd.setEnabled(false);
                            }
                        }

                    }
                });
            }

            cardTypeMenu = new ActionSheet(mActivity);
            cardTypeMenu.setCancelButtonTitle(getString(R.string.cancel));
            cardTypeMenu.setItemClickListener(this);
            cardTypeMenu.setCancelableOnTouchMenuOutside(true);

            callGetDictDataApi();
        } catch (Exception e) {
            logUtil.e(TAG, "", e);
        }
    }

    /**
     * One handler for the clicks bound by the annotation; the paper-type menu only opens outside
     * under-14 mode and after init has created it.
     */
    @OnClick({R.id.iv_select_user_icon, R.id.ll_sex, R.id.ll_birthday, R.id.btn_confirm_add, R.id.ll_id_card_type})
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.iv_select_user_icon:
                showActionSheet();
                break;
            case R.id.ll_id_card_type:
                if (is14age == false && cardTypeMenu != null) {
                    cardTypeMenu.showMenu();
                }
                break;
            case R.id.ll_sex:

                showSexActionSheet();
                break;
            case R.id.ll_birthday:
                showTimePickerDialog(tvBirthday.getText().toString());

                break;
            case R.id.btn_confirm_add:
                callAddPatientAPI();
                break;
        }
    }

    /**
     * Validates, then submits. The phone is checked first. The number is checked next, but only
     * outside under-14 mode and only for the identity type. Either failure shows a toast and sends
     * nothing. Other paper types get no format check here.
     */
    private void callAddPatientAPI() {
        if (!ValidateUtils.checkCellphone(etphoneInput.getText().toString())) {
            //手机号格式错误
            logUtil.d(TAG, "ERROR !!! in onClickAgreementVerify(), invalid telephone number ");
            Toast.makeText(getActivity(), R.string.telephone_error_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        //判断身份证是否合法
        if (!is14age && tvIdType.getText().toString().equals(getString(R.string.certificate_identity))) {
            if (!ValidateIdentification.validate(etIdInput.getText().toString())) {
                Toast.makeText(getActivity(), R.string.invalid_id, Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Runs the blocking addPatient call once subscribed and emits its single response, or
        // forwards any exception to onError.
        Observable<AddPatientResp> observable = Observable.create(new Observable.OnSubscribe<AddPatientResp>() {
            @Override
            public void call(Subscriber<? super AddPatientResp> subscriber) {
                try {
                    if (!subscriber.isUnsubscribed()) {
                        AddPatientResp resp = addPatient();
                        subscriber.onNext(resp);
                        subscriber.onCompleted();
                    }
                } catch (Exception ex) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(ex);
                    }
                }
            }
        });

        // The call runs on an IO thread and the result is handled on the main thread;
        // bindToLifecycle ties the subscription to this fragment's lifecycle. onError only hides
        // the waiting dialog, so a failed request shows no message.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<AddPatientResp>bindToLifecycle())
                .subscribe(new Subscriber<AddPatientResp>() {
                    @Override
                    public void onCompleted() {
                        mActivity.hideWaitingDialog();

                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.hideWaitingDialog();
                    }

                    @Override
                    public void onNext(AddPatientResp addPatientResp) {
                        mActivity.hideWaitingDialog();

                        RespHeader header = addPatientResp.getHeader();
                        logUtil.d(TAG, "in setObserver4Add(), ADD_MEMBER, subscribe thread= "
                                + Thread.currentThread().getName() + ", header=" + header);
                        // Status 0 means success; any other status, or a missing header, ends with
                        // only the dialog hidden.
                        if (header != null && header.getStatus() == 0) {
                            try {
                                patientDto = addPatientResp.getPatient();
                                if (patientDto != null) {
                                    String strPatientId = addPatientResp.getPatient().getPatientId();
                                    logUtil.d(TAG, "in setObserver4Add(), ADD_MEMBER, strPatientId=" + strPatientId);
                                    if (!TextUtils.isEmpty(strPatientId)) {
                                        // A non-numeric id throws here; the catch below logs it,
                                        // and neither addFinish nor the avatar upload runs.
                                        long patientIdTmp = Long.parseLong(strPatientId);
                                        // Only a positive id is stored in preferences and finishes
                                        // the add. For 0 or a negative id the flow stops here,
                                        // apart from the avatar upload below.
                                        if (0 < patientIdTmp) {
                                            logUtil.d(TAG, "in setObserver4Add(), ADD_MEMBER, patientId=" + patientIdTmp);
                                            NXThriftPrefUtils.putPatientId(mActivity, "" + patientIdTmp);
                                            patientId = patientIdTmp;
                                            patientName = etNameInput.getText().toString();
                                            addFinish();
                                        }

                                        // The upload starts after addFinish, which may already
                                        // have finished the host activity; it is started for any
                                        // non-empty id string, positive or not.
                                        if (headAvatarBytes != null) {
                                            // 有头像
                                            // 上传头像
                                            uploadAvater4AddMember(strPatientId);
                                        }
                                    }
                                } else {
                                    JPushUtil.showToast(getString(R.string.add_patient_failed), getActivity());
                                }
                            } catch (Exception e) {
                                logUtil.e(TAG, "addPatient ERROR!!!", e);
                            }
                        }
                    }
                });

    }

    /**
     * Decides how the add ends. With no card number on the returned patient, a dialog offers card
     * binding. Confirming opens the binding screen, whose return onActivityResult handles;
     * cancelling returns result 32 with the id and name. With a card number, the host returns
     * result 32 at once. patientDto is non-null here because the caller checked it.
     */
    private void addFinish() {
        resultCode = 1;
        if (TextUtils.isEmpty(patientDto.getCardNo())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.dialog_title));
            builder.setMessage(getString(R.string.dialog_bind_card));
            // 确定按钮
            builder.setPositiveButton(getString(R.string.appointment_confirm), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (patientId > 0) {
                        final Intent intent = new Intent(getActivity(), NXBindMedCardActivity.class);
                        intent.putExtra("hospId", NioxApplication.HOSPITAL_ID);
                        intent.putExtra("is_from", 2);//2表示从添加就诊人跳转
                        // The id is narrowed to int here, while the result intents carry it as
                        // long; an id above 2147483647 would wrap to a negative value.
                        intent.putExtra("patientId", (int) patientId);
                        intent.putExtra("patientName", etNameInput.getText().toString());
                        intent.putExtra("hospName", NioxApplication.HOSPITAL_NAME);
                        startActivityForResult(intent, REQUEST_CODE_BIND_MEDCARD);
                    }
                }
            });
            // 取消 按钮
            builder.setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    resultCode = 32;

                    Intent intent = new Intent();
                    intent.putExtra("patientId", patientId);
                    intent.putExtra("patientName", etNameInput.getText().toString());
                    getActivity().setResult(resultCode, intent);
                    getActivity().finish();
                }
            });
            // The dialog is only shown while the fragment is visible; otherwise nothing further
            // happens and the host stays open.
            if (isVisible()) {
                builder.create().show();
            }
        } else {
            resultCode = 32;

            Intent intent = new Intent();
            intent.putExtra("patientId", patientId);
            intent.putExtra("patientName", etNameInput.getText().toString());
            getActivity().setResult(resultCode, intent);
            getActivity().finish();
        }
    }

    // 在控制层封装thrift调用
    private AddPatientResp addPatient() {
        // Builds the request from the form and makes the blocking server call on the IO thread
        // chosen by callAddPatientAPI. Only name, gender, phone, paper number, paper type,
        // birthday, address and isChild are sent. The other locals keep their defaults and only
        // appear in the log.
        int relationId = 0;
        String name = null;

        String phoneNo = null;
        String papersNo = null;
        int papersTypeId = 0;
        String medInsureance = null;
        double stature = -1.0;
        double weight = -1.0;
        String bornDate = null;
        String address = null;
        String criticalIllness = null;
        String allergicHistory = null;//guomingshi
        String familyHistory = null;//jiazushibing
        int bloodType = -1;//xuexing
        int isChild = 0;// 0-否，1-是

        if (is14age == true) {
            isChild = 1;
        } else {
            isChild = 0;
        }

        try {
            // Converts the displayed birthday to the compact form sent to the server: the dashes
            // are dropped, so a yyyy-MM-dd text becomes its eight digits in yyyyMMdd order. An
            // empty or unparsable birthday throws ParseException, which is logged, and bornDate is
            // then sent as null.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date dateTmp = formatter.parse(tvBirthday.getText().toString());
            bornDate = dateFormat.format(dateTmp);
        } catch (ParseException e) {
            logUtil.e(TAG, e.getMessage());
        }


        name = etNameInput.getText().toString();
        phoneNo = etphoneInput.getText().toString();
        address = etAddressInput.getText().toString();//地址
        // The number is read even in under-14 mode, where its field is disabled but may still hold
        // earlier text.
        papersNo = etIdInput.getText().toString();
        // A child is sent with paper type -1, and anyone else with the type chosen in the menu
        // (kept in `type`).
        if (isChild == 1) {
            papersTypeId = -1;
        } else {
            // type must hold a numeric dict id; a non-numeric value throws NumberFormatException,
            // which reaches the caller's onError.
            papersTypeId = Integer.valueOf(type);
        }

        logUtil.d(TAG, "in addPatient(), relationId=" + relationId + ", name=" + name + ", gender=" + gender
                + ", phoneNo=" + phoneNo + ", papersNo=" + papersNo + ", papersTypeId=" + papersTypeId
                + ", medInsureance=" + medInsureance + ", stature=" + stature + ", weight=" + weight
                + ", bornDate=" + bornDate + ", address=" + address + ", criticalIllness=" + criticalIllness
                + ", allergicHistory=" + allergicHistory + ", familyHistory=" + familyHistory
                + ", bloodType=" + bloodType + "," + "isChild=" + isChild);
        AddPatientResp resp = nioxApi.addPatient(name, gender, phoneNo, papersNo,
                papersTypeId, bornDate, address, isChild);

        return resp;
    }

    /**
     * The item order fixes the positions itemClickListener handles: 0 is default avatars, 1 is
     * camera, 2 is album.
     */
    private void showActionSheet() {
        ActionSheet menuView = new ActionSheet(mActivity);
        menuView.setCancelButtonTitle(getString(R.string.cancle));
        menuView.addItems(getString(R.string.default_avatars), getString(R.string.camera), getString(R.string.select_from_photo));
        menuView.setItemClickListener(itemClickListener);
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    /**
     * A new sheet is built on each tap; its item order must stay in step with
     * sexItemClickListener.
     */
    private void showSexActionSheet() {
        ActionSheet menuView = new ActionSheet(mActivity);
        menuView.setCancelButtonTitle(getString(R.string.cancle));
        menuView.addItems(getString(R.string.woman), getString(R.string.man));
        menuView.setItemClickListener(sexItemClickListener);
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    /**
     * From API level M upward, camera and album go through a runtime permission request whose
     * outcome arrives in onRequestPermissionsResult; on older levels they start directly. The
     * default-avatar screen needs no permission and returns through REQUEST_CODE_SELECT_AVATAR.
     */
    private ActionSheet.MenuItemClickListener itemClickListener = new ActionSheet.MenuItemClickListener() {

        @Override
        public void onItemClick(ActionSheet actionSheet, int itemPosition) {
            switch (itemPosition) {
                case 0:
                    // 默认头像
                    Intent intent = new Intent(mActivity, NXSelectAvatarActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT_AVATAR);
                    break;
                case 1:
                    // 相机

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //camera
                        String[] PERMISSIONS_CAMERA = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                                .READ_EXTERNAL_STORAGE, Manifest
                                .permission.CAMERA};
                        NXPermissionUtil.requestPermission(mActivity, PERMISSIONS_CAMERA, REQUEST_CODE_CAMERA);
                    } else {
                        startCapture();
                    }
                    break;
                case 2:
                    // 本地图册
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //album
                        String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};
                        NXPermissionUtil.requestPermission(mActivity, PERMISSIONS_STORAGE, REQUEST_CODE_READ);
                    } else {
                        startAlbum();
                    }
                    break;
            }
        }
    };

    /**
     * Handles the image steps only when the result is RESULT_OK. The album hands its first chosen
     * path to cropping, and the camera's fixed file is cropped. Both the crop screen and the
     * default-avatar screen return a file path in the result_byte extra. The card-binding return
     * is handled whatever its result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        logUtil.d(TAG, "in onActivityResult(), requestCode=" + requestCode + ", resultCode=" + resultCode);

        if (Activity.RESULT_OK == resultCode) {
            try {
                switch (requestCode) {
                    case 7:// album
                        if (data != null) {
                            List<String> imagePaths = data.getStringArrayListExtra("outputList");
                            // Takes only the first path; an empty or missing list leaves the
                            // avatar unchanged.
                            int size = imagePaths != null ? imagePaths.size() : 0;
                            if (size > 0) {
                                String pathStr = imagePaths.get(0);
                                startCropImageActivity(pathStr);
                            }
                        }
                        break;
                    case 8:// camera
                        startCropImageActivity(Environment.getExternalStorageDirectory()
                                + "/" + TMP_PATH);
                        break;
                    case 9:// crop
                    case REQUEST_CODE_SELECT_AVATAR:
                        String resultPath = data.getStringExtra("result_byte");
                        handleCropResult(resultPath);
                        break;
                }
            } catch (Exception e) {
                logUtil.e(TAG, "in onActivityResult(), ERROR !!", e);
            }
        }
        if (REQUEST_CODE_BIND_MEDCARD == requestCode) {
            // This assigns the resultCode parameter, which shadows the field. The value 32 is what
            // the host receives and what super.onActivityResult below is passed.
            resultCode = 32;
            try {
                Intent intent = new Intent();
                intent.putExtra("patientId", patientId);
                intent.putExtra("patientName", etNameInput.getText().toString());
                getActivity().setResult(resultCode, intent);
                getActivity().finish();
            } catch (Exception error) {
                logUtil.e(TAG, "in onActivityResult(), ERROR !!", error);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Request code 9 matches the crop case in onActivityResult.
     */
    private void startCropImageActivity(String path) {
        ClipImageActivity.startActivity(getActivity(), path, 9);
    }

    /**
     * Reads the file into headAvatarBytes for the later upload and shows it as a round image. If
     * the read yields null, any earlier avatar bytes are dropped and the image view keeps its old
     * picture.
     */
    private void handleCropResult(String imagePath) {


        headAvatarBytes = FileUtils.getByteArray(imagePath);

        if (headAvatarBytes != null) {
            Bitmap photo = getBitmapFromBytes(headAvatarBytes);
            if (photo != null) {
                iv.setImageBitmap(NXBitmapUtils.toRoundBitmap(photo));
            }
        }
    }

    /**
     * Returns null for null input and, as BitmapFactory does, for bytes that are not a decodable
     * image.
     */
    public Bitmap getBitmapFromBytes(byte[] bytes) {
        Bitmap bm = null;
        if (bytes != null) {
            bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return bm;
    }

    /**
     * Uploads the avatar for the given patient on an IO thread. headAvatarBytes is read when the
     * task runs, not when it is created. A null response just completes, and errors are logged and
     * passed on. The subscriber only logs the response, so the add result never depends on the
     * upload.
     */
    private void uploadAvater4AddMember(final String patientId) {
        Observable<PatientHeadResp> observable = Observable.create(new Observable.OnSubscribe<PatientHeadResp>() {
            @Override
            public void call(Subscriber<? super PatientHeadResp> subscriber) {
                try {
                    if (headAvatarBytes != null) {
                        PatientHeadResp resp = UploadPatientAvater(patientId, headAvatarBytes);

                        if (resp != null && !subscriber.isUnsubscribed()) {
                            subscriber.onNext(resp);
                            subscriber.onCompleted();

                            return;
                        }
                    }

                    if (!subscriber.isUnsubscribed()) {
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

                    }

                    @Override
                    public void onNext(PatientHeadResp patientHeadResp) {
                        try {
                            RespHeader header = patientHeadResp.getHeader();
                            logUtil.d(TAG, "in uploadAvater4AddMember(), subscribe thread= " + Thread.currentThread().getName() + ", header=" + header);
                            if (header != null) {
                                header.getStatus();
                            }
                        } catch (Exception e) {
                            logUtil.e(TAG, "in uploadAvater4AddMember(), ERROR !!", e);
                        }
                    }
                });


    }

    private PatientHeadResp UploadPatientAvater(String patientId, byte[] bytes) {
        PatientHeadResp resp = nioxApi.uploadPatientHead(patientId, bytes);
        return resp;
    }


    /**
     * Maps the dict entries to their names in list order, so a menu position equals the list
     * index; an empty list gives an empty array.
     */
    public String[] formatDicData(List<DictData> medCardTypesList) {

        List<String> dicList = new ArrayList<>();
        for (int i = 0; i < medCardTypesList.size(); i++) {
            DictData dictData = medCardTypesList.get(i);
            dicList.add(dictData.getName());
        }
        String[] aDatas = dicList.toArray(new String[dicList.size()]);
        return aDatas;
    }


    /**
     * Hides the keyboard only when the focused view is an EditText; otherwise it does nothing.
     */
    private void hideInputMethod() {
        final View v = getActivity().getCurrentFocus();
        if (v instanceof EditText) {
            logUtil.d(TAG, "in hideInputMethod(), hide IMM");
            InputMethodUtils.hide((EditText) v);
        }
    }

    /**
     * Opens a date picker and chooses its start value. A non-empty birthday text is parsed; with
     * an empty text, the stored birthDate is used, or else one derived from the number field.
     * Without any date, the range comes from the current year N: under-14 mode allows N-14 to N
     * and starts at N-14, the other mode allows N-150 to N and starts at N-26. A known date reuses
     * the range from earlier calls, because the range lives on static NXTimePicker setters.
     */
    private void showTimePickerDialog(String birthday) {
        try {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.time_picker, null);
            final NXTimePicker timePicker = new NXTimePicker(view);
            Calendar now = Calendar.getInstance();
            int year = now.get(Calendar.YEAR);
            int month = now.get(Calendar.MONTH);
            int day = now.get(Calendar.DAY_OF_MONTH);
            if (birthday.equals("")) {
                if (birthDate == null) {
                    birthDate = DateUtils.getInstance(getActivity()).getBirth(etIdInput.getText().toString().trim());
                }
            } else {
                birthDate = DateUtils.getInstance(getActivity()).getDateByYYYY_MM_DDString(birthday);

            }
            if (birthDate != null) {
                Calendar birth = Calendar.getInstance();
                birth.setTime(birthDate);
                year = birth.get(Calendar.YEAR);
                month = birth.get(Calendar.MONTH);
                day = birth.get(Calendar.DAY_OF_MONTH);
                logUtil.d(TAG, "in showTimePickerDialog(), year=" + year + ", month=" + month + ", day=" + day);
                timePicker.initDateTimePicker(year, month, day);
            } else {
                if (is14age) {
                    NXTimePicker.setStartYear(year - 14);
                    NXTimePicker.setEndYear(year);
                    timePicker.initDateTimePicker(year - 14, month, day);
                } else {
                    NXTimePicker.setStartYear(year - 150);
                    NXTimePicker.setEndYear(year);
                    timePicker.initDateTimePicker(year - 26, month, day);
                }
            }
            new AlertDialog.Builder(getActivity()).setTitle(R.string.personal_select_time).setView(timePicker.getView()).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // The picker's time string is converted through DateUtils into the
                        // displayed text, which must stay in the yyyy-MM-dd form that addPatient
                        // parses back. The button is then recomputed with the checkbox listener's
                        // rules, using the checkbox state, which that listener keeps equal to
                        // is14age.
                        DateUtils dateUtils = DateUtils.getInstance(getActivity());
                        Date dateTmp = dateUtils.getDateByYYYYMMDDString(timePicker.getTime());
                        String bornDate = dateUtils.getYYYY_MM_DDString(dateTmp);

                        logUtil.d(TAG, "in showTimePickerDialog(), bornDate=" + bornDate + ", displayStr=" + bornDate);

                        tvBirthday.setText(bornDate);

                        String name = etNameInput.getText().toString();
                        String phone = etphoneInput.getText().toString();
                        if (cbAgeLeq14.isChecked()) {
                            if (name.length() > 0 && phone.length() > 0 && bornDate.length() > 0) {
                                btnConfirmAdd.setEnabled(true);
                            } else {
                                btnConfirmAdd.setEnabled(false);
                            }

                        } else {
                            String idType = tvIdType.getText().toString();
                            String idCardNo = etIdInput.getText().toString();
                            if (name.length() > 0 && phone.length() > 0 && bornDate.length() > 0 && idType.length() > 0 && idCardNo.length() > 0) {
                                btnConfirmAdd.setEnabled(true);
                            } else {
                                btnConfirmAdd.setEnabled(false);
                            }
                        }

                        dialog.dismiss();
                    } catch (Exception e) {
                        logUtil.e(TAG, "in showTimePickerDialog(), ERROR !!", e);
                    }
                }
            }).show();
        } catch (Exception e) {
            logUtil.e(TAG, "in showTimePickerDialog(), ERROR !!", e);
        }
    }

    /**
     * Public and invoked by name: callGetDictDataApi passes "getDictData" to TaskScheduler, so
     * this name and that string must change together. Requests the PAPERS_TYPE dictionary of the
     * current hospital.
     */
    public GetDictDataResp getDictData() {
        GetDictDataResp resp = NetServiceImplByThrift_App.getInstance(getActivity()).getDictData(Integer.valueOf(NioxApplication.HOSPITAL_ID), "PAPERS_TYPE");
        return resp;
    }

    /**
     * 查询证件类型
     */
    public void callGetDictDataApi() {
        // Runs getDictData through TaskScheduler. The result callback may arrive off the main
        // thread, so the UI updates are posted with runOnUiThread. Entries are appended to the
        // cardTypeMenu that init created.
        TaskScheduler scheduler = new TaskScheduler();
        scheduler.setTarget(this);
        scheduler.setFunc("getDictData");
        scheduler.setArgs(null);
        scheduler.setOnResultListener(new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {

                final GetDictDataResp dateresp = (GetDictDataResp) scheduler.getResult();
                final Activity activity = getActivity();

                if (dateresp != null && dateresp instanceof GetDictDataResp && activity != null) {
                    // A result arriving after the fragment detaches is dropped.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            medCardTypesList = dateresp.getDictDatas();
                            if (medCardTypesList != null && medCardTypesList.size() > 0) {
                                cardTypeMenu.addItems(formatDicData(medCardTypesList));

                                // The first entry becomes the shown type and the dict id sent by
                                // addPatient until the user picks another.
                                DictData dictData = medCardTypesList.get(0);
                                tvIdType.setText(dictData.getName());
                                type = dictData.getDictId();
                            }
                        }
                    });
                }
            }
        });
        scheduler.execute();
    }

    /**
     * Back button: returns result 33 with no data and closes the host.
     */
    @OnClick({R.id.back})
    public void onClickPrevious(View view) {
        logUtil.d(TAG, "in onClickPrevious()");
        getActivity().setResult(33);
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here and the page end in onPause use the same page name, so the analytics
        // time covers each visible period.
        MobclickAgent.onPageStart(getString(R.string.nx_fragment_add_patient));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.nx_fragment_add_patient));

        logUtil.d(TAG, "in onPause()");
    }

    @Override
    public void onItemClick(ActionSheet actionSheet, int itemPosition) {
        // Paper-type selection; the position indexes medCardTypesList because formatDicData kept
        // its order. The shown text and type change, but the confirm button is not recomputed
        // until another field changes.
        DictData dictData = medCardTypesList.get(itemPosition);
        tvIdType.setText(dictData.getName());
        type = dictData.getDictId();
    }
}

/*
 * Shows one pending evaluation for a doctor visit and submits the patient's ratings and remarks.
 * On creation it reads an EvaluationDto from the launching intent, fetches evaluation details on
 * an IO thread and fills the doctor header on the main thread. Three rating bars, a duration wheel
 * and eight quick-phrase tags make up the form; each tag appends or removes its phrase in one of
 * two edit fields and tracks that with its own flag. On confirm, the ratings, duration and both
 * texts go to nioxApi.addEvaluation; status 0 shows a success toast and closes the screen. Both
 * network calls show the waiting dialog first and hide it whether they succeed or fail.
 */
package com.neusoft.dxhospital.patient.main.user.evaluation;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.ui.widget.OnWheelViewClickListener;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.AddEvaluationResp;
import com.telralor.api1.tf.resp.EvaluationDto;
import com.telralor.api1.tf.resp.GetEvaluationResp;
import com.telralor.logic.utils.LogUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *评价详情
 *
 */
public class NXNoEvaluationDetailActivity extends NXBaseActivity implements View.OnClickListener {
    private static final String TAG = "NXNoEvaluationDetailActivity";
    private static LogUtils logUtil = LogUtils.getLog();
    /**
     * Set in init from the "evaluateDto" intent extra. Its evaluation id keys both the fetch and
     * the submit, and its doctor name fills the header, so it must be set before
     * callGetEvaluationDetail runs.
     */
    private EvaluationDto mEvaluationDto = null;
    @ViewInject(R.id.layout_previous)
    private LinearLayout lyBack;
    @ViewInject(R.id.rb_service)
    private RatingBar rbService;
    @ViewInject(R.id.rb_speciality)
    private RatingBar rbSpeciality;
    @ViewInject(R.id.rb_environment)
    private RatingBar rbEnvironment;
    @ViewInject(R.id.tv_service_level)
    private TextView serviceLevel;
    @ViewInject(R.id.tv_speciality_level)
    private TextView specialityLevel;
    @ViewInject(R.id.tv_environment_level)
    private TextView environmentLevel;
    @ViewInject(R.id.doc_image)
    private ImageView docImage;
    @ViewInject(R.id.doc_name)
    private TextView docName;
    @ViewInject(R.id.doc_infor)
    private TextView docInfor;
    @ViewInject(R.id.doc_expert)
    private TextView docExpert;
    @ViewInject(R.id.doc_eva_content)
    private EditText docEvaContent;
    @ViewInject(R.id.hosp_eva_content)
    private EditText hospEvaContent;
    @ViewInject(R.id.bt_ensure)
    private Button btEnsure;
    @ViewInject(R.id.ly_duration)
    private LinearLayout lyDuration;
    @ViewInject(R.id.tv_duration)
    private TextView tvDuration;
    @ViewInject(R.id.tv_doc_comment1)
    private TextView docComment1;
    @ViewInject(R.id.tv_doc_comment2)
    private TextView docComment2;
    @ViewInject(R.id.tv_doc_comment3)
    private TextView docComment3;
    @ViewInject(R.id.tv_doc_comment4)
    private TextView docComment4;
    @ViewInject(R.id.tv_hosp_comment1)
    private TextView hospComment1;
    @ViewInject(R.id.tv_hosp_comment2)
    private TextView hospComment2;
    @ViewInject(R.id.tv_hosp_comment3)
    private TextView hospComment3;
    @ViewInject(R.id.tv_hosp_comment4)
    private TextView hospComment4;
    /**
     * Created in init with this activity as context and used only to load the doctor avatar in
     * initUI.
     */
    private BitmapUtils bitmapUtils = null;
    private Context context = null;
    /**
     * Scratch copy of the doctor text taken at each tag click; the EditText stays the real
     * content, since the user can also type into it.
     */
    private String docComment;
    private String hospComment;
    /**
     * One flag per doctor tag, true while its phrase counts as appended. The flags change only on
     * tag clicks, so editing the text by hand does not update them.
     */
    private boolean isDocComment1 = false;
    private boolean isDocComment2 = false;
    private boolean isDocComment3 = false;
    private boolean isDocComment4 = false;
    /**
     * Same selection flags for the four hospital tags, which edit hospEvaContent.
     */
    private boolean isHospComment1 = false;
    private boolean isHospComment2 = false;
    private boolean isHospComment3 = false;
    private boolean isHospComment4 = false;
    /**
     * Rating captions from R.array.eva_level, indexed by whole stars minus one.
     */
    private String[] levels;
    /**
     * Row labels for the duration wheel; the picked row's index also sets time.
     */
    private String[] durations;
    /**
     * One-based index of the picked duration row, or 0 until a row is picked; addEvaluation
     * multiplies it by 60.
     */
    private int time;
    /**
     * Pixel height of the full star drawable, used as the height of all three rating bars.
     */
    private int starsImgHeight;

    /**
     * Order matters: views are injected before init touches them, and init reads the intent DTO
     * before callGetEvaluationDetail needs its id. Listeners are attached after the fetch has been
     * started asynchronously.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_evaluation_detail);
        context = this;
        ViewUtils.inject(this);
        init();
        callGetEvaluationDetail();
        setListener();
    }

    /**
     * Loads the intent DTO, the image loader and both string arrays, sizes the rating bars, and
     * links each bar to its caption TextView.
     */
    private void init() {
        mEvaluationDto = (EvaluationDto) getIntent().getSerializableExtra("evaluateDto");
        bitmapUtils = new BitmapUtils(context);
        levels = getResources().getStringArray(R.array.eva_level);
        durations = getResources().getStringArray(R.array.duration_list);
        // The star image is decoded only to read its height. If decoding throws, including when a
        // null bitmap makes getHeight throw, the trace is printed and starsImgHeight keeps its
        // previous value.
        try {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.star_hosp_full);
            starsImgHeight = bmp.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each bar wraps its width and takes the star height, so it is as tall as one star. The
        // cast assumes each bar sits directly in a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rbService.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = starsImgHeight;
        rbService.setLayoutParams(lp);
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) rbSpeciality.getLayoutParams();
        lp1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp1.height = starsImgHeight;
        rbSpeciality.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) rbEnvironment.getLayoutParams();
        lp2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp2.height = starsImgHeight;
        rbEnvironment.setLayoutParams(lp2);
        // Whole stars choose the caption: 3.0 gives index 3 and levels[2], 2.5 truncates to 2 and
        // levels[1], and 0 is clamped to levels[0] instead of index -1. The array needs at least
        // as many entries as the bar's top whole rating.
        rbService.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
                int index = (int) rating;
                logUtil.e("lsh", "" + index);
                serviceLevel.setText(levels[index == 0 ? 0 : index - 1]);

            }
        });
        // Same mapping for the speciality bar, which addEvaluation sends as the doctor skill
        // score.
        rbSpeciality.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
                int index = (int) rating;
                logUtil.e("lsh", "" + index);
                specialityLevel.setText(levels[index == 0 ? 0 : index - 1]);
            }
        });
        // Same mapping for the environment bar, sent as the hospital environment score; unlike the
        // other two it does not log the index.
        rbEnvironment.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
                int index = (int) rating;
                environmentLevel.setText(levels[index == 0 ? 0 : index - 1]);
            }
        });
    }


    /**
     * Every clickable view routes to this activity's onClick, which dispatches by view id.
     */
    private void setListener() {
        lyBack.setOnClickListener(this);
        lyDuration.setOnClickListener(this);
        docComment1.setOnClickListener(this);
        docComment2.setOnClickListener(this);
        docComment3.setOnClickListener(this);
        docComment4.setOnClickListener(this);
        hospComment1.setOnClickListener(this);
        hospComment2.setOnClickListener(this);
        hospComment3.setOnClickListener(this);
        hospComment4.setOnClickListener(this);
        btEnsure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_previous:
                finish();
                break;
            case R.id.ly_duration:
                // showWheelView takes the row labels and two listeners: the first records the
                // picked row, the second only closes the dialog and leaves time and tvDuration
                // unchanged.
                showWheelView(durations, new OnWheelViewClickListener() {
                    @Override
                    public void onWheelClickListener(Dialog dialog, int position) {
                        tvDuration.setText(durations[position]);
                        // Position 0 becomes time 1, so any picked row gives a nonzero duration;
                        // position 2 gives time 3 and a duration of 180 in addEvaluation.
                        time = position + 1;
                        dialog.dismiss();
                    }
                }, new OnWheelViewClickListener() {
                    @Override
                    public void onWheelClickListener(Dialog dialog, int position) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.bt_ensure:
                // Submits the form as it stands; nothing is checked first, so untouched ratings go
                // out as 0 and an unpicked duration as 0.
                callAddEvaluation();
                break;
            // Each tag toggles its phrase plus a trailing comma. With text "ab" and phrase P,
            // selecting gives "abP,"; deselecting removes every "P," in the text through
            // String.replace, including copies typed by hand. If the user deleted that comma,
            // nothing is removed but the flag still flips.
            case R.id.tv_doc_comment1:
                docComment = docEvaContent.getText().toString();
                if (isDocComment1) {
                    isDocComment1 = false;
                    docComment1.setBackgroundResource(R.drawable.evaluation_unselected_bg);
                    docEvaContent.setText(docComment.replace(getResources().getString(R.string.doc_comment1_str) + ",", ""));
                } else {
                    isDocComment1 = true;
                    docComment1.setBackgroundResource(R.drawable.evaluation_selected_bg);
                    docEvaContent.setText(docComment + getResources().getString(R.string.doc_comment1_str) + ",");

                }
                // Puts the cursor after the last character so further typing continues after the
                // tags.
                docEvaContent.setSelection(docEvaContent.getText().toString().length());
                break;
            // Tags 2 to 4 repeat tag 1's steps with their own string resource, background and
            // flag.
            case R.id.tv_doc_comment2:
                docComment = docEvaContent.getText().toString();
                if (isDocComment2) {
                    isDocComment2 = false;
                    docComment2.setBackgroundResource(R.drawable.evaluation_unselected_bg);
                    docEvaContent.setText(docComment.replace(getResources().getString(R.string.doc_comment2_str) + ",", ""));
                } else {
                    isDocComment2 = true;
                    docComment2.setBackgroundResource(R.drawable.evaluation_selected_bg);
                    docEvaContent.setText(docComment + getResources().getString(R.string.doc_comment2_str) + ",");
                }
                docEvaContent.setSelection(docEvaContent.getText().toString().length());
                break;
            case R.id.tv_doc_comment3:
                docComment = docEvaContent.getText().toString();
                if (isDocComment3) {
                    isDocComment3 = false;
                    docComment3.setBackgroundResource(R.drawable.evaluation_unselected_bg);
                    docEvaContent.setText(docComment.replace(getResources().getString(R.string.doc_comment3_str) + ",", ""));
                } else {
                    isDocComment3 = true;
                    docComment3.setBackgroundResource(R.drawable.evaluation_selected_bg);
                    docEvaContent.setText(docComment + getResources().getString(R.string.doc_comment3_str) + ",");
                }
                docEvaContent.setSelection(docEvaContent.getText().toString().length());
                break;
            case R.id.tv_doc_comment4:
                docComment = docEvaContent.getText().toString();
                if (isDocComment4) {
                    isDocComment4 = false;
                    docComment4.setBackgroundResource(R.drawable.evaluation_unselected_bg);
                    docEvaContent.setText(docComment.replace(getResources().getString(R.string.doc_comment4_str) + ",", ""));
                } else {
                    isDocComment4 = true;
                    docComment4.setBackgroundResource(R.drawable.evaluation_selected_bg);
                    docEvaContent.setText(docComment + getResources().getString(R.string.doc_comment4_str) + ",");
                }
                docEvaContent.setSelection(docEvaContent.getText().toString().length());
                break;
            // Hospital tags work the same way on hospEvaContent and the isHospComment flags,
            // sharing the hospComment scratch string.
            case R.id.tv_hosp_comment1:
                hospComment = hospEvaContent.getText().toString();
                if (isHospComment1) {
                    isHospComment1 = false;
                    hospComment1.setBackgroundResource(R.drawable.evaluation_unselected_bg);
                    hospEvaContent.setText(hospComment.replace(getResources().getString(R.string.hosp_comment1_str) + ",", ""));
                } else {
                    isHospComment1 = true;
                    hospComment1.setBackgroundResource(R.drawable.evaluation_selected_bg);
                    hospEvaContent.setText(hospComment + getResources().getString(R.string.hosp_comment1_str) + ",");

                }
                hospEvaContent.setSelection(hospEvaContent.getText().toString().length());
                break;
            case R.id.tv_hosp_comment2:
                hospComment = hospEvaContent.getText().toString();
                if (isHospComment2) {
                    isHospComment2 = false;
                    hospComment2.setBackgroundResource(R.drawable.evaluation_unselected_bg);
                    hospEvaContent.setText(hospComment.replace(getResources().getString(R.string.hosp_comment2_str) + ",", ""));
                } else {
                    isHospComment2 = true;
                    hospComment2.setBackgroundResource(R.drawable.evaluation_selected_bg);
                    hospEvaContent.setText(hospComment + getResources().getString(R.string.hosp_comment2_str) + ",");
                }
                hospEvaContent.setSelection(hospEvaContent.getText().toString().length());
                break;
            case R.id.tv_hosp_comment3:
                hospComment = hospEvaContent.getText().toString();
                if (isHospComment3) {
                    isHospComment3 = false;
                    hospComment3.setBackgroundResource(R.drawable.evaluation_unselected_bg);
                    hospEvaContent.setText(hospComment.replace(getResources().getString(R.string.hosp_comment3_str) + ",", ""));
                } else {
                    isHospComment3 = true;
                    hospComment3.setBackgroundResource(R.drawable.evaluation_selected_bg);
                    hospEvaContent.setText(hospComment + getResources().getString(R.string.hosp_comment3_str) + ",");
                }
                hospEvaContent.setSelection(hospEvaContent.getText().toString().length());
                break;
            case R.id.tv_hosp_comment4:
                hospComment = hospEvaContent.getText().toString();
                if (isHospComment4) {
                    isHospComment4 = false;
                    hospComment4.setBackgroundResource(R.drawable.evaluation_unselected_bg);
                    hospEvaContent.setText(hospComment.replace(getResources().getString(R.string.hosp_comment4_str) + ",", ""));
                } else {
                    isHospComment4 = true;
                    hospComment4.setBackgroundResource(R.drawable.evaluation_selected_bg);
                    hospEvaContent.setText(hospComment + getResources().getString(R.string.hosp_comment4_str) + ",");
                }
                hospEvaContent.setSelection(hospEvaContent.getText().toString().length());
                break;
        }
    }

    /**
     * Runs getNoEvaluation on an IO thread and delivers the result on the main thread through the
     * base activity's bindToLifecycle. The dialog shown here is hidden from onNext, onCompleted
     * and onError, so it closes on success or failure.
     */
    private void callGetEvaluationDetail() {
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<GetEvaluationResp>() {
            @Override
            public void call(Subscriber<? super GetEvaluationResp> subscriber) {
                try {
                    // The blocking call runs only while subscribed; an exception it throws becomes
                    // onError unless the subscriber is already gone.
                    if (!subscriber.isUnsubscribed()) {
                        GetEvaluationResp mGetEvaluationResp = getNoEvaluation();
                        subscriber.onNext(mGetEvaluationResp);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<GetEvaluationResp>bindToLifecycle())
                .subscribe(new Subscriber<GetEvaluationResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only closes the dialog; no message is shown and the header
                        // keeps its layout defaults.
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(final GetEvaluationResp mGetEvaluationResp) {
                        hideWaitingDialog();
                        RespHeader header = mGetEvaluationResp.getHeader();
                        if (header != null) {
                            // Only status 0 fills the header; any other status, or a null header,
                            // leaves it unchanged and tells the user nothing.
                            if (header.getStatus() == 0) {
                                if (mGetEvaluationResp == null) {
                                    return;
                                }
                                // An exception while filling the views is logged instead of
                                // reaching the subscriber.
                                try {
                                    initUI(mGetEvaluationResp);
                                } catch (Exception e) {
                                    logUtil.e(TAG, "addPatient ERROR!!!", e);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fills the doctor header: avatar, title and department joined by a hyphen, and the specialty
     * remark. The doctor's name comes from the intent DTO, not from the response.
     */
    private void initUI(final GetEvaluationResp mGetEvaluationResp) {
        if (mGetEvaluationResp.isSetDoctorAvatarUrl()) {
            // ".png" is appended to the URL as given. A loaded bitmap is cropped round by
            // NXBitmapUtils.toRoundBitmap; a null bitmap or a failed load falls back to the gender
            // placeholder.
            bitmapUtils.display(docImage, mGetEvaluationResp.getDoctorAvatarUrl() + ".png", new BitmapLoadCallBack<ImageView>() {
                @Override
                public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                    if (bitmap != null) {
                        imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
                    } else {
                        // Gender is turned into a string by concatenation, so the check works
                        // whatever its type: "1" picks the male drawable, "0" the female one, and
                        // any other value leaves the image unchanged.
                        if ("1".equals("" + mGetEvaluationResp.getDoctorGender())) {
                            docImage.setImageResource(R.drawable.doctor_man);
                        } else if ("0".equals("" + mGetEvaluationResp.getDoctorGender())) {
                            docImage.setImageResource(R.drawable.doctor_woman);
                        }
                    }
                }

                @Override
                public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {
                    if ("1".equals("" + mGetEvaluationResp.getDoctorGender())) {
                        docImage.setImageResource(R.drawable.doctor_man);
                    } else if ("0".equals("" + mGetEvaluationResp.getDoctorGender())) {
                        docImage.setImageResource(R.drawable.doctor_woman);
                    }
                }
            });
        } else {
            // Without an avatar URL the same gender placeholder rule applies directly, with no
            // network load.
            if ("1".equals("" + mGetEvaluationResp.getDoctorGender())) {
                docImage.setImageResource(R.drawable.doctor_man);
            } else if ("0".equals("" + mGetEvaluationResp.getDoctorGender())) {
                docImage.setImageResource(R.drawable.doctor_woman);
            }
        }
        docName.setText(mEvaluationDto.getDoctorName());
        docInfor.setText(mGetEvaluationResp.getDoctorTitleName() + "-" + mGetEvaluationResp.getDepartmentName());
        // An empty or null remark still shows the fixed label, followed by a fixed placeholder
        // text.
        if (!TextUtils.isEmpty(mGetEvaluationResp.getDoctorRemark())) {
            docExpert.setText("擅长：" + mGetEvaluationResp.getDoctorRemark());
        } else {
            docExpert.setText("擅长：暂无");
        }

    }

    /**
     * Blocking network call through the inherited nioxApi; it is called only from the IO-thread
     * observable in callGetEvaluationDetail.
     */
    private GetEvaluationResp getNoEvaluation() {
        return nioxApi.getEvaluation(mEvaluationDto.getEvaluationId());
    }

    //    新增评价
    private void callAddEvaluation() {
        // Same threading, lifecycle binding and dialog handling as callGetEvaluationDetail; here
        // the server status decides whether the screen closes.
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<AddEvaluationResp>() {
            @Override
            public void call(Subscriber<? super AddEvaluationResp> subscriber) {
                try {
                    if (!subscriber.isUnsubscribed()) {
                        AddEvaluationResp mGetEvaluationResp = addEvaluation();
                        subscriber.onNext(mGetEvaluationResp);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<AddEvaluationResp>bindToLifecycle())
                .subscribe(new Subscriber<AddEvaluationResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(final AddEvaluationResp mGetEvaluationResp) {
                        hideWaitingDialog();
                        RespHeader header = mGetEvaluationResp.getHeader();
                        if (header != null) {
                            // Status 0 means the evaluation was saved: a success toast appears and
                            // the activity finishes. Any other status shows the header's message
                            // and keeps the form open; a null header shows nothing.
                            if (header.getStatus() == 0) {
                                try {
                                    Toast.makeText(context, getResources().getString(R.string.evaluate_success), Toast.LENGTH_SHORT).show();
                                    finish();

                                } catch (Exception e) {
                                    logUtil.e(TAG, "addPatient ERROR!!!", e);
                                }
                            } else {
                                Toast.makeText(context, header.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }


    /**
     * Reads the whole form on the thread that subscribes, which callAddEvaluation sets to IO, and
     * sends it in one blocking call.
     */
    private AddEvaluationResp addEvaluation() {
        // time counts rows from 1, so row 0 sends 60 and row 1 sends 120; with no row picked, time
        // and the duration are both 0.
        int duration = 60 * time;
        // Ratings are truncated to whole stars, so 3.5 is sent as 3. The service bar becomes the
        // doctor attitude score and the speciality bar the doctor skill score.
        int hosEnvScore = (int) rbEnvironment.getRating();
        int docAttScore = (int) rbService.getRating();
        int docSkillScore = (int) rbSpeciality.getRating();
        String comment = docEvaContent.getText().toString();
        String hospEva = hospEvaContent.getText().toString();
        // Argument order: evaluation id, environment score, duration, hospital text, attitude
        // score, skill score, doctor text. Both texts are sent as typed, tag phrases and commas
        // included.
        return nioxApi.addEvaluation(mEvaluationDto.getEvaluationId(),
                hosEnvScore, duration, hospEva, docAttScore, docSkillScore, comment);
    }
}

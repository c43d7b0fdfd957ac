/*
 * Shows one submitted evaluation and lets the user delete it. The EvaluationDto passed in the
 * Intent supplies the evaluation id, time and doctor name. Its id drives a request on an io
 * thread, and the response, delivered on the main thread, fills the doctor avatar, title,
 * specialty, three star ratings with text levels, the visit duration, and the doctor and hospital
 * comments. The delete button asks for confirmation, then sends a delete request for the same id
 * and closes the screen once the server reports success. Both requests show a waiting dialog that
 * is hidden when the request finishes or fails.
 */
package com.neusoft.dxhospital.patient.main.user.evaluation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.DeleteEvaluationResp;
import com.telralor.api1.tf.resp.EvaluationDto;
import com.telralor.api1.tf.resp.GetEvaluationResp;
import com.telralor.logic.utils.LogUtils;

import java.util.Date;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NXHaveEvaluationDetailActivity extends NXBaseActivity implements View.OnClickListener {
    private static final String TAG = "NXHaveEvaluationDetailActivity";
    private static LogUtils logUtil = LogUtils.getLog();
    //顶部返回
    @ViewInject(R.id.layout_previous)
    private LinearLayout lyBack;

    //评价时间
    @ViewInject(R.id.tv_eva_time)
    private TextView tvEvaTime;
    //对应的医生图片
    @ViewInject(R.id.doc_image)
    private ImageView docImage;
    //姓名
    @ViewInject(R.id.doc_name)
    private TextView docName;
    //医生职称和科室
    @ViewInject(R.id.doc_infor)
    private TextView docInfor;
    //擅长信息
    @ViewInject(R.id.doc_expert)
    private TextView docExpert;
    //评分
    @ViewInject(R.id.rb_service)
    private RatingBar rbService;
    @ViewInject(R.id.tv_service_level)
    private TextView serviceLevel;
    @ViewInject(R.id.rb_speciality)
    private RatingBar rbSpeciality;
    @ViewInject(R.id.tv_speciality_level)
    private TextView specialityLevel;
    @ViewInject(R.id.rb_environment)
    private RatingBar rbEnvironment;
    @ViewInject(R.id.tv_environment_level)
    private TextView environmentLevel;
    /**
     * Text labels for the star ratings, indexed by rating minus one; loaded from R.array.eva_level
     * in init.
     */
    private String[] levels;
    //就诊信息
    @ViewInject(R.id.tv_duration)
    private TextView tvDuration;
    //医生评价
    @ViewInject(R.id.doc_eva_content)
    private TextView tvDocEvaContent;
    //医院评价
    @ViewInject(R.id.hosp_eva_content)
    private TextView tvHospEvaContent;
    //删除按钮
    @ViewInject(R.id.bt_delete)
    private Button btDelete;

    /**
     * Evaluation passed in under the "evaluateDto" extra; both requests use its id, so it must be
     * present before init starts the fetch.
     */
    private EvaluationDto mEvaluationDto = null;
    /**
     * Pixel height of the full star drawable, applied to all three rating bars; it stays 0 if
     * decoding fails.
     */
    private int starsImgHeight;

    private BitmapUtils bitmapUtils = null;
    private Context context = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_have_evaluation_detail);

        // Kept for BitmapUtils and for the delete toast, which is shown from inside an anonymous
        // subscriber.
        context = NXHaveEvaluationDetailActivity.this;

        ViewUtils.inject(this);

        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // If the extra is missing, reading its id throws on the io thread, and the subscriber only
        // hides the waiting dialog.
        mEvaluationDto = (EvaluationDto) getIntent().getSerializableExtra("evaluateDto");
        bitmapUtils = new BitmapUtils(context);
        lyBack.setOnClickListener(this);
        btDelete.setOnClickListener(this);
        callGetEvaluationDetail();
        // Loaded after the fetch starts, but still before it is used: initUI runs from a result
        // posted to the main thread, and that cannot run until onCreate returns.
        levels = getResources().getStringArray(R.array.eva_level);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_previous:
                finish();
                break;
            case R.id.bt_delete:
                showDeleteDialog();
                break;
            default:

                break;
        }
    }

    /**
     * 获取已评价数据
     */
    private void callGetEvaluationDetail() {
        // Shown before subscribing and hidden by onNext, onCompleted or onError, so a failed
        // request does not leave it on screen.
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<GetEvaluationResp>() {
            @Override
            public void call(Subscriber<? super GetEvaluationResp> observer) {
                try {
                    // Skips the blocking request when the subscriber has already unsubscribed.
                    if (!observer.isUnsubscribed()) {
                        GetEvaluationResp mGetEvaluationResp = getNoEvaluation();
                        observer.onNext(mGetEvaluationResp);
                        observer.onCompleted();
                    }
                } catch (Exception e) {
                    if (!observer.isUnsubscribed()) {
                        observer.onError(e);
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
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetEvaluationResp mGetEvaluationResp) {
                        hideWaitingDialog();
                        RespHeader header = mGetEvaluationResp.getHeader();
                        // Status 0 counts as success; any other status or a missing header leaves
                        // the screen without data and shows the user nothing. Exceptions from
                        // initUI are caught and logged here.
                        if (header != null && header.getStatus() == 0 && mGetEvaluationResp != null) {
                            try {
                                // deal with data
                                initUI(mGetEvaluationResp);
                            } catch (Exception e) {
                                // Error HANDLING
                                logUtil.e(TAG, "addPatient ERROR!!!", e);
                            }
                        }
                    }
                });
    }

    /**
     * 初始化显示
     */
    private void initUI(GetEvaluationResp mGetEvaluationResp) {
        // The avatar falls back to a gender drawable when there is no URL, when the load fails, or
        // when it returns no bitmap: gender "1" gives the male image, "0" the female one, and any
        // other value leaves the image as it is.
        if (mGetEvaluationResp.isSetDoctorAvatarUrl()) {
            // The URL from the response gets ".png" appended before loading.
            bitmapUtils.display(docImage, mGetEvaluationResp.getDoctorAvatarUrl() + ".png", new BitmapLoadCallBack<ImageView>() {
                @Override
                public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap,
                                            BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                    if (bitmap != null) {
                        // Loaded bitmaps are cropped round by NXBitmapUtils before display.
                        imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
                    } else {
                        // Concatenating with "" turns the gender value into a string, so the
                        // checks compare its text form.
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
            if ("1".equals("" + mGetEvaluationResp.getDoctorGender())) {
                docImage.setImageResource(R.drawable.doctor_man);
            } else if ("0".equals("" + mGetEvaluationResp.getDoctorGender())) {
                docImage.setImageResource(R.drawable.doctor_woman);
            }
        }
        // The time comes from the Intent's dto, not from the response; a non-empty value in
        // YYYYMMDDHHMMSS form is reformatted through DateUtils, while an empty one is shown as is.
        String evaTime = mEvaluationDto.getTimeEvaluated();
        if (!TextUtils.isEmpty(evaTime)) {
            Date tmp = DateUtils.getInstance(this).getDateByYYYYMMDDHHMMSSString(evaTime);
            evaTime = DateUtils.getInstance(this).getYYYY_MM_DD_HHMMSSString(tmp);
        }
        tvEvaTime.setText(evaTime);
        docName.setText(mEvaluationDto.getDoctorName());
        // Joins title and department with a hyphen; for example, title T and department D give
        // "T-D".
        docInfor.setText(mGetEvaluationResp.getDoctorTitleName() + "-" + mGetEvaluationResp.getDepartmentName());
        if (!TextUtils.isEmpty(mGetEvaluationResp.getDoctorRemark())) {
            // The specialty prefix string is always shown, followed by the remark, or by the
            // none_till_now text when the remark is empty.
            docExpert.setText(getString(R.string.shanchang) + mGetEvaluationResp.getDoctorRemark());
        } else {
            docExpert.setText(getString(R.string.shanchang) + getString(R.string.none_till_now));
        }

        //服务星级
        try {
            // Decodes the star image only to read its height, so the rating bars match the
            // drawable's size.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.star_hosp_full);
            starsImgHeight = bmp.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cast requires the rating bar's parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rbService.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = starsImgHeight;
        rbService.setLayoutParams(lp);
        rbService.setRating(mGetEvaluationResp.getAttitude());
        // Maps a 1-based rating to a label index: 3 becomes index 2, while 0 stays at index 0
        // rather than -1.
        serviceLevel.setText(levels[mGetEvaluationResp.getAttitude() == 0 ? 0 : (mGetEvaluationResp.getAttitude() - 1)]);

        //专业星级
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) rbSpeciality.getLayoutParams();
        lp1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp1.height = starsImgHeight;
        rbSpeciality.setLayoutParams(lp1);
        rbSpeciality.setRating(mGetEvaluationResp.getSkills());
        specialityLevel.setText(levels[mGetEvaluationResp.getSkills() == 0 ? 0 : (mGetEvaluationResp.getSkills() - 1)]);

        //环境星级
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) rbEnvironment.getLayoutParams();
        lp2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp2.height = starsImgHeight;
        rbEnvironment.setLayoutParams(lp2);
        rbEnvironment.setRating(mGetEvaluationResp.getEnvironment());
        environmentLevel.setText(levels[mGetEvaluationResp.getEnvironment() == 0 ? 0 : (mGetEvaluationResp.getEnvironment() - 1)]);

        // Integer division keeps whole hours only: 150 minutes shows as 2 followed by the hour2
        // text.
        tvDuration.setText((mGetEvaluationResp.getDurationMinute() / 60) + getString(R.string.hour2));
        tvDocEvaContent.setText(mGetEvaluationResp.getDoctorEvaluation());
        tvHospEvaContent.setText(mGetEvaluationResp.getHospitalEvaluation());
    }

    private GetEvaluationResp getNoEvaluation() {

        // Synchronous call through the base class's nioxApi, invoked on the io thread by
        // callGetEvaluationDetail.
        return nioxApi.getEvaluation(mEvaluationDto.getEvaluationId());
    }

    private void showDeleteDialog() {

        // Confirming dismisses the dialog and starts the delete request; giving up only dismisses
        // it.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.personal_dialog_title)
                .setMessage(R.string.eva_delete_or_not)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        calldeleteEvaluation();
                    }
                })
                .setNegativeButton(R.string.personal_give_up, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();

        dialog.show();
    }

    /**
     * 删除当前的评价
     */
    private void calldeleteEvaluation() {
        // Same threading and waiting-dialog handling as callGetEvaluationDetail, but with a delete
        // request for the current evaluation id.
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<DeleteEvaluationResp>() {
            @Override
            public void call(Subscriber<? super DeleteEvaluationResp> observer) {
                try {
                    if (!observer.isUnsubscribed()) {
                        DeleteEvaluationResp mDeleteEvaluationResp = deleteEvaluation();
                        observer.onNext(mDeleteEvaluationResp);
                        observer.onCompleted();
                    }
                } catch (Exception e) {
                    if (!observer.isUnsubscribed()) {
                        observer.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<DeleteEvaluationResp>bindToLifecycle())
                .subscribe(new Subscriber<DeleteEvaluationResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(DeleteEvaluationResp mDeleteEvaluationResp) {
                        hideWaitingDialog();
                        RespHeader header = mDeleteEvaluationResp.getHeader();
                        // Only a header with status 0 shows the success toast and closes the
                        // screen; any other outcome keeps the detail visible with no message.
                        if (header != null && header.getStatus() == 0) {
                            try {
                                // deal with data
                                Toast.makeText(context, getResources().getString(R.string.delete_ok), Toast.LENGTH_SHORT).show();
                                finish();
                            } catch (Exception e) {
                                // Error HANDLING
                                logUtil.e(TAG, "addPatient ERROR!!!", e);
                            }
                        }
                    }
                });
    }

    private DeleteEvaluationResp deleteEvaluation(){
        // Uses the same evaluation id as the fetch, read from the Intent's dto.
        return nioxApi.deleteEvaluation(mEvaluationDto.getEvaluationId());
    }
}

/*
 * Shows one doctor's profile page and lets the patient act on it. onCreate reads the doctor id
 * from the intent and starts callDrApi, which fetches the doctor on an io thread and fills the
 * header, rating, visit count and favourite star on the main thread. Only when that fetch
 * completes does callEvaluateApi load the first page of patient evaluations and append a row per
 * entry. Click handlers, each throttled, open the evaluation list, open the booking screen or go
 * back, share, and toggle the favourite. They share the state the loaders leave behind: resp,
 * docImg, operType and docId.
 */
package com.neusoft.dxhospital.patient.main.guide.doctormainpage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.jakewharton.rxbinding.view.RxView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.patientEvaluate.NXEvaluateOfPatientActivity;
import com.neusoft.dxhospital.patient.main.hospital.appointment.doctorTimePoint.NXDoctorTimePointActivity;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.neusoft.dxhospital.patient.utils.NXNumberUtil;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.telralor.api1.tf.base.Page;
import com.telralor.api1.tf.req.GetDoctorEvaluationsReq;
import com.telralor.api1.tf.req.GetDrReq;
import com.telralor.api1.tf.resp.FavorDrResp;
import com.telralor.api1.tf.resp.GetDoctorEvaluationsResp;
import com.telralor.api1.tf.resp.GetDrResp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NXDoctorHomePageActivityNew extends NXBaseActivity {

    @ViewInject(R.id.ll_title)
    private LinearLayout llTitle;
    @ViewInject(R.id.tv_title_doc_name)
    private TextView tvTitleDocName;

    /**
     * Reference screen height in pixels; adapterHeight divides the real screen height by it to get
     * a scale factor.
     */
    private static final float HEIGHT = 1280;
    private static final String PROVE_STATUS = "1";
    @ViewInject(R.id.ll_collection)
    private LinearLayout llCollection;
    @ViewInject(R.id.iv_collection)
    private ImageView ivCollection;
    @ViewInject(R.id.ll_share)
    private LinearLayout llShare;
    @ViewInject(R.id.scroll_view)
    private ScrollView scrollView;
    @ViewInject(R.id.ll_previous)
    private LinearLayout llPrevious;
    @ViewInject(R.id.iv_doctor_head)
    private ImageView ivDoctorHead;
    @ViewInject(R.id.tv_doctor_name)
    private TextView tvDoctorName;
    @ViewInject(R.id.tv_department_name)
    private TextView tvDepartmentName;
    @ViewInject(R.id.ll_main_direction)
    private LinearLayout llMainDirection;
    @ViewInject(R.id.tv_main_direction)
    private TextView tvMainDirection;
    @ViewInject(R.id.tv_introduction)
    private TextView tvIntroduction;
    @ViewInject(R.id.rb_good)
    private AppCompatRatingBar rbGood;
    @ViewInject(R.id.tv_accepts_num)
    private TextView tvAcceptsNum;
    @ViewInject(R.id.line_evaluate_of_patient)
    private View line_evaluate_of_patient;

    @ViewInject(R.id.ll_evaluate)
    private LinearLayout llEvaluate;

    /**
     * Last doctor response delivered to callDrApi's onNext; it stays null until then, or if the
     * fetch returned nothing. The booking and share handlers read it.
     */
    private GetDrResp resp;
    /**
     * When true, the booking button just finishes this screen instead of opening a new time-point
     * screen on top of it.
     */
    private boolean isFromTimePoint;//是否是从预约时间段界面跳转过来的
    @ViewInject(R.id.rl_evaluate_of_patient)
    private RelativeLayout rlEvaluateOfPatient;

    @ViewInject(R.id.regist_lyout)
    private LinearLayout regist_lyout;

    /**
     * Scale factor from adapterHeight, screen height divided by HEIGHT.
     */
    private float variableHeight;
    /**
     * Pixel heights that adapterHeight rescales in place, so each call multiplies the current
     * values again rather than the starting 135 and 75.
     */
    private int workHeight = 135;
    private int diseaseHeight = 75;
    private static final int TITLE_HEIGHT = 150;
    private static final int TITLE_COLOR = 0x0fff;
    private static final float MIN_ALPHA = 0;
    private static final float MAX_ALPHA = 255;
    @ViewInject(R.id.layout_introduction)
    private LinearLayout layoutIntroduction;
    /**
     * Head image URL, always ending in .png, stored by refreshDrUi; the share handler uses it as
     * the shared image when set.
     */
    private String docImg;
    private String totalVisited;
    private int hospId;
    /**
     * Window for throttleFirst: the first click passes and further clicks within 1000 ms are
     * dropped, so double taps can't start two screens or two requests.
     */
    private static final int THROTTLE_TIME = 1000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_home_page_new);
        // Injection must run after setContentView so every @ViewInject field finds its view in the
        // inflated layout.
        ViewUtils.inject(this);
        Intent intent = getIntent();
        isFromTimePoint = intent.getBooleanExtra("isFromTimePoint", false);
        // A missing or empty docId extra leaves docId at its field default of 0.
        if (!TextUtils.isEmpty(intent.getStringExtra("docId"))) {
            try {
                // A numeric id is kept as a long; if parsing fails, the raw string is kept in dcId
                // and docId gets the fixed value below.
                docId = Long.parseLong(intent.getStringExtra("docId"));
            } catch (NumberFormatException e) {
                docId = -18488;
                dcId = intent.getStringExtra("docId");
            }
        }
        // The doctor fetch also chains the evaluation fetch; the click handlers are wired straight
        // after, before any response arrives, so they must cope with resp still being null.
        callDrApi();
        initClick();
        setGestureListener();
    }

    /**
     * Scales workHeight and diseaseHeight by screenHeight / 1280. For a 1920-pixel-high screen the
     * factor is 1.5, so 135 becomes Math.round(202.5) = 203 and 75 becomes Math.round(112.5) =
     * 113.
     */
    private void adapterHeight() {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        variableHeight = Float.valueOf(screenHeight) / HEIGHT;
        workHeight = Math.round(workHeight * variableHeight);
        diseaseHeight = Math.round(diseaseHeight * variableHeight);
    }

    private void setGestureListener() {
    }

    /**
     * Subscribes to five click streams. Each is throttled by THROTTLE_TIME and composed with the
     * base activity's bindToLifecycle before subscribing.
     */
    private void initClick() {

        // Opens the evaluation list, passing the numeric docId as a string extra.
        RxView.clicks(rlEvaluateOfPatient).throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        try {
                            Intent intent = new Intent(NXDoctorHomePageActivityNew.this, NXEvaluateOfPatientActivity.class);
                            intent.putExtra("docId", String.valueOf(docId));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        // Booking button. From the time-point screen it returns there; otherwise it forwards the
        // loaded doctor's fields and the application's hospital id and name, and does nothing
        // until resp is set.
        RxView.clicks(regist_lyout).throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (isFromTimePoint) {
                            finish();
                        } else {
                            if (resp != null) {
                                Intent intent = new Intent(NXDoctorHomePageActivityNew.this, NXDoctorTimePointActivity.class);
                                intent.putExtra("targetId", resp.getDocId());
                                // Fixed targetType "1" and an empty scheduleDate are sent with
                                // every booking request from this screen.
                                intent.putExtra("targetType", "1");
                                intent.putExtra("docName", resp.getName());
                                intent.putExtra("hospId", NioxApplication.HOSPITAL_ID);
                                intent.putExtra("docId", resp.getDocId());
                                intent.putExtra("hospName", NioxApplication.HOSPITAL_NAME);
                                intent.putExtra("docName", resp.getName());
                                intent.putExtra("gender", resp.getGender());
                                intent.putExtra("docImg", resp.getHeadImg());
                                intent.putExtra("docRemark", resp.getRemark());
                                intent.putExtra("scheduleDate", "");
                                intent.putExtra("deptName", resp.deptName);
                                intent.putExtra("regLevelName", resp.getLevelName());
                                intent.putExtra("evaluate", resp.getEvalScores());
                                startActivity(intent);
                            }
                        }
                    }
                });

        RxView.clicks(llPrevious).throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });

        // Builds a ShareSDK one-key share from resp. Any exception, including one thrown while
        // resp is still null, is caught so the tap simply shows nothing.
        RxView.clicks(llShare).throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        try {
                            ShareSDK.initSDK(NXDoctorHomePageActivityNew.this);
                            OnekeyShare oks = new OnekeyShare();
                            //关闭sso授权
                            oks.disableSSOWhenAuthorize();
                            // The title is R.string.doctor_format filled with the doctor's name
                            // and level. The title link is the share URL with the response's
                            // doctor id and the hospital id appended.
                            oks.setTitle(String.format(getString(R.string.doctor_format), resp.getName(), resp.getLevelName()));
                            oks.setText(NioxApplication.HOSPITAL_NAME + "-" + resp.deptName);
                            oks.setTitleUrl(getString(R.string.share_doctor_url) + resp.getDocId() + "&HospId=" + NioxApplication.HOSPITAL_ID);
                            // A remote head image is shared by URL when refreshDrUi stored one.
                            // Otherwise a bundled drawable is decoded, chosen by the gender field
                            // ("0" picks doctor_woman, any other value doctor_man), and passed
                            // through NXBitmapUtils.getBitmapWhite.
                            if (!TextUtils.isEmpty(docImg)) {
                                oks.setImageUrl(docImg);
                            } else {
                                int img;
                                if ("0".equals(gender)) {
                                    img = R.drawable.doctor_woman;
                                } else {
                                    img = R.drawable.doctor_man;
                                }
                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), img);
                                oks.setBitmap(NXBitmapUtils.getBitmapWhite(bitmap));
                            }
                            // The share link is built from this activity's docId, not from resp.
                            oks.setUrl(getString(R.string.share_doctor_url) + docId + "&HospId=" + NioxApplication.HOSPITAL_ID);
                            oks.show(NXDoctorHomePageActivityNew.this);
                        } catch (Exception e) {
                        }
                    }
                });

        // Records the tap with UmengClickAgentUtil before anything else. Logged-out users are sent
        // to login and operType stays unchanged.
        RxView.clicks(llCollection).throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        UmengClickAgentUtil.onEvent(NXDoctorHomePageActivityNew.this, R.string.like_doc);
                        if (isLogin()) {
                            // Flips operType and its star icon before the request, using the same
                            // pairing refreshDrUi applies: "1" with star_off_new, "0" with
                            // star_on_new. callFavorDrApi then sends the new value, and a failed
                            // request leaves the flipped icon in place.
                            if ("0".equals(operType)) {
                                operType = "1";
                                ivCollection.setImageResource(R.drawable.star_off_new);
                            } else {
                                operType = "0";
                                ivCollection.setImageResource(R.drawable.star_on_new);
                            }
                            callFavorDrApi();
                        } else {
                            toLoginAction();
                        }

                    }
                });
    }

    private String levelName = null;
    private String hospName = null;
    private String deptName = null;
    private String gender = null;
    /**
     * Current favourite operation value sent by callFavorDrApi; refreshDrUi sets it from the
     * server and the collection click flips it.
     */
    private String operType = "0";// 1收藏0取消收藏
    private String deptId = "0";
    private int targetType = 1;
    /**
     * Numeric doctor id used by every request; 0 until onCreate parses the intent extra.
     */
    private long docId = 0;
    /**
     * Raw docId extra, kept only when it is not a valid long. callDrApi parses it again whenever
     * docId is not positive.
     */
    private String dcId = null;//docId不是数字时保存原始值

    private String docName = "";
    /**
     * The evaluation request always asks for page 1 with 20 entries.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Upper bound of the row loop in refreshEvaluateUi. It starts at 20 and is lowered to the list
     * size only when fewer than five evaluations come back.
     */
    private int size = 20;

    /**
     * 加载Open医生详细信息，并且显示出来
     */
    private void callDrApi() {
        // Shown here and hidden in onNext or onError. callEvaluateApi shows it again right after,
        // so it stays up until both loads finish.
        this.showWaitingDialog();

        GetDrReq req = new GetDrReq();
        req.setDrId(docId);
        rx.Observable.create(new rx.Observable.OnSubscribe<GetDrResp>() {
            @Override
            public void call(Subscriber<? super GetDrResp> subscriber) {
                // Runs on the io scheduler. A response of an unexpected type is passed on as null
                // rather than as an error, and parsing or network failures go to onError.
                if (!subscriber.isUnsubscribed()) {
                    try {
                        GetDrResp getDrResp = null;
                        // A positive docId is used directly; otherwise the saved raw string is
                        // parsed here, and a parse failure ends in onError.
                        if (docId > 0) {
                            Object obj = nioxApi.getDr(docId, -1, null);
                            if (obj instanceof GetDrResp) {
                                getDrResp = (GetDrResp) obj;
                            }
                        } else {
                            Object obj = nioxApi.getDr(Long.parseLong(dcId), -1, null);
                            if (obj instanceof GetDrResp) {
                                getDrResp = (GetDrResp) obj;
                            }
                        }
                        subscriber.onNext(getDrResp);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);

                    }
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<GetDrResp>bindToLifecycle())
                .subscribe(new Subscriber<GetDrResp>() {

                    @Override
                    public void onCompleted() {
                        // Called only after onNext, so evaluations load only when the doctor fetch
                        // did not fail; onError ends the chain with no evaluation request.
                        callEvaluateApi();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetDrResp resp) {
                        // Stored even when null, so the booking and share handlers can tell that
                        // no doctor is loaded.
                        NXDoctorHomePageActivityNew.this.resp = resp;
                        hideWaitingDialog();
                        if (resp != null) {
                            try {
                                refreshDrUi(resp);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    //展示医生详细信息方法
    private void refreshDrUi(GetDrResp resp) {
        // Updates views only when the header status is 0. Any other status, or a missing header,
        // leaves the layout defaults untouched.
        if (resp != null && resp.getHeader() != null) {
            if (resp.getHeader().getStatus() == 0) {
                try {
                    // The server's favourite flag sets both the star and operType, so the next
                    // click toggles from the server state.
                    if (resp.isSetIsFavor()) {
                        if ("1".equals(resp.getIsFavor())) {
                            ivCollection.setImageResource(R.drawable.star_off_new);
                            operType = "1";
                        } else {
                            ivCollection.setImageResource(R.drawable.star_on_new);
                            operType = "0";
                        }
                    }

                    // The gender default is drawn first. loadImage replaces it when a remote image
                    // loads and draws it again when the load fails.
                    if (!TextUtils.isEmpty(resp.getGender())) {
                        if ("0".equals(resp.getGender())) {
                            ivDoctorHead.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.doctor_woman));
                        } else {
                            ivDoctorHead.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.doctor_man));
                        }
                    }

                    // Appends ".png" when the URL lacks it, e.g. "img/42" becomes "img/42.png".
                    // The final URL is kept in docImg for sharing.
                    if (!TextUtils.isEmpty(resp.getHeadImg())) {
                        if (resp.getHeadImg().endsWith(".png")) {
                            docImg = resp.getHeadImg();
                            loadImage(ivDoctorHead, resp.getHeadImg(), resp);
                        } else {
                            docImg = resp.getHeadImg() + ".png";
                            loadImage(ivDoctorHead, docImg, resp);
                        }
                    }

                    if (!TextUtils.isEmpty(resp.getLevelName())) {
                        tvDepartmentName.setText(resp.getLevelName());
                    }

                    if (!TextUtils.isEmpty(resp.getName())) {
                        tvDoctorName.setText(resp.getName());
                    }

                    // An empty remark hides both the text and its container, and an empty
                    // description does the same for the introduction block, so no empty headings
                    // are shown.
                    if (!TextUtils.isEmpty(resp.getRemark())) {
                        tvMainDirection.setText(resp.getRemark());
                    } else {
                        tvMainDirection.setVisibility(View.GONE);
                        llMainDirection.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(resp.getDesc())) {
                        tvIntroduction.setText(resp.getDesc());
                    } else {
                        tvIntroduction.setVisibility(View.GONE);
                        layoutIntroduction.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(resp.getEvalScores())) {
                        // Float.valueOf throws on a non-numeric score. The outer catch then skips
                        // the visit count below, leaving that view unset.
                        rbGood.setRating(Float.valueOf(resp.getEvalScores()));
                    }

                    // An empty visit total shows "0"; otherwise NXNumberUtil.format formats it
                    // with the "0.0" pattern.
                    if (!TextUtils.isEmpty(resp.getTotalVisits())) {
                        tvAcceptsNum.setText(NXNumberUtil.format(this, resp.getTotalVisits(), "0.0"));
                    } else {
                        tvAcceptsNum.setText("0");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void callEvaluateApi() {
        // Shown again after callDrApi's onNext hid it; onCompleted or onError hides it.
        this.showWaitingDialog();
        GetDoctorEvaluationsReq req = new GetDoctorEvaluationsReq();
        Page page = new Page();
        page.setPageNo(pageNo);
        page.setPageSize(pageSize);
        req.setPage(page);
        req.setDoctorId(docId);
        rx.Observable.create(new rx.Observable.OnSubscribe<GetDoctorEvaluationsResp>() {
            @Override
            public void call(Subscriber<? super GetDoctorEvaluationsResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        GetDoctorEvaluationsResp getEvaluatesResp = null;
                        // Requests by the numeric docId, page 1, size 20. An unexpected result
                        // type becomes a null onNext, which refreshEvaluateUi never sees.
                        Object obj = nioxApi.getDoctorEvaluations(docId, pageNo, pageSize);
                        if (obj instanceof GetDoctorEvaluationsResp) {
                            getEvaluatesResp = (GetDoctorEvaluationsResp) obj;
                        }
                        subscriber.onNext(getEvaluatesResp);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<GetDoctorEvaluationsResp>bindToLifecycle())
                .subscribe(new Subscriber<GetDoctorEvaluationsResp>() {

                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetDoctorEvaluationsResp resp) {
                        if (resp != null) {
                            try {
                                refreshEvaluateUi(resp);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * With a 0 header status, inflates one item_patient_evaluate row per evaluation and appends it
     * to llEvaluate, all sharing one MATCH_PARENT by WRAP_CONTENT params object. An empty or
     * missing list hides the evaluation header and its divider instead.
     */
    private void refreshEvaluateUi(GetDoctorEvaluationsResp resp) {
        if (resp != null && resp.getHeader() != null) {
            if (resp.getHeader().getStatus() == 0) {
                line_evaluate_of_patient.setVisibility(View.VISIBLE);
                LayoutInflater inflater = LayoutInflater.from(this);
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                if (resp.getEvaluations() != null && resp.getEvaluations().size() > 0) {
                    if (resp.getEvaluationsSize() < 5) {
                        size = resp.getEvaluationsSize();
                    }
                    for (int i = 0; i < size; i++) {
                        View view = inflater.inflate(R.layout.item_patient_evaluate, null, false);
                        LinearLayout ll_evaluate = (LinearLayout) view.findViewById(R.id.ll_evaluate);
                        TextView tvEvaluate = (TextView) view.findViewById(R.id.tv_evaluate);
                        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                        TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
                        AppCompatRatingBar rbGood = (AppCompatRatingBar) view.findViewById(R.id.rb_good);


                        // A row with no text hides its content block but still shows the name,
                        // date and rating.
                        if (!TextUtils.isEmpty(resp.getEvaluations().get(i).getEvaluationContent())) {//if is empty,not display
                            tvEvaluate.setText(resp.getEvaluations().get(i).getEvaluationContent());
                            ll_evaluate.setVisibility(View.VISIBLE);
                        } else {
                            ll_evaluate.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(resp.getEvaluations().get(i).getPatientPhoneNo())) {
                            String phoneNo = resp.getEvaluations().get(i).getPatientPhoneNo();
                            // Keeps the first three characters and everything from index 7 on,
                            // replacing indexes 3 to 6 with four asterisks. For example,
                            // "12345678901" becomes "123****8901". The substring calls require at
                            // least seven characters.
                            phoneNo = phoneNo.substring(0, 3) + "****" + phoneNo.substring(7, phoneNo.length());
                            tvName.setText(phoneNo);
                        }

                        if (!TextUtils.isEmpty(resp.getEvaluations().get(i).getTimeCreated())) {
                            try {
                                // Reparses the yyyyMMddhhmmss creation stamp and shows only the
                                // yyyy-MM-dd part. An unparsable stamp leaves the date view empty.
                                tvDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new SimpleDateFormat("yyyyMMddhhmmss", Locale.CHINA).parse(resp.getEvaluations().get(i).getTimeCreated())));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }

                        // Only positive scores set the stars. The score goes through its string
                        // form into a float for setRating.
                        if (resp.getEvaluations().get(i).getScore() > 0) {
                            float general = Float.parseFloat(resp.getEvaluations().get(i).getScore() + "");
                            rbGood.setRating(general);
                        }

                        llEvaluate.addView(view, lp);
                    }
                } else {
                    rlEvaluateOfPatient.setVisibility(View.GONE);
                    line_evaluate_of_patient.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Item decoration that puts a fixed top gap of space pixels above every RecyclerView child.
     * getChildPosition returns -1 for a view it can't place, and no gap is added then.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildPosition(view) != -1)
                outRect.top = space;
        }
    }

    //  加载Open医生头像
    public void loadImage(ImageView imageView, String url, final GetDrResp resp) {
        // Loads url into imageView with xUtils' BitmapUtils. A loaded bitmap is passed through
        // NXBitmapUtils.toRoundBitmap before display.
        BitmapUtils bu = new BitmapUtils(this);
        bu.display(imageView, url, new BitmapLoadCallBack<ImageView>() {
            @Override
            public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
            }

            @Override
            public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {
                // On failure the gender default is drawn on ivDoctorHead, not on the imageView
                // argument. With no gender in resp the view keeps whatever it already shows.
                if (!TextUtils.isEmpty(resp.getGender())) {
                    if ("0".equals(resp.getGender())) {
                        ivDoctorHead.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.doctor_woman));
                    } else {
                        ivDoctorHead.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.doctor_man));
                    }
                }
            }
        });
    }

    /**
     * Sends the current operType for docId on an io thread. On success with a 0 header status, it
     * shows the collect toast for "1" and the uncollect toast for "0". The star was already
     * flipped by the click handler.
     */
    public void callFavorDrApi() {
        showWaitingDialog();
        rx.Observable.create(new rx.Observable.OnSubscribe<FavorDrResp>() {
            @Override
            public void call(Subscriber<? super FavorDrResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        subscriber.onNext(nioxApi.favorDr(docId, operType));
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        // After a failure, onError hides the dialog; the onCompleted call after it
                        // adds nothing the observer acts on.
                        subscriber.onError(e);
                        subscriber.onCompleted();
                    }
                }
            }
        })
                .compose(this.<FavorDrResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FavorDrResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(FavorDrResp drResp) {
                        // drResp is used without a null check, unlike the other two responses, and
                        // no toast shows when the status is non-zero.
                        hideWaitingDialog();
                        if (drResp.getHeader() != null && drResp.getHeader().getStatus() == 0) {
                            if ("1".equals(operType)) {
                                Toast.makeText(NXDoctorHomePageActivityNew.this, getString(R.string.collect_success), Toast.LENGTH_SHORT).show();
                            } else if ("0".equals(operType)) {
                                Toast.makeText(NXDoctorHomePageActivityNew.this, getString(R.string.uncollect_success), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }
}

/*
 * Shows the details of one operation for a patient, loaded from the server by an operation apply
 * id. onCreate inflates the layout and binds the views, then initView reads the id from the
 * launching intent and starts getOperaDatesApi, which makes a blocking API call on an IO thread
 * and delivers the response on the main thread. A response that carries operation info replaces
 * the shared progress list and the stored info object, and then refreshUI fills the patient and
 * operation fields. refreshUI also either attaches a progress adapter or hides the progress
 * section. Taps on the back row close the screen through onClick.
 */
package com.neusoft.dxhospital.patient.main.hospital.operation;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.telralor.api1.tf.resp.GetOperationInfoResp;
import com.telralor.api1.tf.resp.OperationAssistantDto;
import com.telralor.api1.tf.resp.OperationInfoDto;
import com.telralor.api1.tf.resp.OperationPatrolNurseDto;
import com.telralor.api1.tf.resp.OperationProgressDto;
import com.telralor.api1.tf.resp.OperationWashHandNurseDto;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own click listener so the back row can route its taps to onClick.
 */
public class OperationDetailActivity extends NXBaseActivity implements View.OnClickListener {

    /**
     * The bound view fields are filled by the generated binding when ButterKnife.bind(this) runs
     * in onCreate, and they are null before that.
     */
    @BindView(R.id.ll_previous)
    LinearLayout llPrevious;
    @BindView(R.id.tv_opera_search)
    TextView tvOperaSearch;
    @BindView(R.id.patient_name)
    TextView patientName;
    @BindView(R.id.patient_sex)
    TextView patientSex;
    @BindView(R.id.patient_age)
    TextView patientAge;
    @BindView(R.id.patient_dept)
    TextView patientDept;
    @BindView(R.id.patient_case_no)
    TextView patientCaseNo;
    @BindView(R.id.patient_bed)
    TextView patientBed;
    @BindView(R.id.opera_info_patient_operaname)
    TextView operaInfoPatientOperaname;
    @BindView(R.id.opera_info_patient_time)
    TextView operaInfoPatientTime;
    @BindView(R.id.opera_info_patient_room)
    TextView operaInfoPatientRoom;
    @BindView(R.id.opera_info_patient_num)
    TextView operaInfoPatientNum;
    @BindView(R.id.opera_info_patient_shuqianzhenduan)
    TextView operaInfoPatientShuqianzhenduan;
    @BindView(R.id.opera_info_patient_doc)
    TextView operaInfoPatientDoc;
    @BindView(R.id.opera_info_patient_zhushou)
    TextView operaInfoPatientZhushou;
    @BindView(R.id.opera_info_patient_mazui_doc)
    TextView operaInfoPatientMazuiDoc;
    @BindView(R.id.opera_info_patient_mazui_type)
    TextView operaInfoPatientMazuiType;
    @BindView(R.id.opera_info_patient_xishou)
    TextView operaInfoPatientXishou;
    @BindView(R.id.opera_info_patient_xunhui)
    TextView operaInfoPatientXunhui;
    @BindView(R.id.opera_info_patient_state)
    TextView operaInfoPatientState;
    @BindView(R.id.opera_info_patient_use_time)
    TextView operaInfoPatientUseTime;
    @BindView(R.id.rcv_progress)
    RecyclerView rcvProgress;
    @BindView(R.id.patient_head)
    ImageView patientHead;
    @BindView(R.id.lly_opera_progress)
    LinearLayout llyOperaProgress;

    /**
     * Comes from the "operationApplyId" intent extra and is sent with the request; when it is
     * empty the request is never made.
     */
    private String mOperationApplyId;

    /**
     * The same list instance is cleared and refilled on each response and is then handed to the
     * progress adapter.
     */
    private ArrayList<OperationProgressDto> mOperationProgressList;
    private OperationProgressAdapter mAdapter;

    private BitmapUtils bitmapUtils;
    /**
     * Parsed from the application's hospital id string and passed with the API call.
     */
    private int mHospitalId;
    /**
     * Holds the latest operation info, which refreshUI reads; refreshUI runs only after this field
     * has been set.
     */
    private OperationInfoDto mOperationInfoDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_detail);

        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just inflated.
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        mOperationProgressList = new ArrayList<>();
        bitmapUtils = new BitmapUtils(this);
        // A missing extra gives null, and TextUtils.isEmpty treats null like "", so only a toast
        // is shown in that case.
        mOperationApplyId = getIntent().getStringExtra("operationApplyId");
        mHospitalId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
        if (TextUtils.isEmpty(mOperationApplyId)) {
            Toast.makeText(this, "Id为null", Toast.LENGTH_SHORT).show();
        } else {
            getOperaDatesApi();
        }

        // Registered whether or not the request ran, so the back row works even when no data
        // loads.
        llPrevious.setOnClickListener(this);

    }

    // 获取手术信息详情
    private void getOperaDatesApi() {
        // The dialog is hidden in onError or onNext; onCompleted alone does not hide it.
        showWaitingDialog();
        // The blocking API call runs inside call() at subscribe time; bindToLifecycle ties the
        // subscription to the activity's lifecycle, subscribeOn moves the call to an IO thread,
        // and observeOn delivers the results on the main thread.
        rx.Observable.create(new Observable.OnSubscribe<GetOperationInfoResp>() {
            @Override
            public void call(Subscriber<? super GetOperationInfoResp> subscriber) {
                // Skips the network call when the subscriber has already unsubscribed.
                if (!subscriber.isUnsubscribed()) {
                    try {

                        GetOperationInfoResp resp;

                        resp = nioxApi.getOperationInfo(
                                mHospitalId,
                                mOperationApplyId);

                        // Emits exactly one response and then completes; any exception thrown by
                        // the API call is routed to onError instead.
                        subscriber.onNext(resp);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).compose(this.<GetOperationInfoResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetOperationInfoResp>() {
                    @Override
                    public void onCompleted() {
                        System.out.println();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure only dismisses the dialog, and the views keep whatever they
                        // showed before.
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetOperationInfoResp resp) {
                        hideWaitingDialog();
                        // A response with no operation info leaves the list, the stored info and
                        // the views unchanged.
                        if (resp != null && resp.getOperationInfo() != null) {
                            // Clearing before addAll keeps repeated responses from stacking
                            // duplicate progress entries.
                            mOperationProgressList.clear();
                            mOperationProgressList.addAll(resp
                                    .getOperationProgresses());

                            mOperationInfoDto = resp.getOperationInfo();

                            // Runs only after both the list and mOperationInfoDto hold the new
                            // response data.
                            refreshUI();

                        }
                    }
                });
    }

    /**
     * Copies every field of mOperationInfoDto into its view, formats the date and the staff lists,
     * colours the state label, and then sets up or hides the progress list.
     */
    private void refreshUI() {

        // The gender string is parsed to an int to choose the placeholder avatar: 1 gives the male
        // drawable and any other number gives the female one.
        setHeadBack(patientHead, 1, Integer.parseInt(mOperationInfoDto.getPatientGender()));

        // Appending "" converts non-String getter results, such as numbers, into text for setText.
        patientName.setText(mOperationInfoDto.getPatientName() + "");
        // Only the exact string "1" shows the male label, and every other value shows the female
        // label.
        patientSex.setText(mOperationInfoDto.getPatientGender().equals("1") ? "男" : "女");
        patientAge.setText(mOperationInfoDto.getPatientAge() + "岁");
        patientDept.setText(mOperationInfoDto.getDeptName() + "");
        patientCaseNo.setText(mOperationInfoDto.getPatientCid() + "");
        patientBed.setText(mOperationInfoDto.getBedNo() + "床");


        operaInfoPatientOperaname.setText(mOperationInfoDto.getOperationName() + ""); //手术名称
        // Stays "" when the date is empty or shorter than 12 characters.
        String dateStr = "";
        if (!TextUtils.isEmpty(mOperationInfoDto.getOperationDate())) {
            // Expects a compact timestamp of at least 12 characters. For example, "20240315143000"
            // becomes "2024-03-15 14:30". Shorter or empty values leave the time blank.
            if (mOperationInfoDto.getOperationDate().length() >= 12) {
                String str = mOperationInfoDto.getOperationDate();
                dateStr = str.substring(0, 4) + "-"
                        + str.substring(4, 6) + "-"
                        + str.substring(6, 8) + " "
                        + str.substring(8, 10) + ":"
                        + str.substring(10, 12);
            }
        }
        operaInfoPatientTime.setText(dateStr + "");  // 手术时间
        operaInfoPatientRoom.setText(mOperationInfoDto.getRoomName() + ""); // 手术房间
        operaInfoPatientNum.setText(mOperationInfoDto.getPlatformNum() + ""); // 手术牌台号

        operaInfoPatientShuqianzhenduan.setText(mOperationInfoDto.getDiagnose() + ""); // 术前诊断

        operaInfoPatientDoc.setText(mOperationInfoDto.getOperationDocName() + ""); // 手术医生

        // Only the first three assistants are labelled and joined with "；". For example,
        // assistants A and B give "<one> A；<two> B", and a fourth or later assistant is dropped.
        List<OperationAssistantDto> operationAssistants = mOperationInfoDto.getOperationAssistants();
        String assisatant = "";
        for (int i=0; i<operationAssistants.size(); i++) {
            if (i == 0) {
                assisatant = assisatant + getString(R.string.one_assistant) + " " + operationAssistants.get(i).assistant;
            } else if (i == 1) {
                assisatant = assisatant + "；" +getString(R.string.two_assistant) + " " + operationAssistants.get(i).assistant;
            } else if (i == 2) {
                assisatant = assisatant + "；" +getString(R.string.three_assistant) + " " + operationAssistants.get(i).assistant;
            }
        }
        operaInfoPatientZhushou.setText(assisatant); // 手术助手

        operaInfoPatientMazuiDoc.setText(mOperationInfoDto.getAnesthesiaDocName() + ""); // 麻醉医生

        operaInfoPatientMazuiType.setText(mOperationInfoDto.getAnesthesiaMethod()+""); // 麻醉方式

        // Each name gets a trailing space and the result is trimmed, so the names ["Li", "Wang"]
        // give "Li Wang" and an empty list gives "".
        List<OperationWashHandNurseDto> operationWashHandNurse = mOperationInfoDto.getOperationWashHandNurse();
        String washNurse = "";
        for (int i=0; i<operationWashHandNurse.size(); i++) {
            washNurse = washNurse + operationWashHandNurse.get(i).getWashHandNurseName() + " ";
        }
        operaInfoPatientXishou.setText(washNurse.trim() + ""); // 洗手护士
        List<OperationPatrolNurseDto> operationPatrolNurses = mOperationInfoDto.getOperationPatrolNurses();
        String patrolNurse = "";
        for (int i = 0; i < operationPatrolNurses.size(); i++) {
            patrolNurse = patrolNurse + operationPatrolNurses.get(i).getPatrolNurseName() + " ";
        }
        operaInfoPatientXunhui.setText(patrolNurse.trim() + ""); // 巡回护士
        // The codes "0", "1" and "2" get their own labels in the primary colour. Any other code,
        // including "3", shows the after-operation label in black.
        String operType = mOperationInfoDto.getOperationState();
        if (operType.equals("0")) {
            operaInfoPatientState.setText(getString(R.string.operation_arranged)); // 手术状态
            operaInfoPatientState.setTextColor(getResources().getColor(R.color.primary_color));
        } else if (operType.equals("1")) {
            operaInfoPatientState.setText(getString(R.string.operation_before)); // 手术状态
            operaInfoPatientState.setTextColor(getResources().getColor(R.color.primary_color));
        } else if (operType.equals("2")) {
            operaInfoPatientState.setText(getString(R.string.operation_in)); // 手术状态
            operaInfoPatientState.setTextColor(getResources().getColor(R.color.primary_color));
        } else {
            operaInfoPatientState.setText(getString(R.string.operation_after)); // 手术状态
            operaInfoPatientState.setTextColor(getResources().getColor(R.color.font_color_black1));
        }
        // The duration value is shown with a minutes suffix, for example 90 becomes "90分钟".
        operaInfoPatientUseTime.setText(mOperationInfoDto.getOperationUseTime() + "分钟"); //手术时长


        // 显示手术进度
        if (null != mOperationProgressList && mOperationProgressList.size() > 0) {
            mAdapter = new OperationProgressAdapter(this, mOperationProgressList);
            rcvProgress.setLayoutManager(new LinearLayoutManager(this));
            rcvProgress.setHasFixedSize(true);
            // Nested scrolling is turned off so the list does not scroll on its own, apart from
            // its parent.
            rcvProgress.setNestedScrollingEnabled(false);
            rcvProgress.setAdapter(mAdapter);

        } else {
            llyOperaProgress.setVisibility(View.GONE);

        }
    }

    @Override
    public void onClick(View v) {
        // Only the back row is handled, and any other id falls through to do nothing.
        switch (v.getId()) {
            case R.id.ll_previous:
                onBackPressed();
                break;
            default:
                break;
        }

    }

    private String OperaState(String str) {
        String re = "";
        switch (str) {
            case "0":
                re = "已排台";
                break;
            case "1":
                re = "术前";
                break;
            case "2":
                re = "术中";
                break;
            case "3":
                re = "术后";
                break;

            default:
                break;
        }
        return re;
    }

    //加载圆形头像
    private void loadImage(String Url, final ImageView img_header, final int flag, final int sex) {
        bitmapUtils.display(img_header, Url, new BitmapLoadCallBack<ImageView>() {

            @Override
            public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                if (bitmap != null) {
                    imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
                }
            }

            @Override
            public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {
                setHeadBack(img_header, flag, sex);
            }
        });
    }

    /**
     * A sex of 1 shows the male drawable, and 0 or any other value shows the female drawable.
     */
    private void setHeadBack(ImageView imageView, int flag, int sex) {
        if (0 == sex) {
            imageView.setImageResource(R.drawable.pic_female_me);
        } else if (1 == sex) {
            imageView.setImageResource(R.drawable.pic_male_me);
        } else {
            imageView.setImageResource(R.drawable.pic_female_me);
        }
    }
}

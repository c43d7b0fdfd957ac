/*
 * Home screen for physical exams: a ListView whose header links to the user's orders, exam reports
 * and package selection, followed by up to five recommended packages. initView starts two
 * background requests, one for recommended packages and one for exam institutes. Both run on the
 * io scheduler and deliver their results on the main thread. The package response appends into
 * packList, which the adapter shares by reference, and then refreshes the adapter. The institute
 * response stores instituteList, which later decides where the package link leads. Order and
 * report links need a stored login token; without one, they open the login screen instead.
 */
package com.neusoft.dxhospital.patient.main.hospital.examination.examPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.examination.myExamOrder.NXMyExamOrderListActivity;
import com.neusoft.dxhospital.patient.main.physical.MyPhysicalListActivity;
import com.neusoft.dxhospital.patient.main.user.login.NXLoginActivity;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetPhysicalInstituteListResp;
import com.telralor.api1.tf.resp.GetPhysicalPackagesResp;
import com.telralor.api1.tf.resp.PhysicalInstituteDto;
import com.telralor.api1.tf.resp.PhysicalPackageDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description 体检项目主界面
 */
public class NXExaminationMainActivity extends NXBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final String TAG = NXExaminationMainActivity.class.getSimpleName();
    private static LogUtils logUtil = LogUtils.getLog();

    private Context mContext;

    @ViewInject(R.id.list_exam)
    private ListView listExam;

    /**
     * Created once and handed to the adapter by reference. Responses append into this same object,
     * so reassigning it would leave the adapter showing the old list.
     */
    private List<PhysicalPackageDto> packList = new ArrayList<PhysicalPackageDto>();
    /**
     * Stays null until the institute request succeeds. Until then, tapping the package link does
     * nothing.
     */
    private List<PhysicalInstituteDto> instituteList;
    private NXExamRecommendAdapter mNXExamRecommendAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_main);
        ViewUtils.inject(this);

        mContext = this;

        initView();

    }

    private void initView(){
        // Inflated with no parent, since the ListView takes ownership of it in addHeaderView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.examination_home_header, null, false);
        initHeadView(view);
        // The requests can start before the adapter exists because results are posted to the main
        // thread. They cannot arrive until onCreate has returned and the adapter is set.
        callGetPhysicalPackagesApi();
        callGetPhysicalInstituteApi();
        // The header is added before setAdapter; on older platform versions, adding a header after
        // the adapter is set throws.
        listExam.addHeaderView(view);
        mNXExamRecommendAdapter = new NXExamRecommendAdapter(mContext, packList);
        listExam.setAdapter(mNXExamRecommendAdapter);
        // Header taps also reach onItemClick, at position 0.
        listExam.setOnItemClickListener(this);
    }

    /**
     * These header links use the activity's own onClick. The annotated onClickView handles only
     * the back button.
     */
    private void initHeadView(View view){
        TextView tvMyOrder = (TextView) view.findViewById(R.id.tv_my_order);
        TextView tvExamPresentation = (TextView) view.findViewById(R.id.tv_exam_presentation);
        TextView tvSetMeal = (TextView) view.findViewById(R.id.tv_set_meal);
        tvMyOrder.setOnClickListener(this);
        tvExamPresentation.setOnClickListener(this);
        tvSetMeal.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.nx_main_examination_activity));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_main_examination_activity));
    }


    @OnClick({R.id.layout_previous})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.layout_previous:
                //返回
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_my_order:
                //我的订单界面
                if (TextUtils.isEmpty(NXThriftPrefUtils.getToken(this, ""))) {
                    login();
                    break;
                }
                Intent mIntent = new Intent(mContext, NXMyExamOrderListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.tv_exam_presentation:
                //体检报告
                if (TextUtils.isEmpty(NXThriftPrefUtils.getToken(this, ""))) {
                    login();
                    break;
                }
                Intent intent = new Intent(this, MyPhysicalListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_set_meal:
                //套餐选择界面
                goToExamPackage();
                break;
            default:
                break;
        }
    }

    /**
     * With exactly one institute, the user goes straight to its district screen with that
     * institute's DTO. With two or more, the area selection screen opens. With none, or before the
     * list has loaded, nothing happens.
     */
    private void goToExamPackage(){
        if(instituteList != null
                && instituteList.size() > 0){
            if(instituteList.size() == 1){
                PhysicalInstituteDto mPhysicalInstituteDto = instituteList.get(0);
                Intent intent = new Intent(mContext, NXExamHospitalDistrictActivity.class);
                intent.putExtra("dto", mPhysicalInstituteDto);
                startActivity(intent);
            }else{
                Intent mIntent = new Intent(mContext, NXSelectExamAreaActivity.class);
                startActivity(mIntent);
            }
        }

    }

    private void login(){
        Intent intent = new Intent(this, NXLoginActivity.class);
        startActivity(intent);
    }

    /**
     * 调用获取推荐套餐借口
     */
    private void callGetPhysicalPackagesApi(){
        // Only this request shows the waiting dialog. It is hidden on both completion and error.
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<GetPhysicalPackagesResp>() {
            @Override
            public void call(Subscriber<? super GetPhysicalPackagesResp> subscriber) {
                // Skips the blocking call if the subscriber was already unsubscribed before the
                // work began.
                if (!subscriber.isUnsubscribed()) {
                    try {
                        // Runs on the io thread. Any exception, including a non-numeric hospital
                        // id, goes to onError, which only hides the dialog.
                        Object obj = getPhysicalPackagesResp();
                        GetPhysicalPackagesResp resp = null;
                        if(obj != null){
                            resp = (GetPhysicalPackagesResp) obj;
                        }
                        // A null response is still emitted, and onNext ignores it.
                        subscriber.onNext(resp);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<GetPhysicalPackagesResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetPhysicalPackagesResp resp) {
                        if(resp != null){
                            RespHeader header = resp.getHeader();
                            if(header != null
                                    && header.getStatus() == 0){
                                List<PhysicalPackageDto> list = resp.getPhysicalPackages();
                                if(list != null && list.size() > 0){
                                    // Caps the rows at five: with 8 packages returned, only
                                    // indices 0 through 4 are appended. The rows are appended
                                    // rather than replacing existing ones, so each successful
                                    // response adds to the list.
                                    if(list.size() > 5){
                                        for(int i = 0; i < 5; i++){
                                            packList.add(list.get(i));
                                        }
                                    }else{
                                        packList.addAll(list);
                                    }
                                }
                                // The adapter is normally set in initView; responses only refresh
                                // it.
                                if(mNXExamRecommendAdapter == null){
                                    mNXExamRecommendAdapter = new NXExamRecommendAdapter(mContext, packList);
                                    listExam.setAdapter(mNXExamRecommendAdapter);
                                }else{
                                    mNXExamRecommendAdapter.notifyDataSetChanged();
                                }


                            }
                        }
                    }

                });
    }

    private GetPhysicalPackagesResp getPhysicalPackagesResp() {
        int type = 1;
        // Asks the server for at most five packages, matching the cap applied in onNext.
        int topN = 5;
        // HOSPITAL_ID is stored as a string; a non-numeric value throws NumberFormatException
        // here, inside the observable.
        int hospitalId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
        GetPhysicalPackagesResp resp = nioxApi.getPhysicalPackages(hospitalId,"",type,topN);
        return resp;
    }

    /**
     * 获取机构信息
     */
    private void callGetPhysicalInstituteApi(){
        // No waiting dialog is shown, and failures are swallowed: onError is empty and
        // instituteList stays null.
        Observable.create(new Observable.OnSubscribe<GetPhysicalInstituteListResp>() {
            @Override
            public void call(Subscriber<? super GetPhysicalInstituteListResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        Object obj = getPhysicalInstituteListResp();
                        GetPhysicalInstituteListResp resp = null;
                        if(obj != null){
                            resp = (GetPhysicalInstituteListResp) obj;
                        }
                        subscriber.onNext(resp);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<GetPhysicalInstituteListResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(GetPhysicalInstituteListResp resp) {
                        if(resp != null){
                            RespHeader header = resp.getHeader();
                            if(header != null
                                    && header.getStatus() == 0){
                                // Replaces any earlier list. A response without institutes leaves
                                // the field null.
                                instituteList = resp.getPhysicalInstitutes();
                            }
                        }
                    }

                });
    }

    private GetPhysicalInstituteListResp getPhysicalInstituteListResp() {
        int hospitalId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
        GetPhysicalInstituteListResp resp = nioxApi.getPhysicalInstitute(hospitalId);
        return resp;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header, so rows are offset by one: a tap at position 3 opens
        // packList.get(2).
        if(position > 0){
            PhysicalPackageDto mPhysicalPackageDto = packList.get(position - 1);

            Intent mIntent = new Intent(mContext, NXExamSetDetailActivity.class);
            // The package is passed under the "dto" key, which the detail screen reads.
            mIntent.putExtra("dto", mPhysicalPackageDto);
            startActivity(mIntent);
        }
    }
}

/*
 * Shows a paged list of operation applications for one patient of the current hospital. Start-up
 * queries the patient list on an io thread and picks the stored default patient, or the first one
 * when none matches. setPage then records that patient's details and, depending on which
 * identifiers are empty and on a hospital service flag, either starts a data-completion call and
 * stops, or loads operations. Each operations page lands in mDatas, the same list
 * OperationListAdapter reads. Swipe-refresh reloads page 1, and reaching the bottom asks for the
 * next page while haveMore is set and isLoading is clear.
 */
package com.neusoft.dxhospital.patient.main.hospital.operation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidroid.xutils.util.LogUtils;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.NXHospServiceCode;
import com.neusoft.dxhospital.patient.main.treatment.selectpatient.NXSelectPatientActivity;
import com.neusoft.dxhospital.patient.main.user.register.NXAddPatientActivity;
import com.neusoft.dxhospital.patient.ui.widget.NXSwipeRefreshLayout;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetOperationsResp;
import com.telralor.api1.tf.resp.GetPatientsResp;
import com.telralor.api1.tf.resp.OperationDto;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OperationListActivity extends NXBaseActivity implements View.OnClickListener{

    public static final String IS_FROM = "is_from";
    /**
     * Id of the patient whose operations are requested; filled from preferences in
     * callQueryPatientsApi, replaced by setPage, and parsed to a long for every operations
     * request.
     */
    private String defPatientId = null;
    /**
     * Set when a patient matching defPatientId was emitted, so the completion handler in
     * chooseFromPatients does not also fall back to the first patient.
     */
    private boolean patientSelected = false;
    /**
     * One-based page number sent with getOperations; page 1 makes onNext clear the list before
     * adding rows.
     */
    private int mPageNo = 1;
    /**
     * These patient fields are copied from the chosen PatientDto by setPage; patientAge actually
     * holds the born date and is handed to the detail screen.
     */
    private String barCode = null;
    private String cardNo = null;
    private String papersNo = null;
    private String patientId = null;
    private String patientName = null;
    private String phoneNo = null;
    private String isChild = null;
    private String patientAge = null;

    @BindView(R.id.ll_previous)
    LinearLayout llPrevious;
    @BindView(R.id.tv_opera_search)
    TextView tvOperaSearch;
    @BindView(R.id.ll_change_patient)
    LinearLayout llChangePatient;
    @BindView(R.id.rcv_opera_list)
    RecyclerView rcvOperaList;
    /**
     * Shown in place of srRefresh when the list is empty after a response, and hidden otherwise.
     */
    @BindView(R.id.no_data)
    View vwNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.sr_refresh)
    NXSwipeRefreshLayout srRefresh;

    private OperationListAdapter mAdapter;
    /**
     * The same list instance is given to the adapter, so it must be changed in place and followed
     * by notifyDataSetChanged, never reassigned.
     */
    private ArrayList<OperationDto> mDatas;

    private int mHospitalId;
    private String mHospitalName;

    /**
     * Cleared when a page brings fewer than 10 rows and set again when a page brings 10 or more.
     */
    private boolean haveMore = true;

    /**
     * True from the start of getOperaDatesApi until onError or onCompleted runs.
     */
    private boolean isLoading = false;


    private long mPatientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_list);
        // Must follow setContentView, because the bound views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        initView();

    }
    /**
     * Wires the adapter, item clicks and the refresh and scroll listeners before starting the
     * patient query that eventually loads the first page.
     */
    private void initView(){
        mDatas = new ArrayList<>();
        mAdapter = new OperationListAdapter(this,mDatas);
        mAdapter.setOnRecyclerViewItemClickListener(new OperationListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClicked(OperationListAdapter adapter, int position) {
                Intent intent = new Intent(OperationListActivity.this, OperationDetailActivity.class);
                // position indexes mDatas directly, which matches the adapter rows because the
                // adapter reads the same list.
                intent.putExtra("operationApplyId",mDatas.get(position).getOperationApplyId());
                intent.putExtra("patientAge",patientAge);
                startActivity(intent);
            }
        });
        //设置布局管理器
        rcvOperaList.setLayoutManager(new LinearLayoutManager(this));
        //设置adapter
        rcvOperaList.setAdapter(mAdapter);
        // A hospital id that is not numeric throws NumberFormatException here, during onCreate.
        mHospitalId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
        mHospitalName = NioxApplication.HOSPITAL_NAME;

        llPrevious.setOnClickListener(this);
        llChangePatient.setOnClickListener(this);

        tvNoData.setText(R.string.no_opera_found);

        srRefresh.setOnRefreshListener(new NXSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onStart() {
                // Resetting to 1 makes onNext replace the list instead of appending to it.
                mPageNo = 1;
                getOperaDatesApi();
            }
        });

        rcvOperaList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.d("------->isSlideToBottom:" + isSlideToBottom(recyclerView));
                // onScrolled fires many times while the view sits at the bottom; isLoading keeps
                // this to one request at a time.
                if (isSlideToBottom(recyclerView) && haveMore && !isLoading)
                {
                    // 此时已经到达最底部了
                    mPageNo++;
                    getOperaDatesApi();
                }
            }
        });

        callQueryPatientsApi();
    }
    /**
     * True when visible extent plus scroll offset reaches the total range; for example extent 800
     * and offset 1200 against range 2000 counts as the bottom. A null view returns false.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Reads the stored default patient id, then fetches all patients on an io thread and handles
     * the result on the main thread; the waiting dialog is hidden on both error and success.
     */
    private void callQueryPatientsApi() {

        // Any id put here is replaced later if setPage runs, since setPage stores the chosen
        // patient's id.
        defPatientId = NXThriftPrefUtils.getPatientId(this);

        showWaitingDialog();

        Observable.<GetPatientsResp> create (new Observable.OnSubscribe<GetPatientsResp >() {
            @Override
            public void call(Subscriber<? super GetPatientsResp> subscriber) {
                if(!subscriber.isUnsubscribed()){
                    try{
                        subscriber.onNext(nioxApi.queryPatients(-1, "", "", mHospitalId));
                        subscriber.onCompleted();
                    }catch (Exception e){
                        subscriber.onError(e);
                    }
                }
            }
        })
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetPatientsResp>() {

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(GetPatientsResp getPatientsResp) {
                        hideWaitingDialog();
                        if( getPatientsResp != null){
                            RespHeader respHeader = getPatientsResp.getHeader();
                            if( respHeader != null){
                                int respCode = respHeader.getStatus();
                                // Only status 0 goes on; a null response, null header or other
                                // status just leaves the dialog hidden.
                                if( respCode == 0){
                                    final List<PatientDto> patientDtoList = getPatientsResp.getPatients();
                                    // With no patients, the inherited resultCode decides between
                                    // opening the add-patient screen with request code 0x11 and
                                    // only showing the add-patient text.
                                    if (patientDtoList == null || patientDtoList.size() == 0) {
                                        if( resultCode == Activity.RESULT_OK){
                                            Intent intent = new Intent();
                                            intent.setClass(OperationListActivity.this, NXAddPatientActivity.class);
                                            startActivityForResult(intent, 0x11);
                                        }else{
                                            tvOperaSearch.setText(getString(R.string.add_patient));
                                        }
                                    } else {
                                        chooseFromPatients(patientDtoList);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Emits each patient on the main thread and keeps those whose id equals defPatientId, so
     * equals needs a non-null defPatientId. Every match calls setPage; doOnCompleted runs after
     * all emissions and uses the first patient only when nothing matched. The caller passes a
     * non-empty list, so get(0) always has an element.
     */
    private void chooseFromPatients(final List<PatientDto> patientDtoList) {
        patientSelected = false;
        Observable.from(patientDtoList)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<PatientDto, Boolean>() {
                    @Override
                    public Boolean call(PatientDto patientDto) {
                        return defPatientId.equals(patientDto.getPatientId());
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        if (!patientSelected) {
                            PatientDto patientDto = patientDtoList.get(0);
                            setPage(patientDto);
                        }
                    }
                })
                .subscribe(new Action1<PatientDto>() {
                    @Override
                    public void call(PatientDto patientDto) {
                        patientSelected = true;
                        setPage(patientDto);
                    }
                });
    }

    /**
     * Copies the patient's details, stores the patient as the default and sets the title. It then
     * either calls a data-completion method and returns, or falls through to load operations for
     * that patient.
     */
    private void setPage(PatientDto patientDto){
        barCode = patientDto.getBarCode();
        cardNo = patientDto.getCardNo();
        papersNo = patientDto.getPapersNo();
        patientId = patientDto.getPatientId();
        patientName = patientDto.getName();
        phoneNo = patientDto.getPhoneNo();
        isChild = patientDto.getIsChild();
        patientAge = patientDto.getBornDate();

        String id = null;
        if( !TextUtils.isEmpty(barCode)){
            id = barCode;
        }else if( !TextUtils.isEmpty(cardNo)){
            id = cardNo;
        }

        // Persisting the id makes this patient the one matched by the next callQueryPatientsApi.
        NXThriftPrefUtils.putPatientId(this, patientId);
        defPatientId = patientId;
        setTitle();

        //医院是否支持无证件号绑卡，决定补全资料的流程
        if (isChildAndHospSuppRegWithoutPaperNo() == false) {
            if( TextUtils.isEmpty(cardNo) && TextUtils.isEmpty(papersNo)){
                try {
                    // A non-numeric defPatientId throws NumberFormatException here, which is
                    // caught; the method still returns without loading operations.
                    callGetDictDataWithBarApi(mHospitalId, mHospitalName, Long.parseLong(defPatientId), patientName, 3,patientDto);
                }catch (Exception e){
                    System.out.println();
                }
                return;
            }

            if( TextUtils.isEmpty(cardNo)){
                try {
                    callGetDictDataWithBarApi(mHospitalId, mHospitalName, Long.parseLong(defPatientId), patientName, 2,patientDto);
                }catch (Exception e){
                    System.out.println();
                }
                return;
            }

            if( TextUtils.isEmpty(papersNo)){
                try {
                    // Only when this call or the parse throws does the return skip the operations
                    // load; otherwise execution continues to getOperaDatesApi.
                    callGetDictDataApi(mHospitalId, mHospitalName, Long.parseLong(defPatientId), patientName, 1,patientDto);
                }catch (Exception e){
                    System.out.println();
                    return;
                }
            }
        } else {
            // When isChild is not "0" (or is null), only a missing card number blocks
            // the flow.
            if ("0".equals(isChild)) {
                if( TextUtils.isEmpty(cardNo) && TextUtils.isEmpty(papersNo)){
                    try {
                        callGetDictDataWithBarApi(mHospitalId, mHospitalName, Long.parseLong(defPatientId), patientName, 3,patientDto);
                    }catch (Exception e){
                        System.out.println();
                    }
                    return;
                }

                if( TextUtils.isEmpty(cardNo)){
                    try {
                        callGetDictDataWithBarApi(mHospitalId, mHospitalName, Long.parseLong(defPatientId), patientName, 2,patientDto);
                    }catch (Exception e){
                        System.out.println();
                    }
                    return;
                }

                if( TextUtils.isEmpty(papersNo)){
                    try {
                        callGetDictDataApi(mHospitalId, mHospitalName, Long.parseLong(defPatientId), patientName, 1,patientDto);
                    }catch (Exception e){
                        System.out.println();
                        return;
                    }
                }
            } else {
                if( TextUtils.isEmpty(cardNo)){
                    try {
                        callGetDictDataWithBarApi(mHospitalId, mHospitalName, Long.parseLong(defPatientId), patientName, 2,patientDto);
                    }catch (Exception e){
                        System.out.println();
                    }
                    return;
                }

            }
        }
        // Reached when no check returned, for example when both cardNo and papersNo are filled.
        // mPageNo is used as it currently stands.
        getOperaDatesApi();
    }

    //显示张三的手术申请
    private void setTitle(){
        tvOperaSearch.setText(getString(R.string.opera_head,patientName));
    }

    /**
     * True selects the branch of setPage that looks at isChild.
     */
    private boolean isChildAndHospSuppRegWithoutPaperNo(){
        return NXHospServiceCode.BIND_MED_CARD_WITHOUT_PAPER_NO.isSupport(mHospitalId);
    }

    //查询手术列表，并展示
    private void getOperaDatesApi(){

        // Set before the request so that the scroll listener does not start a second one while
        // this one is running.
        isLoading = true;
        showWaitingDialog();
        Observable.<GetOperationsResp> create (new Observable.OnSubscribe<GetOperationsResp >() {
            @Override
            public void call(Subscriber<? super GetOperationsResp> subscriber) {
                if(!subscriber.isUnsubscribed()){
                    try{
                        // mPageNo and defPatientId are read when the io thread runs this call, not
                        // when the request is built.
                        subscriber.onNext(nioxApi.getOperations(mHospitalId, Long.parseLong(defPatientId),mPageNo));
                        subscriber.onCompleted();
                    }catch (Exception e){
                        subscriber.onError(e);
                    }
                }
            }
        })
                .compose(OperationListActivity.this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetOperationsResp >() {

                    @Override
                    public void onError(Throwable e) {
                        // The list, haveMore and mPageNo are left as they were.
                        isLoading = false;
                        hideWaitingDialog();
                        srRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onCompleted() {
                        // onNext does not clear isLoading; it is cleared here, after onNext has
                        // run.
                        isLoading = false;
                        System.out.println();
                    }

                    @Override
                    public void onNext(GetOperationsResp getOperationsResp) {
                        hideWaitingDialog();
                        // Stops the refresh spinner; onError stops it as well.
                        srRefresh.setRefreshing(false);
                        // A null response or null operation list leaves the rows, haveMore and the
                        // no-data view unchanged, apart from stopping the dialog and the spinner.
                        if( getOperationsResp != null && getOperationsResp.getOperations() != null){
                            if( mPageNo == 1){
                                mDatas.clear();
                            }
                            mDatas.addAll((ArrayList<OperationDto>) getOperationsResp.getOperations());
                            if(mDatas.size()>0){
                                vwNoData.setVisibility(View.GONE);
                                srRefresh.setVisibility(View.VISIBLE);
                            }else {
                                vwNoData.setVisibility(View.VISIBLE);
                                srRefresh.setVisibility(View.GONE);
                            }
                            // Counts this page's rows: a page with fewer than 10 rows ends paging.
                            haveMore = getOperationsResp.getOperations().size() >= 10;
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
    //绑定就诊人
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 0x11 && resultCode == 0x20){
            callQueryPatientsApi();
        }
        if(1 == requestCode){
            try {
                defPatientId = data.getStringExtra("patientId");
            }catch (Exception e){
                return;
            }finally {
                callQueryPatientsApi();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_previous:
                onBackPressed();
                break;
            case R.id.ll_change_patient:
                Intent intent = new Intent(this, NXSelectPatientActivity.class);
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSucceeding() {
        super.onSucceeding();
        callQueryPatientsApi();
    }
}

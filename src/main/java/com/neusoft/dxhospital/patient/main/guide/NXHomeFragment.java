/*
 * Builds the home screen of the patient app for the one hospital whose id is in
 * NioxApplication.HOSPITAL_ID. The screen has a banner carousel, a scrolling notice line, a
 * health-news list, a grid of service shortcuts and a carousel of medical-guidance entries. When
 * the view is created, four background requests start in parallel (banners, hospital details,
 * notices, news); each result comes back on the main thread and fills its own section, so they can
 * arrive in any order. Each resume reads the login token from preferences again, refreshes the
 * current-patient label and, when logged in, reloads the guidance carousel. Taps on shortcuts and
 * grid items open other screens, and most of them send a user without a token to the login screen
 * first.
 */
package com.neusoft.dxhospital.patient.main.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.banner.CustomBanner;
import com.jakewharton.rxbinding.view.RxView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseFragment;
import com.neusoft.dxhospital.patient.main.cloudconsultroom.register.NXCloudConsultRoomListActivity;
import com.neusoft.dxhospital.patient.main.guide.healthinfo.NXNeusoftWebActivity;
import com.neusoft.dxhospital.patient.main.guide.healthinfo.NXNewsListActivity;
import com.neusoft.dxhospital.patient.main.guide.healthinfo.adapter.NXNewsAdapter;
import com.neusoft.dxhospital.patient.main.guide.multidimensionsearch.NXMultiDimensionSearchActivity;
import com.neusoft.dxhospital.patient.main.guide.satisfiedPaper.SatisFiedPaperActivity;
import com.neusoft.dxhospital.patient.main.guide.selfdis.SelfDisActivity;
import com.neusoft.dxhospital.patient.main.hospital.NXHospServiceCode;
import com.neusoft.dxhospital.patient.main.hospital.check.CheckActivity;
import com.neusoft.dxhospital.patient.main.hospital.check.NXCheckListActivity;
import com.neusoft.dxhospital.patient.main.hospital.check.NXMyCheckListActivity;
import com.neusoft.dxhospital.patient.main.hospital.examination.examPackage.NXExaminationMainActivity;
import com.neusoft.dxhospital.patient.main.hospital.guide.GuideActivity;
import com.neusoft.dxhospital.patient.main.hospital.hospintroduce.NXGuideActivity;
import com.neusoft.dxhospital.patient.main.hospital.hospintroduce.NXHospIntroduceActivity;
import com.neusoft.dxhospital.patient.main.hospital.inhospitals.NXInHospitalsActivity;
import com.neusoft.dxhospital.patient.main.hospital.operation.OperationListActivity;
import com.neusoft.dxhospital.patient.main.hospital.paylist.NXPaylistActivity;
import com.neusoft.dxhospital.patient.main.hospital.queue.NXQueueActivity;
import com.neusoft.dxhospital.patient.main.hospital.recharge.NXCardRechargeActivity;
import com.neusoft.dxhospital.patient.main.hospital.recharge.NXInpatientRechargeActivity;
import com.neusoft.dxhospital.patient.main.hospital.register.NXBindMedCardActivity;
import com.neusoft.dxhospital.patient.main.hospital.register.NXSelectAllDeptActivity;
import com.neusoft.dxhospital.patient.main.hospital.report.NXReportListActivity;
import com.neusoft.dxhospital.patient.main.models.MenuItem;
import com.neusoft.dxhospital.patient.main.user.epay.ICBCEPayRecordActivity;
import com.neusoft.dxhospital.patient.main.user.help.NXHelpActivity;
import com.neusoft.dxhospital.patient.main.user.login.NXLoginActivity;
import com.neusoft.dxhospital.patient.main.user.myappointment.NXMyAppointmentActivity;
import com.neusoft.dxhospital.patient.ui.MyGridView;
import com.neusoft.dxhospital.patient.ui.PullableScrollView;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.telralor.api1.tf.base.Page;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.req.GetNewsReq;
import com.telralor.api1.tf.resp.BannerDto;
import com.telralor.api1.tf.resp.GetBannersResp;
import com.telralor.api1.tf.resp.GetHospAnnResp;
import com.telralor.api1.tf.resp.GetHospResp;
import com.telralor.api1.tf.resp.GetMedGuideInfosResp;
import com.telralor.api1.tf.resp.GetNewsResp;
import com.telralor.api1.tf.resp.GetPatientsResp;
import com.telralor.api1.tf.resp.HospAnnDto;
import com.telralor.api1.tf.resp.MedGuideInfoDto;
import com.telralor.api1.tf.resp.NewsDto;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.api1.tf.resp.PhoneNoDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.ui.bannerview.CircleFlowIndicater;
import com.telralor.ui.bannerview.ViewFlow;
import com.telralor.ui.marqueeview.MarqueeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页
 */
public class NXHomeFragment extends NXBaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Tapping this view opens the multi-dimension search screen; the click stream is set up in
     * init with a throttle.
     */
    @ViewInject(R.id.search_txt)//搜索按钮
    TextView searchTxt;
    /**
     * Shows announcement titles in turn once callGetAnnApi gets a non-empty list; tapping a title
     * opens that announcement.
     */
    @ViewInject(R.id.notice_txt)//通知
    MarqueeView noticeTxt;
    @ViewInject(R.id.regist_lyout)
    LinearLayout registLyout;
    @ViewInject(R.id.hospital_guide_lyout)
    LinearLayout hospitalGuideLyout;
    @ViewInject(R.id.card_manager_lyout)
    LinearLayout cardManagerLyout;
    @ViewInject(R.id.call_doctor_lyout)
    LinearLayout callDoctorLyout;
    @ViewInject(R.id.check_appointment_lyout)
    LinearLayout checkAppointmentLyout;
    @ViewInject(R.id.online_lyout)
    LinearLayout onlineLyout;
    @ViewInject(R.id.operation_plan_lyout)
    LinearLayout operationPlanLyout;
    /**
     * Shows menuItemList through mHomeMenuAdapter; taps go to onItemClick, which decides by menu
     * name.
     */
    @ViewInject(R.id.gridview)
    MyGridView gridview;
    /**
     * Shows either the current patient's name after a prefix or the generic card-manager text, as
     * set by setCurrentPatient and callQueryPatientsApi.
     */
    @ViewInject(R.id.card_manage_txt)
    private TextView cardManageTxt;

    @ViewInject(R.id.viewflow)
    ViewFlow viewFlow;
    @ViewInject(R.id.viewflowindic)
    CircleFlowIndicater viewFlowIndic;

    /**
     * Header whose background alpha follows the scroll position, from fully transparent at the top
     * to opaque once the banner has scrolled past.
     */
    @ViewInject(R.id.headMain)
    private LinearLayout head;
    @ViewInject(R.id.scrollView)
    private PullableScrollView scrollView;
    /**
     * Its measured height is the scroll distance over which the header fades in.
     */
    @ViewInject(R.id.banner_layout)
    private FrameLayout bannerLayout;
    @ViewInject(R.id.lyout_health_news)
    private LinearLayout lyout_health_news;
    /**
     * Health-news list; it is kept from scrolling on its own in init and filled by callGetNewsApi.
     */
    @ViewInject(R.id.rv_news_list)
    private NXRecyclerView rvNewsList;

    /**
     * Announcement block, hidden when the announcement list is null or empty.
     */
    @ViewInject(R.id.notice_lyout)
    LinearLayout notice_lyout;
    @ViewInject(R.id.mg_banner)
    private CustomBanner mgBanner;
    /**
     * Guidance block, hidden when the guidance list is null or empty and shown when it has
     * entries.
     */
    @ViewInject(R.id.mg_banner_lay)
    private LinearLayout mgBannerLay;
    @ViewInject(R.id.gray_view_line)
    View gray_view_line;
    /**
     * Created on the first non-empty news response and reused afterwards; it is built over
     * newsDtos.
     */
    private NXNewsAdapter nxNewsAdapter;

    /**
     * -1 means no patient is chosen. It is set from preferences in setCurrentPatient and from the
     * matched patient in callQueryPatientsApi, and it is compared as a string with each patient's
     * id.
     */
    private int patientId = -1;
    private String patientName = null;
    /**
     * Filled by callGetHospApi from a status-0 response and passed on by viewIntroduction; each
     * stays null until such a response arrives.
     */
    private String hospImg = null,hospName = null,address = null,latitude = null,longitude = null,hospDesc = null,phoneNo = null;
    /**
     * Starts as an empty ArrayList so viewIntroduction has a list to send before the hospital
     * response; a status-0 response replaces it with the response's phone list.
     */
    private List<PhoneNoDto> phoneList = new ArrayList<>();
    /**
     * Banner list from the last non-empty banner response; its size sets the carousel's side
     * buffer and start index in rollPicture.
     */
    List<BannerDto> imageUrlList = null;

    private List<NewsDto> listNews = new ArrayList<>();
    private List<MenuItem> menuItemList = new ArrayList<>();
    /**
     * The same list object is handed to NXNewsAdapter, and each news response refills it in place.
     */
    private List<NewsDto> newsDtos = new ArrayList<>();
    /**
     * Icons are matched to the home_menu_titles array by index: title i uses menuImgs[i]. The
     * titles must therefore come in this order, and there can be no more than these 17, or
     * indexing past the end throws.
     */
    private int[] menuImgs = {R.drawable.yyjl, R.drawable.home_icon_houzhen, R.drawable.home_icon_jiaofei,
            R.drawable.home_icon_baogao, R.drawable.home_icon_zhuyuan,
            R.drawable.home_icon_zhuyuanjiaofei, R.drawable.home_icon_tijian, R.drawable.home_icon_xinxi,
            R.drawable.home_icon_zhinan, R.drawable.epay_iocn,
            R.drawable.home_icon_help, R.drawable.home_icon_diaocha, R.drawable.home_icon_daohang,
            R.drawable.home_icon_chongzhi, R.drawable.home_icon_jiancha, R.drawable.home_icon_yiji, R.drawable.home_icon_shoushu};
    /**
     * Loaded from resources on every initMenuItemList call.
     */
    private String[] menuTxts;
    HomeMenuAdapter mHomeMenuAdapter;
    /**
     * Parsed from HOSPITAL_ID in initMenuItemList and used only for the NXHospServiceCode support
     * checks.
     */
    private int hospId = 0;

    /**
     * Set in initMedicalGuidance; the guidance carousel's createView inflates its pages with it,
     * so it must be set before any page is built.
     */
    LayoutInflater inflater = null;

    /**
     * The four requests below run on background threads and don't depend on each other. Each one
     * updates only its own part of the screen when its response arrives, and any failure is
     * ignored by its empty onError.
     */
    @Override
    protected View initView(View view, LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // Must come before init() and the request calls: until inject runs, every @ViewInject
        // field is null.
        ViewUtils.inject(this, view);
        init();
        callGetBannersApi();
        callGetHospApi();
        callGetAnnApi();
        callGetNewsApi();
        return view;
    }

    /**
     * Runs from onResume only when a token is stored, so on each such resume the page-click
     * listener is set again and the guidance list is fetched again. inflater is assigned before
     * getGuide because the carousel pages are inflated with it.
     */
    public void initMedicalGuidance() {
        inflater = LayoutInflater.from(getActivity());
        mgBanner.setOnPageClickListener(new CustomBanner.OnPageClickListener() {
            @Override
            public void onPageClick(int position, Object item) {
                // Opens the guide screen for the tapped entry, passing its patientId and regId
                // under the extra keys pId and regId; the item must be a MedGuideInfoDto, as
                // supplied through setPages in getGuide.
                Intent intent = new Intent(getActivity(), GuideActivity.class);
                intent.putExtra("pId", ((MedGuideInfoDto) item).patientId);
                intent.putExtra("regId", ((MedGuideInfoDto) item).regId);
                startActivity(intent);
            }
        });
        getGuide();
    }
    /**
     * setCurrentPatient runs first so the patient label matches the current login state. The
     * guidance carousel reloads only when a token exists; without one its block is left as it was.
     */
    @Override
    public void onResume() {
        setCurrentPatient();
        String token = NXThriftPrefUtils.getToken(getActivity(),"");
        if (!TextUtils.isEmpty(token)) {
            initMedicalGuidance();
        }
        super.onResume();
    }


    /**
     * Builds the grid entries from the title array and the parallel icon array. Five titles appear
     * only when the hospital supports the matching service, and all other titles are always added.
     * The list is cleared first, so the second call after the hospital response replaces the
     * entries instead of duplicating them.
     */
    private void initMenuItemList() {
        // parseInt throws NumberFormatException unless HOSPITAL_ID is a plain integer; each
        // request in this class parses it the same way.
        hospId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
        menuTxts = getActivity().getResources().getStringArray(R.array.home_menu_titles);
        menuItemList.clear();
        for (int i = 0; i < menuTxts.length; i++) {
            // These five titles depend on NXHospServiceCode support. For each title, at most one
            // of the checks below can match, because each check also compares the title.
            if (menuTxts[i].equals(getString(R.string.problem_back_money2)) || menuTxts[i].equals(getString(R.string.queue))
                    || menuTxts[i].equals(getString(R.string.report_search)) || menuTxts[i].equals(getString(R.string.in_hosp_management))
                    || menuTxts[i].equals(getString(R.string.exam_center))) {
                // Example: if the queue title sits at index 1 and WAITING is not supported for
                // hospId, nothing is added for index 1. Every later grid position then shifts down
                // by one, which is why onItemClick matches entries by name, not by position.
                if (NXHospServiceCode.RECIPE.isSupport(hospId) && menuTxts[i].equals(getString(R.string.problem_back_money2))) {
                    MenuItem mMenuItem = new MenuItem();
                    mMenuItem.setMenuImage(menuImgs[i]);
                    mMenuItem.setMenuName(menuTxts[i]);
                    menuItemList.add(mMenuItem);
                }
                if (NXHospServiceCode.WAITING.isSupport(hospId) && menuTxts[i].equals(getString(R.string.queue))) {
                    MenuItem mMenuItem = new MenuItem();
                    mMenuItem.setMenuImage(menuImgs[i]);
                    mMenuItem.setMenuName(menuTxts[i]);
                    menuItemList.add(mMenuItem);
                }
                if (NXHospServiceCode.REPORT.isSupport(hospId) && menuTxts[i].equals(getString(R.string.report_search))) {
                    MenuItem mMenuItem = new MenuItem();
                    mMenuItem.setMenuImage(menuImgs[i]);
                    mMenuItem.setMenuName(menuTxts[i]);
                    menuItemList.add(mMenuItem);
                }
                if (NXHospServiceCode.IN_PATIENT.isSupport(hospId) && menuTxts[i].equals(getString(R.string.in_hosp_management))) {
                    MenuItem mMenuItem = new MenuItem();
                    mMenuItem.setMenuImage(menuImgs[i]);
                    mMenuItem.setMenuName(menuTxts[i]);
                    menuItemList.add(mMenuItem);
                }
                if (NXHospServiceCode.PHYSICAL.isSupport(hospId) && menuTxts[i].equals(getString(R.string.exam_center))) {
                    MenuItem mMenuItem = new MenuItem();
                    mMenuItem.setMenuImage(menuImgs[i]);
                    mMenuItem.setMenuName(menuTxts[i]);
                    menuItemList.add(mMenuItem);
                }
            } else {
                // Titles outside the five gated ones are always shown.
                MenuItem mMenuItem = new MenuItem();
                mMenuItem.setMenuImage(menuImgs[i]);
                mMenuItem.setMenuName(menuTxts[i]);
                menuItemList.add(mMenuItem);
            }
        }
    }


    public void setCurrentPatient() {
        // Patient state matters only when there is a login token. With a token, a stored id is
        // reused and the patient list is fetched to show that patient, or to choose one when no
        // id is stored.
        String token = NXThriftPrefUtils.getToken(getActivity(), "");
        if (!TextUtils.isEmpty(token)) {
            String tmp = NXThriftPrefUtils.getPatientId(getActivity(), "");
            if (!TextUtils.isEmpty(tmp)){
                // The stored id must be numeric or parseInt throws here. An empty stored value
                // leaves patientId as it was: -1 on first use, or the last matched id.
                patientId = Integer.parseInt(tmp);
            }
            callQueryPatientsApi();
        }else{
            // Without a token the label falls back to the generic card-manager text, replacing any
            // patient name shown before.
            cardManageTxt.setText(getActivity().getResources().getString(R.string.card_manager_str));
        }
    }

    /**
     * Fetches the account's patient list on an io thread. On the main thread it picks the entry
     * whose id matches patientId, falling back to the first entry, then saves that id and shows
     * the patient's name on cardManageTxt. A failed request reaches the empty onError and leaves
     * the label unchanged.
     */
    private void callQueryPatientsApi() {
        Observable.create(new Observable.OnSubscribe<GetPatientsResp>() {
            @Override
            public void call(Subscriber<? super GetPatientsResp> subscriber) {
                // When the subscriber is already unsubscribed, the blocking request is skipped and
                // nothing is emitted.
                if (!subscriber.isUnsubscribed()) {
                    try {
                        subscriber.onNext(nioxApi.queryPatients(-1L, null, null, Integer.parseInt(NioxApplication.HOSPITAL_ID)));
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }

        }).compose(this.<GetPatientsResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetPatientsResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetPatientsResp resp) {
                        // The response is used only when it has a header with status 0 and a
                        // non-null patient list.
                        if (null != resp) {
                            RespHeader header = resp.getHeader();
                            if (null != header) {
                                int status = header.getStatus();
                                if (status == 0 && null != resp.getPatients() && resp.getPatients().size() >= 0) {
                                    List<PatientDto> patients = resp.getPatients();
                                    // Example: with patientId 57 and patients whose ids are "12"
                                    // and "57", the loop stops at index 1. With patientId -1 no id
                                    // matches, index stays 0 and the first patient is chosen and
                                    // stored.
                                    int index = 0;
                                    for (int i = 0; i < resp.getPatients().size(); i++) {
                                        PatientDto patient = patients.get(i);
                                        if (String.valueOf(patientId).equals(patient.getPatientId())) {
                                            index = i;
                                            break;
                                        } else {
                                            index = 0;
                                        }
                                    }
                                    // parseInt can throw on a non-numeric patient id; the catch
                                    // then sets patientId to -1 instead of ending the callback.
                                    try {
                                        if (!TextUtils.isEmpty(patients.get(index).getPatientId())) {
                                            patientId = Integer.parseInt(patients.get(index).getPatientId());
                                            // Storing the id means later calls to
                                            // setCurrentPatient read it from preferences and
                                            // select the same patient again.
                                            NXThriftPrefUtils.putPatientId(getActivity(), patientId + "");
                                        } else {
                                            patientId = -1;
                                        }
                                    } catch (Exception e) {
                                        patientId = -1;
                                    }
                                    // The name comes from the same entry even when its id was
                                    // empty or unusable and patientId was reset to -1.
                                    PatientDto pDto = patients.get(index);
                                    patientName = pDto.getName();
                                    // An empty name shows the generic text, so the label never
                                    // reads as the prefix alone.
                                    if (!TextUtils.isEmpty(patientName)){
                                        cardManageTxt.setText(getActivity().getResources().getString(R.string.current_patient) + patientName);
                                    }else{
                                        cardManageTxt.setText(getActivity().getResources().getString(R.string.card_manager_str));
                                    }

                                }
                            }
                        }
                    }
                });
    }

    /**
     * Loads the hospital's medical-guidance entries and shows each one as a carousel page. It
     * hides the whole block when the list is null or empty. A failed request, a null response or
     * header, or a non-zero status leaves the block as it was.
     */
    private void getGuide(){
        Observable.create(new Observable.OnSubscribe<GetMedGuideInfosResp>() {
            @Override
            public void call(Subscriber<? super GetMedGuideInfosResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        subscriber.onNext(nioxApi.getMedGuideInfos(Integer.parseInt(NioxApplication.HOSPITAL_ID)));
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }

        }).compose(this.<GetMedGuideInfosResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetMedGuideInfosResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetMedGuideInfosResp resp) {
                        if (null != resp) {
                            RespHeader header = resp.getHeader();
                            if (null != header) {
                                int status = header.getStatus();
                                if (status == 0) {
                                    if(resp.getMedGuideInfos()== null || resp.getMedGuideInfos().size() == 0){
                                        mgBannerLay.setVisibility(View.GONE);
                                    }else{
                                        mgBannerLay.setVisibility(View.VISIBLE);
                                        // The response entries are copied into a new ArrayList,
                                        // which setPages receives together with the page creator.
                                        ArrayList<MedGuideInfoDto> data = new ArrayList<>();
                                        data.addAll(resp.getMedGuideInfos());
                                        mgBanner.setPages(new CustomBanner.ViewCreator<MedGuideInfoDto>() {
                                            @Override
                                            public View createView(Context context, int position) {
                                                // Every page uses the same layout; the text is
                                                // filled per position in updateUI.
                                                View starView = inflater.inflate(R.layout.medical_guidance_home, null);
                                                return starView;
                                            }

                                            // medTime is read as a digit string of at least eight
                                            // characters. Characters 0–4, 4–6 and 6–8 are joined
                                            // with dashes, so "12345678" shows as "1234-56-78",
                                            // followed by a space and the time point name. A
                                            // shorter medTime makes substring throw.
                                            @Override
                                            public void updateUI(Context context, View view, int position, MedGuideInfoDto data)
                                            {
                                                ((TextView)view.findViewById(R.id.name_dept)).setText(data.getPatientName() + "  " + data.getDepartmentName());//patientName + "  " + departmentName
                                                ((TextView)view.findViewById(R.id.time)).setText(data.getMedTime().substring(0, 4) + "-" +
                                                        data.getMedTime().substring(4, 6) + "-" + data.getMedTime().substring(6, 8)
                                                        + " " + data.getTimePointName());
                                            }
                                        }, data);
                                    }

                                }
                            }
                        }

                    }
                });
    }


    private void init() {
        // Vertical scrolling is switched off here, and nested scrolling just below, so the news
        // list never scrolls by itself and all scrolling is left to the outer PullableScrollView.
        rvNewsList.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvNewsList.setNestedScrollingEnabled(false);
        rvNewsList.setHasFixedSize(true);
        // Keeps the list from taking focus.
        rvNewsList.setFocusable(false);
        // Stays hidden until callGetNewsApi receives at least one item.
        lyout_health_news.setVisibility(View.GONE);
        //防多次点击
        RxView.clicks(searchTxt).throttleFirst(500, TimeUnit.MILLISECONDS).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
            // throttleFirst passes a click and drops the ones that follow within 500 ms. Taps at 0
            // ms and 300 ms open the search screen once, and a tap at 600 ms opens it again.
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent();
                UmengClickAgentUtil.onEvent(getActivity(), R.string.click_search_guide);
                intent.setClass(getActivity(), NXMultiDimensionSearchActivity.class);
                startActivity(intent);
            }
        });
        // mutate gives this view its own drawable state, so changing its alpha does not change
        // other views that share the same background resource.
        head.getBackground().mutate().setAlpha(0);  //透明
        scrollView.setOnScrollChangedListener(new PullableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(NestedScrollView who, int left, int top, int oldLeft, int oldTop) {
                // The header alpha follows how far the banner has scrolled. With a banner 300 px
                // tall and top at 150, progress is 150 / 300 * 200 = 100. Once top reaches 300 or
                // more, alpha is set to 255. A height of 0, before layout, skips the update and
                // also avoids dividing by zero.
                if (bannerLayout != null) {
                    if (bannerLayout.getHeight() > 0) {
                        int lHeight = bannerLayout.getHeight();
                        if (top < lHeight) {
                            int progress = (int) (new Float(top) / new Float(lHeight) * 200);
                            head.getBackground().mutate().setAlpha(progress);
                        } else {
                            head.getBackground().mutate().setAlpha(255);
                        }
                    }
                }
            }
        });
    }

    /**
     * 控件点击事件
     *
     * @param view
     */
    @OnClick({2131886494, 2131887648, 2131887649, 2131887654, 2131887660, 2131887661, 2131887662, 2131887663,
            2131887656, 2131887105, 2131887668})
    public void onViewClicked(View view) {
        // The appointment, self-check, check-appointment, online-consult and news cases open
        // screens with no login check. The card-manager and operation-plan cases send a user
        // without a token to NXLoginActivity instead.
        switch (view.getId()) {
            case R.id.regist_lyout://预约挂号
                appointment();
                break;
             case R.id.family_member_number://健康资讯
             case R.id.family_member_number_icon://健康资讯
                startActivity(new Intent(getActivity(), NXNewsListActivity.class));
                break;
            case R.id.hospital_guide_lyout://自查导诊
                startActivity(new Intent(getActivity(), SelfDisActivity.class));
                break;
            case R.id.card_manager_lyout://就诊人管理
                if (TextUtils.isEmpty(NXThriftPrefUtils.getToken(getActivity(),""))){
                    login();
                }else {
                    // hospId goes out here as the String HOSPITAL_ID, but as an int in the
                    // operation-plan case, so each receiving screen must read the type it is
                    // given.
                    Intent intent = new Intent(getActivity(), NXBindMedCardActivity.class).putExtra("is_from", 0).putExtra("hospId",NioxApplication.HOSPITAL_ID).putExtra("fromH",true);
                    startActivity(intent);
                }
                break;
            case R.id.check_appointment_lyout://检查预约
                startActivity(new Intent(getActivity(), NXMyCheckListActivity.class));
                break;
            case R.id.online_lyout://线上咨询
                Intent intent2 = new Intent(getActivity(), NXCloudConsultRoomListActivity.class);
                startActivity(intent2);
                break;
            case R.id.operation_plan_lyout://手术计划
                if (TextUtils.isEmpty(NXThriftPrefUtils.getToken(getActivity(), ""))) {
                    login();
                } else {
                    Intent intentOpera = new Intent(getActivity(), OperationListActivity.class);
                    // Like every HOSPITAL_ID parse here, this throws unless the id is a plain
                    // integer.
                    intentOpera.putExtra("hospId", Integer.parseInt(NioxApplication.HOSPITAL_ID));
                    intentOpera.putExtra("hospName", NioxApplication.HOSPITAL_NAME);
                    startActivity(intentOpera);
                }
                break;
        }
    }

    private void appointment() {
        // Opens department selection for the app's hospital with no login check; hospId is sent as
        // a String, along with the flags isNetAppoint false and fromHosp true.
        Intent intent = new Intent(getActivity(), NXSelectAllDeptActivity.class).putExtra("isNetAppoint",false).putExtra("hospId",NioxApplication.HOSPITAL_ID).putExtra("hospName",NioxApplication.HOSPITAL_NAME).putExtra("fromHosp",true);
        startActivity(intent);
    }

    /**
     * 跳转登录
     */
    private void login(){
        // Only starts the login screen; the action the user tapped is not repeated after login.
        Intent intent = new Intent(getActivity(), NXLoginActivity.class);
        startActivity(intent);
    }

    /**
     * 查看报告
     */
    private void viewReports(){
        // Reports need a login; with a token, hospId and hospName are sent as Strings.
        if (TextUtils.isEmpty(NXThriftPrefUtils.getToken(getActivity(), ""))) {
            login();
        }else{
            Intent intent = new Intent(getActivity(), NXReportListActivity.class);
            intent.putExtra("hospId", NioxApplication.HOSPITAL_ID);
            intent.putExtra("hospName", NioxApplication.HOSPITAL_NAME);
            startActivity(intent);
        }
    }

    /**
     * 查看队列
     */
    private void viewQueues(){
        // The queue screen also needs a token; it receives the same String hospId and hospName as
        // the report screen.
        if (TextUtils.isEmpty(NXThriftPrefUtils.getToken(getActivity(), ""))) {
            login();
        }else{
            Intent intent = new Intent(getActivity(), NXQueueActivity.class);
            intent.putExtra("hospId", NioxApplication.HOSPITAL_ID);
            intent.putExtra("hospName", NioxApplication.HOSPITAL_NAME);
            startActivity(intent);

        }
    }


    /**
     * Builds the menu and binds mHomeMenuAdapter over menuItemList. callGetHospApi's response
     * later rebuilds that same list and notifies this adapter, so the adapter must already exist
     * when that response is handled.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initMenuItemList();
        mHomeMenuAdapter = new HomeMenuAdapter(getActivity(), menuItemList);
        gridview.setAdapter(mHomeMenuAdapter);
        gridview.setOnItemClickListener(this);
    }


    /**
     * Overrides the base-class hook with an empty body; the home screen does nothing here.
     */
    @Override
    public void onScanf() {

    }

    /**
     * Chooses the action by comparing the item's name with string resources instead of using its
     * position, because initMenuItemList drops unsupported entries and shifts positions. A name
     * that matches no branch does nothing. Most branches open NXLoginActivity when no token is
     * stored.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MenuItem mMenuItem = menuItemList.get(position);
        String menuName = mMenuItem.getMenuName();

        if (menuName.equals(getString(R.string.problem_back_money2))) {
            payForRecipes();
        } else if (menuName.equals(getString(R.string.check_register))) {
            if (TextUtils.isEmpty(NXThriftPrefUtils.getToken(getActivity(), ""))) {
                login();
            }else{
                CheckActivity.start(getActivity(), -1L);
            }
        } else if (menuName.equals(getString(R.string.queue))) {
            viewQueues();
        } else if (menuName.equals(getString(R.string.report_search))) {
            viewReports();
        } else if (menuName.equals(getString(R.string.in_hosp_management))) {
            if (TextUtils.isEmpty(NXThriftPrefUtils.getToken(getActivity(), ""))) {
                login();
            }else {
                Intent intent =new Intent(getActivity(), NXInHospitalsActivity.class);
                intent.putExtra("hospId", NioxApplication.HOSPITAL_ID);
                intent.putExtra("hospName", NioxApplication.HOSPITAL_NAME);
                startActivity(intent);
            }
        }else if (menuName.equals(getString(R.string.exam_center))) {
            // Opens the examination center with no login check.
            Intent intent =new Intent(getActivity(),NXExaminationMainActivity.class);
            startActivity(intent);
        } else if (menuName.equals(getString(R.string.hosp_infor))) {
            // Opens with no login check, using the hospital details cached by callGetHospApi.
            viewIntroduction();
        } else if (menuName.equals(getString(R.string.hosp_guide))) {
            goToGuide();
        }else if (menuName.equals(getString(R.string.help_feedback))) {
            // Records the click through UmengClickAgentUtil before opening help.
            UmengClickAgentUtil.onEvent(getActivity(),R.string.help_feedback);
            Intent intent = new Intent(getActivity(), NXHelpActivity.class);
            startActivity(intent);
        }else if(menuName.equals(getString(R.string.satisfy_check))){
            UmengClickAgentUtil.onEvent(getActivity(),R.string.satisfy_check);
            Intent intent = new Intent(getActivity(), SatisFiedPaperActivity.class);
            startActivity(intent);
        }else if(menuName.equals(getString(R.string.fy_sign_que))){
            if (TextUtils.isEmpty(NXThriftPrefUtils.getToken(getActivity(), ""))) {
                login();
            }
        }else if(menuName.equals(getString(R.string.med_cards_recharge))){
            if (TextUtils.isEmpty(NXThriftPrefUtils.getToken(getActivity(), ""))) {
                login();
            } else {
                Intent intent =new Intent(getActivity(),NXCardRechargeActivity.class);
                startActivity(intent);
            }
        }else if(menuName.equals(getString(R.string.pre_pay_in_hospital_fee))){
            if (TextUtils.isEmpty(NXThriftPrefUtils.getToken(getActivity(), ""))) {
                login();
            } else {
                Intent intent =new Intent(getActivity(),NXInpatientRechargeActivity.class);
                startActivity(intent);
            }
        }else if(menuName.equals(getString(R.string.doc_technology))){
            if (TextUtils.isEmpty(NXThriftPrefUtils.getToken(getActivity(), ""))) {
                login();
            } else {
                Intent intent =new Intent(getActivity(),NXCheckListActivity.class);
                startActivity(intent);
            }
        }else if(menuName.equals(getString(R.string.opera_home_title))){
            if (TextUtils.isEmpty(NXThriftPrefUtils.getToken(getActivity(), ""))) {
                login();
            } else {
                // This path opens OperationListActivity with no extras, while the operation-plan
                // shortcut in onViewClicked passes hospId and hospName.
                Intent intent =new Intent(getActivity(),OperationListActivity.class);
                startActivity(intent);
            }
        }else if(menuName.equals(getString(R.string.my_appointment))){
            if (TextUtils.isEmpty(NXThriftPrefUtils.getToken(getActivity(), ""))) {
                login();
            } else {
                Intent intent = new Intent(getActivity(), NXMyAppointmentActivity.class);
                startActivity(intent);
            }
        }else if(menuName.equals(getString(R.string.e_pay_title))){
            // Unlike the other branches, this one checks the stored user id instead of the token,
            // and asks for login by broadcast instead of starting NXLoginActivity.
            String userId = NXThriftPrefUtils.getUserId(getActivity(), "");
            if (!TextUtils.isEmpty(userId)) {
                Intent in = new Intent(getActivity(), ICBCEPayRecordActivity.class);
                startActivity(in);
            } else {
                sendLoginBroadcastAction();
            }
        }

    }

    void sendLoginBroadcastAction() {
        // Sends an app-defined broadcast action; it has an effect only if some receiver is
        // registered for exactly that action string.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.ShowLogin.BroadcastReceiver");
        getActivity().sendBroadcast(intent);
    }
    /**
     * 就医指南
     */
    private void goToGuide(){
        // hospId is sent as the String HOSPITAL_ID, together with the hospital name; no login is
        // needed.
        Intent intent = new Intent(getActivity(),NXGuideActivity.class);
        intent.putExtra("hospId" , NioxApplication.HOSPITAL_ID);
        intent.putExtra("hospName",NioxApplication.HOSPITAL_NAME);
        startActivity(intent);

    }

    /**
     * 缴费
     */
    private void payForRecipes() {

        // Payment needs a login; with a token, hospId is sent as an int here, unlike the String
        // used for reports and queues.
        if (TextUtils.isEmpty(NXThriftPrefUtils.getToken(getActivity(), ""))) {
            login();
        }
        else {
            Intent intent = new Intent(getActivity(), NXPaylistActivity.class).putExtra("hospId" , Integer.parseInt(NioxApplication.HOSPITAL_ID))
                    .putExtra("hospName",NioxApplication.HOSPITAL_NAME);
            startActivity(intent);

        }
    }

    /**
     * 医院介绍
     */
    private void viewIntroduction(){
        // Passes on the hospital details saved by callGetHospApi. Before a status-0 response they
        // are null and telList is the initial empty ArrayList. The Serializable cast needs
        // phoneList's runtime class to implement Serializable, which ArrayList does.
        Intent intent =new Intent(getActivity(),NXHospIntroduceActivity.class);
        intent.putExtra("hospId" , Integer.parseInt(NioxApplication.HOSPITAL_ID))
                .putExtra("hospName",hospName).putExtra("address",address).putExtra("latitude",latitude)
                .putExtra("hospImgUrl",hospImg).putExtra("longitude",longitude).putExtra("desc",hospDesc).putExtra("tel",phoneNo)
                .putExtra("hospDescIsShow",true).putExtra("telList", (Serializable) phoneList);
        startActivity(intent);
    }

    /**
     * Unlike the other loaders, this one checks the status inside the producer. Only a non-null
     * response with a status-0 header is emitted; any other response just completes, so
     * rollPicture is not called and the banner stays as it was. The request runs on a new thread,
     * not on the io scheduler.
     */
    private void callGetBannersApi() {
        Observable.create(new Observable.OnSubscribe<GetBannersResp>() {
            @Override
            public void call(Subscriber<? super GetBannersResp> subscriber) {
                try {
                    GetBannersResp resp = nioxApi.getBanners(Integer.parseInt(NioxApplication.HOSPITAL_ID));
                    if (resp != null) {
                        RespHeader respHeader = resp.getHeader();
                        if ((respHeader != null) && (respHeader.getStatus() == 0)) {
                            if (!subscriber.isUnsubscribed()) {

                                subscriber.onNext(resp);
                                subscriber.onCompleted();
                            }
                        } else {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        }
                    } else {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onCompleted();
                        }
                    }
                } catch (Exception e) {
                    // Exceptions from the request go to onError, which ignores them.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }
            }
        }) .subscribeOn(Schedulers.newThread()).compose(this.<GetBannersResp>bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetBannersResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GetBannersResp resp) {
                // Runs on the main thread because of observeOn, as the ViewFlow calls in
                // rollPicture need.
                rollPicture(resp);
            }
        });
    }


    public void rollPicture(GetBannersResp resp) {
        // A null response or an empty or null banner list returns early and leaves any carousel
        // already running untouched.
        if (resp == null || resp.getBannerDtos() == null || resp.getBannerDtos().size() == 0) {
            return;
        }
        imageUrlList = resp.getBannerDtos();
        // The adapter is set to loop without end, and the side buffer is sized to the banner
        // count.
        viewFlow.setAdapter(new NXGuidBannerAdapter(getActivity(), imageUrlList).setInfiniteLoop(true));
        viewFlow.setmSideBuffer(imageUrlList.size());
        viewFlow.setFlowIndicator(viewFlowIndic);
        viewFlow.setTimeSpan(4500);
        // The start index is the banner count times 1000, so it is always a multiple of that
        // count: three banners give 3000, and 3000 % 3 is 0.
        viewFlow.setSelection(imageUrlList.size() * 1000);
        viewFlow.startAutoFlowTimer();
    }

    /*获取医院信息*/
    private void callGetHospApi() {
        // Loads hospital details on an io thread and stores them in the fields that
        // viewIntroduction passes on. It then rebuilds the menu grid, because that depends on
        // which services the hospital supports.
        Observable.create(new Observable.OnSubscribe<GetHospResp>() {
                              @Override
                              public void call(Subscriber<? super GetHospResp> subscriber) {
                                  if (!subscriber.isUnsubscribed()) {
                                      try {
                                          subscriber.onNext(nioxApi.getHosp(Integer.parseInt(NioxApplication.HOSPITAL_ID)));
                                          subscriber.onCompleted();
                                      } catch (Exception e) {
                                          subscriber.onError(e);
                                      }
                                  }
                              }

                          }

        ).compose(this.<GetHospResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetHospResp>() {
                    @Override
                    public void onCompleted() {
                        System.out.println();
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onNext(GetHospResp resp) {
                        if (null != resp) {
                            RespHeader header = resp.getHeader();
                            if (null != header) {
                                int status = header.getStatus();
                                // The detail fields change only on status 0, but the menu below is
                                // rebuilt for any response that has a header, including error
                                // statuses.
                                if (status == 0) {
                                    hospImg = resp.getHospImg();
                                    hospName = resp.getName();
                                    address = resp.getAddress();
                                    latitude = resp.getLat();
                                    longitude = resp.getLng();
                                    hospDesc = resp.getDesc();
                                    phoneNo = resp.getContactNo();
                                    phoneList = resp.getPhoneNos();
                                }
                                // initMenuItemList refills menuItemList in place and checks
                                // NXHospServiceCode support again; the adapter built in
                                // onViewCreated is then notified over the same list.
                                initMenuItemList();
                                mHomeMenuAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Loads hospital announcements and shows their titles in the marquee. A null or empty list
     * hides notice_lyout; failures, null headers and non-zero statuses leave it as it was.
     */
    private void callGetAnnApi() {
        Observable.create(new Observable.OnSubscribe<GetHospAnnResp>() {
                              @Override
                              public void call(Subscriber<? super GetHospAnnResp> subscriber) {
                                  if (!subscriber.isUnsubscribed()) {
                                      try {
                                          subscriber.onNext(nioxApi.getHospAnn(Integer.parseInt(NioxApplication.HOSPITAL_ID),1,10));
                                          subscriber.onCompleted();
                                      } catch (Exception e) {
                                          subscriber.onError(e);
                                      }
                                  }
                              }

                          }

        ).compose(this.<GetHospAnnResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetHospAnnResp>() {
                    @Override
                    public void onCompleted() {
                        System.out.println();
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onNext(GetHospAnnResp resp) {
                        if (null != resp) {
                            RespHeader header = resp.getHeader();
                            if (null != header) {
                                int status = header.getStatus();
                                if (status == 0) {
                                    final List<HospAnnDto> data = resp.getHospAnn();
                                    if(data == null || data.size() <= 0){
                                        notice_lyout.setVisibility(View.GONE);
                                    }else{
                                        notice_lyout.setVisibility(View.VISIBLE);
                                        // info is filled in the same order as data, so the
                                        // position passed to the marquee's onItemClick indexes the
                                        // matching announcement in data. data is final so the
                                        // listener can capture it.
                                        List<String> info = new ArrayList<>();
                                        for (HospAnnDto mHospAnnDto:data) {
                                            info.add(mHospAnnDto.getTitle());
                                        }
                                        noticeTxt.startWithList(info);
                                        noticeTxt.startWithList(info, R.anim.anim_bottom_in, R.anim.anim_top_out);
                                        noticeTxt.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(int position, TextView textView) {
                                                // Opens the full announcement with its title,
                                                // content and date taken from the captured response
                                                // entry.
                                                Intent intent = new Intent(getActivity(),NXShowNoticeActivity.class);
                                                intent.putExtra("title",data.get(position).getTitle());
                                                intent.putExtra("content",data.get(position).getContent());
                                                intent.putExtra("time",data.get(position).getDate());
                                                startActivity(intent);
                                            }
                                        });
                                    }

                                }
                            }
                        }
                    }
                });
    }

    /**
     * Requests the first page of news with a page size of 3 for the hospital and shows the items
     * in rvNewsList. A response that is null, has no header or has a non-zero status hides the
     * news block, and so does an empty list.
     */
    private void callGetNewsApi(){
        Observable.create(new Observable.OnSubscribe<GetNewsResp>() {
            @Override
            public void call(Subscriber<? super GetNewsResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    // Page number 1 with page size 3 limits the home screen to the first three
                    // news items.
                    Page page = new Page();
                    page.setPageNo(1);
                    page.setPageSize(3);
                    GetNewsReq req = new GetNewsReq();
                    req.setPage(page);
                    req.setHospId(Integer.parseInt(NioxApplication.HOSPITAL_ID));
                    subscriber.onNext(nioxApi.getNews(req));
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<GetNewsResp>bindToLifecycle())
                .subscribe(new Subscriber<GetNewsResp>() {
                    @Override
                    public void onCompleted() {
                        System.out.println();
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(GetNewsResp getNewsResp) {
                        if (getNewsResp != null && getNewsResp.getHeader() != null && getNewsResp.getHeader().getStatus() == 0) {
                            // An empty list hides the block, so a later empty response also hides
                            // news shown earlier.
                            if(getNewsResp.getNewsDtos().size() < 1){
                                lyout_health_news.setVisibility(View.GONE);
                            }else{
                                // The list the adapter already holds is refilled with the new
                                // items, so the adapter sees them without being replaced.
                                newsDtos.clear();
                                newsDtos.addAll(getNewsResp.getNewsDtos());
                                // The adapter and its click listener are created once. Later
                                // responses attach it to the current list view if needed and
                                // notify the adapter of the change.
                                if (nxNewsAdapter == null) {
                                    nxNewsAdapter = new NXNewsAdapter(getActivity(), newsDtos);
                                    rvNewsList.setAdapter(nxNewsAdapter);
                                    //条目的点击事件监听
                                    nxNewsAdapter.setOnItemClickListener(new NXNewsAdapter.OnItemClickListener() {
                                        @Override
                                        public void onClick(NewsDto dto) {
                                            // Opens the tapped item by passing the whole NewsDto
                                            // as the newdto extra, so NewsDto must be serializable
                                            // or parcelable for putExtra to accept it.
                                            Intent intent = new Intent(getActivity(), NXNeusoftWebActivity.class);
                                            intent.putExtra("newdto", dto);
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    if (rvNewsList.getAdapter() != nxNewsAdapter) {
                                        rvNewsList.setAdapter(nxNewsAdapter);
                                    }
                                    nxNewsAdapter.notifyDataSetChanged();
                                }
                                // Shown only after newsDtos holds at least one item and the
                                // adapter is attached.
                                lyout_health_news.setVisibility(View.VISIBLE);
                            }

                        } else {

                            // Reached for a null response, a missing header or a non-zero status;
                            // all of these hide the news block.
                            lyout_health_news.setVisibility(View.GONE);
                        }
                    }
                });
    }
}

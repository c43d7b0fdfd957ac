/*
 * Lets a patient pick an institution for the check items passed in. onCreate reads the items,
 * patientId and from out of the intent, gathers the items' apply ids, and then requests bookable
 * dates for a range computed from the current date. It does this on an IO thread, and only after
 * the reply arrives does it fill both lists. Tapping an institution whose date entries include no
 * "Pacs" type books straight away: it calls appointTC with type 1 for a new booking or type 2 for
 * a change, opens the result screen on status 0, and shows a toast otherwise. Any other
 * institution is handed on to the time chooser. A waiting dialog covers each request.
 */
package com.neusoft.dxhospital.patient.main.hospital.reservation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.reservation.adapters.NXHospitalAdapter;
import com.neusoft.dxhospital.patient.main.hospital.reservation.adapters.NXProjectListAdapter;
import com.neusoft.dxhospital.patient.main.hospital.reservation.model.ProjectItemDto;
import com.neusoft.dxhospital.patient.main.physical.NRecycleView;
import com.telralor.api1.tf.req.AppointTcDto;
import com.telralor.api1.tf.resp.AppointTCResp;
import com.telralor.api1.tf.resp.GetTCDatesResp;
import com.telralor.api1.tf.resp.TcDatesDto;
import com.telralor.api1.tf.resp.TcDatesHosp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NXChooseOrganizationActivity extends NXBaseActivity {

    @ViewInject(R.id.project_list)
    private NRecycleView          project_list;
    @ViewInject(R.id.hospital_list)
    private NRecycleView          hospital_list;
    private NXProjectListAdapter  mNXProjectListAdapter;
    private NXHospitalAdapter     mNXHospitalAdapter;
    /**
     * These are hospital names built from mDatas in the same order, so a clicked position in the
     * hospital list also indexes mDatas.
     */
    private ArrayList<String>     mHospitalDatas;
    private ArrayList<ProjectItemDto>     mProjectDatas;
    /**
     * Holds the apply id of each project item. This is the id list sent to getTCDates.
     */
    private ArrayList<String> orderIdList = new ArrayList<>();

    /**
     * Holds the institutions with their dates, as returned by getTCDates. It starts empty and is
     * filled only in onNext of getTCDatesApi.
     */
    private ArrayList<TcDatesHosp> mDatas = new ArrayList<>();

    /**
     * These bound the date range passed to getTCDates and are set in getData before the request.
     */
    private String                start;
    private String                end;
    private long                  patientId;             //用户编号
    private int from = 0;  // 0是预约；1是改约

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nxchoose_organization);
        ViewUtils.inject(this);
        getData();
    }

    private void getData() {
        mProjectDatas = new ArrayList<>();
        // If the extra is absent, mProjectDatas stays an empty list, so the id loop and the
        // project adapter still work with no rows.
        if ((ArrayList<ProjectItemDto>) getIntent().getSerializableExtra("ProjectItemDtos") != null) {
            mProjectDatas = (ArrayList<ProjectItemDto>) getIntent().getSerializableExtra("ProjectItemDtos");
        }
        for(ProjectItemDto dto : mProjectDatas){
            orderIdList.add(dto.getApplyId());
        }
        // The patient id can arrive as a long or as a string. The long extra is tried first with a
        // default of 0, and only a 0 leads to parsing the string extra. A missing or non-numeric
        // string throws, the throw is caught, and patientId stays 0.
        try {
            patientId = getIntent().getLongExtra("patientId", 0);
            if (0 == patientId) {
                patientId = Long.parseLong(getIntent().getStringExtra("patientId"));
            }
        } catch (Exception e) {

        }
        from = getIntent().getIntExtra("from",0);
        start = CalendarUtils.getSupportBeginDayofMonth(new Date(System.currentTimeMillis()));
         end = CalendarUtils.getSupportEndDayofMonth(new Date(System.currentTimeMillis()));
        // initView is not called here. It runs only once dates arrive, so if the request fails or
        // returns no institution list, both lists stay without adapters.
        getTCDatesApi();


    }

    /**
     * Must run after mDatas is filled, because the name list and the click handler both depend on
     * its order.
     */
    private void initView() {
        mHospitalDatas = new ArrayList<>();
        for (TcDatesHosp dto : mDatas) {
            mHospitalDatas.add(dto.getHospitalName());
        }

        mNXHospitalAdapter = new NXHospitalAdapter(this, mHospitalDatas);
        mNXProjectListAdapter = new NXProjectListAdapter(this, mProjectDatas) ;
        mNXHospitalAdapter.setOnRecyclerViewItemClickListener(new NXHospitalAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClicked(NXHospitalAdapter NXHospitalAdapter, int position) {
                try {
                    TcDatesHosp tcDatesHosp = mDatas.get(position);
                    List<AppointTcDto> mList = new ArrayList<AppointTcDto>();
                    // Each date entry becomes an AppointTcDto that carries only its apply id.
                    // These make up the list sent when booking directly.
                    ArrayList<TcDatesDto> list = (ArrayList<TcDatesDto>) tcDatesHosp.getTcDates();
                    // This stays true unless some entry has tcType "Pacs". For example, three
                    // entries where the third is "Pacs" make it false and lead to the time
                    // chooser. An empty date list keeps it true and books with an empty list.
                    boolean isAllLis = true;
                    for (TcDatesDto tcDatesDto : list) {
                        AppointTcDto appointTcDto = new AppointTcDto();
                        appointTcDto.setApplyId(tcDatesDto.getApplyId());
                        mList.add(appointTcDto);
                        if ("Pacs".equals(tcDatesDto.getTcType())) {
                            isAllLis = false;
                        }
                    }
                    if (isAllLis) {
                        if (from == 0) {// 预约
                            getAppointTC(1, mList);
                        } else {// 改约
                            getAppointTC(2, mList);
                        }
                    } else {
                        // The time chooser receives the whole chosen institution entry, all
                        // project items, from and patientId, so it can carry on the same booking.
                        Intent intent = new Intent(NXChooseOrganizationActivity.this, NXChooseTimeActivity.class);
                        intent.putExtra("tcDatas", (Serializable) mDatas.get(position));
                        intent.putExtra("ProjectItemDtos", mProjectDatas);
                        intent.putExtra("from", from); // 0是预约；非0是改预约
                        intent.putExtra("patientId", patientId);
                        startActivity(intent);
                    }
                } catch (Exception e) {

                }
            }
        });
        mNXProjectListAdapter.setOnRecyclerViewItemClickListener(new NXProjectListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClicked(NXProjectListAdapter NXProjectListAdapter, int position) {
            }
        });
        project_list.setLayoutManager(new LinearLayoutManager(this));
        hospital_list.setLayoutManager(new LinearLayoutManager(this));
        // Turning off nested scrolling stops these lists from dispatching nested scroll events.
        // Fixed size tells RecyclerView that adapter changes do not resize the list itself.
        project_list.setNestedScrollingEnabled(false);
        project_list.setHasFixedSize(true);
        hospital_list.setNestedScrollingEnabled(false);
        hospital_list.setHasFixedSize(true);
        project_list.setAdapter(mNXProjectListAdapter);
        hospital_list.setAdapter(mNXHospitalAdapter);
    }

    @OnClick({R.id.layout_previous})
    public void OnClickListener(View v) {
        try {
            switch (v.getId()) {
                case R.id.layout_previous:
                    onBackPressed();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取检查项目的可预约日期
     */
    private void getTCDatesApi() {
        // The dialog is shown before subscribing and hidden in onNext or onError. onCompleted does
        // not need to hide it, because onNext has already run by then.
        showWaitingDialog();
        rx.Observable.create(new rx.Observable.OnSubscribe<GetTCDatesResp>() {
            @Override
            public void call(Subscriber<? super GetTCDatesResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {

                    try {
                        // This is a blocking call, made on the IO thread chosen by subscribeOn
                        // below. A non-numeric HOSPITAL_ID or any failure of the call reaches
                        // onError, which only hides the dialog. The callbacks are delivered on the
                        // main thread because they touch views.
                        GetTCDatesResp resp = nioxApi.getTCDates(orderIdList,start,end,Integer.parseInt(NioxApplication.HOSPITAL_ID));
                        subscriber.onNext(resp);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetTCDatesResp>() {
                    @Override
                    public void onCompleted() {
                        System.out.println();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetTCDatesResp resp) {
                        hideWaitingDialog();
                        // the organizations offering the items' dates fill the lists
                        if (resp != null && resp.getTcDatesHosps() != null) {
                            mDatas.addAll(resp.getTcDatesHosps());
                            initView();
                        }
                    }
                });
    }

    /**
     * type is 1 for a new booking and 2 for changing an existing one, as chosen in the hospital
     * click handler. list holds one apply id per date entry of the chosen institution.
     */
    private void getAppointTC(int type,List<AppointTcDto> list) {
        showWaitingDialog();
        rx.Observable.create(new rx.Observable.OnSubscribe<AppointTCResp>() {
            @Override
            public void call(Subscriber<? super AppointTCResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {

                    try {
                        AppointTCResp resp = nioxApi.appointTC(list,type, Integer.parseInt(NioxApplication.HOSPITAL_ID),patientId);
                        subscriber.onNext(resp);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppointTCResp>() {
                    @Override
                    public void onCompleted() {
                        System.out.println();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(AppointTCResp resp) {
                        hideWaitingDialog();
                        if (resp != null && resp.getHeader() != null) {
                            // A status other than 0 shows the header message as a toast; the
                            // appended "" turns a null message into the text "null". Status 0
                            // opens the result screen with the state, the message and the
                            // remaining change count, but with no "from" extra.
                            if (resp.getHeader().getStatus() != 0) {// 失败
                                Toast.makeText(NXChooseOrganizationActivity.this, resp.getHeader().getMsg()+"", Toast.LENGTH_SHORT).show();
                            } else {// 成功
                                Intent intent = new Intent(NXChooseOrganizationActivity.this, NXChooseResultActivity.class);
                                intent.putExtra("state",resp.getHeader().getStatus());
                                intent.putExtra("msg",resp.getHeader().getMsg());
                                intent.putExtra("surplusCount",resp.getSurplusCount());
                                startActivity(intent);
                            }
                        }

                    }
                });
    }
}

/*
 * Lists the departments that match one symptom and lets the user open a department's doctor
 * schedule. start passes the symptom id and text as extras. initView reads them, shows the text in
 * both the title and value views, binds the list once and then calls goNet. goNet fetches the
 * departments for the symptom on a new thread, wraps each DeptDto in an NDeptDto and refreshes the
 * list on the main thread. Each NDeptDto carries its own expand flag, so tapping a row's more view
 * expands or collapses only that row's description.
 */
package com.neusoft.dxhospital.patient.main.guide.selfdis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LA;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LAI;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.VH;
import com.neusoft.dxhospital.patient.main.hospital.appointment.doctorSchedule.NXDoctorScheduleActivity;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.req.GetDeptsBySymptomReq;
import com.telralor.api1.tf.resp.DeptDto;
import com.telralor.api1.tf.resp.GetDeptsBySymptomResp;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DisFinalActivity extends NXBaseActivity {

    /**
     * -1 means no symptom was given; it is also the default when the extra is missing, and goNet
     * sends no request in that case.
     */
    private int id = -1;
    private String text = null;

    @ViewInject(R.id.lv)
    private ListView lv;

    @ViewInject(R.id.value)
    private TextView value;

    @ViewInject(R.id.title)
    private TextView title;

    /**
     * The same list instance is handed to la and read by the item click listener, so it is cleared
     * and refilled in place, never reassigned.
     */
    private List<NDeptDto> list;

    private LA<NDeptDto> la;

    private static final String HISDEPTID = "hisDeptId";

    private static final String KEY_ISNETAPPOINT = "isNetAppoint";

    public static void start(Activity context, int id, String text) {
        // The extra keys "text" and "id" must match the ones initView reads back.
        Intent intent = new Intent(context, DisFinalActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_idaozhen_final);
        ViewUtils.inject(this);

        id = getIntent().getIntExtra("id", -1);
        text = getIntent().getStringExtra("text");

        title.setText(text);
        value.setText(text);

        // Clearing instead of replacing keeps the list that la already holds valid if initView
        // runs again.
        if (list == null) {
            list = new ArrayList<NDeptDto>();
        } else {
            list.clear();
        }

        // la and the click listener are created only once, so repeated calls to initView do not
        // stack listeners.
        if (la == null) {
            la = new LA<DisFinalActivity.NDeptDto>(new LAI<DisFinalActivity.NDeptDto>() {
                @Override
                public View getView(VH vh, List<NDeptDto> list, NDeptDto vo, Context context, int position,
                        View view, LayoutInflater inflater, ViewGroup parent) {
                    final NDeptDto vo_ = vo;
                    DeptDto dto = vo.getDto();

                    TextView value = (TextView) vh.get(R.id.value);
                    value.setText(dto.getDeptName());

                    TextView value2 = (TextView) vh.get(R.id.value2);
                    value2.setText(dto.getDeptDesc());

                    ImageView arrow = (ImageView) vh.get(R.id.arrow);
                    // The arrow and expand behaviour apply only when a description exists.
                    // Collapsed rows limit the description to 2 lines; expanded rows allow 999,
                    // which in practice shows the whole text.
                    if (!TextUtils.isEmpty(dto.getDeptDesc())) {
                        arrow.setVisibility(View.VISIBLE);

                        if (vo.isShowMore) {
                            arrow.setBackgroundResource(R.drawable.arrow_up);
                            value2.setMaxLines(999);
                        } else {
                            arrow.setBackgroundResource(R.drawable.arrow_down);
                            value2.setMaxLines(2);
                        }
                    } else {
                        arrow.setVisibility(View.GONE);
                    }

                    View more = vh.get(R.id.more);
                    // A new listener is set on each bind and captures vo_, so a recycled row view
                    // toggles the item it currently shows, not the one it first displayed.
                    more.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            vo_.setShowMore(!vo_.isShowMore());
                            // Redraws all rows so that getView reapplies the arrow and line limit
                            // from the toggled flag.
                            la.notifyDataSetChanged();
                        }
                    });

                    return view;
                }
            }, list, DisFinalActivity.this, R.layout.item_idaozhen_final);

            lv.setAdapter(la);

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The position is used directly as an index into list, so rows and list
                    // entries must stay in the same order.
                    final DeptDto dto = list.get(position).getDto();
                    Intent intent1 = new Intent(DisFinalActivity.this, NXDoctorScheduleActivity.class);
                    if (!TextUtils.isEmpty(dto.getDeptName())) {
                        intent1.putExtra("deptName", dto.getDeptName());
                    }
                    // Numeric ids are turned into strings by concatenating with "", so the
                    // schedule screen receives String extras; for example, deptId 12 becomes "12".
                    intent1.putExtra("deptId", dto.getDeptId() + "");
                    intent1.putExtra("hospId", NioxApplication.HOSPITAL_ID + "");
                    intent1.putExtra("hisDeptId", dto.getHisDeptId() + "");
                    intent1.putExtra("hospName", NioxApplication.HOSPITAL_NAME);
                    // fromHosp is passed through from this activity's own intent and defaults to
                    // false.
                    intent1.putExtra("fromHosp", getIntent().getBooleanExtra("fromHosp", false));
                    startActivity(intent1);
                }
            });
        }

        goNet();
    }

    @OnClick(R.id.back)
    private void onViewClick(View view) {
        switch (view.getId()) {
        case R.id.back:
            finish();
            break;
        default:
            break;
        }
    }

    private void goNet() {
        if (id != -1) {
            showWaitingDialog();
            // The request runs on a new thread, and the callbacks below are observed on the main
            // thread, where the dialog, list and la can be touched.
            Observable.create(new Observable.OnSubscribe<GetDeptsBySymptomResp>() {

                @Override
                public void call(Subscriber<? super GetDeptsBySymptomResp> subscriber) {
                    try {
                        GetDeptsBySymptomReq req = new GetDeptsBySymptomReq();
                        // A non-numeric HOSPITAL_ID makes parseInt throw; the catch below turns
                        // this into onError and a toast.
                        req.setHospitalId(Integer.parseInt(NioxApplication.HOSPITAL_ID));
                        req.setSymptomId(id);
                        GetDeptsBySymptomResp resp = nioxApi.getDeptsBySymptom(req);

                        if (null != resp) {
                            RespHeader respHeader = resp.getHeader();

                            // Only a header status of 0 counts as success. A null response, a null
                            // header or a non-zero status ends with onCompleted alone, so the
                            // dialog closes, the list keeps its old rows and no toast is shown.
                            if (null != respHeader && 0 == respHeader.getStatus()) {
                                // The isUnsubscribed checks stop results from being emitted to a
                                // subscription that has already been dropped.
                                if (!subscriber.isUnsubscribed()) {
                                    subscriber.onNext(resp);
                                    subscriber.onCompleted();
                                    return;
                                }
                            }
                        }

                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onCompleted();
                        }
                    } catch (Exception e) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onError(e);
                        }
                    }
                }
            }).subscribeOn(Schedulers.newThread()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GetDeptsBySymptomResp>() {

                        @Override
                        public void onCompleted() {
                            hideWaitingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideWaitingDialog();
                            // Any exception from the request, including the parse failure above,
                            // ends here as a generic network error toast.
                            Toast.makeText(DisFinalActivity.this.getApplicationContext(), getString(R.string.neterr),
                                    Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(GetDeptsBySymptomResp resp) {

                            List<DeptDto> l = resp.getDepts();
                            // The list is cleared before refilling, so a null depts list leaves
                            // the screen empty rather than showing the previous rows.
                            list.clear();

                            if (l != null) {
                                for (DeptDto dto : l) {
                                    NDeptDto dept = new NDeptDto();
                                    dept.setDto(dto);
                                    list.add(dept);
                                }
                            }

                            // Without this notification the ListView would keep drawing the rows
                            // from before the refill.
                            la.notifyDataSetChanged();
                        }
                    });
        }
    }

    /**
     * Pairs a department with per-row UI state; isShowMore starts false, so every row first
     * appears collapsed.
     */
    public class NDeptDto {

        private DeptDto dto;

        private boolean isShowMore;

        public boolean isShowMore() {
            return isShowMore;
        }

        public void setShowMore(boolean showMore) {
            isShowMore = showMore;
        }

        public DeptDto getDto() {
            return dto;
        }

        public void setDto(DeptDto dto) {
            this.dto = dto;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

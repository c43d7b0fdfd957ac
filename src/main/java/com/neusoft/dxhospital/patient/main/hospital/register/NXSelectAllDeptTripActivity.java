/*
 * Lists the departments passed in under the "third_dept" extra, and opens the next screen when a
 * row is tapped. onCreate injects the views and then calls init, which reads the hospital and
 * department extras before attaching TripAdapter. TripAdapter reads the activity's list field
 * directly. A tap opens the department introduction when isFromHospIntroduce is set, and the
 * doctor schedule otherwise. Either way it forwards the department and hospital ids, the
 * network-appointment flag and the fromHosp flag.
 */
package com.neusoft.dxhospital.patient.main.hospital.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.appointment.doctorSchedule.NXDoctorScheduleActivity;
import com.neusoft.dxhospital.patient.main.hospital.hospintroduce.departmentintroduce.NXDepartmentIntroduceActivity;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.telralor.api1.tf.resp.DeptDto;

import java.util.List;

public class NXSelectAllDeptTripActivity extends Activity {


    /**
     * The same key is used to read the flag from the incoming intent and to forward it to the next
     * screen.
     */
    private static final String KEY_ISNETAPPOINT = "isNetAppoint";
    /**
     * Key under which the tapped department's hisDeptId is forwarded.
     */
    private static final String HISDEPTID = "hisDeptId";
    @ViewInject(R.id.trip_dept)
    RecyclerView tripDept;
    @ViewInject(R.id.tv_dept)
    TextView tvDept;
    TripAdapter adapter;
    List<DeptDto> list;

    /**
     * This stays false when the extra is absent or the intent is null.
     */
    private boolean isNetAppoint = false;
    private String deptName;
    private String hospId;
    private String hospName;
    private boolean isFromHospIntroduce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_alldept_trip);
        // Injection must run before init, because init writes to tvDept and attaches the adapter
        // to tripDept.
        ViewUtils.inject(this);
        init();
    }

    /**
     * Bound through xUtils to the tv_close view; closing returns to the previous screen.
     */
    @OnClick({R.id.tv_close})
    public void OnClickListener(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                finish();
                break;
        }
    }

    /**
     * The list field must be set before setAdapter, because the adapter reads it for its item
     * count and rows.
     */
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            hospId = intent.getStringExtra("hospId");
            hospName = intent.getStringExtra("hospName");
            isNetAppoint = intent.getBooleanExtra(KEY_ISNETAPPOINT, false);
            isFromHospIntroduce = intent.getBooleanExtra("isFromHospIntroduce", false);
            // This is an unchecked cast of the Serializable extra to a list of DeptDto.
            list = (List<DeptDto>) intent.getSerializableExtra("third_dept");
            deptName = intent.getStringExtra("deptName");
            tvDept.setText(deptName);
        }
        tripDept.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TripAdapter();
        tripDept.setAdapter(adapter);
    }

    /**
     * Inner adapter that shares the activity's list and flags rather than holding its own copy.
     */
    class TripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(NXSelectAllDeptTripActivity.this).inflate(R.layout.item_dept_multi, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.dept_name.setText(list.get(position).getDeptName());
            // The divider line is shown on every row.
            myViewHolder.line.setVisibility(View.VISIBLE);
            myViewHolder.dept_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UmengClickAgentUtil.onEvent(NXSelectAllDeptTripActivity.this, R.string.choose_department_list);
                    DeptDto dto = list.get(position);
                    Intent intent;
                    // The introduction screen additionally receives the description and the title.
                    // Both branches then get the same common extras below.
                    if (isFromHospIntroduce) {
                        intent = new Intent(NXSelectAllDeptTripActivity.this, NXDepartmentIntroduceActivity.class);
                        intent.putExtra("desc", dto.getDeptDesc());
                        intent.putExtra("Title", dto.getDeptName());
                    } else {
                        intent = new Intent(NXSelectAllDeptTripActivity.this, NXDoctorScheduleActivity.class);
                    }
                    // deptName is added only when it is non-empty, so the next screen sees no
                    // extra at all rather than an empty string.
                    if (!TextUtils.isEmpty(dto.getDeptName())) {
                        intent.putExtra("deptName", dto.getDeptName());
                    }
                    // The ids are sent as strings; an id of 12 becomes "12".
                    intent.putExtra("deptId", "" + dto.getDeptId());
                    intent.putExtra("hospId", "" + dto.getHospId());
                    intent.putExtra(KEY_ISNETAPPOINT, isNetAppoint);
                    intent.putExtra(HISDEPTID, dto.getHisDeptId());
                    if (!TextUtils.isEmpty(hospName)) {
                        intent.putExtra("hospName", hospName);
                    }
                    // fromHosp is passed through from this activity's own intent, defaulting to
                    // false.
                    intent.putExtra("fromHosp", getIntent().getBooleanExtra("fromHosp", false));
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView dept_name;
            View line;

            public MyViewHolder(View view) {
                super(view);
                dept_name = (TextView) view.findViewById(R.id.dept_name);
                line = view.findViewById(R.id.line);
            }
        }
    }
}

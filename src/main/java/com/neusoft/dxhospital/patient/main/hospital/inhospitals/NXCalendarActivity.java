/*
 * Shows an inpatient's daily fee dates as a list, loads them from the server on creation, and
 * hands the tapped date back. onCreate reads the patient, hospital, inpatient record and currently
 * displayed day from the launching intent. callGetInpatientFeeListApi then runs the request in the
 * background and builds or refreshes the NXCalendarMonthsAdapter on the UI thread. A tap opens
 * NXInHospitalExpensesActivity with the chosen day when the "cameFrom" flag was true; otherwise it
 * returns the day to the caller with result code 7. A later result code 15 carries a new display
 * day back into the adapter.
 */
package com.neusoft.dxhospital.patient.main.hospital.inhospitals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetInpatientFeeListResp;
import com.telralor.api1.tf.resp.InpatientDailyFee;
import com.telralor.api1.tf.resp.InpatientInfo;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * @类描述：住院费用日历View
 */
public class NXCalendarActivity extends NXBaseActivity implements AdapterView.OnItemClickListener {

    @ViewInject(R.id.list_fee_dates)
    private ListView listFeeDates;
    /**
     * True when the "cameFrom" extra was set; onItemClick uses it to choose between opening the
     * expenses screen and returning a result.
     */
    private boolean fromDischarged;
    private String clickedDate = null;
    private NXCalendarMonthsAdapter adapter = null;
    private List<InpatientDailyFee> dailyFees = null;
    private String currentDate = null;
    private Intent intent = null;
    private long patientId = 0;
    private int hospId = 0;
    private InpatientInfo info = null;
    private long recordId = 0L;//住院 recordId

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fee_dates);
        ViewUtils.inject(this);
        intent = getIntent();
        fromDischarged = intent.getBooleanExtra("cameFrom", false);
        currentDate = intent.getStringExtra("keyDisplayDay");
        // The adapter is still null here, so the list gets its real adapter only once the fee list
        // has loaded.
        listFeeDates.setAdapter(adapter);
        listFeeDates.setOnItemClickListener(this);

        // Missing extras default to -1 and are sent to the server as they are.
        patientId = intent.getLongExtra("keyPatientId", -1);
        hospId = intent.getIntExtra("keyHospId", -1);
        info = (InpatientInfo) intent.getSerializableExtra("keyInpatientInfo");
        // A missing InpatientInfo, a null record id or a non-numeric one all land in the catch,
        // leaving recordId at -1.
        try{
            recordId = Long.parseLong(info.getRecordId());
        }catch (Exception e){
            recordId = -1;
        }

        callGetInpatientFeeListApi();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 15 is handled, and it takes the new display day from data. setData ignores
        // that day unless it is one of the loaded fee dates.
        switch (resultCode) {
            case 15:
                currentDate = data.getStringExtra("keyDisplayDay");
                if (adapter != null) {
                    adapter.setData(currentDate);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page tracking under the activity's name resource; onPause ends it with the same
        // string.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.nx_calendar_activity));
        // Redraws the rows on return so they reflect any date change made while away.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_calendar_activity));
    }

    @OnClick({R.id.back_select_date})
    public void calendarOnClick(View view) {
        switch (view.getId()) {
            case R.id.back_select_date:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter maps the row position straight into its sorted fee date list, so position 0
        // is the first date in descending order.
        clickedDate = adapter.listItemClicked(position);
        adapter.setData(clickedDate);
        // Reuses the launching intent, so the patient, hospital and inpatient extras travel on
        // unchanged with the chosen day added.
        Intent intent = getIntent();
        intent.putExtra("keyDisplayDay", clickedDate);
        if (fromDischarged) {
            intent.setClass(this, NXInHospitalExpensesActivity.class);
            startActivityForResult(intent, 0);
        } else {
            setResult(7, intent);
            finish();
        }
    }

    public void callGetInpatientFeeListApi() {
        showWaitingDialog();
        // The task name matches the public method getInpatientFeeList below. The dialog is hidden
        // for any outcome, while a null result, another type or a non-zero header status leaves
        // the list as it was.
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "getInpatientFeeList", new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                NXCalendarActivity.this.hideWaitingDialog();
                final Object result = scheduler.getResult();
                if (result != null && result instanceof GetInpatientFeeListResp) {
                    final GetInpatientFeeListResp resp = (GetInpatientFeeListResp) result;
                    RespHeader header = resp.getHeader();
                    if (header != null && header.getStatus() == 0) {
                        // Adapter and list changes happen on the UI thread. The first success
                        // creates the adapter and sets it on the list; later ones replace its data
                        // in place.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dailyFees = resp.getDailyFees();
                                if (adapter == null) {
                                    adapter = new NXCalendarMonthsAdapter(NXCalendarActivity.this, dailyFees, currentDate);
                                    listFeeDates.setAdapter(adapter);
                                } else {
                                    adapter.setData(dailyFees, currentDate);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            }
        });
        builder.execute();
    }

    /**
     * Requests the fee list for the patient, hospital and inpatient record read in onCreate.
     */
    public GetInpatientFeeListResp getInpatientFeeList(){
        return nioxApi.getInpatientFeeList(patientId, hospId, recordId);
    }

}

/*
 * Shows a patient's bound medical cards (mode 1) or in-hospital numbers (mode 2) in one list,
 * chosen by the int extra MODE and scoped by the long extra PATIENTID. The list is loaded through
 * a TaskScheduler job named "getMedCards", and on a success status the response goes to
 * setBindCardList on the UI thread. setBindCardList builds an NXMyMedCardsAdapter in the same
 * mode, or shows the empty message instead. Tapping a row reads that row's DTO and opens either
 * NXBindMedCardActivity or NXInHospitalCardActivity with the row's fields as extras. onResume runs
 * the load again each time the screen comes back to the front.
 */
package com.neusoft.dxhospital.patient.main.user.mymedcards;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.inhospitals.NXInHospitalCardActivity;
import com.neusoft.dxhospital.patient.main.hospital.register.NXBindMedCardActivity;
import com.telralor.api1.tf.resp.GetMedCardsResp;
import com.telralor.api1.tf.resp.InpatientCardDto;
import com.telralor.api1.tf.resp.MedCardDto;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

public class NXMyMedCardsActivity extends NXBaseActivity {
    /**
     * Intent extra keys that callers use to start this screen; PATIENTNAME is read only in mode 2.
     */
    public static final String PATIENTID = "patientId";
    public static final String MODE = "mode";
    public static final String PATIENTNAME = "patientName";
    public static final String INPATIENTNO = "inpatientNo";
    private static final String TAG = "NXMyMedCardsActivity";

    @ViewInject(R.id.lv_bind_med_card_list) private ListView lvBindMedCardList;
    @ViewInject(R.id.tv_no_content) private TextView tvNoContent;
    @ViewInject(R.id.tv_title) private TextView tvTitle;
    private String patientName;

    LogUtils logUtils = LogUtils.getLog();

    /**
     * Both stay at -1 when the intent carries no extras; the request is then sent with patientId
     * -1, and neither title branch runs.
     */
    private long patientId = -1;
    private int mode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_medcards);
        ViewUtils.inject(this);

        init();
    }

    /**
     * tv_right is bound here too but goes to the default branch, so tapping it does nothing.
     */
    @OnClick({ R.id.layout_previous, R.id.tv_right })
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.layout_previous:
                finish();
                break;
            default:
                break;
        }
    }

    private void init() {
        Intent intent = this.getIntent();
        if (intent != null) {
            patientId = intent.getLongExtra(PATIENTID, -1);
            mode = intent.getIntExtra(MODE, -1);
        }
        // mode 1: medical cards, mode 2: in-hospital numbers
        if (1 == mode) {
            tvTitle.setText(getResources().getString(R.string.my_med_cards));
            tvNoContent.setText(getResources().getString(R.string.no_medcard_message));
        } else if (2 == mode) {
            tvTitle.setText(getResources().getString(R.string.my_inhospital_number));
            tvNoContent.setText(getResources().getString(R.string.no_inhospital_message));
            patientName = getIntent().getStringExtra(PATIENTNAME);
        }
        lvBindMedCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (1 == mode) {
                    // The cast holds because the adapter was built with the same mode, so in mode
                    // 1 getItem returns MedCardDto rows.
                    MedCardDto dto = (MedCardDto) parent.getItemAtPosition(position);
                    if (dto != null) {
                        Intent intent = new Intent();
                        intent.setClass(NXMyMedCardsActivity.this, NXBindMedCardActivity.class);
                        if (!TextUtils.isEmpty(dto.getHospId())) {
                            logUtils.d(TAG, dto.getHospId() + " :hospId in NXMyMedCardsActivity");
                            // hospId must be numeric text; Integer.parseInt throws
                            // NumberFormatException otherwise, and the tap then crashes.
                            intent.putExtra("hospId", Integer.parseInt(dto.getHospId()));
                        }
                        if (!TextUtils.isEmpty(dto.getHospName())) {
                            intent.putExtra("hospName", dto.getHospName());
                        }
                        if (!TextUtils.isEmpty(dto.getCardNo())) {
                            intent.putExtra("card_no", dto.getCardNo());
                        }
                        if (!TextUtils.isEmpty(dto.getPatientId())) {
                            // This is sent as an Integer extra, while this screen reads its own
                            // patientId as a long.
                            intent.putExtra("patientId", Integer.valueOf(dto.getPatientId()));
                        }
                        // A card with a mark number opens the bind screen with from_type 2 plus
                        // the mark fields; a card without one uses from_type 0.
                        if (!TextUtils.isEmpty(dto.getMarkNo())) {
                            intent.putExtra("mark_no", dto.getMarkNo());
                            intent.putExtra("from_type", 2);
                            if (!TextUtils.isEmpty(dto.getMarkTypeName())) {
                                intent.putExtra("mark_type_name", dto.getMarkTypeName());
                            }
                            if (!TextUtils.isEmpty(dto.getMarkTypeId())) {
                                intent.putExtra("mark_type_id", dto.getMarkTypeId());
                            }
                        } else {
                            intent.putExtra("from_type", 0);
                        }
                        intent.putExtra("from_med", true);
                        startActivityForResult(intent, 0);
                    }
                } else if (2 == mode) {
                    InpatientCardDto dto = (InpatientCardDto) parent.getItemAtPosition(position);
                    if (dto != null) {
                        Intent intent = new Intent(NXMyMedCardsActivity.this, NXInHospitalCardActivity.class);
                        intent.putExtra("MODE", 3);
                        if (!TextUtils.isEmpty(dto.getInpatientNo())) {
                            intent.putExtra("inpatientNo", dto.getInpatientNo());
                        }
                        if (!TextUtils.isEmpty(dto.getHospId())) {
                            intent.putExtra("keyHospId", Integer.parseInt(dto.getHospId()));
                        }
                        if (!TextUtils.isEmpty(dto.getHospName())) {
                            intent.putExtra("keyHospName", dto.getHospName());
                        }
                        if (!TextUtils.isEmpty(dto.getPatientId())) {
                            // Unlike the mode 1 branch, the patient id goes out as a long under
                            // keyPatientId.
                            intent.putExtra("keyPatientId",
                                    Long.parseLong(dto.getPatientId()));
                        }
                        // The screen opens only when a patient name came in with the intent;
                        // without one, tapping an in-hospital row does nothing.
                        if (!TextUtils.isEmpty(patientName)) {
                            intent.putExtra("keyPatientName", patientName);
                            startActivityForResult(intent, 0);
                        }
                    }
                }
            }
        });
        callMedCardsApi();
    }

    /**
     * Results from the opened screens are not read here; the list is fetched again in onResume
     * instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the waiting dialog, then runs the "getMedCards" task, a name matching the public
     * getMedCards method below. The result listener hides the dialog whether or not a usable
     * response arrived.
     */
    public void callMedCardsApi() {
        showWaitingDialog();
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "getMedCards",
                new TaskScheduler.OnResultListener() {
                    @Override
                    public void onResultCreated(TaskScheduler scheduler) {
                        Object object = scheduler.getResult();
                        if (object instanceof GetMedCardsResp) {
                            final GetMedCardsResp result = (GetMedCardsResp) object;
                            // Only status 0 updates the list; any other status, or a result that
                            // is not a GetMedCardsResp, leaves the current list and empty text
                            // unchanged.
                            if (result.getHeader().getStatus() == 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setBindCardList(result);
                                    }
                                });
                            }
                        }
                        hideWaitingDialog();
                    }
                });
        builder.execute();
    }

    private void setBindCardList(GetMedCardsResp result) {
        // A new adapter is built on every successful load, so each refresh replaces the rows the
        // list had before.
        NXMyMedCardsAdapter adapter = new NXMyMedCardsAdapter(this, result.getMedCards(), result.getInpatientCards(),
                lvBindMedCardList, mode);
        logUtils.d(TAG, "result.getMedCardSize = " + result.getMedCardsSize() + "  result.getInpatientCardSize = "
                + result.getInpatientCardsSize());
        // Only the list for the current mode decides what is shown. For example, in mode 2 with 3
        // medical cards and 0 inpatient cards, the empty message is shown and the list is hidden.
        if (1 == mode && result.getMedCardsSize() > 0) {
            tvNoContent.setVisibility(View.GONE);
            lvBindMedCardList.setVisibility(View.VISIBLE);
            lvBindMedCardList.setAdapter(adapter);
        } else if (2 == mode && result.getInpatientCardsSize() > 0) {
            tvNoContent.setVisibility(View.GONE);
            lvBindMedCardList.setVisibility(View.VISIBLE);
            lvBindMedCardList.setAdapter(adapter);
        } else {
            tvNoContent.setVisibility(View.VISIBLE);
            lvBindMedCardList.setVisibility(View.GONE);
        }

    }

    public GetMedCardsResp getMedCards() {
        // Sends the patient id from the intent and the current mode, so one call returns the data
        // for either list.
        return nioxApi.getMedCards(patientId, -1, mode);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics session and page that onResume started, so each start/end pair
        // matches.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_my_med_cards_activity));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.nx_my_med_cards_activity));
        // On first launch init has already started a load, so this issues a second request. When
        // returning from a card screen, it picks up any bind changes.
        callMedCardsApi();
    }

}

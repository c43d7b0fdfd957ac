/*
 * Loads the user's patients for the hospital set in NioxApplication, picks one and shows its data
 * in a two-page pager with a tab header. onCreate starts callQueryPatientsApi, whose result
 * listener chooses a default patient and passes it to handlePatientData. handlePatientData either
 * starts a binding request through callGetDictDataApi when the card or papers number is missing,
 * or stores patientId and refreshes both fragments, creating them and the pager the first time.
 * Results coming back from the patient-select and add-patient screens rerun the query through
 * onActivityResult.
 */
package com.neusoft.dxhospital.patient.main.hospital.check;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.NXHospServiceCode;
import com.neusoft.dxhospital.patient.main.treatment.selectpatient.NXSelectPatientActivity;
import com.neusoft.dxhospital.patient.main.user.myappointment.NXMyAppointmentActivity;
import com.neusoft.dxhospital.patient.main.user.register.NXAddPatientActivity;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetPatientsResp;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.TaskScheduler;

import java.util.ArrayList;
import java.util.List;

public class NXMyCheckListActivity extends NXBaseActivity {

    @BindView(R.id.tv_own_register_check)
    TextView tvOwnRegisterCheck;
    @BindView(R.id.view_own_register_check)
    View viewOwnRegisterCheck;
    @BindView(R.id.tv_doctor_advice)
    TextView tvDoctorAdvice;
    @BindView(R.id.view_doctor_advice)
    View viewDoctorAdvice;
    @BindView(R.id.viewpager)
    ViewPager pager;
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.layout_right)
    RelativeLayout layoutRight;

    /**
     * Both fragments stay null until the first patient passes the binding checks in
     * handlePatientData; that null state is what tells handlePatientData to call pagerInit instead
     * of refreshing.
     */
    private SelectCheckProjectFragment leftFragment;
    private CheckGroupFragment rightFragment;

    /**
     * The pager adapter keeps this same list, so page order here is page index: 0 is leftFragment
     * (OWN_REGISTER) and 1 is rightFragment (DOCTOR_ADVICE).
     */
    private ArrayList<Fragment> viewContainter = new ArrayList<Fragment>();
    private Context mContext;
    private static final int OWN_REGISTER = 0;
    private static final int DOCTOR_ADVICE = 1;
    private int hospId;
    private String hospName;
    private String defaultPatientId;

    /**
     * Id of the patient whose data the fragments currently show; set only once handlePatientData
     * gets past every binding check.
     */
    private String patientId;
    /**
     * Reset to false before each search of the patient list, so an earlier match cannot hide a
     * later miss.
     */
    private boolean findPatient = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_check_list);
        ButterKnife.bind(this);

        // The hospital id and name come from application-wide values rather than the intent, and
        // are passed on to the patient query and to binding requests.
        mContext = this;
        // 医院id直接从NioxApplication 中获取
        hospId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
        hospName = NioxApplication.HOSPITAL_NAME;

        // The pager is not built here; it waits until the first query returns a usable patient.
        callQueryPatientsApi();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 17 is the add-patient screen opened when the patient list is empty; result 33
        // only resets the title to the add-patient prompt.
        if (requestCode == 17 && resultCode == 33) {
            textTitle.setText(getString(R.string.add_patient));
        }
        // Result 32 from the add-patient screen queries again, so a newly added patient can be
        // loaded.
        if (requestCode == 17 && resultCode == 32) {
            callQueryPatientsApi();
        }
        // Result codes 1 to 4 query again whatever the request code, including the patient-select
        // screen opened with request 0. Activity.RESULT_OK is -1, so it never matches here.
        switch (resultCode){
            case 1:
            case 2:
            case 3:
            case 4:
                callQueryPatientsApi();
                break;
        }

    }

    /**
     * Both fragments get the same Bundle, so they start with the same patientId. Because
     * handlePatientData calls this only while both fragments are null, the list and the listener
     * are set up once.
     */
    private void pagerInit(){
        leftFragment = new SelectCheckProjectFragment();
        rightFragment = new CheckGroupFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("patientId",patientId);
        leftFragment.setArguments(mBundle);
        rightFragment.setArguments(mBundle);
        viewContainter.add(leftFragment);
        viewContainter.add(rightFragment);

        pager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), viewContainter));
        pager.setCurrentItem(0);
        // Page changes only recolor the two tab labels and their underlines; the fragments are not
        // reloaded when the page changes.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                switch (arg0) {
                    case OWN_REGISTER:
                        tvDoctorAdvice.setTextColor(getResources().getColor(R.color.text_medium_color));
                        viewDoctorAdvice.setBackgroundColor(getResources().getColor(R.color.white));
                        tvOwnRegisterCheck.setTextColor(getResources().getColor(R.color.primary_color));
                        viewOwnRegisterCheck.setBackgroundColor(getResources().getColor(R.color.primary_color));
                        break;
                    case DOCTOR_ADVICE:
                        tvOwnRegisterCheck.setTextColor(getResources().getColor(R.color.text_medium_color));
                        viewOwnRegisterCheck.setBackgroundColor(getResources().getColor(R.color.white));
                        tvDoctorAdvice.setTextColor(getResources().getColor(R.color.primary_color));
                        viewDoctorAdvice.setBackgroundColor(getResources().getColor(R.color.primary_color));
                        break;
                }
            }
        });
    }
    //查询就诊人信息
    // /////////queryPatients/////////////////
    public void callQueryPatientsApi() {
        // The waiting dialog is hidden first thing in the result listener, before any early
        // return, so a null result or a bad header does not leave it showing.
        showWaitingDialog();
        // The task name matches the queryPatients method below, which supplies the GetPatientsResp
        // this listener checks.
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "queryPatients",
                null, new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                hideWaitingDialog();
                Object result = scheduler.getResult();
                if (result == null) {
                    return;
                }
                if (result instanceof GetPatientsResp) {
                    GetPatientsResp queryPatientsResp = (GetPatientsResp) result;
                    RespHeader header = queryPatientsResp.getHeader();
                    if (header == null) {
                        return;
                    }
                    // Only a header status of 0 is handled; any other status leaves the screen as
                    // it was.
                    if (header.getStatus() == 0) {
                        List<PatientDto> patientDtos = queryPatientsResp.getPatients();
                        if (patientDtos == null || patientDtos.size() == 0) {
                            // resultCode is not declared in this class. When it equals RESULT_OK,
                            // the add-patient screen opens with request 17, whose results
                            // onActivityResult handles. Otherwise only the title changes to the
                            // add-patient prompt.
                            if(resultCode==Activity.RESULT_OK){
                                Intent intent = new Intent();
                                intent.setClass(mContext, NXAddPatientActivity.class);
                                startActivityForResult(intent, 17);
                            }else{
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        textTitle.setText(getString(R.string.add_patient));
                                    }
                                });
                            }
                            return;
                        }
                        // The stored default patient id is read with an empty-string default. An
                        // empty value means none is stored yet, so the first patient in the list
                        // becomes the default and is saved.
                        defaultPatientId = NXThriftPrefUtils.getPatientId(getApplicationContext(),"");
                        if(defaultPatientId.equals("")){
                            defaultPatientId = patientDtos.get(0).getPatientId();
                            NXThriftPrefUtils.putPatientId(getApplicationContext(),defaultPatientId);
                        }
                        findPatient=false;
                        for (PatientDto patientDto:patientDtos) {
                            if(patientDto.getPatientId().equals(defaultPatientId)){
                                // Setting the flag skips the fallback below; findPatient is reset
                                // before each search.
                                findPatient=true;
                                handlePatientData(patientDto);
                                break;
                            }
                        }
                        // If the stored id matches no returned patient, the first patient is shown
                        // instead. That fallback id is kept in the field but not written back to
                        // preferences.
                        if(!findPatient){
                            defaultPatientId = patientDtos.get(0).getPatientId();
                            handlePatientData(patientDtos.get(0));
                        }
                    }
                }
            }
        });
        builder.execute();
    }

    /**
     * Passes hospId together with the fixed -1L and empty-string arguments shown; the result is
     * read in callQueryPatientsApi's listener.
     */
    public GetPatientsResp queryPatients() {
        return nioxApi.queryPatients(-1L, "", "", hospId);

    }

    /**
     * 设置标题中的就诊人姓名，并检查就诊卡和证件号的关联情况
     *
     * @param patientDto
     */

    private void handlePatientData(final PatientDto patientDto) {
        // Runs on the UI thread because it updates the title and the fragments, and it can be
        // called from the task's result listener.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The title shows the patient name before any check runs, so it is updated even
                // when a binding request stops the rest of this method.
                textTitle.setText(String.format(getString(R.string.patient_title), patientDto.getName()));
                // 1、医院支持绑定就诊卡时不录证件号
                if(isChildAndHospSuppRegWithoutPaperNo()){

                    // The last argument to callGetDictDataApi selects what must be bound: 3 when
                    // both card and papers number are empty, 2 when only the card is empty, 1 when
                    // only the papers number is empty. For example, cardNo "" with papersNo "123"
                    // fails the first test and passes the second, giving 2. When the hospital
                    // supports binding without a papers number and isChild is not "0", only a
                    // missing card is checked.
                    if("0".equals(patientDto.getIsChild())){
                        //判断卡和证件号是否同时为空
                        if(TextUtils.isEmpty(patientDto.getCardNo()) && TextUtils.isEmpty(patientDto.getPapersNo())){
                            try {
                                callGetDictDataApi(hospId, hospName, Long.parseLong(patientDto.getPatientId()),
                                        patientDto.getName(), 3,patientDto);//绑定病历卡或证件号
                            } catch (Exception e) {
                                // Any exception, including a patient id that Long.parseLong cannot
                                // parse, is caught here. The method still returns, so the
                                // fragments are not refreshed for this patient.
                                System.out.println();
                            }
                            return;
                        }
                        // 判断卡是否关联
                        if (TextUtils.isEmpty(patientDto.getCardNo())) {
                            try {
                                callGetDictDataApi(hospId, hospName, Long.parseLong(patientDto.getPatientId()),
                                        patientDto.getName(), 2,patientDto);//绑定病历卡
                            } catch (Exception e) {
                                System.out.println();
                            }
                            return;
                        }
                        //判断证件号是否关联
                        if (TextUtils.isEmpty(patientDto.getPapersNo())) {
                            try {
                                callGetDictDataApi(hospId, hospName, Long.parseLong(patientDto.getPatientId()),
                                        patientDto.getName(), 1,patientDto);//绑定病历证件号
                            } catch (Exception e) {
                                System.out.println();
                            }
                            return;
                        }
                    }
                    else{
                        //判断卡是否关联
                        if (TextUtils.isEmpty(patientDto.getCardNo())) {
                            try {
                                callGetDictDataApi(hospId, hospName, Long.parseLong(patientDto.getPatientId()),
                                        patientDto.getName(), 2,patientDto);//绑定病历卡
                            } catch (Exception e) {
                                System.out.println();
                            }
                            return;
                        }
                    }

                }
                //2、医院不支持，卡和证件号都需关联
                else{
                    //判断卡和证件号是否同时为空
                    if(TextUtils.isEmpty(patientDto.getCardNo()) && TextUtils.isEmpty(patientDto.getPapersNo())){
                        try {
                            callGetDictDataApi(hospId, hospName, Long.parseLong(patientDto.getPatientId()),
                                    patientDto.getName(), 3,patientDto);//绑定病历卡或证件号
                        } catch (Exception e) {
                            System.out.println();
                        }
                        return;
                    }
                    // 判断卡是否关联
                    if (TextUtils.isEmpty(patientDto.getCardNo())) {
                        try {
                            callGetDictDataApi(hospId, hospName, Long.parseLong(patientDto.getPatientId()),
                                    patientDto.getName(), 2,patientDto);//绑定病历卡
                        } catch (Exception e) {
                            System.out.println();
                        }
                        return;
                    }
                    //判断证件号是否关联
                    if (TextUtils.isEmpty(patientDto.getPapersNo())) {
                        try {
                            callGetDictDataApi(hospId, hospName, Long.parseLong(patientDto.getPatientId()),
                                    patientDto.getName(), 1,patientDto);//绑定病历证件号
                        } catch (Exception e) {
                            System.out.println();
                        }
                        return;
                    }
                }

                // This point is reached only when no binding request was made, so patientId
                // changes only for patients that pass the checks.
                patientId = patientDto.getPatientId();
                if (leftFragment != null) {
                    leftFragment.callGetTCTargetsApi(patientId);
                }
                if (rightFragment != null) {
                    // This parse is not inside a try, unlike the ones above, so a non-numeric
                    // patient id would throw here.
                    rightFragment.getRecipes(Long.parseLong(patientId));
                }
                // Both fragments null means this is the first patient shown, so the pager is built
                // with the patientId just set.
                if (leftFragment == null && rightFragment == null) {
                    pagerInit();
                }
            }

        });
    }
    //判断医院是否支持绑定就诊卡时不录证件号
    private boolean isChildAndHospSuppRegWithoutPaperNo(){
        // Depends only on whether the service code is supported for hospId; nothing about the
        // patient is checked here.
        boolean isSuportRegUnderAge = NXHospServiceCode.BIND_MED_CARD_WITHOUT_PAPER_NO.isSupport(hospId);
        return isSuportRegUnderAge;
    }
    /**
     * Pages come from the list passed in, so the count and order follow viewContainter.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> list;

        public MyFragmentPagerAdapter(FragmentManager fm,
                                      ArrayList<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int arg0) {
            return list.get(arg0);
        }

    }
    /**
     * Tapping the title opens patient selection with request 0. Its result codes 1 to 4 make
     * onActivityResult run the patient query again.
     */
    @OnClick({R.id.layout_back, R.id.text_title,R.id.order_layout,R.id.tv_own_register_check,R.id.tv_doctor_advice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.text_title:
                startActivityForResult(new Intent(mContext, NXSelectPatientActivity.class), 0);
                break;
            case R.id.order_layout:
                // Records the analytics event before opening the appointment list.
                UmengClickAgentUtil.onEvent(mContext,R.string.mine_my_appointment);
                Intent intent = new Intent();
                intent.setClass(mContext, NXMyAppointmentActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_own_register_check:
                // Selecting a page this way also fires onPageSelected, which recolors the tabs.
                pager.setCurrentItem(OWN_REGISTER);
                break;
            case R.id.tv_doctor_advice:
                pager.setCurrentItem(DOCTOR_ADVICE);
                break;
        }
    }

}

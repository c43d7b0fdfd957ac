/*
 * Loads a hospital's registration guide text and shows it, or an empty-state layout when there is
 * no text. onCreate injects the views and runs init, which reads hospId from the intent, shows a
 * waiting dialog, sets the title and hands the name getGuide to a TaskScheduler. The result
 * listener hides the dialog. For a GetGuideResp or GetHospResp whose header status is 0, it passes
 * the guide or description text to setPage, which switches views on the UI thread. Any other
 * result or status only hides the dialog and leaves the views as the layout defined them.
 */
package com.neusoft.dxhospital.patient.main.treatment.outpatientexplian;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.telralor.api1.tf.resp.GetGuideResp;
import com.telralor.api1.tf.resp.GetHospResp;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

public class NXTreatmentGuidelinesActivity extends NXBaseActivity {
    /**
     * Intent extra key that init reads as a boolean defaulting to false.
     */
    public final static String HOSP_DESC_IS_SHOW="hospDescIsShow";
    private static final String TAG = "NXTreatmentGuidelinesActivity";

    /**
     * This scroll view and layoutHaveNoGuide work as a pair: setPage always makes one visible and
     * the other gone.
     */
    @ViewInject( R.id.scrollView )
    private ScrollView scaleScrollView;
    @ViewInject(R.id.tv_title)
    private TextView tvTitle;
    @ViewInject(R.id.tv_guide)
    private TextView tvGuide;
    @ViewInject(R.id.layout_have_no_guide)
    private RelativeLayout layoutHaveNoGuide;

    /**
     * Hospital id passed to nioxApi.getGuide and nioxApi.getHosp. It is -1 when the launching
     * intent lacks the extra.
     */
    private int hospId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treatment_guid);

        ViewUtils.inject(this);
        try {
            init();
        }catch (Exception e){
        }
    }

    private void init() {
        Intent intent =  getIntent();
        boolean isShowHospDesc =false;
        if (intent!=null){
            isShowHospDesc = intent.getBooleanExtra(HOSP_DESC_IS_SHOW, false);
            hospId = intent.getIntExtra("hospId", -1);

        }
        // The dialog opened here is hidden at the start of the result listener in callGetGuideApi,
        // whatever the result.
        showWaitingDialog();

        tvTitle.setText(getString(R.string.registration_title));

        callGetGuideApi("getGuide");
    }

    @OnClick( {R.id.layout_previous} )
    public void onClick( View v ) {
        switch (v.getId()) {
            case R.id.layout_previous :
                finish();
                break;
        }
    }

    LogUtils logUtils = LogUtils.getLog();

    /**
     * thisMethod is the name handed to the scheduler. init passes getGuide, which matches the
     * public method of that name below.
     */
    public void callGetGuideApi(String thisMethod){
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this,thisMethod, new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler mTaskScheduler) {
                //隐藏请求框
                hideWaitingDialog();
                Object obj = mTaskScheduler.getResult();
                // 返回结果可能是GetGuideResp或GetHospResp，均显示对应文本
                if(obj instanceof  GetGuideResp) {

                    GetGuideResp getGuideResp = (GetGuideResp) mTaskScheduler.getResult();
                    // A missing header or a nonzero status skips setPage, so nothing changes on
                    // screen except that the dialog is hidden.
                    if (getGuideResp.getHeader() != null && getGuideResp.getHeader().getStatus() == 0) {
                        setPage(getGuideResp.getGuide());
                    }

                }
                if(obj instanceof  GetHospResp){

                    GetHospResp getHospResp = (GetHospResp)mTaskScheduler.getResult();
                    if (getHospResp.getHeader() != null && getHospResp.getHeader().getStatus() == 0) {
                        setPage(getHospResp.getDesc());
                    }

                }


            }
        });
        builder.execute();
    }

    /**
     * Runs through runOnUiThread because it touches views. A null or empty string clears tvGuide
     * and shows the no-guide layout; any other text goes into tvGuide inside the visible scroll
     * view.
     */
    private void setPage(final String str){
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(  !TextUtils.isEmpty(str)) {
                        tvGuide.setText(str);
                        scaleScrollView.setVisibility(View.VISIBLE);
                        layoutHaveNoGuide.setVisibility(View.GONE);
                    }else{
                        tvGuide.setText("");
                        scaleScrollView.setVisibility(View.GONE);
                        layoutHaveNoGuide.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                    }
                }

            }
        });
    }

    public GetGuideResp getGuide(){

        logUtils.d(TAG,hospId +" :hospId in getGuide in NXTreatmentGuidelinesActivity");

        return  nioxApi.getGuide(hospId);
    }

    public GetHospResp getHosp(){

        logUtils.d(TAG,hospId +" :hospId in getHosp in NXTreatmentGuidelinesActivity");
        return  nioxApi.getHosp(hospId);
    }

    @Override
    protected void onPause() {
        super.onPause();

       MobclickAgent.onPause(this);
       MobclickAgent.onPageEnd(this.getString(R.string.nx_treatment_guidelines_activity));
    }

    @Override
    protected void onResume() {
        super.onResume();

       MobclickAgent.onResume(this);
       MobclickAgent.onPageStart(this.getString(R.string.nx_treatment_guidelines_activity));
    }
}

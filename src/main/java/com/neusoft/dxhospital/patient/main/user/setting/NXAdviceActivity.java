/*
 * Screen where a logged-in user types feedback and submits it. A send click checks login and
 * non-empty text, then callFeedbackApi shows a waiting dialog and runs a TaskScheduler whose
 * target is this activity and whose function is named "feedback". That method re-reads the text
 * box and calls nioxApi. The result listener closes the screen on status 0 and otherwise shows the
 * server message. onResume and onPause bracket the page for MobclickAgent analytics.
 */
package com.neusoft.dxhospital.patient.main.user.setting;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.telralor.api1.tf.resp.FeedbackResp;
import com.telralor.logic.utils.JPushUtil;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

public class NXAdviceActivity extends NXBaseActivity {

    @ViewInject(R.id.send)
    TextView send;
    @ViewInject(R.id.content)
    EditText content;
    String userId= NetServiceImplByThrift_App.getUserid();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);
        // Must run after setContentView so the @ViewInject fields and the @OnClick handler bind to
        // the inflated views; until then send and content are null.
        ViewUtils.inject(this);

        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // onPause ends the page with the same string resource, so each start is paired with a
        // matching end.
        MobclickAgent.onPageStart(getString(R.string.nx_advice_activity));
        NioxApplication.getInstance(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_advice_activity));
    }



    @OnClick({R.id.send, R.id.back_advice})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.send:
                String adviceContent = content.getText().toString();
                NioxApplication app = NioxApplication.getInstance(this);

                // Login is checked before the text, so a logged-out user sees the login prompt
                // even with an empty box.
                boolean isLogin=app.isLogin();
                if(isLogin==true){

                    // Only an exactly empty string is refused; text such as "  " passes and is
                    // submitted.
                    if (adviceContent.equals("")) {
                        Toast.makeText(this, R.string.feedback, Toast.LENGTH_SHORT).show();
                    } else {
                        callFeedbackApi(adviceContent);
                    }
                }else{
                    Toast.makeText(this, R.string.login, Toast.LENGTH_SHORT).show();
                }
                break;

            // Closes the screen without sending anything.
            case R.id.back_advice:

                finish();
                break;
            default: break;
        }
    }


    public void callFeedbackApi(final String feedback){
        // Hidden first thing in the result listener, so the dialog closes on every result,
        // including a null response.
        showWaitingDialog();
        TaskScheduler callFeedbackApiTS=new TaskScheduler();
        callFeedbackApiTS.setTarget(NXAdviceActivity.this);
        callFeedbackApiTS.setFunc("feedback");
        // No arguments are passed because feedback() takes none and reads the text box itself.
        callFeedbackApiTS.setArgs(null);
        callFeedbackApiTS.setOnResultListener(new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler ts) {
                hideWaitingDialog();
                FeedbackResp resp=(FeedbackResp) ts.getResult();
               if(resp!=null){
                   final int status=resp.getHeader().getStatus();
                   // Status 0 counts as success: the toast and finish run on the UI thread.
                   if(status==0){
                       runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               Toast.makeText(NXAdviceActivity.this, R.string.success_submit, Toast.LENGTH_SHORT).show();
                               finish();
                           }
                       });

                   }else {
                       // Any nonzero status shows the message carried in the response header.
                       Toast.makeText(NXAdviceActivity.this,resp.getHeader().getMsg(),Toast.LENGTH_SHORT).show();
                   }
               }else {
                   JPushUtil.showToast(resp.getHeader().getMsg(), NXAdviceActivity.this);
               }

            }
        });
        callFeedbackApiTS.execute();

    }

    public FeedbackResp feedback(){
        // The text is read when the task runs, not taken from the feedback parameter of
        // callFeedbackApi, so edits made after tapping send are what get submitted.
        String adviceContent = content.getText().toString();
        FeedbackResp resp=nioxApi.feedback(adviceContent,null);
        return resp;
    }



}

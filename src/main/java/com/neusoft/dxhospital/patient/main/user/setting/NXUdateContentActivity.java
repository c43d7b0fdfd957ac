/*
 * Shows a fixed update-content text and title, both taken from string resources. It reports page
 * start and end to the Umeng analytics agent on resume and pause. Tapping the back image closes
 * the screen.
 */
package com.neusoft.dxhospital.patient.main.user.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.umeng.analytics.MobclickAgent;

public class NXUdateContentActivity extends NXBaseActivity{
    @ViewInject(R.id.update)
    private TextView update;
    @ViewInject(R.id.actionbar_text1)
    private TextView actionbar_text1;
    @ViewInject(R.id.back_update)ImageView back_update;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatecontent);
        // Injection must come before the setText calls below, or the fields would still be null.
        ViewUtils.inject(this);

        update.setText(R.string.update_content_refresh);
        actionbar_text1.setText(R.string.update_content);

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The page name must match the one passed to onPageEnd in onPause so that each start and
        // end are paired.
        MobclickAgent.onPageStart(getString(R.string.nx_update_content_activity));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_update_content_activity));
    }
    @OnClick({R.id.back_update})
    public void onClick(View view){
        switch (view.getId()){
            case  R.id.back_update:
                finish();
                break;
        }
    }
}

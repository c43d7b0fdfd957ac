package com.neusoft.dxhospital.patient.main.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;

/**
 * One hospital announcement from the home page marquee. Extras in: "title", "content", "time".
 */
public class NXShowNoticeActivity extends NXBaseActivity {

    @ViewInject(R.id.normal_action_bar_title)
    private TextView tvBarTitle;
    @ViewInject(R.id.tv_title)
    private TextView tvTitle;
    @ViewInject(R.id.tv_time)
    private TextView tvTime;
    @ViewInject(R.id.tv_content)
    private TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_notice);
        ViewUtils.inject(this);
        tvBarTitle.setText(R.string.notice);
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvTime.setText(getIntent().getStringExtra("time"));
        tvContent.setText(getIntent().getStringExtra("content"));
    }

    @OnClick({R.id.layout_previous})
    public void onClick(View view) {
        finish();
    }
}

/*
 * Shows an announcement passed in the intent: a fixed bar title, then the announcement's title,
 * time and content, each taken straight from the extras. The time is reformatted first. The back
 * area closes the screen.
 */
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
        // The bar always shows the generic announcement label; the announcement's own title goes
        // in tvTitle.
        tvBarTitle.setText(R.string.announcement);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // yyyyMMdd from the server, shown as yyyy-MM-dd like the announcement list
        String time = getIntent().getStringExtra("time");
        // The first eight characters are split 4, 2 and 2 and joined with hyphens, and any
        // characters after them are dropped. A null or shorter value is shown unchanged.
        tvTime.setText(time != null && time.length() >= 8 ? time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8) : time);
        tvContent.setText(getIntent().getStringExtra("content"));
    }

    @OnClick({R.id.layout_previous})
    public void onClick(View view) {
        // The back area in the action bar just finishes the activity.
        finish();
    }
}

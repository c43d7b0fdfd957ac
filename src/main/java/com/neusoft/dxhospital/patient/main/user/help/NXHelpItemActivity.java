/*
 * Shows the questions and answers of one help category, which start() passes in as a QATypeDto
 * extra. initViews reads the extra back under the key "dto", titles the screen with the category
 * name and binds the category's own QADto list to a list adapter. The activity therefore expects
 * to be launched through start() or with that extra present. The back button finishes it.
 */
package com.neusoft.dxhospital.patient.main.user.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LA;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LAI;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.VH;
import com.telralor.api1.tf.resp.QADto;
import com.telralor.api1.tf.resp.QATypeDto;

import java.util.List;

public class NXHelpItemActivity extends NXBaseActivity {
    @ViewInject(R.id.normal_action_bar_title)
    private TextView tittle;

    @ViewInject(R.id.lv)
    private ListView lv;

    private QATypeDto dto;

    private LA<QADto> qaAdapter;

    private List<QADto> list;

    public static void start(Context context, QATypeDto dto) {
        Intent intent = new Intent(context, NXHelpItemActivity.class);
        intent.putExtra("dto", dto);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_help_problem_detail);
        ViewUtils.inject(this);

        // Read back under the same key that start() writes, and cast to QATypeDto.
        dto = (QATypeDto) getIntent().getSerializableExtra("dto");

        tittle.setText(getNotNullString(dto.getQaType()));

        // The adapter uses the dto's own list directly rather than a copy built here.
        list = dto.getQaDtos();

        qaAdapter = new LA<>(new LAI<QADto>() {
            @Override
            public View getView(VH vh, List<QADto> list, QADto vo, final Context context, final int position, View view,
                                LayoutInflater inflater, ViewGroup parent) {

                TextView text = (TextView) vh.get(R.id.value);
                text.setText(getNotNullString(vo.getQuestion()));

                TextView text2 = (TextView) vh.get(R.id.value2);
                text2.setText(getNotNullString(vo.getAnswer()));

                View line = vh.get(R.id.line);

                // The divider under the last row is GONE, so the list ends without a trailing line
                // and the row takes no space for it.
                if (position == list.size() - 1) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }

                return view;
            }
        }, list, this, R.layout.activity_help_problem_item);
        lv.setAdapter(qaAdapter);
    }

    /**
     * xUtils' ViewUtils.inject binds this method through the annotation, in place of a
     * setOnClickListener call.
     */
    @OnClick(R.id.layout_previous)
    private void click(View view) {
        switch (view.getId()) {
            case R.id.layout_previous:
                finish();
                break;
        }
    }

    private String getNotNullString(String s) {
        return s == null ? "" : s;
    }
}

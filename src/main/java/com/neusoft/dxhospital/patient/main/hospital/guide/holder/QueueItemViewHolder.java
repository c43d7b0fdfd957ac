/*
 * Plain holder for one queue entry that caches the number, pre-number, position, room and
 * department labels, plus the pre_lay LinearLayout as a field of its own.
 */
package com.neusoft.dxhospital.patient.main.hospital.guide.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.neusoft.dxhospital.patient.R;

public class QueueItemViewHolder {

    @BindView(R.id.num)
    public TextView num;
    @BindView(R.id.pre_num)
    public TextView preNum;
    @BindView(R.id.position)
    public TextView position;
    @BindView(R.id.room)
    public TextView room;
    @BindView(R.id.dept_name)
    public TextView deptName;
    @BindView(R.id.pre_lay)
    public LinearLayout preLay;

    public QueueItemViewHolder(View view) {
        // Every annotated id must exist under view, since ButterKnife's required bindings throw
        // otherwise.
        ButterKnife.bind(this, view);
    }
}

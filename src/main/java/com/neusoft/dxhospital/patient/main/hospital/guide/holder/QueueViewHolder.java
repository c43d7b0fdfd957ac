/*
 * RecyclerView row holder that binds an icon and a LinearLayout container from the row view.
 * ButterKnife fills both fields in the constructor, so they are ready once the holder exists.
 */
package com.neusoft.dxhospital.patient.main.hospital.guide.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.neusoft.dxhospital.patient.R;

public class QueueViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.icon)
    public ImageView icon;
    @BindView(R.id.main_lay)
    public LinearLayout mainLay;

    public QueueViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}

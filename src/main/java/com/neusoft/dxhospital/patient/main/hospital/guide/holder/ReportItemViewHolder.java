/*
 * Plain holder for one report entry that caches its name and status labels and an arrow image,
 * bound by ButterKnife from the passed view when constructed.
 */
package com.neusoft.dxhospital.patient.main.hospital.guide.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.neusoft.dxhospital.patient.R;

public class ReportItemViewHolder {

    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.status)
    public TextView status;
    @BindView(R.id.arrow)
    public ImageView arrow;

    public ReportItemViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

}

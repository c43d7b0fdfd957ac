/*
 * Plain holder that binds only the medical label of an inflated view through ButterKnife in its
 * constructor.
 */
package com.neusoft.dxhospital.patient.main.hospital.guide.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.neusoft.dxhospital.patient.R;

public class TakeItemItemViewHolder {

    @BindView(R.id.medical)
    public TextView medical;

    public TakeItemItemViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}

/*
 * Plain holder, not a RecyclerView.ViewHolder, that caches a position label, a divider view and a
 * name label from an inflated item view.
 */
package com.neusoft.dxhospital.patient.main.hospital.guide.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.neusoft.dxhospital.patient.R;

public class CheckItemViewHolder {

    @BindView(R.id.position)
    public TextView position;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.name)
    public TextView name;

    /**
     * ButterKnife fills all three fields here, so they are usable as soon as construction returns.
     */
    public CheckItemViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}

/*
 * Plain holder that caches a down-arrow image, position and name labels, a divider view and the
 * sub_main_lay container. ButterKnife binds all five in the constructor and fails if any id is
 * absent from the view.
 */
package com.neusoft.dxhospital.patient.main.hospital.guide.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.neusoft.dxhospital.patient.R;

public class TakeItemViewHolder {

    @BindView(R.id.down_arrow)
    public ImageView downArrow;
    @BindView(R.id.position)
    public TextView position;
    @BindView(R.id.sub_main_lay)
    public LinearLayout subMainLay;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.name)
    public TextView name;

    public TakeItemViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}

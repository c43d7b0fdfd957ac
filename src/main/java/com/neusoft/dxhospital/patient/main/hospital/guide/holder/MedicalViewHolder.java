/*
 * RecyclerView row holder for one visit card that caches its text labels, a patient avatar and
 * name, and two LinearLayout containers bound to the barcode and click_view ids.
 */
package com.neusoft.dxhospital.patient.main.hospital.guide.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.neusoft.dxhospital.patient.R;

public class MedicalViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.num)
    public TextView num;
    @BindView(R.id.hospital)
    public TextView hospital;
    @BindView(R.id.dept)
    public TextView dept;
    @BindView(R.id.dr)
    public TextView dr;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.user_head)
    public ImageView userHead;
    @BindView(R.id.user_name)
    public TextView userName;
    @BindView(R.id.barcode)
    public LinearLayout barcode;
    @BindView(R.id.click_view)
    public LinearLayout clickView;

    public MedicalViewHolder(View itemView) {
        super(itemView);
        // ButterKnife looks up every annotated id under itemView. A row layout that lacks any of
        // them makes binding fail here at construction, because these bindings are required.
        ButterKnife.bind(this, itemView);
    }
}

/*
 * Plain holder, not tied to RecyclerView, for one payment line. It caches the number, content, fee
 * and status labels plus a divider view, all bound by ButterKnife from the given view.
 */
package com.neusoft.dxhospital.patient.main.hospital.guide.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.neusoft.dxhospital.patient.R;

public class PayItemViewHolder {

    @BindView(R.id.num)
    public TextView num;
    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.fee)
    public TextView fee;
    @BindView(R.id.status)
    public TextView status;
    @BindView(R.id.line)
    public View line;

    public PayItemViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}

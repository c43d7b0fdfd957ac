package com.neusoft.dxhospital.patient.ui.commonAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of one row of a {@link ComRecyclerAdapter}: the row view inflated from its layout.
 */
public class ComRecyclerViewHolder extends RecyclerView.ViewHolder {

    public ComRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Returns the row's root view.
     */
    public View getWholeView() {
        return itemView;
    }
}

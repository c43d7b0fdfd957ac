package com.neusoft.dxhospital.patient.main.physical;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView used inside the scrolling pages of the check booking screens; with nested
 * scrolling switched off, the page scrolls its rows with the rest of its content.
 */
public class NRecycleView extends RecyclerView {

    /**
     * Nested scrolling is never turned off in these constructors, so any such setting has to come
     * from the caller or the layout.
     */
    public NRecycleView(Context context) {
        super(context);
    }

    public NRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

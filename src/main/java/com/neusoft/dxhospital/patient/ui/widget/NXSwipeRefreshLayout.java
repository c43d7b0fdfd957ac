package com.neusoft.dxhospital.patient.ui.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container (the support library's SwipeRefreshLayout) whose listener is told
 * through onStart when the user pulls to refresh.
 */
public class NXSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onStart();
    }

    public NXSwipeRefreshLayout(Context context) {
        super(context);
    }

    public NXSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Installs a support-library listener that forwards to onStart. A null listener still installs
     * a wrapper, which then does nothing.
     */
    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onStart();
                }
            }
        });
    }
}

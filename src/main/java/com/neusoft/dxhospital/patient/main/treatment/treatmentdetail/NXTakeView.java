/*
 * Shows name and value pairs from ExtItem entries, one inflated row per entry. Each setList call
 * rebuilds the rows, and a null or empty list clears them and leaves the section empty.
 */
package com.neusoft.dxhospital.patient.main.treatment.treatmentdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.telralor.api1.tf.resp.ExtItem;
import com.telralor.logic.utils.LogUtils;

import java.util.List;

public class NXTakeView extends LinearLayout {
    View rootView;
    private LogUtils logUtils = LogUtils.getLog();
    private static final String TAG = "NXTakeView";

    public NXTakeView(Context context) {
        super(context);
        initView();
    }

    public NXTakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NXTakeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Attaching the layout to this view lets setList find its list container through rootView.
     */
    void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_take_view, this);
    }

    public void setList(List<ExtItem> extItems) {
        LinearLayout extLayout = (LinearLayout) rootView.findViewById(R.id.list_layout);
        // Clearing first stops repeated calls from stacking rows.
        if (extLayout.getChildCount() != 0) {
            extLayout.removeAllViews();
        }
        if (extItems != null && extItems.size() > 0) {
            logUtils.d(TAG, extItems.size() + " : in reportInfoList size");
            for (ExtItem item : extItems) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_take_view,null,false);
                TextView takeName = (TextView) view.findViewById(R.id.take_name);
                TextView takeValue = (TextView) view.findViewById(R.id.take_value);
                // Values are set directly, with no empty check, so a null name or value shows as
                // empty text instead of keeping the layout's text.
                takeName.setText(item.getName());
                takeValue.setText(item.getValue());
                extLayout.addView(view);
            }
            extLayout.requestLayout();
        }
    }
}

/*
 * Wires NXSelectTimeForCheckActivity to its layout: each annotated field is looked up by id in the
 * given root view and cast to its declared type. The left arrow, right arrow and back views get
 * click listeners that call onViewClicked, and these three views are kept so unbind can detach
 * them. Construct on the UI thread and call unbind only once; a second call throws
 * IllegalStateException.
 */
package com.neusoft.dxhospital.patient.main.hospital.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.common.hlistview.widget.HListView;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.neusoft.dxhospital.patient.ui.widget.NXSwipeRefreshLayout;

public class NXSelectTimeForCheckActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null target marks the bindings as cleared.
     */
    private NXSelectTimeForCheckActivity target;

    /**
     * Keep the left arrow, right arrow and back views, in that order, so their listeners can be
     * removed on unbind.
     */
    private View view7f1201da;
    private View view7f1201dd;
    private View view7f120176;

    @UiThread
    public NXSelectTimeForCheckActivity_ViewBinding(NXSelectTimeForCheckActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NXSelectTimeForCheckActivity_ViewBinding(final NXSelectTimeForCheckActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required and typed; the strings name the field or method for the error
        // raised when an id is missing or has the wrong type.
        target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.tvCalendarMonth = Utils.findRequiredViewAsType(source, R.id.tv_calendar_month, "field 'tvCalendarMonth'", TextView.class);
        target.hViewCalendar = Utils.findRequiredViewAsType(source, R.id.horizontalListView_calendar, "field 'hViewCalendar'", HListView.class);
        target.layoutRightArrow = Utils.findRequiredViewAsType(source, R.id.layout_right_arrow, "field 'layoutRightArrow'", LinearLayout.class);
        target.llCalendar = Utils.findRequiredViewAsType(source, R.id.ll_calendar, "field 'llCalendar'", LinearLayout.class);
        target.imgNoDataBackground = Utils.findRequiredViewAsType(source, R.id.img_no_data_background, "field 'imgNoDataBackground'", ImageView.class);
        target.tvNoDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_data_message, "field 'tvNoDataMessage'", TextView.class);
        target.selectCheckTimeList = Utils.findRequiredViewAsType(source, R.id.select_check_time_list, "field 'selectCheckTimeList'", NXRecyclerView.class);
        target.selectCheckTimeRefresh = Utils.findRequiredViewAsType(source, R.id.select_check_time_refresh, "field 'selectCheckTimeRefresh'", NXSwipeRefreshLayout.class);
        target.noDateLayout = Utils.findRequiredViewAsType(source, R.id.no_date_layout, "field 'noDateLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_left_arrow, "field 'imgLeftArrow' and method 'onViewClicked'");
        target.imgLeftArrow = Utils.castView(view, R.id.img_left_arrow, "field 'imgLeftArrow'", ImageView.class);
        view7f1201da = view;
        // DebouncingOnClickListener drops clicks that follow another too closely, so a double tap
        // on an arrow scrolls only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_right_arrow, "field 'imgRightArrow' and method 'onViewClicked'");
        target.imgRightArrow = Utils.castView(view, R.id.img_right_arrow, "field 'imgRightArrow'", ImageView.class);
        view7f1201dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view has no field, so only its listener is attached and kept.
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        view7f120176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NXSelectTimeForCheckActivity target = this.target;
        // Reading and clearing target first makes a repeated unbind fail instead of nulling the
        // fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every bound field so the activity no longer holds its views.
        target.textRight = null;
        target.textTitle = null;
        target.tvCalendarMonth = null;
        target.hViewCalendar = null;
        target.layoutRightArrow = null;
        target.llCalendar = null;
        target.imgNoDataBackground = null;
        target.tvNoDataMessage = null;
        target.selectCheckTimeList = null;
        target.selectCheckTimeRefresh = null;
        target.noDateLayout = null;
        target.imgLeftArrow = null;
        target.imgRightArrow = null;

        // Removing the listeners drops their references to the activity, which they hold through
        // target.
        view7f1201da.setOnClickListener(null);
        view7f1201da = null;
        view7f1201dd.setOnClickListener(null);
        view7f1201dd = null;
        view7f120176.setOnClickListener(null);
        view7f120176 = null;
    }
}

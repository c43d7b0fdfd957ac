/*
 * Binds the check-order screen's views into fields of NXCheckOrderActivity and clears them again.
 * The one-argument constructor searches the window's decor view; the two-argument one looks up
 * each id under the given root and stores the typed view on the activity. unbind works once: it
 * drops the activity reference and nulls every bound field, and any later call throws.
 */
package com.neusoft.dxhospital.patient.main.hospital.check.checkorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.ui.calendarview.CalendarLayout;
import com.neusoft.dxhospital.patient.ui.calendarview.CalendarView;

public class NXCheckOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private NXCheckOrderActivity target;

    @UiThread
    public NXCheckOrderActivity_ViewBinding(NXCheckOrderActivity target) {
        // Uses the decor view as the root so the lookups cover the whole window; the content view
        // must already be set or the required ids are not found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NXCheckOrderActivity_ViewBinding(NXCheckOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.layoutPrevious = Utils.findRequiredViewAsType(source, R.id.layout_previous, "field 'layoutPrevious'", LinearLayout.class);
        target.imgNotice = Utils.findRequiredViewAsType(source, R.id.img_notice, "field 'imgNotice'", ImageButton.class);
        target.uiFrameActionbarHomeText = Utils.findRequiredViewAsType(source, R.id.ui_frame_actionbar_home_text, "field 'uiFrameActionbarHomeText'", TextView.class);
        target.uiFrameScreen = Utils.findRequiredViewAsType(source, R.id.ui_frame_screen, "field 'uiFrameScreen'", RelativeLayout.class);
        target.ivAdvance = Utils.findRequiredViewAsType(source, R.id.iv_advance, "field 'ivAdvance'", ImageView.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.rcvPlan = Utils.findRequiredViewAsType(source, R.id.rcv_plan, "field 'rcvPlan'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        target.llyBtn = Utils.findRequiredViewAsType(source, R.id.lly_btn, "field 'llyBtn'", LinearLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local first so the fields below can still be nulled after the
        // member is cleared.
        NXCheckOrderActivity target = this.target;
        // A second unbind finds the target already null and fails here, so callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the activity drop its view references; code reading these fields
        // after unbind sees null.
        target.layoutPrevious = null;
        target.imgNotice = null;
        target.uiFrameActionbarHomeText = null;
        target.uiFrameScreen = null;
        target.ivAdvance = null;
        target.ivNext = null;
        target.tvDate = null;
        target.calendarView = null;
        target.rcvPlan = null;
        target.nestedScrollView = null;
        target.calendarLayout = null;
        target.tvBtn = null;
        target.llyBtn = null;
        target.ivIcon = null;
    }
}

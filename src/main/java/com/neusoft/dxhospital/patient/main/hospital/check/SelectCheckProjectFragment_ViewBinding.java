/*
 * Connects SelectCheckProjectFragment's three annotated fields to its inflated layout. The
 * constructor looks up each id and assigns the view to the fragment's field, and unbind sets those
 * fields back to null.
 */
package com.neusoft.dxhospital.patient.main.hospital.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.neusoft.dxhospital.patient.R;

public class SelectCheckProjectFragment_ViewBinding implements Unbinder {
  private SelectCheckProjectFragment target;

  @UiThread
  public SelectCheckProjectFragment_ViewBinding(SelectCheckProjectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and the field name is given in its message.
    target.rvCheckProject = Utils.findRequiredViewAsType(source, R.id.rv_check_project, "field 'rvCheckProject'", RecyclerView.class);
    target.tipNoData = Utils.findRequiredViewAsType(source, R.id.tip_no_data, "field 'tipNoData'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCheckProjectFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at once instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCheckProject = null;
    target.tipNoData = null;
    target.noDataLayout = null;
  }
}

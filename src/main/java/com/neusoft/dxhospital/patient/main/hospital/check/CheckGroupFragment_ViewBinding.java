/*
 * Connects a CheckGroupFragment to its layout. The constructor looks up eight views in the source
 * view by id and stores each in a fragment field, and unbind sets those fields back to null. The
 * two calls pair up: a second unbind throws because the target is already gone.
 */
package com.neusoft.dxhospital.patient.main.hospital.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.neusoft.dxhospital.patient.R;

public class CheckGroupFragment_ViewBinding implements Unbinder {
  private CheckGroupFragment target;

  @UiThread
  public CheckGroupFragment_ViewBinding(CheckGroupFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is not of the given class.
    target.elvList = Utils.findRequiredViewAsType(source, R.id.elv_list, "field 'elvList'", ExpandableListView.class);
    target.llyTopay = Utils.findRequiredViewAsType(source, R.id.lly_topay, "field 'llyTopay'", LinearLayout.class);
    target.llyToorder = Utils.findRequiredViewAsType(source, R.id.lly_toorder, "field 'llyToorder'", LinearLayout.class);
    target.llyHaveData = Utils.findRequiredViewAsType(source, R.id.lly_have_data, "field 'llyHaveData'", LinearLayout.class);
    target.tipNoData = Utils.findRequiredViewAsType(source, R.id.tip_no_data, "field 'tipNoData'", TextView.class);
    target.llyNoData = Utils.findRequiredViewAsType(source, R.id.lly_no_data, "field 'llyNoData'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the null check above.
    this.target = null;

    target.elvList = null;
    target.llyTopay = null;
    target.llyToorder = null;
    target.llyHaveData = null;
    target.tipNoData = null;
    target.llyNoData = null;
    target.tvPrice = null;
    target.tvPay = null;
  }
}

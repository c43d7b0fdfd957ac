/*
 * Finds the seven view fields of OperationListActivity by id in a root view and clears them again
 * in unbind. The one-argument constructor uses the window's decor view as that root. ButterKnife's
 * required lookups throw when an id is missing from the layout.
 */
package com.neusoft.dxhospital.patient.main.hospital.operation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.ui.widget.NXSwipeRefreshLayout;

public class OperationListActivity_ViewBinding implements Unbinder {
  private OperationListActivity target;

  @UiThread
  public OperationListActivity_ViewBinding(OperationListActivity target) {
    // The decor view holds the content layout only after setContentView, which is why the bind
    // call comes after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationListActivity_ViewBinding(OperationListActivity target, View source) {
    this.target = target;

    // The field-name text is used in the error message when the view is missing or has the wrong
    // type.
    target.llPrevious = Utils.findRequiredViewAsType(source, R.id.ll_previous, "field 'llPrevious'", LinearLayout.class);
    target.tvOperaSearch = Utils.findRequiredViewAsType(source, R.id.tv_opera_search, "field 'tvOperaSearch'", TextView.class);
    target.llChangePatient = Utils.findRequiredViewAsType(source, R.id.ll_change_patient, "field 'llChangePatient'", LinearLayout.class);
    target.rcvOperaList = Utils.findRequiredViewAsType(source, R.id.rcv_opera_list, "field 'rcvOperaList'", RecyclerView.class);
    // vwNoData is a plain View, so no type check or cast is needed.
    target.vwNoData = Utils.findRequiredView(source, R.id.no_data, "field 'vwNoData'");
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", NXSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.llPrevious = null;
    target.tvOperaSearch = null;
    target.llChangePatient = null;
    target.rcvOperaList = null;
    target.vwNoData = null;
    target.tvNoData = null;
    target.srRefresh = null;
  }
}

/*
 * ButterKnife binding for TakeItemItemViewHolder. The constructor looks up the required medical
 * TextView under source and assigns it to the target, and unbind later clears both the field and
 * the target reference.
 */
package com.neusoft.dxhospital.patient.main.hospital.guide.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.neusoft.dxhospital.patient.R;

public class TakeItemItemViewHolder_ViewBinding implements Unbinder {
  private TakeItemItemViewHolder target;

  @UiThread
  public TakeItemItemViewHolder_ViewBinding(TakeItemItemViewHolder target, View source) {
    this.target = target;

    target.medical = Utils.findRequiredViewAsType(source, R.id.medical, "field 'medical'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeItemItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medical = null;
  }
}

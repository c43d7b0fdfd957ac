/*
 * Attaches NXVersionActivity's left button and its three text views by looking each one up by id
 * under a source view. Clicks on the left button go through a debouncing listener to
 * onViewClicked. unbind nulls those fields and removes the listener; a second call throws.
 */
package com.neusoft.dxhospital.patient.main.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neusoft.dxhospital.patient.R;

public class NXVersionActivity_ViewBinding implements Unbinder {
  private NXVersionActivity target;

  private View ibtLeftView;

  @UiThread
  public NXVersionActivity_ViewBinding(NXVersionActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NXVersionActivity_ViewBinding(final NXVersionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.ibt_left, "field 'ibtLeft' and method 'onViewClicked'");
    target.ibtLeft = Utils.castView(view, R.id.ibt_left, "field 'ibtLeft'", ImageButton.class);
    // Kept so unbind can remove the listener after target.ibtLeft has been set to null.
    ibtLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.updatelog = Utils.findRequiredViewAsType(source, R.id.updatelog, "field 'updatelog'", TextView.class);
    target.updateContent = Utils.findRequiredViewAsType(source, R.id.update_content, "field 'updateContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NXVersionActivity target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtLeft = null;
    target.tvTitle = null;
    target.updatelog = null;
    target.updateContent = null;

    ibtLeftView.setOnClickListener(null);
    ibtLeftView = null;
  }
}

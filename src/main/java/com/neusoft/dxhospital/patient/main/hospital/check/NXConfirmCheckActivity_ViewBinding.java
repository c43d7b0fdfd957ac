/*
 * Connects NXConfirmCheckActivity's annotated view fields and click handler to views found under a
 * root view, and releases them again. The constructor looks up each view by id, assigns it to the
 * matching activity field, and wires the change-member image and the confirm button to
 * onViewClicked. It keeps those two views so unbind can remove their listeners. unbind clears the
 * target, every bound field and both listeners, and may succeed only once.
 */
package com.neusoft.dxhospital.patient.main.hospital.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neusoft.dxhospital.patient.R;

public class NXConfirmCheckActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private NXConfirmCheckActivity target;

  private View viewImgChangeMember;
  private View viewTvConfirmRegister;

  @UiThread
  public NXConfirmCheckActivity_ViewBinding(NXConfirmCheckActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NXConfirmCheckActivity_ViewBinding(final NXConfirmCheckActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.rlDoctorName = Utils.findRequiredViewAsType(source, R.id.rl_doctor_name, "field 'rlDoctorName'", RelativeLayout.class);
    target.tvChangeMember = Utils.findRequiredViewAsType(source, R.id.tv_change_member, "field 'tvChangeMember'", TextView.class);
    target.rlChangeMember = Utils.findRequiredViewAsType(source, R.id.rl_change_member, "field 'rlChangeMember'", RelativeLayout.class);
    target.tvCheckProject = Utils.findRequiredViewAsType(source, R.id.tv_check_project, "field 'tvCheckProject'", TextView.class);
    target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tvRegisterTime'", TextView.class);
    target.tvFeeOrder = Utils.findRequiredViewAsType(source, R.id.tv_fee_order, "field 'tvFeeOrder'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_change_member, "method 'onViewClicked'");
    viewImgChangeMember = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_register, "method 'onViewClicked'");
    viewTvConfirmRegister = view;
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
    NXConfirmCheckActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.imgHeader = null;
    target.tvPatientName = null;
    target.tvCardNo = null;
    target.rlDoctorName = null;
    target.tvChangeMember = null;
    target.rlChangeMember = null;
    target.tvCheckProject = null;
    target.tvRegisterTime = null;
    target.tvFeeOrder = null;
    target.textTitle = null;

    // Removing the listeners drops their reference to the activity held through target.
    viewImgChangeMember.setOnClickListener(null);
    viewImgChangeMember = null;
    viewTvConfirmRegister.setOnClickListener(null);
    viewTvConfirmRegister = null;
  }
}

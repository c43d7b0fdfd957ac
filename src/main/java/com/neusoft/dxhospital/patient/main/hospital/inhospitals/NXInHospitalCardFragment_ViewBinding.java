/*
 * Connects the fragment's view fields to the views in an inflated layout, and later clears them.
 * The constructor looks up each ID in the source view and casts it to the field's type. unbind
 * nulls the same fields and drops the fragment reference, so the fragment holds no views after its
 * view is destroyed.
 */
package com.neusoft.dxhospital.patient.main.hospital.inhospitals;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.neusoft.dxhospital.patient.R;

public class NXInHospitalCardFragment_ViewBinding implements Unbinder {
  private NXInHospitalCardFragment target;

  @UiThread
  public NXInHospitalCardFragment_ViewBinding(NXInHospitalCardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has another
    // type; the quoted field name goes into the message.
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tvBarCode'", TextView.class);
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'ivBarCode'", ImageView.class);
    target.ivBarCode2 = Utils.findRequiredViewAsType(source, R.id.iv_bar_code2, "field 'ivBarCode2'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llyMcard = Utils.findRequiredViewAsType(source, R.id.lly_mcard, "field 'llyMcard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NXInHospitalCardFragment target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHospitalName = null;
    target.tvPatientName = null;
    target.tvBarCode = null;
    target.ivBarCode = null;
    target.ivBarCode2 = null;
    target.tvDelete = null;
    target.llyMcard = null;
  }
}

/*
 * Connects the annotated view fields of OperationDetailActivity to the views in its layout, and
 * clears them again on unbind. The one-argument constructor searches the activity's decor view and
 * passes it to the two-argument constructor. That constructor looks up each id with
 * findRequiredViewAsType, which fails when a view is missing or has the wrong type. unbind nulls
 * every bound field along with the stored target. A binding can therefore be cleared once, and a
 * second call throws IllegalStateException.
 */
package com.neusoft.dxhospital.patient.main.hospital.operation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.neusoft.dxhospital.patient.R;

public class OperationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value marks the bindings as already cleared.
   */
  private OperationDetailActivity target;

  @UiThread
  public OperationDetailActivity_ViewBinding(OperationDetailActivity target) {
    // The decor view is the window's root, so this has to run after setContentView for the ids to
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationDetailActivity_ViewBinding(OperationDetailActivity target, View source) {
    // Stored so that unbind can later reach the same activity and clear its fields.
    this.target = target;

    // The quoted field description goes into the error message when a lookup fails, which names
    // the field that did not bind.
    target.llPrevious = Utils.findRequiredViewAsType(source, R.id.ll_previous, "field 'llPrevious'", LinearLayout.class);
    target.tvOperaSearch = Utils.findRequiredViewAsType(source, R.id.tv_opera_search, "field 'tvOperaSearch'", TextView.class);
    target.patientName = Utils.findRequiredViewAsType(source, R.id.patient_name, "field 'patientName'", TextView.class);
    target.patientSex = Utils.findRequiredViewAsType(source, R.id.patient_sex, "field 'patientSex'", TextView.class);
    target.patientAge = Utils.findRequiredViewAsType(source, R.id.patient_age, "field 'patientAge'", TextView.class);
    target.patientDept = Utils.findRequiredViewAsType(source, R.id.patient_dept, "field 'patientDept'", TextView.class);
    target.patientCaseNo = Utils.findRequiredViewAsType(source, R.id.patient_case_no, "field 'patientCaseNo'", TextView.class);
    target.patientBed = Utils.findRequiredViewAsType(source, R.id.patient_bed, "field 'patientBed'", TextView.class);
    target.operaInfoPatientOperaname = Utils.findRequiredViewAsType(source, R.id.opera_info_patient_operaname, "field 'operaInfoPatientOperaname'", TextView.class);
    target.operaInfoPatientTime = Utils.findRequiredViewAsType(source, R.id.opera_info_patient_time, "field 'operaInfoPatientTime'", TextView.class);
    target.operaInfoPatientRoom = Utils.findRequiredViewAsType(source, R.id.opera_info_patient_room, "field 'operaInfoPatientRoom'", TextView.class);
    target.operaInfoPatientNum = Utils.findRequiredViewAsType(source, R.id.opera_info_patient_num, "field 'operaInfoPatientNum'", TextView.class);
    target.operaInfoPatientShuqianzhenduan = Utils.findRequiredViewAsType(source, R.id.opera_info_patient_shuqianzhenduan, "field 'operaInfoPatientShuqianzhenduan'", TextView.class);
    target.operaInfoPatientDoc = Utils.findRequiredViewAsType(source, R.id.opera_info_patient_doc, "field 'operaInfoPatientDoc'", TextView.class);
    target.operaInfoPatientZhushou = Utils.findRequiredViewAsType(source, R.id.opera_info_patient_zhushou, "field 'operaInfoPatientZhushou'", TextView.class);
    target.operaInfoPatientMazuiDoc = Utils.findRequiredViewAsType(source, R.id.opera_info_patient_mazui_doc, "field 'operaInfoPatientMazuiDoc'", TextView.class);
    target.operaInfoPatientMazuiType = Utils.findRequiredViewAsType(source, R.id.opera_info_patient_mazui_type, "field 'operaInfoPatientMazuiType'", TextView.class);
    target.operaInfoPatientXishou = Utils.findRequiredViewAsType(source, R.id.opera_info_patient_xishou, "field 'operaInfoPatientXishou'", TextView.class);
    target.operaInfoPatientXunhui = Utils.findRequiredViewAsType(source, R.id.opera_info_patient_xunhui, "field 'operaInfoPatientXunhui'", TextView.class);
    target.operaInfoPatientState = Utils.findRequiredViewAsType(source, R.id.opera_info_patient_state, "field 'operaInfoPatientState'", TextView.class);
    target.operaInfoPatientUseTime = Utils.findRequiredViewAsType(source, R.id.opera_info_patient_use_time, "field 'operaInfoPatientUseTime'", TextView.class);
    target.rcvProgress = Utils.findRequiredViewAsType(source, R.id.rcv_progress, "field 'rcvProgress'", RecyclerView.class);
    target.patientHead = Utils.findRequiredViewAsType(source, R.id.patient_head, "field 'patientHead'", ImageView.class);
    target.llyOperaProgress = Utils.findRequiredViewAsType(source, R.id.lly_opera_progress, "field 'llyOperaProgress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and nulls the field before clearing the views, so a repeated
    // call sees null and throws.
    OperationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are
    // cleared.
    target.llPrevious = null;
    target.tvOperaSearch = null;
    target.patientName = null;
    target.patientSex = null;
    target.patientAge = null;
    target.patientDept = null;
    target.patientCaseNo = null;
    target.patientBed = null;
    target.operaInfoPatientOperaname = null;
    target.operaInfoPatientTime = null;
    target.operaInfoPatientRoom = null;
    target.operaInfoPatientNum = null;
    target.operaInfoPatientShuqianzhenduan = null;
    target.operaInfoPatientDoc = null;
    target.operaInfoPatientZhushou = null;
    target.operaInfoPatientMazuiDoc = null;
    target.operaInfoPatientMazuiType = null;
    target.operaInfoPatientXishou = null;
    target.operaInfoPatientXunhui = null;
    target.operaInfoPatientState = null;
    target.operaInfoPatientUseTime = null;
    target.rcvProgress = null;
    target.patientHead = null;
    target.llyOperaProgress = null;
  }
}

/*
 * Collects a cancellation reason in a dialog and passes it to a caller-supplied listener. The
 * constructor inflates the layout, injects the views and wires the close area, the confirm button
 * and a text watcher that enables confirm only while the field holds text. Close dismisses the
 * dialog. Confirm rejects blank input with a toast and otherwise hands the raw text to the
 * listener, leaving dismissal to the caller. setOnConfirmListener must be called before the user
 * can confirm, because confirm calls the listener directly.
 */
package com.neusoft.dxhospital.patient.main.hospital.examination.myExamOrder;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;

/**
 * 取消预约原因对话框
 * 
 */
public class NXCancelReasonDialog implements View.OnClickListener {

	private Context context = null;
	private AlertDialog mDialog = null;
	private OnConfirmListener mListener = null;

	@ViewInject(R.id.ll_close)
	private LinearLayout llClose;

	@ViewInject(R.id.et_reason)
	private EditText etReason;

	@ViewInject(R.id.tv_confirm)
	private TextView tvConfirm;

	public NXCancelReasonDialog(Context context) {
		View bindCardView = LayoutInflater.from(context).inflate(
				R.layout.dialog_cancel_reason, null);
		// Fills the @ViewInject fields from the inflated view, so it must run before the listener
		// calls below touch them.
		ViewUtils.inject(this, bindCardView);
		llClose.setOnClickListener(this);
		tvConfirm.setOnClickListener(this);
		// Confirm starts disabled because the field is empty; editclick turns it on once text
		// appears.
		tvConfirm.setEnabled(false);
		// editclick is a field initializer, so it is already assigned when the constructor body
		// runs.
		etReason.addTextChangedListener(editclick);
		this.context = context;
		mDialog = new AlertDialog.Builder(context).setView(bindCardView)
				.create();
	}

	public void setOnConfirmListener(OnConfirmListener listener) {
		mListener = listener;
	}

	public interface OnConfirmListener {
		public void onItemClicked(String reason);
	}

	/**
	 * Passing false stops the back key from dismissing the dialog, leaving the close area as the
	 * only way out.
	 */
	public void appear(boolean canceled) {
		mDialog.setCancelable(canceled);
		mDialog.show();
	}

	public void disappear() {
		mDialog.dismiss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ll_close:
			mDialog.dismiss();
			break;
		case R.id.tv_confirm:
			// This check trims, but the watcher does not, so a reason of only spaces enables
			// confirm and still gets the toast here.
			if (etReason.getText().toString().trim().length() == 0) {
				Toast.makeText(context,
						context.getString(R.string.input_cancel_reason),
						Toast.LENGTH_SHORT).show();
			} else {
				// The untrimmed text is passed on, and the dialog stays open until the listener
				// calls disappear.
				mListener.onItemClicked(etReason.getText().toString());
			}
			break;
		}
	}

	private TextWatcher editclick = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Uses untrimmed length, so a single space counts as input.
			String reason = etReason.getText().toString();
			if (reason.length() > 0) {
				tvConfirm.setEnabled(true);
			} else {
				tvConfirm.setEnabled(false);
			}
		}
	};
}

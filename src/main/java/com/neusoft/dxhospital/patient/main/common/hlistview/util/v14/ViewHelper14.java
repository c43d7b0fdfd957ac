/*
 * Replaces the inherited default behaviour with direct calls on the wrapped view. Horizontal
 * scroll position is set through View.setScrollX, and the hardware-acceleration query goes through
 * View.isHardwareAccelerated.
 */
package com.neusoft.dxhospital.patient.main.common.hlistview.util.v14;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import com.neusoft.dxhospital.patient.main.common.hlistview.util.ViewHelperFactory;

/**
 * Wrapper for api level 14 and above.
 */
public class ViewHelper14 extends ViewHelperFactory.ViewHelperDefault {

	public ViewHelper14(View view) {
		super(view);
	}

	/**
	 * TargetApi only quiets lint. View.setScrollX still needs API 14 when it runs.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	public void setScrollX(int value) {
		view.setScrollX(value);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean isHardwareAccelerated() {
		return view.isHardwareAccelerated();
	}

}

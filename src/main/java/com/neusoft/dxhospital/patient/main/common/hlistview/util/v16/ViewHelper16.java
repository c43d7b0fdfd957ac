/*
 * Adds frame-aligned scheduling on top of the API 14 wrapper. A Runnable is queued through
 * View.postOnAnimation to run on the wrapped view's next animation frame, and the inherited scroll
 * and acceleration overrides are kept.
 */
package com.neusoft.dxhospital.patient.main.common.hlistview.util.v16;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import com.neusoft.dxhospital.patient.main.common.hlistview.util.v14.ViewHelper14;

/**
 * Wrapper for api level 16 and above.
 * 
 * 此版本可以在下一个动画帧执行某个Runnable
 */
public class ViewHelper16 extends ViewHelper14 {

	public ViewHelper16(View view) {
		super(view);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void postOnAnimation(Runnable runnable) {
		view.postOnAnimation(runnable);
	}

}

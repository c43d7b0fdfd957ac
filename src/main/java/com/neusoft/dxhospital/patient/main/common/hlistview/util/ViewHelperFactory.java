package com.neusoft.dxhospital.patient.main.common.hlistview.util;

import android.os.Build;
import android.view.View;

import com.neusoft.dxhospital.patient.main.common.hlistview.util.v14.ViewHelper14;
import com.neusoft.dxhospital.patient.main.common.hlistview.util.v16.ViewHelper16;

/**
 * Picks the view helper for the running API level; the v14/v16 helpers override the defaults
 * with the View methods of their level.
 */
public class ViewHelperFactory {

	/**
	 * The newest level is checked first. API 16 and up gets ViewHelper16, 14 and 15 get
	 * ViewHelper14, and older levels get this fallback.
	 */
	public static ViewHelperDefault create(View view) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			return new ViewHelper16(view);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			return new ViewHelper14(view);
		}
		return new ViewHelperDefault(view);
	}

	/**
	 * Fallback for old API levels.
	 */
	public static class ViewHelperDefault {

		protected View view;

		public ViewHelperDefault(View view) {
			this.view = view;
		}

		public void postOnAnimation(Runnable action) {
			// Without an animation-timed post, the action runs on a later pass of the message
			// loop.
			view.post(action);
		}

		public void setScrollX(int value) {
			// Only x changes; the current vertical scroll is kept.
			view.scrollTo(value, view.getScrollY());
		}

		public boolean isHardwareAccelerated() {
			return false;
		}
	}
}

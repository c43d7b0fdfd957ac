package com.neusoft.dxhospital.patient.ui.widget;

import android.app.Dialog;

/**
 * (滚轮数字选择器，点击确定和取消事件)取消和确定时间监听器
 */
public interface OnWheelViewClickListener {

	// 点击
	void onWheelClickListener(Dialog dialog, int which);

}

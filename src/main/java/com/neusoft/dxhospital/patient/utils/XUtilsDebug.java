/*
 * Switches all six xUtils log levels (debug, error, info, verbose, warn, wtf) on or off together
 * with one flag.
 */
package com.neusoft.dxhospital.patient.utils;

import com.lidroid.xutils.util.LogUtils;

public class XUtilsDebug {

	/**
	 * 只设置Log日志显示开关
	 */
	public static void setDebugable(boolean debugable){
		LogUtils.allowD = debugable;
        LogUtils.allowE = debugable;
        LogUtils.allowI = debugable;
        LogUtils.allowV = debugable;
        LogUtils.allowW = debugable;
        LogUtils.allowWtf = debugable;
	}
	
	
}

package com.neusoft.dxhospital.patient.utils;

import android.content.Context;

import com.telralor.logic.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Umeng ClickAgent Function Button 打点统计事件 工具类
 *
 */
public class UmengClickAgentUtil {
	
	private static final String TAG = "UmengClickAgentUtil";
	
	/**
	 * 统计事件
	 * @param context Context
	 * @param resId ID
	 * @param map Map
	 */
	public static void onEvent(Context context, int resId, Map<String, String> map) {
		// With a null context nothing is sent or logged.
		if (context != null) {
			// 获取MobClickAgent 标识
			String resultClickAgent = context.getResources().getString(resId);
			LogUtils.getLog().d(TAG, "================ MobClickAgent ================\n " 
									+ "onEvent :" + resultClickAgent);
			if (map != null) {
				for (Map.Entry<String, String> entry : map.entrySet()) {  
					LogUtils.getLog().d(TAG, "================ Map ================\n key= " + entry.getKey() 
								+ ", value= " + entry.getValue());
				}
				// Each entry is logged and then the whole map is sent as the event's attributes.
				MobclickAgent.onEvent(context, resultClickAgent, map);
			}else {
				MobclickAgent.onEvent(context, resultClickAgent);
			}
		}
	}
	
	/**
	 * 统计事件
	 * @param context Context
	 * @param resId ID
	 */
	public static void onEvent(Context context, int resId) { 	
		// Passing null picks the overload with no attributes.
		onEvent(context, resId, null);
	}
}

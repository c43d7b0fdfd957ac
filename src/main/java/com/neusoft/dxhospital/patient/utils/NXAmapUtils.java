/*
 * Builds mobile Amap web URLs from coordinates: one that marks a single point and one that asks
 * for a route between two points.
 */
package com.neusoft.dxhospital.patient.utils;

import android.text.TextUtils;

public class NXAmapUtils {
	
	public static String getLocationUrl(double latitude, double longitude, String locationName) {
		StringBuffer sb = new StringBuffer("http://m.amap.com/");
		// Coordinates go in latitude-first order, e.g. 39.9 and 116.4 give "?q=39.9,116.4".
		String position = "?q=" + latitude + "," + longitude;
		sb.append(position);
		if(!TextUtils.isEmpty(locationName)) {
			sb.append("&name=" + locationName);
		}
		return sb.toString();
	}
	
	public static String getPathUrl(double latitudeFrom, double longitudeFrom, String locationNameFrom, double latitudeTo, double longitudeTo, String locationNameTo, int type, int opt) {
		StringBuffer sb = new StringBuffer("http://m.amap.com/");
		String position = "?from=" + latitudeFrom + "," + longitudeFrom
				+ (TextUtils.isEmpty(locationNameFrom) ? "" : "(" + locationNameFrom.trim() + ")");
		sb.append(position);
		
		position = "&to=" + latitudeTo + "," + longitudeTo
				+ (TextUtils.isEmpty(locationNameTo) ? "" : "(" + locationNameTo.trim() + ")");
		sb.append(position);
		sb.append("&type=" + type);
		sb.append("&opt=" + opt);
		return sb.toString();
	}
	
	public static String getPathUrl(double latitudeFrom, double longitudeFrom, double latitudeTo, double longitudeTo) {
		// Passes empty names, so no parentheses appear, and 0 for type and opt.
		return getPathUrl(latitudeFrom, longitudeFrom, "", latitudeTo, longitudeTo, "", 0, 0);
	}
}

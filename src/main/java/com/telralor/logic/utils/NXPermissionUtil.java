/*
 * Forwards a runtime permission request for an activity to ActivityCompat; the answer comes back
 * through the activity's permission-result callback under the same request code.
 */
package com.telralor.logic.utils;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class NXPermissionUtil {
	
    public static void requestPermission(Activity activity, final String[] permissions, int requestCode){
    	ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

}

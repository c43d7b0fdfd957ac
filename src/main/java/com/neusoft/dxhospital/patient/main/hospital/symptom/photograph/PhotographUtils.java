/*
 * Reads every picture in external media storage into unchecked ImageModel objects, newest first,
 * and tells whether the platform is at least API 11.
 */
package com.neusoft.dxhospital.patient.main.hospital.symptom.photograph;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;

import com.telralor.logic.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册图片读取
 */
public class PhotographUtils {

    private static final String TAG = "PhotographUtils";

    private static LogUtils logUtil = LogUtils.getLog();

    /**
     * 媒体库中的全部图片，新拍的在前，均未选中
     */
    public static List<ImageModel> getImages(Context context) {
        List<ImageModel> list = new ArrayList<ImageModel>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is _ID and column 1 is DATA, in the order of the projection above.
                list.add(new ImageModel(cursor.getString(0), cursor.getString(1), false));
            }
        } catch (Exception e) {
            logUtil.e(TAG, "in getImages()", e);
        } finally {
            // Closing in finally releases the cursor after both success and failure.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}

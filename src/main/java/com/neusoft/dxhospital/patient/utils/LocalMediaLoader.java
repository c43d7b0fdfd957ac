/*
 * Queries the MediaStore for JPEG and PNG images, newest first, and groups them by parent
 * directory. loadAllImage runs query on a new thread and passes the list to the listener through
 * runOnUiThread. In one pass over the cursor, query fills the all-images folder and a folder per
 * directory, then sorts the directory folders by size and puts the all-images folder first.
 */
package com.neusoft.dxhospital.patient.utils;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.user.imageselection.models.LocalMedia;
import com.neusoft.dxhospital.patient.main.user.imageselection.models.LocalMediaFolder;
import com.telralor.logic.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 从媒体库读取本地图片并按目录分组。结果的第一个目录为“全部图片”，其后为各图片目录（按图片数从多到少）。
 * 查询在后台线程进行，结果在主线程上交给监听。
 */
public class LocalMediaLoader {

    private static final String TAG = "LocalMediaLoader";

    private static LogUtils logUtil = LogUtils.getLog();

    /**
     * Used for the content resolver, the folder title string and to get back to the UI thread.
     */
    private final Activity activity;

    /** 媒体类型，1为图片（目前只读取图片） */
    private final int type;

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }

    public LocalMediaLoader(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * Each call starts its own thread. The listener is called on the UI thread even when the query
     * failed, with whatever was read.
     */
    public void loadAllImage(final LocalMediaLoadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<LocalMediaFolder> folders = query();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.loadComplete(folders);
                    }
                });
            }
        }).start();
    }

    private List<LocalMediaFolder> query() {
        LocalMediaFolder all = new LocalMediaFolder(activity.getString(R.string.all_images));
        // Keyed by absolute path so two directories with the same name stay separate. Insertion
        // order follows the newest image in each directory, and the stable sort keeps that order
        // among folders of equal size.
        Map<String, LocalMediaFolder> byDir = new LinkedHashMap<String, LocalMediaFolder>();
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA},
                    MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                    new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_ADDED + " DESC");
            // A null cursor leaves every list empty, and the result holds only the all-images
            // folder.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path or no parent directory are skipped.
                File dir = path == null ? null : new File(path).getParentFile();
                if (dir == null) {
                    continue;
                }
                // The same LocalMedia object is added both to the all-images folder and to its
                // directory's folder.
                LocalMedia media = new LocalMedia(path);
                all.getImages().add(media);
                LocalMediaFolder folder = byDir.get(dir.getAbsolutePath());
                if (folder == null) {
                    folder = new LocalMediaFolder(dir.getName());
                    byDir.put(dir.getAbsolutePath(), folder);
                }
                folder.getImages().add(media);
            }
        } catch (Exception e) {
            // Any failure is logged, and the images read up to that point are still returned.
            logUtil.e(TAG, "in query(), type=" + type, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        List<LocalMediaFolder> folders = new ArrayList<LocalMediaFolder>(byDir.values());
        Collections.sort(folders, new Comparator<LocalMediaFolder>() {
            @Override
            public int compare(LocalMediaFolder lhs, LocalMediaFolder rhs) {
                // Orders folders from the most images to the fewest.
                return rhs.getImages().size() - lhs.getImages().size();
            }
        });
        folders.add(0, all);
        return folders;
    }
}

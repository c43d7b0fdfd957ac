/*
 * Launches the system camera with an IMAGE_CAPTURE intent whose EXTRA_OUTPUT points at a freshly
 * created file, with the result coming back under the caller's request code. Both entry points
 * create the file and build a Uri for it: a FileProvider content Uri on API 24 and above, a file
 * Uri below. They store that Uri in the shared static field and start the camera only when it is
 * not null; otherwise they show a toast. getUri then lets the caller read the output location back
 * when the result arrives.
 */
package com.neusoft.dxhospital.patient.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.neusoft.dxhospital.patient.R;

import java.io.File;

/**
 * 打开相机的方法
 *
 * 1.传一个Uri，将拍到的照片路径存在Uri中,同时把该Uri返回给调用
 * 方；
 * 2.传一个路径，将拍到的照片存到该路径下，没有返回值；
 */

public class NXStartCameraUtils {

    /**
     * 保存照片路径的Uri
     */
    private static Uri uri;

    /**
     * Returns whatever the last startCamera call or setUri stored.
     */
    public static Uri getUri() {
        return uri;
    };

    public static void setUri(Uri uri) {
        NXStartCameraUtils.uri = uri;
    }

    /**
     * 1.传一个Uri，将拍到的照片路径存在Uri中,同时把该Uri返回给调用方；
     * @param activity activity
     * @param requestCode requestCode
     * @return Uri Uri
     */
    public static Uri startCameraByURI(Activity activity, int requestCode) {
        // 创建File对象，用于存储拍摄照片的路径
        File outPutImage = null;
        // A failure while creating the file is ignored, and the code still goes on to build a Uri
        // for this path.
        try {
            // 存放于缓存文件目录下,名为加当前系统时间+image.jpg
            outPutImage = new File(activity.getExternalCacheDir(),
                    System.currentTimeMillis() + "image.jpg");

            // 如果该资源存在，删除该资源
            if (outPutImage.exists()) {
                outPutImage.delete();
            }
            // Deleting and re-creating leaves an empty file for the camera to write into. The
            // millisecond timestamp in the name already makes an existing file unlikely.
            outPutImage.createNewFile();
        } catch (Exception e) {
            // 创建文件失败时忽略
        }

        // 将一部分信息保存在Uri中
        // 版本判断:在Android N 上对照片的真实路径加以保护，
        // 直接使用真实路径会出现没有找到照片的问题，如下是更具版本进行Uri存储信息
        if (Build.VERSION.SDK_INT >= 24) {
            // The authority comes from the fileprovider string resource and must match the
            // provider declared in the manifest. If it does not, getUriForFile throws and the
            // exception is swallowed here.
            try {
                // fileprovider路径需要在清单文件中进行注册
                // 参数二：fileprovider绝对路径
                uri = FileProvider.getUriForFile(activity,
                        activity.getString(R.string.fileprovider),
                        outPutImage);
            } catch (Exception e) {
                // 获取不到uri时忽略

            }
        } else {
            uri = Uri.fromFile(outPutImage);
        }

        // 根据以上的输入通道，来启动系统拍照模块
        // 判断Uri不为空，调用相机
        if (uri == null) {
            // 无法获取Uri，提示失败
            Toast.makeText(activity, R.string.card_fali_msg,
                    Toast.LENGTH_SHORT).show();
        } else {
            // 一般动作，照相机
            // 这里一般是个常量，也可以是intent的构造函数里添加“照相”的字符串
            Intent intent = new Intent(
                    "android.media.action.IMAGE_CAPTURE");

            // 输出的方向为
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // 启动activity
            activity.startActivityForResult(intent, requestCode);
            // The same Uri also stays in the static field for getUri.
            return uri;
        }
        return uri;
    }

    /**
     * 2.传一个路径，将拍到的照片存到该路径下，没有返回值；
     * @param context context
     * @param requestCode requestCode
     * @param file file
     */
    public static void startCameraByPath(Activity context, int requestCode, File file) {
        // 创建File对象，用于存储拍摄照片的路径
        File outPutImage = file;
        // Here the caller chooses the file. Any existing content at that path is deleted before
        // the camera writes to it.
        try {
            // 如果该资源存在，删除该资源
            if (outPutImage.exists()) {
                outPutImage.delete();
            }
            outPutImage.createNewFile();
        } catch (Exception e) {
            // 创建文件失败时忽略

        }

        // 将一部分信息保存在Uri中
        // 版本判断:在Android N 上对照片的真实路径加以保护，
        // 直接使用真实路径会出现没有找到照片的问题，如下是更具版本进行Uri存储信息
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                // This path uses a fixed authority string rather than the fileprovider resource.
                // It still has to match the provider declared in the manifest.
                uri = FileProvider.getUriForFile(context,
						"com.neusoft.dxhospital.patient.fileprovider", outPutImage);
            } catch (Exception e) {
                // 获取不到uri时忽略

            }
        } else {
            uri = Uri.fromFile(outPutImage);
        }

        // 根据以上的输入通道，来启动系统拍照模块
        // 判断Uri不为空，调用相机
        if (uri == null) {
            // 无法获取Uri，提示失败
            Toast.makeText(context, R.string.card_fali_msg,
                    Toast.LENGTH_SHORT).show();
        } else {
            // 一般动作，照相机
            // 这里一般是个常量，也可以是intent的构造函数里添加“照相”的字符串
            Intent intent = new Intent(
                    "android.media.action.IMAGE_CAPTURE");

            // 输出的方向为
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // 启动activity
            context.startActivityForResult(intent, requestCode);
        }
    }
}

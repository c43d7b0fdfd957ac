/*
 * Chooses camera preview and picture sizes that match the screen's shape, and applies them.
 * initFromCameraParameters must run first: it reads the display size into screenResolution and
 * picks previewSize and pictureSize. setDesiredCameraParameters then writes those sizes to the
 * camera and adds a 90 degree display rotation for portrait screens. Called earlier, it finds the
 * fields null, so the camera keeps its own sizes and orientation. setAutoFocus stands apart and
 * changes the focus mode only when auto focus is supported.
 */
package com.neusoft.dxhospital.patient.main.user.member.realnameauthentication.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.WindowManager;

import java.util.List;

/**
 * 相机参数设置：按屏幕选择预览与拍照尺寸，并设置对焦方式
 */
@SuppressWarnings("deprecation")
public class CameraConfigurationManager {

    private final Context context;

    private Point screenResolution;

    private Camera.Size previewSize;

    private Camera.Size pictureSize;

    public CameraConfigurationManager(Context context) {
        this.context = context;
    }

    /**
     * 读取屏幕尺寸，选出与屏幕宽高比最接近、面积最大的预览尺寸和拍照尺寸
     */
    public void initFromCameraParameters(Camera camera) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenResolution = new Point();
        wm.getDefaultDisplay().getSize(screenResolution);
        // 相机的尺寸以横屏计，宽总是较长的一边
        int longSide = Math.max(screenResolution.x, screenResolution.y);
        int shortSide = Math.min(screenResolution.x, screenResolution.y);
        // The camera's lists are read before any of this class's settings are applied, so the
        // choice depends only on what the hardware reports.
        Camera.Parameters parameters = camera.getParameters();
        previewSize = findBestSize(parameters.getSupportedPreviewSizes(), longSide, shortSide);
        pictureSize = findBestSize(parameters.getSupportedPictureSizes(), longSide, shortSide);
    }

    public void setDesiredCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }
        if (pictureSize != null) {
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
        }
        // Both sizes go in one setParameters call; a size that stayed null leaves the camera's
        // current value.
        camera.setParameters(parameters);
        // 竖屏时预览画面转90度
        if (screenResolution != null && screenResolution.y > screenResolution.x) {
            camera.setDisplayOrientation(90);
        }
    }

    /**
     * 支持时使用自动对焦模式
     */
    public void setAutoFocus(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFocusModes();
        if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            camera.setParameters(parameters);
        }
    }

    /**
     * Returns null when the camera reports no sizes; setDesiredCameraParameters then skips that
     * size.
     */
    private static Camera.Size findBestSize(List<Camera.Size> sizes, int longSide, int shortSide) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // Example: a 1080 x 1920 screen gives 1920 / 1080 ≈ 1.778; a 1280 x 720 size scores 0, and
        // a 640 x 480 size scores about 0.444.
        float ratio = (float) longSide / shortSide;
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - ratio);
            // A size replaces the current best when its ratio is closer by more than 0.01, or
            // within 0.01 of it with a larger area; at equal ratio, 1920 x 1080 beats 1280 x 720.
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }
}

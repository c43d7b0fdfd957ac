/*
 * Static bitmap helpers that each draw into a new ARGB_8888 bitmap through a Canvas: a
 * centre-cropped circle, a rounded rectangle and a copy on white, plus a file decode. None of them
 * changes the source bitmap. isShowCircle is global state read by toRoundBitmap, so it affects
 * every caller until it is reset.
 */
package com.neusoft.dxhospital.patient.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * 图片处理：圆形头像、圆角、白底、读取本地图片
 */
public class NXBitmapUtils {

    /**
     * 为 true 时 toRoundBitmap 在圆形头像外加一圈白色描边；调用方用后复位为 false
     */
    public static boolean isShowCircle = false;

    /** 描边宽度占直径的比例 */
    private static final float RING_RATIO = 0.04f;

    /**
     * 取图片中央的正方形裁成圆形；null 返回 null
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The square crop's side is the shorter edge; a 200x100 image gives a 100x100 output.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifts the shader so the centre square lines up with the output; for 200x100 the image
        // moves 50 pixels left and 0 up.
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (isShowCircle) {
            Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
            ring.setColor(Color.WHITE);
            ring.setStyle(Paint.Style.STROKE);
            ring.setStrokeWidth(size * RING_RATIO);
            // The ring is inset by half its width so the stroke stays inside the circle. For size
            // 100 it is 4 pixels wide and drawn at radius 48.
            canvas.drawCircle(r, r, r - size * RING_RATIO / 2, ring);
        }
        return output;
    }

    /**
     * 圆角图片，roundPx 为圆角半径（像素）
     */
    public static Bitmap getRoundCornerImage(Bitmap bitmap, float roundPx) {
        if (bitmap == null) {
            return null;
        }
        // The output matches the source size, and pixels outside the rounded corners stay
        // transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), roundPx, roundPx, paint);
        return output;
    }

    /**
     * 把图片画在白色底上（透明处变为白色），供分享等不支持透明的场合
     */
    public static Bitmap getBitmapWhite(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return output;
    }

    /**
     * 读取本地图片文件；文件不存在或无法解码时返回 null
     */
    public static Bitmap getBitmapFromLocal(String path) {
        // The whole image is decoded at full size, with no sampling.
        return path == null ? null : BitmapFactory.decodeFile(path);
    }
}

/*
 * Renders CODE_128 barcodes and QR codes to bitmaps through ZXing's MultiFormatWriter. Each public
 * method fixes the format and the target size and passes a margin to one shared encoder. The
 * encoder builds a hints map, encodes the content to a bit matrix and copies that matrix into a
 * black-and-white ARGB_8888 bitmap.
 */
package com.neusoft.dxhospital.patient.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * 条形码（CODE_128）与二维码（QR_CODE）图片生成。
 * 名称带3的方法生成不留白边的图片，供卡面等自带边距的位置使用。
 */
public class ZXingCodeUtil {

    /**
     * These sizes are requests to the writer; the bitmap takes its width and height from the
     * returned matrix, not from these constants.
     */
    private static final int ONE_D_WIDTH = 600;
    private static final int ONE_D_HEIGHT = 200;
    private static final int TWO_D_SIZE = 400;

    public static Bitmap CreateOneDCode(String content) throws WriterException {
        // A margin of -1 leaves the MARGIN hint unset, so the writer keeps its default quiet zone.
        return encode(content, BarcodeFormat.CODE_128, ONE_D_WIDTH, ONE_D_HEIGHT, -1);
    }

    public static Bitmap CreateOneDCode3(String content) throws WriterException {
        return encode(content, BarcodeFormat.CODE_128, ONE_D_WIDTH, ONE_D_HEIGHT, 0);
    }

    public static Bitmap CreateTwoDCode(String content) throws WriterException {
        return encode(content, BarcodeFormat.QR_CODE, TWO_D_SIZE, TWO_D_SIZE, -1);
    }

    public static Bitmap CreateTwoDCode3(String content) throws WriterException {
        return encode(content, BarcodeFormat.QR_CODE, TWO_D_SIZE, TWO_D_SIZE, 0);
    }

    /**
     * @param margin 白边宽度（模块数），小于0时用编码器的默认值
     */
    private static Bitmap encode(String content, BarcodeFormat format, int width, int height, int margin)
            throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        // Content is encoded as UTF-8 wherever the chosen format honours this hint.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Zero is passed on and gives no white border; only negative values leave the hint out.
        if (margin >= 0) {
            hints.put(EncodeHintType.MARGIN, margin);
        }
        BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Fills in row-major order: pixel (x, y) goes to index y * w + x, so x=5, y=2 in a
                // 400-wide matrix lands at 805.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The stride equals the width because the array holds the rows back to back.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}

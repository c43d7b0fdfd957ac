/*
 * Blurs a bitmap in place with three rounds of a horizontal then a vertical box blur, which
 * together approximate a Gaussian. fastblur copies the pixels into an int array, passes them back
 * and forth between it and a scratch array through boxBlur, and writes the result back into the
 * same bitmap.
 */
package com.neusoft.dxhospital.patient.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 图片模糊：三次盒式模糊（近似高斯模糊），直接在传入的可修改图片上进行
 */
public class BlurUtils {

    /**
     * @param sentBitmap 可修改（mutable）的 ARGB_8888 图片，结果写回其中并返回
     * @param radius     模糊半径（像素），小于1时原样返回
     */
    public static Bitmap fastblur(Context context, Bitmap sentBitmap, int radius) {
        if (sentBitmap == null || radius < 1) {
            return sentBitmap;
        }
        int w = sentBitmap.getWidth();
        int h = sentBitmap.getHeight();
        int[] pix = new int[w * h];
        int[] tmp = new int[w * h];
        sentBitmap.getPixels(pix, 0, w, 0, 0, w, h);
        // The radius is spread over the three passes. Radius 9 gives a box radius of 3, a window 7
        // pixels wide; radii 1 to 5 all give 1.
        int r = Math.max(1, radius / 3);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pix, tmp, w, h, r, true);
            boxBlur(tmp, pix, w, h, r, false);
        }
        sentBitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return sentBitmap;
    }

    /**
     * 沿行（horizontal）或列方向求 2r+1 个像素的平均值，边缘取边界像素
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            // A row starts at line * w and steps by 1; a column starts at its x and steps by w.
            int base = horizontal ? line * w : line;
            int a = 0, rr = 0, g = 0, b = 0;
            // Fills a running sum for each channel over the window centred on pixel 0, repeating
            // the edge pixel for positions outside.
            for (int i = -r; i <= r; i++) {
                int p = src[base + clamp(i, len) * step];
                // Alpha uses an unsigned shift so high alpha values stay positive.
                a += p >>> 24; rr += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                dst[base + i * step] = ((a / div) << 24) | ((rr / div) << 16) | ((g / div) << 8) | (b / div);
                // Slides the window one pixel by dropping the pixel that leaves on the left and
                // adding the one that enters on the right. Each output therefore costs the same
                // work whatever r is.
                int out = src[base + clamp(i - r, len) * step];
                int in = src[base + clamp(i + r + 1, len) * step];
                a += (in >>> 24) - (out >>> 24);
                rr += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}

/*
 * Carries a crop rectangle in pixels as four values, set once by the constructor and only read
 * afterwards.
 */
package com.neusoft.dxhospital.patient.main.user.member.realnameauthentication.camera;

/**
 * 拍照后从原图中裁取的区域（像素）：左上角 (x, y) 与宽高
 */
public class BitmapClipParams {

    private int x;
    private int y;
    /**
     * width and height are extents, so the rectangle ends at x + width and y + height; the
     * constructor checks none of the four values.
     */
    private int width;
    private int height;

    public BitmapClipParams(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

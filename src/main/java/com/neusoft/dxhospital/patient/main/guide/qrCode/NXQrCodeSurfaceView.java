/*
 * Draws an animated scan overlay on a transparent surface placed above the camera preview. The
 * area outside a square window is darkened. The window spans from width/4 to 3·width/4 across and
 * from height/4 down by width/2. Corner brackets mark the window, and inside it a grid grows
 * downward and restarts. surfaceCreated starts a thread that calls MyDraw then logic until
 * surfaceDestroyed clears flag. The drawing thread and the UI callbacks share flag, width, height,
 * gapY and currentHeight.
 */
package com.neusoft.dxhospital.patient.main.guide.qrCode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class NXQrCodeSurfaceView extends SurfaceView implements Runnable, SurfaceHolder.Callback {

    SurfaceHolder surfaceHolder;
    /**
     * Loop condition for the drawing thread; surfaceDestroyed sets it false to end the loop.
     */
    boolean flag;
    /**
     * Both stay 0 until logic first reads the measured size, so the earliest frames draw at zero
     * size.
     */
    int width, height;
    Thread thread;
    Paint paint, p;
    Canvas canvas;
    private static final String TAG = "NXQrCodeSurfaceView";
    Context context;
    int gapX;
    int beginX, beginY, endX, endY, QbeginX, QbeginY, QendX, QendY;
    int gapY;
    /**
     * Current grid height in pixels; it grows by 5 each frame and wraps past width/2.
     */
    int currentHeight = 0;
    /**
     * Number of grid rows and columns; it also scales the row alpha.
     */
    public static final int GRID_NUMBER = 30;

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Draws one frame at once, before the thread starts drawing repeatedly.
        MyDraw();
        flag = true;
        thread = new Thread(this);
        thread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        flag = false;
    }

    public NXQrCodeSurfaceView(Context context) {
        super(context);
        init(context);
    }

    public NXQrCodeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NXQrCodeSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        paint = new Paint();
        paint.setColor(Color.rgb(197, 255, 186));
        flag = true;
        this.context = context;
        p = new Paint();
        // A transparent format plus setZOrderOnTop lets the camera preview below show through the
        // undrawn pixels.
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);//设置surface为透明
        setZOrderOnTop(true);
    }

    @Override
    public void run() {//重复调用

        try {
            // Draws with no pause between frames; because the catch sits outside the loop, any
            // exception ends drawing for good.
            while (flag) {
                MyDraw();
                logic();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void logic() {

        // Measured size is read once, on the first pass.
        if (width == 0) {
            width = getMeasuredWidth();
            height = getMeasuredHeight();
        }
        currentHeight += 5;
        // Example with width 1080: the window is 540 px wide, so currentHeight runs 0, 5, … 540
        // and then resets to 0.
        if (currentHeight > width / 2) {
            currentHeight = 0;
        }
        // Example: currentHeight 300 gives gapY 10, and width 1080 gives gapX 18, so 31 vertical
        // lines span exactly the 540 px window.
        gapY = (int) (currentHeight * 1.0 / GRID_NUMBER);
        gapX = (int) (width * 1.0 / 2 / GRID_NUMBER);//每个小格子的长度(因为是尽量在正中间，所以根据议实际情况这样写)
        Log.d(TAG, "logic: gapX=" + gapX + "  gapY=" + gapY + " currentHeight= " + currentHeight);
    }

    private void MyDraw() {
        canvas = surfaceHolder.lockCanvas();//赚得Canvas对象
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);//清空画布
        for (int i = 0; i <= GRID_NUMBER; i++) {
            beginX = width / 4;
            beginY = height / 4 + gapY * i;//画横竖线
            endX = width * 3 / 4;
            endY = height / 4 + gapY * i;
            // Alpha rises from 0 on the top row to 80 on the last, so the grid fades in toward its
            // leading edge.
            paint.setAlpha( (int)(i*(80/30.0)));
            // The last row is drawn as a solid band one gap tall, marking the scan front.
            if (i == GRID_NUMBER) {//就是将完整的元素绘画出来
                canvas.drawRect(beginX, beginY, endX, endY + gapY, paint);
            } else {
                canvas.drawLine(beginX, beginY, endX, beginY, paint);//画线
                // Vertical ticks span only this row's height, so stacked rows form the full grid.
                for (int j = 0; j <= GRID_NUMBER; j++) {
                    QbeginX = beginX + gapX * j;
                    QbeginY = beginY;
                    QendX = QbeginX;
                    QendY = QbeginY + gapY;
                    canvas.drawLine(QbeginX, QbeginY, QendX, QendY, paint);
                }
            }
        }
        //画四周
        p.setColor(Color.BLACK);
        p.setAlpha(100);
        p.setStyle(Paint.Style.FILL);
        // The four dark rectangles leave a width/2 square clear, starting at (width/4, height/4).
        canvas.drawRect(0, 0, width / 4, height, p);//画左边
        canvas.drawRect(width / 4, 0, width, height / 4, p);//上边
        canvas.drawRect(width * 3 / 4, height / 4, width, height, p);//右边
        canvas.drawRect(width / 4, height / 4 + width / 2, width * 3 / 4, height, p);//画下边
        //画四个角
        p.setColor(Color.rgb(153, 217, 234));
        p.setAlpha(255);
        // Each corner is an L made of two bars, 20 px long and 5 px thick, in the window's
        // corners.
        canvas.drawRect(width / 4, height / 4, width / 4 + 5, height / 4 + 20, p);//左上角qrcodescan_tl
        canvas.drawRect(width / 4, height / 4, width / 4 + 20, height / 4 + 5, p);

        //右上
        canvas.drawRect(width * 3 / 4 - 20, height / 4, width * 3 / 4, height / 4 + 5, p);
        canvas.drawRect(width * 3 / 4 - 5, height / 4, width * 3 / 4, height / 4 + 20, p);
        //左下
        canvas.drawRect(width / 4, height / 4 + width / 2 - 20, width / 4 + 5, height / 4 + width / 2, p);
        canvas.drawRect(width / 4, height / 4 + width / 2 - 5, width / 4 + 20, height / 4 + width / 2, p);

        //右下
        canvas.drawRect(width * 3 / 4 - 5, height / 4 + width / 2 - 20, width * 3 / 4, height / 4 + width / 2, p);
        canvas.drawRect(width * 3 / 4 - 20, height / 4 + width / 2 - 5, width * 3 / 4, height / 4 + width / 2, p);
        // Posts the finished frame and releases the canvas so the next lockCanvas can succeed.
        surfaceHolder.unlockCanvasAndPost(canvas);//解锁画布，提交画好的图像
    }
}

/*
 * Shows a live camera preview on a SurfaceView and captures compressed photos from it. The camera
 * opens when the surface is created, is configured and started when the surface changes, and is
 * released when the surface is destroyed. While the preview runs, an orientation sensor triggers
 * autofocus whenever any axis moves by more than 0.5. takePicture either shoots at once when no
 * focus is in progress or leaves a request that the autofocus callback fulfils. The shared picture
 * callback decodes, scales, optionally crops and compresses the image, then draws it on the
 * surface. It passes the bytes and a disk-cache key to ImgByteCallback and, after a delay, signals
 * canGoOn(OK) on the UI thread.
 */
package com.neusoft.dxhospital.patient.main.user.member.realnameauthentication.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.lidroid.xutils.cache.LruDiskCache;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.utils.NXLruDiskCacheUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback, SensorEventListener {

    public static final String TAG = "CameraPreview";
    private SurfaceHolder sfholder;

    private Camera camera; // 声明相机
    /**
     * Set by takePicture. When a pending autofocus callback finds this true, it clears the flag
     * before shooting, so one request yields one picture.
     */
    private boolean takePhotoNow = false;// 是否要拍照

    private ImgByteCallback imgByteCallback;

    /**
     * Caller-supplied index from takePicture, handed back unchanged together with the cache key.
     */
    private int index = -1;

    private Context context;

    private Bitmap bitmap;
    /**
     * Passed to canGoOn once the post-shot delay in goOn has elapsed.
     */
    public static final int OK = 888;
    public static final int ERR = 999;

    /**
     * Target size for the captured bitmap. Both must be set to positive values before a shot,
     * because createScaledBitmap rejects zero sizes and the outer catch then ends the callback
     * with nothing delivered.
     */
    private int width;
    private int height;

    private BitmapClipParams params;
    private Point screenSize;
    private CameraConfigurationManager ccm;

    /**
     * 拍摄成功了
     */
    private Camera.PictureCallback callback = new Camera.PictureCallback() {
        // Holds the compressed JPEG bytes between compress and delivery; cleared in the finally
        // block.
        byte[] by;

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            try {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                // Cropping happens only when the rectangle fits strictly inside the scaled image.
                // For example, with a bitmap 600 wide, x 50 and width 500 give 550 < 600, so the
                // crop applies; width 550 would give 600 and skip it.
                if (params != null && (params.getX() + params.getWidth()) < bitmap.getWidth()
                        && (params.getY() + params.getHeight()) < bitmap.getHeight()) {
                    bitmap = Bitmap.createBitmap(bitmap, params.getX(), params.getY(), params.getWidth(), params.getHeight());
                }
                by = compress(bitmap);
                try {
                    // lockCanvas yields null when the surface is not available. Drawing errors are
                    // swallowed so that delivery below still runs.
                    Canvas canvas = sfholder.lockCanvas();
                    // 需要绘制的东西
                    if (canvas != null) {
                        canvas.drawBitmap(bitmap, 0, 0, null);
                        sfholder.unlockCanvasAndPost(canvas);
                    }
                } catch (Exception e) {

                }
                // The bytes are delivered, cached and followed by canGoOn only when a callback is
                // registered; the URL given is the cache key, or null if saving failed.
                if (imgByteCallback != null) {
                    imgByteCallback.setByte(by);
                    String url = save2LruDiskCache(by);
                    imgByteCallback.setUrl(index, url);
                    goOn();
                }
            } catch (Exception e) {

            } finally {
                try {
                    by = null;
                    // Runs whether or not delivery succeeded, so the bitmap field must not be used
                    // after the callback returns.
                    bitmap.recycle(); // 回收图片所占的内存
                } catch (Exception e) {

                }

            }
        }
    };

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CameraPreview(Context context) {
        super(context);
        init(context);
    }

    /**
     * Registers for surface lifecycle callbacks. The stored context is later cast to Activity and
     * to NXBaseActivity, so it must be one.
     */
    private void init(Context context) {
        sfholder = getHolder();
        sfholder.addCallback(this);
        sfholder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        screenSize = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(screenSize);
        ccm = new CameraConfigurationManager(context);
        this.context = context;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // 开始预览
        startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // 启动相机
        if (camera == null) {
            // If the preview display cannot be set, the camera is released and left null, so
            // startPreview and takePicture then do nothing.
            camera = Camera.open();
            try {
                camera.setPreviewDisplay(sfholder);
            } catch (Exception e) {
                try {
                    camera.release();
                    camera = null;
                } catch (Exception e2) {
                }
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // 关闭预览并释放资源
        if (camera != null) {
            // Releasing the camera and then clearing registerSensor lets the next startPreview
            // register the sensor again.
            release();
        }
        unRegisterSensor();
        registerSensor = false;
    }

    /**
     * Stores the index and marks a shot as pending. If no autofocus is in flight and a camera is
     * open, it shoots at once; otherwise the pending flag stays set and the next completed
     * autofocus takes the picture.
     */
    public void takePicture(int index) {
        this.index = index;
        takePhotoNow = true;
        if (mAutoFocus) {
            if (camera != null) {
                takePhotoNow = false;
                camera.takePicture(null, null, callback);
            }
        }
    }

    public void setBitmapClipParams(BitmapClipParams params) {
        this.params = params;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Writes the bytes to entry 0 of an LRU disk cache under a hashed key made from the current
     * time in milliseconds, and returns that key rather than a file path.
     */
    private String save2LruDiskCache(byte[] bytes) {
        try {
            LruDiskCache cache = NXLruDiskCacheUtil.createLruDiskCache(context,
                    TAG);
            String realm = System.currentTimeMillis() + "";
            String key = NXLruDiskCacheUtil.hashKeyForDisk(realm + "");
            LruDiskCache.Editor editor = cache.edit(key);
            // edit returns null while the entry is already being edited; then nothing is written
            // and null is returned, as it is after any exception.
            if (editor != null) {
                OutputStream outputStream = editor.newOutputStream(0);
                BufferedOutputStream out = new BufferedOutputStream(outputStream,
                        8 * 1024);
                out.write(bytes);
                out.flush();
                out.close();
                outputStream.close();
                editor.commit();
                cache.flush();
                return key;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Applies the configuration manager's parameters and autofocus setting before starting the
     * preview, then starts listening to the sensor; errors are swallowed.
     */
    public void startPreview() {
        try {
            if (camera != null) {
                ccm.initFromCameraParameters(camera);
                ccm.setDesiredCameraParameters(camera);
                ccm.setAutoFocus(camera);
                camera.startPreview();
                registerSensor();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reopens the focus lock, restarts the preview and schedules canGoOn(OK) through goOn.
     */
    public void reStartPreview() {
        mAutoFocus = true;
        try {
            if (camera != null) {
                camera.startPreview();
            }
            goOn();
        } catch (Exception e) {
            Log.e("Lensworker_camera", "");
        }

    }

    public void stopPreview() {
        try {
            if (camera != null) {
                camera.stopPreview();
            }
        } catch (Exception e) {
            Log.e("Lensworker_camera", "");
        }
    }

    public void registerSensor() {
        // The boolean result of registerListener becomes the flag, so a failed registration is
        // tried again on the next call.
        if (registerSensor == false) {
            SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sm != null) {

                registerSensor = sm.registerListener(this,
                        sm.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                        SensorManager.SENSOR_DELAY_FASTEST);
            }
        }
    }

    /**
     * Does not clear registerSensor; only surfaceDestroyed resets it.
     */
    public void unRegisterSensor() {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sm.unregisterListener(this);
    }

    /**
     * 压缩图片
     */
    private byte[] compress(Bitmap bitmap) {
        // The context is cast to NXBaseActivity here, so a plain Activity fails at this point.
        DisplayMetrics dm = new DisplayMetrics();
        ((NXBaseActivity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        byte[] returnedBytes = null;
        float hh = dm.heightPixels;// 屏幕尺寸高度
        float ww = dm.widthPixels;// 屏幕尺寸宽度
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        int size = 1;
        if (w <= ww && h <= hh) {
            size = 1;
        } else {
            double scale = w >= h ? w / ww : h / hh;
            double log = Math.log(scale) / Math.log(2);
            double logCeil = Math.ceil(log);
            size = (int) Math.pow(2, logCeil);
        }
        opts.inSampleSize = size;
        // 压缩好比例大小后再进行质量压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // First compression is at quality 100. While the output exceeds compressSize KB, the loop
        // recompresses at the current quality and then lowers it by 5. The qualities tried are
        // 100, 100, 95 and so on down to 10; the loop stops after 10 because quality then reaches
        // 5.
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (true) {
            if (baos.toByteArray().length > compressSize * 1024) {
                // 重置baos即清空baos
                try {
                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    quality -= 5;
                    System.out.println(baos.toByteArray().length);
                    if (!(quality > 5)) {
                        break;
                    }
                    continue;
                } catch (OutOfMemoryError e) {
                    // 防止OutOMemoryError
                    System.gc();
                    continue;
                }
            }
            break;

        }
        try {
            returnedBytes = baos.toByteArray();
            baos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return returnedBytes;
    }

    /**
     * Stops the preview before releasing, and nulls the camera so surfaceCreated opens a new one.
     */
    public void release() {
        try {
            if (camera != null) {
                camera.stopPreview();// 停掉原来摄像头的预览
                camera.release();
                camera = null;
            }
        } catch (Exception e) {

        }
    }

    public void setCallback(ImgByteCallback imgByteCallback) {
        this.imgByteCallback = imgByteCallback;
    }

    /**
     * setByte receives the compressed JPEG, setUrl receives the shot index with the cache key (or
     * null), and canGoOn receives OK after the delay.
     */
    public interface ImgByteCallback {
        /**
         * 获取返回的字节
         *
         * @param bytes
         */
        public void setByte(byte[] bytes);

        /**
         *
         * @param index
         * @param url   获取url
         */
        public void setUrl(int index, String url);

        /**
         * 拍照之间休眠
         *
         * @param sign
         */
        public void canGoOn(int sign);
    }

    private boolean registerSensor = false;

    /**
     * Size limit in kilobytes for compress: 40 means 40960 bytes.
     */
    private int compressSize = 40;

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For TYPE_ORIENTATION the values are azimuth, pitch and roll in degrees. A change of more
        // than 0.5 on any axis since the previous event starts autofocus, but only when none is in
        // flight. The last values are updated on every event, so the first event is compared
        // against 0.
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float deltaX = Math.abs(lastX - x);
        float deltaY = Math.abs(lastY - y);
        float deltaZ = Math.abs(lastZ - z);
        if (deltaX > 0.5 && mAutoFocus) {
            doAutoFocus();
        } else if (deltaY > 0.5 && mAutoFocus) {
            doAutoFocus();
        } else if (deltaZ > 0.5 && mAutoFocus) {
            doAutoFocus();
        }
        lastX = x;
        lastY = y;
        lastZ = z;
    }

    // 上一个X值
    private float lastX;
    // 上一个Y值
    private float lastY;
    // 上一个Z值
    private float lastZ;

    /**
     * True while no autofocus is in flight. It acts as the lock for doAutoFocus and is the test
     * takePicture uses to decide whether to shoot directly.
     */
    private boolean mAutoFocus = true;

    private Camera.AutoFocusCallback autoCallback;

    /**
     * Clears the lock, creates the focus callback once, and asks the camera to focus.
     */
    public void doAutoFocus() {
        if (mAutoFocus) {
            mAutoFocus = false;
            Log.e("mAutoFocus state", "mAutoFocus = false");
            if (autoCallback == null) {
                autoCallback = new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera focusedCamera) {
                        // A pending shot is taken once focusing ends, whether focus succeeded or
                        // not; the shutter callback also reopens the lock.
                        if (takePhotoNow) {
                            takePhotoNow = false;
                            camera.takePicture(new Camera.ShutterCallback() {
                                @Override
                                public void onShutter() {
                                    mAutoFocus = true;
                                    Log.e("mAutoFocus state", "mAutoFocus = true");
                                }
                            }, null, callback);
                        }
                        mAutoFocus = true;
                        Log.e("mAutoFocus state", "mAutoFocus = true");
                    }
                };
            }
            if (camera != null) {
                try {
                    camera.autoFocus(autoCallback);
                } catch (Exception e) {
                    Log.e("Lensworker_camera", "");
                    // Restoring the lock after a failure lets the next sensor change try again.
                    mAutoFocus = true;
                    Log.e("mAutoFocus state", "mAutoFocus = true");
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unRegisterSensor();
    }

    /**
     * A background thread waits 800 ms and then posts canGoOn(OK) to the Activity's UI thread,
     * spacing consecutive shots apart.
     */
    private void goOn() {
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(800);
                } catch (Exception e) {
                }
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (imgByteCallback != null) {
                            imgByteCallback.canGoOn(OK);
                        }
                    }
                });
            }
        }.start();

    }

}

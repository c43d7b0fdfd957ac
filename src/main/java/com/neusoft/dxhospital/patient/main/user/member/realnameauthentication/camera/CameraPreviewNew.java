/*
 * Shows a live camera preview on this surface and returns a cropped, size-limited JPEG each time a
 * picture is requested. The surface callbacks drive the camera's life: surfaceCreated opens the
 * camera and starts the preview, surfaceChanged applies JPEG settings and the one-time size and
 * focus choice, then starts the orientation sensor, and surfaceDestroyed releases the camera and
 * stops the sensor. While the preview runs, a change above 0.5 on any orientation axis starts an
 * autofocus, with at most one request pending at a time. takePicture records an index; the picture
 * callback scales, crops and compresses the shot, passes the bytes and a disk-cache key to
 * ImgByteCallback, and paints the shot onto the surface.
 */
package com.neusoft.dxhospital.patient.main.user.member.realnameauthentication.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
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
import android.widget.Toast;

import com.lidroid.xutils.cache.LruDiskCache;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.utils.NXLruDiskCacheUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraPreviewNew extends SurfaceView implements SurfaceHolder.Callback,SensorEventListener {

    /**
     * Also used as the name of the disk cache that shots are saved into.
     */
    public static final String TAG = "CameraPreviewNew";
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    private Context context;
    private BitmapClipParams params;
    private ImgByteCallback takePhotoCallback;
    /**
     * Counts surfaceChanged calls for the log line only.
     */
    private int i=0;
    /**
     * Set by takePicture and passed back with the cache key, so the receiver can tell which
     * request a shot belongs to; stays -1 until the first call.
     */
    private int index=-1;
    /**
     * Last orientation readings, starting at 0, so the first sensor event triggers focus if any
     * axis reads more than 0.5 away from 0.
     */
    private float mLastX;
    private float mLastY;
    private float mLastZ;

    /**
     * Runs after takePicture; any failure in decoding, scaling, caching or drawing is swallowed,
     * so the callback then gets nothing.
     */
    private Camera.PictureCallback callback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            try {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data,0,data.length);
                // 重新生成图片
                bitmap = Bitmap.createScaledBitmap(bitmap,width,height,true);
                // The crop is used only when it lies strictly inside the scaled image; with width
                // 800, x 100 and a crop width of 700, 800 is not below 800, so the whole scaled
                // image is kept.
                if(params!=null && params.getX()+params.getWidth()<bitmap.getWidth() && params.getY()+params.getHeight()<bitmap.getHeight()) {
                    bitmap = Bitmap.createBitmap(bitmap, params.getX(), params.getY(), params.getWidth(), params.getHeight());
                }
                byte[] b = compress(bitmap);
                if(takePhotoCallback != null) {
                    takePhotoCallback.setByte(b);
                    // The cache key is null when the save failed.
                    takePhotoCallback.setUrl(index, save2LruDiskCache(b));
                }
                // 把图片加载到SurfaceView中
                Canvas canvas = surfaceHolder.lockCanvas();
                canvas.drawBitmap(bitmap,0,0,null);
                surfaceHolder.unlockCanvasAndPost(canvas);
            } catch (Exception e) {

            }
        }
    };
    /**
     * Target size in pixels for the shot before cropping; 0 until setWidth and setHeight are
     * called.
     */
    private int width;
    private int height;
    private boolean initCamera = false;
    /**
     * True only while the orientation listener is registered.
     */
    private boolean registerSensor = false;


    public CameraPreviewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CameraPreviewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CameraPreviewNew(Context context) {
        super(context);
        init(context);
    }

    /**
     * 初始化Preview
     * @param context
     */
    private void init(Context context){
        surfaceHolder = getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);
        this.context = context ;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                // 设置该摄像头所支持的格式
                parameters.setPictureFormat(ImageFormat.JPEG);
                parameters.setPreviewFrameRate(5);
                parameters.setJpegQuality(100);
                // The preview is stopped before the new parameters are applied and started again
                // afterwards.
                camera.stopPreview();
                camera.setParameters(parameters);
                // Runs on every surface change but only sets sizes and focus mode the first time.
                initCameraParam();
                camera.startPreview();
                registerSensor();
                Log.e("Imqunig_Auto","surfaceChanged调用次数："+i++);
            } catch (Exception e) {
            }
        } else {
            Toast.makeText(context, context.getString(R.string.no_camera), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Opens the first back-facing camera, or returns null when there is none; an exception
            // here, such as a camera in use, leaves camera null.
            camera = Camera.open();
            if (camera == null) {
                Toast.makeText(context, context.getString(R.string.no_camera), Toast.LENGTH_SHORT).show();
            } else{
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if(camera != null) {
            release();
        }
        unRegisterSensor();
        // Cleared so the next surfaceChanged registers the listener again.
        registerSensor = false;
    }

    /**
     * The result arrives later in callback; when no camera is open the request is ignored and
     * index is still updated.
     */
    public void takePicture(int index) {
        this.index = index;
        if(camera != null) {
            camera.takePicture(null, null, callback);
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
     * The key is hashed from the current time in milliseconds and the bytes go to value slot 0;
     * returns null if the entry cannot be edited or writing fails.
     */
    private String save2LruDiskCache(byte[] b) {
        try {
            LruDiskCache cache = NXLruDiskCacheUtil.createLruDiskCache(context,CameraPreviewNew.TAG);
            String key = NXLruDiskCacheUtil.hashKeyForDisk(""+System.currentTimeMillis());
            LruDiskCache.Editor editor = cache.edit(key);
            if(editor != null) {
                OutputStream outputStream = editor.newOutputStream(0);
                BufferedOutputStream out = new BufferedOutputStream(outputStream, 8*1024);
                out.write(b);
                out.flush();
                out.close();
                outputStream.close();
                editor.commit();
                cache.flush();
                return key;
            }
        }catch (Exception e) {}
        return null;
    }

    private void initCameraParam() {
        // Sizes and focus mode are chosen once per opened camera; release resets initCamera.
        if(!initCamera) {
            setPreviewAndPictureSize(camera);
            setAutoFocus(camera);
            initCamera = true;
        }
    }

    /**
     * Focus changes only when the camera supports auto mode; otherwise its parameters are left as
     * they were.
     */
    public void setAutoFocus(Camera camera) {
        Camera.Parameters mRecorder = camera.getParameters();
        String focusMode = "off";
        // 获取支持的聚焦参数集
        List<String> focusModes = mRecorder.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            focusMode = Camera.Parameters.FOCUS_MODE_AUTO;
            mRecorder.setFocusMode(focusMode);
            camera.setParameters(mRecorder);
        }
    }

    /**
     * Picks the widest preview size that also exists exactly as a picture size. For previews
     * 640x480, 1280x720 and 1920x1080 with pictures 1280x720 and 2592x1944, the scan starts at
     * 1920x1080, finds no match, then settles on 1280x720 for both.
     */
    public void setPreviewAndPictureSize(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        //获得分辨率集合
        List<Camera.Size> previewSizeList = parameters.getSupportedPreviewSizes();
        List<Camera.Size> pictureSizeList = parameters.getSupportedPictureSizes();
        // Sorted ascending by width so that the backward scan below tries the widest sizes first.
        Collections.sort(previewSizeList, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size o1, Camera.Size o2) {
                if(o1 != null && o2 != null)
                    return o1.width - o2.width;
                return 0;
            }
        });
        boolean isSet = true;
        if(previewSizeList != null && previewSizeList.size() > 0 && pictureSizeList != null && pictureSizeList.size() > 0) {
            outerloop:
            for(int i=previewSizeList.size()-1; i>=0; i--) {
                Camera.Size preview = previewSizeList.get(i);
                for(Camera.Size picture : pictureSizeList) {
                    if(preview.height == picture.height && preview.width == picture.width) {
                        isSet = false;
                        parameters.setPreviewSize(preview.width, preview.height);//设置预览分辨率
                        parameters.setPictureSize(picture.width, picture.height);//设置保存的图片分辨率
                        break outerloop;
                    }
                }
            }
        }
        // No shared size was found, so 800x600 is requested for both.
        if(isSet) {
            parameters.setPreviewSize(800, 600);//设置预览分辨率
            parameters.setPictureSize(800, 600);//设置保存的图片分辨率
        }
        camera.setParameters(parameters);
    }

    /**
     * takePicture stops the preview, so this resumes it after a shot.
     */
    public void reStartPreview() {
        try{
            if(camera!=null)
                camera.startPreview();
        }catch (Exception e) {}
    }
    public void stopPreview() {
        try {
            if(camera != null)
                camera.stopPreview();
        }catch (Exception e){}
    }


    /**
     * The flag holds registerListener's result, so a failed registration is tried again on the
     * next call; the orientation sensor reports three angles in degrees.
     */
    public void registerSensor() {
        if(!registerSensor) {
            SensorManager sm = (SensorManager) context.getSystemService(context.SENSOR_SERVICE);
            if(sm != null) {
                registerSensor = sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_FASTEST);
            }
        }
    }
    /**
     * Unregisters whatever is registered without checking the flag; surfaceDestroyed clears the
     * flag itself.
     */
    public void unRegisterSensor() {
        SensorManager sm = (SensorManager) context.getSystemService(context.SENSOR_SERVICE);
        sm.unregisterListener(this);
    }

    /**
     * Upper bound in kilobytes for the compressed JPEG.
     */
    private int compressSize = 40;

    private byte[] compress(Bitmap bitmap) {
        DisplayMetrics dm = new DisplayMetrics();
        ((NXBaseActivity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        float height =  dm.heightPixels;
        float width = dm.widthPixels;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        int size = 0;
        if (w <= width && h <= height) {
            size = 1;
        } else {
            double scale = w >= h ? w / width : h / height;
            double log = Math.log(scale) / Math.log(2);
            double logCeil = Math.ceil(log);
            size = (int) Math.pow(2, logCeil);
        }
        opts.inSampleSize = size;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Quality goes 100, 100, 95, 90 and so on down to 10; the loop ends once the output is at
        // most 40 KB or after the pass at 10, so the result can still be larger than the bound.
        while (baos.toByteArray().length > compressSize*1024) {
            try {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options-=5;
                System.out.println(baos.toByteArray().length);
                if(options > 5)
                    continue;
            } catch (OutOfMemoryError e) {
                System.gc();
                continue;
            }
            break;
        }

        byte[] returnedBytes = null;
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
     * mAutoFocus and initCamera are reset so a camera opened later gets its sizes and focus mode
     * chosen again and can start focusing.
     */
    public void release() {
        try {
            if(camera != null) {
                // 停止预览
                camera.stopPreview();
                // 资源释放
                camera.release();
                camera = null ;
                mAutoFocus = true;
                initCamera = false;
            }
        } catch (Exception e) {
        }
    }

    public void setCallback(ImgByteCallback imgByteCallback) {
        this.takePhotoCallback = imgByteCallback;
    }

    /**
     * Receives the compressed JPEG bytes, then the request index with the cache key.
     */
    public interface ImgByteCallback{
        void setByte(byte[] b);
        void setUrl(int index,String url);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        float deltaX = Math.abs(mLastX - x);
        float deltaY = Math.abs(mLastY - y);
        float deltaZ = Math.abs(mLastZ - z);

        // mAutoFocus blocks a new request while one is still pending.
        if (deltaX > 0.5 && mAutoFocus) {
            doAutoFocus();

        } else if (deltaY > 0.5 && mAutoFocus) {
            doAutoFocus();

        } else if (deltaZ > 0.5 && mAutoFocus) {
            doAutoFocus();

        }

        mLastX = x;
        mLastY = y;
        mLastZ = z;
    }

    /**
     * Created on the first focus request and reused for all later ones.
     */
    private Camera.AutoFocusCallback autoCallback;
    private boolean mAutoFocus = true;
    public void doAutoFocus() {
        // Cleared before the request and set true again in onAutoFocus, or at once when the
        // camera is null or the request cannot be made.
        mAutoFocus = false;

        if (autoCallback == null) {
            autoCallback = new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    mAutoFocus = true;
                }
            };
        }
        if (camera != null) {
            try {
                camera.autoFocus(autoCallback);
            } catch (RuntimeException e) {
                mAutoFocus = true;
            }
        } else {
            mAutoFocus = true;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Stops the sensor when the view leaves the window, even if the surface was not destroyed
     * first.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unRegisterSensor();
    }
}

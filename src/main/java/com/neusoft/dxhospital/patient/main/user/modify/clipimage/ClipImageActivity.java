package com.neusoft.dxhospital.patient.main.user.modify.clipimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;

import java.io.File;
import java.io.FileOutputStream;

import uk.co.senab.photoview.PhotoView;

/**
 * Crops a picture to the square frame: the picture is zoomed and moved inside a square PhotoView
 * and the part inside it is saved as a PNG file. Extra in: "path" (the picture file). Result:
 * RESULT_OK with the saved file's path under "result_byte".
 */
public class ClipImageActivity extends NXBaseActivity {

    /**
     * Decoding limit for the longer side, in pixels.
     */
    private static final int MAX_SIDE = 1024;
    /**
     * The saved crop's longer side is at most this many pixels.
     */
    private static final int OUT_SIDE = 480;

    @ViewInject(R.id.pv_clip)
    private PhotoView pvClip;

    private Bitmap bitmap;

    public static void startActivity(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, ClipImageActivity.class);
        intent.putExtra("path", path);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        ViewUtils.inject(this);
        // The frame is as high as the screen is wide.
        pvClip.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels;
        bitmap = decode(getIntent().getStringExtra("path"));
        if (bitmap == null) {
            Toast.makeText(this, R.string.pic_show_faild, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        pvClip.setImageBitmap(bitmap);
    }

    /** Decodes the file scaled down by powers of two until its longer side is at most MAX_SIDE. */
    private static Bitmap decode(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // Reads only the size, without pixels. For an unreadable file outWidth and outHeight stay
        // -1, the loop stops at 1 and the real decode returns null.
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        // A 4000x3000 file gives sample 4 (4000/4 = 1000 ≤ 1024), so it is decoded at 1000x750.
        while (Math.max(opts.outWidth, opts.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }

    @OnClick({R.id.tv_clip_cancel, R.id.tv_clip_ok})
    public void onClick(View view) {
        // Cancel finishes without setting a result, so the caller gets RESULT_CANCELED.
        if (view.getId() == R.id.tv_clip_ok) {
            String path = clip();
            if (path == null) {
                Toast.makeText(this, R.string.pic_show_faild, Toast.LENGTH_SHORT).show();
                return;
            }
            // Despite its name, this extra holds a file path string.
            setResult(RESULT_OK, new Intent().putExtra("result_byte", path));
        }
        finish();
    }

    /**
     * Maps the frame (the view's bounds) through the displayed picture rectangle back onto the
     * bitmap and saves that part. An unmeasured view or an empty overlap keeps the whole picture.
     */
    private String clip() {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int left = 0, top = 0, right = bw, bottom = bh;
        RectF d = pvClip.getDisplayRect();
        if (d != null && d.width() > 0 && pvClip.getWidth() > 0) {
            // Scale is displayed pixels per bitmap pixel, and a negative d.left means the picture
            // reaches past the frame. For a bitmap 1000 wide shown 2000 wide at left -500 in a
            // 1080 frame, scale is 2, left is 250 and right is min(1000, 790) = 790.
            float scale = d.width() / bw;
            left = Math.max(0, (int) (-d.left / scale));
            top = Math.max(0, (int) (-d.top / scale));
            right = Math.min(bw, (int) ((pvClip.getWidth() - d.left) / scale));
            bottom = Math.min(bh, (int) ((pvClip.getHeight() - d.top) / scale));
            // An empty overlap falls back to the whole picture.
            if (right <= left || bottom <= top) {
                left = 0; top = 0; right = bw; bottom = bh;
            }
        }
        Bitmap part = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        int side = Math.max(part.getWidth(), part.getHeight());
        if (side > OUT_SIDE) {
            // The aspect ratio is kept: 790x540 becomes 480x328. Math.max(1, …) stops a thin strip
            // from rounding to zero.
            part = Bitmap.createScaledBitmap(part, Math.max(1, part.getWidth() * OUT_SIDE / side),
                    Math.max(1, part.getHeight() * OUT_SIDE / side), true);
        }
        // The external cache can be unavailable, so the app's internal cache is used instead.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // The name ends in .png because the callers load the path as a .png picture.
        File out = new File(dir, "clip_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG ignores the quality value.
            part.compress(Bitmap.CompressFormat.PNG, 100, fos);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}

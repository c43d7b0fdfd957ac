/*
 * Shows a splash image read from a disk LRU cache. The cache key is the intent's "uri" extra, and
 * the image is stretched to the display size. A five-second countdown updates the timer label on
 * each tick and closes the screen with a fade when it ends. Tapping the label closes it early.
 * Tapping the image opens the e-pay record screen, but only when a user id is stored. The back key
 * is ignored. The timer started in onCreate is cancelled in onDestroy.
 */
package com.neusoft.dxhospital.patient.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.cache.LruDiskCache;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.user.epay.ICBCEPayRecordActivity;
import com.neusoft.dxhospital.patient.utils.NXLruDiskCacheUtil;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class NXDynamicSplashActivity extends NXBaseActivity {

    public static final String KEY_URI = "uri";

    @ViewInject(R.id.dynamic_img)
    private ImageView imageView;

    @ViewInject(R.id.splash_timer)
    private TextView timerText;

    /**
     * Assigned in onCreate and used in onDestroy with no null check.
     */
    private SplashCountDownTimer splashCountDownTimer;

    //1:定时器的总时间（毫秒），2：倒计时的间隔（毫秒）
    //long millisInFuture, long countDownInterval,以前者为总的倒数时间，后者为中间经过的间隔来计数的
    private class SplashCountDownTimer extends CountDownTimer {
        SplashCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(final long millisUntilFinished) {
            Log.d("NXDynamicSplashActivity", "millisUntilFinished : " + millisUntilFinished);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Integer division truncates the remaining milliseconds to whole seconds. With
                    // 800 ms ticks, both 4999 and 4199 show 4, and 999 shows 0.
                    timerText.setText(String.format(getString(R.string.splash_timer), millisUntilFinished / 1000));
                }
            });
        }

        @Override
        public void onFinish() {
            finish();
            overridePendingTransition(0, android.R.anim.fade_out);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_pic);
        ViewUtils.inject(this);

        // There is no default value. A missing extra leaves uri null, and it is still used as the
        // cache key below.
        String uri = getIntent().getStringExtra(KEY_URI);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userid = NXThriftPrefUtils.getUserId(NXDynamicSplashActivity.this, "");
                // With the empty default, a missing stored user id makes the tap do nothing.
                if (!TextUtils.isEmpty(userid)) {
                    Intent in = new Intent(NXDynamicSplashActivity.this, ICBCEPayRecordActivity.class);
                    startActivity(in);
                }
            }
        });

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        LruDiskCache diskLruCache = null;
        LruDiskCache.Snapshot snapShot = null;
        try {
            diskLruCache = NXLruDiskCacheUtil.createLruDiskCache(getBaseContext(), "dynamicBitmap");
            snapShot = diskLruCache.get(uri);

            // On a cache miss the layout's own image stays in place, and the countdown still runs.
            if (snapShot != null) {
                InputStream is = snapShot.getInputStream(0);
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                imageView.setImageBitmap(FitTheScreenSizeImage(bitmap, screenWidth, screenHeight));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error){
            error.printStackTrace();
            finish();
        } finally {
            // The snapshot and the cache are closed on every path, including a miss or an error,
            // because the cache is opened again on each onCreate.
            if (snapShot != null) {
                snapShot.close();
            }
            if(diskLruCache != null){
                try {
                    diskLruCache.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //1:定时器的总时间（毫秒），2：倒计时的间隔（毫秒）
        splashCountDownTimer = new SplashCountDownTimer(5000, 800);
        // 5000 ms split into 800 ms steps gives ticks at roughly 5000, 4200, 3400, 2600, 1800 and
        // 1000 ms remaining, then onFinish.
        splashCountDownTimer.start();

        // throttleFirst ignores further taps for 500 ms after the first one. bindToLifecycle ends
        // the subscription along with the activity, so a quick double tap leads to only one finish
        // call.
        RxView.clicks(timerText)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(NXDynamicSplashActivity.this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                        overridePendingTransition(0, android.R.anim.fade_out);
                    }
                });
    }

    /**
     * 适配Android手机根据屏幕大小缩放图片
     */
    public static Bitmap FitTheScreenSizeImage(Bitmap m, int ScreenWidth, int ScreenHeight) {
        // Width and height are scaled separately, so the aspect ratio is not kept. For example, a
        // 500x1000 image on a 1080x1920 screen gets factors 2.16 and 1.92.
        int h = m.getHeight();
        int w = m.getWidth();
        float width = (float) ScreenWidth / (float) w;
        float height = (float) ScreenHeight / (float) h;
        Matrix matrix = new Matrix();
        matrix.postScale(width, height);
        Bitmap FitImage = Bitmap.createBitmap(m, 0, 0, m.getWidth(), m.getHeight(), matrix, true);
        return FitImage;

    }

    @Override
    protected void onDestroy() {
        splashCountDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 屏蔽back键
     */
    @Override
    public void onBackPressed() {
    }
}

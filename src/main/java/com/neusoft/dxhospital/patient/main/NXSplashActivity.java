/*
 * Shows the launch screen: on creation it records the screen size, runs the shared start-up
 * routine, then fades the layout in. When the fade ends it looks up a dynamic splash picture valid
 * for the current time. If that picture is already in the disk cache, it opens the home screen
 * with the picture's uri. Otherwise it starts a background service with the screen dimensions and
 * opens the home screen without a uri. Both paths finish this activity, and push and analytics
 * hooks are paired in onResume and onPause.
 */
package com.neusoft.dxhospital.patient.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.cache.LruDiskCache;
import com.lidroid.xutils.exception.DbException;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.service.NXPicLoadServiceSub;
import com.neusoft.dxhospital.patient.utils.NXLruDiskCacheUtil;
import com.neusoft.dxhospital.patient.utils.ScreenUtils;
import com.telralor.db.NXDbManager;
import com.telralor.db.models.NXDynamicSplashPic;
import com.telralor.logic.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.Date;

public class NXSplashActivity extends Activity {
    private static final String TAG = "NXSplashActivity";
    private static LogUtils logUtil = LogUtils.getLog();

    /**
     * Fade length in milliseconds; the picture check and navigation wait for this whole span.
     */
    private static final int ANIMATION_DURATION = 1800;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(this, R.layout.activity_splash, null);
        setContentView(view);

        init(view);
    }

    private void init(View view) {

        // Runs before startUp, so ScreenUtils already holds the display size in pixels when the
        // rest of start-up runs.
        setScreenSize();

        NioxApplication.startUp(this);

        startSplashAnimation(view);
    }

    /**
     * 开启淡入淡出动画
     */
    void startSplashAnimation(View view) {
        // Alpha goes from 0.6 to 1.0, so the layout starts partly visible rather than blank.
        AlphaAnimation aa = new AlphaAnimation(0.6f, 1.0f);
        aa.setDuration(ANIMATION_DURATION);
        view.startAnimation(aa);
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                logUtil.d(TAG, "in onAnimationEnd() ");

                // Navigation is started only from here, so the splash screen stays up for at least
                // the fade duration.
                checkDynamicPic();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void checkDynamicPic() {
        Date nowDate = new Date();
        NXDynamicSplashPic splashPic = null;
        try {
            // Looks up the picture by the current epoch milliseconds; a DbException is only
            // printed and leaves splashPic null, which falls through to the service path below.
            splashPic = NXDbManager.getInstance().findDynamicStartPicByTime(nowDate.getTime());

        } catch (DbException e) {
            e.printStackTrace();
        }

        if (splashPic != null && !TextUtils.isEmpty(splashPic.getUri())) {
            String uri = splashPic.getUri();
            // Opens the disk cache named dynamicBitmap to see whether the image for this uri has
            // already been stored.
            LruDiskCache cache = NXLruDiskCacheUtil.createLruDiskCache(getBaseContext(), "dynamicBitmap");
            LruDiskCache.Snapshot snapShot;
            try {
                snapShot = cache.get(uri);

                // A snapshot means the image is cached; the snapshot and cache are closed after
                // navigating, and the return skips starting the download service.
                if (snapShot != null) {
                    // 如果图片已经存在则直接先转到首页
                    toDynamicSplash(uri);
                    snapShot.close();
                    cache.close();
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reached when there is no picture, no uri, no cached copy, or an IOException; the service
        // gets the display size in pixels.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        logUtil.d(TAG, "screenWidth : " + screenWidth + " screenHeight : " + screenHeight);
        Intent intent = new Intent(this, NXPicLoadServiceSub.class);
        intent.putExtra("screenWidth", screenWidth);
        intent.putExtra("screenHeight", screenHeight);
        startService(intent);
        toHome();
    }

    private void toDynamicSplash(String uri) {
        Intent intent = new Intent(this, NXHomeActivity.class);
        intent.putExtra("uri", uri);
        // A homeTabIndex passed to the splash is not copied: any value other than the -1 default
        // becomes tab 2 on the home screen.
        if (getIntent().getIntExtra("homeTabIndex", -1) != -1) {
            intent.putExtra("homeTabIndex", 2);
        }
        startActivity(intent);
        finish();
    }

    /**
     * 切换到Home
     */
    private void toHome() {
        Intent intent = new Intent(this, NXHomeActivity.class);
        if (getIntent().getIntExtra("homeTabIndex", -1) != -1) {
            intent.putExtra("homeTabIndex", 2);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        JPushInterface.onResume(this);

        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.nx_splash_activity));
    }

    @Override
    protected void onPause() {
        JPushInterface.onPause(this);

        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_splash_activity));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        ScreenUtils.setScreenWidth(screenWidth);
        ScreenUtils.setScreenHeight(screenHeight);
    }
}

/*
 * Displays one hospital map image and its title, both passed in by NXHospNavigationActivity as
 * intent extras. init reads the title, calls showHospMap, then sets the title text. showHospMap
 * reads the map URL and loads the image through BitmapUtils with ".png" appended. It then switches
 * between the image view and the no-map text, depending on whether a URL exists and whether
 * loading succeeds.
 */
package com.neusoft.dxhospital.patient.main.hospital.navigation;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.telralor.logic.utils.LogUtils;

public class NXShowHospMapActivity extends NXBaseActivity {
    private static final String TAG = "NXShowHospMapActivity";
    private static LogUtils logUtil = LogUtils.getLog();

    @ViewInject(R.id.iv_show_hosp_map)
    ImageView ivShowHospMap;

    // 医院图url
    private String HospUrl;
    // 显示医院图url
    private BitmapUtils bitmapUtils;
    // 显示当前医院的地图名称
    private String HospMapName;
    @ViewInject(R.id.hosp_map_list)
    TextView tv_HospMapName;
    // 显示地图获取的url，看看存不存在
    public static final String HOSPMAPURL = "HOSP_URL";
    @ViewInject(R.id.tv_show_hosp_map_none)
    TextView tvShowHospMapNone;
    public static final String TITLENAME = "TITLE_NAME";

    /**
     * Both back controls close the screen the same way.
     */
    @OnClick({R.id.iv_back, R.id.tv_back})
    public void OnClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_hosp_map);
        ViewUtils.inject(this);
        init();
    }

    // 初始化布局和获取从上一个页面传过来的地图名字
    private void init() {
        try {
            // A missing extra leaves HospMapName null, and the title view then shows no text.
            HospMapName = getIntent().getStringExtra(TITLENAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showHospMap();
        tv_HospMapName.setText(HospMapName);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 显示医院图
     */
    private void showHospMap() {
        // Hides any waiting dialog before the map is shown; this class never shows one itself.
        hideWaitingDialog();
        // showHospMap is reached from onCreate on the main thread, so runOnUiThread runs the block
        // at once instead of queuing it.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // A new BitmapUtils is created each time this block runs.
                bitmapUtils = new BitmapUtils(NXShowHospMapActivity.this);
                HospUrl = getIntent().getStringExtra(HOSPMAPURL);
                logUtil.d(TAG, "HospUrl = " + HospUrl);
                // An empty or missing URL skips loading and shows the no-map text straight away.
                if (!TextUtils.isEmpty(HospUrl)) {
                    ivShowHospMap.setVisibility(View.VISIBLE);
                    tvShowHospMapNone.setVisibility(View.GONE);
                    // The URL is used with ".png" appended, so an extra of "maps/a1" requests
                    // "maps/a1.png".
                    bitmapUtils.display(ivShowHospMap, HospUrl + ".png",
                            new BitmapLoadCallBack<ImageView>() {

                                @Override
                                public void onLoadCompleted(ImageView imageView,
                                                            String uri, Bitmap bitmap,
                                                            BitmapDisplayConfig config,
                                                            BitmapLoadFrom from) {
                                    imageView.setImageBitmap(bitmap);
                                }

                                @Override
                                public void onLoadFailed(ImageView imageView,
                                                         String uri, Drawable drawable) {
                                    // On failure the image view is hidden and the no-map text
                                    // shown, the same state as an empty URL.
                                    ivShowHospMap.setVisibility(View.GONE);
                                    tvShowHospMapNone.setVisibility(View.VISIBLE);

                                }
                            });
                } else {
                    ivShowHospMap.setVisibility(View.GONE);
                    tvShowHospMapNone.setVisibility(View.VISIBLE);

                }

            }
        });

    }
}

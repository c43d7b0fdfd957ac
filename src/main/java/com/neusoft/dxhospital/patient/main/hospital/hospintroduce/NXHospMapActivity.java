/*
 * Shows one hospital on an AMap 2D map and hands navigation off to an installed map app. onCreate
 * reads the name, address and coordinate strings from the intent, parses the coordinates into
 * static fields, drops a titled marker and moves the camera onto it. The navigation button opens a
 * two-item sheet: item 0 launches the com.baidu.BaiduMap package with converted coordinates and
 * item 1 the com.autonavi.minimap package. When isAvilible finds the package missing, a toast
 * appears and that package's market page opens instead. The activity's create, resume, pause,
 * save-state and destroy callbacks are each forwarded to the MapView.
 */
package com.neusoft.dxhospital.patient.main.hospital.hospintroduce;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.ui.widget.ActionSheet;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class NXHospMapActivity extends NXBaseActivity implements ActionSheet.MenuItemClickListener {
    /**
     * Static, so the values are shared by all instances; onCreate overwrites them, and
     * openBaiduMap reads them in place of its lat and log arguments.
     */
    private static double longitude;//经度
    private static double latitude;//维度
    @ViewInject(R.id.map_view)
    private MapView mMapView;
    private AMap aMap;
    private String address;
    private String hospName;
    /**
     * Only the exact value "exam" switches the bar title to the exam-place text; anything else,
     * including null, gives the hospital-address title.
     */
    private String isFromExam;//判断是否从检查跳转过来

    private Context mContext;

    @ViewInject(R.id.map_hosp_address)
    private TextView map_hosp_address;
    @ViewInject(R.id.map_hosp_name)
    private TextView map_hosp_name;
    @ViewInject(R.id.normal_action_bar_title)
    private TextView barTitle;
    /**
     * Raw coordinate strings from the intent, passed unchanged to the navigation launchers.
     */
    private String lo;
    private String la;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hosp_map);
        ViewUtils.inject(this);
        mContext = this;

        // The MapView gets onCreate with the saved state before getMap is called; the lifecycle
        // overrides below keep the map in step with the activity.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        hospName = getIntent().getStringExtra("hospName");
        String address = getIntent().getStringExtra("address");
        lo = getIntent().getStringExtra("longitude");
        la = getIntent().getStringExtra("latitude");
        isFromExam = getIntent().getStringExtra("isFromExam");
        map_hosp_address.setText(address);
        map_hosp_name.setText(hospName);
        if (!TextUtils.isEmpty(isFromExam)&&isFromExam.equals("exam")) {
           barTitle.setText(getString(R.string.exam_place_address));
        }else{
            barTitle.setText(getString(R.string.hospaddr));
        }
        

        aMap.getMaxZoomLevel();
        // Throws NumberFormatException on empty or malformed text and NullPointerException when
        // the extra is absent; the intro page only starts this activity when both strings are
        // non-empty.
        longitude = Double.parseDouble(lo);
        latitude = Double.parseDouble(la);

        // LatLng takes latitude first, then longitude.
        LatLng latLng = new LatLng(latitude, longitude);

        final MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title(hospName);
        markerOptions.visible(true);
        aMap.addMarker(markerOptions);

        // Moves the camera without animation, centering on the marker at zoom level 19.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19));

    }

	//集中点击方法，避免重复声明OnClickListener
    @OnClick({R.id.layout_previous, R.id.ll_to_hosp_navi})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.layout_previous:
                finish();
                break;
            case R.id.ll_to_hosp_navi:

                showActionSheet();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    //起导航
    public static void openGaoDeMap(Context context, String name, String lat, String log) {
        //dev是否偏转
        try {
            if (isAvilible(context, "com.autonavi.minimap")) {
                // The values are concatenated into the URI as given; Intent.getIntent parses it
                // and can throw URISyntaxException, which is caught below.
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=掌上就医&poiname=" + name + "&lat=" + lat + "&lon=" + log + "&dev=0");
                context.startActivity(intent);
            } else {
                Toast.makeText(context, context.getString(R.string.not_install_gaode_map), Toast.LENGTH_LONG).show();
                // Without the app installed, the market: URI opens that package's store page.
                Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats (lon, lat) as a Cartesian point: it takes its radius and angle and nudges each by a
     * small sine or cosine term of the scaled coordinate. It then rebuilds x and y from them and
     * adds fixed offsets. Index 0 holds the new longitude and index 1 the new latitude.
     */
    private double[] gaoDeToBaidu(double gd_lon, double gd_lat) {
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gd_lon, y = gd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;

        return bd_lat_lon;
    }

    //百度地图起导航
    public void openBaiduMap(Context context, String name, String lat, String log) {
        try {
            if (isAvilible(context, "com.baidu.BaiduMap")) {
                // Converts the static fields set in onCreate; location[1] goes first in the URI,
                // so the pair reads latitude,longitude.
                double[] location = gaoDeToBaidu(longitude, latitude);
                Intent intent = Intent.getIntent("intent://map/navi?location="
                        + location[1] + ","
                        + location[0] + "&type=TIME" + "&src=thirdapp.navi.hndist.sydt#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                // NEW_TASK lets the start work from any Context, and EXCLUDE_FROM_RECENTS keeps
                // the launched activity's task out of the recents list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, context.getString(R.string.not_install_baidu_map), Toast.LENGTH_LONG).show();
                Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            // Gathers every installed package name, then tests membership; a null package list
            // leaves the names empty, so the result is false.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    private void showActionSheet() {
        ActionSheet menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle(getString(R.string.cancle));// before add items
        // The item order has to match onItemClick: position 0 calls openBaiduMap and position 1
        // calls openGaoDeMap.
        menuView.addItems(getString(R.string.baidu_map), getString(R.string.gaode_map));
        menuView.setItemClickListener(this);
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    @Override
    public void onItemClick(ActionSheet actionSheet, int itemPosition) {
        if (itemPosition == 0) {
            // openBaiduMap gets an empty name, while openGaoDeMap gets the hospital name for its
            // poiname parameter; any other position does nothing.
            openBaiduMap(mContext, "", la, lo);
        } else if (itemPosition == 1) {
            openGaoDeMap(mContext, hospName, la, lo);
        }
    }
}

/*
 * Shows the chosen city, opens the QR scanner and the search screen, and loads banner data in the
 * background. initView inflates the layout and injects the annotated views. onActivityCreated then
 * runs init, which registers a location broadcast receiver, fills the city label from saved
 * preferences, wires the click and pull-to-refresh handlers, and calls callApis. callApis fans out
 * to three loaders. The banner loader fetches on a new thread and hands the response to
 * initViewPager on the main thread. onResume reloads when the saved city has changed, and location
 * broadcasts can offer a dialog to switch cities.
 */
package com.neusoft.dxhospital.patient.main.guide;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding.view.RxView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseFragment;
import com.neusoft.dxhospital.patient.main.guide.multidimensionsearch.NXMultiDimensionSearchActivity;
import com.neusoft.dxhospital.patient.main.guide.qrCode.NXQRCodeScanActivity;
import com.neusoft.dxhospital.patient.ui.widget.NXSwipeRefreshLayout;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.telralor.api1.tf.resp.BannerDto;
import com.telralor.api1.tf.resp.GetBannersResp;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.EllipsizeUtils;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.NXPermissionUtil;
import com.telralor.logic.utils.ValidateIdentification;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NXFragmentGuideNew extends NXBaseFragment {

  private static final String TAG = "NXFragmentGuideNew";
    @Override
  public void onScanf() {

  }

  public final class FuncCode {

    public static final String LIVE = "1";

  }

  public final class liveType {

    public static final int Live_TO_CONTINUED = 1;
    public static final int LIVE_TO_LIST = 2;

  }

  @ViewInject(R.id.layout_search)
  private LinearLayout llSearch;

  @ViewInject(R.id.layout_city)
  private LinearLayout llCity;

  @ViewInject(R.id.city)
  private TextView tvCityName;

  @ViewInject(R.id.swipe_refresh)
  private NXSwipeRefreshLayout swipeRefreshLayout;

  @ViewInject(R.id.recyclerView)
  private RecyclerView recyclerView;

  @ViewInject(R.id.iv_qrscan)
  private ImageView ivQrscan;

  private Intent intent;

  private DisplayImageOptions options;
  private ImageLoader imageLoader;

  private NioxApplication app;

  public static final String CITY_NAME = "cityName";
  public static final String FROM_MORE = "fromMore";
  public static final String IS_HAVE_CITY = "isHaveCity";
  public static final int REQUEST_CODE = 0x1000;
  public static final String ISOPENNET = "isOpenNet";

  public LogUtils logUtils = LogUtils.getLog();

  private String latitude = null;

  private String longitude = null;

  private String adCode = null;

  private String district = null;

  private String city = null;

  private String localeName = null;


  /**
   * Set only when the saved city name contains the R.string.city suffix. refreshPage re-appends
   * the suffix when this is true.
   */
  private boolean isHaveCity = false;

  /**
   * Full name of the city on display, before the suffix is stripped and the text is ellipsized.
   * The location receiver compares against it to decide whether to prompt.
   */
  private String titleCity = "";

  private boolean isRunning = true;

  /**
   * Length limit passed to EllipsizeUtils.getEllipsizeString on every update of the city label.
   */
  int visibleCount = 4;

    private List<BannerDto> bannerList = new ArrayList<>();

    private BannerDto dto = new BannerDto();

  long totalHospNumber = 0;

  int pageNo = 1;

  int pageSize = 5;

  private int broadcastType = 0;

    /**
     * Pull-to-refresh copies pageNo here before resetting pageNo to 1.
     */
    int oldPageNo = 1;
  /**
   * Written only through setTimeToRollPicture.
   */
  boolean isTimeToRollPicture = false;

  @Override
  protected View initView(View view, LayoutInflater inflater, ViewGroup container) {
    // attachToRoot is false because the fragment framework attaches the returned view itself. The
    // inject call must run before init reads any injected view.
    View rootView = inflater.inflate(R.layout.fragment_guide_new, container, false);

    ViewUtils.inject(this, rootView);

    app = NioxApplication.getInstance(getActivity());

    return rootView;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // A failure anywhere in init is printed instead of crashing the host activity.
    try {
      init();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Code 1 matches the request made by the QR-scan click handler.
    switch (requestCode) {
      case 1:
        // Only grantResults[0] is checked. That is the write-storage entry, listed first in the
        // request, and it alone decides whether toScan runs.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          toScan();
        }
        break;
    }
  }

  private void toScan() {
    try {
      // This local intent shadows the field, so the shared search intent is untouched.
      Intent intent = new Intent(getActivity(), NXQRCodeScanActivity.class);
      intent.putExtra("from", 1);
      startActivityForResult(intent, 4);
    } catch (Exception e) {
      // Any failure to start the scanner activity ends in the camera-failure toast.
      Toast.makeText(getActivity(), getString(R.string.camera_fail_msg), Toast.LENGTH_LONG).show();
    }
  }

  /**
   * 初始化定位广播、城市名称、点击事件和列表
   */
  private void init() {
    // Both fall back to an empty string when nothing has been saved.
    latitude = NXThriftPrefUtils.getLatitude(getActivity(), "");
    longitude = NXThriftPrefUtils.getLongitude(getActivity(), "");

    // Registered here and unregistered in onDestroy, so the receiver lives as long as the
    // fragment.
    IntentFilter filter = new IntentFilter("com.action.location");
    guideLocationReceiver = new GuideLocationReceiver();
    getActivity().registerReceiver(guideLocationReceiver, filter);

    // Reused by the search click, which calls setClass on it before each start.
    intent = new Intent();
    //若SharedPreferences中有用户保存设置的城市名称，显示该城市的名称
    String city = NXThriftPrefUtils.getCityName(getActivity());
    logUtils.d(TAG, titleCity + " :city in init in " + TAG);
    if (!TextUtils.isEmpty(city)) {
      //显示该城市的名称，
      titleCity = city;
      // The suffix is removed before ellipsizing. With suffix S, a saved "AbcS" shows "Abc",
      // shortened to the visibleCount limit.
      tvCityName.setText(
          EllipsizeUtils
              .getEllipsizeString(city.replace(getString(R.string.city), ""), visibleCount));
      isHaveCity = city.contains(getString(R.string.city));
    } else {
      // With no saved city, titleCity stays "" and the label shows the all-hospitals text.
      tvCityName.setText(getString(R.string.hosps_all));
    }

    // A pull resets paging to the first page and reloads every section.
    swipeRefreshLayout.setOnRefreshListener(new NXSwipeRefreshLayout.OnRefreshListener() {

      @Override
      public void onStart() {
        oldPageNo = pageNo;
        pageNo = 1;
        callApis();
      }

    });

    initRxClick(ivQrscan, new Action1<Void>() {

      @Override
      public void call(Void aVoid) {

        // On API 23 and up, runtime permissions are requested with code 1. toScan still runs right
        // after the request, whatever its outcome, and onRequestPermissionsResult calls it again
        // if permission is granted.
        if (Build.VERSION.SDK_INT >= 23) {
          String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
              Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
          NXPermissionUtil.requestPermission(getActivity(), permissions, 1);
        }
        toScan();
      }
    });

    initRxClick(llSearch, new Action1<Void>() {

      @Override
      public void call(Void aVoid) {
        // The analytics event is logged before the search screen opens.
        UmengClickAgentUtil.onEvent(getActivity(), R.string.click_search_guide);
        intent.setClass(getActivity(), NXMultiDimensionSearchActivity.class);
        startActivity(intent);
      }
    });

    // The layout manager must be set, or the RecyclerView lays out nothing.
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    callApis();
    }

    /**
     * Reached from init, pull-to-refresh, refresh when the saved city changed, and the location
     * dialog's confirm button. It calls the hospital, latest-activity and banner loaders in that
     * order.
     */
    private void callApis() {
        callFindHospsApis();

    callGetLastestActApi();

        callGetBannersApi();
    }

   public void callFindHospsApis() {

   }

    private void callGetBannersApi() {
        // subscribeOn runs this body on a new thread, so the preference and network calls stay off
        // the UI thread. bindToLifecycle drops delivery once the fragment's lifecycle ends.
        Observable.create(new Observable.OnSubscribe<GetBannersResp>() {
            @Override
            public void call(Subscriber<? super GetBannersResp> subscriber) {
                try {
                    // adCode1 feeds only the log lines. The banner request itself always passes 0.
                    String adCode1 = "";
                    if (!TextUtils.isEmpty(NXThriftPrefUtils.getAdCode(getActivity()))) {
                        adCode1 = NXThriftPrefUtils.getAdCode(getActivity());
                        logUtils.d(TAG, "banner adCode share = " + adCode1);
                        if (!ValidateIdentification
                                .isCountryLevel(adCode1, getResources().getStringArray(R.array.country_level_cities))) {
                            try {
                                // A code that is not country-level keeps its first four characters
                                // and then gets "00", so "123456" becomes "123400". A code shorter
                                // than four characters throws here and keeps its original value.
                                adCode1 = adCode1.substring(0, 4) + "00";
                            } catch (Exception e) {
                                //保留原值
                            }
                        }
                    }
                    GetBannersResp resp = nioxApi.getBanners(0);
                    logUtils.d(TAG, "banner adCode = " + adCode1);

                    // A null response, a null header or a nonzero status completes without onNext,
                    // so initViewPager is not called.
                    if (null == resp || null == resp.getHeader()
                            || resp.getHeader().getStatus() != 0) {
                        // Each emission is guarded, so nothing is delivered after the subscriber
                        // has been unbound.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onCompleted();
                        }
                    } else {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(resp);
                            subscriber.onCompleted();
                        }
                    }
                } catch (Exception e) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }
            }
        })
                .subscribeOn(Schedulers.newThread())
                .compose(this.<GetBannersResp>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetBannersResp>() {
                    @Override
                    public void onCompleted() {
                        logUtils.d(TAG, "banner complete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the page keeps whatever banners it already
                        // showed.
                        logUtils.d(TAG, "banner error");
                    }

                    @Override
                    public void onNext(GetBannersResp resp) {
                        // observeOn has already moved this call to the main thread, where views
                        // can be touched.
                        initViewPager(resp);
                    }
                });
    }

    private void callGetLastestActApi() {


  }

  private void initViewPager(GetBannersResp resp) {


  }


  @Override
  public void onResume() {
    super.onResume();


    // Fetched again if the field is still null by the time the fragment resumes.
    if (app == null) {
      app = NioxApplication.getInstance(getActivity());
    }

    // Paired with onPageEnd in onPause under the same page name, so time on the page is measured
    // between the two.
    MobclickAgent.onPageStart(getString(R.string.nx_fragment_guide)); //统计页面

    try {
      // A failure while reloading on resume is printed, not thrown.
      refresh();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }


  @Override
  public void onPause() {
    super.onPause();

    MobclickAgent.onPageEnd(getString(R.string.nx_fragment_guide));
  }

  @Override
  public void onDestroy() {
    // Undoes the registration made in init.
    getActivity().unregisterReceiver(guideLocationReceiver);
    super.onDestroy();
    isRunning = false;
  }

  private void initRxClick(View view, Action1<Void> action) {
    // throttleFirst passes the first click and drops any further clicks within 500 ms.
    // bindToLifecycle unsubscribes when the fragment's lifecycle ends.
    RxView.clicks(view)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .compose(bindToLifecycle())
        .subscribe(action);
  }

  public void refresh() {
    String cityName = NXThriftPrefUtils.getCityName(getActivity());
    // Reloads only when the saved name does not contain the label text. Label "Abc" with saved
    // "AbcS" is skipped; saved "DefS" updates the label and calls callApis.
    if (tvCityName != null && !TextUtils.isEmpty(cityName) && !cityName.contains(tvCityName
        .getText())) {
      titleCity = cityName;
      logUtils.d(TAG, titleCity + " : in refresh in resume");
      tvCityName.setText(
          EllipsizeUtils
              .getEllipsizeString(titleCity.replace(getString(R.string.city), ""), visibleCount));
      callApis();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

      /**
       * The label is set before the suffix is appended. With city "Abc" and isHaveCity true, the
       * saved name becomes "AbcS". Only the hospital loader runs, starting from page 1.
       */
      private void refreshPage(String city, boolean isHaveCity) {
    tvCityName.setText(
        EllipsizeUtils
            .getEllipsizeString(city.replace(getString(R.string.city), ""), visibleCount));
    this.isHaveCity = isHaveCity;
    if (isHaveCity) {
      city += getString(R.string.city);
    }
    titleCity = city;
    NXThriftPrefUtils.putCityName(getActivity(), city);
    pageNo = 1;
    callFindHospsApis();
  }

  /**
   * 数组排序 由大到小
   */
  private int[] sort(int[] array) {
    // Sorts in place by swapping: each position i takes the largest value among i and later, and
    // the same array is returned. [2,5,1] becomes [5,2,1] after the first pass and stays that way.
    // An empty array comes back unchanged.
    int temp;
    for (int i = 0; i < array.length; i++) {
      for (int j = i + 1; j < array.length; j++) {
        if (array[i] < array[j]) {
          temp = array[i];
          array[i] = array[j];
          array[j] = temp;
        }
      }
    }
    return array;
  }

  GuideLocationReceiver guideLocationReceiver;

  String hospId;

  /**
   * Receives the "com.action.location" broadcast registered in init and may offer to switch the
   * shown city to the reported one.
   */
  class GuideLocationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {

      city = intent.getStringExtra("location");
      latitude = intent.getStringExtra("latitude");
      longitude = intent.getStringExtra("longitude");
      adCode = intent.getStringExtra("adCode");
      district = intent.getStringExtra("district");
      // The last place the user was asked about. It is stored before the dialog, so the same place
      // is not offered again.
      String local = NXThriftPrefUtils.getLocation(getActivity(), "");
      // For a country-level code the district replaces the city, and localeName takes the same
      // value.
      if (ValidateIdentification
          .isCountryLevel(adCode, getResources().getStringArray(R.array.country_level_cities))) {
        localeName = district;
        //直辖市设置城市为区县
        city = district;
      } else {
        localeName = city;
      }
      // Prompts only when the reported place differs from both the shown city and the last place
      // asked about.
      if (!city.equals(titleCity) && !city.equals(local)) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.dialog_title));
        // Saved even when the dialog is then skipped because the fragment is not visible.
        NXThriftPrefUtils.putLocation(getActivity(), localeName);
        builder.setMessage(getString(R.string.dialog_content, localeName));
        builder.setPositiveButton(getString(R.string.dialog_change),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Views and data are updated only while the fragment is visible. Confirming saves
                // localeName as the city and reloads everything from page 1.
                if (isVisible()) {
                  tvCityName.setText(EllipsizeUtils.getEllipsizeString(
                      localeName.replace(getString(R.string.city), ""),
                      visibleCount));
                  titleCity = localeName;
                  NXThriftPrefUtils.putCityName(getActivity(), titleCity);
                  pageNo = 1;
                  callApis();
                }
              }
            });
        builder.setNegativeButton(getString(R.string.dialog_cancel),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            });

        if (isVisible()) {
          builder.create().show();
        }
      }

    }

  }


    GetBannersResp resp = null;

    public void setResp(GetBannersResp resp) {
        this.resp = resp;
    }

    List<BannerDto> imageUrlList = null;



    /**
     * Stores the flag in isTimeToRollPicture.
     */
    public void setTimeToRollPicture(boolean isTask) {
        isTimeToRollPicture = isTask;
    }

}

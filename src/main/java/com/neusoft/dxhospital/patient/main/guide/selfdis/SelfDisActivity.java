/*
 * Shows a body map page in a WebView and, on a second tab, a body-part list beside a symptom list
 * filled from the hospital API. The page calls back through the "android" JavaScript bridge to set
 * the chosen body part and crowd, which switches to the list tab and starts goNet. goNet loads
 * body parts for the current crowd, settles on a selected id and chains into goNet2, which fills
 * the symptom list for that id. The fields index, crowd and tabIndex are shared by clicks, bridge
 * callbacks and network results. Tapping a symptom opens DisFinalActivity, and the right button
 * opens SearchDisActivity with the current crowd.
 */
package com.neusoft.dxhospital.patient.main.guide.selfdis;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LA;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LAI;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.VH;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.req.GetBodyReq;
import com.telralor.api1.tf.req.GetSymptomReq;
import com.telralor.api1.tf.resp.BodyDto;
import com.telralor.api1.tf.resp.GetBodyResp;
import com.telralor.api1.tf.resp.GetSymptomResp;
import com.telralor.api1.tf.resp.SymptomDto;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 自查与疾病
 */
public class SelfDisActivity extends NXBaseActivity {
    @ViewInject(R.id.webview)
    private WebView wv;
    @ViewInject(R.id.rtt)
    private TextView rtt;
    @ViewInject(R.id.zzlb)
    private TextView zzlb;
    @ViewInject(R.id.lv)
    private ListView lv;
    @ViewInject(R.id.lv2)
    private ListView lv2;
    @ViewInject(R.id.zzlb_layout)
    private View zzlbLayout;

    /**
     * index holds the id of the selected body part (a BodyDto id, not a list position), with -1
     * meaning none chosen; tabIndex is 1 for the map tab (rtt) and 2 for the list tab (zzlb), and
     * tab handlers act only when it changes.
     */
    private int index = -1, tabIndex = 1;
    /**
     * list backs bodyAdapter and list2 backs symptomAdapter; the code refills them in place with
     * clear and addAll and then notifies the adapter.
     */
    private List<BodyDto> list;
    private LA<BodyDto> bodyAdapter;
    private List<SymptomDto> list2;
    private LA<SymptomDto> symptomAdapter;

    /**
     * crowd is sent with both requests and passed to the search screen; it starts as "1" and is
     * replaced by either bridge method.
     */
    private String crowd = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idaozhen_detail);
        ViewUtils.inject(this);
        // initView must run after inject, since it uses the injected wv and rtt.
        initView();
        initListView();
    }

    private void initView() {
        // 申请定位的问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int checkPermission = ContextCompat.checkSelfPermission(
                    SelfDisActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
            // On API 23 and up, when coarse location is missing, coarse and fine are requested in
            // two separate calls, both with request code 1.
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(SelfDisActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                ActivityCompat.requestPermissions(SelfDisActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }


        }

        //使用js必要步骤
        WebSettings settings = wv.getSettings();
        // JavaScript is needed both by the page's own script and by the bridge object added below.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // 定位的一些问题需要打开数据
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // getDir creates the private "database" directory if absent; its path is where WebView
        // keeps geolocation decisions.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationDatabasePath(dir);

        WebChromeClient client = new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(
                    String origin, GeolocationPermissions.Callback callback) { // 设置定位的权限为true
                // Grants location to every origin that asks, and the third argument, true, asks
                // WebView to remember the decision.
                callback.invoke(origin, true, true);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }


        };
        wv.setWebChromeClient(client);
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

        });

        // Exposes DoSomethingFromHtml to page scripts as the global "android"; on API 17 and up
        // only its @JavascriptInterface methods are callable.
        wv.addJavascriptInterface(new DoSomethingFromHtml(), "android");

        wv.loadUrl("file:///android_asset/checkSelfMap.html");

        // Marks the map tab selected at start, matching tabIndex 1.
        rtt.setSelected(true);
    }

    /**
     * Back closes the screen, right opens search with the current crowd, rtt returns to the map
     * and hides the list layout, and zzlb shows the lists and loads body parts.
     */
    @OnClick({R.id.back, R.id.rtt, R.id.zzlb, R.id.right})
    private void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right:
                SearchDisActivity.start(this, crowd);
                break;
            case R.id.rtt:
                if (tabIndex != 1) {
                    tabIndex = 1;
                    rtt.setSelected(true);
                    zzlb.setSelected(false);
                    zzlbLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.zzlb:
                if (tabIndex != 2) {
                    tabIndex = 2;
                    zzlb.setSelected(true);
                    rtt.setSelected(false);
                    zzlbLayout.setVisibility(View.VISIBLE);
                    // index -1 becomes null, which makes goNet select the first body part; index 5
                    // becomes "5".
                    goNet((index == -1) ? null : (index + ""));
                }
                break;
        }
    }

    /**
     * Builds each adapter and click listener only once; a later call just empties both lists and
     * redraws.
     */
    private void initListView() {
        if (list == null)
            list = new ArrayList<>();
        else
            list.clear();
        if (bodyAdapter == null) {
            bodyAdapter = new LA<BodyDto>(new LAI<BodyDto>() {
                private int gray = Color.parseColor("#f5f5f5"),
                        white = Color.parseColor("#ffffff");

                @Override
                public View getView(VH vh, List<BodyDto> list,
                                    BodyDto vo, Context context, int position, View view,
                                    LayoutInflater inflater, ViewGroup vg) {
                    TextView text = vh.get(R.id.text);


                    text.setText(vo.getName());
                    // The highlight compares ids, not positions, so it follows the selected body
                    // part wherever it sits in the list.
                    if (index == vo.getId())
                        view.setBackgroundColor(gray);
                    else
                        view.setBackgroundColor(white);
                    return view;
                }
            }, list, this, R.layout.item_idaozhen_lv);

            lv.setAdapter(bodyAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Tapping the already selected body part does nothing; any other tap stores
                    // its id, redraws the gray highlight and fetches that part's symptoms.
                    if (index != list.get(position).getId()) {
                        index = list.get(position).getId();
                        bodyAdapter.notifyDataSetChanged();
                        goNet2(list.get(position).getId() + "");
                    }
                }
            });
        }

        if (list2 == null)
            list2 = new ArrayList<>();
        else
            list2.clear();
        if (symptomAdapter == null) {
            symptomAdapter = new LA<SymptomDto>(new LAI<SymptomDto>() {

                @Override
                public View getView(VH vh, List<SymptomDto> list,
                                    SymptomDto vo, Context context, int position, View view,
                                    LayoutInflater inflater, ViewGroup vg) {
                    TextView text = vh.get(R.id.text);
                    text.setText(vo.getSymptom());
                    return view;
                }
            }, list2, this, R.layout.item_idaozhen_lv2);

            lv2.setAdapter(symptomAdapter);
            lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Hands the tapped symptom's id and text to DisFinalActivity.
                    DisFinalActivity.start(SelfDisActivity.this, list2.get(position).getId(), list2.get(position).getSymptom());
                }
            });
        }

        bodyAdapter.notifyDataSetChanged();
        symptomAdapter.notifyDataSetChanged();

    }

    /**
     * 获取身体信息（左侧listview）
     */
    private void goNet(final String bodyId) {
        // The waiting dialog is closed in onCompleted or onError; a success emits onNext before
        // onCompleted.
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<GetBodyResp>() {
            @Override
            public void call(Subscriber<? super GetBodyResp> subscriber) {
                try {
                    GetBodyReq req = new GetBodyReq();
                    // HOSPITAL_ID is parsed inside the try, so a non-numeric value reaches onError
                    // like a network failure.
                    req.setHospitalId(Integer.parseInt(NioxApplication.HOSPITAL_ID));
                    req.setCrowd(crowd);
                    GetBodyResp resp = nioxApi.getBody(req);
                    if (resp != null) {
                        RespHeader header = resp.getHeader();
                        // Only status 0 emits the response; a null response, null header or other
                        // status completes with no item, so both lists stay as they were and only
                        // the dialog closes.
                        if (header != null
                                && header.getStatus() == 0
                                && !subscriber.isUnsubscribed()) {
                            subscriber.onNext(resp);
                            subscriber.onCompleted();
                            return;
                        }
                    }
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    if (!subscriber.isUnsubscribed()) {
                        // Any exception from the request shows the generic network error toast.
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .compose(this.<GetBodyResp>bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetBodyResp>() {
            @Override
            public void onCompleted() {
                hideWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideWaitingDialog();
                Toast.makeText(getApplicationContext(), getString(R.string.neterr), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(GetBodyResp resp) {
                List<BodyDto> l = resp.getBodys();
                list.clear();
                if (l != null) {
                    list.addAll(l);
                }

                // With no bodyId the first body part is chosen, and an empty result just redraws
                // and stops, leaving the symptom list untouched; with a bodyId, Integer.valueOf
                // parses it.
                if (TextUtils.isEmpty(bodyId)) {
                    if (list.size() == 0) {
                        bodyAdapter.notifyDataSetChanged();
                        return;
                    }
                    index = list.get(0).getId();
                } else {
                    index = Integer.valueOf(bodyId);
                }

                // Checks that the selected id is in the returned list; for example bodyId "7" with
                // ids [3, 5] is not found, so index falls back to 3 and symptoms for 3 are
                // fetched.
                boolean b = false;
                for (BodyDto d : list) {
                    if (d.getId() == index) {
                        b = true;
                        break;
                    }
                }
                if (!b) {
                    // Reached only when bodyId was given; an empty response clears the symptom
                    // list and fetches no symptoms.
                    if (list.size() == 0) {
                        list2.clear();
                        symptomAdapter.notifyDataSetChanged();
                        bodyAdapter.notifyDataSetChanged();
                        return;
                    }
                    index = list.get(0).getId();
                }
                bodyAdapter.notifyDataSetChanged();
                // Chains the symptom request for whichever id was settled on above.
                goNet2(index + "");
            }
        });
    }

    private void goNet2(final String id) {
        // The parsed value is not kept; a null or non-numeric id throws here, before any dialog or
        // request.
        Integer.parseInt(id);
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<GetSymptomResp>() {
            @Override
            public void call(Subscriber<? super GetSymptomResp> subscriber) {
                try {
                    GetSymptomReq req = new GetSymptomReq();
                    // The body id is sent as the same string that later filters the results.
                    req.setBodyId(id);
                    req.setCrowd(crowd);
                    req.setHospitalId(Integer.parseInt(NioxApplication.HOSPITAL_ID));
                    GetSymptomResp resp = nioxApi.getSymptom(req);
                    if (resp != null) {
                        RespHeader header = resp.getHeader();
                        if (header != null
                                && header.getStatus() == 0
                                && !subscriber.isUnsubscribed()) {
                            subscriber.onNext(resp);
                            subscriber.onCompleted();
                            return;
                        }
                    }
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .compose(this.<GetSymptomResp>bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetSymptomResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                        Toast.makeText(getApplicationContext(), getString(R.string.neterr), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(GetSymptomResp resp) {
                        List<SymptomDto> l = resp.getSymptoms();

                        list2.clear();
                        if (l != null) {
                            // Walks backwards so removing by index never shifts an entry not yet
                            // visited; only symptoms whose getBodyId equals id are kept, so ids
                            // "5" with bodyIds ["5", "3", "5"] keep the first and third.
                            for (int i = l.size() - 1; i > -1; i--) {
                                if (id == null) {
                                    // Removal changes the response's own list before it is copied
                                    // into list2.
                                    l.remove(i);
                                } else {
                                    if (!id.equals(l.get(i).getBodyId()))
                                        l.remove(i);
                                }
                            }
                            list2.addAll(l);
                        }
                        // observeOn already delivers onNext on the main thread, so runOnUiThread
                        // runs this at once; the Thread object serves only as a Runnable and is
                        // never started.
                        SelfDisActivity.this.runOnUiThread(new Thread(){
                            @Override
                            public void run() {
                                super.run();
                                symptomAdapter.notifyDataSetChanged();
                            }
                        });

                    }
                });
    }

    //  添加一个能够从js进行回调以及运行的函数
    public class DoSomethingFromHtml {

        /**
         * Called by the page with the body id and crowd as strings; WebView runs bridge calls on a
         * background thread, so all work is posted to the UI thread.
         */
        @JavascriptInterface
        public void doIt(final String index, final String crowd) {
            SelfDisActivity.this.runOnUiThread(new Thread() {
                @Override
                public void run() {
                    super.run();
                    Log.e("SelfDisJs", index + crowd);
                    // Integer.parseInt throws on a non-numeric index from the page, inside the
                    // posted Runnable.
                    SelfDisActivity.this.index = Integer.parseInt(index);
                    SelfDisActivity.this.crowd = crowd;
                    // If the list tab is already showing, only index and crowd change and nothing
                    // is reloaded; otherwise the tab switches and body parts load for the new
                    // crowd and id.
                    if (tabIndex != 2) {
                        tabIndex = 2;
                        zzlb.setSelected(true);
                        rtt.setSelected(false);
                        zzlbLayout.setVisibility(View.VISIBLE);
                        goNet((SelfDisActivity.this.index == -1) ? null : (SelfDisActivity.this.index + ""));
                    }
                }
            });

        }

        /**
         * Resets the selection and sets the crowd without touching the UI or reloading, so the
         * next switch to the list tab calls goNet(null) and selects the first body part.
         */
        @JavascriptInterface
        public void doIt2(final String crowd) {
            SelfDisActivity.this.index = -1;
            SelfDisActivity.this.crowd = crowd;
        }
    }
}

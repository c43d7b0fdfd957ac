/*
 * Shows the list of maps for one hospital and opens the chosen map in NXShowHospMapActivity.
 * onCreate injects the views and calls init, which reads the hospital id from the "hospId" extra,
 * wires item clicks and starts the map request. The request runs through a TaskScheduler told to
 * call getHospMaps on this activity. Its listener checks the response header and, on status 0,
 * stores the maps in mapList, then either fills the list or shows the no-maps text. mapList is
 * shared between that listener and the click handler, so clicks index into whatever list was last
 * loaded.
 */
package com.neusoft.dxhospital.patient.main.hospital.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.base.NXBaseAdapter;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetHospMapsResp;
import com.telralor.api1.tf.resp.HospMapDto;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class NXHospNavigationActivity extends NXBaseActivity {
    private static final String TAg = "NXHospNavigationActivity";
    // 医院名称和地图url,当选择某个医院地图的时候,把地图名称和地图url传到下一个页面显示
    public static final String HOSPMAPURL = "HOSP_URL";
    public static final String TITLENAME = "TITLE_NAME";
    @ViewInject(R.id.lv_hospnavigationtitle)
    private ListView lvHospNavigationTitle;
    /**
     * Set only when a successful response carries a non-null map list; the item click handler and
     * the adapter both index into it by position.
     */
    private List<HospMapDto> mapList;
    private GetHospMapsResp resp;
    @ViewInject(R.id.tv_hospnavigationtitle)
    private TextView tvHospNo;
    private String hospId;// 医院id
    private LogUtils logUtils = LogUtils.getLog();

    /**
     * Only the back layout is bound, so the switch has a single case and any click on it closes
     * the screen.
     */
    @OnClick(R.id.layout_previous)
    public void OnClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.layout_previous:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospnavigationtitle);
        ViewUtils.inject(this);
        // init must run after ViewUtils.inject, because it uses the injected list view.
        init();
    }

    // 初始化布局
    private void init() {
        try {
            // Read as a string extra under "hospId"; it stays null if the caller put no such
            // extra.
            hospId = getIntent().getStringExtra("hospId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 当点击列表的item时跳转到显示医院地图,把当前点击的地图url和地图名字放入intent中
        lvHospNavigationTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 当点击item的时候把医院地图名称和地图的url传到下一个页面显示
                Intent intent = new Intent(NXHospNavigationActivity.this,
                        NXShowHospMapActivity.class);
                // position lines up with mapList because the adapter is built from that same list
                // and no header rows are added here.
                intent.putExtra(HOSPMAPURL, mapList.get(position).getMapUrl());
                intent.putExtra(TITLENAME, mapList.get(position).getTitle());
                startActivity(intent);
            }
        });
        // Called last, so the click listener is already attached before any data can arrive.
        callGetHospMapApi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the calls in onPause to count time spent on this page for analytics.
        MobclickAgent.onResume(this); // 友盟统计
        MobclickAgent.onPageStart(getString(R.string.nx_hosp_navigation_activity)); // 统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this); // 友盟统计
        MobclickAgent.onPageEnd(getString(R.string.nx_hosp_navigation_activity)); // 统计页面
    }

    /**
     * 访问api调用getHospMap获取当前某个医院的所有地图
     */
    public void callGetHospMapApi() {
        // A new scheduler is made for each call. The name given to setFunc matches the public
        // getHospMaps method below, and the listener expects a GetHospMapsResp, the type that
        // method returns.
        TaskScheduler scheduler = new TaskScheduler();
        scheduler.setTarget(this);
        // The dialog is hidden first thing in the listener, before any check, so it closes even
        // when the result is not a usable response.
        showWaitingDialog();
        scheduler.setFunc("getHospMaps");
        scheduler.setArgs(null);
        scheduler.setOnResultListener(new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                hideWaitingDialog();
                Object object = scheduler.getResult();
                // Any other result, null included, is ignored: the list keeps its previous state
                // and no message is shown.
                if (object instanceof GetHospMapsResp) {
                    resp = (GetHospMapsResp) object;

                    RespHeader reHeader = resp.getHeader();
                    if (reHeader != null) {
                        // Status 0 is treated as success; any other status leaves the screen
                        // unchanged.
                        if (reHeader.getStatus() == 0) {
                            // View changes are posted with runOnUiThread so they happen on the
                            // main thread, whichever thread calls the listener.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // 把resp返回的HospitalMaps里面放到mapList里
                                        if (resp.getHospitalMaps() != null) {
                                            mapList = resp.getHospitalMaps();
                                            // A non-empty list hides the no-maps text and shows
                                            // the list; an empty list does the opposite. A null
                                            // map list changes nothing.
                                            if (mapList.size() != 0) {
                                                // 隐藏医院无地图的文字
                                                tvHospNo.setVisibility(View.GONE);
                                                lvHospNavigationTitle.setVisibility(View.VISIBLE);
                                                // A new adapter is set on every successful load
                                                // instead of refreshing an existing one.
                                                lvHospNavigationTitle.setAdapter(new NavigationListAdapter(mapList, NXHospNavigationActivity.this));
                                            } else if (mapList.size() == 0) {
                                                tvHospNo.setVisibility(View.VISIBLE);
                                                lvHospNavigationTitle.setVisibility(View.GONE);
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            });

                        }
                    }
                }
            }
        });
        scheduler.execute();
    }

    /**
     * getHospMap接口调用
     */
    public GetHospMapsResp getHospMaps() {

        // hospId must hold a decimal integer string such as "12"; it is parsed separately for the
        // log line and for the API call.
        logUtils.d(TAg, Integer.parseInt(hospId) + " : hospId in getHospMaps");
        return nioxApi.getHospMaps(Integer.parseInt(hospId));
    }

    // 适配器
    class NavigationListAdapter extends NXBaseAdapter {
        private List<HospMapDto> mapList = null;
        private LayoutInflater inflater;

        public NavigationListAdapter(List<HospMapDto> mapList, Context context) {
            this.mapList = mapList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mapList.size();
        }

        @Override
        public Object getItem(int position) {
            return mapList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is not reused; only the title
            // text is filled in.
            convertView = inflater.inflate(R.layout.activity_navigation_list, parent, false);
            TextView tvNavigationListName = (TextView) convertView.findViewById(R.id.tv_hosp_name);
            tvNavigationListName.setText(mapList.get(position).getTitle());
            return convertView;
        }
    }
}

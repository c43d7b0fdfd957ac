/*
 * Runs the find-doctor screen: a doctor list, a bottom menu (city, sort, filter), a sort bar that
 * replaces that menu while open, and a search box. Changing the sort, submitting a search, a
 * filter result, a city change seen on resume, or scrolling to the list end all end in
 * callHospsApi("findDoctors"). Each of these resets pageNo to 1, except the scroll case, which
 * advances it. Filter values arrive through intent() from result intents, while the
 * recommend/expert flags and the city name are shared with other screens through NXThriftPrefUtils
 * and reread on resume and on results. ViewUtils.inject in onCreate must run before any injected
 * view is touched.
 */
package com.neusoft.dxhospital.patient.main.guide.findDoctors;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.ui.widget.NXClearEditText;
import com.telralor.api1.tf.resp.FindDoctorOutput;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称: NXFindDoctorsActivity
 * 描述：查找医生（界面）
 */
public class NXFindDoctorsActivity extends NXBaseActivity {
    private static final String TAG = "NXFindDoctorsActivity";
    private static LogUtils logUtil = LogUtils.getLog();
    /**
     * Holds the builder from the most recent request; every callHospsApi call replaces it with a
     * new one.
     */
    protected TaskScheduler.Builder builder;
    @ViewInject(R.id.tv_find_doctors_top)
    private TextView tvFindDoctorsTop;// 找医生标题
    @ViewInject(R.id.tv_title)
    private TextView tvTitle;// 标题
    @ViewInject(R.id.tv_city)
    private TextView tvCity;// 城市
    @ViewInject(R.id.tv_order)
    private TextView tvOrder;// 排序
    @ViewInject(R.id.tv_filtrate)
    private TextView tvFiltrate;// 筛选
    @ViewInject(R.id.lst_find_doctors)
    private ListView lstFindDoctors;// 列表
    @ViewInject(R.id.layout_hosps_bottom)
    private LinearLayout layoutBottom;// 底部菜单——城市、排序、筛选
    @ViewInject(R.id.layout_get_hosps_sort)
    private LinearLayout layoutSort;// 排序栏
    /**
     * Footer view, inflated in onCreate and again in each onResume.
     */
    private View loadMore;// 上拉加载更多
    /**
     * Together with toTal, read only by the scroll listener to decide whether another page is
     * requested.
     */
    private int listSize;// 列表条数
    private int toTal;// 总条数
    /**
     * 0 by default; titleName shows the recommended-doctor heading only when this and isExpert
     * both equal 1.
     */
    private int isRecommend = 0;
    private int isExpert = 0;
    /**
     * -1 means no selection; intent() also turns a returned 0 into -1, so "none" and "0" behave
     * the same.
     */
    public int levelSelected = -1;// 等级
    public int typeSelected = -1;// 类型
    public int fieldSeleced = -1;// 专科
    public int deptSelected = -1;// 科室
    /**
     * Set by the sort handlers: -1 for no limit, 1 for title level, 0 for patient count.
     */
    private int orderBy = -1;//排序
    /**
     * 1-based page index, reset to 1 whenever the query changes and incremented by the scroll
     * listener.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Updated on every edit by textWatcher and again when a search is submitted.
     */
    private String docName;
    private NXFindDoctorAdapter adapter;// 查找医生适配器
    private List<FindDoctorOutput> findDoctorsList = new ArrayList<FindDoctorOutput>();
    /**
     * Read from preferences in onCreate only; onResume refreshes cityName but not this code.
     */
    private String cityCode;// 城市代码
    private String cityName;// 城市名称
    /**
     * 找医生筛选界面回传的医生等级值
     */
    public static final String LEVELSELECTED = "levelSelected";
    /**
     * 找医生筛选界面回传的医生类型值
     */
    public static final String TYPESELECTED = "typeSelected";
    /**
     * 找医生筛选界面回传的医院科室值
     */
    public static final String DEPTSELECTED = "deptSelected";

    @ViewInject(R.id.iv_city)
    private ImageView ivCity;// 城市Image
    @ViewInject(R.id.iv_filtrate)
    private ImageView ivFiltrate;// 筛选Image
    @ViewInject(R.id.iv_order)
    private ImageView ivOrder;// 排序Image
    @ViewInject(R.id.iv_no_limit_sort)
    private ImageView ivNoLimitSort;// 不限Image
    @ViewInject(R.id.iv_level_sort)
    private ImageView ivLevelSort;// 职称Image
    @ViewInject(R.id.iv_number_sort)
    private ImageView ivNumberSort;// 人数Image
    @ViewInject(R.id.et_search_doctors)
    private NXClearEditText etSearchDoctors;// 搜索
    @ViewInject(R.id.iv_search)
    private ImageView ivSearch;
    @ViewInject(R.id.tv_search)
    private TextView tvSearch;
    @ViewInject(R.id.tv_no_message)
    private TextView tvNoMessage;

    /**
     * 点击事件：返回键
     *
     * @param v
     */
    @OnClick(R.id.iv_pre)
    public void onClickPre(View v) {
        // An open sort bar is closed first, restoring the bottom menu; only when it is already
        // gone does back leave the screen.
        if (layoutSort.getVisibility() == View.VISIBLE) {
            layoutSort.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);

        } else if (layoutSort.getVisibility() == View.GONE) {
            finish();
        }
    }

    /**
     * 返回键：排序栏显示时收起排序栏，否则关闭界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Requiring a repeat count of 0 ignores auto-repeat events from a held back key, so one
        // press closes the sort bar without also finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (layoutSort.getVisibility() == View.VISIBLE) {
                layoutSort.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.VISIBLE);
            } else if (layoutSort.getVisibility() == View.GONE) {
                finish();
            }
        }
        // Returns false for every key, including back after it has been handled here.
        return false;
    }

    /**
     * 点击事件：筛选
     *
     * @param v
     */
    @OnClick(R.id.layout_filtrate)
    public void onClickFiltrate(View v) {
        // Only resets paging; no request is sent from this handler.
        pageNo = 1;
    }

    /**
     * 点击事件：排序
     *
     * @param v
     */
    @OnClick(R.id.layout_order)
    public void onClickOrder(View v) {
        // Swaps the bottom menu for the sort bar; picking a sort option or pressing back swaps
        // them back.
        layoutBottom.setVisibility(View.GONE);
        layoutSort.setVisibility(View.VISIBLE);
    }

    /**
     * 点击事件：不限
     *
     * @param v
     */
    @OnClick(R.id.layout_no_limit_sort)
    public void onClickSort(View v) {
        // Only the chosen option's marker stays visible, and the order label and icon switch to
        // their active look.
        ivNoLimitSort.setVisibility(View.VISIBLE);
        ivLevelSort.setVisibility(View.GONE);
        ivNumberSort.setVisibility(View.GONE);
        layoutBottom.setVisibility(View.VISIBLE);
        layoutSort.setVisibility(View.GONE);
        tvOrder.setTextColor(getResources().getColor(R.color.primary_color));
        ivOrder.setBackgroundResource(R.drawable.order_on);
        // orderBy and pageNo must be set before callHospsApi so the new request starts at page 1
        // in the new order.
        orderBy = -1;
        pageNo = 1;
        callHospsApi("findDoctors");
        // Scrolls up so the reloaded first page is shown from its top.
        scrollToTop();
    }

    /**
     * 点击事件：职称
     *
     * @param v
     */
    @OnClick(R.id.layout_level_sort)
    public void onClickLevel(View v) {
        ivNoLimitSort.setVisibility(View.GONE);
        ivLevelSort.setVisibility(View.VISIBLE);
        ivNumberSort.setVisibility(View.GONE);
        layoutBottom.setVisibility(View.VISIBLE);
        layoutSort.setVisibility(View.GONE);
        tvOrder.setTextColor(getResources().getColor(R.color.primary_color));
        ivOrder.setBackgroundResource(R.drawable.order_on);
        orderBy = 1;
        pageNo = 1;
        callHospsApi("findDoctors");
        scrollToTop();
    }

    /**
     * 点击事件：人数
     *
     * @param v
     */
    @OnClick(R.id.layout_number_sort)
    public void onClickNumber(View v) {
        ivNoLimitSort.setVisibility(View.GONE);
        ivLevelSort.setVisibility(View.GONE);
        ivNumberSort.setVisibility(View.VISIBLE);
        layoutBottom.setVisibility(View.VISIBLE);
        layoutSort.setVisibility(View.GONE);
        tvOrder.setTextColor(getResources().getColor(R.color.primary_color));
        ivOrder.setBackgroundResource(R.drawable.order_on);
        orderBy = 0;
        pageNo = 1;
        callHospsApi("findDoctors");
        scrollToTop();
    }

    /**
     * 点击事件：城市
     *
     * @param v
     */
    @OnClick(R.id.layout_city)
    public void onClickCity(View v) {
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_doctors);
        // Fills every @ViewInject field and binds the @OnClick handlers; all view access below
        // depends on it.
        ViewUtils.inject(this);
        // Clears the stored department, level and type choices to 0 on each launch, so a filter
        // screen starts from no selection.
        NXThriftPrefUtils.putDeptSelected(getApplicationContext(), 0);
        NXThriftPrefUtils.putLevelSeleced(getApplicationContext(), 0);
        NXThriftPrefUtils.putTypeSelected(getApplicationContext(), 0);
        Intent intent = getIntent();
        // Both flags default to 0 when the launching intent lacks the extra; they are stored so
        // later reads in onResume and onActivityResult see the same values.
        isRecommend = intent.getIntExtra("isRecommend", 0);
        isExpert = intent.getIntExtra("isExpert", 0);
        NXThriftPrefUtils.putIsRecommend(getApplicationContext(), isRecommend);
        NXThriftPrefUtils.putIsExpert(getApplicationContext(), isExpert);
        titleName();
        logUtil.d(TAG, "get isRecommend= isExpert" + isRecommend + " : " + isExpert);
        // The footer is inflated but not added to the list here.
        loadMore = getLayoutInflater().inflate(R.layout.activity_load_footer, null);
        // The scroll listener is installed before the first request so reaching the list end can
        // page.
        onLoadMore();
        etSearchDoctors.addTextChangedListener(textWatcher);
        cityCode = NXThriftPrefUtils.getAdCode(this);
        cityName = NXThriftPrefUtils.getCityName(getApplicationContext());
        logUtil.d(TAG, "cityname = " + cityName);
        // An empty or null stored city shows the "all" label. Otherwise the city-suffix string is
        // removed and anything over 4 characters is cut: a 6-character name becomes its first 4
        // characters plus "...".
        if (TextUtils.isEmpty(cityName)) {
            String city = getResources().getString(R.string.hosps_all);
            tvCity.setText(city);
        } else {
            // 去掉城市名中的“市”字，超过4个字时截断
            String cityNamed = cityName.replace(getResources().getString(R.string.city), "");
            if (cityNamed.length() <= 4) {
                tvCity.setText(cityNamed);
            } else if (cityNamed.length() > 4) {
                String city = cityNamed.substring(0, 4) + "...";
                tvCity.setText(city);
            }
        }
        // Registers the keyboard search action, then loads page 1.
        searchDoctors();
        callHospsApi("findDoctors");
    }

    /**
     * 城市变更时重新加载
     *
     * @see android.app.Activity#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.nx_find_doctors_activity));
        loadMore = getLayoutInflater().inflate(R.layout.activity_load_footer, null);
        // Compares the name kept in this screen with the stored one. On a first resume after
        // onCreate they normally match, so the request sent by onCreate is not repeated; a change
        // made elsewhere reloads page 1 with the stored flags and marks the city button active.
        if (!cityName.equals(NXThriftPrefUtils.getCityName(getApplicationContext()))) {
            isRecommend = NXThriftPrefUtils.getIsRecommend(getApplicationContext(), 0);
            isExpert = NXThriftPrefUtils.getIsExpert(getApplicationContext(), 0);
            titleName();
            cityName = NXThriftPrefUtils.getCityName(getApplicationContext());
            pageNo = 1;
            tvCity.setTextColor(getResources().getColor(R.color.primary_color));
            ivCity.setBackgroundResource(R.drawable.city_on);
            callHospsApi("findDoctors");
            scrollToTop();
        }
        logUtil.d(TAG, "cityname = " + cityName);
        // The city label is recomputed on every resume, with the same suffix removal and
        // 4-character cut as in onCreate.
        if (TextUtils.isEmpty(cityName)) {
            String city = getResources().getString(R.string.hosps_all);
            tvCity.setText(city);
        } else {
            // 去掉城市名中的“市”字，超过4个字时截断
            String cityNamed = cityName.replace(getResources().getString(R.string.city), "");
            if (cityNamed.length() <= 4) {
                tvCity.setText(cityNamed);
            } else if (cityNamed.length() > 4) {
                String city = cityNamed.substring(0, 4) + "...";
                tvCity.setText(city);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_find_doctors_activity));
    }

    /**
     * 重写 onActivityResult()
     *
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // intent(data) runs for every result code, so filter fields update even when no reload
        // follows; only a result code of 8 reloads the list and marks the filter button active.
        intent(data);

        if (resultCode == 8) {
            isRecommend = NXThriftPrefUtils.getIsRecommend(getApplicationContext(), 0);
            isExpert = NXThriftPrefUtils.getIsExpert(getApplicationContext(), 0);
            tvFiltrate.setTextColor(getResources().getColor(R.color.primary_color));
            ivFiltrate.setBackgroundResource(R.drawable.filtrate_on);
            callHospsApi("findDoctors");
            logUtil.d(TAG, "levelSelected = " + levelSelected + "||typeSelected+ " + typeSelected
                    + "||fieldSeleced+ " + fieldSeleced);
            scrollToTop();
        }
    }

    /**
     * 调用服务端接口
     *
     * @param callThisMethod
     */
    public void callHospsApi(String callThisMethod) {
        // The dialog stays up until the scheduler's result callback arrives.
        showWaitingDialog();
        builder = new TaskScheduler.Builder(this, callThisMethod,
                new TaskScheduler.OnResultListener() {
                    @Override
                    public void onResultCreated(TaskScheduler scheduler) {
                        // The result value is not used here; the callback only ends the waiting
                        // state.
                        scheduler.getResult();
                        // runOnUiThread puts the dismissal on the UI thread whichever thread
                        // delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideWaitingDialog();
                            }
                        });
                    }
                });
        builder.execute();
    }

    /**
     * 筛选界面跟医院界面回传回来的值
     *
     * @param data
     */
    public void intent(Intent data) {
        // A null intent leaves every filter field and flag unchanged; only the logging below runs.
        if (data != null) {
            levelSelected = data.getIntExtra(LEVELSELECTED, -1);
            // 0 and a missing extra both end as -1, so either means no level filter. The same rule
            // applies to type and department.
            if (levelSelected == 0) {
                levelSelected = -1;
            }
            typeSelected = data.getIntExtra(TYPESELECTED, -1);
            if (typeSelected == 0) {
                typeSelected = -1;
            }
            deptSelected = data.getIntExtra(DEPTSELECTED, -1);
            if (deptSelected == 0) {
                deptSelected = -1;
            }
            // The flags are reread from preferences, not from the intent, so the filter screen
            // passes them through NXThriftPrefUtils.
            isRecommend = NXThriftPrefUtils.getIsRecommend(getApplicationContext(), 0);
            isExpert = NXThriftPrefUtils.getIsExpert(getApplicationContext(), 0);
            logUtil.d(TAG, "isRecommen and is Expert are = " + isRecommend + " and " + isExpert);
            titleName();
        }
        logUtil.d(TAG, "get levelSelected=" + levelSelected);
        logUtil.d(TAG, "get typeSelected=" + typeSelected);
        // fieldSeleced is not read from the intent here, so this logs whatever value it already
        // holds.
        logUtil.d(TAG, "get fieldSeleced=" + fieldSeleced);
        logUtil.d(TAG, "get deptSelected=" + deptSelected);
    }

    /**
     * 搜索
     */
    public void searchDoctors() {
        etSearchDoctors.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts an editor action id of 3 or an Enter key event. The event can be null
                // for editor actions, so it is null-checked before getKeyCode.
                if (actionId == 3
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    // Takes the text at submit time, hides the keyboard and reloads from page 1.
                    // Returning true marks the action as handled.
                    docName = etSearchDoctors.getText().toString();
                    hintKbTwo();
                    pageNo = 1;
                    callHospsApi("findDoctors");
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * API TextWatcher 接口
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Forwards each change to the custom edit text's own onTextChanged.
            etSearchDoctors.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty box shows the search hint text and icon again; any text hides both.
            docName = s.toString();
            if (!TextUtils.isEmpty(s)) {
                tvSearch.setVisibility(View.GONE);
                ivSearch.setVisibility(View.GONE);
                logUtil.d(TAG, "tvSearch is GONE");
            } else {
                tvSearch.setVisibility(View.VISIBLE);
                ivSearch.setVisibility(View.VISIBLE);
                logUtil.d(TAG, "tvSearch is VISIBLE");
            }
        }
    };


    /**
     * 收起键盘
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only if the input method is active and a focused view with a window
        // token exists. Otherwise it does nothing.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void onLoadMore() {
        lstFindDoctors.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        // Checks paging only when scrolling stops with the last item visible (last
                        // position == count - 1).
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            logUtil.d(TAG, "listSize = " + listSize + " and toTal = " + toTal);
                            // Requests the next page when listSize differs from toTal and listSize
                            // - toTal is below pageSize. For example, listSize 10 and toTal 25
                            // give -15 < 10, so pageNo goes from 1 to 2.
                            if (listSize != toTal && listSize - toTal < pageSize) {
                                pageNo = pageNo + 1;
                                callHospsApi("findDoctors");
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * 根据推荐/专家标志设置标题
     */
    public void titleName() {
        // Posted through runOnUiThread so it can be called from any thread; on the UI thread it
        // runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The recommended heading needs both flags equal to 1; any other pair, such as 1
                // and 0, shows the generic find-doctor heading.
                if (1 == isRecommend && 1 == isExpert) {
                    String suggestDoc = getResources().getString(R.string.suggest_doc);
                    tvFindDoctorsTop.setText(suggestDoc);
                } else {
                    String findDoc = getResources().getString(R.string.find_doc);
                    tvFindDoctorsTop.setText(findDoc);
                }
            }
        });
    }

    public void scrollToTop() {
        // Turning stackFromBottom on and then back off forces the list to lay itself out again
        // from its first item, bringing the view to the top.
        if (!lstFindDoctors.isStackFromBottom()) {
            lstFindDoctors.setStackFromBottom(true);
        }
        lstFindDoctors.setStackFromBottom(false);
    }

}

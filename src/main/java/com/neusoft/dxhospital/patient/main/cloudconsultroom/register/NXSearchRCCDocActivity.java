/*
 * Search screen for finding doctors to book. The patient fields read from the launching intent in
 * onCreate are shared state, forwarded with each search term to NXCCRDocResultActivity. A term is
 * submitted by the keyboard search action or Enter on non-empty text. onResume rebuilds the search
 * history from a comma-separated string held by NXThriftPrefUtils, with at most ten entries and
 * the last stored term first. Tapping a history row opens the same result screen with that term.
 */
package com.neusoft.dxhospital.patient.main.cloudconsultroom.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.ui.widget.NXClearEditText;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 *
 * 预约医生搜索
 */
public class NXSearchRCCDocActivity extends NXBaseActivity {

    /**
     * Tag passed to logUtil when the hint view's visibility changes.
     */
    private final static String TAG = NXSearchRCCDocActivity.class.getSimpleName();
    private static final LogUtils logUtil = LogUtils.getLog();
    private Context mContext;
    /**
     * Set once in onCreate from the launching intent and never changed here; passed on to every
     * result screen that this activity starts.
     */
    private String cardNo;
    /**
     * Follows the field's text on every change and is set again on submit.
     */
    private String searchName;
    private String patientName;
    private String patientId;
    private String patientImg;
    private String gender;

    @ViewInject(R.id.et_search)
    private NXClearEditText etSearch;
    @ViewInject(R.id.lst_search_history)
    private RecyclerView lstSearchAll;
    private NXCCRDocSearchAdapter adapter;
    @ViewInject(R.id.tv_search)
    private TextView tvSearch;

    /**
     * Only the cancel button is bound here; it closes the screen without starting a search.
     */
    @OnClick({R.id.search_all_cancel_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_all_cancel_button:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_rccdoc);
        ViewUtils.inject(this);
        mContext = this;
        cardNo = getIntent().getStringExtra("card_no");
        patientName = getIntent().getStringExtra("patientName");
        patientId = getIntent().getStringExtra("patientId");
        patientImg = getIntent().getStringExtra("patientImg");
        gender = getIntent().getStringExtra("gender");
        // The watcher goes on before search() registers the editor-action listener; both stay on
        // the field for the activity's lifetime.
        etSearch.addTextChangedListener(textWatcher);
        search();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.ccr_search_doc));
        super.onResume();

        // The request to show the soft keyboard runs after a 499 ms delay on the Timer's own
        // thread, not on the UI thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etSearch, 0);
            }

        }, 499);
        // History is one comma-separated string, so "a,b,c" becomes three entries.
        String[] history = NXThriftPrefUtils.getCCRDocSearch(getApplicationContext()).split(",");
        // Cleared first so each resume rebuilds the list rather than appending to the previous
        // one.
        list.clear();
        if (history.length != 0) {
            if (history.length == 1) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("history_ccr", history[0]);
                list.add(map);
            } else {
                // With 12 stored terms, lengthSize is capped at 10 and the loop reads indices 11
                // down to 2, so the list holds the last ten terms with the last stored one first.
                int lengthSize = history.length;
                if (lengthSize > 10) {
                    lengthSize = 10;
                }
                for (int i = 0; i < lengthSize; i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("history_ccr", history[history.length - 1 - i]);
                    list.add(map);
                }
            }
        }
        // Visibility is decided by the stored string itself, not by the list size.
        if (TextUtils.isEmpty(NXThriftPrefUtils.getCCRDocSearch(getApplicationContext()))) {
            lstSearchAll.setVisibility(View.GONE);
        } else {
            lstSearchAll.setVisibility(View.VISIBLE);
        }
        // The adapter, layout manager and click listener are only set when stored history exists;
        // otherwise the RecyclerView is left as it was.
        if (list.size() != 0 && !TextUtils.isEmpty(NXThriftPrefUtils.getCCRDocSearch(getApplicationContext()))) {
            adapter = new NXCCRDocSearchAdapter(mContext, list);
            lstSearchAll.setHasFixedSize(true);
            lstSearchAll.setAdapter(adapter);
            lstSearchAll.setLayoutManager(new LinearLayoutManager(mContext));
            lstSearchAll.setItemAnimator(new DefaultItemAnimator());
            adapter.setOnRecyclerViewItemClickListener(new NXCCRDocSearchAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClicked(NXCCRDocSearchAdapter adapter, int position) {
                    HashMap<String, String> dto = list.get(position - 1);
                    if (dto != null) {
                        // Builds the same result intent as a keyboard search but also passes
                        // patientImg.
                        Intent intent = new Intent(mContext, NXCCRDocResultActivity.class);
                        intent.putExtra("searchName", dto.get("history_ccr").toString());
                        intent.putExtra("card_no", cardNo);
                        intent.putExtra("patientName", patientName);
                        intent.putExtra("patientId", patientId);
                        intent.putExtra("patientImg", patientImg);
                        intent.putExtra("gender", gender);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Shared by the history builder in onResume and the click listener, which reads it at click
     * time.
     */
    ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();


    /**
     * Only registers the listener; nothing is searched when the screen opens.
     */
    private void search() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions usually arrive with a null event, hence the null check before
                // reading the key code. Empty input is still consumed (returns true) but does
                // nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 先隐藏键盘
                    if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                        searchName = etSearch.getText().toString();
                        hintKbTwo();
                        Intent intent = new Intent(mContext, NXCCRDocResultActivity.class);
                        //医生列表
                        intent.putExtra("searchName", searchName);
                        intent.putExtra("card_no", cardNo);
                        intent.putExtra("patientName", patientName);
                        intent.putExtra("patientId", patientId);
                        intent.putExtra("gender", gender);
                        // The waiting dialog is shown before the result screen starts, and this
                        // activity stays on the back stack beneath it.
                        showWaitingDialog();
                        startActivity(intent);
                    }
                    return true;
                } else {
                    // Returning false leaves other editor actions to the default handling.
                    return false;
                }
            }
        });
    }

    /**
     * Hides the keyboard only when the input method is active and a focused view has a window
     * token; otherwise it does nothing.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Passes each change on to etSearch's own onTextChanged.
            etSearch.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            searchName = s.toString();
            // tvSearch is hidden while the field holds text and shown again once it is empty.
            if (!TextUtils.isEmpty(s)) {
                tvSearch.setVisibility(View.GONE);
                logUtil.d(TAG, "tvSearch is GONE");
            } else {
                tvSearch.setVisibility(View.VISIBLE);
                logUtil.d(TAG, "tvSearch is VISIBLE");
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the onResume calls, ending the same page name so that time on the page is
        // recorded.
        MobclickAgent.onPause(this);
        //统计时长
        MobclickAgent.onPageEnd(getString(R.string.ccr_search_doc));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

/*
 * Lets the user type a doctor search term or pick one from saved history, and opens
 * NXDocResultActivity with the chosen term under the "searchName" extra. onCreate wires the text
 * watcher and the editor action listener once. onResume runs on every return to the screen: it
 * reloads history from NXThriftPrefUtils into the list field, rebuilds the NXDocSearchAdapter and
 * shows the soft keyboard after a short delay. The adapter holds this same list instance, so when
 * its footer clears the history, the rows shown here are emptied too.
 */
package com.neusoft.dxhospital.patient.main.hospital.register;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 医生搜索
 */

public class NXDocSearchActivity extends NXBaseActivity {
    private static final String TAG = "NXDocSearchActivity";
    private static LogUtils logUtil = LogUtils.getLog();
    @ViewInject(R.id.tv_search)
    private TextView tvSearch;
    @ViewInject(R.id.et_search)
    private NXClearEditText etSearch;
    @ViewInject(R.id.lst_search_history)
    private RecyclerView lstSearchAll;
    /**
     * Latest text from the search box, set by the watcher on each edit and again when a search is
     * submitted.
     */
    private String searchName;
    private NXDocSearchAdapter adapter;
    /**
     * History rows, each a map with a single "history" key. The adapter keeps a reference to this
     * same list, so clearing it from either side clears both.
     */
    ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    /**
     * Static handle to the most recently created instance, set in onCreate and not cleared
     * anywhere in this class.
     */
    public static NXDocSearchActivity nxNXDocSearchActivity;

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Forwards each change to the field's own onTextChanged handler, because this watcher
            // is registered on that field.
            etSearch.onTextChanged(s, start, before, count);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            searchName = s.toString();
            // The tvSearch label shows only while the box is empty: typing one character hides it,
            // and deleting the last character shows it again.
            if (!TextUtils.isEmpty(s)) {
                tvSearch.setVisibility(View.GONE);
                logUtil.d(TAG,"tvSearch is GONE");
            } else {
                tvSearch.setVisibility(View.VISIBLE);
                logUtil.d(TAG,"tvSearch is VISIBLE");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_search);
        ViewUtils.inject(this);
        nxNXDocSearchActivity = this;
        etSearch.addTextChangedListener(textWatcher);
        // Registers the keyboard search action once; the listener stays attached for the
        // activity's lifetime.
        search();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 打开输入法
        Timer timer = new Timer();
        // Shows the keyboard 499 ms later from the Timer's own background thread, not from the UI
        // thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) etSearch.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etSearch, 0);
            }
        }, 499);
        // 加载搜索历史（最近的在前，最多10条）
        String[] str = NXThriftPrefUtils.getDocSearch(getApplicationContext()).split(",");
        // Cleared first because onResume runs on every return to this screen and would otherwise
        // append the same entries again.
        list.clear();
        if (str.length != 0) {
            // Example: stored "a,b,c" splits into three parts and the loop below adds c, b, a.
            // With 12 parts, only indices 11 down to 2 are added. An empty stored string still
            // splits into one blank part, which this single-entry branch adds.
            if (str.length == 1) {
                HashMap<String, String> dto = new HashMap<String, String>();
                dto.put("history", str[0].toString());
                list.add(dto);
            } else if (str.length > 1) {
                int lengthSize = str.length;
                if (lengthSize > 10) {
                    lengthSize = 10;
                }
                for (int i = 0; i < lengthSize; i++) {
                    HashMap<String, String> dto = new HashMap<String, String>();
                    dto.put("history", str[(str.length - 1) - i].toString());
                    list.add(dto);
                }
            }
        }
        // Visibility and adapter creation test the raw stored string rather than the list, so a
        // blank stored value never shows its single blank row.
        if (TextUtils.isEmpty(NXThriftPrefUtils.getDocSearch(getApplicationContext()))) {
            lstSearchAll.setVisibility(View.GONE);
        } else {
            lstSearchAll.setVisibility(View.VISIBLE);
        }
        if (list.size() != 0 && !TextUtils.isEmpty(NXThriftPrefUtils.getDocSearch(getApplicationContext()))) {
            adapter = new NXDocSearchAdapter(NXDocSearchActivity.this, list);
            lstSearchAll.setHasFixedSize(true);
            lstSearchAll.setAdapter(adapter);
            lstSearchAll.setLayoutManager(new LinearLayoutManager(this));
            lstSearchAll.setItemAnimator(new DefaultItemAnimator());
            //条目点击事件
            adapter.setOnRecyclerViewItemClickListener(new NXDocSearchAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClicked(NXDocSearchAdapter adapter, int position) {
                    // Adapter position 0 is the header, so position 1 maps to list index 0.
                    HashMap<String, String> dto = list.get(position - 1);
                    if (null != dto) {
                        Intent intent = new Intent(NXDocSearchActivity.this, NXDocResultActivity.class);
                        intent.putExtra("searchName", dto.get("history").toString());
                        startActivity(intent);//跳转到医生搜索结果页
                    }
                }
            });
        }
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        finish();
    }

    private void search() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true for a search action or an Enter key event even when the box is
                // empty, which consumes the event without opening the results screen.
                boolean isPass = false;
                // && binds tighter than ||, so this reads as actionId 3 (the IME search action) or
                // a non-null event whose key is Enter.
                if ((actionId == 3) || (event != null)
                        && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    isPass = true;
                    if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                        searchName = etSearch.getText().toString();
                        hintKbTwo();
                        Intent intent = new Intent(NXDocSearchActivity.this, NXDocResultActivity.class);
                        intent.putExtra("searchName", searchName);//得到搜索内容
                        showWaitingDialog();
                        startActivity(intent);//跳转到医生搜索结果页
                    }
                }
                return isPass;
            }
        });


    }

    /**
     * Hides the soft keyboard from the focused view. It does nothing when the input method is
     * inactive, nothing has focus, or the focused view has no window token.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}

/*
 * Search entry screen: it lists recently searched terms and starts NXGdSearchActivity with a
 * "searchName" extra. That happens either for the typed text when the keyboard's search or Enter
 * action fires, or for a tapped history term. onCreate injects the views, stores this instance in
 * a static field, watches the text box and registers the editor action handler. onResume reloads
 * history from NXThriftPrefUtils each time the screen comes back, rebuilds the list and attaches a
 * new NXMultiDimensionSearchAdapter. That adapter receives the list field by reference, so when
 * its footer clears the list, this screen's list is emptied too.
 */
package com.neusoft.dxhospital.patient.main.guide.multidimensionsearch;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class NXMultiDimensionSearchActivity extends NXBaseActivity {
	private static final String TAG = "NXMultiDimensionSearchActivity";
    @ViewInject(R.id.lst_search_history)
    private RecyclerView lstSearchAll;
    private NXMultiDimensionSearchAdapter adapter;
    @ViewInject(R.id.et_search)
    private NXClearEditText etSearch;
    @ViewInject(R.id.tv_search)
    private TextView tvSearch;
    private String searchName;
    /**
     * Points at the most recently created instance. It is assigned in onCreate and never cleared
     * here.
     */
    public static NXMultiDimensionSearchActivity nxMultiDimensionSearchActivity;
    private static LogUtils logUtil = LogUtils.getLog();
    /**
     * History rows, each a map with one "history" key. The list is owned here and shared with the
     * adapter.
     */
    ArrayList<HashMap<String, String>> list = new ArrayList<>();

    /**
     * ViewUtils.inject binds this to the cancel view; closing the screen is its only action.
     */
    @OnClick(R.id.tv_cancle)
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_dimension_search);
        // The ViewInject fields stay null until this call, so it must come before etSearch is
        // used.
        ViewUtils.inject(this);
        nxMultiDimensionSearchActivity = this;
        etSearch.addTextChangedListener(textWatcher);
        search();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Forwards each change to the custom edit text's own onTextChanged.
            etSearch.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps searchName in step with the box. The search prompt view is hidden while any
            // text is present.
            searchName = s.toString();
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
    protected void onResume() {
        super.onResume();
        // A new Timer asks for the soft keyboard on the text box 499 ms after each resume. The
        // task runs on the Timer's background thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask()
        {
            public void run()
            {
                InputMethodManager inputManager = (InputMethodManager)etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etSearch, 0);
            }
        }, 499);
        // Stored history is one comma-separated string with the newest term last. Splitting an
        // empty string still yields one empty entry, which is why the checks below test the raw
        // preference rather than the array.
        String[] history = NXThriftPrefUtils.getGdSearch(getApplicationContext()).split(",");
        list.clear();
        if(history.length!=0){

            // A single term is added as is. With more than one, the array is walked backwards and
            // capped at 10, so "a,b,c" becomes c, b, a, and twelve stored terms keep only the
            // newest ten.
            if(history.length == 1) {
                HashMap<String, String> map = new HashMap<>();
                map.put("history",history[0]);
                list.add(map);
            }else{

                int  lengthSize = history.length;
                if(lengthSize > 10){
                    lengthSize = 10;
                }
                for(int i = 0 ;i < lengthSize;i++){
                    HashMap<String, String> map = new HashMap<>();
                    map.put("history",history[history.length-1-i]);
                    list.add(map);
                }
            }
        }

        if (TextUtils.isEmpty(NXThriftPrefUtils.getGdSearch(getApplicationContext()))) {
            lstSearchAll.setVisibility(View.GONE);
        } else {
            lstSearchAll.setVisibility(View.VISIBLE);
        }

        // A fresh adapter is attached on each resume, so the list matches the history stored at
        // that moment.
        if (list.size() != 0 && !TextUtils.isEmpty(NXThriftPrefUtils.getGdSearch(getApplicationContext()))) {
            adapter = new NXMultiDimensionSearchAdapter(this, list);
            lstSearchAll.setHasFixedSize(true);
            lstSearchAll.setAdapter(adapter);
            lstSearchAll.setLayoutManager(new LinearLayoutManager(this));
            lstSearchAll.setItemAnimator(new DefaultItemAnimator());
            adapter.setOnRecyclerViewItemClickListener(new NXMultiDimensionSearchAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClicked(NXMultiDimensionSearchAdapter adapter, int position) {
                    // Position minus one skips the header row that the adapter puts at position 0.
                    HashMap<String, String> dto = list.get(position - 1);
                    if (dto != null) {
                        Intent intent = new Intent(NXMultiDimensionSearchActivity.this, NXGdSearchActivity.class);
                        intent.putExtra("searchName", dto.get("history").toString());
                        startActivity(intent);
                    }
                }
            });
        }
    }

    private void search() {
                // Returns true for the search action or Enter even when the box is empty, so the
                // event is consumed without starting a search.
                etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        boolean ret = false;
                        if (actionId == EditorInfo.IME_ACTION_SEARCH
                                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                            ret = true;
                            if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                                // Stores the term, hides the keyboard and shows the waiting dialog
                                // before the result screen starts.
                                searchName = etSearch.getText().toString();
                                hintKbTwo();
                                Intent intent = new Intent(NXMultiDimensionSearchActivity.this, NXGdSearchActivity.class);
                                intent.putExtra("searchName", searchName);
                                showWaitingDialog();
                                startActivity(intent);
                            }
                        }
                        return ret;
                    }
                });

    }

    /**
     * Hides the soft keyboard only when the input method is active and the focused view still has
     * a window token; otherwise it does nothing.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}

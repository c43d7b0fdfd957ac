/*
 * Searches help questions and answers as the user types and lists every returned QADto with the
 * query highlighted. Each text change records a timestamp and posts a delayed message, and the
 * handler runs getQAList only if a second has passed since the last change; Enter searches at
 * once. getQAList fetches on an IO thread and flattens the QADtos of all returned categories into
 * one list. It also stores the query in value, which getTextValue uses to colour every occurrence
 * in each question and answer.
 */
package com.neusoft.dxhospital.patient.main.user.help;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LA;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LAI;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.VH;
import com.telralor.api1.tf.resp.GetQAListResp;
import com.telralor.api1.tf.resp.QADto;
import com.telralor.api1.tf.resp.QATypeDto;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NXHelpSearchActivity extends NXBaseActivity {

    @ViewInject(R.id.lv)
    private ListView lv;

    @ViewInject(R.id.search_text)
    private EditText ed;

    private LA<QADto> resultAdapter;

    private List<QADto> list;

    /**
     * The highlight colour; each match gets its own span of it (one span set again on the same
     * builder would move, leaving only the last match coloured).
     */
    private ForegroundColorSpan blue = new ForegroundColorSpan(Color.parseColor("#4ba1ff"));

    /**
     * Time in milliseconds of the most recent text change, which the handler reads to tell whether
     * typing has stopped.
     */
    private long time = 0;

    /**
     * The query whose results are on screen. It is set only after a successful response with
     * categories, so the highlighting follows the list shown rather than the field's current text.
     */
    private String value = "";

    // Searches only when no further input arrived during the last second
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Each change posts its own message, so several arrive. For example, edits at 0 ms and
            // 500 ms post messages that fire near 1000 ms and 1500 ms; only the second sees a gap
            // of at least 1000 ms, so only it searches.
            if ((System.currentTimeMillis() - time) >= 1000) {
                getQAList();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @OnClick(value = {R.id.cancel})
    private void back(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
        }
    }

    /**
     * Returns "" when either the text or the stored query is empty; otherwise returns s with each
     * non-overlapping occurrence of value coloured.
     */
    private CharSequence getTextValue(String s) {

        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(value)) {
            return "";
        }

        SpannableStringBuilder span = new SpannableStringBuilder(s);

        int start = 0;

        // Example: s = "abcab" and value = "ab" colour [0,2) and then [3,5); start becomes 5,
        // equal to the length, and the loop stops.
        while (true) {
            // Matching is case-sensitive, since it uses String.indexOf.
            int index = s.indexOf(value, start);

            if (index == -1) {
                break;
            }

            span.setSpan(new ForegroundColorSpan(blue.getForegroundColor()), index, index + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The next search starts after this match.
            start = index + value.length();

            // Stops once a match reaches the end of s, so no further search is made.
            if (start >= s.length()) {
                break;
            }
        }

        return span;
    }

    private void initViews() {
        setContentView(R.layout.activity_help_search);
        ViewUtils.inject(this);

        list = new ArrayList<>();

        resultAdapter = new LA<>(new LAI<QADto>() {
            @Override
            public View getView(VH vh, List<QADto> list, QADto vo, final Context context, final int position, View view,
                                LayoutInflater inflater, ViewGroup parent) {

                TextView text = (TextView) vh.get(R.id.value);
                // Null or empty fields are set to "" directly, without going through getTextValue.
                if (TextUtils.isEmpty(vo.getQuestion())) {
                    text.setText("");
                } else {
                    text.setText(getTextValue(vo.getQuestion()));
                }

                TextView text2 = (TextView) vh.get(R.id.value2);
                if (TextUtils.isEmpty(vo.getAnswer())) {
                    text2.setText("");
                } else {
                    text2.setText(getTextValue(vo.getAnswer()));
                }

                View line = vh.get(R.id.line);

                // Here the divider on the last row is INVISIBLE, so it keeps its space while not
                // being drawn.
                if (position == list.size() - 1) {
                    line.setVisibility(View.INVISIBLE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }

                return view;
            }
        }, list, this, R.layout.activity_help_problem_item);
        lv.setAdapter(resultAdapter);
        //for enter
        ed.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Searches immediately on Enter, without the one-second wait. Returning false
                // leaves the key event to the EditText's own handling.
                if (i == KeyEvent.KEYCODE_ENTER) {
                    getQAList();
                }
                return false;
            }
        });

        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editable.toString();
                time = System.currentTimeMillis();
                // Posts one message per change; the handler then uses time to decide whether this
                // change is still the latest.
                handler.sendMessageDelayed(handler.obtainMessage(), 1000);
            }
        });

    }

    private void getQAList() {
        final String text = ed.getText().toString();

        // An empty field clears the results locally without making a request.
        if (TextUtils.isEmpty(text)) {
            list.clear();
            resultAdapter.notifyDataSetChanged();
        } else {
            Observable.create(new Observable.OnSubscribe<GetQAListResp>() {
                @Override
                public void call(Subscriber<? super GetQAListResp> subscriber) {
                    try {
                        if (!subscriber.isUnsubscribed()) {
                            // text was captured on the main thread before the request, so typing
                            // during the request doesn't change the query being sent.
                            GetQAListResp obj = nioxApi.getQAList(text);
                            subscriber.onNext(obj);
                        }
                    } catch (Exception e) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onError(e);
                        }
                    } finally {
                        subscriber.onCompleted();
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(NXHelpSearchActivity.this.<GetQAListResp>bindToLifecycle())
                    .subscribe(new Subscriber<GetQAListResp>() {
                                   @Override
                                   public void onError(Throwable t) {

                                   }

                                   @Override
                                   public void onCompleted() {
                                       hideWaitingDialog();
                                   }

                                   @Override
                                   public void onNext(GetQAListResp resp) {
                                       if (resp != null && "0".equals("" + resp.getHeader().getStatus())) {

                                           // On status "0" the old results are cleared first. A
                                           // response with no categories, or with categories but
                                           // no QADtos, therefore leaves an empty list, and a
                                           // response with no categories keeps value at the
                                           // previous query.
                                           list.clear();
                                           resultAdapter.notifyDataSetChanged();

                                           List<QATypeDto> l = resp.getQaTypeDtos();

                                           if (l != null && l.size() != 0) {
                                               for (QATypeDto d : l) {
                                                   List<QADto> ll = d.getQaDtos();
                                                   if (ll != null && ll.size() != 0) {
                                                       for (QADto dd : ll) {
                                                           list.add(dd);
                                                       }
                                                   }
                                               }
                                               // value is set before the redraw, so getTextValue
                                               // highlights the query that produced these rows.
                                               value = text;
                                               resultAdapter.notifyDataSetChanged();
                                           }
                                       }
                                   }
                               }
                    );
        }
    }
}

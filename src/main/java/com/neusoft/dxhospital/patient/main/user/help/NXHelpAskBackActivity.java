/*
 * Runs the help feedback screen, which has two tabs: a form where the user picks one of seven
 * fixed problem categories in a grid and types a message, and a list of the user's earlier
 * feedback with any replies. Switching tabs goes through tabClick, which toggles the two tab
 * headers and panels and fetches the feedback history each time the list tab is entered. Both
 * network calls run on an IO thread via RxJava, deliver on the main thread, are bound to the
 * activity lifecycle and show a waiting dialog until they finish. Submitting sends the typed text
 * with the selected category label, then moves to the list tab on success.
 */
package com.neusoft.dxhospital.patient.main.user.help;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LA;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LAI;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.VH;
import com.telralor.api1.tf.resp.FeedBackDto;
import com.telralor.api1.tf.resp.FeedbackResp;
import com.telralor.api1.tf.resp.GetFeedBacksResp;
import com.telralor.ui.layout.GridViewInScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 问答反馈
 */

public class NXHelpAskBackActivity extends NXBaseActivity implements View.OnClickListener {
    @ViewInject(R.id.title)
    private TextView tittle;

    @ViewInject(R.id.tab_layout)
    private View tab;
    @ViewInject(R.id.layout)
    private View layout;

    @ViewInject(R.id.tab_layout2)
    private View tab2;
    @ViewInject(R.id.layout2)
    private View layout2;

    @ViewInject(R.id.gridview)
    private GridViewInScrollView gridview;

    @ViewInject(R.id.edittext)
    private EditText ed;

    @ViewInject(R.id.lv)
    private ListView lv;

    /**
     * Looked up by id rather than injected. It starts disabled, and edTextWatcher enables it only
     * while the text field is non-empty.
     */
    private TextView btnCommit;

    /**
     * Problem categories shown in the grid. initList fills it once, so each category keeps a fixed
     * position.
     */
    private List<ProblemVO> list;

    /**
     * Index into list of the highlighted category. The value 0 preselects the first category, and
     * feedback() sends the text of list.get(selectedPosition).
     */
    private int selectedPosition = 0;

    private LA<ProblemVO> problemAdapter;

    private LA<FeedBackDto> feedbackAdapter;

    /**
     * Backing list of feedbackAdapter. getQAList clears and refills it in place, so the adapter
     * keeps working on the same reference.
     */
    private List<FeedBackDto> list2;

    /**
     * Current tab: 0 for the feedback form, 1 for the history list. Because it starts at 0, the
     * first tabClick(1) always counts as a change and loads the list.
     */
    private int type = 0;

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    private TextWatcher edTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Any non-empty text enables submit, including text that is only whitespace; feedback()
        // checks with TextUtils.isEmpty, which also accepts whitespace.
        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                String inputStr = s.toString();
                if (inputStr.length() > 0) {
                    btnCommit.setEnabled(true);
                } else {
                    btnCommit.setEnabled(false);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        Log.e("HelpAskBack", "Init View");
        // The layout must be set before ViewUtils.inject, which fills the @ViewInject fields from
        // it.
        setContentView(R.layout.activity_help_ask_back);
        ViewUtils.inject(this);
        findViewById(R.id.tab2).setOnClickListener(this);
        findViewById(R.id.tab3).setOnClickListener(this);
        btnCommit = (TextView) findViewById(R.id.btn);
        btnCommit.setOnClickListener(this);
        btnCommit.setEnabled(false);
        ed.addTextChangedListener(edTextWatcher);
        findViewById(R.id.layout_previous).setOnClickListener(this);
        tittle.setText(R.string.problem);
        list = new ArrayList<>();
        initList(list);
        problemAdapter = new LA<ProblemVO>(new LAI<ProblemVO>() {
            @Override
            public View getView(VH vh, List<ProblemVO> list, ProblemVO vo, final Context context, final int position, View view,
                                LayoutInflater inflater, ViewGroup parent) {

                TextView text = (TextView) vh.get(R.id.item_tag_txt);
                text.setText(vo.getText());

                View root = vh.get(R.id.tag_layout);

                // The selected cell gets the highlighted background and the primary text colour.
                // Every other cell is reset explicitly, because recycled row views keep whatever
                // style they last had.
                if (selectedPosition == position) {
                    root.setBackgroundResource(R.drawable.item_tag_bg);
                    text.setTextColor(getResources().getColor(R.color.primary_color));
                } else {
                    root.setBackgroundResource(R.drawable.item_tag_bg_normal);
                    text.setTextColor(getResources().getColor(R.color.text_medium_color));
                }

                return view;
            }
        }, list, this, R.layout.item_doctor_tag);
        gridview.setAdapter(problemAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Redraws only when the selection actually changes, so tapping the already
                // selected cell does nothing.
                if (selectedPosition != position) {
                    selectedPosition = position;
                    problemAdapter.notifyDataSetChanged();
                }
            }
        });

        list2 = new ArrayList<>();

        feedbackAdapter = new LA<FeedBackDto>(new LAI<FeedBackDto>() {
            @Override
            public View getView(VH vh, List<FeedBackDto> list, FeedBackDto vo, final Context context, final int position, View view,
                                LayoutInflater inflater, ViewGroup parent) {

                TextView tittle = (TextView) vh.get(R.id.tittle);
                tittle.setText(getNotNullString(vo.getQuestion()));

                Log.e("HelpAskBack", "Question-");

                TextView time = (TextView) vh.get(R.id.time);
                time.setText(getTime(getNotNullString(vo.getCreateDate())));

                TextView state = (TextView) vh.get(R.id.state);

                // The status text is shown as received. It is grey when it equals the localized
                // "need do" string and blue for any other value, including an empty one.
                String s = getNotNullString(vo.getResolveStatus());

                if (s.equals(getString(R.string.state_need_do))) {
                    state.setTextColor(Color.parseColor("#666666"));
                } else {
                    state.setTextColor(Color.parseColor("#4ba1ff"));
                }

                state.setText(s);

                TextView time2 = (TextView) vh.get(R.id.time2);
                // getTime inserts dashes by character position, so a missing date, turned into ""
                // by getNotNullString, shows as empty.
                time2.setText(getTime(getNotNullString(vo.getResolveDate())));

                TextView content = (TextView) vh.get(R.id.ask_return);
                String answer = getString(R.string.ask_return);
                answer += getNotNullString(vo.getAnswer());
                content.setText(answer);

                View v = vh.get(R.id.answer_layout);

                // The reply text is always set, but its container is hidden when the answer is
                // null or empty.
                if (TextUtils.isEmpty(vo.getAnswer())) {
                    v.setVisibility(View.GONE);
                } else {
                    v.setVisibility(View.VISIBLE);
                }

                return view;
            }
        }, list2, this, R.layout.activity_help_ask_item);
        lv.setAdapter(feedbackAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (selectedPosition != position && position < list.size()) {
                    selectedPosition = position;
                    problemAdapter.notifyDataSetChanged();
                }
            }
        });

        // Opening with fromMessage=true jumps straight to the history tab, which also triggers its
        // first load.
        boolean fromMssage = getIntent().getBooleanExtra("fromMessage",false);

        if (fromMssage) {
            tabClick(1);
        }
    }

    /**
     * The order here sets each category's grid position, and position 0 is the default selection.
     */
    private void initList(List<ProblemVO> list) {
        list.add(new ProblemVO(getString(R.string.problem_login)));
        list.add(new ProblemVO(getString(R.string.problem_bind_card)));
        list.add(new ProblemVO(getString(R.string.problem_hao)));
        list.add(new ProblemVO(getString(R.string.problem_back_money2)));
        list.add(new ProblemVO(getString(R.string.problem_hospital_result2)));
        list.add(new ProblemVO(getString(R.string.problem_check_result2)));
        list.add(new ProblemVO(getString(R.string.problem_other)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_previous:
                finish();
                break;
            case R.id.tab2:
                tabClick(1);
                break;
            case R.id.tab3:
                tabClick(0);
                break;
            case R.id.btn:
                feedback();
                break;
        }
    }

    /**
     * Does nothing when t is already the current tab, so repeated taps on a tab header don't
     * refetch. Only a switch to tab 1 fetches; switching to tab 0 leaves the form as it was.
     */
    private void tabClick(int t) {
        if (type != t) {
            type = t;
            if (type == 0) {
                tab.setVisibility(View.VISIBLE);
                tab2.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
            } else {
                tab2.setVisibility(View.VISIBLE);
                tab.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);

                getQAList();
            }
        }
    }

    private void getQAList() {
        showWaitingDialog();
        // The waiting dialog is shown before subscribing and hidden again in onError or
        // onCompleted.
        Observable.create(new Observable.OnSubscribe<GetFeedBacksResp>() {
            @Override
            public void call(Subscriber<? super GetFeedBacksResp> subscriber) {
                try {
                    if (!subscriber.isUnsubscribed()) {
                        // Called with the fixed arguments 1 and 100 on the IO scheduler set below.
                        GetFeedBacksResp obj = nioxApi.getFeedBacks(1, 100);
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
                .compose(NXHelpAskBackActivity.this.<GetFeedBacksResp>bindToLifecycle())
                .subscribe(new Subscriber<GetFeedBacksResp>() {
                               @Override
                               public void onError(Throwable t) {
                                   Log.e("HelpAskBack", "getFeedBacks failed", t);
                                   hideWaitingDialog();
                               }

                               @Override
                               public void onCompleted() {
                                   hideWaitingDialog();
                               }

                               @Override
                               public void onNext(GetFeedBacksResp resp) {
                                   if (resp == null) {
                                       Log.e("HelpAskBack", "FeedbackResp is null");
                                   } else {
                                       Log.e("HelpAskBack", "" + resp.getHeader().getStatus());
                                   }
                                   // The list is replaced only when the header status, turned into
                                   // a string, equals "0". A null response or any other status
                                   // leaves the shown list unchanged, while a null getFeedBackDtos
                                   // under status "0" empties it.
                                   if (resp != null && "0".equals("" + resp.getHeader().getStatus())) {
                                       List<FeedBackDto> l = resp.getFeedBackDtos();
                                       list2.clear();
                                       if (l != null) {
                                           list2.addAll(l);
                                       }

                                       Log.e("HelpAskBack", "" + list2.size());
                                       feedbackAdapter.notifyDataSetChanged();
                                   }
                               }
                           }
                );
    }

    private void feedback() {
        final String text = ed.getText().toString();

        // Guards the submit path as well: an empty field shows a toast and sends nothing.
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(NXHelpAskBackActivity.this, R.string.please_input_content, Toast.LENGTH_SHORT).show();
        } else {
            showWaitingDialog();
            Observable.create(new Observable.OnSubscribe<FeedbackResp>() {
                @Override
                public void call(Subscriber<? super FeedbackResp> subscriber) {
                    try {
                        if (!subscriber.isUnsubscribed()) {
                            // The category sent is the label of the currently selected grid cell,
                            // read on the IO thread when the request runs.
                            FeedbackResp obj = nioxApi.personalFeedback(text, list.get(selectedPosition).getText());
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
                    .compose(NXHelpAskBackActivity.this.<FeedbackResp>bindToLifecycle())
                    .subscribe(new Subscriber<FeedbackResp>() {
                                   @Override
                                   public void onError(Throwable t) {
                                       Log.e("HelpAskBack", "personalFeedback failed", t);
                                       hideWaitingDialog();
                                   }

                                   @Override
                                   public void onCompleted() {
                                       hideWaitingDialog();
                                   }

                                   @Override
                                   public void onNext(FeedbackResp resp) {

                                       if (resp == null) {
                                           Log.e("HelpAskBack", "FeedbackResp is null");
                                       } else {
                                           Log.e("HelpAskBack", "" + resp.getHeader().getStatus());
                                       }

                                       if (resp != null && "0".equals("" + resp.getHeader().getStatus())) {
                                           Toast.makeText(NXHelpAskBackActivity.this, R.string.feedback_success, Toast.LENGTH_SHORT).show();
                                           // On success the screen moves to the history tab, which
                                           // reloads so the new entry appears; if that tab is
                                           // already current, tabClick does nothing. The input
                                           // text is not cleared.
                                           tabClick(1);
                                       }
                                   }
                               }
                    );
        }
    }

    private String getNotNullString(String s) {
        return s == null ? "" : s;
    }

    /**
     * Inserts '-' before the characters at indices 4 and 6, e.g. "12345678" becomes "1234-56-78".
     * Shorter input gets only the dashes it reaches ("12345" becomes "1234-5"), empty input
     * returns empty, and the characters themselves are not checked.
     */
    private String getTime(String s) {
        StringBuffer sb = new StringBuffer();

        char[] cs = s.toCharArray();

        for (int i = 0; i < cs.length; i++) {
            if (i == 4 || i == 6) {
                sb.append("-");
            }
            sb.append(cs[i]);
        }
        return sb.toString();
    }
}

/*
 * Searches symptoms by free text for a crowd value and lists the matches, highlighting the search
 * term. Tapping a match opens DisFinalActivity with that symptom's id and name. A keyboard action
 * posts a SearchEvent from a background thread; the EventBus subscriber receives it on the main
 * thread and calls goNet, which queries symptoms on a new thread and refills the shared list on
 * the main thread. goNet stores the query in search, and every row bind reads it for highlighting.
 * The EventBus registration made in initView is paired with the unregister in onDestroy.
 */
package com.neusoft.dxhospital.patient.main.guide.selfdis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LA;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LAI;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.VH;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.req.FindSymptomReq;
import com.telralor.api1.tf.resp.FindSymptomResp;
import com.telralor.api1.tf.resp.SymptomDto;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchDisActivity extends NXBaseActivity {

    @ViewInject(R.id.lv)
    private ListView lv;

    @ViewInject(R.id.input)
    private EditText input;

    /**
     * The last query; goNet sets it before sending the request, and getView reads it when binding
     * each row.
     */
    private String search;
    /**
     * Taken from the intent extra in initView and sent with every request.
     */
    private String crowd = null;

    private List<SymptomDto> list;

    private LA<SymptomDto> la;

    public static void start(Activity context, String crowd) {
        // A null or empty crowd is replaced with "1" before it goes into the intent, so callers of
        // start never pass an empty value.
        crowd = TextUtils.isEmpty(crowd) ? "1" : crowd;
        Intent intent = new Intent(context, SearchDisActivity.class);
        intent.putExtra("crowd", crowd);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        // Registration must happen before any search can be posted, or onNetEvent never receives
        // events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_idaozhen_dis);
        ViewUtils.inject(this);

        if (list == null) {
            list = new ArrayList<SymptomDto>();
        } else {
            list.clear();
        }

        if (la == null) {
            la = new LA<SymptomDto>(new LAI<SymptomDto>() {

                private int black = Color.parseColor("#666666");

                // Colour used to highlight the matched part of a symptom, parsed once per adapter
                // rather than on every bind.
                private int blue = Color.parseColor("#4ba1ff");

                @Override
                public View getView(VH vh, List<SymptomDto> list, SymptomDto vo, Context context, int position,
                        View view, LayoutInflater inflater, ViewGroup parent) {

                    TextView text = (TextView) vh.get(R.id.text);

                    String str = vo.getSymptom();

                    // A null symptom is treated as empty text, so the indexOf call below cannot
                    // throw.
                    str = (str == null) ? "" : str;

                    // Highlighting happens only for a non-blank query, and indexOf finds only the
                    // first match. For example, search "cough" in "dry cough" gives index 4, so
                    // characters 4 to 9 turn blue.
                    if (search != null && search.trim().length() != 0) {
                        search = search.trim();

                        int index = str.indexOf(search);

                        if (index == -1) {
                            text.setText(str);
                        } else {
                            // highlight the searched term inside the symptom text
                            SpannableStringBuilder style = new SpannableStringBuilder(str);
                            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text
                            // later inserted at either edge of the match.
                            style.setSpan(new ForegroundColorSpan(blue), index, index + search.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            text.setText(style);
                        }
                    } else {
                        text.setText(str);
                    }

                    return view;
                }
            }, list, SearchDisActivity.this, R.layout.item_idaozhen_dis);

            lv.setAdapter(la);

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Hands the tapped symptom's id and text to the department screen, which needs
                    // an id other than -1 to send its request.
                    DisFinalActivity.start(SearchDisActivity.this, list.get(position).getId(),
                            list.get(position).getSymptom());
                }
            });
        }

        // Read after the adapter is set up; it is null if the activity was started without the
        // extra.
        crowd = getIntent().getStringExtra("crowd");

        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Reacts to send, done, or an Enter key-down from a hardware keyboard; any other
                // action falls through.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode()
                                && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {

                    // The text is trimmed, and an empty result is still posted and searched.
                    final String s = input.getText().toString().trim();

                    // The event is posted from a background thread; the MAIN thread mode on
                    // onNetEvent brings delivery back to the UI thread, where goNet shows the
                    // dialog.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            EventBus.getDefault().post(new SearchEvent().setText(s));
                        }
                    }.start();

                }
                // Returning false lets the editor go on with its default handling of the action.
                return false;
            }
        });
    }

    @OnClick(R.id.cancel)
    private void onViewClick(View view) {
        switch (view.getId()) {
        case R.id.cancel:
            finish();
            break;
        default:
            break;
        }
    }

    private void goNet(final String desc) {
        // Set before the request so that rows redrawn after the results arrive highlight this
        // query.
        search = desc;

        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<FindSymptomResp>() {

            @Override
            public void call(Subscriber<? super FindSymptomResp> subscriber) {
                try {
                    FindSymptomReq req = new FindSymptomReq();
                    req.setCrowd(crowd);
                    req.setSymptomdesc(desc);
                    FindSymptomResp resp = nioxApi.findSymptom(req);

                    if (null != resp) {
                        RespHeader respHeader = resp.getHeader();

                        // Only status 0 emits results. Any other outcome, including a null
                        // response or header, just completes, closing the dialog and keeping the
                        // old rows.
                        if (null != respHeader && 0 == respHeader.getStatus()) {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(resp);
                                subscriber.onCompleted();
                                return;
                            }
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
        }).subscribeOn(Schedulers.newThread()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FindSymptomResp>() {

                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                        Toast.makeText(SearchDisActivity.this.getApplicationContext(), getString(R.string.neterr),
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(FindSymptomResp resp) {

                        List<SymptomDto> l = resp.getSymptoms();
                        // Cleared before refilling, so a null symptoms list shows an empty result
                        // instead of the previous matches.
                        list.clear();

                        if (l != null) {
                            list.addAll(l);
                        }

                        la.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Always runs on the main thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(SearchEvent event) {
        goNet(event.getText());
    }

    /**
     * Carries the query text; setText returns the event itself so it can be built and posted in
     * one expression.
     */
    public class SearchEvent {
        private String text;

        public String getText() {
            return text;
        }

        public SearchEvent setText(String text) {
            this.text = text;
            return this;
        }
    }
}

/*
 * Shows the signed-in user's assurance messages and lets them be ticked and deleted. fetchMessages
 * marks the category read and loads it on an IO thread, then hands the list to AssuranceAdapter on
 * the main thread. A long press enters edit mode and shows the select bar. Taps then toggle rows,
 * the select-all control flips every row, and delete removes the ticked messages and reloads. The
 * activity keeps its own onEdit and selectAll flags, which must be reset together with the
 * adapter's state and the select-all indicator whenever edit mode ends.
 */
package com.neusoft.dxhospital.patient.main.message.assurance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.telralor.db.NXDbManager;
import com.telralor.db.models.NXMessageInfo;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NXAssuranceMessageActivity extends NXBaseActivity {
    @ViewInject(R.id.tv_select_all)
    private TextView tvSelectAll;
    @ViewInject(R.id.tv_delete)
    private TextView tvDelete;
    @ViewInject(R.id.ll_select)
    private LinearLayout llSelect;
    @ViewInject(R.id.vw_select_all)
    private View vwSelectAll;
    @ViewInject(R.id.rcl_messages)
    private RecyclerView rclMessages;
    @ViewInject(R.id.layout_previous)
    private LinearLayout layoutPrevious;
    @ViewInject(R.id.normal_action_bar_title)
    private TextView normalActionBarTitle;

    private AssuranceAdapter adapter = null;
    /**
     * Page name for analytics; init sets it from onCreate, so it is ready before onResume reports
     * it.
     */
    private String page = null;

    /**
     * Mirror of the adapter's edit mode, changed together with editMessages or setData.
     */
    private boolean onEdit = false;
    /**
     * Tracks whether the select-all control is on, so its next click knows which way to switch.
     */
    private boolean selectAll = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assurance_message);
        ViewUtils.inject(this);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(page);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(page);
    }

    @Override
    public void onBackPressed() {
        // In edit mode Back only leaves edit mode, clearing every selection, instead of closing
        // the screen.
        if (onEdit) {
            onEdit = false;
            selectAll = false;
            adapter.editMessages(false);
            llSelect.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    private void init() {
        page = getString(R.string.nx_assurance_message_activity);
        normalActionBarTitle.setText(R.string.pacific_assurance);

        llSelect.setVisibility(View.GONE);

        adapter = new AssuranceAdapter(this);
        adapter.setMessageEventListener(new AssuranceAdapter.MessageEventListener() {
            @Override
            public void onMessageClick(AssuranceAdapter adapter, int position) {
                if (onEdit) {
                    adapter.switchSelection(position);

                    // After the toggle, ticking the last unticked row switches the select-all
                    // control on, and unticking any row switches it off.
                    if (adapter.allSelected()) {
                        adapter.selectAll(true);
                        selectAll = true;
                        vwSelectAll.setSelected(true);
                    } else {
                        selectAll = false;
                        vwSelectAll.setSelected(false);
                    }
                }
            }

            @Override
            public boolean onMessageLongClick(AssuranceAdapter adapter, int position) {
                if (!onEdit) {
                    onEdit = true;
                    llSelect.setVisibility(View.VISIBLE);

                    vwSelectAll.setSelected(false);

                    // editMessages(true) clears all flags first, so the pressed row ends up as the
                    // only selected one; with a one-message list that already means all are
                    // selected.
                    adapter.editMessages(true);
                    adapter.switchSelection(position);

                    if (adapter.allSelected()) {
                        selectAll = true;
                        NXAssuranceMessageActivity.this.adapter.selectAll(true);
                        vwSelectAll.setSelected(true);
                    }
                }
                // The long press is reported as handled even when already in edit mode, where it
                // does nothing.
                return true;
            }
        });
        rclMessages.setAdapter(adapter);
        rclMessages.setLayoutManager(new LinearLayoutManager(this));

        // The back arrow closes the screen directly, even in edit mode, unlike the Back key.
        initClick(layoutPrevious, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        // Shared by the indicator and its label, so either one toggles every row at once.
        Action1<Void> actionSelectAll = new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (selectAll) {
                    selectAll = false;
                    adapter.selectAll(false);
                    vwSelectAll.setSelected(false);
                } else {
                    selectAll = true;
                    adapter.selectAll(true);
                    vwSelectAll.setSelected(true);
                }
            }
        };
        initClick(vwSelectAll, actionSelectAll);
        initClick(tvSelectAll, actionSelectAll);

        initClick(tvDelete, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // deleteMessages only touches the database. The reload below gives the adapter a
                // new list, and setData also turns off the adapter's edit mode, so
                // editMessages(false) is not needed here.
                adapter.deleteMessages();

                llSelect.setVisibility(View.GONE);

                onEdit = false;
                selectAll = false;

                fetchMessages();
            }
        });

        fetchMessages();
    }

    private void fetchMessages() {
        Observable.create(new Observable.OnSubscribe<List<NXMessageInfo>>() {
            @Override
            public void call(Subscriber<? super List<NXMessageInfo>> subscriber) {
                // Skips the database work if the subscriber has already gone.
                if (!subscriber.isUnsubscribed()) {
                    try {
                        // "5" is the message category of assurance messages
                        NXDbManager.getInstance().setAllMsgsReadByCatory("5");

                        // Runs after every message of the category is marked read, then loads that
                        // category for the user id stored in preferences.
                        subscriber.onNext(NXDbManager.getInstance().findAllMsgsByCategory("5",
                                NXThriftPrefUtils.getUserId(NXAssuranceMessageActivity.this)));
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        // Any database failure goes to onError, which ignores it and leaves the
                        // current list on screen.
                        subscriber.onError(e);
                    }
                }
            }
        }).compose(this.<List<NXMessageInfo>>bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Subscriber<List<NXMessageInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<NXMessageInfo> message) {
                // Delivered on the main thread because of observeOn, so the adapter can redraw its
                // rows.
                adapter.setData(message);
            }
        });
    }
}

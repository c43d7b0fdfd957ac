/*
 * Shows the check items a patient can choose from. When the view is created it reads the patientId
 * argument and fetches the items for the configured hospital on an io thread. The result fills a
 * RecyclerView on the main thread. The fetched rows live in datas, which the adapter holds by
 * reference, so a later fetch refreshes the screen by clearing and refilling datas and then
 * notifying the adapter. Tapping a row opens a confirm screen when the item has no equipmentId, or
 * a time-slot screen otherwise, passing the item's group, name, price and the patientId as extras.
 */
package com.neusoft.dxhospital.patient.main.hospital.check;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseFragment;
import com.neusoft.dxhospital.patient.main.hospital.check.adapters.NXSelectCheckProjectAdapter;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetTCTargetsResp;
import com.telralor.api1.tf.resp.TcTargets;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 检查项目
 *
 * @ClassName: SelectCheckProjectFragment
 */
public class SelectCheckProjectFragment extends NXBaseFragment implements NXSelectCheckProjectAdapter.OnRecyclerViewItemClickListener {
    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it to set the three bound view
     * fields back to null.
     */
    private Unbinder unbinder;
    @BindView(R.id.rv_check_project)
    RecyclerView rvCheckProject;
    @BindView(R.id.tip_no_data)
    TextView tipNoData;
    @BindView(R.id.layout_no_data)
    LinearLayout noDataLayout;

    private Context mContext;
    private NXSelectCheckProjectAdapter adapter;
    /**
     * Cleared and refilled in place in onNext, so the adapter, which was built on this same list,
     * sees the new rows after a notify.
     */
    private List<TcTargets> datas;
    /**
     * Set from the arguments and again in getTCTargets, then forwarded unchanged as an extra when
     * a row is tapped.
     */
    private String patientId;

    /**
     * Overrides the base fragment hook with an empty body.
     */
    @Override
    public void onScanf() {

    }

    @Override
    protected View initView(final View self, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_select_check_project, null);
        // Binding has to come before initView(), because the fetch callbacks it starts write to
        // noDataLayout and rvCheckProject.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Requires a "patientId" argument that Long.parseLong can read; a missing or non-numeric
        // value makes the background call fail, and that failure hides the waiting dialog and
        // shows the no-data layout.
        patientId = getArguments().getString("patientId");
        mContext = getActivity();
        datas = new ArrayList<>();
        callGetTCTargetsApi(patientId);
    }

    public void callGetTCTargetsApi(final String patientId) {
        // Hidden again in onCompleted on success or in onError on failure.
        showWaitingDialog();
        // The work in call() runs on Schedulers.io() and results are delivered on the main thread;
        // bindToLifecycle ties the subscription to the fragment's lifecycle.
        Observable.create(new Observable.OnSubscribe<GetTCTargetsResp>() {
            @Override
            public void call(Subscriber<? super GetTCTargetsResp> subscriber) {
                // Skips the blocking request when the subscription has already ended before the io
                // thread got to run.
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                try {
                    GetTCTargetsResp resp = null;
                    // Any exception thrown here, including a NumberFormatException while parsing
                    // the ids, is caught below and routed to onError.
                    Object result = getTCTargets(patientId);
                    if (result != null) {
                        resp = (GetTCTargetsResp) result;
                    }
                    // A null response is still emitted; onNext ignores it, and onCompleted then
                    // only hides the dialog.
                    subscriber.onNext(resp);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<GetTCTargetsResp>bindToLifecycle()).subscribe(new Subscriber<GetTCTargetsResp>() {
            @Override
            public void onCompleted() {
                hideWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Every failure leads to the empty layout and a hidden list, with no separate
                // error message.
                hideWaitingDialog();
                noDataLayout.setVisibility(View.VISIBLE);
                rvCheckProject.setVisibility(View.GONE);
            }

            @Override
            public void onNext(GetTCTargetsResp resp) {
                if (resp != null) {
                    RespHeader header = resp.getHeader();
                    // Only a header status of 0 counts as success; a missing header or any other
                    // status leaves the views as they were.
                    if (header != null && header.getStatus() == 0) {
                        List<TcTargets> tcTargets = null;
                        // Clearing in place, rather than assigning a new list, keeps the adapter's
                        // reference pointing at the rows shown.
                        if (datas.size() > 0) {
                            datas.clear();
                        }
                        tcTargets = resp.getTCTargets();
                        datas.addAll(tcTargets);

                        if (datas.size() > 0) {
                            // The first non-empty result creates the adapter and sets up the
                            // layout manager and animator; later results only notify, since the
                            // adapter already reads from datas.
                            if (adapter == null) {
                                adapter = new NXSelectCheckProjectAdapter(mContext, datas);
                                rvCheckProject.setAdapter(adapter);
                                rvCheckProject.setHasFixedSize(true);
                                rvCheckProject.setLayoutManager(new LinearLayoutManager(mContext));
                                rvCheckProject.setItemAnimator(new DefaultItemAnimator());
                                // Row taps come back to this fragment's onItemClicked with the
                                // adapter position.
                                adapter.setOnRecyclerViewItemClickListener(SelectCheckProjectFragment.this);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            noDataLayout.setVisibility(View.GONE);
                            rvCheckProject.setVisibility(View.VISIBLE);
                        }
                        else {
                            // A successful call that returns no items shows the same no-data
                            // layout as a failure.
                            noDataLayout.setVisibility(View.VISIBLE);
                            rvCheckProject.setVisibility(View.GONE);
                        }

                    }
                }
            }
        });
    }

    /**
     * Blocking call made on the io thread. NioxApplication.HOSPITAL_ID must parse as an int, or
     * the request fails before it is sent.
     */
    private GetTCTargetsResp getTCTargets(String patientId) {
        int hospitalId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
        this.patientId = patientId;
        return nioxApi.getTCTargets(hospitalId, Long.parseLong(patientId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding's unbind throws IllegalStateException if it is called a second time, so it
        // has to run once per bind.
        unbinder.unbind();
    }

    @Override
    public void onItemClicked(NXSelectCheckProjectAdapter adapter, int position) {
        // position comes from getAdapterPosition(); it can be -1 while the layout is being
        // updated, so it is checked before get().
        if (position < 0 || position >= datas.size()) {
            return;
        }
        TcTargets mTcTargets = datas.get(position);
        Intent intent;
        // The screen that opens depends on equipmentId: an item whose equipmentId is null or empty
        // goes straight to NXConfirmCheckActivity with empty point extras; any other item goes to
        // NXSelectTimeForCheckActivity to pick a slot first.
        if (TextUtils.isEmpty(mTcTargets.equipmentId)) {
            /**
             * 无设备，直接确认检查
             */
            intent = new Intent(mContext, NXConfirmCheckActivity.class);
            intent.putExtra("patientId", patientId);
            intent.putExtra("pointId", "");
            intent.putExtra("pointName", "");
            intent.putExtra("pointDate", "");
            intent.putExtra("groupId", mTcTargets.groupId);//检查项目id
            intent.putExtra("checkName", mTcTargets.groupName);
            intent.putExtra("checkPrice", mTcTargets.groupPrice);//检查项目价格
            startActivity(intent);
        } else {
            /**
             * 有设备，进入选择时段界面
             */
            intent = new Intent(mContext, NXSelectTimeForCheckActivity.class);
            // Only this branch sends deptId and equipmentId, which the time-slot screen receives
            // along with the group details.
            intent.putExtra("patientId", patientId);
            intent.putExtra("deptId", mTcTargets.deptId);//检查科室ID
            intent.putExtra("equipmentId", mTcTargets.equipmentId);//设备ID
            intent.putExtra("groupId", mTcTargets.groupId);//检查项目id
            intent.putExtra("checkName", mTcTargets.groupName);
            intent.putExtra("checkPrice", mTcTargets.groupPrice);//检查项目价格
            startActivity(intent);
        }
    }
}

/*
 * Shows the list of visits that already have an evaluation. Each time the fragment resumes, it
 * fetches evaluations on an IO thread and returns to the main thread. There it refills the shared
 * list in place, switches between the empty-state layout and the list, reports the count to the
 * host activity, and creates or refreshes the adapter. The adapter holds the same list instance as
 * this fragment, so changes show up only after an in-place clear/addAll followed by
 * notifyDataSetChanged. initView must run before onResume, because it injects the views and
 * captures the host activity that the fetch and the refresh both use.
 */
package com.neusoft.dxhospital.patient.main.user.evaluation;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseV4Fragment;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.EvaluationDto;
import com.telralor.api1.tf.resp.GetEvaluationsResp;
import com.telralor.logic.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NXHaveEvaluationFragment extends NXBaseV4Fragment {
    static final String TAG = "NXHaveEvaluationFragment";
    private static LogUtils logUtil = LogUtils.getLog();
    /**
     * Passed as the last getEvaluations argument; every other filter argument is sent as -1.
     */
    private static final int HAVE_EVALUATE = 2;

    @ViewInject(R.id.haveEva_list)
    private NXRecyclerView recyclerView;
    private NXNoEvaluationAdapter adapter;
    /**
     * Handed to the adapter by reference and only ever changed in place, never reassigned, so both
     * sides always see the same rows.
     */
    private List<EvaluationDto> evaluationsList = new ArrayList<EvaluationDto>();
    private NXEvaluationActivity mActivity;
    @ViewInject(R.id.tv_no_data_message)
    private TextView tvNoDataMessage;
    @ViewInject(R.id.layout_no_content)
    private RelativeLayout layoutNoContent;

    @Override
    protected View initView(View pInflateView, LayoutInflater pInflater, ViewGroup pContainer) {
        pInflateView = pInflater.inflate(R.layout.fragment_have_evaluation, pContainer, false);
        ViewUtils.inject(this, pInflateView);
        // The cast throws ClassCastException if the host is any other activity; later code calls
        // mActivity without a null check.
        mActivity = (NXEvaluationActivity) getActivity();
        return pInflateView;
    }

    /**
     * 根据已评价列表刷新界面
     */
    private void getHaveEvaList() {
        isListNone();
        if (mActivity != null) {
            // Reports the current row count with 1 as the first argument; for example, a
            // three-item response reports 3.
            mActivity.refeshUI(1, evaluationsList.size());
        }
        // The adapter is built once, on the first successful load; later loads only notify it,
        // because it already reads this same list.
        if (adapter == null) {
            adapter = new NXNoEvaluationAdapter(getActivity(), evaluationsList);
            adapter.setOnRecyclerViewItemClickListener(new NXNoEvaluationAdapter
                    .OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClicked(NXNoEvaluationAdapter parent, int position) {
                    // The list is read at click time, so the position indexes the latest data.
                    EvaluationDto mEvaluationDto = evaluationsList.get(position);
                    Intent intent = new Intent(getActivity(), NXHaveEvaluationDetailActivity
                            .class);
                    // The whole DTO is put into the intent under the key "evaluateDto" for the
                    // detail screen.
                    intent.putExtra("evaluateDto", mEvaluationDto);
                    startActivity(intent);
                }
            });
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void isListNone() {
        // An empty list, including an empty first response, shows the no-content layout with its
        // message and hides the RecyclerView.
        if (evaluationsList.size() == 0) {
            layoutNoContent.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tvNoDataMessage.setText(getResources().getString(R.string.no_evalution));
        } else {
            layoutNoContent.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The waiting dialog shown here is hidden in each terminal callback: onNext, onCompleted and
     * onError.
     */
    private void callGetHaveEvaluations() {
        mActivity.showWaitingDialog();
        // getHaveEvaluations runs on the IO scheduler and results arrive on the main thread;
        // bindToLifecycle ties the subscription to the fragment lifecycle so that late results are
        // dropped.
        Observable.create(new Observable.OnSubscribe<GetEvaluationsResp>() {
            @Override
            public void call(Subscriber<? super GetEvaluationsResp> subscriber) {
                try {
                    // Skips the network call if the subscriber was already unsubscribed before the
                    // IO thread ran.
                    if (!subscriber.isUnsubscribed()) {
                        GetEvaluationsResp resp = getHaveEvaluations();
                        subscriber.onNext(resp);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    if (!subscriber.isUnsubscribed()) {
                        // The error is forwarded only while still subscribed; onError only hides
                        // the dialog and leaves the list and views unchanged.
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(NXHaveEvaluationFragment.this.<GetEvaluationsResp>bindToLifecycle()).subscribe(new Subscriber<GetEvaluationsResp>() {
            @Override
            public void onCompleted() {
                mActivity.hideWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                mActivity.hideWaitingDialog();
            }

            @Override
            public void onNext(GetEvaluationsResp mGetEvaluationsResp) {
                mActivity.hideWaitingDialog();
                RespHeader header = mGetEvaluationsResp.getHeader();
                logUtil.d(TAG, "in setObserver4Add(), GetNoEvaluations, subscribe thread= " +
                        Thread.currentThread().getName() + ", header=" + header);
                // Only a present header with status 0 updates anything; any other status keeps the
                // previous list and views.
                if (null != header && header.getStatus() == 0) {
                    try {
                        List<EvaluationDto> list = mGetEvaluationsResp.getEvaluations();
                        // A null list keeps the old entries, but the views and count are still
                        // refreshed.
                        if (list != null) {
                            evaluationsList.clear();
                            evaluationsList.addAll(list);
                        }
                        getHaveEvaList();
                    } catch (Exception e) {
                        logUtil.e(TAG, "addPatient ERROR!!!", e);
                    }
                }
            }
        });
    }

    private GetEvaluationsResp getHaveEvaluations() {
        // HOSPITAL_ID is parsed on every call; a NumberFormatException is thrown on the IO thread,
        // caught in call, and delivered to onError.
        return nioxApi.getEvaluations(Integer.parseInt(NioxApplication.HOSPITAL_ID), -1L, -1L, -1L, HAVE_EVALUATE);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getString(R.string.nx_have_eva_page));
        // Refetches on every resume, so returning from the detail screen reloads the list.
        callGetHaveEvaluations();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.nx_have_eva_page));
    }
}

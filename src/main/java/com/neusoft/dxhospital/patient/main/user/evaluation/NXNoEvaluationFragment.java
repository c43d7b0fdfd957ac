/*
 * Shows the patient's list of items still waiting to be evaluated and reloads it from the server
 * each time the fragment resumes. onResume calls callGetNoEvaluations, which runs the blocking
 * getNoEvaluations request on an IO thread and handles the response on the main thread. A
 * successful response replaces the contents of the shared evaluationsList. getNoEvaList then
 * switches the empty-state view, reports the count to the host activity, and builds or refreshes
 * the adapter. Tapping a row opens the detail screen with that row's EvaluationDto. initView must
 * run first, because it sets the injected views and mActivity that the other methods use.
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

/**
 * 待评价列表Fragment
 */
public class NXNoEvaluationFragment extends NXBaseV4Fragment {

    static final String TAG = "NXNoEvaluationFragment";

    private static LogUtils logUtil = LogUtils.getLog();


    @ViewInject(R.id.noEva_list)
    private NXRecyclerView recyclerView;

    private NXNoEvaluationAdapter adapter = null;

    /**
     * Extra key under which the tapped row's EvaluationDto is put into the Intent that starts
     * NXNoEvaluationDetailActivity.
     */
    public static final String KEY_EVALUATE_INFO = "evaluateDto";

    // 待评价列表
    private List<EvaluationDto> evaluationsList = new ArrayList<>();

    // 暂无数据界面
    @ViewInject(R.id.layout_no_content)
    private RelativeLayout layoutNoContent;
    @ViewInject(R.id.tv_no_data_message)
    private TextView tvNoDataMessage;


    // 待评价状态
    private static final int NEED_TO_EVALUATE = 1;

    /**
     * Host activity, cast once in initView and used for the waiting dialog and the count callback.
     * The fragment must be attached to an NXEvaluationActivity, or the cast throws
     * ClassCastException.
     */
    private NXEvaluationActivity mActivity;

    @Override
    protected View initView(View view, LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_no_evaluation, container, false);
        // Injection has to run after inflation and before any method uses recyclerView,
        // layoutNoContent or tvNoDataMessage, which stay null until then.
        ViewUtils.inject(this,rootView);
        mActivity = (NXEvaluationActivity) getActivity();
        return rootView;
    }


    /**
     * 待评价list填充
     */
    private void getNoEvaList() {
        isListNone();
        if (null != mActivity) {
            // Passes the current size as the second argument, for example 3 after a response with
            // three items. The first argument is always 0 here.
            mActivity.refeshUI(0, evaluationsList.size());
        }

        // The adapter and the RecyclerView are set up only on the first fill. Later responses only
        // notify the existing adapter, because evaluationsList is updated in place rather than
        // replaced.
        if (adapter == null) {
            adapter = new NXNoEvaluationAdapter(getActivity(), evaluationsList);
            adapter.setOnRecyclerViewItemClickListener(new NXNoEvaluationAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClicked(NXNoEvaluationAdapter adapter, int position) {
                    // The position indexes evaluationsList directly, so a row and its item line up
                    // only while the adapter shows this same list object.
                    EvaluationDto mEvaluationDto = evaluationsList.get(position);
                    Intent intent = new Intent(getActivity(), NXNoEvaluationDetailActivity.class);
                    intent.putExtra(KEY_EVALUATE_INFO, mEvaluationDto);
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

    // 判断待评价list method
    private void isListNone() {

        // An empty list shows the no-content layout with its message and hides the RecyclerView;
        // otherwise the reverse happens. The message text is set only in the empty branch.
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
     * 获得待评价列表
     */
    private void callGetNoEvaluations() {
        // onCompleted, onError and onNext all hide this dialog again, so every outcome closes it.
        mActivity.showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<GetEvaluationsResp>() {
            @Override
            public void call(Subscriber<? super GetEvaluationsResp> subscriber) {
                try {
                    // Skips the request if the subscriber has already left. A
                    // NumberFormatException from parsing the hospital ID, or any failure of the
                    // request, reaches onError through the catch below.
                    if (!subscriber.isUnsubscribed()) {
                        GetEvaluationsResp resp = getNoEvaluations();
                        subscriber.onNext(resp);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<GetEvaluationsResp>bindToLifecycle())
                .subscribe(new Subscriber<GetEvaluationsResp>() {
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
                        logUtil.d(TAG, "in setObserver4Add(), GetNoEvaluations, subscribe thread= " + Thread.currentThread().getName()
                                + ", header=" + header);
                        // Only a non-null header with status 0 updates the list. Any other status
                        // leaves the old list and views untouched; only the dialog is hidden.
                        if (null != header && header.getStatus() == 0) {
                            try {
                                List<EvaluationDto> list = mGetEvaluationsResp.getEvaluations();
                                // A null evaluation list keeps the previous contents but still
                                // refreshes the views below. clear followed by addAll changes the
                                // same list instance instead of assigning a new one.
                                if (null != list) {
                                    evaluationsList.clear();
                                    evaluationsList.addAll(list);
                                }
                                getNoEvaList();
                            } catch (Exception e) {
                                logUtil.e(TAG, "addPatient ERROR!!!", e);
                            }
                        }
                    }

                });
    }

    // 获得待评价信息
    private GetEvaluationsResp getNoEvaluations() {
        // HOSPITAL_ID is a string that is parsed to an int on each call, and NEED_TO_EVALUATE is
        // passed as the last argument.
        return nioxApi.getEvaluations(Integer.parseInt(NioxApplication.HOSPITAL_ID),
                -1L, -1L, -1L, NEED_TO_EVALUATE);
    }

    /**
     * 在 activity显示在屏幕上的时候调用。
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getString(R.string.nx_no_eva_page));
        // The list is fetched on every resume, so coming back from the detail screen loads it
        // again.
        callGetNoEvaluations();
    }

    /**
     * 在 Activity暂停的时候就会被调用
     */
    @Override
    public void onPause() {
        super.onPause();
        // Ends the page-tracking interval opened in onResume; both calls use the same page name
        // string.
        MobclickAgent.onPageEnd(getString(R.string.nx_no_eva_page));
    }
}

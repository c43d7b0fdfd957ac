/*
 * Help screen listing question categories fetched from the server, with a footer view and header
 * actions. initViews sets up the list view, its adapter over the list field and the row click
 * handler, then getQAList loads categories off the main thread and appends one row per category.
 * Tapping row i opens NXHelpItemActivity with the category at the same index in qaTypes, so the
 * two lists must stay in step. Other click targets open the feedback screen, which needs a login,
 * or the search screen.
 */
package com.neusoft.dxhospital.patient.main.user.help;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LA;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LAI;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.VH;
import com.telralor.api1.tf.resp.GetQAListResp;
import com.telralor.api1.tf.resp.QATypeDto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NXHelpActivity extends NXBaseActivity {

    @ViewInject(R.id.lv)
    private ListView lv;
    @ViewInject(R.id.normal_action_bar_title)
    private TextView tittle;

    RelativeLayout layout;
    AlertDialog dialog;
    private LA<ProblemVO> adapter;
    /**
     * Server categories in received order; row i of the list view shows qaTypes.get(i), which
     * onItemClick relies on.
     */
    private List<QATypeDto> qaTypes;
    /**
     * Display rows backing the adapter; rows are appended in onNext and the field is never
     * reassigned, so the adapter keeps seeing this same instance.
     */
    private List<ProblemVO> list;
    private boolean canGo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ViewUtils.inject(this);
        initViews();
    }

    private void initViews() {
        tittle.setText(R.string.help_feedback);
        // Added before setAdapter is called; the footer takes the position just after the last
        // data row.
        View bottom = LayoutInflater.from(this).inflate(R.layout.activity_help_bottom, null);
        lv.addFooterView(bottom);
        list = new ArrayList<>();
        adapter = new LA<>(new LAI<ProblemVO>() {

            @Override
            public View getView(VH vh, List<ProblemVO> list, ProblemVO vo, Context context, int position, View convertView, LayoutInflater mInflater, ViewGroup parent) {
                TextView text = (TextView) vh.get(R.id.text);
                text.setText(vo.getText());
                View line = vh.get(R.id.line);
                // Rows are recycled, so visibility is set in both branches; the last row hides its
                // divider with INVISIBLE, which keeps the row height unchanged.
                if (position == list.size() - 1) {
                    line.setVisibility(View.INVISIBLE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
                return convertView;
            }
        }, list, this, R.layout.activity_help_item);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Guards against clicks before data arrives and against the footer, whose position
                // equals the row count: with 5 categories the footer is position 5, and 5 <= 4
                // fails, so the click is ignored.
                if (qaTypes != null && i <= qaTypes.size() - 1) {
                    NXHelpItemActivity.start(NXHelpActivity.this, qaTypes.get(i));
                }
            }
        });
        getQAList();
    }

    private void initList(List<ProblemVO> list) {
        list.add(new ProblemVO(getString(R.string.problem_login)));
        list.add(new ProblemVO(getString(R.string.problem_bind_card)));
        list.add(new ProblemVO(getString(R.string.problem_hao)));
        list.add(new ProblemVO(getString(R.string.problem_back_money)));
        list.add(new ProblemVO(getString(R.string.problem_hospital_result)));
        list.add(new ProblemVO(getString(R.string.problem_check_result)));
        list.add(new ProblemVO(getString(R.string.problem_other)));
    }

    @OnClick({R.id.layout_previous, R.id.bottom, R.id.search_layout})
    private void back(View view) {
        switch (view.getId()) {
            case R.id.layout_previous:
                finish();
                break;
            case R.id.bottom:
                // isLogin comes from the base activity; when it is false, a broadcast with a
                // custom action asks a receiver elsewhere to show login instead of opening
                // feedback.
                if (isLogin()){
                    startActivity(new Intent(this, NXHelpAskBackActivity.class));
                }else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.ShowLogin.BroadcastReceiver");
                    sendBroadcast(intent);
                }
                break;
            case R.id.search_layout:
                startActivity(new Intent(this, NXHelpSearchActivity.class));
                break;
        }
    }

    private void getQAList(){
        // Shown before the request and hidden in the subscriber's onCompleted or onError.
        showWaitingDialog();
        // The work runs on Schedulers.io and results arrive on the main thread, where the adapter
        // is updated; the subscription is also composed with the base activity's bindToLifecycle.
        Observable.create(new Observable.OnSubscribe<GetQAListResp>() {
            @Override
            public void call(Subscriber<? super GetQAListResp> subscriber) {
                try {
                    // Skips the blocking request if the subscriber was already unsubscribed before
                    // the io thread got to run.
                    if (!subscriber.isUnsubscribed()) {
                        // Blocking network call on the io scheduler thread, with null passed as
                        // the request argument.
                        GetQAListResp obj = nioxApi.getQAList(null);
                        subscriber.onNext(obj);
                    }
                } catch (Exception e) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                } finally {
                    // onCompleted runs even after onError. The waiting dialog is hidden in
                    // onCompleted, and also in onError when the call fails.
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<GetQAListResp>bindToLifecycle())
                .subscribe(new Subscriber<GetQAListResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors leave the list as it is; only the waiting dialog is hidden.
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetQAListResp resp) {
                        // The status is turned into a string and compared with "0", so a status of
                        // 0 passes whatever its numeric type; any other status, or a null
                        // response, leaves the list empty.
                        if (resp != null && "0".equals("" + resp.getHeader().getStatus())) {
                            qaTypes = resp.getQaTypeDtos();
                            if (qaTypes != null){
                                // Each category becomes one row whose text is its qaType and whose
                                // position is its index, so row i matches qaTypes.get(i). Rows are
                                // appended without clearing, and getQAList runs once from
                                // initViews, so the list starts empty.
                                for (int i = 0 ; i < qaTypes.size();i++){
                                    QATypeDto dto = qaTypes.get(i);
                                    ProblemVO vo = new ProblemVO();
                                    vo.setText(dto.getQaType());
                                    vo.setPosition(i);
                                    list.add(vo);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    private void call(){
        if (canGo){
            dialog.show();
            dialog.getWindow().setContentView(layout);
        }
    }

    private void callPrepare(String ta) {
        layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_call2, null);
        dialog = new AlertDialog.Builder(this).create();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        Button btnDialogCancel = (Button) layout.findViewById(R.id.dialog_cancel);
        Button btnDialogCall = (Button) layout.findViewById(R.id.dialog_call);
        TextView tvDialogTitle = (TextView) layout.findViewById(R.id.dialog_title);
        tvDialogTitle.setText(ta);
        RxView.clicks(btnDialogCancel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        dialog.dismiss();
                    }
                });
    }
}

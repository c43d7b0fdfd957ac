/*
 * Shows the stored messages of one category, taken from the launching intent, as a list and lets
 * the user either open the screen a message points to or enter a delete mode to check and remove
 * messages. init parses the category, sets the title and starts findAllMsgsTask, which reads the
 * current user's messages from the local database, marks that category as read and wraps each
 * message in an unchecked NXInformationList in sdrList. When loading completes, updateUI builds a
 * fresh adapter whose click handlers either toggle checks or route through jumpToOtherPage. The
 * delete bar's visibility is the mode flag shared by the click handlers, editUI, resetData and
 * onBackPressed, and deleteMsgTask removes checked rows and then reloads the list.
 */
package com.neusoft.dxhospital.patient.main.message.msgdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.NXHospServiceCode;
import com.neusoft.dxhospital.patient.main.hospital.report.NXReportDetailActivity;
import com.neusoft.dxhospital.patient.main.message.model.NXInformationList;
import com.neusoft.dxhospital.patient.main.physical.MyPhysicalListActivity;
import com.neusoft.dxhospital.patient.main.treatment.treatmentdetail.NXTreatmentDetailActivity;
import com.neusoft.dxhospital.patient.main.user.help.NXHelpAskBackActivity;
import com.neusoft.dxhospital.patient.main.user.member.NXPersonalInfoActivity;
import com.neusoft.dxhospital.patient.main.user.myappointment.NXMyAppointmentActivity;
import com.neusoft.dxhospital.patient.main.user.paymentrecord.NXPaymentRecordsActivity;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetPatientsResp;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.db.NXDbManager;
import com.telralor.db.models.NXMessageInfo;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.NXCacheUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NXMsgDetailActivity extends NXBaseActivity {

    @ViewInject(R.id.ui_frame_actionbar_home_text)
    private TextView title;
    @ViewInject(R.id.see_doc_notice_list)
    private RecyclerView seeDocNoticeList;
    @ViewInject(R.id.edit)
    private TextView edit;
    @ViewInject(R.id.layout_delete)
    private RelativeLayout layoutDelete;
    @ViewInject(R.id.cb_all_select)
    private CheckBox cbAllSelect;

    public static final String ANYMED_TITLE = "anymedtitle";
    public static final String ANYMED_SUMMARY = "anymedsummary";
    public static final String ANYMED_URL = "anymedurl";
    public static final String ANYMED_PIC = "anymedpic";

    private static final String TAG = "NXMsgDetailActivity";
    private LogUtils logUtils = LogUtils.getLog();
    private NXMsgDetailAdapter adapter;
    /**
     * Rows currently shown, in the same order as messageInfoList; replaced by a new list on each
     * load and shared by the click handlers, select-all and delete logic.
     */
    private List<NXInformationList> sdrList;

    /**
     * Raw result of the last database query; category 0 navigation indexes into it by row
     * position, relying on sdrList being built from it in order.
     */
    private List<NXMessageInfo> messageInfoList = null;
    /**
     * Category parsed from the intent; stays -1 when no category extra was given, in which case
     * nothing is loaded.
     */
    private int categoryInt = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_doc_remind);
        ViewUtils.inject(this);
        init();

    }


    private void init() {
        // The category arrives as a string extra; a non-numeric value makes parseInt throw, since
        // only NullPointerException is caught below.
        String catory = getIntent().getStringExtra("Category");
        if (!TextUtils.isEmpty(catory)) {
            logUtils.d("NXMsgDetailActivity", catory+ " : catory");
            categoryInt = Integer.parseInt(catory);

            int strId = -1;
            // Picks the title per category; categories 7 and 8 both show the feedback title and
            // hide the edit button, and any other value leaves strId at -1 so the layout's title
            // is kept.
            switch (categoryInt) {
                case 1:
                    strId = R.string.see_doc_msg;
                    break;
                case 64:
                    strId = R.string.notice_tijian;
                    break;
                case 7:
                case 8:
                    strId = R.string.help_feedback;
                    edit.setVisibility(View.GONE);
                    break;
                case 2:
                    strId = R.string.online_consult_tip;
                    break;
                case 0:
                    strId = R.string.msg_live_title;
                    break;
                case 5:
                    strId = R.string.message_taikang_online;
                    break;
            }
            if (strId != -1) {
                title.setText(getString(strId));
            }
            // findAllMsgs returns null when the first query throws DbException;
            // Observable.from(null) then throws NullPointerException, which this catch absorbs,
            // leaving the list without an adapter.
            try{
                findAllMsgsTask();
            }catch(NullPointerException e){

            }
        }
    }


    /**
     * findAllMsgs is evaluated while the chain is built, so the query and mark-as-read run on the
     * calling thread; the resulting rows are collected into a new sdrList on the main thread and
     * passed to updateUI only once the last one has arrived. bindToLifecycle ties the subscription
     * to this activity's lifecycle.
     */
    private void findAllMsgsTask() {
        sdrList = new ArrayList<>();
        Observable
                .from(findAllMsgs())
                .compose(this.<NXMessageInfo>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<NXMessageInfo, NXInformationList>() {
                    @Override
                    public NXInformationList call(NXMessageInfo infoModel) {
                        // Every row starts unchecked, so a reload clears any earlier selection.
                        return new NXInformationList(infoModel, false);
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        updateUI(sdrList);
                    }
                })
                .subscribe(new Action1<NXInformationList>() {
                    @Override
                    public void call(NXInformationList infoList) {
                        sdrList.add(infoList);
                    }
                });
    }


    /**
     * Each call creates a new adapter and installs new listeners, replacing those from an earlier
     * load; the listeners read the sdrList field, which is the same list passed here until the
     * next load replaces it.
     */
    private void updateUI(final List<NXInformationList> list) {
        // Called from the main thread by findAllMsgsTask, where runOnUiThread runs the block at
        // once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter = new NXMsgDetailAdapter(NXMsgDetailActivity.this, list,categoryInt);
                seeDocNoticeList.setAdapter(adapter);
                seeDocNoticeList.setLayoutManager(new LinearLayoutManager(NXMsgDetailActivity.this));
                adapter.setOnRecyclerViewItemLongClickListener(new NXMsgDetailAdapter.OnRecyclerViewItemLongClickListener() {
                    @Override
                    public void onItemLongClicked(NXMsgDetailAdapter parent, int position) {
                        logUtils.d("NXMsgDetailActivity","onlongclick");
                        // A long press enters delete mode with the pressed row already checked;
                        // with a single row that row is all of them, so select-all is checked too.
                        if (sdrList != null && sdrList.size() > 0) {
                            sdrList.get(position).setIsChecked(true);
                            if (sdrList.size() == 1) {
                                cbAllSelect.setChecked(true);
                            }
                        }

                        parent.setCheckBoxVisible(true);
                        parent.notifyDataSetChanged();
                        layoutDelete.setVisibility(View.VISIBLE);
                        edit.setText(getString(R.string.cancel));
                    }
                });
                adapter.setOnRecyclerViewItemClickListener(new NXMsgDetailAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClicked(NXMsgDetailAdapter parent, int position) {
                        // The delete bar's visibility decides the mode: while shown, a tap toggles
                        // the row's check and recomputes select-all, so unchecking one of three
                        // checked rows clears select-all; otherwise the tap navigates.
                        if (layoutDelete.getVisibility() == View.VISIBLE) {
                            NXInformationList dto = null;
                            if (sdrList != null && sdrList.size() > 0) {
                                dto = sdrList.get(position);
                            }
                            if (parent != null) {
                                if (dto != null) {
                                    dto.setIsChecked(!dto.getIsChecked());
                                }
                                parent.notifyDataSetChanged();
                                boolean isAll = getIsAllSelect();
                                cbAllSelect.setChecked(isAll);
                            }
                        } else {
                            jumpToOtherPage(position);
                        }
                    }
                });
            }
        });

    }


    /**
     * Routes a tapped row by category, and for categories 1 and 64 also by the message's numeric
     * subcategory string. Parse and launch errors inside those two branches are swallowed by their
     * catch blocks, so a bad subcategory, regId or hospId leads to no navigation. Categories not
     * listed, such as 7, do nothing on tap.
     */
    private void jumpToOtherPage(int position) {
        NXInformationList infoList = sdrList.get(position);
        NXMessageInfo info = infoList.getMessageInfo();
        switch (categoryInt) {
            case 1:
                Intent intent = new Intent();
                if (info == null || TextUtils.isEmpty(info.getSubCategory())) {
                    return;
                }
                try {
                    // Subcategories 0 to 3 and 10 to 13 open treatment detail, 5 to 7 payment
                    // records and 8 the report detail; other values fall through without
                    // navigating.
                    switch (Integer.parseInt(info.getSubCategory())) {
                        case 0:
                        case 1:
                        case 2:
                            toNXTreatmentAction(info, intent);
                            break;
                        case 3:
                            toNXTreatmentAction(info, intent);
                            break;
                        case 5:
                        case 6:
                        case 7:
                            toNXPaymentAction(info, intent);
                            break;
                        case 8:
                            toReportAction(info);
                            break;
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                            toNXTreatmentAction(info, intent);
                            break;
                    }
                } catch (Exception e) {
                }
                break;
            case 8:
                Intent intent8 = new Intent(this, NXHelpAskBackActivity.class);
                // Category 8 opens help feedback with the fromMessage extra set, whichever row was
                // tapped.
                intent8.putExtra("fromMessage", true);
                startActivity(intent8);
                break;
            case 2:
                toConsultMsgAction(info);
                break;
            case 64:
                Intent i = new Intent();
                if (info == null || TextUtils.isEmpty(info.getSubCategory())) {
                    return;
                }
                try {
                    // Subcategories 0, 1 and 5 open appointments and 2 and 3 payment records, both
                    // only for a logged-in user and without a login prompt; 6 opens the
                    // physical-exam list with no login check.
                    switch (Integer.parseInt(info.getSubCategory())) {
                        case 0:
                        case 1:
                        case 5:
                            if (NioxApplication.getInstance(NXMsgDetailActivity.this).isLogin()) {
                                i.setClass(NXMsgDetailActivity.this, NXMyAppointmentActivity.class);
                                startActivity(i);
                            }
                            break;
                        case 2:
                        case 3:
                            if (NioxApplication.getInstance(NXMsgDetailActivity.this).isLogin()) {
                                i.setClass(NXMsgDetailActivity.this, NXPaymentRecordsActivity.class);
                                startActivity(i);
                            }
                            break;
                        case 6:
                            Intent intent2 = new Intent(this, MyPhysicalListActivity.class);
                            startActivity(intent2);
                            break;
                    }
                } catch (Exception e) {
                }
                break;
            case 5:
                toPolicyDetails(info);
                break;
            case 0:
                logUtils.d(TAG, "跳转");
                // Reads the row from messageInfoList rather than sdrList; positions match because
                // sdrList is built from that list in order. Only subcategories 2 and 3 open the
                // member's personal info.
                NXMessageInfo dto = messageInfoList.get(position);
                if ("2".equals(dto.getSubCategory()) || "3".equals(dto.getSubCategory())) {
                    go2PersonalInfoActivity(dto.getPatientId());
                }
                break;

        }

    }

    private void toPolicyDetails(NXMessageInfo info) {
        try {
            switch (info.getSubCategory()) {
                case "0":

                    break;
                case "1":
                    break;
            }
        } catch (Exception e) {
        }

    }





    private void toConsultMsgAction(NXMessageInfo info) {
    }

    /**
     * Needs a non-empty hospId; when that hospital supports the report service and no user is
     * logged in, isNeedToLogin asks for login and the report is not opened. A non-numeric hospId
     * throws in the check here, outside the local try, and is caught by jumpToOtherPage.
     */
    private void toReportAction(NXMessageInfo info) {
        String hospId = info.getHospId();
        if (!TextUtils.isEmpty(hospId)) {
            // login is only required when the hospital supports the report service
            if (NXHospServiceCode.REPORT.isSupport(Integer.parseInt(hospId)) && isNeedToLogin()) {
                return;
            }
        } else {
            return;
        }
        try {
            Intent intent = new Intent(this, NXReportDetailActivity.class);
            intent.putExtra("report_name", info.getReportName());
            intent.putExtra("report_id", info.getReportId());
            intent.putExtra("report_type", info.getReportType());
            intent.putExtra("hospId", Integer.parseInt(info.getHospId()));
            startActivity(intent);
        } catch (Exception e) {
        }
    }


    /**
     * Broadcasts the show-login action and returns true when no user is logged in, so callers
     * stop; returns false when logged in.
     */
    protected boolean isNeedToLogin() {
        if (!isLogin()) {
            Intent showLoginIntent = new Intent();
            showLoginIntent.setAction("android.intent.action.ShowLogin.BroadcastReceiver");
            sendBroadcast(showLoginIntent);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Adds regId as a long, status as given and hospId as an int when each is present, and starts
     * the activity only when regId is present. Parse failures propagate to the caller's catch, so
     * nothing is launched.
     */
    private void toNXTreatmentAction(NXMessageInfo info, Intent intent) {
        intent.setClass(this, NXTreatmentDetailActivity.class);
        if (!TextUtils.isEmpty(info.getRegId())) {
            intent.putExtra("regId", Long.parseLong(info.getRegId()));
        }
        if (!TextUtils.isEmpty(info.getStatus())) {
            intent.putExtra("status", info.getStatus());
        }
        if (!TextUtils.isEmpty(info.getHospId())) {
            intent.putExtra("hospId", Integer.parseInt(info.getHospId()));
        }
        if (!TextUtils.isEmpty(info.getRegId()))
            startActivity(intent);
    }

    /**
     * Carries only hospId to the payment records screen, yet launches only when the message has a
     * regId.
     */
    private void toNXPaymentAction(NXMessageInfo info, Intent intent) {
        intent.setClass(this, NXPaymentRecordsActivity.class);
        if (!TextUtils.isEmpty(info.getHospId())) {
            intent.putExtra("hospId", Integer.parseInt(info.getHospId()));
        }
        if (!TextUtils.isEmpty(info.getRegId()))
            startActivity(intent);
    }

    /**
     * Returns true when every row is checked, and also for an empty list; stops scanning at the
     * first unchecked row.
     */
    public boolean getIsAllSelect() {
        boolean isAll = true;
        for (Iterator<NXInformationList> iter = sdrList.iterator(); iter.hasNext(); ) {
            NXInformationList dto = iter.next();
            if (!dto.getIsChecked()) {
                isAll = false;
                break;
            }
        }
        return isAll;
    }


    /**
     * Queries the current user's messages for categoryInt and then marks that whole category as
     * read. On DbException the previous messageInfoList is returned, which is null on the first
     * load.
     */
    public List<NXMessageInfo> findAllMsgs() {
        String userId = NXThriftPrefUtils.getUserId(this, "");
        logUtils.d(TAG, categoryInt+" :categoryInt in findAllMsgs ");
        try {
            messageInfoList = NXDbManager.getInstance().findAllMsg(userId, String.valueOf(categoryInt));
            NXDbManager.getInstance().setAllMsgsReadByCatory(categoryInt+"");
        } catch (DbException e) {
            e.printStackTrace();
        }

        return messageInfoList;
    }

    @OnClick({R.id.layout_pre, R.id.edit, R.id.layout_all_select, R.id.rl_delete})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.layout_pre) {
            finish();

        } else if (i == R.id.edit) {
            // Editing is skipped for category 8, matching the edit button hidden in init.
            if (categoryInt != 8) {
                editUI();
            }

        } else if (i == R.id.layout_all_select) {
            // Flips select-all and applies the new state to every row; does nothing until an
            // adapter exists.
            if (adapter != null) {
                cbAllSelect.setChecked(!cbAllSelect.isChecked());
                setAllSelect(cbAllSelect.isChecked());
                adapter.notifyDataSetChanged();
            }

        } else if (i == R.id.rl_delete) {
            // sdrList is null until a load has started, so Observable.from throws
            // NullPointerException in that case; this catch absorbs it.
            try{
                deleteMsgTask();
            }catch(NullPointerException e){

            }

        }

    }


    /**
     * Deletes the checked rows: filtering runs on the main thread, each deletion on an io thread
     * emitting whether it succeeded, and results come back to the main thread, where every failure
     * shows its own toast. After the last row, editUI toggles the delete mode and findAllMsgsTask
     * reloads from the database, so the list reflects what was actually removed.
     */
    private void deleteMsgTask() {
        Observable
                .from(sdrList)
                .compose(this.<NXInformationList>bindToLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<NXInformationList, Boolean>() {
                    @Override
                    public Boolean call(NXInformationList infoList) {
                        boolean result = false;
                        try {
                            result = infoList.getIsChecked();
                        } catch (Exception e) {

                        }
                        return result;
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Func1<NXInformationList, Boolean>() {
                    @Override
                    public Boolean call(NXInformationList infoList) {
                        boolean res = false;
                        try {
                            // Any exception, not only DbException, counts as a failed deletion and
                            // is emitted as false instead of ending the stream.
                            NXDbManager.getInstance().deleteMessage(infoList.getMessageInfo());
                            res = true;
                        } catch (Exception e) {
                            res = false;
                        }
                        return res;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        editUI();
                        findAllMsgsTask();
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean deleted) {
                        if (!deleted) {
                            Toast.makeText(NXMsgDetailActivity.this, getString(R.string.delete_msg_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });


    }


    /**
     * Synchronous variant: deletes checked rows in order and returns false at the first
     * DbException, leaving earlier deletions in place; otherwise returns true, including for a
     * null or empty list.
     */
    public boolean deleteMsg() {
        boolean res = false;
        if (sdrList != null && sdrList.size() > 0) {
            int count = sdrList.size();
            for (int i = 0; i < count; i++) {
                NXInformationList dto = sdrList.get(i);
                if (dto != null && dto.getIsChecked() && dto.getMessageInfo() != null) {
                    NXMessageInfo messageInfo = dto.getMessageInfo();
                    try {
                        NXDbManager.getInstance().deleteMessage(messageInfo);
                    } catch (DbException e) {
                        return res;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Throws NullPointerException if no load has started; onClick calls it only once an adapter
     * exists, which happens after sdrList is set.
     */
    public void setAllSelect(boolean bool) {
        for (Iterator<NXInformationList> iter = sdrList.iterator(); iter.hasNext(); ) {
            NXInformationList dto = iter.next();
            dto.setIsChecked(bool);
        }
    }

    /**
     * Unchecks every row, and clears select-all only when the delete bar is already hidden, so
     * callers hide the bar first, as editUI and onBackPressed do.
     */
    private void resetData() {
        if (sdrList != null) {
            for (Iterator<NXInformationList> iter = sdrList.iterator(); iter.hasNext(); ) {
                NXInformationList dto = iter.next();
                dto.setIsChecked(false);
            }
        }
        if (layoutDelete.getVisibility() == View.GONE) {
            cbAllSelect.setChecked(false);
        }
    }

    /**
     * Toggles delete mode by the bar's visibility: leaving restores the edit label, hides the bar,
     * clears all checks and hides row check boxes; entering shows the bar and check boxes without
     * changing any checks.
     */
    private void editUI() {
        if (layoutDelete != null && layoutDelete.getVisibility() == View.VISIBLE) {
            edit.setText(getString(R.string.edit));
            // Hidden before resetData so that resetData also clears the select-all box.
            layoutDelete.setVisibility(View.GONE);
            resetData();
            if (adapter != null) {
                adapter.setCheckBoxVisible(false);
                adapter.notifyDataSetChanged();
            }
        } else {
            edit.setText(getString(R.string.cancel));
            if (layoutDelete != null) {
                layoutDelete.setVisibility(View.VISIBLE);
            }
            if (adapter != null) {
                adapter.setCheckBoxVisible(true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports this screen's page end to the analytics SDK, paired with the page start sent in
        // onResume.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.page_see_doc_msg));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.page_see_doc_msg));
    }

    @Override
    public void onBackPressed() {
        // Back first leaves delete mode, the same way editUI's exit path does; only outside delete
        // mode does it close the screen.
        if (layoutDelete != null && layoutDelete.getVisibility() == View.VISIBLE) {
            layoutDelete.setVisibility(View.GONE);
            edit.setText(getString(R.string.edit));
            resetData();
            if (adapter != null) {
                adapter.setCheckBoxVisible(false);
                adapter.notifyDataSetChanged();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Fetches the user's patients for the app's hospital on a new thread behind a non-cancelable
     * waiting dialog, then opens the personal-info screen for the patient whose id matches
     * patientId. A null response or a non-zero header status is reported as an error, which hides
     * the dialog and shows the network error toast.
     */
    private void go2PersonalInfoActivity(final String patientId) {
        showWaitingDialogCannotCancel();
        Observable.create(new Observable.OnSubscribe<GetPatientsResp>() {
            @Override
            public void call(Subscriber<? super GetPatientsResp> subscriber) {
                try {
                    GetPatientsResp resp = nioxApi.queryPatients(-1L, "", "", Integer.parseInt(NioxApplication.HOSPITAL_ID));
                    if (resp != null) {
                        RespHeader respHeader = resp.getHeader();
                        if (respHeader != null && respHeader.getStatus() == 0 && !subscriber.isUnsubscribed()) {
                            subscriber.onNext(resp);
                            subscriber.onCompleted();
                            return;
                        } else {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onError(null);
                            }
                        }
                    } else {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onError(null);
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
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetPatientsResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                        Toast.makeText(getApplicationContext(), getString(R.string.net_err),
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(GetPatientsResp resp) {
                        // Linear search by patient id: the first match clears the cached
                        // personal-info entry, passes the patient and, when isChild is 1, an
                        // isChild flag, then stops. No match shows a not-found toast. onCompleted
                        // follows in both cases and hides the dialog.
                        List<PatientDto> patientDtoList = resp.getPatients();
                        for (PatientDto dto : patientDtoList) {
                            if (dto.getPatientId() != null && dto.getPatientId().equals(patientId)) {
                                NXCacheUtils.remove("personalInfoCachePatientDto");
                                Intent mIntent = new Intent(NXMsgDetailActivity.this,
                                        NXPersonalInfoActivity.class);
                                mIntent.putExtra("keyPatientDto", dto);
                                if ("1".equals(dto.getIsChild())) {
                                    mIntent.putExtra("isChild", true);
                                }
                                startActivity(mIntent);
                                return;
                            }
                        }
                        Toast.makeText(NXMsgDetailActivity.this, R.string.no_this_people, Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

}

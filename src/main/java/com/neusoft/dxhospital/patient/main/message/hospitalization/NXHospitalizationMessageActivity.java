/*
 * Lists the hospitalization messages stored for the user id held in preferences and lets the user
 * select and delete them in an edit mode. findAllMessagesTask runs a TaskScheduler job, its
 * listener stores the returned list in messages, and updateUI builds the adapter once or refreshes
 * it on the UI thread. The onEdit map holds the edit and select-all flags and is passed to the
 * adapter as the same instance. Tapping a message opens a page chosen by its sub-category, and
 * every page opened here leaves edit mode and reloads the list when it returns through
 * onActivityResult.
 */
package com.neusoft.dxhospital.patient.main.message.hospitalization;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.inhospitals.NXInHospitalExpensesActivity;
import com.neusoft.dxhospital.patient.main.hospital.inhospitals.discharged.NXDischargedActivity;
import com.neusoft.dxhospital.patient.main.hospital.report.NXReportDetailActivity;
import com.neusoft.dxhospital.patient.main.user.paymentrecord.NXPaymentRecordsActivity;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetInpatientInfoResp;
import com.telralor.api1.tf.resp.InpatientInfo;
import com.telralor.db.NXDbManager;
import com.telralor.db.models.NXMessageInfo;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NXHospitalizationMessageActivity extends NXBaseActivity {

    /**
     * Request code for every page started from here; 0xffff is 65535. onActivityResult ignores it
     * and reloads whatever the code is.
     */
    private static final int JUMPED = 0xffff;
    private static final String TAG = "NXHospitalizationMessageActivity";
    private static LogUtils logUtils = LogUtils.getLog();

    /**
     * Keys of the two flags in onEdit, which the click handlers, long-click listener and adapter
     * all read.
     */
    public static final String SELECT_ALL = "selectAll";
    public static final String ON_EDIT = "onEdit";

    @ViewInject(R.id.rcl_messages)
    private RecyclerView rclMessages;

    @ViewInject(R.id.tv_edit)
    private TextView tvEdit;

    @ViewInject(R.id.ll_select_all_and_delete)
    private LinearLayout llSelectAll;

    @ViewInject(R.id.iv_select_all)
    private ImageView ivSelectAll;



    private NXHospMessageAdapter adapter = null;
    private List<NXMessageInfo> messages = null;
    /**
     * Both keys must be in the map before any click, because get returns null for a missing key
     * and unboxing it in !onEdit.get(...) throws NullPointerException. onCreate puts both before
     * loading anything.
     */
    private Map<String, Boolean> onEdit = new HashMap<>();
    /**
     * Stays -1, like hospId and recordId, until a stay message is tapped and its ids parse;
     * getInpatientInfo reads all three.
     */
    private long patientId = -1;
    private int hospId = -1;
    private long recordId = -1;

    @OnClick({R.id.iv_previous, R.id.tv_edit, R.id.ll_select_all, R.id.ll_delete, R.id.tv_select_all})
    public void messageItemOnClick(View v) {
        // Ids not listed here are ignored, since no case matches them.
        switch (v.getId()) {
            case R.id.iv_previous:
                finish();
                break;
            case R.id.tv_edit:
                // Flips edit mode, for example false to true, which then shows the cancel label,
                // an unchecked select-all icon and the select-all bar.
                onEdit.put(ON_EDIT, !onEdit.get(ON_EDIT));
                // Entering or leaving edit mode always clears select-all, so the icon and the flag
                // start out in agreement.
                onEdit.put(SELECT_ALL, false);
                if (adapter != null) {
                    // The same list is set again so every row redraws for the new mode; before the
                    // first load adapter is null and only the header views change.
                    adapter.setData(messages);
                    adapter.notifyDataSetChanged();
                }
                if (onEdit.get(ON_EDIT)) {
                    tvEdit.setText(getString(R.string.cancel));
                    ivSelectAll.setBackgroundResource(R.drawable.check_off);
                    llSelectAll.setVisibility(View.VISIBLE);
                } else {
                    tvEdit.setText(getString(R.string.edit));
                    llSelectAll.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_select_all:
            case R.id.tv_select_all:
                // Flips select-all, for example true to false, then pushes the new value to every
                // row and sets the matching check icon.
                onEdit.put(SELECT_ALL, !onEdit.get(SELECT_ALL));
                if (adapter != null) {
                    adapter.setAllSelected(onEdit.get(SELECT_ALL));
                    adapter.notifyDataSetChanged();
                }
                if (onEdit.get(SELECT_ALL)) {
                    ivSelectAll.setBackgroundResource(R.drawable.check_on);
                } else {
                    ivSelectAll.setBackgroundResource(R.drawable.check_off);
                }
                break;
            case R.id.ll_delete:
                // The dialog only appears when the adapter reports at least one selected message;
                // otherwise the tap does nothing.
                if (adapter != null && adapter.messageSelected()) {
                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setMessage(getString(R.string.confirm_delete))
                            .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // If deleteMessages throws, the lines after it are skipped, so
                                    // edit mode stays on and the list is not reloaded.
                                    try {
                                        adapter.deleteMessages();
                                        onEdit.clear();
                                        onEdit.put(ON_EDIT, false);
                                        onEdit.put(SELECT_ALL, false);
                                        tvEdit.setText(getString(R.string.edit));
                                        llSelectAll.setVisibility(View.GONE);
                                        // The list is read again from the database rather than
                                        // trimmed in place, so it reflects the deletion as stored.
                                        findAllMessagesTask();

                                    } catch (DbException | NullPointerException e) {
                                    } catch (Exception e) {
                                    }
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    // Not cancelable, so only the two buttons close the dialog.
                    dialog.setCancelable(false);
                    dialog.show();
                }
                break;
        }
    }

    //按键监听：编辑状态下退出编辑，否则关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back is handled here: it leaves edit mode when the list is loaded and in edit
        // mode, and otherwise closes the page; other keys get the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (adapter != null && onEdit.get(ON_EDIT)) {
                // Only the edit flag is cleared here; SELECT_ALL keeps its value until the next
                // edit toggle resets it.
                onEdit.put(ON_EDIT, false);
                adapter.setData(messages);
                adapter.notifyDataSetChanged();
                tvEdit.setText(getString(R.string.edit));
                llSelectAll.setVisibility(View.GONE);
            } else {
                finish();
            }
        // Back is consumed here, so the system does not apply its default handling of it.
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitalization_message);
        // Injection fills the annotated view fields, which are null before it, so it must come
        // before the view calls below.
        ViewUtils.inject(this);

        // The flags are put before findAllMessagesTask, so the adapter and every handler find both
        // keys present.
        onEdit.clear();
        onEdit.put(ON_EDIT, false);
        onEdit.put(SELECT_ALL, false);
        tvEdit.setText(getString(R.string.edit));
        llSelectAll.setVisibility(View.GONE);

        // Loading is asynchronous; the list stays empty until the task listener calls updateUI.
        findAllMessagesTask();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Uses the same page name string as onPageEnd in onPause, so the analytics start and end
        // calls pair up.
        MobclickAgent.onPageStart(getString(R.string.nx_hospitalization_message_activity));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_hospitalization_message_activity));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any returning page whatever its request or result code, leaving edit mode and
        // reloading so read or changed messages show.
        onEdit.clear();
        onEdit.put(ON_EDIT, false);
        onEdit.put(SELECT_ALL, false);
        tvEdit.setText(getString(R.string.edit));
        llSelectAll.setVisibility(View.GONE);
        findAllMessagesTask();
    }


    /**
     * 查询住院消息
     */
    private void findAllMessagesTask() {
        // The task name is the same as the name of findAllMessages in this class, and the listener
        // takes its list from getResult.
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "findAllMessages", new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                try {
                    // If the cast throws, messages keeps its earlier value, and updateUI still
                    // runs when that value is non-null.
                    messages = (List<NXMessageInfo>) scheduler.getResult();
                } catch (ClassCastException e) {
                } catch (Exception e) {
                }

                // A null list, as findAllMessages returns after a DbException, leaves the screen
                // as it was.
                if (messages != null) {
                    updateUI();
                }
            }
        });
        builder.execute();
    }

    private void updateUI() {
        // The listener may run off the main thread, so all adapter and view work is posted to the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter and both listeners are made only once; later loads go through the
                // else branch and only swap the data.
                if (adapter == null) {
                    adapter = new NXHospMessageAdapter(messages, NXHospitalizationMessageActivity.this, onEdit, ivSelectAll);
                    rclMessages.setAdapter(adapter);
                    rclMessages.setLayoutManager(new LinearLayoutManager(NXHospitalizationMessageActivity.this));

                    adapter.setOnDetailClickListener(new NXHospMessageAdapter.OnDetailClickListener() {
                        @Override
                        public void onDetailClick(NXHospMessageAdapter adapter, int position) {
                            NXMessageInfo message = adapter.getMessageAt(position);
                            String subCategory = message.getSubCategory();
                            // Sub-categories "0" to "3" open payment records with payType 30, "4"
                            // opens the stay and "5" opens a report; any other value does nothing.
                            if ("0".equals(subCategory) || "1".equals(subCategory)
                                    || "2".equals(subCategory) || "3".equals(subCategory)) {
                                Intent intent = new Intent(NXHospitalizationMessageActivity.this, NXPaymentRecordsActivity.class);
                                intent.putExtra("payType", 30);
                                startActivityForResult(intent, JUMPED);
                            } else if ("5".equals(subCategory)) {
                                Intent intent1 = new Intent(NXHospitalizationMessageActivity.this, NXReportDetailActivity.class);
                                intent1.putExtra("report_type", message.getReportType());
                                intent1.putExtra("report_id", message.getReportId());
                                NXThriftPrefUtils.putHospId(NXHospitalizationMessageActivity.this, message.getHospId());
                                NXThriftPrefUtils.putPatientId(NXHospitalizationMessageActivity.this, message.getPatientId());
                                startActivityForResult(intent1, JUMPED);
                            } else if ("4".equals(subCategory)) {
                                // A stay reminder opens its stay through callGetInpatientInfoApi, which nothing called.
                                try {
                                    // The fields are set one at a time, so if a later parse fails,
                                    // earlier ones keep their new values and the method returns
                                    // without a request. A null id also throws
                                    // NumberFormatException.
                                    patientId = Long.parseLong(message.getPatientId());
                                    hospId = Integer.parseInt(message.getHospId());
                                    recordId = Long.parseLong(message.getInpatientRecordId());
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                callGetInpatientInfoApi(new Intent().putExtra("keyPatientId", patientId)
                                        .putExtra("keyHospId", hospId).putExtra("patientName", message.getPatientName()));
                            }
                        }
                    });

                    adapter.setOnDetailLongClickListener(new NXHospMessageAdapter.OnDetailLongClickListener() {
                        @Override
                        public boolean onDetailLongClick(NXHospMessageAdapter adapter, int position) {
                            // A long press only enters edit mode; while already editing it changes
                            // nothing but still returns true.
                            if (!onEdit.get(ON_EDIT)) {
                                onEdit.put(ON_EDIT, true);
                                onEdit.put(SELECT_ALL, false);
                                tvEdit.setText(getString(R.string.cancel));
                                llSelectAll.setVisibility(View.VISIBLE);
                                ivSelectAll.setBackgroundResource(R.drawable.check_off);
                                adapter.setData(messages);
                                // The pressed row starts out as the only selection, after setData
                                // has refreshed the rows for edit mode.
                                adapter.setSelected(position);
                                adapter.notifyDataSetChanged();
                            }
                            return true;
                        }
                    });
                } else {
                    // Reuses the existing adapter, so the listeners set above stay attached across
                    // reloads.
                    adapter.setData(messages);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 调用api查询住院信息，按住院状态跳转页面
     */
    private void callGetInpatientInfoApi(final Intent intent) {
        // The listener hides this dialog first, before it checks the result, so it is closed for
        // every outcome.
        showWaitingDialog();

        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "getInpatientInfo", new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                hideWaitingDialog();
                Object result = scheduler.getResult();
                if (result !=null && result instanceof GetInpatientInfoResp) {
                    final GetInpatientInfoResp resp = (GetInpatientInfoResp) result;
                    RespHeader header = resp.getHeader();
                    // Only a response with a header whose status is 0 opens a page; any other
                    // result just closes the waiting dialog.
                    if (null != header && 0 == header.getStatus()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                InpatientInfo inpatientInfo = resp.getInpatientInfo();
                                String status = inpatientInfo.getStatus();
                                intent.putExtra("keyInpatientInfo", resp.getInpatientInfo());
                                // Inpatient status "0" opens the expenses page and "1" the
                                // discharged page; any other status opens nothing. The intent
                                // keeps the patient id, hospital id and name from the caller and
                                // adds the inpatient info.
                                if ("0".equals(status)) {
                                    intent.setClass(NXHospitalizationMessageActivity.this, NXInHospitalExpensesActivity.class);
                                    startActivityForResult(intent, JUMPED);
                                } else if ("1".equals(status)) {
                                    intent.setClass(NXHospitalizationMessageActivity.this, NXDischargedActivity.class);
                                    startActivityForResult(intent, JUMPED);
                                }
                            }
                        });
                    }
                }
            }
        });
        builder.execute();
    }


    /**
     * 根据UserId查询消息列表
     *
     * @return List<NXMessageInfo>//hospMessages
     */
    public List<NXMessageInfo> findAllMessages() {
        try {
            // With no stored user id the lookup runs with the default empty string.
            String userId = NXThriftPrefUtils.getUserId(this, "");
            logUtils.d(TAG, userId + " : userid in findAllMessages");
            messages = NXDbManager.getInstance().findHospitalizationMessageByUserId(userId);
            // Messages of category "4" are marked read only when the lookup did not throw, so a
            // DbException leaves their read state as it was.
            NXDbManager.getInstance().setAllMsgsReadByCatory("4");
        } catch (DbException e) {
            // Clearing the field makes the task listener skip updateUI.
            messages = null;
        }
        return messages;
    }

    private GetInpatientInfoResp getInpatientInfo() {
        // Uses the ids stored by the stay branch of the detail click listener; the name matches
        // the task name used in callGetInpatientInfoApi.
        return nioxApi.getInpatientInfo(patientId, hospId, recordId);
    }
}

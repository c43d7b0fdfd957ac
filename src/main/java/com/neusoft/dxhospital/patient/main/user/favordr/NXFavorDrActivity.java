/*
 * Shows the user's favourite doctors in a list, opens a doctor's home page on tap, and removes a
 * doctor from the list after a confirmed long press. Loading and removal both go through
 * TaskScheduler. It is given this activity as target and the name of a method here,
 * getFavorDrsResp or favorDr, and its result comes back to a listener. Every UI change from a
 * result is posted with runOnUiThread. The list field is handed to the adapter by reference, so
 * the activity mutates it in place and then notifies the adapter. The list is reloaded on every
 * onResume, and the adapter is built only on the first successful load.
 */
package com.neusoft.dxhospital.patient.main.user.favordr;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.doctormainpage.NXDoctorHomePageActivityNew;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.DoctorDto;
import com.telralor.api1.tf.resp.FavorDrResp;
import com.telralor.api1.tf.resp.GetFavorDrsResp;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class NXFavorDrActivity extends NXBaseActivity {
    /**
     * The adapter keeps this same list object, so it must be cleared and refilled rather than
     * replaced, or the adapter would keep showing the old entries.
     */
    private List<DoctorDto> list = new ArrayList<DoctorDto>();
    private NXFavorDrAdapter adapter;

    /**
     * Passed unchanged as the second argument of every nioxApi.favorDr call made by favorDr below.
     */
    private final String type = "0";
    @ViewInject(R.id.favorDr_list)
    private NXRecyclerView recyclerView;
    @ViewInject(R.id.normal_action_bar_title)
    private TextView title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favoer_dr);
        // Must run after setContentView and before init, because init uses the injected title and
        // recyclerView fields, which are null until injection.
        ViewUtils.inject(this);
        init();
    }

    @OnClick({R.id.layout_previous})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.layout_previous:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.nx_favor_dr_activity));
        // Reloading here rather than in onCreate means coming back from the doctor home page
        // refetches the whole list.
        getFavorDr();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_favor_dr_activity));
    }

    private void init() {
        title.setText(R.string.favordr_title);
        setNoDataBackgroundView(recyclerView, getString(R.string.no_favor));
    }

    /**
     * Starts an asynchronous fetch of the favourite doctors. On success it fills the shared list
     * and either builds the adapter or tells the existing one to redraw. Any other result only
     * hides the waiting dialog and leaves the list as it was.
     */
    public void getFavorDr() {
        showWaitingDialog();
        // The string names the getFavorDrsResp method below, and null stands for its empty
        // argument list.
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "getFavorDrsResp",
                null, new TaskScheduler.OnResultListener() {

            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                // The dialog is hidden before any checks, so it also goes away when the result is
                // missing, of another type, or carries a non-zero status.
                hideWaitingDialog();
                Object result = scheduler.getResult();
                if (result instanceof GetFavorDrsResp) {
                    final GetFavorDrsResp getFavorDrsResp = (GetFavorDrsResp) result;
                    RespHeader header = getFavorDrsResp.getHeader();
                    // Only a header with status 0 counts as success; a null header is treated as
                    // failure.
                    if (header != null && header.getStatus() == 0) {
                        // The list and the views are touched only inside this runnable, so those
                        // changes happen on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                list.clear();
                                list.addAll(getFavorDrsResp.getFavorDrs());
                                // On the first success the adapter, its listeners and the recycler
                                // setup are created once. Later reloads take the else branch and
                                // only call notifyDataSetChanged on the list that was refilled in
                                // place.
                                if (adapter == null) {
                                    adapter = new NXFavorDrAdapter(NXFavorDrActivity.this, list);
                                    adapter.setOnRecyclerViewItemClickListener(new NXFavorDrAdapter.OnRecyclerViewItemClickListener() {
                                        @Override
                                        public void onItemClicked(NXFavorDrAdapter adapter, int position) {
                                            final DoctorDto doctorDto = list.get(position);
                                            Intent intent = new Intent(NXFavorDrActivity.this, NXDoctorHomePageActivityNew.class);
                                            // The doctor id is sent as a String extra under the
                                            // key "docId".
                                            intent.putExtra("docId", String.valueOf(doctorDto.getDrId()));
                                            startActivity(intent);
                                        }
                                    });
                                    adapter.setOnRecyclerViewItemLongClickListener(new NXFavorDrAdapter.OnRecyclerViewItemLongClickListener() {
                                        @Override
                                        public void onItemLongClicked(NXFavorDrAdapter adapter, final int position) {
                                            // The doctor and the position are captured at
                                            // long-press time and used later when the dialog is
                                            // confirmed.
                                            final DoctorDto doctorDto = list.get(position);

                                            new AlertDialog.Builder(NXFavorDrActivity.this).setTitle(getString(R.string.favor_dialog_title))
                                                    .setMessage(getString(R.string.favor_dialog_content))
                                                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            // Passes along the position from the long press so
                                                            // the matching row can be removed once the call
                                                            // succeeds.
                                                            callFavorDrApi(doctorDto.getDrId(), position);
                                                        }
                                                    }).setNegativeButton(getString(R.string.cancel), null).show();
                                        }
                                    });
                                    // These recycler settings are applied only here, together with
                                    // the first adapter, so they are not repeated on every reload.
                                    recyclerView.setHasFixedSize(true);
                                    recyclerView.setAdapter(adapter);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(NXFavorDrActivity.this));
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                } else {
                                    adapter.notifyDataSetChanged();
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
     * Runs favorDr for the given doctor through a TaskScheduler set up field by field. On a
     * status-0 response it removes the row at position from the shared list.
     */
    public void callFavorDrApi(long drId, final int position) {
        showWaitingDialog();

        final TaskScheduler scheduler = new TaskScheduler();
        scheduler.setTarget(this);
        // Must match the name of the favorDr method below; its single argument is the doctor id in
        // setArgs.
        scheduler.setFunc("favorDr");
        scheduler.setArgs(new Object[]{drId});
        scheduler.setOnResultListener(new TaskScheduler.OnResultListener() {

            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                hideWaitingDialog();
                Object object = scheduler.getResult();
                if (object instanceof FavorDrResp) {
                    FavorDrResp result = (FavorDrResp) object;
                    if (result.getHeader() != null && result.getHeader().getStatus() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The entry is removed from the shared list before
                                // notifyItemRemoved, so the adapter's count has already dropped
                                // when the removal animation runs.
                                list.remove(position);
                                adapter.notifyItemRemoved(position);
                            }
                        });
                    }
                }
                hideWaitingDialog();
            }
        });
        scheduler.execute();
    }

    /**
     * Called by name from getFavorDr. It parses the hospital id with Integer.valueOf, so the id
     * must be a numeric string.
     */
    public GetFavorDrsResp getFavorDrsResp() {
        return nioxApi.getFavorDrsResp(Integer.valueOf(NioxApplication.HOSPITAL_ID));
    }

    /**
     * Called by name from callFavorDrApi, with the doctor id and the constant type.
     */
    public FavorDrResp favorDr(long doctorId) {
        return nioxApi.favorDr(doctorId, type);
    }
}

/*
 * Loads the account's patient records from the server and shows them either as a list or as an
 * empty view, with an add button that opens NXPersonalInfoActivity. getPatientsFromSrv runs on
 * every onResume and when request 0 returns result code 2; it shows a waiting dialog and passes a
 * listener to a TaskScheduler named "queryPatients", and the listener posts the layout changes to
 * the UI thread. The current patient id comes from NXThriftPrefUtils, with the first returned
 * patient as a fallback, and is handed to the list adapter. The scroll position is kept in the
 * index and top fields and reapplied after each reload.
 */
package com.neusoft.dxhospital.patient.main.user.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.telralor.api1.tf.resp.GetPatientsResp;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.NXCacheUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加就诊人
 * <p/>
 * 获取用户下所有就诊人
 */
@Route(path = "/main/nxfamilymemberactivity")
public class NXFamilyMemberActivity extends NXBaseActivity {

    private static final String TAG = "NXFamilyMemberActivity";
    private static LogUtils logUtil = LogUtils.getLog();
    private List<Relation> relationList = new ArrayList<Relation>();


    /**
     * Filled by ViewUtils.inject in onCreate, so it is null before injection.
     */
    @ViewInject(R.id.lst_member)
    private ListView lstMember;

    /**
     * Shown only when a successful response has no patients; llListView is shown in the opposite
     * case.
     */
    @ViewInject(R.id.ll_empty_view)
    private LinearLayout llEmptyView;

    @ViewInject(R.id.ll_list_view)
    private LinearLayout llListView;
    /**
     * Visible only while the returned list holds fewer than MAX_FAMILY_MEMBER entries.
     */
    @ViewInject(R.id.btn_add)
    private ImageView btnAdd;
    /**
     * Hidden at the start of each reload and shown again only after a successful, non-empty
     * response.
     */
    @ViewInject(R.id.tv_member_tip)
    private TextView tvMemberTip;

    /**
     * Stays -1 until a successful reload resolves it; it is then passed to the adapter.
     */
    long patientId = -1l;
    /**
     * Static, so one value is shared by every instance; it holds 1 minus the numeric gender of the
     * matched patient.
     */
    static int spouseGender = 0;
    /**
     * Cap used both for the add button and for the remaining count in the tip.
     */
    static final int MAX_FAMILY_MEMBER = 9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_member);
        // Must follow setContentView so that the annotated views can be found in the inflated
        // layout.
        ViewUtils.inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 with result 2 triggers a refresh here; onResume also reloads whenever the
        // screen becomes visible again.
        if (requestCode == 0 && resultCode == 2) {
            //刷新成员列表
            getPatientsFromSrv();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.nx_family_member_activity));
        getPatientsFromSrv();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_family_member_activity));
    }

    /**
     * Scroll state is kept in fields rather than in the Bundle, so it survives only as long as
     * this activity instance.
     */
    private int index = 0;
    private int top = 0;

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        try {
            index = lstMember.getFirstVisiblePosition(); // First VisibleItemIndex

            View v = lstMember.getChildAt(0);
            // Pixel offset of the first visible row's top edge relative to the list; 0 when the
            // list has no children.
            top = (v == null) ? 0 : v.getTop();
            logUtil.d(TAG, "in onSaveInstanceState(), index=" + index + ", top=" + top);

        } catch (Exception ex) {
            logUtil.e(TAG, "", ex);
        }

        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        try {
            logUtil.d(TAG, "in onRestoreInstanceState(), index=" + index + ", top=" + top);

            // Applies the values last stored by onSaveInstanceState; any exception is logged and
            // restoring carries on.
            lstMember.setSelectionFromTop(index, top);
        } catch (Exception ex) {
            logUtil.e(TAG, "", ex);
        }

        super.onRestoreInstanceState(savedInstanceState);

    }

    public void getPatientsFromSrv() {

        try {

            // Hidden again at the start of onResultCreated, whatever the response turns out to be.
            showWaitingDialog();
            tvMemberTip.setVisibility(View.INVISIBLE);

            TaskScheduler.OnResultListener listener = new TaskScheduler.OnResultListener() {

                @Override
                public void onResultCreated(TaskScheduler scheduler) {
                    logUtil.d(TAG, "in onResultCreated(), for queryPatients");
                    hideWaitingDialog();

                    // If the result is null, nothing else happens and the layouts keep their
                    // previous state.
                    final GetPatientsResp resp = (GetPatientsResp) scheduler.getResult();
                    if (resp != null) {
                        try {
                            int status = resp.getHeader().getStatus();
                            logUtil.d(TAG, "in onResultCreated(), for queryPatients, status=" + status
                                    + ", patientId=" + patientId);

                            // On a nonzero status the layouts are left untouched and the tip stays
                            // invisible.
                            if (status == 0) {
                                //成功获取-----------------
                                runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        try {

                                            List<PatientDto> patientDtoList = resp.getPatients();
                                            if (patientDtoList != null && (patientDtoList.size() > 0)) {

                                                // "-1" is passed as the default; Long.parseLong
                                                // throws on non-numeric text, and the catch below
                                                // then logs it and leaves the layouts as they were.
                                                String strPatientId = NXThriftPrefUtils.getPatientId(getApplicationContext(), "-1");
                                                if (!TextUtils.isEmpty(strPatientId)) {
                                                    patientId = Long.parseLong(strPatientId);

                                                } else {
                                                    //缓存中没有"当前用户"的id,则缺省为数据库返回的数组中的第一个
                                                    patientId = Long.parseLong(patientDtoList.get(0)
                                                            .getPatientId());
                                                    //把Id写入缓存
                                                    NXThriftPrefUtils.putPatientId(getApplicationContext(), patientId + "");
                                                }


                                                //有成员
                                                int length = patientDtoList.size();
                                                if (length > 0) {
                                                    // A non-positive id, such as the "-1" default, is
                                                    // replaced by the first patient's id; unlike the
                                                    // empty-cache branch, this one does not write it
                                                    // back.
                                                    if ((patientId <= 0) && (!TextUtils
                                                            .isEmpty(patientDtoList.get(0).getPatientId())
                                                    )) {
                                                        patientId = Long.parseLong(patientDtoList.get(0).getPatientId());
                                                    }

                                                    // 有成员则显示成员列表
                                                    llListView.setVisibility(View.VISIBLE);
                                                    llEmptyView.setVisibility(View.GONE);

                                                    // Slots still free; for example, 3 returned patients
                                                    // leave 9 - 3 = 6.
                                                    int left = MAX_FAMILY_MEMBER - length;
                                                    //找出自己在数据库中的对应对象
                                                    PatientDto patientDto = findMe(patientDtoList);
                                                    if ((patientDto != null) && !TextUtils
                                                            .isEmpty(patientDto.getGender())) {
                                                        try {
                                                            // Turns gender "1" into 0 and "0" into 1; text that
                                                            // is not a number is caught and logged, and the old
                                                            // value is kept.
                                                            spouseGender = 1 - Integer
                                                                    .parseInt(patientDto
                                                                            .getGender());
                                                        } catch (Exception ex) {
                                                            logUtil.e(TAG,
                                                                    "ERROR !! patientDto.getGender()="
                                                                            + patientDto
                                                                            .getGender(), ex);
                                                        }
                                                    }
                                                    //未达上限时显示"添加成员"按钮
                                                    if (length < MAX_FAMILY_MEMBER) {
                                                        btnAdd.setVisibility(View.VISIBLE);
                                                    } else {
                                                        btnAdd.setVisibility(View.INVISIBLE);
                                                    }
                                                    String tipStr = getResources()
                                                            .getString(R.string.member_tip);
                                                    // The member_tip format takes the current count and
                                                    // the remaining slots, for example (3, 6).
                                                    String displayTip = String
                                                            .format(tipStr, length, left);
                                                    tvMemberTip.setText(displayTip);
                                                    tvMemberTip.setVisibility(View.VISIBLE);

                                                    FamilyMemberAdapter familyMemberAdapter = new FamilyMemberAdapter(
                                                            NXFamilyMemberActivity.this,
                                                            patientDtoList);
                                                    // The adapter receives the resolved current patient
                                                    // id along with the list.
                                                    familyMemberAdapter.setPatientId(patientId);
                                                    lstMember.setAdapter(familyMemberAdapter);

                                                    logUtil.d(TAG, "in onResultCreated(), index="
                                                            + index + ", top=" + top);
                                                    // setAdapter resets the list position, so the saved
                                                    // index and top are applied again after every
                                                    // reload.
                                                    lstMember.setSelectionFromTop(index, top);
                                                } else {
                                                    //不显示成员列表
                                                    llListView.setVisibility(View.GONE);
                                                    llEmptyView.setVisibility(View.VISIBLE);

                                                    //不显示"添加成员"按钮
                                                    btnAdd.setVisibility(View.INVISIBLE);
                                                }
                                            } else {
                                                //不显示成员列表
                                                llListView.setVisibility(View.GONE);
                                                llEmptyView.setVisibility(View.VISIBLE);

                                                //不显示"添加成员"按钮
                                                btnAdd.setVisibility(View.INVISIBLE);
                                            }
                                        } catch (Exception ex) {
                                            logUtil.e(TAG, "", ex);
                                        }
                                    }

                                });
                            }
                        } catch (Exception ex) {
                            logUtil.e(TAG, "in onResultCreated(), for queryPatients !! ERROR ", ex);
                        }
                    }
                }
            };

            // The task name matches the public queryPatients method below; execute starts the task
            // and the listener receives its result.
            TaskScheduler.Builder builder = new TaskScheduler.Builder(NXFamilyMemberActivity.this, "queryPatients", listener);
            builder.execute();
        } catch (Exception ex) {
            logUtil.e(TAG, "getPatientsFromSrv ERROR !!", ex);
        }
    }

    private PatientDto findMe(List<PatientDto> patientDtoList) {
        return null;
    }


    public GetPatientsResp queryPatients() {
        // Passes -1 and two empty strings, plus the hospital id parsed from
        // NioxApplication.HOSPITAL_ID; a non-numeric id throws NumberFormatException.
        return nioxApi.queryPatients(-1l, "", "", Integer.parseInt(NioxApplication.HOSPITAL_ID));
    }

    //点击事件
    @OnClick({R.id.layout_previous, R.id.btn_add, R.id.ll_empty_view})
    public void cardDetailOnClick(View v) {
        // Bound to the three views through the xutils OnClick annotation.
        switch (v.getId()) {
            case R.id.layout_previous:
                finish();
                break;
            case R.id.btn_add:
                try {
                    Intent intent = new Intent(NXFamilyMemberActivity.this, NXPersonalInfoActivity.class);
                    Relation relation = new Relation();
                    // Both add paths build the same Relation and pass it unchanged to
                    // NXPersonalInfoActivity under "keyRelation".
                    relation.setRelationId(8);
                    relation.setRelDescResId(8);
                    relation.setPicResId(R.drawable.pic_male_me);
                    intent.putExtra("keyRelation", relation);
                    // Clears the cache entry under this key before the info screen is started.
                    NXCacheUtils.remove("personalInfoCachePatientDto");
                    startActivity(intent);
                } catch (Exception ex) {
                    logUtil.e(TAG, "", ex);
                }
                break;
            case R.id.ll_empty_view:
                try {
                    Intent intent = new Intent(NXFamilyMemberActivity.this, NXPersonalInfoActivity.class);
                    Relation relation = new Relation();
                    relation.setRelationId(8);
                    relation.setRelDescResId(8);
                    relation.setPicResId(R.drawable.pic_male_me);
                    intent.putExtra("keyRelation", relation);
                    // Same steps as the btn_add case, so a tap on the empty view also opens the
                    // add screen.
                    NXCacheUtils.remove("personalInfoCachePatientDto");    // 清除缓存
                    startActivity(intent);
                } catch (Exception ex) {
                    logUtil.e(TAG, "", ex);
                }
                break;
        }
    }

    /**
     * Serializable so that an instance can travel as an Intent extra via putExtra.
     */
    public static class Relation implements Serializable {
        int relationId;
        int picResId;
        int relDescResId;

        public int getRelationId() {
            return relationId;
        }

        public void setRelationId(int id) {
            relationId = id;
        }

        public int getPicResId() {
            return picResId;
        }

        public void setPicResId(int picResId) {
            this.picResId = picResId;
        }

        public int getRelDescResId() {
            return relDescResId;
        }

        public void setRelDescResId(int relDescResId) {
            this.relDescResId = relDescResId;
        }

        @Override
        public String toString() {
            // relationId is not included in this string.
            return "Relation{"
                    + "picResId=" + picResId
                    + ", relDescResId=" + relDescResId
                    + '}';
        }
    }

}

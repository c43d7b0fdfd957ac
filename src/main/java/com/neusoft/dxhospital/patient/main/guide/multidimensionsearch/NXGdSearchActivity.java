/*
 * Shows the results of a combined search for one query in two sections, departments and doctors,
 * each with at most two entries and a link to the full list; the disease section is hidden once
 * results arrive. onCreate takes the query from the launching intent, puts it in the search box,
 * installs the editor listener and calls callGdSearchApi. The listener repeats that call whenever
 * the user submits a new query from the keyboard. A successful response first saves the query into
 * the comma-separated search history and then rebuilds both sections on the main thread.
 * searchName is the shared state: the history code, the highlighting, gdSearch() and both "more"
 * links read it, so it is set before each request.
 */
package com.neusoft.dxhospital.patient.main.guide.multidimensionsearch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.doctormainpage.NXDoctorHomePageActivityNew;
import com.neusoft.dxhospital.patient.main.guide.multidimensionsearch.gdsearchmore.NXGdDoctorMoreActivity;
import com.neusoft.dxhospital.patient.main.hospital.appointment.doctorSchedule.NXDoctorScheduleActivity;
import com.neusoft.dxhospital.patient.ui.widget.NXClearEditText;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.DeptOutput;
import com.telralor.api1.tf.resp.FindDoctorOutput;
import com.telralor.api1.tf.resp.GDSearchResp;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.TaskScheduler;

import java.util.ArrayList;
import java.util.List;

public class NXGdSearchActivity extends NXBaseActivity {

    /**
     * Intent extra key the launcher sets to the query; onCreate reads it, while the "more" screens
     * receive the query under the lower-case key "searchname".
     */
    public static final String SEARCHNAME = "searchName";
    @ViewInject(R.id.ll_hospital)
    private LinearLayout llHospital;
    @ViewInject(R.id.ll_doctor)
    private LinearLayout llDoctor;
    @ViewInject(R.id.ll_disease)
    private LinearLayout llDisease;

    @ViewInject(R.id.tv_no_content)
    private TextView tvNoContent;

    /**
     * Rows for the first two matching departments; their click handlers read listGdHosp at index 0
     * and 1, and each row is made visible only when the response holds that many departments.
     */
    @ViewInject(R.id.ll_hospital_item1)
    private LinearLayout llHospitalItem1;
    @ViewInject(R.id.ll_hospital_item2)
    private LinearLayout llHospitalItem2;
    @ViewInject(R.id.ll_hospital_more)
    private LinearLayout llHospitalMore;
    @ViewInject(R.id.tv_hosp_name)
    private TextView tvHospName1;
    @ViewInject(R.id.tv_hosp_name1)
    private TextView tvHospName2;
    @ViewInject(R.id.tv_level)
    private TextView tvLevel1;
    @ViewInject(R.id.tv_level1)
    private TextView tvLevel2;
    @ViewInject(R.id.tv_depart)
    private TextView tvDepart1;
    @ViewInject(R.id.tv_depart1)
    private TextView tvDepart2;

    /**
     * Container the doctor rows are inflated into; doctorsLayout below is injected from the same
     * id, so both fields refer to one view.
     */
    @ViewInject(R.id.ll_doctors)
    private LinearLayout llDoctors;
    @ViewInject(R.id.ll_doctors)
    private LinearLayout doctorsLayout;
    @ViewInject(R.id.ll_doctor_more)
    private LinearLayout llDoctorMore;

    @ViewInject(R.id.ll_disease_item1)
    private LinearLayout llDiseaseItem1;
    @ViewInject(R.id.ll_disease_item2)
    private LinearLayout llDiseaseItem2;
    @ViewInject(R.id.ll_disease_more)
    private LinearLayout llDiseaseMore;
    @ViewInject(R.id.tv_disease)
    private TextView tvDisease1;
    @ViewInject(R.id.tv_disease1)
    private TextView tvDisease2;
    @ViewInject(R.id.tv_disease_content)
    private TextView tvDiseaseContent1;
    @ViewInject(R.id.tv_disease_content2)
    private TextView tvDiseaseContent2;
    @ViewInject(R.id.tv_tip)
    private TextView tvTip1;
    @ViewInject(R.id.tv_tip1)
    private TextView tvTip2;
    @ViewInject(R.id.tv_tip_content)
    private TextView tvTipContent1;
    @ViewInject(R.id.tv_tip_content1)
    private TextView tvTipContent2;

    @ViewInject(R.id.et_search)
    private NXClearEditText etSearch;

    private boolean isDept = false;
    /**
     * Departments behind the two department rows: a copy of the first two from the response, or,
     * when it holds two or fewer, the response's own list, in which case the field is replaced
     * rather than filled.
     */
    private List<DeptOutput> listGdHosp = new ArrayList<>();
    /**
     * Every doctor from the last successful response; listDoctor holds the first two of them, and
     * only those get rows.
     */
    private List<FindDoctorOutput> listGdDoctor = new ArrayList<>();
    private List<FindDoctorOutput> listDoctor = new ArrayList<>();
    private String searchName;
    /**
     * Loads doctor head images; it is created in onCreate, so doctor rows are always built after
     * it exists.
     */
    private BitmapUtils bitmapUtils;
    private String dept;

    /**
     * Opens the full department list for the query currently in searchName.
     */
    @OnClick({R.id.ll_hospital_more})
    public void onClickHospital(View v) {
        Intent intent = new Intent(this, NXGdDeptMoreActivity.class);
        intent.putExtra("searchname", searchName);
        startActivity(intent);
    }

    /**
     * Opens the full doctor list for the query currently in searchName.
     */
    @OnClick({R.id.ll_doctor_more})
    public void onClickDoctor(View v) {
        Intent intent = new Intent(this, NXGdDoctorMoreActivity.class);
        intent.putExtra("searchname", searchName);
        startActivity(intent);

    }

    /**
     * Opens the schedule of the first listed department at the app's hospital, reading index 0 of
     * listGdHosp; unlike the second row it also passes fromHosp and isNetAppoint.
     */
    @OnClick({R.id.ll_hospital_item1})
    public void onClickHospitalItem1(View v) {
        Intent intent = new Intent(this, NXDoctorScheduleActivity.class);
        intent.putExtra("deptId", "" + listGdHosp.get(0).getDeptId());
        intent.putExtra("deptName", listGdHosp.get(0).getDeptName());
        intent.putExtra("hospId", NioxApplication.HOSPITAL_ID);
        intent.putExtra("fromHosp", true);
        intent.putExtra("isNetAppoint", false);
        intent.putExtra("hospName", NioxApplication.HOSPITAL_NAME);
        startActivity(intent);

    }

    /**
     * Same as the first row but for index 1 of listGdHosp, and without the fromHosp and
     * isNetAppoint extras.
     */
    @OnClick({R.id.ll_hospital_item2})
    public void onClickHospitalItem2(View v) {
        Intent intent = new Intent(this, NXDoctorScheduleActivity.class);
        intent.putExtra("deptId", "" + listGdHosp.get(1).getDeptId());
        intent.putExtra("deptName", listGdHosp.get(1).getDeptName());
        intent.putExtra("hospId", NioxApplication.HOSPITAL_ID);
        intent.putExtra("hospName", NioxApplication.HOSPITAL_NAME);
        startActivity(intent);
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_search);
        ViewUtils.inject(this);
        hideWaitingDialog();
        // The department section stays hidden until a response containing departments arrives.
        llHospital.setVisibility(View.GONE);
        searchName = getIntent().getStringExtra(SEARCHNAME);
        etSearch.clearFocus();
        bitmapUtils = new BitmapUtils(this);
        // onCreate runs on the main thread, so runOnUiThread executes this at once: the box shows
        // the incoming query with the cursor after its last character.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                etSearch.setText(searchName);
                etSearch.setSelection(searchName.length());
            }
        });
        // The editor listener is installed before the first request, which uses the query taken
        // from the intent.
        search();
        callGdSearchApi();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        finish();
    }

    public void callGdSearchApi() {
        showWaitingDialog();
        // Runs the request through TaskScheduler under the key "gdSearch"; the result comes back
        // to onResultCreated below.
        TaskScheduler.Builder builder = new
                TaskScheduler.Builder(this, "gdSearch", new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                // The dialog is hidden as soon as any result arrives, whether or not it is a
                // usable response.
                hideWaitingDialog();
                Object object = scheduler.getResult();
                // Anything other than a GDSearchResp with a header status of 0 leaves the current
                // results on screen unchanged.
                if (object instanceof GDSearchResp) {
                    final GDSearchResp dSearchResp = (GDSearchResp) object;
                    RespHeader header = dSearchResp.getHeader();
                    if (header != null && header.getStatus() == 0) {
                        // The query enters the history only after the server reports success, and
                        // before the views are rebuilt.
                        searchHistorySave();
                        // View updates are posted with runOnUiThread so they run on the main
                        // thread whichever thread delivers the result.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isDept = false;
                                // All three lists are emptied so a new query never shows rows left
                                // from the previous one.
                                listGdHosp.clear();
                                listGdDoctor.clear();
                                listDoctor.clear();
                                if (dSearchResp.getDeptOutputDto() != null &&
                                        dSearchResp.getDeptOutputDto().getDeptOutputs() != null && dSearchResp.getDeptOutputDto().getDeptOutputs().size() > 0) {
                                    List<DeptOutput> deptDatas = dSearchResp.getDeptOutputDto().getDeptOutputs();
                                    tvNoContent.setVisibility(View.GONE);
                                    llHospital.setVisibility(View.VISIBLE);
                                    // Only the first two departments get rows, and more than two
                                    // also shows the link to the full list. Example: five
                                    // departments put entries 0 and 1 into listGdHosp and show the
                                    // link; two departments hide it.
                                    if (deptDatas.size() > 2) {
                                        for (int i = 0; i < 2; i++) {
                                            listGdHosp.add(deptDatas.get(i));
                                        }
                                        llHospitalMore.setVisibility(View.VISIBLE);
                                    } else {
                                        // The field now refers to the response's own list, so the
                                        // next clear() empties that list rather than a separate
                                        // copy.
                                        listGdHosp = deptDatas;
                                        llHospitalMore.setVisibility(View.GONE);
                                    }
                                    // With exactly one department only the first row is shown, and
                                    // the second row is hidden so a previous result's second row
                                    // does not stay visible.
                                    if (1 == deptDatas.size()) {
                                        llHospitalItem1.setVisibility(View.VISIBLE);
                                        llHospitalItem2.setVisibility(View.GONE);
                                        llHospitalMore.setVisibility(View.GONE);
                                        DeptOutput dto = deptDatas.get(0);
                                        if (!TextUtils.isEmpty(dto.getDeptName())) {
                                            // highlight marks the query inside the department
                                            // name; an empty name leaves the row's previous text
                                            // in place.
                                            SpannableStringBuilder textString = TextUtilTools.highlight(dto.getDeptName(), searchName);
                                            tvHospName1.setText(textString);
                                        }

                                    } else if (2 <= deptDatas.size()) {
                                        // Two or more departments fill both rows; only the names
                                        // are set, the level and department text views are left as
                                        // they are.
                                        llHospitalItem1.setVisibility(View.VISIBLE);
                                        llHospitalItem2.setVisibility(View.VISIBLE);
                                        DeptOutput dto = deptDatas.get(0);
                                        DeptOutput dto2 = deptDatas.get(1);
                                        if (!TextUtils.isEmpty(dto.getDeptName())) {
                                            SpannableStringBuilder textString = TextUtilTools.highlight(dto.getDeptName(), searchName);
                                            tvHospName1.setText(textString);
                                        }
                                        if (!TextUtils.isEmpty(dto2.getDeptName())) {
                                            SpannableStringBuilder textString = TextUtilTools.highlight(dto2.getDeptName(), searchName);
                                            tvHospName2.setText(textString);
                                        }

                                    }
                                } else {
                                    llHospital.setVisibility(View.GONE);
                                }
                                // The doctor section follows the same pattern: it is shown only
                                // when the response carries at least one doctor.
                                if (dSearchResp.getDoctorOutput() != null && dSearchResp.getDoctorOutput().getDoctors() != null && dSearchResp.getDoctorOutput().getDoctors().size() > 0) {
                                    listGdDoctor.addAll(dSearchResp.getDoctorOutput().getDoctors());
                                    tvNoContent.setVisibility(View.GONE);
                                    llDoctor.setVisibility(View.VISIBLE);
                                    // Same two-entry cap as departments: listDoctor takes the
                                    // first two doctors and the link appears only when there are
                                    // more. Example: three doctors give rows for the first two and
                                    // show the link.
                                    if (listGdDoctor.size() > 2) {
                                        for (int i = 0; i < 2; i++) {
                                            listDoctor.add(listGdDoctor.get(i));
                                        }
                                        llDoctorMore.setVisibility(View.VISIBLE);
                                    } else {
                                        listDoctor.addAll(listGdDoctor);
                                        llDoctorMore.setVisibility(View.GONE);
                                    }
                                    // The container is reused across queries, so rows from the
                                    // previous search are removed before new ones are inflated.
                                    llDoctors.removeAllViews();
                                    for (final FindDoctorOutput output : listDoctor) {
                                        View itemView = LayoutInflater.from(NXGdSearchActivity.this).inflate(R.layout.item_find_doctors, null, false);
                                        ImageView ivDoctor = (ImageView) itemView.findViewById(R.id.iv_doctor_img);
                                        TextView tvDoctorName = (TextView) itemView.findViewById(R.id.tv_doctor_name);
                                        TextView tvDoctorPosition = (TextView) itemView.findViewById(R.id.tv_doctor_position);
                                        ImageView ivConsult = (ImageView) itemView.findViewById(R.id.iv_consult);
                                        AppCompatRatingBar tvEvaluate = (AppCompatRatingBar) itemView.findViewById(R.id.rb_evaluate);
                                        TextView tvTreatNum = (TextView) itemView.findViewById(R.id.tv_treat_num);
                                        TextView tvHospName = (TextView) itemView.findViewById(R.id.tv_hosp_name);
                                        TextView num_txt = (TextView) itemView.findViewById(R.id.num_txt);
                                        TextView tv_price = (TextView) itemView.findViewById(R.id.tv_price);
                                        TextView tvRemark = (TextView) itemView.findViewById(R.id.tv_remark);
                                        TextView tvLine = (TextView) itemView.findViewById(R.id.tv_line);
                                        TextView tvRemarkTitle = (TextView) itemView.findViewById(R.id.tv_remark_title);
                                        ImageView authentication = (ImageView) itemView.findViewById(R.id.iv_authentication);
                                        // The male placeholder is the default; gender "1" keeps
                                        // it, "0" switches to the female one, and any other value
                                        // keeps the male one.
                                        ivDoctor.setBackgroundResource(R.drawable.doctor_man);
                                        if ("1".equals(output.getGender())) {
                                            ivDoctor.setBackgroundResource(R.drawable.doctor_man);
                                        } else if ("0".equals(output.getGender())) {
                                            ivDoctor.setBackgroundResource(R.drawable.doctor_woman);
                                        }
                                        // The image path gets ".png" appended; on success a
                                        // round-cropped bitmap is drawn over the gender
                                        // placeholder background, and on failure the placeholder
                                        // alone remains.
                                        if (output.isSetHeadImg()) {
                                            bitmapUtils.display(ivDoctor, output.getHeadImg() +
                                                    ".png", new BitmapLoadCallBack<ImageView>() {
                                                @Override
                                                public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {


                                                }

                                                @Override
                                                public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                                                    imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
                                                }
                                            });
                                        }
                                        // The doctor's name gets the query highlighted; an empty
                                        // name clears the text so the row shows nothing.
                                        if (!TextUtils.isEmpty(output.getDocName())) {
                                            SpannableStringBuilder textString = TextUtilTools.highlight(output.getDocName(), searchName);

                                            tvDoctorName.setText(textString);
                                        } else {
                                            tvDoctorName.setText("");
                                        }
                                        if (!TextUtils.isEmpty(output.getLevelName())) {
                                            tvDoctorPosition.setText(output.getLevelName());
                                        } else {
                                            tvDoctorPosition.setText("");
                                        }
                                        // A consultation value of "11" shows the active icon and
                                        // any other non-empty value the inactive one; an empty
                                        // value also sets the inactive icon but leaves the icon's
                                        // visibility as the layout defines it.
                                        if (!TextUtils.isEmpty(output.getIsConsulted())) {
                                            ivConsult.setVisibility(View.VISIBLE);
                                            if (output.getIsConsulted().equals("11")) {
                                                ivConsult.setBackgroundResource(R.drawable.consultation_true);
                                            } else {
                                                ivConsult.setBackgroundResource(R.drawable.consultation_false);
                                            }
                                        } else {
                                            ivConsult.setBackgroundResource(R.drawable.consultation_false);
                                        }
                                        // The certification badge is hidden first and shown only
                                        // when the qualification status is "1".
                                        authentication.setVisibility(View.GONE);
                                        if ("1".equals(output.getQualStatus())) {
                                            authentication.setVisibility(View.VISIBLE);
                                        }
                                        // The department name goes into the row's number field,
                                        // restyled with a white background and gray text; price
                                        // and treatment count are hidden for search results.
                                        num_txt.setText(output.getDeptName());
                                        num_txt.setBackgroundResource(R.color.white);
                                        num_txt.setTextColor(getResources().getColor(R.color.text_gray_color));
                                        tv_price.setVisibility(View.GONE);
                                        // The evaluation arrives as text and is parsed into the
                                        // star rating; an empty value gives zero stars.
                                        if (!TextUtils.isEmpty(output.getEvaluation())) {
                                            float evaluate = Float.parseFloat(output.getEvaluation());
                                            tvEvaluate.setRating(evaluate);
                                        } else {
                                            tvEvaluate.setRating(0.0f);
                                        }
                                        tvTreatNum.setVisibility(View.GONE);

                                        if (!TextUtils.isEmpty(output.getHospName())) {
                                            tvHospName.setText(output.getHospName());
                                        } else {
                                            tvHospName.setText("");
                                        }
                                        // The remark and its title are shown or hidden together,
                                        // depending on whether the remark has text.
                                        if (!TextUtils.isEmpty(output.getRemark())) {
                                            tvRemark.setVisibility(View.VISIBLE);
                                            tvRemarkTitle.setVisibility(View.VISIBLE);
                                            tvRemark.setText(output.getRemark());
                                        } else {
                                            tvRemark.setVisibility(View.GONE);
                                            tvRemarkTitle.setVisibility(View.GONE);
                                        }
                                        // The separator between hospital and department is shown
                                        // only when both names are present.
                                        if (!TextUtils.isEmpty(output.getHospName()) && !TextUtils.isEmpty(output.getDeptName())) {
                                            tvLine.setVisibility(View.VISIBLE);
                                        } else {
                                            tvLine.setVisibility(View.GONE);
                                        }

                                        // Each row captures its own doctor as a final variable, so
                                        // a tap opens that doctor's home page by id.
                                        itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {


                                                Intent intent = new Intent(NXGdSearchActivity.this, NXDoctorHomePageActivityNew.class);
                                                intent.putExtra("docId", output.getDocId());
                                                startActivity(intent);
                                            }
                                        });
                                        llDoctors.addView(itemView);
                                    }
                                } else {
                                    llDoctor.setVisibility(View.GONE);
                                }
                                // The disease section is hidden after every successful response;
                                // its views are not filled here.
                                llDisease.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }
        });
        builder.execute();
    }

    /**
     * 搜索记录存入
     */
    private void searchHistorySave() {
        // History is one comma-separated string in which the order of entries is kept and the
        // newest query is placed at the end.
        String history = NXThriftPrefUtils.getGdSearch(
                getApplicationContext());
        StringBuilder builder = new StringBuilder(history);
        String[] saveHistory = builder.toString().split(",");
        StringBuilder builderSave = new StringBuilder();
        // Copies every stored entry except the current query, then appends the query, so it
        // appears once and last. Example: "a,b,c," with query "b" splits into a, b, c (split drops
        // the trailing empty entry) and becomes "a,c,b,".
        for (String aSaveHistory : saveHistory) {
            if (!searchName.equals(aSaveHistory)) {
                builderSave.append(aSaveHistory + ",");
            }
        }
        builderSave.append(searchName + ",");
        String save = builderSave.toString();
        // An empty stored history splits into one empty entry, which is written as a lone leading
        // comma; this strips it, so an empty history with query "b" saves "b,". save always holds
        // at least the query and a comma, so substring(0, 1) has a character to read.
        if (save.substring(0, 1).equals(",")) {
            save = save.substring(1);
        }
        NXThriftPrefUtils.putGdSearch(getApplicationContext(), save);

    }

    /**
     * search
     */
    public void search() {
        // Both the keyboard's search action and an Enter key event submit; the box's current text
        // becomes searchName before the request, and returning true consumes the event so the
        // editor takes no default action for it.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchName = etSearch.getText().toString();
                    hintKbTwo();
                    callGdSearchApi();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 隐藏键盘
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard only when the input method is active and a focused view has a
        // window token; otherwise it does nothing.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Fetches the combined search for the current value of searchName; its name matches the task
     * key used in callGdSearchApi, and the numeric arguments go to nioxApi unchanged.
     */
    public GDSearchResp gdSearch() {
        return nioxApi.gdSearch(searchName, 0, 1, 10);
    }
}

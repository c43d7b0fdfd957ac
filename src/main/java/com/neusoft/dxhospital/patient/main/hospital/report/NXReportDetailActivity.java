/*
 * Shows one lab (LIS) or exam (PACS) report for the current patient. onCreate injects the views,
 * reads the report's type, id, name and hospital id from the intent, and builds the result
 * listener. Each onResume reads the patient id from preferences and schedules a "getReport" task
 * that reports to that listener. The listener fills the common fields on the UI thread and then
 * branches to init4Lis or init4Pacs on the report type. For PACS reports in hospitals that support
 * images, setTvPacsCT loads the image bytes into ctImagerResource, and the magnify button writes
 * them to a cache file for NXReportDetailPacsActivity.
 */
package com.neusoft.dxhospital.patient.main.hospital.report;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.NXHospServiceCode;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetPacsImgResp;
import com.telralor.api1.tf.resp.GetReportResp;
import com.telralor.api1.tf.resp.LisItemDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 报告详情页面
 */
public class NXReportDetailActivity extends NXBaseActivity {
    private static final String TAG = "NXReportDetailActivity";

    /**
     * Static, so one logger is shared by every instance of this activity.
     */
    private static LogUtils logUtil = LogUtils.getLog();

    /**
     * Values for type; type stays -1 when the report type is neither "LIS" nor "PACS", and then
     * neither detail section is filled.
     */
    static final int REPORT_TYPE_LIS = 0;
    static final int REPORT_TYPE_PACS = 1;

    // 医院id
    private int hospIdInt = -1;
    /**
     * Read from the "hospId" extra, defaulting to -1; used for the PACS image-support check and
     * the image request.
     */
    int hospId;
    /**
     * Copy of hospId made in onResume and passed as the last argument of the getReport task.
     */
    int iHospId;
    /**
     * Starts as the intent extra, then is replaced by the type returned in the response.
     */
    String reportType = "";
    private String reportId;
    private String reportName = "";
    private int type = -1;
    /**
     * Parsed in onResume and read on an io thread by setTvPacsCT, so the image request depends on
     * onResume having run first.
     */
    long lPatientId;
    private String adId = "";
    /**
     * Raw bytes of the last PACS image response; null until setTvPacsCT gets one, and possibly
     * empty.
     */
    byte[] ctImagerResource;
    //点击限制时间
    private static final int THROTTLE_TIME = 500;
    @ViewInject(R.id.rl2)
    private RelativeLayout layout_ad;
    @ViewInject(R.id.tv_toolbar)
    private TextView tvToolbar;
    @ViewInject(R.id.tv_report_patient)
    private TextView tvReportPatient;
    @ViewInject(R.id.tv_report_date)
    private TextView tvReportDate;
    @ViewInject(R.id.tv_report_send)
    private TextView tvReportSend;
    @ViewInject(R.id.tv_report_send_dept)
    private TextView tvReportSendDept;
    @ViewInject(R.id.tv_report_itemtype)
    private TextView tvReportItemtype;
    @ViewInject(R.id.tv_report_item)
    private TextView tvReportItem;
    @ViewInject(R.id.tv_report_check)
    private TextView tvReportCheck;
    @ViewInject(R.id.tv_report_verify)
    private TextView tvReportVerify;
    @ViewInject(R.id.report_tip)
    private TextView tvReportTip;
    @ViewInject(R.id.ll_lis)
    private LinearLayout llLis;

    @ViewInject(R.id.ll_lis_container)
    private LinearLayout llLisContainer;

    @ViewInject(R.id.ll_pacs)
    private LinearLayout llPacs;

    @ViewInject(R.id.tv_pacs_desc)
    private TextView tvPacsDesc;

    @ViewInject(R.id.tv_pacs_diag)
    private TextView tvPacsDiag;

    @ViewInject(R.id.tv_pacs_summer)
    private TextView tvPacsSummer;

    @ViewInject(R.id.report_detail_ct_imag)
    private ImageView tvPacsCT;
    @ViewInject(R.id.report_detail_name)
    private TextView tvPacsname;
    @ViewInject(R.id.report_detail_search)
    private ImageView tvPacssearch;
    @ViewInject(R.id.ll_pacs_desc)
    private LinearLayout llPacsDesc;
    @ViewInject(R.id.ll_pacs_diag)
    private LinearLayout llPacsDiag;
    @ViewInject(R.id.ll_pacs_summer)
    private LinearLayout llPacsSummer;
    @ViewInject(R.id.ll_report_check)
    private LinearLayout llReportCheck;
    @ViewInject(R.id.ll_report_pacs)
    private LinearLayout llReportPacs;
    @ViewInject(R.id.ll_report_verify)
    private LinearLayout llReportVerify;
    @ViewInject(R.id.ll_pace_desc_view)
    private View pacsDescView;

    @ViewInject(R.id.ll_pace_diag_view)
    private View pacsDiagView;

    @ViewInject(R.id.ll_pace_image_view)
    private View pacsImageView;
    @ViewInject(R.id.lv_advertis)
    private ListView lvAdvertis;


    /**
     * Created in init and handed to the TaskScheduler on every resume.
     */
    TaskScheduler.OnResultListener listener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
        // Injection must come before init, because init writes to the injected views straight
        // away.
        ViewUtils.inject(this);
        try {
            init();
            // Any exception here is only logged, so the activity still opens with blank fields.
            searchinit();
        } catch (Exception e) {
            logUtil.e(TAG, "init ERROR !!!", e);
        }
    }

    /**
     * The report is fetched again on every resume, including on return from the image viewer, so
     * the views are refilled each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showWaitingDialog();
        String patientId = NXThriftPrefUtils.getPatientId(getApplicationContext());

        try {
            iHospId = hospId;
            // Throws if the stored patient id is null or not numeric; the method then returns
            // before sending the request and before the analytics calls.
            lPatientId = Long.parseLong(patientId);
            hospIdInt = iHospId;
        } catch (Exception e) {
            logUtil.e(TAG, "patientId=" + patientId + ", hospId=" + hospId, e);
            return;
        }
        //我的检查检验结果调用的接口其实是lis和pacs的检验检查详情
        logUtil.d(TAG, "我是标记");
        // The order patient id, report id, type, hospital id matches the parameters of getReport
        // below, which has the same name as the task.
        Object[] args = new Object[]{lPatientId, reportId, reportType, iHospId};
        TaskScheduler.Builder builder = new TaskScheduler.Builder(
                NXReportDetailActivity.this, "getReport", args, listener);
        builder.execute();

        MobclickAgent.onResume(this);//umeng统计
        MobclickAgent.onPageStart(getString(R.string.nx_report_detail_activity));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_report_detail_activity));

    }

    /**
     * 初始化界面
     */
    private void init() {
        // Html.fromHtml lets the tip resource carry markup such as emphasis.
        tvReportTip.setText(Html.fromHtml(getResources().getString(R.string.report_detail_tip)));
        tvReportItem.setText("");
        tvReportPatient.setText("");
        tvReportDate.setText("");
        llLis.setVisibility(View.GONE);
        llPacs.setVisibility(View.GONE);
        tvReportCheck.setText("");
        tvReportVerify.setText("");

        // getStringExtra returns null for a missing extra; the block below turns null type and id
        // into empty strings.
        reportType = getIntent().getStringExtra("report_type");
        reportId = getIntent().getStringExtra("report_id");
        reportName = getIntent().getStringExtra("report_name");
        hospId = getIntent().getIntExtra("hospId", -1);

        logUtil.d(TAG, "in init(), reportName=" + reportName);

        try {
            // equals is case-sensitive, so a value such as "lis" leaves type at -1.
            if (!TextUtils.isEmpty(reportType)) {
                if (reportType.equals("LIS")) { // 检验
                    type = REPORT_TYPE_LIS;
                } else if (reportType.equals("PACS")) { // 检查
                    type = REPORT_TYPE_PACS;
                }
            } else {
                reportType = "";
            }

            if (TextUtils.isEmpty(reportId)) {
                reportId = "";
            }
        } catch (Exception e) {
            logUtil.e(TAG, "ERROR: reportType=" + reportType + ", reportId=" + reportId, e);
            return;
        }

        // getReport 结果回调，在主线程中填充界面
        listener = new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                NXReportDetailActivity.this.hideWaitingDialog();
                // A null result or a nonzero header status leaves the page blank with no message,
                // though the waiting dialog is hidden first.
                final GetReportResp resp = (GetReportResp) scheduler.getResult();
                if (resp != null) {
                    RespHeader header = resp.getHeader();
                    if (header != null && header.getStatus() == 0) {

                        // runOnUiThread runs the block at once when already on the UI thread and
                        // otherwise posts it, so the views are only touched from the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    logUtil.d(TAG, "in onResultCreated(), for getReport !! resp= " + resp);
                                    setCommonText4TextView(tvReportPatient, resp.getPatientName());

                                    DateUtils dateUtils = DateUtils.getInstance(NXReportDetailActivity.this);
                                    // checkDate is read as a yyyyMMddHHmmss string and shown to
                                    // the minute, so the seconds are dropped.
                                    Date date =
                                            dateUtils.getDateByYYYYMMDDHHMMSSString(resp.getCheckDate());
                                    String dateFormat = "yyyy-MM-dd HH:mm";
                                    String dateString = dateUtils.getStringFromeDateByFormat(date, dateFormat);
                                    setCommonText4TextView(tvReportDate, dateString);
                                    // The response's type overrides the one from the intent; if it
                                    // is empty or unknown, type keeps the value set in init.
                                    reportType = resp.getReportType();

                                    if (!TextUtils.isEmpty(reportType)) {
                                        if (reportType.equals("LIS")) { // 检验
                                            type = REPORT_TYPE_LIS;
                                            tvReportItemtype.setText(getResources().getString(R.string.report_detail_list_item));
                                        } else if (reportType.equals("PACS")) { // 检查
                                            type = REPORT_TYPE_PACS;
                                            tvReportItemtype.setText(getResources().getString(R.string.report_detail_check_item));
                                        }
                                    }

                                    // A -1 type fills only the common header and doctor fields
                                    // below.
                                    switch (type) {
                                        case REPORT_TYPE_LIS:
                                            init4Lis(resp);
                                            break;
                                        case REPORT_TYPE_PACS:
                                            init4Pacs(resp);
                                            break;
                                        default:
                                            break;
                                    }
                                    setCommonText4TextView(tvReportCheck, resp.getCheckDrName());
                                    setCommonText4TextView(tvReportVerify, resp.getConfirmDrName());
                                    setCommonText4TextView(tvReportSend, resp.getOperDrName());
                                    setCommonText4TextView(tvReportSendDept, resp.getOperDeptName());
                                } catch (Exception e) {
                                    logUtil.e(TAG,
                                            "in onResultCreated(), ERROR !!!", e);
                                }
                            }
                        });
                    }
                }

            }

        };
    }


    /**
     * 展示LIS检验结果，每个检验项目一行，按结果标记设置背景色和箭头
     */
    private void init4Lis(GetReportResp resp) {

        tvToolbar.setText(R.string.report_detail);
        llLis.setVisibility(View.VISIBLE);

        setCommonText4TextView(tvReportItem, reportName);

        // Needed because every resume refills the page; without this the rows would be added again
        // each time.
        llLisContainer.removeAllViews();

        // A null list makes the for-each throw; the caller's catch logs it, and the rows and
        // doctor fields stay unset.
        List<LisItemDto> dtos = resp.getLisItems();
        for (LisItemDto dto : dtos) {


            logUtil.d(TAG, "in init4Lis, dto=" + dto);
            View viewContainer =
                    View.inflate(NXReportDetailActivity.this, R.layout.report_detail_middle_lis_item, null);

            // Stays 0 when the mark is empty or not numeric, or when the row layout has no
            // ll_lis_item view, so such rows get no arrows.
            int iMark = 0;

            View llLisItem = viewContainer.findViewById(R.id.ll_lis_item);
            if (llLisItem != null) {
                String mark = dto.getResultMark();
                if (!TextUtils.isEmpty(mark)) {
                    try {
                        // Marks outside -3..3 parse but leave the background as the layout sets
                        // it, and the arrow switch below adds nothing.
                        iMark = Integer.parseInt(mark);
                        if (1 == iMark) {
                            llLisItem.setBackgroundResource(R.color.report_high);
                        } else if (-1 == iMark) {
                            llLisItem.setBackgroundResource(R.color.report_less);
                        } else if (2 == iMark) {
                            llLisItem.setBackgroundResource(R.color.report_higher);
                        } else if (3 == iMark) {
                            llLisItem.setBackgroundResource(R.color.report_highest);
                        } else if (-2 == iMark) {
                            llLisItem.setBackgroundResource(R.color.report_lesser);
                        } else if (-3 == iMark) {
                            llLisItem.setBackgroundResource(R.color.report_lessest);
                        } else if (iMark == 0) {
                            llLisItem.setBackgroundResource(R.color.white);
                        }

                    } catch (Exception e) {
                        logUtil.e(TAG, "mark=" + mark, e);
                    }
                }
            }


            //检验项目
            TextView tvReportLisCheckItem = (TextView) viewContainer.findViewById(R.id.tv_report_lis_check_item);
            if (null != tvReportLisCheckItem) {
                tvReportLisCheckItem.setText("");
                setCommonText4TextView(tvReportLisCheckItem, dto.getItemName());
            }

            TextView tvReportLisCheckResult = (TextView) viewContainer.findViewById(R.id.tv_report_lis_check_result);
            if (null != tvReportLisCheckResult) {
                tvReportLisCheckResult.setText("");
                String strMark = "";
                // The mark's size sets the number of arrows, each after a space. For example,
                // value "5.6" with mark "2" shows "5.6", a space, an up arrow, a space, and an up
                // arrow.
                switch (iMark) {
                    case -3:
                        strMark =
                                " " + getString(R.string.down_arrow) + " " + getString(R.string.down_arrow) + " " + getString(R.string.down_arrow);
                        break;
                    case -2:
                        strMark =
                                " " + getString(R.string.down_arrow) + " " + getString(R.string.down_arrow);
                        break;
                    case -1:
                        strMark =
                                " " + getString(R.string.down_arrow);
                        break;
                    case 0:
                        strMark = "";
                        break;
                    case 1:
                        strMark =
                                " " + getString(R.string.up_arrow);
                        break;
                    case 2:
                        strMark =
                                " " + getString(R.string.up_arrow) + " " + getString(R.string.up_arrow);
                        break;
                    case 3:
                        strMark =
                                " " + getString(R.string.up_arrow) + " " + getString(R.string.up_arrow) + " " + getString(R.string.up_arrow);
                        break;
                    default:
                        break;
                }
                // The arrows come after the value in the same view, so the value text itself is
                // unchanged.
                setCommonText4TextView(tvReportLisCheckResult, dto.getItemValue() + strMark);
            }

            TextView tvReportLisCheckRef = (TextView) viewContainer.findViewById(R.id.tv_report_lis_check_ref);
            if (null != tvReportLisCheckRef) {
                tvReportLisCheckRef.setText("");
                setCommonText4TextView(tvReportLisCheckRef, dto.getRefValue());
            }

            TextView tvReportLisCheckUnit = (TextView) viewContainer.findViewById(R.id.tv_report_lis_check_unit);
            if (null != tvReportLisCheckUnit) {
                tvReportLisCheckUnit.setText("");
                setCommonText4TextView(tvReportLisCheckUnit, dto.getUnit());
            }
            llLisContainer.addView(viewContainer);

        }

    }


    /**
     * Fills the exam report: it sets the title, clears the text views, starts the optional image
     * load, and hides each text section whose response field is empty.
     */
    private void init4Pacs(GetReportResp resp) {

        tvToolbar.setText(R.string.report_datail_check_top);
        llPacs.setVisibility(View.VISIBLE);

        tvPacsDesc.setText("");
        tvPacsDiag.setText("");
        tvPacsSummer.setText("");
        tvPacsname.setText("");

        if (resp != null) {

            //胶卷显示开关判断
            if (NXHospServiceCode.PACS_IMAGE.isSupport(hospId)) {
                // The request runs in the background; the image and ctImagerResource are set only
                // later, in setTvPacsCT's onNext.
                setTvPacsCT();
                if (!TextUtils.isEmpty(reportName)) {
                    // The label is the report name followed by the image-title suffix, or the
                    // suffix alone when no name was passed.
                    setCommonText4TextView(tvPacsname, reportName + getString(R.string.report_detail_ct_image));

                } else {
                    tvPacsname.setText(R.string.report_detail_ct_image);

                }
            } else {
                // Hides both the image row and its divider view, so the magnify button cannot be
                // reached.
                llReportPacs.setVisibility(View.GONE);
                pacsImageView.setVisibility(View.GONE);
            }

            setCommonText4TextView(tvReportItem, reportName);

            // An empty section is hidden with its divider view; the summary section has no divider
            // to hide.
            if (!TextUtils.isEmpty(resp.getDesc())) {
                // Only called with non-empty text here, so the view is always made visible.
                setPacsText4TextView(tvPacsDesc, resp.getDesc());
            } else {
                llPacsDesc.setVisibility(View.GONE);
                pacsDescView.setVisibility(View.GONE);

            }

            if (!TextUtils.isEmpty(resp.getDiagnosis())) {
                setPacsText4TextView(tvPacsDiag, resp.getDiagnosis());
            } else {
                llPacsDiag.setVisibility(View.GONE);
                pacsDiagView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(resp.getSummary())) {
                setPacsText4TextView(tvPacsSummer, resp.getSummary());
            } else {
                llPacsSummer.setVisibility(View.GONE);

            }


        }

    }

    /**
     * 点击放大按钮，打开PACS影像大图页面
     */
    private void searchinit() {
        RxView.clicks(tvPacssearch)
                .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)//timeunit单位
                .compose(this.<Void>bindToLifecycle())

                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        UmengClickAgentUtil.onEvent(NXReportDetailActivity.this, R.string.click_picture_report);//umeng统计
                        Intent intent = new Intent(NXReportDetailActivity.this, NXReportDetailPacsActivity.class);
                        // Passes the image as a file in the cache, since an intent cannot carry
                        // large bytes; no file is passed until setTvPacsCT has loaded an image, and
                        // the viewer then shows nothing.
                        if (ctImagerResource != null) {
                            // The same cache file name is used each time, so each click overwrites
                            // the previous image file.
                            File pacs = new File(getCacheDir(), "pacs");
                            try {
                                FileOutputStream out = new FileOutputStream(pacs);
                                out.write(ctImagerResource);
                                out.close();
                                intent.putExtra("PACSR", pacs.getPath());
                            } catch (IOException e) {
                                logUtil.e(TAG, "", e);
                            }
                        }
                        // The viewer is started even when no image was written; it then receives
                        // no "PACSR" extra.
                        startActivity(intent);

                    }
                });
    }


    /**
     * 加载PACS影像图片，无图片时隐藏影像区域
     */
    private void setTvPacsCT() {

        showWaitingDialog();

        // The network call runs on an io thread and the result is handled on the main thread, as
        // set by subscribeOn and observeOn below.
        Observable.create(new Observable.OnSubscribe<GetPacsImgResp>() {
            @Override
            public void call(Subscriber<? super GetPacsImgResp> subscriber) {

                try {
                    // Skips the request if the subscriber has already unsubscribed.
                    if (!subscriber.isUnsubscribed()) {
                        logUtil.d(TAG, "Patieanid=" + lPatientId);
                        GetPacsImgResp resp = nioxApi.getPacsImgResp(lPatientId, reportId, hospId);
                        if (resp != null) {
                            RespHeader header = resp.getHeader(); // 获取报文头部
                            // Status 0 means success; any other status or a null response emits
                            // null, which makes onNext hide the image row.
                            if (header != null && header.getStatus() == 0) {
                                subscriber.onNext(resp);
                            } else {
                                subscriber.onNext(null);
                            }
                        } else {
                            subscriber.onNext(null);
                        }

                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }

                    logUtil.e(TAG, "Error", e);

                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetPacsImgResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();

                    }

                    @Override
                    public void onNext(GetPacsImgResp resp) {
                        hideWaitingDialog();

                        try {
                            if (resp == null) {
                                llReportPacs.setVisibility(View.GONE);

                            } else {

                                // Stored even when empty, so the magnify button can still write an
                                // empty file.
                                ctImagerResource = resp.getImgData();
                                if (ctImagerResource == null || ctImagerResource.length == 0) {
                                    llReportPacs.setVisibility(View.GONE);

                                } else {

                                    // decodeByteArray returns null for bytes it cannot decode, and
                                    // setImageBitmap(null) then shows no image while the row stays
                                    // visible.
                                    Bitmap cTbit = BitmapFactory.decodeByteArray(ctImagerResource, 0, ctImagerResource.length);
                                    tvPacsCT.setImageBitmap(cTbit);

                                }
                            }


                        } catch (Exception e) {
                            logUtil.e(TAG, "Error", e);
                        }
                    }

                });


    }


    /**
     * Null or empty text becomes "", which clears stale text but keeps the view visible. A null
     * view is ignored, so missing layout ids cause no crash.
     */
    private void setCommonText4TextView(TextView tv, String str) {
        if (tv != null) {
            if (!TextUtils.isEmpty(str)) {
                tv.setText(str);
            } else {
                tv.setText("");
            }
        }
    }


    /**
     * Unlike setCommonText4TextView, empty text hides the view instead of blanking it.
     */
    private void setPacsText4TextView(TextView tv, String str) {
        if (tv != null) {
            if (!TextUtils.isEmpty(str)) {
                tv.setText(str);
                tv.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Description：获取检验检查结果. <br> <br>
     *
     * @param patientId  患者id
     * @param reportId   报告id
     * @param reportType 报告类型
     * @param hospId     医院id
     * @return GetReportResp
     */
    public GetReportResp getReport(long patientId, String reportId, String reportType, int hospId) {
        logUtil.d(TAG, "in getReport(), patientId=" + patientId + ", reportId=" + reportId
                + ", reportType=" + reportType + ", hospId=" + hospId);

        return nioxApi.getReport(patientId, reportId, reportType, hospId);
    }

    /**
     * Description：上一步. <br> <br>
     */
    @OnClick(R.id.iv_toolbar_pre)
    public void onClickPrevious(View view) {
        logUtil.d(TAG, "in onClickPrevious()");
        this.finish();
    }


}

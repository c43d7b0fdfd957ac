/*
 * Shows a cloud consult room appointment for confirmation and submits it. onCreate injects the
 * views, then initView rebuilds a CloudDoctorScheduleDto from intent extras. It also fills in the
 * patient, doctor, time, queue number, fee and avatar. Tapping confirm runs the regPoint request
 * through TaskScheduler behind a waiting dialog the user cannot cancel. From the response status
 * and fee, the result listener then opens a dialog or the chief complaint screen. Each dialog and
 * that navigation are posted with runOnUiThread, so they run on the UI thread whatever thread the
 * listener is called on.
 */
package com.neusoft.dxhospital.patient.main.cloudconsultroom.register;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.neusoft.dxhospital.patient.main.user.myappointment.NXMyAppointmentActivity;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.CloudDoctorScheduleDto;
import com.telralor.api1.tf.resp.RegPointResp;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

public class NXConfirmCCROrderActivity extends NXBaseActivity {

    private static final String TAG = "NXConfirmCCROrderActivity";
    private static LogUtils logUtil = LogUtils.getLog();
    private Context mContext;
    private String patientId;
    /**
     * Built in initView from intent extras and read later by regPoint, so initView must run before
     * confirm can submit.
     */
    private CloudDoctorScheduleDto mCloudDoctorScheduleDto;
    private String patientName;
    private String cardNo;
    private String gender;
    private String patientImg;
    private String hisDorId;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_card_num)
    private TextView tv_card_num;
    @ViewInject(R.id.tv_department)
    private TextView tv_department;
    @ViewInject(R.id.tv_doc_name)
    private TextView tv_doc_name;
    @ViewInject(R.id.tv_register_time)
    private TextView tv_register_time;
    @ViewInject(R.id.tv_queue_num)
    private TextView tv_queue_num;
    @ViewInject(R.id.tv_consult_fee)
    private TextView tv_consult_fee;
    @ViewInject(R.id.img_header)
    private ImageView img_header;

    @ViewInject(R.id.btn_confirm)
    private Button btn_confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nxconfirm_ccrorder);
        mContext = this;

        // Injection must follow setContentView, because the @ViewInject fields are found in that
        // layout, and must precede initView, which writes into them.
        ViewUtils.inject(this);

        initView();
    }

    private void initView() {

        cardNo = getIntent().getStringExtra("card_no");
        patientName = getIntent().getStringExtra("patientName");
        patientId = getIntent().getStringExtra("patientId");
        patientImg = getIntent().getStringExtra("patientImg");
        gender = getIntent().getStringExtra("gender");
        hisDorId = getIntent().getStringExtra("hisDocId");

        mCloudDoctorScheduleDto = new CloudDoctorScheduleDto();
        mCloudDoctorScheduleDto.setEmplId(getIntent().getStringExtra("docId"));
        mCloudDoctorScheduleDto.setScheduleId(getIntent().getStringExtra("pointId"));
        mCloudDoctorScheduleDto.setEmplName(getIntent().getStringExtra("docName"));
        mCloudDoctorScheduleDto.setDeptName(getIntent().getStringExtra("deptName"));
        mCloudDoctorScheduleDto.setRegFee(getIntent().getDoubleExtra("ccr_reg_fee", -1));
        // A missing reged_count defaults to -1, which later shows queue number 0 (-1 + 1).
        mCloudDoctorScheduleDto.setRegedCount(getIntent().getIntExtra("reged_count", -1));
        mCloudDoctorScheduleDto.setSeeDate(getIntent().getStringExtra("pointDate"));
        mCloudDoctorScheduleDto.setStartTime(getIntent().getStringExtra("startTime"));
        mCloudDoctorScheduleDto.setEndTime(getIntent().getStringExtra("endTime"));
        mCloudDoctorScheduleDto.setScheduleId(getIntent().getStringExtra("pointId"));
        mCloudDoctorScheduleDto.setTimePointName(getIntent().getStringExtra("pointName"));
        mCloudDoctorScheduleDto.setLevelCode(getIntent().getStringExtra("regLevelId"));
        mCloudDoctorScheduleDto.setDeptCode(getIntent().getStringExtra("deptCode"));
        mCloudDoctorScheduleDto.setDeptId(getIntent().getLongExtra("deptId", -1));

        tv_name.setText(patientName);
        tv_card_num.setText(getString(R.string.appointment_no) + cardNo);
        tv_department.setText(mCloudDoctorScheduleDto.getDeptName());
        tv_doc_name.setText(mCloudDoctorScheduleDto.getEmplName());

        // The visit date is parsed with DateUtils' YYYYMMDD parser and reformatted with its
        // YYYY_MM_DD formatter; start and end are parsed as full date-times and cut to hour and
        // minute.
        Date tmp = DateUtils.getInstance(mContext).getDateByYYYYMMDDString(mCloudDoctorScheduleDto.getSeeDate());
        String seeDate = DateUtils.getInstance(mContext).getYYYY_MM_DDString(tmp);

        Date tmpStart = DateUtils.getInstance(mContext).getDateByYYYYMMDDHHMMSSString(mCloudDoctorScheduleDto.getStartTime());
        String startDate = DateUtils.getInstance(mContext).getHHMMString(tmpStart);
        Date tmpEnd = DateUtils.getInstance(mContext).getDateByYYYYMMDDHHMMSSString(mCloudDoctorScheduleDto.getEndTime());
        String endDate = DateUtils.getInstance(mContext).getHHMMString(tmpEnd);

        tv_register_time.setText(seeDate + " " + startDate + " - " + endDate);

        // The slot name is overwritten with the formatted range, for example "09:00 - 09:30".
        // regPoint sends this value, not the pointName extra.
        mCloudDoctorScheduleDto.setTimePointName(startDate + " - " + endDate);
        // Queue number is one past the already registered count: with 3 booked, the patient is
        // shown as number 4.
        tv_queue_num.setText("" + (mCloudDoctorScheduleDto.getRegedCount() + 1));
        tv_consult_fee.setText("¥ " + mCloudDoctorScheduleDto.getRegFee());

        // With a photo URL, the gender picture is only a fallback for a failed load; without one
        // it is set at once. Gender "0" selects the female picture.
        if (!TextUtils.isEmpty(patientImg)) {
            BitmapUtils bitmapUtils = new BitmapUtils(this);
            bitmapUtils.display(img_header, patientImg, new BitmapLoadCallBack<ImageView>() {

                @Override
                public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                    imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
                }


                @Override
                public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {
                    // Unlike the no-URL branch, a failed load with an empty or null gender sets no
                    // picture at all.
                    if (!TextUtils.isEmpty(gender)) {
                        if (gender.equals("0")) {
                            img_header.setBackgroundResource(R.drawable.pic_female_me);
                        } else {
                            img_header.setBackgroundResource(R.drawable.pic_male_me);
                        }
                    }
                }
            });
        } else {
            // Constant-first equals keeps a null gender from throwing; null or any value other
            // than "0" gives the male picture.
            if ("0".equals(gender)) {
                img_header.setBackgroundResource(R.drawable.pic_female_me);
            } else {
                img_header.setBackgroundResource(R.drawable.pic_male_me);
            }

        }


    }


    @OnClick({R.id.ll_previous, R.id.btn_confirm})
    public void onclick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_previous:
                finish();
                break;
            case R.id.btn_confirm:
                callRegPointApi();
                break;
        }
    }

    /**
     * The listener hides the waiting dialog as its first step, whatever the response turns out to
     * be.
     */
    public void callRegPointApi() {

        TaskScheduler.OnResultListener listener = new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                logUtil.d(TAG, "in onResultCreated(), for callRegPointApi");
                hideWaitingDialog();

                Object result = scheduler.getResult();

                // A result that is not a RegPointResp, a null header, or a status other than 0, 65
                // and 4 opens no dialog and leaves the user on this screen.
                if (result instanceof RegPointResp) {

                    RegPointResp resp = (RegPointResp) scheduler.getResult();
                    RespHeader header = resp.getHeader();

                    if (header != null) {

                        int status = header.getStatus();

                        logUtil.d(TAG, "in callRegPointApi(), status=" + status);


                        if (status == 0) {

                            String totalFee = resp.getTotalFee();
                            // A fee below 0.0001 counts as zero, so "0.00" goes straight to the
                            // success dialog while "15.00" goes on to the chief complaint screen;
                            // an empty or null fee also takes that second path.
                            if(!TextUtils.isEmpty(totalFee)&& Double.parseDouble(totalFee)<0.0001){
                                //挂号费为0
                                showAppointmentSuccessDialog(resp.getRegId(), resp.getHospId());

                            }else {
                                //挂号费额不为0，需要支付。
                                toAddCheif(resp); // 添加主诉


                            }

                        } else if (65 == status) {
                            //弹出提示：已有预约单未支付
                            showHaveNotPaidOrderDialog(header.getMsg());
                        } else if (4 == status) {
                            //预约失败，提示用户重新选择
                            showAppointmentFailureDialog();
                        }


                    }

                }
            }
        };

        // The task name matches the public regPoint() method below, which builds the request. The
        // waiting dialog is shown after execute is called.
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "regPoint", listener);
        builder.execute();
        showWaitingDialogCannotCancel();
    }


    /**
     * @Description: 弹出失败提示
     */
    void showAppointmentFailureDialog() {
        // The two buttons finish with different result codes so the calling screen can tell
        // whether to pick another time or another doctor.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(NXConfirmCCROrderActivity.this)
                        .setTitle(getResources().getString(R.string.appointment_failure))
                        .setMessage(getResources().getString(R.string.appointment_failure_msg))
                        .setNegativeButton(getResources().getString(R.string.appointment_change_time),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        //返回预约界面更改预约时间，resultCode设置为0；
                                        setResult(0);
                                        finish();

                                    }
                                }
                        )
                        .setPositiveButton(getResources().getString(R.string.appointment_change_doctor),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                        //返回医生列表页面更换医生，resultCode设置为-1；
                                        setResult(RESULT_OK);
                                        finish();

                                    }
                                }).show();
            }
        });
    }

    /**
     * @Description: 弹出成功提示
     */
    void showAppointmentSuccessDialog(final String regId, final String hospId) {
        // A single-button dialog; toHomeTreatmentAction runs before the dismiss.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(NXConfirmCCROrderActivity.this)
                        .setTitle(getResources().getString(R.string.alert_dialog_title))
                        .setMessage(getResources().getString(R.string.appointment_success))
                        .setPositiveButton(getResources().getString(R.string.to_treatment_history),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //跳转到就诊记录
                                        toHomeTreatmentAction();
                                        dialog.dismiss();
                                    }
                                }
                        ).show();

            }
        });


    }

    void showHaveNotPaidOrderDialog(final String message) {
        // An empty server message shows no dialog, because the message is the dialog's only body
        // text.
        if (!TextUtils.isEmpty(message)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(NXConfirmCCROrderActivity.this)
                            .setTitle(getResources().getString(R.string.alert_dialog_title))
                            .setMessage(message)
                            .setNegativeButton(getResources().getString(R.string.got_it),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }
                            )
                            .setPositiveButton(getResources().getString(R.string.check),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();

                                            Intent intent = new Intent(NXConfirmCCROrderActivity.this,
                                                    NXMyAppointmentActivity.class);
                                            // This activity is not finished, so backing out of the
                                            // appointment list returns here.
                                            startActivity(intent);

                                        }
                                    }).show();

                }
            });


        }
    }


    /**
     * Level code "2" is sent with the expert label and any other code with the ordinary label. The
     * code and the label both go to the API, and a null level code throws here.
     */
    public RegPointResp regPoint() {
        String levelName = "";
        if (mCloudDoctorScheduleDto.getLevelCode().equals("2")) {
            //专家号
            levelName = getString(R.string.expert_hy);
        } else {
            //普通号
            levelName = getString(R.string.simple_hy);
        }
        // 医院id
        int hospId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
        // patientId, the doctor id and HOSPITAL_ID are each parsed to numbers before the call, so
        // a non-numeric string throws NumberFormatException.
        return nioxApi.regPoint(Long.parseLong(patientId), mCloudDoctorScheduleDto.getDeptId()
                , Long.parseLong(mCloudDoctorScheduleDto.getEmplId()), mCloudDoctorScheduleDto.getStartTime()
                , mCloudDoctorScheduleDto.getScheduleId(), mCloudDoctorScheduleDto.getTimePointName(), mCloudDoctorScheduleDto.getSeeDate()
                , mCloudDoctorScheduleDto.getLevelCode(), levelName
                , 2, "", mCloudDoctorScheduleDto.getDeptCode(), hospId);
    }

    /**
     * Passes the patient and order details on, including the server's total fee as a string under
     * the same ccr_reg_fee key this screen read as a double. Finishing afterwards keeps back from
     * returning to this confirmation.
     */
    void toAddCheif(final RegPointResp resp) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(NXConfirmCCROrderActivity.this, NXAddChiefComplaintActivity.class);
                intent.putExtra("patientName", patientName);
                intent.putExtra("card_no", cardNo);
                intent.putExtra("patientId", patientId);
                intent.putExtra("regId", resp.getRegId());
                intent.putExtra("orderId", resp.getOrderId());
                intent.putExtra("ccr_reg_fee", resp.getTotalFee());
                intent.putExtra("outTime", resp.getExpireTime());
                intent.putExtra("patientImg", patientImg);
                intent.putExtra("gender", gender);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPageEnd here pairs with onPageStart in onResume under the same ccr_confirm_order page
        // name for analytics timing.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.ccr_confirm_order));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.ccr_confirm_order));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

/*
 * Builds the personal-center tab. It shows the login state, the account's masked phone number and
 * avatar, and routes taps on each row either to its screen or to the login prompt. initView
 * inflates and injects the views, then getSys loads system dictionary data on an io thread; that
 * data fills phone, phone2 and mail, builds the call dialog through callPrepare, and sets canGo.
 * Each onResume re-syncs the visible rows with the login state and, when logged in, runs the
 * "getPref" TaskScheduler task, which fills in the masked phone and avatar. The click handlers
 * read this shared state at tap time: call and callEmail act only once canGo is true, and the help
 * and settings screens receive phone, phone2, phoneNo and mail as they stand then.
 */
package com.neusoft.dxhospital.patient.main.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseFragment;
import com.neusoft.dxhospital.patient.main.hospital.check.NXCheckListActivity;
import com.neusoft.dxhospital.patient.main.user.address.AddressListActivity;
import com.neusoft.dxhospital.patient.main.user.collection.NXCollectionActivity;
import com.neusoft.dxhospital.patient.main.user.epay.ICBCEPayRecordActivity;
import com.neusoft.dxhospital.patient.main.user.evaluation.NXEvaluationActivity;
import com.neusoft.dxhospital.patient.main.user.help.NXHelpActivity;
import com.neusoft.dxhospital.patient.main.user.member.NXFamilyMemberActivity;
import com.neusoft.dxhospital.patient.main.user.modify.NXUserMessageActivity;
import com.neusoft.dxhospital.patient.main.user.myappointment.NXMyAppointmentActivity;
import com.neusoft.dxhospital.patient.main.user.paymentrecord.NXPaymentRecordsActivity;
import com.neusoft.dxhospital.patient.main.user.setting.NXSettingActivity;
import com.neusoft.dxhospital.patient.main.user.setting.NXShareQRCodeActivity;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetPrefResp;
import com.telralor.api1.tf.resp.GetSysDictDataResp;
import com.telralor.api1.tf.resp.SysDictDataDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 个人中心
 */
public class NXFragmentUser extends NXBaseFragment {

    /**
     * Window in milliseconds within which RxView throttleFirst keeps the first tap on a dialog
     * button and drops repeats.
     */
    private static final long THROTTLE_TIME = 500;
    private static final String TAG = "NXFragmentUser";
    LogUtils logUtils = LogUtils.getLog();
    /**
     * dialog and layout are built together in callPrepare and shown together by call.
     */
    AlertDialog dialog;
    RelativeLayout layout;
    BitmapUtils bitmapUtils;
    /**
     * In callGetPrefApi, phone_part holds the middle digits to hide and phone_new the masked
     * string that is displayed.
     */
    String phone_new, phone_part;
    @ViewInject(R.id.layout_my_physical_exam)
    private RelativeLayout layoutMyPhysicalExam;
    @ViewInject(R.id.tv_name)
    private TextView log_in;
    @ViewInject(R.id.log_in_iv)
    private ImageView log_in_iv;
    @ViewInject(R.id.iv_name)
    private ImageView ivName;
    @ViewInject(R.id.tv_number)
    private TextView phone_number;
    @ViewInject(R.id.family_member_number)
    private TextView family_number;
    @ViewInject(R.id.layout_log_in_finish)
    private LinearLayout layoutLoginFinish;
    @ViewInject(R.id.tv_service_number)
    private TextView pp;
    @ViewInject(R.id.layout_log_in)
    private LinearLayout layoutLogIn;
    @ViewInject(R.id.tv_my_collection_count)
    private TextView tvMyCollectionCount;
    @ViewInject(R.id.layout_prefer)
    private RelativeLayout layoutPrefer;
    @ViewInject(R.id.tv_isapprove)
    private TextView tvAuthTxt;
    @ViewInject(R.id.layout_my_check_appointment)
    private RelativeLayout layout_my_check_appointment;
    @ViewInject(R.id.layout_my_evaluation)
    private RelativeLayout llyMyEvaluation;
    @ViewInject(R.id.line_my_evaluation)
    private RelativeLayout lineMyEvaluation;
    @ViewInject(R.id.layout_my_report)
    private RelativeLayout llyMyReport;
    @ViewInject(R.id.line_my_report)
    private RelativeLayout lineMyReport;
    @ViewInject(R.id.ll_qr_code)
    private LinearLayout llQRCode;

    /**
     * Cleared on each onResume and refilled from the preference response. It is passed to the
     * user-info screen as "headUrl".
     */
    private String headUrl = "";
    private int gender;
    private String phoneNo;
    /**
     * phone is the service number as stored in the dictionary, and phone2 is the same number with
     * every non-digit removed. mail is the cooperation address. All three stay empty until getSys
     * fills them.
     */
    private String phone = "";
    private String phone2 = "";
    private String mail = "";

    private NioxApplication app;
    /**
     * Parsed from NioxApplication.HOSPITAL_ID in init. Integer.parseInt throws
     * NumberFormatException if that value is not an integer.
     */
    private int hospId;
    /**
     * getSys sets this to true after a status-0 dictionary response with a non-empty list, and to
     * false when the list is empty. call and callEmail do nothing while it is false.
     */
    private boolean canGo = false;

    @Override
    protected View initView(View mView, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.activity_personal_center_new, container, false);
        ViewUtils.inject(this, view);
        logUtils.d(TAG, "view in initview in NXFragmentUser ");
        app = NioxApplication.getInstance(getActivity());
        bitmapUtils = new BitmapUtils(getActivity());
        init();
        getSys();
        return view;
    }

    private void init() {

        hospId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
        // The physical-exam row is hidden on this screen.
        layoutMyPhysicalExam.setVisibility(View.GONE);

        // The QR code row opens the share screen, the same screen the share_app_rl row opens.
        initClick(llQRCode,new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent=new Intent(getActivity(), NXShareQRCodeActivity.class);
                startActivity(intent);

            }
        });

    }

    @Override
    public void onScanf() {

    }

    /**
     * @des 再次进来同步界面上数据
     **/
    @Override
    public void onResume() {
        // headUrl is cleared so an earlier avatar URL is not passed on if the new preference
        // response has no head image. app is fetched again if it is null, because both this method
        // and the click handler need it.
        super.onResume();
        MobclickAgent.onPageStart(getString(R.string.nx_fragment_user));
        logUtils.d(TAG, family_number + " family_number");
        headUrl = "";
        if (app == null) {
            app = NioxApplication.getInstance(getActivity());
        }
        // Logged in, the detail rows are shown and refreshed from the server. Logged out, the
        // avatar reverts to the default and the counts are hidden. The phone number becomes
        // INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (app.isLogin()) {
            callGetPrefApi();
            layoutLogIn.setVisibility(View.GONE);
            layoutLoginFinish.setVisibility(View.VISIBLE);
            family_number.setVisibility(View.VISIBLE);
            phone_number.setVisibility(View.VISIBLE);
            tvMyCollectionCount.setVisibility(View.VISIBLE);

        } else {
            log_in_iv.setBackgroundResource(R.drawable.pic_male_me);
            layoutLoginFinish.setVisibility(View.GONE);
            layoutLogIn.setVisibility(View.VISIBLE);
            family_number.setVisibility(View.GONE);
            phone_number.setVisibility(View.INVISIBLE);
            tvMyCollectionCount.setVisibility(View.GONE);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.nx_fragment_user));
    }


    /**
     * Click targets are listed as raw resource integers, and the switch dispatches on the clicked
     * view's id. Most rows open their screen only when app.isLogin() is true and otherwise send
     * the login broadcast. Check appointment, business cooperation, share, help, settings and
     * customer service open without a login check.
     */
    @OnClick({2131887108, 2131887094, 2131887102, 2131887168, 2131887165, 2131887120, 2131887111, 2131887138,
            2131887128, 2131887118, 2131887171, 2131887155, 2131887132, 2131887123, 2131887125, 2131887106, 2131887162,
            2131887159})
    public void OnClickListener(View v) {
        int id = v.getId();
        // One Intent is shared by the branches that call setClass. Branches that build their own
        // Intent leave this one unused.
        Intent intent = new Intent();
        switch (id) {
            case R.id.loginbt1:
                //个人中心
                if (app.isLogin()) {
                    UmengClickAgentUtil.onEvent(getActivity(), R.string.mine_persional_info);
                    intent.setClass(getActivity(), NXUserMessageActivity.class);
                    intent.putExtra("headUrl", headUrl);
                    startActivity(intent);
                } else {
                    sendLoginBroadcastAction();
                }
                break;
            case R.id.family_numberrl:
                //家庭成员新
                if (app.isLogin()) {
                    UmengClickAgentUtil.onEvent(getActivity(), R.string.mine_family_member);
                    intent.setClass(getActivity(), NXFamilyMemberActivity.class);
                    startActivity(intent);
                } else {
                    sendLoginBroadcastAction();
                }
                break;
            case R.id.layout_my_appointment:
                //我的预约
                if (app.isLogin()) {
                    UmengClickAgentUtil.onEvent(getActivity(), R.string.mine_my_appointment);
                    intent.setClass(getActivity(), NXMyAppointmentActivity.class);
                    startActivity(intent);
                } else {
                    sendLoginBroadcastAction();
                }
                break;
            case R.id.layout_my_check_appointment:
                //我的检查预约
                Intent intent1=new Intent(getActivity(), NXCheckListActivity.class);
                startActivity(intent1);
                break;
            case R.id.layout_my_report:
                if (!app.isLogin())
                    sendLoginBroadcastAction();
                break;
            case R.id.layout_my_payment:
                //我的缴费记录
                if (app.isLogin()) {
                    UmengClickAgentUtil.onEvent(getActivity(), R.string.mine_my_payment_records);
                    intent.setClass(getActivity(), NXPaymentRecordsActivity.class);
                    startActivity(intent);
                } else {
                    sendLoginBroadcastAction();
                }
                break;
            case R.id.layout_my_evaluation:
                //我的评价
                if (app.isLogin()) {
                    UmengClickAgentUtil.onEvent(getActivity(), R.string.mine_my_evaluation);
                    intent.setClass(getActivity(), NXEvaluationActivity.class);
                    startActivity(intent);
                } else {
                    sendLoginBroadcastAction();
                }
                break;
            case R.id.layout_my_collection:
                //我的收藏
                if (app.isLogin()) {
                    UmengClickAgentUtil.onEvent(getActivity(), R.string.mine_my_collection);
                    intent.setClass(getActivity(), NXCollectionActivity.class);
                    startActivity(intent);
                } else {
                    sendLoginBroadcastAction();
                }
                break;
            case R.id.layout_my_address:
                if (app.isLogin()) {
                    AddressListActivity.start(getActivity(), -1);
                } else {
                    sendLoginBroadcastAction();
                }
                break;
            case R.id.rl_business_cooperation:
                UmengClickAgentUtil.onEvent(getActivity(), R.string.mine_business_cooperation);
                callEmail();
                break;
            // This row tests the stored user id instead of app.isLogin(). An empty id counts as
            // logged out.
            case R.id.e_pay_rl:
                String token = NXThriftPrefUtils.getUserId(getActivity(), "");
                if (!TextUtils.isEmpty(token)) {
                    Intent in = new Intent(getActivity(), ICBCEPayRecordActivity.class);
                    startActivity(in);
                } else {
                    sendLoginBroadcastAction();
                }
                break;
            case R.id.share_app_rl:
                Intent i=new Intent(getActivity(), NXShareQRCodeActivity.class);
                startActivity(i);
                break;
            case R.id.help_rl:
                UmengClickAgentUtil.onEvent(getActivity(), R.string.help_feedback);
                intent.setClass(getActivity(), NXHelpActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("phone2", phone2);
                startActivity(intent);
                break;
            case R.id.settings_rl:
                UmengClickAgentUtil.onEvent(getActivity(), R.string.mine_setting);
                intent.setClass(getActivity(), NXSettingActivity.class);
                // the account's phone (settings hands it to the password change), not the service number
                intent.putExtra("phone_no", phoneNo);
                intent.putExtra("mail", mail);
                startActivity(intent);
                break;
            case R.id.rl_contact_customer_service:
                UmengClickAgentUtil.onEvent(getActivity(), R.string.mine_service_tel);
                call();
                break;
        }
    }

    /**
     * Login is requested by a broadcast with this custom action string, not by starting an
     * activity directly.
     */
    void sendLoginBroadcastAction() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.ShowLogin.BroadcastReceiver");
        getActivity().sendBroadcast(intent);
    }

    /**
     * Configures the task by name: the target is this fragment, the function is "getPref" and
     * there are no arguments. The listener hides the waiting dialog first, then returns silently
     * on a null response, a null header or a non-zero status.
     */
    public void callGetPrefApi() {
        showWaitingDialog();
        TaskScheduler taskScheduler = new TaskScheduler();
        taskScheduler.setTarget(this);
        taskScheduler.setFunc("getPref");
        taskScheduler.setArgs(null);
        taskScheduler.setOnResultListener(new TaskScheduler.OnResultListener() {

            @Override
            public void onResultCreated(final TaskScheduler builder) {
                hideWaitingDialog();
                // The cast expects the task result to be a GetPrefResp or null.
                final GetPrefResp resp = (GetPrefResp) builder.getResult();
                if (resp == null) {
                    return;
                }
                RespHeader respHeader = resp.getHeader();
                if (respHeader == null) {
                    return;
                }
                int status = respHeader.getStatus();
                if (status == 0) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (resp.isSetPhone()) {
                                    phoneNo = resp.getPhone();
                                    // Example: "12345678901" is longer than 7, so phone_part =
                                    // substring(3, 7) = "4567" and the display becomes
                                    // "123****8901". replace masks every occurrence of that
                                    // substring. With seven or fewer characters, phone_part is not
                                    // updated here.
                                    if (phoneNo.length() > 7) {
                                        phone_part = phoneNo.substring(3, 7);
                                    }
                                    phone_new = phoneNo.replace(phone_part, "****");
                                    phone_number.setText(phone_new);
                                }

                                // Without a head URL the default male avatar is used, and gender
                                // is stored only when a URL is present.
                                if (TextUtils.isEmpty(resp.getUserHead())) {
                                    log_in_iv.setBackgroundResource(R.drawable.pic_male_me);
                                } else {
                                    gender = resp.getGender();
                                    headUrl = resp.getUserHead();
                                    logUtils.d(TAG, "headUrl = " + headUrl);
                                    loadImage(resp,log_in_iv);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
        taskScheduler.execute();
    }

    /**
     * 加载头像图片，本地缓存，设置成圆角
     */
    public void loadImage(GetPrefResp prefResp, ImageView img_header) {
        // On success the bitmap is rounded by NXBitmapUtils.toRoundBitmap and set as the view's
        // background, the same way the default avatar is set. On failure the default is restored
        // on log_in_iv, whichever view was passed in.
        bitmapUtils.display(img_header, prefResp.getUserHead(), new BitmapLoadCallBack<ImageView>() {
            @Override
            public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                Drawable roundBitmap = new BitmapDrawable(NXBitmapUtils.toRoundBitmap(bitmap));
                imageView.setBackgroundDrawable(roundBitmap);
            }

            @Override
            public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {
                log_in_iv.setBackgroundResource(R.drawable.pic_male_me);
            }
        });
    }

    /**
     * The call to getSysDictData runs on Schedulers.io() and results are delivered on the main
     * thread. bindToLifecycle ties the subscription to the fragment's lifecycle. onCompleted hides
     * the waiting dialog, and errors are dropped without any message.
     */
    private void getSys() {
        Observable.create(new Observable.OnSubscribe<GetSysDictDataResp>() {
            @Override
            public void call(Subscriber<? super GetSysDictDataResp> subscriber) {
                try {
                    if (!subscriber.isUnsubscribed()) {
                        GetSysDictDataResp resp = nioxApi.getSysDictData(false, false);
                        subscriber.onNext(resp);
                    }
                } catch (Exception e) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                } finally {
                    // onCompleted is called from finally, after onNext or after onError.
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(NXFragmentUser.this.<GetSysDictDataResp>bindToLifecycle())

                .subscribe(new Subscriber<GetSysDictDataResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }


                    @Override
                    public void onNext(GetSysDictDataResp resp) {
                        // The status is compared as a string: "" + status equals "0" only when the
                        // status is 0.
                        if (resp != null && "0".equals("" + resp.getHeader().getStatus())) {

                            List<SysDictDataDto> srv = resp.getSysDictDataDtos();
                            if (null != srv && srv.size() != 0) {

                                for (SysDictDataDto dto : srv) {

                                    // SERVICE_TEL entries supply the service number and
                                    // CO_OPERATION entries the email; other types are ignored. If
                                    // a type appears more than once, the last entry wins.
                                    if ("SERVICE_TEL".equals(dto.getType())) {
                                        phone = dto.getName();
                                        if (!TextUtils.isEmpty(phone)) {
                                            phone2 = "";
                                            // Example: "400-123 4567" gives phone2 = "4001234567".
                                            // The digits-only form is shown in pp and passed to
                                            // the help screen, while the dialog shows and dials
                                            // the raw phone.
                                            for (int i = 0; i < phone.length(); i++) {
                                                char mPhone = phone.charAt(i);
                                                if (mPhone >= '0' && mPhone <= '9') {
                                                    phone2 += mPhone;
                                                }
                                            }
                                            pp.setText(phone2);
                                        }

                                        //处理拨打电话
                                        callPrepare(phone);
                                    } else if ("CO_OPERATION".equals(dto.getType())) {
                                        mail = dto.getName();
                                    }
                                }
                                // Set after the loop even if callPrepare cleared canGo for an
                                // empty number. In that case call depends on its own dialog null
                                // check.
                                canGo = true;
                            } else {
                                canGo = false;
                            }
                        }
                    }

                });
    }

    /**
     * The dialog only exists after callPrepare has run with a non-empty number; canGo and the
     * null check guard against showing one that was never built.
     */
    private void call() {
        // setContentView runs after show, once the dialog window exists, and replaces the window's
        // content with the custom layout.
        if (canGo && dialog != null) {
            dialog.show();
            dialog.getWindow().setContentView(layout);
        }
    }

    /**
     * Builds a new call dialog each time getSys meets a service number. An empty number clears
     * canGo and keeps any earlier dialog. Each button acts on the first tap within THROTTLE_TIME.
     */
    private void callPrepare(final String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            canGo = false;
            return;
        }
        // Inflated without a parent because it later becomes the dialog window's whole content
        // view.
        layout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_call2, null);
        dialog = new AlertDialog.Builder(getActivity()).create();
        new AlertDialog.Builder(getActivity());
        Button btnDialogCancel = (Button) layout.findViewById(R.id.dialog_cancel);
        Button btnDialogCall = (Button) layout.findViewById(R.id.dialog_call);
        TextView title = (TextView) layout.findViewById(R.id.dialog_title);
        title.setText(phoneNumber);
        RxView.clicks(btnDialogCancel)
                .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        dialog.dismiss();
                    }
                });
        RxView.clicks(btnDialogCall)
                .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // ACTION_DIAL opens the dialer with the tel: URI filled in; the user still
                        // places the call. A failure to start the dialer is printed.
                        dialog.dismiss();
                        try {
                            Intent localIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber));
                            startActivity(localIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Opens a mail app through ACTION_SENDTO with a mailto: URI and also puts the address in
     * EXTRA_CC. It does nothing until getSys has set canGo and a non-empty mail.
     */
    private void callEmail() {
        if (canGo && !TextUtils.isEmpty(mail)) {
            Uri uri = Uri.parse("mailto:" + mail);
            Intent it = new Intent(Intent.ACTION_SENDTO, uri);
            it.putExtra(Intent.EXTRA_CC, mail); // 抄送人
            startActivity(it);
        }
    }

    /**
     * Runs as the body of the "getPref" task set up in callGetPrefApi, which passes no arguments.
     * Its return value becomes the task's result.
     */
    public GetPrefResp getPref() {
        GetPrefResp prefResp = nioxApi.getPref();
        return prefResp;
    }

    /**
     * @param state
     * @Des 设置认证状态
     **/
    private void setAuthState(int state) {
        // Returns early if the views are not injected. State 2 shows both the icon and the text.
        // Any other state makes them INVISIBLE, so they keep their space in the layout.
        if (null == ivName || null == tvAuthTxt) {
            return;
        }
        ivName.setVisibility(View.GONE);
        tvAuthTxt.setVisibility(View.GONE);
        switch (state) {
            case 2://显示已认证
                ivName.setVisibility(View.VISIBLE);
                tvAuthTxt.setVisibility(View.VISIBLE);
                break;
            default:
                ivName.setVisibility(View.INVISIBLE);
                tvAuthTxt.setVisibility(View.INVISIBLE);
                break;
        }
    }


}

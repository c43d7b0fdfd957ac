/*
 * Shows the details of one outpatient registration and lets the patient pay for it, cancel it or
 * open related screens. Each onResume calls init, which reads hospId, area and regId from the
 * launching intent and fetches the registration on a background thread; refurbishUI then copies
 * the response into fields and views. setBasicPageState and then setPayState decide from the
 * numeric order status which buttons, colours and prompts appear. For unpaid status 0, a countdown
 * thread counts down to the payment deadline. The payment screen returns result codes that trigger
 * a fresh fetch, and every exit path shown hands result code 11 to the caller.
 */
package com.neusoft.dxhospital.patient.main.treatment.treatmentdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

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
import com.neusoft.dxhospital.patient.main.hospital.NXHospServiceCode;
import com.neusoft.dxhospital.patient.main.treatment.NXCodeShowPicDialog;
import com.neusoft.dxhospital.patient.main.treatment.outpatientexplian.NXOutPatientExplainActivity;
import com.neusoft.dxhospital.patient.utils.BillStatus;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.CancelRegResp;
import com.telralor.api1.tf.resp.CheckInResp;
import com.telralor.api1.tf.resp.GetRecipesResp;
import com.telralor.api1.tf.resp.GetRegResp;
import com.telralor.api1.tf.resp.GetReportsResp;
import com.telralor.api1.tf.resp.OrderRecipeResp;
import com.telralor.api1.tf.resp.RecipeDto;
import com.telralor.api1.tf.resp.RegFeeDetailDto;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NXTreatmentDetailActivity extends NXBaseActivity {

	public static final String TAG = "NXTreatmentDetailActivity";
	private static LogUtils logUtil = LogUtils.getLog();
    public static final String CLOUD_REG_STATUS = "cloud_reg_status";

	// 前一个activity传过来的参数
	public static final String HOSPID = "hospId";
	public static final String PATIENT_ID = "patientId";
	/**
	 * The same "appointment_confirm" literal is written directly into the pay intent in the
	 * treatment_pay branch.
	 */
	public static final String IS_NEED_PAY = "appointment_confirm";
	public static final String REGID = "regId";
	public static final String HISREQNO = "hisReqNo";
	/**
	 * Serves both as the log tag and as an intent extra key, set to "1" when the registration
	 * payment screen is opened.
	 */
	public static final String FROM_TREATMENT = "NXTreatmentDetailActivity";
	public static final String FROM_APPOINT = "fromAppoint";
	public static final String ORDERID = "orderId";
	/**
	 * Also used as the key that passes the barcode, not the card number, to NXCodeShowPicDialog.
	 */
	public static final String CARDNO = "cardNo";
	public static final String PATIENT = "patient";
	public static final String DEPT = "dept";
	public static final String HOSPNAME = "hospName";
	public static final String DR = "dr";
	public static final String FEE = "fee";
	public static final String STATUS = "status";
	public static final String MEDDATE = "medDate";
	public static final String STATUSID = "statusId";

	@ViewInject(R.id.tv_status)
	private TextView tvStatus;
	@ViewInject(R.id.tv_pay_time_dead_line)
	private TextView tvPayTimeDeadLine;
	@ViewInject(R.id.tv_pay_prompt)
	private TextView tvPayPrompt;
	@ViewInject(R.id.tv_name)
	private TextView tvPatient;

	@ViewInject(R.id.treatment_pay)
	private Button treatmentPay;

	@ViewInject(R.id.cancel)
	private Button cancel;
	@ViewInject(R.id.refund)
	private Button refund;

	/**
	 * Raw order status string from the last getReg. setBasicPageState parses it again for the
	 * BillStatus lookup.
	 */
	private String status;
	@ViewInject(R.id.treatment_depart)
	private TextView treatmentDepart;
	@ViewInject(R.id.treatment_doc)
	private TextView treatmentDoc;
	@ViewInject(R.id.treatment_img)
	private ImageView treatmentImg;
	private String hospName;
	private String area;

	@ViewInject(R.id.treatment_depart_loc)
	private TextView tvDepartLoc;
	@ViewInject(R.id.tv_hosp)
	private TextView tvHospName;
	@ViewInject(R.id.tv_bar_code)
	private ImageView tvBarCode;
	@ViewInject(R.id.tv_treat_time)
	private TextView tvMedDate;
	@ViewInject(R.id.tv_sheet_no)
	private TextView tvSheetNo;
	/**
	 * Despite its name, this view shows the bracketed fee breakdown built in refurbishUI.
	 */
	@ViewInject(R.id.tv_money)
	private TextView tvStatus2;
	@ViewInject(R.id.tv_treat_fee)
	private TextView tvFee;

	private String dept;
	private String dr;
	private String fee;
	private String patient;
	private String sumFee;
	private String pubFee;
	private String disCount;
	private String hisReqNo;// 挂号单号
	private int hospId;
	private String cardNo;
	private String barCode;
	/**
	 * Payment deadline in epoch milliseconds, parsed from the server's "yyyyMMddHHmmss" string. It
	 * stays 0 until a response carries one, and prompt and the countdown both compare it with the
	 * current time.
	 */
	private long outTime;// 失效时间
	/**
	 * Order id from the last getReg; it is sent to cancelReg and the registration payment screen,
	 * and stays 0 if the response had none.
	 */
	private long orderId;
	private String medDate;// 就诊日期及时间
	private String medPointDate;// 就诊时段，不一定有

	@ViewInject(R.id.layout_treat_pay)
	private LinearLayout lyTreatPay;
	@ViewInject(R.id.layout_refund)
	private LinearLayout lyRefund;

	private int isToSymptom = -1;
	/**
	 * Stays -1 until refurbishUI reads it. It is forwarded as "appointment_confirm" unless
	 * isNetApply is set.
	 */
	private int isNeedPay = -1;
	private String serviceCode;
	/**
	 * Numeric order status that drives button visibility. refurbishUI parses it only when the
	 * status string is non-empty, so an empty status keeps the previous value.
	 */
	private int statusId;
	private SimpleDateFormat sdf;
	/**
	 * The -1 sentinel is replaced by the intent extra in init, and by the response's regId when
	 * present.
	 */
	private long regId = -1;
	private String symptom;
	private String disease;
	private boolean isSupportNoPayShowItem = false;
	private String location;
    @ViewInject(R.id.layout_code_img)
    private FrameLayout flCodeImage;
    @ViewInject(R.id.scrollView)
    private ScrollView scrollView;
    @ViewInject(R.id.layout_explain)
    private RelativeLayout layout_explain;//门诊须知
	private Set<Long> recipeIds;
	/**
	 * Must be above 0 for callOrderRecipe to open the recipe payment screen.
	 */
	private float totalPrice;

	/**
	 * init resets this to true, and setRecipes clears it as soon as any recipe has payStatus "0".
	 */
	private boolean isTreatmentCarPay = true;
	// 处方单id
	private String recipesOrderIdString = "";
	/**
	 * Registration number sent with orderRecipe, converted with + "".
	 */
	private String recipeRegNo = "";
	// 用户签到
	@SuppressWarnings("unused")
	private boolean isCheckIn = false;
	/**
	 * When true, pay intents carry isNetAppoint and appointment_confirm 1, and orderRecipe sends
	 * 1L instead of 0L.
	 */
	private boolean isNetApply = false;
	private long timeForNow;
	private SimpleDateFormat format;
	private long timeMed;
	private String timeNow;
	private String checkInStatus;
	private String regStatus;

	/**
	 * Holds one SimpleDateFormat per thread, because SimpleDateFormat keeps mutable parse state;
	 * the static IsToday reaches it through getDateFormat.
	 */
	private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<SimpleDateFormat>();

	/**
	 * Written by the countdown thread and read in the runnables that updateRemainTime posts to the
	 * UI thread.
	 */
	private long remainSeconds;

	/**
	 * Guards thread.start, since a Thread can be started only once; a second start throws
	 * IllegalThreadStateException.
	 */
	private boolean isTimerStart = false;
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Data is not loaded here: onResume calls init, so the registration is fetched again each
		// time the screen returns to the foreground.
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treatment_detail);
        // Injection must follow setContentView so that the @ViewInject and @OnClick ids resolve
        // against the inflated layout.
        ViewUtils.inject(this);
        mContext = this;
	}

	@OnClick({R.id.layout_previous,R.id.call, R.id.share,R.id.cancel, R.id.treatment_pay,R.id.layout_code_img,R.id.layout_explain})
    public void onLoadAgain(View v) {
		// Only the treatment_pay branch fills and uses this intent.
		Intent intent = new Intent();
		int id = v.getId();

        switch (id){
            case R.id.layout_previous:
                // onBackPressed and a successful cancel also set result 11, so the caller gets the
                // same code from each of these exits.
                setResult(11);
                finish();
                break;
            case R.id.call:
                callTel("02400000000", getString(R.string.custom_tel_tip));
                break;
            case R.id.share:
                // The SDK is initialised on every tap before the share panel is built, and every
                // shared field comes from string resources rather than from this registration.
                ShareSDK.initSDK(this);
                OnekeyShare oks = new OnekeyShare();
                //关闭sso授权
                oks.disableSSOWhenAuthorize();
                // title标题，微信、QQ和QQ空间等平台使用
                oks.setTitle(getString(R.string.share_title));
                // text是分享文本，所有平台都需要这个字段
                oks.setText(getString(R.string.share_text));
                // 点击分享链接的跳转
                oks.setTitleUrl(getString(R.string.share_title_url));
                // imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-In支持此字段
                oks.setImageUrl(getString(R.string.share_image_url));
                // url仅在微信（包括好友和朋友圈）中使用
                oks.setUrl(getString(R.string.share_title_url));
                // 启动分享GUI
                oks.show(this);
                break;
            case R.id.cancel:
                final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                // The button label chooses the message: setPayState labels it with R.string.cancel
                // for most statuses and with non_attendance for statuses 2 and 102. cancel()
                // repeats the same test to choose its toast.
                if (cancel.getText().toString().contains(getString(R.string.cancel))) {
                    builder.setMessage(R.string.cancel_confirm);
                } else {
                    builder.setMessage(R.string.cancel_reg_confirm);
                }
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The cancel request starts only from the positive button, after the
                        // dialog is dismissed.
                        callCancelRegApi();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.treatment_pay:
                // If fee is still null or is not a number, parseFloat throws, and the empty catch
                // ends the tap with no message.
                try {
                    intent.setClass(this, WXPayEntryActivity.class);
                    logUtil.d(FROM_TREATMENT, fee + " : in 就诊单 in onclick fee");
                    // A fee of "0.00" compares equal to 0 and shows the no_pay_item toast, while
                    // "12.50" opens the payment screen.
                    if (Float.compare(Float.parseFloat(fee), 0) > 0) {
                        intent.putExtra("patientName", patient);
                        intent.putExtra("patientId", cardNo);
                        intent.putExtra("hospArea", area);
                        intent.putExtra("deptName", dept);
                        intent.putExtra("docName", dr);
                        intent.putExtra("pointDate", medDate);
                        intent.putExtra("startTime", medPointDate);
                        intent.putExtra("sumFee", sumFee);
                        intent.putExtra("pubFee", pubFee);
                        intent.putExtra("disount", disCount);
                        intent.putExtra("totalFee", fee);
                        // orderId and hospId go out as strings, while outTime goes out as a long.
                        intent.putExtra("orderId", "" + orderId);
                        intent.putExtra("hospId", "" + hospId);
                        intent.putExtra("outTime", outTime);
                        // A net appointment forces appointment_confirm to 1; otherwise the
                        // isNeedPay value from getReg is forwarded.
                        if (isNetApply) {
                            intent.putExtra("appointment_confirm", 1);
                            intent.putExtra("isNetAppoint", true);
                        } else {
                            intent.putExtra("appointment_confirm", isNeedPay);
                        }
                        intent.putExtra(FROM_TREATMENT, "1");
                        // payType 1 marks a registration payment, and callOrderRecipe uses 3 for
                        // recipes.
                        intent.putExtra("payType", 1);
                        intent.putExtra("regId", String.valueOf(regId));
                        // Only resultCode is examined in onActivityResult, so request code 0
                        // carries no meaning.
                        startActivityForResult(intent, 0);
                    } else {
                        Toast.makeText(this, getString(R.string.no_pay_item), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.layout_code_img:
                // Before getReg returns, or when the response has no barcode, the tap is ignored.
                if (!TextUtils.isEmpty(barCode)) {
                    Intent i=new Intent(this, NXCodeShowPicDialog.class);
                    i.putExtra(CARDNO, barCode);//就诊码
                    startActivity(i);
                }
                break;
            case R.id.layout_explain:
                Intent intent1=new Intent(this, NXOutPatientExplainActivity.class);
                // hospId is passed here as an int, while the pay intents pass it as a string.
                intent1.putExtra("hospId",hospId);
                startActivity(intent1);
                break;
        }
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is ignored, and result codes 6, 18 and 21 all refetch the registration.
		// Android delivers this before onResume, whose init also calls callGetReg.
		if (resultCode == 6) {
			callGetReg();
		} else if (resultCode == 18) {
			// Code 18 hides the pay button during the reload; setBasicPageState then decides again
			// from the new status.
			treatmentPay.setVisibility(View.GONE);
			callGetReg();
		}else if (resultCode == 21) {
            callGetReg();
        }

	}

	public void setPayState(final GetRegResp getRegResp) {
		// Reparses the order status; a null or non-numeric value throws, and the throw reaches the
		// try in refurbishUI.
		statusId = Integer.parseInt(getRegResp.getOrderStatus());
		logUtil.d(FROM_TREATMENT, "in setPayState(), statusId=" + statusId);
        if (!TextUtils.isEmpty(getRegResp.getGender())) {
            // Gender "0" selects the female icon, and any other non-empty value selects the male
            // icon; an empty gender leaves the image unchanged.
            if (getRegResp.getGender().equals("0")){
                treatmentImg.setImageResource(R.drawable.user_woman);
            }else {
                treatmentImg.setImageResource(R.drawable.user_man);
            }
        }
        BitmapUtils bitmapUtils = new BitmapUtils(this);
        // The avatar loads asynchronously and replaces the gender icon. On success it is drawn
        // round; on failure another gendered drawable is shown instead.
        bitmapUtils.display(treatmentImg, getRegResp.getPatientHead(), new BitmapLoadCallBack<ImageView>() {
            @Override
            public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
            }

            @Override
            public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {
                if (!TextUtils.isEmpty(getRegResp.getGender())) {
                    if (getRegResp.getGender().equals("0")){
                        treatmentImg.setImageResource(R.drawable.pic_female_me);
                    }else {
                        treatmentImg.setImageResource(R.drawable.pic_male_me);
                    }
                }
            }
        });

		// For statuses 2 and 102 the button becomes a filled non_attendance button. It shows on
		// the visit day, and on other days only if the hospital supports CANCEL_REG_CURR_DAY.
		if (statusId == 2||statusId==102) {
			boolean isToday = false;
			// medDate must be in "yyyyMMddHHmmss" form. If parsing fails, isToday stays false and
			// the not-today rule applies; the time of day does not matter.
			try {

				isToday = IsToday(medDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			cancel.setText(getString(R.string.non_attendance));
            cancel.setBackgroundResource(R.drawable.btn_b1_light_bg);
            cancel.setTextColor(mContext.getResources().getColor(R.color.white));
			// 当前时间是就诊日 显示fail按钮
			if (!isToday) {
				if (NXHospServiceCode.CANCEL_REG_CURR_DAY.isSupport(hospId)) {
					cancel.setVisibility(View.VISIBLE);
				} else {
					cancel.setVisibility(View.GONE);
				}
			} else {
				cancel.setVisibility(View.VISIBLE);
			}
		} else {
			// For other statuses this method only restores the cancel label and style, and leaves
			// visibility to setBasicPageState.
			cancel.setText(getString(R.string.cancel));
            cancel.setBackgroundResource(R.drawable.btn_b2_bg_default);
            cancel.setTextColor(mContext.getResources().getColor(R.color.primary_color));
		}
	}

	/**
	 * Shared by the three TaskScheduler calls, each of which replaces it.
	 */
	TaskScheduler.Builder builder;

	public void callGetRecipesRespApi(final boolean isRecipeSupport) {
		showWaitingDialog();
		// The task name matches the public method getRecipesResp in this class, just as
		// "cancelReg" and "getReportsResp" match theirs.
		builder = new TaskScheduler.Builder(this, "getRecipesResp", new TaskScheduler.OnResultListener() {

			@Override
			public void onResultCreated(TaskScheduler scheduler) {

				final Object result = scheduler.getResult();
				hideWaitingDialog();
				if (result instanceof GetRecipesResp) {
					final GetRecipesResp getRecipesResp = (GetRecipesResp) result;
					// Only header status 0 with a non-empty recipe list reaches setRecipes on the
					// UI thread. Any other result, including null, has already hidden the dialog
					// and stops here.
					if (getRecipesResp.getHeader() != null && getRecipesResp.getHeader().getStatus() == 0) {
						runOnUiThread(new Runnable() {
							public void run() {
								try {
									List<RecipeDto> list = getRecipesResp.getRecipes();
									// 无处方信息
									if (list == null || list.size() == 0) {
										return;
									}

									setRecipes(list, isRecipeSupport);

								} catch (Exception e) {

								}
							}
						});
					}
				}
			}
		});
		builder.execute();
	}

	public void callCancelRegApi() {
		showWaitingDialog();
		builder = new TaskScheduler.Builder(this, "cancelReg", new TaskScheduler.OnResultListener() {

			@Override
			public void onResultCreated(TaskScheduler scheduler) {

				final Object result = scheduler.getResult();
				if (result instanceof CancelRegResp) {
					final CancelRegResp cancelRegResp = (CancelRegResp) result;
					// On success, cancel() runs on the UI thread and hides the dialog itself. If
					// it throws, the catch hides the dialog instead.
					if (cancelRegResp.getHeader() != null && cancelRegResp.getHeader().getStatus() == 0) {
						runOnUiThread(new Runnable() {
							public void run() {
								try {
                                    cancel(cancelRegResp);
								} catch (Exception e) {
									hideWaitingDialog();
								}
							}
						});
						return;
					}
				}
				// A refusal is shown by the network layer; no answer at all is shown here.
				if (result == null) {
					Toast.makeText(getApplicationContext(), R.string.neterr, Toast.LENGTH_SHORT).show();
				}
				hideWaitingDialog();
			}
		});
		builder.execute();
	}

	public void cancel(CancelRegResp result) {
        RespHeader header = result.getHeader();
        // Results from callCancelRegApi already have status 0. Any other status leaves the screen
        // and the dialog unchanged.
        if(header.getStatus()==0){
            int toastStringId;
            // The same label test as the confirm dialog decides whether the cancel or the
            // non-attendance success toast is shown.
            if (cancel.getText().toString().contains(getString(R.string.cancel))) {
                toastStringId = R.string.cancel_reg__success;
            } else {
                toastStringId = R.string.registration_success;
            }
            Toast.makeText(this, getString(toastStringId), Toast.LENGTH_SHORT).show();
            cancel.setVisibility(View.GONE);
            hideWaitingDialog();
            setResult(11);
            finish();
        }


	}

	public CancelRegResp cancelReg() {
		logUtil.d(FROM_TREATMENT, orderId + " : orderid in cancelReg");
		// Uses orderId from the last getReg, which is 0 if none was parsed.
		return nioxApi.cancelReg(orderId);
	}

	public void callGetReportsRespApi() {
		builder = new TaskScheduler.Builder(this, "getReportsResp", new TaskScheduler.OnResultListener() {

			@Override
			public void onResultCreated(TaskScheduler scheduler) {

				final Object result = scheduler.getResult();
				// Any GetReportsResp hides the waiting dialog whatever its status; this method
				// never shows the dialog itself.
				if (result instanceof GetReportsResp) {
					final GetReportsResp getReportResp = (GetReportsResp) result;
					if (getReportResp.getHeader() != null && getReportResp.getHeader().getStatus() == 0) {
						runOnUiThread(new Runnable() {
							public void run() {
							}
						});
					}
					hideWaitingDialog();
				}
			}
		});
		builder.execute();
	}

	private void setCheckIn() {
		showWaitingDialog();
		Observable<CheckInResp> observable = Observable.create(new Observable.OnSubscribe<CheckInResp>() {
			@Override
			public void call(Subscriber<? super CheckInResp> subscriber) {
				// Runs on the io scheduler. A null response completes without onNext, so
				// onCompleted still hides the dialog.
				CheckInResp resp = nioxApi.checkIn(regId);
				if (resp != null && !subscriber.isUnsubscribed()) {
					subscriber.onNext(resp);
					subscriber.onCompleted();
				} else {
					if (!subscriber.isUnsubscribed()) {
						subscriber.onCompleted();
					}
				}
			}
		});

		observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CheckInResp>() {
			@Override
			public void onCompleted() {
				hideWaitingDialog();
			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onNext(CheckInResp queryPatientsResp) {
				try {
					hideWaitingDialog();
					RespHeader header = queryPatientsResp.getHeader();
					// 设置成功
                    if(header!=null&&header.getStatus()==0){
                        isCheckIn = true;
                    }

				} catch (Exception e) {
				}
			}
		});
	}

	public void setRecipes(List<RecipeDto> recipeInfoList, boolean isRecipeSupport) {
		if (recipeInfoList == null || recipeInfoList.size() == 0) {
			logUtil.d(FROM_TREATMENT, "处方");

			return;
		}
		for (RecipeDto recipeDto : recipeInfoList) {
			// Stops at the first recipe whose payStatus is "0"; if every recipe has another
			// status, the flag keeps its current value.
			if (recipeDto.getPayStatus().equals("0")) {
				isTreatmentCarPay = false;
				break;
			}
		}
	}

	public GetRegResp getReg() {
		logUtil.d(FROM_TREATMENT, regId + ":regId in gerReg in NXTreatmentDetailActivity");
		return nioxApi.getReg(regId);
	}

	public GetRecipesResp getRecipesResp() {
		return nioxApi.getRecipes(regId, patientId, hospId, -1, null, null, 1);
	}

	private long patientId;

	@SuppressLint("DefaultLocale")
	public GetReportsResp getReportsResp() {
		// The arguments are regId, hospId and patientId, in that order.
		logUtil.d(FROM_TREATMENT, String.format("%d :  : %d : %d in getReportsResp", regId, hospId, patientId));

		return nioxApi.getReports(null, regId, hospId, patientId, null, null, null, -1);
	}

	public OrderRecipeResp orderRecipe() {
		logUtil.d(FROM_TREATMENT, hospId + " ：" + patientId + " in orderRecipe" + recipeRegNo);
		// The same call that callOrderRecipe makes inside its observable.
		return nioxApi.orderRecipe(hospId, patientId, recipeRegNo + "", recipeIds, isNetApply ? 1L : 0L);
	}

	private void callOrderRecipe() {
		showWaitingDialog();
		// The call runs on io and results arrive on the main thread. bindToLifecycle stops
		// delivery after the activity ends.
		Observable.create(new Observable.OnSubscribe<OrderRecipeResp>() {
			@Override
			public void call(Subscriber<? super OrderRecipeResp> subscriber) {
				try {
					if (!subscriber.isUnsubscribed()) {

						OrderRecipeResp resp = nioxApi
								.orderRecipe(hospId, patientId, recipeRegNo + "", recipeIds, isNetApply ? 1L : 0L);
						subscriber.onNext(resp);
						subscriber.onCompleted();
					}
				} catch (Exception e) {
					if (!subscriber.isUnsubscribed()) {
						subscriber.onError(e);
					}
				}
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<OrderRecipeResp> bindToLifecycle())
				.subscribe(new Subscriber<OrderRecipeResp>() {
					@Override
					public void onCompleted() {
						hideWaitingDialog();
					}

					@Override
					public void onError(Throwable e) {
						hideWaitingDialog();
					}

					@Override
					public void onNext(OrderRecipeResp resp) {
                        // A failed response or an empty orderId only hides the dialog, through
                        // onCompleted.
                        if(resp!=null&&resp.getHeader()!=null&&resp.getHeader().getStatus()==0){
                            if (!TextUtils.isEmpty(resp.getOrderId())) {
                                recipesOrderIdString = resp.getOrderId();
                                try {
                                    Intent intent = new Intent();
                                    // A zero totalPrice shows the not_select toast instead of
                                    // opening payment with payType 3.
                                    if (Float.compare(totalPrice, 0) > 0 && !TextUtils.isEmpty(recipesOrderIdString)) {
                                        intent.setClass(NXTreatmentDetailActivity.this, WXPayEntryActivity.class);
                                        if (isNetApply) {
                                            intent.putExtra("isNetAppoint", true);
                                        }
                                        intent.putExtra("totalFee", totalPrice + "");
                                        intent.putExtra(ORDERID, recipesOrderIdString);
                                        intent.putExtra(HOSPID, hospId + "");
                                        intent.putExtra("payType", 3);
                                        startActivityForResult(intent, 0);
                                    } else {
                                        Toast.makeText(NXTreatmentDetailActivity.this, getString(R.string.not_select), Toast.LENGTH_LONG)
                                                .show();
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }


					}
				});
	}

	/**
	 * 门诊预约详情页用于获取挂号详情
	 */
	private void callGetReg(){
		// refurbishUI runs only for a non-null response with header status 0. Otherwise the dialog
		// is hidden only by onCompleted or onError, and bindToLifecycle drops results that arrive
		// after the activity ends.
		showWaitingDialog();
		Observable.create(new Observable.OnSubscribe<GetRegResp>() {
			@Override
			public void call(Subscriber<? super GetRegResp> subscriber) {
				try {
					if (!subscriber.isUnsubscribed()) {
						GetRegResp resp = nioxApi.getReg(regId);
						subscriber.onNext(resp);
						subscriber.onCompleted();
					}
				} catch (Exception e) {
					if (!subscriber.isUnsubscribed()) {
						subscriber.onError(e);
					}
				}
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<GetRegResp>bindToLifecycle())
				.subscribe(new Subscriber<GetRegResp>() {
					@Override
					public void onCompleted() {
						hideWaitingDialog();
					}

					@Override
					public void onError(Throwable throwable) {
						hideWaitingDialog();
					}

					@Override
					public void onNext(GetRegResp getRegResp) {
						if(getRegResp!=null&&getRegResp.getHeader()!=null&&getRegResp.getHeader().getStatus()==0){
							refurbishUI(getRegResp);
						}
					}
				});
	}

	/**
	 * 刷新门诊预约详情页面
	 * @param getRegResp
	 */
	private void refurbishUI(GetRegResp getRegResp) {
		// Builds the fee breakdown: details A with fee 10 and B with fee 2 give "(A：¥10、B：¥2)". A
		// null list gives an empty string, and an empty list gives "()".
		final StringBuffer sb = new StringBuffer();
		List<RegFeeDetailDto> l = getRegResp.getRegFeeDetails();
		if (l != null) {
			sb.append("(");
			for (int i = 0; i < l.size(); i++) {
				RegFeeDetailDto d = l.get(i);
				sb.append(d.getName());
				sb.append("：¥");
				sb.append(d.getFee());
				if (i < l.size() - 1) {
					sb.append("、");
				}
			}
			sb.append(")");
		}

		tvStatus2.setText(sb.toString());
		try {
			boolean dialogIsDismiss = true;
			barCode = getRegResp.getBarCode();
			String payStatus = getRegResp.getOrderStatus();
			if (!TextUtils.isEmpty(getRegResp.getOrderStatusName())) {
				tvStatus.setText("("+getRegResp.getOrderStatusName()+")");
			}

			if (!TextUtils.isEmpty(payStatus)) {
				statusId = Integer.parseInt(payStatus);
				logUtil.d(FROM_TREATMENT, "in getReg(), statusId=" + statusId);
			}
			status = payStatus;

			patient = getRegResp.getPatientName();
			cardNo = getRegResp.getCardNo();

			location = getRegResp.getDeptLocation();

			// The hospital name comes from the application's static field, not from the response.
			hospName = NioxApplication.HOSPITAL_NAME;
			dept = getRegResp.getDeptName();
			dr = getRegResp.getDrName();

			medDate = getRegResp.getMedDate();
			medPointDate = getRegResp.getPointName();

			// A malformed out time throws ParseException. The outer catch then skips every later
			// step, including setBasicPageState and setPayState.
			if (!TextUtils.isEmpty(getRegResp.getOutTime())) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
				outTime = sdf.parse(getRegResp.getOutTime()).getTime();
			}

			// Runs once outTime is set; if the deadline has passed, it hides both buttons and
			// shows the expiry prompt.
			prompt();

			isNeedPay = getRegResp.getIsNeedPay();
			fee = getRegResp.getFee();
			sumFee = getRegResp.getSumFee();
			pubFee = getRegResp.getPubFee();
			disCount = getRegResp.getDiscount();
			hisReqNo = getRegResp.getRegNo();
            regStatus = getRegResp.getRegStatus();
			// initInternetHouse reads statusId and regStatus, so it must run after both are
			// assigned.
			initInternetHouse();

			// Overwrites the hospId that init took from the intent. A null or non-numeric value
			// throws, and the rest of the update is skipped.
			hospId = Integer.parseInt(getRegResp.getHospId());
			if (!TextUtils.isEmpty(getRegResp.getOrderId())) {
				orderId = Long.parseLong(getRegResp.getOrderId());
			}
			if (!TextUtils.isEmpty(getRegResp.getRegId()))
				regId = Long.parseLong(getRegResp.getRegId());

			// Fills the views from the fields assigned above, so it must come after them.
			setBasicPageState();

			if (!TextUtils.isEmpty(payStatus)) {
				if ("2".equals(payStatus) || "102".equals(payStatus) || "103".equals(payStatus) || "104".equals(payStatus)
						|| "105".equals(payStatus)) {

				}
			}
			// Only a response with a patient id reaches setPayState, so without one the avatar and
			// the cancel label are not updated.
			if (!TextUtils.isEmpty(getRegResp.getPatientId())) {
				patientId = Long.parseLong(getRegResp.getPatientId());
				serviceCode = getRegResp.getServiceCode();
				if (!TextUtils.isEmpty(serviceCode)) {
					isSupportNoPayShowItem = true;
				}

				// The status is read again here without an empty check, so a null value throws and
				// the outer catch skips setPayState.
				final String statusString = getRegResp.getOrderStatus();
				if (statusString.equals("102") || statusString.equals("103") || statusString.equals("104")
							|| statusString.equals("105")
							|| statusString.equals("13"))
				{
					logUtil.d(FROM_TREATMENT, statusString + " : statusString in callApi11111  "
							+ hospId);

					if (isNetApply || NXHospServiceCode.RECIPE_PAY.isSupport(hospId)
							|| NXHospServiceCode.RECIPE.isSupport(hospId)) {
						if (!isNetApply) {
							NXHospServiceCode.RECIPE_PAY.isSupport(hospId);
						}
						logUtil.d(FROM_TREATMENT, statusString + " : statusString in callApi");
						hideWaitingDialog();
						dialogIsDismiss = false;
					}
				}

				if (dialogIsDismiss) {
					hideWaitingDialog();
				}
				// Runs last, so its cancel-button choices for statuses 2 and 102 override the ones
				// setBasicPageState made.
				setPayState(getRegResp);
			}
		} catch (Exception e) {
			// Fields assigned before the exception keep their new values.
			logUtil.d(FROM_TREATMENT, "" + Arrays.toString(e.getStackTrace()));
		}
	}

	public void init() {
		try {

			// Runs on every onResume, so the recipe payment flag starts over before each fetch.
			isTreatmentCarPay = true;
			sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

			Intent intent = getIntent();

			if (intent != null) {
				hospId = intent.getIntExtra(HOSPID, -1);
				// "hospCompound" is the only source of area, because refurbishUI never sets it.
				area = intent.getStringExtra("hospCompound");
				// A missing "regId" extra leaves -1, and getReg is then called with -1.
				regId = intent.getLongExtra("regId", -1);
				callGetReg();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Created once together with the activity; setBasicPageState starts it at most once, and it
	 * cannot be restarted after it ends.
	 */
	Thread thread = new Thread() {
		@Override
		public void run() {
			// Counts down one second per loop and pushes the new value to the screen. Once
			// remainSeconds reaches 0 or onDestroy interrupts it the loop ends, and the thread stays
			// finished for the rest of the activity's life.
			while (remainSeconds > 0) {
				try {
					// Sleeping before the decrement means the first value shown comes from
					// setBasicPageState's direct call. After that the display drops by one each
					// second, for example from 125 s to 124 s, shown as minute 2 and second 4.
					sleep(1000);
					remainSeconds--;
					updateRemainTime();
					Log.e("remainSeconds", "" + remainSeconds);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	};

	private void updateRemainTime() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The UI runnable reads remainSeconds when it runs, not when it is posted.
				// Negative values clamp: -90 gives minute -1 and second -30, both set to 0, while
				// -30 gives minute 0 by truncation and second 0 after clamping.
				long minute = remainSeconds / 60;
				long second = remainSeconds % 60;
				String deadLineTime;
				if (minute < 0) {
					minute = 0;
				}
				if (second < 0) {
					second = 0;
				}

				deadLineTime = getResources().getString(R.string.pay_time_dead_line);

				// pay_time_dead_line takes two ints, minute then second, and is rendered as HTML.
				deadLineTime = String.format(deadLineTime, (int) minute, (int) second);
				try {
					tvPayTimeDeadLine.setText(Html.fromHtml(deadLineTime));
					// At 0:00 with unpaid status 0, the pay and cancel buttons and the deadline
					// are hidden and the expiry prompt is shown, which is the same end state
					// prompt() sets on a reload.
					if ((minute == 0) && (second == 0) && statusId == 0) {

						treatmentPay.setVisibility(View.GONE);
						cancel.setVisibility(View.GONE);
						tvPayTimeDeadLine.setVisibility(View.GONE);
						tvPayPrompt.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	// 设置挂号单详情状态
	@SuppressLint("SetTextI18n")
	public void setBasicPageState() {

		try {
			// A null or non-numeric status throws NumberFormatException, which is caught here, and
			// the status colour is left unchanged.
			final BillStatus billStatus = BillStatus.parseById(Integer.parseInt(status));
			if (billStatus != null && !TextUtils.isEmpty(billStatus.getName())) {
                // Statuses 102 to 105 are gray; otherwise the text is red only when the status
                // name equals the unpaid string.
                if (102 == billStatus.getId() || 103 == billStatus.getId()
						|| 104 == billStatus.getId()|| 105 == billStatus.getId()) {
					tvStatus.setTextColor(getResources().getColor(R.color.text_gray_color));
				} else {
					if (billStatus.getName().equals(getString(R.string.text_tv_unpaid)))
						tvStatus.setTextColor(getResources().getColor(R.color.b1_red_state_default));
					else
						tvStatus.setTextColor(getResources().getColor(R.color.text_gray_color));
				}

			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
        if(!TextUtils.isEmpty(hisReqNo)){
            tvSheetNo.setText(hisReqNo);
        }
        if(!TextUtils.isEmpty(patient)){
            tvPatient.setText(patient);
        }
		if(!TextUtils.isEmpty(location)){
            tvDepartLoc.setText(location);
        }
        if(!TextUtils.isEmpty(area)){
            // The area from the intent follows the hospital name when present; otherwise only the
            // name is shown.
            tvHospName.setText(hospName + " " + area);
        }else {
            tvHospName.setText(hospName);
        }
		if(!TextUtils.isEmpty(dept)){
            treatmentDepart.setText(dept);
        }
        if(!TextUtils.isEmpty(dr)){
            treatmentDoc.setText(dr);
        }else {
            treatmentDoc.setText(getResources().getString(R.string.dept_appointment));
        }
		// The visit date appears only when a point name exists: medDate reduced to yyyy-MM-dd,
		// followed by the point name. Any parse failure leaves the field empty.
		if (!TextUtils.isEmpty(medPointDate)) {
			format = new SimpleDateFormat("yyyy-MM-dd");
			try {
				Date medDateFrom = DateUtils.getInstance(this).getDateByYYYYMMDDHHMMSSString(medDate);
				String time = format.format(medDateFrom);
				tvMedDate.setText(time + " " + medPointDate);
			} catch (Exception e) {
				tvMedDate.setText("");
			}
		} else {
			tvMedDate.setText("");
		}

		if (!TextUtils.isEmpty(fee)) {
            SpannableString sStr = new SpannableString(fee);
            // The span covers all but the last three characters at the view's own text size, so
            // "12.50" spans "12" and leaves ".50"; fee needs at least three characters here.
            sStr.setSpan(new AbsoluteSizeSpan((int) (tvFee.getTextSize() * 1)), 0, fee.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置之前的文字大小
            tvFee.setText(sStr);
            // Amounts below 0.0001, such as "0.00", hide the pay button.
            if (Double.parseDouble(fee) < 0.0001) {
                treatmentPay.setVisibility(View.GONE);
            }
		}

		// Hidden by default; only the status 0 branch shows the deadline again.
		tvPayTimeDeadLine.setVisibility(View.GONE);
		if (statusId == 104|| statusId == 105||statusId==103) {

			cancel.setVisibility(View.GONE);
			treatmentPay.setVisibility(View.GONE);
			tvPayPrompt.setVisibility(View.GONE);

		} else if (statusId == 2||statusId==102) {
			cancel.setVisibility(View.VISIBLE);

			treatmentPay.setVisibility(View.GONE);
			tvPayPrompt.setVisibility(View.GONE);
		} else if (statusId == 0) {
			// If the expiry prompt is already showing, the pay button, the timer and the timestamp
			// at the end are all skipped.
			if (tvPayPrompt.getVisibility() == View.VISIBLE) {
				return;
			}
			treatmentPay.setVisibility(View.VISIBLE);
			treatmentPay.setText(getString(R.string.appointment_pay));
			cancel.setVisibility(View.VISIBLE);
			cancel.setText(getString(R.string.cancel));

			Date date = new Date();
			long downServerTime = date.getTime();

			// An outTime 900 s ahead gives 900, shown as 15:00. With no server out time, outTime
			// stays 0 and the value is hugely negative: the display clamps to 0:00, the expiry
			// branch hides the buttons, and the thread loop never runs.
			remainSeconds = (outTime - downServerTime) / 1000;
			tvPayTimeDeadLine.setVisibility(View.VISIBLE);

			updateRemainTime();

			// A restart would throw, so the flag lets only the first status 0 refresh start the
			// thread.
			if (!isTimerStart) {
				isTimerStart = true;
				thread.start();
			}

		} else if (statusId == 1||statusId==3||statusId==4||statusId==5
				||statusId==6||statusId==7||statusId==8||statusId==9
				||statusId==10||statusId==11||statusId==12) {
			treatmentPay.setVisibility(View.GONE);
			cancel.setVisibility(View.GONE);
			tvPayPrompt.setVisibility(View.GONE);
		}else if(statusId==13){
            tvPayPrompt.setVisibility(View.GONE);
        }
		// 记录当前时间
		DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		timeNow = df.format(new Date());
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

	}

	private void prompt() {
		Date date = new Date();
		long downServerTime = date.getTime();
		// outTime 0 means no deadline and leaves the views unchanged. This method never hides the
		// prompt, so once the deadline has passed the prompt stays up across reloads.
		if (outTime > 0 && (outTime - downServerTime) <= 0) {
			tvPayPrompt.setVisibility(View.VISIBLE);
			cancel.setVisibility(View.GONE);
			treatmentPay.setVisibility(View.GONE);
		}

	}

	public String getMedDateString(String MedDate) {
		// Builds the parser lazily when init has not yet created it.
		if (sdf == null) {
			sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
		}
		Date d;
		String s = null;

		try {

			d = sdf.parse(MedDate);
		} catch (ParseException e) {

			// An unparseable date returns null; otherwise the yyyyMMddHHmmss digits come back as
			// yyyy-MM-dd HH:mm:ss.
			return s;
		}
		s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(d);
		return s;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Page tracking uses the same page name string in onPause and onResume, so the start and
		// end events pair up.
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd(getString(R.string.nx_treatment_detail_activity));
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart(getString(R.string.nx_treatment_detail_activity));
		// Reloads the registration each time the activity returns to the front.
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Interrupting the sleeping countdown thread raises InterruptedException, and its run
		// method returns.
		thread.interrupt();
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		// Returns the same result code as the previous-page button.
		setResult(11);
		super.onBackPressed();
	}

	public void initInternetHouse() {
        if(statusId == 105){

        }else if("1".equals(regStatus)){

        }else if("2".equals(regStatus)){

		}
	}

	public static boolean IsToday(String day) throws ParseException {
		// 取当前时间
		Calendar pre = Calendar.getInstance();
		Date predate = new Date(System.currentTimeMillis());
		pre.setTime(predate);
		// 取给定时间
		Calendar cal = Calendar.getInstance();
		// A string that does not parse throws ParseException to the caller, and setPayState
		// catches it.
		Date date = getDateFormat().parse(day);
		cal.setTime(date);
		// Compares year and day-of-year in the default time zone, so only the calendar day counts
		// and the time of day is ignored.
		if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
			int diffDay = cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR);
			if (diffDay == 0) {
				return true;
			}
		}
		return false;
	}

	public static SimpleDateFormat getDateFormat() {
		// Each thread gets its own "yyyyMMddHHmmss" parser on its first call.
		if (null == DateLocal.get()) {
			DateLocal.set(new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA));
		}
		return DateLocal.get();
	}
}

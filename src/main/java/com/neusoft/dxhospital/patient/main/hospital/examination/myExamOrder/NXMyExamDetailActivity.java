/*
 * Shows one exam booking and lets the patient pay, cancel, request a refund or phone the
 * institute. Each onResume calls initView, which reads the ids from the intent and fetches the
 * booking on a new thread. A successful response is kept in mGetPhysicalResp, and initData fills
 * the views, derives the seconds left to pay from outTime and starts a one-second countdown thread
 * shared through remainSeconds. Pay opens the payment screen from the stored response. Cancel and
 * refund both call cancelPhysical, and the activity finishes when that succeeds. The phone icon
 * offers the institute number and then opens the dialer.
 */
package com.neusoft.dxhospital.patient.main.hospital.examination.myExamOrder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.neusoft.dxhospital.patient.ui.widget.ActionSheet;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.CancelPhysicalResp;
import com.telralor.api1.tf.resp.GetPhysicalResp;
import com.telralor.logic.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NXMyExamDetailActivity extends NXBaseActivity implements
		View.OnClickListener, ActionSheet.MenuItemClickListener {

	private final static String TAG = "NXMyExamDetailActivity";
	private static LogUtils logUtils = LogUtils.getLog();

	@ViewInject(R.id.img_header)
	private ImageView img_header;
	@ViewInject(R.id.tv_name)
	private TextView tv_name;
	@ViewInject(R.id.tv_exam_name)
	private TextView tv_exam_name;
	@ViewInject(R.id.tv_exam_group)
	private TextView tv_exam_group;
	@ViewInject(R.id.tv_exam_time)
	private TextView tv_exam_time;
	@ViewInject(R.id.tv_exam_state)
	private TextView tv_exam_state;
	@ViewInject(R.id.tv_exam_yhfee)
	private TextView tv_exam_yhfee;
	@ViewInject(R.id.tv_exam_payfee)
	private TextView tv_exam_payfee;
	@ViewInject(R.id.btn_cancel)
	private Button btn_cancel;
	@ViewInject(R.id.btn_cancel_order)
	private Button btn_cancel_order;
	@ViewInject(R.id.btn_pay)
	private Button btn_pay;
	@ViewInject(R.id.layout_previous)
	private LinearLayout layout_previous;
	@ViewInject(R.id.tv_pay_time_dead_line)
	private TextView tvPayTimeDeadLine;
	@ViewInject(R.id.call_exam)
	private ImageView callExamImg;
	@ViewInject(R.id.outline_shuoming)
	private TextView outline_shuoming;

	private BitmapUtils bitmapUtils;
	private long physicalId;
	private int gender;
	private GetPhysicalResp mGetPhysicalResp;
	private long orderId;
	private String patientHead;
	private Context mContext;
	/**
	 * Payment deadline in epoch milliseconds; stays 0 when the server sends none or the value
	 * fails to parse.
	 */
	private long outTime;
	/**
	 * Written by the countdown thread and read by the UI runnable in updateRemainTime.
	 */
	private long remainSeconds;
	private String phone;
	private NXCancelReasonDialog mDialog = null;

	/** 是否已经开启线程 */
	private boolean isTimerStart = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nxmy_exam_detail);
		ViewUtils.inject(this);
		mContext = this;
	}

	/**
	 * Called from onResume, so returning from payment rereads the extras and refetches the
	 * booking; missing extras default to 0.
	 */
	public void initView() {
		bitmapUtils = new BitmapUtils(this);
		btn_pay.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
		btn_cancel_order.setOnClickListener(this);
		physicalId = getIntent().getLongExtra("physicalId", 0);
		gender = getIntent().getIntExtra("gender", 0);
		orderId = getIntent().getLongExtra("orderId", 0);
		getPhysicalApi();
	}

	private void initData(GetPhysicalResp physical) {
		phone=physical.getInstituteTelePhone();
		// The server's order id replaces the one taken from the intent.
		orderId = physical.getOrderId();
		if (!TextUtils.isEmpty(physical.getOutTime())) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss",
					Locale.CHINA);
			try {
				outTime = sdf.parse(physical.getOutTime()).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		Date date = new Date();
		long downServerTime = date.getTime();
		// Integer division truncates; with 90500 ms left this gives 90. The value is negative when
		// the deadline has passed or outTime is 0.
		remainSeconds = (outTime - downServerTime) / 1000;
		// Shown here unconditionally; the status branches below may hide it again.
		tvPayTimeDeadLine.setVisibility(View.VISIBLE);
		updateRemainTime();
		if (!isTimerStart) {
			isTimerStart = true;
			// The thread's loop ends at once if remainSeconds is not positive.
			thread.start();
		}
		// 加载头像信息
		if (!TextUtils.isEmpty(physical.getPatientHead())) {// 取服务器数据
			loadImage(physical.getPatientHead(), img_header, gender);
			logUtils.d(TAG, physical.getPatientHead() + " : getPatientHead: "
					+ gender);

		} else {
			// Gender 0 gets the female placeholder and any other value gets the male one, the same
			// rule loadImage uses on failure.
			if (gender == 0) {
				img_header.setBackgroundResource(R.drawable.pic_female_me);
			} else {
				img_header.setBackgroundResource(R.drawable.pic_male_me);
			}

		}
		tv_name.setText(physical.getPatientName());
		tv_exam_name.setText(physical.getPackageName());
		tv_exam_time.setText(physical.getTimeAppointed());
		tv_exam_state.setText(physical.getBillStatusName() + "");// 显示gettresp中的billstatusname

		tv_exam_payfee.setText("¥ " + physical.getFee());

		// The text colour follows the status name: warning for unpaid; primary for processing,
		// paid or refund processing; gray for anything else.
		if ("未支付".equals(physical.getBillStatusName())) {
			tv_exam_state.setTextColor(getResources().getColor(
					R.color.text_warning_color));
		} else if ("支付处理中".equals(physical.getBillStatusName())
				|| "已支付".equals(physical.getBillStatusName())
				|| "退费处理中".equals(physical.getBillStatusName())) {
			tv_exam_state.setTextColor(getResources().getColor(
					R.color.primary_color));
		} else {
			tv_exam_state.setTextColor(getResources().getColor(
					R.color.text_gray_color));

		}

		if (physical.getConfirmStatus() == 0) {// 未结账状态
			// 只有未支付状态的订单才显示支付与取消按钮
			outline_shuoming.setVisibility(View.GONE);
			// Pay and cancel appear only for an unpaid booking whose deadline has not passed.
			// Processing or paid bookings get the refund button instead.
			if ("未支付".equals(physical.getBillStatusName()) && remainSeconds > 0) {
				btn_pay.setVisibility(View.VISIBLE);
				btn_cancel.setVisibility(View.VISIBLE);
				btn_cancel_order.setVisibility(View.GONE);
				tvPayTimeDeadLine.setVisibility(View.VISIBLE);
			} else if ("支付处理中".equals(physical.getBillStatusName())
					|| "已支付".equals(physical.getBillStatusName())) {
				btn_pay.setVisibility(View.GONE);
				btn_cancel.setVisibility(View.GONE);
				btn_cancel_order.setVisibility(View.VISIBLE);
				tvPayTimeDeadLine.setVisibility(View.GONE);
			} else {
				btn_pay.setVisibility(View.GONE);
				btn_cancel.setVisibility(View.GONE);
				btn_cancel_order.setVisibility(View.GONE);
				tvPayTimeDeadLine.setVisibility(View.GONE);
			}
		} else {
			// A non-zero confirmStatus hides every action button and shows the explanatory note
			// instead.
			btn_pay.setVisibility(View.GONE);
			btn_cancel.setVisibility(View.GONE);
			btn_cancel_order.setVisibility(View.GONE);
			outline_shuoming.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 查询单个体检订单
	 */
	private void getPhysicalApi() {

		// The waiting dialog is hidden in onNext, onCompleted and onError, so any outcome removes
		// it.
		showWaitingDialog();
		Observable.create(new Observable.OnSubscribe<GetPhysicalResp>() {

			@Override
			public void call(Subscriber<? super GetPhysicalResp> subscriber) {
				try {
					// A blocking call on the new thread. Only status-0 responses are emitted;
					// errors and exceptions just complete, leaving the views unchanged.
					GetPhysicalResp response = nioxApi
							.getPhysical(physicalId);
					if (response != null && response.getHeader() != null
							&& response.getHeader().getStatus() == 0) {
						if (!subscriber.isUnsubscribed())
							subscriber.onNext(response);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (!subscriber.isUnsubscribed())
					subscriber.onCompleted();
			}
		}).subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<GetPhysicalResp>() {

					@Override
					public void onCompleted() {
						hideWaitingDialog();
					}

					@Override
					public void onError(Throwable e) {
						hideWaitingDialog();
					}

					@Override
					public void onNext(GetPhysicalResp response) {
						hideWaitingDialog();
						if (response != null) {
							RespHeader header = response.getHeader();
							if (header != null) {
								int status = header.getStatus();
								if (status == 0) {
									mGetPhysicalResp = response;
									initData(response);
								}
							}
						}
					}

				});
	}

	/**
	 * 取消体检预约订单
	 */
	private void canclePhysicalApi(final String reason) {
		showWaitingDialog();
		Observable.create(new Observable.OnSubscribe<CancelPhysicalResp>() {

			@Override
			public void call(Subscriber<? super CancelPhysicalResp> subscriber) {
				try {
					// Uses orderId from the latest initData, or the intent value if no fetch has
					// succeeded yet.
					CancelPhysicalResp response = nioxApi.cancelPhysical(
							orderId, reason);
					if (response != null && response.getHeader() != null
							&& response.getHeader().getStatus() == 0) {
						if (!subscriber.isUnsubscribed())
							subscriber.onNext(response);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (!subscriber.isUnsubscribed())
					subscriber.onCompleted();
			}
		}).subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<CancelPhysicalResp>() {

					@Override
					public void onCompleted() {
						hideWaitingDialog();
					}

					@Override
					public void onError(Throwable e) {
						hideWaitingDialog();
					}

					@Override
					public void onNext(CancelPhysicalResp response) {
						hideWaitingDialog();
						if (response != null) {
							RespHeader header = response.getHeader();
							if (header != null) {
								int status = header.getStatus();
								if (status == 0) {
									// Success closes the screen; a failure leaves it open with no
									// message.
									finish();
								}
							}
						}
					}

				});
	}

	/**
	 * @Description 加载头像方法（圆形）
	 * @param url
	 * @param img
	 * @param gender
	 */
	public void loadImage(String url, final ImageView img, final int gender) {

		// Loads asynchronously. A loaded bitmap is cropped round and set as the background, and a
		// failure falls back to the gender placeholder.
		bitmapUtils.display(img, url,
				new BitmapLoadCallBack<ImageView>() {

					@Override
					public void onLoadCompleted(ImageView img, String arg1,
							Bitmap bitmap, BitmapDisplayConfig arg3,
							BitmapLoadFrom arg4) {
						BitmapDrawable bd = new BitmapDrawable(
								NXBitmapUtils.toRoundBitmap(bitmap));
						img.setBackgroundDrawable(bd);

					}

					@Override
					public void onLoadFailed(ImageView img, String arg1,
							Drawable arg2) {
						if (gender == 0) {
							img.setBackgroundResource(R.drawable.pic_female_me);
						} else {
							img.setBackgroundResource(R.drawable.pic_male_me);

						}

					}

				});
	}

	@Override
	@OnClick({ R.id.layout_previous, R.id.btn_cancel, R.id.btn_pay,
			R.id.call_exam, R.id.btn_cancel_order })
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.layout_previous:
			onBackPressed();
			break;
		case R.id.btn_cancel:// 取消订单
			// The pre-payment cancel asks for confirmation and sends an empty reason.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.cancel_confirm);
			builder.setPositiveButton(R.string.confirm,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// 取消体检预约订单API
							canclePhysicalApi("");
						}
					}).setNegativeButton(R.string.cancel,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.show();
			break;
		case R.id.btn_pay:// 支付
			goToPayExam();
			break;
		case R.id.call_exam:
			showActionSheet(phone);
			break;
		case R.id.btn_cancel_order:// 退费（取消订单）
			// A new dialog is built on each tap and kept in mDialog so the listener can dismiss
			// it. appear(false) leaves only the close area to back out.
			mDialog = new NXCancelReasonDialog(NXMyExamDetailActivity.this);
			mDialog.setOnConfirmListener(new NXCancelReasonDialog.OnConfirmListener() {

				@Override
				public void onItemClicked(String reason) {
					// The dialog already rejects blank trimmed text, so this mainly guards an
					// empty string.
					if (TextUtils.isEmpty(reason)) {
						Toast.makeText(NXMyExamDetailActivity.this,
								getString(R.string.input_cancel_reason),
								Toast.LENGTH_SHORT).show();
					} else {
						canclePhysicalApi(reason);
						// The dialog closes as soon as the request starts, before its result is
						// known.
						mDialog.disappear();
					}
				}
			});
			mDialog.appear(false);
			break;

		}

	}

	private void showActionSheet(String phone) {
		// The theme is set before the ActionSheet is built so the sheet picks up its styles.
		setTheme(R.style.ActionSheet);
		ActionSheet menuView = new ActionSheet(this);
		menuView.setCancelButtonTitle(getString(R.string.cancle));// before add
		// items
		menuView.addItems(phone);
		menuView.setItemClickListener(this);
		menuView.setCancelableOnTouchMenuOutside(true);
		menuView.showMenu();
	}

	/**
	 * 去支付订单
	 */
	private void goToPayExam() {
		// Does nothing until a fetch has succeeded.
		if (mGetPhysicalResp != null) {
			Date remainDate = DateUtils.getInstance(mContext)
					.getDateByYYYYMMDDHHMMSSString(mGetPhysicalResp.getOutTime());
			Intent intent = new Intent(mContext, WXPayEntryActivity.class);
			intent.putExtra("patientName", mGetPhysicalResp.getPatientName());
			intent.putExtra("patientId", mGetPhysicalResp.getPatientId());
			intent.putExtra("outTime", remainDate.getTime());
			intent.putExtra("totalFee", mGetPhysicalResp.getFee());
			// The order id is sent as a string; the remaining extras are passed unchanged.
			intent.putExtra("orderId", mGetPhysicalResp.getOrderId() + "");
			intent.putExtra("hospId", NioxApplication.HOSPITAL_ID);
			intent.putExtra("payType", 10);
			intent.putExtra("appointment_confirm", 1);
			// There is no result handler; the refetch in onResume refreshes the status after
			// returning.
			startActivityForResult(intent, 0);
		}
	}

	/**
	 * Counts remainSeconds down once per second and pushes each value to the UI. Starting at 2, it
	 * sleeps and sets 1, sleeps and sets 0, then exits.
	 */
	Thread thread = new Thread() {
		@Override
		public void run() {
			while (remainSeconds > 0) {
				try {
					sleep(1000);
					// The decrement only happens after a full sleep; an interrupt skips it and the
					// loop retries.
					remainSeconds--;
					updateRemainTime();
					Log.e("remainSeconds", remainSeconds + "");
				} catch (InterruptedException e) {

					e.printStackTrace();
				}

			}
		}
	};

	private void updateRemainTime() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// 125 seconds gives 2 minutes 5 seconds. Negative parts are clamped to 0 so an
				// expired deadline shows zero and triggers the hiding below.
				long minute = remainSeconds / 60;
				long second = remainSeconds % 60;
				if (minute < 0) {
					minute = 0;
				}
				if (second < 0) {
					second = 0;
				}
				String tipStr = getResources().getString(
						R.string.pay_time_dead_line);
				// The resource string is expected to take two integer placeholders and may contain
				// markup, which Html.fromHtml renders.
				String deadLineTime = String.format(tipStr, (int) minute,
						(int) second);
				try {
					tvPayTimeDeadLine.setText(Html.fromHtml(deadLineTime));
					// Once the countdown reaches zero, the pay and cancel actions and the deadline
					// text are hidden.
					if (minute == 0 && second == 0) {
						btn_pay.setVisibility(View.GONE);
						btn_cancel.setVisibility(View.GONE);
						tvPayTimeDeadLine.setVisibility(View.GONE);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page tracking starts here and ends in onPause.
		MobclickAgent.onResume(this);
		MobclickAgent
				.onPageStart(getString(R.string.nx_my_exam_detail_activity));
		initView();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd(getString(R.string.nx_my_exam_detail_activity));
	}

	@Override
	public void onItemClick(ActionSheet actionSheet, int itemPosition) {
		// itemPosition is ignored because the sheet lists only the phone number. An empty number
		// shows nothing.
		final String pString = phone;
		if (!TextUtils.isEmpty(pString)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setNegativeButton(getString(R.string.cancel),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
					.setPositiveButton(getString(R.string.certify),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// ACTION_DIAL opens the dialer with the number filled in; it
									// does not place the call.
									Intent phoneIntent = new Intent(
											"android.intent.action.DIAL", Uri
													.parse("tel:" + pString));
									startActivity(phoneIntent);
								}
							}).setTitle(getString(R.string.custom_tel_tip))
					.setMessage(pString).show();
		}
	}

}

/*
 * Runs an ICBC payment from an Android activity. onCreate reads order and patient fields from the
 * launching intent, hands that intent to the ICBC SDK so results reach this activity, then builds
 * a PayReq from the backend's JSON payInfo and sends it. The SDK calls back onResp or onErr, also
 * for intents arriving through onNewIntent, and each outcome maps to success, failure or cancel.
 * Success forwards the stored fields to NXPaySuccessActivity and closes. Failure opens the same
 * screen with status 1, and cancel shows a toast and closes.
 */
package com.neusoft.pzhzxyy.patient.icbcPay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.icbc.paysdk.ICBCAPI;
import com.icbc.paysdk.IPayEventHandler;
import com.icbc.paysdk.model.PayReq;
import com.icbc.paysdk.model.PayResp;
import com.icbc.paysdk.model.ReqErr;
import com.neusoft.dxhospital.patient.main.hospital.reservation.model.ProjectItemDto;
import com.neusoft.dxhospital.patient.main.pay.NXPaySuccessActivity;
import com.neusoft.pzhzxyy.patient.R;

import java.util.ArrayList;

import neusoft.baselib.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

// 支付成功后返回页面
public class PayResultHandler extends Activity implements IPayEventHandler {

	private String payInfo; // 后台生成的参数
	private int payType; // 支付方式(支付类型：0：门诊缴费；1：挂号预约；2：HIS预约；3：预入院；4：住院预缴；6：院中商城；7：住院结算；8：锁号预约支付；9：体检支付)
	private int payStatus = 0; // 交易成功与否的标志(0：成功，1：失败)
	private String barCode; // 处方条形码
	/**
	 * Kept as a long because it is read with getLongExtra and forwarded as a long; an int extra
	 * under this key would read as the default 0.
	 */
	private long isSupportStIns = 0; // 是否支持医保 0:不支持 1:支持
	// 挂号明细
	private String regId = "";
	private String patientId = "";// 住院登记号
	private String pId = "";
	private String patientName;
	/**
	 * Filled from the same patientId extra as patientId; only the payType 1 branch of the success
	 * screen sends it.
	 */
	private String patientIdTmp;
	private String hospArea;
	private String deptName;
	private String docName;
	private String pointDate;
	private String startTime;
	private String totalFee;

	private Context mContext;
	TextView result_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result_handler_layout);
		result_text = (TextView) findViewById(R.id.pay_result);
		mContext = this;
		// Must run before handleIntent and goToICBCPay, since a callback or the request reads
		// payInfo and the other fields set here.
		initIntent();				
		// 通过handleIntent接收工行返回结果
		ICBCAPI.getInstance().handleIntent(getIntent(), this);
		
		goToICBCPay();
	}

	private void initIntent() {

		// Any missing extra leaves its String field null and its numeric field 0, replacing the ""
		// defaults of regId, patientId and pId.
		Intent intent = getIntent();

		// 后台生成的参数
		payInfo = intent.getStringExtra("payInfo");
		// 缴费类型(支付类型：0：门诊缴费；1：挂号预约；2：HIS预约；3：预入院；4：住院预缴；6：院中商城；7：住院结算；8：锁号预约支付；9：体检支付)
		payType = intent.getIntExtra("payType", 0);
		// 交易结果标志(0：成功，1：失败，2：取消支付)
		payStatus = intent.getIntExtra("payStatus", 0);
		// 处方条形码
		barCode = intent.getStringExtra("barCode");
		// 是否支持医保 0:不支持 1:支持
		isSupportStIns = intent.getLongExtra("isSupportStIns", 0);
		// 挂号id
		regId = intent.getStringExtra("regId");
		// 住院登记号
		patientId = intent.getStringExtra("patientId");
		pId = intent.getStringExtra("pId");
		patientName = intent.getStringExtra("patientName");
		patientIdTmp = intent.getStringExtra("patientId");
		hospArea = intent.getStringExtra("hospArea");
		deptName = intent.getStringExtra("deptName");
		docName = intent.getStringExtra("docName");
		pointDate = intent.getStringExtra("pointDate");
		startTime = intent.getStringExtra("startTime");
		totalFee = intent.getStringExtra("totalFee");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the newest intent, which the success screen later reads for
		// ProjectItemDtos.
		setIntent(intent);
		// Lets the SDK deliver the result carried by this intent to onResp or onErr.
		ICBCAPI.getInstance().handleIntent(intent, this);
	}

	private void goToICBCPay() {
		JSONObject json = null;
		PayReq req = new PayReq();
		try {
			// Malformed JSON or any of the five keys missing makes this throw JSONException, so
			// the activity shows a toast and ends before anything is sent.
			json = new JSONObject(payInfo);
			req.setInterfaceName(json.getString("interfaceName"));
			req.setInterfaceVersion(json.getString("interfaceVersion"));
			req.setTranData(json.getString("tranData"));
			req.setMerCert(json.getString("merCert"));
			req.setMerSignMsg(json.getString("merSignMsg"));

		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showToast(getApplicationContext(), "获取订单信息失败");
			finish();
			return;
		}
		if (null != json) {
			try {
				// Exceptions from the SDK call are only printed; the activity stays open.
				ICBCAPI.getInstance().sendReq(mContext, req);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				Log.d("PAY_GET", "返回错误" + json.getString("retmsg"));
				Toast.makeText(mContext,
						getString(R.string.back_error) + json.getString("retmsg"), Toast.LENGTH_SHORT)
						.show();
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void onErr(ReqErr err) {
		err.getErrorType();

		// Every request error counts as a failed payment, whatever its type.
		payResultAction(PayResultActionType.PAY_FAIL);
	}

	@Override
	public void onResp(PayResp resp) {
		// "1" maps to success, "4" to cancel, anything else to failure; calling equals on the
		// literal keeps a null tranCode from throwing, so it becomes PAY_FAIL.
		String tranCode = resp.getTranCode();

		if ("1".equals(tranCode)) { // 支付成功
			payResultAction(PayResultActionType.PAY_SUCCESS);

		} else if ("4".equals(tranCode)) { // 已取消支付
			payResultAction(PayResultActionType.PAY_CANCEL);
		} else {
			payResultAction(PayResultActionType.PAY_FAIL);
		}
	}

	private void payResultAction(int actionType) {
		switch (actionType) {
		// Result code 6 is set before the success screen opens and this activity finishes, so a
		// caller waiting for a result gets 6.
		case PayResultActionType.PAY_SUCCESS:
			// 显示支付成功页面
			setResult(6);
			showPayResultSuccessDialog();
			finish();
			break;
		case PayResultActionType.PAY_FAIL:
			// Failure does not finish this activity; it opens the result screen with status 1 on
			// top.
			showPayResultCancelOrFailedDialog(1);// 未支付
			break;
		case PayResultActionType.PAY_CANCEL:
			// Cancel only toasts the string and finishes; an empty string would leave the activity
			// open.
			showPayResultCancelFailedDialog(getResources().getString(
					R.string.pay_cancel)); // 已取消支付
			break;
		default:
			break;
		}
	}

	/**
	 * Action codes for payResultAction, to which onResp and onErr map the SDK outcomes.
	 */
	private final class PayResultActionType {
		/**
		 * 支付成功
		 */
		public static final int PAY_SUCCESS = 0;
		/**
		 * 支付失败
		 */
		public static final int PAY_FAIL = 1;
		/**
		 * 取消支付
		 */
		public static final int PAY_CANCEL = 2;
	}

	/**
	 * Opens NXPaySuccessActivity with payStatus 0, passing payType as isPayFrom along with the
	 * stored order fields, then finishes this activity.
	 */
	void showPayResultSuccessDialog() {
		Intent intent = new Intent(mContext, NXPaySuccessActivity.class);
		intent.putExtra("regId", regId);
		intent.putExtra("isSupportStIns", isSupportStIns);
		intent.putExtra("patientId", patientId);
		intent.putExtra("isPayFrom", payType);
		intent.putExtra("barCode", barCode);
		intent.putExtra("payStatus", 0);
		// The cast checks only that the extra is an ArrayList, since generic types are erased; a
		// Serializable of another class would throw ClassCastException here.
		if (getIntent().getSerializableExtra("ProjectItemDtos") != null) {
			intent.putStringArrayListExtra(
					"ProjectItemDtos",
					(ArrayList<String>) getIntent().getSerializableExtra(
							"ProjectItemDtos"));
		}

		// For payType 1 the appointment details are added, and patientId is put again from
		// patientIdTmp, which holds the same extra.
		if (payType == 1) {
			intent.putExtra("patientName", patientName);
			intent.putExtra("patientId", patientIdTmp);
			intent.putExtra("hospArea", hospArea);
			intent.putExtra("deptName", deptName);
			intent.putExtra("docName", docName);
			intent.putExtra("pointDate", pointDate);
			intent.putExtra("startTime", startTime);
			intent.putExtra("totalFee", totalFee);
			intent.putExtra("pId", pId);

		}
		// For payType 13 the list is put again as a Serializable extra, replacing the string-list
		// copy put above under the same key.
		if (payType==13) {
			ArrayList<ProjectItemDto> orderDatas = (ArrayList<ProjectItemDto>) getIntent()
					.getSerializableExtra("ProjectItemDtos");// 检验检查列表
			if (orderDatas != null) {
				intent.putExtra("ProjectItemDtos", orderDatas);
			}
		}
		startActivityForResult(intent, 0);
		finish();
	}

	void showPayResultCancelFailedDialog(String titleStr) {
		if (!TextUtils.isEmpty(titleStr)) {
			Toast.makeText(mContext, titleStr, Toast.LENGTH_SHORT)
					.show();
			finish();
		}
	}

	/**
	 * The parameter shadows the payStatus field, so the value passed in (1 from payResultAction)
	 * is what the screen receives.
	 */
	void showPayResultCancelOrFailedDialog(int payStatus) {
		Intent intent = new Intent(mContext, NXPaySuccessActivity.class);
		intent.putExtra("isPayFrom", payType);
		intent.putExtra("payStatus", payStatus);
		startActivity(intent);
	}

}

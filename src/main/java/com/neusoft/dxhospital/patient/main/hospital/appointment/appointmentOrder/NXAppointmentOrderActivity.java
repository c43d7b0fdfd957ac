/*
 * Confirms a booked appointment slot and hands it off to payment. Slot, doctor, department and fee
 * details arrive as intent extras and are read in init(). The current patient comes from the
 * patient-list request, matched against the patient id saved in preferences. The online-pay button
 * passes through payAction(), which sends the user to complete missing card or ID data first, and
 * only then calls callRegPointApi(). The registration result then leads to a success dialog for a
 * zero fee, to WXPayEntryActivity for a positive fee, or to an unpaid-order or failure dialog.
 * Background requests use TaskScheduler, and their callbacks push UI updates through
 * runOnUiThread.
 */
package com.neusoft.dxhospital.patient.main.hospital.appointment.appointmentOrder;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding.view.RxView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LA;
import com.neusoft.dxhospital.patient.main.hospital.NXHospServiceCode;
import com.neusoft.dxhospital.patient.main.models.NXHospital;
import com.neusoft.dxhospital.patient.main.treatment.NXCodeShowPicDialog;
import com.neusoft.dxhospital.patient.main.treatment.selectpatient.NXSelectPatientActivity;
import com.neusoft.dxhospital.patient.main.treatment.treatmentdetail.NXTreatmentDetailActivity;
import com.neusoft.dxhospital.patient.main.user.myappointment.NXMyAppointmentActivity;
import com.neusoft.dxhospital.patient.main.user.register.NXAddPatientActivity;
import com.neusoft.dxhospital.patient.ui.widget.WheelView;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.neusoft.dxhospital.patient.utils.NXCalendarUtils;
import com.neusoft.dxhospital.patient.utils.NXDbUtility;
import com.neusoft.dxhospital.patient.utils.NXPatientHedaImageUtils;
import com.neusoft.dxhospital.patient.utils.NXShowFeeUtils;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetNoticeResp;
import com.telralor.api1.tf.resp.GetPatientsResp;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.api1.tf.resp.RegFeeDetailDto;
import com.telralor.api1.tf.resp.RegPointResp;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.JPushUtil;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 预约确认页面
 * 
 */

public class NXAppointmentOrderActivity extends NXBaseActivity implements NXBaseActivity.NXBindSuccessListener {
	
	/**
	 * Shared logger for the class; every debug and error line here is tagged with TAG.
	 */
	private static LogUtils logUtil = LogUtils.getLog();
	public static final String TAG = "NXAppointmentOrderActivity";
	
	/**
	 * Static handle to the most recently created instance, set in onCreate, so other code can
	 * reach the live confirmation screen.
	 */
	public static NXAppointmentOrderActivity nxAppoitmentOrderActivity;
	
	private static final String ISCHILD = "1";
	/**
	 * Request code shared by the payment screen (toPayAction) and the treatment-detail screen; any
	 * result coming back with it makes this screen set RESULT_OK and finish.
	 */
	private static final int REQUEST_CODE_TREATMENT = 4096;
	/**
	 * Window in milliseconds for throttleFirst in initRxClick: a second tap on the pay button
	 * inside 500 ms of the first is dropped.
	 */
	private static final int THROTTLE_TIME = 500;
	
	// 是否通过网上预约入口进入?
	private static final String KEY_ISNETAPPOINT = "isNetAppoint";
	/**
	 * Copied from the intent in init() and forwarded unchanged to the payment screen under the
	 * same key.
	 */
	private boolean isNetAppoint = false;

	//自定义粒度  00   15   30   45  
	private String[] timePointMinutes = new String[]{"00","15","30","45"};
	/**
	 * Hour labels for the hour wheel in showSelectVisitTimeDialog; the wheel only gets an adapter
	 * while this array is non-null.
	 */
	private String[] timePointHours;
	/**
	 * A yyyyMMddHHmmss string: characters 8–10 are the hour and 10–12 the minute, which is how the
	 * wheel listeners read and rebuild it.
	 */
	private String selectedTime;

    @ViewInject(R.id.img_header)
    private ImageView imgHeader;

    @ViewInject(R.id.tv_doc_name)
    private TextView tvDocName;

    @ViewInject(R.id.tv_compound_name)
    private TextView tvCompoundName;

    @ViewInject(R.id.tv_dept_name)
    private TextView tvDeptName;

    @ViewInject(R.id.tv_appointment_date)
    private TextView tvAppointmentDate;

    @ViewInject(R.id.tv_appointment_week)
    private TextView tvAppointmentWeek;

    @ViewInject(R.id.tv_patient_name)
    private TextView tvPatientName;

    @ViewInject(R.id.tv_card_no)
    private TextView tvCardNo;

    @ViewInject(R.id.img_select_visit_time_arrow)
    private ImageView imgSelectVisitTimeArrow;

    @ViewInject(R.id.tv_appointment_time)
    private TextView tvAppointmentTime;

    @ViewInject(R.id.total_fee_txt)
    private TextView totalFeeTxt;
    @ViewInject(R.id.fee_txt_title)
    private TextView  fee_txt_title;
	@ViewInject(R.id.fee_txt_fh)
	private TextView fee_txt_fh;
	
	@ViewInject(R.id.fee_detil_txt)
	private TextView feeDetilTxt;
	private LA<RegFeeDetailDto> la;

    @ViewInject(R.id.tv_total_fee)
    private TextView tvTotalFee;

    @ViewInject(R.id.tv_online_pay)
    private TextView tvOnlinePay;



    @ViewInject(R.id.ll_read)
    private LinearLayout llRead;



    @ViewInject(R.id.img_notice)
    private ImageView imgNotice;

    @ViewInject(R.id.tv_pay)
	private Button tvPay;

    @ViewInject(R.id.ll_compound_name)
    private LinearLayout llCompoundName;

	@ViewInject(R.id.rl_visit_time)
	private RelativeLayout rlVisitTime;

	/**
	 * When true, the failure dialog offers only "change doctor" and no "change time" button.
	 */
	private boolean isFromDocMainPage;
	private String totalFee;
	private String pointName;
	private String pointType;
	private String deptName;
	private String docName;
	private String docId;
	private String pointDate;
	private String startTime;
	private String endTime;
	private String hospId;
	private long deptId;
	private String regLevelId;
	private String regLevelName;
	private String targetType;
	private String pointId;
	private String compound;
	private String timeStr;
	private String patientName;
	/**
	 * Id of the selected patient, kept in sync with the preference store by callQueryPatientsApi;
	 * regPoint() parses it as a long.
	 */
	private String patientId;
	private String cardNo;
	/**
	 * Holds the patient's card number and is sent to the payment screen under the extra name
	 * "patientId".
	 */
	private String cardNoStr;
	private String hospName;
	/**
	 * Preferred over cardNo by showBarCode; cardNo is used only when this is empty.
	 */
	private String barCode;
	/**
	 * Set by the notice request; showNoticeAlertDialog shows nothing while it is empty.
	 */
	private String noticeContent;
	/**
	 * Stays null until a patient list with a matching id arrives; while it is null, payAction
	 * opens the add-patient screen instead of registering.
	 */
	private PatientDto selectedPatientDto = null;
	
	private boolean noIdRegister = false;
	public static final String  NO_ID_REGISTER =  "no_id_register";

	/**
	 * Normalised yyyyMMddHHmmss visit time sent to regPoint(); only setVisitTime writes it.
	 */
	private String visitTime;
	
	DateUtils dateUtils;
	


	@OnClick({
		R.id.layout_previous, 
		R.id.img_notice, 
		R.id.tv_bar_code, 
		R.id.rl_change_member, 
		R.id.ll_read, 
		R.id.tv_notice, 
		R.id.rl_visit_time})
	public void OnClickListener(View v) {
		// Any exception from a click handler is printed and swallowed, so a failing dialog or
		// navigation never closes the screen.
		try {
			int id = v.getId();
			switch (id) {
			case R.id.layout_previous:
				// 返回上一页
				onBackPressed();
				break;
			case R.id.img_notice:
				// 显示告知
				showNoticeAlertDialog();
				break;
			case R.id.tv_bar_code:
				// 显示条码
				showBarCode();
				break;
			case R.id.rl_change_member:
				// 切换就诊人
				toSelectPatientAction();
				break;
			case R.id.ll_read:
				// Toggles the "read and agree" mark; setButtonText refuses to pay while it is
				// unselected.
				llRead.setSelected(!llRead.isSelected());
				break;
			case R.id.tv_notice:
				// 显示告知
				showNoticeAlertDialog();
				break;
			default:
				break;
		    }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appointment_order);
		ViewUtils.inject(this);
		
		// Registers this instance as the static handle and as the bind-success listener, so
		// onSuccessfull can refresh the patient list.
		nxAppoitmentOrderActivity = this;
		setNXBindSuccessListener(this);
		
		// The agreement box starts checked, so payment works unless the user unticks it.
		llRead.setSelected(true);
		// Builds the fee breakdown text from the optional serializable "list" extra; a missing or
		// empty list hides the breakdown view.
		List<RegFeeDetailDto> list2= (List<RegFeeDetailDto>) getIntent().getSerializableExtra("list");
		if(list2!=null&&list2.size()>0){
			// Each entry appends "name:¥fee、". For items A at 1.00 and B at 5.00 the loop gives
			// "(A:¥1.00、B:¥5.00、", and the next lines trim the final separator and close the
			// bracket to give "(A:¥1.00、B:¥5.00)".
			String str="(";
			for (RegFeeDetailDto mRegFeeDetailDto:list2){
				str=str+mRegFeeDetailDto.getName()+":\u00a5"+mRegFeeDetailDto.getFee()+"、";
			}
			str=str.substring(0,str.length()-1);
			str=str+")";
			feeDetilTxt.setText(str);
		}else {
			feeDetilTxt.setVisibility(View.GONE);
		}

		// init() must run before the two requests, because getNotice() and queryPatients() read
		// hospId and deptId, which init() loads from the intent.
		init();
		
		logUtil.d(TAG, "onCreate");
		callGetNoticeApi();
		callQueryPatientsApi();
	    }
	
	/**
	 * Besides the page statistics, this re-checks login on each return to the screen and closes
	 * the screen if the user is no longer logged in.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// 统计页面
		MobclickAgent.onPageStart(getResources().getString(R.string.appointment_order_title));
		MobclickAgent.onResume(this);

		// 是否需要重新登录
		NioxApplication app = NioxApplication.getInstance(this);
		if (!app.isLogin()) {
			finish();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// 统计页面
		MobclickAgent.onPageEnd(getResources().getString(R.string.appointment_order_title));
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Stores the last result code in the inherited field; callQueryPatientsApi checks it for
		// -1 (Activity.RESULT_OK) to decide whether an empty patient list should open the
		// add-patient screen.
		this.resultCode = resultCode;
		// Request 17 is the add-patient screen. Result 33 only resets the name label to the
		// add-patient prompt, while result 32 reloads the patient list.
		if(requestCode == 17 && resultCode == 33) {
			tvPatientName.setText(getString(R.string.add_patient));
		}
		if(requestCode == 17 && resultCode == 32) {
			callQueryPatientsApi();
		}
		
		 // Result codes 1 to 4 from any screen also reload the patient list, so a patient added or
		 // changed elsewhere becomes the current one.
		 switch (resultCode) {
		    case 1 :
		    case 2 :
		    case 3 :
		    case 4 :
		    	callQueryPatientsApi();
		      break;
		    default:
		      break;
		}
		
		// Coming back from payment or treatment detail ends this screen with RESULT_OK, whatever
		// result the child screen returned.
		if (REQUEST_CODE_TREATMENT == requestCode) {
			setResult(RESULT_OK);
			finish();
		}
	}
	

	/**
	 * Reads all slot data from the intent, fills the header views, and derives the visit time. The
	 * finally block wires the pay button even if parsing throws.
	 */
	void init() {
		
		try {
			// Extraction runs in its own try block, so a bad extra leaves the remaining fields
			// unset instead of aborting the view setup below.
			Intent intent = getIntent();
			deptName = intent.getStringExtra("deptName");
			docName = intent.getStringExtra("docName");
			docId = intent.getStringExtra("docId");
			pointDate = intent.getStringExtra("pointDate");
			startTime = intent.getStringExtra("startTime");
			endTime = intent.getStringExtra("endTime");
			hospId = intent.getStringExtra("hospId");
			// A missing deptId defaults to -1; getNotice() sends it as the string "-1".
			deptId = intent.getLongExtra("deptId", -1);
			regLevelId = intent.getStringExtra("regLevelId");
			regLevelName = intent.getStringExtra("regLevelName");
			pointId = intent.getStringExtra("pointId");
			pointName = intent.getStringExtra("pointName");
			targetType = intent.getStringExtra("targetType");
			pointType = intent.getStringExtra("pointType");
			totalFee = intent.getStringExtra("totalFee");
			hospName = intent.getStringExtra("hospName");
			compound = intent.getStringExtra("hospCompound");
			timeStr = intent.getStringExtra("timeStr");
		    isFromDocMainPage = intent.getBooleanExtra("isFromDocMainPage", false);
		    isNetAppoint = intent.getBooleanExtra(KEY_ISNETAPPOINT, false);
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
		
		noIdRegister = NXHospServiceCode.BIND_MED_CARD_WITHOUT_PAPER_NO.isSupport(Integer.valueOf(hospId));
		fee_txt_title.setText("付款金额");
		 fee_txt_fh.setText("\u00a5");
		 
		try {
			
			// 预约医生名称
			if("1".equalsIgnoreCase(targetType) && !TextUtils.isEmpty(docName)) {
				tvDocName.setText(docName);
			}else {
				tvDocName.setText(getResources().getString(R.string.dept_appointment));
			}
			
			// 科室名称
			if(!TextUtils.isEmpty(deptName)) {
				tvDeptName.setText(deptName);
			}
		
			// 预约院区名称
			if(!TextUtils.isEmpty(compound)) {
			    // The campus name is appended to the application's hospital name with a space;
			    // without a campus only the hospital name is shown.
			    tvCompoundName.setText(NioxApplication.HOSPITAL_NAME +" "+compound);
			} else {
				tvCompoundName.setText(NioxApplication.HOSPITAL_NAME);
			}
			
			// 预约日期&星期
			dateUtils = DateUtils.getInstance(this);
			if(!TextUtils.isEmpty(pointDate)) {
				// pointDate is a yyyyMMdd string. It is shown with the resource format, and its
				// weekday is rendered separately in Chinese by the "EEEE" pattern.
				Date date = dateUtils.getDateByYYYYMMDDString(pointDate);
				String dateFormat = getResources().getString(R.string.appointment_order_time_format);
				
				String dateString = dateUtils.getStringFromeDateByFormat(date, dateFormat);
				if(!TextUtils.isEmpty(dateString)) {
					tvAppointmentDate.setText(dateString);
				}
				
				NXCalendarUtils calendarUtils = NXCalendarUtils.getInstance(this);
				Calendar calendar = calendarUtils.now();
				calendar.setTime(date);
				SimpleDateFormat dateFm = new SimpleDateFormat("EEEE", Locale.CHINESE);
				String weekDayString = dateFm.format(date);
				if(!TextUtils.isEmpty(weekDayString)) {
					tvAppointmentWeek.setText(weekDayString);
				}
			}

			// NXShowFeeUtils formats the fee text together with tvTotalFee, and the result is
			// shown in totalFeeTxt.
			if(!TextUtils.isEmpty(totalFee)) {
				SpannableString sStr = NXShowFeeUtils.format(totalFee,tvTotalFee);
				totalFeeTxt.setText(sStr);
			}
			
			logUtil.d(TAG, "in init(), startTime="+startTime+", endTime="+endTime);
			
			// startTime is a yyyyMMddHHmmss string. If it is null or malformed, the exception
			// skips the rest of the try block and visitTime stays unset.
			Date startDate = dateUtils.getDateByYYYYMMDDHHMMSSString(startTime);
			Calendar start = Calendar.getInstance();
			start.setTime(startDate);
			
			// The display text for the time comes straight from the "timeStr" extra; it is
			// independent of the computed visit time.
			if(!TextUtils.isEmpty(timeStr)) {
				tvAppointmentTime.setText(timeStr);
			}
			
			// This local visitTime shadows the field; the field is written only through
			// setVisitTime below. If formatting the start yields an empty string, endTime is used
			// instead.
			String visitTime = dateUtils.getYYYYMMDDHHMMSSString(start.getTime());
			if(TextUtils.isEmpty(visitTime)) {
				visitTime = endTime;
			}
			
			if(!TextUtils.isEmpty(visitTime)) {
				setVisitTime(visitTime);
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		}finally {
			setButtonText();
		}
	}
	
	/**
	 * Round-trips the string through a Date and back, so visitTime always holds the formatter's
	 * own yyyyMMddHHmmss form. Empty input leaves the field unchanged.
	 */
	private void setVisitTime(String YYYYMMDDHHMMSSString) {
		if(!TextUtils.isEmpty(YYYYMMDDHHMMSSString)) {
			dateUtils = DateUtils.getInstance(this);
			Date date = dateUtils.getDateByYYYYMMDDHHMMSSString(YYYYMMDDHHMMSSString);
			visitTime = dateUtils.getYYYYMMDDHHMMSSString(date);
		}
	}
	
	/**
	 * 获取就诊人列表
	 * step 1, 获取就诊人列表
	 * step 2, 在列表中根据已保存的就诊人Id获取就诊人
	 */
	public void callQueryPatientsApi() {
		// The waiting dialog is shown before the request and hidden first thing in the callback,
		// whatever the response turns out to be.
		showWaitingDialog();
		TaskScheduler.OnResultListener listener = new TaskScheduler.OnResultListener() {

			@Override
			public void onResultCreated(TaskScheduler scheduler) {
				logUtil.d(TAG, "in onResultCreated(), for callQueryPatientsApi");
		    	hideWaitingDialog();
				// Only a GetPatientsResp with status 0 is handled. Any other result, including an
				// error object, just leaves the screen as it was.
				Object result = scheduler.getResult();
				if (result instanceof GetPatientsResp) {
					GetPatientsResp resp = (GetPatientsResp)scheduler.getResult();
					RespHeader header = resp.getHeader();
					if (header != null && header.getStatus() == 0) {
						final List<PatientDto> patients = resp.getPatients();
						
						// Example: with patients P1 and P2 and nothing saved, P1 becomes the saved
						// default and is selected. If the saved id matches neither patient, no
						// branch runs, and selectedPatientDto keeps its previous value.
						if(patients != null && patients.size() != 0) {
							
							patientId = NXThriftPrefUtils.getPatientId(getApplicationContext());
							// patientId为空，说明还没有保存就诊人偏好信息
							if(TextUtils.isEmpty(patientId)) {
								// 则默认选择列表中的第一位就诊人
								patientId = patients.get(0).getPatientId();
								// 将默认就诊人信息保存到偏好
								NXThriftPrefUtils.putPatientId(getApplicationContext(), patientId);
							}
							
							// The first patient whose id equals patientId is selected; the return
							// after posting the UI update stops the search there.
							for (final PatientDto tempDto : patients) {
								
								// 在列表中获取patientId对应的就诊人
								
								if(tempDto.isSetPatientId() && tempDto.getPatientId().equals(patientId)) {
									
									// 保存当前选中的就诊人
							    	selectedPatientDto = tempDto;
									
									// View updates are posted to the UI thread; tempDto is
									// captured as final for the runnable.
									runOnUiThread(new Runnable() {
										@Override
										public void run() {

											try {
												if(tempDto != null) {
														 // 就诊人姓名
													patientName = tempDto.isSetName() ? tempDto.getName() : "";
													tvPatientName.setText(patientName);
													// inpatientNo 表示住院号 cardNo 就诊卡号
													 cardNoStr = tempDto.getInpatientNo();
													 String cardNo = tempDto.getCardNo();
													 // The raw card number is also stored in the field
													 // cardNo for showBarCode. The local copy then gets
													 // the label prefix added for display only.
													 cardNoStr = cardNo;
													 barCode = tempDto.getBarCode();
													 if (!TextUtils.isEmpty(cardNo)) {
												    	 tvCardNo.setVisibility(View.VISIBLE);
												    	 NXAppointmentOrderActivity.this.cardNo = cardNo;
													     cardNo = getResources().getString(R.string.appointment_no) + cardNo;
													     tvCardNo.setText(cardNo);
													 } else  {
														 tvCardNo.setVisibility(View.INVISIBLE);
													 }
													
													// 就诊人头像
													 imgHeader.setImageResource(R.drawable.pic_male_me);
													 final String gender = tempDto.getGender();
													 if(!TextUtils.isEmpty(gender)) {
														 // gender must be a base-10 integer string; a
														 // non-numeric value throws, and the surrounding
														 // catch then leaves the default picture in place.
														 int resId = NXPatientHedaImageUtils.patientHeadImageResId(Integer.parseInt(gender,10), 0);
														 imgHeader.setImageResource(resId);
													 }
													 final BitmapUtils bitmapUtils = new BitmapUtils(NXAppointmentOrderActivity.this);
													 bitmapUtils.display(imgHeader, tempDto.getPatientHead(),new BitmapLoadCallBack<ImageView>(){
														@Override
														public void onLoadCompleted(ImageView container, String uri,
																Bitmap bitmap, BitmapDisplayConfig config,
																BitmapLoadFrom from) {
															container.setImageBitmap(NXBitmapUtils
										                            .toRoundBitmap(bitmap));
															
														}

														// If the remote image fails to load, the
														// gender-based picture is shown again; with no
														// gender, whatever image is current stays.
														@Override
														public void onLoadFailed(ImageView container, String uri,
																Drawable drawable) {
															if(!TextUtils.isEmpty(gender)) {
																int resId = NXPatientHedaImageUtils.patientHeadImageResId(Integer.parseInt(gender, 10), 0);
																imgHeader.setImageResource(resId);
															}
														}
														
													});
												}
											}catch (Exception e) {
												e.printStackTrace();
											}
										}
									});
									
									// Leaves the whole callback as soon as the matching patient
									// has been handled.
									return;
								}
							}
						} else {
							// With no patients at all, the selection is cleared so payAction
							// routes to adding a patient, and the card, name and header views are
							// reset.
							selectedPatientDto = null;
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									tvCardNo.setText("");
									tvPatientName.setText("暂无就诊人");
									imgHeader.setImageResource(R.drawable.pic_male_me);
								}
							});
							
							// Opens the add-patient screen automatically only when the last
							// activity result was RESULT_OK (-1); this screen also uses request
							// code 17, so onActivityResult handles its outcome.
							if(resultCode == -1) {
								// 如果没有就诊人，去添加就诊人，添加成功之后返回确认预约页面
								Intent intent = new Intent();
				       			intent.setClass(NXAppointmentOrderActivity.this, NXAddPatientActivity.class);
				       			startActivityForResult(intent, 17);
							}
						}
					}
				}
			}
		};

		// The task name "queryPatients" matches the public queryPatients() method further down;
		// the listener above receives its result.
		TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "queryPatients", listener);
		builder.execute();
	}
	/**
	 * 医院是否支持无证件号绑卡
	 * @return
	 */
	private boolean isChildAndHospSuppRegWithoutPaperNo() {
		// Despite the name, the result depends only on the hospital: it is true exactly when the
		// no-ID-number card binding service is supported for hospId, whoever the patient is.
		boolean currentPatientIsAChild = false;
		if (NXHospServiceCode.BIND_MED_CARD_WITHOUT_PAPER_NO.isSupport(Integer.valueOf(hospId))) {
			currentPatientIsAChild = true;
		}
		return currentPatientIsAChild;
	}
	/**
	 * 判断是不是孩子
	 * @param tempDto
	 * @return
	 */
	private boolean isAChild(PatientDto tempDto) {
		// Only the exact string "1" in isChild marks a child; null, empty, or any other value
		// means adult.
		return !TextUtils.isEmpty(tempDto.getIsChild()) && tempDto.getIsChild().equals("1");
	}
	
	/**
	 * 判断就诊卡和证件号是否都为空
	 * @return boolean true:  空 false：不空
	 */
	private boolean isNeedCompletePersonInfo(PatientDto tempDto) {
		// True only when both the card number and the ID number are empty; payAction checks this
		// before the single-field checks.
		return TextUtils.isEmpty(tempDto.getCardNo()) && TextUtils.isEmpty(tempDto.getPapersNo());
	}
	
	/**
	 * 判断卡号
	 * @return boolean true:  空 false：不空
	 */
	private boolean isNeedBindCard(PatientDto tempDto) { 
		return TextUtils.isEmpty(tempDto.getCardNo());
	}
	/**
	 * 判断 证件号
	 * @return boolean true:  空 false：不空
	 */
	private boolean isNeedBindId(PatientDto tempDto) {
		return TextUtils.isEmpty(tempDto.getPapersNo());
	}
	
	/**
	 * 就诊人信息不完整时，跳转到相应的页面
	 * @param tempDto
	 */
	private void toCompletePersonInfoOrBindMedCardAction(final PatientDto tempDto) {
		if(tempDto != null) {
			if(isNeedCompletePersonInfo(tempDto)) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
		    			try {
			    			callGetDictDataApi(Integer.parseInt(hospId), 
			    		       	           hospName,
			    		       	           Long.parseLong(tempDto.getPatientId()),
			    		       	           tempDto.getName(),
			    		       	           3,
			    		       	           tempDto);
		    			} catch (Exception e) {
		    				System.out.println();
		    			}
					}
				});
			} else if(isNeedBindCard(tempDto)){
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
		    			try {
			    			callGetDictDataApi(Integer.parseInt(hospId), 
			    		       	           hospName,
			    		       	           Long.parseLong(tempDto.getPatientId()),
			    		       	           tempDto.getName(),
			    		       	           2,
			    		       	           tempDto);
		    			} catch (Exception e) {
		    				System.out.println();
		    			}
					}
				});
			}
		}
	}
	
	/**
	 * 获取当前用户的就诊人
	 * @return
	 */
	public GetPatientsResp queryPatients() {
		// An empty hospId is replaced with "-1" in the field itself before parsing, so later
		// readers of hospId also see "-1". The other query arguments are fixed at -1 and empty
		// strings.
		if(TextUtils.isEmpty(hospId))
			hospId="-1";
		return nioxApi.queryPatients(-1L, "", "", Integer.parseInt(hospId));
	}

	private void showBarCode() {

		// The bar-code value wins; the card number is the fallback, and with neither set nothing
		// opens.
		if (!TextUtils.isEmpty(barCode)) {
			Intent i = new Intent(this, NXCodeShowPicDialog.class);
			i.putExtra("cardNo", barCode);
			startActivity(i);
		} else {
			if (!TextUtils.isEmpty(cardNo)) {
				Intent i = new Intent(this, NXCodeShowPicDialog.class);
				i.putExtra("cardNo", cardNo);
				startActivity(i);
			}
		}
	}
	
	private void toSelectPatientAction() {
		// 跳转至选择就诊人界面
		Intent intent = new Intent(this, NXSelectPatientActivity.class);
		// Request code 0 is not handled explicitly; a reload happens only if the selection screen
		// returns a result code from 1 to 4.
		startActivityForResult(intent, 0);
	}
	
	private void payAction() {
		
		// Before registering, the selected patient must have the data the hospital requires; each
		// gap opens callGetDictDataApi with a type of 3, 2 or 1 and returns without registering.
		if(selectedPatientDto != null) {
			// Hospital without no-ID binding: missing both card and ID passes 3, missing only the
			// card passes 2, missing only the ID passes 1. Only a patient with both fields filled
			// goes on to registration.
			if(!isChildAndHospSuppRegWithoutPaperNo()) {
				if (isNeedCompletePersonInfo(selectedPatientDto)) {
					try {
						// 跳转相应的页面
						callGetDictDataApi(Integer.parseInt(hospId), 
										   hospName,
										   Long.parseLong(selectedPatientDto.getPatientId()),
										   selectedPatientDto.getName(),
										   3,
										   selectedPatientDto);
					} catch (Exception e) {
						System.out.println();
					}
					return;
				} else if (isNeedBindCard(selectedPatientDto)) {
					try {
						// 跳转相应的页面
						callGetDictDataApi(Integer.parseInt(hospId), 
										   hospName,
										   Long.parseLong(selectedPatientDto.getPatientId()),
										   selectedPatientDto.getName(),
										   2,
										   selectedPatientDto);
					} catch (Exception e) {
						System.out.println();
					}
					return;
				} else if (isNeedBindId(selectedPatientDto)) {
					try {
						// 跳转相应的页面
						callGetDictDataApi(Integer.parseInt(hospId), 
										   hospName,
										   Long.parseLong(selectedPatientDto.getPatientId()),
										   selectedPatientDto.getName(),
										   1,
										   selectedPatientDto);
					} catch (Exception e) {
						System.out.println();
					}
					return;
				}
			} else {
				// Hospital with no-ID binding: a child needs only a card number, so a child with a
				// card but no ID number registers, while a child without a card passes 2. Adults
				// go through the same three checks as above.
				if(isAChild(selectedPatientDto)) {
					if (isNeedBindCard(selectedPatientDto)) {
						try {
							// 跳转相应的页面
							callGetDictDataApi(Integer.parseInt(hospId), 
											   hospName,
											   Long.parseLong(selectedPatientDto.getPatientId()),
											   selectedPatientDto.getName(),
											   2,
											   selectedPatientDto);
									    } catch (Exception e) {
											System.out.println();
						}
						return;
					}
				} else {
					if (isNeedCompletePersonInfo(selectedPatientDto)) {
						try {
							// 跳转相应的页面
							callGetDictDataApi(Integer.parseInt(hospId), 
											   hospName,
											   Long.parseLong(selectedPatientDto.getPatientId()),
											   selectedPatientDto.getName(),
											   3,
											   selectedPatientDto);
						} catch (Exception e) {
							System.out.println();
						}
						return;
					} else if (isNeedBindCard(selectedPatientDto)) {
						try {
							// 跳转相应的页面
							callGetDictDataApi(Integer.parseInt(hospId), 
											   hospName,
											   Long.parseLong(selectedPatientDto.getPatientId()),
											   selectedPatientDto.getName(),
											   2,
											   selectedPatientDto);
							} catch (Exception e) {
								System.out.println();
								}
						return;
								} else if (isNeedBindId(selectedPatientDto)) {
									try {
										// 跳转相应的页面
										callGetDictDataApi(Integer.parseInt(hospId), 
											   hospName,
											   Long.parseLong(selectedPatientDto.getPatientId()),
											   selectedPatientDto.getName(),
											   1,
											   selectedPatientDto);
									} catch (Exception e) {
										System.out.println();
									}
									return;
								}
					}
			}
			// 统计"确认支付"按钮事件
			UmengClickAgentUtil.onEvent(this, R.string.confirm_order);
			// Reached only when no gap was found; it records the confirm event, then starts the
			// registration request.
			callRegPointApi();
		}else {
			// No selected patient: opens add-patient with request code 17, whose result
			// onActivityResult handles.
			Intent intent = new Intent();
   			intent.setClass(this, NXAddPatientActivity.class);
   			startActivityForResult(intent, 17);
		}
	}
	
	public void callRegPointApi() {
		// Sends the registration built by regPoint() and routes by header status. 0 means a zero
		// fee shows success and any other fee goes to payment; 65 shows the unpaid-order dialog
		// with the server message; 4 shows the failure dialog. Other statuses only hide the
		// waiting dialog.
		TaskScheduler.OnResultListener listener = new TaskScheduler.OnResultListener() {

			@Override
			public void onResultCreated(TaskScheduler scheduler) {
				logUtil.d(TAG, "in onResultCreated(), for callRegPointApi");
		    	hideWaitingDialog();
				Object result = scheduler.getResult();
				if (result instanceof RegPointResp) {
					RegPointResp resp = (RegPointResp)scheduler.getResult();
					RespHeader header = resp.getHeader();
					if (header != null) {
						int status = header.getStatus();
						logUtil.d(TAG, "in callRegPointApi(), status="+status);
						if (status == 0) {
							// 费用为0时直接提示预约成功
							String totalFee = resp.getTotalFee();
							// A fee below 0.0001 counts as free: "0.00" shows the success dialog,
							// while "0.01" or an empty fee goes to payment. A non-numeric fee
							// throws here.
							if(!TextUtils.isEmpty(totalFee) && Double.parseDouble(totalFee) < 0.0001D) {
								showAppointmentSuccessDialog(resp.getRegId(), resp.getHospId());
							} else {
								// 去支付
								toPayAction(resp);
				    		}
						} else if(65 == status) {
							// 存在待支付列表
							showHaveNotPaidOrderDialog(header.getMsg());
						} else if(4 == status) {
							// 预约失败
							showAppointmentFailureDialog();
						}
					}
				}
			}
		};

		TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "regPoint", listener);
    	builder.execute();
    			// The waiting dialog is shown after execute() and cannot be cancelled; the
    			// callback hides it whatever the outcome.
    			showWaitingDialogCannotCancel();
	}

	public RegPointResp regPoint() {
		// The doctor id is sent only for targetType "1", the same value init() uses to show the
		// doctor's name; otherwise it stays -1, meaning no doctor.
		long drId = -1;
		if("1".equals(targetType)) {
			drId = Long.parseLong(docId);
		}
		// patientId must be a numeric string, since parseLong throws on null or empty. visitTime
		// is the normalised value set by init(), and the trailing arguments are fixed placeholders
		// -1 and "".
		return nioxApi.regPoint(Long.parseLong(patientId),
				deptId,
				drId,
				visitTime,
				pointId,
				pointName,
				pointDate,
				regLevelId,
				regLevelName,
				-1, 
				"", 
				"",
			    -1);
	}
	
	
	public void callGetNoticeApi() {
		// Fetches the booking notice. On status 0 it stores the text and, if the hospital has not
		// switched the notice off, opens the notice dialog automatically.
		TaskScheduler.OnResultListener listener = new TaskScheduler.OnResultListener() {

			@Override
			public void onResultCreated(TaskScheduler scheduler) {
				logUtil.d(TAG, "in onResultCreated(), for callGetNoticeApi");
				Object result = scheduler.getResult();
				if (result instanceof GetNoticeResp) {
					GetNoticeResp resp = (GetNoticeResp)scheduler.getResult();
					final RespHeader header = resp.getHeader();
					if (header != null && header.getStatus() == 0) {
						noticeContent = resp.getNotice();
						
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (!TextUtils.isEmpty(noticeContent)) {
							        // A missing or non-numeric hospId becomes -1, for which
							        // toShowNotice returns 1, so the notice is shown.
							        int hospId;
									try {
								        hospId = Integer.parseInt(NXAppointmentOrderActivity.this.hospId);
									} catch (NullPointerException | NumberFormatException e) {
										hospId = -1;
									}
								    if (1 == toShowNotice(hospId)) {
								    	showNoticeAlertDialog();
								    }
								}
							}
						});
					}
				}
			}
		};

		TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "getNotice", listener);
    	builder.execute();
		}
		
		/**
		 * 查询该院区预约须知是否需要显示
		 * @param hospId
		 * @return
		 */
		private int toShowNotice(int hospId) {
			// Returns the stored show flag for the hospital and defaults to 1 (show). Ids of 0 or
			// less, a missing database row, or a DbException all give 1; only a saved flag of 0
			// suppresses the automatic dialog.
			int toShowNotice = 1;
			if (hospId > 0) {
				NXHospital hospital;
				try {
					hospital = NXDbUtility.getUtility().getHospital(hospId);
					if (hospital == null) {
						hospital = new NXHospital();
						hospital.setHospitalId(hospId);
						hospital.setToShowNotice(1);
					}
				} catch (DbException e) {
					hospital = new NXHospital();
					hospital.setHospitalId(hospId);
					hospital.setToShowNotice(1);
				}
				toShowNotice = hospital.getToShowNotice();
			}
			return toShowNotice;
		}
		

		public GetNoticeResp getNotice() {
			// The department id is sent as a string, so a missing deptId goes out as "-1".
			return nioxApi.getNotice(Integer.parseInt(hospId), String.valueOf(deptId));
		}
		/**
		 * 跳转至微信支付界面
		 * @param resp
		 */
		void toPayAction(final RegPointResp resp) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// expireTime must parse; its epoch milliseconds are passed as "outTime". A
					// null result from the parser would throw on getTime() below.
					DateUtils dateUtils = DateUtils.getInstance(NXAppointmentOrderActivity.this);
					Date remainDate = dateUtils.getDateByYYYYMMDDHHMMSSString(resp.getExpireTime());
				    Intent intent = null;
					intent = new Intent(NXAppointmentOrderActivity.this, WXPayEntryActivity.class);
					intent.putExtra("patientName", patientName);
					intent.putExtra("patientId", cardNoStr);
					intent.putExtra("pId", patientId);
					intent.putExtra("hospArea", compound);
					intent.putExtra("deptName", deptName);
					intent.putExtra("docName", docName);
					intent.putExtra("pointDate", pointDate);
					intent.putExtra("startTime", tvAppointmentTime.getText().toString());
					// "totalFee" is written twice. The later value from the server response
					// replaces the intent value, so the payment screen receives the fee the server
					// confirmed.
					intent.putExtra("totalFee", totalFee);
					intent.putExtra("barCode", barCode);
					intent.putExtra("totalFee", resp.getTotalFee());
					intent.putExtra("orderId", resp.getOrderId());
					intent.putExtra("hospId", resp.getHospId());
					intent.putExtra("outTime", remainDate.getTime());
					intent.putExtra(KEY_ISNETAPPOINT, isNetAppoint);
					intent.putExtra("payType", 1);
					intent.putExtra("regId", resp.getRegId());
					
					// The fee breakdown is attached when any one of its three parts is non-empty,
					// and all three are then sent together, possibly including nulls. The discount
					// goes under the key "disount".
					if(!TextUtils.isEmpty(resp.getSumFee()) || !TextUtils.isEmpty(resp.getPubFee()) || !TextUtils.isEmpty(resp.getDiscount())) {
						intent.putExtra("sumFee", resp.getSumFee());
						intent.putExtra("pubFee", resp.getPubFee());
						intent.putExtra("disount", resp.getDiscount());
					}
					
					intent.putExtra("appointment_confirm", 1);
					// Uses REQUEST_CODE_TREATMENT, so returning from payment makes
					// onActivityResult finish this screen with RESULT_OK.
					startActivityForResult(intent, REQUEST_CODE_TREATMENT);
				}
			});
		}
		
		void showNoticeAlertDialog() {
			// Does nothing until the notice text has arrived, so a tap before the request finishes
			// shows no dialog.
			if (!TextUtils.isEmpty(noticeContent)) {
				new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.notice))
			    .setMessage(noticeContent)
			    .setPositiveButton(getResources().getString(R.string.get_it), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})  
			    .setNegativeButton(R.string.do_not_show_any_more, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();
						// "Do not show again" saves a hospital record with the show flag 0, which
						// toShowNotice reads on later visits. Ids of 0 or less, or a missing or
						// bad hospId, save nothing.
						try {
							int hospId = Integer.parseInt(NXAppointmentOrderActivity.this.hospId);
							if (hospId > 0) {
								NXHospital hospital = new NXHospital();
								hospital.setHospitalId(hospId);
								hospital.setToShowNotice(0);
								NXDbUtility.getUtility().saveHospital(hospital);
							}
						} catch (NullPointerException | NumberFormatException | DbException e) {
							System.out.println();
						}
					}
				}).show();
			}
		}
		
		/**
		 * 显示预约成功
		 */
		void showAppointmentSuccessDialog(final String regId, final String hospId) {
			// Built on the UI thread because the registration callback calls it. The single button
			// hands off to toHomeTreatmentAction before dismissing; regId and hospId are not used
			// by this dialog.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					new AlertDialog.Builder(NXAppointmentOrderActivity.this)
					.setTitle(getResources().getString(R.string.alert_dialog_title))
				    .setMessage(getResources().getString(R.string.appointment_success))
				    .setPositiveButton(getResources().getString(R.string.to_treatment_history), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							toHomeTreatmentAction();
							dialog.dismiss();
						}
					})  
				    .show();
				}
				
			});
		}
		
		
		private void toTreatmentAction(String regId, String hospId) {
			try {
				Intent intent = new Intent(this, NXTreatmentDetailActivity.class);
				if(!TextUtils.isEmpty(regId)) {
					intent.putExtra("regId", Long.parseLong(regId));
				}
				if(!TextUtils.isEmpty(hospId)) {
					intent.putExtra("hospId", Integer.parseInt(hospId));
				}
				intent.putExtra("fromAppoint", true);
				startActivityForResult(intent, REQUEST_CODE_TREATMENT);
			} catch (Exception e) {
				logUtil.e(TAG, "in toTreatmentAction(), ERROR !!",e);
			}
		}
		
		void showHaveNotPaidOrderDialog(final String message) {
			// With an empty server message no dialog appears, so the user sees only the waiting
			// dialog disappear.
			if(!TextUtils.isEmpty(message)) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						new AlertDialog.Builder(NXAppointmentOrderActivity.this)
						.setTitle(getResources().getString(R.string.alert_dialog_title))
					    .setMessage(message)
					    .setNegativeButton(getResources().getString(R.string.got_it),new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						})
					    .setPositiveButton(getResources().getString(R.string.check), new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// "Check" opens the appointment list with a plain startActivity;
								// this screen stays open underneath.
								dialog.dismiss();
								Intent intent = new Intent(NXAppointmentOrderActivity.this, NXMyAppointmentActivity.class);
								startActivity(intent);
							}
						})
					    .show();
					}
				});
			}
		}
		
		void showSelectVisitTimeDialog() {
			// The wheel dialog applies only to slots whose pointType is not "2"; for type "2" this
			// method does nothing.
			if(!isTimePointType()) {
				final Dialog wheelDialog = new Dialog(this);
				wheelDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				Window mWindow = wheelDialog.getWindow();
				WindowManager.LayoutParams params = mWindow.getAttributes();
				params.height = WindowManager.LayoutParams.WRAP_CONTENT;
				params.width = WindowManager.LayoutParams.MATCH_PARENT;
				mWindow.setAttributes(params);
				View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_visit_time, null);
				
				wheelDialog.setContentView(view);
				wheelDialog.show();
				
				WheelView wvHours = (WheelView) view.findViewById(R.id.wv_hours);
				wvHours.setVisibleItems(7);
				wvHours.setCyclic(true);
				if(timePointHours != null){
					wvHours.setAdapter(new ArrayWheelAdapter<String>(timePointHours));
					for(int i = 0; i < timePointHours.length; i++){
	        		// Moves the hour wheel to the entry matching the current hour in selectedTime,
	        		// characters 8–10. For a time ending "093000" that is "09".
	        		if(selectedTime.substring(8,10).equals(timePointHours[i])){
	        			wvHours.setCurrentItem(i);
	        		}
					}
				}
				
				wvHours.addChangingListener(new WheelView.OnWheelChangedListener() {
					
					@Override
					public void onChanged(WheelView wheel, int oldValue, int newValue) {
						if(newValue < timePointHours.length){
							String hourValue = timePointHours[newValue];
							// Rebuilds selectedTime from pointDate, the new hour, the old minute
							// and "00" seconds. Choosing "10" while at 09:30 gives pointDate +
							// "103000".
							selectedTime = pointDate + hourValue + selectedTime.substring(10,12) + "00";
						}
					}
				});
				
				WheelView wvMinutes = (WheelView) view.findViewById(R.id.wv_minutes);
				wvMinutes.setVisibleItems(7);
				wvMinutes.setCyclic(true);
				wvMinutes.setAdapter(new ArrayWheelAdapter<String>(timePointMinutes));
				// Positions the minute wheel on the current minute, characters 10–12; a minute
				// outside 00, 15, 30 and 45 leaves the wheel at its default item.
				for(int i = 0; i < timePointMinutes.length; i++){
					if(selectedTime.substring(10,12).equals(timePointMinutes[i])){
		    			wvMinutes.setCurrentItem(i);
		    		}
				}
				
				wvMinutes.addChangingListener(new WheelView.OnWheelChangedListener() {
					
					@Override
					public void onChanged(WheelView wheel, int oldValue, int newValue) {
						if(newValue < timePointMinutes.length){
							String minuteValue = timePointMinutes[newValue];
							// Keeps the hour and replaces the minute, so changing to "45" at 09:30
							// gives pointDate + "094500".
							selectedTime = pointDate + selectedTime.substring(8,10) + minuteValue + "00";
						}
					}
				});
				
				Button okBtn = (Button) view.findViewById(R.id.btn_ok);
		        okBtn.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View arg0) {
		            	// The allowed range is the slot from startTime to endTime, but a start
		            	// already in the past is moved to now. The choice must fall inside this
		            	// range, both ends included.
		            	Date startDate = dateUtils.getDateByYYYYMMDDHHMMSSString(startTime);
		            	Date endDate = dateUtils.getDateByYYYYMMDDHHMMSSString(endTime);
		            	Date nowDate = new Date();
		            	Date selectedDate = dateUtils.getDateByYYYYMMDDHHMMSSString(selectedTime);
		            	
		            	if(startDate.getTime() < nowDate.getTime()){
		            		startDate = nowDate;
		            	}
		            	
		            	// Outside the range the pay button is disabled and a toast is shown; a
		            	// valid choice re-enables it. The dialog closes either way.
		            	if(selectedDate.getTime() >= startDate.getTime() && selectedDate.getTime() <= endDate.getTime()){
		            		tvPay.setEnabled(true);
		            	}else{
		            		tvPay.setEnabled(false);
		            		JPushUtil.showToast(getResources().getString(R.string.visit_time_incorrect), NXAppointmentOrderActivity.this);
		            	}
		            	
		            	wheelDialog.dismiss();
		            }
		        });
		        
		        Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
		        cancelBtn.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View arg0) {
		            	wheelDialog.dismiss();
		            }
		        });
			}
		}
		
		/**
		 * Adapts a plain array to WheelView. getItem returns each element's toString() and null
		 * for any index outside the array.
		 */
		public static class ArrayWheelAdapter<T> implements WheelView.WheelAdapter {
			
	    	/** The default items length */
	    	public static final int DEFAULT_LENGTH = -1;
	    	
	    	// items
	        private T items[];
	    	// length
	        private int length;
	        
	        /**
	    	 * Constructor
	    	 * @param items the items
	         * @param length the max items length
	    	 */
	    	public ArrayWheelAdapter(T items[], int length) {
	    		this.items = items;
	    		this.length = length;
	    	}
	    	
	    	/**
	    	 * Constructor
	    	 * @param items the items
	    	 */
	    	public ArrayWheelAdapter(T items[]) {
	    		// The one-argument form sets the maximum length to DEFAULT_LENGTH (-1), and
	    		// getMaximumLength returns that -1 as is.
	    		this(items, DEFAULT_LENGTH);
	    	}
	    	
	    	@Override
	        public String getItem(int index) {
	    		if (index >= 0 && index < items.length) {
	    			return items[index].toString();
	    		}
	    		return null;
	    	}

	    	@Override
	        public int getItemsCount() {
	    		return items.length;
	    	}
	    	
	    	@Override
	        public int getMaximumLength() {
	    		return length;
		    }
		}
		
		private boolean isTimePointType(){
			// The comparison ignores case, but only "2" marks the time-point type; null and any
			// other value count as not time-point.
			if("2".equalsIgnoreCase(pointType)){
				return true;
			}else{
				return false;
			}
		}

		@Override
		public void onSuccessfull() {
			// Called after a card is bound successfully, so the refreshed patient, with its new
			// card number, replaces the stale selection.
			callQueryPatientsApi();
		}

		private void initRxClick(View view, Action1<Void> action){
			// throttleFirst passes the first click in each 500 ms window: taps at 0, 200 and 600
			// ms trigger the action at 0 and 600. bindToLifecycle from the base activity ties the
			// subscription to this screen's lifecycle.
			RxView.clicks(view)
					.throttleFirst(THROTTLE_TIME,TimeUnit.MILLISECONDS)
					.compose(bindToLifecycle())
					.subscribe(action);
		}

		/**
		 * 显示网上预约失败
		 */
		void showAppointmentFailureDialog() {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// Coming from the doctor's main page there is only "change doctor", which
					// returns RESULT_OK. Otherwise "change time" returns RESULT_CANCELED, so the
					// caller can tell the two choices apart.
					if (isFromDocMainPage) {
						new AlertDialog.Builder(NXAppointmentOrderActivity.this)
								.setTitle(
										getResources().getString(R.string.appointment_failure))
								.setMessage(
										getResources().getString(R.string.appointment_failure_msg))
								.setPositiveButton(
										getResources().getString(R.string.appointment_change_doctor),
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
												setResult(RESULT_OK);
												finish();
											}
										}).show();
					} else {
						new AlertDialog.Builder(NXAppointmentOrderActivity.this)
								.setTitle(
										getResources().getString(R.string.appointment_failure))
								.setMessage(
										getResources().getString(R.string.appointment_failure_msg))
								.setNegativeButton(
										getResources().getString(R.string.appointment_change_time),
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
												setResult(RESULT_CANCELED);
												finish();
											}
										})
								.setPositiveButton(
										getResources().getString(R.string.appointment_change_doctor),
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
												setResult(RESULT_OK);
												finish();
											}
										}).show();
					}
				}

			});
		}


		private void setButtonText() {
			try {
				// 设置"网上支付"响应事件
				initRxClick(tvOnlinePay, new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						// Payment is refused with a toast while the agreement box is unticked;
						// only a ticked box reaches payAction.
						if (!llRead.isSelected()) {
							Toast.makeText(NXAppointmentOrderActivity.this,
									R.string.read_and_agree_notice,
									Toast.LENGTH_SHORT)
									.show();
						} else {
							payAction();
						}
					}
				});

			} catch (Exception e) {
				logUtil.e(TAG, "in setButtonText(), ERROR !!", e);
			}
		}
}

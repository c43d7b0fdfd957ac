/*
 * Shows a patient's unpaid or not-yet-reserved check and test recipes as a selectable list, and
 * turns the selection into either a payment order or a reservation order. On resume, unless one
 * refresh is being skipped, the patient id comes from the cached id or the intent extra. The
 * hospital's patient list is then fetched and recipes are loaded for that patient. If the patient
 * has no medical insurance card number, a return-visit prompt registers a card first and restarts
 * the patient lookup. Taps select whole groups of rows that share an applyId, and doType, count,
 * money and each row's state together decide which rows stay selectable and which bottom button
 * acts. Network calls run on the io scheduler, deliver on the main thread and are bound to the
 * activity lifecycle.
 */
package com.neusoft.dxhospital.patient.main.hospital.check;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LA;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LAI;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.VH;
import com.neusoft.dxhospital.patient.main.hospital.paylist.NXPaylistActivity;
import com.neusoft.dxhospital.patient.main.hospital.reservation.NXChooseOrganizationActivity;
import com.neusoft.dxhospital.patient.main.hospital.reservation.model.ProjectItemDto;
import com.neusoft.dxhospital.patient.main.treatment.selectpatient.NXSelectPatientActivity;
import com.neusoft.dxhospital.patient.ui.NDensity;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.neusoft.dxhospital.patient.utils.ListUtil;
import com.neusoft.dxhospital.patient.utils.NXShowFeeUtils;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.req.GetPatientsReq;
import com.telralor.api1.tf.req.GetRecipesReq;
import com.telralor.api1.tf.req.OrderRecipeReq;
import com.telralor.api1.tf.req.TcRecipeDetail;
import com.telralor.api1.tf.resp.GetPatientsResp;
import com.telralor.api1.tf.resp.GetRecipesResp;
import com.telralor.api1.tf.resp.OrderRecipeResp;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.api1.tf.resp.RecipeDto;
import com.telralor.api1.tf.resp.RecipeItemDto;
import com.telralor.api1.tf.resp.RegCardNoResp;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckActivity extends NXBaseActivity implements NXBaseActivity.NXBindSuccessListener{
	/**
	 * start() passes this code to startActivityForResult, so the launching activity gets this
	 * screen's result under it.
	 */
	public static final int ACTIVITY_REQUEST_1992 = 1992;
	@ViewInject(R.id.lv)
	private ListView lv;						//获得布局文件中写好的ListView
	private LA<CheckItemVO> checkAdapter;		//自定义适配器
	private List< CheckItemVO> list;			//存放CheckItemVO类型的数据
	@ViewInject(R.id.order)
	private View order;							//生成订单控件
	@ViewInject(R.id.all_money)
	private TextView all;						//用于显示总金额的textview
	@ViewInject(R.id.order_layout)
	private View orderLayout;					//跳转到订单页面的控件
	@ViewInject(R.id.layout_title)
	private View layoutTitle;					//标题
	@ViewInject(R.id.bottom)
	private View bottom;						//底部
	@ViewInject(R.id.arrow)
	private View arrow;							//箭头
	//病人列表和病人id
	private List<PatientDto> patientList;
	/**
	 * -1 means no patient is known yet; it is replaced by the intent extra, the cached id or the
	 * first patient returned by getPatients.
	 */
	private long patientId = -1;
	/**
	 * Parsed in initView from NioxApplication.HOSPITAL_ID and sent with the recipe, order and
	 * card-registration requests.
	 */
	private int hospitalId = -1;
	@ViewInject(R.id.text_title)				//显示标题的textview
	private TextView title;
	//缴费按钮点击时的提示信息的弹出框
	private AlertDialog.Builder payNoticeDialog;
	//预约时的提示信息的弹出框
	private AlertDialog.Builder reservationNoticeDialog;
	//type，doType是用以判定编写功能函数的标识
	private int type;
	/**
	 * Sum of the fees of rows in state 1, rebuilt from scratch after each tap and reset to 0 when
	 * recipes reload.
	 */
	private float money = 0;
	/**
	 * -1 while nothing is selected; otherwise the tcAppointStatus of the first selected group: 0
	 * routes to the pay button, 2 to the order button.
	 */
	private int doType = -1;
	/**
	 * Counts rows, not applyIds: selecting an applyId shared by three rows adds 3.
	 */
	private int count = 0;  //购物车（缴费单）中项目个数
	@ViewInject(R.id.layout_no_data)
	private View noDataLayout;
	/**
	 * Filled on the io thread inside orderRecipe and read later in the reservation dialog's click
	 * handler, so it must stay a field rather than a local.
	 */
	final ArrayList<ProjectItemDto> projectItems = new ArrayList<ProjectItemDto>();
	/**
	 * Same lifecycle as projectItems; handed to the pay screen as "totalRecipe".
	 */
	final ArrayList<RecipeDto> selectedRecipes = new ArrayList<RecipeDto>();
	/**
	 * When false, the next onResume skips getPatients once and sets it back to true.
	 */
	private boolean needRefresh = true;

	/**
	 * A passed id switches the screen to fixed-patient mode (type 0) in initView.
	 */
	public static void start(Activity context, long patientId){
		Intent intent = new Intent(context,CheckActivity.class);
		intent.putExtra("patientId", patientId);
		context.startActivityForResult(intent,ACTIVITY_REQUEST_1992);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		NDensity.setOrientation(this,"width");
		super.onCreate(savedInstanceState);

		// Runs after super.onCreate, because it injects views that every later method reads.
		initView();
	}

	private Animation bottomUpAnim;
	private Animation bottomDownAnim;

	private void initView()
	{
		setContentView(R.layout.activity_check_list);
		ViewUtils.inject(this); 		//暂时看作为new布局（将指定的注解视图加载到布局）
		//从组件按户资源中加载动画
		bottomUpAnim = AnimationUtils.loadAnimation(this,R.anim.bottom_up);
		bottomDownAnim = AnimationUtils.loadAnimation(this,R.anim.bottom_down);
		bottomUpAnim.setFillAfter(true);
		bottomDownAnim.setFillAfter(true);
		// A non-numeric HOSPITAL_ID throws NumberFormatException here, during onCreate.
		hospitalId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
		patientList = new ArrayList<PatientDto>();
		patientId = this.getIntent().getLongExtra("patientId", -1);
		// With no extra, the screen lets the user pick the patient from the title (type 1) and
		// starts from the cached id.
		if(patientId==-1){
			type = 1;
			String s = NXThriftPrefUtils.getPatientId(this, "");  //从缓存中获取病历id
			if(!TextUtils.isEmpty(s)) {
				try {
					// A cached value that does not parse leaves patientId at -1, which getPatients
					// treats as "use the first patient".
					patientId = Long.parseLong(s);
				} catch (Exception e) {
				}
			}
			// The link to the check list screen is only offered when a patient id was passed in.
			orderLayout.setVisibility(View.GONE);
		}else{
			// A fixed patient: the title arrow is hidden, so tapping the title does nothing in
			// onViewClick.
			type = 0;
			arrow.setVisibility(View.GONE);
			title.setText("检查检验");
			orderLayout.setVisibility(View.VISIBLE);
		}
		// The same list object is shared by the adapter, the click handler, doRecipe, orderRecipe
		// and getRecipes. It is refilled in place, never reassigned, so the adapter keeps seeing
		// it.
		list = new ArrayList< CheckItemVO>();
		//setAdapter()   主要用于设置AdapterView要显示的数据
		checkAdapter = new LA< CheckItemVO>( new LAI< CheckItemVO>() {

			// Red marks unpaid rows and blue marks unreserved rows in the status label below.
			private int colorRed = Color.parseColor("#ed5e5e");
			private int colorBlue = Color.parseColor("#4ba1ff");

			@Override
			public View getView(VH vh,
                                List< CheckItemVO> list1,
                                CheckItemVO dto,
                                Context ct,
                                int i,
                                View v,
                                LayoutInflater inflater,
                                ViewGroup parentLayout)
			{


				RecipeDto vo = dto.getDto();
				TextView number = ((TextView) vh.get(R.id.id_number));  //申请单编号
				//vo是注入的数据对象，appid是该对象的一个属性，用于指定申请单ID
				number.setText("申请单ID：" +vo.getApplyId());	//申请单编号
				TextView key = ((TextView) vh.get(R.id.key));  //申请单项目
				TextView value = ((TextView) vh.get(R.id.value));  //申请单费用
				TextView key2 = ((TextView) vh.get(R.id.key2));  //申请单开具时间
				TextView value2 = ((TextView) vh.get(R.id.value2));
				TextView key3 = ((TextView) vh.get(R.id.key3));  //申请单开具医生
				TextView value3 = ((TextView) vh.get(R.id.value3));
				TextView key4 = ((TextView) vh.get(R.id.key4));  //地点
				TextView value4 = ((TextView) vh.get(R.id.value4));
				View layout4 = vh.get(R.id.layout4);

				List<RecipeItemDto> l = vo.getRecipeItems();
				if(ListUtil.isNullOrEmpty(l)){
					key.setText("");

				}else{
					// Item names are joined with "、" in list order, and locations are added only
					// if not already present. For example, items A at L1, B at L1 and C at L2 give
					// "A、B、C" and "L1、L2". The check is a substring test, so a location contained
					// in text already gathered is skipped.
					String s = "";
					String location = "";
					for(int k=0;k<l.size();k++){
						RecipeItemDto d = l.get(k);
						s+=d.getItemName();
						if(k!=l.size()-1){
							s+="、";
						}
						if(!TextUtils.isEmpty(d.getExecLocation()) && !location.contains(d.getExecLocation())){
							if(location.length()!=0){
								location += "、";
							}
							location+= d.getExecLocation();
						}
					}

					key.setText(s);
						// Both branches hide layout4; the location texts are still filled in.
						if(TextUtils.isEmpty(location)){
						layout4.setVisibility(View.GONE);
					}else{
						layout4.setVisibility(View.GONE);
						key4.setText("地点");
						value4.setText(location);
					}

				}
					// The fee string is shown as received, with a ¥ prefix, even when the recipe
					// has no items.
					value.setText("¥ "+vo.getRecipeFee());//申请费用

				key2.setText("开具时间");
				// Recipe dates arrive as yyyyMMddHHmmss and are shown as yyyy-MM-dd HH:mm:ss.
				String time = DateUtils.getInstance(ct).getDateByCustom(vo.getRecipeDate(),"yyyyMMddHHmmss","yyyy-MM-dd HH:mm:ss");
				value2.setText(time);
				key3.setText("医生");
				value3.setText(vo.getRecipeDrName());//申请医生
				ImageView radio = ((ImageView) vh.get(R.id.radio));
				// Row state drives the radio icon: 0 unselected, 1 selected, -1 not selectable
				// because it belongs to the other status group.
				if(dto.getState() == 0)
					{
					radio.setBackgroundResource(R.drawable.choice_off);
					}
				else if(dto.getState() == 1)
					{
					radio.setBackgroundResource(R.drawable.choice_on);
					}
				else if( dto.getState() == -1)
						{
					radio.setBackgroundResource(R.drawable.choice_no);
					}
				TextView stat = ((TextView)vh.get(R.id.state));//状态
				//个人支付状态
				if("0".equals(vo.getPayStatus()))
					{
					stat.setText("未支付");
					stat.setTextColor(colorRed);
					stat.setVisibility(View.VISIBLE);
					}
				else
				{
					// When payStatus is not "0", the label follows tcAppointStatus: 0 shows unpaid
					// in red, 2 shows unreserved in blue, and any other value hides the label.
					if(vo.getTcAppointStatus() == 0) {
						stat.setText("未支付");
						stat.setTextColor(colorRed);
						stat.setVisibility(View.VISIBLE);
					}else if(vo.getTcAppointStatus() == 2) {
						stat.setText("未预约");
						stat.setTextColor(colorBlue);
						stat.setVisibility(View.VISIBLE);
					}else{
						stat.setVisibility(View.GONE);
					}
				}
				return v;
			}
		}, list, this, R.layout.item_check);  //第四个参数为注入布局模型
		lv.setAdapter(checkAdapter);


		//当用户选择一个item项目时，处理函数
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// 判断是否可以点击，如果申请单的appid不被指定或不存在，则不能点击
				CheckItemVO dto = list.get(position);
				// Rows without an applyId cannot be grouped, so taps on them are ignored.
				if(TextUtils.isEmpty(dto.getDto().getApplyId()))
				{
					return;
				}

				int state = 0;
				//个人支付状态
				state = dto.getDto().getTcAppointStatus();
				// Rows in state -1 belong to the other group and ignore taps until the selection
				// is cleared.
				if(dto.getState() != -1)
				{
					if(doType == -1)
					{
						// The first tap fixes the group type for the whole selection and selects
						// every row sharing the tapped applyId.
						doType = state;
						//根据applyId开始变更状态
						String apId = dto.getDto().getApplyId();
						for(CheckItemVO vo : list)
						{
							if(vo.getDto().getApplyId() != null && vo.getDto().getApplyId().equals(apId))
							{
								if(vo.getState() == 0) {
									vo.setState(1);
									count++;
								}
							}
						}
						// doType is now 0 or 2, so doBottom hides or shows the order button
						// accordingly.
						doBottom(1);
					}
					else
					{
						// A tap on a row whose status differs from doType falls through with no
						// state change, but money is still recomputed below.
						if(doType == state)
						{
							// Tapping an unselected row of the active group selects all rows with
							// its applyId.
							if(dto.getState() == 0)
							{
								//根据applyId开始变更状态
								String apId = dto.getDto().getApplyId();
								for(CheckItemVO vo : list)
								{
									if(vo.getDto().getApplyId() != null && vo.getDto().getApplyId().equals(apId) && vo.getState() == 0)
									{
										vo.setState(1);
										count++;
									}
								}
							}
							else if(dto.getState() == 1)
							{
								//根据applyId开始变更状态
								String apId = dto.getDto().getApplyId();
								// Tapping a selected row deselects every row with its applyId and
								// lowers count by the same number.
								for(CheckItemVO vo : list)
								{
									if(vo.getDto().getApplyId() != null && vo.getDto().getApplyId().equals(apId))
									{
										if(vo.getState() == 1){
											vo.setState(0);
											count--;
										}
									}
								}
								// An empty selection frees the group type again; with doType back
								// at -1, doBottom leaves the order button as it is.
								if(count == 0)
								{
									doType = -1;
									doBottom(0);
								}
							}
						}
					}
					// The selection total is rebuilt in one pass. Example: rows X1 and X2 (applyId
					// X, status 2, fees 10 and 20) and Y (status 0). Tapping X1 gives doType 2 and
					// count 2, Y becomes -1, and money is 30. Tapping X1 again gives count 0, so
					// every row, including Y, returns to state 0 and money is 0.
					money = 0;
					for(CheckItemVO vo : list)
					{
						if(count == 0)
						{
							vo.setState(0);
						}
						else
						{
							RecipeDto dt = vo.getDto();
							// Marks every row whose status differs from doType as not selectable
							// while anything is selected.
							if(count > 0 && doType != dt.getTcAppointStatus())
							{
								vo.setState(-1);
							}

							if(vo.getState() == 1)
								try {
									// A fee that does not parse as a float adds nothing to the
									// total.
									money += Float.parseFloat(dt.getRecipeFee());
								} catch (Exception e) {
								}
						}
					}
					checkAdapter.notifyDataSetChanged();
					setMoney();
				}
			}
		});
	}

	private void setMoney()
	{
		// Passes the float as a string, so 30.0f is formatted from "30.0".
		all.setText(NXShowFeeUtils.format(money+"",all));
	}

	//根据doType控制生成订单按钮的显示和隐藏
	private void doBottom(int z)
	{			//如果0与dotype相等，则隐藏生成订单按钮
		// The argument is not read; visibility follows doType alone. 0 hides the order button, 2
		// shows it, and any other value leaves it unchanged.
		if(doType == 0) {
			order.setVisibility(View.GONE );
		}else if(doType == 2){
			order.setVisibility(View.VISIBLE );
		}
		}

		@OnClick({R.id.layout_back,R.id.layout_title,R.id.pay,R.id.order,R.id.order_layout})
		private void onViewClick(View v){
			switch (v.getId()) {
			case R.id.layout_back:
				onBackPressed();
				break;
			case R.id.layout_title:
				// Switching patients is only possible in type 1, when no patient id was passed in.
				if(type == 1)
					{
					Intent intent = new Intent(this,NXSelectPatientActivity.class);
					startActivityForResult(intent, 1988);
					}
				break;
			case R.id.order_layout:
				Intent intent = new Intent(this,NXCheckListActivity.class);
				startActivity(intent);
				break;
			case R.id.pay:
				// Paying requires a selection from the status-0 group.
				if(count != 0 && doType == 0)
				{
					orderRecipe();
				}
				break;
			case R.id.order:
				// Creating a reservation order requires a selection from the status-2 group.
				if(count != 0 && doType == 2)
				{
					//点击生成订单
					doRecipe();
				}

				break;
			default:
				break;
			}
		}

		/**
		 * Collects the selected rows into ProjectItemDtos and opens organization selection with
		 * them. This happens entirely on the main thread, with no request of its own.
		 */
		private void doRecipe() {
			ArrayList<ProjectItemDto> projectItemDtos = new ArrayList<ProjectItemDto>();
			for (CheckItemVO dto : list) {
				if (dto.getState() == 1) {
					RecipeDto recipeDto = dto.getDto();
					ProjectItemDto p = new ProjectItemDto();
					p.setApplyId(recipeDto.getApplyId());
					p.setItemName(getString(recipeDto));
					projectItemDtos.add(p);
				}
			}

			// Counts selected rows, so one applyId spread over several rows counts more than once
			// toward the limit of 5.
			if (projectItemDtos.size() > 5) {
				Toast.makeText(this, "最多勾选5项", Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent(this, NXChooseOrganizationActivity.class);
				intent.putExtra("ProjectItemDtos", projectItemDtos);
				// The patient id is sent as a string extra, whereas start() receives it as a long.
				intent.putExtra("patientId", patientId + "");
				startActivity(intent);
			}
		}


		@Override
		protected void onResume() {
			super.onResume();
			// The cached id overrides the intent extra on every resume when it parses.
			String s = NXThriftPrefUtils.getPatientId(this, "");
			if(!TextUtils.isEmpty(s)) {
				try {
					patientId = Long.parseLong(s);
				} catch (Exception e) {
				}
			}
			// A pending skip from onActivityResult suppresses exactly one reload.
			if(needRefresh){
				getPatients(patientId);
			}else{
				needRefresh = true;
			}
		}


		/**
		 * Builds the "、"-joined item-name string, matching the text shown in each row; it returns
		 * "" for a null or empty item list.
		 */
		private String getString(RecipeDto vo) {
			List<RecipeItemDto> l = vo.getRecipeItems();
			String s = "";
			if (ListUtil.isNullOrEmpty(l)) {
				s = "";
			} else {

				for (int k = 0; k < l.size(); k++) {
					RecipeItemDto d = l.get(k);
					s += d.getItemName();
					if (k != l.size() - 1) {
						s += "、";
					}
				}
			}
			return s;
		}

		/**
		 * Builds and sends the payment order for the selected rows off the main thread, then
		 * reacts to the response status on the main thread.
		 */
		private void orderRecipe()
		{
			// Cleared on the main thread before the background pass refills them, so repeated
			// presses do not accumulate entries.
			projectItems.clear();
			selectedRecipes.clear();
			final List<TcRecipeDetail> recipeDetails = new ArrayList<TcRecipeDetail>();
			Observable.create(new Observable.OnSubscribe<OrderRecipeResp>()
			{

				@Override
				public void call(Subscriber<? super OrderRecipeResp> subscriber)
				{
					if(!subscriber.isUnsubscribed())
					{
						OrderRecipeResp resp;
						String regNo = "";
						// A set, so duplicate recipe ids among the selected rows count once toward
						// the limit of 5.
						Set<Long> recipeIds = new HashSet<Long>();
						for(CheckItemVO i: list)
						{
							if(i.getState() == 1)
								{
								RecipeDto d = i.getDto();
								// Each selected row overwrites regNo, so the request carries the
								// regNo of the last selected row in list order.
								regNo = d.getRegNo();
								Log.e("Checklog-regNo",regNo);
								recipeIds.add(Long.parseLong(d.getRecipeId()));
								ProjectItemDto p = new ProjectItemDto();
								p.setApplyId(d.getApplyId());
								p.setItemName(getString(d));
								projectItems.add(p);
								selectedRecipes.add(d);

								TcRecipeDetail detail = new TcRecipeDetail();
								String str = "";
								List<RecipeItemDto> itemDtos = d.getRecipeItems();
								for(RecipeItemDto dto:itemDtos){
									// The order detail joins names with "," instead of the "、"
									// used on screen.
									if(str.length()!=0){
										str+=",";
									}
									str+= dto.getItemName();
								}
								detail.setItemName(str);
								detail.setRecipeDate(d.getRecipeDate());
								detail.setRecipeId(Long.parseLong(d.getRecipeId()));
								recipeDetails.add(detail);

								}
						}
						// Over 5 distinct recipe ids, only a toast appears: no request is sent and
						// the subscriber receives nothing.
						if(recipeIds.size()>5){
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(CheckActivity.this,"最多勾选5项",Toast.LENGTH_SHORT).show();
								}
							});
						}else{
							try
							{
								OrderRecipeReq req = new OrderRecipeReq();
								req.setPatientId(patientId);
								req.setHospId(hospitalId);
								req.setRegNo(regNo);
								req.setRecipeIds(recipeIds);
								// Uses recipe type 1, the same type getRecipes loads.
								req.setRecipeType(1);
								req.setTcRecipeDetails(recipeDetails);
								resp = nioxApi.orderRecipe(req);
								// Any response with a header is passed on; its status is
								// interpreted in onNext.
								if(resp!=null&&resp.getHeader()!=null)
								{
									subscriber.onNext(resp);
								}
								else
								{
									// A missing response or header reaches onError, which shows
									// the order-failure toast.
									subscriber.onError(null);
								}
							}
							catch (Exception e)
							{
								subscriber.onError(e);
							}
							finally{
								subscriber.onCompleted();
							}
						}


					}
				}

			}).compose(this.<OrderRecipeResp>bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber< OrderRecipeResp>()
			{

				@Override
				public void onCompleted()
				{

				}

				@Override
				public void onError(Throwable t)
				{
					Toast.makeText(CheckActivity.this,"生成订单失败",Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onNext(final OrderRecipeResp resp)
				{
						// Status 88 gets a dialog leading to the outpatient pay list. Statuses
						// other than 88 and 0 produce no feedback.
						if(resp.getHeader().getStatus() == 88)
						{
							// The builder is created once and reused on later status-88 responses.
							if(payNoticeDialog == null)
								{
								payNoticeDialog = new AlertDialog.Builder(CheckActivity.this)
								.setTitle("支付说明").setMessage("因医院要求，同一处方流水号下的处方及协定处方需要绑定支付，请您前往门诊缴费一同支付。")
								.setPositiveButton("前往门诊缴费支付", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which)
									{
										dialog.dismiss();
										Intent intent = new Intent(CheckActivity.this, NXPaylistActivity.class);
										intent.putExtra("hospId", Integer.parseInt(NioxApplication.HOSPITAL_ID));
										startActivity(intent);
								}
								});
							}
							payNoticeDialog.show();

						}
						else if(resp.getHeader().getStatus() == 0)
						{
							// Status 0 means the order exists. After acknowledging the notice, the
							// user goes to payment with the order's fee and id and the lists
							// gathered in the background pass.
							reservationNoticeDialog = new AlertDialog.Builder(CheckActivity.this).setTitle("预约须知").setMessage("检验项目请预约后到尽快到现场排队检查，检查项目请按时到现场检查，如有过期，需重新预约")
									.setNegativeButton("取消", new DialogInterface.OnClickListener()
									{
										@Override
										public void onClick(DialogInterface dialog, int which)
										{
											dialog.dismiss();

										}
												}).setPositiveButton("我知道了", new DialogInterface.OnClickListener()
													{

														@Override
														public void onClick(DialogInterface dialog, int which)
														{
															dialog.dismiss();

															Intent intent = new Intent(CheckActivity.this, WXPayEntryActivity.class);
															intent.putExtra("totalFee", resp.getFee());
															intent.putExtra("orderId", resp.getOrderId());
															intent.putExtra("hospId", hospitalId + "");
															intent.putExtra("patientId", patientId + "");
															intent.putExtra("payType", 13);
															intent.putExtra("totalRecipe", selectedRecipes);
															intent.putExtra("ProjectItemDtos", projectItems);
															startActivityForResult(intent ,0);


														}
													});
							reservationNoticeDialog.show();
						}
				}
			});
		}

		/**
		 * Loads recipes for the patient and rebuilds the list, dropping any current selection.
		 */
		private void getRecipes(final long patientId)
		{
			showWaitingDialog();
			Observable.create(new Observable.OnSubscribe<GetRecipesResp>()
			{

				@Override
				public void call(Subscriber<? super GetRecipesResp> subscriber)
				{
					if(!subscriber.isUnsubscribed())
					{
						GetRecipesResp resp;
						try
						{
							GetRecipesReq req = new GetRecipesReq();
							req.setHospId(hospitalId);
							req.setPatientId(patientId);
							req.setRecipeType(1);
							resp = nioxApi.getRecipes(req);
								// Only status 0 counts as success; anything else ends the waiting
								// dialog through onError, with no message.
								if(resp!=null&&resp.getHeader()!=null&&resp.getHeader().getStatus()==0)
								{
									subscriber.onNext(resp);
								}
								else
								{
									subscriber.onError(null);
								}
							}
						catch (Exception e)
							{
								subscriber.onError(e);
							}
							finally{
								subscriber.onCompleted();
							}

						}
				}
			}).compose(this.<GetRecipesResp>bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetRecipesResp>()
			{

			@Override
				public void onCompleted()
				{
					hideWaitingDialog();
				}

				@Override
				public void onError(Throwable t)
				{
					hideWaitingDialog();
				}

				@Override
				public void onNext(GetRecipesResp resp)
				{
					// Each reload resets money, doType and count together with the list, so the
					// selection state never refers to rows that are gone.
					money = 0;
					setMoney();
					doType = -1;
					count = 0;
					list.clear();
					List<RecipeDto> l = resp.getRecipes();
					if(l!=null){
						for(RecipeDto d: l)
							{
							Log.e("Checklog-S",d.getTcAppointStatus()+"");
								// Keeps rows whose tcAppointStatus is 0 or 2, plus any row with
								// payStatus "0".
								if(d.getTcAppointStatus()==0||d.getTcAppointStatus()==2 ||  "0".equals(d.getPayStatus()))
									{
									//更新
										if("0".equals(d.getPayStatus())){
											// Unpaid rows are forced into status 0 so they join
											// the pay group, whatever reservation status they
											// arrived with.
											if(d.getTcAppointStatus() != 0){
												d.setTcAppointStatus(0);
											}
										}
										CheckItemVO i = new CheckItemVO();
										i.setDto(d);
										list.add(i);
									}
							}
					}
					checkAdapter.notifyDataSetChanged();
					// The no-data view appears whenever the filter leaves nothing, including a
					// null recipe list.
					if(ListUtil.isNullOrEmpty(list)){
						noDataLayout.setVisibility(View.VISIBLE);
					}else{
						noDataLayout.setVisibility(View.GONE);
					}
				}
				});
			}


		/**
		 * Fetches all patients of the hospital, then matches pId against them locally.
		 */
		private void getPatients(final long pId)
		{
			Observable.create(new Observable.OnSubscribe<GetPatientsResp>()
			{


				@Override
				public void call(Subscriber<? super GetPatientsResp> subscriber)
				{
					if(!subscriber.isUnsubscribed())
					{
						GetPatientsResp resp;
						try
						{
							GetPatientsReq req = new GetPatientsReq();
							// Only the hospital id is sent; pId is used to match against the
							// returned list.
							req.setHospId(Integer.parseInt(NioxApplication.HOSPITAL_ID));
							resp = nioxApi.getPatients(req);
							if(resp!=null&&resp.getHeader()!=null&&resp.getHeader().getStatus()==0)
								{
								subscriber.onNext(resp);
							}
							else
								{
								subscriber.onError(null);
							}
						}
						catch (Exception e)
							{
							subscriber.onError(e);
						}
						finally{
							subscriber.onCompleted();
						}
					}
				}

			}).compose(this.<GetPatientsResp>bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetPatientsResp>()
			{

				@Override
				public void onCompleted()
					{

				}

				@Override
				public void onError(Throwable t)
					{
					hideWaitingDialog();
					Toast.makeText(CheckActivity.this,"获取就诊人信息失败", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onNext(GetPatientsResp resp)
					{
					List<PatientDto> list = resp.getPatients();
					// No patients at all sends the user to patient selection under request code
					// 1988.
					if(ListUtil.isNullOrEmpty(list))
						{
						Intent intent = new Intent(CheckActivity.this,NXSelectPatientActivity.class);
						startActivityForResult(intent, 1988);
					}
					else
						{
						patientList.clear();
						patientList.addAll(list);
						// The match compares pId's decimal string with each patient id string; no
						// match leaves patientDto null.
						if(pId!=-1){
							patientDto = null;
							for(PatientDto dto:patientList){
								if((pId+"").equals(dto.getPatientId())){
									patientDto = dto;
									break;
								}
							}
						}else if(patientList.size()>0){
							patientDto =  patientList.get(0);
							// Without a known id, the first patient is used and patientId is taken
							// from it.
							patientId = Integer.parseInt( patientDto.getPatientId());
						}
						// Either no usable id or no matching patient ends with a failure toast and
						// no recipe load.
						if(patientId == -1 || patientDto == null){
							Toast.makeText(CheckActivity.this,"获取就诊人信息失败",Toast.LENGTH_SHORT).show();
						}else{
							doPatient(patientDto);
						}
					}
				}
			});
		}

		/**
		 * The patient chosen by getPatients, read back in its own callback before doPatient.
		 */
		private PatientDto patientDto;

		/**
		 * Decides the next step for the chosen patient: load recipes directly, or first ask about
		 * a return visit when the card number is empty.
		 */
		private void doPatient(PatientDto d)
			{
			if(type == 1){
				title.setText(d.getName()+"的检查检验");
				// Requests a redraw of the title area 88 ms later, after the title text changes.
				layoutTitle.postInvalidateDelayed(88);
			}
			if(TextUtils.isEmpty( d.getMedInsCardNo())){

				try {
					judgeReturnVisitPatient();

				} catch (Exception e) {
					System.out.println();
				}


			}else{
				getRecipes(patientId);
			}

		}

		/**
		 * 判断是否为复诊病人
		 */
		private void judgeReturnVisitPatient() {
			// The prompt offers only a positive button; dismissing it some other way leaves no
			// recipes loaded.
			new AlertDialog.Builder(this)
					.setTitle(getResources().getString(R.string.alert_dialog_title))    // 弹出框标题
					.setMessage(getString(R.string.is_return_visit_patient))       // 弹出框提示
					.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							callRegCardNo();
						}
					}).show();
		}

		/**
		 * Registers a card number for the current patient, then restarts the patient lookup so
		 * doPatient sees the new card.
		 */
		private void callRegCardNo() {
			showWaitingDialog();
			Observable.create(new Observable.OnSubscribe<RegCardNoResp>() {
				@Override
				public void call(Subscriber<? super RegCardNoResp> subscriber) {

					if (!subscriber.isUnsubscribed()) {
						try {
							// patientId is narrowed to int for this call.
							RegCardNoResp response = nioxApi.regCardNo(hospitalId ,(int) patientId);
							subscriber.onNext(response);
							subscriber.onCompleted();

						} catch (Exception e) {
							subscriber.onError(e);
						}
					}
				}
			}).compose(this.<RegCardNoResp>bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<RegCardNoResp>() {


				@Override
				public void onCompleted() {
					System.out.println();
				}

				/**
				 * 请求失败接口
				 * @param e `Throwable`
				 */
				@Override
				public void onError(Throwable e) {

					hideWaitingDialog();

				}

				/** 请求成功接口 */
				@Override
				public void onNext(RegCardNoResp response) {

					hideWaitingDialog();
					if(response != null) {
						RespHeader header = response.getHeader();
						if (header != null) {
							int status = header.getStatus();
							// A non-zero status shows a notice offering to stay or return home,
							// with no retry.
							if (status != 0) {
								new AlertDialog.Builder(CheckActivity.this)
										.setTitle(getResources().getString(R.string.alert_dialog_title))    // 弹出框标题
										.setMessage(getString(R.string.support_return_patient))       // 弹出框提示
										.setNegativeButton(getString(R.string.get_it), new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();

											}
										}).setPositiveButton(getString(R.string.back_to_home), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
														int which) {
										dialog.dismiss();
										Intent intent = new Intent(CheckActivity.this, NXHomeActivity.class);
										// CLEAR_TOP with SINGLE_TOP returns to an existing home
										// instance and closes the activities above it.
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

										startActivity(intent);
									}

								})
										.show();
							} else {
								// On success the patient list is refetched, so doPatient runs
								// again with the updated patient.
								showWaitingDialog();
								getPatients(patientId);
							}
						}
					}
				}
			});
		}

		@Override
		public void onSuccessfull() {
			getRecipes(patientId);
		}

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			if(requestCode == 1988){
				// 未返回数据时按未选择处理
				needRefresh = data != null && data.getBooleanExtra("no_select", false);
			}
		}
	}

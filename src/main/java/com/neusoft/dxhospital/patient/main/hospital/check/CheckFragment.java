/*
 * Loads a patient's check and test recipes from the server and lists only those that carry an
 * apply id and are unpaid or not yet booked. Each row shows its items, fee, date, doctor, a
 * selection marker and a status label. Tapping a row selects or deselects every row with the same
 * apply id. Rows whose appointment status differs from the current selection are locked, and the
 * total is recomputed each time. The fields list, count, doType and money hold that selection
 * state and are shared by the click handler, the two bottom buttons and getRecipes. The pay button
 * runs orderRecipe for unpaid selections and the order button runs doRecipe for unbooked ones.
 */
package com.neusoft.dxhospital.patient.main.hospital.check;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseFragment;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LA;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LAI;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.VH;
import com.neusoft.dxhospital.patient.main.hospital.check.checkorder.NXCheckOrderActivity;
import com.neusoft.dxhospital.patient.main.hospital.paylist.NXPaylistActivity;
import com.neusoft.dxhospital.patient.main.hospital.reservation.model.ProjectItemDto;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.neusoft.dxhospital.patient.utils.ListUtil;
import com.neusoft.dxhospital.patient.utils.NXShowFeeUtils;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.req.GetRecipesReq;
import com.telralor.api1.tf.req.OrderRecipeReq;
import com.telralor.api1.tf.req.TcRecipeDetail;
import com.telralor.api1.tf.resp.GetRecipesResp;
import com.telralor.api1.tf.resp.OrderRecipeResp;
import com.telralor.api1.tf.resp.RecipeDto;
import com.telralor.api1.tf.resp.RecipeItemDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckFragment extends NXBaseFragment {

	@BindView(R.id.lv)
	ListView lv;
	/**
	 * Built in initView over the same list instance that the click handler and getRecipes change
	 * in place, so notifyDataSetChanged is called after every such change.
	 */
	private LA<CheckItemVO> adapter;

	@BindView(R.id.tip_no_data)
	TextView tipNoData;
	@BindView(R.id.layout_no_data)
	LinearLayout noDataLayout;// 无数据布局

	/**
	 * Comes from the "patientId" argument; -1 there means the id stored in NXThriftPrefUtils is
	 * used instead.
	 */
	private long patientId;
	private List<CheckItemVO> list;
	private int type;

	private Unbinder unbinder;

	@BindView(R.id.bottom)
	View bottom;
	@BindView(R.id.order)
	View order;
	@BindView(R.id.all_money)
	TextView all;
	private Animation up;
	private Animation down;

	/**
	 * Recomputed from zero after every row tap by adding the fees of rows in state 1.
	 */
	private float money = 0;// 合计金额
	/**
	 * In practice 0 (unpaid) or 2 (not booked), copied from the first tapped row's appointment
	 * status; the bottom buttons act only for the matching value.
	 */
	private int doType = -1;// 已选处方的预约状态，-1 表示未选择
	/**
	 * Number of rows in state 1; when it drops to 0 the selection type resets and every locked row
	 * is unlocked.
	 */
	private int count = 0;

	Unbinder createViewUnbinder;
	/**
	 * Parsed from NioxApplication.HOSPITAL_ID in initView and sent with both server requests.
	 */
	private int hospitalId = -1;
	private String hospitalName = "";

	@Override
	protected View initView(View oView, LayoutInflater inflater,
			ViewGroup container) {
		View view = inflater.inflate(R.layout.fragment_check, null);
		unbinder = ButterKnife.bind(this, view);
		initView();
		return view;
	}

	/**
	 * Hides the order button for an unpaid selection and shows it for an unbooked one; any other
	 * doType leaves visibility unchanged.
	 */
	private void doBottom(int flag) {
		if (doType == 0) {
			order.setVisibility(View.GONE);
		} else if (doType == 2) {
			order.setVisibility(View.VISIBLE);
		}
	}

	private void initView() {
		// The argument must be a numeric string, otherwise parseLong throws before any view setup.
		patientId = Long.parseLong(getArguments().getString("patientId"));

		up = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
		down = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
		up.setFillAfter(true);
		down.setFillAfter(true);

		hospitalId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
		// If the stored id is empty or not numeric, patientId stays -1 and getRecipes is still
		// called with -1.
		if (patientId == -1) {
			type = 1;
			String ids = NXThriftPrefUtils.getPatientId(getActivity(), "");
			if (!TextUtils.isEmpty(ids)) {
				try {
					patientId = Long.parseLong(ids);
				} catch (Exception e) {
				}
			}
		}

		list = new ArrayList<CheckItemVO>();

		adapter = new LA<CheckItemVO>(
				new LAI<CheckItemVO>() {

					private int colorRed = Color.parseColor("#ed5e5e");
					private int colorBlue = Color.parseColor("#4ba1ff");

					@Override
					public View getView(VH holder,
							List<CheckItemVO> list, CheckItemVO item,
							Context context, int position, View convertView,
							LayoutInflater inflater, ViewGroup parent) {
						RecipeDto recipe = item.getDto();
						TextView idNumber = (TextView) holder.get(R.id.id_number);
						idNumber.setText("申请单ID：" + recipe.getApplyId());
						TextView key = (TextView) holder.get(R.id.key);
						TextView value = (TextView) holder.get(R.id.value);
						TextView key2 = (TextView) holder.get(R.id.key2);
						TextView value2 = (TextView) holder.get(R.id.value2);
						TextView key3 = (TextView) holder.get(R.id.key3);
						TextView value3 = (TextView) holder.get(R.id.value3);
						TextView key4 = (TextView) holder.get(R.id.key4);
						TextView value4 = (TextView) holder.get(R.id.value4);
						View layout4 = holder.get(R.id.layout4);
						// 项目
						List<RecipeItemDto> recipeItems = recipe
								.getRecipeItems();
						if (ListUtil.isNullOrEmpty(recipeItems)) {
							key.setText("");
						} else {
							// Names are joined with "、"; locations are deduplicated with a
							// substring check, so items at "R1", "R1", "R2" give "R1、R2", and a
							// location contained in an earlier one is dropped.
							String names = "";
							String locations = "";
							for (int i = 0; i < recipeItems.size(); i++) {
								RecipeItemDto d = recipeItems.get(i);
								names += d.getItemName();
								if (i != recipeItems.size() - 1) {
									names += "、";
								}
								if (!TextUtils.isEmpty(d.getExecLocation())) {
									if (!locations.contains(d.getExecLocation())) {
										if (locations.length() != 0) {
											locations += "、";
										}
										locations += d.getExecLocation();
									}
								}
							}
							key.setText(names);
							// 项目地址
							if (TextUtils.isEmpty(locations)) {
								layout4.setVisibility(View.GONE);
							} else {
								layout4.setVisibility(View.GONE);
								key4.setText("地点");
								value4.setText(locations);
							}
						}
						// 费用
						value.setText("¥ " + recipe.getRecipeFee());
						// 处方日期
						key2.setText("开具时间");
						// Converts the server's yyyyMMddHHmmss timestamp to yyyy-MM-dd HH:mm:ss
						// for display.
						String date = DateUtils.getInstance(context)
								.getDateByCustom(recipe.getRecipeDate(),
										"yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
						value2.setText(date);
						key3.setText("医生");
						value3.setText(recipe.getRecipeDrName());

						// 添加选择标记，该处方是否可以选择
						ImageView radio = (ImageView) holder.get(R.id.radio);
						// Row states are 0 for selectable, 1 for selected and -1 for locked
						// because the status differs from the current selection.
						if (item.getState() == 0) {
							radio.setBackgroundResource(R.drawable.choice_off);
						} else if (item.getState() == 1) {
							radio.setBackgroundResource(R.drawable.choice_on);
						} else if (item.getState() == -1) {
							radio.setBackgroundResource(R.drawable.choice_no);
						}
						// 绑定状态显示
						TextView state = (TextView) holder.get(R.id.state);
						// Unpaid pay status is checked first, so it wins over any appointment
						// status; only unpaid or not-booked rows get a label, all others hide it.
						if ("0".equals(recipe.getPayStatus())) {
							state.setText("未支付");
							state.setTextColor(colorRed);
							state.setVisibility(View.VISIBLE);
						} else if (recipe.getTcAppointStatus() == 0) {
							state.setText("未支付");
							state.setTextColor(colorRed);
							state.setVisibility(View.VISIBLE);
						}// 0未支付 2未预约
						else if (recipe.getTcAppointStatus() == 2) {
							state.setText("未预约");
							state.setTextColor(colorBlue);
							state.setVisibility(View.VISIBLE);
						} else {
							state.setVisibility(View.GONE);
						}
						return convertView;
					}
				}, list, getActivity(), R.layout.item_check);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int i, long l) {
				// The tapped position indexes list directly, since the adapter shows list in
				// order.
				CheckItemVO dto = list.get(i);
				if (!TextUtils.isEmpty(dto.getDto().getApplyId())) {
					int state = dto.getDto().getTcAppointStatus();
					// Locked rows ignore taps until the whole selection is cleared.
					if (dto.getState() == -1) {
						return;
					}
					// The first tap fixes the selection type and selects the whole apply id group;
					// for example, two rows with apply id A give count 2.
					if (doType == -1) {
						// 初次选择，记录该处方的状态并选中同一申请单的处方
						doType = state;
						String aId = dto.getDto().getApplyId();
						for (CheckItemVO checkItem : list) {
							if (checkItem.getDto().getApplyId() != null
									&& checkItem.getDto().getApplyId()
											.equals(aId)) {
								if (checkItem.getState() == 0) {
									checkItem.setState(1);
									count++;
								}
							}
						}
						doBottom(1);
					} else {
						// 状态与已选相同时，切换同一申请单处方的选择
						if (doType == state) {
							if (dto.getState() == 0) {
								String aId = dto.getDto().getApplyId();
								for (CheckItemVO checkItem : list) {
									if (checkItem.getDto().getApplyId() != null) {
										if (checkItem.getDto().getApplyId()
												.equals(aId)) {
											// Here count goes up only for matching rows that were
											// 0. In the deselect branch below, count goes down
											// only for rows that were 1.
											if (checkItem.getState() == 0) {
												checkItem.setState(1);
												count++;
											}
										}
									}
								}
							} else if (dto.getState() == 1) {
								String aId = dto.getDto().getApplyId();
								for (CheckItemVO checkItem : list) {
									if (checkItem.getDto().getApplyId() != null) {
										if (checkItem.getDto().getApplyId()
												.equals(aId)) {
											if (checkItem.getState() == 1) {
												checkItem.setState(0);
												count--;
											}
										}
									}
								}
								if (count == 0) {
									doType = -1;
									doBottom(0);// 全不选时重置底部
								}
							}
						}
					}

					// 状态不同的处方标记为不可选，并重新计算合计金额
					money = 0;
					for (CheckItemVO checkItem : list) {
						// With nothing selected, every row, including previously locked ones,
						// returns to selectable.
						if (count == 0) {
							checkItem.setState(0);
						} else {
							RecipeDto d = checkItem.getDto();
							if (count > 0) {
								if (doType != d.getTcAppointStatus()) {
									checkItem.setState(-1);
								}
							}
							if (checkItem.getState() == 1) {
								try {
									money = money
											+ Float.parseFloat(d
													.getRecipeFee());
								} catch (Exception e) {
								}
							}

						}
					}
					adapter.notifyDataSetChanged();
					setMoney();
				}
			}
		});

		getRecipes(patientId);
	}

	private void setMoney() {
		// The float is passed as text, so 42.5f becomes "42.5" before NXShowFeeUtils formats it.
		all.setText(NXShowFeeUtils.format("" + money, all));
	}

	/**
	 * Both lists are filled by orderRecipe on the io thread and handed to the payment screen as
	 * extras; they are cleared at the start of each order.
	 */
	final ArrayList<ProjectItemDto> projectItems = new ArrayList<>();
	final ArrayList<RecipeDto> recipeList = new ArrayList<>();

	private void orderRecipe() {
		projectItems.clear();
		recipeList.clear();
		final ArrayList<TcRecipeDetail> recipeDetails = new ArrayList<TcRecipeDetail>();
		Observable.create(new Observable.OnSubscribe<OrderRecipeResp>() {
			@Override
			public void call(Subscriber<? super OrderRecipeResp> subscriber) {
				// Exits before doing any work if the subscription was already dropped.
				if (subscriber.isUnsubscribed()) {
					return;
				}
				// Ends up holding the registration number of the last selected row in list order.
				String regNo = "";
				Set<Long> recipeIds = new HashSet<Long>();
				for (CheckItemVO item : list) {
					if (item.getState() == 1) {
						RecipeDto dto = item.getDto();
						regNo = dto.getRegNo();
						Log.e("Imquning-regNo", regNo);
						// A Set is used, so selected rows that share a recipe id count once toward
						// the five-item limit below.
						recipeIds.add(Long.parseLong(dto.getRecipeId()));
						ProjectItemDto projectItem = new ProjectItemDto();
						projectItem.setApplyId(dto.getApplyId());
						projectItem.setItemName(getString(dto));
						projectItems.add(projectItem);
						recipeList.add(dto);
						TcRecipeDetail detail = new TcRecipeDetail();
						String itemName = "";
						List<RecipeItemDto> recipeItems = dto
								.getRecipeItems();
						// Joined with commas for the request, unlike the "、" used in getString for
						// display.
						for (RecipeItemDto recipeItem : recipeItems) {
							if (itemName.length() != 0) {
								itemName += ",";
							}
							itemName += recipeItem.getItemName();
						}
						detail.setItemName(itemName);
						detail.setRecipeDate(dto.getRecipeDate());
						detail.setRecipeId(Long.parseLong(dto.getRecipeId()));
						recipeDetails.add(detail);
					}
				}
				// This runs on the io thread, so the toast is posted to the UI thread. Returning
				// here emits nothing, so the subscriber shows no dialog.
				if (recipeIds.size() > 5) {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(getActivity(), "最多勾选5项",
									Toast.LENGTH_SHORT).show();
						}
					});
					return;
				}
				try {
					OrderRecipeReq req = new OrderRecipeReq();
					req.setPatientId(patientId);
					req.setHospId(hospitalId);
					req.setRegNo(regNo);
					req.setRecipeIds(recipeIds);
					// Recipe type 1 is the same type getRecipes requests.
					req.setRecipeType(1);
					req.setTcRecipeDetails(recipeDetails);
					OrderRecipeResp resp = nioxApi.orderRecipe(req);
					// Any response with a header is passed on whatever its status; onNext decides
					// what to show.
					if (resp != null && resp.getHeader() != null) {
						subscriber.onNext(resp);
					} else {
						subscriber.onError(null);
					}
				} catch (Exception e) {
					subscriber.onError(e);
				} finally {
					// Also runs after onError; the empty onCompleted below does nothing either
					// way.
					subscriber.onCompleted();
				}
			}
		}).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<OrderRecipeResp>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable throwable) {
						Toast.makeText(getActivity(), "生成订单失败",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNext(final OrderRecipeResp resp) {
						// Status 88 sends the user to the outpatient pay list; status 0 opens the
						// booking notice and then the payment screen; any other status shows
						// nothing.
						if (resp.getHeader().getStatus() == 88) {
							// 需前往门诊缴费一同支付
							if (payDialog == null) {
								payDialog = new AlertDialog.Builder(
										getActivity())
										.setTitle("支付说明")
										.setMessage(
												"因医院要求，同一处方流水号下的处方及协定处方需要绑定支付，请您前往门诊缴费一同支付。")
										.setPositiveButton(
												"前往门诊缴费支付",
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
														dialog.dismiss();
														// 跳缴费列表页面
														Intent intent = new Intent(
																getActivity(),
																NXPaylistActivity.class);
														// The pay list receives the hospital id as an int,
														// while the payment screen below receives it as a
														// string.
														intent.putExtra(
																"hospId",
																Integer.parseInt(NioxApplication.HOSPITAL_ID));
														startActivity(intent);
													}
												});
							}
							payDialog.show();
						} else if (resp.getHeader().getStatus() == 0) {
							// Rebuilt on every successful order so the click handler captures the
							// current response's fee and order id.
							reservationDialog = new AlertDialog.Builder(
									getActivity())
									.setTitle("预约须知")
									.setMessage(
											"检验项目请预约后到尽快到现场排队检查，检查项目请按时到现场检查，如有过期，需重新预约")
									.setNegativeButton(
											"取消",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog.dismiss();
												}
											})
									.setPositiveButton(
											"我知道了",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog.dismiss();
													// 跳支付页面
													Intent intent = new Intent(
															getActivity(),
															WXPayEntryActivity.class);
													intent.putExtra(
															"totalFee",
															resp.getFee());
													intent.putExtra(
															"orderId",
															resp.getOrderId());
													intent.putExtra(
															"hospId", ""
																	+ hospitalId);
													intent.putExtra(
															"patientId", ""
																	+ patientId);
													// Payment type 13 plus the selected recipes and
													// project items tell the payment screen what is
													// being paid for.
													intent.putExtra(
															"payType",
															13);
													// 已选处方的数据
													intent.putExtra(
															"totalRecipe",
															recipeList);
													intent.putExtra(
															"ProjectItemDtos",
															projectItems);
													startActivityForResult(
															intent, 0);
												}
											});
							reservationDialog.show();
						}

					}
				});
	}

	/**
	 * Builders, not dialogs; payDialog is cached across orders while reservationDialog is replaced
	 * each time.
	 */
	private AlertDialog.Builder payDialog;
	private AlertDialog.Builder reservationDialog;

	/**
	 * Runs for unbooked selections. Unlike orderRecipe, the limit of five counts rows, not
	 * distinct recipe ids.
	 */
	private void doRecipe() {
		ArrayList<ProjectItemDto> selected = new ArrayList<ProjectItemDto>();
		for (CheckItemVO item : list) {
			if (item.getState() == 1) {
				RecipeDto dto = item.getDto();
				ProjectItemDto projectItem = new ProjectItemDto();
				projectItem.setApplyId(dto.getApplyId());
				projectItem.setItemName(getString(dto));
				selected.add(projectItem);
			}

		}

		if (selected.size() > 5) {
			Toast.makeText(getActivity(), "最多勾选5项", Toast.LENGTH_SHORT).show();
			return;
		}

		Intent intent = new Intent(getActivity(), NXCheckOrderActivity.class);
		intent.putExtra("ProjectItemDtos", selected);
		intent.putExtra("patientId", "" + patientId);
		startActivity(intent);

	}

	/**
	 * Joins a recipe's item names with "、", so items X and Y give "X、Y"; a null or empty item list
	 * gives "".
	 */
	private String getString(RecipeDto recipe) {
		String s = "";
		List<RecipeItemDto> recipeItems = recipe.getRecipeItems();
		if (ListUtil.isNullOrEmpty(recipeItems)) {
			s = "";
		} else {

			for (int i = 0; i < recipeItems.size(); i++) {
				RecipeItemDto d = recipeItems.get(i);
				s += d.getItemName();
				if (i != recipeItems.size() - 1) {
					s += "、";
				}
			}
		}

		return s;
	}

	/**
	 * Shows the waiting dialog, then requests this patient's type 1 recipes on the io thread. Only
	 * responses with status 0 reach onNext, and the dialog is hidden on completion or error.
	 */
	public void getRecipes(final long patientId) {
		showWaitingDialog();

		Observable.create(new Observable.OnSubscribe<GetRecipesResp>() {
			@Override
			public void call(Subscriber<? super GetRecipesResp> subscriber) {
				if (subscriber.isUnsubscribed()) {
					return;
				}
				try {
					GetRecipesReq req = new GetRecipesReq();
					req.setHospId(hospitalId);
					req.setPatientId(patientId);
					req.setRecipeType(1);
					GetRecipesResp resp = nioxApi.getRecipes(req);
					if (resp != null && resp.getHeader() != null
							&& resp.getHeader().getStatus() == 0) {
						subscriber.onNext(resp);
					} else {
						subscriber.onError(null);
					}
				} catch (Exception e) {
					subscriber.onError(e);
				} finally {
					subscriber.onCompleted();
				}
			}
		}).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<GetRecipesResp>() {
					@Override
					public void onCompleted() {
						hideWaitingDialog();
					}

					@Override
					public void onError(Throwable throwable) {
						hideWaitingDialog();
					}

					@Override
					public void onNext(GetRecipesResp resp) {
						// The selection state is reset before the list is rebuilt, so stale counts
						// and locks never apply to the new rows.
						money = 0;// 合计金额
						setMoney();
						doType = -1;// 已选处方的预约状态，-1 表示未选择
						count = 0;

						list.clear();
						List<RecipeDto> recipes = resp.getRecipes();
						if (recipes != null) {
							for (RecipeDto recipe : recipes) {
								if (!TextUtils.isEmpty(recipe.getApplyId())) {
									Log.e("Imquning-S",
											"" + recipe.getTcAppointStatus());
									// 只保留未支付或未预约的处方
									if (recipe.getTcAppointStatus() == 0
											|| recipe.getTcAppointStatus() == 2
											|| "0".equals(recipe.getPayStatus())) {
										// 未支付的处方按未支付状态处理
										if ("0".equals(recipe.getPayStatus())) {
											if(recipe.getTcAppointStatus()!=0){
												recipe.setTcAppointStatus(0);
											}
										}
										CheckItemVO checkItem = new CheckItemVO();
										checkItem.setDto(recipe);
										list.add(checkItem);
									}
								}
							}
						}
						adapter.notifyDataSetChanged();

						// The no-data layout is shown whenever no row survives the filter,
						// including when the server returned no recipes.
						if (ListUtil.isNullOrEmpty(list)) {
							noDataLayout.setVisibility(View.VISIBLE);
						} else {
							noDataLayout.setVisibility(View.GONE);
						}
					}
				});

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the bindings made in initView when the view is torn down.
		unbinder.unbind();
	}

	@Override
	public void onScanf() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container,
				savedInstanceState);
		// Binds the base class's root view with a separate unbinder from the one created in
		// initView.
		createViewUnbinder = ButterKnife.bind(this, rootView);
		return rootView;
	}

	/**
	 * Each button acts only when at least one row is selected and the selection type matches: pay
	 * for unpaid (0), order for not booked (2). Otherwise the tap is ignored.
	 */
	@OnClick({ R.id.pay, R.id.order })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.pay:
			if (count != 0) {
				if (doType == 0) {
					// 下单
					orderRecipe();
				}
			}
			break;
		case R.id.order:
			if (count != 0) {
				if (doType == 2) {
					// 预约
					doRecipe();
				}
			}
			break;
		}
	}

}

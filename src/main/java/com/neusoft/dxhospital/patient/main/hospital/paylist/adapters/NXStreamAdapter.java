/*
 * Lists recipes grouped by registration number (a stream), lets the user tick whole streams or
 * single unpaid recipes, and totals the fee of the ticked ones. setData sorts the recipes with
 * this class's own compare, wraps each one in a ContentWrapper, marks the first recipe of each
 * stream as its header and records per-stream paid and checked flags. Selection changes come
 * through regNoMutex and setSelected, which allow ticks in only one stream at a time and track
 * that stream in regNo. getTotalFee then sums that stream's ticked recipes and fills recipeIds and
 * recipeDatas, which its getters return.
 */
package com.neusoft.dxhospital.patient.main.hospital.paylist.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.NXHospServiceCode;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.neusoft.dxhospital.patient.utils.NXPayStatusUtils;
import com.telralor.api1.tf.resp.RecipeDto;
import com.telralor.api1.tf.resp.RecipeItemDto;
import com.telralor.logic.model.ContentWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class NXStreamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Comparator<RecipeDto> {

	private DateUtils daUtility;

	private SimpleDateFormat recipeDateFormat = null;

	/**
	 * Wrappers of each stream keyed by regNo, in sorted order, with the first being the stream's
	 * header. These are the same objects as in wrappers, so a selection set through either one is
	 * seen by both.
	 */
	private Map<String, List<ContentWrapper<RecipeDto>>> groupByRegNo = new HashMap<String, List<ContentWrapper<RecipeDto>>>();

	private LayoutInflater inflater = null;
	private Context mContext = null;

	private NXPayStatusUtils paUtility = null;

	/**
	 * regNo of the stream that currently holds selections, or empty when none does; getTotalFee
	 * sums only this stream.
	 */
	private String regNo = "";

	/**
	 * Recipes found selected by the last getTotalFee call.
	 */
	private List<RecipeDto> recipeDatas = new ArrayList<RecipeDto>();

	/**
	 * Ids of the recipes selected at the last getTotalFee call, parsed from their string form.
	 */
	private Set<Long> recipeIds = new HashSet<Long>();

	/**
	 * Per-stream header tick, set when the whole stream is selected.
	 */
	private Map<String, Boolean> streamCheckStatus = new HashMap<String, Boolean>();

	/**
	 * Per-stream flag that is true when no recipe of the stream has pay status "0"; such a
	 * stream's header tick is shown disabled.
	 */
	private Map<String, Boolean> streamPayStatus = new HashMap<String, Boolean>();
	/**
	 * Running sum used by getTotalFee; after rounding it holds the cent amount plus 0.5.
	 */
	private double totalFee = 0.0f;

	/**
	 * One wrapper per row, in adapter position order after sorting.
	 */
	private List<ContentWrapper<RecipeDto>> wrappers = new ArrayList<ContentWrapper<RecipeDto>>();

	/**
	 * Hospital id, checked against NXHospServiceCode to decide how a single-recipe tick behaves.
	 */
	private int hospId = -1;

	private RecipeEventListener reListener = null;

	public NXStreamAdapter(Context context, int hospId) {
		daUtility = DateUtils.getInstance(context);
		this.hospId = hospId;
		inflater = LayoutInflater.from(context);
		mContext = context;
		paUtility = new NXPayStatusUtils(context);
		recipeDateFormat = new SimpleDateFormat(context.getString(R.string.displayed_recipe_date_format),
				Locale.getDefault());
	}

	public void clearList() {
		// Only the selected-recipe list is emptied; rows and selection flags stay until setData or
		// getTotalFee runs.
		if (recipeDatas != null) {
			recipeDatas.clear();
		}
	}

	public void setData(List<RecipeDto> data) {

		// All per-stream state is rebuilt from scratch, so any earlier selection is dropped.
		groupByRegNo.clear();
		streamCheckStatus.clear();
		streamPayStatus.clear();
		totalFee = 0.0f;
		this.regNo = "";

		wrappers.clear();
		// Sorts the caller's list in place by regNo, then pay status, then recipe number, so each
		// stream's recipes are contiguous; initPayStatus depends on that.
		Collections.sort(data, this);

		List<String> regNos = new ArrayList<String>();
		List<ContentWrapper<RecipeDto>> muWrappers;
		ContentWrapper<RecipeDto> wrapper;
		List<RecipeDto> recipeDtos = data;
		RecipeDto recipe;
		String regNo;
		int i = 0;
		int size = recipeDtos.size();
		for (; i < size; i++) {
			recipe = recipeDtos.get(i);

			wrapper = new ContentWrapper<RecipeDto>(recipe);
			wrappers.add(wrapper);

			regNo = recipe.getRegNo();
			// A regNo not seen before starts a stream: sorted regNos A, A, B give header rows at
			// positions 0 and 2.
			if (!regNos.contains(regNo)) {
				regNos.add(regNo);

				wrapper.setWithHeader(true);
				muWrappers = new ArrayList<ContentWrapper<RecipeDto>>();
				muWrappers.add(wrapper);
				groupByRegNo.put(regNo, muWrappers);

				// Scans forward from this row while the regNo matches, so the paid flag covers the
				// whole stream.
				initPayStatus(recipeDtos, i, size, regNo);
				streamCheckStatus.put(regNo, false);
			} else {
				wrapper.setWithHeader(false);
				muWrappers = groupByRegNo.get(regNo);
				muWrappers.add(wrapper);
			}
		}

		notifyDataSetChanged();
	}

	public ContentWrapper<RecipeDto> getData(int position) {
		return wrappers.get(position);
	}

	/**
	 * Sets the stream's paid flag to true only if none of its contiguous recipes from start has
	 * pay status "0", stopping at the first recipe of another stream.
	 */
	private void initPayStatus(List<RecipeDto> recipeDtos, int start, int size, String regNo) {
		RecipeDto recipe;
		boolean allRecipesPaid = true;
		for (int i = start; i < size; i++) {
			recipe = recipeDtos.get(i);
			if (!regNo.equals(recipe.getRegNo())) {
				break;
			}

			allRecipesPaid = allRecipesPaid && !"0".equals(recipe.getPayStatus());
		}
		streamPayStatus.put(regNo, allRecipesPaid);
	}

	@Override
	public int getItemCount() {
		return wrappers.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = inflater.inflate(R.layout.lv_recipes, parent, false);
		return new RecipeHolder(itemView);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		ContentWrapper<RecipeDto> wrapper = wrappers.get(position);
		RecipeDto recipe = wrapper.getContent();
		RecipeHolder rHolder = (RecipeHolder) holder;

		// set stream no
		String regNo = recipe.getRegNo();
		if (wrapper.isWithHeader()) {
			rHolder.llStreamHeader.setVisibility(View.VISIBLE);

			// A fully paid stream shows a disabled header tick whatever its checked flag says.
			if (streamPayStatus.get(regNo)) {
				rHolder.vwStreamChecked.setBackgroundResource(R.drawable.btn_check_off_disable);
			} else if (streamCheckStatus.get(regNo)) {
				rHolder.vwStreamChecked.setBackgroundResource(R.drawable.check_on);
			} else {
				rHolder.vwStreamChecked.setBackgroundResource(R.drawable.check_off);
			}
		} else {
			rHolder.llStreamHeader.setVisibility(View.GONE);
		}
		rHolder.tvStreamNo.setText(mContext.getString(R.string.stream_number, regNo));

		// set doctor name
		rHolder.createDocName.setText(mContext.getString(R.string.stream_doc, recipe.getRecipeDrName()));

		// set createdon date
		String recipeDate = recipe.getRecipeDate();
		try {
			// A failure in toDate or format, such as a missing or malformed date string, leaves
			// the date blank instead of aborting the bind.
			rHolder.tvDate.setText(recipeDateFormat.format(daUtility.toDate(recipeDate)));
		} catch (Exception e) {
			rHolder.tvDate.setText("");
		}

		// if pay status equals to not paid,use system level paid status
		String payStatus = recipe.getPayStatus();
		// Only recipes with pay status "0" can be ticked; all others show the disabled tick.
		if ("0".equals(payStatus)) {
			// set checked status by stream header
			if (streamCheckStatus.get(regNo)) {
				wrapper.setSelected(true);
			}

			// set checked status
			if (wrapper.isSelected()) {
				rHolder.vwRecipeChecked.setBackgroundResource(R.drawable.check_on);
			} else {
				rHolder.vwRecipeChecked.setBackgroundResource(R.drawable.check_off);
			}
		} else {
			rHolder.vwRecipeChecked.setBackgroundResource(R.drawable.btn_check_off_disable);
		}

		rHolder.tvRecipeNo.setText(mContext.getString(R.string.recipe_number, recipe.getRecipeNo()));

		// set pay status
		String payStatusText = paUtility.displayedStatus(payStatus);
		if (payStatus.equals("0")) {
			rHolder.tvPayStatus.setTextColor(mContext.getResources().getColor(R.color.text_primary_color));
		} else {
			rHolder.tvPayStatus.setTextColor(mContext.getResources().getColor(R.color.text_medium_color));
		}
		rHolder.tvPayStatus.setText(payStatusText);

		List<RecipeItemDto> recipeItems = recipe.getRecipeItems();
		// Rows always show full item detail, because hideDetails is passed as false.
		insertRecipeItems(rHolder, recipeItems, false);

		// set recipe fee
		String recipeFee = recipe.getRecipeFee();
		rHolder.tvRecipeFee.setText(mContext.getString(R.string.fee_place_holder, recipeFee));
	}

	@Override
	public int compare(RecipeDto lhs, RecipeDto rhs) {
		// stream no compare
		// if stream no not equal to right now,compare no and return
		int rst = 0;

		try {

			String lhsNo = lhs.getRegNo();
			String rhsNo = rhs.getRegNo();
			if (lhsNo.equals(rhsNo)) {
				// recipe no compare
				// if pay status not equal to rigth now,compare status and return
				String lhsPayStatus = lhs.getPayStatus();
				String rhsPayStatus = rhs.getPayStatus();
				if (lhsPayStatus.equals(rhsPayStatus)) {
					lhsNo = lhs.getRecipeNo();
					rhsNo = rhs.getRecipeNo();
					rst = lhsNo.compareTo(rhsNo);
				} else {
					rst = lhsPayStatus.compareTo(rhsPayStatus);
				}
			} else {
				rst = lhsNo.compareTo(rhsNo);
			}
		} catch (Exception e) {
			// ignore
		}

		return rst;
	}

	public void setRecipeEventListener(RecipeEventListener rl) {
		reListener = rl;
	}

	/**
	 * True when no unpaid recipe of the stream is selected. Paid recipes are ignored, so a stream
	 * with only paid recipes counts as both all selected and all deselected.
	 */
	private boolean allDeselected(String regNo) {
		List<ContentWrapper<RecipeDto>> muWrappers = groupByRegNo.get(regNo);
		boolean isAllDeselected = true;
		for (ContentWrapper<RecipeDto> muWrapper : muWrappers) {
			if ("0".equals(muWrapper.getContent().getPayStatus())) {
				isAllDeselected = isAllDeselected && !muWrapper.isSelected();
			}
		}
		return isAllDeselected;
	}

	/**
	 * True when every unpaid recipe of the stream is selected; true with nothing to check if the
	 * stream has none.
	 */
	private boolean allSelected(String regNo) {
		List<ContentWrapper<RecipeDto>> muWrappers = groupByRegNo.get(regNo);
		boolean isAllSelected = true;
		for (ContentWrapper<RecipeDto> muWrapper : muWrappers) {
			if ("0".equals(muWrapper.getContent().getPayStatus())) {
				isAllSelected = isAllSelected && muWrapper.isSelected();
			}
		}
		return isAllSelected;
	}

	/**
	 * called to get selected recipe id list
	 * 
	 * @return
	 */
	public Set<Long> getRecipeIds() {
		return recipeIds;
	}

	public List<RecipeDto> getRecipeDatas() {
		return recipeDatas;
	}

	public String getRegNo() {
		return regNo;
	}

	/**
	 * called to get selected recipes total fee if not any recipe selected,return 0.0
	 * 
	 * @return total fee
	 */
	public double getTotalFee() {
		double rst = 0.0f;
		// Clearing first means recipeIds and recipeDatas reflect this call only.
		totalFee = 0L;
		recipeIds.clear();
		recipeDatas.clear();

		// With no stream selected the total is 0.0, the lists stay empty and the rows are still
		// redrawn.
		if (TextUtils.isEmpty(regNo)) {
			notifyDataSetChanged();
			return rst;
		}

		List<ContentWrapper<RecipeDto>> muWrappers = groupByRegNo.get(regNo);
		RecipeDto recipe;
		for (ContentWrapper<RecipeDto> muWrapper : muWrappers) {
			if (muWrapper.isSelected()) {
				recipe = muWrapper.getContent();
				recipeDatas.add(recipe);

				// parse recipe fee
				try {
					String rc = recipe.getRecipeFee();
					totalFee += Double.parseDouble(rc);

					// Fee and id are parsed in one try block: if the fee fails to parse, the id is
					// not added either, though the recipe is already in recipeDatas.
					recipeIds.add(Long.parseLong(recipe.getRecipeId()));
				} catch (Exception e) {
					// ignore
				}
			}
		}

		notifyDataSetChanged();

		// format fee
		totalFee = totalFee * 100 + 0.5;
		int centFee = (int) totalFee;
		rst = centFee / 100.0;

		return rst;
	}

	@SuppressLint("InflateParams")
	private void insertRecipeItems(RecipeHolder rHolder, List<RecipeItemDto> recipeItems, boolean hideDetails) {
		rHolder.llRecipeItems.removeAllViews();
		// Null or empty lists return after the rows are cleared, leaving the department and place
		// views as the recycled holder last had them.
		if (recipeItems == null) {
			return;
		}

		int size = recipeItems.size();
		if (size == 0) {
			return;
		}

		View itemView;
		// One holder is shared by every inflated row; attachView re-points its fields at the
		// newest view, so text must be set right after each attach.
		RecipeItemHolder rmHolder = new RecipeItemHolder();
		if (hideDetails) {
			rHolder.llExecDept.setVisibility(View.GONE);
			rHolder.llExecPlace.setVisibility(View.GONE);

			int drugNum = 0;
			int examNum = 0;
			RecipeItemDto rItem;
			for (int i = 0; i < size; i++) {
				rItem = recipeItems.get(i);
				if ("1".equals(rItem.getRecipeType())) {
					drugNum++;
				} else {
					examNum++;
				}
			}

			if (drugNum > 0) {
				itemView = inflater.inflate(R.layout.lv_recipe_items, null);
				rmHolder.attachView(itemView);
				rmHolder.tvItemName.setText(mContext.getString(R.string.drug_holder, drugNum));
				rmHolder.tvItemCost.setText("");
				rHolder.llRecipeItems.addView(itemView);
			}

			if (examNum > 0) {
				itemView = inflater.inflate(R.layout.lv_recipe_items, null);
				rmHolder.attachView(itemView);
				rmHolder.tvItemName.setText(mContext.getString(R.string.examine_holder, examNum));
				rmHolder.tvItemCost.setText("");
				rHolder.llRecipeItems.addView(itemView);
			}
		} else {
			rHolder.llExecDept.setVisibility(View.VISIBLE);
			rHolder.llExecPlace.setVisibility(View.VISIBLE);

			RecipeItemDto rItem;
			List<String> execDepts = new ArrayList<String>();
			List<String> execPlaces = new ArrayList<String>();
			for (int i = 0; i < size; i++) {
				rItem = recipeItems.get(i);

				itemView = inflater.inflate(R.layout.lv_recipe_items, null);
				rmHolder.attachView(itemView);

				rmHolder.tvItemName.setText(rItem.getItemName());
				rmHolder.tvItemCost.setText(mContext.getString(R.string.multiply_holder, rItem.getItemPrice(),
						rItem.getItemNum()));

				rHolder.llRecipeItems.addView(itemView);

				// execute department
				String execDept = rItem.getExecDeptName();
				// Collects distinct department names in first-seen order, keeping the place of the
				// first item in each department.
				if (!execDepts.contains(execDept)) {
					execDepts.add(execDept);
					execPlaces.add(rItem.getExecLocation());
				}
			}

			// Items spanning several departments show a multi-department label and the clickable
			// marker in place of a single execution place.
			if (execDepts.size() > 1) {
				rHolder.llExecPlace.setVisibility(View.GONE);
				rHolder.tvDeptName.setText(R.string.multi_departments);
				rHolder.vwMultiDept.setVisibility(View.VISIBLE);
			} else {
				// Index 0 exists because the list had at least one item, each adding its
				// department if new.
				String execDept = execDepts.get(0);
				if (TextUtils.isEmpty(execDept)) {
					execDept = mContext.getString(R.string.please_ask_in_the_hospital);
				}
				rHolder.tvDeptName.setText(execDept);

				String execPlace = execPlaces.get(0);
				if (TextUtils.isEmpty(execPlace)) {
					execPlace = mContext.getString(R.string.please_ask_in_the_hospital);
				}
				rHolder.tvExecPlace.setText(execPlace);

				rHolder.vwMultiDept.setVisibility(View.GONE);
			}
		}
	}

	public boolean isSelected(String regNo) {
		// The stored flag is unboxed, so a regNo that setData never loaded throws here.
		return streamCheckStatus.get(regNo);
	}

	public boolean isSelected(int position) {
		return wrappers.get(position).isSelected();
	}

	/**
	 * Ticks or unticks a whole stream. Its header flag follows selected unless the stream is fully
	 * paid; unpaid recipes follow selected and paid ones are always deselected. Selecting makes
	 * this the only stream with selections and sets regNo, and deselecting clears regNo.
	 */
	public void regNoMutex(String regNo, boolean selected) {
		if (!streamPayStatus.get(regNo)) {
			streamCheckStatus.put(regNo, selected);
		} else {
			streamCheckStatus.put(regNo, false);
		}
		List<ContentWrapper<RecipeDto>> muWrappers = groupByRegNo.get(regNo);
		ContentWrapper<RecipeDto> muWrapper;
		int i = 0;
		int size = muWrappers.size();
		for (; i < size; i++) {
			muWrapper = muWrappers.get(i);
			if ("0".equals(muWrapper.getContent().getPayStatus())) {
				muWrapper.setSelected(selected);
			} else {
				muWrapper.setSelected(false);
			}
		}

		if (selected) {
			this.regNo = regNo;

			// if current stream selected,then make other streams deselected
			Set<String> keys = groupByRegNo.keySet();
			List<ContentWrapper<RecipeDto>> otherWrappers;
			for (String key : keys) {
				if (!key.equals(regNo)) {
					streamCheckStatus.put(key, false);
					otherWrappers = groupByRegNo.get(key);
					for (ContentWrapper<RecipeDto> wpr : otherWrappers) {
						wpr.setSelected(false);
					}
				}
			}
		} else {
			this.regNo = "";
		}
	}

	/**
	 * Handles a tick on one recipe, while paid recipes stay unselected. If
	 * NXHospServiceCode.UN_SUPPORT_SEPARATE_RECIPE_PAY.isSupport(hospId) is false, only this
	 * recipe changes, other streams are cleared on select, and the header follows: all unpaid
	 * recipes selected checks it, none selected unchecks it and clears regNo. Otherwise the whole
	 * stream is toggled through regNoMutex.
	 */
	public void setSelected(int position, boolean selected) {
		ContentWrapper<RecipeDto> wrapper = wrappers.get(position);
		RecipeDto recipe = wrapper.getContent();
		String regNo = recipe.getRegNo();

		// if pay status equals to not paid,use the wrapper checked status
		if ("0".equals(recipe.getPayStatus())) {
			// check current hospital whether support separate pay or not
			boolean un_support_sepa_pay = NXHospServiceCode.UN_SUPPORT_SEPARATE_RECIPE_PAY.isSupport(hospId);
			if (!un_support_sepa_pay) {
				// set checked var
				wrapper.setSelected(selected);
				// regNo moves to this stream even on a deselect; the allDeselected branch below
				// resets it when nothing is left ticked.
				this.regNo = regNo;

				// if current recipe selected,then make other streams deselected
				if (selected) {
					Set<String> keys = groupByRegNo.keySet();
					List<ContentWrapper<RecipeDto>> muWrappers;
					for (String key : keys) {
						if (!key.equals(regNo)) {
							streamCheckStatus.put(key, false);
							muWrappers = groupByRegNo.get(key);
							for (ContentWrapper<RecipeDto> wpr : muWrappers) {
								wpr.setSelected(false);
							}
						}
					}
				}

				// set stream status regarding the selected status of recipes in
				// the stream
				if (allSelected(regNo)) {
					streamCheckStatus.put(regNo, true);
				} else if (allDeselected(regNo)) {
					streamCheckStatus.put(regNo, false);
					this.regNo = "";
				} else {
					streamCheckStatus.put(regNo, false);
				}
			} else {
				regNoMutex(regNo, selected);
			}
		} else {
			wrapper.setSelected(false);
		}
	}

	/**
	 * Callbacks for taps on a stream header, the multi-department marker and a recipe's details
	 * area, each given the adapter and the row position.
	 */
	public interface RecipeEventListener {
		public void onHeaderClick(NXStreamAdapter adapter, int position);

		public void onMultiClick(NXStreamAdapter adapter, int position);

		public void onRecipeClick(NXStreamAdapter adapter, int position);
	}

	private static class RecipeItemHolder {

		@ViewInject(R.id.tv_item_name)
		private TextView tvItemName;

		@ViewInject(R.id.tv_item_cost)
		private TextView tvItemCost;

		private void attachView(View itemView) {
			itemView.setTag(this);
			ViewUtils.inject(this, itemView);
		}
	}

	/**
	 * Holds one recipe row; its header, details area and multi-department marker all route taps to
	 * onClick.
	 */
	private class RecipeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		@ViewInject(R.id.ll_stream_header)
		private LinearLayout llStreamHeader;

		@ViewInject(R.id.vw_stream_checked)
		private View vwStreamChecked;

		@ViewInject(R.id.tv_stream_no)
		private TextView tvStreamNo;

		@ViewInject(R.id.tv_date)
		private TextView tvDate;

		@ViewInject(R.id.create_doc_name)
		private TextView createDocName;

		@ViewInject(R.id.ll_recipe_details)
		private LinearLayout llRecipeDetails;

		@ViewInject(R.id.vw_recipe_checked)
		private View vwRecipeChecked;

		@ViewInject(R.id.tv_recipe_no)
		private TextView tvRecipeNo;

		@ViewInject(R.id.tv_pay_status)
		private TextView tvPayStatus;

		@ViewInject(R.id.ll_recipe_items)
		private LinearLayout llRecipeItems;

		@ViewInject(R.id.ll_exec_dept)
		private LinearLayout llExecDept;

		@ViewInject(R.id.tv_dept_name)
		private TextView tvDeptName;

		@ViewInject(R.id.vw_multi_dept)
		private View vwMultiDept;

		@ViewInject(R.id.ll_exec_place)
		private LinearLayout llExecPlace;

		@ViewInject(R.id.tv_exec_place)
		private TextView tvExecPlace;

		@ViewInject(R.id.tv_recipe_fee)
		private TextView tvRecipeFee;

		private RecipeHolder(View itemView) {
			super(itemView);
			itemView.setTag(this);
			ViewUtils.inject(this, itemView);
			llStreamHeader.setOnClickListener(this);
			llRecipeDetails.setOnClickListener(this);
			vwMultiDept.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (reListener != null) {
				int id = v.getId();
				int position;
				if (R.id.ll_stream_header == id) {
					// getAdapterPosition can return RecyclerView.NO_POSITION while the layout is
					// changing, and the listener receives that value unchanged.
					position = getAdapterPosition();
					reListener.onHeaderClick(NXStreamAdapter.this, position);
				} else if (R.id.ll_recipe_details == id) {
					position = getAdapterPosition();
					reListener.onRecipeClick(NXStreamAdapter.this, position);
				} else if (R.id.vw_multi_dept == id) {
					position = getAdapterPosition();
					reListener.onMultiClick(NXStreamAdapter.this, position);
				}
			}
		}

	}

}

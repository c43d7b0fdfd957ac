/*
 * Lists a patient's recipes grouped by registration number, with one header per group and each
 * recipe's items nested below it. setData sorts the given list with the adapter's own compare and
 * wraps each recipe in a ContentWrapper. Only the first wrapper of each registration number is
 * flagged as carrying a header, which works because sorting puts equal numbers next to each other.
 * onBindViewHolder reads that flag to show or hide the header, then rebuilds the item rows for the
 * recycled holder.
 */
package com.neusoft.dxhospital.patient.main.hospital.paylist.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.telralor.api1.tf.resp.RecipeDto;
import com.telralor.api1.tf.resp.RecipeItemDto;
import com.telralor.logic.model.ContentWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NXStreamPayAdapter
		extends RecyclerView.Adapter<RecyclerView.ViewHolder>
		implements Comparator<RecipeDto> {

	private LayoutInflater inflater = null;
	private Context mContext = null;
	private DateUtils daUtility;
	private String regNo = "";
	/**
	 * Holds one wrapper per recipe in sorted order; getItemCount, getData and binding all index
	 * into it.
	 */
	private List<ContentWrapper<RecipeDto>> wrappers = new ArrayList<>();

	public NXStreamPayAdapter(Context context, List<RecipeDto> recipes) {
		daUtility = DateUtils.getInstance(context);
		inflater = LayoutInflater.from(context);
		mContext = context;
		setData(recipes);
	}

	/**
	 * Sorts the caller's list in place, so its order changes too. Example: sorted numbers R1, R1,
	 * R2 give header flags true, false, true.
	 */
	public void setData(List<RecipeDto> recipes) {
		wrappers.clear();
		Collections.sort(recipes, this);

		List<String> regNos = new ArrayList<>();
		int length = recipes.size();

		for (int i = 0; i < length; i++) {
			RecipeDto recipe = recipes.get(i);
			ContentWrapper<RecipeDto> wrapper = new ContentWrapper<>(recipe);
			wrappers.add(wrapper);
			String regNo = recipe.getRegNo();

			// regNos records each number already seen; a null registration number is tracked like
			// any other value.
			if (!regNos.contains(regNo)) {
				// Add the first recipe of stream in the list of wrapper
				regNos.add(regNo);
				wrapper.setWithHeader(true);

				List<ContentWrapper<RecipeDto>> contents = new ArrayList<>();
				contents.add(wrapper);
			} else
				wrapper.setWithHeader(false);
		}
	}

	/**
	 * The index follows the sorted order, not the order of the list passed to setData.
	 */
	public ContentWrapper<RecipeDto> getData(int index) {
		return wrappers.get(index);
	}

	@Override
	public int getItemCount() {
		return wrappers.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = inflater.inflate(R.layout.lv_recipes_pay, parent, false);
		return new RecipeHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ContentWrapper<RecipeDto> wrapper = wrappers.get(position);
		RecipeDto recipe = wrapper.getContent();
		RecipeHolder rHolder = (RecipeHolder) holder;
		String regNo = recipe.getRegNo();

		// Both branches are needed because a recycled holder may still show the header from an
		// earlier row.
		if (wrapper.isWithHeader())
			rHolder.llStreamHeader.setVisibility(View.VISIBLE);
		else
			rHolder.llStreamHeader.setVisibility(View.GONE);

		rHolder.tvStreamNo.setText(mContext.getString(R.string.stream_number, regNo));
		rHolder.tvRecipeNo.setText(mContext.getString(R.string.recipe_number, recipe.getRecipeNo()));
		List<RecipeItemDto> recipeItems = recipe.getRecipeItems();
		insertRecipeItems(rHolder, recipeItems);
	}

	/**
	 * Orders by registration number, then pay status, then recipe number, each compared as
	 * strings. Example: equal numbers "A" and "A" with pay statuses "0" and "1" give a negative
	 * result, so the "0" recipe comes first.
	 */
	@Override
	public int compare(RecipeDto lhs, RecipeDto rhs) {
		int result = 0;

		// A null field sorts before any non-null value and two nulls count as equal, so the
		// ordering stays consistent with nulls present.
		try {
			String regLeft = lhs.getRegNo();
			String regRight = rhs.getRegNo();

			if (compareNullable(regLeft, regRight) == 0) {
				String payRemainCostLeft = lhs.getPayStatus();
				String payRemainCostRight = rhs.getPayStatus();
				if (compareNullable(payRemainCostLeft, payRemainCostRight) == 0) {
					String recipeNoLeft = lhs.getRecipeNo();
					String recipeNoRight = rhs.getRecipeNo();
					result = compareNullable(recipeNoLeft, recipeNoRight);
				} else
					result = compareNullable(payRemainCostLeft, payRemainCostRight);
			} else
				result = compareNullable(regLeft, regRight);
		} catch (Exception ignore) {}

		// If any getter throws, the catch leaves result at 0 and the two recipes count as equal.
		return result;
	}

	/**
	 * Nulls give fixed results, e.g. (null, "x") gives -1 and (null, null) gives 0; otherwise the
	 * plain String.compareTo value is returned.
	 */
	private static int compareNullable(String left, String right) {
		if (left == null)
			return right == null ? 0 : -1;
		if (right == null)
			return 1;
		return left.compareTo(right);
	}

	private class RecipeHolder
			extends RecyclerView.ViewHolder
			implements View.OnClickListener {

		@ViewInject(R.id.ll_stream_header)
		private LinearLayout llStreamHeader;
		@ViewInject(R.id.tv_stream_no)
		private TextView tvStreamNo;
		@ViewInject(R.id.tv_recipe_no)
		private TextView tvRecipeNo;
		@ViewInject(R.id.ll_recipe_details)
		private LinearLayout llRecipeDetails;
		@ViewInject(R.id.ll_recipe_items)
		private LinearLayout llRecipeItems;

		private RecipeHolder(View itemView) {
			super(itemView);
			itemView.setTag(this);
			// Fills the @ViewInject fields from the row view; it must run before the listeners
			// below are set, since they use those fields.
			ViewUtils.inject(this, itemView);
			llStreamHeader.setOnClickListener(this);
			llRecipeDetails.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {

		}
	}

	@SuppressLint("InflateParams")
	private void insertRecipeItems(RecipeHolder rHolder, List<RecipeItemDto> recipeItems) {
		// A recycled holder still carries the rows of its previous recipe, so they are cleared
		// first; a null or empty item list leaves the container empty.
		rHolder.llRecipeItems.removeAllViews();

		if (recipeItems != null) {
			int length = recipeItems.size();

			if (length != 0) {
				// One helper is re-pointed at each new row in turn, so its fields always refer to
				// the row just inflated.
				RecipeItemHolder rmHolder = new RecipeItemHolder();
				List<View> itemViews = new ArrayList<>();
				List<RecipeItemHolder> itemHolders = new ArrayList<>();

				for (int i = 0; i < length; i++) {
					RecipeItemDto rItem = recipeItems.get(i);
					// Inflated without a parent and added to the container below; the lint warning
					// for this is suppressed by the method's annotation.
					View itemView = inflater.inflate(R.layout.lv_recipe_items_pay, null);
					rmHolder.attachView(itemView);
					rmHolder.tvItemName.setText(rItem.getItemName());
					// The format resource receives the price, then the quantity, as its two
					// arguments.
					rmHolder.tvItemCost.setText(mContext.getString(R.string.multiply_holder, rItem.getItemPrice(), rItem.getItemNum()));
					rHolder.llRecipeItems.addView(itemView);
				}
			}
		}
	}

	/**
	 * Holds the name and cost views of one item row; attachView fills them from the given view.
	 */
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
}

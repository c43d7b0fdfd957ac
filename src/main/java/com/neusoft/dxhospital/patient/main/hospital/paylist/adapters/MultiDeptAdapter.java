/*
 * Shows a list of recipe items in a RecyclerView, one row per item with the item name, executing
 * department and execution place. setData replaces the list and redraws it, and each row uses a
 * holder whose views are injected by xUtils with its multi-department marker hidden.
 */
package com.neusoft.dxhospital.patient.main.hospital.paylist.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.telralor.api1.tf.resp.RecipeItemDto;

import java.util.List;

public class MultiDeptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private LayoutInflater inflater = null;
	private Context mContext = null;
	private List<RecipeItemDto> recipeItems = null;

	public MultiDeptAdapter(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
	}

	public void setData(List<RecipeItemDto> data) {
		recipeItems = data;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// A null list, as before the first setData call, yields zero rows instead of failing.
		return recipeItems == null ? 0 : recipeItems.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = inflater.inflate(R.layout.item_recipe_item_multi_dept, parent, false);
		return new DeptHolder(itemView);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		// Binding relies on setData having supplied a non-null list, since with a null list
		// getItemCount returns zero and no bind happens.
		RecipeItemDto recipeItem = recipeItems.get(position);
		DeptHolder dHolder = (DeptHolder) holder;

		// set item name
		String itemName = recipeItem.getItemName();
		if (!TextUtils.isEmpty(itemName)) {
			dHolder.tvItemName.setText(itemName);
		} else {
			// Holders are recycled, so the text is cleared explicitly; otherwise a row could keep
			// the previous item's name.
			dHolder.tvItemName.setText("");
		}

		// set dept name
		String execDept = recipeItem.getExecDeptName();
		if (!TextUtils.isEmpty(execDept)) {
			dHolder.tvDeptName.setText(execDept);
		} else {
			dHolder.tvDeptName.setText("");
		}

		// set exec location
		String execPlace = recipeItem.getExecLocation();
		if (TextUtils.isEmpty(execPlace)) {
			// A missing location falls back to a prompt string, so the formatted exec_location
			// text always has a value to insert.
			execPlace = mContext.getString(R.string.please_ask_in_the_hospital);
		}
		dHolder.tvExecPlace.setText(mContext.getString(R.string.exec_location, execPlace));
	}

	private static class DeptHolder extends RecyclerView.ViewHolder {

		@ViewInject(R.id.tv_item_name)
		private TextView tvItemName;

		@ViewInject(R.id.tv_dept_name)
		private TextView tvDeptName;

		@ViewInject(R.id.tv_exec_place)
		private TextView tvExecPlace;

		@ViewInject(R.id.vw_multi_dept)
		private View vwMultiDept;

		private DeptHolder(View itemView) {
			super(itemView);
			itemView.setTag(this);
			ViewUtils.inject(this, itemView);
			// This list never uses the multi-department view that the row layout contains, so it
			// is hidden once when the holder is created.
			vwMultiDept.setVisibility(View.GONE);
		}

	}
}

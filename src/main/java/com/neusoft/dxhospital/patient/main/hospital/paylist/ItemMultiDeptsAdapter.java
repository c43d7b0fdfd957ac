/*
 * Feeds a list one row per recipe item: the item name, the executing department, and a place line
 * that uses a fixed prompt string when no place is given. Rows are recycled through convertView.
 */
package com.neusoft.dxhospital.patient.main.hospital.paylist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.telralor.api1.tf.resp.RecipeItemDto;

import java.util.List;

/**
 * List rows of the items of one recipe with their executing department and place.
 */
public class ItemMultiDeptsAdapter extends BaseAdapter {

    private final List<RecipeItemDto> recipeItems;
    private final Context context;

    public ItemMultiDeptsAdapter(List<RecipeItemDto> recipeItems, Context context) {
        this.recipeItems = recipeItems;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows.
        return recipeItems == null ? 0 : recipeItems.size();
    }

    @Override
    public RecipeItemDto getItem(int position) {
        return recipeItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recipe_item_multi_dept, parent, false);
            // This view is hidden once, when the row is inflated. Nothing here shows it again, so
            // recycled rows keep it hidden.
            convertView.findViewById(R.id.vw_multi_dept).setVisibility(View.GONE);
        }
        RecipeItemDto item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_item_name)).setText(item.getItemName() == null ? "" : item.getItemName());
        ((TextView) convertView.findViewById(R.id.tv_dept_name)).setText(item.getExecDeptName() == null ? "" : item.getExecDeptName());
        String place = item.getExecLocation();
        // A null or empty place falls back to the prompt string, which is then formatted into
        // exec_location just like a real place.
        if (TextUtils.isEmpty(place)) {
            place = context.getString(R.string.please_ask_in_the_hospital);
        }
        ((TextView) convertView.findViewById(R.id.tv_exec_place)).setText(context.getString(R.string.exec_location, place));
        return convertView;
    }
}

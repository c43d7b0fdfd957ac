/*
 * Fills an ExpandableListView with groups keyed by registration number, each holding recipe
 * records. Group rows show the group's check flag and registration number, and child rows show an
 * ItemRecipeDto's three-state check icon and details read from its RecipeDto. The adapter changes
 * no check state itself. A tap on a group row or on a child's check area goes to the
 * OnCheckClickListener with its positions, and for a child also the fee. Rows show the new state
 * once the list is redrawn.
 */
package com.neusoft.dxhospital.patient.main.hospital.check;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.telralor.api1.tf.resp.RecipeItemDto;

import java.util.ArrayList;

public class CheckGroupAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * The caller's list is kept by reference, so edits made to it through the listener appear once
     * the list is refreshed.
     */
    private ArrayList<GroupRecipeDto> mDatas;
    /**
     * Set through setOnCheckClickListener, and called directly by both click handlers.
     */
    private OnCheckClickListener listener;


    public CheckGroupAdapter(Context mContext, ArrayList<GroupRecipeDto> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose list is null reports zero children, so it still shows as a header with no
        // rows.
        return mDatas.get(groupPosition).getList() == null ? 0 : mDatas.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDatas.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so a child id is unique only among the children of one
        // group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Rows are recycled: a view is inflated and its subviews cached in a GroupViewHolder tag
        // only when none is passed in.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_check_group_head, parent, false);
            holder = new GroupViewHolder();
            holder.lly_parent = (LinearLayout) convertView.findViewById(R.id.lly_parent);
            holder.lly_check = (LinearLayout) convertView.findViewById(R.id.lly_check);
            holder.iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
            holder.tv_reg_no = (TextView) convertView.findViewById(R.id.tv_reg_no);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        if (mDatas.get(groupPosition).isCheck()) {
            holder.iv_check.setImageResource(R.drawable.check_on);
        } else {
            holder.iv_check.setImageResource(R.drawable.check_off);
        }
        // Concatenating with "" turns a null regNo into the text "null" rather than throwing.
        holder.tv_reg_no.setText("" + mDatas.get(groupPosition).getRegNo());
        // The listener is replaced on every bind, so a recycled row reports the position it shows
        // now, not the one it was inflated for.
        holder.lly_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGroupClick(CheckGroupAdapter.this, groupPosition);
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_check_group_item, parent, false);
            holder = new ChildViewHolder();
            holder.lly_check = (LinearLayout) convertView.findViewById(R.id.lly_check);
            holder.iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
            holder.tv_applyid = (TextView) convertView.findViewById(R.id.tv_applyid);
            holder.tv_apply_name = (TextView) convertView.findViewById(R.id.tv_apply_name);
            holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_doctor = (TextView) convertView.findViewById(R.id.tv_doctor);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_location = (TextView) convertView.findViewById(R.id.tv_location);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        final ItemRecipeDto model = mDatas.get(groupPosition).getList().get(childPosition);
        // The icon follows the states kept in ItemRecipeDto: 1 shows the on icon, 0 the off icon
        // and -1 the disabled icon.
        if (model.getIsItemCheck() == 1) {
            holder.iv_check.setImageResource(R.drawable.check_on);
        } else if (model.getIsItemCheck() == 0) {
            holder.iv_check.setImageResource(R.drawable.check_off);
        } else if (model.getIsItemCheck() == -1) {
            holder.iv_check.setImageResource(R.drawable.btn_check_off_disable);
        }
        // An apply id that is empty, null or the literal text "null" is shown as blank.
        if (TextUtils.isEmpty(model.getRecipeDto().getApplyId())
                || "null".equals(model.getRecipeDto().getApplyId())) {
            holder.tv_applyid.setText("");
        } else {
            holder.tv_applyid.setText("" + model.getRecipeDto().getApplyId());
        }
        // Visibility and colour are reset first because a recycled row may still be hidden or
        // coloured from its previous binding.
        holder.tv_state.setVisibility(View.VISIBLE);
        holder.tv_state.setTextColor(Color.parseColor("#ed5e5e"));
        // Pay status "0" takes the first label outright, and pay status "2" with appoint status 0
        // takes the second. Anything else is decided by appoint status alone. For example, pay
        // status "2" with appoint status 3 fails both tests and takes the label for 3, while
        // appoint status 1 hides the state text.
        if ("0".equals(model.getRecipeDto().getPayStatus())) {
            holder.tv_state.setText("未支付");
        } else if ("2".equals(model.getRecipeDto().getPayStatus()) && model.getRecipeDto().getTcAppointStatus() == 0) {
            holder.tv_state.setText("已支付");
        } else {
            if (model.getRecipeDto().getTcAppointStatus() == 0) {
                holder.tv_state.setText("未支付");
            } else if (model.getRecipeDto().getTcAppointStatus() == 2) {
                holder.tv_state.setText("未预约");
                holder.tv_state.setTextColor(Color.parseColor("#4ba1ff"));
            } else if (model.getRecipeDto().getTcAppointStatus() == 3) {
                holder.tv_state.setText("已预约");
                holder.tv_state.setTextColor(Color.parseColor("#4ba1ff"));
            } else if (model.getRecipeDto().getTcAppointStatus() == 4) {
                holder.tv_state.setText("已取消");
                holder.tv_state.setTextColor(Color.parseColor("#999999"));
            } else {
                holder.tv_state.setVisibility(View.GONE);
            }

        }

        // Item names are joined with "、" in list order, with no separator after the last; an empty
        // item list leaves both texts empty.
        ArrayList<RecipeItemDto> list = (ArrayList<RecipeItemDto>) model.getRecipeDto().getRecipeItems();
        String itemName = "";
        String location = "";
        for (int i = 0; i < list.size(); i++) {
            RecipeItemDto item = list.get(i);
            itemName += item.getItemName();
            if (i != list.size() - 1) {
                itemName += "、";
            }

            // collect distinct execution locations
            if (!TextUtils.isEmpty(item.getExecLocation()) && !location.contains(item.getExecLocation())) {
                if (location.length() != 0) {
                    location += "、";
                }
                location += item.getExecLocation();
            }
        }
        holder.tv_apply_name.setText("" + itemName);
        holder.tv_location.setText("" + location);
        // The recipe date is read in yyyyMMddHHmmss form and reformatted as yyyy-MM-dd HH:mm:ss
        // through DateUtils.
        String time = DateUtils.getInstance(mContext).getDateByCustom(model.getRecipeDto().getRecipeDate(), "yyyyMMddHHmmss","yyyy-MM-dd HH:mm:ss");
        holder.tv_time.setText("" + time);
        holder.tv_doctor.setText("" + model.getRecipeDto().getRecipeDrName());
        holder.tv_price.setText("¥ " + model.getRecipeDto().getRecipeFee());

        // Only the check area of a child row gets a click handler; it sends the recipe fee string
        // along with both positions.
        holder.lly_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChildClick(CheckGroupAdapter.this, groupPosition, childPosition, model.getRecipeDto().getRecipeFee());
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setOnCheckClickListener(OnCheckClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches a child row's subviews in the row's tag, so findViewById runs only when the row is
     * inflated.
     */
    static class ChildViewHolder {
        LinearLayout lly_check;
        ImageView iv_check;
        TextView tv_applyid;
        TextView tv_apply_name;
        TextView tv_state;
        TextView tv_time;
        TextView tv_doctor;
        TextView tv_price;
        TextView tv_location;
    }

    static class GroupViewHolder {
        LinearLayout lly_parent;
        LinearLayout lly_check;
        ImageView iv_check;
        TextView tv_reg_no;
    }


    /**
     * Receives group taps with the group position, and child taps with both positions and the
     * recipe fee string; each call also passes the adapter that raised it.
     */
    public interface OnCheckClickListener {
        void onGroupClick(CheckGroupAdapter adapter, int groupPosition);

        void onChildClick(CheckGroupAdapter adapter, int groupPosition, int childPosition, String fee);
    }


}

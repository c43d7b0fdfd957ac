/*
 * Lists TcTargets as rows that show a group name and a price. Binding reads directly from the list
 * passed in, which the owning screen refills in place before notifying. Taps are passed to the
 * listener with the holder's adapter position.
 */
package com.neusoft.dxhospital.patient.main.hospital.check.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.telralor.api1.tf.resp.TcTargets;

import java.util.List;

/**
 * @ClassName: NXSelectCheckProjectAdapter
 * @Description: 选择检查项目适配器
 */
public class NXSelectCheckProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TcTargets> mDatas;
    private Context mContext;
    private OnRecyclerViewItemClickListener listener;

    public NXSelectCheckProjectAdapter(Context mContext, List<TcTargets> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_select_check_project, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        TcTargets mTcTargets = mDatas.get(position);

        setText(viewHolder.tvProjectName, mTcTargets.getGroupName());
        // The yen sign is always prepended, so the empty-string case in setText never applies to
        // the price; for example, a groupPrice of 120 shows ¥120.
        setText(viewHolder.tvProjectPrice, "¥" + mTcTargets.getGroupPrice());


    }

    /**
     * Empties the shared list without notifying the RecyclerView.
     */
    public void clearList() {
        if (mDatas != null) {
            mDatas.clear();
        }
    }

    /**
     * Adds the records after any existing rows and redraws every row.
     */
    public void attachData(List<TcTargets> record) {
        mDatas.addAll(record);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        public void onItemClicked(NXSelectCheckProjectAdapter adapter, int position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvProjectName;
        TextView tvProjectPrice;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvProjectName = (TextView) itemView.findViewById(R.id.t_project_name);
            tvProjectPrice = (TextView) itemView.findViewById(R.id.t_project_price);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position can be -1 during a layout update, so the listener has to check
                    // it before indexing into the list.
                    listener.onItemClicked(NXSelectCheckProjectAdapter.this, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Null or empty names become "", so a reused row never keeps an older item's text.
     */
    private void setText(TextView tv, String s) {
        if (!TextUtils.isEmpty(s)) {
            tv.setText(s);
        } else {
            tv.setText("");
        }
    }
}

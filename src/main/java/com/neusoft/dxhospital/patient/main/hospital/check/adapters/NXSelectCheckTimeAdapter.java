/*
 * Lists TcPointDetailDto time slots. Each row shows the slot name. A slot with places left shows
 * the remaining count on a white background with an arrow. A slot with no places left shows the 约满
 * label on the divider color without the arrow. The caller's list is used in place, and taps are
 * passed to the listener with the holder's adapter position.
 */
package com.neusoft.dxhospital.patient.main.hospital.check.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.telralor.api1.tf.resp.TcPointDetailDto;

import java.util.List;

/**
 * @ClassName: NXSelectCheckTimeAdapter
 * @Description: 选择自选检查时段适配器
 */
public class NXSelectCheckTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TcPointDetailDto> mDatas;
    private Context mContext;
    private OnRecyclerViewItemClickListener listener;

    public NXSelectCheckTimeAdapter(Context mContext, List<TcPointDetailDto> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_select_own_check_time, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        TcPointDetailDto mTcPointDetailDto = mDatas.get(position);

        setText(viewHolder.tvCheckTime, mTcPointDetailDto.getPointName());
        // Only a remaining count above zero counts as bookable; for example, rmngNum 3 shows 剩余3
        // with the arrow, while 0 or less shows 约满.
        if (mTcPointDetailDto.getRmngNum() > 0) {
            setText(viewHolder.tvRemainingTimes, "剩余" + mTcPointDetailDto.getRmngNum());//剩余可预约的值
            // Both branches set the text, the arrow and the background, because holders are reused
            // across slots with different availability.
            viewHolder.imgArrow.setVisibility(View.VISIBLE);
            viewHolder.llyItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            setText(viewHolder.tvRemainingTimes, "约满");
            viewHolder.imgArrow.setVisibility(View.GONE);
            viewHolder.llyItem.setBackgroundColor(mContext.getResources().getColor(R.color.background_divider_color));
        }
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
    public void attachData(List<TcPointDetailDto> record) {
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
        public void onItemClicked(NXSelectCheckTimeAdapter adapter, int position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvCheckTime;
        TextView tvRemainingTimes;
        LinearLayout llyItem;
        ImageView imgArrow;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvCheckTime = (TextView) itemView.findViewById(R.id.tv_check_time);
            tvRemainingTimes = (TextView) itemView.findViewById(R.id.tv_remaining_times);
            llyItem = (LinearLayout) itemView.findViewById(R.id.llyt_item);
            imgArrow = (ImageView) itemView.findViewById(R.id.img_arrow);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Full slots are still clickable here; the listener receives their position
                    // too, and it may be -1 during a layout update.
                    listener.onItemClicked(NXSelectCheckTimeAdapter.this, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Null or empty strings become "", which clears text left over from a reused row.
     */
    private void setText(TextView tv, String s) {
        if (!TextUtils.isEmpty(s)) {
            tv.setText(s);
        } else {
            tv.setText("");
        }
    }
}

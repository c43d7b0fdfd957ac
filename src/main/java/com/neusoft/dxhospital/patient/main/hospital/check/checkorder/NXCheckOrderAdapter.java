/*
 * Fills a RecyclerView with check items, one row per model in the list passed to the constructor.
 * Each row shows a star icon chosen by its position, the check name, and the appointment date, or
 * a "未预约" label when there is none. Taps on a row go to the listener registered through
 * setOnRecyclerViewItemClickListener, which gets the adapter and the row's current position;
 * register it before rows can be tapped. The adapter keeps the caller's list itself, so changes to
 * that list appear once the adapter is notified.
 */
package com.neusoft.dxhospital.patient.main.hospital.check.checkorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.reservation.model.NXCheckTimeListItemModel;

import java.util.ArrayList;

public class NXCheckOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Caller-owned list; getItemCount returns its size and onBindViewHolder indexes it by row
     * position.
     */
    private ArrayList<NXCheckTimeListItemModel> mDatas;
    private LayoutInflater mInflater;

    /**
     * Receives row taps; it is read at click time, so it can be set or replaced after the rows are
     * created.
     */
    private OnRecyclerViewItemClickListener listener;

    public NXCheckOrderAdapter(Context context, ArrayList<NXCheckTimeListItemModel> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent so the row gets its layout params, but attachToRoot is false because
        // RecyclerView attaches the row itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_check_item_layout, parent, false);
        RecyclerView.ViewHolder vh = new NXCheckOrderHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NXCheckTimeListItemModel itemModel = mDatas.get(position);
        final NXCheckOrderHolder vh = (NXCheckOrderHolder) holder;

        // Only the first five rows get an icon. Rows from position 5 on have their icon cleared.
        switch (position) {
            case 0:
                vh.im_check_color.setImageResource(R.drawable.star_1);
                break;
            case 1:
                vh.im_check_color.setImageResource(R.drawable.star_2);
                break;
            case 2:
                vh.im_check_color.setImageResource(R.drawable.star_3);
                break;
            case 3:
                vh.im_check_color.setImageResource(R.drawable.star_4);
                break;
            case 4:
                vh.im_check_color.setImageResource(R.drawable.star_5);
                break;
            // Holders are recycled, so a holder that showed star_3 at position 2 and is rebound at
            // position 7 would keep the star without this reset.
            default:
                vh.im_check_color.setImageDrawable(null);
                break;
        }
        vh.tv_check_name.setText(itemModel.getCheckName());
        // TextUtils.isEmpty treats both null and "" as no appointment, so either case shows the
        // "未预约" label instead of a blank.
        if(TextUtils.isEmpty(itemModel.getAppointDateStr())){
            vh.tv_check_time.setText("未预约");
        }else{
            vh.tv_check_time.setText(itemModel.getAppointDateStr());
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClicked(NXCheckOrderAdapter adapter, int position);
    }

    /**
     * Looks up the three row views once per inflated row, so binding only sets their contents.
     */
    private class NXCheckOrderHolder extends RecyclerView.ViewHolder {
        ImageView im_check_color;
        TextView tv_check_name;
        TextView tv_check_time;

        private NXCheckOrderHolder(View itemView) {
            super(itemView);
            im_check_color = (ImageView) itemView.findViewById(R.id.im_check_color);
            tv_check_name = (TextView) itemView.findViewById(R.id.tv_check_name);
            tv_check_time = (TextView) itemView.findViewById(R.id.tv_check_time);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's position at tap time, so it stays correct
                    // after items shift; it is RecyclerView.NO_POSITION (-1) while a layout update
                    // is pending.
                    listener.onItemClicked(NXCheckOrderAdapter.this, getAdapterPosition());
                }
            });
        }
    }

}

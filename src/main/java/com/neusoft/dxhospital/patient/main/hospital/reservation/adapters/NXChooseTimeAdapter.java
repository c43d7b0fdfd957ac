/*
 * Lists the chosen check items, each row showing a coloured circle, the check name and its booked
 * time, or 未预约 when no time is set. The circle colour depends on the row position, not on the
 * item. A tap on a row reports the adapter and the row position to the listener set through
 * setOnRecyclerViewItemClickListener; while no listener is set, taps do nothing.
 */
package com.neusoft.dxhospital.patient.main.hospital.reservation.adapters;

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

public class NXChooseTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private ArrayList<NXCheckTimeListItemModel> mData;
    private OnRecyclerViewItemClickListener listener;

    public NXChooseTimeAdapter(Context context, ArrayList<NXCheckTimeListItemModel> data) {
        inflater = LayoutInflater.from(context);
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.item_check_item_layout, parent, false);
        NXChooseTimeAdapter.NXChooseTimeHolder holder = new NXChooseTimeAdapter.NXChooseTimeHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NXCheckTimeListItemModel itemModel = mData.get(position);
        NXChooseTimeAdapter.NXChooseTimeHolder vh = (NXChooseTimeAdapter.NXChooseTimeHolder) holder;
        // Positions 0 to 4 each map to one fixed circle: 0 pink, 1 green, 2 blue, 3 red, 4 orange.
        // At position 5 or later no case matches and the image is not set here, so the view keeps
        // whatever the layout or an earlier bind left in it.
        switch (position) {
            case 0:
                vh.im_check_color.setImageResource(R.drawable.check_item_circle_pink);
                break;
            case 1:
                vh.im_check_color.setImageResource(R.drawable.check_item_circle_green);
                break;
            case 2:
                vh.im_check_color.setImageResource(R.drawable.check_item_circle_blue);
                break;
            case 3:
                vh.im_check_color.setImageResource(R.drawable.check_item_circle_red);
                break;
            case 4:
                vh.im_check_color.setImageResource(R.drawable.check_item_circle_orange);
                break;
        }
        vh.tv_check_name.setText(itemModel.getCheckName());
        // TextUtils.isEmpty is true for both null and "", so an item with either value shows 未预约.
        if (TextUtils.isEmpty(itemModel.getAppointDateStr())) {
            vh.tv_check_time.setText("未预约");
        }else {
            vh.tv_check_time.setText(itemModel.getAppointDateStr());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private class NXChooseTimeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView im_check_color;
        TextView tv_check_name,tv_check_time;

        private NXChooseTimeHolder(View itemView) {
            super(itemView);
            im_check_color = (ImageView)itemView.findViewById(R.id.im_check_color);
            tv_check_name = (TextView)itemView.findViewById(R.id.tv_check_name);
            tv_check_time = (TextView)itemView.findViewById(R.id.tv_check_time);
            // The whole row view takes the click, not only its text.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is read when the row is tapped, from getAdapterPosition, so it
                // gives the row's current place in mData.
                listener.onItemClicked(NXChooseTimeAdapter.this,getAdapterPosition());
            }
        }
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener){
        this.listener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClicked(NXChooseTimeAdapter adapter, int position);
    }
}

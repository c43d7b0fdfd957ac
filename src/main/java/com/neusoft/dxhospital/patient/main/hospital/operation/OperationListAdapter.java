/*
 * Displays OperationDto rows from a list shared with the caller. Each row shows the operation
 * name, a formatted time, a state label with its colour, and the room. A row click passes the
 * holder's current adapter position to the registered listener.
 */
package com.neusoft.dxhospital.patient.main.hospital.operation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.telralor.api1.tf.resp.OperationDto;

import java.util.ArrayList;

public class OperationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private OnRecyclerViewItemClickListener clickListener;
    /**
     * Held by reference, so the caller's changes show after the caller notifies the adapter.
     */
    private ArrayList<OperationDto> mDatas;

    public interface OnRecyclerViewItemClickListener {
        void onItemClicked(OperationListAdapter adapter, int position);
    }

    public OperationListAdapter(Context context,ArrayList<OperationDto> datas){
        this.mContext = context;
        this.mDatas = datas;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_operation_record,parent,false);
        RecyclerView.ViewHolder holder = new OperationListHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OperationDto dto = mDatas.get(position);
        OperationListHolder viewHolder = (OperationListHolder)holder;
        // Concatenating with "" turns a null name into the text "null".
        viewHolder.tv_opera_name.setText(""+dto.getOperationName());
        // Expects at least yyyyMMddHHmm; a value shorter than 12 characters shows an empty time.
        // "202401151430" has exactly 12 characters and is therefore shown in full.
        if(TextUtils.isEmpty(dto.getOperationDate()) || dto.getOperationDate().length() < 12){
            viewHolder.tv_opera_time.setText("");
        }else {
            String dateStr = dto.getOperationDate();
            // Example: "20231105083015" becomes "2023-11-05 08:30"; characters after the twelfth
            // are dropped.
            String date = dateStr.substring(0,4)+"-"+dateStr.substring(4,6)+"-"+dateStr.substring(6,8)
                    +" "+dateStr.substring(8,10)+":"+dateStr.substring(10,12);
            viewHolder.tv_opera_time.setText(""+date);
        }

        // States "0", "1" and "2" use the primary colour with different labels; any other value
        // gets the after-operation label in black. equals is called on operType, so it must be
        // non-null.
        String operType = dto.getOperationState();
        if(operType.equals("0")){
            viewHolder.tv_opera_state.setText(mContext.getString(R.string.operation_arranged));
            viewHolder.tv_opera_state.setTextColor(mContext.getResources().getColor(R.color.primary_color));
        }else if(operType.equals("1")){
            viewHolder.tv_opera_state.setText(mContext.getString(R.string.operation_before));
            viewHolder.tv_opera_state.setTextColor(mContext.getResources().getColor(R.color.primary_color));
        }else if(operType.equals("2")){
            viewHolder.tv_opera_state.setText(mContext.getString(R.string.operation_in));
            viewHolder.tv_opera_state.setTextColor(mContext.getResources().getColor(R.color.primary_color));
        }else {
            viewHolder.tv_opera_state.setText(mContext.getString(R.string.operation_after));
            viewHolder.tv_opera_state.setTextColor(mContext.getResources().getColor(R.color.font_color_black1));
        }

        // A null room name shows as the text "null".
        viewHolder.tv_opera_location.setText(""+dto.getRoomName());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up the four text views once per holder and makes the whole row clickable.
     */
    class OperationListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_opera_name;
        TextView tv_opera_time;
        TextView tv_opera_state;
        TextView tv_opera_location;
        public OperationListHolder(View itemView) {
            super(itemView);
            tv_opera_name = (TextView)itemView.findViewById(R.id.tv_opera_name);
            tv_opera_time = (TextView)itemView.findViewById(R.id.tv_opera_time);
            tv_opera_state = (TextView)itemView.findViewById(R.id.tv_opera_state);
            tv_opera_location = (TextView)itemView.findViewById(R.id.tv_opera_location);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
                // current position.
                clickListener.onItemClicked(OperationListAdapter.this, getAdapterPosition());
            }
        }
    }

    /**
     * Passing null makes the check in onClick ignore row clicks.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.clickListener = listener;
    }
}

/*
 * Displays OperationProgressDto rows from a list shared with the caller by reference. Each row
 * shows the event name and the part of the event time from index 10 onward.
 */
package com.neusoft.dxhospital.patient.main.hospital.operation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.telralor.api1.tf.resp.OperationProgressDto;

import java.util.ArrayList;

public class OperationProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private OnRecyclerViewItemClickListener clickListener;
    /**
     * Held by reference, so the caller's changes show only after it notifies the adapter.
     */
    private ArrayList<OperationProgressDto> mDatas;

    public interface OnRecyclerViewItemClickListener {
        void onItemClicked(OperationListAdapter adapter, int position);
    }

    public OperationProgressAdapter(Context context, ArrayList<OperationProgressDto> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_opera_progress_record, parent, false);
        RecyclerView.ViewHolder holder = new OperationProgressHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OperationProgressDto dto = mDatas.get(position);
        OperationProgressHolder viewHolder = (OperationProgressHolder) holder;
        // Keeps characters from index 10 to the end, so "2024-01-15 14:30" shows " 14:30". An
        // event time shorter than 10 characters throws StringIndexOutOfBoundsException.
        viewHolder.tv_time.setText(dto.getEventTime().substring(10, dto.getEventTime().length()));
        viewHolder.tv_content.setText(dto.getEventName());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Holds the time and content text views for one row.
     */
    class OperationProgressHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_time;
        TextView tv_content;
        View line;

        /**
         * Looks up the two text views once per holder and registers the holder as the row's click
         * handler.
         */
        public OperationProgressHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            itemView.findViewById(R.id.line);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Stores the listener; passing null replaces any earlier one.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.clickListener = listener;
    }

}

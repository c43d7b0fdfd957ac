/*
 * Shows project items as rows holding each ProjectItemDto's item name and reports a tap on any row
 * to a listener as the adapter and the row's position. Rows are bound by index into mData, so the
 * list size sets the row count. A change to that list shows only after the adapter is notified, as
 * RecyclerView requires.
 */
package com.neusoft.dxhospital.patient.main.hospital.reservation.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.reservation.model.ProjectItemDto;

import java.util.ArrayList;

/**
 * 项目列表
 */
public class NXProjectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private ArrayList<ProjectItemDto> mData;
    private OnRecyclerViewItemClickListener listener;

    public NXProjectListAdapter(Context context, ArrayList<ProjectItemDto> data) {
        inflater = LayoutInflater.from(context);
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.item_reservation_project, parent, false);
        NXProjectListHolder viewHolder = new NXProjectListHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProjectItemDto dto = mData.get(position);
        NXProjectListHolder viewHolder = (NXProjectListHolder)holder;
        viewHolder.tvName.setText(dto.getItemName());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private class NXProjectListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;

        private NXProjectListHolder(View itemView) {
            super(itemView);
            tvName = (TextView)itemView.findViewById(R.id.item_project_name);
            // The whole row view takes the click, not only the name text.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is read when the row is tapped, so it matches the row's current
                // index in mData; while no listener is set, the tap is ignored.
                listener.onItemClicked(NXProjectListAdapter.this,getAdapterPosition());
            }
        }
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Passing the adapter lets one listener shared by several lists tell which list was tapped.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClicked(NXProjectListAdapter adapter, int position);
    }
}

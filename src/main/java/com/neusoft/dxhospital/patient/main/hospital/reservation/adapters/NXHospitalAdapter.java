/*
 * Shows hospital names, one text row per string in mData, and reports a tap as the adapter plus
 * the tapped position to the listener set through setOnRecyclerViewItemClickListener. The caller
 * turns that position back into a name from its own list, and while no listener is set, taps are
 * ignored.
 */
package com.neusoft.dxhospital.patient.main.hospital.reservation.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;

import java.util.ArrayList;

/**
 * 医院列表
 */
public class NXHospitalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private ArrayList<String> mData;
    private OnRecyclerViewItemClickListener listener;

    public NXHospitalAdapter(Context context, ArrayList<String> data) {
        inflater = LayoutInflater.from(context);
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.item_reservation_hospital, parent, false);
        NXHospitalHolder viewHolder = new NXHospitalHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String name = mData.get(position);
        NXHospitalHolder viewHolder = (NXHospitalHolder)holder;
        // The string is shown as it is, with no formatting.
        viewHolder.tvName.setText(name);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private class NXHospitalHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;

        private NXHospitalHolder(View itemView) {
            super(itemView);
            tvName = (TextView)itemView.findViewById(R.id.item_hospital_name);
            // The whole row view takes the click, not only the name text.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position comes from getAdapterPosition at tap time rather than being stored
                // at bind time, so it follows later inserts or removals in the adapter.
                listener.onItemClicked(NXHospitalAdapter.this,getAdapterPosition());
            }
        }
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener){
        this.listener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClicked(NXHospitalAdapter adapter, int position);
    }
}

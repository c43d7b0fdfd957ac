/*
 * Lists check items, one row per TcPointDto, each row showing the item name above a nested
 * three-column grid of that item's time points. For every bound row, onBindViewHolder builds an
 * NXCheckTimeDetailAdapter from the row's point details, its apply id and the shared project list,
 * and installs it on the row's inner RecyclerView. A tap on a time point is raised by the inner
 * adapter and passed on to this adapter's listener, with this adapter in place of the inner one,
 * so a caller registers a single listener here. That forwarding call uses clickListener directly,
 * so setTimeClickedListener must be called before any time point is tapped.
 */
package com.neusoft.dxhospital.patient.main.hospital.reservation.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.reservation.model.NXCheckTimeListItemModel;
import com.telralor.api1.tf.resp.TcPointDetailDto;
import com.telralor.api1.tf.resp.TcPointDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查详细时间
 */
public class NXCheckTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<TcPointDto> mDatas;
    private NXCheckTimeDetailAdapter detailAdapter;
    public NXCheckTimeAdapter.TimeClickedListener clickListener;
    /**
     * The same list is handed to every nested detail adapter, which looks for the entry whose
     * check id equals the row's apply id to decide which time point to highlight.
     */
    public ArrayList<NXCheckTimeListItemModel> mProjectList;

    public NXCheckTimeAdapter(Context context, List<TcPointDto> datas,ArrayList<NXCheckTimeListItemModel> projectList) {
        mContext = context;
        mDatas = datas;
        mProjectList = projectList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.item_check_time, parent, false);
        NXCheckTimeAdapter.NXCheckTimeViewHolder viewHolder = new NXCheckTimeAdapter.NXCheckTimeViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        TcPointDto tcPointDto = mDatas.get(position);
        ((NXCheckTimeAdapter.NXCheckTimeViewHolder)holder).tv_name.setText(tcPointDto.getItemName());
        // A new inner adapter is built on every bind, so a recycled row gets a grid for the item
        // it now shows; the field only keeps the one built most recently.
        detailAdapter = new NXCheckTimeDetailAdapter(mContext,tcPointDto.getTCPointDetailDtos(),tcPointDto.getApplyId(),mProjectList);
        detailAdapter.setTimeClickedListener(new NXCheckTimeDetailAdapter.TimeClickedListener() {
            @Override
            public void onItemClicked(NXCheckTimeDetailAdapter adapter, TcPointDetailDto tcPointDetailDto, String applyId) {
                // Replaces the inner adapter with this outer one and keeps the point and apply id
                // as they came.
                clickListener.onItemClicked(NXCheckTimeAdapter.this,tcPointDetailDto,applyId);
            }
        });
        ((NXCheckTimeAdapter.NXCheckTimeViewHolder)holder).recycle_time.setLayoutManager(new GridLayoutManager(mContext,3));
        ((NXCheckTimeAdapter.NXCheckTimeViewHolder)holder).recycle_time.setAdapter(detailAdapter);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class NXCheckTimeViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycle_time;
        TextView tv_name;

        public NXCheckTimeViewHolder(View itemView) {
            super(itemView);
            recycle_time = (RecyclerView)itemView.findViewById(R.id.item_check_time_recycle);
            tv_name = (TextView)itemView.findViewById(R.id.item_check_time_name);
        }
    }

    public void setTimeClickedListener(NXCheckTimeAdapter.TimeClickedListener listener){
        clickListener = listener;
    }

    public interface TimeClickedListener {
        void onItemClicked(NXCheckTimeAdapter adapter, TcPointDetailDto tcPointDetailDto, String applyId);
    }
}

/*
 * Shows the time points of one check item as tappable cells and highlights the one already chosen
 * for that item. The chosen point comes from the shared project list: the entry whose check id
 * equals mApplyId holds a schedule id, and the cell whose point id equals it gets white text on
 * the pressed background. Each holder saves its cell's original text colours and background when
 * it is created, so binding can put them back on cells that are not chosen. A tap sends the tapped
 * point and mApplyId to the registered listener, if one is set.
 */
package com.neusoft.dxhospital.patient.main.hospital.reservation.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.reservation.model.NXCheckTimeListItemModel;
import com.telralor.api1.tf.resp.TcPointDetailDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查详细时间
 */
public class NXCheckTimeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<TcPointDetailDto> mDatas;
    /**
     * Apply id of the check item this grid belongs to; it is used to find the item's entry in
     * mProjectList and is also sent with every click.
     */
    private String mApplyId;
    public NXCheckTimeDetailAdapter.TimeClickedListener clickListener;
    public ArrayList<NXCheckTimeListItemModel> mProjectList;

    public NXCheckTimeDetailAdapter(Context context, List<TcPointDetailDto> datas,String applyId,ArrayList<NXCheckTimeListItemModel> projectList) {
        mContext = context;
        mDatas = datas;
        mApplyId = applyId;
        mProjectList = projectList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.item_check_time_detail, parent, false);
        NXCheckTimeDetailAdapter.NXCheckTimeDetailViewHolder viewHolder = new NXCheckTimeDetailAdapter.NXCheckTimeDetailViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TcPointDetailDto tcPointDetailDto = mDatas.get(position);
        NXCheckTimeListItemModel model,tmodel;
        // Every entry is scanned and the last one whose check id matches wins; with no match or an
        // empty list, tmodel stays a freshly built model, and the null check below guards its
        // schedule id.
        tmodel = new NXCheckTimeListItemModel();
        for (int i=0;i<mProjectList.size();i++) {
            model = mProjectList.get(i);
            if (model.getCheckId().equals(mApplyId)) {
                tmodel = model;
            }
        }
        ((NXCheckTimeDetailAdapter.NXCheckTimeDetailViewHolder) holder).tv_time.setText(tcPointDetailDto.getPointName());
        // 已选中的时间点高亮显示
        if (tmodel.getScheduleId()!=null&&tmodel.getScheduleId().equals(tcPointDetailDto.getPointId())) {
            ((NXCheckTimeDetailAdapter.NXCheckTimeDetailViewHolder) holder).tv_time.setTextColor(Color.parseColor("#ffffff"));
            ((NXCheckTimeDetailAdapter.NXCheckTimeDetailViewHolder) holder).tv_time.setBackgroundResource(R.drawable.item_check_child_bg_p);
        } else {
            // Put back the saved look, because a recycled cell that was highlighted for another
            // point would otherwise keep the white text and pressed background.
            NXCheckTimeDetailAdapter.NXCheckTimeDetailViewHolder timeHolder = (NXCheckTimeDetailAdapter.NXCheckTimeDetailViewHolder) holder;
            timeHolder.tv_time.setTextColor(timeHolder.defaultTextColors);
            timeHolder.tv_time.setBackgroundDrawable(timeHolder.defaultBackground);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class NXCheckTimeDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_time;
        ColorStateList defaultTextColors;
        Drawable defaultBackground;

        public NXCheckTimeDetailViewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.item_time);
            // Read before anything changes the cell, so these are the layout's own colours and
            // background, used later to undo a highlight.
            defaultTextColors = tv_time.getTextColors();
            defaultBackground = tv_time.getBackground();
            tv_time.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.item_time:
                    if (clickListener != null) {
                        // The point is looked up by the holder's position at tap time, so it
                        // matches the cell the user touched.
                        clickListener.onItemClicked(NXCheckTimeDetailAdapter.this,mDatas.get(getAdapterPosition()),mApplyId);
                    }
                    break;
            }
        }
    }

    public void setTimeClickedListener(NXCheckTimeDetailAdapter.TimeClickedListener listener){
        clickListener = listener;
    }

    public interface TimeClickedListener {
        void onItemClicked(NXCheckTimeDetailAdapter adapter, TcPointDetailDto tcPointDetailDto, String applyId);
    }
}

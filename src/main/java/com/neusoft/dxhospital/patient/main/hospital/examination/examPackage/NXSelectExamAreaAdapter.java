/*
 * Binds a list of institutes to RecyclerView rows that show each entry's name and address, and
 * forwards row taps to a registered listener along with the tapped adapter position. The list
 * given to the constructor is used directly for both the count and the binding. The listener is
 * set afterwards and may be absent, in which case taps do nothing.
 */
package com.neusoft.dxhospital.patient.main.hospital.examination.examPackage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.telralor.api1.tf.resp.PhysicalInstituteDto;

import java.util.List;

/**
 * 选择体检院区Adapter
 */
public class NXSelectExamAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    // LayoutInflater：用于将一个布局文件的View对象查找出来
    private LayoutInflater inflater;

    // 点击事件的监听对象
    private OnRecyclerViewItemClickListener listener;

    /**
     * Must be non-null, because getItemCount and onBindViewHolder read it directly.
     */
    private List<PhysicalInstituteDto> areaList;

    private Context context;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param areaList 院区集合
     */

    public NXSelectExamAreaAdapter(Context context, List<PhysicalInstituteDto> areaList)
    {
        this.inflater = LayoutInflater.from(context);
        this.areaList = areaList;
        this.context = context;
    }

    /**
     * Delegates to the default, so every row shares view type 0 and the single SelectAreaHolder
     * class.
     */
    @Override
    public int getItemViewType(int position)
    {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflates against the parent to get layout parameters but does not attach, since
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_exam_area, parent, false);
        return new SelectAreaHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        PhysicalInstituteDto mPhysicalInstituteDto = areaList.get(position);

        // Empty or null text is written as an empty string, so a recycled holder never keeps the
        // previous row's name; the address below follows the same rule.
        if(!TextUtils.isEmpty(mPhysicalInstituteDto.getInstituteName()))
        {
            ((SelectAreaHolder)holder).tvExamArea.setText(mPhysicalInstituteDto.getInstituteName());
        }
        else
        {
            ((SelectAreaHolder)holder).tvExamArea.setText("");
        }

        if(!TextUtils.isEmpty(mPhysicalInstituteDto.getAddress()))
        {
            ((SelectAreaHolder)holder).tvExamAreaAddress.setText(mPhysicalInstituteDto.getAddress());
        }
        else
        {
            ((SelectAreaHolder)holder).tvExamAreaAddress.setText("");
        }
    }

    @Override
    public int getItemCount()
    {
        return areaList.size();
    }

    private class SelectAreaHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        @ViewInject(R.id.tv_exam_area)
        private TextView tvExamArea;

        @ViewInject(R.id.tv_exam_area_address)
        private TextView tvExamAreaAddress;

        private SelectAreaHolder(View itemView)
        {
            super(itemView);
            // The holder stores itself as the row's tag, injects its two TextViews from that row
            // and makes the whole row clickable.
            itemView.setTag(this);
            ViewUtils.inject(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            if (listener != null) {
                // getAdapterPosition can return NO_POSITION (-1) while a row is being laid out or
                // removed, so the listener has to check bounds itself.
                listener.onItemClicked(NXSelectExamAreaAdapter.this, getAdapterPosition());
            }
        }
    }

    public interface OnRecyclerViewItemClickListener
    {
        void onItemClicked(NXSelectExamAreaAdapter adapter, int position);
    }

    /**
     * Can be called after construction; until then taps are ignored.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

}

/*
 * RecyclerView adapter listing a doctor's schedule slots, one row per CloudDoctorScheduleDto. Each
 * row shows the visit date with its start and end times, plus the number of places left. Taps on a
 * row go through its view holder to an optional listener, together with the adapter position.
 */
package com.neusoft.dxhospital.patient.main.cloudconsultroom.register;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.telralor.api1.tf.resp.CloudDoctorScheduleDto;

import java.util.Date;
import java.util.List;

public class NXSelectTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;


    private List<CloudDoctorScheduleDto> list;

    public NXSelectTimeAdapter(Context context, List<CloudDoctorScheduleDto> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClicked(NXSelectTimeAdapter adapter, int position);
    }

    private OnRecyclerViewItemClickListener clickListener;

    /**
     * Returns the default, so every row uses the one layout inflated in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.ccr_select_time_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new SelectTimeViewHolder(item);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CloudDoctorScheduleDto mCloudDoctorScheduleDto = list.get(position);
        // The date and time text is only set when seeDate is non-empty. The date is reformatted
        // from the compact form into a dashed one, and the start and end timestamps are cut down
        // to hours and minutes, giving "date start — end".
        if (!TextUtils.isEmpty(mCloudDoctorScheduleDto.getSeeDate())) {
            Date tmp = DateUtils.getInstance(context).getDateByYYYYMMDDString(mCloudDoctorScheduleDto.getSeeDate());
            String seeDate = DateUtils.getInstance(context).getYYYY_MM_DDString(tmp);

            Date tmpStart = DateUtils.getInstance(context).getDateByYYYYMMDDHHMMSSString(mCloudDoctorScheduleDto.getStartTime());
            String startDate = DateUtils.getInstance(context).getHHMMString(tmpStart);

            Date tmpEnd = DateUtils.getInstance(context).getDateByYYYYMMDDHHMMSSString(mCloudDoctorScheduleDto.getEndTime());
            String endDate = DateUtils.getInstance(context).getHHMMString(tmpEnd);

            ((SelectTimeViewHolder) holder).tv_time.setText(seeDate + " " + startDate + " — " + endDate);
        }
        ((SelectTimeViewHolder) holder).tv_receive_num
                .setText(context.getString(R.string.administer) +
                        (mCloudDoctorScheduleDto.getRegLimit() - mCloudDoctorScheduleDto.getRegedCount()) +
                        context.getString(R.string.person));
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * The listener is optional; while it is null, taps are ignored.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.clickListener = listener;
    }

    class SelectTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_time;
        TextView tv_receive_num;

        public SelectTimeViewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_receive_num = (TextView) itemView.findViewById(R.id.tv_receive_num);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the adapter
                // has pending changes, so the listener may receive -1.
                clickListener.onItemClicked(NXSelectTimeAdapter.this, getAdapterPosition());
            }
        }
    }


}

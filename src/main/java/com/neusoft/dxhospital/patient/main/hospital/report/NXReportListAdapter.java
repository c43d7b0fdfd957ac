/*
 * Shows report records as rows of a RecyclerView, one inflated item layout per record. Each row
 * gets the report name (cut to 15 characters), the check time reformatted and prefixed with a
 * label, a status text with its colour and a forward arrow, and a visit-type badge. The adapter
 * works on the caller's list itself: attachData appends to it and redraws, and clearList empties
 * it. A tap on a row goes through its holder to the optional listener, along with the row's
 * adapter position.
 */
package com.neusoft.dxhospital.patient.main.hospital.report;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.telralor.api1.tf.resp.ReportDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NXReportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list. That list must not be null,
     * because getItemCount calls size() on it.
     */
    private List<ReportDto> list = new ArrayList<>();

    private Context         context;

    SimpleDateFormat simpleDateFormat;

    public NXReportListAdapter(Context context, List<ReportDto> messageList) {
        this.list = messageList;
        this.context = context;
        simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches it itself. getItemViewType keeps the default, so this one layout
        // serves every row.
        View v = LayoutInflater.from(context).inflate(R.layout.item_report, parent, false);
        return new MessageViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ReportDto item = list.get(position);
        // Every field gets a value in both branches, because holders are recycled and a skipped
        // field would keep the previous row's text. A 20-character name shows its first 15
        // characters plus "...", which is 18 characters in all.
        if (!TextUtils.isEmpty(item.getReportName())){
            if (item.getReportName().length()>15){
                ((MessageViewHolder) holder).reportName.setText(item.getReportName().substring(0,15) + "...");
            }else {
                ((MessageViewHolder) holder).reportName.setText(item.getReportName());
            }
        }else{
            ((MessageViewHolder) holder).reportName.setText("");
        }

        if (!TextUtils.isEmpty(item.getCheckDate())) {
            // A fourteen-digit year-to-second stamp is reparsed into year-month-day hour:minute,
            // dropping the seconds. The result is then prefixed with the report_time_txt string
            // and a space.
            String date = DateUtils.getInstance(context).getDateByCustom(item.getCheckDate(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
            ((MessageViewHolder) holder).reportTime.setText(context.getString(R.string.report_time_txt)+ " " + date);
        }else{
            ((MessageViewHolder) holder).reportTime.setText("");
        }

        // Calling equals on the literal means a null status falls into the not_out branch.
        // INVISIBLE hides the arrow but keeps its space, so the status text does not shift between
        // rows.
        if ("0".equals(item.getStatus())){
            ((MessageViewHolder) holder).tvReportStatus.setText(R.string.already_out);
            ((MessageViewHolder) holder).tvReportStatus.setTextColor(ContextCompat.getColor(context,R.color.b1_state_default));
            ((MessageViewHolder) holder).ivForward.setVisibility(View.VISIBLE);
        }else {
            ((MessageViewHolder) holder).tvReportStatus.setText(R.string.not_out);
            ((MessageViewHolder) holder).tvReportStatus.setTextColor(ContextCompat.getColor(context,R.color.text_gray_color));
            ((MessageViewHolder) holder).ivForward.setVisibility(View.INVISIBLE);
        }

        // A visitType of 0 picks the report_type_out text and background; any other value picks
        // report_in.
        if (item.getVisitType() == 0){
            ((MessageViewHolder) holder).tvReportType.setText(R.string.report_type_out);
            ((MessageViewHolder) holder).tvReportType.setBackgroundResource(R.drawable.bg_report_out);
        }else {
            ((MessageViewHolder) holder).tvReportType.setText(R.string.report_in);
            ((MessageViewHolder) holder).tvReportType.setBackgroundResource(R.drawable.bg_report_in);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Appends to the shared list and redraws every row. It returns nothing; the result of addAll
     * is only printed.
     */
    void attachData(List<ReportDto> report) {
        System.out.println(list.addAll(report));
        notifyDataSetChanged();
    }


    /**
     * Empties the list without notifying the RecyclerView, so the caller has to trigger a refresh
     * afterwards, for example through attachData.
     */
    public void clearList() {
        if (list != null) {
            list.clear();
        }
    }


    private class MessageViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private TextView reportName;
        private TextView reportTime;
        private TextView tvReportType;
        private TextView tvReportStatus;
        private ImageView ivForward;


        /**
         * Looks up the row's views once so binding does not repeat findViewById. It also registers
         * itself as the click handler for the whole row.
         */
        private MessageViewHolder(View itemView) {
            super(itemView);
            reportName = (TextView) itemView.findViewById(R.id.report_name);
            reportTime = (TextView) itemView.findViewById(R.id.report_time);
            tvReportType = (TextView) itemView.findViewById(R.id.tv_report_type);
            tvReportStatus = (TextView) itemView.findViewById(R.id.tv_report_status);
            ivForward = (ImageView) itemView.findViewById(R.id.iv_forward);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is passed on as-is, so it can be RecyclerView.NO_POSITION (-1) if
                // the row is no longer bound to an adapter position.
                listener.onItemClicked(NXReportListAdapter.this, getAdapterPosition());
            }
        }
    }

    /**
     * This stays null until setOnRecyclerViewItemClickListener is called, and until then row taps
     * are ignored.
     */
    OnRecyclerViewItemClickListener listener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClicked(NXReportListAdapter adapter, int position);
    }
}

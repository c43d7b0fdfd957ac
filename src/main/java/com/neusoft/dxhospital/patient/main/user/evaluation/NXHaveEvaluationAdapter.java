/*
 * Feeds a RecyclerView of evaluated records: the row count is the size of the list passed to the
 * constructor, and each row inflates item_evaluation. Row taps go to an optional listener, which
 * receives the adapter and the tapped position. Every row is bound with the same fixed texts and a
 * gray evaluated-state label, whatever its list entry holds.
 */
package com.neusoft.dxhospital.patient.main.user.evaluation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.neusoft.dxhospital.patient.R;

import java.util.ArrayList;
import java.util.List;

public class NXHaveEvaluationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> mList = new ArrayList<String>();
    private Context mContext;
    private BitmapUtils bitmapUtils;

    /**
     * Keeps the caller's list reference, so changes to that list change the row count that
     * getItemCount reports.
     */
    public NXHaveEvaluationAdapter(Context context, List<String> haveEvaList) {
        mContext = context;
        mList = haveEvaList;
        bitmapUtils = new BitmapUtils(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default, so all rows share one view type and one holder class.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent so the row gets its layout params, but passes false and leaves
        // attaching the view to the RecyclerView.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation, parent, false);
        return new HaveEvaViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String item = mList.get(position);
        ((HaveEvaViewHolder) holder).patientImage.setImageResource(R.drawable.doctor_man);
        ((HaveEvaViewHolder) holder).patientName.setText("张三");
        ((HaveEvaViewHolder) holder).type.setText("检查检验");
        ((HaveEvaViewHolder) holder).deptName.setText("呼吸内科");
        ((HaveEvaViewHolder) holder).docName.setText("李四");
        ((HaveEvaViewHolder) holder).visitDate.setText("2017-01-20至2017-02-20");
        ((HaveEvaViewHolder) holder).evaluateState.setTextColor(mContext.getResources().getColor(R.color.text_gray_color));
        ((HaveEvaViewHolder) holder).evaluateState.setText("已评价");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class HaveEvaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView patientImage;
        TextView patientName;
        TextView type;
        TextView deptName;
        TextView docName;
        TextView visitDate;
        TextView evaluateState;

        /**
         * Looks up the row's child views once so binding does not search for them again; the whole
         * row is the click target.
         */
        public HaveEvaViewHolder(View itemView) {
            super(itemView);
            patientImage = (ImageView) itemView.findViewById(R.id.patient_image);
            patientName = (TextView) itemView.findViewById(R.id.patient_name);
            type = (TextView) itemView.findViewById(R.id.type);
            deptName = (TextView) itemView.findViewById(R.id.dept_name);
            docName = (TextView) itemView.findViewById(R.id.doc_name);
            visitDate = (TextView) itemView.findViewById(R.id.visit_date);
            evaluateState = (TextView) itemView.findViewById(R.id.evaluate_state);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps are ignored. getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) while a row is being removed, and that value is passed
            // on unchanged.
            if (clickListener != null) {
                clickListener.onItemClicked(NXHaveEvaluationAdapter.this, getAdapterPosition());
            }
        }
    }


    /**
     * Optional; set through setOnRecyclerViewItemClickListener and read on every row tap.
     */
    OnRecyclerViewItemClickListener clickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClicked(NXHaveEvaluationAdapter bindRecordAdapter2, int position);
    }
}

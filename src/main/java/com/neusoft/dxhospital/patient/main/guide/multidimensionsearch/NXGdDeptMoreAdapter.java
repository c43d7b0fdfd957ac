/*
 * Binds the activity's department list to a RecyclerView and adds one footer row after the last
 * department. Item rows show the department name shortened through DisplayUtils with a limit of
 * 10. Binding the footer asks the activity whether loading is finished, which decides between a
 * progress bar and a done label. Each footer bind also fires the end listener, and that is how the
 * activity learns to fetch the next page, so the listener must be set before the footer is first
 * bound. Row taps go to the item click listener together with the adapter position.
 */
package com.neusoft.dxhospital.patient.main.guide.multidimensionsearch;

import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.DisplayUtils;
import com.telralor.api1.tf.resp.DeptOutput;

import java.util.ArrayList;
import java.util.List;

public class NXGdDeptMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The empty initial list is replaced by the constructor argument, so the adapter reads the
     * caller's list object.
     */
    private List<DeptOutput> list = new ArrayList<>();

    /**
     * Typed as the activity rather than a plain Context because footer binding calls its
     * isLoadFinish.
     */
    private NXGdDeptMoreActivity context;

    private BitmapUtils bitmapUtils;

    private DisplayUtils displayUtils = null;

    private final int VIEW_TYPE_ITEM = 0;

    private final int VIEW_TYPE_FOOTER = 1;

    private OnRecyclerViewEndListener onRecyclerViewEnd;

    /**
     * Can be null; row taps are ignored until it is set.
     */
    OnRecyclerViewItemClickListener clickListener;

    public NXGdDeptMoreAdapter(NXGdDeptMoreActivity context, List<DeptOutput> list) {
        this.list = list;
        this.context = context;
        bitmapUtils = new BitmapUtils(context);
        displayUtils = DisplayUtils.getInstance(context);
    }

    @Override
    public int getItemViewType(int position) {
        // With three departments, positions 0 to 2 are items and position 3, equal to list.size(),
        // is the footer.
        if (position == list.size()) {
            return VIEW_TYPE_FOOTER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_get_hosps_new, parent, false);
            holder = new NXGdDeptMoreAdapter.HospViewHolder(v);
        } else {
            View footer = LayoutInflater.from(context).inflate(R.layout.item_load_more_footer, parent, false);
            holder = new NXGdDeptMoreAdapter.FooterViewHolder(footer);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            DeptOutput dto = list.get(position);
            // An empty or null name leaves the text view unchanged.
            if (!TextUtils.isEmpty(dto.getDeptName())) {
                ((HospViewHolder) holder).tvHospName.setText(displayUtils.
                        getInterceptedString(dto.getDeptName(), 10));
            }
        } else {
            if (context.isLoadFinish()) {
                ((FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
                ((FooterViewHolder) holder).loadDone.setVisibility(View.VISIBLE);
            } else {
                ((FooterViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                ((FooterViewHolder) holder).loadDone.setVisibility(View.GONE);
            }
            // Fires on every footer bind, even when loading is finished; the listener decides
            // whether to fetch.
            onRecyclerViewEnd.onRecyclerViewEnd();
        }
    }

    /**
     * Sorts the array in place into descending order, swapping any later larger value into slot i,
     * and returns the same array. For example, {3, 1, 2} becomes {3, 2, 1} when 1 and 2 swap at i
     * = 1.
     */
    private int[] sort(int[] array) {
        //排序
        for (int i = 0; i < array.length; i++) {
            for (int j = i + 1; j < array.length; j++) {
                if (array[i] < array[j]) {
                    int temp = array[i];
                    array[i] = array[j];
                    array[j] = temp;

                }
            }

        }
        return array;
    }

    @Override
    public int getItemCount() {
        // One more than the list size for the footer, so an empty list still shows a footer.
        return list.size() + 1;
    }

    /**
     * Inflated from item_get_hosps_new. Only the views looked up in the constructor are assigned;
     * the other fields stay null.
     */
    class HospViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView ivHospImage;
        public TextView tvMedical;
        public TextView tvPatientCount;
        public TextView tvHospName;
        public TextView tvLoadMore;
        public TextView tvDistance;
        public LinearLayout llLoadFinish;
        public ImageView ivOpen;
        public ImageView ivPay;
        public ImageView ivReport;
        public ImageView ivRegistration;
        public ImageView ivVisited;
        public TextView tvLevel;
        public TextView tvType;
        public TextView tvDailyVisit;
        public LinearLayout llGrade;
        public View padView;
        public AppCompatRatingBar rbEvaluate;
        public ImageView ivInhosp;

        public HospViewHolder(View itemView) {
            super(itemView);
            tvHospName = (TextView) itemView.findViewById(R.id.tv_hosp_name);
            llLoadFinish = (LinearLayout) itemView.findViewById(R.id.ll_load_finish);
            tvLoadMore = (TextView) itemView.findViewById(R.id.tv_load_more);
            tvLevel = (TextView) itemView.findViewById(R.id.tv_level);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            rbEvaluate = (AppCompatRatingBar) itemView.findViewById(R.id.rb_evaluate);
            ivInhosp = (ImageView) itemView.findViewById(R.id.iv_inhosp);
            // The whole row is the click target.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClicked(NXGdDeptMoreAdapter.this, getAdapterPosition());
            }
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        @ViewInject(R.id.load_more_progress)
        ProgressBar progressBar;

        @ViewInject(R.id.load_finish)
        TextView loadDone;


        public FooterViewHolder(View itemView) {
            super(itemView);
            // Fills progressBar and loadDone from their ViewInject annotations, looked up in the
            // footer view.
            ViewUtils.inject(this, itemView);
        }
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * The activity registers itself here right after creating the adapter, before the list is
     * attached.
     */
    public void setOnRecyclerViewEndListener(OnRecyclerViewEndListener listener) {
        this.onRecyclerViewEnd = listener;
    }

    public interface OnRecyclerViewEndListener {
        void onRecyclerViewEnd();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClicked(NXGdDeptMoreAdapter adapter, int position);
    }
}

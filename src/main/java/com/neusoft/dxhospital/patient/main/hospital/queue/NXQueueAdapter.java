/*
 * Binds QueueDto entries to rows of the queue list. Each text field falls back to a resource
 * string when its value is empty. The waiting count decides which notice layout shows: none for an
 * empty count, the on-time notice for "0" and the waiting notice for any other value. The adapter
 * shares the list object it is given, so clearList also empties the caller's list.
 */
package com.neusoft.dxhospital.patient.main.hospital.queue;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.telralor.api1.tf.resp.QueueDto;

import java.util.List;

/**
 * 自定义排队列表适配器
 */
class NXQueueAdapter extends RecyclerView.Adapter<NXQueueAdapter.ViewHolder>{
    /**
     * 常量：生成HTML的原生数据
     */
    private static final String QUEUE_NO_RAW_DATA
            = "<font color='#999999'>%1$s</font><font color='#3384D6'>%2$s</font>";

    /**
     * 数据属性
     */
    private List<QueueDto> queues = null;
    private Context context = null;
    private LayoutInflater inflater = null;

    /**
     * 构造方法
     * @param queues 排队列表数据
     * @param context Activity上下文
     */
    NXQueueAdapter(List<QueueDto> queues,
                          Context context) {
        super();
        this.queues = queues;
        this.context = context;
        // The cast requires an Activity context and throws ClassCastException for any other.
        inflater = ((Activity) context).getLayoutInflater();
    }

    /**
     * 清空数据
     */
    public void clearList() {
        // Empties the shared list in place; the caller must still call notifyDataSetChanged.
        if (queues != null)
            queues.clear();
    }

    /**
     * 设置或更新 Adapter 中所需的数据
     */
    public void setData(List<QueueDto> queues) {
        // Replaces the reference without notifying, so the caller must call notifyDataSetChanged.
        this.queues = queues;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_queue, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Every view is written in both branches because recycled holders keep text from earlier
        // rows; a missing doctor name shows blank rather than a placeholder.
        QueueDto queue = queues.get(position);

        if(!TextUtils.isEmpty(queue.getDoctName())) {
            holder.tvDocName.setText(queue.getDoctName());
        } else {
            holder.tvDocName.setText("");
        }
        if(!TextUtils.isEmpty(queue.getDeptName())) {
            holder.tvDeptName.setText(queue.getDeptName());
        } else {
            holder.tvDeptName.setText(context.getString(R.string.dept_ask));
        }
        if(!TextUtils.isEmpty(queue.getQueueNo())) {
            holder.tvQueueNo.setText(queue.getQueueNo());
        } else {
            holder.tvQueueNo.setText(context.getString(R.string.num_based_on_hosp));
        }
        if(!TextUtils.isEmpty(queue.getPosition())) {
            holder.tvPosition.setText(queue.getPosition());
        } else {
            holder.tvPosition.setText(context.getString(R.string.position_ask));
        }

        String manCount = queue.getManCount();
        if(TextUtils.isEmpty(manCount)) {
            holder.layoutWaitNotice.setVisibility(View.GONE);
            holder.layoutOntimeNotice.setVisibility(View.GONE);
            holder.tvNotice.setText(context.getString(R.string.count_based_on_hosp));
        } else {
            // Example: a manCount of "5" shows the waiting layout with "5", and "0" shows the
            // on-time layout with the room name.
            if("0".equals(manCount)) {
                holder.layoutWaitNotice.setVisibility(View.GONE);
                holder.layoutOntimeNotice.setVisibility(View.VISIBLE);
                holder.tvDeptNum.setText(queue.getRoomName());
                holder.tvNotice.setText(context.getString(R.string.item_notice_content1));
                // When the room name is empty, the department name replaces the notice and the
                // count view ends up showing manCount, which is "0" in this branch.
                if(TextUtils.isEmpty(queue.getRoomName())){
                    holder.tvDeptNum.setText(queue.getRoomName());
                    holder.tvNotice.setText(queue.getDeptName());
                    holder.tv_dept_text.setText("人");
                    holder.tvDeptNum.setText(manCount);
                }
            } else {
                holder.layoutWaitNotice.setVisibility(View.VISIBLE);
                holder.layoutOntimeNotice.setVisibility(View.GONE);
                holder.tvManCount.setText(manCount);
                holder.tvNotice.setText(context.getString(R.string.item_notice_content2));
            }

        }
    }

    @Override
    public int getItemCount() {
        // queues must not be null here; the activity creates the adapter only with a non-empty
        // list.
        return queues.size();
    }


    /**
     * 内部类：ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @ViewInject(R.id.tv_doc_name)
        private TextView tvDocName;
        @ViewInject(R.id.tv_dept_name)
        private TextView tvDeptName;
        @ViewInject(R.id.tv_queue_no)
        private TextView tvQueueNo;
        @ViewInject(R.id.tv_position)
        private TextView tvPosition;
        @ViewInject(R.id.tv_man_count)
        private TextView tvManCount;
        @ViewInject(R.id.tv_dept_num)
        private TextView tvDeptNum;
        @ViewInject(R.id.tv_notice)
        private TextView tvNotice;

        @ViewInject(R.id.layout_wait_notice)
        private LinearLayout layoutWaitNotice;
        @ViewInject(R.id.layout_ontime_notice)
        private LinearLayout layoutOntimeNotice;
        @ViewInject(R.id.tv_dept_text)
        private TextView tv_dept_text;
        public ViewHolder(View itemView) {
            super(itemView);
            // Injection fills the @ViewInject fields from this row, and setTag stores the holder
            // on its view.
            ViewUtils.inject(this,itemView);
            itemView.setTag(this);
        }
    }
}

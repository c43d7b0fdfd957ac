/*
 * Shows hospitalization messages in a RecyclerView and tracks a selection flag for each message,
 * keyed by message id, for an edit mode. The edit-mode flag lives in a map shared with the caller.
 * setData rebuilds the selection map. setSelected, setAllSelected and taps in edit mode change it,
 * and setSelected and taps also sync the caller's select-all icon and the "selectAll" map entry.
 * Binding a row marks its message read, saves it, and then picks which rows to show from the
 * message's subcategory code. deleteMessages removes chosen messages from the database through
 * NXDbManager. Taps outside edit mode and long presses are handed to listeners the caller
 * registers.
 */
package com.neusoft.dxhospital.patient.main.message.hospitalization;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.neusoft.dxhospital.patient.utils.DisplayUtils;
import com.telralor.db.NXDbManager;
import com.telralor.db.models.NXMessageInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NXHospMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NXMessageInfo> messages = null;
    /**
     * One entry per message id after setData, where true means chosen. Messages that share an id
     * share one entry.
     */
    private Map<String, Boolean> msgChosen = new HashMap<String, Boolean>();
    /**
     * Select-all icon owned by the caller. Its background is redrawn whenever setSelected or a tap
     * changes the selection.
     */
    private ImageView ivSelectAll = null;
    private Context context = null;
    private LayoutInflater inflater = null;
    private DateUtils dateUtils;
    private DisplayUtils displayUtils = null;
    /**
     * Map shared with the caller. The adapter reads the "onEdit" entry as the edit-mode flag and
     * writes the "selectAll" entry. "onEdit" must be present before any bind or tap, because its
     * value is read as a primitive boolean.
     */
    private Map<String, Boolean> onEdit = null;
    private NXDbManager dbUtils = NXDbManager.getInstance();

    /**
     * The context must be an Activity, since the layout inflater is taken from it by a cast. The
     * list must be non-null, because setData reads its size.
     */
    public NXHospMessageAdapter(List<NXMessageInfo> messages,
                                Context context,
                                Map<String, Boolean> onEdit,
                                ImageView ivSelectAll) {
        setData(messages);
        this.context = context;
        dateUtils = DateUtils.getInstance(context);
        inflater = ((Activity)context).getLayoutInflater();
        displayUtils = DisplayUtils.getInstance(context);
        this.onEdit = onEdit;
        this.ivSelectAll = ivSelectAll;
    }

    /**
     * Replaces the list and resets every message to not chosen, so earlier choices are dropped. It
     * does not notify the RecyclerView, so the caller must refresh the views.
     */
    public void setData(List<NXMessageInfo> messages) {
        this.messages = messages;
        msgChosen.clear();
        int size = this.messages.size();
        for (int m = 0; m < size; m++) {
            msgChosen.put(this.messages.get(m).getMsgId(), false);
        }
    }

    /**
     * Marks one message chosen, then turns select-all on only when no false value is left. For
     * example, with three messages and two already chosen, choosing the third leaves no false, so
     * "selectAll" becomes true and the icon shows check_on.
     */
    public void setSelected(int position) {
        msgChosen.put(messages.get(position).getMsgId(), true);
        if (!msgChosen.containsValue(false)) {
            onEdit.put("selectAll", true);
            ivSelectAll.setBackgroundResource(R.drawable.check_on);
        } else {
            onEdit.put("selectAll", false);
            ivSelectAll.setBackgroundResource(R.drawable.check_off);
        }
    }

    /**
     * Sets every entry to the same value but leaves the "selectAll" entry and the icon unchanged,
     * so the caller must update those itself.
     */
    public void setAllSelected(boolean selected) {
        int size = messages.size();
        for (int m = 0; m < size; m++) {
            msgChosen.put(messages.get(m).getMsgId(), selected);
        }
    }

    /**
     * Any exception, including an out-of-range index or a null list, yields a new empty
     * NXMessageInfo, so callers never receive null.
     */
    public NXMessageInfo getMessageAt(int position) {
        NXMessageInfo message = null;
        try {
            message = messages.get(position);
        } catch (NullPointerException e) {
            message = new NXMessageInfo();
        }
        catch (ArrayIndexOutOfBoundsException e) {
            message = new NXMessageInfo();
        }
        catch (Exception e){
            message = new NXMessageInfo();
        }
        return message;
    }

    /**
     * True as soon as at least one message is chosen.
     */
    public boolean messageSelected() {
        return (msgChosen.containsValue(true) ? true : false);
    }

    /**
     * Deletes chosen messages from the database in list order. Neither the list nor the selection
     * map is changed, so the caller must reload and call setData. A DbException ends the loop:
     * earlier deletions remain and later chosen messages are not reached.
     */
    public void deleteMessages() throws com.lidroid.xutils.exception.DbException {
        // 循环判断所有checkbox 是否选中
        int size = messages.size();
        for (int m = 0; m < size; m++) {
            NXMessageInfo message = messages.get(m);
            if (msgChosen.get(message.getMsgId())) {
                // 删除消息
                dbUtils.deleteMessage(message);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_hosp_messages, null);
        MessageViewHolder holder = new MessageViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding a row marks its message read and saves it at once. Every rebind saves again, and
        // a failed save is ignored so that the row still renders.
        NXMessageInfo message = messages.get(position);
        message.setIsRead(true);
        try {
            dbUtils.saveMessage(message);
        } catch (DbException e) {
        }

        MessageViewHolder msgHolder = (MessageViewHolder) holder;

        String category = message.getCategory();
        String subCategory = message.getSubCategory();

        // 设置时间
        String messageDate = message.getMsgDate();
        try {
            // The message date is epoch milliseconds stored as a string. A null or non-numeric
            // value makes Long.parseLong throw NumberFormatException, which shows the unknown_date
            // text instead.
            SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.message_date_format));
            msgHolder.tvMessageDate.setText(sdf.format(Long.parseLong(messageDate)));
        } catch (NumberFormatException e) {
            msgHolder.tvMessageDate.setText(context.getString(R.string.unknown_date));
        }

        // DisplayUtils picks the status icon and text from the category and subcategory pair.
        displayUtils.setImageBy(category, subCategory, msgHolder.ivPayStatus);
        displayUtils.setTextBy(category, subCategory, msgHolder.tvPayStatus);

        // 显示主要内容
        if (! "0".equals(subCategory)
            && ! "4".equals(subCategory)
            && ! "5".equals(subCategory)) {
            msgHolder.tvMessageSummary.setText(message.getMsgBody());
            msgHolder.tvMessageSummary.setVisibility(View.VISIBLE);
        } else {
            msgHolder.tvMessageSummary.setVisibility(View.GONE);
        }

        // Holders are recycled, so each branch sets the visibility of every row it depends on.
        // Otherwise a row hidden for one message would stay hidden, or stay shown, for the next.
        // For a code outside "0" to "5" no branch runs, and those views keep their previous state.
        if ("0".equals(subCategory)) {
            msgHolder.tvMessageFromHosp.setVisibility(View.GONE);
            msgHolder.llHospName.setVisibility(View.GONE);
            msgHolder.llDeptName.setVisibility(View.GONE);
            msgHolder.llBedNo.setVisibility(View.GONE);
            msgHolder.llBalance.setVisibility(View.GONE);
            msgHolder.llFeeDate.setVisibility(View.GONE);
            msgHolder.llCheckDate.setVisibility(View.GONE);
            msgHolder.tvNoticeContent.setText(message.getMsgBody());
            msgHolder.tvNoticeContent.setVisibility(View.VISIBLE);
            msgHolder.tvDetails.setText(context.getString(R.string.pay_on_phone));
            msgHolder.layoutBottom.setVisibility(View.VISIBLE);
        } else if ("1".equals(subCategory) || "2".equals(subCategory) || "3".equals(subCategory)) {
            msgHolder.tvNoticeContent.setVisibility(View.GONE);
            msgHolder.tvMessageFromHosp.setVisibility(View.GONE);
            msgHolder.llCheckDate.setVisibility(View.GONE);
            msgHolder.tvHospName.setText(message.getHospName());
            msgHolder.llHospName.setVisibility(View.VISIBLE);
            msgHolder.tvDeptName.setText(message.getDept());
            msgHolder.llDeptName.setVisibility(View.VISIBLE);
            msgHolder.tvBedNo.setText(message.getBedNo());
            msgHolder.llBedNo.setVisibility(View.VISIBLE);
            displayUtils.displayWithYuan(message.getBalance(), msgHolder.tvBalance);
            msgHolder.llBalance.setVisibility(View.VISIBLE);
            setFeeDate(message.getTradeTime(), msgHolder.tvFeeDate);
            msgHolder.llFeeDate.setVisibility(View.VISIBLE);
            msgHolder.tvDetails.setText(context.getString(R.string.go_to_paymentlist));
            msgHolder.layoutBottom.setVisibility(View.VISIBLE);
        } else if ("4".equals(subCategory)) {
            msgHolder.tvNoticeContent.setVisibility(View.GONE);
            msgHolder.llDeptName.setVisibility(View.GONE);
            msgHolder.llBedNo.setVisibility(View.GONE);
            msgHolder.llBalance.setVisibility(View.GONE);
            msgHolder.llFeeDate.setVisibility(View.GONE);
            msgHolder.llCheckDate.setVisibility(View.GONE);
            msgHolder.tvHospName.setText(message.getHospName());
            msgHolder.llHospName.setVisibility(View.VISIBLE);
            msgHolder.tvMessageFromHosp.setText(message.getMsgBody());
            msgHolder.tvMessageFromHosp.setVisibility(View.VISIBLE);
            msgHolder.layoutBottom.setVisibility(View.GONE);
        } else if ("5".equals(subCategory)) {
            msgHolder.tvNoticeContent.setVisibility(View.GONE);
            msgHolder.llDeptName.setVisibility(View.GONE);
            msgHolder.llBedNo.setVisibility(View.GONE);
            msgHolder.llBalance.setVisibility(View.GONE);
            msgHolder.llFeeDate.setVisibility(View.GONE);
            String rawData = context.getString(R.string.hosp_report_generated);
            String data = String.format(rawData,
                                        message.getHospName(),
                                        message.getReportName());
            msgHolder.tvMessageFromHosp.setText(data);
            msgHolder.tvMessageFromHosp.setVisibility(View.VISIBLE);
            msgHolder.tvHospName.setText(message.getHospName());
            msgHolder.llHospName.setVisibility(View.VISIBLE);
            setFeeDate(message.getCheckTime(), msgHolder.tvCheckDate);
            msgHolder.llCheckDate.setVisibility(View.VISIBLE);
            msgHolder.tvDetails.setText(context.getString(R.string.view_report));
            msgHolder.layoutBottom.setVisibility(View.VISIBLE);
        }

        // In edit mode the checkbox row is shown and drawn from msgChosen. Outside edit mode it is
        // hidden and reset to unchecked, so a recycled view never carries a stale check.
        if (onEdit.get("onEdit")) {
            msgHolder.llOnEdit.setVisibility(View.VISIBLE);
            if (msgChosen.get(message.getMsgId())) {
                msgHolder.ivChosen.setBackgroundResource(R.drawable.check_on);
            } else {
                msgHolder.ivChosen.setBackgroundResource(R.drawable.check_off);
            }
        } else {
            msgHolder.llOnEdit.setVisibility(View.GONE);
            msgHolder.ivChosen.setBackgroundResource(R.drawable.check_off);
        }
    }

    /**
     * Parses a yyyyMMddHHmmss string through DateUtils and reformats it with trade_time_format.
     * Both the trade time and the check time use it.
     */
    private void setFeeDate(String yyyyMMddHHmmss, TextView tv) {
        // 设置费用日期
        SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.trade_time_format));
        Date date = dateUtils.getDateByYYYYMMDDHHMMSSString(yyyyMMddHHmmss);
        tv.setText(sdf.format(date));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * The constructor injects the annotated fields, tags the item view with this holder, and
     * registers the holder for both taps and long presses.
     */
    private class MessageViewHolder extends RecyclerView.ViewHolder
                                        implements View.OnClickListener,
                                                   View.OnLongClickListener {

        @ViewInject(R.id.ll_on_edit)
        public LinearLayout llOnEdit;

        @ViewInject(R.id.iv_chosen)
        public ImageView ivChosen;

        @ViewInject(R.id.iv_pay_status)
        public ImageView ivPayStatus;

        @ViewInject(R.id.tv_pay_status)
        public TextView tvPayStatus;

        @ViewInject(R.id.tv_message_date)
        public TextView tvMessageDate;

        @ViewInject(R.id.tv_message_from_hosp)
        public TextView tvMessageFromHosp;

        @ViewInject(R.id.tv_notice_content)
        public TextView tvNoticeContent;

        @ViewInject(R.id.ll_hosp_name)
        public LinearLayout llHospName;

        @ViewInject(R.id.tv_hosp_name)
        public TextView tvHospName;

        @ViewInject(R.id.tv_message_summary)
        public TextView tvMessageSummary;

        @ViewInject(R.id.ll_dept_name)
        public LinearLayout llDeptName;

        @ViewInject(R.id.tv_dept_name)
        public TextView tvDeptName;

        @ViewInject(R.id.ll_bed_no)
        public LinearLayout llBedNo;

        @ViewInject(R.id.tv_bed_no)
        public TextView tvBedNo;

        @ViewInject(R.id.ll_balance)
        public LinearLayout llBalance;

        @ViewInject(R.id.tv_balance)
        public TextView tvBalance;

        @ViewInject(R.id.ll_fee_date)
        public LinearLayout llFeeDate;

        @ViewInject(R.id.tv_fee_date)
        public TextView tvFeeDate;

        @ViewInject(R.id.ll_check_date)
        public LinearLayout llCheckDate;

        @ViewInject(R.id.tv_check_date)
        public TextView tvCheckDate;

        @ViewInject(R.id.layout_bottom)
        public LinearLayout layoutBottom;

        @ViewInject(R.id.tv_details)
        public TextView tvDetails;

        public MessageViewHolder(View itemView) {
            super(itemView);
            ViewUtils.inject(this, itemView);
            itemView.setTag(this);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Outside edit mode the tap is forwarded with the adapter position. In edit mode it
            // toggles that message's flag and recomputes select-all as setSelected does. It then
            // redraws only this checkbox, without a rebind. Any exception is caught, and the tap
            // has no further effect.
            boolean chosen = true;
            try {
                if (!onEdit.get("onEdit")) {
                    listener.onDetailClick(NXHospMessageAdapter.this, getAdapterPosition());
                } else {
                    String msgId = messages.get(getAdapterPosition()).getMsgId();
                    // Flips the stored flag: a message that was not chosen becomes chosen, and the
                    // reverse.
                    chosen = msgChosen.get(msgId) ? false : true;
                    msgChosen.put(msgId, chosen);

                    if (!msgChosen.containsValue(false)) {
                        onEdit.put("selectAll", true);
                        ivSelectAll.setBackgroundResource(R.drawable.check_on);
                    } else {
                        onEdit.put("selectAll", false);
                        ivSelectAll.setBackgroundResource(R.drawable.check_off);
                    }
                    if (chosen) {
                        ivChosen.setBackgroundResource(R.drawable.check_on);
                    } else {
                        ivChosen.setBackgroundResource(R.drawable.check_off);
                    }
                }
            } catch (NullPointerException e) {
            } catch (Exception e) {
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The listener's boolean goes back to the framework, where true consumes the long
            // press.
            return lListener.onDetailLongClick(NXHospMessageAdapter.this, getAdapterPosition());
        }
    }

    /**
     * Both listeners stay null until the caller registers them through the setters below.
     */
    private OnDetailClickListener listener = null;
    private OnDetailLongClickListener lListener = null;

    public interface OnDetailClickListener {
        void onDetailClick(NXHospMessageAdapter adapter, int position);
    }

    public void setOnDetailClickListener(OnDetailClickListener listener) {
        this.listener = listener;
    }

    public interface OnDetailLongClickListener {
        boolean onDetailLongClick(NXHospMessageAdapter adapter, int position);
    }

    public void setOnDetailLongClickListener(OnDetailLongClickListener lListener) {
        this.lListener = lListener;
    }

}

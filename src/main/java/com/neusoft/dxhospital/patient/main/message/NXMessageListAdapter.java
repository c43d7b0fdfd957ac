package com.neusoft.dxhospital.patient.main.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.telralor.db.models.NXMessageInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Message tab rows: the latest message of each category with its date and the category's unread
 * count. Taps and long presses are reported with the row position.
 */
public class NXMessageListAdapter extends RecyclerView.Adapter<NXMessageListAdapter.MessageHolder> {

    public interface OnRecyclerViewItemClickListener {
        void onItemClicked(NXMessageListAdapter adapter, int position);
    }

    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClicked(NXMessageListAdapter adapter, int position);
    }

    private final Context context;
    /**
     * Kept as given, not copied; one row per entry.
     */
    private final List<NXMessageInfo> messages;
    /** Unread count by message category. */
    private final Map<String, Integer> unread = new HashMap<>();
    private OnRecyclerViewItemClickListener clickListener;
    private OnRecyclerViewItemLongClickListener longClickListener;

    /**
     * Each count is stored under its category code; a row whose category has no entry shows no
     * badge.
     */
    public NXMessageListAdapter(Context context, List<NXMessageInfo> messages, int elephantNotRead, int seeDocNotRead,
                                int onlineConsultNotRead, int inhospNotRead, int assrNotRead, int idNotRead, int mallNotRead,
                                int signNotRead, int helpNotRead, int tijianNotRead) {
        this.context = context;
        this.messages = messages;
        // Category "0" holds both the guide and the certificate messages.
        unread.put("0", elephantNotRead);
        unread.put("1", seeDocNotRead);
        unread.put("2", onlineConsultNotRead);
        unread.put("4", inhospNotRead);
        unread.put("5", assrNotRead);
        unread.put("6", mallNotRead);
        unread.put("7", signNotRead);
        unread.put("8", helpNotRead);
        unread.put("64", tijianNotRead);
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnRecyclerViewItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        longClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MessageHolder holder = new MessageHolder(LayoutInflater.from(context).inflate(R.layout.item_message_list, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time since rows can move after binding; NO_POSITION
                // means an update is pending or the row was removed.
                if (clickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    clickListener.onItemClicked(NXMessageListAdapter.this, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed so normal handling still gets
                // it.
                if (longClickListener == null || holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return false;
                }
                longClickListener.onItemLongClicked(NXMessageListAdapter.this, holder.getAdapterPosition());
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        NXMessageInfo info = messages.get(position);
        holder.title.setText(info.getTitle());
        holder.content.setText(info.getMsgBody());
        holder.date.setText(formatDate(info.getMsgDate()));
        Integer count = unread.get(info.getCategory());
        // Zero, negative and unknown counts hide the badge; counts above 99, e.g. 120, show as
        // "99+".
        if (count != null && count > 0) {
            holder.unread.setVisibility(View.VISIBLE);
            holder.unread.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            holder.unread.setVisibility(View.GONE);
        }
    }

    /** msgDate is a millisecond time; it is shown as a day. */
    private static String formatDate(String msgDate) {
        // Empty or non-digit text is shown unchanged and null as empty, so an already formatted
        // date still displays.
        if (TextUtils.isEmpty(msgDate) || !TextUtils.isDigitsOnly(msgDate)) {
            return msgDate == null ? "" : msgDate;
        }
        // Formatted in the device time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(msgDate)));
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        final TextView title, content, date, unread;

        MessageHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_msg_title);
            content = (TextView) itemView.findViewById(R.id.tv_msg_content);
            date = (TextView) itemView.findViewById(R.id.tv_msg_date);
            unread = (TextView) itemView.findViewById(R.id.tv_msg_unread);
        }
    }
}

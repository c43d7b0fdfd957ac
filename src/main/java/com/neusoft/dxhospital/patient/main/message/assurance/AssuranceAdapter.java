/*
 * Backs a RecyclerView list of messages with an edit mode in which rows can be ticked and the
 * ticked ones removed from the database. A host passes the list to setData, turns edit mode on and
 * off with editMessages, and drives selection through switchSelection and selectAll. Row taps and
 * long presses go back to the host through MessageEventListener. Selection is kept in a map from
 * message id to flag rather than by position, and onBindViewHolder reads it to mark each row.
 * deleteMessages only removes rows from the database, so the host must load the list again and
 * call setData to show the result.
 */
package com.neusoft.dxhospital.patient.main.message.assurance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.telralor.db.NXDbManager;
import com.telralor.db.models.NXMessageInfo;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssuranceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context = null;
    private LayoutInflater inflater = null;

    private List<NXMessageInfo> messages = null;
    /**
     * Selection flag per message id. setData and selectAll only add or overwrite keys and nothing
     * removes them, so ids from earlier lists stay in the map and are counted by allSelected.
     */
    private Map<String, Boolean> msgSelected = new HashMap<>();
    /**
     * Whether rows show the selection column; setData resets it to false, so loading a new list
     * always leaves edit mode.
     */
    private boolean onEdit = false;

    public AssuranceAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        onEdit = false;
    }

    /**
     * Marks each message of the new list as unselected before redrawing; a null list gives zero
     * rows.
     */
    public void setData(List<NXMessageInfo> messages) {
        this.messages = messages;
        onEdit = false;

        int size = this.messages == null ? 0 : this.messages.size();
        for (int m = 0; m < size; m++) {
            msgSelected.put(this.messages.get(m).getMsgId(), false);
        }

        notifyDataSetChanged();
    }

    /**
     * Returns null instead of throwing when the list is null or the position is out of range.
     */
    public NXMessageInfo getMessage(int position) {
        NXMessageInfo info = null;
        try {
            info = messages.get(position);
        } catch (Exception e) {

        }
        return info;
    }

    /**
     * Flips the flag of the message at position. A null list, or an id missing from the map (its
     * null flag fails on unboxing), throws NullPointerException, which is caught, so nothing
     * changes and no redraw happens.
     */
    public void switchSelection(int position) {
        try {
            String msgId = messages.get(position).getMsgId();
            boolean selected = msgSelected.get(msgId);
            selected = !selected ? true : false;
            msgSelected.put(msgId, selected);

            notifyDataSetChanged();
        } catch (NullPointerException e) {

        }
    }

    public void selectAll(boolean selected) {
        int size = messages == null ? 0 : messages.size();
        for (int m = 0; m < size; m++) {
            msgSelected.put(messages.get(m).getMsgId(), selected);
        }

        notifyDataSetChanged();
    }

    /**
     * True when no stored flag is false, so an empty map counts as all selected.
     */
    public boolean allSelected() {
        return !msgSelected.containsValue(false);
    }

    /**
     * Entering or leaving edit mode always starts with nothing selected.
     */
    public void editMessages(boolean edit) {
        onEdit = edit;
        selectAll(false);
    }

    /**
     * Deletes each selected message from the database one at a time. A failure on one message,
     * including a missing flag, is swallowed and the loop goes on. The adapter's list and the rows
     * on screen are not updated here.
     */
    public void deleteMessages() {
        int size = messages == null ? 0 : messages.size();
        for (int m = 0; m < size; m++) {
            NXMessageInfo message = messages.get(m);
            try {
                if (msgSelected.get(message.getMsgId())) {
                    NXDbManager.getInstance().deleteMessage(message);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_assurance_message, parent, false);
        return new AssuranceHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AssuranceHolder aHolder = (AssuranceHolder) holder;

        NXMessageInfo message = messages.get(position);

        aHolder.tvTitle.setText(message.getTitle());
        aHolder.tvContent.setText(message.getMsgBody());
        try {
            // The stored date is epoch milliseconds as a string, as in the hospitalisation messages.
            aHolder.tvDate.setText(new SimpleDateFormat(context.getString(R.string.message_date_format))
                    .format(Long.parseLong(message.getMsgDate())));
        } catch (NumberFormatException e) {
            // Long.parseLong also throws NumberFormatException for a null date, so both a missing
            // and a malformed date show the unknown-date text.
            aHolder.tvDate.setText(R.string.unknown_date);
        }

        if (onEdit) {
            aHolder.llOnEdit.setVisibility(View.VISIBLE);
            // Assumes every bound message has a flag, which setData ensures for the list it was
            // given.
            if (msgSelected.get(message.getMsgId())) {
                aHolder.vwSelected.setSelected(true);
            } else {
                aHolder.vwSelected.setSelected(false);
            }
        } else {
            aHolder.llOnEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks for taps and long presses on a row's content area, given the adapter and the
     * holder's current adapter position.
     */
    public static interface MessageEventListener {
        public void onMessageClick(AssuranceAdapter adapter, int position);

        public boolean onMessageLongClick(AssuranceAdapter adapter, int position);
    }

    private MessageEventListener mListener = null;

    public void setMessageEventListener(MessageEventListener l) {
        mListener = l;
    }

    private class AssuranceHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        @ViewInject(R.id.ll_on_edit)
        public LinearLayout llOnEdit;
        @ViewInject(R.id.vw_selected)
        public View vwSelected;

        @ViewInject(R.id.vw_message_icon)
        public View vwMessageIcon;
        @ViewInject(R.id.tv_title)
        public TextView tvTitle;
        @ViewInject(R.id.tv_date)
        public TextView tvDate;
        @ViewInject(R.id.tv_action)
        public TextView tvAction;
        @ViewInject(R.id.ll_message_content)
        public LinearLayout llMessageContent;

        @ViewInject(R.id.tv_content)
        public TextView tvContent;

        public AssuranceHolder(View itemView) {
            super(itemView);
            // Links the row view back to its holder, then fills the annotated fields from
            // itemView; the listeners below need llMessageContent to be injected first.
            itemView.setTag(this);
            ViewUtils.inject(this, itemView);
            llMessageContent.setOnClickListener(this);
            llMessageContent.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                // With no listener set, the NullPointerException is caught and the tap is ignored.
                mListener.onMessageClick(AssuranceAdapter.this, getAdapterPosition());
            } catch (Exception e) {
            }
        }

        @Override
        public boolean onLongClick(View v) {
            try {
                return mListener.onMessageLongClick(AssuranceAdapter.this, getAdapterPosition());
            } catch (Exception e) {
                // Returning false reports the long press as not handled, for example when no
                // listener is set.
                return false;
            }
        }
    }
}

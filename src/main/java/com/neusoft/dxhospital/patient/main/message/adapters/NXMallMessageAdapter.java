/*
 * Shows mall messages as a RecyclerView list, one row per ContentWrapper<NXMessageInfo> handed in
 * through setData. Each row gets a display date, an HTML summary built from the sub-category name
 * and alert, and an HTML details block whose labels, time field and icon depend on the
 * sub-category code "1" to "6". Selection lives on the wrappers themselves, and one adapter-wide
 * flag shows or hides the selector column on every row. Clicks and long clicks on a row are
 * passed, with the row's adapter position, to the NXMessageView given at construction, which also
 * gets resetView on new data and noneSelected when select-all meets an empty list.
 */
package com.neusoft.dxhospital.patient.main.message.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.message.subcategories.NXMallSubCategory;
import com.neusoft.dxhospital.patient.main.message.viewinterfaces.NXMessageView;
import com.telralor.db.models.NXMessageInfo;
import com.telralor.logic.model.ContentWrapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NXMallMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the injected row views and scratch strings. The strings are overwritten on every bind,
     * so they only describe the item most recently bound to this holder.
     */
    private class MallHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @ViewInject(R.id.ll_content)
        private LinearLayout llContent = null;
        @ViewInject(R.id.ll_selector)
        private LinearLayout llSelector = null;
        @ViewInject(R.id.vw_selected)
        private View vwSelected = null;
        @ViewInject(R.id.vw_sub_category)
        private View vwSubCategory = null;
        @ViewInject(R.id.tv_date)
        private TextView tvDate = null;
        @ViewInject(R.id.tv_message_summary)
        private TextView tvMessageSummary = null;
        @ViewInject(R.id.tv_message_details)
        private TextView tvMessageDetails = null;
        /**
         * Summary template, formatted in onBindViewHolder with two arguments: sub-category name,
         * then alert.
         */
        private String msgHeader = null;
        private String status = null;
        private String alert = null;
        private String subCategory = null;
        private String subCategoryName = null;
        /**
         * Details template, formatted with ten arguments in label/value pairs: product, order
         * number, status, fee, time.
         */
        private String msgContent = null;
        private String productName = null;
        private String orderNo = null;
        private String fee = null;
        private String time = null;
        private String preProductName = null;
        private String preOrderNo = null;
        private String preStatus = null;
        private String preFee = null;
        private String preTime = null;

        private MallHolder(View itemView) {
            super(itemView);
            // Stores the holder as the item view's tag so it can be got back from the view alone.
            itemView.setTag(this);
            // Injection must come before the listener calls below, because llContent stays null
            // until ViewUtils fills the @ViewInject fields.
            ViewUtils.inject(this, itemView);
            llContent.setOnClickListener(this);
            llContent.setOnLongClickListener(this);
            // Both templates are read once per holder and reused on every later bind instead of
            // being looked up per row.
            msgHeader = mContext.getString(R.string.message_summary_format);
            msgContent = mContext.getString(R.string.mall_message_details_format);
        }

        @Override
        public void onClick(View view) {
            if (msgView != null) {
                // The position is passed as it stands, so while a layout update is pending it can
                // be RecyclerView.NO_POSITION.
                msgView.onMessageClick(NXMallMessageAdapter.this, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (msgView != null) {
                msgView.onMessageLongClick(NXMallMessageAdapter.this, getAdapterPosition());
            }
            // Returning true consumes the long press, so a click is not also delivered when the
            // finger lifts.
            return true;
        }
    }

    private Context mContext = null;
    private LayoutInflater inflater = null;
    private List<ContentWrapper<NXMessageInfo>> cWrappers = null;
    private NXMessageView msgView = null;
    /**
     * Applies to every row at once. setData resets it to hidden, and showSelector sets it and
     * redraws all rows.
     */
    private boolean selectorShown = false;
    /**
     * Display format, used both for the epoch-millis message date and for re-formatting the
     * 14-character server timestamps.
     */
    private SimpleDateFormat msgDateFormat = null;
    /**
     * Parses the 14-character server timestamps before they are re-formatted for display.
     */
    private SimpleDateFormat timeFormat14 = null;
    /**
     * Maps a sub-category code to its display name. Filled once from the enum, so if two constants
     * share a code, the later one's name wins.
     */
    private Map<String, String> mallSubCategories = new HashMap<>();

    public NXMallMessageAdapter(Context context, NXMessageView view) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        msgView = view;
        selectorShown = false;
        msgDateFormat = new SimpleDateFormat(context.getString(R.string.appointment_order_time_format), Locale.getDefault());
        timeFormat14 = new SimpleDateFormat(context.getString(R.string.server_date_format_14), Locale.getDefault());
        // put the sub categories and their names into the map
        mallSubCategories.clear();
        for (NXMallSubCategory subCat : NXMallSubCategory.values()) {
            mallSubCategories.put(subCat.getSubCategory(), subCat.getName());
        }
    }

    /**
     * Returns true only when there is at least one message and every one is selected. A null or
     * empty list gives false.
     */
    public boolean allSelected() {
        boolean allSelected = true;

        int count = (null == cWrappers ? 0 : cWrappers.size());

        for (int index = 0; index < count; index++) {
            // Once one unselected wrapper sets this to false it stays false. For example, with
            // three messages where the second is unselected, the result is false.
            allSelected = (allSelected && cWrappers.get(index).isSelected() ? true : false);
        }

        if (allSelected && 0 != count) {
            // true only if there are messages and all of them are selected
            return true;
        } else {
            return false;
        }
    }

    /**
     * Needs setData to have run first, or cWrappers is null here. Because setData keeps the
     * caller's list reference, this empties that same list object.
     */
    public void clearData() {
        cWrappers.clear();
        notifyDataSetChanged();
    }

    /**
     * Only a non-null string of exactly 14 characters is parsed. Anything else, such as a
     * 12-character string, or a parse failure returns an empty string, so the time slot in the
     * details shows nothing.
     */
    private String formatDate(String date) {
        String formattedDate = "";
        try {
            if (null != date && 14 == date.length()) {
                formattedDate = msgDateFormat.format(timeFormat14.parse(date));
            }
        } catch (ParseException e) {
        }
        return formattedDate;
    }

    public ContentWrapper<NXMessageInfo> getMessageWrapper(int position) {
        return cWrappers.get(position);
    }

    /**
     * Builds a new list of the same wrapper objects, in list order. A null list gives an empty
     * result, not null.
     */
    public List<ContentWrapper<NXMessageInfo>> getSelectedMessages() {
        List<ContentWrapper<NXMessageInfo>> selectedCWrappers = new ArrayList<>();

        int count = (null == cWrappers ? 0 : cWrappers.size());

        for (int index = 0; index < count; index++) {
            ContentWrapper<NXMessageInfo> cWrapper = cWrappers.get(index);
            if (cWrapper.isSelected()) {
                selectedCWrappers.add(cWrapper);
            }
        }

        return selectedCWrappers;
    }

    /**
     * Changes only the wrappers' flags and does not notify the adapter, so the caller must refresh
     * the rows. The view is told noneSelected only when there are no messages at all.
     */
    public void selectAll(boolean isSelected) {
        int count = (null == cWrappers ? 0 : cWrappers.size());

        for (int index = 0; index < count; index++) {
            cWrappers.get(index).setSelected(isSelected);
        }

        if (0 == count && null != msgView) {
            msgView.noneSelected();
        }
    }

    /**
     * Redraws just the one row, so the selected marker updates without rebinding the whole list.
     */
    public void selectMessage(int position, boolean isSelected) {
        cWrappers.get(position).setSelected(isSelected);
        notifyItemChanged(position);
    }

    /**
     * Keeps the given list by reference rather than copying it, hides the selector, lets the view
     * reset its own state, then redraws everything.
     */
    public void setData(List<ContentWrapper<NXMessageInfo>> cWrappers) {
        this.cWrappers = cWrappers;
        selectorShown = false;
        if (null != msgView) {
            msgView.resetView();
        }
        notifyDataSetChanged();
    }

    public void showSelector(boolean showSelector) {
        selectorShown = showSelector;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Both branches come to the same value: 0 for a null list, otherwise the list size.
        int itemCount = 0 == (cWrappers == null ? 0 : cWrappers.size()) ? 0 : cWrappers.size();
        return itemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params come from the RecyclerView, with attach
        // false because RecyclerView adds the view itself.
        View holderView = inflater.inflate(R.layout.item_mall_message, parent, false);
        MallHolder holder = new MallHolder(holderView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assumes every holder is a MallHolder, which holds because onCreateViewHolder creates
        // only that type.
        ContentWrapper<NXMessageInfo> cWrapper = cWrappers.get(position);
        NXMessageInfo messageInfo = cWrapper.getContent();
        MallHolder mallHolder = (MallHolder) holder;
        mallHolder.subCategory = messageInfo.getSubCategory();

        // Visibility is set on every bind, so recycled rows follow the current flag and not the
        // flag from when they were first bound.
        mallHolder.llSelector.setVisibility(selectorShown ? View.VISIBLE : View.GONE);
        mallHolder.vwSelected.setSelected(cWrapper.isSelected());
        try {
            // msgDate is read as epoch milliseconds in a string. A null or non-numeric value ends
            // in the catch below and leaves the date blank instead of showing a stale one.
            mallHolder.tvDate.setText(msgDateFormat.format(new Date(Long.parseLong(messageInfo.getMsgDate()))));
        } catch (NullPointerException | NumberFormatException nullError) {
            mallHolder.tvDate.setText("");
        }
        mallHolder.status = messageInfo.getStatus();
        mallHolder.alert = messageInfo.getAlert();
        // A code not in the map gives null, which the summary below turns into an empty string.
        mallHolder.subCategoryName = mallSubCategories.get(mallHolder.subCategory);
        // Empty name or alert become empty strings so String.format never prints "null". The
        // result is parsed as HTML, so markup in the template or values is rendered.
        mallHolder.tvMessageSummary.setText(Html.fromHtml(String.format(mallHolder.msgHeader, TextUtils.isEmpty(mallHolder.subCategoryName) ? "" : mallHolder.subCategoryName,
                TextUtils.isEmpty(mallHolder.alert) ? "" : mallHolder.alert)));
        // The details view is made visible again on each bind, in case this recycled holder's view
        // was hidden.
        mallHolder.tvMessageDetails.setVisibility(View.VISIBLE);
        // Code "1": uses the trade time and pay-time label with the money icon. Each empty value
        // becomes a bare "<br/>", so the line break is kept and the next label still starts on its
        // own line. For example, an empty order number renders its label followed only by a break.
        if ("1".equals(mallHolder.subCategory)) {
            mallHolder.productName = messageInfo.getProductName();
            mallHolder.orderNo = messageInfo.getOrderNo();
            mallHolder.fee = messageInfo.getFee();
            mallHolder.time = messageInfo.getTradeTime();
            mallHolder.preProductName = mContext.getString(R.string.product_name);
            mallHolder.preOrderNo = mContext.getString(R.string.order_no);
            mallHolder.preStatus = mContext.getString(R.string.order_status);
            mallHolder.preFee = mContext.getString(R.string.msg_amount);
            mallHolder.preTime = mContext.getString(R.string.pay_time);
            mallHolder.vwSubCategory.setBackgroundResource(R.drawable.about_money);
            mallHolder.tvMessageDetails.setText(Html.fromHtml(String.format(mallHolder.msgContent, mallHolder.preProductName, TextUtils.isEmpty(mallHolder.productName) ? "<br/>" : mallHolder.productName + "<br/>",
                    mallHolder.preOrderNo, TextUtils.isEmpty(mallHolder.orderNo) ? "<br/>" : mallHolder.orderNo + "<br/>", mallHolder.preStatus, TextUtils.isEmpty(mallHolder.status) ? "<br/>" : mallHolder.status + "<br/>",
                    mallHolder.preFee, TextUtils.isEmpty(mallHolder.fee) ? "<br/>" : mallHolder.fee + "<br/>", mallHolder.preTime, formatDate(mallHolder.time))));
        } else if ("2".equals(mallHolder.subCategory)) {
            // Code "2" fills the details exactly as code "1" does: trade time, pay-time label and
            // money icon.
            mallHolder.productName = messageInfo.getProductName();
            mallHolder.orderNo = messageInfo.getOrderNo();
            mallHolder.fee = messageInfo.getFee();
            mallHolder.time = messageInfo.getTradeTime();
            mallHolder.preProductName = mContext.getString(R.string.product_name);
            mallHolder.preOrderNo = mContext.getString(R.string.order_no);
            mallHolder.preStatus = mContext.getString(R.string.order_status);
            mallHolder.preFee = mContext.getString(R.string.msg_amount);
            mallHolder.preTime = mContext.getString(R.string.pay_time);
            mallHolder.vwSubCategory.setBackgroundResource(R.drawable.about_money);
            mallHolder.tvMessageDetails.setText(Html.fromHtml(String.format(mallHolder.msgContent, mallHolder.preProductName, TextUtils.isEmpty(mallHolder.productName) ? "<br/>" : mallHolder.productName + "<br/>",
                    mallHolder.preOrderNo, TextUtils.isEmpty(mallHolder.orderNo) ? "<br/>" : mallHolder.orderNo + "<br/>", mallHolder.preStatus, TextUtils.isEmpty(mallHolder.status) ? "<br/>" : mallHolder.status + "<br/>",
                    mallHolder.preFee, TextUtils.isEmpty(mallHolder.fee) ? "<br/>" : mallHolder.fee + "<br/>", mallHolder.preTime, formatDate(mallHolder.time))));
        } else if ("3".equals(mallHolder.subCategory)) {
            // Code "3" differs from "1" and "2" only in the time shown: the finish time under the
            // finish-time label.
            mallHolder.productName = messageInfo.getProductName();
            mallHolder.orderNo = messageInfo.getOrderNo();
            mallHolder.fee = messageInfo.getFee();
            mallHolder.time = messageInfo.getFinishTime();
            mallHolder.preProductName = mContext.getString(R.string.product_name);
            mallHolder.preOrderNo = mContext.getString(R.string.order_no);
            mallHolder.preStatus = mContext.getString(R.string.order_status);
            mallHolder.preFee = mContext.getString(R.string.msg_amount);
            mallHolder.preTime = mContext.getString(R.string.finish_time);
            mallHolder.vwSubCategory.setBackgroundResource(R.drawable.about_money);
            mallHolder.tvMessageDetails.setText(Html.fromHtml(String.format(mallHolder.msgContent, mallHolder.preProductName, TextUtils.isEmpty(mallHolder.productName) ? "<br/>" : mallHolder.productName + "<br/>",
                    mallHolder.preOrderNo, TextUtils.isEmpty(mallHolder.orderNo) ? "<br/>" : mallHolder.orderNo + "<br/>", mallHolder.preStatus, TextUtils.isEmpty(mallHolder.status) ? "<br/>" : mallHolder.status + "<br/>",
                    mallHolder.preFee, TextUtils.isEmpty(mallHolder.fee) ? "<br/>" : mallHolder.fee + "<br/>", mallHolder.preTime, formatDate(mallHolder.time))));
        } else if ("4".equals(mallHolder.subCategory)) {
            // Code "4": the fee label and fee value are both empty strings, so the fee slot
            // renders nothing. It uses the finish time and the order icon.
            mallHolder.productName = messageInfo.getProductName();
            mallHolder.orderNo = messageInfo.getOrderNo();
            mallHolder.fee = "";
            mallHolder.time = messageInfo.getFinishTime();
            mallHolder.preProductName = mContext.getString(R.string.product_name);
            mallHolder.preOrderNo = mContext.getString(R.string.order_no);
            mallHolder.preStatus = mContext.getString(R.string.order_status);
            mallHolder.preFee = "";
            mallHolder.preTime = mContext.getString(R.string.finish_time);
            mallHolder.vwSubCategory.setBackgroundResource(R.drawable.order);
            // Here the fee is passed without the empty check or "<br/>", since it was set to an
            // empty string above.
            mallHolder.tvMessageDetails.setText(Html.fromHtml(String.format(mallHolder.msgContent, mallHolder.preProductName, TextUtils.isEmpty(mallHolder.productName) ? "<br/>" : mallHolder.productName + "<br/>",
                    mallHolder.preOrderNo, TextUtils.isEmpty(mallHolder.orderNo) ? "<br/>" : mallHolder.orderNo + "<br/>", mallHolder.preStatus, TextUtils.isEmpty(mallHolder.status) ? "<br/>" : mallHolder.status + "<br/>",
                    mallHolder.preFee, mallHolder.fee, mallHolder.preTime, formatDate(mallHolder.time))));
        } else if ("5".equals(mallHolder.subCategory)) {
            // Code "5" fills the details exactly as code "4" does, with no fee and the order icon.
            mallHolder.productName = messageInfo.getProductName();
            mallHolder.orderNo = messageInfo.getOrderNo();
            mallHolder.fee = "";
            mallHolder.time = messageInfo.getFinishTime();
            mallHolder.preProductName = mContext.getString(R.string.product_name);
            mallHolder.preOrderNo = mContext.getString(R.string.order_no);
            mallHolder.preStatus = mContext.getString(R.string.order_status);
            mallHolder.preFee = "";
            mallHolder.preTime = mContext.getString(R.string.finish_time);
            mallHolder.vwSubCategory.setBackgroundResource(R.drawable.order);
            mallHolder.tvMessageDetails.setText(Html.fromHtml(String.format(mallHolder.msgContent, mallHolder.preProductName, TextUtils.isEmpty(mallHolder.productName) ? "<br/>" : mallHolder.productName + "<br/>",
                    mallHolder.preOrderNo, TextUtils.isEmpty(mallHolder.orderNo) ? "<br/>" : mallHolder.orderNo + "<br/>", mallHolder.preStatus, TextUtils.isEmpty(mallHolder.status) ? "<br/>" : mallHolder.status + "<br/>",
                    mallHolder.preFee, mallHolder.fee, mallHolder.preTime, formatDate(mallHolder.time))));
        } else if ("6".equals(mallHolder.subCategory)) {
            // Code "6" is like "4" and "5" but uses the logistics icon.
            mallHolder.productName = messageInfo.getProductName();
            mallHolder.orderNo = messageInfo.getOrderNo();
            mallHolder.fee = "";
            mallHolder.time = messageInfo.getFinishTime();
            mallHolder.preProductName = mContext.getString(R.string.product_name);
            mallHolder.preOrderNo = mContext.getString(R.string.order_no);
            mallHolder.preStatus = mContext.getString(R.string.order_status);
            mallHolder.preFee = "";
            mallHolder.preTime = mContext.getString(R.string.finish_time);
            mallHolder.vwSubCategory.setBackgroundResource(R.drawable.logistics_an);
            mallHolder.tvMessageDetails.setText(Html.fromHtml(String.format(mallHolder.msgContent, mallHolder.preProductName, TextUtils.isEmpty(mallHolder.productName) ? "<br/>" : mallHolder.productName + "<br/>",
                    mallHolder.preOrderNo, TextUtils.isEmpty(mallHolder.orderNo) ? "<br/>" : mallHolder.orderNo + "<br/>", mallHolder.preStatus, TextUtils.isEmpty(mallHolder.status) ? "<br/>" : mallHolder.status + "<br/>",
                    mallHolder.preFee, mallHolder.fee, mallHolder.preTime, formatDate(mallHolder.time))));
        }
    }
}

/*
 * Turns a list of daily inpatient fees into list rows grouped under month headings, newest first.
 * setData sorts the list, then builds a parallel list of fee dates, a date-to-price map and a flag
 * marking the first row of each heading. getView reads only these collections, so setData must run
 * before the list is drawn. Each row shows the formatted date and price, and the first row of each
 * heading also shows that heading, or the "this month" text when it matches the adapter's
 * calendar. listItemClicked turns a row position back into its raw date string.
 */
package com.neusoft.dxhospital.patient.main.hospital.inhospitals;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.telralor.api1.tf.resp.InpatientDailyFee;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * @类名: NXCalendarMonthsAdapter.java
 * @包名: com.neusoft.dxhospital.patient.main.hospital.inhospitals;
 * @类描述：分月分日
 */
public class NXCalendarMonthsAdapter extends BaseAdapter {
    /**
     * This is the caller's list itself, which setData sorts in place.
     */
    private List<InpatientDailyFee> dailyFees = null;

    private List<String> feeDates = new ArrayList<String>();//所有费用日期
    private List<String> encounteredYearMonth = new ArrayList<String>();//遇到的年月
    /**
     * Maps each fee date to its total price; a date seen twice keeps the price of its later row.
     */
    private Map<String, String> dateToFee = new HashMap<String, String>();
    /**
     * Keyed by fee date, this is true only for the first date met under each heading in sorted
     * order.
     */
    private Map<String, Boolean> firstEncountered = new HashMap<String, Boolean>();//年月是否为第一遇到
    /**
     * Compares the fee date strings in reverse, which gives descending order.
     */
    private Comparator<InpatientDailyFee> comparator = new Comparator<InpatientDailyFee>() {
        @Override
        public int compare(InpatientDailyFee dailyFee1, InpatientDailyFee dailyFee2) {
            return dailyFee2.getFeeDate().compareTo(dailyFee1.getFeeDate());
        }
    };
    /**
     * Taken once at construction and never advanced, so "this month" means the month in which the
     * adapter was created.
     */
    private Calendar c = Calendar.getInstance();
    /**
     * 上下文
     */
    private Context context = null;
    /**
     * 从布局文件抽取view控件的工具
     */
    private LayoutInflater inflater = null;

    private String currentDate = null;

    private DateUtils dateUtils;

    public NXCalendarMonthsAdapter(Context context, List<InpatientDailyFee> dailyFees,
                                   String currentDate) {
        this.context = context;
        dateUtils = DateUtils.getInstance(context);
        inflater = ((Activity) context).getLayoutInflater();
        setData(dailyFees, currentDate);
    }

    public void setData(List<InpatientDailyFee> dailyFees, String currentDate) {
        // Holds the heading pattern from resources; dates whose formatted headings are equal fall
        // under one heading.
        SimpleDateFormat headerFormat = new SimpleDateFormat(context.getString(R.string.date_header));
        this.currentDate = currentDate;
        this.dailyFees = dailyFees;
        // Sorting must come before the loop, because heading flags go to the first date met per
        // heading and descending order makes that the newest one. Example: three fees, two in one
        // month and one in the month before, sort into later-newer, later-older, earlier, and the
        // flags become true, false, true.
        Collections.sort(this.dailyFees, comparator);
        // All four derived collections are rebuilt from scratch, so entries from an earlier
        // response never linger.
        feeDates.clear();
        encounteredYearMonth.clear();
        dateToFee.clear();
        firstEncountered.clear();

        int size = this.dailyFees.size();
        for (int m = 0; m < size; m++) {
            InpatientDailyFee dailyFee = this.dailyFees.get(m);
            String feeDate = dailyFee.getFeeDate();
            feeDates.add(feeDate);
            dateToFee.put(feeDate, dailyFee.getTotalPrice());
            Date date = dateUtils.getDateByYYYYMMDDString(feeDate);
            String headerText = headerFormat.format(date);
            if (!encounteredYearMonth.contains(headerText)) {
                encounteredYearMonth.add(headerText);
                firstEncountered.put(feeDate, true);
            } else {
                firstEncountered.put(feeDate, false);
            }
        }
    }

    /**
     * Only a date present in the loaded fee dates replaces the current one; anything else, null
     * included, is ignored.
     */
    public void setData(String currentDate) {
        if (feeDates.contains(currentDate)) {
            this.currentDate = currentDate;
        }
    }

    @Override
    public int getCount() {
        // Has the same length as feeDates, which setData fills with one entry per fee.
        return dailyFees.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views injected once, while recycled rows fetch their
        // holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_dialog_fee_dates, null);
            holder = new ViewHolder();
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String feeDate = feeDates.get(position);
        String totalPrice = dateToFee.get(feeDate);
        if (TextUtils.isEmpty(feeDate)){
            holder.tvFeeDate.setText(context.getString(R.string.unknown_date));
        } else {
            // Formats the date for the row itself, separately from the heading text computed from
            // the same date.
            SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.calendar_format_test), Locale.CHINESE);
            SimpleDateFormat headerFormat = new SimpleDateFormat(context.getString(R.string.date_header));
            Date date = dateUtils.getDateByYYYYMMDDString(feeDate);
            String headerText = headerFormat.format(date);
            holder.tvFeeDate.setText(sdf.format(date));
            // The heading is shown only on its first row and hidden on the rest, so a recycled row
            // never keeps a stale heading.
            if (firstEncountered.get(feeDate)) {
                Date current = c.getTime();
                // Compares formatted heading text rather than dates; equal text swaps in the "this
                // month" string.
                if (headerFormat.format(current).equals(headerText)) {
                    holder.tvDateHeader.setText(context.getString(R.string.this_month));
                } else {
                    holder.tvDateHeader.setText(headerText);
                }
                holder.tvDateHeader.setVisibility(View.VISIBLE);
            } else {
                holder.tvDateHeader.setVisibility(View.GONE);
            }
        }
        // A missing or empty price shows placeholder text; otherwise the price string is put into
        // the resource's format pattern.
        if (TextUtils.isEmpty(totalPrice)){
            holder.tvTotalPrice.setText(context.getString(R.string.unknown_price));
        } else {
            String data = context.getString(R.string.inhospitals_day_fee);
            holder.tvTotalPrice.setText(String.format(data, totalPrice));
        }
        return convertView;
    }

    /**
     * Returns the raw fee date string at that position, in the same sorted order as the rows.
     */
    public String listItemClicked(int position) {
        return feeDates.get(position);
    }

    private static class ViewHolder {
        @ViewInject(R.id.layout_date_fee)
        public LinearLayout layoutDateFee;
        @ViewInject(R.id.tv_fee_date)
        public TextView tvFeeDate;
        @ViewInject(R.id.tv_total_price)
        public TextView tvTotalPrice;
        @ViewInject(R.id.tv_date_header)
        public TextView tvDateHeader;

    }

}

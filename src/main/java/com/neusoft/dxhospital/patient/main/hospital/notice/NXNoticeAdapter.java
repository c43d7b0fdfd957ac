/*
 * Binds announcements into list rows showing a date, title and content. It reads straight from the
 * list it was given, so the owning activity updates rows by changing that list and calling
 * notifyDataSetChanged. Rows are recycled through convertView with a ViewHolder whose views xUtils
 * injects.
 */
package com.neusoft.dxhospital.patient.main.hospital.notice;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.telralor.api1.tf.resp.HospAnnDto;
import com.telralor.logic.utils.LogUtils;

import java.util.List;

/**
 * 公告适配器
 */
public class NXNoticeAdapter extends BaseAdapter {
    private static final String TAG = "NXNoticeAdapter";
    private static LogUtils logUtils = LogUtils.getLog();

    private Context cxt;
    private LayoutInflater inflater = null;
    private List<HospAnnDto> list = null;
    private BitmapUtils bitmapUtils;

    public NXNoticeAdapter(Context cxt, List<HospAnnDto> list) {
        this.cxt = cxt;
        inflater = (LayoutInflater) cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.list = list;
        bitmapUtils = new BitmapUtils(cxt);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, and getItem then returns null.
        return list == null ? 0 : list.size();
    }

    @Override
    public HospAnnDto getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HospAnnDto dto = getItem(position);
        ViewHolder holder = null;
        // A new row is inflated and its holder injected only when no recycled view is passed in;
        // otherwise the holder stored in the view's tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_notice, null);
            holder = new ViewHolder();
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A non-empty date must have at least eight digits in year, month, day order: "12345678"
        // is shown as "1234-56-78" in both time views.
        if (!TextUtils.isEmpty(dto.getDate())) {
            String year = dto.getDate().substring(0, 4);
            String month = dto.getDate().substring(4, 6);
            String day = dto.getDate().substring(6, 8);
            String date = year + "-" + month + "-" + day;
            holder.tvTime.setText(date);
            holder.tvContentTime.setText(date);
        } else {
            // Empty fields are cleared explicitly so a recycled row does not keep text from its
            // previous item.
            holder.tvTime.setText("");
            holder.tvContentTime.setText("");
        }
        if (!TextUtils.isEmpty(dto.getTitle())) {
            holder.tvTitle.setText(dto.getTitle());
        } else {
            holder.tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(dto.getContent())) {
            holder.tvContent.setText(dto.getContent());
        } else {
            holder.tvContent.setText("");
        }

        return convertView;
    }

    /**
     * Each id must exist in the item_notice layout for injection to fill the field.
     */
    public static class ViewHolder {
        @ViewInject(R.id.tv_time)
        private TextView tvTime;
        @ViewInject(R.id.tv_title)
        private TextView tvTitle;
        @ViewInject(R.id.tv_content_time)
        private TextView tvContentTime;
        @ViewInject(R.id.tv_content)
        private TextView tvContent;
    }


}

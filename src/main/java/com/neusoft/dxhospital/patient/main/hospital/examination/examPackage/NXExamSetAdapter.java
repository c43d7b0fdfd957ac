/*
 * Adapts a list of exam packages to ListView rows showing name, price and sold count. The list is
 * held by reference, so the owner can change it and call notifyDataSetChanged. Rows are inflated
 * once and their TextViews are cached in a ViewHolder kept as the view's tag. Recycled rows then
 * only get their text reset.
 */
package com.neusoft.dxhospital.patient.main.hospital.examination.examPackage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.telralor.api1.tf.resp.PhysicalPackageDto;
import com.telralor.logic.utils.LogUtils;

import java.util.List;

public class NXExamSetAdapter extends BaseAdapter{
    private static final String TAG = NXExamSetAdapter.class.getSimpleName();
    private static LogUtils logUtils = LogUtils.getLog();

    private Context cxt;
    /**
     * Shared by reference with the caller. When it is null, getCount reports zero rows.
     */
    private List<PhysicalPackageDto> list;
    private LayoutInflater inflater = null;

    public NXExamSetAdapter(Context context, List<PhysicalPackageDto> list) {
        this.cxt = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public PhysicalPackageDto getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and change whenever the list's order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final PhysicalPackageDto dto = getItem(position);

        ViewHolder vh = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_set_exam,
                    null);
            vh = new ViewHolder();
            // Binds the holder's annotated fields to views in item_set_exam by id. The tag then
            // carries the holder to later reuses of this row.
            ViewUtils.inject(vh, convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Empty or null values clear the text, so reused rows don't show stale data.
        if(!TextUtils.isEmpty(dto.getPackageName())){
            vh.tvExamSetTitle.setText(dto.getPackageName());
        }else{
            vh.tvExamSetTitle.setText("");
        }

        if(!TextUtils.isEmpty(dto.getPrice())){
            // For example, a price of "150" renders as "¥ 150".
            vh.tvCurrentPrice.setText("\u00A5 " + dto.getPrice());
        }else{
            vh.tvCurrentPrice.setText("");
        }

        if(!TextUtils.isEmpty(dto.getSoldNum())){
            // The sold label and the count are joined with no space in between.
            vh.tvExamSaledNum.setText(cxt.getString(R.string.soled) + dto.getSoldNum());
        }else{
            vh.tvExamSaledNum.setText("");
        }

        return convertView;
    }

    /**
     * @description viewholder
     */
    public static class ViewHolder {
        @ViewInject(R.id.tv_exam_set_title)
        private TextView tvExamSetTitle;
        @ViewInject(R.id.tv_current_price)
        private TextView tvCurrentPrice;
        @ViewInject(R.id.tv_exam_saled_num)
        private TextView tvExamSaledNum;

    }
}

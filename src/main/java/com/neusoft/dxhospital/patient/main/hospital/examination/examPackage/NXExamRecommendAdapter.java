/*
 * Shows physical-exam packages as ListView rows, each with the package name, institute name, price
 * and sold count. The adapter keeps a reference to the caller's list rather than a copy, so the
 * owner can append to it and call notifyDataSetChanged to refresh. getView inflates a row only
 * when no recycled view is given. It caches the row's TextViews in a ViewHolder stored as the
 * view's tag, and on reuse it only rewrites their text.
 */
package com.neusoft.dxhospital.patient.main.hospital.examination.examPackage;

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
import com.telralor.api1.tf.resp.PhysicalPackageDto;
import com.telralor.logic.utils.LogUtils;

import java.util.List;

public class NXExamRecommendAdapter extends BaseAdapter{
    private static final String TAG = NXExamRecommendAdapter.class.getSimpleName();
    private static LogUtils logUtils = LogUtils.getLog();

    private Context cxt;
    /**
     * Shared with the caller by reference. A null list is treated as zero rows.
     */
    private List<PhysicalPackageDto> list;
    private LayoutInflater inflater = null;
    private BitmapUtils bitmapUtils;

    public NXExamRecommendAdapter(Context context, List<PhysicalPackageDto> list) {
        this.cxt = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.list = list;
        bitmapUtils = new BitmapUtils(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the ListView simply shows nothing.
        return list == null ? 0 : list.size();
    }

    @Override
    public PhysicalPackageDto getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list's contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final PhysicalPackageDto dto = getItem(position);

        ViewHolder vh = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recommend_exam,
                    null);
            vh = new ViewHolder();
            // ViewUtils fills the holder's @ViewInject fields from the new row by id. Storing the
            // holder as the tag lets recycled rows skip the lookup.
            ViewUtils.inject(vh, convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Every text is set in both branches, so a recycled row never keeps a previous package's
        // value.
        if(!TextUtils.isEmpty(dto.getPackageName())){
            vh.tvExamSetTitle.setText(dto.getPackageName());
        }else{
            vh.tvExamSetTitle.setText("");
        }

        // A package without an institute shows an empty platform name.
        if(dto.getPhysicalInstituteDto() != null
                && !TextUtils.isEmpty(dto.getPhysicalInstituteDto().getInstituteName())){
            vh.tvExamPlatform.setText(dto.getPhysicalInstituteDto().getInstituteName());
        }else{
            vh.tvExamPlatform.setText("");
        }

        if(!TextUtils.isEmpty(dto.getPrice())){
            // The price string follows the ¥ sign and a space: a price of "299" shows as "¥ 299".
            vh.tvCurrentPrice.setText("\u00A5 " + dto.getPrice());
        }else{
            vh.tvCurrentPrice.setText("");
        }

        if(!TextUtils.isEmpty(dto.getSoldNum())){
            // The count is appended straight after the localized label with no separator.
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
        @ViewInject(R.id.tv_exam_platform)
        private TextView tvExamPlatform;
        @ViewInject(R.id.tv_current_price)
        private TextView tvCurrentPrice;
        @ViewInject(R.id.tv_exam_saled_num)
        private TextView tvExamSaledNum;

    }
}

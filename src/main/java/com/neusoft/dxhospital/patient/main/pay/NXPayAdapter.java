/*
 * Binds a list of NXPayDataModel pay ways to recycled item_pay_way rows, each showing an icon, a
 * name and a check indicator. The type given at construction chooses which icon and name lookups
 * the rows use, with 1 selecting the insurance variants. Row views are found once by xUtils
 * ViewUtils injection into a ViewHolder kept as the view tag, so reused rows skip the lookup. A
 * null list yields zero rows.
 */
package com.neusoft.dxhospital.patient.main.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;

import java.util.List;

/**
 * 支付方式列表适配器
 *
 */
public class NXPayAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<NXPayDataModel> payWaysList;
    private Context context;

    public NXPayAdapter(Context context, List<NXPayDataModel> payWaysList, int type) {
        this.inflater = LayoutInflater.from(context);
        this.payWaysList = payWaysList;
        this.context = context;
        this.type = type;
    }

    /**
     * Row display mode: 1 makes getView use the insurance icon and name, any other value the
     * regular ones. The 0 initializer runs before the constructor body, which then overwrites it.
     */
    private int type = 0;

    @Override
    public int getCount() {
        return payWaysList != null ? payWaysList.size() : 0;
    }

    @Override
    public NXPayDataModel getItem(int position) {
        // Returns null instead of throwing when the list is null or position is past its end, and
        // getView then leaves the row unbound.
        return (payWaysList != null && position < payWaysList.size()) ? payWaysList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pay_way, null);
            viewHolder = new ViewHolder();
            ViewUtils.inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        try {
            // Clears the name first so a recycled row whose item is null, or whose binding throws,
            // does not keep the previous row's text.
            viewHolder.tvPayWay.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        NXPayDataModel dataModel = getItem(position);
        if (dataModel != null) {
            try {

                if (1 == type) {
                    viewHolder.imgPayWay.setImageResource(dataModel.getPayWayInsuranceIconResId());
                    viewHolder.tvPayWay.setText(dataModel.getPayNameInsuranceStringId());
                } else {
                    viewHolder.imgPayWay.setImageResource(dataModel.getPayWayIconResId());
                    viewHolder.tvPayWay.setText(dataModel.getPayNameStringId());
                }

                // Both branches keep the indicator visible, so selection shows only through the
                // background switching between choice_on and choice_off.
                if (dataModel.isSelected) {
                    viewHolder.imgCheckStatus.setVisibility(View.VISIBLE);
                    viewHolder.imgCheckStatus.setBackgroundResource(R.drawable.choice_on);
                } else {
                    viewHolder.imgCheckStatus.setVisibility(View.VISIBLE);
                    viewHolder.imgCheckStatus.setBackgroundResource(R.drawable.choice_off);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }

    public static class ViewHolder {
        @ViewInject(R.id.img_pay_way)
        public ImageView imgPayWay;

        @ViewInject(R.id.tv_pay_way)
        public TextView tvPayWay;

        @ViewInject(R.id.img_check_status)
        public ImageView imgCheckStatus;
    }

}

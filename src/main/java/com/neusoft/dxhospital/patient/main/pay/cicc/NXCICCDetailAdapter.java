/*
 * Binds the user's bound CICC bank cards, as NXChooseCardModel items, into item_pay_way rows
 * showing a bank icon, a label made of the bank name and the last four account digits, and a check
 * mark for the selected card. It extends NXBaseAdapter but does its own count, item and id lookup
 * over the given list, treating a null list as empty. Rows are recycled through a ViewHolder
 * injected by xUtils and kept in the view tag.
 */
package com.neusoft.dxhospital.patient.main.pay.cicc;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseAdapter;
import com.neusoft.dxhospital.patient.main.pay.cicc.model.NXChooseCardModel;
import com.neusoft.dxhospital.patient.utils.NXPayUtils;

import java.util.List;

/**
 * 中金银行卡-我的银行卡列表适配器
 *
 */
public class NXCICCDetailAdapter extends NXBaseAdapter {

    private LayoutInflater inflater;
    private List<NXChooseCardModel> bindingList;
    private Context context;

    public NXCICCDetailAdapter(Context context, List<NXChooseCardModel> bindingList) {
        this.inflater = LayoutInflater.from(context);
        this.bindingList = bindingList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return bindingList != null ? bindingList.size() : 0;
    }

    @Override
    public NXChooseCardModel getItem(int position) {
        return (bindingList != null && position < bindingList.size()) ? bindingList.get(position) : null;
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
            // Cleared before binding so a recycled row with a null item or a failed bind does not
            // keep another card's label.
            viewHolder.tvPayWay.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        NXChooseCardModel dataModel = getItem(position);
        if (dataModel != null) {
            try {
                // A bank id that is not numeric makes parseInt throw NumberFormatException, which
                // is swallowed here, so the default icon set just before stays on the row.
                try {
                    // 默认银联图标，能识别银行时换成对应图标
                    viewHolder.imgPayWay.setImageResource(R.drawable.cicc_yinlian);
                    viewHolder.imgPayWay.setImageResource(NXPayUtils.ciccIconResId(Integer.parseInt(dataModel.getBingDto().getBankId())));
                } catch (NumberFormatException numberFormatException) {

                }

                String bankName = "";
                if (!TextUtils.isEmpty(dataModel.getBingDto().getBankName())) {
                    bankName = dataModel.getBingDto().getBankName();
                }

                String accountNumber = "";
                if (!TextUtils.isEmpty(dataModel.getBingDto().getAccountNumber())) {
                    try {
                        // Keeps the last four characters, e.g. "123456789" gives "6789"; an
                        // account shorter than four characters makes the start index negative, the
                        // exception is swallowed and the digits stay empty.
                        accountNumber = dataModel.getBingDto().getAccountNumber().substring(dataModel.getBingDto().getAccountNumber().length() - 4, dataModel.getBingDto().getAccountNumber().length());
                    } catch (StringIndexOutOfBoundsException stringIndexOutOfBoundsException) {

                    }
                }

                // A bank name X with digits 6789 gives "X (6789)"; with no name and no digits the
                // label is " ()".
                String name = bankName + " (" + accountNumber + ")";
                viewHolder.tvPayWay.setText(name);
                // Unselected rows hide the check image with GONE rather than swapping drawables as
                // the pay-way list does.
                if (dataModel.isSelected()) {
                    viewHolder.imgCheckStatus.setVisibility(View.VISIBLE);
                    viewHolder.imgCheckStatus.setBackgroundResource(R.drawable.main_card_check);
                } else {
                    viewHolder.imgCheckStatus.setVisibility(View.GONE);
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

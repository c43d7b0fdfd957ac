/*
 * Binds the banks offered for choosing a CICC card, as NXChooseCardModel items read through
 * getBankDto, into recycled item_choose_card rows with a check image and a bank name. A null list
 * gives zero rows, and positions past the end give a null item that is left unbound. Views are
 * found once by xUtils injection into a ViewHolder stored as the row's tag.
 */
package com.neusoft.dxhospital.patient.main.pay.cicc;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.pay.cicc.model.NXChooseCardModel;

import java.util.List;

/**
 * 中金银行卡-选择银行卡列表适配器
 *
 */
public class NXChooseCardAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<NXChooseCardModel> payBanksList;
    private Context context;

    public NXChooseCardAdapter(Context context, List<NXChooseCardModel> payBanksList) {
        this.inflater = LayoutInflater.from(context);
        this.payBanksList = payBanksList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return payBanksList != null ? payBanksList.size() : 0;
    }

    @Override
    public NXChooseCardModel getItem(int position) {
        return (payBanksList != null && position < payBanksList.size()) ? payBanksList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_choose_card, null);
            viewHolder = new ViewHolder();
            ViewUtils.inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        try {
            // Reset first so a recycled row keeps no earlier bank name when the item is null or
            // binding throws.
            viewHolder.tvBankName.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        NXChooseCardModel dataModel = getItem(position);
        if (dataModel != null) {
            try {
                // Selection is drawn only by swapping the check background between check_on and
                // check_off; the image stays visible either way.
                if (dataModel.isSelected()) {
                    viewHolder.ivCheck.setBackgroundResource(R.drawable.check_on);
                } else {
                    viewHolder.ivCheck.setBackgroundResource(R.drawable.check_off);
                }

                // A null or empty bank name sets empty text; a null BankDto throws here and is
                // caught below, leaving the cleared name and the check state already set.
                if (!TextUtils.isEmpty(dataModel.getBankDto().getBankName())) {
                    viewHolder.tvBankName.setText(dataModel.getBankDto().getBankName());
                } else {
                    viewHolder.tvBankName.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }

    public static class ViewHolder {

        @ViewInject(R.id.iv_check)
        public ImageView ivCheck;

        @ViewInject(R.id.tv_bank_name)
        public TextView tvBankName;
    }

}

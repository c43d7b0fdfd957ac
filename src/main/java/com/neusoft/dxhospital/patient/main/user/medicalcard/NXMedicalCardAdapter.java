/*
 * Fills list rows for medical cards, one row per MedCardDto, in the shared medical card item
 * layout, and passes recharge taps to a RechargeListener. getView inflates or reuses a row, caches
 * its child views in a viewHolder tag, and shows the card number and mark number sections. It then
 * sets an alternating background, the hospital logo, name, primary card marker, card number, mark
 * type and number, and a recharge button that appears only when the card allows charging.
 * loadImage fetches the logo with xUtils BitmapUtils, rounding it or falling back to a default
 * image.
 */
package com.neusoft.dxhospital.patient.main.user.medicalcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.telralor.api1.tf.resp.MedCardDto;

import java.util.List;

public class NXMedicalCardAdapter extends BaseAdapter {
    Context c;
    List<MedCardDto> medCardDtoList;
    LayoutInflater inflater;

    private viewHolder holder;
    /**
     * Value of isDefault that marks the primary card.
     */
    private static final int IS_MAIN_CARD = 1;

    /**
     * Starts null and the recharge click handler calls it without a null check, so a listener must
     * be set before any visible recharge row is tapped.
     */
    private RechargeListener rechargeListener = null;

    public void setRechargeListener(RechargeListener rechargeListener) {
        this.rechargeListener = rechargeListener;
    }

    public NXMedicalCardAdapter(Context c, List<MedCardDto> medCardDtoList) {
        super();
        this.c = c;
        this.medCardDtoList = medCardDtoList;

        inflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        return medCardDtoList.size();
    }

    @Override
    public Object getItem(int position) {
        return medCardDtoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are list positions, so they change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Replaced at once by the row's saved tag when convertView is recycled.
        holder = new viewHolder();

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_medical_card, parent, false);

            holder.ivHospLogo = (ImageView) convertView.findViewById(R.id.iv_hosp_logo);
            holder.ivPrimaryIndicator = (ImageView) convertView.findViewById(R.id.iv_primary_indicator);
            holder.tvHospName = (TextView) convertView.findViewById(R.id.tv_hosp_name);
            holder.tvCardNo = (TextView) convertView.findViewById(R.id.tv_card_no);
            holder.tvMarkNo = (TextView) convertView.findViewById(R.id.tv_mark_no);
            holder.llMedicalCard = (LinearLayout) convertView.findViewById(R.id.ll_medical_card);
            holder.rlRecharge = (RelativeLayout) convertView.findViewById(R.id.rl_recharge);
            holder.llInHospitalNo = (LinearLayout) convertView.findViewById(R.id.ll_in_hospital_no);
            holder.llCardNo = (LinearLayout) convertView.findViewById(R.id.ll_card_no);
            holder.llMarkNo = (LinearLayout) convertView.findViewById(R.id.ll_mark_no);
            holder.tvMarkType = (TextView) convertView.findViewById(R.id.tv_mark_type);

            // The holder is stored as the tag so later calls that reuse this row skip the
            // findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }

        // The layout is shared with inpatient rows, so the inpatient number section is hidden and
        // the card and mark sections are shown again on every bind.
        holder.llInHospitalNo.setVisibility(View.GONE);
        holder.llCardNo.setVisibility(View.VISIBLE);
        holder.llMarkNo.setVisibility(View.VISIBLE);

        holder.llMedicalCard.setBackgroundResource(0);
        // Odd positions get yellow and even positions blue, so the colours alternate down the
        // list.
        if (position % 2 == 1) {
            holder.llMedicalCard.setBackgroundResource(R.drawable.yellow);
        } else {
            holder.llMedicalCard.setBackgroundResource(R.drawable.blue);
        }

        final MedCardDto dto = medCardDtoList.get(position);

        // A new click handler is attached on each bind so it captures this position's DTO, which
        // may be null and is then passed to onCharge as is.
        holder.rlRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rechargeListener.onCharge(dto);
            }
        });

        if (dto != null) {
            // 设置医院LOGO
            holder.ivHospLogo.setImageBitmap(null);
            // Clearing the bitmap and background first keeps a reused row from showing the
            // previous logo while the new one loads.
            holder.ivHospLogo.setBackgroundResource(0);
            if (!TextUtils.isEmpty(dto.getHospLogo())) {
                // A logo value without the ".png" ending gets it appended before loading.
                if (dto.getHospLogo().endsWith(".png")) {
                    loadImage(holder.ivHospLogo, dto.getHospLogo());
                } else {
                    String hospLogo = dto.getHospLogo() + ".png";
                    loadImage(holder.ivHospLogo, hospLogo);
                }
            }

            // 设置是否为主卡(默认主卡)
            holder.ivPrimaryIndicator.setVisibility(View.GONE);
            // The marker stays hidden unless isDefault has been set and equals IS_MAIN_CARD.
            if (dto.isSetIsDefault()) {
                if (IS_MAIN_CARD == dto.getIsDefault()) { // 是否为主卡标记(0:否;1:是;)
                    holder.ivPrimaryIndicator.setVisibility(View.VISIBLE);
                } else {
                    holder.ivPrimaryIndicator.setVisibility(View.GONE);
                }
            }

            // 设置医院名称
            if (!TextUtils.isEmpty(dto.getHospName())) {
                holder.tvHospName.setText(dto.getHospName());
            } else {
                // An empty name falls back to the unknown hospital string resource, not to blank
                // text.
                holder.tvHospName.setText(R.string.unknown_hospital);
            }

            // 设置卡号
            if (!TextUtils.isEmpty(dto.getCardNo())) {
                holder.tvCardNo.setText(dto.getCardNo());
            } else {
                holder.tvCardNo.setText("");
            }

            // 设置病案号
            if (!TextUtils.isEmpty(dto.getMarkNo()) && !TextUtils.isEmpty(dto.getMarkTypeName())) {
                holder.llMarkNo.setVisibility(View.VISIBLE);
                holder.tvMarkType.setText(dto.getMarkTypeName() + "：");
                holder.tvMarkNo.setText(dto.getMarkNo());
            } else {
                holder.llMarkNo.setVisibility(View.GONE);
            }

            // 是否可以充值(0:不可以充值;1:可以充值;)
            if (1 == dto.getCanCharge()) {
                holder.rlRecharge.setVisibility(View.VISIBLE);
            } else {
                holder.rlRecharge.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Each call creates its own BitmapUtils on the adapter's context and starts an asynchronous
     * load into iv.
     */
    public void loadImage(final ImageView iv, String uri) {
        BitmapUtils bmpUtils = new BitmapUtils(c);
        bmpUtils.display(iv, uri, new BitmapLoadCallBack<ImageView>() {

            @Override
            public void onLoadCompleted(final ImageView container, String uri,
                                        Bitmap bitmap, BitmapDisplayConfig config,
                                        BitmapLoadFrom from) {
                // The loaded bitmap is made round before it is shown.
                bitmap = NXBitmapUtils.toRoundBitmap(bitmap);
                container.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadFailed(ImageView container, String uri, Drawable drawable) {
                // On a failed load the default logo is set as the view's background, not as its
                // image bitmap.
                container.setBackgroundResource(R.drawable.defult_hosp_logo);
            }
        });
    }

    /**
     * Cached child views of one row; llInHospitalNo is only ever hidden by this adapter.
     */
    private class viewHolder {
        public ImageView ivHospLogo;
        public ImageView ivPrimaryIndicator;
        public TextView tvHospName;
        public TextView tvCardNo;
        public TextView tvMarkNo;
        public TextView tvMarkType;

        public LinearLayout llMedicalCard;
        public RelativeLayout rlRecharge;

        public LinearLayout llInHospitalNo;
        public LinearLayout llCardNo;
        public LinearLayout llMarkNo;
    }

    /**
     * 充值回调接口
     */
    public interface RechargeListener {

        /**
         * Called with the DTO of the row whose recharge area was tapped.
         */
        public void onCharge(MedCardDto medCardDto);
    }
}

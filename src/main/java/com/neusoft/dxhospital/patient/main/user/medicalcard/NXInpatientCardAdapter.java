/*
 * Fills list rows for inpatient cards, one row per InpatientCardDto, in the shared medical card
 * item layout. getView inflates or reuses a row, caches its child views in a viewHolder kept as
 * the row's tag, and shows only the inpatient number section. The background alternates by
 * position, and the hospital name and inpatient number come from the DTO. loadImage fetches the
 * hospital logo with xUtils BitmapUtils, rounds it on success, and sets a default logo on failure.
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
import com.telralor.api1.tf.resp.InpatientCardDto;

import java.util.List;

public class NXInpatientCardAdapter extends BaseAdapter {
    Context c;
    /**
     * The list is kept by reference, so getCount and getView read whatever it holds when the list
     * view asks.
     */
    List<InpatientCardDto> inpatientCardList;
    LayoutInflater inflater;

    /**
     * Holds the holder of the row most recently bound by getView, replaced on every call.
     */
    private viewHolder holder;

    public NXInpatientCardAdapter(Context c, List<InpatientCardDto> inpatientCardList) {
        super();
        this.c = c;
        this.inpatientCardList = inpatientCardList;

        // The inflater is built once from the context given here, and getView uses it for every
        // new row.
        inflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        return inpatientCardList.size();
    }

    @Override
    public Object getItem(int position) {
        return inpatientCardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are list positions, so they change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder is made on each call, but for a recycled row it is replaced at once by the
        // tag saved when that row was inflated.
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
            holder.tvInHospitalNo = (TextView) convertView.findViewById(R.id.tv_in_hospital_no);

            // The holder is stored as the tag so later calls that reuse this row skip the
            // findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }

        // The layout is shared with medical card rows, so on every bind the recharge, card number
        // and mark number sections are hidden and only the inpatient number section is shown.
        holder.rlRecharge.setVisibility(View.GONE);
        holder.llInHospitalNo.setVisibility(View.VISIBLE);
        holder.llCardNo.setVisibility(View.GONE);
        holder.llMarkNo.setVisibility(View.GONE);

        // The background is cleared and then set by parity, so positions 0, 2, 4 get blue and 1,
        // 3, 5 get yellow, whichever row is reused.
        holder.llMedicalCard.setBackgroundResource(0);
        if (position % 2 == 1) {
            holder.llMedicalCard.setBackgroundResource(R.drawable.yellow);
        } else {
            holder.llMedicalCard.setBackgroundResource(R.drawable.blue);
        }

        // A null entry keeps the row's layout and colour but leaves the logo, name and number from
        // any earlier bind.
        final InpatientCardDto dto = inpatientCardList.get(position);

        if (dto != null) {
            // 设置医院LOGO
            if (!TextUtils.isEmpty(dto.getHospLogo())) {
                // Clearing the bitmap and background first stops a reused row from showing the
                // previous hospital's logo while the new one loads.
                holder.ivHospLogo.setImageBitmap(null);
                holder.ivHospLogo.setBackgroundResource(0);
                if (!TextUtils.isEmpty(dto.getHospLogo())) {
                    // A logo value without the ".png" ending gets it appended, so "logo1" is
                    // loaded as "logo1.png".
                    if (dto.getHospLogo().endsWith(".png")) {
                        loadImage(holder.ivHospLogo, dto.getHospLogo());
                    } else {
                        String hospLogo = dto.getHospLogo() + ".png";
                        loadImage(holder.ivHospLogo, hospLogo);
                    }
                }
            }

            // Inpatient cards never show the primary card marker.
            holder.ivPrimaryIndicator.setVisibility(View.GONE);
            // 设置医院名称
            if (!TextUtils.isEmpty(dto.getHospName())) {
                holder.tvHospName.setText(dto.getHospName());
            } else {
                // Empty text overwrites any name left from a reused row.
                holder.tvHospName.setText("");
            }

            if (!TextUtils.isEmpty(dto.getInpatientNo())) {
                holder.tvInHospitalNo.setText(dto.getInpatientNo());
            } else {
                holder.tvInHospitalNo.setText("");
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
     * Cached child views of one row; tvCardNo and tvMarkNo are looked up but this adapter never
     * sets their text.
     */
    private class viewHolder {
        public ImageView ivHospLogo;
        public ImageView ivPrimaryIndicator;
        public TextView tvHospName;
        public TextView tvCardNo;
        public TextView tvInHospitalNo;
        public TextView tvMarkNo;

        public LinearLayout llMedicalCard;
        public RelativeLayout rlRecharge;

        public LinearLayout llInHospitalNo;
        public LinearLayout llCardNo;
        public LinearLayout llMarkNo;
    }
}

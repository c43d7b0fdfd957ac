/*
 * Feeds the card list of NXMyMedCardsActivity from a GetMedCardsResp, showing either medical cards
 * (mode 1) or inpatient cards (mode 2); the mode is fixed at construction. getCount and getItem
 * read only the list that matches the mode. getView fills a recycled row holder from that list's
 * DTO, and loadImage fetches the hospital logo through one BitmapUtils and shows it as a round
 * bitmap. The owning ListView is kept so loadImage can attach a scroll listener tied to that same
 * BitmapUtils.
 */
package com.neusoft.dxhospital.patient.main.user.mymedcards;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.telralor.api1.tf.resp.InpatientCardDto;
import com.telralor.api1.tf.resp.MedCardDto;

import java.util.List;

public class NXMyMedCardsAdapter extends BaseAdapter {
    private List<MedCardDto> medCardsListDto;
    private List<InpatientCardDto> inPatientCardDto;
    private Context context;
    private LayoutInflater inflater;
    private BitmapUtils bitmapUtils;
    private ListView listView;
    private int mode;

    /**
     * Both lists are kept as given, and only the one matching mode is read. A new BitmapUtils is
     * created for each adapter instance.
     */
    public NXMyMedCardsAdapter(Context context, List<MedCardDto> medCardsListDto,
            List<InpatientCardDto> inPatientCardDto, ListView listView, int mode) {
        this.context = context;
        this.medCardsListDto = medCardsListDto;
        this.inPatientCardDto = inPatientCardDto;
        this.inflater = LayoutInflater.from(context);
        bitmapUtils = new BitmapUtils(context);
        this.listView = listView;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // A null list, or a mode other than 1 or 2, gives a count of 0, so the list shows no rows.
        int i = 0;
        if (1 == mode) {
            if (medCardsListDto != null) {
                i = medCardsListDto.size();
            }
        } else if (2 == mode) {
            if (inPatientCardDto != null) {
                i = inPatientCardDto.size();
            }
        }
        return i;
    }

    @Override
    public Object getItem(int position) {
        // For other modes this returns the boxed Integer 0, but getCount is then 0, so the list
        // never asks for an item.
        return 1 == mode ? medCardsListDto.get(position)
                : 2 == mode ? inPatientCardDto.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are recycled, so every field that can change must be set on each call; a missing
        // hospital name or logo is cleared so a recycled row does not keep the previous one.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.bind_med_card_item, null);
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Mode 2 never touches tvMarkNo; this is consistent because every row of one adapter
        // shares the same mode.
        if (1 == mode) {
            if (medCardsListDto != null && medCardsListDto.get(position) != null) {

                if (!TextUtils.isEmpty(medCardsListDto.get(position).getHospLogo())) {
                    loadImage(position, holder.ivHospLogo);
                } else {
                    holder.ivHospLogo.setImageDrawable(null);
                }

                if (!TextUtils.isEmpty(medCardsListDto.get(position).getHospName())) {
                    holder.tvHospName.setText(medCardsListDto.get(position).getHospName());
                } else {
                    holder.tvHospName.setText("");
                }

                if (!TextUtils.isEmpty(medCardsListDto.get(position).getMarkNo())) {
                    // Joins the mark type name and mark number with a full-width colon; for
                    // example, type "A" and number "123" show as "A：123".
                    holder.tvMarkNo.setText(
                            medCardsListDto.get(position).getMarkTypeName() + "：" + medCardsListDto.get(position).getMarkNo());
                } else {
                    holder.tvMarkNo.setText("");
                }

                if (!TextUtils.isEmpty(medCardsListDto.get(position).getCardNo())) {
                    // The card number is prefixed by the card_no string resource. An empty number
                    // clears the text instead of leaving a recycled value.
                    holder.tvCardNo.setText(
                            context.getResources().getString(R.string.card_no) + medCardsListDto.get(position).getCardNo());
                } else {
                    holder.tvCardNo.setText("");
                }
            }
        } else if (2 == mode) {
            if (inPatientCardDto != null && inPatientCardDto.get(position) != null) {

                if (!TextUtils.isEmpty(inPatientCardDto.get(position).getHospLogo())) {
                    loadImage(position, holder.ivHospLogo);
                } else {
                    holder.ivHospLogo.setImageDrawable(null);
                }

                if (!TextUtils.isEmpty(inPatientCardDto.get(position).getHospName())) {
                    holder.tvHospName.setText(inPatientCardDto.get(position).getHospName());
                } else {
                    holder.tvHospName.setText("");
                }

                if (!TextUtils.isEmpty(inPatientCardDto.get(position).getInpatientNo())) {
                    // The inpatient number goes into tvCardNo behind the inhospital_number label,
                    // reusing the field that mode 1 uses for the card number.
                    String inPatientName = context.getResources().getString(R.string.inhospital_number);
                    holder.tvCardNo.setText(inPatientName + inPatientCardDto.get(position).getInpatientNo());
                } else {
                    holder.tvCardNo.setText("");
                }
            }
        }
        return convertView;
    }

    /**
     * Appends ".png" to the DTO's logo value to form the address it loads. Nothing is loaded when
     * the logo is empty, which getView already checks before calling.
     */
    public void loadImage(int position, ImageView hospLogo) {
        if (1 == mode) {
            if (!TextUtils.isEmpty(medCardsListDto.get(position).getHospLogo())) {
                bitmapUtils.display(hospLogo, medCardsListDto.get(position).getHospLogo() + ".png",
                        new BitmapLoadCallBack<ImageView>() {
                            @Override
                            public void onLoadCompleted(ImageView imageView, String uri, Bitmap bitmap,
                                    BitmapDisplayConfig bitmapDisplayConfig,
                                    BitmapLoadFrom bitmapLoadFrom) {
                                // Replaces the loaded bitmap with its round form from
                                // NXBitmapUtils before showing it.
                                imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
                            }

                            // A failed load changes nothing here, so the view keeps whatever image
                            // it had.
                            @Override
                            public void onLoadFailed(ImageView imageView, String uri, Drawable drawable) {

                            }
                        });
                // Sets a new PauseOnScrollListener on the list for this adapter's BitmapUtils,
                // replacing whatever scroll listener the list had before.
                listView.setOnScrollListener(new PauseOnScrollListener(bitmapUtils, true, false));
            }

        } else if (2 == mode) {
            if (!TextUtils.isEmpty(inPatientCardDto.get(position).getHospLogo())) {
                bitmapUtils.display(hospLogo, inPatientCardDto.get(position).getHospLogo() + ".png",
                        new BitmapLoadCallBack<ImageView>() {
                            @Override
                            public void onLoadCompleted(ImageView imageView, String uri, Bitmap bitmap,
                                    BitmapDisplayConfig bitmapDisplayConfig,
                                    BitmapLoadFrom bitmapLoadFrom) {
                                imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
                            }

                            @Override
                            public void onLoadFailed(ImageView imageView, String uri, Drawable drawable) {

                            }
                        });
                listView.setOnScrollListener(new PauseOnScrollListener(bitmapUtils, true, false));
            }

        }
    }

    public class ViewHolder {
        @ViewInject(R.id.iv_hosp_logo) ImageView ivHospLogo;
        @ViewInject(R.id.tv_hosp_name) TextView tvHospName;
        @ViewInject(R.id.tv_mark_no) TextView tvMarkNo;
        @ViewInject(R.id.tv_card_no) TextView tvCardNo;
    }
}

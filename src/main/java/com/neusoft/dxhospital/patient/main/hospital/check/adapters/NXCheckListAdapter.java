/*
 * Renders each MedInfoDto as a check-appointment row. Each row shows a round avatar, loaded from
 * the patient's head image or chosen by gender, along with the patient and item names. A status
 * line's text, color, date label and number badge depend on the appointment's status id. The list
 * given to the constructor is used directly, so clearList and attachData change the caller's list.
 * Row taps are passed to the listener with the holder's adapter position.
 */
package com.neusoft.dxhospital.patient.main.hospital.check.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.telralor.api1.tf.resp.MedInfoDto;

import java.util.List;

/**
 * @ClassName: NXCheckListAdapter
 * @Description: 检查预约适配器
 */
public class NXCheckListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MedInfoDto> mDatas;
    private Context mContext;
    private OnRecyclerViewItemClickListener listener;
    /**
     * One loader per adapter fetches avatars asynchronously into the holders' image views.
     */
    private BitmapUtils bitmapUtils;

    public NXCheckListAdapter(Context mContext, List<MedInfoDto> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        bitmapUtils = new BitmapUtils(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_check_list, parent, false);
        return new NXCheckListHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NXCheckListHolder viewHolder = (NXCheckListHolder) holder;
        MedInfoDto dto = mDatas.get(position);
        // Rows with a head image path start a load; the others get a gender default picture right
        // away.
        if (!TextUtils.isEmpty(dto.getPatientHead())) {
            loadImage(dto.getPatientHead(), viewHolder.iv_head, dto.getGender());
        } else {
            // Clearing the tag makes any load still pending for this reused view fail its token
            // check, so it cannot overwrite the default set below.
            viewHolder.iv_head.setTag(R.id.iv_head, null);
            // Gender 0 selects the female picture; any other value selects the male one.
            if (dto.getGender() == 0) {
                viewHolder.iv_head.setBackgroundResource(R.drawable.pic_female_me);
            } else {
                viewHolder.iv_head.setBackgroundResource(R.drawable.pic_male_me);
            }
        }
        setText(viewHolder.tv_name, dto.getPatient());//患者姓名
        setText(viewHolder.tv_project, dto.getTcAppointDto().getItemName());//检查项目:

        int state = dto.getTcAppointDto().getStatusId();
        // 0未支付,1已支付,2未预约,3已预约,4已取消
        String recipeDate = dto.getTcAppointDto().getRecipeDate();
        String recipeDateStr = "";
        // Only a 14-character value is reformatted, read as yyyyMMddHHmmss and cut to minutes:
        // "12345678901234" becomes "1234-56-78 90:12". Any other length, or null, leaves an empty
        // string.
        if (recipeDate != null && recipeDate.length() == 14) {
            recipeDateStr = recipeDate.substring(0, 4) + "-" + recipeDate.substring(4, 6) + "-"
                    + recipeDate.substring(6, 8) + " " + recipeDate.substring(8, 10) + ":" + recipeDate.substring(10, 12);
        }
        // Each case sets the status text and color, the date label and value, and the badge
        // visibility, so a reused row shows nothing left over from its previous item.
        switch (state) {
            case 0:
                //0-未支付
                viewHolder.tv_state.setText("未支付");
                viewHolder.tv_date_des.setText("开立时间:");
                viewHolder.tv_date.setText(recipeDateStr);
                viewHolder.tv_state.setTextColor(mContext.getResources().getColor(R.color.text_warning_color));
                // INVISIBLE keeps the badge's space in the layout, so the row keeps the same
                // layout in every status.
                viewHolder.ll_num.setVisibility(View.INVISIBLE);
                break;
            case 1:
                //1-已支付
                viewHolder.tv_state.setText("已支付");
                viewHolder.tv_date_des.setText("开立时间:");
                viewHolder.tv_date.setText(recipeDateStr);
                viewHolder.tv_state.setTextColor(mContext.getResources().getColor(R.color.primary_color));
                viewHolder.ll_num.setVisibility(View.INVISIBLE);
                break;
            case 2:
                //2未预约
                viewHolder.tv_state.setText("未预约");
                viewHolder.tv_date_des.setText("开立时间:");
                viewHolder.tv_date.setText(recipeDateStr);
                viewHolder.tv_state.setTextColor(mContext.getResources().getColor(R.color.text_warning_color));
                viewHolder.ll_num.setVisibility(View.INVISIBLE);
                break;
            case 3:
                //已预约
                viewHolder.tv_state.setText("已预约(" + dto.getTcAppointDto().getSurplusCount() + ")");
                // When the booking has a slot name, the date line shows the appointment date
                // followed by that name; without one, the date line shows the hospital name under
                // a different label.
                if (!TextUtils.isEmpty(dto.getTcAppointDto().getHisAppointmentName())) {
                    viewHolder.tv_date_des.setText("预约时间:");
                    viewHolder.tv_date.setText(dto.getTcAppointDto().getAppointDate() + " " + dto.getTcAppointDto().getHisAppointmentName());
                } else {
                    viewHolder.tv_date_des.setText("预约机构:");
                    viewHolder.tv_date.setText(dto.getHospName());
                }
                viewHolder.tv_state.setTextColor(mContext.getResources().getColor(R.color.primary_color));
                viewHolder.ll_num.setVisibility(View.VISIBLE);
                // Appending "" turns the int into a String, so setText(CharSequence) is called
                // rather than setText(int), which would treat the number as a resource id.
                viewHolder.tv_num.setText(dto.getTcAppointDto().getAppointSeq() + "");
                break;
            case 4:
                //4取消
                viewHolder.tv_state.setText("已取消");
                viewHolder.tv_date_des.setText("开立时间:");
                viewHolder.tv_date.setText(recipeDateStr);
                viewHolder.tv_state.setTextColor(mContext.getResources().getColor(R.color.text_gray_color));
                viewHolder.ll_num.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Empties the shared list without notifying; the RecyclerView redraws only on a later notify,
     * such as the one in attachData.
     */
    public void clearList() {
        if (mDatas != null) {
            mDatas.clear();
        }
    }

    public void attachData(List<MedInfoDto> record) {
        // Appends the records after any existing rows, then redraws all rows.
        System.out.println(mDatas.addAll(record));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        public void onItemClicked(NXCheckListAdapter adapter, int position);
    }

    /**
     * Looks up each child view once per inflated row, so binding does not search the view tree
     * again.
     */
    class NXCheckListHolder extends RecyclerView.ViewHolder {
        ImageView iv_head;
        TextView tv_name;
        TextView tv_project;
        TextView tv_date;
        TextView tv_date_des;
        LinearLayout ll_num;
        TextView tv_state;
        TextView tv_num;

        public NXCheckListHolder(View itemView) {
            super(itemView);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_project = (TextView) itemView.findViewById(R.id.tv_project);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_date_des = (TextView) itemView.findViewById(R.id.tv_date_des);
            ll_num = (LinearLayout) itemView.findViewById(R.id.ll_num);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be -1 while the layout is updating, so the listener
                    // has to check the position before using it as an index.
                    listener.onItemClicked(NXCheckListAdapter.this, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Each call tags the view with a new token under R.id.iv_head. Both callbacks compare the tag
     * by identity and return early if it has changed. This drops a load that finishes after the
     * view has been rebound to another row or reset by onBindViewHolder.
     */
    public void loadImage(String imagePath, final ImageView imgHeader, final int gender) {
        final Object token = new Object();
        imgHeader.setTag(R.id.iv_head, token);
        bitmapUtils.display(imgHeader, imagePath, new BitmapLoadCallBack<ImageView>() {
            @Override
            public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                if (imageView.getTag(R.id.iv_head) != token) {
                    return;
                }
                // The bitmap goes through NXBitmapUtils.toRoundBitmap and is set as the
                // background, the same slot the gender default pictures use.
                Drawable drawable = new BitmapDrawable(NXBitmapUtils.toRoundBitmap(bitmap));
                imageView.setBackgroundDrawable(drawable);
            }

            @Override
            public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {
                if (imageView.getTag(R.id.iv_head) != token) {
                    return;
                }
                // On failure the view falls back to the same gender default that onBindViewHolder
                // uses for rows with no head image.
                if (gender == 0) {
                    imageView.setBackgroundResource(R.drawable.pic_female_me);
                } else {
                    imageView.setBackgroundResource(R.drawable.pic_male_me);
                }
            }
        });
    }

    /**
     * Null or empty strings become "", which clears any text a reused row showed before.
     */
    private void setText(TextView tv, String s) {
        if (!TextUtils.isEmpty(s)) {
            tv.setText(s);
        } else {
            tv.setText("");
        }
    }
}

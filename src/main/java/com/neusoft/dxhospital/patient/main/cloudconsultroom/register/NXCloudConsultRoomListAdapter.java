/*
 * Binds a list of cloud consult room doctors into RecyclerView rows and reports row taps to a
 * registered listener. The adapter keeps the caller's list by reference. attachData appends to
 * that list and refreshes every row. clearList empties it without notifying the view, so a clear
 * should be followed by attachData or another notify. Each bind fills name, title, department,
 * price, remark and rating from the DTO and sets a default doctor picture first. When an avatar
 * URL is present, BitmapUtils then loads the image and shows it cropped round.
 */
package com.neusoft.dxhospital.patient.main.cloudconsultroom.register;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRatingBar;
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
import com.telralor.api1.tf.resp.CloudDoctorDto;

import java.util.List;

/**
 * 类描述：云诊室 医生 list列表adapter
 */
public class NXCloudConsultRoomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the adapter and the holder's adapter position at tap time; that position can be
     * RecyclerView.NO_POSITION if the row is being removed.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClicked(NXCloudConsultRoomListAdapter adapter, int position);
    }

    private LayoutInflater inflater;
    /**
     * Held by reference, not copied; getItemCount, onBindViewHolder, attachData and clearList all
     * act on this one instance, so it must be non-null.
     */
    private List<CloudDoctorDto> mCloudDoctorDtoList;
    private Context context;

    /**
     * One BitmapUtils per adapter, reused for every row's avatar load.
     */
    private BitmapUtils bitmapUtils;


    /**
     * Null until setOnRecyclerViewItemClickListener is called; taps are ignored while it is null.
     */
    private OnRecyclerViewItemClickListener listener;


    public NXCloudConsultRoomListAdapter(Context context, List<CloudDoctorDto> mCloudDoctorDtoList) {
        this.inflater = LayoutInflater.from(context);
        this.mCloudDoctorDtoList = mCloudDoctorDtoList;
        this.context = context;
        bitmapUtils = new BitmapUtils(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row uses the single item_ccr_doctors layout inflated
        // in onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_ccr_doctors, parent, false);
        return new RegTargetsHolder(v);
    }

    private void loadImage(final ImageView img_header, CloudDoctorDto cloudDoctorDto) {
        // ".png" is appended to the stored avatar URL, so ".../a1" is requested as ".../a1.png"; a
        // loaded bitmap is cropped round before display.
        bitmapUtils.display(img_header, cloudDoctorDto.getDoctorAvatarUrl() + ".png", new BitmapLoadCallBack<ImageView>() {
            @Override
            public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));

            }

            @Override
            public void onLoading(ImageView container, String uri, BitmapDisplayConfig config, long total, long current) {
            }

            @Override
            public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {
                // On failure the default doctor picture goes in as the background and as the image
                // content.
                imageView.setBackgroundResource(R.drawable.doctor_man);
                imageView.setImageResource(R.drawable.doctor_man);
            }
        });
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Each text field falls back to an empty string when the DTO reports it unset, so a
        // recycled row never keeps the previous doctor's text.
        CloudDoctorDto mCloudDoctorDto = mCloudDoctorDtoList.get(position);
        String doctorName = "";
        if (mCloudDoctorDto.isSetDoctorName()) {
            doctorName = mCloudDoctorDto.getDoctorName();
        }
        ((RegTargetsHolder) holder).tvDoctorName.setText(doctorName);

        String doctorLevel = "";
        if (mCloudDoctorDto.isSetDoctorTitle()) {
            doctorLevel = mCloudDoctorDto.getDoctorTitle();
        }
        ((RegTargetsHolder) holder).tvDoctorPosition.setText(doctorLevel);

        String dept = "";
        if (mCloudDoctorDto.isSetDepartmentName()) {
            dept = mCloudDoctorDto.getDepartmentName();
        }
        ((RegTargetsHolder) holder).tvDepartment.setText(dept);


        // Only an exact match with the have_point string hides the badge; a null, empty or any
        // other state shows appointment_full on a gray background.
        if (!TextUtils.isEmpty(mCloudDoctorDto.getPointState())
                && mCloudDoctorDto.getPointState().equals(context.getString(R.string.have_point))) {
            ((RegTargetsHolder) holder).num_txt.setVisibility(View.GONE);
        } else {
            ((RegTargetsHolder) holder).num_txt.setVisibility(View.VISIBLE);
            ((RegTargetsHolder) holder).num_txt.setText(context.getString(R.string.appointment_full));
            ((RegTargetsHolder) holder).num_txt.setBackgroundResource(R.drawable.rectangle_circle_gray_bg);
        }


        ((RegTargetsHolder) holder).tv_price.setText("¥" + mCloudDoctorDto.getConsultPrice());

        ((RegTargetsHolder) holder).ivDoctor.setImageResource(R.drawable.doctor_man);
        // The default picture is set just before this check so a recycled row shows neither the
        // previous doctor's avatar during the load nor when this doctor has no URL.
        if (!TextUtils.isEmpty(mCloudDoctorDto.getDoctorAvatarUrl())) {
            loadImage(((RegTargetsHolder) holder).ivDoctor, mCloudDoctorDto);
        }

        // The remark text, its title and the enclosing layout_item4 are shown or hidden together.
        if (!TextUtils.isEmpty(mCloudDoctorDto.getRemark())) {
            ((RegTargetsHolder) holder).tvRemark.setVisibility(View.VISIBLE);
            ((RegTargetsHolder) holder).tvRemarkTitle.setVisibility(View.VISIBLE);
            ((RegTargetsHolder) holder).tvRemark.setText(mCloudDoctorDto.getRemark());
            ((RegTargetsHolder) holder).layout_item4.setVisibility(View.VISIBLE);
        } else {
            ((RegTargetsHolder) holder).tvRemark.setVisibility(View.GONE);
            ((RegTargetsHolder) holder).tvRemarkTitle.setVisibility(View.GONE);
            ((RegTargetsHolder) holder).layout_item4.setVisibility(View.GONE);
        }

        // The evaluation is turned into text and parsed back as a float, so an evaluation of 4.5
        // becomes "4.5" and then a rating of 4.5.
        if (!TextUtils.isEmpty(mCloudDoctorDto.getEvaluation() + "")) {
            float evaluate = Float.parseFloat(mCloudDoctorDto.getEvaluation() + "");
            ((RegTargetsHolder) holder).tvEvaluate.setRating(evaluate);
        } else {
            ((RegTargetsHolder) holder).tvEvaluate.setRating(0);
        }

        ((RegTargetsHolder) holder).authentication.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return mCloudDoctorDtoList.size();
    }

    /**
     * Appends to the held list instead of replacing it, so successive calls accumulate rows before
     * all of them are redrawn.
     */
    public void attachData(List<CloudDoctorDto> regTargets) {
        mCloudDoctorDtoList.addAll(regTargets);
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so the RecyclerView keeps showing old rows until the
     * next notify, for example from attachData.
     */
    public void clearList() {
        if (mCloudDoctorDtoList != null) {
            mCloudDoctorDtoList.clear();
        }
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Looks up the row's child views once per inflated row so binding avoids repeated
     * findViewById, and forwards whole-row clicks to the adapter's listener.
     */
    private class RegTargetsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvDoctorName;
        TextView tvDoctorPosition;
        AppCompatRatingBar tvEvaluate;

        TextView tvDepartment;
        TextView tvRemark;
        TextView tv_price;
        TextView num_txt;

        TextView tvRemarkTitle;
        ImageView ivDoctor;
        ImageView ivRegnum;
        LinearLayout layout_item2;
        LinearLayout layout_item4;
        ImageView authentication;


        private RegTargetsHolder(View itemView) {
            super(itemView);
            ivDoctor = (ImageView) itemView.findViewById(R.id.iv_doctor_img);
            tvDoctorName = (TextView) itemView.findViewById(R.id.tv_doctor_name);
            tvDoctorPosition = (TextView) itemView.findViewById(R.id.tv_doctor_position);
            tvEvaluate = (AppCompatRatingBar) itemView.findViewById(R.id.rb_evaluate);

            tvDepartment = (TextView) itemView.findViewById(R.id.tv_doctor_dept);
            tvRemark = (TextView) itemView.findViewById(R.id.tv_remark);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);

            num_txt = (TextView) itemView.findViewById(R.id.num_txt);
            tvRemarkTitle = (TextView) itemView.findViewById(R.id.tv_remark_title);

            layout_item2 = (LinearLayout) itemView.findViewById(R.id.layout_item2);

            authentication = (ImageView) itemView.findViewById(R.id.iv_authentication);
            layout_item4 = (LinearLayout) itemView.findViewById(R.id.layout_item4);


            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is read at click time, so one set after the rows were created still
            // receives taps.
            if (listener != null) {
                listener.onItemClicked(NXCloudConsultRoomListAdapter.this, getAdapterPosition());
            }
        }
    }


}

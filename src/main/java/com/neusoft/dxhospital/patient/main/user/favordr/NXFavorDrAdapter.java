/*
 * RecyclerView adapter that binds a list of DoctorDto to rows inflated from item_find_doctors2.
 * For each row it fills the avatar, name, title and department, visit count, rating and remark.
 * The avatar starts as a placeholder chosen by gender, and when a head image is set it is replaced
 * by a downloaded, rounded bitmap. Taps and long presses on a row go through the holder to the two
 * listener interfaces, together with the row's adapter position. The list belongs to the caller
 * and is read directly, so the caller changes it and then calls the notify methods.
 */
package com.neusoft.dxhospital.patient.main.user.favordr;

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
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.neusoft.dxhospital.patient.utils.NXNumberUtil;
import com.telralor.api1.tf.resp.DoctorDto;

import java.util.ArrayList;
import java.util.List;

public class NXFavorDrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    OnRecyclerViewItemClickListener clickListener;
    OnRecyclerViewItemLongClickListener longClickListener;

    /**
     * Keeps the caller's list reference itself, so items the activity adds or removes appear after
     * it calls a notify method.
     */
    public NXFavorDrAdapter(Context context, List<DoctorDto> doctorDtos) {
        this.list = doctorDtos;
        this.context = context;
        bitmapUtils = new BitmapUtils(context);
    }

    /**
     * Field initializers run before the constructor body, so this empty ArrayList is always
     * replaced by the constructor argument.
     */
    private List<DoctorDto> list = new ArrayList<>();
    private Context context;
    private BitmapUtils bitmapUtils;

    /**
     * Returns the default type, so every row uses the same holder and layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_find_doctors2, parent, false);
        return new DocterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final DoctorDto item = list.get(position);

        //医生头像
        ((DocterViewHolder) holder).ivDoctor.setImageResource(R.drawable.doctor_man);
        // The placeholder is set on every bind so a recycled row never keeps the previous doctor's
        // photo. Gender "0" gets the woman image, and any other value, including null, gets the
        // man image.
        if ("0".equals(item.getGender())) {
            ((DocterViewHolder) holder).ivDoctor.setImageResource(R.drawable.doctor_woman);
        } else {
            ((DocterViewHolder) holder).ivDoctor.setImageResource(R.drawable.doctor_man);
        }
        // The image address is headImg with ".png" appended, and it is fetched only when headImg
        // is set.
        if (item.isSetHeadImg()) {
            bitmapUtils.display(((DocterViewHolder) holder).ivDoctor, item.getHeadImg() + ".png", new BitmapLoadCallBack<ImageView>() {
                @Override
                public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                    // A null bitmap leaves the gender placeholder in place; a loaded one is shown
                    // rounded.
                    if (bitmap != null) {
                        imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
                    }
                }

                @Override
                public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {
                    ((DocterViewHolder) holder).ivDoctor.setImageResource(R.drawable.doctor_man);
                    // After a failed load the placeholder is chosen again by gender, with "0"
                    // giving the woman image and anything else the man image.
                    if ("1".equals(item.getGender())) {
                        ((DocterViewHolder) holder).ivDoctor.setImageResource(R.drawable.doctor_man);
                    } else if ("0".equals(item.getGender())) {
                        ((DocterViewHolder) holder).ivDoctor.setImageResource(R.drawable.doctor_woman);
                    } else {
                        ((DocterViewHolder) holder).ivDoctor.setImageResource(R.drawable.doctor_man);
                    }
                }
            });
        }
        ((DocterViewHolder) holder).authentication.setVisibility(View.GONE);
        // Empty text fields are set to "" instead of being skipped, so recycled rows do not show
        // stale text.
        if (!TextUtils.isEmpty(item.getDrName())) {
            ((DocterViewHolder) holder).tvDoctorName.setText(item.getDrName());
        } else {
            ((DocterViewHolder) holder).tvDoctorName.setText("");
        }
        // Title and department are joined with a dash, for example "A" and "B" give "A—B", but
        // only when the level name is non-empty.
        if (!TextUtils.isEmpty(item.getLevelName())) {
            ((DocterViewHolder) holder).tvDoctorPosition.setText(item.getLevelName() + "—" + item.getDeptName());
        } else {
            ((DocterViewHolder) holder).tvDoctorPosition.setText("");
        }
        // A missing visit count shows "0"; otherwise the string is formatted by NXNumberUtil using
        // the pattern "0.0".
        if (!TextUtils.isEmpty(item.getTotalVisits())) {
            ((DocterViewHolder) holder).tvTreatNum.setText(NXNumberUtil.format(context, item.getTotalVisits(), "0.0"));
        } else {
            ((DocterViewHolder) holder).tvTreatNum.setText("0");
        }
        if (!TextUtils.isEmpty(item.getEvaluation())) {
            // The evaluation string is used directly as the rating, so "4.5" sets a rating of 4.5.
            float evaluate = Float.parseFloat(item.getEvaluation());
            ((DocterViewHolder) holder).rbEvaluate.setRating(evaluate);
        } else {
            ((DocterViewHolder) holder).rbEvaluate.setRating(0);
        }
        // The remark is always prefixed with the shanchang label, and the label is shown alone
        // when there is no remark.
        if (!TextUtils.isEmpty(item.getRemark())) {
            ((DocterViewHolder) holder).tvRemark.setText(context.getString(R.string.shanchang) + item.getRemark());
        } else {
            ((DocterViewHolder) holder).tvRemark.setText("" + context.getString(R.string.shanchang));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up its views once, when the holder is created, and acts as the click and long-click
     * listener for the whole row.
     */
    class DocterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView ivEvaluate, ivRegistration, ivDoctor, ivIsapprove, authentication;
        TextView tvEvaluate, tvDoctorName, tvDoctorPosition, tvTreatNum, tvDepartment, tvRemark;
        TextView tvRemarkTitle, tvTreat;
        AppCompatRatingBar rbEvaluate;

        public DocterViewHolder(View itemView) {
            super(itemView);
            ivDoctor = (ImageView) itemView.findViewById(R.id.image);
            tvDoctorName = (TextView) itemView.findViewById(R.id.name);
            tvDoctorPosition = (TextView) itemView.findViewById(R.id.value);
            tvTreatNum = (TextView) itemView.findViewById(R.id.value3);
            tvTreat = (TextView) itemView.findViewById(R.id.treat_num);
            tvDepartment = (TextView) itemView.findViewById(R.id.tv_department);
            tvRemark = (TextView) itemView.findViewById(R.id.value5);
            tvRemarkTitle = (TextView) itemView.findViewById(R.id.tv_remark_title);
            rbEvaluate = (AppCompatRatingBar) itemView.findViewById(R.id.rb_evaluate);
            authentication = (ImageView) itemView.findViewById(R.id.image5);
            // Listeners sit on the whole row view, so a tap anywhere on the row counts.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // Reports getAdapterPosition at the moment of the tap, so the position reflects
                // any earlier removals.
                clickListener.onItemClicked(NXFavorDrAdapter.this, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (longClickListener != null) {
                longClickListener.onItemLongClicked(NXFavorDrAdapter.this, getAdapterPosition());
            }
            // Returning true consumes the long press, so a normal click is not fired as well, even
            // when no listener is set.
            return true;
        }
    }

    /**
     * Replaces any listener set earlier; only one tap listener is kept.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnRecyclerViewItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        longClickListener = listener;
    }

    /**
     * Receives this adapter and the tapped row's adapter position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClicked(NXFavorDrAdapter adapter, int position);
    }

    /**
     * Receives this adapter and the long-pressed row's adapter position.
     */
    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClicked(NXFavorDrAdapter adapter, int position);
    }
}

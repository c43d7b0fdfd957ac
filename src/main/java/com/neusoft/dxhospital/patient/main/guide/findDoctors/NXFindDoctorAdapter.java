/*
 * Binds a list of FindDoctorOutput records to list rows, showing each doctor's name, title,
 * hospital, department, photo, star rating, visit count, consult icon and certification mark.
 * getView reuses row views through ViewHolder, whose fields xUtils fills from the @ViewInject ids,
 * and then resets and rebinds every widget for the current record. Photos load asynchronously
 * through one BitmapUtils instance per adapter and are rounded when they arrive. The last row also
 * shows a footer whose text depends on how the list size compares with pageTotal.
 */
package com.neusoft.dxhospital.patient.main.guide.findDoctors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRatingBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.neusoft.dxhospital.patient.utils.NXNumberUtil;
import com.telralor.api1.tf.resp.FindDoctorOutput;
import com.telralor.logic.utils.LogUtils;

import java.util.List;

public class NXFindDoctorAdapter extends BaseAdapter {

    private static final String TAG = "NXFindDoctorAdapter";
    private static LogUtils logUtil = LogUtils.getLog();
    private LayoutInflater inflater = null;
    private BitmapUtils bitmapUtils;
    /**
     * The caller's list is stored by reference, so items the caller adds to it appear here once
     * the adapter is notified; getCount treats a null list as empty.
     */
    private List<FindDoctorOutput> list = null;
    private Context cxt;
    /**
     * Fixed at construction with no setter, and compared only with list.size() to choose the
     * footer text.
     */
    private int pageTotal;

    public NXFindDoctorAdapter(Context cxt, List<FindDoctorOutput> list, int pageTotal) {
        this.cxt = cxt;
        inflater =
            (LayoutInflater)cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.list = list;
        bitmapUtils = new BitmapUtils(cxt);
        this.pageTotal = pageTotal;
    }



    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public FindDoctorOutput getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is recycled from another position, so every widget touched below is reset or set
        // explicitly; otherwise a row would keep the previous doctor's visibility, text or image.
        FindDoctorOutput dto = getItem(position);
        logUtil.d(TAG, "in getView(), position=" + position + ", dto=" + dto);

        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_find_doctors, null);

            holder = new ViewHolder();
            // xUtils fills each @ViewInject field of the holder by looking up its id in the
            // inflated row, and the holder is saved as the view's tag for later reuse.
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        holder.tvLine.setVisibility(View.VISIBLE);
        holder.tvHospName.setVisibility(View.VISIBLE);
        holder.tvDepartment.setVisibility(View.VISIBLE);
        holder.tvHospName.setText(dto.getHospName());
        holder.tvDepartment.setText(dto.getDeptName());
        holder.tvRemark.setVisibility(View.VISIBLE);
        holder.tvRemarkTitle.setVisibility(View.VISIBLE);

        // Clearing the image drawable removes a photo left by the recycled row, so the gender
        // background shows until a new photo loads.
        holder.ivDoctor.setImageDrawable(null);
        holder.ivDoctor.setBackgroundResource(R.drawable.doctor_man);

        //  0:女 1:男 ,默认显示男的头像
        if ("1".equals(dto.getGender())) {
            holder.ivDoctor.setBackgroundResource(R.drawable.doctor_man);
        } else if ("0".equals(dto.getGender())) {
            holder.ivDoctor.setBackgroundResource(R.drawable.doctor_woman);
        }
        //显示图像
        if (dto.isSetHeadImg()) {
            // The image address is the headImg value with ".png" appended; on success the rounded
            // bitmap is drawn over the background, and on failure nothing changes, so the gender
            // background stays.
            bitmapUtils.display(holder.ivDoctor, dto.getHeadImg() + ".png", new BitmapLoadCallBack<ImageView>() {
                @Override
                public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                    imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
                }

                @Override
                public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {

                }
            });

        }


        //显示医生名字
        if (!TextUtils.isEmpty(dto.getDocName())) {
            holder.tvDoctorName.setVisibility(View.VISIBLE);
            holder.tvDoctorName.setText(dto.getDocName().replaceAll(" ", ""));
        } else {
            holder.tvDoctorName.setVisibility(View.GONE);
        }
        //显示医生职称
        if (!TextUtils.isEmpty(dto.getLevelName())) {
            holder.tvDoctorPosition.setVisibility(View.VISIBLE);
            holder.tvDoctorPosition.setText(dto.getLevelName().replaceAll(" ", ""));
        } else {
            holder.tvDoctorPosition.setVisibility(View.GONE);
        }

        //在线问诊标志，是否有会诊状态
        if (!TextUtils.isEmpty(dto.getIsConsulted())) {
            holder.ivConsult.setVisibility(View.VISIBLE);
            // Only the exact string "11" gets the consultation_true icon; any other non-empty
            // value gets consultation_false.
            if (dto.getIsConsulted().equals("11")) {
                holder.ivConsult.setBackgroundResource(R.drawable.consultation_true);
            } else {
                holder.ivConsult.setBackgroundResource(R.drawable.consultation_false);
            }
        } else {
            holder.ivConsult.setBackgroundResource(R.drawable.consultation_false);
        }

        // 认证标志st: （0 未认证 1 已认证）
        holder.authentication.setVisibility(View.GONE);
        if ("1".equals(dto.getQualStatus())) {
            holder.authentication.setVisibility(View.VISIBLE);
        }

        //评价
        //根据满分10分和星级差值
        if (!TextUtils.isEmpty(dto.getEvaluation())) {
            // The score is out of 10 and the bar shows half of it, so "8" becomes 4.0 stars and
            // "7" becomes 3.5; a non-numeric string makes Float.parseFloat throw
            // NumberFormatException.
            float f = Float.parseFloat(dto.getEvaluation());
            holder.rbEvaluate.setRating(f / 2);
        } else {
            holder.rbEvaluate.setRating(0);
        }

        //接诊量
        if (!TextUtils.isEmpty(dto.getTotalVisits())) {
            // The raw visit count is formatted by NXNumberUtil with the pattern "0.0"; an empty or
            // null value shows "0" instead.
            String number = NXNumberUtil.format(cxt, dto.getTotalVisits(), "0.0");
            holder.tvTreatNumber.setText(number);
        } else if (TextUtils.isEmpty(dto.getTotalVisits())) {
            holder.tvTreatNumber.setText("0");
        }

             /* 医生描述备注 */
        if (!TextUtils.isEmpty(dto.getRemark())) {
            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.tvRemarkTitle.setVisibility(View.VISIBLE);
            holder.tvRemark.setText(dto.getRemark());
        } else {
            holder.tvRemark.setVisibility(View.GONE);
            holder.tvRemarkTitle.setVisibility(View.GONE);
        }

        // The separator between hospital and department, made visible at the top of getView, is
        // hidden when either of the two names is empty.
        if (TextUtils.isEmpty(dto.getHospName()) || TextUtils.isEmpty(dto.getDeptName())) {
            holder.tvLine.setVisibility(View.GONE);
        }

        // Only the last position shows the footer, and every other row hides it, because any
        // recycled row may have been the footer before.
        if (position == list.size() - 1) {//显示加载更多
            holder.llLoadFinish.setVisibility(View.VISIBLE);
            // Giving the footer a click listener makes it clickable, so taps on the footer are
            // taken by it and do nothing.
            holder.llLoadFinish.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });

            // The footer reads load_done only when the loaded count equals pageTotal; for example,
            // 20 items with a pageTotal of 25 show is_loading.
            if (list.size() == pageTotal) {
                holder.tvLoadMore.setText(cxt.getResources().getString(R.string.load_done));
            } else {
                holder.tvLoadMore.setText(cxt.getResources().getString(R.string.is_loading));
            }
        } else {
            holder.llLoadFinish.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the widgets of one inflated item_find_doctors row, so rebinding a recycled row does
     * no further view lookups.
     */
    public static class ViewHolder {
        @ViewInject(R.id.tv_doctor_name)
        TextView tvDoctorName;
        @ViewInject(R.id.tv_doctor_position)
        TextView tvDoctorPosition;
        @ViewInject(R.id.tv_hosp_name)
        TextView tvHospName;
        @ViewInject(R.id.tv_line)
        TextView tvLine;
        @ViewInject(R.id.tv_department)
        TextView tvDepartment;
        @ViewInject(R.id.tv_remark_title)
        TextView tvRemarkTitle;
        @ViewInject(R.id.tv_remark)
        TextView tvRemark;
        @ViewInject(R.id.iv_doctor_img)
        ImageView ivDoctor;
        @ViewInject(R.id.iv_consult)
        ImageView ivConsult;
        @ViewInject(R.id.iv_authentication)
        ImageView authentication;        //认证
        @ViewInject(R.id.rb_evaluate)
        AppCompatRatingBar rbEvaluate;    //综合评分
        @ViewInject(R.id.tv_treat_num)
        TextView tvTreatNumber;        //接诊量
        @ViewInject(R.id.treat_num)
        TextView tvTreatNum;
        @ViewInject(R.id.ll_load_finish)
        LinearLayout llLoadFinish;
        @ViewInject(R.id.tv_load_more)
        TextView tvLoadMore;
    }
}

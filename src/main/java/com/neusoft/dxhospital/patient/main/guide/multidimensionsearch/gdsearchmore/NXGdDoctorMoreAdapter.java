/*
 * Binds doctor search results into a RecyclerView as one card per doctor, followed by a trailing
 * footer row. getItemCount reports one more than the list size, and getItemViewType marks the
 * position equal to the list size as the footer. When it binds the footer, the adapter asks the
 * owning activity whether loading is finished to choose between the spinner and the done text. It
 * then fires the end listener, which is how the activity learns to fetch the next page. Item
 * clicks pass through DoctorViewHolder to the registered click listener, together with the row's
 * adapter position.
 */
package com.neusoft.dxhospital.patient.main.guide.multidimensionsearch.gdsearchmore;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.telralor.api1.tf.resp.FindDoctorOutput;

import java.util.ArrayList;
import java.util.List;

/**导诊搜索更多,只有医生**/
public class NXGdDoctorMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as the concrete activity type because footer binding calls its isLoadFinish.
     */
    private NXGdDoctorMoreActivity context;
    private List<FindDoctorOutput> list = new ArrayList<>();
    private BitmapUtils bitmapUtils;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_FOOTER = 1;
    OnRecyclerViewItemClickListener clickListener;
    private OnRecyclerViewEndListener onRecyclerViewEnd;


    //构造方法
    public NXGdDoctorMoreAdapter(NXGdDoctorMoreActivity context,List<FindDoctorOutput> list) {
        // Keeps the caller's list itself, so the activity's additions are what getItemCount and
        // binding see.
        this.list = list;
        this.context = context;
        this.bitmapUtils = new BitmapUtils(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 doctors, positions 0 to 2 are items and position 3 is the footer; with
        // an empty list, the only row is the footer.
        return position == list.size() ? VIEW_TYPE_FOOTER : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_search_doctors, parent, false);
            holder = new DoctorViewHolder(v);
        } else {
            View footer = LayoutInflater.from(context).inflate(R.layout.item_load_more_footer, parent, false);
            holder = new FooterViewHolder(footer);
        }
        return holder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            // Visibilities are reset first because holders are recycled and an earlier bind may
            // have hidden these views.
            final FindDoctorOutput dto = list.get(position);
            ((DoctorViewHolder) holder).tvLine.setVisibility(View.VISIBLE);
            ((DoctorViewHolder) holder).tvHospName.setVisibility(View.VISIBLE);
            ((DoctorViewHolder) holder).tvDepartment.setVisibility(View.VISIBLE);
            ((DoctorViewHolder) holder).tvRemark.setVisibility(View.VISIBLE);
            ((DoctorViewHolder) holder).tvRemarkTitle.setVisibility(View.VISIBLE);

            //设置头像
            ((DoctorViewHolder) holder).ivDoctor.setImageDrawable(null);
            // The image is cleared first so a recycled holder doesn't show the previous doctor's
            // photo while the new one loads; the stored head image name gets ".png" appended to
            // form the load path.
            if (dto.isSetHeadImg()) {
                bitmapUtils.display(((DoctorViewHolder) holder).ivDoctor,
                        dto.getHeadImg() + ".png",
                        new BitmapLoadCallBack<ImageView>() {
                            @Override
                            public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                                // Loaded images are cropped to a round bitmap before display.
                                imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
                            }

                            @Override
                            public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {
                                // On a failed load the placeholder depends on gender: "1" picks
                                // the male image, "0" the female, and any other value leaves the
                                // view as it was.
                                if("1".equals(dto.getGender())){
                                    imageView.setBackgroundResource(R.drawable.doctor_man);
                                }else if("0".equals(dto.getGender())){
                                    imageView.setBackgroundResource(R.drawable.doctor_woman);
                                }
                            }
                        });
            } else {
                // Without a head image, the same gender rule picks the placeholder.
                if ("1".equals(dto.getGender())) {
                    ((DoctorViewHolder) holder).ivDoctor.setBackgroundResource(R.drawable.doctor_man);
                } else if ("0".equals(dto.getGender())) {
                    ((DoctorViewHolder) holder).ivDoctor.setBackgroundResource(R.drawable.doctor_woman);
                }
            }

            //设置名字
            if(!TextUtils.isEmpty(dto.getDocName())){
                ((DoctorViewHolder) holder).tvDoctorName.setVisibility(View.VISIBLE);
                ((DoctorViewHolder) holder).tvDoctorName.setText(dto.getDocName().replaceAll(" ",""));
            }else{
                ((DoctorViewHolder) holder).tvDoctorName.setVisibility(View.GONE);
            }

            //设置职称
            if(!TextUtils.isEmpty(dto.getLevelName())) {
                ((DoctorViewHolder) holder).tvDoctorPosition.setVisibility(View.VISIBLE);
                ((DoctorViewHolder) holder).tvDoctorPosition.setText(dto.getLevelName().replaceAll(" ",""));
            }else{
                ((DoctorViewHolder) holder).tvDoctorPosition.setVisibility(View.GONE);
            }

            //设置 咨询订单的标识 是否可以咨询
            if (!TextUtils.isEmpty(dto.getIsConsulted())) {
                // Only the value "11" shows the consultation-available icon; any other value, or
                // an empty or null one, shows the unavailable icon.
                if (dto.getIsConsulted().equals("11")) {
                    ((DoctorViewHolder) holder).ivConsult.setBackgroundResource(R.drawable.consultation_true);
                }else{
                    ((DoctorViewHolder) holder).ivConsult.setBackgroundResource(R.drawable.consultation_false);
                }
            }else{
                ((DoctorViewHolder) holder).ivConsult.setBackgroundResource(R.drawable.consultation_false);
            }
            //设置 认证标识
            ((DoctorViewHolder) holder).authentication.setVisibility(View.GONE);
            // Hidden first and shown only for status "1", so recycled rows don't keep the mark.
            if ("1".equals(dto.getQualStatus())) { //1：已认证
                ((DoctorViewHolder) holder).authentication.setVisibility(View.VISIBLE);
            }
            //设置 科室
            if (!TextUtils.isEmpty(dto.getDeptName())) {
                ((DoctorViewHolder) holder).dept_txt.setText(dto.getDeptName());
            }

            ((DoctorViewHolder) holder).tv_price.setVisibility(View.GONE);
            //设置 评分
            if (!TextUtils.isEmpty(dto.getEvaluation())) {
                // The evaluation string is parsed straight into the rating bar; a non-numeric
                // value throws NumberFormatException during binding.
                float evaluate = Float.parseFloat(dto.getEvaluation());
                ((DoctorViewHolder) holder).tvEvaluate.setRating(evaluate);
            } else {
                ((DoctorViewHolder) holder).tvEvaluate.setRating(0.0f);
            }
            ((DoctorViewHolder) holder).tvTreatNumber.setVisibility(View.GONE);
            // With no remark, both the title and the body are hidden; the reset at the top of this
            // branch shows them again on the next bind.
            if (!TextUtils.isEmpty(dto.getRemark())) {
                ((DoctorViewHolder) holder).tvRemark.setText(dto.getRemark());
            }else if(TextUtils.isEmpty(dto.getRemark())){
                ((DoctorViewHolder) holder).tvRemarkTitle.setVisibility(View.GONE);
                ((DoctorViewHolder) holder).tvRemark.setVisibility(View.GONE);
            }
            // The separator stays visible only when both the hospital name and the department name
            // are present.
            if (TextUtils.isEmpty(dto.getHospName()) || TextUtils.isEmpty(dto.getDeptName())) {
                ((DoctorViewHolder) holder).tvLine.setVisibility(View.GONE);
            }
        } else {
            // The footer state is read from the activity's counters at bind time.
            if (context.isLoadFinish()){
                ((FooterViewHolder)holder).progressBar.setVisibility(View.GONE);
                ((FooterViewHolder)holder).loadDone.setVisibility(View.VISIBLE);
            }else{
                ((FooterViewHolder)holder).progressBar.setVisibility(View.VISIBLE);
                ((FooterViewHolder)holder).loadDone.setVisibility(View.GONE);
            }
            // Fires on every footer bind, and the activity's loading flag and count checks decide
            // whether a request starts; the listener must be set before the footer is first bound.
            onRecyclerViewEnd.onRecyclerViewEnd();
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer.
        return list.size() + 1;
    }

    /**
     * Caches the row's views by id and forwards row clicks to the adapter's click listener.
     */
    class DoctorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivDoctor; //医生头像
        ImageView ivRegistration; //挂号订单的标识
        ImageView ivEvaluate; //评价订单的标识
        TextView tvDoctorName; //医生名字
        TextView tvDoctorPosition; //医生职称
        ImageView ivConsult; //咨询订单的标识
        AppCompatRatingBar tvEvaluate; //评分
        TextView tvTreatNumber; //加号订单的标识
        TextView tvHospName; //医院名称
        TextView tvDepartment; //科室
        TextView tvRemark; //简介内容
        TextView tv_price;
        TextView dept_txt;
        TextView tvLine;
        TextView tvRemarkTitle;
        ImageView authentication; //加v标识。是否认证

        public DoctorViewHolder(View itemView) {
            super(itemView);
            ivDoctor = (ImageView) itemView.findViewById(R.id.iv_doctor_img);
            tvDoctorName = (TextView) itemView.findViewById(R.id.tv_doctor_name);
            tvDoctorPosition = (TextView) itemView.findViewById(R.id.tv_doctor_position);
            ivConsult = (ImageView) itemView.findViewById(R.id.iv_consult);
            tvEvaluate = (AppCompatRatingBar) itemView.findViewById(R.id.rb_evaluate);
            tvTreatNumber = (TextView) itemView.findViewById(R.id.tv_treat_num);
            tvHospName = (TextView) itemView.findViewById(R.id.tv_hosp_name);
            tvDepartment = (TextView) itemView.findViewById(R.id.tv_department);
            tvRemark = (TextView) itemView.findViewById(R.id.tv_remark);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            dept_txt = (TextView) itemView.findViewById(R.id.dept_txt);
            tvLine = (TextView) itemView.findViewById(R.id.tv_line);
            tvRemarkTitle = (TextView) itemView.findViewById(R.id.tv_remark_title);
            tvLine = (TextView) itemView.findViewById(R.id.tv_line);
            authentication = (ImageView) itemView.findViewById(R.id.iv_authentication);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // The adapter position is the row's current index, which the activity uses to look
                // up the clicked doctor.
                clickListener.onItemClicked(NXGdDoctorMoreAdapter.this, getAdapterPosition());
            }
        }
    }


    /**
     * The footer's views are filled by annotation injection rather than by looking them up by id.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(R.id.load_more_progress)
        ProgressBar progressBar;
        @ViewInject(R.id.load_finish)
        TextView loadDone;

        public FooterViewHolder(View itemView) {
            super(itemView);
            // Injection runs against itemView so that the annotated fields are set before binding
            // reads them.
            ViewUtils.inject(this, itemView);
        }
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * The activity registers itself here right after it creates the adapter.
     */
    public void setOnRecyclerViewEndListener(OnRecyclerViewEndListener listener) {
        this.onRecyclerViewEnd = listener;
    }

    /**
     * Fired each time the footer row is bound.
     */
    public interface OnRecyclerViewEndListener {
        void onRecyclerViewEnd();
    }
    /**
     * Receives the adapter and the clicked row's adapter position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClicked(NXGdDoctorMoreAdapter adapter, int position);
    }
}

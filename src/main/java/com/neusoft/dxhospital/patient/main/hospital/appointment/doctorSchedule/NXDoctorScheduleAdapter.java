/*
 * Binds a list of doctor registration targets to RecyclerView cards that show name, title, fee,
 * visit count, rating, remark, a remaining-slot icon and a round avatar. Each card is a
 * RegTargetsHolder that looks up its views once and passes taps to an optional listener with the
 * adapter position. The list given to the constructor is used in place: attachData appends to it
 * and clearList empties it, so the caller and the adapter share the same rows. setType chooses
 * whether an availability badge is shown.
 */
package com.neusoft.dxhospital.patient.main.hospital.appointment.doctorSchedule;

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
import com.neusoft.dxhospital.patient.utils.NXNumberUtil;
import com.telralor.api1.tf.resp.RegTargetDto;

import java.util.List;

public class NXDoctorScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Display mode: 1 shows the availability badge and any other value hides it; defaults to 0.
     */
    private int type;
    private boolean isFromHosp =false;
    private LayoutInflater inflater;
    private List<RegTargetDto> regTargetDtoList;
    private Context context;
    /**
     * One xUtils BitmapUtils per adapter, reused for every avatar load.
     */
    private BitmapUtils bitmapUtils;
    /**
     * 接口回调
     */
    public interface OnRecyclerViewItemClickListener{
        /**
         * position comes from getAdapterPosition, which is RecyclerView.NO_POSITION while the item
         * is being removed.
         */
        void onItemClicked(NXDoctorScheduleAdapter adapter, int position);
    }

    private OnRecyclerViewItemClickListener listener;

    public  NXDoctorScheduleAdapter(Context context, List<RegTargetDto> regTargetDtoList,boolean isFromHosp){
        inflater = LayoutInflater.from(context);
        this.regTargetDtoList =regTargetDtoList;
        this.context = context;
        bitmapUtils = new BitmapUtils(context);
        this.isFromHosp = isFromHosp;
    }


    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        // The default view type is returned, so all rows share one layout and one holder class.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent to get its layout parameters but not attached, since
        // RecyclerView attaches rows itself.
        View v = LayoutInflater.from(context).inflate(R.layout.listview_item_doctor_schedule,parent,false);
        RegTargetsHolder holder = new RegTargetsHolder(v);
        return holder;
    }

    /**
     * 加载医生头像
     */
    private void loadImage(final ImageView img_header, final RegTargetDto targetDto) {
        // ".png" is appended to the header URL, and a loaded bitmap is cropped round before it is
        // shown.
        bitmapUtils.display(img_header, targetDto.getHeaderUrl() + ".png", new BitmapLoadCallBack<ImageView>() {
            @Override
            public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
            }

            @Override
            public void onLoading(ImageView container, String uri, BitmapDisplayConfig config, long total, long current) {

            }

            @Override
            public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {
                // On failure, gender "0" gets the female placeholder and any other non-empty
                // gender the male one; with an empty gender the background set in onBindViewHolder
                // stays.
                if (!TextUtils.isEmpty(targetDto.getGender())) {
                    if ("0".equals(targetDto.getGender())) {
                        imageView.setBackgroundResource(R.drawable.doctor_woman);
                    } else {
                        imageView.setBackgroundResource(R.drawable.doctor_man);
                    }

                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled, so most fields below are set in both branches to replace values
        // left from an earlier row.
        RegTargetDto regTargetDto = regTargetDtoList.get(position);
        String doctorName;
        // Name and title are set here by isSet and set again further down by an emptiness check,
        // so the later value is what shows.
        if(regTargetDto.isSetName()){
            doctorName =regTargetDto.getName();
        } else{
            doctorName ="";
        }
        ((RegTargetsHolder)holder).tvDoctorName.setText(doctorName);

        String doctorLevel;
        if(regTargetDto.isSetLevelName()){
            doctorLevel =regTargetDto.getLevelName();
        } else{
            doctorLevel ="";
        }
        ((RegTargetsHolder)holder).tvDoctorPosition.setText(doctorLevel);

        // In type 1 the badge shows one text while slots remain and another, on a grey background,
        // when none remain.
        if (type == 1) {
            if (regTargetDto.getRmngNum() > 0) {
                ((RegTargetsHolder)holder).num_txt.setVisibility(View.VISIBLE);
                ((RegTargetsHolder)holder).num_txt.setText(context.getString(R.string.have_point));
                ((RegTargetsHolder)holder).num_txt.setBackgroundResource(R.drawable.rectangle_circle_bg);
            } else {
                ((RegTargetsHolder)holder).num_txt.setText(context.getString(R.string.appointment_full));
                ((RegTargetsHolder)holder).num_txt.setBackgroundResource(R.drawable.rectangle_circle_gray_bg);
            }
        } else {
            ((RegTargetsHolder)holder).num_txt.setVisibility(View.GONE);
        }
        ((RegTargetsHolder)holder).tv_price.setText("¥" + regTargetDto.getFee());
        ((RegTargetsHolder)holder).ivDoctor.setImageDrawable(null);
        ((RegTargetsHolder)holder).ivDoctor.setBackgroundResource(R.drawable.doctor_man);
        // Clearing the drawable and resetting the background first removes any avatar left from a
        // recycled row; "1" and "0" pick the male and female placeholder, and any other gender
        // keeps the male default.
        String gender = regTargetDto.getGender();
        if ("1".equals(gender)) {
            ((RegTargetsHolder)holder).ivDoctor.setBackgroundResource(R.drawable.doctor_man);
        } else if ("0".equals(gender)) {
            ((RegTargetsHolder)holder).ivDoctor.setBackgroundResource(R.drawable.doctor_woman);
        }
        // A network load starts only for a non-empty URL; otherwise the placeholder stays.
        if (!TextUtils.isEmpty(regTargetDto.getHeaderUrl())) {
            loadImage(((RegTargetsHolder)holder).ivDoctor, regTargetDto);
        }
        if (!TextUtils.isEmpty(regTargetDto.getName())) {
            ((RegTargetsHolder)holder).tvDoctorName.setText(regTargetDto.getName());
        } else {
            ((RegTargetsHolder)holder).tvDoctorName.setText("");
        }
        if (!TextUtils.isEmpty(regTargetDto.getLevelName())) {
            ((RegTargetsHolder)holder).tvDoctorPosition.setText(regTargetDto.getLevelName());
        } else {
            ((RegTargetsHolder)holder).tvDoctorPosition.setText("");
        }
        // Counts above zero go through NXNumberUtil.format with the pattern "0.0"; zero or less
        // shows "0".
        if (regTargetDto.getTotalVisited() > 0) {
            ((RegTargetsHolder)holder).tvTreatNum.setText(NXNumberUtil.format(context, String.valueOf(regTargetDto.getTotalVisited()), "0.0"));
        } else {
            ((RegTargetsHolder)holder).tvTreatNum.setText("0");
        }
        // The remark row is hidden when there is no remark, so the card gets shorter.
        if (!TextUtils.isEmpty(regTargetDto.getRemark())) {
            ((RegTargetsHolder)holder).layout_item4.setVisibility(View.VISIBLE);
            ((RegTargetsHolder)holder).tvRemark.setText(regTargetDto.getRemark());
        } else {
            ((RegTargetsHolder)holder).layout_item4.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(regTargetDto.getEvaluation())) {
            // The evaluation string is parsed as a float rating, e.g. "4.5" sets the bar to 4.5.
            float evaluate = Float.parseFloat(regTargetDto.getEvaluation());
            ((RegTargetsHolder)holder).tvEvaluate.setRating(evaluate);
        } else {
            ((RegTargetsHolder)holder).tvEvaluate.setRating(0);
        }
        // Remaining slots pick one of four icons: 0 or less, 1 to 9, 10 to 29, and 30 or more;
        // e.g. 12 gives register_2_an.
        int regnum = regTargetDto.getRmngNum();
        if (regnum <= 0) {
            ((RegTargetsHolder)holder).ivRegnum.setBackgroundResource(R.drawable.register_4_an);
        } else if (regnum > 0 && regnum < 10) {
            ((RegTargetsHolder)holder).ivRegnum.setBackgroundResource(R.drawable.register_3_an);
        } else if (regnum >= 10 && regnum < 30) {
            ((RegTargetsHolder)holder).ivRegnum.setBackgroundResource(R.drawable.register_2_an);
        } else if (regnum >= 30) {
            ((RegTargetsHolder)holder).ivRegnum.setBackgroundResource(R.drawable.register_an);
        }
        ((RegTargetsHolder)holder).authentication.setVisibility(View.GONE);
    }


    @Override
    public int getItemCount() {
        // Counts the shared list directly, so rows added by attachData or removed by clearList
        // appear at the next layout.
        return regTargetDtoList.size();
    }

    /**
     * 加载更多数据
     */
    public void attachData(List<RegTargetDto> regTargets) {
        // Appends the next page to the shared list and redraws every row.
        regTargetDtoList.addAll(regTargets);
        notifyDataSetChanged();
    }

    /**
     * 初始化视图
     */
    private class RegTargetsHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        /**
         * 医生头像
         * */
        ImageView ivDoctor;
        /**
         * 医生名字
         * */
        TextView tvDoctorName;
        /**
         * 医生职称
         * */
        TextView tvDoctorPosition;
        /**
         * 服务状态
         * */
        ImageView ivConsult;
        /**
         * 医生评分
         * */
        AppCompatRatingBar tvEvaluate;
        /**
         * 诊疗人次
         * */
        TextView tvTreatNum;
        /**
         * 医院名字
         * */
        TextView tvHospName;
        /**
         * 医生科室
         * */
        TextView tvDepartment;
        /**价格**/
        TextView tv_price;
        /**挂号数量提示**/
        TextView num_txt;
        /**
         * 预留自定义标签
         * */
        TextView tvRemark;
        TextView tvLine;
        /**
         * 用户认证
         * */
        ImageView authentication;
        TextView tvRemarkTitle;
        LinearLayout layout_item2;
        ImageView ivRegnum;
        LinearLayout layout_item4;

        /**
         * Views are looked up once per holder, and the whole card is the click target.
         */
        private RegTargetsHolder(View itemView) {
            super(itemView);
            ivDoctor = (ImageView) itemView.findViewById(R.id.iv_doctor_img);
            tvDoctorName = (TextView) itemView.findViewById(R.id.tv_doctor_name);
            tvDoctorPosition =(TextView)itemView.findViewById(R.id.tv_doctor_position);
            ivConsult =(ImageView)itemView.findViewById(R.id.iv_consult);
            tvEvaluate =(AppCompatRatingBar) itemView.findViewById(R.id.rb_evaluate);
            tvTreatNum =(TextView)itemView.findViewById(R.id.tv_treat_num);
            tvHospName =(TextView) itemView.findViewById(R.id.tv_hosp_name);
            tvDepartment =(TextView) itemView.findViewById(R.id.tv_department);
            tvRemark =(TextView) itemView.findViewById(R.id.tv_remark);
            tv_price =(TextView) itemView.findViewById(R.id.tv_price);
            num_txt =(TextView) itemView.findViewById(R.id.num_txt);
            tvLine =(TextView) itemView.findViewById(R.id.tv_line);
            tvRemarkTitle =(TextView) itemView.findViewById(R.id.tv_remark_title);
            layout_item2 = (LinearLayout) itemView.findViewById(R.id.layout_item2);
            authentication =(ImageView) itemView.findViewById(R.id.iv_authentication);
            ivRegnum =(ImageView) itemView.findViewById(R.id.iv_regnum);
            layout_item4 = (LinearLayout) itemView.findViewById(R.id.layout_item4);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until a listener is set.
            if (listener!=null){
                listener.onItemClicked(NXDoctorScheduleAdapter.this, getAdapterPosition());
            }
        }
    }

    /**
     * 清空数据
     */
    public void clearList(){
        // Clears the shared list in place without notifying the view, so redrawing is left to the
        // caller, e.g. through a following attachData.
        if (regTargetDtoList!=null){
            regTargetDtoList.clear();
        }
    }

    /**
     * Holds one listener: a new call replaces the old one, and null turns taps off.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener){
        this.listener =listener;
    }
}

/*
 * Turns a list of MedInfoDto appointment records into rows of a RecyclerView. onCreateViewHolder
 * inflates one row layout, and AppointmentViewHolder fills its child views through xUtils
 * ViewUtils and passes taps and long presses to the listeners set through the two setters.
 * onBindViewHolder picks one of three fillings by orderType: 60, 80, or any other value. Each
 * filling sets the department, date, time, price and a colored status text; the avatar and the
 * corner icon are shared by all three. The adapter keeps the caller's list object itself, so
 * clearList and attachData change that same list in place. Only attachData calls
 * notifyDataSetChanged.
 */
package com.neusoft.dxhospital.patient.main.user.myappointment;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.telralor.api1.tf.resp.MedInfoDto;
import com.telralor.logic.utils.LogUtils;

import java.util.List;

/**
 * description: 我的预约列表适配器
 */

public class NXMyAppointmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MedInfoDto> list;
    /**
     * Built once in the constructor from the given context and reused by loadImage for every row's
     * avatar.
     */
    private BitmapUtils bitmapUtils;
    private static final String TAG = "NXMyAppointmentAdapter";//日志
    /**
     * Static, so every adapter instance writes through the same logger under TAG.
     */
    private static LogUtils logUtils = LogUtils.getLog();
    /**
     * Set through setOnRecyclerViewItemClickListener; while null, onClick does nothing.
     */
    OnRecyclerViewItemClickListener listener;//item点击事件
    /**
     * Set through setOnRecyclerViewItemLongClickListener; while null, a long press is still
     * consumed but reported to no one.
     */
    OnRecyclerViewItemLongClickListener longClickListener;

    /**
     * Stores the list reference as given, not a copy. A null list gives zero rows and makes
     * clearList a no-op, but attachData needs a non-null list because it calls addAll on it.
     */
    public NXMyAppointmentAdapter(Context context, List<MedInfoDto> list) {
        this.list = list;
        this.context = context;
        bitmapUtils = new BitmapUtils(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets the parent supply layout params while RecyclerView adds
        // the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_appointment_item, parent, false);
        // Every holder this adapter creates is an AppointmentViewHolder, which makes the cast in
        // onBindViewHolder hold.
        return new AppointmentViewHolder(v);
    }

    /**
     * Empties the shared list but does not notify the RecyclerView. A caller must follow it with
     * attachData or its own notify call before the next layout, or the view will ask for positions
     * that no longer exist.
     */
    public void clearList() {
        if (list != null) {
            list.clear();
        }
    }

    /**
     * Appends the records after any existing ones, prints whether addAll changed the list to
     * standard output, then redraws all rows. The record argument must not be null.
     */
    public void attachData(List<MedInfoDto> record) {
        System.out.println(list.addAll(record));
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppointmentViewHolder viewHolder = (AppointmentViewHolder) holder;
        // The position comes from RecyclerView and must be below getItemCount, which reads the
        // size of this same list.
        MedInfoDto dto = list.get(position);
        viewHolder.tvState.setVisibility(View.GONE);
        logUtils.d(TAG, dto.getPatient() + " : getPatient");
        // setText turns a null or empty patient name into an empty string, so a recycled row never
        // keeps the previous patient's name.
        setText(viewHolder.tvName, dto.getPatient());
        // A non-empty URL starts an asynchronous load. Without one, gender 0 gives the female
        // default picture and any other value gives the male one. Both paths set the background
        // rather than the image source.
        if (!TextUtils.isEmpty(dto.getPatientHead())) {
            loadImage(dto.getPatientHead(), viewHolder.ivHead, dto.getGender());
            logUtils.d(TAG, dto.getPatientHead() + " : getPatientHead: " + dto.getGender());
        } else {
            if (dto.getGender() == 0) {
                viewHolder.ivHead.setBackgroundResource(R.drawable.pic_female_me);
            } else {
                viewHolder.ivHead.setBackgroundResource(R.drawable.pic_male_me);
            }
        }
        // Resets the status view on every bind so a recycled holder starts with empty, visible
        // text. In the ordinary branch insertIntoView may hide it again at the end.
        viewHolder.tvState.setEnabled(false);
        viewHolder.tvState.setText("");
        viewHolder.tvState.setVisibility(View.VISIBLE);
        // The icon is chosen by priority. regType 2 wins even when orderType is 60 or 80, then
        // orderType 60, then 80, and every other record gets the default icon.
        if (dto.getRegType() == 2) {
            viewHolder.img_cloud.setImageResource(R.drawable.yun);
        } else if (dto.getOrderType() == 60) {
            viewHolder.img_cloud.setImageResource(R.drawable.ti);
        } else if(dto.getOrderType() == 80){
            viewHolder.img_cloud.setImageResource(R.drawable.icon_jcyy_record);
        } else {
            viewHolder.img_cloud.setImageResource(R.drawable.gua);
        }

        // Default status color before the branches. Several paths below override it, and paths
        // that set no color keep this one.
        viewHolder.tvState.setTextColor(context.getResources().getColor(R.color.primary_color));
        // orderType 60 rows. These read getPhysicalDto() without a null check, so such records
        // must carry one.
        if (dto.getOrderType() == 60) {
            //体检
            viewHolder.llDate.setVisibility(View.VISIBLE);
            viewHolder.tvTime.setVisibility(View.VISIBLE);
            viewHolder.llPrice.setVisibility(View.VISIBLE);
            viewHolder.tvOutPatient.setVisibility(View.VISIBLE);
            viewHolder.tvDotPrice.setVisibility(View.VISIBLE);
            viewHolder.tvPrice.setVisibility(View.VISIBLE);
            // The fee is split at its first "." so the whole part and the decimals can use
            // different text sizes, e.g. "12.50" shows "¥12." in tvPrice and "50" in tvDotPrice.
            // A fee without a dot shows its whole part and empty decimals.
            if (!TextUtils.isEmpty(dto.getFee())) {
                // A non-empty fee shows the price row. An empty fee removes the whole price row
                // with GONE, so it takes no space.
                viewHolder.llPrice.setVisibility(View.VISIBLE);
                String fee = dto.getFee();
                if (fee.indexOf(".") < 0) fee = fee + ".";
                int index = fee.indexOf(".");
                setText(viewHolder.tvPrice, "¥" + fee.substring(0, index) + ".");
                setText(viewHolder.tvDotPrice, fee.substring(index + 1, fee.length()));
            } else {
                viewHolder.llPrice.setVisibility(View.GONE);
            }
            // A physical item name moves the text into the department row and hides tvOutPatient.
            // Without a name, neither llDept nor tv_dept is touched here.
            if (!TextUtils.isEmpty(dto.getPhysicalDto().getPhysicalName())) {
                viewHolder.llDept.setVisibility(View.VISIBLE);
                viewHolder.tvOutPatient.setVisibility(View.GONE);
                setText(viewHolder.tv_dept, dto.getPhysicalDto().getPhysicalName());
            }
            // A physical time is shown in tvDate and tvTime is hidden, so the date line carries a
            // single value.
            if (!TextUtils.isEmpty(dto.getPhysicalDto().getPhysicalTime())) {
                viewHolder.llDate.setVisibility(View.VISIBLE);
                viewHolder.tvTime.setVisibility(View.GONE);
                setText(viewHolder.tvDate, dto.getPhysicalDto().getPhysicalTime());
            }
            // Status color mapping: unpaid uses the warning color; payment in progress, paid and
            // refund in progress use the primary color; any other non-empty status is gray.
            if (!TextUtils.isEmpty(dto.getStatus())) {
                if ("未支付".equals(dto.getStatus())) {
                    viewHolder.tvState.setTextColor(context.getResources().getColor(R.color.text_warning_color));
                } else if ("支付处理中".equals(dto.getStatus()) || "已支付".equals(dto.getStatus()) || "退费处理中".equals(dto.getStatus())) {
                    viewHolder.tvState.setTextColor(context.getResources().getColor(R.color.primary_color));
                } else {
                    viewHolder.tvState.setTextColor(context.getResources().getColor(R.color.text_gray_color));
                }
                viewHolder.tvState.setText(dto.getStatus());
            } else {
                viewHolder.tvState.setText("");
            }

        } else if (dto.getOrderType() == 80){
            viewHolder.tvOutPatient.setVisibility(View.GONE);
            viewHolder.llDate.setVisibility(View.VISIBLE);
            viewHolder.tvTime.setVisibility(View.VISIBLE);
            viewHolder.llPrice.setVisibility(View.VISIBLE);
            viewHolder.tvPrice.setVisibility(View.VISIBLE);
            viewHolder.tvDotPrice.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(dto.getTcAppointDto().getItemName())) {
                setText(viewHolder.tv_dept, dto.getTcAppointDto().getItemName());
            } else {
                setText(viewHolder.tv_dept, "");
            }
            // Two status numbers are used: stateId from the record itself only selects the
            // shortcut below, while state from the TC appointment object drives the switch.
            int state = dto.getTcAppointDto().getStatusId();
            int stateId = dto.getStatusId();
            String recipeDateStr = "";
            // A record with statusId 2 and no applyId skips the switch. It shows the on-site
            // queuing text, a paid status in the primary color and empty price texts.
            if(stateId == 2 && TextUtils.isEmpty(dto.getTcAppointDto().getApplyId())){//有预约未开立
                if (TextUtils.isEmpty(dto.getTcAppointDto().getApplyId())){//未开立
                    viewHolder.tvDate.setText("预约时间:");
                    viewHolder.tvTime.setText("到院后现场排号检查");
                    viewHolder.tvState.setText("已支付");
                    viewHolder.tvState.setTextColor(context.getResources().getColor(R.color.primary_color));
                    viewHolder.tvPrice.setText("");
                    viewHolder.tvDotPrice.setText("");
                }
            }else {
                String recipe;
                // A negative state falls through to the plain status text in the else branch.
                // Values above 4 match no case, so the row keeps the empty status from the reset
                // and any date and time left on a recycled holder.
                if (state >= 0) {
                    switch (state) {
                        case 0:
                            // Source 3 records show the appointment date plus the HIS appointment
                            // name when an equipment id exists, and the on-site queuing text
                            // otherwise. Other sources show the formatted prescription date.
                            if (dto.getSource() == 3) {
                                if(!TextUtils.isEmpty(dto.getEquipmentId())) {//有设备信息
                                    viewHolder.tvDate.setText("预约时间:");
                                    viewHolder.tvTime.setText(dto.getTcAppointDto().getAppointDate() + " " + dto.getTcAppointDto().getHisAppointmentName());
                                }else {//未排号
                                    viewHolder.tvDate.setText("预约时间:");
                                    viewHolder.tvTime.setText("到院后现场排号检查");
                                }
                            } else {
                                recipe = dto.getTcAppointDto().getRecipeDate();
                                // A 14-character yyyyMMddHHmmss value becomes yyyy-MM-dd HH:mm
                                // with the seconds dropped; for example "12345678901234" gives
                                // "1234-56-78 90:12". Any other length, or null, leaves
                                // recipeDateStr empty, so tvTime shows nothing.
                                if (recipe != null && recipe.length() == 14){
                                    recipeDateStr = recipe.substring(0, 4) + "-"
                                            + recipe.substring(4, 6)+ "-"
                                            + recipe.substring(6, 8)+" "
                                            + recipe.substring(8, 10)+":"
                                            + recipe.substring(10, 12);
                                }
                                viewHolder.tvDate.setText("开立时间:");
                                viewHolder.tvTime.setText(recipeDateStr);
                            }
                            viewHolder.tvState.setText("未支付");
                            viewHolder.tvState.setTextColor(context.getResources().getColor(R.color.text_warning_color));
                            // Unpaid rows hide both price views with INVISIBLE, keeping their
                            // layout space, instead of clearing their text.
                            viewHolder.tvPrice.setVisibility(View.INVISIBLE);
                            viewHolder.tvDotPrice.setVisibility(View.INVISIBLE);
                            break;
                        case 1:
                            // Same 14-character conversion as in case 0, so a paid row shows when
                            // the order was issued.
                            recipe = dto.getTcAppointDto().getRecipeDate();
                            if (recipe != null && recipe.length() == 14){
                                recipeDateStr = recipe.substring(0, 4) + "-"
                                        + recipe.substring(4, 6)+ "-"
                                        + recipe.substring(6, 8)+" "
                                        + recipe.substring(8, 10)+":"
                                        + recipe.substring(10, 12);
                            }
                            viewHolder.tvState.setText("已支付");
                            viewHolder.tvDate.setText("开立时间:");
                            viewHolder.tvTime.setText(recipeDateStr);
                            viewHolder.tvState.setTextColor(context.getResources().getColor(R.color.primary_color));
                            viewHolder.tvPrice.setText("");
                            viewHolder.tvDotPrice.setText("");
                            break;
                        // Here a missing applyId means the item is paid but not yet issued, shown
                        // with the on-site queuing text. With an applyId, the row shows the issue
                        // time and a warning-colored not-booked status.
                        case 2://未预约
                            recipe = dto.getTcAppointDto().getRecipeDate();
                            if (recipe != null && recipe.length() == 14){
                                recipeDateStr = recipe.substring(0, 4) + "-"
                                        + recipe.substring(4, 6)+ "-"
                                        + recipe.substring(6, 8)+" "
                                        + recipe.substring(8, 10)+":"
                                        + recipe.substring(10, 12);
                            }
                            if (TextUtils.isEmpty(dto.getTcAppointDto().getApplyId())){//未开立
                                viewHolder.tvDate.setText("预约时间:");
                                viewHolder.tvTime.setText("到院后现场排号检查");
                                viewHolder.tvState.setText("已支付");
                                viewHolder.tvState.setTextColor(context.getResources().getColor(R.color.primary_color));
                            }else {
                                viewHolder.tvDate.setText("开立时间:");
                                viewHolder.tvTime.setText(recipeDateStr);
                                viewHolder.tvState.setText("未预约");
                                viewHolder.tvState.setTextColor(context.getResources().getColor(R.color.text_warning_color));
                            }
                            viewHolder.tvPrice.setText("");
                            viewHolder.tvDotPrice.setText("");
                            break;
                        case 3:
                            // The status text includes the remaining count, e.g. a count of 3
                            // shows "已预约(3)".
                            viewHolder.tvState.setText("已预约(" + dto.getTcAppointDto().getSurplusCount() + ")");
                            if (dto.getSource() == 3) {
                                if(!TextUtils.isEmpty(dto.getEquipmentId())) {//有设备信息
                                    viewHolder.tvTime.setText(dto.getTcAppointDto().getAppointDate() + " " + dto.getTcAppointDto().getHisAppointmentName());
                                }else {//未排号
                                    viewHolder.tvTime.setText("到院后现场排号检查");
                                }
                            } else {
                                // For sources other than 3, tvTime is only set when a HIS
                                // appointment name exists; otherwise it keeps whatever text the
                                // holder already had.
                                if(!TextUtils.isEmpty(dto.getTcAppointDto().getHisAppointmentName())) {
                                    viewHolder.tvTime.setText(dto.getTcAppointDto().getAppointDate() + " " + dto.getTcAppointDto().getHisAppointmentName());
                                }
                            }
                            viewHolder.tvDate.setText("预约时间:");
                            viewHolder.tvState.setTextColor(context.getResources().getColor(R.color.primary_color));
                            // For booked rows tvPrice is reused to show the queue seat number, and
                            // the decimal view is emptied.
                            viewHolder.tvPrice.setText("预约号位：" + dto.getTcAppointDto().getAppointSeq());
                            viewHolder.tvDotPrice.setText("");
                            break;
                        case 4:
                            // Cancelled rows choose date text the same way as case 0 but color the
                            // status gray.
                            viewHolder.tvState.setText("已取消");
                            if (dto.getSource() == 3) {
                                if(!TextUtils.isEmpty(dto.getEquipmentId())) {//有设备信息
                                    viewHolder.tvDate.setText("预约时间:");
                                    viewHolder.tvTime.setText(dto.getTcAppointDto().getAppointDate() + " " + dto.getTcAppointDto().getHisAppointmentName());
                                }else {//未排号
                                    viewHolder.tvDate.setText("预约时间:");
                                    viewHolder.tvTime.setText("到院后现场排号检查");
                                }
                            } else {
                                recipe = dto.getTcAppointDto().getRecipeDate();
                                if (recipe != null && recipe.length() == 14){
                                    recipeDateStr = recipe.substring(0, 4) + "-"
                                            + recipe.substring(4, 6)+ "-"
                                            + recipe.substring(6, 8)+" "
                                            + recipe.substring(8, 10)+":"
                                            + recipe.substring(10, 12);
                                }
                                viewHolder.tvDate.setText("开立时间:");
                                viewHolder.tvTime.setText(recipeDateStr);
                            }
                            viewHolder.tvState.setTextColor(context.getResources().getColor(R.color.text_gray_color));
                            viewHolder.tvPrice.setText("");
                            viewHolder.tvDotPrice.setText("");
                            break;
                    }
                } else {
                    // With a negative state, the record's own status string is shown.
                    // Payment-in-progress and refund-in-progress set the primary color; every
                    // other status keeps the primary color set before the branches.
                    if (!TextUtils.isEmpty(dto.getStatus())) {
                        if("支付处理中".equals(dto.getStatus()) || "退费处理中".equals(dto.getStatus())){
                            viewHolder.tvState.setTextColor(context.getResources().getColor(R.color.primary_color));
                        }

                        viewHolder.tvState.setText(dto.getStatus());
                    } else {
                        viewHolder.tvState.setText("");
                    }
                }
            }
        } else {
            //门诊， 病房,
            viewHolder.llDate.setVisibility(View.VISIBLE);
            viewHolder.tvTime.setVisibility(View.VISIBLE);
            viewHolder.llPrice.setVisibility(View.VISIBLE);
            viewHolder.tvOutPatient.setVisibility(View.VISIBLE);
            viewHolder.tvDotPrice.setVisibility(View.VISIBLE);
            viewHolder.tvPrice.setVisibility(View.VISIBLE);
            // Same first-dot split of the fee as in the orderType 60 branch.
            if (!TextUtils.isEmpty(dto.getFee())) {
                viewHolder.llPrice.setVisibility(View.VISIBLE);
                String fee = dto.getFee();
                if (fee.indexOf(".") < 0) fee = fee + ".";
                int index = fee.indexOf(".");
                setText(viewHolder.tvPrice, "¥" + fee.substring(0, index) + ".");
                setText(viewHolder.tvDotPrice, fee.substring(index + 1, fee.length()));
            } else {
                viewHolder.llPrice.setVisibility(View.GONE);
            }

            // Without a doctor, tvOutPatient shows the department-appointment label, and both it
            // and the department row are visible only when a department exists. With a doctor,
            // both are shown and tvOutPatient carries the doctor's name.
            if (TextUtils.isEmpty(dto.getDr())) {
                if (!TextUtils.isEmpty(dto.getDept())){
                    logUtils.d(TAG, dto.getDr() + " : getDr");
                    viewHolder.llDept.setVisibility(View.VISIBLE);
                    viewHolder.tvOutPatient.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.tvOutPatient.setVisibility(View.GONE);
                    viewHolder.llDept.setVisibility(View.GONE);
                }
                setText(viewHolder.tvOutPatient, context.getString(R.string.dept_appointment));
                setText(viewHolder.tv_dept, dto.getDept());
            } else {
                viewHolder.tvOutPatient.setVisibility(View.VISIBLE);
                viewHolder.llDept.setVisibility(View.VISIBLE);
                setText(viewHolder.tv_dept, dto.getDept());
                setText(viewHolder.tvOutPatient, dto.getDr());
            }
            if (!TextUtils.isEmpty(dto.getMedDate())) {
                viewHolder.llDate.setVisibility(View.VISIBLE);
                String medDate = dto.getMedDate();
                // A non-empty medDate must have at least 8 characters, read as yyyyMMdd. For
                // example "12345678" becomes "1234-56-78", and anything after the eighth character
                // is ignored.
                String date = (medDate.substring(0, 4) + "-" + medDate.substring(4, 6) + "-" + medDate.substring(6, 8));
                setText(viewHolder.tvDate, date);
            } else {
                viewHolder.llDate.setVisibility(View.GONE);
            }
            // The point name fills the time line and is hidden when empty, so the date line can
            // stand alone.
            if (!TextUtils.isEmpty(dto.getPointName())) {
                viewHolder.tvTime.setVisibility(View.VISIBLE);
                setText(viewHolder.tvTime, dto.getPointName());
            } else {
                viewHolder.tvTime.setVisibility(View.GONE);
            }
            // Cloud registration. For statusId 2 or 102 to 105, cloudStatus 0 to 5 maps to the
            // cloud status strings, and only 4 switches to gray. Other cloudStatus values leave
            // the status empty.
            if (dto.getRegType() == 2) {//云挂号
                if(dto.getStatusId() == 2 || dto.getStatusId() == 102 || dto.getStatusId() == 103 || dto.getStatusId() == 104 || dto.getStatusId() == 105) {

                    if (!TextUtils.isEmpty("" + dto.getCloudStatus())) {
                        int status = dto.getCloudStatus();
                        switch (status) {
                            case 0:
                                viewHolder.tvState.setText(R.string.cloud_reg_status1);
                                break;
                            case 1:
                                viewHolder.tvState.setText(R.string.cloud_reg_status2);
                                break;
                            case 2:
                                viewHolder.tvState.setText(R.string.cloud_reg_status3);
                                break;
                            case 3:
                                viewHolder.tvState.setText(R.string.cloud_reg_status4);
                                break;
                            case 4:
                                viewHolder.tvState.setText(R.string.cloud_reg_status5);
                                viewHolder.tvState.setTextColor(context.getResources().getColor(R.color.text_gray_color));
                                break;
                            case 5:
                                viewHolder.tvState.setText(R.string.cloud_reg_status6);
                                break;
                        }
                    }
                } else {
                    // Cloud records with any other statusId fall back to the plain status string
                    // with the same color mapping used above.
                    if (!TextUtils.isEmpty(dto.getStatus())) {
                        if("未支付".equals(dto.getStatus())){
                            viewHolder.tvState.setTextColor(context.getResources().getColor(R.color.text_warning_color));
                        }else if("支付处理中".equals(dto.getStatus()) || "已支付".equals(dto.getStatus()) || "退费处理中".equals(dto.getStatus())){
                            viewHolder.tvState.setTextColor(context.getResources().getColor(R.color.primary_color));
                        }else {
                            viewHolder.tvState.setTextColor(context.getResources().getColor(R.color.text_gray_color));
                        }
                        viewHolder.tvState.setText(dto.getStatus());
                    } else {
                        viewHolder.tvState.setText("");
                    }
                }
            } else {
                // Ordinary registration with statusId 2 or 102 maps regStatus "1" to "4" to string
                // resources in the primary color. Any other regStatus value leaves the status
                // empty, which insertIntoView may then hide.
                if (!TextUtils.isEmpty(dto.getRegStatus()) && (dto.getStatusId() == 2 || dto.getStatusId() == 102)) {
                    switch (dto.getRegStatus().toString()) {
                        case "1":
                            viewHolder.tvState.setText(R.string.reg_status1);
                            break;
                        case "2":
                            viewHolder.tvState.setText(R.string.reg_status2);
                            break;
                        case "3":
                            viewHolder.tvState.setText(R.string.reg_status3);
                            break;
                        case "4":
                            viewHolder.tvState.setText(R.string.reg_status4);
                            break;
                    }
                } else {
                    if (!TextUtils.isEmpty(dto.getStatus())) {
                        if("未支付".equals(dto.getStatus())){
                            viewHolder.tvState.setTextColor(context.getResources().getColor(R.color.text_warning_color));
                        }else if("支付处理中".equals(dto.getStatus()) || "已支付".equals(dto.getStatus()) || "退费处理中".equals(dto.getStatus())){
                            viewHolder.tvState.setTextColor(context.getResources().getColor(R.color.primary_color));
                        }else {
                            viewHolder.tvState.setTextColor(context.getResources().getColor(R.color.text_gray_color));
                        }
                        viewHolder.tvState.setText(dto.getStatus());
                    } else {
                        viewHolder.tvState.setText("");
                    }
                }
            }
            // Runs only for this branch, so orderType 60 and 80 rows keep the status view visible
            // even when its text is empty.
            insertIntoView(viewHolder.tvState, dto);
        }
    }

    /**
     * Loads asynchronously; the callbacks run after onBindViewHolder has returned. On success the
     * bitmap is cropped round by NXBitmapUtils.toRoundBitmap and set as the background. On failure
     * the gender fallback matches the one used for an empty URL.
     */
    public void loadImage(String url, ImageView img_header, int gender) {

        bitmapUtils.display(img_header, url, new BitmapLoadCallBack<ImageView>() {
            @Override
            public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                BitmapDrawable drawable = new BitmapDrawable(NXBitmapUtils.toRoundBitmap(bitmap));
                imageView.setBackgroundDrawable(drawable);
            }

            @Override
            public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {
                if (gender == 0) {
                    imageView.setBackgroundResource(R.drawable.pic_female_me);
                } else {
                    imageView.setBackgroundResource(R.drawable.pic_male_me);
                }
            }
        });
    }

    /**
     * Both null and empty input become an empty string, so every call overwrites text a recycled
     * holder may still show.
     */
    private void setText(TextView tv, String s) {
        if (!TextUtils.isEmpty(s)) {
            tv.setText(s);
        } else {
            tv.setText("");
        }
    }

    public class AppointmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @ViewInject(R.id.iv_head)
        public ImageView ivHead;//头像
        @ViewInject(R.id.img_cloud)
        public ImageView img_cloud;
        @ViewInject(R.id.rl_head_name)
        public RelativeLayout rlHeadName;//头像跟名字区域
        @ViewInject(R.id.tv_out_patient)
        public TextView tvOutPatient;//门诊/病房
        @ViewInject(R.id.tv_date)
        public TextView tvDate;//日期
        /**
         * Private, yet the adapter reads it freely because the holder is an inner class of the
         * adapter.
         */
        @ViewInject(R.id.tv_time)
        private TextView tvTime;//时间
        @ViewInject(R.id.tv_price)
        public TextView tvPrice;//价格
        @ViewInject(R.id.tv_dot_price)
        public TextView tvDotPrice;//小数点后价格
        @ViewInject(R.id.tv_state)
        public TextView tvState;//状态
        @ViewInject(R.id.tv_dept)
        public TextView tv_dept;//科室
        @ViewInject(R.id.tv_name)
        public TextView tvName;//姓名
        @ViewInject(R.id.ll_price)
        public LinearLayout llPrice;//价格
        @ViewInject(R.id.ll_date)
        public LinearLayout llDate;//日期
        @ViewInject(R.id.ll_dept)
        public LinearLayout llDept;//科室部门


        public AppointmentViewHolder(View itemView) {
            super(itemView);
            ViewUtils.inject(this, itemView);
            // Storing the holder as the view's tag lets code that only has the row view get back
            // its holder.
            itemView.setTag(this);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the layout is
                // updating; such a tap is ignored.
                listener.onItemClicked(NXMyAppointmentAdapter.this, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The position is passed without a NO_POSITION check, so the listener must cope with
            // -1. Returning true consumes the press, so a normal click does not follow it.
            if (longClickListener != null) {
                longClickListener.onItemLongClicked(NXMyAppointmentAdapter.this, getAdapterPosition());
            }
            return true;
        }
    }

    /**
     * Decides whether an ordinary row keeps its status view. With a doctor, it stays for statusId
     * 102 to 105 or for non-empty text, and is hidden otherwise. Without a doctor, it is hidden
     * only when the text is empty. For example, a doctor row with statusId 2 and empty text is
     * hidden, but one with statusId 103 and empty text stays visible and blank.
     */
    private void insertIntoView(TextView state, MedInfoDto dto) {
        if (!TextUtils.isEmpty(dto.getDr())) {
            int statusId = dto.getStatusId();
            if (105 == statusId ||
                    104 == statusId ||
                    103 == statusId ||
                    102 == statusId ||
                    !TextUtils.isEmpty(state.getText()) == true) {

            } else {//不显示
                //隐藏。
                state.setVisibility(View.GONE);
            }
        } else {
            if (TextUtils.isEmpty(state.getText())) {
                state.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces any earlier click listener; passing null turns clicks off.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces any earlier long-click listener; passing null leaves long presses consumed but
     * unreported.
     */
    public void setOnRecyclerViewItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing instead of failing.
        return list == null ? 0 : list.size();
    }


    /**
     * Receives the adapter and the adapter position of the tapped row, so one listener can serve
     * several adapters.
     */
    public interface OnRecyclerViewItemClickListener {

        void onItemClicked(NXMyAppointmentAdapter adapter, int pos);
    }

    public interface OnRecyclerViewItemLongClickListener {

        /**
         * The position may be RecyclerView.NO_POSITION, since onLongClick does not filter it.
         */
        void onItemLongClicked(NXMyAppointmentAdapter adapter, int pos);
    }
}

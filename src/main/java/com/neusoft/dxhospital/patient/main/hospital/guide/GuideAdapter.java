/*
 * Shows a hospital guide screen as a list of cards, one per GuideModel, whose type value 1 to 6
 * picks the layout and view holder: patient info, queue, payment, drug pickup, examination and
 * reports. Each bind clears the card's inner container and inflates one child row per entry of the
 * matching list in the HospitalGuideResp. Rows are rebuilt rather than reused, so a recycled
 * holder never keeps rows from an earlier item. Five light flags pick a blue or gray border and
 * arrow per card. The showStatus list keeps per-entry expand state for drug pickup rows. Clicks go
 * to an optional listener.
 */
package com.neusoft.dxhospital.patient.main.hospital.guide;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.guide.holder.CheckItemViewHolder;
import com.neusoft.dxhospital.patient.main.hospital.guide.holder.CheckViewHolder;
import com.neusoft.dxhospital.patient.main.hospital.guide.holder.MedicalViewHolder;
import com.neusoft.dxhospital.patient.main.hospital.guide.holder.PayItemViewHolder;
import com.neusoft.dxhospital.patient.main.hospital.guide.holder.PayViewHolder;
import com.neusoft.dxhospital.patient.main.hospital.guide.holder.QueueItemViewHolder;
import com.neusoft.dxhospital.patient.main.hospital.guide.holder.QueueViewHolder;
import com.neusoft.dxhospital.patient.main.hospital.guide.holder.ReportItemViewHolder;
import com.neusoft.dxhospital.patient.main.hospital.guide.holder.ReportViewHolder;
import com.neusoft.dxhospital.patient.main.hospital.guide.holder.TakeItemItemViewHolder;
import com.neusoft.dxhospital.patient.main.hospital.guide.holder.TakeItemViewHolder;
import com.neusoft.dxhospital.patient.main.hospital.guide.holder.TakeViewHolder;
import com.neusoft.dxhospital.patient.utils.NXPatientHedaImageUtils;
import com.telralor.api1.tf.resp.MedicalDto;
import com.telralor.api1.tf.resp.QueueDto;
import com.telralor.api1.tf.resp.RecipeDto;
import com.telralor.api1.tf.resp.RecipeItemDto;
import com.telralor.api1.tf.resp.ReportDto;

import java.util.List;

/**
 * The adapter does not refresh itself when showStatus, the light flags or the listener change
 * through their setters. Those values are read during the next bind, so the caller must notify the
 * adapter for them to take effect.
 */
public class GuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<GuideModel> data;
    private Context context;
    /**
     * Holds one flag per entry of the drug pickup list, indexed by that entry's position in
     * data.medical. True means all of that entry's drugs are listed. The list must have at least
     * as many elements as the medical list before a type 4 card binds. The arrow click writes into
     * this same list object, so the caller's list changes too.
     */
    private List<Boolean> showStatus;

    public void setShowStatus(List<Boolean> showStatus) {
        this.showStatus = showStatus;
    }

    public GuideAdapter(Context context, List<GuideModel> data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the type stored in the model unchanged. onCreateViewHolder and onBindViewHolder
        // both switch on it, so a model's type must be one of 1 to 6.
        int dataType = data.get(position).type;
        return dataType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null, and is returned as null, for any view type outside 1 to 6.
        RecyclerView.ViewHolder viewHolder = null;
        View view;

        // Each type inflates its own card layout against the parent without attaching it, which
        // RecyclerView requires, and wraps it in the matching holder class. That holder class is
        // the one onBindViewHolder casts to for the same type.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).
                        inflate(R.layout.item_mg_info, parent, false);
                viewHolder = new MedicalViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(context).
                        inflate(R.layout.item_mg_queue, parent, false);
                viewHolder = new QueueViewHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(context).
                        inflate(R.layout.item_mg_pay, parent, false);
                viewHolder = new PayViewHolder(view);
                break;
            case 4:
                view = LayoutInflater.from(context).
                        inflate(R.layout.item_mg_take, parent, false);
                viewHolder = new TakeViewHolder(view);
                break;
            case 5:
                view = LayoutInflater.from(context).
                        inflate(R.layout.item_mg_check, parent, false);
                viewHolder = new CheckViewHolder(view);
                break;
            case 6:
                view = LayoutInflater.from(context).
                        inflate(R.layout.item_mg_report, parent, false);
                viewHolder = new ReportViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Captured as final so the click listeners created below can read it after this method
        // returns.
        final GuideModel mdata = data.get(position);
        switch (getItemViewType(position)) {
            case 1:
                ((MedicalViewHolder) holder).userHead.setImageResource(NXPatientHedaImageUtils.patientHeadImageResId(mdata.data.gender, 0));
                ((MedicalViewHolder) holder).userName.setText(mdata.data.patientName);
                ((MedicalViewHolder) holder).num.setText(mdata.data.cardNo);
                ((MedicalViewHolder) holder).hospital.setText(mdata.data.hospName);
                // Hides the hospital line when the name is null or empty, so a blank row does not
                // take space. The text is still set first, so a recycled holder gets the new value
                // either way.
                if (TextUtils.isEmpty(mdata.data.hospName)) {
                    ((MedicalViewHolder) holder).hospital.setVisibility(View.GONE);
                } else {
                    ((MedicalViewHolder) holder).hospital.setVisibility(View.VISIBLE);
                }

                // Only the first medical info entry fills the department, time and doctor fields.
                // With an empty list these views keep whatever text they had before.
                if (mdata.data.medInfos.size() > 0 && mdata.data.medInfos.get(0) != null) {
                    ((MedicalViewHolder) holder).dept.setText(mdata.data.medInfos.get(0).dept);
                    // medDate is read as a compact digit string: 4 year digits, 2 month, 2 day, 2
                    // hour and 2 minute. A value in the form YYYYMMDDhhmm becomes "YYYY-MM-DD
                    // hh:mm". A null, empty or short value clears the time.
                    if (!TextUtils.isEmpty(mdata.data.medInfos.get(0).medDate) && mdata.data.medInfos.get(0).medDate.length() > 10) {
                        String tmp = mdata.data.medInfos.get(0).medDate;
                        ((MedicalViewHolder) holder).time.setText(tmp.substring(0, 4) + "-" + tmp.substring(4, 6) + "-" + tmp.substring(6, 8) + " " + tmp.substring(8, 10) + ":" + tmp.substring(10, 12));
                    } else {
                        ((MedicalViewHolder) holder).time.setText("");
                    }
                    ((MedicalViewHolder) holder).dr.setText(mdata.data.medInfos.get(0).dr);
                }

                // Listeners are attached only if one was set before this bind. They pass the
                // adapter position captured now, not the holder's current position.
                if (listener != null) {
                    ((MedicalViewHolder) holder).barcode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onClickBarcode(mdata.data.cardNo, position);
                        }
                    });
                    ((MedicalViewHolder) holder).clickView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onClickAppiontment(position);
                        }
                    });
                }
                break;
            case 2:
                ((QueueViewHolder) holder).mainLay.removeAllViews();

                // Inflates one queue row per QueueDto into the cleared container, with the
                // container as layout parent but not attached, and then adds it by hand.
                for (int i = 0; i < mdata.data.queues.size(); i++) {
                    View queueItemView = LayoutInflater.from(context).
                            inflate(R.layout.item_mg_queue_item, ((QueueViewHolder) holder).mainLay, false);
                    QueueItemViewHolder mQueueItemViewHolder = new QueueItemViewHolder(queueItemView);
                    QueueDto mQueueDto = mdata.data.queues.get(i);

                    mQueueItemViewHolder.deptName.setText(mQueueDto.deptName + " " + mQueueDto.doctName);
                    mQueueItemViewHolder.num.setText(mQueueDto.queueNo);
                    // A manCount of "0" means nobody is ahead, so the room prompt ("please go to
                    // [room] for your visit") replaces the people-ahead block. INVISIBLE, rather
                    // than GONE, keeps both blocks' space so rows keep the same height.
                    if ("0".equals(mQueueDto.manCount)) {
                        mQueueItemViewHolder.room.setText("请到[" + mQueueDto.roomName + "]就诊");
                        mQueueItemViewHolder.room.setVisibility(View.VISIBLE);
                        mQueueItemViewHolder.preLay.setVisibility(View.INVISIBLE);
                    } else {
                        mQueueItemViewHolder.preNum.setText(mQueueDto.manCount);
                        mQueueItemViewHolder.room.setVisibility(View.INVISIBLE);
                        mQueueItemViewHolder.preLay.setVisibility(View.VISIBLE);
                    }
                    mQueueItemViewHolder.position.setText(mQueueDto.position);

                    ((QueueViewHolder) holder).mainLay.addView(queueItemView);
                }

                // The queue flag styles the row container and the header arrow. Here mainLay gets
                // the border; the pay card uses superMainLay instead.
                if (queueLight) {
                    ((QueueViewHolder) holder).mainLay.setBackgroundResource(R.drawable.rect_blue_stroke);
                    ((QueueViewHolder) holder).icon.setBackgroundResource(R.drawable.app_mg_blue_arrow);
                } else {
                    ((QueueViewHolder) holder).mainLay.setBackgroundResource(R.drawable.rect_gray_stroke);
                    ((QueueViewHolder) holder).icon.setBackgroundResource(R.drawable.app_mg_gray_arrow);
                }
                break;
            case 3:
                ((PayViewHolder) holder).mainLay.removeAllViews();
                ((PayViewHolder) holder).mainLay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onClickRecipes(position);
                    }
                });
                for (int i = 0; i < mdata.data.recipes.size(); i++) {
                    View payItemView = LayoutInflater.from(context).
                            inflate(R.layout.item_mg_pay_item, ((PayViewHolder) holder).mainLay, false);
                    PayItemViewHolder mPayItemViewHolder = new PayItemViewHolder(payItemView);
                    RecipeDto mRecipeDto = mdata.data.recipes.get(i);
                    mPayItemViewHolder.num.setText("处方号:" + mRecipeDto.recipeNo);

                    // The paid or unpaid label appears only where payStatus changes from the
                    // previous recipe. For statuses 0,0,1, rows 0 and 2 show a label and row 1's
                    // label is hidden.
                    if (i != 0 && mRecipeDto.payStatus.equals(mdata.data.recipes.get(i - 1).payStatus)) {
                        mPayItemViewHolder.status.setVisibility(View.INVISIBLE);
                    } else {
                        // A status of "0" shows "unpaid" in red; any other value shows "paid" in
                        // blue.
                        if ("0".equals(mRecipeDto.payStatus)) {
                            mPayItemViewHolder.status.setText("未支付");
                            mPayItemViewHolder.status.setTextColor(context.getResources().getColor(R.color.btn_red));
                        } else {
                            mPayItemViewHolder.status.setText("已支付");
                            mPayItemViewHolder.status.setTextColor(context.getResources().getColor(R.color.btn_blue));
                        }
                    }
                    // A divider is shown under a row only when the next recipe's status differs.
                    // For statuses 0,0,1, only row 1 gets the line; the last row never does.
                    if (mdata.data.recipes.size() > i + 1 && !mRecipeDto.payStatus.equals(mdata.data.recipes.get(i + 1).payStatus)) {
                        mPayItemViewHolder.line.setVisibility(View.VISIBLE);
                    } else {
                        mPayItemViewHolder.line.setVisibility(View.GONE);
                    }
                    String tmp = "";
                    // Builds a list of "nameXcount" items, each followed by "、". The trailing
                    // separator is then cut off. Items A×2 and B×1 give "AX2、BX1"; no items give
                    // an empty string.
                    for (int j = 0; j < mRecipeDto.recipeItems.size(); j++) {
                        tmp += mRecipeDto.recipeItems.get(j).itemName + "X" + mRecipeDto.recipeItems.get(j).itemNum + "、";
                    }
                    if (tmp.length() > 0) {
                        tmp = tmp.substring(0, tmp.length() - 1);
                    }
                    mPayItemViewHolder.content.setText(tmp);
                    // Prefixed with "合计  ¥", a total label, followed by the recipe's sumFee as it
                    // comes.
                    mPayItemViewHolder.fee.setText("合计  ¥" + mRecipeDto.sumFee);

                    ((PayViewHolder) holder).mainLay.addView(payItemView);
                }

                // Unlike the other cards, the pay border goes on superMainLay, the outer layout
                // around the recipe rows.
                if (payLight) {
                    ((PayViewHolder) holder).superMainLay.setBackgroundResource(R.drawable.rect_blue_stroke);
                    ((PayViewHolder) holder).icon.setBackgroundResource(R.drawable.app_mg_blue_arrow);
                } else {
                    ((PayViewHolder) holder).superMainLay.setBackgroundResource(R.drawable.rect_gray_stroke);
                    ((PayViewHolder) holder).icon.setBackgroundResource(R.drawable.app_mg_gray_arrow);
                }
                break;
            case 4:
                // Number of drugs listed per pickup entry while it is collapsed.
                final int maxShowCount = 2;
                ((TakeViewHolder) holder).mainLay.removeAllViews();

                // Each pickup entry is inflated fresh, so its subMainLay starts empty and needs no
                // clearing.
                for (int i = 0; i < mdata.data.medical.size(); i++) {
                    View takeItemView = LayoutInflater.from(context).
                            inflate(R.layout.item_mg_take_item, ((TakeViewHolder) holder).mainLay, false);
                    TakeItemViewHolder mTakeItemViewHolder = new TakeItemViewHolder(takeItemView);
                    MedicalDto mRecipeDto = mdata.data.medical.get(i);

                    mTakeItemViewHolder.name.setText(mRecipeDto.execDeptName);
                    mTakeItemViewHolder.position.setText(mRecipeDto.execLocation);

                    // the expand arrow is only shown when there are more drugs than fit collapsed
                    if (mRecipeDto.drugs.size() <= maxShowCount) {
                        mTakeItemViewHolder.downArrow.setVisibility(View.GONE);
                        mTakeItemViewHolder.downArrow.setOnClickListener(null);
                    } else {
                        mTakeItemViewHolder.downArrow.setVisibility(View.VISIBLE);
                        final int finalI = i;
                        mTakeItemViewHolder.downArrow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Flips this entry's expand flag and rebinds the whole list. The
                                // type 4 card is then rebuilt with the new drug count and arrow
                                // image.
                                if (showStatus.get(finalI)) {
                                    showStatus.set(finalI, false);
                                } else {
                                    showStatus.set(finalI, true);
                                }
                                notifyDataSetChanged();
                            }
                        });
                    }
                    int showCount;
                    // Works out how many drugs to list. Expanded shows all of them. Collapsed
                    // shows at most maxShowCount: 5 drugs collapsed show 2, and 1 drug shows 1 in
                    // either state. The arrow image shows the state even when the arrow is hidden.
                    if (showStatus.get(i)) {
                        showCount = mRecipeDto.drugs.size();
                        mTakeItemViewHolder.downArrow.setBackgroundResource(R.drawable.app_arrow_up);
                    } else {
                        if (mRecipeDto.drugs.size() <= maxShowCount) {
                            showCount = mRecipeDto.drugs.size();
                        } else {
                            showCount = maxShowCount;
                        }
                        mTakeItemViewHolder.downArrow.setBackgroundResource(R.drawable.app_arrow_down);
                    }
                    // Each drug line comes from its own inflated sub-layout and reads
                    // "nameXcount".
                    for (int ii = 0; ii < showCount; ii++) {
                        View takeSubItemView = LayoutInflater.from(context).
                                inflate(R.layout.item_mg_take_item_item, mTakeItemViewHolder.subMainLay, false);
                        TakeItemItemViewHolder mTakeItemItemViewHolder = new TakeItemItemViewHolder(takeSubItemView);
                        mTakeItemItemViewHolder.medical.setText(mRecipeDto.drugs.get(ii).itemName + "X" + mRecipeDto.drugs.get(ii).itemNum);
                        mTakeItemViewHolder.subMainLay.addView(mTakeItemItemViewHolder.medical);
                    }

                    ((TakeViewHolder) holder).mainLay.addView(takeItemView);
                }
                // Same blue or gray styling rule as the queue card, driven by takeLight.
                if (takeLight) {
                    ((TakeViewHolder) holder).mainLay.setBackgroundResource(R.drawable.rect_blue_stroke);
                    ((TakeViewHolder) holder).icon.setBackgroundResource(R.drawable.app_mg_blue_arrow);
                } else {
                    ((TakeViewHolder) holder).mainLay.setBackgroundResource(R.drawable.rect_gray_stroke);
                    ((TakeViewHolder) holder).icon.setBackgroundResource(R.drawable.app_mg_gray_arrow);
                }
                break;
            case 5:
                ((CheckViewHolder) holder).mainLay.removeAllViews();

                // One row per examination item, showing the name, an image, the executing
                // department and the location.
                for (int i = 0; i < mdata.data.recipeItemsByExa.size(); i++) {
                    View checkItemView = LayoutInflater.from(context).
                            inflate(R.layout.item_mg_check_item, ((CheckViewHolder) holder).mainLay, false);
                    CheckItemViewHolder mCheckItemViewHolder = new CheckItemViewHolder(checkItemView);
                    RecipeItemDto mRecipeItemDto = mdata.data.recipeItemsByExa.get(i);

                    // the "&" between item name and department is replaced by an image
                    CenterImageSpan imgSpan = new CenterImageSpan(context, R.drawable.app_arrive, 1);
                    SpannableString spannableString = new SpannableString(mRecipeItemDto.itemName + "&" + mRecipeItemDto.execDeptName);
                    // The span covers exactly the one "&" character, which sits at index
                    // itemName.length(). For itemName "CT" the text is "CT&" followed by the
                    // department, and the span is [2, 3).
                    spannableString.setSpan(imgSpan, mRecipeItemDto.itemName.length(), mRecipeItemDto.itemName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCheckItemViewHolder.name.setText(spannableString);
                    mCheckItemViewHolder.position.setText(mRecipeItemDto.execLocation);

                    ((CheckViewHolder) holder).mainLay.addView(checkItemView);
                }
                // Same blue or gray styling rule, driven by checkLight.
                if (checkLight) {
                    ((CheckViewHolder) holder).mainLay.setBackgroundResource(R.drawable.rect_blue_stroke);
                    ((CheckViewHolder) holder).icon.setBackgroundResource(R.drawable.app_mg_blue_arrow);
                } else {
                    ((CheckViewHolder) holder).mainLay.setBackgroundResource(R.drawable.rect_gray_stroke);
                    ((CheckViewHolder) holder).icon.setBackgroundResource(R.drawable.app_mg_gray_arrow);
                }
                break;
            case 6:
                ((ReportViewHolder) holder).mainLay.removeAllViews();
                // One row per report, each with a status label and its own click handler.
                for (int i = 0; i < mdata.data.reports.size(); i++) {
                    View reportItemView = LayoutInflater.from(context).
                            inflate(R.layout.item_mg_report_item, ((ReportViewHolder) holder).mainLay, false);
                    ReportItemViewHolder mReportItemViewHolder = new ReportItemViewHolder(reportItemView);
                    ReportDto mReportDto = mdata.data.reports.get(i);

                    mReportItemViewHolder.name.setText(mReportDto.reportName);
                    if ("0".equals(mReportDto.status)) {//已出报告
                        mReportItemViewHolder.status.setText("已出");
                        mReportItemViewHolder.status.setTextColor(context.getResources().getColor(R.color.primary_color));
                        // Only ready reports show the arrow. The click handler below is still
                        // attached to every row.
                        mReportItemViewHolder.arrow.setVisibility(View.VISIBLE);
                    } else {//未出报告
                        mReportItemViewHolder.status.setText("未出");
                        mReportItemViewHolder.status.setTextColor(context.getResources().getColor(R.color.font_color_black1));
                        mReportItemViewHolder.arrow.setVisibility(View.GONE);
                    }

                    // Passes the row's index within reports to the listener, not the adapter
                    // position. The listener is checked when the row is clicked, so one set after
                    // binding still receives clicks.
                    final int finalI = i;
                    reportItemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onClickReport(finalI);
                            }
                        }
                    });

                    ((ReportViewHolder) holder).mainLay.addView(reportItemView);
                }
                // Same blue or gray styling rule, driven by reportLight.
                if (reportLight) {
                    ((ReportViewHolder) holder).mainLay.setBackgroundResource(R.drawable.rect_blue_stroke);
                    ((ReportViewHolder) holder).icon.setBackgroundResource(R.drawable.app_mg_blue_arrow);
                } else {
                    ((ReportViewHolder) holder).mainLay.setBackgroundResource(R.drawable.rect_gray_stroke);
                    ((ReportViewHolder) holder).icon.setBackgroundResource(R.drawable.app_mg_gray_arrow);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One card per model; cards are not filtered by whether their lists are empty.
        return data.size();
    }

    /**
     * May be null. The type 1 card reads it at bind time, type 6 rows read it at click time, and
     * the type 3 card calls it when clicked without checking for null.
     */
    private GuideAdapter.OnRecyclerViewItemClickListener listener;

    /**
     * onClickBarcode receives the card number and the adapter position. onClickAppiontment and
     * onClickRecipes receive the adapter position. onClickReport receives the report's index in
     * the reports list.
     */
    public interface OnRecyclerViewItemClickListener {
        void onClickBarcode(String num, int i);

        void onClickAppiontment(int i);

        void onClickRecipes(int i);

        void onClickReport(int i);
    }

    public void setOnRecyclerViewItemClickListener(GuideAdapter.OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each flag picks the blue (true) or gray (false) border and arrow for one card type. All
     * default to false, so cards start gray. Setting a flag has no effect until the next bind.
     */
    boolean queueLight;//队列
    boolean payLight;//缴费
    boolean takeLight;//取药
    boolean checkLight;//检查预约
    boolean reportLight;//报告查询

    public void setQueueLight(boolean queueLight) {
        this.queueLight = queueLight;
    }

    public void setPayLight(boolean payLight) {
        this.payLight = payLight;
    }

    public void setTakeLight(boolean takeLight) {
        this.takeLight = takeLight;
    }

    public void setCheckLight(boolean checkLight) {
        this.checkLight = checkLight;
    }

    public void setReportLight(boolean reportLight) {
        this.reportLight = reportLight;
    }
}

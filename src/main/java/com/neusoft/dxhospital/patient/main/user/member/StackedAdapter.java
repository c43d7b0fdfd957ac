/*
 * Binds a list of medical cards or inpatient cards to RecyclerView rows that all use one card
 * layout. setData resets the view state and stores the list. It also records, for each position,
 * whether that card is the first with its hospital id in list order. The mode passed with the list
 * decides at bind time whether each item is read as a MedCardDto (mode 1) or an InpatientCardDto
 * (mode 2). Rows report clicks through two listener interfaces, passing the adapter and the row's
 * adapter position, and getClickedHospId maps a position back to its hospital id.
 */
package com.neusoft.dxhospital.patient.main.user.member;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.DisplayUtils;
import com.telralor.api1.tf.resp.InpatientCardDto;
import com.telralor.api1.tf.resp.MedCardDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StackedAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 就诊卡的bar的两种背景色循环切换
     */
    private Map<Boolean, Integer> biColors = new HashMap<>();
    /**
     * Flipped in onBindViewHolder each time a first-of-hospital row is bound; setData resets it to
     * true.
     */
    private boolean colorSwitcher = true;

    private List<T> data = null;
    /**
     * Hospital ids already seen during the setData scan, in first-seen order; only used to build
     * firstMet.
     */
    private List<String> metHosp = new ArrayList<String>();
    /**
     * Maps a position to whether that card is the first in the list with its hospital id. setData
     * adds an entry for every position, which onBindViewHolder relies on when it unboxes the
     * value.
     */
    private Map<Integer, Boolean> firstMet = new HashMap<>();
    /**
     * 1 (IS_MAIN_CARD) means the items are MedCardDto and 2 means InpatientCardDto; for any other
     * value only the row background is bound.
     */
    private int mode = 0;

    private Context context = null;
    private OnCardClickListener listener;
    private OnCardDetailClickListener dListener;
    private LayoutInflater inflater = null;
    private DisplayUtils displayUtils = null;
    private static final int IS_MAIN_CARD = 1;

    /**
     * 用来控制是否将卡片层叠起来
     */
    public boolean stacked = true;
    public boolean certainCardShown = false;
    public int fullyShownIndex = -1;

    private boolean attached;

    public StackedAdapter(Context context, boolean attachedToRecyclerView) {
        this.context = context;
        // The cast means the context must be an Activity, otherwise construction fails with
        // ClassCastException.
        this.inflater = ((Activity) context).getLayoutInflater();
        this.displayUtils = DisplayUtils.getInstance(context);
        this.attached = attachedToRecyclerView;
        biColors.put(true, R.drawable.card_blue_bar);
        biColors.put(false, R.drawable.card_green_bar);
    }

    /**
     * Resets the toggle and stacking flags and clears both hospital collections before storing the
     * new list, so nothing from an earlier list carries over.
     */
    public void setData(List<T> data, int cardMode) {
        this.colorSwitcher = true;
        this.stacked = true;
        this.certainCardShown = false;
        this.fullyShownIndex = -1;
        this.metHosp.clear();
        this.firstMet.clear();
        this.data = data;

        int size = 0;
        try {
            // data could still be null
            size = this.data.size();
        } catch (Exception e) {
            size = 0;
        }
        // Example: hospital ids A, A, B give firstMet 0 to true, 1 to false and 2 to true. Items
        // of any other type use the empty id, so they all fall into one group.
        for (int m = 0; m < size; m++) {
            T dataItem = this.data.get(m);
            String hospId = "";
            if (dataItem instanceof MedCardDto) {
                hospId = ((MedCardDto) dataItem).getHospId();
            } else if (dataItem instanceof InpatientCardDto) {
                hospId = ((InpatientCardDto) dataItem).getHospId();
            }
            if (!metHosp.contains(hospId)) {
                metHosp.add(hospId);
                firstMet.put(m, true);
            } else {
                firstMet.put(m, false);
            }
        }
        // The mode is stored only after the scan, and notifyDataSetChanged then rebinds every row
        // with it.
        this.mode = cardMode;
        notifyDataSetChanged();
    }

    public int getMode() {
        return this.mode;
    }

    /**
     * Returns the id from either card type, or "-1" for any other item. List.get is called
     * directly, so the list must be set and the position must be valid for it.
     */
    public String getClickedHospId(int position) {
        T dataItem = this.data.get(position);
        if (dataItem instanceof MedCardDto) {
            return ((MedCardDto) dataItem).getHospId();
        } else if (dataItem instanceof InpatientCardDto) {
            return ((InpatientCardDto) dataItem).getHospId();
        } else {
            return "-1";
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_medical_card, null);
        return new StackedViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StackedViewHolder sHolder = (StackedViewHolder) holder;
        T dataItem = this.data.get(position);
        // 卡片背景是蓝色还是绿色
        int holderBg = biColors.get(this.colorSwitcher);
        // The toggle flips once for each bound first-of-hospital row, so consecutive hospitals
        // take alternate colors from biColors.
        if (this.firstMet.get(position)) {
            this.colorSwitcher = !this.colorSwitcher;
            holderBg = biColors.get(this.colorSwitcher);
        }

        // Row background alternates by position: odd rows get the yellow drawable and even rows
        // get the blue one.
        if (position % 2 == 1) {
            sHolder.llMedicalcard.setBackgroundResource(R.drawable.yellow);
        } else {
            sHolder.llMedicalcard.setBackgroundResource(R.drawable.blue);
        }
        // Mode 1 shows the card and mark rows and hides the inpatient number. The item is cast to
        // MedCardDto, so in this mode the list must hold only that type.
        if (IS_MAIN_CARD == mode) {
            sHolder.rlRecharge.setVisibility(View.GONE);
            sHolder.llCardNo.setVisibility(View.VISIBLE);
            sHolder.llMarkNo.setVisibility(View.VISIBLE);
            sHolder.llInHospitalNo.setVisibility(View.GONE);

            MedCardDto medCard = (MedCardDto) dataItem;
            // Here ".png" is appended to the logo value before loading, unlike the inpatient
            // branch; the default hospital logo drawable is passed along with it.
            displayUtils.loadImage(medCard.getHospLogo() + ".png",
                    sHolder.ivHospLogo, R.drawable.defult_hosp_logo);

            // Recharge is shown only when canCharge is set and equals 1; an unset flag or any
            // other value hides it.
            if (medCard.isSetCanCharge()) {
                if (medCard.getCanCharge() == 1) {
                    sHolder.rlRecharge.setVisibility(View.VISIBLE);
                } else {
                    sHolder.rlRecharge.setVisibility(View.GONE);
                }
            } else {
                sHolder.rlRecharge.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(medCard.getHospName())) {
                sHolder.tvHospName.setText(medCard.getHospName());
            } else {
                sHolder.tvHospName.setText(R.string.unknown_hospital);
            }

            if (medCard.isSetIsDefault()) {
                // A default flag equal to 1 shows the primary-card indicator.
                if (IS_MAIN_CARD == medCard.getIsDefault()) {
                    sHolder.ivPrimaryIndicator.setVisibility(View.VISIBLE);
                } else {
                    sHolder.ivPrimaryIndicator.setVisibility(View.GONE);
                }
            }

            if (!TextUtils.isEmpty(medCard.getCardNo())) {
                sHolder.tvCardNo.setText(medCard.getCardNo());
            }
            // The mark row needs both a mark number and a type name; the type name is shown
            // followed by a full-width colon.
            if (!TextUtils.isEmpty(medCard.getMarkNo())
                    && !TextUtils.isEmpty(medCard.getMarkTypeName())) {
                sHolder.llMarkNo.setVisibility(View.VISIBLE);
                sHolder.tvMarkType.setText(medCard.getMarkTypeName() + "：");
                sHolder.tvMarkNo.setText(medCard.getMarkNo());
            } else {
                sHolder.llMarkNo.setVisibility(View.GONE);
            }
        } else if (2 == mode) {
            sHolder.rlRecharge.setVisibility(View.GONE);
            sHolder.llCardNo.setVisibility(View.GONE);
            sHolder.llMarkNo.setVisibility(View.GONE);
            sHolder.ivPrimaryIndicator.setVisibility(View.GONE);
            sHolder.llInHospitalNo.setVisibility(View.VISIBLE);

            InpatientCardDto inpCard = (InpatientCardDto) dataItem;
            displayUtils.loadImage(inpCard.getHospLogo(), sHolder.ivHospLogo,
                    R.drawable.defult_hosp_logo);

            if (!TextUtils.isEmpty(inpCard.getInpatientNo())) {
                sHolder.tvInHospitalNo.setText(inpCard.getInpatientNo());
            }
            if (!TextUtils.isEmpty(inpCard.getHospName())) {
                sHolder.tvHospName.setText(inpCard.getHospName());
            } else {
                sHolder.tvHospName.setText(R.string.unknown_hospital);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setData is
        // called.
        int count = 0;
        try {
            count = this.data.size();
        } catch (NullPointerException npe) {
            // data might be null
            count = 0;
        } catch (Exception e) {
            count = 0;
        }
        return count;
    }

    /**
     * xUtils ViewUtils.inject fills these fields from the item view, using the ids in the
     * annotations.
     */
    private class StackedViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        @ViewInject(R.id.rl_recharge)
        public RelativeLayout rlRecharge;

        @ViewInject(R.id.iv_hosp_logo)
        public ImageView ivHospLogo;

        @ViewInject(R.id.tv_hosp_name)
        public TextView tvHospName;

        @ViewInject(R.id.ll_card_no)
        public LinearLayout llCardNo;

        @ViewInject(R.id.tv_card_no)
        public TextView tvCardNo;

        @ViewInject(R.id.ll_in_hospital_no)
        public LinearLayout llInHospitalNo;

        @ViewInject(R.id.tv_in_hospital_no)
        public TextView tvInHospitalNo;

        @ViewInject(R.id.ll_mark_no)
        public LinearLayout llMarkNo;

        @ViewInject(R.id.tv_mark_type)
        public TextView tvMarkType;

        @ViewInject(R.id.tv_mark_no)
        public TextView tvMarkNo;

        @ViewInject(R.id.ll_medical_card)
        public LinearLayout llMedicalcard;

        @ViewInject(R.id.iv_primary_indicator)
        public ImageView ivPrimaryIndicator;

        public StackedViewHolder(View itemView) {
            super(itemView);
            ViewUtils.inject(this, itemView);
            // The holder is stored as the view's tag and receives the view's own clicks.
            itemView.setTag(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (R.id.ll_card_details == v.getId()) {
                dListener.onCardDetailClick(StackedAdapter.this,
                        this.getAdapterPosition());
            } else {
                listener.onCardClick(StackedAdapter.this, this.getAdapterPosition());
            }

        }
    }

    public void setOnCardClickListener(OnCardClickListener listener) {
        this.listener = listener;
    }

    public void setOnCardDetailClickListener(OnCardDetailClickListener listener) {
        this.dListener = listener;
    }

    public interface OnCardClickListener {
        void onCardClick(StackedAdapter adapter, int position);
    }

    public interface OnCardDetailClickListener {
        void onCardDetailClick(StackedAdapter adapter, int position);
    }
}

/*
 * A RecyclerView adapter that lists payment accounts in one of two modes chosen by type:
 * card-based charge history with family card mappings when type is 0, or inpatient prepayment
 * history with family inpatient mappings otherwise. getItemCount and getItemViewType derive the
 * same row layout from the two lists of the active mode. onCreateViewHolder inflates one of three
 * layouts for that view type. onBindViewHolder turns the adapter position back into a list index
 * by subtracting the title rows before it. Taps on account rows are passed to the
 * OnItemClickListener given to setOnItemClickListener; when no listener is set, taps do nothing.
 */
package com.neusoft.dxhospital.patient.main.hospital.recharge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.telralor.api1.tf.resp.BizInpatientMapping;
import com.telralor.api1.tf.resp.BizPatientMedMapping;
import com.telralor.api1.tf.resp.InpatientPrePaymentDto;
import com.telralor.api1.tf.resp.OrderChargeDto;

import java.util.List;

public class NXChargeHisAdapter extends RecyclerView.Adapter {

    /**
     * EMPTY_VIEW is 0 so that it also matches the starting value of viewType in getItemViewType.
     */
    private final int EMPTY_VIEW = 0;

    /**
     * Both title kinds share one layout and one holder; onBindViewHolder tells them apart only by
     * heading text and divider visibility.
     */
    private final int HISTORY_TITLE = 1;
    private final int FAMILY_TITLE = 2;

    /**
     * Inpatient row kinds occur only when type is not 0.
     */
    private final int INPATIENT_HIS = 3;
    private final int INPATIENT_FAMILY = 4;

    /**
     * Card row kinds occur only when type is 0.
     */
    private final int CARD_HIS = 5;
    private final int CARD_FAMILY = 6;

    private Context context;
    /**
     * Each list is read only in its own mode: inpatient and bizInpatientMapping when type is not
     * 0, orderChargel and bizPatientMedMapping when type is 0. Any of them may be null, because
     * every count and type check tests for null first.
     */
    private List<InpatientPrePaymentDto> inpatient;
    private List<OrderChargeDto> orderChargel;
    private List<BizInpatientMapping> bizInpatientMapping;
    private List<BizPatientMedMapping> bizPatientMedMapping;
    /**
     * 0 selects the card mode; every other value selects the inpatient mode and the
     * payment-account heading.
     */
    private int type;

    public NXChargeHisAdapter(Context context, List<InpatientPrePaymentDto> inpatient, List<OrderChargeDto> orderChargel, List<BizInpatientMapping> bizInpatientMapping, List<BizPatientMedMapping> bizPatientMedMapping, int type){
        this.context=context;
        this.inpatient=inpatient;
        this.orderChargel=orderChargel;
        this.bizInpatientMapping=bizInpatientMapping;
        this.bizPatientMedMapping=bizPatientMedMapping;
        this.type=type;
    }

    /**
     * The click handlers read this field when a tap happens, not when the row is bound, so a
     * listener set after binding still gets the tap.
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // holder stays null only for a viewType outside 0 to 6, and getItemViewType never returns
        // one.
        RecyclerView.ViewHolder holder = null;
        View view = null;

        switch (viewType){
            case EMPTY_VIEW:
                // Inflated with no parent, so the root layout parameters in the XML are not
                // applied.
                view = LayoutInflater.from(context).inflate(R.layout.no_data_background_content, null);
                holder = new EmptyViewHolder(view);
                break;
            case HISTORY_TITLE:
            case FAMILY_TITLE:
                view = LayoutInflater.from(context).inflate(R.layout.item_recharge_his_title, null);
                holder = new TitleViewHolder(view);
                break;
            case INPATIENT_HIS:
            case INPATIENT_FAMILY:
            case CARD_HIS:
            case CARD_FAMILY:
                view = LayoutInflater.from(context).inflate(R.layout.item_recharge_his, null);
                holder = new ItemViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is computed again from the position instead of read from the holder, so the
        // lists must not change between the count, the type and the bind without a refresh.
        switch (getItemViewType(position)){
            case EMPTY_VIEW:
                // Only this branch checks the holder class; the other branches cast directly and
                // depend on onCreateViewHolder building the matching holder for each type.
                if(holder instanceof EmptyViewHolder){
                    ((EmptyViewHolder) holder).tvNoDataMessage.setText("暂无数据");
                }
                break;
            case HISTORY_TITLE:
                TitleViewHolder hisTitleViewHolder = (TitleViewHolder)holder;
                // Type 0 shows the recent-recharge-account heading, and any other type the
                // recent-payment-account heading.
                if(type==0){
                    hisTitleViewHolder.tvTitleName.setText("最近充值帐户");
                }else{
                    hisTitleViewHolder.tvTitleName.setText("最近缴费帐户");
                }
                // The history title is only ever at position 0, so nothing sits above it to divide
                // from.
                hisTitleViewHolder.divider.setVisibility(View.INVISIBLE);
                break;
            case FAMILY_TITLE:
                TitleViewHolder titleViewHolder = (TitleViewHolder)holder;
                // The family title is at position 0 only when there are no history rows. Otherwise
                // it follows them and shows its divider; with 3 history rows it is at position 4
                // with the divider visible.
                if(position == 0) {
                    titleViewHolder.divider.setVisibility(View.INVISIBLE);
                }else {
                    titleViewHolder.divider.setVisibility(View.VISIBLE);
                }
                titleViewHolder.tvTitleName.setText("家庭成员");
                break;
            case INPATIENT_HIS:
                // History rows take positions 1 to size, so position-1 skips the title row;
                // position 1 maps to index 0.
                final InpatientPrePaymentDto inpatientDto = inpatient.get(position-1);
                ItemViewHolder inpatientHisViewHolder = (ItemViewHolder)holder;
                // An empty name is set to "" so a recycled holder does not keep the text of an
                // earlier row.
                if(!TextUtils.isEmpty(inpatientDto.getName())) {
                    inpatientHisViewHolder.tvName.setText(inpatientDto.getName());
                }else {
                    inpatientHisViewHolder.tvName.setText("");
                }
                if(!TextUtils.isEmpty(inpatientDto.getHisInpatientNo())) {
                    inpatientHisViewHolder.tvNo.setText(inpatientDto.getHisInpatientNo());
                }else {
                    inpatientHisViewHolder.tvNo.setText("");
                }
                // The last history row is at position size. With 3 rows, position 3 hides its
                // divider because the family title or the end of the list comes next.
                if(position==inpatient.size()) {
                    inpatientHisViewHolder.divider.setVisibility(View.INVISIBLE);
                }else {
                    inpatientHisViewHolder.divider.setVisibility(View.VISIBLE);
                }
                // The handler is replaced on every bind and keeps the row's own dto, so a recycled
                // view reports the row it now shows.
                inpatientHisViewHolder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null!=listener) {
                            listener.onInpatientHistoryClickListener(inpatientDto);
                        }
                    }
                });

                break;
            case INPATIENT_FAMILY:
                BizInpatientMapping inpatientFamily;
                ItemViewHolder inpatientFamilyViewHolder = (ItemViewHolder)holder;
                // When there are history rows, the history title, size rows and the family title
                // come first. With 2 inpatient rows, position 4 gives index 4-2-2=0. With none,
                // only the family title comes first, so position 1 gives index 0.
                if(null!=inpatient&&inpatient.size()!=0) {
                    inpatientFamily = bizInpatientMapping.get(position-2-inpatient.size());
                }else {
                    inpatientFamily = bizInpatientMapping.get(position-1);
                }
                if(!TextUtils.isEmpty(inpatientFamily.getPatientName())) {
                    inpatientFamilyViewHolder.tvName.setText(inpatientFamily.getPatientName());
                }else {
                    inpatientFamilyViewHolder.tvName.setText("");
                }
                if(!TextUtils.isEmpty(inpatientFamily.getHisInpatientNo())) {
                    inpatientFamilyViewHolder.tvNo.setText(inpatientFamily.getHisInpatientNo());
                }else {
                    inpatientFamilyViewHolder.tvNo.setText("");
                }
                // Only the last row of the whole list hides its divider.
                if(position==getItemCount()-1) {
                    inpatientFamilyViewHolder.divider.setVisibility(View.INVISIBLE);
                }else {
                    inpatientFamilyViewHolder.divider.setVisibility(View.VISIBLE);
                }
                // A final copy is made so the anonymous click handler can keep the chosen mapping.
                final BizInpatientMapping mapping = inpatientFamily;
                inpatientFamilyViewHolder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null!=listener) {
                            listener.onInpatientFamilyClickListener(mapping);
                        }
                    }
                });
                break;
            case CARD_HIS:
                ItemViewHolder cardHisViewHolder = (ItemViewHolder)holder;
                // Same position-1 mapping as the inpatient history rows; card history rows take
                // positions 1 to orderChargel.size().
                final OrderChargeDto dto = orderChargel.get(position-1);
                if(!TextUtils.isEmpty(dto.getName())) {
                    cardHisViewHolder.tvName.setText(dto.getName());
                }else {
                    cardHisViewHolder.tvName.setText("");
                }
                if(!TextUtils.isEmpty(dto.getMarkNo())) {
                    cardHisViewHolder.tvNo.setText(dto.getMarkNo());
                }else {
                    cardHisViewHolder.tvNo.setText("");
                }
                // Hides the divider on the last card history row, which is at position
                // orderChargel.size().
                if(position==orderChargel.size()) {
                    cardHisViewHolder.divider.setVisibility(View.INVISIBLE);
                }else {
                    cardHisViewHolder.divider.setVisibility(View.VISIBLE);
                }
                cardHisViewHolder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null!=listener) {
                            listener.onCardHistoryClickListener(dto);
                        }
                    }
                });
                break;
            case  CARD_FAMILY:
                BizPatientMedMapping cardFamily;
                ItemViewHolder cardFamilyViewHolder = (ItemViewHolder)holder;
                if(null!=orderChargel&&orderChargel.size()!=0) {
                    // Same offset rule as the inpatient family rows: with 3 card history rows,
                    // position 5 gives index 5-2-3=0.
                    cardFamily = bizPatientMedMapping.get(position-2-orderChargel.size());
                }else {
                    cardFamily = bizPatientMedMapping.get(position-1);
                }
                if(!TextUtils.isEmpty(cardFamily.getPatientName())) {
                    cardFamilyViewHolder.tvName.setText(cardFamily.getPatientName());
                }else {
                    cardFamilyViewHolder.tvName.setText("");
                }
                if(!TextUtils.isEmpty(cardFamily.getMarkNo())) {
                    cardFamilyViewHolder.tvNo.setText(cardFamily.getMarkNo());
                }else {
                    cardFamilyViewHolder.tvNo.setText("");
                }
                // Only the final row of the whole list hides its divider.
                if(position==getItemCount()-1) {
                    cardFamilyViewHolder.divider.setVisibility(View.INVISIBLE);
                }else {
                    cardFamilyViewHolder.divider.setVisibility(View.VISIBLE);
                }
                // Final copy for capture by the click handler below.
                final BizPatientMedMapping mapping1 = cardFamily;
                cardFamilyViewHolder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null!=listener) {
                            // The mapping entry is passed as it is, with no copy.
                            listener.onCardFamilyClickListener(mapping1);
                        }
                    }
                });
                break;

        }
    }

    @Override
    public int getItemCount() {
        // Starts at 1 so that when both lists are null or empty the single placeholder row is
        // still counted.
        int itemCount=1;
        if(type==0){
            if(null!=orderChargel&&orderChargel.size()!=0) {
                if (null != bizPatientMedMapping && bizPatientMedMapping.size() != 0) {
                    // Two title rows plus both lists: 3 history and 2 family give 3+2+2=7.
                    itemCount = orderChargel.size() + 2 + bizPatientMedMapping.size();
                }else {
                    // Only the history title and its rows; no family title is counted.
                    itemCount = orderChargel.size() + 1;
                }
            }else {
                if (null != bizPatientMedMapping && bizPatientMedMapping.size() != 0) {
                    // Only the family title and its rows.
                    itemCount = bizPatientMedMapping.size() + 1;
                }else{
                    itemCount=1;
                }
            }
        }else{
            // The same counting rules applied to the inpatient lists.
            if(null!=inpatient&&inpatient.size()!=0) {
                if (null != bizInpatientMapping && bizInpatientMapping.size() != 0) {
                    itemCount = inpatient.size() + 2 + bizInpatientMapping.size();
                }else {
                    itemCount = inpatient.size() + 1;
                }
            } else {
                if (null != bizInpatientMapping && bizInpatientMapping.size() != 0) {
                    itemCount = bizInpatientMapping.size() + 1;
                }else{
                    itemCount=1;
                }
            }
        }
        return itemCount;
    }

    // Layout: history title, history rows, then family title and family rows; a single empty view when both lists are empty.
    @Override
    public int getItemViewType(int position) {
        // Starts at EMPTY_VIEW, which stays when both lists of the mode are empty.
        int viewType=0;
        if(type==0){
            if(null!=orderChargel&&orderChargel.size()!=0) {
                if (null != bizPatientMedMapping && bizPatientMedMapping.size() != 0) {
                    if(position==0){
                        viewType = HISTORY_TITLE;
                    }else if (position < orderChargel.size() + 1) {
                        viewType = CARD_HIS;
                    }else  if (position == orderChargel.size() + 1) {
                        viewType = FAMILY_TITLE;
                    }else {
                        viewType=CARD_FAMILY;
                    }
                }else {
                    // With no family rows, every position after the title is a history row.
                    if(position==0){
                        viewType = HISTORY_TITLE;
                    }else {
                        viewType = CARD_HIS;
                    }
                }
            }else {
                if (null != bizPatientMedMapping && bizPatientMedMapping.size() != 0) {
                    if(position==0){
                        viewType = FAMILY_TITLE;
                    }else {
                        viewType = CARD_FAMILY;
                    }
                }else{
                    // Matches the count of 1 that getItemCount returns for this case.
                    viewType=EMPTY_VIEW;
                }
            }
        }else{
            // The same position rules as the card branch, applied to the inpatient lists.
            if(null!=inpatient&&inpatient.size()!=0) {
                if (null != bizInpatientMapping && bizInpatientMapping.size() != 0) {
                    if(position==0){
                        viewType = HISTORY_TITLE;
                    }else if (position < inpatient.size() + 1) {
                        viewType = INPATIENT_HIS;
                    }else  if (position == inpatient.size() + 1) {
                        viewType = FAMILY_TITLE;
                    }else {
                        viewType=INPATIENT_FAMILY;
                    }
                }else {
                    if(position==0){
                        viewType = HISTORY_TITLE;
                    }else {
                        viewType = INPATIENT_HIS;
                    }
                }
            }else {
                if (null != bizInpatientMapping && bizInpatientMapping.size() != 0) {
                    if(position==0){
                        viewType = FAMILY_TITLE;
                    }else {
                        viewType = INPATIENT_FAMILY;
                    }
                }else{
                    viewType=EMPTY_VIEW;
                }
            }
        }
        return viewType;
    }

    private NXChargeHisAdapter.OnItemClickListener listener;

    /**
     * One callback for each row kind; title rows and the empty row get no click handler.
     */
    public interface OnItemClickListener {
        void onInpatientHistoryClickListener(InpatientPrePaymentDto dto);
        void onInpatientFamilyClickListener(BizInpatientMapping dto);
        void onCardHistoryClickListener(OrderChargeDto dto);
        void onCardFamilyClickListener(BizPatientMedMapping dto);
    }

    /**
     * One holder shared by all four account row types. The annotated fields are filled by
     * ViewUtils.inject from the matching view ids, and view keeps the row root so a click handler
     * can be set on it.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(R.id.divider)
        public View divider;
        @ViewInject(R.id.tv_no)
        TextView tvNo;
        @ViewInject(R.id.tv_name)
        TextView tvName;
        View view;

        ItemViewHolder(View convertView) {
            super(convertView);
            view = convertView;
            // The injection runs in the constructor so the fields are set before onBindViewHolder
            // uses them.
            ViewUtils.inject(this, convertView);
        }
    }

    /**
     * Holder for both section headings; the divider is shown or hidden by the bind step.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(R.id.divider)
        View divider;
        @ViewInject(R.id.tv_title_name)
        TextView tvTitleName;

        TitleViewHolder(View convertView) {
            super(convertView);
            ViewUtils.inject(this, convertView);
        }
    }

    /**
     * Holder for the single placeholder row shown when the active mode has no rows.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(R.id.tv_no_data_message)
        TextView tvNoDataMessage;

        /**
         * Its text is set in onBindViewHolder, not here.
         */
        EmptyViewHolder(View convertView) {
            super(convertView);
            ViewUtils.inject(this, convertView);
        }
    }

}

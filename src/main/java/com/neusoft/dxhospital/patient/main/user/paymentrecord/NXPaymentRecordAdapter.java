/*
 * Shows a list of bill records in a RecyclerView, one row per BillDto. onCreateViewHolder inflates
 * a row and wraps it in PaymentViewHolder, which looks up its four views once. onBindViewHolder
 * then fills the title from the order type, the sign, color and icon of the amount from the trade
 * type, and the reformatted trade time. The constructor stores the caller's list reference, so
 * clearList empties that same list. Row taps go through the holder to the optional item-click
 * listener, together with the adapter and the row position.
 */
package com.neusoft.dxhospital.patient.main.user.paymentrecord;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.telralor.api1.tf.resp.BillDto;

import java.util.Date;
import java.util.List;

/**
 * @Purpose:缴费记录Adapter
 */
public class NXPaymentRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Optional listener; while it is null, row taps do nothing.
	 */
	private OnRecyclerViewItemClickListener clickListener;
	/**
	 * Backing list shared with the caller; its size is the item count, so it must not be null once
	 * the adapter is attached.
	 */
	private List<BillDto> mBillDtos;
	private Context context;



	public NXPaymentRecordAdapter(Context context, List<BillDto> mBillDtos) {
		this.context = context;
		this.mBillDtos = mBillDtos;

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(context).inflate(R.layout.item_payment_record, parent, false);
		RecyclerView.ViewHolder holder = new PaymentViewHolder(v);
		return holder;

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The position comes from RecyclerView and indexes straight into the list, so the list
		// must not shrink without the adapter being told.
		BillDto item = mBillDtos.get(position);

		// Picks the row title from the order type code; codes not listed here set no title in this
		// switch.
		switch (item.getOrderType()) {
			case 10:
				//挂号支付
				((PaymentViewHolder) holder).tv_payment_name.setText(context.getString(R.string.reg_payment));
				break;
			case 20:
				//门诊支付
				((PaymentViewHolder) holder).tv_payment_name.setText(context.getString(R.string.between_diagnosis_payment));
				break;
			case 30:
				//住院支付
				((PaymentViewHolder) holder).tv_payment_name.setText(context.getString(R.string.inpatient_payment));
				break;
			case 40:
				//就诊卡充值
				((PaymentViewHolder) holder).tv_payment_name.setText("就诊卡充值");
				break;
			case 60:
				//检查缴费
				((PaymentViewHolder) holder).tv_payment_name.setText(context.getString(R.string.exam_payment));
				break;
			case 80:
				//预约
				((PaymentViewHolder) holder).tv_payment_name.setText(context.getString(R.string.appointment_str));
				break;
			default:
				break;
		}

		// Trade type 1 is a payment, shown as a red amount with a leading minus; 2 is a refund,
		// shown with a plus. The refund case appends " - refund label" to the title set by the
		// switch above, so this switch must run second. Example: trade type 2 with fee 12.5 shows
		// "+12.5".
		switch (item.getTradeType()) {
			case 1:
				//支付
				((PaymentViewHolder) holder).tv_payment_price.setTextColor(context.getResources().getColor(R.color.b1_red_state_default));
				((PaymentViewHolder) holder).tv_payment_price.setText("-" + item.getTradeFee());
				((PaymentViewHolder) holder).img_payment_type.setImageResource(R.drawable.payment);
				break;
			case 2:
				//退款
				((PaymentViewHolder) holder).tv_payment_price.setTextColor(context.getResources().getColor(R.color.blue_bar));
				((PaymentViewHolder) holder).tv_payment_price.setText("+" + item.getTradeFee());
				((PaymentViewHolder) holder).tv_payment_name.setText(((PaymentViewHolder) holder).tv_payment_name.getText() + "-" + context.getString(R.string.return_pay));
				((PaymentViewHolder) holder).img_payment_type.setImageResource(R.drawable.refund);

				break;
			default:
				break;
		}
		// Stays empty when no time is given; otherwise DateUtils parses the string into a Date and
		// formats it again for display.
		String tradeTime = "";
		if (!TextUtils.isEmpty(item.getTradeTime())) {
			Date tmp = DateUtils.getInstance(context).getDateByYYYYMMDDHHMMSSString(item.getTradeTime());
			tradeTime = DateUtils.getInstance(context).getYYYY_MM_DD_HHMMSSString(tmp);
		}
		((PaymentViewHolder) holder).tv_payment_time.setText(tradeTime);

	}


	@Override
	public int getItemCount() {
		return mBillDtos.size();
	}

	public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
		this.clickListener = listener;
	}

	/**
	 * Empties the shared list in place and skips a null list; it does not notify the adapter.
	 */
	public void clearList(){
		if (mBillDtos!=null){
			mBillDtos.clear();
		}

	}

	/**
	 * Caches the row's views so binding does no lookups, and reports taps on the whole row.
	 */
	class PaymentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		TextView tv_payment_name;
		TextView tv_payment_time;
		TextView tv_payment_price;
		ImageView img_payment_type;

		public PaymentViewHolder(View itemView) {
			super(itemView);
			tv_payment_name = (TextView) itemView.findViewById(R.id.tv_payment_name);
			tv_payment_time = (TextView) itemView.findViewById(R.id.tv_payment_time);
			tv_payment_price = (TextView) itemView.findViewById(R.id.tv_payment_price);
			img_payment_type = (ImageView) itemView.findViewById(R.id.img_payment_type);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (NXPaymentRecordAdapter.this.clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
				// getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout is
				// pending; such a tap is ignored.
				clickListener.onItemClicked(NXPaymentRecordAdapter.this, getAdapterPosition());
			}
		}
	}

	/**
	 * Callback for row taps; it gets the adapter and the adapter position.
	 */
	public interface OnRecyclerViewItemClickListener {
		public void onItemClicked(NXPaymentRecordAdapter adapter, int position);
	}
}

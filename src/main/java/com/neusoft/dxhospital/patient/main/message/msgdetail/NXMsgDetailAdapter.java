/*
 * Binds a list of NXInformationList message items into a RecyclerView, picking one of several row
 * layouts for each item. getItemViewType derives a view type from the adapter's fixed category
 * and, for category 0, also from each message's sub-category. onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder recomputes the same type so it can cast the
 * holder and call the matching onBind method. Those methods fill text, icons and row visibility
 * from the item's NXMessageInfo through shared helpers such as setText and the date formatters.
 * The state they share is the checkbox-visibility flag, read on every bind, and two listener
 * fields that every holder forwards clicks and long clicks to.
 */
package com.neusoft.dxhospital.patient.main.message.msgdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.message.model.NXInformationList;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.telralor.db.models.NXMessageInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NXMsgDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Holds one SimpleDateFormat per thread, created lazily by getDateFormat, because a single
	 * SimpleDateFormat instance cannot safely be shared between threads.
	 */
	private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<SimpleDateFormat>();

	/**
	 * Read on each bind to show or hide the row checkbox. The setter only stores the flag, so rows
	 * already on screen change only when they are bound again.
	 */
	private boolean isCheckBoxVisible = false;
	/**
	 * The caller's list is kept by reference and read by position in getItemViewType and
	 * onBindViewHolder. A null list is reported by getItemCount as zero rows, so neither of those
	 * methods is called.
	 */
	private List<NXInformationList> infoList;
	OnRecyclerViewItemClickListener listener;
	OnRecyclerViewItemLongClickListener longClickListener;
	/**
	 * Fixed for the adapter's lifetime. For any value other than 0 it is returned directly as the
	 * view type. onBindOneHolder and setTitle read this field to tell category 1 rows from
	 * category 64 rows, because both share that binder.
	 */
	private int category;
	private DateUtils dateUtils;
	Context context;
	/**
	 * These are view types invented for category 0 rows. Their values must stay distinct from
	 * every category number that is returned directly as a view type (1, 2, 4, 5, 8 and 64 in the
	 * branches below). Otherwise onCreateViewHolder and onBindViewHolder would take a branch meant
	 * for another category.
	 */
	private final int VIEW_TYPE_ELEPHANT = 99;
	private final int VIEW_TYPE_LIVE = 100;
	private final int VIEW_TYPE_IDVERTIFICATE = 999;
	/**
	 * Equal to category 7, so sign messages use the raw category number as their view type, like
	 * the other non-zero categories.
	 */
	private final int VIEW_TYPE_SIGN = 7;
	/**
	 * Created once per adapter and reused for every picture load in onBindZeroHolder.
	 */
	private BitmapUtils bitmapUtils;

	/**
	 * Keeps the caller's context, list and category. DateUtils is fetched through its getInstance
	 * accessor with the same context and is later used to format dates in onBindZeroHolder.
	 */
	public NXMsgDetailAdapter(Context context, List<NXInformationList> infoList, int category) {
		this.dateUtils = DateUtils.getInstance(context);
		this.infoList = infoList;
		this.context = context;
		this.category = category;

		bitmapUtils = new BitmapUtils(context);
	}

	/**
	 * Only stores the flag. The caller has to trigger a rebind, for example through one of the
	 * adapter's notify methods, before visible rows pick it up.
	 */
	public void setCheckBoxVisible(boolean isCheckBoxVisible) {
		this.isCheckBoxVisible = isCheckBoxVisible;
	}

	/**
	 * For category 0, sub-category "1" maps to 100, "2" or "3" to 999, and anything else, null
	 * included, to 99. For example, category 0 with sub-category "7" gives 99, while category 64
	 * gives 64 whatever the sub-category is. Only the category 0 path reads the item, so only
	 * there must each message info be non-null.
	 */
	@Override
	public int getItemViewType(int position) {
		return category == 0 ?
				("1".equals(infoList.get(position).getMessageInfo().getSubCategory()) ? VIEW_TYPE_LIVE
						: (("2".equals(infoList.get(position).getMessageInfo().getSubCategory()) || "3".equals(infoList.get(position).getMessageInfo().getSubCategory())) ? VIEW_TYPE_IDVERTIFICATE : VIEW_TYPE_ELEPHANT )) : category;
	}

	/**
	 * Each branch pairs a view type with a layout and a holder class, and the switch in
	 * onBindViewHolder casts to that same class. A new type therefore needs matching entries in
	 * both places. Types 999, 1, 64, 2 and 4 all share MessageOneViewHolder over different
	 * layouts.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		View v = null;

		// Type 0 and the category 0 fallback type 99 both get the picture-and-summary layout bound
		// by onBindZeroHolder.
		if (viewType == 0 || viewType == VIEW_TYPE_ELEPHANT) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information,
					parent, false);
			holder = new MessageZeroViewHolder(v);
		} else if (viewType == VIEW_TYPE_LIVE) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_message,
					parent, false);
			holder = new MessageLiveViewHolder(v);
		} else if(viewType == VIEW_TYPE_IDVERTIFICATE) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_idverificate_item,
					parent, false);
			holder = new MessageOneViewHolder(v);
		} else if (viewType == 1 || viewType == 64) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_see_doc_remind_item,
					parent, false);
			holder = new MessageOneViewHolder(v);
		} else if (viewType == 2) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_consult_item,
					parent, false);
			holder = new MessageOneViewHolder(v);
		} else if (viewType == 4) {
			v = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_hosp_messages, parent, false);
			holder = new MessageOneViewHolder(v);
		} else if (viewType == 5) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_taikang,
					parent, false);
			return new MessageFiveViewHolder(v);
		} else if (viewType == VIEW_TYPE_SIGN) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_message,
					parent, false);
			return new MessageSignViewHolder(v);
		} else if(viewType == 8) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_idverificate_item2,
					parent, false);
			return new MessageHelpViewHolder(v);
		}
		return holder;
	}

	/**
	 * Re-derives the view type for the position instead of asking the holder, relying on
	 * getItemViewType returning the same value it gave when the holder was created.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		NXInformationList list = infoList.get(position);
		// This local shadows the category field. It holds the view type, while the bind helpers
		// that read category, such as onBindOneHolder and setTitle, see the field.
		int category = getItemViewType(position);

		if (holder != null) {
			switch (category) {

				// Category 0 fallback rows and raw type 0 both go to the picture-and-summary
				// binder.
				case VIEW_TYPE_ELEPHANT:
				case 0:
					onBindZeroHolder((MessageZeroViewHolder) holder, list);
					break;
				case VIEW_TYPE_LIVE:
					onBindLiveHolder((MessageLiveViewHolder) holder, list);
					break;
				// Categories 1 and 64 share onBindOneHolder, which branches again on the category
				// field.
				case 1 :
				case 64 :
					onBindOneHolder((MessageOneViewHolder) holder, list);
					break;

				// Identity-verification rows, category 0 with sub-category "2" or "3", have their
				// own binder on the shared holder class.
				case VIEW_TYPE_IDVERTIFICATE :
					onBindThreeHolder((MessageOneViewHolder) holder, list);
					break;

				case 2:
					onBindTwoHolder((MessageOneViewHolder) holder, list);
					break;

				case 5:
					onBindFiveHolder((MessageFiveViewHolder) holder, list);
					break;
				case VIEW_TYPE_SIGN:
					onBindSignHolder((MessageSignViewHolder) holder, list);
					break;
				case 8:
					onBindHelpHolder((MessageHelpViewHolder) holder, list);
					break;
			}
		}
	}

	/**
	 * Builds a short time label from two inputs. t is a day, either eight characters in yyyyMMdd
	 * form or epoch milliseconds as text, and time is epoch milliseconds. If time falls on the day
	 * that t names, the result is just the HH:mm part of time; otherwise it is the day of t in
	 * yyyy-MM-dd form.
	 */
	public static String getTT(String t, long time) {
		String s;

		// Eight characters are read as yyyyMMdd and get a dash before index 4 and before index 6.
		// For example, "12345678" becomes "1234-56-78".
		if (t != null && t.length() == 8) {
			StringBuffer sb = new StringBuffer();
			char[] cs = t.toCharArray();
			for (int i = 0; i < cs.length; i++) {
				if (i == 4 || i == 6) {
					sb.append("-");
				}
				sb.append(cs[i]);
			}
			s = sb.toString();
		} else {
			// Any other t is parsed as epoch milliseconds. A null or non-numeric value throws
			// inside the try, and s stays empty.
			s = "";
			try {
				long l = Long.valueOf(t);
				s = new SimpleDateFormat("yyyy-MM-dd").format(new Date(l));
			} catch (Exception e) {

			}
		}

		// The comma separates the date part from the time part so the two can be split apart
		// below.
		String tt = new SimpleDateFormat("yyyy-MM-dd,HH:mm")
				.format(new Date(time));
		if(!TextUtils.isEmpty(tt)) {
			// Matching the prefix means time is on the same day as s, so only the part after the
			// comma is kept. If s is empty, every tt starts with it, so a failed parse of t also
			// yields just HH:mm.
			if (tt.startsWith(s)) {
				String[] tts = tt.split(",");
				s = (tts.length > 1 ? tts[1] : tts[0]);
			}
		} else {
			// A null result here makes the caller hide the time view, because TextUtils.isEmpty
			// treats null as empty.
			s = null;
		}

		return s;
	}

	/**
	 * Binds a help or feedback row: time, title, body, the user's question and the reply. There is
	 * no null check on getMessageInfo, so every item reaching this binder must carry a message
	 * info.
	 */
	private void onBindHelpHolder(MessageHelpViewHolder holder, NXInformationList item) {
		// The day comes from msgDate and the clock time from msgEndTime, so a message ending on
		// the same day shows just its HH:mm.
		String time = getTT(item.getMessageInfo().getMsgDate(),item.getMessageInfo().getMsgEndTime());
		if(!TextUtils.isEmpty(time)) {
			holder.tvTime.setVisibility(View.VISIBLE);
			holder.tvTime.setText(time);
		} else {
			holder.tvTime.setVisibility(View.GONE);
		}

		// Each text is set explicitly, empty when missing, because a recycled holder would
		// otherwise still show the previous row's text.
		if (!TextUtils.isEmpty(item.getMessageInfo().getAlert())) {
			holder.tvMsgTitle.setText(item.getMessageInfo().getAlert());
		} else {
			holder.tvMsgTitle.setText("");
		}

		if(!TextUtils.isEmpty(item.getMessageInfo().getMsgBody())) {
			holder.tvMsgBody.setText(item.getMessageInfo().getMsgBody());
		} else {
			holder.tvMsgBody.setText("");
		}

		if(!TextUtils.isEmpty(item.getMessageInfo().getFeedbackQues())) {
			holder.question.setText(item.getMessageInfo().getFeedbackQues());
		} else {
			holder.question.setText("");
		}

		// The reply gets the ask_return string prepended, and only when a reply exists; otherwise
		// the view is cleared.
		if(!TextUtils.isEmpty(item.getMessageInfo().getFeedbackAns())) {
			holder.answer.setText(context.getString(R.string.ask_return) + item.getMessageInfo().getFeedbackAns());
		} else {
			holder.answer.setText("");
		}

		// Visibility and checked state are written on every bind because holders are recycled and
		// would otherwise keep the previous row's checkbox.
		if (isCheckBoxVisible) {
			holder.cb.setVisibility(View.VISIBLE);
		} else {
			holder.cb.setVisibility(View.GONE);
		}

		if (item.getIsChecked()) {
			holder.cb.setChecked(true);
		} else {
			holder.cb.setChecked(false);
		}
	}

	/**
	 * Binds a sign message: time, alert, body, applicant name, team name and, for most
	 * sub-categories, a reject reason. Like the other category binders without a null guard, it
	 * expects a non-null message info.
	 */
	private void onBindSignHolder(MessageSignViewHolder holder, NXInformationList item) {
		// getMsgDate returns "" for an empty input, and that case hides the time view instead of
		// showing a blank line.
		if (!TextUtils.isEmpty(getMsgDate(item.getMessageInfo().getMsgDate()))) {
			holder.tvTime.setVisibility(View.VISIBLE);
			holder.tvTime.setText(getMsgDate(item.getMessageInfo().getMsgDate()));
		} else {
			holder.tvTime.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(item.getMessageInfo().getAlert())) {
			holder.tvMsgTitle.setText(item.getMessageInfo().getAlert());
		} else {
			holder.tvMsgTitle.setText("");
		}

		if (!TextUtils.isEmpty(item.getMessageInfo().getMsgBody())) {
			holder.tvMsgBody.setText(item.getMessageInfo().getMsgBody());
		} else {
			holder.tvMsgBody.setText("");
		}

		if (!TextUtils.isEmpty(item.getMessageInfo().getPatientName())) {
			holder.tvSignMan.setText(item.getMessageInfo().getPatientName());
		} else {
			holder.tvSignMan.setText("");
		}

		if (!TextUtils.isEmpty(item.getMessageInfo().getTeamName())) {
			holder.tvSignTeam.setText(item.getMessageInfo().getTeamName());
		} else {
			holder.tvSignTeam.setText("");
		}

		// Only sub-category "1" hides the reject-reason row. Any other value, null included, shows
		// the row with the reason or with empty text.
		if("1".equals(item.getMessageInfo().getSubCategory())) {
			holder.rlRejectReason.setVisibility(View.GONE);
		} else {
			holder.rlRejectReason.setVisibility(View.VISIBLE);
			if(!TextUtils.isEmpty(item.getMessageInfo().getReason())) {
				holder.tvRejectReason.setText(item.getMessageInfo().getReason());
			} else {
				holder.tvRejectReason.setText("");
			}
		}

		if (isCheckBoxVisible) {
			holder.cb.setVisibility(View.VISIBLE);
		} else {
			holder.cb.setVisibility(View.GONE);
		}

		if (item.getIsChecked()) {
			holder.cb.setChecked(true);
		} else {
			holder.cb.setChecked(false);
		}

	}

	// 挂号通知
	private void onBindOneHolder(MessageOneViewHolder messageViewHolder, NXInformationList list) {

		// Shared binder for category 1 (appointments, payments, reports, logistics, recharges) and
		// category 64 (physical examinations). Every optional row is hidden first because holders
		// are recycled. Each sub-category case then shows only the rows it fills, so a case that
		// forgets to show a row leaves it hidden rather than stale.
		messageViewHolder.time.setVisibility(View.GONE);
		messageViewHolder.tvTitle.setVisibility(View.GONE);
		messageViewHolder.tvDetail.setVisibility(View.GONE);
		messageViewHolder.tvWaitingNotice.setVisibility(View.GONE);
		messageViewHolder.tvTitleHosp.setVisibility(View.GONE);
		messageViewHolder.tvHosp.setVisibility(View.GONE);
		messageViewHolder.tvHospTextMsg.setVisibility(View.GONE);
		messageViewHolder.tvTitleDept.setVisibility(View.GONE);
		messageViewHolder.tvDept.setVisibility(View.GONE);
		messageViewHolder.tvTitleFee.setVisibility(View.GONE);
		messageViewHolder.tvFee.setVisibility(View.GONE);
		messageViewHolder.tvTitleDoc.setVisibility(View.GONE);
		messageViewHolder.tvDoc.setVisibility(View.GONE);
		messageViewHolder.tvTitleTime.setVisibility(View.GONE);
		messageViewHolder.tvTime.setVisibility(View.GONE);
		messageViewHolder.tvTitleTip.setVisibility(View.GONE);
		messageViewHolder.tvTip.setVisibility(View.GONE);
		messageViewHolder.tvTitleBottom.setVisibility(View.GONE);

		messageViewHolder.layoutDept.setVisibility(View.GONE);
		messageViewHolder.layoutFee.setVisibility(View.GONE);
		messageViewHolder.layout_doc.setVisibility(View.GONE);
		messageViewHolder.layoutTime.setVisibility(View.GONE);
		messageViewHolder.layoutTitleBottom.setVisibility(View.GONE);
		messageViewHolder.layoutReason.setVisibility(View.GONE);
		messageViewHolder.layoutNotice.setVisibility(View.GONE);
		messageViewHolder.layoutItemNos.setVisibility(View.GONE);
		messageViewHolder.layoutLogisticsNum.setVisibility(View.GONE);
		messageViewHolder.layoutLogisticsCompany.setVisibility(View.GONE);
		messageViewHolder.layoutDeliveryTime.setVisibility(View.GONE);
		messageViewHolder.layoutAmount.setVisibility(View.GONE);
		messageViewHolder.layoutPrescriptionNum.setVisibility(View.GONE);
		messageViewHolder.rlHospName.setVisibility(View.GONE);
		messageViewHolder.rlOutpatientNum.setVisibility(View.GONE);
		messageViewHolder.rlRecordNum.setVisibility(View.GONE);
		messageViewHolder.rlRechargeAmount.setVisibility(View.GONE);
		messageViewHolder.rlRechargeDate.setVisibility(View.GONE);

		messageViewHolder.rl.setVisibility(View.GONE);
		messageViewHolder.rl2.setVisibility(View.GONE);
		messageViewHolder.rl3.setVisibility(View.GONE);
		messageViewHolder.rl4.setVisibility(View.GONE);
		messageViewHolder.rl5.setVisibility(View.GONE);
		messageViewHolder.rl6.setVisibility(View.GONE);

		// The checkbox visibility is set before the null check, so even an item without a message
		// info follows the current edit mode.
		if(isCheckBoxVisible == true){
			messageViewHolder.cb.setVisibility(View.VISIBLE);
		}else{
			messageViewHolder.cb.setVisibility(View.GONE);
		}

		// A null item or message info leaves the row with everything hidden except the checkbox.
		if(list == null || list.getMessageInfo() == null)
			return;
		NXMessageInfo info = list.getMessageInfo();
		String subCategory = info.getSubCategory();

		messageViewHolder.cb.setChecked(list.getIsChecked());

		// The icon is set only for a non-empty sub-category. Several cases below replace it with
		// their own background resource.
		if (!TextUtils.isEmpty(subCategory)) {
			setImage(subCategory, messageViewHolder.ivType);
		}
		setTitle(subCategory, messageViewHolder.tvTitle);
		String de = info.getAlert();
		// Category 64 rows show the message body as their detail line, while category 1 rows show
		// the alert.
		if (category == 64) {
			de = info.getMsgBody();
		}
		setText(de, messageViewHolder.tvDetail);
		// getMsgDate expects epoch milliseconds as text and returns "" for an empty value, which
		// setText turns into a hidden view.
		String msgDate = getMsgDate(info.getMsgDate());
		setText(msgDate, messageViewHolder.time);

		// The bottom link bar starts visible; individual cases hide it or tie it to a registration
		// id.
		messageViewHolder.layoutTitleBottom.setVisibility(View.VISIBLE);

		// Integer.parseInt throws NumberFormatException for a null or non-numeric sub-category.
		// The catch at the end absorbs it, so the header set above stays and every detail row
		// stays hidden.
		try {
			if(category != 64) {
				switch (Integer.parseInt(subCategory)) {
					// Sub-category 0 first adds the guide tip, then falls through to share the
					// hospital, department, fee, doctor and time rows with 1 and 2.
					case 0://预约
						setSeeDcoTip(messageViewHolder, info);
						// falls through
					case 1://预约失败
					case 2:
						setHosp(messageViewHolder, info);
						setDept(messageViewHolder, info);
						setFee(messageViewHolder, info);
						setDoc(messageViewHolder, info);
						setSeeDcoTime(messageViewHolder, info);
						// The link to the treatment page is shown only when the message carries a
						// registration id.
						if(!TextUtils.isEmpty(list.getMessageInfo().getRegId())){
							messageViewHolder.layoutTitleBottom.setVisibility(View.VISIBLE);
							messageViewHolder.tvTitleBottom.setVisibility(View.VISIBLE);
						}else{
							messageViewHolder.layoutTitleBottom.setVisibility(View.GONE);
							messageViewHolder.tvTitleBottom.setVisibility(View.GONE);
						}
						messageViewHolder.ivType.setBackgroundResource(R.drawable.success_msg);
						messageViewHolder.tvTitleBottom.setText(context.getText(R.string.skip_to_treatment));
						break;
					// The visit reminder has the same rows as the appointment cases except the fee
					// row, and it uses its own time icon.
					case 3://就诊提醒
						setHosp(messageViewHolder, info);
						setDept(messageViewHolder, info);
						setDoc(messageViewHolder, info);
						setSeeDcoTime(messageViewHolder, info);
						if(!TextUtils.isEmpty(list.getMessageInfo().getRegId())){
							messageViewHolder.tvTitleBottom.setVisibility(View.VISIBLE);
							messageViewHolder.layoutTitleBottom.setVisibility(View.VISIBLE);
						}else{
							messageViewHolder.tvTitleBottom.setVisibility(View.GONE);
							messageViewHolder.layoutTitleBottom.setVisibility(View.GONE);
						}
						messageViewHolder.tvTitleBottom.setText(context.getText(R.string.skip_to_treatment));
						messageViewHolder.ivType.setBackgroundResource(R.drawable.time_msg);
						break;
					// The waiting notice shows only the message body, in its own view, and has no
					// bottom link.
					case 4://等待候诊
						messageViewHolder.tvWaitingNotice.setVisibility(View.VISIBLE);
						setText(info.getMsgBody(), messageViewHolder.tvWaitingNotice);
						messageViewHolder.layoutTitleBottom.setVisibility(View.GONE);
						messageViewHolder.ivType.setBackgroundResource(R.drawable.wait_msg);
						break;
					// Payment success, payment failure and refund share one layout. The hospital
					// row is reused to show an order or prescription number, and the doctor row is
					// reused to show the hospital name.
					case 5://缴费成功
					case 6://缴费失败
					case 7://退保
						messageViewHolder.layoutHosp.setVisibility(View.VISIBLE);
						// The label depends on the order type: "20" labels the number as a
						// prescription number, and any other non-empty value labels it as an order
						// number. An empty order type leaves the label hidden from the reset
						// above.
						if (!TextUtils.isEmpty(info.getOrderType())) {
							messageViewHolder.tvTitleHosp.setVisibility(View.VISIBLE);
							if (!info.getOrderType().equals("20")) {
								messageViewHolder.tvTitleHosp.setText(context.getString(R.string.msg_order_no));
							} else {
								messageViewHolder.tvTitleHosp.setText(context.getString(R.string.prescription_num));
							}
						}

						if (!TextUtils.isEmpty(info.getDept())) {
							messageViewHolder.tvTitleDept.setText(context.getString(R.string.msg_dept));
							messageViewHolder.layoutDept.setVisibility(View.VISIBLE);
							messageViewHolder.tvDept.setVisibility(View.VISIBLE);
							messageViewHolder.tvTitleDept.setVisibility(View.VISIBLE);
							if (!TextUtils.isEmpty(info.getDept())) {
								messageViewHolder.tvDept.setText(info.getDept());
							} else {
								messageViewHolder.tvDept.setText("");
							}
						}
						// The hospital value view receives the item numbers, matching the
						// relabelled row above.
						setText(info.getItemNos(), messageViewHolder.tvHosp);
						messageViewHolder.layoutFee.setVisibility(View.VISIBLE);
						messageViewHolder.tvTitleFee.setVisibility(View.VISIBLE);
						messageViewHolder.tvTitleFee.setText(context.getString(R.string.msg_amount));
						// Because of the currency prefix, setText always receives non-empty text
						// here, so the fee value is shown even when the fee field is empty.
						setText("¥ " + info.getFee(), messageViewHolder.tvFee);
						messageViewHolder.layoutTime.setVisibility(View.VISIBLE);
						messageViewHolder.tvTitleTime.setVisibility(View.VISIBLE);
						messageViewHolder.tvTitleTime.setText(context.getString(R.string.pay_time));
						// getMedDateString returns null when the trade time cannot be parsed, and
						// setText then hides the value.
						String time = getMedDateString(info.getTradeTime());
						setText(time, messageViewHolder.tvTime);

						if (!TextUtils.isEmpty(list.getMessageInfo().getRegId())) {
							messageViewHolder.tvTitleBottom.setVisibility(View.VISIBLE);
							messageViewHolder.layoutTitleBottom.setVisibility(View.VISIBLE);
						} else {
							messageViewHolder.tvTitleBottom.setVisibility(View.GONE);
							messageViewHolder.layoutTitleBottom.setVisibility(View.GONE);
						}
						messageViewHolder.tvTitleBottom.setText(context.getText(R.string.skip_to_payment));
						// The hospital name goes into the doctor row under the hospital label,
						// because the hospital row already holds the order number.
						if(!TextUtils.isEmpty(info.getHospName())){
							messageViewHolder.layout_doc.setVisibility(View.VISIBLE);
							messageViewHolder.tvDoc.setVisibility(View.VISIBLE);
							messageViewHolder.tvTitleDoc.setText(context.getString(R.string.msg_hospital));
							messageViewHolder.tvTitleDoc.setVisibility(View.VISIBLE);
							messageViewHolder.tvDoc.setText(info.getHospName());
						}
						messageViewHolder.ivType.setBackgroundResource(R.drawable.money_msg);
						break;
					// For a report, the time row holds the check time, formatted by
					// getMedDateString. The bottom link points to the report and is shown without
					// a registration-id check.
					case 8://检查报告
						setHosp(messageViewHolder, info);
						messageViewHolder.layoutTime.setVisibility(View.VISIBLE);
						messageViewHolder.tvTitleTime.setVisibility(View.VISIBLE);
						messageViewHolder.tvTitleTime.setText(context.getString(R.string.pay_time));
						time = getMedDateString(info.getCheckTime());
						setText(time, messageViewHolder.tvTime);
						messageViewHolder.tvTitleBottom.setText(context.getText(R.string.see_report));
						messageViewHolder.tvTitleBottom.setVisibility(View.VISIBLE);
						messageViewHolder.ivType.setBackgroundResource(R.drawable.presentation_msg);
						break;
					// For an in-hospital notice, the plain body replaces the detail line and there
					// is no bottom link.
					case 9://院内消息
						setHosp(messageViewHolder, info);
						messageViewHolder.tvDetail.setVisibility(View.GONE);
						messageViewHolder.tvHospTextMsg.setVisibility(View.VISIBLE);
						setText(info.getMsgBody(), messageViewHolder.tvHospTextMsg);
						messageViewHolder.layoutTitleBottom.setVisibility(View.GONE);
						messageViewHolder.ivType.setBackgroundResource(R.drawable.hospital_msg);
						break;
					// For a cancellation, the cancel reason and notice rows are added. setReason
					// and setNotice each hide their row again when the value is empty.
					case 10:
						setHosp(messageViewHolder, info);
						setDept(messageViewHolder, info);
						setDoc(messageViewHolder, info);
						setReason(messageViewHolder, info);
						setNotice(messageViewHolder, info);
						messageViewHolder.layoutTitleBottom.setVisibility(View.VISIBLE);
						messageViewHolder.tvTitleBottom.setVisibility(View.VISIBLE);
						messageViewHolder.tvTitleBottom.setText(context.getString(R.string.skip_to_treatment));
						break;
					// A payment reminder leads with the prescription numbers before the hospital
					// and department rows.
					case 11://缴费提醒
						setItemNos(messageViewHolder, info);
						setHosp(messageViewHolder, info);
						setDept(messageViewHolder, info);
						messageViewHolder.layoutTitleBottom.setVisibility(View.VISIBLE);
						messageViewHolder.tvTitleBottom.setVisibility(View.VISIBLE);
						messageViewHolder.tvTitleBottom.setText(context.getString(R.string.skip_to_treatment));
						messageViewHolder.ivType.setBackgroundResource(R.drawable.money_msg);
						break;
					case 12://线上诊疗完成时
						setHosp(messageViewHolder, info);
						setDept(messageViewHolder, info);
						setDoc(messageViewHolder, info);
						setSeeDcoTime(messageViewHolder, info);
						messageViewHolder.layoutTitleBottom.setVisibility(View.VISIBLE);
						messageViewHolder.tvTitleBottom.setVisibility(View.VISIBLE);
						messageViewHolder.tvTitleBottom.setText(context.getString(R.string.skip_to_treatment));
						break;
					// Logistics rows use the tracking number, courier, send time, amount and
					// prescription number. Each helper hides its own row when its field is empty.
					case 13://物流配送通知
						settvLogisticsNum(messageViewHolder, info);
						setLogisticsCompany(messageViewHolder, info);
						setDeliveryTime(messageViewHolder, info);
						setAmount(messageViewHolder, info);
						setPrescriptionNum(messageViewHolder, info);
						messageViewHolder.layoutTitleBottom.setVisibility(View.VISIBLE);
						messageViewHolder.tvTitleBottom.setVisibility(View.VISIBLE);
						messageViewHolder.tvTitleBottom.setText(context.getString(R.string.skip_to_treatment));
						break;
					// Here the message body is written into the record-number title view, and only
					// that row and the hospital name are shown; the record-number value view stays
					// hidden from the reset above.
					case 15:
						setHospNme(messageViewHolder, info);
						messageViewHolder.tvTitleRecordNum.setText(info.getMsgBody());
						messageViewHolder.tvTitleRecordNum.setVisibility(View.VISIBLE);
						messageViewHolder.rlRecordNum.setVisibility(View.VISIBLE);
						messageViewHolder.layoutTitleBottom.setVisibility(View.GONE);
						messageViewHolder.tvTitleBottom.setVisibility(View.GONE);
						break;
					// Recharge success, refund and recharge failure show hospital, card number,
					// record number, amount and trade date, with no bottom link.
					case 16:
					case 17:
					case 18:
						setHospNme(messageViewHolder, info);
						setOutpatientNum(messageViewHolder, info);
						setRecordNum(messageViewHolder, info);
						setRechargeAmount(messageViewHolder, info);
						setrlRechargeDate(messageViewHolder, info);
						messageViewHolder.layoutTitleBottom.setVisibility(View.GONE);
						messageViewHolder.tvTitleBottom.setVisibility(View.GONE);
						break;
					default:
						break;
				}
			}
			// This is a separate check rather than an else, and only category 64 reaches it,
			// because the block above is guarded by category != 64.
			if(category == 64) {//体检挂号信息
				switch (Integer.parseInt(subCategory)) {
					// The examination layout uses generic rows: rl to rl6 each pair a label view
					// (tv..tv6) with a value view (value..value6). A successful booking fills the
					// first four rows.
					case 0:
						messageViewHolder.rl.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.exam_package), messageViewHolder.tv);
						setText(info.getPackageName(), messageViewHolder.value);
						messageViewHolder.rl2.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.exam_place), messageViewHolder.tv2);
						setText(info.getInstituteName(), messageViewHolder.value2);
						messageViewHolder.rl3.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.exam_register_time), messageViewHolder.tv3);
						setText(info.getPhysicalDate(), messageViewHolder.value3);
						messageViewHolder.rl4.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.pay_money), messageViewHolder.tv4);
						setText(info.getFee(), messageViewHolder.value4);
						messageViewHolder.tvTitleBottom.setText(context.getString(R.string.see_exam_order));
						messageViewHolder.tvTitleBottom.setVisibility(View.VISIBLE);
						messageViewHolder.ivType.setBackgroundResource(R.drawable.news_tijian);
						break;
					// A failed booking adds the failure reason and the suggested measures in rows
					// five and six.
					case 1:
						messageViewHolder.rl.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.exam_package), messageViewHolder.tv);
						setText(info.getPackageName(), messageViewHolder.value);
						messageViewHolder.rl2.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.exam_place), messageViewHolder.tv2);
						setText(info.getInstituteName(), messageViewHolder.value2);
						messageViewHolder.rl3.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.exam_register_time), messageViewHolder.tv3);
						setText(info.getPhysicalDate(), messageViewHolder.value3);
						messageViewHolder.rl4.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.pay_money), messageViewHolder.tv4);
						setText(info.getFee(), messageViewHolder.value4);
						messageViewHolder.rl5.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.fail_reason), messageViewHolder.tv5);
						setText(info.getFailReason(), messageViewHolder.value5);
						messageViewHolder.rl6.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.measures), messageViewHolder.tv6);
						setText(info.getMeasure(), messageViewHolder.value6);
						messageViewHolder.tvTitleBottom.setText(context.getString(R.string.see_exam_order));
						messageViewHolder.tvTitleBottom.setVisibility(View.VISIBLE);
						messageViewHolder.ivType.setBackgroundResource(R.drawable.news_tijian);
						break;
					// A successful refund uses row five for the account deadline and row six for
					// what to do if no account is given, and it links to payment instead of the
					// order.
					case 2:
						messageViewHolder.rl.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.exam_package), messageViewHolder.tv);
						setText(info.getPackageName(), messageViewHolder.value);
						messageViewHolder.rl2.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.exam_place), messageViewHolder.tv2);
						setText(info.getInstituteName(), messageViewHolder.value2);
						messageViewHolder.rl3.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.exam_register_time), messageViewHolder.tv3);
						setText(info.getPhysicalDate(), messageViewHolder.value3);
						messageViewHolder.rl4.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.pay_money), messageViewHolder.tv4);
						setText(info.getFee(), messageViewHolder.value4);
						messageViewHolder.rl5.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.deadline_account), messageViewHolder.tv5);
						setText(info.getAccountTimeLimit(), messageViewHolder.value5);
						messageViewHolder.rl6.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.no_account_measures), messageViewHolder.tv6);
						setText(info.getMeasure(), messageViewHolder.value6);
						messageViewHolder.tvTitleBottom.setText(context.getString(R.string.skip_to_payment));
						messageViewHolder.tvTitleBottom.setVisibility(View.VISIBLE);
						messageViewHolder.ivType.setBackgroundResource(R.drawable.news_tijian);
						break;
					case 3:
						messageViewHolder.rl.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.exam_package), messageViewHolder.tv);
						setText(info.getPackageName(), messageViewHolder.value);
						messageViewHolder.rl2.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.exam_place), messageViewHolder.tv2);
						setText(info.getInstituteName(), messageViewHolder.value2);
						messageViewHolder.rl3.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.exam_register_time), messageViewHolder.tv3);
						setText(info.getPhysicalDate(), messageViewHolder.value3);
						messageViewHolder.rl4.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.pay_money), messageViewHolder.tv4);
						setText(info.getFee(), messageViewHolder.value4);
						messageViewHolder.rl5.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.fail_reason), messageViewHolder.tv5);
						setText(info.getFailReason(), messageViewHolder.value5);
						messageViewHolder.rl6.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.measures), messageViewHolder.tv6);
						setText(info.getMeasure(), messageViewHolder.value6);
						messageViewHolder.tvTitleBottom.setText(context.getString(R.string.skip_to_payment));
						messageViewHolder.tvTitleBottom.setVisibility(View.VISIBLE);
						messageViewHolder.ivType.setBackgroundResource(R.drawable.news_tijian);
						break;
					// The reminder omits the fee row. The notice row is shown only when a notice
					// exists and is explicitly hidden otherwise.
					case 5:
						messageViewHolder.rl.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.exam_package), messageViewHolder.tv);
						setText(info.getPackageName(), messageViewHolder.value);
						messageViewHolder.rl2.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.exam_place), messageViewHolder.tv2);
						setText(info.getInstituteName(), messageViewHolder.value2);
						messageViewHolder.rl3.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.exam_register_time), messageViewHolder.tv3);
						setText(info.getPhysicalDate(), messageViewHolder.value3);
						if(!TextUtils.isEmpty(info.getNotice())) {
							messageViewHolder.rl6.setVisibility(View.VISIBLE);
							setText(context.getString(R.string.exam_notice), messageViewHolder.tv6);
							setText(info.getNotice(), messageViewHolder.value6);
						} else {
							messageViewHolder.rl6.setVisibility(View.GONE);
						}
						messageViewHolder.tvTitleBottom.setText(context.getString(R.string.see_exam_order));
						messageViewHolder.tvTitleBottom.setVisibility(View.VISIBLE);
						messageViewHolder.ivType.setBackgroundResource(R.drawable.news_tijian);
						break;
					// The report message shows only the package and date rows and links to the
					// examination report.
					case 6:
						messageViewHolder.rl.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.exam_package), messageViewHolder.tv);
						setText(info.getPackageName(), messageViewHolder.value);
						messageViewHolder.rl3.setVisibility(View.VISIBLE);
						setText(context.getString(R.string.exam_register_time), messageViewHolder.tv3);
						setText(info.getPhysicalDate(), messageViewHolder.value3);
						messageViewHolder.tvTitleBottom.setText(context.getString(R.string.check_exam_report));
						messageViewHolder.tvTitleBottom.setVisibility(View.VISIBLE);
						messageViewHolder.ivType.setBackgroundResource(R.drawable.news_tijian);
						break;
					default:
						break;
				}
			}
		} catch (NumberFormatException e) {
		} catch (Exception e) {
		}
	}

	/**
	 * Every row helper follows the same pattern: the row's visibility depends on whether the field
	 * is present, the label is always written, and setText shows or hides the value view.
	 */
	private void setHospNme(MessageOneViewHolder messageViewHolder, NXMessageInfo info) {
		if(!TextUtils.isEmpty(info.getHospName())) {
			messageViewHolder.rlHospName.setVisibility(View.VISIBLE);
			messageViewHolder.tvTitleHospName.setVisibility(View.VISIBLE);
		} else {
			messageViewHolder.rlHospName.setVisibility(View.GONE);
			messageViewHolder.tvTitleHospName.setVisibility(View.GONE);
		}
		messageViewHolder.tvTitleHospName.setText(R.string.msg_hospital);
		setText(info.getHospName(), messageViewHolder.tvHospName);
	}

	private void setOutpatientNum(MessageOneViewHolder messageViewHolder, NXMessageInfo info) {
		if(!TextUtils.isEmpty(info.getCardNo())) {
			messageViewHolder.rlOutpatientNum.setVisibility(View.VISIBLE);
			messageViewHolder.tvTitleOutpatientNum.setVisibility(View.VISIBLE);
		} else {
			messageViewHolder.rlOutpatientNum.setVisibility(View.GONE);
			messageViewHolder.tvTitleOutpatientNum.setVisibility(View.GONE);
		}
		messageViewHolder.tvTitleOutpatientNum.setText(R.string.card_no);
		setText(info.getCardNo(), messageViewHolder.tvOutpatientNum);
	}

	/**
	 * When there is no mark number, the whole row is hidden, yet the value still gets the
	 * none_till_now placeholder text.
	 */
	private void setRecordNum(MessageOneViewHolder messageViewHolder, NXMessageInfo info) {
		if(!TextUtils.isEmpty(info.getMarkNo())) {
			messageViewHolder.rlRecordNum.setVisibility(View.VISIBLE);
			messageViewHolder.tvTitleRecordNum.setVisibility(View.VISIBLE);
			messageViewHolder.tvRecordNum.setVisibility(View.VISIBLE);
			messageViewHolder.tvTitleRecordNum.setText(R.string.mark_no);
			messageViewHolder.tvRecordNum.setText(info.getMarkNo());
		} else {
			messageViewHolder.rlRecordNum.setVisibility(View.GONE);
			messageViewHolder.tvTitleRecordNum.setVisibility(View.GONE);
			messageViewHolder.tvRecordNum.setVisibility(View.GONE);
			messageViewHolder.tvRecordNum.setText(R.string.none_till_now);
		}
	}

	/**
	 * The amount is prefixed with the money_sign string, so the value view is never empty even
	 * when the row itself is hidden.
	 */
	private void setRechargeAmount(MessageOneViewHolder messageViewHolder, NXMessageInfo info) {
		if(!TextUtils.isEmpty(info.getFee())) {
			messageViewHolder.rlRechargeAmount.setVisibility(View.VISIBLE);
			messageViewHolder.tvTitleRechargeAmount.setVisibility(View.VISIBLE);
		} else {
			messageViewHolder.rlRechargeAmount.setVisibility(View.GONE);
			messageViewHolder.tvTitleRechargeAmount.setVisibility(View.GONE);
		}

		messageViewHolder.tvTitleRechargeAmount.setText(R.string.msg_amount);
		setText(context.getString(R.string.money_sign)+info.getFee(), messageViewHolder.tvRechargeAmount);
	}

	/**
	 * Converts a trade time in yyyyMMddHHmmss form to yyyy-MM-dd. On a ParseException the stack
	 * trace is printed, time stays "" and setText hides the value.
	 */
	private void setrlRechargeDate(MessageOneViewHolder messageViewHolder, NXMessageInfo info) {
		if(!TextUtils.isEmpty(info.getTradeTime())) {
			messageViewHolder.rlRechargeDate.setVisibility(View.VISIBLE);
			messageViewHolder.tvTitleRechargeDate.setVisibility(View.VISIBLE);
		} else {
			messageViewHolder.rlRechargeDate.setVisibility(View.GONE);
			messageViewHolder.tvTitleRechargeDate.setVisibility(View.GONE);
		}

		String time = "";
		try {
			SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
			Date d= sdf.parse(info.getTradeTime());
			SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
			time = sdf1.format(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		messageViewHolder.tvTitleRechargeDate.setText(R.string.pay_time);
		setText(time, messageViewHolder.tvRechargeDate);
	}

	/**
	 * Formats epoch milliseconds as a 14-digit yyyyMMddHHmmss string in the default time zone.
	 */
	private String getTTT(long time) {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(time));
	}

	/**
	 * Parses text as epoch milliseconds and formats it like the overload above. A null,
	 * non-numeric or zero value all yield "". For example, "abc" leaves l at 0 and returns "".
	 */
	private String getTTT(String time) {
		long l = 0;
		try {
			l = Long.valueOf(time);
		} catch (Exception e) {

		}

		return l == 0 ? "" : new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(l));
	}

	/**
	 * Binds a picture-and-summary row. There is no null check on getMessageInfo, so every item
	 * bound here must carry one. The texts are cleared first so a recycled holder never shows
	 * stale text.
	 */
	private void onBindZeroHolder(MessageZeroViewHolder holder, NXInformationList item) {
			holder.tvMessage.setText("");
			holder.tvTime.setText("");
			holder.tvTimeNo.setText("");
			holder.tvTime.setText("");
			// The time source is chosen in order of precedence: the explicit date string, then a
			// positive end time, then msgDate read as epoch milliseconds. The last two are first
			// converted to the 14-digit form getTTT produces before DateUtils formats them.
			if(!TextUtils.isEmpty(item.getMessageInfo().getAnyMedDate())) {
				String recipeDate = item.getMessageInfo().getAnyMedDate();
				String sdf = dateUtils.getDisplayTimeForConsultingDetail(recipeDate);
				holder.tvTime.setVisibility(View.VISIBLE);
				holder.tvTimeNo.setVisibility(View.GONE);
				holder.tvTime.setText(sdf);
			}else if (item.getMessageInfo().getMsgEndTime() > 0) {
				String recipeDate = getTTT(item.getMessageInfo().getMsgEndTime());
				String sdf = dateUtils.getDisplayTimeForConsultingDetail(recipeDate);
				holder.tvTime.setVisibility(View.VISIBLE);
				holder.tvTimeNo.setVisibility(View.GONE);
				holder.tvTime.setText(sdf);
			} else if (!TextUtils.isEmpty(item.getMessageInfo().getMsgDate())){
				String recipeDate = getTTT(item.getMessageInfo().getMsgDate());
				String sdf = dateUtils.getDisplayTimeForConsultingDetail(recipeDate);
				holder.tvTime.setVisibility(View.VISIBLE);
				holder.tvTimeNo.setVisibility(View.GONE);
				holder.tvTime.setText(sdf);
			}else {
				holder.tvTime.setVisibility(View.GONE);
				holder.tvTimeNo.setVisibility(View.VISIBLE);
			}

			if (!TextUtils.isEmpty(item.getMessageInfo().getAnyMedTitle())) {
				holder.tvTitle.setText(item.getMessageInfo().getAnyMedTitle());
			} else {
				holder.tvTitle.setText("");
			}
			if(!TextUtils.isEmpty(item.getMessageInfo().getAnyMedSummary())) {
				holder.tvMessage.setText(item.getMessageInfo().getAnyMedSummary());
			} else {
				holder.tvMessage.setText("");
			}

			// The picture is loaded asynchronously through BitmapUtils. The completion callback
			// sets the bitmap on the ImageView, and a failed load leaves the view as it is.
			if (!TextUtils.isEmpty(item.getMessageInfo().getAnyMedPic())) {
				bitmapUtils.display(holder.ivTitle, item.getMessageInfo()
								.getAnyMedPic(),
						new BitmapLoadCallBack<ImageView>() {

							@Override
							public void onLoadFailed(ImageView imageView, String uri,
													 Drawable drawable) {

							}

							@Override
							public void onLoadCompleted(ImageView imageView, String uri,
														Bitmap bitmap, BitmapDisplayConfig config,
														BitmapLoadFrom from) {
								imageView.setImageBitmap(bitmap);
							}
						});
			} else {// URL为空
				// An empty picture URL falls back to the bundled hospital placeholder image.
				holder.ivTitle.setImageResource(R.drawable.hospital_bak);
			}
			if(isCheckBoxVisible == true){
				holder.cb.setVisibility(View.VISIBLE);
			}else{
				holder.cb.setVisibility(View.GONE);
			}
			if(item.getIsChecked() == true){
				holder.cb.setChecked(true);
			}else{
				holder.cb.setChecked(false);
			}
	}

	/**
	 * Binds an insurance row. The content view and the detail link are hidden first, so
	 * sub-categories that never show them stay hidden after recycling.
	 */
	private void onBindFiveHolder(MessageFiveViewHolder messageViewHolder, NXInformationList list) {
		messageViewHolder.tvTime.setText("");
		messageViewHolder.tvTitle.setText("");
		messageViewHolder.tvContent.setText("");
		messageViewHolder.tvContent.setVisibility(View.GONE);
		messageViewHolder.rlToDetail.setVisibility(View.GONE);

		if(isCheckBoxVisible == true){
			messageViewHolder.cb.setVisibility(View.VISIBLE);
		}else{
			messageViewHolder.cb.setVisibility(View.GONE);
		}

		// The checkbox visibility is already set above, so an item without info still follows the
		// edit mode.
		if(list == null || list.getMessageInfo() == null){
			return ;
		}
		NXMessageInfo info = list.getMessageInfo();
		if(info == null)
			return;
		messageViewHolder.cb.setChecked(list.getIsChecked());

		if (!TextUtils.isEmpty(info.getAlert())) {
			messageViewHolder.tvTitle.setText(info.getAlert());
		} else {
			messageViewHolder.tvTitle.setText("");
		}
		if(!TextUtils.isEmpty(info.getMsgBody())) {
			messageViewHolder.tvContent.setVisibility(View.VISIBLE);
			messageViewHolder.tvContent.setText(info.getMsgBody());
		} else {
			messageViewHolder.tvContent.setVisibility(View.GONE);
		}

		// The time view starts hidden and is shown only when msgDate is non-empty.
		messageViewHolder.tvTime.setVisibility(View.GONE);
		if(TextUtils.isEmpty(info.getMsgDate())) {
			messageViewHolder.tvTime.setVisibility(View.GONE);
		} else {
			messageViewHolder.tvTime.setVisibility(View.VISIBLE);
			String time = getMsgDate(info.getMsgDate());
			messageViewHolder.tvTime.setText(time);
		}

		// An empty sub-category returns here, leaving the detail link hidden from the reset at the
		// top.
		if(TextUtils.isEmpty(info.getSubCategory()))
			return;
		// Sub-category 0 links to the policy details, 1 to calling the insurer, and 2 or any other
		// value keeps the link hidden.
		if ("0".equals(info.getSubCategory())) {
			messageViewHolder.tvToDetail.setText(context.getString(R.string.policy_details));
			messageViewHolder.rlToDetail.setVisibility(View.VISIBLE);
		} else if ("1".equals(info.getSubCategory())){
			messageViewHolder.tvToDetail.setText(context.getString(R.string.call_insurance));
			messageViewHolder.rlToDetail.setVisibility(View.VISIBLE);
		} else if ("2".equals(info.getSubCategory())) {
			messageViewHolder.rlToDetail.setVisibility(View.GONE);
		}
	}

	/**
	 * Binds an online-consult row on the shared holder. Texts are cleared and the optional rows
	 * hidden first, while the hospital row and the bottom bar are forced visible for this layout.
	 */
	private void onBindTwoHolder(MessageOneViewHolder messageViewHolder, NXInformationList list) {
		messageViewHolder.time.setText("");
		messageViewHolder.tvDetail.setText("");
		messageViewHolder.tvWaitingNotice.setText("");
		messageViewHolder.tvHosp.setText("");
		messageViewHolder.tvHospTextMsg.setText("");
		messageViewHolder.tvTitleDept.setText("");
		messageViewHolder.tvDept.setText("");
		messageViewHolder.tvTitleFee.setText("");
		messageViewHolder.tvFee.setText("");
		messageViewHolder.tvTitleTime.setText("");
		messageViewHolder.tvTime.setText("");
		messageViewHolder.layoutHosp.setVisibility(View.VISIBLE);
		messageViewHolder.layoutDept.setVisibility(View.GONE);
		messageViewHolder.layoutFee.setVisibility(View.GONE);
		messageViewHolder.layout_doc.setVisibility(View.GONE);
		messageViewHolder.layoutTime.setVisibility(View.GONE);
		messageViewHolder.layoutTitleBottom.setVisibility(View.VISIBLE);
		
		if(isCheckBoxVisible == true){
			messageViewHolder.cb.setVisibility(View.VISIBLE);
		}else{
			messageViewHolder.cb.setVisibility(View.GONE);
		}
		
		if(list == null || list.getMessageInfo() == null){
			return ;
		}
		NXMessageInfo info = list.getMessageInfo();
		if(info == null)
			return;
		messageViewHolder.cb.setChecked(list.getIsChecked());

		// When an alert exists, a fixed online_consult_content string is shown rather than the
		// alert itself.
		if(!TextUtils.isEmpty(info.getAlert())) {
			messageViewHolder.tvDetail.setText(context.getResources().getString(R.string.online_consult_content));
			messageViewHolder.tvDetail.setVisibility(View.VISIBLE);
		} else {
			messageViewHolder.tvDetail.setText("");
			messageViewHolder.tvDetail.setVisibility(View.GONE);
		}
		// The doctor's name is formatted into the msg_leaving_consult template and placed in the
		// hospital-title view.
		if(!TextUtils.isEmpty(info.getDocName())) {
			messageViewHolder.tvTitleHosp.setText(
					String.format(context.getString(R.string.msg_leaving_consult), info.getDocName()));			
		} else {
			messageViewHolder.tvTitleHosp.setText("");
		}
		if(!TextUtils.isEmpty(info.getMsgBody())) {
			messageViewHolder.tvWaitingNotice.setVisibility(View.VISIBLE);
			messageViewHolder.tvWaitingNotice.setText(info.getMsgBody());
		} else {
			messageViewHolder.tvWaitingNotice.setVisibility(View.GONE);
		}
		// Consult dates go through getConsultMsg, which yields a year-month-day string, unlike
		// getMsgDate, which yields a clock time for today.
		String msgDate = getConsultMsg(info.getMsgDate());
		messageViewHolder.time.setVisibility(View.GONE);
		if(TextUtils.isEmpty(msgDate)) {
			messageViewHolder.time.setVisibility(View.GONE);
		} else {
			messageViewHolder.time.setVisibility(View.VISIBLE);
			messageViewHolder.time.setText(msgDate);
		}
	}

	/**
	 * Binds an identity-verification row (category 0, sub-category "2" or "3") on the shared
	 * holder, with the same reset as the consult binder.
	 */
	private void onBindThreeHolder(MessageOneViewHolder messageViewHolder, NXInformationList list) {
		messageViewHolder.time.setText("");
		messageViewHolder.tvDetail.setText("");
		messageViewHolder.tvWaitingNotice.setText("");
		messageViewHolder.tvHosp.setText("");
		messageViewHolder.tvHospTextMsg.setText("");
		messageViewHolder.tvTitleDept.setText("");
		messageViewHolder.tvDept.setText("");
		messageViewHolder.tvTitleFee.setText("");
		messageViewHolder.tvFee.setText("");
		messageViewHolder.tvTitleTime.setText("");
		messageViewHolder.tvTime.setText("");
		messageViewHolder.layoutHosp.setVisibility(View.VISIBLE);
		messageViewHolder.layoutDept.setVisibility(View.GONE);
		messageViewHolder.layoutFee.setVisibility(View.GONE);
		messageViewHolder.layout_doc.setVisibility(View.GONE);
		messageViewHolder.layoutTime.setVisibility(View.GONE);
		messageViewHolder.layoutTitleBottom.setVisibility(View.VISIBLE);

		if(isCheckBoxVisible == true){
			messageViewHolder.cb.setVisibility(View.VISIBLE);
		}else{
			messageViewHolder.cb.setVisibility(View.GONE);
		}

		if(list == null || list.getMessageInfo() == null){
			return ;
		}
		NXMessageInfo info = list.getMessageInfo();
		if(info == null)
			return;
		messageViewHolder.cb.setChecked(list.getIsChecked());

		// Sub-category "3" is the failure case and offers re-verification; any other value that
		// reaches here gets the success texts and a link to consult.
		if("3".equals(info.getSubCategory())) {//认证失败
			messageViewHolder.tvTitle.setText(context.getString(R.string.verificate_error));
			messageViewHolder.tvDetail.setText(context.getString(R.string.verificate_error_body));
			messageViewHolder.tvDetail.setVisibility(View.VISIBLE);

			// The message body is placed in the hospital-title view in both branches.
			messageViewHolder.tvTitleHosp.setText(info.getMsgBody());
			// action and tvTitleBottom are bound to the same tv_title_bottom view, so this text is
			// what the bottom link shows.
			messageViewHolder.action.setText(R.string.reverificate);

		} else {//认证成功
			messageViewHolder.tvTitle.setText(context.getString(R.string.verificate_success));
			messageViewHolder.tvDetail.setText(context.getString(R.string.verificate_success_body));
			messageViewHolder.tvDetail.setVisibility(View.VISIBLE);

			messageViewHolder.tvTitleHosp.setText(info.getMsgBody());
			messageViewHolder.action.setText(R.string.skip_to_consult);
		}

		// The waiting-notice view is not used by this layout and is kept hidden.
		messageViewHolder.tvWaitingNotice.setVisibility(View.GONE);

		String msgDate = getMsgDate(info.getMsgDate());
		messageViewHolder.time.setVisibility(View.GONE);
		if(TextUtils.isEmpty(msgDate)) {
			messageViewHolder.time.setVisibility(View.GONE);
		} else {
			messageViewHolder.time.setVisibility(View.VISIBLE);
			messageViewHolder.time.setText(msgDate);
		}
	}

	/**
	 * Binds a live-broadcast row: time, body, live title, show time and doctor name. It expects a
	 * non-null message info.
	 */
	private void onBindLiveHolder(MessageLiveViewHolder holder, NXInformationList item) {
		if (!TextUtils.isEmpty(item.getMessageInfo().getMsgDate())) {
			holder.tvTime.setVisibility(View.VISIBLE);
			holder.tvTime.setText(getMsgDate(item.getMessageInfo().getMsgDate()));
		} else {
			holder.tvTime.setVisibility(View.GONE);
		}

		if(!TextUtils.isEmpty(item.getMessageInfo().getMsgBody())) {
			holder.tvMsg.setText(item.getMessageInfo().getMsgBody());
		} else {
			holder.tvMsg.setText("");
		}

		if(!TextUtils.isEmpty(item.getMessageInfo().getTitle())) {
			holder.tvLiveName.setText(item.getMessageInfo().getTitle());
		} else {
			holder.tvLiveName.setText("");
		}

		if(!TextUtils.isEmpty(item.getMessageInfo().getTimeShow())) {
			holder.tvLiveTime.setText(item.getMessageInfo().getTimeShow());
		} else {
			holder.tvLiveTime.setText("");
		}

		if(!TextUtils.isEmpty(item.getMessageInfo().getDocName())) {
			holder.tvDocName.setText(item.getMessageInfo().getDocName());
		} else {
			holder.tvDocName.setText("");
		}

		if (isCheckBoxVisible) {
			holder.cb.setVisibility(View.VISIBLE);
		} else {
			holder.cb.setVisibility(View.GONE);
		}

		if (item.getIsChecked()) {
			holder.cb.setChecked(true);
		} else {
			holder.cb.setChecked(false);
		}
	}

	/**
	 * Parses yyyyMMddHHmmss and returns only the date as yyyy-MM-dd followed by a trailing space;
	 * the time of day is dropped. The space separates the date from a point name that
	 * setSeeDcoTime may append. An unparsable value returns null, which setText hides.
	 */
	private String getMedDateString(String MedDate) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
		Date d = null;
		try {
			d = sdf.parse(MedDate);
		} catch (ParseException e) {
			return null;
		}
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA);
		return sdf1.format(d);
	}

	/**
	 * Shows the tracking-number row only when a number exists; the label is written either way.
	 */
	private void settvLogisticsNum(MessageOneViewHolder messageViewHolder, NXMessageInfo info) {
		if(!TextUtils.isEmpty(info.getLogisNo())) {
			messageViewHolder.layoutLogisticsNum.setVisibility(View.VISIBLE);
			messageViewHolder.tvTitleLogisticsNum.setVisibility(View.VISIBLE);
		} else {
			messageViewHolder.layoutLogisticsNum.setVisibility(View.GONE);
			messageViewHolder.tvTitleLogisticsNum.setVisibility(View.GONE);
		}
		messageViewHolder.tvTitleLogisticsNum.setText(context.getString(R.string.msg_logistics_number));
		setText(info.getLogisNo(), messageViewHolder.tvLogisticsNum);
	}

	private void setLogisticsCompany(MessageOneViewHolder messageViewHolder, NXMessageInfo info) {
		if(!TextUtils.isEmpty(info.getLogisCompany())) {
			messageViewHolder.layoutLogisticsCompany.setVisibility(View.VISIBLE);
			messageViewHolder.tvTitleLogisticsCompany.setVisibility(View.VISIBLE);
		} else {
			messageViewHolder.layoutLogisticsCompany.setVisibility(View.GONE);
			messageViewHolder.tvTitleLogisticsCompany.setVisibility(View.GONE);
		}
		messageViewHolder.tvTitleLogisticsCompany.setText(context.getString(R.string.msg_logistics_company));
		setText(info.getLogisCompany(), messageViewHolder.tvLogisticsCompany);
	}

	/**
	 * The send time is reformatted from yyyyMMddHHmmss to an unpadded yyyy-M-d with two spaces
	 * before HH:mm:ss. A ParseException leaves time "" and hides the value.
	 */
	private void setDeliveryTime(MessageOneViewHolder messageViewHolder, NXMessageInfo info) {
		if(!TextUtils.isEmpty(info.getLogisSendTime())) {
			messageViewHolder.layoutDeliveryTime.setVisibility(View.VISIBLE);
			messageViewHolder.tvTitleDeliveryTime.setVisibility(View.VISIBLE);
		} else {
			messageViewHolder.layoutDeliveryTime.setVisibility(View.GONE);
			messageViewHolder.tvTitleDeliveryTime.setVisibility(View.GONE);
		}
		String time = "";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
			Date d = sdf.parse(info.getLogisSendTime());
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-M-d  HH:mm:ss", Locale.CHINA);
			time = sdf1.format(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		messageViewHolder.tvTitleDeliveryTime.setText(context.getString(R.string.msg_delivery_time));
		setText(time, messageViewHolder.tvDeliveryTime);
	}

	/**
	 * Like setRechargeAmount, the currency prefix keeps the value text non-empty, so visibility is
	 * decided only by the row and label.
	 */
	private void setAmount(MessageOneViewHolder messageViewHolder, NXMessageInfo info) {
		if(!TextUtils.isEmpty(info.getFee())) {
			messageViewHolder.layoutAmount.setVisibility(View.VISIBLE);
			messageViewHolder.tvTitleAmount.setVisibility(View.VISIBLE);
		} else {
			messageViewHolder.layoutAmount.setVisibility(View.GONE);
			messageViewHolder.tvTitleAmount.setVisibility(View.GONE);
		}
		messageViewHolder.tvTitleAmount.setText(context.getString(R.string.msg_logistics_amount));
		setText(context.getString(R.string.money_sign)+info.getFee(), messageViewHolder.tvAmount);
	}

	/**
	 * The item-number field is shown under the prescription_number label in this logistics row.
	 */
	private void setPrescriptionNum(MessageOneViewHolder messageViewHolder, NXMessageInfo info) {
		if(!TextUtils.isEmpty(info.getItemNos())) {
			messageViewHolder.layoutPrescriptionNum.setVisibility(View.VISIBLE);
			messageViewHolder.tvTitlePrescriptionNum.setVisibility(View.VISIBLE);
		} else {
			messageViewHolder.layoutPrescriptionNum.setVisibility(View.GONE);
			messageViewHolder.tvTitlePrescriptionNum.setVisibility(View.GONE);
		}
		messageViewHolder.tvTitlePrescriptionNum.setText(context.getString(R.string.prescription_number));
		setText(info.getItemNos(), messageViewHolder.tvPrescriptionNum);
	}

	/**
	 * The hospital row follows whether a hospital name exists; setText hides just the value view
	 * when it is empty.
	 */
	private void setHosp(MessageOneViewHolder messageViewHolder, NXMessageInfo info) {
		if(!TextUtils.isEmpty(info.getHospName())) {
			messageViewHolder.layoutHosp.setVisibility(View.VISIBLE);
			messageViewHolder.tvTitleHosp.setVisibility(View.VISIBLE);
		} else {
			messageViewHolder.layoutHosp.setVisibility(View.GONE);
			messageViewHolder.tvTitleHosp.setVisibility(View.GONE);
		}
		messageViewHolder.tvTitleHosp.setText(context.getString(R.string.msg_hospital));
		setText(info.getHospName(), messageViewHolder.tvHosp);
	}

	/**
	 * The department row is always shown. An empty department falls back to the dept_appointment
	 * string rather than hiding the row.
	 */
	private void setDept(MessageOneViewHolder messageViewHolder, NXMessageInfo info) {
		messageViewHolder.tvTitleDept.setText(context.getString(
				R.string.msg_dept));
		messageViewHolder.layoutDept.setVisibility(View.VISIBLE);
		messageViewHolder.tvDept.setVisibility(View.VISIBLE);
		messageViewHolder.tvTitleDept.setVisibility(View.VISIBLE);
		if(!TextUtils.isEmpty(info.getDept())) {
			messageViewHolder.tvDept.setText(info.getDept());
		} else {
			messageViewHolder.tvDept.setText(context.getString(R.string.dept_appointment));
		}
	}

	/**
	 * The fee row follows whether a fee exists, while the currency prefix keeps the value text
	 * itself non-empty.
	 */
	private void setFee(MessageOneViewHolder messageViewHolder, NXMessageInfo info) {
		if(!TextUtils.isEmpty(info.getFee())) {
			messageViewHolder.layoutFee.setVisibility(View.VISIBLE);
			messageViewHolder.tvTitleFee.setVisibility(View.VISIBLE);
		} else {
			messageViewHolder.tvTitleFee.setVisibility(View.GONE);
			messageViewHolder.layoutFee.setVisibility(View.GONE);
		}
		messageViewHolder.tvTitleFee.setText(context.getString(R.string.fee));
		setText("¥ "+info.getFee(), messageViewHolder.tvFee);
	}

	/**
	 * The doctor row is always shown and uses the same dept_appointment fallback text as setDept
	 * when no doctor name is set.
	 */
	private void setDoc(MessageOneViewHolder messageViewHolder, NXMessageInfo info) {
		messageViewHolder.tvTitleDoc.setText(context.getString(
				R.string.msg_doctor));
		messageViewHolder.layout_doc.setVisibility(View.VISIBLE);
		messageViewHolder.tvDoc.setVisibility(View.VISIBLE);
		messageViewHolder.tvTitleDoc.setVisibility(View.VISIBLE);
		if(!TextUtils.isEmpty(info.getDocName())) {
			messageViewHolder.tvDoc.setText(info.getDocName());
		} else {
			messageViewHolder.tvDoc.setText(context.getString(R.string.dept_appointment));
		}
	}

	/**
	 * The row is made visible first and hidden again when the reason is empty, so its final state
	 * depends only on the reason.
	 */
	private void setReason(MessageOneViewHolder messageViewHolder, NXMessageInfo info) {
		messageViewHolder.layoutReason.setVisibility(View.VISIBLE);
		messageViewHolder.tvTitleReason.setText(context.getString(R.string.cancel_reason));
		if(!TextUtils.isEmpty(info.getReason())) {
			messageViewHolder.tvReason.setText(info.getReason());
		} else {
			messageViewHolder.layoutReason.setVisibility(View.GONE);
		}
	}

	/**
	 * Works the same way as setReason, for the cancel notice.
	 */
	private void setNotice(MessageOneViewHolder messageViewHolder, NXMessageInfo info) {
		messageViewHolder.layoutNotice.setVisibility(View.VISIBLE);
		messageViewHolder.tvTitleNotice.setText(context.getString(R.string.cancel_notice));
		if(!TextUtils.isEmpty(info.getNotice())) {
			messageViewHolder.tvNotice.setText(info.getNotice());
		} else {
			messageViewHolder.layoutNotice.setVisibility(View.GONE);
		}
	}

	/**
	 * Works the same way as setReason, for the item numbers under the prescription_number label.
	 */
	private void setItemNos(MessageOneViewHolder messageViewHolder, NXMessageInfo info) {
		messageViewHolder.layoutItemNos.setVisibility(View.VISIBLE);
		messageViewHolder.tvTitleItemNos.setText(context.getString(R.string.prescription_number));
		if(!TextUtils.isEmpty(info.getItemNos())) {
			messageViewHolder.tvItemNos.setText(info.getItemNos());
		} else {
			messageViewHolder.layoutItemNos.setVisibility(View.GONE);
		}
	}

	/**
	 * Clears the view, then shows the stop-insurance description when present and hides the view
	 * otherwise.
	 */
	private void setStopInsDesc(MessageOneViewHolder messageViewHolder, NXMessageInfo info) {

		messageViewHolder.stopInsDesc.setText("");
		if(!TextUtils.isEmpty(info.getStopInsDesc())) {
			messageViewHolder.stopInsDesc.setText(info.getStopInsDesc());
			messageViewHolder.stopInsDesc.setVisibility(View.VISIBLE);
		} else {
			messageViewHolder.stopInsDesc.setVisibility(View.GONE);
		}

	}

	/**
	 * Shows the tip row, label and text only when a medical guide exists; otherwise all three are
	 * hidden.
	 */
	private void setSeeDcoTip(MessageOneViewHolder messageViewHolder, NXMessageInfo info) {
		String tip = info.getMedGuide();

		if(!TextUtils.isEmpty(tip)) {
			messageViewHolder.layoutTip.setVisibility(View.VISIBLE);
			messageViewHolder.tvTitleTip.setText(context.getString(R.string.see_doc_tip));
			messageViewHolder.tvTitleTip.setVisibility(View.VISIBLE);
			messageViewHolder.tvTip.setText(tip);
			messageViewHolder.tvTip.setVisibility(View.VISIBLE);
		} else {
			messageViewHolder.layoutTip.setVisibility(View.GONE);
			messageViewHolder.tvTip.setVisibility(View.GONE);
			messageViewHolder.tvTitleTip.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the visit-time row only when a medical time exists. Its value is the date from
	 * getMedDateString, followed by the point name when one exists.
	 */
	private void setSeeDcoTime(MessageOneViewHolder messageViewHolder, NXMessageInfo info) {
		if(!TextUtils.isEmpty(info.getMedicalTime())) {
			messageViewHolder.layoutTime.setVisibility(View.VISIBLE);
			messageViewHolder.tvTitleTime.setText(context.getString(R.string.see_doc_date));
			messageViewHolder.tvTitleTime.setVisibility(View.VISIBLE);

			String time = "";
			try {
				// The medical time was checked just above, so the else-if only matters when the
				// point name is empty.
				if (!TextUtils.isEmpty(info.getPointName()) && !TextUtils.isEmpty(info.getMedicalTime())) {
					time = getMedDateString(info.getMedicalTime()) + info.getPointName();
				} else if(!TextUtils.isEmpty(info.getMedicalTime())) {
					time = getMedDateString(info.getMedicalTime());
				}
			} catch (Exception e) {
				time = getMedDateString(info.getMedicalTime());
			}

			messageViewHolder.tvTime.setText(time);
			messageViewHolder.tvTime.setVisibility(View.VISIBLE);
		} else {
			messageViewHolder.layoutTime.setVisibility(View.GONE);
			messageViewHolder.tvTime.setVisibility(View.GONE);
			messageViewHolder.tvTitleTime.setVisibility(View.GONE);
		}
	}

	/**
	 * msgDate is epoch milliseconds as text. An empty value returns "", and non-numeric text
	 * throws NumberFormatException from Long.parseLong in IsToday and here. For today the result
	 * is hour:minute; for any other day it is year-month-day.
	 */
	private String getMsgDate(String msgDate) {
		if(TextUtils.isEmpty(msgDate))
			return "";

		boolean isToday = IsToday(msgDate);

		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		Date now = new Date(Long.parseLong(msgDate));
		calendar.setTime(now);

		if(isToday) {//今天
			// Minutes below ten get a leading zero: minute 5 gives ":05", while minute 30 gives
			// ":30". Hour, month and day are not padded.
			return calendar.get(Calendar.MINUTE) < 10 ?
					calendar.get(Calendar.HOUR)+":0"+calendar.get(Calendar.MINUTE) :
					calendar.get(Calendar.HOUR)+":"+calendar.get(Calendar.MINUTE);
		} else {
			// Calendar.MONTH counts from 0, so the +1 turns index 2 into 3 for display.
			return calendar.get(Calendar.YEAR)+"-"+
					(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH);
		}
	}

	/**
	 * Compares the given epoch-millisecond text with the current time in the default time zone.
	 * The day counts as today only when the year matches and the day-of-year difference is zero;
	 * for example, the same day of year in another year returns false.
	 */
	public static boolean IsToday(String day) {
		Calendar pre = Calendar.getInstance();
		Date predate = new Date(System.currentTimeMillis());// 获取当前时间
		pre.setTime(predate);
		Calendar cal = Calendar.getInstance();
		Date date = new Date(Long.parseLong(day));
		cal.setTime(date);

		if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
			int diffDay = cal.get(Calendar.DAY_OF_YEAR)
					- pre.get(Calendar.DAY_OF_YEAR);

			if (diffDay == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns this thread's shared yyyyMMddHHmmss formatter, creating it on the first call from
	 * each thread.
	 */
	public static SimpleDateFormat getDateFormat() {
		if (null == DateLocal.get()) {
			DateLocal.set(new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA));
		}
		return DateLocal.get();

	}

	/**
	 * An empty value returns "". Otherwise the text is handed to DateUtils together with the
	 * source pattern yyyyMMddHHmmss and the target pattern yyyy-M-d.
	 */
	@SuppressLint("SimpleDateFormat")
	private String getConsultMsg(String msgDate) {
		if(TextUtils.isEmpty(msgDate)) {
			return "";
		}
		return DateUtils.getInstance(context).getDateByCustom(msgDate, "yyyyMMddHHmmss", "yyyy-M-d");
	}

	/**
	 * Picks the row title from the category field and the sub-category. Category 1 maps
	 * sub-categories 0 to 18, except 14, to string resources, and category 64 uses literal titles.
	 * Unmatched values leave the title empty, and setText then hides the title view.
	 */
	private void setTitle(String subCategory, TextView tvTitle) {
		String title = "";
		try {
			if(category == 1) {
				switch (Integer.parseInt(subCategory)) {
					case 0 :
						title = context.getString(R.string.reg_success);
						break;
					case 1 :
						title = context.getString(R.string.reg_fail);
						break;
					case 2 :
						title = context.getString(R.string.reg_time_out);
						break;
					case 3 :
						title = context.getString(R.string.see_doc_remind);
						break;
					case 4 :
						title = context.getString(R.string.wait_notcie);
						break;
					case 5 :
						title = context.getString(R.string.pay_success);
						break;
					case 6 :
						title = context.getString(R.string.pay_fail);
						break;
					case 7 :
						title = context.getString(R.string.return_premium_success);
						break;
					case 8 :
						title = context.getString(R.string.report_out);
						break;
					case 9 :
						title = context.getString(R.string.hosp_remind);
						break;
					case 10 :
						title = context.getString(R.string.appoint_cancel);
						break;
					case 11 :
						title = context.getString(R.string.pay_notice);
						break;
					case 12 :
						title = context.getString(R.string.web_video_notice);
						break;
					case 13 :
						title = context.getString(R.string.logistics_distribution);
						break;
					// Sub-category 15 reuses the same title as the in-hospital notice, 9.
					case 15 :
						title = context.getString(R.string.hosp_remind);
						break;
					case 16 :
						title = context.getString(R.string.recharge_success);
						break;
					case 17 :
						title = context.getString(R.string.refund_success_message);
						break;
					case 18 :
						title = context.getString(R.string.recharge_error);
						break;
					default:
						break;
				}
			}
			if(category == 64) {
				switch (Integer.parseInt(subCategory)) {
					case 0 ://预约成功
						title = "预约成功";
						break;
					case 1 ://预约失败
						title = "预约失败";
						break;
					case 2 ://退费成功
						title = "退费成功";
						break;
					case 3 ://退费失败
						title = "退费失败";
						break;
					case 5 ://体检提醒
						title = "体检提醒";
						break;
					case 6 ://体检报告
						title = "体检报告";
						break;
				}
			}
		} catch (NumberFormatException e) {
			// A non-numeric sub-category lands here. The text is cleared, but the setText call
			// below runs anyway with the empty title and hides the view.
			tvTitle.setText("");
		} catch (Exception e) {
			tvTitle.setText("");
		}
		setText(title, tvTitle);
	}

	/**
	 * Central show-or-hide rule: non-empty text makes the view visible with that text, while null
	 * or "" hides it and clears it so a recycled view keeps no old text.
	 */
	private void setText(String text, TextView tv) {
		if(!TextUtils.isEmpty(text)) {
			tv.setVisibility(View.VISIBLE);
			tv.setText(text);
		} else {
			tv.setVisibility(View.GONE);
			tv.setText("");
		}
	}

	/**
	 * Chooses the row icon as a background resource by sub-category. onBindOneHolder calls it only
	 * for a non-empty sub-category, and several of its cases then overwrite the icon.
	 */
	private void setImage(String subCategory, ImageView iv) {
		try {
			// White is set first, so a numeric value with no case, such as 14, ends with a plain
			// white background.
			iv.setBackgroundColor(Color.WHITE);
			switch (Integer.parseInt(subCategory)) {
				case 0 ://预约成功
				case 1 ://预约失败
				case 2 ://退费成功
				case 10:
					iv.setBackgroundResource(R.drawable.registration);
					break;
				case 3 ://就诊提醒
					iv.setBackgroundResource(R.drawable.see_doc_remind);
					break;
				case 4 ://等待候诊
					iv.setBackgroundResource(R.drawable.wait_doc);
					break;
				case 5:
				case 6:
					iv.setBackgroundResource(R.drawable.fee);
					break;
				case 7:
					iv.setBackgroundResource(R.drawable.fee);
					break;
				case 8:
					iv.setBackgroundResource(R.drawable.report);
					break;
				case 9:
					iv.setBackgroundResource(R.drawable.hosp_remind_item);
					break;
				case 11:
					iv.setBackgroundResource(R.drawable.fee);
					break;
				case 12:
					iv.setBackgroundResource(R.drawable.video_an);
					break;
				case 13:
					iv.setBackgroundResource(R.drawable.logistics_an);
					break;
				case 15:
					iv.setBackgroundResource(R.drawable.hosp_remind_item);
					break;
				case 16:
				case 17:
				case 18:
					iv.setBackgroundResource(R.drawable.fee);
					break;
				default :

					break;
			}
		} catch (NumberFormatException e) {
			// A non-numeric sub-category gets the generic message_default icon instead.
			iv.setBackgroundResource(R.drawable.message_default);
		} catch (Exception e) {
			iv.setBackgroundResource(R.drawable.message_default);
		}
	}

	/**
	 * Holder for the picture-and-summary layout. It registers itself as the row's click and
	 * long-click listener and forwards both to the adapter's listener fields.
	 */
	class MessageZeroViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{

		TextView tvTime;
		TextView tvTimeNo;
		TextView tvTitle;
		ImageView ivTitle;
		TextView tvMessage;
		CheckBox cb;

		public MessageZeroViewHolder(View itemView) {
			super(itemView);
			tvTime = (TextView) itemView.findViewById(R.id.tv_time);
			tvTimeNo = (TextView) itemView.findViewById(R.id.tv_time_no);
			tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
			ivTitle = (ImageView) itemView.findViewById(R.id.iv_title);
			tvMessage = (TextView) itemView.findViewById(R.id.tv_message);
			cb = (CheckBox) itemView.findViewById(R.id.cb);


			// The listeners are attached once, at creation, and read the adapter's listener fields
			// at click time, so listeners set later still take effect.
			itemView.setOnClickListener(this);
			itemView.setOnLongClickListener(this);
		}

		/**
		 * getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the position is not
		 * known, for example during a pending layout, and the listener receives that value as it
		 * is.
		 */
		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onItemClicked(NXMsgDetailAdapter.this, getAdapterPosition());
			}
		}

		/**
		 * Returning true consumes the long press, so the plain click handler does not also fire
		 * for it.
		 */
		@Override
		public boolean onLongClick(View v) {
			if(longClickListener != null) {
				longClickListener.onItemLongClicked(NXMsgDetailAdapter.this, getAdapterPosition());
			}

			return true;
		}
	}

	/**
	 * One holder class serves several layouts: appointment and examination rows, consult rows,
	 * identity-verification rows and hospital messages. findViewById returns null for an id the
	 * inflated layout lacks, so any binder using this holder must touch only views its own layout
	 * has.
	 */
	class MessageOneViewHolder extends RecyclerView.ViewHolder
			implements View.OnClickListener, View.OnLongClickListener{
		private TextView time ;
		private ImageView ivType;
		private TextView tvTitle;
		private TextView tvDetail;
		private TextView tvWaitingNotice;
		private LinearLayout layoutHosp;
		private TextView tvTitleHosp;
		private TextView tvHosp;
		private TextView tvHospTextMsg;
		private LinearLayout layoutDept;
		private TextView tvTitleDept;
		private TextView tvDept;
		private LinearLayout layoutFee;
		private TextView tvTitleFee;
		private TextView tvFee;
		private LinearLayout layout_doc;
		private TextView tvTitleDoc;
		private TextView tvDoc;
		private LinearLayout layoutTime;
		private TextView tvTitleTime;
		private TextView tvTime;
		private LinearLayout layoutTip;
		private TextView tvTitleTip;
		private TextView tvTip;
		private RelativeLayout layoutTitleBottom;
		private TextView tvTitleBottom;
		private CheckBox cb;
		private LinearLayout layoutReason;
		private TextView tvTitleReason;
		private TextView tvReason;
		private LinearLayout layoutNotice;
		private TextView tvTitleNotice;
		private TextView tvNotice;
		private LinearLayout layoutItemNos;
		private TextView tvTitleItemNos;
		private TextView tvItemNos;
		private RelativeLayout layoutLogisticsNum;
		private TextView tvTitleLogisticsNum;
		private TextView tvLogisticsNum;
		private RelativeLayout layoutLogisticsCompany;
		private TextView tvTitleLogisticsCompany;
		private TextView tvLogisticsCompany;
		private RelativeLayout layoutDeliveryTime;
		private TextView tvTitleDeliveryTime;
		private TextView tvDeliveryTime;
		private RelativeLayout layoutAmount;
		private TextView tvTitleAmount;
		private TextView tvAmount;
		private RelativeLayout layoutPrescriptionNum;
		private TextView tvTitlePrescriptionNum;
		private TextView tvPrescriptionNum;
		private RelativeLayout rlHospName;
		private TextView tvTitleHospName;
		private TextView tvHospName;
		private RelativeLayout rlOutpatientNum;
		private TextView tvTitleOutpatientNum;
		private TextView tvOutpatientNum;
		private RelativeLayout rlRecordNum;
		private TextView tvTitleRecordNum;
		private TextView tvRecordNum;
		private RelativeLayout rlRechargeAmount;
		private TextView tvTitleRechargeAmount;
		private TextView tvRechargeAmount;
		private RelativeLayout rlRechargeDate;
		private TextView tvTitleRechargeDate;
		private TextView tvRechargeDate;
		private TextView stopInsDesc;
		private RelativeLayout rl;
		private RelativeLayout rl2;
		private RelativeLayout rl3;
		private RelativeLayout rl4;
		private RelativeLayout rl5;
		private RelativeLayout rl6;
		private TextView value;
		private TextView value2;
		private TextView value3;
		private TextView value4;
		private TextView value5;
		private TextView value6;
		private TextView tv;
		private TextView tv2;
		private TextView tv3;
		private TextView tv4;
		private TextView tv5;
		private TextView tv6;
		private TextView action;
		
	/**
	 * Looks up every view the shared holder may need and registers the row for clicks.
	 */
	public MessageOneViewHolder(final View itemView) {
			super(itemView);

			time = (TextView) itemView.findViewById(R.id.time);
			ivType = (ImageView) itemView.findViewById(R.id.iv_type);
			tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
			tvDetail = (TextView) itemView.findViewById(R.id.tv_detail);
			tvWaitingNotice = (TextView) itemView.findViewById(R.id.tv_waiting_notice);
			layoutHosp = (LinearLayout) itemView.findViewById(R.id.layout_hosp);
			tvTitleHosp = (TextView) itemView.findViewById(R.id.tv_title_hosp);
			tvHosp = (TextView) itemView.findViewById(R.id.tv_hosp);
			tvHospTextMsg = (TextView) itemView.findViewById(R.id.tv_hosp_text_msg);
			layoutDept = (LinearLayout) itemView.findViewById(R.id.layout_dept);
			tvTitleDept = (TextView) itemView.findViewById(R.id.tv_title_dept);
			tvDept = (TextView) itemView.findViewById(R.id.tv_dept);
			layoutFee = (LinearLayout) itemView.findViewById(R.id.layout_fee);
			tvTitleFee = (TextView) itemView.findViewById(R.id.tv_title_fee);
			tvFee = (TextView) itemView.findViewById(R.id.tv_fee);
			layout_doc = (LinearLayout) itemView.findViewById(R.id.layout_doc);
			tvTitleDoc = (TextView) itemView.findViewById(R.id.tv_title_doc);
			tvDoc = (TextView) itemView.findViewById(R.id.tv_doc);
			layoutTime = (LinearLayout) itemView.findViewById(R.id.layout_time);
			tvTitleTime = (TextView) itemView.findViewById(R.id.tv_title_time);
			tvTime = (TextView) itemView.findViewById(R.id.tv_time);
			layoutTip = (LinearLayout) itemView.findViewById(R.id.layout_tip);
			tvTitleTip = (TextView) itemView.findViewById(R.id.tv_title_tip);
			tvTip = (TextView) itemView.findViewById(R.id.tv_tip);
			layoutTitleBottom = (RelativeLayout) itemView.findViewById(R.id.layout_title_bottom);
			tvTitleBottom = (TextView) itemView.findViewById(R.id.tv_title_bottom);
			cb = (CheckBox) itemView.findViewById(R.id.cb);
			layoutReason = (LinearLayout) itemView.findViewById(R.id.layout_reason);
			tvTitleReason = (TextView) itemView.findViewById(R.id.tv_title_reason);
			tvReason = (TextView) itemView.findViewById(R.id.tv_reason);
			layoutNotice = (LinearLayout) itemView.findViewById(R.id.layout_notice);
			tvTitleNotice = (TextView) itemView.findViewById(R.id.tv_title_notice);
			tvNotice = (TextView) itemView.findViewById(R.id.tv_notice);
			layoutItemNos = (LinearLayout) itemView.findViewById(R.id.layout_itemNos);
			tvTitleItemNos = (TextView) itemView.findViewById(R.id.tv_title_itemNos);
			tvItemNos = (TextView) itemView.findViewById(R.id.tv_itemNos);
			layoutLogisticsNum = (RelativeLayout) itemView.findViewById(R.id.layout_logistics);
			tvTitleLogisticsNum = (TextView) itemView.findViewById(R.id.tv_title_logistics_num);
			tvLogisticsNum = (TextView) itemView.findViewById(R.id.tv_logistics_num);
			layoutLogisticsCompany = (RelativeLayout) itemView.findViewById(R.id.layout_logistics_company);
			tvTitleLogisticsCompany = (TextView) itemView.findViewById(R.id.tv_title_logistics_company);
			tvLogisticsCompany = (TextView) itemView.findViewById(R.id.tv_logistics_company);
			layoutDeliveryTime = (RelativeLayout) itemView.findViewById(R.id.layout_delivery_time);
			tvTitleDeliveryTime = (TextView) itemView.findViewById(R.id.tv_title_delivery_time);
			tvDeliveryTime = (TextView) itemView.findViewById(R.id.tv_delivery_time);
			layoutAmount = (RelativeLayout) itemView.findViewById(R.id.layout_amount);
			tvTitleAmount = (TextView) itemView.findViewById(R.id.tv_title_amount);
			tvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
			layoutPrescriptionNum = (RelativeLayout) itemView.findViewById(R.id.layout_prescription_num);
			tvTitlePrescriptionNum = (TextView) itemView.findViewById(R.id.tv_title_prescription_num);
			tvPrescriptionNum = (TextView) itemView.findViewById(R.id.tv_prescription_num);
			rlHospName = (RelativeLayout) itemView.findViewById(R.id.rl_hosp_name);
			tvTitleHospName = (TextView) itemView.findViewById(R.id.tv_title_hosp_name);
			tvHospName = (TextView) itemView.findViewById(R.id.tv_hosp_name);
			rlOutpatientNum = (RelativeLayout) itemView.findViewById(R.id.rl_outpatient_num);
			tvTitleOutpatientNum = (TextView) itemView.findViewById(R.id.tv_title_outpatient_num);
			tvOutpatientNum = (TextView) itemView.findViewById(R.id.tv_outpatient_num);
			rlRecordNum = (RelativeLayout) itemView.findViewById(R.id.rl_record_num);
			tvTitleRecordNum = (TextView) itemView.findViewById(R.id.tv_title_record_num);
			tvRecordNum = (TextView) itemView.findViewById(R.id.tv_record_num);
			rlRechargeAmount = (RelativeLayout) itemView.findViewById(R.id.rl_recharge_amount);
			tvTitleRechargeAmount = (TextView) itemView.findViewById(R.id.tv_title_recharge_amount);
			tvRechargeAmount = (TextView) itemView.findViewById(R.id.tv_recharge_amount);
			rlRechargeDate = (RelativeLayout) itemView.findViewById(R.id.rl_recharge_date);
			tvTitleRechargeDate = (TextView) itemView.findViewById(R.id.tv_title_recharge_date);
			tvRechargeDate = (TextView) itemView.findViewById(R.id.tv_recharge_date);

			stopInsDesc = (TextView) itemView.findViewById(R.id.stopInsDesc);

			itemView.setOnClickListener(this);
			itemView.setOnLongClickListener(this);

			// Generic examination rows: rl..rl6 are the containers, value..value6 the value views
			// (ids tv_1..tv_6) and tv..tv6 the label views.
			rl=(RelativeLayout)itemView.findViewById(R.id.rl);
			rl2=(RelativeLayout)itemView.findViewById(R.id.rl2);
			rl3=(RelativeLayout)itemView.findViewById(R.id.rl3);
			rl4=(RelativeLayout)itemView.findViewById(R.id.rl4);
			rl5=(RelativeLayout)itemView.findViewById(R.id.rl5);
			rl6=(RelativeLayout)itemView.findViewById(R.id.rl6);

			value=(TextView)itemView.findViewById(R.id.tv_1);
			value2=(TextView)itemView.findViewById(R.id.tv_2);
			value3=(TextView)itemView.findViewById(R.id.tv_3);
			value4=(TextView)itemView.findViewById(R.id.tv_4);
			value5=(TextView)itemView.findViewById(R.id.tv_5);
			value6=(TextView)itemView.findViewById(R.id.tv_6);
			tv=(TextView)itemView.findViewById(R.id.tv);
			tv2=(TextView)itemView.findViewById(R.id.tv2);
			tv3=(TextView)itemView.findViewById(R.id.tv3);
			tv4=(TextView)itemView.findViewById(R.id.tv4);
			tv5=(TextView)itemView.findViewById(R.id.tv5);
			tv6=(TextView)itemView.findViewById(R.id.tv6);
			// Bound to the same tv_title_bottom id as tvTitleBottom, so both fields refer to the
			// same view.
			action=(TextView)itemView.findViewById(R.id.tv_title_bottom);
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onItemClicked(NXMsgDetailAdapter.this, getAdapterPosition());
			}
		}

		@Override
		public boolean onLongClick(View v) {
			if(longClickListener != null) {
				longClickListener.onItemLongClicked(NXMsgDetailAdapter.this, getAdapterPosition());
			}
			return true;
		}
	}

	/**
	 * Holder for the live-broadcast layout, with the same click and long-click forwarding as the
	 * other holders.
	 */
	class MessageLiveViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{

		TextView tvTime;
		TextView tvMsg;
		TextView tvLiveName;
		TextView tvDocName;
		TextView tvLiveTime;
		CheckBox cb;

		public MessageLiveViewHolder(View itemView) {
			super(itemView);
			tvTime = (TextView) itemView.findViewById(R.id.tv_time);
			tvMsg = (TextView) itemView.findViewById(R.id.tv_msg);
			tvLiveName = (TextView) itemView.findViewById(R.id.tv_live_name);
			tvDocName = (TextView) itemView.findViewById(R.id.tv_doc_name);
			tvLiveTime = (TextView) itemView.findViewById(R.id.tv_live_time);
			cb = (CheckBox) itemView.findViewById(R.id.cb);

			itemView.setOnClickListener(this);
			itemView.setOnLongClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onItemClicked(NXMsgDetailAdapter.this, getAdapterPosition());
			}
		}

		@Override
		public boolean onLongClick(View v) {
			if(longClickListener != null) {
				longClickListener.onItemLongClicked(NXMsgDetailAdapter.this, getAdapterPosition());
			}

			return true;
		}
	}

	/**
	 * Holder for the insurance layout. The content text is read from the tv_hosp_text_msg id.
	 */
	class MessageFiveViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{

		TextView tvTitle;
		TextView tvTime;

		TextView tvContent;

		RelativeLayout rlToDetail;
		TextView tvToDetail;

		CheckBox cb;

		public MessageFiveViewHolder(View itemView) {
			super(itemView);

			tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
			tvTime = (TextView) itemView.findViewById(R.id.tv_time);

			tvContent = (TextView) itemView.findViewById(R.id.tv_hosp_text_msg);
			rlToDetail = (RelativeLayout) itemView.findViewById(R.id.layout_to_detail);
			tvToDetail = (TextView) itemView.findViewById(R.id.tv_to_detail);

			cb = (CheckBox) itemView.findViewById(R.id.cb);


			itemView.setOnClickListener(this);
			itemView.setOnLongClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onItemClicked(NXMsgDetailAdapter.this, getAdapterPosition());
			}
		}

		@Override
		public boolean onLongClick(View v) {
			if(longClickListener != null) {
				longClickListener.onItemLongClicked(NXMsgDetailAdapter.this, getAdapterPosition());
			}

			return true;
		}
	}

	/**
	 * Holder for the help layout. It reuses the time, tv_title, tv_detail and tv_waiting_notice
	 * ids for time, title, body and question, and a second waiting-notice id for the reply.
	 */
	class MessageHelpViewHolder extends RecyclerView.ViewHolder
			implements View.OnClickListener, View.OnLongClickListener{

		TextView tvTime;
		TextView tvMsgTitle;
		TextView tvMsgBody;

		TextView question;
		TextView answer;
		CheckBox cb;

		public MessageHelpViewHolder(View itemView) {
			super(itemView);

			tvTime = (TextView) itemView.findViewById(R.id.time);
			tvMsgTitle = (TextView) itemView.findViewById(R.id.tv_title);
			tvMsgBody = (TextView) itemView.findViewById(R.id.tv_detail);
			question = (TextView) itemView.findViewById(R.id.tv_waiting_notice);
			answer = (TextView) itemView.findViewById(R.id.tv_waiting_notice2);
			cb = (CheckBox) itemView.findViewById(R.id.cb);

			itemView.setOnClickListener(this);
			itemView.setOnLongClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onItemClicked(NXMsgDetailAdapter.this, getAdapterPosition());
			}
		}

		@Override
		public boolean onLongClick(View v) {
			if(longClickListener != null) {
				longClickListener.onItemLongClicked(NXMsgDetailAdapter.this, getAdapterPosition());
			}

			return true;
		}
	}

	/**
	 * Holder for the sign layout, with the reject-reason row that onBindSignHolder shows or hides
	 * by sub-category.
	 */
	class MessageSignViewHolder extends RecyclerView.ViewHolder
			implements View.OnClickListener, View.OnLongClickListener{

		TextView tvTime;
		TextView tvMsgTitle;
		TextView tvMsgBody;

		TextView tvSignMan;
		TextView tvSignTeam;

		RelativeLayout rlRejectReason;
		TextView tvRejectReason;
		CheckBox cb;

		public MessageSignViewHolder(View itemView) {
			super(itemView);

			tvTime = (TextView) itemView.findViewById(R.id.tv_time);
			tvMsgTitle = (TextView) itemView.findViewById(R.id.tv_msg_alert);
			tvMsgBody = (TextView) itemView.findViewById(R.id.tv_msg_body);

			tvSignMan = (TextView) itemView.findViewById(R.id.tv_apply_man);
			tvSignTeam = (TextView) itemView.findViewById(R.id.tv_team_name);
			rlRejectReason = (RelativeLayout) itemView.findViewById(R.id.rl_reject_reason);
			tvRejectReason = (TextView) itemView.findViewById(R.id.tv_reject_reason);
			cb = (CheckBox) itemView.findViewById(R.id.cb);

			itemView.setOnClickListener(this);
			itemView.setOnLongClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onItemClicked(NXMsgDetailAdapter.this, getAdapterPosition());
			}
		}

		@Override
		public boolean onLongClick(View v) {
			if(longClickListener != null) {
				longClickListener.onItemLongClicked(NXMsgDetailAdapter.this, getAdapterPosition());
			}

			return true;
		}
	}

	/**
	 * A null list counts as empty, so the RecyclerView then asks for no types and binds no rows.
	 */
	@Override
	public int getItemCount() {
		return infoList == null ? 0 : infoList.size();
	}

	/**
	 * Stores the click listener read by every holder's onClick; with null, taps are ignored.
	 */
	public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
	  this.listener = listener;
	}
	
	/**
	 * Stores the long-click listener. The holders consume long presses even when this is null.
	 */
	public void setOnRecyclerViewItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
		this.longClickListener = listener;
	}
	
	/**
	 * Receives the adapter and the tapped row's adapter position, which may be NO_POSITION.
	 */
	public interface OnRecyclerViewItemClickListener {
	  void onItemClicked(NXMsgDetailAdapter adapter, int position);
	}

	/**
	 * Same contract as the click listener, for long presses.
	 */
	public interface OnRecyclerViewItemLongClickListener {
		void onItemLongClicked(NXMsgDetailAdapter adapter, int position);
	}
	
	
}

/*
 * Turns server values into display text: money amounts, numeric status and message codes mapped to
 * string resources, and sex from an ID number or a code. It also loads images into ImageViews. One
 * shared instance is returned by getInstance, which replaces the static context on every call.
 * Every resource lookup and the bitmap loader use the context passed last, so getInstance must get
 * a non-null context before those methods run. Parse failures mostly fall back to raw or unknown
 * text instead of throwing.
 */
package com.neusoft.dxhospital.patient.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.neusoft.dxhospital.patient.R;

import java.text.DecimalFormat;

/**
 * The {@code DisplayUtils} Class provides methods for getting display strings
 * for objects or even throws exceptions.
 * 将需要显示在界面上的数据分割或添加相关字样
 * 
 */
public class DisplayUtils {
	
	private static DisplayUtils displayUtils = new DisplayUtils();
	
	private static Context context = null;
	
	private DisplayUtils() {

	}
	
	public static  DisplayUtils getInstance( Context mContext) {
		context = mContext;
		return displayUtils;
	}
	/**
	 * 功能描述：将输入的金额格式化为两位小数，元部分放到返回数组的0位置，
	 * 小数部分则放到1位置。<br>
	 * 例如：fee=1030.00，返回结果为 
	 * <br>return[0]->“1030”；
	 * <br>return[1]->“.00”；
	 * @param fee
	 *            需要展示的金额
	 * @return 返回元的部分和小数部分的字符串数组。
	 * 
	 */
	public String[] getDisplayedFee(double fee) {
		String[] displayedFee;
		DecimalFormat df = new DecimalFormat("0.00");
		String feeString = df.format(fee);
		int length = feeString.length();
		// Splits three characters from the end, which the 0.00 pattern makes the decimal point.
		// Example: -5 gives "-5" and ".00".
		displayedFee = new String[] { feeString.substring(0, length - 3),
				feeString.substring(length - 3) };
		return displayedFee;
	}

	
	/**
	 * 将两个小数形式的String相加，无法解析时返回str1
	 * 
	 * @param str1
	 * @param str2
	 * @return
	 */
	public String sumDoubleString(String str1, String str2) {
		String resultString = "";
		try {
			double fee = Double.parseDouble(str1) + Double.parseDouble(str2);
			// Appending the double uses Double.toString, so "1" plus "2" gives "3.0". Any parse
			// failure, including null, returns str1 unchanged.
			resultString += fee;
		} catch (Exception e) {
			resultString = str1;
		}
		return resultString;
	}
	
	/** 
	 * 两个字符串形式的整数相加，无法解析时返回str1
	 * 
	 * @param str1
	 * @param str2
	 * @return
	 */
	public String sumIntegerString(String str1, String str2) {
		String resultString = "";
		try {
			int fee = Integer.parseInt(str1) + Integer.parseInt(str2);
			// int addition wraps on overflow instead of failing, so two large values can give a
			// negative sum.
			resultString += fee;
		} catch (Exception e) {
			resultString = str1;
		}
		return resultString;
	}

	public String getInterceptedString(String data, int lenth) {
		try {
			// substring(0, lenth + 1) throws unless data is longer than lenth. So only longer
			// strings are cut to lenth characters plus the dots text; others, and null, come back
			// unchanged. Example with lenth 5: "abcdefg" becomes "abcde" plus dots, while "abcde"
			// is returned as is.
			return data.substring(0, lenth + 1).substring(0, lenth)
					+ context.getString(R.string.dots);
		} catch (Exception e) {

		}

		return data;
	}

	public String displayedStatus(String serverPayStatus) {
		String displayStatus;
		try {
			// Code 6, any unlisted code and non-numeric or null input all give the unknown_status
			// text. The case 2 + 1 is code 3.
			int status = Integer.parseInt(serverPayStatus);
			switch (status) {
			// 未支付
			case 0:
				displayStatus = context.getString(R.string.status_unpaid);
				break;
			// 处理中
			case 1:
				displayStatus = context.getString(R.string.status_on_handle);
				break;
			// 退款中
			case 2 + 1:
				displayStatus = context
						.getString(R.string.status_refund_on_handle);
				break;
			// 已支付
			case 2:
				displayStatus = context.getString(R.string.status_paid);
				break;
			// 已退款
			case 4:
				displayStatus = context.getString(R.string.status_refunded);
				break;
			// 已取消
			case 5:
				displayStatus = context.getString(R.string.status_cancelled);
				break;
			case 6:
				displayStatus = context.getString(R.string.unknown_status);
				break;
			// 支付失败
			case 7:
				displayStatus = context.getString(R.string.status_failure);
				break;
			// 退款失败
			case 8:
				displayStatus = context
						.getString(R.string.status_refund_failure);
				break;
			// 异常请手工处理
			case 9:
				displayStatus = context
						.getString(R.string.exception_manual_handle_needed);
				break;
			// 退款异常请手工处理
			case 10:
				displayStatus = context
						.getString(R.string.refund_exception_manual_handle_needed);
				break;
			// 交易关闭
			case 11:
				displayStatus = context.getString(R.string.deal_closed);
				break;
			// 存在退款
			case 12:
				displayStatus = context.getString(R.string.refund_existing);
				break;
			// 预约成功
			case 13:
				displayStatus = context.getString(R.string.book_success);
				break;
			// 已挂号
			case 101:
				displayStatus = context.getString(R.string.registered);
				break;
			// 待就诊
			case 102:
				displayStatus = context.getString(R.string.waiting_for_treatment);
				break;
			// 正在就诊
			case 103:
				displayStatus = context.getString(R.string.treating);
				break;
			// 待取报告
			case 104:
				displayStatus = context.getString(R.string.waiting_for_report);
				break;
			// 已完成
			case 105:
				displayStatus = context.getString(R.string.treatment_finished);
				break;
			default:
				displayStatus = context.getString(R.string.unknown_status);
				break;
			}
		} catch (NumberFormatException e) {
			return context.getString(R.string.unknown_status);
		}

		return displayStatus;
	}

	public void setImageBy(String category, String subCategory, ImageView iv) {
		try {
			// Only category 4 is handled, with sub-categories 0 to 3 sharing the money icon. Other
			// numbers leave the background unchanged, while non-numeric or null codes set the
			// default message image.
			switch (Integer.parseInt(category)) {
			// 支付、已缴费
			case 4:
				switch (Integer.parseInt(subCategory)) {
				case 0:
				case 1:
				case 2:
				case 3:
					iv.setBackgroundResource(R.drawable.about_money);
					break;
				case 4:
					iv.setBackgroundResource(R.drawable.hosp_remind_item);
					break;
				case 5:
					iv.setBackgroundResource(R.drawable.report);
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		} catch (NumberFormatException e) {
			iv.setBackgroundResource(R.drawable.message_default);
		} catch (Exception e) {
			iv.setBackgroundResource(R.drawable.message_default);
		}
	}

	public void setTextBy(String category, String subCategory, TextView tv) {
		try {
			// Unlisted numeric codes leave the text as it was, and unparseable codes show the
			// fetch-failed text.
			switch (Integer.parseInt(category)) {
			// 支付、已缴费
			case 4:
				switch (Integer.parseInt(subCategory)) {
				// 您有一条待支付的费用
				case 0:
					tv.setText(context.getString(R.string.pre_paid_fee_message));
					break;
				// 缴费失败通知
				case 1:
					tv.setText(context.getString(R.string.pay_failed_message));
					break;
				// 缴费成功提醒
				case 2:
					tv.setText(context.getString(R.string.pay_success_message));
					break;
				// 退款成功通知
				case 3:
					tv.setText(context.getString(R.string.refund_success_message));
					break;
				// 住院提醒
				case 4:
					tv.setText(context.getString(R.string.hosp_inhosp_message));
					break;
				// 报告已生成
				case 5:
					tv.setText(context
							.getString(R.string.report_generated_message));
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		} catch (NumberFormatException e) {
			tv.setText(context.getString(R.string.fetch_message_failed));
		} catch (Exception e) {
			tv.setText(context.getString(R.string.fetch_message_failed));
		}
	}

	public void displayWithYuan(String amount, TextView tv) {
		try {
			double amt = Double.parseDouble(amount);
			// Negative amounts show the negative money sign before the absolute value. Example:
			// "-12.5" becomes that sign followed by "12.50". Non-numeric text is shown as given,
			// and a null amount leaves the view untouched.
			if (0 > amt) {
				amt = -amt;
				DecimalFormat df = new DecimalFormat("0.00");
				tv.setText(context.getString(R.string.negative_money_sign)
						+ df.format(amt));
			} else {
				DecimalFormat df = new DecimalFormat("0.00");
				tv.setText(context.getString(R.string.money_sign)
						+ df.format(amt));
			}
		} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
			tv.setText(amount);
		} catch (NullPointerException e) {

		} catch (Exception e) {
		}
	}
	
	public void loadImage(String imageUrl,  ImageView iv, int defaultImageRes ) {
		// A new BitmapUtils is built on each call. The default image is set as background first
		// and stays if loading fails, since onLoadFailed does nothing.
		BitmapUtils bmpUtils = new BitmapUtils(context);
		iv.setBackgroundResource(defaultImageRes);
		bmpUtils.display(iv, imageUrl, new BitmapLoadCallBack<ImageView>() {
			@Override
			public void onLoadCompleted(final ImageView imageView, String s, Bitmap bitmap, final BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
				// The background is cleared so the default image no longer shows behind the loaded
				// bitmap.
				imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
				imageView.setBackgroundResource(0);
			}
			@Override
			public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {

			}
		});
	}
	
	
	/**
	 * 根据身份证号来显示性别
	 * @param id
	 * @return
	 */
	public int displaySexById(String id) {
		int sex ;
		// Reads the second-to-last character: an even digit gives 0 and an odd digit gives 1,
		// matching displaySexByNO, where 0 means woman. Non-digit or too-short input throws to the
		// caller.
		String numSex = id.substring(id.length() - 2, id.length() - 1);
		sex = Integer.parseInt(numSex);
		return sex % 2 == 0 ? 0 : 1;
	}

	/**
	 * 根据后台传输回来的sex数字代码显示性别的字符串
	 * @param gender
	 * @return
	 */
	public String displaySexByNO(int gender){
		// Only 0 maps to woman; every other code shows man.
		if (0 == gender) {
			return context.getString(R.string.woman);
		}
		return context.getString(R.string.man);
		
	}

	
}

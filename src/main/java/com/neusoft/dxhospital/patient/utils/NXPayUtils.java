/*
 * Defines the numeric pay-way codes and maps a pay-way or bank code to a drawable or string
 * resource id for display. Each method starts from a fallback resource and a switch overwrites it
 * for known codes, so an unknown code never fails and simply gets the fallback.
 */
package com.neusoft.dxhospital.patient.utils;

import com.neusoft.dxhospital.patient.R;

public class NXPayUtils {
	/**
	 * 支付方式 1 银联
	 */
	public static final int UNION_PAY = 1;

	/**
	 * 支付方式 2 支付宝
	 */
	public static final int ALI_PAY = 2;
	/**
	 * 支付方式 3 微信
	 */
	public static final int WECHAT_PAY = 3;
	
	/**
	 * 支付方式 4 工行
	 */
	public static final int ICBC_PAY = 4;
	
	/**
	 * 支付方式 9 招行
	 */
	public static final int CMB_PAY = 9;

	/**
	 * 支付方式 10 中金
	 */
	public static final int ZHONG_JIN_PAY = 10;
	
	/**
	 * 支付方式 11 银联（新）
	 */
	public static final int UNION_PAY_NEW = 11;
	

	/**
	 * 支付方式 20 支付宝（新）
	 */
	public static final int ALI_PAY_NEW = 20;


	/**
	 * 支付方式 1001 工行E支付
	 */
	public static final int ICBC_E_PAY = 1001;

	public static int payWayIconResId(int payWay) {

		// The union icon is the fallback; the new and old codes for a channel share a case, and
		// both ICBC codes get the same logo.
		int payWayIconId = R.drawable.union_pay_icon;
		switch (payWay) {
			case UNION_PAY_NEW:
			case UNION_PAY:
				payWayIconId = R.drawable.union_pay_icon;
				break;
			case ICBC_E_PAY:
				payWayIconId = R.drawable.icbclogo_pay;
				break;
			case ALI_PAY_NEW:
			case ALI_PAY:
				payWayIconId = R.drawable.alilogo_pay;
				break;
			case WECHAT_PAY:
				payWayIconId = R.drawable.wxlogo_pay;
				break;
			case ICBC_PAY:
				payWayIconId = R.drawable.icbclogo_pay;
				break;
			case CMB_PAY:
				payWayIconId = R.drawable.cmb_pay_icon;
				break;
			case ZHONG_JIN_PAY:
				payWayIconId = R.drawable.zhongjin_pay;
				break;
			default:
				break;
		}

		return payWayIconId;
	}

	/**
	 * Picks the name resource through two switches run in sequence on the same code.
	 */
	public static int payWayNameResId(int payWay) {
		// pay_way6 remains for codes listed in neither switch.
		int payWayResId = R.string.inhospitals_pay_way6;
		switch (payWay) {
			case UNION_PAY_NEW:
			case UNION_PAY:
				payWayResId = R.string.inhospitals_pay_way1;
				break;
			case ALI_PAY_NEW:
			case ALI_PAY:
				payWayResId = R.string.inhospitals_pay_way2;
				break;
			case WECHAT_PAY:
				payWayResId = R.string.inhospitals_pay_way3;
				break;
			case ICBC_PAY:
				payWayResId = R.string.inhospitals_pay_way4;
				// ICBC_E_PAY takes its name from the insurance string set, unlike the other codes
				// here.
				break;
			case ICBC_E_PAY:
				payWayResId = R.string.insurance_pay_way1000;
				break;
			case CMB_PAY:
				payWayResId = R.string.inhospitals_pay_way5;
				break;
			case ZHONG_JIN_PAY:
				payWayResId = R.string.inhospitals_pay_way10;
				break;
			default:
				payWayResId = R.string.inhospitals_pay_way6;
				break;
		}
		// This switch runs after the first and overrides it: e.g. 11 first gets pay_way1 through
		// UNION_PAY_NEW, then pay_way11 here; 20 gets pay_way2 both times; 21, 31 and 32 are named
		// only here.
		switch (payWay) {
			case 11:
				payWayResId = R.string.inhospitals_pay_way11;
				break;
			case 31:
				payWayResId = R.string.inhospitals_pay_way31;
				break;
			case 32:
				payWayResId = R.string.inhospitals_pay_way32;
				break;
			case 21:
				payWayResId = R.string.inhospitals_pay_way21;
				break;
			case 20:
				payWayResId = R.string.inhospitals_pay_way2;
				break;
			default:
				break;
		}
		return payWayResId;
	}
	
	public static int payWayInsuranceIconResId(int payWay) {
		// Only 71 and 32 get their own icon; every other code keeps the union icon.
		int payWayIconId = R.drawable.union_pay_icon;
		switch (payWay) {
			case 71:
				payWayIconId = R.drawable.wechat_pay_icon;
				break;
			case 32:
				payWayIconId = R.drawable.alipay_zhi_icon;
				break;
			default:
				break;
		}
		return payWayIconId;
	}
	
	public static int payWayInsuranceNameResId(int payWay) {
		// Same two codes as the insurance icon method; anything else gets pay_way6.
		int payWayResId = R.string.inhospitals_pay_way6;
		switch (payWay) {
			case 71:
				payWayResId = R.string.insurance_pay_way71;
				break;
			// Code 32 here gives a different string from the one payWayNameResId returns for 32.
			case 32:
				payWayResId = R.string.insurance_pay_way32;
				break;
			default:
				break;
		}
		return payWayResId;
	}
	
	/**
	 * 银行图标，未知银行使用银联图标
	 */
	public static int ciccIconResId(int payWay) {
		// Cases need not be in numeric order; 1565 comes before 1405, which has no effect on
		// matching.
		int picId = R.drawable.cicc_yinlian;
		switch (payWay) {
			case 100:
				picId = R.drawable.cicc_zhongguoyouzheng;
				break;
			case 102:
				picId = R.drawable.cicc_gonghang;
				break;
			case 103:
				picId = R.drawable.cicc_nongye;
				break;
			case 104:
				picId = R.drawable.cicc_zhongguo;
				break;
			case 105:
				picId = R.drawable.cicc_jianshe;
				break;
			case 301:
				picId = R.drawable.cicc_jiaotong;
				break;
			case 302:
				picId = R.drawable.cicc_zhongxin;
				break;
			case 303:
				picId = R.drawable.cicc_zhongguoguangda;
				break;
			case 304:
				picId = R.drawable.cicc_huaxia;
				break;
			case 305:
				picId = R.drawable.cicc_zhongguominsheng;
				break;
			case 306:
				picId = R.drawable.cicc_guangfa;
				break;
			case 307:
				picId = R.drawable.cicc_pingan;
				break;
			case 308:
				picId = R.drawable.cicc_zhaoshang;
				break;
			case 309:
				picId = R.drawable.cicc_xingye;
				break;
			case 310:
				picId = R.drawable.cicc_pufa;
				break;
			case 311:
				picId = R.drawable.cicc_hengfeng;
				break;
			case 316:
				picId = R.drawable.cicc_zheshang;
				break;
			case 317:
				picId = R.drawable.cicc_bohai;
				break;
			case 401:
				picId = R.drawable.cicc_shanghai;
				break;
			case 403:
				picId = R.drawable.cicc_beijing;
				break;
			case 408:
				picId = R.drawable.cicc_ningbo;
				break;
			case 409:
				picId = R.drawable.cicc_qilu;
				break;
			case 422:
				picId = R.drawable.cicc_hebei;
				break;
			case 423:
				picId = R.drawable.cicc_hangzhou;
				break;
			case 424:
				picId = R.drawable.cicc_nanjing;
				break;
			case 434:
				picId = R.drawable.cicc_tianjin;
				break;
			case 440:
				picId = R.drawable.cicc_huishang;
				break;
			case 442:
				picId = R.drawable.cicc_haerbin;
				break;
			case 443:
				picId = R.drawable.cicc_guiyang;
				break;
			case 447:
				picId = R.drawable.cicc_lanzhou;
				break;
			case 448:
				picId = R.drawable.cicc_nanchang;
				break;
			case 450:
				picId = R.drawable.cicc_qingdao;
				break;
			case 700:
				picId = R.drawable.cicc_cfca;
				break;
			case 1565:
				picId = R.drawable.cicc_yinghuainongshanghang;
				break;
			case 1405:
				picId = R.drawable.cicc_guangzhounongshang;
				break;
			// Codes 888, 891, 892 and 900 are listed but return the same drawable as the default.
			case 888:
				picId = R.drawable.cicc_yinlian;
				break;
			case 889:
				picId = R.drawable.cicc_zhongjin;
				break;
			case 891:
				picId = R.drawable.cicc_yinlian;
				break;
			case 892:
				picId = R.drawable.cicc_yinlian;
				break;
			case 900:
				picId = R.drawable.cicc_yinlian;
				break;
			default:
				break;
		}
		return picId;
	}

}

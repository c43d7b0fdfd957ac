/*
 * Keeps the current user's identity, login values, XMPP and IM settings, search filters and
 * location in one preference store named "User", reached through SharedPrefUtils. Each public
 * getter and putter pair maps one constant key to one value, and all of them go through private
 * get/put overloads for String, int and long. Many String values pass through
 * NXAESEncryptUtils.encrypt on write and decrypt on read, while the rest, and every int and long
 * value, are stored as given. The head image, patient id, address id and patient name keys are
 * prefixed with the decrypted user id, so putUserId has to run before those are written or read.
 * Two pairs of cache methods serialize objects into Base64 strings in the same store, and
 * clearCache removes a fixed list of login and XMPP keys.
 */
package com.telralor.db.utils.cache;

import android.content.Context;
import android.text.TextUtils;

import com.telralor.db.utils.NXAESEncryptUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

/**
 * 类描述：用于记录当前用户信息
 *
 */
public class NXThriftPrefUtils {
	
	private static final String TAG = "NXThriftPrefUtils";
	
	/** 用户基础偏好设置xml命名 */
	private static final String CERT_PREF = "User";

	/** 用户当前token */
	private static final String TOKEN = "token";

	/** 保存用户当前签名密钥 */
	private static final String SIGNING_KEY = "signingKey";

	/** 保存用户ID */
	private static final String USER_ID = "userId";

	/** 保存用户密码 */
	private static final String USER_PWD = "userPwd";

	/** 保存地址ID */
	private static final String ADDRESS_ID = "addressId";

	/** 保存患者ID */
	private static final String PATIENT_ID = "patientId";

	/** 保存医院ID */
	private static final String HOSP_ID = "hospId";

	/** 保存rongyun token */
	private static final String RONGYUN_TOKEN = "rongyun_token";

	/** 保存机构 */
	private static final String MERCHANT_NO = "merchantNo";

	/** 保存用户姓名 */
	private static final String USER_NAME = "userName";

	/** 保存开户行户名 */
	private static final String ACCOUNT_NAME = "accountName";

	/** 保存手机号码 */
	private static final String PHONE_NO = "phoneNo";

	/** 保存链接主机地址 */
	private static final String XMPP_IP = "xmppIp";

	/** 保存链接主机端口 */
	private static final String XMPP_PORT = "xmppPort";

	/** 保存xmpp用户名 */
	private static final String XMPP_USER = "xmppUser";

	/** 保存xmpp密码 */
	private static final String XMPP_PWD = "xmppPwd";

	/** 保存xmpp域名 */
	private static final String XMPP_DOMAIN = "xmppDomain";

	/** 保存患者身份ID */
	private static final String OWNER_PAITENT_ID = "ownerPatientId";

	/** 保存患者姓名 */
	private static final String PATIENT_NAME = "patientName";

	/** 保存客户端服务ID */
	private static final String SERVICE_CODE = "serviceCode";

	/** 保存定位城市名 */
	private static final String CITY_NAME = "cityName";

	/** 保存当前经纬度信息 */
	private static final String LOCATION = "location";

	/** 保存用户是否可以使用推荐医生 */
	private static final String IS_RECOMMEND = "isRecommend";

	/** 保存用户是否可以使用名医堂 */
	private static final String IS_EXPERT = "isExpert";

	/** 保存用户是否已选择科室 */
	private static final String DEPT_SELECTED = "deptSelected";

	/** 保存用户是否已筛选科室 */
	private static final String DEPT_FILTRATE = "deptFiltrate";

	/** 保存询价医院已选择等级 */
	private static final String LEVEL_SELECTED = "levelSeleced";

	/** 保存咨询医院已选择类型 */
	private static final String TYPE_SELECTED = "typeSelected";

	/** 保存查询历史记录操作 */
	private static final String IS_HISTORY = "isHistory";

	/** 保存客户端字典版本 */
	private static final String CLIENT_DICT_VER = "clientDictVer";

	/** 筛选查询咨询医院的等级 */
	private static final String LEVEL_HOSP_SELECTED = "levelHospSelected";

	/** 筛选查询咨询医院的类型 */
	private static final String TYPE_HOSP_SELECTED = "typeHospSelected";

	/** 保存是否有未读消息 */
	private static final String IS_MSG_READ = "isMsgRead";

	/** 保存获取gd地理位置信息 */
	private static final String GD_SEARCH = "gdSearch";
	
	/** 保存获取医生搜索信息 */
	private static final String DOC_SEARCH = "docSearch";
	
	/** 保存获取CCR医生搜索信息 */
	private static final String DOC_CCR_SEARCH = "docCCRSearch";

	/**
	 * Written and read as plain text by putSavedType and getSavedType, with no encryption and no
	 * user-id prefix.
	 */
	private static final String SAVED_TYPE = "savedType";

	private static final String SAVED_LEVEL = "savedLevel";

	/** 纬度 */
	private static final String LATITUDE = "latitude";

	/** 经度 */
	private static final String LONGITUDE = "longitude";

	/** 年龄 */
	private static final String AGE = "age";

	/** 证件号 */
	private static final String PAPERS_NO = "papersNo";
	
	/** 城市编码 */
	private static final String AD_CODE = "adCode";
	
	/** 区level编码 */
	private static final String LOCATION_AD_CODE = "location_adCode";
	
	/** 区域名*/
	private static final String DISTRICT = "district";

	/** 保存用户头像 */
	private static final String HEAD_IMG = "headImg";

	/** 保存用户性别 */
	private static final String GENDER = "gender";
	
	/** 保存小米推送regId */
	private static final String MI_REG_ID = "NXMiRegId";
	
	/** 保存华为推送token */
	private static final String HW_TOKEN = "NXHwToken";
	
	/** 保存电话IM登录id */
	private static final String T_IM_ID = "NXTImId";
	
	/** 保存电话IM登录token */
	private static final String T_IM_TOKEN = "NXTImToken";

	/**
	 * 获取当前用户的rongyun token
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static String getRongYunToken(Context context, String... defaultValue) {
		// The default stays empty unless exactly one vararg is given; with none, or with two or
		// more, it is "".
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// The String overload of get ignores d and returns "" for a missing key, so r is empty
		// whenever nothing was stored.
		String r = get(context, RONGYUN_TOKEN, d);
		// Decryption is skipped only when the raw value equals d. Example: with no default and no
		// entry, r is "" and equals d, so "" is returned; with a default of "x" and no entry, r is
		// "", which differs from "x", so decrypt("") runs and "x" is never returned.
		if(!d.equals(r)){
			r = NXAESEncryptUtils.decrypt(r, context);
		}
		return r;
	}

	/**
	 * 存储当前用户的rongyun token
	 * 
	 * @param context
	 * @param rongyunToken
	 */
	public static void putRongYunToken(Context context, String rongyunToken) {
		// Stores the encrypt output, which is the form getRongYunToken expects before it decrypts.
		String rTmp = NXAESEncryptUtils.encrypt(rongyunToken);
		put(context, RONGYUN_TOKEN, rTmp);
	}
	
	/**
	 * 获取当前用户的性别
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static int getGender(Context context, int... defaultValue) {
		// -1 is the fallback unless exactly one default is given; getGender(ctx, 1, 2) still uses
		// -1.
		int d = -1;
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// The int overload of get passes d on to getInt, so unlike the String getters, a missing
		// key returns the caller's default.
		return get(context, GENDER, d);
	}

	/**
	 * 存储当前用户的性别
	 * 
	 * @param context
	 * @param gender
	 */
	public static void putGender(Context context, int gender) {
		// Stored as a plain int; there is no encryption step for int values.
		put(context, GENDER, gender);
	}

	/**
	 * 获取当前用户的头像url
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static String getHeadImg(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Reads the decrypted user id so that each user gets their own entry; with a user id of
		// "1001" the key becomes "1001headImg".
		String userId = getUserId(context, "");
		// Same default comparison as getRongYunToken: decrypt runs only when the stored value
		// differs from d.
		String r = get(context, userId + HEAD_IMG, d);
		if(!d.equals(r)){
			r = NXAESEncryptUtils.decrypt(r, context);
		}
		return r;
	}

	/**
	 * 存储当前用户的头像url
	 * 
	 * @param context
	 * @param headImg
	 */
	public static void putHeadImg(Context context, String headImg) {
		String r = NXAESEncryptUtils.encrypt(headImg);
		// Must build the same prefix as getHeadImg. If the user id changes later, this entry is
		// kept but later reads look under the new prefix.
		String userId = getUserId(context, "");
		put(context, userId + HEAD_IMG, r);
	}

	/**
	 * 获取xmppIp
	 * 
	 * @param context
	 * @return
	 */
	public static String getXmppIp(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Raw value is "" when the key is missing, whatever default was passed.
		String r = get(context, XMPP_IP, d);
		if(!d.equals(r)){
			r = NXAESEncryptUtils.decrypt(r, context);
		}
		return r;
	}

	/**
	 * 存储xmppIp
	 * 
	 * @param context
	 * @param ip
	 */
	public static void putXmppIp(Context context, String ip) {
		// getXmppIp decrypts whatever it finds under this key, so the key should only be written
		// through this method.
		put(context, XMPP_IP, NXAESEncryptUtils.encrypt(ip));
	}

	/**
	 * 获取xmppPort
	 * 
	 * @param context
	 * @return
	 */
	public static String getXmppPort(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// The port is kept as an encrypted String rather than an int, so it uses the String
		// overloads of get and put.
		String r = get(context, XMPP_PORT, d);
		if(!d.equals(r)){
			r = NXAESEncryptUtils.decrypt(r, context);
		}
		return r;
	}

	/**
	 * 存储xmppPort
	 * 
	 * @param context
	 * @param port
	 */
	public static void putXmppPort(Context context, String port) {
		// Encrypted before storing; clearCache removes this key together with the other XMPP
		// entries.
		put(context, XMPP_PORT, NXAESEncryptUtils.encrypt(port));
	}

	/**
	 * 获取xmppDomain
	 * 
	 * @param context
	 * @return
	 */
	public static String getXmppDomain(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Decrypts only when the value differs from d; with no default and no entry, "" is
		// returned as it is.
		String r = get(context, XMPP_DOMAIN, d);
		if(!d.equals(r)){
			r = NXAESEncryptUtils.decrypt(r, context);
		}
		return r;
	}

	/**
	 * 存储xmppDomain
	 * 
	 * @param context
	 * @param domain
	 */
	public static void putXmppDomain(Context context, String domain) {
		put(context, XMPP_DOMAIN, NXAESEncryptUtils.encrypt(domain));
	}

	/**
	 * 获取xmppUser
	 * 
	 * @param context
	 * @return
	 */
	public static String getXmppUser(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Same lookup pattern as the other XMPP getters: an empty default and a missing key give
		// "" without decrypting.
		String r = get(context, XMPP_USER, d);
		if(!d.equals(r)){
			r = NXAESEncryptUtils.decrypt(r, context);
		}
		return r;
	}

	/**
	 * 存储xmppUser
	 * 
	 * @param context
	 * @param user
	 */
	public static void putXmppUser(Context context, String user) {
		put(context, XMPP_USER, NXAESEncryptUtils.encrypt(user));
	}

	/**
	 * 获取xmppPwd
	 * 
	 * @param context
	 * @return
	 */
	public static String getXmppPwd(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// The stored value is ciphertext; the decrypt step below is what returns the plain
		// password to the caller.
		String r = get(context, XMPP_PWD, d);
		if(!d.equals(r)){
			r = NXAESEncryptUtils.decrypt(r, context);
		}
		return r;
	}

	/**
	 * 存储xmppPwd
	 * 
	 * @param context
	 * @param pwd
	 */
	public static void putXmppPwd(Context context, String pwd) {
		// Encrypts first, so the store never holds the password as given; clearCache removes this
		// key.
		put(context, XMPP_PWD, NXAESEncryptUtils.encrypt(pwd));
	}
	
	/**
	 * 存储电话IM登录id
	 * 
	 * @param context
	 * @param tImId
	 */
	public static void putTImId(Context context, String tImId) {
		// Encrypted like the login values, but T_IM_ID is not in clearCache's list, so it survives
		// that call.
		String r = NXAESEncryptUtils.encrypt(tImId);
		put(context, T_IM_ID, r);
	}
	
	/**
	 * 获取电话IM登录id
	 * 
	 * @param context
	 * @return
	 */
	public static String getTImId(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// A missing key gives "", which is returned without decrypting only when d is also "".
		String r = get(context, T_IM_ID, d);
		if(!d.equals(r)){
			r = NXAESEncryptUtils.decrypt(r, context);
		}
		return r;
	}
	
	/**
	 * 存储电话IM登录token
	 * 
	 * @param context
	 * @param tImToken
	 */
	public static void putTImToken(Context context, String tImToken) {
		// Encrypted before storing; like T_IM_ID, this key is not removed by clearCache.
		String r = NXAESEncryptUtils.encrypt(tImToken);
		put(context, T_IM_TOKEN, r);
	}
	
	/**
	 * 获取电话IM登录token
	 * 
	 * @param context
	 * @return
	 */
	public static String getTImToken(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Decrypts only when the stored value differs from the chosen default.
		String r = get(context, T_IM_TOKEN, d);
		if(!d.equals(r)){
			r = NXAESEncryptUtils.decrypt(r, context);
		}
		return r;
	}

	/**
	 * 存储小米推送regId
	 * 
	 * @param context
	 * @param miRegId
	 */
	public static void putMiRegId(Context context, String miRegId) {
		// Stored unencrypted, matching getMiRegId, which returns the value without decrypting.
		put(context, MI_REG_ID, miRegId);
	}

	/**
	 * 获取小米推送regId
	 * 
	 * @param context
	 * @return
	 */
	public static String getMiRegId(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Returns the raw value, or "" for a missing key, since the String get does not use d.
		return get(context, MI_REG_ID, d);
	}
	
	/**
	 * 存储华为推送token
	 * 
	 * @param context
	 * @param hwToken
	 */
	public static void putHwToken(Context context, String hwToken) {
		// Plain text, read back by getHwToken without decryption.
		put(context, HW_TOKEN, hwToken);
	}

	/**
	 * 获取华为推送token
	 * 
	 * @param context
	 * @return
	 */
	public static String getHwToken(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// A missing key yields "" even when a non-empty default is passed.
		return get(context, HW_TOKEN, d);
	}

	/**
	 * 获取当前SharedPreferences（未存储时返回空字符串，不使用默认值）
	 * 
	 * @param context
	 *            上下文对象
	 * @return
	 */
	private static String get(Context context, String key, String d) {
		final String result;

		// A store handle is fetched on every call; the class keeps no instance in a field.
		SharedPrefUtils spUtil = SharedPrefUtils.getInstance(CERT_PREF, context);
		// d is never used here, so a missing key always yields "". Each String getter's default
		// therefore only matters in its own comparison or isEmpty check, or not at all.
		result = spUtil.getString(key, "");

		return result;
	}

	/**
	 * 存储当前SharedPreferences
	 * 
	 * @param context
	 * @param token
	 */
	private static void put(Context context, String key, String token) {
		SharedPrefUtils spUtil = SharedPrefUtils.getInstance(CERT_PREF, context);
		// Writes the string exactly as given; any encryption has already been done by the caller.
		spUtil.putString(key, token);
	}

	/**
	 * 获取当前用户的token
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static String getToken(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// The raw value, "" when missing, goes straight to decrypt with no empty check, unlike
		// getSigningKey.
		String token = get(context, TOKEN, d);
		// 解密
		return NXAESEncryptUtils.decrypt(token, context);
	}

	/**
	 * 存储当前用户的token
	 * 
	 * @param context
	 * @param token
	 */
	public static void putToken(Context context, String token) {
		// Encrypted before storing; clearCache removes this key.
		String tokenTmp = NXAESEncryptUtils.encrypt(token);
		put(context, TOKEN, tokenTmp);
	}

	/**
	 * 获取当前MerchantNo
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static String getMerchantNo(Context context,
			String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Decrypted on every read, including the "" returned for a missing key.
		String merchantNo = get(context, MERCHANT_NO, d);
		// 解密
		return NXAESEncryptUtils.decrypt(merchantNo, context);
	}

	/**
	 * 存储当前 MerchantNo
	 * 
	 * @param context
	 * @param merchantNo
	 */
	public static void putMerchantNo(Context context, String merchantNo) {
		// Stored as ciphertext; getMerchantNo always decrypts it.
		String merchantNoTmp = NXAESEncryptUtils.encrypt(merchantNo);
		put(context, MERCHANT_NO, merchantNoTmp);
	}

	/**
	 * 获取当前用户的签名密钥
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static String getSigningKey(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Empty means nothing is stored, so d is returned. Example: getSigningKey(ctx, "k") with
		// no entry returns "k". It is the only String getter here that returns a caller-supplied
		// non-empty default.
		String signingKey = get(context, SIGNING_KEY, d);
		// 解密
		return TextUtils.isEmpty(signingKey) ? d : NXAESEncryptUtils
				.decrypt(signingKey, context);
	}

	/**
	 * 存储当前用户的签名密钥
	 * 
	 * @param context
	 * @param signingKey
	 */
	public static void putSigningKey(Context context, String signingKey) {
		// Encrypted before storing; clearCache removes this key.
		String keyTmp = NXAESEncryptUtils.encrypt(signingKey);
		put(context, SIGNING_KEY, keyTmp);
	}

	/**
	 * 获取当前用户ID
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static String getUserId(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Other methods call this with "" to build their per-user key prefixes, so its result
		// shapes the keys for head image, patient id, address id and patient name.
		String result = get(context, USER_ID, d);
		// 解密
		return NXAESEncryptUtils.decrypt(result, context);
	}

	/**
	 * 存储当前用户ID
	 * 
	 * @param context
	 * @param userId
	 */
	public static void putUserId(Context context, String userId) {
		// Writing a new id moves the per-user prefix; entries saved under the old id remain in the
		// store but are no longer read.
		String idTmp = NXAESEncryptUtils.encrypt(userId);
		put(context, USER_ID, idTmp);
	}

	/**
	 * 获取当前用户姓名
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static String getUserName(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Always decrypts, even a missing value.
		String result = get(context, USER_NAME, d);
		// 解密
		return NXAESEncryptUtils.decrypt(result, context);
	}

	/**
	 * 存储当前用户姓名
	 * 
	 * @param context
	 * @param userName
	 */
	public static void putUserName(Context context, String userName) {
		// Encrypted before storing; clearCache removes this key.
		String nameTmp = NXAESEncryptUtils.encrypt(userName);
		put(context, USER_NAME, nameTmp);
	}

	/**
	 * 获取当前开户行户名
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static String getAccountName(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Always decrypts the raw value, "" included.
		String result = get(context, ACCOUNT_NAME, d);
		// 解密
		return NXAESEncryptUtils.decrypt(result, context);
	}

	/**
	 * 存储当前开户行户名
	 * 
	 * @param context
	 * @param accountName
	 */
	public static void putAccountName(Context context, String accountName) {
		// Encrypted before storing; clearCache removes this key.
		String nameTmp = NXAESEncryptUtils.encrypt(accountName);
		put(context, ACCOUNT_NAME, nameTmp);
	}

	/**
	 * 获取当前用户密码
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static String getUserPwd(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Always decrypts the raw value, "" included.
		String result = get(context, USER_PWD, d);
		// 解密
		return NXAESEncryptUtils.decrypt(result, context);
	}

	/**
	 * 存储当前用户密码
	 * 
	 * @param context
	 * @param userPwd
	 */
	public static void putUserPwd(Context context, String userPwd) {
		// Stored only as encrypt output; clearCache removes this key.
		String pwdTmp = NXAESEncryptUtils.encrypt(userPwd);
		put(context, USER_PWD, pwdTmp);
	}

	/**
	 * 获取当前患者ID
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static String getPatientId(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// The key is prefixed with the current user id, e.g. "1001patientId". clearCache removes
		// the plain "patientId" name, which is a different key from this one.
		String userId = getUserId(context, "");
		String result = get(context, userId + PATIENT_ID, d);
		// 解密
		return NXAESEncryptUtils.decrypt(result, context);
	}

	/**
	 * 存储当前用户患者ID
	 * 
	 * @param context
	 * @param patientId
	 */
	public static void putPatientId(Context context, String patientId) {
		// Encryption and the user-id lookup do not depend on each other, so their order does not
		// matter here.
		String idTmp = NXAESEncryptUtils.encrypt(patientId);
		String userId = getUserId(context, "");
		put(context, userId + PATIENT_ID, idTmp);
	}

	/**
	 * 获取当前地址ID
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static String getAddressId(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Prefixed with the user id, like the patient id, e.g. "1001addressId".
		String userId = getUserId(context, "");
		String result = get(context, userId + ADDRESS_ID, d);
		// 解密
		return NXAESEncryptUtils.decrypt(result, context);
	}

	/**
	 * 存储当前地址ID
	 * 
	 * @param context
	 * @param addressId
	 */
	public static void putAddressId(Context context, String addressId) {
		String idTmp = NXAESEncryptUtils.encrypt(addressId);
		String userId = getUserId(context, "");
		// Writes under the same user-id prefix that getAddressId reads.
		put(context, userId + ADDRESS_ID, idTmp);
	}

	/**
	 * 获取当前自己患者ID
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static String getOwnerPatientId(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Unlike the patient id, this key has no user-id prefix, so there is a single value for
		// the whole store.
		String result = get(context, OWNER_PAITENT_ID, d);
		// 解密
		return NXAESEncryptUtils.decrypt(result, context);
	}

	/**
	 * 存储当前用户患者ID
	 * 
	 * @param context
	 * @param patientId
	 */
	public static void putOwnerPatientId(Context context, String patientId) {
		String idTmp = NXAESEncryptUtils.encrypt(patientId);
		// Encrypted and stored under the unprefixed key; clearCache removes it.
		put(context, OWNER_PAITENT_ID, idTmp);
	}

	/**
	 * 获取当前患者姓名
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static String getPatientName(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		String userId = getUserId(context, "");
		// Kept per user like the patient id, but stored and read in plain text with no decrypt
		// step.
		String result = get(context, userId + PATIENT_NAME, d);
		return result;
	}

	/**
	 * 存储当前用户患者名称
	 * 
	 * @param context
	 * @param patientName
	 */
	public static void putPatientName(Context context, String patientName) {
		String userId = getUserId(context, "");
		// Writes the name as given under the user-id prefix that getPatientName expects.
		put(context, userId + PATIENT_NAME, patientName);
	}

	/**
	 * 获取当前定位城市
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static String getCityName(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Plain text; a missing key gives "" whatever default is passed.
		return get(context, CITY_NAME, d);
	}

	/**
	 * 存储当前定位城市
	 * 
	 * @param context
	 * @param cityName
	 */
	public static void putCityName(Context context, String cityName) {
		// Stored unencrypted, and getCityName reads it back as is.
		put(context, CITY_NAME, cityName);
	}

	/**
	 * 获取当前位置信息
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static String getLocation(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Raw string from the store; no decryption and no default substitution.
		return get(context, LOCATION, d);
	}

	/**
	 * 存储当前位置信息
	 * 
	 * @param context
	 * @param location
	 */
	public static void putLocation(Context context, String location) {
		// Stored unencrypted, so any format the caller uses is kept as is.
		put(context, LOCATION, location);
	}

	/**
	 * 获取当前医院ID
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static String getHospId(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Plain text; a missing key gives "".
		return get(context, HOSP_ID, d);
	}

	/**
	 * 存储当前医院ID
	 * 
	 * @param context
	 * @param hospId
	 */
	public static void putHospId(Context context, String hospId) {
		put(context, HOSP_ID, hospId);
	}

	/**
	 * 获取当前手机号码
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static String getPhoneNo(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Stored encrypted; always decrypted on read.
		String result = get(context, PHONE_NO, d);
		// 解密
		return NXAESEncryptUtils.decrypt(result, context);
	}

	/**
	 * 存储当前手机号码
	 * 
	 * @param context
	 * @param phoneNo
	 */
	public static void putPhoneNo(Context context, String phoneNo) {
		String phoneTmp = NXAESEncryptUtils.encrypt(phoneNo);
		// Encrypted before storing; clearCache removes this key.
		put(context, PHONE_NO, phoneTmp);
	}

	/**
	 * 获取当前SharedPreferences
	 * 
	 * @param context
	 *            上下文对象
	 * @return
	 */
	private static long get(Context context, String key, long d) {
		final long result;

		SharedPrefUtils spUtil = SharedPrefUtils.getInstance(CERT_PREF, context);
		// The long overload passes d to getLong, so a missing key returns the caller's default.
		result = spUtil.getLong(key, d);

		return result;
	}

	/**
	 * 存储当前SharedPreferences
	 * 
	 * @param context
	 * @param token
	 */
	private static void put(Context context, String key, long token) {
		SharedPrefUtils spUtil = SharedPrefUtils.getInstance(CERT_PREF, context);
		// Stored as a plain long with no encryption.
		spUtil.putLong(key, token);
	}

	/**
	 * 获取客户端服务ID
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static long getServiceCode(Context context, long... defaultValue) {
		// Defaults to -1 unless exactly one value is passed.
		long d = -1;
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Returns the stored long or d.
		return get(context, SERVICE_CODE, d);
	}

	/**
	 * 存储客户端服务ID
	 * 
	 * @param context
	 * @param serviceCode
	 */
	public static void putServiceCode(Context context, long serviceCode) {
		put(context, SERVICE_CODE, serviceCode);
	}

	/**
	 * 获取当前SharedPreferences
	 * 
	 * @param context
	 *            上下文对象
	 * @return
	 */
	private static int get(Context context, String key, int d) {
		final int result;

		SharedPrefUtils spUtil = SharedPrefUtils.getInstance(CERT_PREF, context);
		// Passes d through, so int getters such as getIsRecommend return -1 for a missing key when
		// no default is given.
		result = spUtil.getInt(key, d);

		return result;
	}

	/**
	 * 存储当前SharedPreferences
	 * 
	 * @param context
	 * @param token
	 */
	private static void put(Context context, String key, int token) {
		SharedPrefUtils spUtil = SharedPrefUtils.getInstance(CERT_PREF, context);
		spUtil.putInt(key, token);
	}

	/**
	 * 获取用户是否可以使用推荐医生
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static int getIsRecommend(Context context, int... defaultValue) {
		int d = -1;
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Returns the stored int or d; int values are never decrypted.
		return get(context, IS_RECOMMEND, d);
	}

	/**
	 * 存储用户是否可以使用推荐医生
	 * 
	 * @param context
	 * @param isRecommend
	 */
	public static void putIsRecommend(Context context, int isRecommend) {
		put(context, IS_RECOMMEND, isRecommend);
	}

	/**
	 * 获取用户是否可以使用名医堂
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static int getIsExpert(Context context, int... defaultValue) {
		int d = -1;
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// -1 for a missing key unless a single default is supplied.
		return get(context, IS_EXPERT, d);
	}

	/**
	 * 存储用户是否可以使用名医堂
	 * 
	 * @param context
	 * @param isExpert
	 */
	public static void putIsExpert(Context context, int isExpert) {
		put(context, IS_EXPERT, isExpert);
	}

	/**
	 * 获取用户是否已选择科室
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static int getDeptSelected(Context context, int... defaultValue) {
		int d = -1;
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Same int pattern as the other flags; the meaning of each number is left to the caller.
		return get(context, DEPT_SELECTED, d);
	}

	/**
	 * 存储用户是否已选择科室
	 * 
	 * @param context
	 * @param deptSelected
	 */
	public static void putDeptSelected(Context context, int deptSelected) {
		put(context, DEPT_SELECTED, deptSelected);
	}

	/**
	 * 获取是否筛选科室
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static int getDeptFiltrate(Context context, int... defaultValue) {
		int d = -1;
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Returns the stored int or d.
		return get(context, DEPT_FILTRATE, d);
	}

	/**
	 * 存储是否筛选科室
	 * 
	 * @param context
	 * @param deptFiltrate
	 */
	public static void putDeptFiltrate(Context context, int deptFiltrate) {
		put(context, DEPT_FILTRATE, deptFiltrate);
	}

	/**
	 * 获取询价医院选择等级
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static int getLevelSeleced(Context context, int... defaultValue) {
		int d = -1;
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// The key string is "levelSeleced", as spelled in LEVEL_SELECTED; changing that constant
		// would leave values saved under the old spelling unread.
		return get(context, LEVEL_SELECTED, d);
	}

	/**
	 * 存储询价医院选择等级
	 * 
	 * @param context
	 * @param levelSeleced
	 */
	public static void putLevelSeleced(Context context, int levelSeleced) {
		put(context, LEVEL_SELECTED, levelSeleced);
	}

	/**
	 * 获取当前用户服务类型
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static int getTypeSelected(Context context, int... defaultValue) {
		int d = -1;
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Returns the stored int or -1 by default.
		return get(context, TYPE_SELECTED, d);
	}

	/**
	 * 存储用户服务类型
	 * 
	 * @param context
	 * @param typeSelected
	 */
	public static void putTypeSelected(Context context, int typeSelected) {
		put(context, TYPE_SELECTED, typeSelected);
	}

	/**
	 * 获取咨询医院选择类型
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static int getTypeHospSelected(Context context, int... defaultValue) {
		int d = -1;
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// A separate key from TYPE_SELECTED, so the two selections are stored independently.
		return get(context, TYPE_HOSP_SELECTED, d);
	}

	/**
	 * 存储咨询医院选择类型
	 * 
	 * @param context
	 * @param typeHospSelected
	 */
	public static void putTypeHospSelected(Context context, int typeHospSelected) {
		put(context, TYPE_HOSP_SELECTED, typeHospSelected);
	}

	/**
	 * 获取当前医院选择等级
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static int getLevelHospSelected(Context context, int... defaultValue) {
		int d = -1;
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// A separate key from LEVEL_SELECTED, so each screen's level keeps its own value.
		return get(context, LEVEL_HOSP_SELECTED, d);
	}

	/**
	 * 存储当前医院选择等级
	 * 
	 * @param context
	 * @param levelHospSelected
	 */
	public static void putLevelHospSelected(Context context, int levelHospSelected) {
		put(context, LEVEL_HOSP_SELECTED, levelHospSelected);
	}

	/**
	 * 获取是否查询历史
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static int getIsHistory(Context context, int... defaultValue) {
		int d = -1;
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Returns the stored int or d.
		return get(context, IS_HISTORY, d);
	}

	/**
	 * 存储是否查询历史
	 * 
	 * @param context
	 * @param isHistory
	 */
	public static void putIsHistory(Context context, int isHistory) {
		put(context, IS_HISTORY, isHistory);
	}

	/**
	 * 获取当前客户端字典版本号
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static String getClientDictVer(Context context,
			String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Always decrypts, including the "" returned for a missing key.
		String version = get(context, CLIENT_DICT_VER, d);
		// 解密
		return NXAESEncryptUtils.decrypt(version, context);
	}

	/**
	 * 存储当前客户端字典版本号
	 * 
	 * @param context
	 * @param token
	 */
	public static void putClientDictVer(Context context, String token) {
		String verTmp = NXAESEncryptUtils.encrypt(token);
		// Encrypted before storing; this key is not in clearCache's list.
		put(context, CLIENT_DICT_VER, verTmp);
	}

	/**
	 * 获取当前状态是否有未读消息
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static String getIsMsgRead(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		// Stored as an encrypted String rather than an int flag; how to read its value is left to
		// the caller.
		String version = get(context, IS_MSG_READ, d);
		// 解密
		return NXAESEncryptUtils.decrypt(version, context);
	}

	/**
	 * 存储当前状态是否有未读消息
	 * 
	 * @param context
	 * @param isMsgRead
	 */
	public static void putIsMsgRead(Context context, String isMsgRead) {
		// Encrypts on write to match the decrypt step in getIsMsgRead.
		put(context, IS_MSG_READ, NXAESEncryptUtils.encrypt(isMsgRead));
	}

	/**
	 * Reads back an object written by either saveCache overload under key, returning null when the
	 * key is missing or the bytes cannot be turned back into an object.
	 */
	public static Object getCache(Context context, String key) {
		Object obj = null;
		ObjectInputStream ois = null;
		ByteArrayInputStream bais = null;
		try {
			// The String get returns "" for a missing key, and the isEmpty check turns that into a
			// null result.
			String objBase64 = get(context, key, "");
			if (!TextUtils.isEmpty(objBase64)) {
				// Turns the Base64 text written by saveCache back into serialized bytes.
				byte[] base64Bytes = Base64.decodeBase64(objBase64.getBytes());
				bais = new ByteArrayInputStream(base64Bytes);
				ois = new ObjectInputStream(bais);
				// Any exception, such as an unknown class or corrupted bytes, is caught below and
				// leaves obj null, so a missing entry and an unreadable one look the same to
				// callers.
				obj = ois.readObject();
			}
		} catch (Exception e) {
		} finally {
			// Each stream is closed in its own try, so a failure closing one does not skip the
			// other.
			if (ois != null)
				try {
					ois.close();
				} catch (IOException e) {
				}
			if (bais != null)
				try {
					bais.close();
				} catch (IOException e) {
				}
		}
		return obj;
	}

	/**
	 * Serializes obj, Base64-encodes the bytes and stores the text under key in the "User" store;
	 * any exception is swallowed.
	 */
	public static void saveCache(Context context, String key, Object obj) {
		ByteArrayOutputStream baos = null;
		ObjectOutputStream oos = null;
		try {
			baos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(baos);
			// If obj cannot be serialized this throws before the remove below, so the previous
			// value under key is kept.
			oos.writeObject(obj);
			// 将对象转换成byte数组，并将其进行base64编码
			String objBase64 = new String(Base64.encodeBase64(baos.toByteArray()));
			// 将base64编码后的字符串写入XML文件
			SharedPrefUtils spUtil = SharedPrefUtils.getInstance(CERT_PREF, context);
			// 每次保存前先删除旧值
			spUtil.remove(key);
			// Shares the store with every field key, so a key such as "token" would replace that
			// entry.
			spUtil.putString(key, objBase64);
		} catch (Exception e) {
		} finally {
			// Closes the object stream first, then the byte stream, each in its own try.
			if (oos != null) {
				try {
					oos.close();
				} catch (IOException e) {
				}
			}
			if (baos != null) {
				try {
					baos.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Plain text; the default is never returned.
	 */
	public static String getGdSearch(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		String result = get(context, GD_SEARCH, d);
		return result;
	}

	public static void putGdSearch(Context context, String gdSearch) {
		// Stored as given, with no encryption.
		put(context, GD_SEARCH, gdSearch);
	}
	
	/**
	 * Raw value, or "" for a missing key.
	 */
	public static String getDocSearch(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		String result = get(context, DOC_SEARCH, d);
		return result;
	}

	public static void putDocSearch(Context context, String gdSearch) {
		put(context, DOC_SEARCH, gdSearch);
	}
	
	/**
	 * Reads DOC_CCR_SEARCH, a separate key from DOC_SEARCH.
	 */
	public static String getCCRDocSearch(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		String result = get(context, DOC_CCR_SEARCH, d);
		return result;
	}

	public static void putCCRDocSearch(Context context, String gdSearch) {
		put(context, DOC_CCR_SEARCH, gdSearch);
	}

	/**
	 * Plain string; "" for a missing key.
	 */
	public static String getSavedType(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		String result = get(context, SAVED_TYPE, d);
		return result;
	}

	public static void putSavedType(Context context, String savedType) {
		put(context, SAVED_TYPE, savedType);
	}

	/**
	 * Plain string; "" for a missing key.
	 */
	public static String getSavedLevel(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		String result = get(context, SAVED_LEVEL, d);
		return result;
	}

	public static void putSavedLevel(Context context, String savedLevel) {
		put(context, SAVED_LEVEL, savedLevel);
	}

	/**
	 * Stored as a String, not a number, and returned with no parsing.
	 */
	public static String getLatitude(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		String token = get(context, LATITUDE, d);
		return token;
	}

	public static void putLatitude(Context context, String latitude) {
		put(context, LATITUDE, latitude);
	}

	/**
	 * Same plain String handling as getLatitude.
	 */
	public static String getLongitude(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		String token = get(context, LONGITUDE, d);
		return token;
	}

	public static void putLongitude(Context context, String longitude) {
		put(context, LONGITUDE, longitude);
	}

	/**
	 * Uses the int overload, so a missing key gives d, which is -1 by default.
	 */
	public static int getAge(Context context, int... defaultValue) {
		int d = -1;
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		int token = get(context, AGE, d);
		return token;
	}

	public static void putAge(Context context, int age) {
		put(context, AGE, age);
	}

	/**
	 * Plain text; no decrypt step, unlike the encrypted identity fields.
	 */
	public static String getPapersNo(Context context, String... defaultValue) {
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		String token = get(context, PAPERS_NO, d);
		return token;
	}

	public static void putPapersNo(Context context, String papersNo) {
		put(context, PAPERS_NO, papersNo);
	}
	
	/**
	 * 获取当前城市码
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static String getAdCode(Context context, String... defaultValue) {
		// Raw value from AD_CODE, separate from the LOCATION_AD_CODE entry.
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		String token = get(context, AD_CODE, d);
		return token;
	}

	/**
	 * 存储当前城市码
	 * 
	 * @param context
	 * @param adCode
	 */
	public static void putAdCode(Context context, String adCode) {
		put(context, AD_CODE, adCode);
	}
	
	/**
	 * 获取当前位置的城市码
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static String getLocAdCode(Context context, String... defaultValue) {
		// Reads the "location_adCode" key, separate from AD_CODE.
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		String token = get(context, LOCATION_AD_CODE, d);
		return token;
	}

	/**
	 * 存储当前位置的城市码
	 * 
	 * @param context
	 * @param adCode
	 */
	public static void putLocAdCode(Context context, String adCode) {
		put(context, LOCATION_AD_CODE, adCode);
	}
	
	/**
	 * 获取当前区域名
	 * 
	 * @param context
	 * @param
	 * @return
	 */
	public static String getDistrict(Context context, String... defaultValue) {
		// Plain string; "" for a missing key.
		String d = "";
		if (1 == defaultValue.length) {
			d = defaultValue[0];
		}
		String token = get(context, DISTRICT, d);
		return token;
	}

	/**
	 * 存储当前区域名
	 * 
	 * @param context
	 * @param district
	 */
	public static void putDistrict(Context context, String district) {
		put(context, DISTRICT, district);
	}

	/**
	 * Stores a BaseCache under the key type using the same Base64 layout as the other saveCache,
	 * so either getCache overload can read it back.
	 */
	public static void saveCache(Context context, BaseCache cache, String type) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			// Only IOException is caught; a serialization failure prints a stack trace and returns
			// before the remove, so the old value is kept.
			oos.writeObject(cache);
			// 将对象转换成byte数组，并将其进行base64编码
			String personBase64 = new String(Base64.encodeBase64(baos
					.toByteArray()));
			// 将base64编码后的字符串写入XML文件
			SharedPrefUtils spUtil = SharedPrefUtils.getInstance(CERT_PREF, context);
			// 每次保存前先删除旧值
			spUtil.remove(type);
			spUtil.putString(type, personBase64);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the cached object only when its getCity() equals city; otherwise it returns null and
	 * leaves the stored entry in place.
	 */
	public static BaseCache getCache(Context context, String city, String type) {
		BaseCache cache = null;
		ObjectInputStream ois = null;
		ByteArrayInputStream bais = null;
		try {
			// 读取base64编码后的字符串
			String personBase64 = SharedPrefUtils.getInstance(CERT_PREF, context)
					.getString(type, "");
			// An empty string means nothing is stored under type, and cache stays null.
			if (!TextUtils.isEmpty(personBase64)) {
				// 将base64编码后的字符串解码成byte数组
				byte[] base64Bytes = Base64.decodeBase64(personBase64.getBytes());
				bais = new ByteArrayInputStream(base64Bytes);
				// A value that is not a BaseCache fails the cast below, which is caught by the
				// Exception handler.
				ois = new ObjectInputStream(bais);
				// 产生对象
				cache = (BaseCache) ois.readObject();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The streams are closed only when both were created, bais before ois.
			if (ois != null && bais != null) {
				try {
					bais.close();
					ois.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// 若换城市直接返回null
		if (cache != null && city.equals(cache.getCity())) {
			// Reached only when a cache was read and its city matches; city must be non-null,
			// because city.equals runs whenever a cache was read.
			return cache;
		}
		// A missing entry, a read failure, a wrong type or a different city all return null.
		return null;
	}

	/**
	 * Removes 15 keys: token, signing key, user id, the plain patient and address id names, user
	 * name, account name, password, phone number, owner patient id and the five XMPP entries;
	 * every other key stays in the store.
	 */
	public static void clearCache(Context context) {
		List<String> keyList = new ArrayList<String>();
		keyList.add(TOKEN);
		keyList.add(SIGNING_KEY);
		keyList.add(USER_ID);
		keyList.add(PATIENT_ID);
		keyList.add(ADDRESS_ID);
		keyList.add(USER_NAME);
		keyList.add(ACCOUNT_NAME);
		keyList.add(USER_PWD);
		keyList.add(PHONE_NO);
		keyList.add(OWNER_PAITENT_ID);
		keyList.add(XMPP_USER);
		keyList.add(XMPP_PWD);
		keyList.add(XMPP_DOMAIN);
		keyList.add(XMPP_IP);
		keyList.add(XMPP_PORT);

		SharedPrefUtils spUtil = SharedPrefUtils.getInstance(CERT_PREF, context);
		// Passes the whole list to SharedPrefUtils in a single call.
		spUtil.remove(keyList);
	}
}

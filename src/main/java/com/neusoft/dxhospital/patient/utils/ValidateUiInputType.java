package com.neusoft.dxhospital.patient.utils;

/**
 * @category 验证输入项的UI类, 仅限EditText
 *
 */
public enum ValidateUiInputType {
	/**
	 * The constant names are used as they stand; renaming one changes its name() and breaks any
	 * lookup by name.
	 */
	email, // 邮箱地址
	phone, //除去电话的其他手机号,包括 小灵通 固话,小灵通为0加区号（3-4位）加数字共10-11位
	idCard, //身份证
	userName, //用户名
	realName, //真实姓名
	cardNo, //卡号 6位数字 或 字母(只验证长度，简单的)
	phoneNoHint, //手机号验证，不含有提示
	realNameNoHint, //真实姓名验证，不含有提示
	mobileAndTelPhone; //电话
}

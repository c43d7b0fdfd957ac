package com.neusoft.dxhospital.patient.main.models;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 医院信息表：医院通知设置
 *
 */
@Table(name = "NIOX_HOSPITALS")
public class NXHospital {
	// 医院ID
	@Id
	@NoAutoIncrement
	@Column(column = "HOSPITAL_ID")
	private int hospitalId;

	// 提示通知方式
	@Column(column = "NOTICE_TYPE")
	private int noticeType;

	// 是否显示通知
	@Column(column = "TO_SHOW_NOTICE")
	private int toShowNotice;

	/**
	 * @param hospitalId
	 *            the hospitalId to set
	 */
	public void setHospitalId(int hospitalId) {
		// hospitalId is the primary key. It is marked NoAutoIncrement, so the caller must set it
		// before saving, or every row gets the default 0.
		this.hospitalId = hospitalId;
	}

	/**
	 * @return the hospitalId
	 */
	public int getHospitalId() {
		return hospitalId;
	}

	/**
	 * @param toShowNotice
	 *            the toShowNotice to set
	 */
	public void setToShowNotice(int toShowNotice) {
		// Stored as an int flag column rather than a boolean.
		this.toShowNotice = toShowNotice;
	}

	/**
	 * @return the toShowNotice
	 */
	public int getToShowNotice() {
		return toShowNotice;
	}

	/**
	 * @param noticeType
	 *            the noticeType to set
	 */
	public void setNoticeType(int noticeType) {
		// Stored as a plain int; the meaning of each value is decided by the callers.
		this.noticeType = noticeType;
	}

	/**
	 * @return the noticeType
	 */
	public int getNoticeType() {
		return noticeType;
	}
}

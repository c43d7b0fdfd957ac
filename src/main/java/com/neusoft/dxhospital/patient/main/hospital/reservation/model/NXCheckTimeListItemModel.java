package com.neusoft.dxhospital.patient.main.hospital.reservation.model;

/**
 * Plain holder for one bookable check slot; every field is a string, so any date or time format is
 * left to the code that fills and reads it.
 */
public class NXCheckTimeListItemModel {
	private String checkName;
	private String checkId;
	private String appointDateStr;
	/**
	 * Kept beside appointDateStr as a separate value; the two are not converted into each other
	 * here.
	 */
	private String appointDate;
	private String appointPoint;
	private String scheduleId;
	/**
	 * Passed through untouched; no code here checks what values it may take.
	 */
	private String tcType;

	/**
	 * @return the checkName
	 */
	public String getCheckName() {
		return checkName;
	}

	/**
	 * @param checkName
	 *            the checkName to set
	 */
	public void setCheckName(String checkName) {
		this.checkName = checkName;
	}

	/**
	 * @return the checkId
	 */
	public String getCheckId() {
		return checkId;
	}

	/**
	 * @param checkId
	 *            the checkId to set
	 */
	public void setCheckId(String checkId) {
		this.checkId = checkId;
	}

	/**
	 * @return the appointDateStr
	 */
	public String getAppointDateStr() {
		return appointDateStr;
	}

	/**
	 * @param appointDateStr
	 *            the appointDateStr to set
	 */
	public void setAppointDateStr(String appointDateStr) {
		this.appointDateStr = appointDateStr;
	}

	/**
	 * @return the appointDate
	 */
	public String getAppointDate() {
		return appointDate;
	}

	/**
	 * @param appointDate
	 *            the appointDate to set
	 */
	public void setAppointDate(String appointDate) {
		this.appointDate = appointDate;
	}

	/**
	 * @return the appointPoint
	 */
	public String getAppointPoint() {
		return appointPoint;
	}

	/**
	 * @param appointPoint
	 *            the appointPoint to set
	 */
	public void setAppointPoint(String appointPoint) {
		this.appointPoint = appointPoint;
	}

	/**
	 * @return the scheduleId
	 */
	public String getScheduleId() {
		return scheduleId;
	}

	/**
	 * @param scheduleId
	 *            the scheduleId to set
	 */
	public void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}

	/**
	 * @return the tcType
	 */
	public String getTcType() {
		return tcType;
	}

	/**
	 * @param tcType
	 *            the tcType to set
	 */
	public void setTcType(String tcType) {
		this.tcType = tcType;
	}

}

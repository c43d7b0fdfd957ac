/*
 * Carries one selectable department; the register adapter sorts a list of these by getSortLetters
 * and builds its rows, headers and sections from getDeptName, while the other fields are plain
 * values with no checks.
 */
package com.neusoft.dxhospital.patient.main.hospital.register.model;

/**
 * 科室选择dto
 */
public class SortDeptDto {
	/**
	 * HIS科室id
	 */
	private String hisDeptId;
	/**
	 * hospitalid
	 */
	private int hospId;
	/**
	 * 科室id
	 */
private	long deptId;
	/**
	 * 科室名称
	 */
private	String deptName;
	/**
	 * 科室简拼
	 */
	private String sortLetters;
	/**
	 * 是否热门
	 */
	private int isHot;
	/**
	 *提示
	 */
	private String notice;
	private String desc;
	
	public void setDesc (String desc) {
		this.desc = desc;
	}
	public String getDesc () {
		return desc;
	}
	/**
	 * The adapter's comparator calls equals on this value and its section lookups take its first
	 * character, so items handed to it need a non-null, non-empty string.
	 */
	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public int getHospId() {
		return hospId;
	}

	public void setHospId(int hospId) {
		this.hospId = hospId;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public long getDeptId() {
		return deptId;
	}

	public void setDeptId(long deptId) {
		this.deptId = deptId;
	}

	public int getIsHot() {
		return isHot;
	}

	public void setIsHot(int isHot) {
		this.isHot = isHot;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public String getHisDeptId() {
		return hisDeptId;
	}

	public void setHisDeptId(String hisDeptId) {
		this.hisDeptId = hisDeptId;
	}

}

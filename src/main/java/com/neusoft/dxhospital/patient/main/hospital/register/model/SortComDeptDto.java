/*
 * Holds one department search result as four nullable strings (an id, a name, sort letters and a
 * notice), each read and written through a plain getter and setter with no checks or defaults.
 */
package com.neusoft.dxhospital.patient.main.hospital.register.model;

/**
 * 科室搜索结果dto
 *
 */
public class SortComDeptDto
{
	// 科室id
	private String comDeptId;
	// 科室名称
	private String comDeptName;
	// 科室简拼
	private String sortLetters;
    // 提示
    private String notice;

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public String getComDeptId() {
		return comDeptId;
	}

	public void setComDeptId(String comDeptId) {
		this.comDeptId = comDeptId;
	}

	public String getComDeptName() {
		return comDeptName;
	}

	public void setComDeptName(String comDeptName) {
		this.comDeptName = comDeptName;
	}

}

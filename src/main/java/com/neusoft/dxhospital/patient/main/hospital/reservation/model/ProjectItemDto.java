/*
 * Holds one appointment item's apply id, item name, appointment date, hisAppointmentName and
 * appointment id as plain strings.
 */
package com.neusoft.dxhospital.patient.main.hospital.reservation.model;

import java.io.Serializable;

/**
 * Being Serializable lets it travel in an Intent or Bundle. With no serialVersionUID declared,
 * adding or removing fields changes the computed one.
 */
public class ProjectItemDto implements Serializable {
	private String applyId;
	private String itemName;
	private String appointDate;
	private String hisAppointmentName;
	private String appointId;

	public String getApplyId() {
		return applyId;
	}

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getAppointDate() {
		return appointDate;
	}

	public void setAppointDate(String appointDate) {
		this.appointDate = appointDate;
	}

	public String getHisAppointmentName() {
		return hisAppointmentName;
	}

	public void setHisAppointmentName(String hisAppointmentName) {
		this.hisAppointmentName = hisAppointmentName;
	}

	public String getAppointId() {
		return appointId;
	}

	public void setAppointId(String appointId) {
		this.appointId = appointId;
	}
}

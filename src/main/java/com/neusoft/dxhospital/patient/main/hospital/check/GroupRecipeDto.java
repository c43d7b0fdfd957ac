/*
 * Holds one registration's recipe records with a selection flag; the adapter reads it to draw
 * group rows and treats a null list as no children.
 */
package com.neusoft.dxhospital.patient.main.hospital.check;

import java.util.ArrayList;

public class GroupRecipeDto {
    /**
     * Starts unselected; only setCheck changes it.
     */
    private boolean isCheck = false;
    private String regNo;//挂号编号
    private ArrayList<ItemRecipeDto> list;//处方记录

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public ArrayList<ItemRecipeDto> getList() {
        return list;
    }

    public void setList(ArrayList<ItemRecipeDto> list) {
        this.list = list;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}

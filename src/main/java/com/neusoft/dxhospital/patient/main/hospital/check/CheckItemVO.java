/*
 * A plain holder with no logic: a RecipeDto and an int state, read and written through getters and
 * setters, with state starting at 0.
 */
package com.neusoft.dxhospital.patient.main.hospital.check;

import com.telralor.api1.tf.resp.RecipeDto;

/**
 * 检查列表的一项：检查单与其在界面上的状态
 */
public class CheckItemVO {

    private RecipeDto dto;

    private int state;

    public RecipeDto getDto() {
        return dto;
    }

    public void setDto(RecipeDto dto) {
        this.dto = dto;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}

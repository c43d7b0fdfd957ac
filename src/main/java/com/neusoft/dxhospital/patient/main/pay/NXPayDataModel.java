/*
 * Wraps a PayWayDto with a selection flag and turns its pay-way type id into drawable and string
 * resource ids through NXPayUtils, with separate lookups for the regular and insurance displays.
 * The flag and dto fields are package-private, so NXPayAdapter reads isSelected directly.
 */
package com.neusoft.dxhospital.patient.main.pay;

import com.neusoft.dxhospital.patient.utils.NXPayUtils;
import com.telralor.api1.tf.resp.PayWayDto;

/**
 * 支付方式列表数据
 *
 */
public class NXPayDataModel {

    public NXPayDataModel(PayWayDto payWayDto) {
        this.payWayDto = payWayDto;
    }

    PayWayDto payWayDto;
    boolean isSelected;

    public PayWayDto getPayWayDto() {
        return payWayDto;
    }

    public void setPayWayDto(PayWayDto payWayDto) {
        this.payWayDto = payWayDto;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getPayWayIconResId() {
        // The type id is held as a String and parsed on each call; a non-numeric id throws
        // NumberFormatException, which NXPayAdapter's getView catches and logs.
        int payWayTypeId = Integer.parseInt(payWayDto.getPayWayTypeId());
        return NXPayUtils.payWayIconResId(payWayTypeId);
    }

    public int getPayNameStringId() {
        int payWayTypeId = Integer.parseInt(payWayDto.getPayWayTypeId());
        return NXPayUtils.payWayNameResId(payWayTypeId);
    }

    /**
     * 医保支付显示的图标
     */
    public int getPayWayInsuranceIconResId() {
        int payWayTypeId = Integer.parseInt(payWayDto.getPayWayTypeId());
        return NXPayUtils.payWayInsuranceIconResId(payWayTypeId);
    }

    /**
     * 医保支付方式显示的名称
     */
    public int getPayNameInsuranceStringId() {
        int payWayTypeId = Integer.parseInt(payWayDto.getPayWayTypeId());
        return NXPayUtils.payWayInsuranceNameResId(payWayTypeId);
    }
}

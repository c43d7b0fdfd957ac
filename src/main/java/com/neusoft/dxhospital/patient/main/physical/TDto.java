/*
 * Carries one PhysicalComboDto inside a TItem subtype, exposing it through a plain getter and
 * setter.
 */
package com.neusoft.dxhospital.patient.main.physical;

import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.TItem;
import com.telralor.api1.tf.resp.PhysicalComboDto;

public class TDto extends TItem {
    private PhysicalComboDto dto;
    
    public PhysicalComboDto getDto() {
        return dto;
    }

    public void setDto(PhysicalComboDto dto) {
        this.dto = dto;
    }
}

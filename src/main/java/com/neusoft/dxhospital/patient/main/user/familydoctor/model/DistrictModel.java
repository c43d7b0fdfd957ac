/*
 * Plain public-field holder with an identifier, code, name and city code.
 */
package com.neusoft.dxhospital.patient.main.user.familydoctor.model;

public class DistrictModel {
    public String ID;
    public String CODE;
    public String NAME;
    public String CITY_CODE;
}

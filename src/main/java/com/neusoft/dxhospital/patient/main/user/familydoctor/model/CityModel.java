/*
 * Plain public-field holder with an identifier, code, name and province code.
 */
package com.neusoft.dxhospital.patient.main.user.familydoctor.model;

public class CityModel {
    public String ID;
    public String CODE;
    public String NAME;
    public String PROVINCE_CODE;
}

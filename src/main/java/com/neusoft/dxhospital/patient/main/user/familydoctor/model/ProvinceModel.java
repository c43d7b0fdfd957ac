/*
 * Plain public-field holder with an identifier, code and name only.
 */
package com.neusoft.dxhospital.patient.main.user.familydoctor.model;

public class ProvinceModel {
    public String ID;
    public String CODE;
    public String NAME;
}

package com.neusoft.dxhospital.patient.main.models;

/**
 * Holds only static keys and flag values for passing data between screens. HOME_HOSP,
 * PERSONAL_INFO and FIRST_ADD_INFO are values stored under the IS_FROM key.
 */
public class IitIsFrom {
    //Return to multi member information page.
    public static final int HOME_HOSP = 0; //0 The treatment card.
    public static final int PERSONAL_INFO = 1;//1 The personal center to modify the home hospitalization information.
    public static final int FIRST_ADD_INFO = 2;//2 In the personal data and the home interface.
    public static final String IS_FROM = "is_from";
    public static final String KEY_PATIENT_DTO = "keyPatientDto";
    public static final String KEY_RELATION = "keyRelation";
    public static final String KEY_FROM_CONSULT = "keyFromConsult";
}

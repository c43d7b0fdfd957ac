/*
 * Holds one visit record of eight optional text fields and converts it to and from the Thrift wire
 * formats. Each field counts as set exactly when it is non-null, and equality, hashing, ordering,
 * copying and both serializers rely on that one rule. The read and write methods choose a codec
 * from the static schemes map according to the protocol in use. The standard codec writes
 * self-describing tagged fields, and the tuple codec writes a presence bitmask followed by bare
 * values. Java serialization is routed through the compact protocol, so all persistence goes
 * through the same Thrift codecs.
 */
package com.telralor.api1.tf.resp;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * 就诊信息
 */
public class MedInfoByGuideDto implements org.apache.thrift.TBase<MedInfoByGuideDto, MedInfoByGuideDto._Fields>, java.io.Serializable, Cloneable, Comparable<MedInfoByGuideDto> {
  /**
   * Struct descriptor passed to writeStructBegin by the standard codec; the name it carries is not
   * read back when decoding.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("MedInfoByGuideDto");

  /**
   * Per-field wire descriptors: every field is a STRING, and its numeric id (1 to 8) is what goes
   * on the wire. These ids must stay in step with the _Fields constants, the case labels in the
   * standard reader and the tuple bit positions (bit = id - 1).
   */
  private static final org.apache.thrift.protocol.TField MED_DATE_FIELD_DESC = new org.apache.thrift.protocol.TField("medDate", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField PATIENT_FIELD_DESC = new org.apache.thrift.protocol.TField("patient", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField HOSP_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("hospName", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField DEPT_FIELD_DESC = new org.apache.thrift.protocol.TField("dept", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField DR_FIELD_DESC = new org.apache.thrift.protocol.TField("dr", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField PATIENT_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("patientId", org.apache.thrift.protocol.TType.STRING, (short)6);
  private static final org.apache.thrift.protocol.TField POINT_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("pointName", org.apache.thrift.protocol.TType.STRING, (short)7);
  private static final org.apache.thrift.protocol.TField CARD_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("cardNo", org.apache.thrift.protocol.TType.STRING, (short)8);

  /**
   * Maps a scheme class to the factory for its codec; read and write look up the key returned by
   * the protocol's getScheme(). A protocol that reports a scheme missing from this map would give
   * a null lookup.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, SchemeFactory>();
  static {
    // Only two codecs are registered: the tagged standard one and the compact tuple one.
    schemes.put(StandardScheme.class, new MedInfoByGuideDtoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MedInfoByGuideDtoTupleSchemeFactory());
  }

  /**
   * Public and mutable; a null value means the field is unset and will be left out of both wire
   * formats.
   */
  public String medDate; // 就诊日期
  public String patient; // 就诊人
  public String hospName; // 医院
  public String dept; // 科室
  public String dr; // 医生
  public String patientId; // 就诊人id
  public String pointName; // 就诊点
  public String cardNo; // 就诊卡号

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Constant order and ids follow the descriptors above; findByThriftId and the metadata map
     * rely on this mapping.
     */
    MED_DATE((short)1, "medDate"),
    PATIENT((short)2, "patient"),
    HOSP_NAME((short)3, "hospName"),
    DEPT((short)4, "dept"),
    DR((short)5, "dr"),
    PATIENT_ID((short)6, "patientId"),
    POINT_NAME((short)7, "pointName"),
    CARD_NO((short)8, "cardNo");

    /**
     * Name-to-constant index used by findByName, filled once when the enum class is initialised.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Keys are the wire names such as "medDate", not the Java constant names such as MED_DATE.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Unknown ids such as 0 or 9 return null rather than throwing, so callers can skip fields
      // they do not recognise.
      switch(fieldId) {
        case 1: // MED_DATE
          return MED_DATE;
        case 2: // PATIENT
          return PATIENT;
        case 3: // HOSP_NAME
          return HOSP_NAME;
        case 4: // DEPT
          return DEPT;
        case 5: // DR
          return DR;
        case 6: // PATIENT_ID
          return PATIENT_ID;
        case 7: // POINT_NAME
          return POINT_NAME;
        case 8: // CARD_NO
          return CARD_NO;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For example, an id of 9 throws IllegalArgumentException with the message "Field 9 doesn't
      // exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive lookup: "medDate" finds MED_DATE, while "MED_DATE" or "meddate"
      // returns null.
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Read-only field metadata: every field is a STRING with DEFAULT requirement, so none of them is
   * mandatory.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // An EnumMap iterates in constant declaration order, which keeps the metadata in field-id
    // order.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.MED_DATE, new org.apache.thrift.meta_data.FieldMetaData("medDate", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PATIENT, new org.apache.thrift.meta_data.FieldMetaData("patient", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.HOSP_NAME, new org.apache.thrift.meta_data.FieldMetaData("hospName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DEPT, new org.apache.thrift.meta_data.FieldMetaData("dept", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DR, new org.apache.thrift.meta_data.FieldMetaData("dr", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PATIENT_ID, new org.apache.thrift.meta_data.FieldMetaData("patientId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.POINT_NAME, new org.apache.thrift.meta_data.FieldMetaData("pointName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CARD_NO, new org.apache.thrift.meta_data.FieldMetaData("cardNo", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the metadata under this class so Thrift's reflective helpers can look it up by
    // class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(MedInfoByGuideDto.class, metaDataMap);
  }

  /**
   * All fields start as null, which means unset.
   */
  public MedInfoByGuideDto() {
  }

  /**
   * Passing null for any argument leaves that field unset.
   */
  public MedInfoByGuideDto(
    String medDate,
    String patient,
    String hospName,
    String dept,
    String dr,
    String patientId,
    String pointName,
    String cardNo)
  {
    this();
    this.medDate = medDate;
    this.patient = patient;
    this.hospName = hospName;
    this.dept = dept;
    this.dr = dr;
    this.patientId = patientId;
    this.pointName = pointName;
    this.cardNo = cardNo;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MedInfoByGuideDto(MedInfoByGuideDto other) {
    // Copies only fields that are set; unset fields stay null. Since String is immutable, sharing
    // the reference has the same effect as copying it.
    if (other.isSetMedDate()) {
      this.medDate = other.medDate;
    }
    if (other.isSetPatient()) {
      this.patient = other.patient;
    }
    if (other.isSetHospName()) {
      this.hospName = other.hospName;
    }
    if (other.isSetDept()) {
      this.dept = other.dept;
    }
    if (other.isSetDr()) {
      this.dr = other.dr;
    }
    if (other.isSetPatientId()) {
      this.patientId = other.patientId;
    }
    if (other.isSetPointName()) {
      this.pointName = other.pointName;
    }
    if (other.isSetCardNo()) {
      this.cardNo = other.cardNo;
    }
  }

  /**
   * Returns an independent instance built by the copy constructor; later setter calls on either
   * object do not affect the other.
   */
  public MedInfoByGuideDto deepCopy() {
    return new MedInfoByGuideDto(this);
  }

  @Override
  public void clear() {
    // Resets every field to null, which makes each one unset for both serializers.
    this.medDate = null;
    this.patient = null;
    this.hospName = null;
    this.dept = null;
    this.dr = null;
    this.patientId = null;
    this.pointName = null;
    this.cardNo = null;
  }

  // 就诊日期
  public String getMedDate() {
    return this.medDate;
  }

  // 就诊日期
  public MedInfoByGuideDto setMedDate(String medDate) {
    this.medDate = medDate;
    return this;
  }

  public void unsetMedDate() {
    this.medDate = null;
  }

  /** Returns true if field medDate is set (has been assigned a value) and false otherwise */
  public boolean isSetMedDate() {
    // Presence is derived purely from non-null, with no separate flag; an empty string still
    // counts as set.
    return this.medDate != null;
  }

  /**
   * Passing true does nothing, because a field only becomes set by assigning a non-null value;
   * passing false clears it.
   */
  public void setMedDateIsSet(boolean value) {
    if (!value) {
      this.medDate = null;
    }
  }

  // 就诊人
  public String getPatient() {
    return this.patient;
  }

  // 就诊人
  public MedInfoByGuideDto setPatient(String patient) {
    this.patient = patient;
    return this;
  }

  public void unsetPatient() {
    this.patient = null;
  }

  /** Returns true if field patient is set (has been assigned a value) and false otherwise */
  public boolean isSetPatient() {
    return this.patient != null;
  }

  /**
   * Same contract as setMedDateIsSet: false nulls the field, true has no effect.
   */
  public void setPatientIsSet(boolean value) {
    if (!value) {
      this.patient = null;
    }
  }

  // 医院
  public String getHospName() {
    return this.hospName;
  }

  // 医院
  public MedInfoByGuideDto setHospName(String hospName) {
    this.hospName = hospName;
    return this;
  }

  public void unsetHospName() {
    this.hospName = null;
  }

  /** Returns true if field hospName is set (has been assigned a value) and false otherwise */
  public boolean isSetHospName() {
    return this.hospName != null;
  }

  public void setHospNameIsSet(boolean value) {
    if (!value) {
      this.hospName = null;
    }
  }

  // 科室
  public String getDept() {
    return this.dept;
  }

  // 科室
  public MedInfoByGuideDto setDept(String dept) {
    this.dept = dept;
    return this;
  }

  public void unsetDept() {
    this.dept = null;
  }

  /** Returns true if field dept is set (has been assigned a value) and false otherwise */
  public boolean isSetDept() {
    return this.dept != null;
  }

  public void setDeptIsSet(boolean value) {
    if (!value) {
      this.dept = null;
    }
  }

  // 医生
  public String getDr() {
    return this.dr;
  }

  // 医生
  public MedInfoByGuideDto setDr(String dr) {
    this.dr = dr;
    return this;
  }

  public void unsetDr() {
    this.dr = null;
  }

  /** Returns true if field dr is set (has been assigned a value) and false otherwise */
  public boolean isSetDr() {
    return this.dr != null;
  }

  public void setDrIsSet(boolean value) {
    if (!value) {
      this.dr = null;
    }
  }

  // 就诊人id
  public String getPatientId() {
    return this.patientId;
  }

  // 就诊人id
  public MedInfoByGuideDto setPatientId(String patientId) {
    this.patientId = patientId;
    return this;
  }

  public void unsetPatientId() {
    this.patientId = null;
  }

  /** Returns true if field patientId is set (has been assigned a value) and false otherwise */
  public boolean isSetPatientId() {
    return this.patientId != null;
  }

  public void setPatientIdIsSet(boolean value) {
    if (!value) {
      this.patientId = null;
    }
  }

  // 就诊点
  public String getPointName() {
    return this.pointName;
  }

  // 就诊点
  public MedInfoByGuideDto setPointName(String pointName) {
    this.pointName = pointName;
    return this;
  }

  public void unsetPointName() {
    this.pointName = null;
  }

  /** Returns true if field pointName is set (has been assigned a value) and false otherwise */
  public boolean isSetPointName() {
    return this.pointName != null;
  }

  public void setPointNameIsSet(boolean value) {
    if (!value) {
      this.pointName = null;
    }
  }

  // 就诊卡号
  public String getCardNo() {
    return this.cardNo;
  }

  // 就诊卡号
  public MedInfoByGuideDto setCardNo(String cardNo) {
    // Fluent like every other setter; passing null here makes isSetCardNo false and drops cardNo
    // from the next write.
    this.cardNo = cardNo;
    return this;
  }

  public void unsetCardNo() {
    this.cardNo = null;
  }

  /** Returns true if field cardNo is set (has been assigned a value) and false otherwise */
  public boolean isSetCardNo() {
    return this.cardNo != null;
  }

  public void setCardNoIsSet(boolean value) {
    if (!value) {
      this.cardNo = null;
    }
  }

  /**
   * Generic setter keyed by field constant: a null value unsets the field. A non-String value
   * fails the cast with ClassCastException, and a null field fails the enum switch with
   * NullPointerException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case MED_DATE:
      // Null is routed to the unset method rather than assigned directly, which keeps the
      // non-null-means-set rule in one place.
      if (value == null) {
        unsetMedDate();
      } else {
        setMedDate((String)value);
      }
      break;

    case PATIENT:
      if (value == null) {
        unsetPatient();
      } else {
        setPatient((String)value);
      }
      break;

    case HOSP_NAME:
      if (value == null) {
        unsetHospName();
      } else {
        setHospName((String)value);
      }
      break;

    case DEPT:
      if (value == null) {
        unsetDept();
      } else {
        setDept((String)value);
      }
      break;

    case DR:
      if (value == null) {
        unsetDr();
      } else {
        setDr((String)value);
      }
      break;

    case PATIENT_ID:
      if (value == null) {
        unsetPatientId();
      } else {
        setPatientId((String)value);
      }
      break;

    case POINT_NAME:
      if (value == null) {
        unsetPointName();
      } else {
        setPointName((String)value);
      }
      break;

    case CARD_NO:
      if (value == null) {
        unsetCardNo();
      } else {
        setCardNo((String)value);
      }
      break;

    }
  }

  /**
   * Returns the raw field value, so an unset field comes back as null rather than as a default.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case MED_DATE:
      return getMedDate();

    case PATIENT:
      return getPatient();

    case HOSP_NAME:
      return getHospName();

    case DEPT:
      return getDept();

    case DR:
      return getDr();

    case PATIENT_ID:
      return getPatientId();

    case POINT_NAME:
      return getPointName();

    case CARD_NO:
      return getCardNo();

    }
    // Reached only if a constant has no case above; all eight constants currently return.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue and setFieldValue, a null field here gets an explicit
    // IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case MED_DATE:
      return isSetMedDate();
    case PATIENT:
      return isSetPatient();
    case HOSP_NAME:
      return isSetHospName();
    case DEPT:
      return isSetDept();
    case DR:
      return isSetDr();
    case PATIENT_ID:
      return isSetPatientId();
    case POINT_NAME:
      return isSetPointName();
    case CARD_NO:
      return isSetCardNo();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Only exact-type instances or subclasses go on to field comparison; any other type is
    // unequal.
    if (that instanceof MedInfoByGuideDto)
      return this.equals((MedInfoByGuideDto)that);
    return false;
  }

  /**
   * Compares field by field in id order and stops at the first difference.
   */
  public boolean equals(MedInfoByGuideDto that) {
    if (that == null)
      return false;

    boolean this_present_medDate = true && this.isSetMedDate();
    boolean that_present_medDate = true && that.isSetMedDate();
    // Two unset fields count as equal. If only one side is set the result is false, so a null
    // field and an empty string are unequal.
    if (this_present_medDate || that_present_medDate) {
      if (!(this_present_medDate && that_present_medDate))
        return false;
      // Reached only when both sides are set, so medDate is non-null here.
      if (!this.medDate.equals(that.medDate))
        return false;
    }

    boolean this_present_patient = true && this.isSetPatient();
    boolean that_present_patient = true && that.isSetPatient();
    if (this_present_patient || that_present_patient) {
      if (!(this_present_patient && that_present_patient))
        return false;
      if (!this.patient.equals(that.patient))
        return false;
    }

    boolean this_present_hospName = true && this.isSetHospName();
    boolean that_present_hospName = true && that.isSetHospName();
    if (this_present_hospName || that_present_hospName) {
      if (!(this_present_hospName && that_present_hospName))
        return false;
      if (!this.hospName.equals(that.hospName))
        return false;
    }

    boolean this_present_dept = true && this.isSetDept();
    boolean that_present_dept = true && that.isSetDept();
    if (this_present_dept || that_present_dept) {
      if (!(this_present_dept && that_present_dept))
        return false;
      if (!this.dept.equals(that.dept))
        return false;
    }

    boolean this_present_dr = true && this.isSetDr();
    boolean that_present_dr = true && that.isSetDr();
    if (this_present_dr || that_present_dr) {
      if (!(this_present_dr && that_present_dr))
        return false;
      if (!this.dr.equals(that.dr))
        return false;
    }

    boolean this_present_patientId = true && this.isSetPatientId();
    boolean that_present_patientId = true && that.isSetPatientId();
    if (this_present_patientId || that_present_patientId) {
      if (!(this_present_patientId && that_present_patientId))
        return false;
      if (!this.patientId.equals(that.patientId))
        return false;
    }

    boolean this_present_pointName = true && this.isSetPointName();
    boolean that_present_pointName = true && that.isSetPointName();
    if (this_present_pointName || that_present_pointName) {
      if (!(this_present_pointName && that_present_pointName))
        return false;
      if (!this.pointName.equals(that.pointName))
        return false;
    }

    boolean this_present_cardNo = true && this.isSetCardNo();
    boolean that_present_cardNo = true && that.isSetCardNo();
    if (this_present_cardNo || that_present_cardNo) {
      if (!(this_present_cardNo && that_present_cardNo))
        return false;
      if (!this.cardNo.equals(that.cardNo))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The list holds a presence flag before each value, matching equals. For example, with only
    // medDate = "x" set the list is [true, "x", false, false, false, false, false, false, false].
    List<Object> list = new ArrayList<Object>();

    boolean present_medDate = true && (isSetMedDate());
    // Adding the flag even when the value is absent keeps positions distinct, so medDate-only and
    // patient-only records hash from different lists.
    list.add(present_medDate);
    if (present_medDate)
      list.add(medDate);

    boolean present_patient = true && (isSetPatient());
    list.add(present_patient);
    if (present_patient)
      list.add(patient);

    boolean present_hospName = true && (isSetHospName());
    list.add(present_hospName);
    if (present_hospName)
      list.add(hospName);

    boolean present_dept = true && (isSetDept());
    list.add(present_dept);
    if (present_dept)
      list.add(dept);

    boolean present_dr = true && (isSetDr());
    list.add(present_dr);
    if (present_dr)
      list.add(dr);

    boolean present_patientId = true && (isSetPatientId());
    list.add(present_patientId);
    if (present_patientId)
      list.add(patientId);

    boolean present_pointName = true && (isSetPointName());
    list.add(present_pointName);
    if (present_pointName)
      list.add(pointName);

    boolean present_cardNo = true && (isSetCardNo());
    list.add(present_cardNo);
    if (present_cardNo)
      list.add(cardNo);

    // Uses List.hashCode, which combines the element hashes in order.
    return list.hashCode();
  }

  @Override
  public int compareTo(MedInfoByGuideDto other) {
    // Orders by class name first when the runtime classes differ; a null other throws
    // NullPointerException at getClass().
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set, because Boolean false compares below true. For example, this with no
    // medDate against other with one gives -1.
    lastComparison = Boolean.valueOf(isSetMedDate()).compareTo(other.isSetMedDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMedDate()) {
      // Both sides are set here; the string comparison decides unless the values are equal, in
      // which case the next field in id order is checked.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.medDate, other.medDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatient()).compareTo(other.isSetPatient());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatient()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patient, other.patient);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHospName()).compareTo(other.isSetHospName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hospName, other.hospName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDept()).compareTo(other.isSetDept());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDept()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dept, other.dept);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDr()).compareTo(other.isSetDr());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDr()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dr, other.dr);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatientId()).compareTo(other.isSetPatientId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatientId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patientId, other.patientId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPointName()).compareTo(other.isSetPointName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPointName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pointName, other.pointName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCardNo()).compareTo(other.isSetCardNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCardNo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cardNo, other.cardNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field matches in both presence and value, consistent with equals.
    return 0;
  }

  /**
   * Delegates to the id lookup, so an unknown id yields null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Chooses the standard or tuple codec from the protocol's reported scheme and fills this
    // object in place; a new codec object is created on every call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Same codec choice as read; the wire format depends only on the protocol passed in.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints every field, including unset ones as "null", in id order separated by ", ".
    StringBuilder sb = new StringBuilder("MedInfoByGuideDto(");
    boolean first = true;

    sb.append("medDate:");
    if (this.medDate == null) {
      sb.append("null");
    } else {
      sb.append(this.medDate);
    }
    // The separator is added before each field after the first; first is never true again after
    // this point.
    first = false;
    if (!first) sb.append(", ");
    sb.append("patient:");
    if (this.patient == null) {
      sb.append("null");
    } else {
      sb.append(this.patient);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("hospName:");
    if (this.hospName == null) {
      sb.append("null");
    } else {
      sb.append(this.hospName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("dept:");
    if (this.dept == null) {
      sb.append("null");
    } else {
      sb.append(this.dept);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("dr:");
    if (this.dr == null) {
      sb.append("null");
    } else {
      sb.append(this.dr);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("patientId:");
    if (this.patientId == null) {
      sb.append("null");
    } else {
      sb.append(this.patientId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("pointName:");
    if (this.pointName == null) {
      sb.append("null");
    } else {
      sb.append(this.pointName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("cardNo:");
    if (this.cardNo == null) {
      sb.append("null");
    } else {
      sb.append(this.cardNo);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks because no field is required; the codecs still call it after reading and before
   * writing.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization is carried by Thrift's compact protocol over the object stream, and a
      // TException is rethrown wrapped in IOException.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Decodes with the compact protocol into this instance; it has to match writeObject, or the
      // bytes would be read with the wrong layout.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Produces a fresh standard codec for each lookup.
   */
  private static class MedInfoByGuideDtoStandardSchemeFactory implements SchemeFactory {
    public MedInfoByGuideDtoStandardScheme getScheme() {
      return new MedInfoByGuideDtoStandardScheme();
    }
  }

  private static class MedInfoByGuideDtoStandardScheme extends StandardScheme<MedInfoByGuideDto> {

    /**
     * Reads tagged fields in any order until a STOP marker. Fields absent from the input keep
     * whatever value this object already had, so reading into a reused object does not clear old
     * values.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, MedInfoByGuideDto struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP ends the struct; without this check the loop would never terminate.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Dispatches on the numeric id, so renaming a field does not change decoding but changing
        // its id does.
        switch (schemeField.id) {
          case 1: // MED_DATE
            // A known id with an unexpected wire type is skipped, not rejected, and leaves the
            // field unchanged.
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.medDate = iprot.readString();
              // Has no effect, since assigning the non-null string already marked the field as
              // set.
              struct.setMedDateIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PATIENT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.patient = iprot.readString();
              struct.setPatientIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // HOSP_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.hospName = iprot.readString();
              struct.setHospNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // DEPT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.dept = iprot.readString();
              struct.setDeptIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // DR
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.dr = iprot.readString();
              struct.setDrIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // PATIENT_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.patientId = iprot.readString();
              struct.setPatientIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // POINT_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.pointName = iprot.readString();
              struct.setPointNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // CARD_NO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.cardNo = iprot.readString();
              struct.setCardNoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped using their declared type, so data from a peer with extra
          // fields still decodes.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the struct end is read; as validate is empty, this cannot fail here.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, MedInfoByGuideDto struct) throws org.apache.thrift.TException {
      // Validation runs before anything is written, so a future required-field check would stop
      // partial output.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Null fields are omitted entirely; the reader then leaves them as they were instead of
      // receiving a null.
      if (struct.medDate != null) {
        oprot.writeFieldBegin(MED_DATE_FIELD_DESC);
        oprot.writeString(struct.medDate);
        oprot.writeFieldEnd();
      }
      if (struct.patient != null) {
        oprot.writeFieldBegin(PATIENT_FIELD_DESC);
        oprot.writeString(struct.patient);
        oprot.writeFieldEnd();
      }
      if (struct.hospName != null) {
        oprot.writeFieldBegin(HOSP_NAME_FIELD_DESC);
        oprot.writeString(struct.hospName);
        oprot.writeFieldEnd();
      }
      if (struct.dept != null) {
        oprot.writeFieldBegin(DEPT_FIELD_DESC);
        oprot.writeString(struct.dept);
        oprot.writeFieldEnd();
      }
      if (struct.dr != null) {
        oprot.writeFieldBegin(DR_FIELD_DESC);
        oprot.writeString(struct.dr);
        oprot.writeFieldEnd();
      }
      if (struct.patientId != null) {
        oprot.writeFieldBegin(PATIENT_ID_FIELD_DESC);
        oprot.writeString(struct.patientId);
        oprot.writeFieldEnd();
      }
      if (struct.pointName != null) {
        oprot.writeFieldBegin(POINT_NAME_FIELD_DESC);
        oprot.writeString(struct.pointName);
        oprot.writeFieldEnd();
      }
      if (struct.cardNo != null) {
        oprot.writeFieldBegin(CARD_NO_FIELD_DESC);
        oprot.writeString(struct.cardNo);
        oprot.writeFieldEnd();
      }
      // The STOP marker is what ends the reader's loop; leaving it out would make the reader
      // consume the following bytes as fields.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Produces a fresh tuple codec for each lookup.
   */
  private static class MedInfoByGuideDtoTupleSchemeFactory implements SchemeFactory {
    public MedInfoByGuideDtoTupleScheme getScheme() {
      return new MedInfoByGuideDtoTupleScheme();
    }
  }

  private static class MedInfoByGuideDtoTupleScheme extends TupleScheme<MedInfoByGuideDto> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, MedInfoByGuideDto struct) throws org.apache.thrift.TException {
      // Needs a TTupleProtocol for its bitset calls; any other protocol type fails here with
      // ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // One bit per field at position id - 1. For example, only medDate and cardNo set gives bits
      // 0 and 7.
      BitSet optionals = new BitSet();
      if (struct.isSetMedDate()) {
        optionals.set(0);
      }
      if (struct.isSetPatient()) {
        optionals.set(1);
      }
      if (struct.isSetHospName()) {
        optionals.set(2);
      }
      if (struct.isSetDept()) {
        optionals.set(3);
      }
      if (struct.isSetDr()) {
        optionals.set(4);
      }
      if (struct.isSetPatientId()) {
        optionals.set(5);
      }
      if (struct.isSetPointName()) {
        optionals.set(6);
      }
      if (struct.isSetCardNo()) {
        optionals.set(7);
      }
      // Writes the 8-bit presence mask first, so the reader knows which values follow.
      oprot.writeBitSet(optionals, 8);
      // Values follow in id order with no tags; reader and writer must use the same order and
      // field count, or the strings will be assigned to the wrong fields.
      if (struct.isSetMedDate()) {
        oprot.writeString(struct.medDate);
      }
      if (struct.isSetPatient()) {
        oprot.writeString(struct.patient);
      }
      if (struct.isSetHospName()) {
        oprot.writeString(struct.hospName);
      }
      if (struct.isSetDept()) {
        oprot.writeString(struct.dept);
      }
      if (struct.isSetDr()) {
        oprot.writeString(struct.dr);
      }
      if (struct.isSetPatientId()) {
        oprot.writeString(struct.patientId);
      }
      if (struct.isSetPointName()) {
        oprot.writeString(struct.pointName);
      }
      if (struct.isSetCardNo()) {
        oprot.writeString(struct.cardNo);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, MedInfoByGuideDto struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads exactly 8 bits, matching the writer's width.
      BitSet incoming = iprot.readBitSet(8);
      // Each bit decides whether the next string belongs to this field; clear bits leave the field
      // unchanged on this object.
      if (incoming.get(0)) {
        struct.medDate = iprot.readString();
        struct.setMedDateIsSet(true);
      }
      if (incoming.get(1)) {
        struct.patient = iprot.readString();
        struct.setPatientIsSet(true);
      }
      if (incoming.get(2)) {
        struct.hospName = iprot.readString();
        struct.setHospNameIsSet(true);
      }
      if (incoming.get(3)) {
        struct.dept = iprot.readString();
        struct.setDeptIsSet(true);
      }
      if (incoming.get(4)) {
        struct.dr = iprot.readString();
        struct.setDrIsSet(true);
      }
      if (incoming.get(5)) {
        struct.patientId = iprot.readString();
        struct.setPatientIdIsSet(true);
      }
      if (incoming.get(6)) {
        struct.pointName = iprot.readString();
        struct.setPointNameIsSet(true);
      }
      // The last bit covers cardNo; adding a field would mean widening the mask on both sides
      // together.
      if (incoming.get(7)) {
        struct.cardNo = iprot.readString();
        struct.setCardNoIsSet(true);
      }
    }
  }

}

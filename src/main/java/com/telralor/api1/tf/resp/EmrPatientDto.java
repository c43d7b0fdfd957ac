/*
 * Holds a patient record of twelve optional text fields and converts it to and from Apache Thrift
 * wire formats. Each field counts as set only when it is non-null, so the setters, unset methods,
 * equality, hashing, ordering and both serializers all test null in the same way. Reads and writes
 * go through the schemes map: the protocol's scheme class selects a field-tagged standard codec or
 * a compact tuple codec that starts with a presence bitmask. Java serialization is routed through
 * the Thrift compact protocol. The ids 1–12, the _Fields constants, the switch cases and the tuple
 * bit positions must stay aligned with one another.
 */
package com.telralor.api1.tf.resp;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 *
 * 电子病历患者基础信息
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class EmrPatientDto implements TBase<EmrPatientDto, EmrPatientDto._Fields>, Serializable, Cloneable, Comparable<EmrPatientDto> {
  // Struct name passed to writeStructBegin by the standard scheme; the tuple scheme never writes
  // it.
  private static final TStruct STRUCT_DESC = new TStruct("EmrPatientDto");

  // Each descriptor pairs a field name with wire type STRING and a numeric id. The standard reader
  // matches incoming data by that id and type, not by name, so changing an id here without
  // changing the matching read case and _Fields entry would drop or misplace that field on read.
  private static final TField PATIENT_ID_FIELD_DESC = new TField("patientId", TType.STRING, (short)1);
  private static final TField PATIENT_NAME_FIELD_DESC = new TField("patientName", TType.STRING, (short)2);
  private static final TField BORN_DATE_FIELD_DESC = new TField("bornDate", TType.STRING, (short)3);
  private static final TField GENDER_FIELD_DESC = new TField("gender", TType.STRING, (short)4);
  private static final TField MARRIAGE_FIELD_DESC = new TField("marriage", TType.STRING, (short)5);
  private static final TField PATIENT_HEAD_FIELD_DESC = new TField("patientHead", TType.STRING, (short)6);
  private static final TField CRITICAL_ILLNESS_FIELD_DESC = new TField("criticalIllness", TType.STRING, (short)7);
  private static final TField ALLERGIC_HISTORY_FIELD_DESC = new TField("allergicHistory", TType.STRING, (short)8);
  private static final TField FAMILY_HISTORY_FIELD_DESC = new TField("familyHistory", TType.STRING, (short)9);
  private static final TField PRESENT_ILLNESS_FIELD_DESC = new TField("presentIllness", TType.STRING, (short)10);
  private static final TField HISTORY_ILLNESS_FIELD_DESC = new TField("historyIllness", TType.STRING, (short)11);
  private static final TField PHYSIQUE_FEATURE_FIELD_DESC = new TField("physiqueFeature", TType.STRING, (short)12);

  // Scheme factories keyed by scheme class. read and write look up the protocol's getScheme()
  // result here, so only the two classes registered below can be handled; any other class gets
  // null back from the map and the call fails.
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Used by field-tagged protocols such as binary and compact, where each value carries its id
    // and type.
    schemes.put(StandardScheme.class, new EmrPatientDtoStandardSchemeFactory());
    // Used by TTupleProtocol, which writes a presence bitmask followed by bare values with no ids.
    schemes.put(TupleScheme.class, new EmrPatientDtoTupleSchemeFactory());
  }

  /**
   *
   * 患者 ID
   */
  public String patientId;
  /**
   *
   * 患者姓名
   */
  public String patientName;
  /**
   *
   * 出生日期
   */
  public String bornDate;
  /**
   *
   * 性别
   */
  public String gender;
  /**
   *
   * 婚姻
   */
  public String marriage;
  /**
   *
   * 主诉
   */
  public String patientHead;
  /**
   *
   * 严重疾病
   */
  public String criticalIllness;
  /**
   *
   * 过敏史
   */
  public String allergicHistory;
  /**
   *
   * 家族史
   */
  public String familyHistory;
  /**
   *
   * 现病史
   */
  public String presentIllness;
  /**
   *
   * 既往史
   */
  public String historyIllness;
  /**
   *
   * 体格特征
   */
  public String physiqueFeature;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     *
     * 患者 ID
     */
    PATIENT_ID((short)1, "patientId"),
    /**
     *
     * 患者姓名
     */
    PATIENT_NAME((short)2, "patientName"),
    /**
     *
     * 出生日期
     */
    BORN_DATE((short)3, "bornDate"),
    /**
     *
     * 性别
     */
    GENDER((short)4, "gender"),
    /**
     *
     * 婚姻
     */
    MARRIAGE((short)5, "marriage"),
    /**
     *
     * 主诉
     */
    PATIENT_HEAD((short)6, "patientHead"),
    /**
     *
     * 严重疾病
     */
    CRITICAL_ILLNESS((short)7, "criticalIllness"),
    /**
     *
     * 过敏史
     */
    ALLERGIC_HISTORY((short)8, "allergicHistory"),
    /**
     *
     * 家族史
     */
    FAMILY_HISTORY((short)9, "familyHistory"),
    /**
     *
     * 现病史
     */
    PRESENT_ILLNESS((short)10, "presentIllness"),
    /**
     *
     * 既往史
     */
    HISTORY_ILLNESS((short)11, "historyIllness"),
    /**
     *
     * 体格特征
     */
    PHYSIQUE_FEATURE((short)12, "physiqueFeature");

    /**
     * Reverse index from wire name to constant, filled once when the enum class loads; findByName
     * reads it.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf walks all twelve constants, so every name in the list below is indexed and
      // none is missed.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a numeric wire id to its constant; fieldForId delegates here. The ids mirror the
      // TField descriptors above.
      switch(fieldId) {
        case 1: // PATIENT_ID
          return PATIENT_ID;
        case 2: // PATIENT_NAME
          return PATIENT_NAME;
        case 3: // BORN_DATE
          return BORN_DATE;
        case 4: // GENDER
          return GENDER;
        case 5: // MARRIAGE
          return MARRIAGE;
        case 6: // PATIENT_HEAD
          return PATIENT_HEAD;
        case 7: // CRITICAL_ILLNESS
          return CRITICAL_ILLNESS;
        case 8: // ALLERGIC_HISTORY
          return ALLERGIC_HISTORY;
        case 9: // FAMILY_HISTORY
          return FAMILY_HISTORY;
        case 10: // PRESENT_ILLNESS
          return PRESENT_ILLNESS;
        case 11: // HISTORY_ILLNESS
          return HISTORY_ILLNESS;
        case 12: // PHYSIQUE_FEATURE
          return PHYSIQUE_FEATURE;
        // Ids outside 1–12 give null instead of failing, so callers can treat unknown ids as
        // absent.
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but turns a missing id into an exception; for example 13
      // produces "Field 13 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive match on the wire name; "patientid" returns null while "patientId"
      // returns PATIENT_ID.
      return byName.get(name);
    }

    /**
     * The numeric id each constant carries, the same short as in its TField descriptor.
     */
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Each constant receives its id and name here, so the id order in the list above is the only
     * place they are assigned.
     */
    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    @Override
    public String getFieldName() {
      return _fieldName;
    }
  }

  // Per-field metadata for Thrift's reflective helpers; every field is listed as a DEFAULT
  // requirement holding a STRING.
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps entries in _Fields order and only accepts _Fields keys.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // DEFAULT requirement means no field is enforced as present; validate below performs no checks
    // either.
    tmpMap.put(_Fields.PATIENT_ID, new org.apache.thrift.meta_data.FieldMetaData("patientId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PATIENT_NAME, new org.apache.thrift.meta_data.FieldMetaData("patientName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.BORN_DATE, new org.apache.thrift.meta_data.FieldMetaData("bornDate", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.GENDER, new org.apache.thrift.meta_data.FieldMetaData("gender", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MARRIAGE, new org.apache.thrift.meta_data.FieldMetaData("marriage", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PATIENT_HEAD, new org.apache.thrift.meta_data.FieldMetaData("patientHead", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CRITICAL_ILLNESS, new org.apache.thrift.meta_data.FieldMetaData("criticalIllness", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ALLERGIC_HISTORY, new org.apache.thrift.meta_data.FieldMetaData("allergicHistory", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.FAMILY_HISTORY, new org.apache.thrift.meta_data.FieldMetaData("familyHistory", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PRESENT_ILLNESS, new org.apache.thrift.meta_data.FieldMetaData("presentIllness", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.HISTORY_ILLNESS, new org.apache.thrift.meta_data.FieldMetaData("historyIllness", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PHYSIQUE_FEATURE, new org.apache.thrift.meta_data.FieldMetaData("physiqueFeature", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));
    // Wrapped read-only before being published, so callers cannot add or remove entries at run
    // time.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class in Thrift's global metadata registry, where reflective
    // code can look it up by class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(EmrPatientDto.class, metaDataMap);
  }

  // Leaves every field null, so a new instance reports nothing as set and writes an empty struct.
  public EmrPatientDto() {
  }

  // Takes values in id order 1–12; any null argument leaves that field unset.
  public EmrPatientDto(
    String patientId,
    String patientName,
    String bornDate,
    String gender,
    String marriage,
    String patientHead,
    String criticalIllness,
    String allergicHistory,
    String familyHistory,
    String presentIllness,
    String historyIllness,
    String physiqueFeature)
  {
    // Delegates to the empty constructor first; that constructor assigns nothing, so all state
    // comes from the assignments below.
    this();
    this.patientId = patientId;
    this.patientName = patientName;
    this.bornDate = bornDate;
    this.gender = gender;
    this.marriage = marriage;
    this.patientHead = patientHead;
    this.criticalIllness = criticalIllness;
    this.allergicHistory = allergicHistory;
    this.familyHistory = familyHistory;
    this.presentIllness = presentIllness;
    this.historyIllness = historyIllness;
    this.physiqueFeature = physiqueFeature;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public EmrPatientDto(EmrPatientDto other) {
    // Copies each field only when the source has it set; skipped fields stay null in the new
    // instance. Strings are immutable in Java, so sharing the references gives an independent copy
    // in effect.
    if (other.isSetPatientId()) {
      this.patientId = other.patientId;
    }
    if (other.isSetPatientName()) {
      this.patientName = other.patientName;
    }
    if (other.isSetBornDate()) {
      this.bornDate = other.bornDate;
    }
    if (other.isSetGender()) {
      this.gender = other.gender;
    }
    if (other.isSetMarriage()) {
      this.marriage = other.marriage;
    }
    if (other.isSetPatientHead()) {
      this.patientHead = other.patientHead;
    }
    if (other.isSetCriticalIllness()) {
      this.criticalIllness = other.criticalIllness;
    }
    if (other.isSetAllergicHistory()) {
      this.allergicHistory = other.allergicHistory;
    }
    if (other.isSetFamilyHistory()) {
      this.familyHistory = other.familyHistory;
    }
    if (other.isSetPresentIllness()) {
      this.presentIllness = other.presentIllness;
    }
    if (other.isSetHistoryIllness()) {
      this.historyIllness = other.historyIllness;
    }
    if (other.isSetPhysiqueFeature()) {
      this.physiqueFeature = other.physiqueFeature;
    }
  }

  // Returns a new instance through the copy constructor, so later changes to either object's
  // fields do not affect the other.
  public EmrPatientDto deepCopy() {
    return new EmrPatientDto(this);
  }

  // Resets all twelve fields to null, which every isSet check then reads as unset.
  @Override
  public void clear() {
    this.patientId = null;
    this.patientName = null;
    this.bornDate = null;
    this.gender = null;
    this.marriage = null;
    this.patientHead = null;
    this.criticalIllness = null;
    this.allergicHistory = null;
    this.familyHistory = null;
    this.presentIllness = null;
    this.historyIllness = null;
    this.physiqueFeature = null;
  }

  /**
   *
   * 患者 ID
   */
  public String getPatientId() {
    return this.patientId;
  }

  /**
   *
   * 患者 ID
   */
  public EmrPatientDto setPatientId(String patientId) {
    // Returns this so calls can be chained, for example new
    // EmrPatientDto().setPatientId("P1").setGender("M"). Passing null clears the field, the same
    // as unsetPatientId.
    this.patientId = patientId;
    return this;
  }

  // Unset is represented only by null; there is no separate flag to clear.
  public void unsetPatientId() {
    this.patientId = null;
  }

  /** Returns true if field patientId is set (has been assigned a value) and false otherwise */
  public boolean isSetPatientId() {
    // Presence is purely a null test; an empty string "" counts as set and is serialized.
    return this.patientId != null;
  }

  // Only false has an effect, clearing the field; true does nothing because presence comes from a
  // non-null value. The readers call it with true right after assigning a value.
  public void setPatientIdIsSet(boolean value) {
    if (!value) {
      this.patientId = null;
    }
  }

  /**
   *
   * 患者姓名
   */
  public String getPatientName() {
    return this.patientName;
  }

  /**
   *
   * 患者姓名
   */
  public EmrPatientDto setPatientName(String patientName) {
    this.patientName = patientName;
    return this;
  }

  public void unsetPatientName() {
    this.patientName = null;
  }

  /** Returns true if field patientName is set (has been assigned a value) and false otherwise */
  public boolean isSetPatientName() {
    return this.patientName != null;
  }

  public void setPatientNameIsSet(boolean value) {
    if (!value) {
      this.patientName = null;
    }
  }

  /**
   *
   * 出生日期
   */
  public String getBornDate() {
    return this.bornDate;
  }

  /**
   *
   * 出生日期
   */
  public EmrPatientDto setBornDate(String bornDate) {
    // Stored exactly as given; there is no date parsing or format check, so any string is
    // accepted.
    this.bornDate = bornDate;
    return this;
  }

  public void unsetBornDate() {
    this.bornDate = null;
  }

  /** Returns true if field bornDate is set (has been assigned a value) and false otherwise */
  public boolean isSetBornDate() {
    return this.bornDate != null;
  }

  public void setBornDateIsSet(boolean value) {
    if (!value) {
      this.bornDate = null;
    }
  }

  /**
   *
   * 性别
   */
  public String getGender() {
    return this.gender;
  }

  /**
   *
   * 性别
   */
  public EmrPatientDto setGender(String gender) {
    // Any string is accepted; there is no check against a fixed set of values.
    this.gender = gender;
    return this;
  }

  public void unsetGender() {
    this.gender = null;
  }

  /** Returns true if field gender is set (has been assigned a value) and false otherwise */
  public boolean isSetGender() {
    return this.gender != null;
  }

  public void setGenderIsSet(boolean value) {
    if (!value) {
      this.gender = null;
    }
  }

  /**
   *
   * 婚姻
   */
  public String getMarriage() {
    return this.marriage;
  }

  /**
   *
   * 婚姻
   */
  public EmrPatientDto setMarriage(String marriage) {
    // Like the other setters, it only assigns and returns this, with no validation.
    this.marriage = marriage;
    return this;
  }

  public void unsetMarriage() {
    this.marriage = null;
  }

  /** Returns true if field marriage is set (has been assigned a value) and false otherwise */
  public boolean isSetMarriage() {
    return this.marriage != null;
  }

  public void setMarriageIsSet(boolean value) {
    if (!value) {
      this.marriage = null;
    }
  }

  /**
   *
   * 主诉
   */
  public String getPatientHead() {
    return this.patientHead;
  }

  /**
   *
   * 主诉
   */
  public EmrPatientDto setPatientHead(String patientHead) {
    this.patientHead = patientHead;
    return this;
  }

  public void unsetPatientHead() {
    this.patientHead = null;
  }

  /** Returns true if field patientHead is set (has been assigned a value) and false otherwise */
  public boolean isSetPatientHead() {
    return this.patientHead != null;
  }

  public void setPatientHeadIsSet(boolean value) {
    if (!value) {
      this.patientHead = null;
    }
  }

  /**
   *
   * 严重疾病
   */
  public String getCriticalIllness() {
    return this.criticalIllness;
  }

  /**
   *
   * 严重疾病
   */
  public EmrPatientDto setCriticalIllness(String criticalIllness) {
    // Follows the same chaining and null-clears rules as setPatientId.
    this.criticalIllness = criticalIllness;
    return this;
  }

  public void unsetCriticalIllness() {
    this.criticalIllness = null;
  }

  /** Returns true if field criticalIllness is set (has been assigned a value) and false otherwise */
  public boolean isSetCriticalIllness() {
    return this.criticalIllness != null;
  }

  public void setCriticalIllnessIsSet(boolean value) {
    if (!value) {
      this.criticalIllness = null;
    }
  }

  /**
   *
   * 过敏史
   */
  public String getAllergicHistory() {
    return this.allergicHistory;
  }

  /**
   *
   * 过敏史
   */
  public EmrPatientDto setAllergicHistory(String allergicHistory) {
    this.allergicHistory = allergicHistory;
    return this;
  }

  public void unsetAllergicHistory() {
    this.allergicHistory = null;
  }

  /** Returns true if field allergicHistory is set (has been assigned a value) and false otherwise */
  public boolean isSetAllergicHistory() {
    return this.allergicHistory != null;
  }

  public void setAllergicHistoryIsSet(boolean value) {
    if (!value) {
      this.allergicHistory = null;
    }
  }

  /**
   *
   * 家族史
   */
  public String getFamilyHistory() {
    return this.familyHistory;
  }

  /**
   *
   * 家族史
   */
  public EmrPatientDto setFamilyHistory(String familyHistory) {
    this.familyHistory = familyHistory;
    return this;
  }

  public void unsetFamilyHistory() {
    this.familyHistory = null;
  }

  /** Returns true if field familyHistory is set (has been assigned a value) and false otherwise */
  public boolean isSetFamilyHistory() {
    return this.familyHistory != null;
  }

  public void setFamilyHistoryIsSet(boolean value) {
    if (!value) {
      this.familyHistory = null;
    }
  }

  /**
   *
   * 现病史
   */
  public String getPresentIllness() {
    return this.presentIllness;
  }

  /**
   *
   * 现病史
   */
  public EmrPatientDto setPresentIllness(String presentIllness) {
    this.presentIllness = presentIllness;
    return this;
  }

  public void unsetPresentIllness() {
    this.presentIllness = null;
  }

  /** Returns true if field presentIllness is set (has been assigned a value) and false otherwise */
  public boolean isSetPresentIllness() {
    return this.presentIllness != null;
  }

  public void setPresentIllnessIsSet(boolean value) {
    if (!value) {
      this.presentIllness = null;
    }
  }

  /**
   *
   * 既往史
   */
  public String getHistoryIllness() {
    return this.historyIllness;
  }

  /**
   *
   * 既往史
   */
  public EmrPatientDto setHistoryIllness(String historyIllness) {
    this.historyIllness = historyIllness;
    return this;
  }

  public void unsetHistoryIllness() {
    this.historyIllness = null;
  }

  /** Returns true if field historyIllness is set (has been assigned a value) and false otherwise */
  public boolean isSetHistoryIllness() {
    return this.historyIllness != null;
  }

  public void setHistoryIllnessIsSet(boolean value) {
    if (!value) {
      this.historyIllness = null;
    }
  }

  /**
   *
   * 体格特征
   */
  public String getPhysiqueFeature() {
    return this.physiqueFeature;
  }

  /**
   *
   * 体格特征
   */
  public EmrPatientDto setPhysiqueFeature(String physiqueFeature) {
    this.physiqueFeature = physiqueFeature;
    return this;
  }

  public void unsetPhysiqueFeature() {
    this.physiqueFeature = null;
  }

  /** Returns true if field physiqueFeature is set (has been assigned a value) and false otherwise */
  public boolean isSetPhysiqueFeature() {
    return this.physiqueFeature != null;
  }

  public void setPhysiqueFeatureIsSet(boolean value) {
    if (!value) {
      this.physiqueFeature = null;
    }
  }

  // Generic setter used by reflective Thrift code. A null value unsets the field, and a non-null
  // value must be a String, otherwise the cast throws ClassCastException. A null field argument
  // makes the switch throw NullPointerException.
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    // Each case follows the same rule: null unsets, anything else goes through the typed setter.
    case PATIENT_ID:
      if (value == null) {
        unsetPatientId();
      } else {
        setPatientId((String)value);
      }
      break;

    case PATIENT_NAME:
      if (value == null) {
        unsetPatientName();
      } else {
        setPatientName((String)value);
      }
      break;

    case BORN_DATE:
      if (value == null) {
        unsetBornDate();
      } else {
        setBornDate((String)value);
      }
      break;

    case GENDER:
      if (value == null) {
        unsetGender();
      } else {
        setGender((String)value);
      }
      break;

    case MARRIAGE:
      if (value == null) {
        unsetMarriage();
      } else {
        setMarriage((String)value);
      }
      break;

    case PATIENT_HEAD:
      if (value == null) {
        unsetPatientHead();
      } else {
        setPatientHead((String)value);
      }
      break;

    case CRITICAL_ILLNESS:
      if (value == null) {
        unsetCriticalIllness();
      } else {
        setCriticalIllness((String)value);
      }
      break;

    case ALLERGIC_HISTORY:
      if (value == null) {
        unsetAllergicHistory();
      } else {
        setAllergicHistory((String)value);
      }
      break;

    case FAMILY_HISTORY:
      if (value == null) {
        unsetFamilyHistory();
      } else {
        setFamilyHistory((String)value);
      }
      break;

    case PRESENT_ILLNESS:
      if (value == null) {
        unsetPresentIllness();
      } else {
        setPresentIllness((String)value);
      }
      break;

    case HISTORY_ILLNESS:
      if (value == null) {
        unsetHistoryIllness();
      } else {
        setHistoryIllness((String)value);
      }
      break;

    case PHYSIQUE_FEATURE:
      if (value == null) {
        unsetPhysiqueFeature();
      } else {
        setPhysiqueFeature((String)value);
      }
      break;

    }
  }

  // Returns the raw value, including null for an unset field, so callers cannot tell unset from
  // absent without isSet.
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PATIENT_ID:
      return getPatientId();

    case PATIENT_NAME:
      return getPatientName();

    case BORN_DATE:
      return getBornDate();

    case GENDER:
      return getGender();

    case MARRIAGE:
      return getMarriage();

    case PATIENT_HEAD:
      return getPatientHead();

    case CRITICAL_ILLNESS:
      return getCriticalIllness();

    case ALLERGIC_HISTORY:
      return getAllergicHistory();

    case FAMILY_HISTORY:
      return getFamilyHistory();

    case PRESENT_ILLNESS:
      return getPresentIllness();

    case HISTORY_ILLNESS:
      return getHistoryIllness();

    case PHYSIQUE_FEATURE:
      return getPhysiqueFeature();

    }
    // Reached only if a constant has no case above; with all twelve handled it cannot be reached
    // today.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly with IllegalArgumentException, rather than letting the switch throw
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PATIENT_ID:
      return isSetPatientId();
    case PATIENT_NAME:
      return isSetPatientName();
    case BORN_DATE:
      return isSetBornDate();
    case GENDER:
      return isSetGender();
    case MARRIAGE:
      return isSetMarriage();
    case PATIENT_HEAD:
      return isSetPatientHead();
    case CRITICAL_ILLNESS:
      return isSetCriticalIllness();
    case ALLERGIC_HISTORY:
      return isSetAllergicHistory();
    case FAMILY_HISTORY:
      return isSetFamilyHistory();
    case PRESENT_ILLNESS:
      return isSetPresentIllness();
    case HISTORY_ILLNESS:
      return isSetHistoryIllness();
    case PHYSIQUE_FEATURE:
      return isSetPhysiqueFeature();
    }
    // Like getFieldValue, this throws only for a constant without a case.
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Null and objects of other types are never equal; a matching type goes to the typed overload.
    if (that == null)
      return false;
    if (that instanceof EmrPatientDto)
      return this.equals((EmrPatientDto)that);
    return false;
  }

  // Compares field by field in id order and stops at the first difference.
  public boolean equals(EmrPatientDto that) {
    if (that == null)
      return false;

    // The leading true has no effect on the result; the value is simply whether this side has
    // patientId set.
    boolean this_present_patientId = true && this.isSetPatientId();
    boolean that_present_patientId = true && that.isSetPatientId();
    // Both unset counts as equal and moves on. If exactly one is set, the objects differ. If both
    // are set, the strings are compared with equals, which is case-sensitive. For example,
    // patientId "P1" against unset returns false, and "P1" against "P1" continues to the next
    // field.
    if (this_present_patientId || that_present_patientId) {
      if (!(this_present_patientId && that_present_patientId))
        return false;
      // Safe to call on this.patientId here because the check above guarantees both sides are
      // non-null.
      if (!this.patientId.equals(that.patientId))
        return false;
    }

    boolean this_present_patientName = true && this.isSetPatientName();
    boolean that_present_patientName = true && that.isSetPatientName();
    if (this_present_patientName || that_present_patientName) {
      if (!(this_present_patientName && that_present_patientName))
        return false;
      if (!this.patientName.equals(that.patientName))
        return false;
    }

    boolean this_present_bornDate = true && this.isSetBornDate();
    boolean that_present_bornDate = true && that.isSetBornDate();
    if (this_present_bornDate || that_present_bornDate) {
      if (!(this_present_bornDate && that_present_bornDate))
        return false;
      if (!this.bornDate.equals(that.bornDate))
        return false;
    }

    boolean this_present_gender = true && this.isSetGender();
    boolean that_present_gender = true && that.isSetGender();
    if (this_present_gender || that_present_gender) {
      if (!(this_present_gender && that_present_gender))
        return false;
      if (!this.gender.equals(that.gender))
        return false;
    }

    boolean this_present_marriage = true && this.isSetMarriage();
    boolean that_present_marriage = true && that.isSetMarriage();
    if (this_present_marriage || that_present_marriage) {
      if (!(this_present_marriage && that_present_marriage))
        return false;
      if (!this.marriage.equals(that.marriage))
        return false;
    }

    boolean this_present_patientHead = true && this.isSetPatientHead();
    boolean that_present_patientHead = true && that.isSetPatientHead();
    if (this_present_patientHead || that_present_patientHead) {
      if (!(this_present_patientHead && that_present_patientHead))
        return false;
      if (!this.patientHead.equals(that.patientHead))
        return false;
    }

    boolean this_present_criticalIllness = true && this.isSetCriticalIllness();
    boolean that_present_criticalIllness = true && that.isSetCriticalIllness();
    if (this_present_criticalIllness || that_present_criticalIllness) {
      if (!(this_present_criticalIllness && that_present_criticalIllness))
        return false;
      if (!this.criticalIllness.equals(that.criticalIllness))
        return false;
    }

    boolean this_present_allergicHistory = true && this.isSetAllergicHistory();
    boolean that_present_allergicHistory = true && that.isSetAllergicHistory();
    if (this_present_allergicHistory || that_present_allergicHistory) {
      if (!(this_present_allergicHistory && that_present_allergicHistory))
        return false;
      if (!this.allergicHistory.equals(that.allergicHistory))
        return false;
    }

    boolean this_present_familyHistory = true && this.isSetFamilyHistory();
    boolean that_present_familyHistory = true && that.isSetFamilyHistory();
    if (this_present_familyHistory || that_present_familyHistory) {
      if (!(this_present_familyHistory && that_present_familyHistory))
        return false;
      if (!this.familyHistory.equals(that.familyHistory))
        return false;
    }

    boolean this_present_presentIllness = true && this.isSetPresentIllness();
    boolean that_present_presentIllness = true && that.isSetPresentIllness();
    if (this_present_presentIllness || that_present_presentIllness) {
      if (!(this_present_presentIllness && that_present_presentIllness))
        return false;
      if (!this.presentIllness.equals(that.presentIllness))
        return false;
    }

    boolean this_present_historyIllness = true && this.isSetHistoryIllness();
    boolean that_present_historyIllness = true && that.isSetHistoryIllness();
    if (this_present_historyIllness || that_present_historyIllness) {
      if (!(this_present_historyIllness && that_present_historyIllness))
        return false;
      if (!this.historyIllness.equals(that.historyIllness))
        return false;
    }

    boolean this_present_physiqueFeature = true && this.isSetPhysiqueFeature();
    boolean that_present_physiqueFeature = true && that.isSetPhysiqueFeature();
    if (this_present_physiqueFeature || that_present_physiqueFeature) {
      if (!(this_present_physiqueFeature && that_present_physiqueFeature))
        return false;
      if (!this.physiqueFeature.equals(that.physiqueFeature))
        return false;
    }

    // Reached only when all twelve fields match under the rules above.
    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of a presence flag per field, followed by the value when present, then hashes
    // the list. For example, with only patientId "P1" set, the list is true, "P1" and then eleven
    // false entries, thirteen items in all. It uses the same presence rules as equals, so equal
    // objects get equal hashes.
    List<Object> list = new ArrayList<Object>();

    boolean present_patientId = true && (isSetPatientId());
    // The flag is added even for unset fields, so an unset field and one set to a value still
    // change the hash differently.
    list.add(present_patientId);
    if (present_patientId)
      list.add(patientId);

    boolean present_patientName = true && (isSetPatientName());
    list.add(present_patientName);
    if (present_patientName)
      list.add(patientName);

    boolean present_bornDate = true && (isSetBornDate());
    list.add(present_bornDate);
    if (present_bornDate)
      list.add(bornDate);

    boolean present_gender = true && (isSetGender());
    list.add(present_gender);
    if (present_gender)
      list.add(gender);

    boolean present_marriage = true && (isSetMarriage());
    list.add(present_marriage);
    if (present_marriage)
      list.add(marriage);

    boolean present_patientHead = true && (isSetPatientHead());
    list.add(present_patientHead);
    if (present_patientHead)
      list.add(patientHead);

    boolean present_criticalIllness = true && (isSetCriticalIllness());
    list.add(present_criticalIllness);
    if (present_criticalIllness)
      list.add(criticalIllness);

    boolean present_allergicHistory = true && (isSetAllergicHistory());
    list.add(present_allergicHistory);
    if (present_allergicHistory)
      list.add(allergicHistory);

    boolean present_familyHistory = true && (isSetFamilyHistory());
    list.add(present_familyHistory);
    if (present_familyHistory)
      list.add(familyHistory);

    boolean present_presentIllness = true && (isSetPresentIllness());
    list.add(present_presentIllness);
    if (present_presentIllness)
      list.add(presentIllness);

    boolean present_historyIllness = true && (isSetHistoryIllness());
    list.add(present_historyIllness);
    if (present_historyIllness)
      list.add(historyIllness);

    boolean present_physiqueFeature = true && (isSetPhysiqueFeature());
    list.add(present_physiqueFeature);
    if (present_physiqueFeature)
      list.add(physiqueFeature);

    // List.hashCode combines element hashes in order, so the field order here affects the result.
    return list.hashCode();
  }

  @Override
  public int compareTo(EmrPatientDto other) {
    // Instances of different runtime classes, for example a subclass, are ordered by class name
    // before any field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an object missing a field sorts before one that
    // has it; the first field that differs decides the result.
    lastComparison = Boolean.valueOf(isSetPatientId()).compareTo(other.isSetPatientId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both are set, since the presence check above has already
    // returned if only one side was.
    if (isSetPatientId()) {
      // For strings this amounts to String.compareTo, which is lexicographic by UTF-16 code unit;
      // for example "A10" sorts before "A9".
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patientId, other.patientId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatientName()).compareTo(other.isSetPatientName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatientName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patientName, other.patientName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBornDate()).compareTo(other.isSetBornDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBornDate()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bornDate, other.bornDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGender()).compareTo(other.isSetGender());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGender()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.gender, other.gender);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMarriage()).compareTo(other.isSetMarriage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMarriage()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.marriage, other.marriage);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatientHead()).compareTo(other.isSetPatientHead());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatientHead()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patientHead, other.patientHead);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCriticalIllness()).compareTo(other.isSetCriticalIllness());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCriticalIllness()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.criticalIllness, other.criticalIllness);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAllergicHistory()).compareTo(other.isSetAllergicHistory());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAllergicHistory()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.allergicHistory, other.allergicHistory);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFamilyHistory()).compareTo(other.isSetFamilyHistory());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFamilyHistory()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.familyHistory, other.familyHistory);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPresentIllness()).compareTo(other.isSetPresentIllness());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPresentIllness()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.presentIllness, other.presentIllness);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHistoryIllness()).compareTo(other.isSetHistoryIllness());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHistoryIllness()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.historyIllness, other.historyIllness);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPhysiqueFeature()).compareTo(other.isSetPhysiqueFeature());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPhysiqueFeature()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.physiqueFeature, other.physiqueFeature);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field has the same presence and value, which matches equals.
    return 0;
  }

  // Lets generic Thrift code map a wire id to a constant; unknown ids return null.
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Picks the codec from the protocol's scheme class and fills this object in place. Fields that
    // are absent from the input keep their current values, so read into a fresh or cleared
    // instance to avoid mixing old and new data.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Same dispatch as read; the chosen scheme decides whether ids and a presence bitmask are
    // written.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists all twelve fields in id order as name:value pairs separated by ", ", printing unset
    // fields as null. Values are written in full, so the output contains every stored value.
    StringBuilder sb = new StringBuilder("EmrPatientDto(");
    boolean first = true;

    sb.append("patientId:");
    if (this.patientId == null) {
      sb.append("null");
    } else {
      sb.append(this.patientId);
    }
    first = false;
    // first has just been set to false, so the separator is always appended before each field
    // after the first.
    if (!first) sb.append(", ");
    sb.append("patientName:");
    if (this.patientName == null) {
      sb.append("null");
    } else {
      sb.append(this.patientName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("bornDate:");
    if (this.bornDate == null) {
      sb.append("null");
    } else {
      sb.append(this.bornDate);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("gender:");
    if (this.gender == null) {
      sb.append("null");
    } else {
      sb.append(this.gender);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("marriage:");
    if (this.marriage == null) {
      sb.append("null");
    } else {
      sb.append(this.marriage);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("patientHead:");
    if (this.patientHead == null) {
      sb.append("null");
    } else {
      sb.append(this.patientHead);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("criticalIllness:");
    if (this.criticalIllness == null) {
      sb.append("null");
    } else {
      sb.append(this.criticalIllness);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("allergicHistory:");
    if (this.allergicHistory == null) {
      sb.append("null");
    } else {
      sb.append(this.allergicHistory);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("familyHistory:");
    if (this.familyHistory == null) {
      sb.append("null");
    } else {
      sb.append(this.familyHistory);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("presentIllness:");
    if (this.presentIllness == null) {
      sb.append("null");
    } else {
      sb.append(this.presentIllness);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("historyIllness:");
    if (this.historyIllness == null) {
      sb.append("null");
    } else {
      sb.append(this.historyIllness);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("physiqueFeature:");
    if (this.physiqueFeature == null) {
      sb.append("null");
    } else {
      sb.append(this.physiqueFeature);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  // Performs no checks, so any combination of set and unset fields passes. Both schemes still call
  // it, at the end of read and the start of write.
  public void validate() throws TException {
  }

  // Java serialization writes the object as Thrift compact protocol bytes instead of default field
  // serialization, and wraps any TException in an IOException so it fits the stream contract.
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  // Java deserialization does not run a constructor here, so fields start null, and read fills
  // only those present in the stream. TException is wrapped in IOException in the same way as on
  // write.
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  // Returns a new scheme object on each call; the scheme keeps no state between calls.
  private static class EmrPatientDtoStandardSchemeFactory implements SchemeFactory {
    public EmrPatientDtoStandardScheme getScheme() {
      return new EmrPatientDtoStandardScheme();
    }
  }

  private static class EmrPatientDtoStandardScheme extends StandardScheme<EmrPatientDto> {

    /**
     * Reads field headers until a STOP marker. Each header is matched by id and type, and anything
     * that does not match is skipped rather than rejected.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, EmrPatientDto struct) throws TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Each header gives the type and id of the next value, or STOP when the struct is
        // finished.
        schemeField = iprot.readFieldBegin();
        // STOP ends the loop; the standard writer always emits it after the last field.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Dispatch is by numeric id only; field names are not used by this scheme.
        switch (schemeField.id) {
          case 1: // PATIENT_ID
            // A known id carrying an unexpected type is skipped instead of failing, which leaves
            // that field unchanged.
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.patientId = iprot.readString();
              // Passing true has no effect; the non-null string assigned above already marks the
              // field as set.
              struct.setPatientIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PATIENT_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.patientName = iprot.readString();
              struct.setPatientNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // BORN_DATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.bornDate = iprot.readString();
              struct.setBornDateIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // GENDER
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.gender = iprot.readString();
              struct.setGenderIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // MARRIAGE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.marriage = iprot.readString();
              struct.setMarriageIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // PATIENT_HEAD
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.patientHead = iprot.readString();
              struct.setPatientHeadIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // CRITICAL_ILLNESS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.criticalIllness = iprot.readString();
              struct.setCriticalIllnessIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // ALLERGIC_HISTORY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.allergicHistory = iprot.readString();
              struct.setAllergicHistoryIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // FAMILY_HISTORY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.familyHistory = iprot.readString();
              struct.setFamilyHistoryIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // PRESENT_ILLNESS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.presentIllness = iprot.readString();
              struct.setPresentIllnessIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // HISTORY_ILLNESS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.historyIllness = iprot.readString();
              struct.setHistoryIllnessIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // PHYSIQUE_FEATURE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.physiqueFeature = iprot.readString();
              struct.setPhysiqueFeatureIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped using their declared type, so data that carries extra fields
          // can still be read.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes each field before the next header is read; skipped fields are closed here as
        // well.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the whole struct is consumed; with the empty validate it never rejects input.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, EmrPatientDto struct) throws TException {
      // Validation runs before any bytes are written, so a future check would stop output before
      // it starts.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Null fields are omitted entirely, and readers then see them as absent; an empty string is
      // still written.
      if (struct.patientId != null) {
        oprot.writeFieldBegin(PATIENT_ID_FIELD_DESC);
        oprot.writeString(struct.patientId);
        oprot.writeFieldEnd();
      }
      if (struct.patientName != null) {
        oprot.writeFieldBegin(PATIENT_NAME_FIELD_DESC);
        oprot.writeString(struct.patientName);
        oprot.writeFieldEnd();
      }
      if (struct.bornDate != null) {
        oprot.writeFieldBegin(BORN_DATE_FIELD_DESC);
        oprot.writeString(struct.bornDate);
        oprot.writeFieldEnd();
      }
      if (struct.gender != null) {
        oprot.writeFieldBegin(GENDER_FIELD_DESC);
        oprot.writeString(struct.gender);
        oprot.writeFieldEnd();
      }
      if (struct.marriage != null) {
        oprot.writeFieldBegin(MARRIAGE_FIELD_DESC);
        oprot.writeString(struct.marriage);
        oprot.writeFieldEnd();
      }
      if (struct.patientHead != null) {
        oprot.writeFieldBegin(PATIENT_HEAD_FIELD_DESC);
        oprot.writeString(struct.patientHead);
        oprot.writeFieldEnd();
      }
      if (struct.criticalIllness != null) {
        oprot.writeFieldBegin(CRITICAL_ILLNESS_FIELD_DESC);
        oprot.writeString(struct.criticalIllness);
        oprot.writeFieldEnd();
      }
      if (struct.allergicHistory != null) {
        oprot.writeFieldBegin(ALLERGIC_HISTORY_FIELD_DESC);
        oprot.writeString(struct.allergicHistory);
        oprot.writeFieldEnd();
      }
      if (struct.familyHistory != null) {
        oprot.writeFieldBegin(FAMILY_HISTORY_FIELD_DESC);
        oprot.writeString(struct.familyHistory);
        oprot.writeFieldEnd();
      }
      if (struct.presentIllness != null) {
        oprot.writeFieldBegin(PRESENT_ILLNESS_FIELD_DESC);
        oprot.writeString(struct.presentIllness);
        oprot.writeFieldEnd();
      }
      if (struct.historyIllness != null) {
        oprot.writeFieldBegin(HISTORY_ILLNESS_FIELD_DESC);
        oprot.writeString(struct.historyIllness);
        oprot.writeFieldEnd();
      }
      if (struct.physiqueFeature != null) {
        oprot.writeFieldBegin(PHYSIQUE_FEATURE_FIELD_DESC);
        oprot.writeString(struct.physiqueFeature);
        oprot.writeFieldEnd();
      }
      // Terminates the field list; without it the reader loop above would run on into whatever
      // bytes follow.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  // Like the standard factory, it returns a new stateless scheme per call.
  private static class EmrPatientDtoTupleSchemeFactory implements SchemeFactory {
    public EmrPatientDtoTupleScheme getScheme() {
      return new EmrPatientDtoTupleScheme();
    }
  }

  // Compact encoding: a 12-bit presence mask followed by only the set values, with no ids or
  // types. Both sides must agree on bit positions and value order, so adding or reordering fields
  // changes the layout.
  private static class EmrPatientDtoTupleScheme extends TupleScheme<EmrPatientDto> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, EmrPatientDto struct) throws TException {
      // The cast assumes the caller passed a TTupleProtocol, which is the only protocol reporting
      // TupleScheme.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i is set when the field with id i+1 is present; for example, patientId and gender set
      // gives bits 0 and 3.
      BitSet optionals = new BitSet();
      if (struct.isSetPatientId()) {
        optionals.set(0);
      }
      if (struct.isSetPatientName()) {
        optionals.set(1);
      }
      if (struct.isSetBornDate()) {
        optionals.set(2);
      }
      if (struct.isSetGender()) {
        optionals.set(3);
      }
      if (struct.isSetMarriage()) {
        optionals.set(4);
      }
      if (struct.isSetPatientHead()) {
        optionals.set(5);
      }
      if (struct.isSetCriticalIllness()) {
        optionals.set(6);
      }
      if (struct.isSetAllergicHistory()) {
        optionals.set(7);
      }
      if (struct.isSetFamilyHistory()) {
        optionals.set(8);
      }
      if (struct.isSetPresentIllness()) {
        optionals.set(9);
      }
      if (struct.isSetHistoryIllness()) {
        optionals.set(10);
      }
      if (struct.isSetPhysiqueFeature()) {
        optionals.set(11);
      }
      // Writes the mask with a width of 12, one bit per field, before any value. With bits 0 and 3
      // set, exactly two strings follow, patientId then gender.
      oprot.writeBitSet(optionals, 12);
      // Values follow in the same order as the bits, because the reader consumes them in sequence
      // with nothing to mark which field each one belongs to.
      if (struct.isSetPatientId()) {
        oprot.writeString(struct.patientId);
      }
      if (struct.isSetPatientName()) {
        oprot.writeString(struct.patientName);
      }
      if (struct.isSetBornDate()) {
        oprot.writeString(struct.bornDate);
      }
      if (struct.isSetGender()) {
        oprot.writeString(struct.gender);
      }
      if (struct.isSetMarriage()) {
        oprot.writeString(struct.marriage);
      }
      if (struct.isSetPatientHead()) {
        oprot.writeString(struct.patientHead);
      }
      if (struct.isSetCriticalIllness()) {
        oprot.writeString(struct.criticalIllness);
      }
      if (struct.isSetAllergicHistory()) {
        oprot.writeString(struct.allergicHistory);
      }
      if (struct.isSetFamilyHistory()) {
        oprot.writeString(struct.familyHistory);
      }
      if (struct.isSetPresentIllness()) {
        oprot.writeString(struct.presentIllness);
      }
      if (struct.isSetHistoryIllness()) {
        oprot.writeString(struct.historyIllness);
      }
      if (struct.isSetPhysiqueFeature()) {
        oprot.writeString(struct.physiqueFeature);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, EmrPatientDto struct) throws TException {
      // The same cast assumption applies as in write.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must use the same width of 12 as write, or the mask and the values that follow would be
      // misread.
      BitSet incoming = iprot.readBitSet(12);
      // Each set bit consumes one string in order; a clear bit reads nothing and leaves that field
      // as it was.
      if (incoming.get(0)) {
        struct.patientId = iprot.readString();
        struct.setPatientIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.patientName = iprot.readString();
        struct.setPatientNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.bornDate = iprot.readString();
        struct.setBornDateIsSet(true);
      }
      if (incoming.get(3)) {
        struct.gender = iprot.readString();
        struct.setGenderIsSet(true);
      }
      if (incoming.get(4)) {
        struct.marriage = iprot.readString();
        struct.setMarriageIsSet(true);
      }
      if (incoming.get(5)) {
        struct.patientHead = iprot.readString();
        struct.setPatientHeadIsSet(true);
      }
      if (incoming.get(6)) {
        struct.criticalIllness = iprot.readString();
        struct.setCriticalIllnessIsSet(true);
      }
      if (incoming.get(7)) {
        struct.allergicHistory = iprot.readString();
        struct.setAllergicHistoryIsSet(true);
      }
      if (incoming.get(8)) {
        struct.familyHistory = iprot.readString();
        struct.setFamilyHistoryIsSet(true);
      }
      if (incoming.get(9)) {
        struct.presentIllness = iprot.readString();
        struct.setPresentIllnessIsSet(true);
      }
      if (incoming.get(10)) {
        struct.historyIllness = iprot.readString();
        struct.setHistoryIllnessIsSet(true);
      }
      if (incoming.get(11)) {
        struct.physiqueFeature = iprot.readString();
        struct.setPhysiqueFeatureIsSet(true);
      }
    }
  }

}

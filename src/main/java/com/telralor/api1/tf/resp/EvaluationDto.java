/*
 * Holds one evaluation record as an Apache Thrift struct of fourteen fields (seven numeric, seven
 * strings) that can be read from and written to any Thrift protocol. The seven numeric fields
 * record whether they were assigned in bits of one shared byte, while a string field counts as
 * assigned whenever it is non-null; setters, unset methods, the generic field accessors, ordering
 * and the tuple scheme all read that same state. read and write pass the work to a standard scheme
 * (field-tagged, skips unknown fields) or a tuple scheme (bitset-prefixed), chosen by the
 * protocol's scheme class. Java serialization is routed through the compact protocol. The nested
 * _Fields enum maps wire ids and names to fields for the generic accessors.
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

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * 患者评价
 */
public class EvaluationDto implements org.apache.thrift.TBase<EvaluationDto, EvaluationDto._Fields>, java.io.Serializable, Cloneable, Comparable<EvaluationDto> {
  /**
   * Struct descriptor passed to writeStructBegin by the standard scheme; the name is what the
   * protocol sees as the struct name.
   */
  private static final TStruct STRUCT_DESC = new TStruct("EvaluationDto");

  /**
   * Wire descriptors: each pairs a field name with its Thrift type and field id. The ids 1 to 14
   * must stay equal to the ids in _Fields and to the case labels in the standard scheme's read
   * switch. If one of them changes, old and new peers will decode the value into a different field
   * or skip it.
   */
  private static final TField EVALUATION_ID_FIELD_DESC = new TField("evaluationId", org.apache.thrift.protocol.TType.I64, (short)1);
  private static final TField PATIENT_GENDER_FIELD_DESC = new TField("patientGender", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final TField PATIENT_AVATAR_URL_FIELD_DESC = new TField("patientAvatarUrl", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final TField PATIENT_NAME_FIELD_DESC = new TField("patientName", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final TField EVALUATION_TYPE_FIELD_DESC = new TField("evaluationType", org.apache.thrift.protocol.TType.I32, (short)5);
  private static final TField APPOINT_TYPE_FIELD_DESC = new TField("appointType", org.apache.thrift.protocol.TType.I32, (short)6);
  private static final TField DEPARTMENT_NAME_FIELD_DESC = new TField("departmentName", org.apache.thrift.protocol.TType.STRING, (short)7);
  private static final TField DOCTOR_NAME_FIELD_DESC = new TField("doctorName", org.apache.thrift.protocol.TType.STRING, (short)8);
  private static final TField VISIT_TIME_FIELD_DESC = new TField("visitTime", org.apache.thrift.protocol.TType.STRING, (short)9);
  private static final TField EVALUATION_STATUS_FIELD_DESC = new TField("evaluationStatus", org.apache.thrift.protocol.TType.I32, (short)10);
  private static final TField TIME_EVALUATED_FIELD_DESC = new TField("timeEvaluated", org.apache.thrift.protocol.TType.STRING, (short)11);
  private static final TField DOCTOR_ID_FIELD_DESC = new TField("doctorId", org.apache.thrift.protocol.TType.I64, (short)12);
  private static final TField PATIENT_ID_FIELD_DESC = new TField("patientId", org.apache.thrift.protocol.TType.I64, (short)13);
  private static final TField BIZ_ID_FIELD_DESC = new TField("bizId", org.apache.thrift.protocol.TType.STRING, (short)14);

  /**
   * Registry from scheme class to factory, filled once in the static block below. read and write
   * look up the protocol's scheme here, so only the standard and tuple schemes can be served.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  /**
   * 评价Id
   */
  public long evaluationId;
  /**
   * Bit positions inside __isset_bitfield for the seven numeric fields, numbered 0 to 6. Strings
   * need no bit because null already means unset. Adding a numeric field would take bit 7, the
   * last one a byte holds.
   */
  private static final int __EVALUATIONID_ISSET_ID = 0;
  /**
   * 性别
   */
  public int patientGender;
  private static final int __PATIENTGENDER_ISSET_ID = 1;
  /**
   * 患者头像
   */
  public String patientAvatarUrl;
  /**
   * 患者姓名
   */
  public String patientName;
  /**
   * 评价类型
   */
  public int evaluationType;
  private static final int __EVALUATIONTYPE_ISSET_ID = 2;
  /**
   * 就诊类型
   */
  public int appointType;
  private static final int __APPOINTTYPE_ISSET_ID = 3;
  /**
   * 就诊科室名称
   */
  public String departmentName;
  /**
   * 就诊医生名称
   */
  public String doctorName;
  /**
   * 就诊时间
   */
  public String visitTime;
  /**
   * 评价状态
   */
  public int evaluationStatus;
  private static final int __EVALUATIONSTATUS_ISSET_ID = 4;
  /**
   * 评价时间
   */
  public String timeEvaluated;
  /**
   * 医生ID
   */
  public long doctorId;
  private static final int __DOCTORID_ISSET_ID = 5;
  /**
   * 患者ID
   */
  public long patientId;
  private static final int __PATIENTID_ISSET_ID = 6;
  /**
   * String fields such as this one have no isset bit: a null value is the unset state, so
   * assigning null through the setter also unsets it.
   */
  public String bizId;

  /**
   * Shared assigned-flags for the numeric fields, one bit per __..._ISSET_ID constant. For
   * example, after setEvaluationId and setDoctorId only, bits 0 and 5 are on, giving the value
   * 0b0100001 (33). It starts at 0, so a new object reports every numeric field as unset.
   */
  private byte __isset_bitfield = 0;
  /**
   * Per-field metadata (name, requirement, wire type), keyed by _Fields and published read-only
   * for tools that inspect Thrift structs by reflection.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // Registers the two schemes that read and write can dispatch to; a protocol reporting any
    // other scheme class finds no entry here.
    schemes.put(StandardScheme.class, new EvaluationDtoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new EvaluationDtoTupleSchemeFactory());
    // An EnumMap keeps the entries in _Fields declaration order, which is also field-id order.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // Every field is marked DEFAULT rather than REQUIRED, which is why validate has nothing to
    // check and a struct with no fields assigned still serializes.
    tmpMap.put(_Fields.EVALUATION_ID, new org.apache.thrift.meta_data.FieldMetaData("evaluationId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.PATIENT_GENDER, new org.apache.thrift.meta_data.FieldMetaData("patientGender", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.PATIENT_AVATAR_URL, new org.apache.thrift.meta_data.FieldMetaData("patientAvatarUrl", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PATIENT_NAME, new org.apache.thrift.meta_data.FieldMetaData("patientName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.EVALUATION_TYPE, new org.apache.thrift.meta_data.FieldMetaData("evaluationType", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.APPOINT_TYPE, new org.apache.thrift.meta_data.FieldMetaData("appointType", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.DEPARTMENT_NAME, new org.apache.thrift.meta_data.FieldMetaData("departmentName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DOCTOR_NAME, new org.apache.thrift.meta_data.FieldMetaData("doctorName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.VISIT_TIME, new org.apache.thrift.meta_data.FieldMetaData("visitTime", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.EVALUATION_STATUS, new org.apache.thrift.meta_data.FieldMetaData("evaluationStatus", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.TIME_EVALUATED, new org.apache.thrift.meta_data.FieldMetaData("timeEvaluated", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DOCTOR_ID, new org.apache.thrift.meta_data.FieldMetaData("doctorId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.PATIENT_ID, new org.apache.thrift.meta_data.FieldMetaData("patientId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.BIZ_ID, new org.apache.thrift.meta_data.FieldMetaData("bizId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // The map is wrapped read-only before it is published and then registered globally under this
    // class, so the metadata stays fixed after class initialization.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(EvaluationDto.class, metaDataMap);
  }

  /**
   * Leaves all numeric fields at 0 with their isset bits clear and all strings null, so every
   * field starts out unset.
   */
  public EvaluationDto() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public EvaluationDto(EvaluationDto other) {
    // The isset byte is copied as a whole, so each numeric field keeps exactly the set or unset
    // state it had in the source.
    __isset_bitfield = other.__isset_bitfield;
    this.evaluationId = other.evaluationId;
    this.patientGender = other.patientGender;
    // Strings are copied only when the source has them, which leaves the target's null, and so
    // unset, otherwise. The reference itself is shared, which is enough because String is
    // immutable.
    if (other.isSetPatientAvatarUrl()) {
      this.patientAvatarUrl = other.patientAvatarUrl;
    }
    if (other.isSetPatientName()) {
      this.patientName = other.patientName;
    }
    this.evaluationType = other.evaluationType;
    this.appointType = other.appointType;
    if (other.isSetDepartmentName()) {
      this.departmentName = other.departmentName;
    }
    if (other.isSetDoctorName()) {
      this.doctorName = other.doctorName;
    }
    if (other.isSetVisitTime()) {
      this.visitTime = other.visitTime;
    }
    this.evaluationStatus = other.evaluationStatus;
    if (other.isSetTimeEvaluated()) {
      this.timeEvaluated = other.timeEvaluated;
    }
    this.doctorId = other.doctorId;
    this.patientId = other.patientId;
    if (other.isSetBizId()) {
      this.bizId = other.bizId;
    }
  }

  /**
   * Every numeric argument is marked as set, even a 0, so a struct built here differs from a
   * default-constructed one in isSet and compareTo. A string argument counts as set only when it
   * is non-null.
   */
  public EvaluationDto(
    long evaluationId,
    int patientGender,
      String patientAvatarUrl,
      String patientName,
    int evaluationType,
    int appointType,
      String departmentName,
      String doctorName,
      String visitTime,
    int evaluationStatus,
      String timeEvaluated,
    long doctorId,
    long patientId,
      String bizId)
  {
    // Runs the no-arg constructor first so that the isset byte starts at zero before the bits
    // below are turned on.
    this();
    this.evaluationId = evaluationId;
    setEvaluationIdIsSet(true);
    this.patientGender = patientGender;
    setPatientGenderIsSet(true);
    this.patientAvatarUrl = patientAvatarUrl;
    this.patientName = patientName;
    this.evaluationType = evaluationType;
    setEvaluationTypeIsSet(true);
    this.appointType = appointType;
    setAppointTypeIsSet(true);
    this.departmentName = departmentName;
    this.doctorName = doctorName;
    this.visitTime = visitTime;
    this.evaluationStatus = evaluationStatus;
    setEvaluationStatusIsSet(true);
    this.timeEvaluated = timeEvaluated;
    this.doctorId = doctorId;
    setDoctorIdIsSet(true);
    this.patientId = patientId;
    setPatientIdIsSet(true);
    this.bizId = bizId;
  }

  @Override
  public EvaluationDto deepCopy() {
    // Delegates to the copy constructor, so the copy has the same values and the same isset state,
    // and later changes to either object do not affect the other.
    return new EvaluationDto(this);
  }

  @Override
  public void clear() {
    // Each numeric field gets its bit cleared and its value reset to 0, and each string is nulled.
    // The result matches a freshly constructed object, so a cleared instance can be reused for
    // another read.
    setEvaluationIdIsSet(false);
    this.evaluationId = 0;
    setPatientGenderIsSet(false);
    this.patientGender = 0;
    this.patientAvatarUrl = null;
    this.patientName = null;
    setEvaluationTypeIsSet(false);
    this.evaluationType = 0;
    setAppointTypeIsSet(false);
    this.appointType = 0;
    this.departmentName = null;
    this.doctorName = null;
    this.visitTime = null;
    setEvaluationStatusIsSet(false);
    this.evaluationStatus = 0;
    this.timeEvaluated = null;
    setDoctorIdIsSet(false);
    this.doctorId = 0;
    setPatientIdIsSet(false);
    this.patientId = 0;
    this.bizId = null;
  }

  /**
   * 评价Id
   */
  public long getEvaluationId() {
    // Returns the stored value whether or not the field is set; an unset field reads as 0 only if
    // it was never assigned or was cleared, not after unsetEvaluationId alone.
    return this.evaluationId;
  }

  /**
   * 评价Id
   */
  public EvaluationDto setEvaluationId(long evaluationId) {
    // Stores the value, marks it set and returns this so that calls chain, e.g. new
    // EvaluationDto().setEvaluationId(7L).setDoctorId(3L) leaves bits 0 and 5 on.
    this.evaluationId = evaluationId;
    setEvaluationIdIsSet(true);
    return this;
  }

  public void unsetEvaluationId() {
    // Only the bit is cleared; the old number stays in the field. getEvaluationId, equals,
    // hashCode, toString and the standard write still see it, while isSet, compareTo and the tuple
    // write treat the field as absent.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __EVALUATIONID_ISSET_ID);
  }

  /** Returns true if field evaluationId is set (has been assigned a value) and false otherwise */
  public boolean isSetEvaluationId() {
    // Reads bit 0 of the isset byte; this bit, not the field's value, decides set or unset, so a
    // field explicitly set to 0 reports true.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __EVALUATIONID_ISSET_ID);
  }

  public void setEvaluationIdIsSet(boolean value) {
    // Turns bit 0 on or off without touching the other six flags; the deserializers call this
    // right after storing a value read from the wire.
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __EVALUATIONID_ISSET_ID, value);
  }

  /**
   * 性别
   */
  public int getPatientGender() {
    return this.patientGender;
  }

  /**
   * 性别
   */
  public EvaluationDto setPatientGender(int patientGender) {
    this.patientGender = patientGender;
    setPatientGenderIsSet(true);
    return this;
  }

  public void unsetPatientGender() {
    // As with the other numeric unset methods, the stored gender value survives and only its flag
    // is cleared.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __PATIENTGENDER_ISSET_ID);
  }

  /** Returns true if field patientGender is set (has been assigned a value) and false otherwise */
  public boolean isSetPatientGender() {
    // Tests bit 1, so a gender explicitly set to 0 still reports as set.
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __PATIENTGENDER_ISSET_ID);
  }

  public void setPatientGenderIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __PATIENTGENDER_ISSET_ID, value);
  }

  /**
   * 患者头像
   */
  public String getPatientAvatarUrl() {
    return this.patientAvatarUrl;
  }

  /**
   * 患者头像
   */
  public EvaluationDto setPatientAvatarUrl(String patientAvatarUrl) {
    // Setting null here is the same as calling unsetPatientAvatarUrl, since the set state of a
    // string is derived from non-null.
    this.patientAvatarUrl = patientAvatarUrl;
    return this;
  }

  public void unsetPatientAvatarUrl() {
    this.patientAvatarUrl = null;
  }

  /** Returns true if field patientAvatarUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetPatientAvatarUrl() {
    // No flag is stored for strings: an empty string "" counts as set, only null does not.
    return this.patientAvatarUrl != null;
  }

  /**
   * Passing true does nothing because presence follows the value itself; passing false nulls the
   * field. The readers call this with true right after storing a string, which is harmless.
   */
  public void setPatientAvatarUrlIsSet(boolean value) {
    if (!value) {
      this.patientAvatarUrl = null;
    }
  }

  /**
   * 患者姓名
   */
  public String getPatientName() {
    return this.patientName;
  }

  /**
   * 患者姓名
   */
  public EvaluationDto setPatientName(String patientName) {
    this.patientName = patientName;
    return this;
  }

  public void unsetPatientName() {
    this.patientName = null;
  }

  /** Returns true if field patientName is set (has been assigned a value) and false otherwise */
  public boolean isSetPatientName() {
    // Presence is non-null; an empty name still counts as set.
    return this.patientName != null;
  }

  public void setPatientNameIsSet(boolean value) {
    if (!value) {
      this.patientName = null;
    }
  }

  /**
   * 评价类型
   */
  public int getEvaluationType() {
    return this.evaluationType;
  }

  /**
   * 评价类型
   */
  public EvaluationDto setEvaluationType(int evaluationType) {
    this.evaluationType = evaluationType;
    setEvaluationTypeIsSet(true);
    return this;
  }

  public void unsetEvaluationType() {
    // Clears bit 2; the numeric code stays in the field until overwritten or cleared.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __EVALUATIONTYPE_ISSET_ID);
  }

  /** Returns true if field evaluationType is set (has been assigned a value) and false otherwise */
  public boolean isSetEvaluationType() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __EVALUATIONTYPE_ISSET_ID);
  }

  public void setEvaluationTypeIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __EVALUATIONTYPE_ISSET_ID, value);
  }

  /**
   * 就诊类型
   */
  public int getAppointType() {
    return this.appointType;
  }

  /**
   * 就诊类型
   */
  public EvaluationDto setAppointType(int appointType) {
    this.appointType = appointType;
    setAppointTypeIsSet(true);
    return this;
  }

  public void unsetAppointType() {
    // Clears bit 3; as with the other numeric fields, the value itself is kept.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __APPOINTTYPE_ISSET_ID);
  }

  /** Returns true if field appointType is set (has been assigned a value) and false otherwise */
  public boolean isSetAppointType() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __APPOINTTYPE_ISSET_ID);
  }

  public void setAppointTypeIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __APPOINTTYPE_ISSET_ID, value);
  }

  /**
   * 就诊科室名称
   */
  public String getDepartmentName() {
    return this.departmentName;
  }

  /**
   * 就诊科室名称
   */
  public EvaluationDto setDepartmentName(String departmentName) {
    this.departmentName = departmentName;
    return this;
  }

  public void unsetDepartmentName() {
    this.departmentName = null;
  }

  /** Returns true if field departmentName is set (has been assigned a value) and false otherwise */
  public boolean isSetDepartmentName() {
    // Presence of the department name follows non-null, so this and setDepartmentNameIsSet(false)
    // both end in a null field.
    return this.departmentName != null;
  }

  public void setDepartmentNameIsSet(boolean value) {
    if (!value) {
      this.departmentName = null;
    }
  }

  /**
   * 就诊医生名称
   */
  public String getDoctorName() {
    return this.doctorName;
  }

  /**
   * 就诊医生名称
   */
  public EvaluationDto setDoctorName(String doctorName) {
    this.doctorName = doctorName;
    return this;
  }

  public void unsetDoctorName() {
    this.doctorName = null;
  }

  /** Returns true if field doctorName is set (has been assigned a value) and false otherwise */
  public boolean isSetDoctorName() {
    return this.doctorName != null;
  }

  public void setDoctorNameIsSet(boolean value) {
    if (!value) {
      this.doctorName = null;
    }
  }

  /**
   * 就诊时间
   */
  public String getVisitTime() {
    return this.visitTime;
  }

  /**
   * 就诊时间
   */
  public EvaluationDto setVisitTime(String visitTime) {
    this.visitTime = visitTime;
    return this;
  }

  public void unsetVisitTime() {
    this.visitTime = null;
  }

  /** Returns true if field visitTime is set (has been assigned a value) and false otherwise */
  public boolean isSetVisitTime() {
    return this.visitTime != null;
  }

  public void setVisitTimeIsSet(boolean value) {
    if (!value) {
      this.visitTime = null;
    }
  }

  /**
   * 评价状态
   */
  public int getEvaluationStatus() {
    return this.evaluationStatus;
  }

  /**
   * 评价状态
   */
  public EvaluationDto setEvaluationStatus(int evaluationStatus) {
    this.evaluationStatus = evaluationStatus;
    setEvaluationStatusIsSet(true);
    return this;
  }

  public void unsetEvaluationStatus() {
    // Clears bit 4; the status value stays readable through getEvaluationStatus.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __EVALUATIONSTATUS_ISSET_ID);
  }

  /** Returns true if field evaluationStatus is set (has been assigned a value) and false otherwise */
  public boolean isSetEvaluationStatus() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __EVALUATIONSTATUS_ISSET_ID);
  }

  public void setEvaluationStatusIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __EVALUATIONSTATUS_ISSET_ID, value);
  }

  /**
   * 评价时间
   */
  public String getTimeEvaluated() {
    return this.timeEvaluated;
  }

  /**
   * 评价时间
   */
  public EvaluationDto setTimeEvaluated(String timeEvaluated) {
    this.timeEvaluated = timeEvaluated;
    return this;
  }

  public void unsetTimeEvaluated() {
    this.timeEvaluated = null;
  }

  /** Returns true if field timeEvaluated is set (has been assigned a value) and false otherwise */
  public boolean isSetTimeEvaluated() {
    // Presence follows non-null; a time string is not parsed or checked anywhere in this struct.
    return this.timeEvaluated != null;
  }

  public void setTimeEvaluatedIsSet(boolean value) {
    if (!value) {
      this.timeEvaluated = null;
    }
  }

  /**
   * 医生ID
   */
  public long getDoctorId() {
    return this.doctorId;
  }

  /**
   * 医生ID
   */
  public EvaluationDto setDoctorId(long doctorId) {
    this.doctorId = doctorId;
    setDoctorIdIsSet(true);
    return this;
  }

  public void unsetDoctorId() {
    // Clears bit 5 and keeps the stored id.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __DOCTORID_ISSET_ID);
  }

  /** Returns true if field doctorId is set (has been assigned a value) and false otherwise */
  public boolean isSetDoctorId() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __DOCTORID_ISSET_ID);
  }

  public void setDoctorIdIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __DOCTORID_ISSET_ID, value);
  }

  /**
   * 患者ID
   */
  public long getPatientId() {
    return this.patientId;
  }

  /**
   * 患者ID
   */
  public EvaluationDto setPatientId(long patientId) {
    this.patientId = patientId;
    setPatientIdIsSet(true);
    return this;
  }

  public void unsetPatientId() {
    // Clears bit 6, the highest bit used in the isset byte.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __PATIENTID_ISSET_ID);
  }

  /** Returns true if field patientId is set (has been assigned a value) and false otherwise */
  public boolean isSetPatientId() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __PATIENTID_ISSET_ID);
  }

  public void setPatientIdIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __PATIENTID_ISSET_ID, value);
  }

  public String getBizId() {
    return this.bizId;
  }

  public EvaluationDto setBizId(String bizId) {
    this.bizId = bizId;
    return this;
  }

  public void unsetBizId() {
    this.bizId = null;
  }

  /** Returns true if field bizId is set (has been assigned a value) and false otherwise */
  public boolean isSetBizId() {
    // bizId has no metadata comment but follows the same non-null rule as the other strings.
    return this.bizId != null;
  }

  public void setBizIdIsSet(boolean value) {
    if (!value) {
      this.bizId = null;
    }
  }

  /**
   * Generic setter keyed by _Fields: null unsets the field, anything else is cast to the field's
   * boxed type and passed to the typed setter, which also marks numeric fields set.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case EVALUATION_ID:
      if (value == null) {
        unsetEvaluationId();
      } else {
        // The cast needs exactly a Long; passing an Integer such as 5 throws ClassCastException
        // instead of widening, and the same holds for the Integer casts on int fields.
        setEvaluationId((Long)value);
      }
      break;

    case PATIENT_GENDER:
      if (value == null) {
        unsetPatientGender();
      } else {
        // Integer is unboxed to int here; a Long or Short value fails the cast.
        setPatientGender((Integer)value);
      }
      break;

    case PATIENT_AVATAR_URL:
      if (value == null) {
        unsetPatientAvatarUrl();
      } else {
        setPatientAvatarUrl((String)value);
      }
      break;

    case PATIENT_NAME:
      if (value == null) {
        unsetPatientName();
      } else {
        setPatientName((String)value);
      }
      break;

    case EVALUATION_TYPE:
      if (value == null) {
        unsetEvaluationType();
      } else {
        setEvaluationType((Integer)value);
      }
      break;

    case APPOINT_TYPE:
      if (value == null) {
        unsetAppointType();
      } else {
        setAppointType((Integer)value);
      }
      break;

    case DEPARTMENT_NAME:
      if (value == null) {
        unsetDepartmentName();
      } else {
        setDepartmentName((String)value);
      }
      break;

    case DOCTOR_NAME:
      if (value == null) {
        unsetDoctorName();
      } else {
        setDoctorName((String)value);
      }
      break;

    case VISIT_TIME:
      if (value == null) {
        unsetVisitTime();
      } else {
        setVisitTime((String)value);
      }
      break;

    case EVALUATION_STATUS:
      if (value == null) {
        unsetEvaluationStatus();
      } else {
        setEvaluationStatus((Integer)value);
      }
      break;

    case TIME_EVALUATED:
      if (value == null) {
        unsetTimeEvaluated();
      } else {
        setTimeEvaluated((String)value);
      }
      break;

    case DOCTOR_ID:
      if (value == null) {
        unsetDoctorId();
      } else {
        setDoctorId((Long)value);
      }
      break;

    case PATIENT_ID:
      if (value == null) {
        unsetPatientId();
      } else {
        setPatientId((Long)value);
      }
      break;

    case BIZ_ID:
      if (value == null) {
        unsetBizId();
      } else {
        setBizId((String)value);
      }
      break;

    }
  }

  /**
   * Generic getter: numeric values come back boxed as Long or Integer, strings as is. An unset
   * numeric field still returns its stored number (0 on a fresh object), so callers needing
   * presence should use isSet.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case EVALUATION_ID:
      return getEvaluationId();

    case PATIENT_GENDER:
      return getPatientGender();

    case PATIENT_AVATAR_URL:
      return getPatientAvatarUrl();

    case PATIENT_NAME:
      return getPatientName();

    case EVALUATION_TYPE:
      return getEvaluationType();

    case APPOINT_TYPE:
      return getAppointType();

    case DEPARTMENT_NAME:
      return getDepartmentName();

    case DOCTOR_NAME:
      return getDoctorName();

    case VISIT_TIME:
      return getVisitTime();

    case EVALUATION_STATUS:
      return getEvaluationStatus();

    case TIME_EVALUATED:
      return getTimeEvaluated();

    case DOCTOR_ID:
      return getDoctorId();

    case PATIENT_ID:
      return getPatientId();

    case BIZ_ID:
      return getBizId();

    }
    // Reached only if the switch matches no case, i.e. for a _Fields constant without a branch
    // above. A null field fails earlier, when the switch dereferences it.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is rejected up front with IllegalArgumentException instead of failing inside the
    // switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case EVALUATION_ID:
      return isSetEvaluationId();
    case PATIENT_GENDER:
      return isSetPatientGender();
    case PATIENT_AVATAR_URL:
      return isSetPatientAvatarUrl();
    case PATIENT_NAME:
      return isSetPatientName();
    case EVALUATION_TYPE:
      return isSetEvaluationType();
    case APPOINT_TYPE:
      return isSetAppointType();
    case DEPARTMENT_NAME:
      return isSetDepartmentName();
    case DOCTOR_NAME:
      return isSetDoctorName();
    case VISIT_TIME:
      return isSetVisitTime();
    case EVALUATION_STATUS:
      return isSetEvaluationStatus();
    case TIME_EVALUATED:
      return isSetTimeEvaluated();
    case DOCTOR_ID:
      return isSetDoctorId();
    case PATIENT_ID:
      return isSetPatientId();
    case BIZ_ID:
      return isSetBizId();
    }
    // As in getFieldValue, only a constant with no case above gets here.
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Any other type, or null, is unequal; for EvaluationDto arguments the work is done by the
    // typed overload.
    if (that instanceof EvaluationDto)
      return this.equals((EvaluationDto)that);
    return false;
  }

  /**
   * Compares field by field in id order and stops at the first difference.
   */
  public boolean equals(EvaluationDto that) {
    if (that == null)
      return false;

    // For numeric fields both presence flags are fixed true, so only the raw values are compared
    // and the isset bits are ignored. A fresh object and one with setEvaluationId(0) are equal
    // here on this field even though isSetEvaluationId differs.
    boolean this_present_evaluationId = true;
    boolean that_present_evaluationId = true;
    if (this_present_evaluationId || that_present_evaluationId) {
      if (!(this_present_evaluationId && that_present_evaluationId))
        return false;
      if (this.evaluationId != that.evaluationId)
        return false;
    }

    boolean this_present_patientGender = true;
    boolean that_present_patientGender = true;
    if (this_present_patientGender || that_present_patientGender) {
      if (!(this_present_patientGender && that_present_patientGender))
        return false;
      if (this.patientGender != that.patientGender)
        return false;
    }

    // For strings, presence is non-null: both null counts as equal, exactly one null as unequal,
    // and otherwise String.equals decides, so the later dereference cannot hit a null.
    boolean this_present_patientAvatarUrl = true && this.isSetPatientAvatarUrl();
    boolean that_present_patientAvatarUrl = true && that.isSetPatientAvatarUrl();
    if (this_present_patientAvatarUrl || that_present_patientAvatarUrl) {
      if (!(this_present_patientAvatarUrl && that_present_patientAvatarUrl))
        return false;
      if (!this.patientAvatarUrl.equals(that.patientAvatarUrl))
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

    boolean this_present_evaluationType = true;
    boolean that_present_evaluationType = true;
    if (this_present_evaluationType || that_present_evaluationType) {
      if (!(this_present_evaluationType && that_present_evaluationType))
        return false;
      if (this.evaluationType != that.evaluationType)
        return false;
    }

    boolean this_present_appointType = true;
    boolean that_present_appointType = true;
    if (this_present_appointType || that_present_appointType) {
      if (!(this_present_appointType && that_present_appointType))
        return false;
      if (this.appointType != that.appointType)
        return false;
    }

    boolean this_present_departmentName = true && this.isSetDepartmentName();
    boolean that_present_departmentName = true && that.isSetDepartmentName();
    if (this_present_departmentName || that_present_departmentName) {
      if (!(this_present_departmentName && that_present_departmentName))
        return false;
      if (!this.departmentName.equals(that.departmentName))
        return false;
    }

    boolean this_present_doctorName = true && this.isSetDoctorName();
    boolean that_present_doctorName = true && that.isSetDoctorName();
    if (this_present_doctorName || that_present_doctorName) {
      if (!(this_present_doctorName && that_present_doctorName))
        return false;
      if (!this.doctorName.equals(that.doctorName))
        return false;
    }

    boolean this_present_visitTime = true && this.isSetVisitTime();
    boolean that_present_visitTime = true && that.isSetVisitTime();
    if (this_present_visitTime || that_present_visitTime) {
      if (!(this_present_visitTime && that_present_visitTime))
        return false;
      if (!this.visitTime.equals(that.visitTime))
        return false;
    }

    boolean this_present_evaluationStatus = true;
    boolean that_present_evaluationStatus = true;
    if (this_present_evaluationStatus || that_present_evaluationStatus) {
      if (!(this_present_evaluationStatus && that_present_evaluationStatus))
        return false;
      if (this.evaluationStatus != that.evaluationStatus)
        return false;
    }

    boolean this_present_timeEvaluated = true && this.isSetTimeEvaluated();
    boolean that_present_timeEvaluated = true && that.isSetTimeEvaluated();
    if (this_present_timeEvaluated || that_present_timeEvaluated) {
      if (!(this_present_timeEvaluated && that_present_timeEvaluated))
        return false;
      if (!this.timeEvaluated.equals(that.timeEvaluated))
        return false;
    }

    boolean this_present_doctorId = true;
    boolean that_present_doctorId = true;
    if (this_present_doctorId || that_present_doctorId) {
      if (!(this_present_doctorId && that_present_doctorId))
        return false;
      if (this.doctorId != that.doctorId)
        return false;
    }

    boolean this_present_patientId = true;
    boolean that_present_patientId = true;
    if (this_present_patientId || that_present_patientId) {
      if (!(this_present_patientId && that_present_patientId))
        return false;
      if (this.patientId != that.patientId)
        return false;
    }

    boolean this_present_bizId = true && this.isSetBizId();
    boolean that_present_bizId = true && that.isSetBizId();
    if (this_present_bizId || that_present_bizId) {
      if (!(this_present_bizId && that_present_bizId))
        return false;
      if (!this.bizId.equals(that.bizId))
        return false;
    }

    // Reached only when all fourteen fields matched.
    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of presence flag and value for each field in id order and hashes the list, so
    // it matches equals: numeric fields always add true plus the boxed value, strings add false
    // alone when null. Equal structs therefore produce equal lists and equal hashes.
    List<Object> list = new ArrayList<Object>();

    boolean present_evaluationId = true;
    list.add(present_evaluationId);
    if (present_evaluationId)
      list.add(evaluationId);

    boolean present_patientGender = true;
    list.add(present_patientGender);
    if (present_patientGender)
      list.add(patientGender);

    boolean present_patientAvatarUrl = true && (isSetPatientAvatarUrl());
    list.add(present_patientAvatarUrl);
    if (present_patientAvatarUrl)
      list.add(patientAvatarUrl);

    boolean present_patientName = true && (isSetPatientName());
    list.add(present_patientName);
    if (present_patientName)
      list.add(patientName);

    boolean present_evaluationType = true;
    list.add(present_evaluationType);
    if (present_evaluationType)
      list.add(evaluationType);

    boolean present_appointType = true;
    list.add(present_appointType);
    if (present_appointType)
      list.add(appointType);

    boolean present_departmentName = true && (isSetDepartmentName());
    list.add(present_departmentName);
    if (present_departmentName)
      list.add(departmentName);

    boolean present_doctorName = true && (isSetDoctorName());
    list.add(present_doctorName);
    if (present_doctorName)
      list.add(doctorName);

    boolean present_visitTime = true && (isSetVisitTime());
    list.add(present_visitTime);
    if (present_visitTime)
      list.add(visitTime);

    boolean present_evaluationStatus = true;
    list.add(present_evaluationStatus);
    if (present_evaluationStatus)
      list.add(evaluationStatus);

    boolean present_timeEvaluated = true && (isSetTimeEvaluated());
    list.add(present_timeEvaluated);
    if (present_timeEvaluated)
      list.add(timeEvaluated);

    boolean present_doctorId = true;
    list.add(present_doctorId);
    if (present_doctorId)
      list.add(doctorId);

    boolean present_patientId = true;
    list.add(present_patientId);
    if (present_patientId)
      list.add(patientId);

    boolean present_bizId = true && (isSetBizId());
    list.add(present_bizId);
    if (present_bizId)
      list.add(bizId);

    // List.hashCode combines the element hashes in order, so the same values held by different
    // fields give different hashes.
    return list.hashCode();
  }

  @Override
  public int compareTo(EvaluationDto other) {
    // Objects of different runtime classes, such as a subclass, are ordered by class name before
    // any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // Each field below is compared first by presence and then, only if set, by value; the first
    // nonzero result decides.
    int lastComparison = 0;

    // Boolean ordering puts false before true, so an object lacking a field sorts before one that
    // has it. For example, a fresh object and one with setEvaluationId(0) compare as -1, although
    // equals treats them as equal.
    lastComparison = Boolean.valueOf(isSetEvaluationId()).compareTo(other.isSetEvaluationId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Both sides are known to have the same presence here, so testing this side alone is enough to
    // know both values are meaningful.
    if (isSetEvaluationId()) {
      // The values are compared numerically; e.g. evaluationId 5 against 9 gives a negative result
      // and ends the comparison.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.evaluationId, other.evaluationId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatientGender()).compareTo(other.isSetPatientGender());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatientGender()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patientGender, other.patientGender);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatientAvatarUrl()).compareTo(other.isSetPatientAvatarUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatientAvatarUrl()) {
      // Strings are compared in natural String order; both are non-null here because presence
      // matched and this side is set.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patientAvatarUrl, other.patientAvatarUrl);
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
    lastComparison = Boolean.valueOf(isSetEvaluationType()).compareTo(other.isSetEvaluationType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEvaluationType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.evaluationType, other.evaluationType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAppointType()).compareTo(other.isSetAppointType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAppointType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.appointType, other.appointType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDepartmentName()).compareTo(other.isSetDepartmentName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDepartmentName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.departmentName, other.departmentName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDoctorName()).compareTo(other.isSetDoctorName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDoctorName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.doctorName, other.doctorName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVisitTime()).compareTo(other.isSetVisitTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVisitTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.visitTime, other.visitTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEvaluationStatus()).compareTo(other.isSetEvaluationStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEvaluationStatus()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.evaluationStatus, other.evaluationStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTimeEvaluated()).compareTo(other.isSetTimeEvaluated());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTimeEvaluated()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.timeEvaluated, other.timeEvaluated);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDoctorId()).compareTo(other.isSetDoctorId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDoctorId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.doctorId, other.doctorId);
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
    lastComparison = Boolean.valueOf(isSetBizId()).compareTo(other.isSetBizId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBizId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bizId, other.bizId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field has the same presence and, where set, the same value.
    return 0;
  }

  /**
   * Maps a wire id to its constant; unknown ids give null rather than an exception.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Picks the scheme by the protocol's scheme class and reads into this object in place. Fields
    // absent from the input keep their current values, so clear first when reusing an instance.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Dispatches like read; the standard scheme writes all seven numeric fields, while the tuple
    // scheme writes only set ones.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Output lists all fields in id order as name:value pairs separated by ", ", e.g.
    // EvaluationDto(evaluationId:7, patientGender:0, patientAvatarUrl:null, ...). Numeric fields
    // print their stored value even when unset.
    StringBuilder sb = new StringBuilder("EvaluationDto(");
    boolean first = true;

    sb.append("evaluationId:");
    sb.append(this.evaluationId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("patientGender:");
    sb.append(this.patientGender);
    first = false;
    if (!first) sb.append(", ");
    sb.append("patientAvatarUrl:");
    if (this.patientAvatarUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.patientAvatarUrl);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("patientName:");
    if (this.patientName == null) {
      sb.append("null");
    } else {
      sb.append(this.patientName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("evaluationType:");
    sb.append(this.evaluationType);
    first = false;
    if (!first) sb.append(", ");
    sb.append("appointType:");
    sb.append(this.appointType);
    first = false;
    if (!first) sb.append(", ");
    sb.append("departmentName:");
    if (this.departmentName == null) {
      sb.append("null");
    } else {
      sb.append(this.departmentName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("doctorName:");
    if (this.doctorName == null) {
      sb.append("null");
    } else {
      sb.append(this.doctorName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("visitTime:");
    if (this.visitTime == null) {
      sb.append("null");
    } else {
      sb.append(this.visitTime);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("evaluationStatus:");
    sb.append(this.evaluationStatus);
    first = false;
    if (!first) sb.append(", ");
    sb.append("timeEvaluated:");
    if (this.timeEvaluated == null) {
      sb.append("null");
    } else {
      sb.append(this.timeEvaluated);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("doctorId:");
    sb.append(this.doctorId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("patientId:");
    sb.append(this.patientId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("bizId:");
    if (this.bizId == null) {
      sb.append("null");
    } else {
      sb.append(this.bizId);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Empty because no field is REQUIRED; both schemes still call it, so any checks added here run
   * on every read and write.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization writes the struct as compact-protocol bytes onto the object stream rather
   * than field by field; a Thrift failure is rethrown as IOException so it fits the serialization
   * contract.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      // Decodes the compact-protocol bytes written by writeObject, so the two must keep using the
      // same protocol.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Hands out a new standard scheme per lookup; the scheme keeps no state, so instances are
   * interchangeable.
   */
  private static class EvaluationDtoStandardSchemeFactory implements SchemeFactory {
    public EvaluationDtoStandardScheme getScheme() {
      return new EvaluationDtoStandardScheme();
    }
  }

  /**
   * Field-tagged encoding: each field carries its id and type, so readers can skip what they do
   * not know and fields may arrive in any order.
   */
  private static class EvaluationDtoStandardScheme extends StandardScheme<EvaluationDto> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, EvaluationDto struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Fields are read one at a time until the STOP marker; nothing here requires any
        // particular field to be present.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          // A known id is accepted only if its wire type matches; a value of the wrong type is
          // skipped, not coerced.
          case 1: // EVALUATION_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.evaluationId = iprot.readI64();
              struct.setEvaluationIdIsSet(true);
            } else { 
              // Skipping consumes the whole value, including nested data, so the stream stays
              // aligned for the next field.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PATIENT_GENDER
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.patientGender = iprot.readI32();
              struct.setPatientGenderIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // PATIENT_AVATAR_URL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.patientAvatarUrl = iprot.readString();
              // For strings this call changes nothing because the non-null value already marks the
              // field set.
              struct.setPatientAvatarUrlIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // PATIENT_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.patientName = iprot.readString();
              struct.setPatientNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // EVALUATION_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.evaluationType = iprot.readI32();
              struct.setEvaluationTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // APPOINT_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.appointType = iprot.readI32();
              struct.setAppointTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // DEPARTMENT_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.departmentName = iprot.readString();
              struct.setDepartmentNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // DOCTOR_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.doctorName = iprot.readString();
              struct.setDoctorNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // VISIT_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.visitTime = iprot.readString();
              struct.setVisitTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // EVALUATION_STATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.evaluationStatus = iprot.readI32();
              struct.setEvaluationStatusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // TIME_EVALUATED
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.timeEvaluated = iprot.readString();
              struct.setTimeEvaluatedIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // DOCTOR_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.doctorId = iprot.readI64();
              struct.setDoctorIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // PATIENT_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.patientId = iprot.readI64();
              struct.setPatientIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // BIZ_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.bizId = iprot.readString();
              struct.setBizIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 14 are skipped, so a peer sending extra fields can still be decoded.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the whole struct is consumed; it is currently empty, so it cannot reject the
      // input.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, EvaluationDto struct) throws org.apache.thrift.TException {
      // Checked before any byte is written, so a failing check would leave the output untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The seven numeric fields are written unconditionally, even when unset, so a reader will
      // see them as set with whatever value they hold (0 on a fresh object).
      oprot.writeFieldBegin(EVALUATION_ID_FIELD_DESC);
      oprot.writeI64(struct.evaluationId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PATIENT_GENDER_FIELD_DESC);
      oprot.writeI32(struct.patientGender);
      oprot.writeFieldEnd();
      // Null strings are left out entirely; the reader then keeps its own null, so null
      // round-trips as absent.
      if (struct.patientAvatarUrl != null) {
        oprot.writeFieldBegin(PATIENT_AVATAR_URL_FIELD_DESC);
        oprot.writeString(struct.patientAvatarUrl);
        oprot.writeFieldEnd();
      }
      if (struct.patientName != null) {
        oprot.writeFieldBegin(PATIENT_NAME_FIELD_DESC);
        oprot.writeString(struct.patientName);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(EVALUATION_TYPE_FIELD_DESC);
      oprot.writeI32(struct.evaluationType);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(APPOINT_TYPE_FIELD_DESC);
      oprot.writeI32(struct.appointType);
      oprot.writeFieldEnd();
      if (struct.departmentName != null) {
        oprot.writeFieldBegin(DEPARTMENT_NAME_FIELD_DESC);
        oprot.writeString(struct.departmentName);
        oprot.writeFieldEnd();
      }
      if (struct.doctorName != null) {
        oprot.writeFieldBegin(DOCTOR_NAME_FIELD_DESC);
        oprot.writeString(struct.doctorName);
        oprot.writeFieldEnd();
      }
      if (struct.visitTime != null) {
        oprot.writeFieldBegin(VISIT_TIME_FIELD_DESC);
        oprot.writeString(struct.visitTime);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(EVALUATION_STATUS_FIELD_DESC);
      oprot.writeI32(struct.evaluationStatus);
      oprot.writeFieldEnd();
      if (struct.timeEvaluated != null) {
        oprot.writeFieldBegin(TIME_EVALUATED_FIELD_DESC);
        oprot.writeString(struct.timeEvaluated);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(DOCTOR_ID_FIELD_DESC);
      oprot.writeI64(struct.doctorId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PATIENT_ID_FIELD_DESC);
      oprot.writeI64(struct.patientId);
      oprot.writeFieldEnd();
      if (struct.bizId != null) {
        oprot.writeFieldBegin(BIZ_ID_FIELD_DESC);
        oprot.writeString(struct.bizId);
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the field list that the reader's loop waits for; without it the
      // reader would run into the next data.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Supplies a new tuple scheme per lookup, like the standard factory.
   */
  private static class EvaluationDtoTupleSchemeFactory implements SchemeFactory {
    public EvaluationDtoTupleScheme getScheme() {
      return new EvaluationDtoTupleScheme();
    }
  }

  /**
   * Compact positional encoding: a 14-bit presence bitset followed by only the set values in
   * field-id order, with no ids or types. Both peers must therefore share the exact field list and
   * order.
   */
  private static class EvaluationDtoTupleScheme extends TupleScheme<EvaluationDto> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, EvaluationDto struct) throws org.apache.thrift.TException {
      // The cast requires a TTupleProtocol; any other protocol that reports the tuple scheme would
      // fail here with ClassCastException.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Bit i stands for field id i + 1, e.g. bit 0 for evaluationId and bit 13 for bizId. Unlike
      // the standard scheme, unset numeric fields are recorded as absent.
      BitSet optionals = new BitSet();
      if (struct.isSetEvaluationId()) {
        optionals.set(0);
      }
      if (struct.isSetPatientGender()) {
        optionals.set(1);
      }
      if (struct.isSetPatientAvatarUrl()) {
        optionals.set(2);
      }
      if (struct.isSetPatientName()) {
        optionals.set(3);
      }
      if (struct.isSetEvaluationType()) {
        optionals.set(4);
      }
      if (struct.isSetAppointType()) {
        optionals.set(5);
      }
      if (struct.isSetDepartmentName()) {
        optionals.set(6);
      }
      if (struct.isSetDoctorName()) {
        optionals.set(7);
      }
      if (struct.isSetVisitTime()) {
        optionals.set(8);
      }
      if (struct.isSetEvaluationStatus()) {
        optionals.set(9);
      }
      if (struct.isSetTimeEvaluated()) {
        optionals.set(10);
      }
      if (struct.isSetDoctorId()) {
        optionals.set(11);
      }
      if (struct.isSetPatientId()) {
        optionals.set(12);
      }
      if (struct.isSetBizId()) {
        optionals.set(13);
      }
      // Writes exactly 14 presence bits. The reader must ask for the same width, or all following
      // values would be misread.
      oprot.writeBitSet(optionals, 14);
      // Values follow in the same order as the bits. With only evaluationId and bizId set, the
      // stream is the bitset with bits 0 and 13 on, then one I64, then one string.
      if (struct.isSetEvaluationId()) {
        oprot.writeI64(struct.evaluationId);
      }
      if (struct.isSetPatientGender()) {
        oprot.writeI32(struct.patientGender);
      }
      if (struct.isSetPatientAvatarUrl()) {
        oprot.writeString(struct.patientAvatarUrl);
      }
      if (struct.isSetPatientName()) {
        oprot.writeString(struct.patientName);
      }
      if (struct.isSetEvaluationType()) {
        oprot.writeI32(struct.evaluationType);
      }
      if (struct.isSetAppointType()) {
        oprot.writeI32(struct.appointType);
      }
      if (struct.isSetDepartmentName()) {
        oprot.writeString(struct.departmentName);
      }
      if (struct.isSetDoctorName()) {
        oprot.writeString(struct.doctorName);
      }
      if (struct.isSetVisitTime()) {
        oprot.writeString(struct.visitTime);
      }
      if (struct.isSetEvaluationStatus()) {
        oprot.writeI32(struct.evaluationStatus);
      }
      if (struct.isSetTimeEvaluated()) {
        oprot.writeString(struct.timeEvaluated);
      }
      if (struct.isSetDoctorId()) {
        oprot.writeI64(struct.doctorId);
      }
      if (struct.isSetPatientId()) {
        oprot.writeI64(struct.patientId);
      }
      if (struct.isSetBizId()) {
        oprot.writeString(struct.bizId);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, EvaluationDto struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Reads the same 14-bit width the writer used; each set bit means one value follows, in
      // field-id order.
      BitSet incoming = iprot.readBitSet(14);
      // A field whose bit is clear is not touched, so a reused object keeps its old value and
      // isset state for that field. A field whose bit is set is read and marked set.
      if (incoming.get(0)) {
        struct.evaluationId = iprot.readI64();
        struct.setEvaluationIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.patientGender = iprot.readI32();
        struct.setPatientGenderIsSet(true);
      }
      if (incoming.get(2)) {
        struct.patientAvatarUrl = iprot.readString();
        struct.setPatientAvatarUrlIsSet(true);
      }
      if (incoming.get(3)) {
        struct.patientName = iprot.readString();
        struct.setPatientNameIsSet(true);
      }
      if (incoming.get(4)) {
        struct.evaluationType = iprot.readI32();
        struct.setEvaluationTypeIsSet(true);
      }
      if (incoming.get(5)) {
        struct.appointType = iprot.readI32();
        struct.setAppointTypeIsSet(true);
      }
      if (incoming.get(6)) {
        struct.departmentName = iprot.readString();
        struct.setDepartmentNameIsSet(true);
      }
      if (incoming.get(7)) {
        struct.doctorName = iprot.readString();
        struct.setDoctorNameIsSet(true);
      }
      if (incoming.get(8)) {
        struct.visitTime = iprot.readString();
        struct.setVisitTimeIsSet(true);
      }
      if (incoming.get(9)) {
        struct.evaluationStatus = iprot.readI32();
        struct.setEvaluationStatusIsSet(true);
      }
      if (incoming.get(10)) {
        struct.timeEvaluated = iprot.readString();
        struct.setTimeEvaluatedIsSet(true);
      }
      if (incoming.get(11)) {
        struct.doctorId = iprot.readI64();
        struct.setDoctorIdIsSet(true);
      }
      if (incoming.get(12)) {
        struct.patientId = iprot.readI64();
        struct.setPatientIdIsSet(true);
      }
      if (incoming.get(13)) {
        struct.bizId = iprot.readString();
        struct.setBizIdIsSet(true);
      }
    }
  }

  /**
   * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * 评价Id
     */
    EVALUATION_ID((short)1, "evaluationId"),
    /**
     * 性别
     */
    PATIENT_GENDER((short)2, "patientGender"),
    /**
     * 患者头像
     */
    PATIENT_AVATAR_URL((short)3, "patientAvatarUrl"),
    /**
     * 患者姓名
     */
    PATIENT_NAME((short)4, "patientName"),
    /**
     * 评价类型
     */
    EVALUATION_TYPE((short)5, "evaluationType"),
    /**
     * 就诊类型
     */
    APPOINT_TYPE((short)6, "appointType"),
    /**
     * 就诊科室名称
     */
    DEPARTMENT_NAME((short)7, "departmentName"),
    /**
     * 就诊医生名称
     */
    DOCTOR_NAME((short)8, "doctorName"),
    /**
     * 就诊时间
     */
    VISIT_TIME((short)9, "visitTime"),
    /**
     * 评价状态
     */
    EVALUATION_STATUS((short)10, "evaluationStatus"),
    /**
     * 评价时间
     */
    TIME_EVALUATED((short)11, "timeEvaluated"),
    /**
     * 医生ID
     */
    DOCTOR_ID((short)12, "doctorId"),
    /**
     * 患者ID
     */
    PATIENT_ID((short)13, "patientId"),
    /**
     * Ids here must match the TField descriptors and the read switch; unlike the others this
     * constant carries no description.
     */
    BIZ_ID((short)14, "bizId");

    /**
     * Name lookup table filled once from all constants at class load; names are the Java field
     * names, such as "doctorId".
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // A switch over the fixed ids 1 to 14; any other id, including 0 or a negative, yields null.
      switch(fieldId) {
        case 1: // EVALUATION_ID
          return EVALUATION_ID;
        case 2: // PATIENT_GENDER
          return PATIENT_GENDER;
        case 3: // PATIENT_AVATAR_URL
          return PATIENT_AVATAR_URL;
        case 4: // PATIENT_NAME
          return PATIENT_NAME;
        case 5: // EVALUATION_TYPE
          return EVALUATION_TYPE;
        case 6: // APPOINT_TYPE
          return APPOINT_TYPE;
        case 7: // DEPARTMENT_NAME
          return DEPARTMENT_NAME;
        case 8: // DOCTOR_NAME
          return DOCTOR_NAME;
        case 9: // VISIT_TIME
          return VISIT_TIME;
        case 10: // EVALUATION_STATUS
          return EVALUATION_STATUS;
        case 11: // TIME_EVALUATED
          return TIME_EVALUATED;
        case 12: // DOCTOR_ID
          return DOCTOR_ID;
        case 13: // PATIENT_ID
          return PATIENT_ID;
        case 14: // BIZ_ID
          return BIZ_ID;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup but fails fast: an unknown id such as 15 throws IllegalArgumentException
      // naming that id.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive match on the field name; "DoctorId" or an unknown name returns null.
      return byName.get(name);
    }

    /**
     * The wire id and name given in each constant's declaration; both are fixed and are what the
     * lookup methods match against.
     */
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
}

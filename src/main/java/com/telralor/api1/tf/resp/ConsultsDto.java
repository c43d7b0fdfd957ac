/*
 * Holds one consultation record as a Thrift struct with seven string fields and five numeric
 * fields, and moves it to and from Thrift protocols. A string field counts as set when it is
 * non-null, while each numeric field has its own bit in __isset_bitfield, so a stored 0 can be
 * told apart from "absent". read and write look up a codec in the schemes map by the scheme class
 * the protocol reports: the standard codec tags every field with its id and type, and the tuple
 * codec writes a presence bitset followed by bare values. equals, hashCode, compareTo and both
 * codecs look at presence first and at values only for set fields. Java serialization is routed
 * through the same read and write methods using the compact protocol.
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * 问诊实体
 */

public class ConsultsDto implements org.apache.thrift.TBase<ConsultsDto, ConsultsDto._Fields>, java.io.Serializable, Cloneable, Comparable<ConsultsDto> {
  /**
   * Struct descriptor passed to writeStructBegin by the standard codec; the tuple codec writes no
   * struct header and never uses it.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("ConsultsDto");

  /**
   * Each descriptor pairs a field's name with its wire type and field id. The id must match the id
   * of the matching _Fields constant and the case label in the standard reader, because the reader
   * selects the target field by this number alone. Changing an id breaks exchange with any peer
   * that still uses the old numbering.
   */
  private static final org.apache.thrift.protocol.TField DOC_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("docName", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField DOC_IMG_FIELD_DESC = new org.apache.thrift.protocol.TField("docImg", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField HOSP_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("hospName", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField DEPT_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("deptName", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField CONSULT_PATIENT_FIELD_DESC = new org.apache.thrift.protocol.TField("consultPatient", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField CONSULT_DATE_FIELD_DESC = new org.apache.thrift.protocol.TField("consultDate", org.apache.thrift.protocol.TType.STRING, (short)6);
  private static final org.apache.thrift.protocol.TField COMPLAINT_FIELD_DESC = new org.apache.thrift.protocol.TField("complaint", org.apache.thrift.protocol.TType.STRING, (short)7);
  /**
   * Declared I32, so the standard reader stores this field only when the incoming header also says
   * I32 and skips the value otherwise.
   */
  private static final org.apache.thrift.protocol.TField CONSULT_STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("consultStatus", org.apache.thrift.protocol.TType.I32, (short)8);
  private static final org.apache.thrift.protocol.TField CONSULT_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("consultType", org.apache.thrift.protocol.TType.I32, (short)9);
  /**
   * The only I64 field; an incoming consultId with any other wire type is skipped rather than
   * converted.
   */
  private static final org.apache.thrift.protocol.TField CONSULT_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("consultId", org.apache.thrift.protocol.TType.I64, (short)10);
  private static final org.apache.thrift.protocol.TField PATIENT_GENDER_FIELD_DESC = new org.apache.thrift.protocol.TField("patientGender", org.apache.thrift.protocol.TType.I32, (short)11);
  private static final org.apache.thrift.protocol.TField BILL_STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("billStatus", org.apache.thrift.protocol.TType.I32, (short)12);

  /**
   * Codec lookup table keyed by the IScheme class a protocol returns from getScheme(); read and
   * write fetch the factory from it on every call.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Field-tagged codec, used by protocols that report StandardScheme, such as the compact
    // protocol used for Java serialization below.
    schemes.put(StandardScheme.class, new ConsultsDtoStandardSchemeFactory());
    // Positional codec, used only by protocols that report TupleScheme; it relies on
    // TTupleProtocol for its bitset calls.
    schemes.put(TupleScheme.class, new ConsultsDtoTupleSchemeFactory());
  }

  /**
   * String fields carry no separate presence flag: null means unset, and any non-null value,
   * including an empty string, means set.
   */
  public String docName;
  public String docImg;
  public String hospName;
  public String deptName;
  public String consultPatient;
  public String consultDate;
  public String complaint;
  /**
   * Primitive fields start at 0, so the value alone cannot express absence; presence for these
   * five fields lives in __isset_bitfield and is changed by the setters, unset methods and
   * readers.
   */
  public int consultStatus; // optional
  public int consultType; // optional
  /**
   * A 64-bit field, so getFieldValue boxes it as Long and setFieldValue expects a Long, unlike the
   * other four numeric fields.
   */
  public long consultId; // optional
  public int patientGender; // optional
  public int billStatus; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant carries the wire id and the field name used by byName; ids run 1 to 12 with no
     * gaps, in the same order as the struct's fields.
     */
    DOC_NAME((short)1, "docName"),
    DOC_IMG((short)2, "docImg"),
    HOSP_NAME((short)3, "hospName"),
    DEPT_NAME((short)4, "deptName"),
    CONSULT_PATIENT((short)5, "consultPatient"),
    CONSULT_DATE((short)6, "consultDate"),
    COMPLAINT((short)7, "complaint"),
    CONSULT_STATUS((short)8, "consultStatus"),
    CONSULT_TYPE((short)9, "consultType"),
    CONSULT_ID((short)10, "consultId"),
    PATIENT_GENDER((short)11, "patientGender"),
    BILL_STATUS((short)12, "billStatus");

    /**
     * Name-to-constant index for findByName, filled once when the enum class initializes.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Registers every constant under its exact field name, so lookups are case-sensitive.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a wire id straight to its constant, for example 10 gives CONSULT_ID; any id outside 1
      // to 12, such as 0 or 13, falls to default and yields null.
      switch(fieldId) {
        case 1: // DOC_NAME
          return DOC_NAME;
        case 2: // DOC_IMG
          return DOC_IMG;
        case 3: // HOSP_NAME
          return HOSP_NAME;
        case 4: // DEPT_NAME
          return DEPT_NAME;
        case 5: // CONSULT_PATIENT
          return CONSULT_PATIENT;
        case 6: // CONSULT_DATE
          return CONSULT_DATE;
        case 7: // COMPLAINT
          return COMPLAINT;
        case 8: // CONSULT_STATUS
          return CONSULT_STATUS;
        case 9: // CONSULT_TYPE
          return CONSULT_TYPE;
        case 10: // CONSULT_ID
          return CONSULT_ID;
        case 11: // PATIENT_GENDER
          return PATIENT_GENDER;
        case 12: // BILL_STATUS
          return BILL_STATUS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId but turns a miss into an exception; for example fieldId 13
      // throws IllegalArgumentException with the message "Field 13 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact HashMap lookup: "consultId" finds CONSULT_ID, while "consultid" or null returns
      // null.
      return byName.get(name);
    }

    /**
     * Id and name are fixed at construction and never change, so the byName index built from them
     * stays valid.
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

  // isset id assignments
  private static final int __CONSULTSTATUS_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield for the five numeric fields. For example, after
   * setConsultId and setBillStatus the byte holds bits 2 and 4, which is binary 10100, decimal 20.
   * A byte has room for three more flags before a wider type would be needed.
   */
  private static final int __CONSULTTYPE_ISSET_ID = 1;
  private static final int __CONSULTID_ISSET_ID = 2;
  private static final int __PATIENTGENDER_ISSET_ID = 3;
  private static final int __BILLSTATUS_ISSET_ID = 4;
  /**
   * Starts at 0, meaning no numeric field is set; the copy constructor copies the whole byte, and
   * readObject resets it before reading.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.CONSULT_STATUS,_Fields.CONSULT_TYPE,_Fields.CONSULT_ID,_Fields.PATIENT_GENDER,_Fields.BILL_STATUS};
  /**
   * Field metadata keyed by _Fields, exposing each field's name, requirement level and wire type
   * to code that inspects structs generically.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in enum declaration order, so iteration runs from DOC_NAME to
    // BILL_STATUS.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // String fields use the DEFAULT requirement level, which matches the standard writer sending
    // them whenever they are non-null.
    tmpMap.put(_Fields.DOC_NAME, new org.apache.thrift.meta_data.FieldMetaData("docName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DOC_IMG, new org.apache.thrift.meta_data.FieldMetaData("docImg", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.HOSP_NAME, new org.apache.thrift.meta_data.FieldMetaData("hospName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DEPT_NAME, new org.apache.thrift.meta_data.FieldMetaData("deptName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CONSULT_PATIENT, new org.apache.thrift.meta_data.FieldMetaData("consultPatient", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CONSULT_DATE, new org.apache.thrift.meta_data.FieldMetaData("consultDate", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.COMPLAINT, new org.apache.thrift.meta_data.FieldMetaData("complaint", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // Numeric fields are marked OPTIONAL, which matches the writers sending them only when their
    // isset bit is on.
    tmpMap.put(_Fields.CONSULT_STATUS, new org.apache.thrift.meta_data.FieldMetaData("consultStatus", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.CONSULT_TYPE, new org.apache.thrift.meta_data.FieldMetaData("consultType", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.CONSULT_ID, new org.apache.thrift.meta_data.FieldMetaData("consultId", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.PATIENT_GENDER, new org.apache.thrift.meta_data.FieldMetaData("patientGender", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.BILL_STATUS, new org.apache.thrift.meta_data.FieldMetaData("billStatus", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    // The map is wrapped read-only before publication so callers cannot change shared metadata.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this struct's metadata in Thrift's class-keyed registry so it can be found from
    // ConsultsDto.class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ConsultsDto.class, metaDataMap);
  }

  /**
   * Leaves every string null and every isset bit clear, so a fresh instance reports every field as
   * unset.
   */
  public ConsultsDto() {
  }

  /**
   * Sets only the seven string fields; the numeric fields stay unset until their setters are
   * called, so a write omits them.
   */
  public ConsultsDto(
          String docName,
          String docImg,
          String hospName,
          String deptName,
          String consultPatient,
          String consultDate,
          String complaint) {
    // Runs the no-arg constructor first, which has an empty body, so the field initializers alone
    // give the starting state.
    this();
    this.docName = docName;
    this.docImg = docImg;
    this.hospName = hospName;
    this.deptName = deptName;
    this.consultPatient = consultPatient;
    this.consultDate = consultDate;
    this.complaint = complaint;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ConsultsDto(ConsultsDto other) {
    // Copying the whole byte first gives the copy the same numeric presence flags as the source.
    __isset_bitfield = other.__isset_bitfield;
    // String references are copied only when the source field is set; a null source leaves the
    // copy's field null, which has the same meaning. String is immutable, so the two objects share
    // the text without either able to change the other's value.
    if (other.isSetDocName()) {
      this.docName = other.docName;
    }
    if (other.isSetDocImg()) {
      this.docImg = other.docImg;
    }
    if (other.isSetHospName()) {
      this.hospName = other.hospName;
    }
    if (other.isSetDeptName()) {
      this.deptName = other.deptName;
    }
    if (other.isSetConsultPatient()) {
      this.consultPatient = other.consultPatient;
    }
    if (other.isSetConsultDate()) {
      this.consultDate = other.consultDate;
    }
    if (other.isSetComplaint()) {
      this.complaint = other.complaint;
    }
    // Numeric values are copied even when unset, so a stale value travels with the copy but stays
    // hidden because its bit is also copied as clear.
    this.consultStatus = other.consultStatus;
    this.consultType = other.consultType;
    this.consultId = other.consultId;
    this.patientGender = other.patientGender;
    this.billStatus = other.billStatus;
  }

  /**
   * Returns an independent instance built by the copy constructor; later setter calls on either
   * object do not affect the other.
   */
  public ConsultsDto deepCopy() {
    return new ConsultsDto(this);
  }

  @Override
  public void clear() {
    // Strings become null, which is their unset state.
    this.docName = null;
    this.docImg = null;
    this.hospName = null;
    this.deptName = null;
    this.consultPatient = null;
    this.consultDate = null;
    this.complaint = null;
    // Each numeric field has its bit cleared and its value reset to 0, so after clear both the
    // flag and the stored value match a fresh instance.
    setConsultStatusIsSet(false);
    this.consultStatus = 0;
    setConsultTypeIsSet(false);
    this.consultType = 0;
    setConsultIdIsSet(false);
    this.consultId = 0;
    setPatientGenderIsSet(false);
    this.patientGender = 0;
    setBillStatusIsSet(false);
    this.billStatus = 0;
  }

  public String getDocName() {
    return this.docName;
  }

  /**
   * Returns this so setters can be chained; passing null leaves the field unset, exactly as
   * unsetDocName does.
   */
  public ConsultsDto setDocName(String docName) {
    this.docName = docName;
    return this;
  }

  public void unsetDocName() {
    this.docName = null;
  }

  /** Returns true if field docName is set (has been assigned a value) and false otherwise */
  public boolean isSetDocName() {
    return this.docName != null;
  }

  /**
   * Only false has an effect, nulling the field; true does nothing, because a string counts as set
   * exactly when it is non-null. The readers call it with true right after assigning a value read
   * from the wire.
   */
  public void setDocNameIsSet(boolean value) {
    if (!value) {
      this.docName = null;
    }
  }

  public String getDocImg() {
    return this.docImg;
  }

  /**
   * Like every string setter here, a null argument turns the field back to unset.
   */
  public ConsultsDto setDocImg(String docImg) {
    this.docImg = docImg;
    return this;
  }

  public void unsetDocImg() {
    this.docImg = null;
  }

  /** Returns true if field docImg is set (has been assigned a value) and false otherwise */
  public boolean isSetDocImg() {
    return this.docImg != null;
  }

  public void setDocImgIsSet(boolean value) {
    if (!value) {
      this.docImg = null;
    }
  }

  public String getHospName() {
    return this.hospName;
  }

  public ConsultsDto setHospName(String hospName) {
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

  public String getDeptName() {
    return this.deptName;
  }

  public ConsultsDto setDeptName(String deptName) {
    this.deptName = deptName;
    return this;
  }

  public void unsetDeptName() {
    this.deptName = null;
  }

  /** Returns true if field deptName is set (has been assigned a value) and false otherwise */
  public boolean isSetDeptName() {
    return this.deptName != null;
  }

  public void setDeptNameIsSet(boolean value) {
    if (!value) {
      this.deptName = null;
    }
  }

  public String getConsultPatient() {
    return this.consultPatient;
  }

  public ConsultsDto setConsultPatient(String consultPatient) {
    this.consultPatient = consultPatient;
    return this;
  }

  public void unsetConsultPatient() {
    this.consultPatient = null;
  }

  /** Returns true if field consultPatient is set (has been assigned a value) and false otherwise */
  public boolean isSetConsultPatient() {
    return this.consultPatient != null;
  }

  public void setConsultPatientIsSet(boolean value) {
    if (!value) {
      this.consultPatient = null;
    }
  }

  public String getConsultDate() {
    return this.consultDate;
  }

  public ConsultsDto setConsultDate(String consultDate) {
    this.consultDate = consultDate;
    return this;
  }

  public void unsetConsultDate() {
    this.consultDate = null;
  }

  /** Returns true if field consultDate is set (has been assigned a value) and false otherwise */
  public boolean isSetConsultDate() {
    return this.consultDate != null;
  }

  public void setConsultDateIsSet(boolean value) {
    if (!value) {
      this.consultDate = null;
    }
  }

  public String getComplaint() {
    return this.complaint;
  }

  public ConsultsDto setComplaint(String complaint) {
    this.complaint = complaint;
    return this;
  }

  public void unsetComplaint() {
    this.complaint = null;
  }

  /** Returns true if field complaint is set (has been assigned a value) and false otherwise */
  public boolean isSetComplaint() {
    return this.complaint != null;
  }

  public void setComplaintIsSet(boolean value) {
    if (!value) {
      this.complaint = null;
    }
  }

  public int getConsultStatus() {
    return this.consultStatus;
  }

  /**
   * Storing the value and then raising the bit are both required; assigning the public field
   * directly leaves the bit clear, so write, equals and toString would treat the value as absent.
   */
  public ConsultsDto setConsultStatus(int consultStatus) {
    this.consultStatus = consultStatus;
    setConsultStatusIsSet(true);
    return this;
  }

  public void unsetConsultStatus() {
    // Clears only the flag and leaves the stored number in place. For example, after
    // setConsultStatus(3) and then unsetConsultStatus(), getConsultStatus() still returns 3 while
    // isSetConsultStatus() returns false.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CONSULTSTATUS_ISSET_ID);
  }

  /** Returns true if field consultStatus is set (has been assigned a value) and false otherwise */
  public boolean isSetConsultStatus() {
    // Reads bit 0 of the presence byte; the stored value is not consulted.
    return EncodingUtils.testBit(__isset_bitfield, __CONSULTSTATUS_ISSET_ID);
  }

  public void setConsultStatusIsSet(boolean value) {
    // Sets or clears bit 0 according to value and leaves the other four bits unchanged.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONSULTSTATUS_ISSET_ID, value);
  }

  public int getConsultType() {
    return this.consultType;
  }

  public ConsultsDto setConsultType(int consultType) {
    this.consultType = consultType;
    setConsultTypeIsSet(true);
    return this;
  }

  public void unsetConsultType() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CONSULTTYPE_ISSET_ID);
  }

  /** Returns true if field consultType is set (has been assigned a value) and false otherwise */
  public boolean isSetConsultType() {
    return EncodingUtils.testBit(__isset_bitfield, __CONSULTTYPE_ISSET_ID);
  }

  public void setConsultTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONSULTTYPE_ISSET_ID, value);
  }

  public long getConsultId() {
    return this.consultId;
  }

  /**
   * Same pattern as the other numeric setters, using bit 2 for this 64-bit field.
   */
  public ConsultsDto setConsultId(long consultId) {
    this.consultId = consultId;
    setConsultIdIsSet(true);
    return this;
  }

  public void unsetConsultId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CONSULTID_ISSET_ID);
  }

  /** Returns true if field consultId is set (has been assigned a value) and false otherwise */
  public boolean isSetConsultId() {
    return EncodingUtils.testBit(__isset_bitfield, __CONSULTID_ISSET_ID);
  }

  public void setConsultIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONSULTID_ISSET_ID, value);
  }

  public int getPatientGender() {
    return this.patientGender;
  }

  /**
   * Stores the value and raises bit 3; any int is accepted.
   */
  public ConsultsDto setPatientGender(int patientGender) {
    this.patientGender = patientGender;
    setPatientGenderIsSet(true);
    return this;
  }

  public void unsetPatientGender() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PATIENTGENDER_ISSET_ID);
  }

  /** Returns true if field patientGender is set (has been assigned a value) and false otherwise */
  public boolean isSetPatientGender() {
    return EncodingUtils.testBit(__isset_bitfield, __PATIENTGENDER_ISSET_ID);
  }

  public void setPatientGenderIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PATIENTGENDER_ISSET_ID, value);
  }

  public int getBillStatus() {
    return this.billStatus;
  }

  /**
   * Stores the value and raises bit 4; any int is accepted.
   */
  public ConsultsDto setBillStatus(int billStatus) {
    this.billStatus = billStatus;
    setBillStatusIsSet(true);
    return this;
  }

  public void unsetBillStatus() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __BILLSTATUS_ISSET_ID);
  }

  /** Returns true if field billStatus is set (has been assigned a value) and false otherwise */
  public boolean isSetBillStatus() {
    return EncodingUtils.testBit(__isset_bitfield, __BILLSTATUS_ISSET_ID);
  }

  public void setBillStatusIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __BILLSTATUS_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by _Fields: a null value unsets the field, anything else is cast to the
   * field's Java type. A value of the wrong type throws ClassCastException, for example an Integer
   * given for CONSULT_ID or a Long given for CONSULT_STATUS.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DOC_NAME:
      if (value == null) {
        unsetDocName();
      } else {
        setDocName((String)value);
      }
      break;

    case DOC_IMG:
      if (value == null) {
        unsetDocImg();
      } else {
        setDocImg((String)value);
      }
      break;

    case HOSP_NAME:
      if (value == null) {
        unsetHospName();
      } else {
        setHospName((String)value);
      }
      break;

    case DEPT_NAME:
      if (value == null) {
        unsetDeptName();
      } else {
        setDeptName((String)value);
      }
      break;

    case CONSULT_PATIENT:
      if (value == null) {
        unsetConsultPatient();
      } else {
        setConsultPatient((String)value);
      }
      break;

    case CONSULT_DATE:
      if (value == null) {
        unsetConsultDate();
      } else {
        setConsultDate((String)value);
      }
      break;

    case COMPLAINT:
      if (value == null) {
        unsetComplaint();
      } else {
        setComplaint((String)value);
      }
      break;

    case CONSULT_STATUS:
      if (value == null) {
        unsetConsultStatus();
      } else {
        // The cast to Integer followed by auto-unboxing means only Integer objects are accepted
        // for this int field.
        setConsultStatus((Integer)value);
      }
      break;

    case CONSULT_TYPE:
      if (value == null) {
        unsetConsultType();
      } else {
        setConsultType((Integer)value);
      }
      break;

    case CONSULT_ID:
      if (value == null) {
        unsetConsultId();
      } else {
        // consultId requires a Long; a boxed Integer such as 5 fails the cast even though the
        // number would fit.
        setConsultId((Long)value);
      }
      break;

    case PATIENT_GENDER:
      if (value == null) {
        unsetPatientGender();
      } else {
        setPatientGender((Integer)value);
      }
      break;

    case BILL_STATUS:
      if (value == null) {
        unsetBillStatus();
      } else {
        setBillStatus((Integer)value);
      }
      break;

    }
  }

  /**
   * Returns the current value boxed, whether or not the field is set: an unset string comes back
   * null, but an unset numeric field comes back as its stored number, 0 on a fresh instance. Use
   * isSet to tell the two cases apart.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DOC_NAME:
      return getDocName();

    case DOC_IMG:
      return getDocImg();

    case HOSP_NAME:
      return getHospName();

    case DEPT_NAME:
      return getDeptName();

    case CONSULT_PATIENT:
      return getConsultPatient();

    case CONSULT_DATE:
      return getConsultDate();

    case COMPLAINT:
      return getComplaint();

    case CONSULT_STATUS:
      return getConsultStatus();

    case CONSULT_TYPE:
      return getConsultType();

    case CONSULT_ID:
      return getConsultId();

    case PATIENT_GENDER:
      return getPatientGender();

    case BILL_STATUS:
      return getBillStatus();

    }
    // Reached only if a constant had no case above; every current constant returns earlier.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly, so callers get IllegalArgumentException here.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    // Routes each constant to its own presence check: null tests for strings, bit tests for
    // numbers.
    switch (field) {
    case DOC_NAME:
      return isSetDocName();
    case DOC_IMG:
      return isSetDocImg();
    case HOSP_NAME:
      return isSetHospName();
    case DEPT_NAME:
      return isSetDeptName();
    case CONSULT_PATIENT:
      return isSetConsultPatient();
    case CONSULT_DATE:
      return isSetConsultDate();
    case COMPLAINT:
      return isSetComplaint();
    case CONSULT_STATUS:
      return isSetConsultStatus();
    case CONSULT_TYPE:
      return isSetConsultType();
    case CONSULT_ID:
      return isSetConsultId();
    case PATIENT_GENDER:
      return isSetPatientGender();
    case BILL_STATUS:
      return isSetBillStatus();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Anything that is not a ConsultsDto, including null, is unequal; a ConsultsDto goes to the
    // typed overload.
    if (that == null)
      return false;
    if (that instanceof ConsultsDto)
      return this.equals((ConsultsDto)that);
    return false;
  }

  /**
   * Compares field by field: presence must match on both sides, and values are compared only when
   * both are present. Unset numeric fields ignore their stored numbers, so two instances with
   * consultStatus unset but different leftover values still compare equal.
   */
  public boolean equals(ConsultsDto that) {
    if (that == null)
      return false;

    // The leading true has no effect; the result is just the presence check.
    boolean this_present_docName = true && this.isSetDocName();
    boolean that_present_docName = true && that.isSetDocName();
    if (this_present_docName || that_present_docName) {
      if (!(this_present_docName && that_present_docName))
        return false;
      // docName is non-null on both sides here, because presence for strings means non-null.
      if (!this.docName.equals(that.docName))
        return false;
    }

    boolean this_present_docImg = true && this.isSetDocImg();
    boolean that_present_docImg = true && that.isSetDocImg();
    if (this_present_docImg || that_present_docImg) {
      if (!(this_present_docImg && that_present_docImg))
        return false;
      if (!this.docImg.equals(that.docImg))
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

    boolean this_present_deptName = true && this.isSetDeptName();
    boolean that_present_deptName = true && that.isSetDeptName();
    if (this_present_deptName || that_present_deptName) {
      if (!(this_present_deptName && that_present_deptName))
        return false;
      if (!this.deptName.equals(that.deptName))
        return false;
    }

    boolean this_present_consultPatient = true && this.isSetConsultPatient();
    boolean that_present_consultPatient = true && that.isSetConsultPatient();
    if (this_present_consultPatient || that_present_consultPatient) {
      if (!(this_present_consultPatient && that_present_consultPatient))
        return false;
      if (!this.consultPatient.equals(that.consultPatient))
        return false;
    }

    boolean this_present_consultDate = true && this.isSetConsultDate();
    boolean that_present_consultDate = true && that.isSetConsultDate();
    if (this_present_consultDate || that_present_consultDate) {
      if (!(this_present_consultDate && that_present_consultDate))
        return false;
      if (!this.consultDate.equals(that.consultDate))
        return false;
    }

    boolean this_present_complaint = true && this.isSetComplaint();
    boolean that_present_complaint = true && that.isSetComplaint();
    if (this_present_complaint || that_present_complaint) {
      if (!(this_present_complaint && that_present_complaint))
        return false;
      if (!this.complaint.equals(that.complaint))
        return false;
    }

    boolean this_present_consultStatus = true && this.isSetConsultStatus();
    boolean that_present_consultStatus = true && that.isSetConsultStatus();
    if (this_present_consultStatus || that_present_consultStatus) {
      if (!(this_present_consultStatus && that_present_consultStatus))
        return false;
      // Primitive comparison, reached only when both sides have the flag set.
      if (this.consultStatus != that.consultStatus)
        return false;
    }

    boolean this_present_consultType = true && this.isSetConsultType();
    boolean that_present_consultType = true && that.isSetConsultType();
    if (this_present_consultType || that_present_consultType) {
      if (!(this_present_consultType && that_present_consultType))
        return false;
      if (this.consultType != that.consultType)
        return false;
    }

    boolean this_present_consultId = true && this.isSetConsultId();
    boolean that_present_consultId = true && that.isSetConsultId();
    if (this_present_consultId || that_present_consultId) {
      if (!(this_present_consultId && that_present_consultId))
        return false;
      // Compares the 64-bit values directly; no conversion to int takes place.
      if (this.consultId != that.consultId)
        return false;
    }

    boolean this_present_patientGender = true && this.isSetPatientGender();
    boolean that_present_patientGender = true && that.isSetPatientGender();
    if (this_present_patientGender || that_present_patientGender) {
      if (!(this_present_patientGender && that_present_patientGender))
        return false;
      if (this.patientGender != that.patientGender)
        return false;
    }

    boolean this_present_billStatus = true && this.isSetBillStatus();
    boolean that_present_billStatus = true && that.isSetBillStatus();
    if (this_present_billStatus || that_present_billStatus) {
      if (!(this_present_billStatus && that_present_billStatus))
        return false;
      if (this.billStatus != that.billStatus)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list holding each field's presence flag, followed by its value only when present,
    // then hashes the list. Unset values are left out just as equals ignores them, so equal
    // objects get equal hashes. For example, with only docName "a" set the list is true, "a" and
    // then eleven false entries.
    List<Object> list = new ArrayList<Object>();

    boolean present_docName = true && (isSetDocName());
    list.add(present_docName);
    if (present_docName)
      list.add(docName);

    boolean present_docImg = true && (isSetDocImg());
    list.add(present_docImg);
    if (present_docImg)
      list.add(docImg);

    boolean present_hospName = true && (isSetHospName());
    list.add(present_hospName);
    if (present_hospName)
      list.add(hospName);

    boolean present_deptName = true && (isSetDeptName());
    list.add(present_deptName);
    if (present_deptName)
      list.add(deptName);

    boolean present_consultPatient = true && (isSetConsultPatient());
    list.add(present_consultPatient);
    if (present_consultPatient)
      list.add(consultPatient);

    boolean present_consultDate = true && (isSetConsultDate());
    list.add(present_consultDate);
    if (present_consultDate)
      list.add(consultDate);

    boolean present_complaint = true && (isSetComplaint());
    list.add(present_complaint);
    if (present_complaint)
      list.add(complaint);

    boolean present_consultStatus = true && (isSetConsultStatus());
    list.add(present_consultStatus);
    // The int is boxed into the list; a set consultStatus of 0 still differs from an unset one,
    // because the presence flag before it differs.
    if (present_consultStatus)
      list.add(consultStatus);

    boolean present_consultType = true && (isSetConsultType());
    list.add(present_consultType);
    if (present_consultType)
      list.add(consultType);

    boolean present_consultId = true && (isSetConsultId());
    list.add(present_consultId);
    if (present_consultId)
      list.add(consultId);

    boolean present_patientGender = true && (isSetPatientGender());
    list.add(present_patientGender);
    if (present_patientGender)
      list.add(patientGender);

    boolean present_billStatus = true && (isSetBillStatus());
    list.add(present_billStatus);
    if (present_billStatus)
      list.add(billStatus);

    // The hash depends on element order, so reordering these blocks changes every hash value.
    return list.hashCode();
  }

  @Override
  public int compareTo(ConsultsDto other) {
    // Instances of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // Fields are compared in id order, and the first difference decides the result.
    int lastComparison = 0;

    // Presence is compared first; Boolean ordering puts false before true, so an instance with
    // docName unset sorts before one with it set, whatever the other fields hold.
    lastComparison = Boolean.valueOf(isSetDocName()).compareTo(other.isSetDocName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDocName()) {
      // Reached only when both sides have docName set, so neither string is null here.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.docName, other.docName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDocImg()).compareTo(other.isSetDocImg());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDocImg()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.docImg, other.docImg);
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
    lastComparison = Boolean.valueOf(isSetDeptName()).compareTo(other.isSetDeptName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeptName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deptName, other.deptName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetConsultPatient()).compareTo(other.isSetConsultPatient());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConsultPatient()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.consultPatient, other.consultPatient);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetConsultDate()).compareTo(other.isSetConsultDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConsultDate()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.consultDate, other.consultDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetComplaint()).compareTo(other.isSetComplaint());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetComplaint()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.complaint, other.complaint);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetConsultStatus()).compareTo(other.isSetConsultStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConsultStatus()) {
      // Numeric values are compared only when both flags are set, keeping the ordering consistent
      // with equals.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.consultStatus, other.consultStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetConsultType()).compareTo(other.isSetConsultType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConsultType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.consultType, other.consultType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetConsultId()).compareTo(other.isSetConsultId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConsultId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.consultId, other.consultId);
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
    lastComparison = Boolean.valueOf(isSetBillStatus()).compareTo(other.isSetBillStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBillStatus()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.billStatus, other.billStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every presence flag and every present value match, which is exactly when
    // equals returns true.
    return 0;
  }

  /**
   * Delegates to the enum, so unknown ids return null rather than throwing.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Picks the codec matching the protocol's scheme and fills this instance from it. Fields
    // missing from the input keep whatever this instance already held, so reusing an instance can
    // mix old and new values unless clear is called first.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Picks the codec matching the protocol's scheme and writes this instance through it.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Produces text such as ConsultsDto(docName:a, docImg:null, hospName:null, deptName:null,
    // consultPatient:null, consultDate:null, complaint:null, consultId:7) when only docName and
    // consultId are set. String fields always appear, with null when unset; numeric fields appear
    // only when set.
    StringBuilder sb = new StringBuilder("ConsultsDto(");
    boolean first = true;

    sb.append("docName:");
    if (this.docName == null) {
      sb.append("null");
    } else {
      sb.append(this.docName);
    }
    // first is false from here on, so the check just below always appends a separator and every
    // later field is preceded by a comma.
    first = false;
    if (!first) sb.append(", ");
    sb.append("docImg:");
    if (this.docImg == null) {
      sb.append("null");
    } else {
      sb.append(this.docImg);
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
    sb.append("deptName:");
    if (this.deptName == null) {
      sb.append("null");
    } else {
      sb.append(this.deptName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("consultPatient:");
    if (this.consultPatient == null) {
      sb.append("null");
    } else {
      sb.append(this.consultPatient);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("consultDate:");
    if (this.consultDate == null) {
      sb.append("null");
    } else {
      sb.append(this.consultDate);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("complaint:");
    if (this.complaint == null) {
      sb.append("null");
    } else {
      sb.append(this.complaint);
    }
    first = false;
    // Since first is already false, each set numeric field is written with a leading comma and
    // space; unset ones are left out entirely.
    if (isSetConsultStatus()) {
      if (!first) sb.append(", ");
      sb.append("consultStatus:");
      sb.append(this.consultStatus);
      first = false;
    }
    if (isSetConsultType()) {
      if (!first) sb.append(", ");
      sb.append("consultType:");
      sb.append(this.consultType);
      first = false;
    }
    if (isSetConsultId()) {
      if (!first) sb.append(", ");
      sb.append("consultId:");
      sb.append(this.consultId);
      first = false;
    }
    if (isSetPatientGender()) {
      if (!first) sb.append(", ");
      sb.append("patientGender:");
      sb.append(this.patientGender);
      first = false;
    }
    if (isSetBillStatus()) {
      if (!first) sb.append(", ");
      sb.append("billStatus:");
      sb.append(this.billStatus);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks, so the codecs that call it before writing and after reading accept any
   * combination of set and unset fields.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization writes the compact Thrift encoding of the fields into the object stream
   * instead of the default field-by-field form.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      // TException is wrapped so the failure surfaces through the IOException that serialization
      // declares.
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reads the compact encoding written by writeObject; both must use the same protocol or the
   * bytes will not parse.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java deserialization does not run the default constructor, so reset the isset flags here.
      __isset_bitfield = 0;
      // Compact protocol reports the standard scheme, so this goes through the field-tagged
      // reader.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Hands out a new codec object on each call; the codec keeps no state between calls.
   */
  private static class ConsultsDtoStandardSchemeFactory implements SchemeFactory {
    public ConsultsDtoStandardScheme getScheme() {
      return new ConsultsDtoStandardScheme();
    }
  }

  /**
   * Field-tagged codec: each field is written with its id and type, so a reader can skip fields it
   * does not know, and fields can be absent.
   */
  private static class ConsultsDtoStandardScheme extends StandardScheme<ConsultsDto> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, ConsultsDto struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP ends the struct; the writer always emits one via writeFieldStop.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Dispatch is by numeric id only; field names are not sent on the wire.
        switch (schemeField.id) {
          case 1: // DOC_NAME
            // A field with the right id but the wrong wire type is skipped rather than misread.
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.docName = iprot.readString();
              // For a string field this call has no effect; setting the non-null value already
              // marks it as set.
              struct.setDocNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DOC_IMG
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.docImg = iprot.readString();
              struct.setDocImgIsSet(true);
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
          case 4: // DEPT_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.deptName = iprot.readString();
              struct.setDeptNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // CONSULT_PATIENT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.consultPatient = iprot.readString();
              struct.setConsultPatientIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // CONSULT_DATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.consultDate = iprot.readString();
              struct.setConsultDateIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // COMPLAINT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.complaint = iprot.readString();
              struct.setComplaintIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // CONSULT_STATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.consultStatus = iprot.readI32();
              // Raises bit 0 so the value read counts as present for equals, write and toString.
              struct.setConsultStatusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // CONSULT_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.consultType = iprot.readI32();
              struct.setConsultTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // CONSULT_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              // Reads eight bytes' worth of value as a long; only the I64 wire type reaches this
              // line.
              struct.consultId = iprot.readI64();
              struct.setConsultIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // PATIENT_GENDER
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.patientGender = iprot.readI32();
              struct.setPatientGenderIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // BILL_STATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.billStatus = iprot.readI32();
              struct.setBillStatusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids, such as fields added by a newer peer, are skipped by their declared
            // type so reading can continue.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes each field before the next header is read, whether the field was stored or
        // skipped.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the whole struct is consumed; because validate is empty, any subset of fields
      // is accepted.
      struct.validate();
    }

    /**
     * Emits fields in id order: string fields only when non-null, numeric fields only when their
     * isset bit is on. A struct with nothing set writes just the struct header and the stop
     * marker.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, ConsultsDto struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Null strings are left out rather than written empty, so the reader leaves that field
      // unset.
      if (struct.docName != null) {
        oprot.writeFieldBegin(DOC_NAME_FIELD_DESC);
        oprot.writeString(struct.docName);
        oprot.writeFieldEnd();
      }
      if (struct.docImg != null) {
        oprot.writeFieldBegin(DOC_IMG_FIELD_DESC);
        oprot.writeString(struct.docImg);
        oprot.writeFieldEnd();
      }
      if (struct.hospName != null) {
        oprot.writeFieldBegin(HOSP_NAME_FIELD_DESC);
        oprot.writeString(struct.hospName);
        oprot.writeFieldEnd();
      }
      if (struct.deptName != null) {
        oprot.writeFieldBegin(DEPT_NAME_FIELD_DESC);
        oprot.writeString(struct.deptName);
        oprot.writeFieldEnd();
      }
      if (struct.consultPatient != null) {
        oprot.writeFieldBegin(CONSULT_PATIENT_FIELD_DESC);
        oprot.writeString(struct.consultPatient);
        oprot.writeFieldEnd();
      }
      if (struct.consultDate != null) {
        oprot.writeFieldBegin(CONSULT_DATE_FIELD_DESC);
        oprot.writeString(struct.consultDate);
        oprot.writeFieldEnd();
      }
      if (struct.complaint != null) {
        oprot.writeFieldBegin(COMPLAINT_FIELD_DESC);
        oprot.writeString(struct.complaint);
        oprot.writeFieldEnd();
      }
      // Gated by the flag, not the value, so a set 0 is written and an unset nonzero leftover
      // value is not.
      if (struct.isSetConsultStatus()) {
        oprot.writeFieldBegin(CONSULT_STATUS_FIELD_DESC);
        oprot.writeI32(struct.consultStatus);
        oprot.writeFieldEnd();
      }
      if (struct.isSetConsultType()) {
        oprot.writeFieldBegin(CONSULT_TYPE_FIELD_DESC);
        oprot.writeI32(struct.consultType);
        oprot.writeFieldEnd();
      }
      if (struct.isSetConsultId()) {
        oprot.writeFieldBegin(CONSULT_ID_FIELD_DESC);
        oprot.writeI64(struct.consultId);
        oprot.writeFieldEnd();
      }
      if (struct.isSetPatientGender()) {
        oprot.writeFieldBegin(PATIENT_GENDER_FIELD_DESC);
        oprot.writeI32(struct.patientGender);
        oprot.writeFieldEnd();
      }
      if (struct.isSetBillStatus()) {
        oprot.writeFieldBegin(BILL_STATUS_FIELD_DESC);
        oprot.writeI32(struct.billStatus);
        oprot.writeFieldEnd();
      }
      // Terminates the field list; the standard reader's loop ends on this marker.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Hands out a new tuple codec on each call.
   */
  private static class ConsultsDtoTupleSchemeFactory implements SchemeFactory {
    public ConsultsDtoTupleScheme getScheme() {
      return new ConsultsDtoTupleScheme();
    }
  }

  /**
   * Positional codec: a 12-bit presence mask comes first, then the values of the set fields with
   * no ids or types. Both ends must agree on the field list and order, because the reader cannot
   * skip or identify fields. For example, with only docName and consultId set, bits 0 and 9 are on
   * and exactly one string and one long follow.
   */
  private static class ConsultsDtoTupleScheme extends TupleScheme<ConsultsDto> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, ConsultsDto struct) throws org.apache.thrift.TException {
      // The cast works only with TTupleProtocol; any other protocol throws ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit positions here are 0 to 11 in field order, one lower than the wire ids.
      BitSet optionals = new BitSet();
      if (struct.isSetDocName()) {
        optionals.set(0);
      }
      if (struct.isSetDocImg()) {
        optionals.set(1);
      }
      if (struct.isSetHospName()) {
        optionals.set(2);
      }
      if (struct.isSetDeptName()) {
        optionals.set(3);
      }
      if (struct.isSetConsultPatient()) {
        optionals.set(4);
      }
      if (struct.isSetConsultDate()) {
        optionals.set(5);
      }
      if (struct.isSetComplaint()) {
        optionals.set(6);
      }
      if (struct.isSetConsultStatus()) {
        optionals.set(7);
      }
      if (struct.isSetConsultType()) {
        optionals.set(8);
      }
      if (struct.isSetConsultId()) {
        optionals.set(9);
      }
      if (struct.isSetPatientGender()) {
        optionals.set(10);
      }
      if (struct.isSetBillStatus()) {
        optionals.set(11);
      }
      // Writes exactly 12 bits, one per field; the reader asks for the same width.
      oprot.writeBitSet(optionals, 12);
      // Values follow in the same order as the bits, so a reader walking the mask in that order
      // knows what each value is.
      if (struct.isSetDocName()) {
        oprot.writeString(struct.docName);
      }
      if (struct.isSetDocImg()) {
        oprot.writeString(struct.docImg);
      }
      if (struct.isSetHospName()) {
        oprot.writeString(struct.hospName);
      }
      if (struct.isSetDeptName()) {
        oprot.writeString(struct.deptName);
      }
      if (struct.isSetConsultPatient()) {
        oprot.writeString(struct.consultPatient);
      }
      if (struct.isSetConsultDate()) {
        oprot.writeString(struct.consultDate);
      }
      if (struct.isSetComplaint()) {
        oprot.writeString(struct.complaint);
      }
      if (struct.isSetConsultStatus()) {
        oprot.writeI32(struct.consultStatus);
      }
      if (struct.isSetConsultType()) {
        oprot.writeI32(struct.consultType);
      }
      if (struct.isSetConsultId()) {
        // The only eight-byte value in the tuple body; the reader's matching slot is bit 9.
        oprot.writeI64(struct.consultId);
      }
      if (struct.isSetPatientGender()) {
        oprot.writeI32(struct.patientGender);
      }
      if (struct.isSetBillStatus()) {
        oprot.writeI32(struct.billStatus);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, ConsultsDto struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must use the same width of 12 as the writer, or the bit positions and the values that
      // follow would not line up.
      BitSet incoming = iprot.readBitSet(12);
      // Each set bit means a value follows; fields whose bits are clear are left untouched on the
      // target struct.
      if (incoming.get(0)) {
        struct.docName = iprot.readString();
        struct.setDocNameIsSet(true);
      }
      if (incoming.get(1)) {
        struct.docImg = iprot.readString();
        struct.setDocImgIsSet(true);
      }
      if (incoming.get(2)) {
        struct.hospName = iprot.readString();
        struct.setHospNameIsSet(true);
      }
      if (incoming.get(3)) {
        struct.deptName = iprot.readString();
        struct.setDeptNameIsSet(true);
      }
      if (incoming.get(4)) {
        struct.consultPatient = iprot.readString();
        struct.setConsultPatientIsSet(true);
      }
      if (incoming.get(5)) {
        struct.consultDate = iprot.readString();
        struct.setConsultDateIsSet(true);
      }
      if (incoming.get(6)) {
        struct.complaint = iprot.readString();
        struct.setComplaintIsSet(true);
      }
      if (incoming.get(7)) {
        // Setting the flag after assigning marks the value as present.
        struct.consultStatus = iprot.readI32();
        struct.setConsultStatusIsSet(true);
      }
      if (incoming.get(8)) {
        struct.consultType = iprot.readI32();
        struct.setConsultTypeIsSet(true);
      }
      if (incoming.get(9)) {
        // Read as a long to match the writer's writeI64 for bit 9.
        struct.consultId = iprot.readI64();
        struct.setConsultIdIsSet(true);
      }
      if (incoming.get(10)) {
        struct.patientGender = iprot.readI32();
        struct.setPatientGenderIsSet(true);
      }
      if (incoming.get(11)) {
        // The last value in the tuple; nothing follows it, and no validate call runs after a tuple
        // read.
        struct.billStatus = iprot.readI32();
        struct.setBillStatusIsSet(true);
      }
    }
  }

}

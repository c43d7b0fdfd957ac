/*
 * Holds one consultation record as a Thrift struct of 17 fields: strings for names, ids, times and
 * fee, and numbers for the patient id, service type, room, gender, status and evaluation status. A
 * string field counts as set when it is non-null, and each of the six numeric fields counts as set
 * when its bit in a shared byte of flags is on. Serialization goes through read and write, which
 * pick the field-tagged standard scheme or the compact tuple scheme from the protocol in use. Java
 * serialization, equality, hashing, ordering and copying all work over the same field list in
 * field-id order. The nested _Fields enum maps numeric ids and names to fields for generic access
 * through setFieldValue, getFieldValue and isSet.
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
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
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
 * Mutable value object with public fields, so callers may assign fields directly. Direct
 * assignment to a numeric field does not turn on its isset bit, while the setX methods do.
 * Instances are not synchronized and should not be changed from several threads at once.
 */
public class ConsultationDto implements TBase<ConsultationDto, ConsultationDto._Fields>, java.io.Serializable, Cloneable, Comparable<ConsultationDto> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme; only the tag-based protocols
   * make use of it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ConsultationDto");

  /**
   * Each descriptor pairs a field name with its wire type and numeric id. The ids 1 to 17 must
   * agree with the _Fields constants and with the case labels in the standard scheme's read
   * switch, or fields would be skipped on read.
   */
  private static final TField DOC_NAME_FIELD_DESC = new TField("docName", TType.STRING, (short)1);
  private static final TField DOC_ID_FIELD_DESC = new TField("docId", TType.STRING, (short)2);
  /**
   * patientId is the only 64-bit field; the standard reader accepts it only when the incoming type
   * is I64 and skips it for any other type.
   */
  private static final TField PATIENT_ID_FIELD_DESC = new TField("patientId", TType.I64, (short)3);
  private static final TField SERVICE_TYPE_FIELD_DESC = new TField("serviceType", TType.I32, (short)4);
  private static final TField T_IM_ID_FIELD_DESC = new TField("tImId", TType.STRING, (short)5);
  private static final TField ROOM_ID_FIELD_DESC = new TField("roomId", TType.I32, (short)6);
  private static final TField CONSULT_TIME_FIELD_DESC = new TField("consultTime", TType.STRING, (short)7);
  private static final TField FEE_FIELD_DESC = new TField("fee", TType.STRING, (short)8);
  private static final TField DEPT_NAME_FIELD_DESC = new TField("deptName", TType.STRING, (short)9);
  private static final TField PATIENT_NAME_FIELD_DESC = new TField("patientName", TType.STRING, (short)10);
  private static final TField PATIENT_HEAD_FIELD_DESC = new TField("patientHead", TType.STRING, (short)11);
  private static final TField GENDER_FIELD_DESC = new TField("gender", TType.I32, (short)12);
  private static final TField STATUS_FIELD_DESC = new TField("status", TType.I32, (short)13);
  private static final TField CONSULTATION_ID_FIELD_DESC = new TField("consultationId", TType.STRING, (short)14);
  private static final TField EVAL_STATUS_FIELD_DESC = new TField("evalStatus", TType.I32, (short)15);
  private static final TField DR_ID_FIELD_DESC = new TField("drId", TType.STRING, (short)16);
  private static final TField DR_TIM_ID_FIELD_DESC = new TField("drTImId", TType.STRING, (short)17);

  /**
   * Maps a scheme class to the factory for this struct. read and write look up the protocol's
   * getScheme() result here, so a protocol reporting a scheme class other than these two would
   * give a null lookup and a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ConsultationDtoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ConsultationDtoTupleSchemeFactory());
  }

  /**
   * String fields use null to mean unset; there is no separate flag for them, so assigning null
   * has the same effect as calling the matching unset method.
   */
  public String docName;
  /**
    医生id
   */
  public String docId;
  /**
   * Numeric fields cannot hold null, so their presence is tracked in __isset_bitfield; an unset
   * numeric field still holds a value, 0 by default.
   */
  public long patientId;
  /**
    服务类型
   */
  public int serviceType;
  public String tImId;
  public int roomId;
  public String consultTime;
  public String fee;
  public String deptName;
  public String patientName;
  /**
    患者头像
   */
  public String patientHead;
  public int gender;
  public int status;
  public String consultationId;
  /**
    评价的状态
   */
  public int evalStatus;
  public String drId;
  public String drTImId;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Constants are declared in id order 1 to 17. compareTo, toString and both schemes use this
     * same order, and the tuple scheme ties bit positions to it.
     */
    DOC_NAME((short)1, "docName"),
    /**
      医生id
     */
    DOC_ID((short)2, "docId"),
    PATIENT_ID((short)3, "patientId"),
    /**
      服务类型
     */
    SERVICE_TYPE((short)4, "serviceType"),
    T_IM_ID((short)5, "tImId"),
    ROOM_ID((short)6, "roomId"),
    CONSULT_TIME((short)7, "consultTime"),
    FEE((short)8, "fee"),
    DEPT_NAME((short)9, "deptName"),
    PATIENT_NAME((short)10, "patientName"),
    /**
      患者头像
     */
    PATIENT_HEAD((short)11, "patientHead"),
    GENDER((short)12, "gender"),
    STATUS((short)13, "status"),
    CONSULTATION_ID((short)14, "consultationId"),
    /**
      评价的状态
     */
    EVAL_STATUS((short)15, "evalStatus"),
    DR_ID((short)16, "drId"),
    DR_TIM_ID((short)17, "drTImId");

    /**
     * Filled once at class load from every constant, so findByName needs no loop. Names are
     * unique, so no entry is overwritten.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf yields constants in declaration order, though the order has no effect on a
      // map keyed by name.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // A switch on the id avoids a map lookup. Any id outside 1 to 17, such as 0 or 18, returns
      // null; the standard reader handles such ids in its own default branch by skipping them.
      switch(fieldId) {
        case 1: // DOC_NAME
          return DOC_NAME;
        case 2: // DOC_ID
          return DOC_ID;
        case 3: // PATIENT_ID
          return PATIENT_ID;
        case 4: // SERVICE_TYPE
          return SERVICE_TYPE;
        case 5: // T_IM_ID
          return T_IM_ID;
        case 6: // ROOM_ID
          return ROOM_ID;
        case 7: // CONSULT_TIME
          return CONSULT_TIME;
        case 8: // FEE
          return FEE;
        case 9: // DEPT_NAME
          return DEPT_NAME;
        case 10: // PATIENT_NAME
          return PATIENT_NAME;
        case 11: // PATIENT_HEAD
          return PATIENT_HEAD;
        case 12: // GENDER
          return GENDER;
        case 13: // STATUS
          return STATUS;
        case 14: // CONSULTATION_ID
          return CONSULTATION_ID;
        case 15: // EVAL_STATUS
          return EVAL_STATUS;
        case 16: // DR_ID
          return DR_ID;
        case 17: // DR_TIM_ID
          return DR_TIM_ID;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but turns a miss into an error for callers that need a
      // field to exist.
      _Fields fields = findByThriftId(fieldId);
      // For example, id 18 gives an IllegalArgumentException with the message "Field 18 doesn't
      // exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    /**
     * Both values are fixed per constant at construction; getThriftFieldId returns the id used on
     * the wire and getFieldName the name used by findByName.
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
  private static final int __PATIENTID_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield, one per numeric field, in field-id order. String fields
   * need no bit because null marks them unset.
   */
  private static final int __SERVICETYPE_ISSET_ID = 1;
  private static final int __ROOMID_ISSET_ID = 2;
  private static final int __GENDER_ISSET_ID = 3;
  private static final int __STATUS_ISSET_ID = 4;
  private static final int __EVALSTATUS_ISSET_ID = 5;
  /**
   * One byte leaves room for 8 flags and 6 are used. For example, after setPatientId (bit 0) and
   * setGender (bit 3), the byte holds 1 + 8 = 9; unsetPatientId then clears bit 0 and leaves 8.
   */
  private byte __isset_bitfield = 0;
  /**
   * Read-only description of every field, all marked DEFAULT requirement, so none is required and
   * validate has nothing to check.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps entries in the enum's declaration order, so iteration over metaDataMap
    // follows field ids 1 to 17.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.DOC_NAME, new FieldMetaData("docName", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DOC_ID, new FieldMetaData("docId", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PATIENT_ID, new FieldMetaData("patientId", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.SERVICE_TYPE, new FieldMetaData("serviceType", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.T_IM_ID, new FieldMetaData("tImId", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ROOM_ID, new FieldMetaData("roomId", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.CONSULT_TIME, new FieldMetaData("consultTime", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.FEE, new FieldMetaData("fee", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DEPT_NAME, new FieldMetaData("deptName", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PATIENT_NAME, new FieldMetaData("patientName", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PATIENT_HEAD, new FieldMetaData("patientHead", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.GENDER, new FieldMetaData("gender", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.STATUS, new FieldMetaData("status", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.CONSULTATION_ID, new FieldMetaData("consultationId", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.EVAL_STATUS, new FieldMetaData("evalStatus", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.DR_ID, new FieldMetaData("drId", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DR_TIM_ID, new FieldMetaData("drTImId", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    // Wrapped as unmodifiable so code sharing the public map cannot add or remove entries.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with Thrift's global metadata registry under this class, where library
    // code can look it up by struct class.
    FieldMetaData.addStructMetaDataMap(ConsultationDto.class, metaDataMap);
  }

  /**
   * Leaves all strings null and all numbers at 0 with every isset bit clear, so no field reports
   * as set.
   */
  public ConsultationDto() {
  }

  /**
   * Assigns every field. Every numeric field is marked set even when its value is 0, while a
   * string passed as null stays unset.
   */
  public ConsultationDto(
    String docName,
    String docId,
    long patientId,
    int serviceType,
    String tImId,
    int roomId,
    String consultTime,
    String fee,
    String deptName,
    String patientName,
    String patientHead,
    int gender,
    int status,
    String consultationId,
    int evalStatus,
    String drId,
    String drTImId)
  {
    // Runs the no-argument constructor first; since it is empty, the isset byte starts at 0 before
    // the set calls below turn bits on.
    this();
    this.docName = docName;
    this.docId = docId;
    this.patientId = patientId;
    setPatientIdIsSet(true);
    this.serviceType = serviceType;
    setServiceTypeIsSet(true);
    this.tImId = tImId;
    this.roomId = roomId;
    setRoomIdIsSet(true);
    this.consultTime = consultTime;
    this.fee = fee;
    this.deptName = deptName;
    this.patientName = patientName;
    this.patientHead = patientHead;
    this.gender = gender;
    setGenderIsSet(true);
    this.status = status;
    setStatusIsSet(true);
    this.consultationId = consultationId;
    this.evalStatus = evalStatus;
    setEvalStatusIsSet(true);
    this.drId = drId;
    this.drTImId = drTImId;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ConsultationDto(ConsultationDto other) {
    // Copies the whole byte of flags at once, so each numeric field keeps exactly the set or unset
    // state it had in other.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetDocName()) {
      this.docName = other.docName;
    }
    if (other.isSetDocId()) {
      this.docId = other.docId;
    }
    // Numeric values are copied whether or not they are set; the copied bits decide how the copy
    // reports them.
    this.patientId = other.patientId;
    this.serviceType = other.serviceType;
    if (other.isSetTImId()) {
      this.tImId = other.tImId;
    }
    this.roomId = other.roomId;
    if (other.isSetConsultTime()) {
      this.consultTime = other.consultTime;
    }
    if (other.isSetFee()) {
      this.fee = other.fee;
    }
    if (other.isSetDeptName()) {
      this.deptName = other.deptName;
    }
    if (other.isSetPatientName()) {
      this.patientName = other.patientName;
    }
    if (other.isSetPatientHead()) {
      this.patientHead = other.patientHead;
    }
    this.gender = other.gender;
    this.status = other.status;
    if (other.isSetConsultationId()) {
      this.consultationId = other.consultationId;
    }
    this.evalStatus = other.evalStatus;
    if (other.isSetDrId()) {
      this.drId = other.drId;
    }
    if (other.isSetDrTImId()) {
      this.drTImId = other.drTImId;
    }
  }

  /**
   * Strings are immutable in Java, so sharing their references in the copy constructor is enough
   * for a full copy; changing the copy never affects this object.
   */
  public ConsultationDto deepCopy() {
    return new ConsultationDto(this);
  }

  /**
   * Returns the object to the state of a fresh instance: strings null, numbers 0, all six bits
   * cleared.
   */
  public void clear() {
    this.docName = null;
    this.docId = null;
    setPatientIdIsSet(false);
    this.patientId = 0;
    setServiceTypeIsSet(false);
    this.serviceType = 0;
    this.tImId = null;
    setRoomIdIsSet(false);
    this.roomId = 0;
    this.consultTime = null;
    this.fee = null;
    this.deptName = null;
    this.patientName = null;
    this.patientHead = null;
    setGenderIsSet(false);
    this.gender = 0;
    setStatusIsSet(false);
    this.status = 0;
    this.consultationId = null;
    setEvalStatusIsSet(false);
    this.evalStatus = 0;
    this.drId = null;
    this.drTImId = null;
  }

  /**
   * May return null, which for this field means unset.
   */
  public String getDocName() {
    return this.docName;
  }

  /**
   * Returns this so several setters can be chained on one object. Passing null unsets the field.
   */
  public ConsultationDto setDocName(String docName) {
    this.docName = docName;
    return this;
  }

  /**
   * Same effect as setDocName(null) or setDocNameIsSet(false).
   */
  public void unsetDocName() {
    this.docName = null;
  }

  /** Returns true if field docName is set (has been assigned a value) and false otherwise */
  public boolean isSetDocName() {
    // Presence is derived from the reference alone; an empty string counts as set.
    return this.docName != null;
  }

  /**
   * Passing true does nothing, because a string field can only be made set by giving it a non-null
   * value.
   */
  public void setDocNameIsSet(boolean value) {
    if (!value) {
      this.docName = null;
    }
  }

  /**
   * 医生id
   */
  public String getDocId() {
    return this.docId;
  }

  /**
   * 医生id
   */
  public ConsultationDto setDocId(String docId) {
    this.docId = docId;
    return this;
  }

  /**
   * After this call isSetDocId is false and the standard writer leaves the field out.
   */
  public void unsetDocId() {
    this.docId = null;
  }

  /** Returns true if field docId is set (has been assigned a value) and false otherwise */
  public boolean isSetDocId() {
    return this.docId != null;
  }

  public void setDocIdIsSet(boolean value) {
    if (!value) {
      this.docId = null;
    }
  }

  /**
   * Returns 0 both when the field was set to 0 and when it was never set; use isSetPatientId to
   * tell these apart.
   */
  public long getPatientId() {
    return this.patientId;
  }

  /**
   * Sets the value and its bit together, so the tuple writer and compareTo treat the field as
   * present afterward.
   */
  public ConsultationDto setPatientId(long patientId) {
    this.patientId = patientId;
    setPatientIdIsSet(true);
    return this;
  }

  /**
   * Clears only bit 0; the stored value stays in patientId and is still written by the standard
   * scheme, which writes numeric fields unconditionally.
   */
  public void unsetPatientId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PATIENTID_ISSET_ID);
  }

  /** Returns true if field patientId is set (has been assigned a value) and false otherwise */
  public boolean isSetPatientId() {
    // True when bit 0 of __isset_bitfield is on.
    return EncodingUtils.testBit(__isset_bitfield, __PATIENTID_ISSET_ID);
  }

  public void setPatientIdIsSet(boolean value) {
    // Turns bit 0 on for true and off for false without touching the value.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PATIENTID_ISSET_ID, value);
  }

  /**
   * 服务类型
   */
  public int getServiceType() {
    return this.serviceType;
  }

  /**
   * 服务类型
   */
  public ConsultationDto setServiceType(int serviceType) {
    // The bit is turned on after the value is stored, so a setter never leaves a value marked set
    // with an old number.
    this.serviceType = serviceType;
    setServiceTypeIsSet(true);
    return this;
  }

  public void unsetServiceType() {
    // Clears bit 1; getServiceType still returns whatever value was stored.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SERVICETYPE_ISSET_ID);
  }

  /** Returns true if field serviceType is set (has been assigned a value) and false otherwise */
  public boolean isSetServiceType() {
    return EncodingUtils.testBit(__isset_bitfield, __SERVICETYPE_ISSET_ID);
  }

  public void setServiceTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SERVICETYPE_ISSET_ID, value);
  }

  public String getTImId() {
    return this.tImId;
  }

  /**
   * Null unsets the field, like unsetTImId.
   */
  public ConsultationDto setTImId(String tImId) {
    this.tImId = tImId;
    return this;
  }

  public void unsetTImId() {
    this.tImId = null;
  }

  /** Returns true if field tImId is set (has been assigned a value) and false otherwise */
  public boolean isSetTImId() {
    // Presence is the null check alone, as for every string field here.
    return this.tImId != null;
  }

  public void setTImIdIsSet(boolean value) {
    if (!value) {
      this.tImId = null;
    }
  }

  public int getRoomId() {
    return this.roomId;
  }

  /**
   * Marks bit 2 set, including for a room id of 0, which is then written by the tuple scheme.
   */
  public ConsultationDto setRoomId(int roomId) {
    this.roomId = roomId;
    setRoomIdIsSet(true);
    return this;
  }

  public void unsetRoomId() {
    // Clears bit 2 while leaving roomId's number as it was.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ROOMID_ISSET_ID);
  }

  /** Returns true if field roomId is set (has been assigned a value) and false otherwise */
  public boolean isSetRoomId() {
    return EncodingUtils.testBit(__isset_bitfield, __ROOMID_ISSET_ID);
  }

  public void setRoomIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ROOMID_ISSET_ID, value);
  }

  public String getConsultTime() {
    return this.consultTime;
  }

  /**
   * The value is stored as given; nothing here checks its format.
   */
  public ConsultationDto setConsultTime(String consultTime) {
    this.consultTime = consultTime;
    return this;
  }

  public void unsetConsultTime() {
    this.consultTime = null;
  }

  /** Returns true if field consultTime is set (has been assigned a value) and false otherwise */
  public boolean isSetConsultTime() {
    return this.consultTime != null;
  }

  public void setConsultTimeIsSet(boolean value) {
    if (!value) {
      this.consultTime = null;
    }
  }

  public String getFee() {
    return this.fee;
  }

  /**
   * The fee is kept as a string, so no rounding or parsing happens in this class.
   */
  public ConsultationDto setFee(String fee) {
    this.fee = fee;
    return this;
  }

  public void unsetFee() {
    this.fee = null;
  }

  /** Returns true if field fee is set (has been assigned a value) and false otherwise */
  public boolean isSetFee() {
    return this.fee != null;
  }

  public void setFeeIsSet(boolean value) {
    if (!value) {
      this.fee = null;
    }
  }

  public String getDeptName() {
    return this.deptName;
  }

  public ConsultationDto setDeptName(String deptName) {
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

  /**
   * Only false has an effect, clearing the field to null.
   */
  public void setDeptNameIsSet(boolean value) {
    if (!value) {
      this.deptName = null;
    }
  }

  public String getPatientName() {
    return this.patientName;
  }

  public ConsultationDto setPatientName(String patientName) {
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
   * 患者头像
   */
  public String getPatientHead() {
    return this.patientHead;
  }

  /**
   * 患者头像
   */
  public ConsultationDto setPatientHead(String patientHead) {
    // Null unsets the field; an empty string is kept and counts as set.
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

  public int getGender() {
    return this.gender;
  }

  /**
   * Sets bit 3 with the value; gender is stored as a plain int and any value is accepted.
   */
  public ConsultationDto setGender(int gender) {
    this.gender = gender;
    setGenderIsSet(true);
    return this;
  }

  public void unsetGender() {
    // Clears bit 3 only; gender's stored number is not reset to 0.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __GENDER_ISSET_ID);
  }

  /** Returns true if field gender is set (has been assigned a value) and false otherwise */
  public boolean isSetGender() {
    return EncodingUtils.testBit(__isset_bitfield, __GENDER_ISSET_ID);
  }

  public void setGenderIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __GENDER_ISSET_ID, value);
  }

  public int getStatus() {
    return this.status;
  }

  public ConsultationDto setStatus(int status) {
    // Sets bit 4 with the value; status is stored as a plain int and any value is accepted.
    this.status = status;
    setStatusIsSet(true);
    return this;
  }

  public void unsetStatus() {
    // Clears bit 4 while keeping the stored number.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __STATUS_ISSET_ID);
  }

  /** Returns true if field status is set (has been assigned a value) and false otherwise */
  public boolean isSetStatus() {
    return EncodingUtils.testBit(__isset_bitfield, __STATUS_ISSET_ID);
  }

  public void setStatusIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __STATUS_ISSET_ID, value);
  }

  public String getConsultationId() {
    return this.consultationId;
  }

  public ConsultationDto setConsultationId(String consultationId) {
    this.consultationId = consultationId;
    return this;
  }

  public void unsetConsultationId() {
    this.consultationId = null;
  }

  /** Returns true if field consultationId is set (has been assigned a value) and false otherwise */
  public boolean isSetConsultationId() {
    return this.consultationId != null;
  }

  public void setConsultationIdIsSet(boolean value) {
    if (!value) {
      this.consultationId = null;
    }
  }

  /**
   * 评价的状态
   */
  public int getEvalStatus() {
    return this.evalStatus;
  }

  /**
   * 评价的状态
   */
  public ConsultationDto setEvalStatus(int evalStatus) {
    // Sets bit 5 along with the value.
    this.evalStatus = evalStatus;
    setEvalStatusIsSet(true);
    return this;
  }

  public void unsetEvalStatus() {
    // Clears bit 5; the stored number is kept and still shows in toString and equals.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __EVALSTATUS_ISSET_ID);
  }

  /** Returns true if field evalStatus is set (has been assigned a value) and false otherwise */
  public boolean isSetEvalStatus() {
    return EncodingUtils.testBit(__isset_bitfield, __EVALSTATUS_ISSET_ID);
  }

  public void setEvalStatusIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __EVALSTATUS_ISSET_ID, value);
  }

  public String getDrId() {
    return this.drId;
  }

  /**
   * Chained setter; null unsets the field.
   */
  public ConsultationDto setDrId(String drId) {
    this.drId = drId;
    return this;
  }

  public void unsetDrId() {
    this.drId = null;
  }

  /** Returns true if field drId is set (has been assigned a value) and false otherwise */
  public boolean isSetDrId() {
    return this.drId != null;
  }

  public void setDrIdIsSet(boolean value) {
    if (!value) {
      this.drId = null;
    }
  }

  public String getDrTImId() {
    return this.drTImId;
  }

  /**
   * Chained setter for the last field, id 17; null unsets it.
   */
  public ConsultationDto setDrTImId(String drTImId) {
    this.drTImId = drTImId;
    return this;
  }

  public void unsetDrTImId() {
    this.drTImId = null;
  }

  /** Returns true if field drTImId is set (has been assigned a value) and false otherwise */
  public boolean isSetDrTImId() {
    return this.drTImId != null;
  }

  public void setDrTImIdIsSet(boolean value) {
    if (!value) {
      this.drTImId = null;
    }
  }

  /**
   * Generic setter driven by _Fields. A null value unsets the field, and any other value is cast
   * to the field's type, so a value of the wrong type throws ClassCastException. A null field
   * throws NullPointerException at the switch.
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

    case DOC_ID:
      if (value == null) {
        unsetDocId();
      } else {
        setDocId((String)value);
      }
      break;

    case PATIENT_ID:
      if (value == null) {
        unsetPatientId();
      } else {
        // The value must be a Long; an Integer fails the cast, because Java does not widen boxed
        // types in a cast.
        setPatientId((Long)value);
      }
      break;

    case SERVICE_TYPE:
      if (value == null) {
        unsetServiceType();
      } else {
        // The Integer is unboxed into the int setter, which also sets the isset bit.
        setServiceType((Integer)value);
      }
      break;

    case T_IM_ID:
      if (value == null) {
        unsetTImId();
      } else {
        setTImId((String)value);
      }
      break;

    case ROOM_ID:
      if (value == null) {
        unsetRoomId();
      } else {
        setRoomId((Integer)value);
      }
      break;

    case CONSULT_TIME:
      if (value == null) {
        unsetConsultTime();
      } else {
        setConsultTime((String)value);
      }
      break;

    case FEE:
      if (value == null) {
        unsetFee();
      } else {
        setFee((String)value);
      }
      break;

    case DEPT_NAME:
      if (value == null) {
        unsetDeptName();
      } else {
        setDeptName((String)value);
      }
      break;

    case PATIENT_NAME:
      if (value == null) {
        unsetPatientName();
      } else {
        setPatientName((String)value);
      }
      break;

    case PATIENT_HEAD:
      if (value == null) {
        unsetPatientHead();
      } else {
        setPatientHead((String)value);
      }
      break;

    case GENDER:
      if (value == null) {
        unsetGender();
      } else {
        setGender((Integer)value);
      }
      break;

    case STATUS:
      if (value == null) {
        unsetStatus();
      } else {
        setStatus((Integer)value);
      }
      break;

    case CONSULTATION_ID:
      if (value == null) {
        unsetConsultationId();
      } else {
        setConsultationId((String)value);
      }
      break;

    case EVAL_STATUS:
      if (value == null) {
        unsetEvalStatus();
      } else {
        setEvalStatus((Integer)value);
      }
      break;

    case DR_ID:
      if (value == null) {
        unsetDrId();
      } else {
        setDrId((String)value);
      }
      break;

    case DR_TIM_ID:
      if (value == null) {
        unsetDrTImId();
      } else {
        setDrTImId((String)value);
      }
      break;

    }
  }

  /**
   * Numeric values come back boxed, so an unset numeric field returns 0 as a Long or Integer,
   * never null; string fields return null when unset.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DOC_NAME:
      return getDocName();

    case DOC_ID:
      return getDocId();

    case PATIENT_ID:
      return getPatientId();

    case SERVICE_TYPE:
      return getServiceType();

    case T_IM_ID:
      return getTImId();

    case ROOM_ID:
      return getRoomId();

    case CONSULT_TIME:
      return getConsultTime();

    case FEE:
      return getFee();

    case DEPT_NAME:
      return getDeptName();

    case PATIENT_NAME:
      return getPatientName();

    case PATIENT_HEAD:
      return getPatientHead();

    case GENDER:
      return getGender();

    case STATUS:
      return getStatus();

    case CONSULTATION_ID:
      return getConsultationId();

    case EVAL_STATUS:
      return getEvalStatus();

    case DR_ID:
      return getDrId();

    case DR_TIM_ID:
      return getDrTImId();

    }
    // Each of the 17 constants returns inside the switch, so no current constant reaches this
    // throw.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Checked before the switch so a null field gives an IllegalArgumentException and not a
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DOC_NAME:
      return isSetDocName();
    case DOC_ID:
      return isSetDocId();
    case PATIENT_ID:
      return isSetPatientId();
    case SERVICE_TYPE:
      return isSetServiceType();
    case T_IM_ID:
      return isSetTImId();
    case ROOM_ID:
      return isSetRoomId();
    case CONSULT_TIME:
      return isSetConsultTime();
    case FEE:
      return isSetFee();
    case DEPT_NAME:
      return isSetDeptName();
    case PATIENT_NAME:
      return isSetPatientName();
    case PATIENT_HEAD:
      return isSetPatientHead();
    case GENDER:
      return isSetGender();
    case STATUS:
      return isSetStatus();
    case CONSULTATION_ID:
      return isSetConsultationId();
    case EVAL_STATUS:
      return isSetEvalStatus();
    case DR_ID:
      return isSetDrId();
    case DR_TIM_ID:
      return isSetDrTImId();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // A null argument or an object of another type is never equal; a ConsultationDto argument goes
    // to the typed overload below.
    if (that == null)
      return false;
    if (that instanceof ConsultationDto)
      return this.equals((ConsultationDto)that);
    return false;
  }

  /**
   * Compares fields in id order and stops at the first difference. For a string field, equality
   * needs both sides unset, or both set with equal text.
   */
  public boolean equals(ConsultationDto that) {
    if (that == null)
      return false;

    boolean this_present_docName = true && this.isSetDocName();
    boolean that_present_docName = true && that.isSetDocName();
    // Entered when at least one side has the field; if only one side has it the objects differ,
    // for example docName "A" against null.
    if (this_present_docName || that_present_docName) {
      if (!(this_present_docName && that_present_docName))
        return false;
      if (!this.docName.equals(that.docName))
        return false;
    }

    boolean this_present_docId = true && this.isSetDocId();
    boolean that_present_docId = true && that.isSetDocId();
    if (this_present_docId || that_present_docId) {
      if (!(this_present_docId && that_present_docId))
        return false;
      if (!this.docId.equals(that.docId))
        return false;
    }

    // Numeric fields are always treated as present, so they are compared by value and their isset
    // bits are not consulted; an unset patientId of 0 equals a set patientId of 0.
    boolean this_present_patientId = true;
    boolean that_present_patientId = true;
    if (this_present_patientId || that_present_patientId) {
      if (!(this_present_patientId && that_present_patientId))
        return false;
      if (this.patientId != that.patientId)
        return false;
    }

    boolean this_present_serviceType = true;
    boolean that_present_serviceType = true;
    if (this_present_serviceType || that_present_serviceType) {
      if (!(this_present_serviceType && that_present_serviceType))
        return false;
      if (this.serviceType != that.serviceType)
        return false;
    }

    boolean this_present_tImId = true && this.isSetTImId();
    boolean that_present_tImId = true && that.isSetTImId();
    if (this_present_tImId || that_present_tImId) {
      if (!(this_present_tImId && that_present_tImId))
        return false;
      if (!this.tImId.equals(that.tImId))
        return false;
    }

    boolean this_present_roomId = true;
    boolean that_present_roomId = true;
    if (this_present_roomId || that_present_roomId) {
      if (!(this_present_roomId && that_present_roomId))
        return false;
      if (this.roomId != that.roomId)
        return false;
    }

    boolean this_present_consultTime = true && this.isSetConsultTime();
    boolean that_present_consultTime = true && that.isSetConsultTime();
    if (this_present_consultTime || that_present_consultTime) {
      if (!(this_present_consultTime && that_present_consultTime))
        return false;
      if (!this.consultTime.equals(that.consultTime))
        return false;
    }

    boolean this_present_fee = true && this.isSetFee();
    boolean that_present_fee = true && that.isSetFee();
    if (this_present_fee || that_present_fee) {
      if (!(this_present_fee && that_present_fee))
        return false;
      if (!this.fee.equals(that.fee))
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

    boolean this_present_patientName = true && this.isSetPatientName();
    boolean that_present_patientName = true && that.isSetPatientName();
    if (this_present_patientName || that_present_patientName) {
      if (!(this_present_patientName && that_present_patientName))
        return false;
      if (!this.patientName.equals(that.patientName))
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

    boolean this_present_gender = true;
    boolean that_present_gender = true;
    if (this_present_gender || that_present_gender) {
      if (!(this_present_gender && that_present_gender))
        return false;
      if (this.gender != that.gender)
        return false;
    }

    boolean this_present_status = true;
    boolean that_present_status = true;
    if (this_present_status || that_present_status) {
      if (!(this_present_status && that_present_status))
        return false;
      if (this.status != that.status)
        return false;
    }

    boolean this_present_consultationId = true && this.isSetConsultationId();
    boolean that_present_consultationId = true && that.isSetConsultationId();
    if (this_present_consultationId || that_present_consultationId) {
      if (!(this_present_consultationId && that_present_consultationId))
        return false;
      if (!this.consultationId.equals(that.consultationId))
        return false;
    }

    boolean this_present_evalStatus = true;
    boolean that_present_evalStatus = true;
    if (this_present_evalStatus || that_present_evalStatus) {
      if (!(this_present_evalStatus && that_present_evalStatus))
        return false;
      if (this.evalStatus != that.evalStatus)
        return false;
    }

    boolean this_present_drId = true && this.isSetDrId();
    boolean that_present_drId = true && that.isSetDrId();
    if (this_present_drId || that_present_drId) {
      if (!(this_present_drId && that_present_drId))
        return false;
      if (!this.drId.equals(that.drId))
        return false;
    }

    boolean this_present_drTImId = true && this.isSetDrTImId();
    boolean that_present_drTImId = true && that.isSetDrTImId();
    if (this_present_drTImId || that_present_drTImId) {
      if (!(this_present_drTImId && that_present_drTImId))
        return false;
      if (!this.drTImId.equals(that.drTImId))
        return false;
    }

    // Reached only when all 17 fields matched.
    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of presence flags and values in the same field order that equals uses, then
    // hashes it, so equal objects produce equal hash codes.
    List<Object> list = new ArrayList<Object>();

    boolean present_docName = true && (isSetDocName());
    // The flag is added even when the value is not, so an absent docName and a present one change
    // the list's shape and usually the hash.
    list.add(present_docName);
    if (present_docName)
      list.add(docName);

    boolean present_docId = true && (isSetDocId());
    list.add(present_docId);
    if (present_docId)
      list.add(docId);

    // Numeric fields are always added with a true flag, matching equals, which also ignores their
    // isset bits.
    boolean present_patientId = true;
    list.add(present_patientId);
    if (present_patientId)
      list.add(patientId);

    boolean present_serviceType = true;
    list.add(present_serviceType);
    if (present_serviceType)
      list.add(serviceType);

    boolean present_tImId = true && (isSetTImId());
    list.add(present_tImId);
    if (present_tImId)
      list.add(tImId);

    boolean present_roomId = true;
    list.add(present_roomId);
    if (present_roomId)
      list.add(roomId);

    boolean present_consultTime = true && (isSetConsultTime());
    list.add(present_consultTime);
    if (present_consultTime)
      list.add(consultTime);

    boolean present_fee = true && (isSetFee());
    list.add(present_fee);
    if (present_fee)
      list.add(fee);

    boolean present_deptName = true && (isSetDeptName());
    list.add(present_deptName);
    if (present_deptName)
      list.add(deptName);

    boolean present_patientName = true && (isSetPatientName());
    list.add(present_patientName);
    if (present_patientName)
      list.add(patientName);

    boolean present_patientHead = true && (isSetPatientHead());
    list.add(present_patientHead);
    if (present_patientHead)
      list.add(patientHead);

    boolean present_gender = true;
    list.add(present_gender);
    if (present_gender)
      list.add(gender);

    boolean present_status = true;
    list.add(present_status);
    if (present_status)
      list.add(status);

    boolean present_consultationId = true && (isSetConsultationId());
    list.add(present_consultationId);
    if (present_consultationId)
      list.add(consultationId);

    boolean present_evalStatus = true;
    list.add(present_evalStatus);
    if (present_evalStatus)
      list.add(evalStatus);

    boolean present_drId = true && (isSetDrId());
    list.add(present_drId);
    if (present_drId)
      list.add(drId);

    boolean present_drTImId = true && (isSetDrTImId());
    list.add(present_drTImId);
    if (present_drTImId)
      list.add(drTImId);

    // List.hashCode combines element hashes in order, so the same values in a different field
    // would hash differently.
    return list.hashCode();
  }

  @Override
  public int compareTo(ConsultationDto other) {
    // Only reached when other is a subclass or a different class at run time; such objects then
    // order by class name. A null other throws NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // Holds the result of the latest comparison; the first non-zero result decides the order.
    int lastComparison = 0;

    // Boolean.compareTo orders false before true, so an object missing docName sorts before one
    // that has it, whatever the other's text.
    lastComparison = Boolean.valueOf(isSetDocName()).compareTo(other.isSetDocName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both sides have the field, since the presence flags already
    // matched.
    if (isSetDocName()) {
      lastComparison = TBaseHelper.compareTo(this.docName, other.docName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDocId()).compareTo(other.isSetDocId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDocId()) {
      lastComparison = TBaseHelper.compareTo(this.docId, other.docId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Here the isset bits of numeric fields do count: an unset patientId sorts before a set one
    // even when both numbers are 0.
    lastComparison = Boolean.valueOf(isSetPatientId()).compareTo(other.isSetPatientId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatientId()) {
      // Compares the two longs by numeric order.
      lastComparison = TBaseHelper.compareTo(this.patientId, other.patientId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetServiceType()).compareTo(other.isSetServiceType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetServiceType()) {
      lastComparison = TBaseHelper.compareTo(this.serviceType, other.serviceType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTImId()).compareTo(other.isSetTImId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTImId()) {
      lastComparison = TBaseHelper.compareTo(this.tImId, other.tImId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRoomId()).compareTo(other.isSetRoomId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRoomId()) {
      lastComparison = TBaseHelper.compareTo(this.roomId, other.roomId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetConsultTime()).compareTo(other.isSetConsultTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConsultTime()) {
      lastComparison = TBaseHelper.compareTo(this.consultTime, other.consultTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFee()).compareTo(other.isSetFee());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFee()) {
      lastComparison = TBaseHelper.compareTo(this.fee, other.fee);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDeptName()).compareTo(other.isSetDeptName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeptName()) {
      lastComparison = TBaseHelper.compareTo(this.deptName, other.deptName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatientName()).compareTo(other.isSetPatientName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatientName()) {
      lastComparison = TBaseHelper.compareTo(this.patientName, other.patientName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatientHead()).compareTo(other.isSetPatientHead());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatientHead()) {
      lastComparison = TBaseHelper.compareTo(this.patientHead, other.patientHead);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGender()).compareTo(other.isSetGender());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGender()) {
      lastComparison = TBaseHelper.compareTo(this.gender, other.gender);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStatus()).compareTo(other.isSetStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStatus()) {
      lastComparison = TBaseHelper.compareTo(this.status, other.status);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetConsultationId()).compareTo(other.isSetConsultationId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConsultationId()) {
      lastComparison = TBaseHelper.compareTo(this.consultationId, other.consultationId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEvalStatus()).compareTo(other.isSetEvalStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEvalStatus()) {
      lastComparison = TBaseHelper.compareTo(this.evalStatus, other.evalStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDrId()).compareTo(other.isSetDrId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDrId()) {
      lastComparison = TBaseHelper.compareTo(this.drId, other.drId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDrTImId()).compareTo(other.isSetDrTImId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDrTImId()) {
      lastComparison = TBaseHelper.compareTo(this.drTImId, other.drTImId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field matched in presence and value.
    return 0;
  }

  /**
   * Delegates to the enum lookup; an unknown id returns null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Picks the scheme from the protocol: a TTupleProtocol reports the tuple scheme, the other
   * protocols the standard one. A fresh scheme object is made on each call by the factory.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Uses the same scheme lookup as read, so a protocol writes and reads this struct with the same
   * scheme.
   */
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists every field in id order as name:value pairs; strings print as null when unset, and
    // numeric fields print their stored number whether or not they are set.
    StringBuilder sb = new StringBuilder("ConsultationDto(");
    boolean first = true;

    sb.append("docName:");
    if (this.docName == null) {
      sb.append("null");
    } else {
      sb.append(this.docName);
    }
    // first is set false after the first field, so every later field is preceded by a comma and
    // space.
    first = false;
    if (!first) sb.append(", ");
    sb.append("docId:");
    if (this.docId == null) {
      sb.append("null");
    } else {
      sb.append(this.docId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("patientId:");
    // patientId is printed even when unset, so an unset id shows as 0.
    sb.append(this.patientId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("serviceType:");
    sb.append(this.serviceType);
    first = false;
    if (!first) sb.append(", ");
    sb.append("tImId:");
    if (this.tImId == null) {
      sb.append("null");
    } else {
      sb.append(this.tImId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("roomId:");
    sb.append(this.roomId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("consultTime:");
    if (this.consultTime == null) {
      sb.append("null");
    } else {
      sb.append(this.consultTime);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("fee:");
    if (this.fee == null) {
      sb.append("null");
    } else {
      sb.append(this.fee);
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
    sb.append("patientName:");
    if (this.patientName == null) {
      sb.append("null");
    } else {
      sb.append(this.patientName);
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
    sb.append("gender:");
    sb.append(this.gender);
    first = false;
    if (!first) sb.append(", ");
    sb.append("status:");
    sb.append(this.status);
    first = false;
    if (!first) sb.append(", ");
    sb.append("consultationId:");
    if (this.consultationId == null) {
      sb.append("null");
    } else {
      sb.append(this.consultationId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("evalStatus:");
    sb.append(this.evalStatus);
    first = false;
    if (!first) sb.append(", ");
    sb.append("drId:");
    if (this.drId == null) {
      sb.append("null");
    } else {
      sb.append(this.drId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("drTImId:");
    if (this.drTImId == null) {
      sb.append("null");
    } else {
      sb.append(this.drTImId);
    }
    first = false;
    // Closes the list so the result reads like ConsultationDto(docName:..., ..., drTImId:...).
    sb.append(")");
    return sb.toString();
  }

  /**
   * Empty because no field is required; both standard-scheme read and write call it, so a check
   * added here would run on every standard read and write.
   */
  public void validate() throws TException {
  }

  /**
   * Replaces Java's field-by-field serialization with the compact protocol over the object stream,
   * so the serialized form is the Thrift encoding.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      // Wraps the Thrift failure so callers of Java serialization see the IOException that the
      // method signature declares.
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      // Reads through the compact protocol, which uses the standard scheme, matching the format
      // writeObject produced.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returns a new scheme on each call; the scheme keeps no state between calls.
   */
  private static class ConsultationDtoStandardSchemeFactory implements SchemeFactory {
    public ConsultationDtoStandardScheme getScheme() {
      return new ConsultationDtoStandardScheme();
    }
  }

  /**
   * Encodes each field with its id and type followed by the value, so a reader can skip unknown or
   * mistyped fields.
   */
  private static class ConsultationDtoStandardScheme extends StandardScheme<ConsultationDto> {

    /**
     * Reads fields until the STOP marker in whatever order they arrive. Fields absent from the
     * input keep the values the object already had, because nothing is cleared first.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, ConsultationDto struct) throws TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP ends the struct; the writer emits it last via writeFieldStop.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // DOC_NAME
            // A field whose wire type does not match is skipped instead of misread, so a type
            // change on the sender drops the field.
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.docName = iprot.readString();
              // A no-op for strings, since presence is the non-null value just read; numeric cases
              // below do set their bit.
              struct.setDocNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DOC_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.docId = iprot.readString();
              struct.setDocIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // PATIENT_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              // Reading the value and setting bit 0 together makes patientId report as set after a
              // read.
              struct.patientId = iprot.readI64();
              struct.setPatientIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // SERVICE_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.serviceType = iprot.readI32();
              struct.setServiceTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // T_IM_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.tImId = iprot.readString();
              struct.setTImIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // ROOM_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.roomId = iprot.readI32();
              struct.setRoomIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // CONSULT_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.consultTime = iprot.readString();
              struct.setConsultTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // FEE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.fee = iprot.readString();
              struct.setFeeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // DEPT_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.deptName = iprot.readString();
              struct.setDeptNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // PATIENT_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.patientName = iprot.readString();
              struct.setPatientNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // PATIENT_HEAD
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.patientHead = iprot.readString();
              struct.setPatientHeadIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // GENDER
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.gender = iprot.readI32();
              struct.setGenderIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // STATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.status = iprot.readI32();
              struct.setStatusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // CONSULTATION_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.consultationId = iprot.readString();
              struct.setConsultationIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // EVAL_STATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.evalStatus = iprot.readI32();
              struct.setEvalStatusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // DR_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.drId = iprot.readString();
              struct.setDrIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // DR_TIM_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.drTImId = iprot.readString();
              struct.setDrTImIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Ids this class does not know, such as 18, are skipped so newer senders with extra
            // fields can still be read.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes each field, including skipped ones, before the next readFieldBegin.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the struct end is read; it currently accepts any result.
      struct.validate();
    }

    /**
     * Writes each non-null string and every numeric field. Numeric fields go out even when their
     * bits are clear, so an unset roomId is sent as 0 and reads back as set.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, ConsultationDto struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null string is left out, so the reader keeps its own value for that field.
      if (struct.docName != null) {
        oprot.writeFieldBegin(DOC_NAME_FIELD_DESC);
        oprot.writeString(struct.docName);
        oprot.writeFieldEnd();
      }
      if (struct.docId != null) {
        oprot.writeFieldBegin(DOC_ID_FIELD_DESC);
        oprot.writeString(struct.docId);
        oprot.writeFieldEnd();
      }
      // No null or isset check for numbers: patientId is always written.
      oprot.writeFieldBegin(PATIENT_ID_FIELD_DESC);
      oprot.writeI64(struct.patientId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(SERVICE_TYPE_FIELD_DESC);
      oprot.writeI32(struct.serviceType);
      oprot.writeFieldEnd();
      if (struct.tImId != null) {
        oprot.writeFieldBegin(T_IM_ID_FIELD_DESC);
        oprot.writeString(struct.tImId);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(ROOM_ID_FIELD_DESC);
      oprot.writeI32(struct.roomId);
      oprot.writeFieldEnd();
      if (struct.consultTime != null) {
        oprot.writeFieldBegin(CONSULT_TIME_FIELD_DESC);
        oprot.writeString(struct.consultTime);
        oprot.writeFieldEnd();
      }
      if (struct.fee != null) {
        oprot.writeFieldBegin(FEE_FIELD_DESC);
        oprot.writeString(struct.fee);
        oprot.writeFieldEnd();
      }
      if (struct.deptName != null) {
        oprot.writeFieldBegin(DEPT_NAME_FIELD_DESC);
        oprot.writeString(struct.deptName);
        oprot.writeFieldEnd();
      }
      if (struct.patientName != null) {
        oprot.writeFieldBegin(PATIENT_NAME_FIELD_DESC);
        oprot.writeString(struct.patientName);
        oprot.writeFieldEnd();
      }
      if (struct.patientHead != null) {
        oprot.writeFieldBegin(PATIENT_HEAD_FIELD_DESC);
        oprot.writeString(struct.patientHead);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(GENDER_FIELD_DESC);
      oprot.writeI32(struct.gender);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(STATUS_FIELD_DESC);
      oprot.writeI32(struct.status);
      oprot.writeFieldEnd();
      if (struct.consultationId != null) {
        oprot.writeFieldBegin(CONSULTATION_ID_FIELD_DESC);
        oprot.writeString(struct.consultationId);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(EVAL_STATUS_FIELD_DESC);
      oprot.writeI32(struct.evalStatus);
      oprot.writeFieldEnd();
      if (struct.drId != null) {
        oprot.writeFieldBegin(DR_ID_FIELD_DESC);
        oprot.writeString(struct.drId);
        oprot.writeFieldEnd();
      }
      if (struct.drTImId != null) {
        oprot.writeFieldBegin(DR_TIM_ID_FIELD_DESC);
        oprot.writeString(struct.drTImId);
        oprot.writeFieldEnd();
      }
      // The STOP marker lets the reader's loop end; without it the reader would keep reading past
      // this struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Factory for the compact tuple scheme, used when the protocol is a TTupleProtocol.
   */
  private static class ConsultationDtoTupleSchemeFactory implements SchemeFactory {
    public ConsultationDtoTupleScheme getScheme() {
      return new ConsultationDtoTupleScheme();
    }
  }

  /**
   * Writes a bit vector of present fields and then only the present values, without ids or types,
   * so both sides must share this exact field list and order.
   */
  private static class ConsultationDtoTupleScheme extends TupleScheme<ConsultationDto> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, ConsultationDto struct) throws TException {
      // The cast succeeds because this scheme is chosen only for a TTupleProtocol; any other
      // protocol would throw ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit index is field id minus 1. For example, a struct with only docName and status set gets
      // bits 0 and 12.
      BitSet optionals = new BitSet();
      if (struct.isSetDocName()) {
        optionals.set(0);
      }
      if (struct.isSetDocId()) {
        optionals.set(1);
      }
      // Unlike the standard writer, a numeric field is sent here only when its isset bit is on.
      if (struct.isSetPatientId()) {
        optionals.set(2);
      }
      if (struct.isSetServiceType()) {
        optionals.set(3);
      }
      if (struct.isSetTImId()) {
        optionals.set(4);
      }
      if (struct.isSetRoomId()) {
        optionals.set(5);
      }
      if (struct.isSetConsultTime()) {
        optionals.set(6);
      }
      if (struct.isSetFee()) {
        optionals.set(7);
      }
      if (struct.isSetDeptName()) {
        optionals.set(8);
      }
      if (struct.isSetPatientName()) {
        optionals.set(9);
      }
      if (struct.isSetPatientHead()) {
        optionals.set(10);
      }
      if (struct.isSetGender()) {
        optionals.set(11);
      }
      if (struct.isSetStatus()) {
        optionals.set(12);
      }
      if (struct.isSetConsultationId()) {
        optionals.set(13);
      }
      if (struct.isSetEvalStatus()) {
        optionals.set(14);
      }
      if (struct.isSetDrId()) {
        optionals.set(15);
      }
      if (struct.isSetDrTImId()) {
        optionals.set(16);
      }
      // Writes the 17 flags first so the reader knows which values follow; the width must equal
      // the one passed to readBitSet.
      oprot.writeBitSet(optionals, 17);
      // Values follow in the same order as the bits, and each is written only when its bit was set
      // above.
      if (struct.isSetDocName()) {
        oprot.writeString(struct.docName);
      }
      if (struct.isSetDocId()) {
        oprot.writeString(struct.docId);
      }
      if (struct.isSetPatientId()) {
        oprot.writeI64(struct.patientId);
      }
      if (struct.isSetServiceType()) {
        oprot.writeI32(struct.serviceType);
      }
      if (struct.isSetTImId()) {
        oprot.writeString(struct.tImId);
      }
      if (struct.isSetRoomId()) {
        oprot.writeI32(struct.roomId);
      }
      if (struct.isSetConsultTime()) {
        oprot.writeString(struct.consultTime);
      }
      if (struct.isSetFee()) {
        oprot.writeString(struct.fee);
      }
      if (struct.isSetDeptName()) {
        oprot.writeString(struct.deptName);
      }
      if (struct.isSetPatientName()) {
        oprot.writeString(struct.patientName);
      }
      if (struct.isSetPatientHead()) {
        oprot.writeString(struct.patientHead);
      }
      if (struct.isSetGender()) {
        oprot.writeI32(struct.gender);
      }
      if (struct.isSetStatus()) {
        oprot.writeI32(struct.status);
      }
      if (struct.isSetConsultationId()) {
        oprot.writeString(struct.consultationId);
      }
      if (struct.isSetEvalStatus()) {
        oprot.writeI32(struct.evalStatus);
      }
      if (struct.isSetDrId()) {
        oprot.writeString(struct.drId);
      }
      if (struct.isSetDrTImId()) {
        oprot.writeString(struct.drTImId);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, ConsultationDto struct) throws TException {
      // Same cast as in write; this scheme is reached only through a TTupleProtocol.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 17-flag vector written by the tuple writer; a different width on either side
      // would shift every following value.
      BitSet incoming = iprot.readBitSet(17);
      // Each bit, when on, means its value is next on the wire; values must be read in the
      // writer's order, and absent fields keep their current values.
      if (incoming.get(0)) {
        struct.docName = iprot.readString();
        struct.setDocNameIsSet(true);
      }
      if (incoming.get(1)) {
        struct.docId = iprot.readString();
        struct.setDocIdIsSet(true);
      }
      if (incoming.get(2)) {
        // Sets bit 0 along with the value, so patientId reports as set after the read.
        struct.patientId = iprot.readI64();
        struct.setPatientIdIsSet(true);
      }
      if (incoming.get(3)) {
        struct.serviceType = iprot.readI32();
        struct.setServiceTypeIsSet(true);
      }
      if (incoming.get(4)) {
        struct.tImId = iprot.readString();
        struct.setTImIdIsSet(true);
      }
      if (incoming.get(5)) {
        struct.roomId = iprot.readI32();
        struct.setRoomIdIsSet(true);
      }
      if (incoming.get(6)) {
        struct.consultTime = iprot.readString();
        struct.setConsultTimeIsSet(true);
      }
      if (incoming.get(7)) {
        struct.fee = iprot.readString();
        struct.setFeeIsSet(true);
      }
      if (incoming.get(8)) {
        struct.deptName = iprot.readString();
        struct.setDeptNameIsSet(true);
      }
      if (incoming.get(9)) {
        struct.patientName = iprot.readString();
        struct.setPatientNameIsSet(true);
      }
      if (incoming.get(10)) {
        struct.patientHead = iprot.readString();
        struct.setPatientHeadIsSet(true);
      }
      if (incoming.get(11)) {
        struct.gender = iprot.readI32();
        struct.setGenderIsSet(true);
      }
      if (incoming.get(12)) {
        struct.status = iprot.readI32();
        struct.setStatusIsSet(true);
      }
      if (incoming.get(13)) {
        struct.consultationId = iprot.readString();
        struct.setConsultationIdIsSet(true);
      }
      if (incoming.get(14)) {
        struct.evalStatus = iprot.readI32();
        struct.setEvalStatusIsSet(true);
      }
      if (incoming.get(15)) {
        struct.drId = iprot.readString();
        struct.setDrIdIsSet(true);
      }
      // Last field read; nothing marks the end of the tuple, so the reader relies on the bit
      // vector alone.
      if (incoming.get(16)) {
        struct.drTImId = iprot.readString();
        struct.setDrTImIdIsSet(true);
      }
    }
  }

}

/*
 * Defines a Thrift data record with fourteen fields, eight text and six numeric, and converts it
 * to and from Thrift protocols. A text field counts as present when it is non-null. A numeric
 * field counts as present when its bit is set in a private one-byte mask: setters raise the bit,
 * and unset and clear methods lower it. Every other method reads presence through the isSet
 * methods: equality, hashing, ordering, printing, copying and both wire formats. read and write
 * pick a nested scheme by the protocol's scheme class. The tagged standard scheme writes each
 * present field with its id and type, while the tuple scheme writes a fourteen-bit presence mask
 * followed by the bare values. Java serialization sends the object through the compact protocol.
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
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Mutable value object whose public fields can also be assigned directly; assigning a numeric
 * field that way does not raise its presence bit, so the schemes, equals and toString would still
 * treat the field as absent.
 */
@SuppressWarnings({"cast", "rawtypes", "serial", "unchecked"})
public class BizPatientMedMapping implements TBase<BizPatientMedMapping, BizPatientMedMapping._Fields>, Serializable, Cloneable, Comparable<BizPatientMedMapping> {
  // Struct header passed to writeStructBegin by the standard scheme; the tuple scheme writes no
  // header.
  private static final TStruct STRUCT_DESC = new TStruct("BizPatientMedMapping");

  // Each descriptor pairs a field name, its wire type and its numeric id; the standard scheme
  // writes it before the value, and the ids here must match both the _Fields ids and the case
  // labels in the standard read switch, or a reader will skip or misplace the field.
  private static final TField PATIENT_NAME_FIELD_DESC = new TField("patientName", TType.STRING, (short)1);
  private static final TField HIS_PATIENT_ID_FIELD_DESC = new TField("hisPatientId", TType.STRING, (short)2);
  // Numeric fields are declared I32 or I64 on the wire, and the read side accepts a field only
  // when the incoming type byte matches exactly.
  private static final TField HOSPITAL_ID_FIELD_DESC = new TField("hospitalId", TType.I32, (short)3);
  private static final TField ID_FIELD_DESC = new TField("id", TType.I64, (short)4);
  private static final TField PATIENT_ID_FIELD_DESC = new TField("patientId", TType.I64, (short)5);
  private static final TField ENABLE_FIELD_DESC = new TField("enable", TType.I32, (short)6);
  private static final TField APP_KIND_FIELD_DESC = new TField("appKind", TType.I32, (short)7);
  private static final TField APP_TYPE_FIELD_DESC = new TField("appType", TType.I32, (short)8);
  private static final TField BIND_DATE_FIELD_DESC = new TField("bindDate", TType.STRING, (short)9);
  private static final TField HOSPITAL_NAME_FIELD_DESC = new TField("hospitalName", TType.STRING, (short)10);
  private static final TField MARK_NO_FIELD_DESC = new TField("markNo", TType.STRING, (short)11);
  private static final TField MARK_TYPE_FIELD_DESC = new TField("markType", TType.STRING, (short)12);
  private static final TField BAR_CODE_FIELD_DESC = new TField("barCode", TType.STRING, (short)13);
  private static final TField IS_DEFAULT_FIELD_DESC = new TField("isDefault", TType.STRING, (short)14);

  // Keyed by the scheme class a protocol reports; read and write look up the factory here, so a
  // protocol whose scheme class is not one of these two keys gets a null entry and a
  // NullPointerException.
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Each factory call returns a new stateless scheme object, so the factories can be shared
    // across threads.
    schemes.put(StandardScheme.class, new BizPatientMedMappingStandardSchemeFactory());
    schemes.put(TupleScheme.class, new BizPatientMedMappingTupleSchemeFactory());
  }

  // Text fields have no presence bit: null means absent, and any non-null value, including an
  // empty string, counts as present and is written.
  public String patientName;
  public String hisPatientId;
  // The six numeric fields hold primitive values, so presence cannot be read from the value; a
  // zero left by clear and a deliberately stored zero look the same and are told apart only by the
  // bit in __isset_bitfield.
  public int hospitalId; // optional
  public long id; // optional
  public long patientId; // optional
  public int enable; // optional
  public int appKind; // optional
  public int appType; // optional
  // Dates and the default flag are carried as plain strings; nothing in this class parses or
  // checks their format.
  public String bindDate;
  public String hospitalName;
  public String markNo;
  public String markType;
  public String barCode;
  public String isDefault;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * The short ids are the wire identity of each field in the standard scheme; renaming a
     * constant is harmless, but changing an id makes data written with the old id be skipped as
     * unknown.
     */
    PATIENT_NAME((short)1, "patientName"),
    HIS_PATIENT_ID((short)2, "hisPatientId"),
    HOSPITAL_ID((short)3, "hospitalId"),
    ID((short)4, "id"),
    PATIENT_ID((short)5, "patientId"),
    ENABLE((short)6, "enable"),
    APP_KIND((short)7, "appKind"),
    APP_TYPE((short)8, "appType"),
    BIND_DATE((short)9, "bindDate"),
    HOSPITAL_NAME((short)10, "hospitalName"),
    MARK_NO((short)11, "markNo"),
    MARK_TYPE((short)12, "markType"),
    BAR_CODE((short)13, "barCode"),
    IS_DEFAULT((short)14, "isDefault");

    /**
     * Filled once in the static block below from every constant's wire name, so findByName matches
     * the exact camelCase names such as "hisPatientId" and returns null for any other spelling.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf walks constants in declaration order; names are unique, so no entry
      // overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // A switch over the fourteen known ids; any other value, including 0 or a negative id, falls
      // to the default case and yields null rather than throwing.
      switch(fieldId) {
        case 1: // PATIENT_NAME
          return PATIENT_NAME;
        case 2: // HIS_PATIENT_ID
          return HIS_PATIENT_ID;
        case 3: // HOSPITAL_ID
          return HOSPITAL_ID;
        case 4: // ID
          return ID;
        case 5: // PATIENT_ID
          return PATIENT_ID;
        case 6: // ENABLE
          return ENABLE;
        case 7: // APP_KIND
          return APP_KIND;
        case 8: // APP_TYPE
          return APP_TYPE;
        case 9: // BIND_DATE
          return BIND_DATE;
        case 10: // HOSPITAL_NAME
          return HOSPITAL_NAME;
        case 11: // MARK_NO
          return MARK_NO;
        case 12: // MARK_TYPE
          return MARK_TYPE;
        case 13: // BAR_CODE
          return BAR_CODE;
        case 14: // IS_DEFAULT
          return IS_DEFAULT;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps the lenient lookup for callers that must fail fast; for example an id of 15 produces
      // the message "Field 15 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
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
     * Fixed at construction from the constant's arguments; these back the TFieldIdEnum accessors
     * that generic Thrift code uses.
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
  private static final int __HOSPITALID_ISSET_ID = 0;
  // Bit positions inside __isset_bitfield, one per numeric field, 0 through 5; a byte has eight
  // bits, so two positions remain free.
  private static final int __ID_ISSET_ID = 1;
  private static final int __PATIENTID_ISSET_ID = 2;
  private static final int __ENABLE_ISSET_ID = 3;
  private static final int __APPKIND_ISSET_ID = 4;
  private static final int __APPTYPE_ISSET_ID = 5;
  // Presence mask for the numeric fields. For example, after setId(5) and setEnable(1) on a new
  // object, bits 1 and 3 are set and the byte equals 2 + 8 = 10.
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.HOSPITAL_ID,_Fields.ID,_Fields.PATIENT_ID,_Fields.ENABLE,_Fields.APP_KIND,_Fields.APP_TYPE};
  // Read-only field metadata keyed by _Fields, used by generic Thrift tooling to find each field's
  // name, requirement level and wire type.
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps entries in _Fields declaration order, which is also the wire-id order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // DEFAULT fields are written whenever non-null; the six OPTIONAL entries correspond to the
    // fields with presence bits.
    tmpMap.put(_Fields.PATIENT_NAME, new FieldMetaData("patientName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.HIS_PATIENT_ID, new FieldMetaData("hisPatientId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.HOSPITAL_ID, new FieldMetaData("hospitalId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.ID, new FieldMetaData("id", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.PATIENT_ID, new FieldMetaData("patientId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.ENABLE, new FieldMetaData("enable", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.APP_KIND, new FieldMetaData("appKind", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.APP_TYPE, new FieldMetaData("appType", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.BIND_DATE, new FieldMetaData("bindDate", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.HOSPITAL_NAME, new FieldMetaData("hospitalName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MARK_NO, new FieldMetaData("markNo", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MARK_TYPE, new FieldMetaData("markType", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.BAR_CODE, new FieldMetaData("barCode", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.IS_DEFAULT, new FieldMetaData("isDefault", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    // Wrapped as unmodifiable so callers holding metaDataMap cannot alter the shared metadata.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map globally under this class so Thrift's metadata lookups can find it by
    // class.
    FieldMetaData.addStructMetaDataMap(BizPatientMedMapping.class, metaDataMap);
  }

  // Leaves every string null and the presence byte at 0, so no field counts as present.
  public BizPatientMedMapping() {
  }

  // Fills only the eight text fields; the six numeric fields stay absent until their setters are
  // called, even though the Java values are 0.
  public BizPatientMedMapping(
    String patientName,
    String hisPatientId,
    String bindDate,
    String hospitalName,
    String markNo,
    String markType,
    String barCode,
    String isDefault)
  {
    // Calls the no-argument constructor first, which keeps the presence byte at its initial 0.
    this();
    this.patientName = patientName;
    this.hisPatientId = hisPatientId;
    this.bindDate = bindDate;
    this.hospitalName = hospitalName;
    this.markNo = markNo;
    this.markType = markType;
    this.barCode = barCode;
    this.isDefault = isDefault;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public BizPatientMedMapping(BizPatientMedMapping other) {
    // The presence byte is copied as a whole so that each numeric field in the copy has the same
    // presence as in the source, independent of the value assignments below.
    __isset_bitfield = other.__isset_bitfield;
    // Strings are immutable, so sharing the reference gives the copy the same independence as a
    // deep copy; null source fields stay null.
    if (other.isSetPatientName()) {
      this.patientName = other.patientName;
    }
    if (other.isSetHisPatientId()) {
      this.hisPatientId = other.hisPatientId;
    }
    // Numeric values are copied whether or not their bit is set; the copied bitfield keeps an
    // absent value absent in the copy.
    this.hospitalId = other.hospitalId;
    this.id = other.id;
    this.patientId = other.patientId;
    this.enable = other.enable;
    this.appKind = other.appKind;
    this.appType = other.appType;
    if (other.isSetBindDate()) {
      this.bindDate = other.bindDate;
    }
    if (other.isSetHospitalName()) {
      this.hospitalName = other.hospitalName;
    }
    if (other.isSetMarkNo()) {
      this.markNo = other.markNo;
    }
    if (other.isSetMarkType()) {
      this.markType = other.markType;
    }
    if (other.isSetBarCode()) {
      this.barCode = other.barCode;
    }
    if (other.isSetIsDefault()) {
      this.isDefault = other.isDefault;
    }
  }

  // Builds a copy through the copy constructor, so the copy has the same presence and values and
  // later changes to either object do not reach the other.
  public BizPatientMedMapping deepCopy() {
    return new BizPatientMedMapping(this);
  }

  @Override
  public void clear() {
    this.patientName = null;
    this.hisPatientId = null;
    // The bit is cleared before the value is zeroed; each step stands alone, so the order does not
    // affect the result.
    setHospitalIdIsSet(false);
    this.hospitalId = 0;
    setIdIsSet(false);
    this.id = 0;
    setPatientIdIsSet(false);
    this.patientId = 0;
    setEnableIsSet(false);
    this.enable = 0;
    setAppKindIsSet(false);
    this.appKind = 0;
    setAppTypeIsSet(false);
    this.appType = 0;
    this.bindDate = null;
    this.hospitalName = null;
    this.markNo = null;
    this.markType = null;
    this.barCode = null;
    this.isDefault = null;
  }

  public String getPatientName() {
    return this.patientName;
  }

  // Returns this so calls can be chained, for example new
  // BizPatientMedMapping().setPatientName("x").setId(7); passing null has the same effect as
  // unsetPatientName.
  public BizPatientMedMapping setPatientName(String patientName) {
    this.patientName = patientName;
    return this;
  }

  // For text fields unsetting and nulling are the same operation, since presence is read from
  // nullness.
  public void unsetPatientName() {
    this.patientName = null;
  }

  /** Returns true if field patientName is set (has been assigned a value) and false otherwise */
  public boolean isSetPatientName() {
    return this.patientName != null;
  }

  // Passing true does nothing because a string cannot be marked present without a value; only
  // false has an effect, and it drops the value. The scheme readers call it with true right after
  // assigning the string.
  public void setPatientNameIsSet(boolean value) {
    if (!value) {
      this.patientName = null;
    }
  }

  public String getHisPatientId() {
    return this.hisPatientId;
  }

  public BizPatientMedMapping setHisPatientId(String hisPatientId) {
    this.hisPatientId = hisPatientId;
    return this;
  }

  public void unsetHisPatientId() {
    this.hisPatientId = null;
  }

  /** Returns true if field hisPatientId is set (has been assigned a value) and false otherwise */
  public boolean isSetHisPatientId() {
    return this.hisPatientId != null;
  }

  public void setHisPatientIdIsSet(boolean value) {
    if (!value) {
      this.hisPatientId = null;
    }
  }

  // Returns the stored value even when the field is absent, so callers must check isSetHospitalId
  // to tell a real 0 from a missing one.
  public int getHospitalId() {
    return this.hospitalId;
  }

  // Stores the value and raises bit 0 together, so a value set this way is always written and
  // compared.
  public BizPatientMedMapping setHospitalId(int hospitalId) {
    this.hospitalId = hospitalId;
    setHospitalIdIsSet(true);
    return this;
  }

  // Clears only the bit and keeps the old number in the field; the number is then ignored by
  // equals, hashCode, compareTo, toString and both writers.
  public void unsetHospitalId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HOSPITALID_ISSET_ID);
  }

  /** Returns true if field hospitalId is set (has been assigned a value) and false otherwise */
  public boolean isSetHospitalId() {
    return EncodingUtils.testBit(__isset_bitfield, __HOSPITALID_ISSET_ID);
  }

  // EncodingUtils.setBit raises or lowers one bit of the byte and returns the new byte, which is
  // stored back.
  public void setHospitalIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HOSPITALID_ISSET_ID, value);
  }

  public long getId() {
    return this.id;
  }

  // Same pattern as setHospitalId, but the value is 64-bit and the presence bit is position 1.
  public BizPatientMedMapping setId(long id) {
    this.id = id;
    setIdIsSet(true);
    return this;
  }

  // Leaves the stored id in place; only the presence bit is cleared, as with the other numeric
  // unset methods.
  public void unsetId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ID_ISSET_ID);
  }

  /** Returns true if field id is set (has been assigned a value) and false otherwise */
  public boolean isSetId() {
    return EncodingUtils.testBit(__isset_bitfield, __ID_ISSET_ID);
  }

  public void setIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ID_ISSET_ID, value);
  }

  public long getPatientId() {
    return this.patientId;
  }

  // Raises presence bit 2; patientId is a separate 64-bit numeric field, distinct from the
  // hisPatientId string.
  public BizPatientMedMapping setPatientId(long patientId) {
    this.patientId = patientId;
    setPatientIdIsSet(true);
    return this;
  }

  public void unsetPatientId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PATIENTID_ISSET_ID);
  }

  /** Returns true if field patientId is set (has been assigned a value) and false otherwise */
  public boolean isSetPatientId() {
    return EncodingUtils.testBit(__isset_bitfield, __PATIENTID_ISSET_ID);
  }

  public void setPatientIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PATIENTID_ISSET_ID, value);
  }

  public int getEnable() {
    return this.enable;
  }

  // Raises presence bit 3; the integer is stored as given, and no range of values is enforced
  // here.
  public BizPatientMedMapping setEnable(int enable) {
    this.enable = enable;
    setEnableIsSet(true);
    return this;
  }

  public void unsetEnable() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ENABLE_ISSET_ID);
  }

  /** Returns true if field enable is set (has been assigned a value) and false otherwise */
  public boolean isSetEnable() {
    return EncodingUtils.testBit(__isset_bitfield, __ENABLE_ISSET_ID);
  }

  public void setEnableIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ENABLE_ISSET_ID, value);
  }

  public int getAppKind() {
    return this.appKind;
  }

  // Raises presence bit 4; appKind and appType use separate bits, so either can be present without
  // the other.
  public BizPatientMedMapping setAppKind(int appKind) {
    this.appKind = appKind;
    setAppKindIsSet(true);
    return this;
  }

  public void unsetAppKind() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __APPKIND_ISSET_ID);
  }

  /** Returns true if field appKind is set (has been assigned a value) and false otherwise */
  public boolean isSetAppKind() {
    return EncodingUtils.testBit(__isset_bitfield, __APPKIND_ISSET_ID);
  }

  public void setAppKindIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __APPKIND_ISSET_ID, value);
  }

  public int getAppType() {
    return this.appType;
  }

  // Raises presence bit 5, the highest bit in use in the mask.
  public BizPatientMedMapping setAppType(int appType) {
    this.appType = appType;
    setAppTypeIsSet(true);
    return this;
  }

  public void unsetAppType() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __APPTYPE_ISSET_ID);
  }

  /** Returns true if field appType is set (has been assigned a value) and false otherwise */
  public boolean isSetAppType() {
    return EncodingUtils.testBit(__isset_bitfield, __APPTYPE_ISSET_ID);
  }

  public void setAppTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __APPTYPE_ISSET_ID, value);
  }

  public String getBindDate() {
    return this.bindDate;
  }

  // Like the other text setters, null makes the field absent and any other string, including an
  // empty one, makes it present.
  public BizPatientMedMapping setBindDate(String bindDate) {
    this.bindDate = bindDate;
    return this;
  }

  public void unsetBindDate() {
    this.bindDate = null;
  }

  /** Returns true if field bindDate is set (has been assigned a value) and false otherwise */
  public boolean isSetBindDate() {
    return this.bindDate != null;
  }

  public void setBindDateIsSet(boolean value) {
    if (!value) {
      this.bindDate = null;
    }
  }

  public String getHospitalName() {
    return this.hospitalName;
  }

  public BizPatientMedMapping setHospitalName(String hospitalName) {
    this.hospitalName = hospitalName;
    return this;
  }

  public void unsetHospitalName() {
    this.hospitalName = null;
  }

  /** Returns true if field hospitalName is set (has been assigned a value) and false otherwise */
  public boolean isSetHospitalName() {
    return this.hospitalName != null;
  }

  public void setHospitalNameIsSet(boolean value) {
    if (!value) {
      this.hospitalName = null;
    }
  }

  public String getMarkNo() {
    return this.markNo;
  }

  public BizPatientMedMapping setMarkNo(String markNo) {
    this.markNo = markNo;
    return this;
  }

  public void unsetMarkNo() {
    this.markNo = null;
  }

  /** Returns true if field markNo is set (has been assigned a value) and false otherwise */
  public boolean isSetMarkNo() {
    return this.markNo != null;
  }

  public void setMarkNoIsSet(boolean value) {
    if (!value) {
      this.markNo = null;
    }
  }

  public String getMarkType() {
    return this.markType;
  }

  public BizPatientMedMapping setMarkType(String markType) {
    this.markType = markType;
    return this;
  }

  public void unsetMarkType() {
    this.markType = null;
  }

  /** Returns true if field markType is set (has been assigned a value) and false otherwise */
  public boolean isSetMarkType() {
    return this.markType != null;
  }

  public void setMarkTypeIsSet(boolean value) {
    if (!value) {
      this.markType = null;
    }
  }

  public String getBarCode() {
    return this.barCode;
  }

  public BizPatientMedMapping setBarCode(String barCode) {
    this.barCode = barCode;
    return this;
  }

  public void unsetBarCode() {
    this.barCode = null;
  }

  /** Returns true if field barCode is set (has been assigned a value) and false otherwise */
  public boolean isSetBarCode() {
    return this.barCode != null;
  }

  public void setBarCodeIsSet(boolean value) {
    if (!value) {
      this.barCode = null;
    }
  }

  public String getIsDefault() {
    return this.isDefault;
  }

  // isDefault is a string here, not a boolean, so equality and ordering compare its text exactly.
  public BizPatientMedMapping setIsDefault(String isDefault) {
    this.isDefault = isDefault;
    return this;
  }

  public void unsetIsDefault() {
    this.isDefault = null;
  }

  /** Returns true if field isDefault is set (has been assigned a value) and false otherwise */
  public boolean isSetIsDefault() {
    return this.isDefault != null;
  }

  public void setIsDefaultIsSet(boolean value) {
    if (!value) {
      this.isDefault = null;
    }
  }

  // Generic setter driven by a _Fields constant: null unsets the field; otherwise the value is
  // cast to the field's Java type and passed to the typed setter, so numeric fields gain their
  // presence bit.
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PATIENT_NAME:
      if (value == null) {
        unsetPatientName();
      } else {
        setPatientName((String)value);
      }
      break;

    case HIS_PATIENT_ID:
      if (value == null) {
        unsetHisPatientId();
      } else {
        setHisPatientId((String)value);
      }
      break;

    // The cast requires an Integer; a Long or String passed for an int field throws
    // ClassCastException before anything changes.
    case HOSPITAL_ID:
      if (value == null) {
        unsetHospitalId();
      } else {
        setHospitalId((Integer)value);
      }
      break;

    // ID and PATIENT_ID require a Long; an Integer such as 5 rather than 5L fails the cast.
    case ID:
      if (value == null) {
        unsetId();
      } else {
        setId((Long)value);
      }
      break;

    case PATIENT_ID:
      if (value == null) {
        unsetPatientId();
      } else {
        setPatientId((Long)value);
      }
      break;

    case ENABLE:
      if (value == null) {
        unsetEnable();
      } else {
        setEnable((Integer)value);
      }
      break;

    case APP_KIND:
      if (value == null) {
        unsetAppKind();
      } else {
        setAppKind((Integer)value);
      }
      break;

    case APP_TYPE:
      if (value == null) {
        unsetAppType();
      } else {
        setAppType((Integer)value);
      }
      break;

    case BIND_DATE:
      if (value == null) {
        unsetBindDate();
      } else {
        setBindDate((String)value);
      }
      break;

    case HOSPITAL_NAME:
      if (value == null) {
        unsetHospitalName();
      } else {
        setHospitalName((String)value);
      }
      break;

    case MARK_NO:
      if (value == null) {
        unsetMarkNo();
      } else {
        setMarkNo((String)value);
      }
      break;

    case MARK_TYPE:
      if (value == null) {
        unsetMarkType();
      } else {
        setMarkType((String)value);
      }
      break;

    case BAR_CODE:
      if (value == null) {
        unsetBarCode();
      } else {
        setBarCode((String)value);
      }
      break;

    case IS_DEFAULT:
      if (value == null) {
        unsetIsDefault();
      } else {
        setIsDefault((String)value);
      }
      break;

    }
  }

  // Generic getter mirroring setFieldValue; it returns the raw value without checking presence.
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PATIENT_NAME:
      return getPatientName();

    case HIS_PATIENT_ID:
      return getHisPatientId();

    // Numeric fields are boxed and returned even when absent, so an unset hospitalId comes back as
    // Integer 0 rather than null; check isSet(field) first when presence matters.
    case HOSPITAL_ID:
      return Integer.valueOf(getHospitalId());

    case ID:
      return Long.valueOf(getId());

    case PATIENT_ID:
      return Long.valueOf(getPatientId());

    case ENABLE:
      return Integer.valueOf(getEnable());

    case APP_KIND:
      return Integer.valueOf(getAppKind());

    case APP_TYPE:
      return Integer.valueOf(getAppType());

    case BIND_DATE:
      return getBindDate();

    case HOSPITAL_NAME:
      return getHospitalName();

    case MARK_NO:
      return getMarkNo();

    case MARK_TYPE:
      return getMarkType();

    case BAR_CODE:
      return getBarCode();

    case IS_DEFAULT:
      return getIsDefault();

    }
    // Reached only if a constant has no case above; a null field argument fails earlier when the
    // switch unboxes it.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue and setFieldValue, a null field is rejected here with
    // IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    // Delegates to the per-field presence test, so text fields answer by nullness and numeric
    // fields by their bit.
    switch (field) {
    case PATIENT_NAME:
      return isSetPatientName();
    case HIS_PATIENT_ID:
      return isSetHisPatientId();
    case HOSPITAL_ID:
      return isSetHospitalId();
    case ID:
      return isSetId();
    case PATIENT_ID:
      return isSetPatientId();
    case ENABLE:
      return isSetEnable();
    case APP_KIND:
      return isSetAppKind();
    case APP_TYPE:
      return isSetAppType();
    case BIND_DATE:
      return isSetBindDate();
    case HOSPITAL_NAME:
      return isSetHospitalName();
    case MARK_NO:
      return isSetMarkNo();
    case MARK_TYPE:
      return isSetMarkType();
    case BAR_CODE:
      return isSetBarCode();
    case IS_DEFAULT:
      return isSetIsDefault();
    }
    // Reached only if a constant has no case above.
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Accepts any object and narrows it; any non-instance yields false, and subclasses are
    // compared by their fields.
    if (that == null)
      return false;
    if (that instanceof BizPatientMedMapping)
      return this.equals((BizPatientMedMapping)that);
    return false;
  }

  // Field-by-field equality in which presence matters: two objects are equal only when each field
  // is absent in both or present in both with equal values, and the first difference returns
  // false.
  public boolean equals(BizPatientMedMapping that) {
    if (that == null)
      return false;

    // The leading true && does not change the result; the flag is just the field's presence.
    boolean this_present_patientName = true && this.isSetPatientName();
    boolean that_present_patientName = true && that.isSetPatientName();
    // Fields absent on both sides are skipped, so a value left behind by an unset method never
    // affects equality.
    if (this_present_patientName || that_present_patientName) {
      // Present on one side and absent on the other counts as unequal, for example a null
      // patientName against an empty string.
      if (!(this_present_patientName && that_present_patientName))
        return false;
      // Both sides are known non-null here, so String.equals is safe; the comparison is
      // case-sensitive.
      if (!this.patientName.equals(that.patientName))
        return false;
    }

    boolean this_present_hisPatientId = true && this.isSetHisPatientId();
    boolean that_present_hisPatientId = true && that.isSetHisPatientId();
    if (this_present_hisPatientId || that_present_hisPatientId) {
      if (!(this_present_hisPatientId && that_present_hisPatientId))
        return false;
      if (!this.hisPatientId.equals(that.hisPatientId))
        return false;
    }

    // For numeric fields the bit decides presence, so setHospitalId(0) and an untouched field are
    // unequal.
    boolean this_present_hospitalId = true && this.isSetHospitalId();
    boolean that_present_hospitalId = true && that.isSetHospitalId();
    if (this_present_hospitalId || that_present_hospitalId) {
      if (!(this_present_hospitalId && that_present_hospitalId))
        return false;
      // Primitive values are compared with !=, with no boxing.
      if (this.hospitalId != that.hospitalId)
        return false;
    }

    boolean this_present_id = true && this.isSetId();
    boolean that_present_id = true && that.isSetId();
    if (this_present_id || that_present_id) {
      if (!(this_present_id && that_present_id))
        return false;
      if (this.id != that.id)
        return false;
    }

    boolean this_present_patientId = true && this.isSetPatientId();
    boolean that_present_patientId = true && that.isSetPatientId();
    if (this_present_patientId || that_present_patientId) {
      if (!(this_present_patientId && that_present_patientId))
        return false;
      if (this.patientId != that.patientId)
        return false;
    }

    boolean this_present_enable = true && this.isSetEnable();
    boolean that_present_enable = true && that.isSetEnable();
    if (this_present_enable || that_present_enable) {
      if (!(this_present_enable && that_present_enable))
        return false;
      if (this.enable != that.enable)
        return false;
    }

    boolean this_present_appKind = true && this.isSetAppKind();
    boolean that_present_appKind = true && that.isSetAppKind();
    if (this_present_appKind || that_present_appKind) {
      if (!(this_present_appKind && that_present_appKind))
        return false;
      if (this.appKind != that.appKind)
        return false;
    }

    boolean this_present_appType = true && this.isSetAppType();
    boolean that_present_appType = true && that.isSetAppType();
    if (this_present_appType || that_present_appType) {
      if (!(this_present_appType && that_present_appType))
        return false;
      if (this.appType != that.appType)
        return false;
    }

    boolean this_present_bindDate = true && this.isSetBindDate();
    boolean that_present_bindDate = true && that.isSetBindDate();
    if (this_present_bindDate || that_present_bindDate) {
      if (!(this_present_bindDate && that_present_bindDate))
        return false;
      if (!this.bindDate.equals(that.bindDate))
        return false;
    }

    boolean this_present_hospitalName = true && this.isSetHospitalName();
    boolean that_present_hospitalName = true && that.isSetHospitalName();
    if (this_present_hospitalName || that_present_hospitalName) {
      if (!(this_present_hospitalName && that_present_hospitalName))
        return false;
      if (!this.hospitalName.equals(that.hospitalName))
        return false;
    }

    boolean this_present_markNo = true && this.isSetMarkNo();
    boolean that_present_markNo = true && that.isSetMarkNo();
    if (this_present_markNo || that_present_markNo) {
      if (!(this_present_markNo && that_present_markNo))
        return false;
      if (!this.markNo.equals(that.markNo))
        return false;
    }

    boolean this_present_markType = true && this.isSetMarkType();
    boolean that_present_markType = true && that.isSetMarkType();
    if (this_present_markType || that_present_markType) {
      if (!(this_present_markType && that_present_markType))
        return false;
      if (!this.markType.equals(that.markType))
        return false;
    }

    boolean this_present_barCode = true && this.isSetBarCode();
    boolean that_present_barCode = true && that.isSetBarCode();
    if (this_present_barCode || that_present_barCode) {
      if (!(this_present_barCode && that_present_barCode))
        return false;
      if (!this.barCode.equals(that.barCode))
        return false;
    }

    boolean this_present_isDefault = true && this.isSetIsDefault();
    boolean that_present_isDefault = true && that.isSetIsDefault();
    if (this_present_isDefault || that_present_isDefault) {
      if (!(this_present_isDefault && that_present_isDefault))
        return false;
      if (!this.isDefault.equals(that.isDefault))
        return false;
    }

    // Reached when no field differed in presence or value.
    return true;
  }

  @Override
  public int hashCode() {
    // Builds an ordered list that holds each field's presence flag followed by its value when
    // present, then returns the list's hash, so objects equal under equals get equal hashes.
    List<Object> list = new ArrayList<Object>();

    // The flag is added even when false, so an absent field still changes the hash at its position
    // in the list.
    boolean present_patientName = true && (isSetPatientName());
    list.add(present_patientName);
    // Absent values are left out, matching equals, which ignores values of absent fields.
    if (present_patientName)
      list.add(patientName);

    boolean present_hisPatientId = true && (isSetHisPatientId());
    list.add(present_hisPatientId);
    if (present_hisPatientId)
      list.add(hisPatientId);

    boolean present_hospitalId = true && (isSetHospitalId());
    list.add(present_hospitalId);
    // Autoboxing puts an Integer or Long into the list, whose hashCode is then combined like any
    // other element.
    if (present_hospitalId)
      list.add(hospitalId);

    boolean present_id = true && (isSetId());
    list.add(present_id);
    if (present_id)
      list.add(id);

    boolean present_patientId = true && (isSetPatientId());
    list.add(present_patientId);
    if (present_patientId)
      list.add(patientId);

    boolean present_enable = true && (isSetEnable());
    list.add(present_enable);
    if (present_enable)
      list.add(enable);

    boolean present_appKind = true && (isSetAppKind());
    list.add(present_appKind);
    if (present_appKind)
      list.add(appKind);

    boolean present_appType = true && (isSetAppType());
    list.add(present_appType);
    if (present_appType)
      list.add(appType);

    boolean present_bindDate = true && (isSetBindDate());
    list.add(present_bindDate);
    if (present_bindDate)
      list.add(bindDate);

    boolean present_hospitalName = true && (isSetHospitalName());
    list.add(present_hospitalName);
    if (present_hospitalName)
      list.add(hospitalName);

    boolean present_markNo = true && (isSetMarkNo());
    list.add(present_markNo);
    if (present_markNo)
      list.add(markNo);

    boolean present_markType = true && (isSetMarkType());
    list.add(present_markType);
    if (present_markType)
      list.add(markType);

    boolean present_barCode = true && (isSetBarCode());
    list.add(present_barCode);
    if (present_barCode)
      list.add(barCode);

    boolean present_isDefault = true && (isSetIsDefault());
    list.add(present_isDefault);
    if (present_isDefault)
      list.add(isDefault);

    // List.hashCode combines elements in order as 31 * h + element hash starting from 1; a new
    // object's list is fourteen Boolean.FALSE entries.
    return list.hashCode();
  }

  @Override
  public int compareTo(BizPatientMedMapping other) {
    // Objects of different runtime classes are ordered by class name alone, before any field is
    // looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // Fields are compared in wire-id order, and the first nonzero result decides the ordering.
    int lastComparison = 0;

    // Presence is compared first, with absent before present: if this has a patientName and the
    // other does not, Boolean true against false gives 1, so this sorts after.
    lastComparison = Boolean.valueOf(isSetPatientName()).compareTo(other.isSetPatientName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Only when both sides have the field is its value compared; the presence check above
    // guarantees the other side has it too.
    if (isSetPatientName()) {
      // TBaseHelper.compareTo compares the two values by their natural order, so strings compare
      // lexicographically by character.
      lastComparison = TBaseHelper.compareTo(this.patientName, other.patientName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHisPatientId()).compareTo(other.isSetHisPatientId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHisPatientId()) {
      lastComparison = TBaseHelper.compareTo(this.hisPatientId, other.hisPatientId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHospitalId()).compareTo(other.isSetHospitalId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospitalId()) {
      // Numbers compare numerically, for example hospitalId 3 against 10 gives a negative result.
      lastComparison = TBaseHelper.compareTo(this.hospitalId, other.hospitalId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetId()) {
      lastComparison = TBaseHelper.compareTo(this.id, other.id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatientId()).compareTo(other.isSetPatientId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatientId()) {
      lastComparison = TBaseHelper.compareTo(this.patientId, other.patientId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEnable()).compareTo(other.isSetEnable());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEnable()) {
      lastComparison = TBaseHelper.compareTo(this.enable, other.enable);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAppKind()).compareTo(other.isSetAppKind());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAppKind()) {
      lastComparison = TBaseHelper.compareTo(this.appKind, other.appKind);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAppType()).compareTo(other.isSetAppType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAppType()) {
      lastComparison = TBaseHelper.compareTo(this.appType, other.appType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBindDate()).compareTo(other.isSetBindDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBindDate()) {
      lastComparison = TBaseHelper.compareTo(this.bindDate, other.bindDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHospitalName()).compareTo(other.isSetHospitalName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospitalName()) {
      lastComparison = TBaseHelper.compareTo(this.hospitalName, other.hospitalName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMarkNo()).compareTo(other.isSetMarkNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMarkNo()) {
      lastComparison = TBaseHelper.compareTo(this.markNo, other.markNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMarkType()).compareTo(other.isSetMarkType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMarkType()) {
      lastComparison = TBaseHelper.compareTo(this.markType, other.markType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBarCode()).compareTo(other.isSetBarCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBarCode()) {
      lastComparison = TBaseHelper.compareTo(this.barCode, other.barCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsDefault()).compareTo(other.isSetIsDefault());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsDefault()) {
      lastComparison = TBaseHelper.compareTo(this.isDefault, other.isDefault);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero is reached only when every field matches in presence and value, which agrees with
    // equals for objects of the same class.
    return 0;
  }

  // Instance form of findByThriftId required by TBase; returns null for unknown ids.
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Dispatch point for decoding: the protocol reports its scheme class, the map supplies the
    // matching factory, and a new scheme object fills this instance. TTupleProtocol reports the
    // tuple scheme; the compact protocol used below reports the standard scheme.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Same dispatch as read, so an object is normally read back with a protocol of the same kind
    // it was written with, since the two schemes lay out bytes differently.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Builds a one-line text form: text fields always appear, shown as "null" when absent, while
    // numeric fields appear only when their bit is set.
    StringBuilder sb = new StringBuilder("BizPatientMedMapping(");
    boolean first = true;

    sb.append("patientName:");
    if (this.patientName == null) {
      sb.append("null");
    } else {
      sb.append(this.patientName);
    }
    // first becomes false after the first field and never returns to true, so every later field
    // that appears gets a leading ", ".
    first = false;
    if (!first) sb.append(", ");
    sb.append("hisPatientId:");
    if (this.hisPatientId == null) {
      sb.append("null");
    } else {
      sb.append(this.hisPatientId);
    }
    first = false;
    // An absent numeric field is left out entirely rather than printed as 0; for example a new
    // object shows no hospitalId entry.
    if (isSetHospitalId()) {
      if (!first) sb.append(", ");
      sb.append("hospitalId:");
      sb.append(this.hospitalId);
      first = false;
    }
    if (isSetId()) {
      if (!first) sb.append(", ");
      sb.append("id:");
      sb.append(this.id);
      first = false;
    }
    if (isSetPatientId()) {
      if (!first) sb.append(", ");
      sb.append("patientId:");
      sb.append(this.patientId);
      first = false;
    }
    if (isSetEnable()) {
      if (!first) sb.append(", ");
      sb.append("enable:");
      sb.append(this.enable);
      first = false;
    }
    if (isSetAppKind()) {
      if (!first) sb.append(", ");
      sb.append("appKind:");
      sb.append(this.appKind);
      first = false;
    }
    if (isSetAppType()) {
      if (!first) sb.append(", ");
      sb.append("appType:");
      sb.append(this.appType);
      first = false;
    }
    // The text fields after the numeric ones are printed unconditionally, so their separators are
    // too.
    if (!first) sb.append(", ");
    sb.append("bindDate:");
    if (this.bindDate == null) {
      sb.append("null");
    } else {
      sb.append(this.bindDate);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("hospitalName:");
    if (this.hospitalName == null) {
      sb.append("null");
    } else {
      sb.append(this.hospitalName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("markNo:");
    if (this.markNo == null) {
      sb.append("null");
    } else {
      sb.append(this.markNo);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("markType:");
    if (this.markType == null) {
      sb.append("null");
    } else {
      sb.append(this.markType);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("barCode:");
    if (this.barCode == null) {
      sb.append("null");
    } else {
      sb.append(this.barCode);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("isDefault:");
    if (this.isDefault == null) {
      sb.append("null");
    } else {
      sb.append(this.isDefault);
    }
    // Closes the parenthesis opened in the builder's initial text.
    sb.append(")");
    return sb.toString();
  }

  // Called by the standard scheme before writing and after reading; it has an empty body, so
  // neither direction checks field contents and a fully empty object is accepted.
  public void validate() throws TException {
  }

  // Java serialization hook: rather than writing fields one by one, the object is encoded with the
  // compact protocol straight onto the object stream, and any Thrift error is wrapped in
  // IOException.
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // The compact protocol reports the standard scheme, so the tagged field layout is what goes
      // into the stream.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  // Counterpart of writeObject: it decodes the compact bytes into this new instance, and it must
  // read with the same protocol writeObject used.
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization doesn't run the default constructor, so the isset bits are reset here.
      __isset_bitfield = 0;
      // Text fields of a deserialized instance start as null, so only fields present in the stream
      // end up non-null.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  // Stateless factory; each getScheme call builds a new standard scheme object.
  private static class BizPatientMedMappingStandardSchemeFactory implements SchemeFactory {
    public BizPatientMedMappingStandardScheme getScheme() {
      return new BizPatientMedMappingStandardScheme();
    }
  }

  // Tagged encoding: every field carries its id and type, so readers can skip ids they do not know
  // and fields may arrive in any order.
  private static class BizPatientMedMappingStandardScheme extends StandardScheme<BizPatientMedMapping> {

    /**
     * Reads field headers until the STOP marker and assigns each recognized field. Fields that are
     * missing from the stream keep whatever the instance already held, so reading into a used
     * object merges rather than replaces.
     */
    public void read(TProtocol iprot, BizPatientMedMapping struct) throws TException {
      TField schemeField;
      // Struct begin and end bracket the field loop, as the protocol requires.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP marks the end of this struct's fields; without this break the loop would read past
        // the struct.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // Dispatches on the numeric wire id, not the name, so ids here must stay aligned with the
        // _Fields ids and the field descriptors.
        switch (schemeField.id) {
          case 1: // PATIENT_NAME
            // The value is accepted only when the wire type matches the declared type; otherwise
            // the field is skipped, for example an I32 arriving under id 1 leaves patientName
            // unchanged.
            if (schemeField.type == TType.STRING) {
              struct.patientName = iprot.readString();
              // For text fields this call with true has no effect; the non-null assignment alone
              // makes the field present.
              struct.setPatientNameIsSet(true);
            } else { 
              // Skipping consumes the value's bytes according to its wire type, keeping the stream
              // aligned for the next field header.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // HIS_PATIENT_ID
            if (schemeField.type == TType.STRING) {
              struct.hisPatientId = iprot.readString();
              struct.setHisPatientIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // HOSPITAL_ID
            if (schemeField.type == TType.I32) {
              struct.hospitalId = iprot.readI32();
              // For numeric fields this call is what records presence; without it the value read
              // would be ignored by writers and equals.
              struct.setHospitalIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // ID
            if (schemeField.type == TType.I64) {
              struct.id = iprot.readI64();
              struct.setIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // PATIENT_ID
            if (schemeField.type == TType.I64) {
              struct.patientId = iprot.readI64();
              struct.setPatientIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // ENABLE
            if (schemeField.type == TType.I32) {
              struct.enable = iprot.readI32();
              struct.setEnableIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // APP_KIND
            if (schemeField.type == TType.I32) {
              struct.appKind = iprot.readI32();
              struct.setAppKindIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // APP_TYPE
            if (schemeField.type == TType.I32) {
              struct.appType = iprot.readI32();
              struct.setAppTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // BIND_DATE
            if (schemeField.type == TType.STRING) {
              struct.bindDate = iprot.readString();
              struct.setBindDateIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // HOSPITAL_NAME
            if (schemeField.type == TType.STRING) {
              struct.hospitalName = iprot.readString();
              struct.setHospitalNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // MARK_NO
            if (schemeField.type == TType.STRING) {
              struct.markNo = iprot.readString();
              struct.setMarkNoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // MARK_TYPE
            if (schemeField.type == TType.STRING) {
              struct.markType = iprot.readString();
              struct.setMarkTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // BAR_CODE
            if (schemeField.type == TType.STRING) {
              struct.barCode = iprot.readString();
              struct.setBarCodeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // IS_DEFAULT
            if (schemeField.type == TType.STRING) {
              struct.isDefault = iprot.readString();
              struct.setIsDefaultIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 through 14 are consumed and dropped, so data from writers with extra
          // fields can still be read.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Every field header is paired with a field end, including skipped ones.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the whole struct has been consumed; since validate has an empty body, it
      // rejects nothing.
      struct.validate();
    }

    public void write(TProtocol oprot, BizPatientMedMapping struct) throws TException {
      // Validation happens before any bytes are written, so a future failing check would leave the
      // output untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Text fields are written only when non-null; an absent field produces no header at all, not
      // an empty value.
      if (struct.patientName != null) {
        oprot.writeFieldBegin(PATIENT_NAME_FIELD_DESC);
        oprot.writeString(struct.patientName);
        oprot.writeFieldEnd();
      }
      if (struct.hisPatientId != null) {
        oprot.writeFieldBegin(HIS_PATIENT_ID_FIELD_DESC);
        oprot.writeString(struct.hisPatientId);
        oprot.writeFieldEnd();
      }
      // Numeric fields are written only when their bit is set, so a value left by unsetHospitalId
      // is never sent.
      if (struct.isSetHospitalId()) {
        oprot.writeFieldBegin(HOSPITAL_ID_FIELD_DESC);
        oprot.writeI32(struct.hospitalId);
        oprot.writeFieldEnd();
      }
      if (struct.isSetId()) {
        oprot.writeFieldBegin(ID_FIELD_DESC);
        oprot.writeI64(struct.id);
        oprot.writeFieldEnd();
      }
      if (struct.isSetPatientId()) {
        oprot.writeFieldBegin(PATIENT_ID_FIELD_DESC);
        oprot.writeI64(struct.patientId);
        oprot.writeFieldEnd();
      }
      if (struct.isSetEnable()) {
        oprot.writeFieldBegin(ENABLE_FIELD_DESC);
        oprot.writeI32(struct.enable);
        oprot.writeFieldEnd();
      }
      if (struct.isSetAppKind()) {
        oprot.writeFieldBegin(APP_KIND_FIELD_DESC);
        oprot.writeI32(struct.appKind);
        oprot.writeFieldEnd();
      }
      if (struct.isSetAppType()) {
        oprot.writeFieldBegin(APP_TYPE_FIELD_DESC);
        oprot.writeI32(struct.appType);
        oprot.writeFieldEnd();
      }
      // Fields are emitted in ascending id order, although the reader accepts any order.
      if (struct.bindDate != null) {
        oprot.writeFieldBegin(BIND_DATE_FIELD_DESC);
        oprot.writeString(struct.bindDate);
        oprot.writeFieldEnd();
      }
      if (struct.hospitalName != null) {
        oprot.writeFieldBegin(HOSPITAL_NAME_FIELD_DESC);
        oprot.writeString(struct.hospitalName);
        oprot.writeFieldEnd();
      }
      if (struct.markNo != null) {
        oprot.writeFieldBegin(MARK_NO_FIELD_DESC);
        oprot.writeString(struct.markNo);
        oprot.writeFieldEnd();
      }
      if (struct.markType != null) {
        oprot.writeFieldBegin(MARK_TYPE_FIELD_DESC);
        oprot.writeString(struct.markType);
        oprot.writeFieldEnd();
      }
      if (struct.barCode != null) {
        oprot.writeFieldBegin(BAR_CODE_FIELD_DESC);
        oprot.writeString(struct.barCode);
        oprot.writeFieldEnd();
      }
      if (struct.isDefault != null) {
        oprot.writeFieldBegin(IS_DEFAULT_FIELD_DESC);
        oprot.writeString(struct.isDefault);
        oprot.writeFieldEnd();
      }
      // The STOP marker is what ends the reader's field loop on the other side.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  // Stateless factory for the tuple scheme, used when the protocol is a TTupleProtocol.
  private static class BizPatientMedMappingTupleSchemeFactory implements SchemeFactory {
    public BizPatientMedMappingTupleScheme getScheme() {
      return new BizPatientMedMappingTupleScheme();
    }
  }

  // Compact positional encoding: a bit mask of present fields followed by their values with no ids
  // or types, so reader and writer must agree on the exact field list and order.
  private static class BizPatientMedMappingTupleScheme extends TupleScheme<BizPatientMedMapping> {

    @Override
    public void write(TProtocol prot, BizPatientMedMapping struct) throws TException {
      // The cast assumes the protocol really is a TTupleProtocol; the scheme map sends only such
      // protocols here, and any other protocol passed directly fails with ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field id i + 1 as present; for example, with only patientName and id set, bits
      // 0 and 3 are set.
      BitSet optionals = new BitSet();
      if (struct.isSetPatientName()) {
        optionals.set(0);
      }
      if (struct.isSetHisPatientId()) {
        optionals.set(1);
      }
      if (struct.isSetHospitalId()) {
        optionals.set(2);
      }
      if (struct.isSetId()) {
        optionals.set(3);
      }
      if (struct.isSetPatientId()) {
        optionals.set(4);
      }
      if (struct.isSetEnable()) {
        optionals.set(5);
      }
      if (struct.isSetAppKind()) {
        optionals.set(6);
      }
      if (struct.isSetAppType()) {
        optionals.set(7);
      }
      if (struct.isSetBindDate()) {
        optionals.set(8);
      }
      if (struct.isSetHospitalName()) {
        optionals.set(9);
      }
      if (struct.isSetMarkNo()) {
        optionals.set(10);
      }
      if (struct.isSetMarkType()) {
        optionals.set(11);
      }
      if (struct.isSetBarCode()) {
        optionals.set(12);
      }
      if (struct.isSetIsDefault()) {
        optionals.set(13);
      }
      // Exactly fourteen bits are written, one per field; adding a field requires raising this
      // count and the matching count in read.
      oprot.writeBitSet(optionals, 14);
      // Values follow in the same order as their bits, and only for present fields, so the reader
      // can consume them by walking its mask.
      if (struct.isSetPatientName()) {
        oprot.writeString(struct.patientName);
      }
      if (struct.isSetHisPatientId()) {
        oprot.writeString(struct.hisPatientId);
      }
      if (struct.isSetHospitalId()) {
        oprot.writeI32(struct.hospitalId);
      }
      if (struct.isSetId()) {
        oprot.writeI64(struct.id);
      }
      if (struct.isSetPatientId()) {
        oprot.writeI64(struct.patientId);
      }
      if (struct.isSetEnable()) {
        oprot.writeI32(struct.enable);
      }
      if (struct.isSetAppKind()) {
        oprot.writeI32(struct.appKind);
      }
      if (struct.isSetAppType()) {
        oprot.writeI32(struct.appType);
      }
      if (struct.isSetBindDate()) {
        oprot.writeString(struct.bindDate);
      }
      if (struct.isSetHospitalName()) {
        oprot.writeString(struct.hospitalName);
      }
      if (struct.isSetMarkNo()) {
        oprot.writeString(struct.markNo);
      }
      if (struct.isSetMarkType()) {
        oprot.writeString(struct.markType);
      }
      if (struct.isSetBarCode()) {
        oprot.writeString(struct.barCode);
      }
      if (struct.isSetIsDefault()) {
        oprot.writeString(struct.isDefault);
      }
    }

    @Override
    public void read(TProtocol prot, BizPatientMedMapping struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same fourteen-bit mask the writer produced; a count that differs from the
      // writer's would misalign every value that follows.
      BitSet incoming = iprot.readBitSet(14);
      // Each set bit means the next value on the wire belongs to this field, so these checks must
      // follow the writer's order exactly.
      if (incoming.get(0)) {
        struct.patientName = iprot.readString();
        // For text fields the non-null assignment above already makes the field present; this call
        // changes nothing.
        struct.setPatientNameIsSet(true);
      }
      if (incoming.get(1)) {
        struct.hisPatientId = iprot.readString();
        struct.setHisPatientIdIsSet(true);
      }
      if (incoming.get(2)) {
        struct.hospitalId = iprot.readI32();
        // Records presence for the numeric field, so the value read counts in equals and in later
        // writes.
        struct.setHospitalIdIsSet(true);
      }
      if (incoming.get(3)) {
        struct.id = iprot.readI64();
        struct.setIdIsSet(true);
      }
      if (incoming.get(4)) {
        struct.patientId = iprot.readI64();
        struct.setPatientIdIsSet(true);
      }
      if (incoming.get(5)) {
        struct.enable = iprot.readI32();
        struct.setEnableIsSet(true);
      }
      if (incoming.get(6)) {
        struct.appKind = iprot.readI32();
        struct.setAppKindIsSet(true);
      }
      if (incoming.get(7)) {
        struct.appType = iprot.readI32();
        struct.setAppTypeIsSet(true);
      }
      if (incoming.get(8)) {
        struct.bindDate = iprot.readString();
        struct.setBindDateIsSet(true);
      }
      if (incoming.get(9)) {
        struct.hospitalName = iprot.readString();
        struct.setHospitalNameIsSet(true);
      }
      if (incoming.get(10)) {
        struct.markNo = iprot.readString();
        struct.setMarkNoIsSet(true);
      }
      if (incoming.get(11)) {
        struct.markType = iprot.readString();
        struct.setMarkTypeIsSet(true);
      }
      if (incoming.get(12)) {
        struct.barCode = iprot.readString();
        struct.setBarCodeIsSet(true);
      }
      if (incoming.get(13)) {
        struct.isDefault = iprot.readString();
        struct.setIsDefaultIsSet(true);
      }
    }
  }

}

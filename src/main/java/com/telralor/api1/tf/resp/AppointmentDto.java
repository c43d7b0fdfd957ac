/*
 * Holds one appointment record of six values (three names, a numeric regId, regDate and hisRegId)
 * and converts it to and from Apache Thrift protocols. A string counts as present when it is
 * non-null, while the optional long regId has its own bit in __isset_bitfield. equals, hashCode,
 * compareTo, toString and both wire formats all consult these presence checks. read and write pick
 * a scheme object from a static map by the protocol's scheme class. The standard scheme writes
 * tagged fields and skips unknown ones on read; the tuple scheme writes a six-bit presence header
 * followed by the present values in field order. Java serialization is routed through the compact
 * protocol.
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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Implements TBase so the Thrift runtime can read, write, copy and inspect fields through _Fields;
 * Serializable is served by writeObject and readObject below rather than by default field
 * serialization.
 */
@SuppressWarnings("all") public class AppointmentDto implements org.apache.thrift.TBase<AppointmentDto, AppointmentDto._Fields>, java.io.Serializable, Cloneable, Comparable<AppointmentDto> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme; protocols that record names
   * carry this text.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("AppointmentDto");

  /**
   * Each descriptor pairs a wire name, a type code and a field id; ids 1 to 6 must match the case
   * labels in findByThriftId and in the standard reader, and the type must match what the writer
   * emits for that field.
   */
  private static final org.apache.thrift.protocol.TField DEPT_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("deptName", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField DOC_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("docName", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField PATIENT_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("patientName", org.apache.thrift.protocol.TType.STRING, (short)3);
  /**
   * regId is the one I64 field; every other field goes on the wire as a string.
   */
  private static final org.apache.thrift.protocol.TField REG_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("regId", org.apache.thrift.protocol.TType.I64, (short)4);
  private static final org.apache.thrift.protocol.TField REG_DATE_FIELD_DESC = new org.apache.thrift.protocol.TField("regDate", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField HIS_REG_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("hisRegId", org.apache.thrift.protocol.TType.STRING, (short)6);

  /**
   * Keyed by the scheme class a protocol reports from getScheme(); read and write look up here, so
   * a protocol reporting neither StandardScheme nor TupleScheme gets null from the lookup and the
   * next call throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new AppointmentDtoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new AppointmentDtoTupleSchemeFactory());
  }

  /**
   * Public fields can be assigned directly; for the strings that still updates presence, because
   * presence is just non-null.
   */
  public String deptName;
  public String docName;
  public String patientName;
  /**
   * Assigning regId directly does not set its presence bit, so both writers would omit it;
   * setRegId sets the value and the bit together.
   */
  public long regId; // optional
  public String regDate;
  public String hisRegId;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * The short is the wire id and the string the name used by findByName; both must stay in step
     * with the descriptors above.
     */
    DEPT_NAME((short)1, "deptName"),
    DOC_NAME((short)2, "docName"),
    PATIENT_NAME((short)3, "patientName"),
    REG_ID((short)4, "regId"),
    REG_DATE((short)5, "regDate"),
    HIS_REG_ID((short)6, "hisRegId");

    /**
     * Filled once by the static block below from every constant, so findByName is a single hash
     * lookup that returns null for an unknown or differently cased name.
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
      // Unknown ids such as 0 or 7 return null; fieldForId passes that null straight to its
      // caller.
      switch(fieldId) {
        case 1: // DEPT_NAME
          return DEPT_NAME;
        case 2: // DOC_NAME
          return DOC_NAME;
        case 3: // PATIENT_NAME
          return PATIENT_NAME;
        case 4: // REG_ID
          return REG_ID;
        case 5: // REG_DATE
          return REG_DATE;
        case 6: // HIS_REG_ID
          return HIS_REG_ID;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // Turns the null from findByThriftId into an exception naming the id, e.g. "Field 9 doesn't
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
  private static final int __REGID_ISSET_ID = 0;
  /**
   * Bit 0 records whether regId holds a real value; the byte has room for eight flags and only
   * regId uses one.
   */
  private byte __isset_bitfield = 0;
  /**
   * Lists the fields declared OPTIONAL, matching the single OPTIONAL entry in metaDataMap.
   */
  private static final _Fields optionals[] = {_Fields.REG_ID};
  /**
   * Read-only map from each field to its name, requirement level and value type, assigned once the
   * static block below finishes.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in declaration order, so iteration follows field ids 1 to 6.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.DEPT_NAME, new FieldMetaData("deptName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DOC_NAME, new FieldMetaData("docName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PATIENT_NAME, new FieldMetaData("patientName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // Only regId is OPTIONAL; the string fields are DEFAULT, and since validate has no checks
    // neither level is enforced on read or write.
    tmpMap.put(_Fields.REG_ID, new FieldMetaData("regId", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.REG_DATE, new FieldMetaData("regDate", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.HIS_REG_ID, new FieldMetaData("hisRegId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // Wrapped so callers cannot change the shared map.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class so Thrift's metadata lookup by class can find it.
    FieldMetaData.addStructMetaDataMap(AppointmentDto.class, metaDataMap);
  }

  /**
   * Leaves every string null and regId unset at 0, so a new instance has no field present.
   */
  public AppointmentDto() {
  }

  /**
   * Takes the five non-optional fields only; regId stays unset until setRegId is called, and a
   * null argument leaves that field absent.
   */
  public AppointmentDto(
    String deptName,
    String docName,
    String patientName,
    String regDate,
    String hisRegId)
  {
    this();
    this.deptName = deptName;
    this.docName = docName;
    this.patientName = patientName;
    this.regDate = regDate;
    this.hisRegId = hisRegId;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public AppointmentDto(AppointmentDto other) {
    // The presence bit is copied first and regId is copied unconditionally below, so an unset
    // regId keeps its raw number but stays unset.
    __isset_bitfield = other.__isset_bitfield;
    // Only the reference is copied; since String is immutable, neither instance can change the
    // other's value through it, and a null source field stays null.
    if (other.isSetDeptName()) {
      this.deptName = other.deptName;
    }
    if (other.isSetDocName()) {
      this.docName = other.docName;
    }
    if (other.isSetPatientName()) {
      this.patientName = other.patientName;
    }
    this.regId = other.regId;
    if (other.isSetRegDate()) {
      this.regDate = other.regDate;
    }
    if (other.isSetHisRegId()) {
      this.hisRegId = other.hisRegId;
    }
  }

  /**
   * Returns a separate instance via the copy constructor; setting fields on either one afterwards
   * does not affect the other.
   */
  public AppointmentDto deepCopy() {
    return new AppointmentDto(this);
  }

  /**
   * Returns the struct to the state the no-arg constructor leaves: all strings null, the regId bit
   * cleared and the value zeroed.
   */
  @Override
  public void clear() {
    this.deptName = null;
    this.docName = null;
    this.patientName = null;
    setRegIdIsSet(false);
    this.regId = 0;
    this.regDate = null;
    this.hisRegId = null;
  }

  public String getDeptName() {
    return this.deptName;
  }

  /**
   * Returns this so calls chain, e.g. new AppointmentDto().setDeptName("A").setRegId(5); passing
   * null has the same effect as unsetDeptName.
   */
  public AppointmentDto setDeptName(String deptName) {
    this.deptName = deptName;
    return this;
  }

  public void unsetDeptName() {
    this.deptName = null;
  }

  /** Returns true if field deptName is set (has been assigned a value) and false otherwise */
  public boolean isSetDeptName() {
    // Presence for a string is only non-null; an empty string counts as set and is written to the
    // wire.
    return this.deptName != null;
  }

  /**
   * Passing true changes nothing, because a string is present as soon as it is non-null; false
   * clears the value. The other string fields below behave the same.
   */
  public void setDeptNameIsSet(boolean value) {
    if (!value) {
      this.deptName = null;
    }
  }

  public String getDocName() {
    return this.docName;
  }

  public AppointmentDto setDocName(String docName) {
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

  public void setDocNameIsSet(boolean value) {
    if (!value) {
      this.docName = null;
    }
  }

  public String getPatientName() {
    return this.patientName;
  }

  public AppointmentDto setPatientName(String patientName) {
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
   * Returns 0 both when unset and when set to 0; call isSetRegId to tell the two apart.
   */
  public long getRegId() {
    return this.regId;
  }

  /**
   * Stores the value, then sets bit 0 so the writers, equals, hashCode and compareTo treat regId
   * as present, even when it is 0.
   */
  public AppointmentDto setRegId(long regId) {
    this.regId = regId;
    setRegIdIsSet(true);
    return this;
  }

  /**
   * Clears only the flag; the old number stays in the field and getRegId still returns it.
   */
  public void unsetRegId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __REGID_ISSET_ID);
  }

  /** Returns true if field regId is set (has been assigned a value) and false otherwise */
  public boolean isSetRegId() {
    return EncodingUtils.testBit(__isset_bitfield, __REGID_ISSET_ID);
  }

  /**
   * Leaves the value untouched either way, so setRegIdIsSet(true) on a fresh instance marks 0 as
   * present.
   */
  public void setRegIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __REGID_ISSET_ID, value);
  }

  public String getRegDate() {
    return this.regDate;
  }

  public AppointmentDto setRegDate(String regDate) {
    this.regDate = regDate;
    return this;
  }

  public void unsetRegDate() {
    this.regDate = null;
  }

  /** Returns true if field regDate is set (has been assigned a value) and false otherwise */
  public boolean isSetRegDate() {
    return this.regDate != null;
  }

  public void setRegDateIsSet(boolean value) {
    if (!value) {
      this.regDate = null;
    }
  }

  public String getHisRegId() {
    return this.hisRegId;
  }

  public AppointmentDto setHisRegId(String hisRegId) {
    this.hisRegId = hisRegId;
    return this;
  }

  public void unsetHisRegId() {
    this.hisRegId = null;
  }

  /** Returns true if field hisRegId is set (has been assigned a value) and false otherwise */
  public boolean isSetHisRegId() {
    return this.hisRegId != null;
  }

  public void setHisRegIdIsSet(boolean value) {
    if (!value) {
      this.hisRegId = null;
    }
  }

  /**
   * A null value unsets the field; otherwise the value is cast to the field's type, so a wrong
   * type throws ClassCastException, and a null field makes the switch throw NullPointerException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DEPT_NAME:
      if (value == null) {
        unsetDeptName();
      } else {
        setDeptName((String)value);
      }
      break;

    case DOC_NAME:
      if (value == null) {
        unsetDocName();
      } else {
        setDocName((String)value);
      }
      break;

    case PATIENT_NAME:
      if (value == null) {
        unsetPatientName();
      } else {
        setPatientName((String)value);
      }
      break;

    case REG_ID:
      if (value == null) {
        unsetRegId();
      } else {
        // Unboxes the Long and goes through setRegId so the presence bit is set too; an Integer
        // here fails the cast.
        setRegId((Long)value);
      }
      break;

    case REG_DATE:
      if (value == null) {
        unsetRegDate();
      } else {
        setRegDate((String)value);
      }
      break;

    case HIS_REG_ID:
      if (value == null) {
        unsetHisRegId();
      } else {
        setHisRegId((String)value);
      }
      break;

    }
  }

  /**
   * Reads through the getters, so unset strings come back as null, but regId comes back as a boxed
   * Long even when unset.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DEPT_NAME:
      return getDeptName();

    case DOC_NAME:
      return getDocName();

    case PATIENT_NAME:
      return getPatientName();

    case REG_ID:
      return getRegId();

    case REG_DATE:
      return getRegDate();

    case HIS_REG_ID:
      return getHisRegId();

    }
    // Reached only for a _Fields constant that has no case above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly; switching on a null enum would otherwise throw
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DEPT_NAME:
      return isSetDeptName();
    case DOC_NAME:
      return isSetDocName();
    case PATIENT_NAME:
      return isSetPatientName();
    case REG_ID:
      return isSetRegId();
    case REG_DATE:
      return isSetRegDate();
    case HIS_REG_ID:
      return isSetHisRegId();
    }
    throw new IllegalStateException();
  }

  /**
   * Accepts any object; null and objects of other types are never equal to this one.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof AppointmentDto)
      return this.equals((AppointmentDto)that);
    return false;
  }

  /**
   * Fields are checked in id order; for each, both sides must agree on presence, and values are
   * compared only when both are present.
   */
  public boolean equals(AppointmentDto that) {
    if (that == null)
      return false;

    boolean this_present_deptName = true && this.isSetDeptName();
    boolean that_present_deptName = true && that.isSetDeptName();
    if (this_present_deptName || that_present_deptName) {
      if (!(this_present_deptName && that_present_deptName))
        return false;
      if (!this.deptName.equals(that.deptName))
        return false;
    }

    boolean this_present_docName = true && this.isSetDocName();
    boolean that_present_docName = true && that.isSetDocName();
    if (this_present_docName || that_present_docName) {
      if (!(this_present_docName && that_present_docName))
        return false;
      if (!this.docName.equals(that.docName))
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

    // regId compares presence bits as well as numbers: one side set to 0 and the other unset are
    // unequal, though both fields hold 0.
    boolean this_present_regId = true && this.isSetRegId();
    boolean that_present_regId = true && that.isSetRegId();
    if (this_present_regId || that_present_regId) {
      if (!(this_present_regId && that_present_regId))
        return false;
      if (this.regId != that.regId)
        return false;
    }

    boolean this_present_regDate = true && this.isSetRegDate();
    boolean that_present_regDate = true && that.isSetRegDate();
    if (this_present_regDate || that_present_regDate) {
      if (!(this_present_regDate && that_present_regDate))
        return false;
      if (!this.regDate.equals(that.regDate))
        return false;
    }

    boolean this_present_hisRegId = true && this.isSetHisRegId();
    boolean that_present_hisRegId = true && that.isSetHisRegId();
    if (this_present_hisRegId || that_present_hisRegId) {
      if (!(this_present_hisRegId && that_present_hisRegId))
        return false;
      if (!this.hisRegId.equals(that.hisRegId))
        return false;
    }

    return true;
  }

  /**
   * Builds a list of each field's presence flag followed, when present, by its value, so instances
   * equal under equals give equal lists and hashes. With only deptName "A" set the list is [true,
   * "A", false, false, false, false, false].
   */
  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_deptName = true && (isSetDeptName());
    list.add(present_deptName);
    if (present_deptName)
      list.add(deptName);

    boolean present_docName = true && (isSetDocName());
    list.add(present_docName);
    if (present_docName)
      list.add(docName);

    boolean present_patientName = true && (isSetPatientName());
    list.add(present_patientName);
    if (present_patientName)
      list.add(patientName);

    boolean present_regId = true && (isSetRegId());
    list.add(present_regId);
    // Autoboxes the long, so the list hashes it with Long.hashCode.
    if (present_regId)
      list.add(regId);

    boolean present_regDate = true && (isSetRegDate());
    list.add(present_regDate);
    if (present_regDate)
      list.add(regDate);

    boolean present_hisRegId = true && (isSetHisRegId());
    list.add(present_hisRegId);
    if (present_hisRegId)
      list.add(hisRegId);

    // List.hashCode combines elements in order, so moving a value from one field to another
    // usually changes the hash.
    return list.hashCode();
  }

  /**
   * Orders field by field in id order: presence first, where unset sorts before set since false
   * compares below true, then the value; the first difference decides. A null other throws
   * NullPointerException at getClass.
   */
  @Override
  public int compareTo(AppointmentDto other) {
    // When the runtime classes differ, as with a subclass, ordering falls back to comparing class
    // names.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetDeptName()).compareTo(other.isSetDeptName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Reached only after presence matched, so both strings are non-null here.
    if (isSetDeptName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deptName, other.deptName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDocName()).compareTo(other.isSetDocName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDocName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.docName, other.docName);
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
    lastComparison = Boolean.valueOf(isSetRegId()).compareTo(other.isSetRegId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRegId()) {
      // Numeric comparison of the two longs.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.regId, other.regId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRegDate()).compareTo(other.isSetRegDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRegDate()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.regDate, other.regDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHisRegId()).compareTo(other.isSetHisRegId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHisRegId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hisRegId, other.hisRegId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Lets the Thrift runtime map a wire id to a field; returns null for unknown ids.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Reads into this instance without clearing it first, so fields absent from the input keep
   * whatever values they already held.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Uses the same scheme lookup as read, so the output format follows the protocol the caller
   * passes in.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Lists fields in id order; strings always appear, as "null" when absent, while regId appears
   * only when set. With only docName "B" set the result is AppointmentDto(deptName:null,
   * docName:B, patientName:null, regDate:null, hisRegId:null).
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("AppointmentDto(");
    boolean first = true;

    sb.append("deptName:");
    if (this.deptName == null) {
      sb.append("null");
    } else {
      sb.append(this.deptName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("docName:");
    if (this.docName == null) {
      sb.append("null");
    } else {
      sb.append(this.docName);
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
    if (isSetRegId()) {
      if (!first) sb.append(", ");
      sb.append("regId:");
      sb.append(this.regId);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("regDate:");
    if (this.regDate == null) {
      sb.append("null");
    } else {
      sb.append(this.regDate);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("hisRegId:");
    if (this.hisRegId == null) {
      sb.append("null");
    } else {
      sb.append(this.hisRegId);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks, so any mix of set and unset fields passes; both standard scheme methods still
   * call it.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Replaces default serialization: the struct is written through TCompactProtocol onto the object
   * stream, and a TException is rethrown as an IOException with it as the cause.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Must use the same protocol as writeObject, or the stream bytes would be misread.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Hands out a new scheme object on every lookup made by read or write.
   */
  private static class AppointmentDtoStandardSchemeFactory implements SchemeFactory {
    public AppointmentDtoStandardScheme getScheme() {
      return new AppointmentDtoStandardScheme();
    }
  }

  /**
   * Tagged format: each present field goes out with its id and type, so the reader can skip ids it
   * does not know and accept fields in any order.
   */
  private static class AppointmentDtoStandardScheme extends StandardScheme<AppointmentDto> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, AppointmentDto struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      // Loops over field headers until the STOP marker that write emits after the last field.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Dispatches on the field id; a known id arriving with an unexpected type is skipped
        // rather than read, leaving that field as it was.
        switch (schemeField.id) {
          case 1: // DEPT_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.deptName = iprot.readString();
              struct.setDeptNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DOC_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.docName = iprot.readString();
              struct.setDocNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // PATIENT_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.patientName = iprot.readString();
              struct.setPatientNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Id 4 arriving as I64 sets regId and its bit; id 4 arriving as a string is skipped and
          // regId stays unset.
          case 4: // REG_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.regId = iprot.readI64();
              struct.setRegIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // REG_DATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.regDate = iprot.readString();
              struct.setRegDateIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // HIS_REG_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.hisRegId = iprot.readString();
              struct.setHisRegIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 6 are consumed by their type, so extra fields in the input pass
          // without effect and the stream stays aligned.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs once after the whole struct has been read.
      struct.validate();
    }

    /**
     * Writes only present fields: null strings and an unset regId produce no field at all, so a
     * reader leaves those fields unchanged.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, AppointmentDto struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.deptName != null) {
        oprot.writeFieldBegin(DEPT_NAME_FIELD_DESC);
        oprot.writeString(struct.deptName);
        oprot.writeFieldEnd();
      }
      if (struct.docName != null) {
        oprot.writeFieldBegin(DOC_NAME_FIELD_DESC);
        oprot.writeString(struct.docName);
        oprot.writeFieldEnd();
      }
      if (struct.patientName != null) {
        oprot.writeFieldBegin(PATIENT_NAME_FIELD_DESC);
        oprot.writeString(struct.patientName);
        oprot.writeFieldEnd();
      }
      if (struct.isSetRegId()) {
        oprot.writeFieldBegin(REG_ID_FIELD_DESC);
        oprot.writeI64(struct.regId);
        oprot.writeFieldEnd();
      }
      if (struct.regDate != null) {
        oprot.writeFieldBegin(REG_DATE_FIELD_DESC);
        oprot.writeString(struct.regDate);
        oprot.writeFieldEnd();
      }
      if (struct.hisRegId != null) {
        oprot.writeFieldBegin(HIS_REG_ID_FIELD_DESC);
        oprot.writeString(struct.hisRegId);
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the struct; the reader's loop depends on it to finish.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Same role as the standard factory, for protocols that report TupleScheme.
   */
  private static class AppointmentDtoTupleSchemeFactory implements SchemeFactory {
    public AppointmentDtoTupleScheme getScheme() {
      return new AppointmentDtoTupleScheme();
    }
  }

  /**
   * Untagged format: no ids or types go on the wire, so reader and writer must share the same
   * field order and bit positions.
   */
  private static class AppointmentDtoTupleScheme extends TupleScheme<AppointmentDto> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, AppointmentDto struct) throws org.apache.thrift.TException {
      // The cast requires a TTupleProtocol; any other protocol throws ClassCastException here.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit n marks field id n+1 as present; with only docName and regId set, bits 1 and 3 are on
      // and only those two values follow the header.
      BitSet optionals = new BitSet();
      if (struct.isSetDeptName()) {
        optionals.set(0);
      }
      if (struct.isSetDocName()) {
        optionals.set(1);
      }
      if (struct.isSetPatientName()) {
        optionals.set(2);
      }
      if (struct.isSetRegId()) {
        optionals.set(3);
      }
      if (struct.isSetRegDate()) {
        optionals.set(4);
      }
      if (struct.isSetHisRegId()) {
        optionals.set(5);
      }
      // Writes exactly six bits, matching readBitSet(6) in read.
      oprot.writeBitSet(optionals, 6);
      // Values follow in the same order as the bits; changing either order makes data written one
      // way unreadable the other way.
      if (struct.isSetDeptName()) {
        oprot.writeString(struct.deptName);
      }
      if (struct.isSetDocName()) {
        oprot.writeString(struct.docName);
      }
      if (struct.isSetPatientName()) {
        oprot.writeString(struct.patientName);
      }
      if (struct.isSetRegId()) {
        oprot.writeI64(struct.regId);
      }
      if (struct.isSetRegDate()) {
        oprot.writeString(struct.regDate);
      }
      if (struct.isSetHisRegId()) {
        oprot.writeString(struct.hisRegId);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, AppointmentDto struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the six-bit header written by write, then consumes one value per set bit in field
      // order; clear bits leave the matching fields untouched.
      BitSet incoming = iprot.readBitSet(6);
      if (incoming.get(0)) {
        struct.deptName = iprot.readString();
        struct.setDeptNameIsSet(true);
      }
      if (incoming.get(1)) {
        struct.docName = iprot.readString();
        struct.setDocNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.patientName = iprot.readString();
        struct.setPatientNameIsSet(true);
      }
      // Bit 3 is regId, the only value read as I64, so its position must match the writer's.
      if (incoming.get(3)) {
        struct.regId = iprot.readI64();
        struct.setRegIdIsSet(true);
      }
      if (incoming.get(4)) {
        struct.regDate = iprot.readString();
        struct.setRegDateIsSet(true);
      }
      if (incoming.get(5)) {
        struct.hisRegId = iprot.readString();
        struct.setHisRegIdIsSet(true);
      }
    }
  }

}

/*
 * Holds a record of four optional text values as a Thrift struct that can be read from and written
 * to a Thrift protocol. A value counts as set exactly when its field is non-null, and equality,
 * hashing, ordering, copying and both wire formats all rest on that rule. read and write look up
 * the protocol's scheme class in a static map. They then hand off to one of two schemes: a
 * standard scheme that writes each non-null value tagged with its field id and ends with a stop
 * marker, or a tuple scheme that writes a four-bit presence mask followed by the present values in
 * id order. Java serialization goes through the same write and read, using the compact protocol.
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
 * Implementing TBase lets Thrift helpers treat the struct generically through its _Fields enum,
 * and Comparable gives it the field-by-field ordering defined in compareTo.
 */
public class ChargeInfoDto implements TBase<ChargeInfoDto, ChargeInfoDto._Fields>, java.io.Serializable, Cloneable, Comparable<ChargeInfoDto> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ChargeInfoDto");

  /**
   * Each descriptor pairs a wire name, the STRING type and a field id; ids 1 to 4 must match the
   * _Fields ids and the case labels in the standard scheme's read, or incoming values would be
   * skipped.
   */
  private static final TField PATIENT_NAME_FIELD_DESC = new TField("patientName", TType.STRING, (short)1);
  private static final TField MARK_TYPE_FIELD_DESC = new TField("markType", TType.STRING, (short)2);
  private static final TField MARK_NO_FIELD_DESC = new TField("markNo", TType.STRING, (short)3);
  private static final TField CHARGE_DATE_FIELD_DESC = new TField("chargeDate", TType.STRING, (short)4);

  /**
   * Keyed by scheme class; read and write index it with the protocol's getScheme(), so a protocol
   * reporting a scheme class not put here yields null and a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ChargeInfoDtoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ChargeInfoDtoTupleSchemeFactory());
  }

  /**
   * Public fields may be assigned directly; there is no separate isset flag, so assigning null is
   * the same as unsetting.
   */
  public String patientName;
  public String markType;
  public String markNo;
  public String chargeDate;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    PATIENT_NAME((short)1, "patientName"),
    MARK_TYPE((short)2, "markType"),
    MARK_NO((short)3, "markNo"),
    CHARGE_DATE((short)4, "chargeDate");

    /**
     * Filled once from every constant, keyed by wire name, so findByName("markNo") returns MARK_NO
     * and any unknown name returns null.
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
      // Ids outside 1 to 4 return null, and fieldForId passes that null straight to its caller.
      switch(fieldId) {
        case 1: // PATIENT_NAME
          return PATIENT_NAME;
        case 2: // MARK_TYPE
          return MARK_TYPE;
        case 3: // MARK_NO
          return MARK_NO;
        case 4: // CHARGE_DATE
          return CHARGE_DATE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For example, findByThriftIdOrThrow(5) finds nothing and throws with the message "Field 5
      // doesn't exist!".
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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in id order; all four fields are recorded as DEFAULT requirement and
    // STRING type.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PATIENT_NAME, new FieldMetaData("patientName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MARK_TYPE, new FieldMetaData("markType", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MARK_NO, new FieldMetaData("markNo", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CHARGE_DATE, new FieldMetaData("chargeDate", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    // The map is wrapped unmodifiable before publishing, so callers cannot alter the metadata.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the metadata under this class at class load, so Thrift utilities can look it up by
    // class.
    FieldMetaData.addStructMetaDataMap(ChargeInfoDto.class, metaDataMap);
  }

  public ChargeInfoDto() {
  }

  /**
   * A null argument leaves that field unset, since set means non-null.
   */
  public ChargeInfoDto(
    String patientName,
    String markType,
    String markNo,
    String chargeDate)
  {
    this();
    this.patientName = patientName;
    this.markType = markType;
    this.markNo = markNo;
    this.chargeDate = chargeDate;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ChargeInfoDto(ChargeInfoDto other) {
    // Only set fields are copied; fields unset in other stay null here because they start null.
    // Strings are immutable, so sharing the references is enough for a full copy.
    if (other.isSetPatientName()) {
      this.patientName = other.patientName;
    }
    if (other.isSetMarkType()) {
      this.markType = other.markType;
    }
    if (other.isSetMarkNo()) {
      this.markNo = other.markNo;
    }
    if (other.isSetChargeDate()) {
      this.chargeDate = other.chargeDate;
    }
  }

  /**
   * Delegates to the copy constructor.
   */
  public ChargeInfoDto deepCopy() {
    return new ChargeInfoDto(this);
  }

  @Override
  public void clear() {
    this.patientName = null;
    this.markType = null;
    this.markNo = null;
    this.chargeDate = null;
  }

  public String getPatientName() {
    return this.patientName;
  }

  /**
   * Returns this so calls can be chained; passing null unsets the field.
   */
  public ChargeInfoDto setPatientName(String patientName) {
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

  /**
   * Passing true does nothing because set state follows from the value; only false clears it. The
   * scheme readers call this with true right after assigning a value.
   */
  public void setPatientNameIsSet(boolean value) {
    if (!value) {
      this.patientName = null;
    }
  }

  public String getMarkType() {
    return this.markType;
  }

  public ChargeInfoDto setMarkType(String markType) {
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

  public String getMarkNo() {
    return this.markNo;
  }

  public ChargeInfoDto setMarkNo(String markNo) {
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

  public String getChargeDate() {
    return this.chargeDate;
  }

  public ChargeInfoDto setChargeDate(String chargeDate) {
    this.chargeDate = chargeDate;
    return this;
  }

  public void unsetChargeDate() {
    this.chargeDate = null;
  }

  /** Returns true if field chargeDate is set (has been assigned a value) and false otherwise */
  public boolean isSetChargeDate() {
    return this.chargeDate != null;
  }

  public void setChargeDateIsSet(boolean value) {
    if (!value) {
      this.chargeDate = null;
    }
  }

  /**
   * A null value unsets the field. A non-null value is cast to String, so passing any other type
   * throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PATIENT_NAME:
      if (value == null) {
        unsetPatientName();
      } else {
        setPatientName((String)value);
      }
      break;

    case MARK_TYPE:
      if (value == null) {
        unsetMarkType();
      } else {
        setMarkType((String)value);
      }
      break;

    case MARK_NO:
      if (value == null) {
        unsetMarkNo();
      } else {
        setMarkNo((String)value);
      }
      break;

    case CHARGE_DATE:
      if (value == null) {
        unsetChargeDate();
      } else {
        setChargeDate((String)value);
      }
      break;

    }
  }

  /**
   * Returns the current value, or null when unset. A null field makes the switch throw
   * NullPointerException, whereas isSet checks for null first.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PATIENT_NAME:
      return getPatientName();

    case MARK_TYPE:
      return getMarkType();

    case MARK_NO:
      return getMarkNo();

    case CHARGE_DATE:
      return getChargeDate();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly before the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PATIENT_NAME:
      return isSetPatientName();
    case MARK_TYPE:
      return isSetMarkType();
    case MARK_NO:
      return isSetMarkNo();
    case CHARGE_DATE:
      return isSetChargeDate();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Any non-ChargeInfoDto argument, including null, is unequal; otherwise the typed overload
    // decides.
    if (that == null)
      return false;
    if (that instanceof ChargeInfoDto)
      return this.equals((ChargeInfoDto)that);
    return false;
  }

  /**
   * For each field, both unset counts as a match, one set and one unset returns false, and both
   * set compares with String.equals. For example, markNo "A" against an unset markNo returns
   * false.
   */
  public boolean equals(ChargeInfoDto that) {
    if (that == null)
      return false;

    boolean this_present_patientName = true && this.isSetPatientName();
    boolean that_present_patientName = true && that.isSetPatientName();
    if (this_present_patientName || that_present_patientName) {
      if (!(this_present_patientName && that_present_patientName))
        return false;
      if (!this.patientName.equals(that.patientName))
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

    boolean this_present_markNo = true && this.isSetMarkNo();
    boolean that_present_markNo = true && that.isSetMarkNo();
    if (this_present_markNo || that_present_markNo) {
      if (!(this_present_markNo && that_present_markNo))
        return false;
      if (!this.markNo.equals(that.markNo))
        return false;
    }

    boolean this_present_chargeDate = true && this.isSetChargeDate();
    boolean that_present_chargeDate = true && that.isSetChargeDate();
    if (this_present_chargeDate || that_present_chargeDate) {
      if (!(this_present_chargeDate && that_present_chargeDate))
        return false;
      if (!this.chargeDate.equals(that.chargeDate))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The list holds each field's presence flag, then its value when present, so objects that
    // equals reports equal build equal lists and so equal hash codes.
    List<Object> list = new ArrayList<Object>();

    boolean present_patientName = true && (isSetPatientName());
    list.add(present_patientName);
    if (present_patientName)
      list.add(patientName);

    boolean present_markType = true && (isSetMarkType());
    list.add(present_markType);
    if (present_markType)
      list.add(markType);

    boolean present_markNo = true && (isSetMarkNo());
    list.add(present_markNo);
    if (present_markNo)
      list.add(markNo);

    boolean present_chargeDate = true && (isSetChargeDate());
    list.add(present_chargeDate);
    if (present_chargeDate)
      list.add(chargeDate);

    return list.hashCode();
  }

  @Override
  public int compareTo(ChargeInfoDto other) {
    // Different runtime classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared first. Boolean orders false before true, so if this patientName is
    // unset and the other's is set, the result is negative without looking at values.
    lastComparison = Boolean.valueOf(isSetPatientName()).compareTo(other.isSetPatientName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatientName()) {
      // Values are compared only when both are set. The first field in id order that differs
      // decides the result.
      lastComparison = TBaseHelper.compareTo(this.patientName, other.patientName);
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
    lastComparison = Boolean.valueOf(isSetChargeDate()).compareTo(other.isSetChargeDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetChargeDate()) {
      lastComparison = TBaseHelper.compareTo(this.chargeDate, other.chargeDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for unknown ids rather than throwing.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Picks the standard or tuple scheme from the protocol's scheme class and reads into this
    // instance.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Same scheme lookup as read, writing this instance out.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists all four fields in id order and prints "null" for unset ones, e.g.
    // ChargeInfoDto(patientName:x, markType:null, markNo:y, chargeDate:null).
    StringBuilder sb = new StringBuilder("ChargeInfoDto(");
    boolean first = true;

    sb.append("patientName:");
    if (this.patientName == null) {
      sb.append("null");
    } else {
      sb.append(this.patientName);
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
    sb.append("markNo:");
    if (this.markNo == null) {
      sb.append("null");
    } else {
      sb.append(this.markNo);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("chargeDate:");
    if (this.chargeDate == null) {
      sb.append("null");
    } else {
      sb.append(this.chargeDate);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * The body is empty, so read and write accept any combination of set and unset fields.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization hook: writes the struct with the compact protocol straight onto the object
   * stream and wraps any TException in an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reads back what writeObject wrote, again with the compact protocol; a TException becomes an
   * IOException.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Creates a new scheme instance on each getScheme call.
   */
  private static class ChargeInfoDtoStandardSchemeFactory implements SchemeFactory {
    public ChargeInfoDtoStandardScheme getScheme() {
      return new ChargeInfoDtoStandardScheme();
    }
  }

  private static class ChargeInfoDtoStandardScheme extends StandardScheme<ChargeInfoDto> {

    /**
     * Reads field headers until the STOP marker. A known id with STRING type is assigned, while a
     * mismatched type or an unknown id is skipped, so input carrying extra fields still reads.
     * Fields absent from the input keep whatever value the struct already had.
     */
    public void read(TProtocol iprot, ChargeInfoDto struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // PATIENT_NAME
            if (schemeField.type == TType.STRING) {
              struct.patientName = iprot.readString();
              struct.setPatientNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // MARK_TYPE
            if (schemeField.type == TType.STRING) {
              struct.markType = iprot.readString();
              struct.setMarkTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // MARK_NO
            if (schemeField.type == TType.STRING) {
              struct.markNo = iprot.readString();
              struct.setMarkNoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // CHARGE_DATE
            if (schemeField.type == TType.STRING) {
              struct.chargeDate = iprot.readString();
              struct.setChargeDateIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Each field header must be closed before the next readFieldBegin.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Validation runs only after the whole struct has been consumed.
      struct.validate();
    }

    /**
     * Only non-null fields are emitted, so unset fields are absent on the wire rather than written
     * as empty strings.
     */
    public void write(TProtocol oprot, ChargeInfoDto struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.patientName != null) {
        oprot.writeFieldBegin(PATIENT_NAME_FIELD_DESC);
        oprot.writeString(struct.patientName);
        oprot.writeFieldEnd();
      }
      if (struct.markType != null) {
        oprot.writeFieldBegin(MARK_TYPE_FIELD_DESC);
        oprot.writeString(struct.markType);
        oprot.writeFieldEnd();
      }
      if (struct.markNo != null) {
        oprot.writeFieldBegin(MARK_NO_FIELD_DESC);
        oprot.writeString(struct.markNo);
        oprot.writeFieldEnd();
      }
      if (struct.chargeDate != null) {
        oprot.writeFieldBegin(CHARGE_DATE_FIELD_DESC);
        oprot.writeString(struct.chargeDate);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop; without it read would keep consuming field
      // headers.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ChargeInfoDtoTupleSchemeFactory implements SchemeFactory {
    public ChargeInfoDtoTupleScheme getScheme() {
      return new ChargeInfoDtoTupleScheme();
    }
  }

  /**
   * Writes no field ids or types, so both sides must agree on bit order, bit count and value
   * order.
   */
  private static class ChargeInfoDtoTupleScheme extends TupleScheme<ChargeInfoDto> {

    @Override
    public void write(TProtocol prot, ChargeInfoDto struct) throws TException {
      // The cast means prot must be a TTupleProtocol, or a ClassCastException is thrown.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field id i+1 as present. For example, with only markType and chargeDate set,
      // bits 1 and 3 are written, followed by those two strings in that order.
      BitSet optionals = new BitSet();
      if (struct.isSetPatientName()) {
        optionals.set(0);
      }
      if (struct.isSetMarkType()) {
        optionals.set(1);
      }
      if (struct.isSetMarkNo()) {
        optionals.set(2);
      }
      if (struct.isSetChargeDate()) {
        optionals.set(3);
      }
      // Exactly four bits are written, matching the count readBitSet expects on read.
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetPatientName()) {
        oprot.writeString(struct.patientName);
      }
      if (struct.isSetMarkType()) {
        oprot.writeString(struct.markType);
      }
      if (struct.isSetMarkNo()) {
        oprot.writeString(struct.markNo);
      }
      if (struct.isSetChargeDate()) {
        oprot.writeString(struct.chargeDate);
      }
    }

    @Override
    public void read(TProtocol prot, ChargeInfoDto struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Values are read in the same order they were written. Fields whose bit is clear are left
      // untouched, so earlier values survive.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.patientName = iprot.readString();
        struct.setPatientNameIsSet(true);
      }
      if (incoming.get(1)) {
        struct.markType = iprot.readString();
        struct.setMarkTypeIsSet(true);
      }
      if (incoming.get(2)) {
        struct.markNo = iprot.readString();
        struct.setMarkNoIsSet(true);
      }
      if (incoming.get(3)) {
        struct.chargeDate = iprot.readString();
        struct.setChargeDateIsSet(true);
      }
    }
  }

}

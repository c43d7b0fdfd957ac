/*
 * Holds three optional string fields and moves them to and from Apache Thrift protocols. A null
 * field counts as unset everywhere: the isSet checks, equals, hashCode, compareTo and both
 * encoders all test for null. read and write look up a scheme by the protocol's scheme class.
 * StandardScheme writes tagged fields one at a time, and TupleScheme writes a presence bitset
 * followed by the bare values. Java serialization wraps the same write and read over a compact
 * protocol. The nested _Fields enum maps numeric ids and wire names to fields, for the generic
 * accessors and the metadata map.
 */
package com.telralor.api1.tf.req;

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

public class RegSignInDto implements TBase<RegSignInDto, RegSignInDto._Fields>, Serializable, Cloneable, Comparable<RegSignInDto> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("RegSignInDto");

  /**
   * Each descriptor pairs a wire name with type STRING and a field id; the ids 1, 2 and 3 are what
   * the standard reader switches on, so changing one breaks decoding of data encoded with the old
   * id.
   */
  private static final TField HIS_REG_NO_FIELD_DESC = new TField("hisRegNo", TType.STRING, (short)1);
  private static final TField HIS_DEPT_ID_FIELD_DESC = new TField("hisDeptId", TType.STRING, (short)2);
  private static final TField OUTPATIENT_ID_FIELD_DESC = new TField("outpatientId", TType.STRING, (short)3);

  /**
   * Keyed by the class that TProtocol.getScheme() returns; read and write call get and then
   * getScheme() on the result, so a protocol whose scheme class is neither of the two registered
   * here gets null and fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RegSignInDtoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RegSignInDtoTupleSchemeFactory());
  }

  /**
   * Public and assignable directly; because set state is derived from non-null, assigning here has
   * the same effect as calling the setter.
   */
  public String hisRegNo;
  public String hisDeptId;
  public String outpatientId;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    HIS_REG_NO((short)1, "hisRegNo"),
    HIS_DEPT_ID((short)2, "hisDeptId"),
    OUTPATIENT_ID((short)3, "outpatientId");

    /**
     * Filled once in the static block below from each constant's wire name, so
     * findByName("hisDeptId") returns HIS_DEPT_ID, while a differently cased or unknown name
     * returns null.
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
      // Example: 2 returns HIS_DEPT_ID; 0, 4 or any other id returns null, which fieldForId passes
      // straight to its caller.
      switch(fieldId) {
        case 1: // HIS_REG_NO
          return HIS_REG_NO;
        case 2: // HIS_DEPT_ID
          return HIS_DEPT_ID;
        case 3: // OUTPATIENT_ID
          return OUTPATIENT_ID;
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

  /**
   * Maps each field to its name, requirement DEFAULT and value type STRING; the EnumMap keeps the
   * constants' declaration order.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.HIS_REG_NO, new FieldMetaData("hisRegNo", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.HIS_DEPT_ID, new FieldMetaData("hisDeptId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.OUTPATIENT_ID, new FieldMetaData("outpatientId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    // Wrapped unmodifiable before being published and registered with FieldMetaData under this
    // class, so callers cannot alter the shared metadata.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(RegSignInDto.class, metaDataMap);
  }

  public RegSignInDto() {
  }

  public RegSignInDto(
    String hisRegNo,
    String hisDeptId,
    String outpatientId)
  {
    this();
    this.hisRegNo = hisRegNo;
    this.hisDeptId = hisDeptId;
    this.outpatientId = outpatientId;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RegSignInDto(RegSignInDto other) {
    // Copies only fields that are set; Strings are immutable, so sharing the references keeps the
    // copy independent of other.
    if (other.isSetHisRegNo()) {
      this.hisRegNo = other.hisRegNo;
    }
    if (other.isSetHisDeptId()) {
      this.hisDeptId = other.hisDeptId;
    }
    if (other.isSetOutpatientId()) {
      this.outpatientId = other.outpatientId;
    }
  }

  public RegSignInDto deepCopy() {
    return new RegSignInDto(this);
  }

  @Override
  public void clear() {
    this.hisRegNo = null;
    this.hisDeptId = null;
    this.outpatientId = null;
  }

  public String getHisRegNo() {
    return this.hisRegNo;
  }

  public RegSignInDto setHisRegNo(String hisRegNo) {
    this.hisRegNo = hisRegNo;
    return this;
  }

  public void unsetHisRegNo() {
    this.hisRegNo = null;
  }

  /** Returns true if field hisRegNo is set (has been assigned a value) and false otherwise */
  public boolean isSetHisRegNo() {
    return this.hisRegNo != null;
  }

  /**
   * Passing true does nothing, because being set just means non-null; only false clears the field.
   * The readers call this with true right after assigning, where it has no further effect.
   */
  public void setHisRegNoIsSet(boolean value) {
    if (!value) {
      this.hisRegNo = null;
    }
  }

  public String getHisDeptId() {
    return this.hisDeptId;
  }

  public RegSignInDto setHisDeptId(String hisDeptId) {
    this.hisDeptId = hisDeptId;
    return this;
  }

  public void unsetHisDeptId() {
    this.hisDeptId = null;
  }

  /** Returns true if field hisDeptId is set (has been assigned a value) and false otherwise */
  public boolean isSetHisDeptId() {
    return this.hisDeptId != null;
  }

  public void setHisDeptIdIsSet(boolean value) {
    if (!value) {
      this.hisDeptId = null;
    }
  }

  public String getOutpatientId() {
    return this.outpatientId;
  }

  public RegSignInDto setOutpatientId(String outpatientId) {
    this.outpatientId = outpatientId;
    return this;
  }

  public void unsetOutpatientId() {
    this.outpatientId = null;
  }

  /** Returns true if field outpatientId is set (has been assigned a value) and false otherwise */
  public boolean isSetOutpatientId() {
    return this.outpatientId != null;
  }

  public void setOutpatientIdIsSet(boolean value) {
    if (!value) {
      this.outpatientId = null;
    }
  }

  /**
   * A null value unsets the field, and any other value is cast to String, so a non-String value
   * throws ClassCastException. A null field throws a NullPointerException from the enum switch.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case HIS_REG_NO:
      if (value == null) {
        unsetHisRegNo();
      } else {
        setHisRegNo((String)value);
      }
      break;

    case HIS_DEPT_ID:
      if (value == null) {
        unsetHisDeptId();
      } else {
        setHisDeptId((String)value);
      }
      break;

    case OUTPATIENT_ID:
      if (value == null) {
        unsetOutpatientId();
      } else {
        setOutpatientId((String)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case HIS_REG_NO:
      return getHisRegNo();

    case HIS_DEPT_ID:
      return getHisDeptId();

    case OUTPATIENT_ID:
      return getOutpatientId();

    }
    // Reached only when field matches none of the cases above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null with IllegalArgumentException before the switch, which would otherwise throw a
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case HIS_REG_NO:
      return isSetHisRegNo();
    case HIS_DEPT_ID:
      return isSetHisDeptId();
    case OUTPATIENT_ID:
      return isSetOutpatientId();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof RegSignInDto)
      return this.equals((RegSignInDto)that);
    return false;
  }

  /**
   * For each field: both unset counts as a match, exactly one set returns false, and both set
   * compares with String.equals. Example: hisRegNo "R1" against null returns false at once, while
   * null against null moves on to hisDeptId.
   */
  public boolean equals(RegSignInDto that) {
    if (that == null)
      return false;

    boolean this_present_hisRegNo = true && this.isSetHisRegNo();
    boolean that_present_hisRegNo = true && that.isSetHisRegNo();
    if (this_present_hisRegNo || that_present_hisRegNo) {
      if (!(this_present_hisRegNo && that_present_hisRegNo))
        return false;
      if (!this.hisRegNo.equals(that.hisRegNo))
        return false;
    }

    boolean this_present_hisDeptId = true && this.isSetHisDeptId();
    boolean that_present_hisDeptId = true && that.isSetHisDeptId();
    if (this_present_hisDeptId || that_present_hisDeptId) {
      if (!(this_present_hisDeptId && that_present_hisDeptId))
        return false;
      if (!this.hisDeptId.equals(that.hisDeptId))
        return false;
    }

    boolean this_present_outpatientId = true && this.isSetOutpatientId();
    boolean that_present_outpatientId = true && that.isSetOutpatientId();
    if (this_present_outpatientId || that_present_outpatientId) {
      if (!(this_present_outpatientId && that_present_outpatientId))
        return false;
      if (!this.outpatientId.equals(that.outpatientId))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Adds a presence flag for each field, then its value only when present, so an unset field and
    // a set one contribute different elements. Equal objects build identical lists and therefore
    // identical hashes, which keeps this consistent with equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_hisRegNo = true && (isSetHisRegNo());
    list.add(present_hisRegNo);
    if (present_hisRegNo)
      list.add(hisRegNo);

    boolean present_hisDeptId = true && (isSetHisDeptId());
    list.add(present_hisDeptId);
    if (present_hisDeptId)
      list.add(hisDeptId);

    boolean present_outpatientId = true && (isSetOutpatientId());
    list.add(present_outpatientId);
    if (present_outpatientId)
      list.add(outpatientId);

    return list.hashCode();
  }

  @Override
  public int compareTo(RegSignInDto other) {
    // Objects of different runtime classes are ordered by class name alone.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts unset (false) before set (true). Example: this hisRegNo null and
    // other's "R1" gives false.compareTo(true) = -1, so this sorts first whatever the later fields
    // hold.
    lastComparison = Boolean.valueOf(isSetHisRegNo()).compareTo(other.isSetHisRegNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Only when both are set are the values compared; the first non-zero result among fields 1, 2
    // and 3, taken in that order, decides.
    if (isSetHisRegNo()) {      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hisRegNo, other.hisRegNo);
      if (lastComparison != 0) {        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHisDeptId()).compareTo(other.isSetHisDeptId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHisDeptId()) {      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hisDeptId, other.hisDeptId);
      if (lastComparison != 0) {        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOutpatientId()).compareTo(other.isSetOutpatientId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOutpatientId()) {      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.outpatientId, other.outpatientId);
      if (lastComparison != 0) {        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Lets the protocol choose the encoding: the scheme class it reports selects the matching
    // factory, which builds a new scheme object to decode into this instance.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Output looks like RegSignInDto(hisRegNo:R1, hisDeptId:null, outpatientId:X), with unset
    // fields printed as null.
    StringBuilder sb = new StringBuilder("RegSignInDto(");
    boolean first = true;

    sb.append("hisRegNo:");
    if (this.hisRegNo == null) {
      sb.append("null");
    } else {
      sb.append(this.hisRegNo);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("hisDeptId:");
    if (this.hisDeptId == null) {
      sb.append("null");
    } else {
      sb.append(this.hisDeptId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("outpatientId:");
    if (this.outpatientId == null) {
      sb.append("null");
    } else {
      sb.append(this.outpatientId);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Contains no checks, so every mix of set and unset fields passes; the standard scheme calls it
   * after reading and before writing.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization writes the struct through a compact protocol directly onto the object
   * stream, and any TException is rethrown wrapped in an IOException; readObject must decode the
   * same way.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Decodes with the same compact protocol that writeObject used; only fields present in the
   * stream are assigned.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Returns a new scheme object on every call, so no state is shared between reads or writes.
   */
  private static class RegSignInDtoStandardSchemeFactory implements SchemeFactory {
    public RegSignInDtoStandardScheme getScheme() {
      return new RegSignInDtoStandardScheme();
    }
  }

  private static class RegSignInDtoStandardScheme extends StandardScheme<RegSignInDto> {

    /**
     * Loops over field headers until a STOP field. A known id with type STRING assigns the value,
     * and a wrong type or an unknown id is skipped, so messages carrying extra fields still
     * decode. Fields absent from the message keep whatever value the struct already held.
     */
    public void read(TProtocol iprot, RegSignInDto struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // HIS_REG_NO
            if (schemeField.type == TType.STRING) {
              struct.hisRegNo = iprot.readString();
              struct.setHisRegNoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // HIS_DEPT_ID
            if (schemeField.type == TType.STRING) {
              struct.hisDeptId = iprot.readString();
              struct.setHisDeptIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // OUTPATIENT_ID
            if (schemeField.type == TType.STRING) {
              struct.outpatientId = iprot.readString();
              struct.setOutpatientIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped with their declared type so the stream stays aligned for the
          // next field header.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    /**
     * Null fields are left out entirely, so a reader sees them as absent; an empty string is
     * non-null and is still written.
     */
    public void write(TProtocol oprot, RegSignInDto struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.hisRegNo != null) {
        oprot.writeFieldBegin(HIS_REG_NO_FIELD_DESC);
        oprot.writeString(struct.hisRegNo);
        oprot.writeFieldEnd();
      }
      if (struct.hisDeptId != null) {
        oprot.writeFieldBegin(HIS_DEPT_ID_FIELD_DESC);
        oprot.writeString(struct.hisDeptId);
        oprot.writeFieldEnd();
      }
      if (struct.outpatientId != null) {
        oprot.writeFieldBegin(OUTPATIENT_ID_FIELD_DESC);
        oprot.writeString(struct.outpatientId);
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the field list; the reader's loop stops only when it sees it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RegSignInDtoTupleSchemeFactory implements SchemeFactory {
    public RegSignInDtoTupleScheme getScheme() {
      return new RegSignInDtoTupleScheme();
    }
  }

  /**
   * Writes no field ids or types, so both sides must agree on the field count and order.
   */
  private static class RegSignInDtoTupleScheme extends TupleScheme<RegSignInDto> {

    @Override
    public void write(TProtocol prot, RegSignInDto struct) throws TException {
      // This cast throws ClassCastException for any other protocol; the registry selects this
      // scheme only for protocols that report TupleScheme.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field i as present: bit 0 is hisRegNo, bit 1 hisDeptId, bit 2 outpatientId.
      // Example: only outpatientId set gives bits {2}, followed by a single string.
      BitSet optionals = new BitSet();
      if (struct.isSetHisRegNo()) {
        optionals.set(0);
      }
      if (struct.isSetHisDeptId()) {
        optionals.set(1);
      }
      if (struct.isSetOutpatientId()) {
        optionals.set(2);
      }
      // Width 3 matches the readBitSet(3) call on the reading side.
      oprot.writeBitSet(optionals, 3);
      // Values follow in the same order as the bits, and the reader consumes them in that order.
      if (struct.isSetHisRegNo()) {
        oprot.writeString(struct.hisRegNo);
      }
      if (struct.isSetHisDeptId()) {
        oprot.writeString(struct.hisDeptId);
      }
      if (struct.isSetOutpatientId()) {
        oprot.writeString(struct.outpatientId);
      }
    }

    @Override
    public void read(TProtocol prot, RegSignInDto struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(3);
      // Reads only the fields flagged in the bitset, in the order written; unflagged fields keep
      // their existing values.
      if (incoming.get(0)) {
        struct.hisRegNo = iprot.readString();
        struct.setHisRegNoIsSet(true);
      }
      if (incoming.get(1)) {
        struct.hisDeptId = iprot.readString();
        struct.setHisDeptIdIsSet(true);
      }
      if (incoming.get(2)) {
        struct.outpatientId = iprot.readString();
        struct.setOutpatientIdIsSet(true);
      }
    }
  }

}

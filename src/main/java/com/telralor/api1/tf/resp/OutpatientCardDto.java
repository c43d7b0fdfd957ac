/*
 * Holds three optional string fields and moves them to and from Thrift protocols. A field counts
 * as set exactly when its value is non-null, and copying, equality, hashing, ordering and both
 * wire formats all rely on that rule. read and write pick a scheme by the protocol's scheme class.
 * The standard scheme writes tagged fields with ids 1 to 3 and skips anything unexpected on read.
 * The tuple scheme writes a three-bit presence mask followed by the present values in field order.
 * Java serialization goes through the compact protocol, so the same tagged encoding is used there
 * too.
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

@SuppressWarnings({"rawtypes", "unused", "unchecked"}) public class OutpatientCardDto implements TBase<OutpatientCardDto, OutpatientCardDto._Fields>, java.io.Serializable, Cloneable, Comparable<OutpatientCardDto> {
  private static final TStruct STRUCT_DESC = new TStruct("OutpatientCardDto");

  // Ids 1, 2 and 3 here must match the _Fields constants, the case labels in the standard scheme's
  // read, and the bit positions 0 to 2 used by the tuple scheme.
  private static final TField MARK_TYPE_FIELD_DESC = new TField("markType", TType.STRING, (short)1);
  private static final TField MARK_NAME_FIELD_DESC = new TField("markName", TType.STRING, (short)2);
  private static final TField MARK_NO_FIELD_DESC = new TField("markNo", TType.STRING, (short)3);

  // Only these two scheme classes are registered, so read and write work only with protocols whose
  // getScheme returns StandardScheme or TupleScheme; any other class makes the lookup return null.
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new OutpatientCardDtoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new OutpatientCardDtoTupleSchemeFactory());
  }

  // Public and nullable; assigning null directly has the same effect as unsetMarkType.
  public String markType;
  public String markName;
  public String markNo;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    MARK_TYPE((short)1, "markType"),
    MARK_NAME((short)2, "markName"),
    MARK_NO((short)3, "markNo");

    /**
     * Filled once in the static block below from each constant's field name, so findByName
     * resolves exactly "markType", "markName" and "markNo" and returns null for anything else.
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
      switch(fieldId) {
        case 1: // MARK_TYPE
          return MARK_TYPE;
        case 2: // MARK_NAME
          return MARK_NAME;
        case 3: // MARK_NO
          return MARK_NO;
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

  // Wrapped as unmodifiable and registered with FieldMetaData under this class, so generic Thrift
  // code can look up the three fields by class. Every field is DEFAULT requirement, meaning none
  // is required.
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.MARK_TYPE, new FieldMetaData("markType", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MARK_NAME, new FieldMetaData("markName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MARK_NO, new FieldMetaData("markNo", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(OutpatientCardDto.class, metaDataMap);
  }

  public OutpatientCardDto() {
  }

  public OutpatientCardDto(
    String markType,
    String markName,
    String markNo)
  {
    this();
    this.markType = markType;
    this.markName = markName;
    this.markNo = markNo;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public OutpatientCardDto(OutpatientCardDto other) {
    if (other.isSetMarkType()) {
      this.markType = other.markType;
    }
    if (other.isSetMarkName()) {
      this.markName = other.markName;
    }
    if (other.isSetMarkNo()) {
      this.markNo = other.markNo;
    }
  }

  public OutpatientCardDto deepCopy() {
    return new OutpatientCardDto(this);
  }

  // Returns every field to the unset state, which is the same state the no-argument constructor
  // leaves.
  @Override
  public void clear() {
    this.markType = null;
    this.markName = null;
    this.markNo = null;
  }

  public String getMarkType() {
    return this.markType;
  }

  // Passing null unsets the field, because set-ness is derived from nullness and is not tracked
  // separately.
  public OutpatientCardDto setMarkType(String markType) {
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

  // Passing true does nothing: a field becomes set only by assigning a non-null value, so the
  // readers call this after assigning the value.
  public void setMarkTypeIsSet(boolean value) {
    if (!value) {
      this.markType = null;
    }
  }

  public String getMarkName() {
    return this.markName;
  }

  public OutpatientCardDto setMarkName(String markName) {
    this.markName = markName;
    return this;
  }

  public void unsetMarkName() {
    this.markName = null;
  }

  /** Returns true if field markName is set (has been assigned a value) and false otherwise */
  public boolean isSetMarkName() {
    return this.markName != null;
  }

  public void setMarkNameIsSet(boolean value) {
    if (!value) {
      this.markName = null;
    }
  }

  public String getMarkNo() {
    return this.markNo;
  }

  public OutpatientCardDto setMarkNo(String markNo) {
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

  // A null value unsets the field. A non-null value that is not a String throws ClassCastException
  // at the cast.
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case MARK_TYPE:
      if (value == null) {
        unsetMarkType();
      } else {
        setMarkType((String)value);
      }
      break;

    case MARK_NAME:
      if (value == null) {
        unsetMarkName();
      } else {
        setMarkName((String)value);
      }
      break;

    case MARK_NO:
      if (value == null) {
        unsetMarkNo();
      } else {
        setMarkNo((String)value);
      }
      break;

    }
  }

  // The trailing IllegalStateException is reached only if a constant has no case. A null field
  // throws NullPointerException at the switch, before that point.
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case MARK_TYPE:
      return getMarkType();

    case MARK_NAME:
      return getMarkName();

    case MARK_NO:
      return getMarkNo();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case MARK_TYPE:
      return isSetMarkType();
    case MARK_NAME:
      return isSetMarkName();
    case MARK_NO:
      return isSetMarkNo();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof OutpatientCardDto)
      return this.equals((OutpatientCardDto)that);
    return false;
  }

  // Compares field by field. Two unset fields match, a set field never matches an unset one, and
  // two set fields are compared with String.equals. For example, both objects having markName
  // unset and equal markType and markNo gives true.
  public boolean equals(OutpatientCardDto that) {
    if (that == null)
      return false;

    boolean this_present_markType = true && this.isSetMarkType();
    boolean that_present_markType = true && that.isSetMarkType();
    if (this_present_markType || that_present_markType) {
      if (!(this_present_markType && that_present_markType))
        return false;
      if (!this.markType.equals(that.markType))
        return false;
    }

    boolean this_present_markName = true && this.isSetMarkName();
    boolean that_present_markName = true && that.isSetMarkName();
    if (this_present_markName || that_present_markName) {
      if (!(this_present_markName && that_present_markName))
        return false;
      if (!this.markName.equals(that.markName))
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

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list with a presence flag for each field, followed by the value only when present,
    // which keeps the hash consistent with equals. For example, with only markNo set to "7" the
    // list is [false, false, true, "7"].
    List<Object> list = new ArrayList<Object>();

    boolean present_markType = true && (isSetMarkType());
    list.add(present_markType);
    if (present_markType)
      list.add(markType);

    boolean present_markName = true && (isSetMarkName());
    list.add(present_markName);
    if (present_markName)
      list.add(markName);

    boolean present_markNo = true && (isSetMarkNo());
    list.add(present_markNo);
    if (present_markNo)
      list.add(markNo);

    return list.hashCode();
  }

  @Override
  public int compareTo(OutpatientCardDto other) {
    // Objects of different runtime classes are ordered by class name, and no fields are compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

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
    lastComparison = Boolean.valueOf(isSetMarkName()).compareTo(other.isSetMarkName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMarkName()) {
      lastComparison = TBaseHelper.compareTo(this.markName, other.markName);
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
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Delegates to the registered scheme matching the protocol. A new scheme object is created per
    // call, so no reader state is kept between calls.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("OutpatientCardDto(");
    boolean first = true;

    sb.append("markType:");
    if (this.markType == null) {
      sb.append("null");
    } else {
      sb.append(this.markType);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("markName:");
    if (this.markName == null) {
      sb.append("null");
    } else {
      sb.append(this.markName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("markNo:");
    if (this.markNo == null) {
      sb.append("null");
    } else {
      sb.append(this.markNo);
    }
    sb.append(")");
    return sb.toString();
  }

  // The body is empty and no field is required, so every mix of set and unset fields passes. Both
  // schemes still call it, so a check added here would apply to reads and writes alike.
  public void validate() throws TException {
  }

  // Java serialization writes the Thrift compact encoding to the object stream. A TException is
  // wrapped in an IOException so the serialization contract is kept.
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  // Reads back what writeObject wrote. The compact protocol reports the standard scheme, so the
  // tagged-field reader below decodes it.
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class OutpatientCardDtoStandardSchemeFactory implements SchemeFactory {
    public OutpatientCardDtoStandardScheme getScheme() {
      return new OutpatientCardDtoStandardScheme();
    }
  }

  private static class OutpatientCardDtoStandardScheme extends StandardScheme<OutpatientCardDto> {

    /**
     * Loops over field headers until the STOP marker. It reads a field only when both the id and
     * the STRING type match, and otherwise skips the value so that unknown or mistyped fields do
     * not break decoding. Fields absent from the input keep whatever value the struct already had,
     * so reading into a reused object can leave earlier values in place.
     */
    public void read(TProtocol iprot, OutpatientCardDto struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // MARK_TYPE
            if (schemeField.type == TType.STRING) {
              struct.markType = iprot.readString();
              struct.setMarkTypeIsSet(true);
            } else { 
              // A known id arriving with a different type is skipped rather than rejected, leaving
              // this field untouched.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // MARK_NAME
            if (schemeField.type == TType.STRING) {
              struct.markName = iprot.readString();
              struct.setMarkNameIsSet(true);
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
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called for every header, including skipped ones, so the protocol stays balanced before
        // the next readFieldBegin.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    /**
     * Null fields are omitted entirely, so a reader sees them as absent and leaves its own copies
     * as they were. The field stop marker ends the struct for the loop in read.
     */
    public void write(TProtocol oprot, OutpatientCardDto struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.markType != null) {
        oprot.writeFieldBegin(MARK_TYPE_FIELD_DESC);
        oprot.writeString(struct.markType);
        oprot.writeFieldEnd();
      }
      if (struct.markName != null) {
        oprot.writeFieldBegin(MARK_NAME_FIELD_DESC);
        oprot.writeString(struct.markName);
        oprot.writeFieldEnd();
      }
      if (struct.markNo != null) {
        oprot.writeFieldBegin(MARK_NO_FIELD_DESC);
        oprot.writeString(struct.markNo);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class OutpatientCardDtoTupleSchemeFactory implements SchemeFactory {
    public OutpatientCardDtoTupleScheme getScheme() {
      return new OutpatientCardDtoTupleScheme();
    }
  }

  private static class OutpatientCardDtoTupleScheme extends TupleScheme<OutpatientCardDto> {

    @Override
    public void write(TProtocol prot, OutpatientCardDto struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field id i+1 as present. For example, with markType and markNo set, bits 0 and
      // 2 are written, followed by exactly two strings: markType, then markNo.
      BitSet optionals = new BitSet();
      if (struct.isSetMarkType()) {
        optionals.set(0);
      }
      if (struct.isSetMarkName()) {
        optionals.set(1);
      }
      if (struct.isSetMarkNo()) {
        optionals.set(2);
      }
      // Exactly three bits are written; the reader must ask for the same width to stay aligned
      // with the values that follow.
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetMarkType()) {
        oprot.writeString(struct.markType);
      }
      if (struct.isSetMarkName()) {
        oprot.writeString(struct.markName);
      }
      if (struct.isSetMarkNo()) {
        oprot.writeString(struct.markNo);
      }
    }

    @Override
    public void read(TProtocol prot, OutpatientCardDto struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.markType = iprot.readString();
        struct.setMarkTypeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.markName = iprot.readString();
        struct.setMarkNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.markNo = iprot.readString();
        struct.setMarkNoIsSet(true);
      }
    }
  }

}

/*
 * Holds a record of two strings, feeDate and totalPrice, plus a list of InpatientTypeFee structs,
 * and converts it to and from Apache Thrift protocols and Java serialization. A field counts as
 * set exactly when it is non-null, so the setters, isSet checks, equals, hashCode, compareTo and
 * both wire schemes all key off null. read and write look up a scheme in a static map by the
 * protocol's scheme class. The standard scheme writes tagged fields, while the tuple scheme writes
 * a presence bit set followed by bare values. Java serialization reuses write and read over the
 * compact protocol.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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

@SuppressWarnings({"all", "unchecked", "serial"})
public class InpatientDetailFee implements TBase<InpatientDetailFee, InpatientDetailFee._Fields>, Serializable, Cloneable, Comparable<InpatientDetailFee> {
  // Struct descriptor handed to writeStructBegin by the standard scheme's write.
  private static final TStruct STRUCT_DESC = new TStruct("InpatientDetailFee");

  // The ids 1 to 3 here are what the standard scheme puts on the wire; they must match the _Fields
  // ids and the case labels in the standard read, or incoming fields would be skipped as unknown.
  private static final TField FEE_DATE_FIELD_DESC = new TField("feeDate", TType.STRING, (short)1);
  private static final TField TOTAL_PRICE_FIELD_DESC = new TField("totalPrice", TType.STRING, (short)2);
  private static final TField TYPE_FEES_FIELD_DESC = new TField("typeFees", TType.LIST, (short)3);

  // Keyed by scheme class; read and write pick the factory whose key matches the protocol's
  // getScheme(), and only the standard and tuple schemes are registered.
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new InpatientDetailFeeStandardSchemeFactory());
    schemes.put(TupleScheme.class, new InpatientDetailFeeTupleSchemeFactory());
  }

  // Public and directly assignable; null means unset, and an unset field is left out of both wire
  // encodings.
  public String feeDate;
  public String totalPrice;
  // The no-arg constructor and clear set this to an empty list, so a fresh or cleared instance
  // reports typeFees as set and writes an empty list.
  public List<InpatientTypeFee> typeFees;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    FEE_DATE((short)1, "feeDate"),
    TOTAL_PRICE((short)2, "totalPrice"),
    TYPE_FEES((short)3, "typeFees");

    /**
     * Filled once from every constant in the static block below; backs findByName.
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
      // Unknown ids give null, and fieldForId passes that null through unchanged.
      switch(fieldId) {
        case 1: // FEE_DATE
          return FEE_DATE;
        case 2: // TOTAL_PRICE
          return TOTAL_PRICE;
        case 3: // TYPE_FEES
          return TYPE_FEES;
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

  // Read-only map of each field's name, requirement and value type; all three use DEFAULT, so no
  // field is required.
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.FEE_DATE, new FieldMetaData("feeDate", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TOTAL_PRICE, new FieldMetaData("totalPrice", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TYPE_FEES, new FieldMetaData("typeFees", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, 
            new FieldValueMetaData(TType.STRUCT, "InpatientTypeFee"))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class so generic Thrift code can find the metadata from the
    // class alone.
    FieldMetaData.addStructMetaDataMap(InpatientDetailFee.class, metaDataMap);
  }

  public InpatientDetailFee() {
    this.typeFees = new ArrayList<InpatientTypeFee>();

  }

  public InpatientDetailFee(
    String feeDate,
    String totalPrice,
    List<InpatientTypeFee> typeFees)
  {
    // this() first creates an empty list, which the argument then replaces; passing null leaves
    // typeFees unset, and a non-null list is kept by reference, so later changes to it show
    // through.
    this();
    this.feeDate = feeDate;
    this.totalPrice = totalPrice;
    this.typeFees = typeFees;
  }

  /**
   * Copies <i>other</i>; the typeFees list and its elements are new copies.
   */
  public InpatientDetailFee(InpatientDetailFee other) {
    // Unlike the no-arg constructor, this one does not call this(), so when other.typeFees is null
    // the copy's typeFees stays null rather than becoming an empty list; the strings are shared
    // because they are immutable.
    if (other.isSetFeeDate()) {
      this.feeDate = other.feeDate;
    }
    if (other.isSetTotalPrice()) {
      this.totalPrice = other.totalPrice;
    }
    if (other.isSetTypeFees()) {
      // The list and each InpatientTypeFee element are copied, so deepCopy isolates element
      // changes.
      List<InpatientTypeFee> __this__typeFees = new ArrayList<InpatientTypeFee>(other.typeFees.size());
      for (InpatientTypeFee other_element : other.typeFees) {
        __this__typeFees.add(new InpatientTypeFee(other_element));
      }
      this.typeFees = __this__typeFees;
    }
  }

  public InpatientDetailFee deepCopy() {
    return new InpatientDetailFee(this);
  }

  @Override
  public void clear() {
    this.feeDate = null;
    this.totalPrice = null;
    // Resets to an empty list rather than null, matching the no-arg constructor.
    this.typeFees = new ArrayList<InpatientTypeFee>();

  }

  public String getFeeDate() {
    return this.feeDate;
  }

  public InpatientDetailFee setFeeDate(String feeDate) {
    this.feeDate = feeDate;
    return this;
  }

  public void unsetFeeDate() {
    this.feeDate = null;
  }

  /** Returns true if field feeDate is set (has been assigned a value) and false otherwise */
  public boolean isSetFeeDate() {
    return this.feeDate != null;
  }

  // Passing true does nothing, because being set simply means being non-null; only false has an
  // effect, nulling the field. The other two IsSet setters follow the same rule.
  public void setFeeDateIsSet(boolean value) {
    if (!value) {
      this.feeDate = null;
    }
  }

  public String getTotalPrice() {
    return this.totalPrice;
  }

  public InpatientDetailFee setTotalPrice(String totalPrice) {
    this.totalPrice = totalPrice;
    return this;
  }

  public void unsetTotalPrice() {
    this.totalPrice = null;
  }

  /** Returns true if field totalPrice is set (has been assigned a value) and false otherwise */
  public boolean isSetTotalPrice() {
    return this.totalPrice != null;
  }

  public void setTotalPriceIsSet(boolean value) {
    if (!value) {
      this.totalPrice = null;
    }
  }

  public int getTypeFeesSize() {
    return (this.typeFees == null) ? 0 : this.typeFees.size();
  }

  public Iterator<InpatientTypeFee> getTypeFeesIterator() {
    // Returns null, not an empty iterator, when typeFees is unset, so callers must check before
    // looping.
    return (this.typeFees == null) ? null : this.typeFees.iterator();
  }

  public void addToTypeFees(InpatientTypeFee elem) {
    // Creates the list on first add, so adding still works after unsetTypeFees or after the list
    // was set to null.
    if (this.typeFees == null) {
      this.typeFees = new ArrayList<InpatientTypeFee>();
    }
    this.typeFees.add(elem);
  }

  public List<InpatientTypeFee> getTypeFees() {
    return this.typeFees;
  }

  public InpatientDetailFee setTypeFees(List<InpatientTypeFee> typeFees) {
    this.typeFees = typeFees;
    return this;
  }

  public void unsetTypeFees() {
    this.typeFees = null;
  }

  /** Returns true if field typeFees is set (has been assigned a value) and false otherwise */
  public boolean isSetTypeFees() {
    return this.typeFees != null;
  }

  public void setTypeFeesIsSet(boolean value) {
    if (!value) {
      this.typeFees = null;
    }
  }

  // A null value unsets the field. Otherwise the value is cast: a non-String for either string
  // field raises ClassCastException, while the list cast only checks for a List and does not
  // inspect its elements.
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case FEE_DATE:
      if (value == null) {
        unsetFeeDate();
      } else {
        setFeeDate((String)value);
      }
      break;

    case TOTAL_PRICE:
      if (value == null) {
        unsetTotalPrice();
      } else {
        setTotalPrice((String)value);
      }
      break;

    case TYPE_FEES:
      if (value == null) {
        unsetTypeFees();
      } else {
        setTypeFees((List<InpatientTypeFee>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case FEE_DATE:
      return getFeeDate();

    case TOTAL_PRICE:
      return getTotalPrice();

    case TYPE_FEES:
      return getTypeFees();

    }
    // Not reached for any of the three constants, since each returns above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case FEE_DATE:
      return isSetFeeDate();
    case TOTAL_PRICE:
      return isSetTotalPrice();
    case TYPE_FEES:
      return isSetTypeFees();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof InpatientDetailFee)
      return this.equals((InpatientDetailFee)that);
    return false;
  }

  public boolean equals(InpatientDetailFee that) {
    if (that == null)
      return false;

    boolean this_present_feeDate = true && this.isSetFeeDate();
    boolean that_present_feeDate = true && that.isSetFeeDate();
    // Two records agree on a field only when both leave it unset or both hold equal values; one
    // set and one unset makes them unequal.
    if (this_present_feeDate || that_present_feeDate) {
      if (!(this_present_feeDate && that_present_feeDate))
        return false;
      if (!this.feeDate.equals(that.feeDate))
        return false;
    }

    boolean this_present_totalPrice = true && this.isSetTotalPrice();
    boolean that_present_totalPrice = true && that.isSetTotalPrice();
    if (this_present_totalPrice || that_present_totalPrice) {
      if (!(this_present_totalPrice && that_present_totalPrice))
        return false;
      if (!this.totalPrice.equals(that.totalPrice))
        return false;
    }

    boolean this_present_typeFees = true && this.isSetTypeFees();
    boolean that_present_typeFees = true && that.isSetTypeFees();
    if (this_present_typeFees || that_present_typeFees) {
      if (!(this_present_typeFees && that_present_typeFees))
        return false;
      // List equality needs the same size and pairwise equal InpatientTypeFee elements in the same
      // order.
      if (!this.typeFees.equals(that.typeFees))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field's presence flag is hashed along with its value, which keeps the hash consistent
    // with equals. For example, a record with all three fields unset hashes the list [false,
    // false, false].
    List<Object> list = new ArrayList<Object>();

    boolean present_feeDate = true && (isSetFeeDate());
    list.add(present_feeDate);
    if (present_feeDate)
      list.add(feeDate);

    boolean present_totalPrice = true && (isSetTotalPrice());
    list.add(present_totalPrice);
    if (present_totalPrice)
      list.add(totalPrice);

    boolean present_typeFees = true && (isSetTypeFees());
    list.add(present_typeFees);
    if (present_typeFees)
      list.add(typeFees);

    return list.hashCode();
  }

  @Override
  public int compareTo(InpatientDetailFee other) {
    // Records of different runtime classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean false sorts before true, so for each field an unset value orders before a set one;
    // fields are compared in id order, and the first difference decides the result.
    lastComparison = Boolean.valueOf(isSetFeeDate()).compareTo(other.isSetFeeDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFeeDate()) {
      lastComparison = TBaseHelper.compareTo(this.feeDate, other.feeDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTotalPrice()).compareTo(other.isSetTotalPrice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTotalPrice()) {
      // Strings compare character by character, not by numeric value: a totalPrice of "10.00"
      // orders before "9.50" because '1' precedes '9'.
      lastComparison = TBaseHelper.compareTo(this.totalPrice, other.totalPrice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTypeFees()).compareTo(other.isSetTypeFees());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTypeFees()) {
      lastComparison = TBaseHelper.compareTo(this.typeFees, other.typeFees);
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
    // The chosen scheme fills this instance in place, so fields missing from the input keep
    // whatever values they already hold.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Unset fields print as null, and typeFees prints through the list's own toString, which calls
    // each element's toString.
    StringBuilder sb = new StringBuilder("InpatientDetailFee(");
    boolean first = true;

    sb.append("feeDate:");
    if (this.feeDate == null) {
      sb.append("null");
    } else {
      sb.append(this.feeDate);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("totalPrice:");
    if (this.totalPrice == null) {
      sb.append("null");
    } else {
      sb.append(this.totalPrice);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("typeFees:");
    if (this.typeFees == null) {
      sb.append("null");
    } else {
      sb.append(this.typeFees);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  // The standard scheme calls this after reading and before writing; the tuple scheme does not.
  // With no required fields and an empty body, it never throws.
  public void validate() throws TException {
  }

  // Writes the compact-protocol encoding into the object stream; TException is wrapped because
  // writeObject may only throw IOException.
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  // Deserialization runs no constructor of this class, so typeFees starts out null rather than as
  // an empty list, and it stays null if the stream omits it.
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class InpatientDetailFeeStandardSchemeFactory implements SchemeFactory {
    /**
     * A new scheme object is returned on each call; the schemes map holds only the factory.
     */
    public InpatientDetailFeeStandardScheme getScheme() {
      return new InpatientDetailFeeStandardScheme();
    }
  }

  private static class InpatientDetailFeeStandardScheme extends StandardScheme<InpatientDetailFee> {

    public void read(TProtocol iprot, InpatientDetailFee struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Reads fields in whatever order they arrive until the STOP marker, assigning each one as it
      // is read.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FEE_DATE
            if (schemeField.type == TType.STRING) {
              struct.feeDate = iprot.readString();
              struct.setFeeDateIsSet(true);
            } else { 
              // A known id that arrives with an unexpected type is skipped instead of failing,
              // just as unknown ids are skipped under default.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TOTAL_PRICE
            if (schemeField.type == TType.STRING) {
              struct.totalPrice = iprot.readString();
              struct.setTotalPriceIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // TYPE_FEES
            if (schemeField.type == TType.LIST) {
              {
                TList _list48 = iprot.readListBegin();
                // Replaces any existing list, sized from the count in the stream; each element
                // parses itself through InpatientTypeFee's read on the same protocol.
                struct.typeFees = new ArrayList<InpatientTypeFee>(_list48.size);
                InpatientTypeFee _elem49;
                for (int _i50 = 0; _i50 < _list48.size; ++_i50)
                {
                  _elem49 = new InpatientTypeFee();
                  _elem49.read(iprot);
                  struct.typeFees.add(_elem49);
                }
                iprot.readListEnd();
              }
              struct.setTypeFeesIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    public void write(TProtocol oprot, InpatientDetailFee struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Null fields are omitted entirely, so a reader that does not see a field keeps its own
      // value for it.
      if (struct.feeDate != null) {
        oprot.writeFieldBegin(FEE_DATE_FIELD_DESC);
        oprot.writeString(struct.feeDate);
        oprot.writeFieldEnd();
      }
      if (struct.totalPrice != null) {
        oprot.writeFieldBegin(TOTAL_PRICE_FIELD_DESC);
        oprot.writeString(struct.totalPrice);
        oprot.writeFieldEnd();
      }
      if (struct.typeFees != null) {
        oprot.writeFieldBegin(TYPE_FEES_FIELD_DESC);
        {
          // The element type and count precede the elements, which lets a reader size the list or
          // skip it as a whole.
          oprot.writeListBegin(new TList(TType.STRUCT, struct.typeFees.size()));
          for (InpatientTypeFee _iter51 : struct.typeFees)
          {
            _iter51.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the field loop in the standard read.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class InpatientDetailFeeTupleSchemeFactory implements SchemeFactory {
    public InpatientDetailFeeTupleScheme getScheme() {
      return new InpatientDetailFeeTupleScheme();
    }
  }

  private static class InpatientDetailFeeTupleScheme extends TupleScheme<InpatientDetailFee> {

    @Override
    public void write(TProtocol prot, InpatientDetailFee struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bits 0, 1 and 2 record which of feeDate, totalPrice and typeFees follow. No field ids are
      // written, so the reader must use the same order. For example, if feeDate and typeFees are
      // set and totalPrice is null, bits 0 and 2 are set, followed by the date string, then the
      // list count and its elements.
      BitSet optionals = new BitSet();
      if (struct.isSetFeeDate()) {
        optionals.set(0);
      }
      if (struct.isSetTotalPrice()) {
        optionals.set(1);
      }
      if (struct.isSetTypeFees()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetFeeDate()) {
        oprot.writeString(struct.feeDate);
      }
      if (struct.isSetTotalPrice()) {
        oprot.writeString(struct.totalPrice);
      }
      if (struct.isSetTypeFees()) {
        {
          // Only a bare i32 count precedes the elements; unlike the standard scheme, no element
          // type is written.
          oprot.writeI32(struct.typeFees.size());
          for (InpatientTypeFee _iter52 : struct.typeFees)
          {
            _iter52.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, InpatientDetailFee struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 3-bit presence mask written by the tuple write; fields whose bit is clear are
      // left untouched.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.feeDate = iprot.readString();
        struct.setFeeDateIsSet(true);
      }
      if (incoming.get(1)) {
        struct.totalPrice = iprot.readString();
        struct.setTotalPriceIsSet(true);
      }
      if (incoming.get(2)) {
        {
          // The element type is fixed to STRUCT here because the tuple encoding carries only the
          // count.
          TList _list53 = new TList(TType.STRUCT, iprot.readI32());
          struct.typeFees = new ArrayList<InpatientTypeFee>(_list53.size);
          InpatientTypeFee _elem54;
          for (int _i55 = 0; _i55 < _list53.size; ++_i55)
          {
            _elem54 = new InpatientTypeFee();
            _elem54.read(iprot);
            struct.typeFees.add(_elem54);
          }
        }
        struct.setTypeFeesIsSet(true);
      }
    }
  }

}

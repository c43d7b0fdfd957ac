/*
 * Holds one billing record of eleven fields (nine strings and two optional ints) and moves it over
 * Thrift protocols in either a tagged field-by-field form or a compact tuple form. A string field
 * counts as present when it is non-null. The two ints record their presence in a private bit
 * field, because a primitive cannot be null. isSet, equals, hashCode, compareTo, toString and both
 * schemes all apply these same presence rules, so two records that agree on presence and values
 * behave alike everywhere. read and write look up a scheme from a static map keyed by the
 * protocol's scheme class, and that scheme walks the fields in id order. Java serialization goes
 * through the same write and read with the compact protocol, so a serialized object carries Thrift
 * bytes instead of the default field layout.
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
 * Ordering, equality and hashing all follow field id order 1 through 11, and an absent field is
 * treated as a distinct state from any value, including the empty string or zero.
 */
public class BillDto implements TBase<BillDto, BillDto._Fields>, Serializable, Cloneable, Comparable<BillDto> {
  /**
   * Struct descriptor passed to writeStructBegin by the standard scheme; only the tagged form uses
   * it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("BillDto");

  /**
   * Each descriptor pairs a field name with its wire type and numeric id. The id here must match
   * the matching _Fields constant and the case label in the standard reader, or a written field
   * would be read back into the wrong slot or skipped.
   */
  private static final TField HOSPITAL_NAME_FIELD_DESC = new TField("hospitalName", TType.STRING, (short)1);
  private static final TField PATIENT_NAME_FIELD_DESC = new TField("patientName", TType.STRING, (short)2);
  private static final TField TRADE_TYPE_FIELD_DESC = new TField("tradeType", TType.I32, (short)3);
  private static final TField ORDER_TYPE_FIELD_DESC = new TField("orderType", TType.I32, (short)4);
  private static final TField TRADE_FEE_FIELD_DESC = new TField("tradeFee", TType.STRING, (short)5);
  private static final TField TRADE_STATUS_FIELD_DESC = new TField("tradeStatus", TType.STRING, (short)6);
  private static final TField TRADE_TIME_FIELD_DESC = new TField("tradeTime", TType.STRING, (short)7);
  private static final TField TRADE_NO_FIELD_DESC = new TField("tradeNo", TType.STRING, (short)8);
  private static final TField TRADE_DESC_FIELD_DESC = new TField("tradeDesc", TType.STRING, (short)9);
  private static final TField PAY_WAY_TYPE_FIELD_DESC = new TField("payWayType", TType.STRING, (short)10);
  private static final TField ORDER_NO_FIELD_DESC = new TField("orderNo", TType.STRING, (short)11);

  /**
   * Maps a scheme class to the factory that builds its reader/writer; read and write index this
   * map with the protocol's reported scheme class, so only StandardScheme and TupleScheme
   * protocols are handled.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new BillDtoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new BillDtoTupleSchemeFactory());
  }

  /**
   * Fields are public, so callers may assign them directly; for the strings that also sets
   * presence, since presence is just non-null.
   */
  public String hospitalName;
  public String patientName;
  /**
   * Assigning tradeType or orderType directly does not touch the presence bits, so the value is
   * ignored by equals, hashCode, compareTo and both writers until setTradeType/setOrderType or the
   * IsSet setter marks it present.
   */
  public int tradeType; // optional
  public int orderType; // optional
  public String tradeFee;
  public String tradeStatus;
  public String tradeTime;
  public String tradeNo;
  public String tradeDesc;
  public String payWayType;
  public String orderNo;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    HOSPITAL_NAME((short)1, "hospitalName"),
    PATIENT_NAME((short)2, "patientName"),
    TRADE_TYPE((short)3, "tradeType"),
    ORDER_TYPE((short)4, "orderType"),
    TRADE_FEE((short)5, "tradeFee"),
    TRADE_STATUS((short)6, "tradeStatus"),
    TRADE_TIME((short)7, "tradeTime"),
    TRADE_NO((short)8, "tradeNo"),
    TRADE_DESC((short)9, "tradeDesc"),
    PAY_WAY_TYPE((short)10, "payWayType"),
    ORDER_NO((short)11, "orderNo");

    /**
     * Name-to-constant index filled once in the static block below from every constant, so
     * findByName does a single hash lookup.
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
      // Ids follow the declaration order 1 to 11; any id outside that range, such as one from a
      // newer peer, yields null instead of failing.
      switch(fieldId) {
        case 1: // HOSPITAL_NAME
          return HOSPITAL_NAME;
        case 2: // PATIENT_NAME
          return PATIENT_NAME;
        case 3: // TRADE_TYPE
          return TRADE_TYPE;
        case 4: // ORDER_TYPE
          return ORDER_TYPE;
        case 5: // TRADE_FEE
          return TRADE_FEE;
        case 6: // TRADE_STATUS
          return TRADE_STATUS;
        case 7: // TRADE_TIME
          return TRADE_TIME;
        case 8: // TRADE_NO
          return TRADE_NO;
        case 9: // TRADE_DESC
          return TRADE_DESC;
        case 10: // PAY_WAY_TYPE
          return PAY_WAY_TYPE;
        case 11: // ORDER_NO
          return ORDER_NO;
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
      // Turns the null from findByThriftId into an exception for callers that treat an unknown id
      // as a programming error, e.g. fieldId 12 gives "Field 12 doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Lookup is exact and case-sensitive against the wire names, e.g. "tradeFee" matches
      // TRADE_FEE but "TradeFee" returns null.
      return byName.get(name);
    }

    /**
     * Wire id written in field headers by the standard scheme and used by findByThriftId.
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
  private static final int __TRADETYPE_ISSET_ID = 0;
  /**
   * Bit 0 of __isset_bitfield tracks tradeType and bit 1 tracks orderType; a byte has room for
   * eight such flags.
   */
  private static final int __ORDERTYPE_ISSET_ID = 1;
  /**
   * Presence flags for the two primitive fields. Example: setTradeType(5) makes it 1, then
   * setOrderType(2) makes it 3, and unsetTradeType brings it back to 2.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.TRADE_TYPE,_Fields.ORDER_TYPE};
  /**
   * Read-only per-field metadata (name, requirement, wire type), keyed by _Fields and iterated in
   * declaration order because it is an EnumMap.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.HOSPITAL_NAME, new FieldMetaData("hospitalName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PATIENT_NAME, new FieldMetaData("patientName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TRADE_TYPE, new FieldMetaData("tradeType", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.ORDER_TYPE, new FieldMetaData("orderType", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.TRADE_FEE, new FieldMetaData("tradeFee", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TRADE_STATUS, new FieldMetaData("tradeStatus", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TRADE_TIME, new FieldMetaData("tradeTime", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TRADE_NO, new FieldMetaData("tradeNo", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TRADE_DESC, new FieldMetaData("tradeDesc", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PAY_WAY_TYPE, new FieldMetaData("payWayType", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ORDER_NO, new FieldMetaData("orderNo", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the metadata globally under BillDto.class so library code can look up this
    // struct's field descriptions by class.
    FieldMetaData.addStructMetaDataMap(BillDto.class, metaDataMap);
  }

  public BillDto() {
  }

  /**
   * Sets every string field but neither int, so both ints start unset and are left out of the
   * output until set through their setters.
   */
  public BillDto(
    String hospitalName,
    String patientName,
    String tradeFee,
    String tradeStatus,
    String tradeTime,
    String tradeNo,
    String tradeDesc,
    String payWayType,
    String orderNo)
  {
    this();
    this.hospitalName = hospitalName;
    this.patientName = patientName;
    this.tradeFee = tradeFee;
    this.tradeStatus = tradeStatus;
    this.tradeTime = tradeTime;
    this.tradeNo = tradeNo;
    this.tradeDesc = tradeDesc;
    this.payWayType = payWayType;
    this.orderNo = orderNo;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public BillDto(BillDto other) {
    // Copying the bit field first carries over the presence of both ints; the int values
    // themselves are then copied unconditionally, even when unset.
    __isset_bitfield = other.__isset_bitfield;
    // Strings are immutable, so sharing the reference gives the same result as a deep copy; a null
    // source field leaves this field null.
    if (other.isSetHospitalName()) {
      this.hospitalName = other.hospitalName;
    }
    if (other.isSetPatientName()) {
      this.patientName = other.patientName;
    }
    this.tradeType = other.tradeType;
    this.orderType = other.orderType;
    if (other.isSetTradeFee()) {
      this.tradeFee = other.tradeFee;
    }
    if (other.isSetTradeStatus()) {
      this.tradeStatus = other.tradeStatus;
    }
    if (other.isSetTradeTime()) {
      this.tradeTime = other.tradeTime;
    }
    if (other.isSetTradeNo()) {
      this.tradeNo = other.tradeNo;
    }
    if (other.isSetTradeDesc()) {
      this.tradeDesc = other.tradeDesc;
    }
    if (other.isSetPayWayType()) {
      this.payWayType = other.payWayType;
    }
    if (other.isSetOrderNo()) {
      this.orderNo = other.orderNo;
    }
  }

  /**
   * Returns an independent record through the copy constructor; later changes to either object's
   * fields do not show in the other.
   */
  public BillDto deepCopy() {
    return new BillDto(this);
  }

  /**
   * Puts the record back to the state of the no-argument constructor: every string null, both
   * presence bits cleared and both ints zeroed.
   */
  @Override
  public void clear() {
    this.hospitalName = null;
    this.patientName = null;
    // The presence bit is cleared as well as the value zeroed, otherwise a cleared record would
    // still write tradeType 0.
    setTradeTypeIsSet(false);
    this.tradeType = 0;
    setOrderTypeIsSet(false);
    this.orderType = 0;
    this.tradeFee = null;
    this.tradeStatus = null;
    this.tradeTime = null;
    this.tradeNo = null;
    this.tradeDesc = null;
    this.payWayType = null;
    this.orderNo = null;
  }

  public String getHospitalName() {
    return this.hospitalName;
  }

  public BillDto setHospitalName(String hospitalName) {
    this.hospitalName = hospitalName;
    return this;
  }

  /**
   * For string fields unsetting and setting null are the same thing, since presence is defined as
   * non-null.
   */
  public void unsetHospitalName() {
    this.hospitalName = null;
  }

  /** Returns true if field hospitalName is set (has been assigned a value) and false otherwise */
  public boolean isSetHospitalName() {
    return this.hospitalName != null;
  }

  /**
   * Passing true has no effect because there is no value to invent; only false changes anything,
   * by nulling the field.
   */
  public void setHospitalNameIsSet(boolean value) {
    if (!value) {
      this.hospitalName = null;
    }
  }

  public String getPatientName() {
    return this.patientName;
  }

  public BillDto setPatientName(String patientName) {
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

  public int getTradeType() {
    return this.tradeType;
  }

  /**
   * The value is stored before the presence bit is raised, so the record is never marked present
   * while still holding the older value.
   */
  public BillDto setTradeType(int tradeType) {
    this.tradeType = tradeType;
    setTradeTypeIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit and keeps the stored number, so getTradeType still returns the
   * old value; check isSetTradeType before trusting it.
   */
  public void unsetTradeType() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TRADETYPE_ISSET_ID);
  }

  /** Returns true if field tradeType is set (has been assigned a value) and false otherwise */
  public boolean isSetTradeType() {
    return EncodingUtils.testBit(__isset_bitfield, __TRADETYPE_ISSET_ID);
  }

  /**
   * Sets or clears bit 0 alone and leaves the orderType bit untouched.
   */
  public void setTradeTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TRADETYPE_ISSET_ID, value);
  }

  public int getOrderType() {
    return this.orderType;
  }

  /**
   * Same pattern as setTradeType, using bit 1 of the presence byte.
   */
  public BillDto setOrderType(int orderType) {
    this.orderType = orderType;
    setOrderTypeIsSet(true);
    return this;
  }

  /**
   * Leaves orderType's stored number in place; only isSetOrderType reports it gone.
   */
  public void unsetOrderType() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ORDERTYPE_ISSET_ID);
  }

  /** Returns true if field orderType is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderType() {
    return EncodingUtils.testBit(__isset_bitfield, __ORDERTYPE_ISSET_ID);
  }

  public void setOrderTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ORDERTYPE_ISSET_ID, value);
  }

  public String getTradeFee() {
    return this.tradeFee;
  }

  public BillDto setTradeFee(String tradeFee) {
    this.tradeFee = tradeFee;
    return this;
  }

  public void unsetTradeFee() {
    this.tradeFee = null;
  }

  /** Returns true if field tradeFee is set (has been assigned a value) and false otherwise */
  public boolean isSetTradeFee() {
    return this.tradeFee != null;
  }

  public void setTradeFeeIsSet(boolean value) {
    if (!value) {
      this.tradeFee = null;
    }
  }

  public String getTradeStatus() {
    return this.tradeStatus;
  }

  public BillDto setTradeStatus(String tradeStatus) {
    this.tradeStatus = tradeStatus;
    return this;
  }

  public void unsetTradeStatus() {
    this.tradeStatus = null;
  }

  /** Returns true if field tradeStatus is set (has been assigned a value) and false otherwise */
  public boolean isSetTradeStatus() {
    return this.tradeStatus != null;
  }

  public void setTradeStatusIsSet(boolean value) {
    if (!value) {
      this.tradeStatus = null;
    }
  }

  public String getTradeTime() {
    return this.tradeTime;
  }

  public BillDto setTradeTime(String tradeTime) {
    this.tradeTime = tradeTime;
    return this;
  }

  public void unsetTradeTime() {
    this.tradeTime = null;
  }

  /** Returns true if field tradeTime is set (has been assigned a value) and false otherwise */
  public boolean isSetTradeTime() {
    return this.tradeTime != null;
  }

  public void setTradeTimeIsSet(boolean value) {
    if (!value) {
      this.tradeTime = null;
    }
  }

  public String getTradeNo() {
    return this.tradeNo;
  }

  public BillDto setTradeNo(String tradeNo) {
    this.tradeNo = tradeNo;
    return this;
  }

  public void unsetTradeNo() {
    this.tradeNo = null;
  }

  /** Returns true if field tradeNo is set (has been assigned a value) and false otherwise */
  public boolean isSetTradeNo() {
    return this.tradeNo != null;
  }

  public void setTradeNoIsSet(boolean value) {
    if (!value) {
      this.tradeNo = null;
    }
  }

  public String getTradeDesc() {
    return this.tradeDesc;
  }

  public BillDto setTradeDesc(String tradeDesc) {
    this.tradeDesc = tradeDesc;
    return this;
  }

  public void unsetTradeDesc() {
    this.tradeDesc = null;
  }

  /** Returns true if field tradeDesc is set (has been assigned a value) and false otherwise */
  public boolean isSetTradeDesc() {
    return this.tradeDesc != null;
  }

  public void setTradeDescIsSet(boolean value) {
    if (!value) {
      this.tradeDesc = null;
    }
  }

  public String getPayWayType() {
    return this.payWayType;
  }

  public BillDto setPayWayType(String payWayType) {
    this.payWayType = payWayType;
    return this;
  }

  public void unsetPayWayType() {
    this.payWayType = null;
  }

  /** Returns true if field payWayType is set (has been assigned a value) and false otherwise */
  public boolean isSetPayWayType() {
    return this.payWayType != null;
  }

  public void setPayWayTypeIsSet(boolean value) {
    if (!value) {
      this.payWayType = null;
    }
  }

  public String getOrderNo() {
    return this.orderNo;
  }

  public BillDto setOrderNo(String orderNo) {
    this.orderNo = orderNo;
    return this;
  }

  public void unsetOrderNo() {
    this.orderNo = null;
  }

  /** Returns true if field orderNo is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderNo() {
    return this.orderNo != null;
  }

  public void setOrderNoIsSet(boolean value) {
    if (!value) {
      this.orderNo = null;
    }
  }

  /**
   * Generic setter used by reflective callers: null means unset, anything else is cast to the
   * field's Java type, so a value of the wrong class throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case HOSPITAL_NAME:
      if (value == null) {
        unsetHospitalName();
      } else {
        setHospitalName((String)value);
      }
      break;

    case PATIENT_NAME:
      if (value == null) {
        unsetPatientName();
      } else {
        setPatientName((String)value);
      }
      break;

    case TRADE_TYPE:
      if (value == null) {
        unsetTradeType();
      } else {
        // The cast to Integer unboxes to int; null never reaches here because it was handled by
        // the branch above.
        setTradeType((Integer)value);
      }
      break;

    case ORDER_TYPE:
      if (value == null) {
        unsetOrderType();
      } else {
        setOrderType((Integer)value);
      }
      break;

    case TRADE_FEE:
      if (value == null) {
        unsetTradeFee();
      } else {
        setTradeFee((String)value);
      }
      break;

    case TRADE_STATUS:
      if (value == null) {
        unsetTradeStatus();
      } else {
        setTradeStatus((String)value);
      }
      break;

    case TRADE_TIME:
      if (value == null) {
        unsetTradeTime();
      } else {
        setTradeTime((String)value);
      }
      break;

    case TRADE_NO:
      if (value == null) {
        unsetTradeNo();
      } else {
        setTradeNo((String)value);
      }
      break;

    case TRADE_DESC:
      if (value == null) {
        unsetTradeDesc();
      } else {
        setTradeDesc((String)value);
      }
      break;

    case PAY_WAY_TYPE:
      if (value == null) {
        unsetPayWayType();
      } else {
        setPayWayType((String)value);
      }
      break;

    case ORDER_NO:
      if (value == null) {
        unsetOrderNo();
      } else {
        setOrderNo((String)value);
      }
      break;

    }
  }

  /**
   * Returns the field's current value boxed as Object. For the two ints this is the stored number
   * even when unset, e.g. 0 after clear, so use isSet to tell absence from zero.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case HOSPITAL_NAME:
      return getHospitalName();

    case PATIENT_NAME:
      return getPatientName();

    case TRADE_TYPE:
      return getTradeType();

    case ORDER_TYPE:
      return getOrderType();

    case TRADE_FEE:
      return getTradeFee();

    case TRADE_STATUS:
      return getTradeStatus();

    case TRADE_TIME:
      return getTradeTime();

    case TRADE_NO:
      return getTradeNo();

    case TRADE_DESC:
      return getTradeDesc();

    case PAY_WAY_TYPE:
      return getPayWayType();

    case ORDER_NO:
      return getOrderNo();

    }
    // Only reached if a new _Fields constant is added without a case here; a null field throws
    // NullPointerException from the switch before this.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected up front with IllegalArgumentException rather than failing inside
    // the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case HOSPITAL_NAME:
      return isSetHospitalName();
    case PATIENT_NAME:
      return isSetPatientName();
    case TRADE_TYPE:
      return isSetTradeType();
    case ORDER_TYPE:
      return isSetOrderType();
    case TRADE_FEE:
      return isSetTradeFee();
    case TRADE_STATUS:
      return isSetTradeStatus();
    case TRADE_TIME:
      return isSetTradeTime();
    case TRADE_NO:
      return isSetTradeNo();
    case TRADE_DESC:
      return isSetTradeDesc();
    case PAY_WAY_TYPE:
      return isSetPayWayType();
    case ORDER_NO:
      return isSetOrderNo();
    }
    throw new IllegalStateException();
  }

  /**
   * Any non-BillDto argument, including null, is simply unequal; a BillDto is passed to the typed
   * overload.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof BillDto)
      return this.equals((BillDto)that);
    return false;
  }

  /**
   * Compares field by field in id order and returns false at the first difference, so the cost
   * depends on how early records differ.
   */
  public boolean equals(BillDto that) {
    if (that == null)
      return false;

    boolean this_present_hospitalName = true && this.isSetHospitalName();
    boolean that_present_hospitalName = true && that.isSetHospitalName();
    // Presence must match before values are compared: if one record has hospitalName "A" and the
    // other has it null, they differ; if both are null the field is skipped.
    if (this_present_hospitalName || that_present_hospitalName) {
      if (!(this_present_hospitalName && that_present_hospitalName))
        return false;
      if (!this.hospitalName.equals(that.hospitalName))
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

    boolean this_present_tradeType = true && this.isSetTradeType();
    boolean that_present_tradeType = true && that.isSetTradeType();
    if (this_present_tradeType || that_present_tradeType) {
      if (!(this_present_tradeType && that_present_tradeType))
        return false;
      // Stored ints are compared only when both sides have the field set, so two records with
      // tradeType unset but different stored numbers still count as equal.
      if (this.tradeType != that.tradeType)
        return false;
    }

    boolean this_present_orderType = true && this.isSetOrderType();
    boolean that_present_orderType = true && that.isSetOrderType();
    if (this_present_orderType || that_present_orderType) {
      if (!(this_present_orderType && that_present_orderType))
        return false;
      if (this.orderType != that.orderType)
        return false;
    }

    boolean this_present_tradeFee = true && this.isSetTradeFee();
    boolean that_present_tradeFee = true && that.isSetTradeFee();
    if (this_present_tradeFee || that_present_tradeFee) {
      if (!(this_present_tradeFee && that_present_tradeFee))
        return false;
      if (!this.tradeFee.equals(that.tradeFee))
        return false;
    }

    boolean this_present_tradeStatus = true && this.isSetTradeStatus();
    boolean that_present_tradeStatus = true && that.isSetTradeStatus();
    if (this_present_tradeStatus || that_present_tradeStatus) {
      if (!(this_present_tradeStatus && that_present_tradeStatus))
        return false;
      if (!this.tradeStatus.equals(that.tradeStatus))
        return false;
    }

    boolean this_present_tradeTime = true && this.isSetTradeTime();
    boolean that_present_tradeTime = true && that.isSetTradeTime();
    if (this_present_tradeTime || that_present_tradeTime) {
      if (!(this_present_tradeTime && that_present_tradeTime))
        return false;
      if (!this.tradeTime.equals(that.tradeTime))
        return false;
    }

    boolean this_present_tradeNo = true && this.isSetTradeNo();
    boolean that_present_tradeNo = true && that.isSetTradeNo();
    if (this_present_tradeNo || that_present_tradeNo) {
      if (!(this_present_tradeNo && that_present_tradeNo))
        return false;
      if (!this.tradeNo.equals(that.tradeNo))
        return false;
    }

    boolean this_present_tradeDesc = true && this.isSetTradeDesc();
    boolean that_present_tradeDesc = true && that.isSetTradeDesc();
    if (this_present_tradeDesc || that_present_tradeDesc) {
      if (!(this_present_tradeDesc && that_present_tradeDesc))
        return false;
      if (!this.tradeDesc.equals(that.tradeDesc))
        return false;
    }

    boolean this_present_payWayType = true && this.isSetPayWayType();
    boolean that_present_payWayType = true && that.isSetPayWayType();
    if (this_present_payWayType || that_present_payWayType) {
      if (!(this_present_payWayType && that_present_payWayType))
        return false;
      if (!this.payWayType.equals(that.payWayType))
        return false;
    }

    boolean this_present_orderNo = true && this.isSetOrderNo();
    boolean that_present_orderNo = true && that.isSetOrderNo();
    if (this_present_orderNo || that_present_orderNo) {
      if (!(this_present_orderNo && that_present_orderNo))
        return false;
      if (!this.orderNo.equals(that.orderNo))
        return false;
    }

    // Reached only when every field has the same presence on both sides and the same value where
    // present.
    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of a presence flag plus, when present, the value for each field in id order
    // and hashes that list. Unset fields add only false, which keeps the hash consistent with
    // equals, where unset fields ignore stored numbers.
    List<Object> list = new ArrayList<Object>();

    boolean present_hospitalName = true && (isSetHospitalName());
    // The flag goes in even for absent fields, so a record with only tradeFee "10" and one with
    // only tradeStatus "10" produce different lists and usually different hashes.
    list.add(present_hospitalName);
    if (present_hospitalName)
      list.add(hospitalName);

    boolean present_patientName = true && (isSetPatientName());
    list.add(present_patientName);
    if (present_patientName)
      list.add(patientName);

    boolean present_tradeType = true && (isSetTradeType());
    list.add(present_tradeType);
    if (present_tradeType)
      list.add(tradeType);

    boolean present_orderType = true && (isSetOrderType());
    list.add(present_orderType);
    if (present_orderType)
      list.add(orderType);

    boolean present_tradeFee = true && (isSetTradeFee());
    list.add(present_tradeFee);
    if (present_tradeFee)
      list.add(tradeFee);

    boolean present_tradeStatus = true && (isSetTradeStatus());
    list.add(present_tradeStatus);
    if (present_tradeStatus)
      list.add(tradeStatus);

    boolean present_tradeTime = true && (isSetTradeTime());
    list.add(present_tradeTime);
    if (present_tradeTime)
      list.add(tradeTime);

    boolean present_tradeNo = true && (isSetTradeNo());
    list.add(present_tradeNo);
    if (present_tradeNo)
      list.add(tradeNo);

    boolean present_tradeDesc = true && (isSetTradeDesc());
    list.add(present_tradeDesc);
    if (present_tradeDesc)
      list.add(tradeDesc);

    boolean present_payWayType = true && (isSetPayWayType());
    list.add(present_payWayType);
    if (present_payWayType)
      list.add(payWayType);

    boolean present_orderNo = true && (isSetOrderNo());
    list.add(present_orderNo);
    if (present_orderNo)
      list.add(orderNo);

    return list.hashCode();
  }

  @Override
  public int compareTo(BillDto other) {
    // A null other throws NullPointerException here. The class-name comparison applies only when
    // other is a subclass instance.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared first; Boolean orders false before true, so a record missing
    // hospitalName sorts before one that has it, whatever the value.
    lastComparison = Boolean.valueOf(isSetHospitalName()).compareTo(other.isSetHospitalName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospitalName()) {
      // Both sides are known to be set at this point, so the string comparison never sees null;
      // strings compare by natural String order.
      lastComparison = TBaseHelper.compareTo(this.hospitalName, other.hospitalName);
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
    lastComparison = Boolean.valueOf(isSetTradeType()).compareTo(other.isSetTradeType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTradeType()) {
      // Numeric comparison of the two ints, e.g. tradeType 2 against 7 gives a negative result;
      // reached only when both have tradeType set.
      lastComparison = TBaseHelper.compareTo(this.tradeType, other.tradeType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderType()).compareTo(other.isSetOrderType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderType()) {
      lastComparison = TBaseHelper.compareTo(this.orderType, other.orderType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTradeFee()).compareTo(other.isSetTradeFee());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTradeFee()) {
      lastComparison = TBaseHelper.compareTo(this.tradeFee, other.tradeFee);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTradeStatus()).compareTo(other.isSetTradeStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTradeStatus()) {
      lastComparison = TBaseHelper.compareTo(this.tradeStatus, other.tradeStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTradeTime()).compareTo(other.isSetTradeTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTradeTime()) {
      lastComparison = TBaseHelper.compareTo(this.tradeTime, other.tradeTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTradeNo()).compareTo(other.isSetTradeNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTradeNo()) {
      lastComparison = TBaseHelper.compareTo(this.tradeNo, other.tradeNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTradeDesc()).compareTo(other.isSetTradeDesc());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTradeDesc()) {
      lastComparison = TBaseHelper.compareTo(this.tradeDesc, other.tradeDesc);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPayWayType()).compareTo(other.isSetPayWayType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPayWayType()) {
      lastComparison = TBaseHelper.compareTo(this.payWayType, other.payWayType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderNo()).compareTo(other.isSetOrderNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderNo()) {
      lastComparison = TBaseHelper.compareTo(this.orderNo, other.orderNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field has equal presence and equal values, matching what equals
    // reports.
    return 0;
  }

  /**
   * Delegates to the enum so generic Thrift code can map a wire id to a field; unknown ids give
   * null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The protocol reports which scheme class it uses; the matching factory builds a fresh scheme
    // that fills this object in place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Picks the writer the same way as read, so a record written and read with the same protocol
    // type round-trips.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * String fields always print, showing "null" when absent, while each int appears only when its
   * presence bit is set, e.g. BillDto(hospitalName:A, patientName:null, tradeFee:null, ...).
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("BillDto(");
    boolean first = true;

    sb.append("hospitalName:");
    if (this.hospitalName == null) {
      sb.append("null");
    } else {
      sb.append(this.hospitalName);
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
    if (isSetTradeType()) {
      if (!first) sb.append(", ");
      sb.append("tradeType:");
      sb.append(this.tradeType);
      first = false;
    }
    if (isSetOrderType()) {
      if (!first) sb.append(", ");
      sb.append("orderType:");
      sb.append(this.orderType);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("tradeFee:");
    if (this.tradeFee == null) {
      sb.append("null");
    } else {
      sb.append(this.tradeFee);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("tradeStatus:");
    if (this.tradeStatus == null) {
      sb.append("null");
    } else {
      sb.append(this.tradeStatus);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("tradeTime:");
    if (this.tradeTime == null) {
      sb.append("null");
    } else {
      sb.append(this.tradeTime);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("tradeNo:");
    if (this.tradeNo == null) {
      sb.append("null");
    } else {
      sb.append(this.tradeNo);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("tradeDesc:");
    if (this.tradeDesc == null) {
      sb.append("null");
    } else {
      sb.append(this.tradeDesc);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("payWayType:");
    if (this.payWayType == null) {
      sb.append("null");
    } else {
      sb.append(this.payWayType);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("orderNo:");
    if (this.orderNo == null) {
      sb.append("null");
    } else {
      sb.append(this.orderNo);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks, since no field is marked required in the metadata; both schemes still call it
   * after reading and before writing.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization writes the Thrift compact encoding onto the object stream instead of the
   * default field layout; a TException is wrapped in an IOException to fit the serialization
   * contract.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Reads back the compact bytes produced by writeObject, in the same order; a TException becomes
   * an IOException.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Builds a new standard scheme on each call, so no parsing state is shared between reads or
   * writes.
   */
  private static class BillDtoStandardSchemeFactory implements SchemeFactory {
    public BillDtoStandardScheme getScheme() {
      return new BillDtoStandardScheme();
    }
  }

  /**
   * Tagged encoding: each present field is written with its id and type, and the reader dispatches
   * on those headers, so fields can arrive in any order and unknown ones can be skipped.
   */
  private static class BillDtoStandardScheme extends StandardScheme<BillDto> {

    /**
     * Loops over field headers until the STOP marker and fills only the fields it finds; fields
     * absent from the input keep whatever this object already held.
     */
    public void read(TProtocol iprot, BillDto struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP marks the end of the struct's fields; without this break the loop would read past
        // the struct.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // Dispatches on the wire id; a known id with an unexpected wire type is skipped instead of
        // being read as the wrong type.
        switch (schemeField.id) {
          case 1: // HOSPITAL_NAME
            if (schemeField.type == TType.STRING) {
              struct.hospitalName = iprot.readString();
              // Setting a string field's presence to true does nothing extra; the non-null string
              // just read already marks it present.
              struct.setHospitalNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PATIENT_NAME
            if (schemeField.type == TType.STRING) {
              struct.patientName = iprot.readString();
              struct.setPatientNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // TRADE_TYPE
            if (schemeField.type == TType.I32) {
              // The presence bit must be raised after reading, otherwise the decoded tradeType
              // would be treated as absent by equals and by the writers.
              struct.tradeType = iprot.readI32();
              struct.setTradeTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // ORDER_TYPE
            if (schemeField.type == TType.I32) {
              struct.orderType = iprot.readI32();
              struct.setOrderTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // TRADE_FEE
            if (schemeField.type == TType.STRING) {
              struct.tradeFee = iprot.readString();
              struct.setTradeFeeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // TRADE_STATUS
            if (schemeField.type == TType.STRING) {
              struct.tradeStatus = iprot.readString();
              struct.setTradeStatusIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // TRADE_TIME
            if (schemeField.type == TType.STRING) {
              struct.tradeTime = iprot.readString();
              struct.setTradeTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // TRADE_NO
            if (schemeField.type == TType.STRING) {
              struct.tradeNo = iprot.readString();
              struct.setTradeNoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // TRADE_DESC
            if (schemeField.type == TType.STRING) {
              struct.tradeDesc = iprot.readString();
              struct.setTradeDescIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // PAY_WAY_TYPE
            if (schemeField.type == TType.STRING) {
              struct.payWayType = iprot.readString();
              struct.setPayWayTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // ORDER_NO
            if (schemeField.type == TType.STRING) {
              struct.orderNo = iprot.readString();
              struct.setOrderNoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids this struct does not know are consumed and discarded, so input carrying extra
          // fields still parses.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the whole struct is consumed, so any check sees the complete record.
      struct.validate();
    }

    /**
     * Writes only present fields, in id order, and ends with a STOP marker that the reader relies
     * on.
     */
    public void write(TProtocol oprot, BillDto struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null string is left out entirely, so the reader leaves that field as it was instead of
      // reading an empty value.
      if (struct.hospitalName != null) {
        oprot.writeFieldBegin(HOSPITAL_NAME_FIELD_DESC);
        oprot.writeString(struct.hospitalName);
        oprot.writeFieldEnd();
      }
      if (struct.patientName != null) {
        oprot.writeFieldBegin(PATIENT_NAME_FIELD_DESC);
        oprot.writeString(struct.patientName);
        oprot.writeFieldEnd();
      }
      // Ints are written only when their presence bit is set; an assigned but unmarked value is
      // not sent.
      if (struct.isSetTradeType()) {
        oprot.writeFieldBegin(TRADE_TYPE_FIELD_DESC);
        oprot.writeI32(struct.tradeType);
        oprot.writeFieldEnd();
      }
      if (struct.isSetOrderType()) {
        oprot.writeFieldBegin(ORDER_TYPE_FIELD_DESC);
        oprot.writeI32(struct.orderType);
        oprot.writeFieldEnd();
      }
      if (struct.tradeFee != null) {
        oprot.writeFieldBegin(TRADE_FEE_FIELD_DESC);
        oprot.writeString(struct.tradeFee);
        oprot.writeFieldEnd();
      }
      if (struct.tradeStatus != null) {
        oprot.writeFieldBegin(TRADE_STATUS_FIELD_DESC);
        oprot.writeString(struct.tradeStatus);
        oprot.writeFieldEnd();
      }
      if (struct.tradeTime != null) {
        oprot.writeFieldBegin(TRADE_TIME_FIELD_DESC);
        oprot.writeString(struct.tradeTime);
        oprot.writeFieldEnd();
      }
      if (struct.tradeNo != null) {
        oprot.writeFieldBegin(TRADE_NO_FIELD_DESC);
        oprot.writeString(struct.tradeNo);
        oprot.writeFieldEnd();
      }
      if (struct.tradeDesc != null) {
        oprot.writeFieldBegin(TRADE_DESC_FIELD_DESC);
        oprot.writeString(struct.tradeDesc);
        oprot.writeFieldEnd();
      }
      if (struct.payWayType != null) {
        oprot.writeFieldBegin(PAY_WAY_TYPE_FIELD_DESC);
        oprot.writeString(struct.payWayType);
        oprot.writeFieldEnd();
      }
      if (struct.orderNo != null) {
        oprot.writeFieldBegin(ORDER_NO_FIELD_DESC);
        oprot.writeString(struct.orderNo);
        oprot.writeFieldEnd();
      }
      // Terminates the field list; the standard reader's loop exits only on this marker.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Builds a fresh tuple scheme on each call, so no state carries between uses.
   */
  private static class BillDtoTupleSchemeFactory implements SchemeFactory {
    public BillDtoTupleScheme getScheme() {
      return new BillDtoTupleScheme();
    }
  }

  /**
   * Positional encoding: an 11-bit presence mask followed by the present values with no per-field
   * headers, so reader and writer must agree exactly on field order and count.
   */
  private static class BillDtoTupleScheme extends TupleScheme<BillDto> {

    @Override
    public void write(TProtocol prot, BillDto struct) throws TException {
      // Requires a TTupleProtocol; any other protocol type fails this cast with
      // ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks the field with id i+1 as present. Example: only hospitalName and tradeType set
      // gives bits 0 and 2, followed by one string and one i32 on the wire.
      BitSet optionals = new BitSet();
      if (struct.isSetHospitalName()) {
        optionals.set(0);
      }
      if (struct.isSetPatientName()) {
        optionals.set(1);
      }
      if (struct.isSetTradeType()) {
        optionals.set(2);
      }
      if (struct.isSetOrderType()) {
        optionals.set(3);
      }
      if (struct.isSetTradeFee()) {
        optionals.set(4);
      }
      if (struct.isSetTradeStatus()) {
        optionals.set(5);
      }
      if (struct.isSetTradeTime()) {
        optionals.set(6);
      }
      if (struct.isSetTradeNo()) {
        optionals.set(7);
      }
      if (struct.isSetTradeDesc()) {
        optionals.set(8);
      }
      if (struct.isSetPayWayType()) {
        optionals.set(9);
      }
      if (struct.isSetOrderNo()) {
        optionals.set(10);
      }
      // The mask width of 11 must equal the number of fields and the width the reader requests, or
      // every following value would be misaligned.
      oprot.writeBitSet(optionals, 11);
      // Values follow in the same order as the mask bits, and absent fields take no space at all.
      if (struct.isSetHospitalName()) {
        oprot.writeString(struct.hospitalName);
      }
      if (struct.isSetPatientName()) {
        oprot.writeString(struct.patientName);
      }
      if (struct.isSetTradeType()) {
        oprot.writeI32(struct.tradeType);
      }
      if (struct.isSetOrderType()) {
        oprot.writeI32(struct.orderType);
      }
      if (struct.isSetTradeFee()) {
        oprot.writeString(struct.tradeFee);
      }
      if (struct.isSetTradeStatus()) {
        oprot.writeString(struct.tradeStatus);
      }
      if (struct.isSetTradeTime()) {
        oprot.writeString(struct.tradeTime);
      }
      if (struct.isSetTradeNo()) {
        oprot.writeString(struct.tradeNo);
      }
      if (struct.isSetTradeDesc()) {
        oprot.writeString(struct.tradeDesc);
      }
      if (struct.isSetPayWayType()) {
        oprot.writeString(struct.payWayType);
      }
      if (struct.isSetOrderNo()) {
        oprot.writeString(struct.orderNo);
      }
    }

    /**
     * Unlike the standard reader, this one cannot skip unknown data: it trusts the mask and reads
     * each flagged value in fixed order.
     */
    @Override
    public void read(TProtocol prot, BillDto struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same 11-bit width the writer used; each set bit means one value of the field's
      // type follows in sequence.
      BitSet incoming = iprot.readBitSet(11);
      // The order of these checks must match the writer's order exactly, since values carry no ids
      // to realign on.
      if (incoming.get(0)) {
        struct.hospitalName = iprot.readString();
        struct.setHospitalNameIsSet(true);
      }
      if (incoming.get(1)) {
        struct.patientName = iprot.readString();
        struct.setPatientNameIsSet(true);
      }
      if (incoming.get(2)) {
        // Reading an i32 here and then raising the presence bit keeps the decoded orderType-style
        // fields visible to equals and the writers; tradeType uses bit 0.
        struct.tradeType = iprot.readI32();
        struct.setTradeTypeIsSet(true);
      }
      if (incoming.get(3)) {
        struct.orderType = iprot.readI32();
        struct.setOrderTypeIsSet(true);
      }
      if (incoming.get(4)) {
        struct.tradeFee = iprot.readString();
        struct.setTradeFeeIsSet(true);
      }
      if (incoming.get(5)) {
        struct.tradeStatus = iprot.readString();
        struct.setTradeStatusIsSet(true);
      }
      if (incoming.get(6)) {
        struct.tradeTime = iprot.readString();
        struct.setTradeTimeIsSet(true);
      }
      if (incoming.get(7)) {
        struct.tradeNo = iprot.readString();
        struct.setTradeNoIsSet(true);
      }
      if (incoming.get(8)) {
        struct.tradeDesc = iprot.readString();
        struct.setTradeDescIsSet(true);
      }
      if (incoming.get(9)) {
        struct.payWayType = iprot.readString();
        struct.setPayWayTypeIsSet(true);
      }
      if (incoming.get(10)) {
        struct.orderNo = iprot.readString();
        struct.setOrderNoIsSet(true);
      }
    }
  }

}

/*
 * Holds one request naming a hospital, patient, registration, a set of recipe ids and a list of
 * recipe detail structs, and moves it to and from Thrift protocols. Four primitive fields (hospId,
 * patientId, regId, recipeType) are optional, and their presence is kept as bits in one shared
 * byte. The object fields count as present whenever they are non-null. read and write choose a
 * serializer from the protocol's scheme: a tagged field-by-field standard scheme, or a compact
 * tuple scheme that starts with an eight-bit presence mask. equals, hashCode and compareTo all
 * check presence before values, and Java serialization is routed through the compact protocol.
 */
package com.telralor.api1.tf.req;

import com.telralor.api1.tf.base.ReqHeader;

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
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Instances order field by field in id order, as compareTo shows, and can be copied deeply through
 * the copy constructor or deepCopy.
 */
public class OrderRecipeReq implements TBase<OrderRecipeReq, OrderRecipeReq._Fields>, Serializable, Cloneable, Comparable<OrderRecipeReq> {
  /**
   * The standard scheme passes this name to writeStructBegin before any field is written.
   */
  private static final TStruct STRUCT_DESC = new TStruct("OrderRecipeReq");

  /**
   * Each descriptor pairs a wire name, a wire type and a field id. Ids 1 to 8 must agree with the
   * _Fields constants and with the case labels in the standard scheme's read, or fields will be
   * skipped on arrival.
   */
  private static final TField HEADER_FIELD_DESC = new TField("header", TType.STRUCT, (short)1);
  private static final TField HOSP_ID_FIELD_DESC = new TField("hospId", TType.I32, (short)2);
  private static final TField PATIENT_ID_FIELD_DESC = new TField("patientId", TType.I64, (short)3);
  private static final TField REG_NO_FIELD_DESC = new TField("regNo", TType.STRING, (short)4);
  private static final TField RECIPE_IDS_FIELD_DESC = new TField("recipeIds", TType.SET, (short)5);
  private static final TField REG_ID_FIELD_DESC = new TField("regId", TType.I64, (short)6);
  private static final TField RECIPE_TYPE_FIELD_DESC = new TField("recipeType", TType.I32, (short)7);
  private static final TField TC_RECIPE_DETAILS_FIELD_DESC = new TField("tcRecipeDetails", TType.LIST, (short)8);

  /**
   * read and write look up the factory by the class the protocol returns from getScheme(), so a
   * protocol must report one of these two scheme classes. Any other class makes the lookup return
   * null, and dereferencing it throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new OrderRecipeReqStandardSchemeFactory());
    schemes.put(TupleScheme.class, new OrderRecipeReqTupleSchemeFactory());
  }

  /**
   * Counts as present only while non-null; there is no isset bit for it.
   */
  public ReqHeader header;
  /**
   * Zero is a legal value here, so presence cannot be read from the value. Bit __HOSPID_ISSET_ID
   * of __isset_bitfield records it instead, and the same holds for patientId, regId and
   * recipeType.
   */
  public int hospId; // optional
  public long patientId; // optional
  public String regNo;
  /**
   * Null means absent, while an empty set counts as present. Duplicate ids collapse because this
   * is a Set.
   */
  public Set<Long> recipeIds;
  public long regId; // optional
  public int recipeType; // optional
  /**
   * The no-argument constructor and clear() both give this an empty list, so by default it reports
   * as present and is serialized as a zero-length list.
   */
  public List<TcRecipeDetail> tcRecipeDetails;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    HEADER((short)1, "header"),
    HOSP_ID((short)2, "hospId"),
    PATIENT_ID((short)3, "patientId"),
    REG_NO((short)4, "regNo"),
    RECIPE_IDS((short)5, "recipeIds"),
    REG_ID((short)6, "regId"),
    RECIPE_TYPE((short)7, "recipeType"),
    TC_RECIPE_DETAILS((short)8, "tcRecipeDetails");

    /**
     * Filled once by the static block from every constant. Lookups are exact String matches, so
     * "HospId" finds nothing while "hospId" finds HOSP_ID.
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
      // Any id outside 1 to 8 gives null, and fieldForId passes that null straight to its caller.
      switch(fieldId) {
        case 1: // HEADER
          return HEADER;
        case 2: // HOSP_ID
          return HOSP_ID;
        case 3: // PATIENT_ID
          return PATIENT_ID;
        case 4: // REG_NO
          return REG_NO;
        case 5: // RECIPE_IDS
          return RECIPE_IDS;
        case 6: // REG_ID
          return REG_ID;
        case 7: // RECIPE_TYPE
          return RECIPE_TYPE;
        case 8: // TC_RECIPE_DETAILS
          return TC_RECIPE_DETAILS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For example, fieldId 9 gives null from findByThriftId, so this throws
      // IllegalArgumentException with the message "Field 9 doesn't exist!".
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

  // isset id assignments
  private static final int __HOSPID_ISSET_ID = 0;
  private static final int __PATIENTID_ISSET_ID = 1;
  private static final int __REGID_ISSET_ID = 2;
  private static final int __RECIPETYPE_ISSET_ID = 3;
  /**
   * Bits 0 to 3 mark hospId, patientId, regId and recipeType as set. For example, calling
   * setHospId and then setRegId sets bits 0 and 2, so the byte holds 5. The copy constructor
   * copies the whole byte, and readObject zeroes it.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.HOSP_ID,_Fields.PATIENT_ID,_Fields.REG_ID,_Fields.RECIPE_TYPE};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps entries in _Fields order. The map is wrapped as unmodifiable and registered
    // with FieldMetaData under this class, so Thrift's metadata lookups can find each field's
    // requirement level and value type.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.HEADER, new FieldMetaData("header", TFieldRequirementType.DEFAULT, 
        new StructMetaData(TType.STRUCT, ReqHeader.class)));
    tmpMap.put(_Fields.HOSP_ID, new FieldMetaData("hospId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.PATIENT_ID, new FieldMetaData("patientId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.REG_NO, new FieldMetaData("regNo", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.RECIPE_IDS, new FieldMetaData("recipeIds", TFieldRequirementType.DEFAULT, 
        new SetMetaData(TType.SET, 
            new FieldValueMetaData(TType.I64))));
    tmpMap.put(_Fields.REG_ID, new FieldMetaData("regId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.RECIPE_TYPE, new FieldMetaData("recipeType", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.TC_RECIPE_DETAILS, new FieldMetaData("tcRecipeDetails", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, 
            new FieldValueMetaData(TType.STRUCT, "TcRecipeDetail"))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(OrderRecipeReq.class, metaDataMap);
  }

  /**
   * Only tcRecipeDetails is given a value. The other object fields stay null and all isset bits
   * stay zero, so just that list reports as present.
   */
  public OrderRecipeReq() {
    this.tcRecipeDetails = new ArrayList<TcRecipeDetail>();

  }

  /**
   * Takes the four fields that are not optional. this() runs first, and the list passed in then
   * replaces the empty default, so passing null leaves tcRecipeDetails absent. The set and list
   * are stored by reference, not copied.
   */
  public OrderRecipeReq(
    ReqHeader header,
    String regNo,
    Set<Long> recipeIds,
    List<TcRecipeDetail> tcRecipeDetails)
  {
    this();
    this.header = header;
    this.regNo = regNo;
    this.recipeIds = recipeIds;
    this.tcRecipeDetails = tcRecipeDetails;
  }

  /**
   * Copies the fields of <i>other</i>; the header, the containers and the recipe
   * detail elements are copied.
   */
  public OrderRecipeReq(OrderRecipeReq other) {
    // The bits are copied before anything else so the copy reports the same optional fields as
    // set. The primitive values are copied unconditionally, and an unset one simply carries
    // whatever value it held.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetHeader()) {
      this.header = new ReqHeader(other.header);
    }
    this.hospId = other.hospId;
    this.patientId = other.patientId;
    if (other.isSetRegNo()) {
      // The String is shared, which is fine because String is immutable.
      this.regNo = other.regNo;
    }
    if (other.isSetRecipeIds()) {
      // A fresh HashSet means adding to or removing from the copy does not reach the original. The
      // Long elements themselves are immutable.
      Set<Long> __this__recipeIds = new HashSet<Long>(other.recipeIds);
      this.recipeIds = __this__recipeIds;
    }
    this.regId = other.regId;
    this.recipeType = other.recipeType;
    if (other.isSetTcRecipeDetails()) {
      // The new list is pre-sized to the source size, and its order matches the source.
      List<TcRecipeDetail> __this__tcRecipeDetails = new ArrayList<TcRecipeDetail>(other.tcRecipeDetails.size());
      for (TcRecipeDetail other_element : other.tcRecipeDetails) {
        __this__tcRecipeDetails.add(new TcRecipeDetail(other_element));
      }
      this.tcRecipeDetails = __this__tcRecipeDetails;
    }
  }

  /**
   * Delegates to the copy constructor, so the same copying rules apply.
   */
  public OrderRecipeReq deepCopy() {
    return new OrderRecipeReq(this);
  }

  @Override
  public void clear() {
    // Every object field is nulled and every isset bit cleared, and the primitives go back to 0.
    // The one exception is tcRecipeDetails, which is reset to an empty list, so it still reports
    // as present afterwards, just as after the no-argument constructor.
    this.header = null;
    setHospIdIsSet(false);
    this.hospId = 0;
    setPatientIdIsSet(false);
    this.patientId = 0;
    this.regNo = null;
    this.recipeIds = null;
    setRegIdIsSet(false);
    this.regId = 0;
    setRecipeTypeIsSet(false);
    this.recipeType = 0;
    this.tcRecipeDetails = new ArrayList<TcRecipeDetail>();

  }

  public ReqHeader getHeader() {
    return this.header;
  }

  public OrderRecipeReq setHeader(ReqHeader header) {
    this.header = header;
    return this;
  }

  public void unsetHeader() {
    this.header = null;
  }

  /** Returns true if field header is set (has been assigned a value) and false otherwise */
  public boolean isSetHeader() {
    return this.header != null;
  }

  /**
   * Passing true does nothing, because presence follows non-null. Only false has an effect, and it
   * drops the header.
   */
  public void setHeaderIsSet(boolean value) {
    if (!value) {
      this.header = null;
    }
  }

  public int getHospId() {
    return this.hospId;
  }

  /**
   * Sets the value and the bit together and returns this for chaining. For example, new
   * OrderRecipeReq().setHospId(0).isSetHospId() is true even though the value equals the default.
   */
  public OrderRecipeReq setHospId(int hospId) {
    this.hospId = hospId;
    setHospIdIsSet(true);
    return this;
  }

  /**
   * Clears only the bit. getHospId still returns the last value stored, but serializers, equals
   * and toString treat the field as absent.
   */
  public void unsetHospId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HOSPID_ISSET_ID);
  }

  /** Returns true if field hospId is set (has been assigned a value) and false otherwise */
  public boolean isSetHospId() {
    return EncodingUtils.testBit(__isset_bitfield, __HOSPID_ISSET_ID);
  }

  public void setHospIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HOSPID_ISSET_ID, value);
  }

  public long getPatientId() {
    return this.patientId;
  }

  public OrderRecipeReq setPatientId(long patientId) {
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

  public String getRegNo() {
    return this.regNo;
  }

  public OrderRecipeReq setRegNo(String regNo) {
    this.regNo = regNo;
    return this;
  }

  public void unsetRegNo() {
    this.regNo = null;
  }

  /** Returns true if field regNo is set (has been assigned a value) and false otherwise */
  public boolean isSetRegNo() {
    return this.regNo != null;
  }

  public void setRegNoIsSet(boolean value) {
    if (!value) {
      this.regNo = null;
    }
  }

  public int getRecipeIdsSize() {
    // Gives 0 both when the set is null and when it is empty; use isSetRecipeIds to tell the two
    // apart.
    return (this.recipeIds == null) ? 0 : this.recipeIds.size();
  }

  public Iterator<Long> getRecipeIdsIterator() {
    // Gives null rather than an empty iterator when the set is absent, so callers must check
    // before looping.
    return (this.recipeIds == null) ? null : this.recipeIds.iterator();
  }

  /**
   * Creates a HashSet the first time it is needed. Adding an id that is already there changes
   * nothing; adding 7 twice leaves a size of 1.
   */
  public void addToRecipeIds(long elem) {
    if (this.recipeIds == null) {
      this.recipeIds = new HashSet<Long>();
    }
    this.recipeIds.add(elem);
  }

  /**
   * Returns the live set, so changes made through it show up in this struct and in later writes.
   */
  public Set<Long> getRecipeIds() {
    return this.recipeIds;
  }

  public OrderRecipeReq setRecipeIds(Set<Long> recipeIds) {
    this.recipeIds = recipeIds;
    return this;
  }

  public void unsetRecipeIds() {
    this.recipeIds = null;
  }

  /** Returns true if field recipeIds is set (has been assigned a value) and false otherwise */
  public boolean isSetRecipeIds() {
    return this.recipeIds != null;
  }

  public void setRecipeIdsIsSet(boolean value) {
    if (!value) {
      this.recipeIds = null;
    }
  }

  public long getRegId() {
    return this.regId;
  }

  public OrderRecipeReq setRegId(long regId) {
    this.regId = regId;
    setRegIdIsSet(true);
    return this;
  }

  public void unsetRegId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __REGID_ISSET_ID);
  }

  /** Returns true if field regId is set (has been assigned a value) and false otherwise */
  public boolean isSetRegId() {
    return EncodingUtils.testBit(__isset_bitfield, __REGID_ISSET_ID);
  }

  public void setRegIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __REGID_ISSET_ID, value);
  }

  public int getRecipeType() {
    return this.recipeType;
  }

  public OrderRecipeReq setRecipeType(int recipeType) {
    this.recipeType = recipeType;
    setRecipeTypeIsSet(true);
    return this;
  }

  public void unsetRecipeType() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __RECIPETYPE_ISSET_ID);
  }

  /** Returns true if field recipeType is set (has been assigned a value) and false otherwise */
  public boolean isSetRecipeType() {
    return EncodingUtils.testBit(__isset_bitfield, __RECIPETYPE_ISSET_ID);
  }

  public void setRecipeTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __RECIPETYPE_ISSET_ID, value);
  }

  public int getTcRecipeDetailsSize() {
    return (this.tcRecipeDetails == null) ? 0 : this.tcRecipeDetails.size();
  }

  public Iterator<TcRecipeDetail> getTcRecipeDetailsIterator() {
    return (this.tcRecipeDetails == null) ? null : this.tcRecipeDetails.iterator();
  }

  /**
   * Creates an ArrayList if the field was nulled. Unlike the set, duplicates and insertion order
   * are kept.
   */
  public void addToTcRecipeDetails(TcRecipeDetail elem) {
    if (this.tcRecipeDetails == null) {
      this.tcRecipeDetails = new ArrayList<TcRecipeDetail>();
    }
    this.tcRecipeDetails.add(elem);
  }

  public List<TcRecipeDetail> getTcRecipeDetails() {
    return this.tcRecipeDetails;
  }

  public OrderRecipeReq setTcRecipeDetails(List<TcRecipeDetail> tcRecipeDetails) {
    this.tcRecipeDetails = tcRecipeDetails;
    return this;
  }

  public void unsetTcRecipeDetails() {
    this.tcRecipeDetails = null;
  }

  /** Returns true if field tcRecipeDetails is set (has been assigned a value) and false otherwise */
  public boolean isSetTcRecipeDetails() {
    return this.tcRecipeDetails != null;
  }

  public void setTcRecipeDetailsIsSet(boolean value) {
    if (!value) {
      this.tcRecipeDetails = null;
    }
  }

  /**
   * A null value unsets the field. Any other value must be the boxed type of the field: HOSP_ID
   * needs an Integer, and passing a Long throws ClassCastException. The casts for the set and list
   * are unchecked, so their element types are not verified here.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case HEADER:
      if (value == null) {
        unsetHeader();
      } else {
        setHeader((ReqHeader)value);
      }
      break;

    case HOSP_ID:
      if (value == null) {
        unsetHospId();
      } else {
        setHospId((Integer)value);
      }
      break;

    case PATIENT_ID:
      if (value == null) {
        unsetPatientId();
      } else {
        setPatientId((Long)value);
      }
      break;

    case REG_NO:
      if (value == null) {
        unsetRegNo();
      } else {
        setRegNo((String)value);
      }
      break;

    case RECIPE_IDS:
      if (value == null) {
        unsetRecipeIds();
      } else {
        setRecipeIds((Set<Long>)value);
      }
      break;

    case REG_ID:
      if (value == null) {
        unsetRegId();
      } else {
        setRegId((Long)value);
      }
      break;

    case RECIPE_TYPE:
      if (value == null) {
        unsetRecipeType();
      } else {
        setRecipeType((Integer)value);
      }
      break;

    case TC_RECIPE_DETAILS:
      if (value == null) {
        unsetTcRecipeDetails();
      } else {
        setTcRecipeDetails((List<TcRecipeDetail>)value);
      }
      break;

    }
  }

  /**
   * Primitives come back boxed even when unset, carrying their stored value, such as 0 after
   * clear(). A null field throws NullPointerException, because Java's switch on an enum
   * dereferences it.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case HEADER:
      return getHeader();

    case HOSP_ID:
      return Integer.valueOf(getHospId());

    case PATIENT_ID:
      return Long.valueOf(getPatientId());

    case REG_NO:
      return getRegNo();

    case RECIPE_IDS:
      return getRecipeIds();

    case REG_ID:
      return Long.valueOf(getRegId());

    case RECIPE_TYPE:
      return Integer.valueOf(getRecipeType());

    case TC_RECIPE_DETAILS:
      return getTcRecipeDetails();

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
    case HEADER:
      return isSetHeader();
    case HOSP_ID:
      return isSetHospId();
    case PATIENT_ID:
      return isSetPatientId();
    case REG_NO:
      return isSetRegNo();
    case RECIPE_IDS:
      return isSetRecipeIds();
    case REG_ID:
      return isSetRegId();
    case RECIPE_TYPE:
      return isSetRecipeType();
    case TC_RECIPE_DETAILS:
      return isSetTcRecipeDetails();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Any non-OrderRecipeReq argument, including a subclass-unrelated type, gives false.
    // Everything else goes to the typed overload.
    if (that == null)
      return false;
    if (that instanceof OrderRecipeReq)
      return this.equals((OrderRecipeReq)that);
    return false;
  }

  public boolean equals(OrderRecipeReq that) {
    if (that == null)
      return false;

    // Each field follows the same rule. If both sides lack it, the field is skipped. If only one
    // side has it, the result is false. If both have it, the values are compared. For example, a
    // request with hospId set to 0 does not equal one with hospId unset.
    boolean this_present_header = true && this.isSetHeader();
    boolean that_present_header = true && that.isSetHeader();
    if (this_present_header || that_present_header) {
      if (!(this_present_header && that_present_header))
        return false;
      if (!this.header.equals(that.header))
        return false;
    }

    boolean this_present_hospId = true && this.isSetHospId();
    boolean that_present_hospId = true && that.isSetHospId();
    if (this_present_hospId || that_present_hospId) {
      if (!(this_present_hospId && that_present_hospId))
        return false;
      if (this.hospId != that.hospId)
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

    boolean this_present_regNo = true && this.isSetRegNo();
    boolean that_present_regNo = true && that.isSetRegNo();
    if (this_present_regNo || that_present_regNo) {
      if (!(this_present_regNo && that_present_regNo))
        return false;
      if (!this.regNo.equals(that.regNo))
        return false;
    }

    boolean this_present_recipeIds = true && this.isSetRecipeIds();
    boolean that_present_recipeIds = true && that.isSetRecipeIds();
    if (this_present_recipeIds || that_present_recipeIds) {
      if (!(this_present_recipeIds && that_present_recipeIds))
        return false;
      // Set equality compares contents only, so iteration order does not matter.
      if (!this.recipeIds.equals(that.recipeIds))
        return false;
    }

    boolean this_present_regId = true && this.isSetRegId();
    boolean that_present_regId = true && that.isSetRegId();
    if (this_present_regId || that_present_regId) {
      if (!(this_present_regId && that_present_regId))
        return false;
      if (this.regId != that.regId)
        return false;
    }

    boolean this_present_recipeType = true && this.isSetRecipeType();
    boolean that_present_recipeType = true && that.isSetRecipeType();
    if (this_present_recipeType || that_present_recipeType) {
      if (!(this_present_recipeType && that_present_recipeType))
        return false;
      if (this.recipeType != that.recipeType)
        return false;
    }

    boolean this_present_tcRecipeDetails = true && this.isSetTcRecipeDetails();
    boolean that_present_tcRecipeDetails = true && that.isSetTcRecipeDetails();
    if (this_present_tcRecipeDetails || that_present_tcRecipeDetails) {
      if (!(this_present_tcRecipeDetails && that_present_tcRecipeDetails))
        return false;
      // List equality is order-sensitive and compares elements pairwise with
      // TcRecipeDetail.equals.
      if (!this.tcRecipeDetails.equals(that.tcRecipeDetails))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list holding each field's presence flag, followed by its value when present, and
    // returns that list's hashCode. Because it keys on the same presence checks as equals, equal
    // requests hash alike, and an absent field contributes only a false flag.
    List<Object> list = new ArrayList<Object>();

    boolean present_header = true && (isSetHeader());
    list.add(present_header);
    if (present_header)
      list.add(header);

    boolean present_hospId = true && (isSetHospId());
    list.add(present_hospId);
    if (present_hospId)
      list.add(hospId);

    boolean present_patientId = true && (isSetPatientId());
    list.add(present_patientId);
    if (present_patientId)
      list.add(patientId);

    boolean present_regNo = true && (isSetRegNo());
    list.add(present_regNo);
    if (present_regNo)
      list.add(regNo);

    boolean present_recipeIds = true && (isSetRecipeIds());
    list.add(present_recipeIds);
    if (present_recipeIds)
      list.add(recipeIds);

    boolean present_regId = true && (isSetRegId());
    list.add(present_regId);
    if (present_regId)
      list.add(regId);

    boolean present_recipeType = true && (isSetRecipeType());
    list.add(present_recipeType);
    if (present_recipeType)
      list.add(recipeType);

    boolean present_tcRecipeDetails = true && (isSetTcRecipeDetails());
    list.add(present_tcRecipeDetails);
    if (present_tcRecipeDetails)
      list.add(tcRecipeDetails);

    return list.hashCode();
  }

  @Override
  public int compareTo(OrderRecipeReq other) {
    // Objects of different runtime classes are ordered by class name alone.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean false sorts before true, so an instance lacking a field orders before one that has
    // it. For example, a request without a header compares as less than one with a header,
    // whatever the later fields hold.
    lastComparison = Boolean.valueOf(isSetHeader()).compareTo(other.isSetHeader());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHeader()) {
      // Values are compared only when both sides have the field. The first non-zero result
      // decides, so later fields matter only on ties.
      lastComparison = TBaseHelper.compareTo(this.header, other.header);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHospId()).compareTo(other.isSetHospId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospId()) {
      lastComparison = TBaseHelper.compareTo(this.hospId, other.hospId);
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
    lastComparison = Boolean.valueOf(isSetRegNo()).compareTo(other.isSetRegNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRegNo()) {
      lastComparison = TBaseHelper.compareTo(this.regNo, other.regNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRecipeIds()).compareTo(other.isSetRecipeIds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRecipeIds()) {
      lastComparison = TBaseHelper.compareTo(this.recipeIds, other.recipeIds);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRegId()).compareTo(other.isSetRegId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRegId()) {
      lastComparison = TBaseHelper.compareTo(this.regId, other.regId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRecipeType()).compareTo(other.isSetRecipeType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRecipeType()) {
      lastComparison = TBaseHelper.compareTo(this.recipeType, other.recipeType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTcRecipeDetails()).compareTo(other.isSetTcRecipeDetails());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTcRecipeDetails()) {
      lastComparison = TBaseHelper.compareTo(this.tcRecipeDetails, other.tcRecipeDetails);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Gives null for ids outside 1 to 8, through findByThriftId.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The factory creates a new scheme object on every call, so no state is kept between reads.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // header, regNo, recipeIds and tcRecipeDetails are always printed, showing "null" when absent,
    // while the optional primitives appear only when their bit is set. A fresh instance prints
    // "OrderRecipeReq(header:null, regNo:null, recipeIds:null, tcRecipeDetails:[])".
    StringBuilder sb = new StringBuilder("OrderRecipeReq(");
    boolean first = true;

    sb.append("header:");
    if (this.header == null) {
      sb.append("null");
    } else {
      sb.append(this.header);
    }
    first = false;
    if (isSetHospId()) {
      if (!first) sb.append(", ");
      sb.append("hospId:");
      sb.append(this.hospId);
      first = false;
    }
    if (isSetPatientId()) {
      if (!first) sb.append(", ");
      sb.append("patientId:");
      sb.append(this.patientId);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("regNo:");
    if (this.regNo == null) {
      sb.append("null");
    } else {
      sb.append(this.regNo);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("recipeIds:");
    if (this.recipeIds == null) {
      sb.append("null");
    } else {
      sb.append(this.recipeIds);
    }
    first = false;
    if (isSetRegId()) {
      if (!first) sb.append(", ");
      sb.append("regId:");
      sb.append(this.regId);
      first = false;
    }
    if (isSetRecipeType()) {
      if (!first) sb.append(", ");
      sb.append("recipeType:");
      sb.append(this.recipeType);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("tcRecipeDetails:");
    if (this.tcRecipeDetails == null) {
      sb.append("null");
    } else {
      sb.append(this.tcRecipeDetails);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field here is required, so the only check is the header's own validate, and only when a
   * header is present. The standard scheme calls this before writing and after reading.
   */
  public void validate() throws TException {
    if (header != null) {
      header.validate();
    }
  }

  /**
   * Java serialization writes the compact Thrift form to the object stream. A TException is
   * rethrown wrapped in IOException, so callers see only the serialization exception type.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Reads the compact form that writeObject produced, so both sides must use the same protocol.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization doesn't run the default constructor, so the isset bits are reset here.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Returns a new standard scheme for every lookup.
   */
  private static class OrderRecipeReqStandardSchemeFactory implements SchemeFactory {
    public OrderRecipeReqStandardScheme getScheme() {
      return new OrderRecipeReqStandardScheme();
    }
  }

  private static class OrderRecipeReqStandardScheme extends StandardScheme<OrderRecipeReq> {

    /**
     * Reads field headers until a STOP marker arrives. A known id is accepted only when its wire
     * type matches the expected type; otherwise, and for unknown ids, the value is skipped. Fields
     * missing from the stream keep whatever the struct already held, because nothing is cleared
     * first.
     */
    public void read(TProtocol iprot, OrderRecipeReq struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // HEADER
            if (schemeField.type == TType.STRUCT) {
              // A new ReqHeader is built and filled, replacing any previous header instead of
              // merging into it.
              struct.header = new ReqHeader();
              struct.header.read(iprot);
              struct.setHeaderIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // HOSP_ID
            if (schemeField.type == TType.I32) {
              struct.hospId = iprot.readI32();
              struct.setHospIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // PATIENT_ID
            if (schemeField.type == TType.I64) {
              struct.patientId = iprot.readI64();
              struct.setPatientIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // REG_NO
            if (schemeField.type == TType.STRING) {
              struct.regNo = iprot.readString();
              struct.setRegNoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // RECIPE_IDS
            if (schemeField.type == TType.SET) {
              {
                TSet _set16 = iprot.readSetBegin();
                // Initial capacity is twice the announced count; 3 ids give a capacity of 6.
                // Duplicate ids on the wire collapse into one entry.
                struct.recipeIds = new HashSet<Long>(2*_set16.size);
                for (int _i18 = 0; _i18 < _set16.size; ++_i18)
                {
                  long _elem17;
                  _elem17 = iprot.readI64();
                  struct.recipeIds.add(_elem17);
                }
                iprot.readSetEnd();
              }
              struct.setRecipeIdsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // REG_ID
            if (schemeField.type == TType.I64) {
              struct.regId = iprot.readI64();
              struct.setRegIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // RECIPE_TYPE
            if (schemeField.type == TType.I32) {
              struct.recipeType = iprot.readI32();
              struct.setRecipeTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // TC_RECIPE_DETAILS
            if (schemeField.type == TType.LIST) {
              {
                TList _list19 = iprot.readListBegin();
                // Sized to the announced count, and the elements keep their wire order.
                struct.tcRecipeDetails = new ArrayList<TcRecipeDetail>(_list19.size);
                for (int _i21 = 0; _i21 < _list19.size; ++_i21)
                {
                  TcRecipeDetail _elem20;
                  _elem20 = new TcRecipeDetail();
                  _elem20.read(iprot);
                  struct.tcRecipeDetails.add(_elem20);
                }
                iprot.readListEnd();
              }
              struct.setTcRecipeDetailsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, including skipped ones, so the protocol stays aligned for the
        // next header.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs only after the whole struct is consumed, so a header failing validation throws after
      // the stream has already been read.
      struct.validate();
    }

    public void write(TProtocol oprot, OrderRecipeReq struct) throws TException {
      // Validation runs before anything is written, so a failing header check leaves no partial
      // struct on the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Fields are written in ascending id order. Null objects are omitted and optional primitives
      // appear only when their bit is set. An empty tcRecipeDetails is still written, as a
      // zero-length list.
      if (struct.header != null) {
        oprot.writeFieldBegin(HEADER_FIELD_DESC);
        struct.header.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.isSetHospId()) {
        oprot.writeFieldBegin(HOSP_ID_FIELD_DESC);
        oprot.writeI32(struct.hospId);
        oprot.writeFieldEnd();
      }
      if (struct.isSetPatientId()) {
        oprot.writeFieldBegin(PATIENT_ID_FIELD_DESC);
        oprot.writeI64(struct.patientId);
        oprot.writeFieldEnd();
      }
      if (struct.regNo != null) {
        oprot.writeFieldBegin(REG_NO_FIELD_DESC);
        oprot.writeString(struct.regNo);
        oprot.writeFieldEnd();
      }
      if (struct.recipeIds != null) {
        oprot.writeFieldBegin(RECIPE_IDS_FIELD_DESC);
        {
          // The element type and count are written before the values. The values follow HashSet
          // iteration order, so two equal sets may produce different byte sequences.
          oprot.writeSetBegin(new TSet(TType.I64, struct.recipeIds.size()));
          for (long _iter22 : struct.recipeIds)
          {
            oprot.writeI64(_iter22);
          }
          oprot.writeSetEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.isSetRegId()) {
        oprot.writeFieldBegin(REG_ID_FIELD_DESC);
        oprot.writeI64(struct.regId);
        oprot.writeFieldEnd();
      }
      if (struct.isSetRecipeType()) {
        oprot.writeFieldBegin(RECIPE_TYPE_FIELD_DESC);
        oprot.writeI32(struct.recipeType);
        oprot.writeFieldEnd();
      }
      if (struct.tcRecipeDetails != null) {
        oprot.writeFieldBegin(TC_RECIPE_DETAILS_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRUCT, struct.tcRecipeDetails.size()));
          for (TcRecipeDetail _iter23 : struct.tcRecipeDetails)
          {
            _iter23.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the struct; the standard read loop breaks on it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class OrderRecipeReqTupleSchemeFactory implements SchemeFactory {
    public OrderRecipeReqTupleScheme getScheme() {
      return new OrderRecipeReqTupleScheme();
    }
  }

  /**
   * Writes no field ids or types, only values in a fixed order behind a presence mask, so reader
   * and writer must agree on the eight positions exactly.
   */
  private static class OrderRecipeReqTupleScheme extends TupleScheme<OrderRecipeReq> {

    @Override
    public void write(TProtocol prot, OrderRecipeReq struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i+1. For example, with only regNo and recipeIds set, bits 3 and
      // 4 are on and every other field is left out.
      BitSet optionals = new BitSet();
      if (struct.isSetHeader()) {
        optionals.set(0);
      }
      if (struct.isSetHospId()) {
        optionals.set(1);
      }
      if (struct.isSetPatientId()) {
        optionals.set(2);
      }
      if (struct.isSetRegNo()) {
        optionals.set(3);
      }
      if (struct.isSetRecipeIds()) {
        optionals.set(4);
      }
      if (struct.isSetRegId()) {
        optionals.set(5);
      }
      if (struct.isSetRecipeType()) {
        optionals.set(6);
      }
      if (struct.isSetTcRecipeDetails()) {
        optionals.set(7);
      }
      // The mask is written with a width of 8, which the reader must match when it reads the mask
      // back.
      oprot.writeBitSet(optionals, 8);
      if (struct.isSetHeader()) {
        struct.header.write(oprot);
      }
      if (struct.isSetHospId()) {
        oprot.writeI32(struct.hospId);
      }
      if (struct.isSetPatientId()) {
        oprot.writeI64(struct.patientId);
      }
      if (struct.isSetRegNo()) {
        oprot.writeString(struct.regNo);
      }
      if (struct.isSetRecipeIds()) {
        {
          // Only a raw i32 count precedes the values, with no element-type header, unlike the
          // standard scheme.
          oprot.writeI32(struct.recipeIds.size());
          for (long _iter24 : struct.recipeIds)
          {
            oprot.writeI64(_iter24);
          }
        }
      }
      if (struct.isSetRegId()) {
        oprot.writeI64(struct.regId);
      }
      if (struct.isSetRecipeType()) {
        oprot.writeI32(struct.recipeType);
      }
      if (struct.isSetTcRecipeDetails()) {
        {
          oprot.writeI32(struct.tcRecipeDetails.size());
          for (TcRecipeDetail _iter25 : struct.tcRecipeDetails)
          {
            _iter25.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, OrderRecipeReq struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Fields whose bit is clear are left untouched on the struct, not reset.
      BitSet incoming = iprot.readBitSet(8);
      if (incoming.get(0)) {
        struct.header = new ReqHeader();
        struct.header.read(iprot);
        struct.setHeaderIsSet(true);
      }
      if (incoming.get(1)) {
        struct.hospId = iprot.readI32();
        struct.setHospIdIsSet(true);
      }
      if (incoming.get(2)) {
        struct.patientId = iprot.readI64();
        struct.setPatientIdIsSet(true);
      }
      if (incoming.get(3)) {
        struct.regNo = iprot.readString();
        struct.setRegNoIsSet(true);
      }
      if (incoming.get(4)) {
        {
          // The TSet is built here only to carry the count read from the stream; the element type
          // is fixed to I64 rather than read.
          TSet _set26 = new TSet(TType.I64, iprot.readI32());
          struct.recipeIds = new HashSet<Long>(2*_set26.size);
          for (int _i28 = 0; _i28 < _set26.size; ++_i28)
          {
            long _elem27;
            _elem27 = iprot.readI64();
            struct.recipeIds.add(_elem27);
          }
        }
        struct.setRecipeIdsIsSet(true);
      }
      if (incoming.get(5)) {
        struct.regId = iprot.readI64();
        struct.setRegIdIsSet(true);
      }
      if (incoming.get(6)) {
        struct.recipeType = iprot.readI32();
        struct.setRecipeTypeIsSet(true);
      }
      if (incoming.get(7)) {
        {
          // As with the set, only the count comes from the stream, and each element is filled by
          // TcRecipeDetail's own read.
          TList _list29 = new TList(TType.STRUCT, iprot.readI32());
          struct.tcRecipeDetails = new ArrayList<TcRecipeDetail>(_list29.size);
          for (int _i31 = 0; _i31 < _list29.size; ++_i31)
          {
            TcRecipeDetail _elem30;
            _elem30 = new TcRecipeDetail();
            _elem30.read(iprot);
            struct.tcRecipeDetails.add(_elem30);
          }
        }
        struct.setTcRecipeDetailsIsSet(true);
      }
    }
  }

}

/*
 * Holds one search request as sixteen numbered Apache Thrift fields and moves it to and from a
 * protocol stream. Five object fields count as present when they are non-null. Eleven int or
 * double fields each carry a presence bit in __isset_bitfield, so a set zero and an absent value
 * stay distinct. read and write pick the standard or the tuple scheme from the schemes map, keyed
 * by the protocol's scheme class. equals, hashCode, compareTo and toString all check presence
 * before value, and Java serialization reuses write and read over the compact protocol.
 */
package com.telralor.api1.tf.req;

import com.telralor.api1.tf.base.Page;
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
import org.apache.thrift.meta_data.StructMetaData;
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

public class FindHospsReq implements TBase<FindHospsReq, FindHospsReq._Fields>, Serializable, Cloneable, Comparable<FindHospsReq> {
  /**
   * Struct descriptor that the standard scheme's write passes to writeStructBegin before any
   * field.
   */
  private static final TStruct STRUCT_DESC = new TStruct("FindHospsReq");

  /**
   * Each descriptor pairs a wire id with a wire type. The standard write emits it before the
   * value, and the standard read keeps a value only when both id and type match. An id or type
   * changed here must also change in _Fields, findByThriftId and the read switch, or peers skip
   * the field.
   */
  private static final TField HEADER_FIELD_DESC = new TField("header", TType.STRUCT, (short)1);
  private static final TField PAGE_FIELD_DESC = new TField("page", TType.STRUCT, (short)2);
  private static final TField CITY_CODE_FIELD_DESC = new TField("cityCode", TType.STRING, (short)3);
  private static final TField CITY_NAME_FIELD_DESC = new TField("cityName", TType.STRING, (short)4);
  private static final TField SPECIALTY_ID_FIELD_DESC = new TField("specialtyId", TType.I32, (short)5);
  private static final TField HOSP_TYPE_FIELD_DESC = new TField("hospType", TType.I32, (short)6);
  private static final TField HOSP_LEVEL_FIELD_DESC = new TField("hospLevel", TType.I32, (short)7);
  private static final TField HOSP_NAME_FIELD_DESC = new TField("hospName", TType.STRING, (short)8);
  private static final TField COM_DEPT_ID_FIELD_DESC = new TField("comDeptId", TType.I32, (short)9);
  private static final TField IS_RECOMMEND_FIELD_DESC = new TField("isRecommend", TType.I32, (short)10);
  private static final TField ORDER_BY_FIELD_DESC = new TField("orderBy", TType.I32, (short)11);
  private static final TField IS_OPENED_FIELD_DESC = new TField("isOpened", TType.I32, (short)12);
  /**
   * Fields 13 and 14 are the only DOUBLE fields; every other numeric field travels as a 32-bit
   * I32.
   */
  private static final TField CURRENT_LNG_FIELD_DESC = new TField("currentLng", TType.DOUBLE, (short)13);
  private static final TField CURRENT_LAT_FIELD_DESC = new TField("currentLat", TType.DOUBLE, (short)14);
  private static final TField IS_OPEN_REG_FIELD_DESC = new TField("isOpenReg", TType.I32, (short)15);
  private static final TField IS_OPEN_NET_FIELD_DESC = new TField("isOpenNet", TType.I32, (short)16);

  /**
   * Maps a scheme class to its factory. read and write use the protocol's getScheme() result as
   * the key, so these two entries decide which nested scheme encodes this struct. It is filled
   * once in the static block below and not changed afterwards in this code.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FindHospsReqStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FindHospsReqTupleSchemeFactory());
  }

  /**
   * Object-typed fields have no presence bit: a non-null reference means present and null means
   * absent, both for the isSet checks and for what write emits. They are public, so direct
   * assignment has the same effect as the setters.
   */
  public ReqHeader header;
  public Page page;
  public String cityCode;
  public String cityName;
  /**
   * Primitive optional fields cannot be null, so their presence lives in __isset_bitfield. The
   * setters set the bit. Assigning one of these public fields directly leaves its bit unchanged,
   * and then write, equals, hashCode and toString still treat the field as absent.
   */
  public int specialtyId; // optional
  public int hospType; // optional
  public int hospLevel; // optional
  public String hospName;
  public int comDeptId; // optional
  public int isRecommend; // optional
  public int orderBy; // optional
  public int isOpened; // optional
  public double currentLng; // optional
  public double currentLat; // optional
  public int isOpenReg; // optional
  public int isOpenNet; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant carries a wire id and a field name. Ids 1 to 16 must match the field
     * descriptors above, the cases in findByThriftId and the cases in the standard read.
     */
    HEADER((short)1, "header"),
    PAGE((short)2, "page"),
    CITY_CODE((short)3, "cityCode"),
    CITY_NAME((short)4, "cityName"),
    SPECIALTY_ID((short)5, "specialtyId"),
    HOSP_TYPE((short)6, "hospType"),
    HOSP_LEVEL((short)7, "hospLevel"),
    HOSP_NAME((short)8, "hospName"),
    COM_DEPT_ID((short)9, "comDeptId"),
    IS_RECOMMEND((short)10, "isRecommend"),
    ORDER_BY((short)11, "orderBy"),
    IS_OPENED((short)12, "isOpened"),
    CURRENT_LNG((short)13, "currentLng"),
    CURRENT_LAT((short)14, "currentLat"),
    IS_OPEN_REG((short)15, "isOpenReg"),
    IS_OPEN_NET((short)16, "isOpenNet");

    /**
     * Name index for findByName, filled from every constant when the enum class initializes.
     * Lookups use the exact, case-sensitive name, and a name that no constant carries gives null.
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
      // Maps a wire id to its constant through a fixed switch. Any id outside 1 to 16, including 0
      // or a negative id, falls to default and yields null, which fieldForId passes on unchanged.
      switch(fieldId) {
        case 1: // HEADER
          return HEADER;
        case 2: // PAGE
          return PAGE;
        case 3: // CITY_CODE
          return CITY_CODE;
        case 4: // CITY_NAME
          return CITY_NAME;
        case 5: // SPECIALTY_ID
          return SPECIALTY_ID;
        case 6: // HOSP_TYPE
          return HOSP_TYPE;
        case 7: // HOSP_LEVEL
          return HOSP_LEVEL;
        case 8: // HOSP_NAME
          return HOSP_NAME;
        case 9: // COM_DEPT_ID
          return COM_DEPT_ID;
        case 10: // IS_RECOMMEND
          return IS_RECOMMEND;
        case 11: // ORDER_BY
          return ORDER_BY;
        case 12: // IS_OPENED
          return IS_OPENED;
        case 13: // CURRENT_LNG
          return CURRENT_LNG;
        case 14: // CURRENT_LAT
          return CURRENT_LAT;
        case 15: // IS_OPEN_REG
          return IS_OPEN_REG;
        case 16: // IS_OPEN_NET
          return IS_OPEN_NET;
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
      // Turns the null from findByThriftId into an exception; for example, id 17 produces the
      // message "Field 17 doesn't exist!".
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
     * Both values are set once by the enum constructor and never change afterwards.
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
  private static final int __SPECIALTYID_ISSET_ID = 0;
  private static final int __HOSPTYPE_ISSET_ID = 1;
  private static final int __HOSPLEVEL_ISSET_ID = 2;
  private static final int __COMDEPTID_ISSET_ID = 3;
  private static final int __ISRECOMMEND_ISSET_ID = 4;
  private static final int __ORDERBY_ISSET_ID = 5;
  private static final int __ISOPENED_ISSET_ID = 6;
  private static final int __CURRENTLNG_ISSET_ID = 7;
  private static final int __CURRENTLAT_ISSET_ID = 8;
  private static final int __ISOPENREG_ISSET_ID = 9;
  private static final int __ISOPENNET_ISSET_ID = 10;
  /**
   * Packs the presence flags of the eleven primitive optional fields, one bit each at positions 0
   * to 10 as given by the ISSET ids above; positions 11 to 15 of the short stay unused. Example:
   * from 0, setHospLevel sets position 2, giving 4; a following setSpecialtyId sets position 0,
   * giving 5.
   */
  private short __isset_bitfield = 0;
  /**
   * Lists the eleven fields marked OPTIONAL in metaDataMap, which are exactly the fields that own
   * a bit in __isset_bitfield.
   */
  private static final _Fields optionals[] = {_Fields.SPECIALTY_ID,_Fields.HOSP_TYPE,_Fields.HOSP_LEVEL,_Fields.COM_DEPT_ID,_Fields.IS_RECOMMEND,_Fields.ORDER_BY,_Fields.IS_OPENED,_Fields.CURRENT_LNG,_Fields.CURRENT_LAT,_Fields.IS_OPEN_REG,_Fields.IS_OPEN_NET};
  /**
   * Gives each field's name, requirement and wire type, and is read-only once built. The five
   * object fields are DEFAULT and the eleven primitives are OPTIONAL.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps its entries in declaration order, so iterating metaDataMap walks the fields
    // by ascending id.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.HEADER, new FieldMetaData("header", TFieldRequirementType.DEFAULT,
        new StructMetaData(TType.STRUCT, ReqHeader.class)));
    tmpMap.put(_Fields.PAGE, new FieldMetaData("page", TFieldRequirementType.DEFAULT,
        new StructMetaData(TType.STRUCT, Page.class)));
    tmpMap.put(_Fields.CITY_CODE, new FieldMetaData("cityCode", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CITY_NAME, new FieldMetaData("cityName", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SPECIALTY_ID, new FieldMetaData("specialtyId", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.HOSP_TYPE, new FieldMetaData("hospType", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.HOSP_LEVEL, new FieldMetaData("hospLevel", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.HOSP_NAME, new FieldMetaData("hospName", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.COM_DEPT_ID, new FieldMetaData("comDeptId", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.IS_RECOMMEND, new FieldMetaData("isRecommend", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.ORDER_BY, new FieldMetaData("orderBy", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.IS_OPENED, new FieldMetaData("isOpened", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.CURRENT_LNG, new FieldMetaData("currentLng", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.CURRENT_LAT, new FieldMetaData("currentLat", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.IS_OPEN_REG, new FieldMetaData("isOpenReg", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.IS_OPEN_NET, new FieldMetaData("isOpenNet", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with the Thrift library under this class, so code that holds only the
    // class can look up its field descriptions.
    FieldMetaData.addStructMetaDataMap(FindHospsReq.class, metaDataMap);
  }

  /**
   * A new request starts with page already present as an empty Page, while every other field is
   * absent; clear restores this same state.
   */
  public FindHospsReq() {
    this.page = new Page();
  }

  /**
   * Fills the five object fields and sets no primitive optional. this() runs first and creates a
   * default Page, which the page argument then replaces, so passing null for page leaves that
   * field absent.
   */
  public FindHospsReq(
    ReqHeader header,
    Page page,
    String cityCode,
    String cityName,
    String hospName)
  {
    this();
    this.header = header;
    this.page = page;
    this.cityCode = cityCode;
    this.cityName = cityName;
    this.hospName = hospName;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public FindHospsReq(FindHospsReq other) {
    // Copies all presence bits first, so each primitive optional below keeps its presence along
    // with its value. This constructor does not call this(), so page stays null when other has no
    // page.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetHeader()) {
      // header and page go through their own copy constructors, so the two requests do not share
      // nested structs; Strings are immutable and shared by reference.
      this.header = new ReqHeader(other.header);
    }
    if (other.isSetPage()) {
      this.page = new Page(other.page);
    }
    if (other.isSetCityCode()) {
      this.cityCode = other.cityCode;
    }
    if (other.isSetCityName()) {
      this.cityName = other.cityName;
    }
    // Primitive values are copied whether or not their bit is set, so an unset field keeps
    // whatever leftover number other held.
    this.specialtyId = other.specialtyId;
    this.hospType = other.hospType;
    this.hospLevel = other.hospLevel;
    if (other.isSetHospName()) {
      this.hospName = other.hospName;
    }
    this.comDeptId = other.comDeptId;
    this.isRecommend = other.isRecommend;
    this.orderBy = other.orderBy;
    this.isOpened = other.isOpened;
    this.currentLng = other.currentLng;
    this.currentLat = other.currentLat;
    this.isOpenReg = other.isOpenReg;
    this.isOpenNet = other.isOpenNet;
  }

  @Override
  public FindHospsReq deepCopy() {
    return new FindHospsReq(this);
  }

  @Override
  public void clear() {
    // Returns the request to the state of new FindHospsReq(): object fields become null, page gets
    // a fresh Page, and each presence bit is cleared and its primitive zeroed.
    this.header = null;
    // page becomes an empty Page rather than null, so isSetPage still reports true after clear.
    this.page = new Page();
    this.cityCode = null;
    this.cityName = null;
    setSpecialtyIdIsSet(false);
    this.specialtyId = 0;
    setHospTypeIsSet(false);
    this.hospType = 0;
    setHospLevelIsSet(false);
    this.hospLevel = 0;
    this.hospName = null;
    setComDeptIdIsSet(false);
    this.comDeptId = 0;
    setIsRecommendIsSet(false);
    this.isRecommend = 0;
    setOrderByIsSet(false);
    this.orderBy = 0;
    setIsOpenedIsSet(false);
    this.isOpened = 0;
    setCurrentLngIsSet(false);
    this.currentLng = 0.0;
    setCurrentLatIsSet(false);
    this.currentLat = 0.0;
    setIsOpenRegIsSet(false);
    this.isOpenReg = 0;
    setIsOpenNetIsSet(false);
    this.isOpenNet = 0;
  }

  public ReqHeader getHeader() {
    return this.header;
  }

  public FindHospsReq setHeader(ReqHeader header) {
    this.header = header;
    return this;
  }

  /**
   * Nulling the reference is the whole unset; write then leaves field 1 out entirely.
   */
  public void unsetHeader() {
    this.header = null;
  }

  /** Returns true if field header is set (has been assigned a value) and false otherwise */
  public boolean isSetHeader() {
    return this.header != null;
  }

  /**
   * Only false has an effect, and it nulls header. True changes nothing because an object field's
   * presence follows from the reference alone. Both reads call it with true right after assigning.
   */
  public void setHeaderIsSet(boolean value) {
    if (!value) {
      this.header = null;
    }
  }

  public Page getPage() {
    return this.page;
  }

  /**
   * setPage(null) makes page absent, so both schemes omit it and the reader keeps its own page.
   */
  public FindHospsReq setPage(Page page) {
    this.page = page;
    return this;
  }

  public void unsetPage() {
    this.page = null;
  }

  /** Returns true if field page is set (has been assigned a value) and false otherwise */
  public boolean isSetPage() {
    return this.page != null;
  }

  public void setPageIsSet(boolean value) {
    if (!value) {
      this.page = null;
    }
  }

  public String getCityCode() {
    return this.cityCode;
  }

  public FindHospsReq setCityCode(String cityCode) {
    this.cityCode = cityCode;
    return this;
  }

  public void unsetCityCode() {
    this.cityCode = null;
  }

  /** Returns true if field cityCode is set (has been assigned a value) and false otherwise */
  public boolean isSetCityCode() {
    return this.cityCode != null;
  }

  public void setCityCodeIsSet(boolean value) {
    if (!value) {
      this.cityCode = null;
    }
  }

  public String getCityName() {
    return this.cityName;
  }

  public FindHospsReq setCityName(String cityName) {
    this.cityName = cityName;
    return this;
  }

  public void unsetCityName() {
    this.cityName = null;
  }

  /** Returns true if field cityName is set (has been assigned a value) and false otherwise */
  public boolean isSetCityName() {
    return this.cityName != null;
  }

  public void setCityNameIsSet(boolean value) {
    if (!value) {
      this.cityName = null;
    }
  }

  public int getSpecialtyId() {
    return this.specialtyId;
  }

  /**
   * Stores the value and then sets bit 0, so even a value of 0 counts as present and is written.
   */
  public FindHospsReq setSpecialtyId(int specialtyId) {
    this.specialtyId = specialtyId;
    setSpecialtyIdIsSet(true);
    return this;
  }

  public void unsetSpecialtyId() {
    // Clears only the presence bit and keeps the stored number. Example: after setSpecialtyId(7)
    // and then unsetSpecialtyId(), getSpecialtyId() still returns 7, but isSetSpecialtyId() is
    // false and write skips the field.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SPECIALTYID_ISSET_ID);
  }

  /** Returns true if field specialtyId is set (has been assigned a value) and false otherwise */
  public boolean isSetSpecialtyId() {
    // Reads position 0 of __isset_bitfield. It is true only after the setter, a read of field 5,
    // or setSpecialtyIdIsSet(true).
    return EncodingUtils.testBit(__isset_bitfield, __SPECIALTYID_ISSET_ID);
  }

  public void setSpecialtyIdIsSet(boolean value) {
    // Sets or clears one bit without touching the value, unlike setSpecialtyId, which also stores
    // a number.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SPECIALTYID_ISSET_ID, value);
  }

  public int getHospType() {
    return this.hospType;
  }

  public FindHospsReq setHospType(int hospType) {
    // Same pattern as setSpecialtyId, using bit 1.
    this.hospType = hospType;
    setHospTypeIsSet(true);
    return this;
  }

  public void unsetHospType() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HOSPTYPE_ISSET_ID);
  }

  /** Returns true if field hospType is set (has been assigned a value) and false otherwise */
  public boolean isSetHospType() {
    return EncodingUtils.testBit(__isset_bitfield, __HOSPTYPE_ISSET_ID);
  }

  public void setHospTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HOSPTYPE_ISSET_ID, value);
  }

  public int getHospLevel() {
    return this.hospLevel;
  }

  public FindHospsReq setHospLevel(int hospLevel) {
    // Same pattern, using bit 2.
    this.hospLevel = hospLevel;
    setHospLevelIsSet(true);
    return this;
  }

  public void unsetHospLevel() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HOSPLEVEL_ISSET_ID);
  }

  /** Returns true if field hospLevel is set (has been assigned a value) and false otherwise */
  public boolean isSetHospLevel() {
    return EncodingUtils.testBit(__isset_bitfield, __HOSPLEVEL_ISSET_ID);
  }

  public void setHospLevelIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HOSPLEVEL_ISSET_ID, value);
  }

  public String getHospName() {
    return this.hospName;
  }

  /**
   * hospName, like cityCode and cityName, counts as present whenever it is non-null, with no
   * separate bit.
   */
  public FindHospsReq setHospName(String hospName) {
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

  public int getComDeptId() {
    return this.comDeptId;
  }

  public FindHospsReq setComDeptId(int comDeptId) {
    // Same pattern, using bit 3.
    this.comDeptId = comDeptId;
    setComDeptIdIsSet(true);
    return this;
  }

  public void unsetComDeptId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __COMDEPTID_ISSET_ID);
  }

  /** Returns true if field comDeptId is set (has been assigned a value) and false otherwise */
  public boolean isSetComDeptId() {
    return EncodingUtils.testBit(__isset_bitfield, __COMDEPTID_ISSET_ID);
  }

  public void setComDeptIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __COMDEPTID_ISSET_ID, value);
  }

  public int getIsRecommend() {
    return this.isRecommend;
  }

  public FindHospsReq setIsRecommend(int isRecommend) {
    this.isRecommend = isRecommend;
    setIsRecommendIsSet(true);
    return this;
  }

  public void unsetIsRecommend() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISRECOMMEND_ISSET_ID);
  }

  /** Returns true if field isRecommend is set (has been assigned a value) and false otherwise */
  public boolean isSetIsRecommend() {
    return EncodingUtils.testBit(__isset_bitfield, __ISRECOMMEND_ISSET_ID);
  }

  public void setIsRecommendIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISRECOMMEND_ISSET_ID, value);
  }

  public int getOrderBy() {
    return this.orderBy;
  }

  public FindHospsReq setOrderBy(int orderBy) {
    this.orderBy = orderBy;
    setOrderByIsSet(true);
    return this;
  }

  public void unsetOrderBy() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ORDERBY_ISSET_ID);
  }

  /** Returns true if field orderBy is set (has been assigned a value) and false otherwise */
  public boolean isSetOrderBy() {
    return EncodingUtils.testBit(__isset_bitfield, __ORDERBY_ISSET_ID);
  }

  public void setOrderByIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ORDERBY_ISSET_ID, value);
  }

  public int getIsOpened() {
    return this.isOpened;
  }

  public FindHospsReq setIsOpened(int isOpened) {
    this.isOpened = isOpened;
    setIsOpenedIsSet(true);
    return this;
  }

  public void unsetIsOpened() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISOPENED_ISSET_ID);
  }

  /** Returns true if field isOpened is set (has been assigned a value) and false otherwise */
  public boolean isSetIsOpened() {
    return EncodingUtils.testBit(__isset_bitfield, __ISOPENED_ISSET_ID);
  }

  public void setIsOpenedIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISOPENED_ISSET_ID, value);
  }

  public double getCurrentLng() {
    return this.currentLng;
  }

  public FindHospsReq setCurrentLng(double currentLng) {
    // Uses bit 7. The double is stored as given, with no range check in this class.
    this.currentLng = currentLng;
    setCurrentLngIsSet(true);
    return this;
  }

  public void unsetCurrentLng() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CURRENTLNG_ISSET_ID);
  }

  /** Returns true if field currentLng is set (has been assigned a value) and false otherwise */
  public boolean isSetCurrentLng() {
    return EncodingUtils.testBit(__isset_bitfield, __CURRENTLNG_ISSET_ID);
  }

  public void setCurrentLngIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CURRENTLNG_ISSET_ID, value);
  }

  public double getCurrentLat() {
    return this.currentLat;
  }

  public FindHospsReq setCurrentLat(double currentLat) {
    this.currentLat = currentLat;
    setCurrentLatIsSet(true);
    return this;
  }

  public void unsetCurrentLat() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CURRENTLAT_ISSET_ID);
  }

  /** Returns true if field currentLat is set (has been assigned a value) and false otherwise */
  public boolean isSetCurrentLat() {
    return EncodingUtils.testBit(__isset_bitfield, __CURRENTLAT_ISSET_ID);
  }

  public void setCurrentLatIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CURRENTLAT_ISSET_ID, value);
  }

  public int getIsOpenReg() {
    return this.isOpenReg;
  }

  public FindHospsReq setIsOpenReg(int isOpenReg) {
    // Uses bit 9.
    this.isOpenReg = isOpenReg;
    setIsOpenRegIsSet(true);
    return this;
  }

  public void unsetIsOpenReg() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISOPENREG_ISSET_ID);
  }

  /** Returns true if field isOpenReg is set (has been assigned a value) and false otherwise */
  public boolean isSetIsOpenReg() {
    return EncodingUtils.testBit(__isset_bitfield, __ISOPENREG_ISSET_ID);
  }

  public void setIsOpenRegIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISOPENREG_ISSET_ID, value);
  }

  public int getIsOpenNet() {
    return this.isOpenNet;
  }

  public FindHospsReq setIsOpenNet(int isOpenNet) {
    // Uses bit 10, the highest position in use in __isset_bitfield.
    this.isOpenNet = isOpenNet;
    setIsOpenNetIsSet(true);
    return this;
  }

  public void unsetIsOpenNet() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISOPENNET_ISSET_ID);
  }

  /** Returns true if field isOpenNet is set (has been assigned a value) and false otherwise */
  public boolean isSetIsOpenNet() {
    return EncodingUtils.testBit(__isset_bitfield, __ISOPENNET_ISSET_ID);
  }

  public void setIsOpenNetIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISOPENNET_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by _Fields. A null value unsets the field; any other value is cast to the
   * field's Java type and passed to the typed setter. A value of the wrong class, such as a Long
   * for an int field, fails with ClassCastException: int fields need an Integer and the two
   * coordinates need a Double.
   */
  public void setFieldValue(_Fields field, Object value) {
    // A null field makes this switch throw NullPointerException.
    switch (field) {
    case HEADER:
      if (value == null) {
        unsetHeader();
      } else {
        setHeader((ReqHeader)value);
      }
      break;

    case PAGE:
      if (value == null) {
        unsetPage();
      } else {
        setPage((Page)value);
      }
      break;

    case CITY_CODE:
      if (value == null) {
        unsetCityCode();
      } else {
        setCityCode((String)value);
      }
      break;

    case CITY_NAME:
      if (value == null) {
        unsetCityName();
      } else {
        setCityName((String)value);
      }
      break;

    case SPECIALTY_ID:
      if (value == null) {
        unsetSpecialtyId();
      } else {
        // Unboxes the Integer; the typed setter then marks the field present.
        setSpecialtyId((Integer)value);
      }
      break;

    case HOSP_TYPE:
      if (value == null) {
        unsetHospType();
      } else {
        setHospType((Integer)value);
      }
      break;

    case HOSP_LEVEL:
      if (value == null) {
        unsetHospLevel();
      } else {
        setHospLevel((Integer)value);
      }
      break;

    case HOSP_NAME:
      if (value == null) {
        unsetHospName();
      } else {
        setHospName((String)value);
      }
      break;

    case COM_DEPT_ID:
      if (value == null) {
        unsetComDeptId();
      } else {
        setComDeptId((Integer)value);
      }
      break;

    case IS_RECOMMEND:
      if (value == null) {
        unsetIsRecommend();
      } else {
        setIsRecommend((Integer)value);
      }
      break;

    case ORDER_BY:
      if (value == null) {
        unsetOrderBy();
      } else {
        setOrderBy((Integer)value);
      }
      break;

    case IS_OPENED:
      if (value == null) {
        unsetIsOpened();
      } else {
        setIsOpened((Integer)value);
      }
      break;

    case CURRENT_LNG:
      if (value == null) {
        unsetCurrentLng();
      } else {
        setCurrentLng((Double)value);
      }
      break;

    case CURRENT_LAT:
      if (value == null) {
        unsetCurrentLat();
      } else {
        setCurrentLat((Double)value);
      }
      break;

    case IS_OPEN_REG:
      if (value == null) {
        unsetIsOpenReg();
      } else {
        setIsOpenReg((Integer)value);
      }
      break;

    case IS_OPEN_NET:
      if (value == null) {
        unsetIsOpenNet();
      } else {
        setIsOpenNet((Integer)value);
      }
      break;

    }
  }

  /**
   * Returns the stored value, boxed, whether or not the field is present. For an unset primitive
   * this is 0 or a leftover number, so callers must check isSet to tell absence from zero.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case HEADER:
      return getHeader();

    case PAGE:
      return getPage();

    case CITY_CODE:
      return getCityCode();

    case CITY_NAME:
      return getCityName();

    case SPECIALTY_ID:
      return Integer.valueOf(getSpecialtyId());

    case HOSP_TYPE:
      return Integer.valueOf(getHospType());

    case HOSP_LEVEL:
      return Integer.valueOf(getHospLevel());

    case HOSP_NAME:
      return getHospName();

    case COM_DEPT_ID:
      return Integer.valueOf(getComDeptId());

    case IS_RECOMMEND:
      return Integer.valueOf(getIsRecommend());

    case ORDER_BY:
      return Integer.valueOf(getOrderBy());

    case IS_OPENED:
      return Integer.valueOf(getIsOpened());

    case CURRENT_LNG:
      return Double.valueOf(getCurrentLng());

    case CURRENT_LAT:
      return Double.valueOf(getCurrentLat());

    case IS_OPEN_REG:
      return Integer.valueOf(getIsOpenReg());

    case IS_OPEN_NET:
      return Integer.valueOf(getIsOpenNet());

    }
    // Every constant returns inside the switch, so no non-null field reaches this throw; a null
    // field already fails at the switch with NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Here a null field is reported as IllegalArgumentException before the switch, unlike
    // getFieldValue and setFieldValue.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case HEADER:
      return isSetHeader();
    case PAGE:
      return isSetPage();
    case CITY_CODE:
      return isSetCityCode();
    case CITY_NAME:
      return isSetCityName();
    case SPECIALTY_ID:
      return isSetSpecialtyId();
    case HOSP_TYPE:
      return isSetHospType();
    case HOSP_LEVEL:
      return isSetHospLevel();
    case HOSP_NAME:
      return isSetHospName();
    case COM_DEPT_ID:
      return isSetComDeptId();
    case IS_RECOMMEND:
      return isSetIsRecommend();
    case ORDER_BY:
      return isSetOrderBy();
    case IS_OPENED:
      return isSetIsOpened();
    case CURRENT_LNG:
      return isSetCurrentLng();
    case CURRENT_LAT:
      return isSetCurrentLat();
    case IS_OPEN_REG:
      return isSetIsOpenReg();
    case IS_OPEN_NET:
      return isSetIsOpenNet();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Any object that is not a FindHospsReq is unequal; a FindHospsReq goes on to the typed
    // overload.
    if (that instanceof FindHospsReq)
      return this.equals((FindHospsReq)that);
    return false;
  }

  public boolean equals(FindHospsReq that) {
    // Compares the fields in id order. Two absent values match, one present and one absent makes
    // the requests unequal, and two present values are compared. Numbers left in unset primitive
    // fields are never examined, so requests that differ only there are equal.
    if (that == null)
      return false;

    // The true && prefix has no effect; the result is just the presence check.
    boolean this_present_header = true && this.isSetHeader();
    boolean that_present_header = true && that.isSetHeader();
    if (this_present_header || that_present_header) {
      if (!(this_present_header && that_present_header))
        return false;
      // header and page are compared through their own equals, so their nested contents decide.
      if (!this.header.equals(that.header))
        return false;
    }

    boolean this_present_page = true && this.isSetPage();
    boolean that_present_page = true && that.isSetPage();
    if (this_present_page || that_present_page) {
      if (!(this_present_page && that_present_page))
        return false;
      if (!this.page.equals(that.page))
        return false;
    }

    boolean this_present_cityCode = true && this.isSetCityCode();
    boolean that_present_cityCode = true && that.isSetCityCode();
    if (this_present_cityCode || that_present_cityCode) {
      if (!(this_present_cityCode && that_present_cityCode))
        return false;
      // Strings compare by content and are case-sensitive.
      if (!this.cityCode.equals(that.cityCode))
        return false;
    }

    boolean this_present_cityName = true && this.isSetCityName();
    boolean that_present_cityName = true && that.isSetCityName();
    if (this_present_cityName || that_present_cityName) {
      if (!(this_present_cityName && that_present_cityName))
        return false;
      if (!this.cityName.equals(that.cityName))
        return false;
    }

    boolean this_present_specialtyId = true && this.isSetSpecialtyId();
    boolean that_present_specialtyId = true && that.isSetSpecialtyId();
    if (this_present_specialtyId || that_present_specialtyId) {
      if (!(this_present_specialtyId && that_present_specialtyId))
        return false;
      if (this.specialtyId != that.specialtyId)
        return false;
    }

    boolean this_present_hospType = true && this.isSetHospType();
    boolean that_present_hospType = true && that.isSetHospType();
    if (this_present_hospType || that_present_hospType) {
      if (!(this_present_hospType && that_present_hospType))
        return false;
      if (this.hospType != that.hospType)
        return false;
    }

    boolean this_present_hospLevel = true && this.isSetHospLevel();
    boolean that_present_hospLevel = true && that.isSetHospLevel();
    if (this_present_hospLevel || that_present_hospLevel) {
      if (!(this_present_hospLevel && that_present_hospLevel))
        return false;
      if (this.hospLevel != that.hospLevel)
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

    boolean this_present_comDeptId = true && this.isSetComDeptId();
    boolean that_present_comDeptId = true && that.isSetComDeptId();
    if (this_present_comDeptId || that_present_comDeptId) {
      if (!(this_present_comDeptId && that_present_comDeptId))
        return false;
      if (this.comDeptId != that.comDeptId)
        return false;
    }

    boolean this_present_isRecommend = true && this.isSetIsRecommend();
    boolean that_present_isRecommend = true && that.isSetIsRecommend();
    if (this_present_isRecommend || that_present_isRecommend) {
      if (!(this_present_isRecommend && that_present_isRecommend))
        return false;
      if (this.isRecommend != that.isRecommend)
        return false;
    }

    boolean this_present_orderBy = true && this.isSetOrderBy();
    boolean that_present_orderBy = true && that.isSetOrderBy();
    if (this_present_orderBy || that_present_orderBy) {
      if (!(this_present_orderBy && that_present_orderBy))
        return false;
      if (this.orderBy != that.orderBy)
        return false;
    }

    boolean this_present_isOpened = true && this.isSetIsOpened();
    boolean that_present_isOpened = true && that.isSetIsOpened();
    if (this_present_isOpened || that_present_isOpened) {
      if (!(this_present_isOpened && that_present_isOpened))
        return false;
      if (this.isOpened != that.isOpened)
        return false;
    }

    boolean this_present_currentLng = true && this.isSetCurrentLng();
    boolean that_present_currentLng = true && that.isSetCurrentLng();
    if (this_present_currentLng || that_present_currentLng) {
      if (!(this_present_currentLng && that_present_currentLng))
        return false;
      // Doubles are compared with !=, so 0.0 and -0.0 count as equal, while a present NaN on
      // either side makes this check fail.
      if (this.currentLng != that.currentLng)
        return false;
    }

    boolean this_present_currentLat = true && this.isSetCurrentLat();
    boolean that_present_currentLat = true && that.isSetCurrentLat();
    if (this_present_currentLat || that_present_currentLat) {
      if (!(this_present_currentLat && that_present_currentLat))
        return false;
      if (this.currentLat != that.currentLat)
        return false;
    }

    boolean this_present_isOpenReg = true && this.isSetIsOpenReg();
    boolean that_present_isOpenReg = true && that.isSetIsOpenReg();
    if (this_present_isOpenReg || that_present_isOpenReg) {
      if (!(this_present_isOpenReg && that_present_isOpenReg))
        return false;
      if (this.isOpenReg != that.isOpenReg)
        return false;
    }

    boolean this_present_isOpenNet = true && this.isSetIsOpenNet();
    boolean that_present_isOpenNet = true && that.isSetIsOpenNet();
    if (this_present_isOpenNet || that_present_isOpenNet) {
      if (!(this_present_isOpenNet && that_present_isOpenNet))
        return false;
      if (this.isOpenNet != that.isOpenNet)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list holding, for each field in id order, a presence flag followed by the value
    // only when present. Absent fields and stale primitive numbers therefore leave the hash
    // unchanged, matching equals. List.hashCode mixes elements by position, so reordering entries
    // changes the result.
    List<Object> list = new ArrayList<Object>();

    boolean present_header = true && (isSetHeader());
    // Adding a boolean boxes it, so each field contributes Boolean.TRUE or Boolean.FALSE to the
    // list.
    list.add(present_header);
    if (present_header)
      list.add(header);

    boolean present_page = true && (isSetPage());
    list.add(present_page);
    if (present_page)
      list.add(page);

    boolean present_cityCode = true && (isSetCityCode());
    list.add(present_cityCode);
    if (present_cityCode)
      list.add(cityCode);

    boolean present_cityName = true && (isSetCityName());
    list.add(present_cityName);
    if (present_cityName)
      list.add(cityName);

    boolean present_specialtyId = true && (isSetSpecialtyId());
    list.add(present_specialtyId);
    // The int is autoboxed to Integer, whose hash is the int value itself.
    if (present_specialtyId)
      list.add(specialtyId);

    boolean present_hospType = true && (isSetHospType());
    list.add(present_hospType);
    if (present_hospType)
      list.add(hospType);

    boolean present_hospLevel = true && (isSetHospLevel());
    list.add(present_hospLevel);
    if (present_hospLevel)
      list.add(hospLevel);

    boolean present_hospName = true && (isSetHospName());
    list.add(present_hospName);
    if (present_hospName)
      list.add(hospName);

    boolean present_comDeptId = true && (isSetComDeptId());
    list.add(present_comDeptId);
    if (present_comDeptId)
      list.add(comDeptId);

    boolean present_isRecommend = true && (isSetIsRecommend());
    list.add(present_isRecommend);
    if (present_isRecommend)
      list.add(isRecommend);

    boolean present_orderBy = true && (isSetOrderBy());
    list.add(present_orderBy);
    if (present_orderBy)
      list.add(orderBy);

    boolean present_isOpened = true && (isSetIsOpened());
    list.add(present_isOpened);
    if (present_isOpened)
      list.add(isOpened);

    boolean present_currentLng = true && (isSetCurrentLng());
    list.add(present_currentLng);
    if (present_currentLng)
      list.add(currentLng);

    boolean present_currentLat = true && (isSetCurrentLat());
    list.add(present_currentLat);
    if (present_currentLat)
      list.add(currentLat);

    boolean present_isOpenReg = true && (isSetIsOpenReg());
    list.add(present_isOpenReg);
    if (present_isOpenReg)
      list.add(isOpenReg);

    boolean present_isOpenNet = true && (isSetIsOpenNet());
    list.add(present_isOpenNet);
    if (present_isOpenNet)
      list.add(isOpenNet);

    return list.hashCode();
  }

  @Override
  public int compareTo(FindHospsReq other) {
    // A null other throws NullPointerException here. The classes differ only when a subclass is
    // involved, and then their names are compared as strings.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // Orders the fields in id order and stops at the first difference. Absence sorts before
    // presence because Boolean false compares below true, and when both are present the values
    // decide. Example: with no header on either side and equal pages, if only other has cityCode,
    // the result is -1.
    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetHeader()).compareTo(other.isSetHeader());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHeader()) {
      // TBaseHelper.compareTo hands off to the nested struct's own compareTo, so the order of
      // nested contents decides.
      lastComparison = TBaseHelper.compareTo(this.header, other.header);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPage()).compareTo(other.isSetPage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPage()) {
      lastComparison = TBaseHelper.compareTo(this.page, other.page);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCityCode()).compareTo(other.isSetCityCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCityCode()) {
      lastComparison = TBaseHelper.compareTo(this.cityCode, other.cityCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCityName()).compareTo(other.isSetCityName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCityName()) {
      lastComparison = TBaseHelper.compareTo(this.cityName, other.cityName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSpecialtyId()).compareTo(other.isSetSpecialtyId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSpecialtyId()) {
      lastComparison = TBaseHelper.compareTo(this.specialtyId, other.specialtyId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHospType()).compareTo(other.isSetHospType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospType()) {
      lastComparison = TBaseHelper.compareTo(this.hospType, other.hospType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHospLevel()).compareTo(other.isSetHospLevel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospLevel()) {
      lastComparison = TBaseHelper.compareTo(this.hospLevel, other.hospLevel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHospName()).compareTo(other.isSetHospName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospName()) {
      lastComparison = TBaseHelper.compareTo(this.hospName, other.hospName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetComDeptId()).compareTo(other.isSetComDeptId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetComDeptId()) {
      lastComparison = TBaseHelper.compareTo(this.comDeptId, other.comDeptId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsRecommend()).compareTo(other.isSetIsRecommend());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsRecommend()) {
      lastComparison = TBaseHelper.compareTo(this.isRecommend, other.isRecommend);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderBy()).compareTo(other.isSetOrderBy());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderBy()) {
      lastComparison = TBaseHelper.compareTo(this.orderBy, other.orderBy);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsOpened()).compareTo(other.isSetIsOpened());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsOpened()) {
      lastComparison = TBaseHelper.compareTo(this.isOpened, other.isOpened);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCurrentLng()).compareTo(other.isSetCurrentLng());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCurrentLng()) {
      lastComparison = TBaseHelper.compareTo(this.currentLng, other.currentLng);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCurrentLat()).compareTo(other.isSetCurrentLat());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCurrentLat()) {
      lastComparison = TBaseHelper.compareTo(this.currentLat, other.currentLat);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsOpenReg()).compareTo(other.isSetIsOpenReg());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsOpenReg()) {
      lastComparison = TBaseHelper.compareTo(this.isOpenReg, other.isOpenReg);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsOpenNet()).compareTo(other.isSetIsOpenNet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsOpenNet()) {
      lastComparison = TBaseHelper.compareTo(this.isOpenNet, other.isOpenNet);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // Same lookup as _Fields.findByThriftId, so an id outside 1 to 16 returns null.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // A TTupleProtocol reports TupleScheme and so selects the tuple scheme, while other protocols
    // report StandardScheme. read does not clear this object first, so fields missing from the
    // input keep their current values.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Same lookup as read; both schemes emit fields in ascending id order.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Object fields are always printed, as null when absent, while primitive optionals appear only
    // when their bit is set. Example: a new request after setHospType(2) prints header:null, page
    // with the Page's own text, cityCode:null, cityName:null, hospType:2 and hospName:null,
    // comma-separated inside FindHospsReq( ).
    StringBuilder sb = new StringBuilder("FindHospsReq(");
    boolean first = true;

    sb.append("header:");
    if (this.header == null) {
      sb.append("null");
    } else {
      sb.append(this.header);
    }
    // first becomes false after header, so every later entry is preceded by ", ".
    first = false;
    if (!first) sb.append(", ");
    sb.append("page:");
    if (this.page == null) {
      sb.append("null");
    } else {
      sb.append(this.page);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("cityCode:");
    if (this.cityCode == null) {
      sb.append("null");
    } else {
      sb.append(this.cityCode);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("cityName:");
    if (this.cityName == null) {
      sb.append("null");
    } else {
      sb.append(this.cityName);
    }
    first = false;
    if (isSetSpecialtyId()) {
      if (!first) sb.append(", ");
      sb.append("specialtyId:");
      sb.append(this.specialtyId);
      first = false;
    }
    if (isSetHospType()) {
      if (!first) sb.append(", ");
      sb.append("hospType:");
      sb.append(this.hospType);
      first = false;
    }
    if (isSetHospLevel()) {
      if (!first) sb.append(", ");
      sb.append("hospLevel:");
      sb.append(this.hospLevel);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("hospName:");
    if (this.hospName == null) {
      sb.append("null");
    } else {
      sb.append(this.hospName);
    }
    first = false;
    if (isSetComDeptId()) {
      if (!first) sb.append(", ");
      sb.append("comDeptId:");
      sb.append(this.comDeptId);
      first = false;
    }
    if (isSetIsRecommend()) {
      if (!first) sb.append(", ");
      sb.append("isRecommend:");
      sb.append(this.isRecommend);
      first = false;
    }
    if (isSetOrderBy()) {
      if (!first) sb.append(", ");
      sb.append("orderBy:");
      sb.append(this.orderBy);
      first = false;
    }
    if (isSetIsOpened()) {
      if (!first) sb.append(", ");
      sb.append("isOpened:");
      sb.append(this.isOpened);
      first = false;
    }
    if (isSetCurrentLng()) {
      if (!first) sb.append(", ");
      sb.append("currentLng:");
      sb.append(this.currentLng);
      first = false;
    }
    if (isSetCurrentLat()) {
      if (!first) sb.append(", ");
      sb.append("currentLat:");
      sb.append(this.currentLat);
      first = false;
    }
    if (isSetIsOpenReg()) {
      if (!first) sb.append(", ");
      sb.append("isOpenReg:");
      sb.append(this.isOpenReg);
      first = false;
    }
    // The last entry does not reset first, since nothing follows it.
    if (isSetIsOpenNet()) {
      if (!first) sb.append(", ");
      sb.append("isOpenNet:");
      sb.append(this.isOpenNet);
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for sub-struct validity
    if (header != null) {
      header.validate();
    }
    if (page != null) {
      page.validate();
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    // Java serialization writes this object's compact-protocol encoding instead of the default
    // field-by-field form, and any TException is rethrown wrapped in IOException.
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // Reads back what writeObject wrote. Object fields start null here rather than with a default
    // Page, so page is present afterwards only if the stream carried it.
    try {
      // Java deserialization does not run the constructor, so the isset bits are reset here.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class FindHospsReqStandardSchemeFactory implements SchemeFactory {
    /**
     * Hands out a fresh scheme each time read or write asks; the scheme keeps no state between
     * calls.
     */
    public FindHospsReqStandardScheme getScheme() {
      return new FindHospsReqStandardScheme();
    }
  }

  private static class FindHospsReqStandardScheme extends StandardScheme<FindHospsReq> {

    public void read(TProtocol iprot, FindHospsReq struct) throws TException {
      // Reads tagged fields in whatever order they arrive until a STOP marker. An id that arrives
      // with its expected type is stored and marked present. A known id with a different type, or
      // an id outside 1 to 16, is skipped, so fields from a newer peer are ignored.
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP ends the field list; the writer emits it through writeFieldStop.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // HEADER
            if (schemeField.type == TType.STRUCT) {
              // A fresh ReqHeader replaces any existing one and reads its nested fields from the
              // same protocol, leaving the stream just past them.
              struct.header = new ReqHeader();
              struct.header.read(iprot);
              // This call changes nothing, since the non-null header already makes the field
              // present.
              struct.setHeaderIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PAGE
            if (schemeField.type == TType.STRUCT) {
              // Replaces whatever page the struct held, including the constructor's default Page,
              // with the incoming one.
              struct.page = new Page();
              struct.page.read(iprot);
              struct.setPageIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CITY_CODE
            if (schemeField.type == TType.STRING) {
              struct.cityCode = iprot.readString();
              struct.setCityCodeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // CITY_NAME
            if (schemeField.type == TType.STRING) {
              struct.cityName = iprot.readString();
              struct.setCityNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // SPECIALTY_ID
            if (schemeField.type == TType.I32) {
              // The number is stored before its bit is set, and a repeated id 5 later in the
              // stream simply overwrites it.
              struct.specialtyId = iprot.readI32();
              struct.setSpecialtyIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // HOSP_TYPE
            if (schemeField.type == TType.I32) {
              struct.hospType = iprot.readI32();
              struct.setHospTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // HOSP_LEVEL
            if (schemeField.type == TType.I32) {
              struct.hospLevel = iprot.readI32();
              struct.setHospLevelIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // HOSP_NAME
            if (schemeField.type == TType.STRING) {
              struct.hospName = iprot.readString();
              struct.setHospNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // COM_DEPT_ID
            if (schemeField.type == TType.I32) {
              struct.comDeptId = iprot.readI32();
              struct.setComDeptIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // IS_RECOMMEND
            if (schemeField.type == TType.I32) {
              struct.isRecommend = iprot.readI32();
              struct.setIsRecommendIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // ORDER_BY
            if (schemeField.type == TType.I32) {
              struct.orderBy = iprot.readI32();
              struct.setOrderByIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // IS_OPENED
            if (schemeField.type == TType.I32) {
              struct.isOpened = iprot.readI32();
              struct.setIsOpenedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // CURRENT_LNG
            if (schemeField.type == TType.DOUBLE) {
              // Coordinates are read as 64-bit doubles; a value sent under id 13 with any other
              // type is skipped, not converted.
              struct.currentLng = iprot.readDouble();
              struct.setCurrentLngIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // CURRENT_LAT
            if (schemeField.type == TType.DOUBLE) {
              struct.currentLat = iprot.readDouble();
              struct.setCurrentLatIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // IS_OPEN_REG
            if (schemeField.type == TType.I32) {
              struct.isOpenReg = iprot.readI32();
              struct.setIsOpenRegIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // IS_OPEN_NET
            if (schemeField.type == TType.I32) {
              struct.isOpenNet = iprot.readI32();
              struct.setIsOpenNetIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // TProtocolUtil.skip consumes the whole unknown value, nested structs and containers
            // included, so the loop stays aligned on the next field header.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Validation runs only after readStructEnd, so a nested failure still leaves the stream
      // positioned past this struct.
      struct.validate();
    }

    public void write(TProtocol oprot, FindHospsReq struct) throws TException {
      // Validates before writing anything, so an invalid header or page throws before any byte of
      // this struct is emitted.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Object fields are written only when non-null; a null one is left out, and the reader keeps
      // its own value for it.
      if (struct.header != null) {
        oprot.writeFieldBegin(HEADER_FIELD_DESC);
        struct.header.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.page != null) {
        oprot.writeFieldBegin(PAGE_FIELD_DESC);
        struct.page.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.cityCode != null) {
        oprot.writeFieldBegin(CITY_CODE_FIELD_DESC);
        oprot.writeString(struct.cityCode);
        oprot.writeFieldEnd();
      }
      if (struct.cityName != null) {
        oprot.writeFieldBegin(CITY_NAME_FIELD_DESC);
        oprot.writeString(struct.cityName);
        oprot.writeFieldEnd();
      }
      // Primitive optionals are written only when their bit is set; otherwise the stored number is
      // ignored.
      if (struct.isSetSpecialtyId()) {
        oprot.writeFieldBegin(SPECIALTY_ID_FIELD_DESC);
        oprot.writeI32(struct.specialtyId);
        oprot.writeFieldEnd();
      }
      if (struct.isSetHospType()) {
        oprot.writeFieldBegin(HOSP_TYPE_FIELD_DESC);
        oprot.writeI32(struct.hospType);
        oprot.writeFieldEnd();
      }
      if (struct.isSetHospLevel()) {
        oprot.writeFieldBegin(HOSP_LEVEL_FIELD_DESC);
        oprot.writeI32(struct.hospLevel);
        oprot.writeFieldEnd();
      }
      if (struct.hospName != null) {
        oprot.writeFieldBegin(HOSP_NAME_FIELD_DESC);
        oprot.writeString(struct.hospName);
        oprot.writeFieldEnd();
      }
      if (struct.isSetComDeptId()) {
        oprot.writeFieldBegin(COM_DEPT_ID_FIELD_DESC);
        oprot.writeI32(struct.comDeptId);
        oprot.writeFieldEnd();
      }
      if (struct.isSetIsRecommend()) {
        oprot.writeFieldBegin(IS_RECOMMEND_FIELD_DESC);
        oprot.writeI32(struct.isRecommend);
        oprot.writeFieldEnd();
      }
      if (struct.isSetOrderBy()) {
        oprot.writeFieldBegin(ORDER_BY_FIELD_DESC);
        oprot.writeI32(struct.orderBy);
        oprot.writeFieldEnd();
      }
      if (struct.isSetIsOpened()) {
        oprot.writeFieldBegin(IS_OPENED_FIELD_DESC);
        oprot.writeI32(struct.isOpened);
        oprot.writeFieldEnd();
      }
      if (struct.isSetCurrentLng()) {
        oprot.writeFieldBegin(CURRENT_LNG_FIELD_DESC);
        oprot.writeDouble(struct.currentLng);
        oprot.writeFieldEnd();
      }
      if (struct.isSetCurrentLat()) {
        oprot.writeFieldBegin(CURRENT_LAT_FIELD_DESC);
        oprot.writeDouble(struct.currentLat);
        oprot.writeFieldEnd();
      }
      if (struct.isSetIsOpenReg()) {
        oprot.writeFieldBegin(IS_OPEN_REG_FIELD_DESC);
        oprot.writeI32(struct.isOpenReg);
        oprot.writeFieldEnd();
      }
      if (struct.isSetIsOpenNet()) {
        oprot.writeFieldBegin(IS_OPEN_NET_FIELD_DESC);
        oprot.writeI32(struct.isOpenNet);
        oprot.writeFieldEnd();
      }
      // writeFieldStop gives the reader's loop its STOP marker, and writeStructEnd closes the
      // struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FindHospsReqTupleSchemeFactory implements SchemeFactory {
    /**
     * Creates a new tuple scheme on each request, like the standard factory.
     */
    public FindHospsReqTupleScheme getScheme() {
      return new FindHospsReqTupleScheme();
    }
  }

  /**
   * Sends no field ids or types: a 16-bit presence mask comes first, then the present values back
   * to back in id order. Both sides must share this exact field list and order, because a reader
   * cannot step over a value it does not know.
   */
  private static class FindHospsReqTupleScheme extends TupleScheme<FindHospsReq> {

    @Override
    public void write(TProtocol prot, FindHospsReq struct) throws TException {
      // The cast needs a TTupleProtocol, which is the only protocol that selects this scheme
      // through the schemes map.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i + 1, and presence follows the same rules as the isSet methods.
      // Example: with header, page and hospType present, bits 0, 1 and 5 are set.
      BitSet optionals = new BitSet();
      if (struct.isSetHeader()) {
        optionals.set(0);
      }
      if (struct.isSetPage()) {
        optionals.set(1);
      }
      if (struct.isSetCityCode()) {
        optionals.set(2);
      }
      if (struct.isSetCityName()) {
        optionals.set(3);
      }
      if (struct.isSetSpecialtyId()) {
        optionals.set(4);
      }
      if (struct.isSetHospType()) {
        optionals.set(5);
      }
      if (struct.isSetHospLevel()) {
        optionals.set(6);
      }
      if (struct.isSetHospName()) {
        optionals.set(7);
      }
      if (struct.isSetComDeptId()) {
        optionals.set(8);
      }
      if (struct.isSetIsRecommend()) {
        optionals.set(9);
      }
      if (struct.isSetOrderBy()) {
        optionals.set(10);
      }
      if (struct.isSetIsOpened()) {
        optionals.set(11);
      }
      if (struct.isSetCurrentLng()) {
        optionals.set(12);
      }
      if (struct.isSetCurrentLat()) {
        optionals.set(13);
      }
      if (struct.isSetIsOpenReg()) {
        optionals.set(14);
      }
      if (struct.isSetIsOpenNet()) {
        optionals.set(15);
      }
      // Writes the 16 flags as a fixed-width mask, and the reader's readBitSet(16) must use the
      // same width.
      oprot.writeBitSet(optionals, 16);
      // Values follow in bit order with nothing between them, so this order and the read order
      // must match exactly.
      if (struct.isSetHeader()) {
        struct.header.write(oprot);
      }
      if (struct.isSetPage()) {
        struct.page.write(oprot);
      }
      if (struct.isSetCityCode()) {
        oprot.writeString(struct.cityCode);
      }
      if (struct.isSetCityName()) {
        oprot.writeString(struct.cityName);
      }
      if (struct.isSetSpecialtyId()) {
        oprot.writeI32(struct.specialtyId);
      }
      if (struct.isSetHospType()) {
        oprot.writeI32(struct.hospType);
      }
      if (struct.isSetHospLevel()) {
        oprot.writeI32(struct.hospLevel);
      }
      if (struct.isSetHospName()) {
        oprot.writeString(struct.hospName);
      }
      if (struct.isSetComDeptId()) {
        oprot.writeI32(struct.comDeptId);
      }
      if (struct.isSetIsRecommend()) {
        oprot.writeI32(struct.isRecommend);
      }
      if (struct.isSetOrderBy()) {
        oprot.writeI32(struct.orderBy);
      }
      if (struct.isSetIsOpened()) {
        oprot.writeI32(struct.isOpened);
      }
      if (struct.isSetCurrentLng()) {
        oprot.writeDouble(struct.currentLng);
      }
      if (struct.isSetCurrentLat()) {
        oprot.writeDouble(struct.currentLat);
      }
      if (struct.isSetIsOpenReg()) {
        oprot.writeI32(struct.isOpenReg);
      }
      if (struct.isSetIsOpenNet()) {
        oprot.writeI32(struct.isOpenNet);
      }
    }

    @Override
    public void read(TProtocol prot, FindHospsReq struct) throws TException {
      // Same cast as write, so a protocol of another class fails with ClassCastException.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the mask first; each set bit then means one value follows, in id order.
      BitSet incoming = iprot.readBitSet(16);
      // A clear bit leaves its field untouched, so absent fields keep what this object already
      // held, such as the default Page.
      if (incoming.get(0)) {
        struct.header = new ReqHeader();
        struct.header.read(iprot);
        struct.setHeaderIsSet(true);
      }
      if (incoming.get(1)) {
        struct.page = new Page();
        struct.page.read(iprot);
        struct.setPageIsSet(true);
      }
      if (incoming.get(2)) {
        struct.cityCode = iprot.readString();
        struct.setCityCodeIsSet(true);
      }
      if (incoming.get(3)) {
        struct.cityName = iprot.readString();
        struct.setCityNameIsSet(true);
      }
      if (incoming.get(4)) {
        // Ints come back through readI32 and the coordinates through readDouble, in exactly the
        // writer's order.
        struct.specialtyId = iprot.readI32();
        struct.setSpecialtyIdIsSet(true);
      }
      if (incoming.get(5)) {
        struct.hospType = iprot.readI32();
        struct.setHospTypeIsSet(true);
      }
      if (incoming.get(6)) {
        struct.hospLevel = iprot.readI32();
        struct.setHospLevelIsSet(true);
      }
      if (incoming.get(7)) {
        struct.hospName = iprot.readString();
        struct.setHospNameIsSet(true);
      }
      if (incoming.get(8)) {
        struct.comDeptId = iprot.readI32();
        struct.setComDeptIdIsSet(true);
      }
      if (incoming.get(9)) {
        struct.isRecommend = iprot.readI32();
        struct.setIsRecommendIsSet(true);
      }
      if (incoming.get(10)) {
        struct.orderBy = iprot.readI32();
        struct.setOrderByIsSet(true);
      }
      if (incoming.get(11)) {
        struct.isOpened = iprot.readI32();
        struct.setIsOpenedIsSet(true);
      }
      if (incoming.get(12)) {
        // Reading a coordinate with any width other than the writer's would shift every later
        // value in the stream.
        struct.currentLng = iprot.readDouble();
        struct.setCurrentLngIsSet(true);
      }
      if (incoming.get(13)) {
        struct.currentLat = iprot.readDouble();
        struct.setCurrentLatIsSet(true);
      }
      if (incoming.get(14)) {
        struct.isOpenReg = iprot.readI32();
        struct.setIsOpenRegIsSet(true);
      }
      if (incoming.get(15)) {
        // Bit 15 is the last flag, and nothing more of this struct is read after it.
        struct.isOpenNet = iprot.readI32();
        struct.setIsOpenNetIsSet(true);
      }
    }
  }

}

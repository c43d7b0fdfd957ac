/*
 * Holds one card record of eighteen fields, thirteen strings and five optional int or long values,
 * and moves it to and from Thrift protocols. A string counts as present when it is non-null, while
 * the five numeric fields record presence in one shared isset byte that equality, hashing,
 * ordering, printing and both wire formats consult. read and write pick the standard or tuple
 * scheme by the protocol's scheme class. The standard form tags each present field with its id and
 * type and ends with a stop marker; the tuple form writes an 18-bit presence mask and then the
 * present values in id order. Java serialization reuses the standard form over a compact protocol.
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

public class MedCardDto implements TBase<MedCardDto, MedCardDto._Fields>, Serializable, Cloneable, Comparable<MedCardDto> {
  /**
   * Struct header handed to writeStructBegin by the standard scheme's write; the tuple scheme
   * writes no header at all.
   */
  private static final TStruct STRUCT_DESC = new TStruct("MedCardDto");

  /**
   * Each descriptor pairs a field name with its wire type and numeric id. The id and type must
   * agree with the case labels and type checks in the standard scheme's read, or a written field
   * is skipped on the way back in. For example, cardId is id 10 with I64, and read accepts id 10
   * only when the incoming type is also I64.
   */
  private static final TField HOSP_ID_FIELD_DESC = new TField("hospId", TType.STRING, (short)1);
  private static final TField HOSP_NAME_FIELD_DESC = new TField("hospName", TType.STRING, (short)2);
  private static final TField PATIENT_ID_FIELD_DESC = new TField("patientId", TType.STRING, (short)3);
  private static final TField MARK_TYPE_ID_FIELD_DESC = new TField("markTypeId", TType.STRING, (short)4);
  private static final TField MARK_TYPE_NAME_FIELD_DESC = new TField("markTypeName", TType.STRING, (short)5);
  private static final TField MARK_NO_FIELD_DESC = new TField("markNo", TType.STRING, (short)6);
  private static final TField CARD_NO_FIELD_DESC = new TField("cardNo", TType.STRING, (short)7);
  private static final TField HOSP_LOGO_FIELD_DESC = new TField("hospLogo", TType.STRING, (short)8);
  private static final TField IS_DEFAULT_FIELD_DESC = new TField("isDefault", TType.I32, (short)9);
  private static final TField CARD_ID_FIELD_DESC = new TField("cardId", TType.I64, (short)10);
  private static final TField PATIENT_NAME_FIELD_DESC = new TField("patientName", TType.STRING, (short)11);
  private static final TField MARK_SUB_TYPE_FIELD_DESC = new TField("markSubType", TType.I32, (short)12);
  private static final TField BALANCE_FIELD_DESC = new TField("balance", TType.STRING, (short)13);
  private static final TField LIMITS_FIELD_DESC = new TField("limits", TType.STRING, (short)14);
  private static final TField CREATE_TIME_FIELD_DESC = new TField("createTime", TType.STRING, (short)15);
  private static final TField BAR_CODE_FIELD_DESC = new TField("barCode", TType.STRING, (short)16);
  private static final TField CAN_CHARGE_FIELD_DESC = new TField("canCharge", TType.I32, (short)17);
  private static final TField NEED_PWD_FIELD_DESC = new TField("needPwd", TType.I32, (short)18);

  /**
   * Keyed by the scheme class a protocol reports from getScheme(); read and write look it up here
   * and get a new scheme object per call. Only the two classes registered below are present, so a
   * protocol reporting any other scheme class gets null from get, and the chained getScheme() call
   * then throws a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new MedCardDtoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MedCardDtoTupleSchemeFactory());
  }

  /**
   * Public fields that callers may also assign directly. For a string field, presence is nothing
   * more than being non-null, so assigning null here has the same effect as calling the matching
   * unset method.
   */
  public String hospId;
  public String hospName;
  public String patientId;
  public String markTypeId;
  public String markTypeName;
  public String markNo;
  public String cardNo;
  public String hospLogo;
  /**
   * For the five numeric optionals the value alone cannot show whether it was set, since 0 is both
   * the default and a legal value. Presence lives in __isset_bitfield instead, so assigning the
   * field directly without also calling the matching set...IsSet(true) leaves it unset: it is then
   * neither written nor compared.
   */
  public int isDefault; // optional
  public long cardId; // optional
  public String patientName;
  public int markSubType; // optional
  public String balance;
  public String limits;
  public String createTime;
  public String barCode;
  public int canCharge; // optional
  public int needPwd; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant carries the Thrift field id and the name used in metaDataMap and the byName
     * index. Ids run 1 to 18 in declaration order, and the tuple scheme's presence bit for a field
     * is its id minus one, so hospId is bit 0 and needPwd is bit 17.
     */
    HOSP_ID((short)1, "hospId"),
    HOSP_NAME((short)2, "hospName"),
    PATIENT_ID((short)3, "patientId"),
    MARK_TYPE_ID((short)4, "markTypeId"),
    MARK_TYPE_NAME((short)5, "markTypeName"),
    MARK_NO((short)6, "markNo"),
    CARD_NO((short)7, "cardNo"),
    HOSP_LOGO((short)8, "hospLogo"),
    IS_DEFAULT((short)9, "isDefault"),
    CARD_ID((short)10, "cardId"),
    PATIENT_NAME((short)11, "patientName"),
    MARK_SUB_TYPE((short)12, "markSubType"),
    BALANCE((short)13, "balance"),
    LIMITS((short)14, "limits"),
    CREATE_TIME((short)15, "createTime"),
    BAR_CODE((short)16, "barCode"),
    CAN_CHARGE((short)17, "canCharge"),
    NEED_PWD((short)18, "needPwd");

    /**
     * Name-to-constant index filled once in the static block below from every constant, so
     * findByName answers by a hash lookup. It returns null for any name not listed, including
     * names that differ only in case.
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
      // Maps a wire id to its constant. The standard scheme's read keeps its own switch on the
      // same ids, so adding a field means updating both. Ids outside 1..18, such as 0 or 19, fall
      // to default and yield null.
      switch(fieldId) {
        case 1: // HOSP_ID
          return HOSP_ID;
        case 2: // HOSP_NAME
          return HOSP_NAME;
        case 3: // PATIENT_ID
          return PATIENT_ID;
        case 4: // MARK_TYPE_ID
          return MARK_TYPE_ID;
        case 5: // MARK_TYPE_NAME
          return MARK_TYPE_NAME;
        case 6: // MARK_NO
          return MARK_NO;
        case 7: // CARD_NO
          return CARD_NO;
        case 8: // HOSP_LOGO
          return HOSP_LOGO;
        case 9: // IS_DEFAULT
          return IS_DEFAULT;
        case 10: // CARD_ID
          return CARD_ID;
        case 11: // PATIENT_NAME
          return PATIENT_NAME;
        case 12: // MARK_SUB_TYPE
          return MARK_SUB_TYPE;
        case 13: // BALANCE
          return BALANCE;
        case 14: // LIMITS
          return LIMITS;
        case 15: // CREATE_TIME
          return CREATE_TIME;
        case 16: // BAR_CODE
          return BAR_CODE;
        case 17: // CAN_CHARGE
          return CAN_CHARGE;
        case 18: // NEED_PWD
          return NEED_PWD;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For callers that treat an unknown id as an error rather than as data to skip. For id 19
      // this throws IllegalArgumentException with the message "Field 19 doesn't exist!".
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
  private static final int __ISDEFAULT_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield for the five numeric optionals. EncodingUtils sets,
   * clears and tests bit n of the byte, so positions must stay distinct and below 8. With
   * isDefault and needPwd both set, the byte is 1<<0 | 1<<4 = 17.
   */
  private static final int __CARDID_ISSET_ID = 1;
  private static final int __MARKSUBTYPE_ISSET_ID = 2;
  private static final int __CANCHARGE_ISSET_ID = 3;
  private static final int __NEEDPWD_ISSET_ID = 4;
  /**
   * Starts at 0, so a new object reports every numeric optional as unset. One byte holds all five
   * flags, and the copy constructor takes it over as a whole.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.IS_DEFAULT,_Fields.CARD_ID,_Fields.MARK_SUB_TYPE,_Fields.CAN_CHARGE,_Fields.NEED_PWD};
  /**
   * Per-field name, requirement and wire type for reflective use by the Thrift library. Built in
   * an EnumMap so iteration follows declaration order, which is field id order; it is then wrapped
   * unmodifiable and registered against this class at the end of the static block.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.HOSP_ID, new FieldMetaData("hospId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.HOSP_NAME, new FieldMetaData("hospName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PATIENT_ID, new FieldMetaData("patientId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MARK_TYPE_ID, new FieldMetaData("markTypeId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MARK_TYPE_NAME, new FieldMetaData("markTypeName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MARK_NO, new FieldMetaData("markNo", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CARD_NO, new FieldMetaData("cardNo", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.HOSP_LOGO, new FieldMetaData("hospLogo", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    // Only the five numeric fields are OPTIONAL; the strings carry DEFAULT requirement. Because
    // validate checks nothing, neither kind is enforced on read or write.
    tmpMap.put(_Fields.IS_DEFAULT, new FieldMetaData("isDefault", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.CARD_ID, new FieldMetaData("cardId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.PATIENT_NAME, new FieldMetaData("patientName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MARK_SUB_TYPE, new FieldMetaData("markSubType", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.BALANCE, new FieldMetaData("balance", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.LIMITS, new FieldMetaData("limits", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CREATE_TIME, new FieldMetaData("createTime", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.BAR_CODE, new FieldMetaData("barCode", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CAN_CHARGE, new FieldMetaData("canCharge", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.NEED_PWD, new FieldMetaData("needPwd", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MedCardDto.class, metaDataMap);
  }

  /**
   * Leaves every string null and the isset byte at 0, so all eighteen fields start unset. A
   * standard write of such an object emits only the struct framing and the stop marker.
   */
  public MedCardDto() {
  }

  public MedCardDto(
    String hospId,
    String hospName,
    String patientId,
    String markTypeId,
    String markTypeName,
    String markNo,
    String cardNo,
    String hospLogo,
    String patientName,
    String balance,
    String limits,
    String createTime,
    String barCode)
  {
    // Chains to the no-arg constructor, then assigns only the thirteen string fields, so the five
    // numeric optionals stay unset. Any argument passed as null simply leaves that field unset.
    this();
    this.hospId = hospId;
    this.hospName = hospName;
    this.patientId = patientId;
    this.markTypeId = markTypeId;
    this.markTypeName = markTypeName;
    this.markNo = markNo;
    this.cardNo = cardNo;
    this.hospLogo = hospLogo;
    this.patientName = patientName;
    this.balance = balance;
    this.limits = limits;
    this.createTime = createTime;
    this.barCode = barCode;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MedCardDto(MedCardDto other) {
    // Copying the isset byte first gives the numeric fields below the same presence as in other.
    // That is why their values are copied unconditionally: an unset value is copied too but stays
    // invisible because its bit is clear. String fields share the same String objects, which
    // String's immutability makes sufficient, and a null string in other leaves this field null.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetHospId()) {
      this.hospId = other.hospId;
    }
    if (other.isSetHospName()) {
      this.hospName = other.hospName;
    }
    if (other.isSetPatientId()) {
      this.patientId = other.patientId;
    }
    if (other.isSetMarkTypeId()) {
      this.markTypeId = other.markTypeId;
    }
    if (other.isSetMarkTypeName()) {
      this.markTypeName = other.markTypeName;
    }
    if (other.isSetMarkNo()) {
      this.markNo = other.markNo;
    }
    if (other.isSetCardNo()) {
      this.cardNo = other.cardNo;
    }
    if (other.isSetHospLogo()) {
      this.hospLogo = other.hospLogo;
    }
    this.isDefault = other.isDefault;
    this.cardId = other.cardId;
    if (other.isSetPatientName()) {
      this.patientName = other.patientName;
    }
    this.markSubType = other.markSubType;
    if (other.isSetBalance()) {
      this.balance = other.balance;
    }
    if (other.isSetLimits()) {
      this.limits = other.limits;
    }
    if (other.isSetCreateTime()) {
      this.createTime = other.createTime;
    }
    if (other.isSetBarCode()) {
      this.barCode = other.barCode;
    }
    this.canCharge = other.canCharge;
    this.needPwd = other.needPwd;
  }

  public MedCardDto deepCopy() {
    // Returns a separate object built by the copy constructor; later setter calls on either object
    // do not affect the other.
    return new MedCardDto(this);
  }

  /**
   * Returns the object to the state the no-arg constructor gives: strings null, each numeric bit
   * cleared and its value zeroed. A cleared object therefore equals a freshly built one and writes
   * no fields.
   */
  @Override
  public void clear() {
    this.hospId = null;
    this.hospName = null;
    this.patientId = null;
    this.markTypeId = null;
    this.markTypeName = null;
    this.markNo = null;
    this.cardNo = null;
    this.hospLogo = null;
    setIsDefaultIsSet(false);
    this.isDefault = 0;
    setCardIdIsSet(false);
    this.cardId = 0L;
    this.patientName = null;
    setMarkSubTypeIsSet(false);
    this.markSubType = 0;
    this.balance = null;
    this.limits = null;
    this.createTime = null;
    this.barCode = null;
    setCanChargeIsSet(false);
    this.canCharge = 0;
    setNeedPwdIsSet(false);
    this.needPwd = 0;
  }

  public String getHospId() {
    return this.hospId;
  }

  /**
   * Returns this so setters can be chained. Passing null is accepted and has the same effect as
   * unsetHospId.
   */
  public MedCardDto setHospId(String hospId) {
    this.hospId = hospId;
    return this;
  }

  public void unsetHospId() {
    this.hospId = null;
  }

  /** Returns true if field hospId is set (has been assigned a value) and false otherwise */
  public boolean isSetHospId() {
    return this.hospId != null;
  }

  /**
   * Presence of a string is its non-null value, so true cannot mark it present by itself and does
   * nothing; only false has an effect, by clearing the value. The same rule holds for every string
   * field's setter of this kind, and the readers call them with true after assigning, where they
   * are no-ops.
   */
  public void setHospIdIsSet(boolean value) {
    if (!value) {
      this.hospId = null;
    }
  }

  public String getHospName() {
    return this.hospName;
  }

  public MedCardDto setHospName(String hospName) {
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

  public String getPatientId() {
    return this.patientId;
  }

  public MedCardDto setPatientId(String patientId) {
    this.patientId = patientId;
    return this;
  }

  public void unsetPatientId() {
    this.patientId = null;
  }

  /** Returns true if field patientId is set (has been assigned a value) and false otherwise */
  public boolean isSetPatientId() {
    return this.patientId != null;
  }

  public void setPatientIdIsSet(boolean value) {
    if (!value) {
      this.patientId = null;
    }
  }

  public String getMarkTypeId() {
    return this.markTypeId;
  }

  public MedCardDto setMarkTypeId(String markTypeId) {
    this.markTypeId = markTypeId;
    return this;
  }

  public void unsetMarkTypeId() {
    this.markTypeId = null;
  }

  /** Returns true if field markTypeId is set (has been assigned a value) and false otherwise */
  public boolean isSetMarkTypeId() {
    return this.markTypeId != null;
  }

  public void setMarkTypeIdIsSet(boolean value) {
    if (!value) {
      this.markTypeId = null;
    }
  }

  public String getMarkTypeName() {
    return this.markTypeName;
  }

  public MedCardDto setMarkTypeName(String markTypeName) {
    this.markTypeName = markTypeName;
    return this;
  }

  public void unsetMarkTypeName() {
    this.markTypeName = null;
  }

  /** Returns true if field markTypeName is set (has been assigned a value) and false otherwise */
  public boolean isSetMarkTypeName() {
    return this.markTypeName != null;
  }

  public void setMarkTypeNameIsSet(boolean value) {
    if (!value) {
      this.markTypeName = null;
    }
  }

  public String getMarkNo() {
    return this.markNo;
  }

  public MedCardDto setMarkNo(String markNo) {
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

  public String getCardNo() {
    return this.cardNo;
  }

  public MedCardDto setCardNo(String cardNo) {
    this.cardNo = cardNo;
    return this;
  }

  public void unsetCardNo() {
    this.cardNo = null;
  }

  /** Returns true if field cardNo is set (has been assigned a value) and false otherwise */
  public boolean isSetCardNo() {
    return this.cardNo != null;
  }

  public void setCardNoIsSet(boolean value) {
    if (!value) {
      this.cardNo = null;
    }
  }

  public String getHospLogo() {
    return this.hospLogo;
  }

  public MedCardDto setHospLogo(String hospLogo) {
    this.hospLogo = hospLogo;
    return this;
  }

  public void unsetHospLogo() {
    this.hospLogo = null;
  }

  /** Returns true if field hospLogo is set (has been assigned a value) and false otherwise */
  public boolean isSetHospLogo() {
    return this.hospLogo != null;
  }

  public void setHospLogoIsSet(boolean value) {
    if (!value) {
      this.hospLogo = null;
    }
  }

  /**
   * Returns the stored int even when isSetIsDefault() is false. In that case it is 0 on a new or
   * cleared object, or the last value held before unsetIsDefault.
   */
  public int getIsDefault() {
    return this.isDefault;
  }

  /**
   * Assigns the value and raises bit 0 of __isset_bitfield; this pairing is what tells a stored 0
   * apart from a field that was never set. For example, setIsDefault(0) makes isSetIsDefault()
   * true, and the field is then written with value 0.
   */
  public MedCardDto setIsDefault(int isDefault) {
    this.isDefault = isDefault;
    setIsDefaultIsSet(true);
    return this;
  }

  public void unsetIsDefault() {
    // Only the bit is cleared. The old value remains in isDefault and getIsDefault still returns
    // it, but writers, equals, hashCode, compareTo and toString all ignore it while the bit is
    // clear.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISDEFAULT_ISSET_ID);
  }

  /** Returns true if field isDefault is set (has been assigned a value) and false otherwise */
  public boolean isSetIsDefault() {
    return EncodingUtils.testBit(__isset_bitfield, __ISDEFAULT_ISSET_ID);
  }

  public void setIsDefaultIsSet(boolean value) {
    // setBit with false clears the bit, so this single method serves both the set path and the
    // clearing path used by clear().
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISDEFAULT_ISSET_ID, value);
  }

  public long getCardId() {
    return this.cardId;
  }

  /**
   * cardId has its own flag at bit 1 and follows the same set-then-flag rule as setIsDefault,
   * keeping the full 64-bit value.
   */
  public MedCardDto setCardId(long cardId) {
    this.cardId = cardId;
    setCardIdIsSet(true);
    return this;
  }

  public void unsetCardId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CARDID_ISSET_ID);
  }

  /** Returns true if field cardId is set (has been assigned a value) and false otherwise */
  public boolean isSetCardId() {
    return EncodingUtils.testBit(__isset_bitfield, __CARDID_ISSET_ID);
  }

  public void setCardIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CARDID_ISSET_ID, value);
  }

  public String getPatientName() {
    return this.patientName;
  }

  public MedCardDto setPatientName(String patientName) {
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

  public int getMarkSubType() {
    return this.markSubType;
  }

  public MedCardDto setMarkSubType(int markSubType) {
    this.markSubType = markSubType;
    setMarkSubTypeIsSet(true);
    return this;
  }

  public void unsetMarkSubType() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MARKSUBTYPE_ISSET_ID);
  }

  /** Returns true if field markSubType is set (has been assigned a value) and false otherwise */
  public boolean isSetMarkSubType() {
    return EncodingUtils.testBit(__isset_bitfield, __MARKSUBTYPE_ISSET_ID);
  }

  public void setMarkSubTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MARKSUBTYPE_ISSET_ID, value);
  }

  public String getBalance() {
    return this.balance;
  }

  public MedCardDto setBalance(String balance) {
    this.balance = balance;
    return this;
  }

  public void unsetBalance() {
    this.balance = null;
  }

  /** Returns true if field balance is set (has been assigned a value) and false otherwise */
  public boolean isSetBalance() {
    return this.balance != null;
  }

  public void setBalanceIsSet(boolean value) {
    if (!value) {
      this.balance = null;
    }
  }

  public String getLimits() {
    return this.limits;
  }

  public MedCardDto setLimits(String limits) {
    this.limits = limits;
    return this;
  }

  public void unsetLimits() {
    this.limits = null;
  }

  /** Returns true if field limits is set (has been assigned a value) and false otherwise */
  public boolean isSetLimits() {
    return this.limits != null;
  }

  public void setLimitsIsSet(boolean value) {
    if (!value) {
      this.limits = null;
    }
  }

  public String getCreateTime() {
    return this.createTime;
  }

  public MedCardDto setCreateTime(String createTime) {
    this.createTime = createTime;
    return this;
  }

  public void unsetCreateTime() {
    this.createTime = null;
  }

  /** Returns true if field createTime is set (has been assigned a value) and false otherwise */
  public boolean isSetCreateTime() {
    return this.createTime != null;
  }

  public void setCreateTimeIsSet(boolean value) {
    if (!value) {
      this.createTime = null;
    }
  }

  public String getBarCode() {
    return this.barCode;
  }

  public MedCardDto setBarCode(String barCode) {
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

  public int getCanCharge() {
    return this.canCharge;
  }

  public MedCardDto setCanCharge(int canCharge) {
    this.canCharge = canCharge;
    setCanChargeIsSet(true);
    return this;
  }

  public void unsetCanCharge() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CANCHARGE_ISSET_ID);
  }

  /** Returns true if field canCharge is set (has been assigned a value) and false otherwise */
  public boolean isSetCanCharge() {
    return EncodingUtils.testBit(__isset_bitfield, __CANCHARGE_ISSET_ID);
  }

  public void setCanChargeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CANCHARGE_ISSET_ID, value);
  }

  public int getNeedPwd() {
    return this.needPwd;
  }

  /**
   * needPwd uses bit 4, the highest of the five flags packed into the byte.
   */
  public MedCardDto setNeedPwd(int needPwd) {
    this.needPwd = needPwd;
    setNeedPwdIsSet(true);
    return this;
  }

  public void unsetNeedPwd() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __NEEDPWD_ISSET_ID);
  }

  /** Returns true if field needPwd is set (has been assigned a value) and false otherwise */
  public boolean isSetNeedPwd() {
    return EncodingUtils.testBit(__isset_bitfield, __NEEDPWD_ISSET_ID);
  }

  public void setNeedPwdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __NEEDPWD_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by _Fields. Null routes to the matching unset method; anything else is
   * cast to the field's Java type and passed to the typed setter, so numeric optionals also get
   * their isset bit raised. The value must already be a String, Integer or Long as the field
   * needs: an Integer given for cardId throws ClassCastException rather than widening.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case HOSP_ID:
      if (value == null) {
        unsetHospId();
      } else {
        setHospId((String)value);
      }
      break;

    case HOSP_NAME:
      if (value == null) {
        unsetHospName();
      } else {
        setHospName((String)value);
      }
      break;

    case PATIENT_ID:
      if (value == null) {
        unsetPatientId();
      } else {
        setPatientId((String)value);
      }
      break;

    case MARK_TYPE_ID:
      if (value == null) {
        unsetMarkTypeId();
      } else {
        setMarkTypeId((String)value);
      }
      break;

    case MARK_TYPE_NAME:
      if (value == null) {
        unsetMarkTypeName();
      } else {
        setMarkTypeName((String)value);
      }
      break;

    case MARK_NO:
      if (value == null) {
        unsetMarkNo();
      } else {
        setMarkNo((String)value);
      }
      break;

    case CARD_NO:
      if (value == null) {
        unsetCardNo();
      } else {
        setCardNo((String)value);
      }
      break;

    case HOSP_LOGO:
      if (value == null) {
        unsetHospLogo();
      } else {
        setHospLogo((String)value);
      }
      break;

    case IS_DEFAULT:
      if (value == null) {
        unsetIsDefault();
      } else {
        // The Integer cannot be null at this point, because null took the unset branch above, so
        // unboxing cannot throw here.
        setIsDefault((Integer)value);
      }
      break;

    case CARD_ID:
      if (value == null) {
        unsetCardId();
      } else {
        setCardId((Long)value);
      }
      break;

    case PATIENT_NAME:
      if (value == null) {
        unsetPatientName();
      } else {
        setPatientName((String)value);
      }
      break;

    case MARK_SUB_TYPE:
      if (value == null) {
        unsetMarkSubType();
      } else {
        setMarkSubType((Integer)value);
      }
      break;

    case BALANCE:
      if (value == null) {
        unsetBalance();
      } else {
        setBalance((String)value);
      }
      break;

    case LIMITS:
      if (value == null) {
        unsetLimits();
      } else {
        setLimits((String)value);
      }
      break;

    case CREATE_TIME:
      if (value == null) {
        unsetCreateTime();
      } else {
        setCreateTime((String)value);
      }
      break;

    case BAR_CODE:
      if (value == null) {
        unsetBarCode();
      } else {
        setBarCode((String)value);
      }
      break;

    case CAN_CHARGE:
      if (value == null) {
        unsetCanCharge();
      } else {
        setCanCharge((Integer)value);
      }
      break;

    case NEED_PWD:
      if (value == null) {
        unsetNeedPwd();
      } else {
        setNeedPwd((Integer)value);
      }
      break;

    }
  }

  /**
   * Returns the raw field, boxing the numeric ones, without consulting presence. An unset
   * isDefault comes back as whatever value it holds, which is 0 on a new object, so callers that
   * care must ask isSet first.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case HOSP_ID:
      return getHospId();

    case HOSP_NAME:
      return getHospName();

    case PATIENT_ID:
      return getPatientId();

    case MARK_TYPE_ID:
      return getMarkTypeId();

    case MARK_TYPE_NAME:
      return getMarkTypeName();

    case MARK_NO:
      return getMarkNo();

    case CARD_NO:
      return getCardNo();

    case HOSP_LOGO:
      return getHospLogo();

    case IS_DEFAULT:
      return getIsDefault();

    case CARD_ID:
      return getCardId();

    case PATIENT_NAME:
      return getPatientName();

    case MARK_SUB_TYPE:
      return getMarkSubType();

    case BALANCE:
      return getBalance();

    case LIMITS:
      return getLimits();

    case CREATE_TIME:
      return getCreateTime();

    case BAR_CODE:
      return getBarCode();

    case CAN_CHARGE:
      return getCanCharge();

    case NEED_PWD:
      return getNeedPwd();

    }
    // Reached only if a _Fields constant had no case above; each of the eighteen constants
    // currently returns before it.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected up front with IllegalArgumentException before the switch runs.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case HOSP_ID:
      return isSetHospId();
    case HOSP_NAME:
      return isSetHospName();
    case PATIENT_ID:
      return isSetPatientId();
    case MARK_TYPE_ID:
      return isSetMarkTypeId();
    case MARK_TYPE_NAME:
      return isSetMarkTypeName();
    case MARK_NO:
      return isSetMarkNo();
    case CARD_NO:
      return isSetCardNo();
    case HOSP_LOGO:
      return isSetHospLogo();
    case IS_DEFAULT:
      return isSetIsDefault();
    case CARD_ID:
      return isSetCardId();
    case PATIENT_NAME:
      return isSetPatientName();
    case MARK_SUB_TYPE:
      return isSetMarkSubType();
    case BALANCE:
      return isSetBalance();
    case LIMITS:
      return isSetLimits();
    case CREATE_TIME:
      return isSetCreateTime();
    case BAR_CODE:
      return isSetBarCode();
    case CAN_CHARGE:
      return isSetCanCharge();
    case NEED_PWD:
      return isSetNeedPwd();
    }
    throw new IllegalStateException();
  }

  /**
   * Any object that is not a MedCardDto, including null, is unequal; MedCardDto arguments go on to
   * the typed overload below.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MedCardDto)
      return this.equals((MedCardDto)that);
    return false;
  }

  /**
   * Compares field by field in id order and stops at the first difference. For each field both
   * sides must agree on presence, and values are compared only when both are present. So two
   * objects whose isDefault bits are both clear are equal even if one still holds 5 from before an
   * unset and the other holds 0. Strings use String.equals; numbers use !=.
   */
  public boolean equals(MedCardDto that) {
    if (that == null)
      return false;

    boolean this_present_hospId = true && this.isSetHospId();
    boolean that_present_hospId = true && that.isSetHospId();
    // When neither side is present the block is skipped. When exactly one is present the next
    // check fails. When both are present it falls through to the value test, which cannot
    // dereference null because presence means non-null.
    if (this_present_hospId || that_present_hospId) {
      if (!(this_present_hospId && that_present_hospId))
        return false;
      if (!this.hospId.equals(that.hospId))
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

    boolean this_present_patientId = true && this.isSetPatientId();
    boolean that_present_patientId = true && that.isSetPatientId();
    if (this_present_patientId || that_present_patientId) {
      if (!(this_present_patientId && that_present_patientId))
        return false;
      if (!this.patientId.equals(that.patientId))
        return false;
    }

    boolean this_present_markTypeId = true && this.isSetMarkTypeId();
    boolean that_present_markTypeId = true && that.isSetMarkTypeId();
    if (this_present_markTypeId || that_present_markTypeId) {
      if (!(this_present_markTypeId && that_present_markTypeId))
        return false;
      if (!this.markTypeId.equals(that.markTypeId))
        return false;
    }

    boolean this_present_markTypeName = true && this.isSetMarkTypeName();
    boolean that_present_markTypeName = true && that.isSetMarkTypeName();
    if (this_present_markTypeName || that_present_markTypeName) {
      if (!(this_present_markTypeName && that_present_markTypeName))
        return false;
      if (!this.markTypeName.equals(that.markTypeName))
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

    boolean this_present_cardNo = true && this.isSetCardNo();
    boolean that_present_cardNo = true && that.isSetCardNo();
    if (this_present_cardNo || that_present_cardNo) {
      if (!(this_present_cardNo && that_present_cardNo))
        return false;
      if (!this.cardNo.equals(that.cardNo))
        return false;
    }

    boolean this_present_hospLogo = true && this.isSetHospLogo();
    boolean that_present_hospLogo = true && that.isSetHospLogo();
    if (this_present_hospLogo || that_present_hospLogo) {
      if (!(this_present_hospLogo && that_present_hospLogo))
        return false;
      if (!this.hospLogo.equals(that.hospLogo))
        return false;
    }

    // Here presence is the isset bit, not nullness; the stored ints are compared only when both
    // bits are set.
    boolean this_present_isDefault = true && this.isSetIsDefault();
    boolean that_present_isDefault = true && that.isSetIsDefault();
    if (this_present_isDefault || that_present_isDefault) {
      if (!(this_present_isDefault && that_present_isDefault))
        return false;
      if (this.isDefault != that.isDefault)
        return false;
    }

    boolean this_present_cardId = true && this.isSetCardId();
    boolean that_present_cardId = true && that.isSetCardId();
    if (this_present_cardId || that_present_cardId) {
      if (!(this_present_cardId && that_present_cardId))
        return false;
      if (this.cardId != that.cardId)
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

    boolean this_present_markSubType = true && this.isSetMarkSubType();
    boolean that_present_markSubType = true && that.isSetMarkSubType();
    if (this_present_markSubType || that_present_markSubType) {
      if (!(this_present_markSubType && that_present_markSubType))
        return false;
      if (this.markSubType != that.markSubType)
        return false;
    }

    boolean this_present_balance = true && this.isSetBalance();
    boolean that_present_balance = true && that.isSetBalance();
    if (this_present_balance || that_present_balance) {
      if (!(this_present_balance && that_present_balance))
        return false;
      if (!this.balance.equals(that.balance))
        return false;
    }

    boolean this_present_limits = true && this.isSetLimits();
    boolean that_present_limits = true && that.isSetLimits();
    if (this_present_limits || that_present_limits) {
      if (!(this_present_limits && that_present_limits))
        return false;
      if (!this.limits.equals(that.limits))
        return false;
    }

    boolean this_present_createTime = true && this.isSetCreateTime();
    boolean that_present_createTime = true && that.isSetCreateTime();
    if (this_present_createTime || that_present_createTime) {
      if (!(this_present_createTime && that_present_createTime))
        return false;
      if (!this.createTime.equals(that.createTime))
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

    boolean this_present_canCharge = true && this.isSetCanCharge();
    boolean that_present_canCharge = true && that.isSetCanCharge();
    if (this_present_canCharge || that_present_canCharge) {
      if (!(this_present_canCharge && that_present_canCharge))
        return false;
      if (this.canCharge != that.canCharge)
        return false;
    }

    boolean this_present_needPwd = true && this.isSetNeedPwd();
    boolean that_present_needPwd = true && that.isSetNeedPwd();
    if (this_present_needPwd || that_present_needPwd) {
      if (!(this_present_needPwd && that_present_needPwd))
        return false;
      if (this.needPwd != that.needPwd)
        return false;
    }

    return true;
  }

  /**
   * Builds a list of a presence flag followed, only when present, by the value, for all eighteen
   * fields in id order, and hashes it with List.hashCode. Leaving out unset values mirrors equals,
   * so equal objects get equal hashes. For example, an object with only hospId "a" set contributes
   * true, "a" and then seventeen false entries.
   */
  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // The leading true && does not change the result. The flag is added even when false, so which
    // fields are present affects the hash, not just their values.
    boolean present_hospId = true && (isSetHospId());
    list.add(present_hospId);
    if (present_hospId)
      list.add(hospId);

    boolean present_hospName = true && (isSetHospName());
    list.add(present_hospName);
    if (present_hospName)
      list.add(hospName);

    boolean present_patientId = true && (isSetPatientId());
    list.add(present_patientId);
    if (present_patientId)
      list.add(patientId);

    boolean present_markTypeId = true && (isSetMarkTypeId());
    list.add(present_markTypeId);
    if (present_markTypeId)
      list.add(markTypeId);

    boolean present_markTypeName = true && (isSetMarkTypeName());
    list.add(present_markTypeName);
    if (present_markTypeName)
      list.add(markTypeName);

    boolean present_markNo = true && (isSetMarkNo());
    list.add(present_markNo);
    if (present_markNo)
      list.add(markNo);

    boolean present_cardNo = true && (isSetCardNo());
    list.add(present_cardNo);
    if (present_cardNo)
      list.add(cardNo);

    boolean present_hospLogo = true && (isSetHospLogo());
    list.add(present_hospLogo);
    if (present_hospLogo)
      list.add(hospLogo);

    boolean present_isDefault = true && (isSetIsDefault());
    list.add(present_isDefault);
    // The int is autoboxed to Integer before being added, so it contributes the boxed value's
    // hash; cardId below likewise becomes a Long.
    if (present_isDefault)
      list.add(isDefault);

    boolean present_cardId = true && (isSetCardId());
    list.add(present_cardId);
    if (present_cardId)
      list.add(cardId);

    boolean present_patientName = true && (isSetPatientName());
    list.add(present_patientName);
    if (present_patientName)
      list.add(patientName);

    boolean present_markSubType = true && (isSetMarkSubType());
    list.add(present_markSubType);
    if (present_markSubType)
      list.add(markSubType);

    boolean present_balance = true && (isSetBalance());
    list.add(present_balance);
    if (present_balance)
      list.add(balance);

    boolean present_limits = true && (isSetLimits());
    list.add(present_limits);
    if (present_limits)
      list.add(limits);

    boolean present_createTime = true && (isSetCreateTime());
    list.add(present_createTime);
    if (present_createTime)
      list.add(createTime);

    boolean present_barCode = true && (isSetBarCode());
    list.add(present_barCode);
    if (present_barCode)
      list.add(barCode);

    boolean present_canCharge = true && (isSetCanCharge());
    list.add(present_canCharge);
    if (present_canCharge)
      list.add(canCharge);

    boolean present_needPwd = true && (isSetNeedPwd());
    list.add(present_needPwd);
    if (present_needPwd)
      list.add(needPwd);

    return list.hashCode();
  }

  /**
   * Orders by class name when classes differ, then field by field in id order. Presence comes
   * first: an unset field sorts before a set one because Boolean false is less than true. Then the
   * values are compared via TBaseHelper.compareTo. If this has hospId "b" and other has hospId
   * null, the presence step yields 1 and this sorts after other; with "a" against "b" the string
   * comparison decides and is negative. Zero means presence and present values all agree, matching
   * equals.
   */
  @Override
  public int compareTo(MedCardDto other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetHospId()).compareTo(other.isSetHospId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Presence was just found equal on both sides, so testing only this side is enough to know
    // both values are present and non-null.
    if (isSetHospId()) {
      lastComparison = TBaseHelper.compareTo(this.hospId, other.hospId);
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
    lastComparison = Boolean.valueOf(isSetMarkTypeId()).compareTo(other.isSetMarkTypeId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMarkTypeId()) {
      lastComparison = TBaseHelper.compareTo(this.markTypeId, other.markTypeId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMarkTypeName()).compareTo(other.isSetMarkTypeName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMarkTypeName()) {
      lastComparison = TBaseHelper.compareTo(this.markTypeName, other.markTypeName);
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
    lastComparison = Boolean.valueOf(isSetCardNo()).compareTo(other.isSetCardNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCardNo()) {
      lastComparison = TBaseHelper.compareTo(this.cardNo, other.cardNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHospLogo()).compareTo(other.isSetHospLogo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospLogo()) {
      lastComparison = TBaseHelper.compareTo(this.hospLogo, other.hospLogo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // For numeric optionals presence is again the isset bit, so values left behind a cleared bit
    // never influence the order.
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
    lastComparison = Boolean.valueOf(isSetCardId()).compareTo(other.isSetCardId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCardId()) {
      lastComparison = TBaseHelper.compareTo(this.cardId, other.cardId);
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
    lastComparison = Boolean.valueOf(isSetMarkSubType()).compareTo(other.isSetMarkSubType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMarkSubType()) {
      lastComparison = TBaseHelper.compareTo(this.markSubType, other.markSubType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBalance()).compareTo(other.isSetBalance());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBalance()) {
      lastComparison = TBaseHelper.compareTo(this.balance, other.balance);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLimits()).compareTo(other.isSetLimits());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLimits()) {
      lastComparison = TBaseHelper.compareTo(this.limits, other.limits);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCreateTime()).compareTo(other.isSetCreateTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCreateTime()) {
      lastComparison = TBaseHelper.compareTo(this.createTime, other.createTime);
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
    lastComparison = Boolean.valueOf(isSetCanCharge()).compareTo(other.isSetCanCharge());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCanCharge()) {
      lastComparison = TBaseHelper.compareTo(this.canCharge, other.canCharge);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNeedPwd()).compareTo(other.isSetNeedPwd());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNeedPwd()) {
      lastComparison = TBaseHelper.compareTo(this.needPwd, other.needPwd);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Looks up the constant for an incoming id; unknown ids give null rather than an exception.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Picks the scheme whose class the protocol reports and hands it this object to fill in. Fields
   * absent from the input keep whatever values and flags they held before, so reading into a
   * reused object should start from clear() or a new instance.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Same dispatch as read. Whether the output is tagged fields or a tuple depends only on the
   * protocol passed in, and both forms leave out unset fields.
   */
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Lists all thirteen string fields, printing null for absent ones, but includes a numeric
   * optional only when its bit is set. first becomes false right after hospId and is never reset
   * to true, so every later entry is preceded by a comma and space. With only hospId "h" and
   * cardId 7 set, the text starts MedCardDto(hospId:h, hospName:null and shows cardId:7 between
   * hospLogo and patientName.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("MedCardDto(");
    boolean first = true;

    sb.append("hospId:");
    if (this.hospId == null) {
      sb.append("null");
    } else {
      sb.append(this.hospId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("hospName:");
    if (this.hospName == null) {
      sb.append("null");
    } else {
      sb.append(this.hospName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("patientId:");
    if (this.patientId == null) {
      sb.append("null");
    } else {
      sb.append(this.patientId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("markTypeId:");
    if (this.markTypeId == null) {
      sb.append("null");
    } else {
      sb.append(this.markTypeId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("markTypeName:");
    if (this.markTypeName == null) {
      sb.append("null");
    } else {
      sb.append(this.markTypeName);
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
    sb.append("cardNo:");
    if (this.cardNo == null) {
      sb.append("null");
    } else {
      sb.append(this.cardNo);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("hospLogo:");
    if (this.hospLogo == null) {
      sb.append("null");
    } else {
      sb.append(this.hospLogo);
    }
    first = false;
    // The whole entry, label included, is skipped while the bit is clear, so the text never shows
    // a numeric value left behind by unsetIsDefault.
    if (isSetIsDefault()) {
      if (!first) sb.append(", ");
      sb.append("isDefault:");
      sb.append(this.isDefault);
      first = false;
    }
    if (isSetCardId()) {
      if (!first) sb.append(", ");
      sb.append("cardId:");
      sb.append(this.cardId);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("patientName:");
    if (this.patientName == null) {
      sb.append("null");
    } else {
      sb.append(this.patientName);
    }
    first = false;
    if (isSetMarkSubType()) {
      if (!first) sb.append(", ");
      sb.append("markSubType:");
      sb.append(this.markSubType);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("balance:");
    if (this.balance == null) {
      sb.append("null");
    } else {
      sb.append(this.balance);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("limits:");
    if (this.limits == null) {
      sb.append("null");
    } else {
      sb.append(this.limits);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("createTime:");
    if (this.createTime == null) {
      sb.append("null");
    } else {
      sb.append(this.createTime);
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
    if (isSetCanCharge()) {
      if (!first) sb.append(", ");
      sb.append("canCharge:");
      sb.append(this.canCharge);
      first = false;
    }
    if (isSetNeedPwd()) {
      if (!first) sb.append(", ");
      sb.append("needPwd:");
      sb.append(this.needPwd);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks, so the calls from the standard scheme's read and write never throw here, and a
   * struct with every field unset is accepted.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization hook: the whole state goes out as a compact-protocol struct layered over
   * the object stream. TCompactProtocol reports the standard scheme, so the tagged-field form is
   * used. A TException is wrapped in IOException because that is what this hook may throw.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Reads back the compact-protocol struct through the same standard scheme, so it expects the
   * stream layout that writeObject produces; a TException is again wrapped in IOException.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Deserialization does not run the default constructor, so reset the isset flags here.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Registered in the static schemes map; hands out a new scheme object each time read or write
   * runs, and that object keeps no state of its own.
   */
  private static class MedCardDtoStandardSchemeFactory implements SchemeFactory {
    public MedCardDtoStandardScheme getScheme() {
      return new MedCardDtoStandardScheme();
    }
  }

  /**
   * Tagged-field form: each field travels with its id and type, so the reader accepts fields in
   * any order and skips unknown ids and unexpected types.
   */
  private static class MedCardDtoStandardScheme extends StandardScheme<MedCardDto> {

    public void read(TProtocol iprot, MedCardDto struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Loops until the STOP marker that the writer places after the last field; each pass handles
      // one field header.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // Dispatch uses only the numeric id; the field name in the header plays no part.
        switch (schemeField.id) {
          case 1: // HOSP_ID
            // A known id arriving with an unexpected type, such as id 1 as I32, is skipped whole
            // rather than misread, and hospId keeps its previous value.
            if (schemeField.type == TType.STRING) {
              struct.hospId = iprot.readString();
              struct.setHospIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // HOSP_NAME
            if (schemeField.type == TType.STRING) {
              struct.hospName = iprot.readString();
              struct.setHospNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // PATIENT_ID
            if (schemeField.type == TType.STRING) {
              struct.patientId = iprot.readString();
              struct.setPatientIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // MARK_TYPE_ID
            if (schemeField.type == TType.STRING) {
              struct.markTypeId = iprot.readString();
              struct.setMarkTypeIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // MARK_TYPE_NAME
            if (schemeField.type == TType.STRING) {
              struct.markTypeName = iprot.readString();
              struct.setMarkTypeNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // MARK_NO
            if (schemeField.type == TType.STRING) {
              struct.markNo = iprot.readString();
              struct.setMarkNoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // CARD_NO
            if (schemeField.type == TType.STRING) {
              struct.cardNo = iprot.readString();
              struct.setCardNoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // HOSP_LOGO
            if (schemeField.type == TType.STRING) {
              struct.hospLogo = iprot.readString();
              struct.setHospLogoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // IS_DEFAULT
            if (schemeField.type == TType.I32) {
              struct.isDefault = iprot.readI32();
              // Unlike in the string cases, this call is what records presence. Without it the
              // value just read would be ignored by write, equals and toString.
              struct.setIsDefaultIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // CARD_ID
            if (schemeField.type == TType.I64) {
              struct.cardId = iprot.readI64();
              struct.setCardIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // PATIENT_NAME
            if (schemeField.type == TType.STRING) {
              struct.patientName = iprot.readString();
              struct.setPatientNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // MARK_SUB_TYPE
            if (schemeField.type == TType.I32) {
              struct.markSubType = iprot.readI32();
              struct.setMarkSubTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // BALANCE
            if (schemeField.type == TType.STRING) {
              struct.balance = iprot.readString();
              struct.setBalanceIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // LIMITS
            if (schemeField.type == TType.STRING) {
              struct.limits = iprot.readString();
              struct.setLimitsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // CREATE_TIME
            if (schemeField.type == TType.STRING) {
              struct.createTime = iprot.readString();
              struct.setCreateTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // BAR_CODE
            if (schemeField.type == TType.STRING) {
              struct.barCode = iprot.readString();
              struct.setBarCodeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // CAN_CHARGE
            if (schemeField.type == TType.I32) {
              struct.canCharge = iprot.readI32();
              struct.setCanChargeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // NEED_PWD
            if (schemeField.type == TType.I32) {
              struct.needPwd = iprot.readI32();
              struct.setNeedPwdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids this struct does not define are consumed and dropped, so input carrying extra
          // fields can still be read.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the whole struct has been consumed; with the current validate it never rejects
      // anything.
      struct.validate();
    }

    /**
     * Emits fields in ascending id order: strings when non-null and numeric optionals when their
     * bit is set, then the STOP marker that ends the reader's loop. A struct with only cardId 42
     * set produces the struct header, one I64 field with id 10, and the stop.
     */
    public void write(TProtocol oprot, MedCardDto struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.hospId != null) {
        oprot.writeFieldBegin(HOSP_ID_FIELD_DESC);
        oprot.writeString(struct.hospId);
        oprot.writeFieldEnd();
      }
      if (struct.hospName != null) {
        oprot.writeFieldBegin(HOSP_NAME_FIELD_DESC);
        oprot.writeString(struct.hospName);
        oprot.writeFieldEnd();
      }
      if (struct.patientId != null) {
        oprot.writeFieldBegin(PATIENT_ID_FIELD_DESC);
        oprot.writeString(struct.patientId);
        oprot.writeFieldEnd();
      }
      if (struct.markTypeId != null) {
        oprot.writeFieldBegin(MARK_TYPE_ID_FIELD_DESC);
        oprot.writeString(struct.markTypeId);
        oprot.writeFieldEnd();
      }
      if (struct.markTypeName != null) {
        oprot.writeFieldBegin(MARK_TYPE_NAME_FIELD_DESC);
        oprot.writeString(struct.markTypeName);
        oprot.writeFieldEnd();
      }
      if (struct.markNo != null) {
        oprot.writeFieldBegin(MARK_NO_FIELD_DESC);
        oprot.writeString(struct.markNo);
        oprot.writeFieldEnd();
      }
      if (struct.cardNo != null) {
        oprot.writeFieldBegin(CARD_NO_FIELD_DESC);
        oprot.writeString(struct.cardNo);
        oprot.writeFieldEnd();
      }
      if (struct.hospLogo != null) {
        oprot.writeFieldBegin(HOSP_LOGO_FIELD_DESC);
        oprot.writeString(struct.hospLogo);
        oprot.writeFieldEnd();
      }
      // Numeric fields are gated on the isset bit and never on the value, so an explicitly set 0
      // is written while an unset field still holding 9 is not.
      if (struct.isSetIsDefault()) {
        oprot.writeFieldBegin(IS_DEFAULT_FIELD_DESC);
        oprot.writeI32(struct.isDefault);
        oprot.writeFieldEnd();
      }
      if (struct.isSetCardId()) {
        oprot.writeFieldBegin(CARD_ID_FIELD_DESC);
        oprot.writeI64(struct.cardId);
        oprot.writeFieldEnd();
      }
      if (struct.patientName != null) {
        oprot.writeFieldBegin(PATIENT_NAME_FIELD_DESC);
        oprot.writeString(struct.patientName);
        oprot.writeFieldEnd();
      }
      if (struct.isSetMarkSubType()) {
        oprot.writeFieldBegin(MARK_SUB_TYPE_FIELD_DESC);
        oprot.writeI32(struct.markSubType);
        oprot.writeFieldEnd();
      }
      if (struct.balance != null) {
        oprot.writeFieldBegin(BALANCE_FIELD_DESC);
        oprot.writeString(struct.balance);
        oprot.writeFieldEnd();
      }
      if (struct.limits != null) {
        oprot.writeFieldBegin(LIMITS_FIELD_DESC);
        oprot.writeString(struct.limits);
        oprot.writeFieldEnd();
      }
      if (struct.createTime != null) {
        oprot.writeFieldBegin(CREATE_TIME_FIELD_DESC);
        oprot.writeString(struct.createTime);
        oprot.writeFieldEnd();
      }
      if (struct.barCode != null) {
        oprot.writeFieldBegin(BAR_CODE_FIELD_DESC);
        oprot.writeString(struct.barCode);
        oprot.writeFieldEnd();
      }
      if (struct.isSetCanCharge()) {
        oprot.writeFieldBegin(CAN_CHARGE_FIELD_DESC);
        oprot.writeI32(struct.canCharge);
        oprot.writeFieldEnd();
      }
      if (struct.isSetNeedPwd()) {
        oprot.writeFieldBegin(NEED_PWD_FIELD_DESC);
        oprot.writeI32(struct.needPwd);
        oprot.writeFieldEnd();
      }
      // The reader's loop ends only on this marker; without it, read would go on consuming bytes
      // past the struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Supplies the tuple scheme, which is chosen when the protocol reports TupleScheme, as
   * TTupleProtocol does.
   */
  private static class MedCardDtoTupleSchemeFactory implements SchemeFactory {
    public MedCardDtoTupleScheme getScheme() {
      return new MedCardDtoTupleScheme();
    }
  }

  /**
   * Positional form: no ids or types go on the wire. Writer and reader must therefore agree
   * exactly on the 18-bit layout and on the order and type of every value, and adding, removing or
   * reordering fields breaks compatibility with existing data.
   */
  private static class MedCardDtoTupleScheme extends TupleScheme<MedCardDto> {

    @Override
    public void write(TProtocol prot, MedCardDto struct) throws TException {
      // The cast ties this scheme to TTupleProtocol; a protocol of any other class reaching this
      // point would fail with ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit n is set when the field with id n+1 is present; for example, hospId and cardId set
      // give bits 0 and 9.
      BitSet optionals = new BitSet();
      if (struct.isSetHospId()) {
        optionals.set(0);
      }
      if (struct.isSetHospName()) {
        optionals.set(1);
      }
      if (struct.isSetPatientId()) {
        optionals.set(2);
      }
      if (struct.isSetMarkTypeId()) {
        optionals.set(3);
      }
      if (struct.isSetMarkTypeName()) {
        optionals.set(4);
      }
      if (struct.isSetMarkNo()) {
        optionals.set(5);
      }
      if (struct.isSetCardNo()) {
        optionals.set(6);
      }
      if (struct.isSetHospLogo()) {
        optionals.set(7);
      }
      if (struct.isSetIsDefault()) {
        optionals.set(8);
      }
      if (struct.isSetCardId()) {
        optionals.set(9);
      }
      if (struct.isSetPatientName()) {
        optionals.set(10);
      }
      if (struct.isSetMarkSubType()) {
        optionals.set(11);
      }
      if (struct.isSetBalance()) {
        optionals.set(12);
      }
      if (struct.isSetLimits()) {
        optionals.set(13);
      }
      if (struct.isSetCreateTime()) {
        optionals.set(14);
      }
      if (struct.isSetBarCode()) {
        optionals.set(15);
      }
      if (struct.isSetCanCharge()) {
        optionals.set(16);
      }
      if (struct.isSetNeedPwd()) {
        optionals.set(17);
      }
      // Writes exactly 18 bits, one per field, before any value, and the reader must ask for the
      // same count. Values follow only for set bits and in bit order, so with bits 0 and 9 set the
      // body is one string and then one 64-bit integer.
      oprot.writeBitSet(optionals, 18);
      if (struct.isSetHospId()) {
        oprot.writeString(struct.hospId);
      }
      if (struct.isSetHospName()) {
        oprot.writeString(struct.hospName);
      }
      if (struct.isSetPatientId()) {
        oprot.writeString(struct.patientId);
      }
      if (struct.isSetMarkTypeId()) {
        oprot.writeString(struct.markTypeId);
      }
      if (struct.isSetMarkTypeName()) {
        oprot.writeString(struct.markTypeName);
      }
      if (struct.isSetMarkNo()) {
        oprot.writeString(struct.markNo);
      }
      if (struct.isSetCardNo()) {
        oprot.writeString(struct.cardNo);
      }
      if (struct.isSetHospLogo()) {
        oprot.writeString(struct.hospLogo);
      }
      if (struct.isSetIsDefault()) {
        oprot.writeI32(struct.isDefault);
      }
      if (struct.isSetCardId()) {
        oprot.writeI64(struct.cardId);
      }
      if (struct.isSetPatientName()) {
        oprot.writeString(struct.patientName);
      }
      if (struct.isSetMarkSubType()) {
        oprot.writeI32(struct.markSubType);
      }
      if (struct.isSetBalance()) {
        oprot.writeString(struct.balance);
      }
      if (struct.isSetLimits()) {
        oprot.writeString(struct.limits);
      }
      if (struct.isSetCreateTime()) {
        oprot.writeString(struct.createTime);
      }
      if (struct.isSetBarCode()) {
        oprot.writeString(struct.barCode);
      }
      if (struct.isSetCanCharge()) {
        oprot.writeI32(struct.canCharge);
      }
      if (struct.isSetNeedPwd()) {
        oprot.writeI32(struct.needPwd);
      }
    }

    @Override
    public void read(TProtocol prot, MedCardDto struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 18-bit mask first. Each value below is consumed only if its bit is set, and in
      // the order write used, so a skipped or extra read would shift every value that follows.
      BitSet incoming = iprot.readBitSet(18);
      if (incoming.get(0)) {
        struct.hospId = iprot.readString();
        struct.setHospIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.hospName = iprot.readString();
        struct.setHospNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.patientId = iprot.readString();
        struct.setPatientIdIsSet(true);
      }
      if (incoming.get(3)) {
        struct.markTypeId = iprot.readString();
        struct.setMarkTypeIdIsSet(true);
      }
      if (incoming.get(4)) {
        struct.markTypeName = iprot.readString();
        struct.setMarkTypeNameIsSet(true);
      }
      if (incoming.get(5)) {
        struct.markNo = iprot.readString();
        struct.setMarkNoIsSet(true);
      }
      if (incoming.get(6)) {
        struct.cardNo = iprot.readString();
        struct.setCardNoIsSet(true);
      }
      if (incoming.get(7)) {
        struct.hospLogo = iprot.readString();
        struct.setHospLogoIsSet(true);
      }
      if (incoming.get(8)) {
        // Bit 8 stands for id 9. The set call records presence here, since the int read alone
        // would stay invisible to write and equals.
        struct.isDefault = iprot.readI32();
        struct.setIsDefaultIsSet(true);
      }
      if (incoming.get(9)) {
        struct.cardId = iprot.readI64();
        struct.setCardIdIsSet(true);
      }
      if (incoming.get(10)) {
        struct.patientName = iprot.readString();
        struct.setPatientNameIsSet(true);
      }
      if (incoming.get(11)) {
        struct.markSubType = iprot.readI32();
        struct.setMarkSubTypeIsSet(true);
      }
      if (incoming.get(12)) {
        struct.balance = iprot.readString();
        struct.setBalanceIsSet(true);
      }
      if (incoming.get(13)) {
        struct.limits = iprot.readString();
        struct.setLimitsIsSet(true);
      }
      if (incoming.get(14)) {
        struct.createTime = iprot.readString();
        struct.setCreateTimeIsSet(true);
      }
      if (incoming.get(15)) {
        struct.barCode = iprot.readString();
        struct.setBarCodeIsSet(true);
      }
      if (incoming.get(16)) {
        struct.canCharge = iprot.readI32();
        struct.setCanChargeIsSet(true);
      }
      // Last of the eighteen positions; nothing follows the values, because the tuple form has no
      // stop marker.
      if (incoming.get(17)) {
        struct.needPwd = iprot.readI32();
        struct.setNeedPwdIsSet(true);
      }
    }
  }

}

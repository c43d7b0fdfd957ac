/*
 * Holds one record of eleven fields (nine strings and two doubles) and converts it to and from
 * Thrift protocols. A string field counts as present when it is non-null. The two doubles record
 * presence as bits in a private byte, because a primitive cannot be null. read and write pick a
 * scheme by the protocol's scheme class: the standard scheme writes tagged fields ended by a stop
 * marker, and the tuple scheme writes an 11-bit presence mask followed by the present values in id
 * order. Java serialization goes through the compact protocol. equals, hashCode and compareTo each
 * walk the fields in id order, checking presence first and then the value.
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
 * Implementing TBase lets Thrift protocol code read, write, copy and inspect this struct through
 * the generic interface. Comparable gives it the field-by-field ordering defined in compareTo.
 */
public class ContrastResultDto implements TBase<ContrastResultDto, ContrastResultDto._Fields>, Serializable, Cloneable, Comparable<ContrastResultDto> {
  /**
   * Struct descriptor that the standard scheme passes to writeStructBegin; the name is not used to
   * match anything when reading.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ContrastResultDto");

  /**
   * Each descriptor carries a wire name, a wire type and a numeric id. The standard reader matches
   * incoming fields by id and type only, so an id here must agree with the id the peer uses for
   * the same field.
   */
  private static final TField HIS_PHYSICAL_NO_FIELD_DESC = new TField("hisPhysicalNo", TType.STRING, (short)1);
  private static final TField PHYSICAL_DATE_FIELD_DESC = new TField("physicalDate", TType.STRING, (short)2);
  private static final TField ITEM_RESULT_FIELD_DESC = new TField("itemResult", TType.STRING, (short)3);
  private static final TField ITEM_UNIT_FIELD_DESC = new TField("itemUnit", TType.STRING, (short)4);
  private static final TField ITEM_DIAGNOSIS_FIELD_DESC = new TField("itemDiagnosis", TType.STRING, (short)5);
  private static final TField SUGGESTION_TITLE_FIELD_DESC = new TField("suggestionTitle", TType.STRING, (short)6);
  private static final TField SUGGESTION_CONTENT_FIELD_DESC = new TField("suggestionContent", TType.STRING, (short)7);
  private static final TField REF_RANGE_FIELD_DESC = new TField("refRange", TType.STRING, (short)8);
  /**
   * The two reference bounds are the only DOUBLE-typed fields. A field 9 or 10 that arrives with
   * any other type is skipped, not converted.
   */
  private static final TField REF_MAXIMUM_FIELD_DESC = new TField("refMaximum", TType.DOUBLE, (short)9);
  private static final TField REF_MINIMUM_FIELD_DESC = new TField("refMinimum", TType.DOUBLE, (short)10);
  private static final TField RESULT_FLAG_FIELD_DESC = new TField("resultFlag", TType.STRING, (short)11);

  /**
   * Only the standard and tuple scheme classes are registered. read and write look up the
   * protocol's getScheme() class in this map to decide which encoder runs.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ContrastResultDtoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ContrastResultDtoTupleSchemeFactory());
  }

  /**
   * The string fields are public and can be assigned directly. A null value means "not set" for
   * presence checks, equals, hashCode, compareTo and both writers.
   */
  public String hisPhysicalNo;
  public String physicalDate;
  public String itemResult;
  public String itemUnit;
  public String itemDiagnosis;
  public String suggestionTitle;
  public String suggestionContent;
  public String refRange;
  /**
   * A primitive double cannot be null, so presence lives in __isset_bitfield. A value of 0.0 with
   * its bit clear counts as absent everywhere except the getters and toString's raw field access.
   */
  public double refMaximum; // optional
  public double refMinimum; // optional
  public String resultFlag;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    HIS_PHYSICAL_NO((short)1, "hisPhysicalNo"),
    PHYSICAL_DATE((short)2, "physicalDate"),
    ITEM_RESULT((short)3, "itemResult"),
    ITEM_UNIT((short)4, "itemUnit"),
    ITEM_DIAGNOSIS((short)5, "itemDiagnosis"),
    SUGGESTION_TITLE((short)6, "suggestionTitle"),
    SUGGESTION_CONTENT((short)7, "suggestionContent"),
    REF_RANGE((short)8, "refRange"),
    REF_MAXIMUM((short)9, "refMaximum"),
    REF_MINIMUM((short)10, "refMinimum"),
    RESULT_FLAG((short)11, "resultFlag");

    /**
     * Filled once by the static block below from each constant's wire name, so
     * findByName("refMaximum") returns REF_MAXIMUM.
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
      // Maps wire ids 1 to 11 to their constants; any other id, including 0 or a negative value,
      // returns null.
      switch(fieldId) {
        case 1: // HIS_PHYSICAL_NO
          return HIS_PHYSICAL_NO;
        case 2: // PHYSICAL_DATE
          return PHYSICAL_DATE;
        case 3: // ITEM_RESULT
          return ITEM_RESULT;
        case 4: // ITEM_UNIT
          return ITEM_UNIT;
        case 5: // ITEM_DIAGNOSIS
          return ITEM_DIAGNOSIS;
        case 6: // SUGGESTION_TITLE
          return SUGGESTION_TITLE;
        case 7: // SUGGESTION_CONTENT
          return SUGGESTION_CONTENT;
        case 8: // REF_RANGE
          return REF_RANGE;
        case 9: // REF_MAXIMUM
          return REF_MAXIMUM;
        case 10: // REF_MINIMUM
          return REF_MINIMUM;
        case 11: // RESULT_FLAG
          return RESULT_FLAG;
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
      // For example, findByThriftIdOrThrow(12) throws IllegalArgumentException with the message
      // "Field 12 doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // The lookup is an exact, case-sensitive match on the wire name. An unknown name, or null
      // (HashMap accepts a null key), returns null.
      return byName.get(name);
    }

    /**
     * Wire id as a short, the same value used in the matching TField descriptor above.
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
  private static final int __REFMAXIMUM_ISSET_ID = 0;
  /**
   * Bit index 0 tracks refMaximum and bit index 1 tracks refMinimum inside __isset_bitfield.
   */
  private static final int __REFMINIMUM_ISSET_ID = 1;
  /**
   * A value of 0 means neither double is set. After setRefMaximum and setRefMinimum, bits 0 and 1
   * are both on, so the byte holds 3; unsetRefMaximum then leaves 2.
   */
  private byte __isset_bitfield = 0;
  /**
   * Lists the two fields declared OPTIONAL in metaDataMap below.
   */
  private static final _Fields optionals[] = {_Fields.REF_MAXIMUM,_Fields.REF_MINIMUM};
  /**
   * Public, read-only description of every field's name, requirement level and wire type, keyed by
   * _Fields.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps entries in _Fields declaration order, which is also wire-id order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.HIS_PHYSICAL_NO, new FieldMetaData("hisPhysicalNo", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PHYSICAL_DATE, new FieldMetaData("physicalDate", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ITEM_RESULT, new FieldMetaData("itemResult", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ITEM_UNIT, new FieldMetaData("itemUnit", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ITEM_DIAGNOSIS, new FieldMetaData("itemDiagnosis", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SUGGESTION_TITLE, new FieldMetaData("suggestionTitle", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SUGGESTION_CONTENT, new FieldMetaData("suggestionContent", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.REF_RANGE, new FieldMetaData("refRange", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    // The two doubles are OPTIONAL and every other field is DEFAULT. None is REQUIRED, so validate
    // has nothing to enforce.
    tmpMap.put(_Fields.REF_MAXIMUM, new FieldMetaData("refMaximum", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.REF_MINIMUM, new FieldMetaData("refMinimum", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.RESULT_FLAG, new FieldMetaData("resultFlag", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map in Thrift's global metadata registry, so generic tools can find this
    // struct's field descriptions by class.
    FieldMetaData.addStructMetaDataMap(ContrastResultDto.class, metaDataMap);
  }

  /**
   * Leaves every string null, both doubles 0.0 and the bitfield 0, so no field counts as set.
   */
  public ContrastResultDto() {
  }

  /**
   * Sets only the nine string fields. Both doubles stay unset, and any null argument leaves that
   * field unset.
   */
  public ContrastResultDto(
    String hisPhysicalNo,
    String physicalDate,
    String itemResult,
    String itemUnit,
    String itemDiagnosis,
    String suggestionTitle,
    String suggestionContent,
    String refRange,
    String resultFlag)
  {
    this();
    this.hisPhysicalNo = hisPhysicalNo;
    this.physicalDate = physicalDate;
    this.itemResult = itemResult;
    this.itemUnit = itemUnit;
    this.itemDiagnosis = itemDiagnosis;
    this.suggestionTitle = suggestionTitle;
    this.suggestionContent = suggestionContent;
    this.refRange = refRange;
    this.resultFlag = resultFlag;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ContrastResultDto(ContrastResultDto other) {
    // The bitfield is copied first, so the presence of the two doubles carries over even though
    // their values are copied unconditionally below. String references are shared, which cannot
    // leak changes because String is immutable.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetHisPhysicalNo()) {
      this.hisPhysicalNo = other.hisPhysicalNo;
    }
    if (other.isSetPhysicalDate()) {
      this.physicalDate = other.physicalDate;
    }
    if (other.isSetItemResult()) {
      this.itemResult = other.itemResult;
    }
    if (other.isSetItemUnit()) {
      this.itemUnit = other.itemUnit;
    }
    if (other.isSetItemDiagnosis()) {
      this.itemDiagnosis = other.itemDiagnosis;
    }
    if (other.isSetSuggestionTitle()) {
      this.suggestionTitle = other.suggestionTitle;
    }
    if (other.isSetSuggestionContent()) {
      this.suggestionContent = other.suggestionContent;
    }
    if (other.isSetRefRange()) {
      this.refRange = other.refRange;
    }
    // Copied whether set or not; the bitfield copied above decides whether these values count.
    this.refMaximum = other.refMaximum;
    this.refMinimum = other.refMinimum;
    if (other.isSetResultFlag()) {
      this.resultFlag = other.resultFlag;
    }
  }

  /**
   * Returns an independent instance with the same values and presence bits, through the copy
   * constructor.
   */
  public ContrastResultDto deepCopy() {
    return new ContrastResultDto(this);
  }

  /**
   * Returns the instance to the state of a new ContrastResultDto(): strings null, both bits
   * cleared and both doubles zeroed. After clear, equals against a fresh instance is true.
   */
  @Override
  public void clear() {
    this.hisPhysicalNo = null;
    this.physicalDate = null;
    this.itemResult = null;
    this.itemUnit = null;
    this.itemDiagnosis = null;
    this.suggestionTitle = null;
    this.suggestionContent = null;
    this.refRange = null;
    // The bit is cleared and the stored value is also reset, so getRefMaximum returns 0.0
    // afterwards rather than a stale number.
    setRefMaximumIsSet(false);
    this.refMaximum = 0.0;
    setRefMinimumIsSet(false);
    this.refMinimum = 0.0;
    this.resultFlag = null;
  }

  public String getHisPhysicalNo() {
    return this.hisPhysicalNo;
  }

  /**
   * Returns this so calls can be chained. Passing null has the same effect as unsetHisPhysicalNo.
   */
  public ContrastResultDto setHisPhysicalNo(String hisPhysicalNo) {
    this.hisPhysicalNo = hisPhysicalNo;
    return this;
  }

  public void unsetHisPhysicalNo() {
    this.hisPhysicalNo = null;
  }

  /** Returns true if field hisPhysicalNo is set (has been assigned a value) and false otherwise */
  public boolean isSetHisPhysicalNo() {
    return this.hisPhysicalNo != null;
  }

  /**
   * For a string field, presence follows the reference alone. Passing true does nothing, and
   * passing false nulls the value. The other string fields' IsSet setters behave the same way.
   */
  public void setHisPhysicalNoIsSet(boolean value) {
    if (!value) {
      this.hisPhysicalNo = null;
    }
  }

  public String getPhysicalDate() {
    return this.physicalDate;
  }

  public ContrastResultDto setPhysicalDate(String physicalDate) {
    this.physicalDate = physicalDate;
    return this;
  }

  public void unsetPhysicalDate() {
    this.physicalDate = null;
  }

  /** Returns true if field physicalDate is set (has been assigned a value) and false otherwise */
  public boolean isSetPhysicalDate() {
    return this.physicalDate != null;
  }

  /**
   * Passing true has no effect; only a non-null physicalDate makes the field present.
   */
  public void setPhysicalDateIsSet(boolean value) {
    if (!value) {
      this.physicalDate = null;
    }
  }

  public String getItemResult() {
    return this.itemResult;
  }

  public ContrastResultDto setItemResult(String itemResult) {
    this.itemResult = itemResult;
    return this;
  }

  public void unsetItemResult() {
    this.itemResult = null;
  }

  /** Returns true if field itemResult is set (has been assigned a value) and false otherwise */
  public boolean isSetItemResult() {
    return this.itemResult != null;
  }

  /**
   * Passing false discards the stored itemResult; passing true cannot mark a null value as
   * present.
   */
  public void setItemResultIsSet(boolean value) {
    if (!value) {
      this.itemResult = null;
    }
  }

  public String getItemUnit() {
    return this.itemUnit;
  }

  public ContrastResultDto setItemUnit(String itemUnit) {
    this.itemUnit = itemUnit;
    return this;
  }

  public void unsetItemUnit() {
    this.itemUnit = null;
  }

  /** Returns true if field itemUnit is set (has been assigned a value) and false otherwise */
  public boolean isSetItemUnit() {
    return this.itemUnit != null;
  }

  /**
   * Same rule as the other string fields: only false has an effect, by nulling the value.
   */
  public void setItemUnitIsSet(boolean value) {
    if (!value) {
      this.itemUnit = null;
    }
  }

  public String getItemDiagnosis() {
    return this.itemDiagnosis;
  }

  public ContrastResultDto setItemDiagnosis(String itemDiagnosis) {
    this.itemDiagnosis = itemDiagnosis;
    return this;
  }

  public void unsetItemDiagnosis() {
    this.itemDiagnosis = null;
  }

  /** Returns true if field itemDiagnosis is set (has been assigned a value) and false otherwise */
  public boolean isSetItemDiagnosis() {
    return this.itemDiagnosis != null;
  }

  /**
   * Clearing presence nulls itemDiagnosis; passing true is a no-op.
   */
  public void setItemDiagnosisIsSet(boolean value) {
    if (!value) {
      this.itemDiagnosis = null;
    }
  }

  public String getSuggestionTitle() {
    return this.suggestionTitle;
  }

  public ContrastResultDto setSuggestionTitle(String suggestionTitle) {
    this.suggestionTitle = suggestionTitle;
    return this;
  }

  public void unsetSuggestionTitle() {
    this.suggestionTitle = null;
  }

  /** Returns true if field suggestionTitle is set (has been assigned a value) and false otherwise */
  public boolean isSetSuggestionTitle() {
    return this.suggestionTitle != null;
  }

  /**
   * Passing false nulls suggestionTitle; passing true is a no-op.
   */
  public void setSuggestionTitleIsSet(boolean value) {
    if (!value) {
      this.suggestionTitle = null;
    }
  }

  public String getSuggestionContent() {
    return this.suggestionContent;
  }

  public ContrastResultDto setSuggestionContent(String suggestionContent) {
    this.suggestionContent = suggestionContent;
    return this;
  }

  public void unsetSuggestionContent() {
    this.suggestionContent = null;
  }

  /** Returns true if field suggestionContent is set (has been assigned a value) and false otherwise */
  public boolean isSetSuggestionContent() {
    return this.suggestionContent != null;
  }

  /**
   * Passing false nulls suggestionContent; passing true is a no-op.
   */
  public void setSuggestionContentIsSet(boolean value) {
    if (!value) {
      this.suggestionContent = null;
    }
  }

  public String getRefRange() {
    return this.refRange;
  }

  public ContrastResultDto setRefRange(String refRange) {
    this.refRange = refRange;
    return this;
  }

  public void unsetRefRange() {
    this.refRange = null;
  }

  /** Returns true if field refRange is set (has been assigned a value) and false otherwise */
  public boolean isSetRefRange() {
    return this.refRange != null;
  }

  /**
   * Passing false nulls refRange; passing true is a no-op.
   */
  public void setRefRangeIsSet(boolean value) {
    if (!value) {
      this.refRange = null;
    }
  }

  /**
   * Returns 0.0 when the field was never set, which cannot be told apart from a real 0.0 without
   * isSetRefMaximum.
   */
  public double getRefMaximum() {
    return this.refMaximum;
  }

  /**
   * The value and the presence bit are updated together, so 0.0 passed here is written and
   * compared like any other number.
   */
  public ContrastResultDto setRefMaximum(double refMaximum) {
    this.refMaximum = refMaximum;
    setRefMaximumIsSet(true);
    return this;
  }

  /**
   * Only the bit is cleared; the stored number stays. After setRefMaximum(5.0) and then
   * unsetRefMaximum(), getRefMaximum() still returns 5.0, but isSetRefMaximum() is false, and
   * equals, hashCode, compareTo and both writers ignore the value.
   */
  public void unsetRefMaximum() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __REFMAXIMUM_ISSET_ID);
  }

  /** Returns true if field refMaximum is set (has been assigned a value) and false otherwise */
  public boolean isSetRefMaximum() {
    return EncodingUtils.testBit(__isset_bitfield, __REFMAXIMUM_ISSET_ID);
  }

  /**
   * Passing true marks whatever value is currently stored as present without changing it. This is
   * how the readers mark a freshly assigned double.
   */
  public void setRefMaximumIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __REFMAXIMUM_ISSET_ID, value);
  }

  /**
   * Returns 0.0, or the last value kept after an unset, when isSetRefMinimum is false.
   */
  public double getRefMinimum() {
    return this.refMinimum;
  }

  /**
   * Sets bit 1 along with the value, so later writes include refMinimum.
   */
  public ContrastResultDto setRefMinimum(double refMinimum) {
    this.refMinimum = refMinimum;
    setRefMinimumIsSet(true);
    return this;
  }

  /**
   * As with refMaximum, the stored value survives and only presence is removed.
   */
  public void unsetRefMinimum() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __REFMINIMUM_ISSET_ID);
  }

  /** Returns true if field refMinimum is set (has been assigned a value) and false otherwise */
  public boolean isSetRefMinimum() {
    return EncodingUtils.testBit(__isset_bitfield, __REFMINIMUM_ISSET_ID);
  }

  /**
   * Toggles bit 1 of __isset_bitfield and leaves refMinimum itself untouched.
   */
  public void setRefMinimumIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __REFMINIMUM_ISSET_ID, value);
  }

  public String getResultFlag() {
    return this.resultFlag;
  }

  /**
   * Chainable; passing null leaves resultFlag unset.
   */
  public ContrastResultDto setResultFlag(String resultFlag) {
    this.resultFlag = resultFlag;
    return this;
  }

  public void unsetResultFlag() {
    this.resultFlag = null;
  }

  /** Returns true if field resultFlag is set (has been assigned a value) and false otherwise */
  public boolean isSetResultFlag() {
    return this.resultFlag != null;
  }

  public void setResultFlagIsSet(boolean value) {
    if (!value) {
      this.resultFlag = null;
    }
  }

  /**
   * Generic setter keyed by field constant, where null means unset. Values are cast to the field's
   * type, so a wrong type throws ClassCastException. For the doubles, the value must be a Double:
   * an Integer fails the cast before any unboxing happens.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case HIS_PHYSICAL_NO:
      if (value == null) {
        unsetHisPhysicalNo();
      } else {
        setHisPhysicalNo((String)value);
      }
      break;

    case PHYSICAL_DATE:
      if (value == null) {
        unsetPhysicalDate();
      } else {
        setPhysicalDate((String)value);
      }
      break;

    case ITEM_RESULT:
      if (value == null) {
        unsetItemResult();
      } else {
        setItemResult((String)value);
      }
      break;

    case ITEM_UNIT:
      if (value == null) {
        unsetItemUnit();
      } else {
        setItemUnit((String)value);
      }
      break;

    case ITEM_DIAGNOSIS:
      if (value == null) {
        unsetItemDiagnosis();
      } else {
        setItemDiagnosis((String)value);
      }
      break;

    case SUGGESTION_TITLE:
      if (value == null) {
        unsetSuggestionTitle();
      } else {
        setSuggestionTitle((String)value);
      }
      break;

    case SUGGESTION_CONTENT:
      if (value == null) {
        unsetSuggestionContent();
      } else {
        setSuggestionContent((String)value);
      }
      break;

    case REF_RANGE:
      if (value == null) {
        unsetRefRange();
      } else {
        setRefRange((String)value);
      }
      break;

    // Through setRefMaximum or unsetRefMaximum, so the presence bit moves with the value.
    case REF_MAXIMUM:
      if (value == null) {
        unsetRefMaximum();
      } else {
        setRefMaximum((Double)value);
      }
      break;

    case REF_MINIMUM:
      if (value == null) {
        unsetRefMinimum();
      } else {
        setRefMinimum((Double)value);
      }
      break;

    case RESULT_FLAG:
      if (value == null) {
        unsetResultFlag();
      } else {
        setResultFlag((String)value);
      }
      break;

    }
  }

  /**
   * Returns the raw value whether or not the field is set. The doubles come back boxed as Double,
   * and an unset double yields 0.0 or its last stored value, never null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case HIS_PHYSICAL_NO:
      return getHisPhysicalNo();

    case PHYSICAL_DATE:
      return getPhysicalDate();

    case ITEM_RESULT:
      return getItemResult();

    case ITEM_UNIT:
      return getItemUnit();

    case ITEM_DIAGNOSIS:
      return getItemDiagnosis();

    case SUGGESTION_TITLE:
      return getSuggestionTitle();

    case SUGGESTION_CONTENT:
      return getSuggestionContent();

    case REF_RANGE:
      return getRefRange();

    case REF_MAXIMUM:
      return getRefMaximum();

    case REF_MINIMUM:
      return getRefMinimum();

    case RESULT_FLAG:
      return getResultFlag();

    }
    // Reached only for a constant the switch does not list. Every current _Fields constant is
    // covered.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected here with IllegalArgumentException before the
    // switch runs.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case HIS_PHYSICAL_NO:
      return isSetHisPhysicalNo();
    case PHYSICAL_DATE:
      return isSetPhysicalDate();
    case ITEM_RESULT:
      return isSetItemResult();
    case ITEM_UNIT:
      return isSetItemUnit();
    case ITEM_DIAGNOSIS:
      return isSetItemDiagnosis();
    case SUGGESTION_TITLE:
      return isSetSuggestionTitle();
    case SUGGESTION_CONTENT:
      return isSetSuggestionContent();
    case REF_RANGE:
      return isSetRefRange();
    case REF_MAXIMUM:
      return isSetRefMaximum();
    case REF_MINIMUM:
      return isSetRefMinimum();
    case RESULT_FLAG:
      return isSetResultFlag();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ContrastResultDto)
      return this.equals((ContrastResultDto)that);
    return false;
  }

  /**
   * Each field is checked the same way: if both sides are absent, the check moves on; if only one
   * side is present, the result is false; if both are present, the values must match. Values of
   * unset fields never take part in the result.
   */
  public boolean equals(ContrastResultDto that) {
    if (that == null)
      return false;

    // The leading "true &&" does not change the result; presence alone comes from
    // isSetHisPhysicalNo.
    boolean this_present_hisPhysicalNo = true && this.isSetHisPhysicalNo();
    boolean that_present_hisPhysicalNo = true && that.isSetHisPhysicalNo();
    if (this_present_hisPhysicalNo || that_present_hisPhysicalNo) {
      if (!(this_present_hisPhysicalNo && that_present_hisPhysicalNo))
        return false;
      // Safe to dereference here, because reaching this line means both strings are non-null.
      if (!this.hisPhysicalNo.equals(that.hisPhysicalNo))
        return false;
    }

    boolean this_present_physicalDate = true && this.isSetPhysicalDate();
    boolean that_present_physicalDate = true && that.isSetPhysicalDate();
    if (this_present_physicalDate || that_present_physicalDate) {
      if (!(this_present_physicalDate && that_present_physicalDate))
        return false;
      if (!this.physicalDate.equals(that.physicalDate))
        return false;
    }

    boolean this_present_itemResult = true && this.isSetItemResult();
    boolean that_present_itemResult = true && that.isSetItemResult();
    if (this_present_itemResult || that_present_itemResult) {
      if (!(this_present_itemResult && that_present_itemResult))
        return false;
      if (!this.itemResult.equals(that.itemResult))
        return false;
    }

    boolean this_present_itemUnit = true && this.isSetItemUnit();
    boolean that_present_itemUnit = true && that.isSetItemUnit();
    if (this_present_itemUnit || that_present_itemUnit) {
      if (!(this_present_itemUnit && that_present_itemUnit))
        return false;
      if (!this.itemUnit.equals(that.itemUnit))
        return false;
    }

    boolean this_present_itemDiagnosis = true && this.isSetItemDiagnosis();
    boolean that_present_itemDiagnosis = true && that.isSetItemDiagnosis();
    if (this_present_itemDiagnosis || that_present_itemDiagnosis) {
      if (!(this_present_itemDiagnosis && that_present_itemDiagnosis))
        return false;
      if (!this.itemDiagnosis.equals(that.itemDiagnosis))
        return false;
    }

    boolean this_present_suggestionTitle = true && this.isSetSuggestionTitle();
    boolean that_present_suggestionTitle = true && that.isSetSuggestionTitle();
    if (this_present_suggestionTitle || that_present_suggestionTitle) {
      if (!(this_present_suggestionTitle && that_present_suggestionTitle))
        return false;
      if (!this.suggestionTitle.equals(that.suggestionTitle))
        return false;
    }

    boolean this_present_suggestionContent = true && this.isSetSuggestionContent();
    boolean that_present_suggestionContent = true && that.isSetSuggestionContent();
    if (this_present_suggestionContent || that_present_suggestionContent) {
      if (!(this_present_suggestionContent && that_present_suggestionContent))
        return false;
      if (!this.suggestionContent.equals(that.suggestionContent))
        return false;
    }

    boolean this_present_refRange = true && this.isSetRefRange();
    boolean that_present_refRange = true && that.isSetRefRange();
    if (this_present_refRange || that_present_refRange) {
      if (!(this_present_refRange && that_present_refRange))
        return false;
      if (!this.refRange.equals(that.refRange))
        return false;
    }

    // Presence of the doubles comes from the bitfield, so a stale value left behind by
    // unsetRefMaximum does not affect equality.
    boolean this_present_refMaximum = true && this.isSetRefMaximum();
    boolean that_present_refMaximum = true && that.isSetRefMaximum();
    if (this_present_refMaximum || that_present_refMaximum) {
      if (!(this_present_refMaximum && that_present_refMaximum))
        return false;
      // Primitive != means that NaN is never equal to NaN, and that 0.0 and -0.0 compare as equal.
      if (this.refMaximum != that.refMaximum)
        return false;
    }

    boolean this_present_refMinimum = true && this.isSetRefMinimum();
    boolean that_present_refMinimum = true && that.isSetRefMinimum();
    if (this_present_refMinimum || that_present_refMinimum) {
      if (!(this_present_refMinimum && that_present_refMinimum))
        return false;
      // Same primitive comparison as refMaximum; this line runs only when both sides have bit 1
      // set.
      if (this.refMinimum != that.refMinimum)
        return false;
    }

    boolean this_present_resultFlag = true && this.isSetResultFlag();
    boolean that_present_resultFlag = true && that.isSetResultFlag();
    if (this_present_resultFlag || that_present_resultFlag) {
      if (!(this_present_resultFlag && that_present_resultFlag))
        return false;
      // resultFlag is the last field checked; reaching the final return means all eleven fields
      // matched.
      if (!this.resultFlag.equals(that.resultFlag))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // For each field in id order, the list receives a presence flag and, if present, the value.
    // Unset values therefore cannot change the hash, which keeps it consistent with equals. With
    // only hisPhysicalNo = "A" set, the list is [true, "A"] followed by ten false flags, twelve
    // elements in all.
    List<Object> list = new ArrayList<Object>();

    boolean present_hisPhysicalNo = true && (isSetHisPhysicalNo());
    list.add(present_hisPhysicalNo);
    if (present_hisPhysicalNo)
      list.add(hisPhysicalNo);

    boolean present_physicalDate = true && (isSetPhysicalDate());
    list.add(present_physicalDate);
    if (present_physicalDate)
      list.add(physicalDate);

    boolean present_itemResult = true && (isSetItemResult());
    list.add(present_itemResult);
    if (present_itemResult)
      list.add(itemResult);

    boolean present_itemUnit = true && (isSetItemUnit());
    list.add(present_itemUnit);
    if (present_itemUnit)
      list.add(itemUnit);

    boolean present_itemDiagnosis = true && (isSetItemDiagnosis());
    list.add(present_itemDiagnosis);
    if (present_itemDiagnosis)
      list.add(itemDiagnosis);

    boolean present_suggestionTitle = true && (isSetSuggestionTitle());
    list.add(present_suggestionTitle);
    if (present_suggestionTitle)
      list.add(suggestionTitle);

    boolean present_suggestionContent = true && (isSetSuggestionContent());
    list.add(present_suggestionContent);
    if (present_suggestionContent)
      list.add(suggestionContent);

    boolean present_refRange = true && (isSetRefRange());
    list.add(present_refRange);
    if (present_refRange)
      list.add(refRange);

    // The double is autoboxed to Double before it is added, so its hash comes from
    // Double.hashCode.
    boolean present_refMaximum = true && (isSetRefMaximum());
    list.add(present_refMaximum);
    if (present_refMaximum)
      list.add(refMaximum);

    boolean present_refMinimum = true && (isSetRefMinimum());
    list.add(present_refMinimum);
    if (present_refMinimum)
      list.add(refMinimum);

    boolean present_resultFlag = true && (isSetResultFlag());
    list.add(present_resultFlag);
    if (present_resultFlag)
      list.add(resultFlag);

    // ArrayList.hashCode combines the element hashes in order, so the same values placed in
    // different fields give different hashes.
    return list.hashCode();
  }

  @Override
  public int compareTo(ContrastResultDto other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared before value. Boolean orders false before true, so an instance missing
    // hisPhysicalNo sorts before one that has it, whatever the later fields hold.
    lastComparison = Boolean.valueOf(isSetHisPhysicalNo()).compareTo(other.isSetHisPhysicalNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHisPhysicalNo()) {
      // Values are compared only when both sides are present; a nonzero result ends the
      // comparison, so earlier ids outrank later ones.
      lastComparison = TBaseHelper.compareTo(this.hisPhysicalNo, other.hisPhysicalNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPhysicalDate()).compareTo(other.isSetPhysicalDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPhysicalDate()) {
      lastComparison = TBaseHelper.compareTo(this.physicalDate, other.physicalDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetItemResult()).compareTo(other.isSetItemResult());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetItemResult()) {
      lastComparison = TBaseHelper.compareTo(this.itemResult, other.itemResult);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetItemUnit()).compareTo(other.isSetItemUnit());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetItemUnit()) {
      lastComparison = TBaseHelper.compareTo(this.itemUnit, other.itemUnit);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetItemDiagnosis()).compareTo(other.isSetItemDiagnosis());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetItemDiagnosis()) {
      lastComparison = TBaseHelper.compareTo(this.itemDiagnosis, other.itemDiagnosis);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSuggestionTitle()).compareTo(other.isSetSuggestionTitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSuggestionTitle()) {
      lastComparison = TBaseHelper.compareTo(this.suggestionTitle, other.suggestionTitle);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSuggestionContent()).compareTo(other.isSetSuggestionContent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSuggestionContent()) {
      lastComparison = TBaseHelper.compareTo(this.suggestionContent, other.suggestionContent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRefRange()).compareTo(other.isSetRefRange());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRefRange()) {
      lastComparison = TBaseHelper.compareTo(this.refRange, other.refRange);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // The doubles follow the same presence-then-value rule, with presence taken from the bitfield.
    lastComparison = Boolean.valueOf(isSetRefMaximum()).compareTo(other.isSetRefMaximum());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRefMaximum()) {
      // TBaseHelper.compareTo has an overload for doubles, so the primitive values go in directly.
      lastComparison = TBaseHelper.compareTo(this.refMaximum, other.refMaximum);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRefMinimum()).compareTo(other.isSetRefMinimum());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRefMinimum()) {
      lastComparison = TBaseHelper.compareTo(this.refMinimum, other.refMinimum);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetResultFlag()).compareTo(other.isSetResultFlag());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetResultFlag()) {
      lastComparison = TBaseHelper.compareTo(this.resultFlag, other.resultFlag);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero means every field agrees in both presence and value, which matches the cases where
    // equals returns true.
    return 0;
  }

  /**
   * Returns null for ids outside 1 to 11, exactly as findByThriftId does.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Fills this instance in place. Fields that are absent from the input keep whatever they held
   * before, so clear a reused instance before reading into it.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * The scheme is chosen from the protocol's scheme class, so the same object produces tagged or
   * tuple output depending on the protocol passed in.
   */
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Produces text such as ContrastResultDto(hisPhysicalNo:null, ..., resultFlag:null). String
    // fields always appear, and unset strings print as null. Values are appended as-is, without
    // quoting.
    StringBuilder sb = new StringBuilder("ContrastResultDto(");
    boolean first = true;

    sb.append("hisPhysicalNo:");
    if (this.hisPhysicalNo == null) {
      sb.append("null");
    } else {
      sb.append(this.hisPhysicalNo);
    }
    // first becomes false after the first field, so every later field gets a ", " prefix.
    first = false;
    if (!first) sb.append(", ");
    sb.append("physicalDate:");
    if (this.physicalDate == null) {
      sb.append("null");
    } else {
      sb.append(this.physicalDate);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("itemResult:");
    if (this.itemResult == null) {
      sb.append("null");
    } else {
      sb.append(this.itemResult);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("itemUnit:");
    if (this.itemUnit == null) {
      sb.append("null");
    } else {
      sb.append(this.itemUnit);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("itemDiagnosis:");
    if (this.itemDiagnosis == null) {
      sb.append("null");
    } else {
      sb.append(this.itemDiagnosis);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("suggestionTitle:");
    if (this.suggestionTitle == null) {
      sb.append("null");
    } else {
      sb.append(this.suggestionTitle);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("suggestionContent:");
    if (this.suggestionContent == null) {
      sb.append("null");
    } else {
      sb.append(this.suggestionContent);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("refRange:");
    if (this.refRange == null) {
      sb.append("null");
    } else {
      sb.append(this.refRange);
    }
    first = false;
    // The doubles appear only when their bit is set. An empty instance prints refRange:null
    // followed directly by resultFlag:null.
    if (isSetRefMaximum()) {
      if (!first) sb.append(", ");
      sb.append("refMaximum:");
      sb.append(this.refMaximum);
      first = false;
    }
    if (isSetRefMinimum()) {
      if (!first) sb.append(", ");
      sb.append("refMinimum:");
      sb.append(this.refMinimum);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("resultFlag:");
    if (this.resultFlag == null) {
      sb.append("null");
    } else {
      sb.append(this.resultFlag);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * The body is empty, so any combination of set and unset fields is accepted. No field is
   * declared REQUIRED in metaDataMap. Both standard-scheme methods call this.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization writes the Thrift compact encoding of this struct in place of default field
   * serialization. A TException is wrapped in IOException to match the signature Java expects.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * The compact protocol reads through the standard scheme, so only fields present in the stream
   * are assigned.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization skips the default constructor, so reset the isset flags here.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Hands out a new scheme object on each call; the scheme keeps no state between structs.
   */
  private static class ContrastResultDtoStandardSchemeFactory implements SchemeFactory {
    public ContrastResultDtoStandardScheme getScheme() {
      return new ContrastResultDtoStandardScheme();
    }
  }

  private static class ContrastResultDtoStandardScheme extends StandardScheme<ContrastResultDto> {

    /**
     * Reads field headers until the STOP marker. A known id with the expected type is assigned; a
     * wrong type or an unknown id is skipped, so extra or mistyped fields do not stop decoding.
     * Fields may arrive in any order, and a repeated id overwrites the earlier value.
     */
    public void read(TProtocol iprot, ContrastResultDto struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP is the terminator that write emits with writeFieldStop; without it the loop would
        // keep reading field headers.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // Dispatch is by numeric id only; the field name on the wire is not consulted.
        switch (schemeField.id) {
          case 1: // HIS_PHYSICAL_NO
            if (schemeField.type == TType.STRING) {
              struct.hisPhysicalNo = iprot.readString();
              // For string fields this call has no effect, because presence already follows from
              // the non-null string just read.
              struct.setHisPhysicalNoIsSet(true);
            } else { 
              // A field with a known id but a wrong wire type is consumed and discarded, leaving
              // the struct's field unchanged.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PHYSICAL_DATE
            if (schemeField.type == TType.STRING) {
              struct.physicalDate = iprot.readString();
              struct.setPhysicalDateIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ITEM_RESULT
            if (schemeField.type == TType.STRING) {
              struct.itemResult = iprot.readString();
              struct.setItemResultIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // ITEM_UNIT
            if (schemeField.type == TType.STRING) {
              struct.itemUnit = iprot.readString();
              struct.setItemUnitIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // ITEM_DIAGNOSIS
            if (schemeField.type == TType.STRING) {
              struct.itemDiagnosis = iprot.readString();
              struct.setItemDiagnosisIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // SUGGESTION_TITLE
            if (schemeField.type == TType.STRING) {
              struct.suggestionTitle = iprot.readString();
              struct.setSuggestionTitleIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // SUGGESTION_CONTENT
            if (schemeField.type == TType.STRING) {
              struct.suggestionContent = iprot.readString();
              struct.setSuggestionContentIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // REF_RANGE
            if (schemeField.type == TType.STRING) {
              struct.refRange = iprot.readString();
              struct.setRefRangeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // REF_MAXIMUM
            if (schemeField.type == TType.DOUBLE) {
              struct.refMaximum = iprot.readDouble();
              // For the doubles, setting the bit is what makes the value count as present in
              // equals, hashCode and the writers.
              struct.setRefMaximumIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // REF_MINIMUM
            if (schemeField.type == TType.DOUBLE) {
              struct.refMinimum = iprot.readDouble();
              struct.setRefMinimumIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // RESULT_FLAG
            if (schemeField.type == TType.STRING) {
              struct.resultFlag = iprot.readString();
              struct.setResultFlagIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // An unknown id's value is skipped according to its wire type, so the reader stays
            // aligned with the next field header.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called for every field, including skipped ones, so that protocols which track field
        // state stay balanced.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Checks the assembled struct only after all fields have been read; with the current empty
      // validate, this never rejects input.
      struct.validate();
    }

    /**
     * Writes the fields in id order, each with its own header. Strings go out only when non-null
     * and doubles only when their bit is set. For example, an instance with only refMinimum = 2.5
     * set writes field 10 as a DOUBLE and then the stop marker.
     */
    public void write(TProtocol oprot, ContrastResultDto struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.hisPhysicalNo != null) {
        oprot.writeFieldBegin(HIS_PHYSICAL_NO_FIELD_DESC);
        oprot.writeString(struct.hisPhysicalNo);
        oprot.writeFieldEnd();
      }
      if (struct.physicalDate != null) {
        oprot.writeFieldBegin(PHYSICAL_DATE_FIELD_DESC);
        oprot.writeString(struct.physicalDate);
        oprot.writeFieldEnd();
      }
      if (struct.itemResult != null) {
        oprot.writeFieldBegin(ITEM_RESULT_FIELD_DESC);
        oprot.writeString(struct.itemResult);
        oprot.writeFieldEnd();
      }
      if (struct.itemUnit != null) {
        oprot.writeFieldBegin(ITEM_UNIT_FIELD_DESC);
        oprot.writeString(struct.itemUnit);
        oprot.writeFieldEnd();
      }
      if (struct.itemDiagnosis != null) {
        oprot.writeFieldBegin(ITEM_DIAGNOSIS_FIELD_DESC);
        oprot.writeString(struct.itemDiagnosis);
        oprot.writeFieldEnd();
      }
      if (struct.suggestionTitle != null) {
        oprot.writeFieldBegin(SUGGESTION_TITLE_FIELD_DESC);
        oprot.writeString(struct.suggestionTitle);
        oprot.writeFieldEnd();
      }
      if (struct.suggestionContent != null) {
        oprot.writeFieldBegin(SUGGESTION_CONTENT_FIELD_DESC);
        oprot.writeString(struct.suggestionContent);
        oprot.writeFieldEnd();
      }
      if (struct.refRange != null) {
        oprot.writeFieldBegin(REF_RANGE_FIELD_DESC);
        oprot.writeString(struct.refRange);
        oprot.writeFieldEnd();
      }
      // The decision uses the bitfield, not the value: a set 0.0 is written, while a stale value
      // left by unsetRefMaximum is not.
      if (struct.isSetRefMaximum()) {
        oprot.writeFieldBegin(REF_MAXIMUM_FIELD_DESC);
        oprot.writeDouble(struct.refMaximum);
        oprot.writeFieldEnd();
      }
      if (struct.isSetRefMinimum()) {
        oprot.writeFieldBegin(REF_MINIMUM_FIELD_DESC);
        oprot.writeDouble(struct.refMinimum);
        oprot.writeFieldEnd();
      }
      if (struct.resultFlag != null) {
        oprot.writeFieldBegin(RESULT_FLAG_FIELD_DESC);
        oprot.writeString(struct.resultFlag);
        oprot.writeFieldEnd();
      }
      // The stop marker ends the struct for the reader's loop; it is written even when no field is
      // present.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Stateless factory that returns a new tuple scheme on each call.
   */
  private static class ContrastResultDtoTupleSchemeFactory implements SchemeFactory {
    public ContrastResultDtoTupleScheme getScheme() {
      return new ContrastResultDtoTupleScheme();
    }
  }

  /**
   * The tuple encoding carries no field ids or types. The writer and reader must agree exactly on
   * the field list and order, and unknown fields cannot be skipped.
   */
  private static class ContrastResultDtoTupleScheme extends TupleScheme<ContrastResultDto> {

    @Override
    public void write(TProtocol prot, ContrastResultDto struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i+1. With only hisPhysicalNo and refMaximum set, bits 0 and 8
      // are on, and the output is the mask, then one string, then one double.
      BitSet optionals = new BitSet();
      if (struct.isSetHisPhysicalNo()) {
        optionals.set(0);
      }
      if (struct.isSetPhysicalDate()) {
        optionals.set(1);
      }
      if (struct.isSetItemResult()) {
        optionals.set(2);
      }
      if (struct.isSetItemUnit()) {
        optionals.set(3);
      }
      if (struct.isSetItemDiagnosis()) {
        optionals.set(4);
      }
      if (struct.isSetSuggestionTitle()) {
        optionals.set(5);
      }
      if (struct.isSetSuggestionContent()) {
        optionals.set(6);
      }
      if (struct.isSetRefRange()) {
        optionals.set(7);
      }
      if (struct.isSetRefMaximum()) {
        optionals.set(8);
      }
      if (struct.isSetRefMinimum()) {
        optionals.set(9);
      }
      if (struct.isSetResultFlag()) {
        optionals.set(10);
      }
      // The width of 11 is fixed and must equal the readBitSet(11) call in read; both sides size
      // the mask from it.
      oprot.writeBitSet(optionals, 11);
      // Values follow the mask in the same bit order, and only for set bits, so the reader can
      // consume them without headers.
      if (struct.isSetHisPhysicalNo()) {
        oprot.writeString(struct.hisPhysicalNo);
      }
      if (struct.isSetPhysicalDate()) {
        oprot.writeString(struct.physicalDate);
      }
      if (struct.isSetItemResult()) {
        oprot.writeString(struct.itemResult);
      }
      if (struct.isSetItemUnit()) {
        oprot.writeString(struct.itemUnit);
      }
      if (struct.isSetItemDiagnosis()) {
        oprot.writeString(struct.itemDiagnosis);
      }
      if (struct.isSetSuggestionTitle()) {
        oprot.writeString(struct.suggestionTitle);
      }
      if (struct.isSetSuggestionContent()) {
        oprot.writeString(struct.suggestionContent);
      }
      if (struct.isSetRefRange()) {
        oprot.writeString(struct.refRange);
      }
      // The doubles follow the bitfield, so a set 0.0 is sent and an unset stale value is not.
      if (struct.isSetRefMaximum()) {
        oprot.writeDouble(struct.refMaximum);
      }
      if (struct.isSetRefMinimum()) {
        oprot.writeDouble(struct.refMinimum);
      }
      if (struct.isSetResultFlag()) {
        oprot.writeString(struct.resultFlag);
      }
    }

    @Override
    public void read(TProtocol prot, ContrastResultDto struct) throws TException {
      // prot must actually be a TTupleProtocol, or the cast throws ClassCastException. Unlike the
      // standard scheme, this read does not call validate afterwards.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The mask is read first; each set bit means one value follows, in id order.
      BitSet incoming = iprot.readBitSet(11);
      // A clear bit leaves that field untouched, so a reused instance keeps its earlier value for
      // absent fields.
      if (incoming.get(0)) {
        struct.hisPhysicalNo = iprot.readString();
        struct.setHisPhysicalNoIsSet(true);
      }
      if (incoming.get(1)) {
        struct.physicalDate = iprot.readString();
        struct.setPhysicalDateIsSet(true);
      }
      if (incoming.get(2)) {
        struct.itemResult = iprot.readString();
        struct.setItemResultIsSet(true);
      }
      if (incoming.get(3)) {
        struct.itemUnit = iprot.readString();
        struct.setItemUnitIsSet(true);
      }
      if (incoming.get(4)) {
        struct.itemDiagnosis = iprot.readString();
        struct.setItemDiagnosisIsSet(true);
      }
      if (incoming.get(5)) {
        struct.suggestionTitle = iprot.readString();
        struct.setSuggestionTitleIsSet(true);
      }
      if (incoming.get(6)) {
        struct.suggestionContent = iprot.readString();
        struct.setSuggestionContentIsSet(true);
      }
      if (incoming.get(7)) {
        struct.refRange = iprot.readString();
        struct.setRefRangeIsSet(true);
      }
      // The value is read and then bit 0 is set, mirroring setRefMaximum.
      if (incoming.get(8)) {
        struct.refMaximum = iprot.readDouble();
        struct.setRefMaximumIsSet(true);
      }
      if (incoming.get(9)) {
        struct.refMinimum = iprot.readDouble();
        struct.setRefMinimumIsSet(true);
      }
      // resultFlag is the last value in the stream; nothing follows it within this struct.
      if (incoming.get(10)) {
        struct.resultFlag = iprot.readString();
        struct.setResultFlagIsSet(true);
      }
    }
  }

}

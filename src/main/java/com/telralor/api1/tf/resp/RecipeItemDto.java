/*
 * Holds a record of nineteen values, eighteen strings and one list of strings, and converts it to
 * and from Apache Thrift protocols. A null field means "unset": the presence checks, the copy
 * constructor, equals, hashCode, compareTo and both wire formats all test for null rather than
 * keeping separate flags. read and write look up a codec in the static schemes map by the
 * protocol's scheme class. The standard codec writes self-describing tagged fields, and the tuple
 * codec writes a presence bitmap followed by the bare values. Java serialization is routed through
 * the compact protocol, so it produces Thrift bytes instead of the default object layout.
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

/**
 * Implementing TBase lets Thrift codecs and helpers treat this as a struct keyed by _Fields.
 * Comparable uses the field-by-field ordering defined in compareTo. Serializable is served by the
 * private writeObject and readObject hooks further down.
 */
public class RecipeItemDto implements TBase<RecipeItemDto, RecipeItemDto._Fields>, Serializable, Cloneable, Comparable<RecipeItemDto> {
  /**
   * The struct name passed to writeStructBegin by the standard codec; the tuple codec never writes
   * it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("RecipeItemDto");

  /**
   * Each descriptor pairs a wire name, a wire type and a numeric id. Ids 1 to 19 must stay in step
   * with the _Fields constants, findByThriftId and the case labels in the standard reader, or
   * peers will drop or misplace values.
   */
  private static final TField RECIPE_TYPE_FIELD_DESC = new TField("recipeType", TType.STRING, (short)1);
  private static final TField ITEM_NAME_FIELD_DESC = new TField("itemName", TType.STRING, (short)2);
  private static final TField DOSE_FIELD_DESC = new TField("dose", TType.STRING, (short)3);
  private static final TField FREQUENCY_FIELD_DESC = new TField("frequency", TType.STRING, (short)4);
  private static final TField USAGE_FIELD_DESC = new TField("usage", TType.STRING, (short)5);
  private static final TField DOSAGE_FIELD_DESC = new TField("dosage", TType.STRING, (short)6);
  private static final TField DOSAGE_SPEC_FIELD_DESC = new TField("dosageSpec", TType.STRING, (short)7);
  private static final TField ITEM_NUM_FIELD_DESC = new TField("itemNum", TType.STRING, (short)8);
  private static final TField ITEM_SPEC_FIELD_DESC = new TField("itemSpec", TType.STRING, (short)9);
  private static final TField ITEM_PRICE_FIELD_DESC = new TField("itemPrice", TType.STRING, (short)10);
  private static final TField ITEM_FEE_FIELD_DESC = new TField("itemFee", TType.STRING, (short)11);
  private static final TField EXEC_DEPT_NAME_FIELD_DESC = new TField("execDeptName", TType.STRING, (short)12);
  private static final TField EXEC_STATUS_FIELD_DESC = new TField("execStatus", TType.STRING, (short)13);
  private static final TField EXEC_LOCATION_FIELD_DESC = new TField("execLocation", TType.STRING, (short)14);
  private static final TField FEE_TYPE_FIELD_DESC = new TField("feeType", TType.STRING, (short)15);
  /**
   * The only non-string field; its descriptor says LIST, and the element type STRING is supplied
   * separately when the list header is written.
   */
  private static final TField PICS_FIELD_DESC = new TField("pics", TType.LIST, (short)16);
  private static final TField EXEC_STATUS_NAME_FIELD_DESC = new TField("execStatusName", TType.STRING, (short)17);
  private static final TField CLINIC_PAY_WAY_FIELD_DESC = new TField("clinicPayWay", TType.STRING, (short)18);
  private static final TField EXEC_TIME_FIELD_DESC = new TField("execTime", TType.STRING, (short)19);

  /**
   * Only two keys exist. A protocol whose getScheme() returns another class makes get return null,
   * and read or write then throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Each factory hands out a fresh codec object on every call, so no codec state is shared
    // between reads or writes.
    schemes.put(StandardScheme.class, new RecipeItemDtoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RecipeItemDtoTupleSchemeFactory());
  }

  /**
   * Every field is a reference type, so null alone marks it unset; setting a field to null through
   * any path is the same as unsetting it.
   */
  public String recipeType;
  public String itemName;
  public String dose;
  public String frequency;
  public String usage;
  public String dosage;
  public String dosageSpec;
  public String itemNum;
  public String itemSpec;
  public String itemPrice;
  public String itemFee;
  public String execDeptName;
  public String execStatus;
  public String execLocation;
  public String feeType;
  /**
   * Held by reference: the all-args constructor and setPics store the caller's list as is, so
   * later changes to that list show through here. Only the copy constructor makes its own list.
   */
  public List<String> pics;
  public String execStatusName;
  public String clinicPayWay;
  public String execTime;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * The short id and name of each constant repeat the matching TField descriptor; findByName and
     * findByThriftId depend on both.
     */
    RECIPE_TYPE((short)1, "recipeType"),
    ITEM_NAME((short)2, "itemName"),
    DOSE((short)3, "dose"),
    FREQUENCY((short)4, "frequency"),
    USAGE((short)5, "usage"),
    DOSAGE((short)6, "dosage"),
    DOSAGE_SPEC((short)7, "dosageSpec"),
    ITEM_NUM((short)8, "itemNum"),
    ITEM_SPEC((short)9, "itemSpec"),
    ITEM_PRICE((short)10, "itemPrice"),
    ITEM_FEE((short)11, "itemFee"),
    EXEC_DEPT_NAME((short)12, "execDeptName"),
    EXEC_STATUS((short)13, "execStatus"),
    EXEC_LOCATION((short)14, "execLocation"),
    FEE_TYPE((short)15, "feeType"),
    PICS((short)16, "pics"),
    EXEC_STATUS_NAME((short)17, "execStatusName"),
    CLINIC_PAY_WAY((short)18, "clinicPayWay"),
    EXEC_TIME((short)19, "execTime")

;

    /**
     * Filled once when the enum class loads and only read after that. The nineteen names are
     * distinct, so no entry overwrites another.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf visits the constants in declaration order. Since the names are unique, the
      // order does not change the result.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // A plain switch on the numeric id. Any id outside 1 to 19 falls to default, so 0 or 20 both
      // yield null instead of an exception.
      switch(fieldId) {
        case 1: // RECIPE_TYPE
          return RECIPE_TYPE;
        case 2: // ITEM_NAME
          return ITEM_NAME;
        case 3: // DOSE
          return DOSE;
        case 4: // FREQUENCY
          return FREQUENCY;
        case 5: // USAGE
          return USAGE;
        case 6: // DOSAGE
          return DOSAGE;
        case 7: // DOSAGE_SPEC
          return DOSAGE_SPEC;
        case 8: // ITEM_NUM
          return ITEM_NUM;
        case 9: // ITEM_SPEC
          return ITEM_SPEC;
        case 10: // ITEM_PRICE
          return ITEM_PRICE;
        case 11: // ITEM_FEE
          return ITEM_FEE;
        case 12: // EXEC_DEPT_NAME
          return EXEC_DEPT_NAME;
        case 13: // EXEC_STATUS
          return EXEC_STATUS;
        case 14: // EXEC_LOCATION
          return EXEC_LOCATION;
        case 15: // FEE_TYPE
          return FEE_TYPE;
        case 16: // PICS
          return PICS;
        case 17: // EXEC_STATUS_NAME
          return EXEC_STATUS_NAME;
        case 18: // CLINIC_PAY_WAY
          return CLINIC_PAY_WAY;
        case 19: // EXEC_TIME
          return EXEC_TIME;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps the null-returning lookup. For example, fieldId 20 produces IllegalArgumentException
      // with the message "Field 20 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // An exact, case-sensitive key match: "itemName" finds ITEM_NAME, while "ItemName" or
      // "item_name" returns null.
      return byName.get(name);
    }

    /**
     * The id written on the wire for this field; it is returned by getThriftFieldId.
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

  /**
   * Read-only after class loading. It maps each field to its requirement level and value type so
   * that Thrift's metadata-based utilities can inspect the struct.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps its entries in enum declaration order, which here is also id order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Every entry uses TFieldRequirementType.DEFAULT; none is marked required, which matches the
    // empty validate method.
    tmpMap.put(_Fields.RECIPE_TYPE, new FieldMetaData("recipeType", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ITEM_NAME, new FieldMetaData("itemName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DOSE, new FieldMetaData("dose", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.FREQUENCY, new FieldMetaData("frequency", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.USAGE, new FieldMetaData("usage", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DOSAGE, new FieldMetaData("dosage", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DOSAGE_SPEC, new FieldMetaData("dosageSpec", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ITEM_NUM, new FieldMetaData("itemNum", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ITEM_SPEC, new FieldMetaData("itemSpec", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ITEM_PRICE, new FieldMetaData("itemPrice", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ITEM_FEE, new FieldMetaData("itemFee", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.EXEC_DEPT_NAME, new FieldMetaData("execDeptName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.EXEC_STATUS, new FieldMetaData("execStatus", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.EXEC_LOCATION, new FieldMetaData("execLocation", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.FEE_TYPE, new FieldMetaData("feeType", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    // The list entry nests a string element descriptor inside ListMetaData, so tools reading the
    // metadata see both the container type and the element type.
    tmpMap.put(_Fields.PICS, new FieldMetaData("pics", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, 
            new FieldValueMetaData(TType.STRING))));
    tmpMap.put(_Fields.EXEC_STATUS_NAME, new FieldMetaData("execStatusName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CLINIC_PAY_WAY, new FieldMetaData("clinicPayWay", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.EXEC_TIME, new FieldMetaData("execTime", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    // Wrapped as unmodifiable before it is published, so callers cannot add or replace entries.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this map in Thrift's global registry under this class, where
    // FieldMetaData.getStructMetaDataMap can find it.
    FieldMetaData.addStructMetaDataMap(RecipeItemDto.class, metaDataMap);
  }

  /**
   * Leaves every field null, so a new instance has all nineteen fields unset and writes as an
   * empty struct.
   */
  public RecipeItemDto() {
  }

  /**
   * Assigns each argument directly with no checks. Passing null for a parameter leaves that field
   * unset, and pics keeps the caller's list object.
   */
  public RecipeItemDto(
    String recipeType,
    String itemName,
    String dose,
    String frequency,
    String usage,
    String dosage,
    String dosageSpec,
    String itemNum,
    String itemSpec,
    String itemPrice,
    String itemFee,
    String execDeptName,
    String execStatus,
    String execLocation,
    String feeType,
    List<String> pics,
    String execStatusName,
    String clinicPayWay,
    String execTime)
  {
    // The no-arg constructor has an empty body, so this call only runs the default field
    // initialisation.
    this();
    this.recipeType = recipeType;
    this.itemName = itemName;
    this.dose = dose;
    this.frequency = frequency;
    this.usage = usage;
    this.dosage = dosage;
    this.dosageSpec = dosageSpec;
    this.itemNum = itemNum;
    this.itemSpec = itemSpec;
    this.itemPrice = itemPrice;
    this.itemFee = itemFee;
    this.execDeptName = execDeptName;
    this.execStatus = execStatus;
    this.execLocation = execLocation;
    this.feeType = feeType;
    this.pics = pics;
    this.execStatusName = execStatusName;
    this.clinicPayWay = clinicPayWay;
    this.execTime = execTime;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RecipeItemDto(RecipeItemDto other) {
    // Only fields set in other are copied; unset ones stay null here. Strings are immutable, so
    // sharing the same String objects is enough for independence.
    if (other.isSetRecipeType()) {
      this.recipeType = other.recipeType;
    }
    if (other.isSetItemName()) {
      this.itemName = other.itemName;
    }
    if (other.isSetDose()) {
      this.dose = other.dose;
    }
    if (other.isSetFrequency()) {
      this.frequency = other.frequency;
    }
    if (other.isSetUsage()) {
      this.usage = other.usage;
    }
    if (other.isSetDosage()) {
      this.dosage = other.dosage;
    }
    if (other.isSetDosageSpec()) {
      this.dosageSpec = other.dosageSpec;
    }
    if (other.isSetItemNum()) {
      this.itemNum = other.itemNum;
    }
    if (other.isSetItemSpec()) {
      this.itemSpec = other.itemSpec;
    }
    if (other.isSetItemPrice()) {
      this.itemPrice = other.itemPrice;
    }
    if (other.isSetItemFee()) {
      this.itemFee = other.itemFee;
    }
    if (other.isSetExecDeptName()) {
      this.execDeptName = other.execDeptName;
    }
    if (other.isSetExecStatus()) {
      this.execStatus = other.execStatus;
    }
    if (other.isSetExecLocation()) {
      this.execLocation = other.execLocation;
    }
    if (other.isSetFeeType()) {
      this.feeType = other.feeType;
    }
    if (other.isSetPics()) {
      // The list is copied into a new ArrayList, so adding to or removing from either object's
      // pics leaves the other unchanged. The String elements themselves are shared.
      List<String> __this__pics = new ArrayList<String>(other.pics);
      this.pics = __this__pics;
    }
    if (other.isSetExecStatusName()) {
      this.execStatusName = other.execStatusName;
    }
    if (other.isSetClinicPayWay()) {
      this.clinicPayWay = other.clinicPayWay;
    }
    if (other.isSetExecTime()) {
      this.execTime = other.execTime;
    }
  }

  /**
   * Delegates to the copy constructor, so the result shares no mutable list with this instance.
   */
  public RecipeItemDto deepCopy() {
    return new RecipeItemDto(this);
  }

  /**
   * Returns the object to the same all-unset state as the no-arg constructor; the pics list is
   * dropped, not emptied, so a list shared with a caller is left untouched.
   */
  public void clear() {
    this.recipeType = null;
    this.itemName = null;
    this.dose = null;
    this.frequency = null;
    this.usage = null;
    this.dosage = null;
    this.dosageSpec = null;
    this.itemNum = null;
    this.itemSpec = null;
    this.itemPrice = null;
    this.itemFee = null;
    this.execDeptName = null;
    this.execStatus = null;
    this.execLocation = null;
    this.feeType = null;
    this.pics = null;
    this.execStatusName = null;
    this.clinicPayWay = null;
    this.execTime = null;
  }

  /**
   * Returns null when unset; this and the other getters do no defaulting.
   */
  public String getRecipeType() {
    return this.recipeType;
  }

  /**
   * Returns this, so calls can be chained, for example new
   * RecipeItemDto().setRecipeType(a).setItemName(b). Passing null is equivalent to
   * unsetRecipeType.
   */
  public RecipeItemDto setRecipeType(String recipeType) {
    this.recipeType = recipeType;
    return this;
  }

  public void unsetRecipeType() {
    this.recipeType = null;
  }

  /** Returns true if field recipeType is set (has been assigned a value) and false otherwise */
  public boolean isSetRecipeType() {
    return this.recipeType != null;
  }

  /**
   * Passing true does nothing, because "set" is derived from non-null and cannot be forced without
   * a value. Only false clears the field. The readers call this with true right after assigning,
   * which leaves the value as assigned.
   */
  public void setRecipeTypeIsSet(boolean value) {
    if (!value) {
      this.recipeType = null;
    }
  }

  public String getItemName() {
    return this.itemName;
  }

  /**
   * Stores the reference as given. Like every setter here, it does no trimming or validation of
   * the string.
   */
  public RecipeItemDto setItemName(String itemName) {
    this.itemName = itemName;
    return this;
  }

  public void unsetItemName() {
    this.itemName = null;
  }

  /** Returns true if field itemName is set (has been assigned a value) and false otherwise */
  public boolean isSetItemName() {
    return this.itemName != null;
  }

  /**
   * Same pattern as the other IsSet setters: false nulls the field and true is a no-op.
   */
  public void setItemNameIsSet(boolean value) {
    if (!value) {
      this.itemName = null;
    }
  }

  public String getDose() {
    return this.dose;
  }

  /**
   * Chainable; a null argument unsets dose.
   */
  public RecipeItemDto setDose(String dose) {
    this.dose = dose;
    return this;
  }

  public void unsetDose() {
    this.dose = null;
  }

  /** Returns true if field dose is set (has been assigned a value) and false otherwise */
  public boolean isSetDose() {
    return this.dose != null;
  }

  public void setDoseIsSet(boolean value) {
    if (!value) {
      this.dose = null;
    }
  }

  public String getFrequency() {
    return this.frequency;
  }

  /**
   * Chainable; a null argument unsets frequency.
   */
  public RecipeItemDto setFrequency(String frequency) {
    this.frequency = frequency;
    return this;
  }

  public void unsetFrequency() {
    this.frequency = null;
  }

  /** Returns true if field frequency is set (has been assigned a value) and false otherwise */
  public boolean isSetFrequency() {
    return this.frequency != null;
  }

  public void setFrequencyIsSet(boolean value) {
    if (!value) {
      this.frequency = null;
    }
  }

  public String getUsage() {
    return this.usage;
  }

  /**
   * Chainable; a null argument unsets usage.
   */
  public RecipeItemDto setUsage(String usage) {
    this.usage = usage;
    return this;
  }

  public void unsetUsage() {
    this.usage = null;
  }

  /** Returns true if field usage is set (has been assigned a value) and false otherwise */
  public boolean isSetUsage() {
    return this.usage != null;
  }

  public void setUsageIsSet(boolean value) {
    if (!value) {
      this.usage = null;
    }
  }

  public String getDosage() {
    return this.dosage;
  }

  /**
   * Chainable; a null argument unsets dosage.
   */
  public RecipeItemDto setDosage(String dosage) {
    this.dosage = dosage;
    return this;
  }

  public void unsetDosage() {
    this.dosage = null;
  }

  /** Returns true if field dosage is set (has been assigned a value) and false otherwise */
  public boolean isSetDosage() {
    return this.dosage != null;
  }

  public void setDosageIsSet(boolean value) {
    if (!value) {
      this.dosage = null;
    }
  }

  public String getDosageSpec() {
    return this.dosageSpec;
  }

  /**
   * Chainable; a null argument unsets dosageSpec.
   */
  public RecipeItemDto setDosageSpec(String dosageSpec) {
    this.dosageSpec = dosageSpec;
    return this;
  }

  public void unsetDosageSpec() {
    this.dosageSpec = null;
  }

  /** Returns true if field dosageSpec is set (has been assigned a value) and false otherwise */
  public boolean isSetDosageSpec() {
    return this.dosageSpec != null;
  }

  public void setDosageSpecIsSet(boolean value) {
    if (!value) {
      this.dosageSpec = null;
    }
  }

  public String getItemNum() {
    return this.itemNum;
  }

  /**
   * Takes a String even where the name suggests a count, so no numeric parsing or range check
   * happens here.
   */
  public RecipeItemDto setItemNum(String itemNum) {
    this.itemNum = itemNum;
    return this;
  }

  public void unsetItemNum() {
    this.itemNum = null;
  }

  /** Returns true if field itemNum is set (has been assigned a value) and false otherwise */
  public boolean isSetItemNum() {
    return this.itemNum != null;
  }

  public void setItemNumIsSet(boolean value) {
    if (!value) {
      this.itemNum = null;
    }
  }

  public String getItemSpec() {
    return this.itemSpec;
  }

  public RecipeItemDto setItemSpec(String itemSpec) {
    this.itemSpec = itemSpec;
    return this;
  }

  public void unsetItemSpec() {
    this.itemSpec = null;
  }

  /** Returns true if field itemSpec is set (has been assigned a value) and false otherwise */
  public boolean isSetItemSpec() {
    return this.itemSpec != null;
  }

  public void setItemSpecIsSet(boolean value) {
    if (!value) {
      this.itemSpec = null;
    }
  }

  public String getItemPrice() {
    return this.itemPrice;
  }

  /**
   * Held as text. No numeric parsing happens in this class, so any string, including an empty one,
   * is accepted and sent as is.
   */
  public RecipeItemDto setItemPrice(String itemPrice) {
    this.itemPrice = itemPrice;
    return this;
  }

  public void unsetItemPrice() {
    this.itemPrice = null;
  }

  /** Returns true if field itemPrice is set (has been assigned a value) and false otherwise */
  public boolean isSetItemPrice() {
    return this.itemPrice != null;
  }

  public void setItemPriceIsSet(boolean value) {
    if (!value) {
      this.itemPrice = null;
    }
  }

  public String getItemFee() {
    return this.itemFee;
  }

  /**
   * Also text only; comparisons and sorting in compareTo treat it as a string, not a number.
   */
  public RecipeItemDto setItemFee(String itemFee) {
    this.itemFee = itemFee;
    return this;
  }

  public void unsetItemFee() {
    this.itemFee = null;
  }

  /** Returns true if field itemFee is set (has been assigned a value) and false otherwise */
  public boolean isSetItemFee() {
    return this.itemFee != null;
  }

  public void setItemFeeIsSet(boolean value) {
    if (!value) {
      this.itemFee = null;
    }
  }

  public String getExecDeptName() {
    return this.execDeptName;
  }

  public RecipeItemDto setExecDeptName(String execDeptName) {
    this.execDeptName = execDeptName;
    return this;
  }

  public void unsetExecDeptName() {
    this.execDeptName = null;
  }

  /** Returns true if field execDeptName is set (has been assigned a value) and false otherwise */
  public boolean isSetExecDeptName() {
    return this.execDeptName != null;
  }

  public void setExecDeptNameIsSet(boolean value) {
    if (!value) {
      this.execDeptName = null;
    }
  }

  public String getExecStatus() {
    return this.execStatus;
  }

  /**
   * Chainable; a null argument unsets execStatus.
   */
  public RecipeItemDto setExecStatus(String execStatus) {
    this.execStatus = execStatus;
    return this;
  }

  public void unsetExecStatus() {
    this.execStatus = null;
  }

  /** Returns true if field execStatus is set (has been assigned a value) and false otherwise */
  public boolean isSetExecStatus() {
    return this.execStatus != null;
  }

  public void setExecStatusIsSet(boolean value) {
    if (!value) {
      this.execStatus = null;
    }
  }

  public String getExecLocation() {
    return this.execLocation;
  }

  /**
   * Chainable; a null argument unsets execLocation.
   */
  public RecipeItemDto setExecLocation(String execLocation) {
    this.execLocation = execLocation;
    return this;
  }

  public void unsetExecLocation() {
    this.execLocation = null;
  }

  /** Returns true if field execLocation is set (has been assigned a value) and false otherwise */
  public boolean isSetExecLocation() {
    return this.execLocation != null;
  }

  public void setExecLocationIsSet(boolean value) {
    if (!value) {
      this.execLocation = null;
    }
  }

  public String getFeeType() {
    return this.feeType;
  }

  /**
   * Chainable; a null argument unsets feeType.
   */
  public RecipeItemDto setFeeType(String feeType) {
    this.feeType = feeType;
    return this;
  }

  public void unsetFeeType() {
    this.feeType = null;
  }

  /** Returns true if field feeType is set (has been assigned a value) and false otherwise */
  public boolean isSetFeeType() {
    return this.feeType != null;
  }

  public void setFeeTypeIsSet(boolean value) {
    if (!value) {
      this.feeType = null;
    }
  }

  /**
   * Reports 0 both for an unset list and for an empty one. Only isSetPics tells those two cases
   * apart, and the writers send an empty list but omit a null one.
   */
  public int getPicsSize() {
    return (this.pics == null) ? 0 : this.pics.size();
  }

  public Iterator<String> getPicsIterator() {
    // Returns null rather than an empty iterator when the list is unset, so callers must check
    // before looping.
    return (this.pics == null) ? null : this.pics.iterator();
  }

  /**
   * Creates the list on first use. For example, on a fresh object addToPics("a") leaves
   * getPicsSize() at 1 and isSetPics() true.
   */
  public void addToPics(String elem) {
    if (this.pics == null) {
      this.pics = new ArrayList<String>();
    }
    // Appends to whatever list is currently held, which may be one supplied by a caller through
    // setPics or the constructor.
    this.pics.add(elem);
  }

  /**
   * Returns the live list, not a copy, so changes made by the caller alter this object's state,
   * its equals result and its hashCode.
   */
  public List<String> getPics() {
    return this.pics;
  }

  /**
   * Keeps the caller's list object; no copy is made, and null unsets the field.
   */
  public RecipeItemDto setPics(List<String> pics) {
    this.pics = pics;
    return this;
  }

  public void unsetPics() {
    this.pics = null;
  }

  /** Returns true if field pics is set (has been assigned a value) and false otherwise */
  public boolean isSetPics() {
    return this.pics != null;
  }

  public void setPicsIsSet(boolean value) {
    if (!value) {
      this.pics = null;
    }
  }

  public String getExecStatusName() {
    return this.execStatusName;
  }

  /**
   * Chainable; a null argument unsets execStatusName.
   */
  public RecipeItemDto setExecStatusName(String execStatusName) {
    this.execStatusName = execStatusName;
    return this;
  }

  public void unsetExecStatusName() {
    this.execStatusName = null;
  }

  /** Returns true if field execStatusName is set (has been assigned a value) and false otherwise */
  public boolean isSetExecStatusName() {
    return this.execStatusName != null;
  }

  public void setExecStatusNameIsSet(boolean value) {
    if (!value) {
      this.execStatusName = null;
    }
  }

  public String getClinicPayWay() {
    return this.clinicPayWay;
  }

  /**
   * Chainable; a null argument unsets clinicPayWay.
   */
  public RecipeItemDto setClinicPayWay(String clinicPayWay) {
    this.clinicPayWay = clinicPayWay;
    return this;
  }

  public void unsetClinicPayWay() {
    this.clinicPayWay = null;
  }

  /** Returns true if field clinicPayWay is set (has been assigned a value) and false otherwise */
  public boolean isSetClinicPayWay() {
    return this.clinicPayWay != null;
  }

  public void setClinicPayWayIsSet(boolean value) {
    if (!value) {
      this.clinicPayWay = null;
    }
  }

  public String getExecTime() {
    return this.execTime;
  }

  /**
   * Chainable; a null argument unsets execTime.
   */
  public RecipeItemDto setExecTime(String execTime) {
    this.execTime = execTime;
    return this;
  }

  public void unsetExecTime() {
    this.execTime = null;
  }

  /** Returns true if field execTime is set (has been assigned a value) and false otherwise */
  public boolean isSetExecTime() {
    return this.execTime != null;
  }

  public void setExecTimeIsSet(boolean value) {
    if (!value) {
      this.execTime = null;
    }
  }

  /**
   * A generic setter keyed by the field enum. Null always routes to the matching unset method, and
   * any other value is cast to the field's type, so a value of the wrong class throws
   * ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case RECIPE_TYPE:
      if (value == null) {
        unsetRecipeType();
      } else {
        setRecipeType((String)value);
      }
      break;

    case ITEM_NAME:
      if (value == null) {
        unsetItemName();
      } else {
        setItemName((String)value);
      }
      break;

    case DOSE:
      if (value == null) {
        unsetDose();
      } else {
        setDose((String)value);
      }
      break;

    case FREQUENCY:
      if (value == null) {
        unsetFrequency();
      } else {
        setFrequency((String)value);
      }
      break;

    case USAGE:
      if (value == null) {
        unsetUsage();
      } else {
        setUsage((String)value);
      }
      break;

    case DOSAGE:
      if (value == null) {
        unsetDosage();
      } else {
        setDosage((String)value);
      }
      break;

    case DOSAGE_SPEC:
      if (value == null) {
        unsetDosageSpec();
      } else {
        setDosageSpec((String)value);
      }
      break;

    case ITEM_NUM:
      if (value == null) {
        unsetItemNum();
      } else {
        setItemNum((String)value);
      }
      break;

    case ITEM_SPEC:
      if (value == null) {
        unsetItemSpec();
      } else {
        setItemSpec((String)value);
      }
      break;

    case ITEM_PRICE:
      if (value == null) {
        unsetItemPrice();
      } else {
        setItemPrice((String)value);
      }
      break;

    case ITEM_FEE:
      if (value == null) {
        unsetItemFee();
      } else {
        setItemFee((String)value);
      }
      break;

    case EXEC_DEPT_NAME:
      if (value == null) {
        unsetExecDeptName();
      } else {
        setExecDeptName((String)value);
      }
      break;

    case EXEC_STATUS:
      if (value == null) {
        unsetExecStatus();
      } else {
        setExecStatus((String)value);
      }
      break;

    case EXEC_LOCATION:
      if (value == null) {
        unsetExecLocation();
      } else {
        setExecLocation((String)value);
      }
      break;

    case FEE_TYPE:
      if (value == null) {
        unsetFeeType();
      } else {
        setFeeType((String)value);
      }
      break;

    case PICS:
      if (value == null) {
        unsetPics();
      } else {
        // The cast to List<String> is unchecked, so element types are not verified here; a list
        // holding non-strings would only fail later, for example when the writer reads the
        // elements as String.
        setPics((List<String>)value);
      }
      break;

    case EXEC_STATUS_NAME:
      if (value == null) {
        unsetExecStatusName();
      } else {
        setExecStatusName((String)value);
      }
      break;

    case CLINIC_PAY_WAY:
      if (value == null) {
        unsetClinicPayWay();
      } else {
        setClinicPayWay((String)value);
      }
      break;

    case EXEC_TIME:
      if (value == null) {
        unsetExecTime();
      } else {
        setExecTime((String)value);
      }
      break;

    }
  }

  /**
   * Returns the raw field value, null if unset, and for PICS the live list. A null argument makes
   * the enum switch throw NullPointerException.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case RECIPE_TYPE:
      return getRecipeType();

    case ITEM_NAME:
      return getItemName();

    case DOSE:
      return getDose();

    case FREQUENCY:
      return getFrequency();

    case USAGE:
      return getUsage();

    case DOSAGE:
      return getDosage();

    case DOSAGE_SPEC:
      return getDosageSpec();

    case ITEM_NUM:
      return getItemNum();

    case ITEM_SPEC:
      return getItemSpec();

    case ITEM_PRICE:
      return getItemPrice();

    case ITEM_FEE:
      return getItemFee();

    case EXEC_DEPT_NAME:
      return getExecDeptName();

    case EXEC_STATUS:
      return getExecStatus();

    case EXEC_LOCATION:
      return getExecLocation();

    case FEE_TYPE:
      return getFeeType();

    case PICS:
      return getPics();

    case EXEC_STATUS_NAME:
      return getExecStatusName();

    case CLINIC_PAY_WAY:
      return getClinicPayWay();

    case EXEC_TIME:
      return getExecTime();

    }
    // The switch has a case for all nineteen constants, so this line is reached only if a constant
    // is added to _Fields without a matching case here.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Checked explicitly so a null argument throws IllegalArgumentException rather than the
    // NullPointerException a switch on null would raise.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case RECIPE_TYPE:
      return isSetRecipeType();
    case ITEM_NAME:
      return isSetItemName();
    case DOSE:
      return isSetDose();
    case FREQUENCY:
      return isSetFrequency();
    case USAGE:
      return isSetUsage();
    case DOSAGE:
      return isSetDosage();
    case DOSAGE_SPEC:
      return isSetDosageSpec();
    case ITEM_NUM:
      return isSetItemNum();
    case ITEM_SPEC:
      return isSetItemSpec();
    case ITEM_PRICE:
      return isSetItemPrice();
    case ITEM_FEE:
      return isSetItemFee();
    case EXEC_DEPT_NAME:
      return isSetExecDeptName();
    case EXEC_STATUS:
      return isSetExecStatus();
    case EXEC_LOCATION:
      return isSetExecLocation();
    case FEE_TYPE:
      return isSetFeeType();
    case PICS:
      return isSetPics();
    case EXEC_STATUS_NAME:
      return isSetExecStatusName();
    case CLINIC_PAY_WAY:
      return isSetClinicPayWay();
    case EXEC_TIME:
      return isSetExecTime();
    }
    // As in getFieldValue, reached only by a constant that has no case above.
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Any object that is not a RecipeItemDto, including a subclass-unrelated type, is unequal;
    // instances of subclasses go on to the typed comparison.
    if (that == null)
      return false;
    if (that instanceof RecipeItemDto)
      return this.equals((RecipeItemDto)that);
    return false;
  }

  /**
   * For each field: if both sides are unset, the field matches; if only one is set, the objects
   * differ; if both are set, the values are compared with equals. It returns at the first
   * mismatch, checking fields in id order.
   */
  public boolean equals(RecipeItemDto that) {
    if (that == null)
      return false;

    // The leading "true &&" does not change the result; the flag is just isSetRecipeType().
    boolean this_present_recipeType = true && this.isSetRecipeType();
    boolean that_present_recipeType = true && that.isSetRecipeType();
    if (this_present_recipeType || that_present_recipeType) {
      if (!(this_present_recipeType && that_present_recipeType))
        return false;
      if (!this.recipeType.equals(that.recipeType))
        return false;
    }

    boolean this_present_itemName = true && this.isSetItemName();
    boolean that_present_itemName = true && that.isSetItemName();
    if (this_present_itemName || that_present_itemName) {
      if (!(this_present_itemName && that_present_itemName))
        return false;
      if (!this.itemName.equals(that.itemName))
        return false;
    }

    boolean this_present_dose = true && this.isSetDose();
    boolean that_present_dose = true && that.isSetDose();
    if (this_present_dose || that_present_dose) {
      if (!(this_present_dose && that_present_dose))
        return false;
      if (!this.dose.equals(that.dose))
        return false;
    }

    boolean this_present_frequency = true && this.isSetFrequency();
    boolean that_present_frequency = true && that.isSetFrequency();
    if (this_present_frequency || that_present_frequency) {
      if (!(this_present_frequency && that_present_frequency))
        return false;
      if (!this.frequency.equals(that.frequency))
        return false;
    }

    boolean this_present_usage = true && this.isSetUsage();
    boolean that_present_usage = true && that.isSetUsage();
    if (this_present_usage || that_present_usage) {
      if (!(this_present_usage && that_present_usage))
        return false;
      if (!this.usage.equals(that.usage))
        return false;
    }

    boolean this_present_dosage = true && this.isSetDosage();
    boolean that_present_dosage = true && that.isSetDosage();
    if (this_present_dosage || that_present_dosage) {
      if (!(this_present_dosage && that_present_dosage))
        return false;
      if (!this.dosage.equals(that.dosage))
        return false;
    }

    boolean this_present_dosageSpec = true && this.isSetDosageSpec();
    boolean that_present_dosageSpec = true && that.isSetDosageSpec();
    if (this_present_dosageSpec || that_present_dosageSpec) {
      if (!(this_present_dosageSpec && that_present_dosageSpec))
        return false;
      if (!this.dosageSpec.equals(that.dosageSpec))
        return false;
    }

    boolean this_present_itemNum = true && this.isSetItemNum();
    boolean that_present_itemNum = true && that.isSetItemNum();
    if (this_present_itemNum || that_present_itemNum) {
      if (!(this_present_itemNum && that_present_itemNum))
        return false;
      if (!this.itemNum.equals(that.itemNum))
        return false;
    }

    boolean this_present_itemSpec = true && this.isSetItemSpec();
    boolean that_present_itemSpec = true && that.isSetItemSpec();
    if (this_present_itemSpec || that_present_itemSpec) {
      if (!(this_present_itemSpec && that_present_itemSpec))
        return false;
      if (!this.itemSpec.equals(that.itemSpec))
        return false;
    }

    boolean this_present_itemPrice = true && this.isSetItemPrice();
    boolean that_present_itemPrice = true && that.isSetItemPrice();
    if (this_present_itemPrice || that_present_itemPrice) {
      if (!(this_present_itemPrice && that_present_itemPrice))
        return false;
      if (!this.itemPrice.equals(that.itemPrice))
        return false;
    }

    boolean this_present_itemFee = true && this.isSetItemFee();
    boolean that_present_itemFee = true && that.isSetItemFee();
    if (this_present_itemFee || that_present_itemFee) {
      if (!(this_present_itemFee && that_present_itemFee))
        return false;
      if (!this.itemFee.equals(that.itemFee))
        return false;
    }

    boolean this_present_execDeptName = true && this.isSetExecDeptName();
    boolean that_present_execDeptName = true && that.isSetExecDeptName();
    if (this_present_execDeptName || that_present_execDeptName) {
      if (!(this_present_execDeptName && that_present_execDeptName))
        return false;
      if (!this.execDeptName.equals(that.execDeptName))
        return false;
    }

    boolean this_present_execStatus = true && this.isSetExecStatus();
    boolean that_present_execStatus = true && that.isSetExecStatus();
    if (this_present_execStatus || that_present_execStatus) {
      if (!(this_present_execStatus && that_present_execStatus))
        return false;
      if (!this.execStatus.equals(that.execStatus))
        return false;
    }

    boolean this_present_execLocation = true && this.isSetExecLocation();
    boolean that_present_execLocation = true && that.isSetExecLocation();
    if (this_present_execLocation || that_present_execLocation) {
      if (!(this_present_execLocation && that_present_execLocation))
        return false;
      if (!this.execLocation.equals(that.execLocation))
        return false;
    }

    boolean this_present_feeType = true && this.isSetFeeType();
    boolean that_present_feeType = true && that.isSetFeeType();
    if (this_present_feeType || that_present_feeType) {
      if (!(this_present_feeType && that_present_feeType))
        return false;
      if (!this.feeType.equals(that.feeType))
        return false;
    }

    boolean this_present_pics = true && this.isSetPics();
    boolean that_present_pics = true && that.isSetPics();
    if (this_present_pics || that_present_pics) {
      if (!(this_present_pics && that_present_pics))
        return false;
      // List.equals compares size and then elements in order, so ["a","b"] differs from ["b","a"],
      // while two separate lists with the same contents are equal.
      if (!this.pics.equals(that.pics))
        return false;
    }

    boolean this_present_execStatusName = true && this.isSetExecStatusName();
    boolean that_present_execStatusName = true && that.isSetExecStatusName();
    if (this_present_execStatusName || that_present_execStatusName) {
      if (!(this_present_execStatusName && that_present_execStatusName))
        return false;
      if (!this.execStatusName.equals(that.execStatusName))
        return false;
    }

    boolean this_present_clinicPayWay = true && this.isSetClinicPayWay();
    boolean that_present_clinicPayWay = true && that.isSetClinicPayWay();
    if (this_present_clinicPayWay || that_present_clinicPayWay) {
      if (!(this_present_clinicPayWay && that_present_clinicPayWay))
        return false;
      if (!this.clinicPayWay.equals(that.clinicPayWay))
        return false;
    }

    boolean this_present_execTime = true && this.isSetExecTime();
    boolean that_present_execTime = true && that.isSetExecTime();
    if (this_present_execTime || that_present_execTime) {
      if (!(this_present_execTime && that_present_execTime))
        return false;
      if (!this.execTime.equals(that.execTime))
        return false;
    }

    return true;
  }

  /**
   * Builds a list of a presence flag for every field, plus the value when set, and hashes that
   * list. Unset fields contribute only false, which keeps the hash consistent with equals.
   */
  @Override
  public int hashCode() {
    // For example, with only itemName set to "x", the list holds 20 entries: false, true, "x",
    // then seventeen more false flags.
    List<Object> list = new ArrayList<Object>();

    boolean present_recipeType = true && (isSetRecipeType());
    list.add(present_recipeType);
    if (present_recipeType)
      list.add(recipeType);

    boolean present_itemName = true && (isSetItemName());
    list.add(present_itemName);
    if (present_itemName)
      list.add(itemName);

    boolean present_dose = true && (isSetDose());
    list.add(present_dose);
    if (present_dose)
      list.add(dose);

    boolean present_frequency = true && (isSetFrequency());
    list.add(present_frequency);
    if (present_frequency)
      list.add(frequency);

    boolean present_usage = true && (isSetUsage());
    list.add(present_usage);
    if (present_usage)
      list.add(usage);

    boolean present_dosage = true && (isSetDosage());
    list.add(present_dosage);
    if (present_dosage)
      list.add(dosage);

    boolean present_dosageSpec = true && (isSetDosageSpec());
    list.add(present_dosageSpec);
    if (present_dosageSpec)
      list.add(dosageSpec);

    boolean present_itemNum = true && (isSetItemNum());
    list.add(present_itemNum);
    if (present_itemNum)
      list.add(itemNum);

    boolean present_itemSpec = true && (isSetItemSpec());
    list.add(present_itemSpec);
    if (present_itemSpec)
      list.add(itemSpec);

    boolean present_itemPrice = true && (isSetItemPrice());
    list.add(present_itemPrice);
    if (present_itemPrice)
      list.add(itemPrice);

    boolean present_itemFee = true && (isSetItemFee());
    list.add(present_itemFee);
    if (present_itemFee)
      list.add(itemFee);

    boolean present_execDeptName = true && (isSetExecDeptName());
    list.add(present_execDeptName);
    if (present_execDeptName)
      list.add(execDeptName);

    boolean present_execStatus = true && (isSetExecStatus());
    list.add(present_execStatus);
    if (present_execStatus)
      list.add(execStatus);

    boolean present_execLocation = true && (isSetExecLocation());
    list.add(present_execLocation);
    if (present_execLocation)
      list.add(execLocation);

    boolean present_feeType = true && (isSetFeeType());
    list.add(present_feeType);
    if (present_feeType)
      list.add(feeType);

    boolean present_pics = true && (isSetPics());
    list.add(present_pics);
    // The pics list itself is added, so its hash depends on the current elements; changing the
    // list after using this object as a hash key breaks the lookup.
    if (present_pics)
      list.add(pics);

    boolean present_execStatusName = true && (isSetExecStatusName());
    list.add(present_execStatusName);
    if (present_execStatusName)
      list.add(execStatusName);

    boolean present_clinicPayWay = true && (isSetClinicPayWay());
    list.add(present_clinicPayWay);
    if (present_clinicPayWay)
      list.add(clinicPayWay);

    boolean present_execTime = true && (isSetExecTime());
    list.add(present_execTime);
    if (present_execTime)
      list.add(execTime);

    // The result comes from List.hashCode over the flags and values, so it changes whenever any
    // set field's contents change.
    return list.hashCode();
  }

  /**
   * Orders by fields in id order. For each field an unset value sorts before a set one, and two
   * set values are ordered by TBaseHelper.compareTo; the first nonzero result is returned.
   */
  @Override
  public int compareTo(RecipeItemDto other) {
    // Objects of different runtime classes are ordered by class name instead of by field. A null
    // argument throws NullPointerException at this call.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean.compareTo gives -1 for false against true. So if this has recipeType unset and other
    // has it set, the result is -1 before any value is compared.
    lastComparison = Boolean.valueOf(isSetRecipeType()).compareTo(other.isSetRecipeType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRecipeType()) {
      // Both sides are known to be set here, because the presence comparison above returned 0 and
      // this side is set.
      lastComparison = TBaseHelper.compareTo(this.recipeType, other.recipeType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetItemName()).compareTo(other.isSetItemName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetItemName()) {
      lastComparison = TBaseHelper.compareTo(this.itemName, other.itemName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDose()).compareTo(other.isSetDose());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDose()) {
      lastComparison = TBaseHelper.compareTo(this.dose, other.dose);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFrequency()).compareTo(other.isSetFrequency());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFrequency()) {
      lastComparison = TBaseHelper.compareTo(this.frequency, other.frequency);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUsage()).compareTo(other.isSetUsage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUsage()) {
      lastComparison = TBaseHelper.compareTo(this.usage, other.usage);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDosage()).compareTo(other.isSetDosage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDosage()) {
      lastComparison = TBaseHelper.compareTo(this.dosage, other.dosage);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDosageSpec()).compareTo(other.isSetDosageSpec());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDosageSpec()) {
      lastComparison = TBaseHelper.compareTo(this.dosageSpec, other.dosageSpec);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetItemNum()).compareTo(other.isSetItemNum());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetItemNum()) {
      lastComparison = TBaseHelper.compareTo(this.itemNum, other.itemNum);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetItemSpec()).compareTo(other.isSetItemSpec());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetItemSpec()) {
      lastComparison = TBaseHelper.compareTo(this.itemSpec, other.itemSpec);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetItemPrice()).compareTo(other.isSetItemPrice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetItemPrice()) {
      lastComparison = TBaseHelper.compareTo(this.itemPrice, other.itemPrice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetItemFee()).compareTo(other.isSetItemFee());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetItemFee()) {
      lastComparison = TBaseHelper.compareTo(this.itemFee, other.itemFee);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExecDeptName()).compareTo(other.isSetExecDeptName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExecDeptName()) {
      lastComparison = TBaseHelper.compareTo(this.execDeptName, other.execDeptName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExecStatus()).compareTo(other.isSetExecStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExecStatus()) {
      lastComparison = TBaseHelper.compareTo(this.execStatus, other.execStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExecLocation()).compareTo(other.isSetExecLocation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExecLocation()) {
      lastComparison = TBaseHelper.compareTo(this.execLocation, other.execLocation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFeeType()).compareTo(other.isSetFeeType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFeeType()) {
      lastComparison = TBaseHelper.compareTo(this.feeType, other.feeType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPics()).compareTo(other.isSetPics());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPics()) {
      // Delegates the list ordering to TBaseHelper, which accepts the two List values as they are.
      lastComparison = TBaseHelper.compareTo(this.pics, other.pics);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExecStatusName()).compareTo(other.isSetExecStatusName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExecStatusName()) {
      lastComparison = TBaseHelper.compareTo(this.execStatusName, other.execStatusName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetClinicPayWay()).compareTo(other.isSetClinicPayWay());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetClinicPayWay()) {
      lastComparison = TBaseHelper.compareTo(this.clinicPayWay, other.clinicPayWay);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExecTime()).compareTo(other.isSetExecTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExecTime()) {
      lastComparison = TBaseHelper.compareTo(this.execTime, other.execTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Reached only when every field has the same presence on both sides and every set value
    // compares equal.
    return 0;
  }

  /**
   * Uses the same numeric lookup as _Fields.findByThriftId, so an unknown id yields null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Fields present in the input overwrite the current values, while fields absent from the input
   * keep whatever this object already held. Reading into a reused instance without calling clear
   * can therefore mix old and new data.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Picks the codec by the protocol's scheme class, the same way read does, so the output format
   * follows the protocol passed in.
   */
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Prints every field in id order, writing "null" for unset ones, for example
   * "RecipeItemDto(recipeType:null, itemName:x, ...)". pics is printed with List.toString, such as
   * "[a, b]".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("RecipeItemDto(");
    boolean first = true;

    sb.append("recipeType:");
    if (this.recipeType == null) {
      sb.append("null");
    } else {
      sb.append(this.recipeType);
    }
    // first is set to false after each field, so the check just below always adds ", " between
    // fields and no separator comes after the last one.
    first = false;
    if (!first) sb.append(", ");
    sb.append("itemName:");
    if (this.itemName == null) {
      sb.append("null");
    } else {
      sb.append(this.itemName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("dose:");
    if (this.dose == null) {
      sb.append("null");
    } else {
      sb.append(this.dose);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("frequency:");
    if (this.frequency == null) {
      sb.append("null");
    } else {
      sb.append(this.frequency);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("usage:");
    if (this.usage == null) {
      sb.append("null");
    } else {
      sb.append(this.usage);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("dosage:");
    if (this.dosage == null) {
      sb.append("null");
    } else {
      sb.append(this.dosage);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("dosageSpec:");
    if (this.dosageSpec == null) {
      sb.append("null");
    } else {
      sb.append(this.dosageSpec);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("itemNum:");
    if (this.itemNum == null) {
      sb.append("null");
    } else {
      sb.append(this.itemNum);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("itemSpec:");
    if (this.itemSpec == null) {
      sb.append("null");
    } else {
      sb.append(this.itemSpec);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("itemPrice:");
    if (this.itemPrice == null) {
      sb.append("null");
    } else {
      sb.append(this.itemPrice);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("itemFee:");
    if (this.itemFee == null) {
      sb.append("null");
    } else {
      sb.append(this.itemFee);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("execDeptName:");
    if (this.execDeptName == null) {
      sb.append("null");
    } else {
      sb.append(this.execDeptName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("execStatus:");
    if (this.execStatus == null) {
      sb.append("null");
    } else {
      sb.append(this.execStatus);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("execLocation:");
    if (this.execLocation == null) {
      sb.append("null");
    } else {
      sb.append(this.execLocation);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("feeType:");
    if (this.feeType == null) {
      sb.append("null");
    } else {
      sb.append(this.feeType);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("pics:");
    if (this.pics == null) {
      sb.append("null");
    } else {
      sb.append(this.pics);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("execStatusName:");
    if (this.execStatusName == null) {
      sb.append("null");
    } else {
      sb.append(this.execStatusName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("clinicPayWay:");
    if (this.clinicPayWay == null) {
      sb.append("null");
    } else {
      sb.append(this.clinicPayWay);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("execTime:");
    if (this.execTime == null) {
      sb.append("null");
    } else {
      sb.append(this.execTime);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has an empty body, so no field is required. Both standard-codec methods still call it, and a
   * struct with every field unset writes and reads without error.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization writes the compact Thrift encoding of this object to the stream, not the
   * default field-by-field form. Any TException is rethrown as IOException, as ObjectOutputStream
   * requires.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * The object being deserialized has every field null when this runs, so reading fills exactly
   * the fields present in the encoded bytes. Protocol errors surface as IOException.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Registered in schemes under StandardScheme.class.
   */
  private static class RecipeItemDtoStandardSchemeFactory implements SchemeFactory {
    public RecipeItemDtoStandardScheme getScheme() {
      return new RecipeItemDtoStandardScheme();
    }
  }

  /**
   * Encodes each set field with its own header (type and id) and ends with a stop marker. That
   * lets readers skip fields they do not know.
   */
  private static class RecipeItemDtoStandardScheme extends StandardScheme<RecipeItemDto> {

    /**
     * Loops over field headers until STOP. A known id with the expected type is decoded; a known
     * id with a different type, or an unknown id, is skipped whole. If the same id appears twice,
     * the later value replaces the earlier one.
     */
    public void read(TProtocol iprot, RecipeItemDto struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // The STOP marker written by writeFieldStop ends the loop; without it the reader would
        // keep consuming input past this struct.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // RECIPE_TYPE
            if (schemeField.type == TType.STRING) {
              // The value is assigned directly to the field; the IsSet call that follows is a
              // no-op for true and only keeps the pattern uniform.
              struct.recipeType = iprot.readString();
              struct.setRecipeTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ITEM_NAME
            if (schemeField.type == TType.STRING) {
              struct.itemName = iprot.readString();
              struct.setItemNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DOSE
            if (schemeField.type == TType.STRING) {
              struct.dose = iprot.readString();
              struct.setDoseIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // FREQUENCY
            if (schemeField.type == TType.STRING) {
              struct.frequency = iprot.readString();
              struct.setFrequencyIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // USAGE
            if (schemeField.type == TType.STRING) {
              struct.usage = iprot.readString();
              struct.setUsageIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // DOSAGE
            if (schemeField.type == TType.STRING) {
              struct.dosage = iprot.readString();
              struct.setDosageIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // DOSAGE_SPEC
            if (schemeField.type == TType.STRING) {
              struct.dosageSpec = iprot.readString();
              struct.setDosageSpecIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // ITEM_NUM
            if (schemeField.type == TType.STRING) {
              struct.itemNum = iprot.readString();
              struct.setItemNumIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // ITEM_SPEC
            if (schemeField.type == TType.STRING) {
              struct.itemSpec = iprot.readString();
              struct.setItemSpecIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // ITEM_PRICE
            if (schemeField.type == TType.STRING) {
              struct.itemPrice = iprot.readString();
              struct.setItemPriceIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // ITEM_FEE
            if (schemeField.type == TType.STRING) {
              struct.itemFee = iprot.readString();
              struct.setItemFeeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // EXEC_DEPT_NAME
            if (schemeField.type == TType.STRING) {
              struct.execDeptName = iprot.readString();
              struct.setExecDeptNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // EXEC_STATUS
            if (schemeField.type == TType.STRING) {
              struct.execStatus = iprot.readString();
              struct.setExecStatusIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // EXEC_LOCATION
            if (schemeField.type == TType.STRING) {
              struct.execLocation = iprot.readString();
              struct.setExecLocationIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // FEE_TYPE
            if (schemeField.type == TType.STRING) {
              struct.feeType = iprot.readString();
              struct.setFeeTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // PICS
            if (schemeField.type == TType.LIST) {
              {
                // The list header gives the element count, which presizes the ArrayList and bounds
                // the loop that reads exactly that many strings.
                TList _list64 = iprot.readListBegin();
                struct.pics = new ArrayList<String>(_list64.size);
                String _elem65;
                for (int _i66 = 0; _i66 < _list64.size; ++_i66)
                {
                  _elem65 = iprot.readString();
                  struct.pics.add(_elem65);
                }
                iprot.readListEnd();
              }
              // Reached even for a zero-length list, which leaves pics as an empty but set list
              // and not null.
              struct.setPicsIsSet(true);
            } else { 
              // A field id 16 sent with a non-list type is skipped, so pics keeps its previous
              // value.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // EXEC_STATUS_NAME
            if (schemeField.type == TType.STRING) {
              struct.execStatusName = iprot.readString();
              struct.setExecStatusNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // CLINIC_PAY_WAY
            if (schemeField.type == TType.STRING) {
              struct.clinicPayWay = iprot.readString();
              struct.setClinicPayWayIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // EXEC_TIME
            if (schemeField.type == TType.STRING) {
              struct.execTime = iprot.readString();
              struct.setExecTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 19 are consumed and discarded, so a sender with extra fields can
          // still be read by this code.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, including skipped ones, to keep the protocol's field framing
        // balanced.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the whole struct is read; with the current empty validate it never rejects
      // input.
      struct.validate();
    }

    /**
     * Fields are written in id order, and a null field is left out entirely rather than written as
     * an empty value, so an unset field and a missing field look the same to a reader.
     */
    public void write(TProtocol oprot, RecipeItemDto struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.recipeType != null) {
        oprot.writeFieldBegin(RECIPE_TYPE_FIELD_DESC);
        oprot.writeString(struct.recipeType);
        oprot.writeFieldEnd();
      }
      if (struct.itemName != null) {
        oprot.writeFieldBegin(ITEM_NAME_FIELD_DESC);
        oprot.writeString(struct.itemName);
        oprot.writeFieldEnd();
      }
      if (struct.dose != null) {
        oprot.writeFieldBegin(DOSE_FIELD_DESC);
        oprot.writeString(struct.dose);
        oprot.writeFieldEnd();
      }
      if (struct.frequency != null) {
        oprot.writeFieldBegin(FREQUENCY_FIELD_DESC);
        oprot.writeString(struct.frequency);
        oprot.writeFieldEnd();
      }
      if (struct.usage != null) {
        oprot.writeFieldBegin(USAGE_FIELD_DESC);
        oprot.writeString(struct.usage);
        oprot.writeFieldEnd();
      }
      if (struct.dosage != null) {
        oprot.writeFieldBegin(DOSAGE_FIELD_DESC);
        oprot.writeString(struct.dosage);
        oprot.writeFieldEnd();
      }
      if (struct.dosageSpec != null) {
        oprot.writeFieldBegin(DOSAGE_SPEC_FIELD_DESC);
        oprot.writeString(struct.dosageSpec);
        oprot.writeFieldEnd();
      }
      if (struct.itemNum != null) {
        oprot.writeFieldBegin(ITEM_NUM_FIELD_DESC);
        oprot.writeString(struct.itemNum);
        oprot.writeFieldEnd();
      }
      if (struct.itemSpec != null) {
        oprot.writeFieldBegin(ITEM_SPEC_FIELD_DESC);
        oprot.writeString(struct.itemSpec);
        oprot.writeFieldEnd();
      }
      if (struct.itemPrice != null) {
        oprot.writeFieldBegin(ITEM_PRICE_FIELD_DESC);
        oprot.writeString(struct.itemPrice);
        oprot.writeFieldEnd();
      }
      if (struct.itemFee != null) {
        oprot.writeFieldBegin(ITEM_FEE_FIELD_DESC);
        oprot.writeString(struct.itemFee);
        oprot.writeFieldEnd();
      }
      if (struct.execDeptName != null) {
        oprot.writeFieldBegin(EXEC_DEPT_NAME_FIELD_DESC);
        oprot.writeString(struct.execDeptName);
        oprot.writeFieldEnd();
      }
      if (struct.execStatus != null) {
        oprot.writeFieldBegin(EXEC_STATUS_FIELD_DESC);
        oprot.writeString(struct.execStatus);
        oprot.writeFieldEnd();
      }
      if (struct.execLocation != null) {
        oprot.writeFieldBegin(EXEC_LOCATION_FIELD_DESC);
        oprot.writeString(struct.execLocation);
        oprot.writeFieldEnd();
      }
      if (struct.feeType != null) {
        oprot.writeFieldBegin(FEE_TYPE_FIELD_DESC);
        oprot.writeString(struct.feeType);
        oprot.writeFieldEnd();
      }
      if (struct.pics != null) {
        oprot.writeFieldBegin(PICS_FIELD_DESC);
        {
          // The header records the element type and the current size. The elements written
          // afterwards must match that count, so the list must not change size while it is being
          // written.
          oprot.writeListBegin(new TList(TType.STRING, struct.pics.size()));
          for (String _iter67 : struct.pics)
          {
            oprot.writeString(_iter67);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.execStatusName != null) {
        oprot.writeFieldBegin(EXEC_STATUS_NAME_FIELD_DESC);
        oprot.writeString(struct.execStatusName);
        oprot.writeFieldEnd();
      }
      if (struct.clinicPayWay != null) {
        oprot.writeFieldBegin(CLINIC_PAY_WAY_FIELD_DESC);
        oprot.writeString(struct.clinicPayWay);
        oprot.writeFieldEnd();
      }
      if (struct.execTime != null) {
        oprot.writeFieldBegin(EXEC_TIME_FIELD_DESC);
        oprot.writeString(struct.execTime);
        oprot.writeFieldEnd();
      }
      // Marks the end of the fields so the standard reader's loop can stop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Registered in schemes under TupleScheme.class.
   */
  private static class RecipeItemDtoTupleSchemeFactory implements SchemeFactory {
    public RecipeItemDtoTupleScheme getScheme() {
      return new RecipeItemDtoTupleScheme();
    }
  }

  /**
   * Writes no field headers: a fixed 19-bit presence map comes first, then the set values in id
   * order. Bit n corresponds to field id n+1. Both sides must share the same field list and order,
   * because unknown or reordered fields cannot be skipped.
   */
  private static class RecipeItemDtoTupleScheme extends TupleScheme<RecipeItemDto> {

    @Override
    public void write(TProtocol prot, RecipeItemDto struct) throws TException {
      // The cast requires the protocol to be a TTupleProtocol; any other protocol reporting the
      // tuple scheme throws ClassCastException here.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // For example, with only itemName and pics set, bits 1 and 15 are on. Only those two values
      // follow the bitmap, itemName first and then pics.
      BitSet optionals = new BitSet();
      if (struct.isSetRecipeType()) {
        optionals.set(0);
      }
      if (struct.isSetItemName()) {
        optionals.set(1);
      }
      if (struct.isSetDose()) {
        optionals.set(2);
      }
      if (struct.isSetFrequency()) {
        optionals.set(3);
      }
      if (struct.isSetUsage()) {
        optionals.set(4);
      }
      if (struct.isSetDosage()) {
        optionals.set(5);
      }
      if (struct.isSetDosageSpec()) {
        optionals.set(6);
      }
      if (struct.isSetItemNum()) {
        optionals.set(7);
      }
      if (struct.isSetItemSpec()) {
        optionals.set(8);
      }
      if (struct.isSetItemPrice()) {
        optionals.set(9);
      }
      if (struct.isSetItemFee()) {
        optionals.set(10);
      }
      if (struct.isSetExecDeptName()) {
        optionals.set(11);
      }
      if (struct.isSetExecStatus()) {
        optionals.set(12);
      }
      if (struct.isSetExecLocation()) {
        optionals.set(13);
      }
      if (struct.isSetFeeType()) {
        optionals.set(14);
      }
      if (struct.isSetPics()) {
        optionals.set(15);
      }
      if (struct.isSetExecStatusName()) {
        optionals.set(16);
      }
      if (struct.isSetClinicPayWay()) {
        optionals.set(17);
      }
      if (struct.isSetExecTime()) {
        optionals.set(18);
      }
      // The width 19 must equal the number passed to readBitSet on the reading side, or the bitmap
      // and the values after it will be misaligned.
      oprot.writeBitSet(optionals, 19);
      // The values follow in the same order as the bits, so this order must match the read method
      // exactly.
      if (struct.isSetRecipeType()) {
        oprot.writeString(struct.recipeType);
      }
      if (struct.isSetItemName()) {
        oprot.writeString(struct.itemName);
      }
      if (struct.isSetDose()) {
        oprot.writeString(struct.dose);
      }
      if (struct.isSetFrequency()) {
        oprot.writeString(struct.frequency);
      }
      if (struct.isSetUsage()) {
        oprot.writeString(struct.usage);
      }
      if (struct.isSetDosage()) {
        oprot.writeString(struct.dosage);
      }
      if (struct.isSetDosageSpec()) {
        oprot.writeString(struct.dosageSpec);
      }
      if (struct.isSetItemNum()) {
        oprot.writeString(struct.itemNum);
      }
      if (struct.isSetItemSpec()) {
        oprot.writeString(struct.itemSpec);
      }
      if (struct.isSetItemPrice()) {
        oprot.writeString(struct.itemPrice);
      }
      if (struct.isSetItemFee()) {
        oprot.writeString(struct.itemFee);
      }
      if (struct.isSetExecDeptName()) {
        oprot.writeString(struct.execDeptName);
      }
      if (struct.isSetExecStatus()) {
        oprot.writeString(struct.execStatus);
      }
      if (struct.isSetExecLocation()) {
        oprot.writeString(struct.execLocation);
      }
      if (struct.isSetFeeType()) {
        oprot.writeString(struct.feeType);
      }
      if (struct.isSetPics()) {
        {
          // Only the element count is written, as an i32, with no element-type header. The reader
          // assumes the elements are strings.
          oprot.writeI32(struct.pics.size());
          for (String _iter68 : struct.pics)
          {
            oprot.writeString(_iter68);
          }
        }
      }
      if (struct.isSetExecStatusName()) {
        oprot.writeString(struct.execStatusName);
      }
      if (struct.isSetClinicPayWay()) {
        oprot.writeString(struct.clinicPayWay);
      }
      if (struct.isSetExecTime()) {
        oprot.writeString(struct.execTime);
      }
    }

    @Override
    public void read(TProtocol prot, RecipeItemDto struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same 19-bit map the writer produced. Each set bit triggers exactly one value
      // read below, in bit order.
      BitSet incoming = iprot.readBitSet(19);
      // A clear bit leaves the field untouched, so, as with the standard reader, a reused object
      // keeps its previous value for that field.
      if (incoming.get(0)) {
        struct.recipeType = iprot.readString();
        struct.setRecipeTypeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.itemName = iprot.readString();
        struct.setItemNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.dose = iprot.readString();
        struct.setDoseIsSet(true);
      }
      if (incoming.get(3)) {
        struct.frequency = iprot.readString();
        struct.setFrequencyIsSet(true);
      }
      if (incoming.get(4)) {
        struct.usage = iprot.readString();
        struct.setUsageIsSet(true);
      }
      if (incoming.get(5)) {
        struct.dosage = iprot.readString();
        struct.setDosageIsSet(true);
      }
      if (incoming.get(6)) {
        struct.dosageSpec = iprot.readString();
        struct.setDosageSpecIsSet(true);
      }
      if (incoming.get(7)) {
        struct.itemNum = iprot.readString();
        struct.setItemNumIsSet(true);
      }
      if (incoming.get(8)) {
        struct.itemSpec = iprot.readString();
        struct.setItemSpecIsSet(true);
      }
      if (incoming.get(9)) {
        struct.itemPrice = iprot.readString();
        struct.setItemPriceIsSet(true);
      }
      if (incoming.get(10)) {
        struct.itemFee = iprot.readString();
        struct.setItemFeeIsSet(true);
      }
      if (incoming.get(11)) {
        struct.execDeptName = iprot.readString();
        struct.setExecDeptNameIsSet(true);
      }
      if (incoming.get(12)) {
        struct.execStatus = iprot.readString();
        struct.setExecStatusIsSet(true);
      }
      if (incoming.get(13)) {
        struct.execLocation = iprot.readString();
        struct.setExecLocationIsSet(true);
      }
      if (incoming.get(14)) {
        struct.feeType = iprot.readString();
        struct.setFeeTypeIsSet(true);
      }
      if (incoming.get(15)) {
        {
          // Wraps the bare i32 count in a TList so the loop below reads that many strings. A count
          // of 0 yields an empty but set list.
          TList _list69 = new TList(TType.STRING, iprot.readI32());
          struct.pics = new ArrayList<String>(_list69.size);
          String _elem70;
          for (int _i71 = 0; _i71 < _list69.size; ++_i71)
          {
            _elem70 = iprot.readString();
            struct.pics.add(_elem70);
          }
        }
        // Like the other IsSet(true) calls, this changes nothing; pics was already given a
        // non-null list just above.
        struct.setPicsIsSet(true);
      }
      if (incoming.get(16)) {
        struct.execStatusName = iprot.readString();
        struct.setExecStatusNameIsSet(true);
      }
      if (incoming.get(17)) {
        struct.clinicPayWay = iprot.readString();
        struct.setClinicPayWayIsSet(true);
      }
      // The last bit, 18, maps to id 19; no validate call follows in this reader.
      if (incoming.get(18)) {
        struct.execTime = iprot.readString();
        struct.setExecTimeIsSet(true);
      }
    }
  }

}

/*
 * Holds a record of seventeen numbered fields (strings, three ints, a list of RecipeItemDto and a
 * nested EInvoiceInfo) and reads and writes it through Apache Thrift protocols. A reference field
 * counts as present when it is non-null, while the three int fields keep presence in one shared
 * bit byte that the setters, unsetters, copy constructor, equality, ordering and both wire schemes
 * all consult. read and write choose a scheme from the protocol's scheme class. The standard
 * scheme writes tagged fields and skips unknown ones, while the tuple scheme writes a 17-bit
 * presence mask followed by the present values in a fixed order. Java serialization is routed
 * through the compact protocol.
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Implements TBase so Thrift code can read, write, copy and inspect it by _Fields key, Comparable
 * so instances can be sorted field by field, and Serializable through the custom
 * writeObject/readObject pair at the end of the class.
 */
public class RecipeDto implements org.apache.thrift.TBase<RecipeDto, RecipeDto._Fields>, java.io.Serializable, Cloneable, Comparable<RecipeDto> {
  /**
   * Struct name handed to writeStructBegin in the standard scheme; field-tagged protocols use the
   * field descriptors below rather than this name to find values when reading.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("RecipeDto");

  /**
   * Each descriptor pairs a wire name, a wire type and a numeric id. The standard scheme writes
   * these ids, and its read switch and _Fields.findByThriftId match on the same numbers, so
   * changing an id here without changing those switches breaks decoding of data written by a peer.
   */
  private static final org.apache.thrift.protocol.TField REG_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("regNo", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField RECIPE_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("recipeNo", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField RECIPE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("recipeId", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField RECIPE_DATE_FIELD_DESC = new org.apache.thrift.protocol.TField("recipeDate", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField RECIPE_FEE_FIELD_DESC = new org.apache.thrift.protocol.TField("recipeFee", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField PAY_STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("payStatus", org.apache.thrift.protocol.TType.STRING, (short)6);
  private static final org.apache.thrift.protocol.TField RECIPE_DR_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("recipeDrName", org.apache.thrift.protocol.TType.STRING, (short)7);
  /**
   * medicalCount, nonMedicalCount and tcAppointStatus travel as I32; their Java fields are
   * primitive int, so presence cannot be signalled by null and comes from __isset_bitfield
   * instead.
   */
  private static final org.apache.thrift.protocol.TField MEDICAL_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("medicalCount", org.apache.thrift.protocol.TType.I32, (short)8);
  private static final org.apache.thrift.protocol.TField NON_MEDICAL_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("nonMedicalCount", org.apache.thrift.protocol.TType.I32, (short)9);
  /**
   * The field is tagged LIST, but the list header written in the standard scheme names STRUCT as
   * the element type, because each element is a RecipeItemDto written through its own write
   * method.
   */
  private static final org.apache.thrift.protocol.TField RECIPE_ITEMS_FIELD_DESC = new org.apache.thrift.protocol.TField("recipeItems", org.apache.thrift.protocol.TType.LIST, (short)10);
  private static final org.apache.thrift.protocol.TField PUB_FEE_FIELD_DESC = new org.apache.thrift.protocol.TField("pubFee", org.apache.thrift.protocol.TType.STRING, (short)11);
  private static final org.apache.thrift.protocol.TField SUM_FEE_FIELD_DESC = new org.apache.thrift.protocol.TField("sumFee", org.apache.thrift.protocol.TType.STRING, (short)12);
  private static final org.apache.thrift.protocol.TField AGRPRESCRIPTION_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("agrprescriptionId", org.apache.thrift.protocol.TType.STRING, (short)13);
  private static final org.apache.thrift.protocol.TField CLINIC_PAY_WAY_FIELD_DESC = new org.apache.thrift.protocol.TField("clinicPayWay", org.apache.thrift.protocol.TType.STRING, (short)14);
  private static final org.apache.thrift.protocol.TField APPLY_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("applyId", org.apache.thrift.protocol.TType.STRING, (short)15);
  private static final org.apache.thrift.protocol.TField TC_APPOINT_STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("tcAppointStatus", org.apache.thrift.protocol.TType.I32, (short)16);
  /**
   * The nested value is written as a STRUCT by delegating to EInvoiceInfo.write, and read back by
   * creating a new EInvoiceInfo and calling its read.
   */
  private static final org.apache.thrift.protocol.TField E_INVOICE_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("eInvoiceInfo", org.apache.thrift.protocol.TType.STRUCT, (short)17);

  /**
   * Maps a scheme class to the factory that builds the matching serializer; read and write look up
   * this map with the protocol's getScheme() result, so a protocol reporting any other scheme
   * class would find no entry here.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Field-tagged protocols such as binary or compact resolve to this factory.
    schemes.put(StandardScheme.class, new RecipeDtoStandardSchemeFactory());
    // TTupleProtocol resolves to this factory, which uses the positional bit-mask format.
    schemes.put(TupleScheme.class, new RecipeDtoTupleSchemeFactory());
  }

  /**
   * Reference fields are public and mutable; a null value is how the isSetX methods, equals,
   * hashCode, compareTo and the standard writer all decide the field is absent.
   */
  public String regNo;
  public String recipeNo;
  public String recipeId;
  public String recipeDate;
  public String recipeFee;
  public String payStatus;
  public String recipeDrName;
  /**
   * Presence is tracked by bit 0 of __isset_bitfield, so a stored 0 and an unset field look the
   * same here; callers must ask isSetMedicalCount to tell them apart.
   */
  public int medicalCount; // optional
  public int nonMedicalCount; // optional
  /**
   * The no-arg constructor and clear both put an empty list here rather than null, so a fresh
   * instance already reports recipeItems as present and writes an empty list.
   */
  public List<RecipeItemDto> recipeItems;
  public String pubFee;
  public String sumFee;
  public String agrprescriptionId;
  public String clinicPayWay;
  public String applyId;
  /**
   * Presence is tracked by bit 2 of __isset_bitfield; its metadata requirement is DEFAULT, not
   * OPTIONAL, and the standard writer emits it whether or not the bit is set.
   */
  public int tcAppointStatus;
  /**
   * Null means absent; validate, the copy constructor and both schemes call into EInvoiceInfo only
   * when this is non-null.
   */
  public EInvoiceInfo eInvoiceInfo;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * The constant ids and names must stay equal to the TField descriptors above, since
     * findByThriftId and findByName are how generic Thrift code maps wire ids and names back to
     * these constants.
     */
    REG_NO((short)1, "regNo"),
    RECIPE_NO((short)2, "recipeNo"),
    RECIPE_ID((short)3, "recipeId"),
    RECIPE_DATE((short)4, "recipeDate"),
    RECIPE_FEE((short)5, "recipeFee"),
    PAY_STATUS((short)6, "payStatus"),
    RECIPE_DR_NAME((short)7, "recipeDrName"),
    MEDICAL_COUNT((short)8, "medicalCount"),
    NON_MEDICAL_COUNT((short)9, "nonMedicalCount"),
    RECIPE_ITEMS((short)10, "recipeItems"),
    PUB_FEE((short)11, "pubFee"),
    SUM_FEE((short)12, "sumFee"),
    AGRPRESCRIPTION_ID((short)13, "agrprescriptionId"),
    CLINIC_PAY_WAY((short)14, "clinicPayWay"),
    APPLY_ID((short)15, "applyId"),
    TC_APPOINT_STATUS((short)16, "tcAppointStatus"),
    E_INVOICE_INFO((short)17, "eInvoiceInfo");

    /**
     * Lookup table from wire name to constant, filled once when the enum class initializes.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf walks the constants in declaration order; names are distinct, so no entry
      // overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Used by fieldForId; ids 1 to 17 map to their constants and any other value, including 0 or
      // a negative id, returns null instead of throwing.
      switch(fieldId) {
        case 1: // REG_NO
          return REG_NO;
        case 2: // RECIPE_NO
          return RECIPE_NO;
        case 3: // RECIPE_ID
          return RECIPE_ID;
        case 4: // RECIPE_DATE
          return RECIPE_DATE;
        case 5: // RECIPE_FEE
          return RECIPE_FEE;
        case 6: // PAY_STATUS
          return PAY_STATUS;
        case 7: // RECIPE_DR_NAME
          return RECIPE_DR_NAME;
        case 8: // MEDICAL_COUNT
          return MEDICAL_COUNT;
        case 9: // NON_MEDICAL_COUNT
          return NON_MEDICAL_COUNT;
        case 10: // RECIPE_ITEMS
          return RECIPE_ITEMS;
        case 11: // PUB_FEE
          return PUB_FEE;
        case 12: // SUM_FEE
          return SUM_FEE;
        case 13: // AGRPRESCRIPTION_ID
          return AGRPRESCRIPTION_ID;
        case 14: // CLINIC_PAY_WAY
          return CLINIC_PAY_WAY;
        case 15: // APPLY_ID
          return APPLY_ID;
        case 16: // TC_APPOINT_STATUS
          return TC_APPOINT_STATUS;
        case 17: // E_INVOICE_INFO
          return E_INVOICE_INFO;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but turns the null result for an unknown id into an
      // IllegalArgumentException naming that id.
      _Fields fields = findByThriftId(fieldId);
      // Example: findByThriftIdOrThrow(18) finds no case, gets null back and throws with the
      // message "Field 18 doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Matches the exact, case-sensitive wire name; "regNo" finds REG_NO, while "regno" or null
      // returns null because HashMap allows a null key lookup.
      return byName.get(name);
    }

    /**
     * Numeric wire id returned through getThriftFieldId as required by TFieldIdEnum.
     */
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Enum constructor storing the id and name given in each constant's declaration above.
     */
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
  private static final int __MEDICALCOUNT_ISSET_ID = 0;
  /**
   * Bit index 1 of __isset_bitfield belongs to nonMedicalCount; medicalCount uses index 0.
   */
  private static final int __NONMEDICALCOUNT_ISSET_ID = 1;
  /**
   * Bit index 2 belongs to tcAppointStatus, so only the low three bits of the byte are ever
   * touched.
   */
  private static final int __TCAPPOINTSTATUS_ISSET_ID = 2;
  /**
   * Holds the presence bits for the three int fields. Example: after setMedicalCount(3) and
   * setTcAppointStatus(1) on a fresh instance the byte is binary 101, that is 5, and
   * isSetNonMedicalCount stays false.
   */
  private byte __isset_bitfield = 0;
  /**
   * Lists the two fields whose metadata requirement is OPTIONAL below; tcAppointStatus is not in
   * it.
   */
  private static final _Fields optionals[] = {_Fields.MEDICAL_COUNT,_Fields.NON_MEDICAL_COUNT};
  /**
   * Public, read-only description of every field's name, requirement type and value type, keyed by
   * _Fields.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps entries in _Fields declaration order, so iterating the metadata follows
    // wire-id order 1 to 17.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.REG_NO, new org.apache.thrift.meta_data.FieldMetaData("regNo", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.RECIPE_NO, new org.apache.thrift.meta_data.FieldMetaData("recipeNo", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.RECIPE_ID, new org.apache.thrift.meta_data.FieldMetaData("recipeId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.RECIPE_DATE, new org.apache.thrift.meta_data.FieldMetaData("recipeDate", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.RECIPE_FEE, new org.apache.thrift.meta_data.FieldMetaData("recipeFee", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PAY_STATUS, new org.apache.thrift.meta_data.FieldMetaData("payStatus", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.RECIPE_DR_NAME, new org.apache.thrift.meta_data.FieldMetaData("recipeDrName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // Marks medicalCount OPTIONAL; nonMedicalCount on the next entry is OPTIONAL too, and every
    // other field here is DEFAULT.
    tmpMap.put(_Fields.MEDICAL_COUNT, new org.apache.thrift.meta_data.FieldMetaData("medicalCount", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.NON_MEDICAL_COUNT, new org.apache.thrift.meta_data.FieldMetaData("nonMedicalCount", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    // Nested metadata describes a list whose elements are RecipeItemDto structs, letting generic
    // tools walk into the element type.
    tmpMap.put(_Fields.RECIPE_ITEMS, new org.apache.thrift.meta_data.FieldMetaData("recipeItems", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, RecipeItemDto.class))));
    tmpMap.put(_Fields.PUB_FEE, new org.apache.thrift.meta_data.FieldMetaData("pubFee", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.SUM_FEE, new org.apache.thrift.meta_data.FieldMetaData("sumFee", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.AGRPRESCRIPTION_ID, new org.apache.thrift.meta_data.FieldMetaData("agrprescriptionId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CLINIC_PAY_WAY, new org.apache.thrift.meta_data.FieldMetaData("clinicPayWay", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.APPLY_ID, new org.apache.thrift.meta_data.FieldMetaData("applyId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.TC_APPOINT_STATUS, new org.apache.thrift.meta_data.FieldMetaData("tcAppointStatus", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    // Points to the EInvoiceInfo class so generic metadata lookups can descend into the nested
    // struct.
    tmpMap.put(_Fields.E_INVOICE_INFO, new org.apache.thrift.meta_data.FieldMetaData("eInvoiceInfo", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, EInvoiceInfo.class)));
    // Wrapping in unmodifiableMap makes the public map reject put and remove from callers.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this map in Thrift's global per-class metadata registry, so code that looks up
    // metadata by RecipeDto.class can find it.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(RecipeDto.class, metaDataMap);
  }

  /**
   * Leaves every string and eInvoiceInfo null and every isset bit clear, but gives recipeItems an
   * empty list, so isSetRecipeItems is true on a brand-new instance.
   */
  public RecipeDto() {
    this.recipeItems = new ArrayList<RecipeItemDto>();

  }

  /**
   * Takes every field except medicalCount and nonMedicalCount, so those two stay at 0 with their
   * bits clear after this constructor.
   */
  public RecipeDto(
    String regNo,
    String recipeNo,
    String recipeId,
    String recipeDate,
    String recipeFee,
    String payStatus,
    String recipeDrName,
    List<RecipeItemDto> recipeItems,
    String pubFee,
    String sumFee,
    String agrprescriptionId,
    String clinicPayWay,
    String applyId,
    int tcAppointStatus,
    EInvoiceInfo eInvoiceInfo)
  {
    // Runs the no-arg constructor first; the empty list it creates is then replaced by the
    // recipeItems argument, which may be null.
    this();
    this.regNo = regNo;
    this.recipeNo = recipeNo;
    this.recipeId = recipeId;
    this.recipeDate = recipeDate;
    this.recipeFee = recipeFee;
    this.payStatus = payStatus;
    this.recipeDrName = recipeDrName;
    // Stores the caller's list reference as is, so later changes to that list through either
    // reference are visible in both places.
    this.recipeItems = recipeItems;
    this.pubFee = pubFee;
    this.sumFee = sumFee;
    this.agrprescriptionId = agrprescriptionId;
    this.clinicPayWay = clinicPayWay;
    this.applyId = applyId;
    this.tcAppointStatus = tcAppointStatus;
    // Marks tcAppointStatus present even when the value passed is 0, so the tuple scheme will
    // write it.
    setTcAppointStatusIsSet(true);
    this.eInvoiceInfo = eInvoiceInfo;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RecipeDto(RecipeDto other) {
    // Copies all three isset bits at once before the fields, so presence of the int fields matches
    // the source even though their values are copied unconditionally below.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetRegNo()) {
      this.regNo = other.regNo;
    }
    if (other.isSetRecipeNo()) {
      this.recipeNo = other.recipeNo;
    }
    if (other.isSetRecipeId()) {
      this.recipeId = other.recipeId;
    }
    if (other.isSetRecipeDate()) {
      this.recipeDate = other.recipeDate;
    }
    if (other.isSetRecipeFee()) {
      this.recipeFee = other.recipeFee;
    }
    if (other.isSetPayStatus()) {
      this.payStatus = other.payStatus;
    }
    if (other.isSetRecipeDrName()) {
      this.recipeDrName = other.recipeDrName;
    }
    // Primitive values are copied whether or not their bit is set; the bitfield copied above
    // decides whether they count as present.
    this.medicalCount = other.medicalCount;
    this.nonMedicalCount = other.nonMedicalCount;
    if (other.isSetRecipeItems()) {
      // Builds a new list of the same size and copies each element through the RecipeItemDto copy
      // constructor, so edits to items in the copy do not reach the source's items.
      List<RecipeItemDto> __this__recipeItems = new ArrayList<RecipeItemDto>(other.recipeItems.size());
      for (RecipeItemDto other_element : other.recipeItems) {
        __this__recipeItems.add(new RecipeItemDto(other_element));
      }
      this.recipeItems = __this__recipeItems;
    }
    if (other.isSetPubFee()) {
      this.pubFee = other.pubFee;
    }
    if (other.isSetSumFee()) {
      this.sumFee = other.sumFee;
    }
    if (other.isSetAgrprescriptionId()) {
      this.agrprescriptionId = other.agrprescriptionId;
    }
    if (other.isSetClinicPayWay()) {
      this.clinicPayWay = other.clinicPayWay;
    }
    if (other.isSetApplyId()) {
      this.applyId = other.applyId;
    }
    this.tcAppointStatus = other.tcAppointStatus;
    if (other.isSetEInvoiceInfo()) {
      // Copies the nested struct through its own copy constructor rather than sharing the
      // reference; strings above are shared, which is harmless since String is immutable.
      this.eInvoiceInfo = new EInvoiceInfo(other.eInvoiceInfo);
    }
  }

  /**
   * Returns a fresh, independent instance built by the copy constructor above.
   */
  public RecipeDto deepCopy() {
    return new RecipeDto(this);
  }

  /**
   * Resets to the no-arg constructor's state: reference fields become null, int values 0 with
   * their bits cleared, and recipeItems a new empty list.
   */
  @Override
  public void clear() {
    this.regNo = null;
    this.recipeNo = null;
    this.recipeId = null;
    this.recipeDate = null;
    this.recipeFee = null;
    this.payStatus = null;
    this.recipeDrName = null;
    // Each int field has its bit cleared and its value zeroed, so a later getter call returns 0
    // rather than the old value.
    setMedicalCountIsSet(false);
    this.medicalCount = 0;
    setNonMedicalCountIsSet(false);
    this.nonMedicalCount = 0;
    // Gives a new empty list rather than null, so after clear isSetRecipeItems is still true and
    // the standard writer still emits field 10 with zero elements.
    this.recipeItems = new ArrayList<RecipeItemDto>();

    this.pubFee = null;
    this.sumFee = null;
    this.agrprescriptionId = null;
    this.clinicPayWay = null;
    this.applyId = null;
    setTcAppointStatusIsSet(false);
    this.tcAppointStatus = 0;
    this.eInvoiceInfo = null;
  }

  public String getRegNo() {
    return this.regNo;
  }

  /**
   * Setters return this so calls can be chained, for example new
   * RecipeDto().setRegNo(a).setRecipeNo(b); a null argument makes the field count as unset.
   */
  public RecipeDto setRegNo(String regNo) {
    this.regNo = regNo;
    return this;
  }

  /**
   * For reference fields, unsetting means storing null, which is what isSetRegNo, equals and the
   * writers test.
   */
  public void unsetRegNo() {
    this.regNo = null;
  }

  /** Returns true if field regNo is set (has been assigned a value) and false otherwise */
  public boolean isSetRegNo() {
    // Presence of a string field is simply a non-null value; an empty string counts as set.
    return this.regNo != null;
  }

  /**
   * Passing true does nothing, because a reference field becomes present only by assigning a
   * non-null value; passing false nulls the field.
   */
  public void setRegNoIsSet(boolean value) {
    if (!value) {
      this.regNo = null;
    }
  }

  public String getRecipeNo() {
    return this.recipeNo;
  }

  public RecipeDto setRecipeNo(String recipeNo) {
    this.recipeNo = recipeNo;
    return this;
  }

  public void unsetRecipeNo() {
    this.recipeNo = null;
  }

  /** Returns true if field recipeNo is set (has been assigned a value) and false otherwise */
  public boolean isSetRecipeNo() {
    return this.recipeNo != null;
  }

  public void setRecipeNoIsSet(boolean value) {
    if (!value) {
      this.recipeNo = null;
    }
  }

  public String getRecipeId() {
    return this.recipeId;
  }

  public RecipeDto setRecipeId(String recipeId) {
    this.recipeId = recipeId;
    return this;
  }

  public void unsetRecipeId() {
    this.recipeId = null;
  }

  /** Returns true if field recipeId is set (has been assigned a value) and false otherwise */
  public boolean isSetRecipeId() {
    return this.recipeId != null;
  }

  public void setRecipeIdIsSet(boolean value) {
    if (!value) {
      this.recipeId = null;
    }
  }

  public String getRecipeDate() {
    return this.recipeDate;
  }

  public RecipeDto setRecipeDate(String recipeDate) {
    this.recipeDate = recipeDate;
    return this;
  }

  public void unsetRecipeDate() {
    this.recipeDate = null;
  }

  /** Returns true if field recipeDate is set (has been assigned a value) and false otherwise */
  public boolean isSetRecipeDate() {
    return this.recipeDate != null;
  }

  public void setRecipeDateIsSet(boolean value) {
    if (!value) {
      this.recipeDate = null;
    }
  }

  public String getRecipeFee() {
    return this.recipeFee;
  }

  public RecipeDto setRecipeFee(String recipeFee) {
    this.recipeFee = recipeFee;
    return this;
  }

  public void unsetRecipeFee() {
    this.recipeFee = null;
  }

  /** Returns true if field recipeFee is set (has been assigned a value) and false otherwise */
  public boolean isSetRecipeFee() {
    return this.recipeFee != null;
  }

  public void setRecipeFeeIsSet(boolean value) {
    if (!value) {
      this.recipeFee = null;
    }
  }

  public String getPayStatus() {
    return this.payStatus;
  }

  public RecipeDto setPayStatus(String payStatus) {
    this.payStatus = payStatus;
    return this;
  }

  public void unsetPayStatus() {
    this.payStatus = null;
  }

  /** Returns true if field payStatus is set (has been assigned a value) and false otherwise */
  public boolean isSetPayStatus() {
    return this.payStatus != null;
  }

  public void setPayStatusIsSet(boolean value) {
    if (!value) {
      this.payStatus = null;
    }
  }

  public String getRecipeDrName() {
    return this.recipeDrName;
  }

  public RecipeDto setRecipeDrName(String recipeDrName) {
    this.recipeDrName = recipeDrName;
    return this;
  }

  public void unsetRecipeDrName() {
    this.recipeDrName = null;
  }

  /** Returns true if field recipeDrName is set (has been assigned a value) and false otherwise */
  public boolean isSetRecipeDrName() {
    return this.recipeDrName != null;
  }

  public void setRecipeDrNameIsSet(boolean value) {
    if (!value) {
      this.recipeDrName = null;
    }
  }

  /**
   * Returns the raw int even when the field is unset, in which case it is whatever was last
   * stored, 0 on a fresh instance; check isSetMedicalCount first.
   */
  public int getMedicalCount() {
    return this.medicalCount;
  }

  /**
   * Stores the value and sets bit 0, so even setMedicalCount(0) makes the field present and it
   * will then be written.
   */
  public RecipeDto setMedicalCount(int medicalCount) {
    this.medicalCount = medicalCount;
    setMedicalCountIsSet(true);
    return this;
  }

  public void unsetMedicalCount() {
    // Clears only the bit and leaves the stored value untouched, so getMedicalCount still returns
    // the old number after this call.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MEDICALCOUNT_ISSET_ID);
  }

  /** Returns true if field medicalCount is set (has been assigned a value) and false otherwise */
  public boolean isSetMedicalCount() {
    // Reads bit 0 of the shared byte; the other two int fields use their own indexes and are
    // unaffected.
    return EncodingUtils.testBit(__isset_bitfield, __MEDICALCOUNT_ISSET_ID);
  }

  public void setMedicalCountIsSet(boolean value) {
    // setBit turns bit 0 on for true and off for false, leaving bits 1 and 2 untouched.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MEDICALCOUNT_ISSET_ID, value);
  }

  public int getNonMedicalCount() {
    return this.nonMedicalCount;
  }

  /**
   * Same pattern as setMedicalCount, but on bit 1.
   */
  public RecipeDto setNonMedicalCount(int nonMedicalCount) {
    this.nonMedicalCount = nonMedicalCount;
    setNonMedicalCountIsSet(true);
    return this;
  }

  /**
   * Clears bit 1 only; the stored value remains and is still returned by the getter.
   */
  public void unsetNonMedicalCount() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __NONMEDICALCOUNT_ISSET_ID);
  }

  /** Returns true if field nonMedicalCount is set (has been assigned a value) and false otherwise */
  public boolean isSetNonMedicalCount() {
    return EncodingUtils.testBit(__isset_bitfield, __NONMEDICALCOUNT_ISSET_ID);
  }

  public void setNonMedicalCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __NONMEDICALCOUNT_ISSET_ID, value);
  }

  /**
   * Null-safe size: returns 0 both for a null list and for an empty list, so callers cannot tell
   * those cases apart from this value.
   */
  public int getRecipeItemsSize() {
    return (this.recipeItems == null) ? 0 : this.recipeItems.size();
  }

  public java.util.Iterator<RecipeItemDto> getRecipeItemsIterator() {
    // Unlike getRecipeItemsSize, this returns null rather than an empty iterator when the list is
    // null.
    return (this.recipeItems == null) ? null : this.recipeItems.iterator();
  }

  /**
   * Creates the list on first use if it was unset, so adding an element always leaves recipeItems
   * present.
   */
  public void addToRecipeItems(RecipeItemDto elem) {
    if (this.recipeItems == null) {
      this.recipeItems = new ArrayList<RecipeItemDto>();
    }
    this.recipeItems.add(elem);
  }

  /**
   * Returns the live list, not a copy; changes through the returned reference change this object.
   */
  public List<RecipeItemDto> getRecipeItems() {
    return this.recipeItems;
  }

  /**
   * Keeps the caller's reference; passing null unsets the field, and passing an empty list keeps
   * it present with zero elements.
   */
  public RecipeDto setRecipeItems(List<RecipeItemDto> recipeItems) {
    this.recipeItems = recipeItems;
    return this;
  }

  /**
   * Sets the list to null, so the standard writer omits field 10 and the tuple writer leaves bit 9
   * clear.
   */
  public void unsetRecipeItems() {
    this.recipeItems = null;
  }

  /** Returns true if field recipeItems is set (has been assigned a value) and false otherwise */
  public boolean isSetRecipeItems() {
    return this.recipeItems != null;
  }

  /**
   * As with the string fields, true is a no-op and false nulls the list.
   */
  public void setRecipeItemsIsSet(boolean value) {
    if (!value) {
      this.recipeItems = null;
    }
  }

  public String getPubFee() {
    return this.pubFee;
  }

  public RecipeDto setPubFee(String pubFee) {
    this.pubFee = pubFee;
    return this;
  }

  public void unsetPubFee() {
    this.pubFee = null;
  }

  /** Returns true if field pubFee is set (has been assigned a value) and false otherwise */
  public boolean isSetPubFee() {
    return this.pubFee != null;
  }

  public void setPubFeeIsSet(boolean value) {
    if (!value) {
      this.pubFee = null;
    }
  }

  public String getSumFee() {
    return this.sumFee;
  }

  public RecipeDto setSumFee(String sumFee) {
    this.sumFee = sumFee;
    return this;
  }

  public void unsetSumFee() {
    this.sumFee = null;
  }

  /** Returns true if field sumFee is set (has been assigned a value) and false otherwise */
  public boolean isSetSumFee() {
    return this.sumFee != null;
  }

  public void setSumFeeIsSet(boolean value) {
    if (!value) {
      this.sumFee = null;
    }
  }

  public String getAgrprescriptionId() {
    return this.agrprescriptionId;
  }

  public RecipeDto setAgrprescriptionId(String agrprescriptionId) {
    this.agrprescriptionId = agrprescriptionId;
    return this;
  }

  public void unsetAgrprescriptionId() {
    this.agrprescriptionId = null;
  }

  /** Returns true if field agrprescriptionId is set (has been assigned a value) and false otherwise */
  public boolean isSetAgrprescriptionId() {
    return this.agrprescriptionId != null;
  }

  public void setAgrprescriptionIdIsSet(boolean value) {
    if (!value) {
      this.agrprescriptionId = null;
    }
  }

  public String getClinicPayWay() {
    return this.clinicPayWay;
  }

  public RecipeDto setClinicPayWay(String clinicPayWay) {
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

  public String getApplyId() {
    return this.applyId;
  }

  public RecipeDto setApplyId(String applyId) {
    this.applyId = applyId;
    return this;
  }

  public void unsetApplyId() {
    this.applyId = null;
  }

  /** Returns true if field applyId is set (has been assigned a value) and false otherwise */
  public boolean isSetApplyId() {
    return this.applyId != null;
  }

  public void setApplyIdIsSet(boolean value) {
    if (!value) {
      this.applyId = null;
    }
  }

  public int getTcAppointStatus() {
    return this.tcAppointStatus;
  }

  /**
   * Stores the value and sets bit 2, which is what the tuple writer and compareTo check for this
   * field.
   */
  public RecipeDto setTcAppointStatus(int tcAppointStatus) {
    this.tcAppointStatus = tcAppointStatus;
    setTcAppointStatusIsSet(true);
    return this;
  }

  /**
   * Clears bit 2 and keeps the value; the standard writer still sends the stored value because it
   * does not check this bit.
   */
  public void unsetTcAppointStatus() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TCAPPOINTSTATUS_ISSET_ID);
  }

  /** Returns true if field tcAppointStatus is set (has been assigned a value) and false otherwise */
  public boolean isSetTcAppointStatus() {
    return EncodingUtils.testBit(__isset_bitfield, __TCAPPOINTSTATUS_ISSET_ID);
  }

  public void setTcAppointStatusIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TCAPPOINTSTATUS_ISSET_ID, value);
  }

  /**
   * Returns the live nested object, not a copy.
   */
  public EInvoiceInfo getEInvoiceInfo() {
    return this.eInvoiceInfo;
  }

  public RecipeDto setEInvoiceInfo(EInvoiceInfo eInvoiceInfo) {
    this.eInvoiceInfo = eInvoiceInfo;
    return this;
  }

  public void unsetEInvoiceInfo() {
    this.eInvoiceInfo = null;
  }

  /** Returns true if field eInvoiceInfo is set (has been assigned a value) and false otherwise */
  public boolean isSetEInvoiceInfo() {
    return this.eInvoiceInfo != null;
  }

  public void setEInvoiceInfoIsSet(boolean value) {
    if (!value) {
      this.eInvoiceInfo = null;
    }
  }

  /**
   * Generic setter keyed by _Fields: a null value calls the matching unset method, anything else
   * is cast to the field's type and passed to its setter.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case REG_NO:
      if (value == null) {
        unsetRegNo();
      } else {
        setRegNo((String)value);
      }
      break;

    case RECIPE_NO:
      if (value == null) {
        unsetRecipeNo();
      } else {
        setRecipeNo((String)value);
      }
      break;

    case RECIPE_ID:
      if (value == null) {
        unsetRecipeId();
      } else {
        setRecipeId((String)value);
      }
      break;

    case RECIPE_DATE:
      if (value == null) {
        unsetRecipeDate();
      } else {
        setRecipeDate((String)value);
      }
      break;

    case RECIPE_FEE:
      if (value == null) {
        unsetRecipeFee();
      } else {
        setRecipeFee((String)value);
      }
      break;

    case PAY_STATUS:
      if (value == null) {
        unsetPayStatus();
      } else {
        setPayStatus((String)value);
      }
      break;

    case RECIPE_DR_NAME:
      if (value == null) {
        unsetRecipeDrName();
      } else {
        setRecipeDrName((String)value);
      }
      break;

    case MEDICAL_COUNT:
      if (value == null) {
        unsetMedicalCount();
      } else {
        // The value must be an Integer; it is unboxed and passed to setMedicalCount, which also
        // sets the isset bit. A Long or other Number throws ClassCastException.
        setMedicalCount((Integer)value);
      }
      break;

    case NON_MEDICAL_COUNT:
      if (value == null) {
        unsetNonMedicalCount();
      } else {
        setNonMedicalCount((Integer)value);
      }
      break;

    case RECIPE_ITEMS:
      if (value == null) {
        unsetRecipeItems();
      } else {
        // The cast to a list of RecipeItemDto is unchecked, so elements of other types are not
        // caught here and only fail when used, for example when written.
        setRecipeItems((List<RecipeItemDto>)value);
      }
      break;

    case PUB_FEE:
      if (value == null) {
        unsetPubFee();
      } else {
        setPubFee((String)value);
      }
      break;

    case SUM_FEE:
      if (value == null) {
        unsetSumFee();
      } else {
        setSumFee((String)value);
      }
      break;

    case AGRPRESCRIPTION_ID:
      if (value == null) {
        unsetAgrprescriptionId();
      } else {
        setAgrprescriptionId((String)value);
      }
      break;

    case CLINIC_PAY_WAY:
      if (value == null) {
        unsetClinicPayWay();
      } else {
        setClinicPayWay((String)value);
      }
      break;

    case APPLY_ID:
      if (value == null) {
        unsetApplyId();
      } else {
        setApplyId((String)value);
      }
      break;

    case TC_APPOINT_STATUS:
      if (value == null) {
        unsetTcAppointStatus();
      } else {
        // Same as the other int cases: Integer cast, unboxing and bit 2 set through
        // setTcAppointStatus.
        setTcAppointStatus((Integer)value);
      }
      break;

    case E_INVOICE_INFO:
      if (value == null) {
        unsetEInvoiceInfo();
      } else {
        setEInvoiceInfo((EInvoiceInfo)value);
      }
      break;

    }
  }

  /**
   * Generic getter keyed by _Fields; int fields come back boxed as Integer, and an unset int field
   * yields its stored value rather than null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case REG_NO:
      return getRegNo();

    case RECIPE_NO:
      return getRecipeNo();

    case RECIPE_ID:
      return getRecipeId();

    case RECIPE_DATE:
      return getRecipeDate();

    case RECIPE_FEE:
      return getRecipeFee();

    case PAY_STATUS:
      return getPayStatus();

    case RECIPE_DR_NAME:
      return getRecipeDrName();

    case MEDICAL_COUNT:
      return getMedicalCount();

    case NON_MEDICAL_COUNT:
      return getNonMedicalCount();

    case RECIPE_ITEMS:
      return getRecipeItems();

    case PUB_FEE:
      return getPubFee();

    case SUM_FEE:
      return getSumFee();

    case AGRPRESCRIPTION_ID:
      return getAgrprescriptionId();

    case CLINIC_PAY_WAY:
      return getClinicPayWay();

    case APPLY_ID:
      return getApplyId();

    case TC_APPOINT_STATUS:
      return getTcAppointStatus();

    case E_INVOICE_INFO:
      return getEInvoiceInfo();

    }
    // Reached when the switch matches no case above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected up front with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    // Delegates to the per-field isSet method, so presence follows the same null-or-bit rules used
    // everywhere else.
    switch (field) {
    case REG_NO:
      return isSetRegNo();
    case RECIPE_NO:
      return isSetRecipeNo();
    case RECIPE_ID:
      return isSetRecipeId();
    case RECIPE_DATE:
      return isSetRecipeDate();
    case RECIPE_FEE:
      return isSetRecipeFee();
    case PAY_STATUS:
      return isSetPayStatus();
    case RECIPE_DR_NAME:
      return isSetRecipeDrName();
    case MEDICAL_COUNT:
      return isSetMedicalCount();
    case NON_MEDICAL_COUNT:
      return isSetNonMedicalCount();
    case RECIPE_ITEMS:
      return isSetRecipeItems();
    case PUB_FEE:
      return isSetPubFee();
    case SUM_FEE:
      return isSetSumFee();
    case AGRPRESCRIPTION_ID:
      return isSetAgrprescriptionId();
    case CLINIC_PAY_WAY:
      return isSetClinicPayWay();
    case APPLY_ID:
      return isSetApplyId();
    case TC_APPOINT_STATUS:
      return isSetTcAppointStatus();
    case E_INVOICE_INFO:
      return isSetEInvoiceInfo();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Null or any object that is not a RecipeDto compares unequal; RecipeDto arguments go to the
    // typed overload below.
    if (that == null)
      return false;
    if (that instanceof RecipeDto)
      return this.equals((RecipeDto)that);
    return false;
  }

  /**
   * For every field the same rule applies: both absent counts as equal, exactly one present
   * returns false, and both present compares values. Example: two instances with regNo null on
   * both sides pass the first check and move on.
   */
  public boolean equals(RecipeDto that) {
    if (that == null)
      return false;

    // The leading true has no effect; presence reduces to isSetRegNo.
    boolean this_present_regNo = true && this.isSetRegNo();
    boolean that_present_regNo = true && that.isSetRegNo();
    if (this_present_regNo || that_present_regNo) {
      if (!(this_present_regNo && that_present_regNo))
        return false;
      if (!this.regNo.equals(that.regNo))
        return false;
    }

    boolean this_present_recipeNo = true && this.isSetRecipeNo();
    boolean that_present_recipeNo = true && that.isSetRecipeNo();
    if (this_present_recipeNo || that_present_recipeNo) {
      if (!(this_present_recipeNo && that_present_recipeNo))
        return false;
      if (!this.recipeNo.equals(that.recipeNo))
        return false;
    }

    boolean this_present_recipeId = true && this.isSetRecipeId();
    boolean that_present_recipeId = true && that.isSetRecipeId();
    if (this_present_recipeId || that_present_recipeId) {
      if (!(this_present_recipeId && that_present_recipeId))
        return false;
      if (!this.recipeId.equals(that.recipeId))
        return false;
    }

    boolean this_present_recipeDate = true && this.isSetRecipeDate();
    boolean that_present_recipeDate = true && that.isSetRecipeDate();
    if (this_present_recipeDate || that_present_recipeDate) {
      if (!(this_present_recipeDate && that_present_recipeDate))
        return false;
      if (!this.recipeDate.equals(that.recipeDate))
        return false;
    }

    boolean this_present_recipeFee = true && this.isSetRecipeFee();
    boolean that_present_recipeFee = true && that.isSetRecipeFee();
    if (this_present_recipeFee || that_present_recipeFee) {
      if (!(this_present_recipeFee && that_present_recipeFee))
        return false;
      if (!this.recipeFee.equals(that.recipeFee))
        return false;
    }

    boolean this_present_payStatus = true && this.isSetPayStatus();
    boolean that_present_payStatus = true && that.isSetPayStatus();
    if (this_present_payStatus || that_present_payStatus) {
      if (!(this_present_payStatus && that_present_payStatus))
        return false;
      if (!this.payStatus.equals(that.payStatus))
        return false;
    }

    boolean this_present_recipeDrName = true && this.isSetRecipeDrName();
    boolean that_present_recipeDrName = true && that.isSetRecipeDrName();
    if (this_present_recipeDrName || that_present_recipeDrName) {
      if (!(this_present_recipeDrName && that_present_recipeDrName))
        return false;
      if (!this.recipeDrName.equals(that.recipeDrName))
        return false;
    }

    // Int fields are compared by value only when both bits are set; if both are unset, differing
    // stored values do not matter.
    boolean this_present_medicalCount = true && this.isSetMedicalCount();
    boolean that_present_medicalCount = true && that.isSetMedicalCount();
    if (this_present_medicalCount || that_present_medicalCount) {
      if (!(this_present_medicalCount && that_present_medicalCount))
        return false;
      if (this.medicalCount != that.medicalCount)
        return false;
    }

    boolean this_present_nonMedicalCount = true && this.isSetNonMedicalCount();
    boolean that_present_nonMedicalCount = true && that.isSetNonMedicalCount();
    if (this_present_nonMedicalCount || that_present_nonMedicalCount) {
      if (!(this_present_nonMedicalCount && that_present_nonMedicalCount))
        return false;
      if (this.nonMedicalCount != that.nonMedicalCount)
        return false;
    }

    // List.equals compares size and then elements in order, using RecipeItemDto.equals, so the
    // same items in another order are unequal.
    boolean this_present_recipeItems = true && this.isSetRecipeItems();
    boolean that_present_recipeItems = true && that.isSetRecipeItems();
    if (this_present_recipeItems || that_present_recipeItems) {
      if (!(this_present_recipeItems && that_present_recipeItems))
        return false;
      if (!this.recipeItems.equals(that.recipeItems))
        return false;
    }

    boolean this_present_pubFee = true && this.isSetPubFee();
    boolean that_present_pubFee = true && that.isSetPubFee();
    if (this_present_pubFee || that_present_pubFee) {
      if (!(this_present_pubFee && that_present_pubFee))
        return false;
      if (!this.pubFee.equals(that.pubFee))
        return false;
    }

    boolean this_present_sumFee = true && this.isSetSumFee();
    boolean that_present_sumFee = true && that.isSetSumFee();
    if (this_present_sumFee || that_present_sumFee) {
      if (!(this_present_sumFee && that_present_sumFee))
        return false;
      if (!this.sumFee.equals(that.sumFee))
        return false;
    }

    boolean this_present_agrprescriptionId = true && this.isSetAgrprescriptionId();
    boolean that_present_agrprescriptionId = true && that.isSetAgrprescriptionId();
    if (this_present_agrprescriptionId || that_present_agrprescriptionId) {
      if (!(this_present_agrprescriptionId && that_present_agrprescriptionId))
        return false;
      if (!this.agrprescriptionId.equals(that.agrprescriptionId))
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

    boolean this_present_applyId = true && this.isSetApplyId();
    boolean that_present_applyId = true && that.isSetApplyId();
    if (this_present_applyId || that_present_applyId) {
      if (!(this_present_applyId && that_present_applyId))
        return false;
      if (!this.applyId.equals(that.applyId))
        return false;
    }

    // Presence for tcAppointStatus is fixed at true on both sides, so the two values are compared
    // directly whatever their isset bits say.
    boolean this_present_tcAppointStatus = true;
    boolean that_present_tcAppointStatus = true;
    if (this_present_tcAppointStatus || that_present_tcAppointStatus) {
      if (!(this_present_tcAppointStatus && that_present_tcAppointStatus))
        return false;
      if (this.tcAppointStatus != that.tcAppointStatus)
        return false;
    }

    boolean this_present_eInvoiceInfo = true && this.isSetEInvoiceInfo();
    boolean that_present_eInvoiceInfo = true && that.isSetEInvoiceInfo();
    if (this_present_eInvoiceInfo || that_present_eInvoiceInfo) {
      if (!(this_present_eInvoiceInfo && that_present_eInvoiceInfo))
        return false;
      // Delegates to EInvoiceInfo.equals for the nested value.
      if (!this.eInvoiceInfo.equals(that.eInvoiceInfo))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of presence flags, each followed by the value when present, and hashes that
    // list. Example: with only regNo "A" set, the list starts true, "A", false, false and so on.
    List<Object> list = new ArrayList<Object>();

    boolean present_regNo = true && (isSetRegNo());
    list.add(present_regNo);
    if (present_regNo)
      list.add(regNo);

    boolean present_recipeNo = true && (isSetRecipeNo());
    list.add(present_recipeNo);
    if (present_recipeNo)
      list.add(recipeNo);

    boolean present_recipeId = true && (isSetRecipeId());
    list.add(present_recipeId);
    if (present_recipeId)
      list.add(recipeId);

    boolean present_recipeDate = true && (isSetRecipeDate());
    list.add(present_recipeDate);
    if (present_recipeDate)
      list.add(recipeDate);

    boolean present_recipeFee = true && (isSetRecipeFee());
    list.add(present_recipeFee);
    if (present_recipeFee)
      list.add(recipeFee);

    boolean present_payStatus = true && (isSetPayStatus());
    list.add(present_payStatus);
    if (present_payStatus)
      list.add(payStatus);

    boolean present_recipeDrName = true && (isSetRecipeDrName());
    list.add(present_recipeDrName);
    if (present_recipeDrName)
      list.add(recipeDrName);

    // The int is boxed to Integer only when its bit is set, matching equals, which ignores unset
    // int values.
    boolean present_medicalCount = true && (isSetMedicalCount());
    list.add(present_medicalCount);
    if (present_medicalCount)
      list.add(medicalCount);

    boolean present_nonMedicalCount = true && (isSetNonMedicalCount());
    list.add(present_nonMedicalCount);
    if (present_nonMedicalCount)
      list.add(nonMedicalCount);

    boolean present_recipeItems = true && (isSetRecipeItems());
    list.add(present_recipeItems);
    // The list itself is added, so its hash comes from its elements' hashCode methods.
    if (present_recipeItems)
      list.add(recipeItems);

    boolean present_pubFee = true && (isSetPubFee());
    list.add(present_pubFee);
    if (present_pubFee)
      list.add(pubFee);

    boolean present_sumFee = true && (isSetSumFee());
    list.add(present_sumFee);
    if (present_sumFee)
      list.add(sumFee);

    boolean present_agrprescriptionId = true && (isSetAgrprescriptionId());
    list.add(present_agrprescriptionId);
    if (present_agrprescriptionId)
      list.add(agrprescriptionId);

    boolean present_clinicPayWay = true && (isSetClinicPayWay());
    list.add(present_clinicPayWay);
    if (present_clinicPayWay)
      list.add(clinicPayWay);

    boolean present_applyId = true && (isSetApplyId());
    list.add(present_applyId);
    if (present_applyId)
      list.add(applyId);

    // Mirrors equals: tcAppointStatus is always counted as present, so its value always enters the
    // hash.
    boolean present_tcAppointStatus = true;
    list.add(present_tcAppointStatus);
    if (present_tcAppointStatus)
      list.add(tcAppointStatus);

    boolean present_eInvoiceInfo = true && (isSetEInvoiceInfo());
    list.add(present_eInvoiceInfo);
    if (present_eInvoiceInfo)
      list.add(eInvoiceInfo);

    // List.hashCode combines the entries in order, so two objects equal under equals above produce
    // the same result.
    return list.hashCode();
  }

  @Override
  public int compareTo(RecipeDto other) {
    // Objects of different runtime classes are ordered by class name; a null argument throws
    // NullPointerException at other.getClass().
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // Fields are compared in wire-id order and the first nonzero result decides the ordering.
    int lastComparison = 0;

    // Boolean ordering puts false before true, so an unset field sorts first. Example: regNo null
    // here and "R1" in other gives false.compareTo(true), a negative result.
    lastComparison = Boolean.valueOf(isSetRegNo()).compareTo(other.isSetRegNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRegNo()) {
      // Both values are known non-null here because the presence check above has already matched,
      // and they are compared by their natural ordering.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.regNo, other.regNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRecipeNo()).compareTo(other.isSetRecipeNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRecipeNo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.recipeNo, other.recipeNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRecipeId()).compareTo(other.isSetRecipeId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRecipeId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.recipeId, other.recipeId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRecipeDate()).compareTo(other.isSetRecipeDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRecipeDate()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.recipeDate, other.recipeDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRecipeFee()).compareTo(other.isSetRecipeFee());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRecipeFee()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.recipeFee, other.recipeFee);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPayStatus()).compareTo(other.isSetPayStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPayStatus()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.payStatus, other.payStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRecipeDrName()).compareTo(other.isSetRecipeDrName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRecipeDrName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.recipeDrName, other.recipeDrName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMedicalCount()).compareTo(other.isSetMedicalCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMedicalCount()) {
      // Int values are compared numerically, only after both bits have been found equal.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.medicalCount, other.medicalCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNonMedicalCount()).compareTo(other.isSetNonMedicalCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNonMedicalCount()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.nonMedicalCount, other.nonMedicalCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRecipeItems()).compareTo(other.isSetRecipeItems());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRecipeItems()) {
      // Lists are compared by size first and then element by element, so a shorter list sorts
      // before a longer one whatever its contents.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.recipeItems, other.recipeItems);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPubFee()).compareTo(other.isSetPubFee());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPubFee()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pubFee, other.pubFee);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSumFee()).compareTo(other.isSetSumFee());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSumFee()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sumFee, other.sumFee);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAgrprescriptionId()).compareTo(other.isSetAgrprescriptionId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAgrprescriptionId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.agrprescriptionId, other.agrprescriptionId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetClinicPayWay()).compareTo(other.isSetClinicPayWay());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetClinicPayWay()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.clinicPayWay, other.clinicPayWay);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetApplyId()).compareTo(other.isSetApplyId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetApplyId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.applyId, other.applyId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Here presence of tcAppointStatus comes from its isset bit, so an instance whose bit is clear
    // sorts before one whose bit is set.
    lastComparison = Boolean.valueOf(isSetTcAppointStatus()).compareTo(other.isSetTcAppointStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTcAppointStatus()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tcAppointStatus, other.tcAppointStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEInvoiceInfo()).compareTo(other.isSetEInvoiceInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEInvoiceInfo()) {
      // The nested values are compared through EInvoiceInfo's own compareTo.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.eInvoiceInfo, other.eInvoiceInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for ids outside 1 to 17, as findByThriftId does.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Picks the serializer from the protocol's scheme class and reads into this instance; fields
    // absent from the input keep whatever values this object already held.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Uses the same lookup as read; the standard scheme validates before writing and the tuple
    // scheme does not.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Prints fields in wire-id order; the two OPTIONAL ints appear only when their bits are set,
   * while every other field is printed, with null values shown as the word null.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("RecipeDto(");
    boolean first = true;

    sb.append("regNo:");
    if (this.regNo == null) {
      sb.append("null");
    } else {
      sb.append(this.regNo);
    }
    // After the first field is written first is false, so the ", " separators below are emitted;
    // the checks on first matter only around the optional ints.
    first = false;
    if (!first) sb.append(", ");
    sb.append("recipeNo:");
    if (this.recipeNo == null) {
      sb.append("null");
    } else {
      sb.append(this.recipeNo);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("recipeId:");
    if (this.recipeId == null) {
      sb.append("null");
    } else {
      sb.append(this.recipeId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("recipeDate:");
    if (this.recipeDate == null) {
      sb.append("null");
    } else {
      sb.append(this.recipeDate);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("recipeFee:");
    if (this.recipeFee == null) {
      sb.append("null");
    } else {
      sb.append(this.recipeFee);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("payStatus:");
    if (this.payStatus == null) {
      sb.append("null");
    } else {
      sb.append(this.payStatus);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("recipeDrName:");
    if (this.recipeDrName == null) {
      sb.append("null");
    } else {
      sb.append(this.recipeDrName);
    }
    first = false;
    // Example: with medicalCount unset and nonMedicalCount set to 2, the output runs from
    // recipeDrName straight to ", nonMedicalCount:2".
    if (isSetMedicalCount()) {
      if (!first) sb.append(", ");
      sb.append("medicalCount:");
      sb.append(this.medicalCount);
      first = false;
    }
    if (isSetNonMedicalCount()) {
      if (!first) sb.append(", ");
      sb.append("nonMedicalCount:");
      sb.append(this.nonMedicalCount);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("recipeItems:");
    if (this.recipeItems == null) {
      sb.append("null");
    } else {
      sb.append(this.recipeItems);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("pubFee:");
    if (this.pubFee == null) {
      sb.append("null");
    } else {
      sb.append(this.pubFee);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("sumFee:");
    if (this.sumFee == null) {
      sb.append("null");
    } else {
      sb.append(this.sumFee);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("agrprescriptionId:");
    if (this.agrprescriptionId == null) {
      sb.append("null");
    } else {
      sb.append(this.agrprescriptionId);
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
    sb.append("applyId:");
    if (this.applyId == null) {
      sb.append("null");
    } else {
      sb.append(this.applyId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("tcAppointStatus:");
    // tcAppointStatus is printed unconditionally, showing 0 when it has never been set.
    sb.append(this.tcAppointStatus);
    first = false;
    if (!first) sb.append(", ");
    sb.append("eInvoiceInfo:");
    if (this.eInvoiceInfo == null) {
      sb.append("null");
    } else {
      sb.append(this.eInvoiceInfo);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks no required fields on this struct; it only forwards to the nested EInvoiceInfo when
   * present, so any failure there aborts the read or write that called it.
   */
  public void validate() throws org.apache.thrift.TException {
    // validate nested structs
    if (eInvoiceInfo != null) {
      eInvoiceInfo.validate();
    }
  }

  /**
   * Java serialization is routed through Thrift: the object is encoded with TCompactProtocol over
   * the output stream instead of writing the fields directly.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      // Thrift failures are rethrown as IOException, the only checked exception writeObject may
      // declare besides none.
      throw new java.io.IOException(te);
    }
  }

  /**
   * Decodes the compact-protocol bytes written by writeObject into this instance.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // java serialization doesn't call the default constructor, so the isset bits are reset here.
      __isset_bitfield = 0;
      // The compact protocol maps to the standard scheme, so this read also runs validate on the
      // nested struct.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Builds a new standard-scheme object on every getScheme call; the scheme holds no state of its
   * own.
   */
  private static class RecipeDtoStandardSchemeFactory implements SchemeFactory {
    public RecipeDtoStandardScheme getScheme() {
      return new RecipeDtoStandardScheme();
    }
  }

  /**
   * Field-tagged reader and writer: each value carries its id and type, so fields may arrive in
   * any order and unknown ids can be skipped.
   */
  private static class RecipeDtoStandardScheme extends StandardScheme<RecipeDto> {

    /**
     * Reads field headers until STOP, dispatching on the id; values land directly in the given
     * struct's public fields.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, RecipeDto struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Each field header gives the id and type used below to dispatch.
        schemeField = iprot.readFieldBegin();
        // A STOP header marks the end of the struct; the loop has no other exit except an
        // exception thrown by the protocol.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // REG_NO
            // Only a header of the expected type is decoded; a field with a known id but another
            // type is skipped and the struct's field keeps its prior value.
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.regNo = iprot.readString();
              // For string fields this call has no effect, since presence already follows from the
              // non-null value just read.
              struct.setRegNoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // RECIPE_NO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.recipeNo = iprot.readString();
              struct.setRecipeNoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // RECIPE_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.recipeId = iprot.readString();
              struct.setRecipeIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // RECIPE_DATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.recipeDate = iprot.readString();
              struct.setRecipeDateIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // RECIPE_FEE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.recipeFee = iprot.readString();
              struct.setRecipeFeeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // PAY_STATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.payStatus = iprot.readString();
              struct.setPayStatusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // RECIPE_DR_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.recipeDrName = iprot.readString();
              struct.setRecipeDrNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // MEDICAL_COUNT
            // An I32 value here also sets bit 0, marking medicalCount present even if the value is
            // 0.
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.medicalCount = iprot.readI32();
              struct.setMedicalCountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // NON_MEDICAL_COUNT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.nonMedicalCount = iprot.readI32();
              struct.setNonMedicalCountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // RECIPE_ITEMS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                // The list header supplies the element count, used to presize the ArrayList.
                org.apache.thrift.protocol.TList _list72 = iprot.readListBegin();
                // Replaces any existing list, such as the empty one from the no-arg constructor,
                // rather than appending to it.
                struct.recipeItems = new ArrayList<RecipeItemDto>(_list72.size);
                RecipeItemDto _elem73;
                for (int _i74 = 0; _i74 < _list72.size; ++_i74)
                {
                  // Each element is a fresh RecipeItemDto that reads itself from the same
                  // protocol, consuming exactly its own bytes.
                  _elem73 = new RecipeItemDto();
                  _elem73.read(iprot);
                  struct.recipeItems.add(_elem73);
                }
                iprot.readListEnd();
              }
              struct.setRecipeItemsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // PUB_FEE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.pubFee = iprot.readString();
              struct.setPubFeeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // SUM_FEE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.sumFee = iprot.readString();
              struct.setSumFeeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // AGRPRESCRIPTION_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.agrprescriptionId = iprot.readString();
              struct.setAgrprescriptionIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // CLINIC_PAY_WAY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.clinicPayWay = iprot.readString();
              struct.setClinicPayWayIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // APPLY_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.applyId = iprot.readString();
              struct.setApplyIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // TC_APPOINT_STATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.tcAppointStatus = iprot.readI32();
              struct.setTcAppointStatusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // E_INVOICE_INFO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A new nested object is created before reading, so data from a previously held
              // EInvoiceInfo is not reused.
              struct.eInvoiceInfo = new EInvoiceInfo();
              struct.eInvoiceInfo.read(iprot);
              struct.setEInvoiceInfoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped by type, so data carrying extra fields from a peer with a
            // larger definition can still be read.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called for every field, including skipped ones, to keep the protocol's field framing
        // balanced.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Validation runs after all fields are read, so it sees the final nested value.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, RecipeDto struct) throws org.apache.thrift.TException {
      // Validates before any bytes are written, so a failure in the nested struct leaves nothing
      // half-written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Null reference fields are omitted entirely; the reader then leaves the corresponding field
      // as it was.
      if (struct.regNo != null) {
        oprot.writeFieldBegin(REG_NO_FIELD_DESC);
        oprot.writeString(struct.regNo);
        oprot.writeFieldEnd();
      }
      if (struct.recipeNo != null) {
        oprot.writeFieldBegin(RECIPE_NO_FIELD_DESC);
        oprot.writeString(struct.recipeNo);
        oprot.writeFieldEnd();
      }
      if (struct.recipeId != null) {
        oprot.writeFieldBegin(RECIPE_ID_FIELD_DESC);
        oprot.writeString(struct.recipeId);
        oprot.writeFieldEnd();
      }
      if (struct.recipeDate != null) {
        oprot.writeFieldBegin(RECIPE_DATE_FIELD_DESC);
        oprot.writeString(struct.recipeDate);
        oprot.writeFieldEnd();
      }
      if (struct.recipeFee != null) {
        oprot.writeFieldBegin(RECIPE_FEE_FIELD_DESC);
        oprot.writeString(struct.recipeFee);
        oprot.writeFieldEnd();
      }
      if (struct.payStatus != null) {
        oprot.writeFieldBegin(PAY_STATUS_FIELD_DESC);
        oprot.writeString(struct.payStatus);
        oprot.writeFieldEnd();
      }
      if (struct.recipeDrName != null) {
        oprot.writeFieldBegin(RECIPE_DR_NAME_FIELD_DESC);
        oprot.writeString(struct.recipeDrName);
        oprot.writeFieldEnd();
      }
      // The OPTIONAL ints are written only when their bits are set, otherwise nothing is sent for
      // ids 8 and 9.
      if (struct.isSetMedicalCount()) {
        oprot.writeFieldBegin(MEDICAL_COUNT_FIELD_DESC);
        oprot.writeI32(struct.medicalCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetNonMedicalCount()) {
        oprot.writeFieldBegin(NON_MEDICAL_COUNT_FIELD_DESC);
        oprot.writeI32(struct.nonMedicalCount);
        oprot.writeFieldEnd();
      }
      if (struct.recipeItems != null) {
        oprot.writeFieldBegin(RECIPE_ITEMS_FIELD_DESC);
        {
          // The header carries STRUCT as element type and the list's current size; a null element
          // would fail inside the loop when write is called on it.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.recipeItems.size()));
          for (RecipeItemDto _iter75 : struct.recipeItems)
          {
            _iter75.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.pubFee != null) {
        oprot.writeFieldBegin(PUB_FEE_FIELD_DESC);
        oprot.writeString(struct.pubFee);
        oprot.writeFieldEnd();
      }
      if (struct.sumFee != null) {
        oprot.writeFieldBegin(SUM_FEE_FIELD_DESC);
        oprot.writeString(struct.sumFee);
        oprot.writeFieldEnd();
      }
      if (struct.agrprescriptionId != null) {
        oprot.writeFieldBegin(AGRPRESCRIPTION_ID_FIELD_DESC);
        oprot.writeString(struct.agrprescriptionId);
        oprot.writeFieldEnd();
      }
      if (struct.clinicPayWay != null) {
        oprot.writeFieldBegin(CLINIC_PAY_WAY_FIELD_DESC);
        oprot.writeString(struct.clinicPayWay);
        oprot.writeFieldEnd();
      }
      if (struct.applyId != null) {
        oprot.writeFieldBegin(APPLY_ID_FIELD_DESC);
        oprot.writeString(struct.applyId);
        oprot.writeFieldEnd();
      }
      // tcAppointStatus is written on every call, even when its bit is clear, so after clear a 0
      // is sent for id 16.
      oprot.writeFieldBegin(TC_APPOINT_STATUS_FIELD_DESC);
      oprot.writeI32(struct.tcAppointStatus);
      oprot.writeFieldEnd();
      if (struct.eInvoiceInfo != null) {
        oprot.writeFieldBegin(E_INVOICE_INFO_FIELD_DESC);
        struct.eInvoiceInfo.write(oprot);
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the struct and is what breaks the reader's loop above.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Like the standard factory, returns a new stateless scheme each time.
   */
  private static class RecipeDtoTupleSchemeFactory implements SchemeFactory {
    public RecipeDtoTupleScheme getScheme() {
      return new RecipeDtoTupleScheme();
    }
  }

  /**
   * Positional format with no field ids or types on the wire: a presence mask comes first, then
   * present values in fixed order, so writer and reader must agree on bit positions and order.
   */
  private static class RecipeDtoTupleScheme extends TupleScheme<RecipeDto> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, RecipeDto struct) throws org.apache.thrift.TException {
      // The cast requires a TTupleProtocol; the schemes map routes only tuple protocols here.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit n stands for the field with wire id n + 1. Example: regNo and tcAppointStatus set
      // gives bits 0 and 15.
      BitSet optionals = new BitSet();
      if (struct.isSetRegNo()) {
        optionals.set(0);
      }
      if (struct.isSetRecipeNo()) {
        optionals.set(1);
      }
      if (struct.isSetRecipeId()) {
        optionals.set(2);
      }
      if (struct.isSetRecipeDate()) {
        optionals.set(3);
      }
      if (struct.isSetRecipeFee()) {
        optionals.set(4);
      }
      if (struct.isSetPayStatus()) {
        optionals.set(5);
      }
      if (struct.isSetRecipeDrName()) {
        optionals.set(6);
      }
      if (struct.isSetMedicalCount()) {
        optionals.set(7);
      }
      if (struct.isSetNonMedicalCount()) {
        optionals.set(8);
      }
      if (struct.isSetRecipeItems()) {
        optionals.set(9);
      }
      if (struct.isSetPubFee()) {
        optionals.set(10);
      }
      if (struct.isSetSumFee()) {
        optionals.set(11);
      }
      if (struct.isSetAgrprescriptionId()) {
        optionals.set(12);
      }
      if (struct.isSetClinicPayWay()) {
        optionals.set(13);
      }
      if (struct.isSetApplyId()) {
        optionals.set(14);
      }
      // Unlike the standard scheme, the tuple writer consults bit 2 for tcAppointStatus, so an
      // unset value is not sent.
      if (struct.isSetTcAppointStatus()) {
        optionals.set(15);
      }
      if (struct.isSetEInvoiceInfo()) {
        optionals.set(16);
      }
      // Writes the 17-bit mask as three bytes, the number of whole bytes needed to hold 17 bits.
      oprot.writeBitSet(optionals, 17);
      // Values follow in the same order as the mask bits; the reader consumes them in that order,
      // so this sequence must not be rearranged.
      if (struct.isSetRegNo()) {
        oprot.writeString(struct.regNo);
      }
      if (struct.isSetRecipeNo()) {
        oprot.writeString(struct.recipeNo);
      }
      if (struct.isSetRecipeId()) {
        oprot.writeString(struct.recipeId);
      }
      if (struct.isSetRecipeDate()) {
        oprot.writeString(struct.recipeDate);
      }
      if (struct.isSetRecipeFee()) {
        oprot.writeString(struct.recipeFee);
      }
      if (struct.isSetPayStatus()) {
        oprot.writeString(struct.payStatus);
      }
      if (struct.isSetRecipeDrName()) {
        oprot.writeString(struct.recipeDrName);
      }
      if (struct.isSetMedicalCount()) {
        oprot.writeI32(struct.medicalCount);
      }
      if (struct.isSetNonMedicalCount()) {
        oprot.writeI32(struct.nonMedicalCount);
      }
      if (struct.isSetRecipeItems()) {
        {
          // Lists are sent as an I32 count followed by the elements, with no element-type byte.
          oprot.writeI32(struct.recipeItems.size());
          for (RecipeItemDto _iter76 : struct.recipeItems)
          {
            // Each element writes itself through the same tuple protocol, so it too uses the
            // positional format.
            _iter76.write(oprot);
          }
        }
      }
      if (struct.isSetPubFee()) {
        oprot.writeString(struct.pubFee);
      }
      if (struct.isSetSumFee()) {
        oprot.writeString(struct.sumFee);
      }
      if (struct.isSetAgrprescriptionId()) {
        oprot.writeString(struct.agrprescriptionId);
      }
      if (struct.isSetClinicPayWay()) {
        oprot.writeString(struct.clinicPayWay);
      }
      if (struct.isSetApplyId()) {
        oprot.writeString(struct.applyId);
      }
      if (struct.isSetTcAppointStatus()) {
        oprot.writeI32(struct.tcAppointStatus);
      }
      if (struct.isSetEInvoiceInfo()) {
        // The nested struct writes itself through its own tuple scheme.
        struct.eInvoiceInfo.write(oprot);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, RecipeDto struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the mask written by the tuple writer; its width of 17 must match the writer's.
      BitSet incoming = iprot.readBitSet(17);
      // Each bit gates one value, read in the same order it was written; a clear bit leaves the
      // struct's field untouched.
      if (incoming.get(0)) {
        struct.regNo = iprot.readString();
        struct.setRegNoIsSet(true);
      }
      if (incoming.get(1)) {
        struct.recipeNo = iprot.readString();
        struct.setRecipeNoIsSet(true);
      }
      if (incoming.get(2)) {
        struct.recipeId = iprot.readString();
        struct.setRecipeIdIsSet(true);
      }
      if (incoming.get(3)) {
        struct.recipeDate = iprot.readString();
        struct.setRecipeDateIsSet(true);
      }
      if (incoming.get(4)) {
        struct.recipeFee = iprot.readString();
        struct.setRecipeFeeIsSet(true);
      }
      if (incoming.get(5)) {
        struct.payStatus = iprot.readString();
        struct.setPayStatusIsSet(true);
      }
      if (incoming.get(6)) {
        struct.recipeDrName = iprot.readString();
        struct.setRecipeDrNameIsSet(true);
      }
      if (incoming.get(7)) {
        struct.medicalCount = iprot.readI32();
        struct.setMedicalCountIsSet(true);
      }
      if (incoming.get(8)) {
        struct.nonMedicalCount = iprot.readI32();
        struct.setNonMedicalCountIsSet(true);
      }
      if (incoming.get(9)) {
        {
          // The TList is built locally from the I32 count read off the wire; the element type is
          // fixed as STRUCT because it is not transmitted.
          org.apache.thrift.protocol.TList _list77 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          // Replaces any list the struct already held.
          struct.recipeItems = new ArrayList<RecipeItemDto>(_list77.size);
          RecipeItemDto _elem78;
          for (int _i79 = 0; _i79 < _list77.size; ++_i79)
          {
            // Each element is a fresh RecipeItemDto reading itself from the same protocol.
            _elem78 = new RecipeItemDto();
            _elem78.read(iprot);
            struct.recipeItems.add(_elem78);
          }
        }
        struct.setRecipeItemsIsSet(true);
      }
      if (incoming.get(10)) {
        struct.pubFee = iprot.readString();
        struct.setPubFeeIsSet(true);
      }
      if (incoming.get(11)) {
        struct.sumFee = iprot.readString();
        struct.setSumFeeIsSet(true);
      }
      if (incoming.get(12)) {
        struct.agrprescriptionId = iprot.readString();
        struct.setAgrprescriptionIdIsSet(true);
      }
      if (incoming.get(13)) {
        struct.clinicPayWay = iprot.readString();
        struct.setClinicPayWayIsSet(true);
      }
      if (incoming.get(14)) {
        struct.applyId = iprot.readString();
        struct.setApplyIdIsSet(true);
      }
      // Reading this value sets bit 2, so a round trip through the tuple scheme preserves presence
      // of tcAppointStatus.
      if (incoming.get(15)) {
        struct.tcAppointStatus = iprot.readI32();
        struct.setTcAppointStatusIsSet(true);
      }
      if (incoming.get(16)) {
        // A new EInvoiceInfo is created and filled from the stream before being marked present.
        struct.eInvoiceInfo = new EInvoiceInfo();
        struct.eInvoiceInfo.read(iprot);
        struct.setEInvoiceInfoIsSet(true);
      }
    }
  }

}

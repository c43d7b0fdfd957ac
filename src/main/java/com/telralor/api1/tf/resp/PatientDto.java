/*
 * Holds one patient record as a Thrift struct of 24 numbered fields (21 strings, two doubles and
 * one int) and moves it through Thrift protocols and Java serialization. A string field counts as
 * present when it is non-null, while height, weight and married keep their presence in three bits
 * of one shared byte; the accessors, copy constructor, equality, ordering and both writers all
 * consult that presence rather than the raw values. read and write look up one of two nested
 * schemes by the protocol's scheme class: the standard scheme writes tagged fields and skips
 * unknown ones, and the tuple scheme writes a 24-flag presence mask followed by bare values in id
 * order. Java serialization routes through writeObject and readObject, which call the same write
 * and read over a compact protocol, so both paths produce the same field set.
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
 * 患者信息表
 */
public class PatientDto implements TBase<PatientDto, PatientDto._Fields>, Serializable, Cloneable, Comparable<PatientDto> {
  /**
   * Struct descriptor passed to writeStructBegin by the standard scheme; the tuple scheme never
   * writes it, because its layout carries no names or headers.
   */
  private static final TStruct STRUCT_DESC = new TStruct("PatientDto");

  /**
   * Each descriptor pairs a wire name, a wire type and a field id. The standard scheme writes
   * these before each value, and its read switch matches on the same ids, so an id changed here
   * must also change in _Fields, the read cases and the tuple bit positions.
   */
  private static final TField USER_ID_FIELD_DESC = new TField("userId", TType.STRING, (short)1);
  private static final TField PATIENT_ID_FIELD_DESC = new TField("patientId", TType.STRING, (short)2);
  private static final TField HEAD_IMG_FIELD_DESC = new TField("headImg", TType.STRING, (short)3);
  private static final TField NAME_FIELD_DESC = new TField("name", TType.STRING, (short)4);
  private static final TField GENDER_FIELD_DESC = new TField("gender", TType.STRING, (short)5);
  private static final TField PHONE_NO_FIELD_DESC = new TField("phoneNo", TType.STRING, (short)6);
  private static final TField PAPERS_NO_FIELD_DESC = new TField("papersNo", TType.STRING, (short)7);
  private static final TField PAPERS_TYPE_ID_FIELD_DESC = new TField("papersTypeId", TType.STRING, (short)8);
  private static final TField BORN_DATE_FIELD_DESC = new TField("bornDate", TType.STRING, (short)9);
  private static final TField ADDRESS_FIELD_DESC = new TField("address", TType.STRING, (short)10);
  private static final TField CARD_NO_FIELD_DESC = new TField("cardNo", TType.STRING, (short)11);
  private static final TField INPATIENT_NO_FIELD_DESC = new TField("inpatientNo", TType.STRING, (short)12);
  private static final TField CARD_COUNT_FIELD_DESC = new TField("cardCount", TType.STRING, (short)13);
  private static final TField INPATIENT_COUNT_FIELD_DESC = new TField("inpatientCount", TType.STRING, (short)14);
  private static final TField PATIENT_HEAD_FIELD_DESC = new TField("patientHead", TType.STRING, (short)15);
  private static final TField BAR_CODE_FIELD_DESC = new TField("barCode", TType.STRING, (short)16);
  private static final TField IS_CHILD_FIELD_DESC = new TField("isChild", TType.STRING, (short)17);
  private static final TField MED_INS_CARD_NO_FIELD_DESC = new TField("medInsCardNo", TType.STRING, (short)18);
  /**
   * Height travels as a Thrift DOUBLE. A reader that sees id 19 with any other type skips the
   * value instead of converting it.
   */
  private static final TField HEIGHT_FIELD_DESC = new TField("height", TType.DOUBLE, (short)19);
  private static final TField WEIGHT_FIELD_DESC = new TField("weight", TType.DOUBLE, (short)20);
  /**
   * Married travels as a 32-bit int (I32), read back with readI32 and written with writeI32.
   */
  private static final TField MARRIED_FIELD_DESC = new TField("married", TType.I32, (short)21);
  private static final TField FAMILY_MEDICAL_HISTORY_FIELD_DESC = new TField("familyMedicalHistory", TType.STRING, (short)22);
  private static final TField ALLERGY_HISTORY_FIELD_DESC = new TField("allergyHistory", TType.STRING, (short)23);
  private static final TField NATION_FIELD_DESC = new TField("nation", TType.STRING, (short)24);

  /**
   * Maps a scheme class to the factory that builds the matching reader or writer. read and write
   * use the class returned by the protocol's getScheme() as the key, and only StandardScheme and
   * TupleScheme have entries.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Standard entry: tagged fields with headers, so field order on the wire does not matter and
    // unknown ids can be skipped.
    schemes.put(StandardScheme.class, new PatientDtoStandardSchemeFactory());
    // Tuple entry: a presence mask then bare values, more compact but only readable by code that
    // has the same 24 fields in the same order.
    schemes.put(TupleScheme.class, new PatientDtoTupleSchemeFactory());
  }

  /**
   * String fields are public and carry their own presence: null means absent, any non-null value,
   * including an empty string, means present and is written.
   */
  public String userId;
  public String patientId;
  public String headImg;
  public String name;
  public String gender;
  public String phoneNo;
  public String papersNo;
  public String papersTypeId;
  public String bornDate;
  public String address;
  public String cardNo;
  public String inpatientNo;
  public String cardCount;
  public String inpatientCount;
  public String patientHead;
  public String barCode;
  public String isChild;
  public String medInsCardNo;
  /**
   * Height is a primitive, so presence cannot be null-based and lives in bit 0 of
   * __isset_bitfield. Assigning this field directly without setHeightIsSet(true) leaves it unset,
   * and both writers then omit it.
   */
  public double height; // optional
  /**
   * Weight follows the same rule with bit 1 of __isset_bitfield.
   */
  public double weight; // optional
  /**
   * Married follows the same rule with bit 2; its default 0 is written only after setMarried or
   * setMarriedIsSet(true).
   */
  public int married; // optional
  public String familyMedicalHistory;
  public String allergyHistory;
  public String nation;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant's id matches the id in its TField descriptor and the case labels in
     * findByThriftId and the standard read switch; the name matches the wire name used for
     * findByName.
     */
    USER_ID((short)1, "userId"),
    PATIENT_ID((short)2, "patientId"),
    HEAD_IMG((short)3, "headImg"),
    NAME((short)4, "name"),
    GENDER((short)5, "gender"),
    PHONE_NO((short)6, "phoneNo"),
    PAPERS_NO((short)7, "papersNo"),
    PAPERS_TYPE_ID((short)8, "papersTypeId"),
    BORN_DATE((short)9, "bornDate"),
    ADDRESS((short)10, "address"),
    CARD_NO((short)11, "cardNo"),
    INPATIENT_NO((short)12, "inpatientNo"),
    CARD_COUNT((short)13, "cardCount"),
    INPATIENT_COUNT((short)14, "inpatientCount"),
    PATIENT_HEAD((short)15, "patientHead"),
    BAR_CODE((short)16, "barCode"),
    IS_CHILD((short)17, "isChild"),
    MED_INS_CARD_NO((short)18, "medInsCardNo"),
    HEIGHT((short)19, "height"),
    WEIGHT((short)20, "weight"),
    MARRIED((short)21, "married"),
    FAMILY_MEDICAL_HISTORY((short)22, "familyMedicalHistory"),
    ALLERGY_HISTORY((short)23, "allergyHistory"),
    NATION((short)24, "nation");

    /**
     * Name index filled once when the enum class loads, used by findByName for constant-time
     * lookup by wire name.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Walks every constant so that each wire name maps to its constant; the names are distinct,
      // so no entry overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Direct switch from a numeric wire id to its constant. For example, 19 returns HEIGHT,
      // while 0, 25 or a negative id fall to the default branch.
      switch(fieldId) {
        case 1: // USER_ID
          return USER_ID;
        case 2: // PATIENT_ID
          return PATIENT_ID;
        case 3: // HEAD_IMG
          return HEAD_IMG;
        case 4: // NAME
          return NAME;
        case 5: // GENDER
          return GENDER;
        case 6: // PHONE_NO
          return PHONE_NO;
        case 7: // PAPERS_NO
          return PAPERS_NO;
        case 8: // PAPERS_TYPE_ID
          return PAPERS_TYPE_ID;
        case 9: // BORN_DATE
          return BORN_DATE;
        case 10: // ADDRESS
          return ADDRESS;
        case 11: // CARD_NO
          return CARD_NO;
        case 12: // INPATIENT_NO
          return INPATIENT_NO;
        case 13: // CARD_COUNT
          return CARD_COUNT;
        case 14: // INPATIENT_COUNT
          return INPATIENT_COUNT;
        case 15: // PATIENT_HEAD
          return PATIENT_HEAD;
        case 16: // BAR_CODE
          return BAR_CODE;
        case 17: // IS_CHILD
          return IS_CHILD;
        case 18: // MED_INS_CARD_NO
          return MED_INS_CARD_NO;
        case 19: // HEIGHT
          return HEIGHT;
        case 20: // WEIGHT
          return WEIGHT;
        case 21: // MARRIED
          return MARRIED;
        case 22: // FAMILY_MEDICAL_HISTORY
          return FAMILY_MEDICAL_HISTORY;
        case 23: // ALLERGY_HISTORY
          return ALLERGY_HISTORY;
        case 24: // NATION
          return NATION;
        // Unknown ids give null rather than an exception, so callers such as fieldForId can treat
        // them as absent instead of failing.
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Reuses findByThriftId and turns its null result into an error. For example, 30 throws
      // IllegalArgumentException with the message "Field 30 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive match against the wire names: "phoneNo" finds PHONE_NO, but
      // "phoneno" or "PHONE_NO" returns null.
      return byName.get(name);
    }

    /**
     * Numeric id written to and read from the wire for this field.
     */
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Stores the id and wire name once; both are final, so each constant's identity on the wire
     * never changes at run time.
     */
    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    @Override
    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __HEIGHT_ISSET_ID = 0;
  /**
   * Bit 1 of __isset_bitfield records whether weight has been assigned.
   */
  private static final int __WEIGHT_ISSET_ID = 1;
  /**
   * Bit 2 of __isset_bitfield records whether married has been assigned.
   */
  private static final int __MARRIED_ISSET_ID = 2;
  /**
   * One byte holds the presence bits of the three primitive fields. Example: starting from 0,
   * setHeight(170.0) makes it 1, setMarried(1) then makes it 5 (bits 0 and 2), and unsetHeight()
   * brings it back to 4.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.HEIGHT,_Fields.WEIGHT,_Fields.MARRIED};
  /**
   * Per-field name, requirement and wire type, kept unmodifiable after the static block so that
   * callers can read it but not change it.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in _Fields declaration order, which is also ascending id order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // DEFAULT requirement: the field may be absent, and validate does not reject a struct that
    // lacks it.
    tmpMap.put(_Fields.USER_ID, new FieldMetaData("userId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PATIENT_ID, new FieldMetaData("patientId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.HEAD_IMG, new FieldMetaData("headImg", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.NAME, new FieldMetaData("name", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.GENDER, new FieldMetaData("gender", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PHONE_NO, new FieldMetaData("phoneNo", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PAPERS_NO, new FieldMetaData("papersNo", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PAPERS_TYPE_ID, new FieldMetaData("papersTypeId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.BORN_DATE, new FieldMetaData("bornDate", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ADDRESS, new FieldMetaData("address", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CARD_NO, new FieldMetaData("cardNo", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.INPATIENT_NO, new FieldMetaData("inpatientNo", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CARD_COUNT, new FieldMetaData("cardCount", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.INPATIENT_COUNT, new FieldMetaData("inpatientCount", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PATIENT_HEAD, new FieldMetaData("patientHead", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.BAR_CODE, new FieldMetaData("barCode", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.IS_CHILD, new FieldMetaData("isChild", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MED_INS_CARD_NO, new FieldMetaData("medInsCardNo", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    // The three primitive fields are the only ones marked OPTIONAL, matching the three bits kept
    // in __isset_bitfield.
    tmpMap.put(_Fields.HEIGHT, new FieldMetaData("height", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.WEIGHT, new FieldMetaData("weight", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.MARRIED, new FieldMetaData("married", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.FAMILY_MEDICAL_HISTORY, new FieldMetaData("familyMedicalHistory", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ALLERGY_HISTORY, new FieldMetaData("allergyHistory", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.NATION, new FieldMetaData("nation", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    // Wrapping happens only after every put, so the published map is complete and read-only.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map against this class in the Thrift library's static metadata registry, so
    // that library code can look up field metadata by class.
    FieldMetaData.addStructMetaDataMap(PatientDto.class, metaDataMap);
  }

  /**
   * Leaves every string null and every presence bit clear, so a fresh instance writes no fields at
   * all.
   */
  public PatientDto() {
  }

  /**
   * Takes the 21 string fields only; height, weight and married stay at 0 with their bits clear
   * until their own setters run.
   */
  public PatientDto(
    String userId,
    String patientId,
    String headImg,
    String name,
    String gender,
    String phoneNo,
    String papersNo,
    String papersTypeId,
    String bornDate,
    String address,
    String cardNo,
    String inpatientNo,
    String cardCount,
    String inpatientCount,
    String patientHead,
    String barCode,
    String isChild,
    String medInsCardNo,
    String familyMedicalHistory,
    String allergyHistory,
    String nation)
  {
    // Runs the no-argument constructor first so that any initialisation it performs also applies
    // here.
    this();
    this.userId = userId;
    this.patientId = patientId;
    this.headImg = headImg;
    this.name = name;
    this.gender = gender;
    this.phoneNo = phoneNo;
    this.papersNo = papersNo;
    this.papersTypeId = papersTypeId;
    this.bornDate = bornDate;
    this.address = address;
    this.cardNo = cardNo;
    this.inpatientNo = inpatientNo;
    this.cardCount = cardCount;
    this.inpatientCount = inpatientCount;
    this.patientHead = patientHead;
    this.barCode = barCode;
    this.isChild = isChild;
    this.medInsCardNo = medInsCardNo;
    this.familyMedicalHistory = familyMedicalHistory;
    this.allergyHistory = allergyHistory;
    this.nation = nation;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public PatientDto(PatientDto other) {
    // Copies the presence bits first, so the primitive fields copied further down keep exactly the
    // same set or unset state as the source.
    __isset_bitfield = other.__isset_bitfield;
    // Strings are immutable, so sharing the reference gives an independent copy; a null source
    // field simply stays null here.
    if (other.isSetUserId()) {
      this.userId = other.userId;
    }
    if (other.isSetPatientId()) {
      this.patientId = other.patientId;
    }
    if (other.isSetHeadImg()) {
      this.headImg = other.headImg;
    }
    if (other.isSetName()) {
      this.name = other.name;
    }
    if (other.isSetGender()) {
      this.gender = other.gender;
    }
    if (other.isSetPhoneNo()) {
      this.phoneNo = other.phoneNo;
    }
    if (other.isSetPapersNo()) {
      this.papersNo = other.papersNo;
    }
    if (other.isSetPapersTypeId()) {
      this.papersTypeId = other.papersTypeId;
    }
    if (other.isSetBornDate()) {
      this.bornDate = other.bornDate;
    }
    if (other.isSetAddress()) {
      this.address = other.address;
    }
    if (other.isSetCardNo()) {
      this.cardNo = other.cardNo;
    }
    if (other.isSetInpatientNo()) {
      this.inpatientNo = other.inpatientNo;
    }
    if (other.isSetCardCount()) {
      this.cardCount = other.cardCount;
    }
    if (other.isSetInpatientCount()) {
      this.inpatientCount = other.inpatientCount;
    }
    if (other.isSetPatientHead()) {
      this.patientHead = other.patientHead;
    }
    if (other.isSetBarCode()) {
      this.barCode = other.barCode;
    }
    if (other.isSetIsChild()) {
      this.isChild = other.isChild;
    }
    if (other.isSetMedInsCardNo()) {
      this.medInsCardNo = other.medInsCardNo;
    }
    // The primitives are copied whether or not they are set; their presence comes from the
    // bitfield copied above, so an unset value of 0 stays unset.
    this.height = other.height;
    this.weight = other.weight;
    this.married = other.married;
    if (other.isSetFamilyMedicalHistory()) {
      this.familyMedicalHistory = other.familyMedicalHistory;
    }
    if (other.isSetAllergyHistory()) {
      this.allergyHistory = other.allergyHistory;
    }
    if (other.isSetNation()) {
      this.nation = other.nation;
    }
  }

  @Override
  public PatientDto deepCopy() {
    // Returns a new instance built by the copy constructor, so later changes to either object do
    // not affect the other.
    return new PatientDto(this);
  }

  @Override
  public void clear() {
    // Nulls every string, which also marks it absent, because string presence is the non-null
    // test.
    this.userId = null;
    this.patientId = null;
    this.headImg = null;
    this.name = null;
    this.gender = null;
    this.phoneNo = null;
    this.papersNo = null;
    this.papersTypeId = null;
    this.bornDate = null;
    this.address = null;
    this.cardNo = null;
    this.inpatientNo = null;
    this.cardCount = null;
    this.inpatientCount = null;
    this.patientHead = null;
    this.barCode = null;
    this.isChild = null;
    this.medInsCardNo = null;
    // Clears the presence bit and also zeroes the value, so a later setHeightIsSet(true) would
    // expose 0.0 rather than a stale height.
    setHeightIsSet(false);
    this.height = 0.0;
    setWeightIsSet(false);
    this.weight = 0.0;
    setMarriedIsSet(false);
    this.married = 0;
    this.familyMedicalHistory = null;
    this.allergyHistory = null;
    this.nation = null;
  }

  /**
   * Returns the raw reference, null when the field is absent.
   */
  public String getUserId() {
    return this.userId;
  }

  /**
   * Returns this so calls can chain, for example new PatientDto().setUserId(a).setName(b).
   */
  public PatientDto setUserId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * Unsetting a string field is just assigning null; the same pattern repeats for every string
   * field below.
   */
  public void unsetUserId() {
    this.userId = null;
  }

  /** Returns true if field userId is set (has been assigned a value) and false otherwise */
  public boolean isSetUserId() {
    // Presence is a plain non-null test, so an empty string still counts as set and is written by
    // both schemes.
    return this.userId != null;
  }

  /**
   * Only false has an effect, by nulling the field; true changes nothing, because a string becomes
   * present only when a non-null value is assigned.
   */
  public void setUserIdIsSet(boolean value) {
    if (!value) {
      this.userId = null;
    }
  }

  public String getPatientId() {
    return this.patientId;
  }

  public PatientDto setPatientId(String patientId) {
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

  /**
   * 头像
   */
  public String getHeadImg() {
    // Raw reference; null when headImg was never assigned or has been unset.
    return this.headImg;
  }

  public PatientDto setHeadImg(String headImg) {
    this.headImg = headImg;
    return this;
  }

  public void unsetHeadImg() {
    this.headImg = null;
  }

  /** Returns true if field headImg is set (has been assigned a value) and false otherwise */
  public boolean isSetHeadImg() {
    return this.headImg != null;
  }

  public void setHeadImgIsSet(boolean value) {
    if (!value) {
      this.headImg = null;
    }
  }

  public String getName() {
    return this.name;
  }

  public PatientDto setName(String name) {
    // Any value, including null, is stored as given; assigning null here has the same effect as
    // unsetName().
    this.name = name;
    return this;
  }

  public void unsetName() {
    this.name = null;
  }

  /** Returns true if field name is set (has been assigned a value) and false otherwise */
  public boolean isSetName() {
    return this.name != null;
  }

  public void setNameIsSet(boolean value) {
    if (!value) {
      this.name = null;
    }
  }

  public String getGender() {
    return this.gender;
  }

  public PatientDto setGender(String gender) {
    this.gender = gender;
    return this;
  }

  public void unsetGender() {
    this.gender = null;
  }

  /** Returns true if field gender is set (has been assigned a value) and false otherwise */
  public boolean isSetGender() {
    return this.gender != null;
  }

  public void setGenderIsSet(boolean value) {
    if (!value) {
      this.gender = null;
    }
  }

  public String getPhoneNo() {
    return this.phoneNo;
  }

  public PatientDto setPhoneNo(String phoneNo) {
    this.phoneNo = phoneNo;
    return this;
  }

  public void unsetPhoneNo() {
    this.phoneNo = null;
  }

  /** Returns true if field phoneNo is set (has been assigned a value) and false otherwise */
  public boolean isSetPhoneNo() {
    return this.phoneNo != null;
  }

  public void setPhoneNoIsSet(boolean value) {
    if (!value) {
      this.phoneNo = null;
    }
  }

  public String getPapersNo() {
    return this.papersNo;
  }

  public PatientDto setPapersNo(String papersNo) {
    this.papersNo = papersNo;
    return this;
  }

  public void unsetPapersNo() {
    this.papersNo = null;
  }

  /** Returns true if field papersNo is set (has been assigned a value) and false otherwise */
  public boolean isSetPapersNo() {
    // Presence is null-based, so papersNo counts as set as soon as it holds any non-null string.
    return this.papersNo != null;
  }

  public void setPapersNoIsSet(boolean value) {
    if (!value) {
      this.papersNo = null;
    }
  }

  public String getPapersTypeId() {
    return this.papersTypeId;
  }

  public PatientDto setPapersTypeId(String papersTypeId) {
    this.papersTypeId = papersTypeId;
    return this;
  }

  public void unsetPapersTypeId() {
    this.papersTypeId = null;
  }

  /** Returns true if field papersTypeId is set (has been assigned a value) and false otherwise */
  public boolean isSetPapersTypeId() {
    return this.papersTypeId != null;
  }

  public void setPapersTypeIdIsSet(boolean value) {
    if (!value) {
      this.papersTypeId = null;
    }
  }

  public String getBornDate() {
    return this.bornDate;
  }

  public PatientDto setBornDate(String bornDate) {
    this.bornDate = bornDate;
    return this;
  }

  public void unsetBornDate() {
    this.bornDate = null;
  }

  /** Returns true if field bornDate is set (has been assigned a value) and false otherwise */
  public boolean isSetBornDate() {
    return this.bornDate != null;
  }

  public void setBornDateIsSet(boolean value) {
    if (!value) {
      this.bornDate = null;
    }
  }

  public String getAddress() {
    return this.address;
  }

  public PatientDto setAddress(String address) {
    this.address = address;
    return this;
  }

  public void unsetAddress() {
    this.address = null;
  }

  /** Returns true if field address is set (has been assigned a value) and false otherwise */
  public boolean isSetAddress() {
    return this.address != null;
  }

  public void setAddressIsSet(boolean value) {
    if (!value) {
      this.address = null;
    }
  }

  public String getCardNo() {
    return this.cardNo;
  }

  public PatientDto setCardNo(String cardNo) {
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

  public String getInpatientNo() {
    return this.inpatientNo;
  }

  public PatientDto setInpatientNo(String inpatientNo) {
    this.inpatientNo = inpatientNo;
    return this;
  }

  public void unsetInpatientNo() {
    this.inpatientNo = null;
  }

  /** Returns true if field inpatientNo is set (has been assigned a value) and false otherwise */
  public boolean isSetInpatientNo() {
    return this.inpatientNo != null;
  }

  public void setInpatientNoIsSet(boolean value) {
    if (!value) {
      this.inpatientNo = null;
    }
  }

  public String getCardCount() {
    // cardCount is held and sent as a string, not a number, so ordering in compareTo is by string
    // comparison.
    return this.cardCount;
  }

  public PatientDto setCardCount(String cardCount) {
    this.cardCount = cardCount;
    return this;
  }

  public void unsetCardCount() {
    this.cardCount = null;
  }

  /** Returns true if field cardCount is set (has been assigned a value) and false otherwise */
  public boolean isSetCardCount() {
    return this.cardCount != null;
  }

  public void setCardCountIsSet(boolean value) {
    if (!value) {
      this.cardCount = null;
    }
  }

  public String getInpatientCount() {
    // inpatientCount is likewise a string; compareTo orders it as text, not as a number.
    return this.inpatientCount;
  }

  public PatientDto setInpatientCount(String inpatientCount) {
    this.inpatientCount = inpatientCount;
    return this;
  }

  public void unsetInpatientCount() {
    this.inpatientCount = null;
  }

  /** Returns true if field inpatientCount is set (has been assigned a value) and false otherwise */
  public boolean isSetInpatientCount() {
    return this.inpatientCount != null;
  }

  public void setInpatientCountIsSet(boolean value) {
    if (!value) {
      this.inpatientCount = null;
    }
  }

  public String getPatientHead() {
    return this.patientHead;
  }

  public PatientDto setPatientHead(String patientHead) {
    this.patientHead = patientHead;
    return this;
  }

  public void unsetPatientHead() {
    this.patientHead = null;
  }

  /** Returns true if field patientHead is set (has been assigned a value) and false otherwise */
  public boolean isSetPatientHead() {
    return this.patientHead != null;
  }

  public void setPatientHeadIsSet(boolean value) {
    if (!value) {
      this.patientHead = null;
    }
  }

  public String getBarCode() {
    return this.barCode;
  }

  public PatientDto setBarCode(String barCode) {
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

  public String getIsChild() {
    // isChild is a string, so any text, not only a two-valued flag, is stored and written
    // unchanged.
    return this.isChild;
  }

  public PatientDto setIsChild(String isChild) {
    this.isChild = isChild;
    return this;
  }

  public void unsetIsChild() {
    this.isChild = null;
  }

  /** Returns true if field isChild is set (has been assigned a value) and false otherwise */
  public boolean isSetIsChild() {
    return this.isChild != null;
  }

  public void setIsChildIsSet(boolean value) {
    if (!value) {
      this.isChild = null;
    }
  }

  public String getMedInsCardNo() {
    return this.medInsCardNo;
  }

  public PatientDto setMedInsCardNo(String medInsCardNo) {
    this.medInsCardNo = medInsCardNo;
    return this;
  }

  public void unsetMedInsCardNo() {
    this.medInsCardNo = null;
  }

  /** Returns true if field medInsCardNo is set (has been assigned a value) and false otherwise */
  public boolean isSetMedInsCardNo() {
    return this.medInsCardNo != null;
  }

  public void setMedInsCardNoIsSet(boolean value) {
    if (!value) {
      this.medInsCardNo = null;
    }
  }

  /**
   * 身高
   */
  public double getHeight() {
    // Returns the stored double even when the presence bit is clear, which after construction or
    // clear() is 0.0; call isSetHeight() to tell an assigned 0.0 from an absent value.
    return this.height;
  }

  public PatientDto setHeight(double height) {
    // Value is stored before the bit is raised; both steps are needed, because writers test the
    // bit, not the value.
    this.height = height;
    setHeightIsSet(true);
    return this;
  }

  public void unsetHeight() {
    // Clears only the presence bit and keeps the old number in height, so getHeight() still
    // returns it while isSetHeight() reports false.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HEIGHT_ISSET_ID);
  }

  /** Returns true if field height is set (has been assigned a value) and false otherwise */
  public boolean isSetHeight() {
    // Tests bit 0 of the shared byte; the other two bits do not affect the result.
    return EncodingUtils.testBit(__isset_bitfield, __HEIGHT_ISSET_ID);
  }

  public void setHeightIsSet(boolean value) {
    // Sets or clears bit 0 according to value and stores the returned byte, leaving the weight and
    // married bits as they were.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HEIGHT_ISSET_ID, value);
  }

  /**
   * 体重
   */
  public double getWeight() {
    // Returns 0.0 when weight has never been assigned; isSetWeight() distinguishes that from an
    // assigned zero.
    return this.weight;
  }

  public PatientDto setWeight(double weight) {
    // Stores the value and raises bit 1 so that equals, hashCode, compareTo and both writers treat
    // weight as present.
    this.weight = weight;
    setWeightIsSet(true);
    return this;
  }

  public void unsetWeight() {
    // Clears bit 1 only; the old weight stays in the field but is no longer written, compared or
    // hashed.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __WEIGHT_ISSET_ID);
  }

  /** Returns true if field weight is set (has been assigned a value) and false otherwise */
  public boolean isSetWeight() {
    // Tests bit 1 of the shared byte.
    return EncodingUtils.testBit(__isset_bitfield, __WEIGHT_ISSET_ID);
  }

  public void setWeightIsSet(boolean value) {
    // Sets or clears bit 1 and stores the resulting byte.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __WEIGHT_ISSET_ID, value);
  }

  /**
   * 是否已经结婚
   */
  public int getMarried() {
    // Returns 0 when married has never been assigned, which cannot be told apart from an assigned
    // 0 without isSetMarried().
    return this.married;
  }

  public PatientDto setMarried(int married) {
    // Stores the value and raises bit 2; afterwards both writers emit field 21.
    this.married = married;
    setMarriedIsSet(true);
    return this;
  }

  public void unsetMarried() {
    // Clears bit 2 only, leaving the stored int in place.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MARRIED_ISSET_ID);
  }

  /** Returns true if field married is set (has been assigned a value) and false otherwise */
  public boolean isSetMarried() {
    // Tests bit 2 of the shared byte.
    return EncodingUtils.testBit(__isset_bitfield, __MARRIED_ISSET_ID);
  }

  public void setMarriedIsSet(boolean value) {
    // Sets or clears bit 2 and stores the resulting byte.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MARRIED_ISSET_ID, value);
  }

  /**
   * 家庭病史信息
   */
  public String getFamilyMedicalHistory() {
    // Raw reference; null means absent and is what both writers use to decide whether to emit
    // field 22.
    return this.familyMedicalHistory;
  }

  public PatientDto setFamilyMedicalHistory(String familyMedicalHistory) {
    this.familyMedicalHistory = familyMedicalHistory;
    return this;
  }

  public void unsetFamilyMedicalHistory() {
    this.familyMedicalHistory = null;
  }

  /** Returns true if field familyMedicalHistory is set (has been assigned a value) and false otherwise */
  public boolean isSetFamilyMedicalHistory() {
    return this.familyMedicalHistory != null;
  }

  public void setFamilyMedicalHistoryIsSet(boolean value) {
    if (!value) {
      this.familyMedicalHistory = null;
    }
  }

  /**
   * 过敏史
   */
  public String getAllergyHistory() {
    // Raw reference; null means absent, so field 23 is then left off the wire.
    return this.allergyHistory;
  }

  public PatientDto setAllergyHistory(String allergyHistory) {
    this.allergyHistory = allergyHistory;
    return this;
  }

  public void unsetAllergyHistory() {
    this.allergyHistory = null;
  }

  /** Returns true if field allergyHistory is set (has been assigned a value) and false otherwise */
  public boolean isSetAllergyHistory() {
    return this.allergyHistory != null;
  }

  public void setAllergyHistoryIsSet(boolean value) {
    if (!value) {
      this.allergyHistory = null;
    }
  }

  /**
   * 民族
   */
  public String getNation() {
    // Raw reference; null means absent, so field 24 is then left off the wire.
    return this.nation;
  }

  public PatientDto setNation(String nation) {
    this.nation = nation;
    return this;
  }

  public void unsetNation() {
    this.nation = null;
  }

  /** Returns true if field nation is set (has been assigned a value) and false otherwise */
  public boolean isSetNation() {
    return this.nation != null;
  }

  public void setNationIsSet(boolean value) {
    if (!value) {
      this.nation = null;
    }
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    // Generic setter keyed by constant: a null value unsets the field, any other value is cast to
    // the field's Java type and passed to the typed setter. A value of the wrong type throws
    // ClassCastException, and a null field throws NullPointerException from the switch itself.
    switch (field) {
    case USER_ID:
      if (value == null) {
        unsetUserId();
      } else {
        setUserId((String)value);
      }
      break;

    case PATIENT_ID:
      if (value == null) {
        unsetPatientId();
      } else {
        setPatientId((String)value);
      }
      break;

    case HEAD_IMG:
      if (value == null) {
        unsetHeadImg();
      } else {
        setHeadImg((String)value);
      }
      break;

    case NAME:
      if (value == null) {
        unsetName();
      } else {
        setName((String)value);
      }
      break;

    case GENDER:
      if (value == null) {
        unsetGender();
      } else {
        setGender((String)value);
      }
      break;

    case PHONE_NO:
      if (value == null) {
        unsetPhoneNo();
      } else {
        setPhoneNo((String)value);
      }
      break;

    case PAPERS_NO:
      if (value == null) {
        unsetPapersNo();
      } else {
        setPapersNo((String)value);
      }
      break;

    case PAPERS_TYPE_ID:
      if (value == null) {
        unsetPapersTypeId();
      } else {
        setPapersTypeId((String)value);
      }
      break;

    case BORN_DATE:
      if (value == null) {
        unsetBornDate();
      } else {
        setBornDate((String)value);
      }
      break;

    case ADDRESS:
      if (value == null) {
        unsetAddress();
      } else {
        setAddress((String)value);
      }
      break;

    case CARD_NO:
      if (value == null) {
        unsetCardNo();
      } else {
        setCardNo((String)value);
      }
      break;

    case INPATIENT_NO:
      if (value == null) {
        unsetInpatientNo();
      } else {
        setInpatientNo((String)value);
      }
      break;

    case CARD_COUNT:
      if (value == null) {
        unsetCardCount();
      } else {
        setCardCount((String)value);
      }
      break;

    case INPATIENT_COUNT:
      if (value == null) {
        unsetInpatientCount();
      } else {
        setInpatientCount((String)value);
      }
      break;

    case PATIENT_HEAD:
      if (value == null) {
        unsetPatientHead();
      } else {
        setPatientHead((String)value);
      }
      break;

    case BAR_CODE:
      if (value == null) {
        unsetBarCode();
      } else {
        setBarCode((String)value);
      }
      break;

    case IS_CHILD:
      if (value == null) {
        unsetIsChild();
      } else {
        setIsChild((String)value);
      }
      break;

    case MED_INS_CARD_NO:
      if (value == null) {
        unsetMedInsCardNo();
      } else {
        setMedInsCardNo((String)value);
      }
      break;

    // The cast needs a Double object: passing an Integer such as 170 throws ClassCastException, so
    // callers must pass 170.0 or a Double.
    case HEIGHT:
      if (value == null) {
        unsetHeight();
      } else {
        // Goes through setHeight, so the presence bit is raised as well as the value stored.
        setHeight((Double)value);
      }
      break;

    case WEIGHT:
      if (value == null) {
        unsetWeight();
      } else {
        setWeight((Double)value);
      }
      break;

    case MARRIED:
      if (value == null) {
        unsetMarried();
      } else {
        // Needs an Integer object; a Long or Short value throws ClassCastException here.
        setMarried((Integer)value);
      }
      break;

    case FAMILY_MEDICAL_HISTORY:
      if (value == null) {
        unsetFamilyMedicalHistory();
      } else {
        setFamilyMedicalHistory((String)value);
      }
      break;

    case ALLERGY_HISTORY:
      if (value == null) {
        unsetAllergyHistory();
      } else {
        setAllergyHistory((String)value);
      }
      break;

    case NATION:
      if (value == null) {
        unsetNation();
      } else {
        setNation((String)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    // Generic getter keyed by constant. Primitive fields come back boxed and are returned even
    // when unset, for example Double 0.0 for a fresh height, so callers must check isSet
    // separately.
    switch (field) {
    case USER_ID:
      return getUserId();

    case PATIENT_ID:
      return getPatientId();

    case HEAD_IMG:
      return getHeadImg();

    case NAME:
      return getName();

    case GENDER:
      return getGender();

    case PHONE_NO:
      return getPhoneNo();

    case PAPERS_NO:
      return getPapersNo();

    case PAPERS_TYPE_ID:
      return getPapersTypeId();

    case BORN_DATE:
      return getBornDate();

    case ADDRESS:
      return getAddress();

    case CARD_NO:
      return getCardNo();

    case INPATIENT_NO:
      return getInpatientNo();

    case CARD_COUNT:
      return getCardCount();

    case INPATIENT_COUNT:
      return getInpatientCount();

    case PATIENT_HEAD:
      return getPatientHead();

    case BAR_CODE:
      return getBarCode();

    case IS_CHILD:
      return getIsChild();

    case MED_INS_CARD_NO:
      return getMedInsCardNo();

    case HEIGHT:
      // Autoboxes the double into a Double.
      return getHeight();

    case WEIGHT:
      return getWeight();

    case MARRIED:
      // Autoboxes the int into an Integer.
      return getMarried();

    case FAMILY_MEDICAL_HISTORY:
      return getFamilyMedicalHistory();

    case ALLERGY_HISTORY:
      return getAllergyHistory();

    case NATION:
      return getNation();

    }
    // Every constant has a case above, so this is reached only if a constant is added without a
    // case; a null field fails earlier with NullPointerException from the switch.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // Explicit guard so a null field gives IllegalArgumentException here instead of
    // NullPointerException from the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case USER_ID:
      return isSetUserId();
    case PATIENT_ID:
      return isSetPatientId();
    case HEAD_IMG:
      return isSetHeadImg();
    case NAME:
      return isSetName();
    case GENDER:
      return isSetGender();
    case PHONE_NO:
      return isSetPhoneNo();
    case PAPERS_NO:
      return isSetPapersNo();
    case PAPERS_TYPE_ID:
      return isSetPapersTypeId();
    case BORN_DATE:
      return isSetBornDate();
    case ADDRESS:
      return isSetAddress();
    case CARD_NO:
      return isSetCardNo();
    case INPATIENT_NO:
      return isSetInpatientNo();
    case CARD_COUNT:
      return isSetCardCount();
    case INPATIENT_COUNT:
      return isSetInpatientCount();
    case PATIENT_HEAD:
      return isSetPatientHead();
    case BAR_CODE:
      return isSetBarCode();
    case IS_CHILD:
      return isSetIsChild();
    case MED_INS_CARD_NO:
      return isSetMedInsCardNo();
    case HEIGHT:
      return isSetHeight();
    case WEIGHT:
      return isSetWeight();
    case MARRIED:
      return isSetMarried();
    case FAMILY_MEDICAL_HISTORY:
      return isSetFamilyMedicalHistory();
    case ALLERGY_HISTORY:
      return isSetAllergyHistory();
    case NATION:
      return isSetNation();
    }
    // Reached only if a _Fields constant lacks a case in the switch above.
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Null never equals an instance.
    if (that == null)
      return false;
    // Any PatientDto goes to the typed overload; objects of other classes are unequal.
    if (that instanceof PatientDto)
      return this.equals((PatientDto)that);
    return false;
  }

  public boolean equals(PatientDto that) {
    if (that == null)
      return false;

    // The "true &&" has no effect. Two structs match on a field when both lack it, or both have it
    // with equal values; if only one side has it they differ. The same rule is repeated for each
    // field below.
    boolean this_present_userId = true && this.isSetUserId();
    boolean that_present_userId = true && that.isSetUserId();
    if (this_present_userId || that_present_userId) {
      if (!(this_present_userId && that_present_userId))
        return false;
      // Reached only when both sides are non-null, so calling equals on this.userId cannot throw.
      if (!this.userId.equals(that.userId))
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

    boolean this_present_headImg = true && this.isSetHeadImg();
    boolean that_present_headImg = true && that.isSetHeadImg();
    if (this_present_headImg || that_present_headImg) {
      if (!(this_present_headImg && that_present_headImg))
        return false;
      if (!this.headImg.equals(that.headImg))
        return false;
    }

    boolean this_present_name = true && this.isSetName();
    boolean that_present_name = true && that.isSetName();
    if (this_present_name || that_present_name) {
      if (!(this_present_name && that_present_name))
        return false;
      if (!this.name.equals(that.name))
        return false;
    }

    boolean this_present_gender = true && this.isSetGender();
    boolean that_present_gender = true && that.isSetGender();
    if (this_present_gender || that_present_gender) {
      if (!(this_present_gender && that_present_gender))
        return false;
      if (!this.gender.equals(that.gender))
        return false;
    }

    boolean this_present_phoneNo = true && this.isSetPhoneNo();
    boolean that_present_phoneNo = true && that.isSetPhoneNo();
    if (this_present_phoneNo || that_present_phoneNo) {
      if (!(this_present_phoneNo && that_present_phoneNo))
        return false;
      if (!this.phoneNo.equals(that.phoneNo))
        return false;
    }

    boolean this_present_papersNo = true && this.isSetPapersNo();
    boolean that_present_papersNo = true && that.isSetPapersNo();
    if (this_present_papersNo || that_present_papersNo) {
      if (!(this_present_papersNo && that_present_papersNo))
        return false;
      if (!this.papersNo.equals(that.papersNo))
        return false;
    }

    boolean this_present_papersTypeId = true && this.isSetPapersTypeId();
    boolean that_present_papersTypeId = true && that.isSetPapersTypeId();
    if (this_present_papersTypeId || that_present_papersTypeId) {
      if (!(this_present_papersTypeId && that_present_papersTypeId))
        return false;
      if (!this.papersTypeId.equals(that.papersTypeId))
        return false;
    }

    boolean this_present_bornDate = true && this.isSetBornDate();
    boolean that_present_bornDate = true && that.isSetBornDate();
    if (this_present_bornDate || that_present_bornDate) {
      if (!(this_present_bornDate && that_present_bornDate))
        return false;
      if (!this.bornDate.equals(that.bornDate))
        return false;
    }

    boolean this_present_address = true && this.isSetAddress();
    boolean that_present_address = true && that.isSetAddress();
    if (this_present_address || that_present_address) {
      if (!(this_present_address && that_present_address))
        return false;
      if (!this.address.equals(that.address))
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

    boolean this_present_inpatientNo = true && this.isSetInpatientNo();
    boolean that_present_inpatientNo = true && that.isSetInpatientNo();
    if (this_present_inpatientNo || that_present_inpatientNo) {
      if (!(this_present_inpatientNo && that_present_inpatientNo))
        return false;
      if (!this.inpatientNo.equals(that.inpatientNo))
        return false;
    }

    boolean this_present_cardCount = true && this.isSetCardCount();
    boolean that_present_cardCount = true && that.isSetCardCount();
    if (this_present_cardCount || that_present_cardCount) {
      if (!(this_present_cardCount && that_present_cardCount))
        return false;
      if (!this.cardCount.equals(that.cardCount))
        return false;
    }

    boolean this_present_inpatientCount = true && this.isSetInpatientCount();
    boolean that_present_inpatientCount = true && that.isSetInpatientCount();
    if (this_present_inpatientCount || that_present_inpatientCount) {
      if (!(this_present_inpatientCount && that_present_inpatientCount))
        return false;
      if (!this.inpatientCount.equals(that.inpatientCount))
        return false;
    }

    boolean this_present_patientHead = true && this.isSetPatientHead();
    boolean that_present_patientHead = true && that.isSetPatientHead();
    if (this_present_patientHead || that_present_patientHead) {
      if (!(this_present_patientHead && that_present_patientHead))
        return false;
      if (!this.patientHead.equals(that.patientHead))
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

    boolean this_present_isChild = true && this.isSetIsChild();
    boolean that_present_isChild = true && that.isSetIsChild();
    if (this_present_isChild || that_present_isChild) {
      if (!(this_present_isChild && that_present_isChild))
        return false;
      if (!this.isChild.equals(that.isChild))
        return false;
    }

    boolean this_present_medInsCardNo = true && this.isSetMedInsCardNo();
    boolean that_present_medInsCardNo = true && that.isSetMedInsCardNo();
    if (this_present_medInsCardNo || that_present_medInsCardNo) {
      if (!(this_present_medInsCardNo && that_present_medInsCardNo))
        return false;
      if (!this.medInsCardNo.equals(that.medInsCardNo))
        return false;
    }

    // Presence for height comes from the bitfield, so two structs that differ only in an unset
    // height value are still equal.
    boolean this_present_height = true && this.isSetHeight();
    boolean that_present_height = true && that.isSetHeight();
    if (this_present_height || that_present_height) {
      if (!(this_present_height && that_present_height))
        return false;
      // Compared with !=, so a NaN height never matches, even against itself, while 0.0 and -0.0
      // match.
      if (this.height != that.height)
        return false;
    }

    boolean this_present_weight = true && this.isSetWeight();
    boolean that_present_weight = true && that.isSetWeight();
    if (this_present_weight || that_present_weight) {
      if (!(this_present_weight && that_present_weight))
        return false;
      if (this.weight != that.weight)
        return false;
    }

    boolean this_present_married = true && this.isSetMarried();
    boolean that_present_married = true && that.isSetMarried();
    if (this_present_married || that_present_married) {
      if (!(this_present_married && that_present_married))
        return false;
      // Plain int comparison, reached only when both sides have married set.
      if (this.married != that.married)
        return false;
    }

    boolean this_present_familyMedicalHistory = true && this.isSetFamilyMedicalHistory();
    boolean that_present_familyMedicalHistory = true && that.isSetFamilyMedicalHistory();
    if (this_present_familyMedicalHistory || that_present_familyMedicalHistory) {
      if (!(this_present_familyMedicalHistory && that_present_familyMedicalHistory))
        return false;
      if (!this.familyMedicalHistory.equals(that.familyMedicalHistory))
        return false;
    }

    boolean this_present_allergyHistory = true && this.isSetAllergyHistory();
    boolean that_present_allergyHistory = true && that.isSetAllergyHistory();
    if (this_present_allergyHistory || that_present_allergyHistory) {
      if (!(this_present_allergyHistory && that_present_allergyHistory))
        return false;
      if (!this.allergyHistory.equals(that.allergyHistory))
        return false;
    }

    boolean this_present_nation = true && this.isSetNation();
    boolean that_present_nation = true && that.isSetNation();
    if (this_present_nation || that_present_nation) {
      if (!(this_present_nation && that_present_nation))
        return false;
      if (!this.nation.equals(that.nation))
        return false;
    }

    // Every field matched or was absent on both sides.
    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of presence flags and present values in id order, then hashes the list, so the
    // hash depends on the same set of fields that equals examines.
    List<Object> list = new ArrayList<Object>();

    boolean present_userId = true && (isSetUserId());
    // The flag is added even when the field is absent, so an absent userId and a present one
    // contribute different elements and the positions of later values stay distinct.
    list.add(present_userId);
    if (present_userId)
      list.add(userId);

    boolean present_patientId = true && (isSetPatientId());
    list.add(present_patientId);
    if (present_patientId)
      list.add(patientId);

    boolean present_headImg = true && (isSetHeadImg());
    list.add(present_headImg);
    if (present_headImg)
      list.add(headImg);

    boolean present_name = true && (isSetName());
    list.add(present_name);
    if (present_name)
      list.add(name);

    boolean present_gender = true && (isSetGender());
    list.add(present_gender);
    if (present_gender)
      list.add(gender);

    boolean present_phoneNo = true && (isSetPhoneNo());
    list.add(present_phoneNo);
    if (present_phoneNo)
      list.add(phoneNo);

    boolean present_papersNo = true && (isSetPapersNo());
    list.add(present_papersNo);
    if (present_papersNo)
      list.add(papersNo);

    boolean present_papersTypeId = true && (isSetPapersTypeId());
    list.add(present_papersTypeId);
    if (present_papersTypeId)
      list.add(papersTypeId);

    boolean present_bornDate = true && (isSetBornDate());
    list.add(present_bornDate);
    if (present_bornDate)
      list.add(bornDate);

    boolean present_address = true && (isSetAddress());
    list.add(present_address);
    if (present_address)
      list.add(address);

    boolean present_cardNo = true && (isSetCardNo());
    list.add(present_cardNo);
    if (present_cardNo)
      list.add(cardNo);

    boolean present_inpatientNo = true && (isSetInpatientNo());
    list.add(present_inpatientNo);
    if (present_inpatientNo)
      list.add(inpatientNo);

    boolean present_cardCount = true && (isSetCardCount());
    list.add(present_cardCount);
    if (present_cardCount)
      list.add(cardCount);

    boolean present_inpatientCount = true && (isSetInpatientCount());
    list.add(present_inpatientCount);
    if (present_inpatientCount)
      list.add(inpatientCount);

    boolean present_patientHead = true && (isSetPatientHead());
    list.add(present_patientHead);
    if (present_patientHead)
      list.add(patientHead);

    boolean present_barCode = true && (isSetBarCode());
    list.add(present_barCode);
    if (present_barCode)
      list.add(barCode);

    boolean present_isChild = true && (isSetIsChild());
    list.add(present_isChild);
    if (present_isChild)
      list.add(isChild);

    boolean present_medInsCardNo = true && (isSetMedInsCardNo());
    list.add(present_medInsCardNo);
    if (present_medInsCardNo)
      list.add(medInsCardNo);

    boolean present_height = true && (isSetHeight());
    list.add(present_height);
    // Adds a boxed Double, whose hash comes from the double's bit pattern.
    if (present_height)
      list.add(height);

    boolean present_weight = true && (isSetWeight());
    list.add(present_weight);
    if (present_weight)
      list.add(weight);

    boolean present_married = true && (isSetMarried());
    list.add(present_married);
    // Adds a boxed Integer, whose hash is the int value itself.
    if (present_married)
      list.add(married);

    boolean present_familyMedicalHistory = true && (isSetFamilyMedicalHistory());
    list.add(present_familyMedicalHistory);
    if (present_familyMedicalHistory)
      list.add(familyMedicalHistory);

    boolean present_allergyHistory = true && (isSetAllergyHistory());
    list.add(present_allergyHistory);
    if (present_allergyHistory)
      list.add(allergyHistory);

    boolean present_nation = true && (isSetNation());
    list.add(present_nation);
    if (present_nation)
      list.add(nation);

    // List.hashCode combines the elements in order, so the same values in different fields give
    // different hashes.
    return list.hashCode();
  }

  @Override
  public int compareTo(PatientDto other) {
    // Orders objects of different runtime classes by class name; a null other throws
    // NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence decides first, and Boolean ordering puts false before true. Example: if this lacks
    // userId and other has it, FALSE.compareTo(TRUE) is negative, so this sorts first whatever the
    // later fields hold.
    lastComparison = Boolean.valueOf(isSetUserId()).compareTo(other.isSetUserId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both sides have the field, since the presence check above
    // already returned when they differ.
    if (isSetUserId()) {
      // Compares the two strings through the Thrift helper; the first field that differs decides
      // the result, in id order.
      lastComparison = TBaseHelper.compareTo(this.userId, other.userId);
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
    lastComparison = Boolean.valueOf(isSetHeadImg()).compareTo(other.isSetHeadImg());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHeadImg()) {
      lastComparison = TBaseHelper.compareTo(this.headImg, other.headImg);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetName()).compareTo(other.isSetName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetName()) {
      lastComparison = TBaseHelper.compareTo(this.name, other.name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGender()).compareTo(other.isSetGender());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGender()) {
      lastComparison = TBaseHelper.compareTo(this.gender, other.gender);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPhoneNo()).compareTo(other.isSetPhoneNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPhoneNo()) {
      lastComparison = TBaseHelper.compareTo(this.phoneNo, other.phoneNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPapersNo()).compareTo(other.isSetPapersNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPapersNo()) {
      lastComparison = TBaseHelper.compareTo(this.papersNo, other.papersNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPapersTypeId()).compareTo(other.isSetPapersTypeId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPapersTypeId()) {
      lastComparison = TBaseHelper.compareTo(this.papersTypeId, other.papersTypeId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBornDate()).compareTo(other.isSetBornDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBornDate()) {
      lastComparison = TBaseHelper.compareTo(this.bornDate, other.bornDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAddress()).compareTo(other.isSetAddress());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAddress()) {
      lastComparison = TBaseHelper.compareTo(this.address, other.address);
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
    lastComparison = Boolean.valueOf(isSetInpatientNo()).compareTo(other.isSetInpatientNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInpatientNo()) {
      lastComparison = TBaseHelper.compareTo(this.inpatientNo, other.inpatientNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCardCount()).compareTo(other.isSetCardCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCardCount()) {
      lastComparison = TBaseHelper.compareTo(this.cardCount, other.cardCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetInpatientCount()).compareTo(other.isSetInpatientCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInpatientCount()) {
      lastComparison = TBaseHelper.compareTo(this.inpatientCount, other.inpatientCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatientHead()).compareTo(other.isSetPatientHead());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatientHead()) {
      lastComparison = TBaseHelper.compareTo(this.patientHead, other.patientHead);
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
    lastComparison = Boolean.valueOf(isSetIsChild()).compareTo(other.isSetIsChild());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsChild()) {
      lastComparison = TBaseHelper.compareTo(this.isChild, other.isChild);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMedInsCardNo()).compareTo(other.isSetMedInsCardNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMedInsCardNo()) {
      lastComparison = TBaseHelper.compareTo(this.medInsCardNo, other.medInsCardNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHeight()).compareTo(other.isSetHeight());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHeight()) {
      // Compares the doubles numerically, and only when both sides have height set, so stale
      // values behind a clear bit never affect the order.
      lastComparison = TBaseHelper.compareTo(this.height, other.height);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetWeight()).compareTo(other.isSetWeight());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWeight()) {
      lastComparison = TBaseHelper.compareTo(this.weight, other.weight);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMarried()).compareTo(other.isSetMarried());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMarried()) {
      // Numeric int comparison of married, reached only when both sides have it set.
      lastComparison = TBaseHelper.compareTo(this.married, other.married);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFamilyMedicalHistory()).compareTo(other.isSetFamilyMedicalHistory());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFamilyMedicalHistory()) {
      lastComparison = TBaseHelper.compareTo(this.familyMedicalHistory, other.familyMedicalHistory);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAllergyHistory()).compareTo(other.isSetAllergyHistory());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAllergyHistory()) {
      lastComparison = TBaseHelper.compareTo(this.allergyHistory, other.allergyHistory);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNation()).compareTo(other.isSetNation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNation()) {
      lastComparison = TBaseHelper.compareTo(this.nation, other.nation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // All fields equal in presence and value, which agrees with equals returning true.
    return 0;
  }

  @Override
  public _Fields fieldForId(int fieldId) {
    // Delegates to the enum, so an unknown id returns null rather than throwing.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Looks up the scheme for the protocol, builds a fresh reader and fills this instance. Fields
    // absent from the input keep whatever this instance already held, so reuse needs clear()
    // first.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // Same lookup as read, choosing tagged or tuple output to match the protocol.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Produces text such as PatientDto(userId:u1, patientId:null, ...): strings are always listed,
    // with null shown as "null", while the three primitives appear only when set.
    StringBuilder sb = new StringBuilder("PatientDto(");
    boolean first = true;

    sb.append("userId:");
    if (this.userId == null) {
      sb.append("null");
    } else {
      sb.append(this.userId);
    }
    // After the first field, first is always false, so each later entry is preceded by ", ".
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
    sb.append("headImg:");
    if (this.headImg == null) {
      sb.append("null");
    } else {
      sb.append(this.headImg);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("name:");
    if (this.name == null) {
      sb.append("null");
    } else {
      sb.append(this.name);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("gender:");
    if (this.gender == null) {
      sb.append("null");
    } else {
      sb.append(this.gender);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("phoneNo:");
    if (this.phoneNo == null) {
      sb.append("null");
    } else {
      sb.append(this.phoneNo);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("papersNo:");
    if (this.papersNo == null) {
      sb.append("null");
    } else {
      sb.append(this.papersNo);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("papersTypeId:");
    if (this.papersTypeId == null) {
      sb.append("null");
    } else {
      sb.append(this.papersTypeId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("bornDate:");
    if (this.bornDate == null) {
      sb.append("null");
    } else {
      sb.append(this.bornDate);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("address:");
    if (this.address == null) {
      sb.append("null");
    } else {
      sb.append(this.address);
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
    sb.append("inpatientNo:");
    if (this.inpatientNo == null) {
      sb.append("null");
    } else {
      sb.append(this.inpatientNo);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("cardCount:");
    if (this.cardCount == null) {
      sb.append("null");
    } else {
      sb.append(this.cardCount);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("inpatientCount:");
    if (this.inpatientCount == null) {
      sb.append("null");
    } else {
      sb.append(this.inpatientCount);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("patientHead:");
    if (this.patientHead == null) {
      sb.append("null");
    } else {
      sb.append(this.patientHead);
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
    if (!first) sb.append(", ");
    sb.append("isChild:");
    if (this.isChild == null) {
      sb.append("null");
    } else {
      sb.append(this.isChild);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("medInsCardNo:");
    if (this.medInsCardNo == null) {
      sb.append("null");
    } else {
      sb.append(this.medInsCardNo);
    }
    first = false;
    // Unset primitives are left out entirely rather than printed as 0, matching what the writers
    // would send.
    if (isSetHeight()) {
      if (!first) sb.append(", ");
      sb.append("height:");
      sb.append(this.height);
      first = false;
    }
    if (isSetWeight()) {
      if (!first) sb.append(", ");
      sb.append("weight:");
      sb.append(this.weight);
      first = false;
    }
    if (isSetMarried()) {
      if (!first) sb.append(", ");
      sb.append("married:");
      sb.append(this.married);
      first = false;
    }
    // first is already false after medInsCardNo, so the separator is added whether or not any
    // primitive was printed.
    if (!first) sb.append(", ");
    sb.append("familyMedicalHistory:");
    if (this.familyMedicalHistory == null) {
      sb.append("null");
    } else {
      sb.append(this.familyMedicalHistory);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("allergyHistory:");
    if (this.allergyHistory == null) {
      sb.append("null");
    } else {
      sb.append(this.allergyHistory);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("nation:");
    if (this.nation == null) {
      sb.append("null");
    } else {
      sb.append(this.nation);
    }
    // Closes the parenthesis opened by the StringBuilder's initial text.
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has an empty body, so both schemes' calls to it never reject a struct; no field is required.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization hook: instead of the default field-by-field form, the stream carries this
   * struct's Thrift compact encoding, so only present fields are stored.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Uses the standard scheme, since the compact protocol is not a tuple protocol, so fields go
      // out tagged and in id order.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      // TException is wrapped because this hook may only throw IOException.
      throw new IOException(te);
    }
  }

  /**
   * Java deserialization hook that rebuilds the object from the compact encoding written by
   * writeObject.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      // Reads tagged fields into this instance; any string absent from the stream stays at Java's
      // default null and so counts as absent.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Hands out a new scheme object on every call; the scheme keeps no state of its own, so each
   * read or write is independent.
   */
  private static class PatientDtoStandardSchemeFactory implements SchemeFactory {
    @Override
    public PatientDtoStandardScheme getScheme() {
      return new PatientDtoStandardScheme();
    }
  }

  /**
   * Tagged encoding: each value is preceded by its id and type, which lets a reader accept fields
   * in any order and skip ones it does not know.
   */
  private static class PatientDtoStandardScheme extends StandardScheme<PatientDto> {

    @Override
    public void read(TProtocol iprot, PatientDto struct) throws TException {
      TField schemeField;
      // Consumes the struct header before the field loop.
      iprot.readStructBegin();
      while (true)
      {
        // Reads one field header per pass until the STOP marker ends the struct.
        schemeField = iprot.readFieldBegin();
        // STOP is the only exit from the loop; a stream missing it would fail inside the protocol
        // rather than end here.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // Chooses the target field by id alone; the wire name is not consulted.
        switch (schemeField.id) {
          case 1: // USER_ID
            // The value is accepted only when its wire type matches the expected type; otherwise
            // it is skipped, so a field sent with the wrong type leaves the struct's old value in
            // place.
            if (schemeField.type == TType.STRING) {
              struct.userId = iprot.readString();
              // Has no effect for a string, whose presence already follows from the non-null value
              // read just above.
              struct.setUserIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PATIENT_ID
            if (schemeField.type == TType.STRING) {
              struct.patientId = iprot.readString();
              struct.setPatientIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // HEAD_IMG
            if (schemeField.type == TType.STRING) {
              struct.headImg = iprot.readString();
              struct.setHeadImgIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // NAME
            if (schemeField.type == TType.STRING) {
              struct.name = iprot.readString();
              struct.setNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // GENDER
            if (schemeField.type == TType.STRING) {
              struct.gender = iprot.readString();
              struct.setGenderIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // PHONE_NO
            if (schemeField.type == TType.STRING) {
              struct.phoneNo = iprot.readString();
              struct.setPhoneNoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // PAPERS_NO
            if (schemeField.type == TType.STRING) {
              struct.papersNo = iprot.readString();
              struct.setPapersNoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // PAPERS_TYPE_ID
            if (schemeField.type == TType.STRING) {
              struct.papersTypeId = iprot.readString();
              struct.setPapersTypeIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // BORN_DATE
            if (schemeField.type == TType.STRING) {
              struct.bornDate = iprot.readString();
              struct.setBornDateIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // ADDRESS
            if (schemeField.type == TType.STRING) {
              struct.address = iprot.readString();
              struct.setAddressIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // CARD_NO
            if (schemeField.type == TType.STRING) {
              struct.cardNo = iprot.readString();
              struct.setCardNoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // INPATIENT_NO
            if (schemeField.type == TType.STRING) {
              struct.inpatientNo = iprot.readString();
              struct.setInpatientNoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // CARD_COUNT
            if (schemeField.type == TType.STRING) {
              struct.cardCount = iprot.readString();
              struct.setCardCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // INPATIENT_COUNT
            if (schemeField.type == TType.STRING) {
              struct.inpatientCount = iprot.readString();
              struct.setInpatientCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // PATIENT_HEAD
            if (schemeField.type == TType.STRING) {
              struct.patientHead = iprot.readString();
              struct.setPatientHeadIsSet(true);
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
          case 17: // IS_CHILD
            if (schemeField.type == TType.STRING) {
              struct.isChild = iprot.readString();
              struct.setIsChildIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // MED_INS_CARD_NO
            if (schemeField.type == TType.STRING) {
              struct.medInsCardNo = iprot.readString();
              struct.setMedInsCardNoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // HEIGHT
            if (schemeField.type == TType.DOUBLE) {
              // A double read for id 19 replaces any earlier height value.
              struct.height = iprot.readDouble();
              // Raising the bit is what makes the read height count as present for equality and
              // later writes.
              struct.setHeightIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 20: // WEIGHT
            if (schemeField.type == TType.DOUBLE) {
              struct.weight = iprot.readDouble();
              struct.setWeightIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 21: // MARRIED
            if (schemeField.type == TType.I32) {
              // Reads the 32-bit int for married, accepted only when the header said I32.
              struct.married = iprot.readI32();
              // Raises bit 2 so the value just read is treated as present.
              struct.setMarriedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 22: // FAMILY_MEDICAL_HISTORY
            if (schemeField.type == TType.STRING) {
              struct.familyMedicalHistory = iprot.readString();
              struct.setFamilyMedicalHistoryIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 23: // ALLERGY_HISTORY
            if (schemeField.type == TType.STRING) {
              struct.allergyHistory = iprot.readString();
              struct.setAllergyHistoryIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 24: // NATION
            if (schemeField.type == TType.STRING) {
              struct.nation = iprot.readString();
              struct.setNationIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped by wire type, so data from a peer that has extra fields still
          // reads without error.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes the current field before the next header is read.
        iprot.readFieldEnd();
      }
      // Consumes the struct end only after STOP has been seen.
      iprot.readStructEnd();

      // Runs after every field has been read, so any check it held would see the complete struct.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, PatientDto struct) throws TException {
      // Runs before anything is written, so a failed check would leave no partial struct on the
      // output.
      struct.validate();

      // Emits the struct header using STRUCT_DESC.
      oprot.writeStructBegin(STRUCT_DESC);
      // Absent strings are skipped entirely rather than written as empty values, so a reader
      // leaves its own value for that field untouched.
      if (struct.userId != null) {
        oprot.writeFieldBegin(USER_ID_FIELD_DESC);
        oprot.writeString(struct.userId);
        oprot.writeFieldEnd();
      }
      if (struct.patientId != null) {
        oprot.writeFieldBegin(PATIENT_ID_FIELD_DESC);
        oprot.writeString(struct.patientId);
        oprot.writeFieldEnd();
      }
      if (struct.headImg != null) {
        oprot.writeFieldBegin(HEAD_IMG_FIELD_DESC);
        oprot.writeString(struct.headImg);
        oprot.writeFieldEnd();
      }
      if (struct.name != null) {
        oprot.writeFieldBegin(NAME_FIELD_DESC);
        oprot.writeString(struct.name);
        oprot.writeFieldEnd();
      }
      if (struct.gender != null) {
        oprot.writeFieldBegin(GENDER_FIELD_DESC);
        oprot.writeString(struct.gender);
        oprot.writeFieldEnd();
      }
      if (struct.phoneNo != null) {
        oprot.writeFieldBegin(PHONE_NO_FIELD_DESC);
        oprot.writeString(struct.phoneNo);
        oprot.writeFieldEnd();
      }
      if (struct.papersNo != null) {
        oprot.writeFieldBegin(PAPERS_NO_FIELD_DESC);
        oprot.writeString(struct.papersNo);
        oprot.writeFieldEnd();
      }
      if (struct.papersTypeId != null) {
        oprot.writeFieldBegin(PAPERS_TYPE_ID_FIELD_DESC);
        oprot.writeString(struct.papersTypeId);
        oprot.writeFieldEnd();
      }
      if (struct.bornDate != null) {
        oprot.writeFieldBegin(BORN_DATE_FIELD_DESC);
        oprot.writeString(struct.bornDate);
        oprot.writeFieldEnd();
      }
      if (struct.address != null) {
        oprot.writeFieldBegin(ADDRESS_FIELD_DESC);
        oprot.writeString(struct.address);
        oprot.writeFieldEnd();
      }
      if (struct.cardNo != null) {
        oprot.writeFieldBegin(CARD_NO_FIELD_DESC);
        oprot.writeString(struct.cardNo);
        oprot.writeFieldEnd();
      }
      if (struct.inpatientNo != null) {
        oprot.writeFieldBegin(INPATIENT_NO_FIELD_DESC);
        oprot.writeString(struct.inpatientNo);
        oprot.writeFieldEnd();
      }
      if (struct.cardCount != null) {
        oprot.writeFieldBegin(CARD_COUNT_FIELD_DESC);
        oprot.writeString(struct.cardCount);
        oprot.writeFieldEnd();
      }
      if (struct.inpatientCount != null) {
        oprot.writeFieldBegin(INPATIENT_COUNT_FIELD_DESC);
        oprot.writeString(struct.inpatientCount);
        oprot.writeFieldEnd();
      }
      if (struct.patientHead != null) {
        oprot.writeFieldBegin(PATIENT_HEAD_FIELD_DESC);
        oprot.writeString(struct.patientHead);
        oprot.writeFieldEnd();
      }
      if (struct.barCode != null) {
        oprot.writeFieldBegin(BAR_CODE_FIELD_DESC);
        oprot.writeString(struct.barCode);
        oprot.writeFieldEnd();
      }
      if (struct.isChild != null) {
        oprot.writeFieldBegin(IS_CHILD_FIELD_DESC);
        oprot.writeString(struct.isChild);
        oprot.writeFieldEnd();
      }
      if (struct.medInsCardNo != null) {
        oprot.writeFieldBegin(MED_INS_CARD_NO_FIELD_DESC);
        oprot.writeString(struct.medInsCardNo);
        oprot.writeFieldEnd();
      }
      // Primitive fields are written only when their presence bit is set; their stored value alone
      // does not decide.
      if (struct.isSetHeight()) {
        oprot.writeFieldBegin(HEIGHT_FIELD_DESC);
        oprot.writeDouble(struct.height);
        oprot.writeFieldEnd();
      }
      if (struct.isSetWeight()) {
        oprot.writeFieldBegin(WEIGHT_FIELD_DESC);
        oprot.writeDouble(struct.weight);
        oprot.writeFieldEnd();
      }
      if (struct.isSetMarried()) {
        oprot.writeFieldBegin(MARRIED_FIELD_DESC);
        oprot.writeI32(struct.married);
        oprot.writeFieldEnd();
      }
      if (struct.familyMedicalHistory != null) {
        oprot.writeFieldBegin(FAMILY_MEDICAL_HISTORY_FIELD_DESC);
        oprot.writeString(struct.familyMedicalHistory);
        oprot.writeFieldEnd();
      }
      if (struct.allergyHistory != null) {
        oprot.writeFieldBegin(ALLERGY_HISTORY_FIELD_DESC);
        oprot.writeString(struct.allergyHistory);
        oprot.writeFieldEnd();
      }
      if (struct.nation != null) {
        oprot.writeFieldBegin(NATION_FIELD_DESC);
        oprot.writeString(struct.nation);
        oprot.writeFieldEnd();
      }
      // The STOP marker lets the reader's loop end; without it the reader would treat following
      // bytes as more fields.
      oprot.writeFieldStop();
      // Closes the struct after the stop marker.
      oprot.writeStructEnd();
    }

  }

  /**
   * Hands out a new tuple scheme on each call; the scheme holds no state.
   */
  private static class PatientDtoTupleSchemeFactory implements SchemeFactory {
    @Override
    public PatientDtoTupleScheme getScheme() {
      return new PatientDtoTupleScheme();
    }
  }

  /**
   * Untagged encoding: no headers, names or types are written, so the reader must know the exact
   * field list and order, and every present value is read positionally.
   */
  private static class PatientDtoTupleScheme extends TupleScheme<PatientDto> {

    @Override
    public void write(TProtocol prot, PatientDto struct) throws TException {
      // The cast throws ClassCastException for any protocol that is not a TTupleProtocol; write
      // only reaches here when the protocol reports TupleScheme.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // One flag per field marks which values follow; flags left clear mean absent.
      BitSet optionals = new BitSet();
      if (struct.isSetUserId()) {
        // Bit index is the field id minus one: bit 0 is userId (id 1), and bit 23 is nation (id
        // 24).
        optionals.set(0);
      }
      if (struct.isSetPatientId()) {
        optionals.set(1);
      }
      if (struct.isSetHeadImg()) {
        optionals.set(2);
      }
      if (struct.isSetName()) {
        optionals.set(3);
      }
      if (struct.isSetGender()) {
        optionals.set(4);
      }
      if (struct.isSetPhoneNo()) {
        optionals.set(5);
      }
      if (struct.isSetPapersNo()) {
        optionals.set(6);
      }
      if (struct.isSetPapersTypeId()) {
        optionals.set(7);
      }
      if (struct.isSetBornDate()) {
        optionals.set(8);
      }
      if (struct.isSetAddress()) {
        optionals.set(9);
      }
      if (struct.isSetCardNo()) {
        optionals.set(10);
      }
      if (struct.isSetInpatientNo()) {
        optionals.set(11);
      }
      if (struct.isSetCardCount()) {
        optionals.set(12);
      }
      if (struct.isSetInpatientCount()) {
        optionals.set(13);
      }
      if (struct.isSetPatientHead()) {
        optionals.set(14);
      }
      if (struct.isSetBarCode()) {
        optionals.set(15);
      }
      if (struct.isSetIsChild()) {
        optionals.set(16);
      }
      if (struct.isSetMedInsCardNo()) {
        optionals.set(17);
      }
      if (struct.isSetHeight()) {
        // Bit 18 is height (id 19); like the other primitives it is set only when the presence bit
        // in __isset_bitfield is set.
        optionals.set(18);
      }
      if (struct.isSetWeight()) {
        optionals.set(19);
      }
      if (struct.isSetMarried()) {
        optionals.set(20);
      }
      if (struct.isSetFamilyMedicalHistory()) {
        optionals.set(21);
      }
      if (struct.isSetAllergyHistory()) {
        optionals.set(22);
      }
      if (struct.isSetNation()) {
        optionals.set(23);
      }
      // Writes the 24 flags before any value. Example: with only userId and height present, bits 0
      // and 18 are set, and then exactly one string followed by one double follows.
      oprot.writeBitSet(optionals, 24);
      // Values follow in the same order as the bits, and only for set bits; the reader depends on
      // that order to know which value comes next.
      if (struct.isSetUserId()) {
        oprot.writeString(struct.userId);
      }
      if (struct.isSetPatientId()) {
        oprot.writeString(struct.patientId);
      }
      if (struct.isSetHeadImg()) {
        oprot.writeString(struct.headImg);
      }
      if (struct.isSetName()) {
        oprot.writeString(struct.name);
      }
      if (struct.isSetGender()) {
        oprot.writeString(struct.gender);
      }
      if (struct.isSetPhoneNo()) {
        oprot.writeString(struct.phoneNo);
      }
      if (struct.isSetPapersNo()) {
        oprot.writeString(struct.papersNo);
      }
      if (struct.isSetPapersTypeId()) {
        oprot.writeString(struct.papersTypeId);
      }
      if (struct.isSetBornDate()) {
        oprot.writeString(struct.bornDate);
      }
      if (struct.isSetAddress()) {
        oprot.writeString(struct.address);
      }
      if (struct.isSetCardNo()) {
        oprot.writeString(struct.cardNo);
      }
      if (struct.isSetInpatientNo()) {
        oprot.writeString(struct.inpatientNo);
      }
      if (struct.isSetCardCount()) {
        oprot.writeString(struct.cardCount);
      }
      if (struct.isSetInpatientCount()) {
        oprot.writeString(struct.inpatientCount);
      }
      if (struct.isSetPatientHead()) {
        oprot.writeString(struct.patientHead);
      }
      if (struct.isSetBarCode()) {
        oprot.writeString(struct.barCode);
      }
      if (struct.isSetIsChild()) {
        oprot.writeString(struct.isChild);
      }
      if (struct.isSetMedInsCardNo()) {
        oprot.writeString(struct.medInsCardNo);
      }
      if (struct.isSetHeight()) {
        // Height value as a raw double, with no header; its position after the medInsCardNo slot
        // is what identifies it.
        oprot.writeDouble(struct.height);
      }
      if (struct.isSetWeight()) {
        oprot.writeDouble(struct.weight);
      }
      if (struct.isSetMarried()) {
        // Married as a raw 32-bit int, placed after weight and before familyMedicalHistory.
        oprot.writeI32(struct.married);
      }
      if (struct.isSetFamilyMedicalHistory()) {
        oprot.writeString(struct.familyMedicalHistory);
      }
      if (struct.isSetAllergyHistory()) {
        oprot.writeString(struct.allergyHistory);
      }
      if (struct.isSetNation()) {
        oprot.writeString(struct.nation);
      }
    }

    @Override
    public void read(TProtocol prot, PatientDto struct) throws TException {
      // Same cast requirement as write: only a TTupleProtocol is accepted.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 24 presence flags first; this width must match the 24 used by write, or every
      // later value would be read from the wrong position.
      BitSet incoming = iprot.readBitSet(24);
      // Each set flag means one value follows in id order; a clear flag leaves the struct's
      // current value for that field untouched.
      if (incoming.get(0)) {
        struct.userId = iprot.readString();
        struct.setUserIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.patientId = iprot.readString();
        struct.setPatientIdIsSet(true);
      }
      if (incoming.get(2)) {
        struct.headImg = iprot.readString();
        struct.setHeadImgIsSet(true);
      }
      if (incoming.get(3)) {
        struct.name = iprot.readString();
        struct.setNameIsSet(true);
      }
      if (incoming.get(4)) {
        struct.gender = iprot.readString();
        struct.setGenderIsSet(true);
      }
      if (incoming.get(5)) {
        struct.phoneNo = iprot.readString();
        struct.setPhoneNoIsSet(true);
      }
      if (incoming.get(6)) {
        struct.papersNo = iprot.readString();
        struct.setPapersNoIsSet(true);
      }
      if (incoming.get(7)) {
        struct.papersTypeId = iprot.readString();
        struct.setPapersTypeIdIsSet(true);
      }
      if (incoming.get(8)) {
        struct.bornDate = iprot.readString();
        struct.setBornDateIsSet(true);
      }
      if (incoming.get(9)) {
        struct.address = iprot.readString();
        struct.setAddressIsSet(true);
      }
      if (incoming.get(10)) {
        struct.cardNo = iprot.readString();
        struct.setCardNoIsSet(true);
      }
      if (incoming.get(11)) {
        struct.inpatientNo = iprot.readString();
        struct.setInpatientNoIsSet(true);
      }
      if (incoming.get(12)) {
        struct.cardCount = iprot.readString();
        struct.setCardCountIsSet(true);
      }
      if (incoming.get(13)) {
        struct.inpatientCount = iprot.readString();
        struct.setInpatientCountIsSet(true);
      }
      if (incoming.get(14)) {
        struct.patientHead = iprot.readString();
        struct.setPatientHeadIsSet(true);
      }
      if (incoming.get(15)) {
        struct.barCode = iprot.readString();
        struct.setBarCodeIsSet(true);
      }
      if (incoming.get(16)) {
        struct.isChild = iprot.readString();
        struct.setIsChildIsSet(true);
      }
      if (incoming.get(17)) {
        struct.medInsCardNo = iprot.readString();
        struct.setMedInsCardNoIsSet(true);
      }
      // Flag 18 means a raw double for height follows; reading it also raises the presence bit.
      if (incoming.get(18)) {
        struct.height = iprot.readDouble();
        struct.setHeightIsSet(true);
      }
      if (incoming.get(19)) {
        struct.weight = iprot.readDouble();
        struct.setWeightIsSet(true);
      }
      if (incoming.get(20)) {
        // Flag 20 means a raw 32-bit int for married follows.
        struct.married = iprot.readI32();
        struct.setMarriedIsSet(true);
      }
      if (incoming.get(21)) {
        struct.familyMedicalHistory = iprot.readString();
        struct.setFamilyMedicalHistoryIsSet(true);
      }
      if (incoming.get(22)) {
        struct.allergyHistory = iprot.readString();
        struct.setAllergyHistoryIsSet(true);
      }
      // Flag 23 is the last; nothing marks the end of the struct, so the reader stops after
      // nation.
      if (incoming.get(23)) {
        struct.nation = iprot.readString();
        struct.setNationIsSet(true);
      }
    }
  }

}

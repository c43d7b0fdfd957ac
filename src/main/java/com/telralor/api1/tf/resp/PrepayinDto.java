/*
 * Holds nineteen string fields under Thrift field ids 1 to 19 and moves them to and from a Thrift
 * protocol. A field counts as set exactly when it is non-null. equals, hashCode, compareTo and
 * both writers decide presence by that test. read and write pick a serializer from the static
 * schemes map by the protocol's scheme class. The standard scheme tags each non-null value with
 * its id and type, while the tuple scheme sends a 19-bit presence mask and then the present values
 * in id order. The _Fields enum and metaDataMap address fields by id or name, and Java
 * serialization goes through the compact protocol.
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

import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Implements TBase so Thrift code can read, write, copy and compare it without knowing its fields;
 * Serializable is met by the writeObject and readObject hooks below, which never call the default
 * field serialization.
 */
public class PrepayinDto implements org.apache.thrift.TBase<PrepayinDto, PrepayinDto._Fields>, java.io.Serializable, Cloneable, Comparable<PrepayinDto> {
  /**
   * Struct descriptor that only the standard write path passes to writeStructBegin; the tuple
   * scheme writes no struct header.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("PrepayinDto");

  /**
   * Each descriptor pairs a field's wire name with type STRING and its id. The standard writer
   * emits the id and type from these, and the standard reader switches on the same ids 1 to 19, so
   * an id changed here must also change in _Fields and in that switch.
   */
  private static final org.apache.thrift.protocol.TField CARD_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("cardNo", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField HAPPEN_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("happenNo", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("name", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField SEX_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("sexCode", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField IDENNO_FIELD_DESC = new org.apache.thrift.protocol.TField("idenno", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField BIRTHDAY_FIELD_DESC = new org.apache.thrift.protocol.TField("birthday", org.apache.thrift.protocol.TType.STRING, (short)6);
  private static final org.apache.thrift.protocol.TField MCARDNO_FIELD_DESC = new org.apache.thrift.protocol.TField("mcardno", org.apache.thrift.protocol.TType.STRING, (short)7);
  private static final org.apache.thrift.protocol.TField BRANCH_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("branchName", org.apache.thrift.protocol.TType.STRING, (short)8);
  private static final org.apache.thrift.protocol.TField IN_DEPT_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("inDeptCode", org.apache.thrift.protocol.TType.STRING, (short)9);
  private static final org.apache.thrift.protocol.TField IN_DEPT_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("inDeptName", org.apache.thrift.protocol.TType.STRING, (short)10);
  private static final org.apache.thrift.protocol.TField DIAG_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("diagName", org.apache.thrift.protocol.TType.STRING, (short)11);
  private static final org.apache.thrift.protocol.TField DEPT_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("deptCode", org.apache.thrift.protocol.TType.STRING, (short)12);
  private static final org.apache.thrift.protocol.TField DEPT_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("deptName", org.apache.thrift.protocol.TType.STRING, (short)13);
  private static final org.apache.thrift.protocol.TField OPER_DATE_FIELD_DESC = new org.apache.thrift.protocol.TField("operDate", org.apache.thrift.protocol.TType.STRING, (short)14);
  private static final org.apache.thrift.protocol.TField NURSE_CELL_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("nurseCellCode", org.apache.thrift.protocol.TType.STRING, (short)15);
  private static final org.apache.thrift.protocol.TField PRE_STATE_FIELD_DESC = new org.apache.thrift.protocol.TField("preState", org.apache.thrift.protocol.TType.STRING, (short)16);
  private static final org.apache.thrift.protocol.TField DOCTOR_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("doctorCode", org.apache.thrift.protocol.TType.STRING, (short)17);
  private static final org.apache.thrift.protocol.TField DOCTOR_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("doctorName", org.apache.thrift.protocol.TType.STRING, (short)18);
  private static final org.apache.thrift.protocol.TField IS_HAVE_BED_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("isHaveBedNo", org.apache.thrift.protocol.TType.STRING, (short)19);

  /**
   * Maps a scheme class to the factory that builds this struct's serializer for it. read and write
   * look up the protocol's getScheme() result here, and only StandardScheme and TupleScheme have
   * entries.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Field-tagged encoding, chosen for protocols that report StandardScheme, which in the Thrift
    // library includes the binary and compact protocols.
    schemes.put(StandardScheme.class, new PrepayinDtoStandardSchemeFactory());
    // Positional encoding, chosen when the protocol reports TupleScheme, as TTupleProtocol does;
    // no ids are sent, so both sides depend on the same field list.
    schemes.put(TupleScheme.class, new PrepayinDtoTupleSchemeFactory());
  }

  /**
   * Fields are public and may be assigned directly; null means unset, so direct assignment follows
   * the same presence rule as the setters.
   */
  public String cardNo;
  public String happenNo;
  public String name;
  public String sexCode;
  public String idenno;
  public String birthday;
  public String mcardno;
  public String branchName;
  public String inDeptCode;
  public String inDeptName;
  public String diagName;
  public String deptCode;
  public String deptName;
  public String operDate;
  public String nurseCellCode;
  public String preState;
  public String doctorCode;
  public String doctorName;
  /**
   * Last of the nineteen fields, id 19 and tuple bit 18; the tuple scheme's mask width of 19
   * follows from this count.
   */
  public String isHaveBedNo;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant carries the Thrift id and wire name of one field; these must match the
     * *_FIELD_DESC constants, the findByThriftId switch and the standard reader's switch.
     */
    CARD_NO((short)1, "cardNo"),
    HAPPEN_NO((short)2, "happenNo"),
    NAME((short)3, "name"),
    SEX_CODE((short)4, "sexCode"),
    IDENNO((short)5, "idenno"),
    BIRTHDAY((short)6, "birthday"),
    MCARDNO((short)7, "mcardno"),
    BRANCH_NAME((short)8, "branchName"),
    IN_DEPT_CODE((short)9, "inDeptCode"),
    IN_DEPT_NAME((short)10, "inDeptName"),
    DIAG_NAME((short)11, "diagName"),
    DEPT_CODE((short)12, "deptCode"),
    DEPT_NAME((short)13, "deptName"),
    OPER_DATE((short)14, "operDate"),
    NURSE_CELL_CODE((short)15, "nurseCellCode"),
    PRE_STATE((short)16, "preState"),
    DOCTOR_CODE((short)17, "doctorCode"),
    DOCTOR_NAME((short)18, "doctorName"),
    IS_HAVE_BED_NO((short)19, "isHaveBedNo");

    /**
     * Name-to-constant index filled once when the enum class initializes; keys are the exact wire
     * names, so lookups are case-sensitive.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf yields every constant in declaration order; the nineteen names are distinct,
      // so no entry overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // A switch on the numeric id gives a constant-time lookup; any id outside 1 to 19, including
      // 0 and negatives, falls to default.
      switch(fieldId) {
        case 1: // CARD_NO
          return CARD_NO;
        case 2: // HAPPEN_NO
          return HAPPEN_NO;
        case 3: // NAME
          return NAME;
        case 4: // SEX_CODE
          return SEX_CODE;
        case 5: // IDENNO
          return IDENNO;
        case 6: // BIRTHDAY
          return BIRTHDAY;
        case 7: // MCARDNO
          return MCARDNO;
        case 8: // BRANCH_NAME
          return BRANCH_NAME;
        case 9: // IN_DEPT_CODE
          return IN_DEPT_CODE;
        case 10: // IN_DEPT_NAME
          return IN_DEPT_NAME;
        case 11: // DIAG_NAME
          return DIAG_NAME;
        case 12: // DEPT_CODE
          return DEPT_CODE;
        case 13: // DEPT_NAME
          return DEPT_NAME;
        case 14: // OPER_DATE
          return OPER_DATE;
        case 15: // NURSE_CELL_CODE
          return NURSE_CELL_CODE;
        case 16: // PRE_STATE
          return PRE_STATE;
        case 17: // DOCTOR_CODE
          return DOCTOR_CODE;
        case 18: // DOCTOR_NAME
          return DOCTOR_NAME;
        case 19: // IS_HAVE_BED_NO
          return IS_HAVE_BED_NO;
        // Returning null leaves the decision to the caller: fieldForId passes it through, while
        // findByThriftIdOrThrow turns it into an exception.
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Example: for fieldId 20, findByThriftId returns null, so the next step throws
      // IllegalArgumentException with the message Field 20 doesn't exist!
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // A plain HashMap lookup, so any name not stored as a key returns null; a capitalized CardNo
      // returns null, and a null name also returns null because HashMap accepts a null key.
      return byName.get(name);
    }

    /**
     * Fixed per constant at construction; getThriftFieldId and getFieldName expose these two
     * values through the TFieldIdEnum interface.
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
   * Per-field metadata keyed by _Fields, published as an unmodifiable view so callers cannot
   * change it after class initialization.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap iterates in _Fields declaration order, which is also id order 1 to 19.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // Every entry uses requirement DEFAULT and value type STRING, matching the field descriptors;
    // no entry is marked REQUIRED.
    tmpMap.put(_Fields.CARD_NO, new org.apache.thrift.meta_data.FieldMetaData("cardNo", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.HAPPEN_NO, new org.apache.thrift.meta_data.FieldMetaData("happenNo", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.NAME, new org.apache.thrift.meta_data.FieldMetaData("name", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.SEX_CODE, new org.apache.thrift.meta_data.FieldMetaData("sexCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.IDENNO, new org.apache.thrift.meta_data.FieldMetaData("idenno", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.BIRTHDAY, new org.apache.thrift.meta_data.FieldMetaData("birthday", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.MCARDNO, new org.apache.thrift.meta_data.FieldMetaData("mcardno", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.BRANCH_NAME, new org.apache.thrift.meta_data.FieldMetaData("branchName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.IN_DEPT_CODE, new org.apache.thrift.meta_data.FieldMetaData("inDeptCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.IN_DEPT_NAME, new org.apache.thrift.meta_data.FieldMetaData("inDeptName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DIAG_NAME, new org.apache.thrift.meta_data.FieldMetaData("diagName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DEPT_CODE, new org.apache.thrift.meta_data.FieldMetaData("deptCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DEPT_NAME, new org.apache.thrift.meta_data.FieldMetaData("deptName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.OPER_DATE, new org.apache.thrift.meta_data.FieldMetaData("operDate", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.NURSE_CELL_CODE, new org.apache.thrift.meta_data.FieldMetaData("nurseCellCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PRE_STATE, new org.apache.thrift.meta_data.FieldMetaData("preState", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DOCTOR_CODE, new org.apache.thrift.meta_data.FieldMetaData("doctorCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DOCTOR_NAME, new org.apache.thrift.meta_data.FieldMetaData("doctorName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.IS_HAVE_BED_NO, new org.apache.thrift.meta_data.FieldMetaData("isHaveBedNo", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // Wrapping only after all 19 puts means the map is complete before it becomes visible through
    // metaDataMap.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class in the Thrift library's static metadata registry, where
    // library utilities can look up field metadata by struct class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(PrepayinDto.class, metaDataMap);
  }

  /**
   * Leaves every field null, so a new instance has no field set and writes no field values under
   * either scheme.
   */
  public PrepayinDto() {
  }

  /**
   * Assigns all nineteen fields positionally in id order; a null argument leaves that field unset.
   */
  public PrepayinDto(
    String cardNo,
    String happenNo,
    String name,
    String sexCode,
    String idenno,
    String birthday,
    String mcardno,
    String branchName,
    String inDeptCode,
    String inDeptName,
    String diagName,
    String deptCode,
    String deptName,
    String operDate,
    String nurseCellCode,
    String preState,
    String doctorCode,
    String doctorName,
    String isHaveBedNo)
  {
    // Calls the no-argument constructor first; it adds nothing beyond the null defaults the fields
    // already have.
    this();
    this.cardNo = cardNo;
    this.happenNo = happenNo;
    this.name = name;
    this.sexCode = sexCode;
    this.idenno = idenno;
    this.birthday = birthday;
    this.mcardno = mcardno;
    this.branchName = branchName;
    this.inDeptCode = inDeptCode;
    this.inDeptName = inDeptName;
    this.diagName = diagName;
    this.deptCode = deptCode;
    this.deptName = deptName;
    this.operDate = operDate;
    this.nurseCellCode = nurseCellCode;
    this.preState = preState;
    this.doctorCode = doctorCode;
    this.doctorName = doctorName;
    this.isHaveBedNo = isHaveBedNo;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public PrepayinDto(PrepayinDto other) {
    // Copies only the fields that are set in other; the rest stay null here, which equals other's
    // value anyway. String references are shared, which is enough because String is immutable. A
    // null other throws NullPointerException at this first check.
    if (other.isSetCardNo()) {
      this.cardNo = other.cardNo;
    }
    if (other.isSetHappenNo()) {
      this.happenNo = other.happenNo;
    }
    if (other.isSetName()) {
      this.name = other.name;
    }
    if (other.isSetSexCode()) {
      this.sexCode = other.sexCode;
    }
    if (other.isSetIdenno()) {
      this.idenno = other.idenno;
    }
    if (other.isSetBirthday()) {
      this.birthday = other.birthday;
    }
    if (other.isSetMcardno()) {
      this.mcardno = other.mcardno;
    }
    if (other.isSetBranchName()) {
      this.branchName = other.branchName;
    }
    if (other.isSetInDeptCode()) {
      this.inDeptCode = other.inDeptCode;
    }
    if (other.isSetInDeptName()) {
      this.inDeptName = other.inDeptName;
    }
    if (other.isSetDiagName()) {
      this.diagName = other.diagName;
    }
    if (other.isSetDeptCode()) {
      this.deptCode = other.deptCode;
    }
    if (other.isSetDeptName()) {
      this.deptName = other.deptName;
    }
    if (other.isSetOperDate()) {
      this.operDate = other.operDate;
    }
    if (other.isSetNurseCellCode()) {
      this.nurseCellCode = other.nurseCellCode;
    }
    if (other.isSetPreState()) {
      this.preState = other.preState;
    }
    if (other.isSetDoctorCode()) {
      this.doctorCode = other.doctorCode;
    }
    if (other.isSetDoctorName()) {
      this.doctorName = other.doctorName;
    }
    if (other.isSetIsHaveBedNo()) {
      this.isHaveBedNo = other.isHaveBedNo;
    }
  }

  /**
   * Returns a separate instance through the copy constructor; later setter calls on either
   * instance do not affect the other.
   */
  public PrepayinDto deepCopy() {
    return new PrepayinDto(this);
  }

  @Override
  public void clear() {
    // Resets all nineteen fields to null, so every isSet method returns false afterwards and a
    // later read starts from no values.
    this.cardNo = null;
    this.happenNo = null;
    this.name = null;
    this.sexCode = null;
    this.idenno = null;
    this.birthday = null;
    this.mcardno = null;
    this.branchName = null;
    this.inDeptCode = null;
    this.inDeptName = null;
    this.diagName = null;
    this.deptCode = null;
    this.deptName = null;
    this.operDate = null;
    this.nurseCellCode = null;
    this.preState = null;
    this.doctorCode = null;
    this.doctorName = null;
    this.isHaveBedNo = null;
  }

  /**
   * cardNo has Thrift id 1 and tuple bit 0; the getter returns null when the field is unset.
   */
  public String getCardNo() {
    return this.cardNo;
  }

  /**
   * Returns this so calls can be chained, for example new PrepayinDto().setCardNo(a).setName(b);
   * passing null unsets the field.
   */
  public PrepayinDto setCardNo(String cardNo) {
    this.cardNo = cardNo;
    return this;
  }

  /**
   * Same effect as setCardNo(null) or setCardNoIsSet(false).
   */
  public void unsetCardNo() {
    this.cardNo = null;
  }

  /** Returns true if field cardNo is set (has been assigned a value) and false otherwise */
  public boolean isSetCardNo() {
    return this.cardNo != null;
  }

  /**
   * Presence is the non-null test, so only false has an effect, clearing the value; true leaves
   * the field unchanged. The readers call it with true right after storing a non-null string.
   */
  public void setCardNoIsSet(boolean value) {
    if (!value) {
      this.cardNo = null;
    }
  }

  /**
   * happenNo has Thrift id 2 and tuple bit 1.
   */
  public String getHappenNo() {
    return this.happenNo;
  }

  /**
   * Any string, including an empty one, counts as set; only null unsets happenNo.
   */
  public PrepayinDto setHappenNo(String happenNo) {
    this.happenNo = happenNo;
    return this;
  }

  public void unsetHappenNo() {
    this.happenNo = null;
  }

  /** Returns true if field happenNo is set (has been assigned a value) and false otherwise */
  public boolean isSetHappenNo() {
    return this.happenNo != null;
  }

  public void setHappenNoIsSet(boolean value) {
    if (!value) {
      this.happenNo = null;
    }
  }

  /**
   * name has Thrift id 3 and tuple bit 2.
   */
  public String getName() {
    return this.name;
  }

  public PrepayinDto setName(String name) {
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

  /**
   * sexCode has Thrift id 4 and tuple bit 3; the value is stored as given, and no set of allowed
   * codes is checked here.
   */
  public String getSexCode() {
    return this.sexCode;
  }

  public PrepayinDto setSexCode(String sexCode) {
    this.sexCode = sexCode;
    return this;
  }

  public void unsetSexCode() {
    this.sexCode = null;
  }

  /** Returns true if field sexCode is set (has been assigned a value) and false otherwise */
  public boolean isSetSexCode() {
    return this.sexCode != null;
  }

  public void setSexCodeIsSet(boolean value) {
    if (!value) {
      this.sexCode = null;
    }
  }

  /**
   * idenno has Thrift id 5 and tuple bit 4.
   */
  public String getIdenno() {
    return this.idenno;
  }

  public PrepayinDto setIdenno(String idenno) {
    this.idenno = idenno;
    return this;
  }

  public void unsetIdenno() {
    this.idenno = null;
  }

  /** Returns true if field idenno is set (has been assigned a value) and false otherwise */
  public boolean isSetIdenno() {
    return this.idenno != null;
  }

  public void setIdennoIsSet(boolean value) {
    if (!value) {
      this.idenno = null;
    }
  }

  /**
   * birthday has Thrift id 6 and tuple bit 5; it is held as a plain string, and no date format is
   * parsed or checked.
   */
  public String getBirthday() {
    return this.birthday;
  }

  public PrepayinDto setBirthday(String birthday) {
    this.birthday = birthday;
    return this;
  }

  public void unsetBirthday() {
    this.birthday = null;
  }

  /** Returns true if field birthday is set (has been assigned a value) and false otherwise */
  public boolean isSetBirthday() {
    return this.birthday != null;
  }

  public void setBirthdayIsSet(boolean value) {
    if (!value) {
      this.birthday = null;
    }
  }

  /**
   * mcardno has Thrift id 7 and tuple bit 6.
   */
  public String getMcardno() {
    return this.mcardno;
  }

  public PrepayinDto setMcardno(String mcardno) {
    this.mcardno = mcardno;
    return this;
  }

  public void unsetMcardno() {
    this.mcardno = null;
  }

  /** Returns true if field mcardno is set (has been assigned a value) and false otherwise */
  public boolean isSetMcardno() {
    return this.mcardno != null;
  }

  public void setMcardnoIsSet(boolean value) {
    if (!value) {
      this.mcardno = null;
    }
  }

  /**
   * branchName has Thrift id 8 and tuple bit 7.
   */
  public String getBranchName() {
    return this.branchName;
  }

  public PrepayinDto setBranchName(String branchName) {
    this.branchName = branchName;
    return this;
  }

  public void unsetBranchName() {
    this.branchName = null;
  }

  /** Returns true if field branchName is set (has been assigned a value) and false otherwise */
  public boolean isSetBranchName() {
    return this.branchName != null;
  }

  public void setBranchNameIsSet(boolean value) {
    if (!value) {
      this.branchName = null;
    }
  }

  /**
   * inDeptCode has Thrift id 9 and tuple bit 8.
   */
  public String getInDeptCode() {
    return this.inDeptCode;
  }

  public PrepayinDto setInDeptCode(String inDeptCode) {
    this.inDeptCode = inDeptCode;
    return this;
  }

  public void unsetInDeptCode() {
    this.inDeptCode = null;
  }

  /** Returns true if field inDeptCode is set (has been assigned a value) and false otherwise */
  public boolean isSetInDeptCode() {
    return this.inDeptCode != null;
  }

  public void setInDeptCodeIsSet(boolean value) {
    if (!value) {
      this.inDeptCode = null;
    }
  }

  /**
   * inDeptName has Thrift id 10 and tuple bit 9.
   */
  public String getInDeptName() {
    return this.inDeptName;
  }

  public PrepayinDto setInDeptName(String inDeptName) {
    this.inDeptName = inDeptName;
    return this;
  }

  public void unsetInDeptName() {
    this.inDeptName = null;
  }

  /** Returns true if field inDeptName is set (has been assigned a value) and false otherwise */
  public boolean isSetInDeptName() {
    return this.inDeptName != null;
  }

  public void setInDeptNameIsSet(boolean value) {
    if (!value) {
      this.inDeptName = null;
    }
  }

  /**
   * diagName has Thrift id 11 and tuple bit 10.
   */
  public String getDiagName() {
    return this.diagName;
  }

  public PrepayinDto setDiagName(String diagName) {
    this.diagName = diagName;
    return this;
  }

  public void unsetDiagName() {
    this.diagName = null;
  }

  /** Returns true if field diagName is set (has been assigned a value) and false otherwise */
  public boolean isSetDiagName() {
    return this.diagName != null;
  }

  public void setDiagNameIsSet(boolean value) {
    if (!value) {
      this.diagName = null;
    }
  }

  /**
   * deptCode has Thrift id 12 and tuple bit 11, and it is separate from inDeptCode at id 9; each
   * has its own descriptor and switch cases.
   */
  public String getDeptCode() {
    return this.deptCode;
  }

  public PrepayinDto setDeptCode(String deptCode) {
    this.deptCode = deptCode;
    return this;
  }

  public void unsetDeptCode() {
    this.deptCode = null;
  }

  /** Returns true if field deptCode is set (has been assigned a value) and false otherwise */
  public boolean isSetDeptCode() {
    return this.deptCode != null;
  }

  public void setDeptCodeIsSet(boolean value) {
    if (!value) {
      this.deptCode = null;
    }
  }

  /**
   * deptName has Thrift id 13 and tuple bit 12.
   */
  public String getDeptName() {
    return this.deptName;
  }

  public PrepayinDto setDeptName(String deptName) {
    this.deptName = deptName;
    return this;
  }

  public void unsetDeptName() {
    this.deptName = null;
  }

  /** Returns true if field deptName is set (has been assigned a value) and false otherwise */
  public boolean isSetDeptName() {
    return this.deptName != null;
  }

  public void setDeptNameIsSet(boolean value) {
    if (!value) {
      this.deptName = null;
    }
  }

  /**
   * operDate has Thrift id 14 and tuple bit 13; like birthday, it is an unparsed string.
   */
  public String getOperDate() {
    return this.operDate;
  }

  public PrepayinDto setOperDate(String operDate) {
    this.operDate = operDate;
    return this;
  }

  public void unsetOperDate() {
    this.operDate = null;
  }

  /** Returns true if field operDate is set (has been assigned a value) and false otherwise */
  public boolean isSetOperDate() {
    return this.operDate != null;
  }

  public void setOperDateIsSet(boolean value) {
    if (!value) {
      this.operDate = null;
    }
  }

  /**
   * nurseCellCode has Thrift id 15 and tuple bit 14.
   */
  public String getNurseCellCode() {
    return this.nurseCellCode;
  }

  public PrepayinDto setNurseCellCode(String nurseCellCode) {
    this.nurseCellCode = nurseCellCode;
    return this;
  }

  public void unsetNurseCellCode() {
    this.nurseCellCode = null;
  }

  /** Returns true if field nurseCellCode is set (has been assigned a value) and false otherwise */
  public boolean isSetNurseCellCode() {
    return this.nurseCellCode != null;
  }

  public void setNurseCellCodeIsSet(boolean value) {
    if (!value) {
      this.nurseCellCode = null;
    }
  }

  /**
   * preState has Thrift id 16 and tuple bit 15.
   */
  public String getPreState() {
    return this.preState;
  }

  public PrepayinDto setPreState(String preState) {
    this.preState = preState;
    return this;
  }

  public void unsetPreState() {
    this.preState = null;
  }

  /** Returns true if field preState is set (has been assigned a value) and false otherwise */
  public boolean isSetPreState() {
    return this.preState != null;
  }

  public void setPreStateIsSet(boolean value) {
    if (!value) {
      this.preState = null;
    }
  }

  /**
   * doctorCode has Thrift id 17 and tuple bit 16.
   */
  public String getDoctorCode() {
    return this.doctorCode;
  }

  public PrepayinDto setDoctorCode(String doctorCode) {
    this.doctorCode = doctorCode;
    return this;
  }

  public void unsetDoctorCode() {
    this.doctorCode = null;
  }

  /** Returns true if field doctorCode is set (has been assigned a value) and false otherwise */
  public boolean isSetDoctorCode() {
    return this.doctorCode != null;
  }

  public void setDoctorCodeIsSet(boolean value) {
    if (!value) {
      this.doctorCode = null;
    }
  }

  /**
   * doctorName has Thrift id 18 and tuple bit 17.
   */
  public String getDoctorName() {
    return this.doctorName;
  }

  public PrepayinDto setDoctorName(String doctorName) {
    this.doctorName = doctorName;
    return this;
  }

  public void unsetDoctorName() {
    this.doctorName = null;
  }

  /** Returns true if field doctorName is set (has been assigned a value) and false otherwise */
  public boolean isSetDoctorName() {
    return this.doctorName != null;
  }

  public void setDoctorNameIsSet(boolean value) {
    if (!value) {
      this.doctorName = null;
    }
  }

  /**
   * isHaveBedNo has Thrift id 19 and tuple bit 18; despite the name it is a String, so presence is
   * still the non-null test.
   */
  public String getIsHaveBedNo() {
    return this.isHaveBedNo;
  }

  public PrepayinDto setIsHaveBedNo(String isHaveBedNo) {
    this.isHaveBedNo = isHaveBedNo;
    return this;
  }

  public void unsetIsHaveBedNo() {
    this.isHaveBedNo = null;
  }

  /** Returns true if field isHaveBedNo is set (has been assigned a value) and false otherwise */
  public boolean isSetIsHaveBedNo() {
    return this.isHaveBedNo != null;
  }

  public void setIsHaveBedNoIsSet(boolean value) {
    if (!value) {
      this.isHaveBedNo = null;
    }
  }

  /**
   * Generic setter for code that addresses fields through _Fields. A null value unsets the field;
   * any other value is cast to String, so a non-String value throws ClassCastException. A null
   * field throws NullPointerException when the switch evaluates it.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case CARD_NO:
      if (value == null) {
        unsetCardNo();
      } else {
        setCardNo((String)value);
      }
      break;

    case HAPPEN_NO:
      if (value == null) {
        unsetHappenNo();
      } else {
        setHappenNo((String)value);
      }
      break;

    case NAME:
      if (value == null) {
        unsetName();
      } else {
        setName((String)value);
      }
      break;

    case SEX_CODE:
      if (value == null) {
        unsetSexCode();
      } else {
        setSexCode((String)value);
      }
      break;

    case IDENNO:
      if (value == null) {
        unsetIdenno();
      } else {
        setIdenno((String)value);
      }
      break;

    case BIRTHDAY:
      if (value == null) {
        unsetBirthday();
      } else {
        setBirthday((String)value);
      }
      break;

    case MCARDNO:
      if (value == null) {
        unsetMcardno();
      } else {
        setMcardno((String)value);
      }
      break;

    case BRANCH_NAME:
      if (value == null) {
        unsetBranchName();
      } else {
        setBranchName((String)value);
      }
      break;

    case IN_DEPT_CODE:
      if (value == null) {
        unsetInDeptCode();
      } else {
        setInDeptCode((String)value);
      }
      break;

    case IN_DEPT_NAME:
      if (value == null) {
        unsetInDeptName();
      } else {
        setInDeptName((String)value);
      }
      break;

    case DIAG_NAME:
      if (value == null) {
        unsetDiagName();
      } else {
        setDiagName((String)value);
      }
      break;

    case DEPT_CODE:
      if (value == null) {
        unsetDeptCode();
      } else {
        setDeptCode((String)value);
      }
      break;

    case DEPT_NAME:
      if (value == null) {
        unsetDeptName();
      } else {
        setDeptName((String)value);
      }
      break;

    case OPER_DATE:
      if (value == null) {
        unsetOperDate();
      } else {
        setOperDate((String)value);
      }
      break;

    case NURSE_CELL_CODE:
      if (value == null) {
        unsetNurseCellCode();
      } else {
        setNurseCellCode((String)value);
      }
      break;

    case PRE_STATE:
      if (value == null) {
        unsetPreState();
      } else {
        setPreState((String)value);
      }
      break;

    case DOCTOR_CODE:
      if (value == null) {
        unsetDoctorCode();
      } else {
        setDoctorCode((String)value);
      }
      break;

    case DOCTOR_NAME:
      if (value == null) {
        unsetDoctorName();
      } else {
        setDoctorName((String)value);
      }
      break;

    case IS_HAVE_BED_NO:
      if (value == null) {
        unsetIsHaveBedNo();
      } else {
        setIsHaveBedNo((String)value);
      }
      break;

    }
  }

  /**
   * Returns the raw field value, or null when unset, so callers that must tell unset apart should
   * use isSet. A null field throws NullPointerException at the switch.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case CARD_NO:
      return getCardNo();

    case HAPPEN_NO:
      return getHappenNo();

    case NAME:
      return getName();

    case SEX_CODE:
      return getSexCode();

    case IDENNO:
      return getIdenno();

    case BIRTHDAY:
      return getBirthday();

    case MCARDNO:
      return getMcardno();

    case BRANCH_NAME:
      return getBranchName();

    case IN_DEPT_CODE:
      return getInDeptCode();

    case IN_DEPT_NAME:
      return getInDeptName();

    case DIAG_NAME:
      return getDiagName();

    case DEPT_CODE:
      return getDeptCode();

    case DEPT_NAME:
      return getDeptName();

    case OPER_DATE:
      return getOperDate();

    case NURSE_CELL_CODE:
      return getNurseCellCode();

    case PRE_STATE:
      return getPreState();

    case DOCTOR_CODE:
      return getDoctorCode();

    case DOCTOR_NAME:
      return getDoctorName();

    case IS_HAVE_BED_NO:
      return getIsHaveBedNo();

    }
    // Each of the 19 constants returns above, so this is reached only if a _Fields constant is
    // added without a matching case.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue and setFieldValue, a null field is rejected here with
    // IllegalArgumentException before the switch runs.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case CARD_NO:
      return isSetCardNo();
    case HAPPEN_NO:
      return isSetHappenNo();
    case NAME:
      return isSetName();
    case SEX_CODE:
      return isSetSexCode();
    case IDENNO:
      return isSetIdenno();
    case BIRTHDAY:
      return isSetBirthday();
    case MCARDNO:
      return isSetMcardno();
    case BRANCH_NAME:
      return isSetBranchName();
    case IN_DEPT_CODE:
      return isSetInDeptCode();
    case IN_DEPT_NAME:
      return isSetInDeptName();
    case DIAG_NAME:
      return isSetDiagName();
    case DEPT_CODE:
      return isSetDeptCode();
    case DEPT_NAME:
      return isSetDeptName();
    case OPER_DATE:
      return isSetOperDate();
    case NURSE_CELL_CODE:
      return isSetNurseCellCode();
    case PRE_STATE:
      return isSetPreState();
    case DOCTOR_CODE:
      return isSetDoctorCode();
    case DOCTOR_NAME:
      return isSetDoctorName();
    case IS_HAVE_BED_NO:
      return isSetIsHaveBedNo();
    }
    throw new IllegalStateException();
  }

  /**
   * Accepts any Object: null and non-PrepayinDto values compare unequal, and PrepayinDto values go
   * to the typed overload.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof PrepayinDto)
      return this.equals((PrepayinDto)that);
    return false;
  }

  /**
   * Compares field by field in id order and stops at the first difference. For each field, both
   * unset counts as equal, exactly one set is unequal, and both set compares with String.equals,
   * which is case-sensitive.
   */
  public boolean equals(PrepayinDto that) {
    if (that == null)
      return false;

    boolean this_present_cardNo = true && this.isSetCardNo();
    boolean that_present_cardNo = true && that.isSetCardNo();
    // Example: this.cardNo null and that.cardNo "A" makes this outer test true and the inner test
    // fail, so equals returns false; when both are null the block is skipped.
    if (this_present_cardNo || that_present_cardNo) {
      if (!(this_present_cardNo && that_present_cardNo))
        return false;
      // Reached only when both values are non-null, so calling equals on this.cardNo cannot throw.
      if (!this.cardNo.equals(that.cardNo))
        return false;
    }

    boolean this_present_happenNo = true && this.isSetHappenNo();
    boolean that_present_happenNo = true && that.isSetHappenNo();
    if (this_present_happenNo || that_present_happenNo) {
      if (!(this_present_happenNo && that_present_happenNo))
        return false;
      if (!this.happenNo.equals(that.happenNo))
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

    boolean this_present_sexCode = true && this.isSetSexCode();
    boolean that_present_sexCode = true && that.isSetSexCode();
    if (this_present_sexCode || that_present_sexCode) {
      if (!(this_present_sexCode && that_present_sexCode))
        return false;
      if (!this.sexCode.equals(that.sexCode))
        return false;
    }

    boolean this_present_idenno = true && this.isSetIdenno();
    boolean that_present_idenno = true && that.isSetIdenno();
    if (this_present_idenno || that_present_idenno) {
      if (!(this_present_idenno && that_present_idenno))
        return false;
      if (!this.idenno.equals(that.idenno))
        return false;
    }

    boolean this_present_birthday = true && this.isSetBirthday();
    boolean that_present_birthday = true && that.isSetBirthday();
    if (this_present_birthday || that_present_birthday) {
      if (!(this_present_birthday && that_present_birthday))
        return false;
      if (!this.birthday.equals(that.birthday))
        return false;
    }

    boolean this_present_mcardno = true && this.isSetMcardno();
    boolean that_present_mcardno = true && that.isSetMcardno();
    if (this_present_mcardno || that_present_mcardno) {
      if (!(this_present_mcardno && that_present_mcardno))
        return false;
      if (!this.mcardno.equals(that.mcardno))
        return false;
    }

    boolean this_present_branchName = true && this.isSetBranchName();
    boolean that_present_branchName = true && that.isSetBranchName();
    if (this_present_branchName || that_present_branchName) {
      if (!(this_present_branchName && that_present_branchName))
        return false;
      if (!this.branchName.equals(that.branchName))
        return false;
    }

    boolean this_present_inDeptCode = true && this.isSetInDeptCode();
    boolean that_present_inDeptCode = true && that.isSetInDeptCode();
    if (this_present_inDeptCode || that_present_inDeptCode) {
      if (!(this_present_inDeptCode && that_present_inDeptCode))
        return false;
      if (!this.inDeptCode.equals(that.inDeptCode))
        return false;
    }

    boolean this_present_inDeptName = true && this.isSetInDeptName();
    boolean that_present_inDeptName = true && that.isSetInDeptName();
    if (this_present_inDeptName || that_present_inDeptName) {
      if (!(this_present_inDeptName && that_present_inDeptName))
        return false;
      if (!this.inDeptName.equals(that.inDeptName))
        return false;
    }

    boolean this_present_diagName = true && this.isSetDiagName();
    boolean that_present_diagName = true && that.isSetDiagName();
    if (this_present_diagName || that_present_diagName) {
      if (!(this_present_diagName && that_present_diagName))
        return false;
      if (!this.diagName.equals(that.diagName))
        return false;
    }

    boolean this_present_deptCode = true && this.isSetDeptCode();
    boolean that_present_deptCode = true && that.isSetDeptCode();
    if (this_present_deptCode || that_present_deptCode) {
      if (!(this_present_deptCode && that_present_deptCode))
        return false;
      if (!this.deptCode.equals(that.deptCode))
        return false;
    }

    boolean this_present_deptName = true && this.isSetDeptName();
    boolean that_present_deptName = true && that.isSetDeptName();
    if (this_present_deptName || that_present_deptName) {
      if (!(this_present_deptName && that_present_deptName))
        return false;
      if (!this.deptName.equals(that.deptName))
        return false;
    }

    boolean this_present_operDate = true && this.isSetOperDate();
    boolean that_present_operDate = true && that.isSetOperDate();
    if (this_present_operDate || that_present_operDate) {
      if (!(this_present_operDate && that_present_operDate))
        return false;
      if (!this.operDate.equals(that.operDate))
        return false;
    }

    boolean this_present_nurseCellCode = true && this.isSetNurseCellCode();
    boolean that_present_nurseCellCode = true && that.isSetNurseCellCode();
    if (this_present_nurseCellCode || that_present_nurseCellCode) {
      if (!(this_present_nurseCellCode && that_present_nurseCellCode))
        return false;
      if (!this.nurseCellCode.equals(that.nurseCellCode))
        return false;
    }

    boolean this_present_preState = true && this.isSetPreState();
    boolean that_present_preState = true && that.isSetPreState();
    if (this_present_preState || that_present_preState) {
      if (!(this_present_preState && that_present_preState))
        return false;
      if (!this.preState.equals(that.preState))
        return false;
    }

    boolean this_present_doctorCode = true && this.isSetDoctorCode();
    boolean that_present_doctorCode = true && that.isSetDoctorCode();
    if (this_present_doctorCode || that_present_doctorCode) {
      if (!(this_present_doctorCode && that_present_doctorCode))
        return false;
      if (!this.doctorCode.equals(that.doctorCode))
        return false;
    }

    boolean this_present_doctorName = true && this.isSetDoctorName();
    boolean that_present_doctorName = true && that.isSetDoctorName();
    if (this_present_doctorName || that_present_doctorName) {
      if (!(this_present_doctorName && that_present_doctorName))
        return false;
      if (!this.doctorName.equals(that.doctorName))
        return false;
    }

    boolean this_present_isHaveBedNo = true && this.isSetIsHaveBedNo();
    boolean that_present_isHaveBedNo = true && that.isSetIsHaveBedNo();
    if (this_present_isHaveBedNo || that_present_isHaveBedNo) {
      if (!(this_present_isHaveBedNo && that_present_isHaveBedNo))
        return false;
      if (!this.isHaveBedNo.equals(that.isHaveBedNo))
        return false;
    }

    // All nineteen fields matched under the presence-then-value rule.
    return true;
  }

  /**
   * Builds a list holding, for each field in id order, a presence flag and then the value if
   * present, and returns the list's hash. This follows the same presence rule as equals, so equal
   * instances get equal hashes.
   */
  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_cardNo = true && (isSetCardNo());
    // The flag is added even when false, so instances that differ only in which field is null
    // still feed different sequences: cardNo "A" alone gives true, "A", false and so on, while
    // happenNo "A" alone gives false, true, "A".
    list.add(present_cardNo);
    if (present_cardNo)
      list.add(cardNo);

    boolean present_happenNo = true && (isSetHappenNo());
    list.add(present_happenNo);
    if (present_happenNo)
      list.add(happenNo);

    boolean present_name = true && (isSetName());
    list.add(present_name);
    if (present_name)
      list.add(name);

    boolean present_sexCode = true && (isSetSexCode());
    list.add(present_sexCode);
    if (present_sexCode)
      list.add(sexCode);

    boolean present_idenno = true && (isSetIdenno());
    list.add(present_idenno);
    if (present_idenno)
      list.add(idenno);

    boolean present_birthday = true && (isSetBirthday());
    list.add(present_birthday);
    if (present_birthday)
      list.add(birthday);

    boolean present_mcardno = true && (isSetMcardno());
    list.add(present_mcardno);
    if (present_mcardno)
      list.add(mcardno);

    boolean present_branchName = true && (isSetBranchName());
    list.add(present_branchName);
    if (present_branchName)
      list.add(branchName);

    boolean present_inDeptCode = true && (isSetInDeptCode());
    list.add(present_inDeptCode);
    if (present_inDeptCode)
      list.add(inDeptCode);

    boolean present_inDeptName = true && (isSetInDeptName());
    list.add(present_inDeptName);
    if (present_inDeptName)
      list.add(inDeptName);

    boolean present_diagName = true && (isSetDiagName());
    list.add(present_diagName);
    if (present_diagName)
      list.add(diagName);

    boolean present_deptCode = true && (isSetDeptCode());
    list.add(present_deptCode);
    if (present_deptCode)
      list.add(deptCode);

    boolean present_deptName = true && (isSetDeptName());
    list.add(present_deptName);
    if (present_deptName)
      list.add(deptName);

    boolean present_operDate = true && (isSetOperDate());
    list.add(present_operDate);
    if (present_operDate)
      list.add(operDate);

    boolean present_nurseCellCode = true && (isSetNurseCellCode());
    list.add(present_nurseCellCode);
    if (present_nurseCellCode)
      list.add(nurseCellCode);

    boolean present_preState = true && (isSetPreState());
    list.add(present_preState);
    if (present_preState)
      list.add(preState);

    boolean present_doctorCode = true && (isSetDoctorCode());
    list.add(present_doctorCode);
    if (present_doctorCode)
      list.add(doctorCode);

    boolean present_doctorName = true && (isSetDoctorName());
    list.add(present_doctorName);
    if (present_doctorName)
      list.add(doctorName);

    boolean present_isHaveBedNo = true && (isSetIsHaveBedNo());
    list.add(present_isHaveBedNo);
    if (present_isHaveBedNo)
      list.add(isHaveBedNo);

    // List.hashCode folds entries as 31*h plus each element's hash, starting from 1. A list
    // beginning true, "A" reaches 31*(31*1+1231)+65 = 39187 after two entries, since Boolean.TRUE
    // hashes to 1231 and "A" to 65.
    return list.hashCode();
  }

  /**
   * Orders field by field in id order, and the first field that differs decides. For each field an
   * unset value sorts before a set one, and two set values compare as strings. A null other throws
   * NullPointerException at getClass.
   */
  @Override
  public int compareTo(PrepayinDto other) {
    // Instances of different runtime classes, such as a subclass against this class, are ordered
    // by class name instead of by fields.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean order puts false before true. With this.cardNo null and other.cardNo "A", false
    // compared with true is negative, so this sorts first.
    lastComparison = Boolean.valueOf(isSetCardNo()).compareTo(other.isSetCardNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Reached only when presence matched, so both are set or both unset; when both are unset,
    // comparison moves on to the next field.
    if (isSetCardNo()) {
      // For two strings this follows String.compareTo, so "A" sorts before "B" and before "a".
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cardNo, other.cardNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHappenNo()).compareTo(other.isSetHappenNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHappenNo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.happenNo, other.happenNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetName()).compareTo(other.isSetName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.name, other.name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSexCode()).compareTo(other.isSetSexCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSexCode()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sexCode, other.sexCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIdenno()).compareTo(other.isSetIdenno());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIdenno()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.idenno, other.idenno);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBirthday()).compareTo(other.isSetBirthday());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBirthday()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.birthday, other.birthday);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMcardno()).compareTo(other.isSetMcardno());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMcardno()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.mcardno, other.mcardno);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBranchName()).compareTo(other.isSetBranchName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBranchName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.branchName, other.branchName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetInDeptCode()).compareTo(other.isSetInDeptCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInDeptCode()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.inDeptCode, other.inDeptCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetInDeptName()).compareTo(other.isSetInDeptName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInDeptName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.inDeptName, other.inDeptName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDiagName()).compareTo(other.isSetDiagName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDiagName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.diagName, other.diagName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDeptCode()).compareTo(other.isSetDeptCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeptCode()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deptCode, other.deptCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDeptName()).compareTo(other.isSetDeptName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeptName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deptName, other.deptName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOperDate()).compareTo(other.isSetOperDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOperDate()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.operDate, other.operDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNurseCellCode()).compareTo(other.isSetNurseCellCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNurseCellCode()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.nurseCellCode, other.nurseCellCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPreState()).compareTo(other.isSetPreState());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPreState()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.preState, other.preState);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDoctorCode()).compareTo(other.isSetDoctorCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDoctorCode()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.doctorCode, other.doctorCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDoctorName()).compareTo(other.isSetDoctorName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDoctorName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.doctorName, other.doctorName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsHaveBedNo()).compareTo(other.isSetIsHaveBedNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsHaveBedNo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.isHaveBedNo, other.isHaveBedNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Every field matched in presence and value, which agrees with equals returning true.
    return 0;
  }

  /**
   * Delegates to _Fields.findByThriftId, so an unknown id gives null rather than an exception.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // A TTupleProtocol reports TupleScheme and gets the tuple reader, while the other library
    // protocols report StandardScheme; the factory builds a new scheme object on every call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Uses the same dispatch as read; both ends must use the same kind of protocol, because the
    // two schemes lay out bytes differently.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Prints every field in id order as name:value, separated by a comma and a space, with null for
   * unset fields; a fresh instance prints PrepayinDto(cardNo:null, happenNo:null and so on up to
   * isHaveBedNo:null).
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("PrepayinDto(");
    boolean first = true;

    sb.append("cardNo:");
    if (this.cardNo == null) {
      sb.append("null");
    } else {
      sb.append(this.cardNo);
    }
    // After the first field, first is false, so each later field is preceded by a comma and a
    // space.
    first = false;
    if (!first) sb.append(", ");
    sb.append("happenNo:");
    if (this.happenNo == null) {
      sb.append("null");
    } else {
      sb.append(this.happenNo);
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
    sb.append("sexCode:");
    if (this.sexCode == null) {
      sb.append("null");
    } else {
      sb.append(this.sexCode);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("idenno:");
    if (this.idenno == null) {
      sb.append("null");
    } else {
      sb.append(this.idenno);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("birthday:");
    if (this.birthday == null) {
      sb.append("null");
    } else {
      sb.append(this.birthday);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("mcardno:");
    if (this.mcardno == null) {
      sb.append("null");
    } else {
      sb.append(this.mcardno);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("branchName:");
    if (this.branchName == null) {
      sb.append("null");
    } else {
      sb.append(this.branchName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("inDeptCode:");
    if (this.inDeptCode == null) {
      sb.append("null");
    } else {
      sb.append(this.inDeptCode);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("inDeptName:");
    if (this.inDeptName == null) {
      sb.append("null");
    } else {
      sb.append(this.inDeptName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("diagName:");
    if (this.diagName == null) {
      sb.append("null");
    } else {
      sb.append(this.diagName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("deptCode:");
    if (this.deptCode == null) {
      sb.append("null");
    } else {
      sb.append(this.deptCode);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("deptName:");
    if (this.deptName == null) {
      sb.append("null");
    } else {
      sb.append(this.deptName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("operDate:");
    if (this.operDate == null) {
      sb.append("null");
    } else {
      sb.append(this.operDate);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("nurseCellCode:");
    if (this.nurseCellCode == null) {
      sb.append("null");
    } else {
      sb.append(this.nurseCellCode);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("preState:");
    if (this.preState == null) {
      sb.append("null");
    } else {
      sb.append(this.preState);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("doctorCode:");
    if (this.doctorCode == null) {
      sb.append("null");
    } else {
      sb.append(this.doctorCode);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("doctorName:");
    if (this.doctorName == null) {
      sb.append("null");
    } else {
      sb.append(this.doctorName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("isHaveBedNo:");
    if (this.isHaveBedNo == null) {
      sb.append("null");
    } else {
      sb.append(this.isHaveBedNo);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks. The standard scheme calls it after reading and before writing, so a check
   * added here would run on both of those paths; the tuple scheme never calls it.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization hook: writes this struct with the compact protocol straight onto the object
   * stream. TException is wrapped in IOException so the failure surfaces through the serialization
   * API.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // TCompactProtocol reports StandardScheme, so this goes through the field-tagged writer.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Counterpart of writeObject. During deserialization the fields start as null, so any field
   * absent from the stream stays unset.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Hands out a new standard scheme object on each call; the scheme class has no fields, so
   * nothing is kept between calls.
   */
  private static class PrepayinDtoStandardSchemeFactory implements SchemeFactory {
    public PrepayinDtoStandardScheme getScheme() {
      return new PrepayinDtoStandardScheme();
    }
  }

  /**
   * Field-tagged encoding: each non-null value goes out with its id and type, and a stop marker
   * ends the struct, which lets readers skip ids they do not know.
   */
  private static class PrepayinDtoStandardScheme extends StandardScheme<PrepayinDto> {

    /**
     * Reads field headers until STOP and stores each known id whose type is STRING. Fields not in
     * the stream are left untouched on struct, so reading into a reused instance keeps its earlier
     * values for them.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, PrepayinDto struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Each header carries a type and an id; a header of type STOP ends the loop before its id
        // is examined.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Fields are matched by numeric id only; the header's name is not consulted.
        switch (schemeField.id) {
          case 1: // CARD_NO
            // A value with a known id but a type other than STRING is skipped rather than stored,
            // so the field keeps its previous value.
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.cardNo = iprot.readString();
              // The string just read is non-null, so presence already holds and this call changes
              // nothing.
              struct.setCardNoIsSet(true);
            } else { 
              // TProtocolUtil.skip consumes the whole value of the given type, including nested
              // structs or containers, so the next header is read from the right place.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // HAPPEN_NO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.happenNo = iprot.readString();
              struct.setHappenNoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.name = iprot.readString();
              struct.setNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // SEX_CODE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.sexCode = iprot.readString();
              struct.setSexCodeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // IDENNO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.idenno = iprot.readString();
              struct.setIdennoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // BIRTHDAY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.birthday = iprot.readString();
              struct.setBirthdayIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // MCARDNO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.mcardno = iprot.readString();
              struct.setMcardnoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // BRANCH_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.branchName = iprot.readString();
              struct.setBranchNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // IN_DEPT_CODE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.inDeptCode = iprot.readString();
              struct.setInDeptCodeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // IN_DEPT_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.inDeptName = iprot.readString();
              struct.setInDeptNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // DIAG_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.diagName = iprot.readString();
              struct.setDiagNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // DEPT_CODE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.deptCode = iprot.readString();
              struct.setDeptCodeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // DEPT_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.deptName = iprot.readString();
              struct.setDeptNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // OPER_DATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.operDate = iprot.readString();
              struct.setOperDateIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // NURSE_CELL_CODE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.nurseCellCode = iprot.readString();
              struct.setNurseCellCodeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // PRE_STATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.preState = iprot.readString();
              struct.setPreStateIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // DOCTOR_CODE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.doctorCode = iprot.readString();
              struct.setDoctorCodeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // DOCTOR_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.doctorName = iprot.readString();
              struct.setDoctorNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // IS_HAVE_BED_NO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.isHaveBedNo = iprot.readString();
              struct.setIsHaveBedNoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 19 are consumed the same way, so a stream carrying extra fields still
          // reads without error.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes each field before the next header is read, keeping begin and end calls paired for
        // protocols that track nesting.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // validate has no checks, so this step never throws.
      struct.validate();
    }

    /**
     * Writes fields in id order, each only when non-null, then a stop marker; an all-null struct
     * becomes just a struct begin, a stop and a struct end.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, PrepayinDto struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null field is omitted entirely, and the reader sees it as unset; an empty string is
      // non-null, so it is written.
      if (struct.cardNo != null) {
        oprot.writeFieldBegin(CARD_NO_FIELD_DESC);
        oprot.writeString(struct.cardNo);
        oprot.writeFieldEnd();
      }
      if (struct.happenNo != null) {
        oprot.writeFieldBegin(HAPPEN_NO_FIELD_DESC);
        oprot.writeString(struct.happenNo);
        oprot.writeFieldEnd();
      }
      if (struct.name != null) {
        oprot.writeFieldBegin(NAME_FIELD_DESC);
        oprot.writeString(struct.name);
        oprot.writeFieldEnd();
      }
      if (struct.sexCode != null) {
        oprot.writeFieldBegin(SEX_CODE_FIELD_DESC);
        oprot.writeString(struct.sexCode);
        oprot.writeFieldEnd();
      }
      if (struct.idenno != null) {
        oprot.writeFieldBegin(IDENNO_FIELD_DESC);
        oprot.writeString(struct.idenno);
        oprot.writeFieldEnd();
      }
      if (struct.birthday != null) {
        oprot.writeFieldBegin(BIRTHDAY_FIELD_DESC);
        oprot.writeString(struct.birthday);
        oprot.writeFieldEnd();
      }
      if (struct.mcardno != null) {
        oprot.writeFieldBegin(MCARDNO_FIELD_DESC);
        oprot.writeString(struct.mcardno);
        oprot.writeFieldEnd();
      }
      if (struct.branchName != null) {
        oprot.writeFieldBegin(BRANCH_NAME_FIELD_DESC);
        oprot.writeString(struct.branchName);
        oprot.writeFieldEnd();
      }
      if (struct.inDeptCode != null) {
        oprot.writeFieldBegin(IN_DEPT_CODE_FIELD_DESC);
        oprot.writeString(struct.inDeptCode);
        oprot.writeFieldEnd();
      }
      if (struct.inDeptName != null) {
        oprot.writeFieldBegin(IN_DEPT_NAME_FIELD_DESC);
        oprot.writeString(struct.inDeptName);
        oprot.writeFieldEnd();
      }
      if (struct.diagName != null) {
        oprot.writeFieldBegin(DIAG_NAME_FIELD_DESC);
        oprot.writeString(struct.diagName);
        oprot.writeFieldEnd();
      }
      if (struct.deptCode != null) {
        oprot.writeFieldBegin(DEPT_CODE_FIELD_DESC);
        oprot.writeString(struct.deptCode);
        oprot.writeFieldEnd();
      }
      if (struct.deptName != null) {
        oprot.writeFieldBegin(DEPT_NAME_FIELD_DESC);
        oprot.writeString(struct.deptName);
        oprot.writeFieldEnd();
      }
      if (struct.operDate != null) {
        oprot.writeFieldBegin(OPER_DATE_FIELD_DESC);
        oprot.writeString(struct.operDate);
        oprot.writeFieldEnd();
      }
      if (struct.nurseCellCode != null) {
        oprot.writeFieldBegin(NURSE_CELL_CODE_FIELD_DESC);
        oprot.writeString(struct.nurseCellCode);
        oprot.writeFieldEnd();
      }
      if (struct.preState != null) {
        oprot.writeFieldBegin(PRE_STATE_FIELD_DESC);
        oprot.writeString(struct.preState);
        oprot.writeFieldEnd();
      }
      if (struct.doctorCode != null) {
        oprot.writeFieldBegin(DOCTOR_CODE_FIELD_DESC);
        oprot.writeString(struct.doctorCode);
        oprot.writeFieldEnd();
      }
      if (struct.doctorName != null) {
        oprot.writeFieldBegin(DOCTOR_NAME_FIELD_DESC);
        oprot.writeString(struct.doctorName);
        oprot.writeFieldEnd();
      }
      if (struct.isHaveBedNo != null) {
        oprot.writeFieldBegin(IS_HAVE_BED_NO_FIELD_DESC);
        oprot.writeString(struct.isHaveBedNo);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop; the reader depends on it to know the
      // struct is finished.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Builds the tuple serializer that read and write select when the protocol reports TupleScheme.
   */
  private static class PrepayinDtoTupleSchemeFactory implements SchemeFactory {
    public PrepayinDtoTupleScheme getScheme() {
      return new PrepayinDtoTupleScheme();
    }
  }

  /**
   * Positional encoding: a presence mask, then the present values in id order with no ids or
   * types, so writer and reader must agree on the exact field list and order.
   */
  private static class PrepayinDtoTupleScheme extends TupleScheme<PrepayinDto> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, PrepayinDto struct) throws org.apache.thrift.TException {
      // The cast throws ClassCastException for a protocol that is not a TTupleProtocol; dispatch
      // reaches this scheme when the protocol reports TupleScheme.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i is set when the field with id i+1 is present; with only cardNo and name set, bits 0
      // and 2 are set.
      BitSet optionals = new BitSet();
      if (struct.isSetCardNo()) {
        optionals.set(0);
      }
      if (struct.isSetHappenNo()) {
        optionals.set(1);
      }
      if (struct.isSetName()) {
        optionals.set(2);
      }
      if (struct.isSetSexCode()) {
        optionals.set(3);
      }
      if (struct.isSetIdenno()) {
        optionals.set(4);
      }
      if (struct.isSetBirthday()) {
        optionals.set(5);
      }
      if (struct.isSetMcardno()) {
        optionals.set(6);
      }
      if (struct.isSetBranchName()) {
        optionals.set(7);
      }
      if (struct.isSetInDeptCode()) {
        optionals.set(8);
      }
      if (struct.isSetInDeptName()) {
        optionals.set(9);
      }
      if (struct.isSetDiagName()) {
        optionals.set(10);
      }
      if (struct.isSetDeptCode()) {
        optionals.set(11);
      }
      if (struct.isSetDeptName()) {
        optionals.set(12);
      }
      if (struct.isSetOperDate()) {
        optionals.set(13);
      }
      if (struct.isSetNurseCellCode()) {
        optionals.set(14);
      }
      if (struct.isSetPreState()) {
        optionals.set(15);
      }
      if (struct.isSetDoctorCode()) {
        optionals.set(16);
      }
      if (struct.isSetDoctorName()) {
        optionals.set(17);
      }
      if (struct.isSetIsHaveBedNo()) {
        optionals.set(18);
      }
      // Writes exactly 19 bits, which the tuple protocol packs into bytes; the reader must ask for
      // the same width, or the mask and the strings after it misalign.
      oprot.writeBitSet(optionals, 19);
      // Values follow in bit order; in the example with cardNo and name set, the stream holds the
      // mask, then cardNo, then name.
      if (struct.isSetCardNo()) {
        oprot.writeString(struct.cardNo);
      }
      if (struct.isSetHappenNo()) {
        oprot.writeString(struct.happenNo);
      }
      if (struct.isSetName()) {
        oprot.writeString(struct.name);
      }
      if (struct.isSetSexCode()) {
        oprot.writeString(struct.sexCode);
      }
      if (struct.isSetIdenno()) {
        oprot.writeString(struct.idenno);
      }
      if (struct.isSetBirthday()) {
        oprot.writeString(struct.birthday);
      }
      if (struct.isSetMcardno()) {
        oprot.writeString(struct.mcardno);
      }
      if (struct.isSetBranchName()) {
        oprot.writeString(struct.branchName);
      }
      if (struct.isSetInDeptCode()) {
        oprot.writeString(struct.inDeptCode);
      }
      if (struct.isSetInDeptName()) {
        oprot.writeString(struct.inDeptName);
      }
      if (struct.isSetDiagName()) {
        oprot.writeString(struct.diagName);
      }
      if (struct.isSetDeptCode()) {
        oprot.writeString(struct.deptCode);
      }
      if (struct.isSetDeptName()) {
        oprot.writeString(struct.deptName);
      }
      if (struct.isSetOperDate()) {
        oprot.writeString(struct.operDate);
      }
      if (struct.isSetNurseCellCode()) {
        oprot.writeString(struct.nurseCellCode);
      }
      if (struct.isSetPreState()) {
        oprot.writeString(struct.preState);
      }
      if (struct.isSetDoctorCode()) {
        oprot.writeString(struct.doctorCode);
      }
      if (struct.isSetDoctorName()) {
        oprot.writeString(struct.doctorName);
      }
      if (struct.isSetIsHaveBedNo()) {
        oprot.writeString(struct.isHaveBedNo);
      }
    }

    /**
     * Reads the 19-bit mask, then one string for each set bit in ascending order. Fields with a
     * clear bit are not touched, so they keep whatever struct held before.
     */
    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, PrepayinDto struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width 19 must match the writer; a different width would read the wrong number of mask
      // bytes and shift every string after it.
      BitSet incoming = iprot.readBitSet(19);
      // Bits are tested in the same ascending order the writer used, since the values carry no ids
      // to realign on.
      if (incoming.get(0)) {
        struct.cardNo = iprot.readString();
        struct.setCardNoIsSet(true);
      }
      if (incoming.get(1)) {
        struct.happenNo = iprot.readString();
        struct.setHappenNoIsSet(true);
      }
      if (incoming.get(2)) {
        struct.name = iprot.readString();
        struct.setNameIsSet(true);
      }
      if (incoming.get(3)) {
        struct.sexCode = iprot.readString();
        struct.setSexCodeIsSet(true);
      }
      if (incoming.get(4)) {
        struct.idenno = iprot.readString();
        struct.setIdennoIsSet(true);
      }
      if (incoming.get(5)) {
        struct.birthday = iprot.readString();
        struct.setBirthdayIsSet(true);
      }
      if (incoming.get(6)) {
        struct.mcardno = iprot.readString();
        struct.setMcardnoIsSet(true);
      }
      if (incoming.get(7)) {
        struct.branchName = iprot.readString();
        struct.setBranchNameIsSet(true);
      }
      if (incoming.get(8)) {
        struct.inDeptCode = iprot.readString();
        struct.setInDeptCodeIsSet(true);
      }
      if (incoming.get(9)) {
        struct.inDeptName = iprot.readString();
        struct.setInDeptNameIsSet(true);
      }
      if (incoming.get(10)) {
        struct.diagName = iprot.readString();
        struct.setDiagNameIsSet(true);
      }
      if (incoming.get(11)) {
        struct.deptCode = iprot.readString();
        struct.setDeptCodeIsSet(true);
      }
      if (incoming.get(12)) {
        struct.deptName = iprot.readString();
        struct.setDeptNameIsSet(true);
      }
      if (incoming.get(13)) {
        struct.operDate = iprot.readString();
        struct.setOperDateIsSet(true);
      }
      if (incoming.get(14)) {
        struct.nurseCellCode = iprot.readString();
        struct.setNurseCellCodeIsSet(true);
      }
      if (incoming.get(15)) {
        struct.preState = iprot.readString();
        struct.setPreStateIsSet(true);
      }
      if (incoming.get(16)) {
        struct.doctorCode = iprot.readString();
        struct.setDoctorCodeIsSet(true);
      }
      if (incoming.get(17)) {
        struct.doctorName = iprot.readString();
        struct.setDoctorNameIsSet(true);
      }
      // The last bit, 18, belongs to isHaveBedNo at id 19; unlike the standard reader, this path
      // does not call validate afterwards.
      if (incoming.get(18)) {
        struct.isHaveBedNo = iprot.readString();
        struct.setIsHaveBedNoIsSet(true);
      }
    }
  }

}

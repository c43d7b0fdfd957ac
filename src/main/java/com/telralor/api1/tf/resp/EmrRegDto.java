/*
 * Holds thirteen optional string values as an Apache Thrift struct and converts them to and from
 * Thrift protocols. Each value lives in a public field where null means unset, and the accessors,
 * equality, hashing, ordering and both serializers all apply that rule. The _Fields enum and
 * metaDataMap link each field to its wire id and name. read and write ask the protocol which
 * scheme it uses and pick one of two nested serializers: the standard one tags every field with
 * its id, and the tuple one sends a bit mask followed by the set values in id order. Java
 * serialization goes through the same write and read using the compact protocol.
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

public class EmrRegDto implements org.apache.thrift.TBase<EmrRegDto, EmrRegDto._Fields>, java.io.Serializable, Cloneable, Comparable<EmrRegDto> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme; the field descriptors below
   * supply the name, wire type and id for each writeFieldBegin.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("EmrRegDto");

  /**
   * Every field is a STRING, with ids 1 to 13 in declaration order. These ids must match the
   * _Fields constants and the standard read switch. Shifted down by one, they must also match the
   * tuple scheme's bit positions, or the writer and reader will misread each other.
   */
  private static final org.apache.thrift.protocol.TField REG_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("regType", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField MED_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("medType", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField REG_FEE_FIELD_DESC = new org.apache.thrift.protocol.TField("regFee", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField TOTAL_FEE_FIELD_DESC = new org.apache.thrift.protocol.TField("totalFee", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField REG_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("regId", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField REG_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("regNo", org.apache.thrift.protocol.TType.STRING, (short)6);
  private static final org.apache.thrift.protocol.TField CARD_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("cardNo", org.apache.thrift.protocol.TType.STRING, (short)7);
  private static final org.apache.thrift.protocol.TField HOSP_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("hospName", org.apache.thrift.protocol.TType.STRING, (short)8);
  private static final org.apache.thrift.protocol.TField DEPT_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("deptName", org.apache.thrift.protocol.TType.STRING, (short)9);
  private static final org.apache.thrift.protocol.TField DR_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("drName", org.apache.thrift.protocol.TType.STRING, (short)10);
  private static final org.apache.thrift.protocol.TField MED_DATE_FIELD_DESC = new org.apache.thrift.protocol.TField("medDate", org.apache.thrift.protocol.TType.STRING, (short)11);
  private static final org.apache.thrift.protocol.TField SYMPTOM_FIELD_DESC = new org.apache.thrift.protocol.TField("symptom", org.apache.thrift.protocol.TType.STRING, (short)12);
  private static final org.apache.thrift.protocol.TField POINT_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("pointName", org.apache.thrift.protocol.TType.STRING, (short)13);

  /**
   * Maps the scheme class a protocol reports to the factory for the matching serializer; it is
   * filled once during class initialization and afterwards only read by read and write.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
  static {
    // Tagged layout: every written field carries its id and type, so a reader can skip fields it
    // does not know.
    schemes.put(StandardScheme.class, new EmrRegDtoStandardSchemeFactory());
    // Positional layout: a presence mask and then bare values, picked only for protocols that
    // report the tuple scheme.
    schemes.put(TupleScheme.class, new EmrRegDtoTupleSchemeFactory());
  }

  /**
   * The nested schemes read and write these public fields directly. Null in any of them means
   * unset, so there is no separate isset bit vector to keep in step.
   */
  public String regType;
  public String medType;
  /**
   * Fees are held as text. This class does no arithmetic or format check on them, and totalFee is
   * not computed from regFee anywhere in this code.
   */
  public String regFee;
  public String totalFee;
  public String regId;
  public String regNo;
  public String cardNo;
  public String hospName;
  public String deptName;
  public String drName;
  /**
   * Kept as an unparsed string with no date format enforced; compareTo and equals handle it like
   * any other string field.
   */
  public String medDate;
  public String symptom;
  public String pointName;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant pairs a wire id with a field name. The name is the key for findByName, and the
     * id is what findByThriftId switches on.
     */
    REG_TYPE((short)1, "regType"),
    MED_TYPE((short)2, "medType"),
    REG_FEE((short)3, "regFee"),
    TOTAL_FEE((short)4, "totalFee"),
    REG_ID((short)5, "regId"),
    REG_NO((short)6, "regNo"),
    CARD_NO((short)7, "cardNo"),
    HOSP_NAME((short)8, "hospName"),
    DEPT_NAME((short)9, "deptName"),
    DR_NAME((short)10, "drName"),
    MED_DATE((short)11, "medDate"),
    SYMPTOM((short)12, "symptom"),
    POINT_NAME((short)13, "pointName");

    /**
     * Name-to-constant index, filled once by the static block below; its keys are the same strings
     * used in the field descriptors and metadata.
     */
    private static final Map<String, _Fields> byName = new HashMap<>();

    static {
      // EnumSet.allOf visits every constant, so all 13 names are indexed. The names are distinct,
      // so no entry overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids outside 1 to 13, such as 0 or 14, fall to the default and return null. The standard
      // scheme does not use this method; it switches on the id itself and skips unknown ids.
      switch(fieldId) {
        case 1: // REG_TYPE
          return REG_TYPE;
        case 2: // MED_TYPE
          return MED_TYPE;
        case 3: // REG_FEE
          return REG_FEE;
        case 4: // TOTAL_FEE
          return TOTAL_FEE;
        case 5: // REG_ID
          return REG_ID;
        case 6: // REG_NO
          return REG_NO;
        case 7: // CARD_NO
          return CARD_NO;
        case 8: // HOSP_NAME
          return HOSP_NAME;
        case 9: // DEPT_NAME
          return DEPT_NAME;
        case 10: // DR_NAME
          return DR_NAME;
        case 11: // MED_DATE
          return MED_DATE;
        case 12: // SYMPTOM
          return SYMPTOM;
        case 13: // POINT_NAME
          return POINT_NAME;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but a null result becomes an exception that names the id;
      // for example, id 20 gives "Field 20 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      }
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // An unknown name returns null, and HashMap also returns null for a null key instead of
      // throwing.
      return byName.get(name);
    }

    /**
     * Both values are fixed for each constant when it is built and are returned unchanged by the
     * two getters below.
     */
    private final short _thriftId;
    private final String _fieldName;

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

  /**
   * Shared read-only metadata for each field. All 13 entries have the DEFAULT requirement and the
   * STRING type, so no field is marked as required.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps its entries in constant order, which is also field id order.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
    tmpMap.put(_Fields.REG_TYPE, new org.apache.thrift.meta_data.FieldMetaData("regType", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.MED_TYPE, new org.apache.thrift.meta_data.FieldMetaData("medType", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.REG_FEE, new org.apache.thrift.meta_data.FieldMetaData("regFee", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.TOTAL_FEE, new org.apache.thrift.meta_data.FieldMetaData("totalFee", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.REG_ID, new org.apache.thrift.meta_data.FieldMetaData("regId", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.REG_NO, new org.apache.thrift.meta_data.FieldMetaData("regNo", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CARD_NO, new org.apache.thrift.meta_data.FieldMetaData("cardNo", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.HOSP_NAME, new org.apache.thrift.meta_data.FieldMetaData("hospName", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DEPT_NAME, new org.apache.thrift.meta_data.FieldMetaData("deptName", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DR_NAME, new org.apache.thrift.meta_data.FieldMetaData("drName", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.MED_DATE, new org.apache.thrift.meta_data.FieldMetaData("medDate", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.SYMPTOM, new org.apache.thrift.meta_data.FieldMetaData("symptom", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.POINT_NAME, new org.apache.thrift.meta_data.FieldMetaData("pointName", org.apache.thrift.TFieldRequirementType.DEFAULT,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // The map is exposed only through an unmodifiable view, so callers cannot change the shared
    // metadata.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with Thrift's global metadata registry under this class, so library code
    // can look up the struct's fields from the class alone.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(EmrRegDto.class, metaDataMap);
  }

  /**
   * All fields start null, so a new instance reports every field unset and the standard scheme
   * writes it as an empty struct.
   */
  public EmrRegDto() {
  }

  /**
   * Assigns all thirteen values in field id order; passing null for any argument leaves that field
   * unset.
   */
  public EmrRegDto(
    String regType,
    String medType,
    String regFee,
    String totalFee,
    String regId,
    String regNo,
    String cardNo,
    String hospName,
    String deptName,
    String drName,
    String medDate,
    String symptom,
    String pointName)
  {
    // The no-arg constructor sets nothing, so every field value comes from the arguments alone.
    this();
    this.regType = regType;
    this.medType = medType;
    this.regFee = regFee;
    this.totalFee = totalFee;
    this.regId = regId;
    this.regNo = regNo;
    this.cardNo = cardNo;
    this.hospName = hospName;
    this.deptName = deptName;
    this.drName = drName;
    this.medDate = medDate;
    this.symptom = symptom;
    this.pointName = pointName;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public EmrRegDto(EmrRegDto other) {
    // Only set fields are copied, and the rest stay null. Strings are immutable, so sharing the
    // reference works as an independent copy. A null other throws NullPointerException at this
    // first isSet call.
    if (other.isSetRegType()) {
      this.regType = other.regType;
    }
    if (other.isSetMedType()) {
      this.medType = other.medType;
    }
    if (other.isSetRegFee()) {
      this.regFee = other.regFee;
    }
    if (other.isSetTotalFee()) {
      this.totalFee = other.totalFee;
    }
    if (other.isSetRegId()) {
      this.regId = other.regId;
    }
    if (other.isSetRegNo()) {
      this.regNo = other.regNo;
    }
    if (other.isSetCardNo()) {
      this.cardNo = other.cardNo;
    }
    if (other.isSetHospName()) {
      this.hospName = other.hospName;
    }
    if (other.isSetDeptName()) {
      this.deptName = other.deptName;
    }
    if (other.isSetDrName()) {
      this.drName = other.drName;
    }
    if (other.isSetMedDate()) {
      this.medDate = other.medDate;
    }
    if (other.isSetSymptom()) {
      this.symptom = other.symptom;
    }
    if (other.isSetPointName()) {
      this.pointName = other.pointName;
    }
  }

  @Override
  public EmrRegDto deepCopy() {
    // Delegates to the copy constructor, so the result equals this instance under equals and gives
    // the same hashCode.
    return new EmrRegDto(this);
  }

  @Override
  public void clear() {
    // Setting every field to null is all clear has to do, because null is the only unset marker.
    // Neither read path calls this, so values from an earlier read stay unless the instance is
    // cleared first.
    this.regType = null;
    this.medType = null;
    this.regFee = null;
    this.totalFee = null;
    this.regId = null;
    this.regNo = null;
    this.cardNo = null;
    this.hospName = null;
    this.deptName = null;
    this.drName = null;
    this.medDate = null;
    this.symptom = null;
    this.pointName = null;
  }

  public String getRegType() {
    return this.regType;
  }

  /**
   * Returns this so setters can be chained; passing null has the same effect as unsetRegType.
   */
  public EmrRegDto setRegType(String regType) {
    this.regType = regType;
    return this;
  }

  /**
   * Same effect as setRegType(null) or setRegTypeIsSet(false).
   */
  public void unsetRegType() {
    this.regType = null;
  }

  /** Returns true if field regType is set (has been assigned a value) and false otherwise */
  public boolean isSetRegType() {
    // Set simply means non-null. The same test decides presence for every field below, in equals,
    // hashCode, compareTo and the tuple scheme.
    return this.regType != null;
  }

  /**
   * Passing true changes nothing, because presence follows from the value being non-null; the
   * schemes call it with true only after assigning a value. Passing false clears the value.
   */
  public void setRegTypeIsSet(boolean value) {
    if (!value) {
      this.regType = null;
    }
  }

  public String getMedType() {
    return this.medType;
  }

  public EmrRegDto setMedType(String medType) {
    this.medType = medType;
    return this;
  }

  public void unsetMedType() {
    this.medType = null;
  }

  /** Returns true if field medType is set (has been assigned a value) and false otherwise */
  public boolean isSetMedType() {
    return this.medType != null;
  }

  public void setMedTypeIsSet(boolean value) {
    if (!value) {
      this.medType = null;
    }
  }

  public String getRegFee() {
    return this.regFee;
  }

  /**
   * No numeric check is made, so any string, including one that is not a number, is stored as is.
   */
  public EmrRegDto setRegFee(String regFee) {
    this.regFee = regFee;
    return this;
  }

  public void unsetRegFee() {
    this.regFee = null;
  }

  /** Returns true if field regFee is set (has been assigned a value) and false otherwise */
  public boolean isSetRegFee() {
    return this.regFee != null;
  }

  public void setRegFeeIsSet(boolean value) {
    if (!value) {
      this.regFee = null;
    }
  }

  public String getTotalFee() {
    return this.totalFee;
  }

  public EmrRegDto setTotalFee(String totalFee) {
    this.totalFee = totalFee;
    return this;
  }

  public void unsetTotalFee() {
    this.totalFee = null;
  }

  /** Returns true if field totalFee is set (has been assigned a value) and false otherwise */
  public boolean isSetTotalFee() {
    return this.totalFee != null;
  }

  public void setTotalFeeIsSet(boolean value) {
    if (!value) {
      this.totalFee = null;
    }
  }

  public String getRegId() {
    return this.regId;
  }

  public EmrRegDto setRegId(String regId) {
    this.regId = regId;
    return this;
  }

  public void unsetRegId() {
    this.regId = null;
  }

  /** Returns true if field regId is set (has been assigned a value) and false otherwise */
  public boolean isSetRegId() {
    return this.regId != null;
  }

  public void setRegIdIsSet(boolean value) {
    if (!value) {
      this.regId = null;
    }
  }

  public String getRegNo() {
    return this.regNo;
  }

  public EmrRegDto setRegNo(String regNo) {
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

  public String getCardNo() {
    return this.cardNo;
  }

  public EmrRegDto setCardNo(String cardNo) {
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

  public String getHospName() {
    return this.hospName;
  }

  public EmrRegDto setHospName(String hospName) {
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

  public String getDeptName() {
    return this.deptName;
  }

  public EmrRegDto setDeptName(String deptName) {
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

  public String getDrName() {
    return this.drName;
  }

  public EmrRegDto setDrName(String drName) {
    this.drName = drName;
    return this;
  }

  public void unsetDrName() {
    this.drName = null;
  }

  /** Returns true if field drName is set (has been assigned a value) and false otherwise */
  public boolean isSetDrName() {
    return this.drName != null;
  }

  public void setDrNameIsSet(boolean value) {
    if (!value) {
      this.drName = null;
    }
  }

  public String getMedDate() {
    return this.medDate;
  }

  public EmrRegDto setMedDate(String medDate) {
    this.medDate = medDate;
    return this;
  }

  public void unsetMedDate() {
    this.medDate = null;
  }

  /** Returns true if field medDate is set (has been assigned a value) and false otherwise */
  public boolean isSetMedDate() {
    return this.medDate != null;
  }

  public void setMedDateIsSet(boolean value) {
    if (!value) {
      this.medDate = null;
    }
  }

  public String getSymptom() {
    return this.symptom;
  }

  public EmrRegDto setSymptom(String symptom) {
    this.symptom = symptom;
    return this;
  }

  public void unsetSymptom() {
    this.symptom = null;
  }

  /** Returns true if field symptom is set (has been assigned a value) and false otherwise */
  public boolean isSetSymptom() {
    return this.symptom != null;
  }

  public void setSymptomIsSet(boolean value) {
    if (!value) {
      this.symptom = null;
    }
  }

  public String getPointName() {
    return this.pointName;
  }

  public EmrRegDto setPointName(String pointName) {
    this.pointName = pointName;
    return this;
  }

  public void unsetPointName() {
    this.pointName = null;
  }

  /** Returns true if field pointName is set (has been assigned a value) and false otherwise */
  public boolean isSetPointName() {
    return this.pointName != null;
  }

  public void setPointNameIsSet(boolean value) {
    if (!value) {
      this.pointName = null;
    }
  }

  /**
   * Dispatches a generic update to the typed setters. A null value unsets the field, and any other
   * value is cast to String, so a value of another type throws ClassCastException.
   */
  @Override
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case REG_TYPE:
      if (value == null) {
        unsetRegType();
      } else {
        setRegType((String)value);
      }
      break;

    case MED_TYPE:
      if (value == null) {
        unsetMedType();
      } else {
        setMedType((String)value);
      }
      break;

    case REG_FEE:
      if (value == null) {
        unsetRegFee();
      } else {
        setRegFee((String)value);
      }
      break;

    case TOTAL_FEE:
      if (value == null) {
        unsetTotalFee();
      } else {
        setTotalFee((String)value);
      }
      break;

    case REG_ID:
      if (value == null) {
        unsetRegId();
      } else {
        setRegId((String)value);
      }
      break;

    case REG_NO:
      if (value == null) {
        unsetRegNo();
      } else {
        setRegNo((String)value);
      }
      break;

    case CARD_NO:
      if (value == null) {
        unsetCardNo();
      } else {
        setCardNo((String)value);
      }
      break;

    case HOSP_NAME:
      if (value == null) {
        unsetHospName();
      } else {
        setHospName((String)value);
      }
      break;

    case DEPT_NAME:
      if (value == null) {
        unsetDeptName();
      } else {
        setDeptName((String)value);
      }
      break;

    case DR_NAME:
      if (value == null) {
        unsetDrName();
      } else {
        setDrName((String)value);
      }
      break;

    case MED_DATE:
      if (value == null) {
        unsetMedDate();
      } else {
        setMedDate((String)value);
      }
      break;

    case SYMPTOM:
      if (value == null) {
        unsetSymptom();
      } else {
        setSymptom((String)value);
      }
      break;

    case POINT_NAME:
      if (value == null) {
        unsetPointName();
      } else {
        setPointName((String)value);
      }
      break;

    }
  }

  /**
   * Returns the raw field, so an unset field yields null. A null field argument throws
   * NullPointerException at the switch.
   */
  @Override
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case REG_TYPE:
      return getRegType();

    case MED_TYPE:
      return getMedType();

    case REG_FEE:
      return getRegFee();

    case TOTAL_FEE:
      return getTotalFee();

    case REG_ID:
      return getRegId();

    case REG_NO:
      return getRegNo();

    case CARD_NO:
      return getCardNo();

    case HOSP_NAME:
      return getHospName();

    case DEPT_NAME:
      return getDeptName();

    case DR_NAME:
      return getDrName();

    case MED_DATE:
      return getMedDate();

    case SYMPTOM:
      return getSymptom();

    case POINT_NAME:
      return getPointName();

    }
    // Reached only when a constant has no case above; every current constant returns before this
    // point.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // Rejects null explicitly with IllegalArgumentException, whereas getFieldValue fails on null
    // at its switch with NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case REG_TYPE:
      return isSetRegType();
    case MED_TYPE:
      return isSetMedType();
    case REG_FEE:
      return isSetRegFee();
    case TOTAL_FEE:
      return isSetTotalFee();
    case REG_ID:
      return isSetRegId();
    case REG_NO:
      return isSetRegNo();
    case CARD_NO:
      return isSetCardNo();
    case HOSP_NAME:
      return isSetHospName();
    case DEPT_NAME:
      return isSetDeptName();
    case DR_NAME:
      return isSetDrName();
    case MED_DATE:
      return isSetMedDate();
    case SYMPTOM:
      return isSetSymptom();
    case POINT_NAME:
      return isSetPointName();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Any object that is not an EmrRegDto, including null, is unequal; EmrRegDto arguments go on
    // to the typed overload.
    if (that instanceof EmrRegDto)
      return this.equals((EmrRegDto)that);
    return false;
  }

  public boolean equals(EmrRegDto that) {
    if (that == null)
      return false;

    // For each field, both unset counts as a match, exactly one set is a mismatch, and both set
    // compares the strings. The leading true && does not change the result.
    boolean this_present_regType = true && this.isSetRegType();
    boolean that_present_regType = true && that.isSetRegType();
    if (this_present_regType || that_present_regType) {
      if (!(this_present_regType && that_present_regType))
        return false;
      // The presence checks above ensure regType is non-null here, so String.equals is never
      // called on null.
      if (!this.regType.equals(that.regType))
        return false;
    }

    boolean this_present_medType = true && this.isSetMedType();
    boolean that_present_medType = true && that.isSetMedType();
    if (this_present_medType || that_present_medType) {
      if (!(this_present_medType && that_present_medType))
        return false;
      if (!this.medType.equals(that.medType))
        return false;
    }

    boolean this_present_regFee = true && this.isSetRegFee();
    boolean that_present_regFee = true && that.isSetRegFee();
    if (this_present_regFee || that_present_regFee) {
      if (!(this_present_regFee && that_present_regFee))
        return false;
      if (!this.regFee.equals(that.regFee))
        return false;
    }

    boolean this_present_totalFee = true && this.isSetTotalFee();
    boolean that_present_totalFee = true && that.isSetTotalFee();
    if (this_present_totalFee || that_present_totalFee) {
      if (!(this_present_totalFee && that_present_totalFee))
        return false;
      if (!this.totalFee.equals(that.totalFee))
        return false;
    }

    boolean this_present_regId = true && this.isSetRegId();
    boolean that_present_regId = true && that.isSetRegId();
    if (this_present_regId || that_present_regId) {
      if (!(this_present_regId && that_present_regId))
        return false;
      if (!this.regId.equals(that.regId))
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

    boolean this_present_cardNo = true && this.isSetCardNo();
    boolean that_present_cardNo = true && that.isSetCardNo();
    if (this_present_cardNo || that_present_cardNo) {
      if (!(this_present_cardNo && that_present_cardNo))
        return false;
      if (!this.cardNo.equals(that.cardNo))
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

    boolean this_present_deptName = true && this.isSetDeptName();
    boolean that_present_deptName = true && that.isSetDeptName();
    if (this_present_deptName || that_present_deptName) {
      if (!(this_present_deptName && that_present_deptName))
        return false;
      if (!this.deptName.equals(that.deptName))
        return false;
    }

    boolean this_present_drName = true && this.isSetDrName();
    boolean that_present_drName = true && that.isSetDrName();
    if (this_present_drName || that_present_drName) {
      if (!(this_present_drName && that_present_drName))
        return false;
      if (!this.drName.equals(that.drName))
        return false;
    }

    boolean this_present_medDate = true && this.isSetMedDate();
    boolean that_present_medDate = true && that.isSetMedDate();
    if (this_present_medDate || that_present_medDate) {
      if (!(this_present_medDate && that_present_medDate))
        return false;
      if (!this.medDate.equals(that.medDate))
        return false;
    }

    boolean this_present_symptom = true && this.isSetSymptom();
    boolean that_present_symptom = true && that.isSetSymptom();
    if (this_present_symptom || that_present_symptom) {
      if (!(this_present_symptom && that_present_symptom))
        return false;
      if (!this.symptom.equals(that.symptom))
        return false;
    }

    boolean this_present_pointName = true && this.isSetPointName();
    boolean that_present_pointName = true && that.isSetPointName();
    if (this_present_pointName || that_present_pointName) {
      if (!(this_present_pointName && that_present_pointName))
        return false;
      if (!this.pointName.equals(that.pointName))
        return false;
    }

    // Reached only when all thirteen fields agree, so two instances with every field unset are
    // equal.
    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list with a presence flag for each field, followed by the value when set, and
    // hashes that list. Equal instances build equal lists, which keeps hashCode consistent with
    // equals. For example, with only regType = "A" set, the list is [true, "A", false, false, ...]
    // with 14 elements: 13 flags plus one value.
    List<Object> list = new ArrayList<Object>();

    boolean present_regType = true && (isSetRegType());
    // The flag is added even for unset fields, so each field's contribution depends on its
    // position as well as its value.
    list.add(present_regType);
    if (present_regType)
      list.add(regType);

    boolean present_medType = true && (isSetMedType());
    list.add(present_medType);
    if (present_medType)
      list.add(medType);

    boolean present_regFee = true && (isSetRegFee());
    list.add(present_regFee);
    if (present_regFee)
      list.add(regFee);

    boolean present_totalFee = true && (isSetTotalFee());
    list.add(present_totalFee);
    if (present_totalFee)
      list.add(totalFee);

    boolean present_regId = true && (isSetRegId());
    list.add(present_regId);
    if (present_regId)
      list.add(regId);

    boolean present_regNo = true && (isSetRegNo());
    list.add(present_regNo);
    if (present_regNo)
      list.add(regNo);

    boolean present_cardNo = true && (isSetCardNo());
    list.add(present_cardNo);
    if (present_cardNo)
      list.add(cardNo);

    boolean present_hospName = true && (isSetHospName());
    list.add(present_hospName);
    if (present_hospName)
      list.add(hospName);

    boolean present_deptName = true && (isSetDeptName());
    list.add(present_deptName);
    if (present_deptName)
      list.add(deptName);

    boolean present_drName = true && (isSetDrName());
    list.add(present_drName);
    if (present_drName)
      list.add(drName);

    boolean present_medDate = true && (isSetMedDate());
    list.add(present_medDate);
    if (present_medDate)
      list.add(medDate);

    boolean present_symptom = true && (isSetSymptom());
    list.add(present_symptom);
    if (present_symptom)
      list.add(symptom);

    boolean present_pointName = true && (isSetPointName());
    list.add(present_pointName);
    if (present_pointName)
      list.add(pointName);

    // List.hashCode combines the elements in order, so the same string in a different field gives
    // a different list and usually a different hash.
    return list.hashCode();
  }

  @Override
  public int compareTo(EmrRegDto other) {
    // If the runtime class differs (a subclass), ordering falls back to the class names instead of
    // the fields. A null other throws NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared first, and Boolean false sorts before true. So an instance with regType
    // unset orders before one where it is set: unset against "A" gives a negative result before
    // any string is compared.
    lastComparison = Boolean.valueOf(isSetRegType()).compareTo(other.isSetRegType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both are set, because the presence check above has already
    // returned if they differ.
    if (isSetRegType()) {
      // Both strings are non-null at this point, since both presence flags were true.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.regType, other.regType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Fields are compared in id order and the first difference decides, so later fields only break
    // ties.
    lastComparison = Boolean.valueOf(isSetMedType()).compareTo(other.isSetMedType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMedType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.medType, other.medType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRegFee()).compareTo(other.isSetRegFee());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRegFee()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.regFee, other.regFee);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTotalFee()).compareTo(other.isSetTotalFee());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTotalFee()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.totalFee, other.totalFee);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRegId()).compareTo(other.isSetRegId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRegId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.regId, other.regId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRegNo()).compareTo(other.isSetRegNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRegNo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.regNo, other.regNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCardNo()).compareTo(other.isSetCardNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCardNo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cardNo, other.cardNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHospName()).compareTo(other.isSetHospName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hospName, other.hospName);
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
    lastComparison = Boolean.valueOf(isSetDrName()).compareTo(other.isSetDrName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDrName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.drName, other.drName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMedDate()).compareTo(other.isSetMedDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMedDate()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.medDate, other.medDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSymptom()).compareTo(other.isSetSymptom());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSymptom()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.symptom, other.symptom);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPointName()).compareTo(other.isSetPointName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPointName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pointName, other.pointName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field has the same presence and, where set, the same value, which
    // agrees with equals.
    return 0;
  }

  @Override
  public _Fields fieldForId(int fieldId) {
    // Same lookup as _Fields.findByThriftId, so an unknown id gives null.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The protocol reports which scheme class it uses, and the map supplies the matching factory.
    // A fresh serializer then reads into this instance, overwriting only the fields found in the
    // input.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Same dispatch as read. Writer and reader must use the same scheme, because the tagged and
    // positional layouts are not compatible.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists all thirteen fields in id order and prints null for unset ones; for example, with only
    // regType "A" set it gives EmrRegDto(regType:A, medType:null, ..., pointName:null).
    StringBuilder sb = new StringBuilder("EmrRegDto(");
    boolean first = true;

    sb.append("regType:");
    // Null is printed as the word null, so in this output an unset field looks the same as one
    // holding that text.
    if (this.regType == null) {
      sb.append("null");
    } else {
      sb.append(this.regType);
    }
    // first is false after the first field, so every later field is preceded by a comma and a
    // space.
    first = false;
    if (!first) sb.append(", ");
    sb.append("medType:");
    if (this.medType == null) {
      sb.append("null");
    } else {
      sb.append(this.medType);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("regFee:");
    if (this.regFee == null) {
      sb.append("null");
    } else {
      sb.append(this.regFee);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("totalFee:");
    if (this.totalFee == null) {
      sb.append("null");
    } else {
      sb.append(this.totalFee);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("regId:");
    if (this.regId == null) {
      sb.append("null");
    } else {
      sb.append(this.regId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("regNo:");
    if (this.regNo == null) {
      sb.append("null");
    } else {
      sb.append(this.regNo);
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
    sb.append("hospName:");
    if (this.hospName == null) {
      sb.append("null");
    } else {
      sb.append(this.hospName);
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
    sb.append("drName:");
    if (this.drName == null) {
      sb.append("null");
    } else {
      sb.append(this.drName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("medDate:");
    if (this.medDate == null) {
      sb.append("null");
    } else {
      sb.append(this.medDate);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("symptom:");
    if (this.symptom == null) {
      sb.append("null");
    } else {
      sb.append(this.symptom);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("pointName:");
    if (this.pointName == null) {
      sb.append("null");
    } else {
      sb.append(this.pointName);
    }
    first = false;
    // The closing parenthesis follows the last field directly, with no trailing separator.
    sb.append(")");
    return sb.toString();
  }

  /**
   * Contains no checks because no field is required. It is still called before each write and
   * after each standard-scheme read, so any check added here would apply on both paths.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization writes the struct through the compact protocol on the object stream instead
   * of default field serialization. The compact protocol uses the standard scheme, so field ids
   * are written.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      // Wrapping keeps the TException as the cause while meeting the IOException contract of
      // writeObject.
      throw new java.io.IOException(te);
    }
  }

  /**
   * Mirror of writeObject: reads the compact-protocol bytes back into this instance, and fields
   * absent from the stream stay null.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Factory registered under StandardScheme.class in the schemes map.
   */
  private static class EmrRegDtoStandardSchemeFactory implements SchemeFactory {
    @Override
    public EmrRegDtoStandardScheme getScheme() {
      // Builds a new serializer on each call; the serializer keeps no state between calls.
      return new EmrRegDtoStandardScheme();
    }
  }

  /**
   * Serializer for the tagged layout: it writes each set field with its descriptor and reads
   * fields by id until it meets the stop marker.
   */
  private static class EmrRegDtoStandardScheme extends StandardScheme<EmrRegDto> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, EmrRegDto struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      // Fields may arrive in any order, and each one overwrites the matching member when it is
      // read.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP ends the struct; without this break the loop would keep reading into whatever
        // follows.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
          break;
        }
        // Matches on the wire id, not the name; only ids 1 to 13 are recognized.
        switch (schemeField.id) {
          case 1: // REG_TYPE
            // A known id with a type other than STRING is skipped instead of failing, and the
            // field keeps its previous value.
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.regType = iprot.readString();
              // No effect when passed true; the assignment above has already marked the field as
              // set.
              struct.setRegTypeIsSet(true);
            } else {
              // skip consumes the value according to its declared type, so the next readFieldBegin
              // starts at the following field.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // MED_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.medType = iprot.readString();
              struct.setMedTypeIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // REG_FEE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.regFee = iprot.readString();
              struct.setRegFeeIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // TOTAL_FEE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.totalFee = iprot.readString();
              struct.setTotalFeeIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // REG_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.regId = iprot.readString();
              struct.setRegIdIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // REG_NO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.regNo = iprot.readString();
              struct.setRegNoIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // CARD_NO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.cardNo = iprot.readString();
              struct.setCardNoIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // HOSP_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.hospName = iprot.readString();
              struct.setHospNameIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // DEPT_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.deptName = iprot.readString();
              struct.setDeptNameIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // DR_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.drName = iprot.readString();
              struct.setDrNameIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // MED_DATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.medDate = iprot.readString();
              struct.setMedDateIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // SYMPTOM
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.symptom = iprot.readString();
              struct.setSymptomIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // POINT_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.pointName = iprot.readString();
              struct.setPointNameIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped together with their values, so the rest of the struct still
          // parses.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes every field, including skipped and unknown ones, before looking for the next one.
        iprot.readFieldEnd();
      }
      // Fields absent from the input keep whatever value the instance held before read, because
      // nothing is cleared first.
      iprot.readStructEnd();

      // Runs only after the whole struct has been consumed, so the stream is already positioned
      // past this struct when it runs.
      struct.validate();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, EmrRegDto struct) throws org.apache.thrift.TException {
      // Validation runs before any bytes are written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Unset fields are left out entirely rather than written as null, so a reader finds them
      // absent and leaves them unset.
      if (struct.regType != null) {
        oprot.writeFieldBegin(REG_TYPE_FIELD_DESC);
        oprot.writeString(struct.regType);
        oprot.writeFieldEnd();
      }
      if (struct.medType != null) {
        oprot.writeFieldBegin(MED_TYPE_FIELD_DESC);
        oprot.writeString(struct.medType);
        oprot.writeFieldEnd();
      }
      if (struct.regFee != null) {
        oprot.writeFieldBegin(REG_FEE_FIELD_DESC);
        oprot.writeString(struct.regFee);
        oprot.writeFieldEnd();
      }
      if (struct.totalFee != null) {
        oprot.writeFieldBegin(TOTAL_FEE_FIELD_DESC);
        oprot.writeString(struct.totalFee);
        oprot.writeFieldEnd();
      }
      if (struct.regId != null) {
        oprot.writeFieldBegin(REG_ID_FIELD_DESC);
        oprot.writeString(struct.regId);
        oprot.writeFieldEnd();
      }
      if (struct.regNo != null) {
        oprot.writeFieldBegin(REG_NO_FIELD_DESC);
        oprot.writeString(struct.regNo);
        oprot.writeFieldEnd();
      }
      if (struct.cardNo != null) {
        oprot.writeFieldBegin(CARD_NO_FIELD_DESC);
        oprot.writeString(struct.cardNo);
        oprot.writeFieldEnd();
      }
      if (struct.hospName != null) {
        oprot.writeFieldBegin(HOSP_NAME_FIELD_DESC);
        oprot.writeString(struct.hospName);
        oprot.writeFieldEnd();
      }
      if (struct.deptName != null) {
        oprot.writeFieldBegin(DEPT_NAME_FIELD_DESC);
        oprot.writeString(struct.deptName);
        oprot.writeFieldEnd();
      }
      if (struct.drName != null) {
        oprot.writeFieldBegin(DR_NAME_FIELD_DESC);
        oprot.writeString(struct.drName);
        oprot.writeFieldEnd();
      }
      if (struct.medDate != null) {
        oprot.writeFieldBegin(MED_DATE_FIELD_DESC);
        oprot.writeString(struct.medDate);
        oprot.writeFieldEnd();
      }
      if (struct.symptom != null) {
        oprot.writeFieldBegin(SYMPTOM_FIELD_DESC);
        oprot.writeString(struct.symptom);
        oprot.writeFieldEnd();
      }
      if (struct.pointName != null) {
        oprot.writeFieldBegin(POINT_NAME_FIELD_DESC);
        oprot.writeString(struct.pointName);
        oprot.writeFieldEnd();
      }
      // The stop marker ends the field list, and the reader loops until it meets it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Factory registered under TupleScheme.class in the schemes map.
   */
  private static class EmrRegDtoTupleSchemeFactory implements SchemeFactory {
    @Override
    public EmrRegDtoTupleScheme getScheme() {
      // Builds a new serializer on each call, as the standard factory does.
      return new EmrRegDtoTupleScheme();
    }
  }

  /**
   * Serializer for the positional layout: no ids or types go on the wire, only a presence mask and
   * then the values in field order.
   */
  private static class EmrRegDtoTupleScheme extends TupleScheme<EmrRegDto> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, EmrRegDto struct) throws org.apache.thrift.TException {
      // The cast throws ClassCastException unless the protocol is a TTupleProtocol; read and write
      // reach this scheme only for protocols that report the tuple scheme.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i+1. The mask is the only thing that tells the reader which
      // values follow.
      BitSet optionals = new BitSet();
      if (struct.isSetRegType()) {
        optionals.set(0);
      }
      if (struct.isSetMedType()) {
        optionals.set(1);
      }
      if (struct.isSetRegFee()) {
        optionals.set(2);
      }
      if (struct.isSetTotalFee()) {
        optionals.set(3);
      }
      if (struct.isSetRegId()) {
        optionals.set(4);
      }
      if (struct.isSetRegNo()) {
        optionals.set(5);
      }
      if (struct.isSetCardNo()) {
        optionals.set(6);
      }
      if (struct.isSetHospName()) {
        optionals.set(7);
      }
      if (struct.isSetDeptName()) {
        optionals.set(8);
      }
      if (struct.isSetDrName()) {
        optionals.set(9);
      }
      if (struct.isSetMedDate()) {
        optionals.set(10);
      }
      if (struct.isSetSymptom()) {
        optionals.set(11);
      }
      if (struct.isSetPointName()) {
        optionals.set(12);
      }
      // Always writes 13 bits, however many are set, and the reader must ask for the same width.
      // For example, with regType and cardNo set, bits 0 and 6 are on and two strings follow.
      oprot.writeBitSet(optionals, 13);
      // Values follow in the same id order as the bits. The reader depends on this order, because
      // it matches strings to fields purely by position.
      if (struct.isSetRegType()) {
        oprot.writeString(struct.regType);
      }
      if (struct.isSetMedType()) {
        oprot.writeString(struct.medType);
      }
      if (struct.isSetRegFee()) {
        oprot.writeString(struct.regFee);
      }
      if (struct.isSetTotalFee()) {
        oprot.writeString(struct.totalFee);
      }
      if (struct.isSetRegId()) {
        oprot.writeString(struct.regId);
      }
      if (struct.isSetRegNo()) {
        oprot.writeString(struct.regNo);
      }
      if (struct.isSetCardNo()) {
        oprot.writeString(struct.cardNo);
      }
      if (struct.isSetHospName()) {
        oprot.writeString(struct.hospName);
      }
      if (struct.isSetDeptName()) {
        oprot.writeString(struct.deptName);
      }
      if (struct.isSetDrName()) {
        oprot.writeString(struct.drName);
      }
      if (struct.isSetMedDate()) {
        oprot.writeString(struct.medDate);
      }
      if (struct.isSetSymptom()) {
        oprot.writeString(struct.symptom);
      }
      if (struct.isSetPointName()) {
        oprot.writeString(struct.pointName);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, EmrRegDto struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width 13 must match the writer, so any change in the field count has to change both
      // widths together.
      BitSet incoming = iprot.readBitSet(13);
      // Each set bit consumes the next string in order, and a clear bit leaves that field as it
      // was, since nothing is cleared before reading.
      if (incoming.get(0)) {
        struct.regType = iprot.readString();
        struct.setRegTypeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.medType = iprot.readString();
        struct.setMedTypeIsSet(true);
      }
      if (incoming.get(2)) {
        struct.regFee = iprot.readString();
        struct.setRegFeeIsSet(true);
      }
      if (incoming.get(3)) {
        struct.totalFee = iprot.readString();
        struct.setTotalFeeIsSet(true);
      }
      if (incoming.get(4)) {
        struct.regId = iprot.readString();
        struct.setRegIdIsSet(true);
      }
      if (incoming.get(5)) {
        struct.regNo = iprot.readString();
        struct.setRegNoIsSet(true);
      }
      if (incoming.get(6)) {
        struct.cardNo = iprot.readString();
        struct.setCardNoIsSet(true);
      }
      if (incoming.get(7)) {
        struct.hospName = iprot.readString();
        struct.setHospNameIsSet(true);
      }
      if (incoming.get(8)) {
        struct.deptName = iprot.readString();
        struct.setDeptNameIsSet(true);
      }
      if (incoming.get(9)) {
        struct.drName = iprot.readString();
        struct.setDrNameIsSet(true);
      }
      if (incoming.get(10)) {
        struct.medDate = iprot.readString();
        struct.setMedDateIsSet(true);
      }
      if (incoming.get(11)) {
        struct.symptom = iprot.readString();
        struct.setSymptomIsSet(true);
      }
      if (incoming.get(12)) {
        struct.pointName = iprot.readString();
        struct.setPointNameIsSet(true);
      }
    }
  }

}

/*
 * Holds one request record of 23 fields and converts it to and from Thrift wire form, either as
 * id-tagged fields or as a compact tuple led by a presence bitmask. Reference fields count as
 * present when non-null. The five numeric optional fields track presence in a shared byte that
 * their setters, unset methods, clear, the copy constructor and both readers keep in step. read
 * and write look up a scheme factory by the protocol's scheme class, and each scheme tests
 * presence through the same isSet checks that equals, hashCode, compareTo and toString use. Java
 * serialization is routed through the compact protocol.
 */
package com.telralor.api1.tf.req;

import com.telralor.api1.tf.base.ReqHeader;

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
 * Raw-type and unchecked warnings are silenced for the whole class; the scheme map below is keyed
 * by the raw IScheme class type.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class RegPointReq implements org.apache.thrift.TBase<RegPointReq, RegPointReq._Fields>, java.io.Serializable, Cloneable, Comparable<RegPointReq> {
  // Struct descriptor handed to writeStructBegin by the standard scheme; the tuple scheme never
  // uses it.
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("RegPointReq");

  // Each descriptor pairs a name, a wire type tag and a numeric id. The standard reader switches
  // on the id, not the name, so ids 1 to 23 must stay in step with _Fields, the read switch and
  // the tuple bit positions, which are id minus one.
  private static final org.apache.thrift.protocol.TField HEADER_FIELD_DESC = new org.apache.thrift.protocol.TField("header", org.apache.thrift.protocol.TType.STRUCT, (short)1);
  // pointId and every other text field are tagged STRING; a standard reader meeting id 2 with
  // another tag skips the value instead of assigning it.
  private static final org.apache.thrift.protocol.TField POINT_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("pointId", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField POINT_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("pointName", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField POINT_DATE_FIELD_DESC = new org.apache.thrift.protocol.TField("pointDate", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField REG_LEVEL_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("regLevelId", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField REG_LEVEL_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("regLevelName", org.apache.thrift.protocol.TType.STRING, (short)6);
  // patientId, deptId and drId are the only I64 fields, ids 7 to 9, and are written only when
  // their isset bit is on.
  private static final org.apache.thrift.protocol.TField PATIENT_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("patientId", org.apache.thrift.protocol.TType.I64, (short)7);
  private static final org.apache.thrift.protocol.TField DEPT_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("deptId", org.apache.thrift.protocol.TType.I64, (short)8);
  private static final org.apache.thrift.protocol.TField DR_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("drId", org.apache.thrift.protocol.TType.I64, (short)9);
  // visitTime, id 10, sits between the two numeric groups, so the standard wire order interleaves
  // strings and numbers exactly as listed here.
  private static final org.apache.thrift.protocol.TField VISIT_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("visitTime", org.apache.thrift.protocol.TType.STRING, (short)10);
  // regType and hospitalId, ids 11 and 12, are I32 and, like the I64 group, optional.
  private static final org.apache.thrift.protocol.TField REG_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("regType", org.apache.thrift.protocol.TType.I32, (short)11);
  private static final org.apache.thrift.protocol.TField HOSPITAL_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("hospitalId", org.apache.thrift.protocol.TType.I32, (short)12);
  private static final org.apache.thrift.protocol.TField HIS_DOCTOR_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("hisDoctorId", org.apache.thrift.protocol.TType.STRING, (short)13);
  private static final org.apache.thrift.protocol.TField HIS_DEPARTMENT_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("hisDepartmentId", org.apache.thrift.protocol.TType.STRING, (short)14);
  private static final org.apache.thrift.protocol.TField MED_INS_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("medInsType", org.apache.thrift.protocol.TType.STRING, (short)15);
  private static final org.apache.thrift.protocol.TField SPECIAL_DEPT_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("specialDeptType", org.apache.thrift.protocol.TType.STRING, (short)16);
  private static final org.apache.thrift.protocol.TField BEGIN_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("beginTime", org.apache.thrift.protocol.TType.STRING, (short)17);
  private static final org.apache.thrift.protocol.TField END_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("endTime", org.apache.thrift.protocol.TType.STRING, (short)18);
  // diagnoseFee and regFee travel as strings; this class never parses or formats them as numbers.
  private static final org.apache.thrift.protocol.TField DIAGNOSE_FEE_FIELD_DESC = new org.apache.thrift.protocol.TField("diagnoseFee", org.apache.thrift.protocol.TType.STRING, (short)19);
  private static final org.apache.thrift.protocol.TField REG_FEE_FIELD_DESC = new org.apache.thrift.protocol.TField("regFee", org.apache.thrift.protocol.TType.STRING, (short)20);
  private static final org.apache.thrift.protocol.TField NOON_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("noonId", org.apache.thrift.protocol.TType.STRING, (short)21);
  private static final org.apache.thrift.protocol.TField NOON_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("noonName", org.apache.thrift.protocol.TType.STRING, (short)22);
  // hisDeptId, id 23, is the highest id, and the tuple scheme's mask width of 23 depends on that
  // count.
  private static final org.apache.thrift.protocol.TField HIS_DEPT_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("hisDeptId", org.apache.thrift.protocol.TType.STRING, (short)23);

  // Maps a scheme class to its factory. read and write index it with the protocol's getScheme()
  // result; a protocol reporting a class not registered here gets null and the following
  // getScheme() call throws NullPointerException.
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Protocols such as the binary and compact ones report StandardScheme and get the id-tagged
    // encoding.
    schemes.put(StandardScheme.class, new RegPointReqStandardSchemeFactory());
    // TTupleProtocol reports TupleScheme and gets the positional encoding that carries no ids or
    // type tags.
    schemes.put(TupleScheme.class, new RegPointReqTupleSchemeFactory());
  }

  // Null means absent: the standard writer omits it, validate skips it, and equals treats two null
  // headers as matching.
  public ReqHeader header;
  // pointId and the other String fields have no separate flag; any non-null value counts as
  // present, whatever its contents.
  public String pointId;
  public String pointName;
  public String pointDate;
  public String regLevelId;
  public String regLevelName;
  // Primitive, so it cannot be null; presence lives in bit 0 of __isset_bitfield, and 0 here is
  // both the default and a legitimate value once setPatientId has raised the bit.
  public long patientId; // optional
  // Presence is tracked by bit 1 of __isset_bitfield.
  public long deptId; // optional
  // Presence is tracked by bit 2 of __isset_bitfield.
  public long drId; // optional
  // Although it sits among the optional numbers, visitTime is a DEFAULT field like the other
  // strings, and its presence is simply non-null.
  public String visitTime;
  // Presence is tracked by bit 3 of __isset_bitfield.
  public int regType; // optional
  // Presence is tracked by bit 4 of __isset_bitfield.
  public int hospitalId; // optional
  public String hisDoctorId;
  public String hisDepartmentId;
  public String medInsType;
  public String specialDeptType;
  public String beginTime;
  public String endTime;
  public String diagnoseFee;
  public String regFee;
  public String noonId;
  public String noonName;
  public String hisDeptId;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant carries its wire id and the name findByName matches; ids run 1 to 23 without
     * gaps in declaration order.
     */
    HEADER((short)1, "header"),
    POINT_ID((short)2, "pointId"),
    POINT_NAME((short)3, "pointName"),
    POINT_DATE((short)4, "pointDate"),
    REG_LEVEL_ID((short)5, "regLevelId"),
    REG_LEVEL_NAME((short)6, "regLevelName"),
    PATIENT_ID((short)7, "patientId"),
    DEPT_ID((short)8, "deptId"),
    DR_ID((short)9, "drId"),
    VISIT_TIME((short)10, "visitTime"),
    REG_TYPE((short)11, "regType"),
    HOSPITAL_ID((short)12, "hospitalId"),
    HIS_DOCTOR_ID((short)13, "hisDoctorId"),
    HIS_DEPARTMENT_ID((short)14, "hisDepartmentId"),
    MED_INS_TYPE((short)15, "medInsType"),
    SPECIAL_DEPT_TYPE((short)16, "specialDeptType"),
    BEGIN_TIME((short)17, "beginTime"),
    END_TIME((short)18, "endTime"),
    DIAGNOSE_FEE((short)19, "diagnoseFee"),
    REG_FEE((short)20, "regFee"),
    NOON_ID((short)21, "noonId"),
    NOON_NAME((short)22, "noonName"),
    HIS_DEPT_ID((short)23, "hisDeptId");

    /**
     * Name-to-constant index filled once by the static block below. Lookups are case-sensitive:
     * "patientId" finds PATIENT_ID, while "PATIENT_ID" returns null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf visits the constants in declaration order; every field name is distinct, so
      // no entry overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Direct id dispatch: 7 returns PATIENT_ID, while 0, 24 or a negative id fall to default and
      // return null. fieldForId delegates here.
      switch(fieldId) {
        case 1: // HEADER
          return HEADER;
        case 2: // POINT_ID
          return POINT_ID;
        case 3: // POINT_NAME
          return POINT_NAME;
        case 4: // POINT_DATE
          return POINT_DATE;
        case 5: // REG_LEVEL_ID
          return REG_LEVEL_ID;
        case 6: // REG_LEVEL_NAME
          return REG_LEVEL_NAME;
        case 7: // PATIENT_ID
          return PATIENT_ID;
        case 8: // DEPT_ID
          return DEPT_ID;
        case 9: // DR_ID
          return DR_ID;
        case 10: // VISIT_TIME
          return VISIT_TIME;
        case 11: // REG_TYPE
          return REG_TYPE;
        case 12: // HOSPITAL_ID
          return HOSPITAL_ID;
        case 13: // HIS_DOCTOR_ID
          return HIS_DOCTOR_ID;
        case 14: // HIS_DEPARTMENT_ID
          return HIS_DEPARTMENT_ID;
        case 15: // MED_INS_TYPE
          return MED_INS_TYPE;
        case 16: // SPECIAL_DEPT_TYPE
          return SPECIAL_DEPT_TYPE;
        case 17: // BEGIN_TIME
          return BEGIN_TIME;
        case 18: // END_TIME
          return END_TIME;
        case 19: // DIAGNOSE_FEE
          return DIAGNOSE_FEE;
        case 20: // REG_FEE
          return REG_FEE;
        case 21: // NOON_ID
          return NOON_ID;
        case 22: // NOON_NAME
          return NOON_NAME;
        case 23: // HIS_DEPT_ID
          return HIS_DEPT_ID;
        default:
          // Unknown ids yield null; findByThriftIdOrThrow turns that null into an exception.
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // For id 24 the message reads "Field 24 doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // HashMap.get returns null both for an unknown name and for a null name, since no null key
      // is ever stored.
      return byName.get(name);
    }

    /**
     * Kept as a short to match the id type used by the TField descriptors above.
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
  private static final int __PATIENTID_ISSET_ID = 0;
  // Bit positions within __isset_bitfield: patientId uses 0, declared just above, then deptId 1,
  // drId 2, regType 3 and hospitalId 4.
  private static final int __DEPTID_ISSET_ID = 1;
  private static final int __DRID_ISSET_ID = 2;
  private static final int __REGTYPE_ISSET_ID = 3;
  private static final int __HOSPITALID_ISSET_ID = 4;
  // One byte holds all five presence flags in bits 0 to 4. For example, with patientId and regType
  // set the byte is 1 + 8 = 9, and with all five set it is 31. The copy constructor copies it
  // whole, and readObject resets it to 0 before reading.
  private byte __isset_bitfield = 0;
  // Lists the five OPTIONAL fields in id order; these match the OPTIONAL entries of metaDataMap
  // and the fields with isset bits.
  private static final _Fields optionals[] = {_Fields.PATIENT_ID,_Fields.DEPT_ID,_Fields.DR_ID,_Fields.REG_TYPE,_Fields.HOSPITAL_ID};
  // Per-field requirement and type metadata, built by the static block and exposed read-only.
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in _Fields declaration order, which here is also id order.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // header is a nested struct, so its value metadata is StructMetaData naming ReqHeader rather
    // than a bare type tag.
    tmpMap.put(_Fields.HEADER, new org.apache.thrift.meta_data.FieldMetaData("header", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, ReqHeader.class)));
    // DEFAULT requirement means neither required nor optional; validate does not demand it, and
    // presence is still judged by null.
    tmpMap.put(_Fields.POINT_ID, new org.apache.thrift.meta_data.FieldMetaData("pointId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.POINT_NAME, new org.apache.thrift.meta_data.FieldMetaData("pointName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.POINT_DATE, new org.apache.thrift.meta_data.FieldMetaData("pointDate", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.REG_LEVEL_ID, new org.apache.thrift.meta_data.FieldMetaData("regLevelId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.REG_LEVEL_NAME, new org.apache.thrift.meta_data.FieldMetaData("regLevelName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // The five numeric fields are the only OPTIONAL entries, matching the ones that have isset
    // bits.
    tmpMap.put(_Fields.PATIENT_ID, new org.apache.thrift.meta_data.FieldMetaData("patientId", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.DEPT_ID, new org.apache.thrift.meta_data.FieldMetaData("deptId", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.DR_ID, new org.apache.thrift.meta_data.FieldMetaData("drId", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.VISIT_TIME, new org.apache.thrift.meta_data.FieldMetaData("visitTime", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.REG_TYPE, new org.apache.thrift.meta_data.FieldMetaData("regType", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.HOSPITAL_ID, new org.apache.thrift.meta_data.FieldMetaData("hospitalId", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.HIS_DOCTOR_ID, new org.apache.thrift.meta_data.FieldMetaData("hisDoctorId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.HIS_DEPARTMENT_ID, new org.apache.thrift.meta_data.FieldMetaData("hisDepartmentId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.MED_INS_TYPE, new org.apache.thrift.meta_data.FieldMetaData("medInsType", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.SPECIAL_DEPT_TYPE, new org.apache.thrift.meta_data.FieldMetaData("specialDeptType", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.BEGIN_TIME, new org.apache.thrift.meta_data.FieldMetaData("beginTime", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.END_TIME, new org.apache.thrift.meta_data.FieldMetaData("endTime", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DIAGNOSE_FEE, new org.apache.thrift.meta_data.FieldMetaData("diagnoseFee", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.REG_FEE, new org.apache.thrift.meta_data.FieldMetaData("regFee", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.NOON_ID, new org.apache.thrift.meta_data.FieldMetaData("noonId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.NOON_NAME, new org.apache.thrift.meta_data.FieldMetaData("noonName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.HIS_DEPT_ID, new org.apache.thrift.meta_data.FieldMetaData("hisDeptId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // Wrapped as unmodifiable, so holders of the public map cannot alter the shared metadata.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map in Thrift's per-class metadata registry, so
    // FieldMetaData.getStructMetaDataMap(RegPointReq.class) can return it.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(RegPointReq.class, metaDataMap);
  }

  // Leaves every reference field null and every optional number unset at 0, so a fresh instance
  // writes no fields, only the struct frame and stop marker.
  public RegPointReq() {
  }

  // Sets the 18 non-optional fields in id order. The five numeric fields stay unset and must be
  // given through their setters to be written.
  public RegPointReq(
    ReqHeader header,
    String pointId,
    String pointName,
    String pointDate,
    String regLevelId,
    String regLevelName,
    String visitTime,
    String hisDoctorId,
    String hisDepartmentId,
    String medInsType,
    String specialDeptType,
    String beginTime,
    String endTime,
    String diagnoseFee,
    String regFee,
    String noonId,
    String noonName,
    String hisDeptId)
  {
    // Delegates to the no-arg constructor, which adds nothing beyond field defaults, so the isset
    // byte starts at 0.
    this();
    this.header = header;
    this.pointId = pointId;
    this.pointName = pointName;
    this.pointDate = pointDate;
    this.regLevelId = regLevelId;
    this.regLevelName = regLevelName;
    this.visitTime = visitTime;
    this.hisDoctorId = hisDoctorId;
    this.hisDepartmentId = hisDepartmentId;
    this.medInsType = medInsType;
    this.specialDeptType = specialDeptType;
    this.beginTime = beginTime;
    this.endTime = endTime;
    this.diagnoseFee = diagnoseFee;
    this.regFee = regFee;
    this.noonId = noonId;
    this.noonName = noonName;
    this.hisDeptId = hisDeptId;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RegPointReq(RegPointReq other) {
    // Copies all five presence bits in one step, so each optional number keeps its set or unset
    // state in the copy.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetHeader()) {
      // Builds a new ReqHeader from the other's through its copy constructor instead of sharing
      // the reference.
      this.header = new ReqHeader(other.header);
    }
    if (other.isSetPointId()) {
      // Strings are immutable, so sharing the reference is enough for the copy to stay
      // independent.
      this.pointId = other.pointId;
    }
    if (other.isSetPointName()) {
      this.pointName = other.pointName;
    }
    if (other.isSetPointDate()) {
      this.pointDate = other.pointDate;
    }
    if (other.isSetRegLevelId()) {
      this.regLevelId = other.regLevelId;
    }
    if (other.isSetRegLevelName()) {
      this.regLevelName = other.regLevelName;
    }
    // Numeric values are copied whether or not their bits are set; the byte copied above decides
    // whether they count.
    this.patientId = other.patientId;
    this.deptId = other.deptId;
    this.drId = other.drId;
    if (other.isSetVisitTime()) {
      this.visitTime = other.visitTime;
    }
    this.regType = other.regType;
    this.hospitalId = other.hospitalId;
    if (other.isSetHisDoctorId()) {
      this.hisDoctorId = other.hisDoctorId;
    }
    if (other.isSetHisDepartmentId()) {
      this.hisDepartmentId = other.hisDepartmentId;
    }
    if (other.isSetMedInsType()) {
      this.medInsType = other.medInsType;
    }
    if (other.isSetSpecialDeptType()) {
      this.specialDeptType = other.specialDeptType;
    }
    if (other.isSetBeginTime()) {
      this.beginTime = other.beginTime;
    }
    if (other.isSetEndTime()) {
      this.endTime = other.endTime;
    }
    if (other.isSetDiagnoseFee()) {
      this.diagnoseFee = other.diagnoseFee;
    }
    if (other.isSetRegFee()) {
      this.regFee = other.regFee;
    }
    if (other.isSetNoonId()) {
      this.noonId = other.noonId;
    }
    if (other.isSetNoonName()) {
      this.noonName = other.noonName;
    }
    if (other.isSetHisDeptId()) {
      this.hisDeptId = other.hisDeptId;
    }
  }

  // Meets TBase.deepCopy by delegating to the copy constructor.
  public RegPointReq deepCopy() {
    return new RegPointReq(this);
  }

  // Resets to the no-arg constructor's state: references null, numeric bits cleared and values
  // zeroed. This differs from unsetPatientId and its peers, which clear only the bit and keep the
  // value.
  @Override
  public void clear() {
    this.header = null;
    this.pointId = null;
    this.pointName = null;
    this.pointDate = null;
    this.regLevelId = null;
    this.regLevelName = null;
    // Each bit is cleared before its value is zeroed; afterwards getPatientId returns 0 and
    // isSetPatientId returns false.
    setPatientIdIsSet(false);
    this.patientId = 0;
    setDeptIdIsSet(false);
    this.deptId = 0;
    setDrIdIsSet(false);
    this.drId = 0;
    this.visitTime = null;
    setRegTypeIsSet(false);
    this.regType = 0;
    setHospitalIdIsSet(false);
    this.hospitalId = 0;
    this.hisDoctorId = null;
    this.hisDepartmentId = null;
    this.medInsType = null;
    this.specialDeptType = null;
    this.beginTime = null;
    this.endTime = null;
    this.diagnoseFee = null;
    this.regFee = null;
    this.noonId = null;
    this.noonName = null;
    this.hisDeptId = null;
  }

  // header is wire id 1 and tuple bit 0.
  public ReqHeader getHeader() {
    return this.header;
  }

  // Returns this, so calls chain, for example new RegPointReq().setHeader(h).setPointId(p).
  public RegPointReq setHeader(ReqHeader header) {
    this.header = header;
    return this;
  }

  public void unsetHeader() {
    // Unsetting a reference field just nulls it; no flag exists for it.
    this.header = null;
  }

  /** Returns true if field header is set (has been assigned a value) and false otherwise */
  public boolean isSetHeader() {
    // Presence is exactly non-null, so setHeader(null) and unsetHeader have the same effect.
    return this.header != null;
  }

  // Passing true does nothing, because a reference field becomes present only by holding a value.
  // Both readers call this with true after assigning, where it changes nothing.
  public void setHeaderIsSet(boolean value) {
    if (!value) {
      this.header = null;
    }
  }

  // pointId is wire id 2 and tuple bit 1.
  public String getPointId() {
    return this.pointId;
  }

  public RegPointReq setPointId(String pointId) {
    // Stores the reference as given; a null argument leaves pointId absent.
    this.pointId = pointId;
    return this;
  }

  public void unsetPointId() {
    this.pointId = null;
  }

  /** Returns true if field pointId is set (has been assigned a value) and false otherwise */
  public boolean isSetPointId() {
    return this.pointId != null;
  }

  public void setPointIdIsSet(boolean value) {
    if (!value) {
      this.pointId = null;
    }
  }

  // pointName is wire id 3 and tuple bit 2.
  public String getPointName() {
    return this.pointName;
  }

  public RegPointReq setPointName(String pointName) {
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

  // pointDate is wire id 4 and tuple bit 3; it is kept as an unparsed string.
  public String getPointDate() {
    return this.pointDate;
  }

  public RegPointReq setPointDate(String pointDate) {
    this.pointDate = pointDate;
    return this;
  }

  public void unsetPointDate() {
    this.pointDate = null;
  }

  /** Returns true if field pointDate is set (has been assigned a value) and false otherwise */
  public boolean isSetPointDate() {
    return this.pointDate != null;
  }

  public void setPointDateIsSet(boolean value) {
    if (!value) {
      this.pointDate = null;
    }
  }

  // regLevelId is wire id 5 and tuple bit 4.
  public String getRegLevelId() {
    return this.regLevelId;
  }

  public RegPointReq setRegLevelId(String regLevelId) {
    this.regLevelId = regLevelId;
    return this;
  }

  public void unsetRegLevelId() {
    this.regLevelId = null;
  }

  /** Returns true if field regLevelId is set (has been assigned a value) and false otherwise */
  public boolean isSetRegLevelId() {
    return this.regLevelId != null;
  }

  public void setRegLevelIdIsSet(boolean value) {
    if (!value) {
      this.regLevelId = null;
    }
  }

  // regLevelName is wire id 6 and tuple bit 5.
  public String getRegLevelName() {
    return this.regLevelName;
  }

  public RegPointReq setRegLevelName(String regLevelName) {
    this.regLevelName = regLevelName;
    return this;
  }

  public void unsetRegLevelName() {
    this.regLevelName = null;
  }

  /** Returns true if field regLevelName is set (has been assigned a value) and false otherwise */
  public boolean isSetRegLevelName() {
    return this.regLevelName != null;
  }

  public void setRegLevelNameIsSet(boolean value) {
    if (!value) {
      this.regLevelName = null;
    }
  }

  // Returns the stored number whether or not bit 0 is set. After unsetPatientId it still returns
  // the last assigned value, and on a fresh instance it returns 0, so use isSetPatientId to tell 0
  // from absent.
  public long getPatientId() {
    return this.patientId;
  }

  public RegPointReq setPatientId(long patientId) {
    // The value is stored before the bit is raised; both steps are needed, because the writers
    // test the bit, not the value.
    this.patientId = patientId;
    setPatientIdIsSet(true);
    return this;
  }

  public void unsetPatientId() {
    // Clears only bit 0; the old number stays in the field and still reads back through
    // getPatientId, but the writers, equals and hashCode ignore it.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PATIENTID_ISSET_ID);
  }

  /** Returns true if field patientId is set (has been assigned a value) and false otherwise */
  public boolean isSetPatientId() {
    // EncodingUtils.testBit checks bit 0; a byte of 9 tests true here and false for deptId.
    return EncodingUtils.testBit(__isset_bitfield, __PATIENTID_ISSET_ID);
  }

  public void setPatientIdIsSet(boolean value) {
    // Sets or clears bit 0 and leaves bits 1 to 4 alone, so the optional fields never disturb one
    // another.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PATIENTID_ISSET_ID, value);
  }

  // deptId is wire id 8 and tuple bit 7; like patientId, it returns its last value even when
  // unset.
  public long getDeptId() {
    return this.deptId;
  }

  public RegPointReq setDeptId(long deptId) {
    this.deptId = deptId;
    // Bit 1: starting from an empty byte, setDeptId(5) leaves the byte at 2.
    setDeptIdIsSet(true);
    return this;
  }

  public void unsetDeptId() {
    // Clears bit 1 only; deptId keeps its number.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DEPTID_ISSET_ID);
  }

  /** Returns true if field deptId is set (has been assigned a value) and false otherwise */
  public boolean isSetDeptId() {
    return EncodingUtils.testBit(__isset_bitfield, __DEPTID_ISSET_ID);
  }

  public void setDeptIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DEPTID_ISSET_ID, value);
  }

  // drId is wire id 9 and tuple bit 8.
  public long getDrId() {
    return this.drId;
  }

  public RegPointReq setDrId(long drId) {
    this.drId = drId;
    // Bit 2: on an empty byte, setDrId makes it 4.
    setDrIdIsSet(true);
    return this;
  }

  public void unsetDrId() {
    // Clears bit 2 only; the stored drId remains readable through getDrId.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DRID_ISSET_ID);
  }

  /** Returns true if field drId is set (has been assigned a value) and false otherwise */
  public boolean isSetDrId() {
    return EncodingUtils.testBit(__isset_bitfield, __DRID_ISSET_ID);
  }

  public void setDrIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DRID_ISSET_ID, value);
  }

  // visitTime is wire id 10 and tuple bit 9.
  public String getVisitTime() {
    return this.visitTime;
  }

  public RegPointReq setVisitTime(String visitTime) {
    this.visitTime = visitTime;
    return this;
  }

  public void unsetVisitTime() {
    this.visitTime = null;
  }

  /** Returns true if field visitTime is set (has been assigned a value) and false otherwise */
  public boolean isSetVisitTime() {
    return this.visitTime != null;
  }

  public void setVisitTimeIsSet(boolean value) {
    if (!value) {
      this.visitTime = null;
    }
  }

  // regType is wire id 11 and tuple bit 10; a fresh instance returns 0 with the bit clear.
  public int getRegType() {
    return this.regType;
  }

  public RegPointReq setRegType(int regType) {
    this.regType = regType;
    // Bit 3: on an empty byte, setRegType makes it 8.
    setRegTypeIsSet(true);
    return this;
  }

  public void unsetRegType() {
    // Clears bit 3 only; regType keeps its value.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __REGTYPE_ISSET_ID);
  }

  /** Returns true if field regType is set (has been assigned a value) and false otherwise */
  public boolean isSetRegType() {
    return EncodingUtils.testBit(__isset_bitfield, __REGTYPE_ISSET_ID);
  }

  public void setRegTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __REGTYPE_ISSET_ID, value);
  }

  // hospitalId is wire id 12 and tuple bit 11.
  public int getHospitalId() {
    return this.hospitalId;
  }

  public RegPointReq setHospitalId(int hospitalId) {
    this.hospitalId = hospitalId;
    // Bit 4, the highest one used: on an empty byte, setHospitalId makes it 16.
    setHospitalIdIsSet(true);
    return this;
  }

  public void unsetHospitalId() {
    // Clears bit 4 only; hospitalId keeps its value.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HOSPITALID_ISSET_ID);
  }

  /** Returns true if field hospitalId is set (has been assigned a value) and false otherwise */
  public boolean isSetHospitalId() {
    return EncodingUtils.testBit(__isset_bitfield, __HOSPITALID_ISSET_ID);
  }

  public void setHospitalIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HOSPITALID_ISSET_ID, value);
  }

  // hisDoctorId is wire id 13 and tuple bit 12.
  public String getHisDoctorId() {
    return this.hisDoctorId;
  }

  public RegPointReq setHisDoctorId(String hisDoctorId) {
    this.hisDoctorId = hisDoctorId;
    return this;
  }

  public void unsetHisDoctorId() {
    this.hisDoctorId = null;
  }

  /** Returns true if field hisDoctorId is set (has been assigned a value) and false otherwise */
  public boolean isSetHisDoctorId() {
    return this.hisDoctorId != null;
  }

  public void setHisDoctorIdIsSet(boolean value) {
    if (!value) {
      this.hisDoctorId = null;
    }
  }

  // hisDepartmentId is wire id 14 and tuple bit 13; it is a separate field from hisDeptId, id 23,
  // and the two are never linked by this class.
  public String getHisDepartmentId() {
    return this.hisDepartmentId;
  }

  public RegPointReq setHisDepartmentId(String hisDepartmentId) {
    this.hisDepartmentId = hisDepartmentId;
    return this;
  }

  public void unsetHisDepartmentId() {
    this.hisDepartmentId = null;
  }

  /** Returns true if field hisDepartmentId is set (has been assigned a value) and false otherwise */
  public boolean isSetHisDepartmentId() {
    return this.hisDepartmentId != null;
  }

  public void setHisDepartmentIdIsSet(boolean value) {
    if (!value) {
      this.hisDepartmentId = null;
    }
  }

  // medInsType is wire id 15 and tuple bit 14.
  public String getMedInsType() {
    return this.medInsType;
  }

  public RegPointReq setMedInsType(String medInsType) {
    this.medInsType = medInsType;
    return this;
  }

  public void unsetMedInsType() {
    this.medInsType = null;
  }

  /** Returns true if field medInsType is set (has been assigned a value) and false otherwise */
  public boolean isSetMedInsType() {
    return this.medInsType != null;
  }

  public void setMedInsTypeIsSet(boolean value) {
    if (!value) {
      this.medInsType = null;
    }
  }

  // specialDeptType is wire id 16 and tuple bit 15.
  public String getSpecialDeptType() {
    return this.specialDeptType;
  }

  public RegPointReq setSpecialDeptType(String specialDeptType) {
    this.specialDeptType = specialDeptType;
    return this;
  }

  public void unsetSpecialDeptType() {
    this.specialDeptType = null;
  }

  /** Returns true if field specialDeptType is set (has been assigned a value) and false otherwise */
  public boolean isSetSpecialDeptType() {
    return this.specialDeptType != null;
  }

  public void setSpecialDeptTypeIsSet(boolean value) {
    if (!value) {
      this.specialDeptType = null;
    }
  }

  // beginTime is wire id 17 and tuple bit 16, held as an unparsed string.
  public String getBeginTime() {
    return this.beginTime;
  }

  public RegPointReq setBeginTime(String beginTime) {
    this.beginTime = beginTime;
    return this;
  }

  public void unsetBeginTime() {
    this.beginTime = null;
  }

  /** Returns true if field beginTime is set (has been assigned a value) and false otherwise */
  public boolean isSetBeginTime() {
    return this.beginTime != null;
  }

  public void setBeginTimeIsSet(boolean value) {
    if (!value) {
      this.beginTime = null;
    }
  }

  // endTime is wire id 18 and tuple bit 17, held as an unparsed string.
  public String getEndTime() {
    return this.endTime;
  }

  public RegPointReq setEndTime(String endTime) {
    this.endTime = endTime;
    return this;
  }

  public void unsetEndTime() {
    this.endTime = null;
  }

  /** Returns true if field endTime is set (has been assigned a value) and false otherwise */
  public boolean isSetEndTime() {
    return this.endTime != null;
  }

  public void setEndTimeIsSet(boolean value) {
    if (!value) {
      this.endTime = null;
    }
  }

  // diagnoseFee is wire id 19 and tuple bit 18.
  public String getDiagnoseFee() {
    return this.diagnoseFee;
  }

  public RegPointReq setDiagnoseFee(String diagnoseFee) {
    this.diagnoseFee = diagnoseFee;
    return this;
  }

  public void unsetDiagnoseFee() {
    this.diagnoseFee = null;
  }

  /** Returns true if field diagnoseFee is set (has been assigned a value) and false otherwise */
  public boolean isSetDiagnoseFee() {
    return this.diagnoseFee != null;
  }

  public void setDiagnoseFeeIsSet(boolean value) {
    if (!value) {
      this.diagnoseFee = null;
    }
  }

  // regFee is wire id 20 and tuple bit 19.
  public String getRegFee() {
    return this.regFee;
  }

  public RegPointReq setRegFee(String regFee) {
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

  // noonId is wire id 21 and tuple bit 20.
  public String getNoonId() {
    return this.noonId;
  }

  public RegPointReq setNoonId(String noonId) {
    this.noonId = noonId;
    return this;
  }

  public void unsetNoonId() {
    this.noonId = null;
  }

  /** Returns true if field noonId is set (has been assigned a value) and false otherwise */
  public boolean isSetNoonId() {
    return this.noonId != null;
  }

  public void setNoonIdIsSet(boolean value) {
    if (!value) {
      this.noonId = null;
    }
  }

  // noonName is wire id 22 and tuple bit 21.
  public String getNoonName() {
    return this.noonName;
  }

  public RegPointReq setNoonName(String noonName) {
    this.noonName = noonName;
    return this;
  }

  public void unsetNoonName() {
    this.noonName = null;
  }

  /** Returns true if field noonName is set (has been assigned a value) and false otherwise */
  public boolean isSetNoonName() {
    return this.noonName != null;
  }

  public void setNoonNameIsSet(boolean value) {
    if (!value) {
      this.noonName = null;
    }
  }

  // hisDeptId is wire id 23 and the last tuple bit, 22.
  public String getHisDeptId() {
    return this.hisDeptId;
  }

  public RegPointReq setHisDeptId(String hisDeptId) {
    this.hisDeptId = hisDeptId;
    return this;
  }

  public void unsetHisDeptId() {
    this.hisDeptId = null;
  }

  /** Returns true if field hisDeptId is set (has been assigned a value) and false otherwise */
  public boolean isSetHisDeptId() {
    return this.hisDeptId != null;
  }

  public void setHisDeptIdIsSet(boolean value) {
    if (!value) {
      this.hisDeptId = null;
    }
  }

  // Generic setter keyed by _Fields. Null unsets the field; any other value is cast to the field's
  // boxed type, so a mismatched type throws ClassCastException.
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case HEADER:
      if (value == null) {
        unsetHeader();
      } else {
        setHeader((ReqHeader)value);
      }
      break;

    case POINT_ID:
      if (value == null) {
        unsetPointId();
      } else {
        setPointId((String)value);
      }
      break;

    case POINT_NAME:
      if (value == null) {
        unsetPointName();
      } else {
        setPointName((String)value);
      }
      break;

    case POINT_DATE:
      if (value == null) {
        unsetPointDate();
      } else {
        setPointDate((String)value);
      }
      break;

    case REG_LEVEL_ID:
      if (value == null) {
        unsetRegLevelId();
      } else {
        setRegLevelId((String)value);
      }
      break;

    case REG_LEVEL_NAME:
      if (value == null) {
        unsetRegLevelName();
      } else {
        setRegLevelName((String)value);
      }
      break;

    case PATIENT_ID:
      if (value == null) {
        unsetPatientId();
      } else {
        // The Long cast then unboxes, and setPatientId raises bit 0. An Integer passed here fails
        // the cast instead of widening.
        setPatientId((Long)value);
      }
      break;

    case DEPT_ID:
      if (value == null) {
        unsetDeptId();
      } else {
        setDeptId((Long)value);
      }
      break;

    case DR_ID:
      if (value == null) {
        unsetDrId();
      } else {
        setDrId((Long)value);
      }
      break;

    case VISIT_TIME:
      if (value == null) {
        unsetVisitTime();
      } else {
        setVisitTime((String)value);
      }
      break;

    case REG_TYPE:
      if (value == null) {
        unsetRegType();
      } else {
        // The I32 fields cast to Integer, so a Long argument throws ClassCastException.
        setRegType((Integer)value);
      }
      break;

    case HOSPITAL_ID:
      if (value == null) {
        unsetHospitalId();
      } else {
        setHospitalId((Integer)value);
      }
      break;

    case HIS_DOCTOR_ID:
      if (value == null) {
        unsetHisDoctorId();
      } else {
        setHisDoctorId((String)value);
      }
      break;

    case HIS_DEPARTMENT_ID:
      if (value == null) {
        unsetHisDepartmentId();
      } else {
        setHisDepartmentId((String)value);
      }
      break;

    case MED_INS_TYPE:
      if (value == null) {
        unsetMedInsType();
      } else {
        setMedInsType((String)value);
      }
      break;

    case SPECIAL_DEPT_TYPE:
      if (value == null) {
        unsetSpecialDeptType();
      } else {
        setSpecialDeptType((String)value);
      }
      break;

    case BEGIN_TIME:
      if (value == null) {
        unsetBeginTime();
      } else {
        setBeginTime((String)value);
      }
      break;

    case END_TIME:
      if (value == null) {
        unsetEndTime();
      } else {
        setEndTime((String)value);
      }
      break;

    case DIAGNOSE_FEE:
      if (value == null) {
        unsetDiagnoseFee();
      } else {
        setDiagnoseFee((String)value);
      }
      break;

    case REG_FEE:
      if (value == null) {
        unsetRegFee();
      } else {
        setRegFee((String)value);
      }
      break;

    case NOON_ID:
      if (value == null) {
        unsetNoonId();
      } else {
        setNoonId((String)value);
      }
      break;

    case NOON_NAME:
      if (value == null) {
        unsetNoonName();
      } else {
        setNoonName((String)value);
      }
      break;

    case HIS_DEPT_ID:
      if (value == null) {
        unsetHisDeptId();
      } else {
        setHisDeptId((String)value);
      }
      break;

    }
  }

  // Generic getter keyed by _Fields. Numbers come back boxed as Long or Integer even when unset,
  // for example 0L for a fresh patientId, so pair it with isSet to detect absence.
  public Object getFieldValue(_Fields field) {
    // Switching on a null field throws NullPointerException before any case runs.
    switch (field) {
    case HEADER:
      return getHeader();

    case POINT_ID:
      return getPointId();

    case POINT_NAME:
      return getPointName();

    case POINT_DATE:
      return getPointDate();

    case REG_LEVEL_ID:
      return getRegLevelId();

    case REG_LEVEL_NAME:
      return getRegLevelName();

    case PATIENT_ID:
      return getPatientId();

    case DEPT_ID:
      return getDeptId();

    case DR_ID:
      return getDrId();

    case VISIT_TIME:
      return getVisitTime();

    case REG_TYPE:
      return getRegType();

    case HOSPITAL_ID:
      return getHospitalId();

    case HIS_DOCTOR_ID:
      return getHisDoctorId();

    case HIS_DEPARTMENT_ID:
      return getHisDepartmentId();

    case MED_INS_TYPE:
      return getMedInsType();

    case SPECIAL_DEPT_TYPE:
      return getSpecialDeptType();

    case BEGIN_TIME:
      return getBeginTime();

    case END_TIME:
      return getEndTime();

    case DIAGNOSE_FEE:
      return getDiagnoseFee();

    case REG_FEE:
      return getRegFee();

    case NOON_ID:
      return getNoonId();

    case NOON_NAME:
      return getNoonName();

    case HIS_DEPT_ID:
      return getHisDeptId();

    }
    // Every constant has a case above, so this line runs only if a constant is added without one.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected explicitly with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case HEADER:
      return isSetHeader();
    case POINT_ID:
      return isSetPointId();
    case POINT_NAME:
      return isSetPointName();
    case POINT_DATE:
      return isSetPointDate();
    case REG_LEVEL_ID:
      return isSetRegLevelId();
    case REG_LEVEL_NAME:
      return isSetRegLevelName();
    case PATIENT_ID:
      return isSetPatientId();
    case DEPT_ID:
      return isSetDeptId();
    case DR_ID:
      return isSetDrId();
    case VISIT_TIME:
      return isSetVisitTime();
    case REG_TYPE:
      return isSetRegType();
    case HOSPITAL_ID:
      return isSetHospitalId();
    case HIS_DOCTOR_ID:
      return isSetHisDoctorId();
    case HIS_DEPARTMENT_ID:
      return isSetHisDepartmentId();
    case MED_INS_TYPE:
      return isSetMedInsType();
    case SPECIAL_DEPT_TYPE:
      return isSetSpecialDeptType();
    case BEGIN_TIME:
      return isSetBeginTime();
    case END_TIME:
      return isSetEndTime();
    case DIAGNOSE_FEE:
      return isSetDiagnoseFee();
    case REG_FEE:
      return isSetRegFee();
    case NOON_ID:
      return isSetNoonId();
    case NOON_NAME:
      return isSetNoonName();
    case HIS_DEPT_ID:
      return isSetHisDeptId();
    }
    // The same fallback as getFieldValue, reached only by a constant that has no case.
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Any RegPointReq, subclasses included, goes to the typed overload; everything else is
    // unequal.
    if (that instanceof RegPointReq)
      return this.equals((RegPointReq)that);
    return false;
  }

  // Walks the fields in id order and returns false at the first difference. A field absent on both
  // sides matches, one present on only one side fails, and one present on both compares values.
  public boolean equals(RegPointReq that) {
    if (that == null)
      return false;

    boolean this_present_header = true && this.isSetHeader();
    boolean that_present_header = true && that.isSetHeader();
    if (this_present_header || that_present_header) {
      if (!(this_present_header && that_present_header))
        return false;
      // Header equality defers to ReqHeader.equals.
      if (!this.header.equals(that.header))
        return false;
    }

    boolean this_present_pointId = true && this.isSetPointId();
    boolean that_present_pointId = true && that.isSetPointId();
    if (this_present_pointId || that_present_pointId) {
      if (!(this_present_pointId && that_present_pointId))
        return false;
      // Both strings are known non-null here, so String.equals compares their contents exactly,
      // case included.
      if (!this.pointId.equals(that.pointId))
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

    boolean this_present_pointDate = true && this.isSetPointDate();
    boolean that_present_pointDate = true && that.isSetPointDate();
    if (this_present_pointDate || that_present_pointDate) {
      if (!(this_present_pointDate && that_present_pointDate))
        return false;
      if (!this.pointDate.equals(that.pointDate))
        return false;
    }

    boolean this_present_regLevelId = true && this.isSetRegLevelId();
    boolean that_present_regLevelId = true && that.isSetRegLevelId();
    if (this_present_regLevelId || that_present_regLevelId) {
      if (!(this_present_regLevelId && that_present_regLevelId))
        return false;
      if (!this.regLevelId.equals(that.regLevelId))
        return false;
    }

    boolean this_present_regLevelName = true && this.isSetRegLevelName();
    boolean that_present_regLevelName = true && that.isSetRegLevelName();
    if (this_present_regLevelName || that_present_regLevelName) {
      if (!(this_present_regLevelName && that_present_regLevelName))
        return false;
      if (!this.regLevelName.equals(that.regLevelName))
        return false;
    }

    boolean this_present_patientId = true && this.isSetPatientId();
    boolean that_present_patientId = true && that.isSetPatientId();
    if (this_present_patientId || that_present_patientId) {
      if (!(this_present_patientId && that_present_patientId))
        return false;
      // Numbers are compared only when both bits are set. Two instances whose patientId is unset
      // are equal even if they hold 5 and 9.
      if (this.patientId != that.patientId)
        return false;
    }

    boolean this_present_deptId = true && this.isSetDeptId();
    boolean that_present_deptId = true && that.isSetDeptId();
    if (this_present_deptId || that_present_deptId) {
      if (!(this_present_deptId && that_present_deptId))
        return false;
      if (this.deptId != that.deptId)
        return false;
    }

    boolean this_present_drId = true && this.isSetDrId();
    boolean that_present_drId = true && that.isSetDrId();
    if (this_present_drId || that_present_drId) {
      if (!(this_present_drId && that_present_drId))
        return false;
      if (this.drId != that.drId)
        return false;
    }

    boolean this_present_visitTime = true && this.isSetVisitTime();
    boolean that_present_visitTime = true && that.isSetVisitTime();
    if (this_present_visitTime || that_present_visitTime) {
      if (!(this_present_visitTime && that_present_visitTime))
        return false;
      // visitTime is compared as raw text, so two strings denoting the same moment in different
      // formats are unequal.
      if (!this.visitTime.equals(that.visitTime))
        return false;
    }

    boolean this_present_regType = true && this.isSetRegType();
    boolean that_present_regType = true && that.isSetRegType();
    if (this_present_regType || that_present_regType) {
      if (!(this_present_regType && that_present_regType))
        return false;
      if (this.regType != that.regType)
        return false;
    }

    boolean this_present_hospitalId = true && this.isSetHospitalId();
    boolean that_present_hospitalId = true && that.isSetHospitalId();
    if (this_present_hospitalId || that_present_hospitalId) {
      if (!(this_present_hospitalId && that_present_hospitalId))
        return false;
      if (this.hospitalId != that.hospitalId)
        return false;
    }

    boolean this_present_hisDoctorId = true && this.isSetHisDoctorId();
    boolean that_present_hisDoctorId = true && that.isSetHisDoctorId();
    if (this_present_hisDoctorId || that_present_hisDoctorId) {
      if (!(this_present_hisDoctorId && that_present_hisDoctorId))
        return false;
      if (!this.hisDoctorId.equals(that.hisDoctorId))
        return false;
    }

    boolean this_present_hisDepartmentId = true && this.isSetHisDepartmentId();
    boolean that_present_hisDepartmentId = true && that.isSetHisDepartmentId();
    if (this_present_hisDepartmentId || that_present_hisDepartmentId) {
      if (!(this_present_hisDepartmentId && that_present_hisDepartmentId))
        return false;
      if (!this.hisDepartmentId.equals(that.hisDepartmentId))
        return false;
    }

    boolean this_present_medInsType = true && this.isSetMedInsType();
    boolean that_present_medInsType = true && that.isSetMedInsType();
    if (this_present_medInsType || that_present_medInsType) {
      if (!(this_present_medInsType && that_present_medInsType))
        return false;
      if (!this.medInsType.equals(that.medInsType))
        return false;
    }

    boolean this_present_specialDeptType = true && this.isSetSpecialDeptType();
    boolean that_present_specialDeptType = true && that.isSetSpecialDeptType();
    if (this_present_specialDeptType || that_present_specialDeptType) {
      if (!(this_present_specialDeptType && that_present_specialDeptType))
        return false;
      if (!this.specialDeptType.equals(that.specialDeptType))
        return false;
    }

    boolean this_present_beginTime = true && this.isSetBeginTime();
    boolean that_present_beginTime = true && that.isSetBeginTime();
    if (this_present_beginTime || that_present_beginTime) {
      if (!(this_present_beginTime && that_present_beginTime))
        return false;
      if (!this.beginTime.equals(that.beginTime))
        return false;
    }

    boolean this_present_endTime = true && this.isSetEndTime();
    boolean that_present_endTime = true && that.isSetEndTime();
    if (this_present_endTime || that_present_endTime) {
      if (!(this_present_endTime && that_present_endTime))
        return false;
      if (!this.endTime.equals(that.endTime))
        return false;
    }

    boolean this_present_diagnoseFee = true && this.isSetDiagnoseFee();
    boolean that_present_diagnoseFee = true && that.isSetDiagnoseFee();
    if (this_present_diagnoseFee || that_present_diagnoseFee) {
      if (!(this_present_diagnoseFee && that_present_diagnoseFee))
        return false;
      if (!this.diagnoseFee.equals(that.diagnoseFee))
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

    boolean this_present_noonId = true && this.isSetNoonId();
    boolean that_present_noonId = true && that.isSetNoonId();
    if (this_present_noonId || that_present_noonId) {
      if (!(this_present_noonId && that_present_noonId))
        return false;
      if (!this.noonId.equals(that.noonId))
        return false;
    }

    boolean this_present_noonName = true && this.isSetNoonName();
    boolean that_present_noonName = true && that.isSetNoonName();
    if (this_present_noonName || that_present_noonName) {
      if (!(this_present_noonName && that_present_noonName))
        return false;
      if (!this.noonName.equals(that.noonName))
        return false;
    }

    boolean this_present_hisDeptId = true && this.isSetHisDeptId();
    boolean that_present_hisDeptId = true && that.isSetHisDeptId();
    if (this_present_hisDeptId || that_present_hisDeptId) {
      if (!(this_present_hisDeptId && that_present_hisDeptId))
        return false;
      if (!this.hisDeptId.equals(that.hisDeptId))
        return false;
    }

    // Reached only when every field matched.
    return true;
  }

  // Builds a list of presence flags and present values, then hashes it with List.hashCode. This
  // agrees with equals: an unset number adds only a false flag, so its stored value never affects
  // the hash.
  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_header = true && (isSetHeader());
    // The flag is added even when false, which keeps each field's position in the list fixed so
    // one field's value cannot stand in for another's.
    list.add(present_header);
    if (present_header)
      list.add(header);

    boolean present_pointId = true && (isSetPointId());
    list.add(present_pointId);
    if (present_pointId)
      list.add(pointId);

    boolean present_pointName = true && (isSetPointName());
    list.add(present_pointName);
    if (present_pointName)
      list.add(pointName);

    boolean present_pointDate = true && (isSetPointDate());
    list.add(present_pointDate);
    if (present_pointDate)
      list.add(pointDate);

    boolean present_regLevelId = true && (isSetRegLevelId());
    list.add(present_regLevelId);
    if (present_regLevelId)
      list.add(regLevelId);

    boolean present_regLevelName = true && (isSetRegLevelName());
    list.add(present_regLevelName);
    if (present_regLevelName)
      list.add(regLevelName);

    boolean present_patientId = true && (isSetPatientId());
    list.add(present_patientId);
    // Autoboxed as Long, so List.hashCode uses Long.hashCode for it.
    if (present_patientId)
      list.add(patientId);

    boolean present_deptId = true && (isSetDeptId());
    list.add(present_deptId);
    if (present_deptId)
      list.add(deptId);

    boolean present_drId = true && (isSetDrId());
    list.add(present_drId);
    if (present_drId)
      list.add(drId);

    boolean present_visitTime = true && (isSetVisitTime());
    list.add(present_visitTime);
    if (present_visitTime)
      list.add(visitTime);

    boolean present_regType = true && (isSetRegType());
    list.add(present_regType);
    // Autoboxed as Integer for the I32 fields.
    if (present_regType)
      list.add(regType);

    boolean present_hospitalId = true && (isSetHospitalId());
    list.add(present_hospitalId);
    if (present_hospitalId)
      list.add(hospitalId);

    boolean present_hisDoctorId = true && (isSetHisDoctorId());
    list.add(present_hisDoctorId);
    if (present_hisDoctorId)
      list.add(hisDoctorId);

    boolean present_hisDepartmentId = true && (isSetHisDepartmentId());
    list.add(present_hisDepartmentId);
    if (present_hisDepartmentId)
      list.add(hisDepartmentId);

    boolean present_medInsType = true && (isSetMedInsType());
    list.add(present_medInsType);
    if (present_medInsType)
      list.add(medInsType);

    boolean present_specialDeptType = true && (isSetSpecialDeptType());
    list.add(present_specialDeptType);
    if (present_specialDeptType)
      list.add(specialDeptType);

    boolean present_beginTime = true && (isSetBeginTime());
    list.add(present_beginTime);
    if (present_beginTime)
      list.add(beginTime);

    boolean present_endTime = true && (isSetEndTime());
    list.add(present_endTime);
    if (present_endTime)
      list.add(endTime);

    boolean present_diagnoseFee = true && (isSetDiagnoseFee());
    list.add(present_diagnoseFee);
    if (present_diagnoseFee)
      list.add(diagnoseFee);

    boolean present_regFee = true && (isSetRegFee());
    list.add(present_regFee);
    if (present_regFee)
      list.add(regFee);

    boolean present_noonId = true && (isSetNoonId());
    list.add(present_noonId);
    if (present_noonId)
      list.add(noonId);

    boolean present_noonName = true && (isSetNoonName());
    list.add(present_noonName);
    if (present_noonName)
      list.add(noonName);

    boolean present_hisDeptId = true && (isSetHisDeptId());
    list.add(present_hisDeptId);
    if (present_hisDeptId)
      list.add(hisDeptId);

    // List.hashCode folds elements as 31 * h + elementHash, starting from 1.
    return list.hashCode();
  }

  // Orders first by class name when the classes differ, then field by field in id order. An absent
  // field sorts before a present one, and two present values are compared through TBaseHelper; the
  // first nonzero result wins, so header outranks every later field.
  @Override
  public int compareTo(RegPointReq other) {
    // Requires a non-null other; getClass on null throws NullPointerException.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false first: if this header is absent and the other's is present,
    // FALSE.compareTo(TRUE) is negative, so this sorts first.
    lastComparison = Boolean.valueOf(isSetHeader()).compareTo(other.isSetHeader());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Only this side's presence is tested, since the step above already proved both sides agree.
    if (isSetHeader()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.header, other.header);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPointId()).compareTo(other.isSetPointId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPointId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pointId, other.pointId);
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
    lastComparison = Boolean.valueOf(isSetPointDate()).compareTo(other.isSetPointDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPointDate()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pointDate, other.pointDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRegLevelId()).compareTo(other.isSetRegLevelId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRegLevelId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.regLevelId, other.regLevelId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRegLevelName()).compareTo(other.isSetRegLevelName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRegLevelName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.regLevelName, other.regLevelName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatientId()).compareTo(other.isSetPatientId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatientId()) {
      // Numbers compare by value: patientId 3 against 10 gives a negative result.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patientId, other.patientId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDeptId()).compareTo(other.isSetDeptId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeptId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deptId, other.deptId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDrId()).compareTo(other.isSetDrId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDrId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.drId, other.drId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVisitTime()).compareTo(other.isSetVisitTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVisitTime()) {
      // Strings compare lexicographically, so a visitTime of "9" sorts after "10".
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.visitTime, other.visitTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRegType()).compareTo(other.isSetRegType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRegType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.regType, other.regType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHospitalId()).compareTo(other.isSetHospitalId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospitalId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hospitalId, other.hospitalId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHisDoctorId()).compareTo(other.isSetHisDoctorId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHisDoctorId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hisDoctorId, other.hisDoctorId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHisDepartmentId()).compareTo(other.isSetHisDepartmentId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHisDepartmentId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hisDepartmentId, other.hisDepartmentId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMedInsType()).compareTo(other.isSetMedInsType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMedInsType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.medInsType, other.medInsType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSpecialDeptType()).compareTo(other.isSetSpecialDeptType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSpecialDeptType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.specialDeptType, other.specialDeptType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBeginTime()).compareTo(other.isSetBeginTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBeginTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.beginTime, other.beginTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEndTime()).compareTo(other.isSetEndTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEndTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.endTime, other.endTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDiagnoseFee()).compareTo(other.isSetDiagnoseFee());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDiagnoseFee()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.diagnoseFee, other.diagnoseFee);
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
    lastComparison = Boolean.valueOf(isSetNoonId()).compareTo(other.isSetNoonId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNoonId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.noonId, other.noonId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNoonName()).compareTo(other.isSetNoonName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNoonName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.noonName, other.noonName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHisDeptId()).compareTo(other.isSetHisDeptId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHisDeptId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hisDeptId, other.hisDeptId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every presence flag and every compared value matched.
    return 0;
  }

  // Returns null for unknown ids, as findByThriftId does.
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Reads into this instance without clearing it first, so fields absent from the input keep
    // whatever values this instance already held.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // The same dispatch for output; the standard scheme validates before writing, the tuple scheme
    // does not.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists every reference field, printing null when absent, but each optional number only when
    // its bit is set. A fresh instance prints header through regLevelName as null, then visitTime
    // and the rest as null, with no numeric entries.
    StringBuilder sb = new StringBuilder("RegPointReq(");
    boolean first = true;

    sb.append("header:");
    if (this.header == null) {
      sb.append("null");
    } else {
      // Appending an object uses its toString, so ReqHeader's own text appears inline.
      sb.append(this.header);
    }
    // first becomes false after the header and never becomes true again, so every later entry is
    // preceded by a comma.
    first = false;
    if (!first) sb.append(", ");
    sb.append("pointId:");
    if (this.pointId == null) {
      sb.append("null");
    } else {
      sb.append(this.pointId);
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
    if (!first) sb.append(", ");
    sb.append("pointDate:");
    if (this.pointDate == null) {
      sb.append("null");
    } else {
      sb.append(this.pointDate);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("regLevelId:");
    if (this.regLevelId == null) {
      sb.append("null");
    } else {
      sb.append(this.regLevelId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("regLevelName:");
    if (this.regLevelName == null) {
      sb.append("null");
    } else {
      sb.append(this.regLevelName);
    }
    first = false;
    // Unset numbers are left out entirely rather than printed as 0, so the output shows which ones
    // were assigned.
    if (isSetPatientId()) {
      if (!first) sb.append(", ");
      sb.append("patientId:");
      sb.append(this.patientId);
      first = false;
    }
    if (isSetDeptId()) {
      if (!first) sb.append(", ");
      sb.append("deptId:");
      sb.append(this.deptId);
      first = false;
    }
    if (isSetDrId()) {
      if (!first) sb.append(", ");
      sb.append("drId:");
      sb.append(this.drId);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("visitTime:");
    if (this.visitTime == null) {
      sb.append("null");
    } else {
      sb.append(this.visitTime);
    }
    first = false;
    if (isSetRegType()) {
      if (!first) sb.append(", ");
      sb.append("regType:");
      sb.append(this.regType);
      first = false;
    }
    if (isSetHospitalId()) {
      if (!first) sb.append(", ");
      sb.append("hospitalId:");
      sb.append(this.hospitalId);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("hisDoctorId:");
    if (this.hisDoctorId == null) {
      sb.append("null");
    } else {
      sb.append(this.hisDoctorId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("hisDepartmentId:");
    if (this.hisDepartmentId == null) {
      sb.append("null");
    } else {
      sb.append(this.hisDepartmentId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("medInsType:");
    if (this.medInsType == null) {
      sb.append("null");
    } else {
      sb.append(this.medInsType);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("specialDeptType:");
    if (this.specialDeptType == null) {
      sb.append("null");
    } else {
      sb.append(this.specialDeptType);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("beginTime:");
    if (this.beginTime == null) {
      sb.append("null");
    } else {
      sb.append(this.beginTime);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("endTime:");
    if (this.endTime == null) {
      sb.append("null");
    } else {
      sb.append(this.endTime);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("diagnoseFee:");
    if (this.diagnoseFee == null) {
      sb.append("null");
    } else {
      sb.append(this.diagnoseFee);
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
    sb.append("noonId:");
    if (this.noonId == null) {
      sb.append("null");
    } else {
      sb.append(this.noonId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("noonName:");
    if (this.noonName == null) {
      sb.append("null");
    } else {
      sb.append(this.noonName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("hisDeptId:");
    if (this.hisDeptId == null) {
      sb.append("null");
    } else {
      sb.append(this.hisDeptId);
    }
    // The closing parenthesis follows the last entry with no trailing comma.
    sb.append(")");
    return sb.toString();
  }

  // No field is marked required, so validate checks none of its own; it only asks a present header
  // to validate itself.
  public void validate() throws org.apache.thrift.TException {
    // check for sub-struct validity
    if (header != null) {
      header.validate();
    }
  }

  // Java serialization writes the struct with TCompactProtocol over the object stream instead of
  // default field serialization. A TException is wrapped in IOException so ObjectOutputStream
  // callers see a standard failure.
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  // Mirror of writeObject; the stream must hold the compact encoding that writeObject produced.
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      // Because the byte was zeroed just above, only numbers present in the stream end up marked.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class RegPointReqStandardSchemeFactory implements SchemeFactory {
    /**
     * Returns a fresh scheme per call; the scheme holds no state between calls.
     */
    public RegPointReqStandardScheme getScheme() {
      return new RegPointReqStandardScheme();
    }
  }

  // Id-tagged encoding: every present field carries its id and type tag, so a reader can skip ids
  // it does not know, and fields may arrive in any order.
  private static class RegPointReqStandardScheme extends StandardScheme<RegPointReq> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, RegPointReq struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      // Loops until the STOP marker; a repeated id overwrites the earlier value.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // HEADER
            // The tag must match the expected type; a header sent with another tag is skipped, and
            // header keeps its prior value.
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A new ReqHeader is created for each occurrence rather than reading into an
              // existing one.
              struct.header = new ReqHeader();
              struct.header.read(iprot);
              struct.setHeaderIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // POINT_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.pointId = iprot.readString();
              struct.setPointIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // POINT_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.pointName = iprot.readString();
              struct.setPointNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // POINT_DATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.pointDate = iprot.readString();
              struct.setPointDateIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // REG_LEVEL_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.regLevelId = iprot.readString();
              struct.setRegLevelIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // REG_LEVEL_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.regLevelName = iprot.readString();
              struct.setRegLevelNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // PATIENT_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              // The value is stored before the bit is raised, in the same order as setPatientId.
              struct.patientId = iprot.readI64();
              struct.setPatientIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // DEPT_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.deptId = iprot.readI64();
              struct.setDeptIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // DR_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.drId = iprot.readI64();
              struct.setDrIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // VISIT_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.visitTime = iprot.readString();
              struct.setVisitTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // REG_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.regType = iprot.readI32();
              struct.setRegTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // HOSPITAL_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.hospitalId = iprot.readI32();
              struct.setHospitalIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // HIS_DOCTOR_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.hisDoctorId = iprot.readString();
              struct.setHisDoctorIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // HIS_DEPARTMENT_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.hisDepartmentId = iprot.readString();
              struct.setHisDepartmentIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // MED_INS_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.medInsType = iprot.readString();
              struct.setMedInsTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // SPECIAL_DEPT_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.specialDeptType = iprot.readString();
              struct.setSpecialDeptTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // BEGIN_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.beginTime = iprot.readString();
              struct.setBeginTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // END_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.endTime = iprot.readString();
              struct.setEndTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // DIAGNOSE_FEE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.diagnoseFee = iprot.readString();
              struct.setDiagnoseFeeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 20: // REG_FEE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.regFee = iprot.readString();
              struct.setRegFeeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 21: // NOON_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.noonId = iprot.readString();
              struct.setNoonIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 22: // NOON_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.noonName = iprot.readString();
              struct.setNoonNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 23: // HIS_DEPT_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.hisDeptId = iprot.readString();
              struct.setHisDeptIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 23 are skipped whole, so input carrying extra fields still decodes.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Each field is closed before the next readFieldBegin, as the protocol's framing requires.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Validation runs only after the whole struct is consumed, so a failing header surfaces
      // after the input is read.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, RegPointReq struct) throws org.apache.thrift.TException {
      // Validation runs before writeStructBegin, so a validation failure writes nothing.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // References are written only when non-null.
      if (struct.header != null) {
        oprot.writeFieldBegin(HEADER_FIELD_DESC);
        struct.header.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.pointId != null) {
        oprot.writeFieldBegin(POINT_ID_FIELD_DESC);
        oprot.writeString(struct.pointId);
        oprot.writeFieldEnd();
      }
      if (struct.pointName != null) {
        oprot.writeFieldBegin(POINT_NAME_FIELD_DESC);
        oprot.writeString(struct.pointName);
        oprot.writeFieldEnd();
      }
      if (struct.pointDate != null) {
        oprot.writeFieldBegin(POINT_DATE_FIELD_DESC);
        oprot.writeString(struct.pointDate);
        oprot.writeFieldEnd();
      }
      if (struct.regLevelId != null) {
        oprot.writeFieldBegin(REG_LEVEL_ID_FIELD_DESC);
        oprot.writeString(struct.regLevelId);
        oprot.writeFieldEnd();
      }
      if (struct.regLevelName != null) {
        oprot.writeFieldBegin(REG_LEVEL_NAME_FIELD_DESC);
        oprot.writeString(struct.regLevelName);
        oprot.writeFieldEnd();
      }
      // Numbers are written only when their bit is set, so a directly assigned patientId with bit
      // 0 clear is dropped.
      if (struct.isSetPatientId()) {
        oprot.writeFieldBegin(PATIENT_ID_FIELD_DESC);
        oprot.writeI64(struct.patientId);
        oprot.writeFieldEnd();
      }
      if (struct.isSetDeptId()) {
        oprot.writeFieldBegin(DEPT_ID_FIELD_DESC);
        oprot.writeI64(struct.deptId);
        oprot.writeFieldEnd();
      }
      if (struct.isSetDrId()) {
        oprot.writeFieldBegin(DR_ID_FIELD_DESC);
        oprot.writeI64(struct.drId);
        oprot.writeFieldEnd();
      }
      if (struct.visitTime != null) {
        oprot.writeFieldBegin(VISIT_TIME_FIELD_DESC);
        oprot.writeString(struct.visitTime);
        oprot.writeFieldEnd();
      }
      if (struct.isSetRegType()) {
        oprot.writeFieldBegin(REG_TYPE_FIELD_DESC);
        oprot.writeI32(struct.regType);
        oprot.writeFieldEnd();
      }
      if (struct.isSetHospitalId()) {
        oprot.writeFieldBegin(HOSPITAL_ID_FIELD_DESC);
        oprot.writeI32(struct.hospitalId);
        oprot.writeFieldEnd();
      }
      if (struct.hisDoctorId != null) {
        oprot.writeFieldBegin(HIS_DOCTOR_ID_FIELD_DESC);
        oprot.writeString(struct.hisDoctorId);
        oprot.writeFieldEnd();
      }
      if (struct.hisDepartmentId != null) {
        oprot.writeFieldBegin(HIS_DEPARTMENT_ID_FIELD_DESC);
        oprot.writeString(struct.hisDepartmentId);
        oprot.writeFieldEnd();
      }
      if (struct.medInsType != null) {
        oprot.writeFieldBegin(MED_INS_TYPE_FIELD_DESC);
        oprot.writeString(struct.medInsType);
        oprot.writeFieldEnd();
      }
      if (struct.specialDeptType != null) {
        oprot.writeFieldBegin(SPECIAL_DEPT_TYPE_FIELD_DESC);
        oprot.writeString(struct.specialDeptType);
        oprot.writeFieldEnd();
      }
      if (struct.beginTime != null) {
        oprot.writeFieldBegin(BEGIN_TIME_FIELD_DESC);
        oprot.writeString(struct.beginTime);
        oprot.writeFieldEnd();
      }
      if (struct.endTime != null) {
        oprot.writeFieldBegin(END_TIME_FIELD_DESC);
        oprot.writeString(struct.endTime);
        oprot.writeFieldEnd();
      }
      if (struct.diagnoseFee != null) {
        oprot.writeFieldBegin(DIAGNOSE_FEE_FIELD_DESC);
        oprot.writeString(struct.diagnoseFee);
        oprot.writeFieldEnd();
      }
      if (struct.regFee != null) {
        oprot.writeFieldBegin(REG_FEE_FIELD_DESC);
        oprot.writeString(struct.regFee);
        oprot.writeFieldEnd();
      }
      if (struct.noonId != null) {
        oprot.writeFieldBegin(NOON_ID_FIELD_DESC);
        oprot.writeString(struct.noonId);
        oprot.writeFieldEnd();
      }
      if (struct.noonName != null) {
        oprot.writeFieldBegin(NOON_NAME_FIELD_DESC);
        oprot.writeString(struct.noonName);
        oprot.writeFieldEnd();
      }
      if (struct.hisDeptId != null) {
        oprot.writeFieldBegin(HIS_DEPT_ID_FIELD_DESC);
        oprot.writeString(struct.hisDeptId);
        oprot.writeFieldEnd();
      }
      // The stop marker ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RegPointReqTupleSchemeFactory implements SchemeFactory {
    /**
     * Returns a fresh tuple scheme per call.
     */
    public RegPointReqTupleScheme getScheme() {
      return new RegPointReqTupleScheme();
    }
  }

  // Positional encoding: a 23-bit presence mask followed by the present values in id order, with
  // no ids or type tags. Both sides must therefore share this exact field list and order.
  private static class RegPointReqTupleScheme extends TupleScheme<RegPointReq> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, RegPointReq struct) throws org.apache.thrift.TException {
      // The cast throws ClassCastException for any other protocol; schemes routes only protocols
      // reporting TupleScheme here.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i + 1; with header and patientId set, bits 0 and 6 are on.
      BitSet optionals = new BitSet();
      if (struct.isSetHeader()) {
        optionals.set(0);
      }
      if (struct.isSetPointId()) {
        optionals.set(1);
      }
      if (struct.isSetPointName()) {
        optionals.set(2);
      }
      if (struct.isSetPointDate()) {
        optionals.set(3);
      }
      if (struct.isSetRegLevelId()) {
        optionals.set(4);
      }
      if (struct.isSetRegLevelName()) {
        optionals.set(5);
      }
      if (struct.isSetPatientId()) {
        optionals.set(6);
      }
      if (struct.isSetDeptId()) {
        optionals.set(7);
      }
      if (struct.isSetDrId()) {
        optionals.set(8);
      }
      if (struct.isSetVisitTime()) {
        optionals.set(9);
      }
      if (struct.isSetRegType()) {
        optionals.set(10);
      }
      if (struct.isSetHospitalId()) {
        optionals.set(11);
      }
      if (struct.isSetHisDoctorId()) {
        optionals.set(12);
      }
      if (struct.isSetHisDepartmentId()) {
        optionals.set(13);
      }
      if (struct.isSetMedInsType()) {
        optionals.set(14);
      }
      if (struct.isSetSpecialDeptType()) {
        optionals.set(15);
      }
      if (struct.isSetBeginTime()) {
        optionals.set(16);
      }
      if (struct.isSetEndTime()) {
        optionals.set(17);
      }
      if (struct.isSetDiagnoseFee()) {
        optionals.set(18);
      }
      if (struct.isSetRegFee()) {
        optionals.set(19);
      }
      if (struct.isSetNoonId()) {
        optionals.set(20);
      }
      if (struct.isSetNoonName()) {
        optionals.set(21);
      }
      if (struct.isSetHisDeptId()) {
        optionals.set(22);
      }
      // The mask width is fixed at 23, and the reader must pass the same width.
      oprot.writeBitSet(optionals, 23);
      // Values follow in bit order; swapping any two blocks would misalign every later read.
      if (struct.isSetHeader()) {
        // The nested header is written through the same tuple protocol.
        struct.header.write(oprot);
      }
      if (struct.isSetPointId()) {
        oprot.writeString(struct.pointId);
      }
      if (struct.isSetPointName()) {
        oprot.writeString(struct.pointName);
      }
      if (struct.isSetPointDate()) {
        oprot.writeString(struct.pointDate);
      }
      if (struct.isSetRegLevelId()) {
        oprot.writeString(struct.regLevelId);
      }
      if (struct.isSetRegLevelName()) {
        oprot.writeString(struct.regLevelName);
      }
      if (struct.isSetPatientId()) {
        // Numbers follow their bits just as references do, so an unset number occupies no space at
        // all.
        oprot.writeI64(struct.patientId);
      }
      if (struct.isSetDeptId()) {
        oprot.writeI64(struct.deptId);
      }
      if (struct.isSetDrId()) {
        oprot.writeI64(struct.drId);
      }
      if (struct.isSetVisitTime()) {
        oprot.writeString(struct.visitTime);
      }
      if (struct.isSetRegType()) {
        oprot.writeI32(struct.regType);
      }
      if (struct.isSetHospitalId()) {
        oprot.writeI32(struct.hospitalId);
      }
      if (struct.isSetHisDoctorId()) {
        oprot.writeString(struct.hisDoctorId);
      }
      if (struct.isSetHisDepartmentId()) {
        oprot.writeString(struct.hisDepartmentId);
      }
      if (struct.isSetMedInsType()) {
        oprot.writeString(struct.medInsType);
      }
      if (struct.isSetSpecialDeptType()) {
        oprot.writeString(struct.specialDeptType);
      }
      if (struct.isSetBeginTime()) {
        oprot.writeString(struct.beginTime);
      }
      if (struct.isSetEndTime()) {
        oprot.writeString(struct.endTime);
      }
      if (struct.isSetDiagnoseFee()) {
        oprot.writeString(struct.diagnoseFee);
      }
      if (struct.isSetRegFee()) {
        oprot.writeString(struct.regFee);
      }
      if (struct.isSetNoonId()) {
        oprot.writeString(struct.noonId);
      }
      if (struct.isSetNoonName()) {
        oprot.writeString(struct.noonName);
      }
      if (struct.isSetHisDeptId()) {
        oprot.writeString(struct.hisDeptId);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, RegPointReq struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must use the writer's width of 23; a different width would shift every following value.
      BitSet incoming = iprot.readBitSet(23);
      // Values are consumed in bit order, matching the writer's sequence exactly.
      if (incoming.get(0)) {
        struct.header = new ReqHeader();
        struct.header.read(iprot);
        struct.setHeaderIsSet(true);
      }
      if (incoming.get(1)) {
        struct.pointId = iprot.readString();
        struct.setPointIdIsSet(true);
      }
      if (incoming.get(2)) {
        struct.pointName = iprot.readString();
        struct.setPointNameIsSet(true);
      }
      if (incoming.get(3)) {
        struct.pointDate = iprot.readString();
        struct.setPointDateIsSet(true);
      }
      if (incoming.get(4)) {
        struct.regLevelId = iprot.readString();
        struct.setRegLevelIdIsSet(true);
      }
      if (incoming.get(5)) {
        struct.regLevelName = iprot.readString();
        struct.setRegLevelNameIsSet(true);
      }
      if (incoming.get(6)) {
        // The value is stored before the bit is raised, as in the standard reader.
        struct.patientId = iprot.readI64();
        struct.setPatientIdIsSet(true);
      }
      if (incoming.get(7)) {
        struct.deptId = iprot.readI64();
        struct.setDeptIdIsSet(true);
      }
      if (incoming.get(8)) {
        struct.drId = iprot.readI64();
        struct.setDrIdIsSet(true);
      }
      if (incoming.get(9)) {
        struct.visitTime = iprot.readString();
        struct.setVisitTimeIsSet(true);
      }
      if (incoming.get(10)) {
        struct.regType = iprot.readI32();
        struct.setRegTypeIsSet(true);
      }
      if (incoming.get(11)) {
        struct.hospitalId = iprot.readI32();
        struct.setHospitalIdIsSet(true);
      }
      if (incoming.get(12)) {
        struct.hisDoctorId = iprot.readString();
        struct.setHisDoctorIdIsSet(true);
      }
      if (incoming.get(13)) {
        struct.hisDepartmentId = iprot.readString();
        struct.setHisDepartmentIdIsSet(true);
      }
      if (incoming.get(14)) {
        struct.medInsType = iprot.readString();
        struct.setMedInsTypeIsSet(true);
      }
      if (incoming.get(15)) {
        struct.specialDeptType = iprot.readString();
        struct.setSpecialDeptTypeIsSet(true);
      }
      if (incoming.get(16)) {
        struct.beginTime = iprot.readString();
        struct.setBeginTimeIsSet(true);
      }
      if (incoming.get(17)) {
        struct.endTime = iprot.readString();
        struct.setEndTimeIsSet(true);
      }
      if (incoming.get(18)) {
        struct.diagnoseFee = iprot.readString();
        struct.setDiagnoseFeeIsSet(true);
      }
      if (incoming.get(19)) {
        struct.regFee = iprot.readString();
        struct.setRegFeeIsSet(true);
      }
      if (incoming.get(20)) {
        struct.noonId = iprot.readString();
        struct.setNoonIdIsSet(true);
      }
      if (incoming.get(21)) {
        struct.noonName = iprot.readString();
        struct.setNoonNameIsSet(true);
      }
      // Last field; no validate call follows, unlike the standard reader.
      if (incoming.get(22)) {
        struct.hisDeptId = iprot.readString();
        struct.setHisDeptIdIsSet(true);
      }
    }
  }

}

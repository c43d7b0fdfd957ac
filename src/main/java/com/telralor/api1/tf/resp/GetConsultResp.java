/*
 * Holds the reply to a consultation lookup as a Thrift struct of 25 numbered fields, and moves it
 * to and from Thrift protocols and Java serialization. Object-typed fields count as present when
 * non-null, while the fourteen primitive fields record presence in one shared short bitfield that
 * setters, unsetters, copying, comparison and both wire schemes consult. read and write pick a
 * scheme from the protocol's scheme class: the standard scheme writes tagged fields that a reader
 * can skip, and the tuple scheme writes a 25-bit presence mask followed by bare values. Field ids,
 * the _Fields enum, the descriptors and both schemes must stay in step with each other.
 */
package com.telralor.api1.tf.resp;

import com.telralor.api1.tf.base.RespHeader;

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
 * 获取问诊信息
 */
public class GetConsultResp implements org.apache.thrift.TBase<GetConsultResp, GetConsultResp._Fields>, java.io.Serializable, Cloneable, Comparable<GetConsultResp> {
  /**
   * Struct name passed to writeStructBegin when the standard scheme writes this object.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("GetConsultResp");

  /**
   * Each descriptor pairs a field name with its wire type and id, and the standard scheme writes
   * it before the field's value. The id here must equal the matching _Fields id and the case label
   * in the standard reader's switch, or a peer will skip the field as unknown or as a type
   * mismatch.
   */
  private static final org.apache.thrift.protocol.TField HEADER_FIELD_DESC = new org.apache.thrift.protocol.TField("header", org.apache.thrift.protocol.TType.STRUCT, (short)1);
  private static final org.apache.thrift.protocol.TField OVER_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("overTime", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField CHAT_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("chatCount", org.apache.thrift.protocol.TType.I32, (short)3);
  private static final org.apache.thrift.protocol.TField COMPLAINT_FIELD_DESC = new org.apache.thrift.protocol.TField("complaint", org.apache.thrift.protocol.TType.STRING, (short)4);
  /**
   * Tagged LIST only; the STRING element type is not part of this descriptor but is written in the
   * list header when the list itself goes out.
   */
  private static final org.apache.thrift.protocol.TField CONSULT_IMGS_FIELD_DESC = new org.apache.thrift.protocol.TField("consultImgs", org.apache.thrift.protocol.TType.LIST, (short)5);
  /**
   * The I64 tag here must agree with readI64/writeI64 in both schemes; doctorId and evaluationId
   * (id 9) are the only 64-bit fields.
   */
  private static final org.apache.thrift.protocol.TField DOCTOR_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("doctorId", org.apache.thrift.protocol.TType.I64, (short)6);
  private static final org.apache.thrift.protocol.TField CLOSE_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("closeTime", org.apache.thrift.protocol.TType.STRING, (short)7);
  private static final org.apache.thrift.protocol.TField CONTACT_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("contactNo", org.apache.thrift.protocol.TType.STRING, (short)8);
  private static final org.apache.thrift.protocol.TField EVALUATION_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("evaluationId", org.apache.thrift.protocol.TType.I64, (short)9);
  private static final org.apache.thrift.protocol.TField MAX_CONSULT_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("maxConsultTime", org.apache.thrift.protocol.TType.I32, (short)10);
  private static final org.apache.thrift.protocol.TField MAX_CONSULT_TIME_UNIT_FIELD_DESC = new org.apache.thrift.protocol.TField("maxConsultTimeUnit", org.apache.thrift.protocol.TType.I32, (short)11);
  private static final org.apache.thrift.protocol.TField MAX_CLOSE_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("maxCloseTime", org.apache.thrift.protocol.TType.I32, (short)12);
  private static final org.apache.thrift.protocol.TField MAX_CLOSE_TIME_UNIT_FIELD_DESC = new org.apache.thrift.protocol.TField("maxCloseTimeUnit", org.apache.thrift.protocol.TType.I32, (short)13);
  private static final org.apache.thrift.protocol.TField CONSULT_STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("consultStatus", org.apache.thrift.protocol.TType.I32, (short)14);
  private static final org.apache.thrift.protocol.TField FINISH_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("finishType", org.apache.thrift.protocol.TType.I32, (short)15);
  /**
   * patientLabels is the second LIST field, handled exactly like consultImgs on the wire.
   */
  private static final org.apache.thrift.protocol.TField PATIENT_LABELS_FIELD_DESC = new org.apache.thrift.protocol.TField("patientLabels", org.apache.thrift.protocol.TType.LIST, (short)16);
  private static final org.apache.thrift.protocol.TField PATIENT_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("patientName", org.apache.thrift.protocol.TType.STRING, (short)17);
  private static final org.apache.thrift.protocol.TField DOCTOR_GENDER_FIELD_DESC = new org.apache.thrift.protocol.TField("doctorGender", org.apache.thrift.protocol.TType.I32, (short)18);
  private static final org.apache.thrift.protocol.TField DOCTOR_HEAD_URL_FIELD_DESC = new org.apache.thrift.protocol.TField("doctorHeadUrl", org.apache.thrift.protocol.TType.STRING, (short)19);
  private static final org.apache.thrift.protocol.TField EVALSTATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("evalstatus", org.apache.thrift.protocol.TType.I32, (short)20);
  private static final org.apache.thrift.protocol.TField PATIENT_GENDER_FIELD_DESC = new org.apache.thrift.protocol.TField("patientGender", org.apache.thrift.protocol.TType.I32, (short)21);
  private static final org.apache.thrift.protocol.TField CONSULT_REMARK_FIELD_DESC = new org.apache.thrift.protocol.TField("consultRemark", org.apache.thrift.protocol.TType.STRING, (short)22);
  private static final org.apache.thrift.protocol.TField BILL_STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("billStatus", org.apache.thrift.protocol.TType.I32, (short)23);
  private static final org.apache.thrift.protocol.TField TX_GROUP_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("txGroupId", org.apache.thrift.protocol.TType.STRING, (short)24);
  private static final org.apache.thrift.protocol.TField HOSPITAL_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("hospitalId", org.apache.thrift.protocol.TType.I32, (short)25);

  /**
   * Maps a protocol's scheme class to a factory for the matching reader/writer; read and write
   * call getScheme on the protocol and look the answer up here, so only these two scheme classes
   * are handled.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Standard scheme: every value carries its id and type, so unknown or mismatched fields can be
    // skipped.
    schemes.put(StandardScheme.class, new GetConsultRespStandardSchemeFactory());
    // Tuple scheme: a presence bit set followed by untagged values, so both ends must share the
    // same field list and order.
    schemes.put(TupleScheme.class, new GetConsultRespTupleSchemeFactory());
  }

  /**
   * The no-arg constructor and clear both put a fresh RespHeader here, so a new instance already
   * counts header as present; validate delegates to it when it is non-null.
   */
  public RespHeader header; // required
  /**
   * Like every object-typed field, presence is just non-null; the trailing 'required' note is not
   * enforced here, since metaDataMap registers the field as DEFAULT and validate never checks it.
   */
  public String overTime; // required
  /**
   * Optional primitive: its number is meaningful only while bit 0 of __isset_bitfield is on;
   * unsetting clears the bit but leaves the old number in place.
   */
  public int chatCount; // optional
  public String complaint; // required
  /**
   * Starts as an empty ArrayList from the no-arg constructor, so it is written as a zero-length
   * list unless explicitly unset or replaced with null.
   */
  public List<String> consultImgs; // required
  /**
   * Optional 64-bit value tracked by isset bit 1.
   */
  public long doctorId; // optional
  public String closeTime; // required
  public String contactNo; // required
  public long evaluationId; // optional
  public int maxConsultTime; // optional
  public int maxConsultTimeUnit; // optional
  public int maxCloseTime; // optional
  public int maxCloseTimeUnit; // optional
  public int consultStatus; // optional
  public int finishType; // optional
  /**
   * Unlike consultImgs, starts null, so a fresh instance leaves it off the wire until a list is
   * set or addToPatientLabels creates one.
   */
  public List<String> patientLabels; // required
  public String patientName; // required
  /**
   * A DEFAULT primitive that still owns isset bit 9; the standard writer sends it whether or not
   * that bit is on, and equals and hashCode treat it as always present.
   */
  public int doctorGender; // required
  public String doctorHeadUrl; // required
  public int evalstatus; // optional
  /**
   * Handled like doctorGender, with isset bit 11.
   */
  public int patientGender; // required
  public String consultRemark; // required
  public int billStatus; // optional
  public String txGroupId; // required
  /**
   * Optional, isset bit 13, the last field both by id (25) and by bit position.
   */
  public int hospitalId; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant carries its wire id and the name findByName matches; ids run 1 to 25 with no
     * gaps, matching the descriptors above and the switch in findByThriftId.
     */
    HEADER((short)1, "header"),
    OVER_TIME((short)2, "overTime"),
    CHAT_COUNT((short)3, "chatCount"),
    COMPLAINT((short)4, "complaint"),
    CONSULT_IMGS((short)5, "consultImgs"),
    DOCTOR_ID((short)6, "doctorId"),
    CLOSE_TIME((short)7, "closeTime"),
    CONTACT_NO((short)8, "contactNo"),
    EVALUATION_ID((short)9, "evaluationId"),
    MAX_CONSULT_TIME((short)10, "maxConsultTime"),
    MAX_CONSULT_TIME_UNIT((short)11, "maxConsultTimeUnit"),
    MAX_CLOSE_TIME((short)12, "maxCloseTime"),
    MAX_CLOSE_TIME_UNIT((short)13, "maxCloseTimeUnit"),
    CONSULT_STATUS((short)14, "consultStatus"),
    FINISH_TYPE((short)15, "finishType"),
    PATIENT_LABELS((short)16, "patientLabels"),
    PATIENT_NAME((short)17, "patientName"),
    DOCTOR_GENDER((short)18, "doctorGender"),
    DOCTOR_HEAD_URL((short)19, "doctorHeadUrl"),
    EVALSTATUS((short)20, "evalstatus"),
    PATIENT_GENDER((short)21, "patientGender"),
    CONSULT_REMARK((short)22, "consultRemark"),
    BILL_STATUS((short)23, "billStatus"),
    TX_GROUP_ID((short)24, "txGroupId"),
    HOSPITAL_ID((short)25, "hospitalId");

    /**
     * Name-to-constant index, filled once when the enum class initializes and never changed
     * afterwards.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf walks the constants in declaration order; all names are distinct, so no
      // entry overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Plain switch lookup: for example id 14 yields CONSULT_STATUS, while 0, 26 or any negative
      // id falls to the default and yields null, which callers such as fieldForId pass straight
      // back.
      switch(fieldId) {
        case 1: // HEADER
          return HEADER;
        case 2: // OVER_TIME
          return OVER_TIME;
        case 3: // CHAT_COUNT
          return CHAT_COUNT;
        case 4: // COMPLAINT
          return COMPLAINT;
        case 5: // CONSULT_IMGS
          return CONSULT_IMGS;
        case 6: // DOCTOR_ID
          return DOCTOR_ID;
        case 7: // CLOSE_TIME
          return CLOSE_TIME;
        case 8: // CONTACT_NO
          return CONTACT_NO;
        case 9: // EVALUATION_ID
          return EVALUATION_ID;
        case 10: // MAX_CONSULT_TIME
          return MAX_CONSULT_TIME;
        case 11: // MAX_CONSULT_TIME_UNIT
          return MAX_CONSULT_TIME_UNIT;
        case 12: // MAX_CLOSE_TIME
          return MAX_CLOSE_TIME;
        case 13: // MAX_CLOSE_TIME_UNIT
          return MAX_CLOSE_TIME_UNIT;
        case 14: // CONSULT_STATUS
          return CONSULT_STATUS;
        case 15: // FINISH_TYPE
          return FINISH_TYPE;
        case 16: // PATIENT_LABELS
          return PATIENT_LABELS;
        case 17: // PATIENT_NAME
          return PATIENT_NAME;
        case 18: // DOCTOR_GENDER
          return DOCTOR_GENDER;
        case 19: // DOCTOR_HEAD_URL
          return DOCTOR_HEAD_URL;
        case 20: // EVALSTATUS
          return EVALSTATUS;
        case 21: // PATIENT_GENDER
          return PATIENT_GENDER;
        case 22: // CONSULT_REMARK
          return CONSULT_REMARK;
        case 23: // BILL_STATUS
          return BILL_STATUS;
        case 24: // TX_GROUP_ID
          return TX_GROUP_ID;
        case 25: // HOSPITAL_ID
          return HOSPITAL_ID;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For callers that treat an unknown id as an error: findByThriftIdOrThrow(30) throws
      // IllegalArgumentException with the message 'Field 30 doesn't exist!'.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Matching is exact and case-sensitive against the declared camelCase names such as
      // 'txGroupId'; an unknown name, or null, returns null because HashMap allows a null key
      // lookup.
      return byName.get(name);
    }

    /**
     * Wire id of this field, the same number the standard scheme writes as the field tag.
     */
    private final short _thriftId;
    /**
     * Field name as declared, used as the key in byName.
     */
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

  // isset id assignments
  private static final int __CHATCOUNT_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield, one per primitive field. chatCount owns bit 0 (mask 1)
   * and doctorId bit 1 (mask 2), so with only those two set the short equals 3.
   */
  private static final int __DOCTORID_ISSET_ID = 1;
  private static final int __EVALUATIONID_ISSET_ID = 2;
  private static final int __MAXCONSULTTIME_ISSET_ID = 3;
  private static final int __MAXCONSULTTIMEUNIT_ISSET_ID = 4;
  private static final int __MAXCLOSETIME_ISSET_ID = 5;
  private static final int __MAXCLOSETIMEUNIT_ISSET_ID = 6;
  private static final int __CONSULTSTATUS_ISSET_ID = 7;
  private static final int __FINISHTYPE_ISSET_ID = 8;
  /**
   * doctorGender and patientGender (bit 11) share the bitfield with the optional fields even
   * though they are DEFAULT; without a bit, a primitive left at 0 could not be told apart from one
   * explicitly set to 0.
   */
  private static final int __DOCTORGENDER_ISSET_ID = 9;
  private static final int __EVALSTATUS_ISSET_ID = 10;
  private static final int __PATIENTGENDER_ISSET_ID = 11;
  private static final int __BILLSTATUS_ISSET_ID = 12;
  /**
   * The highest position is 13, so 14 of the short's 16 bits are used. With billStatus (bit 12,
   * mask 4096) and hospitalId (bit 13, mask 8192) both set, the short holds 12288.
   */
  private static final int __HOSPITALID_ISSET_ID = 13;
  /**
   * Shared presence store for all fourteen primitive fields. The copy constructor copies it
   * wholesale, clear turns every bit off one by one, and readObject zeroes it; the EncodingUtils
   * helpers return a new short that each caller assigns back.
   */
  private short __isset_bitfield = 0;
  /**
   * Lists exactly the twelve fields that metaDataMap marks OPTIONAL, in id order; the two gender
   * ints are absent because they are DEFAULT.
   */
  private static final _Fields optionals[] = {_Fields.CHAT_COUNT,_Fields.DOCTOR_ID,_Fields.EVALUATION_ID,_Fields.MAX_CONSULT_TIME,_Fields.MAX_CONSULT_TIME_UNIT,_Fields.MAX_CLOSE_TIME,_Fields.MAX_CLOSE_TIME_UNIT,_Fields.CONSULT_STATUS,_Fields.FINISH_TYPE,_Fields.EVALSTATUS,_Fields.BILL_STATUS,_Fields.HOSPITAL_ID};
  /**
   * Per-field requirement and type metadata, exposed read-only and also registered with
   * FieldMetaData under this class.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in _Fields declaration order, so iteration follows field ids.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // Fields commented 'required' on their declarations are registered here as DEFAULT, not
    // REQUIRED, so no Thrift requirement check applies to them.
    tmpMap.put(_Fields.HEADER, new org.apache.thrift.meta_data.FieldMetaData("header", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, RespHeader.class)));
    tmpMap.put(_Fields.OVER_TIME, new org.apache.thrift.meta_data.FieldMetaData("overTime", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // Only primitive fields are OPTIONAL; every object field and both gender ints are DEFAULT.
    tmpMap.put(_Fields.CHAT_COUNT, new org.apache.thrift.meta_data.FieldMetaData("chatCount", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.COMPLAINT, new org.apache.thrift.meta_data.FieldMetaData("complaint", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // List metadata nests the element description, here STRING, inside the LIST entry.
    tmpMap.put(_Fields.CONSULT_IMGS, new org.apache.thrift.meta_data.FieldMetaData("consultImgs", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING))));
    tmpMap.put(_Fields.DOCTOR_ID, new org.apache.thrift.meta_data.FieldMetaData("doctorId", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.CLOSE_TIME, new org.apache.thrift.meta_data.FieldMetaData("closeTime", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CONTACT_NO, new org.apache.thrift.meta_data.FieldMetaData("contactNo", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.EVALUATION_ID, new org.apache.thrift.meta_data.FieldMetaData("evaluationId", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.MAX_CONSULT_TIME, new org.apache.thrift.meta_data.FieldMetaData("maxConsultTime", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.MAX_CONSULT_TIME_UNIT, new org.apache.thrift.meta_data.FieldMetaData("maxConsultTimeUnit", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.MAX_CLOSE_TIME, new org.apache.thrift.meta_data.FieldMetaData("maxCloseTime", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.MAX_CLOSE_TIME_UNIT, new org.apache.thrift.meta_data.FieldMetaData("maxCloseTimeUnit", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.CONSULT_STATUS, new org.apache.thrift.meta_data.FieldMetaData("consultStatus", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.FINISH_TYPE, new org.apache.thrift.meta_data.FieldMetaData("finishType", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.PATIENT_LABELS, new org.apache.thrift.meta_data.FieldMetaData("patientLabels", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING))));
    tmpMap.put(_Fields.PATIENT_NAME, new org.apache.thrift.meta_data.FieldMetaData("patientName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DOCTOR_GENDER, new org.apache.thrift.meta_data.FieldMetaData("doctorGender", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.DOCTOR_HEAD_URL, new org.apache.thrift.meta_data.FieldMetaData("doctorHeadUrl", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.EVALSTATUS, new org.apache.thrift.meta_data.FieldMetaData("evalstatus", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.PATIENT_GENDER, new org.apache.thrift.meta_data.FieldMetaData("patientGender", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.CONSULT_REMARK, new org.apache.thrift.meta_data.FieldMetaData("consultRemark", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.BILL_STATUS, new org.apache.thrift.meta_data.FieldMetaData("billStatus", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.TX_GROUP_ID, new org.apache.thrift.meta_data.FieldMetaData("txGroupId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.HOSPITAL_ID, new org.apache.thrift.meta_data.FieldMetaData("hospitalId", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    // Wrapped unmodifiable so callers of metaDataMap cannot change the shared table.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Runs during class initialization, before any instance of the class can exist.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(GetConsultResp.class, metaDataMap);
  }

  /**
   * After this runs, header and consultImgs are present, every other object field is null and
   * every isset bit is clear. Written with the standard scheme, such an instance carries header,
   * an empty consultImgs list and zero for both gender ints.
   */
  public GetConsultResp() {
    this.header = new RespHeader();

    this.consultImgs = new ArrayList<String>();

  }

  /**
   * Takes every DEFAULT field. this() runs first, so __isset_bitfield starts at zero; the
   * arguments then replace the default header and consultImgs, and passing null for either leaves
   * that field absent. Both gender ints are marked set, while optional primitives stay unset until
   * their own setters run.
   */
  public GetConsultResp(
    RespHeader header,
    String overTime,
    String complaint,
    List<String> consultImgs,
    String closeTime,
    String contactNo,
    List<String> patientLabels,
    String patientName,
    int doctorGender,
    String doctorHeadUrl,
    int patientGender,
    String consultRemark,
    String txGroupId)
  {
    this();
    this.header = header;
    this.overTime = overTime;
    this.complaint = complaint;
    // The list reference is stored as given, so later edits through the caller's list show up in
    // this object.
    this.consultImgs = consultImgs;
    this.closeTime = closeTime;
    this.contactNo = contactNo;
    this.patientLabels = patientLabels;
    this.patientName = patientName;
    this.doctorGender = doctorGender;
    setDoctorGenderIsSet(true);
    this.doctorHeadUrl = doctorHeadUrl;
    this.patientGender = patientGender;
    setPatientGenderIsSet(true);
    this.consultRemark = consultRemark;
    this.txGroupId = txGroupId;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GetConsultResp(GetConsultResp other) {
    // Copying the bits first carries every primitive's set or unset state across; the primitive
    // numbers are copied below unconditionally, so an unset field keeps the other object's old
    // number under a clear bit.
    __isset_bitfield = other.__isset_bitfield;
    // There is no this() call here, so when other's header or consultImgs is null the copy keeps
    // null too instead of the no-arg constructor's fresh values.
    if (other.isSetHeader()) {
      // Header goes through RespHeader's own copy constructor, so the copy does not share the
      // nested object.
      this.header = new RespHeader(other.header);
    }
    if (other.isSetOverTime()) {
      // Strings are immutable, so sharing the reference is enough for a deep copy.
      this.overTime = other.overTime;
    }
    this.chatCount = other.chatCount;
    if (other.isSetComplaint()) {
      this.complaint = other.complaint;
    }
    if (other.isSetConsultImgs()) {
      // A new ArrayList keeps additions and removals on one copy from affecting the other; the
      // String elements themselves are shared, which cannot cause changes since they are
      // immutable.
      List<String> __this__consultImgs = new ArrayList<String>(other.consultImgs);
      this.consultImgs = __this__consultImgs;
    }
    this.doctorId = other.doctorId;
    if (other.isSetCloseTime()) {
      this.closeTime = other.closeTime;
    }
    if (other.isSetContactNo()) {
      this.contactNo = other.contactNo;
    }
    this.evaluationId = other.evaluationId;
    this.maxConsultTime = other.maxConsultTime;
    this.maxConsultTimeUnit = other.maxConsultTimeUnit;
    this.maxCloseTime = other.maxCloseTime;
    this.maxCloseTimeUnit = other.maxCloseTimeUnit;
    this.consultStatus = other.consultStatus;
    this.finishType = other.finishType;
    if (other.isSetPatientLabels()) {
      // Same isolation as consultImgs; a null patientLabels in other stays null here.
      List<String> __this__patientLabels = new ArrayList<String>(other.patientLabels);
      this.patientLabels = __this__patientLabels;
    }
    if (other.isSetPatientName()) {
      this.patientName = other.patientName;
    }
    this.doctorGender = other.doctorGender;
    if (other.isSetDoctorHeadUrl()) {
      this.doctorHeadUrl = other.doctorHeadUrl;
    }
    this.evalstatus = other.evalstatus;
    this.patientGender = other.patientGender;
    if (other.isSetConsultRemark()) {
      this.consultRemark = other.consultRemark;
    }
    this.billStatus = other.billStatus;
    if (other.isSetTxGroupId()) {
      this.txGroupId = other.txGroupId;
    }
    this.hospitalId = other.hospitalId;
  }

  /**
   * Delegates to the copy constructor, so it inherits its handling of null lists and header.
   */
  public GetConsultResp deepCopy() {
    return new GetConsultResp(this);
  }

  @Override
  public void clear() {
    // Returns the object to the no-arg constructor's state: header and consultImgs become fresh
    // instances rather than null, while patientLabels and every other object field become null.
    this.header = new RespHeader();

    this.overTime = null;
    // Each primitive has its bit cleared and its number zeroed, so getters on a cleared object
    // return 0 rather than old data.
    setChatCountIsSet(false);
    this.chatCount = 0;
    this.complaint = null;
    // A new list rather than clearing the old one, so a list the caller still holds keeps its
    // contents.
    this.consultImgs = new ArrayList<String>();

    setDoctorIdIsSet(false);
    this.doctorId = 0;
    this.closeTime = null;
    this.contactNo = null;
    setEvaluationIdIsSet(false);
    this.evaluationId = 0;
    setMaxConsultTimeIsSet(false);
    this.maxConsultTime = 0;
    setMaxConsultTimeUnitIsSet(false);
    this.maxConsultTimeUnit = 0;
    setMaxCloseTimeIsSet(false);
    this.maxCloseTime = 0;
    setMaxCloseTimeUnitIsSet(false);
    this.maxCloseTimeUnit = 0;
    setConsultStatusIsSet(false);
    this.consultStatus = 0;
    setFinishTypeIsSet(false);
    this.finishType = 0;
    // Null, not an empty list, so after clear patientLabels is absent and is not written.
    this.patientLabels = null;
    this.patientName = null;
    setDoctorGenderIsSet(false);
    this.doctorGender = 0;
    this.doctorHeadUrl = null;
    setEvalstatusIsSet(false);
    this.evalstatus = 0;
    setPatientGenderIsSet(false);
    this.patientGender = 0;
    this.consultRemark = null;
    setBillStatusIsSet(false);
    this.billStatus = 0;
    this.txGroupId = null;
    setHospitalIdIsSet(false);
    this.hospitalId = 0;
  }

  public RespHeader getHeader() {
    return this.header;
  }

  /**
   * Null is accepted and simply makes header absent, the same as unsetHeader.
   */
  public GetConsultResp setHeader(RespHeader header) {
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
   * Passing true does nothing for object fields: presence follows the reference, so a value must
   * be assigned for the field to count as set. The readers call this with true right after
   * assigning, where it has no effect.
   */
  public void setHeaderIsSet(boolean value) {
    if (!value) {
      this.header = null;
    }
  }

  public String getOverTime() {
    return this.overTime;
  }

  /**
   * Object setters return this so calls chain, e.g. new
   * GetConsultResp().setOverTime(a).setChatCount(3).
   */
  public GetConsultResp setOverTime(String overTime) {
    this.overTime = overTime;
    return this;
  }

  public void unsetOverTime() {
    this.overTime = null;
  }

  /** Returns true if field overTime is set (has been assigned a value) and false otherwise */
  public boolean isSetOverTime() {
    return this.overTime != null;
  }

  public void setOverTimeIsSet(boolean value) {
    if (!value) {
      this.overTime = null;
    }
  }

  public int getChatCount() {
    return this.chatCount;
  }

  /**
   * Stores the number and turns on bit 0; setChatCount(0) therefore makes the field present with
   * value zero, and both schemes will write it.
   */
  public GetConsultResp setChatCount(int chatCount) {
    this.chatCount = chatCount;
    setChatCountIsSet(true);
    return this;
  }

  public void unsetChatCount() {
    // Clears only bit 0; chatCount keeps its last number, which getChatCount still returns.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CHATCOUNT_ISSET_ID);
  }

  /** Returns true if field chatCount is set (has been assigned a value) and false otherwise */
  public boolean isSetChatCount() {
    // Tests mask 1; a fresh or cleared instance returns false.
    return EncodingUtils.testBit(__isset_bitfield, __CHATCOUNT_ISSET_ID);
  }

  public void setChatCountIsSet(boolean value) {
    // setBit turns the bit on for true and off for false and returns the new short, which must be
    // stored back because the short is a value, not a reference.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CHATCOUNT_ISSET_ID, value);
  }

  public String getComplaint() {
    return this.complaint;
  }

  public GetConsultResp setComplaint(String complaint) {
    this.complaint = complaint;
    return this;
  }

  public void unsetComplaint() {
    this.complaint = null;
  }

  /** Returns true if field complaint is set (has been assigned a value) and false otherwise */
  public boolean isSetComplaint() {
    return this.complaint != null;
  }

  public void setComplaintIsSet(boolean value) {
    if (!value) {
      this.complaint = null;
    }
  }

  public int getConsultImgsSize() {
    // A null list reports size 0, so size alone cannot tell an absent list from an empty one;
    // isSetConsultImgs makes that distinction.
    return (this.consultImgs == null) ? 0 : this.consultImgs.size();
  }

  public java.util.Iterator<String> getConsultImgsIterator() {
    // Unlike the size method, returns null for an absent list rather than an empty iterator.
    return (this.consultImgs == null) ? null : this.consultImgs.iterator();
  }

  public void addToConsultImgs(String elem) {
    // Creates the list on first add, so adding also makes the field present.
    if (this.consultImgs == null) {
      this.consultImgs = new ArrayList<String>();
    }
    this.consultImgs.add(elem);
  }

  public List<String> getConsultImgs() {
    // Returns the live list; edits through it change this object directly.
    return this.consultImgs;
  }

  /**
   * Stores the given reference; null makes consultImgs absent and drops it from every writer's
   * output.
   */
  public GetConsultResp setConsultImgs(List<String> consultImgs) {
    this.consultImgs = consultImgs;
    return this;
  }

  public void unsetConsultImgs() {
    this.consultImgs = null;
  }

  /** Returns true if field consultImgs is set (has been assigned a value) and false otherwise */
  public boolean isSetConsultImgs() {
    return this.consultImgs != null;
  }

  public void setConsultImgsIsSet(boolean value) {
    if (!value) {
      this.consultImgs = null;
    }
  }

  public long getDoctorId() {
    return this.doctorId;
  }

  /**
   * Stores the value and turns on bit 1 (mask 2).
   */
  public GetConsultResp setDoctorId(long doctorId) {
    this.doctorId = doctorId;
    setDoctorIdIsSet(true);
    return this;
  }

  public void unsetDoctorId() {
    // Clears bit 1; doctorId keeps its number but no writer sends it.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DOCTORID_ISSET_ID);
  }

  /** Returns true if field doctorId is set (has been assigned a value) and false otherwise */
  public boolean isSetDoctorId() {
    return EncodingUtils.testBit(__isset_bitfield, __DOCTORID_ISSET_ID);
  }

  public void setDoctorIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DOCTORID_ISSET_ID, value);
  }

  public String getCloseTime() {
    return this.closeTime;
  }

  public GetConsultResp setCloseTime(String closeTime) {
    this.closeTime = closeTime;
    return this;
  }

  public void unsetCloseTime() {
    this.closeTime = null;
  }

  /** Returns true if field closeTime is set (has been assigned a value) and false otherwise */
  public boolean isSetCloseTime() {
    return this.closeTime != null;
  }

  public void setCloseTimeIsSet(boolean value) {
    if (!value) {
      this.closeTime = null;
    }
  }

  public String getContactNo() {
    return this.contactNo;
  }

  public GetConsultResp setContactNo(String contactNo) {
    this.contactNo = contactNo;
    return this;
  }

  public void unsetContactNo() {
    this.contactNo = null;
  }

  /** Returns true if field contactNo is set (has been assigned a value) and false otherwise */
  public boolean isSetContactNo() {
    return this.contactNo != null;
  }

  public void setContactNoIsSet(boolean value) {
    if (!value) {
      this.contactNo = null;
    }
  }

  public long getEvaluationId() {
    return this.evaluationId;
  }

  /**
   * Turns on bit 2 (mask 4); with chatCount and doctorId already set, the short goes from 3 to 7.
   */
  public GetConsultResp setEvaluationId(long evaluationId) {
    this.evaluationId = evaluationId;
    setEvaluationIdIsSet(true);
    return this;
  }

  public void unsetEvaluationId() {
    // Clears mask 4 only; evaluationId's number is left as it was.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __EVALUATIONID_ISSET_ID);
  }

  /** Returns true if field evaluationId is set (has been assigned a value) and false otherwise */
  public boolean isSetEvaluationId() {
    return EncodingUtils.testBit(__isset_bitfield, __EVALUATIONID_ISSET_ID);
  }

  public void setEvaluationIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __EVALUATIONID_ISSET_ID, value);
  }

  public int getMaxConsultTime() {
    return this.maxConsultTime;
  }

  /**
   * Turns on bit 3 (mask 8).
   */
  public GetConsultResp setMaxConsultTime(int maxConsultTime) {
    this.maxConsultTime = maxConsultTime;
    setMaxConsultTimeIsSet(true);
    return this;
  }

  public void unsetMaxConsultTime() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MAXCONSULTTIME_ISSET_ID);
  }

  /** Returns true if field maxConsultTime is set (has been assigned a value) and false otherwise */
  public boolean isSetMaxConsultTime() {
    return EncodingUtils.testBit(__isset_bitfield, __MAXCONSULTTIME_ISSET_ID);
  }

  public void setMaxConsultTimeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MAXCONSULTTIME_ISSET_ID, value);
  }

  public int getMaxConsultTimeUnit() {
    return this.maxConsultTimeUnit;
  }

  /**
   * Turns on bit 4 (mask 16); maxConsultTime and this field own separate bits, so either can be
   * present without the other.
   */
  public GetConsultResp setMaxConsultTimeUnit(int maxConsultTimeUnit) {
    this.maxConsultTimeUnit = maxConsultTimeUnit;
    setMaxConsultTimeUnitIsSet(true);
    return this;
  }

  public void unsetMaxConsultTimeUnit() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MAXCONSULTTIMEUNIT_ISSET_ID);
  }

  /** Returns true if field maxConsultTimeUnit is set (has been assigned a value) and false otherwise */
  public boolean isSetMaxConsultTimeUnit() {
    return EncodingUtils.testBit(__isset_bitfield, __MAXCONSULTTIMEUNIT_ISSET_ID);
  }

  public void setMaxConsultTimeUnitIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MAXCONSULTTIMEUNIT_ISSET_ID, value);
  }

  public int getMaxCloseTime() {
    return this.maxCloseTime;
  }

  /**
   * Turns on bit 5 (mask 32).
   */
  public GetConsultResp setMaxCloseTime(int maxCloseTime) {
    this.maxCloseTime = maxCloseTime;
    setMaxCloseTimeIsSet(true);
    return this;
  }

  public void unsetMaxCloseTime() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MAXCLOSETIME_ISSET_ID);
  }

  /** Returns true if field maxCloseTime is set (has been assigned a value) and false otherwise */
  public boolean isSetMaxCloseTime() {
    return EncodingUtils.testBit(__isset_bitfield, __MAXCLOSETIME_ISSET_ID);
  }

  public void setMaxCloseTimeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MAXCLOSETIME_ISSET_ID, value);
  }

  public int getMaxCloseTimeUnit() {
    return this.maxCloseTimeUnit;
  }

  /**
   * Turns on bit 6 (mask 64); like the pair above, it is tracked apart from maxCloseTime.
   */
  public GetConsultResp setMaxCloseTimeUnit(int maxCloseTimeUnit) {
    this.maxCloseTimeUnit = maxCloseTimeUnit;
    setMaxCloseTimeUnitIsSet(true);
    return this;
  }

  public void unsetMaxCloseTimeUnit() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MAXCLOSETIMEUNIT_ISSET_ID);
  }

  /** Returns true if field maxCloseTimeUnit is set (has been assigned a value) and false otherwise */
  public boolean isSetMaxCloseTimeUnit() {
    return EncodingUtils.testBit(__isset_bitfield, __MAXCLOSETIMEUNIT_ISSET_ID);
  }

  public void setMaxCloseTimeUnitIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MAXCLOSETIMEUNIT_ISSET_ID, value);
  }

  public int getConsultStatus() {
    return this.consultStatus;
  }

  /**
   * Turns on bit 7 (mask 128).
   */
  public GetConsultResp setConsultStatus(int consultStatus) {
    this.consultStatus = consultStatus;
    setConsultStatusIsSet(true);
    return this;
  }

  public void unsetConsultStatus() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CONSULTSTATUS_ISSET_ID);
  }

  /** Returns true if field consultStatus is set (has been assigned a value) and false otherwise */
  public boolean isSetConsultStatus() {
    return EncodingUtils.testBit(__isset_bitfield, __CONSULTSTATUS_ISSET_ID);
  }

  public void setConsultStatusIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONSULTSTATUS_ISSET_ID, value);
  }

  public int getFinishType() {
    return this.finishType;
  }

  /**
   * Turns on bit 8 (mask 256), the first position beyond the low byte; fourteen flags need more
   * than the eight bits of a byte, which is why the bitfield is a short.
   */
  public GetConsultResp setFinishType(int finishType) {
    this.finishType = finishType;
    setFinishTypeIsSet(true);
    return this;
  }

  public void unsetFinishType() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __FINISHTYPE_ISSET_ID);
  }

  /** Returns true if field finishType is set (has been assigned a value) and false otherwise */
  public boolean isSetFinishType() {
    return EncodingUtils.testBit(__isset_bitfield, __FINISHTYPE_ISSET_ID);
  }

  public void setFinishTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FINISHTYPE_ISSET_ID, value);
  }

  public int getPatientLabelsSize() {
    // A null list reports size 0, the same as an empty one.
    return (this.patientLabels == null) ? 0 : this.patientLabels.size();
  }

  public java.util.Iterator<String> getPatientLabelsIterator() {
    // Returns null, not an empty iterator, while patientLabels is absent, which is the state of
    // every fresh instance.
    return (this.patientLabels == null) ? null : this.patientLabels.iterator();
  }

  /**
   * Creates the list on first add; this matters more here than for consultImgs because
   * patientLabels starts null, and after one add the field becomes present and is written.
   */
  public void addToPatientLabels(String elem) {
    if (this.patientLabels == null) {
      this.patientLabels = new ArrayList<String>();
    }
    this.patientLabels.add(elem);
  }

  public List<String> getPatientLabels() {
    return this.patientLabels;
  }

  /**
   * Stores the given reference; null makes patientLabels absent again.
   */
  public GetConsultResp setPatientLabels(List<String> patientLabels) {
    this.patientLabels = patientLabels;
    return this;
  }

  public void unsetPatientLabels() {
    this.patientLabels = null;
  }

  /** Returns true if field patientLabels is set (has been assigned a value) and false otherwise */
  public boolean isSetPatientLabels() {
    return this.patientLabels != null;
  }

  public void setPatientLabelsIsSet(boolean value) {
    if (!value) {
      this.patientLabels = null;
    }
  }

  public String getPatientName() {
    return this.patientName;
  }

  public GetConsultResp setPatientName(String patientName) {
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

  public int getDoctorGender() {
    return this.doctorGender;
  }

  /**
   * Turns on bit 9 (mask 512). The standard scheme writes doctorGender regardless, but the tuple
   * scheme, isSet and compareTo follow this bit.
   */
  public GetConsultResp setDoctorGender(int doctorGender) {
    this.doctorGender = doctorGender;
    setDoctorGenderIsSet(true);
    return this;
  }

  public void unsetDoctorGender() {
    // Clearing bit 9 changes tuple output, isSet and compareTo only; equals, hashCode, toString
    // and the standard writer still treat doctorGender as present.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DOCTORGENDER_ISSET_ID);
  }

  /** Returns true if field doctorGender is set (has been assigned a value) and false otherwise */
  public boolean isSetDoctorGender() {
    return EncodingUtils.testBit(__isset_bitfield, __DOCTORGENDER_ISSET_ID);
  }

  public void setDoctorGenderIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DOCTORGENDER_ISSET_ID, value);
  }

  public String getDoctorHeadUrl() {
    return this.doctorHeadUrl;
  }

  public GetConsultResp setDoctorHeadUrl(String doctorHeadUrl) {
    this.doctorHeadUrl = doctorHeadUrl;
    return this;
  }

  public void unsetDoctorHeadUrl() {
    this.doctorHeadUrl = null;
  }

  /** Returns true if field doctorHeadUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetDoctorHeadUrl() {
    return this.doctorHeadUrl != null;
  }

  public void setDoctorHeadUrlIsSet(boolean value) {
    if (!value) {
      this.doctorHeadUrl = null;
    }
  }

  public int getEvalstatus() {
    return this.evalstatus;
  }

  /**
   * Turns on bit 10 (mask 1024).
   */
  public GetConsultResp setEvalstatus(int evalstatus) {
    this.evalstatus = evalstatus;
    setEvalstatusIsSet(true);
    return this;
  }

  public void unsetEvalstatus() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __EVALSTATUS_ISSET_ID);
  }

  /** Returns true if field evalstatus is set (has been assigned a value) and false otherwise */
  public boolean isSetEvalstatus() {
    return EncodingUtils.testBit(__isset_bitfield, __EVALSTATUS_ISSET_ID);
  }

  public void setEvalstatusIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __EVALSTATUS_ISSET_ID, value);
  }

  public int getPatientGender() {
    return this.patientGender;
  }

  /**
   * Turns on bit 11 (mask 2048); as with doctorGender, the standard writer sends patientGender
   * whatever this bit says.
   */
  public GetConsultResp setPatientGender(int patientGender) {
    this.patientGender = patientGender;
    setPatientGenderIsSet(true);
    return this;
  }

  public void unsetPatientGender() {
    // Affects tuple output, isSet and compareTo; equals, hashCode, toString and the standard
    // writer ignore this bit.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PATIENTGENDER_ISSET_ID);
  }

  /** Returns true if field patientGender is set (has been assigned a value) and false otherwise */
  public boolean isSetPatientGender() {
    return EncodingUtils.testBit(__isset_bitfield, __PATIENTGENDER_ISSET_ID);
  }

  public void setPatientGenderIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PATIENTGENDER_ISSET_ID, value);
  }

  public String getConsultRemark() {
    return this.consultRemark;
  }

  public GetConsultResp setConsultRemark(String consultRemark) {
    this.consultRemark = consultRemark;
    return this;
  }

  public void unsetConsultRemark() {
    this.consultRemark = null;
  }

  /** Returns true if field consultRemark is set (has been assigned a value) and false otherwise */
  public boolean isSetConsultRemark() {
    return this.consultRemark != null;
  }

  public void setConsultRemarkIsSet(boolean value) {
    if (!value) {
      this.consultRemark = null;
    }
  }

  public int getBillStatus() {
    return this.billStatus;
  }

  /**
   * Turns on bit 12 (mask 4096).
   */
  public GetConsultResp setBillStatus(int billStatus) {
    this.billStatus = billStatus;
    setBillStatusIsSet(true);
    return this;
  }

  public void unsetBillStatus() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __BILLSTATUS_ISSET_ID);
  }

  /** Returns true if field billStatus is set (has been assigned a value) and false otherwise */
  public boolean isSetBillStatus() {
    return EncodingUtils.testBit(__isset_bitfield, __BILLSTATUS_ISSET_ID);
  }

  public void setBillStatusIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __BILLSTATUS_ISSET_ID, value);
  }

  public String getTxGroupId() {
    return this.txGroupId;
  }

  public GetConsultResp setTxGroupId(String txGroupId) {
    this.txGroupId = txGroupId;
    return this;
  }

  public void unsetTxGroupId() {
    this.txGroupId = null;
  }

  /** Returns true if field txGroupId is set (has been assigned a value) and false otherwise */
  public boolean isSetTxGroupId() {
    return this.txGroupId != null;
  }

  public void setTxGroupIdIsSet(boolean value) {
    if (!value) {
      this.txGroupId = null;
    }
  }

  public int getHospitalId() {
    return this.hospitalId;
  }

  /**
   * Turns on bit 13 (mask 8192), the highest bit in use; with all fourteen bits on, the short
   * equals 16383.
   */
  public GetConsultResp setHospitalId(int hospitalId) {
    this.hospitalId = hospitalId;
    setHospitalIdIsSet(true);
    return this;
  }

  public void unsetHospitalId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HOSPITALID_ISSET_ID);
  }

  /** Returns true if field hospitalId is set (has been assigned a value) and false otherwise */
  public boolean isSetHospitalId() {
    return EncodingUtils.testBit(__isset_bitfield, __HOSPITALID_ISSET_ID);
  }

  public void setHospitalIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HOSPITALID_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by _Fields: null unsets the field, and any other value is cast to the
   * field's type and handed to its typed setter, so primitive fields also get their isset bit
   * turned on. A value of the wrong class, such as a Long for CHAT_COUNT, fails with
   * ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case HEADER:
      if (value == null) {
        unsetHeader();
      } else {
        setHeader((RespHeader)value);
      }
      break;

    case OVER_TIME:
      if (value == null) {
        unsetOverTime();
      } else {
        setOverTime((String)value);
      }
      break;

    case CHAT_COUNT:
      if (value == null) {
        unsetChatCount();
      } else {
        // The Integer cast auto-unboxes into setChatCount(int).
        setChatCount((Integer)value);
      }
      break;

    case COMPLAINT:
      if (value == null) {
        unsetComplaint();
      } else {
        setComplaint((String)value);
      }
      break;

    case CONSULT_IMGS:
      if (value == null) {
        unsetConsultImgs();
      } else {
        // The cast checks only that value is a List; the element type is not checked at this
        // point.
        setConsultImgs((List<String>)value);
      }
      break;

    case DOCTOR_ID:
      if (value == null) {
        unsetDoctorId();
      } else {
        // DOCTOR_ID and EVALUATION_ID expect a Long; an Integer here throws ClassCastException.
        setDoctorId((Long)value);
      }
      break;

    case CLOSE_TIME:
      if (value == null) {
        unsetCloseTime();
      } else {
        setCloseTime((String)value);
      }
      break;

    case CONTACT_NO:
      if (value == null) {
        unsetContactNo();
      } else {
        setContactNo((String)value);
      }
      break;

    case EVALUATION_ID:
      if (value == null) {
        unsetEvaluationId();
      } else {
        setEvaluationId((Long)value);
      }
      break;

    case MAX_CONSULT_TIME:
      if (value == null) {
        unsetMaxConsultTime();
      } else {
        setMaxConsultTime((Integer)value);
      }
      break;

    case MAX_CONSULT_TIME_UNIT:
      if (value == null) {
        unsetMaxConsultTimeUnit();
      } else {
        setMaxConsultTimeUnit((Integer)value);
      }
      break;

    case MAX_CLOSE_TIME:
      if (value == null) {
        unsetMaxCloseTime();
      } else {
        setMaxCloseTime((Integer)value);
      }
      break;

    case MAX_CLOSE_TIME_UNIT:
      if (value == null) {
        unsetMaxCloseTimeUnit();
      } else {
        setMaxCloseTimeUnit((Integer)value);
      }
      break;

    case CONSULT_STATUS:
      if (value == null) {
        unsetConsultStatus();
      } else {
        setConsultStatus((Integer)value);
      }
      break;

    case FINISH_TYPE:
      if (value == null) {
        unsetFinishType();
      } else {
        setFinishType((Integer)value);
      }
      break;

    case PATIENT_LABELS:
      if (value == null) {
        unsetPatientLabels();
      } else {
        setPatientLabels((List<String>)value);
      }
      break;

    case PATIENT_NAME:
      if (value == null) {
        unsetPatientName();
      } else {
        setPatientName((String)value);
      }
      break;

    case DOCTOR_GENDER:
      if (value == null) {
        unsetDoctorGender();
      } else {
        setDoctorGender((Integer)value);
      }
      break;

    case DOCTOR_HEAD_URL:
      if (value == null) {
        unsetDoctorHeadUrl();
      } else {
        setDoctorHeadUrl((String)value);
      }
      break;

    case EVALSTATUS:
      if (value == null) {
        unsetEvalstatus();
      } else {
        setEvalstatus((Integer)value);
      }
      break;

    case PATIENT_GENDER:
      if (value == null) {
        unsetPatientGender();
      } else {
        setPatientGender((Integer)value);
      }
      break;

    case CONSULT_REMARK:
      if (value == null) {
        unsetConsultRemark();
      } else {
        setConsultRemark((String)value);
      }
      break;

    case BILL_STATUS:
      if (value == null) {
        unsetBillStatus();
      } else {
        setBillStatus((Integer)value);
      }
      break;

    case TX_GROUP_ID:
      if (value == null) {
        unsetTxGroupId();
      } else {
        setTxGroupId((String)value);
      }
      break;

    case HOSPITAL_ID:
      if (value == null) {
        unsetHospitalId();
      } else {
        setHospitalId((Integer)value);
      }
      break;

    }
  }

  /**
   * Boxes primitive numbers and returns them whether or not their isset bit is on, so an unset
   * chatCount comes back as its stored number (0 after clear). A null field makes the switch on a
   * null enum throw NullPointerException before any case runs.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case HEADER:
      return getHeader();

    case OVER_TIME:
      return getOverTime();

    case CHAT_COUNT:
      return getChatCount();

    case COMPLAINT:
      return getComplaint();

    case CONSULT_IMGS:
      return getConsultImgs();

    case DOCTOR_ID:
      return getDoctorId();

    case CLOSE_TIME:
      return getCloseTime();

    case CONTACT_NO:
      return getContactNo();

    case EVALUATION_ID:
      return getEvaluationId();

    case MAX_CONSULT_TIME:
      return getMaxConsultTime();

    case MAX_CONSULT_TIME_UNIT:
      return getMaxConsultTimeUnit();

    case MAX_CLOSE_TIME:
      return getMaxCloseTime();

    case MAX_CLOSE_TIME_UNIT:
      return getMaxCloseTimeUnit();

    case CONSULT_STATUS:
      return getConsultStatus();

    case FINISH_TYPE:
      return getFinishType();

    case PATIENT_LABELS:
      return getPatientLabels();

    case PATIENT_NAME:
      return getPatientName();

    case DOCTOR_GENDER:
      return getDoctorGender();

    case DOCTOR_HEAD_URL:
      return getDoctorHeadUrl();

    case EVALSTATUS:
      return getEvalstatus();

    case PATIENT_GENDER:
      return getPatientGender();

    case CONSULT_REMARK:
      return getConsultRemark();

    case BILL_STATUS:
      return getBillStatus();

    case TX_GROUP_ID:
      return getTxGroupId();

    case HOSPITAL_ID:
      return getHospitalId();

    }
    // Reached only if a constant had no case above; every current constant returns before this.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Explicit check so a null field gives IllegalArgumentException instead of the
    // NullPointerException a switch on null would throw.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    // Delegates to the per-field methods: a null test for object fields, a bit test for
    // primitives.
    switch (field) {
    case HEADER:
      return isSetHeader();
    case OVER_TIME:
      return isSetOverTime();
    case CHAT_COUNT:
      return isSetChatCount();
    case COMPLAINT:
      return isSetComplaint();
    case CONSULT_IMGS:
      return isSetConsultImgs();
    case DOCTOR_ID:
      return isSetDoctorId();
    case CLOSE_TIME:
      return isSetCloseTime();
    case CONTACT_NO:
      return isSetContactNo();
    case EVALUATION_ID:
      return isSetEvaluationId();
    case MAX_CONSULT_TIME:
      return isSetMaxConsultTime();
    case MAX_CONSULT_TIME_UNIT:
      return isSetMaxConsultTimeUnit();
    case MAX_CLOSE_TIME:
      return isSetMaxCloseTime();
    case MAX_CLOSE_TIME_UNIT:
      return isSetMaxCloseTimeUnit();
    case CONSULT_STATUS:
      return isSetConsultStatus();
    case FINISH_TYPE:
      return isSetFinishType();
    case PATIENT_LABELS:
      return isSetPatientLabels();
    case PATIENT_NAME:
      return isSetPatientName();
    case DOCTOR_GENDER:
      return isSetDoctorGender();
    case DOCTOR_HEAD_URL:
      return isSetDoctorHeadUrl();
    case EVALSTATUS:
      return isSetEvalstatus();
    case PATIENT_GENDER:
      return isSetPatientGender();
    case CONSULT_REMARK:
      return isSetConsultRemark();
    case BILL_STATUS:
      return isSetBillStatus();
    case TX_GROUP_ID:
      return isSetTxGroupId();
    case HOSPITAL_ID:
      return isSetHospitalId();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Rejects null and other types before the typed comparison below.
    if (that == null)
      return false;
    if (that instanceof GetConsultResp)
      return this.equals((GetConsultResp)that);
    return false;
  }

  /**
   * Checks fields in id order: if exactly one side has a field present the objects differ, if both
   * have it the values must be equal, and if neither has it the field is ignored, so old numbers
   * behind clear bits never matter.
   */
  public boolean equals(GetConsultResp that) {
    if (that == null)
      return false;

    boolean this_present_header = true && this.isSetHeader();
    boolean that_present_header = true && that.isSetHeader();
    if (this_present_header || that_present_header) {
      if (!(this_present_header && that_present_header))
        return false;
      // Nested comparison relies on RespHeader.equals.
      if (!this.header.equals(that.header))
        return false;
    }

    boolean this_present_overTime = true && this.isSetOverTime();
    boolean that_present_overTime = true && that.isSetOverTime();
    if (this_present_overTime || that_present_overTime) {
      if (!(this_present_overTime && that_present_overTime))
        return false;
      if (!this.overTime.equals(that.overTime))
        return false;
    }

    boolean this_present_chatCount = true && this.isSetChatCount();
    boolean that_present_chatCount = true && that.isSetChatCount();
    if (this_present_chatCount || that_present_chatCount) {
      if (!(this_present_chatCount && that_present_chatCount))
        return false;
      if (this.chatCount != that.chatCount)
        return false;
    }

    boolean this_present_complaint = true && this.isSetComplaint();
    boolean that_present_complaint = true && that.isSetComplaint();
    if (this_present_complaint || that_present_complaint) {
      if (!(this_present_complaint && that_present_complaint))
        return false;
      if (!this.complaint.equals(that.complaint))
        return false;
    }

    boolean this_present_consultImgs = true && this.isSetConsultImgs();
    boolean that_present_consultImgs = true && that.isSetConsultImgs();
    if (this_present_consultImgs || that_present_consultImgs) {
      if (!(this_present_consultImgs && that_present_consultImgs))
        return false;
      // List.equals compares size and then elements in order, so the same images in a different
      // order are unequal.
      if (!this.consultImgs.equals(that.consultImgs))
        return false;
    }

    boolean this_present_doctorId = true && this.isSetDoctorId();
    boolean that_present_doctorId = true && that.isSetDoctorId();
    if (this_present_doctorId || that_present_doctorId) {
      if (!(this_present_doctorId && that_present_doctorId))
        return false;
      if (this.doctorId != that.doctorId)
        return false;
    }

    boolean this_present_closeTime = true && this.isSetCloseTime();
    boolean that_present_closeTime = true && that.isSetCloseTime();
    if (this_present_closeTime || that_present_closeTime) {
      if (!(this_present_closeTime && that_present_closeTime))
        return false;
      if (!this.closeTime.equals(that.closeTime))
        return false;
    }

    boolean this_present_contactNo = true && this.isSetContactNo();
    boolean that_present_contactNo = true && that.isSetContactNo();
    if (this_present_contactNo || that_present_contactNo) {
      if (!(this_present_contactNo && that_present_contactNo))
        return false;
      if (!this.contactNo.equals(that.contactNo))
        return false;
    }

    boolean this_present_evaluationId = true && this.isSetEvaluationId();
    boolean that_present_evaluationId = true && that.isSetEvaluationId();
    if (this_present_evaluationId || that_present_evaluationId) {
      if (!(this_present_evaluationId && that_present_evaluationId))
        return false;
      if (this.evaluationId != that.evaluationId)
        return false;
    }

    boolean this_present_maxConsultTime = true && this.isSetMaxConsultTime();
    boolean that_present_maxConsultTime = true && that.isSetMaxConsultTime();
    if (this_present_maxConsultTime || that_present_maxConsultTime) {
      if (!(this_present_maxConsultTime && that_present_maxConsultTime))
        return false;
      if (this.maxConsultTime != that.maxConsultTime)
        return false;
    }

    boolean this_present_maxConsultTimeUnit = true && this.isSetMaxConsultTimeUnit();
    boolean that_present_maxConsultTimeUnit = true && that.isSetMaxConsultTimeUnit();
    if (this_present_maxConsultTimeUnit || that_present_maxConsultTimeUnit) {
      if (!(this_present_maxConsultTimeUnit && that_present_maxConsultTimeUnit))
        return false;
      if (this.maxConsultTimeUnit != that.maxConsultTimeUnit)
        return false;
    }

    boolean this_present_maxCloseTime = true && this.isSetMaxCloseTime();
    boolean that_present_maxCloseTime = true && that.isSetMaxCloseTime();
    if (this_present_maxCloseTime || that_present_maxCloseTime) {
      if (!(this_present_maxCloseTime && that_present_maxCloseTime))
        return false;
      if (this.maxCloseTime != that.maxCloseTime)
        return false;
    }

    boolean this_present_maxCloseTimeUnit = true && this.isSetMaxCloseTimeUnit();
    boolean that_present_maxCloseTimeUnit = true && that.isSetMaxCloseTimeUnit();
    if (this_present_maxCloseTimeUnit || that_present_maxCloseTimeUnit) {
      if (!(this_present_maxCloseTimeUnit && that_present_maxCloseTimeUnit))
        return false;
      if (this.maxCloseTimeUnit != that.maxCloseTimeUnit)
        return false;
    }

    boolean this_present_consultStatus = true && this.isSetConsultStatus();
    boolean that_present_consultStatus = true && that.isSetConsultStatus();
    if (this_present_consultStatus || that_present_consultStatus) {
      if (!(this_present_consultStatus && that_present_consultStatus))
        return false;
      if (this.consultStatus != that.consultStatus)
        return false;
    }

    boolean this_present_finishType = true && this.isSetFinishType();
    boolean that_present_finishType = true && that.isSetFinishType();
    if (this_present_finishType || that_present_finishType) {
      if (!(this_present_finishType && that_present_finishType))
        return false;
      if (this.finishType != that.finishType)
        return false;
    }

    boolean this_present_patientLabels = true && this.isSetPatientLabels();
    boolean that_present_patientLabels = true && that.isSetPatientLabels();
    if (this_present_patientLabels || that_present_patientLabels) {
      if (!(this_present_patientLabels && that_present_patientLabels))
        return false;
      if (!this.patientLabels.equals(that.patientLabels))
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

    // Presence is fixed to true, so the raw ints are compared even when either side's bit 9 is
    // clear; two objects both holding 0 are equal on this field whatever their bits say.
    boolean this_present_doctorGender = true;
    boolean that_present_doctorGender = true;
    if (this_present_doctorGender || that_present_doctorGender) {
      if (!(this_present_doctorGender && that_present_doctorGender))
        return false;
      if (this.doctorGender != that.doctorGender)
        return false;
    }

    boolean this_present_doctorHeadUrl = true && this.isSetDoctorHeadUrl();
    boolean that_present_doctorHeadUrl = true && that.isSetDoctorHeadUrl();
    if (this_present_doctorHeadUrl || that_present_doctorHeadUrl) {
      if (!(this_present_doctorHeadUrl && that_present_doctorHeadUrl))
        return false;
      if (!this.doctorHeadUrl.equals(that.doctorHeadUrl))
        return false;
    }

    boolean this_present_evalstatus = true && this.isSetEvalstatus();
    boolean that_present_evalstatus = true && that.isSetEvalstatus();
    if (this_present_evalstatus || that_present_evalstatus) {
      if (!(this_present_evalstatus && that_present_evalstatus))
        return false;
      if (this.evalstatus != that.evalstatus)
        return false;
    }

    // Same fixed presence as doctorGender, here for patientGender.
    boolean this_present_patientGender = true;
    boolean that_present_patientGender = true;
    if (this_present_patientGender || that_present_patientGender) {
      if (!(this_present_patientGender && that_present_patientGender))
        return false;
      if (this.patientGender != that.patientGender)
        return false;
    }

    boolean this_present_consultRemark = true && this.isSetConsultRemark();
    boolean that_present_consultRemark = true && that.isSetConsultRemark();
    if (this_present_consultRemark || that_present_consultRemark) {
      if (!(this_present_consultRemark && that_present_consultRemark))
        return false;
      if (!this.consultRemark.equals(that.consultRemark))
        return false;
    }

    boolean this_present_billStatus = true && this.isSetBillStatus();
    boolean that_present_billStatus = true && that.isSetBillStatus();
    if (this_present_billStatus || that_present_billStatus) {
      if (!(this_present_billStatus && that_present_billStatus))
        return false;
      if (this.billStatus != that.billStatus)
        return false;
    }

    boolean this_present_txGroupId = true && this.isSetTxGroupId();
    boolean that_present_txGroupId = true && that.isSetTxGroupId();
    if (this_present_txGroupId || that_present_txGroupId) {
      if (!(this_present_txGroupId && that_present_txGroupId))
        return false;
      if (!this.txGroupId.equals(that.txGroupId))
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

    // Reached only when every field agreed in presence and value.
    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of presence flags and present values in the same order equals checks them,
    // then hashes the list; objects that are equal therefore give equal lists and equal hashes.
    List<Object> list = new ArrayList<Object>();

    boolean present_header = true && (isSetHeader());
    list.add(present_header);
    // An absent field adds only its false flag, so an old value behind an unset bit cannot change
    // the hash.
    if (present_header)
      list.add(header);

    boolean present_overTime = true && (isSetOverTime());
    list.add(present_overTime);
    if (present_overTime)
      list.add(overTime);

    boolean present_chatCount = true && (isSetChatCount());
    list.add(present_chatCount);
    // Autoboxed to Integer, whose hash is the int itself.
    if (present_chatCount)
      list.add(chatCount);

    boolean present_complaint = true && (isSetComplaint());
    list.add(present_complaint);
    if (present_complaint)
      list.add(complaint);

    boolean present_consultImgs = true && (isSetConsultImgs());
    list.add(present_consultImgs);
    if (present_consultImgs)
      list.add(consultImgs);

    boolean present_doctorId = true && (isSetDoctorId());
    list.add(present_doctorId);
    if (present_doctorId)
      list.add(doctorId);

    boolean present_closeTime = true && (isSetCloseTime());
    list.add(present_closeTime);
    if (present_closeTime)
      list.add(closeTime);

    boolean present_contactNo = true && (isSetContactNo());
    list.add(present_contactNo);
    if (present_contactNo)
      list.add(contactNo);

    boolean present_evaluationId = true && (isSetEvaluationId());
    list.add(present_evaluationId);
    if (present_evaluationId)
      list.add(evaluationId);

    boolean present_maxConsultTime = true && (isSetMaxConsultTime());
    list.add(present_maxConsultTime);
    if (present_maxConsultTime)
      list.add(maxConsultTime);

    boolean present_maxConsultTimeUnit = true && (isSetMaxConsultTimeUnit());
    list.add(present_maxConsultTimeUnit);
    if (present_maxConsultTimeUnit)
      list.add(maxConsultTimeUnit);

    boolean present_maxCloseTime = true && (isSetMaxCloseTime());
    list.add(present_maxCloseTime);
    if (present_maxCloseTime)
      list.add(maxCloseTime);

    boolean present_maxCloseTimeUnit = true && (isSetMaxCloseTimeUnit());
    list.add(present_maxCloseTimeUnit);
    if (present_maxCloseTimeUnit)
      list.add(maxCloseTimeUnit);

    boolean present_consultStatus = true && (isSetConsultStatus());
    list.add(present_consultStatus);
    if (present_consultStatus)
      list.add(consultStatus);

    boolean present_finishType = true && (isSetFinishType());
    list.add(present_finishType);
    if (present_finishType)
      list.add(finishType);

    boolean present_patientLabels = true && (isSetPatientLabels());
    list.add(present_patientLabels);
    if (present_patientLabels)
      list.add(patientLabels);

    boolean present_patientName = true && (isSetPatientName());
    list.add(present_patientName);
    if (present_patientName)
      list.add(patientName);

    // Mirrors equals: doctorGender always contributes its flag and its number.
    boolean present_doctorGender = true;
    list.add(present_doctorGender);
    if (present_doctorGender)
      list.add(doctorGender);

    boolean present_doctorHeadUrl = true && (isSetDoctorHeadUrl());
    list.add(present_doctorHeadUrl);
    if (present_doctorHeadUrl)
      list.add(doctorHeadUrl);

    boolean present_evalstatus = true && (isSetEvalstatus());
    list.add(present_evalstatus);
    if (present_evalstatus)
      list.add(evalstatus);

    boolean present_patientGender = true;
    list.add(present_patientGender);
    if (present_patientGender)
      list.add(patientGender);

    boolean present_consultRemark = true && (isSetConsultRemark());
    list.add(present_consultRemark);
    if (present_consultRemark)
      list.add(consultRemark);

    boolean present_billStatus = true && (isSetBillStatus());
    list.add(present_billStatus);
    if (present_billStatus)
      list.add(billStatus);

    boolean present_txGroupId = true && (isSetTxGroupId());
    list.add(present_txGroupId);
    if (present_txGroupId)
      list.add(txGroupId);

    boolean present_hospitalId = true && (isSetHospitalId());
    list.add(present_hospitalId);
    if (present_hospitalId)
      list.add(hospitalId);

    // List.hashCode starts at 1 and folds each element as 31 * h + elementHash, so field order
    // changes the result.
    return list.hashCode();
  }

  @Override
  public int compareTo(GetConsultResp other) {
    // A subclass compared with this class orders by class name instead of by fields.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared first: Boolean false sorts before true, so an object without header
    // orders before one with it; values are compared only when both have it.
    lastComparison = Boolean.valueOf(isSetHeader()).compareTo(other.isSetHeader());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHeader()) {
      // TBaseHelper supplies the comparison for each value type; the first nonzero result decides
      // and later fields are not examined.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.header, other.header);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOverTime()).compareTo(other.isSetOverTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOverTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.overTime, other.overTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetChatCount()).compareTo(other.isSetChatCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetChatCount()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.chatCount, other.chatCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetComplaint()).compareTo(other.isSetComplaint());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetComplaint()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.complaint, other.complaint);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetConsultImgs()).compareTo(other.isSetConsultImgs());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConsultImgs()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.consultImgs, other.consultImgs);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDoctorId()).compareTo(other.isSetDoctorId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDoctorId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.doctorId, other.doctorId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCloseTime()).compareTo(other.isSetCloseTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCloseTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.closeTime, other.closeTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContactNo()).compareTo(other.isSetContactNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContactNo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.contactNo, other.contactNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEvaluationId()).compareTo(other.isSetEvaluationId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEvaluationId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.evaluationId, other.evaluationId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMaxConsultTime()).compareTo(other.isSetMaxConsultTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMaxConsultTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.maxConsultTime, other.maxConsultTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMaxConsultTimeUnit()).compareTo(other.isSetMaxConsultTimeUnit());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMaxConsultTimeUnit()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.maxConsultTimeUnit, other.maxConsultTimeUnit);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMaxCloseTime()).compareTo(other.isSetMaxCloseTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMaxCloseTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.maxCloseTime, other.maxCloseTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMaxCloseTimeUnit()).compareTo(other.isSetMaxCloseTimeUnit());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMaxCloseTimeUnit()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.maxCloseTimeUnit, other.maxCloseTimeUnit);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetConsultStatus()).compareTo(other.isSetConsultStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConsultStatus()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.consultStatus, other.consultStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFinishType()).compareTo(other.isSetFinishType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFinishType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.finishType, other.finishType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatientLabels()).compareTo(other.isSetPatientLabels());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatientLabels()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patientLabels, other.patientLabels);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatientName()).compareTo(other.isSetPatientName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatientName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patientName, other.patientName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Here doctorGender's presence comes from isset bit 9, as with every other primitive in this
    // method.
    lastComparison = Boolean.valueOf(isSetDoctorGender()).compareTo(other.isSetDoctorGender());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDoctorGender()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.doctorGender, other.doctorGender);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDoctorHeadUrl()).compareTo(other.isSetDoctorHeadUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDoctorHeadUrl()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.doctorHeadUrl, other.doctorHeadUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEvalstatus()).compareTo(other.isSetEvalstatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEvalstatus()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.evalstatus, other.evalstatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatientGender()).compareTo(other.isSetPatientGender());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatientGender()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patientGender, other.patientGender);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetConsultRemark()).compareTo(other.isSetConsultRemark());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConsultRemark()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.consultRemark, other.consultRemark);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBillStatus()).compareTo(other.isSetBillStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBillStatus()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.billStatus, other.billStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTxGroupId()).compareTo(other.isSetTxGroupId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTxGroupId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.txGroupId, other.txGroupId);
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
    // Zero only when every field matched in presence and, where present, in value.
    return 0;
  }

  /**
   * Returns null for ids outside 1 to 25.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * The protocol names its scheme class: ordinary protocols such as binary or compact report the
   * standard scheme, TTupleProtocol reports the tuple scheme. The chosen scheme fills this object
   * in place.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Same lookup as read, so an object written with one scheme must be read back with that same
   * scheme.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints header, every object field and both gender ints each time, with 'null' for an absent
    // object field, but each optional primitive only when its bit is set.
    StringBuilder sb = new StringBuilder("GetConsultResp(");
    boolean first = true;

    sb.append("header:");
    if (this.header == null) {
      sb.append("null");
    } else {
      sb.append(this.header);
    }
    // header always prints, so 'first' is false from here on and every later entry gets a leading
    // ', '.
    first = false;
    if (!first) sb.append(", ");
    sb.append("overTime:");
    if (this.overTime == null) {
      sb.append("null");
    } else {
      sb.append(this.overTime);
    }
    first = false;
    // An unset chatCount is left out entirely, so the text runs from overTime straight to
    // complaint.
    if (isSetChatCount()) {
      if (!first) sb.append(", ");
      sb.append("chatCount:");
      sb.append(this.chatCount);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("complaint:");
    if (this.complaint == null) {
      sb.append("null");
    } else {
      sb.append(this.complaint);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("consultImgs:");
    if (this.consultImgs == null) {
      sb.append("null");
    } else {
      sb.append(this.consultImgs);
    }
    first = false;
    if (isSetDoctorId()) {
      if (!first) sb.append(", ");
      sb.append("doctorId:");
      sb.append(this.doctorId);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("closeTime:");
    if (this.closeTime == null) {
      sb.append("null");
    } else {
      sb.append(this.closeTime);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("contactNo:");
    if (this.contactNo == null) {
      sb.append("null");
    } else {
      sb.append(this.contactNo);
    }
    first = false;
    if (isSetEvaluationId()) {
      if (!first) sb.append(", ");
      sb.append("evaluationId:");
      sb.append(this.evaluationId);
      first = false;
    }
    if (isSetMaxConsultTime()) {
      if (!first) sb.append(", ");
      sb.append("maxConsultTime:");
      sb.append(this.maxConsultTime);
      first = false;
    }
    if (isSetMaxConsultTimeUnit()) {
      if (!first) sb.append(", ");
      sb.append("maxConsultTimeUnit:");
      sb.append(this.maxConsultTimeUnit);
      first = false;
    }
    if (isSetMaxCloseTime()) {
      if (!first) sb.append(", ");
      sb.append("maxCloseTime:");
      sb.append(this.maxCloseTime);
      first = false;
    }
    if (isSetMaxCloseTimeUnit()) {
      if (!first) sb.append(", ");
      sb.append("maxCloseTimeUnit:");
      sb.append(this.maxCloseTimeUnit);
      first = false;
    }
    if (isSetConsultStatus()) {
      if (!first) sb.append(", ");
      sb.append("consultStatus:");
      sb.append(this.consultStatus);
      first = false;
    }
    if (isSetFinishType()) {
      if (!first) sb.append(", ");
      sb.append("finishType:");
      sb.append(this.finishType);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("patientLabels:");
    if (this.patientLabels == null) {
      sb.append("null");
    } else {
      sb.append(this.patientLabels);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("patientName:");
    if (this.patientName == null) {
      sb.append("null");
    } else {
      sb.append(this.patientName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("doctorGender:");
    // No presence check: doctorGender prints even while bit 9 is clear.
    sb.append(this.doctorGender);
    first = false;
    if (!first) sb.append(", ");
    sb.append("doctorHeadUrl:");
    if (this.doctorHeadUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.doctorHeadUrl);
    }
    first = false;
    if (isSetEvalstatus()) {
      if (!first) sb.append(", ");
      sb.append("evalstatus:");
      sb.append(this.evalstatus);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("patientGender:");
    // Likewise printed regardless of bit 11.
    sb.append(this.patientGender);
    first = false;
    if (!first) sb.append(", ");
    sb.append("consultRemark:");
    if (this.consultRemark == null) {
      sb.append("null");
    } else {
      sb.append(this.consultRemark);
    }
    first = false;
    if (isSetBillStatus()) {
      if (!first) sb.append(", ");
      sb.append("billStatus:");
      sb.append(this.billStatus);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("txGroupId:");
    if (this.txGroupId == null) {
      sb.append("null");
    } else {
      sb.append(this.txGroupId);
    }
    first = false;
    if (isSetHospitalId()) {
      if (!first) sb.append(", ");
      sb.append("hospitalId:");
      sb.append(this.hospitalId);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks no field presence at all; its only work is asking a non-null header to validate itself.
   * The standard reader and writer both call it, while the tuple scheme does not.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for sub-struct validity
    if (header != null) {
      header.validate();
    }
  }

  /**
   * Java serialization hook: writes the struct with TCompactProtocol straight onto the object
   * stream and wraps any TException in an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reads back what writeObject wrote. Java deserialization runs no constructor of this class, so
   * header and consultImgs start null here rather than as fresh instances, and stay null if the
   * stream lacks them.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      // TCompactProtocol reports the standard scheme, so this goes through the tagged reader,
      // which also runs validate.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Hands out a new scheme object on each call; the scheme has no fields, so the instances are
   * interchangeable.
   */
  private static class GetConsultRespStandardSchemeFactory implements SchemeFactory {
    public GetConsultRespStandardScheme getScheme() {
      return new GetConsultRespStandardScheme();
    }
  }

  private static class GetConsultRespStandardScheme extends StandardScheme<GetConsultResp> {

    /**
     * Reads field headers until STOP, assigning each known id whose wire type matches and skipping
     * anything else. The object is not reset first, so fields missing from the input keep whatever
     * the object held before, such as the no-arg constructor's header.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, GetConsultResp struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP marks the end of this struct's fields; nothing after it belongs to this object.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // HEADER
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A fresh RespHeader is read into, replacing any existing one rather than merging
              // with it.
              struct.header = new RespHeader();
              struct.header.read(iprot);
              struct.setHeaderIsSet(true);
            } else { 
              // A type mismatch, such as header arriving as a STRING, is skipped rather than
              // failing, leaving the field as it was.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // OVER_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.overTime = iprot.readString();
              struct.setOverTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CHAT_COUNT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // The wire value lands in the field and bit 0 is turned on; the object fields below
              // have no bit, so their isSet(true) calls change nothing.
              struct.chatCount = iprot.readI32();
              struct.setChatCountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // COMPLAINT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.complaint = iprot.readString();
              struct.setComplaintIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // CONSULT_IMGS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                // The list header gives element type and count; the count sizes the ArrayList up
                // front and exactly that many strings are then read, so a count of 0 yields an
                // empty but present list.
                org.apache.thrift.protocol.TList _list698 = iprot.readListBegin();
                struct.consultImgs = new ArrayList<String>(_list698.size);
                String _elem699;
                for (int _i700 = 0; _i700 < _list698.size; ++_i700)
                {
                  _elem699 = iprot.readString();
                  struct.consultImgs.add(_elem699);
                }
                iprot.readListEnd();
              }
              struct.setConsultImgsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // DOCTOR_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              // Read as a full 64-bit value because the field is tagged I64.
              struct.doctorId = iprot.readI64();
              struct.setDoctorIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // CLOSE_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.closeTime = iprot.readString();
              struct.setCloseTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // CONTACT_NO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.contactNo = iprot.readString();
              struct.setContactNoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // EVALUATION_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.evaluationId = iprot.readI64();
              struct.setEvaluationIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // MAX_CONSULT_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.maxConsultTime = iprot.readI32();
              struct.setMaxConsultTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // MAX_CONSULT_TIME_UNIT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.maxConsultTimeUnit = iprot.readI32();
              struct.setMaxConsultTimeUnitIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // MAX_CLOSE_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.maxCloseTime = iprot.readI32();
              struct.setMaxCloseTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // MAX_CLOSE_TIME_UNIT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.maxCloseTimeUnit = iprot.readI32();
              struct.setMaxCloseTimeUnitIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // CONSULT_STATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.consultStatus = iprot.readI32();
              struct.setConsultStatusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // FINISH_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.finishType = iprot.readI32();
              struct.setFinishTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // PATIENT_LABELS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                // Same list handling as consultImgs; the list replaces any existing patientLabels.
                org.apache.thrift.protocol.TList _list701 = iprot.readListBegin();
                struct.patientLabels = new ArrayList<String>(_list701.size);
                String _elem702;
                for (int _i703 = 0; _i703 < _list701.size; ++_i703)
                {
                  _elem702 = iprot.readString();
                  struct.patientLabels.add(_elem702);
                }
                iprot.readListEnd();
              }
              struct.setPatientLabelsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // PATIENT_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.patientName = iprot.readString();
              struct.setPatientNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // DOCTOR_GENDER
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // Arriving in the stream turns bit 9 on, so a peer's doctorGender always counts as
              // set after a standard read.
              struct.doctorGender = iprot.readI32();
              struct.setDoctorGenderIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // DOCTOR_HEAD_URL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.doctorHeadUrl = iprot.readString();
              struct.setDoctorHeadUrlIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 20: // EVALSTATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.evalstatus = iprot.readI32();
              struct.setEvalstatusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 21: // PATIENT_GENDER
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.patientGender = iprot.readI32();
              struct.setPatientGenderIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 22: // CONSULT_REMARK
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.consultRemark = iprot.readString();
              struct.setConsultRemarkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 23: // BILL_STATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.billStatus = iprot.readI32();
              struct.setBillStatusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 24: // TX_GROUP_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.txGroupId = iprot.readString();
              struct.setTxGroupIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 25: // HOSPITAL_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.hospitalId = iprot.readI32();
              struct.setHospitalIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids, such as 26 from a peer with more fields, are skipped by their type so
            // the rest of the struct still decodes.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes each field, whether it was stored or skipped.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs only after the whole struct has been consumed, so any validation error is raised once
      // the protocol has already moved past this struct.
      struct.validate();
    }

    /**
     * Validates first, then writes fields in id order: object fields when non-null, optional
     * primitives when their bit is set, and both gender ints always.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, GetConsultResp struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.header != null) {
        oprot.writeFieldBegin(HEADER_FIELD_DESC);
        struct.header.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.overTime != null) {
        oprot.writeFieldBegin(OVER_TIME_FIELD_DESC);
        oprot.writeString(struct.overTime);
        oprot.writeFieldEnd();
      }
      if (struct.isSetChatCount()) {
        oprot.writeFieldBegin(CHAT_COUNT_FIELD_DESC);
        oprot.writeI32(struct.chatCount);
        oprot.writeFieldEnd();
      }
      if (struct.complaint != null) {
        oprot.writeFieldBegin(COMPLAINT_FIELD_DESC);
        oprot.writeString(struct.complaint);
        oprot.writeFieldEnd();
      }
      if (struct.consultImgs != null) {
        oprot.writeFieldBegin(CONSULT_IMGS_FIELD_DESC);
        {
          // Element type and count go out before the strings; the count is the list's size at this
          // moment, so the list must not change while it is being written.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, struct.consultImgs.size()));
          for (String _iter704 : struct.consultImgs)
          {
            oprot.writeString(_iter704);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // An unset doctorId is not sent, and a reader keeps its own value for the field.
      if (struct.isSetDoctorId()) {
        oprot.writeFieldBegin(DOCTOR_ID_FIELD_DESC);
        oprot.writeI64(struct.doctorId);
        oprot.writeFieldEnd();
      }
      if (struct.closeTime != null) {
        oprot.writeFieldBegin(CLOSE_TIME_FIELD_DESC);
        oprot.writeString(struct.closeTime);
        oprot.writeFieldEnd();
      }
      if (struct.contactNo != null) {
        oprot.writeFieldBegin(CONTACT_NO_FIELD_DESC);
        oprot.writeString(struct.contactNo);
        oprot.writeFieldEnd();
      }
      if (struct.isSetEvaluationId()) {
        oprot.writeFieldBegin(EVALUATION_ID_FIELD_DESC);
        oprot.writeI64(struct.evaluationId);
        oprot.writeFieldEnd();
      }
      if (struct.isSetMaxConsultTime()) {
        oprot.writeFieldBegin(MAX_CONSULT_TIME_FIELD_DESC);
        oprot.writeI32(struct.maxConsultTime);
        oprot.writeFieldEnd();
      }
      if (struct.isSetMaxConsultTimeUnit()) {
        oprot.writeFieldBegin(MAX_CONSULT_TIME_UNIT_FIELD_DESC);
        oprot.writeI32(struct.maxConsultTimeUnit);
        oprot.writeFieldEnd();
      }
      if (struct.isSetMaxCloseTime()) {
        oprot.writeFieldBegin(MAX_CLOSE_TIME_FIELD_DESC);
        oprot.writeI32(struct.maxCloseTime);
        oprot.writeFieldEnd();
      }
      if (struct.isSetMaxCloseTimeUnit()) {
        oprot.writeFieldBegin(MAX_CLOSE_TIME_UNIT_FIELD_DESC);
        oprot.writeI32(struct.maxCloseTimeUnit);
        oprot.writeFieldEnd();
      }
      if (struct.isSetConsultStatus()) {
        oprot.writeFieldBegin(CONSULT_STATUS_FIELD_DESC);
        oprot.writeI32(struct.consultStatus);
        oprot.writeFieldEnd();
      }
      if (struct.isSetFinishType()) {
        oprot.writeFieldBegin(FINISH_TYPE_FIELD_DESC);
        oprot.writeI32(struct.finishType);
        oprot.writeFieldEnd();
      }
      if (struct.patientLabels != null) {
        oprot.writeFieldBegin(PATIENT_LABELS_FIELD_DESC);
        {
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, struct.patientLabels.size()));
          for (String _iter705 : struct.patientLabels)
          {
            oprot.writeString(_iter705);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.patientName != null) {
        oprot.writeFieldBegin(PATIENT_NAME_FIELD_DESC);
        oprot.writeString(struct.patientName);
        oprot.writeFieldEnd();
      }
      // Sent unconditionally; a peer always receives a doctorGender, 0 if it was never set.
      oprot.writeFieldBegin(DOCTOR_GENDER_FIELD_DESC);
      oprot.writeI32(struct.doctorGender);
      oprot.writeFieldEnd();
      if (struct.doctorHeadUrl != null) {
        oprot.writeFieldBegin(DOCTOR_HEAD_URL_FIELD_DESC);
        oprot.writeString(struct.doctorHeadUrl);
        oprot.writeFieldEnd();
      }
      if (struct.isSetEvalstatus()) {
        oprot.writeFieldBegin(EVALSTATUS_FIELD_DESC);
        oprot.writeI32(struct.evalstatus);
        oprot.writeFieldEnd();
      }
      // Also sent unconditionally, for the same reason as doctorGender.
      oprot.writeFieldBegin(PATIENT_GENDER_FIELD_DESC);
      oprot.writeI32(struct.patientGender);
      oprot.writeFieldEnd();
      if (struct.consultRemark != null) {
        oprot.writeFieldBegin(CONSULT_REMARK_FIELD_DESC);
        oprot.writeString(struct.consultRemark);
        oprot.writeFieldEnd();
      }
      if (struct.isSetBillStatus()) {
        oprot.writeFieldBegin(BILL_STATUS_FIELD_DESC);
        oprot.writeI32(struct.billStatus);
        oprot.writeFieldEnd();
      }
      if (struct.txGroupId != null) {
        oprot.writeFieldBegin(TX_GROUP_ID_FIELD_DESC);
        oprot.writeString(struct.txGroupId);
        oprot.writeFieldEnd();
      }
      if (struct.isSetHospitalId()) {
        oprot.writeFieldBegin(HOSPITAL_ID_FIELD_DESC);
        oprot.writeI32(struct.hospitalId);
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the field list that the reader's loop is waiting for.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetConsultRespTupleSchemeFactory implements SchemeFactory {
    public GetConsultRespTupleScheme getScheme() {
      return new GetConsultRespTupleScheme();
    }
  }

  private static class GetConsultRespTupleScheme extends TupleScheme<GetConsultResp> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, GetConsultResp struct) throws org.apache.thrift.TException {
      // The cast means this scheme works only with a TTupleProtocol; write dispatches here only
      // when the protocol reports the tuple scheme.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // One bit per field in id order, bit index = id - 1; a fresh instance, with only header and
      // consultImgs present, sets just bits 0 and 4.
      BitSet optionals = new BitSet();
      if (struct.isSetHeader()) {
        optionals.set(0);
      }
      if (struct.isSetOverTime()) {
        optionals.set(1);
      }
      if (struct.isSetChatCount()) {
        optionals.set(2);
      }
      if (struct.isSetComplaint()) {
        optionals.set(3);
      }
      if (struct.isSetConsultImgs()) {
        optionals.set(4);
      }
      if (struct.isSetDoctorId()) {
        optionals.set(5);
      }
      if (struct.isSetCloseTime()) {
        optionals.set(6);
      }
      if (struct.isSetContactNo()) {
        optionals.set(7);
      }
      if (struct.isSetEvaluationId()) {
        optionals.set(8);
      }
      if (struct.isSetMaxConsultTime()) {
        optionals.set(9);
      }
      if (struct.isSetMaxConsultTimeUnit()) {
        optionals.set(10);
      }
      if (struct.isSetMaxCloseTime()) {
        optionals.set(11);
      }
      if (struct.isSetMaxCloseTimeUnit()) {
        optionals.set(12);
      }
      if (struct.isSetConsultStatus()) {
        optionals.set(13);
      }
      if (struct.isSetFinishType()) {
        optionals.set(14);
      }
      if (struct.isSetPatientLabels()) {
        optionals.set(15);
      }
      if (struct.isSetPatientName()) {
        optionals.set(16);
      }
      // Here the gender ints follow their isset bits, so an unset doctorGender is not sent at all,
      // unlike in the standard scheme.
      if (struct.isSetDoctorGender()) {
        optionals.set(17);
      }
      if (struct.isSetDoctorHeadUrl()) {
        optionals.set(18);
      }
      if (struct.isSetEvalstatus()) {
        optionals.set(19);
      }
      if (struct.isSetPatientGender()) {
        optionals.set(20);
      }
      if (struct.isSetConsultRemark()) {
        optionals.set(21);
      }
      if (struct.isSetBillStatus()) {
        optionals.set(22);
      }
      if (struct.isSetTxGroupId()) {
        optionals.set(23);
      }
      if (struct.isSetHospitalId()) {
        optionals.set(24);
      }
      // Writes the 25 flags first; each present value then follows in the same id order with no
      // tags, so the reader must use the same count and order.
      oprot.writeBitSet(optionals, 25);
      if (struct.isSetHeader()) {
        struct.header.write(oprot);
      }
      if (struct.isSetOverTime()) {
        oprot.writeString(struct.overTime);
      }
      if (struct.isSetChatCount()) {
        oprot.writeI32(struct.chatCount);
      }
      if (struct.isSetComplaint()) {
        oprot.writeString(struct.complaint);
      }
      if (struct.isSetConsultImgs()) {
        {
          // Lists go out as an i32 count followed by the strings, with no element-type header.
          oprot.writeI32(struct.consultImgs.size());
          for (String _iter706 : struct.consultImgs)
          {
            oprot.writeString(_iter706);
          }
        }
      }
      if (struct.isSetDoctorId()) {
        oprot.writeI64(struct.doctorId);
      }
      if (struct.isSetCloseTime()) {
        oprot.writeString(struct.closeTime);
      }
      if (struct.isSetContactNo()) {
        oprot.writeString(struct.contactNo);
      }
      if (struct.isSetEvaluationId()) {
        oprot.writeI64(struct.evaluationId);
      }
      if (struct.isSetMaxConsultTime()) {
        oprot.writeI32(struct.maxConsultTime);
      }
      if (struct.isSetMaxConsultTimeUnit()) {
        oprot.writeI32(struct.maxConsultTimeUnit);
      }
      if (struct.isSetMaxCloseTime()) {
        oprot.writeI32(struct.maxCloseTime);
      }
      if (struct.isSetMaxCloseTimeUnit()) {
        oprot.writeI32(struct.maxCloseTimeUnit);
      }
      if (struct.isSetConsultStatus()) {
        oprot.writeI32(struct.consultStatus);
      }
      if (struct.isSetFinishType()) {
        oprot.writeI32(struct.finishType);
      }
      if (struct.isSetPatientLabels()) {
        {
          oprot.writeI32(struct.patientLabels.size());
          for (String _iter707 : struct.patientLabels)
          {
            oprot.writeString(_iter707);
          }
        }
      }
      if (struct.isSetPatientName()) {
        oprot.writeString(struct.patientName);
      }
      if (struct.isSetDoctorGender()) {
        oprot.writeI32(struct.doctorGender);
      }
      if (struct.isSetDoctorHeadUrl()) {
        oprot.writeString(struct.doctorHeadUrl);
      }
      if (struct.isSetEvalstatus()) {
        oprot.writeI32(struct.evalstatus);
      }
      if (struct.isSetPatientGender()) {
        oprot.writeI32(struct.patientGender);
      }
      if (struct.isSetConsultRemark()) {
        oprot.writeString(struct.consultRemark);
      }
      if (struct.isSetBillStatus()) {
        oprot.writeI32(struct.billStatus);
      }
      if (struct.isSetTxGroupId()) {
        oprot.writeString(struct.txGroupId);
      }
      if (struct.isSetHospitalId()) {
        oprot.writeI32(struct.hospitalId);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, GetConsultResp struct) throws org.apache.thrift.TException {
      // Like write, this requires a TTupleProtocol; this reader does not run validate.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same 25 flags the writer sent. Each set bit then consumes one value in id order,
      // so any difference in field order between the two ends misaligns every later value.
      BitSet incoming = iprot.readBitSet(25);
      if (incoming.get(0)) {
        // Only fields whose bit arrived are touched; the rest keep whatever this object already
        // held.
        struct.header = new RespHeader();
        struct.header.read(iprot);
        struct.setHeaderIsSet(true);
      }
      if (incoming.get(1)) {
        struct.overTime = iprot.readString();
        struct.setOverTimeIsSet(true);
      }
      if (incoming.get(2)) {
        struct.chatCount = iprot.readI32();
        struct.setChatCountIsSet(true);
      }
      if (incoming.get(3)) {
        struct.complaint = iprot.readString();
        struct.setComplaintIsSet(true);
      }
      if (incoming.get(4)) {
        {
          // Rebuilds the list header locally: the element type is taken as STRING and only the
          // count comes from the wire.
          org.apache.thrift.protocol.TList _list708 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, iprot.readI32());
          struct.consultImgs = new ArrayList<String>(_list708.size);
          String _elem709;
          for (int _i710 = 0; _i710 < _list708.size; ++_i710)
          {
            _elem709 = iprot.readString();
            struct.consultImgs.add(_elem709);
          }
        }
        struct.setConsultImgsIsSet(true);
      }
      if (incoming.get(5)) {
        struct.doctorId = iprot.readI64();
        struct.setDoctorIdIsSet(true);
      }
      if (incoming.get(6)) {
        struct.closeTime = iprot.readString();
        struct.setCloseTimeIsSet(true);
      }
      if (incoming.get(7)) {
        struct.contactNo = iprot.readString();
        struct.setContactNoIsSet(true);
      }
      if (incoming.get(8)) {
        struct.evaluationId = iprot.readI64();
        struct.setEvaluationIdIsSet(true);
      }
      if (incoming.get(9)) {
        struct.maxConsultTime = iprot.readI32();
        struct.setMaxConsultTimeIsSet(true);
      }
      if (incoming.get(10)) {
        struct.maxConsultTimeUnit = iprot.readI32();
        struct.setMaxConsultTimeUnitIsSet(true);
      }
      if (incoming.get(11)) {
        struct.maxCloseTime = iprot.readI32();
        struct.setMaxCloseTimeIsSet(true);
      }
      if (incoming.get(12)) {
        struct.maxCloseTimeUnit = iprot.readI32();
        struct.setMaxCloseTimeUnitIsSet(true);
      }
      if (incoming.get(13)) {
        struct.consultStatus = iprot.readI32();
        struct.setConsultStatusIsSet(true);
      }
      if (incoming.get(14)) {
        struct.finishType = iprot.readI32();
        struct.setFinishTypeIsSet(true);
      }
      if (incoming.get(15)) {
        {
          org.apache.thrift.protocol.TList _list711 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, iprot.readI32());
          struct.patientLabels = new ArrayList<String>(_list711.size);
          String _elem712;
          for (int _i713 = 0; _i713 < _list711.size; ++_i713)
          {
            _elem712 = iprot.readString();
            struct.patientLabels.add(_elem712);
          }
        }
        struct.setPatientLabelsIsSet(true);
      }
      if (incoming.get(16)) {
        struct.patientName = iprot.readString();
        struct.setPatientNameIsSet(true);
      }
      if (incoming.get(17)) {
        // As in the standard reader, receiving the value turns bit 9 on.
        struct.doctorGender = iprot.readI32();
        struct.setDoctorGenderIsSet(true);
      }
      if (incoming.get(18)) {
        struct.doctorHeadUrl = iprot.readString();
        struct.setDoctorHeadUrlIsSet(true);
      }
      if (incoming.get(19)) {
        struct.evalstatus = iprot.readI32();
        struct.setEvalstatusIsSet(true);
      }
      if (incoming.get(20)) {
        struct.patientGender = iprot.readI32();
        struct.setPatientGenderIsSet(true);
      }
      if (incoming.get(21)) {
        struct.consultRemark = iprot.readString();
        struct.setConsultRemarkIsSet(true);
      }
      if (incoming.get(22)) {
        struct.billStatus = iprot.readI32();
        struct.setBillStatusIsSet(true);
      }
      if (incoming.get(23)) {
        struct.txGroupId = iprot.readString();
        struct.setTxGroupIdIsSet(true);
      }
      if (incoming.get(24)) {
        // The last value in the tuple layout; once it is read, all 25 flags have been consumed.
        struct.hospitalId = iprot.readI32();
        struct.setHospitalIdIsSet(true);
      }
    }
  }

}

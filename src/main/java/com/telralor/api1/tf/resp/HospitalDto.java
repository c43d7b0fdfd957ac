/*
 * Holds one hospital record as an Apache Thrift struct of 35 fields and converts it to and from
 * Thrift protocols. Thirteen numeric fields record presence in a bit mask, while the 22 string
 * fields count as present whenever they are non-null. The setters, equals, hashCode, compareTo,
 * toString and both wire encodings all consult that presence rather than the raw value. The nested
 * _Fields enum maps wire ids 1 to 35 and field names to members, and metaDataMap describes each
 * field's type and requirement. read and write choose between two encodings by the protocol's
 * scheme class: the standard scheme writes tagged fields ended by a stop marker, and the tuple
 * scheme writes a 35-bit presence set followed by bare values.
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
 * Implementing TBase lets Thrift runtime code read, write, copy, compare and inspect this struct
 * without knowing its concrete fields. Serializable is routed through the compact protocol by
 * writeObject and readObject near the end of the class. Comparable orders instances field by field
 * using the same presence rules that equals applies.
 */
public class HospitalDto implements org.apache.thrift.TBase<HospitalDto, HospitalDto._Fields>, java.io.Serializable, Cloneable, Comparable<HospitalDto> {
  /**
   * Passed to writeStructBegin by the standard scheme. The readers in this class never look at the
   * struct name; they match fields only by numeric id and wire type.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("HospitalDto");

  /**
   * Each descriptor pairs a field name with its wire type and id. Ids 1 to 35 must stay in step
   * with the _Fields constants, the cases in findByThriftId and the cases in the standard reader,
   * or a written field would be read into the wrong member or skipped.
   */
  private static final org.apache.thrift.protocol.TField PARENT_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("parentId", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField SUB_HOSPITAL_FIELD_DESC = new org.apache.thrift.protocol.TField("subHospital", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField HOSPITAL_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("hospitalId", org.apache.thrift.protocol.TType.I32, (short)3);
  private static final org.apache.thrift.protocol.TField HOSPITAL_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("hospitalName", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField HOSPITAL_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("hospitalType", org.apache.thrift.protocol.TType.I32, (short)5);
  private static final org.apache.thrift.protocol.TField HOSPITAL_LEVEL_FIELD_DESC = new org.apache.thrift.protocol.TField("hospitalLevel", org.apache.thrift.protocol.TType.I32, (short)6);
  private static final org.apache.thrift.protocol.TField ADDRESS_FIELD_DESC = new org.apache.thrift.protocol.TField("address", org.apache.thrift.protocol.TType.STRING, (short)7);
  private static final org.apache.thrift.protocol.TField CITY_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("cityCode", org.apache.thrift.protocol.TType.STRING, (short)8);
  private static final org.apache.thrift.protocol.TField DISTRICT_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("districtCode", org.apache.thrift.protocol.TType.STRING, (short)9);
  /**
   * Latitude and longitude travel as DOUBLE. If a peer sends id 10 or 11 with any other type, for
   * example I32, the standard reader skips the bytes instead of converting them.
   */
  private static final org.apache.thrift.protocol.TField LATITUDE_FIELD_DESC = new org.apache.thrift.protocol.TField("latitude", org.apache.thrift.protocol.TType.DOUBLE, (short)10);
  private static final org.apache.thrift.protocol.TField LONGITUDE_FIELD_DESC = new org.apache.thrift.protocol.TField("longitude", org.apache.thrift.protocol.TType.DOUBLE, (short)11);
  /**
   * Counts use I64 so that they map to Java long. An I32 sent under id 12 or 13 does not match the
   * type check in the reader, so it is skipped rather than widened.
   */
  private static final org.apache.thrift.protocol.TField PATIENT_ONLINE_FIELD_DESC = new org.apache.thrift.protocol.TField("patientOnline", org.apache.thrift.protocol.TType.I64, (short)12);
  private static final org.apache.thrift.protocol.TField DAILY_VISIT_FIELD_DESC = new org.apache.thrift.protocol.TField("dailyVisit", org.apache.thrift.protocol.TType.I64, (short)13);
  private static final org.apache.thrift.protocol.TField CONTACT_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("contactNo", org.apache.thrift.protocol.TType.STRING, (short)14);
  private static final org.apache.thrift.protocol.TField CONTACT_STAFF_FIELD_DESC = new org.apache.thrift.protocol.TField("contactStaff", org.apache.thrift.protocol.TType.STRING, (short)15);
  private static final org.apache.thrift.protocol.TField CLOUD_CONSENT_FIELD_DESC = new org.apache.thrift.protocol.TField("cloudConsent", org.apache.thrift.protocol.TType.STRING, (short)16);
  private static final org.apache.thrift.protocol.TField CLOUD_NOTICE_FIELD_DESC = new org.apache.thrift.protocol.TField("cloudNotice", org.apache.thrift.protocol.TType.STRING, (short)17);
  private static final org.apache.thrift.protocol.TField HOSPITAL_DESC_FIELD_DESC = new org.apache.thrift.protocol.TField("hospitalDesc", org.apache.thrift.protocol.TType.STRING, (short)18);
  private static final org.apache.thrift.protocol.TField REMARK_FIELD_DESC = new org.apache.thrift.protocol.TField("remark", org.apache.thrift.protocol.TType.STRING, (short)19);
  private static final org.apache.thrift.protocol.TField SPECIAL_NOTICE_FIELD_DESC = new org.apache.thrift.protocol.TField("specialNotice", org.apache.thrift.protocol.TType.STRING, (short)20);
  private static final org.apache.thrift.protocol.TField MEDICAL_GUIDE_FIELD_DESC = new org.apache.thrift.protocol.TField("medicalGuide", org.apache.thrift.protocol.TType.STRING, (short)21);
  private static final org.apache.thrift.protocol.TField MED_CARD_GUIDE_FIELD_DESC = new org.apache.thrift.protocol.TField("medCardGuide", org.apache.thrift.protocol.TType.STRING, (short)22);
  private static final org.apache.thrift.protocol.TField BOOK_NOTICE_FIELD_DESC = new org.apache.thrift.protocol.TField("bookNotice", org.apache.thrift.protocol.TType.STRING, (short)23);
  private static final org.apache.thrift.protocol.TField CHECK_NOTICE_FIELD_DESC = new org.apache.thrift.protocol.TField("checkNotice", org.apache.thrift.protocol.TType.STRING, (short)24);
  private static final org.apache.thrift.protocol.TField INPATIENT_NOTICE_FIELD_DESC = new org.apache.thrift.protocol.TField("inpatientNotice", org.apache.thrift.protocol.TType.STRING, (short)25);
  private static final org.apache.thrift.protocol.TField OTHER_NOTICE_FIELD_DESC = new org.apache.thrift.protocol.TField("otherNotice", org.apache.thrift.protocol.TType.STRING, (short)26);
  private static final org.apache.thrift.protocol.TField AVAILABILITY_FIELD_DESC = new org.apache.thrift.protocol.TField("availability", org.apache.thrift.protocol.TType.I32, (short)27);
  private static final org.apache.thrift.protocol.TField SERVICE_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("serviceCode", org.apache.thrift.protocol.TType.STRING, (short)28);
  private static final org.apache.thrift.protocol.TField DOCTOR_SERVICE_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("doctorServiceCode", org.apache.thrift.protocol.TType.STRING, (short)29);
  private static final org.apache.thrift.protocol.TField EVALUATION_FIELD_DESC = new org.apache.thrift.protocol.TField("evaluation", org.apache.thrift.protocol.TType.DOUBLE, (short)30);
  private static final org.apache.thrift.protocol.TField EVALUATION_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("evaluationCount", org.apache.thrift.protocol.TType.I64, (short)31);
  private static final org.apache.thrift.protocol.TField LOGO_FIELD_DESC = new org.apache.thrift.protocol.TField("logo", org.apache.thrift.protocol.TType.STRING, (short)32);
  private static final org.apache.thrift.protocol.TField BACKGROUND_IMAGE_FIELD_DESC = new org.apache.thrift.protocol.TField("backgroundImage", org.apache.thrift.protocol.TType.STRING, (short)33);
  private static final org.apache.thrift.protocol.TField STATIC_MAP_FIELD_DESC = new org.apache.thrift.protocol.TField("staticMap", org.apache.thrift.protocol.TType.STRING, (short)34);
  /**
   * Id 35 is the highest. The tuple scheme's presence set is exactly 35 bits wide, one bit per
   * descriptor above, so the two must change together.
   */
  private static final org.apache.thrift.protocol.TField MED_INSURANCE_ASSIGNED_FIELD_DESC = new org.apache.thrift.protocol.TField("medInsuranceAssigned", org.apache.thrift.protocol.TType.I32, (short)35);

  /**
   * Keyed by the scheme class that a protocol reports from getScheme(); read and write use this
   * map to pick the standard or the tuple encoding. A protocol reporting any other class gets null
   * from get, and the chained getScheme() call then throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Each factory creates a new scheme object per getScheme() call. The scheme classes hold no
    // fields, so no state is carried from one read or write to the next.
    schemes.put(StandardScheme.class, new HospitalDtoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new HospitalDtoTupleSchemeFactory());
  }

  /**
   * Public fields can be assigned directly, but for the 13 numeric fields a direct assignment does
   * not set the presence bit. write, equals, hashCode and toString would then still treat the
   * field as absent; use setParentId and its siblings to mark a value present.
   */
  public int parentId; // optional
  public int subHospital; // optional
  public int hospitalId; // optional
  /**
   * String fields have no presence bit. A non-null reference is present and null is absent, so a
   * direct assignment here has the same effect as calling the setter.
   */
  public String hospitalName;
  public int hospitalType; // optional
  public int hospitalLevel; // optional
  public String address;
  public String cityCode;
  public String districtCode;
  /**
   * Optional doubles start at 0.0 and unset. A stored 0.0 and a field that was never set can be
   * told apart only through isSetLatitude, never through the value.
   */
  public double latitude; // optional
  public double longitude; // optional
  public long patientOnline; // optional
  public long dailyVisit; // optional
  public String contactNo;
  public String contactStaff;
  public String cloudConsent;
  public String cloudNotice;
  public String hospitalDesc;
  public String remark;
  public String specialNotice;
  public String medicalGuide;
  public String medCardGuide;
  public String bookNotice;
  public String checkNotice;
  public String inpatientNotice;
  public String otherNotice;
  /**
   * Presence is tracked by bit 9 of __isset_bitfield; the wire id is 27, so bit numbers and ids
   * are separate numbering schemes.
   */
  public int availability; // optional
  public String serviceCode;
  public String doctorServiceCode;
  public double evaluation; // optional
  public long evaluationCount; // optional
  public String logo;
  public String backgroundImage;
  public String staticMap;
  /**
   * The last numeric field, tracked by bit 12. Bits 13 to 15 of the 16-bit presence short are
   * unused.
   */
  public int medInsuranceAssigned; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Constants are declared in id order 1 to 35. The short is the id used on the wire, and the
     * string is the key that findByName matches, with exact case.
     */
    PARENT_ID((short)1, "parentId"),
    SUB_HOSPITAL((short)2, "subHospital"),
    HOSPITAL_ID((short)3, "hospitalId"),
    HOSPITAL_NAME((short)4, "hospitalName"),
    HOSPITAL_TYPE((short)5, "hospitalType"),
    HOSPITAL_LEVEL((short)6, "hospitalLevel"),
    ADDRESS((short)7, "address"),
    CITY_CODE((short)8, "cityCode"),
    DISTRICT_CODE((short)9, "districtCode"),
    LATITUDE((short)10, "latitude"),
    LONGITUDE((short)11, "longitude"),
    PATIENT_ONLINE((short)12, "patientOnline"),
    DAILY_VISIT((short)13, "dailyVisit"),
    CONTACT_NO((short)14, "contactNo"),
    CONTACT_STAFF((short)15, "contactStaff"),
    CLOUD_CONSENT((short)16, "cloudConsent"),
    CLOUD_NOTICE((short)17, "cloudNotice"),
    HOSPITAL_DESC((short)18, "hospitalDesc"),
    REMARK((short)19, "remark"),
    SPECIAL_NOTICE((short)20, "specialNotice"),
    MEDICAL_GUIDE((short)21, "medicalGuide"),
    MED_CARD_GUIDE((short)22, "medCardGuide"),
    BOOK_NOTICE((short)23, "bookNotice"),
    CHECK_NOTICE((short)24, "checkNotice"),
    INPATIENT_NOTICE((short)25, "inpatientNotice"),
    OTHER_NOTICE((short)26, "otherNotice"),
    AVAILABILITY((short)27, "availability"),
    SERVICE_CODE((short)28, "serviceCode"),
    DOCTOR_SERVICE_CODE((short)29, "doctorServiceCode"),
    EVALUATION((short)30, "evaluation"),
    EVALUATION_COUNT((short)31, "evaluationCount"),
    LOGO((short)32, "logo"),
    BACKGROUND_IMAGE((short)33, "backgroundImage"),
    STATIC_MAP((short)34, "staticMap"),
    MED_INSURANCE_ASSIGNED((short)35, "medInsuranceAssigned");

    /**
     * Filled once by the static block below from every constant, keyed by getFieldName(). After
     * class initialisation it is only read through findByName.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf yields every constant, so all 35 names are added. The names are distinct, so
      // no entry overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps each id from 1 to 35 to its constant. Any other value, including 0, negative ids or
      // ids above 35, falls through to the default branch.
      switch(fieldId) {
        case 1: // PARENT_ID
          return PARENT_ID;
        case 2: // SUB_HOSPITAL
          return SUB_HOSPITAL;
        case 3: // HOSPITAL_ID
          return HOSPITAL_ID;
        case 4: // HOSPITAL_NAME
          return HOSPITAL_NAME;
        case 5: // HOSPITAL_TYPE
          return HOSPITAL_TYPE;
        case 6: // HOSPITAL_LEVEL
          return HOSPITAL_LEVEL;
        case 7: // ADDRESS
          return ADDRESS;
        case 8: // CITY_CODE
          return CITY_CODE;
        case 9: // DISTRICT_CODE
          return DISTRICT_CODE;
        case 10: // LATITUDE
          return LATITUDE;
        case 11: // LONGITUDE
          return LONGITUDE;
        case 12: // PATIENT_ONLINE
          return PATIENT_ONLINE;
        case 13: // DAILY_VISIT
          return DAILY_VISIT;
        case 14: // CONTACT_NO
          return CONTACT_NO;
        case 15: // CONTACT_STAFF
          return CONTACT_STAFF;
        case 16: // CLOUD_CONSENT
          return CLOUD_CONSENT;
        case 17: // CLOUD_NOTICE
          return CLOUD_NOTICE;
        case 18: // HOSPITAL_DESC
          return HOSPITAL_DESC;
        case 19: // REMARK
          return REMARK;
        case 20: // SPECIAL_NOTICE
          return SPECIAL_NOTICE;
        case 21: // MEDICAL_GUIDE
          return MEDICAL_GUIDE;
        case 22: // MED_CARD_GUIDE
          return MED_CARD_GUIDE;
        case 23: // BOOK_NOTICE
          return BOOK_NOTICE;
        case 24: // CHECK_NOTICE
          return CHECK_NOTICE;
        case 25: // INPATIENT_NOTICE
          return INPATIENT_NOTICE;
        case 26: // OTHER_NOTICE
          return OTHER_NOTICE;
        case 27: // AVAILABILITY
          return AVAILABILITY;
        case 28: // SERVICE_CODE
          return SERVICE_CODE;
        case 29: // DOCTOR_SERVICE_CODE
          return DOCTOR_SERVICE_CODE;
        case 30: // EVALUATION
          return EVALUATION;
        case 31: // EVALUATION_COUNT
          return EVALUATION_COUNT;
        case 32: // LOGO
          return LOGO;
        case 33: // BACKGROUND_IMAGE
          return BACKGROUND_IMAGE;
        case 34: // STATIC_MAP
          return STATIC_MAP;
        case 35: // MED_INSURANCE_ASSIGNED
          return MED_INSURANCE_ASSIGNED;
        // Null is how fieldForId reports an unknown id. The standard reader does not call this
        // method; it handles unknown ids in its own default branch by skipping them.
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For callers that treat an unknown id as an error. For example, 36 produces an
      // IllegalArgumentException with the message "Field 36 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // An exact, case-sensitive match on the camel-case name. "hospitalId" finds HOSPITAL_ID,
      // while "HOSPITAL_ID" or "hospitalid" return null.
      return byName.get(name);
    }

    /**
     * Both values are fixed at construction and exposed through the two getters below, which
     * TFieldIdEnum requires.
     */
    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    /**
     * Returns the same short that the matching TField descriptor carries. For example,
     * HOSPITAL_NAME returns 4.
     */
    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __PARENTID_ISSET_ID = 0;
  /**
   * Bit positions in __isset_bitfield, numbered 0 to 12 in field order across the numeric fields
   * only. They differ from wire ids because the string fields take no bit; for example,
   * hospitalType is id 5 but bit 3.
   */
  private static final int __SUBHOSPITAL_ISSET_ID = 1;
  private static final int __HOSPITALID_ISSET_ID = 2;
  private static final int __HOSPITALTYPE_ISSET_ID = 3;
  private static final int __HOSPITALLEVEL_ISSET_ID = 4;
  private static final int __LATITUDE_ISSET_ID = 5;
  private static final int __LONGITUDE_ISSET_ID = 6;
  private static final int __PATIENTONLINE_ISSET_ID = 7;
  private static final int __DAILYVISIT_ISSET_ID = 8;
  private static final int __AVAILABILITY_ISSET_ID = 9;
  private static final int __EVALUATION_ISSET_ID = 10;
  private static final int __EVALUATIONCOUNT_ISSET_ID = 11;
  private static final int __MEDINSURANCEASSIGNED_ISSET_ID = 12;
  /**
   * Packs the 13 presence bits into a 16-bit short, starting at 0, which means nothing is set. The
   * EncodingUtils setBit and clearBit calls return a new short that each method assigns back, so
   * every update is a read-modify-write of this one field.
   */
  private short __isset_bitfield = 0;
  /**
   * Lists the 13 fields whose metadata requirement is OPTIONAL. These are exactly the fields
   * backed by a presence bit, in id order.
   */
  private static final _Fields optionals[] = {_Fields.PARENT_ID,_Fields.SUB_HOSPITAL,_Fields.HOSPITAL_ID,_Fields.HOSPITAL_TYPE,_Fields.HOSPITAL_LEVEL,_Fields.LATITUDE,_Fields.LONGITUDE,_Fields.PATIENT_ONLINE,_Fields.DAILY_VISIT,_Fields.AVAILABILITY,_Fields.EVALUATION,_Fields.EVALUATION_COUNT,_Fields.MED_INSURANCE_ASSIGNED};
  /**
   * Maps every field to its name, its requirement and its wire type: OPTIONAL for the 13 numeric
   * fields, DEFAULT for the 22 string fields. It is exposed read-only for generic Thrift tooling.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps its entries in _Fields declaration order, so iterating metaDataMap visits ids
    // 1 to 35 in ascending order.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // Each entry's name and TType repeat what the matching descriptor above declares. If one is
    // changed, the other must change too, or the metadata will disagree with the wire format.
    tmpMap.put(_Fields.PARENT_ID, new org.apache.thrift.meta_data.FieldMetaData("parentId", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.SUB_HOSPITAL, new org.apache.thrift.meta_data.FieldMetaData("subHospital", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.HOSPITAL_ID, new org.apache.thrift.meta_data.FieldMetaData("hospitalId", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    // The DEFAULT requirement means the string is written whenever it is non-null and is never
    // rejected when missing, because validate checks nothing.
    tmpMap.put(_Fields.HOSPITAL_NAME, new org.apache.thrift.meta_data.FieldMetaData("hospitalName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.HOSPITAL_TYPE, new org.apache.thrift.meta_data.FieldMetaData("hospitalType", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.HOSPITAL_LEVEL, new org.apache.thrift.meta_data.FieldMetaData("hospitalLevel", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.ADDRESS, new org.apache.thrift.meta_data.FieldMetaData("address", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CITY_CODE, new org.apache.thrift.meta_data.FieldMetaData("cityCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DISTRICT_CODE, new org.apache.thrift.meta_data.FieldMetaData("districtCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.LATITUDE, new org.apache.thrift.meta_data.FieldMetaData("latitude", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.DOUBLE)));
    tmpMap.put(_Fields.LONGITUDE, new org.apache.thrift.meta_data.FieldMetaData("longitude", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.DOUBLE)));
    tmpMap.put(_Fields.PATIENT_ONLINE, new org.apache.thrift.meta_data.FieldMetaData("patientOnline", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.DAILY_VISIT, new org.apache.thrift.meta_data.FieldMetaData("dailyVisit", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.CONTACT_NO, new org.apache.thrift.meta_data.FieldMetaData("contactNo", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CONTACT_STAFF, new org.apache.thrift.meta_data.FieldMetaData("contactStaff", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CLOUD_CONSENT, new org.apache.thrift.meta_data.FieldMetaData("cloudConsent", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CLOUD_NOTICE, new org.apache.thrift.meta_data.FieldMetaData("cloudNotice", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.HOSPITAL_DESC, new org.apache.thrift.meta_data.FieldMetaData("hospitalDesc", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.REMARK, new org.apache.thrift.meta_data.FieldMetaData("remark", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.SPECIAL_NOTICE, new org.apache.thrift.meta_data.FieldMetaData("specialNotice", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.MEDICAL_GUIDE, new org.apache.thrift.meta_data.FieldMetaData("medicalGuide", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.MED_CARD_GUIDE, new org.apache.thrift.meta_data.FieldMetaData("medCardGuide", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.BOOK_NOTICE, new org.apache.thrift.meta_data.FieldMetaData("bookNotice", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CHECK_NOTICE, new org.apache.thrift.meta_data.FieldMetaData("checkNotice", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.INPATIENT_NOTICE, new org.apache.thrift.meta_data.FieldMetaData("inpatientNotice", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.OTHER_NOTICE, new org.apache.thrift.meta_data.FieldMetaData("otherNotice", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.AVAILABILITY, new org.apache.thrift.meta_data.FieldMetaData("availability", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.SERVICE_CODE, new org.apache.thrift.meta_data.FieldMetaData("serviceCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DOCTOR_SERVICE_CODE, new org.apache.thrift.meta_data.FieldMetaData("doctorServiceCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.EVALUATION, new org.apache.thrift.meta_data.FieldMetaData("evaluation", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.DOUBLE)));
    tmpMap.put(_Fields.EVALUATION_COUNT, new org.apache.thrift.meta_data.FieldMetaData("evaluationCount", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.LOGO, new org.apache.thrift.meta_data.FieldMetaData("logo", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.BACKGROUND_IMAGE, new org.apache.thrift.meta_data.FieldMetaData("backgroundImage", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STATIC_MAP, new org.apache.thrift.meta_data.FieldMetaData("staticMap", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.MED_INSURANCE_ASSIGNED, new org.apache.thrift.meta_data.FieldMetaData("medInsuranceAssigned", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    // Wrapped as unmodifiable before publishing, so callers cannot add, remove or replace the
    // shared metadata entries.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map in Thrift's global registry under HospitalDto.class, where
    // FieldMetaData.getStructMetaDataMap can look it up by class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(HospitalDto.class, metaDataMap);
  }

  /**
   * Every presence bit starts clear and every string starts null, so a new instance written by
   * either scheme contains no field values.
   */
  public HospitalDto() {
  }

  /**
   * Sets only the 22 string fields, in id order. The 13 numeric fields stay unset until their
   * setters run, and any null argument leaves that string absent.
   */
  public HospitalDto(
    String hospitalName,
    String address,
    String cityCode,
    String districtCode,
    String contactNo,
    String contactStaff,
    String cloudConsent,
    String cloudNotice,
    String hospitalDesc,
    String remark,
    String specialNotice,
    String medicalGuide,
    String medCardGuide,
    String bookNotice,
    String checkNotice,
    String inpatientNotice,
    String otherNotice,
    String serviceCode,
    String doctorServiceCode,
    String logo,
    String backgroundImage,
    String staticMap)
  {
    // Runs the no-argument constructor first, which leaves every presence bit clear before the
    // strings are assigned.
    this();
    this.hospitalName = hospitalName;
    this.address = address;
    this.cityCode = cityCode;
    this.districtCode = districtCode;
    this.contactNo = contactNo;
    this.contactStaff = contactStaff;
    this.cloudConsent = cloudConsent;
    this.cloudNotice = cloudNotice;
    this.hospitalDesc = hospitalDesc;
    this.remark = remark;
    this.specialNotice = specialNotice;
    this.medicalGuide = medicalGuide;
    this.medCardGuide = medCardGuide;
    this.bookNotice = bookNotice;
    this.checkNotice = checkNotice;
    this.inpatientNotice = inpatientNotice;
    this.otherNotice = otherNotice;
    this.serviceCode = serviceCode;
    this.doctorServiceCode = doctorServiceCode;
    this.logo = logo;
    this.backgroundImage = backgroundImage;
    this.staticMap = staticMap;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public HospitalDto(HospitalDto other) {
    // Copying the whole bit mask first carries all 13 presence flags at once. Each numeric value
    // below can therefore be copied unconditionally: an unset one brings over its stale value but
    // stays unset.
    __isset_bitfield = other.__isset_bitfield;
    this.parentId = other.parentId;
    this.subHospital = other.subHospital;
    this.hospitalId = other.hospitalId;
    // A string is copied by reference only when it is present. Java strings are immutable, so
    // sharing the reference gives the copy the same independence as a new string would.
    if (other.isSetHospitalName()) {
      this.hospitalName = other.hospitalName;
    }
    this.hospitalType = other.hospitalType;
    this.hospitalLevel = other.hospitalLevel;
    if (other.isSetAddress()) {
      this.address = other.address;
    }
    if (other.isSetCityCode()) {
      this.cityCode = other.cityCode;
    }
    if (other.isSetDistrictCode()) {
      this.districtCode = other.districtCode;
    }
    // Doubles and longs are copied regardless of presence. The bit mask copied at the top decides
    // whether each value counts.
    this.latitude = other.latitude;
    this.longitude = other.longitude;
    this.patientOnline = other.patientOnline;
    this.dailyVisit = other.dailyVisit;
    if (other.isSetContactNo()) {
      this.contactNo = other.contactNo;
    }
    if (other.isSetContactStaff()) {
      this.contactStaff = other.contactStaff;
    }
    if (other.isSetCloudConsent()) {
      this.cloudConsent = other.cloudConsent;
    }
    if (other.isSetCloudNotice()) {
      this.cloudNotice = other.cloudNotice;
    }
    if (other.isSetHospitalDesc()) {
      this.hospitalDesc = other.hospitalDesc;
    }
    if (other.isSetRemark()) {
      this.remark = other.remark;
    }
    if (other.isSetSpecialNotice()) {
      this.specialNotice = other.specialNotice;
    }
    if (other.isSetMedicalGuide()) {
      this.medicalGuide = other.medicalGuide;
    }
    if (other.isSetMedCardGuide()) {
      this.medCardGuide = other.medCardGuide;
    }
    if (other.isSetBookNotice()) {
      this.bookNotice = other.bookNotice;
    }
    if (other.isSetCheckNotice()) {
      this.checkNotice = other.checkNotice;
    }
    if (other.isSetInpatientNotice()) {
      this.inpatientNotice = other.inpatientNotice;
    }
    if (other.isSetOtherNotice()) {
      this.otherNotice = other.otherNotice;
    }
    this.availability = other.availability;
    if (other.isSetServiceCode()) {
      this.serviceCode = other.serviceCode;
    }
    if (other.isSetDoctorServiceCode()) {
      this.doctorServiceCode = other.doctorServiceCode;
    }
    this.evaluation = other.evaluation;
    this.evaluationCount = other.evaluationCount;
    if (other.isSetLogo()) {
      this.logo = other.logo;
    }
    if (other.isSetBackgroundImage()) {
      this.backgroundImage = other.backgroundImage;
    }
    if (other.isSetStaticMap()) {
      this.staticMap = other.staticMap;
    }
    this.medInsuranceAssigned = other.medInsuranceAssigned;
  }

  /**
   * Delegates to the copy constructor. Later setter calls on either object do not affect the
   * other, because no mutable object is shared.
   */
  public HospitalDto deepCopy() {
    return new HospitalDto(this);
  }

  /**
   * Returns the instance to the state of a fresh one. Each presence bit is cleared and each value
   * is zeroed or nulled. Zeroing matters because getters return the raw field even when it is
   * unset.
   */
  @Override
  public void clear() {
    // The bit is cleared before the value is reset. Both steps are needed: the bit alone would
    // leave the old number visible through getParentId.
    setParentIdIsSet(false);
    this.parentId = 0;
    setSubHospitalIsSet(false);
    this.subHospital = 0;
    setHospitalIdIsSet(false);
    this.hospitalId = 0;
    this.hospitalName = null;
    setHospitalTypeIsSet(false);
    this.hospitalType = 0;
    setHospitalLevelIsSet(false);
    this.hospitalLevel = 0;
    this.address = null;
    this.cityCode = null;
    this.districtCode = null;
    setLatitudeIsSet(false);
    this.latitude = 0.0;
    setLongitudeIsSet(false);
    this.longitude = 0.0;
    setPatientOnlineIsSet(false);
    this.patientOnline = 0;
    setDailyVisitIsSet(false);
    this.dailyVisit = 0;
    this.contactNo = null;
    this.contactStaff = null;
    this.cloudConsent = null;
    this.cloudNotice = null;
    this.hospitalDesc = null;
    this.remark = null;
    this.specialNotice = null;
    this.medicalGuide = null;
    this.medCardGuide = null;
    this.bookNotice = null;
    this.checkNotice = null;
    this.inpatientNotice = null;
    this.otherNotice = null;
    setAvailabilityIsSet(false);
    this.availability = 0;
    this.serviceCode = null;
    this.doctorServiceCode = null;
    setEvaluationIsSet(false);
    this.evaluation = 0.0;
    setEvaluationCountIsSet(false);
    this.evaluationCount = 0;
    this.logo = null;
    this.backgroundImage = null;
    this.staticMap = null;
    setMedInsuranceAssignedIsSet(false);
    this.medInsuranceAssigned = 0;
  }

  /**
   * Returns the raw value even when unset, which is 0 on a fresh instance. Call isSetParentId
   * first to tell a stored 0 from an absent field.
   */
  public int getParentId() {
    return this.parentId;
  }

  /**
   * Stores the value and marks it present in one step, returning this for chaining, for example
   * new HospitalDto().setParentId(4).setHospitalId(9).
   */
  public HospitalDto setParentId(int parentId) {
    this.parentId = parentId;
    setParentIdIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit. The old value stays in the field, and getParentId still returns
   * it.
   */
  public void unsetParentId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PARENTID_ISSET_ID);
  }

  /** Returns true if field parentId is set (has been assigned a value) and false otherwise */
  public boolean isSetParentId() {
    // Tests bit 0. After setParentId(0) this returns true, even though the value equals the
    // starting default.
    return EncodingUtils.testBit(__isset_bitfield, __PARENTID_ISSET_ID);
  }

  /**
   * Changes presence without touching the value, so setParentIdIsSet(true) on a fresh instance
   * makes 0 count as a present parentId.
   */
  public void setParentIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PARENTID_ISSET_ID, value);
  }

  /**
   * Same contract as getParentId: the raw int is returned whether or not bit 1 is set.
   */
  public int getSubHospital() {
    return this.subHospital;
  }

  /**
   * Uses bit 1 and wire id 2. Like every numeric setter, it accepts any int, including negatives
   * and 0, with no range check.
   */
  public HospitalDto setSubHospital(int subHospital) {
    this.subHospital = subHospital;
    setSubHospitalIsSet(true);
    return this;
  }

  public void unsetSubHospital() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SUBHOSPITAL_ISSET_ID);
  }

  /** Returns true if field subHospital is set (has been assigned a value) and false otherwise */
  public boolean isSetSubHospital() {
    return EncodingUtils.testBit(__isset_bitfield, __SUBHOSPITAL_ISSET_ID);
  }

  public void setSubHospitalIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SUBHOSPITAL_ISSET_ID, value);
  }

  public int getHospitalId() {
    return this.hospitalId;
  }

  /**
   * Uses bit 2. The standard writer emits field id 3 only while this bit is set, so an unset id is
   * left off the wire entirely rather than sent as 0.
   */
  public HospitalDto setHospitalId(int hospitalId) {
    this.hospitalId = hospitalId;
    setHospitalIdIsSet(true);
    return this;
  }

  /**
   * Leaves hospitalId holding its last value. After this call, equals treats the field as absent
   * even if another instance has the same number set.
   */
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
   * Returns null when the field is absent. Strings have no separate flag, so null and absent mean
   * the same thing.
   */
  public String getHospitalName() {
    return this.hospitalName;
  }

  /**
   * Passing null here has the same effect as unsetHospitalName: the field becomes absent and is
   * left out of both wire formats.
   */
  public HospitalDto setHospitalName(String hospitalName) {
    this.hospitalName = hospitalName;
    return this;
  }

  /**
   * Nulling the reference is the entire unset step for string fields; there is no bit to clear.
   */
  public void unsetHospitalName() {
    this.hospitalName = null;
  }

  /** Returns true if field hospitalName is set (has been assigned a value) and false otherwise */
  public boolean isSetHospitalName() {
    // Presence is derived from the value itself: any non-null reference counts as set.
    return this.hospitalName != null;
  }

  /**
   * Only false has an effect, nulling the field. True cannot make a null string present, so it
   * leaves the field unchanged. The readers call this with true after assigning a value, where the
   * value already makes the field present.
   */
  public void setHospitalNameIsSet(boolean value) {
    if (!value) {
      this.hospitalName = null;
    }
  }

  public int getHospitalType() {
    return this.hospitalType;
  }

  /**
   * Uses bit 3 and wire id 5. Because bit numbers skip the string fields, they do not follow the
   * wire ids.
   */
  public HospitalDto setHospitalType(int hospitalType) {
    this.hospitalType = hospitalType;
    setHospitalTypeIsSet(true);
    return this;
  }

  /**
   * Clears bit 3 only. A later setHospitalTypeIsSet(true) would bring the old value back as
   * present.
   */
  public void unsetHospitalType() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HOSPITALTYPE_ISSET_ID);
  }

  /** Returns true if field hospitalType is set (has been assigned a value) and false otherwise */
  public boolean isSetHospitalType() {
    return EncodingUtils.testBit(__isset_bitfield, __HOSPITALTYPE_ISSET_ID);
  }

  public void setHospitalTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HOSPITALTYPE_ISSET_ID, value);
  }

  public int getHospitalLevel() {
    return this.hospitalLevel;
  }

  /**
   * Uses bit 4 and wire id 6, with the same set, unset and presence rules as the other numeric
   * fields.
   */
  public HospitalDto setHospitalLevel(int hospitalLevel) {
    this.hospitalLevel = hospitalLevel;
    setHospitalLevelIsSet(true);
    return this;
  }

  public void unsetHospitalLevel() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HOSPITALLEVEL_ISSET_ID);
  }

  /** Returns true if field hospitalLevel is set (has been assigned a value) and false otherwise */
  public boolean isSetHospitalLevel() {
    return EncodingUtils.testBit(__isset_bitfield, __HOSPITALLEVEL_ISSET_ID);
  }

  public void setHospitalLevelIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HOSPITALLEVEL_ISSET_ID, value);
  }

  /**
   * Returns null when absent. Callers that concatenate or compare the value need a null check,
   * because no empty default is substituted.
   */
  public String getAddress() {
    return this.address;
  }

  /**
   * Assigns the reference as given. Null clears presence, and any other reference makes the field
   * present and written.
   */
  public HospitalDto setAddress(String address) {
    this.address = address;
    return this;
  }

  public void unsetAddress() {
    this.address = null;
  }

  /** Returns true if field address is set (has been assigned a value) and false otherwise */
  public boolean isSetAddress() {
    // Presence for this field is nothing more than the null test, so it always agrees with what
    // the standard writer checks directly.
    return this.address != null;
  }

  public void setAddressIsSet(boolean value) {
    if (!value) {
      this.address = null;
    }
  }

  /**
   * Returns whatever string was last stored or read. The code does no parsing or checking of the
   * contents.
   */
  public String getCityCode() {
    return this.cityCode;
  }

  /**
   * No format is enforced; any non-null string, of any length, is stored and written.
   */
  public HospitalDto setCityCode(String cityCode) {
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

  /**
   * Null means the field is absent, both here and in both wire formats.
   */
  public String getDistrictCode() {
    return this.districtCode;
  }

  /**
   * Stored without checks, as with the other code-like strings, cityCode and serviceCode.
   */
  public HospitalDto setDistrictCode(String districtCode) {
    this.districtCode = districtCode;
    return this;
  }

  public void unsetDistrictCode() {
    this.districtCode = null;
  }

  /** Returns true if field districtCode is set (has been assigned a value) and false otherwise */
  public boolean isSetDistrictCode() {
    return this.districtCode != null;
  }

  public void setDistrictCodeIsSet(boolean value) {
    if (!value) {
      this.districtCode = null;
    }
  }

  /**
   * Returns the raw double, which is 0.0 until set. Check isSetLatitude before using it.
   */
  public double getLatitude() {
    return this.latitude;
  }

  /**
   * Uses bit 5. There is no range check: any double, including negative values and non-finite
   * ones, is stored and marked present.
   */
  public HospitalDto setLatitude(double latitude) {
    this.latitude = latitude;
    setLatitudeIsSet(true);
    return this;
  }

  /**
   * Clears bit 5 and keeps the stored double, so getLatitude still returns it afterwards.
   */
  public void unsetLatitude() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __LATITUDE_ISSET_ID);
  }

  /** Returns true if field latitude is set (has been assigned a value) and false otherwise */
  public boolean isSetLatitude() {
    return EncodingUtils.testBit(__isset_bitfield, __LATITUDE_ISSET_ID);
  }

  public void setLatitudeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LATITUDE_ISSET_ID, value);
  }

  /**
   * Returns the raw double even when bit 6 is clear.
   */
  public double getLongitude() {
    return this.longitude;
  }

  /**
   * Uses bit 6 and wire id 11, paired with latitude but tracked independently, so either can be
   * present without the other.
   */
  public HospitalDto setLongitude(double longitude) {
    this.longitude = longitude;
    setLongitudeIsSet(true);
    return this;
  }

  public void unsetLongitude() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __LONGITUDE_ISSET_ID);
  }

  /** Returns true if field longitude is set (has been assigned a value) and false otherwise */
  public boolean isSetLongitude() {
    return EncodingUtils.testBit(__isset_bitfield, __LONGITUDE_ISSET_ID);
  }

  public void setLongitudeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LONGITUDE_ISSET_ID, value);
  }

  /**
   * Returns a long, which is 0 until set. The presence bit, not the value, tells whether a count
   * was supplied.
   */
  public long getPatientOnline() {
    return this.patientOnline;
  }

  /**
   * Uses bit 7. Any long is accepted, including negative numbers.
   */
  public HospitalDto setPatientOnline(long patientOnline) {
    this.patientOnline = patientOnline;
    setPatientOnlineIsSet(true);
    return this;
  }

  /**
   * Clears bit 7. toString then omits patientOnline, and the writers leave it off the wire.
   */
  public void unsetPatientOnline() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PATIENTONLINE_ISSET_ID);
  }

  /** Returns true if field patientOnline is set (has been assigned a value) and false otherwise */
  public boolean isSetPatientOnline() {
    return EncodingUtils.testBit(__isset_bitfield, __PATIENTONLINE_ISSET_ID);
  }

  public void setPatientOnlineIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PATIENTONLINE_ISSET_ID, value);
  }

  /**
   * Returns the raw long regardless of bit 8.
   */
  public long getDailyVisit() {
    return this.dailyVisit;
  }

  /**
   * Uses bit 8 and wire id 13, encoded as I64 in both schemes.
   */
  public HospitalDto setDailyVisit(long dailyVisit) {
    this.dailyVisit = dailyVisit;
    setDailyVisitIsSet(true);
    return this;
  }

  public void unsetDailyVisit() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DAILYVISIT_ISSET_ID);
  }

  /** Returns true if field dailyVisit is set (has been assigned a value) and false otherwise */
  public boolean isSetDailyVisit() {
    return EncodingUtils.testBit(__isset_bitfield, __DAILYVISIT_ISSET_ID);
  }

  public void setDailyVisitIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DAILYVISIT_ISSET_ID, value);
  }

  /**
   * Returns null when absent. The stored text is passed through unchanged.
   */
  public String getContactNo() {
    return this.contactNo;
  }

  /**
   * Stores the reference. Null makes the field absent, so the next write omits id 14.
   */
  public HospitalDto setContactNo(String contactNo) {
    this.contactNo = contactNo;
    return this;
  }

  public void unsetContactNo() {
    this.contactNo = null;
  }

  /** Returns true if field contactNo is set (has been assigned a value) and false otherwise */
  public boolean isSetContactNo() {
    // Presence test by null check. The standard writer repeats the same test inline.
    return this.contactNo != null;
  }

  public void setContactNoIsSet(boolean value) {
    if (!value) {
      this.contactNo = null;
    }
  }

  /**
   * Returns the stored string, or null when absent.
   */
  public String getContactStaff() {
    return this.contactStaff;
  }

  public HospitalDto setContactStaff(String contactStaff) {
    this.contactStaff = contactStaff;
    return this;
  }

  public void unsetContactStaff() {
    this.contactStaff = null;
  }

  /** Returns true if field contactStaff is set (has been assigned a value) and false otherwise */
  public boolean isSetContactStaff() {
    return this.contactStaff != null;
  }

  public void setContactStaffIsSet(boolean value) {
    if (!value) {
      this.contactStaff = null;
    }
  }

  public String getCloudConsent() {
    return this.cloudConsent;
  }

  /**
   * Null clears presence. Any other reference, whatever its contents, is kept and written as a
   * STRING field with id 16.
   */
  public HospitalDto setCloudConsent(String cloudConsent) {
    this.cloudConsent = cloudConsent;
    return this;
  }

  public void unsetCloudConsent() {
    this.cloudConsent = null;
  }

  /** Returns true if field cloudConsent is set (has been assigned a value) and false otherwise */
  public boolean isSetCloudConsent() {
    return this.cloudConsent != null;
  }

  public void setCloudConsentIsSet(boolean value) {
    if (!value) {
      this.cloudConsent = null;
    }
  }

  public String getCloudNotice() {
    return this.cloudNotice;
  }

  /**
   * Stored as given. Both writers skip it entirely when it is null.
   */
  public HospitalDto setCloudNotice(String cloudNotice) {
    this.cloudNotice = cloudNotice;
    return this;
  }

  public void unsetCloudNotice() {
    this.cloudNotice = null;
  }

  /** Returns true if field cloudNotice is set (has been assigned a value) and false otherwise */
  public boolean isSetCloudNotice() {
    return this.cloudNotice != null;
  }

  public void setCloudNoticeIsSet(boolean value) {
    if (!value) {
      this.cloudNotice = null;
    }
  }

  public String getHospitalDesc() {
    return this.hospitalDesc;
  }

  /**
   * Accepts text of any length. The protocol writes the string in full, and neither scheme
   * truncates it.
   */
  public HospitalDto setHospitalDesc(String hospitalDesc) {
    this.hospitalDesc = hospitalDesc;
    return this;
  }

  public void unsetHospitalDesc() {
    this.hospitalDesc = null;
  }

  /** Returns true if field hospitalDesc is set (has been assigned a value) and false otherwise */
  public boolean isSetHospitalDesc() {
    return this.hospitalDesc != null;
  }

  public void setHospitalDescIsSet(boolean value) {
    if (!value) {
      this.hospitalDesc = null;
    }
  }

  public String getRemark() {
    return this.remark;
  }

  /**
   * Null unsets the field, and any other value replaces the previous one.
   */
  public HospitalDto setRemark(String remark) {
    this.remark = remark;
    return this;
  }

  public void unsetRemark() {
    this.remark = null;
  }

  /** Returns true if field remark is set (has been assigned a value) and false otherwise */
  public boolean isSetRemark() {
    return this.remark != null;
  }

  public void setRemarkIsSet(boolean value) {
    if (!value) {
      this.remark = null;
    }
  }

  public String getSpecialNotice() {
    return this.specialNotice;
  }

  /**
   * Same string contract as the other notice fields: the reference is stored, and null means
   * absent.
   */
  public HospitalDto setSpecialNotice(String specialNotice) {
    this.specialNotice = specialNotice;
    return this;
  }

  public void unsetSpecialNotice() {
    this.specialNotice = null;
  }

  /** Returns true if field specialNotice is set (has been assigned a value) and false otherwise */
  public boolean isSetSpecialNotice() {
    return this.specialNotice != null;
  }

  public void setSpecialNoticeIsSet(boolean value) {
    if (!value) {
      this.specialNotice = null;
    }
  }

  public String getMedicalGuide() {
    return this.medicalGuide;
  }

  /**
   * Assigning null here is the only way, besides unsetMedicalGuide and clear, to make the field
   * absent.
   */
  public HospitalDto setMedicalGuide(String medicalGuide) {
    this.medicalGuide = medicalGuide;
    return this;
  }

  public void unsetMedicalGuide() {
    this.medicalGuide = null;
  }

  /** Returns true if field medicalGuide is set (has been assigned a value) and false otherwise */
  public boolean isSetMedicalGuide() {
    return this.medicalGuide != null;
  }

  public void setMedicalGuideIsSet(boolean value) {
    if (!value) {
      this.medicalGuide = null;
    }
  }

  public String getMedCardGuide() {
    return this.medCardGuide;
  }

  public HospitalDto setMedCardGuide(String medCardGuide) {
    this.medCardGuide = medCardGuide;
    return this;
  }

  public void unsetMedCardGuide() {
    this.medCardGuide = null;
  }

  /** Returns true if field medCardGuide is set (has been assigned a value) and false otherwise */
  public boolean isSetMedCardGuide() {
    return this.medCardGuide != null;
  }

  public void setMedCardGuideIsSet(boolean value) {
    if (!value) {
      this.medCardGuide = null;
    }
  }

  public String getBookNotice() {
    return this.bookNotice;
  }

  /**
   * Stored as given. Presence follows from the reference being non-null.
   */
  public HospitalDto setBookNotice(String bookNotice) {
    this.bookNotice = bookNotice;
    return this;
  }

  public void unsetBookNotice() {
    this.bookNotice = null;
  }

  /** Returns true if field bookNotice is set (has been assigned a value) and false otherwise */
  public boolean isSetBookNotice() {
    return this.bookNotice != null;
  }

  public void setBookNoticeIsSet(boolean value) {
    if (!value) {
      this.bookNotice = null;
    }
  }

  public String getCheckNotice() {
    return this.checkNotice;
  }

  /**
   * Null clears presence. The standard writer then leaves id 24 out of the output.
   */
  public HospitalDto setCheckNotice(String checkNotice) {
    this.checkNotice = checkNotice;
    return this;
  }

  public void unsetCheckNotice() {
    this.checkNotice = null;
  }

  /** Returns true if field checkNotice is set (has been assigned a value) and false otherwise */
  public boolean isSetCheckNotice() {
    return this.checkNotice != null;
  }

  public void setCheckNoticeIsSet(boolean value) {
    if (!value) {
      this.checkNotice = null;
    }
  }

  public String getInpatientNotice() {
    return this.inpatientNotice;
  }

  /**
   * Stores the reference. toString will print it in full whenever the object is logged.
   */
  public HospitalDto setInpatientNotice(String inpatientNotice) {
    this.inpatientNotice = inpatientNotice;
    return this;
  }

  public void unsetInpatientNotice() {
    this.inpatientNotice = null;
  }

  /** Returns true if field inpatientNotice is set (has been assigned a value) and false otherwise */
  public boolean isSetInpatientNotice() {
    return this.inpatientNotice != null;
  }

  public void setInpatientNoticeIsSet(boolean value) {
    if (!value) {
      this.inpatientNotice = null;
    }
  }

  public String getOtherNotice() {
    return this.otherNotice;
  }

  /**
   * The last of the notice strings, id 26, with the same null-means-absent rule.
   */
  public HospitalDto setOtherNotice(String otherNotice) {
    this.otherNotice = otherNotice;
    return this;
  }

  public void unsetOtherNotice() {
    this.otherNotice = null;
  }

  /** Returns true if field otherNotice is set (has been assigned a value) and false otherwise */
  public boolean isSetOtherNotice() {
    return this.otherNotice != null;
  }

  public void setOtherNoticeIsSet(boolean value) {
    if (!value) {
      this.otherNotice = null;
    }
  }

  /**
   * Returns the raw int even when bit 9 is clear.
   */
  public int getAvailability() {
    return this.availability;
  }

  /**
   * Uses bit 9 and wire id 27. Any int is accepted, and no set of allowed values is checked here.
   */
  public HospitalDto setAvailability(int availability) {
    this.availability = availability;
    setAvailabilityIsSet(true);
    return this;
  }

  /**
   * Clears bit 9 only. The readers set it again only if id 27 arrives in the input.
   */
  public void unsetAvailability() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __AVAILABILITY_ISSET_ID);
  }

  /** Returns true if field availability is set (has been assigned a value) and false otherwise */
  public boolean isSetAvailability() {
    return EncodingUtils.testBit(__isset_bitfield, __AVAILABILITY_ISSET_ID);
  }

  public void setAvailabilityIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __AVAILABILITY_ISSET_ID, value);
  }

  public String getServiceCode() {
    return this.serviceCode;
  }

  /**
   * Null makes the field absent; any other reference is present and written as id 28.
   */
  public HospitalDto setServiceCode(String serviceCode) {
    this.serviceCode = serviceCode;
    return this;
  }

  public void unsetServiceCode() {
    this.serviceCode = null;
  }

  /** Returns true if field serviceCode is set (has been assigned a value) and false otherwise */
  public boolean isSetServiceCode() {
    return this.serviceCode != null;
  }

  public void setServiceCodeIsSet(boolean value) {
    if (!value) {
      this.serviceCode = null;
    }
  }

  public String getDoctorServiceCode() {
    return this.doctorServiceCode;
  }

  /**
   * Stored as given, with the same rules as serviceCode and id 29 on the wire.
   */
  public HospitalDto setDoctorServiceCode(String doctorServiceCode) {
    this.doctorServiceCode = doctorServiceCode;
    return this;
  }

  public void unsetDoctorServiceCode() {
    this.doctorServiceCode = null;
  }

  /** Returns true if field doctorServiceCode is set (has been assigned a value) and false otherwise */
  public boolean isSetDoctorServiceCode() {
    return this.doctorServiceCode != null;
  }

  public void setDoctorServiceCodeIsSet(boolean value) {
    if (!value) {
      this.doctorServiceCode = null;
    }
  }

  /**
   * Returns the raw double, which is 0.0 until set.
   */
  public double getEvaluation() {
    return this.evaluation;
  }

  /**
   * Uses bit 10. No range is enforced, so any double, including a negative one, is stored and
   * marked present.
   */
  public HospitalDto setEvaluation(double evaluation) {
    this.evaluation = evaluation;
    setEvaluationIsSet(true);
    return this;
  }

  public void unsetEvaluation() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __EVALUATION_ISSET_ID);
  }

  /** Returns true if field evaluation is set (has been assigned a value) and false otherwise */
  public boolean isSetEvaluation() {
    return EncodingUtils.testBit(__isset_bitfield, __EVALUATION_ISSET_ID);
  }

  public void setEvaluationIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __EVALUATION_ISSET_ID, value);
  }

  /**
   * Returns the raw long regardless of bit 11.
   */
  public long getEvaluationCount() {
    return this.evaluationCount;
  }

  /**
   * Uses bit 11 and wire id 31, tracked independently of evaluation, so either may be present
   * without the other.
   */
  public HospitalDto setEvaluationCount(long evaluationCount) {
    this.evaluationCount = evaluationCount;
    setEvaluationCountIsSet(true);
    return this;
  }

  public void unsetEvaluationCount() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __EVALUATIONCOUNT_ISSET_ID);
  }

  /** Returns true if field evaluationCount is set (has been assigned a value) and false otherwise */
  public boolean isSetEvaluationCount() {
    return EncodingUtils.testBit(__isset_bitfield, __EVALUATIONCOUNT_ISSET_ID);
  }

  public void setEvaluationCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __EVALUATIONCOUNT_ISSET_ID, value);
  }

  /**
   * Returns the stored string, or null when absent. Its contents are not inspected.
   */
  public String getLogo() {
    return this.logo;
  }

  public HospitalDto setLogo(String logo) {
    this.logo = logo;
    return this;
  }

  public void unsetLogo() {
    this.logo = null;
  }

  /** Returns true if field logo is set (has been assigned a value) and false otherwise */
  public boolean isSetLogo() {
    return this.logo != null;
  }

  public void setLogoIsSet(boolean value) {
    if (!value) {
      this.logo = null;
    }
  }

  public String getBackgroundImage() {
    return this.backgroundImage;
  }

  /**
   * Null makes the field absent; otherwise it is written as id 33.
   */
  public HospitalDto setBackgroundImage(String backgroundImage) {
    this.backgroundImage = backgroundImage;
    return this;
  }

  public void unsetBackgroundImage() {
    this.backgroundImage = null;
  }

  /** Returns true if field backgroundImage is set (has been assigned a value) and false otherwise */
  public boolean isSetBackgroundImage() {
    return this.backgroundImage != null;
  }

  public void setBackgroundImageIsSet(boolean value) {
    if (!value) {
      this.backgroundImage = null;
    }
  }

  public String getStaticMap() {
    return this.staticMap;
  }

  /**
   * Stored as given and written as id 34 when non-null.
   */
  public HospitalDto setStaticMap(String staticMap) {
    this.staticMap = staticMap;
    return this;
  }

  public void unsetStaticMap() {
    this.staticMap = null;
  }

  /** Returns true if field staticMap is set (has been assigned a value) and false otherwise */
  public boolean isSetStaticMap() {
    return this.staticMap != null;
  }

  public void setStaticMapIsSet(boolean value) {
    if (!value) {
      this.staticMap = null;
    }
  }

  /**
   * Returns the raw int, which is 0 until set; check isSetMedInsuranceAssigned to tell 0 from
   * absent.
   */
  public int getMedInsuranceAssigned() {
    return this.medInsuranceAssigned;
  }

  /**
   * Uses bit 12, the highest bit in use. Any int is accepted.
   */
  public HospitalDto setMedInsuranceAssigned(int medInsuranceAssigned) {
    this.medInsuranceAssigned = medInsuranceAssigned;
    setMedInsuranceAssignedIsSet(true);
    return this;
  }

  /**
   * Clears bit 12 and keeps the value, following the same pattern as every other numeric field.
   */
  public void unsetMedInsuranceAssigned() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MEDINSURANCEASSIGNED_ISSET_ID);
  }

  /** Returns true if field medInsuranceAssigned is set (has been assigned a value) and false otherwise */
  public boolean isSetMedInsuranceAssigned() {
    // Reads bit 12 of the shared short. A fresh, cleared or copied-from-empty instance returns
    // false.
    return EncodingUtils.testBit(__isset_bitfield, __MEDINSURANCEASSIGNED_ISSET_ID);
  }

  /**
   * Like the other IsSet setters, this changes presence without touching the stored int.
   */
  public void setMedInsuranceAssignedIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MEDINSURANCEASSIGNED_ISSET_ID, value);
  }

  /**
   * Generic setter reached through TBase. Null unsets the field. Any other value is cast to the
   * field's boxed type and passed to the typed setter, which also sets the presence bit. A value
   * of the wrong boxed type, such as a Long for PARENT_ID or an Integer for LATITUDE, throws
   * ClassCastException. A null field makes the switch itself throw NullPointerException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PARENT_ID:
      // Null is the only way to unset a field through this method; passing 0 sets it as present.
      if (value == null) {
        unsetParentId();
      } else {
        // The cast to Integer is followed by auto-unboxing into setParentId, so the presence bit
        // is set as well.
        setParentId((Integer)value);
      }
      break;

    case SUB_HOSPITAL:
      if (value == null) {
        unsetSubHospital();
      } else {
        setSubHospital((Integer)value);
      }
      break;

    case HOSPITAL_ID:
      if (value == null) {
        unsetHospitalId();
      } else {
        setHospitalId((Integer)value);
      }
      break;

    case HOSPITAL_NAME:
      if (value == null) {
        unsetHospitalName();
      } else {
        // Strings are assigned by reference. Null was handled just above, so the field ends up
        // present.
        setHospitalName((String)value);
      }
      break;

    case HOSPITAL_TYPE:
      if (value == null) {
        unsetHospitalType();
      } else {
        setHospitalType((Integer)value);
      }
      break;

    case HOSPITAL_LEVEL:
      if (value == null) {
        unsetHospitalLevel();
      } else {
        setHospitalLevel((Integer)value);
      }
      break;

    case ADDRESS:
      if (value == null) {
        unsetAddress();
      } else {
        setAddress((String)value);
      }
      break;

    case CITY_CODE:
      if (value == null) {
        unsetCityCode();
      } else {
        setCityCode((String)value);
      }
      break;

    case DISTRICT_CODE:
      if (value == null) {
        unsetDistrictCode();
      } else {
        setDistrictCode((String)value);
      }
      break;

    case LATITUDE:
      if (value == null) {
        unsetLatitude();
      } else {
        // Must be a Double. An Integer 1 is not widened to 1.0; the cast fails with
        // ClassCastException.
        setLatitude((Double)value);
      }
      break;

    case LONGITUDE:
      if (value == null) {
        unsetLongitude();
      } else {
        setLongitude((Double)value);
      }
      break;

    case PATIENT_ONLINE:
      if (value == null) {
        unsetPatientOnline();
      } else {
        // The I64 fields require a Long; an Integer argument fails the cast.
        setPatientOnline((Long)value);
      }
      break;

    case DAILY_VISIT:
      if (value == null) {
        unsetDailyVisit();
      } else {
        setDailyVisit((Long)value);
      }
      break;

    case CONTACT_NO:
      if (value == null) {
        unsetContactNo();
      } else {
        setContactNo((String)value);
      }
      break;

    case CONTACT_STAFF:
      if (value == null) {
        unsetContactStaff();
      } else {
        setContactStaff((String)value);
      }
      break;

    case CLOUD_CONSENT:
      if (value == null) {
        unsetCloudConsent();
      } else {
        setCloudConsent((String)value);
      }
      break;

    case CLOUD_NOTICE:
      if (value == null) {
        unsetCloudNotice();
      } else {
        setCloudNotice((String)value);
      }
      break;

    case HOSPITAL_DESC:
      if (value == null) {
        unsetHospitalDesc();
      } else {
        setHospitalDesc((String)value);
      }
      break;

    case REMARK:
      if (value == null) {
        unsetRemark();
      } else {
        setRemark((String)value);
      }
      break;

    case SPECIAL_NOTICE:
      if (value == null) {
        unsetSpecialNotice();
      } else {
        setSpecialNotice((String)value);
      }
      break;

    case MEDICAL_GUIDE:
      if (value == null) {
        unsetMedicalGuide();
      } else {
        setMedicalGuide((String)value);
      }
      break;

    case MED_CARD_GUIDE:
      if (value == null) {
        unsetMedCardGuide();
      } else {
        setMedCardGuide((String)value);
      }
      break;

    case BOOK_NOTICE:
      if (value == null) {
        unsetBookNotice();
      } else {
        setBookNotice((String)value);
      }
      break;

    case CHECK_NOTICE:
      if (value == null) {
        unsetCheckNotice();
      } else {
        setCheckNotice((String)value);
      }
      break;

    case INPATIENT_NOTICE:
      if (value == null) {
        unsetInpatientNotice();
      } else {
        setInpatientNotice((String)value);
      }
      break;

    case OTHER_NOTICE:
      if (value == null) {
        unsetOtherNotice();
      } else {
        setOtherNotice((String)value);
      }
      break;

    case AVAILABILITY:
      if (value == null) {
        unsetAvailability();
      } else {
        setAvailability((Integer)value);
      }
      break;

    case SERVICE_CODE:
      if (value == null) {
        unsetServiceCode();
      } else {
        setServiceCode((String)value);
      }
      break;

    case DOCTOR_SERVICE_CODE:
      if (value == null) {
        unsetDoctorServiceCode();
      } else {
        setDoctorServiceCode((String)value);
      }
      break;

    case EVALUATION:
      if (value == null) {
        unsetEvaluation();
      } else {
        setEvaluation((Double)value);
      }
      break;

    case EVALUATION_COUNT:
      if (value == null) {
        unsetEvaluationCount();
      } else {
        // Cast to Long for the same reason as patientOnline: evaluationCount is a long field.
        setEvaluationCount((Long)value);
      }
      break;

    case LOGO:
      if (value == null) {
        unsetLogo();
      } else {
        setLogo((String)value);
      }
      break;

    case BACKGROUND_IMAGE:
      if (value == null) {
        unsetBackgroundImage();
      } else {
        setBackgroundImage((String)value);
      }
      break;

    case STATIC_MAP:
      if (value == null) {
        unsetStaticMap();
      } else {
        setStaticMap((String)value);
      }
      break;

    case MED_INSURANCE_ASSIGNED:
      if (value == null) {
        unsetMedInsuranceAssigned();
      } else {
        setMedInsuranceAssigned((Integer)value);
      }
      break;

    }
  }

  /**
   * Boxes the numeric fields and returns them whether or not they are set, so an unset parentId
   * reads as Integer 0. Strings come back unchanged, and null when absent. Pair this with isSet to
   * know whether a value is present. A null field throws NullPointerException from the switch.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PARENT_ID:
      // Integer.valueOf may return a cached instance for small values; callers should compare
      // results with equals, not ==.
      return Integer.valueOf(getParentId());

    case SUB_HOSPITAL:
      return Integer.valueOf(getSubHospital());

    case HOSPITAL_ID:
      return Integer.valueOf(getHospitalId());

    case HOSPITAL_NAME:
      // Strings need no boxing, so the stored reference itself is returned.
      return getHospitalName();

    case HOSPITAL_TYPE:
      return Integer.valueOf(getHospitalType());

    case HOSPITAL_LEVEL:
      return Integer.valueOf(getHospitalLevel());

    case ADDRESS:
      return getAddress();

    case CITY_CODE:
      return getCityCode();

    case DISTRICT_CODE:
      return getDistrictCode();

    case LATITUDE:
      return Double.valueOf(getLatitude());

    case LONGITUDE:
      return Double.valueOf(getLongitude());

    case PATIENT_ONLINE:
      return Long.valueOf(getPatientOnline());

    case DAILY_VISIT:
      return Long.valueOf(getDailyVisit());

    case CONTACT_NO:
      return getContactNo();

    case CONTACT_STAFF:
      return getContactStaff();

    case CLOUD_CONSENT:
      return getCloudConsent();

    case CLOUD_NOTICE:
      return getCloudNotice();

    case HOSPITAL_DESC:
      return getHospitalDesc();

    case REMARK:
      return getRemark();

    case SPECIAL_NOTICE:
      return getSpecialNotice();

    case MEDICAL_GUIDE:
      return getMedicalGuide();

    case MED_CARD_GUIDE:
      return getMedCardGuide();

    case BOOK_NOTICE:
      return getBookNotice();

    case CHECK_NOTICE:
      return getCheckNotice();

    case INPATIENT_NOTICE:
      return getInpatientNotice();

    case OTHER_NOTICE:
      return getOtherNotice();

    case AVAILABILITY:
      return Integer.valueOf(getAvailability());

    case SERVICE_CODE:
      return getServiceCode();

    case DOCTOR_SERVICE_CODE:
      return getDoctorServiceCode();

    case EVALUATION:
      return Double.valueOf(getEvaluation());

    case EVALUATION_COUNT:
      return Long.valueOf(getEvaluationCount());

    case LOGO:
      return getLogo();

    case BACKGROUND_IMAGE:
      return getBackgroundImage();

    case STATIC_MAP:
      return getStaticMap();

    case MED_INSURANCE_ASSIGNED:
      return Integer.valueOf(getMedInsuranceAssigned());

    }
    // Every one of the 35 constants returns above, so this line runs only for a constant that has
    // no case.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly with IllegalArgumentException, unlike getFieldValue and
    // setFieldValue, which fail inside their switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    // Dispatches to the per-field check: a bit test for the 13 numeric fields and a non-null test
    // for the 22 strings.
    switch (field) {
    case PARENT_ID:
      return isSetParentId();
    case SUB_HOSPITAL:
      return isSetSubHospital();
    case HOSPITAL_ID:
      return isSetHospitalId();
    case HOSPITAL_NAME:
      return isSetHospitalName();
    case HOSPITAL_TYPE:
      return isSetHospitalType();
    case HOSPITAL_LEVEL:
      return isSetHospitalLevel();
    case ADDRESS:
      return isSetAddress();
    case CITY_CODE:
      return isSetCityCode();
    case DISTRICT_CODE:
      return isSetDistrictCode();
    case LATITUDE:
      return isSetLatitude();
    case LONGITUDE:
      return isSetLongitude();
    case PATIENT_ONLINE:
      return isSetPatientOnline();
    case DAILY_VISIT:
      return isSetDailyVisit();
    case CONTACT_NO:
      return isSetContactNo();
    case CONTACT_STAFF:
      return isSetContactStaff();
    case CLOUD_CONSENT:
      return isSetCloudConsent();
    case CLOUD_NOTICE:
      return isSetCloudNotice();
    case HOSPITAL_DESC:
      return isSetHospitalDesc();
    case REMARK:
      return isSetRemark();
    case SPECIAL_NOTICE:
      return isSetSpecialNotice();
    case MEDICAL_GUIDE:
      return isSetMedicalGuide();
    case MED_CARD_GUIDE:
      return isSetMedCardGuide();
    case BOOK_NOTICE:
      return isSetBookNotice();
    case CHECK_NOTICE:
      return isSetCheckNotice();
    case INPATIENT_NOTICE:
      return isSetInpatientNotice();
    case OTHER_NOTICE:
      return isSetOtherNotice();
    case AVAILABILITY:
      return isSetAvailability();
    case SERVICE_CODE:
      return isSetServiceCode();
    case DOCTOR_SERVICE_CODE:
      return isSetDoctorServiceCode();
    case EVALUATION:
      return isSetEvaluation();
    case EVALUATION_COUNT:
      return isSetEvaluationCount();
    case LOGO:
      return isSetLogo();
    case BACKGROUND_IMAGE:
      return isSetBackgroundImage();
    case STATIC_MAP:
      return isSetStaticMap();
    case MED_INSURANCE_ASSIGNED:
      return isSetMedInsuranceAssigned();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Null or any object that is not a HospitalDto gives false; otherwise the typed overload below
    // decides.
    if (that == null)
      return false;
    // The instanceof test also admits subclasses, which are then compared by these fields alone.
    if (that instanceof HospitalDto)
      return this.equals((HospitalDto)that);
    return false;
  }

  /**
   * Fields are compared in id order. For each one, both absent counts as equal, exactly one
   * present returns false, and both present compares the values. For example, A with parentId set
   * to 0 and B with it unset are unequal, even though both fields hold 0.
   */
  public boolean equals(HospitalDto that) {
    if (that == null)
      return false;

    // The leading true && does not change the result; presence alone decides.
    boolean this_present_parentId = true && this.isSetParentId();
    boolean that_present_parentId = true && that.isSetParentId();
    // The block is entered only if at least one side has the field, so two absent fields are never
    // compared by value.
    if (this_present_parentId || that_present_parentId) {
      // Reached when exactly one side has the field, which makes the structs unequal.
      if (!(this_present_parentId && that_present_parentId))
        return false;
      // Numeric fields are compared with !=, and only when both sides are present.
      if (this.parentId != that.parentId)
        return false;
    }

    boolean this_present_subHospital = true && this.isSetSubHospital();
    boolean that_present_subHospital = true && that.isSetSubHospital();
    if (this_present_subHospital || that_present_subHospital) {
      if (!(this_present_subHospital && that_present_subHospital))
        return false;
      if (this.subHospital != that.subHospital)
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

    boolean this_present_hospitalName = true && this.isSetHospitalName();
    boolean that_present_hospitalName = true && that.isSetHospitalName();
    if (this_present_hospitalName || that_present_hospitalName) {
      if (!(this_present_hospitalName && that_present_hospitalName))
        return false;
      // Both strings are non-null here because presence means non-null, so this equals call cannot
      // throw.
      if (!this.hospitalName.equals(that.hospitalName))
        return false;
    }

    boolean this_present_hospitalType = true && this.isSetHospitalType();
    boolean that_present_hospitalType = true && that.isSetHospitalType();
    if (this_present_hospitalType || that_present_hospitalType) {
      if (!(this_present_hospitalType && that_present_hospitalType))
        return false;
      if (this.hospitalType != that.hospitalType)
        return false;
    }

    boolean this_present_hospitalLevel = true && this.isSetHospitalLevel();
    boolean that_present_hospitalLevel = true && that.isSetHospitalLevel();
    if (this_present_hospitalLevel || that_present_hospitalLevel) {
      if (!(this_present_hospitalLevel && that_present_hospitalLevel))
        return false;
      if (this.hospitalLevel != that.hospitalLevel)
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

    boolean this_present_cityCode = true && this.isSetCityCode();
    boolean that_present_cityCode = true && that.isSetCityCode();
    if (this_present_cityCode || that_present_cityCode) {
      if (!(this_present_cityCode && that_present_cityCode))
        return false;
      if (!this.cityCode.equals(that.cityCode))
        return false;
    }

    boolean this_present_districtCode = true && this.isSetDistrictCode();
    boolean that_present_districtCode = true && that.isSetDistrictCode();
    if (this_present_districtCode || that_present_districtCode) {
      if (!(this_present_districtCode && that_present_districtCode))
        return false;
      if (!this.districtCode.equals(that.districtCode))
        return false;
    }

    boolean this_present_latitude = true && this.isSetLatitude();
    boolean that_present_latitude = true && that.isSetLatitude();
    if (this_present_latitude || that_present_latitude) {
      if (!(this_present_latitude && that_present_latitude))
        return false;
      // Doubles are compared by value with !=; an unset latitude holding a stale value is never
      // reached here.
      if (this.latitude != that.latitude)
        return false;
    }

    boolean this_present_longitude = true && this.isSetLongitude();
    boolean that_present_longitude = true && that.isSetLongitude();
    if (this_present_longitude || that_present_longitude) {
      if (!(this_present_longitude && that_present_longitude))
        return false;
      if (this.longitude != that.longitude)
        return false;
    }

    boolean this_present_patientOnline = true && this.isSetPatientOnline();
    boolean that_present_patientOnline = true && that.isSetPatientOnline();
    if (this_present_patientOnline || that_present_patientOnline) {
      if (!(this_present_patientOnline && that_present_patientOnline))
        return false;
      if (this.patientOnline != that.patientOnline)
        return false;
    }

    boolean this_present_dailyVisit = true && this.isSetDailyVisit();
    boolean that_present_dailyVisit = true && that.isSetDailyVisit();
    if (this_present_dailyVisit || that_present_dailyVisit) {
      if (!(this_present_dailyVisit && that_present_dailyVisit))
        return false;
      if (this.dailyVisit != that.dailyVisit)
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

    boolean this_present_contactStaff = true && this.isSetContactStaff();
    boolean that_present_contactStaff = true && that.isSetContactStaff();
    if (this_present_contactStaff || that_present_contactStaff) {
      if (!(this_present_contactStaff && that_present_contactStaff))
        return false;
      if (!this.contactStaff.equals(that.contactStaff))
        return false;
    }

    boolean this_present_cloudConsent = true && this.isSetCloudConsent();
    boolean that_present_cloudConsent = true && that.isSetCloudConsent();
    if (this_present_cloudConsent || that_present_cloudConsent) {
      if (!(this_present_cloudConsent && that_present_cloudConsent))
        return false;
      if (!this.cloudConsent.equals(that.cloudConsent))
        return false;
    }

    boolean this_present_cloudNotice = true && this.isSetCloudNotice();
    boolean that_present_cloudNotice = true && that.isSetCloudNotice();
    if (this_present_cloudNotice || that_present_cloudNotice) {
      if (!(this_present_cloudNotice && that_present_cloudNotice))
        return false;
      if (!this.cloudNotice.equals(that.cloudNotice))
        return false;
    }

    boolean this_present_hospitalDesc = true && this.isSetHospitalDesc();
    boolean that_present_hospitalDesc = true && that.isSetHospitalDesc();
    if (this_present_hospitalDesc || that_present_hospitalDesc) {
      if (!(this_present_hospitalDesc && that_present_hospitalDesc))
        return false;
      if (!this.hospitalDesc.equals(that.hospitalDesc))
        return false;
    }

    boolean this_present_remark = true && this.isSetRemark();
    boolean that_present_remark = true && that.isSetRemark();
    if (this_present_remark || that_present_remark) {
      if (!(this_present_remark && that_present_remark))
        return false;
      if (!this.remark.equals(that.remark))
        return false;
    }

    boolean this_present_specialNotice = true && this.isSetSpecialNotice();
    boolean that_present_specialNotice = true && that.isSetSpecialNotice();
    if (this_present_specialNotice || that_present_specialNotice) {
      if (!(this_present_specialNotice && that_present_specialNotice))
        return false;
      if (!this.specialNotice.equals(that.specialNotice))
        return false;
    }

    boolean this_present_medicalGuide = true && this.isSetMedicalGuide();
    boolean that_present_medicalGuide = true && that.isSetMedicalGuide();
    if (this_present_medicalGuide || that_present_medicalGuide) {
      if (!(this_present_medicalGuide && that_present_medicalGuide))
        return false;
      if (!this.medicalGuide.equals(that.medicalGuide))
        return false;
    }

    boolean this_present_medCardGuide = true && this.isSetMedCardGuide();
    boolean that_present_medCardGuide = true && that.isSetMedCardGuide();
    if (this_present_medCardGuide || that_present_medCardGuide) {
      if (!(this_present_medCardGuide && that_present_medCardGuide))
        return false;
      if (!this.medCardGuide.equals(that.medCardGuide))
        return false;
    }

    boolean this_present_bookNotice = true && this.isSetBookNotice();
    boolean that_present_bookNotice = true && that.isSetBookNotice();
    if (this_present_bookNotice || that_present_bookNotice) {
      if (!(this_present_bookNotice && that_present_bookNotice))
        return false;
      if (!this.bookNotice.equals(that.bookNotice))
        return false;
    }

    boolean this_present_checkNotice = true && this.isSetCheckNotice();
    boolean that_present_checkNotice = true && that.isSetCheckNotice();
    if (this_present_checkNotice || that_present_checkNotice) {
      if (!(this_present_checkNotice && that_present_checkNotice))
        return false;
      if (!this.checkNotice.equals(that.checkNotice))
        return false;
    }

    boolean this_present_inpatientNotice = true && this.isSetInpatientNotice();
    boolean that_present_inpatientNotice = true && that.isSetInpatientNotice();
    if (this_present_inpatientNotice || that_present_inpatientNotice) {
      if (!(this_present_inpatientNotice && that_present_inpatientNotice))
        return false;
      if (!this.inpatientNotice.equals(that.inpatientNotice))
        return false;
    }

    boolean this_present_otherNotice = true && this.isSetOtherNotice();
    boolean that_present_otherNotice = true && that.isSetOtherNotice();
    if (this_present_otherNotice || that_present_otherNotice) {
      if (!(this_present_otherNotice && that_present_otherNotice))
        return false;
      if (!this.otherNotice.equals(that.otherNotice))
        return false;
    }

    boolean this_present_availability = true && this.isSetAvailability();
    boolean that_present_availability = true && that.isSetAvailability();
    if (this_present_availability || that_present_availability) {
      if (!(this_present_availability && that_present_availability))
        return false;
      if (this.availability != that.availability)
        return false;
    }

    boolean this_present_serviceCode = true && this.isSetServiceCode();
    boolean that_present_serviceCode = true && that.isSetServiceCode();
    if (this_present_serviceCode || that_present_serviceCode) {
      if (!(this_present_serviceCode && that_present_serviceCode))
        return false;
      if (!this.serviceCode.equals(that.serviceCode))
        return false;
    }

    boolean this_present_doctorServiceCode = true && this.isSetDoctorServiceCode();
    boolean that_present_doctorServiceCode = true && that.isSetDoctorServiceCode();
    if (this_present_doctorServiceCode || that_present_doctorServiceCode) {
      if (!(this_present_doctorServiceCode && that_present_doctorServiceCode))
        return false;
      if (!this.doctorServiceCode.equals(that.doctorServiceCode))
        return false;
    }

    boolean this_present_evaluation = true && this.isSetEvaluation();
    boolean that_present_evaluation = true && that.isSetEvaluation();
    if (this_present_evaluation || that_present_evaluation) {
      if (!(this_present_evaluation && that_present_evaluation))
        return false;
      if (this.evaluation != that.evaluation)
        return false;
    }

    boolean this_present_evaluationCount = true && this.isSetEvaluationCount();
    boolean that_present_evaluationCount = true && that.isSetEvaluationCount();
    if (this_present_evaluationCount || that_present_evaluationCount) {
      if (!(this_present_evaluationCount && that_present_evaluationCount))
        return false;
      if (this.evaluationCount != that.evaluationCount)
        return false;
    }

    boolean this_present_logo = true && this.isSetLogo();
    boolean that_present_logo = true && that.isSetLogo();
    if (this_present_logo || that_present_logo) {
      if (!(this_present_logo && that_present_logo))
        return false;
      if (!this.logo.equals(that.logo))
        return false;
    }

    boolean this_present_backgroundImage = true && this.isSetBackgroundImage();
    boolean that_present_backgroundImage = true && that.isSetBackgroundImage();
    if (this_present_backgroundImage || that_present_backgroundImage) {
      if (!(this_present_backgroundImage && that_present_backgroundImage))
        return false;
      if (!this.backgroundImage.equals(that.backgroundImage))
        return false;
    }

    boolean this_present_staticMap = true && this.isSetStaticMap();
    boolean that_present_staticMap = true && that.isSetStaticMap();
    if (this_present_staticMap || that_present_staticMap) {
      if (!(this_present_staticMap && that_present_staticMap))
        return false;
      if (!this.staticMap.equals(that.staticMap))
        return false;
    }

    boolean this_present_medInsuranceAssigned = true && this.isSetMedInsuranceAssigned();
    boolean that_present_medInsuranceAssigned = true && that.isSetMedInsuranceAssigned();
    if (this_present_medInsuranceAssigned || that_present_medInsuranceAssigned) {
      if (!(this_present_medInsuranceAssigned && that_present_medInsuranceAssigned))
        return false;
      if (this.medInsuranceAssigned != that.medInsuranceAssigned)
        return false;
    }

    // Reached only when all 35 fields matched under the rules above.
    return true;
  }

  /**
   * Overridden together with equals so that instances can serve as keys in hash-based collections.
   */
  @Override
  public int hashCode() {
    // Builds a list holding a presence flag for each field in id order, followed by the value when
    // present, and returns the list's hash. The flags make an unset field and a set field holding
    // the default hash differently: [false] versus [true, 0].
    List<Object> list = new ArrayList<Object>();

    boolean present_parentId = true && (isSetParentId());
    // Adding the flag even when false keeps positions aligned. Without it, a value for one field
    // could line up with the slot of a different absent field.
    list.add(present_parentId);
    // Autoboxing adds Integer, Long or Double objects, and their own hashCode feeds the list hash.
    if (present_parentId)
      list.add(parentId);

    boolean present_subHospital = true && (isSetSubHospital());
    list.add(present_subHospital);
    if (present_subHospital)
      list.add(subHospital);

    boolean present_hospitalId = true && (isSetHospitalId());
    list.add(present_hospitalId);
    if (present_hospitalId)
      list.add(hospitalId);

    boolean present_hospitalName = true && (isSetHospitalName());
    list.add(present_hospitalName);
    // String.hashCode depends only on content, so two separate but equal strings contribute the
    // same amount.
    if (present_hospitalName)
      list.add(hospitalName);

    boolean present_hospitalType = true && (isSetHospitalType());
    list.add(present_hospitalType);
    if (present_hospitalType)
      list.add(hospitalType);

    boolean present_hospitalLevel = true && (isSetHospitalLevel());
    list.add(present_hospitalLevel);
    if (present_hospitalLevel)
      list.add(hospitalLevel);

    boolean present_address = true && (isSetAddress());
    list.add(present_address);
    if (present_address)
      list.add(address);

    boolean present_cityCode = true && (isSetCityCode());
    list.add(present_cityCode);
    if (present_cityCode)
      list.add(cityCode);

    boolean present_districtCode = true && (isSetDistrictCode());
    list.add(present_districtCode);
    if (present_districtCode)
      list.add(districtCode);

    boolean present_latitude = true && (isSetLatitude());
    list.add(present_latitude);
    if (present_latitude)
      list.add(latitude);

    boolean present_longitude = true && (isSetLongitude());
    list.add(present_longitude);
    if (present_longitude)
      list.add(longitude);

    boolean present_patientOnline = true && (isSetPatientOnline());
    list.add(present_patientOnline);
    if (present_patientOnline)
      list.add(patientOnline);

    boolean present_dailyVisit = true && (isSetDailyVisit());
    list.add(present_dailyVisit);
    if (present_dailyVisit)
      list.add(dailyVisit);

    boolean present_contactNo = true && (isSetContactNo());
    list.add(present_contactNo);
    if (present_contactNo)
      list.add(contactNo);

    boolean present_contactStaff = true && (isSetContactStaff());
    list.add(present_contactStaff);
    if (present_contactStaff)
      list.add(contactStaff);

    boolean present_cloudConsent = true && (isSetCloudConsent());
    list.add(present_cloudConsent);
    if (present_cloudConsent)
      list.add(cloudConsent);

    boolean present_cloudNotice = true && (isSetCloudNotice());
    list.add(present_cloudNotice);
    if (present_cloudNotice)
      list.add(cloudNotice);

    boolean present_hospitalDesc = true && (isSetHospitalDesc());
    list.add(present_hospitalDesc);
    if (present_hospitalDesc)
      list.add(hospitalDesc);

    boolean present_remark = true && (isSetRemark());
    list.add(present_remark);
    if (present_remark)
      list.add(remark);

    boolean present_specialNotice = true && (isSetSpecialNotice());
    list.add(present_specialNotice);
    if (present_specialNotice)
      list.add(specialNotice);

    boolean present_medicalGuide = true && (isSetMedicalGuide());
    list.add(present_medicalGuide);
    if (present_medicalGuide)
      list.add(medicalGuide);

    boolean present_medCardGuide = true && (isSetMedCardGuide());
    list.add(present_medCardGuide);
    if (present_medCardGuide)
      list.add(medCardGuide);

    boolean present_bookNotice = true && (isSetBookNotice());
    list.add(present_bookNotice);
    if (present_bookNotice)
      list.add(bookNotice);

    boolean present_checkNotice = true && (isSetCheckNotice());
    list.add(present_checkNotice);
    if (present_checkNotice)
      list.add(checkNotice);

    boolean present_inpatientNotice = true && (isSetInpatientNotice());
    list.add(present_inpatientNotice);
    if (present_inpatientNotice)
      list.add(inpatientNotice);

    boolean present_otherNotice = true && (isSetOtherNotice());
    list.add(present_otherNotice);
    if (present_otherNotice)
      list.add(otherNotice);

    boolean present_availability = true && (isSetAvailability());
    list.add(present_availability);
    if (present_availability)
      list.add(availability);

    boolean present_serviceCode = true && (isSetServiceCode());
    list.add(present_serviceCode);
    if (present_serviceCode)
      list.add(serviceCode);

    boolean present_doctorServiceCode = true && (isSetDoctorServiceCode());
    list.add(present_doctorServiceCode);
    if (present_doctorServiceCode)
      list.add(doctorServiceCode);

    boolean present_evaluation = true && (isSetEvaluation());
    list.add(present_evaluation);
    if (present_evaluation)
      list.add(evaluation);

    boolean present_evaluationCount = true && (isSetEvaluationCount());
    list.add(present_evaluationCount);
    if (present_evaluationCount)
      list.add(evaluationCount);

    boolean present_logo = true && (isSetLogo());
    list.add(present_logo);
    if (present_logo)
      list.add(logo);

    boolean present_backgroundImage = true && (isSetBackgroundImage());
    list.add(present_backgroundImage);
    if (present_backgroundImage)
      list.add(backgroundImage);

    boolean present_staticMap = true && (isSetStaticMap());
    list.add(present_staticMap);
    if (present_staticMap)
      list.add(staticMap);

    boolean present_medInsuranceAssigned = true && (isSetMedInsuranceAssigned());
    list.add(present_medInsuranceAssigned);
    if (present_medInsuranceAssigned)
      list.add(medInsuranceAssigned);

    // List.hashCode starts at 1 and folds each entry as 31 times the running hash plus that
    // entry's hash.
    return list.hashCode();
  }

  /**
   * Orders field by field in id order, first by presence and then, when both are set, by value;
   * the first difference decides. Unset sorts before set because Boolean false sorts before true.
   * For example, this with parentId unset against other with parentId 5 returns a negative number
   * at once.
   */
  @Override
  public int compareTo(HospitalDto other) {
    // When the runtime classes differ, for instance with a subclass, instances are ordered by
    // class name instead of by field data. A null argument throws NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean.valueOf(...).compareTo gives -1, 0 or 1 for unset against set, equal presence, or
    // set against unset.
    lastComparison = Boolean.valueOf(isSetParentId()).compareTo(other.isSetParentId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Checking only this side is enough, because the presence comparison above has already
    // returned if the two sides differ.
    if (isSetParentId()) {
      // For ints this yields a negative, zero or positive result by numeric order, for example 3
      // against 7 gives a negative number.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.parentId, other.parentId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSubHospital()).compareTo(other.isSetSubHospital());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSubHospital()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.subHospital, other.subHospital);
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
    lastComparison = Boolean.valueOf(isSetHospitalName()).compareTo(other.isSetHospitalName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospitalName()) {
      // Both strings are non-null here. They are compared lexicographically through
      // String.compareTo, so "B" sorts before "a" because uppercase letters come first in UTF-16
      // order.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hospitalName, other.hospitalName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHospitalType()).compareTo(other.isSetHospitalType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospitalType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hospitalType, other.hospitalType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHospitalLevel()).compareTo(other.isSetHospitalLevel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospitalLevel()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hospitalLevel, other.hospitalLevel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAddress()).compareTo(other.isSetAddress());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAddress()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.address, other.address);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCityCode()).compareTo(other.isSetCityCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCityCode()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cityCode, other.cityCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDistrictCode()).compareTo(other.isSetDistrictCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDistrictCode()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.districtCode, other.districtCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLatitude()).compareTo(other.isSetLatitude());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLatitude()) {
      // Doubles are compared numerically; a tie passes control to the longitude comparison below.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.latitude, other.latitude);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLongitude()).compareTo(other.isSetLongitude());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLongitude()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.longitude, other.longitude);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatientOnline()).compareTo(other.isSetPatientOnline());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatientOnline()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patientOnline, other.patientOnline);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDailyVisit()).compareTo(other.isSetDailyVisit());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDailyVisit()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dailyVisit, other.dailyVisit);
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
    lastComparison = Boolean.valueOf(isSetContactStaff()).compareTo(other.isSetContactStaff());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContactStaff()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.contactStaff, other.contactStaff);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCloudConsent()).compareTo(other.isSetCloudConsent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCloudConsent()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cloudConsent, other.cloudConsent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCloudNotice()).compareTo(other.isSetCloudNotice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCloudNotice()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cloudNotice, other.cloudNotice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHospitalDesc()).compareTo(other.isSetHospitalDesc());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospitalDesc()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hospitalDesc, other.hospitalDesc);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRemark()).compareTo(other.isSetRemark());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRemark()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.remark, other.remark);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSpecialNotice()).compareTo(other.isSetSpecialNotice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSpecialNotice()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.specialNotice, other.specialNotice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMedicalGuide()).compareTo(other.isSetMedicalGuide());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMedicalGuide()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.medicalGuide, other.medicalGuide);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMedCardGuide()).compareTo(other.isSetMedCardGuide());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMedCardGuide()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.medCardGuide, other.medCardGuide);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBookNotice()).compareTo(other.isSetBookNotice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBookNotice()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bookNotice, other.bookNotice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCheckNotice()).compareTo(other.isSetCheckNotice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCheckNotice()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.checkNotice, other.checkNotice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetInpatientNotice()).compareTo(other.isSetInpatientNotice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInpatientNotice()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.inpatientNotice, other.inpatientNotice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOtherNotice()).compareTo(other.isSetOtherNotice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOtherNotice()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.otherNotice, other.otherNotice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAvailability()).compareTo(other.isSetAvailability());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAvailability()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.availability, other.availability);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetServiceCode()).compareTo(other.isSetServiceCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetServiceCode()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.serviceCode, other.serviceCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDoctorServiceCode()).compareTo(other.isSetDoctorServiceCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDoctorServiceCode()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.doctorServiceCode, other.doctorServiceCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEvaluation()).compareTo(other.isSetEvaluation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEvaluation()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.evaluation, other.evaluation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEvaluationCount()).compareTo(other.isSetEvaluationCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEvaluationCount()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.evaluationCount, other.evaluationCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLogo()).compareTo(other.isSetLogo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLogo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.logo, other.logo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBackgroundImage()).compareTo(other.isSetBackgroundImage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBackgroundImage()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.backgroundImage, other.backgroundImage);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStaticMap()).compareTo(other.isSetStaticMap());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStaticMap()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.staticMap, other.staticMap);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMedInsuranceAssigned()).compareTo(other.isSetMedInsuranceAssigned());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMedInsuranceAssigned()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.medInsuranceAssigned, other.medInsuranceAssigned);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // All 35 fields matched in presence and value, so the two instances tie.
    return 0;
  }

  /**
   * TBase hook that delegates to the enum lookup and returns null for ids outside 1 to 35.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * The protocol names its scheme class: a TTupleProtocol selects the tuple scheme, while binary,
   * compact and other protocols that keep the default select the standard one. The scheme fills
   * this instance in place.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Uses the same scheme lookup as read, so the two must be paired with the same protocol type for
   * the data to round-trip.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Intended for logs and debugging; nothing in this class parses this output back.
   */
  @Override
  public String toString() {
    // Numeric fields appear only when set, while string fields always appear, printed as null when
    // absent. For example, with only hospitalId 3 set, the output begins
    // "HospitalDto(hospitalId:3, hospitalName:null, address:null, ...".
    StringBuilder sb = new StringBuilder("HospitalDto(");
    // first records whether a separator is due. It stays true only until the first entry is
    // printed.
    boolean first = true;

    // The first entry needs no separator check, because nothing can have been printed before it.
    if (isSetParentId()) {
      sb.append("parentId:");
      sb.append(this.parentId);
      first = false;
    }
    if (isSetSubHospital()) {
      if (!first) sb.append(", ");
      sb.append("subHospital:");
      sb.append(this.subHospital);
      first = false;
    }
    if (isSetHospitalId()) {
      if (!first) sb.append(", ");
      sb.append("hospitalId:");
      sb.append(this.hospitalId);
      first = false;
    }
    // hospitalName is printed unconditionally, so after it first is always false and every later
    // entry gets a leading ", ".
    if (!first) sb.append(", ");
    sb.append("hospitalName:");
    // Null is written as the four letters null, so a field that is absent and a field that holds
    // the text "null" print the same way.
    if (this.hospitalName == null) {
      sb.append("null");
    } else {
      sb.append(this.hospitalName);
    }
    first = false;
    if (isSetHospitalType()) {
      if (!first) sb.append(", ");
      sb.append("hospitalType:");
      sb.append(this.hospitalType);
      first = false;
    }
    if (isSetHospitalLevel()) {
      if (!first) sb.append(", ");
      sb.append("hospitalLevel:");
      sb.append(this.hospitalLevel);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("address:");
    if (this.address == null) {
      sb.append("null");
    } else {
      sb.append(this.address);
    }
    first = false;
    // first was just set to false, so this separator is always written. Each entry keeps the same
    // shape so that any one of them can be moved or removed.
    if (!first) sb.append(", ");
    sb.append("cityCode:");
    if (this.cityCode == null) {
      sb.append("null");
    } else {
      sb.append(this.cityCode);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("districtCode:");
    if (this.districtCode == null) {
      sb.append("null");
    } else {
      sb.append(this.districtCode);
    }
    first = false;
    if (isSetLatitude()) {
      if (!first) sb.append(", ");
      sb.append("latitude:");
      sb.append(this.latitude);
      first = false;
    }
    if (isSetLongitude()) {
      if (!first) sb.append(", ");
      sb.append("longitude:");
      sb.append(this.longitude);
      first = false;
    }
    if (isSetPatientOnline()) {
      if (!first) sb.append(", ");
      sb.append("patientOnline:");
      sb.append(this.patientOnline);
      first = false;
    }
    if (isSetDailyVisit()) {
      if (!first) sb.append(", ");
      sb.append("dailyVisit:");
      sb.append(this.dailyVisit);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("contactNo:");
    if (this.contactNo == null) {
      sb.append("null");
    } else {
      sb.append(this.contactNo);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("contactStaff:");
    if (this.contactStaff == null) {
      sb.append("null");
    } else {
      sb.append(this.contactStaff);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("cloudConsent:");
    if (this.cloudConsent == null) {
      sb.append("null");
    } else {
      sb.append(this.cloudConsent);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("cloudNotice:");
    if (this.cloudNotice == null) {
      sb.append("null");
    } else {
      sb.append(this.cloudNotice);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("hospitalDesc:");
    if (this.hospitalDesc == null) {
      sb.append("null");
    } else {
      sb.append(this.hospitalDesc);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("remark:");
    if (this.remark == null) {
      sb.append("null");
    } else {
      sb.append(this.remark);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("specialNotice:");
    if (this.specialNotice == null) {
      sb.append("null");
    } else {
      sb.append(this.specialNotice);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("medicalGuide:");
    if (this.medicalGuide == null) {
      sb.append("null");
    } else {
      sb.append(this.medicalGuide);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("medCardGuide:");
    if (this.medCardGuide == null) {
      sb.append("null");
    } else {
      sb.append(this.medCardGuide);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("bookNotice:");
    if (this.bookNotice == null) {
      sb.append("null");
    } else {
      sb.append(this.bookNotice);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("checkNotice:");
    if (this.checkNotice == null) {
      sb.append("null");
    } else {
      sb.append(this.checkNotice);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("inpatientNotice:");
    if (this.inpatientNotice == null) {
      sb.append("null");
    } else {
      sb.append(this.inpatientNotice);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("otherNotice:");
    if (this.otherNotice == null) {
      sb.append("null");
    } else {
      sb.append(this.otherNotice);
    }
    first = false;
    // Numeric fields between strings follow the same rule: they are skipped entirely when unset,
    // with no "null" placeholder.
    if (isSetAvailability()) {
      if (!first) sb.append(", ");
      sb.append("availability:");
      sb.append(this.availability);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("serviceCode:");
    if (this.serviceCode == null) {
      sb.append("null");
    } else {
      sb.append(this.serviceCode);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("doctorServiceCode:");
    if (this.doctorServiceCode == null) {
      sb.append("null");
    } else {
      sb.append(this.doctorServiceCode);
    }
    first = false;
    if (isSetEvaluation()) {
      if (!first) sb.append(", ");
      sb.append("evaluation:");
      sb.append(this.evaluation);
      first = false;
    }
    if (isSetEvaluationCount()) {
      if (!first) sb.append(", ");
      sb.append("evaluationCount:");
      sb.append(this.evaluationCount);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("logo:");
    if (this.logo == null) {
      sb.append("null");
    } else {
      sb.append(this.logo);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("backgroundImage:");
    if (this.backgroundImage == null) {
      sb.append("null");
    } else {
      sb.append(this.backgroundImage);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("staticMap:");
    if (this.staticMap == null) {
      sb.append("null");
    } else {
      sb.append(this.staticMap);
    }
    first = false;
    if (isSetMedInsuranceAssigned()) {
      if (!first) sb.append(", ");
      sb.append("medInsuranceAssigned:");
      sb.append(this.medInsuranceAssigned);
      first = false;
    }
    // Values are appended without quotes or escaping, so a string containing ", " or ")" cannot be
    // told apart from the separators in the output.
    sb.append(")");
    // A new String is built on every call; the builder is not kept between calls.
    return sb.toString();
  }

  /**
   * Has no checks, so both schemes accept structs with any mix of fields present, including none.
   * Both readers call it after reading, and the standard writer calls it before writing.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization hook. Instead of default field serialization, the struct is written as a
   * compact-protocol stream holding only present fields; readObject reads it back the same way.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // TCompactProtocol reports the standard scheme, so this goes through the tagged encoding,
      // not the tuple one.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      // TException is wrapped because this serialization hook may throw only IOException.
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reads the compact-protocol form written by writeObject into this instance. Strings absent from
   * the stream stay null, and numeric fields absent from it stay at zero and unset.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java deserialization skips field initializers, so reset the isset flags explicitly.
      __isset_bitfield = 0;
      // Uses the standard scheme, with the same skipping of unknown or mistyped fields as any
      // other standard-protocol read.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      // Wrapped as IOException so that ObjectInputStream reports a corrupt or truncated Thrift
      // stream as an ordinary stream failure.
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returns a new scheme on every call. The scheme has no fields, so all instances behave the
   * same.
   */
  private static class HospitalDtoStandardSchemeFactory implements SchemeFactory {
    public HospitalDtoStandardScheme getScheme() {
      return new HospitalDtoStandardScheme();
    }
  }

  /**
   * Tagged encoding: each present field carries its type and id, and the struct ends with a stop
   * marker. Readers can therefore skip fields they do not know, and fields may arrive in any
   * order.
   */
  private static class HospitalDtoStandardScheme extends StandardScheme<HospitalDto> {

    /**
     * Fills the given struct in place from the stream. Fields missing from the input keep whatever
     * values and presence bits the struct already had, so a reused instance should be cleared
     * before reading.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, HospitalDto struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      // Consumes the struct header, if the protocol writes one; field matching below never uses
      // the struct name.
      iprot.readStructBegin();
      while (true)
      {
        // Each iteration reads one field header, made of a type and an id.
        schemeField = iprot.readFieldBegin();
        // STOP marks the end of this struct. Without it, the loop would keep consuming bytes that
        // belong to whatever follows.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Dispatches on the numeric id, so a peer that renames a field but keeps its id still
        // lands in the same member.
        switch (schemeField.id) {
          case 1: // PARENT_ID
            // Each case checks the wire type. If id 1 arrives with any type other than I32, its
            // bytes are skipped and parentId keeps its prior state.
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.parentId = iprot.readI32();
              // Sets the presence bit, which assigning the public field alone would not do.
              struct.setParentIdIsSet(true);
            } else { 
              // skip consumes exactly one value of the announced type, including nested containers
              // or structs, so the next header is read at the right position.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SUB_HOSPITAL
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.subHospital = iprot.readI32();
              struct.setSubHospitalIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // HOSPITAL_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.hospitalId = iprot.readI32();
              struct.setHospitalIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // HOSPITAL_NAME
            // String fields are matched against STRING; in Thrift, binary values share this wire
            // type.
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.hospitalName = iprot.readString();
              // With true this call has no effect; the non-null string just read already makes the
              // field present.
              struct.setHospitalNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // HOSPITAL_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.hospitalType = iprot.readI32();
              struct.setHospitalTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // HOSPITAL_LEVEL
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.hospitalLevel = iprot.readI32();
              struct.setHospitalLevelIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // ADDRESS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.address = iprot.readString();
              struct.setAddressIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // CITY_CODE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.cityCode = iprot.readString();
              struct.setCityCodeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // DISTRICT_CODE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.districtCode = iprot.readString();
              struct.setDistrictCodeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // LATITUDE
            // DOUBLE is required here. An integer-typed id 10 from a peer is skipped, so latitude
            // stays unset.
            if (schemeField.type == org.apache.thrift.protocol.TType.DOUBLE) {
              struct.latitude = iprot.readDouble();
              struct.setLatitudeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // LONGITUDE
            if (schemeField.type == org.apache.thrift.protocol.TType.DOUBLE) {
              struct.longitude = iprot.readDouble();
              struct.setLongitudeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // PATIENT_ONLINE
            // I64 is required for patientOnline. A smaller integer type under id 12 is skipped,
            // not widened.
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.patientOnline = iprot.readI64();
              struct.setPatientOnlineIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // DAILY_VISIT
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.dailyVisit = iprot.readI64();
              struct.setDailyVisitIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // CONTACT_NO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.contactNo = iprot.readString();
              struct.setContactNoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // CONTACT_STAFF
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.contactStaff = iprot.readString();
              struct.setContactStaffIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // CLOUD_CONSENT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.cloudConsent = iprot.readString();
              struct.setCloudConsentIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // CLOUD_NOTICE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.cloudNotice = iprot.readString();
              struct.setCloudNoticeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // HOSPITAL_DESC
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.hospitalDesc = iprot.readString();
              struct.setHospitalDescIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // REMARK
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.remark = iprot.readString();
              struct.setRemarkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 20: // SPECIAL_NOTICE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.specialNotice = iprot.readString();
              struct.setSpecialNoticeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 21: // MEDICAL_GUIDE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.medicalGuide = iprot.readString();
              struct.setMedicalGuideIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 22: // MED_CARD_GUIDE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.medCardGuide = iprot.readString();
              struct.setMedCardGuideIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 23: // BOOK_NOTICE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.bookNotice = iprot.readString();
              struct.setBookNoticeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 24: // CHECK_NOTICE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.checkNotice = iprot.readString();
              struct.setCheckNoticeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 25: // INPATIENT_NOTICE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.inpatientNotice = iprot.readString();
              struct.setInpatientNoticeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 26: // OTHER_NOTICE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.otherNotice = iprot.readString();
              struct.setOtherNoticeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 27: // AVAILABILITY
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.availability = iprot.readI32();
              struct.setAvailabilityIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 28: // SERVICE_CODE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.serviceCode = iprot.readString();
              struct.setServiceCodeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 29: // DOCTOR_SERVICE_CODE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.doctorServiceCode = iprot.readString();
              struct.setDoctorServiceCodeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 30: // EVALUATION
            if (schemeField.type == org.apache.thrift.protocol.TType.DOUBLE) {
              struct.evaluation = iprot.readDouble();
              struct.setEvaluationIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 31: // EVALUATION_COUNT
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.evaluationCount = iprot.readI64();
              struct.setEvaluationCountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 32: // LOGO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.logo = iprot.readString();
              struct.setLogoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 33: // BACKGROUND_IMAGE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.backgroundImage = iprot.readString();
              struct.setBackgroundImageIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 34: // STATIC_MAP
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.staticMap = iprot.readString();
              struct.setStaticMapIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // The last known id. Anything above 35 reaches the default branch.
          case 35: // MED_INSURANCE_ASSIGNED
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.medInsuranceAssigned = iprot.readI32();
              struct.setMedInsuranceAssignedIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped by their declared type, so input with extra fields still
          // parses.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes the field before the next header is read; protocols that frame each field rely on
        // this pairing.
        iprot.readFieldEnd();
      }
      // Matches readStructBegin above and consumes any struct trailer the protocol uses.
      iprot.readStructEnd();
      // Runs after the whole struct has been read. Being empty, it never rejects input.
      struct.validate();
    }

    /**
     * Fields are written in id order from 1 to 35. A numeric field is written only when its bit is
     * set and a string only when it is non-null, so absent fields take no space in the output.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, HospitalDto struct) throws org.apache.thrift.TException {
      // validate runs before any bytes are written; it currently checks nothing.
      struct.validate();

      // Opens the struct with STRUCT_DESC; the closing writeFieldStop and writeStructEnd at the
      // bottom must always follow.
      oprot.writeStructBegin(STRUCT_DESC);
      // The presence bit gates the header as well as the value, so an unset field leaves no trace
      // in the output.
      if (struct.isSetParentId()) {
        oprot.writeFieldBegin(PARENT_ID_FIELD_DESC);
        oprot.writeI32(struct.parentId);
        oprot.writeFieldEnd();
      }
      if (struct.isSetSubHospital()) {
        oprot.writeFieldBegin(SUB_HOSPITAL_FIELD_DESC);
        oprot.writeI32(struct.subHospital);
        oprot.writeFieldEnd();
      }
      if (struct.isSetHospitalId()) {
        oprot.writeFieldBegin(HOSPITAL_ID_FIELD_DESC);
        oprot.writeI32(struct.hospitalId);
        oprot.writeFieldEnd();
      }
      // The null test here is the same check that isSetHospitalName performs.
      if (struct.hospitalName != null) {
        oprot.writeFieldBegin(HOSPITAL_NAME_FIELD_DESC);
        oprot.writeString(struct.hospitalName);
        oprot.writeFieldEnd();
      }
      if (struct.isSetHospitalType()) {
        oprot.writeFieldBegin(HOSPITAL_TYPE_FIELD_DESC);
        oprot.writeI32(struct.hospitalType);
        oprot.writeFieldEnd();
      }
      if (struct.isSetHospitalLevel()) {
        oprot.writeFieldBegin(HOSPITAL_LEVEL_FIELD_DESC);
        oprot.writeI32(struct.hospitalLevel);
        oprot.writeFieldEnd();
      }
      if (struct.address != null) {
        oprot.writeFieldBegin(ADDRESS_FIELD_DESC);
        oprot.writeString(struct.address);
        oprot.writeFieldEnd();
      }
      if (struct.cityCode != null) {
        oprot.writeFieldBegin(CITY_CODE_FIELD_DESC);
        oprot.writeString(struct.cityCode);
        oprot.writeFieldEnd();
      }
      if (struct.districtCode != null) {
        oprot.writeFieldBegin(DISTRICT_CODE_FIELD_DESC);
        oprot.writeString(struct.districtCode);
        oprot.writeFieldEnd();
      }
      // Doubles are written at full precision as DOUBLE, which the reader's type check for id 10
      // expects.
      if (struct.isSetLatitude()) {
        oprot.writeFieldBegin(LATITUDE_FIELD_DESC);
        oprot.writeDouble(struct.latitude);
        oprot.writeFieldEnd();
      }
      if (struct.isSetLongitude()) {
        oprot.writeFieldBegin(LONGITUDE_FIELD_DESC);
        oprot.writeDouble(struct.longitude);
        oprot.writeFieldEnd();
      }
      if (struct.isSetPatientOnline()) {
        oprot.writeFieldBegin(PATIENT_ONLINE_FIELD_DESC);
        oprot.writeI64(struct.patientOnline);
        oprot.writeFieldEnd();
      }
      if (struct.isSetDailyVisit()) {
        oprot.writeFieldBegin(DAILY_VISIT_FIELD_DESC);
        oprot.writeI64(struct.dailyVisit);
        oprot.writeFieldEnd();
      }
      if (struct.contactNo != null) {
        oprot.writeFieldBegin(CONTACT_NO_FIELD_DESC);
        oprot.writeString(struct.contactNo);
        oprot.writeFieldEnd();
      }
      if (struct.contactStaff != null) {
        oprot.writeFieldBegin(CONTACT_STAFF_FIELD_DESC);
        oprot.writeString(struct.contactStaff);
        oprot.writeFieldEnd();
      }
      if (struct.cloudConsent != null) {
        oprot.writeFieldBegin(CLOUD_CONSENT_FIELD_DESC);
        oprot.writeString(struct.cloudConsent);
        oprot.writeFieldEnd();
      }
      if (struct.cloudNotice != null) {
        oprot.writeFieldBegin(CLOUD_NOTICE_FIELD_DESC);
        oprot.writeString(struct.cloudNotice);
        oprot.writeFieldEnd();
      }
      if (struct.hospitalDesc != null) {
        oprot.writeFieldBegin(HOSPITAL_DESC_FIELD_DESC);
        oprot.writeString(struct.hospitalDesc);
        oprot.writeFieldEnd();
      }
      if (struct.remark != null) {
        oprot.writeFieldBegin(REMARK_FIELD_DESC);
        oprot.writeString(struct.remark);
        oprot.writeFieldEnd();
      }
      if (struct.specialNotice != null) {
        oprot.writeFieldBegin(SPECIAL_NOTICE_FIELD_DESC);
        oprot.writeString(struct.specialNotice);
        oprot.writeFieldEnd();
      }
      if (struct.medicalGuide != null) {
        oprot.writeFieldBegin(MEDICAL_GUIDE_FIELD_DESC);
        oprot.writeString(struct.medicalGuide);
        oprot.writeFieldEnd();
      }
      if (struct.medCardGuide != null) {
        oprot.writeFieldBegin(MED_CARD_GUIDE_FIELD_DESC);
        oprot.writeString(struct.medCardGuide);
        oprot.writeFieldEnd();
      }
      if (struct.bookNotice != null) {
        oprot.writeFieldBegin(BOOK_NOTICE_FIELD_DESC);
        oprot.writeString(struct.bookNotice);
        oprot.writeFieldEnd();
      }
      if (struct.checkNotice != null) {
        oprot.writeFieldBegin(CHECK_NOTICE_FIELD_DESC);
        oprot.writeString(struct.checkNotice);
        oprot.writeFieldEnd();
      }
      if (struct.inpatientNotice != null) {
        oprot.writeFieldBegin(INPATIENT_NOTICE_FIELD_DESC);
        oprot.writeString(struct.inpatientNotice);
        oprot.writeFieldEnd();
      }
      if (struct.otherNotice != null) {
        oprot.writeFieldBegin(OTHER_NOTICE_FIELD_DESC);
        oprot.writeString(struct.otherNotice);
        oprot.writeFieldEnd();
      }
      // An availability of 0 is written if its bit is set; only an unset field is omitted.
      if (struct.isSetAvailability()) {
        oprot.writeFieldBegin(AVAILABILITY_FIELD_DESC);
        oprot.writeI32(struct.availability);
        oprot.writeFieldEnd();
      }
      if (struct.serviceCode != null) {
        oprot.writeFieldBegin(SERVICE_CODE_FIELD_DESC);
        oprot.writeString(struct.serviceCode);
        oprot.writeFieldEnd();
      }
      if (struct.doctorServiceCode != null) {
        oprot.writeFieldBegin(DOCTOR_SERVICE_CODE_FIELD_DESC);
        oprot.writeString(struct.doctorServiceCode);
        oprot.writeFieldEnd();
      }
      if (struct.isSetEvaluation()) {
        oprot.writeFieldBegin(EVALUATION_FIELD_DESC);
        oprot.writeDouble(struct.evaluation);
        oprot.writeFieldEnd();
      }
      if (struct.isSetEvaluationCount()) {
        oprot.writeFieldBegin(EVALUATION_COUNT_FIELD_DESC);
        oprot.writeI64(struct.evaluationCount);
        oprot.writeFieldEnd();
      }
      if (struct.logo != null) {
        oprot.writeFieldBegin(LOGO_FIELD_DESC);
        oprot.writeString(struct.logo);
        oprot.writeFieldEnd();
      }
      if (struct.backgroundImage != null) {
        oprot.writeFieldBegin(BACKGROUND_IMAGE_FIELD_DESC);
        oprot.writeString(struct.backgroundImage);
        oprot.writeFieldEnd();
      }
      if (struct.staticMap != null) {
        oprot.writeFieldBegin(STATIC_MAP_FIELD_DESC);
        oprot.writeString(struct.staticMap);
        oprot.writeFieldEnd();
      }
      if (struct.isSetMedInsuranceAssigned()) {
        oprot.writeFieldBegin(MED_INSURANCE_ASSIGNED_FIELD_DESC);
        oprot.writeI32(struct.medInsuranceAssigned);
        oprot.writeFieldEnd();
      }
      // The stop marker that ends the reader's loop.
      oprot.writeFieldStop();
      // Closes the struct opened by writeStructBegin, so an enclosing struct or message can
      // continue after it.
      oprot.writeStructEnd();
    }

  }

  /**
   * Returns a new tuple scheme on every call; the scheme has no fields.
   */
  private static class HospitalDtoTupleSchemeFactory implements SchemeFactory {
    public HospitalDtoTupleScheme getScheme() {
      return new HospitalDtoTupleScheme();
    }
  }

  /**
   * Compact positional encoding: a 35-bit presence set, then the present values in id order with
   * no type or id tags. Reader and writer must share the same field list and order, because this
   * form has no way to skip unknown fields or detect a type mismatch.
   */
  private static class HospitalDtoTupleScheme extends TupleScheme<HospitalDto> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, HospitalDto struct) throws org.apache.thrift.TException {
      // The cast requires a TTupleProtocol, which read and write select for this scheme through
      // the protocol's scheme class.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i + 1; for example, bit 3 is hospitalName, id 4. Strings set
      // their bit when non-null, and numeric fields when their presence bit is set.
      BitSet optionals = new BitSet();
      if (struct.isSetParentId()) {
        optionals.set(0);
      }
      if (struct.isSetSubHospital()) {
        optionals.set(1);
      }
      if (struct.isSetHospitalId()) {
        optionals.set(2);
      }
      // Unlike __isset_bitfield, this set gives string fields bits too, so all 35 positions are
      // used.
      if (struct.isSetHospitalName()) {
        optionals.set(3);
      }
      if (struct.isSetHospitalType()) {
        optionals.set(4);
      }
      if (struct.isSetHospitalLevel()) {
        optionals.set(5);
      }
      if (struct.isSetAddress()) {
        optionals.set(6);
      }
      if (struct.isSetCityCode()) {
        optionals.set(7);
      }
      if (struct.isSetDistrictCode()) {
        optionals.set(8);
      }
      if (struct.isSetLatitude()) {
        optionals.set(9);
      }
      if (struct.isSetLongitude()) {
        optionals.set(10);
      }
      if (struct.isSetPatientOnline()) {
        optionals.set(11);
      }
      if (struct.isSetDailyVisit()) {
        optionals.set(12);
      }
      if (struct.isSetContactNo()) {
        optionals.set(13);
      }
      if (struct.isSetContactStaff()) {
        optionals.set(14);
      }
      if (struct.isSetCloudConsent()) {
        optionals.set(15);
      }
      if (struct.isSetCloudNotice()) {
        optionals.set(16);
      }
      if (struct.isSetHospitalDesc()) {
        optionals.set(17);
      }
      if (struct.isSetRemark()) {
        optionals.set(18);
      }
      if (struct.isSetSpecialNotice()) {
        optionals.set(19);
      }
      if (struct.isSetMedicalGuide()) {
        optionals.set(20);
      }
      if (struct.isSetMedCardGuide()) {
        optionals.set(21);
      }
      if (struct.isSetBookNotice()) {
        optionals.set(22);
      }
      if (struct.isSetCheckNotice()) {
        optionals.set(23);
      }
      if (struct.isSetInpatientNotice()) {
        optionals.set(24);
      }
      if (struct.isSetOtherNotice()) {
        optionals.set(25);
      }
      if (struct.isSetAvailability()) {
        optionals.set(26);
      }
      if (struct.isSetServiceCode()) {
        optionals.set(27);
      }
      if (struct.isSetDoctorServiceCode()) {
        optionals.set(28);
      }
      if (struct.isSetEvaluation()) {
        optionals.set(29);
      }
      if (struct.isSetEvaluationCount()) {
        optionals.set(30);
      }
      if (struct.isSetLogo()) {
        optionals.set(31);
      }
      if (struct.isSetBackgroundImage()) {
        optionals.set(32);
      }
      if (struct.isSetStaticMap()) {
        optionals.set(33);
      }
      if (struct.isSetMedInsuranceAssigned()) {
        optionals.set(34);
      }
      // Writes the 35 bits as whole bytes, so five bytes carry them: 35 bits round up to 40.
      oprot.writeBitSet(optionals, 35);
      // Values follow in the same order as the bits. The reader depends on that order to know
      // which bytes belong to which field.
      if (struct.isSetParentId()) {
        oprot.writeI32(struct.parentId);
      }
      if (struct.isSetSubHospital()) {
        oprot.writeI32(struct.subHospital);
      }
      if (struct.isSetHospitalId()) {
        oprot.writeI32(struct.hospitalId);
      }
      // Strings carry their own length prefix, which lets the reader find where the next value
      // starts without any tag.
      if (struct.isSetHospitalName()) {
        oprot.writeString(struct.hospitalName);
      }
      if (struct.isSetHospitalType()) {
        oprot.writeI32(struct.hospitalType);
      }
      if (struct.isSetHospitalLevel()) {
        oprot.writeI32(struct.hospitalLevel);
      }
      if (struct.isSetAddress()) {
        oprot.writeString(struct.address);
      }
      if (struct.isSetCityCode()) {
        oprot.writeString(struct.cityCode);
      }
      if (struct.isSetDistrictCode()) {
        oprot.writeString(struct.districtCode);
      }
      if (struct.isSetLatitude()) {
        oprot.writeDouble(struct.latitude);
      }
      if (struct.isSetLongitude()) {
        oprot.writeDouble(struct.longitude);
      }
      if (struct.isSetPatientOnline()) {
        oprot.writeI64(struct.patientOnline);
      }
      if (struct.isSetDailyVisit()) {
        oprot.writeI64(struct.dailyVisit);
      }
      if (struct.isSetContactNo()) {
        oprot.writeString(struct.contactNo);
      }
      if (struct.isSetContactStaff()) {
        oprot.writeString(struct.contactStaff);
      }
      if (struct.isSetCloudConsent()) {
        oprot.writeString(struct.cloudConsent);
      }
      if (struct.isSetCloudNotice()) {
        oprot.writeString(struct.cloudNotice);
      }
      if (struct.isSetHospitalDesc()) {
        oprot.writeString(struct.hospitalDesc);
      }
      if (struct.isSetRemark()) {
        oprot.writeString(struct.remark);
      }
      if (struct.isSetSpecialNotice()) {
        oprot.writeString(struct.specialNotice);
      }
      if (struct.isSetMedicalGuide()) {
        oprot.writeString(struct.medicalGuide);
      }
      if (struct.isSetMedCardGuide()) {
        oprot.writeString(struct.medCardGuide);
      }
      if (struct.isSetBookNotice()) {
        oprot.writeString(struct.bookNotice);
      }
      if (struct.isSetCheckNotice()) {
        oprot.writeString(struct.checkNotice);
      }
      if (struct.isSetInpatientNotice()) {
        oprot.writeString(struct.inpatientNotice);
      }
      if (struct.isSetOtherNotice()) {
        oprot.writeString(struct.otherNotice);
      }
      if (struct.isSetAvailability()) {
        oprot.writeI32(struct.availability);
      }
      if (struct.isSetServiceCode()) {
        oprot.writeString(struct.serviceCode);
      }
      if (struct.isSetDoctorServiceCode()) {
        oprot.writeString(struct.doctorServiceCode);
      }
      if (struct.isSetEvaluation()) {
        oprot.writeDouble(struct.evaluation);
      }
      if (struct.isSetEvaluationCount()) {
        oprot.writeI64(struct.evaluationCount);
      }
      if (struct.isSetLogo()) {
        oprot.writeString(struct.logo);
      }
      if (struct.isSetBackgroundImage()) {
        oprot.writeString(struct.backgroundImage);
      }
      if (struct.isSetStaticMap()) {
        oprot.writeString(struct.staticMap);
      }
      // The last value. Nothing follows for this struct, not even a stop marker, because the bit
      // set already gave the count.
      if (struct.isSetMedInsuranceAssigned()) {
        oprot.writeI32(struct.medInsuranceAssigned);
      }
    }

    /**
     * Mirror of the tuple write. Fields are read in id order, guarded by the same bit positions.
     */
    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, HospitalDto struct) throws org.apache.thrift.TException {
      // The cast requires a TTupleProtocol, as in write.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read the same 35-bit width the writer used. Any mismatch would misalign every value
      // that follows.
      BitSet incoming = iprot.readBitSet(35);
      // Only fields whose bit is set are read. The others keep their current state on the target
      // struct, so reusing an instance without clear() can keep stale values.
      if (incoming.get(0)) {
        struct.parentId = iprot.readI32();
        struct.setParentIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.subHospital = iprot.readI32();
        struct.setSubHospitalIsSet(true);
      }
      if (incoming.get(2)) {
        struct.hospitalId = iprot.readI32();
        struct.setHospitalIdIsSet(true);
      }
      // Bit 3 gates hospitalName, matching the writer's optionals.set(3).
      if (incoming.get(3)) {
        // Read as a length-prefixed string. The call after it leaves the field present, since the
        // value is non-null.
        struct.hospitalName = iprot.readString();
        struct.setHospitalNameIsSet(true);
      }
      if (incoming.get(4)) {
        struct.hospitalType = iprot.readI32();
        struct.setHospitalTypeIsSet(true);
      }
      if (incoming.get(5)) {
        struct.hospitalLevel = iprot.readI32();
        struct.setHospitalLevelIsSet(true);
      }
      if (incoming.get(6)) {
        struct.address = iprot.readString();
        struct.setAddressIsSet(true);
      }
      if (incoming.get(7)) {
        struct.cityCode = iprot.readString();
        struct.setCityCodeIsSet(true);
      }
      if (incoming.get(8)) {
        struct.districtCode = iprot.readString();
        struct.setDistrictCodeIsSet(true);
      }
      if (incoming.get(9)) {
        struct.latitude = iprot.readDouble();
        struct.setLatitudeIsSet(true);
      }
      if (incoming.get(10)) {
        struct.longitude = iprot.readDouble();
        struct.setLongitudeIsSet(true);
      }
      if (incoming.get(11)) {
        struct.patientOnline = iprot.readI64();
        struct.setPatientOnlineIsSet(true);
      }
      if (incoming.get(12)) {
        struct.dailyVisit = iprot.readI64();
        struct.setDailyVisitIsSet(true);
      }
      if (incoming.get(13)) {
        struct.contactNo = iprot.readString();
        struct.setContactNoIsSet(true);
      }
      if (incoming.get(14)) {
        struct.contactStaff = iprot.readString();
        struct.setContactStaffIsSet(true);
      }
      if (incoming.get(15)) {
        struct.cloudConsent = iprot.readString();
        struct.setCloudConsentIsSet(true);
      }
      if (incoming.get(16)) {
        struct.cloudNotice = iprot.readString();
        struct.setCloudNoticeIsSet(true);
      }
      if (incoming.get(17)) {
        struct.hospitalDesc = iprot.readString();
        struct.setHospitalDescIsSet(true);
      }
      if (incoming.get(18)) {
        struct.remark = iprot.readString();
        struct.setRemarkIsSet(true);
      }
      if (incoming.get(19)) {
        struct.specialNotice = iprot.readString();
        struct.setSpecialNoticeIsSet(true);
      }
      if (incoming.get(20)) {
        struct.medicalGuide = iprot.readString();
        struct.setMedicalGuideIsSet(true);
      }
      if (incoming.get(21)) {
        struct.medCardGuide = iprot.readString();
        struct.setMedCardGuideIsSet(true);
      }
      if (incoming.get(22)) {
        struct.bookNotice = iprot.readString();
        struct.setBookNoticeIsSet(true);
      }
      if (incoming.get(23)) {
        struct.checkNotice = iprot.readString();
        struct.setCheckNoticeIsSet(true);
      }
      if (incoming.get(24)) {
        struct.inpatientNotice = iprot.readString();
        struct.setInpatientNoticeIsSet(true);
      }
      if (incoming.get(25)) {
        struct.otherNotice = iprot.readString();
        struct.setOtherNoticeIsSet(true);
      }
      if (incoming.get(26)) {
        struct.availability = iprot.readI32();
        struct.setAvailabilityIsSet(true);
      }
      if (incoming.get(27)) {
        struct.serviceCode = iprot.readString();
        struct.setServiceCodeIsSet(true);
      }
      if (incoming.get(28)) {
        struct.doctorServiceCode = iprot.readString();
        struct.setDoctorServiceCodeIsSet(true);
      }
      if (incoming.get(29)) {
        struct.evaluation = iprot.readDouble();
        struct.setEvaluationIsSet(true);
      }
      if (incoming.get(30)) {
        struct.evaluationCount = iprot.readI64();
        struct.setEvaluationCountIsSet(true);
      }
      if (incoming.get(31)) {
        struct.logo = iprot.readString();
        struct.setLogoIsSet(true);
      }
      if (incoming.get(32)) {
        struct.backgroundImage = iprot.readString();
        struct.setBackgroundImageIsSet(true);
      }
      if (incoming.get(33)) {
        struct.staticMap = iprot.readString();
        struct.setStaticMapIsSet(true);
      }
      // Bit 34 is the highest position, for id 35.
      if (incoming.get(34)) {
        // After this read, the stream is positioned at the end of this struct's data.
        struct.medInsuranceAssigned = iprot.readI32();
        struct.setMedInsuranceAssignedIsSet(true);
      }
    }
  }

}

/*
 * Carries a record of 34 fields, keyed by ids 1 to 34: 29 strings, plus one long, three ints and
 * one double. It moves that record through Apache Thrift protocols. A string field counts as set
 * when it is non-null, while the five numeric fields keep their presence in one shared isset byte.
 * Every setter, unsetter, copy, comparison and serializer consults that byte. Reads and writes
 * choose a nested scheme from the static schemes map by the protocol's scheme class: the standard
 * scheme writes tagged fields and skips unknown ones, and the tuple scheme writes a 34-bit
 * presence mask followed by bare values. Java serialization goes through the same write and read
 * paths over a compact protocol.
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
 * Implementing TBase lets generic Thrift code read, write, copy, compare and inspect instances
 * through the _Fields enum. Comparable orders instances field by field in id order. Serializable
 * is met by the private writeObject and readObject methods, so the Thrift encoding is stored
 * rather than Java's default field-by-field form.
 */
public class FindDoctorOutput implements org.apache.thrift.TBase<FindDoctorOutput, FindDoctorOutput._Fields>, java.io.Serializable, Cloneable, Comparable<FindDoctorOutput> {
  /**
   * Passed to writeStructBegin by the standard scheme only; the tuple scheme writes no struct or
   * field headers, so it never uses this descriptor.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("FindDoctorOutput");

  /**
   * Each descriptor pairs a field name with its wire type and numeric id. The standard writer
   * emits the id and type before every value, and the standard reader's switch matches incoming
   * ids 1 to 34 against these same numbers. If one side is renumbered alone, the other side treats
   * that field as unknown and skips it.
   */
  private static final org.apache.thrift.protocol.TField DOC_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("docId", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField DOC_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("docName", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField HOSP_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("hospId", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField HOSP_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("hospName", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField HOSP_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("hospType", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField HOSP_LEVEL_FIELD_DESC = new org.apache.thrift.protocol.TField("hospLevel", org.apache.thrift.protocol.TType.STRING, (short)6);
  private static final org.apache.thrift.protocol.TField DEPT_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("deptName", org.apache.thrift.protocol.TType.STRING, (short)7);
  private static final org.apache.thrift.protocol.TField LEVEL_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("levelName", org.apache.thrift.protocol.TType.STRING, (short)8);
  private static final org.apache.thrift.protocol.TField REMARK_FIELD_DESC = new org.apache.thrift.protocol.TField("remark", org.apache.thrift.protocol.TType.STRING, (short)9);
  private static final org.apache.thrift.protocol.TField HEAD_IMG_FIELD_DESC = new org.apache.thrift.protocol.TField("headImg", org.apache.thrift.protocol.TType.STRING, (short)10);
  private static final org.apache.thrift.protocol.TField DESC_FIELD_DESC = new org.apache.thrift.protocol.TField("desc", org.apache.thrift.protocol.TType.STRING, (short)11);
  private static final org.apache.thrift.protocol.TField FLOWERS_FIELD_DESC = new org.apache.thrift.protocol.TField("flowers", org.apache.thrift.protocol.TType.STRING, (short)12);
  private static final org.apache.thrift.protocol.TField TOTAL_VISITS_FIELD_DESC = new org.apache.thrift.protocol.TField("totalVisits", org.apache.thrift.protocol.TType.STRING, (short)13);
  private static final org.apache.thrift.protocol.TField IS_EXPERT_FIELD_DESC = new org.apache.thrift.protocol.TField("isExpert", org.apache.thrift.protocol.TType.STRING, (short)14);
  private static final org.apache.thrift.protocol.TField IS_REGISTED_FIELD_DESC = new org.apache.thrift.protocol.TField("isRegisted", org.apache.thrift.protocol.TType.STRING, (short)15);
  private static final org.apache.thrift.protocol.TField EVALUATION_FIELD_DESC = new org.apache.thrift.protocol.TField("evaluation", org.apache.thrift.protocol.TType.STRING, (short)16);
  private static final org.apache.thrift.protocol.TField IS_CONSULTED_FIELD_DESC = new org.apache.thrift.protocol.TField("isConsulted", org.apache.thrift.protocol.TType.STRING, (short)17);
  private static final org.apache.thrift.protocol.TField HOSP_ABBR_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("hospAbbrName", org.apache.thrift.protocol.TType.STRING, (short)18);
  private static final org.apache.thrift.protocol.TField DIAMONDS_FIELD_DESC = new org.apache.thrift.protocol.TField("diamonds", org.apache.thrift.protocol.TType.STRING, (short)19);
  private static final org.apache.thrift.protocol.TField TITLE_STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("titleStatus", org.apache.thrift.protocol.TType.STRING, (short)20);
  private static final org.apache.thrift.protocol.TField QUAL_STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("qualStatus", org.apache.thrift.protocol.TType.STRING, (short)21);
  private static final org.apache.thrift.protocol.TField GENDER_FIELD_DESC = new org.apache.thrift.protocol.TField("gender", org.apache.thrift.protocol.TType.STRING, (short)22);
  private static final org.apache.thrift.protocol.TField CONS_PRICE_FIELD_DESC = new org.apache.thrift.protocol.TField("consPrice", org.apache.thrift.protocol.TType.STRING, (short)23);
  private static final org.apache.thrift.protocol.TField IS_REVIEW_PIC_FIELD_DESC = new org.apache.thrift.protocol.TField("isReviewPic", org.apache.thrift.protocol.TType.STRING, (short)24);
  private static final org.apache.thrift.protocol.TField REV_PRICE_FIELD_DESC = new org.apache.thrift.protocol.TField("revPrice", org.apache.thrift.protocol.TType.STRING, (short)25);
  private static final org.apache.thrift.protocol.TField IS_VIDEO_CONS_FIELD_DESC = new org.apache.thrift.protocol.TField("isVideoCons", org.apache.thrift.protocol.TType.STRING, (short)26);
  private static final org.apache.thrift.protocol.TField VIDEO_PRICE_FIELD_DESC = new org.apache.thrift.protocol.TField("videoPrice", org.apache.thrift.protocol.TType.STRING, (short)27);
  /**
   * Ids 28 to 32 carry the only non-string wire types: one I64, three I32 and one DOUBLE. Their
   * read cases accept a value only when the incoming type matches exactly, so an I32 sent for id
   * 28 is skipped rather than widened to a long.
   */
  private static final org.apache.thrift.protocol.TField CONS_VISITS_FIELD_DESC = new org.apache.thrift.protocol.TField("consVisits", org.apache.thrift.protocol.TType.I64, (short)28);
  private static final org.apache.thrift.protocol.TField RMNG_NUM_FIELD_DESC = new org.apache.thrift.protocol.TField("rmngNum", org.apache.thrift.protocol.TType.I32, (short)29);
  private static final org.apache.thrift.protocol.TField ONLINE_CONSULT_STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("onlineConsultStatus", org.apache.thrift.protocol.TType.I32, (short)30);
  private static final org.apache.thrift.protocol.TField ONLINE_CONSULT_VISITS_FIELD_DESC = new org.apache.thrift.protocol.TField("onlineConsultVisits", org.apache.thrift.protocol.TType.I32, (short)31);
  private static final org.apache.thrift.protocol.TField ONLINE_CONSULT_PRICE_FIELD_DESC = new org.apache.thrift.protocol.TField("onlineConsultPrice", org.apache.thrift.protocol.TType.DOUBLE, (short)32);
  private static final org.apache.thrift.protocol.TField BRANCH_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("branchName", org.apache.thrift.protocol.TType.STRING, (short)33);
  private static final org.apache.thrift.protocol.TField HOSPITAL_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("hospitalName", org.apache.thrift.protocol.TType.STRING, (short)34);

  /**
   * Keyed by the scheme class that a protocol reports from getScheme(). read and write look up a
   * factory here on every call and receive a fresh scheme object. The map is filled only in the
   * static block below and is not modified anywhere else in this class.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Only two scheme classes are registered. If a protocol reports any other scheme class,
    // schemes.get returns null, and read or write fails with a NullPointerException before any
    // data is touched.
    schemes.put(StandardScheme.class, new FindDoctorOutputStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FindDoctorOutputTupleSchemeFactory());
  }

  /**
   * The fields are public and can be assigned directly. For a string this also changes whether it
   * counts as set, since null means unset. Assigning one of the numeric fields directly, however,
   * leaves its bit in __isset_bitfield untouched.
   */
  public String docId;
  public String docName;
  public String hospId;
  public String hospName;
  public String hospType;
  public String hospLevel;
  public String deptName;
  public String levelName;
  public String remark;
  public String headImg;
  public String desc;
  public String flowers;
  public String totalVisits;
  public String isExpert;
  public String isRegisted;
  public String evaluation;
  public String isConsulted;
  public String hospAbbrName;
  public String diamonds;
  public String titleStatus;
  public String qualStatus;
  public String gender;
  public String consPrice;
  public String isReviewPic;
  public String revPrice;
  public String isVideoCons;
  public String videoPrice;
  /**
   * The four fields marked optional are written by the standard scheme only when their isset bit
   * is on. For example, a fresh instance with consVisits = 9 assigned directly still omits id 28
   * until setConsVisits or setConsVisitsIsSet(true) runs.
   */
  public long consVisits; // optional
  public int rmngNum; // optional
  public int onlineConsultStatus; // optional
  public int onlineConsultVisits; // optional
  /**
   * Has an isset bit like the optional numbers but carries DEFAULT requirement. The standard
   * writer, equals, hashCode and toString treat it as always present. Only isSet, compareTo and
   * the tuple scheme look at its bit.
   */
  public double onlineConsultPrice;
  public String branchName;
  public String hospitalName;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant pairs a wire id with the name used by byName, the metadata map and toString.
     * findByThriftId lists the same ids by hand, so adding or renumbering a field means changing
     * both this list and that switch.
     */
    DOC_ID((short)1, "docId"),
    DOC_NAME((short)2, "docName"),
    HOSP_ID((short)3, "hospId"),
    HOSP_NAME((short)4, "hospName"),
    HOSP_TYPE((short)5, "hospType"),
    HOSP_LEVEL((short)6, "hospLevel"),
    DEPT_NAME((short)7, "deptName"),
    LEVEL_NAME((short)8, "levelName"),
    REMARK((short)9, "remark"),
    HEAD_IMG((short)10, "headImg"),
    DESC((short)11, "desc"),
    FLOWERS((short)12, "flowers"),
    TOTAL_VISITS((short)13, "totalVisits"),
    IS_EXPERT((short)14, "isExpert"),
    IS_REGISTED((short)15, "isRegisted"),
    EVALUATION((short)16, "evaluation"),
    IS_CONSULTED((short)17, "isConsulted"),
    HOSP_ABBR_NAME((short)18, "hospAbbrName"),
    DIAMONDS((short)19, "diamonds"),
    TITLE_STATUS((short)20, "titleStatus"),
    QUAL_STATUS((short)21, "qualStatus"),
    GENDER((short)22, "gender"),
    CONS_PRICE((short)23, "consPrice"),
    IS_REVIEW_PIC((short)24, "isReviewPic"),
    REV_PRICE((short)25, "revPrice"),
    IS_VIDEO_CONS((short)26, "isVideoCons"),
    VIDEO_PRICE((short)27, "videoPrice"),
    CONS_VISITS((short)28, "consVisits"),
    RMNG_NUM((short)29, "rmngNum"),
    ONLINE_CONSULT_STATUS((short)30, "onlineConsultStatus"),
    ONLINE_CONSULT_VISITS((short)31, "onlineConsultVisits"),
    ONLINE_CONSULT_PRICE((short)32, "onlineConsultPrice"),
    BRANCH_NAME((short)33, "branchName"),
    HOSPITAL_NAME((short)34, "hospitalName");

    /**
     * Filled once in the static initializer, keyed by the exact field-name string. Lookups are
     * therefore case-sensitive: "docId" finds DOC_ID, while "DocId" or "DOC_ID" return null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf yields the constants in declaration order. All 34 names are distinct, so no
      // entry overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a wire id to its constant by hand. Any id outside 1 to 34, including 0 and negative
      // values, falls to default and yields null, and fieldForId passes that null straight on to
      // its caller.
      switch(fieldId) {
        case 1: // DOC_ID
          return DOC_ID;
        case 2: // DOC_NAME
          return DOC_NAME;
        case 3: // HOSP_ID
          return HOSP_ID;
        case 4: // HOSP_NAME
          return HOSP_NAME;
        case 5: // HOSP_TYPE
          return HOSP_TYPE;
        case 6: // HOSP_LEVEL
          return HOSP_LEVEL;
        case 7: // DEPT_NAME
          return DEPT_NAME;
        case 8: // LEVEL_NAME
          return LEVEL_NAME;
        case 9: // REMARK
          return REMARK;
        case 10: // HEAD_IMG
          return HEAD_IMG;
        case 11: // DESC
          return DESC;
        case 12: // FLOWERS
          return FLOWERS;
        case 13: // TOTAL_VISITS
          return TOTAL_VISITS;
        case 14: // IS_EXPERT
          return IS_EXPERT;
        case 15: // IS_REGISTED
          return IS_REGISTED;
        case 16: // EVALUATION
          return EVALUATION;
        case 17: // IS_CONSULTED
          return IS_CONSULTED;
        case 18: // HOSP_ABBR_NAME
          return HOSP_ABBR_NAME;
        case 19: // DIAMONDS
          return DIAMONDS;
        case 20: // TITLE_STATUS
          return TITLE_STATUS;
        case 21: // QUAL_STATUS
          return QUAL_STATUS;
        case 22: // GENDER
          return GENDER;
        case 23: // CONS_PRICE
          return CONS_PRICE;
        case 24: // IS_REVIEW_PIC
          return IS_REVIEW_PIC;
        case 25: // REV_PRICE
          return REV_PRICE;
        case 26: // IS_VIDEO_CONS
          return IS_VIDEO_CONS;
        case 27: // VIDEO_PRICE
          return VIDEO_PRICE;
        case 28: // CONS_VISITS
          return CONS_VISITS;
        case 29: // RMNG_NUM
          return RMNG_NUM;
        case 30: // ONLINE_CONSULT_STATUS
          return ONLINE_CONSULT_STATUS;
        case 31: // ONLINE_CONSULT_VISITS
          return ONLINE_CONSULT_VISITS;
        case 32: // ONLINE_CONSULT_PRICE
          return ONLINE_CONSULT_PRICE;
        case 33: // BRANCH_NAME
          return BRANCH_NAME;
        case 34: // HOSPITAL_NAME
          return HOSPITAL_NAME;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Delegates to findByThriftId and turns its null into an exception. For example, fieldId 35
      // throws IllegalArgumentException with the message "Field 35 doesn't exist!", while 34
      // returns HOSPITAL_NAME.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Plain HashMap lookup with no fallback. A name not in the map, and a null name as well,
      // gives null rather than an exception.
      return byName.get(name);
    }

    /**
     * Set once per constant and never changed. It is kept as a short to match the (short) ids
     * given to the TField descriptors above.
     */
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Runs once per constant while the enum class initializes, before the static block that fills
     * byName reads the names.
     */
    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    /**
     * Returns the same camel-case name used as the metadata key name and as the label printed by
     * toString.
     */
    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __CONSVISITS_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield: consVisits 0, rmngNum 1, onlineConsultStatus 2,
   * onlineConsultVisits 3, onlineConsultPrice 4. String fields need no bit because null marks them
   * unset.
   */
  private static final int __RMNGNUM_ISSET_ID = 1;
  private static final int __ONLINECONSULTSTATUS_ISSET_ID = 2;
  private static final int __ONLINECONSULTVISITS_ISSET_ID = 3;
  private static final int __ONLINECONSULTPRICE_ISSET_ID = 4;
  /**
   * One byte holds all five flags, with room for up to eight. For example, after setConsVisits and
   * setOnlineConsultPrice the byte is 1 + 16 = 17, and unsetConsVisits brings it back to 16.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.CONS_VISITS,_Fields.RMNG_NUM,_Fields.ONLINE_CONSULT_STATUS,_Fields.ONLINE_CONSULT_VISITS};
  /**
   * Public and read-only once the static block finishes, indexed by _Fields. Each entry records
   * the field name, whether it is DEFAULT or OPTIONAL, and its wire type.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps its entries in _Fields declaration order, which here is also id order from
    // 1 to 34.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // Every string field is recorded with TType.STRING and DEFAULT requirement. These types repeat
    // the ones in the FIELD_DESC constants, so changing a field's type means changing both places
    // and the matching read case.
    tmpMap.put(_Fields.DOC_ID, new org.apache.thrift.meta_data.FieldMetaData("docId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DOC_NAME, new org.apache.thrift.meta_data.FieldMetaData("docName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.HOSP_ID, new org.apache.thrift.meta_data.FieldMetaData("hospId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.HOSP_NAME, new org.apache.thrift.meta_data.FieldMetaData("hospName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.HOSP_TYPE, new org.apache.thrift.meta_data.FieldMetaData("hospType", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.HOSP_LEVEL, new org.apache.thrift.meta_data.FieldMetaData("hospLevel", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DEPT_NAME, new org.apache.thrift.meta_data.FieldMetaData("deptName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.LEVEL_NAME, new org.apache.thrift.meta_data.FieldMetaData("levelName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.REMARK, new org.apache.thrift.meta_data.FieldMetaData("remark", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.HEAD_IMG, new org.apache.thrift.meta_data.FieldMetaData("headImg", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DESC, new org.apache.thrift.meta_data.FieldMetaData("desc", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.FLOWERS, new org.apache.thrift.meta_data.FieldMetaData("flowers", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.TOTAL_VISITS, new org.apache.thrift.meta_data.FieldMetaData("totalVisits", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.IS_EXPERT, new org.apache.thrift.meta_data.FieldMetaData("isExpert", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.IS_REGISTED, new org.apache.thrift.meta_data.FieldMetaData("isRegisted", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.EVALUATION, new org.apache.thrift.meta_data.FieldMetaData("evaluation", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.IS_CONSULTED, new org.apache.thrift.meta_data.FieldMetaData("isConsulted", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.HOSP_ABBR_NAME, new org.apache.thrift.meta_data.FieldMetaData("hospAbbrName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DIAMONDS, new org.apache.thrift.meta_data.FieldMetaData("diamonds", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.TITLE_STATUS, new org.apache.thrift.meta_data.FieldMetaData("titleStatus", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.QUAL_STATUS, new org.apache.thrift.meta_data.FieldMetaData("qualStatus", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.GENDER, new org.apache.thrift.meta_data.FieldMetaData("gender", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CONS_PRICE, new org.apache.thrift.meta_data.FieldMetaData("consPrice", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.IS_REVIEW_PIC, new org.apache.thrift.meta_data.FieldMetaData("isReviewPic", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.REV_PRICE, new org.apache.thrift.meta_data.FieldMetaData("revPrice", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.IS_VIDEO_CONS, new org.apache.thrift.meta_data.FieldMetaData("isVideoCons", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.VIDEO_PRICE, new org.apache.thrift.meta_data.FieldMetaData("videoPrice", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // Only ids 28 to 31 are OPTIONAL. onlineConsultPrice at id 32 is DEFAULT even though it has an
    // isset bit, which matches the standard writer: it tests bits for 28 to 31 but emits 32
    // unconditionally.
    tmpMap.put(_Fields.CONS_VISITS, new org.apache.thrift.meta_data.FieldMetaData("consVisits", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.RMNG_NUM, new org.apache.thrift.meta_data.FieldMetaData("rmngNum", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.ONLINE_CONSULT_STATUS, new org.apache.thrift.meta_data.FieldMetaData("onlineConsultStatus", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.ONLINE_CONSULT_VISITS, new org.apache.thrift.meta_data.FieldMetaData("onlineConsultVisits", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.ONLINE_CONSULT_PRICE, new org.apache.thrift.meta_data.FieldMetaData("onlineConsultPrice", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.DOUBLE)));
    tmpMap.put(_Fields.BRANCH_NAME, new org.apache.thrift.meta_data.FieldMetaData("branchName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.HOSPITAL_NAME, new org.apache.thrift.meta_data.FieldMetaData("hospitalName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // Wrapped as unmodifiable before it is published. It is then registered under this class, so
    // FieldMetaData.getStructMetaDataMap(FindDoctorOutput.class) returns it to code that inspects
    // structs generically.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(FindDoctorOutput.class, metaDataMap);
  }

  /**
   * Leaves every string null and __isset_bitfield at 0, so every field reports unset. The standard
   * writer will still emit onlineConsultPrice as 0.0 for such an instance.
   */
  public FindDoctorOutput() {
  }

  /**
   * Takes every field except the four optional numbers. Those stay at 0 with their bits clear
   * until their own setters run.
   */
  public FindDoctorOutput(
    String docId,
    String docName,
    String hospId,
    String hospName,
    String hospType,
    String hospLevel,
    String deptName,
    String levelName,
    String remark,
    String headImg,
    String desc,
    String flowers,
    String totalVisits,
    String isExpert,
    String isRegisted,
    String evaluation,
    String isConsulted,
    String hospAbbrName,
    String diamonds,
    String titleStatus,
    String qualStatus,
    String gender,
    String consPrice,
    String isReviewPic,
    String revPrice,
    String isVideoCons,
    String videoPrice,
    double onlineConsultPrice,
    String branchName,
    String hospitalName)
  {
    // Chains to the no-argument constructor first, so all field defaults and a zero isset byte are
    // in place before the assignments below.
    this();
    this.docId = docId;
    this.docName = docName;
    this.hospId = hospId;
    this.hospName = hospName;
    this.hospType = hospType;
    this.hospLevel = hospLevel;
    this.deptName = deptName;
    this.levelName = levelName;
    this.remark = remark;
    this.headImg = headImg;
    this.desc = desc;
    this.flowers = flowers;
    this.totalVisits = totalVisits;
    this.isExpert = isExpert;
    this.isRegisted = isRegisted;
    this.evaluation = evaluation;
    this.isConsulted = isConsulted;
    this.hospAbbrName = hospAbbrName;
    this.diamonds = diamonds;
    this.titleStatus = titleStatus;
    this.qualStatus = qualStatus;
    this.gender = gender;
    this.consPrice = consPrice;
    this.isReviewPic = isReviewPic;
    this.revPrice = revPrice;
    this.isVideoCons = isVideoCons;
    this.videoPrice = videoPrice;
    this.onlineConsultPrice = onlineConsultPrice;
    // Marks the price as set even when 0.0 is passed. For example, new FindDoctorOutput(..., 0.0,
    // ...) reports isSetOnlineConsultPrice() as true, and the tuple writer sends its mask bit 31.
    setOnlineConsultPriceIsSet(true);
    this.branchName = branchName;
    this.hospitalName = hospitalName;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public FindDoctorOutput(FindDoctorOutput other) {
    // Copies all five flags in one step, so isSet answers on the copy match the source. String
    // references are shared, which is enough for a deep copy because String is immutable.
    __isset_bitfield = other.__isset_bitfield;
    // An unset string is null on both sides, so this guard only avoids assigning null over a field
    // that is already null.
    if (other.isSetDocId()) {
      this.docId = other.docId;
    }
    if (other.isSetDocName()) {
      this.docName = other.docName;
    }
    if (other.isSetHospId()) {
      this.hospId = other.hospId;
    }
    if (other.isSetHospName()) {
      this.hospName = other.hospName;
    }
    if (other.isSetHospType()) {
      this.hospType = other.hospType;
    }
    if (other.isSetHospLevel()) {
      this.hospLevel = other.hospLevel;
    }
    if (other.isSetDeptName()) {
      this.deptName = other.deptName;
    }
    if (other.isSetLevelName()) {
      this.levelName = other.levelName;
    }
    if (other.isSetRemark()) {
      this.remark = other.remark;
    }
    if (other.isSetHeadImg()) {
      this.headImg = other.headImg;
    }
    if (other.isSetDesc()) {
      this.desc = other.desc;
    }
    if (other.isSetFlowers()) {
      this.flowers = other.flowers;
    }
    if (other.isSetTotalVisits()) {
      this.totalVisits = other.totalVisits;
    }
    if (other.isSetIsExpert()) {
      this.isExpert = other.isExpert;
    }
    if (other.isSetIsRegisted()) {
      this.isRegisted = other.isRegisted;
    }
    if (other.isSetEvaluation()) {
      this.evaluation = other.evaluation;
    }
    if (other.isSetIsConsulted()) {
      this.isConsulted = other.isConsulted;
    }
    if (other.isSetHospAbbrName()) {
      this.hospAbbrName = other.hospAbbrName;
    }
    if (other.isSetDiamonds()) {
      this.diamonds = other.diamonds;
    }
    if (other.isSetTitleStatus()) {
      this.titleStatus = other.titleStatus;
    }
    if (other.isSetQualStatus()) {
      this.qualStatus = other.qualStatus;
    }
    if (other.isSetGender()) {
      this.gender = other.gender;
    }
    if (other.isSetConsPrice()) {
      this.consPrice = other.consPrice;
    }
    if (other.isSetIsReviewPic()) {
      this.isReviewPic = other.isReviewPic;
    }
    if (other.isSetRevPrice()) {
      this.revPrice = other.revPrice;
    }
    if (other.isSetIsVideoCons()) {
      this.isVideoCons = other.isVideoCons;
    }
    if (other.isSetVideoPrice()) {
      this.videoPrice = other.videoPrice;
    }
    // Numeric values are copied whether or not their bits are set. An unset field carries its old
    // number along but stays unset, because its flag came from other.__isset_bitfield above.
    this.consVisits = other.consVisits;
    this.rmngNum = other.rmngNum;
    this.onlineConsultStatus = other.onlineConsultStatus;
    this.onlineConsultVisits = other.onlineConsultVisits;
    this.onlineConsultPrice = other.onlineConsultPrice;
    if (other.isSetBranchName()) {
      this.branchName = other.branchName;
    }
    if (other.isSetHospitalName()) {
      this.hospitalName = other.hospitalName;
    }
  }

  /**
   * Returns an independent instance built by the copy constructor. Later changes to the copy's
   * fields or flags do not reach this object, and the reverse also holds.
   */
  public FindDoctorOutput deepCopy() {
    return new FindDoctorOutput(this);
  }

  @Override
  public void clear() {
    // Returns the object to the same state as the no-argument constructor: each string goes back
    // to null, and each numeric field has its bit cleared and its value zeroed.
    this.docId = null;
    this.docName = null;
    this.hospId = null;
    this.hospName = null;
    this.hospType = null;
    this.hospLevel = null;
    this.deptName = null;
    this.levelName = null;
    this.remark = null;
    this.headImg = null;
    this.desc = null;
    this.flowers = null;
    this.totalVisits = null;
    this.isExpert = null;
    this.isRegisted = null;
    this.evaluation = null;
    this.isConsulted = null;
    this.hospAbbrName = null;
    this.diamonds = null;
    this.titleStatus = null;
    this.qualStatus = null;
    this.gender = null;
    this.consPrice = null;
    this.isReviewPic = null;
    this.revPrice = null;
    this.isVideoCons = null;
    this.videoPrice = null;
    // Flag and value are reset together. Clearing only the flag would leave the old number visible
    // through getConsVisits and getFieldValue, even though isSetConsVisits would report false.
    setConsVisitsIsSet(false);
    this.consVisits = 0;
    setRmngNumIsSet(false);
    this.rmngNum = 0;
    setOnlineConsultStatusIsSet(false);
    this.onlineConsultStatus = 0;
    setOnlineConsultVisitsIsSet(false);
    this.onlineConsultVisits = 0;
    // After this the price reads as unset, yet the standard writer still sends 0.0 under id 32.
    setOnlineConsultPriceIsSet(false);
    this.onlineConsultPrice = 0.0;
    this.branchName = null;
    this.hospitalName = null;
  }

  /**
   * String accessors follow one pattern through hospitalName. The getter returns the field as is,
   * and the setter returns this so calls can be chained. Unset, isSet and setXIsSet all work
   * purely on null.
   */
  public String getDocId() {
    return this.docId;
  }

  /**
   * Passing null here is the same as calling unsetDocId(); for example,
   * setDocId(null).isSetDocId() is false.
   */
  public FindDoctorOutput setDocId(String docId) {
    this.docId = docId;
    return this;
  }

  public void unsetDocId() {
    this.docId = null;
  }

  /** Returns true if field docId is set (has been assigned a value) and false otherwise */
  public boolean isSetDocId() {
    // Any non-null string, whatever its length, counts as set, and both writers will then send it.
    return this.docId != null;
  }

  /**
   * Only a false argument has an effect. A true argument cannot invent a value for a string, so it
   * leaves the field as it is.
   */
  public void setDocIdIsSet(boolean value) {
    if (!value) {
      this.docId = null;
    }
  }

  public String getDocName() {
    return this.docName;
  }

  /**
   * The reference is stored without copying or checking. Because String is immutable, code holding
   * the same reference elsewhere cannot change what this struct carries.
   */
  public FindDoctorOutput setDocName(String docName) {
    this.docName = docName;
    return this;
  }

  public void unsetDocName() {
    this.docName = null;
  }

  /** Returns true if field docName is set (has been assigned a value) and false otherwise */
  public boolean isSetDocName() {
    return this.docName != null;
  }

  public void setDocNameIsSet(boolean value) {
    if (!value) {
      this.docName = null;
    }
  }

  public String getHospId() {
    return this.hospId;
  }

  /**
   * No trimming, length check or format check is applied. Whatever text is given is stored and
   * later written unchanged.
   */
  public FindDoctorOutput setHospId(String hospId) {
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

  public void setHospIdIsSet(boolean value) {
    if (!value) {
      this.hospId = null;
    }
  }

  public String getHospName() {
    return this.hospName;
  }

  public FindDoctorOutput setHospName(String hospName) {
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

  public String getHospType() {
    return this.hospType;
  }

  public FindDoctorOutput setHospType(String hospType) {
    this.hospType = hospType;
    return this;
  }

  public void unsetHospType() {
    this.hospType = null;
  }

  /** Returns true if field hospType is set (has been assigned a value) and false otherwise */
  public boolean isSetHospType() {
    return this.hospType != null;
  }

  public void setHospTypeIsSet(boolean value) {
    if (!value) {
      this.hospType = null;
    }
  }

  public String getHospLevel() {
    return this.hospLevel;
  }

  public FindDoctorOutput setHospLevel(String hospLevel) {
    this.hospLevel = hospLevel;
    return this;
  }

  public void unsetHospLevel() {
    this.hospLevel = null;
  }

  /** Returns true if field hospLevel is set (has been assigned a value) and false otherwise */
  public boolean isSetHospLevel() {
    return this.hospLevel != null;
  }

  public void setHospLevelIsSet(boolean value) {
    if (!value) {
      this.hospLevel = null;
    }
  }

  public String getDeptName() {
    return this.deptName;
  }

  public FindDoctorOutput setDeptName(String deptName) {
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

  public String getLevelName() {
    return this.levelName;
  }

  public FindDoctorOutput setLevelName(String levelName) {
    this.levelName = levelName;
    return this;
  }

  public void unsetLevelName() {
    this.levelName = null;
  }

  /** Returns true if field levelName is set (has been assigned a value) and false otherwise */
  public boolean isSetLevelName() {
    return this.levelName != null;
  }

  public void setLevelNameIsSet(boolean value) {
    if (!value) {
      this.levelName = null;
    }
  }

  public String getRemark() {
    return this.remark;
  }

  public FindDoctorOutput setRemark(String remark) {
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

  public String getHeadImg() {
    return this.headImg;
  }

  public FindDoctorOutput setHeadImg(String headImg) {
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

  public String getDesc() {
    return this.desc;
  }

  public FindDoctorOutput setDesc(String desc) {
    this.desc = desc;
    return this;
  }

  public void unsetDesc() {
    this.desc = null;
  }

  /** Returns true if field desc is set (has been assigned a value) and false otherwise */
  public boolean isSetDesc() {
    return this.desc != null;
  }

  public void setDescIsSet(boolean value) {
    if (!value) {
      this.desc = null;
    }
  }

  public String getFlowers() {
    return this.flowers;
  }

  public FindDoctorOutput setFlowers(String flowers) {
    this.flowers = flowers;
    return this;
  }

  public void unsetFlowers() {
    this.flowers = null;
  }

  /** Returns true if field flowers is set (has been assigned a value) and false otherwise */
  public boolean isSetFlowers() {
    return this.flowers != null;
  }

  public void setFlowersIsSet(boolean value) {
    if (!value) {
      this.flowers = null;
    }
  }

  public String getTotalVisits() {
    return this.totalVisits;
  }

  public FindDoctorOutput setTotalVisits(String totalVisits) {
    this.totalVisits = totalVisits;
    return this;
  }

  public void unsetTotalVisits() {
    this.totalVisits = null;
  }

  /** Returns true if field totalVisits is set (has been assigned a value) and false otherwise */
  public boolean isSetTotalVisits() {
    return this.totalVisits != null;
  }

  public void setTotalVisitsIsSet(boolean value) {
    if (!value) {
      this.totalVisits = null;
    }
  }

  public String getIsExpert() {
    return this.isExpert;
  }

  public FindDoctorOutput setIsExpert(String isExpert) {
    this.isExpert = isExpert;
    return this;
  }

  public void unsetIsExpert() {
    this.isExpert = null;
  }

  /** Returns true if field isExpert is set (has been assigned a value) and false otherwise */
  public boolean isSetIsExpert() {
    return this.isExpert != null;
  }

  public void setIsExpertIsSet(boolean value) {
    if (!value) {
      this.isExpert = null;
    }
  }

  public String getIsRegisted() {
    return this.isRegisted;
  }

  public FindDoctorOutput setIsRegisted(String isRegisted) {
    this.isRegisted = isRegisted;
    return this;
  }

  public void unsetIsRegisted() {
    this.isRegisted = null;
  }

  /** Returns true if field isRegisted is set (has been assigned a value) and false otherwise */
  public boolean isSetIsRegisted() {
    return this.isRegisted != null;
  }

  public void setIsRegistedIsSet(boolean value) {
    if (!value) {
      this.isRegisted = null;
    }
  }

  public String getEvaluation() {
    return this.evaluation;
  }

  public FindDoctorOutput setEvaluation(String evaluation) {
    this.evaluation = evaluation;
    return this;
  }

  public void unsetEvaluation() {
    this.evaluation = null;
  }

  /** Returns true if field evaluation is set (has been assigned a value) and false otherwise */
  public boolean isSetEvaluation() {
    return this.evaluation != null;
  }

  public void setEvaluationIsSet(boolean value) {
    if (!value) {
      this.evaluation = null;
    }
  }

  public String getIsConsulted() {
    return this.isConsulted;
  }

  public FindDoctorOutput setIsConsulted(String isConsulted) {
    this.isConsulted = isConsulted;
    return this;
  }

  public void unsetIsConsulted() {
    this.isConsulted = null;
  }

  /** Returns true if field isConsulted is set (has been assigned a value) and false otherwise */
  public boolean isSetIsConsulted() {
    return this.isConsulted != null;
  }

  public void setIsConsultedIsSet(boolean value) {
    if (!value) {
      this.isConsulted = null;
    }
  }

  public String getHospAbbrName() {
    return this.hospAbbrName;
  }

  public FindDoctorOutput setHospAbbrName(String hospAbbrName) {
    this.hospAbbrName = hospAbbrName;
    return this;
  }

  public void unsetHospAbbrName() {
    this.hospAbbrName = null;
  }

  /** Returns true if field hospAbbrName is set (has been assigned a value) and false otherwise */
  public boolean isSetHospAbbrName() {
    return this.hospAbbrName != null;
  }

  public void setHospAbbrNameIsSet(boolean value) {
    if (!value) {
      this.hospAbbrName = null;
    }
  }

  public String getDiamonds() {
    return this.diamonds;
  }

  public FindDoctorOutput setDiamonds(String diamonds) {
    this.diamonds = diamonds;
    return this;
  }

  public void unsetDiamonds() {
    this.diamonds = null;
  }

  /** Returns true if field diamonds is set (has been assigned a value) and false otherwise */
  public boolean isSetDiamonds() {
    return this.diamonds != null;
  }

  public void setDiamondsIsSet(boolean value) {
    if (!value) {
      this.diamonds = null;
    }
  }

  public String getTitleStatus() {
    return this.titleStatus;
  }

  public FindDoctorOutput setTitleStatus(String titleStatus) {
    this.titleStatus = titleStatus;
    return this;
  }

  public void unsetTitleStatus() {
    this.titleStatus = null;
  }

  /** Returns true if field titleStatus is set (has been assigned a value) and false otherwise */
  public boolean isSetTitleStatus() {
    return this.titleStatus != null;
  }

  public void setTitleStatusIsSet(boolean value) {
    if (!value) {
      this.titleStatus = null;
    }
  }

  public String getQualStatus() {
    return this.qualStatus;
  }

  public FindDoctorOutput setQualStatus(String qualStatus) {
    this.qualStatus = qualStatus;
    return this;
  }

  public void unsetQualStatus() {
    this.qualStatus = null;
  }

  /** Returns true if field qualStatus is set (has been assigned a value) and false otherwise */
  public boolean isSetQualStatus() {
    return this.qualStatus != null;
  }

  public void setQualStatusIsSet(boolean value) {
    if (!value) {
      this.qualStatus = null;
    }
  }

  public String getGender() {
    return this.gender;
  }

  public FindDoctorOutput setGender(String gender) {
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

  public String getConsPrice() {
    return this.consPrice;
  }

  public FindDoctorOutput setConsPrice(String consPrice) {
    this.consPrice = consPrice;
    return this;
  }

  public void unsetConsPrice() {
    this.consPrice = null;
  }

  /** Returns true if field consPrice is set (has been assigned a value) and false otherwise */
  public boolean isSetConsPrice() {
    return this.consPrice != null;
  }

  public void setConsPriceIsSet(boolean value) {
    if (!value) {
      this.consPrice = null;
    }
  }

  public String getIsReviewPic() {
    return this.isReviewPic;
  }

  public FindDoctorOutput setIsReviewPic(String isReviewPic) {
    this.isReviewPic = isReviewPic;
    return this;
  }

  public void unsetIsReviewPic() {
    this.isReviewPic = null;
  }

  /** Returns true if field isReviewPic is set (has been assigned a value) and false otherwise */
  public boolean isSetIsReviewPic() {
    return this.isReviewPic != null;
  }

  public void setIsReviewPicIsSet(boolean value) {
    if (!value) {
      this.isReviewPic = null;
    }
  }

  public String getRevPrice() {
    return this.revPrice;
  }

  public FindDoctorOutput setRevPrice(String revPrice) {
    this.revPrice = revPrice;
    return this;
  }

  public void unsetRevPrice() {
    this.revPrice = null;
  }

  /** Returns true if field revPrice is set (has been assigned a value) and false otherwise */
  public boolean isSetRevPrice() {
    return this.revPrice != null;
  }

  public void setRevPriceIsSet(boolean value) {
    if (!value) {
      this.revPrice = null;
    }
  }

  public String getIsVideoCons() {
    return this.isVideoCons;
  }

  public FindDoctorOutput setIsVideoCons(String isVideoCons) {
    this.isVideoCons = isVideoCons;
    return this;
  }

  public void unsetIsVideoCons() {
    this.isVideoCons = null;
  }

  /** Returns true if field isVideoCons is set (has been assigned a value) and false otherwise */
  public boolean isSetIsVideoCons() {
    return this.isVideoCons != null;
  }

  public void setIsVideoConsIsSet(boolean value) {
    if (!value) {
      this.isVideoCons = null;
    }
  }

  public String getVideoPrice() {
    return this.videoPrice;
  }

  public FindDoctorOutput setVideoPrice(String videoPrice) {
    this.videoPrice = videoPrice;
    return this;
  }

  public void unsetVideoPrice() {
    this.videoPrice = null;
  }

  /** Returns true if field videoPrice is set (has been assigned a value) and false otherwise */
  public boolean isSetVideoPrice() {
    return this.videoPrice != null;
  }

  public void setVideoPriceIsSet(boolean value) {
    if (!value) {
      this.videoPrice = null;
    }
  }

  /**
   * Returns the stored long even when the field is unset. After clear() that is 0; after
   * unsetConsVisits() it is the old number. Check isSetConsVisits first.
   */
  public long getConsVisits() {
    return this.consVisits;
  }

  /**
   * Stores the value and raises bit 0 together, so a count of 0 still differs from an absent field
   * for both writers and for equals.
   */
  public FindDoctorOutput setConsVisits(long consVisits) {
    this.consVisits = consVisits;
    setConsVisitsIsSet(true);
    return this;
  }

  public void unsetConsVisits() {
    // Clears bit 0 only. consVisits keeps its number, which getConsVisits still returns but which
    // neither writer in this class sends.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CONSVISITS_ISSET_ID);
  }

  /** Returns true if field consVisits is set (has been assigned a value) and false otherwise */
  public boolean isSetConsVisits() {
    // EncodingUtils.testBit reads bit 0 of the byte. For example, a byte of 17 gives true here but
    // false for rmngNum at bit 1.
    return EncodingUtils.testBit(__isset_bitfield, __CONSVISITS_ISSET_ID);
  }

  public void setConsVisitsIsSet(boolean value) {
    // setBit ORs the bit in when value is true and clears it when false, so this one method serves
    // the setter, the reader and clear().
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONSVISITS_ISSET_ID, value);
  }

  public int getRmngNum() {
    return this.rmngNum;
  }

  /**
   * Same pattern as consVisits but on bit 1 with an int. The standard scheme sends it under id 29
   * and the tuple scheme at mask position 28.
   */
  public FindDoctorOutput setRmngNum(int rmngNum) {
    this.rmngNum = rmngNum;
    setRmngNumIsSet(true);
    return this;
  }

  public void unsetRmngNum() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __RMNGNUM_ISSET_ID);
  }

  /** Returns true if field rmngNum is set (has been assigned a value) and false otherwise */
  public boolean isSetRmngNum() {
    return EncodingUtils.testBit(__isset_bitfield, __RMNGNUM_ISSET_ID);
  }

  public void setRmngNumIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __RMNGNUM_ISSET_ID, value);
  }

  public int getOnlineConsultStatus() {
    return this.onlineConsultStatus;
  }

  /**
   * Uses bit 2. The standard scheme sends it as an I32 under id 30, and the tuple scheme at mask
   * position 29.
   */
  public FindDoctorOutput setOnlineConsultStatus(int onlineConsultStatus) {
    this.onlineConsultStatus = onlineConsultStatus;
    setOnlineConsultStatusIsSet(true);
    return this;
  }

  public void unsetOnlineConsultStatus() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ONLINECONSULTSTATUS_ISSET_ID);
  }

  /** Returns true if field onlineConsultStatus is set (has been assigned a value) and false otherwise */
  public boolean isSetOnlineConsultStatus() {
    return EncodingUtils.testBit(__isset_bitfield, __ONLINECONSULTSTATUS_ISSET_ID);
  }

  public void setOnlineConsultStatusIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ONLINECONSULTSTATUS_ISSET_ID, value);
  }

  public int getOnlineConsultVisits() {
    return this.onlineConsultVisits;
  }

  /**
   * Uses bit 3. The standard scheme sends it as an I32 under id 31, and the tuple scheme at mask
   * position 30.
   */
  public FindDoctorOutput setOnlineConsultVisits(int onlineConsultVisits) {
    this.onlineConsultVisits = onlineConsultVisits;
    setOnlineConsultVisitsIsSet(true);
    return this;
  }

  public void unsetOnlineConsultVisits() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ONLINECONSULTVISITS_ISSET_ID);
  }

  /** Returns true if field onlineConsultVisits is set (has been assigned a value) and false otherwise */
  public boolean isSetOnlineConsultVisits() {
    return EncodingUtils.testBit(__isset_bitfield, __ONLINECONSULTVISITS_ISSET_ID);
  }

  public void setOnlineConsultVisitsIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ONLINECONSULTVISITS_ISSET_ID, value);
  }

  public double getOnlineConsultPrice() {
    return this.onlineConsultPrice;
  }

  /**
   * Raises bit 4. Unlike the four optional numbers, this bit changes only what isSet, compareTo
   * and the tuple writer report, since the standard writer, equals, hashCode and toString treat
   * the price as always present.
   */
  public FindDoctorOutput setOnlineConsultPrice(double onlineConsultPrice) {
    this.onlineConsultPrice = onlineConsultPrice;
    setOnlineConsultPriceIsSet(true);
    return this;
  }

  /**
   * After this the tuple writer drops the price, but the standard writer still sends the stored
   * number.
   */
  public void unsetOnlineConsultPrice() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ONLINECONSULTPRICE_ISSET_ID);
  }

  /** Returns true if field onlineConsultPrice is set (has been assigned a value) and false otherwise */
  public boolean isSetOnlineConsultPrice() {
    return EncodingUtils.testBit(__isset_bitfield, __ONLINECONSULTPRICE_ISSET_ID);
  }

  public void setOnlineConsultPriceIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ONLINECONSULTPRICE_ISSET_ID, value);
  }

  /**
   * branchName and hospitalName, ids 33 and 34, come after the numeric fields in id order. Every
   * id-ordered walk in this class, including equals, hashCode, compareTo, toString and both
   * writers, handles them last.
   */
  public String getBranchName() {
    return this.branchName;
  }

  public FindDoctorOutput setBranchName(String branchName) {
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

  public String getHospitalName() {
    return this.hospitalName;
  }

  public FindDoctorOutput setHospitalName(String hospitalName) {
    this.hospitalName = hospitalName;
    return this;
  }

  public void unsetHospitalName() {
    this.hospitalName = null;
  }

  /** Returns true if field hospitalName is set (has been assigned a value) and false otherwise */
  public boolean isSetHospitalName() {
    return this.hospitalName != null;
  }

  public void setHospitalNameIsSet(boolean value) {
    if (!value) {
      this.hospitalName = null;
    }
  }

  /**
   * Generic setter reached through the TBase interface. A null value unsets the field. Anything
   * else is cast to the field's Java type and passed to its typed setter, so numeric fields also
   * get their bits raised.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DOC_ID:
      if (value == null) {
        unsetDocId();
      } else {
        setDocId((String)value);
      }
      break;

    case DOC_NAME:
      if (value == null) {
        unsetDocName();
      } else {
        setDocName((String)value);
      }
      break;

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

    case HOSP_TYPE:
      if (value == null) {
        unsetHospType();
      } else {
        setHospType((String)value);
      }
      break;

    case HOSP_LEVEL:
      if (value == null) {
        unsetHospLevel();
      } else {
        setHospLevel((String)value);
      }
      break;

    case DEPT_NAME:
      if (value == null) {
        unsetDeptName();
      } else {
        setDeptName((String)value);
      }
      break;

    case LEVEL_NAME:
      if (value == null) {
        unsetLevelName();
      } else {
        setLevelName((String)value);
      }
      break;

    case REMARK:
      if (value == null) {
        unsetRemark();
      } else {
        setRemark((String)value);
      }
      break;

    case HEAD_IMG:
      if (value == null) {
        unsetHeadImg();
      } else {
        setHeadImg((String)value);
      }
      break;

    case DESC:
      if (value == null) {
        unsetDesc();
      } else {
        setDesc((String)value);
      }
      break;

    case FLOWERS:
      if (value == null) {
        unsetFlowers();
      } else {
        setFlowers((String)value);
      }
      break;

    case TOTAL_VISITS:
      if (value == null) {
        unsetTotalVisits();
      } else {
        setTotalVisits((String)value);
      }
      break;

    case IS_EXPERT:
      if (value == null) {
        unsetIsExpert();
      } else {
        setIsExpert((String)value);
      }
      break;

    case IS_REGISTED:
      if (value == null) {
        unsetIsRegisted();
      } else {
        setIsRegisted((String)value);
      }
      break;

    case EVALUATION:
      if (value == null) {
        unsetEvaluation();
      } else {
        setEvaluation((String)value);
      }
      break;

    case IS_CONSULTED:
      if (value == null) {
        unsetIsConsulted();
      } else {
        setIsConsulted((String)value);
      }
      break;

    case HOSP_ABBR_NAME:
      if (value == null) {
        unsetHospAbbrName();
      } else {
        setHospAbbrName((String)value);
      }
      break;

    case DIAMONDS:
      if (value == null) {
        unsetDiamonds();
      } else {
        setDiamonds((String)value);
      }
      break;

    case TITLE_STATUS:
      if (value == null) {
        unsetTitleStatus();
      } else {
        setTitleStatus((String)value);
      }
      break;

    case QUAL_STATUS:
      if (value == null) {
        unsetQualStatus();
      } else {
        setQualStatus((String)value);
      }
      break;

    case GENDER:
      if (value == null) {
        unsetGender();
      } else {
        setGender((String)value);
      }
      break;

    case CONS_PRICE:
      if (value == null) {
        unsetConsPrice();
      } else {
        setConsPrice((String)value);
      }
      break;

    case IS_REVIEW_PIC:
      if (value == null) {
        unsetIsReviewPic();
      } else {
        setIsReviewPic((String)value);
      }
      break;

    case REV_PRICE:
      if (value == null) {
        unsetRevPrice();
      } else {
        setRevPrice((String)value);
      }
      break;

    case IS_VIDEO_CONS:
      if (value == null) {
        unsetIsVideoCons();
      } else {
        setIsVideoCons((String)value);
      }
      break;

    case VIDEO_PRICE:
      if (value == null) {
        unsetVideoPrice();
      } else {
        setVideoPrice((String)value);
      }
      break;

    case CONS_VISITS:
      if (value == null) {
        unsetConsVisits();
      } else {
        // The cast is to Long exactly. An Integer such as 5 throws ClassCastException instead of
        // widening, and a Long is unboxed before setConsVisits runs.
        setConsVisits((Long)value);
      }
      break;

    case RMNG_NUM:
      if (value == null) {
        unsetRmngNum();
      } else {
        // For example, setFieldValue(RMNG_NUM, 7) stores 7 and sets bit 1, which adds 2 to
        // __isset_bitfield if the bit was clear.
        setRmngNum((Integer)value);
      }
      break;

    case ONLINE_CONSULT_STATUS:
      if (value == null) {
        unsetOnlineConsultStatus();
      } else {
        setOnlineConsultStatus((Integer)value);
      }
      break;

    case ONLINE_CONSULT_VISITS:
      if (value == null) {
        unsetOnlineConsultVisits();
      } else {
        setOnlineConsultVisits((Integer)value);
      }
      break;

    case ONLINE_CONSULT_PRICE:
      if (value == null) {
        unsetOnlineConsultPrice();
      } else {
        // Only a Double is accepted; a Float or an Integer throws ClassCastException here.
        setOnlineConsultPrice((Double)value);
      }
      break;

    case BRANCH_NAME:
      if (value == null) {
        unsetBranchName();
      } else {
        setBranchName((String)value);
      }
      break;

    case HOSPITAL_NAME:
      if (value == null) {
        unsetHospitalName();
      } else {
        setHospitalName((String)value);
      }
      break;

    }
  }

  /**
   * Returns strings as stored, possibly null, and numeric fields boxed even when their bit is
   * clear. For example, CONS_VISITS on a fresh instance gives Long 0 rather than null, so pair
   * this with isSet.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DOC_ID:
      return getDocId();

    case DOC_NAME:
      return getDocName();

    case HOSP_ID:
      return getHospId();

    case HOSP_NAME:
      return getHospName();

    case HOSP_TYPE:
      return getHospType();

    case HOSP_LEVEL:
      return getHospLevel();

    case DEPT_NAME:
      return getDeptName();

    case LEVEL_NAME:
      return getLevelName();

    case REMARK:
      return getRemark();

    case HEAD_IMG:
      return getHeadImg();

    case DESC:
      return getDesc();

    case FLOWERS:
      return getFlowers();

    case TOTAL_VISITS:
      return getTotalVisits();

    case IS_EXPERT:
      return getIsExpert();

    case IS_REGISTED:
      return getIsRegisted();

    case EVALUATION:
      return getEvaluation();

    case IS_CONSULTED:
      return getIsConsulted();

    case HOSP_ABBR_NAME:
      return getHospAbbrName();

    case DIAMONDS:
      return getDiamonds();

    case TITLE_STATUS:
      return getTitleStatus();

    case QUAL_STATUS:
      return getQualStatus();

    case GENDER:
      return getGender();

    case CONS_PRICE:
      return getConsPrice();

    case IS_REVIEW_PIC:
      return getIsReviewPic();

    case REV_PRICE:
      return getRevPrice();

    case IS_VIDEO_CONS:
      return getIsVideoCons();

    case VIDEO_PRICE:
      return getVideoPrice();

    case CONS_VISITS:
      return getConsVisits();

    case RMNG_NUM:
      return getRmngNum();

    case ONLINE_CONSULT_STATUS:
      return getOnlineConsultStatus();

    case ONLINE_CONSULT_VISITS:
      return getOnlineConsultVisits();

    case ONLINE_CONSULT_PRICE:
      return getOnlineConsultPrice();

    case BRANCH_NAME:
      return getBranchName();

    case HOSPITAL_NAME:
      return getHospitalName();

    }
    // Reached only for a constant with no case above, and every current constant has one. A null
    // field never gets here, because switching on a null enum throws NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly before the switch, unlike getFieldValue and setFieldValue, which
    // fail on null with a NullPointerException from the switch itself.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    // Dispatches to the per-field isSet methods, so strings answer by a null check and numbers by
    // their bit.
    switch (field) {
    case DOC_ID:
      return isSetDocId();
    case DOC_NAME:
      return isSetDocName();
    case HOSP_ID:
      return isSetHospId();
    case HOSP_NAME:
      return isSetHospName();
    case HOSP_TYPE:
      return isSetHospType();
    case HOSP_LEVEL:
      return isSetHospLevel();
    case DEPT_NAME:
      return isSetDeptName();
    case LEVEL_NAME:
      return isSetLevelName();
    case REMARK:
      return isSetRemark();
    case HEAD_IMG:
      return isSetHeadImg();
    case DESC:
      return isSetDesc();
    case FLOWERS:
      return isSetFlowers();
    case TOTAL_VISITS:
      return isSetTotalVisits();
    case IS_EXPERT:
      return isSetIsExpert();
    case IS_REGISTED:
      return isSetIsRegisted();
    case EVALUATION:
      return isSetEvaluation();
    case IS_CONSULTED:
      return isSetIsConsulted();
    case HOSP_ABBR_NAME:
      return isSetHospAbbrName();
    case DIAMONDS:
      return isSetDiamonds();
    case TITLE_STATUS:
      return isSetTitleStatus();
    case QUAL_STATUS:
      return isSetQualStatus();
    case GENDER:
      return isSetGender();
    case CONS_PRICE:
      return isSetConsPrice();
    case IS_REVIEW_PIC:
      return isSetIsReviewPic();
    case REV_PRICE:
      return isSetRevPrice();
    case IS_VIDEO_CONS:
      return isSetIsVideoCons();
    case VIDEO_PRICE:
      return isSetVideoPrice();
    case CONS_VISITS:
      return isSetConsVisits();
    case RMNG_NUM:
      return isSetRmngNum();
    case ONLINE_CONSULT_STATUS:
      return isSetOnlineConsultStatus();
    case ONLINE_CONSULT_VISITS:
      return isSetOnlineConsultVisits();
    case ONLINE_CONSULT_PRICE:
      return isSetOnlineConsultPrice();
    case BRANCH_NAME:
      return isSetBranchName();
    case HOSPITAL_NAME:
      return isSetHospitalName();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Anything that is not a FindDoctorOutput, including null, is unequal. Otherwise the typed
    // overload below does the field-by-field work.
    if (that == null)
      return false;
    if (that instanceof FindDoctorOutput)
      return this.equals((FindDoctorOutput)that);
    return false;
  }

  /**
   * Walks the fields in id order and returns on the first difference. A field matches when both
   * sides are unset, or when both are set with equal values, so set against unset is a mismatch
   * even if the stored numbers agree.
   */
  public boolean equals(FindDoctorOutput that) {
    if (that == null)
      return false;

    boolean this_present_docId = true && this.isSetDocId();
    boolean that_present_docId = true && that.isSetDocId();
    // The block is entered when at least one side has docId. For example, this "a" against that
    // null fails on the presence check before any string comparison.
    if (this_present_docId || that_present_docId) {
      if (!(this_present_docId && that_present_docId))
        return false;
      // Reached only when both strings are non-null, so this call cannot throw. The comparison is
      // exact and case-sensitive.
      if (!this.docId.equals(that.docId))
        return false;
    }

    boolean this_present_docName = true && this.isSetDocName();
    boolean that_present_docName = true && that.isSetDocName();
    if (this_present_docName || that_present_docName) {
      if (!(this_present_docName && that_present_docName))
        return false;
      if (!this.docName.equals(that.docName))
        return false;
    }

    boolean this_present_hospId = true && this.isSetHospId();
    boolean that_present_hospId = true && that.isSetHospId();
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

    boolean this_present_hospType = true && this.isSetHospType();
    boolean that_present_hospType = true && that.isSetHospType();
    if (this_present_hospType || that_present_hospType) {
      if (!(this_present_hospType && that_present_hospType))
        return false;
      if (!this.hospType.equals(that.hospType))
        return false;
    }

    boolean this_present_hospLevel = true && this.isSetHospLevel();
    boolean that_present_hospLevel = true && that.isSetHospLevel();
    if (this_present_hospLevel || that_present_hospLevel) {
      if (!(this_present_hospLevel && that_present_hospLevel))
        return false;
      if (!this.hospLevel.equals(that.hospLevel))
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

    boolean this_present_levelName = true && this.isSetLevelName();
    boolean that_present_levelName = true && that.isSetLevelName();
    if (this_present_levelName || that_present_levelName) {
      if (!(this_present_levelName && that_present_levelName))
        return false;
      if (!this.levelName.equals(that.levelName))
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

    boolean this_present_headImg = true && this.isSetHeadImg();
    boolean that_present_headImg = true && that.isSetHeadImg();
    if (this_present_headImg || that_present_headImg) {
      if (!(this_present_headImg && that_present_headImg))
        return false;
      if (!this.headImg.equals(that.headImg))
        return false;
    }

    boolean this_present_desc = true && this.isSetDesc();
    boolean that_present_desc = true && that.isSetDesc();
    if (this_present_desc || that_present_desc) {
      if (!(this_present_desc && that_present_desc))
        return false;
      if (!this.desc.equals(that.desc))
        return false;
    }

    boolean this_present_flowers = true && this.isSetFlowers();
    boolean that_present_flowers = true && that.isSetFlowers();
    if (this_present_flowers || that_present_flowers) {
      if (!(this_present_flowers && that_present_flowers))
        return false;
      if (!this.flowers.equals(that.flowers))
        return false;
    }

    boolean this_present_totalVisits = true && this.isSetTotalVisits();
    boolean that_present_totalVisits = true && that.isSetTotalVisits();
    if (this_present_totalVisits || that_present_totalVisits) {
      if (!(this_present_totalVisits && that_present_totalVisits))
        return false;
      if (!this.totalVisits.equals(that.totalVisits))
        return false;
    }

    boolean this_present_isExpert = true && this.isSetIsExpert();
    boolean that_present_isExpert = true && that.isSetIsExpert();
    if (this_present_isExpert || that_present_isExpert) {
      if (!(this_present_isExpert && that_present_isExpert))
        return false;
      if (!this.isExpert.equals(that.isExpert))
        return false;
    }

    boolean this_present_isRegisted = true && this.isSetIsRegisted();
    boolean that_present_isRegisted = true && that.isSetIsRegisted();
    if (this_present_isRegisted || that_present_isRegisted) {
      if (!(this_present_isRegisted && that_present_isRegisted))
        return false;
      if (!this.isRegisted.equals(that.isRegisted))
        return false;
    }

    boolean this_present_evaluation = true && this.isSetEvaluation();
    boolean that_present_evaluation = true && that.isSetEvaluation();
    if (this_present_evaluation || that_present_evaluation) {
      if (!(this_present_evaluation && that_present_evaluation))
        return false;
      if (!this.evaluation.equals(that.evaluation))
        return false;
    }

    boolean this_present_isConsulted = true && this.isSetIsConsulted();
    boolean that_present_isConsulted = true && that.isSetIsConsulted();
    if (this_present_isConsulted || that_present_isConsulted) {
      if (!(this_present_isConsulted && that_present_isConsulted))
        return false;
      if (!this.isConsulted.equals(that.isConsulted))
        return false;
    }

    boolean this_present_hospAbbrName = true && this.isSetHospAbbrName();
    boolean that_present_hospAbbrName = true && that.isSetHospAbbrName();
    if (this_present_hospAbbrName || that_present_hospAbbrName) {
      if (!(this_present_hospAbbrName && that_present_hospAbbrName))
        return false;
      if (!this.hospAbbrName.equals(that.hospAbbrName))
        return false;
    }

    boolean this_present_diamonds = true && this.isSetDiamonds();
    boolean that_present_diamonds = true && that.isSetDiamonds();
    if (this_present_diamonds || that_present_diamonds) {
      if (!(this_present_diamonds && that_present_diamonds))
        return false;
      if (!this.diamonds.equals(that.diamonds))
        return false;
    }

    boolean this_present_titleStatus = true && this.isSetTitleStatus();
    boolean that_present_titleStatus = true && that.isSetTitleStatus();
    if (this_present_titleStatus || that_present_titleStatus) {
      if (!(this_present_titleStatus && that_present_titleStatus))
        return false;
      if (!this.titleStatus.equals(that.titleStatus))
        return false;
    }

    boolean this_present_qualStatus = true && this.isSetQualStatus();
    boolean that_present_qualStatus = true && that.isSetQualStatus();
    if (this_present_qualStatus || that_present_qualStatus) {
      if (!(this_present_qualStatus && that_present_qualStatus))
        return false;
      if (!this.qualStatus.equals(that.qualStatus))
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

    boolean this_present_consPrice = true && this.isSetConsPrice();
    boolean that_present_consPrice = true && that.isSetConsPrice();
    if (this_present_consPrice || that_present_consPrice) {
      if (!(this_present_consPrice && that_present_consPrice))
        return false;
      if (!this.consPrice.equals(that.consPrice))
        return false;
    }

    boolean this_present_isReviewPic = true && this.isSetIsReviewPic();
    boolean that_present_isReviewPic = true && that.isSetIsReviewPic();
    if (this_present_isReviewPic || that_present_isReviewPic) {
      if (!(this_present_isReviewPic && that_present_isReviewPic))
        return false;
      if (!this.isReviewPic.equals(that.isReviewPic))
        return false;
    }

    boolean this_present_revPrice = true && this.isSetRevPrice();
    boolean that_present_revPrice = true && that.isSetRevPrice();
    if (this_present_revPrice || that_present_revPrice) {
      if (!(this_present_revPrice && that_present_revPrice))
        return false;
      if (!this.revPrice.equals(that.revPrice))
        return false;
    }

    boolean this_present_isVideoCons = true && this.isSetIsVideoCons();
    boolean that_present_isVideoCons = true && that.isSetIsVideoCons();
    if (this_present_isVideoCons || that_present_isVideoCons) {
      if (!(this_present_isVideoCons && that_present_isVideoCons))
        return false;
      if (!this.isVideoCons.equals(that.isVideoCons))
        return false;
    }

    boolean this_present_videoPrice = true && this.isSetVideoPrice();
    boolean that_present_videoPrice = true && that.isSetVideoPrice();
    if (this_present_videoPrice || that_present_videoPrice) {
      if (!(this_present_videoPrice && that_present_videoPrice))
        return false;
      if (!this.videoPrice.equals(that.videoPrice))
        return false;
    }

    boolean this_present_consVisits = true && this.isSetConsVisits();
    boolean that_present_consVisits = true && that.isSetConsVisits();
    if (this_present_consVisits || that_present_consVisits) {
      if (!(this_present_consVisits && that_present_consVisits))
        return false;
      // Optional numbers are compared by value only when both bits are set. Two instances holding
      // different unset values, such as 3 and 0 with bit 0 clear on both, still count as equal
      // here.
      if (this.consVisits != that.consVisits)
        return false;
    }

    boolean this_present_rmngNum = true && this.isSetRmngNum();
    boolean that_present_rmngNum = true && that.isSetRmngNum();
    if (this_present_rmngNum || that_present_rmngNum) {
      if (!(this_present_rmngNum && that_present_rmngNum))
        return false;
      if (this.rmngNum != that.rmngNum)
        return false;
    }

    boolean this_present_onlineConsultStatus = true && this.isSetOnlineConsultStatus();
    boolean that_present_onlineConsultStatus = true && that.isSetOnlineConsultStatus();
    if (this_present_onlineConsultStatus || that_present_onlineConsultStatus) {
      if (!(this_present_onlineConsultStatus && that_present_onlineConsultStatus))
        return false;
      if (this.onlineConsultStatus != that.onlineConsultStatus)
        return false;
    }

    boolean this_present_onlineConsultVisits = true && this.isSetOnlineConsultVisits();
    boolean that_present_onlineConsultVisits = true && that.isSetOnlineConsultVisits();
    if (this_present_onlineConsultVisits || that_present_onlineConsultVisits) {
      if (!(this_present_onlineConsultVisits && that_present_onlineConsultVisits))
        return false;
      if (this.onlineConsultVisits != that.onlineConsultVisits)
        return false;
    }

    // The price is treated as present on both sides regardless of bit 4, so the stored doubles are
    // always compared. An unset 0.0 therefore equals a set 0.0.
    boolean this_present_onlineConsultPrice = true;
    boolean that_present_onlineConsultPrice = true;
    if (this_present_onlineConsultPrice || that_present_onlineConsultPrice) {
      if (!(this_present_onlineConsultPrice && that_present_onlineConsultPrice))
        return false;
      if (this.onlineConsultPrice != that.onlineConsultPrice)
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

    boolean this_present_hospitalName = true && this.isSetHospitalName();
    boolean that_present_hospitalName = true && that.isSetHospitalName();
    if (this_present_hospitalName || that_present_hospitalName) {
      if (!(this_present_hospitalName && that_present_hospitalName))
        return false;
      if (!this.hospitalName.equals(that.hospitalName))
        return false;
    }

    // Reached only when all 34 fields matched.
    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list holding, for each field in id order, a presence flag followed by the value
    // when present, then hashes it with List.hashCode. This mirrors equals: instances that compare
    // equal produce the same list.
    List<Object> list = new ArrayList<Object>();

    boolean present_docId = true && (isSetDocId());
    list.add(present_docId);
    if (present_docId)
      list.add(docId);

    boolean present_docName = true && (isSetDocName());
    list.add(present_docName);
    if (present_docName)
      list.add(docName);

    boolean present_hospId = true && (isSetHospId());
    list.add(present_hospId);
    if (present_hospId)
      list.add(hospId);

    boolean present_hospName = true && (isSetHospName());
    list.add(present_hospName);
    if (present_hospName)
      list.add(hospName);

    boolean present_hospType = true && (isSetHospType());
    list.add(present_hospType);
    if (present_hospType)
      list.add(hospType);

    boolean present_hospLevel = true && (isSetHospLevel());
    list.add(present_hospLevel);
    if (present_hospLevel)
      list.add(hospLevel);

    boolean present_deptName = true && (isSetDeptName());
    list.add(present_deptName);
    if (present_deptName)
      list.add(deptName);

    boolean present_levelName = true && (isSetLevelName());
    list.add(present_levelName);
    if (present_levelName)
      list.add(levelName);

    boolean present_remark = true && (isSetRemark());
    list.add(present_remark);
    if (present_remark)
      list.add(remark);

    boolean present_headImg = true && (isSetHeadImg());
    list.add(present_headImg);
    if (present_headImg)
      list.add(headImg);

    boolean present_desc = true && (isSetDesc());
    list.add(present_desc);
    if (present_desc)
      list.add(desc);

    boolean present_flowers = true && (isSetFlowers());
    list.add(present_flowers);
    if (present_flowers)
      list.add(flowers);

    boolean present_totalVisits = true && (isSetTotalVisits());
    list.add(present_totalVisits);
    if (present_totalVisits)
      list.add(totalVisits);

    boolean present_isExpert = true && (isSetIsExpert());
    list.add(present_isExpert);
    if (present_isExpert)
      list.add(isExpert);

    boolean present_isRegisted = true && (isSetIsRegisted());
    list.add(present_isRegisted);
    if (present_isRegisted)
      list.add(isRegisted);

    boolean present_evaluation = true && (isSetEvaluation());
    list.add(present_evaluation);
    if (present_evaluation)
      list.add(evaluation);

    boolean present_isConsulted = true && (isSetIsConsulted());
    list.add(present_isConsulted);
    if (present_isConsulted)
      list.add(isConsulted);

    boolean present_hospAbbrName = true && (isSetHospAbbrName());
    list.add(present_hospAbbrName);
    if (present_hospAbbrName)
      list.add(hospAbbrName);

    boolean present_diamonds = true && (isSetDiamonds());
    list.add(present_diamonds);
    if (present_diamonds)
      list.add(diamonds);

    boolean present_titleStatus = true && (isSetTitleStatus());
    list.add(present_titleStatus);
    if (present_titleStatus)
      list.add(titleStatus);

    boolean present_qualStatus = true && (isSetQualStatus());
    list.add(present_qualStatus);
    if (present_qualStatus)
      list.add(qualStatus);

    boolean present_gender = true && (isSetGender());
    list.add(present_gender);
    if (present_gender)
      list.add(gender);

    boolean present_consPrice = true && (isSetConsPrice());
    list.add(present_consPrice);
    if (present_consPrice)
      list.add(consPrice);

    boolean present_isReviewPic = true && (isSetIsReviewPic());
    list.add(present_isReviewPic);
    if (present_isReviewPic)
      list.add(isReviewPic);

    boolean present_revPrice = true && (isSetRevPrice());
    list.add(present_revPrice);
    if (present_revPrice)
      list.add(revPrice);

    boolean present_isVideoCons = true && (isSetIsVideoCons());
    list.add(present_isVideoCons);
    if (present_isVideoCons)
      list.add(isVideoCons);

    boolean present_videoPrice = true && (isSetVideoPrice());
    list.add(present_videoPrice);
    if (present_videoPrice)
      list.add(videoPrice);

    boolean present_consVisits = true && (isSetConsVisits());
    list.add(present_consVisits);
    // consVisits is boxed to Long. Its value enters the hash only when bit 0 is set, in line with
    // equals, which ignores the values of unset optional numbers.
    if (present_consVisits)
      list.add(consVisits);

    boolean present_rmngNum = true && (isSetRmngNum());
    list.add(present_rmngNum);
    if (present_rmngNum)
      list.add(rmngNum);

    boolean present_onlineConsultStatus = true && (isSetOnlineConsultStatus());
    list.add(present_onlineConsultStatus);
    if (present_onlineConsultStatus)
      list.add(onlineConsultStatus);

    boolean present_onlineConsultVisits = true && (isSetOnlineConsultVisits());
    list.add(present_onlineConsultVisits);
    if (present_onlineConsultVisits)
      list.add(onlineConsultVisits);

    // Always counted as present, as in equals, so the list always contains true followed by the
    // boxed Double of the price.
    boolean present_onlineConsultPrice = true;
    list.add(present_onlineConsultPrice);
    if (present_onlineConsultPrice)
      list.add(onlineConsultPrice);

    boolean present_branchName = true && (isSetBranchName());
    list.add(present_branchName);
    if (present_branchName)
      list.add(branchName);

    boolean present_hospitalName = true && (isSetHospitalName());
    list.add(present_hospitalName);
    if (present_hospitalName)
      list.add(hospitalName);

    // For example, a fresh instance contributes 33 false flags, one true and one Double 0.0, which
    // is 35 elements in all.
    return list.hashCode();
  }

  /**
   * Orders by class name first, then by the fields in id order. For each field an unset value
   * sorts before a set one, and only values set on both sides are compared, through
   * TBaseHelper.compareTo.
   */
  @Override
  public int compareTo(FindDoctorOutput other) {
    // Handles a subclass on either side by comparing class names. A null other fails here with a
    // NullPointerException from other.getClass().
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For example, this.docId null against other.docId "x" gives Boolean.FALSE.compareTo(TRUE) =
    // -1, so this sorts first without looking at later fields.
    lastComparison = Boolean.valueOf(isSetDocId()).compareTo(other.isSetDocId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDocId()) {
      // Both strings are set here, so they are compared by their natural String order, which is
      // lexicographic by character.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.docId, other.docId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDocName()).compareTo(other.isSetDocName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDocName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.docName, other.docName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHospId()).compareTo(other.isSetHospId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hospId, other.hospId);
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
    lastComparison = Boolean.valueOf(isSetHospType()).compareTo(other.isSetHospType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hospType, other.hospType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHospLevel()).compareTo(other.isSetHospLevel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospLevel()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hospLevel, other.hospLevel);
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
    lastComparison = Boolean.valueOf(isSetLevelName()).compareTo(other.isSetLevelName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLevelName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.levelName, other.levelName);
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
    lastComparison = Boolean.valueOf(isSetHeadImg()).compareTo(other.isSetHeadImg());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHeadImg()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.headImg, other.headImg);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDesc()).compareTo(other.isSetDesc());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDesc()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.desc, other.desc);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFlowers()).compareTo(other.isSetFlowers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFlowers()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.flowers, other.flowers);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTotalVisits()).compareTo(other.isSetTotalVisits());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTotalVisits()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.totalVisits, other.totalVisits);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsExpert()).compareTo(other.isSetIsExpert());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsExpert()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.isExpert, other.isExpert);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsRegisted()).compareTo(other.isSetIsRegisted());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsRegisted()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.isRegisted, other.isRegisted);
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
    lastComparison = Boolean.valueOf(isSetIsConsulted()).compareTo(other.isSetIsConsulted());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsConsulted()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.isConsulted, other.isConsulted);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHospAbbrName()).compareTo(other.isSetHospAbbrName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospAbbrName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hospAbbrName, other.hospAbbrName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDiamonds()).compareTo(other.isSetDiamonds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDiamonds()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.diamonds, other.diamonds);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTitleStatus()).compareTo(other.isSetTitleStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTitleStatus()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.titleStatus, other.titleStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetQualStatus()).compareTo(other.isSetQualStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetQualStatus()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.qualStatus, other.qualStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGender()).compareTo(other.isSetGender());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGender()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.gender, other.gender);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetConsPrice()).compareTo(other.isSetConsPrice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConsPrice()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.consPrice, other.consPrice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsReviewPic()).compareTo(other.isSetIsReviewPic());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsReviewPic()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.isReviewPic, other.isReviewPic);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRevPrice()).compareTo(other.isSetRevPrice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRevPrice()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.revPrice, other.revPrice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsVideoCons()).compareTo(other.isSetIsVideoCons());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsVideoCons()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.isVideoCons, other.isVideoCons);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVideoPrice()).compareTo(other.isSetVideoPrice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVideoPrice()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.videoPrice, other.videoPrice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetConsVisits()).compareTo(other.isSetConsVisits());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConsVisits()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.consVisits, other.consVisits);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRmngNum()).compareTo(other.isSetRmngNum());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRmngNum()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rmngNum, other.rmngNum);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOnlineConsultStatus()).compareTo(other.isSetOnlineConsultStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOnlineConsultStatus()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.onlineConsultStatus, other.onlineConsultStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOnlineConsultVisits()).compareTo(other.isSetOnlineConsultVisits());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOnlineConsultVisits()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.onlineConsultVisits, other.onlineConsultVisits);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Here the price's bit 4 is consulted. An instance whose price bit is clear sorts before one
    // whose bit is set, whatever the stored numbers are.
    lastComparison = Boolean.valueOf(isSetOnlineConsultPrice()).compareTo(other.isSetOnlineConsultPrice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOnlineConsultPrice()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.onlineConsultPrice, other.onlineConsultPrice);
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
    lastComparison = Boolean.valueOf(isSetHospitalName()).compareTo(other.isSetHospitalName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospitalName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hospitalName, other.hospitalName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field has the same set state on both sides and, where set, the same
    // value.
    return 0;
  }

  /**
   * Returns null for an unknown id rather than throwing. findByThriftIdOrThrow is the variant that
   * raises an exception.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Picks the scheme from the incoming protocol: a TTupleProtocol reports TupleScheme and other
    // protocols report StandardScheme. The factory then supplies a new scheme that fills this
    // object in place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Uses the same lookup as read, so data written here reads back correctly only when the reader
    // uses the same protocol type.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints every string field, showing null as the word null, prints the four optional numbers
    // only when their bits are set, and always prints the price. A fresh instance ends with ",
    // videoPrice:null, onlineConsultPrice:0.0, branchName:null, hospitalName:null)".
    StringBuilder sb = new StringBuilder("FindDoctorOutput(");
    boolean first = true;

    sb.append("docId:");
    if (this.docId == null) {
      sb.append("null");
    } else {
      sb.append(this.docId);
    }
    // first turns false right after the opening field. Every later entry, the optional ones
    // included, is therefore preceded by a comma and a space.
    first = false;
    if (!first) sb.append(", ");
    sb.append("docName:");
    if (this.docName == null) {
      sb.append("null");
    } else {
      sb.append(this.docName);
    }
    first = false;
    if (!first) sb.append(", ");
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
    sb.append("hospType:");
    if (this.hospType == null) {
      sb.append("null");
    } else {
      sb.append(this.hospType);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("hospLevel:");
    if (this.hospLevel == null) {
      sb.append("null");
    } else {
      sb.append(this.hospLevel);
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
    sb.append("levelName:");
    if (this.levelName == null) {
      sb.append("null");
    } else {
      sb.append(this.levelName);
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
    sb.append("headImg:");
    if (this.headImg == null) {
      sb.append("null");
    } else {
      sb.append(this.headImg);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("desc:");
    if (this.desc == null) {
      sb.append("null");
    } else {
      sb.append(this.desc);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("flowers:");
    if (this.flowers == null) {
      sb.append("null");
    } else {
      sb.append(this.flowers);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("totalVisits:");
    if (this.totalVisits == null) {
      sb.append("null");
    } else {
      sb.append(this.totalVisits);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("isExpert:");
    if (this.isExpert == null) {
      sb.append("null");
    } else {
      sb.append(this.isExpert);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("isRegisted:");
    if (this.isRegisted == null) {
      sb.append("null");
    } else {
      sb.append(this.isRegisted);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("evaluation:");
    if (this.evaluation == null) {
      sb.append("null");
    } else {
      sb.append(this.evaluation);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("isConsulted:");
    if (this.isConsulted == null) {
      sb.append("null");
    } else {
      sb.append(this.isConsulted);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("hospAbbrName:");
    if (this.hospAbbrName == null) {
      sb.append("null");
    } else {
      sb.append(this.hospAbbrName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("diamonds:");
    if (this.diamonds == null) {
      sb.append("null");
    } else {
      sb.append(this.diamonds);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("titleStatus:");
    if (this.titleStatus == null) {
      sb.append("null");
    } else {
      sb.append(this.titleStatus);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("qualStatus:");
    if (this.qualStatus == null) {
      sb.append("null");
    } else {
      sb.append(this.qualStatus);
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
    sb.append("consPrice:");
    if (this.consPrice == null) {
      sb.append("null");
    } else {
      sb.append(this.consPrice);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("isReviewPic:");
    if (this.isReviewPic == null) {
      sb.append("null");
    } else {
      sb.append(this.isReviewPic);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("revPrice:");
    if (this.revPrice == null) {
      sb.append("null");
    } else {
      sb.append(this.revPrice);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("isVideoCons:");
    if (this.isVideoCons == null) {
      sb.append("null");
    } else {
      sb.append(this.isVideoCons);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("videoPrice:");
    if (this.videoPrice == null) {
      sb.append("null");
    } else {
      sb.append(this.videoPrice);
    }
    first = false;
    // Left out entirely when unset, so the output length depends on the flags. For example, after
    // setRmngNum(2) the text gains ", rmngNum:2" between videoPrice and onlineConsultPrice.
    if (isSetConsVisits()) {
      if (!first) sb.append(", ");
      sb.append("consVisits:");
      sb.append(this.consVisits);
      first = false;
    }
    if (isSetRmngNum()) {
      if (!first) sb.append(", ");
      sb.append("rmngNum:");
      sb.append(this.rmngNum);
      first = false;
    }
    if (isSetOnlineConsultStatus()) {
      if (!first) sb.append(", ");
      sb.append("onlineConsultStatus:");
      sb.append(this.onlineConsultStatus);
      first = false;
    }
    if (isSetOnlineConsultVisits()) {
      if (!first) sb.append(", ");
      sb.append("onlineConsultVisits:");
      sb.append(this.onlineConsultVisits);
      first = false;
    }
    // Printed without checking bit 4, like the standard writer does.
    if (!first) sb.append(", ");
    sb.append("onlineConsultPrice:");
    sb.append(this.onlineConsultPrice);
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
    sb.append("hospitalName:");
    if (this.hospitalName == null) {
      sb.append("null");
    } else {
      sb.append(this.hospitalName);
    }
    first = false;
    // Nothing is escaped or quoted. A string value containing commas or colons appears verbatim
    // and can look like extra entries.
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has an empty body, so no field is required and missing values are never rejected. The standard
   * scheme calls it before writing and after reading; the tuple scheme does not call it.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Takes the place of default Java serialization. The object is written as a compact-protocol
   * Thrift struct straight onto the ObjectOutputStream, which selects the standard scheme. Any
   * TException is rethrown as an IOException carrying the original as its cause.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Mirror of writeObject. It reads the compact bytes through the standard scheme into this
   * instance, and fields absent from the stream keep their Java default values.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // reset the isset flags before reading
      __isset_bitfield = 0;
      // Must use the same compact protocol as writeObject, since the byte layout depends on the
      // protocol and a different one would misread the stream.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Supplies a new scheme object on every read or write lookup; the scheme classes below hold no
   * fields of their own.
   */
  private static class FindDoctorOutputStandardSchemeFactory implements SchemeFactory {
    public FindDoctorOutputStandardScheme getScheme() {
      return new FindDoctorOutputStandardScheme();
    }
  }

  /**
   * Field-tagged format: every value is preceded by its id and wire type, so a reader can
   * recognise and skip fields it does not know.
   */
  private static class FindDoctorOutputStandardScheme extends StandardScheme<FindDoctorOutput> {

    /**
     * Loops over field headers until STOP and dispatches on the id. A known id whose wire type
     * differs from the expected one is skipped like an unknown id, and the matching field keeps
     * its previous value.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, FindDoctorOutput struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      // Fields are filled in place on the given struct, which is not cleared first. Values already
      // present survive unless the stream carries their id.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP marks the end of the struct's fields and is the loop's only way out; a stream that
        // ends without it makes the protocol throw.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Ids may arrive in any order and each case handles its id on its own. If an id repeats,
        // the later value overwrites the earlier one.
        switch (schemeField.id) {
          case 1: // DOC_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.docId = iprot.readString();
              // For a string this call changes nothing, because the non-null value just read
              // already marks the field as set.
              struct.setDocIdIsSet(true);
            } else { 
              // TProtocolUtil.skip consumes the whole value of the given type, nested containers
              // or structs included, so the stream stays aligned on the next field header.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DOC_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.docName = iprot.readString();
              struct.setDocNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // HOSP_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.hospId = iprot.readString();
              struct.setHospIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // HOSP_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.hospName = iprot.readString();
              struct.setHospNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // HOSP_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.hospType = iprot.readString();
              struct.setHospTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // HOSP_LEVEL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.hospLevel = iprot.readString();
              struct.setHospLevelIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // DEPT_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.deptName = iprot.readString();
              struct.setDeptNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // LEVEL_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.levelName = iprot.readString();
              struct.setLevelNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // REMARK
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.remark = iprot.readString();
              struct.setRemarkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // HEAD_IMG
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.headImg = iprot.readString();
              struct.setHeadImgIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // DESC
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.desc = iprot.readString();
              struct.setDescIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // FLOWERS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.flowers = iprot.readString();
              struct.setFlowersIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // TOTAL_VISITS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              // Id 13 travels as a string, not a number. No parsing happens here, so whatever text
              // the peer sent is stored as it is.
              struct.totalVisits = iprot.readString();
              struct.setTotalVisitsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // IS_EXPERT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.isExpert = iprot.readString();
              struct.setIsExpertIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // IS_REGISTED
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.isRegisted = iprot.readString();
              struct.setIsRegistedIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // EVALUATION
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.evaluation = iprot.readString();
              struct.setEvaluationIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // IS_CONSULTED
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.isConsulted = iprot.readString();
              struct.setIsConsultedIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // HOSP_ABBR_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.hospAbbrName = iprot.readString();
              struct.setHospAbbrNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // DIAMONDS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.diamonds = iprot.readString();
              struct.setDiamondsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 20: // TITLE_STATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.titleStatus = iprot.readString();
              struct.setTitleStatusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 21: // QUAL_STATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.qualStatus = iprot.readString();
              struct.setQualStatusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 22: // GENDER
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.gender = iprot.readString();
              struct.setGenderIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 23: // CONS_PRICE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.consPrice = iprot.readString();
              struct.setConsPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 24: // IS_REVIEW_PIC
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.isReviewPic = iprot.readString();
              struct.setIsReviewPicIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 25: // REV_PRICE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.revPrice = iprot.readString();
              struct.setRevPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 26: // IS_VIDEO_CONS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.isVideoCons = iprot.readString();
              struct.setIsVideoConsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 27: // VIDEO_PRICE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.videoPrice = iprot.readString();
              struct.setVideoPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 28: // CONS_VISITS
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              // For numeric fields this flag call matters: it raises the bit so that isSet, equals
              // and later writes treat the value as present.
              struct.consVisits = iprot.readI64();
              struct.setConsVisitsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids 29 to 31 are accepted only as I32. A value sent as I64 is skipped, leaving rmngNum
          // and its bit unchanged.
          case 29: // RMNG_NUM
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.rmngNum = iprot.readI32();
              struct.setRmngNumIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 30: // ONLINE_CONSULT_STATUS
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.onlineConsultStatus = iprot.readI32();
              struct.setOnlineConsultStatusIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 31: // ONLINE_CONSULT_VISITS
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.onlineConsultVisits = iprot.readI32();
              struct.setOnlineConsultVisitsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 32: // ONLINE_CONSULT_PRICE
            if (schemeField.type == org.apache.thrift.protocol.TType.DOUBLE) {
              // A price received here raises bit 4. A stream without id 32 leaves both the flag
              // and the value as they were.
              struct.onlineConsultPrice = iprot.readDouble();
              struct.setOnlineConsultPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 33: // BRANCH_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.branchName = iprot.readString();
              struct.setBranchNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 34: // HOSPITAL_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.hospitalName = iprot.readString();
              struct.setHospitalNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 34 are consumed and ignored, and reading continues with the next
          // header.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the struct end has been read. Because validate has no checks, it never rejects
      // input.
      struct.validate();
    }

    /**
     * Writes strings only when non-null and the four optional numbers only when their bits are
     * set, all in id order. The price is written unconditionally, and a STOP marker ends the
     * struct.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, FindDoctorOutput struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null string is simply left out. On the reading side that field then keeps whatever value
      // the receiving instance already held.
      if (struct.docId != null) {
        oprot.writeFieldBegin(DOC_ID_FIELD_DESC);
        oprot.writeString(struct.docId);
        oprot.writeFieldEnd();
      }
      if (struct.docName != null) {
        oprot.writeFieldBegin(DOC_NAME_FIELD_DESC);
        oprot.writeString(struct.docName);
        oprot.writeFieldEnd();
      }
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
      if (struct.hospType != null) {
        oprot.writeFieldBegin(HOSP_TYPE_FIELD_DESC);
        oprot.writeString(struct.hospType);
        oprot.writeFieldEnd();
      }
      if (struct.hospLevel != null) {
        oprot.writeFieldBegin(HOSP_LEVEL_FIELD_DESC);
        oprot.writeString(struct.hospLevel);
        oprot.writeFieldEnd();
      }
      if (struct.deptName != null) {
        oprot.writeFieldBegin(DEPT_NAME_FIELD_DESC);
        oprot.writeString(struct.deptName);
        oprot.writeFieldEnd();
      }
      if (struct.levelName != null) {
        oprot.writeFieldBegin(LEVEL_NAME_FIELD_DESC);
        oprot.writeString(struct.levelName);
        oprot.writeFieldEnd();
      }
      if (struct.remark != null) {
        oprot.writeFieldBegin(REMARK_FIELD_DESC);
        oprot.writeString(struct.remark);
        oprot.writeFieldEnd();
      }
      if (struct.headImg != null) {
        oprot.writeFieldBegin(HEAD_IMG_FIELD_DESC);
        oprot.writeString(struct.headImg);
        oprot.writeFieldEnd();
      }
      if (struct.desc != null) {
        oprot.writeFieldBegin(DESC_FIELD_DESC);
        oprot.writeString(struct.desc);
        oprot.writeFieldEnd();
      }
      if (struct.flowers != null) {
        oprot.writeFieldBegin(FLOWERS_FIELD_DESC);
        oprot.writeString(struct.flowers);
        oprot.writeFieldEnd();
      }
      // totalVisits, consPrice, revPrice and videoPrice are written as strings like the other text
      // fields; only ids 28 to 32 use numeric wire types.
      if (struct.totalVisits != null) {
        oprot.writeFieldBegin(TOTAL_VISITS_FIELD_DESC);
        oprot.writeString(struct.totalVisits);
        oprot.writeFieldEnd();
      }
      if (struct.isExpert != null) {
        oprot.writeFieldBegin(IS_EXPERT_FIELD_DESC);
        oprot.writeString(struct.isExpert);
        oprot.writeFieldEnd();
      }
      if (struct.isRegisted != null) {
        oprot.writeFieldBegin(IS_REGISTED_FIELD_DESC);
        oprot.writeString(struct.isRegisted);
        oprot.writeFieldEnd();
      }
      if (struct.evaluation != null) {
        oprot.writeFieldBegin(EVALUATION_FIELD_DESC);
        oprot.writeString(struct.evaluation);
        oprot.writeFieldEnd();
      }
      if (struct.isConsulted != null) {
        oprot.writeFieldBegin(IS_CONSULTED_FIELD_DESC);
        oprot.writeString(struct.isConsulted);
        oprot.writeFieldEnd();
      }
      if (struct.hospAbbrName != null) {
        oprot.writeFieldBegin(HOSP_ABBR_NAME_FIELD_DESC);
        oprot.writeString(struct.hospAbbrName);
        oprot.writeFieldEnd();
      }
      if (struct.diamonds != null) {
        oprot.writeFieldBegin(DIAMONDS_FIELD_DESC);
        oprot.writeString(struct.diamonds);
        oprot.writeFieldEnd();
      }
      if (struct.titleStatus != null) {
        oprot.writeFieldBegin(TITLE_STATUS_FIELD_DESC);
        oprot.writeString(struct.titleStatus);
        oprot.writeFieldEnd();
      }
      if (struct.qualStatus != null) {
        oprot.writeFieldBegin(QUAL_STATUS_FIELD_DESC);
        oprot.writeString(struct.qualStatus);
        oprot.writeFieldEnd();
      }
      if (struct.gender != null) {
        oprot.writeFieldBegin(GENDER_FIELD_DESC);
        oprot.writeString(struct.gender);
        oprot.writeFieldEnd();
      }
      if (struct.consPrice != null) {
        oprot.writeFieldBegin(CONS_PRICE_FIELD_DESC);
        oprot.writeString(struct.consPrice);
        oprot.writeFieldEnd();
      }
      if (struct.isReviewPic != null) {
        oprot.writeFieldBegin(IS_REVIEW_PIC_FIELD_DESC);
        oprot.writeString(struct.isReviewPic);
        oprot.writeFieldEnd();
      }
      if (struct.revPrice != null) {
        oprot.writeFieldBegin(REV_PRICE_FIELD_DESC);
        oprot.writeString(struct.revPrice);
        oprot.writeFieldEnd();
      }
      if (struct.isVideoCons != null) {
        oprot.writeFieldBegin(IS_VIDEO_CONS_FIELD_DESC);
        oprot.writeString(struct.isVideoCons);
        oprot.writeFieldEnd();
      }
      if (struct.videoPrice != null) {
        oprot.writeFieldBegin(VIDEO_PRICE_FIELD_DESC);
        oprot.writeString(struct.videoPrice);
        oprot.writeFieldEnd();
      }
      // Tests the bit rather than the value. A consVisits of 0 with bit 0 set is written, while a
      // nonzero value with bit 0 clear is not.
      if (struct.isSetConsVisits()) {
        oprot.writeFieldBegin(CONS_VISITS_FIELD_DESC);
        oprot.writeI64(struct.consVisits);
        oprot.writeFieldEnd();
      }
      if (struct.isSetRmngNum()) {
        oprot.writeFieldBegin(RMNG_NUM_FIELD_DESC);
        oprot.writeI32(struct.rmngNum);
        oprot.writeFieldEnd();
      }
      if (struct.isSetOnlineConsultStatus()) {
        oprot.writeFieldBegin(ONLINE_CONSULT_STATUS_FIELD_DESC);
        oprot.writeI32(struct.onlineConsultStatus);
        oprot.writeFieldEnd();
      }
      if (struct.isSetOnlineConsultVisits()) {
        oprot.writeFieldBegin(ONLINE_CONSULT_VISITS_FIELD_DESC);
        oprot.writeI32(struct.onlineConsultVisits);
        oprot.writeFieldEnd();
      }
      // Written without testing bit 4, so every standard-scheme stream carries id 32, for example
      // 0.0 from a fresh instance.
      oprot.writeFieldBegin(ONLINE_CONSULT_PRICE_FIELD_DESC);
      oprot.writeDouble(struct.onlineConsultPrice);
      oprot.writeFieldEnd();
      // After the always-written price, the last two strings follow the same null rule as the
      // first 27.
      if (struct.branchName != null) {
        oprot.writeFieldBegin(BRANCH_NAME_FIELD_DESC);
        oprot.writeString(struct.branchName);
        oprot.writeFieldEnd();
      }
      if (struct.hospitalName != null) {
        oprot.writeFieldBegin(HOSPITAL_NAME_FIELD_DESC);
        oprot.writeString(struct.hospitalName);
        oprot.writeFieldEnd();
      }
      // writeFieldStop emits the STOP marker that the reader's loop waits for before it calls
      // readStructEnd.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Used for TTupleProtocol, whose getScheme reports TupleScheme; like the standard factory, it
   * returns a new scheme object on each call.
   */
  private static class FindDoctorOutputTupleSchemeFactory implements SchemeFactory {
    public FindDoctorOutputTupleScheme getScheme() {
      return new FindDoctorOutputTupleScheme();
    }
  }

  /**
   * Compact positional format with no field ids: a mask of 34 presence bits is followed by the
   * present values in id order. Both sides must share this exact field list and order, since
   * nothing in the data names the fields.
   */
  private static class FindDoctorOutputTupleScheme extends TupleScheme<FindDoctorOutput> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, FindDoctorOutput struct) throws org.apache.thrift.TException {
      // The cast means this scheme works only with a TTupleProtocol; any other protocol would
      // throw ClassCastException here.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Mask bit i stands for the field with id i + 1. For example, with only docId and
      // hospitalName set, bits 0 and 33 are on.
      BitSet optionals = new BitSet();
      // An unset string costs only a clear mask bit and adds no bytes to the value section that
      // follows.
      if (struct.isSetDocId()) {
        optionals.set(0);
      }
      if (struct.isSetDocName()) {
        optionals.set(1);
      }
      if (struct.isSetHospId()) {
        optionals.set(2);
      }
      if (struct.isSetHospName()) {
        optionals.set(3);
      }
      if (struct.isSetHospType()) {
        optionals.set(4);
      }
      if (struct.isSetHospLevel()) {
        optionals.set(5);
      }
      if (struct.isSetDeptName()) {
        optionals.set(6);
      }
      if (struct.isSetLevelName()) {
        optionals.set(7);
      }
      if (struct.isSetRemark()) {
        optionals.set(8);
      }
      if (struct.isSetHeadImg()) {
        optionals.set(9);
      }
      if (struct.isSetDesc()) {
        optionals.set(10);
      }
      if (struct.isSetFlowers()) {
        optionals.set(11);
      }
      if (struct.isSetTotalVisits()) {
        optionals.set(12);
      }
      if (struct.isSetIsExpert()) {
        optionals.set(13);
      }
      if (struct.isSetIsRegisted()) {
        optionals.set(14);
      }
      if (struct.isSetEvaluation()) {
        optionals.set(15);
      }
      if (struct.isSetIsConsulted()) {
        optionals.set(16);
      }
      if (struct.isSetHospAbbrName()) {
        optionals.set(17);
      }
      if (struct.isSetDiamonds()) {
        optionals.set(18);
      }
      if (struct.isSetTitleStatus()) {
        optionals.set(19);
      }
      if (struct.isSetQualStatus()) {
        optionals.set(20);
      }
      if (struct.isSetGender()) {
        optionals.set(21);
      }
      if (struct.isSetConsPrice()) {
        optionals.set(22);
      }
      if (struct.isSetIsReviewPic()) {
        optionals.set(23);
      }
      if (struct.isSetRevPrice()) {
        optionals.set(24);
      }
      if (struct.isSetIsVideoCons()) {
        optionals.set(25);
      }
      if (struct.isSetVideoPrice()) {
        optionals.set(26);
      }
      // Mask bits 27 to 31 come from the isset byte, not from the values. A price of 0.0 is
      // therefore sent only when bit 4 is on.
      if (struct.isSetConsVisits()) {
        optionals.set(27);
      }
      if (struct.isSetRmngNum()) {
        optionals.set(28);
      }
      if (struct.isSetOnlineConsultStatus()) {
        optionals.set(29);
      }
      if (struct.isSetOnlineConsultVisits()) {
        optionals.set(30);
      }
      if (struct.isSetOnlineConsultPrice()) {
        optionals.set(31);
      }
      if (struct.isSetBranchName()) {
        optionals.set(32);
      }
      if (struct.isSetHospitalName()) {
        optionals.set(33);
      }
      // The reader passes the same width of 34 to readBitSet. Both sides must agree on it, or
      // every following value is misread.
      oprot.writeBitSet(optionals, 34);
      // Values follow in mask order and without headers. The same isSet checks as above keep the
      // mask and the value section in step, so the reader can consume them positionally.
      if (struct.isSetDocId()) {
        oprot.writeString(struct.docId);
      }
      if (struct.isSetDocName()) {
        oprot.writeString(struct.docName);
      }
      if (struct.isSetHospId()) {
        oprot.writeString(struct.hospId);
      }
      if (struct.isSetHospName()) {
        oprot.writeString(struct.hospName);
      }
      if (struct.isSetHospType()) {
        oprot.writeString(struct.hospType);
      }
      if (struct.isSetHospLevel()) {
        oprot.writeString(struct.hospLevel);
      }
      if (struct.isSetDeptName()) {
        oprot.writeString(struct.deptName);
      }
      if (struct.isSetLevelName()) {
        oprot.writeString(struct.levelName);
      }
      if (struct.isSetRemark()) {
        oprot.writeString(struct.remark);
      }
      if (struct.isSetHeadImg()) {
        oprot.writeString(struct.headImg);
      }
      if (struct.isSetDesc()) {
        oprot.writeString(struct.desc);
      }
      if (struct.isSetFlowers()) {
        oprot.writeString(struct.flowers);
      }
      if (struct.isSetTotalVisits()) {
        oprot.writeString(struct.totalVisits);
      }
      if (struct.isSetIsExpert()) {
        oprot.writeString(struct.isExpert);
      }
      if (struct.isSetIsRegisted()) {
        oprot.writeString(struct.isRegisted);
      }
      if (struct.isSetEvaluation()) {
        oprot.writeString(struct.evaluation);
      }
      if (struct.isSetIsConsulted()) {
        oprot.writeString(struct.isConsulted);
      }
      if (struct.isSetHospAbbrName()) {
        oprot.writeString(struct.hospAbbrName);
      }
      if (struct.isSetDiamonds()) {
        oprot.writeString(struct.diamonds);
      }
      if (struct.isSetTitleStatus()) {
        oprot.writeString(struct.titleStatus);
      }
      if (struct.isSetQualStatus()) {
        oprot.writeString(struct.qualStatus);
      }
      if (struct.isSetGender()) {
        oprot.writeString(struct.gender);
      }
      if (struct.isSetConsPrice()) {
        oprot.writeString(struct.consPrice);
      }
      if (struct.isSetIsReviewPic()) {
        oprot.writeString(struct.isReviewPic);
      }
      if (struct.isSetRevPrice()) {
        oprot.writeString(struct.revPrice);
      }
      if (struct.isSetIsVideoCons()) {
        oprot.writeString(struct.isVideoCons);
      }
      if (struct.isSetVideoPrice()) {
        oprot.writeString(struct.videoPrice);
      }
      // Numeric values use their fixed encodings: I64 for consVisits, I32 for the next three and a
      // double for the price, and the reader must use the same calls in the same order.
      if (struct.isSetConsVisits()) {
        oprot.writeI64(struct.consVisits);
      }
      if (struct.isSetRmngNum()) {
        oprot.writeI32(struct.rmngNum);
      }
      if (struct.isSetOnlineConsultStatus()) {
        oprot.writeI32(struct.onlineConsultStatus);
      }
      if (struct.isSetOnlineConsultVisits()) {
        oprot.writeI32(struct.onlineConsultVisits);
      }
      if (struct.isSetOnlineConsultPrice()) {
        oprot.writeDouble(struct.onlineConsultPrice);
      }
      if (struct.isSetBranchName()) {
        oprot.writeString(struct.branchName);
      }
      if (struct.isSetHospitalName()) {
        oprot.writeString(struct.hospitalName);
      }
    }

    /**
     * Reads the mask first, then each present value in exactly the order it was written. Absent
     * fields are left untouched on the target struct, and no validate call follows.
     */
    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, FindDoctorOutput struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width must match the writer's 34; a mismatch would shift the meaning of every bit and
      // of every value after it.
      BitSet incoming = iprot.readBitSet(34);
      // Bit 0 maps to docId and each following bit to the next id, mirroring the writer's
      // optionals.set calls one for one.
      if (incoming.get(0)) {
        // A string restores its presence just by being non-null; the flag call that follows
        // changes nothing for it.
        struct.docId = iprot.readString();
        struct.setDocIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.docName = iprot.readString();
        struct.setDocNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.hospId = iprot.readString();
        struct.setHospIdIsSet(true);
      }
      if (incoming.get(3)) {
        struct.hospName = iprot.readString();
        struct.setHospNameIsSet(true);
      }
      if (incoming.get(4)) {
        struct.hospType = iprot.readString();
        struct.setHospTypeIsSet(true);
      }
      if (incoming.get(5)) {
        struct.hospLevel = iprot.readString();
        struct.setHospLevelIsSet(true);
      }
      if (incoming.get(6)) {
        struct.deptName = iprot.readString();
        struct.setDeptNameIsSet(true);
      }
      if (incoming.get(7)) {
        struct.levelName = iprot.readString();
        struct.setLevelNameIsSet(true);
      }
      if (incoming.get(8)) {
        struct.remark = iprot.readString();
        struct.setRemarkIsSet(true);
      }
      if (incoming.get(9)) {
        struct.headImg = iprot.readString();
        struct.setHeadImgIsSet(true);
      }
      if (incoming.get(10)) {
        struct.desc = iprot.readString();
        struct.setDescIsSet(true);
      }
      if (incoming.get(11)) {
        struct.flowers = iprot.readString();
        struct.setFlowersIsSet(true);
      }
      if (incoming.get(12)) {
        struct.totalVisits = iprot.readString();
        struct.setTotalVisitsIsSet(true);
      }
      if (incoming.get(13)) {
        struct.isExpert = iprot.readString();
        struct.setIsExpertIsSet(true);
      }
      if (incoming.get(14)) {
        struct.isRegisted = iprot.readString();
        struct.setIsRegistedIsSet(true);
      }
      if (incoming.get(15)) {
        struct.evaluation = iprot.readString();
        struct.setEvaluationIsSet(true);
      }
      if (incoming.get(16)) {
        struct.isConsulted = iprot.readString();
        struct.setIsConsultedIsSet(true);
      }
      if (incoming.get(17)) {
        struct.hospAbbrName = iprot.readString();
        struct.setHospAbbrNameIsSet(true);
      }
      if (incoming.get(18)) {
        struct.diamonds = iprot.readString();
        struct.setDiamondsIsSet(true);
      }
      if (incoming.get(19)) {
        struct.titleStatus = iprot.readString();
        struct.setTitleStatusIsSet(true);
      }
      if (incoming.get(20)) {
        struct.qualStatus = iprot.readString();
        struct.setQualStatusIsSet(true);
      }
      if (incoming.get(21)) {
        struct.gender = iprot.readString();
        struct.setGenderIsSet(true);
      }
      if (incoming.get(22)) {
        struct.consPrice = iprot.readString();
        struct.setConsPriceIsSet(true);
      }
      if (incoming.get(23)) {
        struct.isReviewPic = iprot.readString();
        struct.setIsReviewPicIsSet(true);
      }
      if (incoming.get(24)) {
        struct.revPrice = iprot.readString();
        struct.setRevPriceIsSet(true);
      }
      if (incoming.get(25)) {
        struct.isVideoCons = iprot.readString();
        struct.setIsVideoConsIsSet(true);
      }
      if (incoming.get(26)) {
        struct.videoPrice = iprot.readString();
        struct.setVideoPriceIsSet(true);
      }
      if (incoming.get(27)) {
        // Here the flag call raises bit 0, restoring the numeric field's presence exactly as the
        // sender had it.
        struct.consVisits = iprot.readI64();
        struct.setConsVisitsIsSet(true);
      }
      if (incoming.get(28)) {
        struct.rmngNum = iprot.readI32();
        struct.setRmngNumIsSet(true);
      }
      if (incoming.get(29)) {
        struct.onlineConsultStatus = iprot.readI32();
        struct.setOnlineConsultStatusIsSet(true);
      }
      if (incoming.get(30)) {
        struct.onlineConsultVisits = iprot.readI32();
        struct.setOnlineConsultVisitsIsSet(true);
      }
      if (incoming.get(31)) {
        // Bit 31 set means the sender had its price bit set. If it is clear, this instance's price
        // and bit 4 stay as they were.
        struct.onlineConsultPrice = iprot.readDouble();
        struct.setOnlineConsultPriceIsSet(true);
      }
      if (incoming.get(32)) {
        struct.branchName = iprot.readString();
        struct.setBranchNameIsSet(true);
      }
      if (incoming.get(33)) {
        // Last entry: the mask has no bit beyond 33, and the tuple format has no end marker, so
        // reading stops after this value.
        struct.hospitalName = iprot.readString();
        struct.setHospitalNameIsSet(true);
      }
    }
  }
}

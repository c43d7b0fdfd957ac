/*
 * Holds one activity record of 25 fields (23 strings, an optional int sessionNo and an optional
 * list of UserInfoDto) and moves it through Apache Thrift protocols. read and write look up the
 * protocol's scheme class in the static schemes map and pass the object to either the field-tagged
 * standard scheme or the headerless tuple scheme. Both schemes fill or emit the public fields
 * directly. Presence is tracked by a non-null reference for the object fields and by bit 0 of
 * __isset_bitfield for sessionNo. equals, hashCode, compareTo, toString and both schemes test
 * presence through the isSet methods or those same null checks, and Java serialization is routed
 * through the compact protocol.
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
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
 * Implements TBase so Thrift code can read, write, copy and inspect it by field; the Comparable
 * ordering walks the fields in id order and is defined in compareTo, and copies come from deepCopy
 * or the copy constructor.
 */
public class ActivityDto implements TBase<ActivityDto, ActivityDto._Fields>, Serializable, Cloneable, Comparable<ActivityDto> {
  /**
   * Struct descriptor handed to writeStructBegin at the start of each standard-scheme write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ActivityDto");

  /**
   * Each descriptor carries the wire name, wire type and field id; the standard write emits it as
   * the field header, and the id and type must match the case labels and type checks in the
   * standard read, or the value is skipped when read back.
   */
  private static final TField ACT_ID_FIELD_DESC = new TField("actId", TType.STRING, (short)1);
  private static final TField TITLE_FIELD_DESC = new TField("title", TType.STRING, (short)2);
  private static final TField DESC_FIELD_DESC = new TField("desc", TType.STRING, (short)3);
  /**
   * sessionNo is the only I32 field, so its header type differs from the STRING headers around it;
   * the standard read accepts id 4 only with type I32.
   */
  private static final TField SESSION_NO_FIELD_DESC = new TField("sessionNo", TType.I32, (short)4);
  private static final TField DR_NAME_FIELD_DESC = new TField("drName", TType.STRING, (short)5);
  private static final TField DR_TITLE_FIELD_DESC = new TField("drTitle", TType.STRING, (short)6);
  private static final TField DR_DEPT_FIELD_DESC = new TField("drDept", TType.STRING, (short)7);
  private static final TField DC_DR_ID_FIELD_DESC = new TField("dcDrId", TType.STRING, (short)8);
  private static final TField DR_ID_FIELD_DESC = new TField("drId", TType.STRING, (short)9);
  private static final TField DR_SPECIALTY_FIELD_DESC = new TField("drSpecialty", TType.STRING, (short)10);
  private static final TField TIME_START_FIELD_DESC = new TField("timeStart", TType.STRING, (short)11);
  private static final TField TIME_END_FIELD_DESC = new TField("timeEnd", TType.STRING, (short)12);
  private static final TField ROOM_ID_FIELD_DESC = new TField("roomId", TType.STRING, (short)13);
  private static final TField BG_PIC_FIELD_DESC = new TField("bgPic", TType.STRING, (short)14);
  /**
   * Only the list header is typed LIST here; the element type STRUCT and the element count go into
   * the separate TList written by writeListBegin.
   */
  private static final TField ATTENDEES_FIELD_DESC = new TField("attendees", TType.LIST, (short)15);
  private static final TField SUIT_PEOPLE_FIELD_DESC = new TField("suitPeople", TType.STRING, (short)16);
  private static final TField MODEL_FIELD_DESC = new TField("model", TType.STRING, (short)17);
  private static final TField DR_HEAD_FIELD_DESC = new TField("drHead", TType.STRING, (short)18);
  private static final TField TIMESHOW_FIELD_DESC = new TField("timeshow", TType.STRING, (short)19);
  private static final TField GENDER_FIELD_DESC = new TField("gender", TType.STRING, (short)20);
  private static final TField HOSP_NAME_FIELD_DESC = new TField("hospName", TType.STRING, (short)21);
  private static final TField LANGUAGE_FIELD_DESC = new TField("language", TType.STRING, (short)22);
  private static final TField TIM_ID_FIELD_DESC = new TField("timId", TType.STRING, (short)23);
  private static final TField VIDEO_URL_FIELD_DESC = new TField("videoUrl", TType.STRING, (short)24);
  private static final TField LOGO_FIELD_DESC = new TField("logo", TType.STRING, (short)25);

  /**
   * Maps a scheme class to the factory that builds the matching scheme; read and write index it
   * with the protocol's getScheme() result, so a protocol whose scheme class is neither key gives
   * null and a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Filled once during class initialization, before any instance can call read or write.
    schemes.put(StandardScheme.class, new ActivityDtoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ActivityDtoTupleSchemeFactory());
  }

  /**
   * Fields are public, so callers may assign them directly; for the reference fields that still
   * keeps presence right because presence is just non-null, but see sessionNo.
   */
  public String actId;
  public String title;
  public String desc;
  /**
   * Starts at 0; assigning this field directly does not set its presence bit, so such a value
   * stays unset and neither scheme writes it, while setSessionNo sets both value and bit.
   */
  public int sessionNo; // optional
  public String drName;
  public String drTitle;
  public String drDept;
  public String dcDrId;
  public String drId;
  public String drSpecialty;
  public String timeStart;
  public String timeEnd;
  public String roomId;
  public String bgPic;
  /**
   * Null means unset; an empty list counts as set and is written with size 0, so a reader gets
   * back an empty list rather than null.
   */
  public List<UserInfoDto> attendees; // optional
  public String suitPeople;
  public String model;
  public String drHead;
  public String timeshow;
  public String gender;
  public String hospName;
  public String language;
  public String timId;
  public String videoUrl;
  public String logo;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    ACT_ID((short)1, "actId"),
    TITLE((short)2, "title"),
    DESC((short)3, "desc"),
    SESSION_NO((short)4, "sessionNo"),
    DR_NAME((short)5, "drName"),
    DR_TITLE((short)6, "drTitle"),
    DR_DEPT((short)7, "drDept"),
    DC_DR_ID((short)8, "dcDrId"),
    DR_ID((short)9, "drId"),
    DR_SPECIALTY((short)10, "drSpecialty"),
    TIME_START((short)11, "timeStart"),
    TIME_END((short)12, "timeEnd"),
    ROOM_ID((short)13, "roomId"),
    BG_PIC((short)14, "bgPic"),
    ATTENDEES((short)15, "attendees"),
    SUIT_PEOPLE((short)16, "suitPeople"),
    MODEL((short)17, "model"),
    DR_HEAD((short)18, "drHead"),
    TIMESHOW((short)19, "timeshow"),
    GENDER((short)20, "gender"),
    HOSP_NAME((short)21, "hospName"),
    LANGUAGE((short)22, "language"),
    TIM_ID((short)23, "timId"),
    VIDEO_URL((short)24, "videoUrl"),
    LOGO((short)25, "logo");

    /**
     * Name lookup table for findByName, keyed by the exact, case-sensitive wire name.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Fills byName once when the enum initializes, one entry per constant, so all 25 names are
      // present before any lookup.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a wire id to its constant; an id outside 1 to 25, such as 0 or 26, falls to default
      // and yields null.
      switch(fieldId) {
        case 1: // ACT_ID
          return ACT_ID;
        case 2: // TITLE
          return TITLE;
        case 3: // DESC
          return DESC;
        case 4: // SESSION_NO
          return SESSION_NO;
        case 5: // DR_NAME
          return DR_NAME;
        case 6: // DR_TITLE
          return DR_TITLE;
        case 7: // DR_DEPT
          return DR_DEPT;
        case 8: // DC_DR_ID
          return DC_DR_ID;
        case 9: // DR_ID
          return DR_ID;
        case 10: // DR_SPECIALTY
          return DR_SPECIALTY;
        case 11: // TIME_START
          return TIME_START;
        case 12: // TIME_END
          return TIME_END;
        case 13: // ROOM_ID
          return ROOM_ID;
        case 14: // BG_PIC
          return BG_PIC;
        case 15: // ATTENDEES
          return ATTENDEES;
        case 16: // SUIT_PEOPLE
          return SUIT_PEOPLE;
        case 17: // MODEL
          return MODEL;
        case 18: // DR_HEAD
          return DR_HEAD;
        case 19: // TIMESHOW
          return TIMESHOW;
        case 20: // GENDER
          return GENDER;
        case 21: // HOSP_NAME
          return HOSP_NAME;
        case 22: // LANGUAGE
          return LANGUAGE;
        case 23: // TIM_ID
          return TIM_ID;
        case 24: // VIDEO_URL
          return VIDEO_URL;
        case 25: // LOGO
          return LOGO;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps findByThriftId for callers that treat an unknown id as an error instead of a null.
      _Fields fields = findByThriftId(fieldId);
      // For example, fieldId 30 gives an IllegalArgumentException with the message "Field 30
      // doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // HashMap.get returns null both for an unknown name and for a null name, so callers must
      // check the result.
      return byName.get(name);
    }

    /**
     * Wire id of this field, the same short value carried in the matching TField descriptor.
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
  private static final int __SESSIONNO_ISSET_ID = 0;
  /**
   * Presence flags for primitive fields, which cannot use null; only bit 0, for sessionNo, is read
   * or written in this class.
   */
  private byte __isset_bitfield = 0;
  /**
   * Lists the two fields marked OPTIONAL in metaDataMap; they are also the only two that toString
   * prints just when set.
   */
  private static final _Fields optionals[] = {_Fields.SESSION_NO,_Fields.ATTENDEES};
  /**
   * Per-field requirement and type metadata, readable by Thrift tooling through the class or
   * through FieldMetaData.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in the enum's declaration order, which is field id order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ACT_ID, new FieldMetaData("actId", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TITLE, new FieldMetaData("title", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DESC, new FieldMetaData("desc", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    // sessionNo is OPTIONAL while the string fields are DEFAULT; in this class both kinds are
    // written only when present, because validate checks nothing.
    tmpMap.put(_Fields.SESSION_NO, new FieldMetaData("sessionNo", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.DR_NAME, new FieldMetaData("drName", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DR_TITLE, new FieldMetaData("drTitle", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DR_DEPT, new FieldMetaData("drDept", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DC_DR_ID, new FieldMetaData("dcDrId", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DR_ID, new FieldMetaData("drId", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DR_SPECIALTY, new FieldMetaData("drSpecialty", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TIME_START, new FieldMetaData("timeStart", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TIME_END, new FieldMetaData("timeEnd", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ROOM_ID, new FieldMetaData("roomId", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.BG_PIC, new FieldMetaData("bgPic", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    // Describes attendees as a list whose elements are UserInfoDto structs, nesting a
    // StructMetaData inside the ListMetaData.
    tmpMap.put(_Fields.ATTENDEES, new FieldMetaData("attendees", TFieldRequirementType.OPTIONAL,
        new ListMetaData(TType.LIST,
            new StructMetaData(TType.STRUCT, UserInfoDto.class))));
    tmpMap.put(_Fields.SUIT_PEOPLE, new FieldMetaData("suitPeople", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MODEL, new FieldMetaData("model", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DR_HEAD, new FieldMetaData("drHead", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TIMESHOW, new FieldMetaData("timeshow", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.GENDER, new FieldMetaData("gender", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.HOSP_NAME, new FieldMetaData("hospName", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.LANGUAGE, new FieldMetaData("language", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TIM_ID, new FieldMetaData("timId", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.VIDEO_URL, new FieldMetaData("videoUrl", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.LOGO, new FieldMetaData("logo", TFieldRequirementType.DEFAULT,
        new FieldValueMetaData(TType.STRING)));
    // Wrapped read-only so callers cannot alter the shared metadata after class initialization.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with FieldMetaData under this class, so code that only has the class
    // object can look up its field metadata.
    FieldMetaData.addStructMetaDataMap(ActivityDto.class, metaDataMap);
  }

  /**
   * Leaves every reference null and the bitfield 0, so no field is set.
   */
  public ActivityDto() {
  }

  /**
   * Takes every string field but neither sessionNo nor attendees, so both of those stay unset; a
   * null argument leaves that string unset too.
   */
  public ActivityDto(
    String actId,
    String title,
    String desc,
    String drName,
    String drTitle,
    String drDept,
    String dcDrId,
    String drId,
    String drSpecialty,
    String timeStart,
    String timeEnd,
    String roomId,
    String bgPic,
    String suitPeople,
    String model,
    String drHead,
    String timeshow,
    String gender,
    String hospName,
    String language,
    String timId,
    String videoUrl,
    String logo)
  {
    // Runs the empty constructor first, which sets nothing beyond the field defaults.
    this();
    this.actId = actId;
    this.title = title;
    this.desc = desc;
    this.drName = drName;
    this.drTitle = drTitle;
    this.drDept = drDept;
    this.dcDrId = dcDrId;
    this.drId = drId;
    this.drSpecialty = drSpecialty;
    this.timeStart = timeStart;
    this.timeEnd = timeEnd;
    this.roomId = roomId;
    this.bgPic = bgPic;
    this.suitPeople = suitPeople;
    this.model = model;
    this.drHead = drHead;
    this.timeshow = timeshow;
    this.gender = gender;
    this.hospName = hospName;
    this.language = language;
    this.timId = timId;
    this.videoUrl = videoUrl;
    this.logo = logo;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ActivityDto(ActivityDto other) {
    // Copies the presence bits first, so the copy reports sessionNo as set exactly when the source
    // does.
    __isset_bitfield = other.__isset_bitfield;
    // Strings are shared, not duplicated; String is immutable, so neither object can change the
    // other's value through them.
    if (other.isSetActId()) {
      this.actId = other.actId;
    }
    if (other.isSetTitle()) {
      this.title = other.title;
    }
    if (other.isSetDesc()) {
      this.desc = other.desc;
    }
    // Copied unconditionally; when the source's bit is clear the value travels along but still
    // counts as unset in the copy.
    this.sessionNo = other.sessionNo;
    if (other.isSetDrName()) {
      this.drName = other.drName;
    }
    if (other.isSetDrTitle()) {
      this.drTitle = other.drTitle;
    }
    if (other.isSetDrDept()) {
      this.drDept = other.drDept;
    }
    if (other.isSetDcDrId()) {
      this.dcDrId = other.dcDrId;
    }
    if (other.isSetDrId()) {
      this.drId = other.drId;
    }
    if (other.isSetDrSpecialty()) {
      this.drSpecialty = other.drSpecialty;
    }
    if (other.isSetTimeStart()) {
      this.timeStart = other.timeStart;
    }
    if (other.isSetTimeEnd()) {
      this.timeEnd = other.timeEnd;
    }
    if (other.isSetRoomId()) {
      this.roomId = other.roomId;
    }
    if (other.isSetBgPic()) {
      this.bgPic = other.bgPic;
    }
    if (other.isSetAttendees()) {
      // Builds a new list sized to the source, so adding to or removing from the copy's list
      // leaves the source's list unchanged.
      List<UserInfoDto> __this__attendees = new ArrayList<UserInfoDto>(other.attendees.size());
      for (UserInfoDto other_element : other.attendees) {
        // Each element goes through UserInfoDto's constructor that takes an instance, giving the
        // copy its own element objects in the same order.
        __this__attendees.add(new UserInfoDto(other_element));
      }
      this.attendees = __this__attendees;
    }
    if (other.isSetSuitPeople()) {
      this.suitPeople = other.suitPeople;
    }
    if (other.isSetModel()) {
      this.model = other.model;
    }
    if (other.isSetDrHead()) {
      this.drHead = other.drHead;
    }
    if (other.isSetTimeshow()) {
      this.timeshow = other.timeshow;
    }
    if (other.isSetGender()) {
      this.gender = other.gender;
    }
    if (other.isSetHospName()) {
      this.hospName = other.hospName;
    }
    if (other.isSetLanguage()) {
      this.language = other.language;
    }
    if (other.isSetTimId()) {
      this.timId = other.timId;
    }
    if (other.isSetVideoUrl()) {
      this.videoUrl = other.videoUrl;
    }
    if (other.isSetLogo()) {
      this.logo = other.logo;
    }
  }

  /**
   * Same result as the copy constructor; a new list and new elements are made for attendees, while
   * strings are shared.
   */
  public ActivityDto deepCopy() {
    return new ActivityDto(this);
  }

  @Override
  public void clear() {
    // Returns the object to the state of the empty constructor, so it can be reused as the target
    // of a later read.
    this.actId = null;
    this.title = null;
    this.desc = null;
    // The bit is cleared and the value reset to 0 together, so after clear getSessionNo returns 0
    // and isSetSessionNo returns false.
    setSessionNoIsSet(false);
    this.sessionNo = 0;
    this.drName = null;
    this.drTitle = null;
    this.drDept = null;
    this.dcDrId = null;
    this.drId = null;
    this.drSpecialty = null;
    this.timeStart = null;
    this.timeEnd = null;
    this.roomId = null;
    this.bgPic = null;
    this.attendees = null;
    this.suitPeople = null;
    this.model = null;
    this.drHead = null;
    this.timeshow = null;
    this.gender = null;
    this.hospName = null;
    this.language = null;
    this.timId = null;
    this.videoUrl = null;
    this.logo = null;
  }

  public String getActId() {
    return this.actId;
  }

  /**
   * Returns this for chaining; actId is field id 1 in the standard scheme and bit 0 in the tuple
   * scheme, and passing null makes it unset so neither scheme writes it.
   */
  public ActivityDto setActId(String actId) {
    this.actId = actId;
    return this;
  }

  /**
   * Same effect as setActId(null).
   */
  public void unsetActId() {
    this.actId = null;
  }

  /** Returns true if field actId is set (has been assigned a value) and false otherwise */
  public boolean isSetActId() {
    // Presence for actId is simply a non-null value; an empty string counts as set and is written.
    return this.actId != null;
  }

  /**
   * Only false has an effect, nulling the field; true does nothing, since a reference field is set
   * only by holding a value.
   */
  public void setActIdIsSet(boolean value) {
    if (!value) {
      this.actId = null;
    }
  }

  public String getTitle() {
    return this.title;
  }

  /**
   * title is id 2 on the wire and tuple bit 1; null makes it unset and absent from both encodings.
   */
  public ActivityDto setTitle(String title) {
    this.title = title;
    return this;
  }

  public void unsetTitle() {
    this.title = null;
  }

  /** Returns true if field title is set (has been assigned a value) and false otherwise */
  public boolean isSetTitle() {
    return this.title != null;
  }

  public void setTitleIsSet(boolean value) {
    if (!value) {
      this.title = null;
    }
  }

  public String getDesc() {
    return this.desc;
  }

  /**
   * desc is id 3 on the wire and tuple bit 2; null makes it unset.
   */
  public ActivityDto setDesc(String desc) {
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

  /**
   * Returns the stored int whether or not it is set; call isSetSessionNo to tell a real 0 from an
   * unset field.
   */
  public int getSessionNo() {
    return this.sessionNo;
  }

  /**
   * Stores the value and sets bit 0 in that order, so an object that holds sessionNo 0 this way is
   * set and will be written.
   */
  public ActivityDto setSessionNo(int sessionNo) {
    this.sessionNo = sessionNo;
    setSessionNoIsSet(true);
    return this;
  }

  public void unsetSessionNo() {
    // Clears only the presence bit; the int keeps its value, so after setSessionNo(7) then
    // unsetSessionNo(), getSessionNo() still returns 7 while isSetSessionNo() is false.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SESSIONNO_ISSET_ID);
  }

  /** Returns true if field sessionNo is set (has been assigned a value) and false otherwise */
  public boolean isSetSessionNo() {
    // Reads bit 0 of the byte; this bit is the only presence signal for sessionNo in equals,
    // hashCode, compareTo, toString and both schemes.
    return EncodingUtils.testBit(__isset_bitfield, __SESSIONNO_ISSET_ID);
  }

  public void setSessionNoIsSet(boolean value) {
    // Sets or clears bit 0 without touching the stored int.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SESSIONNO_ISSET_ID, value);
  }

  public String getDrName() {
    return this.drName;
  }

  /**
   * drName is id 5 on the wire and tuple bit 4; null makes it unset.
   */
  public ActivityDto setDrName(String drName) {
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

  public String getDrTitle() {
    return this.drTitle;
  }

  /**
   * drTitle is id 6 on the wire and tuple bit 5; null makes it unset.
   */
  public ActivityDto setDrTitle(String drTitle) {
    this.drTitle = drTitle;
    return this;
  }

  public void unsetDrTitle() {
    this.drTitle = null;
  }

  /** Returns true if field drTitle is set (has been assigned a value) and false otherwise */
  public boolean isSetDrTitle() {
    return this.drTitle != null;
  }

  public void setDrTitleIsSet(boolean value) {
    if (!value) {
      this.drTitle = null;
    }
  }

  public String getDrDept() {
    return this.drDept;
  }

  /**
   * drDept is id 7 on the wire and tuple bit 6; null makes it unset.
   */
  public ActivityDto setDrDept(String drDept) {
    this.drDept = drDept;
    return this;
  }

  public void unsetDrDept() {
    this.drDept = null;
  }

  /** Returns true if field drDept is set (has been assigned a value) and false otherwise */
  public boolean isSetDrDept() {
    return this.drDept != null;
  }

  public void setDrDeptIsSet(boolean value) {
    if (!value) {
      this.drDept = null;
    }
  }

  public String getDcDrId() {
    return this.dcDrId;
  }

  /**
   * dcDrId is id 8 on the wire and tuple bit 7; null makes it unset.
   */
  public ActivityDto setDcDrId(String dcDrId) {
    this.dcDrId = dcDrId;
    return this;
  }

  public void unsetDcDrId() {
    this.dcDrId = null;
  }

  /** Returns true if field dcDrId is set (has been assigned a value) and false otherwise */
  public boolean isSetDcDrId() {
    return this.dcDrId != null;
  }

  public void setDcDrIdIsSet(boolean value) {
    if (!value) {
      this.dcDrId = null;
    }
  }

  public String getDrId() {
    return this.drId;
  }

  /**
   * drId is id 9 on the wire and tuple bit 8; null makes it unset.
   */
  public ActivityDto setDrId(String drId) {
    this.drId = drId;
    return this;
  }

  public void unsetDrId() {
    this.drId = null;
  }

  /** Returns true if field drId is set (has been assigned a value) and false otherwise */
  public boolean isSetDrId() {
    return this.drId != null;
  }

  public void setDrIdIsSet(boolean value) {
    if (!value) {
      this.drId = null;
    }
  }

  public String getDrSpecialty() {
    return this.drSpecialty;
  }

  /**
   * drSpecialty is id 10 on the wire and tuple bit 9; null makes it unset.
   */
  public ActivityDto setDrSpecialty(String drSpecialty) {
    this.drSpecialty = drSpecialty;
    return this;
  }

  public void unsetDrSpecialty() {
    this.drSpecialty = null;
  }

  /** Returns true if field drSpecialty is set (has been assigned a value) and false otherwise */
  public boolean isSetDrSpecialty() {
    return this.drSpecialty != null;
  }

  public void setDrSpecialtyIsSet(boolean value) {
    if (!value) {
      this.drSpecialty = null;
    }
  }

  public String getTimeStart() {
    return this.timeStart;
  }

  /**
   * timeStart is id 11 on the wire and tuple bit 10; it is held as a plain string, with no parsing
   * or checking here.
   */
  public ActivityDto setTimeStart(String timeStart) {
    this.timeStart = timeStart;
    return this;
  }

  public void unsetTimeStart() {
    this.timeStart = null;
  }

  /** Returns true if field timeStart is set (has been assigned a value) and false otherwise */
  public boolean isSetTimeStart() {
    return this.timeStart != null;
  }

  public void setTimeStartIsSet(boolean value) {
    if (!value) {
      this.timeStart = null;
    }
  }

  public String getTimeEnd() {
    return this.timeEnd;
  }

  /**
   * timeEnd is id 12 on the wire and tuple bit 11; nothing here compares it with timeStart.
   */
  public ActivityDto setTimeEnd(String timeEnd) {
    this.timeEnd = timeEnd;
    return this;
  }

  public void unsetTimeEnd() {
    this.timeEnd = null;
  }

  /** Returns true if field timeEnd is set (has been assigned a value) and false otherwise */
  public boolean isSetTimeEnd() {
    return this.timeEnd != null;
  }

  public void setTimeEndIsSet(boolean value) {
    if (!value) {
      this.timeEnd = null;
    }
  }

  public String getRoomId() {
    return this.roomId;
  }

  /**
   * roomId is id 13 on the wire and tuple bit 12; null makes it unset.
   */
  public ActivityDto setRoomId(String roomId) {
    this.roomId = roomId;
    return this;
  }

  public void unsetRoomId() {
    this.roomId = null;
  }

  /** Returns true if field roomId is set (has been assigned a value) and false otherwise */
  public boolean isSetRoomId() {
    return this.roomId != null;
  }

  public void setRoomIdIsSet(boolean value) {
    if (!value) {
      this.roomId = null;
    }
  }

  public String getBgPic() {
    return this.bgPic;
  }

  /**
   * bgPic is id 14 on the wire and tuple bit 13; null makes it unset.
   */
  public ActivityDto setBgPic(String bgPic) {
    this.bgPic = bgPic;
    return this;
  }

  public void unsetBgPic() {
    this.bgPic = null;
  }

  /** Returns true if field bgPic is set (has been assigned a value) and false otherwise */
  public boolean isSetBgPic() {
    return this.bgPic != null;
  }

  public void setBgPicIsSet(boolean value) {
    if (!value) {
      this.bgPic = null;
    }
  }

  public int getAttendeesSize() {
    // Reports 0 both for an unset list and for an empty one, so use isSetAttendees to tell them
    // apart.
    return (this.attendees == null) ? 0 : this.attendees.size();
  }

  public Iterator<UserInfoDto> getAttendeesIterator() {
    // Returns null rather than an empty iterator when the list is unset, so callers must check
    // before iterating.
    return (this.attendees == null) ? null : this.attendees.iterator();
  }

  public void addToAttendees(UserInfoDto elem) {
    // Creates the list on first add, which also makes attendees count as set from then on.
    if (this.attendees == null) {
      this.attendees = new ArrayList<UserInfoDto>();
    }
    this.attendees.add(elem);
  }

  public List<UserInfoDto> getAttendees() {
    return this.attendees;
  }

  /**
   * Keeps the caller's list object itself, so later changes the caller makes to that list show up
   * here and in what gets written.
   */
  public ActivityDto setAttendees(List<UserInfoDto> attendees) {
    this.attendees = attendees;
    return this;
  }

  public void unsetAttendees() {
    this.attendees = null;
  }

  /** Returns true if field attendees is set (has been assigned a value) and false otherwise */
  public boolean isSetAttendees() {
    // An empty list is still set: getAttendeesSize() is 0 but isSetAttendees() is true.
    return this.attendees != null;
  }

  public void setAttendeesIsSet(boolean value) {
    if (!value) {
      this.attendees = null;
    }
  }

  public String getSuitPeople() {
    return this.suitPeople;
  }

  /**
   * suitPeople is id 16 on the wire and tuple bit 15; null makes it unset.
   */
  public ActivityDto setSuitPeople(String suitPeople) {
    this.suitPeople = suitPeople;
    return this;
  }

  public void unsetSuitPeople() {
    this.suitPeople = null;
  }

  /** Returns true if field suitPeople is set (has been assigned a value) and false otherwise */
  public boolean isSetSuitPeople() {
    return this.suitPeople != null;
  }

  public void setSuitPeopleIsSet(boolean value) {
    if (!value) {
      this.suitPeople = null;
    }
  }

  public String getModel() {
    return this.model;
  }

  /**
   * model is id 17 on the wire and tuple bit 16; null makes it unset.
   */
  public ActivityDto setModel(String model) {
    this.model = model;
    return this;
  }

  public void unsetModel() {
    this.model = null;
  }

  /** Returns true if field model is set (has been assigned a value) and false otherwise */
  public boolean isSetModel() {
    return this.model != null;
  }

  public void setModelIsSet(boolean value) {
    if (!value) {
      this.model = null;
    }
  }

  public String getDrHead() {
    return this.drHead;
  }

  /**
   * drHead is id 18 on the wire and tuple bit 17; null makes it unset.
   */
  public ActivityDto setDrHead(String drHead) {
    this.drHead = drHead;
    return this;
  }

  public void unsetDrHead() {
    this.drHead = null;
  }

  /** Returns true if field drHead is set (has been assigned a value) and false otherwise */
  public boolean isSetDrHead() {
    return this.drHead != null;
  }

  public void setDrHeadIsSet(boolean value) {
    if (!value) {
      this.drHead = null;
    }
  }

  public String getTimeshow() {
    return this.timeshow;
  }

  /**
   * timeshow is id 19 on the wire and tuple bit 18; it is stored separately from timeStart and
   * timeEnd and not derived from them.
   */
  public ActivityDto setTimeshow(String timeshow) {
    this.timeshow = timeshow;
    return this;
  }

  public void unsetTimeshow() {
    this.timeshow = null;
  }

  /** Returns true if field timeshow is set (has been assigned a value) and false otherwise */
  public boolean isSetTimeshow() {
    return this.timeshow != null;
  }

  public void setTimeshowIsSet(boolean value) {
    if (!value) {
      this.timeshow = null;
    }
  }

  public String getGender() {
    return this.gender;
  }

  /**
   * gender is id 20 on the wire and tuple bit 19; any string is accepted.
   */
  public ActivityDto setGender(String gender) {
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

  public String getHospName() {
    return this.hospName;
  }

  /**
   * hospName is id 21 on the wire and tuple bit 20; null makes it unset.
   */
  public ActivityDto setHospName(String hospName) {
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

  public String getLanguage() {
    return this.language;
  }

  /**
   * language is id 22 on the wire and tuple bit 21; null makes it unset.
   */
  public ActivityDto setLanguage(String language) {
    this.language = language;
    return this;
  }

  public void unsetLanguage() {
    this.language = null;
  }

  /** Returns true if field language is set (has been assigned a value) and false otherwise */
  public boolean isSetLanguage() {
    return this.language != null;
  }

  public void setLanguageIsSet(boolean value) {
    if (!value) {
      this.language = null;
    }
  }

  public String getTimId() {
    return this.timId;
  }

  /**
   * timId is id 23 on the wire and tuple bit 22; null makes it unset.
   */
  public ActivityDto setTimId(String timId) {
    this.timId = timId;
    return this;
  }

  public void unsetTimId() {
    this.timId = null;
  }

  /** Returns true if field timId is set (has been assigned a value) and false otherwise */
  public boolean isSetTimId() {
    return this.timId != null;
  }

  public void setTimIdIsSet(boolean value) {
    if (!value) {
      this.timId = null;
    }
  }

  public String getVideoUrl() {
    return this.videoUrl;
  }

  /**
   * videoUrl is id 24 on the wire and tuple bit 23; the string is stored as given, without any
   * format check.
   */
  public ActivityDto setVideoUrl(String videoUrl) {
    this.videoUrl = videoUrl;
    return this;
  }

  public void unsetVideoUrl() {
    this.videoUrl = null;
  }

  /** Returns true if field videoUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetVideoUrl() {
    return this.videoUrl != null;
  }

  public void setVideoUrlIsSet(boolean value) {
    if (!value) {
      this.videoUrl = null;
    }
  }

  public String getLogo() {
    return this.logo;
  }

  /**
   * logo is the last field, id 25 on the wire and tuple bit 24, so it is the final value in both
   * encodings.
   */
  public ActivityDto setLogo(String logo) {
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

  /**
   * Generic setter keyed by _Fields; a null value always unsets the field, and any other value is
   * cast to the field's type, so a wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ACT_ID:
      if (value == null) {
        unsetActId();
      } else {
        setActId((String)value);
      }
      break;

    case TITLE:
      if (value == null) {
        unsetTitle();
      } else {
        setTitle((String)value);
      }
      break;

    case DESC:
      if (value == null) {
        unsetDesc();
      } else {
        setDesc((String)value);
      }
      break;

    case SESSION_NO:
      if (value == null) {
        unsetSessionNo();
      } else {
        // The cast needs an Integer, which is then unboxed; passing a Long such as 5L throws
        // ClassCastException, and the value is stored with its bit set.
        setSessionNo((Integer)value);
      }
      break;

    case DR_NAME:
      if (value == null) {
        unsetDrName();
      } else {
        setDrName((String)value);
      }
      break;

    case DR_TITLE:
      if (value == null) {
        unsetDrTitle();
      } else {
        setDrTitle((String)value);
      }
      break;

    case DR_DEPT:
      if (value == null) {
        unsetDrDept();
      } else {
        setDrDept((String)value);
      }
      break;

    case DC_DR_ID:
      if (value == null) {
        unsetDcDrId();
      } else {
        setDcDrId((String)value);
      }
      break;

    case DR_ID:
      if (value == null) {
        unsetDrId();
      } else {
        setDrId((String)value);
      }
      break;

    case DR_SPECIALTY:
      if (value == null) {
        unsetDrSpecialty();
      } else {
        setDrSpecialty((String)value);
      }
      break;

    case TIME_START:
      if (value == null) {
        unsetTimeStart();
      } else {
        setTimeStart((String)value);
      }
      break;

    case TIME_END:
      if (value == null) {
        unsetTimeEnd();
      } else {
        setTimeEnd((String)value);
      }
      break;

    case ROOM_ID:
      if (value == null) {
        unsetRoomId();
      } else {
        setRoomId((String)value);
      }
      break;

    case BG_PIC:
      if (value == null) {
        unsetBgPic();
      } else {
        setBgPic((String)value);
      }
      break;

    case ATTENDEES:
      if (value == null) {
        unsetAttendees();
      } else {
        // This cast is unchecked: the list's elements are not inspected here, and an element that
        // is not a UserInfoDto fails only later, when the list is iterated as UserInfoDto during a
        // write.
        setAttendees((List<UserInfoDto>)value);
      }
      break;

    case SUIT_PEOPLE:
      if (value == null) {
        unsetSuitPeople();
      } else {
        setSuitPeople((String)value);
      }
      break;

    case MODEL:
      if (value == null) {
        unsetModel();
      } else {
        setModel((String)value);
      }
      break;

    case DR_HEAD:
      if (value == null) {
        unsetDrHead();
      } else {
        setDrHead((String)value);
      }
      break;

    case TIMESHOW:
      if (value == null) {
        unsetTimeshow();
      } else {
        setTimeshow((String)value);
      }
      break;

    case GENDER:
      if (value == null) {
        unsetGender();
      } else {
        setGender((String)value);
      }
      break;

    case HOSP_NAME:
      if (value == null) {
        unsetHospName();
      } else {
        setHospName((String)value);
      }
      break;

    case LANGUAGE:
      if (value == null) {
        unsetLanguage();
      } else {
        setLanguage((String)value);
      }
      break;

    case TIM_ID:
      if (value == null) {
        unsetTimId();
      } else {
        setTimId((String)value);
      }
      break;

    case VIDEO_URL:
      if (value == null) {
        unsetVideoUrl();
      } else {
        setVideoUrl((String)value);
      }
      break;

    case LOGO:
      if (value == null) {
        unsetLogo();
      } else {
        setLogo((String)value);
      }
      break;

    }
  }

  /**
   * Generic getter returning the current value whether or not it is set; reference fields give
   * null when unset.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ACT_ID:
      return getActId();

    case TITLE:
      return getTitle();

    case DESC:
      return getDesc();

    case SESSION_NO:
      // Boxes the int, so an unset sessionNo still yields an Integer (0 or a stale value) rather
      // than null; use isSet to check presence.
      return Integer.valueOf(getSessionNo());

    case DR_NAME:
      return getDrName();

    case DR_TITLE:
      return getDrTitle();

    case DR_DEPT:
      return getDrDept();

    case DC_DR_ID:
      return getDcDrId();

    case DR_ID:
      return getDrId();

    case DR_SPECIALTY:
      return getDrSpecialty();

    case TIME_START:
      return getTimeStart();

    case TIME_END:
      return getTimeEnd();

    case ROOM_ID:
      return getRoomId();

    case BG_PIC:
      return getBgPic();

    case ATTENDEES:
      return getAttendees();

    case SUIT_PEOPLE:
      return getSuitPeople();

    case MODEL:
      return getModel();

    case DR_HEAD:
      return getDrHead();

    case TIMESHOW:
      return getTimeshow();

    case GENDER:
      return getGender();

    case HOSP_NAME:
      return getHospName();

    case LANGUAGE:
      return getLanguage();

    case TIM_ID:
      return getTimId();

    case VIDEO_URL:
      return getVideoUrl();

    case LOGO:
      return getLogo();

    }
    // A null field throws NullPointerException at the switch before it gets here.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null up front with IllegalArgumentException, unlike getFieldValue and setFieldValue.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ACT_ID:
      return isSetActId();
    case TITLE:
      return isSetTitle();
    case DESC:
      return isSetDesc();
    case SESSION_NO:
      return isSetSessionNo();
    case DR_NAME:
      return isSetDrName();
    case DR_TITLE:
      return isSetDrTitle();
    case DR_DEPT:
      return isSetDrDept();
    case DC_DR_ID:
      return isSetDcDrId();
    case DR_ID:
      return isSetDrId();
    case DR_SPECIALTY:
      return isSetDrSpecialty();
    case TIME_START:
      return isSetTimeStart();
    case TIME_END:
      return isSetTimeEnd();
    case ROOM_ID:
      return isSetRoomId();
    case BG_PIC:
      return isSetBgPic();
    case ATTENDEES:
      return isSetAttendees();
    case SUIT_PEOPLE:
      return isSetSuitPeople();
    case MODEL:
      return isSetModel();
    case DR_HEAD:
      return isSetDrHead();
    case TIMESHOW:
      return isSetTimeshow();
    case GENDER:
      return isSetGender();
    case HOSP_NAME:
      return isSetHospName();
    case LANGUAGE:
      return isSetLanguage();
    case TIM_ID:
      return isSetTimId();
    case VIDEO_URL:
      return isSetVideoUrl();
    case LOGO:
      return isSetLogo();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Any non-ActivityDto argument, including a subclass-free foreign type, yields false.
    if (that == null)
      return false;
    if (that instanceof ActivityDto)
      return this.equals((ActivityDto)that);
    return false;
  }

  /**
   * Compares field by field in id order: absent in both skips the field, present in only one
   * returns false, present in both compares values; for example, title "x" on one side and null on
   * the other gives false.
   */
  public boolean equals(ActivityDto that) {
    if (that == null)
      return false;

    boolean this_present_actId = true && this.isSetActId();
    boolean that_present_actId = true && that.isSetActId();
    if (this_present_actId || that_present_actId) {
      if (!(this_present_actId && that_present_actId))
        return false;
      // Presence on both sides guarantees this.actId is non-null, so calling equals on it cannot
      // throw.
      if (!this.actId.equals(that.actId))
        return false;
    }

    boolean this_present_title = true && this.isSetTitle();
    boolean that_present_title = true && that.isSetTitle();
    if (this_present_title || that_present_title) {
      if (!(this_present_title && that_present_title))
        return false;
      if (!this.title.equals(that.title))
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

    // Uses the presence bits, not the stored ints: two objects whose unset sessionNo holds 3 and 9
    // are still equal on this field.
    boolean this_present_sessionNo = true && this.isSetSessionNo();
    boolean that_present_sessionNo = true && that.isSetSessionNo();
    if (this_present_sessionNo || that_present_sessionNo) {
      if (!(this_present_sessionNo && that_present_sessionNo))
        return false;
      // Plain int comparison, reached only when both sides have the bit set.
      if (this.sessionNo != that.sessionNo)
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

    boolean this_present_drTitle = true && this.isSetDrTitle();
    boolean that_present_drTitle = true && that.isSetDrTitle();
    if (this_present_drTitle || that_present_drTitle) {
      if (!(this_present_drTitle && that_present_drTitle))
        return false;
      if (!this.drTitle.equals(that.drTitle))
        return false;
    }

    boolean this_present_drDept = true && this.isSetDrDept();
    boolean that_present_drDept = true && that.isSetDrDept();
    if (this_present_drDept || that_present_drDept) {
      if (!(this_present_drDept && that_present_drDept))
        return false;
      if (!this.drDept.equals(that.drDept))
        return false;
    }

    boolean this_present_dcDrId = true && this.isSetDcDrId();
    boolean that_present_dcDrId = true && that.isSetDcDrId();
    if (this_present_dcDrId || that_present_dcDrId) {
      if (!(this_present_dcDrId && that_present_dcDrId))
        return false;
      if (!this.dcDrId.equals(that.dcDrId))
        return false;
    }

    boolean this_present_drId = true && this.isSetDrId();
    boolean that_present_drId = true && that.isSetDrId();
    if (this_present_drId || that_present_drId) {
      if (!(this_present_drId && that_present_drId))
        return false;
      if (!this.drId.equals(that.drId))
        return false;
    }

    boolean this_present_drSpecialty = true && this.isSetDrSpecialty();
    boolean that_present_drSpecialty = true && that.isSetDrSpecialty();
    if (this_present_drSpecialty || that_present_drSpecialty) {
      if (!(this_present_drSpecialty && that_present_drSpecialty))
        return false;
      if (!this.drSpecialty.equals(that.drSpecialty))
        return false;
    }

    boolean this_present_timeStart = true && this.isSetTimeStart();
    boolean that_present_timeStart = true && that.isSetTimeStart();
    if (this_present_timeStart || that_present_timeStart) {
      if (!(this_present_timeStart && that_present_timeStart))
        return false;
      if (!this.timeStart.equals(that.timeStart))
        return false;
    }

    boolean this_present_timeEnd = true && this.isSetTimeEnd();
    boolean that_present_timeEnd = true && that.isSetTimeEnd();
    if (this_present_timeEnd || that_present_timeEnd) {
      if (!(this_present_timeEnd && that_present_timeEnd))
        return false;
      if (!this.timeEnd.equals(that.timeEnd))
        return false;
    }

    boolean this_present_roomId = true && this.isSetRoomId();
    boolean that_present_roomId = true && that.isSetRoomId();
    if (this_present_roomId || that_present_roomId) {
      if (!(this_present_roomId && that_present_roomId))
        return false;
      if (!this.roomId.equals(that.roomId))
        return false;
    }

    boolean this_present_bgPic = true && this.isSetBgPic();
    boolean that_present_bgPic = true && that.isSetBgPic();
    if (this_present_bgPic || that_present_bgPic) {
      if (!(this_present_bgPic && that_present_bgPic))
        return false;
      if (!this.bgPic.equals(that.bgPic))
        return false;
    }

    boolean this_present_attendees = true && this.isSetAttendees();
    boolean that_present_attendees = true && that.isSetAttendees();
    if (this_present_attendees || that_present_attendees) {
      if (!(this_present_attendees && that_present_attendees))
        return false;
      // List equality is order-sensitive and compares elements pairwise with UserInfoDto.equals,
      // so the same attendees in another order are not equal.
      if (!this.attendees.equals(that.attendees))
        return false;
    }

    boolean this_present_suitPeople = true && this.isSetSuitPeople();
    boolean that_present_suitPeople = true && that.isSetSuitPeople();
    if (this_present_suitPeople || that_present_suitPeople) {
      if (!(this_present_suitPeople && that_present_suitPeople))
        return false;
      if (!this.suitPeople.equals(that.suitPeople))
        return false;
    }

    boolean this_present_model = true && this.isSetModel();
    boolean that_present_model = true && that.isSetModel();
    if (this_present_model || that_present_model) {
      if (!(this_present_model && that_present_model))
        return false;
      if (!this.model.equals(that.model))
        return false;
    }

    boolean this_present_drHead = true && this.isSetDrHead();
    boolean that_present_drHead = true && that.isSetDrHead();
    if (this_present_drHead || that_present_drHead) {
      if (!(this_present_drHead && that_present_drHead))
        return false;
      if (!this.drHead.equals(that.drHead))
        return false;
    }

    boolean this_present_timeshow = true && this.isSetTimeshow();
    boolean that_present_timeshow = true && that.isSetTimeshow();
    if (this_present_timeshow || that_present_timeshow) {
      if (!(this_present_timeshow && that_present_timeshow))
        return false;
      if (!this.timeshow.equals(that.timeshow))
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

    boolean this_present_hospName = true && this.isSetHospName();
    boolean that_present_hospName = true && that.isSetHospName();
    if (this_present_hospName || that_present_hospName) {
      if (!(this_present_hospName && that_present_hospName))
        return false;
      if (!this.hospName.equals(that.hospName))
        return false;
    }

    boolean this_present_language = true && this.isSetLanguage();
    boolean that_present_language = true && that.isSetLanguage();
    if (this_present_language || that_present_language) {
      if (!(this_present_language && that_present_language))
        return false;
      if (!this.language.equals(that.language))
        return false;
    }

    boolean this_present_timId = true && this.isSetTimId();
    boolean that_present_timId = true && that.isSetTimId();
    if (this_present_timId || that_present_timId) {
      if (!(this_present_timId && that_present_timId))
        return false;
      if (!this.timId.equals(that.timId))
        return false;
    }

    boolean this_present_videoUrl = true && this.isSetVideoUrl();
    boolean that_present_videoUrl = true && that.isSetVideoUrl();
    if (this_present_videoUrl || that_present_videoUrl) {
      if (!(this_present_videoUrl && that_present_videoUrl))
        return false;
      if (!this.videoUrl.equals(that.videoUrl))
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

    // Reached only when every one of the 25 fields agrees in presence and, where present, in
    // value.
    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of a presence flag per field, followed by the value only when present, then
    // hashes that list; skipping unset values keeps it consistent with equals.
    List<Object> list = new ArrayList<Object>();

    // For an object with only actId "a" set, the list starts [true, "a", false, false, false,
    // ...], one false per later absent field.
    boolean present_actId = true && (isSetActId());
    list.add(present_actId);
    if (present_actId)
      list.add(actId);

    boolean present_title = true && (isSetTitle());
    list.add(present_title);
    if (present_title)
      list.add(title);

    boolean present_desc = true && (isSetDesc());
    list.add(present_desc);
    if (present_desc)
      list.add(desc);

    boolean present_sessionNo = true && (isSetSessionNo());
    list.add(present_sessionNo);
    // The int is autoboxed to an Integer, so a set value of 0 still adds an element after the true
    // flag.
    if (present_sessionNo)
      list.add(sessionNo);

    boolean present_drName = true && (isSetDrName());
    list.add(present_drName);
    if (present_drName)
      list.add(drName);

    boolean present_drTitle = true && (isSetDrTitle());
    list.add(present_drTitle);
    if (present_drTitle)
      list.add(drTitle);

    boolean present_drDept = true && (isSetDrDept());
    list.add(present_drDept);
    if (present_drDept)
      list.add(drDept);

    boolean present_dcDrId = true && (isSetDcDrId());
    list.add(present_dcDrId);
    if (present_dcDrId)
      list.add(dcDrId);

    boolean present_drId = true && (isSetDrId());
    list.add(present_drId);
    if (present_drId)
      list.add(drId);

    boolean present_drSpecialty = true && (isSetDrSpecialty());
    list.add(present_drSpecialty);
    if (present_drSpecialty)
      list.add(drSpecialty);

    boolean present_timeStart = true && (isSetTimeStart());
    list.add(present_timeStart);
    if (present_timeStart)
      list.add(timeStart);

    boolean present_timeEnd = true && (isSetTimeEnd());
    list.add(present_timeEnd);
    if (present_timeEnd)
      list.add(timeEnd);

    boolean present_roomId = true && (isSetRoomId());
    list.add(present_roomId);
    if (present_roomId)
      list.add(roomId);

    boolean present_bgPic = true && (isSetBgPic());
    list.add(present_bgPic);
    if (present_bgPic)
      list.add(bgPic);

    boolean present_attendees = true && (isSetAttendees());
    list.add(present_attendees);
    // The whole list is added as one element, so its hash comes from List.hashCode over the
    // UserInfoDto elements in order.
    if (present_attendees)
      list.add(attendees);

    boolean present_suitPeople = true && (isSetSuitPeople());
    list.add(present_suitPeople);
    if (present_suitPeople)
      list.add(suitPeople);

    boolean present_model = true && (isSetModel());
    list.add(present_model);
    if (present_model)
      list.add(model);

    boolean present_drHead = true && (isSetDrHead());
    list.add(present_drHead);
    if (present_drHead)
      list.add(drHead);

    boolean present_timeshow = true && (isSetTimeshow());
    list.add(present_timeshow);
    if (present_timeshow)
      list.add(timeshow);

    boolean present_gender = true && (isSetGender());
    list.add(present_gender);
    if (present_gender)
      list.add(gender);

    boolean present_hospName = true && (isSetHospName());
    list.add(present_hospName);
    if (present_hospName)
      list.add(hospName);

    boolean present_language = true && (isSetLanguage());
    list.add(present_language);
    if (present_language)
      list.add(language);

    boolean present_timId = true && (isSetTimId());
    list.add(present_timId);
    if (present_timId)
      list.add(timId);

    boolean present_videoUrl = true && (isSetVideoUrl());
    list.add(present_videoUrl);
    if (present_videoUrl)
      list.add(videoUrl);

    boolean present_logo = true && (isSetLogo());
    list.add(present_logo);
    if (present_logo)
      list.add(logo);

    // List.hashCode combines elements as 31*h + elementHash, so both the order of fields and each
    // presence flag affect the result.
    return list.hashCode();
  }

  @Override
  public int compareTo(ActivityDto other) {
    // Objects of different runtime classes are ordered by class name; a null other throws
    // NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Orders by presence first, field by field in id order: Boolean false sorts before true, so an
    // unset field puts its object first; for example, actId set here but not on other gives 1.
    lastComparison = Boolean.valueOf(isSetActId()).compareTo(other.isSetActId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both are set; presence was already found equal by the step
    // above.
    if (isSetActId()) {
      lastComparison = TBaseHelper.compareTo(this.actId, other.actId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTitle()).compareTo(other.isSetTitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTitle()) {
      lastComparison = TBaseHelper.compareTo(this.title, other.title);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDesc()).compareTo(other.isSetDesc());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDesc()) {
      lastComparison = TBaseHelper.compareTo(this.desc, other.desc);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSessionNo()).compareTo(other.isSetSessionNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSessionNo()) {
      // Compares the two ints numerically, and only when both presence bits are set.
      lastComparison = TBaseHelper.compareTo(this.sessionNo, other.sessionNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDrName()).compareTo(other.isSetDrName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDrName()) {
      lastComparison = TBaseHelper.compareTo(this.drName, other.drName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDrTitle()).compareTo(other.isSetDrTitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDrTitle()) {
      lastComparison = TBaseHelper.compareTo(this.drTitle, other.drTitle);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDrDept()).compareTo(other.isSetDrDept());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDrDept()) {
      lastComparison = TBaseHelper.compareTo(this.drDept, other.drDept);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDcDrId()).compareTo(other.isSetDcDrId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDcDrId()) {
      lastComparison = TBaseHelper.compareTo(this.dcDrId, other.dcDrId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDrId()).compareTo(other.isSetDrId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDrId()) {
      lastComparison = TBaseHelper.compareTo(this.drId, other.drId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDrSpecialty()).compareTo(other.isSetDrSpecialty());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDrSpecialty()) {
      lastComparison = TBaseHelper.compareTo(this.drSpecialty, other.drSpecialty);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTimeStart()).compareTo(other.isSetTimeStart());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTimeStart()) {
      lastComparison = TBaseHelper.compareTo(this.timeStart, other.timeStart);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTimeEnd()).compareTo(other.isSetTimeEnd());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTimeEnd()) {
      lastComparison = TBaseHelper.compareTo(this.timeEnd, other.timeEnd);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRoomId()).compareTo(other.isSetRoomId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRoomId()) {
      lastComparison = TBaseHelper.compareTo(this.roomId, other.roomId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBgPic()).compareTo(other.isSetBgPic());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBgPic()) {
      lastComparison = TBaseHelper.compareTo(this.bgPic, other.bgPic);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAttendees()).compareTo(other.isSetAttendees());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAttendees()) {
      // The lists are compared through TBaseHelper, which is what the nested UserInfoDto elements
      // rely on here.
      lastComparison = TBaseHelper.compareTo(this.attendees, other.attendees);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSuitPeople()).compareTo(other.isSetSuitPeople());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSuitPeople()) {
      lastComparison = TBaseHelper.compareTo(this.suitPeople, other.suitPeople);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetModel()).compareTo(other.isSetModel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetModel()) {
      lastComparison = TBaseHelper.compareTo(this.model, other.model);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDrHead()).compareTo(other.isSetDrHead());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDrHead()) {
      lastComparison = TBaseHelper.compareTo(this.drHead, other.drHead);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTimeshow()).compareTo(other.isSetTimeshow());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTimeshow()) {
      lastComparison = TBaseHelper.compareTo(this.timeshow, other.timeshow);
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
    lastComparison = Boolean.valueOf(isSetHospName()).compareTo(other.isSetHospName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospName()) {
      lastComparison = TBaseHelper.compareTo(this.hospName, other.hospName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLanguage()).compareTo(other.isSetLanguage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLanguage()) {
      lastComparison = TBaseHelper.compareTo(this.language, other.language);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTimId()).compareTo(other.isSetTimId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTimId()) {
      lastComparison = TBaseHelper.compareTo(this.timId, other.timId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVideoUrl()).compareTo(other.isSetVideoUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVideoUrl()) {
      lastComparison = TBaseHelper.compareTo(this.videoUrl, other.videoUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLogo()).compareTo(other.isSetLogo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLogo()) {
      lastComparison = TBaseHelper.compareTo(this.logo, other.logo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero means every field matched in presence and, where set, in value.
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // Same lookup as _Fields.findByThriftId, so an unknown id gives null.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Picks the scheme by the protocol's scheme class, makes a new scheme object from the factory
    // and lets it fill this object; fields absent from the input keep whatever this object held
    // before.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Same dispatch as read; a TTupleProtocol gets the tuple scheme and other protocols here get
    // the standard scheme.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints fields in id order; sessionNo and attendees appear only when set, and every other
    // field always appears, as "null" when unset.
    StringBuilder sb = new StringBuilder("ActivityDto(");
    // Because actId is always printed first, every later field gets the ", " prefix; for example,
    // an object with only actId "a" set prints "ActivityDto(actId:a, title:null, desc:null,
    // drName:null, ..." with no sessionNo entry.
    boolean first = true;

    sb.append("actId:");
    if (this.actId == null) {
      sb.append("null");
    } else {
      sb.append(this.actId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("title:");
    if (this.title == null) {
      sb.append("null");
    } else {
      sb.append(this.title);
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
    // An unset sessionNo is left out of the text entirely, rather than shown as 0.
    if (isSetSessionNo()) {
      if (!first) sb.append(", ");
      sb.append("sessionNo:");
      sb.append(this.sessionNo);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("drName:");
    if (this.drName == null) {
      sb.append("null");
    } else {
      sb.append(this.drName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("drTitle:");
    if (this.drTitle == null) {
      sb.append("null");
    } else {
      sb.append(this.drTitle);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("drDept:");
    if (this.drDept == null) {
      sb.append("null");
    } else {
      sb.append(this.drDept);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("dcDrId:");
    if (this.dcDrId == null) {
      sb.append("null");
    } else {
      sb.append(this.dcDrId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("drId:");
    if (this.drId == null) {
      sb.append("null");
    } else {
      sb.append(this.drId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("drSpecialty:");
    if (this.drSpecialty == null) {
      sb.append("null");
    } else {
      sb.append(this.drSpecialty);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("timeStart:");
    if (this.timeStart == null) {
      sb.append("null");
    } else {
      sb.append(this.timeStart);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("timeEnd:");
    if (this.timeEnd == null) {
      sb.append("null");
    } else {
      sb.append(this.timeEnd);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("roomId:");
    if (this.roomId == null) {
      sb.append("null");
    } else {
      sb.append(this.roomId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("bgPic:");
    if (this.bgPic == null) {
      sb.append("null");
    } else {
      sb.append(this.bgPic);
    }
    first = false;
    // When set, the list is printed through List.toString, which uses each UserInfoDto's own
    // toString.
    if (isSetAttendees()) {
      if (!first) sb.append(", ");
      sb.append("attendees:");
      if (this.attendees == null) {
        sb.append("null");
      } else {
        sb.append(this.attendees);
      }
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("suitPeople:");
    if (this.suitPeople == null) {
      sb.append("null");
    } else {
      sb.append(this.suitPeople);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("model:");
    if (this.model == null) {
      sb.append("null");
    } else {
      sb.append(this.model);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("drHead:");
    if (this.drHead == null) {
      sb.append("null");
    } else {
      sb.append(this.drHead);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("timeshow:");
    if (this.timeshow == null) {
      sb.append("null");
    } else {
      sb.append(this.timeshow);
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
    sb.append("hospName:");
    if (this.hospName == null) {
      sb.append("null");
    } else {
      sb.append(this.hospName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("language:");
    if (this.language == null) {
      sb.append("null");
    } else {
      sb.append(this.language);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("timId:");
    if (this.timId == null) {
      sb.append("null");
    } else {
      sb.append(this.timId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("videoUrl:");
    if (this.videoUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.videoUrl);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("logo:");
    if (this.logo == null) {
      sb.append("null");
    } else {
      sb.append(this.logo);
    }
    // Closes the text with ")" after logo, the last field.
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks, so any mix of set and unset fields is accepted; the standard scheme calls
   * it after reading and before writing.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization writes the compact Thrift encoding of this object to the stream instead of
   * the default field-by-field form.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      // TException is wrapped so the method keeps the IOException contract of Java serialization.
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization does not run the default constructor, so reset the isset flags here.
      __isset_bitfield = 0;
      // Fills the fields from the compact encoding; fields absent from that encoding stay at their
      // JVM defaults, null or 0.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Returns a new, stateless standard scheme on each call, so read and write allocate one per
   * call.
   */
  private static class ActivityDtoStandardSchemeFactory implements SchemeFactory {
    public ActivityDtoStandardScheme getScheme() {
      return new ActivityDtoStandardScheme();
    }
  }

  /**
   * Tagged encoding: each present field is written with its id and type, and fields are read back
   * by id until a STOP marker, so unknown or mistyped fields are skipped rather than failing.
   */
  private static class ActivityDtoStandardScheme extends StandardScheme<ActivityDto> {

    public void read(TProtocol iprot, ActivityDto struct) throws TException {
      TField schemeField;
      // Opens the struct; nothing is reset first, so any field that the input leaves out keeps its
      // prior value.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // A STOP-typed header is the only way out of the loop; it is the marker that write emits
        // through writeFieldStop.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // Dispatches on the field id; each case also checks the wire type before reading.
        switch (schemeField.id) {
          case 1: // ACT_ID
            // A matching id with a different wire type is skipped, leaving actId as it was.
            if (schemeField.type == TType.STRING) {
              struct.actId = iprot.readString();
              // Presence already comes from the non-null string just assigned; a true argument
              // changes nothing for a reference field.
              struct.setActIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TITLE
            if (schemeField.type == TType.STRING) {
              struct.title = iprot.readString();
              struct.setTitleIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DESC
            if (schemeField.type == TType.STRING) {
              struct.desc = iprot.readString();
              struct.setDescIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // SESSION_NO
            if (schemeField.type == TType.I32) {
              // Reads the int and then sets bit 0, so a received 0 counts as set.
              struct.sessionNo = iprot.readI32();
              struct.setSessionNoIsSet(true);
            } else { 
              // A sessionNo header that is not I32 is skipped, and neither the value nor its bit
              // changes.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // DR_NAME
            if (schemeField.type == TType.STRING) {
              struct.drName = iprot.readString();
              struct.setDrNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // DR_TITLE
            if (schemeField.type == TType.STRING) {
              struct.drTitle = iprot.readString();
              struct.setDrTitleIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // DR_DEPT
            if (schemeField.type == TType.STRING) {
              struct.drDept = iprot.readString();
              struct.setDrDeptIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // DC_DR_ID
            if (schemeField.type == TType.STRING) {
              struct.dcDrId = iprot.readString();
              struct.setDcDrIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // DR_ID
            if (schemeField.type == TType.STRING) {
              struct.drId = iprot.readString();
              struct.setDrIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // DR_SPECIALTY
            if (schemeField.type == TType.STRING) {
              struct.drSpecialty = iprot.readString();
              struct.setDrSpecialtyIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // TIME_START
            if (schemeField.type == TType.STRING) {
              struct.timeStart = iprot.readString();
              struct.setTimeStartIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // TIME_END
            if (schemeField.type == TType.STRING) {
              struct.timeEnd = iprot.readString();
              struct.setTimeEndIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // ROOM_ID
            if (schemeField.type == TType.STRING) {
              struct.roomId = iprot.readString();
              struct.setRoomIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // BG_PIC
            if (schemeField.type == TType.STRING) {
              struct.bgPic = iprot.readString();
              struct.setBgPicIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // ATTENDEES
            if (schemeField.type == TType.LIST) {
              {
                // The list header supplies the element count used to size the new list and bound
                // the loop.
                TList _list8 = iprot.readListBegin();
                // Replaces any earlier list rather than appending to it, so a repeated id 15 keeps
                // only the last list read.
                struct.attendees = new ArrayList<UserInfoDto>(_list8.size);
                for (int _i9 = 0; _i9 < _list8.size; ++_i9)
                {
                  UserInfoDto _elem10;
                  // Each element is a fresh UserInfoDto that reads itself from the same protocol,
                  // consuming its own nested field headers and STOP; a count of 2 means two such
                  // reads.
                  _elem10 = new UserInfoDto();
                  _elem10.read(iprot);
                  struct.attendees.add(_elem10);
                }
                // Closes the list before the presence step and the outer readFieldEnd.
                iprot.readListEnd();
              }
              struct.setAttendeesIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // SUIT_PEOPLE
            if (schemeField.type == TType.STRING) {
              struct.suitPeople = iprot.readString();
              struct.setSuitPeopleIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // MODEL
            if (schemeField.type == TType.STRING) {
              struct.model = iprot.readString();
              struct.setModelIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // DR_HEAD
            if (schemeField.type == TType.STRING) {
              struct.drHead = iprot.readString();
              struct.setDrHeadIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // TIMESHOW
            if (schemeField.type == TType.STRING) {
              struct.timeshow = iprot.readString();
              struct.setTimeshowIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 20: // GENDER
            if (schemeField.type == TType.STRING) {
              struct.gender = iprot.readString();
              struct.setGenderIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 21: // HOSP_NAME
            if (schemeField.type == TType.STRING) {
              struct.hospName = iprot.readString();
              struct.setHospNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 22: // LANGUAGE
            if (schemeField.type == TType.STRING) {
              struct.language = iprot.readString();
              struct.setLanguageIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 23: // TIM_ID
            if (schemeField.type == TType.STRING) {
              struct.timId = iprot.readString();
              struct.setTimIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 24: // VIDEO_URL
            if (schemeField.type == TType.STRING) {
              struct.videoUrl = iprot.readString();
              struct.setVideoUrlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 25: // LOGO
            if (schemeField.type == TType.STRING) {
              struct.logo = iprot.readString();
              struct.setLogoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Ids outside 1 to 25, such as 30, are skipped by type, which lets this reader accept
            // input that carries extra fields.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, read or skipped, to keep the protocol's field bookkeeping in
        // step.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the whole struct is read; it currently accepts any result.
      struct.validate();
    }

    public void write(TProtocol oprot, ActivityDto struct) throws TException {
      // Validation runs before any bytes are written.
      struct.validate();

      // Fields go out in id order; a null field is left out entirely, so a reader sees it as
      // absent rather than as an empty value.
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.actId != null) {
        oprot.writeFieldBegin(ACT_ID_FIELD_DESC);
        oprot.writeString(struct.actId);
        oprot.writeFieldEnd();
      }
      if (struct.title != null) {
        oprot.writeFieldBegin(TITLE_FIELD_DESC);
        oprot.writeString(struct.title);
        oprot.writeFieldEnd();
      }
      if (struct.desc != null) {
        oprot.writeFieldBegin(DESC_FIELD_DESC);
        oprot.writeString(struct.desc);
        oprot.writeFieldEnd();
      }
      // sessionNo is written only when its bit is set, so a nonzero value whose bit is clear is
      // not written.
      if (struct.isSetSessionNo()) {
        oprot.writeFieldBegin(SESSION_NO_FIELD_DESC);
        oprot.writeI32(struct.sessionNo);
        oprot.writeFieldEnd();
      }
      if (struct.drName != null) {
        oprot.writeFieldBegin(DR_NAME_FIELD_DESC);
        oprot.writeString(struct.drName);
        oprot.writeFieldEnd();
      }
      if (struct.drTitle != null) {
        oprot.writeFieldBegin(DR_TITLE_FIELD_DESC);
        oprot.writeString(struct.drTitle);
        oprot.writeFieldEnd();
      }
      if (struct.drDept != null) {
        oprot.writeFieldBegin(DR_DEPT_FIELD_DESC);
        oprot.writeString(struct.drDept);
        oprot.writeFieldEnd();
      }
      if (struct.dcDrId != null) {
        oprot.writeFieldBegin(DC_DR_ID_FIELD_DESC);
        oprot.writeString(struct.dcDrId);
        oprot.writeFieldEnd();
      }
      if (struct.drId != null) {
        oprot.writeFieldBegin(DR_ID_FIELD_DESC);
        oprot.writeString(struct.drId);
        oprot.writeFieldEnd();
      }
      if (struct.drSpecialty != null) {
        oprot.writeFieldBegin(DR_SPECIALTY_FIELD_DESC);
        oprot.writeString(struct.drSpecialty);
        oprot.writeFieldEnd();
      }
      if (struct.timeStart != null) {
        oprot.writeFieldBegin(TIME_START_FIELD_DESC);
        oprot.writeString(struct.timeStart);
        oprot.writeFieldEnd();
      }
      if (struct.timeEnd != null) {
        oprot.writeFieldBegin(TIME_END_FIELD_DESC);
        oprot.writeString(struct.timeEnd);
        oprot.writeFieldEnd();
      }
      if (struct.roomId != null) {
        oprot.writeFieldBegin(ROOM_ID_FIELD_DESC);
        oprot.writeString(struct.roomId);
        oprot.writeFieldEnd();
      }
      if (struct.bgPic != null) {
        oprot.writeFieldBegin(BG_PIC_FIELD_DESC);
        oprot.writeString(struct.bgPic);
        oprot.writeFieldEnd();
      }
      // Both checks test the same non-null condition; an empty list passes them and is written
      // with size 0.
      if (struct.attendees != null) {
        if (struct.isSetAttendees()) {
          oprot.writeFieldBegin(ATTENDEES_FIELD_DESC);
          {
            // The list header records STRUCT as the element type and the current size, which the
            // reader uses as its loop count.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.attendees.size()));
            for (UserInfoDto _iter11 : struct.attendees)
            {
              // Each element writes itself, with its own struct header and STOP, through the same
              // protocol.
              _iter11.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.suitPeople != null) {
        oprot.writeFieldBegin(SUIT_PEOPLE_FIELD_DESC);
        oprot.writeString(struct.suitPeople);
        oprot.writeFieldEnd();
      }
      if (struct.model != null) {
        oprot.writeFieldBegin(MODEL_FIELD_DESC);
        oprot.writeString(struct.model);
        oprot.writeFieldEnd();
      }
      if (struct.drHead != null) {
        oprot.writeFieldBegin(DR_HEAD_FIELD_DESC);
        oprot.writeString(struct.drHead);
        oprot.writeFieldEnd();
      }
      if (struct.timeshow != null) {
        oprot.writeFieldBegin(TIMESHOW_FIELD_DESC);
        oprot.writeString(struct.timeshow);
        oprot.writeFieldEnd();
      }
      if (struct.gender != null) {
        oprot.writeFieldBegin(GENDER_FIELD_DESC);
        oprot.writeString(struct.gender);
        oprot.writeFieldEnd();
      }
      if (struct.hospName != null) {
        oprot.writeFieldBegin(HOSP_NAME_FIELD_DESC);
        oprot.writeString(struct.hospName);
        oprot.writeFieldEnd();
      }
      if (struct.language != null) {
        oprot.writeFieldBegin(LANGUAGE_FIELD_DESC);
        oprot.writeString(struct.language);
        oprot.writeFieldEnd();
      }
      if (struct.timId != null) {
        oprot.writeFieldBegin(TIM_ID_FIELD_DESC);
        oprot.writeString(struct.timId);
        oprot.writeFieldEnd();
      }
      if (struct.videoUrl != null) {
        oprot.writeFieldBegin(VIDEO_URL_FIELD_DESC);
        oprot.writeString(struct.videoUrl);
        oprot.writeFieldEnd();
      }
      if (struct.logo != null) {
        oprot.writeFieldBegin(LOGO_FIELD_DESC);
        oprot.writeString(struct.logo);
        oprot.writeFieldEnd();
      }
      // The STOP marker is what ends the reader's loop; without it the reader would run on into
      // whatever bytes follow.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Returns a new, stateless tuple scheme on each call.
   */
  private static class ActivityDtoTupleSchemeFactory implements SchemeFactory {
    public ActivityDtoTupleScheme getScheme() {
      return new ActivityDtoTupleScheme();
    }
  }

  /**
   * Headerless encoding: a 25-bit presence set followed by the present values in id order, with no
   * ids or types; reader and writer must agree on the exact field list and order, and unknown
   * fields cannot be skipped.
   */
  private static class ActivityDtoTupleScheme extends TupleScheme<ActivityDto> {

    @Override
    public void write(TProtocol prot, ActivityDto struct) throws TException {
      // Throws ClassCastException if the protocol is not a TTupleProtocol; read and write dispatch
      // here only when the protocol reports the tuple scheme.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit index is field id minus 1; for example, an object with only actId and sessionNo set
      // gets bits 0 and 3.
      BitSet optionals = new BitSet();
      if (struct.isSetActId()) {
        optionals.set(0);
      }
      if (struct.isSetTitle()) {
        optionals.set(1);
      }
      if (struct.isSetDesc()) {
        optionals.set(2);
      }
      if (struct.isSetSessionNo()) {
        optionals.set(3);
      }
      if (struct.isSetDrName()) {
        optionals.set(4);
      }
      if (struct.isSetDrTitle()) {
        optionals.set(5);
      }
      if (struct.isSetDrDept()) {
        optionals.set(6);
      }
      if (struct.isSetDcDrId()) {
        optionals.set(7);
      }
      if (struct.isSetDrId()) {
        optionals.set(8);
      }
      if (struct.isSetDrSpecialty()) {
        optionals.set(9);
      }
      if (struct.isSetTimeStart()) {
        optionals.set(10);
      }
      if (struct.isSetTimeEnd()) {
        optionals.set(11);
      }
      if (struct.isSetRoomId()) {
        optionals.set(12);
      }
      if (struct.isSetBgPic()) {
        optionals.set(13);
      }
      if (struct.isSetAttendees()) {
        optionals.set(14);
      }
      if (struct.isSetSuitPeople()) {
        optionals.set(15);
      }
      if (struct.isSetModel()) {
        optionals.set(16);
      }
      if (struct.isSetDrHead()) {
        optionals.set(17);
      }
      if (struct.isSetTimeshow()) {
        optionals.set(18);
      }
      if (struct.isSetGender()) {
        optionals.set(19);
      }
      if (struct.isSetHospName()) {
        optionals.set(20);
      }
      if (struct.isSetLanguage()) {
        optionals.set(21);
      }
      if (struct.isSetTimId()) {
        optionals.set(22);
      }
      if (struct.isSetVideoUrl()) {
        optionals.set(23);
      }
      if (struct.isSetLogo()) {
        optionals.set(24);
      }
      // Writes the presence set as a fixed 25-bit vector; the reader must ask for the same width.
      oprot.writeBitSet(optionals, 25);
      // Values follow in the same order as the bits, each written only when its bit was set, so
      // the two passes must test presence the same way.
      if (struct.isSetActId()) {
        oprot.writeString(struct.actId);
      }
      if (struct.isSetTitle()) {
        oprot.writeString(struct.title);
      }
      if (struct.isSetDesc()) {
        oprot.writeString(struct.desc);
      }
      if (struct.isSetSessionNo()) {
        oprot.writeI32(struct.sessionNo);
      }
      if (struct.isSetDrName()) {
        oprot.writeString(struct.drName);
      }
      if (struct.isSetDrTitle()) {
        oprot.writeString(struct.drTitle);
      }
      if (struct.isSetDrDept()) {
        oprot.writeString(struct.drDept);
      }
      if (struct.isSetDcDrId()) {
        oprot.writeString(struct.dcDrId);
      }
      if (struct.isSetDrId()) {
        oprot.writeString(struct.drId);
      }
      if (struct.isSetDrSpecialty()) {
        oprot.writeString(struct.drSpecialty);
      }
      if (struct.isSetTimeStart()) {
        oprot.writeString(struct.timeStart);
      }
      if (struct.isSetTimeEnd()) {
        oprot.writeString(struct.timeEnd);
      }
      if (struct.isSetRoomId()) {
        oprot.writeString(struct.roomId);
      }
      if (struct.isSetBgPic()) {
        oprot.writeString(struct.bgPic);
      }
      if (struct.isSetAttendees()) {
        {
          // Writes only the element count, with no list or type header; the reader assumes STRUCT
          // elements.
          oprot.writeI32(struct.attendees.size());
          for (UserInfoDto _iter12 : struct.attendees)
          {
            // Each element writes itself through the same tuple protocol, so UserInfoDto's own
            // tuple layout follows inline.
            _iter12.write(oprot);
          }
        }
      }
      if (struct.isSetSuitPeople()) {
        oprot.writeString(struct.suitPeople);
      }
      if (struct.isSetModel()) {
        oprot.writeString(struct.model);
      }
      if (struct.isSetDrHead()) {
        oprot.writeString(struct.drHead);
      }
      if (struct.isSetTimeshow()) {
        oprot.writeString(struct.timeshow);
      }
      if (struct.isSetGender()) {
        oprot.writeString(struct.gender);
      }
      if (struct.isSetHospName()) {
        oprot.writeString(struct.hospName);
      }
      if (struct.isSetLanguage()) {
        oprot.writeString(struct.language);
      }
      if (struct.isSetTimId()) {
        oprot.writeString(struct.timId);
      }
      if (struct.isSetVideoUrl()) {
        oprot.writeString(struct.videoUrl);
      }
      if (struct.isSetLogo()) {
        oprot.writeString(struct.logo);
      }
    }

    @Override
    public void read(TProtocol prot, ActivityDto struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 25-bit presence set that the writer put first; a different width would misalign
      // everything after it.
      BitSet incoming = iprot.readBitSet(25);
      // Fields are read in the writer's order; a clear bit leaves that field as it was, which
      // matters when reading into a reused object.
      if (incoming.get(0)) {
        struct.actId = iprot.readString();
        struct.setActIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.title = iprot.readString();
        struct.setTitleIsSet(true);
      }
      if (incoming.get(2)) {
        struct.desc = iprot.readString();
        struct.setDescIsSet(true);
      }
      if (incoming.get(3)) {
        // Sets the presence bit together with the value, matching the writer's bit 3.
        struct.sessionNo = iprot.readI32();
        struct.setSessionNoIsSet(true);
      }
      if (incoming.get(4)) {
        struct.drName = iprot.readString();
        struct.setDrNameIsSet(true);
      }
      if (incoming.get(5)) {
        struct.drTitle = iprot.readString();
        struct.setDrTitleIsSet(true);
      }
      if (incoming.get(6)) {
        struct.drDept = iprot.readString();
        struct.setDrDeptIsSet(true);
      }
      if (incoming.get(7)) {
        struct.dcDrId = iprot.readString();
        struct.setDcDrIdIsSet(true);
      }
      if (incoming.get(8)) {
        struct.drId = iprot.readString();
        struct.setDrIdIsSet(true);
      }
      if (incoming.get(9)) {
        struct.drSpecialty = iprot.readString();
        struct.setDrSpecialtyIsSet(true);
      }
      if (incoming.get(10)) {
        struct.timeStart = iprot.readString();
        struct.setTimeStartIsSet(true);
      }
      if (incoming.get(11)) {
        struct.timeEnd = iprot.readString();
        struct.setTimeEndIsSet(true);
      }
      if (incoming.get(12)) {
        struct.roomId = iprot.readString();
        struct.setRoomIdIsSet(true);
      }
      if (incoming.get(13)) {
        struct.bgPic = iprot.readString();
        struct.setBgPicIsSet(true);
      }
      if (incoming.get(14)) {
        {
          // Builds the list header from the bare count, with the element type fixed to STRUCT
          // because the tuple encoding carries no type.
          TList _list13 = new TList(TType.STRUCT, iprot.readI32());
          // A fresh list replaces any earlier one, sized to the count read.
          struct.attendees = new ArrayList<UserInfoDto>(_list13.size);
          for (int _i14 = 0; _i14 < _list13.size; ++_i14)
          {
            UserInfoDto _elem15;
            _elem15 = new UserInfoDto();
            // Each element reads its own tuple layout from the same protocol, in the order the
            // writer emitted them.
            _elem15.read(iprot);
            struct.attendees.add(_elem15);
          }
        }
        struct.setAttendeesIsSet(true);
      }
      if (incoming.get(15)) {
        struct.suitPeople = iprot.readString();
        struct.setSuitPeopleIsSet(true);
      }
      if (incoming.get(16)) {
        struct.model = iprot.readString();
        struct.setModelIsSet(true);
      }
      if (incoming.get(17)) {
        struct.drHead = iprot.readString();
        struct.setDrHeadIsSet(true);
      }
      if (incoming.get(18)) {
        struct.timeshow = iprot.readString();
        struct.setTimeshowIsSet(true);
      }
      if (incoming.get(19)) {
        struct.gender = iprot.readString();
        struct.setGenderIsSet(true);
      }
      if (incoming.get(20)) {
        struct.hospName = iprot.readString();
        struct.setHospNameIsSet(true);
      }
      if (incoming.get(21)) {
        struct.language = iprot.readString();
        struct.setLanguageIsSet(true);
      }
      if (incoming.get(22)) {
        struct.timId = iprot.readString();
        struct.setTimIdIsSet(true);
      }
      if (incoming.get(23)) {
        struct.videoUrl = iprot.readString();
        struct.setVideoUrlIsSet(true);
      }
      if (incoming.get(24)) {
        // logo is the last value in the tuple layout, so after it the reader has consumed exactly
        // what the writer produced for this struct.
        struct.logo = iprot.readString();
        struct.setLogoIsSet(true);
      }
    }
  }

}

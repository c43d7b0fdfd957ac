/*
 * Carries a request made of a ReqHeader, two optional int fields, five strings and five binary
 * buffers, and converts it to and from Thrift protocols. Reads and writes go through the static
 * schemes map, which picks either a field-tagged standard encoding or a compact tuple encoding
 * from the protocol's scheme class. Presence is tracked in two ways: object fields count as set
 * when non-null, while hospitalId and barCodeFormat each use one bit of __isset_bitfield, because
 * 0 is a legal value for them. equals, hashCode, compareTo and both encoders look only at set
 * fields. Java serialization is routed through the compact protocol.
 */
package com.telralor.api1.tf.req;

import com.telralor.api1.tf.base.ReqHeader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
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
 * Implements TBase so generic Thrift code can read, write, copy and inspect fields through
 * _Fields. Comparable orders instances field by field, in field-id order.
 */
public class ConfigWalletParamsReq implements org.apache.thrift.TBase<ConfigWalletParamsReq, ConfigWalletParamsReq._Fields>, java.io.Serializable, Cloneable, Comparable<ConfigWalletParamsReq> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme. It is not used when decoding.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("ConfigWalletParamsReq");

  /**
   * Each descriptor pairs a field name with its wire type and field id. The standard writer emits
   * these, and the ids must match the case labels in the standard reader and the _Fields
   * constants, or fields will be dropped or skipped on decode.
   */
  private static final org.apache.thrift.protocol.TField HEADER_FIELD_DESC = new org.apache.thrift.protocol.TField("header", org.apache.thrift.protocol.TType.STRUCT, (short)1);
  private static final org.apache.thrift.protocol.TField HOSPITAL_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("hospitalId", org.apache.thrift.protocol.TType.I32, (short)2);
  /**
   * String fields 3, 4, 5, 7 and 8 use TType.STRING and are read with readString.
   */
  private static final org.apache.thrift.protocol.TField PASS_TYPE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("passTypeId", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField TEAM_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("teamId", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField CERTIFICATION_PASSWORD_FIELD_DESC = new org.apache.thrift.protocol.TField("certificationPassword", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField BAR_CODE_FORMAT_FIELD_DESC = new org.apache.thrift.protocol.TField("barCodeFormat", org.apache.thrift.protocol.TType.I32, (short)6);
  private static final org.apache.thrift.protocol.TField FOREGROUND_COLOR_FIELD_DESC = new org.apache.thrift.protocol.TField("foregroundColor", org.apache.thrift.protocol.TType.STRING, (short)7);
  private static final org.apache.thrift.protocol.TField BACKGROUND_COLOR_FIELD_DESC = new org.apache.thrift.protocol.TField("backgroundColor", org.apache.thrift.protocol.TType.STRING, (short)8);
  /**
   * Binary fields 9 to 13 also travel as TType.STRING on the wire. They are read with readBinary
   * into ByteBuffers rather than Strings.
   */
  private static final org.apache.thrift.protocol.TField LOGO_CONTENT_FIELD_DESC = new org.apache.thrift.protocol.TField("logoContent", org.apache.thrift.protocol.TType.STRING, (short)9);
  private static final org.apache.thrift.protocol.TField ICON_CONTENT_FIELD_DESC = new org.apache.thrift.protocol.TField("iconContent", org.apache.thrift.protocol.TType.STRING, (short)10);
  private static final org.apache.thrift.protocol.TField STRIP_CONTENT_FIELD_DESC = new org.apache.thrift.protocol.TField("stripContent", org.apache.thrift.protocol.TType.STRING, (short)11);
  private static final org.apache.thrift.protocol.TField CERTIFICATION_CONTENT_FIELD_DESC = new org.apache.thrift.protocol.TField("certificationContent", org.apache.thrift.protocol.TType.STRING, (short)12);
  private static final org.apache.thrift.protocol.TField WWDR_CERTIFICATION_CONTENT_FIELD_DESC = new org.apache.thrift.protocol.TField("wwdrCertificationContent", org.apache.thrift.protocol.TType.STRING, (short)13);

  /**
   * Maps a protocol's scheme class to the factory that encodes this struct for it. read and write
   * look up iprot.getScheme() or oprot.getScheme() here, so a protocol reporting any other scheme
   * class gets a null lookup and a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // StandardScheme is used by field-tagged protocols. It tolerates unknown or reordered fields.
    schemes.put(StandardScheme.class, new ConfigWalletParamsReqStandardSchemeFactory());
    // TupleScheme is used only with TTupleProtocol. Both ends must agree on the field set and
    // order.
    schemes.put(TupleScheme.class, new ConfigWalletParamsReqTupleSchemeFactory());
  }

  /**
   * Counts as set when non-null. The standard writer omits it when null.
   */
  public ReqHeader header;
  /**
   * Because an int cannot be null, presence is kept in bit 0 of __isset_bitfield. The value can be
   * stale when that bit is clear.
   */
  public int hospitalId; // optional
  public String passTypeId;
  public String teamId;
  public String certificationPassword;
  /**
   * Presence is kept in bit 1 of __isset_bitfield. As with hospitalId, the int keeps its last
   * value after being unset.
   */
  public int barCodeFormat; // optional
  public String foregroundColor;
  public String backgroundColor;
  /**
   * Binary fields are held as ByteBuffers. Setters and the constructor store copies, so the
   * caller's buffer and this object never share bytes after assignment.
   */
  public ByteBuffer logoContent;
  public ByteBuffer iconContent;
  public ByteBuffer stripContent;
  public ByteBuffer certificationContent;
  public ByteBuffer wwdrCertificationContent;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant carries its wire id and its name. findByThriftId and the byName map both rely
     * on these staying in step with the FIELD_DESC constants above.
     */
    HEADER((short)1, "header"),
    HOSPITAL_ID((short)2, "hospitalId"),
    PASS_TYPE_ID((short)3, "passTypeId"),
    TEAM_ID((short)4, "teamId"),
    CERTIFICATION_PASSWORD((short)5, "certificationPassword"),
    BAR_CODE_FORMAT((short)6, "barCodeFormat"),
    FOREGROUND_COLOR((short)7, "foregroundColor"),
    BACKGROUND_COLOR((short)8, "backgroundColor"),
    LOGO_CONTENT((short)9, "logoContent"),
    ICON_CONTENT((short)10, "iconContent"),
    STRIP_CONTENT((short)11, "stripContent"),
    CERTIFICATION_CONTENT((short)12, "certificationContent"),
    WWDR_CERTIFICATION_CONTENT((short)13, "wwdrCertificationContent");

    /**
     * Built once when the enum loads. Lookups are exact and case-sensitive, so "HospitalId" finds
     * nothing while "hospitalId" finds HOSPITAL_ID.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps wire ids 1 to 13 directly. Any other id, for example 0 or 14, falls to the default
      // branch.
      switch(fieldId) {
        case 1: // HEADER
          return HEADER;
        case 2: // HOSPITAL_ID
          return HOSPITAL_ID;
        case 3: // PASS_TYPE_ID
          return PASS_TYPE_ID;
        case 4: // TEAM_ID
          return TEAM_ID;
        case 5: // CERTIFICATION_PASSWORD
          return CERTIFICATION_PASSWORD;
        case 6: // BAR_CODE_FORMAT
          return BAR_CODE_FORMAT;
        case 7: // FOREGROUND_COLOR
          return FOREGROUND_COLOR;
        case 8: // BACKGROUND_COLOR
          return BACKGROUND_COLOR;
        case 9: // LOGO_CONTENT
          return LOGO_CONTENT;
        case 10: // ICON_CONTENT
          return ICON_CONTENT;
        case 11: // STRIP_CONTENT
          return STRIP_CONTENT;
        case 12: // CERTIFICATION_CONTENT
          return CERTIFICATION_CONTENT;
        case 13: // WWDR_CERTIFICATION_CONTENT
          return WWDR_CERTIFICATION_CONTENT;
        // Returns null instead of throwing, so callers such as fieldForId can treat unknown ids as
        // absent.
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // Wraps the lookup for callers that treat an unknown id as a programming error. For example,
      // id 14 yields "Field 14 doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Returns null for names not listed in the enum.
      return byName.get(name);
    }

    /**
     * Both values are fixed per constant when the enum loads and are never changed afterwards.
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
  private static final int __HOSPITALID_ISSET_ID = 0;
  /**
   * Bit index used by setBarCodeFormatIsSet, unsetBarCodeFormat and isSetBarCodeFormat. Index 0
   * belongs to hospitalId, so the two flags never collide in the single byte.
   */
  private static final int __BARCODEFORMAT_ISSET_ID = 1;
  /**
   * Only bits 0 and 1 are used. The copy constructor copies the whole byte, and readObject resets
   * it to 0.
   */
  private byte __isset_bitfield = 0;
  /**
   * Lists the two fields marked OPTIONAL in metaDataMap, which are also the two fields backed by
   * isset bits.
   */
  private static final _Fields optionals[] = {_Fields.HOSPITAL_ID,_Fields.BAR_CODE_FORMAT};
  /**
   * Read-only description of every field's name, requirement level and type, keyed by _Fields.
   * Generic Thrift tooling uses it to inspect this struct by reflection.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in _Fields declaration order, which is field-id order.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // DEFAULT requirement means validate does not insist on the field, and the writer sends it
    // whenever it is non-null.
    tmpMap.put(_Fields.HEADER, new org.apache.thrift.meta_data.FieldMetaData("header", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, ReqHeader.class)));
    // OPTIONAL marks the two int fields whose presence is tracked by isset bits rather than by
    // null.
    tmpMap.put(_Fields.HOSPITAL_ID, new org.apache.thrift.meta_data.FieldMetaData("hospitalId", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.PASS_TYPE_ID, new org.apache.thrift.meta_data.FieldMetaData("passTypeId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.TEAM_ID, new org.apache.thrift.meta_data.FieldMetaData("teamId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CERTIFICATION_PASSWORD, new org.apache.thrift.meta_data.FieldMetaData("certificationPassword", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.BAR_CODE_FORMAT, new org.apache.thrift.meta_data.FieldMetaData("barCodeFormat", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.FOREGROUND_COLOR, new org.apache.thrift.meta_data.FieldMetaData("foregroundColor", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.BACKGROUND_COLOR, new org.apache.thrift.meta_data.FieldMetaData("backgroundColor", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // The extra true flag marks this STRING field as binary. That matches its ByteBuffer storage
    // and the use of readBinary and writeBinary.
    tmpMap.put(_Fields.LOGO_CONTENT, new org.apache.thrift.meta_data.FieldMetaData("logoContent", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING        , true)));
    tmpMap.put(_Fields.ICON_CONTENT, new org.apache.thrift.meta_data.FieldMetaData("iconContent", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING        , true)));
    tmpMap.put(_Fields.STRIP_CONTENT, new org.apache.thrift.meta_data.FieldMetaData("stripContent", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING        , true)));
    tmpMap.put(_Fields.CERTIFICATION_CONTENT, new org.apache.thrift.meta_data.FieldMetaData("certificationContent", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING        , true)));
    tmpMap.put(_Fields.WWDR_CERTIFICATION_CONTENT, new org.apache.thrift.meta_data.FieldMetaData("wwdrCertificationContent", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING        , true)));
    // Wrapped as unmodifiable so that callers cannot alter the shared static metadata.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map globally under this class, so FieldMetaData can return it when asked for
    // this struct's metadata by class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ConfigWalletParamsReq.class, metaDataMap);
  }

  /**
   * Leaves every object field null and both isset bits clear, so no field counts as set.
   */
  public ConfigWalletParamsReq() {
  }

  /**
   * Takes every field except the two optional ints. An instance built this way reports hospitalId
   * and barCodeFormat as unset until their setters are called.
   */
  public ConfigWalletParamsReq(
    ReqHeader header,
    String passTypeId,
    String teamId,
    String certificationPassword,
    String foregroundColor,
    String backgroundColor,
    ByteBuffer logoContent,
    ByteBuffer iconContent,
    ByteBuffer stripContent,
    ByteBuffer certificationContent,
    ByteBuffer wwdrCertificationContent)
  {
    // Runs the no-arg constructor first, so both isset bits start cleared.
    this();
    this.header = header;
    this.passTypeId = passTypeId;
    this.teamId = teamId;
    this.certificationPassword = certificationPassword;
    this.foregroundColor = foregroundColor;
    this.backgroundColor = backgroundColor;
    // copyBinary stores a copy of each buffer's remaining bytes, or null for a null argument.
    // Later writes to the caller's buffers therefore do not show up here.
    this.logoContent = org.apache.thrift.TBaseHelper.copyBinary(logoContent);
    this.iconContent = org.apache.thrift.TBaseHelper.copyBinary(iconContent);
    this.stripContent = org.apache.thrift.TBaseHelper.copyBinary(stripContent);
    this.certificationContent = org.apache.thrift.TBaseHelper.copyBinary(certificationContent);
    this.wwdrCertificationContent = org.apache.thrift.TBaseHelper.copyBinary(wwdrCertificationContent);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ConfigWalletParamsReq(ConfigWalletParamsReq other) {
    // Copies both isset bits in one step. The plain int copies below then carry their presence
    // along, whether set or not.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetHeader()) {
      // The header gets its own ReqHeader through that type's copy constructor, so changes to the
      // copy's header leave the original untouched.
      this.header = new ReqHeader(other.header);
    }
    this.hospitalId = other.hospitalId;
    if (other.isSetPassTypeId()) {
      // Strings are immutable, so sharing the reference is enough for a deep copy.
      this.passTypeId = other.passTypeId;
    }
    if (other.isSetTeamId()) {
      this.teamId = other.teamId;
    }
    if (other.isSetCertificationPassword()) {
      this.certificationPassword = other.certificationPassword;
    }
    this.barCodeFormat = other.barCodeFormat;
    if (other.isSetForegroundColor()) {
      this.foregroundColor = other.foregroundColor;
    }
    if (other.isSetBackgroundColor()) {
      this.backgroundColor = other.backgroundColor;
    }
    if (other.isSetLogoContent()) {
      // Binary fields are duplicated with copyBinary, so the copy and the original never share
      // backing arrays.
      this.logoContent = org.apache.thrift.TBaseHelper.copyBinary(other.logoContent);
    }
    if (other.isSetIconContent()) {
      this.iconContent = org.apache.thrift.TBaseHelper.copyBinary(other.iconContent);
    }
    if (other.isSetStripContent()) {
      this.stripContent = org.apache.thrift.TBaseHelper.copyBinary(other.stripContent);
    }
    if (other.isSetCertificationContent()) {
      this.certificationContent = org.apache.thrift.TBaseHelper.copyBinary(other.certificationContent);
    }
    if (other.isSetWwdrCertificationContent()) {
      this.wwdrCertificationContent = org.apache.thrift.TBaseHelper.copyBinary(other.wwdrCertificationContent);
    }
  }

  /**
   * Delegates to the copy constructor. The result equals this object but shares no mutable state
   * with it.
   */
  public ConfigWalletParamsReq deepCopy() {
    return new ConfigWalletParamsReq(this);
  }

  @Override
  public void clear() {
    this.header = null;
    // Clearing the bit is what makes isSetHospitalId false. Zeroing the value afterwards only
    // tidies the stale int.
    setHospitalIdIsSet(false);
    this.hospitalId = 0;
    this.passTypeId = null;
    this.teamId = null;
    this.certificationPassword = null;
    setBarCodeFormatIsSet(false);
    this.barCodeFormat = 0;
    this.foregroundColor = null;
    this.backgroundColor = null;
    this.logoContent = null;
    this.iconContent = null;
    this.stripContent = null;
    this.certificationContent = null;
    this.wwdrCertificationContent = null;
  }

  public ReqHeader getHeader() {
    return this.header;
  }

  /**
   * Returns this so that setters can be chained. Passing null has the same effect as unsetHeader.
   */
  public ConfigWalletParamsReq setHeader(ReqHeader header) {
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
   * Only false has an effect, because presence is the non-null reference itself. Calling it with
   * true does not create a header.
   */
  public void setHeaderIsSet(boolean value) {
    if (!value) {
      this.header = null;
    }
  }

  /**
   * Returns the stored int even when the field is unset. Check isSetHospitalId first to tell a
   * real 0 from an absent value.
   */
  public int getHospitalId() {
    return this.hospitalId;
  }

  /**
   * Stores the value and sets bit 0. Both steps are needed, because the writers and equals ignore
   * the value while the bit is clear.
   */
  public ConfigWalletParamsReq setHospitalId(int hospitalId) {
    this.hospitalId = hospitalId;
    setHospitalIdIsSet(true);
    return this;
  }

  public void unsetHospitalId() {
    // Clears only the presence bit. For example, after setHospitalId(5) and then
    // unsetHospitalId(), getHospitalId() still returns 5, but the field is neither written nor
    // compared.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HOSPITALID_ISSET_ID);
  }

  /** Returns true if field hospitalId is set (has been assigned a value) and false otherwise */
  public boolean isSetHospitalId() {
    // Tests bit 0 of the shared byte.
    return EncodingUtils.testBit(__isset_bitfield, __HOSPITALID_ISSET_ID);
  }

  public void setHospitalIdIsSet(boolean value) {
    // Sets or clears bit 0 while keeping bit 1, which belongs to barCodeFormat, unchanged.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HOSPITALID_ISSET_ID, value);
  }

  public String getPassTypeId() {
    return this.passTypeId;
  }

  /**
   * Presence is non-null, so setting an empty string "" counts as set and is written, whereas null
   * counts as unset.
   */
  public ConfigWalletParamsReq setPassTypeId(String passTypeId) {
    this.passTypeId = passTypeId;
    return this;
  }

  public void unsetPassTypeId() {
    this.passTypeId = null;
  }

  /** Returns true if field passTypeId is set (has been assigned a value) and false otherwise */
  public boolean isSetPassTypeId() {
    return this.passTypeId != null;
  }

  /**
   * As with the other object fields, passing true changes nothing. Presence appears only once a
   * value is assigned.
   */
  public void setPassTypeIdIsSet(boolean value) {
    if (!value) {
      this.passTypeId = null;
    }
  }

  public String getTeamId() {
    return this.teamId;
  }

  public ConfigWalletParamsReq setTeamId(String teamId) {
    this.teamId = teamId;
    return this;
  }

  public void unsetTeamId() {
    this.teamId = null;
  }

  /** Returns true if field teamId is set (has been assigned a value) and false otherwise */
  public boolean isSetTeamId() {
    return this.teamId != null;
  }

  public void setTeamIdIsSet(boolean value) {
    if (!value) {
      this.teamId = null;
    }
  }

  public String getCertificationPassword() {
    return this.certificationPassword;
  }

  /**
   * Stored as a plain String. Like the other strings, it is included in toString output and on the
   * wire whenever it is non-null.
   */
  public ConfigWalletParamsReq setCertificationPassword(String certificationPassword) {
    this.certificationPassword = certificationPassword;
    return this;
  }

  public void unsetCertificationPassword() {
    this.certificationPassword = null;
  }

  /** Returns true if field certificationPassword is set (has been assigned a value) and false otherwise */
  public boolean isSetCertificationPassword() {
    return this.certificationPassword != null;
  }

  public void setCertificationPasswordIsSet(boolean value) {
    if (!value) {
      this.certificationPassword = null;
    }
  }

  /**
   * Like getHospitalId, this returns the stored int whether or not bit 1 is set.
   */
  public int getBarCodeFormat() {
    return this.barCodeFormat;
  }

  /**
   * Stores the value and sets bit 1. Without the bit, the writers and equals would treat the field
   * as absent.
   */
  public ConfigWalletParamsReq setBarCodeFormat(int barCodeFormat) {
    this.barCodeFormat = barCodeFormat;
    setBarCodeFormatIsSet(true);
    return this;
  }

  /**
   * Clears bit 1 but keeps the stored int. A later setBarCodeFormatIsSet(true) would bring that
   * old value back as present.
   */
  public void unsetBarCodeFormat() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __BARCODEFORMAT_ISSET_ID);
  }

  /** Returns true if field barCodeFormat is set (has been assigned a value) and false otherwise */
  public boolean isSetBarCodeFormat() {
    return EncodingUtils.testBit(__isset_bitfield, __BARCODEFORMAT_ISSET_ID);
  }

  public void setBarCodeFormatIsSet(boolean value) {
    // Changes only bit 1 of the shared byte.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __BARCODEFORMAT_ISSET_ID, value);
  }

  public String getForegroundColor() {
    return this.foregroundColor;
  }

  public ConfigWalletParamsReq setForegroundColor(String foregroundColor) {
    this.foregroundColor = foregroundColor;
    return this;
  }

  public void unsetForegroundColor() {
    this.foregroundColor = null;
  }

  /** Returns true if field foregroundColor is set (has been assigned a value) and false otherwise */
  public boolean isSetForegroundColor() {
    return this.foregroundColor != null;
  }

  public void setForegroundColorIsSet(boolean value) {
    if (!value) {
      this.foregroundColor = null;
    }
  }

  public String getBackgroundColor() {
    return this.backgroundColor;
  }

  public ConfigWalletParamsReq setBackgroundColor(String backgroundColor) {
    this.backgroundColor = backgroundColor;
    return this;
  }

  public void unsetBackgroundColor() {
    this.backgroundColor = null;
  }

  /** Returns true if field backgroundColor is set (has been assigned a value) and false otherwise */
  public boolean isSetBackgroundColor() {
    return this.backgroundColor != null;
  }

  public void setBackgroundColorIsSet(boolean value) {
    if (!value) {
      this.backgroundColor = null;
    }
  }

  /**
   * rightSize first replaces the field with a buffer whose backing array holds exactly the
   * remaining bytes, so array() returns just the content and no surrounding bytes. The returned
   * array is the stored field's own backing array, so writing into it changes this object's logo
   * content.
   */
  public byte[] getLogoContent() {
    setLogoContent(org.apache.thrift.TBaseHelper.rightSize(logoContent));
    return logoContent == null ? null : logoContent.array();
  }

  /**
   * Returns a fresh copy, so moving its position or changing its bytes does not affect the stored
   * field.
   */
  public ByteBuffer bufferForLogoContent() {
    return org.apache.thrift.TBaseHelper.copyBinary(logoContent);
  }

  public ConfigWalletParamsReq setLogoContent(byte[] logoContent) {
    // Copies the whole array before wrapping it, so later changes to the caller's array are not
    // seen. A null argument unsets the field.
    this.logoContent = logoContent == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(logoContent, logoContent.length));
    return this;
  }

  /**
   * copyBinary copies only the remaining bytes. A buffer at position 2 with limit 10 therefore
   * stores 8 bytes.
   */
  public ConfigWalletParamsReq setLogoContent(ByteBuffer logoContent) {
    this.logoContent = org.apache.thrift.TBaseHelper.copyBinary(logoContent);
    return this;
  }

  public void unsetLogoContent() {
    this.logoContent = null;
  }

  /** Returns true if field logoContent is set (has been assigned a value) and false otherwise */
  public boolean isSetLogoContent() {
    return this.logoContent != null;
  }

  /**
   * Only false has an effect. The field becomes set only by assigning a non-null buffer.
   */
  public void setLogoContentIsSet(boolean value) {
    if (!value) {
      this.logoContent = null;
    }
  }

  /**
   * Same right-size-then-expose pattern as getLogoContent. The returned array backs the stored
   * iconContent.
   */
  public byte[] getIconContent() {
    setIconContent(org.apache.thrift.TBaseHelper.rightSize(iconContent));
    return iconContent == null ? null : iconContent.array();
  }

  public ByteBuffer bufferForIconContent() {
    return org.apache.thrift.TBaseHelper.copyBinary(iconContent);
  }

  /**
   * Same copying rule as the logo setter: the caller's array is copied, and null unsets.
   */
  public ConfigWalletParamsReq setIconContent(byte[] iconContent) {
    this.iconContent = iconContent == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(iconContent, iconContent.length));
    return this;
  }

  public ConfigWalletParamsReq setIconContent(ByteBuffer iconContent) {
    this.iconContent = org.apache.thrift.TBaseHelper.copyBinary(iconContent);
    return this;
  }

  public void unsetIconContent() {
    this.iconContent = null;
  }

  /** Returns true if field iconContent is set (has been assigned a value) and false otherwise */
  public boolean isSetIconContent() {
    return this.iconContent != null;
  }

  public void setIconContentIsSet(boolean value) {
    if (!value) {
      this.iconContent = null;
    }
  }

  /**
   * Right-sizes, then returns the stored buffer's backing array. Changing it changes this object's
   * strip content.
   */
  public byte[] getStripContent() {
    setStripContent(org.apache.thrift.TBaseHelper.rightSize(stripContent));
    return stripContent == null ? null : stripContent.array();
  }

  public ByteBuffer bufferForStripContent() {
    return org.apache.thrift.TBaseHelper.copyBinary(stripContent);
  }

  public ConfigWalletParamsReq setStripContent(byte[] stripContent) {
    this.stripContent = stripContent == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(stripContent, stripContent.length));
    return this;
  }

  /**
   * Stores a copy of the caller's remaining bytes, or null.
   */
  public ConfigWalletParamsReq setStripContent(ByteBuffer stripContent) {
    this.stripContent = org.apache.thrift.TBaseHelper.copyBinary(stripContent);
    return this;
  }

  public void unsetStripContent() {
    this.stripContent = null;
  }

  /** Returns true if field stripContent is set (has been assigned a value) and false otherwise */
  public boolean isSetStripContent() {
    return this.stripContent != null;
  }

  public void setStripContentIsSet(boolean value) {
    if (!value) {
      this.stripContent = null;
    }
  }

  /**
   * Returns the stored certificate bytes as an exact-length array, after right-sizing the field in
   * place.
   */
  public byte[] getCertificationContent() {
    setCertificationContent(org.apache.thrift.TBaseHelper.rightSize(certificationContent));
    return certificationContent == null ? null : certificationContent.array();
  }

  public ByteBuffer bufferForCertificationContent() {
    return org.apache.thrift.TBaseHelper.copyBinary(certificationContent);
  }

  public ConfigWalletParamsReq setCertificationContent(byte[] certificationContent) {
    this.certificationContent = certificationContent == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(certificationContent, certificationContent.length));
    return this;
  }

  /**
   * The argument's remaining bytes are copied, so the caller may reuse its buffer afterwards.
   */
  public ConfigWalletParamsReq setCertificationContent(ByteBuffer certificationContent) {
    this.certificationContent = org.apache.thrift.TBaseHelper.copyBinary(certificationContent);
    return this;
  }

  public void unsetCertificationContent() {
    this.certificationContent = null;
  }

  /** Returns true if field certificationContent is set (has been assigned a value) and false otherwise */
  public boolean isSetCertificationContent() {
    return this.certificationContent != null;
  }

  public void setCertificationContentIsSet(boolean value) {
    if (!value) {
      this.certificationContent = null;
    }
  }

  /**
   * Same pattern as the other binary getters. Calling it replaces the field with a right-sized
   * buffer before returning that buffer's backing array.
   */
  public byte[] getWwdrCertificationContent() {
    setWwdrCertificationContent(org.apache.thrift.TBaseHelper.rightSize(wwdrCertificationContent));
    return wwdrCertificationContent == null ? null : wwdrCertificationContent.array();
  }

  public ByteBuffer bufferForWwdrCertificationContent() {
    return org.apache.thrift.TBaseHelper.copyBinary(wwdrCertificationContent);
  }

  public ConfigWalletParamsReq setWwdrCertificationContent(byte[] wwdrCertificationContent) {
    this.wwdrCertificationContent = wwdrCertificationContent == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(wwdrCertificationContent, wwdrCertificationContent.length));
    return this;
  }

  /**
   * Copies the remaining bytes. Passing null clears the field.
   */
  public ConfigWalletParamsReq setWwdrCertificationContent(ByteBuffer wwdrCertificationContent) {
    this.wwdrCertificationContent = org.apache.thrift.TBaseHelper.copyBinary(wwdrCertificationContent);
    return this;
  }

  public void unsetWwdrCertificationContent() {
    this.wwdrCertificationContent = null;
  }

  /** Returns true if field wwdrCertificationContent is set (has been assigned a value) and false otherwise */
  public boolean isSetWwdrCertificationContent() {
    return this.wwdrCertificationContent != null;
  }

  public void setWwdrCertificationContentIsSet(boolean value) {
    if (!value) {
      this.wwdrCertificationContent = null;
    }
  }

  /**
   * Generic setter keyed by _Fields, where null means unset. The int fields expect an Integer,
   * which is unboxed, and the binary fields expect a ByteBuffer. Any other type, including the
   * byte[] that getFieldValue returns for binaries, fails the cast with ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case HEADER:
      if (value == null) {
        unsetHeader();
      } else {
        setHeader((ReqHeader)value);
      }
      break;

    case HOSPITAL_ID:
      if (value == null) {
        unsetHospitalId();
      } else {
        // Goes through setHospitalId, so bit 0 is set as well as the value.
        setHospitalId((Integer)value);
      }
      break;

    case PASS_TYPE_ID:
      if (value == null) {
        unsetPassTypeId();
      } else {
        setPassTypeId((String)value);
      }
      break;

    case TEAM_ID:
      if (value == null) {
        unsetTeamId();
      } else {
        setTeamId((String)value);
      }
      break;

    case CERTIFICATION_PASSWORD:
      if (value == null) {
        unsetCertificationPassword();
      } else {
        setCertificationPassword((String)value);
      }
      break;

    case BAR_CODE_FORMAT:
      if (value == null) {
        unsetBarCodeFormat();
      } else {
        setBarCodeFormat((Integer)value);
      }
      break;

    case FOREGROUND_COLOR:
      if (value == null) {
        unsetForegroundColor();
      } else {
        setForegroundColor((String)value);
      }
      break;

    case BACKGROUND_COLOR:
      if (value == null) {
        unsetBackgroundColor();
      } else {
        setBackgroundColor((String)value);
      }
      break;

    case LOGO_CONTENT:
      if (value == null) {
        unsetLogoContent();
      } else {
        // Goes through the ByteBuffer setter, so the stored value is a copy of the argument's
        // remaining bytes.
        setLogoContent((ByteBuffer)value);
      }
      break;

    case ICON_CONTENT:
      if (value == null) {
        unsetIconContent();
      } else {
        setIconContent((ByteBuffer)value);
      }
      break;

    case STRIP_CONTENT:
      if (value == null) {
        unsetStripContent();
      } else {
        setStripContent((ByteBuffer)value);
      }
      break;

    case CERTIFICATION_CONTENT:
      if (value == null) {
        unsetCertificationContent();
      } else {
        setCertificationContent((ByteBuffer)value);
      }
      break;

    case WWDR_CERTIFICATION_CONTENT:
      if (value == null) {
        unsetWwdrCertificationContent();
      } else {
        setWwdrCertificationContent((ByteBuffer)value);
      }
      break;

    }
  }

  /**
   * Generic getter keyed by _Fields. The ints are returned boxed even when unset, so callers
   * should check isSet first. The binary fields come back as byte[] through the right-sizing
   * getters.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case HEADER:
      return getHeader();

    case HOSPITAL_ID:
      return getHospitalId();

    case PASS_TYPE_ID:
      return getPassTypeId();

    case TEAM_ID:
      return getTeamId();

    case CERTIFICATION_PASSWORD:
      return getCertificationPassword();

    case BAR_CODE_FORMAT:
      return getBarCodeFormat();

    case FOREGROUND_COLOR:
      return getForegroundColor();

    case BACKGROUND_COLOR:
      return getBackgroundColor();

    case LOGO_CONTENT:
      return getLogoContent();

    case ICON_CONTENT:
      return getIconContent();

    case STRIP_CONTENT:
      return getStripContent();

    case CERTIFICATION_CONTENT:
      return getCertificationContent();

    case WWDR_CERTIFICATION_CONTENT:
      return getWwdrCertificationContent();

    }
    // Reached only if a constant is not handled above. A null field throws NullPointerException at
    // the switch before this point.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      // Rejects null explicitly, rather than letting the switch fail.
      throw new IllegalArgumentException();
    }

    switch (field) {
    case HEADER:
      return isSetHeader();
    case HOSPITAL_ID:
      return isSetHospitalId();
    case PASS_TYPE_ID:
      return isSetPassTypeId();
    case TEAM_ID:
      return isSetTeamId();
    case CERTIFICATION_PASSWORD:
      return isSetCertificationPassword();
    case BAR_CODE_FORMAT:
      return isSetBarCodeFormat();
    case FOREGROUND_COLOR:
      return isSetForegroundColor();
    case BACKGROUND_COLOR:
      return isSetBackgroundColor();
    case LOGO_CONTENT:
      return isSetLogoContent();
    case ICON_CONTENT:
      return isSetIconContent();
    case STRIP_CONTENT:
      return isSetStripContent();
    case CERTIFICATION_CONTENT:
      return isSetCertificationContent();
    case WWDR_CERTIFICATION_CONTENT:
      return isSetWwdrCertificationContent();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Any non-ConfigWalletParamsReq argument, null included, is unequal. Matching instances go to
    // the typed overload.
    if (that == null)
      return false;
    if (that instanceof ConfigWalletParamsReq)
      return this.equals((ConfigWalletParamsReq)that);
    return false;
  }

  /**
   * Compares field by field in id order. If neither side has a field set, it is skipped. If only
   * one side has it set, the result is false. If both have it set, the values must match. Unset
   * ints with different stale values therefore still compare equal.
   */
  public boolean equals(ConfigWalletParamsReq that) {
    if (that == null)
      return false;

    // The leading true && does not change the result, which is simply whether the header is set.
    boolean this_present_header = true && this.isSetHeader();
    boolean that_present_header = true && that.isSetHeader();
    if (this_present_header || that_present_header) {
      if (!(this_present_header && that_present_header))
        return false;
      // Delegates to ReqHeader.equals, so header equality follows that type's rules.
      if (!this.header.equals(that.header))
        return false;
    }

    boolean this_present_hospitalId = true && this.isSetHospitalId();
    boolean that_present_hospitalId = true && that.isSetHospitalId();
    if (this_present_hospitalId || that_present_hospitalId) {
      if (!(this_present_hospitalId && that_present_hospitalId))
        return false;
      // Ints are compared only when both sides have the bit set. For example, hospitalId 5 and 5
      // match, and 5 against 7 returns false.
      if (this.hospitalId != that.hospitalId)
        return false;
    }

    boolean this_present_passTypeId = true && this.isSetPassTypeId();
    boolean that_present_passTypeId = true && that.isSetPassTypeId();
    if (this_present_passTypeId || that_present_passTypeId) {
      if (!(this_present_passTypeId && that_present_passTypeId))
        return false;
      if (!this.passTypeId.equals(that.passTypeId))
        return false;
    }

    boolean this_present_teamId = true && this.isSetTeamId();
    boolean that_present_teamId = true && that.isSetTeamId();
    if (this_present_teamId || that_present_teamId) {
      if (!(this_present_teamId && that_present_teamId))
        return false;
      if (!this.teamId.equals(that.teamId))
        return false;
    }

    boolean this_present_certificationPassword = true && this.isSetCertificationPassword();
    boolean that_present_certificationPassword = true && that.isSetCertificationPassword();
    if (this_present_certificationPassword || that_present_certificationPassword) {
      if (!(this_present_certificationPassword && that_present_certificationPassword))
        return false;
      if (!this.certificationPassword.equals(that.certificationPassword))
        return false;
    }

    boolean this_present_barCodeFormat = true && this.isSetBarCodeFormat();
    boolean that_present_barCodeFormat = true && that.isSetBarCodeFormat();
    if (this_present_barCodeFormat || that_present_barCodeFormat) {
      if (!(this_present_barCodeFormat && that_present_barCodeFormat))
        return false;
      if (this.barCodeFormat != that.barCodeFormat)
        return false;
    }

    boolean this_present_foregroundColor = true && this.isSetForegroundColor();
    boolean that_present_foregroundColor = true && that.isSetForegroundColor();
    if (this_present_foregroundColor || that_present_foregroundColor) {
      if (!(this_present_foregroundColor && that_present_foregroundColor))
        return false;
      if (!this.foregroundColor.equals(that.foregroundColor))
        return false;
    }

    boolean this_present_backgroundColor = true && this.isSetBackgroundColor();
    boolean that_present_backgroundColor = true && that.isSetBackgroundColor();
    if (this_present_backgroundColor || that_present_backgroundColor) {
      if (!(this_present_backgroundColor && that_present_backgroundColor))
        return false;
      if (!this.backgroundColor.equals(that.backgroundColor))
        return false;
    }

    boolean this_present_logoContent = true && this.isSetLogoContent();
    boolean that_present_logoContent = true && that.isSetLogoContent();
    if (this_present_logoContent || that_present_logoContent) {
      if (!(this_present_logoContent && that_present_logoContent))
        return false;
      // ByteBuffer.equals compares the remaining bytes, so equal content matches even when the two
      // buffers use different backing arrays.
      if (!this.logoContent.equals(that.logoContent))
        return false;
    }

    boolean this_present_iconContent = true && this.isSetIconContent();
    boolean that_present_iconContent = true && that.isSetIconContent();
    if (this_present_iconContent || that_present_iconContent) {
      if (!(this_present_iconContent && that_present_iconContent))
        return false;
      if (!this.iconContent.equals(that.iconContent))
        return false;
    }

    boolean this_present_stripContent = true && this.isSetStripContent();
    boolean that_present_stripContent = true && that.isSetStripContent();
    if (this_present_stripContent || that_present_stripContent) {
      if (!(this_present_stripContent && that_present_stripContent))
        return false;
      if (!this.stripContent.equals(that.stripContent))
        return false;
    }

    boolean this_present_certificationContent = true && this.isSetCertificationContent();
    boolean that_present_certificationContent = true && that.isSetCertificationContent();
    if (this_present_certificationContent || that_present_certificationContent) {
      if (!(this_present_certificationContent && that_present_certificationContent))
        return false;
      if (!this.certificationContent.equals(that.certificationContent))
        return false;
    }

    boolean this_present_wwdrCertificationContent = true && this.isSetWwdrCertificationContent();
    boolean that_present_wwdrCertificationContent = true && that.isSetWwdrCertificationContent();
    if (this_present_wwdrCertificationContent || that_present_wwdrCertificationContent) {
      if (!(this_present_wwdrCertificationContent && that_present_wwdrCertificationContent))
        return false;
      if (!this.wwdrCertificationContent.equals(that.wwdrCertificationContent))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list with one presence flag per field, followed by the value only when the field is
    // set, and hashes the list. This keeps the hash consistent with equals. For example, two
    // objects with hospitalId unset both contribute just false, whatever their stale ints hold.
    List<Object> list = new ArrayList<Object>();

    boolean present_header = true && (isSetHeader());
    list.add(present_header);
    if (present_header)
      list.add(header);

    boolean present_hospitalId = true && (isSetHospitalId());
    list.add(present_hospitalId);
    // The int is boxed into an Integer, which hashes to its own value.
    if (present_hospitalId)
      list.add(hospitalId);

    boolean present_passTypeId = true && (isSetPassTypeId());
    list.add(present_passTypeId);
    if (present_passTypeId)
      list.add(passTypeId);

    boolean present_teamId = true && (isSetTeamId());
    list.add(present_teamId);
    if (present_teamId)
      list.add(teamId);

    boolean present_certificationPassword = true && (isSetCertificationPassword());
    list.add(present_certificationPassword);
    if (present_certificationPassword)
      list.add(certificationPassword);

    boolean present_barCodeFormat = true && (isSetBarCodeFormat());
    list.add(present_barCodeFormat);
    if (present_barCodeFormat)
      list.add(barCodeFormat);

    boolean present_foregroundColor = true && (isSetForegroundColor());
    list.add(present_foregroundColor);
    if (present_foregroundColor)
      list.add(foregroundColor);

    boolean present_backgroundColor = true && (isSetBackgroundColor());
    list.add(present_backgroundColor);
    if (present_backgroundColor)
      list.add(backgroundColor);

    boolean present_logoContent = true && (isSetLogoContent());
    list.add(present_logoContent);
    // ByteBuffer.hashCode depends on the remaining bytes, matching the content-based equals used
    // for binaries.
    if (present_logoContent)
      list.add(logoContent);

    boolean present_iconContent = true && (isSetIconContent());
    list.add(present_iconContent);
    if (present_iconContent)
      list.add(iconContent);

    boolean present_stripContent = true && (isSetStripContent());
    list.add(present_stripContent);
    if (present_stripContent)
      list.add(stripContent);

    boolean present_certificationContent = true && (isSetCertificationContent());
    list.add(present_certificationContent);
    if (present_certificationContent)
      list.add(certificationContent);

    boolean present_wwdrCertificationContent = true && (isSetWwdrCertificationContent());
    list.add(present_wwdrCertificationContent);
    if (present_wwdrCertificationContent)
      list.add(wwdrCertificationContent);

    return list.hashCode();
  }

  @Override
  public int compareTo(ConfigWalletParamsReq other) {
    // Instances of different classes are ordered by class name. When other is null, the getClass
    // call throws NullPointerException.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared first. Because false sorts before true, an object with the header unset
    // orders before one with it set.
    lastComparison = Boolean.valueOf(isSetHeader()).compareTo(other.isSetHeader());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHeader()) {
      // Values are compared only when both are set. The first field that differs decides the
      // result, so later fields break ties only.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.header, other.header);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHospitalId()).compareTo(other.isSetHospitalId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospitalId()) {
      // TBaseHelper.compareTo on ints gives numeric order, for example hospitalId 3 sorts before
      // 10.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hospitalId, other.hospitalId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPassTypeId()).compareTo(other.isSetPassTypeId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPassTypeId()) {
      // Strings compare with String.compareTo, which is lexicographic by UTF-16 code unit. "B"
      // therefore sorts before "a".
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.passTypeId, other.passTypeId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTeamId()).compareTo(other.isSetTeamId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTeamId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.teamId, other.teamId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCertificationPassword()).compareTo(other.isSetCertificationPassword());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCertificationPassword()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.certificationPassword, other.certificationPassword);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBarCodeFormat()).compareTo(other.isSetBarCodeFormat());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBarCodeFormat()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.barCodeFormat, other.barCodeFormat);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetForegroundColor()).compareTo(other.isSetForegroundColor());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetForegroundColor()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.foregroundColor, other.foregroundColor);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBackgroundColor()).compareTo(other.isSetBackgroundColor());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBackgroundColor()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.backgroundColor, other.backgroundColor);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLogoContent()).compareTo(other.isSetLogoContent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLogoContent()) {
      // Binary fields are compared by their bytes through TBaseHelper.compareTo.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.logoContent, other.logoContent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIconContent()).compareTo(other.isSetIconContent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIconContent()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.iconContent, other.iconContent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStripContent()).compareTo(other.isSetStripContent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStripContent()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.stripContent, other.stripContent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCertificationContent()).compareTo(other.isSetCertificationContent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCertificationContent()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.certificationContent, other.certificationContent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetWwdrCertificationContent()).compareTo(other.isSetWwdrCertificationContent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWwdrCertificationContent()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.wwdrCertificationContent, other.wwdrCertificationContent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Reached only when every field has the same presence and, where set, the same value. This
    // agrees with equals.
    return 0;
  }

  /**
   * Returns null for ids outside 1 to 13, through findByThriftId.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Picks the scheme that matches the protocol and encodes this object. The standard path calls
    // validate before writing.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Builds a description that always lists the header and the eleven object fields, printing
    // "null" when unset. hospitalId and barCodeFormat appear only when their bits are set.
    StringBuilder sb = new StringBuilder("ConfigWalletParamsReq(");
    boolean first = true;

    sb.append("header:");
    if (this.header == null) {
      sb.append("null");
    } else {
      sb.append(this.header);
    }
    // Because the header is always printed, first is false from here on, and every later entry is
    // preceded by a comma.
    first = false;
    if (isSetHospitalId()) {
      if (!first) sb.append(", ");
      sb.append("hospitalId:");
      sb.append(this.hospitalId);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("passTypeId:");
    if (this.passTypeId == null) {
      sb.append("null");
    } else {
      sb.append(this.passTypeId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("teamId:");
    if (this.teamId == null) {
      sb.append("null");
    } else {
      sb.append(this.teamId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("certificationPassword:");
    if (this.certificationPassword == null) {
      sb.append("null");
    } else {
      sb.append(this.certificationPassword);
    }
    first = false;
    if (isSetBarCodeFormat()) {
      if (!first) sb.append(", ");
      sb.append("barCodeFormat:");
      sb.append(this.barCodeFormat);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("foregroundColor:");
    if (this.foregroundColor == null) {
      sb.append("null");
    } else {
      sb.append(this.foregroundColor);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("backgroundColor:");
    if (this.backgroundColor == null) {
      sb.append("null");
    } else {
      sb.append(this.backgroundColor);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("logoContent:");
    if (this.logoContent == null) {
      sb.append("null");
    } else {
      // Binary fields are rendered through TBaseHelper.toString, which appends a textual form of
      // the bytes rather than the buffer object.
      org.apache.thrift.TBaseHelper.toString(this.logoContent, sb);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("iconContent:");
    if (this.iconContent == null) {
      sb.append("null");
    } else {
      org.apache.thrift.TBaseHelper.toString(this.iconContent, sb);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("stripContent:");
    if (this.stripContent == null) {
      sb.append("null");
    } else {
      org.apache.thrift.TBaseHelper.toString(this.stripContent, sb);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("certificationContent:");
    if (this.certificationContent == null) {
      sb.append("null");
    } else {
      org.apache.thrift.TBaseHelper.toString(this.certificationContent, sb);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("wwdrCertificationContent:");
    if (this.wwdrCertificationContent == null) {
      sb.append("null");
    } else {
      org.apache.thrift.TBaseHelper.toString(this.wwdrCertificationContent, sb);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required here, so the only check is recursing into a non-null header. An object
   * with every field unset still passes.
   */
  public void validate() throws org.apache.thrift.TException {
    if (header != null) {
      header.validate();
    }
  }

  /**
   * Java serialization writes the Thrift compact encoding instead of default field serialization.
   * TCompactProtocol uses the standard scheme.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      // A Thrift failure is wrapped in IOException, which is what the serialization contract
      // allows.
      throw new java.io.IOException(te);
    }
  }

  /**
   * Mirror of writeObject: reads the compact encoding into this instance.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java deserialization skips the default constructor, so reset the isset flags here.
      __isset_bitfield = 0;
      // Must come after the bitfield reset, because the read sets isset bits as it decodes the
      // optional ints.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returns a new scheme on each call. read and write ask for one every time they run.
   */
  private static class ConfigWalletParamsReqStandardSchemeFactory implements SchemeFactory {
    public ConfigWalletParamsReqStandardScheme getScheme() {
      return new ConfigWalletParamsReqStandardScheme();
    }
  }

  /**
   * Field-tagged encoding. Each field carries its id and type, so the reader can skip unknown
   * fields and accept them in any order.
   */
  private static class ConfigWalletParamsReqStandardScheme extends StandardScheme<ConfigWalletParamsReq> {

    /**
     * Reads fields until the STOP marker. A field is stored only when its id is known and its wire
     * type matches. Anything else is skipped, so input with extra or mistyped fields still decodes
     * the fields it recognises.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, ConfigWalletParamsReq struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Each loop pass consumes one field header. The matching readFieldEnd below must run for
        // every header, skipped fields included.
        schemeField = iprot.readFieldBegin();
        // STOP is the terminator written by writeFieldStop, and it ends the loop.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // HEADER
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A fresh ReqHeader is created and filled, replacing any header this object held
              // before.
              struct.header = new ReqHeader();
              struct.header.read(iprot);
              struct.setHeaderIsSet(true);
            } else { 
              // A wrong wire type for a known id is skipped, not rejected, so the field keeps its
              // previous value.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // HOSPITAL_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // Setting the isset bit right after the value makes the field count as present.
              struct.hospitalId = iprot.readI32();
              struct.setHospitalIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // PASS_TYPE_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.passTypeId = iprot.readString();
              struct.setPassTypeIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // TEAM_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.teamId = iprot.readString();
              struct.setTeamIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // CERTIFICATION_PASSWORD
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.certificationPassword = iprot.readString();
              struct.setCertificationPasswordIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // BAR_CODE_FORMAT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.barCodeFormat = iprot.readI32();
              struct.setBarCodeFormatIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // FOREGROUND_COLOR
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.foregroundColor = iprot.readString();
              struct.setForegroundColorIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // BACKGROUND_COLOR
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.backgroundColor = iprot.readString();
              struct.setBackgroundColorIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // LOGO_CONTENT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              // readBinary returns the bytes as a ByteBuffer, stored directly without the copy
              // that the setters make.
              struct.logoContent = iprot.readBinary();
              struct.setLogoContentIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // ICON_CONTENT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.iconContent = iprot.readBinary();
              struct.setIconContentIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // STRIP_CONTENT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.stripContent = iprot.readBinary();
              struct.setStripContentIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // CERTIFICATION_CONTENT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.certificationContent = iprot.readBinary();
              struct.setCertificationContentIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // WWDR_CERTIFICATION_CONTENT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.wwdrCertificationContent = iprot.readBinary();
              struct.setWwdrCertificationContentIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown field ids are skipped whole, whatever their type.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs validate after the struct end, so any header read is checked once decoding finishes.
      struct.validate();
    }

    /**
     * Validates first, then writes fields in id order. Null object fields and ints whose bits are
     * clear are left out, and STOP closes the struct.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, ConfigWalletParamsReq struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Object fields are written when non-null, the same test that the isSet methods apply.
      if (struct.header != null) {
        oprot.writeFieldBegin(HEADER_FIELD_DESC);
        struct.header.write(oprot);
        oprot.writeFieldEnd();
      }
      // The optional ints are written only when their bits are set. A stale value left after unset
      // never reaches the wire.
      if (struct.isSetHospitalId()) {
        oprot.writeFieldBegin(HOSPITAL_ID_FIELD_DESC);
        oprot.writeI32(struct.hospitalId);
        oprot.writeFieldEnd();
      }
      if (struct.passTypeId != null) {
        oprot.writeFieldBegin(PASS_TYPE_ID_FIELD_DESC);
        oprot.writeString(struct.passTypeId);
        oprot.writeFieldEnd();
      }
      if (struct.teamId != null) {
        oprot.writeFieldBegin(TEAM_ID_FIELD_DESC);
        oprot.writeString(struct.teamId);
        oprot.writeFieldEnd();
      }
      if (struct.certificationPassword != null) {
        oprot.writeFieldBegin(CERTIFICATION_PASSWORD_FIELD_DESC);
        oprot.writeString(struct.certificationPassword);
        oprot.writeFieldEnd();
      }
      if (struct.isSetBarCodeFormat()) {
        oprot.writeFieldBegin(BAR_CODE_FORMAT_FIELD_DESC);
        oprot.writeI32(struct.barCodeFormat);
        oprot.writeFieldEnd();
      }
      if (struct.foregroundColor != null) {
        oprot.writeFieldBegin(FOREGROUND_COLOR_FIELD_DESC);
        oprot.writeString(struct.foregroundColor);
        oprot.writeFieldEnd();
      }
      if (struct.backgroundColor != null) {
        oprot.writeFieldBegin(BACKGROUND_COLOR_FIELD_DESC);
        oprot.writeString(struct.backgroundColor);
        oprot.writeFieldEnd();
      }
      if (struct.logoContent != null) {
        oprot.writeFieldBegin(LOGO_CONTENT_FIELD_DESC);
        // writeBinary sends the buffer's remaining bytes.
        oprot.writeBinary(struct.logoContent);
        oprot.writeFieldEnd();
      }
      if (struct.iconContent != null) {
        oprot.writeFieldBegin(ICON_CONTENT_FIELD_DESC);
        oprot.writeBinary(struct.iconContent);
        oprot.writeFieldEnd();
      }
      if (struct.stripContent != null) {
        oprot.writeFieldBegin(STRIP_CONTENT_FIELD_DESC);
        oprot.writeBinary(struct.stripContent);
        oprot.writeFieldEnd();
      }
      if (struct.certificationContent != null) {
        oprot.writeFieldBegin(CERTIFICATION_CONTENT_FIELD_DESC);
        oprot.writeBinary(struct.certificationContent);
        oprot.writeFieldEnd();
      }
      if (struct.wwdrCertificationContent != null) {
        oprot.writeFieldBegin(WWDR_CERTIFICATION_CONTENT_FIELD_DESC);
        oprot.writeBinary(struct.wwdrCertificationContent);
        oprot.writeFieldEnd();
      }
      // Writes the STOP marker that ends the reader's loop. Without it, the reader would carry on
      // into whatever follows on the stream.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Returns a new tuple scheme on each call.
   */
  private static class ConfigWalletParamsReqTupleSchemeFactory implements SchemeFactory {
    public ConfigWalletParamsReqTupleScheme getScheme() {
      return new ConfigWalletParamsReqTupleScheme();
    }
  }

  /**
   * Compact encoding with no per-field headers: a 13-bit presence mask followed by the present
   * values in id order. Reader and writer must have the same field list, or every value after a
   * mismatch is misread.
   */
  private static class ConfigWalletParamsReqTupleScheme extends TupleScheme<ConfigWalletParamsReq> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, ConfigWalletParamsReq struct) throws org.apache.thrift.TException {
      // The cast requires a TTupleProtocol. Any other protocol type reaching this scheme throws
      // ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field id i+1 as present, so bit 0 is the header and bit 12 is
      // wwdrCertificationContent.
      BitSet optionals = new BitSet();
      if (struct.isSetHeader()) {
        optionals.set(0);
      }
      if (struct.isSetHospitalId()) {
        optionals.set(1);
      }
      if (struct.isSetPassTypeId()) {
        optionals.set(2);
      }
      if (struct.isSetTeamId()) {
        optionals.set(3);
      }
      if (struct.isSetCertificationPassword()) {
        optionals.set(4);
      }
      if (struct.isSetBarCodeFormat()) {
        optionals.set(5);
      }
      if (struct.isSetForegroundColor()) {
        optionals.set(6);
      }
      if (struct.isSetBackgroundColor()) {
        optionals.set(7);
      }
      if (struct.isSetLogoContent()) {
        optionals.set(8);
      }
      if (struct.isSetIconContent()) {
        optionals.set(9);
      }
      if (struct.isSetStripContent()) {
        optionals.set(10);
      }
      if (struct.isSetCertificationContent()) {
        optionals.set(11);
      }
      if (struct.isSetWwdrCertificationContent()) {
        optionals.set(12);
      }
      // Writes exactly 13 bits, one per field. The reader calls readBitSet with the same width.
      oprot.writeBitSet(optionals, 13);
      // Values follow in the same order as the bits. For example, if only the header and
      // passTypeId are set, the mask has bits 0 and 2, followed by the header and then the
      // passTypeId string.
      if (struct.isSetHeader()) {
        struct.header.write(oprot);
      }
      if (struct.isSetHospitalId()) {
        oprot.writeI32(struct.hospitalId);
      }
      if (struct.isSetPassTypeId()) {
        oprot.writeString(struct.passTypeId);
      }
      if (struct.isSetTeamId()) {
        oprot.writeString(struct.teamId);
      }
      if (struct.isSetCertificationPassword()) {
        oprot.writeString(struct.certificationPassword);
      }
      if (struct.isSetBarCodeFormat()) {
        oprot.writeI32(struct.barCodeFormat);
      }
      if (struct.isSetForegroundColor()) {
        oprot.writeString(struct.foregroundColor);
      }
      if (struct.isSetBackgroundColor()) {
        oprot.writeString(struct.backgroundColor);
      }
      if (struct.isSetLogoContent()) {
        oprot.writeBinary(struct.logoContent);
      }
      if (struct.isSetIconContent()) {
        oprot.writeBinary(struct.iconContent);
      }
      if (struct.isSetStripContent()) {
        oprot.writeBinary(struct.stripContent);
      }
      if (struct.isSetCertificationContent()) {
        oprot.writeBinary(struct.certificationContent);
      }
      if (struct.isSetWwdrCertificationContent()) {
        oprot.writeBinary(struct.wwdrCertificationContent);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, ConfigWalletParamsReq struct) throws org.apache.thrift.TException {
      // Same cast requirement as the writer: the protocol must be a TTupleProtocol.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 13-bit mask written by the tuple writer. Each set bit means that field's value
      // follows, in id order.
      BitSet incoming = iprot.readBitSet(13);
      if (incoming.get(0)) {
        // A new ReqHeader is created and read in place, replacing any existing header.
        struct.header = new ReqHeader();
        struct.header.read(iprot);
        struct.setHeaderIsSet(true);
      }
      if (incoming.get(1)) {
        // Reads the int and sets bit 0, so the field counts as present from here on.
        struct.hospitalId = iprot.readI32();
        struct.setHospitalIdIsSet(true);
      }
      if (incoming.get(2)) {
        struct.passTypeId = iprot.readString();
        struct.setPassTypeIdIsSet(true);
      }
      if (incoming.get(3)) {
        struct.teamId = iprot.readString();
        struct.setTeamIdIsSet(true);
      }
      if (incoming.get(4)) {
        struct.certificationPassword = iprot.readString();
        struct.setCertificationPasswordIsSet(true);
      }
      if (incoming.get(5)) {
        struct.barCodeFormat = iprot.readI32();
        struct.setBarCodeFormatIsSet(true);
      }
      if (incoming.get(6)) {
        struct.foregroundColor = iprot.readString();
        struct.setForegroundColorIsSet(true);
      }
      if (incoming.get(7)) {
        struct.backgroundColor = iprot.readString();
        struct.setBackgroundColorIsSet(true);
      }
      if (incoming.get(8)) {
        // Binary values are stored directly from readBinary without an extra copy.
        struct.logoContent = iprot.readBinary();
        struct.setLogoContentIsSet(true);
      }
      if (incoming.get(9)) {
        struct.iconContent = iprot.readBinary();
        struct.setIconContentIsSet(true);
      }
      if (incoming.get(10)) {
        struct.stripContent = iprot.readBinary();
        struct.setStripContentIsSet(true);
      }
      if (incoming.get(11)) {
        struct.certificationContent = iprot.readBinary();
        struct.setCertificationContentIsSet(true);
      }
      if (incoming.get(12)) {
        struct.wwdrCertificationContent = iprot.readBinary();
        struct.setWwdrCertificationContentIsSet(true);
      }
    }
  }

}

/*
 * Holds one contract record of seven fields and converts it to and from Thrift protocols: a
 * contract id, a sign flag, a team struct, an integer duration, a date string and two lists of
 * nested structs. The fields are public and can also be reached through chained setters, unset and
 * isSet methods, and the generic getFieldValue and setFieldValue keyed by the _Fields enum. A
 * reference field counts as set when it is non-null, while the primitive duration keeps its own
 * flag in a one-byte bitfield. The copy constructor, clear, compareTo and the tuple format consult
 * that flag. read and write pick either a field-tagged standard scheme or a positional tuple
 * scheme from a static map keyed by the protocol's scheme class, and Java serialization is routed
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

public class ContractInfo implements org.apache.thrift.TBase<ContractInfo, ContractInfo._Fields>, java.io.Serializable, Cloneable, Comparable<ContractInfo> {
  /**
   * Struct header passed to writeStructBegin by the standard scheme.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("ContractInfo");

  /**
   * Each descriptor pairs a wire id from 1 to 7 with its type. The standard scheme writes a
   * descriptor before each value, so these ids must match the case labels in its read switch and
   * the ids in _Fields.
   */
  private static final org.apache.thrift.protocol.TField CONTRACT_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("contractID", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField SIGN_FLG_FIELD_DESC = new org.apache.thrift.protocol.TField("signFlg", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField TEAM_FIELD_DESC = new org.apache.thrift.protocol.TField("team", org.apache.thrift.protocol.TType.STRUCT, (short)3);
  private static final org.apache.thrift.protocol.TField CONTRACT_DURATION_FIELD_DESC = new org.apache.thrift.protocol.TField("contractDuration", org.apache.thrift.protocol.TType.I32, (short)4);
  private static final org.apache.thrift.protocol.TField CONTRACT_DATE_FIELD_DESC = new org.apache.thrift.protocol.TField("contractDate", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField DWELLER_INFOS_FIELD_DESC = new org.apache.thrift.protocol.TField("dwellerInfos", org.apache.thrift.protocol.TType.LIST, (short)6);
  private static final org.apache.thrift.protocol.TField PACKAGE_INFOS_FIELD_DESC = new org.apache.thrift.protocol.TField("packageInfos", org.apache.thrift.protocol.TType.LIST, (short)7);

  /**
   * Maps a protocol's scheme class to the factory for this struct's matching scheme. It is filled
   * once in the static block and afterwards only read, by read and write.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Both factories are registered during class initialisation, before any instance can read or
    // write.
    schemes.put(StandardScheme.class, new ContractInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ContractInfoTupleSchemeFactory());
  }

  /**
   * Because every isSet check for the reference fields is a null test, assigning null to one of
   * these public fields directly is the same as unsetting it.
   */
  public String contractID;
  public String signFlg;
  public DrTeamDto team;
  /**
   * Primitive, so it cannot be null. Whether it was set lives in bit 0 of __isset_bitfield, and
   * assigning this field directly leaves that bit unchanged.
   */
  public int contractDuration;
  public String contractDate;
  /**
   * Both readers always build new ArrayLists for the two list fields, while the setters keep
   * whatever list the caller passes.
   */
  public List<DwellerInfoDto> dwellerInfos;
  public List<PackageInfoDto> packageInfos;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant carries its wire id and name. findByThriftId's switch and the byName map must
     * stay in step with these pairs.
     */
    CONTRACT_ID((short)1, "contractID"),
    SIGN_FLG((short)2, "signFlg"),
    TEAM((short)3, "team"),
    CONTRACT_DURATION((short)4, "contractDuration"),
    CONTRACT_DATE((short)5, "contractDate"),
    DWELLER_INFOS((short)6, "dwellerInfos"),
    PACKAGE_INFOS((short)7, "packageInfos");

    /**
     * Name-to-constant index for findByName, built once from every constant at class
     * initialisation.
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
      // Ids outside 1 to 7, such as 0 or 8, give null rather than an exception.
      switch(fieldId) {
        case 1: // CONTRACT_ID
          return CONTRACT_ID;
        case 2: // SIGN_FLG
          return SIGN_FLG;
        case 3: // TEAM
          return TEAM;
        case 4: // CONTRACT_DURATION
          return CONTRACT_DURATION;
        case 5: // CONTRACT_DATE
          return CONTRACT_DATE;
        case 6: // DWELLER_INFOS
          return DWELLER_INFOS;
        case 7: // PACKAGE_INFOS
          return PACKAGE_INFOS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns findByThriftId's null into an IllegalArgumentException that names the id; for
      // example, 9 gives "Field 9 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // A plain HashMap get, so the match is exact and case-sensitive, and an unknown or null name
      // gives null.
      return byName.get(name);
    }

    /**
     * Fixed at construction; getThriftFieldId and getFieldName return these unchanged.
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
  private static final int __CONTRACTDURATION_ISSET_ID = 0;
  /**
   * Bit 0 records whether contractDuration was set. No other bit index is ever used, so the byte
   * holds either 0 or 1.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // Metadata is gathered in an EnumMap keyed by _Fields, so iteration follows declaration order.
    // All seven entries use the DEFAULT requirement, so none is marked required or optional.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.CONTRACT_ID, new org.apache.thrift.meta_data.FieldMetaData("contractID", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.SIGN_FLG, new org.apache.thrift.meta_data.FieldMetaData("signFlg", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.TEAM, new org.apache.thrift.meta_data.FieldMetaData("team", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, DrTeamDto.class)));
    tmpMap.put(_Fields.CONTRACT_DURATION, new org.apache.thrift.meta_data.FieldMetaData("contractDuration", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.CONTRACT_DATE, new org.apache.thrift.meta_data.FieldMetaData("contractDate", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DWELLER_INFOS, new org.apache.thrift.meta_data.FieldMetaData("dwellerInfos", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, DwellerInfoDto.class))));
    tmpMap.put(_Fields.PACKAGE_INFOS, new org.apache.thrift.meta_data.FieldMetaData("packageInfos", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, PackageInfoDto.class))));
    // Wrapped as unmodifiable so the published map cannot be altered after initialisation.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class in Thrift's global metadata registry, so it can be found
    // by class once this class is initialised.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ContractInfo.class, metaDataMap);
  }

  /**
   * Leaves every reference field null and the duration at 0 with its bit clear, so no field counts
   * as set.
   */
  public ContractInfo() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ContractInfo(ContractInfo other) {
    // The bitfield is copied unconditionally, so the duration flag matches the source even when
    // the value is 0.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetContractID()) {
      // Strings are immutable, so sharing the reference is enough for a deep copy.
      this.contractID = other.contractID;
    }
    if (other.isSetSignFlg()) {
      this.signFlg = other.signFlg;
    }
    if (other.isSetTeam()) {
      // The team is rebuilt through its own copy constructor, so later changes to either object do
      // not reach the other.
      this.team = new DrTeamDto(other.team);
    }
    // Copied whether or not its bit is set, since a primitive has no null state to test.
    this.contractDuration = other.contractDuration;
    if (other.isSetContractDate()) {
      this.contractDate = other.contractDate;
    }
    if (other.isSetDwellerInfos()) {
      // A fresh list, presized to the source, receives a copy of each element, so neither the list
      // nor its items are shared with the source.
      List<DwellerInfoDto> __this__dwellerInfos = new ArrayList<DwellerInfoDto>(other.dwellerInfos.size());
      for (DwellerInfoDto other_element : other.dwellerInfos) {
        __this__dwellerInfos.add(new DwellerInfoDto(other_element));
      }
      this.dwellerInfos = __this__dwellerInfos;
    }
    if (other.isSetPackageInfos()) {
      List<PackageInfoDto> __this__packageInfos = new ArrayList<PackageInfoDto>(other.packageInfos.size());
      for (PackageInfoDto other_element : other.packageInfos) {
        __this__packageInfos.add(new PackageInfoDto(other_element));
      }
      this.packageInfos = __this__packageInfos;
    }
  }

  /**
   * Takes all seven values. Reference arguments are stored as given, so the lists and team object
   * passed in stay shared with the caller.
   */
  public ContractInfo(
    String contractID,
    String signFlg,
    DrTeamDto team,
    int contractDuration,
    String contractDate,
    List<DwellerInfoDto> dwellerInfos,
    List<PackageInfoDto> packageInfos)
  {
    this();
    this.contractID = contractID;
    this.signFlg = signFlg;
    this.team = team;
    this.contractDuration = contractDuration;
    // Only the duration needs an explicit flag; the other fields count as set just by being
    // non-null.
    setContractDurationIsSet(true);
    this.contractDate = contractDate;
    this.dwellerInfos = dwellerInfos;
    this.packageInfos = packageInfos;
  }

  /**
   * Delegates to the copy constructor, so the result shares no mutable state with this object.
   */
  public ContractInfo deepCopy() {
    return new ContractInfo(this);
  }

  @Override
  public void clear() {
    this.contractID = null;
    this.signFlg = null;
    this.team = null;
    // Clearing the bit and zeroing the value together make the object match a newly built one
    // under both equals and compareTo.
    setContractDurationIsSet(false);
    this.contractDuration = 0;
    this.contractDate = null;
    this.dwellerInfos = null;
    this.packageInfos = null;
  }

  public String getContractID() {
    return this.contractID;
  }

  /**
   * Setters return this so calls can be chained, for example new
   * ContractInfo().setContractID(a).setSignFlg(b).
   */
  public ContractInfo setContractID(String contractID) {
    this.contractID = contractID;
    return this;
  }

  public void unsetContractID() {
    this.contractID = null;
  }

  /** Returns true if field contractID is set (has been assigned a value) and false otherwise */
  public boolean isSetContractID() {
    return this.contractID != null;
  }

  /**
   * Passing true does nothing here, because a reference field becomes set only by being assigned a
   * non-null value; passing false nulls it. The other reference fields follow the same pattern.
   */
  public void setContractIDIsSet(boolean value) {
    if (!value) {
      this.contractID = null;
    }
  }

  public String getSignFlg() {
    return this.signFlg;
  }

  public ContractInfo setSignFlg(String signFlg) {
    this.signFlg = signFlg;
    return this;
  }

  public void unsetSignFlg() {
    this.signFlg = null;
  }

  /** Returns true if field signFlg is set (has been assigned a value) and false otherwise */
  public boolean isSetSignFlg() {
    return this.signFlg != null;
  }

  public void setSignFlgIsSet(boolean value) {
    if (!value) {
      this.signFlg = null;
    }
  }

  public DrTeamDto getTeam() {
    return this.team;
  }

  public ContractInfo setTeam(DrTeamDto team) {
    this.team = team;
    return this;
  }

  public void unsetTeam() {
    this.team = null;
  }

  /** Returns true if field team is set (has been assigned a value) and false otherwise */
  public boolean isSetTeam() {
    return this.team != null;
  }

  public void setTeamIsSet(boolean value) {
    if (!value) {
      this.team = null;
    }
  }

  public int getContractDuration() {
    return this.contractDuration;
  }

  /**
   * Unlike the reference setters, this one must also raise bit 0, since 0 is both a valid duration
   * and the default value.
   */
  public ContractInfo setContractDuration(int contractDuration) {
    this.contractDuration = contractDuration;
    setContractDurationIsSet(true);
    return this;
  }

  /**
   * Only the flag is cleared. The stored number stays, so getContractDuration still returns it and
   * equals still compares it.
   */
  public void unsetContractDuration() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CONTRACTDURATION_ISSET_ID);
  }

  /** Returns true if field contractDuration is set (has been assigned a value) and false otherwise */
  public boolean isSetContractDuration() {
    // Tests bit 0. For example, after setContractDuration(12) this is true, and after
    // unsetContractDuration it is false while the value is still 12.
    return EncodingUtils.testBit(__isset_bitfield, __CONTRACTDURATION_ISSET_ID);
  }

  public void setContractDurationIsSet(boolean value) {
    // EncodingUtils sets or clears bit 0 according to value and returns the new byte, which must
    // be stored back.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONTRACTDURATION_ISSET_ID, value);
  }

  public String getContractDate() {
    return this.contractDate;
  }

  public ContractInfo setContractDate(String contractDate) {
    this.contractDate = contractDate;
    return this;
  }

  public void unsetContractDate() {
    this.contractDate = null;
  }

  /** Returns true if field contractDate is set (has been assigned a value) and false otherwise */
  public boolean isSetContractDate() {
    return this.contractDate != null;
  }

  public void setContractDateIsSet(boolean value) {
    if (!value) {
      this.contractDate = null;
    }
  }

  /**
   * A missing list counts as empty here, giving 0 instead of throwing.
   */
  public int getDwellerInfosSize() {
    return (this.dwellerInfos == null) ? 0 : this.dwellerInfos.size();
  }

  /**
   * Unlike the size method, a missing list gives a null iterator, so callers must check for null
   * before looping.
   */
  public java.util.Iterator<DwellerInfoDto> getDwellerInfosIterator() {
    return (this.dwellerInfos == null) ? null : this.dwellerInfos.iterator();
  }

  /**
   * Creates the list on the first add, so adding to an unset field also makes it set.
   */
  public void addToDwellerInfos(DwellerInfoDto elem) {
    if (this.dwellerInfos == null) {
      this.dwellerInfos = new ArrayList<DwellerInfoDto>();
    }
    this.dwellerInfos.add(elem);
  }

  /**
   * Returns the stored list itself, so changes made through it alter this struct.
   */
  public List<DwellerInfoDto> getDwellerInfos() {
    return this.dwellerInfos;
  }

  /**
   * Keeps the caller's list reference; a null argument leaves the field unset.
   */
  public ContractInfo setDwellerInfos(List<DwellerInfoDto> dwellerInfos) {
    this.dwellerInfos = dwellerInfos;
    return this;
  }

  public void unsetDwellerInfos() {
    this.dwellerInfos = null;
  }

  /** Returns true if field dwellerInfos is set (has been assigned a value) and false otherwise */
  public boolean isSetDwellerInfos() {
    return this.dwellerInfos != null;
  }

  public void setDwellerInfosIsSet(boolean value) {
    if (!value) {
      this.dwellerInfos = null;
    }
  }

  public int getPackageInfosSize() {
    return (this.packageInfos == null) ? 0 : this.packageInfos.size();
  }

  public java.util.Iterator<PackageInfoDto> getPackageInfosIterator() {
    return (this.packageInfos == null) ? null : this.packageInfos.iterator();
  }

  public void addToPackageInfos(PackageInfoDto elem) {
    if (this.packageInfos == null) {
      this.packageInfos = new ArrayList<PackageInfoDto>();
    }
    this.packageInfos.add(elem);
  }

  public List<PackageInfoDto> getPackageInfos() {
    return this.packageInfos;
  }

  public ContractInfo setPackageInfos(List<PackageInfoDto> packageInfos) {
    this.packageInfos = packageInfos;
    return this;
  }

  public void unsetPackageInfos() {
    this.packageInfos = null;
  }

  /** Returns true if field packageInfos is set (has been assigned a value) and false otherwise */
  public boolean isSetPackageInfos() {
    return this.packageInfos != null;
  }

  public void setPackageInfosIsSet(boolean value) {
    if (!value) {
      this.packageInfos = null;
    }
  }

  /**
   * Generic setter keyed by _Fields. A null value unsets the field; any other value is cast to the
   * field's type, so a value of the wrong type raises ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case CONTRACT_ID:
      if (value == null) {
        unsetContractID();
      } else {
        setContractID((String)value);
      }
      break;

    case SIGN_FLG:
      if (value == null) {
        unsetSignFlg();
      } else {
        setSignFlg((String)value);
      }
      break;

    case TEAM:
      if (value == null) {
        unsetTeam();
      } else {
        setTeam((DrTeamDto)value);
      }
      break;

    case CONTRACT_DURATION:
      if (value == null) {
        unsetContractDuration();
      } else {
        // Unboxes the Integer and goes through setContractDuration, so the bit is raised as well.
        setContractDuration((Integer)value);
      }
      break;

    case CONTRACT_DATE:
      if (value == null) {
        unsetContractDate();
      } else {
        setContractDate((String)value);
      }
      break;

    case DWELLER_INFOS:
      if (value == null) {
        unsetDwellerInfos();
      } else {
        // The cast to a typed list is unchecked, so element types are not verified here.
        setDwellerInfos((List<DwellerInfoDto>)value);
      }
      break;

    case PACKAGE_INFOS:
      if (value == null) {
        unsetPackageInfos();
      } else {
        setPackageInfos((List<PackageInfoDto>)value);
      }
      break;

    }
  }

  /**
   * Returns the raw field value even when the field is unset, so a null result means "unset" only
   * for reference fields.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case CONTRACT_ID:
      return getContractID();

    case SIGN_FLG:
      return getSignFlg();

    case TEAM:
      return getTeam();

    case CONTRACT_DURATION:
      // Boxed to an Integer and returned even when the bit is clear, for example 0 on a fresh
      // object; use isSet to tell the two cases apart.
      return getContractDuration();

    case CONTRACT_DATE:
      return getContractDate();

    case DWELLER_INFOS:
      return getDwellerInfos();

    case PACKAGE_INFOS:
      return getPackageInfos();

    }
    // Reached only if the switch matched no case.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected up front with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case CONTRACT_ID:
      return isSetContractID();
    case SIGN_FLG:
      return isSetSignFlg();
    case TEAM:
      return isSetTeam();
    case CONTRACT_DURATION:
      return isSetContractDuration();
    case CONTRACT_DATE:
      return isSetContractDate();
    case DWELLER_INFOS:
      return isSetDwellerInfos();
    case PACKAGE_INFOS:
      return isSetPackageInfos();
    }
    throw new IllegalStateException();
  }

  /**
   * Accepts any object, but only another ContractInfo can be equal; null and other types give
   * false.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ContractInfo)
      return this.equals((ContractInfo)that);
    return false;
  }

  /**
   * Compares the fields in id order. A field set on one side and unset on the other makes the
   * objects unequal; when both sides have it set, the values must be equal.
   */
  public boolean equals(ContractInfo that) {
    if (that == null)
      return false;

    boolean this_present_contractID = true && this.isSetContractID();
    boolean that_present_contractID = true && that.isSetContractID();
    if (this_present_contractID || that_present_contractID) {
      if (!(this_present_contractID && that_present_contractID))
        return false;
      if (!this.contractID.equals(that.contractID))
        return false;
    }

    boolean this_present_signFlg = true && this.isSetSignFlg();
    boolean that_present_signFlg = true && that.isSetSignFlg();
    if (this_present_signFlg || that_present_signFlg) {
      if (!(this_present_signFlg && that_present_signFlg))
        return false;
      if (!this.signFlg.equals(that.signFlg))
        return false;
    }

    boolean this_present_team = true && this.isSetTeam();
    boolean that_present_team = true && that.isSetTeam();
    if (this_present_team || that_present_team) {
      if (!(this_present_team && that_present_team))
        return false;
      if (!this.team.equals(that.team))
        return false;
    }

    // Both flags are fixed at true, so the isset bit is ignored and only the numbers are compared;
    // an unset 0 equals a set 0.
    boolean this_present_contractDuration = true;
    boolean that_present_contractDuration = true;
    if (this_present_contractDuration || that_present_contractDuration) {
      if (!(this_present_contractDuration && that_present_contractDuration))
        return false;
      if (this.contractDuration != that.contractDuration)
        return false;
    }

    boolean this_present_contractDate = true && this.isSetContractDate();
    boolean that_present_contractDate = true && that.isSetContractDate();
    if (this_present_contractDate || that_present_contractDate) {
      if (!(this_present_contractDate && that_present_contractDate))
        return false;
      if (!this.contractDate.equals(that.contractDate))
        return false;
    }

    boolean this_present_dwellerInfos = true && this.isSetDwellerInfos();
    boolean that_present_dwellerInfos = true && that.isSetDwellerInfos();
    if (this_present_dwellerInfos || that_present_dwellerInfos) {
      if (!(this_present_dwellerInfos && that_present_dwellerInfos))
        return false;
      // List equality is element-wise and order-sensitive, and relies on each element's equals.
      if (!this.dwellerInfos.equals(that.dwellerInfos))
        return false;
    }

    boolean this_present_packageInfos = true && this.isSetPackageInfos();
    boolean that_present_packageInfos = true && that.isSetPackageInfos();
    if (this_present_packageInfos || that_present_packageInfos) {
      if (!(this_present_packageInfos && that_present_packageInfos))
        return false;
      if (!this.packageInfos.equals(that.packageInfos))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // For each field in id order, adds a presence flag followed by the value when present, then
    // hashes the list. This mirrors equals, so equal objects give equal hashes.
    List<Object> list = new ArrayList<Object>();

    boolean present_contractID = true && (isSetContractID());
    list.add(present_contractID);
    if (present_contractID)
      list.add(contractID);

    boolean present_signFlg = true && (isSetSignFlg());
    list.add(present_signFlg);
    if (present_signFlg)
      list.add(signFlg);

    boolean present_team = true && (isSetTeam());
    list.add(present_team);
    if (present_team)
      list.add(team);

    // Presence is fixed at true to match equals, so the duration always contributes its value
    // regardless of the bit.
    boolean present_contractDuration = true;
    list.add(present_contractDuration);
    if (present_contractDuration)
      list.add(contractDuration);

    boolean present_contractDate = true && (isSetContractDate());
    list.add(present_contractDate);
    if (present_contractDate)
      list.add(contractDate);

    boolean present_dwellerInfos = true && (isSetDwellerInfos());
    list.add(present_dwellerInfos);
    if (present_dwellerInfos)
      list.add(dwellerInfos);

    boolean present_packageInfos = true && (isSetPackageInfos());
    list.add(present_packageInfos);
    if (present_packageInfos)
      list.add(packageInfos);

    return list.hashCode();
  }

  @Override
  public int compareTo(ContractInfo other) {
    // Objects of different runtime classes are ordered by class name before any field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field in id order, presence is compared first, and unset sorts before set because
    // false is less than true. Values are compared only when both sides have the field set, and
    // the first difference decides the result.
    lastComparison = Boolean.valueOf(isSetContractID()).compareTo(other.isSetContractID());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContractID()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.contractID, other.contractID);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSignFlg()).compareTo(other.isSetSignFlg());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSignFlg()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.signFlg, other.signFlg);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTeam()).compareTo(other.isSetTeam());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTeam()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.team, other.team);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContractDuration()).compareTo(other.isSetContractDuration());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContractDuration()) {
      // Here the duration's presence is its bit, so a set duration sorts after an unset one even
      // when both values are 0.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.contractDuration, other.contractDuration);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContractDate()).compareTo(other.isSetContractDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContractDate()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.contractDate, other.contractDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDwellerInfos()).compareTo(other.isSetDwellerInfos());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDwellerInfos()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dwellerInfos, other.dwellerInfos);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPackageInfos()).compareTo(other.isSetPackageInfos());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPackageInfos()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.packageInfos, other.packageInfos);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Delegates to the enum, so an unknown id gives null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The scheme is chosen by the protocol's scheme class. The map has entries only for
    // StandardScheme and TupleScheme.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints every field in id order as name:value pairs separated by commas, with null for a
    // missing reference field.
    StringBuilder sb = new StringBuilder("ContractInfo(");
    boolean first = true;

    sb.append("contractID:");
    if (this.contractID == null) {
      sb.append("null");
    } else {
      sb.append(this.contractID);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("signFlg:");
    if (this.signFlg == null) {
      sb.append("null");
    } else {
      sb.append(this.signFlg);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("team:");
    if (this.team == null) {
      sb.append("null");
    } else {
      sb.append(this.team);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("contractDuration:");
    // Printed even when the bit is clear, for example contractDuration:0 on a fresh object.
    sb.append(this.contractDuration);
    first = false;
    if (!first) sb.append(", ");
    sb.append("contractDate:");
    if (this.contractDate == null) {
      sb.append("null");
    } else {
      sb.append(this.contractDate);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("dwellerInfos:");
    if (this.dwellerInfos == null) {
      sb.append("null");
    } else {
      sb.append(this.dwellerInfos);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("packageInfos:");
    if (this.packageInfos == null) {
      sb.append("null");
    } else {
      sb.append(this.packageInfos);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * This struct checks no fields of its own. Only a present team is validated, through its own
   * validate, and any TException it throws propagates to the caller.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for sub-struct validity
    if (team != null) {
      team.validate();
    }
  }

  /**
   * Java serialization writes the struct in Thrift's compact format through the object stream,
   * wrapping any TException in an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reads back what writeObject wrote, using the same compact protocol; a TException becomes an
   * IOException.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java serialization doesn't call the default constructor, so reset the isset flags here.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Hands out a new standard scheme instance on each call.
   */
  private static class ContractInfoStandardSchemeFactory implements SchemeFactory {
    public ContractInfoStandardScheme getScheme() {
      return new ContractInfoStandardScheme();
    }
  }

  /**
   * Field-tagged format: each value is preceded by its id and type, so fields may arrive in any
   * order and unknown ones can be skipped.
   */
  private static class ContractInfoStandardScheme extends StandardScheme<ContractInfo> {

    /**
     * Fills the given struct in place. Fields absent from the input keep whatever values the
     * struct already had.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, ContractInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // A STOP field marks the end of the struct and ends the loop.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Dispatches on the wire id. A known id arriving with an unexpected type is skipped rather
        // than treated as an error, so that field keeps its previous value.
        switch (schemeField.id) {
          case 1: // CONTRACT_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.contractID = iprot.readString();
              struct.setContractIDIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SIGN_FLG
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.signFlg = iprot.readString();
              struct.setSignFlgIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // TEAM
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A new DrTeamDto is created and reads itself from the same protocol, consuming all
              // of its nested fields.
              struct.team = new DrTeamDto();
              struct.team.read(iprot);
              struct.setTeamIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // CONTRACT_DURATION
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.contractDuration = iprot.readI32();
              struct.setContractDurationIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // CONTRACT_DATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.contractDate = iprot.readString();
              struct.setContractDateIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // DWELLER_INFOS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList _list354 = iprot.readListBegin();
                // The list header gives the element count. The ArrayList is presized to that
                // count, and exactly that many elements are read in turn.
                struct.dwellerInfos = new ArrayList<DwellerInfoDto>(_list354.size);
                for (int _i356 = 0; _i356 < _list354.size; ++_i356)
                {
                  DwellerInfoDto _elem355;
                  _elem355 = new DwellerInfoDto();
                  _elem355.read(iprot);
                  struct.dwellerInfos.add(_elem355);
                }
                iprot.readListEnd();
              }
              struct.setDwellerInfosIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // PACKAGE_INFOS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList _list357 = iprot.readListBegin();
                struct.packageInfos = new ArrayList<PackageInfoDto>(_list357.size);
                for (int _i359 = 0; _i359 < _list357.size; ++_i359)
                {
                  PackageInfoDto _elem358;
                  _elem358 = new PackageInfoDto();
                  _elem358.read(iprot);
                  struct.packageInfos.add(_elem358);
                }
                iprot.readListEnd();
              }
              struct.setPackageInfosIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped according to their type, so input may carry fields this struct
          // does not define.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Validation runs after the whole struct has been read, so a nested team that fails validate
      // aborts the read with its exception.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, ContractInfo struct) throws org.apache.thrift.TException {
      // Validating before anything is written means a failing team leaves the output untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.contractID != null) {
        oprot.writeFieldBegin(CONTRACT_ID_FIELD_DESC);
        oprot.writeString(struct.contractID);
        oprot.writeFieldEnd();
      }
      if (struct.signFlg != null) {
        oprot.writeFieldBegin(SIGN_FLG_FIELD_DESC);
        oprot.writeString(struct.signFlg);
        oprot.writeFieldEnd();
      }
      if (struct.team != null) {
        oprot.writeFieldBegin(TEAM_FIELD_DESC);
        struct.team.write(oprot);
        oprot.writeFieldEnd();
      }
      // Written unconditionally, even when the bit is clear, so every standard-encoded struct
      // carries a duration.
      oprot.writeFieldBegin(CONTRACT_DURATION_FIELD_DESC);
      oprot.writeI32(struct.contractDuration);
      oprot.writeFieldEnd();
      if (struct.contractDate != null) {
        oprot.writeFieldBegin(CONTRACT_DATE_FIELD_DESC);
        oprot.writeString(struct.contractDate);
        oprot.writeFieldEnd();
      }
      if (struct.dwellerInfos != null) {
        oprot.writeFieldBegin(DWELLER_INFOS_FIELD_DESC);
        {
          // The list header names STRUCT as the element type and gives the count from size(); each
          // element then writes itself.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.dwellerInfos.size()));
          for (DwellerInfoDto _iter360 : struct.dwellerInfos)
          {
            _iter360.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.packageInfos != null) {
        oprot.writeFieldBegin(PACKAGE_INFOS_FIELD_DESC);
        {
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.packageInfos.size()));
          for (PackageInfoDto _iter361 : struct.packageInfos)
          {
            _iter361.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The stop marker is what the reader's loop waits for to know the struct is complete.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ContractInfoTupleSchemeFactory implements SchemeFactory {
    public ContractInfoTupleScheme getScheme() {
      return new ContractInfoTupleScheme();
    }
  }

  /**
   * Positional format: a bit set records which fields follow, then the values come in id order
   * with no ids or types, so writer and reader must agree on exactly this layout.
   */
  private static class ContractInfoTupleScheme extends TupleScheme<ContractInfo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, ContractInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i+1. For example, with only contractID and contractDuration set,
      // bits 0 and 3 are on, giving the value 9 (binary 1001).
      BitSet optionals = new BitSet();
      if (struct.isSetContractID()) {
        optionals.set(0);
      }
      if (struct.isSetSignFlg()) {
        optionals.set(1);
      }
      if (struct.isSetTeam()) {
        optionals.set(2);
      }
      if (struct.isSetContractDuration()) {
        optionals.set(3);
      }
      if (struct.isSetContractDate()) {
        optionals.set(4);
      }
      if (struct.isSetDwellerInfos()) {
        optionals.set(5);
      }
      if (struct.isSetPackageInfos()) {
        optionals.set(6);
      }
      // Seven bits cover the seven fields, and the reader must ask for the same width.
      oprot.writeBitSet(optionals, 7);
      if (struct.isSetContractID()) {
        oprot.writeString(struct.contractID);
      }
      if (struct.isSetSignFlg()) {
        oprot.writeString(struct.signFlg);
      }
      if (struct.isSetTeam()) {
        struct.team.write(oprot);
      }
      // Unlike the standard scheme, the duration is sent only when its bit is set.
      if (struct.isSetContractDuration()) {
        oprot.writeI32(struct.contractDuration);
      }
      if (struct.isSetContractDate()) {
        oprot.writeString(struct.contractDate);
      }
      if (struct.isSetDwellerInfos()) {
        {
          // Lists carry only an i32 count before their elements, since the element type is fixed
          // by the layout.
          oprot.writeI32(struct.dwellerInfos.size());
          for (DwellerInfoDto _iter362 : struct.dwellerInfos)
          {
            _iter362.write(oprot);
          }
        }
      }
      if (struct.isSetPackageInfos()) {
        {
          oprot.writeI32(struct.packageInfos.size());
          for (PackageInfoDto _iter363 : struct.packageInfos)
          {
            _iter363.write(oprot);
          }
        }
      }
    }

    /**
     * Unlike the standard reader, this one makes no validate call after reading.
     */
    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, ContractInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same seven bits the writer produced, then each flagged field in the same order;
      // fields whose bit is clear keep their current values.
      BitSet incoming = iprot.readBitSet(7);
      if (incoming.get(0)) {
        struct.contractID = iprot.readString();
        struct.setContractIDIsSet(true);
      }
      if (incoming.get(1)) {
        struct.signFlg = iprot.readString();
        struct.setSignFlgIsSet(true);
      }
      if (incoming.get(2)) {
        struct.team = new DrTeamDto();
        struct.team.read(iprot);
        struct.setTeamIsSet(true);
      }
      if (incoming.get(3)) {
        struct.contractDuration = iprot.readI32();
        struct.setContractDurationIsSet(true);
      }
      if (incoming.get(4)) {
        struct.contractDate = iprot.readString();
        struct.setContractDateIsSet(true);
      }
      if (incoming.get(5)) {
        {
          // The TList is built locally from the count just read, with STRUCT as the known element
          // type, and serves only to bound the loop.
          org.apache.thrift.protocol.TList _list364 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.dwellerInfos = new ArrayList<DwellerInfoDto>(_list364.size);
          for (int _i366 = 0; _i366 < _list364.size; ++_i366)
          {
            DwellerInfoDto _elem365;
            _elem365 = new DwellerInfoDto();
            _elem365.read(iprot);
            struct.dwellerInfos.add(_elem365);
          }
        }
        struct.setDwellerInfosIsSet(true);
      }
      if (incoming.get(6)) {
        {
          org.apache.thrift.protocol.TList _list367 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.packageInfos = new ArrayList<PackageInfoDto>(_list367.size);
          for (int _i369 = 0; _i369 < _list367.size; ++_i369)
          {
            PackageInfoDto _elem368;
            _elem368 = new PackageInfoDto();
            _elem368.read(iprot);
            struct.packageInfos.add(_elem368);
          }
        }
        struct.setPackageInfosIsSet(true);
      }
    }
  }

}

/*
 * Holds one department record as a Thrift struct with fourteen numbered fields, one of which is a
 * list of child records of the same type, so a single value can carry a whole department tree.
 * Callers fill it through public fields, chained setters or setFieldValue, and read it back
 * through getters, getFieldValue and isSet. Presence is tracked in two ways: the three primitive
 * fields each keep a bit in __isset_bitfield, while string and list fields count as present when
 * they are non-null. read and write choose a tagged (standard) or positional (tuple) codec from
 * the protocol's scheme, and both codecs recurse into child records; Java serialization goes
 * through the same path with the compact protocol. equals, hashCode, compareTo and toString walk
 * the fields in id order and treat an unset field differently from any value.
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

public class DeptDto implements TBase<DeptDto, DeptDto._Fields>, Serializable, Cloneable, Comparable<DeptDto> {
  /**
   * Struct name that the standard codec passes to writeStructBegin.
   */
  private static final TStruct STRUCT_DESC = new TStruct("DeptDto");

  /**
   * Each descriptor pairs a field name with its wire type and numeric id. The id must match the
   * _Fields constant and the case label in the standard reader, or a written field would be
   * skipped when it is read back.
   */
  private static final TField DEPT_NAME_FIELD_DESC = new TField("deptName", TType.STRING, (short)1);
  private static final TField HOSP_ID_FIELD_DESC = new TField("hospId", TType.I32, (short)2);
  private static final TField DEPT_ID_FIELD_DESC = new TField("deptId", TType.I64, (short)3);
  private static final TField NOTICE_FIELD_DESC = new TField("notice", TType.STRING, (short)4);
  private static final TField HIS_DEPT_ID_FIELD_DESC = new TField("hisDeptId", TType.STRING, (short)5);
  private static final TField HIS_PARENT_ID_FIELD_DESC = new TField("hisParentId", TType.STRING, (short)6);
  private static final TField GRADE_CODE_FIELD_DESC = new TField("gradeCode", TType.STRING, (short)7);
  /**
   * childDepts travels as a list whose elements are DeptDto structs, so a value can nest to any
   * depth.
   */
  private static final TField CHILD_DEPTS_FIELD_DESC = new TField("childDepts", TType.LIST, (short)8);
  private static final TField LOCATION_FIELD_DESC = new TField("location", TType.STRING, (short)9);
  private static final TField IS_BRANCH_FIELD_DESC = new TField("isBranch", TType.I32, (short)10);
  private static final TField DEPT_DESC_FIELD_DESC = new TField("deptDesc", TType.STRING, (short)11);
  private static final TField BRANCH_ID_FIELD_DESC = new TField("branchId", TType.STRING, (short)12);
  private static final TField BRANCH_NAME_FIELD_DESC = new TField("branchName", TType.STRING, (short)13);
  private static final TField DEPT_IMG_FIELD_DESC = new TField("deptImg", TType.STRING, (short)14);

  /**
   * Maps a protocol's scheme class to the factory for the matching codec. read and write look the
   * codec up here on every call, so a protocol whose scheme is neither StandardScheme nor
   * TupleScheme gets null from the map and fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new DeptDtoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new DeptDtoTupleSchemeFactory());
  }

  /**
   * The fields are public and can be assigned directly. Assigning a primitive this way bypasses
   * its setter and leaves its presence bit unchanged.
   */
  public String deptName;
  /**
   * hospId, deptId and isBranch are primitives and cannot be null, so whether each is set lives in
   * __isset_bitfield and not in the value; 0 can be a genuinely set value.
   */
  public int hospId; // optional
  public long deptId; // optional
  public String notice;
  public String hisDeptId;
  public String hisParentId;
  public String gradeCode;
  /**
   * Starts as an empty list in the no-arg constructor and again after clear, so a fresh instance
   * reports childDepts as set and writes an empty list.
   */
  public List<DeptDto> childDepts;
  public String location;
  public int isBranch; // optional
  public String deptDesc;
  public String branchId;
  public String branchName;
  public String deptImg;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    DEPT_NAME((short)1, "deptName"),
    HOSP_ID((short)2, "hospId"),
    DEPT_ID((short)3, "deptId"),
    NOTICE((short)4, "notice"),
    HIS_DEPT_ID((short)5, "hisDeptId"),
    HIS_PARENT_ID((short)6, "hisParentId"),
    GRADE_CODE((short)7, "gradeCode"),
    CHILD_DEPTS((short)8, "childDepts"),
    LOCATION((short)9, "location"),
    IS_BRANCH((short)10, "isBranch"),
    DEPT_DESC((short)11, "deptDesc"),
    BRANCH_ID((short)12, "branchId"),
    BRANCH_NAME((short)13, "branchName"),
    DEPT_IMG((short)14, "deptImg");

    /**
     * Built once from every constant and keyed by the wire name; findByName reads it.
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
      // Ids follow the struct's field numbering, and any id outside 1 to 14 gives null.
      switch(fieldId) {
        case 1: // DEPT_NAME
          return DEPT_NAME;
        case 2: // HOSP_ID
          return HOSP_ID;
        case 3: // DEPT_ID
          return DEPT_ID;
        case 4: // NOTICE
          return NOTICE;
        case 5: // HIS_DEPT_ID
          return HIS_DEPT_ID;
        case 6: // HIS_PARENT_ID
          return HIS_PARENT_ID;
        case 7: // GRADE_CODE
          return GRADE_CODE;
        case 8: // CHILD_DEPTS
          return CHILD_DEPTS;
        case 9: // LOCATION
          return LOCATION;
        case 10: // IS_BRANCH
          return IS_BRANCH;
        case 11: // DEPT_DESC
          return DEPT_DESC;
        case 12: // BRANCH_ID
          return BRANCH_ID;
        case 13: // BRANCH_NAME
          return BRANCH_NAME;
        case 14: // DEPT_IMG
          return DEPT_IMG;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For callers that treat an unknown id as an error: for example, 15 throws
      // IllegalArgumentException with the message "Field 15 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Matches the wire name exactly, such as "deptName", not the constant name DEPT_NAME; an
      // unknown name gives null.
      return byName.get(name);
    }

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
  private static final int __HOSPID_ISSET_ID = 0;
  /**
   * Bit positions in __isset_bitfield: __HOSPID_ISSET_ID takes bit 0, deptId bit 1 and isBranch
   * bit 2.
   */
  private static final int __DEPTID_ISSET_ID = 1;
  private static final int __ISBRANCH_ISSET_ID = 2;
  /**
   * One byte holds the presence bits for the three primitive fields. For example, after
   * setHospId(5) and setIsBranch(1) it is binary 101, value 5, and deptId is still unset. The copy
   * constructor carries this byte over, clear resets its bits, and readObject zeroes it.
   */
  private byte __isset_bitfield = 0;
  /**
   * Lists the three fields that metaDataMap declares OPTIONAL.
   */
  private static final _Fields optionals[] = {_Fields.HOSP_ID,_Fields.DEPT_ID,_Fields.IS_BRANCH};
  /**
   * Read-only description of each field's name, requirement and type, keyed by _Fields. The static
   * block below also registers it with FieldMetaData under DeptDto.class, so the library can look
   * it up by class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.DEPT_NAME, new FieldMetaData("deptName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.HOSP_ID, new FieldMetaData("hospId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.DEPT_ID, new FieldMetaData("deptId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.NOTICE, new FieldMetaData("notice", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.HIS_DEPT_ID, new FieldMetaData("hisDeptId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.HIS_PARENT_ID, new FieldMetaData("hisParentId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.GRADE_CODE, new FieldMetaData("gradeCode", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    // The element entry names the struct type "DeptDto", the same type, so the metadata describes
    // a list that nests into itself.
    tmpMap.put(_Fields.CHILD_DEPTS, new FieldMetaData("childDepts", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, 
            new FieldValueMetaData(TType.STRUCT, "DeptDto"))));
    tmpMap.put(_Fields.LOCATION, new FieldMetaData("location", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.IS_BRANCH, new FieldMetaData("isBranch", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.DEPT_DESC, new FieldMetaData("deptDesc", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.BRANCH_ID, new FieldMetaData("branchId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.BRANCH_NAME, new FieldMetaData("branchName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DEPT_IMG, new FieldMetaData("deptImg", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    // The map is wrapped as unmodifiable before it is published as metaDataMap.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(DeptDto.class, metaDataMap);
  }

  /**
   * Numeric fields start at 0 and unset, and strings start null and unset. childDepts starts as an
   * empty list, which counts as set.
   */
  public DeptDto() {
    this.childDepts = new ArrayList<DeptDto>();

  }

  /**
   * Takes every non-primitive field; hospId, deptId and isBranch stay unset until their setters
   * run. The childDepts argument replaces the empty list that this() created and is kept by
   * reference, so passing null leaves childDepts unset.
   */
  public DeptDto(
    String deptName,
    String notice,
    String hisDeptId,
    String hisParentId,
    String gradeCode,
    List<DeptDto> childDepts,
    String location,
    String deptDesc,
    String branchId,
    String branchName,
    String deptImg)
  {
    this();
    this.deptName = deptName;
    this.notice = notice;
    this.hisDeptId = hisDeptId;
    this.hisParentId = hisParentId;
    this.gradeCode = gradeCode;
    this.childDepts = childDepts;
    this.location = location;
    this.deptDesc = deptDesc;
    this.branchId = branchId;
    this.branchName = branchName;
    this.deptImg = deptImg;
  }

  /**
   * Copies <i>other</i>; the child list and each child DeptDto are copied as well.
   */
  public DeptDto(DeptDto other) {
    // The presence bits are copied first. The primitive values below are then copied
    // unconditionally, because the bits, not the values, decide whether those fields count.
    __isset_bitfield = other.__isset_bitfield;
    // Strings are immutable, so sharing the reference is enough; a null field is simply left null.
    if (other.isSetDeptName()) {
      this.deptName = other.deptName;
    }
    this.hospId = other.hospId;
    this.deptId = other.deptId;
    if (other.isSetNotice()) {
      this.notice = other.notice;
    }
    if (other.isSetHisDeptId()) {
      this.hisDeptId = other.hisDeptId;
    }
    if (other.isSetHisParentId()) {
      this.hisParentId = other.hisParentId;
    }
    if (other.isSetGradeCode()) {
      this.gradeCode = other.gradeCode;
    }
    // Each child is copied through this same constructor, so the copy recurses down the whole tree
    // and the new list shares no DeptDto with other.
    if (other.isSetChildDepts()) {
      List<DeptDto> __this__childDepts = new ArrayList<DeptDto>(other.childDepts.size());
      for (DeptDto other_element : other.childDepts) {
        __this__childDepts.add(new DeptDto(other_element));
      }
      this.childDepts = __this__childDepts;
    }
    if (other.isSetLocation()) {
      this.location = other.location;
    }
    this.isBranch = other.isBranch;
    if (other.isSetDeptDesc()) {
      this.deptDesc = other.deptDesc;
    }
    if (other.isSetBranchId()) {
      this.branchId = other.branchId;
    }
    if (other.isSetBranchName()) {
      this.branchName = other.branchName;
    }
    if (other.isSetDeptImg()) {
      this.deptImg = other.deptImg;
    }
  }

  /**
   * The result holds its own copies of the child DeptDto instances, recursively through the whole
   * tree.
   */
  public DeptDto deepCopy() {
    return new DeptDto(this);
  }

  /**
   * Returns every field to its unset state, except childDepts, which becomes a new empty list as
   * in the no-arg constructor. The old list object is dropped rather than emptied, so a caller
   * still holding it keeps its elements.
   */
  @Override
  public void clear() {
    this.deptName = null;
    setHospIdIsSet(false);
    // Clearing the bit already makes hospId unset; the value is also zeroed so that getHospId
    // reads the same as on a fresh instance.
    this.hospId = 0;
    setDeptIdIsSet(false);
    this.deptId = 0;
    this.notice = null;
    this.hisDeptId = null;
    this.hisParentId = null;
    this.gradeCode = null;
    this.childDepts = new ArrayList<DeptDto>();

    this.location = null;
    setIsBranchIsSet(false);
    this.isBranch = 0;
    this.deptDesc = null;
    this.branchId = null;
    this.branchName = null;
    this.deptImg = null;
  }

  public String getDeptName() {
    return this.deptName;
  }

  public DeptDto setDeptName(String deptName) {
    this.deptName = deptName;
    return this;
  }

  public void unsetDeptName() {
    this.deptName = null;
  }

  /** Returns true if field deptName is set (has been assigned a value) and false otherwise */
  public boolean isSetDeptName() {
    // Object-valued fields use null as their only presence marker, so setting deptName to null by
    // any path makes it unset.
    return this.deptName != null;
  }

  /**
   * Passing true does nothing, because presence follows from a non-null value; only false has an
   * effect, which is to clear the string.
   */
  public void setDeptNameIsSet(boolean value) {
    if (!value) {
      this.deptName = null;
    }
  }

  public int getHospId() {
    return this.hospId;
  }

  /**
   * The value and the bit are set together, so setHospId(0) still marks hospId present and it will
   * be written.
   */
  public DeptDto setHospId(int hospId) {
    this.hospId = hospId;
    setHospIdIsSet(true);
    return this;
  }

  /**
   * Only the bit is cleared, so getHospId keeps returning the old value. equals, hashCode,
   * compareTo, toString and both writers all skip the field once the bit is clear.
   */
  public void unsetHospId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HOSPID_ISSET_ID);
  }

  /** Returns true if field hospId is set (has been assigned a value) and false otherwise */
  public boolean isSetHospId() {
    return EncodingUtils.testBit(__isset_bitfield, __HOSPID_ISSET_ID);
  }

  public void setHospIdIsSet(boolean value) {
    // EncodingUtils returns a new byte with bit 0 set or cleared, and that byte must be stored
    // back into __isset_bitfield.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HOSPID_ISSET_ID, value);
  }

  public long getDeptId() {
    return this.deptId;
  }

  public DeptDto setDeptId(long deptId) {
    this.deptId = deptId;
    setDeptIdIsSet(true);
    return this;
  }

  /**
   * Clears bit 1 only; the stored long is kept.
   */
  public void unsetDeptId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DEPTID_ISSET_ID);
  }

  /** Returns true if field deptId is set (has been assigned a value) and false otherwise */
  public boolean isSetDeptId() {
    return EncodingUtils.testBit(__isset_bitfield, __DEPTID_ISSET_ID);
  }

  public void setDeptIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DEPTID_ISSET_ID, value);
  }

  public String getNotice() {
    return this.notice;
  }

  public DeptDto setNotice(String notice) {
    this.notice = notice;
    return this;
  }

  public void unsetNotice() {
    this.notice = null;
  }

  /** Returns true if field notice is set (has been assigned a value) and false otherwise */
  public boolean isSetNotice() {
    return this.notice != null;
  }

  public void setNoticeIsSet(boolean value) {
    if (!value) {
      this.notice = null;
    }
  }

  public String getHisDeptId() {
    return this.hisDeptId;
  }

  public DeptDto setHisDeptId(String hisDeptId) {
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

  public String getHisParentId() {
    return this.hisParentId;
  }

  public DeptDto setHisParentId(String hisParentId) {
    this.hisParentId = hisParentId;
    return this;
  }

  public void unsetHisParentId() {
    this.hisParentId = null;
  }

  /** Returns true if field hisParentId is set (has been assigned a value) and false otherwise */
  public boolean isSetHisParentId() {
    return this.hisParentId != null;
  }

  public void setHisParentIdIsSet(boolean value) {
    if (!value) {
      this.hisParentId = null;
    }
  }

  public String getGradeCode() {
    return this.gradeCode;
  }

  public DeptDto setGradeCode(String gradeCode) {
    this.gradeCode = gradeCode;
    return this;
  }

  public void unsetGradeCode() {
    this.gradeCode = null;
  }

  /** Returns true if field gradeCode is set (has been assigned a value) and false otherwise */
  public boolean isSetGradeCode() {
    return this.gradeCode != null;
  }

  public void setGradeCodeIsSet(boolean value) {
    if (!value) {
      this.gradeCode = null;
    }
  }

  /**
   * Null and an empty list both give 0 here, though only null makes isSetChildDepts false.
   */
  public int getChildDeptsSize() {
    return (this.childDepts == null) ? 0 : this.childDepts.size();
  }

  public Iterator<DeptDto> getChildDeptsIterator() {
    // Returns null rather than an empty iterator when childDepts is null, so callers must check
    // before looping.
    return (this.childDepts == null) ? null : this.childDepts.iterator();
  }

  /**
   * Creates the list on first use, so adding to a struct whose list was unset also makes
   * childDepts set.
   */
  public void addToChildDepts(DeptDto elem) {
    if (this.childDepts == null) {
      this.childDepts = new ArrayList<DeptDto>();
    }
    this.childDepts.add(elem);
  }

  /**
   * Returns the live list, not a copy, so adding to it changes this struct.
   */
  public List<DeptDto> getChildDepts() {
    return this.childDepts;
  }

  /**
   * Keeps the caller's list reference, so later changes to that list show up here and in what gets
   * written.
   */
  public DeptDto setChildDepts(List<DeptDto> childDepts) {
    this.childDepts = childDepts;
    return this;
  }

  public void unsetChildDepts() {
    // Null is the unset state for the list. An empty list still counts as set and is written with
    // zero elements.
    this.childDepts = null;
  }

  /** Returns true if field childDepts is set (has been assigned a value) and false otherwise */
  public boolean isSetChildDepts() {
    return this.childDepts != null;
  }

  public void setChildDeptsIsSet(boolean value) {
    if (!value) {
      this.childDepts = null;
    }
  }

  public String getLocation() {
    return this.location;
  }

  public DeptDto setLocation(String location) {
    this.location = location;
    return this;
  }

  public void unsetLocation() {
    this.location = null;
  }

  /** Returns true if field location is set (has been assigned a value) and false otherwise */
  public boolean isSetLocation() {
    return this.location != null;
  }

  public void setLocationIsSet(boolean value) {
    if (!value) {
      this.location = null;
    }
  }

  public int getIsBranch() {
    return this.isBranch;
  }

  /**
   * As with the other primitive setters, any value, including 0, marks isBranch present.
   */
  public DeptDto setIsBranch(int isBranch) {
    this.isBranch = isBranch;
    setIsBranchIsSet(true);
    return this;
  }

  public void unsetIsBranch() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISBRANCH_ISSET_ID);
  }

  /** Returns true if field isBranch is set (has been assigned a value) and false otherwise */
  public boolean isSetIsBranch() {
    return EncodingUtils.testBit(__isset_bitfield, __ISBRANCH_ISSET_ID);
  }

  public void setIsBranchIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISBRANCH_ISSET_ID, value);
  }

  public String getDeptDesc() {
    return this.deptDesc;
  }

  public DeptDto setDeptDesc(String deptDesc) {
    this.deptDesc = deptDesc;
    return this;
  }

  public void unsetDeptDesc() {
    this.deptDesc = null;
  }

  /** Returns true if field deptDesc is set (has been assigned a value) and false otherwise */
  public boolean isSetDeptDesc() {
    return this.deptDesc != null;
  }

  public void setDeptDescIsSet(boolean value) {
    if (!value) {
      this.deptDesc = null;
    }
  }

  public String getBranchId() {
    return this.branchId;
  }

  public DeptDto setBranchId(String branchId) {
    this.branchId = branchId;
    return this;
  }

  public void unsetBranchId() {
    this.branchId = null;
  }

  /** Returns true if field branchId is set (has been assigned a value) and false otherwise */
  public boolean isSetBranchId() {
    return this.branchId != null;
  }

  public void setBranchIdIsSet(boolean value) {
    if (!value) {
      this.branchId = null;
    }
  }

  public String getBranchName() {
    return this.branchName;
  }

  public DeptDto setBranchName(String branchName) {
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

  public String getDeptImg() {
    return this.deptImg;
  }

  public DeptDto setDeptImg(String deptImg) {
    this.deptImg = deptImg;
    return this;
  }

  public void unsetDeptImg() {
    this.deptImg = null;
  }

  /** Returns true if field deptImg is set (has been assigned a value) and false otherwise */
  public boolean isSetDeptImg() {
    return this.deptImg != null;
  }

  public void setDeptImgIsSet(boolean value) {
    if (!value) {
      this.deptImg = null;
    }
  }

  /**
   * Generic setter keyed by _Fields. A null value unsets the field; any other value is cast to the
   * field's type, so a wrong type, such as a String for HOSP_ID, throws ClassCastException. Boxed
   * numbers are unboxed into the primitive setters, which also raise the presence bit.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DEPT_NAME:
      if (value == null) {
        unsetDeptName();
      } else {
        setDeptName((String)value);
      }
      break;

    case HOSP_ID:
      if (value == null) {
        unsetHospId();
      } else {
        setHospId((Integer)value);
      }
      break;

    case DEPT_ID:
      if (value == null) {
        unsetDeptId();
      } else {
        setDeptId((Long)value);
      }
      break;

    case NOTICE:
      if (value == null) {
        unsetNotice();
      } else {
        setNotice((String)value);
      }
      break;

    case HIS_DEPT_ID:
      if (value == null) {
        unsetHisDeptId();
      } else {
        setHisDeptId((String)value);
      }
      break;

    case HIS_PARENT_ID:
      if (value == null) {
        unsetHisParentId();
      } else {
        setHisParentId((String)value);
      }
      break;

    case GRADE_CODE:
      if (value == null) {
        unsetGradeCode();
      } else {
        setGradeCode((String)value);
      }
      break;

    case CHILD_DEPTS:
      if (value == null) {
        unsetChildDepts();
      } else {
        // The cast is unchecked, so the list is stored as given and its element types are not
        // checked here.
        setChildDepts((List<DeptDto>)value);
      }
      break;

    case LOCATION:
      if (value == null) {
        unsetLocation();
      } else {
        setLocation((String)value);
      }
      break;

    case IS_BRANCH:
      if (value == null) {
        unsetIsBranch();
      } else {
        setIsBranch((Integer)value);
      }
      break;

    case DEPT_DESC:
      if (value == null) {
        unsetDeptDesc();
      } else {
        setDeptDesc((String)value);
      }
      break;

    case BRANCH_ID:
      if (value == null) {
        unsetBranchId();
      } else {
        setBranchId((String)value);
      }
      break;

    case BRANCH_NAME:
      if (value == null) {
        unsetBranchName();
      } else {
        setBranchName((String)value);
      }
      break;

    case DEPT_IMG:
      if (value == null) {
        unsetDeptImg();
      } else {
        setDeptImg((String)value);
      }
      break;

    }
  }

  /**
   * Primitive fields come back boxed and are returned even when unset, for example 0 for a cleared
   * hospId; check isSet first when presence matters.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DEPT_NAME:
      return getDeptName();

    case HOSP_ID:
      return Integer.valueOf(getHospId());

    case DEPT_ID:
      return Long.valueOf(getDeptId());

    case NOTICE:
      return getNotice();

    case HIS_DEPT_ID:
      return getHisDeptId();

    case HIS_PARENT_ID:
      return getHisParentId();

    case GRADE_CODE:
      return getGradeCode();

    case CHILD_DEPTS:
      return getChildDepts();

    case LOCATION:
      return getLocation();

    case IS_BRANCH:
      return Integer.valueOf(getIsBranch());

    case DEPT_DESC:
      return getDeptDesc();

    case BRANCH_ID:
      return getBranchId();

    case BRANCH_NAME:
      return getBranchName();

    case DEPT_IMG:
      return getDeptImg();

    }
    // Reached only if field matches none of the fourteen cases. A null field fails earlier, with a
    // NullPointerException from the switch.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is reported as IllegalArgumentException before the switch
    // is reached.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DEPT_NAME:
      return isSetDeptName();
    case HOSP_ID:
      return isSetHospId();
    case DEPT_ID:
      return isSetDeptId();
    case NOTICE:
      return isSetNotice();
    case HIS_DEPT_ID:
      return isSetHisDeptId();
    case HIS_PARENT_ID:
      return isSetHisParentId();
    case GRADE_CODE:
      return isSetGradeCode();
    case CHILD_DEPTS:
      return isSetChildDepts();
    case LOCATION:
      return isSetLocation();
    case IS_BRANCH:
      return isSetIsBranch();
    case DEPT_DESC:
      return isSetDeptDesc();
    case BRANCH_ID:
      return isSetBranchId();
    case BRANCH_NAME:
      return isSetBranchName();
    case DEPT_IMG:
      return isSetDeptImg();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Delegates to the typed overload for DeptDto values; any other type is unequal.
    if (that instanceof DeptDto)
      return this.equals((DeptDto)that);
    return false;
  }

  /**
   * Compares field by field in id order. A field set on only one side makes the structs unequal, a
   * field set on both must hold equal values, and a field unset on both is skipped. Unset
   * primitives are ignored even if their stored values differ.
   */
  public boolean equals(DeptDto that) {
    if (that == null)
      return false;

    boolean this_present_deptName = true && this.isSetDeptName();
    boolean that_present_deptName = true && that.isSetDeptName();
    if (this_present_deptName || that_present_deptName) {
      if (!(this_present_deptName && that_present_deptName))
        return false;
      // Both sides are known to be non-null at this point, so String.equals is called on this side
      // without a null check.
      if (!this.deptName.equals(that.deptName))
        return false;
    }

    boolean this_present_hospId = true && this.isSetHospId();
    boolean that_present_hospId = true && that.isSetHospId();
    if (this_present_hospId || that_present_hospId) {
      if (!(this_present_hospId && that_present_hospId))
        return false;
      // Primitives are compared by value only once both presence bits are set. For example, a set
      // hospId of 0 and an unset hospId of 0 are unequal.
      if (this.hospId != that.hospId)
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

    boolean this_present_notice = true && this.isSetNotice();
    boolean that_present_notice = true && that.isSetNotice();
    if (this_present_notice || that_present_notice) {
      if (!(this_present_notice && that_present_notice))
        return false;
      if (!this.notice.equals(that.notice))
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

    boolean this_present_hisParentId = true && this.isSetHisParentId();
    boolean that_present_hisParentId = true && that.isSetHisParentId();
    if (this_present_hisParentId || that_present_hisParentId) {
      if (!(this_present_hisParentId && that_present_hisParentId))
        return false;
      if (!this.hisParentId.equals(that.hisParentId))
        return false;
    }

    boolean this_present_gradeCode = true && this.isSetGradeCode();
    boolean that_present_gradeCode = true && that.isSetGradeCode();
    if (this_present_gradeCode || that_present_gradeCode) {
      if (!(this_present_gradeCode && that_present_gradeCode))
        return false;
      if (!this.gradeCode.equals(that.gradeCode))
        return false;
    }

    boolean this_present_childDepts = true && this.isSetChildDepts();
    boolean that_present_childDepts = true && that.isSetChildDepts();
    if (this_present_childDepts || that_present_childDepts) {
      if (!(this_present_childDepts && that_present_childDepts))
        return false;
      // List.equals walks both lists in order and calls equals on each child, so equality recurses
      // through the whole tree and the order of children matters.
      if (!this.childDepts.equals(that.childDepts))
        return false;
    }

    boolean this_present_location = true && this.isSetLocation();
    boolean that_present_location = true && that.isSetLocation();
    if (this_present_location || that_present_location) {
      if (!(this_present_location && that_present_location))
        return false;
      if (!this.location.equals(that.location))
        return false;
    }

    boolean this_present_isBranch = true && this.isSetIsBranch();
    boolean that_present_isBranch = true && that.isSetIsBranch();
    if (this_present_isBranch || that_present_isBranch) {
      if (!(this_present_isBranch && that_present_isBranch))
        return false;
      if (this.isBranch != that.isBranch)
        return false;
    }

    boolean this_present_deptDesc = true && this.isSetDeptDesc();
    boolean that_present_deptDesc = true && that.isSetDeptDesc();
    if (this_present_deptDesc || that_present_deptDesc) {
      if (!(this_present_deptDesc && that_present_deptDesc))
        return false;
      if (!this.deptDesc.equals(that.deptDesc))
        return false;
    }

    boolean this_present_branchId = true && this.isSetBranchId();
    boolean that_present_branchId = true && that.isSetBranchId();
    if (this_present_branchId || that_present_branchId) {
      if (!(this_present_branchId && that_present_branchId))
        return false;
      if (!this.branchId.equals(that.branchId))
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

    boolean this_present_deptImg = true && this.isSetDeptImg();
    boolean that_present_deptImg = true && that.isSetDeptImg();
    if (this_present_deptImg || that_present_deptImg) {
      if (!(this_present_deptImg && that_present_deptImg))
        return false;
      if (!this.deptImg.equals(that.deptImg))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list that mirrors equals: each field adds its presence flag and, only if present,
    // its value, and the list's hash combines them. Two structs that are equal under equals
    // therefore add the same entries and get the same hash.
    List<Object> list = new ArrayList<Object>();

    boolean present_deptName = true && (isSetDeptName());
    list.add(present_deptName);
    if (present_deptName)
      list.add(deptName);

    boolean present_hospId = true && (isSetHospId());
    list.add(present_hospId);
    // An unset hospId adds only false, so a stale value left behind by unsetHospId cannot change
    // the hash.
    if (present_hospId)
      list.add(hospId);

    boolean present_deptId = true && (isSetDeptId());
    list.add(present_deptId);
    if (present_deptId)
      list.add(deptId);

    boolean present_notice = true && (isSetNotice());
    list.add(present_notice);
    if (present_notice)
      list.add(notice);

    boolean present_hisDeptId = true && (isSetHisDeptId());
    list.add(present_hisDeptId);
    if (present_hisDeptId)
      list.add(hisDeptId);

    boolean present_hisParentId = true && (isSetHisParentId());
    list.add(present_hisParentId);
    if (present_hisParentId)
      list.add(hisParentId);

    boolean present_gradeCode = true && (isSetGradeCode());
    list.add(present_gradeCode);
    if (present_gradeCode)
      list.add(gradeCode);

    boolean present_childDepts = true && (isSetChildDepts());
    list.add(present_childDepts);
    // The child list hashes its elements, so this step recurses into each child's hashCode.
    if (present_childDepts)
      list.add(childDepts);

    boolean present_location = true && (isSetLocation());
    list.add(present_location);
    if (present_location)
      list.add(location);

    boolean present_isBranch = true && (isSetIsBranch());
    list.add(present_isBranch);
    if (present_isBranch)
      list.add(isBranch);

    boolean present_deptDesc = true && (isSetDeptDesc());
    list.add(present_deptDesc);
    if (present_deptDesc)
      list.add(deptDesc);

    boolean present_branchId = true && (isSetBranchId());
    list.add(present_branchId);
    if (present_branchId)
      list.add(branchId);

    boolean present_branchName = true && (isSetBranchName());
    list.add(present_branchName);
    if (present_branchName)
      list.add(branchName);

    boolean present_deptImg = true && (isSetDeptImg());
    list.add(present_deptImg);
    if (present_deptImg)
      list.add(deptImg);

    // List.hashCode folds the entries in order as 31 * h plus each element's hash, so the position
    // of each entry affects the result.
    return list.hashCode();
  }

  @Override
  public int compareTo(DeptDto other) {
    // Only matters when a subclass is involved: two different runtime classes are ordered by class
    // name before any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // Each field is compared first by presence and then by value, in id order, and the comparison
    // stops at the first difference.
    int lastComparison = 0;

    // Boolean ordering puts false before true, so a struct with deptName unset sorts before one
    // with it set. For example, null against "A" gives -1.
    lastComparison = Boolean.valueOf(isSetDeptName()).compareTo(other.isSetDeptName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Reached only when both sides agree on presence, so checking this side is enough.
    if (isSetDeptName()) {
      lastComparison = TBaseHelper.compareTo(this.deptName, other.deptName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHospId()).compareTo(other.isSetHospId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospId()) {
      lastComparison = TBaseHelper.compareTo(this.hospId, other.hospId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDeptId()).compareTo(other.isSetDeptId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeptId()) {
      lastComparison = TBaseHelper.compareTo(this.deptId, other.deptId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNotice()).compareTo(other.isSetNotice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNotice()) {
      lastComparison = TBaseHelper.compareTo(this.notice, other.notice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHisDeptId()).compareTo(other.isSetHisDeptId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHisDeptId()) {
      lastComparison = TBaseHelper.compareTo(this.hisDeptId, other.hisDeptId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHisParentId()).compareTo(other.isSetHisParentId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHisParentId()) {
      lastComparison = TBaseHelper.compareTo(this.hisParentId, other.hisParentId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGradeCode()).compareTo(other.isSetGradeCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGradeCode()) {
      lastComparison = TBaseHelper.compareTo(this.gradeCode, other.gradeCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetChildDepts()).compareTo(other.isSetChildDepts());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetChildDepts()) {
      lastComparison = TBaseHelper.compareTo(this.childDepts, other.childDepts);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLocation()).compareTo(other.isSetLocation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLocation()) {
      lastComparison = TBaseHelper.compareTo(this.location, other.location);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsBranch()).compareTo(other.isSetIsBranch());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsBranch()) {
      lastComparison = TBaseHelper.compareTo(this.isBranch, other.isBranch);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDeptDesc()).compareTo(other.isSetDeptDesc());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeptDesc()) {
      lastComparison = TBaseHelper.compareTo(this.deptDesc, other.deptDesc);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBranchId()).compareTo(other.isSetBranchId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBranchId()) {
      lastComparison = TBaseHelper.compareTo(this.branchId, other.branchId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBranchName()).compareTo(other.isSetBranchName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBranchName()) {
      lastComparison = TBaseHelper.compareTo(this.branchName, other.branchName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDeptImg()).compareTo(other.isSetDeptImg());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeptImg()) {
      lastComparison = TBaseHelper.compareTo(this.deptImg, other.deptImg);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The protocol names its scheme class, and a fresh codec from the matching factory parses into
    // this instance. Neither reader clears the struct first, so fields absent from the wire keep
    // their current values.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Serializes through the codec chosen by the protocol's scheme. Both codecs call write on each
    // child, so the tree is written depth-first.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // first starts true but turns false right after deptName, which is always printed, so each
    // later entry gets a leading comma.
    StringBuilder sb = new StringBuilder("DeptDto(");
    boolean first = true;

    sb.append("deptName:");
    if (this.deptName == null) {
      sb.append("null");
    } else {
      sb.append(this.deptName);
    }
    first = false;
    // Optional primitives appear only when set and are left out entirely when unset, while unset
    // strings and the list print as null.
    if (isSetHospId()) {
      if (!first) sb.append(", ");
      sb.append("hospId:");
      sb.append(this.hospId);
      first = false;
    }
    if (isSetDeptId()) {
      if (!first) sb.append(", ");
      sb.append("deptId:");
      sb.append(this.deptId);
      first = false;
    }
    // From here on first is already false, so this check always adds the separator.
    if (!first) sb.append(", ");
    sb.append("notice:");
    if (this.notice == null) {
      sb.append("null");
    } else {
      sb.append(this.notice);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("hisDeptId:");
    if (this.hisDeptId == null) {
      sb.append("null");
    } else {
      sb.append(this.hisDeptId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("hisParentId:");
    if (this.hisParentId == null) {
      sb.append("null");
    } else {
      sb.append(this.hisParentId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("gradeCode:");
    if (this.gradeCode == null) {
      sb.append("null");
    } else {
      sb.append(this.gradeCode);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("childDepts:");
    if (this.childDepts == null) {
      sb.append("null");
    } else {
      // Appending the list calls toString on each child, so the whole tree is printed inline.
      sb.append(this.childDepts);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("location:");
    if (this.location == null) {
      sb.append("null");
    } else {
      sb.append(this.location);
    }
    first = false;
    if (isSetIsBranch()) {
      if (!first) sb.append(", ");
      sb.append("isBranch:");
      sb.append(this.isBranch);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("deptDesc:");
    if (this.deptDesc == null) {
      sb.append("null");
    } else {
      sb.append(this.deptDesc);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("branchId:");
    if (this.branchId == null) {
      sb.append("null");
    } else {
      sb.append(this.branchId);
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
    sb.append("deptImg:");
    if (this.deptImg == null) {
      sb.append("null");
    } else {
      sb.append(this.deptImg);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * metaDataMap declares no field REQUIRED, so there is nothing to check. The standard codec still
   * calls this after reading and before writing.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization is routed through the compact protocol, whose scheme selects the standard
   * codec, so the bytes are the Thrift struct encoding rather than default field serialization. A
   * TException is wrapped in an IOException to fit the stream API.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * No constructor runs here, so fields absent from the stream stay null or 0 instead of taking
   * constructor defaults; for example, childDepts stays null if it was not written.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java serialization doesn't call the default constructor, so the isset flags are reset here.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class DeptDtoStandardSchemeFactory implements SchemeFactory {
    /**
     * Hands out a new codec on each call; the codec class has no fields of its own.
     */
    public DeptDtoStandardScheme getScheme() {
      return new DeptDtoStandardScheme();
    }
  }

  /**
   * Tagged codec: each field carries its id and wire type, so fields may arrive in any order and
   * unknown ones can be skipped.
   */
  private static class DeptDtoStandardScheme extends StandardScheme<DeptDto> {

    /**
     * Reads tagged fields until STOP. Each known id is accepted only with its declared wire type,
     * and an unknown id or a type mismatch is skipped, so unexpected fields from a peer do not
     * abort the read.
     */
    public void read(TProtocol iprot, DeptDto struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // A STOP-type header marks the end of the struct; the writer emits one after the last
        // field.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // Dispatches on the numeric id, not the name, so renaming a field keeps the wire format
        // but renumbering changes it.
        switch (schemeField.id) {
          case 1: // DEPT_NAME
            if (schemeField.type == TType.STRING) {
              struct.deptName = iprot.readString();
              // For string fields this call does nothing, since the non-null value just assigned
              // already marks deptName present.
              struct.setDeptNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // HOSP_ID
            if (schemeField.type == TType.I32) {
              struct.hospId = iprot.readI32();
              // Primitive fields need the explicit bit; without it, a freshly read hospId would
              // look unset and be dropped on the next write.
              struct.setHospIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DEPT_ID
            if (schemeField.type == TType.I64) {
              struct.deptId = iprot.readI64();
              struct.setDeptIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // NOTICE
            if (schemeField.type == TType.STRING) {
              struct.notice = iprot.readString();
              struct.setNoticeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // HIS_DEPT_ID
            if (schemeField.type == TType.STRING) {
              struct.hisDeptId = iprot.readString();
              struct.setHisDeptIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // HIS_PARENT_ID
            if (schemeField.type == TType.STRING) {
              struct.hisParentId = iprot.readString();
              struct.setHisParentIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // GRADE_CODE
            if (schemeField.type == TType.STRING) {
              struct.gradeCode = iprot.readString();
              struct.setGradeCodeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // CHILD_DEPTS
            if (schemeField.type == TType.LIST) {
              {
                TList _list0 = iprot.readListBegin();
                // The declared element count sizes the new list up front, and a negative count
                // makes the ArrayList constructor throw IllegalArgumentException.
                struct.childDepts = new ArrayList<DeptDto>(_list0.size);
                DeptDto _elem1;
                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                {
                  // Each element is a fresh DeptDto whose read dispatches on the same protocol, so
                  // nested departments recurse one call level per tree level. The element's
                  // default empty child list is replaced only if its own data carries childDepts.
                  _elem1 = new DeptDto();
                  _elem1.read(iprot);
                  struct.childDepts.add(_elem1);
                }
                iprot.readListEnd();
              }
              struct.setChildDeptsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // LOCATION
            if (schemeField.type == TType.STRING) {
              struct.location = iprot.readString();
              struct.setLocationIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // IS_BRANCH
            if (schemeField.type == TType.I32) {
              struct.isBranch = iprot.readI32();
              struct.setIsBranchIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // DEPT_DESC
            if (schemeField.type == TType.STRING) {
              struct.deptDesc = iprot.readString();
              struct.setDeptDescIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // BRANCH_ID
            if (schemeField.type == TType.STRING) {
              struct.branchId = iprot.readString();
              struct.setBranchIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // BRANCH_NAME
            if (schemeField.type == TType.STRING) {
              struct.branchName = iprot.readString();
              struct.setBranchNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // DEPT_IMG
            if (schemeField.type == TType.STRING) {
              struct.deptImg = iprot.readString();
              struct.setDeptImgIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Ids outside 1 to 14 are skipped whole, including any nested content, which keeps the
            // stream aligned on the next field header.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    /**
     * Writes fields in id order, each framed by its descriptor from the static constants.
     */
    public void write(TProtocol oprot, DeptDto struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // String and list fields are written only when non-null. A skipped field has no tag at all,
      // and the reader leaves it at whatever value it already had.
      if (struct.deptName != null) {
        oprot.writeFieldBegin(DEPT_NAME_FIELD_DESC);
        oprot.writeString(struct.deptName);
        oprot.writeFieldEnd();
      }
      // hospId goes out only when its bit is set, so a 0 stored by setHospId(0) is written but an
      // unset 0 is not.
      if (struct.isSetHospId()) {
        oprot.writeFieldBegin(HOSP_ID_FIELD_DESC);
        oprot.writeI32(struct.hospId);
        oprot.writeFieldEnd();
      }
      if (struct.isSetDeptId()) {
        oprot.writeFieldBegin(DEPT_ID_FIELD_DESC);
        oprot.writeI64(struct.deptId);
        oprot.writeFieldEnd();
      }
      if (struct.notice != null) {
        oprot.writeFieldBegin(NOTICE_FIELD_DESC);
        oprot.writeString(struct.notice);
        oprot.writeFieldEnd();
      }
      if (struct.hisDeptId != null) {
        oprot.writeFieldBegin(HIS_DEPT_ID_FIELD_DESC);
        oprot.writeString(struct.hisDeptId);
        oprot.writeFieldEnd();
      }
      if (struct.hisParentId != null) {
        oprot.writeFieldBegin(HIS_PARENT_ID_FIELD_DESC);
        oprot.writeString(struct.hisParentId);
        oprot.writeFieldEnd();
      }
      if (struct.gradeCode != null) {
        oprot.writeFieldBegin(GRADE_CODE_FIELD_DESC);
        oprot.writeString(struct.gradeCode);
        oprot.writeFieldEnd();
      }
      if (struct.childDepts != null) {
        oprot.writeFieldBegin(CHILD_DEPTS_FIELD_DESC);
        {
          // The list header records STRUCT elements and the count, so an empty list still writes a
          // header with size 0. Each child then writes itself through its own codec lookup.
          oprot.writeListBegin(new TList(TType.STRUCT, struct.childDepts.size()));
          for (DeptDto _iter3 : struct.childDepts)
          {
            _iter3.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.location != null) {
        oprot.writeFieldBegin(LOCATION_FIELD_DESC);
        oprot.writeString(struct.location);
        oprot.writeFieldEnd();
      }
      if (struct.isSetIsBranch()) {
        oprot.writeFieldBegin(IS_BRANCH_FIELD_DESC);
        oprot.writeI32(struct.isBranch);
        oprot.writeFieldEnd();
      }
      if (struct.deptDesc != null) {
        oprot.writeFieldBegin(DEPT_DESC_FIELD_DESC);
        oprot.writeString(struct.deptDesc);
        oprot.writeFieldEnd();
      }
      if (struct.branchId != null) {
        oprot.writeFieldBegin(BRANCH_ID_FIELD_DESC);
        oprot.writeString(struct.branchId);
        oprot.writeFieldEnd();
      }
      if (struct.branchName != null) {
        oprot.writeFieldBegin(BRANCH_NAME_FIELD_DESC);
        oprot.writeString(struct.branchName);
        oprot.writeFieldEnd();
      }
      if (struct.deptImg != null) {
        oprot.writeFieldBegin(DEPT_IMG_FIELD_DESC);
        oprot.writeString(struct.deptImg);
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the field loop in the reader.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class DeptDtoTupleSchemeFactory implements SchemeFactory {
    public DeptDtoTupleScheme getScheme() {
      return new DeptDtoTupleScheme();
    }
  }

  /**
   * Positional encoding with no field ids or types on the wire: a 14-bit presence mask comes
   * first, then only the present values in id order. Writer and reader must agree on this exact
   * field list and order, because nothing on the wire says which value is which.
   */
  private static class DeptDtoTupleScheme extends TupleScheme<DeptDto> {

    @Override
    public void write(TProtocol prot, DeptDto struct) throws TException {
      // The cast throws ClassCastException for any protocol that is not a TTupleProtocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for the field with id i plus 1. For example, a struct with only deptName and
      // childDepts set gives bits 0 and 7.
      BitSet optionals = new BitSet();
      if (struct.isSetDeptName()) {
        optionals.set(0);
      }
      if (struct.isSetHospId()) {
        optionals.set(1);
      }
      if (struct.isSetDeptId()) {
        optionals.set(2);
      }
      if (struct.isSetNotice()) {
        optionals.set(3);
      }
      if (struct.isSetHisDeptId()) {
        optionals.set(4);
      }
      if (struct.isSetHisParentId()) {
        optionals.set(5);
      }
      if (struct.isSetGradeCode()) {
        optionals.set(6);
      }
      if (struct.isSetChildDepts()) {
        optionals.set(7);
      }
      if (struct.isSetLocation()) {
        optionals.set(8);
      }
      if (struct.isSetIsBranch()) {
        optionals.set(9);
      }
      if (struct.isSetDeptDesc()) {
        optionals.set(10);
      }
      if (struct.isSetBranchId()) {
        optionals.set(11);
      }
      if (struct.isSetBranchName()) {
        optionals.set(12);
      }
      if (struct.isSetDeptImg()) {
        optionals.set(13);
      }
      // Writes exactly 14 bits, so the reader, which asks for 14, can decode the mask before any
      // value.
      oprot.writeBitSet(optionals, 14);
      if (struct.isSetDeptName()) {
        oprot.writeString(struct.deptName);
      }
      if (struct.isSetHospId()) {
        oprot.writeI32(struct.hospId);
      }
      if (struct.isSetDeptId()) {
        oprot.writeI64(struct.deptId);
      }
      if (struct.isSetNotice()) {
        oprot.writeString(struct.notice);
      }
      if (struct.isSetHisDeptId()) {
        oprot.writeString(struct.hisDeptId);
      }
      if (struct.isSetHisParentId()) {
        oprot.writeString(struct.hisParentId);
      }
      if (struct.isSetGradeCode()) {
        oprot.writeString(struct.gradeCode);
      }
      if (struct.isSetChildDepts()) {
        {
          // A list carries only an i32 count, with no element type, ahead of its children. Each
          // child then writes itself, and because the protocol's scheme is TupleScheme, it uses
          // this tuple codec again.
          oprot.writeI32(struct.childDepts.size());
          for (DeptDto _iter4 : struct.childDepts)
          {
            _iter4.write(oprot);
          }
        }
      }
      if (struct.isSetLocation()) {
        oprot.writeString(struct.location);
      }
      if (struct.isSetIsBranch()) {
        oprot.writeI32(struct.isBranch);
      }
      if (struct.isSetDeptDesc()) {
        oprot.writeString(struct.deptDesc);
      }
      if (struct.isSetBranchId()) {
        oprot.writeString(struct.branchId);
      }
      if (struct.isSetBranchName()) {
        oprot.writeString(struct.branchName);
      }
      if (struct.isSetDeptImg()) {
        oprot.writeString(struct.deptImg);
      }
    }

    @Override
    public void read(TProtocol prot, DeptDto struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same 14-bit mask the writer produced, then each present value in the same order;
      // a bit out of step would shift every value that follows it.
      BitSet incoming = iprot.readBitSet(14);
      if (incoming.get(0)) {
        struct.deptName = iprot.readString();
        struct.setDeptNameIsSet(true);
      }
      if (incoming.get(1)) {
        // Raising the bit is what makes the freshly read hospId count as present for later writes
        // and comparisons.
        struct.hospId = iprot.readI32();
        struct.setHospIdIsSet(true);
      }
      if (incoming.get(2)) {
        struct.deptId = iprot.readI64();
        struct.setDeptIdIsSet(true);
      }
      if (incoming.get(3)) {
        struct.notice = iprot.readString();
        struct.setNoticeIsSet(true);
      }
      if (incoming.get(4)) {
        struct.hisDeptId = iprot.readString();
        struct.setHisDeptIdIsSet(true);
      }
      if (incoming.get(5)) {
        struct.hisParentId = iprot.readString();
        struct.setHisParentIdIsSet(true);
      }
      if (incoming.get(6)) {
        struct.gradeCode = iprot.readString();
        struct.setGradeCodeIsSet(true);
      }
      if (incoming.get(7)) {
        {
          // The element count comes straight from the stream as an i32 and sizes the new
          // ArrayList; a negative count makes that constructor throw IllegalArgumentException.
          TList _list5 = new TList(TType.STRUCT, iprot.readI32());
          struct.childDepts = new ArrayList<DeptDto>(_list5.size);
          DeptDto _elem6;
          for (int _i7 = 0; _i7 < _list5.size; ++_i7)
          {
            // Each child reads through its own read, which dispatches on the protocol's scheme and
            // so uses this tuple codec again at every level.
            _elem6 = new DeptDto();
            _elem6.read(iprot);
            struct.childDepts.add(_elem6);
          }
        }
        struct.setChildDeptsIsSet(true);
      }
      if (incoming.get(8)) {
        struct.location = iprot.readString();
        struct.setLocationIsSet(true);
      }
      if (incoming.get(9)) {
        struct.isBranch = iprot.readI32();
        struct.setIsBranchIsSet(true);
      }
      if (incoming.get(10)) {
        struct.deptDesc = iprot.readString();
        struct.setDeptDescIsSet(true);
      }
      if (incoming.get(11)) {
        struct.branchId = iprot.readString();
        struct.setBranchIdIsSet(true);
      }
      if (incoming.get(12)) {
        struct.branchName = iprot.readString();
        struct.setBranchNameIsSet(true);
      }
      if (incoming.get(13)) {
        struct.deptImg = iprot.readString();
        struct.setDeptImgIsSet(true);
      }
    }
  }

}

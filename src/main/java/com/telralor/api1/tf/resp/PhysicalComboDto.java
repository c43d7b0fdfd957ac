/*
 * Carries eleven fields across Apache Thrift: two int fields whose presence is kept in a bit
 * field, and nine String or List fields whose presence is simply a non-null value. Callers fill an
 * instance through chained setters, the add-to helpers or the generic setFieldValue, and read it
 * back through getters or getFieldValue. The isSet checks drive equals, hashCode, compareTo and
 * toString, so fields that are not set are ignored there. read and write pick a field-tagged
 * standard encoding or a positional tuple encoding from the protocol's scheme, and Java
 * serialization wraps the same write and read in a compact protocol. The ids 1 to 11 in the
 * descriptors, the _Fields constants and both schemes must stay in step.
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

/**
 * 套餐信息
 */
@SuppressWarnings("unused")
public class PhysicalComboDto implements TBase<PhysicalComboDto, PhysicalComboDto._Fields>, Serializable, Cloneable, Comparable<PhysicalComboDto> {
    /**
     * Struct name passed to writeStructBegin by the standard writer; the tuple writer never writes
     * it.
     */
    private static final TStruct STRUCT_DESC = new TStruct("PhysicalComboDto");

    /**
     * Each descriptor pairs a field name with its wire type and id. The standard writer emits
     * these, and each id must equal the matching case label in the standard reader and the id in
     * _Fields, or a round trip would put a value in the wrong field or skip it.
     */
    private static final TField REPORT_TYPE_FIELD_DESC = new TField("reportType", TType.I32, (short)1);
    private static final TField COMBO_NAME_FIELD_DESC = new TField("comboName", TType.STRING, (short)2);
    private static final TField SUMMARY_FIELD_DESC = new TField("summary", TType.STRING, (short)3);
    private static final TField CHECK_DR_NAME_FIELD_DESC = new TField("checkDrName", TType.STRING, (short)4);
    private static final TField CHECK_TIME_FIELD_DESC = new TField("checkTime", TType.STRING, (short)5);
    private static final TField QUEUE_NO_FIELD_DESC = new TField("queueNo", TType.I32, (short)6);
    private static final TField APPLICATION_NO_FIELD_DESC = new TField("applicationNo", TType.STRING, (short)7);
    private static final TField DEPARTMENT_NAME_FIELD_DESC = new TField("departmentName", TType.STRING, (short)8);
    private static final TField PACS_DESCRIPTION_FIELD_DESC = new TField("pacsDescription", TType.STRING, (short)9);
    /**
     * Both list descriptors carry only the LIST type; the element type is written separately in
     * each list header by the standard writer.
     */
    private static final TField COMBO_ITEM_LIST_FIELD_DESC = new TField("comboItemList", TType.LIST, (short)10);
    private static final TField PACS_IMAGE_URLS_FIELD_DESC = new TField("pacsImageUrls", TType.LIST, (short)11);

    /**
     * Maps a scheme class to the factory that makes the matching reader and writer; read and write
     * look up the entry with the protocol's getScheme(), and only the standard and tuple classes
     * are registered.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        // Filled in a static block, so both entries exist before any instance can be read or
        // written.
        schemes.put(StandardScheme.class, new PhysicalComboDtoStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PhysicalComboDtoTupleSchemeFactory());
    }

    /**
     * A primitive cannot be null, so whether reportType or queueNo was given is kept in
     * __isset_bitfield; the number stays readable even while its bit is clear.
     */
    public int reportType; // optional
    /**
     * Each String and List field counts as set exactly when it is non-null; no separate flag
     * exists for them.
     */
    public String comboName;
    public String summary;
    public String checkDrName;
    public String checkTime;
    public int queueNo; // optional
    public String applicationNo;
    public String departmentName;
    public String pacsDescription;
    /**
     * Starts as an empty list in the no-argument constructor and after clear(), so a fresh
     * instance already reports this field as set and writes an empty list.
     */
    public List<ComboItemDto> comboItemList;
    public List<String> pacsImageUrls;

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    @SuppressWarnings("unused")
    public enum _Fields implements TFieldIdEnum {
        /**
         * Ids 1 to 11 here must match the descriptor ids and the cases in findByThriftId;
         * REPORT_TYPE and QUEUE_NO are the two fields whose presence is bit-tracked.
         */
        REPORT_TYPE((short)1, "reportType"),
        COMBO_NAME((short)2, "comboName"),
        SUMMARY((short)3, "summary"),
        CHECK_DR_NAME((short)4, "checkDrName"),
        CHECK_TIME((short)5, "checkTime"),
        QUEUE_NO((short)6, "queueNo"),
        APPLICATION_NO((short)7, "applicationNo"),
        DEPARTMENT_NAME((short)8, "departmentName"),
        PACS_DESCRIPTION((short)9, "pacsDescription"),
        COMBO_ITEM_LIST((short)10, "comboItemList"),
        PACS_IMAGE_URLS((short)11, "pacsImageUrls");

        /**
         * Filled once from every constant's field name; lookups are exact and case-sensitive.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // Runs when the enum class initializes, after all constants exist, so every constant
            // lands in byName.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Ids with no field, such as 0 or 12, fall to the default and give null, which lets
            // the callers skip unknown fields instead of failing.
            switch(fieldId) {
                case 1: // REPORT_TYPE
                    return REPORT_TYPE;
                case 2: // COMBO_NAME
                    return COMBO_NAME;
                case 3: // SUMMARY
                    return SUMMARY;
                case 4: // CHECK_DR_NAME
                    return CHECK_DR_NAME;
                case 5: // CHECK_TIME
                    return CHECK_TIME;
                case 6: // QUEUE_NO
                    return QUEUE_NO;
                case 7: // APPLICATION_NO
                    return APPLICATION_NO;
                case 8: // DEPARTMENT_NAME
                    return DEPARTMENT_NAME;
                case 9: // PACS_DESCRIPTION
                    return PACS_DESCRIPTION;
                case 10: // COMBO_ITEM_LIST
                    return COMBO_ITEM_LIST;
                case 11: // PACS_IMAGE_URLS
                    return PACS_IMAGE_URLS;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Turns the null from findByThriftId into an IllegalArgumentException that names the
            // id, e.g. id 12 gives "Field 12 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Gives null for an unknown or differently cased name: "ComboName" finds nothing while
            // "comboName" finds COMBO_NAME.
            return byName.get(name);
        }

        /**
         * Short id used on the wire; equals the id in the corresponding field descriptor.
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

    // isset id assignments
    private static final int __REPORTTYPE_ISSET_ID = 0;
    /**
     * Bit positions inside __isset_bitfield: reportType uses bit 0 (value 1) and queueNo bit 1
     * (value 2), so a bitfield of 3 means both were set and 2 means only queueNo.
     */
    private static final int __QUEUENO_ISSET_ID = 1;
    /**
     * Presence flags for the two int fields; copied whole by the copy constructor, cleared by
     * clear() one bit at a time, and zeroed in readObject.
     */
    private byte __isset_bitfield = 0;
    /**
     * The same two fields the metadata below marks with requirement byte 2, and the same two whose
     * presence lives in __isset_bitfield.
     */
    private static final _Fields optionals[] = {_Fields.REPORT_TYPE,_Fields.QUEUE_NO};
    /**
     * Field metadata keyed by _Fields, built once in the static block below and exposed read-only.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // EnumMap keeps entries in _Fields order. Each type byte matches the wire type in the
        // descriptor of the same field, e.g. 8 beside the I32 reportType and 11 beside each STRING
        // field; the requirement byte is 2 for reportType and queueNo and 3 for every other field.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.REPORT_TYPE, new FieldMetaData("reportType", (byte)2,
                new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.COMBO_NAME, new FieldMetaData("comboName", (byte)3,
                new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.SUMMARY, new FieldMetaData("summary", (byte)3,
                new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.CHECK_DR_NAME, new FieldMetaData("checkDrName", (byte)3,
                new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.CHECK_TIME, new FieldMetaData("checkTime", (byte)3,
                new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.QUEUE_NO, new FieldMetaData("queueNo", (byte)2,
                new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.APPLICATION_NO, new FieldMetaData("applicationNo", (byte)3,
                new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.DEPARTMENT_NAME, new FieldMetaData("departmentName", (byte)3,
                new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.PACS_DESCRIPTION, new FieldMetaData("pacsDescription", (byte)3,
                new FieldValueMetaData((byte)11)));
        // A list entry nests metadata for its elements; here the element entry also carries the
        // struct name ComboItemDto, while the pacsImageUrls entry below holds the same type byte
        // as the plain string fields.
        tmpMap.put(_Fields.COMBO_ITEM_LIST, new FieldMetaData("comboItemList", (byte)3,
                new ListMetaData((byte)15,
                        new FieldValueMetaData((byte)12, "ComboItemDto"))));
        tmpMap.put(_Fields.PACS_IMAGE_URLS, new FieldMetaData("pacsImageUrls", (byte)3,
                new ListMetaData((byte)15,
                        new FieldValueMetaData((byte)11))));
        // Wrapped read-only before it is published, then registered with FieldMetaData under this
        // class so generic Thrift code can look up the field layout by class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(PhysicalComboDto.class, metaDataMap);
    }

    /**
     * Leaves every String null and both int flags clear, but starts both lists empty, so a new
     * instance already counts comboItemList and pacsImageUrls as set.
     */
    public PhysicalComboDto() {
        this.comboItemList = new ArrayList<ComboItemDto>();

        this.pacsImageUrls = new ArrayList<String>();

    }

    /**
     * Sets every field except reportType and queueNo, which stay unset with value 0. The two lists
     * are stored as given: passing null leaves that list unset, and later changes to a passed list
     * show through this instance.
     */
    public PhysicalComboDto(
            String comboName,
            String summary,
            String checkDrName,
            String checkTime,
            String applicationNo,
            String departmentName,
            String pacsDescription,
            List<ComboItemDto> comboItemList,
            List<String> pacsImageUrls)
    {
        // Runs the no-argument constructor first; its empty lists are then replaced by the
        // arguments.
        this();
        this.comboName = comboName;
        this.summary = summary;
        this.checkDrName = checkDrName;
        this.checkTime = checkTime;
        this.applicationNo = applicationNo;
        this.departmentName = departmentName;
        this.pacsDescription = pacsDescription;
        this.comboItemList = comboItemList;
        this.pacsImageUrls = pacsImageUrls;
    }

    /**
     * Copies <i>other</i>; the lists are copied, and the ComboItemDto elements are copied too.
     */
    public PhysicalComboDto(PhysicalComboDto other) {
        // The flag byte and both int values are copied as they are, so an unset int keeps in the
        // copy whatever number it held in the source.
        __isset_bitfield = other.__isset_bitfield;
        this.reportType = other.reportType;
        // Strings are shared rather than duplicated, which is enough because String is immutable;
        // an unset source field leaves the copy's field null.
        if (other.isSetComboName()) {
            this.comboName = other.comboName;
        }
        if (other.isSetSummary()) {
            this.summary = other.summary;
        }
        if (other.isSetCheckDrName()) {
            this.checkDrName = other.checkDrName;
        }
        if (other.isSetCheckTime()) {
            this.checkTime = other.checkTime;
        }
        // queueNo needs no flag handling of its own here, because its bit already came with the
        // copied byte.
        this.queueNo = other.queueNo;
        if (other.isSetApplicationNo()) {
            this.applicationNo = other.applicationNo;
        }
        if (other.isSetDepartmentName()) {
            this.departmentName = other.departmentName;
        }
        if (other.isSetPacsDescription()) {
            this.pacsDescription = other.pacsDescription;
        }
        // This constructor does not call this(), so when a source list is null the copy's list
        // stays null instead of becoming empty.
        if (other.isSetComboItemList()) {
            // A new list is built so that adding to or removing from the copy leaves the source
            // unaffected; each ComboItemDto element is copied as well, so nested changes stay
            // isolated.
            List<ComboItemDto> __this__comboItemList = new ArrayList<ComboItemDto>(other.comboItemList.size());
            for (ComboItemDto other_element : other.comboItemList) {
                __this__comboItemList.add(new ComboItemDto(other_element));
            }
            this.comboItemList = __this__comboItemList;
        }
        if (other.isSetPacsImageUrls()) {
            // The URL list is duplicated into a new ArrayList that shares its immutable strings,
            // so adding to either list leaves the other unchanged.
            List<String> __this__pacsImageUrls = new ArrayList<String>(other.pacsImageUrls);
            this.pacsImageUrls = __this__pacsImageUrls;
        }
    }

    /**
     * Copies the ComboItemDto elements as well, as the copy constructor shows.
     */
    public PhysicalComboDto deepCopy() {
        return new PhysicalComboDto(this);
    }

    @Override
    public void clear() {
        // Clears the flag and zeroes the value, so after clear() getReportType() returns 0 and
        // isSetReportType() is false.
        setReportTypeIsSet(false);
        this.reportType = 0;
        this.comboName = null;
        this.summary = null;
        this.checkDrName = null;
        this.checkTime = null;
        setQueueNoIsSet(false);
        this.queueNo = 0;
        this.applicationNo = null;
        this.departmentName = null;
        this.pacsDescription = null;
        // Fresh empty lists are made instead of clearing the old ones, so a list a caller still
        // holds keeps its contents, and the result matches a new instance from the no-argument
        // constructor.
        this.comboItemList = new ArrayList<ComboItemDto>();

        this.pacsImageUrls = new ArrayList<String>();

    }

    /**
     * Returns the stored number whether or not the field is set; after unsetReportType() this may
     * be a nonzero earlier value, so check isSetReportType() first.
     */
    public int getReportType() {
        return this.reportType;
    }

    /**
     * Also raises bit 0 of __isset_bitfield; assigning the public field directly does not, and
     * such a value would be left out of writes, equals, hashCode and toString.
     */
    public PhysicalComboDto setReportType(int reportType) {
        this.reportType = reportType;
        setReportTypeIsSet(true);
        return this;
    }

    public void unsetReportType() {
        // Only the flag is cleared; reportType keeps its number.
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __REPORTTYPE_ISSET_ID);
    }

    /** Returns true if field reportType is set (has been assigned a value) and false otherwise */
    public boolean isSetReportType() {
        // True only while bit 0 of __isset_bitfield is on.
        return EncodingUtils.testBit(__isset_bitfield, __REPORTTYPE_ISSET_ID);
    }

    public void setReportTypeIsSet(boolean value) {
        // Changes bit 0 alone, leaving reportType and the queueNo bit as they were.
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __REPORTTYPE_ISSET_ID, value);
    }

    public String getComboName() {
        return this.comboName;
    }

    /**
     * Passing null here has the same effect as unsetComboName().
     */
    public PhysicalComboDto setComboName(String comboName) {
        this.comboName = comboName;
        return this;
    }

    public void unsetComboName() {
        this.comboName = null;
    }

    /** Returns true if field comboName is set (has been assigned a value) and false otherwise */
    public boolean isSetComboName() {
        return this.comboName != null;
    }

    /**
     * Only false has an effect, nulling the field; true does nothing because presence follows from
     * the value being non-null, which is why the readers can call it right after assigning.
     */
    public void setComboNameIsSet(boolean value) {
        if (!value) {
            this.comboName = null;
        }
    }

    public String getSummary() {
        return this.summary;
    }

    public PhysicalComboDto setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public void unsetSummary() {
        this.summary = null;
    }

    /** Returns true if field summary is set (has been assigned a value) and false otherwise */
    public boolean isSetSummary() {
        return this.summary != null;
    }

    public void setSummaryIsSet(boolean value) {
        if (!value) {
            this.summary = null;
        }
    }

    public String getCheckDrName() {
        return this.checkDrName;
    }

    public PhysicalComboDto setCheckDrName(String checkDrName) {
        this.checkDrName = checkDrName;
        return this;
    }

    public void unsetCheckDrName() {
        this.checkDrName = null;
    }

    /** Returns true if field checkDrName is set (has been assigned a value) and false otherwise */
    public boolean isSetCheckDrName() {
        return this.checkDrName != null;
    }

    public void setCheckDrNameIsSet(boolean value) {
        if (!value) {
            this.checkDrName = null;
        }
    }

    public String getCheckTime() {
        return this.checkTime;
    }

    public PhysicalComboDto setCheckTime(String checkTime) {
        this.checkTime = checkTime;
        return this;
    }

    public void unsetCheckTime() {
        this.checkTime = null;
    }

    /** Returns true if field checkTime is set (has been assigned a value) and false otherwise */
    public boolean isSetCheckTime() {
        return this.checkTime != null;
    }

    public void setCheckTimeIsSet(boolean value) {
        if (!value) {
            this.checkTime = null;
        }
    }

    public int getQueueNo() {
        return this.queueNo;
    }

    /**
     * Like setReportType, raises the queueNo bit (bit 1) so the value takes part in writes and
     * comparisons.
     */
    public PhysicalComboDto setQueueNo(int queueNo) {
        this.queueNo = queueNo;
        setQueueNoIsSet(true);
        return this;
    }

    public void unsetQueueNo() {
        // Clears only bit 1; getQueueNo() still returns the old number.
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __QUEUENO_ISSET_ID);
    }

    /** Returns true if field queueNo is set (has been assigned a value) and false otherwise */
    public boolean isSetQueueNo() {
        return EncodingUtils.testBit(__isset_bitfield, __QUEUENO_ISSET_ID);
    }

    public void setQueueNoIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __QUEUENO_ISSET_ID, value);
    }

    public String getApplicationNo() {
        return this.applicationNo;
    }

    public PhysicalComboDto setApplicationNo(String applicationNo) {
        this.applicationNo = applicationNo;
        return this;
    }

    public void unsetApplicationNo() {
        this.applicationNo = null;
    }

    /** Returns true if field applicationNo is set (has been assigned a value) and false otherwise */
    public boolean isSetApplicationNo() {
        return this.applicationNo != null;
    }

    public void setApplicationNoIsSet(boolean value) {
        if (!value) {
            this.applicationNo = null;
        }
    }

    public String getDepartmentName() {
        return this.departmentName;
    }

    public PhysicalComboDto setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
        return this;
    }

    public void unsetDepartmentName() {
        this.departmentName = null;
    }

    /** Returns true if field departmentName is set (has been assigned a value) and false otherwise */
    public boolean isSetDepartmentName() {
        return this.departmentName != null;
    }

    public void setDepartmentNameIsSet(boolean value) {
        if (!value) {
            this.departmentName = null;
        }
    }

    public String getPacsDescription() {
        return this.pacsDescription;
    }

    public PhysicalComboDto setPacsDescription(String pacsDescription) {
        this.pacsDescription = pacsDescription;
        return this;
    }

    public void unsetPacsDescription() {
        this.pacsDescription = null;
    }

    /** Returns true if field pacsDescription is set (has been assigned a value) and false otherwise */
    public boolean isSetPacsDescription() {
        return this.pacsDescription != null;
    }

    public void setPacsDescriptionIsSet(boolean value) {
        if (!value) {
            this.pacsDescription = null;
        }
    }

    /**
     * Reports 0 for an unset (null) list as well as for an empty one, so it cannot tell the two
     * apart; isSetComboItemList() can.
     */
    public int getComboItemListSize() {
        return (this.comboItemList == null) ? 0 : this.comboItemList.size();
    }

    public Iterator<ComboItemDto> getComboItemListIterator() {
        // Unlike the size method, this returns null rather than an empty iterator when the list is
        // unset.
        return (this.comboItemList == null) ? null : this.comboItemList.iterator();
    }

    /**
     * Recreates the list when it is unset, so adding turns the field back to set. A list passed
     * through setComboItemList or the constructor is used as it is, so adding to an unmodifiable
     * one throws.
     */
    public void addToComboItemList(ComboItemDto elem) {
        if (this.comboItemList == null) {
            this.comboItemList = new ArrayList<ComboItemDto>();
        }
        this.comboItemList.add(elem);
    }

    /**
     * Returns the live list rather than a copy; changes made through it change this instance.
     */
    public List<ComboItemDto> getComboItemList() {
        return this.comboItemList;
    }

    /**
     * Stores the caller's list by reference; null unsets the field.
     */
    public PhysicalComboDto setComboItemList(List<ComboItemDto> comboItemList) {
        this.comboItemList = comboItemList;
        return this;
    }

    public void unsetComboItemList() {
        this.comboItemList = null;
    }

    /** Returns true if field comboItemList is set (has been assigned a value) and false otherwise */
    public boolean isSetComboItemList() {
        return this.comboItemList != null;
    }

    public void setComboItemListIsSet(boolean value) {
        if (!value) {
            this.comboItemList = null;
        }
    }

    /**
     * Same null handling as getComboItemListSize: 0 for either an unset or an empty list.
     */
    public int getPacsImageUrlsSize() {
        return (this.pacsImageUrls == null) ? 0 : this.pacsImageUrls.size();
    }

    public Iterator<String> getPacsImageUrlsIterator() {
        return (this.pacsImageUrls == null) ? null : this.pacsImageUrls.iterator();
    }

    /**
     * Lazily creates an ArrayList when the field is unset, as addToComboItemList does.
     */
    public void addToPacsImageUrls(String elem) {
        if (this.pacsImageUrls == null) {
            this.pacsImageUrls = new ArrayList<String>();
        }
        this.pacsImageUrls.add(elem);
    }

    public List<String> getPacsImageUrls() {
        return this.pacsImageUrls;
    }

    public PhysicalComboDto setPacsImageUrls(List<String> pacsImageUrls) {
        this.pacsImageUrls = pacsImageUrls;
        return this;
    }

    public void unsetPacsImageUrls() {
        this.pacsImageUrls = null;
    }

    /** Returns true if field pacsImageUrls is set (has been assigned a value) and false otherwise */
    public boolean isSetPacsImageUrls() {
        return this.pacsImageUrls != null;
    }

    public void setPacsImageUrlsIsSet(boolean value) {
        if (!value) {
            this.pacsImageUrls = null;
        }
    }

    /**
     * Generic setter keyed by _Fields. A null value unsets the field; any other value is cast to
     * the field's type, so REPORT_TYPE and QUEUE_NO need an Integer and a value of the wrong type
     * fails with ClassCastException. Values go through the chained setters, which raise the int
     * flags.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case REPORT_TYPE:
                if (value == null) {
                    unsetReportType();
                } else {
                    // The Integer is unboxed here; null never reaches this branch, so the unboxing
                    // cannot fail.
                    setReportType((Integer)value);
                }
                break;

            case COMBO_NAME:
                if (value == null) {
                    unsetComboName();
                } else {
                    setComboName((String)value);
                }
                break;

            case SUMMARY:
                if (value == null) {
                    unsetSummary();
                } else {
                    setSummary((String)value);
                }
                break;

            case CHECK_DR_NAME:
                if (value == null) {
                    unsetCheckDrName();
                } else {
                    setCheckDrName((String)value);
                }
                break;

            case CHECK_TIME:
                if (value == null) {
                    unsetCheckTime();
                } else {
                    setCheckTime((String)value);
                }
                break;

            case QUEUE_NO:
                if (value == null) {
                    unsetQueueNo();
                } else {
                    setQueueNo((Integer)value);
                }
                break;

            case APPLICATION_NO:
                if (value == null) {
                    unsetApplicationNo();
                } else {
                    setApplicationNo((String)value);
                }
                break;

            case DEPARTMENT_NAME:
                if (value == null) {
                    unsetDepartmentName();
                } else {
                    setDepartmentName((String)value);
                }
                break;

            case PACS_DESCRIPTION:
                if (value == null) {
                    unsetPacsDescription();
                } else {
                    setPacsDescription((String)value);
                }
                break;

            case COMBO_ITEM_LIST:
                if (value == null) {
                    unsetComboItemList();
                } else {
                    // The cast is unchecked: elements of the wrong type are not caught here, only
                    // later when the list is read or written.
                    setComboItemList((List<ComboItemDto>)value);
                }
                break;

            case PACS_IMAGE_URLS:
                if (value == null) {
                    unsetPacsImageUrls();
                } else {
                    setPacsImageUrls((List<String>)value);
                }
                break;

        }
    }

    /**
     * Returns a boxed Integer for the two int fields even when they are unset, e.g. Integer 0
     * after clear(); pair it with isSet to tell set from unset.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case REPORT_TYPE:
                return Integer.valueOf(getReportType());

            case COMBO_NAME:
                return getComboName();

            case SUMMARY:
                return getSummary();

            case CHECK_DR_NAME:
                return getCheckDrName();

            case CHECK_TIME:
                return getCheckTime();

            case QUEUE_NO:
                return Integer.valueOf(getQueueNo());

            case APPLICATION_NO:
                return getApplicationNo();

            case DEPARTMENT_NAME:
                return getDepartmentName();

            case PACS_DESCRIPTION:
                return getPacsDescription();

            case COMBO_ITEM_LIST:
                return getComboItemList();

            case PACS_IMAGE_URLS:
                return getPacsImageUrls();

        }
        // Reached only when no case matches the given constant, so each new _Fields constant needs
        // its own case here.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Null is rejected before the switch, which would otherwise fail on a null enum with a
        // NullPointerException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case REPORT_TYPE:
                return isSetReportType();
            case COMBO_NAME:
                return isSetComboName();
            case SUMMARY:
                return isSetSummary();
            case CHECK_DR_NAME:
                return isSetCheckDrName();
            case CHECK_TIME:
                return isSetCheckTime();
            case QUEUE_NO:
                return isSetQueueNo();
            case APPLICATION_NO:
                return isSetApplicationNo();
            case DEPARTMENT_NAME:
                return isSetDepartmentName();
            case PACS_DESCRIPTION:
                return isSetPacsDescription();
            case COMBO_ITEM_LIST:
                return isSetComboItemList();
            case PACS_IMAGE_URLS:
                return isSetPacsImageUrls();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof PhysicalComboDto)
            return this.equals((PhysicalComboDto)that);
        return false;
    }

    /**
     * Each field is compared only when set on at least one side, and set on one side but not the
     * other means unequal. So two instances with reportType unset are equal even if one holds 5
     * and the other 0, while reportType set to 0 on one side and unset on the other are unequal.
     */
    public boolean equals(PhysicalComboDto that) {
        if (that == null)
            return false;

        // The leading true && has no effect; each flag is just the result of the isSet call.
        boolean this_present_reportType = true && this.isSetReportType();
        boolean that_present_reportType = true && that.isSetReportType();
        if (this_present_reportType || that_present_reportType) {
            if (!(this_present_reportType && that_present_reportType))
                return false;
            if (this.reportType != that.reportType)
                return false;
        }

        boolean this_present_comboName = true && this.isSetComboName();
        boolean that_present_comboName = true && that.isSetComboName();
        if (this_present_comboName || that_present_comboName) {
            if (!(this_present_comboName && that_present_comboName))
                return false;
            // Both sides are set at this point, so neither string is null; the comparison is exact
            // and case-sensitive.
            if (!this.comboName.equals(that.comboName))
                return false;
        }

        boolean this_present_summary = true && this.isSetSummary();
        boolean that_present_summary = true && that.isSetSummary();
        if (this_present_summary || that_present_summary) {
            if (!(this_present_summary && that_present_summary))
                return false;
            if (!this.summary.equals(that.summary))
                return false;
        }

        boolean this_present_checkDrName = true && this.isSetCheckDrName();
        boolean that_present_checkDrName = true && that.isSetCheckDrName();
        if (this_present_checkDrName || that_present_checkDrName) {
            if (!(this_present_checkDrName && that_present_checkDrName))
                return false;
            if (!this.checkDrName.equals(that.checkDrName))
                return false;
        }

        boolean this_present_checkTime = true && this.isSetCheckTime();
        boolean that_present_checkTime = true && that.isSetCheckTime();
        if (this_present_checkTime || that_present_checkTime) {
            if (!(this_present_checkTime && that_present_checkTime))
                return false;
            if (!this.checkTime.equals(that.checkTime))
                return false;
        }

        boolean this_present_queueNo = true && this.isSetQueueNo();
        boolean that_present_queueNo = true && that.isSetQueueNo();
        if (this_present_queueNo || that_present_queueNo) {
            if (!(this_present_queueNo && that_present_queueNo))
                return false;
            if (this.queueNo != that.queueNo)
                return false;
        }

        boolean this_present_applicationNo = true && this.isSetApplicationNo();
        boolean that_present_applicationNo = true && that.isSetApplicationNo();
        if (this_present_applicationNo || that_present_applicationNo) {
            if (!(this_present_applicationNo && that_present_applicationNo))
                return false;
            if (!this.applicationNo.equals(that.applicationNo))
                return false;
        }

        boolean this_present_departmentName = true && this.isSetDepartmentName();
        boolean that_present_departmentName = true && that.isSetDepartmentName();
        if (this_present_departmentName || that_present_departmentName) {
            if (!(this_present_departmentName && that_present_departmentName))
                return false;
            if (!this.departmentName.equals(that.departmentName))
                return false;
        }

        boolean this_present_pacsDescription = true && this.isSetPacsDescription();
        boolean that_present_pacsDescription = true && that.isSetPacsDescription();
        if (this_present_pacsDescription || that_present_pacsDescription) {
            if (!(this_present_pacsDescription && that_present_pacsDescription))
                return false;
            if (!this.pacsDescription.equals(that.pacsDescription))
                return false;
        }

        boolean this_present_comboItemList = true && this.isSetComboItemList();
        boolean that_present_comboItemList = true && that.isSetComboItemList();
        if (this_present_comboItemList || that_present_comboItemList) {
            if (!(this_present_comboItemList && that_present_comboItemList))
                return false;
            // List equality is element by element in order, so it relies on ComboItemDto.equals.
            // An empty list and a null list differ, because only the empty one is set.
            if (!this.comboItemList.equals(that.comboItemList))
                return false;
        }

        boolean this_present_pacsImageUrls = true && this.isSetPacsImageUrls();
        boolean that_present_pacsImageUrls = true && that.isSetPacsImageUrls();
        if (this_present_pacsImageUrls || that_present_pacsImageUrls) {
            if (!(this_present_pacsImageUrls && that_present_pacsImageUrls))
                return false;
            if (!this.pacsImageUrls.equals(that.pacsImageUrls))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Collects a presence flag per field plus the value of each set field, then takes
        // List.hashCode of the whole. Unset fields add only false, so their stored values cannot
        // change the hash, which keeps it consistent with equals. With only reportType = 7 set and
        // every other field unset, the list is [true, 7, false, false, ...].
        List<Object> list = new ArrayList<Object>();

        boolean present_reportType = true && (isSetReportType());
        list.add(present_reportType);
        if (present_reportType)
            list.add(reportType);

        boolean present_comboName = true && (isSetComboName());
        list.add(present_comboName);
        if (present_comboName)
            list.add(comboName);

        boolean present_summary = true && (isSetSummary());
        list.add(present_summary);
        if (present_summary)
            list.add(summary);

        boolean present_checkDrName = true && (isSetCheckDrName());
        list.add(present_checkDrName);
        if (present_checkDrName)
            list.add(checkDrName);

        boolean present_checkTime = true && (isSetCheckTime());
        list.add(present_checkTime);
        if (present_checkTime)
            list.add(checkTime);

        boolean present_queueNo = true && (isSetQueueNo());
        list.add(present_queueNo);
        if (present_queueNo)
            list.add(queueNo);

        boolean present_applicationNo = true && (isSetApplicationNo());
        list.add(present_applicationNo);
        if (present_applicationNo)
            list.add(applicationNo);

        boolean present_departmentName = true && (isSetDepartmentName());
        list.add(present_departmentName);
        if (present_departmentName)
            list.add(departmentName);

        boolean present_pacsDescription = true && (isSetPacsDescription());
        list.add(present_pacsDescription);
        if (present_pacsDescription)
            list.add(pacsDescription);

        boolean present_comboItemList = true && (isSetComboItemList());
        list.add(present_comboItemList);
        if (present_comboItemList)
            list.add(comboItemList);

        boolean present_pacsImageUrls = true && (isSetPacsImageUrls());
        list.add(present_pacsImageUrls);
        if (present_pacsImageUrls)
            list.add(pacsImageUrls);

        return list.hashCode();
    }

    @Override
    public int compareTo(PhysicalComboDto other) {
        // Only matters when a subclass is involved: instances of different classes are ordered by
        // class name instead of by content.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetReportType()).compareTo(other.isSetReportType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReportType()) {
            lastComparison = TBaseHelper.compareTo(this.reportType, other.reportType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetComboName()).compareTo(other.isSetComboName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetComboName()) {
            lastComparison = TBaseHelper.compareTo(this.comboName, other.comboName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSummary()).compareTo(other.isSetSummary());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSummary()) {
            lastComparison = TBaseHelper.compareTo(this.summary, other.summary);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCheckDrName()).compareTo(other.isSetCheckDrName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCheckDrName()) {
            lastComparison = TBaseHelper.compareTo(this.checkDrName, other.checkDrName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCheckTime()).compareTo(other.isSetCheckTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCheckTime()) {
            lastComparison = TBaseHelper.compareTo(this.checkTime, other.checkTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetQueueNo()).compareTo(other.isSetQueueNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetQueueNo()) {
            lastComparison = TBaseHelper.compareTo(this.queueNo, other.queueNo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetApplicationNo()).compareTo(other.isSetApplicationNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetApplicationNo()) {
            lastComparison = TBaseHelper.compareTo(this.applicationNo, other.applicationNo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDepartmentName()).compareTo(other.isSetDepartmentName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDepartmentName()) {
            lastComparison = TBaseHelper.compareTo(this.departmentName, other.departmentName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPacsDescription()).compareTo(other.isSetPacsDescription());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPacsDescription()) {
            lastComparison = TBaseHelper.compareTo(this.pacsDescription, other.pacsDescription);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetComboItemList()).compareTo(other.isSetComboItemList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetComboItemList()) {
            // TBaseHelper compares lists by size first and then element by element, so a shorter
            // list sorts first and ComboItemDto ordering decides lists of equal size.
            lastComparison = TBaseHelper.compareTo(this.comboItemList, other.comboItemList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPacsImageUrls()).compareTo(other.isSetPacsImageUrls());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPacsImageUrls()) {
            lastComparison = TBaseHelper.compareTo(this.pacsImageUrls, other.pacsImageUrls);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Gives null for ids with no field, as findByThriftId does.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Reads into this instance with the standard or tuple scheme chosen by the protocol, making a
     * new scheme object per call. Fields absent from the input keep their current values, so read
     * into a new or cleared instance when old data must not mix in.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Uses the same scheme lookup; what is written depends on each field's set state, not on its
     * value.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // reportType and queueNo appear only when set, while every other field always appears,
        // printed as null when unset. The first flag only decides the comma before comboName,
        // since every later field clears it: with reportType unset the text begins
        // "PhysicalComboDto(comboName:", and with reportType 3 it begins
        // "PhysicalComboDto(reportType:3, comboName:".
        StringBuilder sb = new StringBuilder("PhysicalComboDto(");
        boolean first = true;

        if (isSetReportType()) {
            sb.append("reportType:");
            sb.append(this.reportType);
            first = false;
        }
        if (!first) sb.append(", ");
        sb.append("comboName:");
        if (this.comboName == null) {
            sb.append("null");
        } else {
            sb.append(this.comboName);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("summary:");
        if (this.summary == null) {
            sb.append("null");
        } else {
            sb.append(this.summary);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("checkDrName:");
        if (this.checkDrName == null) {
            sb.append("null");
        } else {
            sb.append(this.checkDrName);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("checkTime:");
        if (this.checkTime == null) {
            sb.append("null");
        } else {
            sb.append(this.checkTime);
        }
        first = false;
        if (isSetQueueNo()) {
            if (!first) sb.append(", ");
            sb.append("queueNo:");
            sb.append(this.queueNo);
            first = false;
        }
        if (!first) sb.append(", ");
        sb.append("applicationNo:");
        if (this.applicationNo == null) {
            sb.append("null");
        } else {
            sb.append(this.applicationNo);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("departmentName:");
        if (this.departmentName == null) {
            sb.append("null");
        } else {
            sb.append(this.departmentName);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("pacsDescription:");
        if (this.pacsDescription == null) {
            sb.append("null");
        } else {
            sb.append(this.pacsDescription);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("comboItemList:");
        if (this.comboItemList == null) {
            sb.append("null");
        } else {
            // Lists print through their own toString, so each ComboItemDto appears in whatever
            // form its toString gives.
            sb.append(this.comboItemList);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("pacsImageUrls:");
        if (this.pacsImageUrls == null) {
            sb.append("null");
        } else {
            sb.append(this.pacsImageUrls);
        }
        first = false;
        sb.append(")");
        return sb.toString();
    }

    /**
     * No field is required, so nothing is checked; the standard scheme calls this after reading
     * and before writing, and the tuple scheme does not call it.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization stores the Thrift compact encoding of this object instead of its Java
     * fields; a compact protocol uses the standard scheme, so the field-tagged layout is what
     * lands in the stream.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            // The TException is wrapped because writeObject may only throw IOException.
            throw new IOException(te);
        }
    }

    /**
     * Because no constructor of this class runs during deserialization, a list field absent from
     * the stream is left null rather than empty, unlike a new instance.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Java deserialization doesn't run the default constructor, so the isset flags are reset here.
            __isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Each call makes a new scheme object; the scheme classes have no fields, so nothing carries
     * over between reads or writes.
     */
    private static class PhysicalComboDtoStandardSchemeFactory implements SchemeFactory {
        public PhysicalComboDtoStandardScheme getScheme() {
            return new PhysicalComboDtoStandardScheme();
        }
    }

    private static class PhysicalComboDtoStandardScheme extends StandardScheme<PhysicalComboDto> {

        /**
         * Reads field headers until STOP. A known id is taken only with its expected wire type; a
         * known id with another type, or an unknown id, is skipped with TProtocolUtil.skip, so
         * input carrying extra or retyped fields still decodes. Field order in the input does not
         * matter, and a repeated id overwrites the earlier value.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot, PhysicalComboDto struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // The STOP header marks the end of the struct; its id is not used.
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // REPORT_TYPE
                        if (schemeField.type == TType.I32) {
                            // The public field is assigned directly, so the flag has to be raised
                            // as a separate step.
                            struct.reportType = iprot.readI32();
                            struct.setReportTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // COMBO_NAME
                        if (schemeField.type == TType.STRING) {
                            struct.comboName = iprot.readString();
                            struct.setComboNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // SUMMARY
                        if (schemeField.type == TType.STRING) {
                            struct.summary = iprot.readString();
                            struct.setSummaryIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // CHECK_DR_NAME
                        if (schemeField.type == TType.STRING) {
                            struct.checkDrName = iprot.readString();
                            struct.setCheckDrNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // CHECK_TIME
                        if (schemeField.type == TType.STRING) {
                            struct.checkTime = iprot.readString();
                            struct.setCheckTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // QUEUE_NO
                        if (schemeField.type == TType.I32) {
                            struct.queueNo = iprot.readI32();
                            struct.setQueueNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // APPLICATION_NO
                        if (schemeField.type == TType.STRING) {
                            struct.applicationNo = iprot.readString();
                            struct.setApplicationNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // DEPARTMENT_NAME
                        if (schemeField.type == TType.STRING) {
                            struct.departmentName = iprot.readString();
                            struct.setDepartmentNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // PACS_DESCRIPTION
                        if (schemeField.type == TType.STRING) {
                            struct.pacsDescription = iprot.readString();
                            struct.setPacsDescriptionIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // COMBO_ITEM_LIST
                        if (schemeField.type == TType.LIST) {
                            {
                                // The header's size pre-sizes the ArrayList and bounds the loop,
                                // and each element is a nested struct read by ComboItemDto.read
                                // from the same protocol. A list read here replaces the whole
                                // existing list; it is not merged with it.
                                TList _list8 = iprot.readListBegin();
                                struct.comboItemList = new ArrayList<ComboItemDto>(_list8.size);
                                ComboItemDto _elem9;
                                for (int _i10 = 0; _i10 < _list8.size; ++_i10) {
                                    _elem9 = new ComboItemDto();
                                    _elem9.read(iprot);
                                    struct.comboItemList.add(_elem9);
                                }
                                iprot.readListEnd();
                            }
                            struct.setComboItemListIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // PACS_IMAGE_URLS
                        if (schemeField.type == TType.LIST) {
                            {
                                // Same shape as the combo item list, with each element read as a
                                // string.
                                TList _list11 = iprot.readListBegin();
                                struct.pacsImageUrls = new ArrayList<String>(_list11.size);
                                String _elem12;
                                for (int _i13 = 0; _i13 < _list11.size; ++_i13) {
                                    _elem12 = iprot.readString();
                                    struct.pacsImageUrls.add(_elem12);
                                }
                                iprot.readListEnd();
                            }
                            struct.setPacsImageUrlsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Unknown ids are skipped whole, including any nested lists or structs
                        // inside them.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Runs after every field, skipped ones included, keeping the protocol's field
                // framing balanced.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            struct.validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot, PhysicalComboDto struct) throws TException {
            // Validation comes first, before any byte of the struct is written.
            struct.validate();

            // Fields go out in id order: the int fields only when their flag is set, strings and
            // lists only when non-null. An unset field is simply absent, and the standard reader
            // then leaves that field untouched.
            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.isSetReportType()) {
                oprot.writeFieldBegin(REPORT_TYPE_FIELD_DESC);
                oprot.writeI32(struct.reportType);
                oprot.writeFieldEnd();
            }
            // A null string is left out entirely rather than written as an empty string.
            if (struct.comboName != null) {
                oprot.writeFieldBegin(COMBO_NAME_FIELD_DESC);
                oprot.writeString(struct.comboName);
                oprot.writeFieldEnd();
            }
            if (struct.summary != null) {
                oprot.writeFieldBegin(SUMMARY_FIELD_DESC);
                oprot.writeString(struct.summary);
                oprot.writeFieldEnd();
            }
            if (struct.checkDrName != null) {
                oprot.writeFieldBegin(CHECK_DR_NAME_FIELD_DESC);
                oprot.writeString(struct.checkDrName);
                oprot.writeFieldEnd();
            }
            if (struct.checkTime != null) {
                oprot.writeFieldBegin(CHECK_TIME_FIELD_DESC);
                oprot.writeString(struct.checkTime);
                oprot.writeFieldEnd();
            }
            if (struct.isSetQueueNo()) {
                oprot.writeFieldBegin(QUEUE_NO_FIELD_DESC);
                oprot.writeI32(struct.queueNo);
                oprot.writeFieldEnd();
            }
            if (struct.applicationNo != null) {
                oprot.writeFieldBegin(APPLICATION_NO_FIELD_DESC);
                oprot.writeString(struct.applicationNo);
                oprot.writeFieldEnd();
            }
            if (struct.departmentName != null) {
                oprot.writeFieldBegin(DEPARTMENT_NAME_FIELD_DESC);
                oprot.writeString(struct.departmentName);
                oprot.writeFieldEnd();
            }
            if (struct.pacsDescription != null) {
                oprot.writeFieldBegin(PACS_DESCRIPTION_FIELD_DESC);
                oprot.writeString(struct.pacsDescription);
                oprot.writeFieldEnd();
            }
            if (struct.comboItemList != null) {
                oprot.writeFieldBegin(COMBO_ITEM_LIST_FIELD_DESC);
                {
                    // The header records the element type and count; each ComboItemDto then writes
                    // itself. An empty list is still written with count 0, so the reader sees it
                    // as set.
                    oprot.writeListBegin(new TList(TType.STRUCT, struct.comboItemList.size()));
                    for (ComboItemDto _iter14 : struct.comboItemList) {
                        _iter14.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.pacsImageUrls != null) {
                oprot.writeFieldBegin(PACS_IMAGE_URLS_FIELD_DESC);
                {
                    // The header names STRING elements, and each URL then follows as a string.
                    oprot.writeListBegin(new TList(TType.STRING, struct.pacsImageUrls.size()));
                    for (String _iter15 : struct.pacsImageUrls) {
                        oprot.writeString(_iter15);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            // The STOP marker ends the field loop in the standard reader.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Tuple counterpart of the standard factory, likewise making a new scheme object per call.
     */
    private static class PhysicalComboDtoTupleSchemeFactory implements SchemeFactory {
        public PhysicalComboDtoTupleScheme getScheme() {
            return new PhysicalComboDtoTupleScheme();
        }
    }

    /**
     * Writes no field ids or types: an 11-bit presence mask comes first, then the present values
     * in fixed id order. Writer and reader must agree on this order and on the field count, so
     * adding, removing or reordering fields breaks compatibility with existing tuple data.
     */
    private static class PhysicalComboDtoTupleScheme extends TupleScheme<PhysicalComboDto> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, PhysicalComboDto struct) throws TException {
            // The cast needs a TTupleProtocol; the scheme lookup picks this class only for
            // protocols that report the tuple scheme.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i stands for the field with id i + 1. With only comboName and comboItemList set,
            // bits 1 and 9 are on and only those two values follow the mask.
            BitSet optionals = new BitSet();
            if (struct.isSetReportType()) {
                optionals.set(0);
            }
            if (struct.isSetComboName()) {
                optionals.set(1);
            }
            if (struct.isSetSummary()) {
                optionals.set(2);
            }
            if (struct.isSetCheckDrName()) {
                optionals.set(3);
            }
            if (struct.isSetCheckTime()) {
                optionals.set(4);
            }
            if (struct.isSetQueueNo()) {
                optionals.set(5);
            }
            if (struct.isSetApplicationNo()) {
                optionals.set(6);
            }
            if (struct.isSetDepartmentName()) {
                optionals.set(7);
            }
            if (struct.isSetPacsDescription()) {
                optionals.set(8);
            }
            if (struct.isSetComboItemList()) {
                optionals.set(9);
            }
            if (struct.isSetPacsImageUrls()) {
                optionals.set(10);
            }
            // The count 11 must match readBitSet(11) in read.
            oprot.writeBitSet(optionals, 11);
            // Values follow in the same order as the bits; writing one without its bit, or out of
            // order, would shift every later value for the reader.
            if (struct.isSetReportType()) {
                oprot.writeI32(struct.reportType);
            }
            if (struct.isSetComboName()) {
                oprot.writeString(struct.comboName);
            }
            if (struct.isSetSummary()) {
                oprot.writeString(struct.summary);
            }
            if (struct.isSetCheckDrName()) {
                oprot.writeString(struct.checkDrName);
            }
            if (struct.isSetCheckTime()) {
                oprot.writeString(struct.checkTime);
            }
            if (struct.isSetQueueNo()) {
                oprot.writeI32(struct.queueNo);
            }
            if (struct.isSetApplicationNo()) {
                oprot.writeString(struct.applicationNo);
            }
            if (struct.isSetDepartmentName()) {
                oprot.writeString(struct.departmentName);
            }
            if (struct.isSetPacsDescription()) {
                oprot.writeString(struct.pacsDescription);
            }
            if (struct.isSetComboItemList()) {
                {
                    // A list carries only an i32 count before its elements, with no element-type
                    // header; an empty list writes count 0 and still differs from an unset one
                    // through its bit.
                    oprot.writeI32(struct.comboItemList.size());
                    for (ComboItemDto _iter16 : struct.comboItemList) {
                        // Each element writes itself with the same protocol object.
                        _iter16.write(oprot);
                    }
                }
            }
            if (struct.isSetPacsImageUrls()) {
                {
                    oprot.writeI32(struct.pacsImageUrls.size());
                    for (String _iter17 : struct.pacsImageUrls) {
                        oprot.writeString(_iter17);
                    }
                }
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, PhysicalComboDto struct) throws TException {
            // Reads in exactly the order write produced; a bit that is on means its value comes
            // next in the stream.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Bits that are off leave the matching field as it was, so reading into a used
            // instance keeps its old values there.
            BitSet incoming = iprot.readBitSet(11);
            // Bit 0 is reportType; reading it also raises its flag.
            if (incoming.get(0)) {
                struct.reportType = iprot.readI32();
                struct.setReportTypeIsSet(true);
            }
            if (incoming.get(1)) {
                struct.comboName = iprot.readString();
                struct.setComboNameIsSet(true);
            }
            if (incoming.get(2)) {
                struct.summary = iprot.readString();
                struct.setSummaryIsSet(true);
            }
            if (incoming.get(3)) {
                struct.checkDrName = iprot.readString();
                struct.setCheckDrNameIsSet(true);
            }
            if (incoming.get(4)) {
                struct.checkTime = iprot.readString();
                struct.setCheckTimeIsSet(true);
            }
            if (incoming.get(5)) {
                struct.queueNo = iprot.readI32();
                struct.setQueueNoIsSet(true);
            }
            if (incoming.get(6)) {
                struct.applicationNo = iprot.readString();
                struct.setApplicationNoIsSet(true);
            }
            if (incoming.get(7)) {
                struct.departmentName = iprot.readString();
                struct.setDepartmentNameIsSet(true);
            }
            if (incoming.get(8)) {
                struct.pacsDescription = iprot.readString();
                struct.setPacsDescriptionIsSet(true);
            }
            if (incoming.get(9)) {
                {
                    // A TList is built locally only to hold the count read from the stream, since
                    // the tuple layout has no list header; the element type given here is not read
                    // from the input.
                    TList _list18 = new TList(TType.STRUCT, iprot.readI32());
                    struct.comboItemList = new ArrayList<ComboItemDto>(_list18.size);
                    ComboItemDto _elem19;
                    for (int _i20 = 0; _i20 < _list18.size; ++_i20) {
                        _elem19 = new ComboItemDto();
                        // Each element reads itself from the same protocol, in the layout its own
                        // write produced.
                        _elem19.read(iprot);
                        struct.comboItemList.add(_elem19);
                    }
                }
                struct.setComboItemListIsSet(true);
            }
            if (incoming.get(10)) {
                {
                    // Same count-then-elements layout as above, with each element read as a
                    // string.
                    TList _list21 = new TList(TType.STRING, iprot.readI32());
                    struct.pacsImageUrls = new ArrayList<String>(_list21.size);
                    String _elem22;
                    for (int _i23 = 0; _i23 < _list21.size; ++_i23) {
                        _elem22 = iprot.readString();
                        struct.pacsImageUrls.add(_elem22);
                    }
                }
                struct.setPacsImageUrlsIsSet(true);
            }
        }

    }

}

/*
 * Holds one report reply as a Thrift struct of 17 fields (a RespHeader, fourteen strings, a list
 * of LisItemDto records and a binary imgData) and moves it to and from Thrift protocols. A field
 * counts as set exactly when its reference is non-null, so the isSet methods, equals, hashCode,
 * compareTo and both writers all rely on null checks. read and write pick a standard or tuple
 * scheme from the protocol's scheme class. The standard form tags each value with its id 1 to 17.
 * The tuple form sends a 17-bit presence mask, then the present values in id order.
 */
package com.telralor.api1.tf.resp;

import com.telralor.api1.tf.base.RespHeader;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
 * Implements TBase so Thrift helpers can drive it through _Fields and metaDataMap, and Comparable
 * so instances order field by field in id order. The fields are public and mutable. Assigning them
 * directly skips the copying that the imgData setters do, and no method here synchronizes access.
 */
public class GetReportResp implements TBase<GetReportResp, GetReportResp._Fields>, Serializable, Cloneable, Comparable<GetReportResp> {
    /**
     * Struct name handed to writeStructBegin by the standard writer.
     */
    private static final TStruct STRUCT_DESC = new TStruct("GetReportResp");

    /**
     * Each descriptor pairs a wire id with a Thrift type. The standard writer emits these pairs
     * and the standard reader's switch matches the same ids. An id changed here must also change
     * in _Fields, in that switch and in the tuple bit index, which is the id minus one.
     */
    private static final TField HEADER_FIELD_DESC = new TField("header", TType.STRUCT, (short)1);
    private static final TField REPORT_TYPE_FIELD_DESC = new TField("reportType", TType.STRING, (short)2);
    private static final TField PATIENT_NAME_FIELD_DESC = new TField("patientName", TType.STRING, (short)3);
    private static final TField CHECK_DATE_FIELD_DESC = new TField("checkDate", TType.STRING, (short)4);
    private static final TField CONFIRM_DATE_FIELD_DESC = new TField("confirmDate", TType.STRING, (short)5);
    private static final TField CHECK_DR_NAME_FIELD_DESC = new TField("checkDrName", TType.STRING, (short)6);
    private static final TField CONFIRM_DR_NAME_FIELD_DESC = new TField("confirmDrName", TType.STRING, (short)7);
    private static final TField DIAGNOSIS_FIELD_DESC = new TField("diagnosis", TType.STRING, (short)8);
    private static final TField DESC_FIELD_DESC = new TField("desc", TType.STRING, (short)9);
    private static final TField SUMMARY_FIELD_DESC = new TField("summary", TType.STRING, (short)10);
    /**
     * Declared as a LIST; the writers give its elements type STRUCT, and each LisItemDto
     * serializes itself through its own write.
     */
    private static final TField LIS_ITEMS_FIELD_DESC = new TField("lisItems", TType.LIST, (short)11);
    private static final TField EQUIPMENT_FIELD_DESC = new TField("equipment", TType.STRING, (short)12);
    private static final TField INSPECTION_ITEM_FIELD_DESC = new TField("inspectionItem", TType.STRING, (short)13);
    private static final TField OPER_DR_NAME_FIELD_DESC = new TField("operDrName", TType.STRING, (short)14);
    private static final TField OPER_DEPT_NAME_FIELD_DESC = new TField("operDeptName", TType.STRING, (short)15);
    private static final TField HOSPITAL_NAME_FIELD_DESC = new TField("hospitalName", TType.STRING, (short)16);
    /**
     * Declared as STRING on the wire, but both schemes use writeBinary and readBinary for it, so
     * the bytes pass through without text decoding.
     */
    private static final TField IMG_DATA_FIELD_DESC = new TField("imgData", TType.STRING, (short)17);

    /**
     * Maps a scheme class to its factory. read and write index it with the protocol's getScheme(),
     * so only protocols that report StandardScheme or TupleScheme find a factory. It is filled
     * once in the static block below and only read afterwards.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new GetReportRespStandardSchemeFactory());
        schemes.put(TupleScheme.class, new GetReportRespTupleSchemeFactory());
    }

    /**
     * Set by default: the no-argument constructor and clear() both install a fresh RespHeader. A
     * new instance therefore reports isSetHeader() true and writes a header field, even if no
     * caller sets one.
     */
    public RespHeader header;
    public String reportType;
    public String patientName;
    public String checkDate;
    public String confirmDate;
    public String checkDrName;
    public String confirmDrName;
    public String diagnosis;
    public String desc;
    public String summary;
    /**
     * Null means unset. An empty list counts as set and is written as a zero-length list.
     * getLisItemsSize() returns 0 in both cases, so use isSetLisItems() to tell them apart.
     */
    public List<LisItemDto> lisItems;
    public String equipment;
    public String inspectionItem;
    public String operDrName;
    public String operDeptName;
    public String hospitalName;
    /**
     * Stored as a ByteBuffer. The full constructor and both setImgData overloads store a copy.
     * Because the field is public, assigning it directly keeps the caller's buffer, including its
     * position and limit.
     */
    public ByteBuffer imgData;

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        HEADER((short)1, "header"),
        REPORT_TYPE((short)2, "reportType"),
        PATIENT_NAME((short)3, "patientName"),
        CHECK_DATE((short)4, "checkDate"),
        CONFIRM_DATE((short)5, "confirmDate"),
        CHECK_DR_NAME((short)6, "checkDrName"),
        CONFIRM_DR_NAME((short)7, "confirmDrName"),
        DIAGNOSIS((short)8, "diagnosis"),
        DESC((short)9, "desc"),
        SUMMARY((short)10, "summary"),
        LIS_ITEMS((short)11, "lisItems"),
        EQUIPMENT((short)12, "equipment"),
        INSPECTION_ITEM((short)13, "inspectionItem"),
        OPER_DR_NAME((short)14, "operDrName"),
        OPER_DEPT_NAME((short)15, "operDeptName"),
        HOSPITAL_NAME((short)16, "hospitalName"),
        IMG_DATA((short)17, "imgData");

        /**
         * Keyed by the wire name of each constant, so findByName needs the exact, case-sensitive
         * text such as "reportType".
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // EnumSet.allOf walks the constants in declaration order, so each of the 17 names is
            // added once before any lookup can run.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // A switch over literal ids gives a direct lookup. Ids 1 to 17 map to the constants in
            // declaration order. Example: fieldId 11 returns LIS_ITEMS, while 0, 18 or any
            // negative id falls to default.
            switch(fieldId) {
                case 1: // HEADER
                    return HEADER;
                case 2: // REPORT_TYPE
                    return REPORT_TYPE;
                case 3: // PATIENT_NAME
                    return PATIENT_NAME;
                case 4: // CHECK_DATE
                    return CHECK_DATE;
                case 5: // CONFIRM_DATE
                    return CONFIRM_DATE;
                case 6: // CHECK_DR_NAME
                    return CHECK_DR_NAME;
                case 7: // CONFIRM_DR_NAME
                    return CONFIRM_DR_NAME;
                case 8: // DIAGNOSIS
                    return DIAGNOSIS;
                case 9: // DESC
                    return DESC;
                case 10: // SUMMARY
                    return SUMMARY;
                case 11: // LIS_ITEMS
                    return LIS_ITEMS;
                case 12: // EQUIPMENT
                    return EQUIPMENT;
                case 13: // INSPECTION_ITEM
                    return INSPECTION_ITEM;
                case 14: // OPER_DR_NAME
                    return OPER_DR_NAME;
                case 15: // OPER_DEPT_NAME
                    return OPER_DEPT_NAME;
                case 16: // HOSPITAL_NAME
                    return HOSPITAL_NAME;
                case 17: // IMG_DATA
                    return IMG_DATA;
                // Returning null instead of throwing lets callers such as fieldForId test for an
                // unknown id. findByThriftIdOrThrow below is the strict form.
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Example: fieldId 42 gets null from the lookup and becomes IllegalArgumentException
            // "Field 42 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // HashMap.get returns null for any name not stored, so unknown names give null rather
            // than an exception.
            return byName.get(name);
        }

        /**
         * _thriftId equals the id of the matching TField descriptor above, and _fieldName equals
         * that descriptor's name. Both values feed byName and the metadata entries.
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

    /**
     * Holds one entry per field, keyed by _Fields, with a requirement level and a type description
     * that Thrift's reflective helpers read.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // All 17 entries use TFieldRequirementType.DEFAULT, which matches the code below:
        // validate() checks no field for presence, and each field is written only when it is
        // non-null.
        tmpMap.put(_Fields.HEADER, new FieldMetaData("header", TFieldRequirementType.DEFAULT,
                new StructMetaData(TType.STRUCT, RespHeader.class)));
        tmpMap.put(_Fields.REPORT_TYPE, new FieldMetaData("reportType", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.PATIENT_NAME, new FieldMetaData("patientName", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.CHECK_DATE, new FieldMetaData("checkDate", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.CONFIRM_DATE, new FieldMetaData("confirmDate", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.CHECK_DR_NAME, new FieldMetaData("checkDrName", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.CONFIRM_DR_NAME, new FieldMetaData("confirmDrName", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.DIAGNOSIS, new FieldMetaData("diagnosis", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.DESC, new FieldMetaData("desc", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.SUMMARY, new FieldMetaData("summary", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        // Nested metadata describes the list's elements as LisItemDto structs, matching the STRUCT
        // element type the writers use.
        tmpMap.put(_Fields.LIS_ITEMS, new FieldMetaData("lisItems", TFieldRequirementType.DEFAULT,
                new ListMetaData(TType.LIST,
                        new StructMetaData(TType.STRUCT, LisItemDto.class))));
        tmpMap.put(_Fields.EQUIPMENT, new FieldMetaData("equipment", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.INSPECTION_ITEM, new FieldMetaData("inspectionItem", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.OPER_DR_NAME, new FieldMetaData("operDrName", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.OPER_DEPT_NAME, new FieldMetaData("operDeptName", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.HOSPITAL_NAME, new FieldMetaData("hospitalName", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        // The second argument, true, marks this STRING as binary, in line with the readBinary and
        // writeBinary calls in both schemes.
        tmpMap.put(_Fields.IMG_DATA, new FieldMetaData("imgData", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING, true)));
        // Wrapped unmodifiable so callers cannot change the shared description of the struct.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under GetReportResp.class in Thrift's metadata registry, so code that
        // holds only the class can look up its field descriptions.
        FieldMetaData.addStructMetaDataMap(GetReportResp.class, metaDataMap);
    }

    /**
     * Starts every instance built this way with a non-null header; all other fields start null.
     */
    public GetReportResp() {
        this.header = new RespHeader();

    }

    /**
     * Stores each argument as given, except imgData, which is copied. Later changes to the
     * caller's list, its LisItemDto elements or the header object are therefore visible through
     * this instance.
     */
    public GetReportResp(
            RespHeader header,
            String reportType,
            String patientName,
            String checkDate,
            String confirmDate,
            String checkDrName,
            String confirmDrName,
            String diagnosis,
            String desc,
            String summary,
            List<LisItemDto> lisItems,
            String equipment,
            String inspectionItem,
            String operDrName,
            String operDeptName,
            String hospitalName,
            ByteBuffer imgData)
    {
        // this() first installs a default RespHeader, but the next line replaces it with the
        // argument. Passing a null header therefore leaves header unset.
        this();
        this.header = header;
        this.reportType = reportType;
        this.patientName = patientName;
        this.checkDate = checkDate;
        this.confirmDate = confirmDate;
        this.checkDrName = checkDrName;
        this.confirmDrName = confirmDrName;
        this.diagnosis = diagnosis;
        this.desc = desc;
        this.summary = summary;
        this.lisItems = lisItems;
        this.equipment = equipment;
        this.inspectionItem = inspectionItem;
        this.operDrName = operDrName;
        this.operDeptName = operDeptName;
        this.hospitalName = hospitalName;
        // copyBinary copies the bytes between the buffer's position and limit into a new buffer.
        // Later moves or writes on the caller's buffer do not reach this struct.
        this.imgData = org.apache.thrift.TBaseHelper.copyBinary(imgData);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public GetReportResp(GetReportResp other) {
        // Does not call this(), so when other has no header the copy's header stays null rather
        // than getting a default RespHeader. Each field is copied only if other has it set; unset
        // fields stay null.
        if (other.isSetHeader()) {
            // A new RespHeader is built from other.header instead of sharing the reference.
            this.header = new RespHeader(other.header);
        }
        if (other.isSetReportType()) {
            // Strings are immutable, so copying the reference is enough for every String field in
            // this constructor.
            this.reportType = other.reportType;
        }
        if (other.isSetPatientName()) {
            this.patientName = other.patientName;
        }
        if (other.isSetCheckDate()) {
            this.checkDate = other.checkDate;
        }
        if (other.isSetConfirmDate()) {
            this.confirmDate = other.confirmDate;
        }
        if (other.isSetCheckDrName()) {
            this.checkDrName = other.checkDrName;
        }
        if (other.isSetConfirmDrName()) {
            this.confirmDrName = other.confirmDrName;
        }
        if (other.isSetDiagnosis()) {
            this.diagnosis = other.diagnosis;
        }
        if (other.isSetDesc()) {
            this.desc = other.desc;
        }
        if (other.isSetSummary()) {
            this.summary = other.summary;
        }
        if (other.isSetLisItems()) {
            // Presized to the source size. Each element is rebuilt through LisItemDto's copy
            // constructor, so adding to or removing from either list later does not affect the
            // other. Example: a source list of 3 items yields a new ArrayList of 3 new LisItemDto
            // objects in the same order.
            List<LisItemDto> __this__lisItems = new ArrayList<LisItemDto>(other.lisItems.size());
            for (LisItemDto other_element : other.lisItems) {
                __this__lisItems.add(new LisItemDto(other_element));
            }
            this.lisItems = __this__lisItems;
        }
        if (other.isSetEquipment()) {
            this.equipment = other.equipment;
        }
        if (other.isSetInspectionItem()) {
            this.inspectionItem = other.inspectionItem;
        }
        if (other.isSetOperDrName()) {
            this.operDrName = other.operDrName;
        }
        if (other.isSetOperDeptName()) {
            this.operDeptName = other.operDeptName;
        }
        if (other.isSetHospitalName()) {
            this.hospitalName = other.hospitalName;
        }
        if (other.isSetImgData()) {
            // Copies the remaining bytes, so moving the position of other.imgData afterwards does
            // not affect this copy.
            this.imgData = org.apache.thrift.TBaseHelper.copyBinary(other.imgData);
        }
    }

    /**
     * Delegates to the copy constructor, so the same rules hold; in particular, an unset header
     * stays null in the copy.
     */
    public GetReportResp deepCopy() {
        return new GetReportResp(this);
    }

    @Override
    public void clear() {
        // Returns the instance to its no-argument-constructor state. header becomes a fresh
        // RespHeader rather than null, so isSetHeader() is true after clear() while every other
        // isSet method returns false.
        this.header = new RespHeader();

        this.reportType = null;
        this.patientName = null;
        this.checkDate = null;
        this.confirmDate = null;
        this.checkDrName = null;
        this.confirmDrName = null;
        this.diagnosis = null;
        this.desc = null;
        this.summary = null;
        this.lisItems = null;
        this.equipment = null;
        this.inspectionItem = null;
        this.operDrName = null;
        this.operDeptName = null;
        this.hospitalName = null;
        this.imgData = null;
    }

    public RespHeader getHeader() {
        return this.header;
    }

    /**
     * Stores the reference as given, without a copy, and returns this for chaining. Passing null
     * makes the field unset, the same as unsetHeader().
     */
    public GetReportResp setHeader(RespHeader header) {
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
     * Only false has an effect: it nulls the field. true does nothing, because presence comes from
     * the field being non-null. The scheme readers call it with true just after assigning a value,
     * which has already marked the field set.
     */
    public void setHeaderIsSet(boolean value) {
        if (!value) {
            this.header = null;
        }
    }

    public String getReportType() {
        return this.reportType;
    }

    /**
     * Each String setter below follows this pattern: the reference is stored as given, null means
     * unset, and this is returned for chaining.
     */
    public GetReportResp setReportType(String reportType) {
        this.reportType = reportType;
        return this;
    }

    public void unsetReportType() {
        this.reportType = null;
    }

    /** Returns true if field reportType is set (has been assigned a value) and false otherwise */
    public boolean isSetReportType() {
        return this.reportType != null;
    }

    public void setReportTypeIsSet(boolean value) {
        if (!value) {
            this.reportType = null;
        }
    }

    public String getPatientName() {
        return this.patientName;
    }

    public GetReportResp setPatientName(String patientName) {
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

    public String getCheckDate() {
        return this.checkDate;
    }

    public GetReportResp setCheckDate(String checkDate) {
        this.checkDate = checkDate;
        return this;
    }

    public void unsetCheckDate() {
        this.checkDate = null;
    }

    /** Returns true if field checkDate is set (has been assigned a value) and false otherwise */
    public boolean isSetCheckDate() {
        return this.checkDate != null;
    }

    public void setCheckDateIsSet(boolean value) {
        if (!value) {
            this.checkDate = null;
        }
    }

    public String getConfirmDate() {
        return this.confirmDate;
    }

    public GetReportResp setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
        return this;
    }

    public void unsetConfirmDate() {
        this.confirmDate = null;
    }

    /** Returns true if field confirmDate is set (has been assigned a value) and false otherwise */
    public boolean isSetConfirmDate() {
        return this.confirmDate != null;
    }

    public void setConfirmDateIsSet(boolean value) {
        if (!value) {
            this.confirmDate = null;
        }
    }

    public String getCheckDrName() {
        return this.checkDrName;
    }

    public GetReportResp setCheckDrName(String checkDrName) {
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

    public String getConfirmDrName() {
        return this.confirmDrName;
    }

    public GetReportResp setConfirmDrName(String confirmDrName) {
        this.confirmDrName = confirmDrName;
        return this;
    }

    public void unsetConfirmDrName() {
        this.confirmDrName = null;
    }

    /** Returns true if field confirmDrName is set (has been assigned a value) and false otherwise */
    public boolean isSetConfirmDrName() {
        return this.confirmDrName != null;
    }

    public void setConfirmDrNameIsSet(boolean value) {
        if (!value) {
            this.confirmDrName = null;
        }
    }

    public String getDiagnosis() {
        return this.diagnosis;
    }

    public GetReportResp setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
        return this;
    }

    public void unsetDiagnosis() {
        this.diagnosis = null;
    }

    /** Returns true if field diagnosis is set (has been assigned a value) and false otherwise */
    public boolean isSetDiagnosis() {
        return this.diagnosis != null;
    }

    public void setDiagnosisIsSet(boolean value) {
        if (!value) {
            this.diagnosis = null;
        }
    }

    public String getDesc() {
        return this.desc;
    }

    public GetReportResp setDesc(String desc) {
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

    public String getSummary() {
        return this.summary;
    }

    public GetReportResp setSummary(String summary) {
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

    /**
     * Returns 0 both when the list is unset and when it is set but empty.
     */
    public int getLisItemsSize() {
        return (this.lisItems == null) ? 0 : this.lisItems.size();
    }

    public Iterator<LisItemDto> getLisItemsIterator() {
        // Returns null rather than an empty iterator when the list is unset, so callers must check
        // before iterating.
        return (this.lisItems == null) ? null : this.lisItems.iterator();
    }

    /**
     * Creates an ArrayList on first use, so calling this on an unset field makes it set. Elements
     * are appended by reference, with no copy and no duplicate check.
     */
    public void addToLisItems(LisItemDto elem) {
        if (this.lisItems == null) {
            this.lisItems = new ArrayList<LisItemDto>();
        }
        this.lisItems.add(elem);
    }

    /**
     * Returns the stored list itself, so changes made through it change this struct.
     */
    public List<LisItemDto> getLisItems() {
        return this.lisItems;
    }

    public GetReportResp setLisItems(List<LisItemDto> lisItems) {
        this.lisItems = lisItems;
        return this;
    }

    public void unsetLisItems() {
        this.lisItems = null;
    }

    /** Returns true if field lisItems is set (has been assigned a value) and false otherwise */
    public boolean isSetLisItems() {
        return this.lisItems != null;
    }

    public void setLisItemsIsSet(boolean value) {
        if (!value) {
            this.lisItems = null;
        }
    }

    public String getEquipment() {
        return this.equipment;
    }

    public GetReportResp setEquipment(String equipment) {
        this.equipment = equipment;
        return this;
    }

    public void unsetEquipment() {
        this.equipment = null;
    }

    /** Returns true if field equipment is set (has been assigned a value) and false otherwise */
    public boolean isSetEquipment() {
        return this.equipment != null;
    }

    public void setEquipmentIsSet(boolean value) {
        if (!value) {
            this.equipment = null;
        }
    }

    public String getInspectionItem() {
        return this.inspectionItem;
    }

    public GetReportResp setInspectionItem(String inspectionItem) {
        this.inspectionItem = inspectionItem;
        return this;
    }

    public void unsetInspectionItem() {
        this.inspectionItem = null;
    }

    /** Returns true if field inspectionItem is set (has been assigned a value) and false otherwise */
    public boolean isSetInspectionItem() {
        return this.inspectionItem != null;
    }

    public void setInspectionItemIsSet(boolean value) {
        if (!value) {
            this.inspectionItem = null;
        }
    }

    public String getOperDrName() {
        return this.operDrName;
    }

    public GetReportResp setOperDrName(String operDrName) {
        this.operDrName = operDrName;
        return this;
    }

    public void unsetOperDrName() {
        this.operDrName = null;
    }

    /** Returns true if field operDrName is set (has been assigned a value) and false otherwise */
    public boolean isSetOperDrName() {
        return this.operDrName != null;
    }

    public void setOperDrNameIsSet(boolean value) {
        if (!value) {
            this.operDrName = null;
        }
    }

    public String getOperDeptName() {
        return this.operDeptName;
    }

    public GetReportResp setOperDeptName(String operDeptName) {
        this.operDeptName = operDeptName;
        return this;
    }

    public void unsetOperDeptName() {
        this.operDeptName = null;
    }

    /** Returns true if field operDeptName is set (has been assigned a value) and false otherwise */
    public boolean isSetOperDeptName() {
        return this.operDeptName != null;
    }

    public void setOperDeptNameIsSet(boolean value) {
        if (!value) {
            this.operDeptName = null;
        }
    }

    public String getHospitalName() {
        return this.hospitalName;
    }

    public GetReportResp setHospitalName(String hospitalName) {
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
     * This getter changes state. rightSize trims the buffer to its remaining bytes, setImgData
     * copies that into a new stored buffer, and the backing array of the stored buffer is
     * returned. Each call therefore allocates, and writes into the returned array show up in
     * imgData until the field is replaced.
     */
    public byte[] getImgData() {
        setImgData(org.apache.thrift.TBaseHelper.rightSize(imgData));
        return imgData == null ? null : imgData.array();
    }

    /**
     * Returns a copy, so the caller can read it or move its position without affecting the stored
     * buffer, unlike the array that getImgData returns.
     */
    public ByteBuffer bufferForImgData() {
        return org.apache.thrift.TBaseHelper.copyBinary(imgData);
    }

    public GetReportResp setImgData(byte[] imgData) {
        // Arrays.copyOf copies the whole array, so later writes to the caller's array do not reach
        // the struct. Example: a 4-byte array yields a buffer wrapping a new 4-byte array, with
        // position 0 and limit 4.
        this.imgData = imgData == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(imgData, imgData.length));
        return this;
    }

    public GetReportResp setImgData(ByteBuffer imgData) {
        // Only the bytes between the argument's position and limit are copied. Example: a 10-byte
        // buffer at position 2 stores 8 bytes.
        this.imgData = org.apache.thrift.TBaseHelper.copyBinary(imgData);
        return this;
    }

    public void unsetImgData() {
        this.imgData = null;
    }

    /** Returns true if field imgData is set (has been assigned a value) and false otherwise */
    public boolean isSetImgData() {
        return this.imgData != null;
    }

    public void setImgDataIsSet(boolean value) {
        if (!value) {
            this.imgData = null;
        }
    }

    /**
     * Generic setter for reflective callers. A null value unsets the field; any other value is
     * cast to the field's type, so a value of the wrong type throws ClassCastException.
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

            case REPORT_TYPE:
                if (value == null) {
                    unsetReportType();
                } else {
                    setReportType((String)value);
                }
                break;

            case PATIENT_NAME:
                if (value == null) {
                    unsetPatientName();
                } else {
                    setPatientName((String)value);
                }
                break;

            case CHECK_DATE:
                if (value == null) {
                    unsetCheckDate();
                } else {
                    setCheckDate((String)value);
                }
                break;

            case CONFIRM_DATE:
                if (value == null) {
                    unsetConfirmDate();
                } else {
                    setConfirmDate((String)value);
                }
                break;

            case CHECK_DR_NAME:
                if (value == null) {
                    unsetCheckDrName();
                } else {
                    setCheckDrName((String)value);
                }
                break;

            case CONFIRM_DR_NAME:
                if (value == null) {
                    unsetConfirmDrName();
                } else {
                    setConfirmDrName((String)value);
                }
                break;

            case DIAGNOSIS:
                if (value == null) {
                    unsetDiagnosis();
                } else {
                    setDiagnosis((String)value);
                }
                break;

            case DESC:
                if (value == null) {
                    unsetDesc();
                } else {
                    setDesc((String)value);
                }
                break;

            case SUMMARY:
                if (value == null) {
                    unsetSummary();
                } else {
                    setSummary((String)value);
                }
                break;

            case LIS_ITEMS:
                if (value == null) {
                    unsetLisItems();
                } else {
                    // Unchecked cast: only the List type is checked at run time, so elements that
                    // are not LisItemDto are not detected here.
                    setLisItems((List<LisItemDto>)value);
                }
                break;

            case EQUIPMENT:
                if (value == null) {
                    unsetEquipment();
                } else {
                    setEquipment((String)value);
                }
                break;

            case INSPECTION_ITEM:
                if (value == null) {
                    unsetInspectionItem();
                } else {
                    setInspectionItem((String)value);
                }
                break;

            case OPER_DR_NAME:
                if (value == null) {
                    unsetOperDrName();
                } else {
                    setOperDrName((String)value);
                }
                break;

            case OPER_DEPT_NAME:
                if (value == null) {
                    unsetOperDeptName();
                } else {
                    setOperDeptName((String)value);
                }
                break;

            case HOSPITAL_NAME:
                if (value == null) {
                    unsetHospitalName();
                } else {
                    setHospitalName((String)value);
                }
                break;

            case IMG_DATA:
                if (value == null) {
                    unsetImgData();
                } else {
                    // Expects a ByteBuffer, whereas getFieldValue returns a byte[] for this field.
                    setImgData((ByteBuffer)value);
                }
                break;

        }
    }

    /**
     * Returns the field's current value, or null when it is unset. Because IMG_DATA goes through
     * getImgData, reading that field also replaces the stored buffer with a fresh copy.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case HEADER:
                return getHeader();

            case REPORT_TYPE:
                return getReportType();

            case PATIENT_NAME:
                return getPatientName();

            case CHECK_DATE:
                return getCheckDate();

            case CONFIRM_DATE:
                return getConfirmDate();

            case CHECK_DR_NAME:
                return getCheckDrName();

            case CONFIRM_DR_NAME:
                return getConfirmDrName();

            case DIAGNOSIS:
                return getDiagnosis();

            case DESC:
                return getDesc();

            case SUMMARY:
                return getSummary();

            case LIS_ITEMS:
                return getLisItems();

            case EQUIPMENT:
                return getEquipment();

            case INSPECTION_ITEM:
                return getInspectionItem();

            case OPER_DR_NAME:
                return getOperDrName();

            case OPER_DEPT_NAME:
                return getOperDeptName();

            case HOSPITAL_NAME:
                return getHospitalName();

            case IMG_DATA:
                return getImgData();

        }
        // Reached only for a constant not listed above. A null field makes the switch itself throw
        // NullPointerException before this point.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Checked first so that a null field gives IllegalArgumentException instead of the
        // NullPointerException a switch on null would raise.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case HEADER:
                return isSetHeader();
            case REPORT_TYPE:
                return isSetReportType();
            case PATIENT_NAME:
                return isSetPatientName();
            case CHECK_DATE:
                return isSetCheckDate();
            case CONFIRM_DATE:
                return isSetConfirmDate();
            case CHECK_DR_NAME:
                return isSetCheckDrName();
            case CONFIRM_DR_NAME:
                return isSetConfirmDrName();
            case DIAGNOSIS:
                return isSetDiagnosis();
            case DESC:
                return isSetDesc();
            case SUMMARY:
                return isSetSummary();
            case LIS_ITEMS:
                return isSetLisItems();
            case EQUIPMENT:
                return isSetEquipment();
            case INSPECTION_ITEM:
                return isSetInspectionItem();
            case OPER_DR_NAME:
                return isSetOperDrName();
            case OPER_DEPT_NAME:
                return isSetOperDeptName();
            case HOSPITAL_NAME:
                return isSetHospitalName();
            case IMG_DATA:
                return isSetImgData();
        }
        // Reached only for a constant not listed in the switch.
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Anything that is not a GetReportResp, including null, is unequal; instances of
        // subclasses pass the instanceof check.
        if (that == null)
            return false;
        if (that instanceof GetReportResp)
            return this.equals((GetReportResp)that);
        return false;
    }

    /**
     * Compares the fields in id order and returns false at the first mismatch.
     */
    public boolean equals(GetReportResp that) {
        if (that == null)
            return false;

        // Each field follows the same rule: both unset counts as equal, only one set counts as
        // unequal, and otherwise the values' own equals decides.
        boolean this_present_header = true && this.isSetHeader();
        boolean that_present_header = true && that.isSetHeader();
        // Example: this has summary "A" and that has summary null, so only one side is present and
        // the method returns false at that block.
        if (this_present_header || that_present_header) {
            if (!(this_present_header && that_present_header))
                return false;
            if (!this.header.equals(that.header))
                return false;
        }

        boolean this_present_reportType = true && this.isSetReportType();
        boolean that_present_reportType = true && that.isSetReportType();
        if (this_present_reportType || that_present_reportType) {
            if (!(this_present_reportType && that_present_reportType))
                return false;
            if (!this.reportType.equals(that.reportType))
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

        boolean this_present_checkDate = true && this.isSetCheckDate();
        boolean that_present_checkDate = true && that.isSetCheckDate();
        if (this_present_checkDate || that_present_checkDate) {
            if (!(this_present_checkDate && that_present_checkDate))
                return false;
            if (!this.checkDate.equals(that.checkDate))
                return false;
        }

        boolean this_present_confirmDate = true && this.isSetConfirmDate();
        boolean that_present_confirmDate = true && that.isSetConfirmDate();
        if (this_present_confirmDate || that_present_confirmDate) {
            if (!(this_present_confirmDate && that_present_confirmDate))
                return false;
            if (!this.confirmDate.equals(that.confirmDate))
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

        boolean this_present_confirmDrName = true && this.isSetConfirmDrName();
        boolean that_present_confirmDrName = true && that.isSetConfirmDrName();
        if (this_present_confirmDrName || that_present_confirmDrName) {
            if (!(this_present_confirmDrName && that_present_confirmDrName))
                return false;
            if (!this.confirmDrName.equals(that.confirmDrName))
                return false;
        }

        boolean this_present_diagnosis = true && this.isSetDiagnosis();
        boolean that_present_diagnosis = true && that.isSetDiagnosis();
        if (this_present_diagnosis || that_present_diagnosis) {
            if (!(this_present_diagnosis && that_present_diagnosis))
                return false;
            if (!this.diagnosis.equals(that.diagnosis))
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

        boolean this_present_summary = true && this.isSetSummary();
        boolean that_present_summary = true && that.isSetSummary();
        if (this_present_summary || that_present_summary) {
            if (!(this_present_summary && that_present_summary))
                return false;
            if (!this.summary.equals(that.summary))
                return false;
        }

        boolean this_present_lisItems = true && this.isSetLisItems();
        boolean that_present_lisItems = true && that.isSetLisItems();
        if (this_present_lisItems || that_present_lisItems) {
            if (!(this_present_lisItems && that_present_lisItems))
                return false;
            // List.equals compares sizes and then the elements pairwise in order, so the same
            // items in a different order are unequal.
            if (!this.lisItems.equals(that.lisItems))
                return false;
        }

        boolean this_present_equipment = true && this.isSetEquipment();
        boolean that_present_equipment = true && that.isSetEquipment();
        if (this_present_equipment || that_present_equipment) {
            if (!(this_present_equipment && that_present_equipment))
                return false;
            if (!this.equipment.equals(that.equipment))
                return false;
        }

        boolean this_present_inspectionItem = true && this.isSetInspectionItem();
        boolean that_present_inspectionItem = true && that.isSetInspectionItem();
        if (this_present_inspectionItem || that_present_inspectionItem) {
            if (!(this_present_inspectionItem && that_present_inspectionItem))
                return false;
            if (!this.inspectionItem.equals(that.inspectionItem))
                return false;
        }

        boolean this_present_operDrName = true && this.isSetOperDrName();
        boolean that_present_operDrName = true && that.isSetOperDrName();
        if (this_present_operDrName || that_present_operDrName) {
            if (!(this_present_operDrName && that_present_operDrName))
                return false;
            if (!this.operDrName.equals(that.operDrName))
                return false;
        }

        boolean this_present_operDeptName = true && this.isSetOperDeptName();
        boolean that_present_operDeptName = true && that.isSetOperDeptName();
        if (this_present_operDeptName || that_present_operDeptName) {
            if (!(this_present_operDeptName && that_present_operDeptName))
                return false;
            if (!this.operDeptName.equals(that.operDeptName))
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

        boolean this_present_imgData = true && this.isSetImgData();
        boolean that_present_imgData = true && that.isSetImgData();
        if (this_present_imgData || that_present_imgData) {
            if (!(this_present_imgData && that_present_imgData))
                return false;
            // ByteBuffer.equals compares only the remaining bytes. Two buffers with equal content
            // from their positions onward match even if their backing arrays differ.
            if (!this.imgData.equals(that.imgData))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Builds a list with a presence flag for each field, followed by the value when it is set,
        // in the same order equals checks. Equal objects therefore yield equal lists and the same
        // List.hashCode.
        List<Object> list = new ArrayList<Object>();

        // Example: a fresh instance yields 18 entries: true and the header, then 16 false flags.
        boolean present_header = true && (isSetHeader());
        list.add(present_header);
        if (present_header)
            list.add(header);

        boolean present_reportType = true && (isSetReportType());
        list.add(present_reportType);
        if (present_reportType)
            list.add(reportType);

        boolean present_patientName = true && (isSetPatientName());
        list.add(present_patientName);
        if (present_patientName)
            list.add(patientName);

        boolean present_checkDate = true && (isSetCheckDate());
        list.add(present_checkDate);
        if (present_checkDate)
            list.add(checkDate);

        boolean present_confirmDate = true && (isSetConfirmDate());
        list.add(present_confirmDate);
        if (present_confirmDate)
            list.add(confirmDate);

        boolean present_checkDrName = true && (isSetCheckDrName());
        list.add(present_checkDrName);
        if (present_checkDrName)
            list.add(checkDrName);

        boolean present_confirmDrName = true && (isSetConfirmDrName());
        list.add(present_confirmDrName);
        if (present_confirmDrName)
            list.add(confirmDrName);

        boolean present_diagnosis = true && (isSetDiagnosis());
        list.add(present_diagnosis);
        if (present_diagnosis)
            list.add(diagnosis);

        boolean present_desc = true && (isSetDesc());
        list.add(present_desc);
        if (present_desc)
            list.add(desc);

        boolean present_summary = true && (isSetSummary());
        list.add(present_summary);
        if (present_summary)
            list.add(summary);

        boolean present_lisItems = true && (isSetLisItems());
        list.add(present_lisItems);
        if (present_lisItems)
            list.add(lisItems);

        boolean present_equipment = true && (isSetEquipment());
        list.add(present_equipment);
        if (present_equipment)
            list.add(equipment);

        boolean present_inspectionItem = true && (isSetInspectionItem());
        list.add(present_inspectionItem);
        if (present_inspectionItem)
            list.add(inspectionItem);

        boolean present_operDrName = true && (isSetOperDrName());
        list.add(present_operDrName);
        if (present_operDrName)
            list.add(operDrName);

        boolean present_operDeptName = true && (isSetOperDeptName());
        list.add(present_operDeptName);
        if (present_operDeptName)
            list.add(operDeptName);

        boolean present_hospitalName = true && (isSetHospitalName());
        list.add(present_hospitalName);
        if (present_hospitalName)
            list.add(hospitalName);

        boolean present_imgData = true && (isSetImgData());
        list.add(present_imgData);
        if (present_imgData)
            list.add(imgData);

        // List.hashCode combines the entries with the 31-multiplier rule, so both the flags and
        // their positions affect the result.
        return list.hashCode();
    }

    @Override
    public int compareTo(GetReportResp other) {
        // The classes differ only when a subclass is involved; ordering then falls back to the
        // class names.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean orders false before true, so an unset field sorts before a set one. Example: if
        // this lacks reportType and other has it, the result is negative and later fields are not
        // examined.
        lastComparison = Boolean.valueOf(isSetHeader()).compareTo(other.isSetHeader());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when both sides are set, since the presence comparison above
        // has already returned when they differ.
        if (isSetHeader()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.header, other.header);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetReportType()).compareTo(other.isSetReportType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReportType()) {
            // For strings this follows String.compareTo. Going through ids 1 to 17, the first
            // non-zero field result decides the order.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.reportType, other.reportType);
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
        lastComparison = Boolean.valueOf(isSetCheckDate()).compareTo(other.isSetCheckDate());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCheckDate()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.checkDate, other.checkDate);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetConfirmDate()).compareTo(other.isSetConfirmDate());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetConfirmDate()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.confirmDate, other.confirmDate);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCheckDrName()).compareTo(other.isSetCheckDrName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCheckDrName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.checkDrName, other.checkDrName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetConfirmDrName()).compareTo(other.isSetConfirmDrName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetConfirmDrName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.confirmDrName, other.confirmDrName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDiagnosis()).compareTo(other.isSetDiagnosis());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDiagnosis()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.diagnosis, other.diagnosis);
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
        lastComparison = Boolean.valueOf(isSetSummary()).compareTo(other.isSetSummary());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSummary()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.summary, other.summary);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLisItems()).compareTo(other.isSetLisItems());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLisItems()) {
            // TBaseHelper compares list sizes first and then the elements in order, so a shorter
            // list sorts first whatever its content.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.lisItems, other.lisItems);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetEquipment()).compareTo(other.isSetEquipment());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEquipment()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.equipment, other.equipment);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetInspectionItem()).compareTo(other.isSetInspectionItem());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetInspectionItem()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.inspectionItem, other.inspectionItem);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOperDrName()).compareTo(other.isSetOperDrName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOperDrName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.operDrName, other.operDrName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOperDeptName()).compareTo(other.isSetOperDeptName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOperDeptName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.operDeptName, other.operDeptName);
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
        lastComparison = Boolean.valueOf(isSetImgData()).compareTo(other.isSetImgData());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetImgData()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.imgData, other.imgData);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero means every field matched in presence and value, which agrees with equals.
        return 0;
    }

    /**
     * Looks up by id only; 0, negative ids and ids above 17 give null.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
        // The protocol names its scheme class, and the matching factory builds a new scheme
        // object, which fills this instance in place.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        // Same lookup for writing. The standard writer calls validate() before any output; the
        // tuple writer does not.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Every field is printed, with unset ones shown as "null". Fields are separated by ", "
        // and wrapped in "GetReportResp(" and ")".
        StringBuilder sb = new StringBuilder("GetReportResp(");
        boolean first = true;

        sb.append("header:");
        if (this.header == null) {
            sb.append("null");
        } else {
            sb.append(this.header);
        }
        first = false;
        // first is already false after the header, so each later field gets a separator before its
        // name.
        if (!first) sb.append(", ");
        sb.append("reportType:");
        if (this.reportType == null) {
            sb.append("null");
        } else {
            sb.append(this.reportType);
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
        sb.append("checkDate:");
        if (this.checkDate == null) {
            sb.append("null");
        } else {
            sb.append(this.checkDate);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("confirmDate:");
        if (this.confirmDate == null) {
            sb.append("null");
        } else {
            sb.append(this.confirmDate);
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
        sb.append("confirmDrName:");
        if (this.confirmDrName == null) {
            sb.append("null");
        } else {
            sb.append(this.confirmDrName);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("diagnosis:");
        if (this.diagnosis == null) {
            sb.append("null");
        } else {
            sb.append(this.diagnosis);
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
        sb.append("summary:");
        if (this.summary == null) {
            sb.append("null");
        } else {
            sb.append(this.summary);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("lisItems:");
        if (this.lisItems == null) {
            sb.append("null");
        } else {
            sb.append(this.lisItems);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("equipment:");
        if (this.equipment == null) {
            sb.append("null");
        } else {
            sb.append(this.equipment);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("inspectionItem:");
        if (this.inspectionItem == null) {
            sb.append("null");
        } else {
            sb.append(this.inspectionItem);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("operDrName:");
        if (this.operDrName == null) {
            sb.append("null");
        } else {
            sb.append(this.operDrName);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("operDeptName:");
        if (this.operDeptName == null) {
            sb.append("null");
        } else {
            sb.append(this.operDeptName);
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
        if (!first) sb.append(", ");
        sb.append("imgData:");
        if (this.imgData == null) {
            sb.append("null");
        } else {
            // TBaseHelper.toString renders the buffer's bytes as text into sb, instead of
            // appending the buffer object.
            org.apache.thrift.TBaseHelper.toString(this.imgData, sb);
        }
        first = false;
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only the nested header is checked, through its own validate(). No field here is required, so
     * an instance with every field null passes.
     */
    public void validate() throws TException {
        if (header != null) {
            header.validate();
        }
    }

    /**
     * Java serialization hook: the instance writes itself with the compact protocol over the
     * object stream. A TException is wrapped in an IOException to fit the serialization signature.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Reads back what writeObject wrote, using the same compact protocol. Deserialization does not
     * run this class's constructors, so header stays null unless the stream carries one.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Registered in schemes under StandardScheme; returns a new scheme object on every call.
     */
    private static class GetReportRespStandardSchemeFactory implements SchemeFactory {
        public GetReportRespStandardScheme getScheme() {
            return new GetReportRespStandardScheme();
        }
    }

    /**
     * Field-tagged encoding: each present value goes out with its id and type. The reader accepts
     * fields in any order and skips ones it does not know.
     */
    private static class GetReportRespStandardScheme extends StandardScheme<GetReportResp> {

        public void read(org.apache.thrift.protocol.TProtocol iprot, GetReportResp struct) throws TException {
            TField schemeField;
            // Fields already set on struct are not cleared first. Any field missing from the input
            // keeps its prior value, such as the default header of a new instance.
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                // STOP marks the end of this struct's fields and ends the loop.
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // HEADER
                        // The wire type is checked as well as the id. A known id that arrives with
                        // a different type is skipped rather than failing the read.
                        if (schemeField.type == TType.STRUCT) {
                            struct.header = new RespHeader();
                            struct.header.read(iprot);
                            // Does nothing for true, since presence follows from the non-null
                            // header assigned above; each field below uses the same shape.
                            struct.setHeaderIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // REPORT_TYPE
                        if (schemeField.type == TType.STRING) {
                            struct.reportType = iprot.readString();
                            struct.setReportTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // PATIENT_NAME
                        if (schemeField.type == TType.STRING) {
                            struct.patientName = iprot.readString();
                            struct.setPatientNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // CHECK_DATE
                        if (schemeField.type == TType.STRING) {
                            struct.checkDate = iprot.readString();
                            struct.setCheckDateIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // CONFIRM_DATE
                        if (schemeField.type == TType.STRING) {
                            struct.confirmDate = iprot.readString();
                            struct.setConfirmDateIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // CHECK_DR_NAME
                        if (schemeField.type == TType.STRING) {
                            struct.checkDrName = iprot.readString();
                            struct.setCheckDrNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // CONFIRM_DR_NAME
                        if (schemeField.type == TType.STRING) {
                            struct.confirmDrName = iprot.readString();
                            struct.setConfirmDrNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // DIAGNOSIS
                        if (schemeField.type == TType.STRING) {
                            struct.diagnosis = iprot.readString();
                            struct.setDiagnosisIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // DESC
                        if (schemeField.type == TType.STRING) {
                            struct.desc = iprot.readString();
                            struct.setDescIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // SUMMARY
                        if (schemeField.type == TType.STRING) {
                            struct.summary = iprot.readString();
                            struct.setSummaryIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // LIS_ITEMS
                        if (schemeField.type == TType.LIST) {
                            {
                                // The list header gives the element count. Exactly that many
                                // LisItemDto structs are then read, each through its own read.
                                TList _list16 = iprot.readListBegin();
                                struct.lisItems = new ArrayList<LisItemDto>(_list16.size);
                                LisItemDto _elem17;
                                for (int _i18 = 0; _i18 < _list16.size; ++_i18) {
                                    _elem17 = new LisItemDto();
                                    _elem17.read(iprot);
                                    struct.lisItems.add(_elem17);
                                }
                                iprot.readListEnd();
                            }
                            struct.setLisItemsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12: // EQUIPMENT
                        if (schemeField.type == TType.STRING) {
                            struct.equipment = iprot.readString();
                            struct.setEquipmentIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 13: // INSPECTION_ITEM
                        if (schemeField.type == TType.STRING) {
                            struct.inspectionItem = iprot.readString();
                            struct.setInspectionItemIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 14: // OPER_DR_NAME
                        if (schemeField.type == TType.STRING) {
                            struct.operDrName = iprot.readString();
                            struct.setOperDrNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 15: // OPER_DEPT_NAME
                        if (schemeField.type == TType.STRING) {
                            struct.operDeptName = iprot.readString();
                            struct.setOperDeptNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 16: // HOSPITAL_NAME
                        if (schemeField.type == TType.STRING) {
                            struct.hospitalName = iprot.readString();
                            struct.setHospitalNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 17: // IMG_DATA
                        if (schemeField.type == TType.STRING) {
                            // readBinary returns the raw bytes as a ByteBuffer with no text
                            // decoding.
                            struct.imgData = iprot.readBinary();
                            struct.setImgDataIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids are skipped whole according to their type, so fields this reader
                    // does not know do not break it.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Closes each field, whether it was read or skipped, before the next
                // readFieldBegin.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs only after all fields are read, so only the final header value is checked.
            struct.validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot, GetReportResp struct) throws TException {
            // Checked before any bytes are written, so an invalid header throws before this struct
            // emits anything.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Each field is written only when non-null, in ascending id order. Unset fields are
            // left out entirely, and a reader then leaves them unchanged on its target.
            if (struct.header != null) {
                oprot.writeFieldBegin(HEADER_FIELD_DESC);
                struct.header.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.reportType != null) {
                oprot.writeFieldBegin(REPORT_TYPE_FIELD_DESC);
                oprot.writeString(struct.reportType);
                oprot.writeFieldEnd();
            }
            if (struct.patientName != null) {
                oprot.writeFieldBegin(PATIENT_NAME_FIELD_DESC);
                oprot.writeString(struct.patientName);
                oprot.writeFieldEnd();
            }
            if (struct.checkDate != null) {
                oprot.writeFieldBegin(CHECK_DATE_FIELD_DESC);
                oprot.writeString(struct.checkDate);
                oprot.writeFieldEnd();
            }
            if (struct.confirmDate != null) {
                oprot.writeFieldBegin(CONFIRM_DATE_FIELD_DESC);
                oprot.writeString(struct.confirmDate);
                oprot.writeFieldEnd();
            }
            if (struct.checkDrName != null) {
                oprot.writeFieldBegin(CHECK_DR_NAME_FIELD_DESC);
                oprot.writeString(struct.checkDrName);
                oprot.writeFieldEnd();
            }
            if (struct.confirmDrName != null) {
                oprot.writeFieldBegin(CONFIRM_DR_NAME_FIELD_DESC);
                oprot.writeString(struct.confirmDrName);
                oprot.writeFieldEnd();
            }
            if (struct.diagnosis != null) {
                oprot.writeFieldBegin(DIAGNOSIS_FIELD_DESC);
                oprot.writeString(struct.diagnosis);
                oprot.writeFieldEnd();
            }
            if (struct.desc != null) {
                oprot.writeFieldBegin(DESC_FIELD_DESC);
                oprot.writeString(struct.desc);
                oprot.writeFieldEnd();
            }
            if (struct.summary != null) {
                oprot.writeFieldBegin(SUMMARY_FIELD_DESC);
                oprot.writeString(struct.summary);
                oprot.writeFieldEnd();
            }
            if (struct.lisItems != null) {
                oprot.writeFieldBegin(LIS_ITEMS_FIELD_DESC);
                {
                    // The count is the list's size at write time; each element then writes itself.
                    oprot.writeListBegin(new TList(TType.STRUCT, struct.lisItems.size()));
                    for (LisItemDto _iter19 : struct.lisItems)
                    {
                        _iter19.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.equipment != null) {
                oprot.writeFieldBegin(EQUIPMENT_FIELD_DESC);
                oprot.writeString(struct.equipment);
                oprot.writeFieldEnd();
            }
            if (struct.inspectionItem != null) {
                oprot.writeFieldBegin(INSPECTION_ITEM_FIELD_DESC);
                oprot.writeString(struct.inspectionItem);
                oprot.writeFieldEnd();
            }
            if (struct.operDrName != null) {
                oprot.writeFieldBegin(OPER_DR_NAME_FIELD_DESC);
                oprot.writeString(struct.operDrName);
                oprot.writeFieldEnd();
            }
            if (struct.operDeptName != null) {
                oprot.writeFieldBegin(OPER_DEPT_NAME_FIELD_DESC);
                oprot.writeString(struct.operDeptName);
                oprot.writeFieldEnd();
            }
            if (struct.hospitalName != null) {
                oprot.writeFieldBegin(HOSPITAL_NAME_FIELD_DESC);
                oprot.writeString(struct.hospitalName);
                oprot.writeFieldEnd();
            }
            if (struct.imgData != null) {
                oprot.writeFieldBegin(IMG_DATA_FIELD_DESC);
                oprot.writeBinary(struct.imgData);
                oprot.writeFieldEnd();
            }
            // The STOP marker ends the field run, letting the reader's loop find where this struct
            // ends.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Registered in schemes under TupleScheme; returns a new scheme object on every call.
     */
    private static class GetReportRespTupleSchemeFactory implements SchemeFactory {
        public GetReportRespTupleScheme getScheme() {
            return new GetReportRespTupleScheme();
        }
    }

    /**
     * Positional encoding for TTupleProtocol: no ids or types are sent, so both ends must agree on
     * the field order and the 17-bit mask. The protocol is cast to TTupleProtocol, so any other
     * protocol type that reports this scheme gets a ClassCastException.
     */
    private static class GetReportRespTupleScheme extends TupleScheme<GetReportResp> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, GetReportResp struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i stands for field id i+1. Example: with only header and imgData set, bits 0 and
            // 16 are on.
            BitSet optionals = new BitSet();
            if (struct.isSetHeader()) {
                optionals.set(0);
            }
            if (struct.isSetReportType()) {
                optionals.set(1);
            }
            if (struct.isSetPatientName()) {
                optionals.set(2);
            }
            if (struct.isSetCheckDate()) {
                optionals.set(3);
            }
            if (struct.isSetConfirmDate()) {
                optionals.set(4);
            }
            if (struct.isSetCheckDrName()) {
                optionals.set(5);
            }
            if (struct.isSetConfirmDrName()) {
                optionals.set(6);
            }
            if (struct.isSetDiagnosis()) {
                optionals.set(7);
            }
            if (struct.isSetDesc()) {
                optionals.set(8);
            }
            if (struct.isSetSummary()) {
                optionals.set(9);
            }
            if (struct.isSetLisItems()) {
                optionals.set(10);
            }
            if (struct.isSetEquipment()) {
                optionals.set(11);
            }
            if (struct.isSetInspectionItem()) {
                optionals.set(12);
            }
            if (struct.isSetOperDrName()) {
                optionals.set(13);
            }
            if (struct.isSetOperDeptName()) {
                optionals.set(14);
            }
            if (struct.isSetHospitalName()) {
                optionals.set(15);
            }
            if (struct.isSetImgData()) {
                optionals.set(16);
            }
            // Writes exactly 17 bits, which take 3 bytes; the reader must read the same width.
            oprot.writeBitSet(optionals, 17);
            // Values follow in bit order, each written only when its bit is set. The header writes
            // itself as a nested struct through this same protocol.
            if (struct.isSetHeader()) {
                struct.header.write(oprot);
            }
            if (struct.isSetReportType()) {
                oprot.writeString(struct.reportType);
            }
            if (struct.isSetPatientName()) {
                oprot.writeString(struct.patientName);
            }
            if (struct.isSetCheckDate()) {
                oprot.writeString(struct.checkDate);
            }
            if (struct.isSetConfirmDate()) {
                oprot.writeString(struct.confirmDate);
            }
            if (struct.isSetCheckDrName()) {
                oprot.writeString(struct.checkDrName);
            }
            if (struct.isSetConfirmDrName()) {
                oprot.writeString(struct.confirmDrName);
            }
            if (struct.isSetDiagnosis()) {
                oprot.writeString(struct.diagnosis);
            }
            if (struct.isSetDesc()) {
                oprot.writeString(struct.desc);
            }
            if (struct.isSetSummary()) {
                oprot.writeString(struct.summary);
            }
            if (struct.isSetLisItems()) {
                {
                    // A plain i32 count stands in for the list header of the standard form; the
                    // elements follow with no type marker.
                    oprot.writeI32(struct.lisItems.size());
                    for (LisItemDto _iter20 : struct.lisItems)
                    {
                        _iter20.write(oprot);
                    }
                }
            }
            if (struct.isSetEquipment()) {
                oprot.writeString(struct.equipment);
            }
            if (struct.isSetInspectionItem()) {
                oprot.writeString(struct.inspectionItem);
            }
            if (struct.isSetOperDrName()) {
                oprot.writeString(struct.operDrName);
            }
            if (struct.isSetOperDeptName()) {
                oprot.writeString(struct.operDeptName);
            }
            if (struct.isSetHospitalName()) {
                oprot.writeString(struct.hospitalName);
            }
            if (struct.isSetImgData()) {
                oprot.writeBinary(struct.imgData);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, GetReportResp struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same 17-bit mask. Each set bit means its value follows in the stream, so
            // the bits are tested in the writer's order.
            BitSet incoming = iprot.readBitSet(17);
            // As in the standard reader, a clear bit leaves the field's existing value in place.
            // This path does not call validate().
            if (incoming.get(0)) {
                struct.header = new RespHeader();
                struct.header.read(iprot);
                struct.setHeaderIsSet(true);
            }
            if (incoming.get(1)) {
                struct.reportType = iprot.readString();
                struct.setReportTypeIsSet(true);
            }
            if (incoming.get(2)) {
                struct.patientName = iprot.readString();
                struct.setPatientNameIsSet(true);
            }
            if (incoming.get(3)) {
                struct.checkDate = iprot.readString();
                struct.setCheckDateIsSet(true);
            }
            if (incoming.get(4)) {
                struct.confirmDate = iprot.readString();
                struct.setConfirmDateIsSet(true);
            }
            if (incoming.get(5)) {
                struct.checkDrName = iprot.readString();
                struct.setCheckDrNameIsSet(true);
            }
            if (incoming.get(6)) {
                struct.confirmDrName = iprot.readString();
                struct.setConfirmDrNameIsSet(true);
            }
            if (incoming.get(7)) {
                struct.diagnosis = iprot.readString();
                struct.setDiagnosisIsSet(true);
            }
            if (incoming.get(8)) {
                struct.desc = iprot.readString();
                struct.setDescIsSet(true);
            }
            if (incoming.get(9)) {
                struct.summary = iprot.readString();
                struct.setSummaryIsSet(true);
            }
            if (incoming.get(10)) {
                {
                    // The TList only holds the count read as an i32 here; the element type STRUCT
                    // is assumed, not read.
                    TList _list21 = new TList(TType.STRUCT, iprot.readI32());
                    struct.lisItems = new ArrayList<LisItemDto>(_list21.size);
                    LisItemDto _elem22;
                    for (int _i23 = 0; _i23 < _list21.size; ++_i23) {
                        _elem22 = new LisItemDto();
                        _elem22.read(iprot);
                        struct.lisItems.add(_elem22);
                    }
                }
                struct.setLisItemsIsSet(true);
            }
            if (incoming.get(11)) {
                struct.equipment = iprot.readString();
                struct.setEquipmentIsSet(true);
            }
            if (incoming.get(12)) {
                struct.inspectionItem = iprot.readString();
                struct.setInspectionItemIsSet(true);
            }
            if (incoming.get(13)) {
                struct.operDrName = iprot.readString();
                struct.setOperDrNameIsSet(true);
            }
            if (incoming.get(14)) {
                struct.operDeptName = iprot.readString();
                struct.setOperDeptNameIsSet(true);
            }
            if (incoming.get(15)) {
                struct.hospitalName = iprot.readString();
                struct.setHospitalNameIsSet(true);
            }
            // Field 17 is the last bit; the tuple form has no end marker, so reading stops after
            // this value.
            if (incoming.get(16)) {
                struct.imgData = iprot.readBinary();
                struct.setImgDataIsSet(true);
            }
        }
    }

}

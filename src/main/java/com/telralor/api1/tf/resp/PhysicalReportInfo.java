/*
 * Holds a record of four text values and one optional integer status, and moves it to and from
 * Apache Thrift protocols and Java serialization. Each string counts as present when it is
 * non-null, while the presence of reportStatus is a single bit in __isset_bitfield, so zero can be
 * told apart from unset. read and write pick a reader/writer by the protocol's scheme class: the
 * standard scheme sends tagged fields ended by a stop marker, and the tuple scheme sends a
 * five-bit presence mask followed by the present values in a fixed order. equals, hashCode and
 * compareTo all check presence first and only then compare values.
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
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class PhysicalReportInfo implements org.apache.thrift.TBase<PhysicalReportInfo, PhysicalReportInfo._Fields>,
        java.io.Serializable, Cloneable, Comparable<PhysicalReportInfo> {
    /**
     * Struct name passed to writeStructBegin by the standard scheme writer.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct(
            "PhysicalReportInfo");

    /**
     * Each descriptor pairs a field's wire name with its type and numeric id. The ids 1 to 5 must
     * match findByThriftId and the case labels in the standard reader, or the reader will skip the
     * field.
     */
    private static final org.apache.thrift.protocol.TField PHYSICAL_DATE_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "physicalDate", org.apache.thrift.protocol.TType.STRING, (short) 1);
    private static final org.apache.thrift.protocol.TField PACKAGES_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "packagesName", org.apache.thrift.protocol.TType.STRING, (short) 2);
    private static final org.apache.thrift.protocol.TField PHYSICAL_ID_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "physicalID", org.apache.thrift.protocol.TType.STRING, (short) 3);
    private static final org.apache.thrift.protocol.TField CUSTOMER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "customerID", org.apache.thrift.protocol.TType.STRING, (short) 4);
    private static final org.apache.thrift.protocol.TField REPORT_STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "reportStatus", org.apache.thrift.protocol.TType.I32, (short) 5);

    /**
     * Keys are the scheme class that a protocol reports through getScheme(). read and write look
     * up their reader/writer here, so a protocol reporting any other class gets null from get and
     * fails with a NullPointerException.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>
            schemes = new HashMap<>();

    static {
        schemes.put(StandardScheme.class, new PhysicalReportInfoStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PhysicalReportInfoTupleSchemeFactory());
    }

    /**
     * The string fields have no separate presence flag, so null means unset. Assigning null
     * directly to the public field is the same as calling its unset method.
     */
    public String physicalDate;
    public String packagesName;
    public String physicalID;
    public String customerID;
    /**
     * An int cannot be null, so presence is kept in bit 0 of __isset_bitfield. A value of 0 with
     * the bit clear is unset, while a value of 0 with the bit set is a real status of zero.
     */
    public int reportStatus; // optional

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        PHYSICAL_DATE((short) 1, "physicalDate"),
        PACKAGES_NAME((short) 2, "packagesName"),
        PHYSICAL_ID((short) 3, "physicalID"),
        CUSTOMER_ID((short) 4, "customerID"),
        REPORT_STATUS((short) 5, "reportStatus");

        /**
         * Built once from every constant, so findByName is a single hash lookup that returns null
         * for an unknown name.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Maps wire ids to constants. Any id outside 1 to 5 returns null, which the readers
            // never reach because they switch on the id themselves.
            switch (fieldId) {
                case 1: // PHYSICAL_DATE
                    return PHYSICAL_DATE;
                case 2: // PACKAGES_NAME
                    return PACKAGES_NAME;
                case 3: // PHYSICAL_ID
                    return PHYSICAL_ID;
                case 4: // CUSTOMER_ID
                    return CUSTOMER_ID;
                case 5: // REPORT_STATUS
                    return REPORT_STATUS;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Same lookup as findByThriftId, but a missing id becomes an IllegalArgumentException
            // instead of a null return.
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    // isset id assignments
    private static final int __REPORTSTATUS_ISSET_ID = 0;
    /**
     * Presence bits for primitive fields. Only bit __REPORTSTATUS_ISSET_ID, which is 0, is used.
     * Every mutation goes through EncodingUtils, which returns a new byte that must be assigned
     * back.
     */
    private byte __isset_bitfield = 0;

    // optional
    private static final _Fields optionals[] = { _Fields.REPORT_STATUS };
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

    static {
        // An EnumMap keeps the entries in _Fields declaration order. The finished map is wrapped
        // read-only and registered with FieldMetaData under this class, so Thrift can look up
        // these field descriptions by class.
        Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap
                = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.PHYSICAL_DATE, new org.apache.thrift.meta_data.FieldMetaData("physicalDate",
                org.apache.thrift.TFieldRequirementType.DEFAULT,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.PACKAGES_NAME, new org.apache.thrift.meta_data.FieldMetaData("packagesName",
                org.apache.thrift.TFieldRequirementType.DEFAULT,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.PHYSICAL_ID, new org.apache.thrift.meta_data.FieldMetaData("physicalID",
                org.apache.thrift.TFieldRequirementType.DEFAULT,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.CUSTOMER_ID, new org.apache.thrift.meta_data.FieldMetaData("customerID",
                org.apache.thrift.TFieldRequirementType.DEFAULT,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        // reportStatus is the only OPTIONAL field. The DEFAULT strings are still left off the wire
        // by both writers when they are null.
        tmpMap.put(_Fields.REPORT_STATUS, new org.apache.thrift.meta_data.FieldMetaData("reportStatus",
                org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(PhysicalReportInfo.class, metaDataMap);
    }

    public PhysicalReportInfo() {
    }

    /**
     * Sets only the four strings. reportStatus stays unset, with its bit clear and its value 0.
     */
    public PhysicalReportInfo(
            String physicalDate,
            String packagesName,
            String physicalID,
            String customerID) {
        this();
        this.physicalDate = physicalDate;
        this.packagesName = packagesName;
        this.physicalID = physicalID;
        this.customerID = customerID;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public PhysicalReportInfo(PhysicalReportInfo other) {
        // Copying the whole bitfield first carries over reportStatus's presence. Sharing the
        // String references still gives an independent copy because Strings are immutable.
        __isset_bitfield = other.__isset_bitfield;
        if (other.isSetPhysicalDate()) {
            this.physicalDate = other.physicalDate;
        }
        if (other.isSetPackagesName()) {
            this.packagesName = other.packagesName;
        }
        if (other.isSetPhysicalID()) {
            this.physicalID = other.physicalID;
        }
        if (other.isSetCustomerID()) {
            this.customerID = other.customerID;
        }
        // The raw status number is copied whatever its bit says, so an unset status keeps its
        // stored number in the copy but still reads as unset.
        this.reportStatus = other.reportStatus;
    }

    public PhysicalReportInfo deepCopy() {
        return new PhysicalReportInfo(this);
    }

    @Override
    public void clear() {
        // Returns the object to the no-argument constructor's state: all strings null, the status
        // bit cleared and the status value 0.
        this.physicalDate = null;
        this.packagesName = null;
        this.physicalID = null;
        this.customerID = null;
        setReportStatusIsSet(false);
        this.reportStatus = 0;
    }

    public String getPhysicalDate() {
        return this.physicalDate;
    }

    public PhysicalReportInfo setPhysicalDate(String physicalDate) {
        this.physicalDate = physicalDate;
        return this;
    }

    public void unsetPhysicalDate() {
        this.physicalDate = null;
    }

    /**
     * Returns true if field physicalDate is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPhysicalDate() {
        return this.physicalDate != null;
    }

    /**
     * For string fields, passing true does nothing because presence comes from the value itself.
     * This is why the readers assign the string before calling it. Only false has an effect, and
     * it nulls the field.
     */
    public void setPhysicalDateIsSet(boolean value) {
        if (!value) {
            this.physicalDate = null;
        }
    }

    public String getPackagesName() {
        return this.packagesName;
    }

    public PhysicalReportInfo setPackagesName(String packagesName) {
        this.packagesName = packagesName;
        return this;
    }

    public void unsetPackagesName() {
        this.packagesName = null;
    }

    /**
     * Returns true if field packagesName is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPackagesName() {
        return this.packagesName != null;
    }

    public void setPackagesNameIsSet(boolean value) {
        if (!value) {
            this.packagesName = null;
        }
    }

    public String getPhysicalID() {
        return this.physicalID;
    }

    public PhysicalReportInfo setPhysicalID(String physicalID) {
        this.physicalID = physicalID;
        return this;
    }

    public void unsetPhysicalID() {
        this.physicalID = null;
    }

    /**
     * Returns true if field physicalID is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPhysicalID() {
        return this.physicalID != null;
    }

    public void setPhysicalIDIsSet(boolean value) {
        if (!value) {
            this.physicalID = null;
        }
    }

    public String getCustomerID() {
        return this.customerID;
    }

    public PhysicalReportInfo setCustomerID(String customerID) {
        this.customerID = customerID;
        return this;
    }

    public void unsetCustomerID() {
        this.customerID = null;
    }

    /**
     * Returns true if field customerID is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCustomerID() {
        return this.customerID != null;
    }

    public void setCustomerIDIsSet(boolean value) {
        if (!value) {
            this.customerID = null;
        }
    }

    public int getReportStatus() {
        return this.reportStatus;
    }

    /**
     * Stores the value and sets the bit together. For example, setReportStatus(0) makes the status
     * present with value 0, which equals and both writers treat differently from unset.
     */
    public PhysicalReportInfo setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
        setReportStatusIsSet(true);
        return this;
    }

    /**
     * Clears only the bit and leaves the stored number in place. getReportStatus still returns
     * that number, but equals, hashCode, compareTo, toString and both writers ignore it.
     */
    public void unsetReportStatus() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __REPORTSTATUS_ISSET_ID);
    }

    /**
     * Returns true if field reportStatus is set (has been assigned a value) and false otherwise
     */
    public boolean isSetReportStatus() {
        return EncodingUtils.testBit(__isset_bitfield, __REPORTSTATUS_ISSET_ID);
    }

    public void setReportStatusIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __REPORTSTATUS_ISSET_ID, value);
    }

    /**
     * Generic setter keyed by _Fields. A null value unsets the field, and a non-null value is cast
     * to the field's type. A wrong type therefore throws ClassCastException, and REPORT_STATUS
     * expects an Integer, which is unboxed.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case PHYSICAL_DATE:
                if (value == null) {
                    unsetPhysicalDate();
                } else {
                    setPhysicalDate((String) value);
                }
                break;

            case PACKAGES_NAME:
                if (value == null) {
                    unsetPackagesName();
                } else {
                    setPackagesName((String) value);
                }
                break;

            case PHYSICAL_ID:
                if (value == null) {
                    unsetPhysicalID();
                } else {
                    setPhysicalID((String) value);
                }
                break;

            case CUSTOMER_ID:
                if (value == null) {
                    unsetCustomerID();
                } else {
                    setCustomerID((String) value);
                }
                break;

            case REPORT_STATUS:
                if (value == null) {
                    unsetReportStatus();
                } else {
                    setReportStatus((Integer) value);
                }
                break;

        }
    }

    /**
     * Returns the stored value whether or not it is set. For REPORT_STATUS the int is boxed, so an
     * unset status comes back as its stored number, such as 0, rather than null.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case PHYSICAL_DATE:
                return getPhysicalDate();

            case PACKAGES_NAME:
                return getPackagesName();

            case PHYSICAL_ID:
                return getPhysicalID();

            case CUSTOMER_ID:
                return getCustomerID();

            case REPORT_STATUS:
                return getReportStatus();

        }
        throw new IllegalStateException();
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
     */
    public boolean isSet(_Fields field) {
        // A null field is rejected up front, because switching on a null enum would otherwise
        // throw a NullPointerException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case PHYSICAL_DATE:
                return isSetPhysicalDate();
            case PACKAGES_NAME:
                return isSetPackagesName();
            case PHYSICAL_ID:
                return isSetPhysicalID();
            case CUSTOMER_ID:
                return isSetCustomerID();
            case REPORT_STATUS:
                return isSetReportStatus();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        // Any other type, including a subclass-agnostic Object, is unequal. PhysicalReportInfo
        // instances go to the typed overload.
        if (that instanceof PhysicalReportInfo) {
            return this.equals((PhysicalReportInfo) that);
        }
        return false;
    }

    public boolean equals(PhysicalReportInfo that) {
        if (that == null) {
            return false;
        }

        // Every field follows the same pattern: both unset counts as equal, only one set is
        // unequal, and both set compares the values. For example, physicalDate null here and "a"
        // there gives false and true, so the method returns false. The leading "true &&" does not
        // change the result.
        boolean this_present_physicalDate = true && this.isSetPhysicalDate();
        boolean that_present_physicalDate = true && that.isSetPhysicalDate();
        if (this_present_physicalDate || that_present_physicalDate) {
            if (!(this_present_physicalDate && that_present_physicalDate)) {
                return false;
            }
            if (!this.physicalDate.equals(that.physicalDate)) {
                return false;
            }
        }

        boolean this_present_packagesName = true && this.isSetPackagesName();
        boolean that_present_packagesName = true && that.isSetPackagesName();
        if (this_present_packagesName || that_present_packagesName) {
            if (!(this_present_packagesName && that_present_packagesName)) {
                return false;
            }
            if (!this.packagesName.equals(that.packagesName)) {
                return false;
            }
        }

        boolean this_present_physicalID = true && this.isSetPhysicalID();
        boolean that_present_physicalID = true && that.isSetPhysicalID();
        if (this_present_physicalID || that_present_physicalID) {
            if (!(this_present_physicalID && that_present_physicalID)) {
                return false;
            }
            if (!this.physicalID.equals(that.physicalID)) {
                return false;
            }
        }

        boolean this_present_customerID = true && this.isSetCustomerID();
        boolean that_present_customerID = true && that.isSetCustomerID();
        if (this_present_customerID || that_present_customerID) {
            if (!(this_present_customerID && that_present_customerID)) {
                return false;
            }
            if (!this.customerID.equals(that.customerID)) {
                return false;
            }
        }

        boolean this_present_reportStatus = true && this.isSetReportStatus();
        boolean that_present_reportStatus = true && that.isSetReportStatus();
        if (this_present_reportStatus || that_present_reportStatus) {
            if (!(this_present_reportStatus && that_present_reportStatus)) {
                return false;
            }
            // The status numbers are compared only when both bits are set. Two objects with
            // cleared bits and different stored numbers are therefore equal.
            if (this.reportStatus != that.reportStatus) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Collects each field's presence flag, followed by its value when present, in field order,
        // so the hash matches the rules of equals. For example, with only customerID "c" set the
        // list is [false, false, false, true, "c", false].
        List<Object> list = new ArrayList<>();

        boolean present_physicalDate = true && (isSetPhysicalDate());
        list.add(present_physicalDate);
        if (present_physicalDate) {
            list.add(physicalDate);
        }

        boolean present_packagesName = true && (isSetPackagesName());
        list.add(present_packagesName);
        if (present_packagesName) {
            list.add(packagesName);
        }

        boolean present_physicalID = true && (isSetPhysicalID());
        list.add(present_physicalID);
        if (present_physicalID) {
            list.add(physicalID);
        }

        boolean present_customerID = true && (isSetCustomerID());
        list.add(present_customerID);
        if (present_customerID) {
            list.add(customerID);
        }

        boolean present_reportStatus = true && (isSetReportStatus());
        list.add(present_reportStatus);
        if (present_reportStatus) {
            list.add(reportStatus);
        }

        return list.hashCode();
    }

    @Override
    public int compareTo(PhysicalReportInfo other) {
        int lastComparison;

        // Objects of different runtime classes are ordered by class name before any field is
        // looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        // For each field in id order, presence decides first. Boolean false sorts before true, so
        // an unset field sorts before a set one. For example, a null physicalDate against "a"
        // compares false with true, which is negative. Values are compared only when both are set.
        lastComparison = Boolean.valueOf(isSetPhysicalDate()).compareTo(other.isSetPhysicalDate());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPhysicalDate()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.physicalDate, other.physicalDate);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPackagesName()).compareTo(other.isSetPackagesName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPackagesName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.packagesName, other.packagesName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPhysicalID()).compareTo(other.isSetPhysicalID());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPhysicalID()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.physicalID, other.physicalID);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCustomerID()).compareTo(other.isSetCustomerID());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCustomerID()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.customerID, other.customerID);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetReportStatus()).compareTo(other.isSetReportStatus());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReportStatus()) {
            // TBaseHelper.compareTo on two ints gives their numeric order. It is reached only when
            // both status bits are set, because the presence check above already returned
            // otherwise.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.reportStatus, other.reportStatus);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Returns null for an unknown id, as findByThriftId does.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * The factory creates a new scheme object on each call, so reading keeps no state between
     * calls apart from the fields it fills on this object.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * The four strings are always printed, with the text "null" when unset, and reportStatus is
     * added only when its bit is set. For example, new PhysicalReportInfo("d","p","i","c") prints
     * PhysicalReportInfo(physicalDate:d, packagesName:p, physicalID:i, customerID:c).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PhysicalReportInfo(");
        boolean first = true;

        sb.append("physicalDate:");
        if (this.physicalDate == null) {
            sb.append("null");
        } else {
            sb.append(this.physicalDate);
        }
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("packagesName:");
        if (this.packagesName == null) {
            sb.append("null");
        } else {
            sb.append(this.packagesName);
        }
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("physicalID:");
        if (this.physicalID == null) {
            sb.append("null");
        } else {
            sb.append(this.physicalID);
        }
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("customerID:");
        if (this.customerID == null) {
            sb.append("null");
        } else {
            sb.append(this.customerID);
        }
        first = false;
        if (isSetReportStatus()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("reportStatus:");
            sb.append(this.reportStatus);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Contains no checks, so no field is required. Both standard-scheme methods still call it,
     * after reading and before writing.
     */
    public void validate() throws org.apache.thrift.TException {
    }

    /**
     * Java serialization writes the struct in Thrift's compact protocol over the object stream
     * instead of the default field serialization. A TException is wrapped in an IOException, as
     * writeObject's signature requires.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(
                    new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            // deserialization bypasses the constructors, so reset the isset bits here
            __isset_bitfield = 0;
            // Fields missing from the compact stream keep their Java defaults: null strings, and a
            // status of 0 with its bit clear.
            read(new org.apache.thrift.protocol.TCompactProtocol(
                    new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Hands out a new standard-scheme reader/writer for each read or write call made through the
     * schemes map.
     */
    private static class PhysicalReportInfoStandardSchemeFactory implements SchemeFactory {
        public PhysicalReportInfoStandardScheme getScheme() {
            return new PhysicalReportInfoStandardScheme();
        }
    }

    private static class PhysicalReportInfoStandardScheme extends StandardScheme<PhysicalReportInfo> {
        /**
         * Reads field headers until a STOP header. A known id with the expected type is read into
         * the struct, while a wrong type or an unknown id is skipped with TProtocolUtil.skip, so
         * extra fields from another struct layout do not break parsing. Fields absent from the
         * input keep whatever value the struct already held, because nothing is cleared
         * beforehand.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot, PhysicalReportInfo struct)
                throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // PHYSICAL_DATE
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.physicalDate = iprot.readString();
                            struct.setPhysicalDateIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // PACKAGES_NAME
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.packagesName = iprot.readString();
                            struct.setPackagesNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // PHYSICAL_ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.physicalID = iprot.readString();
                            struct.setPhysicalIDIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // CUSTOMER_ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.customerID = iprot.readString();
                            struct.setCustomerIDIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // REPORT_STATUS
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.reportStatus = iprot.readI32();
                            struct.setReportStatusIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Every field header, whether read or skipped, must be closed before the next
                // readFieldBegin so the protocol stays positioned correctly.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            struct.validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot, PhysicalReportInfo struct)
                throws org.apache.thrift.TException {
            // Writes each present field with its header and descriptor, in id order, then the stop
            // marker that the reader's loop waits for.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.physicalDate != null) {
                oprot.writeFieldBegin(PHYSICAL_DATE_FIELD_DESC);
                oprot.writeString(struct.physicalDate);
                oprot.writeFieldEnd();
            }
            if (struct.packagesName != null) {
                oprot.writeFieldBegin(PACKAGES_NAME_FIELD_DESC);
                oprot.writeString(struct.packagesName);
                oprot.writeFieldEnd();
            }
            if (struct.physicalID != null) {
                oprot.writeFieldBegin(PHYSICAL_ID_FIELD_DESC);
                oprot.writeString(struct.physicalID);
                oprot.writeFieldEnd();
            }
            if (struct.customerID != null) {
                oprot.writeFieldBegin(CUSTOMER_ID_FIELD_DESC);
                oprot.writeString(struct.customerID);
                oprot.writeFieldEnd();
            }
            // The status is written only when its bit is set, so a stored number whose bit was
            // cleared never reaches the wire.
            if (struct.isSetReportStatus()) {
                oprot.writeFieldBegin(REPORT_STATUS_FIELD_DESC);
                oprot.writeI32(struct.reportStatus);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class PhysicalReportInfoTupleSchemeFactory implements SchemeFactory {
        public PhysicalReportInfoTupleScheme getScheme() {
            return new PhysicalReportInfoTupleScheme();
        }
    }

    private static class PhysicalReportInfoTupleScheme extends TupleScheme<PhysicalReportInfo> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, PhysicalReportInfo struct)
                throws org.apache.thrift.TException {
            // The cast means this scheme only works with a TTupleProtocol. Bits 0 to 4 stand for
            // fields 1 to 5 in id order. For example, with only physicalID and reportStatus set,
            // bits 2 and 4 are written, followed by that one string and then the i32, with no
            // field headers.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetPhysicalDate()) {
                optionals.set(0);
            }
            if (struct.isSetPackagesName()) {
                optionals.set(1);
            }
            if (struct.isSetPhysicalID()) {
                optionals.set(2);
            }
            if (struct.isSetCustomerID()) {
                optionals.set(3);
            }
            if (struct.isSetReportStatus()) {
                optionals.set(4);
            }
            oprot.writeBitSet(optionals, 5);
            if (struct.isSetPhysicalDate()) {
                oprot.writeString(struct.physicalDate);
            }
            if (struct.isSetPackagesName()) {
                oprot.writeString(struct.packagesName);
            }
            if (struct.isSetPhysicalID()) {
                oprot.writeString(struct.physicalID);
            }
            if (struct.isSetCustomerID()) {
                oprot.writeString(struct.customerID);
            }
            if (struct.isSetReportStatus()) {
                oprot.writeI32(struct.reportStatus);
            }
        }

        /**
         * Must mirror write exactly, because the tuple encoding carries no field ids: it reads the
         * same five-bit mask and then a value for each set bit, in the same order. The two sides
         * must agree on the field count and order, or later values are read as the wrong fields.
         */
        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, PhysicalReportInfo struct)
                throws org.apache.thrift.TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.physicalDate = iprot.readString();
                struct.setPhysicalDateIsSet(true);
            }
            if (incoming.get(1)) {
                struct.packagesName = iprot.readString();
                struct.setPackagesNameIsSet(true);
            }
            if (incoming.get(2)) {
                struct.physicalID = iprot.readString();
                struct.setPhysicalIDIsSet(true);
            }
            if (incoming.get(3)) {
                struct.customerID = iprot.readString();
                struct.setCustomerIDIsSet(true);
            }
            if (incoming.get(4)) {
                struct.reportStatus = iprot.readI32();
                struct.setReportStatusIsSet(true);
            }
        }
    }

}

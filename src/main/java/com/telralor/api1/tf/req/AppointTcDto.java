/*
 * Carries four optional string fields for an appointment request and moves them over Apache Thrift
 * protocols. A field counts as set exactly when it is non-null, and the presence checks, equality,
 * hashing, ordering and both serializers all rely on that rule. read and write look up a scheme
 * factory in a static map keyed by the protocol's scheme class. Standard protocols then use a
 * tagged, field-by-field encoding, and tuple protocols use a presence bitset followed by the set
 * values. Java serialization goes through the same write and read with a compact protocol. A
 * static block registers the field metadata with Thrift when the class is initialised.
 */
package com.telralor.api1.tf.req;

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
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class AppointTcDto implements TBase<AppointTcDto, AppointTcDto._Fields>, Serializable, Cloneable, Comparable<AppointTcDto> {
    /**
     * Struct name written by the standard scheme at the start of each encoded struct; the tuple
     * scheme writes no struct header.
     */
    private static final TStruct STRUCT_DESC = new TStruct("AppointTcDto");

    /**
     * Each descriptor pairs a wire name with Thrift type 11 (string) and a field id. The ids 1 to
     * 4 must match _Fields and the case labels in the standard reader, or the reader will skip
     * those fields.
     */
    private static final TField APPLY_ID_FIELD_DESC = new TField("applyId", (byte)11, (short)1);
    private static final TField SCHEDULE_ID_FIELD_DESC = new TField("scheduleId", (byte)11, (short)2);
    private static final TField TCPOINTS_FIELD_DESC = new TField("tcpoints", (byte)11, (short)3);
    private static final TField BOOKING_DATE_FIELD_DESC = new TField("bookingDate", (byte)11, (short)4);

    /**
     * Filled once in the static block with one factory per scheme class. read and write look up
     * the protocol's getScheme() here, so a protocol reporting any other scheme class gets null
     * back and fails with a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Public fields can be assigned directly. Because null means unset for every presence check,
     * assigning null has the same effect as calling the matching unset method.
     */
    public String applyId;
    public String scheduleId;
    public String tcpoints;
    public String bookingDate;
    /**
     * Unmodifiable once the static block has run, and also registered globally through
     * FieldMetaData.addStructMetaDataMap.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    public AppointTcDto() {
    }

    /**
     * Stores the arguments as given, so a null argument leaves that field unset.
     */
    public AppointTcDto(String applyId, String scheduleId, String tcpoints, String bookingDate) {
        this();
        this.applyId = applyId;
        this.scheduleId = scheduleId;
        this.tcpoints = tcpoints;
        this.bookingDate = bookingDate;
    }

    /**
     * Copies only the fields that are set in other. Strings are immutable, so sharing the
     * references is enough for an independent copy. A null other throws NullPointerException.
     */
    public AppointTcDto(AppointTcDto other) {
        if (other.isSetApplyId()) {
            this.applyId = other.applyId;
        }

        if (other.isSetScheduleId()) {
            this.scheduleId = other.scheduleId;
        }

        if (other.isSetTcpoints()) {
            this.tcpoints = other.tcpoints;
        }

        if (other.isSetBookingDate()) {
            this.bookingDate = other.bookingDate;
        }

    }

    /**
     * Delegates to the copy constructor, so the result equals this, but later setter calls on
     * either object do not affect the other.
     */
    public AppointTcDto deepCopy() {
        return new AppointTcDto(this);
    }

    /**
     * Resets all four fields to null. After this every isSet check is false and both writers emit
     * no field values.
     */
    public void clear() {
        this.applyId = null;
        this.scheduleId = null;
        this.tcpoints = null;
        this.bookingDate = null;
    }

    public String getApplyId() {
        return this.applyId;
    }

    /**
     * Returns this so setters can be chained, for example new
     * AppointTcDto().setApplyId(a).setScheduleId(b).
     */
    public AppointTcDto setApplyId(String applyId) {
        this.applyId = applyId;
        return this;
    }

    public void unsetApplyId() {
        this.applyId = null;
    }

    public boolean isSetApplyId() {
        return this.applyId != null;
    }

    /**
     * Passing true does nothing, because presence is derived from the field itself; only false has
     * an effect, and it clears the value. Both readers call this with true right after assigning a
     * value, which leaves that value in place.
     */
    public void setApplyIdIsSet(boolean value) {
        if (!value) {
            this.applyId = null;
        }

    }

    public String getScheduleId() {
        return this.scheduleId;
    }

    public AppointTcDto setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
        return this;
    }

    public void unsetScheduleId() {
        this.scheduleId = null;
    }

    public boolean isSetScheduleId() {
        return this.scheduleId != null;
    }

    /**
     * Same rule as setApplyIdIsSet: only false changes anything.
     */
    public void setScheduleIdIsSet(boolean value) {
        if (!value) {
            this.scheduleId = null;
        }

    }

    public String getTcpoints() {
        return this.tcpoints;
    }

    public AppointTcDto setTcpoints(String tcpoints) {
        this.tcpoints = tcpoints;
        return this;
    }

    public void unsetTcpoints() {
        this.tcpoints = null;
    }

    public boolean isSetTcpoints() {
        return this.tcpoints != null;
    }

    /**
     * Same rule as setApplyIdIsSet: only false changes anything.
     */
    public void setTcpointsIsSet(boolean value) {
        if (!value) {
            this.tcpoints = null;
        }

    }

    public String getBookingDate() {
        return this.bookingDate;
    }

    public AppointTcDto setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
        return this;
    }

    public void unsetBookingDate() {
        this.bookingDate = null;
    }

    public boolean isSetBookingDate() {
        return this.bookingDate != null;
    }

    /**
     * Same rule as setApplyIdIsSet: only false changes anything.
     */
    public void setBookingDateIsSet(boolean value) {
        if (!value) {
            this.bookingDate = null;
        }

    }

    /**
     * Generic setter used through the TBase interface. A null value unsets the field; any other
     * value is cast to String, so a value of another type throws ClassCastException. A null field
     * throws NullPointerException from the enum switch.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case APPLY_ID:
                if (value == null) {
                    this.unsetApplyId();
                } else {
                    this.setApplyId((String)value);
                }
                break;
            case SCHEDULE_ID:
                if (value == null) {
                    this.unsetScheduleId();
                } else {
                    this.setScheduleId((String)value);
                }
                break;
            case TCPOINTS:
                if (value == null) {
                    this.unsetTcpoints();
                } else {
                    this.setTcpoints((String)value);
                }
                break;
            case BOOKING_DATE:
                if (value == null) {
                    this.unsetBookingDate();
                } else {
                    this.setBookingDate((String)value);
                }
        }

    }

    /**
     * Returns the raw field, so an unset field comes back as null instead of throwing. The default
     * branch throws only for a constant that has no case here.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case APPLY_ID:
                return this.getApplyId();
            case SCHEDULE_ID:
                return this.getScheduleId();
            case TCPOINTS:
                return this.getTcpoints();
            case BOOKING_DATE:
                return this.getBookingDate();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Unlike getFieldValue, this rejects a null field with IllegalArgumentException before
     * reaching the switch.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case APPLY_ID:
                    return this.isSetApplyId();
                case SCHEDULE_ID:
                    return this.isSetScheduleId();
                case TCPOINTS:
                    return this.isSetTcpoints();
                case BOOKING_DATE:
                    return this.isSetBookingDate();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Accepts any AppointTcDto, including subclasses because instanceof is used, and then compares
     * field by field.
     */
    public boolean equals(Object that) {
        return that != null && that instanceof AppointTcDto ? this.equals((AppointTcDto)that) : false;
    }

    /**
     * Two fields match when both are unset, or when both are set with equal strings. The first
     * mismatch returns false. For example, applyId "A" on one side and null on the other differ
     * because their presence differs, before any string is compared.
     */
    public boolean equals(AppointTcDto that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_applyId = this.isSetApplyId();
            boolean that_present_applyId = that.isSetApplyId();
            if (!this_present_applyId && !that_present_applyId || this_present_applyId && that_present_applyId && this.applyId.equals(that.applyId)) {
                boolean this_present_scheduleId = this.isSetScheduleId();
                boolean that_present_scheduleId = that.isSetScheduleId();
                if (!this_present_scheduleId && !that_present_scheduleId || this_present_scheduleId && that_present_scheduleId && this.scheduleId.equals(that.scheduleId)) {
                    boolean this_present_tcpoints = this.isSetTcpoints();
                    boolean that_present_tcpoints = that.isSetTcpoints();
                    if (!this_present_tcpoints && !that_present_tcpoints || this_present_tcpoints && that_present_tcpoints && this.tcpoints.equals(that.tcpoints)) {
                        boolean this_present_bookingDate = this.isSetBookingDate();
                        boolean that_present_bookingDate = that.isSetBookingDate();
                        if (!this_present_bookingDate && !that_present_bookingDate) {
                            return true;
                        } else {
                            return this_present_bookingDate && that_present_bookingDate && this.bookingDate.equals(that.bookingDate);
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Hashes a list that holds, for each field in id order, its presence flag followed by its
     * value when set, so objects equal under equals get the same hash. For example, with only
     * applyId set to "A" the list is [true, "A", false, false, false].
     */
    public int hashCode() {
        List<Object> list = new ArrayList();
        boolean present_applyId = this.isSetApplyId();
        list.add(present_applyId);
        if (present_applyId) {
            list.add(this.applyId);
        }

        boolean present_scheduleId = this.isSetScheduleId();
        list.add(present_scheduleId);
        if (present_scheduleId) {
            list.add(this.scheduleId);
        }

        boolean present_tcpoints = this.isSetTcpoints();
        list.add(present_tcpoints);
        if (present_tcpoints) {
            list.add(this.tcpoints);
        }

        boolean present_bookingDate = this.isSetBookingDate();
        list.add(present_bookingDate);
        if (present_bookingDate) {
            list.add(this.bookingDate);
        }

        return list.hashCode();
    }

    /**
     * When the classes differ, orders by class name. Otherwise it compares field by field in id
     * order: presence first, then the string values through TBaseHelper.compareTo. A null other
     * throws NullPointerException at getClass.
     */
    public int compareTo(AppointTcDto other) {
        int lastComparison;
        if (!this.getClass().equals(other.getClass())) {
            lastComparison = this.getClass().getName().compareTo(other.getClass().getName());
            return lastComparison;
        } else {
            // An unset field sorts before a set one. For example, this with applyId unset and
            // other with applyId set gives false.compareTo(true) = -1, so this comes first
            // whatever the remaining fields hold.
            lastComparison = Boolean.valueOf(this.isSetApplyId()).compareTo(other.isSetApplyId());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetApplyId()) {
                    lastComparison = TBaseHelper.compareTo(this.applyId, other.applyId);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetScheduleId()).compareTo(other.isSetScheduleId());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetScheduleId()) {
                        lastComparison = TBaseHelper.compareTo(this.scheduleId, other.scheduleId);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetTcpoints()).compareTo(other.isSetTcpoints());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetTcpoints()) {
                            lastComparison = TBaseHelper.compareTo(this.tcpoints, other.tcpoints);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetBookingDate()).compareTo(other.isSetBookingDate());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetBookingDate()) {
                                lastComparison = TBaseHelper.compareTo(this.bookingDate, other.bookingDate);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            // Reached only when all four fields agree in both presence and value,
                            // which keeps the ordering consistent with equals.
                            return 0;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for ids outside 1 to 4 instead of throwing.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Neither scheme clears the struct before reading, so a field that is already set and absent
     * from the input keeps its old value.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Both schemes leave unset fields out of the output, so a reader sees them as absent.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints every field in id order, separated by ", ", and shows unset fields as null. For
     * example: AppointTcDto(applyId:A, scheduleId:null, tcpoints:null, bookingDate:null).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("AppointTcDto(");
        boolean first = true;
        sb.append("applyId:");
        if (this.applyId == null) {
            sb.append("null");
        } else {
            sb.append(this.applyId);
        }

        first = false;
        if (!first) {
            sb.append(", ");
        }

        sb.append("scheduleId:");
        if (this.scheduleId == null) {
            sb.append("null");
        } else {
            sb.append(this.scheduleId);
        }

        first = false;
        if (!first) {
            sb.append(", ");
        }

        sb.append("tcpoints:");
        if (this.tcpoints == null) {
            sb.append("null");
        } else {
            sb.append(this.tcpoints);
        }

        first = false;
        if (!first) {
            sb.append(", ");
        }

        sb.append("bookingDate:");
        if (this.bookingDate == null) {
            sb.append("null");
        } else {
            sb.append(this.bookingDate);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks, and the metadata marks no field as required. The standard scheme calls
     * it on every read and write, so any check added here runs on those paths.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization hook. It writes the struct in Thrift compact form to the object stream
     * and wraps any TException in an IOException, the exception type this method is declared to
     * throw.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Counterpart of writeObject. TCompactProtocol does not report the tuple scheme, so the data
     * goes through the tagged standard reader, just as writeObject used the standard writer.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    static {
        // Both entries must be present before any read or write; the class initialiser ensures
        // this before any instance can be used.
        schemes.put(StandardScheme.class, new AppointTcDto.AppointTcDtoStandardSchemeFactory());
        schemes.put(TupleScheme.class, new AppointTcDto.AppointTcDtoTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        // Requirement type 3 is Thrift's default requirement, neither required nor optional, and
        // value type 11 is string, matching the field descriptors above.
        tmpMap.put(AppointTcDto._Fields.APPLY_ID, new FieldMetaData("applyId", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(AppointTcDto._Fields.SCHEDULE_ID, new FieldMetaData("scheduleId", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(AppointTcDto._Fields.TCPOINTS, new FieldMetaData("tcpoints", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(AppointTcDto._Fields.BOOKING_DATE, new FieldMetaData("bookingDate", (byte)3, new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(AppointTcDto.class, metaDataMap);
    }

    /**
     * Maps each field to its Thrift id and wire name. The ids are the same numbers used in the
     * field descriptors, the tuple bit positions plus one, and the standard reader's case labels.
     */
    public static enum _Fields implements TFieldIdEnum {
        APPLY_ID((short)1, "applyId"),
        SCHEDULE_ID((short)2, "scheduleId"),
        TCPOINTS((short)3, "tcpoints"),
        BOOKING_DATE((short)4, "bookingDate");

        /**
         * Filled by the static block below, keyed by each constant's wire name, so findByName
         * returns null for an unknown or null name.
         */
        private static final Map<String, AppointTcDto._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        public static AppointTcDto._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return APPLY_ID;
                case 2:
                    return SCHEDULE_ID;
                case 3:
                    return TCPOINTS;
                case 4:
                    return BOOKING_DATE;
                default:
                    return null;
            }
        }

        /**
         * Throws for an unknown id. For example, an id of 5 gives "Field 5 doesn't exist!".
         */
        public static AppointTcDto._Fields findByThriftIdOrThrow(int fieldId) {
            AppointTcDto._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        public static AppointTcDto._Fields findByName(String name) {
            return (AppointTcDto._Fields)byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        static {
            for (AppointTcDto._Fields field : EnumSet.allOf(AppointTcDto._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Encoding for tuple protocols. It writes no field headers, only a 4-bit presence mask
     * followed by the set strings in id order. Writer and reader must therefore agree exactly on
     * field count and order, and unknown fields cannot be skipped.
     */
    private static class AppointTcDtoTupleScheme extends TupleScheme<AppointTcDto> {
        private AppointTcDtoTupleScheme() {
        }

        public void write(TProtocol prot, AppointTcDto struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit i marks field id i+1 as present. For example, with applyId and tcpoints set,
            // bits 0 and 2 are on and only those two strings follow.
            BitSet optionals = new BitSet();
            if (struct.isSetApplyId()) {
                optionals.set(0);
            }

            if (struct.isSetScheduleId()) {
                optionals.set(1);
            }

            if (struct.isSetTcpoints()) {
                optionals.set(2);
            }

            if (struct.isSetBookingDate()) {
                optionals.set(3);
            }

            // The width 4 must match the four fields and the readBitSet(4) call in read; changing
            // the field count means changing both.
            oprot.writeBitSet(optionals, 4);
            if (struct.isSetApplyId()) {
                oprot.writeString(struct.applyId);
            }

            if (struct.isSetScheduleId()) {
                oprot.writeString(struct.scheduleId);
            }

            if (struct.isSetTcpoints()) {
                oprot.writeString(struct.tcpoints);
            }

            if (struct.isSetBookingDate()) {
                oprot.writeString(struct.bookingDate);
            }

        }

        /**
         * Reads the mask first, then one string for each set bit in the order the writer used. A
         * field whose bit is clear is left untouched.
         */
        public void read(TProtocol prot, AppointTcDto struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                struct.applyId = iprot.readString();
                struct.setApplyIdIsSet(true);
            }

            if (incoming.get(1)) {
                struct.scheduleId = iprot.readString();
                struct.setScheduleIdIsSet(true);
            }

            if (incoming.get(2)) {
                struct.tcpoints = iprot.readString();
                struct.setTcpointsIsSet(true);
            }

            if (incoming.get(3)) {
                struct.bookingDate = iprot.readString();
                struct.setBookingDateIsSet(true);
            }

        }
    }

    /**
     * Registered under TupleScheme.class. Its getScheme returns a new scheme on each call; the
     * scheme holds no state.
     */
    private static class AppointTcDtoTupleSchemeFactory implements SchemeFactory {
        private AppointTcDtoTupleSchemeFactory() {
        }

        public AppointTcDto.AppointTcDtoTupleScheme getScheme() {
            return new AppointTcDto.AppointTcDtoTupleScheme();
        }
    }

    /**
     * Tagged encoding. Each set field is written with its id and type, and the reader loops until
     * a stop field, so unknown or mistyped fields can be skipped instead of breaking the read.
     */
    private static class AppointTcDtoStandardScheme extends StandardScheme<AppointTcDto> {
        private AppointTcDtoStandardScheme() {
        }

        public void read(TProtocol iprot, AppointTcDto struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's stop marker that ends the struct, so validate runs only after
                // all fields have been consumed.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                switch(schemeField.id) {
                    case 1:
                        // A known id that arrives with a type other than string is skipped instead
                        // of failing, and the field keeps its previous value.
                        if (schemeField.type == 11) {
                            struct.applyId = iprot.readString();
                            struct.setApplyIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 11) {
                            struct.scheduleId = iprot.readString();
                            struct.setScheduleIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 11) {
                            struct.tcpoints = iprot.readString();
                            struct.setTcpointsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 11) {
                            struct.bookingDate = iprot.readString();
                            struct.setBookingDateIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids other than 1 to 4 are skipped, so input that carries extra fields still
                    // reads.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Runs after every field, including skipped ones, so the protocol stays aligned
                // for the next readFieldBegin.
                iprot.readFieldEnd();
            }
        }

        /**
         * Validates before writing anything, then emits only the non-null fields, each with its
         * descriptor's id and type.
         */
        public void write(TProtocol oprot, AppointTcDto struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(AppointTcDto.STRUCT_DESC);
            if (struct.applyId != null) {
                oprot.writeFieldBegin(AppointTcDto.APPLY_ID_FIELD_DESC);
                oprot.writeString(struct.applyId);
                oprot.writeFieldEnd();
            }

            if (struct.scheduleId != null) {
                oprot.writeFieldBegin(AppointTcDto.SCHEDULE_ID_FIELD_DESC);
                oprot.writeString(struct.scheduleId);
                oprot.writeFieldEnd();
            }

            if (struct.tcpoints != null) {
                oprot.writeFieldBegin(AppointTcDto.TCPOINTS_FIELD_DESC);
                oprot.writeString(struct.tcpoints);
                oprot.writeFieldEnd();
            }

            if (struct.bookingDate != null) {
                oprot.writeFieldBegin(AppointTcDto.BOOKING_DATE_FIELD_DESC);
                oprot.writeString(struct.bookingDate);
                oprot.writeFieldEnd();
            }

            // The read loop ends only when it meets this stop marker, so it must follow the last
            // field.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Registered under StandardScheme.class. Its getScheme returns a new, stateless scheme on each
     * call.
     */
    private static class AppointTcDtoStandardSchemeFactory implements SchemeFactory {
        private AppointTcDtoStandardSchemeFactory() {
        }

        public AppointTcDto.AppointTcDtoStandardScheme getScheme() {
            return new AppointTcDto.AppointTcDtoStandardScheme();
        }
    }
}

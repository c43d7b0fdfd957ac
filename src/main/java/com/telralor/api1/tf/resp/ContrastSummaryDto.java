/*
 * Models a Thrift struct with three optional string fields, and uses a null field value to mean
 * that field is unset. The read and write methods look up a scheme factory by the protocol's
 * scheme class. The standard scheme writes a tagged header for each present field and ends with a
 * stop marker. The tuple scheme writes a three-bit presence mask followed by the present values in
 * field order. Java serialization goes through the same path by wrapping the object stream in a
 * Thrift compact protocol.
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

/**
 * There is no separate isset bitfield: equality, hashing, ordering, toString and both wire schemes
 * all rely on the null check inside the isSet methods.
 */
public class ContrastSummaryDto implements TBase<ContrastSummaryDto, ContrastSummaryDto._Fields>, java.io.Serializable, Cloneable, Comparable<ContrastSummaryDto> {
    /**
     * Only the standard scheme's writer uses these descriptors; their ids 1 to 3 must match the
     * _Fields constants and the case labels in the standard reader, or a round trip loses the
     * mismatched field.
     */
    private static final TStruct STRUCT_DESC = new TStruct("ContrastSummaryDto");
    private static final TField HIS_PHYSICAL_NO_FIELD_DESC = new TField("hisPhysicalNo", (byte)11, (short)1);
    private static final TField PHYSICAL_DATE_FIELD_DESC = new TField("physicalDate", (byte)11, (short)2);
    private static final TField SUMMARY_FIELD_DESC = new TField("summary", (byte)11, (short)3);
    /**
     * The static block fills this map; read and write pick the entry for the protocol's
     * getScheme(), so a protocol reporting any other scheme class gets null from the lookup.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * The static block wraps this map as unmodifiable and also registers it with FieldMetaData
     * under this class.
     */
    public static final Map<ContrastSummaryDto._Fields, FieldMetaData> metaDataMap;
    public String hisPhysicalNo;
    public String physicalDate;
    public String summary;

    /**
     * All three fields start null, so a new instance has every field unset.
     */
    public ContrastSummaryDto() {
    }

    /**
     * Passing null for any argument leaves that field unset, exactly as if it had never been
     * assigned.
     */
    public ContrastSummaryDto(String hisPhysicalNo, String physicalDate, String summary) {
        this();
        this.hisPhysicalNo = hisPhysicalNo;
        this.physicalDate = physicalDate;
        this.summary = summary;
    }

    /**
     * Only set fields are copied; because Strings are immutable, sharing the references makes this
     * a complete copy, which is all deepCopy needs.
     */
    public ContrastSummaryDto(ContrastSummaryDto other) {
        if(other.isSetHisPhysicalNo()) {
            this.hisPhysicalNo = other.hisPhysicalNo;
        }

        if(other.isSetPhysicalDate()) {
            this.physicalDate = other.physicalDate;
        }

        if(other.isSetSummary()) {
            this.summary = other.summary;
        }

    }

    public ContrastSummaryDto deepCopy() {
        return new ContrastSummaryDto(this);
    }

    /**
     * Afterwards the instance equals, hashes and compares the same as one built with the
     * no-argument constructor.
     */
    public void clear() {
        this.hisPhysicalNo = null;
        this.physicalDate = null;
        this.summary = null;
    }

    public String getHisPhysicalNo() {
        return this.hisPhysicalNo;
    }

    public ContrastSummaryDto setHisPhysicalNo(String hisPhysicalNo) {
        this.hisPhysicalNo = hisPhysicalNo;
        return this;
    }

    public void unsetHisPhysicalNo() {
        this.hisPhysicalNo = null;
    }

    public boolean isSetHisPhysicalNo() {
        return this.hisPhysicalNo != null;
    }

    /**
     * Passing true does nothing, because a field counts as set only once it holds a non-null
     * string; this is why the readers assign the field before calling this.
     */
    public void setHisPhysicalNoIsSet(boolean value) {
        if(!value) {
            this.hisPhysicalNo = null;
        }

    }

    public String getPhysicalDate() {
        return this.physicalDate;
    }

    public ContrastSummaryDto setPhysicalDate(String physicalDate) {
        this.physicalDate = physicalDate;
        return this;
    }

    public void unsetPhysicalDate() {
        this.physicalDate = null;
    }

    public boolean isSetPhysicalDate() {
        return this.physicalDate != null;
    }

    /**
     * Same rule as setHisPhysicalNoIsSet: only false has an effect, clearing physicalDate.
     */
    public void setPhysicalDateIsSet(boolean value) {
        if(!value) {
            this.physicalDate = null;
        }

    }

    public String getSummary() {
        return this.summary;
    }

    public ContrastSummaryDto setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public void unsetSummary() {
        this.summary = null;
    }

    public boolean isSetSummary() {
        return this.summary != null;
    }

    /**
     * Same rule as the other IsSet setters: only false has an effect, clearing summary.
     */
    public void setSummaryIsSet(boolean value) {
        if(!value) {
            this.summary = null;
        }

    }

    /**
     * A null value routes to the matching unset method, and a non-null value must be a String or
     * the cast throws ClassCastException; a null field fails in the switch with a
     * NullPointerException.
     */
    public void setFieldValue(ContrastSummaryDto._Fields field, Object value) {
        switch(field) {
            case HIS_PHYSICAL_NO:
                if(value == null) {
                    this.unsetHisPhysicalNo();
                } else {
                    this.setHisPhysicalNo((String)value);
                }
                break;
            case PHYSICAL_DATE:
                if(value == null) {
                    this.unsetPhysicalDate();
                } else {
                    this.setPhysicalDate((String)value);
                }
                break;
            case SUMMARY:
                if(value == null) {
                    this.unsetSummary();
                } else {
                    this.setSummary((String)value);
                }
        }

    }

    /**
     * An unset field returns null; the default branch cannot be reached with any of the three
     * constants.
     */
    public Object getFieldValue(ContrastSummaryDto._Fields field) {
        switch(field) {
            case HIS_PHYSICAL_NO:
                return this.getHisPhysicalNo();
            case PHYSICAL_DATE:
                return this.getPhysicalDate();
            case SUMMARY:
                return this.getSummary();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field is rejected before the switch, so it gives IllegalArgumentException rather than
     * the NullPointerException the switch would throw.
     */
    public boolean isSet(ContrastSummaryDto._Fields field) {
        if(field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case HIS_PHYSICAL_NO:
                    return this.isSetHisPhysicalNo();
                case PHYSICAL_DATE:
                    return this.isSetPhysicalDate();
                case SUMMARY:
                    return this.isSetSummary();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * A null argument or one of another type gives false; anything else goes to the typed
     * overload.
     */
    public boolean equals(Object that) {
        return that == null?false:(that instanceof ContrastSummaryDto?this.equals((ContrastSummaryDto)that):false);
    }

    /**
     * For each field in id order, two instances match only if both are unset, or both are set with
     * equal strings; the first mismatch returns false, so "A" versus unset in hisPhysicalNo stops
     * before the later fields are read.
     */
    public boolean equals(ContrastSummaryDto that) {
        if(that == null) {
            return false;
        } else {
            boolean this_present_hisPhysicalNo = this.isSetHisPhysicalNo();
            boolean that_present_hisPhysicalNo = that.isSetHisPhysicalNo();
            if(!this_present_hisPhysicalNo && !that_present_hisPhysicalNo || this_present_hisPhysicalNo && that_present_hisPhysicalNo && this.hisPhysicalNo.equals(that.hisPhysicalNo)) {
                boolean this_present_physicalDate = this.isSetPhysicalDate();
                boolean that_present_physicalDate = that.isSetPhysicalDate();
                if(!this_present_physicalDate && !that_present_physicalDate || this_present_physicalDate && that_present_physicalDate && this.physicalDate.equals(that.physicalDate)) {
                    boolean this_present_summary = this.isSetSummary();
                    boolean that_present_summary = that.isSetSummary();
                    return (!this_present_summary && !that_present_summary || this_present_summary && that_present_summary && this.summary.equals(that.summary))?true:false;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Each field contributes its presence flag and, only when set, its value, which mirrors
     * equals; with only summary "x" set, the list is [false, false, true, "x"].
     */
    public int hashCode() {
        ArrayList list = new ArrayList();
        boolean present_hisPhysicalNo = this.isSetHisPhysicalNo();
        list.add(Boolean.valueOf(present_hisPhysicalNo));
        if(present_hisPhysicalNo) {
            list.add(this.hisPhysicalNo);
        }

        boolean present_physicalDate = this.isSetPhysicalDate();
        list.add(Boolean.valueOf(present_physicalDate));
        if(present_physicalDate) {
            list.add(this.physicalDate);
        }

        boolean present_summary = this.isSetSummary();
        list.add(Boolean.valueOf(present_summary));
        if(present_summary) {
            list.add(this.summary);
        }

        return list.hashCode();
    }

    /**
     * Another class orders by class name; otherwise fields are compared in id order, presence
     * first, then value, and the first nonzero result wins.
     */
    public int compareTo(ContrastSummaryDto other) {
        if(!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Boolean ordering puts false before true, so an instance lacking hisPhysicalNo sorts
            // before one that has it, whatever the values.
            lastComparison = Boolean.valueOf(this.isSetHisPhysicalNo()).compareTo(Boolean.valueOf(other.isSetHisPhysicalNo()));
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetHisPhysicalNo()) {
                    // Both sides are known to be set here, because their presence flags compared
                    // equal and this side is set.
                    lastComparison = TBaseHelper.compareTo(this.hisPhysicalNo, other.hisPhysicalNo);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetPhysicalDate()).compareTo(Boolean.valueOf(other.isSetPhysicalDate()));
                if(lastComparison != 0) {
                    return lastComparison;
                } else {
                    if(this.isSetPhysicalDate()) {
                        lastComparison = TBaseHelper.compareTo(this.physicalDate, other.physicalDate);
                        if(lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetSummary()).compareTo(Boolean.valueOf(other.isSetSummary()));
                    if(lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if(this.isSetSummary()) {
                            lastComparison = TBaseHelper.compareTo(this.summary, other.summary);
                            if(lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        return 0;
                    }
                }
            }
        }
    }

    /**
     * Returns null for any id other than 1, 2 or 3.
     */
    public ContrastSummaryDto._Fields fieldForId(int fieldId) {
        return ContrastSummaryDto._Fields.findByThriftId(fieldId);
    }

    /**
     * The factory builds a new scheme object on each call; which scheme runs depends on the
     * protocol's getScheme().
     */
    public void read(TProtocol iprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Unset fields print as null, and the separator always appears between the three entries, so
     * one example output is ContrastSummaryDto(hisPhysicalNo:A, physicalDate:null, summary:s).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("ContrastSummaryDto(");
        boolean first = true;
        sb.append("hisPhysicalNo:");
        if(this.hisPhysicalNo == null) {
            sb.append("null");
        } else {
            sb.append(this.hisPhysicalNo);
        }

        first = false;
        if(!first) {
            sb.append(", ");
        }

        sb.append("physicalDate:");
        if(this.physicalDate == null) {
            sb.append("null");
        } else {
            sb.append(this.physicalDate);
        }

        first = false;
        if(!first) {
            sb.append(", ");
        }

        sb.append("summary:");
        if(this.summary == null) {
            sb.append("null");
        } else {
            sb.append(this.summary);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Empty because no field is required: every combination of set and unset fields passes both
     * the write check and the post-read check.
     */
    public void validate() throws TException {
    }

    /**
     * Replaces default Java serialization with the Thrift compact encoding over the object stream;
     * a TException is wrapped so callers only see IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Fills this instance through read; fields absent from the stream keep their initial null and
     * so stay unset.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    static {
        // Both factories must be registered here before any read or write, since the lookup in
        // read and write has no fallback.
        schemes.put(StandardScheme.class, new ContrastSummaryDto.ContrastSummaryDtoStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ContrastSummaryDto.ContrastSummaryDtoTupleSchemeFactory());
        // Each entry records the field name, a requirement code and the same value type code as
        // the matching field descriptor.
        EnumMap tmpMap = new EnumMap(ContrastSummaryDto._Fields.class);
        tmpMap.put(ContrastSummaryDto._Fields.HIS_PHYSICAL_NO, new FieldMetaData("hisPhysicalNo", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(ContrastSummaryDto._Fields.PHYSICAL_DATE, new FieldMetaData("physicalDate", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(ContrastSummaryDto._Fields.SUMMARY, new FieldMetaData("summary", (byte)3, new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ContrastSummaryDto.class, metaDataMap);
    }

    /**
     * Links each field to its Thrift id and wire name; the generic accessors switch on these
     * constants.
     */
    public static enum _Fields implements TFieldIdEnum {
        HIS_PHYSICAL_NO((short)1, "hisPhysicalNo"),
        PHYSICAL_DATE((short)2, "physicalDate"),
        SUMMARY((short)3, "summary");

        /**
         * Filled by the enum's static block after all constants exist, so findByName works once
         * the enum class is initialised.
         */
        private static final Map<String, ContrastSummaryDto._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Unknown ids return null instead of throwing, which lets callers treat a field they don't
         * know as skippable.
         */
        public static ContrastSummaryDto._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return HIS_PHYSICAL_NO;
                case 2:
                    return PHYSICAL_DATE;
                case 3:
                    return SUMMARY;
                default:
                    return null;
            }
        }

        /**
         * Use this variant when an unknown id must be an error; the message includes the offending
         * id.
         */
        public static ContrastSummaryDto._Fields findByThriftIdOrThrow(int fieldId) {
            ContrastSummaryDto._Fields fields = findByThriftId(fieldId);
            if(fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            } else {
                return fields;
            }
        }

        /**
         * Unknown names, including null, return null from the HashMap lookup.
         */
        public static ContrastSummaryDto._Fields findByName(String name) {
            return (ContrastSummaryDto._Fields)byName.get(name);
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
            // Registers each constant under its wire name; names are distinct, so no entry
            // overwrites another.
            ContrastSummaryDto._Fields[] allFields = (ContrastSummaryDto._Fields[])EnumSet.allOf(ContrastSummaryDto._Fields.class).toArray(new ContrastSummaryDto._Fields[0]);
            int count = allFields.length;

            for(int i = 0; i < count; ++i) {
                ContrastSummaryDto._Fields field = allFields[i];
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Writes no field ids or types, so the writer and reader must agree exactly on bit positions
     * and value order.
     */
    private static class ContrastSummaryDtoTupleScheme extends TupleScheme<ContrastSummaryDto> {
        private ContrastSummaryDtoTupleScheme() {
        }

        /**
         * Bits 0, 1 and 2 mark which fields are present, and values follow in that order; with
         * only physicalDate set, only bit 1 is on and a single string follows the mask.
         */
        public void write(TProtocol prot, ContrastSummaryDto struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if(struct.isSetHisPhysicalNo()) {
                optionals.set(0);
            }

            if(struct.isSetPhysicalDate()) {
                optionals.set(1);
            }

            if(struct.isSetSummary()) {
                optionals.set(2);
            }

            // The width of 3 must match readBitSet(3) in read, or the reader misreads the mask and
            // every value after it.
            oprot.writeBitSet(optionals, 3);
            if(struct.isSetHisPhysicalNo()) {
                oprot.writeString(struct.hisPhysicalNo);
            }

            if(struct.isSetPhysicalDate()) {
                oprot.writeString(struct.physicalDate);
            }

            if(struct.isSetSummary()) {
                oprot.writeString(struct.summary);
            }

        }

        /**
         * The cast fails with ClassCastException for any protocol other than a TTupleProtocol;
         * bits not set leave the existing field values as they were.
         */
        public void read(TProtocol prot, ContrastSummaryDto struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(3);
            if(incoming.get(0)) {
                struct.hisPhysicalNo = iprot.readString();
                // Has no effect, because assigning a non-null string already marks the field as
                // set.
                struct.setHisPhysicalNoIsSet(true);
            }

            if(incoming.get(1)) {
                struct.physicalDate = iprot.readString();
                struct.setPhysicalDateIsSet(true);
            }

            if(incoming.get(2)) {
                struct.summary = iprot.readString();
                struct.setSummaryIsSet(true);
            }

        }
    }

    /**
     * Each getScheme call returns a new, stateless tuple scheme.
     */
    private static class ContrastSummaryDtoTupleSchemeFactory implements SchemeFactory {
        private ContrastSummaryDtoTupleSchemeFactory() {
        }

        public ContrastSummaryDto.ContrastSummaryDtoTupleScheme getScheme() {
            return new ContrastSummaryDto.ContrastSummaryDtoTupleScheme();
        }
    }

    private static class ContrastSummaryDtoStandardScheme extends StandardScheme<ContrastSummaryDto> {
        private ContrastSummaryDtoStandardScheme() {
        }

        /**
         * Reads field headers in a loop until the stop type; a known id whose type code matches is
         * stored, and anything else is skipped, so unexpected fields never abort the read.
         */
        public void read(TProtocol iprot, ContrastSummaryDto struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is what writeFieldStop emits; validate runs only after the whole struct
                // has been consumed.
                if(schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                switch(schemeField.id) {
                    case 1:
                        // Accepts the value only if the wire type matches the code the field
                        // descriptors declare for these strings; otherwise the value is skipped.
                        if(schemeField.type == 11) {
                            struct.hisPhysicalNo = iprot.readString();
                            struct.setHisPhysicalNoIsSet(true);
                        } else {
                            // Skipping consumes the entire value, so the next readFieldBegin
                            // starts at the next header.
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if(schemeField.type == 11) {
                            struct.physicalDate = iprot.readString();
                            struct.setPhysicalDateIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if(schemeField.type == 11) {
                            struct.summary = iprot.readString();
                            struct.setSummaryIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Runs after every field, skipped ones included, to keep the protocol's field
                // framing balanced.
                iprot.readFieldEnd();
            }
        }

        /**
         * Emits only non-null fields, each with its descriptor's name, type and id, so unset
         * fields take no space on the wire.
         */
        public void write(TProtocol oprot, ContrastSummaryDto struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(ContrastSummaryDto.STRUCT_DESC);
            if(struct.hisPhysicalNo != null) {
                oprot.writeFieldBegin(ContrastSummaryDto.HIS_PHYSICAL_NO_FIELD_DESC);
                oprot.writeString(struct.hisPhysicalNo);
                oprot.writeFieldEnd();
            }

            if(struct.physicalDate != null) {
                oprot.writeFieldBegin(ContrastSummaryDto.PHYSICAL_DATE_FIELD_DESC);
                oprot.writeString(struct.physicalDate);
                oprot.writeFieldEnd();
            }

            if(struct.summary != null) {
                oprot.writeFieldBegin(ContrastSummaryDto.SUMMARY_FIELD_DESC);
                oprot.writeString(struct.summary);
                oprot.writeFieldEnd();
            }

            // The stop marker is what ends the reader's loop; without it the reader would treat
            // the following bytes as another field header.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Each getScheme call returns a new, stateless standard scheme.
     */
    private static class ContrastSummaryDtoStandardSchemeFactory implements SchemeFactory {
        private ContrastSummaryDtoStandardSchemeFactory() {
        }

        public ContrastSummaryDto.ContrastSummaryDtoStandardScheme getScheme() {
            return new ContrastSummaryDto.ContrastSummaryDtoStandardScheme();
        }
    }
}

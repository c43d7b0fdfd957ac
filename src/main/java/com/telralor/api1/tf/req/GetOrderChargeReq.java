/*
 * A Thrift struct carrying a request header and an optional integer hospId, encoded by a standard
 * field-tagged scheme, by a tuple scheme that writes a presence bitset first, and by Java
 * serialization through the compact protocol. read and write look up a scheme factory by the
 * protocol's scheme class in a static map that the static initializer fills, so that block must
 * run before any I/O. Presence of hospId is kept in bit 0 of __isset_bitfield, while header counts
 * as present when it is non-null. equals, hashCode, compareTo and both schemes all go by these
 * presence checks rather than by raw values.
 */
package com.telralor.api1.tf.req;

import com.telralor.api1.tf.base.ReqHeader;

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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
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

public class GetOrderChargeReq implements TBase<GetOrderChargeReq, GetOrderChargeReq._Fields>, Serializable, Cloneable, Comparable<GetOrderChargeReq> {
    private static final TStruct STRUCT_DESC = new TStruct("GetOrderChargeReq");

    /**
     * Type 12 is Thrift's struct type and 1 the wire field id; the standard scheme's read switch
     * matches on these same two values.
     */
    private static final TField HEADER_FIELD_DESC = new TField("header", (byte)12, (short)1);
    /**
     * Type 8 is Thrift's i32 type; id 2 must agree with case 2 in the standard scheme's read and
     * in findByThriftId.
     */
    private static final TField HOSP_ID_FIELD_DESC = new TField("hospId", (byte)8, (short)2);

    /**
     * Keyed by scheme class; read and write fetch the factory with the protocol's getScheme(), so
     * a protocol whose scheme class is not registered gets null here and fails with a
     * NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Holds HOSP_ID only, the one field that metaDataMap marks as optional.
     */
    private static final GetOrderChargeReq._Fields[] optionals;

    public static final Map<GetOrderChargeReq._Fields, FieldMetaData> metaDataMap;
    public ReqHeader header;
    public int hospId;
    /**
     * A primitive int cannot be null, so bit 0 records whether hospId was set; a hospId of 0 with
     * the bit clear counts as absent.
     */
    private byte __isset_bitfield = 0;

    private static final int __HOSPID_ISSET_ID = 0;

    public GetOrderChargeReq() {
    }

    public GetOrderChargeReq(ReqHeader header) {
        this();
        this.header = header;
    }

    /**
     * Copies the presence bits first so hospId's set flag carries over, and copies header through
     * ReqHeader's own copy constructor so the two structs do not share the header object.
     */
    public GetOrderChargeReq(GetOrderChargeReq other) {
        this.__isset_bitfield = other.__isset_bitfield;
        if(other.isSetHeader()) {
            this.header = new ReqHeader(other.header);
        }

        this.hospId = other.hospId;
    }

    public GetOrderChargeReq deepCopy() {
        return new GetOrderChargeReq(this);
    }

    /**
     * Clears both presence markers and resets hospId to 0, so a cleared struct equals a freshly
     * constructed one.
     */
    public void clear() {
        this.header = null;
        this.setHospIdIsSet(false);
        this.hospId = 0;
    }

    public ReqHeader getHeader() {
        return this.header;
    }

    public GetOrderChargeReq setHeader(ReqHeader header) {
        this.header = header;
        return this;
    }

    public void unsetHeader() {
        this.header = null;
    }

    public boolean isSetHeader() {
        return this.header != null;
    }

    /**
     * Passing true does nothing; header becomes present only when a non-null value is assigned.
     */
    public void setHeaderIsSet(boolean value) {
        if(!value) {
            this.header = null;
        }

    }

    public int getHospId() {
        return this.hospId;
    }

    /**
     * Marks hospId present, so setHospId(0) makes the field present and written, unlike the
     * default 0.
     */
    public GetOrderChargeReq setHospId(int hospId) {
        this.hospId = hospId;
        this.setHospIdIsSet(true);
        return this;
    }

    /**
     * Only clears the flag; the stored int keeps its value, so getHospId still returns it while
     * isSetHospId is false.
     */
    public void unsetHospId() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetHospId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public void setHospIdIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    /**
     * A null value unsets the field; for HOSP_ID a non-null value must be an Integer, or the cast
     * throws ClassCastException.
     */
    public void setFieldValue(GetOrderChargeReq._Fields field, Object value) {
        switch(field) {
        case HEADER:
            if(value == null) {
                this.unsetHeader();
            } else {
                this.setHeader((ReqHeader)value);
            }
            break;
        case HOSP_ID:
            if(value == null) {
                this.unsetHospId();
            } else {
                this.setHospId(((Integer)value).intValue());
            }
        }

    }

    /**
     * hospId is returned boxed even when it is not set, for example 0 on a fresh struct.
     */
    public Object getFieldValue(GetOrderChargeReq._Fields field) {
        switch(field) {
        case HEADER:
            return this.getHeader();
        case HOSP_ID:
            return Integer.valueOf(this.getHospId());
        default:
            throw new IllegalStateException();
        }
    }

    public boolean isSet(GetOrderChargeReq._Fields field) {
        if(field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
            case HEADER:
                return this.isSetHeader();
            case HOSP_ID:
                return this.isSetHospId();
            default:
                throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        return that != null && that instanceof GetOrderChargeReq? this.equals((GetOrderChargeReq)that):false;
    }

    /**
     * Each field matches when it is absent on both sides, or present on both with equal values;
     * two structs whose hospId is unset but holds 5 and 7 are therefore equal.
     */
    public boolean equals(GetOrderChargeReq that) {
        if(that == null) {
            return false;
        } else {
            boolean this_present_header = this.isSetHeader();
            boolean that_present_header = that.isSetHeader();
            if(!this_present_header && !that_present_header || this_present_header && that_present_header && this.header.equals(that.header)) {
                boolean this_present_hospId = this.isSetHospId();
                boolean that_present_hospId = that.isSetHospId();
                return !this_present_hospId && !that_present_hospId || this_present_hospId && that_present_hospId && this.hospId == that.hospId;
            } else {
                return false;
            }
        }
    }

    /**
     * Builds the hash from presence flags plus the present values only, so it agrees with equals:
     * an unset hospId contributes just false.
     */
    public int hashCode() {
        List<Object> list = new ArrayList<>();
        boolean present_header = this.isSetHeader();
        list.add(Boolean.valueOf(present_header));
        if(present_header) {
            list.add(this.header);
        }

        boolean present_hospId = this.isSetHospId();
        list.add(Boolean.valueOf(present_hospId));
        if(present_hospId) {
            list.add(Integer.valueOf(this.hospId));
        }

        return list.hashCode();
    }

    /**
     * Differing classes order by class name; otherwise the fields are compared in id order, an
     * unset field sorting before a set one (Boolean false before true), then by value. For
     * example, hospId 3 against 7 gives a negative result.
     */
    public int compareTo(GetOrderChargeReq other) {
        if(!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetHeader()).compareTo(Boolean.valueOf(other.isSetHeader()));
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetHeader()) {
                    lastComparison = TBaseHelper.compareTo(this.header, other.header);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetHospId()).compareTo(Boolean.valueOf(other.isSetHospId()));
                if(lastComparison != 0) {
                    return lastComparison;
                } else {
                    if(this.isSetHospId()) {
                        lastComparison = TBaseHelper.compareTo(this.hospId, other.hospId);
                        if(lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    public GetOrderChargeReq._Fields fieldForId(int fieldId) {
        return GetOrderChargeReq._Fields.findByThriftId(fieldId);
    }

    /**
     * Dispatches through the scheme map; TTupleProtocol reports TupleScheme and the field-tagged
     * protocols report StandardScheme.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * header is always printed, shown as "null" when absent; hospId appears only when set, and
     * because first is already false it is always prefixed with ", ".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("GetOrderChargeReq(");
        boolean first = true;
        sb.append("header:");
        if(this.header == null) {
            sb.append("null");
        } else {
            sb.append(this.header);
        }

        first = false;
        if(this.isSetHospId()) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("hospId:");
            sb.append(this.hospId);
            first = false;
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Only recurses into header; neither field is marked required, so there is no presence check.
     */
    public void validate() throws TException {
        if(this.header != null) {
            this.header.validate();
        }

    }

    /**
     * Java serialization delegates to the Thrift compact encoding and wraps any TException in an
     * IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Resets the presence bits before decoding so only the fields found in the stream count as
     * set.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bitfield = 0;
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    static {
        // Registers both scheme factories and builds the field metadata that Thrift's reflection
        // helpers consult.
        schemes.put(StandardScheme.class, new GetOrderChargeReq.GetOrderChargeReqStandardSchemeFactory());
        schemes.put(TupleScheme.class, new GetOrderChargeReq.GetOrderChargeReqTupleSchemeFactory());
        optionals = new GetOrderChargeReq._Fields[]{GetOrderChargeReq._Fields.HOSP_ID};
        Map<GetOrderChargeReq._Fields, FieldMetaData> tmpMap = new EnumMap<>(GetOrderChargeReq._Fields.class);
        // Requirement code 3 is Thrift's default requirement; the value is a struct (type 12) of
        // class ReqHeader.
        tmpMap.put(GetOrderChargeReq._Fields.HEADER, new FieldMetaData("header", (byte)3, new StructMetaData((byte)12, ReqHeader.class)));
        // Requirement code 2 marks hospId as optional, which matches the optionals array and its
        // separate presence bit.
        tmpMap.put(GetOrderChargeReq._Fields.HOSP_ID, new FieldMetaData("hospId", (byte)2, new FieldValueMetaData((byte)8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map in FieldMetaData's per-class registry so lookups by
        // GetOrderChargeReq.class find it.
        FieldMetaData.addStructMetaDataMap(GetOrderChargeReq.class, metaDataMap);
    }

    /**
     * getScheme returns a new scheme object on each call; the schemes keep no state between calls.
     */
    private static class GetOrderChargeReqTupleSchemeFactory implements SchemeFactory {
        private GetOrderChargeReqTupleSchemeFactory() {
        }

        public GetOrderChargeReq.GetOrderChargeReqTupleScheme getScheme() {
            return new GetOrderChargeReq.GetOrderChargeReqTupleScheme();
        }
    }

    private static class GetOrderChargeReqStandardSchemeFactory implements SchemeFactory {
        private GetOrderChargeReqStandardSchemeFactory() {
        }

        public GetOrderChargeReq.GetOrderChargeReqStandardScheme getScheme() {
            return new GetOrderChargeReq.GetOrderChargeReqStandardScheme();
        }
    }

    /**
     * Maps wire ids and names to fields; byName is filled in the enum's static block, which runs
     * after the constants exist.
     */
    public static enum _Fields implements TFieldIdEnum {
        HEADER((short)1, "header"),
        HOSP_ID((short)2, "hospId");

        private static final Map<String, GetOrderChargeReq._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * An unknown id returns null; the standard scheme does not call this and skips unknown ids
         * in its own switch.
         */
        public static GetOrderChargeReq._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
            case 1:
                return HEADER;
            case 2:
                return HOSP_ID;
            default:
                return null;
            }
        }

        public static GetOrderChargeReq._Fields findByThriftIdOrThrow(int fieldId) {
            GetOrderChargeReq._Fields fields = findByThriftId(fieldId);
            if(fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            } else {
                return fields;
            }
        }

        /**
         * Matches only the exact names "header" and "hospId"; any other name returns null.
         */
        public static GetOrderChargeReq._Fields findByName(String name) {
            return (GetOrderChargeReq._Fields)byName.get(name);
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
            for(GetOrderChargeReq._Fields field : EnumSet.allOf(GetOrderChargeReq._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }

    private static class GetOrderChargeReqTupleScheme extends TupleScheme<GetOrderChargeReq> {
        private GetOrderChargeReqTupleScheme() {
        }

        /**
         * Writes a 2-bit presence set (bit 0 header, bit 1 hospId), then only the present values
         * in field order, with no ids or types, so the reader must use the same bit order.
         */
        public void write(TProtocol prot, GetOrderChargeReq struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if(struct.isSetHeader()) {
                optionals.set(0);
            }

            if(struct.isSetHospId()) {
                optionals.set(1);
            }

            // The width 2 must match readBitSet(2) in read, or the values that follow are
            // misaligned.
            oprot.writeBitSet(optionals, 2);
            if(struct.isSetHeader()) {
                struct.header.write(oprot);
            }

            if(struct.isSetHospId()) {
                oprot.writeI32(struct.hospId);
            }

        }

        /**
         * Reads the bitset and then exactly the flagged fields, in the same order as write; unlike
         * the standard scheme, it does not call validate.
         */
        public void read(TProtocol prot, GetOrderChargeReq struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(2);
            if(incoming.get(0)) {
                struct.header = new ReqHeader();
                struct.header.read(iprot);
                struct.setHeaderIsSet(true);
            }

            if(incoming.get(1)) {
                struct.hospId = iprot.readI32();
                struct.setHospIdIsSet(true);
            }

        }
    }

    private static class GetOrderChargeReqStandardScheme extends StandardScheme<GetOrderChargeReq> {
        private GetOrderChargeReqStandardScheme() {
        }

        /**
         * Loops field by field until the stop marker (type 0); a field with an unknown id or an
         * unexpected type is skipped, so a hospId sent with a type other than i32 leaves hospId
         * unset.
         */
        public void read(TProtocol iprot, GetOrderChargeReq struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if(schemeField.type == 0) {
                    iprot.readStructEnd();
                    // Validation runs only after the whole struct is read, so the nested header is
                    // checked once it is complete.
                    struct.validate();
                    return;
                }

                switch(schemeField.id) {
                case 1:
                    if(schemeField.type == 12) {
                        struct.header = new ReqHeader();
                        struct.header.read(iprot);
                        struct.setHeaderIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2:
                    if(schemeField.type == 8) {
                        struct.hospId = iprot.readI32();
                        struct.setHospIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Called after every field, skipped ones included, to keep the protocol's field
                // framing balanced.
                iprot.readFieldEnd();
            }
        }

        /**
         * Validates before writing so an invalid header fails before any bytes go out; header is
         * written only when non-null and hospId only when its bit is set.
         */
        public void write(TProtocol oprot, GetOrderChargeReq struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(GetOrderChargeReq.STRUCT_DESC);
            if(struct.header != null) {
                oprot.writeFieldBegin(GetOrderChargeReq.HEADER_FIELD_DESC);
                struct.header.write(oprot);
                oprot.writeFieldEnd();
            }

            if(struct.isSetHospId()) {
                oprot.writeFieldBegin(GetOrderChargeReq.HOSP_ID_FIELD_DESC);
                oprot.writeI32(struct.hospId);
                oprot.writeFieldEnd();
            }

            // The stop field is what the reader's type-0 check detects as the end of the struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}

/*
 * Holds a Thrift request struct of four fields (a ReqHeader, the strings regNo and hisPatientId,
 * and the int hospId) and moves it to and from the wire. Object fields count as present when
 * non-null, while hospId, being a primitive, keeps its presence in bit 0 of __isset_bitfield, so a
 * stored 0 and an absent value stay distinct. read and write pick a scheme by the protocol's
 * getScheme(): the standard scheme writes tagged fields and skips unknown ones, and the tuple
 * scheme writes a four-bit presence mask followed by the present values. equals, hashCode and
 * compareTo all weigh presence before values, and Java serialization is routed through the compact
 * protocol.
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

/**
 * Implements Thrift's TBase so generic Thrift code can read, write, copy and inspect instances
 * through _Fields, and Comparable orders instances field by field in id order.
 */
public class GetDiagnosisReq implements TBase<GetDiagnosisReq, GetDiagnosisReq._Fields>, Serializable, Cloneable, Comparable<GetDiagnosisReq> {
    private static final TStruct STRUCT_DESC = new TStruct("GetDiagnosisReq");
    /**
     * Descriptors used only by the standard scheme's write; each pairs a field name with its
     * Thrift type code and field id, and those ids must match _Fields and the read switch.
     */
    private static final TField HEADER_FIELD_DESC = new TField("header", (byte)12, (short)1);
    private static final TField REG_NO_FIELD_DESC = new TField("regNo", (byte)11, (short)2);
    private static final TField HIS_PATIENT_ID_FIELD_DESC = new TField("hisPatientId", (byte)11, (short)3);
    private static final TField HOSP_ID_FIELD_DESC = new TField("hospId", (byte)8, (short)4);
    /**
     * Maps a scheme class to its factory; the static block fills it with exactly the standard and
     * tuple schemes, and read and write look schemes up here.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * Lists the fields marked optional; the static block puts only HOSP_ID here.
     */
    private static final _Fields[] optionals;
    /**
     * Read-only per-field metadata, also registered with FieldMetaData under this class so generic
     * Thrift utilities can find it.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Index of hospId's bit in __isset_bitfield; the hospId accessors use the same bit 0 as a
     * literal.
     */
    private static final int __HOSPID_ISSET_ID = 0;
    /**
     * Presence flags for primitive fields; only bit 0 is used, for hospId, because an int cannot
     * be null.
     */
    private byte __isset_bitfield = 0;
    public ReqHeader header;
    public String regNo;
    public String hisPatientId;
    /**
     * Holds 0 until set; callers must check isSetHospId to tell an absent value from a real 0.
     */
    public int hospId;

    public GetDiagnosisReq() {
    }

    /**
     * Sets the three object fields; hospId stays unset, so writes leave it out until setHospId is
     * called.
     */
    public GetDiagnosisReq(ReqHeader header, String regNo, String hisPatientId) {
        this();
        this.header = header;
        this.regNo = regNo;
        this.hisPatientId = hisPatientId;
    }

    /**
     * Copies the presence bits first so hospId keeps its set state, since its value is copied
     * unconditionally. header gets a new ReqHeader built from the source's, while the strings are
     * shared references, as String is immutable.
     */
    public GetDiagnosisReq(GetDiagnosisReq other) {
        this.__isset_bitfield = other.__isset_bitfield;
        if (other.isSetHeader()) {
            this.header = new ReqHeader(other.header);
        }

        if (other.isSetRegNo()) {
            this.regNo = other.regNo;
        }

        if (other.isSetHisPatientId()) {
            this.hisPatientId = other.hisPatientId;
        }

        this.hospId = other.hospId;
    }

    public GetDiagnosisReq deepCopy() {
        return new GetDiagnosisReq(this);
    }

    /**
     * Returns the struct to its just-constructed state, with null object fields and hospId both
     * unset and zeroed.
     */
    public void clear() {
        this.header = null;
        this.regNo = null;
        this.hisPatientId = null;
        this.setHospIdIsSet(false);
        this.hospId = 0;
    }

    public ReqHeader getHeader() {
        return this.header;
    }

    /**
     * Returns this so setters can be chained; passing null has the same effect as unsetHeader.
     */
    public GetDiagnosisReq setHeader(ReqHeader header) {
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
     * Only false has an effect: header's presence is its non-null state, so true cannot mark it
     * set without a value. The regNo and hisPatientId variants below behave the same way.
     */
    public void setHeaderIsSet(boolean value) {
        if (!value) {
            this.header = null;
        }

    }

    public String getRegNo() {
        return this.regNo;
    }

    public GetDiagnosisReq setRegNo(String regNo) {
        this.regNo = regNo;
        return this;
    }

    public void unsetRegNo() {
        this.regNo = null;
    }

    public boolean isSetRegNo() {
        return this.regNo != null;
    }

    public void setRegNoIsSet(boolean value) {
        if (!value) {
            this.regNo = null;
        }

    }

    public String getHisPatientId() {
        return this.hisPatientId;
    }

    public GetDiagnosisReq setHisPatientId(String hisPatientId) {
        this.hisPatientId = hisPatientId;
        return this;
    }

    public void unsetHisPatientId() {
        this.hisPatientId = null;
    }

    public boolean isSetHisPatientId() {
        return this.hisPatientId != null;
    }

    public void setHisPatientIdIsSet(boolean value) {
        if (!value) {
            this.hisPatientId = null;
        }

    }

    public int getHospId() {
        return this.hospId;
    }

    /**
     * Stores the value and raises bit 0, so even setHospId(0) makes hospId count as present for
     * writes, equals and hashCode.
     */
    public GetDiagnosisReq setHospId(int hospId) {
        this.hospId = hospId;
        this.setHospIdIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the stored int stays as it was but is ignored by writes,
     * equals, hashCode and compareTo.
     */
    public void unsetHospId() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetHospId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * Sets or clears bit 0 without touching the stored value; both readers call it right after
     * assigning hospId.
     */
    public void setHospIdIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    /**
     * Generic setter keyed by _Fields. A null value unsets the field; otherwise the value is cast
     * to the field's type, so a wrong type raises ClassCastException. HOSP_ID expects an Integer,
     * which is unboxed into setHospId.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case HEADER:
                if (value == null) {
                    this.unsetHeader();
                } else {
                    this.setHeader((ReqHeader)value);
                }
                break;
            case REG_NO:
                if (value == null) {
                    this.unsetRegNo();
                } else {
                    this.setRegNo((String)value);
                }
                break;
            case HIS_PATIENT_ID:
                if (value == null) {
                    this.unsetHisPatientId();
                } else {
                    this.setHisPatientId((String)value);
                }
                break;
            case HOSP_ID:
                if (value == null) {
                    this.unsetHospId();
                } else {
                    this.setHospId((Integer)value);
                }
        }

    }

    /**
     * Generic getter. hospId is boxed and returned even when unset, giving 0, so isSet must be
     * checked to tell absence apart.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case HEADER:
                return this.getHeader();
            case REG_NO:
                return this.getRegNo();
            case HIS_PATIENT_ID:
                return this.getHisPatientId();
            case HOSP_ID:
                return this.getHospId();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Reports presence for one field; a null field argument raises IllegalArgumentException.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch (field) {
                case HEADER:
                    return this.isSetHeader();
                case REG_NO:
                    return this.isSetRegNo();
                case HIS_PATIENT_ID:
                    return this.isSetHisPatientId();
                case HOSP_ID:
                    return this.isSetHospId();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Delegates to the typed overload for any GetDiagnosisReq and returns false for null or other
     * types.
     */
    public boolean equals(Object that) {
        return that != null && that instanceof GetDiagnosisReq ? this.equals((GetDiagnosisReq)that) : false;
    }

    /**
     * Compares field by field in id order. A field present on one side only makes the pair
     * unequal, and a field absent on both sides is skipped. For example, two instances whose
     * hospId is 0 but set on only one of them are unequal.
     */
    public boolean equals(GetDiagnosisReq that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_header = this.isSetHeader();
            boolean that_present_header = that.isSetHeader();
            if (this_present_header || that_present_header) {
                if (!this_present_header || !that_present_header) {
                    return false;
                }

                if (!this.header.equals(that.header)) {
                    return false;
                }
            }

            boolean this_present_regNo = this.isSetRegNo();
            boolean that_present_regNo = that.isSetRegNo();
            if (this_present_regNo || that_present_regNo) {
                if (!this_present_regNo || !that_present_regNo) {
                    return false;
                }

                if (!this.regNo.equals(that.regNo)) {
                    return false;
                }
            }

            boolean this_present_hisPatientId = this.isSetHisPatientId();
            boolean that_present_hisPatientId = that.isSetHisPatientId();
            if (this_present_hisPatientId || that_present_hisPatientId) {
                if (!this_present_hisPatientId || !that_present_hisPatientId) {
                    return false;
                }

                if (!this.hisPatientId.equals(that.hisPatientId)) {
                    return false;
                }
            }

            boolean this_present_hospId = this.isSetHospId();
            boolean that_present_hospId = that.isSetHospId();
            if (this_present_hospId || that_present_hospId) {
                if (!this_present_hospId || !that_present_hospId) {
                    return false;
                }

                if (this.hospId != that.hospId) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Hashes a list holding each field's presence flag, followed by its value when present, so it
     * agrees with equals. An unset hospId adds just false, while setHospId(0) adds true and 0, so
     * the two cases hash differently, just as they compare unequal.
     */
    public int hashCode() {
        List<Object> list = new ArrayList<>();
        boolean present_header = this.isSetHeader();
        list.add(present_header);
        if (present_header) {
            list.add(this.header);
        }

        boolean present_regNo = this.isSetRegNo();
        list.add(present_regNo);
        if (present_regNo) {
            list.add(this.regNo);
        }

        boolean present_hisPatientId = this.isSetHisPatientId();
        list.add(present_hisPatientId);
        if (present_hisPatientId) {
            list.add(this.hisPatientId);
        }

        boolean present_hospId = this.isSetHospId();
        list.add(present_hospId);
        if (present_hospId) {
            list.add(this.hospId);
        }

        return list.hashCode();
    }

    /**
     * Orders by class name when the classes differ, then by each field in id order. An absent
     * field sorts before a present one (false < true), two present values are compared by
     * TBaseHelper, and the first nonzero result wins. other must not be null, as its getClass() is
     * called first.
     */
    public int compareTo(GetDiagnosisReq other) {
        int lastComparison;
        if (!this.getClass().equals(other.getClass())) {
            lastComparison = this.getClass().getName().compareTo(other.getClass().getName());
            return lastComparison;
        } else {
            lastComparison = Boolean.valueOf(this.isSetHeader()).compareTo(other.isSetHeader());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetHeader()) {
                    lastComparison = TBaseHelper.compareTo(this.header, other.header);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetRegNo()).compareTo(other.isSetRegNo());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetRegNo()) {
                        lastComparison = TBaseHelper.compareTo(this.regNo, other.regNo);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetHisPatientId()).compareTo(other.isSetHisPatientId());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetHisPatientId()) {
                            lastComparison = TBaseHelper.compareTo(this.hisPatientId, other.hisPatientId);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetHospId()).compareTo(other.isSetHospId());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetHospId()) {
                                lastComparison = TBaseHelper.compareTo(this.hospId, other.hospId);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            return 0;
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a wire field id to its _Fields constant; unknown ids give null.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Dispatches to the scheme registered for the protocol's scheme class. Only StandardScheme and
     * TupleScheme are registered, so any other scheme class finds no factory.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Always lists header, regNo and hisPatientId, printing null for absent ones, and lists hospId
     * only when its bit is set.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("GetDiagnosisReq(");
        boolean first = true;
        sb.append("header:");
        if (this.header == null) {
            sb.append("null");
        } else {
            sb.append(this.header);
        }

        first = false;
        if (!first) {
            sb.append(", ");
        }

        sb.append("regNo:");
        if (this.regNo == null) {
            sb.append("null");
        } else {
            sb.append(this.regNo);
        }

        first = false;
        if (!first) {
            sb.append(", ");
        }

        sb.append("hisPatientId:");
        if (this.hisPatientId == null) {
            sb.append("null");
        } else {
            sb.append(this.hisPatientId);
        }

        first = false;
        if (this.isSetHospId()) {
            if (!first) {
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
     * Checks only the nested header, through its own validate; none of these fields is required,
     * so absent fields pass. The standard scheme calls this after reading and before writing.
     */
    public void validate() throws TException {
        if (this.header != null) {
            this.header.validate();
        }

    }

    /**
     * Java serialization hook: writes the struct with the compact protocol over the object stream
     * and wraps any TException in an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Clears the presence bits before reading, so hospId counts as set only if the compact data
     * carries field 4. A TException is wrapped in an IOException.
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
        // Registers one factory per scheme, keyed by the scheme class that protocols report
        // through getScheme().
        schemes.put(StandardScheme.class, new GetDiagnosisReqStandardSchemeFactory());
        schemes.put(TupleScheme.class, new GetDiagnosisReqTupleSchemeFactory());
        optionals = new _Fields[]{GetDiagnosisReq._Fields.HOSP_ID};
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // Requirement codes follow Thrift's TFieldRequirementType: the three object fields use the
        // default level (3) and hospId is optional (2), which is why hospId alone sits in
        // optionals.
        tmpMap.put(GetDiagnosisReq._Fields.HEADER, new FieldMetaData("header", (byte)3, new StructMetaData((byte)12, ReqHeader.class)));
        tmpMap.put(GetDiagnosisReq._Fields.REG_NO, new FieldMetaData("regNo", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(GetDiagnosisReq._Fields.HIS_PATIENT_ID, new FieldMetaData("hisPatientId", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(GetDiagnosisReq._Fields.HOSP_ID, new FieldMetaData("hospId", (byte)2, new FieldValueMetaData((byte)8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetDiagnosisReq.class, metaDataMap);
    }

    /**
     * Compact positional encoding: a presence mask, then the present values with no ids or types.
     * Both ends must therefore share this exact field order and bit layout.
     */
    private static class GetDiagnosisReqTupleScheme extends TupleScheme<GetDiagnosisReq> {
        private GetDiagnosisReqTupleScheme() {
        }

        public void write(TProtocol prot, GetDiagnosisReq struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit i marks field i+1 as present. For example, with only header and hospId set, bits
            // 0 and 3 are raised and just those two values follow the mask.
            BitSet optionals = new BitSet();
            if (struct.isSetHeader()) {
                optionals.set(0);
            }

            if (struct.isSetRegNo()) {
                optionals.set(1);
            }

            if (struct.isSetHisPatientId()) {
                optionals.set(2);
            }

            if (struct.isSetHospId()) {
                optionals.set(3);
            }

            // Writes exactly four bits, one per field; read takes the same count, and the values
            // must follow in the same order.
            oprot.writeBitSet(optionals, 4);
            if (struct.isSetHeader()) {
                struct.header.write(oprot);
            }

            if (struct.isSetRegNo()) {
                oprot.writeString(struct.regNo);
            }

            if (struct.isSetHisPatientId()) {
                oprot.writeString(struct.hisPatientId);
            }

            if (struct.isSetHospId()) {
                oprot.writeI32(struct.hospId);
            }

        }

        public void read(TProtocol prot, GetDiagnosisReq struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Each raised bit reads the next value in field order. A clear bit leaves the field
            // untouched, so reading into a reused instance keeps its old values for absent fields.
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                // A fresh ReqHeader is read in place before being marked set.
                struct.header = new ReqHeader();
                struct.header.read(iprot);
                struct.setHeaderIsSet(true);
            }

            if (incoming.get(1)) {
                struct.regNo = iprot.readString();
                struct.setRegNoIsSet(true);
            }

            if (incoming.get(2)) {
                struct.hisPatientId = iprot.readString();
                struct.setHisPatientIdIsSet(true);
            }

            if (incoming.get(3)) {
                struct.hospId = iprot.readI32();
                struct.setHospIdIsSet(true);
            }

        }
    }

    private static class GetDiagnosisReqTupleSchemeFactory implements SchemeFactory {
        private GetDiagnosisReqTupleSchemeFactory() {
        }

        public GetDiagnosisReqTupleScheme getScheme() {
            return new GetDiagnosisReqTupleScheme();
        }
    }

    /**
     * Self-describing encoding: each field carries its id and type, so fields may arrive in any
     * order and unknown ones can be skipped.
     */
    private static class GetDiagnosisReqStandardScheme extends StandardScheme<GetDiagnosisReq> {
        private GetDiagnosisReqStandardScheme() {
        }

        /**
         * Reads fields until the stop marker (type 0), then validates. A known id with an
         * unexpected type code is skipped rather than failing, leaving that field as it was.
         * Unknown ids are skipped the same way, so data with extra fields stays readable.
         */
        public void read(TProtocol iprot, GetDiagnosisReq struct) throws TException {
            iprot.readStructBegin();

            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                switch (schemeField.id) {
                    case 1:
                        // 12 is Thrift's struct type code; only then is a ReqHeader read.
                        if (schemeField.type == 12) {
                            struct.header = new ReqHeader();
                            struct.header.read(iprot);
                            struct.setHeaderIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        // 11 is Thrift's string type code.
                        if (schemeField.type == 11) {
                            struct.regNo = iprot.readString();
                            struct.setRegNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 11) {
                            struct.hisPatientId = iprot.readString();
                            struct.setHisPatientIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        // 8 is Thrift's i32 type code; the read sets bit 0 so the value counts as
                        // present.
                        if (schemeField.type == 8) {
                            struct.hospId = iprot.readI32();
                            struct.setHospIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
        }

        /**
         * Validates before emitting anything, then writes each present field with its descriptor.
         * Null object fields and an unset hospId are omitted, and the stop marker closes the
         * struct.
         */
        public void write(TProtocol oprot, GetDiagnosisReq struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(GetDiagnosisReq.STRUCT_DESC);
            if (struct.header != null) {
                oprot.writeFieldBegin(GetDiagnosisReq.HEADER_FIELD_DESC);
                struct.header.write(oprot);
                oprot.writeFieldEnd();
            }

            if (struct.regNo != null) {
                oprot.writeFieldBegin(GetDiagnosisReq.REG_NO_FIELD_DESC);
                oprot.writeString(struct.regNo);
                oprot.writeFieldEnd();
            }

            if (struct.hisPatientId != null) {
                oprot.writeFieldBegin(GetDiagnosisReq.HIS_PATIENT_ID_FIELD_DESC);
                oprot.writeString(struct.hisPatientId);
                oprot.writeFieldEnd();
            }

            if (struct.isSetHospId()) {
                oprot.writeFieldBegin(GetDiagnosisReq.HOSP_ID_FIELD_DESC);
                oprot.writeI32(struct.hospId);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class GetDiagnosisReqStandardSchemeFactory implements SchemeFactory {
        private GetDiagnosisReqStandardSchemeFactory() {
        }

        /**
         * Hands out a new scheme object on each call; read and write each call this once per use.
         */
        public GetDiagnosisReqStandardScheme getScheme() {
            return new GetDiagnosisReqStandardScheme();
        }
    }

    /**
     * Names each field with its wire id and name. These ids, the descriptors and the switches in
     * both schemes must stay in step.
     */
    public static enum _Fields implements TFieldIdEnum {
        HEADER((short)1, "header"),
        REG_NO((short)2, "regNo"),
        HIS_PATIENT_ID((short)3, "hisPatientId"),
        HOSP_ID((short)4, "hospId");

        /**
         * Filled once by the static block below with every constant, keyed by field name.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Switches on the wire id and returns null for ids outside this struct, which fieldForId
         * passes on.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return HEADER;
                case 2:
                    return REG_NO;
                case 3:
                    return HIS_PATIENT_ID;
                case 4:
                    return HOSP_ID;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id raises an IllegalArgumentException that names the id.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Exact, case-sensitive name lookup; unknown names give null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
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
            // Runs after all constants exist, so every field name gets registered.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }
}

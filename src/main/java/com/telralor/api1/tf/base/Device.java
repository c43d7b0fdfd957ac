/*
 * Holds a Thrift struct of three optional strings, where a field counts as set exactly when it is
 * non-null, so there are no separate presence flags. Reading and writing look up the protocol's
 * scheme class in a static map and hand off to either a field-tagged standard scheme or a tuple
 * scheme that sends a presence bitset first. Java serialization is routed through the same Thrift
 * path using the compact protocol. Equality, hashing and ordering all weigh presence first and
 * then the string values, so they agree with one another.
 */
package com.telralor.api1.tf.base;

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

public class Device implements TBase<Device, Device._Fields>, Serializable, Cloneable, Comparable<Device> {
    /**
     * Built once in the static block, wrapped as unmodifiable and registered with FieldMetaData
     * under this class so generic Thrift code can find field names, types and requirements.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Type byte 11 is Thrift's string type; the short is the field id written on the wire, and
     * readers match fields by that id, not by name.
     */
    private static final TField DEVICE_ID_FIELD_DESC = new TField("deviceId", (byte) 11, (short) 1);
    private static final TField DEVICE_NAME_FIELD_DESC = new TField("deviceName", (byte) 11, (short) 2);
    private static final TField OS_NAME_FIELD_DESC = new TField("osName", (byte) 11, (short) 3);
    /**
     * Keyed by scheme class; read and write take the class from the protocol's getScheme(), so
     * only the two classes registered in the static block can be handled.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    private static final TStruct STRUCT_DESC = new TStruct("Device");
    public String deviceId;
    public String deviceName;
    public String osName;

    /**
     * Maps each struct field to its wire id and name; the ids here must stay in step with the
     * field descriptors and the switch cases in the standard reader.
     */
    public enum _Fields implements TFieldIdEnum {
        DEVICE_ID((short) 1, "deviceId"),
        DEVICE_NAME((short) 2, "deviceName"),
        OS_NAME((short) 3, "osName");
        
        /**
         * Filled from getFieldName() in the static block below, so findByName accepts exactly
         * "deviceId", "deviceName" and "osName" and returns null for anything else.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Unknown ids return null rather than throwing; for example, id 4 gives null, which
         * fieldForId passes straight to its caller.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return DEVICE_ID;
                case 2:
                    return DEVICE_NAME;
                case 3:
                    return OS_NAME;
                default:
                    return null;
            }
        }

        /**
         * Same lookup but turns a miss into an IllegalArgumentException naming the id, e.g. "Field
         * 7 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public short getThriftFieldId() {
            return this._thriftId;
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public String getFieldName() {
            return this._fieldName;
        }
    }

    static {
        // Each factory builds a fresh scheme object on every getScheme() call, so no scheme
        // instance is shared between reads or writes.
        schemes.put(StandardScheme.class, new DeviceStandardSchemeFactory());
        schemes.put(TupleScheme.class, new DeviceTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // Requirement byte 3 is Thrift's default requirement, so no field is required and validate
        // has nothing to enforce.
        tmpMap.put(_Fields.DEVICE_ID, new FieldMetaData("deviceId", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.DEVICE_NAME, new FieldMetaData("deviceName", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.OS_NAME, new FieldMetaData("osName", (byte) 3, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(Device.class, metaDataMap);
    }

    public Device() {
    }

    public Device(String deviceId, String deviceName, String osName) {
        this();
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.osName = osName;
    }

    /**
     * Copies only set fields, leaving unset ones null; the strings are shared by reference, which
     * is enough because String is immutable.
     */
    public Device(Device other) {
        if (other.isSetDeviceId()) {
            this.deviceId = other.deviceId;
        }
        if (other.isSetDeviceName()) {
            this.deviceName = other.deviceName;
        }
        if (other.isSetOsName()) {
            this.osName = other.osName;
        }
    }

    @Override // org.apache.thrift.TBase
    public Device deepCopy() {
        return new Device(this);
    }

    @Override // org.apache.thrift.TBase
    public void clear() {
        this.deviceId = null;
        this.deviceName = null;
        this.osName = null;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public Device setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public void unsetDeviceId() {
        this.deviceId = null;
    }

    public boolean isSetDeviceId() {
        return this.deviceId != null;
    }

    /**
     * Passing true does nothing, since presence is just a non-null value; the readers call this
     * after assigning the field, so only false has an effect, clearing the field.
     */
    public void setDeviceIdIsSet(boolean value) {
        if (!value) {
            this.deviceId = null;
        }
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public Device setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    public void unsetDeviceName() {
        this.deviceName = null;
    }

    public boolean isSetDeviceName() {
        return this.deviceName != null;
    }

    public void setDeviceNameIsSet(boolean value) {
        if (!value) {
            this.deviceName = null;
        }
    }

    public String getOsName() {
        return this.osName;
    }

    public Device setOsName(String osName) {
        this.osName = osName;
        return this;
    }

    public void unsetOsName() {
        this.osName = null;
    }

    public boolean isSetOsName() {
        return this.osName != null;
    }

    public void setOsNameIsSet(boolean value) {
        if (!value) {
            this.osName = null;
        }
    }

    @Override // org.apache.thrift.TBase
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case DEVICE_ID:
                if (value == null) {
                    unsetDeviceId();
                    return;
                } else {
                    setDeviceId((String) value);
                    return;
                }
            case DEVICE_NAME:
                if (value == null) {
                    unsetDeviceName();
                    return;
                } else {
                    setDeviceName((String) value);
                    return;
                }
            case OS_NAME:
                if (value == null) {
                    unsetOsName();
                    return;
                } else {
                    setOsName((String) value);
                    return;
                }
            default:
                return;
        }
    }

    @Override // org.apache.thrift.TBase
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case DEVICE_ID:
                return getDeviceId();
            case DEVICE_NAME:
                return getDeviceName();
            case OS_NAME:
                return getOsName();
            default:
                throw new IllegalStateException();
        }
    }

    @Override // org.apache.thrift.TBase
    public boolean isSet(_Fields field) {
        // Checked first because switching on a null enum would throw a NullPointerException
        // instead of this exception.
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case DEVICE_ID:
                return isSetDeviceId();
            case DEVICE_NAME:
                return isSetDeviceName();
            case OS_NAME:
                return isSetOsName();
            default:
                throw new IllegalStateException();
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object that) {
        if (that == null || !(that instanceof Device)) {
            return false;
        }
        return equals((Device) that);
    }

    /**
     * Two fields match when both are unset or both are set with equal strings; for instance
     * deviceId null versus "" is unequal, since "" counts as set.
     */
    public boolean equals(Device that) {
        if (that == null) {
            return false;
        }
        boolean this_present_deviceId = isSetDeviceId();
        boolean that_present_deviceId = that.isSetDeviceId();
        if ((this_present_deviceId || that_present_deviceId) && !(this_present_deviceId && that_present_deviceId && this.deviceId.equals(that.deviceId))) {
            return false;
        }
        boolean this_present_deviceName = isSetDeviceName();
        boolean that_present_deviceName = that.isSetDeviceName();
        if ((this_present_deviceName || that_present_deviceName) && !(this_present_deviceName && that_present_deviceName && this.deviceName.equals(that.deviceName))) {
            return false;
        }
        boolean this_present_osName = isSetOsName();
        boolean that_present_osName = that.isSetOsName();
        if ((this_present_osName || that_present_osName) && !(this_present_osName && that_present_osName && this.osName.equals(that.osName))) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        List<Object> list = new ArrayList<>();
        boolean present_deviceId = isSetDeviceId();
        list.add(Boolean.valueOf(present_deviceId));
        if (present_deviceId) {
            list.add(this.deviceId);
        }
        boolean present_deviceName = isSetDeviceName();
        list.add(Boolean.valueOf(present_deviceName));
        if (present_deviceName) {
            list.add(this.deviceName);
        }
        boolean present_osName = isSetOsName();
        list.add(Boolean.valueOf(present_osName));
        if (present_osName) {
            list.add(this.osName);
        }
        return list.hashCode();
    }

    @Override // java.lang.Comparable
    public int compareTo(Device other) {
        int lastComparison;
        int lastComparison2;
        int lastComparison3;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison4 = Boolean.valueOf(isSetDeviceId()).compareTo(Boolean.valueOf(other.isSetDeviceId()));
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        if (isSetDeviceId() && 0 != (lastComparison3 = TBaseHelper.compareTo(this.deviceId, other.deviceId))) {
            return lastComparison3;
        }
        int lastComparison5 = Boolean.valueOf(isSetDeviceName()).compareTo(Boolean.valueOf(other.isSetDeviceName()));
        if (lastComparison5 != 0) {
            return lastComparison5;
        }
        if (isSetDeviceName() && 0 != (lastComparison2 = TBaseHelper.compareTo(this.deviceName, other.deviceName))) {
            return lastComparison2;
        }
        int lastComparison6 = Boolean.valueOf(isSetOsName()).compareTo(Boolean.valueOf(other.isSetOsName()));
        if (lastComparison6 == 0) {
            if (isSetOsName() && 0 != (lastComparison = TBaseHelper.compareTo(this.osName, other.osName))) {
                return lastComparison;
            }
            return 0;
        }
        return lastComparison6;
    }

    @Override // org.apache.thrift.TBase
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override // org.apache.thrift.TBase
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override // org.apache.thrift.TBase
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("Device(");
        sb.append("deviceId:");
        if (this.deviceId == null) {
            sb.append("null");
        } else {
            sb.append(this.deviceId);
        }
        boolean first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("deviceName:");
        if (this.deviceName == null) {
            sb.append("null");
        } else {
            sb.append(this.deviceName);
        }
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("osName:");
        if (this.osName == null) {
            sb.append("null");
        } else {
            sb.append(this.osName);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks, because no field is required; the standard scheme still calls it before each
     * write and after each read.
     */
    public void validate() throws TException {
    }

    private static class DeviceStandardSchemeFactory implements SchemeFactory {
        private DeviceStandardSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public DeviceStandardScheme getScheme() {
            return new DeviceStandardScheme();
        }
    }

    private static class DeviceStandardScheme extends StandardScheme<Device> {
        private DeviceStandardScheme() {
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol iprot, Device struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's stop marker that ends the field list; validation runs only
                // once the whole struct has been consumed.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }
                switch (schemeField.id) {
                    case 1:
                        // A known id with a non-string type is skipped rather than rejected, so a
                        // type mismatch silently leaves the field as it was.
                        if (schemeField.type != 11) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.deviceId = iprot.readString();
                            struct.setDeviceIdIsSet(true);
                            break;
                        }
                    case 2:
                        if (schemeField.type != 11) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.deviceName = iprot.readString();
                            struct.setDeviceNameIsSet(true);
                            break;
                        }
                    case 3:
                        if (schemeField.type != 11) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.osName = iprot.readString();
                            struct.setOsNameIsSet(true);
                            break;
                        }
                    default:
                        // Unknown ids are skipped whole, which lets this reader accept data
                        // carrying fields it does not know.
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol oprot, Device struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(Device.STRUCT_DESC);
            if (struct.deviceId != null) {
                oprot.writeFieldBegin(Device.DEVICE_ID_FIELD_DESC);
                oprot.writeString(struct.deviceId);
                oprot.writeFieldEnd();
            }
            if (struct.deviceName != null) {
                oprot.writeFieldBegin(Device.DEVICE_NAME_FIELD_DESC);
                oprot.writeString(struct.deviceName);
                oprot.writeFieldEnd();
            }
            if (struct.osName != null) {
                oprot.writeFieldBegin(Device.OS_NAME_FIELD_DESC);
                oprot.writeString(struct.osName);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class DeviceTupleSchemeFactory implements SchemeFactory {
        private DeviceTupleSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public DeviceTupleScheme getScheme() {
            return new DeviceTupleScheme();
        }
    }

    private static class DeviceTupleScheme extends TupleScheme<Device> {
        private DeviceTupleScheme() {
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol prot, Device struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetDeviceId()) {
                optionals.set(0);
            }
            if (struct.isSetDeviceName()) {
                optionals.set(1);
            }
            if (struct.isSetOsName()) {
                optionals.set(2);
            }
            // Width 3 must equal the reader's readBitSet width; for example deviceId and osName
            // set gives bits 0 and 2, then those two strings.
            oprot.writeBitSet(optionals, 3);
            if (struct.isSetDeviceId()) {
                oprot.writeString(struct.deviceId);
            }
            if (struct.isSetDeviceName()) {
                oprot.writeString(struct.deviceName);
            }
            if (struct.isSetOsName()) {
                oprot.writeString(struct.osName);
            }
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol prot, Device struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.deviceId = iprot.readString();
                struct.setDeviceIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.deviceName = iprot.readString();
                struct.setDeviceNameIsSet(true);
            }
            if (incoming.get(2)) {
                struct.osName = iprot.readString();
                struct.setOsNameIsSet(true);
            }
        }
    }

    /**
     * Java serialization writes the compact Thrift encoding straight into the object stream, and a
     * TException is rethrown wrapped in an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Rebuilds the fields by decoding the compact Thrift encoding from the object stream, so it
     * works only on data written by writeObject above.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }
}

/*
 * Holds one team record (id, name, description, org code, member list and service scope) and moves
 * it to and from Apache Thrift protocols. A field counts as set exactly when it is non-null, and
 * the isSet methods, equals, hashCode, compareTo and both wire codecs all follow that one rule.
 * read and write look up the protocol's scheme class in a static map. That map hands the object
 * either to a tagged field-by-field codec or to a positional codec that starts with a presence
 * bitset. Java serialization goes through the same write and read over the compact protocol, and
 * members are encoded by DrTeamMemberDto's own read and write.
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

/**
 * 小组信息
 */
public class DrTeamDto implements TBase<DrTeamDto, DrTeamDto._Fields>, Serializable, Cloneable, Comparable<DrTeamDto> {

    /**
     * Struct name passed to writeStructBegin by the standard codec; the tuple codec writes no
     * struct header at all.
     */
    private static final TStruct STRUCT_DESC = new TStruct("DrTeamDto");

    /**
     * Each descriptor pairs a wire name, a type code and an id; the id must match the case labels
     * in DrTeamDtoStandardScheme.read and the _Fields constants, or a written field would be
     * skipped on reading.
     */
    private static final TField TEAM_ID_FIELD_DESC = new TField("teamID", TType.STRING, (short) 1);

    private static final TField TEAM_NAME_FIELD_DESC = new TField("teamName", TType.STRING, (short) 2);

    private static final TField TEAM_DESC_FIELD_DESC = new TField("teamDesc", TType.STRING, (short) 3);

    private static final TField ORGCODE_FIELD_DESC = new TField("orgcode", TType.STRING, (short) 4);

    /**
     * Declared only as LIST here; the element type STRUCT and the count go into the list header at
     * write time.
     */
    private static final TField TEAM_MEMBERS_FIELD_DESC = new TField("teamMembers", TType.LIST, (short) 5);

    private static final TField SERVICE_SCOPE_FIELD_DESC = new TField("serviceScope", TType.STRING, (short) 6);

    /**
     * Maps the scheme class a protocol reports to a codec factory; read and write look up here,
     * and only the standard and tuple classes are registered.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new DrTeamDtoStandardSchemeFactory());
        schemes.put(TupleScheme.class, new DrTeamDtoTupleSchemeFactory());
    }

    /** 小组ID */
    public String teamID; 

    /** 小组名称 */
    public String teamName; 

    /** 小组描述  */
    public String teamDesc; 

    /** 机构码  */
    public String orgcode; 

    /** 小组成员信息 */
    public List<DrTeamMemberDto> teamMembers; 

    /** 支持的服务范围 */
    public String serviceScope; 

    /**
     * Per-field requirement and type info keyed by _Fields; all six fields are DEFAULT, so none is
     * required.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // EnumMap keeps entries in _Fields declaration order, which is also id order 1 to 6.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.TEAM_ID, new FieldMetaData("teamID", TFieldRequirementType.DEFAULT, 
            new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.TEAM_NAME, new FieldMetaData("teamName", TFieldRequirementType.DEFAULT, 
            new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.TEAM_DESC, new FieldMetaData("teamDesc", TFieldRequirementType.DEFAULT, 
            new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.ORGCODE, new FieldMetaData("orgcode", TFieldRequirementType.DEFAULT, 
            new FieldValueMetaData(TType.STRING)));
        // The outer code is TType.LIST and each element is described as a DrTeamMemberDto struct.
        tmpMap.put(_Fields.TEAM_MEMBERS, new FieldMetaData("teamMembers", TFieldRequirementType.DEFAULT, 
            new ListMetaData(TType.LIST, 
                new FieldValueMetaData(TType.STRUCT, "DrTeamMemberDto"))));
        tmpMap.put(_Fields.SERVICE_SCOPE, new FieldMetaData("serviceScope", TFieldRequirementType.DEFAULT, 
            new FieldValueMetaData(TType.STRING)));
        // Made read-only before it is published, then registered with FieldMetaData under this
        // class so library code can find it by class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(DrTeamDto.class, metaDataMap);
    }

    /**
     * Starts with an empty, non-null member list, so a new object already reports teamMembers as
     * set and writes an empty list instead of leaving field 5 out.
     */
    public DrTeamDto() {
        this.teamMembers = new ArrayList<DrTeamMemberDto>();
    }

    /**
     * Runs the default constructor first, then overwrites every field, so passing null for
     * teamMembers leaves that field unset despite the empty list made by this(). The given list is
     * stored by reference, so later changes through the caller's reference show up here.
     */
    public DrTeamDto(
      String teamID,
      String teamName,
      String teamDesc,
      String orgcode,
      List<DrTeamMemberDto> teamMembers,
      String serviceScope)
    {
        this();
        this.teamID = teamID;
        this.teamName = teamName;
        this.teamDesc = teamDesc;
        this.orgcode = orgcode;
        this.teamMembers = teamMembers;
        this.serviceScope = serviceScope;
    }

    /**
     * Does not call this(), so any field unset in other, teamMembers included, stays null here;
     * strings are shared, which is harmless because they are immutable.
     */
    public DrTeamDto(DrTeamDto other) {
        if (other.isSetTeamID()) {
            this.teamID = other.teamID;
        }
        if (other.isSetTeamName()) {
            this.teamName = other.teamName;
        }
        if (other.isSetTeamDesc()) {
            this.teamDesc = other.teamDesc;
        }
        if (other.isSetOrgcode()) {
            this.orgcode = other.orgcode;
        }
        if (other.isSetTeamMembers()) {
            // The list is new, and each element is a copy of the DrTeamMemberDto in other.
            // Changing a member through one copy does not affect the other.
            List<DrTeamMemberDto> __this__teamMembers = new ArrayList<DrTeamMemberDto>(other.teamMembers.size());
            for (DrTeamMemberDto other_element : other.teamMembers) {
                __this__teamMembers.add(new DrTeamMemberDto(other_element));
            }
            this.teamMembers = __this__teamMembers;
        }
        if (other.isSetServiceScope()) {
            this.serviceScope = other.serviceScope;
        }
    }

    /**
     * This returns the result of the copy constructor above, so team members are copied, not
     * shared with the source.
     */
    public DrTeamDto deepCopy() {
        return new DrTeamDto(this);
    }

    /**
     * Unsets every string but gives teamMembers a fresh empty list, matching the default
     * constructor; a caller still holding the old list keeps its contents.
     */
    public void clear() {
        this.teamID = null;
        this.teamName = null;
        this.teamDesc = null;
        this.orgcode = null;
        this.teamMembers = new ArrayList<DrTeamMemberDto>();
        this.serviceScope = null;
    }

    public String getTeamID() {
        return this.teamID;
    }

    /**
     * Returns this so setters can be chained, e.g. new
     * DrTeamDto().setTeamID("T1").setTeamName("A"); passing null has the same effect as
     * unsetTeamID.
     */
    public DrTeamDto setTeamID(String teamID) {
        this.teamID = teamID;
        return this;
    }

    public void unsetTeamID() {
        this.teamID = null;
    }

    /**
     * Only null means unset; an empty string counts as set and is written to the wire.
     */
    public boolean isSetTeamID() {
        return this.teamID != null;
    }

    /**
     * Presence is carried by the value itself, so true changes nothing and false clears the value;
     * the read codecs call this with true right after assigning the field.
     */
    public void setTeamIDIsSet(boolean value) {
        if (!value) {
            this.teamID = null;
        }
    }

    public String getTeamName() {
        return this.teamName;
    }

    public DrTeamDto setTeamName(String teamName) {
        this.teamName = teamName;
        return this;
    }

    public void unsetTeamName() {
        this.teamName = null;
    }

    public boolean isSetTeamName() {
        return this.teamName != null;
    }

    public void setTeamNameIsSet(boolean value) {
        if (!value) {
            this.teamName = null;
        }
    }

    public String getTeamDesc() {
        return this.teamDesc;
    }

    public DrTeamDto setTeamDesc(String teamDesc) {
        this.teamDesc = teamDesc;
        return this;
    }

    public void unsetTeamDesc() {
        this.teamDesc = null;
    }

    public boolean isSetTeamDesc() {
        return this.teamDesc != null;
    }

    public void setTeamDescIsSet(boolean value) {
        if (!value) {
            this.teamDesc = null;
        }
    }

    public String getOrgcode() {
        return this.orgcode;
    }

    public DrTeamDto setOrgcode(String orgcode) {
        this.orgcode = orgcode;
        return this;
    }

    public void unsetOrgcode() {
        this.orgcode = null;
    }

    public boolean isSetOrgcode() {
        return this.orgcode != null;
    }

    public void setOrgcodeIsSet(boolean value) {
        if (!value) {
            this.orgcode = null;
        }
    }

    /**
     * Reports an unset list as size 0, so this cannot tell unset from empty; isSetTeamMembers can.
     */
    public int getTeamMembersSize() {
        return (this.teamMembers == null) ? 0 : this.teamMembers.size();
    }

    /**
     * Unlike the size method, returns null rather than an empty iterator when the list is unset.
     */
    public Iterator<DrTeamMemberDto> getTeamMembersIterator() {
        return (this.teamMembers == null) ? null : this.teamMembers.iterator();
    }

    /**
     * Creates the list on demand, so adding works after unsetTeamMembers or after setting a null
     * list.
     */
    public void addToTeamMembers(DrTeamMemberDto elem) {
        if (this.teamMembers == null) {
            this.teamMembers = new ArrayList<DrTeamMemberDto>();
        }
        this.teamMembers.add(elem);
    }

    /**
     * Returns the live list, not a copy; changes made through it change this object.
     */
    public List<DrTeamMemberDto> getTeamMembers() {
        return this.teamMembers;
    }

    /**
     * Keeps the given reference as is; null unsets the field.
     */
    public DrTeamDto setTeamMembers(List<DrTeamMemberDto> teamMembers) {
        this.teamMembers = teamMembers;
        return this;
    }

    public void unsetTeamMembers() {
        this.teamMembers = null;
    }

    /**
     * An empty list counts as set; only null is unset.
     */
    public boolean isSetTeamMembers() {
        return this.teamMembers != null;
    }

    public void setTeamMembersIsSet(boolean value) {
        if (!value) {
            this.teamMembers = null;
        }
    }

    public String getServiceScope() {
        return this.serviceScope;
    }

    public DrTeamDto setServiceScope(String serviceScope) {
        this.serviceScope = serviceScope;
        return this;
    }

    public void unsetServiceScope() {
        this.serviceScope = null;
    }

    public boolean isSetServiceScope() {
        return this.serviceScope != null;
    }

    public void setServiceScopeIsSet(boolean value) {
        if (!value) {
            this.serviceScope = null;
        }
    }

    /**
     * Generic setter keyed by _Fields: a null value unsets the field, otherwise the value is cast
     * to the field's type, so a wrong type throws ClassCastException. The list cast is unchecked,
     * so the element types are not checked here.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case TEAM_ID:
            if (value == null) {
                unsetTeamID();
            } else {
                setTeamID((String)value);
            }
            break;

        case TEAM_NAME:
            if (value == null) {
                unsetTeamName();
            } else {
                setTeamName((String)value);
            }
            break;

        case TEAM_DESC:
            if (value == null) {
                unsetTeamDesc();
            } else {
                setTeamDesc((String)value);
            }
            break;

        case ORGCODE:
            if (value == null) {
                unsetOrgcode();
            } else {
                setOrgcode((String)value);
            }
            break;

        case TEAM_MEMBERS:
            if (value == null) {
                unsetTeamMembers();
            } else {
                setTeamMembers((List<DrTeamMemberDto>)value);
            }
            break;

        case SERVICE_SCOPE:
            if (value == null) {
                unsetServiceScope();
            } else {
                setServiceScope((String)value);
            }
            break;

        }
    }

    /**
     * Returns the raw value, null when unset; a null field makes the switch throw
     * NullPointerException.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case TEAM_ID:
            return getTeamID();

        case TEAM_NAME:
            return getTeamName();

        case TEAM_DESC:
            return getTeamDesc();

        case ORGCODE:
            return getOrgcode();

        case TEAM_MEMBERS:
            return getTeamMembers();

        case SERVICE_SCOPE:
            return getServiceScope();

        }
        throw new IllegalStateException();
    }

    /**
     * Unlike getFieldValue, rejects a null field explicitly with IllegalArgumentException.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case TEAM_ID:
            return isSetTeamID();
        case TEAM_NAME:
            return isSetTeamName();
        case TEAM_DESC:
            return isSetTeamDesc();
        case ORGCODE:
            return isSetOrgcode();
        case TEAM_MEMBERS:
            return isSetTeamMembers();
        case SERVICE_SCOPE:
            return isSetServiceScope();
        }
        throw new IllegalStateException();
    }

    /**
     * Hands DrTeamDto instances to the typed overload; any other object is unequal.
     */
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof DrTeamDto)
            return this.equals((DrTeamDto)that);
        return false;
    }

    /**
     * Compares field by field: both unset matches, one set and one unset fails, and both set
     * compares values with equals. An empty member list differs from an unset one, so a
     * default-constructed object does not equal one whose teamMembers was unset. Member lists
     * compare by List.equals, element by element in order.
     */
    public boolean equals(DrTeamDto that) {
        if (that == null)
            return false;

        boolean this_present_teamID = true && this.isSetTeamID();
        boolean that_present_teamID = true && that.isSetTeamID();
        if (this_present_teamID || that_present_teamID) {
            if (!(this_present_teamID && that_present_teamID))
                return false;
            if (!this.teamID.equals(that.teamID))
                return false;
        }

        boolean this_present_teamName = true && this.isSetTeamName();
        boolean that_present_teamName = true && that.isSetTeamName();
        if (this_present_teamName || that_present_teamName) {
            if (!(this_present_teamName && that_present_teamName))
                return false;
            if (!this.teamName.equals(that.teamName))
                return false;
        }

        boolean this_present_teamDesc = true && this.isSetTeamDesc();
        boolean that_present_teamDesc = true && that.isSetTeamDesc();
        if (this_present_teamDesc || that_present_teamDesc) {
            if (!(this_present_teamDesc && that_present_teamDesc))
                return false;
            if (!this.teamDesc.equals(that.teamDesc))
                return false;
        }

        boolean this_present_orgcode = true && this.isSetOrgcode();
        boolean that_present_orgcode = true && that.isSetOrgcode();
        if (this_present_orgcode || that_present_orgcode) {
            if (!(this_present_orgcode && that_present_orgcode))
                return false;
            if (!this.orgcode.equals(that.orgcode))
                return false;
        }

        boolean this_present_teamMembers = true && this.isSetTeamMembers();
        boolean that_present_teamMembers = true && that.isSetTeamMembers();
        if (this_present_teamMembers || that_present_teamMembers) {
            if (!(this_present_teamMembers && that_present_teamMembers))
                return false;
            if (!this.teamMembers.equals(that.teamMembers))
                return false;
        }

        boolean this_present_serviceScope = true && this.isSetServiceScope();
        boolean that_present_serviceScope = true && that.isSetServiceScope();
        if (this_present_serviceScope || that_present_serviceScope) {
            if (!(this_present_serviceScope && that_present_serviceScope))
                return false;
            if (!this.serviceScope.equals(that.serviceScope))
                return false;
        }

        return true;
    }

    /**
     * Builds a list of each field's presence flag, followed by its value when set, and hashes that
     * list, so objects equal under equals get equal hashes. With only teamID "T1" set, the list is
     * [true, "T1", false, false, false, false, false].
     */
    public int hashCode() {
        List<Object> list = new ArrayList<Object>();

        boolean present_teamID = true && (isSetTeamID());
        list.add(present_teamID);
        if (present_teamID)
            list.add(teamID);

        boolean present_teamName = true && (isSetTeamName());
        list.add(present_teamName);
        if (present_teamName)
            list.add(teamName);

        boolean present_teamDesc = true && (isSetTeamDesc());
        list.add(present_teamDesc);
        if (present_teamDesc)
            list.add(teamDesc);

        boolean present_orgcode = true && (isSetOrgcode());
        list.add(present_orgcode);
        if (present_orgcode)
            list.add(orgcode);

        boolean present_teamMembers = true && (isSetTeamMembers());
        list.add(present_teamMembers);
        if (present_teamMembers)
            list.add(teamMembers);

        boolean present_serviceScope = true && (isSetServiceScope());
        list.add(present_serviceScope);
        if (present_serviceScope)
            list.add(serviceScope);

        return list.hashCode();
    }

    /**
     * Orders by class name when the runtime classes differ, then field by field in id order, and
     * the first difference decides. For each field an unset value sorts before a set one because
     * Boolean.FALSE compares below TRUE, so this without teamID against other with teamID returns
     * -1. A null other throws NullPointerException from other.getClass().
     */
    public int compareTo(DrTeamDto other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetTeamID()).compareTo(other.isSetTeamID());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTeamID()) {
            lastComparison = TBaseHelper.compareTo(this.teamID, other.teamID);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTeamName()).compareTo(other.isSetTeamName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTeamName()) {
            lastComparison = TBaseHelper.compareTo(this.teamName, other.teamName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTeamDesc()).compareTo(other.isSetTeamDesc());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTeamDesc()) {
            lastComparison = TBaseHelper.compareTo(this.teamDesc, other.teamDesc);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOrgcode()).compareTo(other.isSetOrgcode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOrgcode()) {
            lastComparison = TBaseHelper.compareTo(this.orgcode, other.orgcode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTeamMembers()).compareTo(other.isSetTeamMembers());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTeamMembers()) {
            lastComparison = TBaseHelper.compareTo(this.teamMembers, other.teamMembers);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetServiceScope()).compareTo(other.isSetServiceScope());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetServiceScope()) {
            lastComparison = TBaseHelper.compareTo(this.serviceScope, other.serviceScope);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Returns null for any id outside 1 to 6.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Neither codec clears the object first, so fields missing from the input keep whatever this
     * object held before, e.g. the default empty member list.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Uses the same lookup as read; the standard codec leaves unset fields out, and the tuple
     * codec marks them absent in its bitset.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints every field in id order, unset ones as null, and prints members through List.toString
     * and so through each DrTeamMemberDto's toString. A default object prints as
     * DrTeamDto(teamID:null, teamName:null, teamDesc:null, orgcode:null, teamMembers:[],
     * serviceScope:null).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("DrTeamDto(");
        boolean first = true;

        sb.append("teamID:");
        if (this.teamID == null) {
            sb.append("null");
        } else {
            sb.append(this.teamID);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("teamName:");
        if (this.teamName == null) {
            sb.append("null");
        } else {
            sb.append(this.teamName);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("teamDesc:");
        if (this.teamDesc == null) {
            sb.append("null");
        } else {
            sb.append(this.teamDesc);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("orgcode:");
        if (this.orgcode == null) {
            sb.append("null");
        } else {
            sb.append(this.orgcode);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("teamMembers:");
        if (this.teamMembers == null) {
            sb.append("null");
        } else {
            sb.append(this.teamMembers);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("serviceScope:");
        if (this.serviceScope == null) {
            sb.append("null");
        } else {
            sb.append(this.serviceScope);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Every field is DEFAULT in metaDataMap, so there is no required field to enforce, and read
     * and write accept objects with any fields unset.
     */
    public void validate() throws TException {
        // check for required fields
    }

    /**
     * Java serialization hook that encodes the object with the Thrift compact protocol over the
     * stream instead of default field serialization; any TException is rethrown wrapped in an
     * IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Java deserialization does not run this class's no-argument constructor, so teamMembers
     * starts null and stays unset unless the stream carries field 5.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Links each field to its wire id and name; the generic accessors and metaDataMap are keyed by
     * these constants.
     */
    public enum _Fields implements TFieldIdEnum {
        TEAM_ID((short)1, "teamID"),
        TEAM_NAME((short)2, "teamName"),
        TEAM_DESC((short)3, "teamDesc"),
        ORGCODE((short)4, "orgcode"),
        TEAM_MEMBERS((short)5, "teamMembers"),
        SERVICE_SCOPE((short)6, "serviceScope");

        /**
         * Name lookup table, filled once when the enum is initialized.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Maps a wire id to its constant; an unknown id such as 7 returns null.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1: return TEAM_ID;
                case 2: return TEAM_NAME;
                case 3: return TEAM_DESC;
                case 4: return ORGCODE;
                case 5: return TEAM_MEMBERS;
                case 6: return SERVICE_SCOPE;
                default: return null;
            }
        }

        /**
         * Same lookup, but an unknown id throws instead: id 7 gives IllegalArgumentException with
         * the message "Field 7 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Matches the exact wire name, case-sensitive: "teamID" finds TEAM_ID, but "teamId"
         * returns null.
         */
        public static _Fields findByName(String name) {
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

    /**
     * Hands out a new codec on each call; the codec has no fields, so nothing is shared between
     * calls.
     */
    private static class DrTeamDtoStandardSchemeFactory implements SchemeFactory {
        public DrTeamDtoStandardScheme getScheme() {
            return new DrTeamDtoStandardScheme();
        }
    }

    /**
     * Tagged codec: every field carries its id and type on the wire, so fields may arrive in any
     * order and unknown ones can be passed over.
     */
    private static class DrTeamDtoStandardScheme extends StandardScheme<DrTeamDto> {
        public void read(TProtocol iprot, DrTeamDto struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                // Reads field headers until the STOP marker; each pass of the loop consumes
                // exactly one field.
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) { 
                    break;
                }
                // A known id arriving with an unexpected type is skipped rather than failing, as
                // is any id other than 1 to 6, so input with extra or retyped fields still reads.
                switch (schemeField.id) {
                    case 1: // TEAM_ID
                        if (schemeField.type == TType.STRING) {
                            struct.teamID = iprot.readString();
                            struct.setTeamIDIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // TEAM_NAME
                        if (schemeField.type == TType.STRING) {
                            struct.teamName = iprot.readString();
                            struct.setTeamNameIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // TEAM_DESC
                        if (schemeField.type == TType.STRING) {
                            struct.teamDesc = iprot.readString();
                            struct.setTeamDescIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // ORGCODE
                        if (schemeField.type == TType.STRING) {
                            struct.orgcode = iprot.readString();
                            struct.setOrgcodeIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // TEAM_MEMBERS
                        if (schemeField.type == TType.LIST) {
                            {
                                // The list header supplies the element count, used both as the
                                // ArrayList capacity and as the loop bound; each element is read
                                // by a fresh DrTeamMemberDto from the same protocol. The new list
                                // replaces any list already held.
                                TList _list78 = iprot.readListBegin();
                                struct.teamMembers = new ArrayList<DrTeamMemberDto>(_list78.size);
                                DrTeamMemberDto _elem79;
                                for (int _i80 = 0; _i80 < _list78.size; ++_i80)
                                {
                                    _elem79 = new DrTeamMemberDto();
                                    _elem79.read(iprot);
                                    struct.teamMembers.add(_elem79);
                                }
                                iprot.readListEnd();
                            }
                            struct.setTeamMembersIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // SERVICE_SCOPE
                        if (schemeField.type == TType.STRING) {
                            struct.serviceScope = iprot.readString();
                            struct.setServiceScopeIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            struct.validate();
        }

        /**
         * Validates before any bytes go out, writes only non-null fields in id order, and ends
         * with the STOP marker that the reader's loop waits for.
         */
        public void write(TProtocol oprot, DrTeamDto struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.teamID != null) {
                oprot.writeFieldBegin(TEAM_ID_FIELD_DESC);
                oprot.writeString(struct.teamID);
                oprot.writeFieldEnd();
            }
            if (struct.teamName != null) {
                oprot.writeFieldBegin(TEAM_NAME_FIELD_DESC);
                oprot.writeString(struct.teamName);
                oprot.writeFieldEnd();
            }
            if (struct.teamDesc != null) {
                oprot.writeFieldBegin(TEAM_DESC_FIELD_DESC);
                oprot.writeString(struct.teamDesc);
                oprot.writeFieldEnd();
            }
            if (struct.orgcode != null) {
                oprot.writeFieldBegin(ORGCODE_FIELD_DESC);
                oprot.writeString(struct.orgcode);
                oprot.writeFieldEnd();
            }
            // An empty list is still written as field 5 with count 0, so it reads back as an empty
            // list, not as unset.
            if (struct.teamMembers != null) {
                oprot.writeFieldBegin(TEAM_MEMBERS_FIELD_DESC);
                {
                    // Element type STRUCT and the size come first so the reader can size its list
                    // and bound its loop.
                    oprot.writeListBegin(new TList(TType.STRUCT, struct.teamMembers.size()));
                    for (DrTeamMemberDto _iter81 : struct.teamMembers)
                    {
                        _iter81.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.serviceScope != null) {
                oprot.writeFieldBegin(SERVICE_SCOPE_FIELD_DESC);
                oprot.writeString(struct.serviceScope);
                oprot.writeFieldEnd();
            }
            // This marker is what ends the reader's field loop for this struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Returns a new tuple codec on each call.
     */
    private static class DrTeamDtoTupleSchemeFactory implements SchemeFactory {
        public DrTeamDtoTupleScheme getScheme() {
            return new DrTeamDtoTupleScheme();
        }
    }

    /**
     * Positional codec: a presence bitset, then the set values in fixed id order with no field
     * headers. Writer and reader must therefore agree on field order and count.
     */
    private static class DrTeamDtoTupleScheme extends TupleScheme<DrTeamDto> {

        @Override
        public void write(TProtocol prot, DrTeamDto struct) throws TException {
            // The cast requires a TTupleProtocol, which supplies the bitset methods used below.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i marks field id i+1 as present. With teamID and teamMembers set, bits 0 and 4
            // are on, and the body holds the id string, then the member count and the members.
            BitSet optionals = new BitSet();
            if (struct.isSetTeamID()) {
                optionals.set(0);
            }
            if (struct.isSetTeamName()) {
                optionals.set(1);
            }
            if (struct.isSetTeamDesc()) {
                optionals.set(2);
            }
            if (struct.isSetOrgcode()) {
                optionals.set(3);
            }
            if (struct.isSetTeamMembers()) {
                optionals.set(4);
            }
            if (struct.isSetServiceScope()) {
                optionals.set(5);
            }
            // Writes exactly 6 bits, matching readBitSet(6) on the reading side.
            oprot.writeBitSet(optionals, 6);
            if (struct.isSetTeamID()) {
                oprot.writeString(struct.teamID);
            }
            if (struct.isSetTeamName()) {
                oprot.writeString(struct.teamName);
            }
            if (struct.isSetTeamDesc()) {
                oprot.writeString(struct.teamDesc);
            }
            if (struct.isSetOrgcode()) {
                oprot.writeString(struct.orgcode);
            }
            if (struct.isSetTeamMembers()) {
                {
                    // Only the count is written, with no element type, because the reader assumes
                    // STRUCT.
                    oprot.writeI32(struct.teamMembers.size());
                    for (DrTeamMemberDto _iter82 : struct.teamMembers)
                    {
                        _iter82.write(oprot);
                    }
                }
            }
            if (struct.isSetServiceScope()) {
                oprot.writeString(struct.serviceScope);
            }
        }

        @Override
        public void read(TProtocol prot, DrTeamDto struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Must read the same 6 bits, then the values in the writer's order; a skipped or
            // reordered step would misalign every later value.
            BitSet incoming = iprot.readBitSet(6);
            if (incoming.get(0)) {
                struct.teamID = iprot.readString();
                struct.setTeamIDIsSet(true);
            }
            if (incoming.get(1)) {
                struct.teamName = iprot.readString();
                struct.setTeamNameIsSet(true);
            }
            if (incoming.get(2)) {
                struct.teamDesc = iprot.readString();
                struct.setTeamDescIsSet(true);
            }
            if (incoming.get(3)) {
                struct.orgcode = iprot.readString();
                struct.setOrgcodeIsSet(true);
            }
            if (incoming.get(4)) {
                {
                    // Builds a TList from the bare count so the element loop matches the standard
                    // codec's.
                    TList _list83 = new TList(TType.STRUCT, iprot.readI32());
                    struct.teamMembers = new ArrayList<DrTeamMemberDto>(_list83.size);
                    DrTeamMemberDto _elem84;
                    for (int _i85 = 0; _i85 < _list83.size; ++_i85)
                    {
                        _elem84 = new DrTeamMemberDto();
                        _elem84.read(iprot);
                        struct.teamMembers.add(_elem84);
                    }
                }
                struct.setTeamMembersIsSet(true);
            }
            if (incoming.get(5)) {
                struct.serviceScope = iprot.readString();
                struct.setServiceScopeIsSet(true);
            }
        }
    }

}

/*
 * Holds one record of twenty-four optional values, twenty-one strings and three lists of nested
 * records, and converts it to and from Apache Thrift protocols. A value counts as present exactly
 * when its field is non-null, so the accessors, the unset and isSet methods, equals, hashCode,
 * compareTo and both wire formats all share that one null test. The read and write methods pick a
 * serializer from the schemes map by the protocol's scheme class. The standard scheme writes
 * tagged fields with ids 1 to 24, and the tuple scheme writes a 24-position presence mask followed
 * by the present values in id order. The nested _Fields enum maps those ids and names to fields,
 * and the static metadata map registers every field as OPTIONAL with the library.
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

import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Silences the warnings raised by setFieldValue, which casts a plain Object to parameterized List
 * types without any check on the element types.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class OperationInfoDto implements org.apache.thrift.TBase<OperationInfoDto, OperationInfoDto._Fields>, java.io.Serializable, Cloneable, Comparable<OperationInfoDto> {

    // Struct descriptor handed to writeStructBegin by the standard scheme; it carries only the
    // struct name, and the tuple scheme never uses it.
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("OperationInfoDto");

    // Each field descriptor carries the wire name, the wire type and the numeric id that the
    // standard scheme writes before the value. The id here must match the case label in the
    // standard read, the matching _Fields constant and findByThriftId, or data written with one id
    // would be skipped as unknown when read back.
    private static final org.apache.thrift.protocol.TField OPERATION_APPLY_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("operationApplyId", org.apache.thrift.protocol.TType.STRING, (short) 1);
    private static final org.apache.thrift.protocol.TField OPERATION_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("operationName", org.apache.thrift.protocol.TType.STRING, (short) 2);
    private static final org.apache.thrift.protocol.TField OPERATION_DATE_FIELD_DESC = new org.apache.thrift.protocol.TField("operationDate", org.apache.thrift.protocol.TType.STRING, (short) 3);
    private static final org.apache.thrift.protocol.TField ROOM_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("roomName", org.apache.thrift.protocol.TType.STRING, (short) 4);
    private static final org.apache.thrift.protocol.TField PLATFORM_NUM_FIELD_DESC = new org.apache.thrift.protocol.TField("platformNum", org.apache.thrift.protocol.TType.STRING, (short) 5);
    private static final org.apache.thrift.protocol.TField OPERATION_STATE_FIELD_DESC = new org.apache.thrift.protocol.TField("operationState", org.apache.thrift.protocol.TType.STRING, (short) 6);
    private static final org.apache.thrift.protocol.TField PATIENT_CID_FIELD_DESC = new org.apache.thrift.protocol.TField("patientCid", org.apache.thrift.protocol.TType.STRING, (short) 7);
    private static final org.apache.thrift.protocol.TField CARD_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("cardNo", org.apache.thrift.protocol.TType.STRING, (short) 8);
    private static final org.apache.thrift.protocol.TField OPERATION_DOC_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("operationDocId", org.apache.thrift.protocol.TType.STRING, (short) 9);
    private static final org.apache.thrift.protocol.TField OPERATION_DOC_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("operationDocName", org.apache.thrift.protocol.TType.STRING, (short) 10);
    // Declared as LIST on the wire; the element type STRUCT and the element count are written
    // separately when the list header is emitted.
    private static final org.apache.thrift.protocol.TField OPERATION_ASSISTANTS_FIELD_DESC = new org.apache.thrift.protocol.TField("operationAssistants", org.apache.thrift.protocol.TType.LIST, (short) 11);
    private static final org.apache.thrift.protocol.TField ANESTHESIA_DOC_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("anesthesiaDocId", org.apache.thrift.protocol.TType.STRING, (short) 12);
    private static final org.apache.thrift.protocol.TField ANESTHESIA_DOC_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("anesthesiaDocName", org.apache.thrift.protocol.TType.STRING, (short) 13);
    private static final org.apache.thrift.protocol.TField ANESTHESIA_METHOD_FIELD_DESC = new org.apache.thrift.protocol.TField("anesthesiaMethod", org.apache.thrift.protocol.TType.STRING, (short) 14);
    // Same LIST layout as the assistants list, with id 15.
    private static final org.apache.thrift.protocol.TField OPERATION_WASH_HAND_NURSE_FIELD_DESC = new org.apache.thrift.protocol.TField("operationWashHandNurse", org.apache.thrift.protocol.TType.LIST, (short) 15);
    // Same LIST layout as the assistants list, with id 16.
    private static final org.apache.thrift.protocol.TField OPERATION_PATROL_NURSES_FIELD_DESC = new org.apache.thrift.protocol.TField("operationPatrolNurses", org.apache.thrift.protocol.TType.LIST, (short) 16);
    private static final org.apache.thrift.protocol.TField OPERATION_USE_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("operationUseTime", org.apache.thrift.protocol.TType.STRING, (short) 17);
    private static final org.apache.thrift.protocol.TField BED_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("bedNo", org.apache.thrift.protocol.TType.STRING, (short) 18);
    private static final org.apache.thrift.protocol.TField PATIENT_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("patientName", org.apache.thrift.protocol.TType.STRING, (short) 19);
    private static final org.apache.thrift.protocol.TField PATIENT_GENDER_FIELD_DESC = new org.apache.thrift.protocol.TField("patientGender", org.apache.thrift.protocol.TType.STRING, (short) 20);
    private static final org.apache.thrift.protocol.TField PATIENT_AGE_FIELD_DESC = new org.apache.thrift.protocol.TField("patientAge", org.apache.thrift.protocol.TType.STRING, (short) 21);
    private static final org.apache.thrift.protocol.TField DEPT_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("deptName", org.apache.thrift.protocol.TType.STRING, (short) 22);
    private static final org.apache.thrift.protocol.TField DIAGNOSE_FIELD_DESC = new org.apache.thrift.protocol.TField("diagnose", org.apache.thrift.protocol.TType.STRING, (short) 23);
    // Highest id in use, 24, which is also the width of the presence mask the tuple scheme writes.
    private static final org.apache.thrift.protocol.TField OPERATION_SOURCE_FIELD_DESC = new org.apache.thrift.protocol.TField("operationSource", org.apache.thrift.protocol.TType.STRING, (short) 24);

    // Maps a scheme class to the factory that builds its serializer; read and write look up the
    // entry by the protocol's getScheme() result. Only the two entries added below exist, so a
    // protocol that reports any other scheme class gets null from the lookup and the call fails
    // with a NullPointerException.
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    static {
        // Tag-based protocols that report StandardScheme land here and get the field-by-field
        // reader and writer.
        schemes.put(StandardScheme.class, new OperationInfoDtoStandardSchemeFactory());
        // Only a TTupleProtocol reports TupleScheme, which matters because the tuple serializer
        // casts its protocol to that type.
        schemes.put(TupleScheme.class, new OperationInfoDtoTupleSchemeFactory());
    }

    // Public fields can be assigned directly, skipping the setters; presence still follows the
    // value, so assigning null here is the same as calling unsetOperationApplyId.
    public String operationApplyId; // optional
    public String operationName; // optional
    public String operationDate; // optional
    public String roomName; // optional
    public String platformNum; // optional
    public String operationState; // optional
    public String patientCid; // optional
    public String cardNo; // optional
    public String operationDocId; // optional
    public String operationDocName; // optional
    // Starts as an empty list in the default constructor, so it counts as set on a fresh instance;
    // it becomes null only through unset, setIsSet(false), setFieldValue with null, or direct
    // assignment.
    public List<OperationAssistantDto> operationAssistants; // optional
    public String anesthesiaDocId; // optional
    public String anesthesiaDocName; // optional
    public String anesthesiaMethod; // optional
    // Same presence rule as operationAssistants: a fresh instance holds an empty, non-null list
    // here.
    public List<OperationWashHandNurseDto> operationWashHandNurse; // optional
    // Same presence rule as operationAssistants: a fresh instance holds an empty, non-null list
    // here.
    public List<OperationPatrolNurseDto> operationPatrolNurses; // optional
    public String operationUseTime; // optional
    public String bedNo; // optional
    public String patientName; // optional
    public String patientGender; // optional
    public String patientAge; // optional
    public String deptName; // optional
    public String diagnose; // optional
    public String operationSource; // optional

    // All twenty-one string fields start null and therefore unset, while the three lists start
    // empty but non-null and therefore set. As a result new OperationInfoDto() writes ids 11, 15
    // and 16 with zero elements each, and its toString shows "operationAssistants:[]" rather than
    // null.
    public OperationInfoDto() {
        this.operationAssistants = new ArrayList<OperationAssistantDto>();

        this.operationWashHandNurse = new ArrayList<OperationWashHandNurseDto>();

        this.operationPatrolNurses = new ArrayList<OperationPatrolNurseDto>();

    }

    // Stores every argument by reference, with no copying. A null list argument leaves that list
    // unset, replacing the empty list that this() created, so the arguments alone decide which
    // fields are present.
    public OperationInfoDto(
            String operationApplyId,
            String operationName,
            String operationDate,
            String roomName,
            String platformNum,
            String operationState,
            String patientCid,
            String cardNo,
            String operationDocId,
            String operationDocName,
            List<OperationAssistantDto> operationAssistants,
            String anesthesiaDocId,
            String anesthesiaDocName,
            String anesthesiaMethod,
            List<OperationWashHandNurseDto> operationWashHandNurse,
            List<OperationPatrolNurseDto> operationPatrolNurses,
            String operationUseTime,
            String bedNo,
            String patientName,
            String patientGender,
            String patientAge,
            String deptName,
            String diagnose,
            String operationSource) {
        // The empty lists created here are all overwritten by the list arguments below, so they
        // never reach the finished object.
        this();
        this.operationApplyId = operationApplyId;
        this.operationName = operationName;
        this.operationDate = operationDate;
        this.roomName = roomName;
        this.platformNum = platformNum;
        this.operationState = operationState;
        this.patientCid = patientCid;
        this.cardNo = cardNo;
        this.operationDocId = operationDocId;
        this.operationDocName = operationDocName;
        this.operationAssistants = operationAssistants;
        this.anesthesiaDocId = anesthesiaDocId;
        this.anesthesiaDocName = anesthesiaDocName;
        this.anesthesiaMethod = anesthesiaMethod;
        this.operationWashHandNurse = operationWashHandNurse;
        this.operationPatrolNurses = operationPatrolNurses;
        this.operationUseTime = operationUseTime;
        this.bedNo = bedNo;
        this.patientName = patientName;
        this.patientGender = patientGender;
        this.patientAge = patientAge;
        this.deptName = deptName;
        this.diagnose = diagnose;
        this.operationSource = operationSource;
    }

    // Builds a copy field by field and copies only values that are present in other. Strings are
    // shared because Java strings are immutable. Each list is rebuilt as a new ArrayList whose
    // elements are new objects made by the element type's copy constructor, so adding to or
    // removing from the copy's lists does not touch the original. This constructor does not call
    // this(), so a list that is unset in other stays null in the copy rather than becoming empty.
    // Passing a null other throws a NullPointerException at the first isSet call.
    public OperationInfoDto(OperationInfoDto other) {
        if (other.isSetOperationApplyId()) {
            this.operationApplyId = other.operationApplyId;
        }
        if (other.isSetOperationName()) {
            this.operationName = other.operationName;
        }
        if (other.isSetOperationDate()) {
            this.operationDate = other.operationDate;
        }
        if (other.isSetRoomName()) {
            this.roomName = other.roomName;
        }
        if (other.isSetPlatformNum()) {
            this.platformNum = other.platformNum;
        }
        if (other.isSetOperationState()) {
            this.operationState = other.operationState;
        }
        if (other.isSetPatientCid()) {
            this.patientCid = other.patientCid;
        }
        if (other.isSetCardNo()) {
            this.cardNo = other.cardNo;
        }
        if (other.isSetOperationDocId()) {
            this.operationDocId = other.operationDocId;
        }
        if (other.isSetOperationDocName()) {
            this.operationDocName = other.operationDocName;
        }
        if (other.isSetOperationAssistants()) {
            // The new list is pre-sized to the source size and filled in the same order, so
            // positions match the original one for one.
            List<OperationAssistantDto> __this__operationAssistants = new ArrayList<OperationAssistantDto>(other.operationAssistants.size());
            for (OperationAssistantDto other_element : other.operationAssistants) {
                // How deep this element copy goes is decided by OperationAssistantDto's own copy
                // constructor.
                __this__operationAssistants.add(new OperationAssistantDto(other_element));
            }
            this.operationAssistants = __this__operationAssistants;
        }
        if (other.isSetAnesthesiaDocId()) {
            this.anesthesiaDocId = other.anesthesiaDocId;
        }
        if (other.isSetAnesthesiaDocName()) {
            this.anesthesiaDocName = other.anesthesiaDocName;
        }
        if (other.isSetAnesthesiaMethod()) {
            this.anesthesiaMethod = other.anesthesiaMethod;
        }
        if (other.isSetOperationWashHandNurse()) {
            List<OperationWashHandNurseDto> __this__operationWashHandNurse = new ArrayList<OperationWashHandNurseDto>(other.operationWashHandNurse.size());
            for (OperationWashHandNurseDto other_element : other.operationWashHandNurse) {
                // Element copy made by OperationWashHandNurseDto's copy constructor, in the same
                // order as the source list.
                __this__operationWashHandNurse.add(new OperationWashHandNurseDto(other_element));
            }
            this.operationWashHandNurse = __this__operationWashHandNurse;
        }
        if (other.isSetOperationPatrolNurses()) {
            List<OperationPatrolNurseDto> __this__operationPatrolNurses = new ArrayList<OperationPatrolNurseDto>(other.operationPatrolNurses.size());
            for (OperationPatrolNurseDto other_element : other.operationPatrolNurses) {
                // Element copy made by OperationPatrolNurseDto's copy constructor, in the same
                // order as the source list.
                __this__operationPatrolNurses.add(new OperationPatrolNurseDto(other_element));
            }
            this.operationPatrolNurses = __this__operationPatrolNurses;
        }
        if (other.isSetOperationUseTime()) {
            this.operationUseTime = other.operationUseTime;
        }
        if (other.isSetBedNo()) {
            this.bedNo = other.bedNo;
        }
        if (other.isSetPatientName()) {
            this.patientName = other.patientName;
        }
        if (other.isSetPatientGender()) {
            this.patientGender = other.patientGender;
        }
        if (other.isSetPatientAge()) {
            this.patientAge = other.patientAge;
        }
        if (other.isSetDeptName()) {
            this.deptName = other.deptName;
        }
        if (other.isSetDiagnose()) {
            this.diagnose = other.diagnose;
        }
        if (other.isSetOperationSource()) {
            this.operationSource = other.operationSource;
        }
    }

    // Returns a copy through the copy constructor above, so the copy has the same presence pattern
    // as this object, including any null lists.
    public OperationInfoDto deepCopy() {
        return new OperationInfoDto(this);
    }

    // Returns the object to the state the default constructor produces: every string unset and
    // every list set but empty. The lists are replaced with new instances rather than emptied in
    // place, so a list a caller got earlier from a getter keeps its elements and is no longer
    // attached to this object.
    @Override
    public void clear() {
        this.operationApplyId = null;
        this.operationName = null;
        this.operationDate = null;
        this.roomName = null;
        this.platformNum = null;
        this.operationState = null;
        this.patientCid = null;
        this.cardNo = null;
        this.operationDocId = null;
        this.operationDocName = null;
        this.operationAssistants = new ArrayList<OperationAssistantDto>();

        this.anesthesiaDocId = null;
        this.anesthesiaDocName = null;
        this.anesthesiaMethod = null;
        this.operationWashHandNurse = new ArrayList<OperationWashHandNurseDto>();

        this.operationPatrolNurses = new ArrayList<OperationPatrolNurseDto>();

        this.operationUseTime = null;
        this.bedNo = null;
        this.patientName = null;
        this.patientGender = null;
        this.patientAge = null;
        this.deptName = null;
        this.diagnose = null;
        this.operationSource = null;
    }

    // Returns the stored reference, or null when the field is unset; there is no default value.
    public String getOperationApplyId() {
        return this.operationApplyId;
    }

    // Fluent setter that returns this so calls can be chained; passing null leaves the field
    // unset, so both schemes then skip id 1.
    public OperationInfoDto setOperationApplyId(String operationApplyId) {
        this.operationApplyId = operationApplyId;
        return this;
    }

    // Equivalent to setOperationApplyId(null).
    public void unsetOperationApplyId() {
        this.operationApplyId = null;
    }

    /**
     * Returns true if field operationApplyId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOperationApplyId() {
        // Any non-null string counts as set; the content of the string is never examined.
        return this.operationApplyId != null;
    }

    // Passing false clears the value. Passing true changes nothing, because presence is the
    // non-null value itself; both readers call it with true right after assigning a value, where
    // it has no effect.
    public void setOperationApplyIdIsSet(boolean value) {
        if (!value) {
            this.operationApplyId = null;
        }
    }

    public String getOperationName() {
        return this.operationName;
    }

    // Null unsets the field, and both schemes then skip id 2.
    public OperationInfoDto setOperationName(String operationName) {
        this.operationName = operationName;
        return this;
    }

    public void unsetOperationName() {
        this.operationName = null;
    }

    /**
     * Returns true if field operationName is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOperationName() {
        return this.operationName != null;
    }

    public void setOperationNameIsSet(boolean value) {
        if (!value) {
            this.operationName = null;
        }
    }

    public String getOperationDate() {
        return this.operationDate;
    }

    // Null unsets the field, and both schemes then skip id 3.
    public OperationInfoDto setOperationDate(String operationDate) {
        this.operationDate = operationDate;
        return this;
    }

    public void unsetOperationDate() {
        this.operationDate = null;
    }

    /**
     * Returns true if field operationDate is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOperationDate() {
        return this.operationDate != null;
    }

    public void setOperationDateIsSet(boolean value) {
        if (!value) {
            this.operationDate = null;
        }
    }

    public String getRoomName() {
        return this.roomName;
    }

    // Null unsets the field, and both schemes then skip id 4.
    public OperationInfoDto setRoomName(String roomName) {
        this.roomName = roomName;
        return this;
    }

    public void unsetRoomName() {
        this.roomName = null;
    }

    /**
     * Returns true if field roomName is set (has been assigned a value) and false otherwise
     */
    public boolean isSetRoomName() {
        return this.roomName != null;
    }

    public void setRoomNameIsSet(boolean value) {
        if (!value) {
            this.roomName = null;
        }
    }

    public String getPlatformNum() {
        return this.platformNum;
    }

    // Null unsets the field, and both schemes then skip id 5.
    public OperationInfoDto setPlatformNum(String platformNum) {
        this.platformNum = platformNum;
        return this;
    }

    public void unsetPlatformNum() {
        this.platformNum = null;
    }

    /**
     * Returns true if field platformNum is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPlatformNum() {
        return this.platformNum != null;
    }

    public void setPlatformNumIsSet(boolean value) {
        if (!value) {
            this.platformNum = null;
        }
    }

    public String getOperationState() {
        return this.operationState;
    }

    // Null unsets the field, and both schemes then skip id 6.
    public OperationInfoDto setOperationState(String operationState) {
        this.operationState = operationState;
        return this;
    }

    public void unsetOperationState() {
        this.operationState = null;
    }

    /**
     * Returns true if field operationState is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOperationState() {
        return this.operationState != null;
    }

    public void setOperationStateIsSet(boolean value) {
        if (!value) {
            this.operationState = null;
        }
    }

    public String getPatientCid() {
        return this.patientCid;
    }

    // Null unsets the field, and both schemes then skip id 7.
    public OperationInfoDto setPatientCid(String patientCid) {
        this.patientCid = patientCid;
        return this;
    }

    public void unsetPatientCid() {
        this.patientCid = null;
    }

    /**
     * Returns true if field patientCid is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPatientCid() {
        return this.patientCid != null;
    }

    public void setPatientCidIsSet(boolean value) {
        if (!value) {
            this.patientCid = null;
        }
    }

    public String getCardNo() {
        return this.cardNo;
    }

    // Null unsets the field, and both schemes then skip id 8.
    public OperationInfoDto setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public void unsetCardNo() {
        this.cardNo = null;
    }

    /**
     * Returns true if field cardNo is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCardNo() {
        return this.cardNo != null;
    }

    public void setCardNoIsSet(boolean value) {
        if (!value) {
            this.cardNo = null;
        }
    }

    public String getOperationDocId() {
        return this.operationDocId;
    }

    // Null unsets the field, and both schemes then skip id 9.
    public OperationInfoDto setOperationDocId(String operationDocId) {
        this.operationDocId = operationDocId;
        return this;
    }

    public void unsetOperationDocId() {
        this.operationDocId = null;
    }

    /**
     * Returns true if field operationDocId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOperationDocId() {
        return this.operationDocId != null;
    }

    public void setOperationDocIdIsSet(boolean value) {
        if (!value) {
            this.operationDocId = null;
        }
    }

    public String getOperationDocName() {
        return this.operationDocName;
    }

    // Null unsets the field, and both schemes then skip id 10.
    public OperationInfoDto setOperationDocName(String operationDocName) {
        this.operationDocName = operationDocName;
        return this;
    }

    public void unsetOperationDocName() {
        this.operationDocName = null;
    }

    /**
     * Returns true if field operationDocName is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOperationDocName() {
        return this.operationDocName != null;
    }

    public void setOperationDocNameIsSet(boolean value) {
        if (!value) {
            this.operationDocName = null;
        }
    }

    // Returns 0 both when the list is unset and when it is empty, so this count cannot tell those
    // two cases apart; use isSetOperationAssistants for that.
    public int getOperationAssistantsSize() {
        return (this.operationAssistants == null) ? 0 : this.operationAssistants.size();
    }

    // Unlike the size method, this returns null when the list is unset, so callers must check for
    // null before iterating.
    public java.util.Iterator<OperationAssistantDto> getOperationAssistantsIterator() {
        return (this.operationAssistants == null) ? null : this.operationAssistants.iterator();
    }

    // Creates the list on demand when it is unset, so adding after an unset makes the field
    // present again. The element is stored as given; a null element would later make the write
    // loops fail with a NullPointerException when they call write on it.
    public void addToOperationAssistants(OperationAssistantDto elem) {
        if (this.operationAssistants == null) {
            this.operationAssistants = new ArrayList<OperationAssistantDto>();
        }
        this.operationAssistants.add(elem);
    }

    // Returns the live list, not a copy, so changes made through it change this object and
    // everything that compares, hashes or writes it.
    public List<OperationAssistantDto> getOperationAssistants() {
        return this.operationAssistants;
    }

    // Stores the caller's list by reference, so the caller and this object share it afterwards;
    // null unsets the field and id 11 is no longer written.
    public OperationInfoDto setOperationAssistants(List<OperationAssistantDto> operationAssistants) {
        this.operationAssistants = operationAssistants;
        return this;
    }

    // After this call the size method returns 0, the iterator method returns null, and the add
    // method will create a new list.
    public void unsetOperationAssistants() {
        this.operationAssistants = null;
    }

    /**
     * Returns true if field operationAssistants is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOperationAssistants() {
        return this.operationAssistants != null;
    }

    public void setOperationAssistantsIsSet(boolean value) {
        if (!value) {
            this.operationAssistants = null;
        }
    }

    public String getAnesthesiaDocId() {
        return this.anesthesiaDocId;
    }

    // Null unsets the field, and both schemes then skip id 12.
    public OperationInfoDto setAnesthesiaDocId(String anesthesiaDocId) {
        this.anesthesiaDocId = anesthesiaDocId;
        return this;
    }

    public void unsetAnesthesiaDocId() {
        this.anesthesiaDocId = null;
    }

    /**
     * Returns true if field anesthesiaDocId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetAnesthesiaDocId() {
        return this.anesthesiaDocId != null;
    }

    public void setAnesthesiaDocIdIsSet(boolean value) {
        if (!value) {
            this.anesthesiaDocId = null;
        }
    }

    public String getAnesthesiaDocName() {
        return this.anesthesiaDocName;
    }

    // Null unsets the field, and both schemes then skip id 13.
    public OperationInfoDto setAnesthesiaDocName(String anesthesiaDocName) {
        this.anesthesiaDocName = anesthesiaDocName;
        return this;
    }

    public void unsetAnesthesiaDocName() {
        this.anesthesiaDocName = null;
    }

    /**
     * Returns true if field anesthesiaDocName is set (has been assigned a value) and false otherwise
     */
    public boolean isSetAnesthesiaDocName() {
        return this.anesthesiaDocName != null;
    }

    public void setAnesthesiaDocNameIsSet(boolean value) {
        if (!value) {
            this.anesthesiaDocName = null;
        }
    }

    public String getAnesthesiaMethod() {
        return this.anesthesiaMethod;
    }

    // Null unsets the field, and both schemes then skip id 14.
    public OperationInfoDto setAnesthesiaMethod(String anesthesiaMethod) {
        this.anesthesiaMethod = anesthesiaMethod;
        return this;
    }

    public void unsetAnesthesiaMethod() {
        this.anesthesiaMethod = null;
    }

    /**
     * Returns true if field anesthesiaMethod is set (has been assigned a value) and false otherwise
     */
    public boolean isSetAnesthesiaMethod() {
        return this.anesthesiaMethod != null;
    }

    public void setAnesthesiaMethodIsSet(boolean value) {
        if (!value) {
            this.anesthesiaMethod = null;
        }
    }

    // Returns 0 both when the list is unset and when it is empty.
    public int getOperationWashHandNurseSize() {
        return (this.operationWashHandNurse == null) ? 0 : this.operationWashHandNurse.size();
    }

    // Returns null when the list is unset, not an empty iterator.
    public java.util.Iterator<OperationWashHandNurseDto> getOperationWashHandNurseIterator() {
        return (this.operationWashHandNurse == null) ? null : this.operationWashHandNurse.iterator();
    }

    // Creates the list on demand when it is unset, which makes the field present again.
    public void addToOperationWashHandNurse(OperationWashHandNurseDto elem) {
        if (this.operationWashHandNurse == null) {
            this.operationWashHandNurse = new ArrayList<OperationWashHandNurseDto>();
        }
        this.operationWashHandNurse.add(elem);
    }

    // Returns the live list; changes made through it are visible in this object.
    public List<OperationWashHandNurseDto> getOperationWashHandNurse() {
        return this.operationWashHandNurse;
    }

    // Stores the caller's list by reference; null unsets id 15.
    public OperationInfoDto setOperationWashHandNurse(List<OperationWashHandNurseDto> operationWashHandNurse) {
        this.operationWashHandNurse = operationWashHandNurse;
        return this;
    }

    public void unsetOperationWashHandNurse() {
        this.operationWashHandNurse = null;
    }

    /**
     * Returns true if field operationWashHandNurse is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOperationWashHandNurse() {
        return this.operationWashHandNurse != null;
    }

    public void setOperationWashHandNurseIsSet(boolean value) {
        if (!value) {
            this.operationWashHandNurse = null;
        }
    }

    // Returns 0 both when the list is unset and when it is empty.
    public int getOperationPatrolNursesSize() {
        return (this.operationPatrolNurses == null) ? 0 : this.operationPatrolNurses.size();
    }

    // Returns null when the list is unset, not an empty iterator.
    public java.util.Iterator<OperationPatrolNurseDto> getOperationPatrolNursesIterator() {
        return (this.operationPatrolNurses == null) ? null : this.operationPatrolNurses.iterator();
    }

    // Creates the list on demand when it is unset, which makes the field present again.
    public void addToOperationPatrolNurses(OperationPatrolNurseDto elem) {
        if (this.operationPatrolNurses == null) {
            this.operationPatrolNurses = new ArrayList<OperationPatrolNurseDto>();
        }
        this.operationPatrolNurses.add(elem);
    }

    // Returns the live list; changes made through it are visible in this object.
    public List<OperationPatrolNurseDto> getOperationPatrolNurses() {
        return this.operationPatrolNurses;
    }

    // Stores the caller's list by reference; null unsets id 16.
    public OperationInfoDto setOperationPatrolNurses(List<OperationPatrolNurseDto> operationPatrolNurses) {
        this.operationPatrolNurses = operationPatrolNurses;
        return this;
    }

    public void unsetOperationPatrolNurses() {
        this.operationPatrolNurses = null;
    }

    /**
     * Returns true if field operationPatrolNurses is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOperationPatrolNurses() {
        return this.operationPatrolNurses != null;
    }

    public void setOperationPatrolNursesIsSet(boolean value) {
        if (!value) {
            this.operationPatrolNurses = null;
        }
    }

    public String getOperationUseTime() {
        return this.operationUseTime;
    }

    // Null unsets the field, and both schemes then skip id 17.
    public OperationInfoDto setOperationUseTime(String operationUseTime) {
        this.operationUseTime = operationUseTime;
        return this;
    }

    public void unsetOperationUseTime() {
        this.operationUseTime = null;
    }

    /**
     * Returns true if field operationUseTime is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOperationUseTime() {
        return this.operationUseTime != null;
    }

    public void setOperationUseTimeIsSet(boolean value) {
        if (!value) {
            this.operationUseTime = null;
        }
    }

    public String getBedNo() {
        return this.bedNo;
    }

    // Null unsets the field, and both schemes then skip id 18.
    public OperationInfoDto setBedNo(String bedNo) {
        this.bedNo = bedNo;
        return this;
    }

    public void unsetBedNo() {
        this.bedNo = null;
    }

    /**
     * Returns true if field bedNo is set (has been assigned a value) and false otherwise
     */
    public boolean isSetBedNo() {
        return this.bedNo != null;
    }

    public void setBedNoIsSet(boolean value) {
        if (!value) {
            this.bedNo = null;
        }
    }

    public String getPatientName() {
        return this.patientName;
    }

    // Null unsets the field, and both schemes then skip id 19.
    public OperationInfoDto setPatientName(String patientName) {
        this.patientName = patientName;
        return this;
    }

    public void unsetPatientName() {
        this.patientName = null;
    }

    /**
     * Returns true if field patientName is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPatientName() {
        return this.patientName != null;
    }

    public void setPatientNameIsSet(boolean value) {
        if (!value) {
            this.patientName = null;
        }
    }

    public String getPatientGender() {
        return this.patientGender;
    }

    // Null unsets the field, and both schemes then skip id 20.
    public OperationInfoDto setPatientGender(String patientGender) {
        this.patientGender = patientGender;
        return this;
    }

    public void unsetPatientGender() {
        this.patientGender = null;
    }

    /**
     * Returns true if field patientGender is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPatientGender() {
        return this.patientGender != null;
    }

    public void setPatientGenderIsSet(boolean value) {
        if (!value) {
            this.patientGender = null;
        }
    }

    public String getPatientAge() {
        return this.patientAge;
    }

    // Null unsets the field, and both schemes then skip id 21.
    public OperationInfoDto setPatientAge(String patientAge) {
        this.patientAge = patientAge;
        return this;
    }

    public void unsetPatientAge() {
        this.patientAge = null;
    }

    /**
     * Returns true if field patientAge is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPatientAge() {
        return this.patientAge != null;
    }

    public void setPatientAgeIsSet(boolean value) {
        if (!value) {
            this.patientAge = null;
        }
    }

    public String getDeptName() {
        return this.deptName;
    }

    // Null unsets the field, and both schemes then skip id 22.
    public OperationInfoDto setDeptName(String deptName) {
        this.deptName = deptName;
        return this;
    }

    public void unsetDeptName() {
        this.deptName = null;
    }

    /**
     * Returns true if field deptName is set (has been assigned a value) and false otherwise
     */
    public boolean isSetDeptName() {
        return this.deptName != null;
    }

    public void setDeptNameIsSet(boolean value) {
        if (!value) {
            this.deptName = null;
        }
    }

    public String getDiagnose() {
        return this.diagnose;
    }

    // Null unsets the field, and both schemes then skip id 23.
    public OperationInfoDto setDiagnose(String diagnose) {
        this.diagnose = diagnose;
        return this;
    }

    public void unsetDiagnose() {
        this.diagnose = null;
    }

    /**
     * Returns true if field diagnose is set (has been assigned a value) and false otherwise
     */
    public boolean isSetDiagnose() {
        return this.diagnose != null;
    }

    public void setDiagnoseIsSet(boolean value) {
        if (!value) {
            this.diagnose = null;
        }
    }

    public String getOperationSource() {
        return this.operationSource;
    }

    // Null unsets the field, and both schemes then skip id 24.
    public OperationInfoDto setOperationSource(String operationSource) {
        this.operationSource = operationSource;
        return this;
    }

    public void unsetOperationSource() {
        this.operationSource = null;
    }

    /**
     * Returns true if field operationSource is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOperationSource() {
        return this.operationSource != null;
    }

    public void setOperationSourceIsSet(boolean value) {
        if (!value) {
            this.operationSource = null;
        }
    }

    // Generic setter keyed by field constant: a null value goes to the matching unset method and
    // any other value is cast to the field's type and passed to the typed setter. A value of the
    // wrong class throws a ClassCastException. A null field makes the switch itself throw a
    // NullPointerException, because Java cannot switch on a null enum.
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case OPERATION_APPLY_ID:
                if (value == null) {
                    unsetOperationApplyId();
                } else {
                    setOperationApplyId((String) value);
                }
                break;

            case OPERATION_NAME:
                if (value == null) {
                    unsetOperationName();
                } else {
                    setOperationName((String) value);
                }
                break;

            case OPERATION_DATE:
                if (value == null) {
                    unsetOperationDate();
                } else {
                    setOperationDate((String) value);
                }
                break;

            case ROOM_NAME:
                if (value == null) {
                    unsetRoomName();
                } else {
                    setRoomName((String) value);
                }
                break;

            case PLATFORM_NUM:
                if (value == null) {
                    unsetPlatformNum();
                } else {
                    setPlatformNum((String) value);
                }
                break;

            case OPERATION_STATE:
                if (value == null) {
                    unsetOperationState();
                } else {
                    setOperationState((String) value);
                }
                break;

            case PATIENT_CID:
                if (value == null) {
                    unsetPatientCid();
                } else {
                    setPatientCid((String) value);
                }
                break;

            case CARD_NO:
                if (value == null) {
                    unsetCardNo();
                } else {
                    setCardNo((String) value);
                }
                break;

            case OPERATION_DOC_ID:
                if (value == null) {
                    unsetOperationDocId();
                } else {
                    setOperationDocId((String) value);
                }
                break;

            case OPERATION_DOC_NAME:
                if (value == null) {
                    unsetOperationDocName();
                } else {
                    setOperationDocName((String) value);
                }
                break;

            case OPERATION_ASSISTANTS:
                if (value == null) {
                    unsetOperationAssistants();
                } else {
                    // This cast only checks that the value is a List. Its elements are not checked
                    // here, so a wrongly typed element surfaces only later, when the list is read
                    // as OperationAssistantDto or written.
                    setOperationAssistants((List<OperationAssistantDto>) value);
                }
                break;

            case ANESTHESIA_DOC_ID:
                if (value == null) {
                    unsetAnesthesiaDocId();
                } else {
                    setAnesthesiaDocId((String) value);
                }
                break;

            case ANESTHESIA_DOC_NAME:
                if (value == null) {
                    unsetAnesthesiaDocName();
                } else {
                    setAnesthesiaDocName((String) value);
                }
                break;

            case ANESTHESIA_METHOD:
                if (value == null) {
                    unsetAnesthesiaMethod();
                } else {
                    setAnesthesiaMethod((String) value);
                }
                break;

            case OPERATION_WASH_HAND_NURSE:
                if (value == null) {
                    unsetOperationWashHandNurse();
                } else {
                    // Same unchecked list cast as for assistants: the element types are not
                    // verified at this point.
                    setOperationWashHandNurse((List<OperationWashHandNurseDto>) value);
                }
                break;

            case OPERATION_PATROL_NURSES:
                if (value == null) {
                    unsetOperationPatrolNurses();
                } else {
                    // Same unchecked list cast as for assistants: the element types are not
                    // verified at this point.
                    setOperationPatrolNurses((List<OperationPatrolNurseDto>) value);
                }
                break;

            case OPERATION_USE_TIME:
                if (value == null) {
                    unsetOperationUseTime();
                } else {
                    setOperationUseTime((String) value);
                }
                break;

            case BED_NO:
                if (value == null) {
                    unsetBedNo();
                } else {
                    setBedNo((String) value);
                }
                break;

            case PATIENT_NAME:
                if (value == null) {
                    unsetPatientName();
                } else {
                    setPatientName((String) value);
                }
                break;

            case PATIENT_GENDER:
                if (value == null) {
                    unsetPatientGender();
                } else {
                    setPatientGender((String) value);
                }
                break;

            case PATIENT_AGE:
                if (value == null) {
                    unsetPatientAge();
                } else {
                    setPatientAge((String) value);
                }
                break;

            case DEPT_NAME:
                if (value == null) {
                    unsetDeptName();
                } else {
                    setDeptName((String) value);
                }
                break;

            case DIAGNOSE:
                if (value == null) {
                    unsetDiagnose();
                } else {
                    setDiagnose((String) value);
                }
                break;

            case OPERATION_SOURCE:
                if (value == null) {
                    unsetOperationSource();
                } else {
                    setOperationSource((String) value);
                }
                break;

        }
    }

    // Generic getter keyed by field constant. It returns null for unset fields and the live list
    // for the three list fields; a null field throws a NullPointerException from the switch.
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case OPERATION_APPLY_ID:
                return getOperationApplyId();

            case OPERATION_NAME:
                return getOperationName();

            case OPERATION_DATE:
                return getOperationDate();

            case ROOM_NAME:
                return getRoomName();

            case PLATFORM_NUM:
                return getPlatformNum();

            case OPERATION_STATE:
                return getOperationState();

            case PATIENT_CID:
                return getPatientCid();

            case CARD_NO:
                return getCardNo();

            case OPERATION_DOC_ID:
                return getOperationDocId();

            case OPERATION_DOC_NAME:
                return getOperationDocName();

            case OPERATION_ASSISTANTS:
                return getOperationAssistants();

            case ANESTHESIA_DOC_ID:
                return getAnesthesiaDocId();

            case ANESTHESIA_DOC_NAME:
                return getAnesthesiaDocName();

            case ANESTHESIA_METHOD:
                return getAnesthesiaMethod();

            case OPERATION_WASH_HAND_NURSE:
                return getOperationWashHandNurse();

            case OPERATION_PATROL_NURSES:
                return getOperationPatrolNurses();

            case OPERATION_USE_TIME:
                return getOperationUseTime();

            case BED_NO:
                return getBedNo();

            case PATIENT_NAME:
                return getPatientName();

            case PATIENT_GENDER:
                return getPatientGender();

            case PATIENT_AGE:
                return getPatientAge();

            case DEPT_NAME:
                return getDeptName();

            case DIAGNOSE:
                return getDiagnose();

            case OPERATION_SOURCE:
                return getOperationSource();

        }
        // Reached only by a constant without a case above; each of the 24 current constants has
        // one, so this line exists to satisfy the compiler's need for a return.
        throw new IllegalStateException();
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
     */
    public boolean isSet(_Fields field) {
        // Unlike getFieldValue and setFieldValue, a null field is rejected explicitly here with
        // IllegalArgumentException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case OPERATION_APPLY_ID:
                return isSetOperationApplyId();
            case OPERATION_NAME:
                return isSetOperationName();
            case OPERATION_DATE:
                return isSetOperationDate();
            case ROOM_NAME:
                return isSetRoomName();
            case PLATFORM_NUM:
                return isSetPlatformNum();
            case OPERATION_STATE:
                return isSetOperationState();
            case PATIENT_CID:
                return isSetPatientCid();
            case CARD_NO:
                return isSetCardNo();
            case OPERATION_DOC_ID:
                return isSetOperationDocId();
            case OPERATION_DOC_NAME:
                return isSetOperationDocName();
            case OPERATION_ASSISTANTS:
                return isSetOperationAssistants();
            case ANESTHESIA_DOC_ID:
                return isSetAnesthesiaDocId();
            case ANESTHESIA_DOC_NAME:
                return isSetAnesthesiaDocName();
            case ANESTHESIA_METHOD:
                return isSetAnesthesiaMethod();
            case OPERATION_WASH_HAND_NURSE:
                return isSetOperationWashHandNurse();
            case OPERATION_PATROL_NURSES:
                return isSetOperationPatrolNurses();
            case OPERATION_USE_TIME:
                return isSetOperationUseTime();
            case BED_NO:
                return isSetBedNo();
            case PATIENT_NAME:
                return isSetPatientName();
            case PATIENT_GENDER:
                return isSetPatientGender();
            case PATIENT_AGE:
                return isSetPatientAge();
            case DEPT_NAME:
                return isSetDeptName();
            case DIAGNOSE:
                return isSetDiagnose();
            case OPERATION_SOURCE:
                return isSetOperationSource();
        }
        // As in getFieldValue, unreachable for the 24 current constants.
        throw new IllegalStateException();
    }

    // Delegates to the typed overload for any OperationInfoDto, including subclass instances,
    // because the test is instanceof rather than an exact class match.
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof OperationInfoDto)
            return this.equals((OperationInfoDto) that);
        return false;
    }

    // Compares the fields in id order and returns false at the first difference. For each field,
    // both unset counts as equal, exactly one set gives false, and both set compares the values
    // with equals. Example: if a has diagnose "x" and b has diagnose unset while every other field
    // matches, the result is false at the diagnose block.
    public boolean equals(OperationInfoDto that) {
        if (that == null)
            return false;

        // The leading true has no effect; each flag is just the presence test for that side.
        boolean this_present_operationApplyId = true && this.isSetOperationApplyId();
        boolean that_present_operationApplyId = true && that.isSetOperationApplyId();
        // Skips the whole field when neither side has it, so two unset values count as equal.
        if (this_present_operationApplyId || that_present_operationApplyId) {
            // Exactly one side present means the records differ.
            if (!(this_present_operationApplyId && that_present_operationApplyId))
                return false;
            // Both sides are present here, so neither value is null and equals can be called
            // directly.
            if (!this.operationApplyId.equals(that.operationApplyId))
                return false;
        }

        boolean this_present_operationName = true && this.isSetOperationName();
        boolean that_present_operationName = true && that.isSetOperationName();
        if (this_present_operationName || that_present_operationName) {
            if (!(this_present_operationName && that_present_operationName))
                return false;
            if (!this.operationName.equals(that.operationName))
                return false;
        }

        boolean this_present_operationDate = true && this.isSetOperationDate();
        boolean that_present_operationDate = true && that.isSetOperationDate();
        if (this_present_operationDate || that_present_operationDate) {
            if (!(this_present_operationDate && that_present_operationDate))
                return false;
            if (!this.operationDate.equals(that.operationDate))
                return false;
        }

        boolean this_present_roomName = true && this.isSetRoomName();
        boolean that_present_roomName = true && that.isSetRoomName();
        if (this_present_roomName || that_present_roomName) {
            if (!(this_present_roomName && that_present_roomName))
                return false;
            if (!this.roomName.equals(that.roomName))
                return false;
        }

        boolean this_present_platformNum = true && this.isSetPlatformNum();
        boolean that_present_platformNum = true && that.isSetPlatformNum();
        if (this_present_platformNum || that_present_platformNum) {
            if (!(this_present_platformNum && that_present_platformNum))
                return false;
            if (!this.platformNum.equals(that.platformNum))
                return false;
        }

        boolean this_present_operationState = true && this.isSetOperationState();
        boolean that_present_operationState = true && that.isSetOperationState();
        if (this_present_operationState || that_present_operationState) {
            if (!(this_present_operationState && that_present_operationState))
                return false;
            if (!this.operationState.equals(that.operationState))
                return false;
        }

        boolean this_present_patientCid = true && this.isSetPatientCid();
        boolean that_present_patientCid = true && that.isSetPatientCid();
        if (this_present_patientCid || that_present_patientCid) {
            if (!(this_present_patientCid && that_present_patientCid))
                return false;
            if (!this.patientCid.equals(that.patientCid))
                return false;
        }

        boolean this_present_cardNo = true && this.isSetCardNo();
        boolean that_present_cardNo = true && that.isSetCardNo();
        if (this_present_cardNo || that_present_cardNo) {
            if (!(this_present_cardNo && that_present_cardNo))
                return false;
            if (!this.cardNo.equals(that.cardNo))
                return false;
        }

        boolean this_present_operationDocId = true && this.isSetOperationDocId();
        boolean that_present_operationDocId = true && that.isSetOperationDocId();
        if (this_present_operationDocId || that_present_operationDocId) {
            if (!(this_present_operationDocId && that_present_operationDocId))
                return false;
            if (!this.operationDocId.equals(that.operationDocId))
                return false;
        }

        boolean this_present_operationDocName = true && this.isSetOperationDocName();
        boolean that_present_operationDocName = true && that.isSetOperationDocName();
        if (this_present_operationDocName || that_present_operationDocName) {
            if (!(this_present_operationDocName && that_present_operationDocName))
                return false;
            if (!this.operationDocName.equals(that.operationDocName))
                return false;
        }

        // Presence matters for lists too: a cleared object has an empty, present list, while one
        // after unsetOperationAssistants has none, so the two compare unequal even though both
        // hold no assistants.
        boolean this_present_operationAssistants = true && this.isSetOperationAssistants();
        boolean that_present_operationAssistants = true && that.isSetOperationAssistants();
        if (this_present_operationAssistants || that_present_operationAssistants) {
            if (!(this_present_operationAssistants && that_present_operationAssistants))
                return false;
            // Uses List.equals, which requires the same size and pairwise equal elements in the
            // same order, so the element type's equals decides the outcome.
            if (!this.operationAssistants.equals(that.operationAssistants))
                return false;
        }

        boolean this_present_anesthesiaDocId = true && this.isSetAnesthesiaDocId();
        boolean that_present_anesthesiaDocId = true && that.isSetAnesthesiaDocId();
        if (this_present_anesthesiaDocId || that_present_anesthesiaDocId) {
            if (!(this_present_anesthesiaDocId && that_present_anesthesiaDocId))
                return false;
            if (!this.anesthesiaDocId.equals(that.anesthesiaDocId))
                return false;
        }

        boolean this_present_anesthesiaDocName = true && this.isSetAnesthesiaDocName();
        boolean that_present_anesthesiaDocName = true && that.isSetAnesthesiaDocName();
        if (this_present_anesthesiaDocName || that_present_anesthesiaDocName) {
            if (!(this_present_anesthesiaDocName && that_present_anesthesiaDocName))
                return false;
            if (!this.anesthesiaDocName.equals(that.anesthesiaDocName))
                return false;
        }

        boolean this_present_anesthesiaMethod = true && this.isSetAnesthesiaMethod();
        boolean that_present_anesthesiaMethod = true && that.isSetAnesthesiaMethod();
        if (this_present_anesthesiaMethod || that_present_anesthesiaMethod) {
            if (!(this_present_anesthesiaMethod && that_present_anesthesiaMethod))
                return false;
            if (!this.anesthesiaMethod.equals(that.anesthesiaMethod))
                return false;
        }

        boolean this_present_operationWashHandNurse = true && this.isSetOperationWashHandNurse();
        boolean that_present_operationWashHandNurse = true && that.isSetOperationWashHandNurse();
        if (this_present_operationWashHandNurse || that_present_operationWashHandNurse) {
            if (!(this_present_operationWashHandNurse && that_present_operationWashHandNurse))
                return false;
            // Same ordered, element-wise list comparison as for assistants.
            if (!this.operationWashHandNurse.equals(that.operationWashHandNurse))
                return false;
        }

        boolean this_present_operationPatrolNurses = true && this.isSetOperationPatrolNurses();
        boolean that_present_operationPatrolNurses = true && that.isSetOperationPatrolNurses();
        if (this_present_operationPatrolNurses || that_present_operationPatrolNurses) {
            if (!(this_present_operationPatrolNurses && that_present_operationPatrolNurses))
                return false;
            // Same ordered, element-wise list comparison as for assistants.
            if (!this.operationPatrolNurses.equals(that.operationPatrolNurses))
                return false;
        }

        boolean this_present_operationUseTime = true && this.isSetOperationUseTime();
        boolean that_present_operationUseTime = true && that.isSetOperationUseTime();
        if (this_present_operationUseTime || that_present_operationUseTime) {
            if (!(this_present_operationUseTime && that_present_operationUseTime))
                return false;
            if (!this.operationUseTime.equals(that.operationUseTime))
                return false;
        }

        boolean this_present_bedNo = true && this.isSetBedNo();
        boolean that_present_bedNo = true && that.isSetBedNo();
        if (this_present_bedNo || that_present_bedNo) {
            if (!(this_present_bedNo && that_present_bedNo))
                return false;
            if (!this.bedNo.equals(that.bedNo))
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

        boolean this_present_patientGender = true && this.isSetPatientGender();
        boolean that_present_patientGender = true && that.isSetPatientGender();
        if (this_present_patientGender || that_present_patientGender) {
            if (!(this_present_patientGender && that_present_patientGender))
                return false;
            if (!this.patientGender.equals(that.patientGender))
                return false;
        }

        boolean this_present_patientAge = true && this.isSetPatientAge();
        boolean that_present_patientAge = true && that.isSetPatientAge();
        if (this_present_patientAge || that_present_patientAge) {
            if (!(this_present_patientAge && that_present_patientAge))
                return false;
            if (!this.patientAge.equals(that.patientAge))
                return false;
        }

        boolean this_present_deptName = true && this.isSetDeptName();
        boolean that_present_deptName = true && that.isSetDeptName();
        if (this_present_deptName || that_present_deptName) {
            if (!(this_present_deptName && that_present_deptName))
                return false;
            if (!this.deptName.equals(that.deptName))
                return false;
        }

        boolean this_present_diagnose = true && this.isSetDiagnose();
        boolean that_present_diagnose = true && that.isSetDiagnose();
        if (this_present_diagnose || that_present_diagnose) {
            if (!(this_present_diagnose && that_present_diagnose))
                return false;
            if (!this.diagnose.equals(that.diagnose))
                return false;
        }

        boolean this_present_operationSource = true && this.isSetOperationSource();
        boolean that_present_operationSource = true && that.isSetOperationSource();
        if (this_present_operationSource || that_present_operationSource) {
            if (!(this_present_operationSource && that_present_operationSource))
                return false;
            if (!this.operationSource.equals(that.operationSource))
                return false;
        }

        // Every one of the 24 fields agreed in presence and, where present, in value.
        return true;
    }

    // Builds a list holding, for each field in id order, its presence flag followed by its value
    // when present, then hashes that list. Objects that are equal under equals produce identical
    // lists and therefore equal hashes. Example: with only operationName "A" set and the lists
    // unset, the list begins [false, true, "A", false, ...].
    @Override
    public int hashCode() {
        List<Object> list = new ArrayList<Object>();

        // Like equals, the constant true conjunct leaves just the presence test.
        boolean present_operationApplyId = true && (isSetOperationApplyId());
        list.add(present_operationApplyId);
        // An unset value adds no element, but its false flag still shifts the hash, so an unset
        // field and a present one never contribute the same entries.
        if (present_operationApplyId)
            list.add(operationApplyId);

        boolean present_operationName = true && (isSetOperationName());
        list.add(present_operationName);
        if (present_operationName)
            list.add(operationName);

        boolean present_operationDate = true && (isSetOperationDate());
        list.add(present_operationDate);
        if (present_operationDate)
            list.add(operationDate);

        boolean present_roomName = true && (isSetRoomName());
        list.add(present_roomName);
        if (present_roomName)
            list.add(roomName);

        boolean present_platformNum = true && (isSetPlatformNum());
        list.add(present_platformNum);
        if (present_platformNum)
            list.add(platformNum);

        boolean present_operationState = true && (isSetOperationState());
        list.add(present_operationState);
        if (present_operationState)
            list.add(operationState);

        boolean present_patientCid = true && (isSetPatientCid());
        list.add(present_patientCid);
        if (present_patientCid)
            list.add(patientCid);

        boolean present_cardNo = true && (isSetCardNo());
        list.add(present_cardNo);
        if (present_cardNo)
            list.add(cardNo);

        boolean present_operationDocId = true && (isSetOperationDocId());
        list.add(present_operationDocId);
        if (present_operationDocId)
            list.add(operationDocId);

        boolean present_operationDocName = true && (isSetOperationDocName());
        list.add(present_operationDocName);
        if (present_operationDocName)
            list.add(operationDocName);

        boolean present_operationAssistants = true && (isSetOperationAssistants());
        list.add(present_operationAssistants);
        // Adds the list object itself; its hash comes from List.hashCode, which combines the
        // element hashes in order.
        if (present_operationAssistants)
            list.add(operationAssistants);

        boolean present_anesthesiaDocId = true && (isSetAnesthesiaDocId());
        list.add(present_anesthesiaDocId);
        if (present_anesthesiaDocId)
            list.add(anesthesiaDocId);

        boolean present_anesthesiaDocName = true && (isSetAnesthesiaDocName());
        list.add(present_anesthesiaDocName);
        if (present_anesthesiaDocName)
            list.add(anesthesiaDocName);

        boolean present_anesthesiaMethod = true && (isSetAnesthesiaMethod());
        list.add(present_anesthesiaMethod);
        if (present_anesthesiaMethod)
            list.add(anesthesiaMethod);

        boolean present_operationWashHandNurse = true && (isSetOperationWashHandNurse());
        list.add(present_operationWashHandNurse);
        // The list's contribution depends on the order and hash of each element.
        if (present_operationWashHandNurse)
            list.add(operationWashHandNurse);

        boolean present_operationPatrolNurses = true && (isSetOperationPatrolNurses());
        list.add(present_operationPatrolNurses);
        // The list's contribution depends on the order and hash of each element.
        if (present_operationPatrolNurses)
            list.add(operationPatrolNurses);

        boolean present_operationUseTime = true && (isSetOperationUseTime());
        list.add(present_operationUseTime);
        if (present_operationUseTime)
            list.add(operationUseTime);

        boolean present_bedNo = true && (isSetBedNo());
        list.add(present_bedNo);
        if (present_bedNo)
            list.add(bedNo);

        boolean present_patientName = true && (isSetPatientName());
        list.add(present_patientName);
        if (present_patientName)
            list.add(patientName);

        boolean present_patientGender = true && (isSetPatientGender());
        list.add(present_patientGender);
        if (present_patientGender)
            list.add(patientGender);

        boolean present_patientAge = true && (isSetPatientAge());
        list.add(present_patientAge);
        if (present_patientAge)
            list.add(patientAge);

        boolean present_deptName = true && (isSetDeptName());
        list.add(present_deptName);
        if (present_deptName)
            list.add(deptName);

        boolean present_diagnose = true && (isSetDiagnose());
        list.add(present_diagnose);
        if (present_diagnose)
            list.add(diagnose);

        boolean present_operationSource = true && (isSetOperationSource());
        list.add(present_operationSource);
        if (present_operationSource)
            list.add(operationSource);

        // ArrayList.hashCode folds the entries as 31 * h + elementHash, starting from 1, so the
        // order of the flags and values above affects the result.
        return list.hashCode();
    }

    // Orders records field by field in id order. For each field an unset value sorts before a set
    // one, then two set values are compared through TBaseHelper, and the first nonzero result
    // decides. Example: if this.operationApplyId is unset and other's is set, the result is
    // negative regardless of every later field.
    @Override
    public int compareTo(OperationInfoDto other) {
        // Objects of different runtime classes are ordered by class name. A null other throws a
        // NullPointerException here.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        // Holds the result of the latest step; it stays 0 only while every field so far matches.
        int lastComparison = 0;

        // Boolean.compareTo puts false before true: this unset and other set gives -1, the reverse
        // gives 1, and equal presence gives 0.
        lastComparison = Boolean.valueOf(isSetOperationApplyId()).compareTo(other.isSetOperationApplyId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Reached only when both sides have the same presence, so checking this side alone tells
        // whether both hold values.
        if (isSetOperationApplyId()) {
            // For two strings TBaseHelper falls back to String.compareTo, which orders them by
            // character.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.operationApplyId, other.operationApplyId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOperationName()).compareTo(other.isSetOperationName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOperationName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.operationName, other.operationName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOperationDate()).compareTo(other.isSetOperationDate());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOperationDate()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.operationDate, other.operationDate);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRoomName()).compareTo(other.isSetRoomName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRoomName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.roomName, other.roomName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPlatformNum()).compareTo(other.isSetPlatformNum());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPlatformNum()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.platformNum, other.platformNum);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOperationState()).compareTo(other.isSetOperationState());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOperationState()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.operationState, other.operationState);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPatientCid()).compareTo(other.isSetPatientCid());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPatientCid()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patientCid, other.patientCid);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCardNo()).compareTo(other.isSetCardNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCardNo()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cardNo, other.cardNo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOperationDocId()).compareTo(other.isSetOperationDocId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOperationDocId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.operationDocId, other.operationDocId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOperationDocName()).compareTo(other.isSetOperationDocName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOperationDocName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.operationDocName, other.operationDocName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOperationAssistants()).compareTo(other.isSetOperationAssistants());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOperationAssistants()) {
            // Uses TBaseHelper's list overload, so the ordering of two present lists depends on
            // that helper and on the element type's own compareTo.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.operationAssistants, other.operationAssistants);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAnesthesiaDocId()).compareTo(other.isSetAnesthesiaDocId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAnesthesiaDocId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.anesthesiaDocId, other.anesthesiaDocId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAnesthesiaDocName()).compareTo(other.isSetAnesthesiaDocName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAnesthesiaDocName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.anesthesiaDocName, other.anesthesiaDocName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAnesthesiaMethod()).compareTo(other.isSetAnesthesiaMethod());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAnesthesiaMethod()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.anesthesiaMethod, other.anesthesiaMethod);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOperationWashHandNurse()).compareTo(other.isSetOperationWashHandNurse());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOperationWashHandNurse()) {
            // Same list comparison through TBaseHelper as for assistants.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.operationWashHandNurse, other.operationWashHandNurse);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOperationPatrolNurses()).compareTo(other.isSetOperationPatrolNurses());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOperationPatrolNurses()) {
            // Same list comparison through TBaseHelper as for assistants.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.operationPatrolNurses, other.operationPatrolNurses);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOperationUseTime()).compareTo(other.isSetOperationUseTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOperationUseTime()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.operationUseTime, other.operationUseTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBedNo()).compareTo(other.isSetBedNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBedNo()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bedNo, other.bedNo);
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
        lastComparison = Boolean.valueOf(isSetPatientGender()).compareTo(other.isSetPatientGender());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPatientGender()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patientGender, other.patientGender);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPatientAge()).compareTo(other.isSetPatientAge());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPatientAge()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patientAge, other.patientAge);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDeptName()).compareTo(other.isSetDeptName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDeptName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deptName, other.deptName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDiagnose()).compareTo(other.isSetDiagnose());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDiagnose()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.diagnose, other.diagnose);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOperationSource()).compareTo(other.isSetOperationSource());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOperationSource()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.operationSource, other.operationSource);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // All 24 fields matched in presence and value, which agrees with equals for two objects of
        // the same class.
        return 0;
    }

    // Returns null for an id outside 1 to 24, so callers that need a field must check for null.
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    // Picks the serializer whose scheme class the input protocol reports and fills this object
    // from it. Neither serializer clears the object first, so fields absent from the input keep
    // whatever values they held before the call.
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    // Picks the serializer by the output protocol's scheme class; the standard scheme runs
    // validate first.
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    // Prints every field in id order as name:value, with "null" for unset values and the list's
    // own toString for the lists. Values are appended as they are, without quotes or escaping.
    // Example start: "OperationInfoDto(operationApplyId:null, operationName:...".
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("OperationInfoDto(");
        // Once the first entry has been written this flag is false, so each later entry is
        // preceded by ", ".
        boolean first = true;

        sb.append("operationApplyId:");
        if (this.operationApplyId == null) {
            sb.append("null");
        } else {
            sb.append(this.operationApplyId);
        }
        // From here on the flag is always false, so each following check appends the separator.
        first = false;
        if (!first) sb.append(", ");
        sb.append("operationName:");
        if (this.operationName == null) {
            sb.append("null");
        } else {
            sb.append(this.operationName);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("operationDate:");
        if (this.operationDate == null) {
            sb.append("null");
        } else {
            sb.append(this.operationDate);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("roomName:");
        if (this.roomName == null) {
            sb.append("null");
        } else {
            sb.append(this.roomName);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("platformNum:");
        if (this.platformNum == null) {
            sb.append("null");
        } else {
            sb.append(this.platformNum);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("operationState:");
        if (this.operationState == null) {
            sb.append("null");
        } else {
            sb.append(this.operationState);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("patientCid:");
        if (this.patientCid == null) {
            sb.append("null");
        } else {
            sb.append(this.patientCid);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("cardNo:");
        if (this.cardNo == null) {
            sb.append("null");
        } else {
            sb.append(this.cardNo);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("operationDocId:");
        if (this.operationDocId == null) {
            sb.append("null");
        } else {
            sb.append(this.operationDocId);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("operationDocName:");
        if (this.operationDocName == null) {
            sb.append("null");
        } else {
            sb.append(this.operationDocName);
        }
        first = false;
        if (!first) sb.append(", ");
        // Prints the list with its toString, for example "[]" for a fresh instance, and each
        // element as its own toString renders it.
        sb.append("operationAssistants:");
        if (this.operationAssistants == null) {
            sb.append("null");
        } else {
            sb.append(this.operationAssistants);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("anesthesiaDocId:");
        if (this.anesthesiaDocId == null) {
            sb.append("null");
        } else {
            sb.append(this.anesthesiaDocId);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("anesthesiaDocName:");
        if (this.anesthesiaDocName == null) {
            sb.append("null");
        } else {
            sb.append(this.anesthesiaDocName);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("anesthesiaMethod:");
        if (this.anesthesiaMethod == null) {
            sb.append("null");
        } else {
            sb.append(this.anesthesiaMethod);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("operationWashHandNurse:");
        if (this.operationWashHandNurse == null) {
            sb.append("null");
        } else {
            sb.append(this.operationWashHandNurse);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("operationPatrolNurses:");
        if (this.operationPatrolNurses == null) {
            sb.append("null");
        } else {
            sb.append(this.operationPatrolNurses);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("operationUseTime:");
        if (this.operationUseTime == null) {
            sb.append("null");
        } else {
            sb.append(this.operationUseTime);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("bedNo:");
        if (this.bedNo == null) {
            sb.append("null");
        } else {
            sb.append(this.bedNo);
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
        sb.append("patientGender:");
        if (this.patientGender == null) {
            sb.append("null");
        } else {
            sb.append(this.patientGender);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("patientAge:");
        if (this.patientAge == null) {
            sb.append("null");
        } else {
            sb.append(this.patientAge);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("deptName:");
        if (this.deptName == null) {
            sb.append("null");
        } else {
            sb.append(this.deptName);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("diagnose:");
        if (this.diagnose == null) {
            sb.append("null");
        } else {
            sb.append(this.diagnose);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("operationSource:");
        if (this.operationSource == null) {
            sb.append("null");
        } else {
            sb.append(this.operationSource);
        }
        // Closes the parenthesis opened by the class name at the start.
        sb.append(")");
        return sb.toString();
    }

    // Has no checks because the metadata marks every field OPTIONAL. The standard scheme calls it
    // at the end of read and at the start of write; the tuple scheme never calls it.
    public void validate() throws org.apache.thrift.TException {
    }

    // Java serialization hook: writes this object in the compact Thrift encoding onto the object
    // stream. A TException is rethrown as an IOException with the original as its cause.
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            // The compact protocol reports the standard scheme, so Java serialization uses the
            // tagged field layout rather than the tuple layout.
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    // Java deserialization hook. Because java.lang.Object is the first non-serializable
    // superclass, deserialization runs no constructor of this class, so the three lists start null
    // and stay unset unless the stream carries them. A serialized fresh instance carries ids 11,
    // 15 and 16 with zero elements and so reads back as present empty lists.
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    // Each call returns a new standard serializer; the serializer class declares no fields.
    private static class OperationInfoDtoStandardSchemeFactory implements SchemeFactory {
        public OperationInfoDtoStandardScheme getScheme() {
            return new OperationInfoDtoStandardScheme();
        }
    }

    // Field-tagged layout: each present value is preceded by its type and id, which lets a reader
    // skip ids it does not know.
    private static class OperationInfoDtoStandardScheme extends StandardScheme<OperationInfoDto> {

        /**
         * Reads field headers in a loop until a STOP header and chooses a case by id. A known id
         * with an unexpected wire type, and any unknown id, is skipped, so a payload with extra or
         * retyped fields still decodes. If an id appears twice, the later value replaces the
         * earlier one. Order on the wire does not matter because dispatch is by id.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot, OperationInfoDto struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            // Struct begin and end wrap the field loop as the protocol requires, even for
            // protocols that write nothing for them.
            iprot.readStructBegin();
            while (true) {
                // Reads the next field's type and id; a STOP header ends the struct.
                schemeField = iprot.readFieldBegin();
                // STOP is the marker the writer emits through writeFieldStop, and the loop depends
                // on it to end.
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // OPERATION_APPLY_ID
                        // Field 1 is accepted only as STRING; any other type is skipped and the
                        // field keeps its previous value.
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.operationApplyId = iprot.readString();
                            // The value was assigned on the line above, so this call with true has
                            // no further effect.
                            struct.setOperationApplyIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // OPERATION_NAME
                        // Field 2 is accepted only as STRING.
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.operationName = iprot.readString();
                            struct.setOperationNameIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // OPERATION_DATE
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.operationDate = iprot.readString();
                            struct.setOperationDateIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // ROOM_NAME
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.roomName = iprot.readString();
                            struct.setRoomNameIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // PLATFORM_NUM
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.platformNum = iprot.readString();
                            struct.setPlatformNumIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // OPERATION_STATE
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.operationState = iprot.readString();
                            struct.setOperationStateIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // PATIENT_CID
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.patientCid = iprot.readString();
                            struct.setPatientCidIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // CARD_NO
                        // Field 8 is accepted only as STRING; a mismatched type falls to skip like
                        // every other field.
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.cardNo = iprot.readString();
                            struct.setCardNoIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // OPERATION_DOC_ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.operationDocId = iprot.readString();
                            struct.setOperationDocIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // OPERATION_DOC_NAME
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.operationDocName = iprot.readString();
                            struct.setOperationDocNameIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // OPERATION_ASSISTANTS
                        // Field 11 must arrive as LIST; its element type from the list header is
                        // not checked against STRUCT here.
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                // The list header supplies the element count that drives the loop
                                // below.
                                org.apache.thrift.protocol.TList _list386 = iprot.readListBegin();
                                // Replaces any existing list, including the empty default one,
                                // with a new list pre-sized to the declared count.
                                struct.operationAssistants = new ArrayList<OperationAssistantDto>(_list386.size);
                                OperationAssistantDto _elem387;
                                for (int _i388 = 0; _i388 < _list386.size; ++_i388) {
                                    // Each element is a new object that reads its own fields from
                                    // the same protocol, at the current position in the stream.
                                    _elem387 = new OperationAssistantDto();
                                    _elem387.read(iprot);
                                    struct.operationAssistants.add(_elem387);
                                }
                                // Matches the readListBegin above, so the protocol's position is
                                // right for the next field header.
                                iprot.readListEnd();
                            }
                            // The list is already non-null, so the field is present even when the
                            // declared count was 0.
                            struct.setOperationAssistantsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12: // ANESTHESIA_DOC_ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.anesthesiaDocId = iprot.readString();
                            struct.setAnesthesiaDocIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 13: // ANESTHESIA_DOC_NAME
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.anesthesiaDocName = iprot.readString();
                            struct.setAnesthesiaDocNameIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 14: // ANESTHESIA_METHOD
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.anesthesiaMethod = iprot.readString();
                            struct.setAnesthesiaMethodIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 15: // OPERATION_WASH_HAND_NURSE
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList _list389 = iprot.readListBegin();
                                // Replaces any existing list with one sized to the declared count,
                                // then fills it in wire order.
                                struct.operationWashHandNurse = new ArrayList<OperationWashHandNurseDto>(_list389.size);
                                OperationWashHandNurseDto _elem390;
                                for (int _i391 = 0; _i391 < _list389.size; ++_i391) {
                                    _elem390 = new OperationWashHandNurseDto();
                                    _elem390.read(iprot);
                                    struct.operationWashHandNurse.add(_elem390);
                                }
                                iprot.readListEnd();
                            }
                            struct.setOperationWashHandNurseIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 16: // OPERATION_PATROL_NURSES
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList _list392 = iprot.readListBegin();
                                // Replaces any existing list with one sized to the declared count,
                                // then fills it in wire order.
                                struct.operationPatrolNurses = new ArrayList<OperationPatrolNurseDto>(_list392.size);
                                OperationPatrolNurseDto _elem393;
                                for (int _i394 = 0; _i394 < _list392.size; ++_i394) {
                                    _elem393 = new OperationPatrolNurseDto();
                                    _elem393.read(iprot);
                                    struct.operationPatrolNurses.add(_elem393);
                                }
                                iprot.readListEnd();
                            }
                            struct.setOperationPatrolNursesIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 17: // OPERATION_USE_TIME
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.operationUseTime = iprot.readString();
                            struct.setOperationUseTimeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 18: // BED_NO
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.bedNo = iprot.readString();
                            struct.setBedNoIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 19: // PATIENT_NAME
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.patientName = iprot.readString();
                            struct.setPatientNameIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 20: // PATIENT_GENDER
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.patientGender = iprot.readString();
                            struct.setPatientGenderIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 21: // PATIENT_AGE
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.patientAge = iprot.readString();
                            struct.setPatientAgeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 22: // DEPT_NAME
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.deptName = iprot.readString();
                            struct.setDeptNameIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 23: // DIAGNOSE
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.diagnose = iprot.readString();
                            struct.setDiagnoseIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 24: // OPERATION_SOURCE
                        // Field 24, the last id, is accepted only as STRING.
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.operationSource = iprot.readString();
                            struct.setOperationSourceIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids outside 1 to 24 are skipped using the wire type, which lets a newer
                    // writer add fields without breaking this reader.
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Runs after every field, including skipped ones, to keep the protocol's state in
                // step.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Currently has no checks, but it runs only after the full struct has been consumed.
            struct.validate();
        }

        /**
         * Writes only non-null fields, in id order, each as a header followed by its value, then
         * the STOP marker. Example: a fresh instance writes just ids 11, 15 and 16, each as an
         * empty list of structs, followed by STOP.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot, OperationInfoDto struct) throws org.apache.thrift.TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Tests for null directly, which is the same test as isSetOperationApplyId, so
            // presence means the same thing in both directions.
            if (struct.operationApplyId != null) {
                oprot.writeFieldBegin(OPERATION_APPLY_ID_FIELD_DESC);
                oprot.writeString(struct.operationApplyId);
                oprot.writeFieldEnd();
            }
            if (struct.operationName != null) {
                oprot.writeFieldBegin(OPERATION_NAME_FIELD_DESC);
                oprot.writeString(struct.operationName);
                oprot.writeFieldEnd();
            }
            if (struct.operationDate != null) {
                oprot.writeFieldBegin(OPERATION_DATE_FIELD_DESC);
                oprot.writeString(struct.operationDate);
                oprot.writeFieldEnd();
            }
            if (struct.roomName != null) {
                oprot.writeFieldBegin(ROOM_NAME_FIELD_DESC);
                oprot.writeString(struct.roomName);
                oprot.writeFieldEnd();
            }
            if (struct.platformNum != null) {
                oprot.writeFieldBegin(PLATFORM_NUM_FIELD_DESC);
                oprot.writeString(struct.platformNum);
                oprot.writeFieldEnd();
            }
            if (struct.operationState != null) {
                oprot.writeFieldBegin(OPERATION_STATE_FIELD_DESC);
                oprot.writeString(struct.operationState);
                oprot.writeFieldEnd();
            }
            if (struct.patientCid != null) {
                oprot.writeFieldBegin(PATIENT_CID_FIELD_DESC);
                oprot.writeString(struct.patientCid);
                oprot.writeFieldEnd();
            }
            if (struct.cardNo != null) {
                oprot.writeFieldBegin(CARD_NO_FIELD_DESC);
                oprot.writeString(struct.cardNo);
                oprot.writeFieldEnd();
            }
            if (struct.operationDocId != null) {
                oprot.writeFieldBegin(OPERATION_DOC_ID_FIELD_DESC);
                oprot.writeString(struct.operationDocId);
                oprot.writeFieldEnd();
            }
            if (struct.operationDocName != null) {
                oprot.writeFieldBegin(OPERATION_DOC_NAME_FIELD_DESC);
                oprot.writeString(struct.operationDocName);
                oprot.writeFieldEnd();
            }
            if (struct.operationAssistants != null) {
                oprot.writeFieldBegin(OPERATION_ASSISTANTS_FIELD_DESC);
                {
                    // The header declares the elements as STRUCT and records the count taken from
                    // size() before the loop, so the number of elements written must match that
                    // count for a reader to stay in step.
                    oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.operationAssistants.size()));
                    for (OperationAssistantDto _iter395 : struct.operationAssistants) {
                        // Each element writes its own struct, including its own STOP marker, into
                        // the same protocol.
                        _iter395.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.anesthesiaDocId != null) {
                oprot.writeFieldBegin(ANESTHESIA_DOC_ID_FIELD_DESC);
                oprot.writeString(struct.anesthesiaDocId);
                oprot.writeFieldEnd();
            }
            if (struct.anesthesiaDocName != null) {
                oprot.writeFieldBegin(ANESTHESIA_DOC_NAME_FIELD_DESC);
                oprot.writeString(struct.anesthesiaDocName);
                oprot.writeFieldEnd();
            }
            if (struct.anesthesiaMethod != null) {
                oprot.writeFieldBegin(ANESTHESIA_METHOD_FIELD_DESC);
                oprot.writeString(struct.anesthesiaMethod);
                oprot.writeFieldEnd();
            }
            if (struct.operationWashHandNurse != null) {
                oprot.writeFieldBegin(OPERATION_WASH_HAND_NURSE_FIELD_DESC);
                {
                    // Same header and count rules as the assistants list.
                    oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.operationWashHandNurse.size()));
                    for (OperationWashHandNurseDto _iter396 : struct.operationWashHandNurse) {
                        _iter396.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.operationPatrolNurses != null) {
                oprot.writeFieldBegin(OPERATION_PATROL_NURSES_FIELD_DESC);
                {
                    // Same header and count rules as the assistants list.
                    oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.operationPatrolNurses.size()));
                    for (OperationPatrolNurseDto _iter397 : struct.operationPatrolNurses) {
                        _iter397.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.operationUseTime != null) {
                oprot.writeFieldBegin(OPERATION_USE_TIME_FIELD_DESC);
                oprot.writeString(struct.operationUseTime);
                oprot.writeFieldEnd();
            }
            if (struct.bedNo != null) {
                oprot.writeFieldBegin(BED_NO_FIELD_DESC);
                oprot.writeString(struct.bedNo);
                oprot.writeFieldEnd();
            }
            if (struct.patientName != null) {
                oprot.writeFieldBegin(PATIENT_NAME_FIELD_DESC);
                oprot.writeString(struct.patientName);
                oprot.writeFieldEnd();
            }
            if (struct.patientGender != null) {
                oprot.writeFieldBegin(PATIENT_GENDER_FIELD_DESC);
                oprot.writeString(struct.patientGender);
                oprot.writeFieldEnd();
            }
            if (struct.patientAge != null) {
                oprot.writeFieldBegin(PATIENT_AGE_FIELD_DESC);
                oprot.writeString(struct.patientAge);
                oprot.writeFieldEnd();
            }
            if (struct.deptName != null) {
                oprot.writeFieldBegin(DEPT_NAME_FIELD_DESC);
                oprot.writeString(struct.deptName);
                oprot.writeFieldEnd();
            }
            if (struct.diagnose != null) {
                oprot.writeFieldBegin(DIAGNOSE_FIELD_DESC);
                oprot.writeString(struct.diagnose);
                oprot.writeFieldEnd();
            }
            if (struct.operationSource != null) {
                oprot.writeFieldBegin(OPERATION_SOURCE_FIELD_DESC);
                oprot.writeString(struct.operationSource);
                oprot.writeFieldEnd();
            }
            // Writes the STOP marker the standard reader's loop waits for; without it the reader
            // would run past the struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    // Each call returns a new tuple serializer; the serializer class declares no fields.
    private static class OperationInfoDtoTupleSchemeFactory implements SchemeFactory {
        public OperationInfoDtoTupleScheme getScheme() {
            return new OperationInfoDtoTupleScheme();
        }
    }

    // Positional layout: a presence mask and then the bare values, with no field ids or types on
    // the wire. Reader and writer must agree exactly on the field order and on the 24-position
    // mask, and, unlike the standard scheme, nothing unknown can be skipped.
    private static class OperationInfoDtoTupleScheme extends TupleScheme<OperationInfoDto> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, OperationInfoDto struct) throws org.apache.thrift.TException {
            // The cast requires a TTupleProtocol; the schemes map sends only protocols reporting
            // TupleScheme here, and any other protocol would throw a ClassCastException.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i marks field id i + 1. Example: with only patientName (id 19) and diagnose (id
            // 23) present, bits 18 and 22 are set.
            BitSet optionals = new BitSet();
            if (struct.isSetOperationApplyId()) {
                optionals.set(0);
            }
            if (struct.isSetOperationName()) {
                optionals.set(1);
            }
            if (struct.isSetOperationDate()) {
                optionals.set(2);
            }
            if (struct.isSetRoomName()) {
                optionals.set(3);
            }
            if (struct.isSetPlatformNum()) {
                optionals.set(4);
            }
            if (struct.isSetOperationState()) {
                optionals.set(5);
            }
            if (struct.isSetPatientCid()) {
                optionals.set(6);
            }
            if (struct.isSetCardNo()) {
                optionals.set(7);
            }
            if (struct.isSetOperationDocId()) {
                optionals.set(8);
            }
            if (struct.isSetOperationDocName()) {
                optionals.set(9);
            }
            // Bit 10 stands for id 11, the assistants list; on a fresh instance this bit is set
            // because the list starts empty, not null.
            if (struct.isSetOperationAssistants()) {
                optionals.set(10);
            }
            if (struct.isSetAnesthesiaDocId()) {
                optionals.set(11);
            }
            if (struct.isSetAnesthesiaDocName()) {
                optionals.set(12);
            }
            if (struct.isSetAnesthesiaMethod()) {
                optionals.set(13);
            }
            // Bit 14 stands for id 15.
            if (struct.isSetOperationWashHandNurse()) {
                optionals.set(14);
            }
            // Bit 15 stands for id 16.
            if (struct.isSetOperationPatrolNurses()) {
                optionals.set(15);
            }
            if (struct.isSetOperationUseTime()) {
                optionals.set(16);
            }
            if (struct.isSetBedNo()) {
                optionals.set(17);
            }
            if (struct.isSetPatientName()) {
                optionals.set(18);
            }
            if (struct.isSetPatientGender()) {
                optionals.set(19);
            }
            if (struct.isSetPatientAge()) {
                optionals.set(20);
            }
            if (struct.isSetDeptName()) {
                optionals.set(21);
            }
            if (struct.isSetDiagnose()) {
                optionals.set(22);
            }
            // Bit 23 stands for id 24, the highest of the 24 positions.
            if (struct.isSetOperationSource()) {
                optionals.set(23);
            }
            // The mask is written first with a fixed width of 24, matching the readBitSet(24) in
            // the reader.
            oprot.writeBitSet(optionals, 24);
            // Values follow in the same order as the bits, and the reader consumes them in that
            // order, so changing the order on one side only misaligns every later value.
            if (struct.isSetOperationApplyId()) {
                oprot.writeString(struct.operationApplyId);
            }
            if (struct.isSetOperationName()) {
                oprot.writeString(struct.operationName);
            }
            if (struct.isSetOperationDate()) {
                oprot.writeString(struct.operationDate);
            }
            if (struct.isSetRoomName()) {
                oprot.writeString(struct.roomName);
            }
            if (struct.isSetPlatformNum()) {
                oprot.writeString(struct.platformNum);
            }
            if (struct.isSetOperationState()) {
                oprot.writeString(struct.operationState);
            }
            if (struct.isSetPatientCid()) {
                oprot.writeString(struct.patientCid);
            }
            if (struct.isSetCardNo()) {
                oprot.writeString(struct.cardNo);
            }
            if (struct.isSetOperationDocId()) {
                oprot.writeString(struct.operationDocId);
            }
            if (struct.isSetOperationDocName()) {
                oprot.writeString(struct.operationDocName);
            }
            if (struct.isSetOperationAssistants()) {
                {
                    // Lists carry only their size as a 32-bit integer, with no element type or
                    // list markers, followed by each element written by itself.
                    oprot.writeI32(struct.operationAssistants.size());
                    for (OperationAssistantDto _iter398 : struct.operationAssistants) {
                        _iter398.write(oprot);
                    }
                }
            }
            if (struct.isSetAnesthesiaDocId()) {
                oprot.writeString(struct.anesthesiaDocId);
            }
            if (struct.isSetAnesthesiaDocName()) {
                oprot.writeString(struct.anesthesiaDocName);
            }
            if (struct.isSetAnesthesiaMethod()) {
                oprot.writeString(struct.anesthesiaMethod);
            }
            if (struct.isSetOperationWashHandNurse()) {
                {
                    // Size prefix followed by the elements, as for assistants.
                    oprot.writeI32(struct.operationWashHandNurse.size());
                    for (OperationWashHandNurseDto _iter399 : struct.operationWashHandNurse) {
                        _iter399.write(oprot);
                    }
                }
            }
            if (struct.isSetOperationPatrolNurses()) {
                {
                    // Size prefix followed by the elements, as for assistants.
                    oprot.writeI32(struct.operationPatrolNurses.size());
                    for (OperationPatrolNurseDto _iter400 : struct.operationPatrolNurses) {
                        _iter400.write(oprot);
                    }
                }
            }
            if (struct.isSetOperationUseTime()) {
                oprot.writeString(struct.operationUseTime);
            }
            if (struct.isSetBedNo()) {
                oprot.writeString(struct.bedNo);
            }
            if (struct.isSetPatientName()) {
                oprot.writeString(struct.patientName);
            }
            if (struct.isSetPatientGender()) {
                oprot.writeString(struct.patientGender);
            }
            if (struct.isSetPatientAge()) {
                oprot.writeString(struct.patientAge);
            }
            if (struct.isSetDeptName()) {
                oprot.writeString(struct.deptName);
            }
            if (struct.isSetDiagnose()) {
                oprot.writeString(struct.diagnose);
            }
            if (struct.isSetOperationSource()) {
                oprot.writeString(struct.operationSource);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, OperationInfoDto struct) throws org.apache.thrift.TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Must use the same width of 24 that the writer used, or every later value would be
            // misread.
            BitSet incoming = iprot.readBitSet(24);
            if (incoming.get(0)) {
                // Assigns the value; the following setIsSet(true) changes nothing.
                struct.operationApplyId = iprot.readString();
                struct.setOperationApplyIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.operationName = iprot.readString();
                struct.setOperationNameIsSet(true);
            }
            if (incoming.get(2)) {
                struct.operationDate = iprot.readString();
                struct.setOperationDateIsSet(true);
            }
            if (incoming.get(3)) {
                struct.roomName = iprot.readString();
                struct.setRoomNameIsSet(true);
            }
            if (incoming.get(4)) {
                struct.platformNum = iprot.readString();
                struct.setPlatformNumIsSet(true);
            }
            if (incoming.get(5)) {
                struct.operationState = iprot.readString();
                struct.setOperationStateIsSet(true);
            }
            if (incoming.get(6)) {
                struct.patientCid = iprot.readString();
                struct.setPatientCidIsSet(true);
            }
            if (incoming.get(7)) {
                struct.cardNo = iprot.readString();
                struct.setCardNoIsSet(true);
            }
            if (incoming.get(8)) {
                struct.operationDocId = iprot.readString();
                struct.setOperationDocIdIsSet(true);
            }
            if (incoming.get(9)) {
                struct.operationDocName = iprot.readString();
                struct.setOperationDocNameIsSet(true);
            }
            if (incoming.get(10)) {
                {
                    // Builds a list descriptor from the size prefix; the STRUCT type here is
                    // implied by the layout and is not read from the wire.
                    org.apache.thrift.protocol.TList _list401 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
                    // Replaces any existing list with one pre-sized to the received count.
                    struct.operationAssistants = new ArrayList<OperationAssistantDto>(_list401.size);
                    OperationAssistantDto _elem402;
                    for (int _i403 = 0; _i403 < _list401.size; ++_i403) {
                        _elem402 = new OperationAssistantDto();
                        // Each element reads its own fields positionally from the same tuple
                        // protocol.
                        _elem402.read(iprot);
                        struct.operationAssistants.add(_elem402);
                    }
                }
                // The new list is non-null, so the field is present even for a count of 0.
                struct.setOperationAssistantsIsSet(true);
            }
            if (incoming.get(11)) {
                struct.anesthesiaDocId = iprot.readString();
                struct.setAnesthesiaDocIdIsSet(true);
            }
            if (incoming.get(12)) {
                struct.anesthesiaDocName = iprot.readString();
                struct.setAnesthesiaDocNameIsSet(true);
            }
            if (incoming.get(13)) {
                struct.anesthesiaMethod = iprot.readString();
                struct.setAnesthesiaMethodIsSet(true);
            }
            if (incoming.get(14)) {
                {
                    // Size prefix read as for assistants; the existing list is replaced.
                    org.apache.thrift.protocol.TList _list404 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
                    struct.operationWashHandNurse = new ArrayList<OperationWashHandNurseDto>(_list404.size);
                    OperationWashHandNurseDto _elem405;
                    for (int _i406 = 0; _i406 < _list404.size; ++_i406) {
                        _elem405 = new OperationWashHandNurseDto();
                        _elem405.read(iprot);
                        struct.operationWashHandNurse.add(_elem405);
                    }
                }
                struct.setOperationWashHandNurseIsSet(true);
            }
            if (incoming.get(15)) {
                {
                    // Size prefix read as for assistants; the existing list is replaced.
                    org.apache.thrift.protocol.TList _list407 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
                    struct.operationPatrolNurses = new ArrayList<OperationPatrolNurseDto>(_list407.size);
                    OperationPatrolNurseDto _elem408;
                    for (int _i409 = 0; _i409 < _list407.size; ++_i409) {
                        _elem408 = new OperationPatrolNurseDto();
                        _elem408.read(iprot);
                        struct.operationPatrolNurses.add(_elem408);
                    }
                }
                struct.setOperationPatrolNursesIsSet(true);
            }
            if (incoming.get(16)) {
                struct.operationUseTime = iprot.readString();
                struct.setOperationUseTimeIsSet(true);
            }
            if (incoming.get(17)) {
                struct.bedNo = iprot.readString();
                struct.setBedNoIsSet(true);
            }
            if (incoming.get(18)) {
                struct.patientName = iprot.readString();
                struct.setPatientNameIsSet(true);
            }
            if (incoming.get(19)) {
                struct.patientGender = iprot.readString();
                struct.setPatientGenderIsSet(true);
            }
            if (incoming.get(20)) {
                struct.patientAge = iprot.readString();
                struct.setPatientAgeIsSet(true);
            }
            if (incoming.get(21)) {
                struct.deptName = iprot.readString();
                struct.setDeptNameIsSet(true);
            }
            if (incoming.get(22)) {
                struct.diagnose = iprot.readString();
                struct.setDiagnoseIsSet(true);
            }
            if (incoming.get(23)) {
                // Bit 23 maps to id 24, the last value in the positional sequence.
                struct.operationSource = iprot.readString();
                struct.setOperationSourceIsSet(true);
            }
        }
    }

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        /**
         * Each constant pairs a wire id with a field name. The ids must stay in step with the
         * FIELD_DESC ids, the standard read's case labels and findByThriftId, and the tuple mask
         * bit is the id minus one.
         */
        OPERATION_APPLY_ID((short) 1, "operationApplyId"),
        OPERATION_NAME((short) 2, "operationName"),
        OPERATION_DATE((short) 3, "operationDate"),
        ROOM_NAME((short) 4, "roomName"),
        PLATFORM_NUM((short) 5, "platformNum"),
        OPERATION_STATE((short) 6, "operationState"),
        PATIENT_CID((short) 7, "patientCid"),
        CARD_NO((short) 8, "cardNo"),
        OPERATION_DOC_ID((short) 9, "operationDocId"),
        OPERATION_DOC_NAME((short) 10, "operationDocName"),
        /**
         * Id 11, tuple bit 10.
         */
        OPERATION_ASSISTANTS((short) 11, "operationAssistants"),
        ANESTHESIA_DOC_ID((short) 12, "anesthesiaDocId"),
        ANESTHESIA_DOC_NAME((short) 13, "anesthesiaDocName"),
        ANESTHESIA_METHOD((short) 14, "anesthesiaMethod"),
        /**
         * Id 15, tuple bit 14.
         */
        OPERATION_WASH_HAND_NURSE((short) 15, "operationWashHandNurse"),
        /**
         * Id 16, tuple bit 15.
         */
        OPERATION_PATROL_NURSES((short) 16, "operationPatrolNurses"),
        OPERATION_USE_TIME((short) 17, "operationUseTime"),
        BED_NO((short) 18, "bedNo"),
        PATIENT_NAME((short) 19, "patientName"),
        PATIENT_GENDER((short) 20, "patientGender"),
        PATIENT_AGE((short) 21, "patientAge"),
        DEPT_NAME((short) 22, "deptName"),
        DIAGNOSE((short) 23, "diagnose"),
        /**
         * Id 24, tuple bit 23, the last position in the mask.
         */
        OPERATION_SOURCE((short) 24, "operationSource");

        /**
         * Name lookup table filled once at class initialization from every constant's field name;
         * lookups are exact and case-sensitive.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // EnumSet.allOf visits the constants in declaration order; all names differ, so no
            // entry overwrites another.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Wire id of the field, from 1 to 24.
         */
        private final short _thriftId;
        /**
         * Field name as written in the descriptors and in toString.
         */
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Explicit switch from wire id to constant; any id outside 1 to 24 falls to the
            // default and yields null.
            switch (fieldId) {
                case 1: // OPERATION_APPLY_ID
                    return OPERATION_APPLY_ID;
                case 2: // OPERATION_NAME
                    return OPERATION_NAME;
                case 3: // OPERATION_DATE
                    return OPERATION_DATE;
                case 4: // ROOM_NAME
                    return ROOM_NAME;
                case 5: // PLATFORM_NUM
                    return PLATFORM_NUM;
                case 6: // OPERATION_STATE
                    return OPERATION_STATE;
                case 7: // PATIENT_CID
                    return PATIENT_CID;
                case 8: // CARD_NO
                    return CARD_NO;
                case 9: // OPERATION_DOC_ID
                    return OPERATION_DOC_ID;
                case 10: // OPERATION_DOC_NAME
                    return OPERATION_DOC_NAME;
                case 11: // OPERATION_ASSISTANTS
                    return OPERATION_ASSISTANTS;
                case 12: // ANESTHESIA_DOC_ID
                    return ANESTHESIA_DOC_ID;
                case 13: // ANESTHESIA_DOC_NAME
                    return ANESTHESIA_DOC_NAME;
                case 14: // ANESTHESIA_METHOD
                    return ANESTHESIA_METHOD;
                case 15: // OPERATION_WASH_HAND_NURSE
                    return OPERATION_WASH_HAND_NURSE;
                case 16: // OPERATION_PATROL_NURSES
                    return OPERATION_PATROL_NURSES;
                case 17: // OPERATION_USE_TIME
                    return OPERATION_USE_TIME;
                case 18: // BED_NO
                    return BED_NO;
                case 19: // PATIENT_NAME
                    return PATIENT_NAME;
                case 20: // PATIENT_GENDER
                    return PATIENT_GENDER;
                case 21: // PATIENT_AGE
                    return PATIENT_AGE;
                case 22: // DEPT_NAME
                    return DEPT_NAME;
                case 23: // DIAGNOSE
                    return DIAGNOSE;
                case 24: // OPERATION_SOURCE
                    return OPERATION_SOURCE;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Same lookup as findByThriftId, but an unknown id throws instead, for example "Field
            // 99 doesn't exist!" for 99.
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Returns null for an unknown name, for example a name that differs only in letter
            // case.
            return byName.get(name);
        }

        /**
         * Returns the same id the field descriptors write on the wire.
         */
        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    // Public, read-only description of every field's name, requirement and type, keyed by field
    // constant.
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

    static {
        // EnumMap keeps its entries in constant declaration order, which is id order.
        Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
        // Every entry is marked OPTIONAL, which is why validate has nothing to check.
        tmpMap.put(_Fields.OPERATION_APPLY_ID, new org.apache.thrift.meta_data.FieldMetaData("operationApplyId", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.OPERATION_NAME, new org.apache.thrift.meta_data.FieldMetaData("operationName", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.OPERATION_DATE, new org.apache.thrift.meta_data.FieldMetaData("operationDate", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.ROOM_NAME, new org.apache.thrift.meta_data.FieldMetaData("roomName", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.PLATFORM_NUM, new org.apache.thrift.meta_data.FieldMetaData("platformNum", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.OPERATION_STATE, new org.apache.thrift.meta_data.FieldMetaData("operationState", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.PATIENT_CID, new org.apache.thrift.meta_data.FieldMetaData("patientCid", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.CARD_NO, new org.apache.thrift.meta_data.FieldMetaData("cardNo", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.OPERATION_DOC_ID, new org.apache.thrift.meta_data.FieldMetaData("operationDocId", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.OPERATION_DOC_NAME, new org.apache.thrift.meta_data.FieldMetaData("operationDocName", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        // The list entries describe a LIST whose elements are STRUCTs of the named class, matching
        // the STRUCT element type written in the list headers.
        tmpMap.put(_Fields.OPERATION_ASSISTANTS, new org.apache.thrift.meta_data.FieldMetaData("operationAssistants", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST,
                        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OperationAssistantDto.class))));
        tmpMap.put(_Fields.ANESTHESIA_DOC_ID, new org.apache.thrift.meta_data.FieldMetaData("anesthesiaDocId", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.ANESTHESIA_DOC_NAME, new org.apache.thrift.meta_data.FieldMetaData("anesthesiaDocName", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.ANESTHESIA_METHOD, new org.apache.thrift.meta_data.FieldMetaData("anesthesiaMethod", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        // Same list-of-struct metadata, with OperationWashHandNurseDto as the element class.
        tmpMap.put(_Fields.OPERATION_WASH_HAND_NURSE,
                new org.apache.thrift.meta_data.FieldMetaData("operationWashHandNurse", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST,
                                new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OperationWashHandNurseDto.class))));
        // Same list-of-struct metadata, with OperationPatrolNurseDto as the element class.
        tmpMap.put(_Fields.OPERATION_PATROL_NURSES,
                new org.apache.thrift.meta_data.FieldMetaData("operationPatrolNurses", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST,
                                new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, OperationPatrolNurseDto.class))));
        tmpMap.put(_Fields.OPERATION_USE_TIME, new org.apache.thrift.meta_data.FieldMetaData("operationUseTime", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.BED_NO, new org.apache.thrift.meta_data.FieldMetaData("bedNo", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.PATIENT_NAME, new org.apache.thrift.meta_data.FieldMetaData("patientName", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.PATIENT_GENDER, new org.apache.thrift.meta_data.FieldMetaData("patientGender", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.PATIENT_AGE, new org.apache.thrift.meta_data.FieldMetaData("patientAge", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.DEPT_NAME, new org.apache.thrift.meta_data.FieldMetaData("deptName", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.DIAGNOSE, new org.apache.thrift.meta_data.FieldMetaData("diagnose", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.OPERATION_SOURCE, new org.apache.thrift.meta_data.FieldMetaData("operationSource", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        // Wrapped as unmodifiable, so callers cannot change the shared metadata through this
        // public field.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map in the library's global registry keyed by this class, so
        // FieldMetaData.getStructMetaDataMap(OperationInfoDto.class) returns it.
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(OperationInfoDto.class, metaDataMap);
    }

}

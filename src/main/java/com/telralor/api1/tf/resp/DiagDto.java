/*
 * Holds one diagnosis record (symptom strings, a disease name, a list of Dept structs, a
 * likelihood string and a long disease id) and converts it to and from Apache Thrift protocols.
 * read and write choose a serializer from the schemes map by the protocol's scheme class. The
 * standard scheme writes tagged fields with ids 1 to 5 and skips unknown ones. The tuple scheme
 * writes a five-bit presence mask and then only the present values, in field order. Reference
 * fields count as unset when null, while the primitive diseaseId keeps its set state in a one-bit
 * field that setters, copies and readers must update; Java serialization goes through the compact
 * protocol in writeObject and readObject.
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
 * The scheme classes below read and write the public fields directly, so the accessors are not the
 * only path that changes state; assigning diseaseId directly does not touch its set bit.
 */
public class DiagDto implements TBase<DiagDto, DiagDto._Fields>, java.io.Serializable, Cloneable, Comparable<DiagDto> {
  /**
   * Name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("DiagDto");

  /**
   * Each descriptor pairs a name with its wire type and id; ids 1 to 5 must match the case labels
   * in the standard reader and the _Fields constants, or a field written under one id would be
   * skipped on reading.
   */
  private static final TField SYMPTOMS_FIELD_DESC = new TField("symptoms", TType.LIST, (short)1);
  private static final TField DISEASE_NAME_FIELD_DESC = new TField("diseaseName", TType.STRING, (short)2);
  private static final TField DEPTS_FIELD_DESC = new TField("depts", TType.LIST, (short)3);
  private static final TField LIKELIHOOD_FIELD_DESC = new TField("likelihood", TType.STRING, (short)4);
  private static final TField DISEASE_ID_FIELD_DESC = new TField("diseaseId", TType.I64, (short)5);

  /**
   * Maps a protocol's scheme class to the factory that builds the matching reader and writer; read
   * and write look it up on every call, so a protocol whose scheme class is not a key here gets
   * null from get and fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new DiagDtoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new DiagDtoTupleSchemeFactory());
  }

  /**
   * The fields hold caller objects by reference: getters, setters and the all-argument constructor
   * store or return the same list objects without copying them.
   */
  public List<String> symptoms;
  public String diseaseName;
  public List<Dept> depts;
  public String likelihood;
  /**
   * A primitive cannot be null, so whether diseaseId was given is tracked by a bit in
   * __isset_bitfield instead; a value of 0 can mean either unset or an explicit zero.
   */
  public long diseaseId;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant carries the wire id and the name used in the descriptors above, and
     * findByThriftId and findByName resolve to these constants.
     */
    SYMPTOMS((short)1, "symptoms"),
    DISEASE_NAME((short)2, "diseaseName"),
    DEPTS((short)3, "depts"),
    LIKELIHOOD((short)4, "likelihood"),
    DISEASE_ID((short)5, "diseaseId");

    /**
     * Filled once in the static block from every constant and keyed by the same strings as the
     * descriptors, so findByName("diseaseId") gives DISEASE_ID while an unknown or differently
     * cased name gives null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids outside 1 to 5, such as 0 or 6, return null; fieldForId passes that null on to its
      // caller.
      switch(fieldId) {
        case 1: // SYMPTOMS
          return SYMPTOMS;
        case 2: // DISEASE_NAME
          return DISEASE_NAME;
        case 3: // DEPTS
          return DEPTS;
        case 4: // LIKELIHOOD
          return LIKELIHOOD;
        case 5: // DISEASE_ID
          return DISEASE_ID;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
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
  private static final int __DISEASEID_ISSET_ID = 0;
  /**
   * Bit 0 records whether diseaseId is set, and the other bits of the byte are unused. Setters,
   * the copy constructor, clear and both readers update it, and readObject zeroes it before
   * reading.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Records each field's requirement level and type, including the element types of both lists.
    // The map is published read-only and registered under DiagDto.class through
    // FieldMetaData.addStructMetaDataMap. Every field is DEFAULT, so none is required.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SYMPTOMS, new FieldMetaData("symptoms", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, 
            new FieldValueMetaData(TType.STRING))));
    tmpMap.put(_Fields.DISEASE_NAME, new FieldMetaData("diseaseName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DEPTS, new FieldMetaData("depts", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, 
            new FieldValueMetaData(TType.STRUCT, "Dept"))));
    tmpMap.put(_Fields.LIKELIHOOD, new FieldMetaData("likelihood", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DISEASE_ID, new FieldMetaData("diseaseId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(DiagDto.class, metaDataMap);
  }

  /**
   * symptoms starts as an empty list rather than null, so a new instance already reports
   * isSetSymptoms as true and writes an empty symptoms list. The other reference fields start
   * null, and diseaseId starts at 0 with its bit clear.
   */
  public DiagDto() {
    this.symptoms = new ArrayList<String>();
  }

  public DiagDto(
    List<String> symptoms,
    String diseaseName,
    List<Dept> depts,
    String likelihood,
    long diseaseId)
  {
    // this() runs first only to create the empty symptoms list, which the argument then replaces;
    // passing null for symptoms therefore leaves it unset.
    this();
    this.symptoms = symptoms;
    this.diseaseName = diseaseName;
    this.depts = depts;
    this.likelihood = likelihood;
    this.diseaseId = diseaseId;
    // Marks diseaseId as set even when 0 is passed, so both schemes will carry it.
    setDiseaseIdIsSet(true);
  }

  /**
   * Copies the fields of <i>other</i>; the lists are new, and so is each Dept (the symptom strings are shared).
   */
  public DiagDto(DiagDto other) {
    // Copying the whole bitfield carries over whether diseaseId was set, so the copy's
    // isSetDiseaseId matches the source's.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetSymptoms()) {
      // This constructor does not call this(), so when the source's symptoms is null the copy's
      // stays null instead of becoming an empty list.
      List<String> __this__symptoms = new ArrayList<String>(other.symptoms);
      this.symptoms = __this__symptoms;
    }
    if (other.isSetDiseaseName()) {
      this.diseaseName = other.diseaseName;
    }
    if (other.isSetDepts()) {
      // The list and each Dept element are copied, so changing one through the copy leaves the
      // original unchanged.
      List<Dept> __this__depts = new ArrayList<Dept>(other.depts.size());
      for (Dept other_element : other.depts) {
        __this__depts.add(new Dept(other_element));
      }
      this.depts = __this__depts;
    }
    if (other.isSetLikelihood()) {
      this.likelihood = other.likelihood;
    }
    // Copied unconditionally; the bitfield copied above decides whether it counts as set.
    this.diseaseId = other.diseaseId;
  }

  @Override
  public DiagDto deepCopy() {
    return new DiagDto(this);
  }

  @Override
  public void clear() {
    // Returns the object to the same state as the no-argument constructor: an empty symptoms list,
    // null strings and depts, and diseaseId 0 with its bit cleared.
    this.symptoms = new ArrayList<String>();
    this.diseaseName = null;
    this.depts = null;
    this.likelihood = null;
    setDiseaseIdIsSet(false);
    this.diseaseId = 0;
  }

  public int getSymptomsSize() {
    // Returns 0 both for an unset list and for an empty one; use isSetSymptoms to tell the two
    // apart.
    return (this.symptoms == null) ? 0 : this.symptoms.size();
  }

  public java.util.Iterator<String> getSymptomsIterator() {
    // Unlike the size method, this returns null when symptoms is unset, so callers must check
    // before iterating.
    return (this.symptoms == null) ? null : this.symptoms.iterator();
  }

  public void addToSymptoms(String elem) {
    // Creates the list on first use, so adding still works after unsetSymptoms or clear-free null
    // assignment.
    if (this.symptoms == null) {
      this.symptoms = new ArrayList<String>();
    }
    this.symptoms.add(elem);
  }

  public List<String> getSymptoms() {
    // Returns the live list, so changes made through it change this object, its equality and its
    // hash code.
    return this.symptoms;
  }

  public DiagDto setSymptoms(List<String> symptoms) {
    this.symptoms = symptoms;
    return this;
  }

  public void unsetSymptoms() {
    this.symptoms = null;
  }

  /** Returns true if field symptoms is set (has been assigned a value) and false otherwise */
  public boolean isSetSymptoms() {
    return this.symptoms != null;
  }

  /**
   * Passing true has no effect, because a reference field counts as set exactly when it is
   * non-null; only false changes state, by nulling the list. The readers call it with true after
   * they have already assigned the field.
   */
  public void setSymptomsIsSet(boolean value) {
    if (!value) {
      this.symptoms = null;
    }
  }

  public String getDiseaseName() {
    return this.diseaseName;
  }

  public DiagDto setDiseaseName(String diseaseName) {
    this.diseaseName = diseaseName;
    return this;
  }

  public void unsetDiseaseName() {
    this.diseaseName = null;
  }

  /** Returns true if field diseaseName is set (has been assigned a value) and false otherwise */
  public boolean isSetDiseaseName() {
    return this.diseaseName != null;
  }

  public void setDiseaseNameIsSet(boolean value) {
    if (!value) {
      this.diseaseName = null;
    }
  }

  public int getDeptsSize() {
    return (this.depts == null) ? 0 : this.depts.size();
  }

  public java.util.Iterator<Dept> getDeptsIterator() {
    return (this.depts == null) ? null : this.depts.iterator();
  }

  /**
   * Creates the list lazily; the Dept is added by reference, not copied.
   */
  public void addToDepts(Dept elem) {
    if (this.depts == null) {
      this.depts = new ArrayList<Dept>();
    }
    this.depts.add(elem);
  }

  public List<Dept> getDepts() {
    return this.depts;
  }

  public DiagDto setDepts(List<Dept> depts) {
    this.depts = depts;
    return this;
  }

  public void unsetDepts() {
    this.depts = null;
  }

  /** Returns true if field depts is set (has been assigned a value) and false otherwise */
  public boolean isSetDepts() {
    return this.depts != null;
  }

  public void setDeptsIsSet(boolean value) {
    if (!value) {
      this.depts = null;
    }
  }

  public String getLikelihood() {
    return this.likelihood;
  }

  public DiagDto setLikelihood(String likelihood) {
    this.likelihood = likelihood;
    return this;
  }

  public void unsetLikelihood() {
    this.likelihood = null;
  }

  /** Returns true if field likelihood is set (has been assigned a value) and false otherwise */
  public boolean isSetLikelihood() {
    return this.likelihood != null;
  }

  public void setLikelihoodIsSet(boolean value) {
    if (!value) {
      this.likelihood = null;
    }
  }

  public long getDiseaseId() {
    return this.diseaseId;
  }

  /**
   * Sets the value and the bit together; assigning the public field directly would leave
   * isSetDiseaseId false.
   */
  public DiagDto setDiseaseId(long diseaseId) {
    this.diseaseId = diseaseId;
    setDiseaseIdIsSet(true);
    return this;
  }

  public void unsetDiseaseId() {
    // Clears only the bit and leaves the old number in diseaseId, so getDiseaseId still returns it
    // and equals, hashCode and toString still use it.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DISEASEID_ISSET_ID);
  }

  /** Returns true if field diseaseId is set (has been assigned a value) and false otherwise */
  public boolean isSetDiseaseId() {
    return EncodingUtils.testBit(__isset_bitfield, __DISEASEID_ISSET_ID);
  }

  public void setDiseaseIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DISEASEID_ISSET_ID, value);
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field; otherwise the value is cast to the field's type, and a value
    // of the wrong type throws ClassCastException. The list casts check only that the value is a
    // List, not its element types. For DISEASE_ID the Long is unboxed and the bit is set.
    switch (field) {
    case SYMPTOMS:
      if (value == null) {
        unsetSymptoms();
      } else {
        setSymptoms((List<String>)value);
      }
      break;

    case DISEASE_NAME:
      if (value == null) {
        unsetDiseaseName();
      } else {
        setDiseaseName((String)value);
      }
      break;

    case DEPTS:
      if (value == null) {
        unsetDepts();
      } else {
        setDepts((List<Dept>)value);
      }
      break;

    case LIKELIHOOD:
      if (value == null) {
        unsetLikelihood();
      } else {
        setLikelihood((String)value);
      }
      break;

    case DISEASE_ID:
      if (value == null) {
        unsetDiseaseId();
      } else {
        setDiseaseId((Long)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    // diseaseId comes back boxed as a Long even when its bit is clear, so DISEASE_ID never yields
    // null here.
    switch (field) {
    case SYMPTOMS:
      return getSymptoms();

    case DISEASE_NAME:
      return getDiseaseName();

    case DEPTS:
      return getDepts();

    case LIKELIHOOD:
      return getLikelihood();

    case DISEASE_ID:
      return getDiseaseId();

    }
    // All five constants return above, so this is not reached for a non-null field; a null field
    // fails at the switch with a NullPointerException instead.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue and setFieldValue, this rejects a null field with
    // IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case SYMPTOMS:
      return isSetSymptoms();
    case DISEASE_NAME:
      return isSetDiseaseName();
    case DEPTS:
      return isSetDepts();
    case LIKELIHOOD:
      return isSetLikelihood();
    case DISEASE_ID:
      return isSetDiseaseId();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof DiagDto)
      return this.equals((DiagDto)that);
    return false;
  }

  /**
   * Compares the fields in declaration order; for each reference field, both sides must be absent,
   * or both present and equal. The diseaseId values are compared directly, and the set bits are
   * not consulted.
   */
  public boolean equals(DiagDto that) {
    if (that == null)
      return false;

    boolean this_present_symptoms = true && this.isSetSymptoms();
    boolean that_present_symptoms = true && that.isSetSymptoms();
    if (this_present_symptoms || that_present_symptoms) {
      if (!(this_present_symptoms && that_present_symptoms))
        return false;
      // List.equals compares element by element; for depts it relies on Dept.equals.
      if (!this.symptoms.equals(that.symptoms))
        return false;
    }

    boolean this_present_diseaseName = true && this.isSetDiseaseName();
    boolean that_present_diseaseName = true && that.isSetDiseaseName();
    if (this_present_diseaseName || that_present_diseaseName) {
      if (!(this_present_diseaseName && that_present_diseaseName))
        return false;
      if (!this.diseaseName.equals(that.diseaseName))
        return false;
    }

    boolean this_present_depts = true && this.isSetDepts();
    boolean that_present_depts = true && that.isSetDepts();
    if (this_present_depts || that_present_depts) {
      if (!(this_present_depts && that_present_depts))
        return false;
      if (!this.depts.equals(that.depts))
        return false;
    }

    boolean this_present_likelihood = true && this.isSetLikelihood();
    boolean that_present_likelihood = true && that.isSetLikelihood();
    if (this_present_likelihood || that_present_likelihood) {
      if (!(this_present_likelihood && that_present_likelihood))
        return false;
      if (!this.likelihood.equals(that.likelihood))
        return false;
    }

    boolean this_present_diseaseId = true;
    boolean that_present_diseaseId = true;
    if (this_present_diseaseId || that_present_diseaseId) {
      if (!(this_present_diseaseId && that_present_diseaseId))
        return false;
      if (this.diseaseId != that.diseaseId)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of presence flags, each followed by the value when present, and returns
    // List.hashCode of it. Example: a new instance gives [true, [], false, false, false, true,
    // 0L], where diseaseId always adds its flag and its boxed value. Like equals, this treats null
    // fields as absent and always includes diseaseId.
    List<Object> list = new ArrayList<Object>();

    boolean present_symptoms = true && (isSetSymptoms());
    list.add(present_symptoms);
    if (present_symptoms)
      list.add(symptoms);

    boolean present_diseaseName = true && (isSetDiseaseName());
    list.add(present_diseaseName);
    if (present_diseaseName)
      list.add(diseaseName);

    boolean present_depts = true && (isSetDepts());
    list.add(present_depts);
    if (present_depts)
      list.add(depts);

    boolean present_likelihood = true && (isSetLikelihood());
    list.add(present_likelihood);
    if (present_likelihood)
      list.add(likelihood);

    boolean present_diseaseId = true;
    list.add(present_diseaseId);
    if (present_diseaseId)
      list.add(diseaseId);

    return list.hashCode();
  }

  @Override
  public int compareTo(DiagDto other) {
    // other must be non-null, because other.getClass() is called on it. Instances of different
    // classes are ordered by class name before any field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field in declaration order, presence is compared first, and only when both sides
    // are set are the values compared; the first non-zero result is returned. Boolean ordering
    // puts unset (false) before set (true). Example: if this has a null diseaseName and other has
    // one, the result is negative before likelihood or diseaseId are examined.
    lastComparison = Boolean.valueOf(isSetSymptoms()).compareTo(other.isSetSymptoms());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSymptoms()) {
      lastComparison = TBaseHelper.compareTo(this.symptoms, other.symptoms);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDiseaseName()).compareTo(other.isSetDiseaseName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDiseaseName()) {
      lastComparison = TBaseHelper.compareTo(this.diseaseName, other.diseaseName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDepts()).compareTo(other.isSetDepts());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDepts()) {
      lastComparison = TBaseHelper.compareTo(this.depts, other.depts);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLikelihood()).compareTo(other.isSetLikelihood());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLikelihood()) {
      lastComparison = TBaseHelper.compareTo(this.likelihood, other.likelihood);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // The diseaseId bit takes part in the order, so an unset id sorts before a set one even when
    // both hold 0.
    lastComparison = Boolean.valueOf(isSetDiseaseId()).compareTo(other.isSetDiseaseId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDiseaseId()) {
      lastComparison = TBaseHelper.compareTo(this.diseaseId, other.diseaseId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public _Fields fieldForId(int fieldId) {
    // Returns null for ids outside 1 to 5.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Builds a new scheme object through its factory on every call; the protocol's scheme class
    // decides whether the tagged format or the tuple format is used.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints every field, with absent ones shown as null; a new instance prints
    // DiagDto(symptoms:[], diseaseName:null, depts:null, likelihood:null, diseaseId:0). diseaseId
    // is printed even when its bit is clear.
    StringBuilder sb = new StringBuilder("DiagDto(");
    boolean first = true;

    sb.append("symptoms:");
    if (this.symptoms == null) {
      sb.append("null");
    } else {
      sb.append(this.symptoms);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("diseaseName:");
    if (this.diseaseName == null) {
      sb.append("null");
    } else {
      sb.append(this.diseaseName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("depts:");
    if (this.depts == null) {
      sb.append("null");
    } else {
      sb.append(this.depts);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("likelihood:");
    if (this.likelihood == null) {
      sb.append("null");
    } else {
      sb.append(this.likelihood);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("diseaseId:");
    sb.append(this.diseaseId);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks. Since every field is DEFAULT in metaDataMap, any mix of present and absent
   * fields passes; the standard read and write both call it.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization writes the struct in Thrift compact form instead of using default field
   * serialization; a TException is wrapped in an IOException so it fits the serialization method's
   * signature.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java deserialization does not run this class's constructors, so the fields begin at their
      // defaults. symptoms stays null unless the stream carries it, and zeroing the bitfield means
      // diseaseId counts as set only if it is read.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class DiagDtoStandardSchemeFactory implements SchemeFactory {
    @Override
    public DiagDtoStandardScheme getScheme() {
      return new DiagDtoStandardScheme();
    }
  }

  private static class DiagDtoStandardScheme extends StandardScheme<DiagDto> {

    @Override
    public void read(TProtocol iprot, DiagDto struct) throws TException {
      TField schemeField;
      // Reads field headers until STOP, so fields may arrive in any order. Each case assigns the
      // public field directly and then calls the matching IsSet setter.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // An unknown id, or a known id with an unexpected wire type, is skipped with
        // TProtocolUtil.skip. This object is not cleared first, so a field missing from the stream
        // keeps its current value; for example, a new DiagDto read from a stream without id 1
        // keeps its empty symptoms list.
        switch (schemeField.id) {
          case 1: // SYMPTOMS
            if (schemeField.type == TType.LIST) {
              {
                TList _list250 = iprot.readListBegin();
                // The declared size presizes a new list that replaces any list already held; the
                // loop reads exactly that many strings.
                struct.symptoms = new ArrayList<String>(_list250.size);
                for (int _i251 = 0; _i251 < _list250.size; ++_i251)
                {
                  String _elem252;
                  _elem252 = iprot.readString();
                  struct.symptoms.add(_elem252);
                }
                iprot.readListEnd();
              }
              struct.setSymptomsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DISEASE_NAME
            if (schemeField.type == TType.STRING) {
              struct.diseaseName = iprot.readString();
              struct.setDiseaseNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DEPTS
            if (schemeField.type == TType.LIST) {
              {
                TList _list253 = iprot.readListBegin();
                struct.depts = new ArrayList<Dept>(_list253.size);
                for (int _i254 = 0; _i254 < _list253.size; ++_i254)
                {
                  Dept _elem255;
                  // Each element is a fresh Dept whose own read consumes one nested struct from
                  // the same protocol.
                  _elem255 = new Dept();
                  _elem255.read(iprot);
                  struct.depts.add(_elem255);
                }
                iprot.readListEnd();
              }
              struct.setDeptsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // LIKELIHOOD
            if (schemeField.type == TType.STRING) {
              struct.likelihood = iprot.readString();
              struct.setLikelihoodIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // DISEASE_ID
            if (schemeField.type == TType.I64) {
              struct.diseaseId = iprot.readI64();
              // Only a field with id 5 and type I64 sets the bit; if none arrives, diseaseId keeps
              // its previous value and bit.
              struct.setDiseaseIdIsSet(true);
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

      // Called after readStructEnd, so it sees the fully read object.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, DiagDto struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Null reference fields are left out of the stream entirely, while an empty symptoms list is
      // still written, with size 0.
      if (struct.symptoms != null) {
        oprot.writeFieldBegin(SYMPTOMS_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRING, struct.symptoms.size()));
          for (String _iter256 : struct.symptoms)
          {
            oprot.writeString(_iter256);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.diseaseName != null) {
        oprot.writeFieldBegin(DISEASE_NAME_FIELD_DESC);
        oprot.writeString(struct.diseaseName);
        oprot.writeFieldEnd();
      }
      if (struct.depts != null) {
        oprot.writeFieldBegin(DEPTS_FIELD_DESC);
        {
          // The list header declares STRUCT elements and the list size, and then each Dept writes
          // its own nested struct.
          oprot.writeListBegin(new TList(TType.STRUCT, struct.depts.size()));
          for (Dept _iter257 : struct.depts)
          {
            _iter257.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.likelihood != null) {
        oprot.writeFieldBegin(LIKELIHOOD_FIELD_DESC);
        oprot.writeString(struct.likelihood);
        oprot.writeFieldEnd();
      }
      // diseaseId is written whether or not its bit is set, so a reader of this stream always
      // finds id 5 and marks it set. Example: an instance with the bit clear and value 0 reads
      // back with the bit set and value 0.
      oprot.writeFieldBegin(DISEASE_ID_FIELD_DESC);
      oprot.writeI64(struct.diseaseId);
      oprot.writeFieldEnd();
      // writeFieldStop ends the field list, which is what ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class DiagDtoTupleSchemeFactory implements SchemeFactory {
    @Override
    public DiagDtoTupleScheme getScheme() {
      return new DiagDtoTupleScheme();
    }
  }

  private static class DiagDtoTupleScheme extends TupleScheme<DiagDto> {

    @Override
    public void write(TProtocol prot, DiagDto struct) throws TException {
      // The cast requires a TTupleProtocol. The tuple format carries no field ids or types, so
      // writer and reader must agree on the field order and on the five-bit mask.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field i+1 as present. Example: with symptoms and diseaseId set and the rest
      // absent, bits 0 and 4 are set, and only those two values follow the mask.
      BitSet optionals = new BitSet();
      if (struct.isSetSymptoms()) {
        optionals.set(0);
      }
      if (struct.isSetDiseaseName()) {
        optionals.set(1);
      }
      if (struct.isSetDepts()) {
        optionals.set(2);
      }
      if (struct.isSetLikelihood()) {
        optionals.set(3);
      }
      // Unlike the standard scheme, this sends diseaseId only when its bit is set, so an unset id
      // arrives unset.
      if (struct.isSetDiseaseId()) {
        optionals.set(4);
      }
      oprot.writeBitSet(optionals, 5);
      if (struct.isSetSymptoms()) {
        {
          // A list is sent as an i32 count followed by its elements, with no element-type header.
          oprot.writeI32(struct.symptoms.size());
          for (String _iter258 : struct.symptoms)
          {
            oprot.writeString(_iter258);
          }
        }
      }
      if (struct.isSetDiseaseName()) {
        oprot.writeString(struct.diseaseName);
      }
      if (struct.isSetDepts()) {
        {
          oprot.writeI32(struct.depts.size());
          for (Dept _iter259 : struct.depts)
          {
            _iter259.write(oprot);
          }
        }
      }
      if (struct.isSetLikelihood()) {
        oprot.writeString(struct.likelihood);
      }
      if (struct.isSetDiseaseId()) {
        oprot.writeI64(struct.diseaseId);
      }
    }

    @Override
    public void read(TProtocol prot, DiagDto struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same five-bit mask and then the present values in the order they were written;
      // absent fields are left untouched and keep their current values.
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        {
          // The TList is built from the count only to drive the loop; the element type comes from
          // this code, not from the stream.
          TList _list260 = new TList(TType.STRING, iprot.readI32());
          struct.symptoms = new ArrayList<String>(_list260.size);
          for (int _i261 = 0; _i261 < _list260.size; ++_i261)
          {
            String _elem262;
            _elem262 = iprot.readString();
            struct.symptoms.add(_elem262);
          }
        }
        struct.setSymptomsIsSet(true);
      }
      if (incoming.get(1)) {
        struct.diseaseName = iprot.readString();
        struct.setDiseaseNameIsSet(true);
      }
      if (incoming.get(2)) {
        {
          TList _list263 = new TList(TType.STRUCT, iprot.readI32());
          struct.depts = new ArrayList<Dept>(_list263.size);
          for (int _i264 = 0; _i264 < _list263.size; ++_i264)
          {
            Dept _elem265;
            _elem265 = new Dept();
            _elem265.read(iprot);
            struct.depts.add(_elem265);
          }
        }
        struct.setDeptsIsSet(true);
      }
      if (incoming.get(3)) {
        struct.likelihood = iprot.readString();
        struct.setLikelihoodIsSet(true);
      }
      // diseaseId and its bit are set only when bit 4 is present.
      if (incoming.get(4)) {
        struct.diseaseId = iprot.readI64();
        struct.setDiseaseIdIsSet(true);
      }
    }
  }

}

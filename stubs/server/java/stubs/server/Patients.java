package stubs.server;

import com.google.gson.JsonObject;
import com.telralor.api1.tf.req.AddPatientReq;
import com.telralor.api1.tf.req.BindInpatientNoReq;
import com.telralor.api1.tf.req.BindMedCardReq;
import com.telralor.api1.tf.req.GetMedCardsReq;
import com.telralor.api1.tf.req.GetPatientsReq;
import com.telralor.api1.tf.req.ModifyPatientReq;
import com.telralor.api1.tf.req.PatientHeadReq;
import com.telralor.api1.tf.req.RegCardNoReq;
import com.telralor.api1.tf.req.RemoveInpatientNoReq;
import com.telralor.api1.tf.req.RemoveMedCardReq;
import com.telralor.api1.tf.req.RemovePatientReq;
import com.telralor.api1.tf.resp.AddPatientResp;
import com.telralor.api1.tf.resp.BindInpatientNoResp;
import com.telralor.api1.tf.resp.BindMedCardResp;
import com.telralor.api1.tf.resp.GetMedCardsResp;
import com.telralor.api1.tf.resp.GetPatientsResp;
import com.telralor.api1.tf.resp.InpatientCardDto;
import com.telralor.api1.tf.resp.MedCardDto;
import com.telralor.api1.tf.resp.ModifyPatientResp;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.api1.tf.resp.PatientHeadResp;
import com.telralor.api1.tf.resp.RegCardNoResp;
import com.telralor.api1.tf.resp.RemoveInpatientNoResp;
import com.telralor.api1.tf.resp.RemoveMedCardResp;
import com.telralor.api1.tf.resp.RemovePatientResp;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Store.Card;
import stubs.server.Store.Patient;
import stubs.server.Store.User;

import static stubs.server.Store.BAD_REQUEST;
import static stubs.server.Store.err;
import static stubs.server.Store.notFound;

/** Backend stand-in: patients (family members) of an account, their medical cards and inpatient numbers. */
final class Patients {
    private final Store s;

    Patients(Store s) {
        this.s = s;
    }

    /** The patient as the app lists it; numbers travel as strings. */
    PatientDto dto(Patient p) {
        PatientDto d = new PatientDto();
        d.setUserId(String.valueOf(p.userId));
        d.setPatientId(String.valueOf(p.id));
        d.setName(p.name);
        d.setGender(p.gender < 0 ? "" : String.valueOf(p.gender));
        d.setPhoneNo(p.phone);
        d.setPapersNo(p.papersNo);
        d.setPapersTypeId(p.papersType > 0 ? String.valueOf(p.papersType) : "");
        d.setBornDate(p.bornDate);
        d.setAddress(p.address);
        d.setPatientHead(p.head);
        d.setHeadImg(p.head);
        d.setIsChild(String.valueOf(p.isChild));
        Card c = s.card(p, "1") != null ? s.card(p, "1") : s.card(p, null);
        d.setCardNo(c == null ? "" : c.markNo);
        d.setBarCode(c == null ? "" : c.markNo);
        // the hospital's own record of the patient: the outpatient card, once one is bound or issued
        d.setMedInsCardNo(s.card(p, "1") == null ? "" : s.card(p, "1").markNo);
        d.setInpatientNo(p.inpatientNos.isEmpty() ? "" : p.inpatientNos.get(0));
        d.setCardCount(String.valueOf(p.cards.size()));
        d.setInpatientCount(String.valueOf(p.inpatientNos.size()));
        return d;
    }

    /**
     * Fills the fields a request sets; a resident identity card number gives birth date and sex (so an
     * unset gender, which the optional field leaves absent, is taken from it).
     */
    private void apply(Patient p, String name, boolean genderSet, int gender, String phone, String papersNo, int papersType,
                       String bornDate, String address, boolean childSet, int isChild) {
        if (name != null) p.name = name.trim();
        if (genderSet && (gender == 0 || gender == 1)) p.gender = gender;
        if (phone != null) p.phone = phone;
        if (papersType > 0) p.papersType = papersType;
        if (papersNo != null) p.papersNo = papersNo.trim().toUpperCase();
        if (bornDate != null) p.bornDate = bornDate;
        if (address != null) p.address = address;
        if (childSet) p.isChild = isChild == 1 ? 1 : 0;
        if (p.name.isEmpty() || p.name.length() > 20) throw err(BAD_REQUEST, "请输入20字以内的姓名");
        if (!p.phone.isEmpty() && !p.phone.matches("1\\d{10}")) throw err(BAD_REQUEST, "请输入正确的手机号码");
        if (p.papersNo.isEmpty() && p.isChild != 1) throw err(BAD_REQUEST, "请输入证件号码");
        if (p.papersType == 1 && !p.papersNo.isEmpty()) {
            boolean old = p.papersNo.matches("\\d{15}");  // a first-generation number: yyMMdd born in 19yy, sex in its last digit
            if (!old && !p.papersNo.matches("\\d{17}[0-9X]")) throw err(BAD_REQUEST, "身份证号码格式不正确");
            p.bornDate = old ? "19" + p.papersNo.substring(6, 12) : p.papersNo.substring(6, 14);
            p.gender = (p.papersNo.charAt(old ? 14 : 16) - '0') % 2;
        }
        for (Patient o : s.patients.values()) {
            if (o.id != p.id && o.userId == p.userId && !p.papersNo.isEmpty() && p.papersNo.equals(o.papersNo)) {
                throw err(BAD_REQUEST, "该证件号码的就诊人已存在");
            }
        }
    }

    public AddPatientResp addPatient(AddPatientReq req) {
        User u = s.user(req.getHeader());
        if (s.patientsOf(u).size() >= s.hospital().get("maxPatients").getAsInt()) throw err(BAD_REQUEST, "就诊人数量已达上限");
        Patient p = new Patient();
        p.id = s.nextId();
        p.userId = u.id;
        p.created = Store.now();
        apply(p, req.getName(), req.isSetGender(), req.getGender(), req.getPhoneNo(), req.getPapersNo(), req.getPapersTypeId(),
                req.getBornDate(), req.getAddress(), req.isSetIsChild(), req.getIsChild());
        s.patients.put(p.id, p);
        s.push(u.id, "就诊人信息", "您已添加就诊人" + p.name, "category", "0", "subCategory", "2", "patientId", String.valueOf(p.id), "patientName", p.name);
        AddPatientResp r = new AddPatientResp();
        r.setPatient(dto(p));
        return r;
    }

    public ModifyPatientResp modifyPatient(ModifyPatientReq req) {
        User u = s.user(req.getHeader());
        Patient p = s.patient(u, req.getPatientId());
        Patient copy = new Patient();
        copy.id = p.id;
        copy.userId = p.userId;
        copy.name = p.name; copy.gender = p.gender; copy.phone = p.phone; copy.papersNo = p.papersNo;
        copy.papersType = p.papersType; copy.bornDate = p.bornDate; copy.address = p.address; copy.isChild = p.isChild;
        apply(copy, req.getName(), req.isSetGender(), req.getGender(), req.getPhoneNo(), req.getPapersNo(), req.getPapersTypeId(),
                req.getBornDate(), req.getAddress(), req.isSetIsChild(), req.getIsChild());
        p.name = copy.name; p.gender = copy.gender; p.phone = copy.phone; p.papersNo = copy.papersNo;
        p.papersType = copy.papersType; p.bornDate = copy.bornDate; p.address = copy.address; p.isChild = copy.isChild;
        if (req.getIsUnBindCards() == 1) {
            p.cards.clear();
            p.inpatientNos.clear();
        }
        s.push(u.id, "就诊人信息", "就诊人" + p.name + "的信息已修改", "category", "0", "subCategory", "3", "patientId", String.valueOf(p.id), "patientName", p.name);
        return new ModifyPatientResp();
    }

    public RemovePatientResp removePatient(RemovePatientReq req) {
        User u = s.user(req.getHeader());
        s.patients.remove(s.patient(u, req.getPatientId()).id);
        return new RemovePatientResp();
    }

    public GetPatientsResp getPatients(GetPatientsReq req) {
        User u = s.user(req.getHeader());
        List<PatientDto> list = new ArrayList<>();
        for (Patient p : s.scope(u, req.isSetPatientId(), req.getPatientId())) {
            if (req.isSetName() && !p.name.contains(req.getName())) continue;
            if (req.isSetPhoneNo() && !p.phone.equals(req.getPhoneNo())) continue;
            list.add(dto(p));
        }
        GetPatientsResp r = new GetPatientsResp();
        r.setPatients(list);
        return r;
    }

    public PatientHeadResp uploadPatientHead(PatientHeadReq req) {
        User u = s.user(req.getHeader());
        Patient p;
        try {
            p = s.patient(u, Long.parseLong(req.getPatientId()));
        } catch (NumberFormatException e) {
            throw notFound("就诊人");
        }
        if (!req.isSetPatientHead() || req.getPatientHead().length == 0) throw err(BAD_REQUEST, "请选择头像");
        p.head = s.saveMedia("patient-" + p.id, req.getPatientHead());
        PatientHeadResp r = new PatientHeadResp();
        r.setPatientHead(p.head);
        return r;
    }

    // ---------------------------------------------------------------- cards

    private JsonObject markType(String id) {
        JsonObject t = null;
        for (JsonObject o : s.list("dicts.MARK_TYPE")) if (s.str(o, "dictId").equals(id)) t = o;
        if (t == null) throw err(BAD_REQUEST, "不支持的卡类型");
        return t;
    }

    /** The account's patient holding the card; another account may bind the same card (a family's shared patient). */
    private Patient owner(User u, String markNo) {
        for (Patient p : s.patientsOf(u)) for (Card c : p.cards) if (c.markNo.equals(markNo)) return p;
        return null;
    }

    private Card bind(Patient p, String markType, String markNo) {
        Card c = new Card();
        c.id = s.nextId();
        c.patientId = p.id;
        c.markType = markType;
        c.markNo = markNo;
        c.created = Store.now();
        p.cards.add(c);
        return c;
    }

    /** Binds a card the hospital knows: same type, holder name as on the card, not bound elsewhere. */
    public BindMedCardResp bindMedCard(BindMedCardReq req) {
        User u = s.user(req.getHeader());
        Patient p = s.patient(u, req.getPatientId());
        String type = req.getMarkType();
        String name = s.str(markType(type), "name");
        JsonObject rec = s.hisCards.get(req.getMarkNo());
        if (req.getMarkNo() == null || req.getMarkNo().trim().isEmpty()) throw err(BAD_REQUEST, "请输入卡号");
        if (rec == null || !type.equals(s.str(rec, "markType"))) throw err(BAD_REQUEST, name + "卡号不存在，请核对后重试");
        if (!p.name.equals(s.str(rec, "name"))) throw err(BAD_REQUEST, name + "信息与就诊人姓名不符");
        if (owner(u, req.getMarkNo()) != null) throw err(BAD_REQUEST, "该卡已被绑定");
        if (s.card(p, type) != null) throw err(BAD_REQUEST, "该就诊人已绑定" + name);
        Card c = bind(p, type, req.getMarkNo());
        BindMedCardResp r = new BindMedCardResp();
        r.setCardNo(c.markNo);
        return r;
    }

    /** Issues a new outpatient card number for the patient and binds it. */
    public RegCardNoResp regCardNo(RegCardNoReq req) {
        User u = s.user(req.getHeader());
        Patient p = s.patient(u, req.getPatientId());
        if (s.card(p, "1") != null) throw err(BAD_REQUEST, "该就诊人已有门诊就诊卡");
        if (p.papersNo.isEmpty() && p.isChild != 1) throw err(BAD_REQUEST, "请先完善就诊人证件信息");
        String markNo;
        do {
            markNo = "00" + s.randomDigits(8);
        } while (s.hisCards.containsKey(markNo));
        JsonObject rec = new JsonObject();
        rec.addProperty("markNo", markNo);
        rec.addProperty("markType", "1");
        rec.addProperty("name", p.name);
        s.hisCards.put(markNo, rec);
        s.balances.put(markNo, 0.0);
        bind(p, "1", markNo);
        RegCardNoResp r = new RegCardNoResp();
        r.setData(markNo);
        return r;
    }

    public RemoveMedCardResp removeMedCard(RemoveMedCardReq req) {
        User u = s.user(req.getHeader());
        for (Patient p : s.patientsOf(u)) {
            for (Card c : p.cards) {
                if (c.id == req.getCardId()) {
                    p.cards.remove(c);
                    return new RemoveMedCardResp();
                }
            }
        }
        throw notFound("就诊卡");
    }

    /** Mode 1 lists medical cards, 2 inpatient numbers, unset both; for one patient or all of the account's. */
    public GetMedCardsResp getMedCards(GetMedCardsReq req) {
        User u = s.user(req.getHeader());
        List<MedCardDto> cards = new ArrayList<>();
        List<InpatientCardDto> inpatients = new ArrayList<>();
        for (Patient p : s.scope(u, req.isSetPatientId(), req.getPatientId())) {
            for (Card c : p.cards) {
                MedCardDto d = new MedCardDto();
                d.setCardId(c.id);
                d.setHospId(String.valueOf(s.hospId));
                d.setHospName(s.hospName);
                d.setHospLogo("");
                d.setPatientId(String.valueOf(p.id));
                d.setPatientName(p.name);
                d.setMarkTypeId(c.markType);
                d.setMarkTypeName(s.str(markType(c.markType), "name"));
                d.setMarkNo(c.markNo);
                d.setCardNo(c.markNo);
                d.setBarCode(c.markNo);
                d.setMarkSubType(0);
                d.setIsDefault(p.cards.indexOf(c) == 0 ? 1 : 0);
                d.setBalance(Store.money(s.balances.get(c.markNo)));
                d.setCreateTime(c.created);
                d.setCanCharge(1);
                d.setNeedPwd(0);
                cards.add(d);
            }
            for (String no : p.inpatientNos) {
                InpatientCardDto d = new InpatientCardDto();
                d.setHospId(String.valueOf(s.hospId));
                d.setHospName(s.hospName);
                d.setHospLogo("");
                d.setInpatientNo(no);
                d.setPatientId(String.valueOf(p.id));
                d.setPatientName(p.name);
                inpatients.add(d);
            }
        }
        GetMedCardsResp r = new GetMedCardsResp();
        if (req.getMode() != 2) r.setMedCards(cards);
        if (req.getMode() != 1) r.setInpatientCards(inpatients);
        return r;
    }

    /** Binds an inpatient number of a stay the hospital holds for a patient of that name (once per account). */
    public BindInpatientNoResp bindInpatientNo(BindInpatientNoReq req) {
        User u = s.user(req.getHeader());
        Patient p = s.patient(u, req.getPatientId());
        JsonObject stay = s.find("inpatients", "inpatientNo", req.getInpatientNo());
        if (stay == null) throw err(BAD_REQUEST, "住院号不存在，请核对后重试");
        if (!p.name.equals(s.str(stay, "patientName"))) throw err(BAD_REQUEST, "住院号与就诊人姓名不符");
        for (Patient o : s.patientsOf(u)) {
            if (o.inpatientNos.contains(req.getInpatientNo())) throw err(BAD_REQUEST, o == p ? "该住院号已绑定" : "该住院号已被绑定");
        }
        p.inpatientNos.add(req.getInpatientNo());
        // a stay reminder (hospitalisation message, category 4 sub 4) naming the stay
        s.push(u.id, "住院信息", p.name + " " + s.str(stay, "deptName") + " " + s.str(stay, "wardNo") + "病区" + s.str(stay, "bedNo") + "床 " + ("1".equals(s.str(stay, "status")) ? "已出院" : "住院中"),
                "category", "4", "subCategory", "4", "inpatientRecordId", s.str(stay, "recordId"), "patientId", String.valueOf(p.id), "patientName", p.name);
        return new BindInpatientNoResp();
    }

    public RemoveInpatientNoResp removeInpatientNo(RemoveInpatientNoReq req) {
        User u = s.user(req.getHeader());
        Patient p = s.patient(u, req.getPatientId());
        if (!p.inpatientNos.remove(req.getHisInpatientNo())) throw notFound("住院号");
        return new RemoveInpatientNoResp();
    }
}

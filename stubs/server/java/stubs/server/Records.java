package stubs.server;

import com.google.gson.JsonObject;
import com.telralor.api1.tf.base.Page;
import com.telralor.api1.tf.req.AddEvaluateReq;
import com.telralor.api1.tf.req.AddEvaluationReq;
import com.telralor.api1.tf.req.DeleteEvaluationReq;
import com.telralor.api1.tf.req.GetEvaluatesReq;
import com.telralor.api1.tf.req.GetEvaluationReq;
import com.telralor.api1.tf.req.GetEvaluationsReq;
import com.telralor.api1.tf.req.GetInpatientFeeDetailReq;
import com.telralor.api1.tf.req.GetInpatientFeeListReq;
import com.telralor.api1.tf.req.GetInpatientInfoReq;
import com.telralor.api1.tf.req.GetInpatientInfosReq;
import com.telralor.api1.tf.req.GetOperationInfoReq;
import com.telralor.api1.tf.req.GetOperationsReq;
import com.telralor.api1.tf.req.GetPacsImgReq;
import com.telralor.api1.tf.req.GetQueInfosReq;
import com.telralor.api1.tf.req.GetQueReq;
import com.telralor.api1.tf.req.GetReportReq;
import com.telralor.api1.tf.req.GetReportsReq;
import com.telralor.api1.tf.req.HospitalGuideReq;
import com.telralor.api1.tf.resp.AddEvaluateResp;
import com.telralor.api1.tf.resp.AddEvaluationResp;
import com.telralor.api1.tf.resp.DeleteEvaluationResp;
import com.telralor.api1.tf.resp.EvaluationDto;
import com.telralor.api1.tf.resp.GetEvaluatesResp;
import com.telralor.api1.tf.resp.GetEvaluationResp;
import com.telralor.api1.tf.resp.GetEvaluationsResp;
import com.telralor.api1.tf.resp.GetInpatientFeeDetailResp;
import com.telralor.api1.tf.resp.GetInpatientFeeListResp;
import com.telralor.api1.tf.resp.GetInpatientInfoResp;
import com.telralor.api1.tf.resp.GetInpatientInfosResp;
import com.telralor.api1.tf.resp.GetOperationInfoResp;
import com.telralor.api1.tf.resp.GetOperationsResp;
import com.telralor.api1.tf.resp.GetPacsImgResp;
import com.telralor.api1.tf.resp.GetQueInfosResp;
import com.telralor.api1.tf.resp.GetQueResp;
import com.telralor.api1.tf.resp.GetReportResp;
import com.telralor.api1.tf.resp.GetReportsResp;
import com.telralor.api1.tf.resp.HospitalGuideResp;
import com.telralor.api1.tf.resp.InpatientDailyFee;
import com.telralor.api1.tf.resp.InpatientDetailFee;
import com.telralor.api1.tf.resp.InpatientInfo;
import com.telralor.api1.tf.resp.InpatientItemFee;
import com.telralor.api1.tf.resp.InpatientTypeFee;
import com.telralor.api1.tf.resp.LisItemDto;
import com.telralor.api1.tf.resp.MedicalDto;
import com.telralor.api1.tf.resp.OperationAssistantDto;
import com.telralor.api1.tf.resp.OperationDto;
import com.telralor.api1.tf.resp.OperationInfoDto;
import com.telralor.api1.tf.resp.OperationPatrolNurseDto;
import com.telralor.api1.tf.resp.OperationProgressDto;
import com.telralor.api1.tf.resp.OperationWashHandNurseDto;
import com.telralor.api1.tf.resp.QueueDto;
import com.telralor.api1.tf.resp.RecipeDto;
import com.telralor.api1.tf.resp.RecipeItemDto;
import com.telralor.api1.tf.resp.ReportDto;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.Store.Patient;
import stubs.server.Store.Reg;
import stubs.server.Store.User;

import static stubs.server.Store.BAD_REQUEST;
import static stubs.server.Store.BOOKED;
import static stubs.server.Store.PAID;
import static stubs.server.Store.err;
import static stubs.server.Store.money;
import static stubs.server.Store.notFound;

/**
 * Backend stand-in: what the hospital records about a patient's cards — reports, queues, inpatient
 * stays and their fees, operations — the visit guide, and evaluations of finished visits.
 */
final class Records {
    private final Store s;
    private final Registrations regs;
    private final Payments pay;
    private final Checks checks;

    /** Evaluations of visits by visit key (R+regId, or patientId-regNo of the hospital's visits). */
    private static final class Eval {
        long id, patientId, drId, deptId;
        String key, visitTime, timeEvaluated, hospitalText = "", doctorText = "";
        int status = 1, attitude, skills, environment, minutes;
        boolean deleted;
    }

    private final Map<String, Eval> evals = new LinkedHashMap<>();

    Records(Store s, Registrations regs, Payments pay, Checks checks) {
        this.s = s;
        this.regs = regs;
        this.pay = pay;
        this.checks = checks;
    }

    // ---------------------------------------------------------------- reports

    private ReportDto reportDto(JsonObject r) {
        ReportDto d = new ReportDto();
        d.setReportId(s.str(r, "reportId"));
        d.setReportName(s.str(r, "reportName"));
        d.setReportType(s.str(r, "reportType"));
        d.setCheckDate(s.str(r, "checkDate"));
        d.setStatus(r.has("pending") ? "1" : "0");
        d.setVisitType(0);
        return d;
    }

    private List<ReportDto> reports(User u, GetReportsReq req) {
        String from = Store.ymd(req.getFromDate()), to = Store.ymd(req.getToDate());
        List<ReportDto> l = new ArrayList<>();
        if (req.getRegId() > 0) regs.reg(u, req.getRegId());
        for (Patient p : s.scope(u, req.isSetPatientId(), req.getPatientId())) {
            for (JsonObject r : s.his(p, "reports")) {
                ReportDto d = reportDto(r);
                String day = d.getCheckDate().substring(0, 8);
                if (req.isSetReportType() && !req.getReportType().isEmpty() && !req.getReportType().equals(d.getReportType())) continue;
                if (req.isSetStatus() && !String.valueOf(req.getStatus()).equals(d.getStatus())) continue;
                if ((from != null && day.compareTo(from) < 0) || (to != null && day.compareTo(to) > 0) || req.getRegId() > 0) continue;
                l.add(d);
            }
        }
        return l;
    }

    /** Reports of the patients' cards: type LIS/PACS, status 0 issued / 1 pending, check date range, paged. */
    public GetReportsResp getReports(GetReportsReq req) {
        Page[] page = new Page[1];
        GetReportsResp r = new GetReportsResp();
        r.setReports(Store.page(reports(s.user(req.getHeader()), req), req.getPage(), page));
        r.setPage(page[0]);
        return r;
    }

    public GetReportsResp getReportsResp(GetReportsReq req) {
        return getReports(req);
    }

    private Object[] report(User u, long patientId, String reportId) {
        for (Patient p : s.scope(u, patientId > 0, patientId)) {
            for (JsonObject r : s.his(p, "reports")) if (s.str(r, "reportId").equals(reportId)) return new Object[] {p, r};
        }
        throw notFound("报告");
    }

    public GetReportResp getReport(GetReportReq req) {
        Object[] pr = report(s.user(req.getHeader()), req.getPatientId(), req.getReportId());
        JsonObject rep = (JsonObject) pr[1];
        if (rep.has("pending")) throw err(BAD_REQUEST, "报告尚未出具，请稍后查看");
        GetReportResp r = new GetReportResp();
        r.setReportType(s.str(rep, "reportType"));
        r.setPatientName(((Patient) pr[0]).name);
        r.setCheckDate(s.str(rep, "checkDate"));
        r.setConfirmDate(s.str(rep, "checkDate"));
        r.setCheckDrName(s.str(rep, "checkDrName"));
        r.setConfirmDrName(s.str(rep, "confirmDrName"));
        r.setOperDrName(s.str(rep, "checkDrName"));
        r.setOperDeptName(s.str(rep, "operDeptName"));
        r.setHospitalName(s.hospName);
        r.setEquipment(s.str(rep, "equipment"));
        r.setInspectionItem(s.str(rep, "inspectionItem"));
        r.setDesc(s.str(rep, "desc"));
        r.setSummary(s.str(rep, "summary"));
        r.setDiagnosis(s.str(rep, "summary"));
        List<LisItemDto> items = new ArrayList<>();
        for (String[] it : s.rows(rep, "lisItems")) {
            LisItemDto i = new LisItemDto();
            i.setItemName(it[0]);
            i.setItemValue(it[1]);
            i.setRefValue(it[2]);
            i.setResultMark(it[3]);
            i.setUnit(it[4]);
            items.add(i);
        }
        r.setLisItems(items);
        if ("PACS".equals(r.getReportType())) r.setImgData(pacs());
        return r;
    }

    private static byte[] pacs() {
        return Store.picture(512, 512, Color.DARK_GRAY);
    }

    /** The app asks for the picture without a token: the patient and report ids name it. */
    public GetPacsImgResp getPacsImg(GetPacsImgReq req) {
        Patient p = s.patients.get(req.getPatientId());
        JsonObject rep = null;
        if (p != null) for (JsonObject r : s.his(p, "reports")) if (s.str(r, "reportId").equals(req.getReportId())) rep = r;
        if (rep == null) throw notFound("报告");
        if (!"PACS".equals(s.str(rep, "reportType"))) throw err(BAD_REQUEST, "该报告没有影像");
        GetPacsImgResp r = new GetPacsImgResp();
        r.setImgData(pacs());
        return r;
    }

    // ---------------------------------------------------------------- queues

    private List<QueueDto> queues(Patient p) {
        List<QueueDto> l = new ArrayList<>();
        for (Reg g : s.regs.values()) {
            if (g.patientId != p.id || !g.point.date.equals(s.day(0)) || (g.order.status != PAID && g.order.status != BOOKED)) continue;
            int ahead = 0, total = 0;
            for (Reg o : s.regs.values()) {
                if (o.point != g.point || (o.order.status != PAID && o.order.status != BOOKED)) continue;
                total++;
                if (o.queueNo < g.queueNo) ahead++;
            }
            JsonObject d = regs.dept(g.point.deptId);
            QueueDto q = new QueueDto();
            q.setDeptName(s.str(d, "deptName"));
            q.setDoctName(g.point.drId > 0 ? s.str(regs.doctor(g.point.drId), "name") : "");
            q.setRoomName(s.str(d, "location"));
            q.setQueueNo(String.valueOf(g.queueNo));
            q.setPosition(String.valueOf(ahead));
            q.setManCount(String.valueOf(total));
            l.add(q);
        }
        for (JsonObject h : s.his(p, "queues")) l.add(s.thrift(h, QueueDto.class));
        return l;
    }

    /** Today's queues of the patient: its registrations of today and the hospital's own queues. */
    public GetQueResp getQue(GetQueReq req) {
        GetQueResp r = new GetQueResp();
        r.setQueues(queues(s.patient(s.user(req.getHeader()), req.getPatientId())));
        return r;
    }

    public GetQueInfosResp GetQueInfos(GetQueInfosReq req) {
        s.user(req.getHeader());
        return new GetQueInfosResp();
    }

    // ---------------------------------------------------------------- inpatient stays

    /** The stay, if its inpatient number is bound to one of the account's patients. */
    private JsonObject stay(User u, long recordId) {
        JsonObject st = s.find("inpatients", "recordId", String.valueOf(recordId));
        for (Patient p : s.patientsOf(u)) if (st != null && p.inpatientNos.contains(s.str(st, "inpatientNo"))) return st;
        throw notFound("住院记录");
    }

    private InpatientInfo info(JsonObject st) {
        double total = s.stayCost(st), deposits = pay.deposits(st);
        InpatientInfo i = new InpatientInfo();
        i.setRecordId(s.str(st, "recordId"));
        i.setDeptName(s.str(st, "deptName"));
        i.setWardNo(s.str(st, "wardNo"));
        i.setBedNo(s.str(st, "bedNo"));
        i.setStatus(s.str(st, "status"));
        i.setStartTime(s.day((int) Store.num(st, "from")) + "100000");
        if (st.has("to")) i.setEndTime(s.day((int) Store.num(st, "to")) + "100000");
        i.setInDiagnose(s.str(st, "inDiagnose"));
        i.setOutDiagnose(s.str(st, "outDiagnose"));
        i.setCourseAndResult(s.str(st, "courseAndResult"));
        i.setOutHospitalOrder(s.str(st, "outHospitalOrder"));
        i.setTotalCost(money(total));
        i.setOwnCost(money(total));
        i.setPayCost(money(total));
        i.setPubCost("0.00");
        i.setOthCost("0.00");
        i.setPrePayment(money(deposits));
        i.setBalance(money(deposits - total));
        return i;
    }

    public GetInpatientInfosResp getInpatientInfos(GetInpatientInfosReq req) {
        User u = s.user(req.getHeader());
        List<InpatientInfo> l = new ArrayList<>();
        for (Patient p : s.scope(u, req.isSetPatientId(), req.getPatientId())) {
            for (String no : p.inpatientNos) {
                if (req.isSetInpatientNo() && !req.getInpatientNo().equals(no)) continue;
                JsonObject st = s.find("inpatients", "inpatientNo", no);
                if (st != null) l.add(info(st));
            }
        }
        GetInpatientInfosResp r = new GetInpatientInfosResp();
        r.setInpatientInfos(l);
        return r;
    }

    public GetInpatientInfoResp getInpatientInfo(GetInpatientInfoReq req) {
        GetInpatientInfoResp r = new GetInpatientInfoResp();
        r.setInpatientInfo(info(stay(s.user(req.getHeader()), req.getRecordId())));
        return r;
    }

    public GetInpatientFeeListResp getInpatientFeeList(GetInpatientFeeListReq req) {
        JsonObject st = stay(s.user(req.getHeader()), req.getRecordId());
        List<InpatientDailyFee> l = new ArrayList<>();
        for (String d : s.stayDays(st)) {
            InpatientDailyFee f = new InpatientDailyFee();
            f.setFeeDate(d);
            f.setTotalPrice(money(s.dayCost(st)));
            l.add(f);
        }
        GetInpatientFeeListResp r = new GetInpatientFeeListResp();
        r.setDailyFees(l);
        return r;
    }

    /** The items charged on one day (or on every day), grouped by fee type. */
    public GetInpatientFeeDetailResp getInpatientFeeDetail(GetInpatientFeeDetailReq req) {
        JsonObject st = stay(s.user(req.getHeader()), req.getRecordId());
        List<InpatientDetailFee> l = new ArrayList<>();
        for (String d : s.stayDays(st)) {
            if (req.isSetFeeDate() && !Store.ymd(req.getFeeDate()).equals(d)) continue;
            Map<String, InpatientTypeFee> types = new LinkedHashMap<>();
            for (String[] it : s.rows(st, "items")) {
                InpatientTypeFee t = types.get(it[0]);
                if (t == null) {
                    t = new InpatientTypeFee();
                    t.setFeeType(it[0]);
                    t.setItemFees(new ArrayList<InpatientItemFee>());
                    t.setTotalPrice("0.00");
                    types.put(it[0], t);
                }
                double fee = Double.parseDouble(it[2]) * Double.parseDouble(it[3]);
                InpatientItemFee f = new InpatientItemFee();
                f.setItemName(it[1]);
                f.setUnitPrice(it[2]);
                f.setItemCount(it[3]);
                f.setTotalPrice(money(fee));
                t.getItemFees().add(f);
                t.setTotalPrice(money(Double.parseDouble(t.getTotalPrice()) + fee));
            }
            InpatientDetailFee f = new InpatientDetailFee();
            f.setFeeDate(d);
            f.setTotalPrice(money(s.dayCost(st)));
            f.setTypeFees(new ArrayList<>(types.values()));
            l.add(f);
        }
        if (l.isEmpty()) throw notFound("当日费用");
        GetInpatientFeeDetailResp r = new GetInpatientFeeDetailResp();
        r.setDetailFees(l);
        return r;
    }

    // ---------------------------------------------------------------- operations

    public GetOperationsResp getOperations(GetOperationsReq req) {
        Patient p = s.patient(s.user(req.getHeader()), req.getPatientId());
        List<OperationDto> l = new ArrayList<>();
        for (JsonObject o : s.his(p, "operations")) l.add(s.thrift(o, OperationDto.class));
        GetOperationsResp r = new GetOperationsResp();
        r.setOperations(l);
        return r;
    }

    public GetOperationInfoResp getOperationInfo(GetOperationInfoReq req) {
        User u = s.user(req.getHeader());
        for (Patient p : s.patientsOf(u)) {
            for (JsonObject o : s.his(p, "operations")) {
                if (!s.str(o, "operationApplyId").equals(req.getOperationApplyId())) continue;
                OperationInfoDto i = new OperationInfoDto();
                i.setOperationApplyId(s.str(o, "operationApplyId"));
                i.setOperationName(s.str(o, "operationName"));
                i.setOperationDate(s.str(o, "operationDate"));
                i.setRoomName(s.str(o, "roomName"));
                i.setPlatformNum(s.str(o, "platformNum"));
                i.setOperationState(s.str(o, "operationState"));
                i.setOperationDocName(s.str(o, "operationDocName"));
                i.setAnesthesiaDocName(s.str(o, "anesthesiaDocName"));
                i.setAnesthesiaMethod(s.str(o, "anesthesiaMethod"));
                i.setDeptName(s.str(o, "deptName"));
                i.setDiagnose(s.str(o, "diagnose"));
                i.setBedNo(s.str(o, "bedNo"));
                i.setPatientName(p.name);
                i.setPatientGender(p.gender < 0 ? "" : String.valueOf(p.gender));
                i.setOperationUseTime(s.str(o, "operationUseTime"));
                i.setPatientAge(p.bornDate.length() >= 4 ? String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(p.bornDate.substring(0, 4))) : "");
                Store.Card c = s.card(p, null);
                i.setCardNo(c == null ? "" : c.markNo);
                i.setPatientCid(!p.inpatientNos.isEmpty() ? p.inpatientNos.get(0) : c == null ? "" : c.markNo);
                List<OperationAssistantDto> as = new ArrayList<>();
                for (String n : Store.strs(o, "assistants")) as.add(new OperationAssistantDto(n));
                i.setOperationAssistants(as);
                List<OperationWashHandNurseDto> wn = new ArrayList<>();
                for (String n : Store.strs(o, "washNurses")) wn.add(new OperationWashHandNurseDto(n));
                i.setOperationWashHandNurse(wn);
                List<OperationPatrolNurseDto> pn = new ArrayList<>();
                for (String n : Store.strs(o, "patrolNurses")) pn.add(new OperationPatrolNurseDto(n));
                i.setOperationPatrolNurses(pn);
                List<OperationProgressDto> progress = new ArrayList<>();
                for (String[] e : s.rows(o, "progress")) {
                    String t = e[1];
                    progress.add(new OperationProgressDto(e[0], t.substring(0, 4) + "-" + t.substring(4, 6) + "-" + t.substring(6, 8) + " " + t.substring(8, 10) + ":" + t.substring(10, 12)));
                }
                GetOperationInfoResp r = new GetOperationInfoResp();
                r.setOperationInfo(i);
                r.setOperationProgresses(progress);
                return r;
            }
        }
        throw notFound("手术信息");
    }

    // ---------------------------------------------------------------- visit guide

    /** Everything that follows a registration: its record, unpaid recipes, medicines, queues, reports. */
    public HospitalGuideResp hospitalGuide(HospitalGuideReq req) {
        User u = s.user(req.getHeader());
        Reg g = regs.reg(u, req.getRegId());
        Patient p = s.patients.get(g.patientId);
        HospitalGuideResp r = new HospitalGuideResp();
        r.setRegId(String.valueOf(g.id));
        r.setHospName(s.hospName);
        r.setPatientName(p.name);
        r.setGender(p.gender);
        Store.Card c = s.card(p, null);
        r.setCardNo(c == null ? "" : c.markNo);
        r.setMedInfos(Collections.singletonList(checks.regInfo(g)));
        List<RecipeDto> unpaid = new ArrayList<>();
        List<RecipeItemDto> exams = new ArrayList<>(), drugs = new ArrayList<>();
        for (JsonObject rc : s.his(p, "recipes")) {
            RecipeDto d = pay.recipe(rc);
            if ("0".equals(d.getPayStatus())) unpaid.add(d);
            for (RecipeItemDto i : d.getRecipeItems()) {
                if (!"药品".equals(i.getRecipeType()) && "0".equals(d.getPayStatus())) exams.add(i);
                if ("药品".equals(i.getRecipeType()) && "2".equals(d.getPayStatus())) drugs.add(i);
            }
        }
        r.setRecipes(unpaid);
        r.setRecipeItemsByExa(exams);
        MedicalDto m = new MedicalDto();
        m.setDrugs(drugs);
        m.setExecDeptName("门诊西药房");
        m.setExecLocation("门诊楼1楼西药房");
        r.setMedical(drugs.isEmpty() ? new ArrayList<MedicalDto>() : Collections.singletonList(m));
        r.setQueues(queues(p));
        List<ReportDto> reports = new ArrayList<>();
        for (JsonObject rep : s.his(p, "reports")) reports.add(reportDto(rep));
        r.setReports(reports);
        return r;
    }

    // ---------------------------------------------------------------- evaluations

    /** Finished visits of the account's patients (past registrations, the hospital's visits) get an evaluation to fill. */
    private void collect(User u) {
        String now = Store.now();
        for (Reg g : s.regs.values()) {
            if (g.userId != u.id || (g.order.status != PAID && g.order.status != BOOKED) || Store.endTs(g.point).compareTo(now) > 0) continue;
            visit("R" + g.id, g.patientId, g.point.drId, g.point.deptId, Store.startTs(g.point));
        }
        for (Patient p : s.patientsOf(u)) {
            for (JsonObject v : s.his(p, "visits")) visit(p.id + "-" + s.str(v, "regNo"), p.id, Store.num(v, "drId"), Store.num(v, "deptId"), s.str(v, "time"));
        }
    }

    private void visit(String key, long patientId, long drId, long deptId, String time) {
        if (evals.containsKey(key)) return;
        Eval e = new Eval();
        e.id = s.nextId();
        e.key = key;
        e.patientId = patientId;
        e.drId = drId;
        e.deptId = deptId;
        e.visitTime = time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8) + " " + time.substring(8, 10) + ":" + time.substring(10, 12);
        evals.put(key, e);
    }

    private Eval eval(User u, long id) {
        collect(u);
        for (Eval e : evals.values()) {
            Patient p = s.patients.get(e.patientId);
            if (e.id == id && !e.deleted && p != null && p.userId == u.id) return e;
        }
        throw notFound("评价");
    }

    /** Evaluations of the account: status 1 to evaluate, 2 evaluated, 0 both. */
    public GetEvaluationsResp getEvaluations(GetEvaluationsReq req) {
        User u = s.user(req.getHeader());
        collect(u);
        List<EvaluationDto> l = new ArrayList<>();
        for (Eval e : evals.values()) {
            Patient p = s.patients.get(e.patientId);
            if (e.deleted || p == null || p.userId != u.id || (req.getEvaluationStatus() > 0 && e.status != req.getEvaluationStatus())) continue;
            if ((req.getPatientId() > 0 && e.patientId != req.getPatientId()) || (req.getDoctorId() > 0 && e.drId != req.getDoctorId())) continue;
            EvaluationDto d = new EvaluationDto();
            d.setEvaluationId(e.id);
            d.setBizId(e.key);
            d.setPatientId(p.id);
            d.setPatientName(p.name);
            d.setPatientGender(p.gender);
            d.setPatientAvatarUrl(p.head);
            d.setEvaluationType(1);
            d.setAppointType(1);
            d.setDepartmentName(s.str(regs.dept(e.deptId), "deptName"));
            d.setDoctorName(e.drId > 0 ? s.str(regs.doctor(e.drId), "name") : "");
            d.setDoctorId(e.drId);
            d.setVisitTime(e.visitTime);
            d.setEvaluationStatus(e.status);
            if (e.timeEvaluated != null) d.setTimeEvaluated(e.timeEvaluated);
            l.add(0, d);
        }
        GetEvaluationsResp r = new GetEvaluationsResp();
        r.setEvaluations(l);
        return r;
    }

    public GetEvaluationResp getEvaluation(GetEvaluationReq req) {
        Eval e = eval(s.user(req.getHeader()), req.getEvaluationId());
        GetEvaluationResp r = new GetEvaluationResp();
        r.setDepartmentName(s.str(regs.dept(e.deptId), "deptName"));
        if (e.drId > 0) {
            JsonObject dr = regs.doctor(e.drId);
            r.setDoctorAvatarUrl("");
            r.setDoctorGender(Integer.parseInt(s.str(dr, "gender")));
            r.setDoctorRemark(s.str(dr, "remark"));
            r.setDoctorTitleName(s.str(s.seed.getAsJsonObject("levels"), String.valueOf(Store.num(dr, "level"))));
        }
        r.setAttitude(e.attitude);
        r.setSkills(e.skills);
        r.setEnvironment(e.environment);
        r.setDurationMinute(e.minutes);
        r.setHospitalEvaluation(e.hospitalText);
        r.setDoctorEvaluation(e.doctorText);
        return r;
    }

    public AddEvaluationResp addEvaluation(AddEvaluationReq req) {
        User u = s.user(req.getHeader());
        Eval e = eval(u, req.getEvaluationId());
        if (e.status == 2) throw err(BAD_REQUEST, "该就诊已评价");
        if (req.getAttitude() < 1 || req.getSkills() < 1 || req.getEnvironment() < 1) throw err(BAD_REQUEST, "请为每一项打分");
        e.attitude = req.getAttitude();
        e.skills = req.getSkills();
        e.environment = req.getEnvironment();
        e.minutes = req.getDurationMinute();
        e.hospitalText = req.isSetHospitalEvaluation() ? req.getHospitalEvaluation() : "";
        e.doctorText = req.isSetDoctorEvaluation() ? req.getDoctorEvaluation() : "";
        e.status = 2;
        e.timeEvaluated = Store.now();
        if (e.drId > 0) regs.addReview(e.drId, e.doctorText, u.phone, Math.round((e.attitude + e.skills) / 2f));
        return new AddEvaluationResp();
    }

    public DeleteEvaluationResp deleteEvaluation(DeleteEvaluationReq req) {
        Eval e = eval(s.user(req.getHeader()), req.getEvaluationId());
        if (e.status != 2) throw err(BAD_REQUEST, "尚未评价，不能删除");
        e.deleted = true;
        return new DeleteEvaluationResp();
    }

    /** Older rating of a visit by bizId: stored as that visit's evaluation and the doctor's review. */
    public AddEvaluateResp addEvaluate(AddEvaluateReq req) {
        User u = s.user(req.getHeader());
        collect(u);
        Eval e = evals.get(req.getBizId());
        if (e == null || s.patients.get(e.patientId) == null || s.patients.get(e.patientId).userId != u.id) throw notFound("就诊记录");
        if (e.status == 2) throw err(BAD_REQUEST, "该就诊已评价");
        e.attitude = Math.max(req.getAttitude(), 1);
        e.skills = Math.max(req.getEffect(), 1);
        e.environment = Math.max(req.getHospSrv(), 1);
        e.doctorText = req.isSetMessage() ? req.getMessage() : "";
        e.status = 2;
        e.timeEvaluated = Store.now();
        if (e.drId > 0) regs.addReview(e.drId, e.doctorText, u.phone, Math.round((e.attitude + e.skills) / 2f));
        return new AddEvaluateResp();
    }

    public GetEvaluatesResp getEvaluates(GetEvaluatesReq req) {
        if (req.getDocId() > 0) regs.doctor(req.getDocId());
        return new GetEvaluatesResp();
    }
}
